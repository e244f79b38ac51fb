/*
 * Lists the visitors of the user's company whose visit_state is 2, shown as the first tab of
 * MainVisitorFragment. It also keeps that tab's title showing the total count from each reply.
 * initData fills the query map and triggers a refresh. Refresh and load-more send the map and the
 * current page to the presenter, whose replies arrive in showList, showMoreList or showNullView.
 * Row taps open the visitor detail through the parent, which must be a MainVisitorFragment or the
 * casts fail.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.visitor;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.adapter.VisitorListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.bean.VisitorListBean;
import com.soltezo.fix.server.contract.common.VisitorContract;
import com.soltezo.fix.server.presenter.common.VisitorPersenter;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 未到访
 */

public class UnArrivedVisitorFragment extends BaseRefreshListFragment<VisitorPersenter, BaseModel_2022> implements VisitorContract.View {

    private VisitorListAdapter visitorListAdapter;

    /**
     * Query filters, set once in initData and reused for every page.
     */
    private Map<String, String> map = new HashMap<>();


    public static UnArrivedVisitorFragment newInstance() {

        Bundle bundle = new Bundle();

        UnArrivedVisitorFragment fragment = new UnArrivedVisitorFragment();

        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

        // Refresh and load-more send the same request; only page can differ.
        mPresenter.getList(map, page);

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getList(map, page);
    }

    @Override
    protected void initData() {

        // The setTitle call below sets the plain title at index 0, this tab's place in the
        // parent's page list.
        setSwipeBackEnable(false);

        ((MainVisitorFragment) getParentFragment()).setTitle(0, "未到访");

        mToolbar.setVisibility(View.GONE);

        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        map.put("visit_state", "2");

        // Runs after the filters are in the map.
        mRefreshLayout.autoRefresh();

        visitorListAdapter = new VisitorListAdapter(_mActivity, null, VisitorListAdapter.Type.UNARRIVED);

        setAdapter(visitorListAdapter);

        visitorListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, List parentList) {

                VisitorBean bean = (VisitorBean) data;

                // Opens the detail for the tapped visitor's id through the parent.
                start(VisitorDetailFragment.newInstance(bean.getId()));

            }
        });


    }

    /**
     * Starts the fragment from the parent rather than from this child tab.
     */
    private void start(SupportFragment fragment) {

        ((MainVisitorFragment) getParentFragment()).startBrotherFragment(fragment);

    }


    /**
     * These contract callbacks are left empty for this list.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void getData(VisitorBean bean) {

    }

    @Override
    public void finishVisitor() {

    }

    @Override
    public void releaseVisitor() {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The title shows the reply's count, not the number of rows on screen. With a count of 12 the
     * tab reads 未到访, two spaces, then (12); a count of 0 or less shows the bare title.
     */
    @Override
    public void showList(VisitorListBean bean) {

        //设置标题
        if (bean.getCount() > 0) {
            ((MainVisitorFragment) getParentFragment()).setTitle(0, "未到访  (" + bean.getCount() + ")");
        } else {
            ((MainVisitorFragment) getParentFragment()).setTitle(0, "未到访");
        }


        // If the count is positive but the list is empty, showNullView resets the title to the
        // bare text, replacing the count just set.
        if (bean.getList() != null && bean.getList().size() > 0) {
            setPageCount(bean.getPage_count());
            visitorListAdapter.setList(bean.getList());
        } else {
            showNullView(true);
            visitorListAdapter.setList(null);
        }

        close();

    }


    @Override
    public void showMoreList(VisitorListBean bean) {

        // Every more-page reply updates the count in the title, so the tab follows the latest
        // total.
        if (bean.getCount() > 0) {
            ((MainVisitorFragment) getParentFragment()).setTitle(0, "未到访  (" + bean.getCount() + ")");
        } else {
            ((MainVisitorFragment) getParentFragment()).setTitle(0, "未到访");
        }

        // Appends the next page and takes the page count from the reply.
        setPageCount(bean.getPage_count());
        visitorListAdapter.addList(bean.getList());
        close();
    }

    @Override
    public void showNullView(boolean isNull) {
        super.showNullView(isNull);
        // Besides zeroing the page count, this drops any count from the tab title.
        setPageCount(0);
        ((MainVisitorFragment) getParentFragment()).setTitle(0, "未到访");
        close();
    }


}
