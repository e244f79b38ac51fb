/*
 * Shows a landscape line chart of per-department work-order work time loaded from the server, with
 * a clickable legend built by hand and a marker that lists each visible line's value at the
 * touched x position. init calls getDeptWorkTimeData, and a successful response goes to
 * setChartData, which builds one styled LineDataSet per line into allDataSets, finds the average
 * lines by position and fills hiddenIndices so that at most MAX_VISIBLE lines start visible.
 * setChartData then calls configureChart and buildChart. buildChart and buildLegend both read
 * allDataSets, hiddenIndices and the two average indices, so those must be set before either runs.
 * Legend clicks edit hiddenIndices and rebuild, while the time picker, the department picker and
 * pull-to-refresh change timeType or deptPid and reload.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DashdoardDataBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.dialog.SelectDialog;
import com.soltezo.fix.server.utils.ColorUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

/**
 * 部门工单工时趋势界面（横屏）
 * 默认最多显示5条折线，可通过点击图例切换显示/隐藏
 */
public class WorkTimeTrendFragment extends BaseRefreshFragment {

    // 折线图
    @BindView(R.id.chart)
    LineChart chart;
    // 时间选择
    @BindView(R.id.btn_time)
    TextView btnTime;
    // 部门选择
    @BindView(R.id.btn_dept)
    TextView btnDept;
    // 信息文字
    @BindView(R.id.tv_info)
    TextView tvInfo;
    // 图例列表
    @BindView(R.id.legend_list)
    LinearLayout legendList;

    // 公司ID
    private String companyId;
    // 时间类型
    private String timeType = "30";
    // 部门pid（为空时不传）
    private String deptPid = "";
    // 接口返回的全量折线列表
    private List<DashdoardDataBean.LineChartList> fullList = new ArrayList<>();
    // 所有折线数据集
    private List<LineDataSet> allDataSets = new ArrayList<>();
    // X轴标签列表
    private List<String> xLabels = new ArrayList<>();
    // 公司平均索引
    private int companyAvgIndex = -1;
    // 部门平均索引
    private int deptAvgIndex = -1;
    // 被隐藏的部门索引
    private Set<Integer> hiddenIndices = new HashSet<>();

    // 同时显示的折线上限
    private static final int MAX_VISIBLE = 5;

    /**
     * Called through the debounced click listener that WorkTimeTrendFragment_ViewBinding attaches
     * to btn_back.
     */
    @OnClick(R.id.btn_back)
    void onBackClick() {
        pop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Landscape is requested each time the fragment becomes visible, and portrait each time it
        // is hidden, so other screens return to portrait.
        setLandscape();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        setPortrait();
    }

    @Override
    public void onDestroyView() {
        // Portrait is also requested here, so the orientation is reset however the view goes away.
        setPortrait();
        super.onDestroyView();
    }

