/*
 * Hosts the four lists of arraignment orders under a bottom tab bar and swaps between them as tabs
 * change. createView inflates the layout, binds mBottomBar and builds the tabs, selecting the one
 * given by the page_key argument. onActivityCreated then fills the fragments array, either with
 * new pages added to the tab container or with pages found among existing children. The tab
 * listener shows and hides entries of that array by position, and onSupportVisible passes this
 * fragment's refresh flag down to whichever page is selected, then clears it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.arraignment_order;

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
 * 审核订单主页，底部栏切换四个审核订单列表
 */

public class MainArraignmentOrderListFragment extends BaseFragment {

    /**
     * Four tab pages in bottom-bar order: 0 undealt, 1 passed, 2 not passed, 3 closed. The tab
     * listener and onSupportVisible() index this array by bar position, so the order must match
     * the tabs added in setupBottomBar.
     */
    private SupportFragment[] fragments = new SupportFragment[4];
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    /**
     * Argument key for the starting tab position; the same value also goes to each child page's
     * newInstance.
     */
    private static final String pageKey = "page_key";
    private View rootView;

    /**
     * The value is used as a tab position, so with four tabs it is 0 to 3.
     */
    public static MainArraignmentOrderListFragment newInstance(int page_key) {
        Bundle args = new Bundle();
        args.putInt(pageKey, page_key);
        MainArraignmentOrderListFragment fragment = new MainArraignmentOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Global messages are ignored on this page.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setOffset(0.5f);
        // Runs after createView, so the tab bar exists before the fragments array is filled; until
        // this call its entries are null.
        setupFragments();
    }

    /**
     * Opens the given page through start(), on top of this fragment rather than inside the tab
     * container.
     */
    public void showFragment(SupportFragment fragment) {
        start(fragment);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no container applies layout parameters to the root.
        rootView = inflater.inflate(R.layout.f_main, null);
        // titleBar comes from BaseFragment; this page shows none.
        titleBar.setVisibility(View.GONE);
        bindViews();

        return rootView;
    }

    private void bindViews() {
        // Binding must finish before setupBottomBar, which uses mBottomBar; debug logging follows
        // the app's debug setting.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this, rootView);
        setupBottomBar();
    }

    private void setupBottomBar() {
        // Cleared first so a repeated setup does not add the four tabs twice.
        mBottomBar.removeAllItems();
        mBottomBar.addItem(new BottomBarTab(mActivity, R.drawable.icon_bottombar_arraignment_undeal_unselect, R.drawable.icon_bottombar_arraignment_undeal_select, getString(R.string.bottom_bar_arraginment_undeal)))
                .addItem(new BottomBarTab(mActivity, R.drawable.icon_bottombar_arraignment_pass_unselect, R.drawable.icon_bottombar_arraignment_pass_select, getString(R.string.bottom_bar_arraginment_pass)))
                .addItem(new BottomBarTab(mActivity, R.drawable.icon_bottombar_arraignment_unpass_unselect, R.drawable.icon_bottombar_arraignment_unpass_select, getString(R.string.bottom_bar_arraginment_unpass)))
                .addItem(new BottomBarTab(mActivity, R.drawable.icon_bottombar_arraignment_close_unselect, R.drawable.icon_bottombar_arraignment_close_select, getString(R.string.bottom_bar_arraginment_close)));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the page at the new position and hides the old one, e.g. moving from tab 0
                // to tab 2 shows fragments[2] and hides fragments[0].
                MainArraignmentOrderListFragment.this.showHideFragment(fragments[position], fragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting the current tab passes its page to showHideFragment(...).
                MainArraignmentOrderListFragment.this.showHideFragment(fragments[position]);
            }
        });
        // Relies on arguments set by newInstance; without them getArguments() returns null here.
        mBottomBar.setCurrentItem(getArguments().getInt(pageKey));
    }


    private void setupFragments() {
        // A non-null result means the child pages already exist, for example after recreation, so
        // they are reused rather than added again.
        SupportFragment firstFragment = findChildFragment(ArraignmentUndealListFragment.class);

        if (firstFragment == null) {
            fragments[0] = ArraignmentUndealListFragment.newInstance(getArguments().getInt(pageKey));
            fragments[1] = ArraignmentPassListFragment.newInstance(getArguments().getInt(pageKey));
            fragments[2] = ArraignmentUnpassListFragment.newInstance(getArguments().getInt(pageKey));
            fragments[3] = ArraignmentCloseListFragment.newInstance(getArguments().getInt(pageKey));

            // Each child is marked for a refresh callback. onSupportVisible() later copies
            // this fragment's flag into the page that is showing.
            fragments[0].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            fragments[1].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            fragments[2].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            fragments[3].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);

            // Adds all four pages to fl_tab_container at once; the 0 makes fragments[0] the one
            // shown at load.
            loadMultipleRootFragment(R.id.fl_tab_container, 0, fragments[0], fragments[1], fragments[2], fragments[3]);
        } else {
            fragments[0] = firstFragment;
            fragments[1] = findChildFragment(ArraignmentPassListFragment.class);
            fragments[2] = findChildFragment(ArraignmentUnpassListFragment.class);
            fragments[3] = findChildFragment(ArraignmentCloseListFragment.class);
        }
    }

    /**
     * Example: with the refresh flag true and tab 2 selected, fragments[2] gets true and this
     * fragment's flag becomes false, so later calls pass nothing on until the flag is set again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments() != null) {
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                switch (mBottomBar.getCurrentItemPosition()) {
                    case 0:
                        Bundle bundle0 = fragments[0].getArguments();
                        bundle0.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        fragments[0].setArguments(bundle0);
                        break;
                    case 1:
                        Bundle bundle1 = fragments[1].getArguments();
                        bundle1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        fragments[1].setArguments(bundle1);
                        break;
                    case 2:
                        Bundle bundle2 = fragments[2].getArguments();
                        bundle2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        fragments[2].setArguments(bundle2);
                        break;
                    case 3:
                        Bundle bundle3 = fragments[3].getArguments();
                        bundle3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        fragments[3].setArguments(bundle3);
                        break;
                    default:
                        break;
                }
                // Clearing here means each set flag is handed on once, and only to the page
                // selected at that moment.
                getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
            }
        }

    }
}
