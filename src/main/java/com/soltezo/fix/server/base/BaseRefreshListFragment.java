/*
 * Base fragment for a pull-to-refresh list with paging. It holds the bound views for the list, an
 * empty-state view, a header, a footer and a bottom panel. init wires the refresh layout so that a
 * pull resets the page counter to 1 and a load-more raises it by one. Each then hands off to the
 * subclass's onRefresh or onLoadMore hook, which reads page to decide what to fetch. Load-more is
 * switched on or off by comparing page with a page count, and it can be locked off for good. The
 * empty-state methods and showErrorTip end any running refresh or load animation. A scroll
 * listener tracks whether the list is at its top.
 */
package com.soltezo.fix.server.base;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * 带下拉刷新和上拉加载的RecyclerView列表基类
 */

public abstract class BaseRefreshListFragment<T extends BasePresenter, E extends BaseModel> extends BaseNormalFragment<T, E> {


    /**
     * The 1-based page to fetch. For example, one refresh followed by two load-mores leaves it at
     * 3.
     */
    protected int page = 1;

    /**
     * This and the following view fields are filled in by the binding class and set to null by its
     * unbind, so they are valid only between those two calls.
     */
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;

    @BindView(R.id.b_refresh_fragment_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;

    @BindView(R.id.b_refresh_fragment_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.b_refresh_fragment_recyclerview)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.b_refresh_fragment_expandable_list)
    protected ExpandableListView expandableListView;

    @BindView(R.id.b_refresh_fragment_customer_view)
    protected LinearLayout customerView;
    @BindView(R.id.b_refresh_fragment_customer_view_img)
    protected ImageView nullImg;
    @BindView(R.id.b_refresh_fragment_customer_view_tv)
    protected TextView nullTv;
    @BindView(R.id.b_refresh_fragment_customer_view_tv2)
    protected TextView nullTv2;

    @BindView(R.id.b_refresh_fragment_customer_hader)
    protected LinearLayout header;

    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;

    @BindView(R.id.b_refresh_fragment_customer_header)
    protected LinearLayout customerHeader;

    //region 底部RecyclerView
    @BindView(R.id.b_refresh_fragment_recyclerview_bottom_ly)
    protected LinearLayout bottomLy;
    @BindView(R.id.b_refresh_fragment_bottom_btn)
    public BottomButton bottomButton;

    @BindView(R.id.b_refresh_fragment_recyclerview_bottom)
    protected RecyclerView bottomRecyclerView;

    @BindView(R.id.b_refresh_fragment_cb)
    protected CheckBox checkBox;

    @BindView(R.id.b_refresh_fragment_sliding_layout)
    protected SlidingUpPanelLayout slidingUpPanelLayout;
    //endregion

    protected void setPageCount(int pageCount) {
        if (page >= pageCount) {
            loadMoreEnabled(false);
        } else {
            loadMoreEnabled(true);
        }
    }

    /**
     * Always stops the refresh and load indicators after an error and returns false, whatever the
     * superclass returned.
     */
    @Override
    public boolean showErrorTip(String errorStr) {
        super.showErrorTip(errorStr);
        close();
        return false;
    }

    /**
     * The logic is inverted: true means load-more may be toggled, and false means it is locked
     * off. Nothing in this class sets it back to true.
     */
    protected boolean loadMoreEnabledLock = true;//为false时上拉加载被锁定

    @Override
    public void loadMoreEnabled(boolean show) {
        if (loadMoreEnabledLock) {
            mRefreshLayout.setEnableLoadMore(show);
        }
    }

    /**
     * Unlike load-more, pull-to-refresh has no lock.
     */
    public void onRefreshEnabled(boolean show) {
        mRefreshLayout.setEnableRefresh(show);
    }

