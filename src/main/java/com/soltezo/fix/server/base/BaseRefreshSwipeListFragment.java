/*
 * Base fragment for a pull-to-refresh, load-more list whose rows can show swipe menus on either
 * side. init wires the refresh layout's callbacks to the abstract onRefresh and onLoadMore and
 * keeps the shared page counter in step. It then asks subclasses for a layout manager, per-row
 * menu items, an optional menu click handler and a divider flag, calling initDataFirst and
 * initData at fixed points between these steps. An optional header strip above the list can hold a
 * search box, a marquee or a breadcrumb bar, and the list is pushed down by the header's measured
 * height.
 */
package com.soltezo.fix.server.base;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.marqueeview.FlipperMarqueeView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 刷新/加载更多 列表
 */
public abstract class BaseRefreshSwipeListFragment<T extends BasePresenter, E extends BaseModel> extends BaseNormalFragment<T, E> {
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;
    @BindView(R.id.b_refresh_fragment_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.b_refresh_fragment_recyclerview)
    protected SwipeRecyclerView mRecyclerView;
    @BindView(R.id.b_refresh_fragment_customer_view)
    protected LinearLayout customerView;
    @BindView(R.id.b_refresh_fragment_customer_view_img)
    protected ImageView nullImg;
    @BindView(R.id.b_refresh_fragment_customer_view_tv)
    protected TextView nullTv;

    /**
     * Strip above the list. init measures it once and offsets the list by its height, and the
     * setters below add children to it and make it visible.
     */
    @BindView(R.id.b_refresh_fragment_customer_hader)
    protected LinearLayout header;
    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;

    private int mScrollTotal;

    /**
     * Page number the next request should fetch, starting at 1. It is reset to 1 on
     * pull-to-refresh and raised by one before each load-more callback.
     */
    protected int page = 1;

    protected boolean mInAtTop = true;

    /**
     * 设置页面数，告诉界面是否还有加载更多
     *
     * @param pageCount
     */
    protected void setPageCount(int pageCount) {
        // Load-more stays on only while pages remain. With page 2 and pageCount 3 it is enabled,
        // with page 3 and pageCount 3 it is disabled, and a pageCount of 0 disables it because
        // page is at least 1.
        if (page >= pageCount) {
            loadMoreEnabled(false);
        } else {
            loadMoreEnabled(true);
        }
    }

    @Override
    public void showNullView(boolean showNullView) {
        if (showNullView) {
            customerView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the empty view also turns load-more back on, while showing it leaves
            // load-more as it was.
            customerView.setVisibility(View.GONE);
            loadMoreEnabled(true);
        }
    }

