/*
 * Multiple-choice list of stage "2" orders with armed_state "1", with a bottom button that sends
 * the chosen orders to BatchLogisticsFragment. The type argument chooses the list name, and
 * first() reads it from the arguments, so getUrlName() returns an empty string until first() has
 * run. The button accepts one to ten orders: none shows a toast, and more than ten opens a dialog.
 * Unlike the other list fragments, pages are started directly on this fragment rather than through
 * a parent.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.report_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.common.BatchLogisticsFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 报修-待寄出订单（批量寄出）
 */
public class ReportBatchSendOutFragment extends BaseListFragment {

    /**
     * Always tags the instance as Constants.MAINLIST.REPORT, whatever the caller's list kind is.
     */
    public static ReportBatchSendOutFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.REPORT);
        ReportBatchSendOutFragment fg = new ReportBatchSendOutFragment();
        fg.setArguments(bundle);
        return fg;
    }

    private int type;
    /**
     * Key string for the int type argument; newInstance and first() must use the same constant.
     */
    private static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.ReportBatchSendOutFragment.TYPE";

    @Override
    protected String getUrlName() {
        // Type 1 maps to ORDER_ORDERLIST_V2 and type 2 to ORDERALL_ORDERLIST; any other value,
        // including the field's default 0 before first() runs, gives an empty string.
        switch (type) {
            case 1:
                return "ORDER_ORDERLIST_V2";
            case 2:
                return "ORDERALL_ORDERLIST";
            default:
                return "";
        }
    }

    @Override
    protected void first() {
        // getArguments() is only set by newInstance; an instance made any other way would throw
        // NullPointerException here.
        type = getArguments().getInt(KEY_TYPE);
        mtoolbarText = "待寄出订单";
        mToolbar.setTitle(mtoolbarText);
        // Called with 0 right after the title is set; the meaning of the 0 comes from the base
        // class.
        setToolbarAction(0);
        showLoading = false;
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("stage", "2");
        // armed_state "1" is the only entry beyond the stage "2" set that OngoingListFragment also
        // uses.
        map.put("armed_state", "1");
        showBottomButton("确认寄出");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the orders from needDealForEngBottomAdapter when the button is tapped, not
                // when the fragment is set up, so the current state of that list is used.
                List<OrderDetailBean> itemBeans = needDealForEngBottomAdapter.getList();
                if (itemBeans != null && itemBeans.size() > 0) {
                    // Example: 11 orders shows the "at most 10" dialog and nothing is sent;
                    // exactly 10 goes through.
                    if (itemBeans.size() > 10) {
                        baseDialog = DialogUtils.confirm(_mActivity
                                , "", "最多选择10项", ""
                                , "我知道了", new MessageDialog.ButtonCallback() {
                                    // Both dialog buttons only dismiss it; neither trims the list
                                    // nor sends anything.
                                    @Override
                                    public void onLeft(MessageDialog dialog, View v) {
                                        super.onLeft(dialog, v);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRight(MessageDialog dialog, View v) {
                                        super.onRight(dialog, v);
                                        dialog.dismiss();
                                    }
                                });
                        baseDialog.show();
                    } else {
                        // With 1 to 10 orders the whole list goes to BatchLogisticsFragment, which
                        // is started directly on this fragment.
                        childStart(BatchLogisticsFragment.newInstance(itemBeans));
                    }
                } else {
                    showToast("请选择订单");
                }
            }
        });
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void setOnListItemClick(View view, int position, Object item, List mList) {
        OrderDetailBean orderDetailBean = (OrderDetailBean) item;
        // Order type 4 opens DETAIL_REPORT_INSPECTION, while any other type opens DEAL_REPORT, so
        // the two branches use different view and deal modes.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
        } else {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT));
        }
    }

    @Override
    protected void childStart(SupportFragment supportFragment) {
        // Calls start() on this fragment directly, so it does not depend on the type of its
        // parent, unlike the other list fragments.
        start(supportFragment);
    }

    @Override
    protected boolean isMultipleChoice() {
        // Turns on multiple selection in the base list so that more than one order can be picked
        // for the batch.
        return true;
    }
}
