/*
 * Shows the current user's task statistics as a column chart with two legend rows and six
 * counters. init builds the legends and the toolbar unit menu, then getData requests the first
 * page. getUserStatShow passes that page to setData, which keeps it in baseStatisticsBean and
 * fills the chart and totals. Tapping a column calls changePoint to show that column's counts.
 * Scrolling to the left edge calls loadData for earlier data, which getUserStatLoadShow merges in
 * front of the stored bean, with the loading flag keeping these requests one at a time.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PointBean;
import com.soltezo.fix.server.bean.StatisticsBean;
import com.soltezo.fix.server.contract.common.StatisticsContract;
import com.soltezo.fix.server.model.common.StatisticsModel;
import com.soltezo.fix.server.presenter.common.StatisticsPresenter;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.V157LegendView;
import com.soltezo.fix.server.ui.view.v157HistogramView;
import com.soltezo.fix.server.utils.StatisticsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.listener.ViewportChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsWorkFragment extends BaseNormalFragment<StatisticsPresenter, StatisticsModel> implements StatisticsContract.View  {
    @BindView(R.id.f_statistics_work_legend1)
    V157LegendView legendView1;
    @BindView(R.id.f_statistics_work_histogram_chart)
    v157HistogramView histogramView;
    @BindView(R.id.f_statistics_work_legend2)
    V157LegendView legendView2;

    @BindView(R.id.f_statistics_work_all_work)
    TextView allWork;
    @BindView(R.id.f_statistics_work_finish)
    TextView finish;
    @BindView(R.id.f_statistics_work_unfinish)
    TextView unFinish;
    @BindView(R.id.f_statistics_work_close)
    TextView close;
    @BindView(R.id.f_statistics_work_up)
    TextView up;
    @BindView(R.id.f_statistics_work_turn)
    TextView turn;
    private MenuVeiw menuVeiw;

    private StatisticsBean baseStatisticsBean;//当前页面数据
    private int unit = StatisticsUtils.getDefaultUnit();//当前页面统计单位
    /**
     * Guards the left-edge load: set before loadData and cleared only by handler, so repeated
     * viewport events during a pending request start no extra load.
     */
    private boolean loading = false;


    public StatisticsWorkFragment() {

    }

    /**
     * Attaches an empty argument Bundle; no options are passed to this fragment.
     */
    public static StatisticsWorkFragment newInstance() {
        StatisticsWorkFragment fragment = new StatisticsWorkFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_statistics_work;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("任务统计");
        initView();
        initHeadr();
        getData();
        // Placeholder caption with no time prefix; setTime replaces it with a time-prefixed
        // version once data is shown.
        legendView2.setRightTime("任务统计数据");

        // Tapping a column shows that column's totals, caption and counters; deselecting leaves
        // the last shown values in place.
        histogramView.columnChartView.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
                changePoint(columnIndex);
            }

            @Override
            public void onValueDeselected() {

            }
        });
        histogramView.columnChartView.setViewportChangeListener(new ViewportChangeListener() {
            @Override
            public void onViewportChanged(lecho.lib.hellocharts.model.Viewport viewport) {
                // 滑动到最左端时加载更早的数据
                if (-0.5 == histogramView.columnChartView.getCurrentViewport().left) {
                    if (!loading) {
                        loading = true;
                        loadData();
                    }
                }
            }
        });


    }

    /**
     * legendView1 shows the two colour keys and later receives the totals as its right title;
     * legendView2 shows the section title on the left and the time caption on the right.
     */
    private void initView() {
        legendView1.setLeftTitleVisibility(View.GONE);
        legendView1.setCenterVisibility(View.VISIBLE);
        legendView1.setCenter(R.color.v_legend_all_work, "总任务", R.color.v_legend_all_finish_work, "已完成");
        legendView1.centerRight();
        legendView1.setRightTitleVisibility(View.GONE);
        legendView1.setRightTimeVisibility(View.GONE);


        legendView2.setLeftTitleVisibility(View.VISIBLE);
        legendView2.setLeftTitle("任务分析");
        legendView2.setCenterVisibility(View.INVISIBLE);
        legendView2.setRightTitleVisibility(View.GONE);
        legendView2.setRightTimeVisibility(View.VISIBLE);
        legendView2.setBottm(0);
    }

    private void initHeadr() {
        mToolbar.setActionTextBg(R.drawable.btn_bg_blue2, 25);
        mToolbar.setActionTextColor(R.color.blue);
        // The action's label starts as the text for the default unit and is rewritten when a menu
        // item is picked.
        mToolbar.addAction(new TitleToolbar.TextAction(StatisticsUtils.getUnitString(unit)) {
            @Override
            public void performAction(View view) {
                final TextView textView = (TextView) view;
                List<MenuBean> menuBeanList = new ArrayList<>();
                menuBeanList.add(new MenuBean("年", 0));
                menuBeanList.add(new MenuBean("月", 1));
                menuBeanList.add(new MenuBean("日", 2));

                // A new menu is built on every tap; picking an item closes it, then sets unit, the
                // label and reloads.
                menuVeiw = new MenuVeiw(_mActivity, menuBeanList, new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position, Object data, List allDatas) {
                        if (menuVeiw.isShowing()) {
                            menuVeiw.dismiss();
                        }

                        // Example: picking 月 (id 1) sets unit to 5, the label to 月, and getData
                        // sends time_type "5"; any other id changes nothing.
                        switch (((MenuBean) data).getId()) {
                            case 0: {
                                unit = 9;
                                textView.setText("年");
                                getData();
                            }
                            break;

                            case 1: {
                                unit = 5;
                                textView.setText("月");
                                getData();
                            }
                            break;

                            case 2: {
                                unit = 1;
                                textView.setText("日");
                                getData();
                            }
                            break;
                        }
                    }
                });
                menuVeiw.showPopupWindow(view);
            }
        });
    }

    /**
     * 设置页面数据
     *
     * @param statisticsBean
     */
    private void setData(StatisticsBean statisticsBean) {
        // Stored first so changePoint(-1) below reads the new bean. If any of the three helpers
        // returns null, the chart is cleared, all counters show 0 and the caption has no time
        // prefix.
        baseStatisticsBean = statisticsBean;
        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(statisticsBean, -1);

        PointBean pointBean = StatisticsUtils.getColume(statisticsBean, _mActivity);

        ArrayList<AxisValue> axisValues = StatisticsUtils.getAxisValueX(statisticsBean, unit);

        if (orderAnalyBean == null || pointBean == null || axisValues == null) {
            //没有数据 显示空
            histogramView.setNull();
            setWorkInfo(null);
            setTime("", unit);
        } else {
            setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
            setTime(StatisticsUtils.getTime(statisticsBean, -1), unit);
            setcolumnData(pointBean.getColumns(), axisValues, -1, pointBean.getMax());
            changePoint(-1);
        }


    }

    /**
     * Reached from getUserStatLoadShow with the merged bean; offset is the count of entries added
     * in front, forwarded to the chart. Unlike setData it leaves the six counters as they were.
     */
    private void setChartData(StatisticsBean statisticsBean, int offset) {
        baseStatisticsBean = statisticsBean;
        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(statisticsBean, -1);
        setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
        setTime(StatisticsUtils.getTime(statisticsBean, -1), unit);

        PointBean pointBean = StatisticsUtils.getColume(statisticsBean, _mActivity);
        ArrayList<AxisValue> axisValueX = StatisticsUtils.getAxisValueX(statisticsBean, unit);
        setcolumnData(pointBean.getColumns(), axisValueX, offset, pointBean.getMax());
    }

    /**
     * 点所对应的数据
     *
     * @param position
     */
    private void changePoint(int position) {
        // Reads from baseStatisticsBean, so after a merge the column index refers to the merged
        // data.
        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(baseStatisticsBean, position);
        setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
        setTime(StatisticsUtils.getTime(baseStatisticsBean, position), unit);
        setWorkInfo(orderAnalyBean);
    }

    /**
     * 设置工单信息
     *
     * @param orderAnalyBean
     */
    public void setWorkInfo(StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean) {
        // A null bean shows 0 in all six counters.
        if (orderAnalyBean != null) {
            setTextView(allWork, orderAnalyBean.getTotal());
            setTextView(finish, orderAnalyBean.getFinish());
            setTextView(unFinish, orderAnalyBean.getUnfinish());
            setTextView(close, orderAnalyBean.getClose());
            setTextView(up, orderAnalyBean.getAppear());
            setTextView(turn, orderAnalyBean.getTransfer());
        } else {
            setTextView(allWork, "0");
            setTextView(finish, "0");
            setTextView(unFinish, "0");
            setTextView(close, "0");
            setTextView(up, "0");
            setTextView(turn, "0");

        }
    }

    /**
     * 设置总工单 已完成工单数
     *
     * @param total
     * @param finish
     */
    public void setTotalAndFinish(String total, String finish) {
        // Example: total "12" and finish "8" give "总任务:12" and "已完成:8".
        legendView1.setRightTitle("总任务:" + total, "已完成:" + finish);
    }

    /**
     * 设置时间
     *
     * @param time
     */
    public void setTime(String time, int unit) {
        // The unit argument does not change the text; an empty time yields just the fixed suffix.
        legendView2.setRightTime(time + "任务统计数据");
    }

    /**
     * 表格信息
     *
     * @param columns
     * @param axisValues
     * @param positon
     * @param max
     */
    public void setcolumnData(List<Column> columns, ArrayList<AxisValue> axisValues, final int positon, int max) {
        // positon is -1 from setData, or the number of prepended entries from setChartData.
        histogramView.setData(columns, axisValues, positon, max);
    }


    /**
     * Asks for earlier data with time_step "2", anchored at the stored bean's time_current; that
     * key is omitted if no page has arrived yet.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("time_type", String.valueOf(unit));
        if (baseStatisticsBean != null)
            params.put("time_current", baseStatisticsBean.getTime_current());
        params.put("time_step", "2");
        mPresenter.getUserStatLoad("", params);
    }

    /**
     * Requests the first page for the current unit with time_step "0" and no time_current, so
     * earlier loaded pages are not reused.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("time_type", String.valueOf(unit));
        params.put("time_step", "0");
        mPresenter.getUserStat("", params);
    }

    /**
     * 设置TextView数据
     *
     * @param textView
     * @param value
     */
    private void setTextView(TextView textView, String value) {
        // Null or empty values are shown as "0".
        if (TextUtils.isEmpty(value)) {
            textView.setText("0");
        } else {
            textView.setText(value);
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void initPresenter() {
        // Links the presenter to this fragment as its view and to mModel; mPresenter calls in
        // getData and loadData go through it.
        mPresenter.setVM(this, mModel);
    }

    /**
     * Any message clears loading; the no-argument Handler runs on the Looper of the thread that
     * builds the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loading = false;
        }
    };

    @Override
    public void getUserStatShow(StatisticsBean statisticsBean) {
        //加载首页
        setData(statisticsBean);
    }

    @Override
    public void getUserStatLoadShow(StatisticsBean statisticsBean) {
        // A null response skips merging, and a length of 0 only shows a toast; otherwise the new
        // data is merged ahead of the stored bean and redrawn.
        if (statisticsBean != null) {
            int index = StatisticsUtils.getStatisticsLength(statisticsBean);//往前添加新数据的个数
            if (index == 0) {
                showToast("没有更多数据了");
            } else {
                setChartData(StatisticsUtils.addStatisticsBean(statisticsBean, baseStatisticsBean), index);
            }
        }
        // Runs for null and empty responses too, so loading is always cleared; viewport events
        // within the 500 ms delay start no new load.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Company-level results are not displayed here; these contract callbacks do nothing.
     */
    @Override
    public void getCompanyStatShow(StatisticsBean statisticsBean) {

    }

    @Override
    public void getCompanyStatLoadShow(StatisticsBean statisticsBean) {

    }

    @Override
    public void getCompanyUserStatShow(StatisticsBean statisticsBean) {

    }

    @Override
    public void getCompanyUserStatLoadShow(StatisticsBean statisticsBean) {

    }
}
