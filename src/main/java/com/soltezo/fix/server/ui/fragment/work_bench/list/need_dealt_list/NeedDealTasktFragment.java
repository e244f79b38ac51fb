/*
 * Shows the to-do task list as a child page of MainNeedDealtFragment, built on BaseListFragment
 * and the inherited `map` that holds the list query. first() seeds `map` with the company, stage
 * "2" and is_todo_num. The two header tabs switch the stage between "2" and "3" by rebuilding
 * `map` in setFilter, and each switch calls autoRefresh. setFilter clears `map`, so the
 * appointment timestamp from overall message 9981 and the customer-dept choices from FilterPop are
 * kept in fields and written back on every rebuild. Tapping an item opens TaskOrderDealFragment in
 * a deal or detail mode chosen from the order type and the user's permissions.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.need_dealt_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 待处理的任务单
 */

public class NeedDealTasktFragment extends BaseListFragment {

    /**
     * Header tabs that show the counts from setWait_number and setProgress_number and switch the
     * stage.
     */
    private TextView tv_undeal, tv_dealing;
    private FilterPop filterPop;
    private FilterAdapter filterAdapter;
    private HeadFilterListener filterListener;
    /**
     * Last selection reported by FilterPop; setFilter reads it again after every clear of `map`.
     */
    private List<FilterBean> selectList;
    /**
     * Kept outside `map` so the timestamp survives map.clear() in setFilter.
     */
    private String appointmentTimestamp;
    /**
     * Stage whose customer-dept filter options were last requested; loadCustomerDeptFilter skips
     * the request while the stage is unchanged.
     */
    private String cusDeptStage;

    public NeedDealTasktFragment() {

    }

