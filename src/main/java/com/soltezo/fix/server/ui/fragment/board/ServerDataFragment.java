/*
 * Builds the service provider's order dashboard: headline order counts, a pie chart of order
 * states, a repair-trend line chart and up to four ranking lists. init picks the mode from the
 * arguments (one branch office, or the user's own company) and decides whether a department
 * selector is shown; its visibility then acts as a flag read by checkBtn, getData, setData and
 * initDeptList. getData sends one request built from the shared fields type, sub_trend_type,
 * dept_id and company_id, and setData redraws every section from the response. The period dialogs,
 * pull-to-refresh, department results and broadcast messages all change those fields first and
 * then call getData again.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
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
import com.soltezo.fix.server.adapter.PriceCenterBtnAdapter;
import com.soltezo.fix.server.adapter.RankingListAdapter;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BoardSettingBean;
import com.soltezo.fix.server.bean.entity.BranchOfficeBean;
import com.soltezo.fix.server.bean.entity.DashdoardDataBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.PriceCenterBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.view.dialog.SelectDialog;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

/*
*
* 服务商看板
* 实际就是订单模块首页
* */
public class ServerDataFragment extends BaseRefreshFragment {

    /**
     * Argument key for the branch office bean. Only newInstance(BranchOfficeBean) stores it, and
     * init treats its absence as company-wide mode.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.board.ServerDataFragment.key";
    /**
     * The five addup_* totals are filled by setTitle from the response's base info, or set to "0"
     * when base info is missing.
     */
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
     * Container for the shortcut tag buttons. It becomes visible only when checkBtn finds entries
     * and the department selector is hidden.
     */
    @BindView(R.id.f_btn_layout)
    ConstraintLayout flowTagConstraintLayout;
    @BindView(R.id.f_btn_fl)
    FlowTagLayout flowTagLayout;

    /**
     * Today and month counts, also written by setTitle with the same "0" fallback.
     */
    @BindView(R.id.todayRepairOrderCount)
    TextView todayRepairOrderCount;
    @BindView(R.id.todayFinishOrderCount)
    TextView todayFinishOrderCount;
    @BindView(R.id.monthRepairOrderCount)
    TextView monthRepairOrderCount;
    @BindView(R.id.monthFinishOrderCount)
    TextView monthFinishOrderCount;

    @BindView(R.id.pic_info)
    TextView picInfo;//信息 饼状图
    @BindView(R.id.pid_chart)
    PieChart pieChart;//饼状图
    /**
     * Visible only in company-wide mode. Clicking it opens the order list filtered by the current
     * period type.
     */
    @BindView(R.id.pie_check)
    TextView pieCheck;//进入界面 查看

    @BindView(R.id.pie_day)
    TextView pieDay;
    @BindView(R.id.pie_month)
    TextView pieMonth;//时间段选择

    @BindView(R.id.line_info)
    TextView lineInfo;//信息line
    @BindView(R.id.line_chart)
    LineChart lineChart;//line

    @BindView(R.id.line_day)
    TextView lineDay;
    @BindView(R.id.line_month)
    TextView lineMonth;//趋势类型选择


    /**
     * 工程师任务量
     **/
    @BindView(R.id.company_list_ly)
    ConstraintLayout constraintLayout;//工程师任务量外层布局
    @BindView(R.id.company_null)
    TextView companyNull;//工程师任务无数据提示
    @BindView(R.id.company_month)
    TextView companyMonth;//时间段选择
    @BindView(R.id.company_day)
    TextView companyDay;

    @BindView(R.id.company_recycler)
    MaxRecyclerView recyclerView;//工程师任务
    /**
     * setData replaces this adapter, like the other three ranking adapters, on every response, so
     * rows from an earlier load never remain.
     */
    private RankingListAdapter rankingListAdapter;

    /**
     * 部门报单排行榜 / 客户报单数排行榜
     **/

