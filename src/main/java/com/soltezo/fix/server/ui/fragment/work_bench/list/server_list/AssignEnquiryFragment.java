/*
 * Shows the list of enquiry orders for the current user and company, and opens a deal or detail
 * page when a row is tapped. first() adds fixed filters to the inherited request map, and the list
 * loads from the ORDERSERVICE_ORDERLIST_V2 endpoint. Each tap is routed by the order's mapped
 * service state, the user's role permission for the servicer company, the order type and the
 * transfer-out flag. That route decides which page childStart() pushes onto this fragment's own
 * stack with start().
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Description : 安排询价
 */

public class AssignEnquiryFragment extends BaseListFragment {

    /**
     * Bundle key under which newInstance stores the theDay value.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.RefuseAcceptFragment.key";


    /**
     * The MAINLIST key is written out as a literal string, so it has to stay identical to the key
     * named after BaseListFragment's MAINLIST_KEY.
     */
    public static AssignEnquiryFragment newInstance(Constants.MAINLIST mainlist, int theDay) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, theDay);
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        AssignEnquiryFragment fragment = new AssignEnquiryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void first() {
        mToolbar.setTitle("询价单");
        showLoading = false;

        // Both ids are read from stored user data and added to the same filter map as the enquiry
        // flag.
        map.put("is_assign_enquiry", "1");//只显示询价单
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object object, List objects) {
        OrderDetailBean orderDetailBean = (OrderDetailBean) object;

        // btnEnabled is true only when the user holds role permission 340 for the order's servicer
        // company, and it decides between deal pages and read-only detail pages below.
        boolean btnEnabled = App.getPermission().checkRolePermission(orderDetailBean.getOrder_service().getServicer_company_id(), 340);
        OrderStatsUtils.isTransfer(orderDetailBean.getOrder_service().getTransfer_in(), orderDetailBean.getOrder_service().getTransfer_out());

        // The raw service state is first mapped by bottomBtnOrderState: mapped values 2 to 5 can
        // open a deal page, 6 and 7 always open details, 8 skips the permission check, and any
        // other value opens nothing.
        switch (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
            case 2:
            case 3:
            case 4:
            case 5:
                // Order type 4 is the inspection order named in the comment below; a null order
                // skips this branch and takes the normal routing.
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {
                    //巡检单
                    if (btnEnabled) {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                    }
                } else {
                    if (btnEnabled) {
                        // With permission, a transfer_out value of 1 opens the transfer page;
                        // otherwise OrderStatsUtils.isCheck picks the detail view over the deal
                        // view.
                        if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                            //转单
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
                break;
            case 6:
            case 7:
                goDetail(orderDetailBean, 0);
                break;
            // Unlike states 2 to 5, state 8 does not look at btnEnabled, so a user without
            // permission 340 can still reach the transfer or deal page.
            case 8:
                if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                    //转单
                    childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                } else {
                    //判断 如果你是审核人显示详情 否则可以处理
                    if (OrderStatsUtils.isCheck(orderDetailBean)) {
                        goDetail(orderDetailBean, 0);
                    } else {
                        goDeal(orderDetailBean, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 进入处理页面
     */
    private void goDeal(OrderDetailBean orderDetailBean, int orderType) {
        // orderType 1 selects the complaint variant; any other value, including the 0 passed from
        // this class, opens the plain deal page.
        if (orderType == 1) {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
        } else {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_ORDER));
        }
    }

    /**
     * 进入查看页面
     */
    private void goDetail(OrderDetailBean orderDetailBean, int orderType) {
        if (orderType == 1) {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
        } else {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER));
        }
    }


    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void childStart(SupportFragment targetFragment) {
        start(targetFragment);
    }

    @Override
    protected String getUrlName() {
        // Name of the endpoint this list loads from.
        return "ORDERSERVICE_ORDERLIST_V2";
    }

    @Override
    protected void loadFinish() {

    }

}
