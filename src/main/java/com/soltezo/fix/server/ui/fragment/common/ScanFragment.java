/*
 * Runs a camera scanning screen whose behaviour is chosen by a TYPE value in the fragment
 * arguments, and turns each decoded code, or a code typed by hand, into a request or a result for
 * the caller. init2 builds the scan view, registers the result callback, asks for camera
 * permission and then reads the arguments. The fragment forwards onResume, onPause, onStop and
 * onDestroy to the view. Scanning runs continuously but pauses on each hit, and resumeScan
 * restarts it two seconds later when a code is rejected or a request fails. Some types call the
 * presenter, and the setData, setScanDeviceWorkBench, setReportOrderData, setScanVisitorWorkBench
 * and onError overrides branch on the same TYPE. Other types call Loader.GET directly and handle
 * the NetReturnBean inline. A handled code either opens a follow-up fragment or is returned with
 * setFragmentResult before the screen closes.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.bean.entity.CycleCheckJobBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.PollingEventBean;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.common.ScanFragmentContract;
import com.soltezo.fix.server.model.common.ScanFragmentModel;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.presenter.common.ScanFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.login.AplayJoinCompanyFragment;
import com.soltezo.fix.server.ui.fragment.my.MyDeviceManufactuWarrantyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.check_point.CheckPointFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.CompanyRelevanceFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.PollingOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.visitor.VisitorDetailFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * The fields type, user_id and company_id are filled in init2 after the result callback is
 * registered. The callback reads them only when a code arrives, so every scan sees the values
 * taken from the arguments.
 */
public class ScanFragment extends BaseNormalFragment<ScanFragmentPresenter, ScanFragmentModel> implements ScanFragmentContract.View {
    /**
     * Argument key for the TYPE value. init2 switches on it, so a bundle built by hand for
     * newInstance(Bundle) must contain it under this key.
     */
    public static final String SCAN_KEY = "ScanFragment";
    /**
     * Argument key for an optional OrderDetailBean. Only the first factory method fills it.
     */
    public static final String SCAN_KEY_BEAN = "ScanFragment_SCAN_KEY_Bean";
    public static final String REGIST_CALLBACK = "com.soltezo.fix.server.ui.fragment.common.scanfragment.callback";
    /**
     * Read from SCAN_KEY_BEAN in init2 and null when absent. setData takes the company id for
     * added servers or customers from it when it is present, and otherwise uses the logged-in
     * user's company.
     */
    private OrderDetailBean orderDetailBean;
    @BindView(R.id.rim)
    FrameLayout frameLayout;
    @BindView(R.id.f_scan_top_ly)
    LinearLayout toply;
    @BindView(R.id.f_scan_top_edit)
    ClearEditText topEditText;
    @BindView(R.id.f_scan_top_btn)
    TextView topBtn;

    @BindView(R.id.f_scan_bottom_ly)
    LinearLayout bottomly;
    @BindView(R.id.f_scan_bottom_edit)
    ClearEditText bottomEditText;
    @BindView(R.id.f_scan_bottom_btn)
    TextView bottomBtn;
    /**
     * Created in init2. Lifecycle callbacks and the delayed resume can run while it is still null
     * or already destroyed, so each one checks for null before using it.
     */
    private RemoteView remoteView;
    /**
     * Screen size in pixels, used only to centre the scan box in init2.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Read from SCAN_KEY in init2. It selects the toolbar title, the input hints, how each scanned
     * or typed code is sent, and how presenter results are routed.
     */
    private TYPE type = null;
    /**
     * user_id and company_id are read from the argument bundle only for SCANREPORTORDER and
     * WORKBENCHSCAN. They are added to the report scan request only when they are non-empty and
     * not "0".
     */
    private String user_id;
    private String company_id;

