/*
 * Board page that shows its layout and one button, which opens the work-time trend page inside the
 * parent board fragment. It fills the hooks of BaseRefreshFragment with minimal behavior: it hides
 * the toolbar and loads no data, and refresh and load-more end at once.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WorkTimeBoardFragment extends BaseRefreshFragment {


    @BindView(R.id.btn_work_time_trend)
    TextView btnWorkTimeTrend;

    /**
     * Builds the page with an empty argument Bundle and sets the title string before returning it.
     */
    public static WorkTimeBoardFragment newInstance(){
        Bundle args = new Bundle();
        WorkTimeBoardFragment fragment = new WorkTimeBoardFragment();
        fragment.fragmentTitle = "尝鲜";
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void init() {
            // Hides the toolbar inherited from the base fragment, so only this page's own layout
            // shows.
            mToolbar.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Ends the pull-to-refresh at once, since there is nothing to load, so the refresh
        // indicator does not keep spinning.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_work_time_board;

    }

    /**
     * This only works while the fragment is a child of MainBoardFragment. With another parent the
     * cast throws, and with no parent the call fails on null.
     */
    @OnClick(R.id.btn_work_time_trend)
    void onWorkTimeTrendClick(){
        ((MainBoardFragment)getParentFragment()).start(WorkTimeTrendFragment.newInstance());

    }
}
