/*
 * Runs the screen that creates a new install order on top of BaseReportOrderFragment and its
 * ReportModelManager form model. init reads up to three optional serializable arguments (a
 * project, a customer/device confirmation and an existing order) and marks the form as
 * INSTALL_ADD. beforeManagerInit installs a single submit button, and afterManagerInit fills the
 * manager with whatever those arguments carried. The ModelOnAction returned by getModelOnAction
 * turns each form event into either a child picker screen or a manager removal. Submitting runs
 * checkMust, then getInstallMap, then createOrder (which may ask for confirmation), then
 * orderCreate's POST, then orderCreateSucces or onError. The shared createing flag keeps a second
 * submit from starting while one is still in flight.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseReportOrderFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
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
import com.soltezo.fix.server.ui.fragment.common.SelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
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
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view_2176.BtnView;
import com.soltezo.fix.server.ui.view.manager.ReportModelManager;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/***
 * 安装 新建  订单
 */

public class InstallOrderFragment extends BaseReportOrderFragment {


    //如果是客户发起的安装模式  需要传递过来的客户数据
    private ConfirmCompanyBean confirmCompanyBean;

    //如果是从订单中创建订单  传递过来的订单数据
    private OrderDetailBean orderDetailBean;
    //如果是从项目中创建
    private ProjectDetailBean projectDetailBean;
    /**
     * Attaches an empty Bundle so that init can call getArguments() without a null check. All
     * three keys that init reads then come back null, so the form opens with no customer, device
     * or project filled in.
     */
    public static InstallOrderFragment newInstance(){
        InstallOrderFragment installOrderFragment = new InstallOrderFragment();
        Bundle bundle = new Bundle();
        installOrderFragment.setArguments(bundle);
        return installOrderFragment;
    }


    /**
     * 从项目中添加安装单
     * @return
     */
    public static InstallOrderFragment newInstance(ProjectDetailBean projectDetailBean){
        // The key used here must match the literal that init reads at the PROJECT_BEAN lookup
        // exactly, or the project will not reach afterManagerInit.
        InstallOrderFragment installOrderFragment = new InstallOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.PROJECT_BEAN",projectDetailBean);
        installOrderFragment.setArguments(bundle);
        return installOrderFragment;
    }



    @Override
    protected void init() {
        super.init();
        mToolbar.setTitle("添加安装单");
        // Each lookup gives null when its key is absent, and afterManagerInit treats a null bean
        // as "nothing to prefill". Only the project key is written by the factories in this class.
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean");
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable("REPORTORDERFOROTHERFRAGMENT_ORDERDETAILBEAN");
        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.PROJECT_BEAN");

        // Passes no existing order, together with the INSTALL_ADD type, so the base class builds
        // an empty form for adding an install order.
        setOrderData(null, Constants.OrderFragmentType.INSTALL_ADD);
    }


    //添加底部按钮
    private BtnView btnView;

    //创建操作锁
    private boolean createing = false;

    /**
     * Fills the manager from the optional arguments. The project is applied first, then the
     * confirmation bean, then the source order. If both a confirmation bean and a source order are
     * present, setCustomer is called twice and the order's customer is passed last.
     */
    @Override
    protected void afterManagerInit(ReportModelManager managerInit) {
        super.afterManagerInit(managerInit);

        if(projectDetailBean!=null){
            managerInit.setProjectInfo(projectDetailBean);
        }

        //是引导添加
        if (confirmCompanyBean != null) {

            //添加设备数据
            List<DeviceBean> deviceBeanList = new ArrayList<>();
            // The confirmed device is wrapped in a one-element list because addDevice takes a
            // list.
            deviceBeanList.add(confirmCompanyBean.getDevice());
            managerInit.addDevice(deviceBeanList);
            //添加客户数据
            if (confirmCompanyBean.getCustomer() != null) {
                // Copies the confirmed customer into a CompanyBean with customer type 1 and
                // my_isChange set, so it is handled like a partner-company customer. The province,
                // city and district values are converted with Integer.valueOf before they are
                // stored.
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
                managerInit.setCustomer(companyBean);
            }
        }
        //是从订单创建的  那么直接添加
        if (orderDetailBean != null) {
            //添加客户数据
            CompanyBean companyBean = new CompanyBean();
            companyBean.setCustomer_type(orderDetailBean.getOrder().getCustomer_type());
            companyBean.setMy_isChange(true);
            // Type 1 fills the my_customer_company fields and type 2 fills the my_customer_user
            // fields. Any other value leaves both groups unset, but the shared fields below are
            // still copied.
            switch (orderDetailBean.getOrder().getCustomer_type()) {
                case 1:
                    companyBean.setMy_customer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
                    companyBean.setMy_customer_company_name(orderDetailBean.getOrder().getCustomer_company_name());
                    companyBean.setMy_user_name(orderDetailBean.getOrder().getManager());
                    //合作伙伴模式
                    break;
                case 2:
                    companyBean.setMy_customer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
                    companyBean.setMy_customer_user_name(orderDetailBean.getOrder().getCustomer_user_name());
                    companyBean.setMy_user_name(orderDetailBean.getOrder().getName());
                    //C端模式
                    break;
            }

            // These fields are copied for every customer type, so the company and user ids are
            // both carried over whichever one applies.
            companyBean.setCustomer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
            companyBean.setCustomer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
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
            managerInit.setCustomer(companyBean);
        }
    }

