/*
 * Builds a task dashboard of totals, a service-fee summary, evaluation scores, a status pie chart
 * and a repair-trend line chart. init hides the toolbar, turns off load-more and calls
 * getData("1"). getData requests fees through getMoney only when the permission check with 530000
 * passes, then requests DASHBOARD_ORDERTASK using the current type and sub_trend_type. A
 * successful response goes to setData, which fills the counters, evaluation, pie and line chart
 * and shows or hides sections from the board settings. The two selection dialogs, pull-to-refresh
 * and message id 9910 each change state as needed and fetch again.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ScrollView;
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
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BoardSettingBean;
import com.soltezo.fix.server.bean.entity.DashdoardDataBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.fragment.board.kpi.EnginnerKpiDetailMainFragment;
import com.soltezo.fix.server.ui.view.dialog.SelectDialog;
import com.soltezo.fix.server.utils.MoneyUtils;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 任务仪表 fragment
 */

public class TaskFragment extends BaseRefreshFragment {

    //======================菜单回显
    @BindView(R.id.addup_all)
    TextView addup_all;
    @BindView(R.id.addup_error)
    TextView addup_error;
    @BindView(R.id.addup_undeal)
    TextView addup_undeal;
    @BindView(R.id.addup_doing)
    TextView addup_doing;
    @BindView(R.id.addup_finish)
    TextView addup_finish;

    /**
     * Last fee response stored by setMoney and handed to the KPI detail screen on a
     * server_money_check tap; it stays null until getMoney succeeds with a non-null base_info.
     */
    private DashdoardDataBean dashdoardDataBean = null;

    //======================接口新参数
    private String type = "1";//今日  1  本周  3  本月  2  本年  4

    //=============================服务费汇总类
    @BindView(R.id.server_money)
    ConstraintLayout serverMoney;

    @BindView(R.id.server_money_day)
    TextView moneyDay;
    @BindView(R.id.server_money_month)
    TextView moneyMonth;
    @BindView(R.id.server_money_check)
    TextView moneyCheck;

    //===================================数据回显
    @BindView(R.id.pie_month)
    TextView pieMonth;
    @BindView(R.id.pie_day)
    TextView pieDay;
    @BindView(R.id.pid_chart)
    PieChart pieChart;
    @BindView(R.id.server_data_evaluate_count)
    TextView evaluateCount;
    @BindView(R.id.server_data_evaluate_avg)
    TextView evaluateAvg;
    @BindView(R.id.server_data_evaluate_min)
    TextView evaluateMin;
    @BindView(R.id.server_data_month)
    TextView serverDataMonth;
    @BindView(R.id.pic_info)
    TextView picInfo;

    //======================服务评分数据
    @BindView(R.id.server_data)
    ConstraintLayout server_data;

