/*
 * Builds the header row for a group of work-order rows, exposing a delete check box, an add icon,
 * two title variants, a red star, a right text and an arrow as public fields. Headers built from
 * XML run initAttributes after init; it reads the shared row_view attributes and applies the title
 * text, the two title visibilities and the arrow visibility through a 0/1/2 code. Headers built in
 * code keep the layout's defaults.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;

/**
 * 工单详情的一些单项选择的 view 的标题
 */
public class RowViewTitle extends LinearLayout {
    private Context context;
    private View baseView;
    public CheckBox title_delete_icon;
    public ImageView title_add_icon;
    public TextView title_delete_temp;
    public AlignTextView left_text;
    public TextView left_text2;
    public TextView left_text_red_star;
    public TextView right_text;
    public ImageView right_arr;


    /**
     * Skips initAttributes, so a header created in code keeps the text and visibility of the
     * inflated layout.
     */
    public RowViewTitle(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowViewTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init has to run first, because initAttributes writes into the views it binds.
     */
    public RowViewTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_title_linear_layout, this, true);
        left_text_red_star = (TextView) baseView.findViewById(R.id.left_text_red_star);
        title_delete_icon = (CheckBox) baseView.findViewById(R.id.title_delete_icon);
        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        title_add_icon = (ImageView) baseView.findViewById(R.id.title_add_icon);
        title_delete_temp = (TextView) baseView.findViewById(R.id.title_delete_temp);
        right_text = (TextView) baseView.findViewById(R.id.right_text);
        right_arr = (ImageView) baseView.findViewById(R.id.right_arr);
    }



    private void initAttributes(AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.row_view);
        String titlerText = typedArray.getString(7);
        // The default of 2 means GONE, so a layout that sets no visibility attribute hides the
        // title views and the arrow.
        int titleVisiable = typedArray.getInt(8, 2);
        int titleVisiable2 = typedArray.getInt(9, 2);
        typedArray.getString(1);
        typedArray.getInt(3, 2);
        typedArray.getColor(2, Color.BLACK);
        typedArray.getString(15);
        typedArray.getInt(16, 2);
        int arrVisiable = typedArray.getInt(0, 2);

        typedArray.getInt(12, 2);

        //显示
        if (!TextUtils.isEmpty(titlerText)) {
            // An empty or missing title keeps the layout's text, but the visibility calls below
            // still run.
            left_text.setText(titlerText);
            left_text2.setText(titlerText);
        }
        setVisibility(left_text, titleVisiable);
        setVisibility(left_text2, titleVisiable2);
        setVisibility(right_arr, arrVisiable);

    }


    // 0 显示, 1 隐藏占位, 2 隐藏
    private void setVisibility(View view, int type) {
        // Values outside 0 to 2 match no case and leave the view's current visibility unchanged.
        switch (type) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Writes both title variants so that whichever one is left visible shows the current title.
     */
    public void setTitle(String title){
        left_text.setText(title);
        left_text2.setText(title);
    }



}
