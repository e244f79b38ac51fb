/*
 * Hosts three order-list child fragments under a bottom bar and switches between them by showing
 * the chosen child and hiding the one before it. newInstance stores the tab to open and a page
 * type that is passed to each child. createContentView inflates the layout and binds the bar.
 * onActivityCreated then creates the children or recovers existing ones. onVisibleRefresh copies
 * this fragment's refresh flag to the child of the current tab and then clears it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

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

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class MainServerOrderLisetFragment extends BaseFragment {
    /**
     * PAGE_KEY holds the bottom bar position to select at start; PAGE_TYPE is passed to each
     * child's newInstance.
     */
    private static final String PAGE_KEY = "page_key";
    private static final String PAGE_TYPE = "page_type";
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    //底部三个fragment
    private SupportFragment[] tabFragments = new SupportFragment[3];
    private View rootView;

    public static MainServerOrderLisetFragment newInstance(int page_key, int page_type) {
        Bundle args = new Bundle();
        args.putInt(PAGE_KEY, page_key);
        args.putInt(PAGE_TYPE, page_type);
        MainServerOrderLisetFragment fragment = new MainServerOrderLisetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_main, null);
        // The shared toolbar is hidden; navigation here uses the bottom bar instead.
        mToolbar.setVisibility(View.GONE);
        bindViews();
        return rootView;
    }

    private void bindViews() {
        // ButterKnife debug logging follows the app's debug flag, and binding must finish before
        // initBottomBar uses mBottomBar.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this, rootView);
        initBottomBar();
    }

    private void initBottomBar() {
        // Clearing first keeps the tabs from being added twice if the content view is created
        // again.
        mBottomBar.clearTabs();
        mBottomBar
                .addItem(new BottomBarTab(mActivity, R.drawable.icon_bottombar_unconfirmed_unselect,
                        R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_need_deal2)))
                .addItem(new BottomBarTab(mActivity, R.drawable.icon_bottombar_onging_unselect,
                        R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_unfinish)))
                .addItem(new BottomBarTab(mActivity, R.drawable.icon_bottombar_finish_unselect,
                        R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finish2)));

        // Tab positions index directly into tabFragments, so the tab order and the array order
        // must stay in step.
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabSelected(int prePosition, int currentPosition) {
                showHideFragment(tabFragments[prePosition],
                        tabFragments[currentPosition]);
            }

            @Override
            public void onTabReselected(int position) {
                showChildFragment((ISupportFragment) tabFragments[position]);
            }
        });
        // 指定显示哪个条目
        mBottomBar.setCurrentItem(getArguments().getInt(PAGE_KEY));
    }

    /**
     * Only the unconfirmed child is checked. If it already exists, as after a state restore, all
     * three children are found again instead of being created. Otherwise three new children are
     * created and loaded into fl_tab_container, and index 0 is shown first.
     */
    private void initFragments() {
        SupportFragment fragmentlast = findChildFragment(UnconfirmedOrderFragment.class);
        if (fragmentlast == null) {
            tabFragments[0] = UnconfirmedOrderFragment.newInstance(getArguments().getInt(PAGE_TYPE));
            tabFragments[1] = OngoingOrderFragment.newInstance(getArguments().getInt(PAGE_TYPE));
            tabFragments[2] = FinishedOrderFragment.newInstance(getArguments().getInt(PAGE_TYPE));

            // Each new child starts with its refresh flag set to true; newInstance must have given
            // it an arguments bundle.
            tabFragments[0].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            tabFragments[1].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            tabFragments[2].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);

            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    tabFragments[0],
                    tabFragments[1],
                    tabFragments[2]);
        } else {
            // 取回已恢复的子Fragment的引用
            tabFragments[0] = fragmentlast;
            // Assumes that the other two children were restored together with the first.
            tabFragments[1] = findChildFragment(OngoingOrderFragment.class);
            tabFragments[2] = findChildFragment(FinishedOrderFragment.class);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after createContentView, so the bottom bar is already bound when the children are
        // set up.
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
        initFragments();
    }

    /**
     * Pushes toFragment through this fragment's start.
     */
    public void showFragment(SupportFragment toFragment) {
        start(toFragment);
    }

    /**
     * Does anything only when this fragment's own flag is true. Example: with the bar at position
     * 1 and the flag set, tabFragments[1] gets the flag set to true and this fragment's flag
     * becomes false, so the next visible event does nothing.
     */
    @Override
    public void onVisibleRefresh() {
        super.onVisibleRefresh();

        if (getArguments() != null && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            int index = mBottomBar.getCurrentItemPosition();
            switch (index) {
                case 0:
                    Bundle bundle0 = tabFragments[0].getArguments();
                    bundle0.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    tabFragments[0].setArguments(bundle0);
                    break;
                case 1:
                    Bundle bundle1 = tabFragments[1].getArguments();
                    bundle1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    tabFragments[1].setArguments(bundle1);
                    break;
                case 2:
                    Bundle bundle2 = tabFragments[2].getArguments();
                    bundle2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    tabFragments[2].setArguments(bundle2);
                    break;
                case 3:
                    Bundle bundle3 = tabFragments[3].getArguments();
                    bundle3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    tabFragments[3].setArguments(bundle3);
                    break;
            }
            // Cleared after being copied, so one flag set by a caller reaches a child only once.
            getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
        }
    }
}
