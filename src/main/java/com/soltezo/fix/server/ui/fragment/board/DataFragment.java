/*
 * Fetches dashboard order statistics for the current company and user and renders them as summary
 * counters, a status pie chart, a repair trend line chart and a company ranking list. init,
 * pull-to-refresh and a broadcast message all end in getData, which sends one request built from
 * the shared type and sub_trend_type fields. The success callback hands the bean to setData, which
 * fans out to setTitle, setPieData, setLineData and setRankingList. The two selection dialogs
 * change those fields and refetch, so the next response is drawn for the chosen period. The
 * ranking section's visibility is first set from permissions in init and then reset from the board
 * setting after every successful load.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.soltezo.fix.server.adapter.RankingListAdapter;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DashdoardDataBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.dialog.SelectDialog;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dashboard fragment. Pull-to-refresh reloads everything, and load-more is switched off because
 * the request always asks for page 1.
 */
public class DataFragment extends BaseRefreshFragment {


    @BindView(R.id.scroll_view)
    ScrollView scrollView;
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
    @BindView(R.id.todayRepairOrderCount)
    TextView todayRepairOrderCount;
    @BindView(R.id.todayFinishOrderCount)
    TextView todayFinishOrderCount;
    @BindView(R.id.monthRepairOrderCount)
    TextView monthRepairOrderCount;
    @BindView(R.id.monthFinishOrderCount)
    TextView monthFinishOrderCount;


    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.line_info)
    TextView lineInfo;


    private boolean lineAnimate = true;
    private boolean pieAnimate = true;


    /**
     * Period of the pie chart and ranking list, sent as the request's "type" parameter. setData
     * only draws the pie for "1" to "4", the ids offered by show().
     */
    private String type = "1";
    /**
     * Trend range, sent as "sub_trend_type". setLineData reads it as a number, so it must stay
     * numeric, as the ids from lineShow() are.
     */
    private String sub_trend_type = "30";

    @BindView(R.id.line_month)
    TextView lineMonth;

    @BindView(R.id.pie_month)
    TextView pieMonth;
    @BindView(R.id.company_month)
    TextView companyMonth;
    @BindView(R.id.line_day)
    TextView lineDay;
    @BindView(R.id.pie_day)
    TextView pieDay;
    @BindView(R.id.company_day)
    TextView companyDay;

    @BindView(R.id.pic_info)
    TextView picInfo;
    @BindView(R.id.pid_chart)
    PieChart pieChart;
    /**
     * Last trend list passed to setLineData. It is kept here, but the axis formatter reads the
     * chart's own entries instead.
     */
    private List<DashdoardDataBean.RepairTrendBean> lineChartlist;

    @BindView(R.id.company_recycler)
    MaxRecyclerView recyclerView;
    @BindView(R.id.company_null)
    TextView companyNull;
    private RankingListAdapter rankingListAdapter;
    @BindView(R.id.company_list_ly)
    ConstraintLayout constraintLayout;

    /**
     * The arguments bundle is empty; only the title is preset before the fragment is attached.
     */
    public static DataFragment newInstance() {
        Bundle args = new Bundle();
        DataFragment fragment = new DataFragment();
        fragment.fragmentTitle = "总览概况";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_board;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Runs the first fetch with type "1" and the default trend range "30".
     */
    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        loadMoreEnabled(false);
        getData("1");


        // The section is shown if either permission holds for the current company. setData
        // overrides this after each successful load, so this only decides what shows before the
        // first response.
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 791) || App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 150)) {

            constraintLayout.setVisibility(View.VISIBLE);

        } else {

            constraintLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Only the month selectors open a dialog; the day-view cases do nothing.
     */
    @OnClick({R.id.company_month, R.id.line_month, R.id.pie_month, R.id.company_day, R.id.line_day, R.id.pie_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_month:
            // The pie and company selectors share one dialog, because both use the same type
            // field.
            case R.id.pie_month:

                show();

                break;
            case R.id.line_month:

                lineShow();

                break;
            case R.id.company_day:
                break;
            case R.id.line_day:
                break;
            case R.id.pie_day:
                break;
        }
    }

    /**
     * Each menu id becomes sub_trend_type. setLineData treats ids below 40 (30, 1, 3) as dense
     * series, labelled at every second point.
     */
    private void lineShow() {
        List<MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new MenuBean("当月", 30));
        menuBeans.add(new MenuBean("最近30天", 1));
        menuBeans.add(new MenuBean("当年", 40));
        menuBeans.add(new MenuBean("最近12月", 3));
        menuBeans.add(new MenuBean("最近3年", 50));

        SelectDialog selectDialog = new SelectDialog(_mActivity, menuBeans);
        selectDialog.show();
        selectDialog.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, MenuBean item) {

                lineMonth.setText(item.getName());
                // The field is changed before getData so the new request carries the chosen range;
                // type is left as it was.
                sub_trend_type = String.valueOf(item.getId());
                getData();

            }
        });
    }

    /**
     * Menu ids map to the request's type parameter (1 today, 3 week, 2 month, 4 year), matching
     * the cases in setData.
     */
    private void show() {
        List<MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new MenuBean("今日", 1));
        menuBeans.add(new MenuBean("本周", 3));
        menuBeans.add(new MenuBean("本月", 2));
        menuBeans.add(new MenuBean("本年", 4));

        SelectDialog selectDialog = new SelectDialog(_mActivity, menuBeans);
        selectDialog.show();
        selectDialog.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, MenuBean item) {

                pieMonth.setText(item.getName());
                companyMonth.setText(item.getName());
                // Both labels and type are updated together because one response feeds both the
                // pie and the ranking list.
                type = String.valueOf(item.getId());
                getData();
            }
        });
    }


    private void setBtnChange(TextView normal, TextView disable) {

        normal.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue_c));
        normal.setTextColor(getResources().getColor(R.color.white));

        disable.setBackground(getResources().getDrawable(R.drawable.bg_c_gray));
        disable.setTextColor(getResources().getColor(R.color._666666));


    }


    /**
     * Renders one response. A null bean leaves every view showing its previous data.
     */
    private void setData(DashdoardDataBean bean) {

        if (bean == null) return;

        lineAnimate = true;

        // A new adapter is created on each load, before setRankingList runs. setRankingList calls
        // setList on this field, so it must already exist, and replacing it drops the previous
        // ranking rows.
        rankingListAdapter = new RankingListAdapter(_mActivity, null, "0");
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(rankingListAdapter);

        setTitle(bean.getBaseInfo());
        DashdoardDataBean.BaseInfoBean baseInfo = bean.getBaseInfo();
        // Picks the pie's centre total from the count for the current period. For example, type
        // "3" shows getWeekRepairOrderCount. A type outside 1 to 4 matches no case, so the pie is
        // left unchanged.
        switch (Integer.valueOf(type)) {
            case 1:// 今天
                // A missing base info shows "0" as the total, matching setTitle.
                setPieData(bean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getTodayRepairOrderCount());
                break;
            case 2:
                setPieData(bean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getMonthRepairOrderCount());
                break;
            case 3:
                setPieData(bean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getWeekRepairOrderCount());
                break;
            case 4:
                setPieData(bean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getYearRepairOrderCount());
                break;
        }
        setLineData(bean.getRepairTrend());
        setRankingList(bean.getRankingList());

        // Replaces the permission-based visibility from init with the board setting on every
        // successful load.
        if (UserUtils.getBoardSettingInfo(_mActivity).isBranchCompany()) {

            constraintLayout.setVisibility(View.VISIBLE);

        } else {

            constraintLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Returns whether any part of the view is visible, clipped against a rectangle the size of the
     * default display. As a side effect it stores the view's window y-position in its tag.
     */
    public static boolean getLocalVisibleRect(Context context, View view, int offset) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        location[1] += DpOrPxUtils.dip2px(context, offset);
        view.getLocationInWindow(location);
        view.setTag(location[1]);
        if (view.getLocalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Fills the summary counters from the base info, or shows "0" in all of them when it is
     * absent, so old values never remain on screen.
     */
    private void setTitle(DashdoardDataBean.BaseInfoBean bean) {

        if (bean != null) {
            addup_all.setText(bean.getAllOrderCount());//总工单量
            addup_error.setText(bean.getAllOrderFinishCount());
            addup_undeal.setText(bean.getAllUntreatedCountCount());//未处理
            addup_doing.setText(bean.getAllUnderwayCountCount());//进行中
            addup_finish.setText(bean.getAllCloseOrderCount());//已完成

            todayRepairOrderCount.setText(bean.getTodayRepairOrderCount());
            todayFinishOrderCount.setText(bean.getTodayFinishOrderCount());

            monthRepairOrderCount.setText(bean.getMonthRepairOrderCount());
            monthFinishOrderCount.setText(bean.getMonthFinishOrderCount());
        } else {
            addup_all.setText("0");//总工单量
            addup_error.setText("0");
            addup_undeal.setText("0");//未处理
            addup_doing.setText("0");//进行中
            addup_finish.setText("0");//已完成

            todayRepairOrderCount.setText("0");
            todayFinishOrderCount.setText("0");

            monthRepairOrderCount.setText("0");
            monthFinishOrderCount.setText("0");
        }
    }


    /**
     * 饼状图数据
     */
    public void setPieData(DashdoardDataBean.CompleteRatioBean bean, String number) {

        // A slice is added only for a non-zero count, so empty categories take no space and get no
        // label.
        List<PieEntry> pieEntries = new ArrayList<>();

        if (bean.getUntreatedCount() != 0) {
            pieEntries.add(new PieEntry((float) bean.getUntreatedCount(), "未处理"));
        }
        if (bean.getUnderwayCount() != 0) {
            pieEntries.add(new PieEntry((float) bean.getUnderwayCount(), "进行中"));
        }
        if (bean.getFinishCount() != 0) {
            pieEntries.add(new PieEntry((float) bean.getFinishCount(), "已完成"));
        }

        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        ArrayList<Integer> colors = new ArrayList<>();

        // Colors are added under the same three conditions, in the same order, as the entries.
        // This keeps slice i paired with color i. For example, counts 0/3/5 give two slices,
        // coloured underway then finish.
        if (bean.getUntreatedCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_untreated));
        }
        if (bean.getUnderwayCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_underway));
        }
        if (bean.getFinishCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_finish));
        }

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(100f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//数值线的位置 Y轴
        dataSet.setSliceSpace(5f);//扇区间间距
        dataSet.setHighlightEnabled(true);// 选中高亮开启

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置名称在圆外
        dataSet.setValueTextColor(Color.BLACK);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextSize(10f);
        // Builds a slice label such as "进行中：3". The float text "3.0" loses its last two
        // characters, becoming "3".
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {

                String v = String.valueOf(value);
                if (v.contains(".")) {
                    v = v.substring(0, v.length() - 2);
                }
                return pieEntry.getLabel() + "：" + v;
            }
        });

        data.setValueTextColor(Color.BLACK);

        pieChart.setEntryLabelColor(Color.BLACK);// 扇区文本颜色
        pieChart.setCenterText(generateCenterSpannableText(number)); // 中间文字


        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        // A radius of 0 hides the translucent ring around the hole, leaving only the 70% hole set
        // below.
        pieChart.setTransparentCircleRadius(0);

        pieChart.setRotationAngle(-15);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setTextSize(13);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        pieChart.setExtraOffsets(20.f, 5.f, 20.f, 5.f);

        pieChart.setRotationEnabled(true);//是否可以旋转
        pieChart.setHighlightPerTapEnabled(true);//点击高亮
        pieChart.setDrawEntryLabels(false);//不显示名称
        pieChart.setDrawCenterText(true);//是否能在饼状图中间写字
        pieChart.setCenterTextColor(getResources().getColor(R.color._909090));
        pieChart.setNoDataText("暂无数据");
        pieChart.setHoleRadius(70f);//空心半径


        pieChart.setData(data);

        pieChart.postInvalidate();

        // Animates on each load, so a refresh or a period change replays the pie animation.
        pieChart.animateY(Constants.ANIMATOR_TIME, Easing.EaseInOutQuad);

        picInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));

    }

    /**
     * The first number.length() characters are drawn at 1.7 times size above a fixed caption. For
     * example, "12" becomes a large "12" over "（全部报修单）".
     */
    private SpannableString generateCenterSpannableText(String number) {

        SpannableString spannableString = new SpannableString(number + "\n" + "（全部报修单" + "）");

        spannableString.setSpan(new RelativeSizeSpan(1.7F), 0, number.length(), 0);

        return spannableString;
    }


    /**
     * 折线图数据
     */
    private void setLineData(List<DashdoardDataBean.RepairTrendBean> list) {

        this.lineChartlist = list;


        // Fixed offsets replace the automatic ones. The 90px bottom margin leaves room for the
        // 45-degree x labels.
        lineChart.setViewPortOffsets(Constants.VIEW_PORT_OFFSETS_LEFT, 5, 30, 90);

        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(8f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // When sub_trend_type is below 40, labels appear at every second index: 30 points give 15
        // labels at steps of 2. Yearly and three-year ranges label every point.
        xAxis.setGranularity(Integer.parseInt(sub_trend_type) < 40 ? 2f : 1f);
        xAxis.setLabelCount(Integer.parseInt(sub_trend_type) < 40 ? list.size() / 2 : list.size());

        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(45);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // x values are the list positions set when entries are built below. The label is
                // the x text of the bean stored on that entry, read back from the chart's current
                // data.
                int index = (int) value;

                if (lineChart == null) return "";
                if (lineChart.getData() == null) return "";

                LineData lineData = lineChart.getData();

                LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(0);

                // The axis can ask for positions past the last entry; those get an empty label
                // instead of an index error.
                if (index >= lineDataSet.getEntryCount()) return "";

                Entry entryForIndex = lineDataSet.getEntryForIndex(index);

                DashdoardDataBean.RepairTrendBean data = (DashdoardDataBean.RepairTrendBean) entryForIndex.getData();


                return data.getX();
            }
        });


        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setTextSize(8f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        lineChart.setNoDataText("暂无数据");

        // This redraw happens before data is attached. The chart is drawn again after setData
        // below.
        lineChart.invalidate();

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            DashdoardDataBean.RepairTrendBean bean = list.get(i);
            // Each entry holds its bean as payload, which is how the x-axis formatter gets the
            // label text. getY is parsed as a float, so it must be numeric text.
            Entry entry = new Entry(Float.valueOf(i), Float.valueOf(bean.getY()), bean);
            values.add(entry);
        }

        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setLineWidth(1.8f);
        set1.setCircleRadius(4f);
        set1.setCircleColor(Color.rgb(105, 163, 251));
        set1.setHighLightColor(Color.rgb(105, 163, 251));
        set1.setColor(Color.rgb(105, 163, 251));
        set1.setFillColor(Color.rgb(105, 163, 251));
        set1.setFillAlpha(80);
        set1.setDrawHorizontalHighlightIndicator(false);

        LineData data = new LineData(set1);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Point values are rounded half up to whole numbers: 4.5 shows "5", 4.4 shows "4".
                return String.valueOf((int) Math.floor(value + 0.5));
            }
        });
        data.setValueTextSize(9f);
        data.setDrawValues(true);

        lineChart.setData(data);
        lineChart.invalidate();

        lineChart.animateXY(Constants.ANIMATOR_TIME, Constants.ANIMATOR_TIME);

        lineInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));

    }


    /**
     * 排行榜数据
     */
    private void setRankingList(List<DashdoardDataBean.RankingListBean> rankingList) {

        // An empty or null list shows the empty-state text instead. The adapter is not given the
        // list in that case, so it keeps the empty state it was created with in setData.
        if (rankingList != null && rankingList.size() > 0) {

            companyNull.setVisibility(View.GONE);
            rankingListAdapter.setList(rankingList);
        } else {
            companyNull.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Stores the period before fetching, so later fetches without an argument reuse it.
     */
    private void getData(String type) {
        this.type = type;

        getData();
    }

    /**
     * Builds the dashboard request from the current type and sub_trend_type, with branch companies
     * always included and page fixed at 1.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();

        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));

        map.put("type", type);//1-当日 2-当月 3-本周 4-当年
        map.put("sub_trend_type", sub_trend_type);// 30-当月 40-当年 1-最近30天 3-最近12月 50-最近3年


        map.put("contain_branch", "1");//0-不包含 1-包含

        map.put("page", "1");


        // close() is called on success, error and failure alike, so every outcome finishes the
        // same way after the response is handled.
        GET("DASHBOARD_ORDER", map, DashdoardDataBean.class, false, new ResultCallback<DashdoardDataBean>() {
            @Override
            public void onSuccess(DashdoardDataBean bean) {

                setData(bean);

                close();
            }

            @Override
            public void onError(Throwable e) {

                DataFragment.this.onError(e);
                close();
            }

            @Override
            public void onFail(int code, String msg) {

                DataFragment.this.onError(code, msg);
                close();
            }
        });
    }


    @Override
    protected void OverallMessage(OverallMessageBean bean) {

        switch (bean.getId()) {

            // This message id triggers a reload that keeps the currently selected periods.
            case 9910:

                getData();

                break;

        }

    }

    /**
     * A pull-to-refresh repeats the last query, with type and sub_trend_type unchanged.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        getData();

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

}
