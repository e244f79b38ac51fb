/*
 * Wraps a hellocharts PieChartView together with a placeholder text and switches between them in
 * setNull and setData. setData builds a fresh PieChartData on every call, labels all slices
 * outside the ring and writes the given name in the hollow center.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import java.util.List;

/**
 * 饼状图
 */

public class V157PieChartView extends LinearLayout {

    private Context context;
    private View baseView;

    public PieChartView chart;
    public TextView nullView;


    public PieChartData data;



    public V157PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {

        baseView = LayoutInflater.from(context).inflate(R.layout.v_pie_chart, this, true);

        chart = (PieChartView) baseView.findViewById(R.id.v_pie_chart);

        nullView = (TextView) baseView.findViewById(R.id.v_pie_chart_null_view);

        // Touching slices is disabled once at inflation, and the pie is drawn at 70% of the space
        // the chart would otherwise use.
        chart.setValueTouchEnabled(false);
        chart.setCircleFillRatio(0.7F);


    }

    public void setNull() {
        nullView.setVisibility(VISIBLE);
        chart.setVisibility(GONE);

    }


    public void setData(List<SliceValue> values, String name) {

        nullView.setVisibility(GONE);
        chart.setVisibility(VISIBLE);

        // The previous data object is replaced, not updated, so every setting below is applied
        // again on each call.
        data = new PieChartData(values);
        // 显示值
        data.setHasLabels(true);
        // 是否只有被选择的时候显示
        data.setHasLabelsOnlyForSelected(false);
        //显示在外边
        data.setHasLabelsOutside(true);
        //中间空心圆
        data.setHasCenterCircle(true);

        //中间显示值
        data.setCenterText1(name);

        data.setCenterText1FontSize(25);

        //中间显示值颜色
        data.setCenterText1Color(Color.parseColor(context.getResources().getString(R.color._6a6a6a)));



        chart.setPieChartData(data);


    }


    public void setInteractive(boolean b) {
        chart.setInteractive(b);
    }
}
