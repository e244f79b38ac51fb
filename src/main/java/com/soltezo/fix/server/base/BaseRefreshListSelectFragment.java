/*
 * Drives a two-pane screen with a left and a right RecyclerView. Each pane sits in its own
 * SmartRefreshLayout and has its own page counter, and a bottom list sits in a
 * SlidingUpPanelLayout used when multiple mode is on. init wires pull-to-refresh and load-more on
 * both panes so each gesture adjusts leftPage or rightPage before calling the abstract
 * onLeft/onRight hooks, then attaches layout managers and finally calls initData. Subclasses
 * report page counts through setLeftPageCount/setRightPageCount, which toggle load-more, and call
 * closeLeft/closeRight to stop the spinners when a request ends.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 *
 *  左右联动列表
 * ================================================
 */

public abstract class BaseRefreshListSelectFragment<T extends BasePresenter, E extends BaseModel> extends BaseNormalFragment<T, E> {


    // 是否多选 如果多选 根据是否多选显示 底部列表
    private boolean MULTIPLE_MODE = false;

    // 多选列表


    @BindView(R.id.b_refresh_fragment_recyclerview_bottom_ly)
    protected LinearLayout bottomLy;

    /**
     * Lists items inside bottomLy; its layout manager comes from bottomRecyclerViewLayoutManager()
     * during init.
     */
    @BindView(R.id.b_refresh_fragment_recyclerview_bottom)
    protected RecyclerView bottomRecyclerView;

    @BindView(R.id.b_refresh_fragment_bottom_btn)
    protected BottomButton bottomButton;

    @BindView(R.id.b_refresh_line)
    TextView line;

