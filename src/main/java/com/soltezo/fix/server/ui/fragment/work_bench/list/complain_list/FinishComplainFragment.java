/*
 * Shows the complaint orders whose complaint_state is "8", fetched through the
 * ORDERSERVICE_ORDERCOMPLAINLIST_V2 endpoint name given to BaseListFragment. newInstance packs the
 * arguments. first() fills the shared request map with the user, company and fixed state before
 * loading. childStart passes new screens to the parent MainListFragment so they open beside this
 * list.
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

public class FinishComplainFragment extends BaseListFragment {

    private static final String KEY = "FinishComplainFragment";

    /**
     * Both values go into the arguments Bundle, which Android keeps when it recreates the
     * fragment, so they are not lost on rotation or process restore.
     */
    public static FinishComplainFragment newInstance(Constants.MAINLIST mainlist, int type) {

        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        FinishComplainFragment fragment = new FinishComplainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void first() {
        showLoading = false;
        mToolbar.setTitle("已完成投诉单");

        // The user and company ids are read from UserUtils when first() runs, not when the
        // fragment is built.
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));
        map.put("complaint_state", "8");
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERCOMPLAINLIST_V2";
    }


    /**
     * The cast needs the parent fragment to be a MainListFragment. Any other parent throws
     * ClassCastException, and a fragment with no parent throws NullPointerException.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void loadFinish() {

    }

}