    private void setLandscape() {
        _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setPortrait() {
        _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static WorkTimeTrendFragment newInstance() {
        // The bundle is empty, and company and user ids are read from UserUtils in init instead.
        Bundle args = new Bundle();
        WorkTimeTrendFragment fragment = new WorkTimeTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.a_work_time_trend;
    }

    @Override
    protected void init() {
        // The layout supplies its own back button, so the base toolbar is hidden.
        mToolbar.setVisibility(View.GONE);
        companyId = UserUtils.getCompanyId(_mActivity);

        btnTime.setOnClickListener(v -> showTimeSelect());
        btnDept.setOnClickListener(v -> showDeptSelect());

        setLandscape();
        // All data comes in one request, so load-more is turned off and onLoadMore only finishes
        // the gesture.
        loadMoreEnabled(false);
        // The first load uses the default timeType "30" and sends no dept_pid.
        getDeptWorkTimeData();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
    }

    @Override
    public void initPresenter() {
    }

    /**
     * 获取部门工单工时趋势数据
     */
    private void getDeptWorkTimeData() {
        Map<String, String> map = new HashMap<>();
        // If companyId was empty when init ran, it is read from UserUtils again at request time.
        map.put("company_id", TextUtils.isEmpty(companyId) ? UserUtils.getCompanyId(_mActivity) : companyId);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        // dept_pid is left out while deptPid is empty, which is the initial state and the state
        // onRefresh restores.
        if (!TextUtils.isEmpty(deptPid)) {
            map.put("dept_pid", deptPid);
        }
        map.put("time_type", timeType);
        showLoading("");
        // Both onError and onNext stop the loading indicator and call close first, so the screen
        // leaves its loading state whether the request fails or returns.
        Loader.GET("STATISTICS_DEPT_SER_ORDER_WORK_TIME_TREND", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                close();
                Toast.makeText(_mActivity, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                close();
                // Type 0 is parsed into the chart and type 1 shows the server's message. Any other
                // type only ends the loading state.
                switch (netReturnBean.getType()) {
                    case 0: {
                        DashdoardDataBean bean = JSONObject.parseObject(netReturnBean.getJson(), DashdoardDataBean.class);
                        // If the bean or its list is null, setChartData is not called and the
                        // previous chart stays on screen.
                        if (bean != null && bean.getLine_chart_list() != null) {
                            setChartData(bean.getLine_chart_list());
                        }
                        break;
                    }
                    case 1: {
                        Toast.makeText(_mActivity, netReturnBean.getCodemsg(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        });
    }

    /**
     * 设置图表数据
     */
    private void setChartData(List<DashdoardDataBean.LineChartList> list) {
        // All derived state is reset before rebuilding, so nothing from the previous response
        // survives.
        fullList = list;
        allDataSets.clear();
        hiddenIndices.clear();
        companyAvgIndex = -1;
        deptAvgIndex = -1;

        // On an empty list the chart, legend and indices are cleared and setChartData returns
        // early, so no legend rows remain to click.
        if (fullList == null || fullList.isEmpty()) {
            chart.clear();
            legendList.removeAllViews();
            tvInfo.setText("暂无数据");
            return;
        }

        // Labels come from the first line only, and entries use their index k as x, so label k
        // applies to point k of every line.
        xLabels.clear();
        for (DashdoardDataBean.RepairTrendBean bean : fullList.get(0).getLine_chart()) {
            xLabels.add(bean.getX());
        }

        // 识别平均值折线：公司平均在最后，部门平均在倒数第二
        companyAvgIndex = fullList.size() - 1;
        deptAvgIndex = -1;
        // The department average is recognised only when the second-to-last name contains "平均".
        // For example, with 6 lines and such a name at index 4, companyAvgIndex is 5 and
        // deptAvgIndex is 4.
        if (fullList.size() >= 2) {
            String deptName = fullList.get(fullList.size() - 2).getDept_name();
            if (deptName != null && deptName.contains("平均")) {
                deptAvgIndex = fullList.size() - 2;
            }
        }

        for (int i = 0; i < fullList.size(); i++) {
            DashdoardDataBean.LineChartList itemBean = fullList.get(i);

            ArrayList<Entry> entries = new ArrayList<>();
            for (int k = 0; k < itemBean.getLine_chart().size(); k++) {
                // Each entry's x is the point index and its y is parsed from the string. A
                // non-numeric y makes Float.valueOf throw NumberFormatException inside onNext.
                entries.add(new Entry(k, Float.valueOf(itemBean.getLine_chart().get(k).getY()), itemBean));
            }

            boolean isAvg = (i == companyAvgIndex || i == deptAvgIndex);

            // Average lines get fixed colors and other lines get a color from their position.
            // buildLegend repeats this rule so each legend dot matches its line.
            String colorStr;
            if (i == companyAvgIndex) {
                colorStr = "#E60012";
            } else if (i == deptAvgIndex) {
                colorStr = "#FF8C00";
            } else {
                colorStr = ColorUtils.getColors(i);
            }
            int[] rgb = ColorUtils.hex2RGB(colorStr);

            LineDataSet dataSet = buildLineDataSet(entries, itemBean.getDept_name(), rgb, isAvg);
            allDataSets.add(dataSet);
        }

        // 默认最多显示5条（含平均值），超出的部门折线隐藏
        int maxVisibleDepts = MAX_VISIBLE;
        // Average lines are never hidden here. For example, with 8 lines and both averages
        // present, maxDepts is 5 - 2 = 3, so the department lines at indices 3, 4 and 5 (counted 4
        // to 6) are hidden and 5 stay visible.
        int avgCount = (companyAvgIndex != -1 ? 1 : 0) + (deptAvgIndex != -1 ? 1 : 0);
        int maxDepts = maxVisibleDepts - avgCount;
        int showDeptCount = 0;
        for (int i = 0; i < allDataSets.size(); i++) {
            if (i == companyAvgIndex || i == deptAvgIndex) continue;
            showDeptCount++;
            if (showDeptCount > maxDepts) {
                hiddenIndices.add(i);
            }
        }

        // configureChart reads xLabels to choose the label granularity, so xLabels must be filled
        // before this call.
        configureChart();
        buildChart();

        // The timestamp is the device's current time when the response arrives.
        tvInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));
    }

    private void configureChart() {
        chart.setExtraOffsets(4, 5, 4, 6);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        // Touch stays enabled so taps can highlight points and show the marker, while dragging and
        // zooming are turned off.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setNoDataText("暂无数据");
        // A new marker is attached on every reload.
        ChartMarkerView mv = new ChartMarkerView(_mActivity);
        chart.setMarker(mv);

        // 隐藏默认图例，使用自建图例
        chart.getLegend().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(8f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴字体颜色
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAvoidFirstLastClipping(true);
        // X轴标签倾斜45度
        xAxis.setLabelRotationAngle(45f);
        // 标签格式化 - 按索引取实际标签字符串
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = Math.round(value);
                if (index >= 0 && index < xLabels.size()) {
                    return xLabels.get(index);
                }
                return "";
            }
        });
        // 标签数量较多时自动跳标签，避免挤在一起（13个标签以上时每2个显示一个）
        if (!xLabels.isEmpty() && xLabels.size() > 13) {
            xAxis.setGranularity(2f);
        } else {
            xAxis.setGranularity(1f);
        }
        xAxis.setGranularityEnabled(true);

        YAxis yAxisLeft = chart.getAxisLeft();
        //y轴字体颜色
        yAxisLeft.setTextColor(Color.BLACK);
        yAxisLeft.setTextSize(8f);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGranularityEnabled(true);
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        // 左侧Y轴起始0，不设置最大值，自适应数据
        yAxisLeft.setAxisMinimum(0f);
        // Y轴格式化：分钟转换为 "X:XX" 格式
        yAxisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int totalMinutes = Math.round(value);
                int hours = totalMinutes / 60;
                int minutes = totalMinutes % 60;
                return hours + ":" + String.format("%02d", minutes);
            }
        });

