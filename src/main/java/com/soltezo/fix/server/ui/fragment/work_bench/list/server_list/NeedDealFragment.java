/*
 * Shows the stage-2 orders for the logged-in user and company, loaded under the list URL name
 * ORDERSERVICE_ORDERLIST_V2. first() fills the shared request map with stage, user and company
 * ids. When the argument bean is a SearchPushBean, first() also adds its creator and relation
 * fields and its title. The header filter view later rebuilds that same map from scratch,
 * re-applies the fixed keys and the search fields, and forces a refresh. A tapped row opens a
 * deal, detail or transfer screen chosen by order type, the 340 permission and check state, always
 * started as a sibling on the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.common.EngineerList;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 待处理工单
 */
public class NeedDealFragment extends BaseListFragment {

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.NeedDealFragment.key";
    private static final String KEY_OBJECT = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.NeedDealFragment.key";

    /**
     * Argument bean read in first(); the filter callback reads this field again when it fires, to
     * re-apply the SearchPushBean fields after clearing the map.
     */
    private BaseBean bean;

    /**
     * Packs position, the search bean and the main-list kind into the fragment arguments; the
     * main-list kind goes under a literal key string whose spelling must match its reader.
     */
    public static NeedDealFragment newInstance(Constants.MAINLIST mainlist, int position, Serializable serializable) {
        Bundle args = new Bundle();
        args.putInt(NeedDealFragment.KEY, position);
        args.putSerializable(KEY, serializable);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        NeedDealFragment fragment = new NeedDealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {

        // Attaches the header filter now; its callbacks read map, bean and mToolbar only when they
        // fire.
        setHead();

        // Fixed query keys: stage 2 plus the current user and company ids. onFilterChange puts the
        // same three back after clearing the map, so keep both places in step.
        map.put("stage", "2");
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));

        // Reads back the Serializable given to newInstance; when it is null or not a
        // SearchPushBean, only the fixed keys and the default title apply.
        bean = (BaseBean) getArguments().getSerializable(KEY);

        mToolbar.setTitle("待处理订单");

        // Each optional search field is added only when non-empty, so blank values never reach the
        // request.
        if (bean instanceof SearchPushBean) {

            SearchPushBean searchPushBean = (SearchPushBean) bean;

            if (!TextUtils.isEmpty(searchPushBean.getCreate_user_id())) {

                map.put("create_user_id", searchPushBean.getCreate_user_id());

            }

            if (!TextUtils.isEmpty(searchPushBean.getCreate_company_id())) {

                map.put("create_company_id", searchPushBean.getCreate_company_id());

            }

            if (!TextUtils.isEmpty(searchPushBean.getIs_relation_customer_order())) {

                map.put("is_relation_customer_order", searchPushBean.getIs_relation_customer_order());

            }

            if (!TextUtils.isEmpty(searchPushBean.getTitle())) {

                mToolbar.setTitle(searchPushBean.getTitle());

            }

        }

        mToolbar.setActionTextColor(R.color.blue);

