/*
 * Shows the 所有工单 list, requesting the shared list endpoint name with stage 0 plus the current user
 * and company ids. Navigation from the list is delegated to the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list;

import android.os.Bundle;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

//所有工单
public class OrderAllListFragment extends BaseListFragment {

    /**
     * Uses the same Bundle key literal as the sibling factories.
     */
    public static OrderAllListFragment newInstance(Constants.MAINLIST mainlist) {
        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        OrderAllListFragment fragment = new OrderAllListFragment();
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
        mToolbar.setTitle(getString(R.string.bottom_bar_order_all));

        // Replaces the inherited map with a fresh HashMap so that no earlier entries carry over;
        // the sibling fragments instead add to the existing map.
        map = new HashMap<>();
        map.put("stage", "0");
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));


    }

    /**
     * Casts the parent to MainListFragment, so this fragment must be hosted under one or the cast
     * throws.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
         ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected void loadFinish() {

    }
}
