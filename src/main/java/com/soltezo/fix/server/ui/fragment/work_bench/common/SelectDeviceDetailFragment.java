/*
 * Shows one device on two tabbed pages: its confirmed information and its record history. Both
 * pages are built from a DeviceBean and an int type passed in the arguments. init reads the
 * arguments, creates the two pages and hands them to a pager adapter, and the tabs follow the
 * pager. startBrotherFragment lets those pages open a fragment on this fragment's own stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;

import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ScanDeviceConfirmedInfoFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class SelectDeviceDetailFragment extends BaseViewPagerFragment {

    /**
     * Bundle keys for the factory arguments. When KEY_TYPE is absent, getInt in init falls back to
     * 0.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeviceDetailFragment.KEY_BEAN";
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeviceDetailFragment.KEY_TYPE";

    private List<BaseFragment> pageList;
    private BaseViewPagerFragmentAdapter adapter;

    private DeviceBean deviceBean;

    private int type = 0;


    /**
     * This factory leaves KEY_TYPE out, so init reads a type of 0 for it.
     */
    public static SelectDeviceDetailFragment newInstance(DeviceBean deviceBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, deviceBean);
        SelectDeviceDetailFragment fragment = new SelectDeviceDetailFragment();

        fragment.setArguments(args);
        return fragment;
    }

    public static SelectDeviceDetailFragment newInstance(DeviceBean deviceBean, int type) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, deviceBean);
        args.putInt(KEY_TYPE, type);
        SelectDeviceDetailFragment fragment = new SelectDeviceDetailFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pages live in the child fragment manager, so they call this to push a fragment at this
     * fragment's level rather than inside the pager.
     */
    public void startBrotherFragment(SupportFragment fragment){
        start(fragment);
    }

    @Override
    protected Type initType() {
        return Type.NORMAL;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("设备详情");

        // Needs arguments set by one of the newInstance factories; getArguments() is dereferenced
        // directly.
        deviceBean = (DeviceBean) getArguments().getSerializable(KEY_BEAN);
        type = getArguments().getInt(KEY_TYPE);

        pageList = new ArrayList<>();
        // The order of insertion sets the tab order: the info page is first and the record page
        // second.
        pageList.add(ScanDeviceConfirmedInfoFragment.newInstance(deviceBean, type));
        pageList.add(DeviceRecordFragment.newInstance(deviceBean));

        // The adapter is null only on the first init. On later runs the existing adapter takes the
        // new page list and is notified, so the pager and tab wiring is not set up twice.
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

    @Override
    public void initPresenter() {

    }


}
