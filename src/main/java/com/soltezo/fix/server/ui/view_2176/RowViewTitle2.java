/*
 * Builds a second header style with a title, a "more" text and an optional switch. init binds the
 * views, and initAttributes, which runs only for headers built from XML, applies the title text
 * and the switch visibility from the row_title_2 attributes.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.suke.widget.SwitchButton;

/**
 * 工单详情的一些单项选择的 view 的标题 (第二种显示)
 */
public class RowViewTitle2 extends LinearLayout {
    private Context context;
    private View baseView;
    public TextView title;
    public TextView more;
    /**
     * Holds the raw title attribute after initAttributes, which can be null when the attribute is
     * absent; it stays empty for headers made in code.
     */
    private String titleText = "";
    public SwitchButton switchButton ;

    public RowViewTitle2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowViewTitle2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowViewTitle2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_title2_linear_layout, this, true);
        title = (TextView) baseView.findViewById(R.id.title);
        more = (TextView) baseView.findViewById(R.id.more);
        switchButton = (SwitchButton) baseView.findViewById(R.id.switch_button);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.row_title_2);
        titleText = typedArray.getString(1);
        if (titleText != null && !TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        // Unlike the 0/1/2 codes of the other rows, this value goes straight to setVisibility, so
        // it must be one of View's own constants. By default the switch is GONE.
        int visibility = typedArray.getInt(0, View.GONE);
        switchButton.setVisibility(visibility);
    }



}
