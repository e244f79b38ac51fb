/*
 * A form fragment for creating repair, install and inspection orders that hands its info panels to
 * a ReportModelManager and feeds it whatever the user picks on other screens. setOrderData must
 * run first: it builds or reuses the manager, wires the subclass callbacks, then runs the setup
 * for the order type, which may load install sources or departments over the network. Results from
 * child screens, from the fragment arguments and from location, media and file uploads are then
 * turned into manager calls. The manager field is shared by every method and is assumed to be set
 * by the time any of these later callbacks arrive.
 */
package com.soltezo.fix.server.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.InstallSourceListBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.AddressInfoBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.bean.entity.PollingEventBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.constants.Constants.OrderFragmentType;
import com.soltezo.fix.server.net.loder.CompanyLoader;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.inspection.InspectionEvent;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListSeachResultFragment;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view_2176.ObservableScrollView;
import com.soltezo.fix.server.ui.view_2176.RowSwitch2;
import com.soltezo.fix.server.ui.view_2176.info.CustomerInfoView;
import com.soltezo.fix.server.ui.view_2176.info.FixInfoView;
import com.soltezo.fix.server.ui.view_2176.info.PollingInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ProjectInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportEditInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportPromptInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportServiceInfoView;
import com.soltezo.fix.server.ui.view.manager.ReportModelManager;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.UserUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 维修报单通用页面
 * 维修/安装申请等
 */
public abstract class BaseReportOrderFragment<T extends BasePresenter, E extends BaseModel> extends BaseRefreshFragment<T, E> implements BaseView {


    /**
     * Returns the current manager field; setOrderData uses a non-null result to reuse the existing
     * manager instead of building a new one, and subclasses may override it.
     */
    protected ReportModelManager getModelManager(){return modelManager;}
    protected ReportModelManager modelManager;
    /**
     * Service company to apply when the report is set up again. initData and the device matching
     * in onFragmentResult set it, and reinitReport and initBranchReport read it and then clear it.
     */
    protected CompanyBean selectedServer;
    /**
     * Customer company id saved by initData and passed to the manager's initReport on the next
     * setOrderData call.
     */
    protected String report_company_id_new;
    protected String report_company_name_new;

    //地址回调
    public static String ADDRESSCALLBACK = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.address.callback";
    /**
     * Bundle key names shared with other screens; the values here are only lookup strings.
     */
    public static final String PROJECT_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.PROJECT_BEAN";
    public static final String CONFIRM_COMPANY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean";

    public static final String ORDERDETAILBEAN = "REPORTORDERFOROTHERFRAGMENT_ORDERDETAILBEAN";

    //扫码
    public static String WORKBEACHSCAN = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.workbeachscan";

    //    ==================通知刷新数据==================START
    public static final int DATA_CHANGE = 5000;
//    ==================通知刷新数据==================END

    // 气泡提示
    @BindView(R.id.prompt_info)
    ReportPromptInfoView report_prompt_info;

    // 项目信息
    @BindView(R.id.project_info)
    ProjectInfoView project_info;
    // 服务信息
    @BindView(R.id.service_info)
    ReportServiceInfoView service_info;
    // 报修信息
    @BindView(R.id.report_info)
    ReportEditInfoView report_info;
    // 巡检信息
    @BindView(R.id.polling_info)
    PollingInfoView polling_info;
    // 客户信息
    @BindView(R.id.report_customer_info)
    CustomerInfoView customer_info;
    // 附加信息
    @BindView(R.id.add_info)
    AddInfoView add_info;

    // 保存联系地址
    @BindView(R.id.report_save_address)
    RowSwitch2 save_address;
    // 底部文字
    @BindView(R.id.report_bottom)
    public TextView bottomText;

    // 维修信息
    @BindView(R.id.report_fix_info)
    FixInfoView fix_info;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    // 按钮区域
    @BindView(R.id.btn_layout)
    public LinearLayout btn_layout;

    //记录标签
    private TagBean tagBean;
    /**
     * Set back to true every time a fragment result arrives.
     */
    public boolean firstStep = true;

