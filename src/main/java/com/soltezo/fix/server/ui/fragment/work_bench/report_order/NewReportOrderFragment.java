/*
 * Shows and submits a new repair report. The fragment can be opened with no data, with a company
 * confirmation bean from a scan, or with a list of preselected devices. init reads those arguments
 * and asks the presenter for report setup data for the chosen customer company. The presenter's
 * reply, through initData(ReportOrderInitBean), lets the base class build the form through the
 * ReportModelManager, after which afterManagerInit loads departments and fills in devices,
 * servicer and address. The submit button checks required fields and sends the report map through
 * the presenter. The createing flag blocks a second submit until the success, error or cancel path
 * clears it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseReportOrderFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.MyBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.work_bench.ReportOrderFragmentContract;
import com.soltezo.fix.server.model.work_bench.ReportOrderFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.ReportOrderFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddressSelectFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ProductDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectFaultPhenomenonFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectProductFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectProductFragment_v2115;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view_2176.BtnView;
import com.soltezo.fix.server.ui.view.manager.ReportModelManager;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewReportOrderFragment extends BaseReportOrderFragment<ReportOrderFragmentPresenter, ReportOrderFragmentModel> implements ReportOrderFragmentContract.View {

    /**
     * Bundle key for the device list; newInstance(List) writes it and init reads it back into
     * deviceBeans.
     */
    public static String DEVICE = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.device";
    /**
     * Bundle key for the ConfirmCompanyBean written by newInstance(ConfirmCompanyBean) and read
     * back in init.
     */
    public static String WORKBEACHSCAN = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.workbeachscan";
    /**
     * True from the moment the submit button is accepted until a validation failure, a cancelled
     * confirm, an error callback or orderCreateSucces resets it. While it is true, further taps on
     * the button do nothing.
     */
    private boolean createing = false;
    /**
     * Preset devices to put on the report; null when the fragment was made by either of the other
     * factories.
     */
    private List<DeviceBean> deviceBeans;
    private BtnView btnView;
    /**
     * Null unless the ConfirmCompanyBean factory was used. When it carries a customer, that
     * customer company is used for setup instead of the user's own company.
     */
    private ConfirmCompanyBean confirmCompanyBean;

    /**
     * Even with no data an empty Bundle is attached, so init can call getArguments() safely and
     * both keys read back as null.
     */
    public static NewReportOrderFragment newInstance() {

        Bundle args = new Bundle();

        NewReportOrderFragment fragment = new NewReportOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewReportOrderFragment newInstance(ConfirmCompanyBean beans) {

        Bundle args = new Bundle();
        args.putSerializable(WORKBEACHSCAN, beans);
        NewReportOrderFragment fragment = new NewReportOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewReportOrderFragment newInstance(List<DeviceBean> beans) {

        Bundle args = new Bundle();
        // The cast only compiles the call; at runtime putSerializable needs a list class that
        // really implements Serializable, such as ArrayList.
        args.putSerializable(DEVICE, (Serializable) beans);
        NewReportOrderFragment fragment = new NewReportOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // Keys that were never written give null here, so both fields may be null depending on the
        // factory used.
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(WORKBEACHSCAN);
        deviceBeans = (List<DeviceBean>) getArguments().getSerializable(DEVICE);

        mToolbar.setTitle("我要报修");
        setTitleRight();
        //选择所属公司id
        if (confirmCompanyBean != null && confirmCompanyBean.getCustomer() != null) {
            // The customer from the scan confirmation decides which company the report setup is
            // requested for. No CompanyBean is passed in either branch.
            initData(confirmCompanyBean.getCustomer().getCustomer_company_id(), confirmCompanyBean.getCustomer().getCustomer_company_name(), null);
        } else {
            initData(UserUtils.getCompanyId(_mActivity), UserUtils.getCompanyName(_mActivity), null);
        }
    }

    /**
     * Clears every toolbar action before adding the scan icon, so the repeat call from changeState
     * state 0 leaves one icon instead of two.
     */
    private void setTitleRight() {
        mToolbar.removeAllActions();
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_scan) {
            @Override
            public void performAction(View view) {
                Bundle bundle = new Bundle();
                // ScanFragment reads its mode under its own simple class name. SCANREPORTORDER is
                // passed together with the current user and company ids taken from UserUtils.
                bundle.putSerializable(ScanFragment.class.getSimpleName(), ScanFragment.TYPE.SCANREPORTORDER);
                bundle.putString("user_id", UserUtils.getUserId(_mActivity));
                bundle.putString("company_id", UserUtils.getCompanyId(_mActivity));
                ScanFragment scanFragment = ScanFragment.newInstance(bundle);
                start(scanFragment);
            }
        });
    }

    @Override
    protected void changeState(int state, Object obj) {
        switch (state) {
            case -1://服务商切换取消
                // When there is at most one servicer, there is nothing to switch back to, so the
                // screen closes. Otherwise the selection and the report prompt are cleared and the
                // manager starts over.
                if (modelManager.getReportOrderInitBean().getServicer_list().size() <= 1) {
                    _mActivity.onBackPressed();
                } else {
                    modelManager.setServiceCompany(null);
                    modelManager.clearReportPrompt();
                    modelManager.init();
                }
                break;
            case 0://报修模块
                // The scan icon is put back first, because state 1 may have removed it, and then
                // the form is reset and the manager re-run with argument 2.
                setTitleRight();
                modelManager.clearReportPrompt();
                modelManager.init(2);
                break;
            case 1:
                mToolbar.removeAllActions();
                break;
        }
    }

    @Override
    protected void initData(String customerId, String customerName, CompanyBean customerBean) {
        super.initData(customerId, customerName, customerBean);
        mPresenter.reportInit(customerId);
    }

    @Override
    protected void reinitData(String customerId, String customerName, CompanyBean customerBean) {
        // Switching customer repeats the full setup, so a new reportInit request goes out for the
        // new customer id.
        initData(customerId, customerName, customerBean);
    }

    @Override
    protected void afterManagerInit(ReportModelManager manager) {
        super.afterManagerInit(manager);
        if (App.getPermission().checkPermission(report_company_id_new, 392)) {
            Map<String, String> mymap = new HashMap<>();
            mymap.put("user_id", UserUtils.getUserId(_mActivity));
            mymap.put("company_id", report_company_id_new);
            mymap.put("type", "9");
            mymap.put("source_type", "1");
            mPresenter.getDeptList(mymap);
        } else {
            boolean isMutipleSelect = App.getPermission().checkPermission(report_company_id_new, 122100);

            Map<String, String> mymap = new HashMap<>();
            mymap.put("user_id", UserUtils.getUserId(_mActivity));
            mymap.put("company_id", report_company_id_new);
            mymap.put("type", "6");
            mymap.put("source_type", "1");
            mymap.put("is_multi_level", isMutipleSelect ? "1" : "0");
            mPresenter.getDeptList(mymap);
        }

        // Everything below applies only when the fragment was opened with at least one preset
        // device.
        if(deviceBeans!=null&&deviceBeans.size()>0){
            reinitReport(manager.getReportOrderInitBean(),fragmentType);
            // Only the first device's servicer company counts. Its id is compared with each entry
            // of the servicer list from the setup data.
            if (deviceBeans.get(0).getServicer_company()!=null){
                List<CompanyBean> list = manager.getReportOrderInitBean().getServicer_list();
                if (list!=null){
                    boolean selectServer = true;
                    // The loop has no break. If two entries share the id, the selection, the
                    // checkDeptClick calls and addDevice all run again, and the last matching
                    // entry stays selected.
                    for (CompanyBean companyBean:list){
                        if (companyBean.getServicer_company_id().equals(deviceBeans.get(0).getServicer_company().getId())){
                            selectedServer = companyBean;
                            manager.checkDeptClick(false,1);
                            manager.checkDeptClick(false,4);
                            manager.setServiceCompany(selectedServer,true);
                            manager.addDevice(deviceBeans, true);
                            selectServer = false;
                        }
                    }
                    // When no servicer in the list matches, the devices go to getServer instead of
                    // being added here.
                    if(selectServer){
                        getServer(deviceBeans);
                    }

                }else{
                    getServer(deviceBeans);
                }


            }else {
                // When the first device has no servicer company, the devices are added straight
                // away without choosing a servicer.
                manager.addDevice(deviceBeans, true);
            }

            if(deviceBeans!=null&&deviceBeans.size()>0){
                // The device address is copied from the first device only, and only when it is
                // non-empty; later devices' addresses are not used.
                if(deviceBeans.get(0)!=null&&!TextUtils.isEmpty(deviceBeans.get(0).getDevice_address())){
                    manager.setAddress(deviceBeans.get(0).getDevice_address());
                }
            }
            // Overwrites that argument key with null, so a later read of it finds no bean.
            getArguments().putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeviceFragment.RETURN_BEAN", null);
        }
    }

    @Override
    protected void beforeManagerInit() {
        super.beforeManagerInit();
        btnView = new BtnView(_mActivity);
        btn_layout.removeAllViews();
        // modelManager can be null on the first call, which makes the bar visible by default.
        if (modelManager != null && modelManager.reportPromptInfoView.getVisibility() == View.VISIBLE) {//报修提示模块显示时将提交模块隐藏
            btn_layout.setVisibility(View.GONE);
        } else {
            btn_layout.setVisibility(View.VISIBLE);
        }

        btn_layout.addView(btnView);
        // Only the right button of the second layout stays visible; the other layout and buttons
        // are hidden.
        btnView.deal_layout.setVisibility(View.GONE);
        btnView.deal_layout2.setVisibility(View.VISIBLE);
        btnView.left_btn.setVisibility(View.GONE);
        btnView.center_btn.setVisibility(View.GONE);
        btnView.right_btn.setVisibility(View.VISIBLE);
        btnView.right_btn.setBackgroundColor(_mActivity.getResources().getColor(R.color.blue));
        // The button text means "report now".
        btnView.right_btn.setText("立即报修");
        btnView.right_btn.setOnClickListener((tun) -> {
            // The guard is set before validation, so a quick double tap cannot start two
            // submissions.
            if (!createing) {
                createing = true;
                //必填项列表
                AddModelBean enModel = modelManager.checkMustReturnModel();

                if (enModel == null) {
                    createOrder(modelManager.getReportMap());
                } else {
                    // The flag is released at once on a validation failure, since no request will
                    // follow.
                    createing = false;
                    // Item 941000 gets special handling when the user has no report departments.
                    // Instead of a field error, a dialog tells the user to contact an
                    // administrator to be added, naming the label currently shown on the
                    // department row.
                    if (enModel.getId() == 941000 && (modelManager.reportDepartmentBeanlist == null || modelManager.reportDepartmentBeanlist.size() <= 0)) {
                        String message = "请联系管理员加入"+modelManager.customerInfo.reportDept.left_text2.getText();
                        baseDialog = DialogUtils.confirm(_mActivity,message
                                , null, "我知道了", new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onLeft(MessageDialog dialog, View v) {
                                        super.onLeft(dialog, v);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRight(MessageDialog dialog, View v) {
                                        super.onRight(dialog, v);
                                        dialog.dismiss();

                                    }
                                });
                        baseDialog.show();
                    } else {
                        // In every other case the manager gives the error text for the item, and a
                        // tip is shown only when that text is non-empty.
                        String error = modelManager.checkMustErrorString(enModel);
                        if (!TextUtils.isEmpty(error)) {
                            showErrorTip(error);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the order, asking first when allot_dept_state is "1". A null map releases the submit
     * guard and stops.
     */
    private void createOrder(Map<String, String> map) {
        if (map == null) {
            createing = false;
            return;
        }
        if (map.get("allot_dept_state").equals("1")) {
            // The text warns that the order will assign the task to the current user.
            String text = "此订单将指派您处理任务";
            baseDialog = DialogUtils.confirm(_mActivity, text
                    , "取消", "确定", new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                            // Cancelling the confirm is a final path, so it must release the guard
                            // or the button would stay dead.
                            NewReportOrderFragment.this.createing = false;
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                            // Confirming does not clear the flag here; orderCreateSucces or one of
                            // the onError overrides clears it when the request ends.
                            mPresenter.orderCreate(map);
                        }
                    });
            baseDialog.show();
        } else {
            mPresenter.orderCreate(map);
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        createing = false;
    }

    @Override
    protected ModelOnAction getModelOnAction(ReportModelManager modelManager) {
        return new ModelOnAction() {
            @Override
            public void deviceItemClick(DeviceBean deviceBean) {
                super.deviceItemClick(deviceBean);
                // Marks the device as opened from a report item before handing it to the detail
                // screen.
                deviceBean.setDevice_in_type(DeviceDetailFragment.TYPE.REPORT_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(deviceBean));
            }

            @Override
            public void addFile() {
                super.addFile();
                pickFile();
            }

            @Override
            public void fileItemClick(FileInfoBean bean) {
                super.fileItemClick(bean);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The file address is the upload token's default URL joined directly to the file
                // key. For example "base/" plus "k1" gives "base/k1", so the default URL must end
                // in whatever separator the key expects.
                intent.setData(Uri.parse(modelManager.reportOrderInitBean.getUptoken().getDefault_url() + bean.getKey()));
                // The chooser title asks the user to pick an app to open the file.
                startActivity(Intent.createChooser(intent, "请选择打开方式"));
            }

            @Override
            public void deleteFile(FileInfoBean file, int position) {
                super.deleteFile(file, position);
                modelManager.removeFile(file);
            }

            @Override
            public void orderCustomerFirstStep(int type) {
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                MyBean myBean = new MyBean();
                if (modelManager.getReportOrderInitBean().getCustomer().getParent_company() != null) {
                    myBean.setParent_company_short_name(modelManager.getReportOrderInitBean().getCustomer().getParent_company().getShort_name());
                    myBean.setParent_company_name(modelManager.getReportOrderInitBean().getCustomer().getParent_company().getName());
                    myBean.setShowCompany(modelManager.getReportOrderInitBean().getCustomer().getParent_company().getName() + "-" + UserUtils.getCompanyName(_mActivity));
                } else {
                    myBean.setShowCompany(UserUtils.getCompanyName(_mActivity));
                }
                myBean.setRepair_device_template_style_color(modelManager.getReportOrderInitBean().getCustomer().getTemplate_set().getRepair_device_template_style_color());
                myBean.setRepair_device_template_style_image(modelManager.getReportOrderInitBean().getCustomer().getTemplate_set().getRepair_device_template_style_image());
                myBean.setRepair_device_template_style_image_full_path(modelManager.getReportOrderInitBean().getCustomer().getTemplate_set().getRepair_device_template_style_image_full_path());

                orderDetailBean.setMyBean(myBean);
                switch (type) {
                    case 11: {//设备
                        SelectProductFragment_v2115 fragment = findFragment(SelectProductFragment_v2115.class);
                        // findFragment stops a second copy from opening when the picker is already
                        // on the stack.
                        if (fragment == null) {
                            fragment = SelectProductFragment_v2115.newInstance(orderDetailBean);
                            startForResult(fragment, 0);
                        }
                    }
                    break;
                    case 31: {//切换
                        SwitchReportFragment switchReportFragment = findFragment(SwitchReportFragment.class);
                        if (switchReportFragment == null) {
                            switchReportFragment = SwitchReportFragment.newInstance(orderDetailBean);
                            startForResult(switchReportFragment, 0);
                        }
                    }
                    break;
                }
            }

            @Override
            public void orderFirstStep(int type) {
                super.orderFirstStep(type);
                if (firstStep) {
                    firstStep = false;
                    OrderDetailBean orderDetailBean = new OrderDetailBean();
                    // Every picker opened from here is scoped to the servicer currently chosen in
                    // the manager, by id, name and logo.
                    orderDetailBean.setCompanyId(modelManager.selectedServicerCompanyId);
                    orderDetailBean.setCompanyName(modelManager.selectedServicerCompanyName);
                    orderDetailBean.setCompanyLogo(modelManager.selectedServicerCompany.getLogo());

                    switch (type) {
                        case 2: {//产品
                            SelectProductFragment fragment = findFragment(SelectProductFragment.class);
                            if (fragment == null) {
                                fragment = SelectProductFragment.newInstance(orderDetailBean);
                                startForResult(fragment, 0);
                            }
                        }
                        break;
                        case 5: {//故障现象
                            SelectFaultPhenomenonFragment selectFaultPhenomenonFragment = findFragment(SelectFaultPhenomenonFragment.class);
                            // The check looks for an existing SelectFaultPhenomenonFragment, while
                            // the screen started is SelectFaultTypeFragment2302 with arguments 3,
                            // 2, 1.
                            if (selectFaultPhenomenonFragment == null) {
                                SelectFaultTypeFragment2302 selectFaultTypeFragment = SelectFaultTypeFragment2302.newInstance(3, 2, 1, orderDetailBean);
                                startForResult(selectFaultTypeFragment, 0);
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void selectReportDept(View view) {
                super.selectReportDept(view);
                //选择归属部门
                SelectSettingBean selectSettingBean = new SelectSettingBean();
                selectSettingBean.setResultCode(90);

                if (App.getPermission().checkPermission(report_company_id_new, 392)) {
                    selectSettingBean.setLoc(false);
                    Map<String, String> mymap = new HashMap<>();
                    mymap.put("user_id", UserUtils.getUserId(_mActivity));
                    mymap.put("company_id", report_company_id_new);
                    mymap.put("type", "9");
                    mymap.put("source_type", "1");
                    selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
                    selectSettingBean.setLevel(SelectSettingBean.LEVEL.MULTIPLE);
                    selectSettingBean.setMap(mymap);
                } else {
                    boolean isMutipleSelect = App.getPermission().checkPermission(report_company_id_new, 122100);
                    selectSettingBean.setLoc(false);
                    Map<String, String> mymap = new HashMap<>();
                    mymap.put("user_id", UserUtils.getUserId(_mActivity));
                    mymap.put("company_id", report_company_id_new);
                    mymap.put("type", "6");
                    mymap.put("source_type", "1");
                    selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
                    selectSettingBean.setLevel(isMutipleSelect ? SelectSettingBean.LEVEL.MULTIPLE : SelectSettingBean.LEVEL.SINGLE);
                    selectSettingBean.setMap(mymap);
                }
                SelectDeptmentFragment selectDeptmentFragment = SelectDeptmentFragment.newInstance(selectSettingBean);
                startForResult(selectDeptmentFragment, 90);
            }

            @Override
            public void tagAdd(TagBean tagBean) {
                super.tagAdd(tagBean);
                // Tag editing needs a chosen servicer; with an empty servicer id the tap is
                // ignored.
                if (!TextUtils.isEmpty(modelManager.selectedServicerCompanyId)) {
                    startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, modelManager.selectedServicerCompanyId, tagBean), 0);
                }
            }

            @Override
            public void faultPhenomenonAdd(List<FaultTypeBean> faultPhenomenonBeans) {
                // Unlike orderFirstStep, this opens the fault type picker on every call with no
                // check for a copy already on the stack.
                super.faultPhenomenonAdd(faultPhenomenonBeans);
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(modelManager.selectedServicerCompanyId);
                orderDetailBean.setCompanyName(modelManager.selectedServicerCompanyName);
                orderDetailBean.setCompanyLogo(modelManager.selectedServicerCompany.getLogo());
                SelectFaultTypeFragment2302 selectFaultTypeFragment = SelectFaultTypeFragment2302.newInstance(3, 2, 1, orderDetailBean);
                startForResult(selectFaultTypeFragment, 0);
            }

            @Override
            public void faultPhenomenonDelete(FaultTypeBean bean, int postion) {
                // The base class is called through faultTypeDelete, not faultPhenomenonDelete.
                // Then the phenomenon is removed from the manager at the given position.
                super.faultTypeDelete(bean, postion);
                modelManager.removeFaultPhenomenon(bean, postion);
            }

            @Override
            public void getGroupPush(Map<String, String> map, int type) {
                super.getGroupPush(map, type);
                // The presenter replies through getGroupPush(DepartmentBean, int), passing the
                // same type back.
                mPresenter.getGroupPush(map, type);
            }

            @Override
            public void selectAppointmentTime(View view) {
                super.selectAppointmentTime(view);
                modelManager.showAppointmentTime(view);
            }

            @Override
            public void mediaAdd(MediaDetailView.TYPE type, int size) {
                super.mediaAdd(type, size);
                permissionXUtils.checkPermissionX(new RequestCallback() {
                    @Override
                    public void onResult(boolean z, List<String> grantedList, List<String> deniedList) {
                        if (z) {
                            switch (type) {
                                case IMAGE: {
                                    pictureSelectorShow(PictureSelectorUtil.Type.IMAGE
                                            , PictureSelectorUtil.SelectorType.TAKE_SELECT
                                            , modelManager.reportOrderInitBean.getUptoken()
                                            , UserUtils.imageMax() - size);
                                }
                                break;
                                case VIDEO: {
                                    pictureSelectorShow(PictureSelectorUtil.Type.VIDEO
                                            , PictureSelectorUtil.SelectorType.TAKE_SELECT
                                            , modelManager.reportOrderInitBean.getUptoken()
                                            , 1);
                                }
                                break;
                            }
                        } else {
                            // When any permission is refused, the permission helper shows the
                            // error instead of opening the picker.
                            permissionXUtils.showError(_mActivity, z, grantedList, deniedList);
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onImgClick(View view, int postion, MediaBean.TYPE type, List<MediaBean> all_list, List<MediaBean> img_list, List<MediaBean> video_list, boolean is_evaluate) {
                super.onImgClick(view, postion, type, all_list, img_list, video_list, is_evaluate);
                // The viewer is given an empty video list and true, whatever video_list and
                // is_evaluate were passed in.
                mediaViewPage.setData(view,
                        postion,
                        type,
                        all_list,
                        img_list,
                        new ArrayList<MediaBean>(),
                        true

                );
            }

            @Override
            public void productAdd() {
                super.productAdd();
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(modelManager.selectedServicerCompanyId);
                orderDetailBean.setCompanyName(modelManager.selectedServicerCompanyName);
                orderDetailBean.setCompanyLogo(modelManager.selectedServicerCompany.getLogo());
                SelectProductFragment fragment = SelectProductFragment.newInstance(orderDetailBean);
                startForResult(fragment, 0);
            }

            @Override
            public void productDelete(BrandBean bean) {
                super.productDelete(bean);
                // Deleting clears the single product slot, so whatever bean is passed, the product
                // becomes null.
                modelManager.setProduct(null);
            }

            @Override
            public void productItemClick(BrandBean bean) {
                start(ProductDetailFragment.newInstance(bean));
            }

            @Override
            public void scanSn(View view) {
                super.scanSn(view);
                // The scan result comes back under request code 1, the same code selectAddress
                // uses.
                startForResult(ScanFragment.newInstance(ScanFragment.TYPE.SCAN), 1);
            }

            @Override
            public void onLocation(View view) {
                super.onLocation(view);
                startLocation();
            }

            @Override
            public void selectorArea(View view) {
                super.selectorArea(view);
                // The area dialog is created once and then reused. selectorArea builds it with no
                // company and selectorCustomerArea with the chosen servicer, but since both share
                // addressBottomDialog, whichever call builds it first decides the company for
                // both.
                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    modelManager.initSelectAreaDialog(null);
                    modelManager.addressBottomDialog.show();
                }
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

            @Override
            public void selectAddress(View view) {
                super.selectAddress(view);
                // The address picker reads the manager's current address type, and its result
                // returns under request code 1.
                startForResult(AddressSelectFragment.newInstance(1, modelManager.getAddress_type()), 1);
            }

            @Override
            public void selectSelfDept(View view) {
                super.selectSelfDept(view);
                // Opens only when there is at least one internal department to assign; otherwise a
                // tip says there are no departments. The picker uses request and result code 105,
                // dept_type "2" and single selection at a single level.
                if (modelManager.assignSelfDepartmentlist != null && modelManager.assignSelfDepartmentlist.size() > 0) {
                    //指定内部部门
                    SelectSettingBean selectSettingBean = new SelectSettingBean();
                    selectSettingBean.setResultCode(105);

                    selectSettingBean.setLoc(false);
                    Map<String, String> mymap = new HashMap<>();
                    mymap.put("user_id", UserUtils.getUserId(_mActivity));
                    mymap.put("company_id", report_company_id_new);
                    mymap.put("dept_type", "2");
                    mymap.put("type", "6");
                    mymap.put("source_type", "1");
                    selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
                    selectSettingBean.setLevel(SelectSettingBean.LEVEL.SINGLE);
                    selectSettingBean.setMap(mymap);

                    SelectDeptmentFragment selectDeptmentFragment = SelectDeptmentFragment.newInstance(selectSettingBean);
                    startForResult(selectDeptmentFragment, 105);
                } else {
                    showErrorTip("暂无部门");
                }
            }
        };
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter; nothing reaches the presenter's
        // callbacks before this runs.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initData(ReportOrderInitBean bean) {
        setOrderData(bean, Constants.OrderFragmentType.REPORT, confirmCompanyBean);
    }

    @Override
    public void setAddressListData(List<AddressBean> data) {

    }

    @Override
    public void setCompanyListData(List<CompanyBean> data) {

    }


    @Override
    public void orderCreateSucces(AddOrderSuccessBean addOrderSuccessBean) {
        createing = false;
        UserUtils.setTroubleDescribleCache(_mActivity, "");
        AnalyticsUtils.onEvent(_mActivity, "app_1001");

        String currentTO = addOrderSuccessBean.getOrder_task_id();
        boolean serverOrder = true;  //true:服务单 false:任务单
        // TextUtils.isEmpty already treats null as empty, so the null check only repeats it.
        if (currentTO != null && !TextUtils.isEmpty(addOrderSuccessBean.getOrder_task_id())) {

            serverOrder = false;
        }
        boolean showServiceOrderDeal = false;
        //新增服务单是否显示立即处理  权限
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 340)
                && !App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 371)) {
            showServiceOrderDeal = true;
        }
        if (!showServiceOrderDeal) {
            _mActivity.onBackPressed();
        } else {

            View view = LayoutInflater.from(_mActivity)
                    .inflate(R.layout.dv_addorder_success, null);

            TextView msg = view.findViewById(R.id.msg);
            if (serverOrder) {
                msg.setText("是否立即处理订单");
            } else {
                // For a task order the text says a task was also assigned and asks whether to
                // handle it now; for a service order it only asks whether to handle it now.
                msg.setText("并成功给你分派任务，是否立即处理？");
            }

            final MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
            builder.titleShow(false)
                    .customView(view);
            builder.leftText("取消")
                    .leftTextColorRes(R.color._9e9e9e);
            builder.rightText("立即处理")
                    .rightTextColorRes(R.color.blue_not);
            // FORCE dismissal is set on the builder, and each button handler closes the dialog
            // itself.
            builder.dismissType(MessageDialog.DismissType.FORCE);
            // A copy that never changes, so the anonymous callback below can capture it;
            // serverOrder is reassigned above and cannot be captured directly.
            boolean finalServerOrder = serverOrder;
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    dialog.dismiss();
                    if (finalServerOrder) {
                        // startWithPop swaps this fragment for the deal screen, so Back from there
                        // does not come back to this filled-in form.
                        startWithPop(
                                ServerOrderDealFragment.newInstance(null
                                        , addOrderSuccessBean.getOrder_service_id()
                                        , null
                                        , UserUtils.getCompanyId(_mActivity)
                                        , null
                                        , Constants.OrderFragmentType.DEAL_ORDER)
                        );
                    } else {
                        startWithPop(
                                TaskOrderDealFragment.newInstance(addOrderSuccessBean.getOrder_task_id()
                                        , UserUtils.getCompanyId(_mActivity)
                                        , Constants.OrderFragmentType.DEAL_TASK)
                        );
                    }
                }

                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    super.onLeft(dialog, v);
                    dialog.dismiss();
                    // Declining to handle the order now still leaves the report screen.
                    _mActivity.onBackPressed();
                }
            });
            baseDialog = builder.build();
            baseDialog.show();
        }
        // This runs after either branch, so the limit dialog also appears after onBackPressed, and
        // it replaces the baseDialog reference held for the handle-now dialog.
        if (addOrderSuccessBean.getLimit_type() != 0) {

            showServierMeg(addOrderSuccessBean.getLimit_msg());
        }

    }

    @Override
    public void onError(int errorCode, String message) {
        createing = false;
        if (errorCode == 405221) {
            baseDialog = DialogUtils.confirm(_mActivity, message
                    , "取消", "去验收", new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            start(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 1, 0));
                        }
                    });
            baseDialog.show();
        } else {
            super.onError(errorCode, message);
        }
    }

    /**
     * One-button dialog titled "repair reported" that shows the server's limit message; its only
     * button, "got it", closes it.
     */
    private void showServierMeg(String servierMsg) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        builder.title("报修成功");
        builder.text(servierMsg);
        builder.leftShow(false);
        builder.rightText("我知道了");
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                    }
                });
        baseDialog = builder.build();
        baseDialog.show();
    }

    @Override
    public void showDefaultAddress(AddressBean addressBean) {

    }

    @Override
    public void getGroupPush(DepartmentBean departmentBean, int type) {
        if (departmentBean.getServicer_dept_id() != null && !TextUtils.isEmpty(departmentBean.getServicer_dept_id()) && !departmentBean.getServicer_dept_id().equals("0")) {
            modelManager.setServiceDepartment(departmentBean);
            modelManager.checkDeptClick(true, type);
        }
    }

    @Override
    public void getDeptList(DepartmentListBean data) {
        modelManager.initReportDeptList(data == null ? null : data.getList());
    }

    @Override
    public void setUpTokenData(Uptoken uptoken) {

    }

    @Override
    public void setVersionData(int data) {

    }
}
