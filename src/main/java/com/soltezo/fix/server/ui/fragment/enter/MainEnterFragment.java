/*
 * Hosts a three-page pager of intro screens (OneFragment, TwoFragment, ThreeFragment) with a
 * circle indicator under it, while the toolbar, the tab strip and swipe-back are switched off.
 * init rebuilds the page list on every run. The first run creates the adapter and wires it to the
 * pager and the indicator. Any later run, when an adapter already exists, only hands the new pages
 * to it and asks the pager to redraw.
 */
package com.soltezo.fix.server.ui.fragment.enter;

import android.view.View;

import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainEnterFragment extends BaseViewPagerFragment {

    public BaseViewPagerFragmentAdapter adapter;
    private List<BaseFragment> pageList;

    public static MainEnterFragment newInstance() {
        MainEnterFragment fragment = new MainEnterFragment();
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        mTab.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        // A fresh list of new page instances is built on each init, so pages are never carried
        // over from an earlier run.
        pageList = new ArrayList<>();
        pageList.add(OneFragment.newInstance());
        pageList.add(TwoFragment.newInstance());
        pageList.add(ThreeFragment.newInstance());

        // The pager and indicator are bound only while adapter is still null, so the indicator is
        // never attached twice; later runs go through setData and notifyDataSetChanged instead.
        if (adapter == null) {
            adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager(), pageList);
            mViewPager.setAdapter(adapter);
            circleIndicator.setViewPager(mViewPager);
            circleIndicator.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(pageList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Type initType() {
        return Type.NORMAL;
    }

}
