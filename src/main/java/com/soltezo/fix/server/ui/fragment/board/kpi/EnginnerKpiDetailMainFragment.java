/*
 * Hosts a two-tab pager under the KPI-detail title, with a day page first and a month page second,
 * both built from the same dashboard bean. The bean arrives through the arguments bundle and is
 * passed unchanged to both pages. Because the pages are child fragments, their count rows call
 * back into this fragment's start to open task lists over the pager.
 */
package com.soltezo.fix.server.ui.fragment.board.kpi;

import android.os.Bundle;

import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;
import com.soltezo.fix.server.bean.entity.DashdoardDataBean;

import java.util.ArrayList;
import java.util.List;

public class EnginnerKpiDetailMainFragment extends BaseViewPagerFragment {


    public static final String BEAN = "com.soltezo.fix.server.ui.fragment.board.kpi.EnginnerKpiDetailMainFragment.BEAN";

    public static EnginnerKpiDetailMainFragment newInstance(DashdoardDataBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, bean);
        EnginnerKpiDetailMainFragment enginnerKpiDetailMainFragment = new EnginnerKpiDetailMainFragment();
        enginnerKpiDetailMainFragment.setArguments(bundle);
        return enginnerKpiDetailMainFragment;
    }
    @Override
    protected Type initType() {
        return Type.TEXT;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        mToolbar.setTitle("绩效详情");
        setSwipeBackEnable(false);
        DashdoardDataBean bean = (DashdoardDataBean) getArguments().getSerializable(BEAN);

        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(EnginnerKpiDetailDayFragment.newInstance(bean));
        fragmentList.add(EnginnerKpiDetailMonthFragment.newInstance(bean));
        // Using the child fragment manager makes both pages children of this fragment. Their
        // startParent methods depend on this when they cast getParentFragment to this class.
        BaseViewPagerFragmentAdapter baseViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(baseViewPagerFragmentAdapter);

        // The limit equals the page count, two, so neither page is destroyed while the other is
        // shown and init runs only once per page.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mTab.setupWithViewPager(mViewPager);

        initTab(fragmentList);
    }
}
