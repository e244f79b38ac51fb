/*
 * Inflates a second row layout into this LinearLayout and exposes its texts, arrow and two divider
 * views as public fields, which callers fill in and show or hide themselves. No XML attributes are
 * read, so the inflated layout alone sets the starting state.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

/**
 * 工单详情的一些单项选择的 view (第二种显示)
 */
public class RowView2 extends LinearLayout {
    private Context context;
    private View baseView;
    public TextView left_text;
    public TextView left_text2;
    public TextView center_text;
    public TextView right_text;
    public TextView right_text2;
    public ImageView right_arr;
    public TextView line_all_width;
    public TextView line_margin_left;


    /**
     * Delegates with null attributes so that every constructor ends in the three-argument one,
     * which is the only one that inflates.
     */
    public RowView2(Context context) {
        this(context, null);
    }

    public RowView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot true this row becomes the parent, so both divider views are looked up
        // within this instance.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row2_linear_layout, this, true);
        left_text = (TextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        center_text = (TextView) baseView.findViewById(R.id.center_text);

        right_text = (TextView) baseView.findViewById(R.id.right_text);
        right_text2 = (TextView) baseView.findViewById(R.id.right_text2);
        right_arr = (ImageView) baseView.findViewById(R.id.right_arr);

        line_all_width = (TextView) baseView.findViewById(R.id.line_all_width);
        line_margin_left = (TextView) baseView.findViewById(R.id.line_margin_left);

    }

}