    @BindView(R.id.company_list2_ly)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.company_null2)
    TextView companyNull2;
    @BindView(R.id.company_month2)
    TextView companyMonth2;
    @BindView(R.id.company_day2)
    TextView companyDay2;
    @BindView(R.id.company_title2)
    TextView recyclerTitle2;
    @BindView(R.id.company_recycler2)
    MaxRecyclerView recyclerView2;
    private RankingListAdapter rankingListAdapter2;


    @BindView(R.id.company_list3_ly)
    ConstraintLayout constraintLayout3; //故障分类统计
    @BindView(R.id.company_null3)
    TextView companyNull3;
    @BindView(R.id.company_month3)
    TextView companyMonth3;
    @BindView(R.id.company_day3)
    TextView companyDay3;
    @BindView(R.id.company_recycler3)
    MaxRecyclerView recyclerView3;
    private RankingListAdapter rankingListAdapter3;


    /**
     * Fourth slot. It is filled only for vip levels starting with "3" and hidden for levels
     * starting with "2".
     */
    @BindView(R.id.company_list4_ly)
    ConstraintLayout constraintLayout4; //客户转入排行榜
    @BindView(R.id.company_null4)
    TextView companyNull4;
    @BindView(R.id.company_month4)
    TextView companyMonth4;
    @BindView(R.id.company_day4)
    TextView companyDay4;
    @BindView(R.id.company_recycler4)
    MaxRecyclerView recyclerView4;
    private RankingListAdapter rankingListAdapter4;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;


    /**
     * Stays null in company-wide mode, which is the mode newInstance() produces.
     */
    private BranchOfficeBean branchOfficeBean = null;
    /**
     * Empty means getData falls back to the logged-in user's company id; otherwise it holds the
     * branch office id.
     */
    private String company_id = "";

    private PriceCenterBtnAdapter priceCenterBtnAdapter;
    /**
     * Tag entries currently shown. The tag click listener indexes this list by position, so it
     * must match the list checkBtn gives the adapter.
     */
    private List<PriceCenterBean> list = new ArrayList<>();

    private boolean pieAnimate = true;
    public ProductPickerWheelView departmentPop = null;

    /**
     * Passes no KEY, so init enters company-wide mode. An empty bundle is still attached so that
     * getArguments() in init is not null.
     */
    public static ServerDataFragment newInstance() {

        Bundle bundle = new Bundle();
        ServerDataFragment fragment = new ServerDataFragment();
        fragment.fragmentTitle = "订单总览";


        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the branch office under KEY. init then shows the toolbar titled with the branch name
     * and requests data for that branch's id.
     */
    public static ServerDataFragment newInstance(BranchOfficeBean branchOfficeBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, branchOfficeBean);

        ServerDataFragment fragment = new ServerDataFragment();
        fragment.fragmentTitle = "订单总览";


        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs the setup order the rest depends on. It fixes the mode and the selector visibility
     * first, then starts the first load with period "1", and last calls checkBtn, which reads that
     * visibility.
     */
    @Override
    protected void init() {
        // getSerializable returns null when KEY was never put, which is how the no-argument
        // factory selects company-wide mode.
        branchOfficeBean = (BranchOfficeBean) getArguments().getSerializable(KEY);
        if (branchOfficeBean == null) {
            mToolbar.setVisibility(View.GONE);
            loadMoreEnabled(false);
            company_id = "";
            pieCheck.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle(branchOfficeBean.getName() + "概况");
            loadMoreEnabled(false);
            company_id = branchOfficeBean.getId();
            pieCheck.setVisibility(View.GONE);
        }


        //部门选择
        if (!UserUtils.IsSupterAdmin(_mActivity)
                && App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 332)
        ) {
            // Reached when the user is not a super admin and the company permission check for 332
            // passes. The selector replaces the tag buttons, and initDeptList fetches a default
            // department.
            current_dept.setVisibility(View.VISIBLE);
            flowTagConstraintLayout.setVisibility(View.GONE);
            //获取部门列表
            initDeptList();
            // Opens the department picker through the parent fragment with the same parameters
            // initDeptList sends. onFragmentResult receives the choice under RESULTCODE.
            current_dept.setOnClickListener(v -> {//跳转部门选择
                SelectSettingBean bean = new SelectSettingBean();
                bean.setResultCode(RESULTCODE);
                bean.setLoc(false);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("dept_type", "2");//1 客户 2 服务商
                map.put("type", "6");//列表类型 5部门选择，6工单列表筛选部门
                map.put("source_type", "1");//1：通过fragment数据传输，2：通过下一级传输
                bean.setType(SelectSettingBean.TYPE.SINGLE);
                bean.setLevel(SelectSettingBean.LEVEL.SINGLE);
                bean.setMap(map);
                startParentForResult(SelectDeptmentFragment.newInstance(bean), RESULTCODE);
            });
        } else {
            // Without the selector, getData sends no dept_id and setData keeps the extra ranking
            // sections.
            current_dept.setVisibility(View.GONE);
        }
        //数据初始化
        getData("1");

        // The adapter starts with no items; checkBtn supplies the list later.
        priceCenterBtnAdapter = new PriceCenterBtnAdapter(_mActivity, null);

        flowTagLayout.setTagCheckedMode(0);

        flowTagLayout.setmMaxLine(9);
        flowTagLayout.setAdapter(priceCenterBtnAdapter);
        // Acts on the entry's own id rather than its position. Id 1 opens the department order
        // view in mode 1, id 2 opens it in mode 2, and any other id does nothing.
        flowTagLayout.setOnTagClickListener((parent, view, position) -> {
            int id = list.get(position).getId();
            switch (id) {
                case 1:
                    //工单
                    startParent(DepartmentOrderFragment.newInstance(1));
                    break;
                case 2:
                    //派单
                    startParent(DepartmentOrderFragment.newInstance(2));
                    break;
            }
        });

        // Must come after the selector visibility is set in init, because checkBtn returns early
        // when the selector is visible.
        checkBtn();
    }

    /**
     * When the selector is visible it leaves the tag area hidden as init set it. Otherwise it
     * replaces list with the entries UserUtils allows and shows the container only if that list is
     * non-empty.
     */
    private void checkBtn() {//检查按钮

        if (current_dept.getVisibility() == View.VISIBLE) {
            return;
        }
        list = UserUtils.checkServerDataBtn(_mActivity);

        if (list.size() > 0) {
            priceCenterBtnAdapter.setList(list);
            flowTagConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            flowTagConstraintLayout.setVisibility(View.GONE);
        }
    }


    /**
     * All five period buttons open the same dialog because one shared type drives the pie chart
     * and every ranking list. Bound ids without a case in the switch fall through and do nothing.
     */
    @OnClick({R.id.company_month, R.id.company_day, R.id.pie_month, R.id.pie_day, R.id.company_month2,
            R.id.company_day2, R.id.company_month3, R.id.company_day3, R.id.pie_check, R.id.line_month,
            R.id.company_month4, R.id.company_day4, R.id.line_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_month:
            case R.id.company_month2:
            case R.id.company_month3:
            case R.id.pie_month:
            case R.id.company_month4:
            {

                //弹出排序方式
                show();

                break;
            }
            case R.id.pie_check:
                // type always holds a numeric id, either the default "1" or one written by show(),
                // so Integer.valueOf can parse it.
                startParent(MainListFragment.newInstance(Constants.MAINLIST.PIE_SERVER, 0, Integer.valueOf(type)));
                break;
            case R.id.line_month:

                lineShow();
                break;
        }
    }

    /**
     * Offers the trend ranges and stores the chosen id in sub_trend_type before reloading.
     * setLineData later compares that id with 40: ids 30, 1 and 3 label every second point, while
     * ids 40 and 50 label every point.
     */
    private void lineShow() {
        List<MenuBean> list1 = new ArrayList<>();
        list1.add(new MenuBean("当月", 30));
        list1.add(new MenuBean("最近30天", 1));
        list1.add(new MenuBean("当年", 40));
        list1.add(new MenuBean("最近12月", 3));
        list1.add(new MenuBean("最近3年", 50));
        SelectDialog selectDialog = new SelectDialog(_mActivity, list1);
        selectDialog.show();
        selectDialog.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, MenuBean menuBean) {
                lineMonth.setText(menuBean.getName());
                sub_trend_type = String.valueOf(menuBean.getId());
                getData();
            }
        });
    }

    /**
     * The chosen period applies to the pie chart and all four ranking lists, so all five labels
     * change together. Its ids (1 today, 3 week, 2 month, 4 year) are the values setData's switch
     * expects in type.
     */
    private void show() {
        List<MenuBean> list1 = new ArrayList<>();
        list1.add(new MenuBean("今日", 1));
        list1.add(new MenuBean("本周", 3));
        list1.add(new MenuBean("本月", 2));
        list1.add(new MenuBean("本年", 4));
        SelectDialog selectDialog = new SelectDialog(_mActivity, list1);
        selectDialog.show();
        selectDialog.setOnChoiceClick(new SelectDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, MenuBean menuBean) {
                pieMonth.setText(menuBean.getName());
                companyMonth.setText(menuBean.getName());
                companyMonth2.setText(menuBean.getName());
                companyMonth3.setText(menuBean.getName());
                companyMonth4.setText(menuBean.getName());
                type = String.valueOf(menuBean.getId());

                getData();

            }
        });
    }

    /**
     * Casts the parent fragment, so this fragment must be hosted as a child of MainBoardFragment
     * or the cast throws.
     */
    private void startParent(SupportFragment fragment) {
        ((MainBoardFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    /**
     * The request code comes back through onFragmentResult; this fragment passes RESULTCODE.
     */
    private void startParentForResult(SupportFragment to, int requestCode) {
        ((MainBoardFragment) getParentFragment()).startBrotherFragmentForResult(to, requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_board_for_server;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Styles the first view as selected (blue background, white text) and the second as unselected
     * (gray background, dark gray text).
     */
    private void setBtnChange(TextView day, TextView month) {
        day.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue_c));
        day.setTextColor(getResources().getColor(R.color.white));
        month.setBackground(getResources().getDrawable(R.drawable.bg_c_gray));
        month.setTextColor(getResources().getColor(R.color._666666));
    }

    /**
     * Pull-to-refresh reloads with the current period, trend type and department unchanged.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

        getData();

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }

    /**
     * 设置主要数据
     **/
    private void setData(DashdoardDataBean bean) {
        // Recreates all four adapters and layout managers before filling them. A section whose
        // list comes back null or empty therefore shows its empty hint over an empty list instead
        // of old rows.
        lineAnimate = true;
        rankingListAdapter = new RankingListAdapter(_mActivity, null, "0", 1);
        rankingListAdapter2 = new RankingListAdapter(_mActivity, null, "0", 1);
        rankingListAdapter3 = new RankingListAdapter(_mActivity, null, "0", 1);
        rankingListAdapter4 = new RankingListAdapter(_mActivity, null, "0", 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView2.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView3.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView4.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(rankingListAdapter);
        recyclerView2.setAdapter(rankingListAdapter2);
        recyclerView3.setAdapter(rankingListAdapter3);
        recyclerView4.setAdapter(rankingListAdapter4);
        setTitle(bean.getBaseInfo());
        // type selects the period the pie centre count comes from: 1 today, 2 month, 3 week, 4
        // year, matching the ids offered by show(); any other value leaves the pie unchanged. A
        // missing base info shows "0" as the total, matching setTitle.
        DashdoardDataBean.BaseInfoBean baseInfo = bean.getBaseInfo();
        switch (Integer.valueOf(type)) {
            case 1://当日
                setPieData(bean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getTodayRepairOrderCount());
                break;
            case 2://当月
                setPieData(bean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getMonthRepairOrderCount());
                break;
            case 3://当周
                setPieData(bean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getWeekRepairOrderCount());
                break;
            case 4://当年
                setPieData(bean.getCompleteRatio(), baseInfo == null ? "0" : baseInfo.getYearRepairOrderCount());
                break;
        }
        // Redraws the trend chart on every response, whatever the period type.
        setLineData(bean.getRepairTrend());
        // The vip level string picks which lists fill slots 2 and 4. For a level starting with
        // neither "2" nor "3", no ranking setter runs, so the fresh adapters stay empty.
        if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {
            recyclerTitle2.setText("部门报单排行榜");
            setRankingList(bean.getTaskRankingList());
            setRankingList2(bean.getDepartmentRankingList());
            setRankingList3(bean.getFaultTypeRankingList());
            constraintLayout4.setVisibility(View.GONE);
        }
        if (UserUtils.getVipLevel(_mActivity).startsWith("3")) {
            recyclerTitle2.setText("客户报单数排行榜");
            setRankingList(bean.getTaskRankingList());
            setRankingList2(bean.getCustomerRankingList());
            setRankingList3(bean.getFaultTypeRankingList());
            setRankingList4(bean.getCustomerTransRankingList());

        }
        /**
         * 各栏目设置
         * */
        BoardSettingBean boardSettingInfo = UserUtils.getBoardSettingInfo(_mActivity);
        //工程师任务量
        if (boardSettingInfo.isEnginnerTasks()) {
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            constraintLayout.setVisibility(View.GONE);
        }
        //部门报单排行榜
        if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {
            // The department ranking needs both the user's setting and a company permission check
            // for 253000.
            if (boardSettingInfo.isDeptReport()
                    && App.getPermission()
                    .checkCompanyPermission(UserUtils.getCompanyId(_mActivity), 253000)
            ) {
                constraintLayout2.setVisibility(View.VISIBLE);
            } else {
                constraintLayout2.setVisibility(View.GONE);
            }
        }
        if (UserUtils.getVipLevel(_mActivity).startsWith("3")) {
            //客户报单数排行榜
            if (boardSettingInfo.isCustomerReport()) {
                constraintLayout2.setVisibility(View.VISIBLE);
            } else {
                constraintLayout2.setVisibility(View.GONE);
            }
            //客户转入排行榜
            if (boardSettingInfo.isTransferIn()) {
                constraintLayout4.setVisibility(View.VISIBLE);
            } else {
                constraintLayout4.setVisibility(View.GONE);
            }
        }

        //故障分类统计
        if (boardSettingInfo.isFultType()
        && App.getPermission()
                .checkCompanyPermission(UserUtils.getCompanyId(_mActivity), 1050)) {
            // The fault-type section needs both the setting and a company permission check for
            // 1050.
            constraintLayout3.setVisibility(View.VISIBLE);
        } else {
            constraintLayout3.setVisibility(View.GONE);
        }

        //显示部门选择时隐藏部分栏目
        if(current_dept.getVisibility()==View.VISIBLE) {
            // Overrides every earlier decision about sections 2 to 4, so this block has to stay
            // last in setData.
            constraintLayout2.setVisibility(View.GONE);
            constraintLayout3.setVisibility(View.GONE);
            constraintLayout4.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the base-info strings straight into the nine count views. A null base info sets all
     * nine to "0", the same fallback setData uses for the pie centre.
     */
    private void setTitle(DashdoardDataBean.BaseInfoBean baseInfo) {
        if (baseInfo != null) {
            addup_all.setText(baseInfo.getAllOrderCount());
            addup_error.setText(baseInfo.getAllOrderFinishCount());
            addup_undeal.setText(baseInfo.getAllUntreatedCountCount());
            addup_doing.setText(baseInfo.getAllUnderwayCountCount());
            addup_finish.setText(baseInfo.getAllCloseOrderCount());

            todayRepairOrderCount.setText(baseInfo.getTodayRepairOrderCount());
            todayFinishOrderCount.setText(baseInfo.getTodayFinishOrderCount());
            monthRepairOrderCount.setText(baseInfo.getMonthRepairOrderCount());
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

    /**
     * 饼状图设置
     **/
    public void setPieData(DashdoardDataBean.CompleteRatioBean data, String centerText) {
        // Builds slices only for non-zero counts, and the colour list below is built by the same
        // four tests in the same order, so each colour stays paired with its slice. Example:
        // untreated 0, underway 3, finished 5, closed 0 gives two slices, coloured underway and
        // finished. All four counts at zero give an empty data set.
        List<PieEntry> yVals1 = new ArrayList<>();
        if (data.getUntreatedCount() != 0) {
            yVals1.add(new PieEntry((float) data.getUntreatedCount(), "未处理"));
        }
        if (data.getUnderwayCount() != 0) {
            yVals1.add(new PieEntry((float) data.getUnderwayCount(), "进行中"));
        }
        if (data.getFinishCount() != 0) {
            yVals1.add(new PieEntry((float) data.getFinishCount(), "已完成"));
        }
        if (data.getCloseCount() != 0) {
            yVals1.add(new PieEntry((float) data.getCloseCount(), "已关闭"));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        ArrayList<Integer> colors = new ArrayList<>();
        //设置颜色
        if (data.getUntreatedCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_untreated));//未处理
        }
        if (data.getUnderwayCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_underway));//进行中
        }
        if (data.getFinishCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_finish));//已完成
        }
        if (data.getCloseCount() != 0) {
            colors.add(getResources().getColor(R.color.pie_close));//已关闭
        }


        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(100.f);//数据连接线距图形片内部边界的距离，为百分数
        dataSet.setValueLineColor(Color.LTGRAY);//设置连接线的颜色
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(5f);//设置个饼状图之间的距离
        dataSet.setHighlightEnabled(true);//点击选中聚焦
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//标签位置在外边
        dataSet.setValueTextColor(Color.BLACK);//设置标签的颜色

        PieData pieData = new PieData(dataSet); //装载到PieData中
        pieData.setDrawValues(true);
        pieData.setValueTextSize(10);
        // The counts reach the chart as whole-number floats, so their strings end in ".0" and
        // dropping the last two characters leaves the integer. Example: 5.0 becomes "5", shown as
        // "已完成：5".
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                String s = String.valueOf(value);
                if (s.contains(".")) {
                    s = s.substring(0, (s.length() - 2));
                }
                return pieEntry.getLabel() + "：" + s;
            }
        });
        pieData.setValueTextColor(Color.BLACK);

        //饼状图其他设置
        pieChart.setEntryLabelColor(Color.BLACK);
        // The centre shows the total for the chosen period, which setData passes in as text.
        pieChart.setCenterText(generateCenterSpannableText(centerText));

        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);//设置饼状图描述


        pieChart.setTransparentCircleRadius(0f);//透明圈半径
        pieChart.setRotationAngle(-15f);//初始化旋转的角度
        //Legend 成为数据的图例，并可以设置图例的显示位置，显示字体的颜色大小以及图例的形状大小颜色等等
        Legend l = pieChart.getLegend();
        l.setEnabled(true);//是否显示
        l.setTextSize(13f);//设置字体大小
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//图例靠右

        pieChart.setExtraOffsets(20.f, 5.f, 20.f, 5.f);

        pieChart.setRotationEnabled(true);//可旋转


        pieChart.setHighlightPerTapEnabled(true);//点击选中

        pieChart.setDrawEntryLabels(false);//标签不显示


        pieChart.setDrawCenterText(true);//中心文字显示

        pieChart.setCenterTextColor(getResources().getColor(R.color._909090));//设置中心颜色
        pieChart.setNoDataText("暂无数据");


        pieChart.setHoleRadius(70f);//中心圆半径百分比
        pieChart.setData(pieData);//显示数据内容
        pieChart.postInvalidate();//刷新
        // Runs the Y animation on every load, refreshes included.
        pieChart.animateY(Constants.ANIMATOR_TIME, Easing.EaseInOutQuad);//动画
        // Stamps the pie with the current time in minutes, so it shows when the data was last
        // loaded.
        picInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));

    }


    /**
     * Enlarges only the count, the first text.length() characters, by 1.7 and leaves the label on
     * the second line at normal size. Example: "12" gets the span over characters 0 to 2.
     */
    private SpannableString generateCenterSpannableText(String text) {

        SpannableString s = new SpannableString(text + "\n（全部订单）");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, text.length(), 0);
        return s;
    }


    /**
     * 动态折线图设置
     **/
    private List<DashdoardDataBean.RepairTrendBean> lineChartlist;
    private boolean lineAnimate = true;

    /**
     * Reconfigures the axes on every call, then builds one entry per trend point. The x value is
     * the index i, the y value comes from getY, and the bean itself is attached as entry data so
     * the x-axis formatter can read its label.
     */
    private void setLineData(List<DashdoardDataBean.RepairTrendBean> repairTrend) {
        lineChartlist = repairTrend;
        lineChart.setViewPortOffsets(Constants.VIEW_PORT_OFFSETS_LEFT, 5f, 30f, 90f);
        lineChart.getDescription().setEnabled(false); //不显示描述

        lineChart.setTouchEnabled(true);//可以触碰
        lineChart.setDragEnabled(false);//不可拉动
        lineChart.setScaleEnabled(false);//不可放大缩小
        lineChart.setPinchZoom(false);//不可双指缩放
        lineChart.setDrawGridBackground(false);//不显示网格背景


        XAxis xAxis = lineChart.getXAxis(); //配置X轴
        xAxis.setTextSize(8f);//设置文字大小
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置在下方
        xAxis.setTextColor(Color.BLACK);//文字颜色
        xAxis.setDrawGridLines(false);//不显示网格 竖线
        xAxis.setDrawAxisLine(true);//显示横轴抽线
        // Parses sub_trend_type on every call. Below 40, labels step by 2 and the count is half
        // the points, so 30 points give 15 labels; from 40 on, every point gets a label.
        xAxis.setGranularity(Integer.parseInt(sub_trend_type) < 40 ? 2f : 1f); //设置间隔
        xAxis.setLabelCount(Integer.parseInt(sub_trend_type) < 40 ? repairTrend.size() / 2 : repairTrend.size()); //设置轴标签的个数
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘
        xAxis.setLabelRotationAngle(45f);//文字旋转45度

        // Maps an axis value back to a point by index in the chart's first data set and shows that
        // point's getX text. Indices past the entry count, or a chart without data, get an empty
        // label. This relies on every entry carrying a RepairTrendBean as its data.
        xAxis.setValueFormatter(new ValueFormatter() {


            @Override
            public String getFormattedValue(float value) {

                int v = (int) value;
                if (lineChart != null && lineChart.getData() != null) {
                    LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);

                    if (v >= set.getEntryCount()) {
                        return "";
                    } else {
                        return ((DashdoardDataBean.RepairTrendBean) set.getEntryForIndex(v).getData()).getX();
                    }

                } else {
                    return "";
                }


            }
        });

        YAxis leftAxis = lineChart.getAxisLeft(); //设置左侧Y轴标签样式
        leftAxis.setTextColor(Color.BLACK);//颜色
        leftAxis.setTextSize(8f);//大小
        leftAxis.setDrawGridLines(true);//绘制网格
        leftAxis.setGranularityEnabled(true);//设置细粒度
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//设置虚网格
        // Keeps zero as the axis floor even when all points are equal or small.
        leftAxis.setAxisMinimum(0f);//设置最小值
        //不显示右侧Y轴标签
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        //  细节
        Legend l = lineChart.getLegend();
        l.setEnabled(false);//不显示图例


        lineChart.setNoDataText("暂无数据");//无数据提示


        lineChart.invalidate();//刷新
        ArrayList<Entry> yVals = new ArrayList<Entry>(); //设置数据
        for (int i = 0; i < repairTrend.size(); i++) {

            DashdoardDataBean.RepairTrendBean repairTrendBean = repairTrend.get(i);
            yVals.add(new Entry(Float.valueOf(i), Float.valueOf(repairTrendBean.getY()), repairTrendBean));
        }
        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//线模式为圆滑曲线（默认折线）
        set1.setCubicIntensity(0.2f);//设置曲线弧度

        set1.setDrawFilled(true);//是否填充颜色（一般是曲线和横坐标之间的区域）
        set1.setLineWidth(1.8f); //线宽
        set1.setCircleRadius(4f); //显示的圆形大小
        set1.setCircleColor(Color.rgb(105, 163, 251));//圆形的颜色
        set1.setHighLightColor(Color.rgb(105, 163, 251));//高亮的线的颜色
        set1.setColor(Color.rgb(105, 163, 251));//曲线的颜色
        set1.setFillColor(Color.rgb(105, 163, 251));//填充颜色
        set1.setFillAlpha(80);//填充颜色透明度,可以透出背景色
        set1.setDrawHorizontalHighlightIndicator(false); //不绘制水平高亮线
        set1.setDrawCircles(false);  //不显示圆点


        LineData lineData = new LineData(set1);
        // Rounds each point value half up to a whole number: 4.5 gives floor(5.0) = 5, and 4.4
        // gives 4.
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {


                return String.valueOf((int) Math.floor(value + 0.5));
            }
        });
        lineData.setValueTextSize(9f);
        lineData.setDrawValues(true);
        lineChart.setData(lineData);
        lineChart.invalidate();

        // Animates both axes again on every load.
        lineChart.animateXY(Constants.ANIMATOR_TIME, Constants.ANIMATOR_TIME);//动画
        lineInfo.setText("统计截至 " + TimeUtils.getTimeForMillis(TimeUtils.getCurrentTimeMillis(), "yyyy-MM-dd  HH:mm"));
    }

    /**
     * 排行榜设置
     **/
    private void setRankingList(List<DashdoardDataBean.RankingListBean> taskRankingList) {

        // A non-empty list hides the empty hint and is handed to the fresh adapter. A null or
        // empty list shows the hint and leaves the adapter with no rows. The next three setters
        // follow the same rule for their own slots.
        if (taskRankingList != null && taskRankingList.size() > 0) {
            companyNull.setVisibility(View.GONE);
            rankingListAdapter.setList(taskRankingList);
        } else {
            companyNull.setVisibility(View.VISIBLE);
        }


    }

    private void setRankingList2(List<DashdoardDataBean.RankingListBean> taskRankingList) {

        // Same rule as setRankingList, for slot 2 (department or customer ranking).
        if (taskRankingList != null && taskRankingList.size() > 0) {
            companyNull2.setVisibility(View.GONE);
            rankingListAdapter2.setList(taskRankingList);
        } else {
            companyNull2.setVisibility(View.VISIBLE);
        }
    }

    private void setRankingList3(List<DashdoardDataBean.RankingListBean> taskRankingList) {

        // Same rule, for the fault-type slot.
        if (taskRankingList != null && taskRankingList.size() > 0) {
            companyNull3.setVisibility(View.GONE);
            rankingListAdapter3.setList(taskRankingList);
        } else {
            companyNull3.setVisibility(View.VISIBLE);
        }
    }

    private void setRankingList4(List<DashdoardDataBean.RankingListBean> taskRankingList) {

        // Same rule, for the customer transfer slot, which only vip levels starting with "3" fill.
        if (taskRankingList != null && taskRankingList.size() > 0) {
            companyNull4.setVisibility(View.GONE);
            rankingListAdapter4.setList(taskRankingList);
        } else {
            companyNull4.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 刷新监听
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {
        // Reacts to two message ids: 9910 reloads as it is, and 1001 switches department before
        // reloading. Any other id is ignored.
        switch (bean.getId()) {
            case 9910://刷新
                getData();
                break;
            case 1001://切换部门
                // The message object is cast directly, so a 1001 message must carry a
                // DepartmentBean.
                DepartmentBean departmentBean = (DepartmentBean) bean.getObject();
                dept_id = departmentBean.getId();
                dept_name = departmentBean.getName();
                current_dept_name.setText(dept_name);
                getData();
                break;
        }
    }


    /**
     * Used as the request code when opening the picker and compared with the result code in
     * onFragmentResult, so both sides must use this value.
     */
    private int RESULTCODE = 105;
    /**
     * Besides showing the department, its visibility is the flag that turns department filtering
     * on in getData and hides the extra sections in setData.
     */
    @BindView(R.id.current_dept)
    LinearLayout current_dept;//部门选择
    @BindView(R.id.current_dept_name)
    TextView current_dept_name;//部门显示


    /**
     * Holds the list from the latest department-list response, replaced on each successful reply.
     */
    public List<DepartmentBean> departmentBeanlist;

    //获取部门列表
    public void initDeptList() {
        // Requests departments with the same parameters as the picker. A non-empty success picks
        // the first entry as the default, shows its name and reloads the dashboard. An error, a
        // non-zero response type or an empty list sets dept_id "0" with the "暂无部门" label and does
        // not reload, so the data from init's first load stays on screen.
        Map<String, String> paMap = new HashMap<>();
        paMap.put("user_id", UserUtils.getUserId(_mActivity));
        paMap.put("company_id", UserUtils.getCompanyId(_mActivity));
        paMap.put("dept_type", "2"); // 1 客户 2 服务商
        paMap.put("type", "6"); //列表类型 5部门选择，6工单列表筛选部门
        paMap.put("source_type", "1");//1：通过fragment数据传输，2：通过下一级传输

        Loader.GET("COMPANY_DEPARTMENTLIST_V2", paMap, 1)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable throwable) {
                        dept_id = "0";
                        dept_name = "暂无部门";
                        current_dept_name.setText(dept_name);

                    }

                    @Override
                    public void onNext(NetReturnBean s) {
                        // A response type of 0 is treated as success; any other value takes the
                        // placeholder branch below.
                        if (s.getType() == 0) {

                            DepartmentListBean departmentListbean = JSONObject.parseObject(s.getJson(), DepartmentListBean.class);
                            departmentBeanlist = departmentListbean.getList();
                            // The placeholder is set before the list is checked, so an empty or
                            // missing list leaves it in place.
                            dept_id = "0";
                            dept_name = "暂无部门";
                            current_dept_name.setText(dept_name);
                            if (departmentBeanlist != null && departmentBeanlist.size() > 0) {
                                if (departmentBeanlist.get(0) != null
                                        && current_dept.getVisibility() == View.VISIBLE) {
                                    dept_id = departmentBeanlist.get(0).getId();
                                    dept_name = departmentBeanlist.get(0).getName();
                                } else {
                                    dept_id = "0";
                                    dept_name = "暂无部门";
                                }
                                current_dept_name.setText(dept_name);

                                // A reload happens only when the list has entries, so that the
                                // dashboard is filtered by the chosen default department.
                                getData();
                            }


                        } else {
                            dept_id = "0";
                            dept_name = "暂无部门";
                            current_dept_name.setText(dept_name);
                        }

                    }
                });


    }

    /**
     * Ignores a null bundle. Otherwise it reads the picker's list under the picker's own key, and
     * the list must hold at least one department because its first entry becomes the current
     * department before the reload.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        Logutils.e("333333");
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }


        if (resultCode == RESULTCODE) {//部门选择返回后刷新
            List<DepartmentBean> list = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
            dept_id = list.get(0).getId();
            dept_name = list.get(0).getName();
            current_dept_name.setText(dept_name);
            getData();
        }
    }


    /**
     * "0" is the default department id, and getData sends it only while the selector is visible.
     */
    private String dept_id = "0";
    private String dept_name = "0";
    /**
     * The period id sent as type; "1" is today, matching the ids show() offers.
     */
    private String type = "1";
    /**
     * The default "30" is the id of the first option lineShow offers.
     */
    private String sub_trend_type = "30";

    /**
     * Sets the period before loading; init uses this to start with period "1".
     */
    private void getData(String type) {
        this.type = type;
        getData();
    }

    /**
     * Builds the request from the shared fields: the branch id or else the user's company, a
     * dept_id only while the selector is visible, the period and trend types, and the board
     * settings. The settings switch only the engineer-task and department rankings on or off here.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(company_id)) {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        } else {
            map.put("company_id", company_id);
        }
        map.put("user_id", UserUtils.getUserId(_mActivity));
        if (current_dept.getVisibility() == View.VISIBLE) {
            map.put("dept_id", dept_id); //部门ID
        }
        map.put("type", type);//时间段类型
        map.put("sub_trend_type", sub_trend_type);//趋势类型
        map.put("contain_branch", "1");//是否包含分公司,不是必传字段.默认0不包含，1包含
        map.put("page", "1");//page
        map.put("base_info_type", "1"); //基本信息是是否需要[1表示需要]
        map.put("repair_trend_type", "1"); //【报修趋势】是是否需要[1表示需要]
        BoardSettingBean boardSettingInfo = UserUtils.getBoardSettingInfo(_mActivity);
        if (boardSettingInfo.isEnginnerTasks()) {
            map.put("task_ranking_list_type", "1"); //【工程师任务量】是是否需要[1表示需要]
        } else {
            map.put("task_ranking_list_type", "0");
        }

        if (boardSettingInfo.isDeptReport()) {
            map.put("department_ranking_list_type", "1"); //【部门报单排行榜】是是否需要[1表示需要]
        } else {
            map.put("department_ranking_list_type", "0");
        }

        // On success, setData redraws everything before close() runs. An error also calls
        // stopLoading and close, while onFail only reports the error type and text.
        GET("DASHBOARD_ORDERSERVICE",
                map, DashdoardDataBean.class, false,

                new ResultCallback<DashdoardDataBean>() {
                    @Override
                    public void onSuccess(DashdoardDataBean dashdoardDataBean) {
                        setData(dashdoardDataBean);

                        close();

                    }

                    @Override
                    public void onError(Throwable e) {
                        ServerDataFragment.this.onError(e);
                        stopLoading();
                        close();
                    }

                    @Override
                    public void onFail(int errorType, String errorText) {
                        ServerDataFragment.this.onError(errorType, errorText);
                    }
                });
    }


    /**
     * Requires an Activity context because of the cast. It builds a screen-sized rectangle, stores
     * the view's y position in its window as the view's tag, and returns View.getLocalVisibleRect:
     * true when at least one pixel of the view is visible, false when none is.
     */
    public static boolean getLocalVisibleRect(Context context, View view, int a) {
        Point point = new Point();
        ((Activity) // 可能抛出异常,需要context转换为activity　在获取屏幕对象
                context).getWindowManager().getDefaultDisplay().getSize(point);
        int w = point.x;
        int h = point.y;

        //确定一个新的矩形，左上角经过转移
        Rect r = new Rect(0, 0, w, h);
        int[] viewLocation = new int[2];
        // 获得控件在窗口中的位置
        viewLocation[1] += DpOrPxUtils.dip2px(context, a);
        view.getLocationInWindow(viewLocation);  //把viewLocation所对应的控件在窗口的XY坐标传入到数组viewLocation中
        view.setTag(viewLocation[1]);


        if (view.getLocalVisibleRect(r)) {
            // 视图至少一个像素在矩形内可见,测试借助后面view的tag判断
            return true;
        } else {
            // 视图完全不可见
            return false;
        }
    }
}
