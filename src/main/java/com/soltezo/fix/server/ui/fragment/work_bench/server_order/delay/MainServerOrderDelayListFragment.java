/*
 * Hosts three child fragments under a three-tab bottom bar and picks the starting tab from its
 * arguments. createContentView inflates and binds the layout, which builds the tab bar and its
 * switch listener. onActivityCreated then creates the children, or picks up the ones the fragment
 * manager restored. Each time the page becomes visible, an optional IMBean in the arguments can
 * move the selection to a tab. A pending refresh flag in the arguments is then passed to whichever
 * tab is selected and cleared here.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.delay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.ui.view.BottomBar;
import com.soltezo.fix.server.ui.view.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

public class MainServerOrderDelayListFragment extends BaseFragment {

    /**
     * Argument keys. PAGE_KEY holds the initially selected tab index, 0 to 2. PAGE_TYPE is passed
     * unchanged to each child's newInstance. IMBEAN_KEY may hold a serializable IMBean that is
     * read on each visibility.
     */
    private static final String PAGE_KEY = "page_key";
    private static final String PAGE_TYPE="page_type";
    public static final String IMBEAN_KEY ="have_imbean";
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    /**
     * Children indexed by tab position. The bottom bar's positions 0, 1 and 2 index straight into
     * this array, so the tab order and this order must match.
     */
    private SupportFragment[] tabFragments = new SupportFragment[3];
    private View rootView;

    /**
     *
     * @param page_key 页面位置
     */
    public static MainServerOrderDelayListFragment newInstance(int page_key,int page_type){
        // Builds the bundle that initBottomBar and initFragments read. Those methods dereference
        // getArguments without a null check, so this factory is the way the fragment must be
        // created.
        Bundle args = new Bundle();
        args.putInt(PAGE_KEY, page_key);
        args.putInt(PAGE_TYPE,page_type);
        MainServerOrderDelayListFragment fragment = new MainServerOrderDelayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty override: this page does nothing with the overall message hook of its base class.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setParallaxOffset(0.5f);

        // Runs after createContentView, so the bottom bar already exists and its initial
        // setCurrentItem has already been applied when the children are filled in here.
        initFragments();

    }

    /**
     * Pushes the given fragment onto the navigation stack with start, rather than switching tabs.
     */
    public void showFragment(SupportFragment to) {
        start(to);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout parameters on f_main's root are not resolved
        // against container.
        rootView = inflater.inflate(R.layout.f_main, null);

        // The view mToolbar is hidden for this screen.
        mToolbar.setVisibility(View.GONE);

        bindViews();

        return rootView;
    }

    private void bindViews() {
        // Turns on ButterKnife debug logging only when the app reports debug mode.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this, rootView);

        initBottomBar();
    }

    private void initBottomBar() {
        // Clears any existing tabs first, so building the view again does not append a second set
        // of three.
        mBottomBar.clearItems();
        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_delay_unconfirmed_unselect,R.drawable.icon_bottombar_delay_confirmed_unselect, "订单超时未处理" ))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_delay_onging_unselect,R.drawable.icon_bottombar_delay_onging_select ,"任务超时未处理"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_delay_unfinish_unselect,R.drawable.icon_bottombar_delay_unfinish_select, "任务超时未完成"));

        // Switching tabs only shows and hides the existing children. Nothing is recreated, so each
        // child keeps its state.
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                showHideFragment(tabFragments[position]);
            }

            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(tabFragments[position], tabFragments[prePosition]);
            }
        });

        // Selects the tab named by PAGE_KEY. The value must be 0, 1 or 2, because the listener
        // indexes tabFragments with it.
        mBottomBar.setCurrentItem(getArguments().getInt(PAGE_KEY));
    }

    private void initFragments() {

        // A restored OverdueOrderFragment child means the fragment manager has recreated the
        // children. In that case they are looked up rather than loaded again, which would add
        // duplicates.
        SupportFragment firstFragment = findChildFragment(OverdueOrderFragment.class);
        if (firstFragment == null) {
            tabFragments[0] = OverdueOrderFragment.newInstance(getArguments().getInt(PAGE_TYPE));
            tabFragments[1] = OverdueTaskFragment.newInstance(getArguments().getInt(PAGE_TYPE));
            tabFragments[2] = UnfinishedTaskFragment.newInstance(getArguments().getInt(PAGE_TYPE));

            // Each newly created child starts with the refresh flag set to true in its own
            // arguments.
            tabFragments[0].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",true);
            tabFragments[1].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",true);
            tabFragments[2].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",true);

            // Adds all three children to fl_tab_container, with index 0 shown first.
            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    tabFragments[0],
                    tabFragments[1],
                    tabFragments[2]
            );
        } else {
            tabFragments[0] = firstFragment;
            tabFragments[1] = findChildFragment(OverdueTaskFragment.class);
            tabFragments[2] = findChildFragment(UnfinishedTaskFragment.class);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments()!=null){
            IMBean imBean= (IMBean) getArguments().getSerializable(IMBEAN_KEY);
            if (imBean!=null){
                // Maps delay_type 11, 12 and 13 to tabs 0, 1 and 2. Any other number leaves the
                // selection unchanged, and a non-numeric string makes Integer.valueOf throw
                // NumberFormatException. The IMBean stays in the arguments, so the tab is
                // reselected on every later visibility; for example, delay_type "12" selects tab 1
                // each time.
                if (imBean.getDelay_type()!=null&&!TextUtils.isEmpty(imBean.getDelay_type())){
                    switch (Integer.valueOf(imBean.getDelay_type())){
                        case 11:
                            mBottomBar.setCurrentItem(0);
                            break;
                        case 12:
                            mBottomBar.setCurrentItem(1);
                            break;
                        case 13:
                            mBottomBar.setCurrentItem(2);
                            break;
                    }
                }
            }
            // Hand the pending refresh flag to the currently selected tab, then clear it here
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                // Only the selected child receives the flag. A position outside 0 to 2 copies
                // nothing, but the flag is still cleared below.
                switch (mBottomBar.getCurrentItemPosition()) {
                    case 0:
                        // The child's own bundle is fetched, updated and set back. This branch
                        // runs only when the flag is true, so the value written is always true.
                        Bundle bundle_1 = tabFragments[0].getArguments();
                        bundle_1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        tabFragments[0].setArguments(bundle_1);
                        break;
                    case 1:
                        Bundle bundle_2 = tabFragments[1].getArguments();
                        bundle_2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        tabFragments[1].setArguments(bundle_2);
                        break;
                    case 2:
                        Bundle bundle_3 = tabFragments[2].getArguments();
                        bundle_3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        tabFragments[2].setArguments(bundle_3);
                        break;
                }
                // Once cleared, later visibility events pass nothing to any child until the flag
                // is set to true again.
                getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
            }

        }

    }

}
