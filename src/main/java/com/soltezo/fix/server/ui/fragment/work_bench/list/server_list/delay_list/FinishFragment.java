/*
 * Lists orders for the ORDERSERVICE_ORDERLIST_V2 URL name, filtered by stage 13 and the current
 * user and company, and opens a screen for a tapped order. newInstance stores an int type and the
 * MAINLIST value in the arguments, and first() fills the inherited map, sets the toolbar title and
 * reads type back. On a tap, the service state, order type, transfer_out flag and role permission
 * 340 pick the target fragment, which is always opened through the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.delay_list;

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

public class FinishFragment extends BaseListFragment{

    private static final String KEY = "FinishFragment";
    private int type;

    /**
     * Both values go into the arguments Bundle so they survive fragment re-creation; the MAINLIST
     * key is spelled out as a literal and must stay identical to BaseListFragment's MAINLIST_KEY.
     */
    public static FinishFragment newInstance(Constants.MAINLIST mainlist, int type){
        Bundle bundle = new Bundle();
        bundle.putInt(KEY,type);
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY",mainlist);
        FinishFragment fragment = new FinishFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void first() {
        // Only the stage value differs from the sibling lists, which use 11 and 12; the user and
        // company ids are read again on each call.
        map.put("stage","13");
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id",UserUtils.getCompanyId(App.getContext()));
        mToolbar.setTitle("任务超时未完成");
        showLoading = false;
        type = getArguments().getInt(KEY);
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERLIST_V2";
    }

    @Override
    protected void setOnListItemClick(View view, int postion, Object o, List datas) {
        OrderDetailBean bean = (OrderDetailBean) o;

        boolean has = App.getPermission().checkRolePermission(bean.getCompanyId(),340);
        OrderStatsUtils.isTransfer(bean.getOrder_service().getTransfer_in(),bean.getOrder_service().getTransfer_out());
        // Only mapped states 2–5 and 8 have a case; any other value matches nothing, so tapping
        // such an order opens no screen.
        int bottomBtnOrderState = OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState());
        switch (bottomBtnOrderState){
            case 2:
            case 3:
            case 4:
            case 5:
                // Checks run in a fixed order: an inspection order (order_type 4) comes first, and
                // a null order skips to the permission test. With permission, transfer_out 1 opens
                // the transfer screen, isCheck true opens the detail view, and otherwise the deal
                // view opens. Without permission, the detail view always opens.
                if (bean.getOrder() != null && bean.getOrder().getOrder_type() == 4){
                    //如果是巡检单
                    if (has){
                        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    }else {
                        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                    }
                }else if (has){
                    //派单权限（主管）
                    if (bean.getOrder_service().getTransfer_out() == 1){
                        //转派单
                        childStart(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                    }else if (OrderStatsUtils.isCheck(bean)){
                        goDetail(bean,0);
                    }else {
                        goDeal(bean,0);
                    }
                }else {
                    // 不是主管
                    goDetail(bean,0);
                }
                break;
            case 8:
                // State 8 skips both the inspection test and the permission check. For example,
                // transfer_out 0 with isCheck false opens ServerOrderDealFragment as DEAL_ORDER
                // for any user.
                if (bean.getOrder_service().getTransfer_out() == 1){
                    childStart(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                }else if (OrderStatsUtils.isCheck(bean)){
                    goDetail(bean,0);
                }else {
                    goDeal(bean,0);
                }
                break;
        }
    }

    /**
     * 去处理
     * @param bean 订单详情
     * @param type 是投诉 还是普通订单 1：投诉 0:默认普通
     */
    private void goDeal(OrderDetailBean bean,int type) {
        // A type of 1 selects the complaint variant, and any other value, including the 0 passed
        // here, selects DEAL_ORDER.
        if (type == 1) childStart(ServerOrderDealFragment.newInstance((bean), Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
        else childStart(ServerOrderDealFragment.newInstance((bean), Constants.OrderFragmentType.DEAL_ORDER));
    }

    /**
     * 去详情
     * @param bean 订单详情
     * @param type 是投诉 还是普通订单 1：投诉 0:默认普通
     */
    private void goDetail(OrderDetailBean bean,int type) {
        if (type  == 1) childStart(ServerOrderDealFragment.newInstance((bean), Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
        else childStart(ServerOrderDealFragment.newInstance((bean), Constants.OrderFragmentType.DETAIL_ORDER));
    }

    /**
     * The new fragment is started as a sibling by the parent, so this fragment must be hosted
     * inside MainListFragment, or the cast throws.
     */
    @Override
    protected void childStart(SupportFragment toFragment) {
        ((MainListFragment)getParentFragment()).startBrotherFragment(toFragment);
    }
}