        // Only the left axis is shown, with the formatter above.
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * 构建单条LineDataSet
     */
    private LineDataSet buildLineDataSet(ArrayList<Entry> entries, String label, int[] rgb, boolean isAvg) {
        // Average lines are drawn thicker (2.4 against 1.8) and dashed so they stand out from the
        // department lines.
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(isAvg ? 2.4f : 1.8f);
        dataSet.setCircleRadius(4f);
        dataSet.setCircleColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
        dataSet.setHighLightColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
        dataSet.setColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
        // Only the vertical highlight line is drawn, in the line's own color.
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawValues(false);
        if (isAvg) {
            dataSet.enableDashedLine(10f, 6f, 0f);
        }
        return dataSet;
    }

    /**
     * 根据隐藏集合构建图表
     */
    private void buildChart() {
        // A new LineData is built from the sets not in hiddenIndices, so positions in the chart
        // data differ from positions in allDataSets. For that reason the marker walks
        // chart.getLineData() and not allDataSets.
        ArrayList<ILineDataSet> iDataSets = new ArrayList<>();
        for (int i = 0; i < allDataSets.size(); i++) {
            if (hiddenIndices.contains(i)) continue;
            iDataSets.add(allDataSets.get(i));
        }
        LineData lineData = new LineData(iDataSets);
        lineData.setDrawValues(false);

        chart.setData(lineData);
        chart.invalidate();

        buildLegend();
    }

