/*
 * Completed-order list for one period, chosen by the code given to newInstance. first reads that
 * code, fills the inherited request map with user, company and search type, and sets the toolbar
 * title. Pages opened from the list are started by the parent host.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.board_list;

import android.os.Bundle;

import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class FinishFragment extends BaseListFragment {

    /**
     * The period code is stored under this class's KEY, and mainlist under the base list class's
     * key.
     */
    public static FinishFragment newInstance(Constants.MAINLIST mainlist, int type) {

        Bundle bundle = new Bundle();
        bundle.putInt(KEY, type);
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        FinishFragment fragment = new FinishFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.board_list.FinishFragment.key";

    private int type;

    @Override
    protected void first() {
        // getInt returns 0 when KEY is absent, so the title is empty and the search type becomes
        // "03".
        type = getArguments().getInt(KEY);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        mToolbar.setTitle(getTitle("已完成订单"));
        // type + "3" concatenates: type 4 gives "43", the period digit then this list's digit 3.
        map.put("dashboard_search_type", type + "3");
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Sends new pages to the parent host; the parent must be a MainListFragment, or the cast
     * fails.
     */
    @Override
    protected void childStart(SupportFragment supportFragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(supportFragment);
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERLIST_V2";
    }

    @Override
    protected void loadFinish() {

    }

    /**
     * Maps 1, 3, 2 and 4 to today, this week, this month and this year; for example, type 1 gives
     * "今日已完成订单". Other codes return an empty string.
     */
    private String getTitle(String title) {
        String channelTypeName = "";
        switch (type) {
            case 1:
                channelTypeName = "今日";
                break;
            case 3:
                channelTypeName = "本周";
                break;
            case 2:
                channelTypeName = "本月";
                break;
            case 4:
                channelTypeName = "本年";
                break;
            default:
                return "";
        }

        return channelTypeName + title;
    }

}