        // The engineer dispatch action appears only if the company role has permission 351 or 355.
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 351) ||
                App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 355)) {

            mToolbar.addAction(new TitleToolbar.TextAction("工程师派单") {
                @Override
                public void performAction(View view) {

                    // Opened through myStart, so the engineer list becomes a sibling screen on the
                    // parent.
                    myStart(EngineerList.newInstance());

                }
            });

        }

    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * deal_permission needs the order object, role permission 340 for the servicer company, and
     * the per-model check for that order type. Inspection orders (order_type 4) open the deal view
     * only when permitted and not yet checked. Other orders go to the transfer screen when
     * transfer_out is 1, otherwise to detail or deal by check state. Example: permitted,
     * order_type 2, transfer_out 0, not checked gives DEAL_ORDER.
     */
    @Override
    protected void setOnListItemClick(View view, int position, Object object, List list) {

        // Items must be OrderDetailBean with a non-null order service, since getOrder_service() is
        // dereferenced without a check below.
        OrderDetailBean orderDetailBean = (OrderDetailBean) object;

        boolean deal_permission = false;

        if (orderDetailBean.getOrder() != null && App.getPermission().checkRolePermission(orderDetailBean.getOrder_service().getServicer_company_id(), 340)) {

            deal_permission = App.getPermission().checkOrderDealPermissionFromModel(orderDetailBean.getOrder_service().getServicer_company_id(), 340, orderDetailBean.getOrder().getOrder_type());

        }

        // A null order skips the inspection branch and leaves deal_permission false, so it ends at
        // the plain detail view.
        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {

            if (deal_permission && !OrderStatsUtils.isCheck(orderDetailBean)) {

                childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));

            } else {

                childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));

            }

        } else {

            if (deal_permission) {

                // With deal permission, transfer_out 1 takes priority over check state and always
                // opens the transfer screen.
                if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {

                    childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));

                } else {

                    if (OrderStatsUtils.isCheck(orderDetailBean)) {

                        goDetail(orderDetailBean, 0);

                    } else {

                        goDeal(orderDetailBean, 0);

                    }

                }

            } else {

                goDetail(orderDetailBean, 0);

            }

        }

    }

    @Override
    protected void loadFinish() {

    }

    /**
     * type 1 picks the complaint variant; every caller here passes 0, so only DEAL_ORDER is
     * reached.
     */
    private void goDeal(OrderDetailBean bean, int type) {

        if (type == 1) {

            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));

        } else {

            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_ORDER));

        }

    }

    /**
     * As goDeal, but for read-only views; callers pass 0, giving DETAIL_ORDER.
     */
    private void goDetail(OrderDetailBean bean, int type) {

        if (type == 1) {

            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));

        } else {

            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));

        }

    }

    /**
     * Overrides the base navigation hook so every screen is started through myStart rather than
     * inside this list.
     */
    @Override
    protected void childStart(SupportFragment toFragment) {

        myStart(toFragment);
    }

    /**
     * The parent must be a MainListFragment; otherwise the cast throws, and a missing parent gives
     * a NullPointerException.
     */
    private void myStart(SupportFragment toFragment) {

        ((MainListFragment) getParentFragment()).startBrotherFragment(toFragment);
    }

    /**
     * The same list name the two refuse lists return; only the map keys decide which orders come
     * back.
     */
    @Override
    protected String getUrlName() {

        return "ORDERSERVICE_ORDERLIST_V2";
    }

    /**
     * Makes the header visible and wires a filter view whose selections rebuild the request map.
     */
    private void setHead() {

        header.setVisibility(View.VISIBLE);

        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {

            @Override
            public void onFilterChange(List<FilterBean> list) {

                // A null list keeps the current map but still re-applies the search fields and
                // refreshes.
                if (list != null) {

                    map.clear();

                    map.clear();

                    map.put("stage", "2");
                    map.put("user_id", UserUtils.getUserId(App.getContext()));
                    map.put("company_id", UserUtils.getCompanyId(App.getContext()));

                    // str starts empty for each FilterBean, so order-type ids and department ids
                    // never mix.
                    for (FilterBean bean : list) {

                        String str = "";

                        switch (bean.getFilterType()) {

                            case ORDER_TYPE:

                                if (bean.getFilterList() != null && bean.getFilterList().size() > 0) {

                                    for (BaseTypeBean baseTypeBean : bean.getFilterList()) {

                                        if (baseTypeBean.isSelect()) {

                                            // Collects selected ids comma-joined, e.g. ids 3 and 7
                                            // selected give "3,7," before trimming.
                                            str += baseTypeBean.getId() + ",";

                                        }

                                    }

                                    // Drops the trailing comma; with nothing selected str stays
                                    // empty and the key is left out.
                                    if (str.endsWith(",")) {

                                        str = str.substring(0, str.length() - 1);

                                    }

                                    if (!TextUtils.isEmpty(str)) {

                                        map.put("order_type", str);

                                    }

                                }

                                break;

                            case DEPT:

                                if (bean.getFilterList() != null && bean.getFilterList().size() > 0) {

                                    for (BaseTypeBean baseTypeBean : bean.getFilterList()) {

                                        if (baseTypeBean.isSelect()) {

                                            str += baseTypeBean.getId() + ",";

                                        }

                                    }

                                    if (str.endsWith(",")) {

                                        str = str.substring(0, str.length() - 1);

                                    }

                                    if (!TextUtils.isEmpty(str)) {

                                        map.put("servicer_dept_id", str);

                                    }

                                }

                                break;

                        }

                    }

                }

                // bean here is the fragment field again, because the loop variable of that name is
                // out of scope. Its search fields are layered on the rebuilt map as in first().
                if (bean instanceof SearchPushBean) {

                    SearchPushBean searchPushBean = (SearchPushBean) bean;

                    if (!TextUtils.isEmpty(searchPushBean.getCreate_user_id())) {

                        map.put("create_user_id", searchPushBean.getCreate_user_id());

                    }

                    if (!TextUtils.isEmpty(searchPushBean.getCreate_company_id())) {

                        map.put("create_company_id", searchPushBean.getCreate_company_id());

                    }

                    if (!TextUtils.isEmpty(searchPushBean.getIs_relation_customer_order())) {

                        map.put("is_relation_customer_order", searchPushBean.getIs_relation_customer_order());

                    }

                    if (!TextUtils.isEmpty(searchPushBean.getTitle())) {

                        mToolbar.setTitle(searchPushBean.getTitle());

                    }

                }

                // Reloads the list with the rebuilt map.
                mRefreshLayout.autoRefresh();

            }

            // Fills the popup with the order-type filter, lets FilterUtils add the department
            // filter to the same adapter, then redraws the popup.
            @Override
            public void initFilterData(FilterPop filterMessage, FilterAdapter adapter) {

                List<FilterBean> list = new ArrayList<>();

                list.add(FilterUtils.getOderTypeFilter());

                adapter.setList(list);

                FilterUtils.setDepartmentFilter(_mActivity, adapter, 1, true);

                filterMessage.refreshData();

            }

        });

    }

}
