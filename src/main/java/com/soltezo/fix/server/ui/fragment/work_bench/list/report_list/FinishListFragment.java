/*
 * Shows the order list for stage "5" under the bottom_bar_finfish title, with a filter header that
 * can narrow the list. first() seeds the inherited map and then builds the header. When the filter
 * changes, the map is rebuilt from scratch and the list is refreshed. Taps open OrderDealFragment
 * in detail mode through the parent MainListFragment. The broadcast with id 100001 and what 2
 * reloads the list or scrolls it to the top.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.report_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 已完成订单
 */
public class FinishListFragment extends BaseListFragment {

    /**
     * Shares the MAINLIST key string with the sibling list fragments.
     */
    public static FinishListFragment newInstance(Constants.MAINLIST mainlist) {
        Bundle bundle = new Bundle();
        FinishListFragment fg = new FinishListFragment();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void first() {
        mToolbar.setTitle(getString(R.string.bottom_bar_finfish));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("stage", "5");
        // setHead() runs after the map is seeded, so the base entries exist before any filter
        // callback can clear and rebuild them.
        setHead();
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Requires a MainListFragment parent, because the cast throws on any other type.
     */
    private void myStart(SupportFragment supportFragment) {
        MainListFragment mainFragment = (MainListFragment) getParentFragment();
        mainFragment.startBrotherFragment(supportFragment);
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object item, List mList) {
        OrderDetailBean orderDetailBean = (OrderDetailBean) item;
        // Order type 4 opens DETAIL_REPORT_INSPECTION and any other type opens DETAIL_REPORT.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
        } else {
            childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT));
        }
    }

    @Override
    protected void childStart(SupportFragment supportFragment) {
        myStart(supportFragment);
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
        if (messageBean.getId() == 100001) {
            // Reacts to the same what value (2) as the checking list, so one such message affects
            // both lists.
            if (messageBean.getWhat() == 2) {
                if (mInAtTop) {
                    mRefreshLayout.autoRefresh();
                } else {
                    scrollToTop();
                }
            }
        }
    }

    @Override
    protected String getUrlName() {
        return "ORDER_ORDERLIST_V2";
    }

    private void setHead() {
        // The header is made visible here; HeadFilteView receives the header and root views and
        // reports back through the listener below.
        header.setVisibility(View.VISIBLE);
        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> list) {
                // A null list leaves the map untouched, but the refresh after the if still runs,
                // so the list reloads with the previous filter.
                if (list != null) {
                    // Clearing first drops any polling_check_state left from an earlier choice.
                    // Example: choosing option 99 adds "2"; clearing it later rebuilds only the
                    // three base entries, so the key is gone before the reload.
                    map.clear();
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id", UserUtils.getCompanyId(_mActivity));
                    // These three puts must match those in first(), or a filtered reload would
                    // query with different base entries.
                    map.put("stage", "5");
                    for (FilterBean filterBean : list) {
                        if (filterBean.getFilterList() != null) {
                            for (BaseTypeBean baseTypeBean : filterBean.getFilterList()) {
                                // Only id 99 adds a parameter; any other selected id is ignored,
                                // and a repeated 99 just writes the same value again.
                                switch (baseTypeBean.getId()) {
                                    // polling exception filter
                                    case 99:
                                        map.put("polling_check_state", "2");
                                        break;
                                }
                            }
                        }
                    }
                }
                // Runs for every callback, whether or not the filter list is null.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void initFilterData(FilterPop filterPop, FilterAdapter filterAdapter) {
                List<FilterBean> filterBeans = new ArrayList<>();
                // The popup gets a single group: the order-state filter with the polling-exception
                // option added, which is where id 99 comes from.
                FilterBean orderState = FilterUtils.addPollingExceptionFilter(FilterUtils.createOderStateFilter());
                filterBeans.add(orderState);
                filterAdapter.setList(filterBeans);
                // The adapter data is replaced before refreshData(), so the popup redraws with the
                // new list.
                filterPop.refreshData();
            }
        });
    }
}
