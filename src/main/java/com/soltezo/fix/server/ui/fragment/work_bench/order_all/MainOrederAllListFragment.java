/*
 * Hosts order-list child fragments behind a bottom bar. There are four tabs, plus a fifth only
 * when the user holds permission 382. onCreateContentView inflates the layout, binds the bar and
 * builds its tabs. onActivityCreated then creates or restores the children in tabFragments, whose
 * indexes match bar positions, and selecting a tab shows its child and hides the previous one.
 * Each time the fragment becomes visible, it passes a refresh flag from its own arguments to the
 * selected child and then clears the flag.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.order_all;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BottomBar;
import com.soltezo.fix.server.ui.view.BottomBarTab;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class MainOrederAllListFragment extends BaseFragment {

    public static final int FRAGMENT_ID = 100001;
    private View rootView;

    /**
     * This argument key holds the bar position to preselect. initBottomBar reads it.
     */
    private static final String PAGE_KEY = "page_key";
    @BindView(com.soltezo.fix.server.R.id.bottomBar)
    BottomBar mBottomBar;
    /**
     * The array is sized for the largest tab count. Index i holds the child for bar position i.
     * Slot 4 stays null without permission 382.
     */
    private SupportFragment[] tabFragments = new SupportFragment[5];

    /**
     * page is used as the initial tab only if it is below the number of tabs the bar ends up with.
     * For example, page 4 without the fifth tab leaves the bar's default selection in place.
     */
    public static MainOrederAllListFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(PAGE_KEY, page);
        MainOrederAllListFragment fragment = new MainOrederAllListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * This runs after onCreateContentView, so the bar is already bound and its tabs exist when the
     * child fragments are set up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
        initTabFragments();
    }

    /**
     * Starts the given fragment through start. It does not change the bar selection or
     * tabFragments.
     */
    public void switchTab(SupportFragment to){
        start(to);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(com.soltezo.fix.server.R.layout.f_main, null);

        // The base class toolbar is hidden on this screen.
        mToolbar.setVisibility(View.GONE);
        initViews();

        return rootView;
    }

    private void initViews() {
        // The debug flag is set before bind, so it already applies to this binding.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        // mBottomBar is null until this call, so binding must come before initBottomBar.
        ButterKnife.bind(this, rootView);

        initBottomBar();
    }

    private void initBottomBar() {
        //底部快捷选择栏
        mBottomBar.addItem(new BottomBarTab(_mActivity, com.soltezo.fix.server.R.drawable.icon_bottombar_all_unselect,
                    com.soltezo.fix.server.R.drawable.icon_bottombar_all_select, getString(com.soltezo.fix.server.R.string.bottom_bar_order_all)))
                    .addItem(new BottomBarTab(_mActivity, com.soltezo.fix.server.R.drawable.icon_bottombar_onging_unselect,
                    com.soltezo.fix.server.R.drawable.icon_bottombar_onging_select, getString(com.soltezo.fix.server.R.string.bottom_bar_onging)))
                    .addItem(new BottomBarTab(_mActivity, com.soltezo.fix.server.R.drawable.icon_bottombar_unconfirmed_unselect,
                    com.soltezo.fix.server.R.drawable.icon_bottombar_unconfirmed_select, getString(com.soltezo.fix.server.R.string.bottom_bar_unconfirmed)))
                    .addItem(new BottomBarTab(_mActivity, com.soltezo.fix.server.R.drawable.icon_bottombar_finish_unselect,
                    com.soltezo.fix.server.R.drawable.icon_bottombar_finish_select, getString(com.soltezo.fix.server.R.string.bottom_bar_finfish)));


        // The same permission test guards slot 4 in initTabFragments. This keeps the number of bar
        // tabs equal to the number of filled array slots.
        if (App.getPermission().hasPermission(UserUtils.getPermissions(_mActivity), 382)) {
            mBottomBar.addItem(new BottomBarTab(_mActivity, com.soltezo.fix.server.R.drawable.icon_bottombar_check_unselect,
                    com.soltezo.fix.server.R.drawable.icon_bottombar_check_select, getString(com.soltezo.fix.server.R.string.bottom_bar_check)));
        }

        // The page is applied only when it is a valid position. With four tabs and page 4, the
        // check 4 > 4 is false, so setCurrentItem is skipped.
        if (mBottomBar.getItemSize() > getArguments().getInt(PAGE_KEY)) {
            mBottomBar.setCurrentItem(getArguments().getInt(PAGE_KEY));
        }

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Positions index tabFragments directly. Switching tabs only toggles visibility,
                // so each child keeps its state.
                showHideFragment(tabFragments[position], tabFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }


    private void initTabFragments() {

        // If an OrderAllFragment child already exists, the children are reused from the fragment
        // manager rather than added a second time.
        SupportFragment fragment = findChildFragment(OrderAllFragment.class);
        if (fragment == null) {
            tabFragments[0] = OrderAllFragment.newInstance();
            tabFragments[1] = OngoingOrderFragment.newInstance();
            tabFragments[2] = UnconfirmedOrderFragment.newInstance();
            tabFragments[3] = FinishedOrderFragment.newInstance();

            if (App.getPermission().hasPermission(UserUtils.getPermissions(_mActivity), 382)) {
                tabFragments[4] = CheckOrderFragment.newInstance();
                // All children are added into fl_tab_container. Position 0 is shown and the others
                // are hidden, whatever PAGE_KEY holds.
                loadMultipleRootFragment(com.soltezo.fix.server.R.id.fl_tab_container,
                        0,
                        tabFragments[0], tabFragments[1], tabFragments[2], tabFragments[3], tabFragments[4]);
            } else {
                loadMultipleRootFragment(com.soltezo.fix.server.R.id.fl_tab_container,
                        0,
                        tabFragments[0], tabFragments[1], tabFragments[2], tabFragments[3]);

            }
        } else {
            // Each restored child is looked up by its class, so there must be at most one child of
            // each class.
            tabFragments[0] = fragment;
            tabFragments[1] = findChildFragment(OngoingOrderFragment.class);
            tabFragments[2] = findChildFragment(UnconfirmedOrderFragment.class);
            tabFragments[3] = findChildFragment(FinishedOrderFragment.class);

            if (App.getPermission().hasPermission(UserUtils.getPermissions(_mActivity), 382)) {
                tabFragments[4] = findChildFragment(CheckOrderFragment.class);
            }

        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The flag below is the base class refresh key. It is read from this fragment's arguments.
        if (getArguments() != null) {

            // 将刷新标记传递给当前选中的标签页
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                // Only the currently selected child receives the flag. The child's own argument
                // bundle is updated and set back, and the other tabs are left unchanged.
                switch (mBottomBar.getCurrentItemPosition()) {
                    case 0:
                        Bundle bundle0;
                        bundle0 = tabFragments[0].getArguments();
                        bundle0.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        tabFragments[0].setArguments(bundle0);
                        break;
                    case 1:

                        Bundle bundle1;
                        bundle1 = tabFragments[1].getArguments();
                        bundle1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        tabFragments[1].setArguments(bundle1);
                        break;
                    case 2:

                        Bundle bundle2;
                        bundle2 = tabFragments[2].getArguments();
                        bundle2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        tabFragments[2].setArguments(bundle2);
                        break;
                    case 3:

                        Bundle bundle3;
                        bundle3 = tabFragments[3].getArguments();
                        bundle3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        tabFragments[3].setArguments(bundle3);
                        break;
                    case 4:

                        Bundle bundle4;
                        bundle4 = tabFragments[4].getArguments();
                        bundle4.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        tabFragments[4].setArguments(bundle4);
                        break;
                }
                // The flag is reset after forwarding, so later visibility events do not pass it on
                // again until someone sets it anew.
                getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
            }

        }
    }
}