    /**
     * 设置加载更多的子类可用性
     *
     * @param enable
     */
    @Override
    public void loadMoreEnabled(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    /**
     * 设置下拉刷新的子类可用性
     *
     * @param enable
     */
    public void onRefreshEnabled(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    /**
     * 刷新/加载更多 完毕
     */
    public void close() {
        // Ends whichever of the two animations is running, so callers need not know whether the
        // finished request came from a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 滚动到顶部
     */
    protected void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.b_swipe_list_refresh_fragment;
    }

    /**
     * 初始化数据 方法
     */
    protected abstract void initData();

    /**
     * 初始化数据 方法
     */
    protected abstract void initDataFirst();

    protected RecyclerView.LayoutManager recyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void init() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page is reset before the subclass runs, so its request fetches page 1.
                page = 1;
                BaseRefreshSwipeListFragment.this.onRefresh(refreshlayout);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is raised before the subclass runs: from page 1 a pull-up makes it 2, and
                // onLoadMore should request that value.
                page++;
                BaseRefreshSwipeListFragment.this.onLoadMore(refreshlayout);
            }
        });

        mRecyclerView.setLayoutManager(recyclerViewLayoutManager());

        // initDataFirst runs after the layout manager is set but before the swipe menu creator and
        // the item click listener exist.
        initDataFirst();

        mRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                // Called for each row position. A null list from either hook leaves that side of
                // the row without a menu.
                List<SwipeMenuItem> leftMenuList = leftSwipeMenuItem(position);
                if (leftMenuList != null) {
                    for (SwipeMenuItem item : leftMenuList) {
                        leftMenu.addMenuItem(item);
                    }
                }

                List<SwipeMenuItem> rightMenuList = rightSwipeMenuItem(position);
                if (rightMenuList != null) {
                    for (SwipeMenuItem item : rightMenuList) {
                        rightMenu.addMenuItem(item);
                    }
                }

            }
        });

        /**
         * 侧滑点击事件
         */
        if (onSwipeItemClick() != null) {
            mRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                    // Closes the open menu first, then hands the bridge and row position to the
                    // handler returned by onSwipeItemClick, which is asked for again on every
                    // click.
                    menuBridge.closeMenu();
                    onSwipeItemClick().onSwipeItemClick(menuBridge, position);
                }
            });
        }


        // initData runs once the swipe menu creator and click listener are in place, and before
        // the divider and header offset.
        initData();

        if (RecyclerViewDividerShow()) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
            // Rows are separated by the line_ec_10dp drawable instead of the platform's default
            // divider.
            itemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec_10dp));
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        // Measures the header with no size limits to get the height its current children need.
        // Only what is in the header when init runs counts.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        header.measure(w, h);
        int height = header.getMeasuredHeight();
        //防止没有设置header view出现空白布局
        if (height != 0) {
            // A non-zero height becomes the list's top margin, so rows start below the header.
            // With an empty header the list keeps its layout parameters and no blank gap appears.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = height;
            mRecyclerView.setLayoutParams(params);
        }


    }

    public void setSearchHeader(View.OnClickListener click) {
        // Builds a 40dp tall search box with 15dp side margins, 10dp above and 20dp below, and
        // adds it to the header.
        TextView tx = new TextView(_mActivity);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40));
        mParams.setMargins(DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 10), DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 20));
        tx.setLayoutParams(mParams);
        tx.setBackgroundResource(R.drawable.btn_cus_seach_bg);
        tx.setText("搜索");
        tx.setTextColor(getResources().getColor(R.color._9e9e9e));
        Drawable img = getResources().getDrawable(R.drawable.icon_cus_search);
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tx.setCompoundDrawables(img, null, null, null);
        tx.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), 0, DpOrPxUtils.dip2px(_mActivity, 15), 0);
        tx.setCompoundDrawablePadding(DpOrPxUtils.dip2px(_mActivity, 15));
        tx.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(tx);
        header.setVisibility(View.VISIBLE);
        header.setBackgroundColor(getResources().getColor(R.color.white));

        // The listener goes on the whole header, not just the box. With a null click the header
        // gets no listener.
        if (click != null)
            header.setOnClickListener(click);
    }


    protected FlipperMarqueeView flipperMarqueeView = null;

    public void setFlipperMarqueeHead() {
        header.setVisibility(View.VISIBLE);
        // With attachToRoot true, inflate returns the header itself, so the finds below search the
        // whole header for the marquee views.
        View marqueeView = LayoutInflater.from(_mActivity).inflate(R.layout.v_message_marquee, header, true);
        flipperMarqueeView = (FlipperMarqueeView) marqueeView.findViewById(R.id.v_message_marqueeview);
        flipperMarqueeView.setContentColor(R.color.white);
        flipperMarqueeView.setContentSize(13);

        flipperMarqueeView.start();

        LinearLayout linearLayout = (LinearLayout) marqueeView.findViewById(R.id.v_message_marqueeview_del);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete row hides the whole header and removes the list's offset.
                setFlipperMarqueeGone();
            }
        });

    }

    protected void setFlipperMarqueeGone() {
        header.setVisibility(View.GONE);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        header.measure(w, h);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Resets the top margin to 0 so the list fills the space the hidden header left.
        params.topMargin = 0;
        mRecyclerView.setLayoutParams(params);
    }


    /**
     * 面包屑导航
     */
    public BreadcrumbLayout setBreadcrumbLayoutHeader() {
        // Adds a 40dp tall breadcrumb bar with 15dp side padding and 5dp vertical padding, and
        // returns it for the caller to fill.
        BreadcrumbLayout breadcrumbLayout = new BreadcrumbLayout(_mActivity);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40));
        breadcrumbLayout.setLayoutParams(mParams);
        breadcrumbLayout.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5), DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5));
        header.addView(breadcrumbLayout);
        header.setVisibility(View.VISIBLE);
        return breadcrumbLayout;
    }


    /**
     * 左侧侧滑菜单
     */
    protected List<SwipeMenuItem> leftSwipeMenuItem(int position) {
        // The default of null gives rows no left menu. Subclasses return the items for the given
        // position.
        return null;
    }

    /**
     * 右侧侧滑菜单
     */
    protected List<SwipeMenuItem> rightSwipeMenuItem(int position) {
        return null;
    }

    /**
     * 侧滑点击接口
     */
    public interface onSwipeItemClick {
        void onSwipeItemClick(SwipeMenuBridge menuBridge, int position);
    }

    /**
     * Returning null here means init installs no menu click listener at all.
     */
    protected onSwipeItemClick onSwipeItemClick() {
        return null;
    }

    protected boolean RecyclerViewDividerShow() {
        return false;
    }

    /**
     * 下拉刷新动作(下拉后调用)
     */
    protected abstract void onRefresh(RefreshLayout refreshlayout);

    /**
     * 加载更多动作（上拉后调用）
     */
    protected abstract void onLoadMore(RefreshLayout refreshlayout);

}
