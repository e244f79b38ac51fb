/*
 * Shows a branch-company dashboard with a pie chart of order counts per company and a line chart
 * of per-company percentage trends, both filled from one GET request. init and onRefresh call
 * getData, which sends the shared type field with the stored company id. On success the response's
 * pie list goes to setPieData, and its line list goes to setLineData, which builds its datasets
 * through getLineData and getLineValues. Tapping either period label opens a selector that
 * rewrites type, relabels both charts and fetches again, so both charts are refetched for the same
 * period.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DashdoardDataBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.dialog.SelectDialog;
import com.soltezo.fix.server.utils.ColorUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only pull-to-refresh is used here: init turns load-more off and onLoadMore does nothing.
 */
public class HeadquartersFragment extends BaseRefreshFragment {


    @BindView(R.id.pid_chart_ly)
    ConstraintLayout pieChart_ly;
    @BindView(R.id.pid_chart)
    PieChart pieChart;
    @BindView(R.id.pie_day)
    TextView pieDay;
    @BindView(R.id.pie_month)
    TextView pieMonth;
    @BindView(R.id.pie_check)
    TextView pieCheck;
    @BindView(R.id.pic_info)
    TextView picInfo;


    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.line_day)
    TextView lineDay;
    @BindView(R.id.line_month)
    TextView lineMonth;
    @BindView(R.id.line_info)
    TextView lineInfo;

    /**
     * Period code sent as the type parameter. It starts at "1" and is then replaced by the id of
     * the item picked in lineShow, which offers only 1 and 3.
     */
    private String type = "1";


    /**
     * The title is written straight into the field, and the argument bundle is empty, so this
     * fragment takes no arguments.
     */
    public static HeadquartersFragment newInstance() {
        Bundle bundle = new Bundle();
        HeadquartersFragment fragment = new HeadquartersFragment();
        fragment.fragmentTitle = "分公司总览";
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_headquarters2;
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
    }

    /**
     * Refetches with the current type, so a period picked earlier stays in effect across
     * refreshes.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }


    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Hides the base toolbar and disables swipe-back and load-more before the first fetch, which
     * uses the default type "1".
     */
    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        loadMoreEnabled(false);
        getData();
    }

    /**
     * Builds the query from the stored company id and the current type, then issues a GET against
     * the dashboard endpoint key. close() is called on all three outcomes: success, error and
     * fail.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getCompanyId(_mActivity));
        map.put("type", type);
        GET("DASHBOARD_SERVICEBRANCHCOMPANYORDER", map, DashdoardDataBean.class, false, new ResultCallback<DashdoardDataBean>() {
            @Override
            public void onSuccess(DashdoardDataBean o) {
                close();
                // A null body leaves both charts as they were. Each setter also returns early on a
                // null list, so one chart can update while the other keeps its old data.
                if (o != null) {
                    setPieData(o.getPie_chart_list());//饼状图展示
                    setLineData(o.getLine_chart_list());//折线图展示
                }

            }

            @Override
            public void onError(Throwable e) {
                close();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                close();
            }
        });

    }

    /**
     * Only the two month labels are bound, and both open the same selector because one choice
     * drives both charts.
     */
    @OnClick({R.id.pie_month, R.id.line_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pie_month:
            case R.id.line_month:
                lineShow();
                break;
        }
    }

    /**
     * The menu id becomes the type value, so picking the second item sets type to "3". Both labels
     * are changed before the refetch, so they show the choice even if the request then fails.
     */
    private void lineShow() {
        List<MenuBean> ms = new ArrayList<>();
        ms.add(new MenuBean("最近30天", 1));
        ms.add(new MenuBean("最近12月", 3));
        SelectDialog selectDialog = new SelectDialog(_mActivity, ms);
        selectDialog.show();
        selectDialog.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, MenuBean menuBean) {
                lineMonth.setText(menuBean.getName());
                pieMonth.setText(menuBean.getName());
                type = String.valueOf(menuBean.getId());
                getData();
            }
        });
    }


    /**
     * Builds one PieEntry per company and sums every order count into allCount with BigDecimal for
     * the centre text. Each slice colour comes from the company's position in the list, so index 0
     * gets palette colour 0.
     */
    private void setPieData(List<DashdoardDataBean.PieChartList> pieList) {
        if (pieList == null) {
            return;
        }
        List<PieEntry> pies = new ArrayList<>(); // 实例化这个集合
        // 里面要放入多个PieEntry 类似 ArrayList<Integer>() 里面放Integer类型的数据作为折线值
        ArrayList<Integer> colors = new ArrayList<>();
        BigDecimal allCount = new BigDecimal("0");
        for (int i = 0; i < pieList.size(); i++) {
            DashdoardDataBean.PieChartList pieChartList = pieList.get(i);
            allCount = allCount.add(new BigDecimal(pieChartList.getTotal_order_count()));
            pies.add(new PieEntry(pieChartList.getTotal_order_count(), pieChartList.getCompany_name()));//（数量，描述）

            int[] rgb = ColorUtils.hex2RGB(ColorUtils.getColors(i));
            colors.add(Color.rgb(rgb[0], rgb[1], rgb[2]));//Color 传入必须0-255
        }

        PieDataSet pieDataSet = new PieDataSet(pies, ""); // 初始化这个pie数据集 参数一赋值 参数二为本次构数据集的label
        pieDataSet.setColors(colors);
        // Together with OUTSIDE_SLICE for both x and y, this offset places each value outside its
        // slice on a light grey leader line.
        pieDataSet.setValueLinePart1OffsetPercentage(100f);
        pieDataSet.setValueLineColor(Color.LTGRAY); // 引导线颜色
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSliceSpace(5f); // pie块与块之间的缝隙
        pieDataSet.setHighlightEnabled(true);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueTextColor(Color.BLACK); //线外文字颜色
        PieData labelPie = new PieData(pieDataSet);
        labelPie.setDrawValues(true);
        labelPie.setValueTextSize(10);
        labelPie.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                String label = String.valueOf(value);
                if (label.contains(".")) {//去除小数点后面的0
                    String substring = label.substring(0, label.length() - 2);
                    label = substring;
                }
                return pieEntry.getLabel() + "：" + label;
            }
        });
        labelPie.setValueTextColor(Color.BLACK);


        if (pieList.size() > 0) {//动态设置表示图的高度
            // Grows the chart by 30dp per full group of three companies on top of 275dp, to make
            // room for the wrapping legend. For example, 7 companies give 7/3 = 2 rows, so 275 +
            // 60 = 335dp. An empty list keeps the earlier minimum height.
            int rows = pieList.size() / 3;
            pieChart.setMinimumHeight(DpOrPxUtils.dp2px(_mActivity, 275) + rows * DpOrPxUtils.dp2px(_mActivity, 30));
        }
        pieChart.setEntryLabelColor(Color.BLACK); //扇区内文字颜色
        pieChart.setCenterText(generateCenterSpannableText(allCount.toString()));
        Description des = new Description();
        des.setEnabled(false);
        pieChart.setDescription(des);
        pieChart.setTransparentCircleRadius(0f);//环形透视
        pieChart.setRotationAngle(-15f); // Chart图像 起始绘制位置

        Legend legend = pieChart.getLegend(); //设置图例（说明）
        legend.setEnabled(true);
        legend.setWordWrapEnabled(true);

        pieChart.setExtraOffsets(20f, 5f, 20f, 5f);
        pieChart.setRotationEnabled(true); // 允许旋转
        pieChart.setHighlightPerTapEnabled(true);
        // Labels inside the slices are off, so names appear only through the outside value
        // formatter and the legend.
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(getResources().getColor(R.color._909090));
        pieChart.setNoDataText("暂无数据");//设置没有数据显示的文字
        pieChart.setHoleRadius(70);//设置半径
        // Data is set before animateY, so the animation runs on the new entries. The time shown in
        // picInfo is the device clock at render, not a value from the response.
        pieChart.setData(labelPie);  //设置数据到PieChart
        pieChart.postInvalidate(); //刷新chart界面
        pieChart.animateY(Constants.ANIMATOR_TIME, Easing.EaseInOutQuad);
        picInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));
    }

    /**
     * Reapplies the axis, legend and height settings on every call, then replaces the chart data
     * with one dataset per company from getLineData. Values are percentages, so the left axis
     * starts at 0 and its labels end in %.
     */
    private void setLineData(List<DashdoardDataBean.LineChartList> list) {
        if (list == null) {
            return;
        }
        lineChart.getDescription().setEnabled(false);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);//设置缩放
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        XAxis xValues = lineChart.getXAxis();//获取X轴线
        {   // X轴设置显示位置在底部
            xValues.setTextSize(8f);
            xValues.setPosition(XAxis.XAxisPosition.BOTTOM);
            xValues.setTextColor(Color.BLACK);
            xValues.setDrawGridLines(false);
            xValues.setDrawAxisLine(true);
            xValues.setGranularity(2f);
            xValues.setLabelCount(50);//设置x轴显示个数，注意不是总个数，而是显示的个数
            xValues.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被从屏幕上的图表或屏幕的边缘裁剪掉。
            xValues.setLabelRotationAngle(45f);//设置x轴文字旋转45度
            xValues.setValueFormatter(new ValueFormatter() {
                // X values are list indices set in getLineValues. The formatter looks up the entry
                // at that index in the first dataset only and shows its RepairTrendBean x text;
                // for example, 3.0 shows the fourth point's label. An index at or past that
                // dataset's entry count, or a chart without data, gives an empty label.
                @Override
                public String getFormattedValue(float value) {
                    int value1 = (int) value;
                    if (lineChart != null && lineChart.getData() != null) {
                        LineData lineData = lineChart.getData();
                        LineDataSet data = (LineDataSet) lineData.getDataSetByIndex(0);
                        if (value1 >= data.getEntryCount()) {
                            return "";
                        } else {
                            DashdoardDataBean.RepairTrendBean lineBean = (DashdoardDataBean.RepairTrendBean) (data.getEntryForIndex(value1)).getData();
                            return lineBean.getX();
                        }
                    }
                    return "";

                }
            });
        }
        YAxis yLeft = lineChart.getAxisLeft();//获取Y轴线 左边显示
        {   // Y轴左边设置相关属性
            yLeft.setTextColor(Color.BLACK);
            yLeft.setTextSize(8f);
            yLeft.setDrawGridLines(true);
            yLeft.setGranularityEnabled(true);
            yLeft.enableGridDashedLine(10f, 10f, 0f);
            yLeft.setAxisMinimum(0);
            yLeft.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Truncates before adding the sign, so 37.8 shows as "37%".
                    return (int) value + "%";
                }
            });
        }

        //设置图例（说明）
        Legend legend = lineChart.getLegend();
        {
            legend.setEnabled(true);
            legend.setWordWrapEnabled(true);//图例太多的话，设置换行显示
        }

        if (list.size() > 0) {//动态设置表示图的高度
            // Uses the same sizing rule as the pie, with a 205dp base. For example, 5 series give
            // 5/3 = 1 row, so 205 + 30 = 235dp.
            int rows = list.size() / 3;
            lineChart.setMinimumHeight(DpOrPxUtils.dp2px(_mActivity, 205) + rows * DpOrPxUtils.dp2px(_mActivity, 30));
        }
        // Y轴右边不设置显示。
        lineChart.getAxisRight().setEnabled(false); // false 隐藏 ，true 显示

        lineChart.setNoDataText("暂无数据");
        lineChart.invalidate();
        LineData lineData = new LineData(getLineData(list));

        // Point values are rounded half up: 12.5 gives floor(13.0) = 13, and 12.4 gives
        // floor(12.9) = 12.
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String rounded = String.valueOf((int) Math.floor(value + 0.5));
                return rounded;
            }
        });

        lineData.setValueTextSize(9);
        lineData.setDrawValues(true);
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateXY(Constants.ANIMATOR_TIME, Constants.ANIMATOR_TIME);

        lineInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));

    }

    /**
     * Builds one bezier dataset per company and skips companies whose line_chart is null or empty.
     * The colour uses the company's index in the full list, so a skipped company does not shift
     * the colours of those after it.
     */
    private List<ILineDataSet> getLineData(List<DashdoardDataBean.LineChartList> list) {
        List<ILineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DashdoardDataBean.LineChartList lineChartList = list.get(i);
            if (lineChartList.getLine_chart() == null || lineChartList.getLine_chart().size() <= 0)
                continue;

            List<Entry> value = getLineValues(lineChartList.getLine_chart());
            LineDataSet lineDataSet = new LineDataSet(value, lineChartList.getCompany_name());
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setCubicIntensity(0.2f);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawCircles(false); //折线点
            lineDataSet.setLineWidth(1.8f);
            lineDataSet.setCircleRadius(4f);

            int[] rgb = ColorUtils.hex2RGB(ColorUtils.getColors(i));
            lineDataSet.setCircleColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
            lineDataSet.setHighLightColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
            lineDataSet.setColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            sets.add(lineDataSet);
        }
        return sets;
    }

    /**
     * Turns each trend point into an Entry whose x is its list index and whose y is the parsed
     * percentage, and keeps the bean as entry data for the x-axis formatter. A trailing % is
     * stripped first, so "45%" becomes 45f. A y text that is not a number makes Float.valueOf
     * throw NumberFormatException.
     */
    private ArrayList<Entry> getLineValues(List<DashdoardDataBean.RepairTrendBean> trendList) {// 值
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < trendList.size(); i++) {
            DashdoardDataBean.RepairTrendBean lineBean = trendList.get(i);

            String yText = lineBean.getY();
            if (yText.endsWith("%")) {
                yText = yText.substring(0, yText.length() - 1);
            }
            Entry e = new Entry(Float.valueOf(i), Float.valueOf(yText), lineBean);
            values.add(e);
        }
        return values;
    }

    /**
     * Puts the total above a fixed label line and enlarges only the total's characters by 1.7. For
     * "120" the span covers indices 0 to 3.
     */
    private SpannableString generateCenterSpannableText(String allCount) {

        SpannableString s = new SpannableString(allCount + "\n（全部订单）");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, allCount.length(), 0);
        return s;
    }
}
