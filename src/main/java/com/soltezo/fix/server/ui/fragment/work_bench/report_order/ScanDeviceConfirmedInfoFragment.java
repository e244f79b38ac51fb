/*
 * Shows the device and company details found by a QR scan, or a device handed in directly, and
 * sends the user on to the next screen. The two factory methods store either a ConfirmCompanyBean,
 * or a DeviceBean plus a type, in the arguments, and init fills the screen from whichever was
 * given. With a company bean, setConfirmCompany picks the buttons from the user's permissions and
 * wires the main button to joinCompany, returnToaddreport or returnToreport. Those two methods
 * reuse an order fragment already on the stack or start a new one. With a device bean, the company
 * panels and action buttons are hidden, and type 1 shows one button that opens a repair screen
 * through the parent SelectDeviceDetailFragment. When the scanned device's manufacturer warranty
 * state is "1", checkManufacturer swaps the buttons for one that dials the manufacturer and posts
 * a warranty order.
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
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.my.MyDeviceManufactuWarrantyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceRecordFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeviceDetailFragment;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;
import com.soltezo.fix.server.ui.view_2176.DeviceDetailView;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 扫码后显示的设备信息界面
 */

public class ScanDeviceConfirmedInfoFragment extends BaseNormalFragment {

    @BindView(R.id.f_confirmend_info_btn2)
    TextView btn2;
    @BindView(R.id.f_confirmend_info_btn)
    TextView btn;
    @BindView(R.id.f_confirmend_info_cancel)
    TextView cancel;
    @BindView(R.id.f_scan_deivce_customer_company_ly)
    LinearLayout customer_ly;
    @BindView(R.id.f_scan_deivce_company_manager)
    ConfirmedInfoTextView company_use_name;
    @BindView(R.id.f_scan_deivce_company_mobile)
    ConfirmedInfoTextView company_use_mobile;
    @BindView(R.id.f_scan_deivce_company_phone)
    ConfirmedInfoTextView company_use_phone;
    @BindView(R.id.f_scan_deivce_company_name)
    ConfirmedInfoTextView company_name;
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
    @BindView(R.id.f_confirmend_info_device)
    DeviceDetailView deviceDetailView;
    @BindView(R.id.f_confirmend_info_scrollview)
    ScrollView scrollView;
    @BindView(R.id.f_confirmend_info_null_view)
    LinearLayout ll_null;
    @BindView(R.id.f_confirmend_info_manufacturer_name)
    ConfirmedInfoTextView manufacturer_name;
    @BindView(R.id.f_confirmend_info_manufacturer_phone)
    ConfirmedInfoTextView manufacturer_phone;
    @BindView(R.id.f_confirmend_info_manufacturer_btn)
    TextView manufacturer_btn;

    /**
     * Argument keys shared by the factory methods and init; a key that was never written reads
     * back as null, or as 0 for the type.
     */
    private static final String KEY_BEAN = "ConfirmedInfoFragment_BEAN";
    private static final String KEY_BEAN_DEVICE = "ConfirmedInfoFragment_BEAN_DEVICE";
    private static final String KEY_TYPE = "ConfirmedInfoFragment_KEY_TYPE";

    /**
     * Non-null only for instances built from a scan result; onBackPressedSupport and every
     * company-panel step depend on it.
     */
    private ConfirmCompanyBean confirmCompanyBean;
    /**
     * Stays 0 for scan-result instances because getInt returns 0 for the absent key; 1 turns on
     * the repair button in setMyDevice.
     */
    private int type = 0;
    private DeviceBean deviceBean;
    private List<MediaBean> url;


