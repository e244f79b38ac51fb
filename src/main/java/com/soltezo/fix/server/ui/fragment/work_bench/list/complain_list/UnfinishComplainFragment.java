/*
 * Shows the complaint orders whose complaint_state is "5" from the
 * ORDERSERVICE_ORDERCOMPLAINLIST_V2 endpoint name. newInstance builds the arguments. first() fills
 * the request map that BaseListFragment shares, adding the current user and company ids and the
 * fixed state. childStart routes any screen opened from a row to the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.complain_list;

import android.os.Bundle;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class UnfinishComplainFragment extends BaseListFragment {

    private static final String KEY = "UnfinishComplainFragment";

    /**
     * The int is stored under this class's KEY and the list kind under a literal key string, both
     * in the arguments Bundle that survives recreation.
     */
    public static UnfinishComplainFragment newInstance(Constants.MAINLIST mainlist, int type) {

        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        UnfinishComplainFragment fragment = new UnfinishComplainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {
        showLoading = false;
        mToolbar.setTitle("进行中投诉单");

        // The ids are looked up through App.getContext() each time first() runs.
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));
        map.put("complaint_state", "5");
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERCOMPLAINLIST_V2";
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * The parent must be a MainListFragment. Otherwise the cast throws ClassCastException, or
     * NullPointerException if there is no parent.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected void loadFinish() {

    }
}
