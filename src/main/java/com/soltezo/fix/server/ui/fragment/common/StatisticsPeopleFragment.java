/*
 * Shows one user's task statistics as a line chart of total and finished tasks over time, with a
 * pie chart breaking down the tasks of one period. init reads the user bean from the arguments,
 * draws the legends and toolbar, and requests the first page (time_step "0").
 * getCompanyUserStatShow hands that result to setData, which stores it as baseStatisticsBean.
 * Touching a point redraws the totals, time and pie for that index from baseStatisticsBean.
 * Scrolling the line chart to x = 0 requests an earlier page (time_step "2"), which is merged into
 * baseStatisticsBean. The loading flag blocks repeated requests until 500 ms after each reply.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.soltezo.fix.server.ui.view.V157LineChartView;
import com.soltezo.fix.server.ui.view.V157PieChartView;
import com.soltezo.fix.server.utils.StatisticsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.listener.ViewportChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsPeopleFragment extends BaseNormalFragment<StatisticsPresenter, StatisticsModel> implements StatisticsContract.View {

    /**
     * Bundle key under which newInstance stores the user bean and init reads it back.
     */
    private static final String KEY_BEAN = "StatisticsPeopleFragment_KEY_BEAN";

    /**
     * Passing the bean through the arguments as a Serializable means it is kept when Android
     * recreates the fragment.
     */
    public static StatisticsPeopleFragment newInstance(StatisticsBean.ListBean.UserRankBean bean) {
        StatisticsPeopleFragment fragment = new StatisticsPeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.f_statistics_people_name)
    TextView name;

    @BindView(R.id.f_statistics_people_legend1)
    V157LegendView legendView1;

    @BindView(R.id.f_statistics_people_line_chart)
    V157LineChartView lineChartView;

    @BindView(R.id.f_statistics_people_legend2)
    V157LegendView legendView2;

    @BindView(R.id.f_statistics_people_pie_chart)
    V157PieChartView pieChartView;

    /**
     * The person being shown; init reads it from the arguments and takes the user id, display name
     * and starting unit from it.
     */
    StatisticsBean.ListBean.UserRankBean peopleBean;

    //年月日切换
    private MenuVeiw menuVeiw;
    //当前年月日
    private int unit = StatisticsUtils.getDefaultUnit();

    /**
     * The data set currently drawn: either the first page or the result of merging loaded pages.
     * changePoint reads indices from it and loadData derives time_current from it.
     */
    private StatisticsBean baseStatisticsBean;

    /**
     * Guard so that a burst of viewport-change events at the left edge starts only one load; the
     * handler clears it 500 ms after the load reply.
     */
    private boolean loading = false;

    /**
     * The user whose statistics are requested, sent as stat_user_id; user_id is instead filled
     * from UserUtils for the session.
     */
    private String stat_user_id = "";


    @Override
    protected int getLayoutResource() {
        return R.layout.f_statistics_people;
    }

    @Override
    protected void init() {
        // The fragment has to be created through newInstance, because this cast and the calls
        // after it expect the bean under KEY_BEAN.
        peopleBean = (StatisticsBean.ListBean.UserRankBean) getArguments().get(KEY_BEAN);
        stat_user_id = peopleBean.getUser_id();
        // Replaces the field's default unit, so the toolbar label and the first request both use
        // the bean's unit.
        unit = peopleBean.getUnit();

        mToolbar.setTitle("人员统计分析");

        name.setText(peopleBean.getUser_name());
        initView();
        // initHeadr labels its action from unit, so unit must already be set from the bean before
        // this call.
        initHeadr();
        getData();

        // In hellocharts the second argument is the point index within the line, and that is what
        // changePoint expects; the line index is ignored.
        lineChartView.chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {
                changePoint(i1);
            }

            @Override
            public void onValueDeselected() {

            }
        });

        // Fires on every scroll or zoom; a load starts only when the visible area's left edge is
        // exactly x = 0 and no load is in progress.
        lineChartView.chart.setViewportChangeListener(new ViewportChangeListener() {
            @Override
            public void onViewportChanged(lecho.lib.hellocharts.model.Viewport viewport) {
                if (0 == lineChartView.chart.getCurrentViewport().left) {
                    if (!loading) {
                        loading = true;
                        loadData();
                    }
                }
            }
        });
    }

    /**
     * legendView1 sits with the line chart: its right title later shows the totals from
     * setTotalAndFinish. legendView2 shows only a title and the period text from setTime.
     */
    private void initView() {
        //统计表
        legendView1.setLeftTitleVisibility(View.VISIBLE);
        legendView1.setLeftTitle("任务趋势");

        legendView1.setCenterVisibility(View.VISIBLE);
        legendView1.setCenter(R.color.v_legend_all_work, "总任务", R.color.v_legend_all_finish_work, "已完成");
        legendView1.centerLeft();

        legendView1.setRightTitleVisibility(View.VISIBLE);
        legendView1.setRightTimeVisibility(View.GONE);

        //饼图
        legendView2.setLeftTitleVisibility(View.VISIBLE);
        legendView2.setLeftTitle("任务分析");

        legendView2.setCenterVisibility(View.INVISIBLE);

        legendView2.setRightTitleVisibility(View.GONE);
        legendView2.setRightTimeVisibility(View.VISIBLE);
    }

    /**
     * The action is labelled with the current unit, and tapping it opens a year/month/day menu
     * anchored to the action view.
     */
    private void initHeadr() {
        mToolbar.setActionTextBg(R.drawable.btn_bg_blue2, 25);
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction(StatisticsUtils.getUnitString(unit)) {
            @Override
            public void performAction(View view) {
                final TextView textView = (TextView) view;

                List<MenuBean> menuBeanList = new ArrayList<>();
                menuBeanList.add(new MenuBean("年", 0));
                menuBeanList.add(new MenuBean("月", 1));
                menuBeanList.add(new MenuBean("日", 2));
                // The menu is built again on each tap and kept in a field so the item handler can
                // dismiss it.
                menuVeiw = new MenuVeiw(_mActivity, menuBeanList, new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object data, List list) {
                        if (menuVeiw.isShowing()) {
                            menuVeiw.dismiss();
                        }
                        // Menu ids 0, 1 and 2 map to unit codes 9, 5 and 1, which are sent as
                        // time_type. Each choice relabels the action and requests a fresh first
                        // page, which replaces baseStatisticsBean.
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
    }

    /**
     * Draws a fresh first page. Index -1 goes to getOrderAnalyData and getTime, and -1 goes to
     * setLineData as add_size, where changePoint and setChartData pass a real index or count.
     */
    private void setData(StatisticsBean statisticsBean) {
        this.baseStatisticsBean = statisticsBean;
        //数据
        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(statisticsBean, -1);
        PointBean pointBean = StatisticsUtils.getPointValue(statisticsBean);
        ArrayList<AxisValue> list = StatisticsUtils.getAxisValueX(statisticsBean, unit);

        // If any of the three derived values is null, the line chart is cleared and the legend
        // reads "总任务:0" and "已完成:0".
        if (null != orderAnalyBean && null != pointBean && null != list) {
            setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
            setTime(StatisticsUtils.getTime(statisticsBean, -1), unit);
            setLineData(pointBean.getTotal(), pointBean.getFinish(), list, -1, pointBean.getMax());
        } else {
            lineChartView.setNull();
            setTotalAndFinish("0", "0");
        }


        // The pie has its own fallback: when no slices are produced, the pie is cleared and the
        // period text is blanked.
        List<SliceValue> list_slice =
                StatisticsUtils.getWorkSliceValue(orderAnalyBean, _mActivity);
        if (null != list_slice) {
            setPieData(list_slice, orderAnalyBean.getTotal());
        } else {
            pieChartView.setNull();
            legendView2.setRightTime("");
        }

    }

    /**
     * Redraws after a load. It follows setData but passes size, the number of points the loaded
     * page added, as add_size to the line chart. It is called only when that page holds at least
     * one point.
     */
    private void setChartData(StatisticsBean statisticsBean, int size) {
        baseStatisticsBean = statisticsBean;
        //数据
        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(statisticsBean, -1);
        setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
        setTime(StatisticsUtils.getTime(statisticsBean, -1), unit);

        PointBean pointBean = StatisticsUtils.getPointValue(statisticsBean);
        ArrayList<AxisValue> list = StatisticsUtils.getAxisValueX(statisticsBean, unit);

        setLineData(pointBean.getTotal(), pointBean.getFinish(), list, size, pointBean.getMax());
        setPieData(StatisticsUtils.getWorkSliceValue(orderAnalyBean, _mActivity), orderAnalyBean.getTotal());
    }

    /**
     * 设置总计和已完成
     *
     * @param total
     * @param finish
     */
    public void setTotalAndFinish(String total, String finish) {
        // For example, total "12" and finish "7" become "总任务:12" and "已完成:7".
        legendView1.setRightTitle("总任务:" + total, "已完成:" + finish);
    }

    /**
     * 根据当前坐标点设置时间
     *
     * @param time
     * @param unit
     */
    public void setTime(String time, int unit) {
        // Appends "任务统计数据" to the period label, e.g. a time of "2" gives "2任务统计数据".
        legendView2.setRightTime(time + "任务统计数据");
    }

    public void setLineData(List<PointValue> list_total, List<PointValue> list_finish, ArrayList<AxisValue> axisValues, int add_size, int max) {
        // The colours match the two keys set on legendView1 in initView, so the legend matches the
        // lines.
        lineChartView.setData(R.color.v_legend_all_work, R.color.v_legend_all_finish_work, list_total, list_finish, axisValues, add_size, max);
    }

    /**
     * 设置饼图
     */
    public void setPieData(List<SliceValue> sliceValues, String total) {
        pieChartView.setData(sliceValues, total);
        // The slices animate to their new values on each call, including every point selection.
        pieChartView.chart.startDataAnimation();
    }

    /**
     * 阶段性选中变换 LineChartOnValueSelectListener
     *
     * @param index
     */
    private void changePoint(int index) {
        // Reads from baseStatisticsBean, so once a page is merged, indices refer to the merged
        // data set.
        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = StatisticsUtils.getOrderAnalyData(baseStatisticsBean, index);
        setTotalAndFinish(orderAnalyBean.getTotal(), orderAnalyBean.getFinish());
        setTime(StatisticsUtils.getTime(baseStatisticsBean, index), unit);
        setPieData(StatisticsUtils.getWorkSliceValue(orderAnalyBean, _mActivity), orderAnalyBean.getTotal());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Requests the page next to the data already loaded: time_current comes from
        // baseStatisticsBean and time_step is "2". The reply arrives in
        // getCompanyUserStatLoadShow.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("time_type", String.valueOf(unit));
        params.put("time_current", StatisticsUtils.getDataTime(baseStatisticsBean));
        params.put("time_step", "2");//向前
        params.put("stat_user_id", stat_user_id);//用户id
        mPresenter.getCompanyUserStatLoad("", params);
    }

    private void getData() {
        // Requests the first page with no time_current and time_step "0". It is used at start and
        // after every unit change.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("time_type", String.valueOf(unit));
        params.put("stat_user_id", stat_user_id);//用户id
        params.put("time_step", "0");
        mPresenter.getCompanyUserStat("", params);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void getCompanyUserStatShow(StatisticsBean statisticsBean) {
        setData(statisticsBean);
    }

    @Override
    public void getUserStatShow(StatisticsBean statisticsBean) {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void getCompanyUserStatLoadShow(StatisticsBean statisticsBean) {
        // On a null reply nothing is redrawn, but loading is still reset below.
        if (null != statisticsBean) {
            int size = StatisticsUtils.getStatisticsLength(statisticsBean);
            if (size == 0) {
                showToast("没有更多数据了");
            } else {
                // The merged result becomes the new baseStatisticsBean inside setChartData.
                StatisticsBean mergeBean = StatisticsUtils.addStatisticsBean(statisticsBean, baseStatisticsBean);
                setChartData(mergeBean, size);
            }
        }
        // loading is cleared only after 500 ms, for every reply, so viewport events that arrive
        // during the redraw cannot start another load.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Any message clears loading; only the delayed message 1 is sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loading = false;
        }
    };

    @Override
    public void getCompanyStatShow(StatisticsBean statisticsBean) {

    }

    @Override
    public void getCompanyStatLoadShow(StatisticsBean statisticsBean) {

    }

    @Override
    public void getUserStatLoadShow(StatisticsBean statisticsBean) {

    }
}
