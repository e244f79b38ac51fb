/*
 * A FragmentPagerAdapter whose pages come from a list of BaseFragments held by reference, so
 * setData refills the caller's list. instantiateItem and destroyItem keep the fragment manager in
 * line with that list, and getItemPosition reports each page's current index or POSITION_NONE.
 * After the list changes, notifyDataSetChanged is what lets the pager move, add or drop pages.
 */
package com.soltezo.fix.server.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;

    private List<BaseFragment> mFragment;

    public BaseViewPagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragment) {
        super(fm);
        mFragmentManager = fm;
        mFragment = fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment already in the manager for this position; when
        // the list now holds a different one, that new fragment is added to the container and
        // returned instead.
        BaseFragment baseFragment = (BaseFragment) super.instantiateItem(container, position);
        BaseFragment newFragment = mFragment.get(position);
        if (baseFragment == newFragment) {
            return baseFragment;
        } else {
            mFragmentManager.beginTransaction().
                    add(container.getId(), newFragment).
                    commitNowAllowingStateLoss();
            return newFragment;
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 得到缓存的fragment
        Fragment fragment = (Fragment) object;

        // Fragments still in the list go through the base class's removal; ones dropped from the
        // list are removed from the manager outright.
        if (mFragment.contains(fragment))
            super.destroyItem(container, position, fragment);
        else
            mFragmentManager.beginTransaction().
                    remove(fragment).
                    commitNowAllowingStateLoss();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment that is no longer added or no longer listed reports POSITION_NONE, so the
        // pager destroys its page.
        if (((BaseFragment) object).isAdded() && mFragment.contains(object)) {
            return mFragment.indexOf(object);
        } else
            return POSITION_NONE;
    }

    public void setData(List<BaseFragment> datas) {
        if (datas == null)
            return;
        mFragment.clear();
        mFragment.addAll(datas);
    }

    @Override
    public BaseFragment getItem(int position) {
        // An empty or null list gives null here and a count of 0 below.
        if (mFragment != null && mFragment.size() > 0) {
            return mFragment.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mFragment != null && mFragment.size() > 0) {
            return mFragment.size();
        }
        return 0;
    }

    /**
     * Returns the first index whose fragment has the same class name; it also returns 0 when
     * nothing matches, which looks the same as a match at 0.
     */
    public int getFragment(BaseFragment fragment) {
        int postion = 0;
        for (int i = 0; i < mFragment.size(); i++) {
            if (mFragment.get(i).getClass().getName().equals(fragment.getClass().getName())) {
                postion = i;
                break;
            }
        }
        return postion;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragment.get(position).fragmentTitle;
    }
}
