/*
 * Shows pending tasks (stage 2) for the current user and company. Tapping a row opens either a
 * handling screen or a detail screen, depending on order type and permission 540. Users whose VIP
 * level starts with "2" also get a header that filters by customer department. The header rebuilds
 * the request map and reloads. Users with role permission 552 get a "批量" toolbar menu that opens
 * BatchDealFragment in mode 1 or 2. Every next screen is started through the parent
 * MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.task_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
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
 * 待处理任务的列表页
 */

public class NeedDealTaskFragment extends BaseListFragment {

    /**
     * The caller picks the list kind; the base list reads it from this argument key.
     */
    public static NeedDealTaskFragment newInstance(Constants.MAINLIST mainlist) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);

        NeedDealTaskFragment needDealTaskFragment = new NeedDealTaskFragment();
        needDealTaskFragment.setArguments(bundle);
        return needDealTaskFragment;
    }

    @Override
    protected void first() {
        mToolbar.setTitle("待处理任务");

        map.put("user_id", com.soltezo.fix.server.utils.UserUtils.getUserId(_mActivity));
        map.put("company_id", com.soltezo.fix.server.utils.UserUtils.getCompanyId(_mActivity));
        // These three base values are also rebuilt in onFilterChange, because that method clears
        // the map first.
        map.put("stage", "2");

        checkTitleBarMenu();
        //只有VIP等级以2开头时才显示筛选头部
        String vipLevel = UserUtils.getVipLevel(_mActivity);
        // Expects a non-null level, because startsWith on null throws. Any other prefix leaves the
        // header hidden.
        if (vipLevel.startsWith("2")) {
            setHead();
        }

    }

    private void setHead() {
        header.setVisibility(View.VISIBLE);
        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> list) {
                //点击筛选条件对数据进行重新加载
                map.clear();

                map.put("user_id", com.soltezo.fix.server.utils.UserUtils.getUserId(_mActivity));
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("stage", "2");


                if (list != null) {
                    for (FilterBean filterBean : list) {
                        if (filterBean.getFilterType() == FilterUtils.FilterType.CUS_DEPT
                        ) {
                            String cusDeptIds = FilterUtils.joinCustomerDeptIds(filterBean);
                            // An empty joined id string adds no department filter, so the list
                            // reloads unfiltered.
                            if (!TextUtils.isEmpty(cusDeptIds)) {
                                map.put("customer_dept_id", cusDeptIds);
                            }
                        }
                    }
                }

                // Reloads through the refresh layout, not a direct onRefresh call.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void initFilterData(FilterPop filterPop, FilterAdapter filterAdapter) {

                // The options are emptied first, then FilterUtils fills department choices using a
                // separate map with the same base values. refreshData then redraws the popup.
                filterAdapter.setList(new ArrayList<>());

                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("user_id", UserUtils.getUserId(_mActivity));
                dataMap.put("company_id", UserUtils.getCompanyId(_mActivity));
                dataMap.put("stage", "2");

                FilterUtils.setCustomerDeptFilter(_mActivity, filterAdapter, dataMap);

                filterPop.refreshData();
            }

        });

    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object o, List list) {
        OrderDetailBean data = (OrderDetailBean) o;

        // To handle an order, both the order-model check and role permission 540 must pass for the
        // task's company. Assumes getOrder_task() is non-null; a row without getOrder() is
        // treated as not handleable.
        boolean isDeal = data.getOrder() != null
                && App.getPermission().checkOrderDealPermissionFromModel(data.getOrder_task().getCompany_id(), 540, data.getOrder().getOrder_type())
                && App.getPermission().checkRolePermission(data.getOrder_task().getCompany_id(), 540);

        if (data.getOrder() != null && data.getOrder().getOrder_type() == 4) {

            if (isDeal) {
                //处理巡检单
                childStart(TaskOrderDealFragment.newInstance(data, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
            } else {
                //巡检单详情
                childStart(TaskOrderDealFragment.newInstance(data, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
            }

        } else {
            //报修订单

            if (isDeal) {

                // Check orders open the detail screen even when the user may handle them; only
                // other repair orders go to the handling screen.
                if (OrderStatsUtils.isCheck(data)) {
                    //点检订单
                    goDetail(data);

                } else {
                    //处理报修订单
                    goDeal(data);

                }
            } else {
                //订单详情
                goDetail(data);
            }

        }
    }


    /**
     * 处理工单
     */
    private void goDeal(OrderDetailBean data) {

        childStart(TaskOrderDealFragment.newInstance(data, Constants.OrderFragmentType.DEAL_TASK));

    }

    /**
     * 工单详情
     */
    private void goDetail(OrderDetailBean data) {
        childStart(TaskOrderDealFragment.newInstance(data, Constants.OrderFragmentType.DETAIL_TASK));
    }

    /**
     * Requires the parent fragment to be a MainListFragment; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    /**
     * Menu entries for the batch popup. Their ids, 1 and 2, are the mode passed to
     * BatchDealFragment.
     */
    private List<MenuBean> list = new ArrayList<>();
    private MenuVeiw menuVeiw;

    private void checkTitleBarMenu() {
        // Clearing first keeps repeated calls from adding the two entries twice.
        if (list.size() != 0) {
            list.clear();
        }
        list.add(new MenuBean("批量收货", 1));
        list.add(new MenuBean("批量寄回", 2));

        // Actions are removed before the permission check, so without permission 552 the toolbar
        // ends up with no actions.
        mToolbar.removeAllActions();

        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 552)) {
            mToolbar.setActionTextColor(R.color.blue);
            mToolbar.addAction(new TitleToolbar.TextAction("批量") {
                @Override
                public void performAction(View view) {
                    // A new popup is built on each tap. It is kept in a field so its item handler
                    // can dismiss it before starting the next screen.
                    menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position, Object o, List list) {

                            menuVeiw.dismiss();

                            MenuBean bean = (MenuBean) o;
                            // Ids other than 1 or 2 do nothing besides closing the popup.
                            switch (bean.getId()) {
                                case 1:
                                    //批量收货
                                    childStart(BatchDealFragment.newInstance(1));
                                    break;
                                case 2:
                                    //批量寄回
                                    childStart(BatchDealFragment.newInstance(2));
                                    break;
                            }
                        }
                    });
                    menuVeiw.showPopupWindow(view);
                }
            });
        }
    }

    @Override
    protected String getUrlName() {
        return "ORDERTASK_ORDERLIST_V2";
    }

    @Override
    protected void loadFinish() {
    }


}
