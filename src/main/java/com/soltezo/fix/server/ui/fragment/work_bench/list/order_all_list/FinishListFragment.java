/*
 * Shows the 已完成 work-order list, whose stage parameter depends on a type argument: type 0 requests
 * stage 5 and any other value requests stage 4. first() reads the type, fills the inherited
 * request map and installs a header filter bar. The filter's initial selection mirrors that type,
 * and each filter change rebuilds the map from scratch and then triggers a refresh. Item screens
 * open through the parent MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

//已完成
public class FinishListFragment extends BaseListFragment {

    private final static String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.FinishListFragment.key";

    /**
     * Set from the arguments in first(); it is read again later, when the filter popup is filled.
     */
    private int type = 0;


    /**
     * Puts the list kind under the shared base key and the type under KEY with putInt.
     */
    public static FinishListFragment newInstance(Constants.MAINLIST mainlist, int type) {
        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        args.putInt(KEY, type);
        FinishListFragment fragment = new FinishListFragment();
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
        mToolbar.setTitle(getString(R.string.bottom_bar_finfish));

        // Reads back the int that newInstance stored; getSerializable returns the boxed value,
        // which is then unboxed.
        type = (Integer) getArguments().getSerializable(KEY);

        if (type == 0) {
            map.put("stage", "5");

        } else {
            map.put("stage", "4");

        }

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        setHead();


    }


    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected void loadFinish() {

    }


    private void setHead() {

        header.setVisibility(View.VISIBLE);
        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> data) {

                if (data != null) {
                    // Clearing drops the previous stage and polling_check_state, so only the user
                    // and company ids survive unless a filter entry adds them back. An empty
                    // selection therefore sends no stage at all.
                    map.clear();
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id", UserUtils.getCompanyId(_mActivity));
                    for (FilterBean filterBean : data) {
                        if (filterBean.getFilterList() != null) {
                            List<BaseTypeBean> filterList = filterBean.getFilterList();
                            for (BaseTypeBean bean : filterList) {
                                int id = bean.getId();
                                // Later entries overwrite stage. For example, ids 1 then 99 give
                                // stage 4 plus polling_check_state 2, while ids 1 then 3 end with
                                // stage 5.
                                switch (id) {
                                    case 1:
                                        map.put("stage", "4");

                                        break;
                                    case 99:
                                        map.put("polling_check_state", "2");

                                        break;
                                    default:
                                        map.put("stage", "5");

                                        break;
                                }


                            }
                        }
                    }
                }
                // Runs even when data is null, in which case the refresh uses the map as it was.
                mRefreshLayout.autoRefresh();


            }

            @Override
            public void initFilterData(FilterPop filterPop, FilterAdapter adapter) {

                List<FilterBean> list = new ArrayList<>();
                FilterBean filterBean = FilterUtils.getEvaluateFilter();
                // Preselects the first filter entry only for a non-zero type, matching the stage 4
                // that first() chose for that case.
                filterBean.getFilterList().get(0).setSelect(type == 0 ? false : true);
                list.add(filterBean);

                adapter.setList(list);
                filterPop.refreshData();
            }
        });
    }


}