    /**
     * Replaces whatever btn_layout held with one BtnView. Only the right-hand button is shown, and
     * it is the submit action.
     */
    @Override
    protected void beforeManagerInit() {
        super.beforeManagerInit();
        btnView = new BtnView(_mActivity);
        // Clearing the layout first keeps a second call from stacking a second button bar.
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
            public void onClick(View view) {

                // The createing flag is the only guard against double submission. It stays true
                // until validation fails, the user cancels the confirmation, or the request
                // finishes.
                if (createing) {
                    return;
                }
                createing = true;

                //验证必填参数
                int state = modelManager.checkMust();
                if (state == -1) {
                    Map<String, String> map = modelManager.getInstallMap();
                    //开始创建
                    createOrder(map);
                } else {
                    // The lock is released here so the user can fix the field and tap again. The
                    // message is shown only when it is non-empty.
                    createing = false;
                    String errorString = modelManager.checkMustErrorString(state);
                    if (!TextUtils.isEmpty(errorString)) {
                        showErrorTip(errorString);
                    }
                }
            }
        });

    }

    /**
     * Handles state changes reported to the base class. requestCode -1 leaves the screen, 0 clears
     * the report prompt and re-initialises the manager, and any other code is ignored.
     */
    @Override
    protected void changeState(int requestCode, Object data) {
        switch (requestCode) {

            case -1:

                _mActivity.onBackPressed();

                break;

            // 0 清除提示并重新初始化
            case 0:

                modelManager.clearReportPrompt();
                modelManager.init();

                break;
        }

    }


    //开始创建
    private void createOrder(Map<String, String> map) {
        // getInstallMap can return null. In that case nothing is sent and the lock is released.
        if (map == null) {
            createing = false;
            return;
        }

        //是否需要弹窗
        if (map.get("allot_dept_state").equals("1")) {//给本部门的需要弹窗
            baseDialog = DialogUtils.confirm(_mActivity, "此订单将指派您处理任务", "取消", "确定", new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog baseDialog, View v) {
                    super.onLeft(baseDialog, v);
                    baseDialog.dismiss();
                    createing = false;
                }

                @Override
                public void onRight(MessageDialog baseDialog, View v) {
                    super.onRight(baseDialog, v);
                    baseDialog.dismiss();
                    orderCreate(map);
                }
            });
            baseDialog.show();
        } else {
            orderCreate(map);
        }
    }


    //开始  添加
    private void orderCreate(Map<String, String> map) {

        // Posts the form map to the ORDERSERVICE_ORDER_V2 endpoint through Loader. A loading
        // indicator is shown from onStart until the response or error arrives.
        Loader.POST("ORDERSERVICE_ORDER_V2", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport failure the base error handling runs, then the lock is
                        // released and loading stops.
                        InstallOrderFragment.this.onError(e);
                        createing = false;
                        stopLoading();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        // The lock and the loading indicator are cleared before the response type
                        // is examined, so every response type leaves the button usable again.
                        createing = false;

                        stopLoading();

                        // Type 0 is success, and its JSON is parsed with fastjson into
                        // AddOrderSuccessBean. Type 1 passes the server code and message to the
                        // onError override below. Any other type does nothing further.
                        switch (netReturnBean.getType()) {
                            case 0:
                                AddOrderSuccessBean successBean = JSONObject.parseObject(netReturnBean.getJson(), AddOrderSuccessBean.class);
                                orderCreateSucces(successBean);
                                break;
                            case 1:
                                InstallOrderFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });
    }


    /**
     * Server errors end up here, so the lock is released again. Code 405221 gets its own dialog
     * whose right button opens the REPORT main list. Every other code falls through to the base
     * handling.
     */
    @Override
    public void onError(int errCode, String errStr) {
        createing = false;
        if (errCode == 405221) {
            baseDialog = DialogUtils.confirm(_mActivity, errStr, "取消", "去验收", new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog baseDialog, View v) {
                    super.onLeft(baseDialog, v);
                    baseDialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog baseDialog, View v) {
                    super.onRight(baseDialog, v);
                    start(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 1, 0));
                }
            });
            baseDialog.show();
        } else {
            super.onError(errCode, errStr);
        }

    }

    /**
     * Each callback first calls its super method. It then either starts a picker fragment for
     * result or asks the manager to remove an item. Request code 0 is used for most pickers, 10
     * for the customer list, 1 for the address and 105 for the department.
     */
    @Override
    protected ModelOnAction getModelOnAction(final ReportModelManager modelManager) {
        return new ModelOnAction() {
            @Override
            public void showToast(String error) {
                InstallOrderFragment.this.showToast(error);
            }

            @Override
            public void faultPhenomenonAdd(List<FaultTypeBean> localDate) {
                super.faultPhenomenonAdd(localDate);
                // A temporary OrderDetailBean carrying only the current company id is passed so
                // the picker can scope its list to that company.
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 2, 1, orderDetailBean), 0);
            }

            @Override
            public void faultPhenomenonDelete(FaultTypeBean relaData, int position) {
                super.faultTypeDelete(relaData, position);
                modelManager.removeFaultPhenomenon(relaData, position);
            }

            @Override
            public void selectServiceDept(View clickView) {
                super.selectServiceDept(clickView);
                // The service department popup exists only if the manager built one. A null popup
                // produces a toast instead of a crash.
                if (modelManager.serviceDepartmentPop == null) {
                    showToast("暂无服务部门");
                } else {
                    modelManager.serviceDepartmentPop.show();
                }
            }

            @Override
            public void showInstallSourcePop(View clickView) {
                super.showInstallSourcePop(clickView);
                // The same null check applies to the install source popup.
                if (modelManager.installSourcePop == null) {
                    showToast("没有设置订单来源");
                } else {
                    modelManager.installSourcePop.show();
                }
            }

            @Override
            public void tagAdd(TagBean relaData) {
                super.tagAdd(relaData);
                //选择标签
                if (!TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity))) {
                    startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, UserUtils.getCompanyId(_mActivity), relaData), 0);
                }
            }

            @Override
            public void mediaAdd(MediaDetailView.TYPE type, int nowCount) {
                super.mediaAdd(type, nowCount);

                // Images may be added up to UserUtils.imageMax() minus the current count. For
                // example, if the maximum were 9 and 3 images were attached, 6 more could be
                // picked. Video is limited to one file. Both use the upload token from the
                // manager's init data.
                switch (type) {
                    case IMAGE:
                        //可选图片数为上限减去已有数量
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, modelManager.reportOrderInitBean.getUptoken(), UserUtils.imageMax() - nowCount);
                        break;
                    case VIDEO:
                        //视频只选一个
                        pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, modelManager.reportOrderInitBean.getUptoken(), 1);
                        break;
                }
            }

            @Override
            public void onImgClick(View resultView, int position, MediaBean.TYPE type, List<MediaBean> addBeanList, List<MediaBean> partImageBeanList, List<MediaBean> carImageBeanList, boolean edith) {
                super.onImgClick(resultView, position, type, addBeanList, partImageBeanList, carImageBeanList, edith);
                // The viewer always receives a new empty list in place of carImageBeanList, and
                // true in place of edith.
                mediaViewPage.setData(resultView, position, type, addBeanList, partImageBeanList, new ArrayList<MediaBean>(), true);
            }

            @Override
            public void productAdd() {
                super.productAdd();
                startForResult(AddBrandFragment.newInstance(null, true), 0);
            }

            @Override
            public void productDelete(BrandBean relaData) {
                super.productDelete(relaData);
                modelManager.removeProduct(relaData);
            }

            @Override
            public void productItemClick(BrandBean relaData) {

                start(ProductDetailFragment.newInstance(relaData));
            }

            @Override
            public void deviceAdd(List<DeviceBean> relaData) {
                super.deviceAdd(relaData);

                // Devices are picked per customer, so a customer must be chosen first. The current
                // device list is handed to the picker.
                CompanyBean customerCompany = modelManager.customerCompanyBean;
                if (customerCompany == null) {
                    showToast("请先选择客户");
                    return;
                }
                startForResult(SelectDeviceFragment.newInstance(customerCompany, relaData), 0);
            }

            @Override
            public void deviceDelete(DeviceBean relaData, int position) {
                super.deviceDelete(relaData, position);
                modelManager.removeDevice(relaData);
            }

            @Override
            public void deviceItemClick(DeviceBean deviceBean) {
                super.deviceItemClick(deviceBean);
                // The entry type is set on the bean before the detail screen opens so that screen
                // knows it was opened from a report device item.
                deviceBean.setDevice_in_type(DeviceDetailFragment.TYPE.REPORT_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(deviceBean));
            }

            @Override
            public void selectCustomer(View clickView) {
                super.selectCustomer(clickView);
                startForResult(MyCustomerListFragment.newInstance(11), 10);
            }

            @Override
            public void onLocation(View clickView) {
                super.onLocation(clickView);
                startLocation();
            }

            @Override
            public void selectorArea(View clickView) {
                super.selectorArea(clickView);
                //选择地区
                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    modelManager.initSelectAreaDialog(null);
                    modelManager.addressBottomDialog.show();
                }
            }

            @Override
            public void selectAddress(View clickView) {
                super.selectAddress(clickView);
                startForResult(AddressSelectFragment.newInstance(1), 1);
            }

            @Override
            public void selectorCustomerArea(View clickView) {
                super.selectorCustomerArea(clickView);
                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    modelManager.initSelectAreaDialog(modelManager.selectedServicerCompany);
                    modelManager.addressBottomDialog.show();
                }
            }

            @Override
            public void selectAppointmentTime(View clickView) {
                super.selectAppointmentTime(clickView);
                // Uses the two-argument showAppointmentTime with 1. The original appointment
                // picker below uses the single-argument overload.
                modelManager.showAppointmentTime(clickView, 1);
            }

            @Override
            public void selectOriginalAppointmentTime(View clickView) {
                super.selectAppointmentTime(clickView);
                modelManager.showAppointmentTime(clickView);
            }

            @Override
            public void selectChange(View clickView) {
                super.selectChange(clickView);
                modelManager.showCostTypeDialog();
            }

            @Override
            public void remarkAdd(List<RemarkBean> relaData) {
                super.remarkAdd(relaData);
                startForResult(AddRemarkFragment.newInstance(10, null), 0);
            }

            @Override
            public void remarkDelete(RemarkBean relaData, int position) {
                super.remarkDelete(relaData, position);
                modelManager.removeRemark(relaData, position);
            }

            @Override
            public void faultTypeAdd(List<FaultTypeBean> localDate) {
                super.faultTypeAdd(localDate);
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 1, null), 0);
            }

            @Override
            public void faultTypeDelete(FaultTypeBean relaData, int position) {
                super.faultTypeDelete(relaData, position);
                modelManager.removeFaultType(relaData, position);
            }

            @Override
            public void costAdd(List<CostBean> relaData) {
                super.costAdd(relaData);
                startForResult(CostFragment.newInstance(null, 1), 0);
            }

            @Override
            public void costDelete(CostBean relaData, int position) {
                super.costDelete(relaData, position);
                modelManager.removePrice(relaData, position);
            }

            @Override
            public void partsAdd(List<PartBean> relaData) {
                super.partsAdd(relaData);
                //配件选择
                if (UserUtils.isNewSparePartsById(_mActivity, modelManager.selectedServicerCompanyId)) {
                    start(SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ADD_REPORT2
                            , null
                            , 0, true));
                } else {
                    start(SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ADD_REPORT2
                            , null
                            , 0, true));
                }
            }

            @Override
            public void partsDelete(PartBean relaData, int position) {
                super.partsDelete(relaData, position);
                modelManager.removeParts(relaData, position);
            }

            @Override
            public void partsItemClick(PartBean partBean) {
                start(PartsDetailFragment.newInstance(partBean));
            }

            @Override
            public void selectSelfDept(View clickView) {
                super.selectSelfDept(clickView);

                //选择本部门
                if (modelManager.assignSelfDepartmentlist != null && modelManager.assignSelfDepartmentlist.size() > 0) {
                    SelectSettingBean selectSettingBean = new SelectSettingBean();
                    // Result code 105 matches the request code passed to startForResult, so the
                    // chosen department returns under the same number.
                    selectSettingBean.setResultCode(105);
                    selectSettingBean.setLoc(false);

                    // These query parameters tell the picker which departments to load: the
                    // current user and company, plus fixed dept_type, type and source_type values.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id", UserUtils.getCompanyId(_mActivity));
                    map.put("dept_type", "2");
                    map.put("type", "6");
                    map.put("source_type", "1");
                    selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
                    selectSettingBean.setLevel(SelectSettingBean.LEVEL.SINGLE);
                    selectSettingBean.setMap(map);
                    startForResult(SelectDeptmentFragment.newInstance(selectSettingBean), 105);
                } else {
                    showErrorTip("暂无部门");
                }
            }

        };
    }

    /**
     * Runs after a type 0 response. It clears the cached trouble description and logs an analytics
     * event. An order created from an existing order returns straight to the previous screen; any
     * other new order gets a follow-up dialog.
     */
    public void orderCreateSucces(final AddOrderSuccessBean addOrderSuccessBean) {
        //创建成功后,恢复按钮可点击
        btnView.right_btn.setClickable(true);
        //清除填写缓存
        UserUtils.setTroubleDescribleCache(_mActivity, "");

        AnalyticsUtils.onEvent(_mActivity, "app_1002");

        if (orderDetailBean != null) {
            _mActivity.onBackPressed();
        } else {
            //没有分派任务时处理订单, 否则处理任务
            final boolean flge = addOrderSuccessBean.getOrder_task_id() == null || TextUtils.isEmpty(addOrderSuccessBean.getOrder_task_id()) ? true : false;
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.dv_addorder_success, null);
            TextView msg = (TextView) view.findViewById(R.id.msg);
            if (flge) {
                msg.setText("是否立即处理订单");
            } else {
                msg.setText("并成功给你分派任务，是否立即处理？");
            }
            // The dialog uses a custom body with no title. The left button only closes it and goes
            // back.
            MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

            builder.titleShow(false).customView(view);
            builder.leftText("取消").leftTextColorRes(R.color._9e9e9e);
            builder.rightText("立即处理").rightTextColorRes(R.color.blue_not);
            builder.dismissType(MessageDialog.DismissType.FORCE);
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog baseDialog, View v) {
                    super.onLeft(baseDialog, v);
                    baseDialog.dismiss();
                    _mActivity.onBackPressed();
                }

                @Override
                public void onRight(MessageDialog baseDialog, View v) {
                    super.onRight(baseDialog, v);
                    baseDialog.dismiss();
                    // startWithPop replaces this screen with the order-handling screen (using
                    // order_service_id) or the task-handling screen (using order_task_id), so
                    // going back does not return to the filled form.
                    if (flge) {
                        startWithPop(ServerOrderDealFragment.newInstance(null, addOrderSuccessBean.getOrder_service_id(), null, UserUtils.getCompanyId(_mActivity), null, Constants.OrderFragmentType.DEAL_ORDER));
                    } else {
                        startWithPop(TaskOrderDealFragment.newInstance(addOrderSuccessBean.getOrder_task_id(), UserUtils.getCompanyId(_mActivity), Constants.OrderFragmentType.DEAL_TASK));
                    }
                }
            });
            // The built dialog is stored in baseDialog, the same field the confirmation and error
            // dialogs use.
            baseDialog = builder.build();
            baseDialog.show();
        }
    }


    /**
     * This screen sets up no presenter.
     */
    @Override
    public void initPresenter() {

    }
}
