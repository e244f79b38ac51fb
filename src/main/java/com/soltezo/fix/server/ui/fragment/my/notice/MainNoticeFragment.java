/*
 * Builds a two-page tabbed notice screen. init creates a new page list holding a NoticeFragment
 * and a SystemNoticeFragment. It then either wires a new adapter to the view pager and tab bar, or
 * gives the new pages to the existing adapter. Finally it passes the same list to initTab.
 */
package com.soltezo.fix.server.ui.fragment.my.notice;

import android.os.Bundle;

import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainNoticeFragment extends BaseViewPagerFragment {
    private List<BaseFragment> pageList;
    public BaseViewPagerFragmentAdapter adapter;
    public static MainNoticeFragment newInstance() {
        Bundle bundle = new Bundle();
        MainNoticeFragment fragment = new MainNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected Type initType() {
        return Type.NORMAL;
    }

    @Override
    protected void init() {
        setSwipeBackEnable(false);
        mToolbar.setTitle("公告通知");
        pageList = new ArrayList<>();
        pageList.add(NoticeFragment.newInstance());
        pageList.add(SystemNoticeFragment.newInstance());
        // The adapter and the tab-to-pager link are made only once; when init runs again with an
        // adapter already present, only its data is swapped and refreshed, so setupWithViewPager
        // is not called a second time.
        if(adapter==null){
            adapter=new BaseViewPagerFragmentAdapter(getChildFragmentManager(),pageList);
            mViewPager.setAdapter(adapter);
            mTab.setupWithViewPager(mViewPager);
        }else {
            adapter.setData(pageList);
            adapter.notifyDataSetChanged();
        }
        initTab(pageList);
    }
}
