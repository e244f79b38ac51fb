/*
 * Lists orders whose refusal is complete (is_refuse_accept_complete 2) for the current user and
 * company, and puts the server's refused count in the title after each load. A tapped row is
 * routed by the bottom-button type that OrderStatsUtils maps from the service state. Types 2 to 5
 * use role permission 340 with order-type and transfer rules, and type 8 goes to transfer or
 * deal/detail regardless of permission. Other types open the detail view, and all screens are
 * started as siblings on the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class RefuseAcceptFragment2 extends BaseListFragment {

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.RefuseAcceptFragment.key";

    /**
     * Stores position and the main-list kind; no search bean is passed.
     */
    public static RefuseAcceptFragment2 newInstance(Constants.MAINLIST mainlist, int position) {

        Bundle args = new Bundle();

        args.putInt(RefuseAcceptFragment2.KEY, position);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);

        RefuseAcceptFragment2 fragment = new RefuseAcceptFragment2();

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    protected void first() {
        mToolbar.setTitle("拒绝过");

        showLoading = false;

        // 2 asks for completed refusals; the in-progress list sends 1.
        map.put("is_refuse_accept_complete", "2");

        map.put("user_id", UserUtils.getUserId(App.getContext()));

        map.put("company_id", UserUtils.getCompanyId(App.getContext()));

    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Example: bottom type 5, order_type 2, permitted, transfer_out 0, not checked gives
     * DEAL_ORDER; the same order without permission gives DETAIL_ORDER.
     */
    @Override
    protected void setOnListItemClick(View view, int position, Object object, List list) {

        OrderDetailBean orderDetailBean = (OrderDetailBean) object;

        boolean isDealPersion = false;

        // Uses only the 340 role check for the servicer company, with no per-model check; the
        // order service must be non-null.
        isDealPersion = App.getPermission().checkRolePermission(orderDetailBean.getOrder_service().getServicer_company_id(), 340);

        OrderStatsUtils.isTransfer(orderDetailBean.getOrder_service().getTransfer_in(), orderDetailBean.getOrder_service().getTransfer_out());

        int bottom_btn_type = OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState());

        if (bottom_btn_type == 2 || bottom_btn_type == 3 || bottom_btn_type == 4 || bottom_btn_type == 5) {

            // Inspection orders (order_type 4) open the deal view whenever permitted, whatever the
            // check state.
            if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {

                if (isDealPersion) {

                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));

                } else {

                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));

                }

            } else {

                if (isDealPersion) {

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

        } else if (bottom_btn_type == 8) {

            // Type 8 ignores isDealPersion: transfer_out 1 opens the transfer screen, otherwise
            // check state picks detail or deal.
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

            // Unlisted bottom types fall back to the read-only detail view.
            goDetail(orderDetailBean, 0);

        }

    }

    /**
     * All callers pass 0, so DEAL_ORDER is the only target reached.
     */
    private void goDeal(OrderDetailBean bean, int type) {

        if (type == 1) {

            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));

        } else {

            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_ORDER));

        }

    }

    private void goDetail(OrderDetailBean bean, int type) {

        if (type == 1) {

            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));

        } else {

            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));

        }

    }

    @Override
    protected void loadFinish() {

        // Title shows the refused count from the latest loaded orderListBean, e.g. 拒绝过 (5).
        mToolbar.setTitle("拒绝过" + " (" + orderListBean.getRefused_count() + ")");

    }

    /**
     * Hands the target to the parent MainListFragment; hosting this list under any other parent
     * makes the cast fail.
     */
    @Override
    protected void childStart(SupportFragment toFragment) {

        ((MainListFragment) getParentFragment()).startBrotherFragment(toFragment);

    }

    @Override
    protected String getUrlName() {

        return "ORDERSERVICE_ORDERLIST_V2";
    }

}
