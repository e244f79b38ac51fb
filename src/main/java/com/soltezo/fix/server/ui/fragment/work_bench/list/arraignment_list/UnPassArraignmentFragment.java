/*
 * Sets up the shared list screen for orders with response_state "3". first() sets the toolbar
 * title and fills the inherited query map with user id, company id and that state, and getUrlName
 * returns ORDERSERVICE_GETORDERARRAIGNMENTLIST as the endpoint.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.arraignment_list;

import android.os.Bundle;

import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class UnPassArraignmentFragment extends BaseListFragment {

    /**
     * Same literal as the sibling list fragments; newInstance stores the count under it.
     */
    private final static String KEY = "NeedDealFragment";


    public static UnPassArraignmentFragment newInstance(Constants.MAINLIST mainlist, int number) {


        Bundle bundle = new Bundle();

        bundle.putInt(KEY, number);
        // The literal key must match, character for character, the one BaseListFragment uses to
        // read the MAINLIST value.
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);

        UnPassArraignmentFragment fragment = new UnPassArraignmentFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        // Null here means list items get no click handler.
        return null;
    }

    @Override
    protected void first() {
        mToolbar.setTitle("已驳回");

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // "3" is the state filter that sets this list's request apart from its siblings' "0", "1"
        // and "5".
        map.put("response_state", "3");

        showLoading=false;


    }

    /**
     * The parent must be a MainListFragment; any other parent throws ClassCastException, and no
     * parent throws NullPointerException.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected void loadFinish() {
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_GETORDERARRAIGNMENTLIST";
    }
}
