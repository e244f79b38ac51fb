/*
 * Shows a column chart with a labelled bottom axis, or a placeholder view when there is no data.
 * setData swaps the placeholder for the chart, sets the visible window and selects the last
 * column. The window's right edge and top are remembered across calls and only ever grow, so a
 * later, smaller data set keeps the larger scale.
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
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件描述：直方图
 */

public class v157HistogramView extends LinearLayout {

    private Context context;
    private View baseView;

    public ColumnChartView columnChartView;
    private ColumnChartData data;

    public TextView nullView;

    public v157HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Largest column count seen so far; it sets the right edge of the fixed-width window.
     */
    private int tempLength=0;
    /**
     * Largest scaled top seen so far; starting at -1 lets the first call's value win, even when
     * that value is 0.
     */
    private int baseTop=-1;

    private void init() {

        baseView = LayoutInflater.from(this.context).inflate(R.layout.v_histogram, this, true);
        columnChartView = baseView.findViewById(R.id.v_histogram_ccv);
        nullView = baseView.findViewById(R.id.v_histogram_chart_null_view);
    }

    public void setNull() {
        nullView.setVisibility(View.VISIBLE);
        columnChartView.setVisibility(View.GONE);
    }

    /**
     * @param columnList
     * @param axisValues
     * @param columnListLength 显示数量
     */
    public void setData(List<Column> columnList, ArrayList<AxisValue> axisValues, int columnListLength,int top) {
        nullView.setVisibility(View.GONE);
        columnChartView.setVisibility(View.VISIBLE);
        data = new ColumnChartData(columnList);

        Axis baseLine = new Axis();
        baseLine.setValues(axisValues);
        baseLine.setHasLines(false);
        baseLine.setHasSeparationLine(false);
        // The colour resource is read in its string form and parsed by Color.parseColor.
        baseLine.setTextColor(Color.parseColor(context.getResources().getString(R.color._6a6a6a)));
        data.setAxisXBottom(baseLine);

        columnChartView.setColumnChartData(data);
        columnChartView.setValueSelectionEnabled(true);
        columnChartView.setZoomEnabled(true);

        Viewport tempViewport;
        // A value of -1 shows the library's maximum viewport with only the top replaced; any other
        // count fixes the window to 0..tempLength.
        if (columnListLength == -1) {
            tempViewport = new Viewport(columnChartView.getMaximumViewport());
            tempViewport.top=getTop(top);
            columnChartView.setCurrentViewportWithAnimation(tempViewport);
        } else {

            // Example: lengths 7 and then 5 give a right edge of 7 both times.
            if (columnListLength > tempLength) {
                tempLength =columnListLength;
            }
            tempViewport = initViewPort(0f, tempLength, getTop(top));
            columnChartView.setCurrentViewport(tempViewport);
        }
        //点击到选中
        columnChartView.selectValue(new SelectedValue(data.getColumns().size() - 1, 0, SelectedValue.SelectedValueType.COLUMN));
    }

    /**
     * Scales by 1.2 and truncates, so 10 gives 12; 1 would truncate back to 1, so it is raised to
     * 2. The result replaces baseTop only when larger, and baseTop is what is returned, so calls
     * with 10 and then 5 both yield 12.
     */
    private int getTop(int top){
        top= (int) (top*1.2);
        if(top==1){
            top=2;
        }

        if(top>baseTop){
            baseTop=top;
        }
        return baseTop;
    }


    /**
     * Builds a window from left to right with its bottom fixed at 0.
     */
    private Viewport initViewPort(float left, float right, int top) {
        Viewport v = new Viewport();
        v.top = top;
        v.bottom = 0;
        v.left = left;
        v.right = right;
        return v;
    }

}
