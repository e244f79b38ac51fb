/*
 * Drives the finished task list: the shared request map holds user_id, company_id and stage "4",
 * and the header filter rewrites that map before asking for a refresh. Row taps only ever open
 * read-only detail screens: the inspection variant for order type 4, the plain task detail
 * otherwise. When the company passes the electronic check with code 4, the toolbar gets an action
 * that opens InspectionNeedSingFragment. All navigation goes through the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.task_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 已完成任务
 */

public class FinishTaskFragment extends BaseListFragment {

    /**
     * Same argument key string as the other task lists; readers depend on this exact spelling.
     */
    public static FinishTaskFragment newInstance(Constants.MAINLIST main) {

        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", main);


        FinishTaskFragment fragment = new FinishTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void first() {
        mToolbar.setTitle("已完成任务");

        // Both branches clear the toolbar, so the sign action appears only when the check passes
        // and never twice.
        if (App.getPermission().checkElectronic(UserUtils.getCompanyId(_mActivity), 4)) {
            mToolbar.removeAllActions();
            mToolbar.setActionTextColor(R.color.blue);
            mToolbar.addAction(new TitleToolbar.TextAction("巡检批量签字") {
                @Override
                public void performAction(View view) {
                    childStart(InspectionNeedSingFragment.newInstance());
                }
            });
        } else {
            mToolbar.removeAllActions();
        }

        // Base query for this list; onFilterChange re-adds the same keys after clearing, so the
        // two places must stay in step.
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("stage", "4");

        setHead();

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

    @Override
    protected void setOnListItemClick(View convertView, int position, Object obj, List list) {

        OrderDetailBean orderDetailBean = (OrderDetailBean) obj;

        // Unlike the in-progress list, no permission check is made here, because every tap opens a
        // detail mode and never a deal mode.
        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {
            childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));

        } else {
            goDetail(orderDetailBean);
        }

    }

    /**
     * Requires a MainListFragment parent; the cast throws ClassCastException under any other
     * parent.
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

        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> list) {
                // The map is cleared and rebuilt only for a non-null list; with null the previous
                // parameters stay in place, but the refresh below still runs.
                if (list != null) {
                    map.clear();
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id", UserUtils.getCompanyId(_mActivity));
                    map.put("stage", "4");
                    for (FilterBean mBean : list) {
                        switch (mBean.getFilterType()) {
                            case ORDER_STATE_TYPE:
                                if (mBean.getFilterList() != null && mBean.getFilterList().size() > 0) {
                                    String id = "";
                                    for (BaseTypeBean typeBean : mBean.getFilterList()) {
                                        if (typeBean.isSelect()) {
                                            // Id 99 is not joined into order_state but sets
                                            // polling_check_state to "2". Example: selecting 3 and
                                            // 99 gives order_state "3" plus polling_check_state
                                            // "2"; selecting only 99 leaves the id string empty,
                                            // so order_state is omitted.
                                            if (typeBean.getId() == 99) {
                                                map.put("polling_check_state", "2");
                                            } else {
                                                id = id + typeBean.getId() + ",";
                                            }
                                        }
                                    }
                                    if (id.endsWith(",")) {
                                        id = id.substring(0, id.length() - 1);
                                    }

                                    if (!TextUtils.isEmpty(id)) {
                                        map.put("order_state", id);
                                    }
                                }
                                break;
                        }
                    }
                }
                // Runs after the map is rebuilt, so the reload uses the chosen filters.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void initFilterData(FilterPop pop, FilterAdapter adapter) {
                List<FilterBean> filterBeans = new ArrayList<>();
                // The state filter is built by the innermost call and then passed through the
                // finish-task and polling-exception helpers, which is the order this nesting
                // applies them.
                filterBeans.add(FilterUtils.addPollingExceptionFilter(FilterUtils.addTaskFinishFilter(FilterUtils.createOderStateFilter())));
                adapter.setList(filterBeans);
                pop.refreshData();
            }
        });
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected String getUrlName() {
        // Same endpoint name as the in-progress list; the stage value in the map is what separates
        // finished tasks from in-progress ones.
        return "ORDERTASK_ORDERLIST_V2";
    }
}
