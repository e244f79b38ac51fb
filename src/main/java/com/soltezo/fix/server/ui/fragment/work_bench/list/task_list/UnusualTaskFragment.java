/*
 * Lists tasks with stage "5" for the current user and company, under a title taken from string
 * resources. A tapped row always opens in a detail mode, never a deal mode: the inspection detail
 * mode for type 4 orders and the task detail mode otherwise. New screens are started through the
 * parent MainListFragment, not on this fragment's own stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.task_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class UnusualTaskFragment extends BaseListFragment {


    public static UnusualTaskFragment newInstance(Constants.MAINLIST type){

        Bundle bundle=new Bundle();

        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY",type);

        UnusualTaskFragment fragment=new UnusualTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void first() {

        mToolbar.setTitle(R.string.bottom_bar_unnomal);

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // The stage filter is fixed, and no page or search criteria are added here.
        map.put("stage","5");

    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void setOnListItemClick(View view, int pos, Object obj, List list) {
        OrderDetailBean orderDetailBean = (OrderDetailBean) obj;

        if(orderDetailBean.getOrder()!=null&&orderDetailBean.getOrder().getOrder_type()== 4){//工单类型为巡检工单

            childStart(TaskOrderDealFragment.newInstance(orderDetailBean,Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));

        }else {
            goDetail(orderDetailBean);
        }
    }

    private void goDeal(OrderDetailBean order_bean){
        childStart(TaskOrderDealFragment.newInstance(order_bean, Constants.OrderFragmentType.DEAL_TASK));
    }

    private void goDetail(OrderDetailBean order_bean){
        childStart(TaskOrderDealFragment.newInstance(order_bean,Constants.OrderFragmentType.DETAIL_TASK));
    }

    /**
     * The parent must be a MainListFragment. Any other parent makes the cast throw, and no parent
     * causes a null pointer. The new screen starts beside the parent instead of inside this
     * fragment.
     */
    @Override
    protected void childStart(SupportFragment supportFragment) {
        ((MainListFragment)getParentFragment()).startBrotherFragment(supportFragment);
    }

    /**
     * This request name differs from the one the search and KPI lists use.
     */
    @Override
    protected String getUrlName() {
        return "ORDERTASK_ORDERLIST_V2";
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }
}
