/*
 * Shows the 待确认 list by adding stage 3 and the current user and company ids to the inherited
 * request map. Otherwise it behaves like its siblings: the same endpoint name, no item click
 * handler, and navigation through the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list;

import android.os.Bundle;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

//待确认
public class UnconfirmedListFragment extends BaseListFragment {

    /**
     * Stores the list kind under the Bundle key literal that every factory in this package shares.
     */
    public static UnconfirmedListFragment newInstance(Constants.MAINLIST mainlist) {
        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        UnconfirmedListFragment fragment = new UnconfirmedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected String getUrlName() {
        return "ORDERALL_ORDERLIST";
    }

    @Override
    protected void first() {
        mToolbar.setTitle(getString(R.string.bottom_bar_report_unconfirmed));
        map.put("stage", "3");
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
    }

    /**
     * Requires a MainListFragment parent; any other parent makes the cast throw.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected void loadFinish() {

    }
}