    /**
     * 锁定，锁定之后无论如何setEnableLoadMore都是false
     */
    public void loadMoreEnabledLock() {
        loadMoreEnabledLock = false;
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Ends both animations, because the caller does not know whether a refresh or a load-more was
     * running.
     */
    public void close() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    protected void scrollToTop() {
        // Scrolling here also fires the scroll listener added in init, so mInAtTop follows the
        // list.
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * The page counter goes back to 1 only with the refresh that the arguments' flag asks for, so a
     * list shown again without it keeps its page and loads the next one.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getArguments();

        //参数中带有刷新标记时重新刷新一次
        if (getArguments() != null && mRefreshLayout != null &&
                getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            // The flag is cleared before refreshing, so one request triggers exactly one refresh.
            // The subclass hook is called directly, which bypasses the layout's listener, so page
            // is reset here by hand.
            getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
            page = 1;
            onRefresh(mRefreshLayout);
        }
    }


    @Override
    public void showNullView(boolean is) {

        if (is) {
            customerView.setVisibility(View.VISIBLE);
            close();
        } else {
            customerView.setVisibility(View.GONE);
            close();
        }
    }

    @Override
    public void showNullView(boolean is, String str) {

        if (is) {
            nullTv.setText(str);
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
    public void showNullView(boolean is, String str, int res) {

        if (is) {
            nullTv.setText(str);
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
    public void showNullView(boolean is, View view) {

        if (is) {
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
     * Override to use another layout manager. It is applied once in init, before initData.
     */
    protected RecyclerView.LayoutManager recyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void init() {
        // Resets page before delegating, so the subclass always fetches the first page on a pull.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                BaseRefreshListFragment.this.onRefresh(refreshLayout);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments page before delegating, so onLoadMore sees the page to fetch: 2 after
                // the first load-more following a refresh.
                page++;
                BaseRefreshListFragment.this.onLoadMore(refreshLayout);
            }
        });
        // The layout manager is set before initData, so subclass setup runs against a configured
        // list.
        mRecyclerView.setLayoutManager(recyclerViewLayoutManager());
        initData();//初始化主要数据

        // The divider is opt-in through RecyclerViewDividerShow.
        if (RecyclerViewDividerShow()) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec));
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }

        // Measuring with UNSPECIFIED gives the header's natural height before layout has run. Only
        // views already in the header at this point affect the result.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        header.measure(w, h);
        int height = header.getMeasuredHeight();

        // A header height of 0 keeps the list's layout parameters. Otherwise the list is pushed
        // down by that height, so a 40 dp header makes it start 40 dp lower. The list's parent
        // must accept FrameLayout parameters.
        if (height != 0) {
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fl.topMargin = height;
            mRecyclerView.setLayoutParams(fl);
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The dy values are summed to give the offset from the top. Scrolling down 120 px
                // and then up 120 px returns it to 0, which counts as at the top.
                mScrollTotal = mScrollTotal + dy;
                if (mScrollTotal <= 0) {
                    mInAtTop = true;
                } else {
                    mInAtTop = false;
                }
            }
        });

    }

    /**
     * Returns false by default; override it to return true to get the line_ec divider between
     * items.
     */
    protected boolean RecyclerViewDividerShow() {
        return false;
    }

    protected boolean mInAtTop = true;
    private int mScrollTotal;


    /**
     * Called with page already set to 1, either by a pull or by the refresh flag in
     * onSupportVisible.
     */
    protected abstract void onRefresh(@NonNull RefreshLayout refreshLayout);

    /**
     * Called with page already incremented.
     */
    protected abstract void onLoadMore(@NonNull RefreshLayout refreshLayout);

    /**
     * Called once from init, after the listeners and layout manager are in place.
     */
    protected abstract void initData();


    /**
     * Appends a 40 dp breadcrumb row with 15/5 dp padding to the header, shows the header, and
     * returns the row for the caller to fill. Each call adds another row.
     */
    public BreadcrumbLayout setBreadcrumbLayoutHeader() {
        BreadcrumbLayout breadcrumbLayout = new BreadcrumbLayout(_mActivity);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40));
        breadcrumbLayout.setLayoutParams(linearParams);
        breadcrumbLayout.setPadding(
                DpOrPxUtils.dip2px(_mActivity, 15),
                DpOrPxUtils.dip2px(_mActivity, 5),
                DpOrPxUtils.dip2px(_mActivity, 15),
                DpOrPxUtils.dip2px(_mActivity, 5));
        header.addView(breadcrumbLayout);
        header.setVisibility(View.VISIBLE);
        return breadcrumbLayout;
    }

    /**
     * Appends a 40 dp search field to the header. The click listener is set on the whole header
     * rather than on the text, and a null listener leaves any existing one unchanged.
     */
    public void setSearchHeader(View.OnClickListener onClickListener) {
        TextView textView = new TextView(_mActivity);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40));
        linearParams.setMargins(
                DpOrPxUtils.dip2px(_mActivity, 15),
                DpOrPxUtils.dip2px(_mActivity, 10),
                DpOrPxUtils.dip2px(_mActivity, 15),
                DpOrPxUtils.dip2px(_mActivity, 10));
        textView.setLayoutParams(linearParams);
        textView.setBackgroundResource(R.drawable.btn_cus_seach_bg);
        textView.setText("搜索");
        textView.setTextColor(getResources().getColor(R.color._9e9e9e));

        Drawable drawable = getResources().getDrawable(R.drawable.icon_cus_search);
        // The bounds must be set, because setCompoundDrawables, unlike its intrinsic-bounds
        // variant, draws with the drawable's own bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), 0, DpOrPxUtils.dip2px(_mActivity, 15), 0);
        textView.setCompoundDrawablePadding(DpOrPxUtils.dip2px(_mActivity, 15));
        textView.setGravity(Gravity.CENTER_VERTICAL);

        header.addView(textView);
        header.setVisibility(View.VISIBLE);
        header.setBackgroundColor(getResources().getColor(R.color.white));

        if (onClickListener != null) {
            header.setOnClickListener(onClickListener);
        }
    }

    /**
     * Makes the bottom button visible and sets its label.
     */
    protected void showBottomButton(String str) {
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setName(str);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.b_list_refresh_fragment;
    }

}
