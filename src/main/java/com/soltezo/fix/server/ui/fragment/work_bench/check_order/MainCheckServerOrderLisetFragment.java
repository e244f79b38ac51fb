/*
 * Hosts three child fragments behind a three-tab bottom bar. Its arguments carry two values: the
 * tab to open first, and a page type that is passed on to every child. createView inflates the
 * layout, hides the toolbar, binds mBottomBar and builds the tabs. onActivityCreated then creates
 * the children, or reuses them if they already exist, and fills the array that the tab listener
 * indexes by position. Each time the fragment becomes visible, a refresh flag stored in its own
 * arguments is copied to the current tab's child and then reset to false.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.check_order;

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

public class MainCheckServerOrderLisetFragment extends BaseFragment{

    private View rootView;

    /**
     * These keys name the two ints that newInstance stores in the arguments Bundle.
     */
    private static final String KEY_PAGE_TYPE = "page_type";
    private static final String KEY_PAGE_KEY = "page_key";


    /**
     * key is the index (0 to 2) of the tab selected first. type is passed unchanged to all three
     * child fragments.
     */
    public static MainCheckServerOrderLisetFragment newInstance(int key,int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_KEY,key);
        args.putInt(KEY_PAGE_TYPE,type);
        MainCheckServerOrderLisetFragment fragment = new MainCheckServerOrderLisetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    /**
     * Indexed by bottom-bar position: 0, 1 and 2 match the order in which initBottomBar adds the
     * tabs. The slots stay null until initChildFragments runs.
     */
    private SupportFragment[] fragments = new SupportFragment[3];


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
        // Runs after createView, so the tab listener set up there reads a filled array only once
        // this call returns.
        initChildFragments();
    }

    public void pushFragment(SupportFragment fragment){
        start(fragment);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_main, null);

        // mToolbar belongs to the base class. It is hidden here because this fragment does not
        // show a toolbar.
        mToolbar.setVisibility(View.GONE);

        initViews();

        return rootView;
    }

    private void initViews() {
        // ButterKnife debug logging is switched on only when the app debug flag is set. Binding
        // has to happen before initBottomBar, because mBottomBar is one of the bound fields.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this,rootView);

        initBottomBar();
    }

    private void initBottomBar() {

        // Clears any existing tabs so that exactly three are added, in the order of the fragments
        // array indices.
        mBottomBar.clearItems();
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select,getString(R.string.bottom_bar_check_need)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select,getString(R.string.bottom_bar_check_pass)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unpass_unselect, R.drawable.icon_bottombar_unpass_select,getString(R.string.bottom_bar_check_unpass)));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the child at the new position and hides the one at the old position. For
                // example, moving from tab 0 to tab 2 shows fragments[2] and hides fragments[0].
                showHideFragment(fragments[position],fragments[prePosition]);
            }

            @Override
            public void onTabReselected(int position) {
                showHideFragment(fragments[position]);
            }
        });

        // Selects the starting tab from the arguments. getArguments is non-null when the fragment
        // was created through newInstance.
        mBottomBar.setCurrentItem(getArguments().getInt(KEY_PAGE_KEY));

    }

    private void initChildFragments() {

        // A child that already exists under this fragment means it is being restored. In that case
        // the existing children are reused instead of a second set being added to the container.
        SupportFragment mainUnconfirmedFragment = findChildFragment(CheckOrderUnconfirmedFragment.class);

        if (mainUnconfirmedFragment == null){
            // All three children receive the same page type from this fragment's arguments.
            fragments[0] = CheckOrderUnconfirmedFragment.newInstance(getArguments().getInt(KEY_PAGE_TYPE));
            fragments[1] = CheckOrderPassFragment.newInstance(getArguments().getInt(KEY_PAGE_TYPE));
            fragments[2] = CheckOrderUnpassFragment.newInstance(getArguments().getInt(KEY_PAGE_TYPE));

            //设置回调刷新
            fragments[0].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",true);
            // Every child starts with the refresh flag set to true in its own arguments.
            fragments[1].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",true);
            fragments[2].getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",true);

            // Adds all three children to fl_tab_container. The 0 selects fragments[0] as the one
            // shown at first, with the other two added hidden.
            loadMultipleRootFragment(R.id.fl_tab_container,
                        0,
                        fragments[0],
                        fragments[1],
                        fragments[2]);

        }else {

            // The other two children are looked up by class in the same way.
            fragments[0] = mainUnconfirmedFragment;
            fragments[1] = findChildFragment(CheckOrderPassFragment.class);
            fragments[2] = findChildFragment(CheckOrderUnpassFragment.class);
        }
    }

    /**
     * Overall messages are ignored by this fragment.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs only while this fragment's own flag is true. For example, with the flag true and
        // tab 1 selected, fragments[1] gets true in its arguments and this fragment's flag is then
        // reset to false. Later visibility changes do nothing until something sets the flag to
        // true again.
        if (getArguments() != null && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")){
            switch (mBottomBar.getCurrentItemPosition()){
                case 0:
                    //更新state
                    Bundle bundle0 = fragments[0].getArguments();
                    bundle0.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[0].setArguments(bundle0);
                    break;
                case 1:
                    //更新state
                    Bundle bundle1 = fragments[1].getArguments();
                    bundle1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[1].setArguments(bundle1);
                    break;
                case 2:
                    //更新state
                    Bundle bundle2 = fragments[2].getArguments();
                    bundle2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[2].setArguments(bundle2);
                    break;
                case 3:
                    //更新state
                    Bundle bundle3 = fragments[3].getArguments();
                    bundle3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    fragments[3].setArguments(bundle3);
                    break;
                // Any other position passes the flag to no child, but the flag below is still
                // reset.
                default:
                    break;
            }

            //更改state的状态
            getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh",false);
        }

    }
}
