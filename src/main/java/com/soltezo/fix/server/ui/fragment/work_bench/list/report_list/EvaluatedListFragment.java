/*
 * Shows the order list for stage "4" under the bottom_bar_evaluated title and hands a tapped order
 * to OrderDealFragment in a read-only detail mode. first() fills the inherited map with user id,
 * company id and stage. Taps and page starts go through the parent MainListFragment. The list
 * reacts to the broadcast message with id 100001 and what 3, unlike the checking and finished
 * lists, which react to what 2.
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
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 已评价订单
 */
public class EvaluatedListFragment extends BaseListFragment {

    /**
     * Uses the same MAINLIST key string as the other list fragments, so renaming it here alone
     * would separate this fragment from the rest.
     */
    public static EvaluatedListFragment newInstance(Constants.MAINLIST mainlist) {
        Bundle bundle = new Bundle();
        EvaluatedListFragment fg = new EvaluatedListFragment();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void first() {
        mToolbar.setTitle(getString(R.string.bottom_bar_evaluated));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // Stage "4" is the only map entry that differs from the checking list's first().
        map.put("stage", "4");
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Needs a MainListFragment as the direct parent; another parent type fails the cast, and a
     * missing parent causes a NullPointerException.
     */
    private void myStart(SupportFragment supportFragment) {
        MainListFragment mainFragment = (MainListFragment) getParentFragment();
        mainFragment.startBrotherFragment(supportFragment);
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object item, List mList) {
        OrderDetailBean orderDetailBean = (OrderDetailBean) item;
        // Order type 4 gets the inspection detail view; all other values fall through to
        // DETAIL_REPORT.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
        } else {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT));
        }
    }

    @Override
    protected void childStart(SupportFragment supportFragment) {
        myStart(supportFragment);
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
        if (messageBean.getId() == 100001) {
            // Any other what value with id 100001, and any other id, is ignored by this list.
            if (messageBean.getWhat() == 3) {
                // At the top the list reloads; anywhere else it only scrolls back to the top.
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