    /**
     * Factory for scans tied to an order. The bean travels as a Serializable argument and later
     * supplies the company id in setData.
     */
    public static ScanFragment newInstance(TYPE type, OrderDetailBean bean) {

        Bundle args = new Bundle();
        args.putSerializable(SCAN_KEY, type);
        args.putSerializable(SCAN_KEY_BEAN, bean);
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory without an order bean. In that case setData falls back to the current user's company
     * id.
     */
    public static ScanFragment newInstance(TYPE type) {

        Bundle args = new Bundle();
        args.putSerializable(SCAN_KEY, type);
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes a bundle the caller has already built. This is the only factory through which user_id
     * and company_id strings can reach the report and workbench types, next to SCAN_KEY.
     */
    public static ScanFragment newInstance(Bundle bundle) {

        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When this fragment becomes visible again, for example after a fragment opened with start is
     * popped, the continuous scan that was paused on the last hit starts again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (remoteView != null) {
            remoteView.resumeContinuouslyScan();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The scan view controls the camera itself and needs the host's lifecycle calls. onStart is
     * not forwarded here; init2 calls it once camera permission is granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    /**
     * 每次扫码后重新开始扫描，2秒后
     */
    private void resumeScan() {
        // The runnable checks remoteView again because it runs two seconds after it was posted,
        // and the view may be gone by then. Several error paths call this method, so more than one
        // resume can be queued.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (remoteView != null)
                    remoteView.resumeContinuouslyScan();
            }
        }, 2000);
    }

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the fragment, and posted runnables run on that thread.
     */
    private Handler handler = new Handler() {
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.f_scan;
    }

    @Override
    protected void init() {
        // All setup lives in init2, which leaves init as a one-line delegation.
        init2();
    }

    /**
     * 只处理扫码结果，扫码界面
     */
    protected void init2() {

        // Density converts the fixed 300 dp box size into pixels for this screen.
        float mDensity = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        //设置扫描区域的宽和高
        int scanAreaWidth = (int) (300 * mDensity);
        int scanAreaHeight = (int) (300 * mDensity);

        //扫描框宽高
        Rect rect = new Rect();
        // The box is centred on the screen. With a 1080 x 2340 px screen and a 900 px box: left =
        // 540 - 450 = 90, right = 990, top = 1170 - 450 = 720, bottom = 1620.
        rect.left = mScreenWidth / 2 - scanAreaWidth / 2;
        rect.right = mScreenWidth / 2 + scanAreaWidth / 2;
        rect.top = mScreenHeight / 2 - scanAreaHeight / 2;
        rect.bottom = mScreenHeight / 2 + scanAreaHeight / 2;

        //初始化扫码视图
        remoteView = new RemoteView.Builder().setContext(_mActivity).setBoundingBox(rect).setContinuouslyScan(true).build();
        remoteView.onCreate(savedInstanceState);

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Pausing first stops further results while this code is handled. Branches that
                // reject the code call resumeScan. Branches that open another screen with start
                // rely on onSupportVisible to resume on return.
                remoteView.pauseContinuouslyScan();
                Logutils.e("获取到扫码结果HmsScan");
                // Only the first decoded code in the array is used, even when a frame yields
                // several.
                String code = result[0].getOriginalValue();
                //处理扫码结果


                switch (type) {
                    case ADDSERVER://添加服务方
                    case ADDCUSTOMER://添加客户
                        // The code is URL-encoded before it is sent as a request parameter, as it
                        // is for most types. LOGISTICS, VISITOR and SCAN pass the raw value
                        // instead. setData handles the company returned for these two types.
                        mPresenter.getCompanyScan(URLEncoder.encode(code));
                        break;
                    case REGISTADDCOMPANY://注册加入公司
                    case JONECOMPANY://个人加入公司
                        // Both join cases send the same map with a fixed type of "1". setData
                        // later tells them apart by the TYPE field, not by anything in the
                        // request.
                        Map<String, String> map = new HashMap<>();
                        map.put("scan", URLEncoder.encode(code));
                        map.put("type", "1");
                        mPresenter.getScanJionCompany(map);
                        break;
                    case SCANREPORTORDER://扫码报修
                    case WORKBENCHSCAN://工作台扫码
                        Map<String, String> map2 = new HashMap<>();
                        // The ids from the arguments are sent only when they are set and not "0".
                        // setReportOrderData then branches on the returned code_type, and
                        // WORKBENCHSCAN accepts only device codes there.
                        if (!TextUtils.isEmpty(user_id) && !user_id.equals("0"))
                            map2.put("user_id", user_id);

                        if (!TextUtils.isEmpty(company_id) && !company_id.equals("0"))
                            map2.put("company_id", company_id);
                        map2.put("scan", URLEncoder.encode(code));

                        mPresenter.getReportOrderScan(map2);

                        break;
                    case POLLING_ADD://扫描设备码
                    case POLLING_ADD_SCAN://扫描事件码
                        Map<String, String> newScanMap = new HashMap<>();
                        // Unlike the report scan, these ids come from UserUtils. user_id is always
                        // sent, while company_id is sent only when it is non-empty and not "0".
                        newScanMap.put("user_id", UserUtils.getUserId(_mActivity));
                        if (!TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity)) && !UserUtils.getCompanyId(_mActivity).equals("0")) {
                            newScanMap.put("company_id", UserUtils.getCompanyId(_mActivity));
                        }
                        newScanMap.put("scan", URLEncoder.encode(code));
                        // This call goes straight to the scan endpoint rather than through the
                        // presenter. onError here only resumes scanning and shows no message.
                        Loader.GET("SCAN_SCAN_V2", newScanMap).subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                resumeScan();
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                // A reply type of 0 carries JSON to parse. Type 1 carries a
                                // message that is shown before scanning again. Any other type is
                                // ignored, and the scan stays paused until the fragment becomes
                                // visible again.
                                switch (netReturnBean.getType()) {
                                    case 0://正常
                                        //解析数据
                                        switch (type) {
                                            case POLLING_ADD://原始数据，主要处理设备
                                                ConfirmCompanyBean bean = JSONObject.parseObject(netReturnBean.getJson(), ConfirmCompanyBean.class);

                                                // A null bean resumes scanning and returns.
                                                if (bean == null) {
                                                    resumeScan();
                                                    return;
                                                }


                                                // For POLLING_ADD, code_type 81 is rejected with a
                                                // prompt to scan a device code. Every other
                                                // code_type is accepted.
                                                if (bean.getCode_type() == 81) {
                                                    ToastUtils.showToast(_mActivity, "请扫描正确的设备码");
                                                    resumeScan();
                                                    return;
                                                }

                                                // Basetype 4 is the same value that
                                                // setScanDeviceWorkBench gives a POLLING_ADD bean.
                                                // ConfirmedInfoFragment receives it either way.
                                                bean.setBasetype(4);

                                                // startWithPop replaces this scanner, so backing out
                                                // of the confirmation does not return to the camera.
                                                startWithPop(ConfirmedInfoFragment.newInstance(bean));
                                                break;
                                            case POLLING_ADD_SCAN:
                                                PollingEventBean bean1 = JSONObject.parseObject(netReturnBean.getJson(), PollingEventBean.class);

                                                // This is the reverse of the device check: only
                                                // code_type 81 is accepted here. A null bean or any
                                                // other code_type asks for an event code and
                                                // resumes.
                                                if (bean1 == null || bean1.getCode_type() != 81) {
                                                    ToastUtils.showToast(_mActivity, "请扫描正确的事件码");
                                                    resumeScan();
                                                    return;
                                                }

                                                //先整合数据

                                                List<PollingEventListBean> list = new ArrayList<>();
                                                list.add(bean1.getPolling_event());
                                                PollingEventBean bean2 = new PollingEventBean();
                                                bean2.setList(MyUtils.changeData(list));


                                                startWithPop(PollingOrderFragment.newInstance(bean2));
                                                break;
                                            default:
                                                break;
                                        }

                                        break;
                                    case 1://消息提示
                                        //提示，并继续扫描
                                        ToastUtils.showToast(_mActivity, netReturnBean.getCodemsg());
                                        resumeScan();
                                        break;
                                    default:
                                        break;

                                }

                            }
                        });


                        break;
                    case SHI_DING_DAN://识订单
                        // For order codes, company_id and user_id are sent without the empty or
                        // "0" filter that the polling branch applies.
                        Map<String, String> reportMap = new HashMap<>();

                        reportMap.put("scan", URLEncoder.encode(code));
                        reportMap.put("company_id", UserUtils.getCompanyId(_mActivity));
                        reportMap.put("user_id", UserUtils.getUserId(_mActivity));

                        Loader.GET("SCAN_SCAN_V2", reportMap).subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                resumeScan();
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {

                                switch (netReturnBean.getType()) {
                                    case 0://正常
                                        OrderDetailBean detailBean = JSONObject.parseObject(netReturnBean.getJson(), OrderDetailBean.class);
                                        // A reply that parses to nothing, or carries no order, is
                                        // treated as a code that is not an order and asks for an
                                        // electronic work-order code.
                                        if (detailBean == null || detailBean.getOrder() == null) {
                                            ToastUtils.showToast(_mActivity, "请扫描电子工单二维码");
                                            resumeScan();
                                            return;
                                        }

                                        // order_type 4 opens the order in DETAIL_INSPECTION_ORDER
                                        // mode, and any other value opens it in DETAIL_ORDER mode.
                                        // Both use start, so backing out returns to the scanner,
                                        // where onSupportVisible resumes scanning.
                                        if (detailBean.getOrder() != null && detailBean.getOrder_type() == 4) {
                                            start(ServerOrderDealFragment.newInstance(null, detailBean.getOrder().getOrder_service_id(), null, UserUtils.getCompanyId(_mActivity), null, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                                        } else {

                                            start(ServerOrderDealFragment.newInstance(null, detailBean.getOrder().getOrder_service_id(), null, UserUtils.getCompanyId(_mActivity), null, Constants.OrderFragmentType.DETAIL_ORDER));
                                        }
                                        break;
                                    case 1://消息提示
                                        //提示，并继续扫描
                                        ToastUtils.showToast(_mActivity, netReturnBean.getCodemsg());
                                        resumeScan();
                                        break;
                                    default:
                                        break;

                                }

                            }
                        });


                        break;
                    case LOGISTICS://物流单号扫码
                        //扫码结果直接传回去
                        Bundle bundle_Logistics = new Bundle();
                        bundle_Logistics.putString("LOGISTICS", code);
                        setFragmentResult(10, bundle_Logistics);
                        _mActivity.onBackPressed();
                        break;
                    case VISITOR://访客--扫描二维码
                        // The raw code is sent as the visitor invite code together with the
                        // current company. onError treats code 602005 separately, and the visitor
                        // result goes to setScanVisitorWorkBench.
                        Map<String, String> visitor = new HashMap<>();
                        visitor.put("company_id", UserUtils.getCompanyId(_mActivity));
                        visitor.put("inviteCode", code);
                        mPresenter.getScanVisitorWorkBench(visitor);
                        break;
                    case SCAN://通用扫码界面
                        // In generic mode the raw code goes back under key SCAN with result code
                        // 150, and the screen closes.
                        Bundle bundle = new Bundle();
                        bundle.putString("SCAN", code);
                        setFragmentResult(150, bundle);
                        _mActivity.onBackPressed();
                        break;
                    case CHECKPOINT://点检
                        // The code is URL-encoded here, so getCheckPoint receives it ready to
                        // send.
                        getCheckPoint(URLEncoder.encode(code));
                        break;

                }
            }
        });

        // The view is added to the layout at once, but the camera starts only through
        // remoteView.onStart after CAMERA permission is granted. If permission is denied, the
        // permission error is shown and onStart is never called.
        frameLayout.addView(remoteView);

        permissionXUtils.checkPermissionX(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    remoteView.onStart();
                } else {
                    permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                }
            }
        }, "android.permission.CAMERA");

        // The callback reads type only when a code arrives, so setting it here, after
        // registration, still applies to every scan. The cast expects a TYPE under SCAN_KEY.
        Bundle bundle = getArguments();
        if (bundle != null) {

            orderDetailBean = (OrderDetailBean) bundle.getSerializable(SCAN_KEY_BEAN);
            type = (TYPE) bundle.getSerializable(SCAN_KEY);

            // Each type sets the toolbar title. ADDSERVER, ADDCUSTOMER, VISITOR and SHI_DING_DAN
            // keep the bottom input bar with matching hints. The other types hide it, which leaves
            // them with no typed-input path.
            switch (type) {
                case ADDSERVER:
                    mToolbar.setTitle("添加服务方");
                    bottomEditText.setHint("可手动输入服务方ID号");
                    topEditText.setHint("可手动输入服务方ID号");
                    break;
                case ADDCUSTOMER:
                    mToolbar.setTitle("添加客户");
                    bottomEditText.setHint("可手动输入客户ID号");
                    topEditText.setHint("可手动输入客户ID号");
                    break;
                case REGISTADDCOMPANY://注册加入公司
                case JONECOMPANY://个人加入公司
                    mToolbar.setTitle("加入单位");
                    bottomly.setVisibility(View.GONE);
                    break;
                case SCANREPORTORDER://扫码报修
                    // Only these two types read ids from the bundle, and only newInstance(Bundle)
                    // can supply them, so they stay null when either TYPE factory is used.
                    user_id = bundle.getString("user_id");
                    company_id = bundle.getString("company_id");
                    mToolbar.setTitle("扫码报修");
                    bottomly.setVisibility(View.GONE);
                    break;
                case POLLING_ADD://扫描设备码
                case POLLING_ADD_SCAN://扫描事件码
                    mToolbar.setTitle("扫码");
                    bottomly.setVisibility(View.GONE);
                    break;
                case WORKBENCHSCAN://工作台扫码
                    user_id = bundle.getString("user_id");
                    company_id = bundle.getString("company_id");
                    mToolbar.setTitle("扫码识设备");
                    bottomly.setVisibility(View.GONE);
                    break;
                case SHI_DING_DAN://识订单
                    mToolbar.setTitle("扫码识订单");
                    bottomly.setVisibility(View.VISIBLE);
                    bottomEditText.setHint("可手动输入订单号");
                    topEditText.setHint("可手动输入订单号");
                    break;
                case LOGISTICS://物流单号扫码
                    mToolbar.setTitle("扫描物流单号");
                    bottomly.setVisibility(View.GONE);
                    break;
                case VISITOR://访客模块的扫码界面
                    mToolbar.setTitle("扫码");
                    bottomEditText.setHint("可手动输入访客邀请码");
                    topEditText.setHint("可手动输入访客邀请码");
                    break;
                case SCAN://通用的扫码界面
                    mToolbar.setTitle("扫码");
                    bottomly.setVisibility(View.GONE);
                    break;
                case CHECKPOINT://点检
                    mToolbar.setTitle("点检");
                    bottomly.setVisibility(View.GONE);
                    break;
            }

        }


        //点击输入框，显示顶部输入布局并隐藏底部布局
        bottomEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toply.setVisibility(View.VISIBLE);
                bottomly.setVisibility(View.GONE);
                // Focusability is enabled before requestFocus because Android ignores focus
                // requests on a view that cannot take focus. The soft keyboard then opens on the
                // top field.
                topEditText.setFocusable(true);
                topEditText.setFocusableInTouchMode(true);
                topEditText.requestFocus();
                showSoftInput(topEditText);
            }
        });

        //手动输入后点击btn的请求
        topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name, this variable holds the trimmed typed text for every type: an
                // id, an order number or an invite code.
                String companyId = topEditText.getText().toString().trim();
                // Only ADDSERVER, ADDCUSTOMER, SHI_DING_DAN and VISITOR act on typed input. For
                // every other type the button does nothing.
                switch (type) {
                    case ADDSERVER://服务方
                        if (!TextUtils.isEmpty(companyId)) {
                            // Typed ids go to getCompanyId rather than to the scan lookup. An
                            // empty field only shows a toast and sends nothing.
                            mPresenter.getCompanyId(companyId);
                        } else {
                            showToast("请输入服务方ID号");
                        }
                        break;
                    case ADDCUSTOMER://添加客户
                        if (!TextUtils.isEmpty(companyId)) {
                            mPresenter.getCompanyId(companyId);
                        } else {
                            showToast("请输入客户ID号");
                        }
                        break;
                    case SHI_DING_DAN://订单输入
                        if (!TextUtils.isEmpty(companyId)) {
                            //发送识订单
                            Map<String, String> reportMap = new HashMap<>();
                            // The typed number is sent as order_num instead of scan, to the same
                            // endpoint. The reply is handled exactly as a scanned order code,
                            // except that the reject message asks for a correct order number.
                            reportMap.put("order_num", companyId);
                            reportMap.put("company_id", UserUtils.getCompanyId(_mActivity));
                            reportMap.put("user_id", UserUtils.getUserId(_mActivity));
                            Loader.GET("SCAN_SCAN_V2", reportMap).subscribe(new Subscriber<NetReturnBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    resumeScan();
                                }

                                @Override
                                public void onNext(NetReturnBean netReturnBean) {
                                    switch (netReturnBean.getType()) {
                                        case 0://正常
                                            OrderDetailBean detailBean = JSONObject.parseObject(netReturnBean.getJson(), OrderDetailBean.class);
                                            if (detailBean == null || detailBean.getOrder() == null) {
                                                ToastUtils.showToast(_mActivity, "请输入正确的订单号");
                                                resumeScan();
                                                return;
                                            }

                                            if (detailBean.getOrder() != null && detailBean.getOrder_type() == 4) {
                                                start(ServerOrderDealFragment.newInstance(null, detailBean.getOrder().getOrder_service_id(), null, UserUtils.getCompanyId(_mActivity), null, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                                            } else {

                                                start(ServerOrderDealFragment.newInstance(null, detailBean.getOrder().getOrder_service_id(), null, UserUtils.getCompanyId(_mActivity), null, Constants.OrderFragmentType.DETAIL_ORDER));
                                            }
                                            break;
                                        case 1://消息提示
                                            //提示，并继续扫描
                                            ToastUtils.showToast(_mActivity, netReturnBean.getCodemsg());
                                            resumeScan();
                                            break;
                                        default:
                                            break;

                                    }

                                }
                            });
                        } else {
                            showToast("请输入订单号");
                        }
                        break;
                    case VISITOR://访客扫码
                        if (!TextUtils.isEmpty(companyId)) {
                            Map<String, String> visitor = new HashMap<>();
                            visitor.put("company_id", UserUtils.getCompanyId(_mActivity));
                            // The typed invite code is sent the same way as a scanned one: raw,
                            // with the current company.
                            visitor.put("inviteCode", companyId);
                            mPresenter.getScanVisitorWorkBench(visitor);
                        } else {
                            showToast("请输入访客邀请码");
                        }
                        break;


                }

            }
        });


    }

    /**
     * 点检
     */
    private void getCheckPoint(String code) {
        // code arrives already URL-encoded from the scan callback. The user and company ids come
        // from UserUtils without filtering.
        Map<String, String> map = new HashMap<>();
        map.put("scan", code);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        // This looks up the cycle-check job for the scanned code and either opens its form or
        // reports why it cannot.
        Loader.GET("CYCLECHECK_GETCYCLECHECKJOB", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resumeScan();
                // The error path resumes scanning and also passes the exception to the fragment's
                // inherited onError(Throwable). That is a different method from the onError(int,
                // String) override below.
                ScanFragment.this.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0://正常
                        CycleCheckJobBean bean = JSONObject.parseObject(netReturnBean.getJson(), CycleCheckJobBean.class);
                        if (bean == null) {
                            // A reply that parses to null is treated as an expired code: an error
                            // tip is shown and scanning resumes.
                            showErrorTip("二维码失效");
                            resumeScan();
                            return;
                        }


                        // is_time_out 0 opens the checkpoint form. Any other value shows the
                        // time-out dialog, whose right button closes both the dialog and this
                        // screen, so scanning does not resume on that path.
                        if (bean.getIs_time_out() == 0) {
                            start(CheckPointFragment.newInstance(bean));
                        } else {
                            // The dialog is kept in the inherited baseDialog field, which holds
                            // only the most recent dialog.
                            baseDialog = DialogUtils.checkPointTimeOut(_mActivity, bean, new MessageDialog.ButtonCallback() {
                                @Override
                                public void onRight(MessageDialog dialog, View v) {
                                    super.onRight(dialog, v);
                                    dialog.dismiss();
                                    _mActivity.onBackPressed();
                                }
                            });
                            baseDialog.show();
                        }


                        break;
                    case 1://消息提示
                        // Type 1 shows the server message as an error tip rather than a toast,
                        // then scanning resumes.
                        showErrorTip(netReturnBean.getCodemsg());
                        resumeScan();
                        break;
                    default:

                        break;

                }
            }
        });
    }

    /**
     * 收起软键盘；顶部输入布局显示时切回底部布局
     */
    @Override
    public boolean onBackPressedSupport() {
        hideSoftInput();
        if (toply.getVisibility() == View.VISIBLE) {
            toply.setVisibility(View.GONE);
            bottomly.setVisibility(View.VISIBLE);
            return true;

        }

        return false;

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }


    /**
     * Model传入数据
     */
    @Override
    public void setData(ConfirmCompanyBean bean) {
        if (bean == null) {
            return;
        }
        switch (type) {
            case ADDSERVER://添加服务方
                // Servers get basetype 2 and customers basetype 3. In both cases use_company_id
                // comes from orderDetailBean when the screen was opened for an order, and from the
                // logged-in company otherwise.
                bean.setBasetype(2);
                start(AddCustomerInfoFragment.newInstance(bean));
                if (orderDetailBean != null) {
                    bean.setUse_company_id(orderDetailBean.getCompanyId());
                } else {
                    bean.setUse_company_id(UserUtils.getCompanyId(_mActivity));
                }

                break;
            case ADDCUSTOMER://添加客户
                bean.setBasetype(3);
                if (orderDetailBean != null) {
                    bean.setUse_company_id(orderDetailBean.getCompanyId());
                } else {
                    bean.setUse_company_id(UserUtils.getCompanyId(_mActivity));
                }

                start(AddCustomerInfoFragment.newInstance(bean));
                break;
            case REGISTADDCOMPANY://加入公司
                // Both join types open the application form with the looked-up name and company
                // id. The only difference is the last argument: 1 for registration, 2 for a
                // personal join.
                start(AplayJoinCompanyFragment.newInstance(bean.getName(), bean.getCompany_id(), 1));
                break;
            case JONECOMPANY://个人加入公司
                start(AplayJoinCompanyFragment.newInstance(bean.getName(), bean.getCompany_id(), 2));
                break;
            default:

                break;
        }
    }

    @Override
    public void setScanDeviceWorkBench(ConfirmCompanyBean bean) {

        if (bean == null) return;

        if (bean.getBasetype() != -10000) {
            bean.setBasetype(3);
            if (type == TYPE.POLLING_ADD) {
                bean.setBasetype(4);
            }
        }

        startWithPop(ConfirmedInfoFragment.newInstance(bean));


    }

    @Override
    public void setReportOrderData(ConfirmCompanyBean bean) {
        if (bean != null) {
            switch (bean.getCode_type()) {
                case 1:
                case 11:
                    //工作台扫码时，不解析
                    if (type == TYPE.WORKBENCHSCAN) {
                        showErrorTip("请扫描设备码");
                        resumeScan();
                        return;
                    }
                    start(ScanReportFragment.newInstance(bean));
                    break;
                case 2://设备
                    // Basetype 2 is set unless the bean already carries -10000. WORKBENCHSCAN then
                    // overrides it to 4 in every case, including -10000, and opens the device in
                    // identification mode.
                    if (bean.getBasetype() != -10000) {
                        bean.setBasetype(2);
                    }
                    if (type == TYPE.WORKBENCHSCAN) {
                        bean.setBasetype(4);
                        bean.setDevice_in_type(DeviceDetailFragment.TYPE.SCAN_IDENTIFICATION_DEVICE);
                        start(DeviceDetailFragment.newInstance(bean));
                        return;
                    }

                    //如果是原厂保修，跳转原厂保修界面
                    if (bean != null && bean.getDevice() != null && bean.getDevice().getManufacturer_warranty_state().equals("1")) {
                        List<DeviceBean> list = new ArrayList<>();
                        DeviceBean dbean = bean.getDevice();
                        if (bean.getServicer() != null) {
                            dbean.setServicer_company(bean.getServicer());
                        }
                        list.add(dbean);
                        start(MyDeviceManufactuWarrantyFragment.newInstance(list));
                    } else {
                        bean.setDevice_in_type(DeviceDetailFragment.TYPE.SCAN_REPORT);
                        start(DeviceDetailFragment.newInstance(bean));
                    }
                    break;
                case 3://单位
                    if (type == TYPE.WORKBENCHSCAN) {
                        showErrorTip("请扫描设备码");
                        resumeScan();
                        return;
                    }
                    // Company codes get basetype 1 before the relevance screen opens.
                    bean.setBasetype(1);
                    start(CompanyRelevanceFragment.newInstance(bean));
                    break;
                case 81://错误提示，请重新扫码
                    showErrorTip("请扫描正确的二维码");
                    resumeScan();
                    break;
            }
        }


    }

    /**
     * 设置访客扫码结果数据
     */
    @Override
    public void setScanVisitorWorkBench(VisitorBean visitorbean) {
        // Opens the visitor details with start, so backing out returns to the scanner, where
        // scanning resumes.
        start(VisitorDetailFragment.newInstance(visitorbean));
    }

    @Override
    public void onError(int code, String err) {
        // Error code 602005 goes to the visitor detail screen together with its message instead of
        // being shown as a plain error. Every other code resumes scanning and falls back to the
        // base handler.
        if (code == 602005) {
            start(VisitorDetailFragment.newInstance(code, err));
        } else {
            resumeScan();
            super.onError(code, err);
        }


    }

    /**
     * Each constant selects one scan mode. The scan callback, the argument switch in init2, the
     * typed-input button and the presenter callbacks all switch on it. It travels in the argument
     * Bundle through putSerializable.
     */
    public enum TYPE implements Serializable {
        ADDSERVER, ADDCUSTOMER, SCANREPORTORDER, REGISTADDCOMPANY, LOGISTICS, WORKBENCHSCAN, JONECOMPANY, VISITOR, SCAN, CHECKPOINT, POLLING_ADD, SHI_DING_DAN, POLLING_ADD_SCAN
    }


}
