/*
 * Base fragment for chat-style lists inside a SmartRefreshLayout. Pulling down moves page up by
 * one and calls the subclass's onRefresh to fetch an older page. Load-more sets page back to 1 and
 * calls onLoadMore. setPageCount turns pull-down off once page reaches the total. init runs once
 * to wire both listeners, set the layout manager, call initData, add an optional divider, move the
 * list below a non-empty header, and track scrolling in mInAtTop. The showNullView overloads show
 * or hide the empty-state panel, and every one of them ends any running refresh or load.
 */
package com.soltezo.fix.server.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseChatListFragment<T extends BasePresenter, E extends BaseModel> extends BaseNormalFragment<T, E> {

    @BindView(R.id.b_refresh_fragment_recyclerview)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.b_refresh_fragment_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader)
    protected WaterDropHeader mRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;


    @BindView(R.id.b_refresh_fragment_customer_view_img)
    protected ImageView nullImg;

    @BindView(R.id.b_refresh_fragment_customer_view_tv)
    protected TextView nullTv;

    @BindView(R.id.b_refresh_fragment_customer_view)
    protected LinearLayout customerView;

    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;

    @BindView(R.id.b_refresh_fragment_customer_hader)
    protected LinearLayout header;

    /**
     * Page number that the subclass's onRefresh and onLoadMore read after the listeners change it.
     * It starts at 1.
     */
    protected int page = 1;

    /**
     * Example: page 3 with pageCount 3 disables pull-down, because no older page exists. Page 2
     * with pageCount 3 keeps it enabled.
     */
    protected void setPageCount(int pageCount) {
        if (page >= pageCount) {
            onRefreshEnabled(false);
        } else {
            onRefreshEnabled(true);
        }
    }


    /**
     * Ends both the refresh and load-more indicators so they do not keep running after an error.
     * Always returns false, whatever the base call returned.
     */
    @Override
    public boolean showErrorTip(String msg) {
        super.showErrorTip(msg);
        close();
        return false;
    }

    /**
     * Does nothing once loadMoreEnabledLock() has run, so later calls from showNullView cannot
     * turn load-more back on.
     */
    @Override
    public void loadMoreEnabled(boolean enable) {
        if (loadMoreEnabledLock) {
            mRefreshLayout.setEnableLoadMore(enable);
        }
    }

    public void onRefreshEnabled(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    protected boolean loadMoreEnabledLock = true;

    /**
     * Disables load-more and blocks loadMoreEnabled from changing it. No method here clears the
     * lock again.
     */
    public void loadMoreEnabledLock() {
        loadMoreEnabledLock = false;
        mRefreshLayout.setEnableLoadMore(false);
    }


    public void close() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    protected void scrollToTop() {

        mRecyclerView.smoothScrollToPosition(0);

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.b_chat_refresh_fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }


    /**
     * This overload only toggles the empty panel and stops both indicators. Unlike the other
     * overloads, it leaves load-more as it was.
     */
    @Override
    public void showNullView(boolean show) {

        if (show) {
            customerView.setVisibility(View.VISIBLE);
            close();
        } else {
            customerView.setVisibility(View.GONE);
            close();
        }

    }

    @Override
    public void showNullView(boolean show, String text) {

        if (show) {
            nullTv.setText(text);
            customerView.setVisibility(View.VISIBLE);
            loadMoreEnabled(false);
            close();
        } else {
            customerView.setVisibility(View.GONE);
            loadMoreEnabled(true);
            close();
        }
    }

    @Override
    public void showNullView(boolean show, String text, int res) {
        if (show) {
            nullTv.setText(text);
            nullImg.setImageResource(res);
            customerView.setVisibility(View.VISIBLE);
            loadMoreEnabled(false);
            close();
        } else {
            customerView.setVisibility(View.GONE);
            loadMoreEnabled(true);
            close();

        }
    }


    @Override
    public void showNullView(boolean show, View view) {

        if (show) {
            customerView.setVisibility(View.VISIBLE);
            loadMoreEnabled(false);
            close();
        } else {
            customerView.setVisibility(View.GONE);
            loadMoreEnabled(true);
            close();
        }

    }

    /**
     * Called in init before initData, so a subclass that overrides it gets its manager set before
     * any adapter is attached.
     */
    protected RecyclerView.LayoutManager recyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }


    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    protected abstract void onRefresh(RefreshLayout refreshLayout);

    protected abstract void onLoadMore(RefreshLayout refreshLayout);

    protected boolean mInAtTop = true;
    private int mScrollTotal;

    /**
     * initData runs after the layout manager is set, so subclasses can call setAdapter there.
     */
    @Override
    protected void init() {
        // In a chat list, pulling down loads the next (older) page
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is increased before the call, so the subclass requests the next older page.
                // For example, page 1 becomes page 2.
                page++;
                BaseChatListFragment.this.onRefresh(refreshLayout);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Resets to the first page before the subclass fetches, so the load starts again
                // from the newest page.
                page = 1;
                BaseChatListFragment.this.onLoadMore(refreshLayout);
            }
        });

        mRecyclerView.setLayoutManager(recyclerViewLayoutManager());
        initData();


        if (RecyclerViewDividerShow()) {

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);

            Drawable drawable = ContextCompat.getDrawable(_mActivity, R.drawable.line_ec);
            dividerItemDecoration.setDrawable(drawable);

            mRecyclerView.addItemDecoration(dividerItemDecoration);

        }

        // With UNSPECIFIED and size 0, the header is measured at its natural height, which is 0
        // when it holds no content.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        header.measure(w, h);

        int height = header.getMeasuredHeight();

        // Push the list below the custom header when it has content
        if (height != 0) {
            // Replaces the list's layout params with MATCH_PARENT on both sides plus a top margin.
            // For example, a header measured at 120 px makes the list start 120 px lower.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = height;
            mRecyclerView.setLayoutParams(layoutParams);
        }


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling down, so the sum tracks the offset from where
                // tracking began. For example, +300 then −300 gives 0, and mInAtTop becomes true
                // again.
                mScrollTotal += dy;

                if (mScrollTotal <= 0) {
                    mInAtTop = true;
                } else {
                    mInAtTop = false;
                }

            }
        });
    }


    /**
     * Override and return true to draw a vertical divider between rows, using the line_ec
     * drawable.
     */
    protected boolean RecyclerViewDividerShow() {

        return false;
    }


    /**
     * Called once from init, after the refresh listeners and the layout manager are set up.
     */
    protected abstract void initData();


}
