/*
 * Runs a screen of five pull-to-refresh lists: three side by side (left, content, right) and two
 * more (the main list and its _r twin), plus a sliding-up panel that holds a bottom list for
 * multiple selection. Each list pairs a SmartRefreshLayout with a RecyclerView, a page counter
 * starting at 1 and a lock flag. init wires refresh and load-more listeners that reset or advance
 * the counter before calling the matching abstract hook, then sets layout managers and calls
 * initData last. Subclasses set adapters, report page totals so load-more turns off on the last
 * page, and call the close methods to stop the spinners. A left refresh also resets the content
 * and right counters, and a content refresh resets the right one.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.view.Sliding2Layout;
import com.soltezo.fix.server.ui.view.Sliding3Layout;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Generic over the presenter and model types handed up to BaseNormalFragment. Every field below is
 * injected by ButterKnife from the layout returned by getLayoutResource, so that layout has to
 * contain each bound id.
 */
public abstract class BaseRefreshSliding3ListFragment<T extends BasePresenter, E extends BaseModel> extends BaseNormalFragment<T, E> {
    @BindView(R.id.slidingLayout)
    protected Sliding3Layout slidingLayout;

    @BindView(R.id.slidingLayout2)
    protected Sliding2Layout slidingLayout2;

    @BindView(R.id.b_refresh_fragment_refreshlayout_left)
    protected SmartRefreshLayout mLeftRefreshLayout;

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_left)
    protected BezierCircleHeader mLeftRefreshLayoutHader;

    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_left)
    protected BallPulseFooter mLeftRefreshLayoutFooter;

    @BindView(R.id.b_refresh_fragment_recyclerview_left)
    protected RecyclerView mLeftRecyclerView;

    @BindView(R.id.b_refresh_fragment_refreshlayout_right)
    protected SmartRefreshLayout mRightRefreshLayout;

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_right)
    protected BezierCircleHeader mRightRefreshLayoutHader;

    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_right)
    protected BallPulseFooter mRightRefreshLayoutFooter;

    @BindView(R.id.b_refresh_fragment_recyclerview_right)
    protected RecyclerView mRightRecyclerView;

    @BindView(R.id.b_refresh_fragment_refreshlayout_content)
    protected SmartRefreshLayout mContentRefreshLayout;

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_content)
    protected BezierCircleHeader mContentRefreshLayoutHader;

    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_content)
    protected BallPulseFooter mContentRefreshLayoutFooter;

    @BindView(R.id.b_refresh_fragment_recyclerview_content)
    protected RecyclerView mContentRecyclerView;

    /**
     * Package-private; the panel listener in init keeps it checked while the panel is expanded and
     * unchecked while it is collapsed.
     */
    @BindView(R.id.b_refresh_fragment_cb)
    CheckBox checkBox;

    @BindView(R.id.b_refresh_sliding_list_head)//表头
    protected LinearLayout header;

    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;

    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;

    @BindView(R.id.b_refresh_sliding_partsmodel_recyclerview)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout_r)
    protected SmartRefreshLayout mRefreshLayout_r;

    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout_hader_r)
    protected BezierCircleHeader mRefreshLayoutHader_r;

    @BindView(R.id.b_refresh_sliding_partsmodel_refreshlayout_footer_r)
    protected BallPulseFooter mRefreshLayoutFooter_r;

    @BindView(R.id.b_refresh_sliding_partsmodel_recyclerview_r)
    protected RecyclerView mRecyclerView_r;

    /**
     * Its panel height is set to 39dp by showMultiple and to 0 by dismissMultiple, which shows or
     * hides the bar holding the bottom list.
     */
    @BindView(R.id.b_refresh_fragment_sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(R.id.b_refresh_sliding_partsmodel_customer_view)
    protected LinearLayout customerView;

    @BindView(R.id.b_refresh_fragment_customer_left)
    protected LinearLayout customerViewLeft;

    @BindView(R.id.b_refresh_fragment_customer_right)
    protected LinearLayout customerViewRight;

    @BindView(R.id.b_refresh_fragment_customer_content)
    protected LinearLayout customerViewContent;

    @BindView(R.id.b_refresh_sliding_partsmodel_customer_view_img)
    protected ImageView nullImg;

    @BindView(R.id.b_refresh_sliding_partsmodel_customer_view_tv)
    protected TextView nullTv;


    @BindView(R.id.b_refresh_fragment_recyclerview_bottom_ly)
    protected LinearLayout bottomLy;

    @BindView(R.id.b_refresh_fragment_recyclerview_bottom)
    protected RecyclerView bottomRecyclerView;

    /**
     * When a lock flag is false, the matching loadMoreEnabled method ignores its argument, so
     * load-more stays off. Only the left, content and right flags are cleared in this class, by
     * their ...LoadMoreEnabledLock methods.
     */
    private boolean leftLoadMoreEnabledLock = true;
    private boolean contentLoadMoreEnabledLock = true;
    private boolean rightLoadMoreEnabledLock = true;
    private boolean loadMoreEnabledLock = true;
    private boolean loadMoreEnabledLock_r = true;

    /**
     * A refresh sets a counter back to 1 and a load-more increments it before the hook runs, so
     * the hook reads the page to fetch. For example, two load-mores after a refresh leave the
     * counter at 3.
     */
    protected int leftPage = 1;
    protected int contentPage = 1;
    protected int rightPage = 1;
    protected int page = 1;
    protected int page_r = 1;


    /**
     * Returns a new manager on each call. init calls it three times, for the main, _r and bottom
     * lists, and a RecyclerView cannot share one LayoutManager with another view.
     */
    protected RecyclerView.LayoutManager RecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    protected void setAdapter_r(RecyclerView.Adapter adapter){
        mRecyclerView_r.setAdapter(adapter);
    }

    /**
     * The left empty view is hidden in both branches. The right list's refresh and load-more
     * spinners are finished in both branches, so a pending request on it stops animating either
     * way.
     */
    @Override
    public void showNullView(boolean showNullView) {
        if (showNullView) {
            customerViewRight.setVisibility(View.VISIBLE);
            customerViewLeft.setVisibility(View.GONE);
            closeRight();
        } else {
            customerViewRight.setVisibility(View.GONE);
            customerViewLeft.setVisibility(View.GONE);
            closeRight();
        }
    }

    /**
     * Compares the current page with the total. With page 3 of 3, load-more turns off; with page 2
     * of 3, it stays on. A total of 0 also turns it off, because page is at least 1 after a
     * refresh.
     */
    protected void setPageCount(int pageCount) {
        if (page >= pageCount) loadMoreEnabled(false);
        else loadMoreEnabled(true);
    }

    @Override
    public void loadMoreEnabled(boolean loadMoreEnabled) {
        // Has an effect only while loadMoreEnabledLock is true; nothing in this class sets that
        // flag to false.
        if (loadMoreEnabledLock) mRefreshLayout.setEnableLoadMore(loadMoreEnabled);
    }

    public void loadMoreEnabled_r(boolean loadMoreEnabled){
        if (loadMoreEnabledLock_r) mRefreshLayout_r.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * Ends both animations because the caller may not know whether a refresh or a load-more
     * started the request. Finishing one that is not running has no effect on the other.
     */
    public void close() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void close_r(){
        mRefreshLayout_r.finishRefresh();
        mRefreshLayout_r.finishLoadMore();
    }


    protected RecyclerView.LayoutManager leftRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected void setLeftAdapter(RecyclerView.Adapter adapter) {
        mLeftRecyclerView.setAdapter(adapter);
    }

    /**
     * Follows the same rule as setPageCount, using leftPage and the left lock.
     */
    protected void setLeftPageCount(int pageCount) {
        if (leftPage >= pageCount) leftLoadMoreEnabled(false);
        else leftLoadMoreEnabled(true);
    }

    public void leftLoadMoreEnabled(boolean loadMoreEnabled) {
        if (leftLoadMoreEnabledLock) mLeftRefreshLayout.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * Not gated by any lock; only load-more has one.
     */
    public void leftRefreshEnabled(boolean refreshEnabled) {
        mLeftRefreshLayout.setEnableRefresh(refreshEnabled);
    }

    /**
     * Clears the flag first, then disables load-more directly. After this,
     * leftLoadMoreEnabled(true) and setLeftPageCount can no longer turn it back on.
     */
    public void leftLoadMoreEnabledLock() {
        leftLoadMoreEnabledLock = false;
        mLeftRefreshLayout.setEnableLoadMore(false);
    }

    public void closeLeft() {
        mLeftRefreshLayout.finishRefresh();
        mLeftRefreshLayout.finishLoadMore();
    }

    protected RecyclerView.LayoutManager contentRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected void setContentAdapter(RecyclerView.Adapter adapter) {
        mContentRecyclerView.setAdapter(adapter);
    }

    protected void setContentPageCount(int pageCount) {
        if (contentPage >= pageCount) contentLoadMoreEnabled(false);
        else contentLoadMoreEnabled(true);
    }

    public void contentLoadMoreEnabled(boolean loadMoreEnabled) {
        if (contentLoadMoreEnabledLock) mContentRefreshLayout.setEnableLoadMore(loadMoreEnabled);
    }

    /**
     * Toggles pull-to-refresh on the content list; the argument goes straight to setEnableRefresh.
     */
    public void contentRefreshEnabled(boolean loadMoreEnabled) {
        mContentRefreshLayout.setEnableRefresh(loadMoreEnabled);
    }

    /**
     * Locks load-more off permanently, in the same way as leftLoadMoreEnabledLock.
     */
    public void contentLoadMoreEnabledLock() {
        contentLoadMoreEnabledLock = false;
        mContentRefreshLayout.setEnableLoadMore(false);
    }

    public void closeContent() {
        mContentRefreshLayout.finishRefresh();
        mContentRefreshLayout.finishLoadMore();
    }

    protected RecyclerView.LayoutManager rightRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected void setRightAdapter(RecyclerView.Adapter adapter) {
        mRightRecyclerView.setAdapter(adapter);
    }

    /**
     * Same page rule, applied to rightPage and the right list.
     */
    protected void setRightPageCount(int pageCount) {
        if (rightPage >= pageCount) rightLoadMoreEnabled(false);
        else rightLoadMoreEnabled(true);
    }

    public void rightLoadMoreEnabled(boolean loadMoreEnabled) {
        if (rightLoadMoreEnabledLock) mRightRefreshLayout.setEnableLoadMore(loadMoreEnabled);
    }

    public void rightRefreshEnabled(boolean loadMoreEnabled) {
        mRightRefreshLayout.setEnableRefresh(loadMoreEnabled);
    }

    public void rightLoadMoreEnabledLock() {
        rightLoadMoreEnabledLock = false;
        mRightRefreshLayout.setEnableLoadMore(false);
    }

    public void closeRight() {
        mRightRefreshLayout.finishRefresh();
        mRightRefreshLayout.finishLoadMore();
    }

    /**
     * True only between a showMultiple and a dismissMultiple call made while MULTIPLE_MODE was
     * true.
     */
    protected boolean isMultipleShowing() {
        return bottomLy.getVisibility() == View.VISIBLE;
    }

    protected void setBottomAdapter(RecyclerView.Adapter adapter) {
        bottomRecyclerView.setAdapter(adapter);
    }

    /**
     * Both flags are only stored and read here. MULTIPLE_MODE has to be set before showMultiple or
     * dismissMultiple, or both do nothing.
     */
    private boolean LEFT_MODE = false;
    private boolean MULTIPLE_MODE = false;//多选切换

    public boolean isLEFT_MODE() {
        return LEFT_MODE;
    }

    public void setLEFT_MODE(boolean LEFT_MODE) {
        this.LEFT_MODE = LEFT_MODE;
    }

    public boolean isMULTIPLE_MODE() {
        return MULTIPLE_MODE;
    }

    public void setMULTIPLE_MODE(boolean MULTIPLE_MODE) {
        this.MULTIPLE_MODE = MULTIPLE_MODE;
    }

    /**
     * Converts 39dp to pixels for the peek height of the bar. It collapses the panel only if it is
     * not already expanded, so an open panel stays open while the bar is shown.
     */
    protected void showMultiple() {
        if (isMULTIPLE_MODE()) {
            bottomLy.setVisibility(View.VISIBLE);
            slidingUpPanelLayout.setPanelHeight(DpOrPxUtils.dp2px(_mActivity, 39.0F));
            if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    /**
     * A panel height of 0 hides the bar. An expanded panel is collapsed so it is not left open
     * over a hidden bar.
     */
    protected void dismissMultiple() {
        if (isMULTIPLE_MODE()) {
            bottomLy.setVisibility(View.GONE);
            slidingUpPanelLayout.setPanelHeight(0);
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    @Override
    protected void init() {

        // The left list drives the other two, so its refresh restarts paging for all three before
        // the hook reloads.
        mLeftRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                leftPage = 1;
                contentPage = 1;
                rightPage = 1;
                onLeftRefresh(refreshLayout);
            }
        });

        // Increments before calling the hook, so onLeftLoadMore sees the page it should request.
        mLeftRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                leftPage++;
                onLeftLoadMore(refreshLayout);
            }
        });

        // Resets the right counter as well, because the right list depends on the content list.
        mContentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                contentPage = 1;
                rightPage = 1;
                onContentRefresh(refreshLayout);
            }
        });

        mContentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                contentPage++;
                onContentLoadMore(refreshLayout);
            }
        });

        // Affects only the right list; the left and content counters are kept.
        mRightRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                rightPage = 1;
                onRightRefresh(refreshLayout);
            }
        });

        mRightRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                rightPage++;
                onRightLoadMore(refreshLayout);
            }
        });

        // Calls the outer class's onRefresh explicitly, because inside the anonymous listener a
        // bare onRefresh would call the listener's own method.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                BaseRefreshSliding3ListFragment.this.onRefresh(refreshLayout);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                BaseRefreshSliding3ListFragment.this.onLoadMore(refreshLayout);
            }
        });

        // page_r is reset here, but this listener calls the same onRefresh hook as the main list.
        // The hook tells the two lists apart only by the refreshLayout argument it receives.
        mRefreshLayout_r.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page_r = 1;
                BaseRefreshSliding3ListFragment.this.onRefresh(refreshLayout);
            }
        });

        // Like the main list, this calls the shared onLoadMore hook after advancing page_r.
        mRefreshLayout_r.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page_r++;
                BaseRefreshSliding3ListFragment.this.onLoadMore(refreshLayout);
            }
        });

        // Only state changes matter here; slide offsets are ignored.
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Logs the old and new panel state names at error level on every change.
                Logutils.e(previousState.name());
                Logutils.e(newState.name());
                switch (newState) {
                    case EXPANDED:
                        checkBox.setChecked(true);
                        break;
                    case COLLAPSED:
                        checkBox.setChecked(false);
                        break;
                    // Intermediate states such as dragging or anchored leave the checkbox as it
                    // is.
                    default:
                        break;
                }
            }
        });

        // Layout managers are set after the listeners. initData runs last, so a subclass can set
        // adapters and start its first load on fully configured lists.
        mLeftRecyclerView.setLayoutManager(leftRecyclerViewLayoutManager());
        mContentRecyclerView.setLayoutManager(contentRecyclerViewLayoutManager());
        mRightRecyclerView.setLayoutManager(rightRecyclerViewLayoutManager());
        mRecyclerView.setLayoutManager(RecyclerViewLayoutManager());
        mRecyclerView_r.setLayoutManager(RecyclerViewLayoutManager());
        bottomRecyclerView.setLayoutManager(RecyclerViewLayoutManager());
        initData();
    }

    /**
     * Every view bound above is looked up in this layout.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.b_refresh_sliding_3list;
    }

    /**
     * Overridden with an empty body, so overall messages are ignored unless a subclass overrides
     * it again.
     */
    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

    /**
     * An empty hook that subclasses can override; nothing in this class calls it.
     */
    protected  void change(){

    }

    /**
     * Called once, at the end of init, after all listeners and layout managers are in place.
     */
    protected abstract void initData();

    /**
     * Called after leftPage, contentPage and rightPage have all been reset to 1.
     */
    protected abstract void onLeftRefresh(@NonNull RefreshLayout refreshLayout);

    /**
     * Called with leftPage already advanced to the next page.
     */
    protected abstract void onLeftLoadMore(@NonNull RefreshLayout refreshLayout);

    /**
     * Called after contentPage and rightPage have been reset to 1; leftPage is kept.
     */
    protected abstract void onContentRefresh(@NonNull RefreshLayout refreshLayout);

    protected abstract void onContentLoadMore(@NonNull RefreshLayout refreshLayout);

    /**
     * Called after only rightPage has been reset to 1.
     */
    protected abstract void onRightRefresh(@NonNull RefreshLayout refreshLayout);

    protected abstract void onRightLoadMore(@NonNull RefreshLayout refreshLayout);

    /**
     * Shared by the main and _r lists; the refreshLayout argument shows which list fired.
     */
    protected abstract void onRefresh(@NonNull RefreshLayout refreshLayout);

    /**
     * Shared by the main and _r lists; page or page_r has already been incremented, depending on
     * which list fired.
     */
    protected abstract void onLoadMore(@NonNull RefreshLayout refreshLayout);


}
