/*
 * Shows a device as tabbed pages: an info page, plus a repair record page chosen by how the screen
 * was entered and by a permission. Each newInstance overload stores one kind of bean under its own
 * key. init reads both keys and prefers the DeviceBean when it is present. The page list then
 * builds or refreshes the pager adapter, and the tab bar is hidden when there is at most one page.
 * Child pages can call startBrotherFragment to open screens in this fragment's stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 设备详情
 * <p>
 * DeviceDetailFragment
 * ----- 设备信息 fragment
 * ----- 设备记录 fragment
 */
public class DeviceDetailFragment extends BaseViewPagerFragment {

    public static final String KEY_SCAN_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment.KEY_SCAN_BEAN";
    public static final String KEY_DEVICE_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment.KEY_DEVICE_BEAN";

    /**
     * 设备详情点进来的
     */
    public enum TYPE {
        SCAN_REPORT,//扫描报修二维码
        SCAN_IDENTIFICATION_DEVICE,//扫描识别码 获取设备
        MY_DEVICE,//我的设备列表

        REPORT_DEVICE_ITEM,//报修单 -- 设备
        SERVER_DEVICE_ITEM,//服务单 -- 设备

        CUSTOMER_DEVICE_ITEM//客户  -- 设备 ;
    }

    private BaseViewPagerFragmentAdapter adapter;
    private TYPE type;
    private List<BaseFragment> pageList;

    private DeviceBean deviceBean = null;
    private ConfirmCompanyBean confirmCompanyBean = null;

    /**
     * Only KEY_SCAN_BEAN is set here, so init reads null for KEY_DEVICE_BEAN and falls back to
     * this bean.
     */
    public static DeviceDetailFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SCAN_BEAN, confirmCompanyBean);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only KEY_DEVICE_BEAN is set here, and this bean takes priority in init.
     */
    public static DeviceDetailFragment newInstance(DeviceBean deviceBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DEVICE_BEAN, deviceBean);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Type initType() {
        return Type.NORMAL;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        mToolbar.setTitle("设备详情");
        deviceBean = (DeviceBean) getArguments().getSerializable(KEY_DEVICE_BEAN);
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(KEY_SCAN_BEAN);

        // The entry type comes from whichever bean was supplied and decides below whether a record
        // page is added.
        if (deviceBean != null) {
            type = deviceBean.getDevice_in_type();
        } else {
            type = confirmCompanyBean.getDevice_in_type();
        }

        pageList = new ArrayList<>();

        if (deviceBean != null) {
            pageList.add(ScanAndDeviceDetailFragment.newInstance(deviceBean));
        } else {
            if (confirmCompanyBean != null) {
                pageList.add(ScanAndDeviceDetailFragment.newInstance(confirmCompanyBean));
            }
        }

        // Three entry types always get the record page. Report and service order items get it only
        // with permission 155020 for the current company. SCAN_REPORT is not listed and adds no
        // record page.
        switch (type) {
            case SCAN_IDENTIFICATION_DEVICE:
            case MY_DEVICE:
            case CUSTOMER_DEVICE_ITEM:
                setRecord();
                break;

            case REPORT_DEVICE_ITEM:
            case SERVER_DEVICE_ITEM:
                if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 155020)) {
                    setRecord();
                }
                break;
        }

        // One page or none hides the tab bar. For example, a SCAN_REPORT entry has only the info
        // page, so no tabs are shown.
        if (pageList.size() <= 1) {
            mTab.setVisibility(View.GONE);
        } else {
            mTab.setVisibility(View.VISIBLE);
        }

        // If init runs again with an existing adapter, the adapter's data is swapped and refreshed
        // instead of being rebuilt.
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

    /**
     * 添加设备记录页
     */
    private void setRecord() {
        // Prefers the DeviceBean. Otherwise it uses the device nested in the scan bean, and adds
        // no page when that device is null.
        if (deviceBean != null) {
            pageList.add(DeviceRecordFragment.newInstance(deviceBean));
        } else {
            if (confirmCompanyBean.getDevice() != null) {
                pageList.add(DeviceRecordFragment.newInstance(confirmCompanyBean.getDevice()));
            }
        }
    }

    /**
     * 从最外部 启动最外部的子( 兄弟 ) fragment
     */
    public void startBrotherFragment(SupportFragment supportFragment) {
        // Runs start on this outer fragment, so a page inside the pager can open a sibling screen
        // in this fragment's stack instead of inside the pager.
        start(supportFragment);
    }

}
