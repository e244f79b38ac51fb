/*
 * Hosts a bottom-tab screen whose subclasses supply the tabs, the child fragments and the child
 * classes, all in the same order. createView inflates the layout, binds the bar and builds the
 * tabs. onActivityCreated runs later and either creates and loads the children or finds children
 * that are already attached, filling mFragments. Tab selection switches which child is visible,
 * and onSupportVisible passes the refresh flag from this fragment's arguments to the child on the
 * current tab.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.base;

import android.os.Bundle;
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

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseMainListFragment extends BaseFragment {

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.key";
    private static final String KEY2 = "com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.key2";


    @BindView(R.id.bottomBar)
    public BottomBar mBottomBar;

    private View rootView;
    private SupportFragment[] mFragments;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root layout params in f_main are not applied. The inherited
        // toolbar is hidden because this screen does not use it.
        rootView = inflater.inflate(R.layout.f_main, null);
        mToolbar.setVisibility(View.GONE);
        init();
        return rootView;
    }

    private void init() {
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        // Binding must come before initBottomBar, which uses mBottomBar as filled in by the
        // generated binding.
        ButterKnife.bind(this, rootView);

        initBottomBar();

    }

    private void initBottomBar() {
        // Clearing first keeps the tabs from doubling if the view is created again.
        mBottomBar.removeAll();

        for (BottomBarTab tab : getBottomBar()) {
            mBottomBar.addItem(tab);
        }

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int prePosition, int nextPosition) {
                // mFragments is filled only in initFragment, after createView, so a selection that
                // arrives earlier, or a null slot, is ignored instead of throwing.
                if (mFragments == null || mFragments[prePosition] == null || mFragments[nextPosition] == null) {
                    return;
                }
                showHideFragment(mFragments[prePosition], mFragments[nextPosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting shows that child alone; an index past the array is ignored.
                if (mFragments == null || position >= mFragments.length) {
                    return;
                }
                showHideFragment(mFragments[position]);
            }
        });

        // Starting tab index from the arguments, 0 when absent; initFragment shows the child at
        // the same index so the bar and the content agree.
        mBottomBar.setCurrentItem(getArguments().getInt(KEY));
    }

    /**
     * Tab i must match getFragments()[i] and firstFragment()[i], since one position indexes all
     * three.
     */
    protected abstract List<BottomBarTab> getBottomBar();

    private void initFragment() {
        // An attached child of the first class, as after a state restore, means the children are
        // reused rather than added again.
        if ((SupportFragment) findChildFragment(this.firstFragment()[0]) == null) {
            mFragments = getFragments();
            for (int i = 0; i < mFragments.length; i++) {
                if (mFragments[i] != null) {
                    Bundle bundle = mFragments[i].getArguments();
                    if (bundle != null) {
                        // Each new child that has an arguments Bundle gets the refresh flag set to
                        // true.
                        bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
                    }
                }

            }
            // Loads every child into the container with the child of the starting tab (KEY) shown.
            loadMultipleRootFragment(R.id.fl_tab_container, getArguments().getInt(KEY), mFragments);
        } else {
            // Child fragments already exist, so look them up instead of creating new ones
            if (mFragments == null) {
                // Sized from firstFragment(), so the loop fills one slot per class; a class with
                // no attached child leaves its slot null.
                mFragments = new SupportFragment[this.firstFragment().length];
            }
            if (mFragments != null) {
                for (int i = 0; i < mFragments.length; i++) {
                    mFragments[i] = (SupportFragment) findChildFragment(this.firstFragment()[i]);
                }
            }

        }

    }

    @Override
    protected void OverallMessage(OverallMessageBean o) {

    }

    public abstract SupportFragment[] getFragments();

    public abstract Class[] firstFragment();

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Only the child on the current tab gets the flag; positions above 3 copy nothing.
        if (getArguments() != null && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {

            switch (mBottomBar.getCurrentItemPosition()) {
                case 0:
                    Bundle bundle1 = mFragments[0].getArguments();
                    bundle1.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    mFragments[0].setArguments(bundle1);
                    break;
                case 1:
                    Bundle bundle2 = mFragments[1].getArguments();
                    bundle2.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    mFragments[1].setArguments(bundle2);
                    break;
                case 2:
                    Bundle bundle3 = mFragments[2].getArguments();
                    bundle3.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    mFragments[2].setArguments(bundle3);
                    break;
                case 3:
                    Bundle bundle4 = mFragments[3].getArguments();
                    bundle4.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh"));
                    mFragments[3].setArguments(bundle4);
                    break;
            }

            // Clearing the flag means the hand-down happens once each time the flag is set, not on
            // every return to this screen.
            getArguments().putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", false);
        }


    }


    /**
     * Starts the page from this host rather than inside the tab container; the children reach it
     * through their parent.
     */
    public void startBrotherFragment(SupportFragment supportFragment) {
        start(supportFragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);

        // Runs after createView, so mBottomBar and its listener exist before mFragments is filled.
        initFragment();
    }
}
