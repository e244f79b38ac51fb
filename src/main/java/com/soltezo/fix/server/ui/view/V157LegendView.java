/*
 * Draws the title row placed above each chart: a left title, a center legend of two colored
 * swatches with captions, a right area with two texts, a right time caption and a bottom view.
 * init finds every part once after inflating v_legend into this layout. The setters then change
 * only the text, color, visibility or gravity of those cached views, so they can be called in any
 * order after construction. The visibility setters take the View constants VISIBLE, INVISIBLE or
 * GONE.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

/**
 * 图表统一样式
 */

public class V157LegendView extends LinearLayout {

    private Context context;

    private View baseView;

    private LinearLayout leftTitle;
    private LinearLayout center;
    private LinearLayout rightTitle;

    private TextView leftTitleTv;

    private TextView rightTitleTv1;
    private TextView rightTitleTv2;

    private TextView centerColor1;
    private TextView centerColor1Tv;

    private TextView centerColor2;
    private TextView centerColor2Tv;

    private TextView rightTime;

    private TextView bottom;

    public V157LegendView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Used when the view is declared in XML; both constructors run the same init, so the cached
     * views exist either way.
     */
    public V157LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        baseView = LayoutInflater.from(context).inflate(R.layout.v_legend, this, true);

        leftTitle = (LinearLayout) baseView.findViewById(R.id.v_legend_left_title_ly);
        leftTitleTv = (TextView) baseView.findViewById(R.id.v_legend_left_title_tv);

        center = (LinearLayout) baseView.findViewById(R.id.v_legend_center_ly);
        centerColor1 = (TextView) baseView.findViewById(R.id.v_legend_center_color1);
        centerColor1Tv = (TextView) baseView.findViewById(R.id.v_legend_center_color1_tv);
        centerColor2 = (TextView) baseView.findViewById(R.id.v_legend_center_color2);
        centerColor2Tv = (TextView) baseView.findViewById(R.id.v_legend_center_color2_tv);

        rightTitle = (LinearLayout) baseView.findViewById(R.id.v_legend_right_title_ly);
        rightTitleTv1 = (TextView) baseView.findViewById(R.id.v_legend_right_title_tv1);
        rightTitleTv2 = (TextView) baseView.findViewById(R.id.v_legend_right_title_tv2);

        rightTime = (TextView) baseView.findViewById(R.id.v_legend_right_time);

        bottom = (TextView) baseView.findViewById(R.id.v_legend_bottom);


    }



    /**
     * Takes a View visibility constant for the bottom view, for example 0 (VISIBLE) or 8 (GONE).
     */
    public void setBottm(int visibility) {
        bottom.setVisibility(visibility);
    }

    public void setLeftTitle(String text) {
        leftTitleTv.setText(text);
    }

    public void setLeftTitleVisibility(int visibility) {
        leftTitle.setVisibility(visibility);
    }

    /**
     * Color strings go through Color.parseColor, which accepts forms such as "#6a6a6a" and throws
     * IllegalArgumentException on an unknown format.
     */
    public void setCenter(String color1, String color1Tv, String color2, String color2Tv) {
        centerColor1.setBackgroundColor(Color.parseColor(color1));
        centerColor2.setBackgroundColor(Color.parseColor(color2));
        centerColor1Tv.setText(color1Tv);
        centerColor2Tv.setText(color2Tv);
    }

    /**
     * Here the ints are resource ids used as swatch backgrounds, not packed ARGB values; a raw
     * color int passed here would be read as an id.
     */
    public void setCenter(int color1, String color1Tv, int color2, String color2Tv) {
        centerColor1.setBackgroundResource(color1);
        centerColor2.setBackgroundResource(color2);
        centerColor1Tv.setText(color1Tv);
        centerColor2Tv.setText(color2Tv);
    }

    public void setCenterVisibility(int visibility) {
        center.setVisibility(visibility);
    }

    public void setRightTitle(String tv1, String tv2) {
        rightTitleTv1.setText(tv1);
        rightTitleTv2.setText(tv2);
    }

    public void setRightTitleVisibility(int visibility) {
        rightTitle.setVisibility(visibility);
    }

    public void setRightTime(String time) {
        rightTime.setText(time);
    }


    public void setRightTimeVisibility(int visibility) {
        rightTime.setVisibility(visibility);

    }

    /**
     * Only vertical centering is set, so the center items keep the LinearLayout's default left
     * alignment; centerRight adds right alignment on top of vertical centering.
     */
    public void centerLeft() {
        center.setGravity(Gravity.CENTER_VERTICAL);
    }

    public void centerRight() {
        center.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

}
