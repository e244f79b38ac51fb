/*
 * Shows the 待验收 work-order list. It requests the same list endpoint name as its sibling fragments
 * and narrows it only by putting stage 1, plus the current user and company ids, into the
 * inherited request map. Screens opened from the list are pushed through the parent
 * MainListFragment.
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

//待验收
public class CheckListFragment extends BaseListFragment {

    /**
     * Stores the list kind under the same Bundle key literal that the other list fragments in this
     * package use, so that key text must stay identical.
     */
    public static CheckListFragment newInstance(Constants.MAINLIST mainlist) {
        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        CheckListFragment fragment = new CheckListFragment();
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
        mToolbar.setTitle(getString(R.string.bottom_bar_check));

        map.put("stage", "1");
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
    }

    /**
     * Requires the parent fragment to be a MainListFragment; any other parent makes this cast
     * throw ClassCastException.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected void loadFinish() {

    }
}
