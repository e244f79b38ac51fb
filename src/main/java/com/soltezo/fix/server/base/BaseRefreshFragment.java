/*
 * Builds a fragment whose content sits inside a single pull-to-refresh layout with one page
 * counter. createView inflates the shared frame, places the subclass layout inside it, binds
 * views, creates the presenter and model, hooks the refresh listeners and finally calls init.
 * Refresh resets page to 1 and load-more advances it before handing off to the abstract callbacks;
 * setPageCount then switches load-more on or off from the server's page total.
 */
package com.soltezo.fix.server.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.utils.TUtil;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 带有 下拉刷新控件 的 Fragment
 */
public abstract class BaseRefreshFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment implements BaseView {

    /**
     * Created in createView from the class's type arguments; may be null, so code that uses it
     * must allow for that.
     */
    public T mPresenter;
    public E mModel;

    protected View rootView;

    protected SmartRefreshLayout mRefreshLayout;
    protected BezierCircleHeader mRefreshLayoutHader;
    protected BallPulseFooter mRefreshLayoutFooter;

    protected FrameLayout frameLayout;
    protected LinearLayout header ;                   //header View


    /**
     * Starts at 1, reset by every refresh and advanced by every load-more.
     */
    protected int page = 1;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The shared frame is inflated first; the subclass layout goes inside its FrameLayout
        // below.
        rootView = inflater.inflate(R.layout.b_refresh_fragment, container, false);

        frameLayout = (FrameLayout) rootView.findViewById(R.id.b_refresh_fragment_layout);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.b_refresh_fragment_refreshlayout);

        mRefreshLayoutHader = (BezierCircleHeader) rootView.findViewById(R.id.b_refresh_fragment_refreshlayout_hader);
        mRefreshLayoutFooter = (BallPulseFooter) rootView.findViewById(R.id.b_refresh_fragment_refreshlayout_footer);
        header = (LinearLayout)rootView.findViewById(R.id.b_refresh_fragment_customer_header);

        // The subclass layout is added before binding so its @BindView targets can be found under
        // rootView.
        View view = View.inflate(_mActivity, getLayoutResource(), null);
        frameLayout.addView(view);




        // Debug logging for ButterKnife follows the app's debug setting.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(BaseRefreshFragment.this, rootView);


        // Index 0 fills the presenter and index 1 the model; the context is set only when a
        // presenter came back.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        // initPresenter runs before the listeners and init, so init can already use the presenter.
        this.initPresenter();

        this.initBaseView();
        init();

        return rootView;
    }

    private void initBaseView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the callback so onRefresh always requests the first page.
                page = 1;
                BaseRefreshFragment.this.onRefresh(refreshLayout);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the callback: with page at 1 the subclass loads page 2.
                page = page + 1;
                BaseRefreshFragment.this.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    public boolean showLoading(String loadText) {
        // Each of these overrides delegates and then returns false whatever the parent returned.
        super.showLoading(loadText);
        return false;
    }

    @Override
    public boolean stopLoading() {
        super.stopLoading();
        return false;
    }

    @Override
    public boolean showErrorTip(String msg) {
        super.showErrorTip(msg);
        return false;
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Override
    public void showToast(int stringId) {
        // Resolves the string resource and passes the text to the String overload.
        showToast(getString(stringId));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code,message);
    }

    /**
     * The callbacks below do nothing here; subclasses override the ones they need.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void success(SuccessBean successBean) {

    }

    @Override
    public void showNullView(boolean isShow) {

    }

    @Override
    public void showNullView(boolean isShow, String nullTxt) {

    }

    @Override
    public void showNullView(boolean isShow, String nullTxt, int imageId) {

    }

    @Override
    public void showNullView(boolean isShow, View nullPromptView) {

    }

    protected abstract int getLayoutResource();


    /**
     * Unlike the three-list fragment, there is no lock here, so later calls always take effect.
     */
    @Override
    public void loadMoreEnabled(boolean enabled) {
        mRefreshLayout.setEnableLoadMore(enabled);

    }

    public void refreshEnabled(boolean enabled) {
        mRefreshLayout.setEnableRefresh(enabled);
    }

    /**
     * page 3 with pageCount 3 disables load-more; page 1 with pageCount 0 also disables it.
     */
    protected void setPageCount(int pageCount) {

        if (page >= pageCount) {
            loadMoreEnabled(false);

        } else {
            loadMoreEnabled(true);
        }
    }

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 绑定Presenter
     */
    public abstract void initPresenter();


    /**
     * 下拉刷新事件
     */
    protected abstract void onRefresh(RefreshLayout refreshLayout);

    /**
     * 为加载更多事件
     */
    protected abstract void onLoadMore(RefreshLayout refreshLayout);


    /**
     * 关闭 刷新 、加载更多状态
     */
    public void close() {
        // Ends both animations, so one call after any request clears whichever state is active.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


}
