/*
 * Pairs an array of SupportFragment instances with a list of BottomBarTab views, both passed to
 * the constructor and stored as given.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.ui.view.BottomBarTab;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class FragmentPermissionBean {


    private SupportFragment[] mFragments;
    /**
     * Package-private, unlike mFragments, so classes in this package can read or replace it
     * without the accessors.
     */
    List<BottomBarTab> bottomBarTabs;

    /**
     * Stores both references uncopied; array and list lengths are never compared.
     */
    public FragmentPermissionBean(SupportFragment[] mFragments, List<BottomBarTab> bottomBarTabs) {
        this.mFragments = mFragments;
        this.bottomBarTabs = bottomBarTabs;
    }

    public SupportFragment[] getmFragments() {
        return mFragments;
    }


    public void setmFragments(SupportFragment[] mFragments) {
        this.mFragments = mFragments;
    }


    public List<BottomBarTab> getBottomBarTabs() {
        return bottomBarTabs;
    }

    public void setBottomBarTabs(List<BottomBarTab> bottomBarTabs) {
        this.bottomBarTabs = bottomBarTabs;
    }
}
