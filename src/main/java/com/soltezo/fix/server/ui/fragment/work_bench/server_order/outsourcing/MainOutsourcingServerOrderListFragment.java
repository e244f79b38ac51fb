/*
 * Hosts two child list fragments, an in-progress order list and an exception order list, switched
 * by a two-tab bottom bar. newInstance stores a starting tab index and a page type in the
 * arguments. Building the content view binds the bar, adds the tabs and selects the starting tab.
 * onActivityCreated creates or recovers the two children and loads them into the tab container.
 * The fragments array is shared state that the tab listener and onSupportVisible index by tab
 * position. onSupportVisible passes a one-shot refresh flag from this fragment's arguments to the
 * child of the current tab, then clears it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.outsourcing;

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

/**
 * 外包订单列表
 */
public class MainOutsourcingServerOrderListFragment extends BaseFragment {

    /**
     * Argument keys: PAGE_KEY_ARG holds the starting tab index, and PAGE_TYPE_ARG holds the value
     * forwarded unchanged to both child lists.
     */
    private static final String PAGE_KEY_ARG = "page_key";
    private static final String PAGE_TYPE_ARG = "page_type";
    public static final String HAVE_IMBEAN_ARG = "have_imbean";

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    private View rootView;

    /**
     * Slot 0 holds the in-progress list and slot 1 the exception list, in the same order the tabs
     * are added. The listener uses tab positions directly as indices into this array.
     */
    private SupportFragment[] fragments = new SupportFragment[2];

    /**
     * For example, newInstance(1, 3) selects the second tab and gives page type 3 to both children
     * when they are created.
     */
    public static MainOutsourcingServerOrderListFragment newInstance(int pageKey, int pageType) {
        Bundle args = new Bundle();
        args.putInt(PAGE_KEY_ARG, pageKey);
        args.putInt(PAGE_TYPE_ARG, pageType);
        MainOutsourcingServerOrderListFragment fragment = new MainOutsourcingServerOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overall messages are received here but deliberately ignored; this host takes no action on
     * them.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
        // Runs only after the content view exists, so fl_tab_container is available when
        // loadMultipleRootFragment places the children in it.
        initFragments();
    }

    /**
     * Pushes the given fragment through Fragmentation's start, which is public so other code can
     * open a screen through this host.
     */
    public void showFragment(SupportFragment supportFragment) {
        start(supportFragment);
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_main, null);
        // mToolbar is hidden here because this screen shows the bottom bar tabs in its place.
        mToolbar.setVisibility(View.GONE);
        bindViews();
        return rootView;
    }

    /**
     * ButterKnife debug logging follows the app debug flag. bind must fill mBottomBar before
     * initBottomBar uses it.
     */
    private void bindViews() {
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this, rootView);
        initBottomBar();
    }

    private void initBottomBar() {
        // Clearing first ensures the bar holds exactly these two tabs, even if the content view is
        // built again.
        mBottomBar.clearTabs();
        // The order of addItem calls fixes tab positions 0 and 1, which must match the slots of
        // the fragments array.
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_ww_bottom_going_unselect, R.drawable.icon_ww_bottom_going_select, "进行中"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_ww_bottom_unselect, R.drawable.icon_ww_bottom_select, "异常单"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(final int position) {
                // Tapping the current tab again shows that tab's child once more.
                MainOutsourcingServerOrderListFragment.this.showHideFragment(fragments[position]);
            }

            @Override
            public void onTabSelected(int prePosition, int position) {
                // For example, moving from tab 0 to tab 1 shows fragments[1] and hides
                // fragments[0].
                MainOutsourcingServerOrderListFragment.this.showHideFragment(fragments[prePosition], fragments[position]);
            }
        });
        // Selects the starting tab from the index saved by newInstance.
        mBottomBar.setCurrentItem(getArguments().getInt(PAGE_KEY_ARG));
    }

    /**
     * If the in-progress child already exists in the child fragment manager, as after the host is
     * recreated, both existing children are reused. Otherwise two new ones are loaded, so children
     * are never duplicated.
     */
    private void initFragments() {
        SupportFragment supportFragment1 = findChildFragment(InProgressOrderListFragment.class);
        if (supportFragment1 == null) {
            fragments[0] = InProgressOrderListFragment.newInstance(getArguments().getInt(PAGE_TYPE_ARG));
            fragments[1] = ExceptionOrderListFragment.newInstance(getArguments().getInt(PAGE_TYPE_ARG));
            // Both new children start with the shared refresh key set to true in their own
            // arguments.
            fragments[0].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            fragments[1].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            // Index 0 is the child shown at first; the other is added hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, 0, new ISupportFragment[]{fragments[0], fragments[1]});
        } else {
            // Restore path: picks up the existing exception list by its class to fill slot 1.
            fragments[0] = supportFragment1;
            fragments[1] = findChildFragment(ExceptionOrderListFragment.class);
        }
    }


    /**
     * Acts only when this fragment has arguments and its refresh flag is true. It copies that true
     * value into the current tab's child, then resets its own flag to false. For example, with the
     * flag true on tab 1, fragments[1] receives true and the next onSupportVisible does nothing.
     * The other child's flag is left unchanged.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments() != null && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            switch (mBottomBar.getCurrentItemPosition()) {
                case 0:
                    Bundle bundle1 = fragments[0].getArguments();
                    bundle1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[0].setArguments(bundle1);
                    break;
                case 1:
                    Bundle bundle2 = fragments[1].getArguments();
                    bundle2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[1].setArguments(bundle2);
                    break;
                case 2:
                    Bundle bundle3 = fragments[2].getArguments();
                    bundle3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[2].setArguments(bundle3);
                    break;
                default:
                    break;
            }
            // Resetting the flag in place makes the hand-off one-shot until something sets the
            // flag again.
            Bundle bundle = getArguments();
            bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
        }
    }


}
