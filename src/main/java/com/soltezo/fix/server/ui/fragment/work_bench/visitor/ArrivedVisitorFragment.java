/*
 * Lists the visitors of the user's company whose visit_state is 7, shown as the second tab of
 * MainVisitorFragment. initData fills the query map and triggers a refresh. Refresh and load-more
 * both send the map with the current page to the presenter, which answers through showList,
 * showMoreList or showNullView. Tapping a row opens that visitor's detail through the parent, so
 * the parent must be a MainVisitorFragment or the casts here fail.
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
 * 已到访
 */

public class ArrivedVisitorFragment extends BaseRefreshListFragment<VisitorPersenter, BaseModel_2022> implements VisitorContract.View {

    private VisitorListAdapter visitorListAdapter;
    /**
     * Query filters, filled once in initData and reused for every page request.
     */
    private Map<String, String> map = new HashMap<>();

    public static ArrivedVisitorFragment newInstance() {

        Bundle bundle = new Bundle();

        ArrivedVisitorFragment fragment = new ArrivedVisitorFragment();

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and load-more send the same map; only page can differ between them.
        mPresenter.getList(map, page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getList(map, page);
    }

    @Override
    protected void initData() {

        // The setTitle call below uses index 1, this fragment's place in MainVisitorFragment's
        // page list.
        setSwipeBackEnable(false);

        ((MainVisitorFragment) getParentFragment()).setTitle(1, "已到访");

        mToolbar.setVisibility(View.GONE);

        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        map.put("visit_state", "7");

        // The filters are already in the map when this refresh asks for data.
        mRefreshLayout.autoRefresh();

        visitorListAdapter = new VisitorListAdapter(_mActivity, null, VisitorListAdapter.Type.ARRIVED);

        setAdapter(visitorListAdapter);

        visitorListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, List parentList) {

                VisitorBean bean = (VisitorBean) data;

                // Opens the detail by the tapped visitor's id.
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

    @Override
    public void showList(VisitorListBean bean) {

        // A null or empty list takes the empty path: showNullView sets the page count to 0, then
        // the adapter is cleared.
        if (bean.getList() != null && bean.getList().size() > 0) {
            setPageCount(bean.getPage_count());
            visitorListAdapter.setList(bean.getList());
        } else {
            showNullView(true);
            visitorListAdapter.setList(null);
        }

        // Runs on both paths; on the empty path close has already run once inside showNullView.
        close();

    }


    @Override
    public void showMoreList(VisitorListBean bean) {

        // Appends the next page to the rows already shown and takes the page count from the reply.
        setPageCount(bean.getPage_count());
        visitorListAdapter.addList(bean.getList());
        close();
    }

    @Override
    public void showNullView(boolean isNull) {
        super.showNullView(isNull);
        // The page count drops to 0 whenever the empty view is shown.
        setPageCount(0);
        close();

    }

}