    /**
     * Order type from the last setOrderData call; onFragmentResult uses it to decide how a picked
     * product or service tag is applied.
     */
    public OrderFragmentType fragmentType; //记录是哪个fragment进入的

    @Override
    protected int getLayoutResource() {
        return R.layout.b_report_order_detail_fragment;
    }


    /**
     * Pull-to-refresh and load-more are both turned off, which is why onRefresh and onLoadMore are
     * left empty.
     */
    @Override
    protected void init() {
        refreshEnabled(false);
        loadMoreEnabled(false);
    }


    /**
     * Hook for subclasses that runs inside setOrderData's try block, before the manager is built
     * or reused; empty by default.
     */
    protected void beforeManagerInit() {

    }




    /**
     * Runs last in setOrderData, after the type-specific setup. Deleting a media item in the pager
     * removes that item from the manager; a null item is ignored.
     */
    protected void afterManagerInit(ReportModelManager managerInit) {
        mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
            @Override
            public void onDelete(View view, MediaBean bean) {
                if (bean != null) {
                    managerInit.deleteMedia(bean);
                }
            }
        });
    }

    /**
     * Same as the three-argument form, with no confirmed-company data.
     */
    public void setOrderData(ReportOrderInitBean orderInitBean, OrderFragmentType type) {
        setOrderData(orderInitBean, type, null);
    }

    /**
     * Order of steps: hook, get or build manager, action handler, initReport, init bean, state
     * listener, optional prompt, manager.init(), then per-type setup and the after hook. An
     * exception during manager setup is only printed, and the per-type switch still runs
     * afterwards.
     */
    public void setOrderData(ReportOrderInitBean orderInitBean, OrderFragmentType type, ConfirmCompanyBean confirmCompanyBean) {
        bottomText.setVisibility(View.VISIBLE);
        this.fragmentType = type;
        try {
            beforeManagerInit();
            if (getModelManager() != null) {
                modelManager = getModelManager();
            } else {
                // A new manager gets every bound panel plus the type, init bean and confirmed
                // company, so the views must already be bound when this is called.
                modelManager = new ReportModelManager(this, _mActivity, scrollView, report_prompt_info, project_info, service_info, report_info, polling_info, customer_info, save_address, fix_info, add_info, btn_layout, type, orderInitBean, confirmCompanyBean);
            }
            // The action handler comes from the subclass and is set before initReport so that the
            // manager can use it during setup.
            modelManager.setOnAction(getModelOnAction(modelManager));
            // Passes the customer id and name saved by initData; both are null if initData was
            // never called.
            modelManager.initReport(report_company_id_new, report_company_name_new);
            modelManager.setReportOrderInitBean(orderInitBean);
            // Manager state changes are forwarded to the subclass's changeState with the clicked
            // item code and its payload.
            modelManager.setOnChangeStateListener(new ReportModelManager.OnChangeStateListener() {
                @Override
                public void onChangeStateListener(int whichClick, Object o) {
                    changeState(whichClick, o);
                }
            });

            // The prompt bubble is only checked for REPORT_ADD orders that carry prompt data.
            if (type == OrderFragmentType.REPORT_ADD) {
                if (orderInitBean != null && orderInitBean.getRepair_prompt() != null) {
                    modelManager.checkReportPrompt(orderInitBean.getRepair_prompt());//气泡提示
                }
            }

            // Runs after the action handler, init bean and listener are set, so the manager's own
            // init can use them.
            modelManager.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each type gets its own setup; types not listed here get no extra setup.
        switch (type) {
            case REPORT_ADD:
                initReportAdd(orderInitBean, type);
                break;
            case REPORT:
                initReport(orderInitBean, type);
                break;
            case INSTALL_APPLY:
                initInstallApply(orderInitBean, type);
                break;
            case BRANCH_OFFICE_ADD:
                initBranchReport(orderInitBean, type);
                break;
            case INSTALL_ADD:
                initInstall();
                break;
            case POLLING_ADD:
                initPolling();
                break;
        }

        afterManagerInit(modelManager);
    }



    /**
     * Fills the department list from the init bean's dept_list when one is present.
     */
    private void initReportAdd(ReportOrderInitBean orderInitBean, OrderFragmentType type) {
        if (orderInitBean != null && orderInitBean.getDept_list() != null) {
            modelManager.initServicerDeptList(orderInitBean.getDept_list());
        }
    }

    /**
     * For a REPORT with init data, the manager's customer-setting check can end setup early; when
     * it returns true, servicers and address are not loaded again.
     */
    private void initReport(ReportOrderInitBean orderInitBean, OrderFragmentType type) {
        if (orderInitBean != null && type == OrderFragmentType.REPORT) {
            //客户设置检查通过时不再重新初始化
            if (modelManager.checkCustomerSetting()) {
                return;
            }
        }

        reinitReport(orderInitBean, type);
    }

    /**
     * 重新初始化报单数据
     *
     * @param orderInitBean
     * @param type
     */
    public void reinitReport(ReportOrderInitBean orderInitBean, OrderFragmentType type) {
        // Each step below runs only when its data is present, so a null init bean simply skips the
        // first two steps.
        if (orderInitBean != null && orderInitBean.getServicer_list() != null) {
            modelManager.initServicerList(orderInitBean.getServicer_list());
        }

        if (orderInitBean != null && orderInitBean.getAddress_default() != null) {
            // The second argument passed here is true, the same as in initBranchReport.
            modelManager.initDefaultAddess(orderInitBean.getAddress_default(), true);
        }


        // A pending selectedServer is used once: its template set goes to checkOrderFirstStep,
        // then the field is cleared so the next reinit does not apply it again.
        if (selectedServer != null && selectedServer.getTemplate_set() != null) {
            modelManager.checkOrderFirstStep(selectedServer.getTemplate_set());
            selectedServer = null;
        }
    }


    /**
     * Install applications use the same steps as a report, without the customer-setting check.
     */
    private void initInstallApply(ReportOrderInitBean orderInitBean, OrderFragmentType type) {
        reinitReport(orderInitBean, type);
    }

    /**
     * Repeats the reinitReport steps: servicers, default address, then the pending server's
     * template, which is used once.
     */
    private void initBranchReport(ReportOrderInitBean orderInitBean, OrderFragmentType type) {
        if (orderInitBean != null && orderInitBean.getServicer_list() != null) {
            modelManager.initServicerList(orderInitBean.getServicer_list());
        }

        if (orderInitBean != null && orderInitBean.getAddress_default() != null) {
            modelManager.initDefaultAddess(orderInitBean.getAddress_default(), true);
        }


        if (selectedServer != null && selectedServer.getTemplate_set() != null) {
            modelManager.checkOrderFirstStep(selectedServer.getTemplate_set());
            selectedServer = null;
        }
    }

    /**
     * 安装
     */
    private void initInstall() {
        // The two requests run independently, and each one fills its own part of the manager when
        // it returns.
        getInstallSource(); //来源
        initDepartment();   //部门
    }

    /**
     * 巡检
     */
    private void initPolling() {
        // Inspection orders only need the department list.
        initDepartment();   //部门
    }


    /**
     * Loads install sources for the current user and company and hands them to the manager's
     * source popup.
     */
    private void getInstallSource() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("size", "999");

        // The request goes out at once; the manager is used in onNext, so the manager must exist
        // by then.
        Loader.GET("INSTALLSOURCE_INSTALLSOURCELIST", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                BaseReportOrderFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Type 0 carries JSON for InstallSourceListBean. Type 1 is ignored here, while a
                // thrown error goes to the fragment's onError.
                switch (bean.getType()) {
                    case 0:
                        InstallSourceListBean installSources = JSONObject.parseObject(bean.getJson(), InstallSourceListBean.class);
                        modelManager.initInstallSourcePop(installSources);
                        break;
                    case 1:
                        break;
                }
            }
        });
    }

    /**
     * Requests page 1 of the server department list with fixed type values and the current company
     * and user, then feeds it into the servicer department list.
     */
    private void initDepartment() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "9");
        map.put("dept_type", "2");
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("page", "1");
        CompanyLoader.getServerDepartmentList(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                BaseReportOrderFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // On type 0, a null bean or list is skipped. On type 1, the server's code and
                // message are passed to onError.
                switch (bean.getType()) {
                    case 0:
                        DepartmentListBean departmentListBean = JSONObject.parseObject(bean.getJson(), DepartmentListBean.class);
                        if (departmentListBean != null && departmentListBean.getList() != null) {
                            modelManager.initServicerDeptList(departmentListBean.getList());
                        }
                        break;
                    case 1:
                        BaseReportOrderFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * 根据设备的服务商获取服务商信息,成功后设置服务商并添加设备
     *
     * @param destroy
     */
    public void getServer(List<DeviceBean> destroy) {
        // Only the first device's servicer company id is sent, so the caller must pass a non-empty
        // list whose first device has a servicer company.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("servicer_company_id", destroy.get(0).getServicer_company().getId());
        // company_id is only sent when the stored id is non-empty and not "0"; for an id of "0"
        // the key is left out.
        if (!TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity)) && !"0".equals(UserUtils.getCompanyId(_mActivity))) {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }

        // On success the fetched company becomes the service company first, and then the devices
        // are added, so the device step sees the new servicer.
        Loader.GET("SERVICER_GETSERVICERAUTH", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            // Network errors are only printed: no error view is shown and close() is not called.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Type 1 shows the empty view instead of adding the devices.
                switch (bean.getType()) {
                    case 0:
                        CompanyBean companyBean = JSONObject.parseObject(bean.getJson(), CompanyBean.class);
                        modelManager.setServiceCompany(companyBean);
                        modelManager.addDevice(destroy, true);
                        break;
                    case 1:
                        showNullView(true);
                        break;
                }
                // close() runs after both the type 0 and the type 1 branch.
                close();
            }
        });
    }

    //    ============================Fragment返回接收器============================START ==================================================================================
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // firstStep is reset on every result, before the arguments or data are checked.
        super.onFragmentResult(requestCode, resultCode, data);
        firstStep = true;

        // The argument checks run before the null-data return below, so a customer or device
        // passed back through the arguments is applied even when no result bundle came back.
        if (getArguments() != null) {
            //获取客户
            CompanyBean returnObject = (CompanyBean) getArguments().getSerializable(MyCustomerListSeachResultFragment.CALLBACKBEAN);
            if (returnObject != null) {
                modelManager.setCustomer(returnObject);
            }

            //获取设备
            List<DeviceBean> deviceBeans = (List<DeviceBean>) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeviceFragment.RETURN_BEAN");
            // Picked devices first cause the report to be set up again from the stored init bean;
            // they are added only after that.
            if (deviceBeans != null && deviceBeans.size() > 0) {
                reinitReport(modelManager.getReportOrderInitBean(), fragmentType);
                //设备带有服务商时,在服务商列表中查找,找不到则调接口获取
                if (deviceBeans.get(0).getServicer_company() != null) {
                    // The first device's servicer id is matched against servicer_company_id in the
                    // servicer list. There is no break, so if several entries match, each one is
                    // applied in turn and the last one stays in selectedServer.
                    List<CompanyBean> companyBeans = modelManager.getReportOrderInitBean().getServicer_list();
                    boolean destroy = false;
                    if (companyBeans != null) {
                        for (CompanyBean companyBean : companyBeans) {
                            if (companyBean.getServicer_company_id().equals(deviceBeans.get(0).getServicer_company().getId())) {
                                selectedServer = companyBean;
                                modelManager.checkDeptClick(false, 1);
                                modelManager.checkDeptClick(false, 4);
                                modelManager.setServiceCompany(selectedServer, true);
                                modelManager.addDevice(deviceBeans, true);
                                destroy = true;
                            }
                        }
                    }

                    // With no match, or no servicer list, getServer fetches the company over the
                    // network and adds the devices itself.
                    if (!destroy) {
                        getServer(deviceBeans);
                    }
                } else {
                    // A device without a servicer company is added directly.
                    modelManager.addDevice(deviceBeans, true);
                }

                //设备带有地址时使用设备地址
                if (deviceBeans != null && deviceBeans.size() > 0 && deviceBeans.get(0) != null) {
                    if (!TextUtils.isEmpty(deviceBeans.get(0).getDevice_address())) {
                        modelManager.setAddress(deviceBeans.get(0).getDevice_address());
                    }
                }
                // Clears the device entry in the arguments, so that a later result does not add
                // the same devices again.
                getArguments().putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeviceFragment.RETURN_BEAN", null);
            }
        }



        // Every case below needs the result bundle, so with no data only the argument handling
        // above takes effect.
        if (data == null) {
            return;
        }

        // resultCode tells which picker returned, and each case reads its own key; codes not
        // listed are ignored.
        switch (resultCode) {
            case 1:
                AddressBean addressBean = (AddressBean) data.getSerializable(ADDRESSCALLBACK);
                // Reuses the manager's current address info when it exists, so any fields not set
                // below keep their earlier values.
                AddressInfoBean addressInfoBean = modelManager.addressInfoBean;
                if (addressInfoBean == null) {
                    addressInfoBean = new AddressInfoBean();
                }
                addressInfoBean.setAddress_id(addressBean.getAddress_id());
                // Concatenating with "" turns the province, city and district values into strings
                // for the id fields.
                addressInfoBean.setPid(addressBean.getProvince() + "");
                addressInfoBean.setPidname(addressBean.getProvince_name());
                addressInfoBean.setCid(addressBean.getCity() + "");
                addressInfoBean.setCidname(addressBean.getCity_name());
                addressInfoBean.setAid(addressBean.getDistrict() + "");
                addressInfoBean.setAidname(addressBean.getDistrict_name());
                addressInfoBean.setLeave_1_id(addressBean.getOne_address_id());
                addressInfoBean.setLeave_1_name(addressBean.getOne_address_name());
                addressInfoBean.setLeave_2_id(addressBean.getTwo_address_id());
                addressInfoBean.setLeave_2_name(addressBean.getTwo_address_name());
                addressInfoBean.setLeave_3_id(addressBean.getThree_address_id());
                addressInfoBean.setLeave_3_name(addressBean.getThree_address_name());
                addressInfoBean.setLatitude(addressBean.getLatitude());
                addressInfoBean.setLontitude(addressBean.getLongitude());
                addressInfoBean.setAddress(addressBean.getAddress());
                addressInfoBean.setUser_name(addressBean.getName());
                addressInfoBean.setUser_mobile(addressBean.getMobile());
                addressInfoBean.setUser_phone(addressBean.getPhone_num());

                modelManager.setAddressInfo(addressInfoBean);
                break;
            case 10:
                // Customer picked from the customer list.
                CompanyBean customerCompanyBean = (CompanyBean) data.getSerializable(MyCustomerListFragment.KEY);
                modelManager.setCustomer(customerCompanyBean);
                break;
            case 20:
                //商品
                BrandBean brandBean = (BrandBean) data.getSerializable("create_order_call_back");
                // Install orders add the product to what is already there, while other types
                // replace the products with a one-item list.
                if (fragmentType == OrderFragmentType.INSTALL_ADD || fragmentType == OrderFragmentType.INSTALL_APPLY) {
                    modelManager.addProduct(brandBean);
                } else {
                    List<BrandBean> brandBeans = new ArrayList<>();
                    brandBeans.add(brandBean);
                    modelManager.setProduct(brandBeans);
                }

                break;
            case 21:
                //设备
                List<DeviceBean> deviceBeans = (List<DeviceBean>) data.getSerializable("ASelectDeviceFragment_KEY_RESULT");
                // Devices from this picker are added through the one-argument addDevice, unlike
                // the argument path, which uses addDevice(list, true).
                modelManager.addDevice(deviceBeans);
                break;
            case 23:
                String remark = data.getString("AddRemarkFragment_result");
                // The remark text is wrapped in a new RemarkBean before it is added.
                RemarkBean remarkBean = new RemarkBean();
                remarkBean.setRemark(remark);
                modelManager.addRemark(remarkBean);
                break;
            case 24:
                //故障类型
                FaultTypeBean faultTypeBean1 = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                modelManager.addFaultType(faultTypeBean1);
                break;
            // The cost list is passed through as a raw List with no element check.
            case 25:
                //价格
                List costBeans = (List) data.getSerializable("CostFragment_KEY_RESULT");
                modelManager.addPrice(costBeans);
                break;
            case 26:
                //服务标记
                FaultTypeBean faultTypeBean = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                // The tag is always stored; only REPORT orders also send a group push with type
                // "4" and the tag's parent and own fault type ids.
                modelManager.setFaultPhenomenon(faultTypeBean);
                //通知其他端选择服务标记 step = 4
                switch (fragmentType) {
                    case REPORT:
                        //通知其他端
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("company_id", UserUtils.getCompanyId(_mActivity));
                        // Uses the servicer company id the manager currently holds.
                        map.put("servicer_company_id", modelManager.selectedServicerCompanyId);
                        map.put("type", "4");
                        map.put("one_level_id", faultTypeBean.getP_fault_type_id());
                        map.put("two_level_id", faultTypeBean.getFault_type_id());
                        modelManager.getOnAction().getGroupPush(map, 4);
                        break;
                }

                break;
            case 31:
                //巡检数据
                PollingEventBean pollingEventBean = (PollingEventBean) data.getSerializable(InspectionEvent.KEY);
                // Only the event list is passed on, so the bean must not be null.
                modelManager.setPollingEvent(pollingEventBean.getList());
                break;
            case 90:
                List<DepartmentBean> departmentBeans1 = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
                // Only the first selected department is used, and an empty or null list is
                // ignored.
                if (departmentBeans1 != null && departmentBeans1.size() > 0) {
                    DepartmentBean bean = departmentBeans1.get(0);
                    modelManager.setReportDept(bean);
                }
                break;
            case 120:
                // The tag is kept in the field; a null result clears the manager's tags by passing
                // null.
                tagBean = (TagBean) data.getSerializable("tagBean");
                if (tagBean != null) {
                    //传入到选择
                    modelManager.setTag(tagBean.getList());
                } else {
                    modelManager.setTag(null);
                }
                break;
            case 150:
                String sn = data.getString("SCAN");
                // An empty scan result leaves the serial number unchanged.
                if (!TextUtils.isEmpty(sn)) {
                    modelManager.setSn(sn);
                }

                break;
            case 170:
                CompanyBean companyBean = (CompanyBean) data.getSerializable(MyCustomerListFragment.KEY);
                // The branch office is stored and then reported to the action handler, in that
                // order.
                modelManager.setBranchOffice(companyBean);
                //通知已选择分公司
                modelManager.getOnAction().selectedBranchOffice(companyBean);
                break;
            case 990:
                // Sets the report up again from the manager's current init bean, with no new data.
                reinitReport(modelManager.getReportOrderInitBean(), fragmentType);
                break;
            case 105:
                // Only the first selected department becomes the self-assign department.
                List<DepartmentBean> destroy = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
                modelManager.setAssignSelfSelectDept(destroy.get(0));
                break;
        }
    }
    // ============================Fragment返回接收器============================END ==================================================================================


    @Override
    public void onSupportVisible() {
        // Each time the page becomes visible, location is set up again and the arguments are
        // checked for parts and confirmed-company data.
        super.onSupportVisible();
        // Only registers the listener when locationUtils exists; starting the location request is
        // not done here.
        initLocation();
        //从部件返回
        List partBeans = (List) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_visiable_part_bean");
        //有返回的配件时清空参数并添加配件
        if (partBeans != null && partBeans.size() > 0 && modelManager != null) {
            // Replaces the whole arguments bundle with a new one that holds only the cleared parts
            // key, so these parts are added just once.
            Bundle destroy = new Bundle();
            destroy.putSerializable("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_visiable_part_bean", null);
            setArguments(destroy);
            modelManager.addParts(partBeans);
        }

        // The confirmed-company entry is read and cleared at once, so it is handled on one visit
        // only.
        if (getArguments() != null && modelManager != null) {
            ConfirmCompanyBean confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment");
            getArguments().putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", null);
            if (confirmCompanyBean != null) {
                CompanyBean companyBean = null;
                // Inspection orders only take the device; every other type also applies servicer,
                // device and customer.
                if (fragmentType != OrderFragmentType.POLLING_ADD) {
                    if (confirmCompanyBean.getServicer() != null) {
                        // Department options 1 and 4 are reset with false before the new servicer
                        // is set, the same as in the device matching in onFragmentResult.
                        modelManager.checkDeptClick(false, 1);
                        modelManager.checkDeptClick(false, 4);
                        modelManager.setServiceCompany(confirmCompanyBean.getServicer());
                        companyBean = confirmCompanyBean.getServicer();
                    }
                    if (confirmCompanyBean.getDevice() != null) {
                        List<DeviceBean> list = new ArrayList<>();
                        list.add(confirmCompanyBean.getDevice());
                        // Uses addDevice(list, true), like the device path in onFragmentResult.
                        modelManager.addDevice(list, true);
                    }

                    if (confirmCompanyBean.getCustomer() != null) {
                        //机构相同则不重置
                        if (!TextUtils.isEmpty(modelManager.customer_company_id)) {
                            // If the customer id matches the one already set, the method returns
                            // here and the customer, address and reinitData steps are all skipped.
                            if (modelManager.customer_company_id.equals(confirmCompanyBean.getCustomer().getId())) {
                                return;
                            }
                        }
                        modelManager.setCustomer(confirmCompanyBean.getCustomer());
                        // Marks the customer as coming from a scan before the address is built
                        // from the customer's company data.
                        modelManager.setScanReturn(true);
                        AddressInfoBean addressInfo = new AddressInfoBean();
                        addressInfo.setPid(confirmCompanyBean.getCustomer().getProvince() + "");
                        addressInfo.setPidname(confirmCompanyBean.getCustomer().getProvince_name());
                        addressInfo.setCid(confirmCompanyBean.getCustomer().getCity() + "");
                        addressInfo.setCidname(confirmCompanyBean.getCustomer().getCity_name());
                        addressInfo.setAid(confirmCompanyBean.getCustomer().getDistrict() + "");
                        addressInfo.setAidname(confirmCompanyBean.getCustomer().getDistrict_name());
                        // The address id is left blank, because this address comes from the
                        // customer record and not from a saved address.
                        addressInfo.setAddress_id("");
                        addressInfo.setLatitude(confirmCompanyBean.getCustomer().getLatitude());
                        addressInfo.setLontitude(confirmCompanyBean.getCustomer().getLongitude());
                        addressInfo.setAddress(confirmCompanyBean.getCustomer().getAddress());

                        // The contact name is the logged-in user's name, while mobile and phone
                        // come from the customer.
                        addressInfo.setUser_name(UserUtils.getUserName(_mActivity));
                        addressInfo.setUser_mobile(confirmCompanyBean.getCustomer().getMobile());
                        addressInfo.setUser_phone(confirmCompanyBean.getCustomer().getPhone_num());

                        modelManager.setAddressInfo(addressInfo);
                        // Hands the customer id, name and the servicer (or null) to the subclass
                        // hook.
                        reinitData(confirmCompanyBean.getCustomer().getId(), confirmCompanyBean.getCustomer().getName(), companyBean);
                    }
                } else {
                    if (confirmCompanyBean.getDevice() != null) {
                        List<DeviceBean> list = new ArrayList<>();
                        list.add(confirmCompanyBean.getDevice());
                        // Inspection orders add the device with the one-argument addDevice.
                        modelManager.addDevice(list);
                    }
                }


            }
        }
    }

    /**
     * Subclass hook called after a confirmed customer is applied; empty by default.
     */
    protected void reinitData(String customerCompanyi, String name, CompanyBean companyBean) {

    }

    /**
     * Stores customer id, name and servicer for the next setOrderData: the id and name go to
     * initReport, and the servicer is used once by reinitReport.
     */
    protected void initData(String customerCompanyi, String name, CompanyBean companyBean) {
        report_company_id_new = customerCompanyi;
        report_company_name_new = name;
        selectedServer = companyBean;
    }

    /**
     * 定位
     */
    private void initLocation() {
        // Without locationUtils nothing is registered, and no address is filled from location.
        if (locationUtils != null) {
            locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
                @Override
                public void onLocationReceived(MyLocationBean location) {
                    // Location stops at the first callback, so only one fix is used.
                    stopLocation();
                    // Only code 0 with a non-null location fills the address; anything else is
                    // ignored.
                    if (location != null && location.getCode() == 0) {
                        AddressInfoBean addressInfoBean = new AddressInfoBean();
                        // Region ids are left blank, and only names, district code and coordinates
                        // come from the location.
                        addressInfoBean.setPid("");
                        addressInfoBean.setPidname(location.getProvince());
                        addressInfoBean.setCid("");
                        addressInfoBean.setCidname(location.getCity());
                        addressInfoBean.setAid("");
                        addressInfoBean.setAidname(location.getDistrict());
                        addressInfoBean.setAdcode(location.getDistrictCode());
                        addressInfoBean.setAddress(location.getAddressDetail());
                        // Coordinates are formatted with eight decimals, so 31.2 becomes
                        // "31.20000000". Because "#" allows no integer digit, 0.5 becomes
                        // ".50000000".
                        DecimalFormat decimalFormat = new DecimalFormat("#.00000000");
                        addressInfoBean.setLatitude(decimalFormat.format(location.getLatitude()));
                        addressInfoBean.setLontitude(decimalFormat.format(location.getLongitude()));

                        modelManager.setAddressInfo(addressInfoBean);
                    }
                }

                @Override
                public void onPoiSearched(List<PoiBean> pois) {

                }
            });
        }
    }

    //    ============================数据刷新============================START
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

    }

    /**
     * Left empty because load-more is turned off in init.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }
    //    ============================数据刷新============================END


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
        // A refresh just reruns the visibility handling.
        if(overallMessageBean.getId() == DATA_CHANGE){
            //刷新数据
            onSupportVisible();
        }
    }

    /**
     * Each uploaded image is added one by one, with the limit from UserUtils.imageMax().
     */
    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        //图片
        for (MediaBean mediaBean : mediaListBean.getList()) {
            modelManager.addImage(mediaBean, UserUtils.imageMax());
        }
    }

    /**
     * Each uploaded video is added with the limit from UserUtils.videoMax().
     */
    @Override
    protected void videoUploadFinish(MediaListBean mediaListBean) {
        super.videoUploadFinish(mediaListBean);
        //视频
        for (MediaBean mediaBean : mediaListBean.getList()) {
            modelManager.addVideo(mediaBean, UserUtils.videoMax());
        }
    }

    /**
     * The new file is appended to the list the manager returns, and the whole list is passed back
     * to addFile.
     */
    @Override
    protected void fileUploadFinish(FileInfoBean fileInfoBean) {
        super.fileUploadFinish(fileInfoBean);
        //文件
        List<FileInfoBean> fileInfoBeans = modelManager.getFileInfoBeans();
        fileInfoBeans.add(fileInfoBean);
        modelManager.addFile(fileInfoBeans);
    }

    /**
     * Asks for both storage permissions; the picker opens only when all of them are granted, and
     * otherwise the granted and denied lists are shown.
     */
    public void pickFile() {
        permissionXUtils.checkPermissionX(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    showPickFile();
                } else {
                    permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Gives the picture selector the upload token from the init bean, then opens a system chooser
     * for any openable file type with request code 4567.
     */
    private void showPickFile() {
        pictureSelectorUtil.setQiNiu(modelManager.reportOrderInitBean.getUptoken());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, 4567);
    }

    /**
     * Subclasses supply the action handler that setOrderData gives to the manager.
     */
    protected abstract ModelOnAction getModelOnAction(ReportModelManager managerInit);

    /**
     * Called for each state change the manager reports, with the clicked item code and its
     * payload.
     */
    protected abstract void changeState(int whichClick, Object o);
}