    //===================================数据回显
    @BindView(R.id.line_month)
    TextView lineMonth;
    @BindView(R.id.line_day)
    TextView lineDay;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.line_info)
    TextView lineInfo;

    /**
     * Holds a menu id from lineShow as a string: 30, 1, 40, 3 or 50. setLineData treats values
     * below 40 (30, 1, 3) as dense series and 40 or 50 as sparse ones.
     */
    private String sub_trend_type = "30";   //任务趋势展示的数据类型

    /**
     * Trend list from the latest response; setLineData stores it here and then reads it for the
     * axis label count and for building entries.
     */
    private List<DashdoardDataBean.RepairTrendBean> lineChartlist;
    @BindView(R.id.line_chart_ly)
    ConstraintLayout line_data;
    @BindView(R.id.pid_chart_ly)
    ConstraintLayout pie_data;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.todayRepairOrderCount)
    TextView todayRepairOrderCount;
    @BindView(R.id.todayFinishOrderCount)
    TextView todayFinishOrderCount;
    @BindView(R.id.monthRepairOrderCount)
    TextView monthRepairOrderCount;
    @BindView(R.id.monthFinishOrderCount)
    TextView monthFinishOrderCount;

    /**
     * Creates the fragment with an empty argument bundle and the title 任务总览 set directly on the
     * instance.
     */
    public static TaskFragment newInstance() {
        Bundle args = new Bundle();
        TaskFragment fragment = new TaskFragment();
        fragment.fragmentTitle = "任务总览";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_task_board;
    }

    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);

        loadMoreEnabled(false);
        // Resets type to "1" (今日) before the first fetch, so the pie starts on today's count.
        getData("1");
        // Turns off swipe-back for this fragment.
        setSwipeBackEnable(false);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.pie_month, R.id.server_data_month, R.id.line_month, R.id.server_money_check
            , R.id.monthFinishOrderCount, R.id.monthRepairOrderCount})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.pie_month:
            case R.id.server_data_month:
                // Both labels open the same period dialog, because one type value drives both the
                // pie and the evaluation section.
                show();
                break;
            case R.id.line_month:
                lineShow();
                break;
            case R.id.server_money_check:
                // Passes whatever fee data setMoney last stored, which is null if no fee response
                // has arrived yet.
                startParent(EnginnerKpiDetailMainFragment.newInstance(dashdoardDataBean));
                break;
        }

    }

    /**
     * 启动兄弟fragment
     *
     * @param toFragment
     */
    private void startParent(SupportFragment toFragment) {
        // Requires this fragment to be a child of MainBoardFragment: any other parent makes the
        // cast throw, and no parent leaves mainFragment null.
        MainBoardFragment mainFragment = (MainBoardFragment) getParentFragment();
        mainFragment.startBrotherFragment(toFragment);
    }


    /**
     * Menu ids become sub_trend_type. For example, picking 最近12月 stores "3" and shows its name in
     * lineMonth. getData then reloads the whole board, not only the trend.
     */
    private void lineShow() {
        List<MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new MenuBean("当月", 30));
        menuBeans.add(new MenuBean("最近30天", 1));
        menuBeans.add(new MenuBean("当年", 40));
        menuBeans.add(new MenuBean("最近12月", 3));
        menuBeans.add(new MenuBean("最近3年", 50));

        SelectDialog lineSelect = new SelectDialog(_mActivity, menuBeans);
        lineSelect.show();

        lineSelect.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, MenuBean menuBean) {

                lineMonth.setText(menuBean.getName());
                // The id is stored as text because it is sent unchanged as the task_trend_type
                // request parameter and parsed back with Integer.parseInt in setLineData.
                sub_trend_type = String.valueOf(menuBean.getId());
                getData();
            }
        });
    }

    /**
     * The menu ids are not in display order: 今日 1, 本周 3, 本月 2, 本年 4. setData relies on these exact
     * ids to pick the pie center count.
     */
    private void show() {

        List<MenuBean> menus = new ArrayList<>();
        menus.add(new MenuBean("今日", 1));
        menus.add(new MenuBean("本周", 3));
        menus.add(new MenuBean("本月", 2));
        menus.add(new MenuBean("本年", 4));

        SelectDialog menuSelect = new SelectDialog(_mActivity, menus);
        menuSelect.show();

        menuSelect.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, MenuBean menu) {

                pieMonth.setText(menu.getName());
                serverDataMonth.setText(menu.getName());
                // Only type changes here; sub_trend_type keeps its last value, so the next request
                // combines the new period with the current trend choice.
                type = String.valueOf(menu.getId());
                getData();
            }
        });

    }

    private void setMoney(DashdoardDataBean dashdoardDataBean) {

        // On a null response or missing base_info, the fee texts and the stored bean keep their
        // previous values.
        if (dashdoardDataBean == null || dashdoardDataBean.getBase_info() == null) {
            return;
        }

        this.dashdoardDataBean = dashdoardDataBean;

        String dayMoney = dashdoardDataBean.getBase_info().getToday_order_income();
        moneyDay.setText("￥" + MoneyUtils.getMoney(dayMoney));
        // MyUtils.isRed on the raw income string chooses between the _f7534f and _333333 colours.
        // The formatted text comes separately from MoneyUtils.getMoney.
        moneyDay.setTextColor(_mActivity.getResources().getColor(MyUtils.isRed(dayMoney) ? R.color._f7534f : R.color._333333));

        String month = dashdoardDataBean.getBase_info().getMonth_order_income();
        moneyMonth.setText("￥" + MoneyUtils.getMoney(month));
        moneyMonth.setTextColor(_mActivity.getResources().getColor(MyUtils.isRed(month) ? R.color._f7534f : R.color._333333));

    }

    private void setData(DashdoardDataBean dashdoardDataBean) {

        // A null response changes nothing, so the previous numbers and charts stay on screen.
        if (dashdoardDataBean == null) {
            return;
        }

        setTitle(dashdoardDataBean.getBaseInfo());
        // setEvaluate reads the evaluate object without a null check, so the response must contain
        // it.
        setEvaluate(dashdoardDataBean.getEvaluate());

        // type holds the period chosen in show(): 1 today, 3 week, 2 month, 4 year. The center
        // count of the pie is taken from the matching base-info field. Any other value leaves the
        // pie unchanged. A missing base info shows "0" as the total, matching setTitle.
        DashdoardDataBean.BaseInfoBean baseInfo = dashdoardDataBean.getBaseInfo();
        // type is only ever set from the menu ids or "1", so parsing it as an integer expects one
        // of 1 to 4.
        switch (Integer.valueOf(type)) {

            case 1:
                setPieData(dashdoardDataBean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getTodayOrderCount());
                break;
            case 2:
                setPieData(dashdoardDataBean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getMonthOrderCount());
                break;

            case 3:
                setPieData(dashdoardDataBean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getWeekOrderCount());
                break;
            case 4:
                setPieData(dashdoardDataBean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getYearOrderCount());
                break;
        }

        // setLineData calls size() on this list, so the response must include a trend list.
        setLineData(dashdoardDataBean.getRepairTrend());


        // Section visibility is applied again after every successful response, so a change in the
        // board settings takes effect on the next refresh.
        BoardSettingBean boardSettingBean = UserUtils.getBoardSettingInfo(_mActivity);

        //服务评分数据
        if (boardSettingBean.isBranchTaskServer()) {
            server_data.setVisibility(View.VISIBLE);
        } else {
            server_data.setVisibility(View.GONE);
        }
        //设置折线图
        if (boardSettingBean.isBranchTaskTrend()) {
            line_data.setVisibility(View.VISIBLE);
        } else {
            line_data.setVisibility(View.GONE);
        }
        //设置统计图表
        if (boardSettingBean.isBranchTaskStatistics()) {
            pie_data.setVisibility(View.VISIBLE);
        } else {
            pie_data.setVisibility(View.GONE);
        }

    }

    /**
     * With no base info, all nine counters are set to "0" instead of being left as they were, so
     * stale totals from an earlier period are not shown.
     */
    private void setTitle(DashdoardDataBean.BaseInfoBean baseInfo) {

        if (baseInfo != null) {
            addup_all.setText(baseInfo.getAllOrderCount());
            addup_error.setText(baseInfo.getAllOrderFinishCount());
            addup_undeal.setText(baseInfo.getAllUntreatedCountCount());
            addup_doing.setText(baseInfo.getAllUnderwayCountCount());
            addup_finish.setText(baseInfo.getAllCloseOrderCount());
            todayRepairOrderCount.setText(baseInfo.getTodayOrderCount());
            todayFinishOrderCount.setText(baseInfo.getTodayFinishOrderCount());
            monthRepairOrderCount.setText(baseInfo.getMonthOrderCount());
            monthFinishOrderCount.setText(baseInfo.getMonthFinishOrderCount());
        } else {
            addup_all.setText("0");
            addup_error.setText("0");
            addup_undeal.setText("0");
            addup_doing.setText("0");
            addup_finish.setText("0");
            todayRepairOrderCount.setText("0");
            todayFinishOrderCount.setText("0");
            monthRepairOrderCount.setText("0");
            monthFinishOrderCount.setText("0");
        }

    }

    private void setEvaluate(DashdoardDataBean.EvaluateBean evaluate) {

        // Each missing score is shown as "0".
        evaluateCount.setText(evaluate.getEvaluateCount() == null ? "0" : evaluate.getEvaluateCount());
        evaluateAvg.setText(evaluate.getEvaluateAvg() == null ? "0" : evaluate.getEvaluateAvg());
        evaluateMin.setText(evaluate.getEvaluateMin() == null ? "0" : evaluate.getEvaluateMin());

    }

    /**
     * Slices and colours pass through the same four non-zero checks in the same order, which keeps
     * the nth colour matched to the nth slice. For example, counts untreated 0, underway 2,
     * finished 5, closed 0 give two slices coloured pie_underway and pie_finish. If all four
     * counts are zero, the data set is empty.
     */
    public void setPieData(DashdoardDataBean.CompleteRatioBean completeRatio, String baseInfo) {

        List<PieEntry> entries = new ArrayList<>();

        if (completeRatio.getUntreatedCount() != 0) {
            entries.add(new PieEntry(completeRatio.getUntreatedCount(), "未处理"));
        }

        if (completeRatio.getUnderwayCount() != 0) {
            entries.add(new PieEntry(completeRatio.getUnderwayCount(), "进行中"));
        }

        if (completeRatio.getFinishCount() != 0) {
            entries.add(new PieEntry(completeRatio.getFinishCount(), "已完成"));
        }

        if (completeRatio.getCloseCount() != 0) {
            entries.add(new PieEntry(completeRatio.getCloseCount(), "已关闭"));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        ArrayList<Integer> colors = new ArrayList<Integer>();

        if (completeRatio.getUntreatedCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_untreated));
        }

        if (completeRatio.getUnderwayCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_underway));
        }

        if (completeRatio.getFinishCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_finish));
        }

        if (completeRatio.getCloseCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_close));
        }

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //设置间隔

        dataSet.setSliceSpace(5f);

        dataSet.setHighlightEnabled(true);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setValueTextColor(Color.BLACK);

        final PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextSize(10f);

        //设置 显示的值 是个数字 对应的 原型有多少
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {

                // For example, String.valueOf(5.0f) is "5.0"; removing the last two characters
                // gives "5", so the label reads 已完成：5. The trim expects a single digit after the
                // point.
                String resultValue = String.valueOf(value);

                if (resultValue.contains(".")) {
                    resultValue = resultValue.substring(0, resultValue.length() - 2);
                }
                return pieEntry.getLabel() + "：" + resultValue;
            }
        });

        pieData.setValueTextColor(Color.BLACK);
        pieChart.setEntryLabelColor(Color.BLACK);
        // baseInfo is the count string that setData chose for the current period; it becomes the
        // enlarged first line of the center text.
        pieChart.setCenterText(generateCenterSpannableText(baseInfo));   //设置中间文字

        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setRotationAngle(-15f);
        Legend mLegend = pieChart.getLegend();    //设置比例图 原点的标示
        mLegend.setEnabled(true);
        mLegend.setTextSize(13f);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//显示位置
        pieChart.setExtraOffsets(20f, 5f, 20f, 5f);
        //设置是否可以旋转
        pieChart.setRotationEnabled(true);
        //设置是否可以点击
        pieChart.setHighlightPerTapEnabled(true);

        // Slice-name labels are turned off because the value formatter above already writes the
        // name and count outside each slice.
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(getResources().getColor(R.color._909090));
        pieChart.setNoDataText("暂无数据");

        //设置中心孔的大小
        pieChart.setHoleRadius(70f);

        // The data is set before the animation starts, so animateY has the new slices to draw.
        pieChart.setData(pieData);
        //刷新
        pieChart.postInvalidate();
        pieChart.animateY(Constants.ANIMATOR_TIME, Easing.EaseInOutQuad);

        // The time stamp is the device's current time when the chart is drawn, not a value from
        // the response.
        picInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));
    }


    /**
     * count must be non-null because its length bounds the span. The 1.7x size applies only to its
     * characters. For example, "12" enlarges the first two characters and leaves the second line
     * at normal size.
     */
    private SpannableString generateCenterSpannableText(String count) {

        //中心文字
        SpannableString s = new SpannableString(count + "\n" + "（全部任务）");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, (count).length(), 0);
        return s;
    }

    private void setLineData(List<DashdoardDataBean.RepairTrendBean> repairTrend) {
        // The list is stored before the axis setup because the label count below reads
        // lineChartlist.size().
        lineChartlist = repairTrend;

        //设置边距
        lineChart.setViewPortOffsets(Constants.VIEW_PORT_OFFSETS_LEFT, 5, 30, 90);

        lineChart.getDescription().setEnabled(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        lineChart.setDrawGridBackground(false);

        //x轴
        XAxis x = lineChart.getXAxis();
        x.setTextSize(8f);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);

        x.setTextColor(Color.BLACK);
        x.setDrawGridLines(false);
        x.setDrawAxisLine(true);
        // Dense series (below 40) allow an x label only every second point; 40 and 50 allow one at
        // every point.
        x.setGranularity(Integer.parseInt(sub_trend_type) < 40 ? 2f : 1f);   //间距

        //设置x轴显示
        x.setLabelCount(Integer.parseInt(sub_trend_type) < 40 ? lineChartlist.size() / 2 : lineChartlist.size());    //显示时间数量

        //设置x轴的边距
        x.setAvoidFirstLastClipping(true);
        x.setLabelRotationAngle(45f);

        //设置x轴显示格式
        x.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Each x value is an entry index. The label is the x text of the RepairTrendBean
                // stored as that entry's data, and indexes past the first data set's entry count
                // get an empty label.
                int position = (int) value;

                // The formatter can run before setData has been called on the chart, so it returns
                // an empty label when no data is present.
                if (lineChart == null || lineChart.getData() == null) {

                    return "";
                } else {

                    LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                    if (position >= lineDataSet.getEntryCount()) {
                        return "";
                    } else {
                        return ((DashdoardDataBean.RepairTrendBean) lineDataSet.getEntryForIndex(position).getData()).getX();
                    }
                }
            }
        });

        YAxis yl = lineChart.getAxisLeft();
        yl.setTextColor(Color.BLACK);
        yl.setTextSize(8f);
        yl.setDrawGridLines(true);
        yl.setGranularityEnabled(true);
        yl.enableGridDashedLine(10f, 10f, 0f);

        yl.setAxisMinimum(0f); //最小值为0
        YAxis yr = lineChart.getAxisRight();

        yr.setEnabled(false);   //不显示右侧坐标
        //设置是否显示类型
        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        lineChart.setNoDataText("暂无数据");
        lineChart.invalidate();
        final List<Entry> values = new ArrayList<>();

        for (int i = 0; i < lineChartlist.size(); i++) {

            DashdoardDataBean.RepairTrendBean trendBean = lineChartlist.get(i);
            // The index i is used as the x value and the bean is attached as entry data, which
            // lets the axis formatter map a position back to its date text.
            Entry entry = new Entry(Float.valueOf(i), Float.valueOf(trendBean.getY()), trendBean);
            values.add(entry);
        }

        LineDataSet set = new LineDataSet(values, "DataSet 1");
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setCubicIntensity(0.2f);
        set.setDrawFilled(true);
        set.setDrawCircles(false);
        set.setLineWidth(1.8f);
        set.setCircleRadius(4f);
        set.setCircleColor(Color.rgb(105, 163, 251));
        set.setHighLightColor(Color.rgb(105, 163, 251));
        set.setColor(Color.rgb(105, 163, 251));
        set.setFillColor(Color.rgb(105, 163, 251));
        set.setFillAlpha(80);
        //禁止绘制水平高亮线
        set.setDrawHorizontalHighlightIndicator(false);

        // create a data object with the datasets
        //数值格式化

        LineData data = new LineData(set);
        data.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                // Adding 0.5 and flooring rounds half up. For example, 3.5 becomes 4 and 2.4
                // becomes 2, so point values show as whole counts.
                int count = (int) Math.floor(value + 0.5);

                return String.valueOf(count);
            }
        });

        //设置字体大小
        data.setValueTextSize(9f);
        //设置是否显示 数值
        data.setDrawValues(true);

        // set data
        lineChart.setData(data);
        lineChart.invalidate();
        // Both axes animate for Constants.ANIMATOR_TIME after the new data is set.
        lineChart.animateXY(Constants.ANIMATOR_TIME, Constants.ANIMATOR_TIME);

        lineInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));
    }


    /**
     * Stores the period first so the request below sends it; init uses this to start at "1".
     */
    private void getData(String type) {

        this.type = type;

        getData();
    }


    private void getData() {

        // The fee request and the fee section both depend on this check. When it fails, the
        // section is hidden and getMoney is not called.
        if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 530000)) {

            getMoney();
            serverMoney.setVisibility(View.VISIBLE);
        } else {

            serverMoney.setVisibility(View.GONE);
        }

        // type and task_trend_type come from the two selection fields. The other values are fixed
        // for every request.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("type", type);
        params.put("task_trend_type", sub_trend_type);
        params.put("is_task_trend_type", "1");  //默认1
        params.put("contain_branch", "1");
        params.put("page", "1");

        GET("DASHBOARD_ORDERTASK", params, DashdoardDataBean.class, false, new ResultCallback<DashdoardDataBean>() {
            @Override
            public void onSuccess(DashdoardDataBean t) {

                setData(t);
                // close() is called on success, error and failure alike, so every outcome ends the
                // request the same way.
                close();
            }

            @Override
            public void onError(Throwable e) {
                TaskFragment.this.onError(e);
                close();
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                TaskFragment.this.onError(errorNo, errorMsg);
                close();
            }
        });
    }

    /**
     * Always sends type "2", the same id as 本月 in the period menu, regardless of the period the
     * user chose. When the permission passes, each getData issues this request alongside the task
     * request, and both call close().
     */
    private void getMoney() {

        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("type", String.valueOf(2));

        GET("DASHBOARD_ENGINEERKPI", params, DashdoardDataBean.class, false, new ResultCallback<DashdoardDataBean>() {
            @Override
            public void onSuccess(DashdoardDataBean t) {
                setMoney(t);
                close();
            }

            @Override
            public void onError(Throwable e) {
                TaskFragment.this.onError(e);
                close();
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                TaskFragment.this.onError(errorNo, errorMsg);
                close();
            }
        });
    }


    /**
     * Left empty; init turns load-more off.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {


    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

        // Pull-to-refresh reloads using the current type and sub_trend_type.
        getData();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

        // Only a message with id 9910 triggers a reload; every other message is ignored here.
        if (overallMessageBean.getId() == 9910) {

            getData();
        }
    }
}
