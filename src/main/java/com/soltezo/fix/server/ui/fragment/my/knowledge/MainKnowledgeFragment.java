/*
 * Hosts the knowledge base screen as a pager with text tabs and two pages: the resources list and
 * the collection list. init builds the page list, then either creates the adapter and ties the
 * tabs to the pager, or hands the new pages to the existing adapter. Child pages call back into it
 * to start fragments at this level and to change the toolbar title. Toolbar back presses are
 * routed to whichever page is showing.
 */
package com.soltezo.fix.server.ui.fragment.my.knowledge;

import android.os.Bundle;

import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 知识库
 */
public class MainKnowledgeFragment extends BaseViewPagerFragment {

    private List<BaseFragment> pageList;
    private BaseViewPagerFragmentAdapter adapter;

    public static MainKnowledgeFragment newInstance() {

        Bundle args = new Bundle();

        MainKnowledgeFragment fragment = new MainKnowledgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("知识库");

        // Fresh page instances are created on every init call, so the adapter and initTab always
        // work from this new list.
        pageList = new ArrayList<>();
        pageList.add(ResourcesFragment.newInstance());
        pageList.add(CollectionFragment.newInstance());

        if (adapter == null) {
            adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager(), pageList);
            mViewPager.setAdapter(adapter);

            mTab.setupWithViewPager(mViewPager);
        } else {
            adapter.setData(pageList);
            adapter.notifyDataSetChanged();
        }

        initTab(pageList);
    }

    public void startBrotherFragment(SupportFragment fragment){
        start(fragment);
    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected BaseViewPagerFragment.Type initType() {
        return Type.TEXT;
    }

    public void changeTile(String title) {
        mToolbar.setTitle(title);
    }

    /**
     * Falls back to the base back behaviour when there are no pages, the pager is missing, the
     * current index is out of range, or the page is of neither known type.
     */
    @Override
    protected void onToolbarBackClick() {
        // 获取当前页面的Fragment
        if (pageList != null && !pageList.isEmpty() && mViewPager != null) {
            int index = mViewPager.getCurrentItem();
            if (index >= 0 && index < pageList.size()) {
                BaseFragment frag = pageList.get(index);
                if (frag instanceof ResourcesFragment) {
                    ((ResourcesFragment) frag).onToolbarBackClick();
                } else if (frag instanceof CollectionFragment) {
                    ((CollectionFragment) frag).onToolbarBackClick();
                } else {
                    super.onToolbarBackClick();
                }
            } else {
                super.onToolbarBackClick();
            }
        } else {
            super.onToolbarBackClick();
        }
    }
}
