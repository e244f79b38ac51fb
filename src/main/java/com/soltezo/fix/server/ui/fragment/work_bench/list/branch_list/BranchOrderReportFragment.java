/*
 * Shows a branch order list in one of two modes, chosen by whether a SearchPushBean arrives in the
 * arguments. The two newInstance factories build the argument Bundle, and first() reads it back.
 * With no bean, first() installs a search header that opens BranchSearchOrderFragment with 0. With
 * a bean, it copies the bean's filled filters into the inherited map and hides the header. Both
 * modes then add the user and company ids and trigger a refresh.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.branch_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.branch_order.BranchSearchOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class BranchOrderReportFragment extends BaseListFragment {


    /**
     * Bundle key for the bean; the second factory writes with it and first() reads with it, so
     * both must keep using this same constant.
     */
    private static final String SEARCHPUSHBEAN = "com.soltezo.fix.server.ui.fragment.work_bench.branch_order_SEARCHPUSHBEAN";


    private SearchPushBean searchPushBean = null;


    public static BranchOrderReportFragment newInstance() {
        Bundle args = new Bundle();
        // Key literal the base class is given; BENCH_REOPRT tags this list type, the same in both
        // factories.
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.BENCH_REOPRT);

        BranchOrderReportFragment fragment = new BranchOrderReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BranchOrderReportFragment newInstance(SearchPushBean searchPushBean) {
        Bundle args = new Bundle();
        // A null bean stored here leads first() into the search-header mode, the same as the
        // no-argument factory.
        args.putSerializable(SEARCHPUSHBEAN, searchPushBean);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.BENCH_REOPRT);
        BranchOrderReportFragment fragment = new BranchOrderReportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void first() {
        showLoading = false;
        // Both factories set arguments, so getArguments() is non-null here.
        searchPushBean = (SearchPushBean) getArguments().getSerializable(SEARCHPUSHBEAN);
        if (searchPushBean == null) {
            setSearchHeader(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    start(BranchSearchOrderFragment.newInstance(0));

                }
            });

        } else {


            // Only filled criteria are added: empty strings and zero times are skipped, so start 0
            // with end 1700 adds just end_time "1700", turned into text by the "" + concatenation.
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

            // The header is hidden because this list is already filtered by the bean.
            header.setVisibility(View.GONE);

        }


        // Added after both branches, so every mode carries the user and company ids.
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));


        // Runs only once all map entries are in place.
        mRefreshLayout.autoRefresh();

        mToolbar.setTitle("报修单");
    }

    @Override
    protected void childStart(SupportFragment supportFragment) {
        // Pushes onto this fragment's own stack, whereas the check-list fragments go through their
        // parent.
        start(supportFragment);
    }

    @Override
    protected String getUrlName() {
        return "ORDER_BRANCHORDERLIST";
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }


}
