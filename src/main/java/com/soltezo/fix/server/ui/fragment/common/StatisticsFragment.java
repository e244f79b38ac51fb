/*
 * Shows company-wide order statistics to users who have statistics permission: a chart header with
 * a line chart and a pie chart sits above a per-person ranking list, and a toolbar menu switches
 * the time unit. The first fetch and each unit change go through getData to the presenter, and the
 * getCompanyStatShow callback builds the header and adapter on first use and only refreshes them
 * afterwards. When the chart asks for more, loadData sends a request, and the
 * getCompanyStatLoadShow callback merges the result into baseStatisticsBean. Selecting a chart
 * point redraws the totals, the pie and the ranking from that stored bean.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PeopleStatisticsAdapter;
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
import com.soltezo.fix.server.ui.view.V157HaderView;
import com.soltezo.fix.server.ui.view.V157ListView;
import com.soltezo.fix.server.utils.StatisticsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsFragment extends BaseNormalFragment<StatisticsPresenter, StatisticsModel> implements StatisticsContract.View {

    @BindView(R.id.f_statistics_list)
    V157ListView listView;
    @BindView(R.id.f_statistics_nopermission)
    LinearLayout permission;

    /**
     * changePoint reads from this bean and loadData takes time_current from it, so both rely on an
     * earlier response having stored a non-null bean here.
     */
    private StatisticsBean baseStatisticsBean;//基本数据 执行一次加载操作才会更新

    private MenuVeiw menuVeiw;

    /**
     * Sent as time_type in both requests and passed to the header to format times and axis labels;
     * only the toolbar menu changes it.
     */
    private int unit = StatisticsUtils.getDefaultUnit();//分析的时间单位  1日 5月 9年
    private PeopleStatisticsAdapter peopleStatisticsAdapter;
    private V157HaderView haderView;

    /**
     * Guards against overlapping load-more requests; the handler below clears it.
     */
    private boolean loading = false;
    /**
     * True until the first getCompanyStatShow response has created the header and the adapter.
     */
    private boolean first = true;


    public V157HaderView.ChartListener chartListener = new V157HaderView.ChartListener() {
        @Override
        public void onValueSelected(int lineChartValueIndex, int pieChartIndex, PointValue pieChartValue) {

            // Only the pie index is used; the line index and point value are ignored.
            changePoint(pieChartIndex);

        }

        @Override
        public void onLoadMore() {

            if (!loading) {//第一次操作加载数据时表示正在加载
                loading = true;
                loadData();
            }

        }
    };

    /**
     * Any message clears the flag, whatever its what value, so a repeated onLoadMore cannot start
     * a new request until 500 ms after the previous response.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loading = false;
        }
    };


    public static StatisticsFragment newInstance() {

        Bundle args = new Bundle();

        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_statistics;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("统计分析");

        // Without permission the method returns here, so no listeners are set, no request is sent,
        // and haderView and the adapter stay null.
        if (UserUtils.getStatisticsCompany(_mActivity)) {
            /*有统计权限*/
            permission.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            permission.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }

        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Adapter indices are shifted by one because of the header view, so tapping
                // position 3 opens adapter item 2.
                if (position == 0) return;//第一行为表格数据

                StatisticsBean.ListBean.UserRankBean userRankBean = (StatisticsBean.ListBean.UserRankBean) peopleStatisticsAdapter.getItem((position - 1));
                // Copies the current unit onto the bean so the detail screen uses the same time
                // unit.
                userRankBean.setUnit(unit);
                start(StatisticsPeopleFragment.newInstance(userRankBean));

            }
        });

        mToolbar.setActionTextBg(R.drawable.btn_bg_blue2, 25);
        mToolbar.setActionTextColor(R.color.blue);


        mToolbar.addAction(new TitleToolbar.TextAction(StatisticsUtils.getDefaultUnitString()) {
            @Override
            public void performAction(View view) {
                final TextView textView = (TextView) view;

                List<MenuBean> menuBeen = new ArrayList<>();
                menuBeen.add(new MenuBean("年", 0));
                menuBeen.add(new MenuBean("月", 1));
                menuBeen.add(new MenuBean("日", 2));
                // The menu is rebuilt on each tap; ids 0, 1 and 2 set unit to 9, 5 and 1 and
                // update the label, then getData fetches fresh data for that unit.
                menuVeiw = new MenuVeiw(_mActivity, menuBeen, new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object data, List otherData) {

                        if (menuVeiw.isShowing()) menuVeiw.dismiss();

                        switch (((MenuBean) data).getId()) {
                            case 0:
                                unit = 9;
                                textView.setText("年");
                                getData();
                                break;
                            case 1:
                                unit = 5;
                                textView.setText("月");
                                getData();
                                break;
                            case 2:
                                unit = 1;
                                textView.setText("日");
                                getData();
                                break;
                        }


                    }
                });
                menuVeiw.showPopupWindow(view);
            }
        });

        /*获取数据*/
        getData();
    }


    /**
     * Stores data even when it is null, then draws using index -1 instead of a selected point; if
     * the totals, the points or the axis values are missing, the line chart is cleared, while the
     * pie is drawn or cleared on its own.
     */
    private void setChartData(final StatisticsBean data) {
        this.baseStatisticsBean = data;

        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(data, -1);
        PointBean pointBean = StatisticsUtils.getPointValue(data);

        ArrayList<AxisValue> listX = StatisticsUtils.getAxisValueX(data, unit);


        if (orderAnalyBean != null && pointBean != null && listX != null) {
            haderView.setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
            haderView.setTime(StatisticsUtils.getTime(data, -1), unit);
            haderView.setLineData(pointBean.getTotal(), pointBean.getFinish(), listX, -1, pointBean.getMax());
        } else {
            haderView.lineDataNull();
        }

        List<SliceValue> sliceValues = StatisticsUtils.getOrderSliceValue(orderAnalyBean, _mActivity);
        if (sliceValues != null) {
            haderView.setPieData(sliceValues, orderAnalyBean.getTotal());
        } else {
            haderView.pieDataNull();
        }


    }

    /**
     * Used after a load-more response; draws the same way but without null checks, and passes the
     * size of the new chunk to setLineData instead of -1.
     */
    private void setChartData(final StatisticsBean data, final int offset) {
        this.baseStatisticsBean = data;

        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(data, -1);

        haderView.setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
        haderView.setTime(StatisticsUtils.getTime(data, -1), unit);
        PointBean pointBean = StatisticsUtils.getPointValue(data);

        ArrayList<AxisValue> listX = StatisticsUtils.getAxisValueX(data, unit);
        haderView.setLineData(pointBean.getTotal(), pointBean.getFinish(), listX, offset, pointBean.getMax());
        List<SliceValue> sliceValues = StatisticsUtils.getOrderSliceValue(orderAnalyBean, _mActivity);
        haderView.setPieData(sliceValues, orderAnalyBean.getTotal());


    }

    /**
     * Redraws totals, time, pie and ranking for the selected index i from the stored bean; the
     * line chart itself is left unchanged.
     */
    private void changePoint(int i) {
        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(baseStatisticsBean, i);

        haderView.setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
        haderView.setTime(StatisticsUtils.getTime(baseStatisticsBean, i), unit);

        List<SliceValue> sliceValues = StatisticsUtils.getOrderSliceValue(orderAnalyBean, _mActivity);
        haderView.setPieData(sliceValues, orderAnalyBean.getTotal());

        List<StatisticsBean.ListBean.UserRankBean> userRankBeen = StatisticsUtils.getUserRankBean(baseStatisticsBean, i);
        peopleStatisticsAdapter.setList(userRankBeen);

    }

    /**
     * Continues from the stored bean's time_current with time_step "2"; the response arrives in
     * getCompanyStatLoadShow.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("time_type", String.valueOf(unit));
        map.put("time_current", baseStatisticsBean.getTime_current());
        map.put("time_step", "2");
        mPresenter.getCompanyStatLoad("", map);

    }

    /**
     * Sends no time_current and uses time_step "0"; the response arrives in getCompanyStatShow.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("time_type", String.valueOf(unit));
        map.put("time_step", "0");

        mPresenter.getCompanyStat("", map);

    }


    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so its responses reach the Show
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void getCompanyStatShow(StatisticsBean statisticsBean) {

        if (first) {//第一次进入页面

            first = false;

            peopleStatisticsAdapter = new PeopleStatisticsAdapter(_mActivity, null);

            if (statisticsBean != null) {
                List<StatisticsBean.ListBean.UserRankBean> userRankBeen = StatisticsUtils.getUserRankBean(statisticsBean, -1);
                peopleStatisticsAdapter.setList(userRankBeen);
            } else {
                peopleStatisticsAdapter.setList(null);
            }

            // The header is created and added only once; adding it on every refresh would stack
            // extra headers above the list.
            haderView = new V157HaderView(_mActivity);

            listView.addHeaderView(haderView);

            haderView.setChartListener(chartListener);

            // Header views are added before setAdapter, the order ListView requires on older
            // Android versions.
            listView.setAdapter(peopleStatisticsAdapter);


            setChartData(statisticsBean);

        } else {

            // Later responses, such as after a unit change, reuse the existing header and adapter.
            if (statisticsBean != null) {
                List<StatisticsBean.ListBean.UserRankBean> userRankBeen = StatisticsUtils.getUserRankBean(statisticsBean, -1);
                peopleStatisticsAdapter.setList(userRankBeen);
            } else {
                peopleStatisticsAdapter.setList(null);
            }

            setChartData(statisticsBean);


        }


    }

    @Override
    protected void OverallMessage(OverallMessageBean mOverallMessageBean) {

    }

    @Override
    public void getCompanyStatLoadShow(StatisticsBean statisticsBean) {

        if (statisticsBean != null) {
            // The length of the new chunk; 0 means there is nothing to add, so a toast tells the
            // user there is no more data.
            int offset = StatisticsUtils.getStatisticsLength(statisticsBean);
            if (offset == 0) {
                showToast("没有更多数据了");
            } else {
                // Merges the new chunk with the stored bean, and setChartData then stores the
                // merged result as the new base.
                setChartData(StatisticsUtils.addStatisticsBean(statisticsBean, baseStatisticsBean), offset);
            }
        }

        // Also runs for null and empty responses, so loading is always released 500 ms after any
        // load-more response.
        handler.sendEmptyMessageDelayed(1, 500);


    }

    /**
     * The user-level and company-user callbacks of the contract have no effect on this screen.
     */
    @Override
    public void getUserStatShow(StatisticsBean statisticsBean) {

    }

    @Override
    public void getUserStatLoadShow(StatisticsBean statisticsBean) {

    }


    @Override
    public void getCompanyUserStatShow(StatisticsBean statisticsBean) {

    }

    @Override
    public void getCompanyUserStatLoadShow(StatisticsBean statisticsBean) {

    }

}
