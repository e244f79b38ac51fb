/*
 * Provides a base fragment for a paged list with pull-down refresh and pull-up load-more, where a
 * header row stays fixed above the scrolling list. The bound view fields must be set before init
 * runs, because init uses them right away. init wires the two gesture listeners so that `page` is
 * reset or advanced before the subclass's onRefresh or onLoadMore runs. It then sets the layout
 * manager, calls initData, optionally adds a divider, pushes the list down by the header's
 * measured height and tracks scrolling in mInAtTop. Subclasses report results through
 * setPageCount, showNullView and showErrorTip, and each of these ends with close() to stop the
 * refresh animations.
 */
package com.soltezo.fix.server.base;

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
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * T and E are passed straight to BaseNormalFragment, and this class only adds the refresh and list
 * behaviour on top of it.
 */
public abstract class BaseRefreshHeadUnMoveListFragment<T extends BasePresenter, E extends BaseModel>
        extends BaseNormalFragment<T, E> {

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;

    @BindView(R.id.b_refresh_fragment_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;

    @BindView(R.id.b_refresh_fragment_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.b_refresh_fragment_recyclerview)
    protected RecyclerView mRecyclerView;

    /**
     * Empty-state container that the showNullView overloads show or hide; nullImg and nullTv
     * inside it are filled by the overloads that take text or an image.
     */
    @BindView(R.id.b_refresh_fragment_customer_view)
    protected LinearLayout customerView;

    @BindView(R.id.b_refresh_fragment_customer_view_img)
    protected ImageView nullImg;

    @BindView(R.id.b_refresh_fragment_customer_view_tv)
    protected TextView nullTv;

    /**
     * Fixed header whose natural height becomes the list's top margin in init.
     */
    @BindView(R.id.b_refresh_fragment_customer_hader)
    protected LinearLayout header;

    @BindView(R.id.b_refresh_fragment_un_move_head)
    protected LinearLayout unMoveHeader;

    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;


    /**
     * One-based page index. A pull-down refresh resets it to 1, and every
     * load-more adds 1 before onLoadMore runs.
     */
    protected int page = 1;

    /**
     * Called on a pull-down refresh, after page has been set back to 1, so the subclass should
     * load the first page and replace its data.
     */
    protected abstract void onRefresh(RefreshLayout refreshLayout);

    /**
     * Called on pull-up, after page has already been increased, so the subclass should request the
     * current value of page.
     */
    protected abstract void onLoadMore(RefreshLayout refreshLayout);


    @Override
    protected int getLayoutResource() {

        return R.layout.b_list_refresh_head_un_move_fragment;
    }

    /**
     * Turns load-more off once the current page reaches the total. For example, with page 3 and
     * pageCount 3 it is disabled, and with page 2 it stays enabled; a pageCount of 0 also disables
     * it. The change is skipped while the lock is set.
     */
    protected void setPageCount(int pageCount) {
        if (page >= pageCount) {
            loadMoreEnabled(false);

        } else {
            loadMoreEnabled(true);

        }
    }

    /**
     * Lets the parent show the message, then stops any running refresh or load-more animation; it
     * returns false in every case.
     */
    @Override
    public boolean showErrorTip(String message) {
        super.showErrorTip(message);
        close();
        return false;
    }

    @Override
    public void loadMoreEnabled(boolean enable) {
        if(loadMoreEnabledLock) {
            mRefreshLayout.setEnableLoadMore(enable);
        }
    }

    public void onRefreshEnabled(boolean enable){
        mRefreshLayout.setEnableRefresh(enable);
    }

    /**
     * Turns load-more off for good; nothing in this class sets loadMoreEnabledLock back to true.
     */
    public void loadMoreEnabledLock () {
        loadMoreEnabledLock = false;
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Finishes both gestures because the caller does not know which one started the request.
     */
    public void close() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    protected void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Unlike the other overloads, this one only toggles the empty view and leaves the load-more
     * setting as it is.
     */
    @Override
    public void showNullView(boolean bool) {
        if (bool) {
            customerView.setVisibility(View.VISIBLE);
            close();
        } else {
            customerView.setVisibility(View.GONE);

            close();
        }
    }

    @Override
    public void showNullView(boolean bool, String nullBtnText) {
        // Load-more is turned off while the empty view is showing, so an empty list can't trigger
        // paging, and it is turned back on when the view is hidden.
        if (bool) {
            nullTv.setText(nullBtnText);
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
    public void showNullView(boolean bool, String nullBtnText, int id) {
        if (bool) {
            nullTv.setText(nullBtnText);
            // id is a drawable resource shown above the empty-state text.
            nullImg.setImageResource(id);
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
    public void showNullView(boolean bool, View view) {
        // Toggles the empty view and load-more like the text variant, but leaves the current text
        // and image as they are.
        if (bool) {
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
     * 规定 RecyclerView 的 LayoutManager
     */
    protected RecyclerView.LayoutManager recyclerViewLayoutManager() {
        // Default single-column vertical list; subclasses override this to use another
        // arrangement.
        return new LinearLayoutManager(_mActivity);
    }


    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Subclasses return true to get a vertical divider between rows, drawn with line_ec.
     */
    protected boolean RecyclerViewDividerShow() {
        return false;
    }

    @Override
    protected void init() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the callback makes the subclass always see page 1 on a refresh.
                page = 1;
                BaseRefreshHeadUnMoveListFragment.this.onRefresh(refreshLayout);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                BaseRefreshHeadUnMoveListFragment.this.onLoadMore(refreshLayout);
            }
        });

        // The layout manager is set before initData so that setup code in the subclass finds a
        // configured list.
        mRecyclerView.setLayoutManager(recyclerViewLayoutManager());
        initData();
        if (RecyclerViewDividerShow()) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec));
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        // Offset the list by the header's measured height so the header stays visible above it
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the header report its natural content height even before the first
        // layout pass.
        header.measure(w, h);
        int height = header.getMeasuredHeight();


        // A header with no content measures 0 and leaves the list's layout params untouched. A
        // 120px header gives the list a topMargin of 120 so that its first row starts below the
        // header.
        if (height != 0) {
            // The list's layout params are replaced with FrameLayout params at full size, so any
            // earlier params on the list are dropped.
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp1.topMargin = height;
            mRecyclerView.setLayoutParams(lp1);
        }


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running sum of vertical deltas, so a value of 0 or less means the list is back
                // at its starting offset.
                mScrollTotal += dy;

                if (mScrollTotal <= 0) {
                    mInAtTop = true;
                } else {
                    mInAtTop = false;
                }
            }
        });
    }

    private int mScrollTotal;

    /**
     * True while the summed scroll is 0 or below; subclasses read it to tell whether the list is
     * at the top.
     */
    protected boolean mInAtTop = true;

    protected boolean loadMoreEnabledLock = true;

    /**
     * Runs once inside init, after the listeners and layout manager are in place and before the
     * divider and header offset are applied.
     */
    protected abstract void initData();

}
