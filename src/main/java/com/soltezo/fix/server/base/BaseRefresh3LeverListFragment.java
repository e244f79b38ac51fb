/*
 * Manages three side-by-side lists (left, content and right), each in its own pull-to-refresh
 * layout with a page counter and an empty-state view. init wires each layout's refresh and
 * load-more listeners to abstract callbacks, then installs layout managers and calls initData. A
 * refresh resets the page of its own list and of every list to its right, so the left list acts as
 * the top level and the right list as the lowest. Subclasses report page totals through the
 * set*PageCount methods, which turn load-more on or off unless that list has been locked.
 */
package com.soltezo.fix.server.base;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.view.Sliding3Layout;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Subclasses fill in the six refresh and load-more callbacks plus initData; the view fields below
 * are injected from the b_3_lever_list layout before init runs.
 */
public abstract class BaseRefresh3LeverListFragment<T extends BasePresenter, E extends BaseModel> extends BaseNormalFragment<T, E> {

    @BindView(R.id.slidingLayout)
    protected Sliding3Layout slidingLayout; //滑动布局

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_left)
    protected BezierCircleHeader mLeftRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_left)
    protected BallPulseFooter mLeftRefreshLayoutFooter;
    @BindView(R.id.b_refresh_fragment_refreshlayout_left)
    protected SmartRefreshLayout mLeftRefreshLayout;
    @BindView(R.id.b_refresh_fragment_recyclerview_left)
    protected RecyclerView mLeftRecyclerView;


    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_content)
    protected BezierCircleHeader mContentRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_content)
    protected BallPulseFooter mContentRefreshLayoutFooter;
    @BindView(R.id.b_refresh_fragment_refreshlayout_content)
    protected SmartRefreshLayout mContentRefreshLayout;
    @BindView(R.id.b_refresh_fragment_recyclerview_content)
    protected RecyclerView mContentRecyclerView;

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_right)
    protected BezierCircleHeader mRightRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_right)
    protected BallPulseFooter mRightRefreshLayoutFooter;
    @BindView(R.id.b_refresh_fragment_refreshlayout_right)
    protected SmartRefreshLayout mRightRefreshLayout;
    @BindView(R.id.b_refresh_fragment_recyclerview_right)
    protected RecyclerView mRightRecyclerView;


    @BindView(R.id.b_refresh_fragment_customer_right)
    protected LinearLayout customerViewRight;                     //右边的 空视图布局

    @BindView(R.id.b_refresh_fragment_customer_left)
    protected LinearLayout customerViewLeft;                     //左边的 空视图布局

    @BindView(R.id.b_refresh_fragment_customer_content)
    protected LinearLayout customerViewContent;


    @BindView(R.id.b_3_lever_list_header)
    protected LinearLayout header;                   //header View

    @BindView(R.id.b_3_lever_list_foot)
    protected LinearLayout foot;                     //footer View


    /**
     * Once one of these flags turns false, the matching *LoadMoreEnabled method ignores every
     * later request; nothing in this class sets them back to true.
     */
    private boolean leftLoadMoreEnabledLock = true;  //true 可以加载更多
    private boolean contentLoadMoreEnabledLock = true;  //true 可以加载更多
    private boolean rightLoadMoreEnabledLock = true;  //true 可以加载更多

    /**
     * Pages count from 1; a refresh resets them to 1 and a load-more adds 1 before the subclass
     * callback runs.
     */
    protected int leftPage = 1;
    protected int contentPage = 1;
    protected int rightPage = 1;


    @Override
    public void initPresenter() {
    }

    /**
     * Order matters: listeners and layout managers are in place before initData, so initData may
     * set adapters and start the first load.
     */
    @Override
    protected void init() {



        // A left refresh restarts all three lists, since the content and right lists depend on the
        // left selection.
        mLeftRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                leftPage = 1;
                contentPage = 1;
                rightPage = 1;
                onLeftRefresh(refreshLayout);
            }
        });

        // The page is advanced before the callback, so onLeftLoadMore reads the page it must
        // fetch; with leftPage at 2 the callback requests page 3.
        mLeftRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                leftPage = leftPage + 1;
                onLeftLoadMore(refreshLayout);
            }
        });


        // Content refresh resets only the content and right pages; the left list keeps its
        // position.
        mContentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                contentPage = 1;
                rightPage = 1;
                onContentRefresh(refreshLayout);
            }
        });

        mContentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                contentPage = contentPage + 1;
                onContentLoadMore(refreshLayout);
            }
        });


        // The right list is the lowest level, so its refresh resets only its own page.
        mRightRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                rightPage = 1;
                onRightRefresh(refreshLayout);
            }
        });

        mRightRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                rightPage = rightPage + 1;
                onRightLoadMore(refreshLayout);
            }
        });


        //设置recyclerView的 layoutManager
        mLeftRecyclerView.setLayoutManager(leftRecyclerViewLayoutManager());
        // Each manager comes from an overridable factory, so a subclass can swap in a grid or
        // other layout for one list alone.
        mContentRecyclerView.setLayoutManager(contentRecyclerViewLayoutManager());
        mRightRecyclerView.setLayoutManager(rightRecyclerViewLayoutManager());


        // Called last, after every listener and layout manager exists.
        initData();
    }

    protected RecyclerView.LayoutManager RecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * 讲提示空的界面，显示或隐藏
     *
     * @param show
     */
    @Override
    public void showNullView(boolean show) {

        // Either branch hides the left empty view and ends any pending refresh or load-more on the
        // right list; only the right empty view differs.
        if (show) {
            customerViewRight.setVisibility(View.VISIBLE);
            customerViewLeft.setVisibility(View.GONE);
            //关闭第三级界面
            closeRight();
        } else {
            customerViewRight.setVisibility(View.GONE);
            customerViewLeft.setVisibility(View.GONE);
            //关闭第三级界面
            closeRight();
        }
    }

    /**
     * Runs once at the end of init; the place to set adapters and start loading.
     */
    protected abstract void initData();

    protected RecyclerView.LayoutManager leftRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected void setLeftAdapter(RecyclerView.Adapter adapter) {
        mLeftRecyclerView.setAdapter(adapter);
    }


    /**
     * Compares the current page with the total the server reports: leftPage 3 with pageCount 3
     * disables load-more, leftPage 2 with pageCount 3 enables it, and a pageCount of 0 disables it
     * because leftPage is at least 1.
     */
    protected void setLeftPageCount(int pageCount) {
        if (leftPage >= pageCount) {
            leftLoadMoreEnabled(false);

        } else {
            leftLoadMoreEnabled(true);
        }
    }

    protected abstract void onLeftRefresh(RefreshLayout refreshLayout);

    protected abstract void onLeftLoadMore(RefreshLayout refreshLayout);

    /**
     * Takes effect only while the left lock flag is still true; after leftLoadMoreEnabledLock the
     * call does nothing.
     */
    public void leftLoadMoreEnabled(boolean enable) {
        //如果可以处理加载更多
        if (leftLoadMoreEnabledLock) {
            mLeftRefreshLayout.setEnableLoadMore(enable);
        }
    }

    public void leftRefreshEnabled(boolean enable) {
        mLeftRefreshLayout.setEnableRefresh(enable);
    }


    /**
     * 设置不再获取更多
     */
    public void leftLoadMoreEnabledLock() {
        // Clears the flag first so later page-count checks cannot switch load-more back on.
        leftLoadMoreEnabledLock = false;
        mLeftRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Ends both the refresh and the load-more animation, so it can be called after any left
     * request finishes, whichever kind started it.
     */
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


    /**
     * Same rule as the left list: contentPage 2 with pageCount 2 disables load-more.
     */
    protected void setContentPageCount(int pageCount) {
        if (contentPage >= pageCount) {
            contentLoadMoreEnabled(false);

        } else {
            contentLoadMoreEnabled(true);
        }
    }

    protected abstract void onContentRefresh(RefreshLayout refreshLayout);

    protected abstract void onContentLoadMore(RefreshLayout refreshLayout);

    /**
     * Ignored once contentLoadMoreEnabledLock has run.
     */
    public void contentLoadMoreEnabled(boolean enable) {
        //如果可以处理加载更多
        if (contentLoadMoreEnabledLock) {
            mContentRefreshLayout.setEnableLoadMore(enable);
        }
    }

    public void contentRefreshEnabled(boolean enable) {
        mContentRefreshLayout.setEnableRefresh(enable);
    }


    /**
     * 设置不再获取更多
     */
    public void contentLoadMoreEnabledLock() {
        contentLoadMoreEnabledLock = false;
        mContentRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Stops both refresh states of the content list.
     */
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
     * Same rule again, applied to rightPage.
     */
    protected void setRightPageCount(int pageCount) {
        if (rightPage >= pageCount) {
            rightLoadMoreEnabled(false);

        } else {
            rightLoadMoreEnabled(true);
        }
    }

    protected abstract void onRightRefresh(RefreshLayout refreshLayout);

    protected abstract void onRightLoadMore(RefreshLayout refreshLayout);

    /**
     * Ignored once rightLoadMoreEnabledLock has run.
     */
    public void rightLoadMoreEnabled(boolean enable) {
        //如果可以处理加载更多
        if (rightLoadMoreEnabledLock) {
            mRightRefreshLayout.setEnableLoadMore(enable);
        }
    }

    public void rightRefreshEnabled(boolean enable) {
        mRightRefreshLayout.setEnableRefresh(enable);
    }


    /**
     * 设置不再获取更多
     */
    public void rightLoadMoreEnabledLock() {
        rightLoadMoreEnabledLock = false;
        mRightRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Also called by showNullView to end any right-list request still showing its animation.
     */
    public void closeRight() {
        mRightRefreshLayout.finishRefresh();
        mRightRefreshLayout.finishLoadMore();
    }


    @Override
    protected int getLayoutResource() {
        // The layout must hold every view id bound above, or binding fails.
        return R.layout.b_3_lever_list;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /*******************************************************
     * 左、中、右 空布局
     ***********************************************************/
    public void showLeftNullView(boolean isShow) {
        //停止动画
        stopLoading();

        // stopLoading runs first, so the empty view replaces the loading state whichever branch is
        // taken.
        if (isShow) {
            customerViewLeft.setVisibility(View.VISIBLE);

        } else {
            customerViewLeft.setVisibility(View.GONE);

        }
    }

    public void showContentNullView(boolean isShow) {
        //停止动画
        stopLoading();

        if (isShow) {
            customerViewContent.setVisibility(View.VISIBLE);

        } else {
            customerViewContent.setVisibility(View.GONE);

        }
    }


    public void showRightNullView(boolean isShow) {
        //停止动画
        stopLoading();

        if (isShow) {
            customerViewRight.setVisibility(View.VISIBLE);

        } else {
            customerViewRight.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the "selected N items" text for a bottom bar, with the count taken from
     * selectItemCount.
     */
    protected SpannableStringBuilder getBottomSpannableStringBuilder(int selectItemCount) {
        //已选择 12项
        String startString = "已选择" + String.valueOf(selectItemCount);
        String endString = startString + "项";

        // Both size spans index into this one builder; the true argument makes the sizes dip
        // rather than pixels.
        SpannableStringBuilder builder = new SpannableStringBuilder(endString);

        //AbsoluteSizeSpan为字体大小
        //Spanned.SPAN_INCLUSIVE_EXCLUSIVE时，开始位置已经包含。
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, startString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(18, true), startString.length() - 1, endString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

}
