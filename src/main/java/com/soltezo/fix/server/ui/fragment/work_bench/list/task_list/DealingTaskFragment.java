/*
 * Drives the in-progress task list: it fills the shared request map with user_id, company_id and
 * stage "3", and the base list loads orders from the "ORDERTASK_ORDERLIST_V2" endpoint name. A
 * header filter view rebuilds that same map and asks the refresh layout to reload, so the map is
 * the one piece of state linking filtering to loading. Tapping a row works out from two permission
 * checks whether the user may act on the order, then opens TaskOrderDealFragment in a deal or
 * detail mode. Every new screen, including the batch receive/return screens from the toolbar menu,
 * is started through the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.task_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 进行中的任务
 */

public class DealingTaskFragment extends BaseListFragment {

    /**
     * Kept as a field so the item-click lambda can dismiss the popup it belongs to; a new instance
     * is created on every tap of the toolbar action.
     */
    private MenuVeiw menuVeiw;
    /**
     * Menu entries for the batch popup; ids 1 and 2 are read back in the click lambda to pick the
     * BatchDealFragment mode.
     */
    private List<MenuBean> list = new ArrayList<>();

    /**
     * Stores the MAINLIST value under a fully spelled-out key string, so anything reading it must
     * use exactly the same string.
     */
    public static DealingTaskFragment newInstance(Constants.MAINLIST main) {

        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", main);


        DealingTaskFragment fragment = new DealingTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {
        mToolbar.setTitle("进行中任务");

        // The base query for this list; onFilterChange clears the map and re-adds these same three
        // keys, so any change here must be made there too.
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("stage", "3");



        checkTitleBarMenu();

        setHead();
    }

    /**
     * 批量收货/寄回菜单
     */
    private void checkTitleBarMenu() {

        // Clearing first keeps repeated calls from piling up entries; without it a second call
        // would show four menu items instead of two.
        if (list.size() != 0) {
            list.clear();
        }
        list.add(new MenuBean("批量收货", 1));
        list.add(new MenuBean("批量寄回", 2));

        // Actions are removed before the permission check, so a user without permission 552 ends
        // up with no action, and a permitted user never gets a duplicate "批量" action.
        mToolbar.removeAllActions();
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 552)) {
            mToolbar.setActionTextColor(R.color.blue);
            mToolbar.addAction(new TitleToolbar.TextAction("批量") {

                @Override
                public void performAction(View view) {

                    // The lambda reads the menuVeiw field, which is already assigned by the time a
                    // menu item can be clicked; any id other than 1 or 2 is ignored.
                    menuVeiw = new MenuVeiw(_mActivity, list, (itemView, position, item, items) -> {
                        menuVeiw.dismiss();
                        int id = ((MenuBean) item).getId();
                        switch (id) {
                            case 1:
                                childStart(BatchDealFragment.newInstance(1));
                                break;
                            case 2:
                                childStart(BatchDealFragment.newInstance(2));
                                break;
                        }
                    });
                    menuVeiw.showPopupWindow(view);
                }
            });
        }


    }

    @Override
    protected void setOnListItemClick(View convertView, int position, Object obj, List list) {
        //如果有处理权限则可以对其进行处理，否则只能查看详情

        OrderDetailBean orderDetailBean = (OrderDetailBean) obj;

        // canDo stays false when getOrder() is null, and is set only when both checks for
        // permission 540 pass for the company of order_task. Example: a type-4 order with canDo
        // true opens DEAL_INSPECTION_TASK; a non-inspection order with canDo true that
        // OrderStatsUtils.isCheck flags opens DETAIL_TASK.
        boolean canDo = false;
        if (orderDetailBean.getOrder() != null && App.getPermission().checkOrderDealPermissionFromModel(
                orderDetailBean.getOrder_task().getCompany_id(), 540,
                orderDetailBean.getOrder().getOrder_type()) && App.getPermission().checkRolePermission(orderDetailBean.getOrder_task().getCompany_id(),
                540)
                ) {
            canDo = true;
        }

        // Order type 4 goes to the inspection screens; getOrder is null-checked here and in the
        // permission check above, which still calls getOrder_task.
        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {
            if (canDo) {
                childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
            } else {
                childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
            }

        } else {
            if (canDo) {
                /**
                 * 待审核的单子查看详情，否则处理
                 */

                if (OrderStatsUtils.isCheck(orderDetailBean)) {
                    goDetail(orderDetailBean);
                } else {
                    goDeal(orderDetailBean);
                }

            } else {
                goDetail(orderDetailBean);
            }

        }
    }

    /**
     * 处理单子
     */
    private void goDeal(OrderDetailBean orderBean) {
        childStart(TaskOrderDealFragment.newInstance(orderBean, Constants.OrderFragmentType.DEAL_TASK));
    }


    /**
     * 查看详情
     */
    private void goDetail(OrderDetailBean orderBean) {
        childStart(TaskOrderDealFragment.newInstance(orderBean, Constants.OrderFragmentType.DETAIL_TASK));
    }


    /**
     * This fragment must sit inside a MainListFragment, because the cast fails with
     * ClassCastException under any other parent, so new screens open as siblings of the list host.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }


    /**
     * 显示头部筛选
     */
    private void setHead() {
        header.setVisibility(View.VISIBLE);
        // HeadFilteView calls initFilterData to fill its popup and onFilterChange when the user
        // applies a selection.
        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> list) {
                // The map is rebuilt from scratch so that filters the user has since cleared do
                // not linger in the next request.
                map.clear();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("stage", "3");

                if (list != null) {

                    for (FilterBean mBean : list) {
                        switch (mBean.getFilterType()) {
                            case ORDER_STATE_TYPE:
                                if (mBean.getFilterList() != null && mBean.getFilterList().size() > 0) {
                                    // Joins the ids of the selected entries with commas and drops
                                    // the trailing one, e.g. ids 2 and 5 give "2,5," and then
                                    // "2,5"; if nothing is selected the string stays empty and
                                    // armed_state is left out.
                                    String id = "";
                                    for (BaseTypeBean typeBean : mBean.getFilterList()) {
                                        if (typeBean.isSelect()) {
                                            id = id + typeBean.getId() + ",";
                                        }
                                    }
                                    if (id.endsWith(",")) {
                                        id = id.substring(0, id.length() - 1);
                                    }
                                    if (!TextUtils.isEmpty(id)) {
                                        map.put("armed_state", id);
                                    }
                                }
                                break;
                            case CUS_DEPT:
                                // A customer-department filter is sent only when FilterUtils
                                // returns a non-empty id string.
                                String deptId = FilterUtils.joinCustomerDeptIds(mBean);
                                if (!TextUtils.isEmpty(deptId)) {
                                    map.put("customer_dept_id", deptId);
                                }
                                break;
                        }
                    }
                }
                // Called after the map is fully rebuilt, so the refresh uses the new parameters.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void initFilterData(FilterPop pop, FilterAdapter adapter) {
                // The order-state filter is always offered; the customer-department filter is
                // added only when the VIP level string starts with "2".
                List<FilterBean> filterBeans = new ArrayList<>();
                filterBeans.add(FilterUtils.addTaskDealFilter(FilterUtils.createOderStateFilter()));
                adapter.setList(filterBeans);
                if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {
                    // A separate map is used so that loading the department options leaves the
                    // list's own query map untouched.
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("user_id", UserUtils.getUserId(_mActivity));
                    map1.put("company_id", UserUtils.getCompanyId(_mActivity));
                    map1.put("stage", "3");
                    FilterUtils.setCustomerDeptFilter(_mActivity, adapter, map1);
                }
                // Called last so the popup redraws with every filter added above.
                pop.refreshData();
            }
        });
    }

    /**
     * Nothing extra is done when a load finishes.
     */
    @Override
    protected void loadFinish() {

    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        // Returning null means no per-item click handler is supplied for OrderItem views; row taps
        // go through setOnListItemClick.
        return null;
    }

    @Override
    protected String getUrlName() {
        return "ORDERTASK_ORDERLIST_V2";
    }

}
