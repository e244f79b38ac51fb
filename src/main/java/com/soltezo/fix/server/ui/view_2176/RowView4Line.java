/*
 * Shows up to four label/value lines plus an image list in one row. All constructors lead into the
 * three-argument one, which inflates the layout into this LinearLayout, and init binds each line's
 * container, left text and right text to public fields. Callers fill the texts, hide the line
 * containers they do not need and feed the ImageList directly. Nothing here reads attributes or
 * keeps state.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;

/**
 * 工单详情的一些单项选择的 view (第二种显示)
 */
public class RowView4Line extends LinearLayout {
    private Context context;
    private View baseView;

    public LinearLayout line1;
    public TextView left_text1;
    public TextView right_text1;

    public LinearLayout line2;
    public TextView left_text2;
    public TextView right_text2;

    public LinearLayout line3;
    public TextView left_text3;
    public TextView right_text3;

    public LinearLayout line4;
    public TextView left_text4;
    public TextView right_text4;

    /**
     * Comes from the same inflated layout as the lines, and its content is managed by callers
     * through this field.
     */
    public ImageList imageList;


    /**
     * Passing null attributes means rows built in code and rows built from XML inflate the same
     * way.
     */
    public RowView4Line(Context context) {
        this(context, null);
    }

    public RowView4Line(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowView4Line(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row4_linear_layout, this, true);
        line1 = (LinearLayout)baseView.findViewById(R.id.line1);
        left_text1 = (TextView) baseView.findViewById(R.id.left_text1);
        right_text1 = (TextView) baseView.findViewById(R.id.right_text1);
        line2 = (LinearLayout)baseView.findViewById(R.id.line2);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        right_text2 = (TextView) baseView.findViewById(R.id.right_text2);
        line3 = (LinearLayout)baseView.findViewById(R.id.line3);
        left_text3 = (TextView) baseView.findViewById(R.id.left_text3);
        right_text3 = (TextView) baseView.findViewById(R.id.right_text3);
        line4 = (LinearLayout)baseView.findViewById(R.id.line4);
        left_text4 = (TextView) baseView.findViewById(R.id.left_text4);
        right_text4 = (TextView) baseView.findViewById(R.id.right_text4);
        imageList = (ImageList) baseView.findViewById(R.id.image_list);
    }

}
