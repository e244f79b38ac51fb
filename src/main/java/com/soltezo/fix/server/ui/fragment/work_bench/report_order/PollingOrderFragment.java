/*
 * Drives the form for adding an inspection (polling) report and posts it to the
 * "ORDERPOLLING_POLLING" endpoint. init reads the arguments that decide what is pre-filled. A
 * scanned PollingEventBean locks the event choice, while a ConfirmCompanyBean or OrderDetailBean
 * supplies the customer and device. afterManagerInit pushes these into the shared
 * ReportModelManager and also loads a department list from the server. The submit button set up in
 * beforeManagerInit validates through modelManager.checkMust, then createOrder may ask for
 * confirmation before orderCreate posts the map, with the createing flag blocking repeated taps
 * meanwhile. Callbacks from the form rows arrive through the ModelOnAction returned by
 * getModelOnAction, which opens picker fragments or edits the manager's data.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseReportOrderFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PollingEventBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressSelectFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.PartsShoppingFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.inspection.InspectionEvent;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.PartsDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ProductDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsMultiFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view_2176.BtnView;
import com.soltezo.fix.server.ui.view.manager.ReportModelManager;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 巡检报单
 */
public class PollingOrderFragment extends BaseReportOrderFragment {

    /**
     * Scanned inspection events passed in through newInstance(PollingEventBean); stays null for
     * the plain factory, in which case afterManagerInit skips the scan pre-fill.
     */
    private PollingEventBean bean = null;

    /**
     * Bottom button bar built in beforeManagerInit; only its right button is shown, and that
     * button triggers submission.
     */
    private BtnView btnView;

    /**
     * Argument key for the serialized PollingEventBean; only the one-argument newInstance writes
     * it.
     */
    static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.PollingOrderFragment.KEY";

    /**
     * Argument key for the lock flag; the no-argument factory never sets it, so Bundle.getBoolean
     * yields false there.
     */
    static final String KEY_LOCK = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.PollingOrderFragment.KEY_LOCK";

    /**
     * When true, pollingActivity refuses to open the event picker, so scanned events cannot be
     * replaced. It is boxed, but init assigns it from getBoolean, which returns a primitive.
     */
    private Boolean lock_activity = false;

    /**
     * Submission guard. It is set on the first tap, and a tap while it is set does nothing. It is
     * cleared on validation failure, on cancelling the assign dialog, on a null map, on a network
     * error or server reply, and in onError.
     */
    private boolean createing = false;

    /**
     * 线下交付确认从这到此页面带的信息
     */
    private ConfirmCompanyBean confirmCompanyBean;

