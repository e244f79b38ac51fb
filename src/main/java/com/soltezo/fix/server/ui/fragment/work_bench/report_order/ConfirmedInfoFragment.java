/*
 * Shows a device and its company contact rows, both taken from a ConfirmCompanyBean, and sets the
 * title, confirm button and cancel view by the bean's basetype. Each basetype from 1 to 4 gives
 * the button a different action: open the device record, hand the bean back to a
 * NewReportOrderFragment, start an add-order or new-report screen depending on permissions, or
 * hand the bean back to a PollingOrderFragment. A null bean, or basetype -10000, shows an empty
 * view instead. For basetype 3, pressing back replaces this screen with the workbench scanner.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceRecordFragment;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;
import com.soltezo.fix.server.ui.view_2176.DeviceDetailView;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class ConfirmedInfoFragment extends BaseNormalFragment {

    /**
     * Argument key used only between newInstance and init.
     */
    private static final String KEY_BEAN = "ConfirmedInfoFragment_BEAN";


    @BindView(R.id.f_confirmend_info_device_detail)
    DeviceDetailView deviceDetailView;

    @BindView(R.id.f_confirmend_info_scrollview)
    ScrollView scrollView;

    @BindView(R.id.f_confirmend_info_null_view)
    LinearLayout ll_null;

    @BindView(R.id.f_confirmend_info_company_name)
    TextView company;

    @BindView(R.id.f_confirmend_info_company_use_name)
    ConfirmedInfoTextView company_use_name;

    @BindView(R.id.f_confirmend_info_company_use_mobile)
    ConfirmedInfoTextView company_use_mobile;

    @BindView(R.id.f_confirmend_info_company_use_phone)
    ConfirmedInfoTextView company_use_phone;

    @BindView(R.id.f_confirmend_info_btn)
    TextView btn;

    @BindView(R.id.f_confirmend_info_cancel)
    TextView cancel;

    /**
     * Taken from the bean in init. The basetype 1 button action passes it on to
     * DeviceRecordFragment.
     */
    private DeviceBean deviceBean;

    /**
     * Read by init, the button listener and onBackPressedSupport. It may be null when the
     * arguments held no bean, and onBackPressedSupport allows for that.
     */
    private ConfirmCompanyBean confirmCompanyBean;

    public static ConfirmedInfoFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, confirmCompanyBean);
        ConfirmedInfoFragment confirmedInfoFragment = new ConfirmedInfoFragment();
        confirmedInfoFragment.setArguments(bundle);

        return confirmedInfoFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_confirmend_info;
    }

    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

    @Override
    protected void init() {

        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(KEY_BEAN);
        // A missing bean or basetype -10000 switches to the empty view. In that case none of the
        // listeners below are attached.
        if (confirmCompanyBean == null || confirmCompanyBean.getBasetype() == -10000) {
            scrollView.setVisibility(View.GONE);
            ll_null.setVisibility(View.VISIBLE);
        } else {
            // Only the title and button setup differ by basetype. Values other than 1 to 4 keep
            // the layout's defaults but still fill in the device below.
            switch (confirmCompanyBean.getBasetype()) {
                case 1:// 设备记录
                { //还有权限控制
                    mToolbar.setTitle("设备信息");
                    cancel.setVisibility(View.GONE);
                    btn.setText("查看设备履历");
                    // The device record button is shown only when the current company passes this
                    // permission check.
                    if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 155020)) {
                        btn.setVisibility(View.VISIBLE);
                    } else {
                        btn.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2:// 设备基准库
                {
                    mToolbar.setTitle("设备信息");
                    cancel.setVisibility(View.VISIBLE);
                    btn.setText("立即报修");
                    break;
                }
                case 3:// 公司基准库
                {
                    // The checks run in order: 310 through checkPermission wins over 110 through
                    // checkPermissionSing. The click handler repeats the same order, so the button
                    // label and its action match. With neither permission, the button is hidden.
                    if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 310)) {
                        mToolbar.setTitle("设备信息");
                        cancel.setVisibility(View.VISIBLE);
                        btn.setText("添加订单");
                    } else if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 110)) {
                        mToolbar.setTitle("设备信息");
                        cancel.setVisibility(View.VISIBLE);
                        btn.setText("立即报修");
                    } else {
                        mToolbar.setTitle("设备信息");
                        cancel.setVisibility(View.VISIBLE);
                        btn.setVisibility(View.GONE);
                    }
                    break;
                }
                case 4:// 定时工单
                {
                    mToolbar.setTitle("设备信息");
                    cancel.setVisibility(View.VISIBLE);
                    btn.setText("确定");
                    break;
                }
            }
            deviceBean = confirmCompanyBean.getDevice();
            // This call comes before the null check, so the detail view gets the bean even when
            // the device is null.
            deviceDetailView.checkManufacturer(deviceBean, confirmCompanyBean);
            // Without a device, nothing further is filled in and no click listeners are attached.
            // The button and cancel view then keep no handler from this method.
            if (deviceBean == null) {
                return;
            }


            // An empty company name hides its row instead of showing a blank line.
            if (TextUtils.isEmpty(deviceBean.getCompany())) {
                company.setVisibility(View.GONE);
            } else {
                company.setVisibility(View.VISIBLE);
                company.setText(deviceBean.getCompany());
            }

            company_use_name.setRight(deviceBean.getManager());
            company_use_mobile.setRight(deviceBean.getMobile());
            company_use_phone.setRight(deviceBean.getPhone());

            deviceDetailView.setDeviceDetail(deviceBean, mediaViewPage);
            // The detail view passes toasts, phone calls and errors to this fragment's own
            // handlers.
            deviceDetailView.setOnListener(new DeviceDetailView.OnListener() {
                @Override
                public void showToast(String msg) {
                    ConfirmedInfoFragment.this.showToast(msg);
                }

                @Override
                public void callPhone(String phone) {
                    ConfirmedInfoFragment.this.callPhone(phone);
                }

                @Override
                public void onError(Throwable e) {
                    ConfirmedInfoFragment.this.onError(e);
                }
            });

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The basetype is read again at click time, which matches the setup chosen in
                    // init for the same bean.
                    switch (confirmCompanyBean.getBasetype()) {
                        case 1: {
                            start(DeviceRecordFragment.newInstance(deviceBean));
                            break;
                        }
                        case 2: {

                            // Stores the bean under the shared callback key, in the existing
                            // argument Bundle of the NewReportOrderFragment on the stack or a new
                            // one. It then pops down to that fragment and keeps it on the stack.
                            BaseFragment baseFragment = findFragment(NewReportOrderFragment.class);
                            Bundle bundleCache = baseFragment.getArguments();
                            if (bundleCache == null) {
                                bundleCache = new Bundle();
                            }
                            bundleCache.putSerializable(CompanyRelevanceFragment.REPORTORDER_SCAN_CALLBACK, confirmCompanyBean);
                            baseFragment.setArguments(bundleCache);
                            popTo(NewReportOrderFragment.class, false);

                            break;
                        }
                        case 3: { //公司基准库
                            // Uses the same permission order as init. The case with neither
                            // permission has its button hidden in init.
                            if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 310)) {
                                    start(AddOrderFragment.newInstance(confirmCompanyBean));
                            } else if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 110)) {
                                start(NewReportOrderFragment.newInstance(confirmCompanyBean));
                            }
                            break;
                        }
                        case 4: {
                            // Works like the case 2 hand-back but targets PollingOrderFragment.
                            // When no such fragment is found, only the event below is posted.
                            BaseFragment baseFragment = findFragment(PollingOrderFragment.class);
                            if (baseFragment != null) {
                                Bundle bundleCache = baseFragment.getArguments();
                                if (bundleCache == null) {
                                    bundleCache = new Bundle();
                                }
                                bundleCache.putSerializable(CompanyRelevanceFragment.REPORTORDER_SCAN_CALLBACK, confirmCompanyBean);
                                baseFragment.setArguments(bundleCache);
                                popTo(PollingOrderFragment.class, false);
                            } else {

                                BaseFragment findFragment = findFragment(PollingOrderFragment.class);
                                if (findFragment != null) {
                                    Bundle bundleCache = findFragment.getArguments();
                                    if (bundleCache == null) {
                                        bundleCache = new Bundle();
                                    }
                                    bundleCache.putSerializable(CompanyRelevanceFragment.REPORTORDER_SCAN_CALLBACK, confirmCompanyBean);
                                    findFragment.setArguments(bundleCache);
                                    popTo(PollingOrderFragment.class, false);
                                }
                            }
                            // Posts an OverallMessageBean with code 5000 on the activity-scoped
                            // event bus after the pop, whether or not a target was found.
                            EventBusActivityScope.getDefault(_mActivity).post(new OverallMessageBean(5000));
                            break;
                        }

                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _mActivity.onBackPressed();
                }
            });

        }

    }


    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onBackPressedSupport() {

        if (confirmCompanyBean != null && confirmCompanyBean.getBasetype() == 3) {// 公司基准库
            startWithPop(ScanFragment.newInstance(ScanFragment.TYPE.WORKBENCHSCAN));
            return true;
        }
        return false;
    }
}
