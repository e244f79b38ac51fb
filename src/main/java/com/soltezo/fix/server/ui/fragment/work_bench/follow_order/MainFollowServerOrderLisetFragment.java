/*
 * Shows the follow-up order lists as three tabs (pending, in progress, finished) under a bottom
 * bar, each tab backed by a child list fragment. newInstance stores the starting tab and an order
 * type in the arguments. createContentView binds the bottom bar and selects that tab;
 * onActivityCreated then creates or recovers the three children and gives each the type. Tab
 * changes show one child and hide the previous one, with array index equal to tab index. A refresh
 * flag in the arguments is passed on once, to the child of the current tab, when this fragment
 * becomes visible.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.follow_order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BottomBar;
import com.soltezo.fix.server.ui.view.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 跟单工单列表 待处理 处理中 已处理
 */
public class MainFollowServerOrderLisetFragment extends BaseFragment {

    /**
     * page_key holds the tab index to open, and page_type holds the value handed on to every child
     * list.
     */
    private final static String KEY_PAGE_KEY = "page_key";
    private final static String KEY_PAGE_TYPE = "page_type";

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    private View rootView;
    /**
     * Filled by initFragments; slot i is the child shown for tab i, so this order must stay in
     * step with the tab order in initBottomBar.
     */
    private SupportFragment[] fragments = new SupportFragment[3];

    /**
     * position should be 0, 1 or 2 to match a tab; type is not read here, only passed on to the
     * children.
     */
    public static MainFollowServerOrderLisetFragment newInstance(int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_KEY, position);
        bundle.putInt(KEY_PAGE_TYPE, type);
        MainFollowServerOrderLisetFragment fragment = new MainFollowServerOrderLisetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
        // Runs after createContentView, so the bottom bar already exists when the children are
        // added.
        initFragments();
    }

    public void showFragment(SupportFragment to) {
        start(to);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_main, null);
        mToolbar.setVisibility(View.GONE);
        initViews();
        return rootView;
    }

    private void initViews() {
        // ButterKnife logs its lookups only when the app reports debug mode.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this, rootView);
        initBottomBar();
    }

    private void initBottomBar() {
        // Cleared first so that a re-created view does not add the three tabs a second time.
        mBottomBar.clearItems();
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_need_deal2)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_unfinish)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finish2)));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting the current tab shows its child again without hiding any other.
                MainFollowServerOrderLisetFragment.this.showHideFragment(fragments[position]);
            }

            @Override
            public void onTabSelected(int position, int prePosition) {
                // For example, moving from tab 0 to tab 2 shows fragments[2] and hides
                // fragments[0].
                MainFollowServerOrderLisetFragment.this.showHideFragment(fragments[position],
                        fragments[prePosition]
                );
            }
        });

        mBottomBar.setCurrentItem(getArguments().getInt(KEY_PAGE_KEY));
    }


    private void initFragments() {
        // On first creation no child exists yet. After a restore the children are already
        // attached, and creating new ones would stack duplicates in the container.
        SupportFragment fragment = findChildFragment(UnconfirmedOrderListFragment.class);
        if (fragment == null) {
            fragments[0] = UnconfirmedOrderListFragment.newInstance(getArguments().getInt(KEY_PAGE_TYPE));
            fragments[1] = OngoingOrderListFragment.newInstance(getArguments().getInt(KEY_PAGE_TYPE));
            fragments[2] = FinishedOrderListFragment.newInstance(getArguments().getInt(KEY_PAGE_TYPE));
            // Each child starts with the refresh flag set, under the same key that
            // onSupportVisible reads.
            fragments[0].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            fragments[1].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            fragments[2].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            // All three children go into fl_tab_container at once, with index 0 the one shown.
            loadMultipleRootFragment(R.id.fl_tab_container, 0
                    , fragments[0]
                    , fragments[1]
                    , fragments[2]
            );
        } else {
            // 恢复时重新获取已存在的子Fragment引用
            fragments[0] = fragment;
            fragments[1] = findChildFragment(OngoingOrderListFragment.class);
            fragments[2] = findChildFragment(FinishedOrderListFragment.class);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Acts only while this fragment's own flag is true. newInstance never puts that flag in
        // the arguments, so unless it is set there, nothing is passed on.
        if (getArguments() != null && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            switch (mBottomBar.getCurrentItemPosition()) {
                case 0:
                    Bundle bundle = fragments[0].getArguments();
                    // The value copied is always true, since the check above passed. It lands in
                    // the arguments of the child for the current tab; with tab 1 selected,
                    // fragments[1] gets the flag.
                    bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[0].setArguments(bundle);
                    break;
                case 1:
                    bundle = fragments[1].getArguments();
                    bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[1].setArguments(bundle);
                    break;
                case 2:
                    bundle = fragments[2].getArguments();
                    bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[2].setArguments(bundle);
                    break;
                case 3:
                    bundle = fragments[3].getArguments();
                    bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[3].setArguments(bundle);
                    break;
            }
            // Cleared afterwards so the flag reaches a child only once; later calls skip the
            // switch until the flag is set true again.
            this.getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
        }
    }
}