    /**
     * Scan-result entry point: only the company bean is stored, so init takes the company path
     * with type 0.
     */
    public static ScanDeviceConfirmedInfoFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, confirmCompanyBean);
        ScanDeviceConfirmedInfoFragment fragment = new ScanDeviceConfirmedInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Device entry point; a non-zero type means init casts getParentFragment() to
     * SelectDeviceDetailFragment, so such an instance must be hosted as its child.
     */
    public static ScanDeviceConfirmedInfoFragment newInstance(DeviceBean deviceBean, int type) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN_DEVICE, deviceBean);
        args.putInt(KEY_TYPE, type);
        ScanDeviceConfirmedInfoFragment fragment = new ScanDeviceConfirmedInfoFragment();
        fragment.setArguments(args);
        // Set directly on the instance, before it is shown.
        fragment.fragmentTitle = "设备详情";
        return fragment;
    }

    @Override
    protected void init() {

        mToolbar.setTitle("设备信息");

        // All three are read unconditionally; the one the chosen factory did not write comes back
        // null, or 0 for the type.
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(KEY_BEAN);
        type = getArguments().getInt(KEY_TYPE);
        deviceBean = (DeviceBean) getArguments().getSerializable(KEY_BEAN_DEVICE);


        // The company path runs first, so the device path below can still override visibility when
        // both beans are present.
        if (confirmCompanyBean != null) {
            setConfirmCompany();
        }

        deviceDetailView.setBrandCustomer();
        if (deviceBean != null) {
            // A non-zero type borrows the parent's media pager instead of this fragment's own; a
            // parent of any other class would throw ClassCastException here.
            if (type != 0) {
                deviceDetailView.setDeviceDetail(deviceBean, ((SelectDeviceDetailFragment) getParentFragment()).mediaViewPage);
            } else {
                deviceDetailView.setDeviceDetail(deviceBean, mediaViewPage);
            }
            // A bare device shows only the detail view, so the toolbar, all three buttons and both
            // company panels are hidden.
            mToolbar.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            customer_ly.setVisibility(View.GONE);
            server_ly.setVisibility(View.GONE);
        }

        // Lets the detail view reuse this fragment's toast, dialing and error handling.
        deviceDetailView.setOnListener(new DeviceDetailView.OnListener() {
            @Override
            public void showToast(String string) {
                ScanDeviceConfirmedInfoFragment.this.showToast(string);
            }

            @Override
            public void callPhone(String phone) {
                ScanDeviceConfirmedInfoFragment.this.callPhone(phone);
            }

            @Override
            public void onError(Throwable throwable) {
                ScanDeviceConfirmedInfoFragment.this.onError(throwable);
            }
        });
        // Runs after the hiding above, so for type 1 the main button becomes visible again while
        // cancel and btn2 stay hidden.
        if (type == 1) setMyDevice();
    }


    /**
     * Turns the main button into a repair button for the user's own device. The click wraps the
     * single device in a one-element list. It then opens the manufacturer-warranty screen when the
     * warranty state is "1", and the new report screen otherwise. Both screens are opened through
     * the parent's startBrotherFragment.
     */
    private void setMyDevice() {


        cancel.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        btn.setText("立即报修");
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<DeviceBean> deviceBeanList = new ArrayList<DeviceBean>();
                deviceBeanList.add(deviceBean);
                // The isEmpty check keeps a null state from reaching equals; a null or any other
                // value falls through to the normal report screen.
                if (!TextUtils.isEmpty(deviceBeanList.get(0).getManufacturer_warranty_state()) && deviceBeanList.get(0).getManufacturer_warranty_state().equals("1")) {
                    ((SelectDeviceDetailFragment) getParentFragment()).
                            startBrotherFragment(MyDeviceManufactuWarrantyFragment.newInstance(deviceBeanList));
                } else {
                    ((SelectDeviceDetailFragment) getParentFragment()).
                            startBrotherFragment(NewReportOrderFragment.newInstance(deviceBeanList));
                }
            }
        });

    }

    /**
     * Fills the customer and servicer panels from the scan result and sets up the buttons. A
     * basetype of -10000 shows only the empty view and returns before any listener is set.
     */
    private void setConfirmCompany() {

        if (confirmCompanyBean.getBasetype() == -10000) {
            scrollView.setVisibility(View.GONE);
            ll_null.setVisibility(View.VISIBLE);
            return;
        }
        mToolbar.setTitle("设备信息");
        cancel.setVisibility(View.VISIBLE);
        // Permission 310 is tested before 110, so a user holding both sees the add-order label,
        // and the click below also routes to returnToaddreport.
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 310)) {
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
            //如果都没有的话
        }

        // This local shadows the field of the same name and is the value the btn2 click passes to
        // DeviceRecordFragment.
        final DeviceBean deviceBean = confirmCompanyBean.getDevice();
        // Called before the null check, so the manufacturer button is set up or hidden even when
        // the scan has no device. It runs after the permission block, so its hiding of btn and
        // cancel wins.
        checkManufacturer(deviceBean, confirmCompanyBean);
        // Without a device, the panels stay at their layout defaults and btn, cancel and btn2 get
        // no listeners.
        if (deviceBean == null)
            return;

        if (confirmCompanyBean.getCustomer() != null) {
            customer_ly.setVisibility(View.VISIBLE);
            company_use_name.setRight(confirmCompanyBean.getCustomer().getManager());
            company_use_mobile.setRight(confirmCompanyBean.getCustomer().getMobile());
            company_use_phone.setRight(confirmCompanyBean.getCustomer().getPhone_num());
            company_name.setRight(confirmCompanyBean.getCustomer().getName());
            company_name.setRightBold(true);
        } else {
            customer_ly.setVisibility(View.GONE);
        }

        if (confirmCompanyBean.getServicer() != null) {
            server_ly.setVisibility(View.VISIBLE);
            server_company_use_name.setRight(confirmCompanyBean.getServicer().getManager());
            server_company_use_mobile.setRight(confirmCompanyBean.getServicer().getMobile());
            server_company_use_phone.setRight(confirmCompanyBean.getServicer().getPhone_num());
            // A non-empty alias is shown in place of the servicer's registered name.
            if (!TextUtils.isEmpty(confirmCompanyBean.getServicer().getAlias()))
                server_company_name.setRight(confirmCompanyBean.getServicer().getAlias());
            else
                server_company_name.setRight(confirmCompanyBean.getServicer().getName());
            server_company_name.setRightBold(true);
            // A servicer flag of "0" hides the customer panel that was just filled; the click
            // handler still sees the customer and joins it.
            if (confirmCompanyBean.getServicer().getScan_qr_customer_show() != null && !TextUtils.isEmpty(confirmCompanyBean.getServicer().getScan_qr_customer_show()) && confirmCompanyBean.getServicer().getScan_qr_customer_show().equals("0")) {
                customer_ly.setVisibility(View.GONE);
            }
        } else {
            server_ly.setVisibility(View.GONE);
        }

        deviceDetailView.setDeviceDetail(deviceBean, mediaViewPage);

        //点击事件
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a customer present, the join request runs first and its outcome picks the
                // next screen. Without a customer, the same permission order applies, and a user
                // with neither permission gets no action.
                if (confirmCompanyBean.getCustomer() != null) {//如果有委托客户,加入委托客户
                    joinCompany(confirmCompanyBean.getCustomer().getId());
                } else {
                    if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 310)) {
                        returnToaddreport();
                    } else if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 110)) {
                        returnToreport();
                    }
                }
            }
        });
        //返回按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });


        // Only basetype 4 shows the device record button.
        if (confirmCompanyBean.getBasetype() == 4) {
            btn2.setVisibility(View.VISIBLE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScanDeviceConfirmedInfoFragment.this.start(DeviceRecordFragment.newInstance(deviceBean));
                }
            });
        } else {
            btn2.setVisibility(View.GONE);
            // The empty listener keeps btn2 inert if it is shown again later.
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }


    /**
     * Sends a join request for the current user and the given company, with an empty string as the
     * third argument. The loading indicator opens in onStart, and onNext closes it before
     * navigating. A failed join still reports the error and continues to the report screen,
     * whatever the user's permissions.
     */
    private void joinCompany(String companyId) {
        UserLoader.JionCompany(UserUtils.getUserId(_mActivity), companyId, "").subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                ScanDeviceConfirmedInfoFragment.this.onError(e);
                returnToreport();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                bean.getType();

                // Same permission order as the button click: 310 first, then 110, else stay on
                // this screen.
                if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 310)) {
                    returnToaddreport();
                } else if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 110)) {
                    returnToreport();
                }
            }
        });
    }

    /**
     * If a NewReportOrderFragment is already on the stack, the scan result goes into its existing
     * argument bundle, or a new bundle when it has none. popTo with false then keeps that fragment
     * and removes the screens above it. Otherwise a fresh instance is started with the bean.
     */
    private void returnToreport() {
        BaseFragment addReport = findFragment(NewReportOrderFragment.class);
        if (addReport == null) {
            start(NewReportOrderFragment.newInstance(confirmCompanyBean));
        } else {
            Bundle bundle = addReport.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The bean is stored under this literal key, so the reading side has to look up the
            // same string.
            bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", confirmCompanyBean);
            addReport.setArguments(bundle);
            popTo(NewReportOrderFragment.class, false);
        }
    }

    /**
     * Same reuse-or-start logic as returnToreport, aimed at AddOrderFragment and using the same
     * argument key.
     */
    private void returnToaddreport() {
        BaseFragment addReport = findFragment(AddOrderFragment.class);
        if (addReport == null) {
            start(AddOrderFragment.newInstance(confirmCompanyBean));
        } else {
            Bundle bundle = addReport.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", confirmCompanyBean);
            addReport.setArguments(bundle);
            popTo(AddOrderFragment.class, false);
        }
    }

    /**
     * The deviceBean argument is the scan result's own device at the only call site. The warranty
     * test reads the device from the bean, so a null device always takes the else branch.
     */
    private void checkManufacturer(final DeviceBean deviceBean, final ConfirmCompanyBean confirmCompanyBean) {
        if (confirmCompanyBean != null && confirmCompanyBean.getDevice() != null
                && "1".equals(confirmCompanyBean.getDevice().getManufacturer_warranty_state())) {
            btn.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            manufacturer_btn.setVisibility(View.VISIBLE);

            manufacturer_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One click both opens the dial dialog and posts the warranty order; the order
                    // is sent whether or not the call is made.
                    callPhoneDialog(confirmCompanyBean.getDevice().getManufacturer_phone());
                    createOrder(deviceBean, confirmCompanyBean);
                }
            });
        } else {
            manufacturer_btn.setVisibility(View.GONE);
        }

    }

    // 厂商保内显示 下单
    private void createOrder(DeviceBean deviceBean, ConfirmCompanyBean confirmCompanyBean) {
        // Builds the form fields for the warranty order from the stored user session and the scan
        // result.
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));

        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        // A missing company id, or an id of "0", makes the user the customer as an individual;
        // otherwise their company is the customer.
        if (!TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity)) && !"0".equals(UserUtils.getCompanyId(_mActivity))) {
            map.put("customer_company_id", UserUtils.getCompanyId(_mActivity));
            map.put("customer_company_name", UserUtils.getCompanyName(_mActivity));
        } else {
            map.put("customer_user_id", UserUtils.getUserId(_mActivity));
            map.put("customer_user_name", UserUtils.getUserName(_mActivity));
        }
        // The servicer fields are sent only when a servicer is present, as in setConfirmCompany.
        if (confirmCompanyBean.getServicer() != null) {
            map.put("servicer_company_id", confirmCompanyBean.getServicer().getServicer_company_id());
            map.put("servicer_company_name", confirmCompanyBean.getServicer().getServicer_company_name());
        }
        if (deviceBean != null) {
            List<DeviceBean> deviceBeans = new ArrayList<>();

            // Only the device id is copied into a fresh DeviceBean, so the request carries just
            // that id, not the scanned device's other data.
            DeviceBean deviceBean2 = new DeviceBean();
            deviceBean2.setDevice_id(deviceBean.getDevice_id());

            deviceBeans.add(deviceBean2);

            // Sent as the JSON of a one-element list.
            map.put("device", OtherUtils.getJsonString(deviceBeans));
        }
        // Only errors are handled; a successful reply changes nothing on this screen.
        Loader.POST("ORDER_WARRANTYORDER", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                ScanDeviceConfirmedInfoFragment.this.onError(e);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_scan_device;
    }

    @Override
    protected void OverallMessage(OverallMessageBean o) {

    }

    @Override
    public void initPresenter() {

    }


    /**
     * For a basetype 3 scan, Back replaces this screen with a new workbench scanner and returns
     * true to consume the event. Any other case returns false and leaves Back to default handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (confirmCompanyBean != null && confirmCompanyBean.getBasetype() == 3) {
            startWithPop(ScanFragment.newInstance(ScanFragment.TYPE.WORKBENCHSCAN));
            return true;
        }
        return false;
    }
}
