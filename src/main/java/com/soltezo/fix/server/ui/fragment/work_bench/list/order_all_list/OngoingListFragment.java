/*
 * Shows the 进行中 work-order list by putting stage 2 and the current user and company ids into the
 * inherited request map, and adds a 批量寄出 toolbar action. Tapping that action creates a
 * ReportBatchSendOutFragment with argument 2 and pushes it through childStart. childStart hands it
 * to the parent MainListFragment, the same route the list's own navigation takes.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.ReportBatchSendOutFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

//进行中
public class OngoingListFragment extends BaseListFragment {

    /**
     * Uses the same Bundle key literal as the sibling list fragments.
     */
    public static OngoingListFragment newInstance(Constants.MAINLIST mainlist) {
        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        OngoingListFragment fragment = new OngoingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null, so this subclass supplies no item click handler.
     */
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
        mToolbar.setTitle(getString(R.string.bottom_bar_onging));
        map.put("stage", "2");
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("批量寄出") {
            @Override
            public void performAction(View view) {

                childStart(ReportBatchSendOutFragment.newInstance(2));

            }
        });
    }

    /**
     * The parent must be a MainListFragment, otherwise this cast throws ClassCastException,
     * including when the batch action is tapped.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected void loadFinish() {

    }
}