    /**
     * 构建自定义图例
     */
    private void buildLegend() {
        // Every set gets a row, hidden ones included, drawn grey so they can be clicked back on.
        // Each row keeps its allDataSets index for onLegendClick.
        legendList.removeAllViews();
        for (int i = 0; i < allDataSets.size(); i++) {
            LineDataSet ds = allDataSets.get(i);
            boolean hidden = hiddenIndices.contains(i);
            View itemView = LayoutInflater.from(_mActivity).inflate(R.layout.a_work_time_trend_legend_item, legendList, false);
            View dot = itemView.findViewById(R.id.legend_dot);
            TextView nameText = itemView.findViewById(R.id.legend_name);

            // This uses the same color rule as setChartData, so a dot's color matches its line.
            String colorStr;
            if (i == companyAvgIndex) {
                colorStr = "#E60012";
            } else if (i == deptAvgIndex) {
                colorStr = "#FF8C00";
            } else {
                colorStr = ColorUtils.getColors(i);
            }
            int[] rgb = ColorUtils.hex2RGB(colorStr);
            dot.setBackgroundColor(hidden ? Color.parseColor("#FFCCCCCC") : Color.rgb(rgb[0], rgb[1], rgb[2]));
            nameText.setText(ds.getLabel());
            nameText.setTextColor(hidden ? Color.parseColor("#FF999999") : Color.BLACK);

            final int idx = i;
            itemView.setOnClickListener(v -> onLegendClick(idx));
            legendList.addView(itemView);
        }
    }

    /**
     * 点击图例事件
     */
    private void onLegendClick(int index) {
        // The highlight is cleared first so the marker does not keep showing rows for a line that
        // is being removed.
        chart.highlightValue(null);
        if (hiddenIndices.contains(index)) {
            // For example, with 8 sets and 3 hidden, 5 are visible, so showing another is refused.
            // Hiding has no lower limit, and average lines can be toggled like any other.
            int visibleCount = allDataSets.size() - hiddenIndices.size();
            if (visibleCount >= MAX_VISIBLE) {
                Toast.makeText(_mActivity, "最多只能显示5条，请先取消其他折线", Toast.LENGTH_SHORT).show();
                return;
            }
            hiddenIndices.remove(index);
        } else {
            hiddenIndices.add(index);
        }
        buildChart();
    }

    /**
     * 选择时间框
     */
    private void showTimeSelect() {
        List<MenuBean> beanList = new ArrayList<>();
        // The id of the chosen item becomes timeType through String.valueOf. The first item's id
        // equals the initial timeType "30".
        beanList.add(new MenuBean("当月", 30));
        beanList.add(new MenuBean("最近30天", 1));
        beanList.add(new MenuBean("当年", 40));
        beanList.add(new MenuBean("最近12月", 3));
        beanList.add(new MenuBean("最近3年", 50));

        SelectDialog menuListDialog = new SelectDialog(_mActivity, beanList);
        menuListDialog.show();
        // Choosing an item updates the button text and reloads with the new timeType, keeping
        // deptPid.
        menuListDialog.setOnChoiceClick((v, menuBean) -> {
                    btnTime.setText(menuBean.getName());
                    timeType = String.valueOf(menuBean.getId());
                    getDeptWorkTimeData();
                }
        );
    }

