/*
 * Hosts three complaint-order list fragments under a bottom tab bar, one child per tab. The
 * factory stores the starting tab and a page type in the arguments. View creation binds and fills
 * the bar, and onActivityCreated then creates or recovers the children, whose array index matches
 * the tab index. Tab callbacks show and hide children by that index. Each time this fragment
 * becomes visible, a pending refresh flag is handed once to the selected child and then cleared.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.complain_order;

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
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderFragment;
import com.soltezo.fix.server.ui.view.BottomBar;
import com.soltezo.fix.server.ui.view.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

public class MainComplainServerOrderLisetFragment extends BaseFragment {

    /**
     * Argument keys: the page key is the tab index to select at start, read in initBottomBar, and
     * the page type is passed unchanged to each child's factory.
     */
    private static final String PAGE_KEY_ARG = "page_key";
    private static final String PAGE_TYPE_ARG = "page_type";


    private View rootView;

    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    /**
     * Children are indexed like the tabs: 0 need-deal, 1 unfinished, 2 finished. They are filled
     * in initFragments and read by the tab listener and onSupportVisible.
     */
    private SupportFragment[] fragments = new SupportFragment[3];


    /**
     * @param key 当前选中的tab
     */
    public static MainComplainServerOrderLisetFragment newInstance(int key, int page_type) {
        // For example, newInstance(1, t) opens on the unfinished tab and gives each child page
        // type t.
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_KEY_ARG, key);
        bundle.putInt(PAGE_TYPE_ARG, page_type);
        MainComplainServerOrderLisetFragment fragment = new MainComplainServerOrderLisetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setParallaxOffset(0.5f);
        initFragments();
    }

    /**
     * Pushes the given fragment onto the stack with the library's start call instead of switching
     * tabs.
     */
    public void switchFragment(SupportFragment fragment) {
        start(fragment);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the view is returned to the base class.
        rootView = inflater.inflate(R.layout.f_main, null);

        // The inherited title bar is hidden for this screen.
        titleBar.setVisibility(View.GONE);
        initViews();

        return rootView;
    }

    // 初始化视图
    private void initViews() {
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        // Binding must come before initBottomBar, which uses mBottomBar.
        ButterKnife.bind(this, rootView);

        initBottomBar();
    }

    private void initBottomBar() {
        // Clearing first keeps the bar at three tabs if the view is created again.
        mBottomBar.removeAllTabs();
        // Tab order here must match the order of the fragments array.
        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_need_deal2)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_unfinish)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finfish)));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabSelected(int prePosition, int nextPosition) {
                // Swaps visibility between the two children at the positions the bar reports.
                // Those indices index the array directly, so they must stay within its three
                // slots.
                showHideFragment(fragments[prePosition], fragments[nextPosition]);
            }

            @Override
            public void onTabReselected(int index) {
                // Re-selecting a tab shows that child again.
                showHideFragment(fragments[index]);
            }
        });

        // Selects the starting tab from the arguments, so arguments must be set, as newInstance
        // does.
        mBottomBar.setCurrentItem(getArguments().getInt(PAGE_KEY_ARG));
    }

    private void initFragments() {
        // Finding a need-deal child means the children were restored, for example after
        // recreation, so they are reused instead of being added a second time.
        SupportFragment consultFragment = findChildFragment(ComplainOrderNeedDealFragment.class);
        if (consultFragment == null) {
            fragments[0] = ComplainOrderNeedDealFragment.newInstance(getArguments().getInt(PAGE_TYPE_ARG));
            fragments[1] = ComplainOrderUnfinishFragment.newInstance(getArguments().getInt(PAGE_TYPE_ARG));
            fragments[2] = ComplainOrderFinishFragment.newInstance(getArguments().getInt(PAGE_TYPE_ARG));

            // Each new child starts with its refresh flag set.
            fragments[0].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            fragments[1].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            fragments[2].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);

            // Adds all three to the tab container, with index 0 shown first.
            loadMultipleRootFragment(R.id.fl_tab_container, 0, fragments[0], fragments[1], fragments[2]);

        } else {
            fragments[0] = consultFragment;

            // Restored siblings are looked up by class into the same slots as the tabs.
            fragments[1] = findChildFragment(ComplainOrderUnfinishFragment.class);
            fragments[2] = findChildFragment(ComplainOrderFinishFragment.class);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();


        if (getArguments() != null) {
            // Acts only when this fragment's own refresh flag is true; a missing key reads as
            // false.
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                // 把刷新标记传递给当前选中的子Fragment
                switch (mBottomBar.getCurrentItemPosition()){
                    case 0:
                        Bundle args = fragments[0].getArguments();
                        args.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        fragments[0].setArguments(args);
                        break;
                    case 1:
                        Bundle args1 = fragments[1].getArguments();
                        args1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        fragments[1].setArguments(args1);
                        break;
                    case 2:
                        Bundle args2 = fragments[2].getArguments();
                        args2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        fragments[2].setArguments(args2);
                        break;
                    case 3:
                        Bundle args3 = fragments[3].getArguments();
                        args3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                        fragments[3].setArguments(args3);
                        break;
                }

                // Cleared so the flag is passed on once. For a later visit to pass it again, it
                // must be set on this fragment's arguments again.
                getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
            }
        }
    }

}
