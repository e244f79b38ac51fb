/*
 * Lists orders requested with stage 8 for the current user and company under the
 * ORDERSERVICE_ORDERLIST_V2 name, and opens a screen for a tapped order. Routing follows the same
 * rules as AbnormalFragment's bucket 2 to 5 branch, with no state test in front of it. Screens
 * open through the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.outsourcing_list;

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

public class NeedDealFragment extends BaseListFragment {

    private static final String KEY = "NeedDealFragment";

    /**
     * Stores mainlist under the same literal key string as the other list factories, so that
     * string must stay identical across them.
     */
    public static NeedDealFragment newInstance(Constants.MAINLIST mainlist, int type) {

        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        NeedDealFragment fragment = new NeedDealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {
        map.put("stage", "8");
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));
        mToolbar.setTitle("进行中");
        showLoading = false;
    }


    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERLIST_V2";
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void setOnListItemClick(View view, int position, Object o, List datas) {

        OrderDetailBean bean = (OrderDetailBean) o;

        // Role check for the order's company. It decides below between the deal screens and the
        // detail screens.
        boolean role = App.getPermission().checkRolePermission(bean.getCompanyId(), 340);


        // order_type 4 is checked first, before transfer and isCheck. A null order skips this test
        // and falls through to the general routing.
        if (bean.getOrder()!=null && bean.getOrder().getOrder_type()==4){
            if (role) {
                childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
            } else {
                childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
            }
            return;
        }


        if (role){

            // transfer_out == 1 takes precedence over isCheck, so an outgoing transfer always
            // opens ServerOrderTransferFragment for a user with the role.
            if (bean.getOrder_service().getTransfer_out() == 1) {
                childStart(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                return;
            }
            if (OrderStatsUtils.isCheck(bean)) {
                goDetail(bean, 0);
                return;
            }
            // Example: role true, transfer_out 0 and isCheck false reach here and open DEAL_ORDER
            // through goDeal with type 0.
            goDeal(bean, 0);
        }else {
            goDetail(bean, 0);
        }




    }

    /**
     * type 1 selects the complaint deal mode and any other value selects DEAL_ORDER. Callers here
     * pass 0.
     */
    private void goDeal(OrderDetailBean bean, int type){

        if (type == 1){
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
            return;
        }

        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_ORDER));
    }

    private void goDetail(OrderDetailBean bean, int type){

        if (type == 1){
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
            return;
        }

        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));
    }

    /**
     * The parent must be a MainListFragment, otherwise the cast throws ClassCastException.
     */
    @Override
    protected void childStart(SupportFragment s) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(s);
    }
}