    @BindView(R.id.b_refresh_fragment_recyclerview_right)
    protected RecyclerView mRightRecyclerView;
    @BindView(R.id.b_refresh_fragment_recyclerview_left)
    protected RecyclerView mLeftRecyclerView;

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_left)
    protected BezierCircleHeader mLeftRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_left)
    protected BallPulseFooter mLeftRefreshLayoutFooter;
    @BindView(R.id.b_refresh_fragment_refreshlayout_left)
    protected SmartRefreshLayout mLeftRefreshLayout;


    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_right)
    protected BezierCircleHeader mRightRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer_right)
    protected BallPulseFooter mRightRefreshLayoutFooter;
    @BindView(R.id.b_refresh_fragment_refreshlayout_right)
    protected SmartRefreshLayout mRightRefreshLayout;

    /**
     * Hosts bottomLy; its panel height is 0 while the multi-select bar is hidden and 46 dp while
     * it is shown.
     */
    @BindView(R.id.b_refresh_fragment_sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(R.id.b_refresh_fragment_customer_right)
    protected LinearLayout customerViewRight;

    @BindView(R.id.b_refresh_fragment_customer_left)
    protected LinearLayout customerViewLeft;

    /**
     * Mirrors the panel state: set checked when the panel reaches EXPANDED and unchecked at
     * COLLAPSED by the listener in init.
     */
    @BindView(R.id.b_refresh_fragment_cb)
    CheckBox checkBox;

    @BindView(R.id.b_refresh_ly)
    LinearLayout linearLayout;

    // 是否加载分页
    private boolean leftLoadMoreEnabledLock = true;

    /**
     * Starts true; once rightLoadMoreEnabledLock() sets it false nothing in this class sets it
     * back, so rightLoadMoreEnabled and setRightPageCount stop changing the right pane's
     * load-more.
     */
    private boolean rightLoadMoreEnabledLock = true;

    public boolean isMULTIPLE_MODE() {
        return MULTIPLE_MODE;
    }

    /**
     * This flag only gates showMultipleTag, showMultiple and dismissMultiple; while it is false
     * those three do nothing.
     */
    public void setMULTIPLE_MODE(boolean MULTIPLE_MODE) {
        this.MULTIPLE_MODE = MULTIPLE_MODE;
    }

    // 当前页数
    protected int leftPage = 1;
    /**
     * Both counters are 1-based; load-more increments them before calling the subclass hook, so
     * the hook reads the page it must fetch.
     */
    protected int rightPage = 1;


    /**
     * Turns load-more off when the page already loaded is the last. With leftPage 3 and pageCount
     * 3 it disables; with leftPage 1 and pageCount 3 it enables; a pageCount of 0 also disables.
     * Has no effect after leftLoadMoreEnabledLock().
     */
    protected void setLeftPageCount(int pageCount){
        if (leftPage>=pageCount){
            leftLoadMoreEnabled(false);
        }else {
            leftLoadMoreEnabled(true);
        }
    }

    /**
     * Same rule as setLeftPageCount, applied to rightPage and the right pane.
     */
    protected void setRightPageCount(int pageCount){
        if (rightPage>=pageCount){
            rightLoadMoreEnabled(false);
        }else {
            rightLoadMoreEnabled(true);
        }
    }

    /**
     * Ends both the refresh and the load-more animation, so the caller need not know which gesture
     * started the request.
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
     * Shows or hides the empty views of both panes together, and calls stopLoading and closeRight
     * in either case.
     */
    @Override
    public void showNullView(boolean isShow) {
        stopLoading();
        if (isShow) {
            customerViewRight.setVisibility(View.VISIBLE);
            customerViewLeft.setVisibility(View.VISIBLE);
            closeRight();
        } else {
            customerViewRight.setVisibility(View.GONE);
            customerViewLeft.setVisibility(View.GONE);
            closeRight();
        }
    }

    /**
     * Unlike showNullView, this changes only the left empty view and finishes no refresh or
     * load-more animation.
     */
    public void showLeftNullView(boolean isShow) {
        stopLoading();
        if (isShow) {
            customerViewLeft.setVisibility(View.VISIBLE);
        } else {
            customerViewLeft.setVisibility(View.GONE);
        }
    }

    public void showRightNullView(boolean isShow) {
        stopLoading();
        if (isShow) {
            customerViewRight.setVisibility(View.VISIBLE);
        } else {
            customerViewRight.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the flag on only while the left lock flag is still true.
     */
    public void leftLoadMoreEnabled(boolean isEnabled) {
        if (leftLoadMoreEnabledLock) {
            mLeftRefreshLayout.setEnableLoadMore(isEnabled);
        }
    }

    public void leftRefreshEnabled(boolean isEnabled) {
        mLeftRefreshLayout.setEnableRefresh(isEnabled);
    }

    /**
     * Disables left paging for good: it clears the lock flag so later leftLoadMoreEnabled and
     * setLeftPageCount calls are ignored, then turns load-more off.
     */
    public void leftLoadMoreEnabledLock() {
        leftLoadMoreEnabledLock = false;
        mLeftRefreshLayout.setEnableLoadMore(false);
    }

    public void rightLoadMoreEnabled(boolean isEnabled) {
        if (rightLoadMoreEnabledLock) {
            mRightRefreshLayout.setEnableLoadMore(isEnabled);
        }
    }

    public void rightRefreshEnabled(boolean isEnabled) {
        mRightRefreshLayout.setEnableRefresh(isEnabled);
    }

    public void rightLoadMoreEnabledLock() {
        rightLoadMoreEnabledLock = false;
        mRightRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Hook for subclasses to supply a different layout manager; init calls it once per
     * RecyclerView.
     */
    protected RecyclerView.LayoutManager leftRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected RecyclerView.LayoutManager rightRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected RecyclerView.LayoutManager bottomRecyclerViewLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    protected void setLeftAdapter(RecyclerView.Adapter adapter) {
        mLeftRecyclerView.setAdapter(adapter);
    }

    protected void setRightAdapter(RecyclerView.Adapter adapter) {
        mRightRecyclerView.setAdapter(adapter);
    }

    protected void setBottomAdapter(RecyclerView.Adapter adapter) {
        bottomRecyclerView.setAdapter(adapter);
    }

    protected abstract void initData();


    /**
     * Layout managers are set before initData because a RecyclerView without one does not lay out
     * its items.
     */
    @Override
    protected void init() {
        mLeftRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A left refresh resets both counters, so after it the next right load-more
                // requests page 2.
                leftPage = 1;
                rightPage = 1;
                onLeftRefresh(refreshlayout);
            }
        });
        mLeftRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is incremented before the hook runs, so onLeftLoadMore sees the page
                // to fetch, not the one already shown.
                leftPage++;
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
                rightPage++;
                onRightLoadMore(refreshlayout);
            }
        });
        mLeftRecyclerView.setLayoutManager(leftRecyclerViewLayoutManager());
        mRightRecyclerView.setLayoutManager(rightRecyclerViewLayoutManager());
        bottomRecyclerView.setLayoutManager(bottomRecyclerViewLayoutManager());


        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Logutils.e(previousState.name());
                Logutils.e(newState.name());
                // Only the two settled states update the checkbox; any other state leaves it as it
                // was.
                switch (newState) {
                    case COLLAPSED:
                        checkBox.setChecked(false);
                        break;
                    case EXPANDED:
                        checkBox.setChecked(true);
                        break;

                }
            }
        });
        // Runs last so subclasses find the listeners and layout managers already in place.
        initData();
    }

    protected abstract void onRightRefresh(RefreshLayout refreshLayout);

    protected abstract void onRightLoadMore(RefreshLayout refreshLayout);

    protected abstract void onLeftRefresh(RefreshLayout refreshlayout);

    protected abstract void onLeftLoadMore(RefreshLayout refreshlayout);


    /**
     * Toggles the bottom bar according to bottomLy's current visibility; it does nothing unless
     * multiple mode is on.
     */
    protected void showMultipleTag(){
        if (isMULTIPLE_MODE()){
            if (isMultipleShowing()){
                dismissMultiple();
            }else {
                showMultiple();
            }
        }
    }

    protected boolean isMultipleShowing(){
        return bottomLy.getVisibility()== View.VISIBLE;
    }

    // 显示底部
    protected void showMultiple(){
        if (isMULTIPLE_MODE()){
            bottomLy.setVisibility(View.VISIBLE);
            // 46 dp, converted to pixels for the current screen density, is the collapsed panel
            // height that keeps the bar visible.
            slidingUpPanelLayout.setPanelHeight(DpOrPxUtils.dp2px(_mActivity,46));
            // An expanded panel is left open; any other state is set to COLLAPSED so the bar shows
            // at its 46 dp height.
            if (slidingUpPanelLayout.getPanelState()!= SlidingUpPanelLayout.PanelState.EXPANDED){
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    // 隐藏底部
    protected void dismissMultiple(){
        if (isMULTIPLE_MODE()){
            bottomLy.setVisibility(View.GONE);
            // Height 0 hides the collapsed panel; an expanded panel is also collapsed so it does
            // not stay open over the lists.
            slidingUpPanelLayout.setPanelHeight(0);
            if (slidingUpPanelLayout.getPanelState()== SlidingUpPanelLayout.PanelState.EXPANDED){
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    /**
     * Works regardless of multiple mode: makes the bottom button visible and sets its label.
     */
    protected void showBottomButton(String name){
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setName(name);
    }

    protected void dismissBottomButton(){
        bottomButton.setVisibility(View.GONE);
    }



    /**
     * This layout must contain every view ID bound above, or binding fails when the view is
     * created.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.b_list_refresh_select_fragment;
    }
}
