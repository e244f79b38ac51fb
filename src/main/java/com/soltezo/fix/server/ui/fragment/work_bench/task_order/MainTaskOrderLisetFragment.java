/*
 * Hosts four task-order list fragments as children under a bottom tab bar and switches between
 * them by showing the chosen child and hiding the one shown before. createView inflates the
 * layout, binds mBottomBar and builds the tabs, then selects the index passed to newInstance.
 * onActivityCreated then creates or recovers the children into mFragments, whose slots match tab
 * positions. When the fragment becomes visible with the refresh flag set in its own arguments, it
 * copies that flag into the arguments of the child for the current tab and clears its own, so each
 * setting of the flag is passed on once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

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
import com.soltezo.fix.server.config.AppConfig;
import com.soltezo.fix.server.ui.view.BottomBar;
import com.soltezo.fix.server.ui.view.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class MainTaskOrderLisetFragment extends BaseFragment {

    /**
     * Arguments key for the tab index given to newInstance and read back in initBottomBar.
     */
    private static final String PAGE_KEY = "page_key";
    private View rootView;

    /**
     * Child fragments by tab position: 0 NeedDealTaskOrderFragment, 1 OngoingTaskOrderFragment, 2
     * FinishedTaskOrderFragment, 3 UnusualTaskOrderFragment. The tab listener and onSupportVisible
     * index this array by position, so its order must match the order in which initBottomBar adds
     * the tabs.
     */
    private SupportFragment[] mFragments = new SupportFragment [ 4 ];


    @BindView ( R.id.bottomBar )
    BottomBar mBottomBar;

    /**
     * chooseItem is stored in the arguments Bundle, which the framework keeps when the fragment is
     * recreated. It is used as a tab position, so it belongs in 0 to 3.
     */
    public static MainTaskOrderLisetFragment newInstance (int chooseItem) {
        Bundle args = new Bundle ();
        args.putInt ( PAGE_KEY , chooseItem );
        MainTaskOrderLisetFragment fragment = new MainTaskOrderLisetFragment ();
        fragment.setArguments ( args );
        return fragment;
    }

    @Override
    protected void OverallMessage (OverallMessageBean message) {
    }

    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState) {
        super.onActivityCreated ( savedInstanceState );
        setParallaxOffset ( 0.5f );
        // Runs after createView, so the tab bar already exists when the children are created or
        // found.
        initTabFragments ();
    }



    /**
     * start opens the fragment as a new page, unlike the tab children, which showHideFragment
     * swaps inside this container.
     */
    public void switchTo ( SupportFragment to ) {
        start ( to );

    }

    @Override
    protected View createView (LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate ( R.layout.f_main , null );
        titleBar.setVisibility ( View.GONE );
        initView ();
        return rootView;

    }

    private void initView () {

        // bind must come before initBottomBar because bind is what assigns mBottomBar.
        ButterKnife.setDebug ( AppConfig.isDebug () );
        ButterKnife.bind ( this , rootView );
        initBottomBar ();

    }

    private void initBottomBar () {

        // Clearing first means the four tabs added below take positions 0 to 3.
        mBottomBar.clearTabs ();
        // Tabs are added in mFragments order, each with an unselected icon, a selected icon and a
        // title. The fourth title is a literal string rather than a string resource.
        mBottomBar.addItem ( new BottomBarTab ( mContext , R.drawable.icon_bottombar_unconfirmed_unselect , R.drawable.icon_bottombar_unconfirmed_select , getString ( R.string.bottom_bar_need_deal2 ) ) )
                .addItem ( new BottomBarTab ( mContext , R.drawable.icon_bottombar_onging_unselect , R.drawable.icon_bottombar_onging_select , getString ( R.string.bottom_bar_onging ) ) )
                .addItem ( new BottomBarTab ( mContext , R.drawable.icon_bottombar_finish_unselect , R.drawable.icon_bottombar_finish_select , getString ( R.string.bottom_bar_finfish ) ) )
                .addItem ( new BottomBarTab ( mContext , R.drawable.icon_bottombar_unusual_unselect , R.drawable.icon_bottombar_unusual_select , "异常" ) );

        mBottomBar.setOnTabSelectedListener ( new BottomBar.OnTabSelectedListener () {
            @Override
            public void onTabSelected (int position , int prePosition) {
                // For example, moving from tab 1 to tab 3 shows mFragments[3] and hides
                // mFragments[1].
                showHideFragment ( mFragments[ position ] , mFragments[ prePosition ] );
            }

            @Override
            public void onTabUnselected (int position) {


            }

            @Override
            public void onTabReselected (int position) {
                ISupportFragment mFragment = mFragments[ position ];
                reselect ( mFragment );
            }
        } );

        // If the key is absent, getInt returns 0, so the first tab is chosen.
        mBottomBar.setCurrentItem ( getArguments ().getInt ( PAGE_KEY ) );

    }
    /**
     * 生成tab fragment
     */
    private void initTabFragments () {

        // A NeedDealTaskOrderFragment already among the children means all four were loaded
        // before, as after a restore. In that case they are looked up instead of being added
        // again.
        SupportFragment mFragment = findChildFragment ( NeedDealTaskOrderFragment.class );

        if (mFragment == null) {

            mFragments[ 0 ] = NeedDealTaskOrderFragment.newInstance ();
            mFragments[ 1 ] = OngoingTaskOrderFragment.newInstance ();
            mFragments[ 2 ] = FinishedTaskOrderFragment.newInstance ();
            mFragments[ 3 ] = UnusualTaskOrderFragment.newInstance ();

            // Each new child's arguments get the refresh flag set to true under the same key that
            // onSupportVisible reads from this fragment.
            mFragments[ 0 ].getArguments ().putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , true );
            mFragments[ 1 ].getArguments ().putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , true );
            mFragments[ 2 ].getArguments ().putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , true );
            mFragments[ 3 ].getArguments ().putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , true );

            // Adds all four children to fl_tab_container and shows the child at index 0.
            loadMultipleRootFragment ( R.id.fl_tab_container , 0 , mFragments[ 0 ] , mFragments[ 1 ] , mFragments[ 2 ] , mFragments[ 3 ] );
        } else {

            mFragments[ 0 ] = mFragment;
            // Found by class, so each slot again matches its tab position.
            mFragments[ 1 ] = findChildFragment ( OngoingTaskOrderFragment.class );
            mFragments[ 2 ] = findChildFragment ( FinishedTaskOrderFragment.class );
            mFragments[ 3 ] = findChildFragment ( UnusualTaskOrderFragment.class );

        }

    }

    @Override
    public void onSupportVisible () {
        super.onSupportVisible ();

        // Acts only when this fragment's own flag is true. The flag is then passed to the child
        // that matches the current tab.
        if (getArguments () != null && getArguments ().getBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" )) {
            switch (mBottomBar.getCurrentItemPosition ()) {
                case 0:
                    // For example, with tab 0 current, only mFragments[0] gets the flag set to
                    // true; the other children's arguments stay as they were.
                    Bundle newBundle = mFragments[ 0 ].getArguments ();
                    newBundle.putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , getArguments ().getBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" ) );
                    mFragments[ 0 ].setArguments ( newBundle );
                    break;
                case 1:

                    Bundle newBundle1 = mFragments[ 1 ].getArguments ();
                    newBundle1.putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , getArguments ().getBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" ) );
                    mFragments[ 1 ].setArguments ( newBundle1 );
                    break;
                case 2:

                    Bundle newBundle2 = mFragments[ 2 ].getArguments ();
                    newBundle2.putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , getArguments ().getBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" ) );
                    mFragments[ 2 ].setArguments ( newBundle2 );

                    break;
                case 3:

                    Bundle newBundle3 = mFragments[ 3 ].getArguments ();
                    newBundle3.putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , getArguments ().getBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" ) );
                    mFragments[ 3 ].setArguments ( newBundle3 );
                    break;
            }

            // Cleared so that later visibility changes pass nothing on until the flag is set to
            // true again.
            getArguments ().putBoolean ( "com.soltezo.fix.server.base.basefragment.is.callback.refresh" , false );
        }


    }
}
