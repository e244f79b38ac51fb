/*
 * Shows the branch service order list, set up in the same two modes as BranchOrderReportFragment.
 * Without a SearchPushBean, first() installs a search header that opens BranchSearchOrderFragment
 * with 1. With a bean, first() copies the bean's filled filters into the inherited map and hides
 * the header. It also overrides showList and moreList so that every received order has enabled
 * type 2 before the adapter gets it. Page counts flow from each response into setPageCount, and
 * close() ends each load.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.branch_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.branch_order.BranchSearchOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class BranchOrderServertFragment extends BaseListFragment {


    /**
     * Same string as in BranchOrderReportFragment, so a bean is read back here only if it was
     * stored through this class's own factory.
     */
    private static final String SEARCHPUSHBEAN = "com.soltezo.fix.server.ui.fragment.work_bench.branch_order_SEARCHPUSHBEAN";

    private SearchPushBean searchPushBean = null;

    public static BranchOrderServertFragment newInstance() {
        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.BENCH_SERVER);
        BranchOrderServertFragment fragment = new BranchOrderServertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BranchOrderServertFragment newInstance(SearchPushBean searchPushBean) {
        Bundle args = new Bundle();
        args.putSerializable(SEARCHPUSHBEAN, searchPushBean);
        // BENCH_SERVER tags this list type for the base class in both factories.
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.BENCH_SERVER);
        BranchOrderServertFragment fragment = new BranchOrderServertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {
        showLoading = false;
        // Both factories set arguments, so this lookup is never on a null Bundle; a missing or
        // null bean selects header mode.
        searchPushBean = (SearchPushBean) getArguments().getSerializable(SEARCHPUSHBEAN);
        if (searchPushBean == null) {
            setSearchHeader(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes 1, where the report list passes 0 to the same search screen.
                    start(BranchSearchOrderFragment.newInstance(1));

                }
            });

        } else {

            // Empty strings and zero times are skipped; a bean with only order_num "A1" adds just
            // that key.
            if (!TextUtils.isEmpty(searchPushBean.getCompany())) {
                map.put("branch_company_name", searchPushBean.getCompany());
            }

            if (!TextUtils.isEmpty(searchPushBean.getOrder_num())) {
                map.put("order_num", searchPushBean.getOrder_num());
            }

            if (searchPushBean.getStartime() != 0) {
                map.put("start_time", "" + searchPushBean.getStartime());
            }
            if (searchPushBean.getEndtime() != 0) {
                map.put("end_time", "" + searchPushBean.getEndtime());
            }

            // No search entry is shown once bean filters are applied.
            header.setVisibility(View.GONE);


        }

        // Added in both modes, after the optional filters.
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        mToolbar.setTitle("维修单");

        showLoading = false;
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    public void showList(OrderListBean list) {
        // A non-null list must also return a non-null getList(), or size() throws.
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
        // Runs on both the data and the empty path, so the load always ends.
        close();
    }


    @Override
    public void moreList(final OrderListBean list) {

        setPageCount(list.getPage_count());
        List<OrderDetailBean> orderDetailBeanList = list.getList();

        for (OrderDetailBean detailBean : orderDetailBeanList) {
            detailBean.setEnabledType(2);

        }

        adapter.addList(list.getList());
        close();
    }


    @Override
    protected void childStart(SupportFragment supportFragment) {
        // Starts the child on this fragment's own stack rather than through a parent.
        start(supportFragment);
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_BRANCHORDERLIST";
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }
}
