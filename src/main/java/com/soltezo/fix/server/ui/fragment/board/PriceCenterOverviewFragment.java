/*
 * Shows a service-cost dashboard: summary totals, a completed count, two trend line charts for
 * parts and other cost, and a row of shortcut buttons that open PriceFragment. init sets up the
 * button row, then runs checkBtn and getData. getData sends the period fields summary_type and
 * price_trend_type in one GET request, and its success callback hands the bean to setData, which
 * fills the text views and calls setLineData once per chart. The two selection dialogs change
 * those fields and call getData again. Pull-to-refresh, load-more and an OverallMessage with id
 * 9910 also call getData, and that message rebuilds the buttons as well.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PriceCenterBtnAdapter;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.CustomerPriceOverviewBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.LineChartBean;
import com.soltezo.fix.server.bean.entity.PriceCenterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.dialog.SelectDialog;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class PriceCenterOverviewFragment extends BaseRefreshFragment {

    @BindView(R.id.f_customer_price_btn_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.f_customer_price_btn_fl)
    FlowTagLayout flowTagLayout;

    @BindView(R.id.f_customer_price_parts)
    ConstraintLayout partsLayout;
    @BindView(R.id.f_customer_price_other)
    ConstraintLayout otherLayout;

    @BindView(R.id.f_customer_price_overview_select)
    TextView overViewSelect;
    @BindView(R.id.f_customer_price_parts_line_select)
    TextView partsViewSelect;
    @BindView(R.id.f_customer_price_other_line_select)
    TextView otherViewSelect;

    @BindView(R.id.f_customer_price_overview_price)
    TextView sumPrice;
    @BindView(R.id.f_customer_price_overview_parts_price)
    TextView partsPrice;
    @BindView(R.id.f_customer_price_overview_other_price)
    TextView otherPrice;
    @BindView(R.id.f_customer_price_overview_order)
    TextView order;

    @BindView(R.id.f_customer_price_parts_line_chart)
    LineChart partsPriceLineChart;
    @BindView(R.id.f_customer_price_parts_line_chart_info)
    TextView partsPriceLineChartInfo;
    @BindView(R.id.f_customer_price_other_line_chart)
    LineChart otherPriceLineChart;
    @BindView(R.id.f_customer_price_other_line_chart_info)
    TextView otherPriceLineChartInfo;

    /**
     * Buttons shown in flowTagLayout. checkBtn replaces this list, and tag-click positions index
     * into it, so it must match the list the adapter was given.
     */
    private List<PriceCenterBean> list = new ArrayList<>();
    private PriceCenterBtnAdapter priceCenterBtnAdapter;

    /**
     * Value sent as price_summary_type. It starts at "3", the id of the first option in
     * overViewShow, and is replaced by the id of the chosen MenuBean.
     */
    private String summary_type = "3";
    /**
     * Sent as both parts_price_type and other_price_trend_type, so the two charts always cover the
     * same period. The initial "30" is the id of the first option in lineShow.
     */
    private String price_trend_type = "30";

    /**
     * Sets the title through fragmentTitle before returning and attaches an empty argument bundle.
     */
    public static PriceCenterOverviewFragment newInstance() {
        Bundle args = new Bundle();
        PriceCenterOverviewFragment fragment = new PriceCenterOverviewFragment();
        fragment.fragmentTitle = "费用中心";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_customer_price_overview;
    }

    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        loadMoreEnabled(false);
        setSwipeBackEnable(false);
        //init fl
        priceCenterBtnAdapter = new PriceCenterBtnAdapter(_mActivity, null);
        flowTagLayout.setTagCheckedMode(0);
        flowTagLayout.setmMaxLine(9);
        flowTagLayout.setAdapter(priceCenterBtnAdapter);
        flowTagLayout.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The position indexes the list field, the same list checkBtn passed to the
                // adapter. Ids 1 to 3 each open PriceFragment with that same value, and any other
                // id does nothing.
                int id = list.get(position).getId();
                switch (id) {
                    case 1:
                        startParent(PriceFragment.newInstance(1));
                        break;
                    case 2:
                        startParent(PriceFragment.newInstance(2));
                        break;
                    case 3:
                        startParent(PriceFragment.newInstance(3));
                        break;
                }
            }
        });
        // The buttons come from local data right away, while getData fills the rest of the screen
        // when its response arrives.
        checkBtn();
        getData();
    }

    /**
     * When UserUtils returns a non-empty list, the adapter receives it and the container is shown.
     * When it is empty, the whole container is hidden and the adapter keeps whatever list it had
     * before.
     */
    private void checkBtn() {
        list = UserUtils.checkPriceCenterBtn(_mActivity);
        if (list.size() > 0) {
            priceCenterBtnAdapter.setList(list);
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            constraintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Both select views open lineShow, which updates both chart labels together. All three check
     * views open PriceFragment with 2.
     */
    @OnClick({R.id.f_customer_price_overview_check, R.id.f_customer_price_overview_select,
            R.id.f_customer_price_parts_line_check, R.id.f_customer_price_parts_line_select,
            R.id.f_customer_price_other_line_check, R.id.f_customer_price_other_line_select})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.f_customer_price_overview_select:
                overViewShow();
                break;
            case R.id.f_customer_price_overview_check:
                startParent(PriceFragment.newInstance(2));
                break;
            case R.id.f_customer_price_parts_line_select:
            case R.id.f_customer_price_other_line_select:
                lineShow();
                break;
            case R.id.f_customer_price_parts_line_check:
            case R.id.f_customer_price_other_line_check:
                startParent(PriceFragment.newInstance(2));
                break;
        }
    }

    /**
     * Section visibility is read from UserUtils on every response, so a change in those flags
     * appears at the next getData. Each amount is prefixed with a yuan sign.
     */
    private void setData(CustomerPriceOverviewBean bean) {
        if (UserUtils.getBoardCustomerPrice_1(_mActivity)) {
            partsLayout.setVisibility(View.VISIBLE);
        } else {
            partsLayout.setVisibility(View.GONE);
        }
        if (UserUtils.getBoardCustomerPrice_2(_mActivity)) {
            otherLayout.setVisibility(View.VISIBLE);
        } else {
            otherLayout.setVisibility(View.GONE);
        }
        sumPrice.setText("￥" + bean.getPrice_summary().getTotal_cost());
        partsPrice.setText("￥" + bean.getPrice_summary().getParts_cost());
        otherPrice.setText("￥" + bean.getPrice_summary().getOther_cost());
        order.setText(bean.getPrice_summary().getComplete_count());
        setLineData(partsPriceLineChart, partsPriceLineChartInfo, bean.getParts_price_trend());
        setLineData(otherPriceLineChart, otherPriceLineChartInfo, bean.getOther_price_trend());


    }

    /**
     * Reapplies all chart styling on each call, then replaces the data. X labels come from the
     * LineChartBean attached to each Entry, not from the numeric x value.
     */
    private void setLineData(LineChart lineChart, TextView lineChartInfo, List<LineChartBean> list) {
        //init line chart
        lineChart.setViewPortOffsets(Constants.VIEW_PORT_OFFSETS_LEFT, 5, 30, 90);
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // With 30 points the label count is 15, and a granularity of 2 keeps labels at least two
        // indices apart, so roughly every other point gets a label.
        xAxis.setGranularity(2.f);
        xAxis.setLabelCount(list.size() / 2);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(45f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is the entry index, because the loop below uses i as x. An index
                // past the last entry returns an empty label, and data set 0 is the only set.
                int index = (int) value;
                if (lineChart != null && lineChart.getData() != null) {
                    LineData lineData = lineChart.getData();
                    LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(0);
                    if (index >= lineDataSet.getEntryCount()) {
                        return "";
                    }
                    Entry entry = lineDataSet.getEntryForIndex(index);
                    LineChartBean bean = (LineChartBean) entry.getData();
                    return bean.getX();
                } else {
                    return "";
                }
            }
        });
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setTextSize(8);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // The Y axis always starts at zero, whatever the data.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        // Sets the text shown while the chart has no data, then redraws the styled chart before
        // the new data is set.
        lineChart.setNoDataText("暂无数据");
        lineChart.invalidate();


        //创建数据
        ArrayList<Entry> values = new ArrayList<>();
        // Each point gets x equal to its position in the list and y parsed from bean.getY(). The
        // bean is attached as the Entry data so the X formatter can read its label.
        for (int i = 0; i < list.size(); i++) {
            LineChartBean bean = list.get(i);
            values.add(new Entry(Float.valueOf(i), Float.valueOf(bean.getY()), bean));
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
                // Rounds value labels half up to an integer: 12.5 gives floor(13.0) = 13, 12.4
                // gives floor(12.9) = 12, and -1.5 gives floor(-1.0) = -1.
                return String.valueOf((int) Math.floor(value + 0.5));
            }
        });
        data.setValueTextSize(9f);
        data.setDrawValues(true);
        lineChart.setData(data);
        lineChart.invalidate();
        // The animation runs after setData, so it animates the new points.
        lineChart.animateXY(Constants.ANIMATOR_TIME, Constants.ANIMATOR_TIME);

        // The timestamp is the device's current time when the chart is drawn, not a time taken
        // from the response.
        lineChartInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));
    }

    /**
     * The ids of the two options, 3 and 4, become summary_type. A choice updates the label and
     * fetches again.
     */
    private void overViewShow() {
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean("当月", 3));
        list.add(new MenuBean("当年", 4));
        SelectDialog selectDialog = new SelectDialog(_mActivity, list);
        selectDialog.show();
        selectDialog.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, MenuBean bean) {
                overViewSelect.setText(bean.getName());
                summary_type = String.valueOf(bean.getId());
                getData();
            }
        });
    }

    /**
     * The five option ids, 30, 1, 40, 3 and 50, become price_trend_type. One choice relabels both
     * charts because both trends share that field.
     */
    private void lineShow() {
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean("当月", 30));
        list.add(new MenuBean("最近30天", 1));
        list.add(new MenuBean("当年", 40));
        list.add(new MenuBean("最近12月", 3));
        list.add(new MenuBean("最近3年", 50));
        SelectDialog selectDialog = new SelectDialog(_mActivity, list);
        selectDialog.show();
        selectDialog.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, MenuBean bean) {
                partsViewSelect.setText(bean.getName());
                otherViewSelect.setText(bean.getName());
                price_trend_type = String.valueOf(bean.getId());
                getData();
            }
        });
    }

    /**
     * 前往二级页面
     */
    private void startParent(SupportFragment fragment) {
        // Requires this fragment to be hosted as a child of MainBoardFragment. Any other parent
        // fails the cast, and a null parent fails on the call. The new fragment is started through
        // that parent.
        MainBoardFragment mainBoardFragment = (MainBoardFragment) getParentFragment();
        mainBoardFragment.startBrotherFragment(fragment);
    }

    /**
     * Each request asks for the summary and both trends at once, using flags set to "1" and the
     * company id from UserUtils. close() runs on every outcome, but only onFail reports the error
     * through the fragment's onError.
     */
    private void getData() {
        Map<String, String> keys = new HashMap<>();
        keys.put("company_id", UserUtils.getCompanyId(_mActivity));
        keys.put("is_price_summary", "1");
        keys.put("price_summary_type", summary_type);
        keys.put("is_parts_price_trend", "1");
        keys.put("parts_price_type", price_trend_type);
        keys.put("is_other_price_trend", "1");
        keys.put("other_price_trend_type", price_trend_type);
        GET("DASHBOARD_SERVICEPRICE", keys, page, CustomerPriceOverviewBean.class, false, new ResultCallback<CustomerPriceOverviewBean>() {

            @Override
            public void onSuccess(CustomerPriceOverviewBean bean) {
                close();
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                close();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                close();
                PriceCenterOverviewFragment.this.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
        // Only this message id triggers a rebuild of the buttons and a new fetch. Other messages
        // are ignored.
        if (overallMessageBean.getId() == 9910) {
            checkBtn();
            getData();
        }
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Load-more simply fetches the same data again. init has already disabled load-more.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

}
