/*
 * Shows the check-list tab for orders of the current user and company at stage "4". The filter
 * keys are set in first(). Each loaded order is typed 2 in showList and moreList before reaching
 * the adapter. Child screens start through the parent MainListFragment. It has the same url name
 * as the other check tabs and differs from them only in its title, KEY and stage.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.check_list;

import android.os.Bundle;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class CheckPassFragment extends BaseListFragment {

    /**
     * Key for the position from newInstance; this class never reads it.
     */
    private static final String KEY = "FinishFragment";

    public static CheckPassFragment newInstance(Constants.MAINLIST mainlist, int position) {
        Bundle args = new Bundle();
        args.putInt(KEY, position);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);

        CheckPassFragment fragment = new CheckPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {
        mToolbar.setTitle("已通过订单");

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // The stage string is the only filter separating this tab from the other two sharing
        // ORDER_ORDERCHECKLIST.
        map.put("stage", "4");
        showLoading = false;


    }

    @Override
    protected void loadFinish() {

    }

    @Override
    public void showList(OrderListBean list) {
        // Requires getList() to be non-null whenever list is non-null. An empty result sets the
        // page count to 0 and clears the adapter with null.
        if (list != null && list.getList().size() > 0) {
            setPageCount(list.getPage_count());
            List<OrderDetailBean> orderDetailBeanList = list.getList();
            for (OrderDetailBean detailBean : orderDetailBeanList) {
                detailBean.setEnabledType(2);
            }
            adapter.setList(list.getList());
        } else {
            setPageCount(0);
            adapter.setList(null);
        }
        // Ends the load on both branches.
        close();
    }

    @Override
    public void moreList(OrderListBean list) {

        // There is no null guard, so both the list and its inner list must exist; a page of 5
        // orders appends 5, each typed 2.
        setPageCount(list.getPage_count());
        List<OrderDetailBean> orderDetailBeanList = list.getList();

        for (OrderDetailBean detailBean : orderDetailBeanList) {
            detailBean.setEnabledType(2);

        }

        adapter.addList(list.getList());
        close();

    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Works only when the parent is a MainListFragment; the cast throws otherwise, and the child
     * opens beside this tab on the parent's stack.
     */
    @Override
    protected void childStart(SupportFragment supportFragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(supportFragment);
    }


    @Override
    protected String getUrlName() {
        return "ORDER_ORDERCHECKLIST";
    }


}
