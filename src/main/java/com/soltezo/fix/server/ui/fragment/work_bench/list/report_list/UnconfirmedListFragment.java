/*
 * Lists orders awaiting confirmation. first() sets the title and fills the map with the user's ids
 * and a fixed stage of "3". Item taps open OrderDealFragment in a deal mode, and every page jump
 * goes through the parent MainListFragment. A global message can refresh the list or scroll it
 * back to the top.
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
 * 页面名称: 待确认工单
 */
public class UnconfirmedListFragment extends BaseListFragment {

    /**
     * 实例化入口
     */
    public static UnconfirmedListFragment newInstance(Constants.MAINLIST mainlist) {
        // A fresh bundle is built here, so nothing else from the caller is carried in the
        // arguments, unlike the search list.
        Bundle bundle = new Bundle();
        UnconfirmedListFragment fragment = new UnconfirmedListFragment();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void first() {
        mToolbar.setTitle(getString(R.string.bottom_bar_report_unconfirmed));
        adapter.setSubListId(1);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // The stage is fixed at "3" here, whereas the search list takes stage from the search
        // bean.
        map.put("stage", "3");
    }

    @Override
    protected void loadFinish() {

    }

    private void myStart(SupportFragment fragment) {
        // The parent must be a MainListFragment: any other parent throws ClassCastException, and
        // no parent gives a NullPointerException.
        MainListFragment mainlistFragment = (MainListFragment) getParentFragment();
        mainlistFragment.startBrotherFragment(fragment);
    }

    @Override
    protected void childStart(SupportFragment childFragment) {
        myStart(childFragment);//不能在子类中跳转别的页面，交给他老爸去办。
    }

    @Override
    protected String getUrlName() {
        return "ORDER_ORDERLIST_V2";//工单列表
    }


    //刷新
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
        // Only a message with id 100001 and what 1 acts; every other message is ignored. When the
        // list is at the top it auto-refreshes; otherwise it only scrolls to the top.
        if (overallMessageBean.getId() == 100001) {
            if (overallMessageBean.getWhat() == 1) {//刷新待确认
                if (mInAtTop) {
                    mRefreshLayout.autoRefresh();
                } else {
                    scrollToTop();
                }
            }
        }
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object o, List list) {
        OrderDetailBean orderDetailBean = (OrderDetailBean) o;
        // Unlike the search list, there is no finished-state check. Type 4 opens
        // DEAL_REPORT_INSPECTION and every other type opens DEAL_REPORT.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {//巡检工单
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT_INSPECTION));
        } else {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT));
        }
    }
}