    /**
     * 工作台报单带的信息
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Plain factory with an empty bundle, so getArguments() is non-null in init while bean ends up
     * null and lock_activity false.
     */
    public static PollingOrderFragment newInstance() {

        Bundle args = new Bundle();

        PollingOrderFragment fragment = new PollingOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory used after scanning; it stores the event bean and forces KEY_LOCK to true, so the
     * event row becomes read-only.
     */
    public static PollingOrderFragment newInstance(PollingEventBean bean) {

        PollingOrderFragment fragment = new PollingOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, bean);
        bundle.putBoolean(KEY_LOCK, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 跳转到扫码添加巡检点
     */
    private void goScan() {
        // Hands ScanFragment the POLLING_ADD mode plus the current user and company ids, so the
        // scan result adds an inspection point.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ScanFragment", ScanFragment.TYPE.POLLING_ADD);
        bundle.putString("user_id", UserUtils.getUserId(_mActivity));
        bundle.putString("company_id", UserUtils.getCompanyId(_mActivity));
        start(ScanFragment.newInstance(bundle));
    }


    @Override
    protected void init() {
        super.init();

        // getSerializable returns null when the key is absent, as with the plain factory, leaving
        // bean null.
        bean = (PollingEventBean) getArguments().getSerializable(KEY);

        lock_activity = getArguments().getBoolean(KEY_LOCK);
        mToolbar.setTitle("添加巡检");
        // The toolbar scan icon lets the user jump from the form to the scanner.
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_scan) {
            @Override
            public void performAction(View view) {
                goScan();
            }
        });

        // Optional pre-fill sources read from fixed argument keys; either may be null, and
        // afterManagerInit checks each before use.
        confirmCompanyBean = (ConfirmCompanyBean) getArguments()
                .getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean");
        orderDetailBean = (OrderDetailBean) getArguments()
                .getSerializable("REPORTORDERFOROTHERFRAGMENT_ORDERDETAILBEAN");
        // Sets the form up in POLLING_ADD mode with no existing order data.
        setOrderData(null, Constants.OrderFragmentType.POLLING_ADD);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected void afterManagerInit(ReportModelManager modelManager) {
        super.afterManagerInit(modelManager);

        //获取部门列表
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 392)) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("user_id", UserUtils.getUserId(_mActivity));
            mMap.put("company_id", UserUtils.getCompanyId(_mActivity));
            mMap.put("type", "9");
            mMap.put("source_type", "1");
            getDeptList(mMap);
        } else {

            boolean istime = App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),
                    122100);
            Map<String, String> mMap = new HashMap<>();
            mMap.put("user_id", UserUtils.getUserId(_mActivity));
            mMap.put("company_id", UserUtils.getCompanyId(_mActivity));
            mMap.put("type", "6");
            mMap.put("source_type", "1");
            // For example, a company holding 122100 but not 392 sends type=6 with
            // is_multi_level=1; holding neither sends is_multi_level=0.
            mMap.put("is_multi_level", istime ? "1" : "0");
            getDeptList(mMap);
        }

        /**
         * 线下交付确认从这到此页面后回显的信息
         */
        if (confirmCompanyBean != null) {
            // The confirmed device is wrapped in a one-element list because addDevice takes a
            // list.
            List<DeviceBean> mDeviceBeanList = new ArrayList<>();
            mDeviceBeanList.add(confirmCompanyBean.getDevice());
            modelManager.addDevice(mDeviceBeanList);
            // A customer is built only when the confirmation carries one. customer_type 1 fills
            // the company-customer fields, and my_isChange is set to true as in the workbench
            // branch below.
            if (confirmCompanyBean.getCustomer() != null) {
                CompanyBean companyBean = new CompanyBean();
                companyBean.setCustomer_type(1);
                companyBean.setMy_isChange(true);
                companyBean.setMy_customer_company_id(confirmCompanyBean.getCustomer().getId());
                companyBean.setMy_customer_company_name(confirmCompanyBean.getCustomer().getName());
                companyBean.setMy_user_name(confirmCompanyBean.getCustomer().getManager());
                companyBean.setCustomer_company_id(confirmCompanyBean.getCustomer().getCustomer_company_id());
                companyBean.setCustomer_user_id(confirmCompanyBean.getCustomer().getCustomer_user_id());
                companyBean.setManager(confirmCompanyBean.getCustomer().getManager());
                companyBean.setProvince(Integer.valueOf(confirmCompanyBean.getCustomer().getProvince()));
                companyBean.setProvince_name(confirmCompanyBean.getCustomer().getProvince_name());
                companyBean.setCity(Integer.valueOf(confirmCompanyBean.getCustomer().getCity()));
                companyBean.setCity_name(confirmCompanyBean.getCustomer().getCity_name());
                companyBean.setDistrict(Integer.valueOf(confirmCompanyBean.getCustomer().getDistrict()));
                companyBean.setDistrict_name(confirmCompanyBean.getCustomer().getDistrict_name());
                companyBean.setAddress(confirmCompanyBean.getCustomer().getAddress());
                companyBean.setMobile(confirmCompanyBean.getCustomer().getMobile());
                companyBean.setPhone_num(confirmCompanyBean.getCustomer().getPhone_num());
                modelManager.setCustomer(companyBean);
            }
        }

        //初始化，工作台报单后跳转到报单页面的参数回显
        if (orderDetailBean != null) {
            // If both a ConfirmCompanyBean and an OrderDetailBean are present, this block runs
            // second, so its setCustomer call is the last one applied.
            CompanyBean companyBean = new CompanyBean();
            companyBean.setCustomer_type(orderDetailBean.getOrder().getCustomer_type());
            companyBean.setMy_isChange(true);
            // Type 1 fills the company-customer fields from the order's company id, name and
            // manager. Type 2 fills the personal-customer fields from the user id, user name and
            // contact name. Any other type leaves these fields unset but still copies the common
            // fields below.
            switch (orderDetailBean.getOrder().getCustomer_type()) {
                case 1:
                    companyBean.setMy_customer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
                    companyBean.setMy_customer_company_name(orderDetailBean.getOrder().getCustomer_company_name());
                    companyBean.setMy_user_name(orderDetailBean.getOrder().getManager());
                    break;
                case 2:
                    companyBean.setMy_customer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
                    companyBean.setMy_customer_user_name(orderDetailBean.getOrder().getCustomer_user_name());
                    companyBean.setMy_user_name(orderDetailBean.getOrder().getName());
                    break;
            }
            companyBean.setCustomer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
            companyBean.setCustomer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
            // The name is taken from the customer company name whatever the customer type.
            companyBean.setName(orderDetailBean.getOrder().getCustomer_company_name());
            companyBean.setManager(orderDetailBean.getOrder().getManager());
            companyBean.setProvince(Integer.valueOf(orderDetailBean.getOrder().getProvince()));
            companyBean.setProvince_name(orderDetailBean.getOrder().getProvince_name());
            companyBean.setCity(Integer.valueOf(orderDetailBean.getOrder().getCity()));
            companyBean.setCity_name(orderDetailBean.getOrder().getCity_name());
            companyBean.setDistrict(Integer.valueOf(orderDetailBean.getOrder().getDistrict()));
            companyBean.setDistrict_name(orderDetailBean.getOrder().getDistrict_name());
            companyBean.setAddress(orderDetailBean.getOrder().getAddress());
            companyBean.setMobile(orderDetailBean.getOrder().getMobile());
            companyBean.setPhone_num(orderDetailBean.getOrder().getPhone_num());
            modelManager.setCustomer(companyBean);
        }

        // Scanned events are fed to the manager and its scan flag is raised; together with
        // lock_activity this keeps the preset events in place.
        if (bean != null) {//扫码进来后初始化数据
            modelManager.setPollingEvent(bean.getList());
            modelManager.setPollingScan(true);
        }
    }

    @Override
    protected void beforeManagerInit() {
        super.beforeManagerInit();
        //按钮
        btnView = new BtnView(_mActivity);
        // The container is emptied first so only this BtnView is shown; of its parts only
        // deal_layout2 and the right button stay visible.
        btn_layout.removeAllViews();
        btn_layout.setVisibility(View.VISIBLE);
        btn_layout.addView(btnView);
        btnView.deal_layout.setVisibility(View.GONE);
        btnView.deal_layout2.setVisibility(View.VISIBLE);
        btnView.left_btn.setVisibility(View.GONE);
        btnView.center_btn.setVisibility(View.GONE);
        btnView.right_btn.setVisibility(View.VISIBLE);
        btnView.right_btn.setBackgroundColor(_mActivity.getResources().getColor(R.color.blue));
        btnView.right_btn.setText("立即添加");
        btnView.right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                if (!createing) {
                    // The flag is set before validation so a rapid second tap is ignored; each
                    // path below that does not submit resets it.
                    createing = true;
                    //校验数据
                    int res = modelManager.checkMust();
                    Logutils.e("aaa---" + res);
                    switch (res) {
                        case -1:
                            // getPollingMap builds the request parameters from the form;
                            // createOrder treats a null map as nothing to send and clears the
                            // flag.
                            final Map<String, String> map = modelManager.getPollingMap();
                            createOrder(map);
                            break;
                        default:
                            createing = false;
                            // Code 941000 with no report departments loaded means there is no
                            // department to pick. Instead of a field error, the dialog asks the
                            // user to contact an administrator and names the field using the label
                            // shown in the customer info row.
                            if (res == 941000
                                    && (modelManager.reportDepartmentBeanlist == null
                                    || modelManager.reportDepartmentBeanlist.isEmpty())) {

                                String msg = "请联系管理员加入" + modelManager.customerInfo.reportDept.left_text2.getText();
                                // Single-button notice; both callbacks only dismiss it.
                                baseDialog = com.soltezo.fix.server.utils.DialogUtils.confirm(
                                        PollingOrderFragment.this._mActivity,
                                        msg,
                                        null, "我知道了",
                                        new MessageDialog.ButtonCallback() {
                                            @Override
                                            public void onLeft(MessageDialog dialog, View view) {
                                                super.onLeft(dialog, view);

                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onRight(MessageDialog dialog, View view) {
                                                super.onRight(dialog, view);

                                                dialog.dismiss();
                                            }
                                        });

                                baseDialog.show();
                            } else {
                                // Other codes are turned into a message through the manager; an
                                // empty message shows nothing.
                                String err = modelManager.checkMustErrorString(res);
                                if (!TextUtils.isEmpty(err)) {
                                    showErrorTip(err);
                                }
                            }
                            break;
                    }

                }
            }
        });
    }

    /**
     * 获取部门列表
     */
    private void getDeptList(final Map<String, String> mMap) {
        // Loads the list for the report department field. Type 0 is success: a non-empty JSON body
        // is parsed into DepartmentListBean and its list passed to initReportDeptList, while an
        // empty body passes null. Type 1 shows the server message as a toast, and other types are
        // ignored. Transport failures go to the fragment's onError(Throwable).
        Loader.GET("COMPANY_DEPARTMENTLIST_V2", mMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                PollingOrderFragment.this.onError(throwable);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                            DepartmentListBean bean = JSONObject.parseObject(netReturnBean.getJson(), DepartmentListBean.class);
                            modelManager.initReportDeptList(bean.getList());
                        } else {
                            modelManager.initReportDeptList(null);
                        }
                        break;

                    case 1:
                        ToastUtils.showToast(_mActivity, netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    protected void changeState(int state, Object data) {
        // State -1 leaves the screen. State 0 clears the report prompts and rebuilds the form
        // through modelManager.init. Any other state does nothing.
        switch (state) {
            case -1://返回
                _mActivity.onBackPressed();
                break;

            case 0:
                modelManager.clearReportPrompt();
                modelManager.init();
                break;
        }
    }

    /**
     * 创建订单
     */
    private void createOrder(final Map<String, String> maps) {
        // A null map means the form produced nothing to send, so the guard is released and no
        // request is made.
        if (maps == null) {
            createing = false;
            return;
        }

        // When allot_dept_state is "1", the order will be assigned to the current user, so a
        // confirmation comes first. Cancel releases createing; confirm dismisses the dialog and
        // posts. For any other value the post happens at once.
        if (maps.get("allot_dept_state").equals("1")) {
            baseDialog = com.soltezo.fix.server.utils.DialogUtils.confirm(PollingOrderFragment.this._mActivity,
                    "此订单将指派您处理任务",
                    "取消",
                    "确定",
                    new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View view) {
                            super.onLeft(dialog, view);

                            createing = false;
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View view) {
                            super.onRight(dialog, view);

                            dialog.dismiss();
                            orderCreate(maps);
                        }
                    });
            baseDialog.show();
        } else {
            orderCreate(maps);
        }
    }

    /**
     * 创建订单
     */
    private void orderCreate(Map<String, String> maps) {
        // Posts the form, with a loading indicator shown from onStart until onNext or onError. A
        // type 0 reply closes the screen through onBackPressed. A type 1 reply passes code and
        // message to onError(int, String), where 405221 gets its own dialog. createing is cleared
        // in both onNext and onError so the button works again.
        Loader.POST("ORDERPOLLING_POLLING", maps).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                PollingOrderFragment.this.onError(throwable);
                createing = false;
                stopLoading();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                createing = false;
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:
                        _mActivity.onBackPressed();
                        break;

                    case 1:
                        PollingOrderFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        // Clears the guard for errors reported from any path, not only from orderCreate.
        createing = false;
        switch (code) {
            // 405221 offers a dialog whose right button opens the report main list (REPORT, 1, 0)
            // without dismissing the dialog first; the left button only dismisses. Other codes
            // fall back to the base handling.
            case 405221:
                baseDialog = DialogUtils.confirm(_mActivity,
                        message,
                        "取消",
                        "去验收",
                        new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View view) {
                                super.onLeft(dialog, view);

                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View view) {
                                super.onRight(dialog, view);
                                start(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 1, 0));
                            }
                        });
                baseDialog.show();
                break;

            default:
                super.onError(code, message);
                break;
        }
    }

    @Override
    protected ModelOnAction getModelOnAction(ReportModelManager modelManager) {
        // Each callback first calls the ModelOnAction super method. It then opens a picker with
        // startForResult and a request code, opens a detail page with start, or edits the
        // manager's data directly.
        return new ModelOnAction() {
            //选择报修部门
            @Override
            public void selectReportDept(View view) {
                super.selectReportDept(view);

                // Result code 90 matches the request code given to startForResult below, so the
                // chosen department comes back under the same number.
                SelectSettingBean bean = new SelectSettingBean();
                bean.setResultCode(90);

                // Same permission split as the preload in afterManagerInit. With 392 the picker
                // queries type "9" and allows multi-level browsing. Otherwise it queries type "6",
                // and the level is MULTIPLE only when 122100 is held.
                if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 392)) {
                    bean.setLoc(false);

                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("user_id", UserUtils.getUserId(_mActivity));
                    mMap.put("company_id", UserUtils.getCompanyId(_mActivity));
                    mMap.put("type", "9");
                    mMap.put("source_type", "1");

                    bean.setType(SelectSettingBean.TYPE.SINGLE);
                    bean.setLevel(SelectSettingBean.LEVEL.MULTIPLE);
                    bean.setMap(mMap);
                } else {
                    boolean istime = App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),
                            122100);

                    bean.setLoc(false);

                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("user_id", UserUtils.getUserId(_mActivity));
                    mMap.put("company_id", UserUtils.getCompanyId(_mActivity));
                    mMap.put("type", "6");
                    mMap.put("source_type", "1");
                    mMap.put("is_multi_level", istime ? "1" : "0");

                    bean.setType(SelectSettingBean.TYPE.SINGLE);
                    bean.setLevel(istime ?
                            SelectSettingBean.LEVEL.MULTIPLE : SelectSettingBean.LEVEL.SINGLE);
                    bean.setMap(mMap);
                }

                startForResult(SelectDeptmentFragment.newInstance(bean), 90);
            }

            @Override
            public void pollingActivity(View view) {
                super.pollingActivity(view);

                // Locked only when the screen was opened through the scan factory; the toast then
                // explains that scanned events cannot be changed.
                if (!lock_activity) {
                    startForResult(InspectionEvent.newInstance(), 31);
                } else {
                    ToastUtils.showToast(_mActivity, "扫码巡检事件不可修改");
                }
            }

            //故障现象添加
            @Override
            public void faultPhenomenonAdd(List<FaultTypeBean> data) {
                super.faultPhenomenonAdd(data);

                // A fresh OrderDetailBean carrying only the company id is passed to the fault
                // picker, whereas faultTypeAdd passes null and a different second argument.
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));

                startForResult(SelectFaultTypeFragment2302.newInstance(2,
                        2,
                        1,
                        orderDetailBean), 0);
            }

            //故障现象删除
            @Override
            public void faultPhenomenonDelete(FaultTypeBean data, int position) {
                super.faultTypeDelete(data, position);

                modelManager.removeFaultPhenomenon(data, position);
            }

            //选择服务商部门
            @Override
            public void selectServiceDept(View view) {
                super.selectServiceDept(view);

                // The popup exists only once the manager has built it from loaded service
                // departments; until then a toast reports that there are none.
                if (modelManager.serviceDepartmentPop == null) {
                    showToast("暂无服务部门");
                } else {
                    modelManager.serviceDepartmentPop.show();
                }
            }

            //我的标签
            @Override
            public void tagAdd(TagBean data) {
                super.tagAdd(data);

                // Without a company id, the tag picker is not opened at all.
                if (TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity))) {
                    return;
                }

                startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER,
                        UserUtils.getCompanyId(_mActivity),
                        data), 0);

            }

            //图片添加
            @Override
            public void mediaAdd(MediaDetailView.TYPE type, int count) {
                super.mediaAdd(type, count);

                // Images are limited to what remains of the per-order cap: if imageMax returned 9
                // and 3 images were attached, up to 6 more can be picked. Video is limited to one
                // per pick. Both use the upload token from the manager's init bean.
                switch (type) {
                    case IMAGE:
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE,
                                PictureSelectorUtil.SelectorType.TAKE_SELECT,
                                modelManager.reportOrderInitBean.getUptoken(),
                                UserUtils.imageMax() - count);
                        break;

                    case VIDEO:
                        pictureSelectorShow(PictureSelectorUtil.Type.VIDEO,
                                PictureSelectorUtil.SelectorType.TAKE_SELECT,
                                modelManager.reportOrderInitBean.getUptoken(),
                                1);
                        break;
                }
            }

            @Override
            public void onImgClick(View view, int i, MediaBean.TYPE type, List<MediaBean> imgs, List<MediaBean> videos,
                                   List<MediaBean> audios, boolean canDelete) {
                super.onImgClick(view, i, type, imgs, videos, audios, canDelete);

                // The preview always gets an empty audio list and true as its last argument,
                // whatever audios and canDelete were passed in.
                mediaViewPage.setData(view, i, type, imgs, videos, new ArrayList<MediaBean>(), true);
            }

            //添加品牌
            @Override
            public void productAdd() {
                super.productAdd();

                // Opens brand entry with no existing brand; request code 0, as used by most add
                // pickers here.
                startForResult(AddBrandFragment.newInstance(null), 0);
            }

            //品牌删除
            @Override
            public void productDelete(BrandBean bean) {
                super.productDelete(bean);

                // Only one product is held, so deleting sets it to null rather than removing it
                // from a list.
                modelManager.setProduct(null);
            }

            //品牌项点击
            @Override
            public void productItemClick(BrandBean bean) {
                start(ProductDetailFragment.newInstance(bean));
            }

            //新增设备
            @Override
            public void deviceAdd(List<DeviceBean> deviceBeen) {
                super.deviceAdd(deviceBeen);

                // Device selection needs a chosen customer first; the picker gets that customer
                // and the current device list so it can show what is already selected.
                if (modelManager.customerCompanyBean == null) {
                    ToastUtils.showToast(_mActivity, "请先选择客户");
                } else {
                    startForResult(SelectDeviceFragment.newInstance(
                            modelManager.customerCompanyBean,
                            deviceBeen,
                            false,
                            1), 0);
                }

            }

            //删除设备
            @Override
            public void deviceDelete(DeviceBean data, int position) {
                super.deviceDelete(data, position);

                modelManager.removeDevice(data);
            }

            @Override
            public void deviceItemClick(DeviceBean data) {
                super.deviceItemClick(data);

                // Marks the device as coming from a report so the detail page opens in that mode.
                data.setDevice_in_type(DeviceDetailFragment.TYPE.REPORT_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(data));
            }

            //选择客户
            @Override
            public void selectCustomer(View view) {
                super.selectCustomer(view);
                // Request code 10; the argument 12 selects the customer list mode.
                startForResult(MyCustomerListFragment.newInstance(12),
                        10);
            }

            //定位
            @Override
            public void onLocation(View view) {
                super.onLocation(view);

                // Delegates to the inherited startLocation to fill in the location.
                startLocation();
            }

            //选择地址
            @Override
            public void selectorArea(View view) {
                super.selectorArea(view);
                // The area dialog is built lazily once and then reused. This path builds it with
                // null, while selectorCustomerArea builds it with the selected servicer company,
                // so whichever runs first decides how the shared dialog is set up.
                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    modelManager.initSelectAreaDialog(null);
                    modelManager.addressBottomDialog.show();
                }
            }

            @Override
            public void selectAddress(View view) {
                super.selectAddress(view);

                // Request code 1 for the address chosen in AddressSelectFragment.
                startForResult(AddressSelectFragment.newInstance(1),
                        1);
            }

            @Override
            public void selectorCustomerArea(View view) {
                super.selectorCustomerArea(view);

                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    modelManager.initSelectAreaDialog(modelManager.selectedServicerCompany);
                    modelManager.addressBottomDialog.show();
                }
            }

            //选择预约时间
            @Override
            public void selectAppointmentTime(View view) {
                super.selectAppointmentTime(view);

                modelManager.showAppointmentTime(view);
            }

            //备注添加
            @Override
            public void remarkAdd(List<RemarkBean> data) {
                super.remarkAdd(data);
                // Opens the remark editor with no existing remark; request code 0.
                startForResult(AddRemarkFragment.newInstance(10, null),
                        0);
            }

            //备注删除
            @Override
            public void remarkDelete(RemarkBean bean, int position) {
                super.remarkDelete(bean, position);

                modelManager.removeRemark(bean, position);
            }

            //故障类型添加
            @Override
            public void faultTypeAdd(List<FaultTypeBean> data) {
                super.faultTypeAdd(data);
                // Fault type picker with null order data; compare faultPhenomenonAdd, which passes
                // a bean holding the company id.
                startForResult(SelectFaultTypeFragment2302.newInstance(
                        2,
                        1,
                        1,
                        null), 0);
            }

            //故障类型删除
            @Override
            public void faultTypeDelete(FaultTypeBean data, int position) {
                super.faultTypeDelete(data, position);

                modelManager.removeFaultType(data, position);
            }

            //费用添加
            @Override
            public void costAdd(List<CostBean> data) {
                super.costAdd(data);

                startForResult(CostFragment.newInstance(null, 1),
                        0);

            }

            //费用删除
            @Override
            public void costDelete(CostBean data, int position) {
                super.costDelete(data, position);

                modelManager.removePrice(data, position);
            }

            //配件添加
            @Override
            public void partsAdd(List<PartBean> data) {
                super.partsAdd(data);

                // The parts scheme of the selected servicer company decides which picker opens.
                // The newer scheme opens the multi-select picker, and otherwise the single picker
                // opens. Both are started with start, not startForResult.
                if (UserUtils.isNewSparePartsById(_mActivity, modelManager.selectedServicerCompanyId)) {
                    start(SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ADD_REPORT2,
                            null, 0));
                } else {
                    start(SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ADD_REPORT2,
                            null, 0));
                }
            }

            //配件删除
            @Override
            public void partsDelete(PartBean data, int position) {
                super.partsDelete(data, position);

                modelManager.removeParts(data, position);
            }

            //配件详情
            @Override
            public void partsItemClick(PartBean data) {
                start(PartsDetailFragment.newInstance(data));
            }

            @Override
            public void selectSelfDept(View view) {
                super.selectSelfDept(view);

                // A null or empty list of own departments stops here with a tip instead of opening
                // an empty picker.
                if (modelManager.assignSelfDepartmentlist == null
                        || modelManager.assignSelfDepartmentlist.size() <= 0) {
                    showErrorTip("暂无部门");
                } else {
                    //选择自己的部门
                    SelectSettingBean bean = new SelectSettingBean();
                    // Result code 105 matches the startForResult request code below. dept_type "2"
                    // with type "6" asks for the user's own departments, with single level and
                    // single choice.
                    bean.setResultCode(105);
                    bean.setLoc(false);
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("user_id", UserUtils.getUserId(_mActivity));
                    mMap.put("company_id", UserUtils.getCompanyId(_mActivity));

                    mMap.put("dept_type", "2");

                    mMap.put("type", "6");
                    mMap.put("source_type", "1");
                    bean.setType(SelectSettingBean.TYPE.SINGLE);
                    bean.setLevel(SelectSettingBean.LEVEL.SINGLE);
                    bean.setMap(mMap);
                    startForResult(SelectDeptmentFragment.newInstance(bean), 105);
                }
            }
        };
    }

    /**
     * 创建订单成功后提示框
     */
    public void orderCreateSucces(final AddOrderSuccessBean addOrderSuccessBean) {

        // Re-enables the submit button, clears the cached trouble description and records
        // analytics event "app_1002" before deciding where to go.
        btnView.right_btn.setClickable(true);
        UserUtils.setTroubleDescribleCache(_mActivity, "");
        AnalyticsUtils.onEvent(_mActivity, "app_1002");

        //客户工作台创建订单后，不跳转
        if (orderDetailBean != null) {
            // When opened with workbench order data, the screen simply closes and no follow-up
            // dialog is shown.
            _mActivity.onBackPressed();
            return;
        }

        //没有派工单时进入工单处理页面，否则进入派工单处理页面
        final boolean serviceOrderFlag = (addOrderSuccessBean.getOrder_task_id() == null || TextUtils.isEmpty(addOrderSuccessBean.getOrder_task_id()));

        //自定义弹框
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dv_addorder_success, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.msg);
        if (serviceOrderFlag) {
            tv_msg.setText("是否立即处理订单");
        } else {
            tv_msg.setText("并成功给你分派任务，是否立即处理？");
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        builder.titleShow(false).customView(view);
        builder.leftText("取消").leftTextColorRes(R.color._9e9e9e);
        builder.rightText("立即处理").rightTextColorRes(R.color.blue_not);
        // FORCE dismiss type is set, and both buttons still call dismiss themselves.
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);

                dialog.dismiss();//消失

                // With no task, the service order page opens with the service id; otherwise the
                // task page opens with the task id. startWithPop removes this form from the stack,
                // so going back does not return to the filled form.
                if (serviceOrderFlag) {
                    //跳转到工单处理页面
                    startWithPop(ServerOrderDealFragment.newInstance(null,
                            addOrderSuccessBean.getOrder_service_id(),
                            null,
                            UserUtils.getCompanyId(_mActivity),
                            null,
                            Constants.OrderFragmentType.DEAL_ORDER));
                } else {
                    //跳转到派工单处理页面
                    startWithPop(TaskOrderDealFragment.newInstance(addOrderSuccessBean.getOrder_task_id(),
                            UserUtils.getCompanyId(_mActivity),
                            Constants.OrderFragmentType.DEAL_TASK));
                }
            }

            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);

                dialog.dismiss();//消失
                // Cancelling also leaves the screen.
                _mActivity.onBackPressed();//退出页面
            }
        });
        baseDialog = builder.build();
        baseDialog.show();
    }
}
