/*
 * Shows one device's details and, depending on how the device was reached, either the customer and
 * service-provider cards from a scanned code or the owning company's card, plus action buttons.
 * Each newInstance overload stores a single serialized bean; init reads both back, takes the entry
 * type from whichever is present, and a switch decides which sections to fill and which button
 * handler to install. The fields deviceBean and confirmCompanyBean, set in init, are read later by
 * the click handlers. Buttons open report or order screens through the parent
 * DeviceDetailFragment. When the scan carries a customer, joinCompany runs first and then routes
 * by the user's permissions.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.ui.fragment.my.MyDeviceManufactuWarrantyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;
import com.soltezo.fix.server.ui.view_2176.DeviceDetailView;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * @description: 通过扫码获取设备页面
 * 1- 确认公司{点击加入公司}
 * 2- 取消
 */

public class ScanAndDeviceDetailFragment extends BaseNormalFragment {
    /**
     * Customer card from a scanned code; setCustomer fills it, but setServer may hide it again
     * afterwards.
     */
    @BindView(R.id.f_scan_deivce_customer_company_ly)
    LinearLayout customer_ly;
    @BindView(R.id.f_scan_deivce_company_manager)
    ConfirmedInfoTextView customer_company_use_name;
    @BindView(R.id.f_scan_deivce_company_mobile)
    ConfirmedInfoTextView customer_company_use_mobile;
    @BindView(R.id.f_scan_deivce_company_phone)
    ConfirmedInfoTextView customer_company_use_phone;
    @BindView(R.id.f_scan_deivce_company_name)
    ConfirmedInfoTextView customer_company_name;


    /**
     * Service-provider card from a scanned code, filled by setServer.
     */
    @BindView(R.id.f_scan_deivce_server_company_ly)
    LinearLayout server_ly;
    @BindView(R.id.f_scan_deivce_server_company_manager)
    ConfirmedInfoTextView server_company_use_name;
    @BindView(R.id.f_scan_deivce_server_company_mobile)
    ConfirmedInfoTextView server_company_use_mobile;
    @BindView(R.id.f_scan_deivce_server_company_phone)
    ConfirmedInfoTextView server_company_use_phone;
    @BindView(R.id.f_scan_deivce_server_company_name)
    ConfirmedInfoTextView server_company_name;


    /**
     * Owning-company card, used only for the REPORT_DEVICE_ITEM and SERVER_DEVICE_ITEM entry types
     * through setCompany.
     */
    @BindView(R.id.f_scan_deivce_company_ly)
    LinearLayout company_info;
    @BindView(R.id.f_confirmend_info_company_name)
    TextView company_name;
    @BindView(R.id.f_confirmend_info_company_use_name)
    ConfirmedInfoTextView company_use_name;
    @BindView(R.id.f_confirmend_info_company_use_mobile)
    ConfirmedInfoTextView company_use_mobile;
    @BindView(R.id.f_confirmend_info_company_use_phone)
    ConfirmedInfoTextView company_use_phone;

    /**
     * Device section; setDevice hides it when no device bean is available.
     */
    @BindView(R.id.f_confirmend_info_device)
    DeviceDetailView deviceDetailView;

    /**
     * The main button's label, visibility and click target depend on the entry type:
     * checkReportBtn for scans, checkMyDeviceReportBtn for MY_DEVICE, hidden for list items.
     */
    @BindView(R.id.f_confirmend_info_btn)
    TextView btn;
    @BindView(R.id.f_confirmend_info_cancel)
    TextView cancel;
    /**
     * Entry type read in init from whichever bean was passed; it drives the switch that builds the
     * page.
     */
    private DeviceDetailFragment.TYPE type;
    /**
     * With either factory, only one of these two fields is non-null after init.
     */
    private DeviceBean deviceBean = null;//设备信息
    private ConfirmCompanyBean confirmCompanyBean = null;//扫码信息

