/*
 * Base fragment for a screen with two pull-to-refresh lists inside a sliding layout, where the
 * arrow button toggles between the left and right panes. init wires each SmartRefreshLayout's
 * refresh and load-more events to page counters and then to abstract hooks the subclass
 * implements, sets both layout managers, and only then calls initData. After loading, a subclass
 * calls setLeftPageCount or setRightPageCount to turn load-more on or off, and closeLeft,
 * closeRight or the null-view methods to end the spinner. Load-more can be switched off for good
 * per side with the lock methods.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public abstract  class BaseRefreshSliding2ListFragment<T extends BasePresenter, E extends BaseModel> extends BaseNormalFragment<T, E> {


    @BindView(R.id.slidingLayout)
    protected SlidingLayout slidingLayout;
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_left)
    protected BezierCircleHeader mLeftRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_left)
    protected BallPulseFooter mLeftRefreshLayoutFooter;
    @BindView(R.id.b_refresh_fragment_refreshlayout_left)
    protected SmartRefreshLayout mLeftRefreshLayout;
    @BindView(R.id.b_refresh_fragment_recyclerview_left)
    protected RecyclerView mLeftRecyclerView;

    @BindView(R.id.content)
    protected LinearLayout righyLayout;


    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_right)
    protected BezierCircleHeader mRightRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_right)
    protected BallPulseFooter mRightRefreshLayoutFooter;
    @BindView(R.id.b_refresh_fragment_refreshlayout_right)
    protected SmartRefreshLayout mRightRefreshLayout;
    @BindView(R.id.b_refresh_fragment_recyclerview_right)
    protected RecyclerView mRightRecyclerView;


    @BindView(R.id.b_refresh_fragment_customer_right)
    protected LinearLayout customerViewRight;

    @BindView(R.id.b_refresh_fragment_customer_left)
    protected LinearLayout customerViewLeft;


    @BindView(R.id.b_refresh_sliding_list_head)
    protected LinearLayout header;


    @BindView(R.id.f_b_bottom_button)
    protected LinearLayout bottom_button;
    @BindView(R.id.f_b_bottom_button_shop)
    protected TextView bottom_button_shop;

    @BindView(R.id.f_b_bottom_button_sub)
    protected TextView bottom_button_sub;

    @BindView(R.id.f_b_bottom_btn)
    protected ImageView arrBtn;

    /**
     * While true, leftLoadMoreEnabled and rightLoadMoreEnabled pass their argument through to the
     * refresh layouts; the lock methods set these to false and nothing here sets them back, so
     * load-more then stays off.
     */
    private boolean leftLoadMoreEnabledLock = true;
    private boolean rightLoadMoreEnabledLock = true;


    /**
     * Current 1-based page per list. The listeners in init reset them to 1 on refresh and add 1
     * before each load-more hook, so the hook reads the page it should fetch; page is the single
     * counter read by setPageCount.
     */
    protected int leftPage = 1;
    protected int rightPage = 1;
    protected int page = 1;

    /**
     * Only stored and returned here; no code in this class reads it.
     */
    private boolean MULTIPLE_MODE = false;


    public boolean isMULTIPLE_MODE() {
        return MULTIPLE_MODE;
    }

    public void setMULTIPLE_MODE(boolean MULTIPLE_MODE) {
        this.MULTIPLE_MODE = MULTIPLE_MODE;
    }

    /**
     * Turns left load-more off once the current page reaches the total page count. Example:
     * leftPage 3 with size 3 disables it, leftPage 2 with size 3 enables it; neither has an effect
     * after leftLoadMoreEnabledLock.
     */
    protected void setLeftPageCount(int size) {
        if (leftPage >= size) {
            leftLoadMoreEnabled(false);
        } else {
            leftLoadMoreEnabled(true);
        }
    }

    /**
     * Same rule as setLeftPageCount, applied to rightPage and the right list.
     */
    protected void setRightPageCount(int size) {
        if (rightPage >= size) {
            rightLoadMoreEnabled(false);
        } else {
            rightLoadMoreEnabled(true);
        }
    }

    /**
     * Same comparison for the single page counter, delegating to the inherited loadMoreEnabled.
     */
    protected void setPageCount(int size) {
        if (page >= size) {
            loadMoreEnabled(false);
        } else {
            loadMoreEnabled(true);
        }
    }


    /**
     * Called after both leftPage and rightPage are reset to 1; the subclass ends the spinner
     * through closeLeft or showLeftNullView.
     */
    protected abstract void onLeftRefresh(RefreshLayout refreshlayout);

    /**
     * Called after leftPage has already been incremented.
     */
    protected abstract void onLeftLoadMore(RefreshLayout refreshlayout);

    protected abstract void onRightRefresh(RefreshLayout refreshlayout);

    protected abstract void onRightLoadMore(RefreshLayout refreshlayout);

    /**
     * Finishes both the refresh and the load-more animation, so callers need not know which
     * gesture started the load.
     */
    public void closeLeft() {
        mLeftRefreshLayout.finishRefresh();
        mLeftRefreshLayout.finishLoadMore();
    }

    public void closeRight() {
        mRightRefreshLayout.finishRefresh();
        mRightRefreshLayout.finishLoadMore();
    }


    /**
     * Shows or hides the right empty view; the left empty view is hidden in both branches, and
     * only the right list's animations are closed.
     */
    @Override
    public void showNullView(boolean show) {
        if (show) {
            customerViewRight.setVisibility(View.VISIBLE);
            customerViewLeft.setVisibility(View.GONE);
            closeRight();
        } else {
            customerViewRight.setVisibility(View.GONE);
            customerViewLeft.setVisibility(View.GONE);
            closeRight();
        }
    }

    public void showLeftNullView(boolean show) {
        customerViewLeft.setVisibility(show ? View.VISIBLE : View.GONE);
        closeLeft();
    }

    public void showRightNullView(boolean show) {
        customerViewRight.setVisibility(show ? View.VISIBLE : View.GONE);
        closeRight();
    }


    /**
     * Ignored once leftLoadMoreEnabledLock has run, so a later page-count update cannot turn
     * load-more back on.
     */
    public void leftLoadMoreEnabled(boolean enabled) {
        if (leftLoadMoreEnabledLock) {
            mLeftRefreshLayout.setEnableLoadMore(enabled);
        }
    }

    public void leftRefreshEnabled(boolean enabled) {
        mLeftRefreshLayout.setEnableRefresh(enabled);
    }

    /**
     * Turns left load-more off and makes every later leftLoadMoreEnabled call a no-op for the life
     * of this instance.
     */
    public void leftLoadMoreEnabledLock() {
        leftLoadMoreEnabledLock = false;
        mLeftRefreshLayout.setEnableLoadMore(false);
    }


    public void rightLoadMoreEnabled(boolean enabled) {
        if (rightLoadMoreEnabledLock) {
            mRightRefreshLayout.setEnableLoadMore(enabled);
        }
    }

    public void rightRefreshEnabled(boolean enabled) {
        mRightRefreshLayout.setEnableRefresh(enabled);
    }

    public void rightLoadMoreEnabledLock() {
        rightLoadMoreEnabledLock = false;
        mRightRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Override to give the left list another layout; init applies the result once.
     */
    protected RecyclerView.LayoutManager leftRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected RecyclerView.LayoutManager rightRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * Not applied by init, which uses only the left and right variants.
     */
    protected  RecyclerView.LayoutManager RecyclerViewLayoutManager(){
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.b_refresh_sliding_2list;
    }

    protected void setLeftAdapter(RecyclerView.Adapter adapter) {
        mLeftRecyclerView.setAdapter(adapter);
    }

    protected void setRightAdapter(RecyclerView.Adapter adapter) {
        mRightRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void init() {
        slidingLayout.setScrollEvent(mRightRecyclerView);
        mLeftRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A left refresh resets the right counter as well, while a right refresh resets
                // only rightPage.
                leftPage = 1;
                rightPage = 1;
                onLeftRefresh(refreshlayout);
            }
        });
        mLeftRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the hook, so onLeftLoadMore reads the page number to fetch.
                leftPage += 1;
                onLeftLoadMore(refreshlayout);
            }
        });

        mRightRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                rightPage = 1;
                onRightRefresh(refreshlayout);
            }
        });
        mRightRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                rightPage += 1;
                onRightLoadMore(refreshlayout);
            }
        });

        mLeftRecyclerView.setLayoutManager(leftRecyclerViewLayoutManager());
        mRightRecyclerView.setLayoutManager(rightRecyclerViewLayoutManager());


        arrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change();
            }
        });


        // After each slide ends, the arrow turns over 500 ms to 0 degrees when the left pane is
        // visible and to 180 degrees otherwise.
        slidingLayout.setScrollFinish(new SlidingLayout.ScrollFinish() {
            @Override
            public void onScrollFinish() {
                if (slidingLayout.isLeftLayoutVisible()) {
                    arrBtn.animate().setDuration(500).rotation(0).start();

                } else {
                    arrBtn.animate().setDuration(500).rotation(180).start();
                }
            }
        });

        // Runs last, after listeners and layout managers are in place, so subclasses can set
        // adapters and start loads here.
        initData();
    }

    /**
     * Slides to whichever pane is not visible now; the arrow rotation follows in the scroll-finish
     * callback set in init.
     */
    protected void change() {
        if (slidingLayout.isLeftLayoutVisible()) {
            slidingLayout.scrollToRightLayout();

        } else {
            slidingLayout.scrollToLeftLayout();
        }
    }


    /**
     * Empty, so this base class ignores these messages.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


    protected abstract void initData();


    /**
     * Builds a full-width breadcrumb bar 40 dp high with 15 dp horizontal and 5 dp vertical
     * padding, appends it to the header container and makes the header visible. Each call appends
     * another bar, and the returned view is the only handle to it.
     */
    public BreadcrumbLayout setBreadcrumbLayoutHeader() {
        BreadcrumbLayout breadcrumbLayout = new BreadcrumbLayout(_mActivity);
        breadcrumbLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40)));
        breadcrumbLayout.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5), DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5));
        header.addView(breadcrumbLayout);
        header.setVisibility(View.VISIBLE);
        return breadcrumbLayout;
    }
}
