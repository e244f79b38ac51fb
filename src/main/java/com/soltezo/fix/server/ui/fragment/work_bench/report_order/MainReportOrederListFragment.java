/*
 * Runs the report-order screen: a bottom bar with four tabs, or five with permission 382, over a
 * container holding one child fragment per tab. createContentView inflates the layout, binds
 * mBottomBar and builds the tabs. onActivityCreated then fills tabFragments, either creating and
 * loading new children or reusing children already attached. Bar position i always maps to
 * tabFragments[i], both when tabs switch and when onRefreshCallback passes its refresh flag to the
 * current child. Both places check permission 382 separately, so they must give the same answer.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BottomBar;
import com.soltezo.fix.server.ui.view.BottomBarTab;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class MainReportOrederListFragment extends BaseFragment {


    /**
     * The inflated layout. It is also the source view that ButterKnife searches when binding
     * mBottomBar.
     */
    private View rootView;

    /**
     * Null until ButterKnife.bind runs in initViews, so nothing may touch the bar before
     * createContentView.
     */
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    /**
     * 内容区
     */
    private SupportFragment[] tabFragments = new SupportFragment[5];

    /**
     * Bundle key holding the bar position to select at start. It is written by newInstance and
     * read in setupBottomBar.
     */
    private static final String PAGE_KEY = "page_key";
    public static final int REQUEST_CODE = 100001;

    /**
     * pageNumber is the bar position to select at start. For example, 2 selects the finished tab.
     * It should lie in 0 to 3, or 0 to 4 when the checking tab exists.
     */
    public static MainReportOrederListFragment newInstance(int pageNumber) {
        Bundle b = new Bundle();
        b.putInt(MainReportOrederListFragment.PAGE_KEY, pageNumber);
        MainReportOrederListFragment f = new MainReportOrederListFragment();
        f.setArguments(b);

        return f;
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Tabs are filled here, after createContentView has bound the bar and while activity is
        // available for the permission lookup.
        super.onActivityCreated(savedInstanceState);

        setEnexitAnim(0.5f);

        initTabFragments();
    }

    public void showTab(SupportFragment fragment) {
        this.showFragment(fragment);
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent. The base fragment's title bar is hidden on this screen.
        rootView = inflater.inflate(R.layout.f_main, null);
        titleLayout.setVisibility(View.GONE);

        initViews();

        return rootView;
    }

    private void initViews() {

        // Debug logging is set before bind. bind must come before setupBottomBar because
        // mBottomBar is null until then.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this, rootView);

        setupBottomBar();
    }

    private void setupBottomBar() {

        // Tabs are added in a fixed order: 0 ongoing, 1 unconfirmed, 2 finished, 3 evaluated. The
        // tab listener uses these positions directly as tabFragments indexes, so this order must
        // match initTabFragments.
        mBottomBar
                .addItem(new BottomBarTab(activity, R.drawable.icon_bottombar_onging_unselect,R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_onging)))
                .addItem(new BottomBarTab(activity, R.drawable.icon_bottombar_unconfirmed_unselect,R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_unconfirmed)))
                .addItem(new BottomBarTab(activity, R.drawable.icon_bottombar_finish_unselect,R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finfish)))
                .addItem(new BottomBarTab(activity, R.drawable.icon_bottombar_evaluated_unselect,R.drawable.icon_bottombar_evaluated_select, getString(R.string.bottom_bar_evaluated)));


        // The checking tab is only shown with permission 382
        if (App.getPermission().hasPermission(UserUtils.getPermissionList(activity), 382)) {
            // initTabFragments repeats this check. Without the permission, slot 4 there stays null
            // and this tab is not added.
            mBottomBar.addItem(new BottomBarTab(activity, R.drawable.icon_bottombar_check_unselect, R.drawable.icon_bottombar_check_select,  getString(R.string.bottom_bar_checking)));
        }
        // getArguments() must be non-null here, which newInstance ensures. The tab listener is
        // attached only after this call.
        mBottomBar.setCurrentItem(getArguments().getInt(PAGE_KEY));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }

            @Override
            public void onTabSelected(int prePosition, int currentPosition) {
                // Passes the children at the previous and current positions to showHideFragment.
                // For example, moving from tab 1 to tab 3 passes tabFragments[1] and
                // tabFragments[3].
                showHideFragment(tabFragments[prePosition], tabFragments[currentPosition]);
            }
        });


    }

    private void initTabFragments() {

        // An attached OngoingReportFragment shows that the children already exist, for example
        // after the fragment is recreated from saved state. They are then reused rather than
        // loaded a second time into the same container.
        SupportFragment fragments = findChildFragment(OngoingReportFragment.class);
        if (fragments == null) {
            tabFragments[0] = OngoingReportFragment.newInstance();
            tabFragments[1] = UnconfirmedReportFragment.newInstance();
            tabFragments[2] = FinishedReportFragment.newInstance();
            tabFragments[3] = EvaluatedReportFragment.newInstance();
            if (App.getPermission().hasPermission(UserUtils.getPermissionList(activity), 382)) {
                tabFragments[4] = CheckingReportFragment.newInstance();
                // Loads every child into fl_tab_container. The 0 is the index of the child shown
                // first, and the others start hidden.
                loadMultipleRootFragment(R.id.fl_tab_container,
                        0,
                        tabFragments[0],
                        tabFragments[1],
                        tabFragments[2],
                        tabFragments[3],
                        tabFragments[4]);
            } else {
                loadMultipleRootFragment(R.id.fl_tab_container,
                        0,
                        tabFragments[0],
                        tabFragments[1],
                        tabFragments[2],
                        tabFragments[3]);
            }

        } else {
            // Existing children are found by class and put into the same slots as when they were
            // created, so bar positions still match.
            tabFragments[0] = fragments;
            tabFragments[1] = findChildFragment(UnconfirmedReportFragment.class);
            tabFragments[2] = findChildFragment(FinishedReportFragment.class);
            tabFragments[3] = findChildFragment(EvaluatedReportFragment.class);
            if (App.getPermission().hasPermission(UserUtils.getPermissionList(activity), 382)){
                // Without the permission, slot 4 remains null, matching the bar, which then has no
                // fifth tab.
                tabFragments[4] = findChildFragment(CheckingReportFragment.class);
            }
        }
    }


    @Override
    public void onRefreshCallback() {
        super.onRefreshCallback();
        if(getArguments() != null
                && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")){
            switch (mBottomBar.getCurrentItemPosition()) {
                case 0:
                    Bundle bundle1 = tabFragments[0].getArguments();
                    bundle1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    tabFragments[0].setArguments(bundle1);
                    break;
                case 1:
                    Bundle bundle2 = tabFragments[1].getArguments();
                    bundle2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    tabFragments[1].setArguments(bundle2);

                    break;
                case 2:
                    Bundle bundle3 = tabFragments[2].getArguments();
                    bundle3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    tabFragments[2].setArguments(bundle3);
                    break;
                case 3:
                    Bundle bundle4 = tabFragments[3].getArguments();
                    bundle4.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    tabFragments[3].setArguments(bundle4);
                    break;

            }
          // Clearing the flag after forwarding means a later callback with no new refresh request
          // does not pass true again.
          getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
        }

    }
}