    /**
     * 选择部门框（单选，选择后按所选部门重新加载数据）
     */
    private void showDeptSelect() {
        // These settings and request parameters are passed to DeptSelectDialogFragment.
        SelectSettingBean selectSettingBean = new SelectSettingBean();
        selectSettingBean.setResultCode(102);
        selectSettingBean.setLoc(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("dept_type", "2");
        map.put("type", "9");
        map.put("source_type", "1");
        selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
        selectSettingBean.setLevel(SelectSettingBean.LEVEL.MULTIPLE);
        selectSettingBean.setMap(map);

        DeptSelectDialogFragment dialogFragment = DeptSelectDialogFragment.newInstance(selectSettingBean);
        dialogFragment.setOnDeptSelectListener(deptBeans -> {
            // A null or empty selection is ignored. Otherwise only the first department is used,
            // and its id becomes deptPid for the reload.
            if (deptBeans != null && !deptBeans.isEmpty()) {
                DepartmentBean bean = deptBeans.get(0);
                btnDept.setText(bean.getName());
                deptPid = bean.getId();
                getDeptWorkTimeData();
            }
        });
        dialogFragment.show(getFragmentManager(), "DeptSelectDialog");
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Refresh clears the department filter and its button text but keeps the chosen timeType.
        deptPid = "";
        btnDept.setText("选择部门");
        getDeptWorkTimeData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    // ======================== 自定义Marker ========================

    public class ChartMarkerView extends MarkerView {

        /**
         * ChartMarkerView is an inner, non-static class, so it reads the fragment's xLabels and
         * chart. The title shows the x label, and rowsContainer gets one row per visible line.
         */
        private TextView title;
        private LinearLayout rowsContainer;

        public ChartMarkerView(Context context) {
            super(context, R.layout.a_work_time_trend_marker);
            title = findViewById(R.id.marker_title);
            rowsContainer = findViewById(R.id.marker_rows);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The title uses the same rounding and range check as the x-axis formatter.
            int xIndex = Math.round(e.getX());
            if (xIndex >= 0 && xIndex < xLabels.size()) {
                title.setText(xLabels.get(xIndex));
            } else {
                title.setText("");
            }

            // Rows are rebuilt on each highlight and include only the visible sets, because they
            // come from the chart's current data.
            rowsContainer.removeAllViews();
            LineData lineData = chart.getLineData();
            if (lineData != null) {
                for (int i = 0; i < lineData.getDataSetCount(); i++) {
                    ILineDataSet dataSet = lineData.getDataSetByIndex(i);
                    // getEntryForXValue returns the entry closest in x, or null for an empty set,
                    // which is then skipped.
                    Entry entry = dataSet.getEntryForXValue(e.getX(), Float.NaN);
                    if (entry != null) {
                        // This uses the same minute format as the y axis. For example, 75 becomes
                        // 1:15.
                        int totalMinutes = Math.round(entry.getY());
                        int hours = totalMinutes / 60;
                        int minutes = totalMinutes % 60;
                        String valStr = hours + ":" + String.format("%02d", minutes);

                        LinearLayout row = new LinearLayout(getContext());
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        rowLp.topMargin = dp(2);
                        rowLp.bottomMargin = dp(2);
                        row.setLayoutParams(rowLp);

                        View dot = new View(getContext());
                        int dotSize = dp(10);
                        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dotSize, dotSize);
                        dotLp.rightMargin = dp(6);
                        dot.setLayoutParams(dotLp);
                        GradientDrawable dotBg = new GradientDrawable();
                        dotBg.setShape(GradientDrawable.OVAL);
                        // Index 0 is the line's single color set by setColor, so the dot matches
                        // the line.
                        dotBg.setColor(dataSet.getColor(0));
                        dot.setBackground(dotBg);

                        TextView name = new TextView(getContext());
                        name.setLayoutParams(new LinearLayout.LayoutParams(
                                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                        name.setText(dataSet.getLabel());
                        name.setTextColor(Color.parseColor("#FF333333"));
                        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                        name.setSingleLine(true);
                        name.setEllipsize(android.text.TextUtils.TruncateAt.END);

                        TextView value = new TextView(getContext());
                        LinearLayout.LayoutParams valLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        valLp.leftMargin = dp(6);
                        value.setLayoutParams(valLp);
                        value.setText(valStr);
                        value.setTextColor(Color.parseColor("#FF333333"));
                        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);

                        row.addView(dot);
                        row.addView(name);
                        row.addView(value);
                        rowsContainer.addView(row);
                    }
                }
            }
            // The superclass measures and lays out the marker here, so it must run after the rows
            // are added for the size to include them.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // The default position centres the marker horizontally over the point and places it
            // 6dp above.
            return new MPPointF(-(getWidth() / 2f), -getHeight() - dp(6));
        }

        @Override
        public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
            // The marker is kept inside the chart. For example, with a chart width of 800, a
            // marker width of 200 and posX 750, the default offset.x of -100 would end at 850, so
            // offset.x becomes -150 and the marker spans 600 to 800. With posX 40 it would start
            // at -60, so offset.x becomes -40.
            MPPointF offset = getOffset();

            int chartWidth = chart.getWidth();
            int chartHeight = chart.getHeight();

            float markerWidth = getWidth();
            float markerHeight = getHeight();

            float x = posX + offset.x;
            float y = posY + offset.y;

            // 超出左右边界时贴边显示
            if (x < 0) {
                offset.x = -posX;
            } else if (posX + offset.x + markerWidth > chartWidth) {
                offset.x = chartWidth - posX - markerWidth;
            }

            // 超出上边界时改为显示在点下方
            if (y < 0) {
                // If the marker would go past the top edge, it is moved below the point with a 6dp
                // gap.
                offset.y = dp(6);
            }

            return offset;
        }

        private int dp(int dp) {
            // The float result is truncated to an int.
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }
    }
}
