/*
 * Provides a base fragment for a paged pull-to-refresh list that also has a sliding bottom panel
 * holding a second list for multi-select. init wires refresh and load-more so that `page` is reset
 * or advanced before the subclass callbacks run, sets both layout managers, and keeps checkBox in
 * line with the panel's expanded or collapsed state. It then runs initData, adds an optional
 * divider, offsets the main list by the header height and tracks scrolling. showErrorTip moves
 * `page` back after a failed load-more so that the next pull asks for the same page again.
 * showMultiple and dismissMultiple raise or drop the panel, but only while multiple mode is on.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.CheckBox;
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
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The type arguments are passed to BaseNormalFragment; this class adds the main list, the bottom
 * list and the panel.
 */
public abstract class BaseRefreshListBottomListFragment<T extends BasePresenter, E extends BaseModel>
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
     * Second list inside the sliding panel, with its own layout manager and adapter hooks separate
     * from mRecyclerView.
     */
    @BindView(R.id.b_refresh_fragment_recyclerview_bottom)
    protected RecyclerView bottomRecyclerView;

    @BindView(R.id.b_refresh_fragment_customer_view)
    protected LinearLayout customerView;

    @BindView(R.id.b_refresh_fragment_customer_view_img)
    protected ImageView nullImg;

    @BindView(R.id.b_refresh_fragment_customer_view_tv)
    protected TextView nullTv;

    @BindView(R.id.b_refresh_fragment_customer_hader)
    protected LinearLayout header;

    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;

    /**
     * Container of the bottom list; its visibility is what isMultipleShowing reports.
     */
    @BindView(R.id.b_refresh_fragment_recyclerview_bottom_ly)
    protected LinearLayout bottomLy;

    @BindView(R.id.b_refresh_fragment_bottom_btn)
    protected BottomButton bottomButton;

    @BindView(R.id.b_refresh_fragment_sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    /**
     * Mirrors the panel: checked when expanded, unchecked when collapsed.
     */
    @BindView(R.id.b_refresh_fragment_cb)
    CheckBox checkBox;

    /**
     * Gate for showMultiple and dismissMultiple; while it is false (the default) both do nothing.
     */
    private boolean MULTIPLE_MODE = false;


    public boolean isMULTIPLE_MODE() {
        return MULTIPLE_MODE;
    }

    public void setMULTIPLE_MODE(boolean MULTPLE_MODE) {
        this.MULTIPLE_MODE = MULTPLE_MODE;
    }

    /**
     * One-based page index: a refresh sets it to 1 and a load-more adds 1 before onLoadMore runs.
     */
    protected int page = 1;

    /**
     * Called after page has been set back to 1 by a pull-down refresh.
     */
    protected abstract void onRefresh(RefreshLayout refreshLayout);

    /**
     * Called after page has already been increased, so the subclass should request the current
     * page.
     */
    protected abstract void onLoadMore(RefreshLayout refreshLayout);


    @Override
    protected int getLayoutResource() {

        return R.layout.b_list_refresh_fragment_bottom_list;
    }

    /**
     * With page 3 and pageCount 3 load-more is turned off; with page 2 it stays on. The change is
     * skipped while the lock is set.
     */
    protected void setPageCount(int pageCount) {
        if (page >= pageCount) {
            loadMoreEnabled(false);

        } else {
            loadMoreEnabled(true);

        }
    }

    @Override
    public boolean showErrorTip(String message) {
        // A failed load-more moves page back. For example, page 2 becomes 1, so the next pull adds
        // 1 and asks for page 2 again. Only the Loading state counts, so refresh errors leave page
        // at 1. This must run before close(), because finishing the load-more changes the state.
        if (mRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page -= 1;
        }
        super.showErrorTip(message);
        close();
        return false;
    }

    @Override
    public void loadMoreEnabled(boolean enable) {
        // Has no effect after loadMoreEnabledLock() has run.
        if(loadMoreEnabledLock) {
            mRefreshLayout.setEnableLoadMore(enable);
        }
    }

    public void onRefreshEnabled(boolean enable){
        mRefreshLayout.setEnableRefresh(enable);
    }

    /**
     * Turns load-more off for good; nothing here sets the flag back to true.
     */
    public void loadMoreEnabledLock () {
        loadMoreEnabledLock = false;
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Finishes both gestures because the caller may not know which one started the request.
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

    @Override
    public void showNullView(boolean bool) {
        // This overload only toggles the empty view; the load-more setting stays unchanged.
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
        // Showing the empty view also turns off load-more, and hiding it turns it back on, unless
        // the lock is set.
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
            // id is a drawable resource for the empty-state image.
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
        // Behaves like the text variant but keeps the current text and image.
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
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * Default vertical list for the bottom panel; subclasses override this for another
     * arrangement.
     */
    protected RecyclerView.LayoutManager bottomRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }


    /**
     * Fills the list inside the sliding panel, separate from the main list's adapter.
     */
    protected void setBottomAdapter(RecyclerView.Adapter adapter) {
        bottomRecyclerView.setAdapter(adapter);
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Subclasses return true to get a divider between rows of the main list.
     */
    protected boolean RecyclerViewDividerShow() {
        return false;
    }

    @Override
    protected void init() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                BaseRefreshListBottomListFragment.this.onRefresh(refreshLayout);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the callback, and showErrorTip rolls it back if the
                // load fails.
                page += 1;
                BaseRefreshListBottomListFragment.this.onLoadMore(refreshLayout);
            }
        });

        mRecyclerView.setLayoutManager(recyclerViewLayoutManager());
        // Both lists get their layout managers before initData, so subclass setup can attach
        // adapters to either one.
        bottomRecyclerView.setLayoutManager(bottomRecyclerViewLayoutManager());

        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Logs the old and new panel state names on every change.
                Logutils.e(previousState.name());
                Logutils.e(newState.name());
                // Only EXPANDED and COLLAPSED change the checkbox; any other state, such as
                // dragging, leaves it as it was.
                switch (newState) {
                    case EXPANDED:
                        checkBox.setChecked(true);
                        break;
                    case COLLAPSED:
                        checkBox.setChecked(false);
                        break;
                }

            }
        });

        // Runs after the listeners and both layout managers are set, and before the divider and
        // header offset.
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
        // UNSPECIFIED specs give the header's natural height before layout. A 120px header becomes
        // a topMargin of 120 on the main list, and a 0 height leaves the list's params untouched.
        header.measure(w, h);
        int height = header.getMeasuredHeight();


        if (height != 0) {
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp1.topMargin = height;
            mRecyclerView.setLayoutParams(lp1);
        }


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A running sum of the scroll deltas; a value of 0 or below marks the list as back
                // at the top.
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
     * True while the summed scroll is 0 or below; subclasses read it to tell whether the main list
     * is at the top.
     */
    protected boolean mInAtTop = true;

    protected boolean loadMoreEnabledLock = true;

    /**
     * Called once from init to load the subclass's first data.
     */
    protected abstract void initData();

    protected boolean isMultipleShowing() {
        // Reports the bottom container's visibility, not the panel state, so a collapsed but
        // visible panel still counts as showing.
        return bottomLy.getVisibility() == View.VISIBLE;
    }

    protected void showMultiple() {

        // The 39dp panel height leaves a strip visible while collapsed. An expanded panel stays
        // open, and any other state is set to collapsed.
        if (isMULTIPLE_MODE()) {
            bottomLy.setVisibility(View.VISIBLE);
            slidingUpPanelLayout.setPanelHeight(DpOrPxUtils.dp2px(_mActivity, 39.0F));
            if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }

    }

    protected void dismissMultiple() {
        // A panel height of 0 hides the collapsed strip, and an expanded panel is collapsed first.
        if (isMULTIPLE_MODE()) {
            bottomLy.setVisibility(View.GONE);
            slidingUpPanelLayout.setPanelHeight(0);
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    /**
     * Makes the bottom button visible and sets its label; nothing in this class hides it again.
     */
    protected void showBottomButton(String buttonText) {
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setName(buttonText);
    }
}
