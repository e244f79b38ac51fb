/*
 * Hosts the visitor lists in a tab pager, with un-arrived at index 0 and arrived at index 1. Each
 * child passes its index to setTitle to label its own tab. A toolbar action opens the scanner in
 * visitor mode. Children open detail pages through startBrotherFragment, so those pages start from
 * this fragment rather than from inside the pager.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.visitor;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainVisitorFragment extends BaseViewPagerFragment {


    /**
     * The order of this list fixes the tab indices the children pass to setTitle.
     */
    private List<BaseFragment> pageList;

    public static MainVisitorFragment newInstance() {

        Bundle bundle = new Bundle();

        MainVisitorFragment fragment = new MainVisitorFragment();

        fragment.setArguments(bundle);

        return fragment;

    }

    public BaseViewPagerFragmentAdapter adapter;

    @Override
    public void onSupportVisible() {

        super.onSupportVisible();
    }

    @Override
    protected void init() {

        setSwipeBackEnable(false);

        mToolbar.setTitle("访客管理");

        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_scan) {
            @Override
            public void performAction(View view) {

                start(ScanFragment.newInstance(ScanFragment.TYPE.VISITOR));

            }
        });


        pageList = new ArrayList();

        // Swapping these two would mismatch the indices 0 and 1 that the children use in setTitle.
        pageList.add(UnArrivedVisitorFragment.newInstance());
        pageList.add(ArrivedVisitorFragment.newInstance());


        adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager(), pageList);

        mViewPager.setAdapter(adapter);

        // Tabs are linked to the pager before initTab builds them from the same page list.
        mTab.setupWithViewPager(mViewPager);

        initTab(pageList);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected BaseViewPagerFragment.Type initType() {
        return BaseViewPagerFragment.Type.HAVENUMBER;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {
        super.OverallMessage(bean);
    }


    public void startBrotherFragment(SupportFragment fragment) {
        // Starts the fragment from this host, so a child's detail page opens outside the pager.
        this.start(fragment);
    }

    public void setTitle(int index, String title) {
        // index is the tab position: 0 is the un-arrived list and 1 the arrived list.
        setFragmentTitle(index, title);
    }


}
