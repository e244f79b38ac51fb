/*
 * Builds the order statistics header. It inflates a layout with three legend rows, a line chart
 * and a pie chart, and gives each legend row its fixed titles and visibility. Setters then push
 * totals, a time caption and chart data into those children. The line chart moves together with
 * the first legend row, and the pie chart with the second row, so each data setter and its
 * matching *Null method updates both. Line chart touches reach the caller through one
 * ChartListener: a selected point is passed on as is, and scrolling the chart back to x 0 asks for
 * more data.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.listener.ViewportChangeListener;

import java.util.ArrayList;
import java.util.List;

public class V157HaderView extends LinearLayout {

    private Context context;

    private View baseView;

    private V157LegendView legendView1;
    private V157LegendView legendView2;
    private V157LegendView legendView3;
    private V157LineChartView lineChartView;
    private V157PieChartView pieChartView;


    private String unitString;

    public V157HaderView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {

        // Inflating with attachToRoot true puts v_head's views under this LinearLayout, so the
        // findViewById calls below search that subtree; initView must run after them.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_head, this, true);


        legendView1 = (V157LegendView) baseView.findViewById(R.id.f_statistics_legend1);
        lineChartView = (V157LineChartView) baseView.findViewById(R.id.f_statistics_line_chart);
        legendView2 = (V157LegendView) baseView.findViewById(R.id.f_statistics_legend2);
        pieChartView = (V157PieChartView) baseView.findViewById(R.id.f_statistics_pie_chart);
        legendView3 = (V157LegendView) baseView.findViewById(R.id.f_statistics_legend3);

        initView();
    }

    private void initView() {

        legendView1.setLeftTitleVisibility(VISIBLE);
        legendView1.setLeftTitle("订单趋势");
        legendView1.setCenterVisibility(VISIBLE);
        // Both color arguments are resource ids, and setLineData passes the same pair to the line
        // chart, so the legend swatches match the line colors.
        legendView1.setCenter(R.color.v_legend_all_order, "总订单", R.color.v_legend_all_finish_order, "已完成");
        legendView1.centerLeft();
        legendView1.setRightTitleVisibility(VISIBLE);
        legendView1.setRightTimeVisibility(GONE);


        legendView2.setLeftTitleVisibility(VISIBLE);
        legendView2.setLeftTitle("订单分析");
        legendView2.setCenterVisibility(INVISIBLE);
        legendView2.setRightTitleVisibility(GONE);
        legendView2.setRightTimeVisibility(VISIBLE);


        // 0 is View.VISIBLE, so the bottom view of the third row is shown.
        legendView3.setBottm(0);
        legendView3.setLeftTitle("人员排行榜");
        legendView3.setLeftTitleVisibility(VISIBLE);
        legendView3.setCenterVisibility(GONE);
        legendView3.setRightTitleVisibility(GONE);
        legendView3.setRightTimeVisibility(GONE);

    }


    //设置总订单、已完成
    public void setTotalAndFinish(String total, String finish) {
        // The labels are added here, so callers pass bare numbers: "12" and "9" show as 总订单:12 and
        // 已完成:9.
        legendView1.setRightTitle("总订单:" + total, "已完成:" + finish);
    }


    //设置时间
    public void setTime(String text, int time) {
        String timeString = text + "订单统计数据";
        // The caption goes to the second row's right time text, which initView made visible; text
        // "X" gives "X订单统计数据".
        legendView2.setRightTime(timeString);
    }


    //设置折线图数据
    public void setLineData(List<PointValue> orderPointList, List<PointValue> finishPointList, ArrayList<AxisValue> labels, int length,int maxValue) {
        lineChartView.setData(R.color.v_legend_all_order, R.color.v_legend_all_finish_order, orderPointList, finishPointList, labels, length,maxValue);
    }

    //设置饼状图数据
    public void setPieData(List<SliceValue> values, String name) {
        // Interaction is turned off before the new data is set, and the data animation is started
        // on the library chart after setData has replaced its PieChartData.
        pieChartView.setInteractive(false);
        pieChartView.setData(values, name);
        pieChartView.chart.startDataAnimation();
    }


    //折线图没有数据
    public void lineDataNull() {
        lineChartView.setNull();
        // Totals are reset to zero so the first legend row does not keep figures from the previous
        // data set.
        setTotalAndFinish("0", "0");

    }

    //饼状图没有数据
    public void pieDataNull() {
        pieChartView.setNull();
        // Clearing the caption stops the second row from naming a period that the now hidden pie
        // chart no longer shows.
        legendView2.setRightTime("");
    }


    public void setChartListener(ChartListener chartListener) {
        // The field is stored first. Both anonymous listeners read it at callback time through the
        // outer instance, so they see later replacements and skip the call while it is null.
        this.chartListener = chartListener;

        lineChartView.chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointsIndex, PointValue value) {
                if (null != V157HaderView.this.chartListener) {
                    V157HaderView.this.chartListener.onValueSelected(lineIndex, pointsIndex, value);
                }
            }

            @Override
            public void onValueDeselected() {

            }
        });

        lineChartView.chart.setViewportChangeListener(new ViewportChangeListener() {
            @Override
            public void onViewportChanged(lecho.lib.hellocharts.model.Viewport viewport) {

                // The current viewport is read from the chart rather than from the callback
                // argument. Only a left edge of exactly 0, the start of the x range
                // V157LineChartView sets, counts as reaching the beginning, and every viewport
                // change that lands there calls onLoadMore again.
                float left = lineChartView.chart.getCurrentViewport().left;

                if (0F == left) {
                    if (null != V157HaderView.this.chartListener) {
                        V157HaderView.this.chartListener.onLoadMore();
                    }
                }

            }
        });

    }


    private ChartListener chartListener;

    /**
     * Implemented by the screen that owns this header, to react to point selection and to requests
     * for older data.
     */
    public interface ChartListener {


        void onValueSelected(int lineIndex, int pointIndex, PointValue value);

        void onLoadMore();

    }

}
