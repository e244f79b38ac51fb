/*
 * Shows the check-list tab for orders of the current user and company at stage "5". first() sets
 * the title and filter keys. showList and moreList give each received order enabled type 2 before
 * the adapter shows it. Child screens open through the parent MainListFragment. Apart from the
 * title, KEY and stage, it matches CheckNeedDealFragment and CheckPassFragment.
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

public class CheckUnpassFragment extends BaseListFragment {

    /**
     * Key under which newInstance stores the position; it is not read in this class.
     */
    private static final String KEY = "UnfinishFragment";

    public static CheckUnpassFragment newInstance(Constants.MAINLIST mainlist, int position) {
        Bundle args = new Bundle();
        args.putInt(KEY, position);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        CheckUnpassFragment fragment = new CheckUnpassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {
        mToolbar.setTitle("未通过订单");

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // The url name is shared with the other check tabs, so only this stage value makes the
        // difference.
        map.put("stage", "5");

        showLoading = false;


    }

    @Override
    protected void loadFinish() {

    }

    @Override
    public void showList(OrderListBean list) {


        // Non-empty: with page_count 2 and 8 orders, the count becomes 2 and all 8 are typed 2.
        // Otherwise the count becomes 0 and the adapter is cleared.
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
        // close() follows either branch, so the load always ends.
        close();
    }

    @Override
    public void moreList(OrderListBean list) {

        // Assumes a non-null list with a non-null getList(); an empty page appends nothing but
        // still sets the count.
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
     * The host must be a MainListFragment, because of the cast; the child is started on the
     * parent's stack as a sibling of this tab.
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
