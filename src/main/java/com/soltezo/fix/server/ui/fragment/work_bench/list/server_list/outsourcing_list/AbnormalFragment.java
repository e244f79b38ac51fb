/*
 * Lists orders requested with stage 9 for the current user and company under the
 * ORDERSERVICE_ORDERLIST_V2 name, and routes a tapped order to a screen. first fills the inherited
 * map and sets the title. setOnListItemClick picks a deal, detail or transfer screen from these
 * inputs: the state bucket, the order type, transfer_out, isCheck and a role check. childStart
 * then opens that screen through the parent MainListFragment. goDeal and goDetail turn a type flag
 * into a ServerOrderDealFragment mode.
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

public class AbnormalFragment extends BaseListFragment {

    private static final String KEY = "AbnormalFragment";
    private int type;

    /**
     * The mainlist value goes under the same literal key string that the other list factories here
     * use, so that string must stay identical in all of them.
     */
    public static AbnormalFragment newInstance(Constants.MAINLIST mainlist, int type) {

        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        AbnormalFragment fragment = new AbnormalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {
        map.put("stage", "9");
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));
        mToolbar.setTitle("异常单");
        showLoading = false;

        type = getArguments().getInt(KEY);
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

        // Computed before the switch, but only the bucket 2 to 5 branch reads it.
        boolean role = App.getPermission().checkRolePermission(bean.getCompanyId(), 340);

        OrderStatsUtils.isTransfer(bean.getOrder_service().getTransfer_in(), bean.getOrder_service().getTransfer_out());

        // bottomBtnOrderState reduces the service state to a bucket. Buckets 2 to 5 and 8 open a
        // screen; any other value makes the tap do nothing.
        switch (OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState())){

            case 2:
            case 3:
            case 4:
            case 5:

                // order_type 4 is tested before transfer and check. With the role it opens
                // DEAL_INSPECTION_ORDER, without it DETAIL_INSPECTION_ORDER. A null order skips
                // this test.
                if (bean.getOrder()!=null && bean.getOrder().getOrder_type()==4){
                    if (role) {
                        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                    }
                    return;
                }


                if (role){


                    // transfer_out == 1 wins over isCheck, so an outgoing transfer opens the
                    // transfer screen even when isCheck holds. Only when neither holds does
                    // DEAL_ORDER open.
                    if (bean.getOrder_service().getTransfer_out() == 1) {
                        childStart(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                        return;
                    }
                    if (OrderStatsUtils.isCheck(bean)) {
                        goDetail(bean, 0);
                        return;
                    }
                    goDeal(bean, 0);


                }else {


                    goDetail(bean, 0);

                }
                break;

            // Same transfer, check and deal order as the branch above, but without the role or
            // order_type 4 tests, so bucket 8 routes the same way for every user.
            case 8:{

                if (bean.getOrder_service().getTransfer_out() == 1) {
                    childStart(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                    return;
                }
                if (OrderStatsUtils.isCheck(bean)) {
                    goDetail(bean, 0);
                    return;
                }
                goDeal(bean, 0);
            }

            break;


            default:
                break;
        }




    }

    /**
     * type 1 gives the complaint deal mode and any other value gives DEAL_ORDER. Every caller here
     * passes 0.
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
     * Needs the parent to be a MainListFragment; for any other parent the cast throws
     * ClassCastException.
     */
    @Override
    protected void childStart(SupportFragment s) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(s);
    }
}