    /**
     * Sets title and type 3 and stores Constants.MAINLIST.TASK in the arguments under the base
     * class's list key.
     */
    public static NeedDealTasktFragment newInstance() {
        NeedDealTasktFragment fragment = new NeedDealTasktFragment();
        fragment.fragmentTitle = "任务";
        fragment.fragmentType = 3;
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.TASK);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void first() {
        setSwipeBackEnable(false);
        showLoading = false;
        setHead();
        mToolbar.setVisibility(View.GONE);
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // Stage "2" matches the undealt tab, so the first load agrees with the default tab before
        // any tap.
        map.put("stage", "2");
        map.put("is_todo_num", "1");
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object object, List list) {
        OrderDetailBean detailBean = (OrderDetailBean) object;

        // Short-circuit: with a null order isDeal is false and neither permission check runs;
        // otherwise both checks for 540 must pass against the task's company.
        boolean isDeal = detailBean.getOrder() != null
                && App.getPermission().checkOrderDealPermissionFromModel(detailBean.getOrder_task().getCompany_id(), 540, detailBean.getOrder().getOrder_type())
                && App.getPermission().checkRolePermission(detailBean.getOrder_task().getCompany_id(), 540);

        // Type 4 goes to the inspection-task modes; other types with deal permission still open
        // the detail view when OrderStatsUtils.isCheck is true. Example: type 1, isDeal true,
        // isCheck false gives DEAL_TASK.
        if (detailBean.getOrder() != null && detailBean.getOrder().getOrder_type() == 4) {
            if (isDeal) {
                childStart(TaskOrderDealFragment.newInstance(detailBean, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
            } else {
                childStart(TaskOrderDealFragment.newInstance(detailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
            }
        } else {
            if (isDeal) {
                if (OrderStatsUtils.isCheck(detailBean)) {
                    goDetail(detailBean);
                } else {
                    goDeal(detailBean);
                }
            } else {
                goDetail(detailBean);
            }
        }

    }

    private void goDeal(OrderDetailBean orderBean) {
        childStart(TaskOrderDealFragment.newInstance(orderBean, Constants.OrderFragmentType.DEAL_TASK));
    }

    private void goDetail(OrderDetailBean orderBean) {
        childStart(TaskOrderDealFragment.newInstance(orderBean, Constants.OrderFragmentType.DETAIL_TASK));
    }

    @Override
    public void showList(OrderListBean bean) {
        // A null bean, a null list or an empty list clears the adapter and sets the page count to
        // 0, so rows from the other stage do not remain; close() runs in both branches.
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            setPageCount(0);
            adapter.setList(null);
        } else {
            setPageCount(bean.getPage_count());
            adapter.setList(bean.getList());
        }
        close();
    }

    @Override
    public void setWait_number(String wait_number) {
        // A null or empty count shows 0 after the label, never an empty suffix.
        if (wait_number == null || TextUtils.isEmpty(wait_number)) {
            tv_undeal.setText("未处理0");
        } else {
            tv_undeal.setText("未处理" + wait_number);
        }
    }

    @Override
    public void setProgress_number(String progress_number) {
        if (progress_number == null || TextUtils.isEmpty(progress_number)) {
            tv_dealing.setText("进行中0");
        } else {
            tv_dealing.setText("进行中" + progress_number);
        }
    }

    @Override
    public void moreList(OrderListBean bean) {
        // Appends the next page to the rows already shown instead of replacing them, and updates
        // the page count from the response.
        setPageCount(bean.getPage_count());
        adapter.addList(bean.getList());
        close();
    }

    /**
     * Pushes onto the parent's stack, so the parent must be a MainNeedDealtFragment or the cast
     * throws.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainNeedDealtFragment) getParentFragment()).start(fragment);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads every time the page becomes visible, so states changed on a deal page show on
        // return.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
        // Only id 9981 is handled; its getMsg() is stored both in `map` and in the field so later
        // tab or filter changes keep it.
        if (overallMessageBean.getId() == 9981) {
            appointmentTimestamp = overallMessageBean.getMsg();
            map.put("appointment_timestamp", overallMessageBean.getMsg());
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void loadFinish() {
        tv_undeal.setVisibility(View.VISIBLE);
        tv_dealing.setVisibility(View.VISIBLE);
    }

    private void setHead() {
        header.setVisibility(View.VISIBLE);

        // With attachToRoot true the returned view is `header` itself, and the lookups below
        // search the inflated layout within it.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_need_deal_head, header, true);
        tv_undeal = view.findViewById(R.id.v_need_deal_head_undeal);
        tv_dealing = view.findViewById(R.id.v_need_deal_head_dealing);
        ImageView calendarBtn = view.findViewById(R.id.v_need_deal_calendar);
        ImageView filterBtn = view.findViewById(R.id.v_need_deal_filter);
        // The filter button is made visible only when the VIP level starts with "2"; the same test
        // below decides whether FilterPop is created.
        if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {
            filterBtn.setVisibility(View.VISIBLE);
        }

        tv_undeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(tv_undeal);
                setUnselect(tv_dealing);
                // Rebuilds `map` for stage "2" while keeping the timestamp and dept filter, then
                // reloads.
                setFilter("2");
                mRefreshLayout.autoRefresh();
            }
        });
        tv_dealing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_undeal.setTextColor(getResources().getColor(R.color._9e9e9e));
                tv_dealing.setTextColor(getResources().getColor(R.color.blue));
                setSelect(tv_dealing);
                setUnselect(tv_undeal);
                setFilter("3");
                mRefreshLayout.autoRefresh();
            }
        });
        calendarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the calendar is only opened while no refresh is running
                if (mRefreshLayout.getState() != RefreshState.Refreshing) {
                    ((MainNeedDealtFragment) getParentFragment()).showCalender(v);
                }
            }
        });

        // Requests the dept options for the current stage before showing the pop; filterPop is
        // null unless the VIP check below created it.
        filterBtn.setOnClickListener(v -> {
            loadCustomerDeptFilter();
            if (filterPop != null) {
                filterPop.showPopupWindow(rootView);
            }
        });
        if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {
            filterListener = new HeadFilterListener();
            if (filterPop == null)
                filterPop = new FilterPop(_mActivity, null, filterListener);

        }
    }

    /**
     * Returns early until initFilterData has supplied the adapter; an empty stage falls back to
     * "2". Example: first open with stage "2" loads and records "2"; reopening returns early;
     * after the dealing tab sets "3" the next open loads again.
     */
    private void loadCustomerDeptFilter() {
        if (filterAdapter == null) {
            return;
        }
        String stage = map.get("stage");
        if (TextUtils.isEmpty(stage)) {
            stage = "2";
        }
        if (stage.equals(cusDeptStage)) {
            return;
        }
        cusDeptStage = stage;
        Map<String, String> customerDeptQueryMap = new HashMap<>();
        customerDeptQueryMap.put("user_id", UserUtils.getUserId(_mActivity));
        customerDeptQueryMap.put("company_id", UserUtils.getCompanyId(_mActivity));
        customerDeptQueryMap.put("is_todo_num", "1");
        customerDeptQueryMap.put("stage", stage);
        FilterUtils.setCustomerDeptFilter(_mActivity, filterAdapter, customerDeptQueryMap);
    }

    /**
     * Clears every key, then writes back only the base keys, the saved timestamp and the dept ids,
     * so any other key in `map` is dropped. If several CUS_DEPT entries yield ids, each put
     * overwrites the last, so the last non-empty one is used.
     */
    private void setFilter(String stage) {
        map.clear();
        map.put("is_todo_num", "1");
        map.put("stage", stage);
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        if (!TextUtils.isEmpty(appointmentTimestamp)) {
            map.put("appointment_timestamp", appointmentTimestamp);
        }
        if (selectList != null) {
            for (FilterBean bean : selectList) {
                if (bean.getFilterType() == FilterUtils.FilterType.CUS_DEPT) {
                    String ids = FilterUtils.joinCustomerDeptIds(bean);
                    if (!TextUtils.isEmpty(ids)) {
                        map.put("customer_dept_id", ids);
                    }
                }
            }
        }
    }

    @Override
    protected String getUrlName() {
        return "ORDERTASK_ORDERLIST_V2";
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Callbacks from FilterPop that store the selection and capture the pop's adapter.
     */
    private class HeadFilterListener implements HeadFilteView.FilterListener {

        @Override
        public void onFilterChange(List<FilterBean> checkedList) {
            selectList = checkedList;
            // Reuses the current stage so applying a filter does not change the selected tab.
            setFilter(map.get("stage"));
            mRefreshLayout.autoRefresh();
        }

        @Override
        public void initFilterData(FilterPop filterPop, FilterAdapter adapter) {
            // The adapter must be stored before loadCustomerDeptFilter runs, which returns early
            // while it is null.
            filterAdapter = adapter;
            adapter.setList(new ArrayList<>());
            loadCustomerDeptFilter();
            filterPop.refreshData();
        }

    }

}
