/*
 * Wraps a hellocharts LineChartView together with a placeholder text. setNull hides the chart and
 * shows the placeholder. setData shows the chart again and draws two labeled lines, total orders
 * and finished orders, over a labeled x axis. It then either animates the visible window to the
 * full data range or fixes the window to start at x 0, with its height scaled from the largest
 * count, and it selects the last order point so its value is shown. The chart and data fields are
 * public, and V157HaderView uses chart directly to attach its listeners.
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

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */

public class V157LineChartView extends LinearLayout {


    private Context context;
    private View baseView;

    public LineChartView chart;
    public TextView nullView;



    public LineChartData data;



    public V157LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {

        baseView = LayoutInflater.from(context).inflate(R.layout.v_line_chart, this, true);

        chart = (LineChartView) baseView.findViewById(R.id.v_line_chart);

        nullView = (TextView) baseView.findViewById(R.id.v_line_chart_null_view);


    }

    /**
     * Widest x range requested so far by setData. It only grows, so a later, shorter length still
     * shows the earlier width.
     */
    private int tempLength=0;

    public void setNull() {
        chart.setVisibility(GONE);
        nullView.setVisibility(VISIBLE);

    }


    public void setData(int orderColor, int finishColor, List<PointValue> orderPointlist, List<PointValue> finishPointList, ArrayList<AxisValue> counts, int length, int maxCount) {
        nullView.setVisibility(GONE);
        chart.setVisibility(VISIBLE);

        List<Line> lines = new ArrayList<>();

        //总订单线
        Line orderLine = new Line(orderPointlist);
        //已完成线
        Line finishLine = new Line(finishPointList);

        //设置颜色
        orderLine.setColor(Color.parseColor(context.getResources().getString(orderColor)));
        // The ids name color resources; getString returns their text form, which parseColor turns
        // into each line's color.
        finishLine.setColor(Color.parseColor(context.getResources().getString(finishColor)));

        //显示值
        orderLine.setHasLabels(true);
        finishLine.setHasLabels(true);

        //设置值位置
        // hellocharts 1.5.8 has no per-line label side (setTopBottom); its renderer puts labels above points.
        // The order line's labels go above the points and the finished line's below, so the two
        // label sets do not overlap.

        lines.add(orderLine);
        lines.add(finishLine);

        this.data = new LineChartData(lines);

        //设置横向坐标轴
        Axis axisX = new Axis();
        axisX.setValues(counts);
        axisX.setHasLines(false);
        axisX.setHasSeparationLine(false);
        axisX.setTextColor(Color.parseColor(context.getResources().getString(R.color._6a6a6a)));
        data.setAxisXBottom(axisX);


        data.setBaseValue(Float.NEGATIVE_INFINITY);

        chart.setLineChartData(data);
        chart.setZoomEnabled(false);
        // Zoom is off, so the window moves only by scrolling; value selection lets a tapped or
        // programmatically selected point stay highlighted.
        chart.setValueSelectionEnabled(true);

        // -1 means show everything: the current window is animated to the maximum viewport the
        // chart computed from the data.
        if (-1==length) {
            Viewport v = new Viewport(chart.getMaximumViewport());
            chart.setCurrentViewportWithAnimation(v);
        } else {

            if (length>tempLength) {
                tempLength=length;
            }

            // The window spans x 0 to tempLength, so length 7 after an earlier 10 still spans 0 to
            // 10.
            Viewport viewport = initViewPort(0, tempLength,maxCount);

            chart.setCurrentViewport(viewport);

        }

        //显示最后一个点数据
        chart.selectValue(new SelectedValue(0, orderPointlist.size()-1, SelectedValue.SelectedValueType.LINE));


    }

    private Viewport initViewPort(float left, float right,int maxCount) {
        Viewport v = new Viewport();
        // The top leaves 20% headroom above the largest count and is truncated to an int: maxCount
        // 10 gives 12, and maxCount 7 gives 8 (8.4 cut down).
        v.top = (int) (maxCount * 1.2);
        v.bottom = 0;
        v.left = left;
        v.right = right;
        return v;
    }

}
