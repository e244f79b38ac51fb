/*
 * Shows the order list for stage "2" and adds a toolbar action that opens
 * ReportBatchSendOutFragment for batch send-out. Unlike the other lists, a tapped order opens
 * OrderDealFragment in the DEAL_ modes, not the DETAIL_ modes. Every page start goes through the
 * parent MainListFragment. The list reloads or scrolls to the top on the broadcast with id 100001
 * and what 0.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.report_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 待办理订单
 */
public class OngoingListFragment extends BaseListFragment {

    /**
     * The MAINLIST value goes under the key string every list fragment in this package uses.
     */
    public static OngoingListFragment newInstance(Constants.MAINLIST mainlist) {
        Bundle bundle = new Bundle();
        OngoingListFragment fg = new OngoingListFragment();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void first() {
        mToolbar.setTitle(getString(R.string.bottom_bar_onging));
        // The action text colour is set before addAction, so the new text action is created with
        // it.
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("批量寄出") {
            @Override
            public void performAction(View view) {
                // Type 1 makes the batch fragment use ORDER_ORDERLIST_V2, the same list name this
                // fragment uses; that fragment also queries stage "2" and adds armed_state "1".
                myStart(ReportBatchSendOutFragment.newInstance(1));
            }
        });
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // Stage "2" is shared with ReportBatchSendOutFragment, which lists the same stage.
        map.put("stage", "2");
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Also used by the toolbar action, so the batch screen opens as a sibling in the parent; the
     * parent must be a MainListFragment, or the cast throws.
     */
    private void myStart(SupportFragment supportFragment) {
        MainListFragment mainFragment = (MainListFragment) getParentFragment();
        mainFragment.startBrotherFragment(supportFragment);
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object item, List mList) {
        OrderDetailBean orderDetailBean = (OrderDetailBean) item;
        // Order type 4 goes to DEAL_REPORT_INSPECTION and every other type goes to DEAL_REPORT.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT_INSPECTION));
        } else {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT));
        }
    }

    @Override
    protected void childStart(SupportFragment supportFragment) {
        myStart(supportFragment);
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
        if (messageBean.getId() == 100001) {
            // Only what 0 with id 100001 affects this list; the checking and finished lists ignore
            // it.
            if (messageBean.getWhat() == 0) {
                // Already at the top it reloads; otherwise it only scrolls to the top.
                if (mInAtTop) {
                    mRefreshLayout.autoRefresh();
                } else {
                    scrollToTop();
                }
            }
        }
    }

    @Override
    protected String getUrlName() {
        return "ORDER_ORDERLIST_V2";
    }
}
