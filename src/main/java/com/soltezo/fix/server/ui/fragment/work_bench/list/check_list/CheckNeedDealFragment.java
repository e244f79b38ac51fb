/*
 * Shows one tab of the check list: orders of the current user and company whose stage is "2".
 * first() sets the title and the filter keys. showList and moreList mark each received order with
 * enabled type 2 before passing it to the adapter. Children open through the parent
 * MainListFragment. It differs from CheckPassFragment and CheckUnpassFragment only in its title,
 * KEY and stage value.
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

public class CheckNeedDealFragment extends BaseListFragment {

    /**
     * Key for the position stored by newInstance; nothing in this class reads it back.
     */
    private static final String KEY = "NeedDealFragment";

    public static CheckNeedDealFragment newInstance(Constants.MAINLIST mainlist, int position) {
        Bundle args = new Bundle();
        args.putInt(KEY, position);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);

        CheckNeedDealFragment fragment = new CheckNeedDealFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void first() {
        mToolbar.setTitle("待审核订单");

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // All three check fragments share one url name, so this stage value alone sets which
        // orders this tab asks for.
        map.put("stage", "2");

        showLoading = false;


    }





    @Override
    protected void loadFinish() {

    }

    @Override
    public void showList(OrderListBean list) {

        // Non-empty result: the server page count is kept and every order is typed 2. A null or
        // empty result sets the count to 0 and clears the adapter.
        if (list != null && list.getList().size() > 0) {
            setPageCount(list.getPage_count());


            List<OrderDetailBean> orderDetailBeanList = list.getList();

            for (OrderDetailBean DetailBean : orderDetailBeanList) {
                DetailBean.setEnabledType(2);
            }

            adapter.setList(list.getList());

        } else {
            setPageCount(0);
            adapter.setList(null);
        }
        // Called on both paths so the load ends either way.
        close();


    }

    @Override
    public void moreList(OrderListBean list) {

        // Requires a non-null list with a non-null getList(); an empty page just updates the
        // count.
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
     * Casts the parent to MainListFragment, so this fragment must be hosted inside one or a
     * ClassCastException follows; the new screen starts as a sibling on the parent's stack.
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