    /**
     * Argument keys; each factory writes only one of them, and init reads both.
     */
    public final static String KEY_DEVICE_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.ScanAndDeviceDetailFragment.KEY_DEVICE_BEAN";
    public final static String KEY_SCAN_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.ScanAndDeviceDetailFragment.KEY_SCAN_BEAN";

    /**
     * Factory for entry from a device list or the user's own devices; the type comes from the
     * device bean.
     */
    public static ScanAndDeviceDetailFragment newInstance(DeviceBean deviceBean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_DEVICE_BEAN, deviceBean);
        ScanAndDeviceDetailFragment fragment = new ScanAndDeviceDetailFragment();
        fragment.fragmentTitle = "设备详情";
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for entry from a scanned code; the bean carries the customer, the service provider
     * and the device.
     */
    public static ScanAndDeviceDetailFragment newInstance(ConfirmCompanyBean bean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_SCAN_BEAN, bean);
        ScanAndDeviceDetailFragment fragment = new ScanAndDeviceDetailFragment();
        fragment.fragmentTitle = "设备详情";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_scan_device_v2226;
    }

    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        // Both factories set a Bundle, so getArguments is non-null when the fragment is created
        // through them.
        deviceBean = (DeviceBean) getArguments().getSerializable(KEY_DEVICE_BEAN);

        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(KEY_SCAN_BEAN);

        // Precondition: one of the two arguments must be present, because the else branch reads
        // the type from confirmCompanyBean.
        if (deviceBean != null) {
            type = deviceBean.getDevice_in_type();
        } else {
            type = confirmCompanyBean.getDevice_in_type();
        }

        switch (type) {
            // setServer must run after setCustomer, because it can hide the customer card that
            // setCustomer has just shown.
            case SCAN_REPORT:
            case SCAN_IDENTIFICATION_DEVICE:

                //展示设备以及客户服务商

                setCustomer(confirmCompanyBean);
                setServer(confirmCompanyBean);

                setDevice(confirmCompanyBean.getDevice());
                checkReportBtn();
                break;
            // Own device: only the device section and a single report button, with cancel hidden.
            case MY_DEVICE:

                setDevice(deviceBean);
                checkMyDeviceReportBtn();
                break;

            // List items from report or server views show the company card and the device, with no
            // buttons.
            case REPORT_DEVICE_ITEM:
            case SERVER_DEVICE_ITEM:
                setCompany(deviceBean);
                setDevice(deviceBean);
                cancel.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                break;
            // Customer device item: device only, with no company card and no buttons.
            case CUSTOMER_DEVICE_ITEM:
                setDevice(deviceBean);

                cancel.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                break;
            // Any other type leaves every section as the layout defines it and installs no button
            // handler.
            default:
                break;
        }


        // Forwards toast, phone-call and error requests from the device view to this fragment's
        // own handlers.
        deviceDetailView.setOnListener(new DeviceDetailView.OnListener() {
            @Override
            public void showToast(String msg) {
                ScanAndDeviceDetailFragment.this.showToast(msg);
            }

            @Override
            public void callPhone(String phone) {
                ScanAndDeviceDetailFragment.this.callPhone(phone);
            }

            @Override
            public void onError(Throwable e) {
                ScanAndDeviceDetailFragment.this.onError(e);
            }
        });

    }

    @Override
    public void initPresenter() {

    }


    /**
     * 判断上报
     */
    private void checkMyDeviceReportBtn() {
        cancel.setVisibility(View.GONE);
        btn.setVisibility(View.VISIBLE);
        btn.setText("立即报修");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the single device in a list because both target factories take a list.
                List<DeviceBean> list = new ArrayList<>();
                list.add(deviceBean);

                // A manufacturer warranty state of "1" opens the warranty flow; anything else
                // opens the ordinary report screen.
                if (checkManufacturer(list.get(0))) {
                    ((DeviceDetailFragment) getParentFragment()).startBrotherFragment(MyDeviceManufactuWarrantyFragment.newInstance(list));
                } else {
                    ((DeviceDetailFragment) getParentFragment()).startBrotherFragment(NewReportOrderFragment.newInstance(list));
                }
            }
        });
    }

    /**
     * 判断上报
     */
    private void checkReportBtn() {
        // Cancel stays visible in every branch. The label is picked by permission, checking 310
        // first and then 110 through checkPermissionSing. If both are held, "添加订单" wins; if only
        // 110 is held, "立即报修" is shown; if neither is held, the button is hidden.
        cancel.setVisibility(View.VISIBLE);//都先显示 再去判断是否展示
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 310)) {
            //有添加工单
            cancel.setVisibility(View.VISIBLE);
            btn.setText("添加订单");
            btn.setVisibility(View.VISIBLE);

        } else if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 110)) {
            cancel.setVisibility(View.VISIBLE);

            btn.setVisibility(View.VISIBLE);
            btn.setText("立即报修");
        } else {
            cancel.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
        }
        // When the scan has a customer, joinCompany runs and decides the route after the call.
        // Otherwise the same 310-then-110 order picks the screen, and with neither permission
        // nothing happens, though the button is then hidden anyway.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCompanyBean.getCustomer() != null) {
                    joinCompany(confirmCompanyBean.getCustomer().getId());
                } else {
                    //直接去工单
                    if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 310)) {
                        //直接去添加工单
                        returnToaddreport();
                    } else if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 110)) {
                        //直接去报修
                        returnToreport();
                    }
                }
            }
        });

        // Cancel only goes back; nothing is joined or created.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * Precondition: the parent must be a DeviceDetailFragment, since getPFragment returns null
     * otherwise and its mediaViewPage is read here.
     */
    private void setDevice(DeviceBean deviceBean) {
        if (deviceBean != null) {
            deviceDetailView.setVisibility(View.VISIBLE);
            deviceDetailView.setDeviceDetail(deviceBean, getPFragment().mediaViewPage);
        } else {
            deviceDetailView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the parent typed as BaseFragment only when it is a DeviceDetailFragment; otherwise
     * returns null.
     */
    private BaseFragment getPFragment() {
        Fragment pfragment = getParentFragment();
        if (pfragment instanceof DeviceDetailFragment) {
            return (DeviceDetailFragment) getParentFragment();
        }
        return null;
    }


    /*
    设置客户信息
     */
    private void setCustomer(ConfirmCompanyBean confirmCompanyBean) {
        // The customer card shows only when the scan includes a customer; the company name row is
        // bold.
        if (confirmCompanyBean.getCustomer() != null) {
            customer_ly.setVisibility(View.VISIBLE);
            customer_company_use_name.setRight(confirmCompanyBean.getCustomer().getManager());
            customer_company_use_mobile.setRight(confirmCompanyBean.getCustomer().getMobile());
            customer_company_use_phone.setRight(confirmCompanyBean.getCustomer().getPhone_num());
            customer_company_name.setRight(confirmCompanyBean.getCustomer().getName());
            customer_company_name.setRightBold(true);//加粗

        } else {
            customer_ly.setVisibility(View.GONE);
        }

    }

    /*
      设置服务商信息
       */
    private void setServer(ConfirmCompanyBean confirmCompanyBean) {
        if (confirmCompanyBean.getServicer() != null) {
            server_ly.setVisibility(View.VISIBLE);


            server_company_use_name.setRight(confirmCompanyBean.getServicer().getManager());
            server_company_use_mobile.setRight(confirmCompanyBean.getServicer().getMobile());
            server_company_use_phone.setRight(confirmCompanyBean.getServicer().getPhone_num());
            // A non-empty alias is shown in place of the provider's name.
            if (!TextUtils.isEmpty(confirmCompanyBean.getServicer().getAlias())) {
                server_company_name.setRight(confirmCompanyBean.getServicer().getAlias());
            } else {
                server_company_name.setRight(confirmCompanyBean.getServicer().getName());
            }
            server_company_name.setRightBold(true);//加粗

            // A provider whose scan_qr_customer_show is "0" hides the customer card. A null, empty
            // or any other value leaves the card as setCustomer set it.
            if (confirmCompanyBean.getServicer().getScan_qr_customer_show() != null && !TextUtils.isEmpty(confirmCompanyBean.getServicer().getScan_qr_customer_show())) {
                if (confirmCompanyBean.getServicer().getScan_qr_customer_show().equals("0")) {
                    customer_ly.setVisibility(View.GONE);
                }
            }

        } else {
            // Without a provider only its own card is hidden; the customer card keeps its state.
            server_ly.setVisibility(View.GONE);
        }
    }

    /**
     * An empty company name hides just the name row; the contact rows are set regardless.
     */
    private void setCompany(DeviceBean deviceBean) {
        if (deviceBean != null) {
            company_info.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(deviceBean.getCompany())) {
                company_name.setVisibility(View.GONE);
            } else {
                company_name.setVisibility(View.VISIBLE);
                company_name.setText(deviceBean.getCompany());
            }
            company_use_name.setRight(deviceBean.getManager());
            company_use_mobile.setRight(deviceBean.getMobile());
            company_use_phone.setRight(deviceBean.getPhone());
        } else {
            company_info.setVisibility(View.GONE);
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }

    private void joinCompany(String cutomerId) {
        // Joins the customer's company as the current user, passing an empty third argument.
        // Loading starts in onStart and is stopped in onNext or onCompleted.
        UserLoader.JionCompany(UserUtils.getUserId(_mActivity), cutomerId, "").subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            // On failure the error is reported and the flow still goes to the report screen,
            // without checking permissions.
            @Override
            public void onError(Throwable e) {
                ScanAndDeviceDetailFragment.this.onError(e);
                returnToreport();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                // For type 0 the response JSON is parsed as a LoginBean and stored before the
                // permission checks below read the company id again.
                if (netReturnBean.getType() == 0) {
                    LoginBean loginBean = JSONObject.parseObject(netReturnBean.getJson(), LoginBean.class);
                    UserUtils.setLoginInfo(_mActivity, loginBean, true);
                }

                // Same order as the button: 310 opens order creation, then 110 opens reporting;
                // with neither, the user stays here.
                if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 310)) {
                    //直接去添加工单
                    returnToaddreport();
                } else if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 110)) {
                    //直接去报修
                    returnToreport();
                }

            }
        });
    }


    /**
     * If a NewReportOrderFragment is already in the stack, the scan bean is put into its arguments
     * under the key string shown and the stack pops back to it, keeping it. Otherwise a new one is
     * started through the parent.
     */
    private void returnToreport() {
        BaseFragment fragment = findFragment(NewReportOrderFragment.class);
        if (fragment == null) {
            ((DeviceDetailFragment) getParentFragment()).startBrotherFragment(NewReportOrderFragment.newInstance(confirmCompanyBean));
        } else {
            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", this.confirmCompanyBean);
            fragment.setArguments(args);
            popTo(NewReportOrderFragment.class, false);
        }
    }

    /**
     * Same reuse-or-start logic as returnToreport, but for AddOrderFragment.
     */
    private void returnToaddreport() {
        BaseFragment fragment = findFragment(AddOrderFragment.class);
        if (fragment == null) {
            ((DeviceDetailFragment) getParentFragment()).startBrotherFragment(AddOrderFragment.newInstance(confirmCompanyBean));
        } else {
            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", this.confirmCompanyBean);
            fragment.setArguments(args);
            popTo(AddOrderFragment.class, false);
        }
    }


    /**
     * 是否是厂家保修状态
     */
    private boolean checkManufacturer(DeviceBean deviceBean) {
        // True only for the exact string "1"; a null state gives false.
        return deviceBean.getManufacturer_warranty_state() != null && deviceBean.getManufacturer_warranty_state().equals("1");
    }
}
