/*
 * Abstract base fragment that drives three refreshable lists, left, right and middle, inside a
 * sliding container. init wires each SmartRefreshLayout's pull-to-refresh and load-more callbacks
 * to a page counter and an abstract hook, sets the layout managers, then calls initData, where
 * subclasses start loading. Subclasses report results back through the set...PageCount methods,
 * which switch load-more on or off, and through the close methods, which end the refresh or load
 * animation. Per-side lock flags let a subclass turn load-more off for good, so later page-count
 * updates cannot switch it back on.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.SlidingLayout;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 双层滚动列表 基类
 * <p>
 */
public abstract class BaseRefreshSlidingListFragment<T extends BasePresenter, E extends BaseModel> extends BaseNormalFragment<T, E> {

    /**
     * Views are injected by ButterKnife by view id, and each id must exist in the layout for
     * binding to succeed.
     */
    @BindView(R.id.b_refresh_fragment_refreshlayout_left)
    protected SmartRefreshLayout mLeftRefreshLayout;//左边刷新布局

    @BindView(R.id.b_refresh_fragment_recyclerview_left)
    protected RecyclerView mLeftRecyclerView;//左边recyclerView

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_left)
    protected BezierCircleHeader mLeftRefreshLayoutHader;//左边加载样式
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_left)
    protected BallPulseFooter mLeftRefreshLayoutFooter;//左边加载样式


    @BindView(R.id.b_refresh_fragment_refreshlayout_right)
    protected SmartRefreshLayout mRightRefreshLayout;//右边刷新布局

    @BindView(R.id.b_refresh_fragment_recyclerview_right)
    protected RecyclerView mRightRecyclerView;//右边recyclerView

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_right)
    protected BezierCircleHeader mRightRefreshLayoutHader;//右边加载样式
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_right)
    protected BallPulseFooter mRightRefreshLayoutFooter;//右边加载样式

    @BindView(R.id.b_refresh_fragment_customer_left)
    protected LinearLayout customerViewLeft;//左边

    @BindView(R.id.b_refresh_fragment_customer_right)
    protected LinearLayout customerViewRight;//右边

    @BindView(R.id.slidingLayout)
    protected SlidingLayout slidingLayout;

    @BindView(R.id.b_refresh_sliding_list_head)
    protected LinearLayout header;//标题


    /**
     * 中间列表
     */
    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;//刷新布局

    @BindView(R.id.b_refresh_sliding_partsmodel_recyclerview)
    protected RecyclerView mRecyclerView;//recyclerView

    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;//加载样式
    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;//加载样式

    @BindView(R.id.b_refresh_sliding_partsmodel_customer_view)
    protected LinearLayout customerView;//列表为空

    @BindView(R.id.b_refresh_sliding_partsmodel_customer_view_img)
    protected ImageView nullImg;

    @BindView(R.id.b_refresh_sliding_partsmodel_customer_view_tv)
    protected TextView nullTv;





    /**
     * While true, leftLoadMoreEnabled passes its argument through. leftLoadMoreEnabledLock sets it
     * false and nothing in this class sets it back, so the lock lasts for the fragment instance.
     */
    private boolean leftLoadMoreEnabledLock = true;

    /**
     * left 是否能上拉加载
     *
     * @param status
     */
    public void leftLoadMoreEnabled(boolean status) {
        if (leftLoadMoreEnabledLock){
            mLeftRefreshLayout.setEnableLoadMore(status);
        }

    }

    /**
     * left 是否能下拉刷新
     *
     * @param status
     */
    public void leftRefreshEnabled(boolean status) {
        // Refresh has no lock, unlike load-more, so this call always takes effect.
        mLeftRefreshLayout.setEnableRefresh(status);
    }

    /**
     * left 锁定上拉加载数据
     *
     */
    public void leftLoadMoreEnabledLock(){
        // The flag is cleared before disabling, so later setLeftPageCount calls hit the guard and
        // leave load-more off.
        leftLoadMoreEnabledLock = false;
        mLeftRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * Page numbers start at 1. The refresh listeners in init reset them to 1, and the load-more
     * listeners increment them before calling the subclass hook, so the hook reads the page to
     * fetch.
     */
    protected int leftPage = 1;
    protected int rightPage = 1;
    protected int page = 1;

    /**
     * pageCount is the total number of pages, and load-more stays on only while leftPage is below
     * it. With leftPage 2 and pageCount 3 it is enabled; after one more load leftPage is 3, and
     * the next call disables it. A pageCount of 0 or 1 disables it at once, because leftPage
     * starts at 1.
     */
    protected void setLeftPageCount(int pageCount) {
        if (leftPage >= pageCount) {
            leftLoadMoreEnabled(false);
        } else {
            leftLoadMoreEnabled(true);
        }
    }


    /**
     * Ends both the refresh and the load-more animation, so a subclass can call it after either
     * kind of request without tracking which one was running.
     */
    public void closeLeft() {
        mLeftRefreshLayout.finishRefresh();
        mLeftRefreshLayout.finishLoadMore();
    }

    /**
     * Same one-way lock as the left side, applied to the right list.
     */
    private boolean rightLoadMoreEnabledLock = true;

    /**
     * right 是否能上拉加载
     *
     * @param status
     */
    public void rightLoadMoreEnabled(boolean status) {
        if (rightLoadMoreEnabledLock){
            mRightRefreshLayout.setEnableLoadMore(status);
        }

    }

    /**
     * right 是否能下拉刷新
     *
     * @param status
     */
    public void rightRefreshEnabled(boolean status) {
        mRightRefreshLayout.setEnableRefresh(status);
    }

    /**
     * right 锁定上拉加载的数据
     */
    public void rightLoadMoreEnabledLock(){
        rightLoadMoreEnabledLock = false;
        mRightRefreshLayout.setEnableLoadMore(false);
    }





    /**
     * Same rule as setLeftPageCount, checked against rightPage.
     */
    protected void setRightPageCount(int pageCount) {
        if (rightPage >= pageCount) {
            rightLoadMoreEnabled(false);
        } else {
            rightLoadMoreEnabled(true);
        }
    }


    public void closeRight() {

        mRightRefreshLayout.finishRefresh();
        mRightRefreshLayout.finishLoadMore();
    }


    /**
     * Same rule for the middle list, checked against page and applied through loadMoreEnabled.
     */
    protected void setPageCount(int pageCount) {
        if (page >= pageCount) {
            loadMoreEnabled(false);
        } else {
            loadMoreEnabled(true);
        }
    }

    public void close() {

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

    }

    @Override
    public void showNullView(boolean isShow) {
        if (isShow) {
            customerViewRight.setVisibility(View.VISIBLE);
            customerViewLeft.setVisibility(View.GONE);
            closeRight();
        } else {
            customerViewRight.setVisibility(View.GONE);
            customerViewLeft.setVisibility(View.GONE);
            closeRight();
        }
    }

    @Override
    public void loadMoreEnabled(boolean status) {
        if (leftLoadMoreEnabledLock){
            mRefreshLayout.setEnableLoadMore(status);
        }
    }



    /**
     * Subclasses can override these three factories to supply another layout; each default builds
     * a vertical LinearLayoutManager on _mActivity.
     */
    protected RecyclerView.LayoutManager leftRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected RecyclerView.LayoutManager rightRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * 中
     *
     * @return
     */
    protected RecyclerView.LayoutManager RecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected abstract void onLeftRefresh(RefreshLayout refreshlayout);

    protected abstract void onLeftLoadMore(RefreshLayout refreshlayout);

    protected void setLeftAdapter(RecyclerView.Adapter adapter) {
        mLeftRecyclerView.setAdapter(adapter);
    }


    protected abstract void onRightLoadMore(RefreshLayout refreshlayout);

    protected abstract void onRightRefresh(RefreshLayout refreshlayout);

    protected void setRightAdapter(RecyclerView.Adapter adapter) {
        mRightRecyclerView.setAdapter(adapter);
    }


    protected abstract void onLoadMore(RefreshLayout refreshlayout);

    protected abstract void onRefresh(RefreshLayout refreshlayout);

    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void init() {

        slidingLayout.setScrollEvent(mRightRecyclerView);

        mLeftRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A left refresh also resets rightPage, so the right list's next load starts from
                // page 1 as well. The counters are reset before the hook runs, so the hook reads
                // 1.
                leftPage = 1;
                rightPage = 1;
                onLeftRefresh(refreshlayout);

            }
        });
        mLeftRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is incremented before the request is made, so if the load fails, the
                // next load-more increments again and asks for the following page unless the
                // subclass steps leftPage back.
                leftPage++;
                onLeftLoadMore(refreshlayout);

            }
        });



        mRightRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                rightPage = 1;
                onRightRefresh(refreshlayout);

            }
        });
        mRightRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {


                rightPage++;
                onRightLoadMore(refreshlayout);

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // The qualified call reaches the fragment's abstract onRefresh, not the listener's
                // own method of the same name and signature.
                BaseRefreshSlidingListFragment.this.onRefresh(refreshlayout);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                page++;
                // Qualified for the same reason: it calls the fragment's abstract onLoadMore, not
                // this listener method.
                BaseRefreshSlidingListFragment.this.onLoadMore(refreshlayout);

            }
        });


        // Layout managers are set before initData, so any adapter the subclass attaches there can
        // lay out rows; a RecyclerView without a layout manager shows nothing.
        mLeftRecyclerView.setLayoutManager(leftRecyclerViewLayoutManager());
        mRightRecyclerView.setLayoutManager(rightRecyclerViewLayoutManager());
        /**
         * 中
         */
        mRecyclerView.setLayoutManager(RecyclerViewLayoutManager());

        // initData runs last, after all listeners are in place, so any refresh or load it triggers
        // reaches the hooks and moves the page counters.
        initData();
    }

    protected abstract void initData();

    @Override
    protected int getLayoutResource() {
        // This layout must contain every id bound above.
        return R.layout.b_refresh_sliding_list;
    }


    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    /**
     * 把 BreadcrumbLayout 放入到 头部的ly中
     *
     * @return
     */
    public BreadcrumbLayout setBreadcrumbLayoutHeader() {


        // Each call creates and appends a new breadcrumb to header, so calling it twice adds two;
        // the caller fills in the returned view.
        BreadcrumbLayout  breadcrumbLayout = new BreadcrumbLayout(_mActivity);

        // Full width and 40dp tall, with 15dp horizontal and 5dp vertical padding, each converted
        // to pixels for this activity's density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40));
        breadcrumbLayout.setLayoutParams(params);

        breadcrumbLayout.setPadding(DpOrPxUtils.dip2px(_mActivity, 15),
                DpOrPxUtils.dip2px(_mActivity, 5),
                DpOrPxUtils.dip2px(_mActivity, 15),
                DpOrPxUtils.dip2px(_mActivity, 5)
        );

        header.addView(breadcrumbLayout);

        // header is made visible here, since the breadcrumb would not show inside a hidden header.
        header.setVisibility(View.VISIBLE);

        return breadcrumbLayout;

    }

    protected void change() {
        // Toggles the panes: it scrolls to the right layout when the left one is visible, and
        // otherwise back to the left.
        if (slidingLayout.isLeftLayoutVisible()) {
            slidingLayout.scrollToRightLayout();
        } else {
            slidingLayout.scrollToLeftLayout();
        }
    }
}
