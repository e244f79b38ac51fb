/*
 * Drives a form screen that files an install-apply order through a presenter and a shared
 * ReportModelManager. init reads optional beans from the arguments, marks the order type and asks
 * the presenter for report init data for the user's company. The reply comes back through
 * initData(ReportOrderInitBean). afterManagerInit then requests the reporting department list and
 * pre-fills device and customer from whichever beans were passed. The anonymous ModelOnAction
 * sends each form tap to a picker fragment or manager dialog. The submit button validates, builds
 * a parameter map and calls orderCreate, with the createing flag blocking repeat submits until a
 * success or error callback clears it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseReportOrderFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.work_bench.ReportOrderFragmentContract;
import com.soltezo.fix.server.model.work_bench.ReportOrderFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.ReportOrderFragmentPresenter;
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

/**
 * Acts as the contract's view for the presenter and as the base form's host, supplying the submit
 * button, the form actions and the response handlers.
 */
public class InstallApplyOrderFragment extends BaseReportOrderFragment<ReportOrderFragmentPresenter, ReportOrderFragmentModel> implements ReportOrderFragmentContract.View {
    /**
     * Source order read from the arguments; when present, its customer fields pre-fill the form in
     * afterManagerInit.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Project read from the arguments; when present, it is handed to the model manager as project
     * info.
     */
    private ProjectDetailBean projectDetailBean;
    /**
     * Confirmed device and customer read from the arguments; it pre-fills the form and is passed
     * again with the init data.
     */
    private ConfirmCompanyBean confirmCompanyBean;

    /**
     * True from a submit tap until a result arrives, so repeated taps send no second create
     * request; every failure path must reset it.
     */
    private boolean createing = false;

    /**
     * Button bar built in beforeManagerInit; only its right button is shown and used.
     */
    private BtnView btnView;

    /**
     * Builds the fragment with empty arguments, so init finds null for all three beans.
     */
    public static InstallApplyOrderFragment newInstance() {
        InstallApplyOrderFragment fragment = new InstallApplyOrderFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment carrying only a project; with either factory in this class, the
     * confirm-company and order-detail lookups in init return null.
     */
    public static InstallApplyOrderFragment newInstance(ProjectDetailBean projectDetailBean) {
        InstallApplyOrderFragment fragment = new InstallApplyOrderFragment();

        Bundle args = new Bundle();

        // The key must match the one read back in init, or the project is silently dropped.
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.PROJECT_BEAN", projectDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model, which its requests and callbacks depend on.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        super.init();

        mToolbar.setTitle("申领交付");
        // Fields are cast directly, so a value of another type under a key throws
        // ClassCastException here.
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean");
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable("REPORTORDERFOROTHERFRAGMENT_ORDERDETAILBEAN");
        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.PROJECT_BEAN");

        // Sets the type before any init data exists; initData(ReportOrderInitBean) calls
        // setOrderData again once the server reply arrives.
        setOrderData(null, Constants.OrderFragmentType.INSTALL_APPLY);

        // Starts with the logged-in user's own company; reinitData reuses the same path when
        // another company is picked.
        initData(UserUtils.getCompanyId(_mActivity), UserUtils.getCompanyName(_mActivity), null);
    }

    @Override
    protected void initData(String company_id, String name, CompanyBean companyBean) {
        super.initData(company_id, name, companyBean);

        // Asynchronous; the presenter answers through initData(ReportOrderInitBean) or onError.
        mPresenter.reportInit(company_id);
    }

    @Override
    protected void reinitData(String company_id, String name, CompanyBean companyBean) {
        // Switching company repeats the full load, including a fresh reportInit request for the
        // new id.
        initData(company_id, name, companyBean);
    }

    @Override
    protected void afterManagerInit(ReportModelManager modelManager) {
        super.afterManagerInit(modelManager);

        // Runs after the manager is built, so the project, devices and customer land in live form
        // views.
        if (projectDetailBean != null) {
            modelManager.setProjectInfo(projectDetailBean);
        }
        // Permission 392 on the reporting company picks the department query: with it, type 9 and
        // no multi-level flag; without it, type 6 plus is_multi_level taken from permission
        // 122100. The same rule is repeated in selectReportDept, so both must be changed together.
        if (App.getPermission().checkPermission(report_company_id_new, 392)) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", UserUtils.getUserId(_mActivity));
            map.put("company_id", report_company_id_new);
            map.put("type", "9");
            map.put("source_type", "1");

            // The reply arrives in getDeptList(DepartmentListBean), which fills the manager's
            // reporting department list used by the 941000 check.
            mPresenter.getDeptList(map);
        } else {
            boolean is_multi_level = App.getPermission().checkPermission(report_company_id_new, 122100);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", UserUtils.getUserId(_mActivity));
            map.put("company_id", report_company_id_new);
            map.put("type", "6");
            map.put("source_type", "1");
            // Sends "1" or "0", e.g. a user holding permission 122100 sends is_multi_level=1.
            map.put("is_multi_level", is_multi_level ? "1" : "0");

            mPresenter.getDeptList(map);
        }

        // Pre-fills from a confirmed company: its one device becomes the device list, and its
        // customer, if any, becomes a company-type customer.
        if (confirmCompanyBean != null) {

            // addDevice takes a list, so the single device is wrapped in a one-element list.
            List<DeviceBean> deviceBeanList = new ArrayList<>();
            deviceBeanList.add(confirmCompanyBean.getDevice());
            modelManager.addDevice(deviceBeanList);

            if (confirmCompanyBean.getCustomer() != null) {
                CompanyBean customer = new CompanyBean();
                // Type 1 marks a company customer, matching case 1 of the order-detail switch
                // below.
                customer.setCustomer_type(1);
                // Flagged as changed, the same as the order-detail branch below, before handing
                // the customer to the manager.
                customer.setMy_isChange(true);

                customer.setMy_customer_company_id(confirmCompanyBean.getCustomer().getId());
                customer.setMy_customer_company_name(confirmCompanyBean.getCustomer().getName());
                customer.setMy_user_name(confirmCompanyBean.getCustomer().getManager());

                // The my_ fields carry the display values; these unprefixed fields carry the ids,
                // contact and address taken from the same customer.
                customer.setCustomer_company_id(confirmCompanyBean.getCustomer().getCustomer_company_id());
                customer.setCustomer_user_id(confirmCompanyBean.getCustomer().getCustomer_user_id());
                customer.setManager(confirmCompanyBean.getCustomer().getManager());
                customer.setProvince(Integer.valueOf(confirmCompanyBean.getCustomer().getProvince()));
                customer.setProvince_name(confirmCompanyBean.getCustomer().getProvince_name());
                customer.setCity(Integer.valueOf(confirmCompanyBean.getCustomer().getCity()));
                customer.setCity_name(confirmCompanyBean.getCustomer().getCity_name());
                customer.setDistrict(Integer.valueOf(confirmCompanyBean.getCustomer().getDistrict()));
                customer.setDistrict_name(confirmCompanyBean.getCustomer().getDistrict_name());
                customer.setAddress(confirmCompanyBean.getCustomer().getAddress());
                customer.setMobile(confirmCompanyBean.getCustomer().getMobile());
                customer.setPhone_num(confirmCompanyBean.getCustomer().getPhone_num());

                modelManager.setCustomer(customer);
            }
        }

        // Runs after the confirm-company block, so when both beans are present this customer
        // replaces the one set above.
        if (orderDetailBean != null) {
            CompanyBean customer = new CompanyBean();
            // The order's own customer type is copied so the switch below and the manager read the
            // same value.
            customer.setCustomer_type(orderDetailBean.getOrder().getCustomer_type());
            customer.setMy_isChange(true);

            // Type 1 fills company id, company name and manager as the display values; type 2
            // fills customer user id, user name and contact name; any other type leaves the my_
            // fields unset.
            switch (orderDetailBean.getOrder().getCustomer_type()) {
                case 1:
                    customer.setMy_customer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
                    customer.setMy_customer_company_name(orderDetailBean.getOrder().getCustomer_company_name());
                    customer.setMy_user_name(orderDetailBean.getOrder().getManager());
                    break;
                case 2:
                    customer.setMy_customer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
                    customer.setMy_customer_user_name(orderDetailBean.getOrder().getCustomer_user_name());
                    customer.setMy_user_name(orderDetailBean.getOrder().getName());
                    break;
            }
            // Filled whatever the customer type, so both the company and user ids pass through
            // even when one of them is empty.
            customer.setCustomer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
            customer.setCustomer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
            customer.setName(orderDetailBean.getOrder().getCustomer_company_name());
            customer.setManager(orderDetailBean.getOrder().getManager());
            customer.setProvince(Integer.valueOf(orderDetailBean.getOrder().getProvince()));
            customer.setProvince_name(orderDetailBean.getOrder().getProvince_name());
            customer.setCity(Integer.valueOf(orderDetailBean.getOrder().getCity()));
            customer.setCity_name(orderDetailBean.getOrder().getCity_name());
            customer.setDistrict(Integer.valueOf(orderDetailBean.getOrder().getDistrict()));
            customer.setDistrict_name(orderDetailBean.getOrder().getDistrict_name());
            customer.setAddress(orderDetailBean.getOrder().getAddress());
            customer.setMobile(orderDetailBean.getOrder().getMobile());
            customer.setPhone_num(orderDetailBean.getOrder().getPhone_num());

            // Replaces whatever customer the manager held.
            modelManager.setCustomer(customer);
        }
    }

    @Override
    protected void beforeManagerInit() {
        super.beforeManagerInit();

        // Runs before the manager exists; the click listener reads modelManager only when tapped,
        // by which time it is set.
        btnView = new BtnView(_mActivity);
        // Clears the bar first so a second call does not stack another BtnView.
        btn_layout.removeAllViews();
        btn_layout.setVisibility(View.VISIBLE);
        btn_layout.addView(btnView);

        // Only the right button of the second layout stays visible; it is the sole submit control.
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

                // Ignores taps while a create request is in flight.
                if (createing) {
                    return;
                }

                // Set before validation so a quick second tap is dropped even while checkMust
                // runs.
                createing = true;

                // -1 means every required field passed; any other value is a code naming the first
                // failure.
                int check = modelManager.checkMust();
                if (check == -1) {
                    // A null map is handled in createOrder, which resets the flag and sends
                    // nothing.
                    Map<String, String> map = modelManager.getInstallApplyMap();
                    createOrder(map);
                } else {
                    // Reset at once on failed validation so the user can fix the form and tap
                    // again.
                    createing = false;
                    // Code 941000 with an empty reporting department list means the user belongs
                    // to no department, so a dialog is shown instead of the field error. With a
                    // non-empty list the code falls through to the normal error tip.
                    if (check == 941000) {
                        if (modelManager.reportDepartmentBeanlist == null || modelManager.reportDepartmentBeanlist.size() <= 0) {

                            // The message is built from the label text currently shown on the
                            // reporting department row.
                            String msg = "请联系管理员加入" + modelManager.customerInfo.reportDept.left_text2.getText();

                            // Both buttons only dismiss; the dialog is kept in baseDialog.
                            baseDialog = DialogUtils.confirm(_mActivity, msg, null, "我知道了", new MessageDialog.ButtonCallback() {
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
                            // Returns so the generic error tip for 941000 is not shown over the
                            // dialog.
                            return;
                        }
                    }

                    // An empty string for a code shows nothing, leaving the failure silent.
                    String error_content = modelManager.checkMustErrorString(check);
                    if (!TextUtils.isEmpty(error_content)) {
                        showErrorTip(error_content);
                    }
                }
            }
        });
    }

    @Override
    protected void changeState(int mode, Object bean) {
        // Mode -1 leaves the screen; mode 0 clears report prompts and rebuilds the form through
        // modelManager.init; any other mode does nothing.
        switch (mode) {
            case -1:
                _mActivity.onBackPressed();
                break;
            case 0:
                modelManager.clearReportPrompt();
                modelManager.init();
                break;
        }
    }

    private void createOrder(Map<String, String> map) {
        // Resets the flag here because no request will follow, so no callback would clear it.
        if (map == null) {
            createing = false;
            return;
        }

        orderCreate(map);
    }

    /**
     * 创建工单
     */
    private void orderCreate(Map<String, String> map) {
        // The reply comes through orderCreateSucces or one of the onError overloads, each of which
        // clears createing.
        mPresenter.orderCreate(map);
    }

    @Override
    protected ModelOnAction getModelOnAction(ReportModelManager modelManager) {
        // Each override routes one form action; most call super first, then open a picker with
        // startForResult, whose result is handled outside this class.
        return new ModelOnAction() {

            @Override
            public void selectReportDept(View v) {
                super.selectReportDept(v);

                SelectSettingBean settingBean = new SelectSettingBean();
                // Code 90 is used both in the setting bean and in startForResult below, so a
                // result can be matched to this department pick.
                settingBean.setResultCode(90);
                // Same permission rule as afterManagerInit. With 392 the picker is single-select
                // across multiple levels; without it the level follows 122100, e.g. no multi-level
                // permission gives LEVEL.SINGLE and is_multi_level=0.
                if (App.getPermission().checkPermission(report_company_id_new, 392)) {
                    settingBean.setLoc(false);

                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id", report_company_id_new);
                    map.put("type", "9");
                    map.put("source_type", "1");

                    settingBean.setType(SelectSettingBean.TYPE.SINGLE);
                    settingBean.setLevel(SelectSettingBean.LEVEL.MULTIPLE);
                    settingBean.setMap(map);
                } else {
                    boolean is_multi_level = App.getPermission().checkPermission(report_company_id_new, 122100);
                    settingBean.setLoc(false);

                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id", report_company_id_new);
                    map.put("type", "6");
                    map.put("source_type", "1");
                    map.put("is_multi_level", is_multi_level ? "1" : "0");

                    settingBean.setType(SelectSettingBean.TYPE.SINGLE);
                    settingBean.setLevel(is_multi_level ? SelectSettingBean.LEVEL.MULTIPLE : SelectSettingBean.LEVEL.SINGLE);
                    settingBean.setMap(map);
                }

                startForResult(SelectDeptmentFragment.newInstance(settingBean), 90);
            }

            @Override
            public void showToast(String msg) {
                InstallApplyOrderFragment.this.showToast(msg);
            }

            @Override
            public void faultPhenomenonAdd(List<FaultTypeBean> faultPhenomenonList) {
                super.faultPhenomenonAdd(faultPhenomenonList);
                // A blank order detail carrying only the user's company id is passed so the picker
                // knows whose fault types to list.
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));

                // The second argument differs from faultTypeAdd, which passes 1 and no order
                // detail.
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 2, 1, orderDetailBean), 0);
            }

            @Override
            public void faultPhenomenonDelete(FaultTypeBean bean, int position) {
                super.faultTypeDelete(bean, position);
                // Removes by bean and position so the manager updates both its list and the shown
                // row.
                modelManager.removeFaultPhenomenon(bean, position);
            }

            @Override
            public void selectServiceDept(View v) {
                super.selectServiceDept(v);

                // The pop-up is null when no service departments were loaded, so a toast is shown
                // instead of the pop-up.
                if (modelManager.serviceDepartmentPop == null) {
                    showToast("暂无服务部门");
                } else {
                    modelManager.serviceDepartmentPop.show();
                }
            }

            @Override
            public void showInstallSourcePop(View v) {
                super.showInstallSourcePop(v);

                // A null pop-up means no order sources were set up, so the user gets a toast
                // instead of an empty list.
                if (modelManager.installSourcePop == null) {
                    showToast("没有设置订单来源");
                } else {
                    modelManager.installSourcePop.show();
                }
            }

            @Override
            public void tagAdd(TagBean tagBean) {
                super.tagAdd(tagBean);

                // Tags are tied to the chosen servicer company; with no company id selected the
                // tap does nothing.
                if (!TextUtils.isEmpty(modelManager.selectedServicerCompanyId)) {
                    startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, modelManager.selectedServicerCompanyId, tagBean), 0);
                }
            }

            @Override
            public void mediaAdd(MediaDetailView.TYPE type, int mediaCount) {
                super.mediaAdd(type, mediaCount);

                switch (type) {

                    case IMAGE:
                        // The picker limit is what remains under the image cap, e.g. a cap of 9
                        // with 3 images already added allows 6 more; video is limited to one per
                        // pick.
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, modelManager.reportOrderInitBean.getUptoken(), UserUtils.imageMax() - mediaCount);
                        break;
                    case VIDEO:
                        pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, modelManager.reportOrderInitBean.getUptoken(), 1);
                        break;

                }

            }

            @Override
            public void onImgClick(View v, int type, MediaBean.TYPE mType, List<MediaBean> mediaBeanImgList, List<MediaBean> mediaBeanVideoList, List<MediaBean> mediaBeanVoiceList, boolean isImg) {
                super.onImgClick(v, type, mType, mediaBeanImgList, mediaBeanVideoList, mediaBeanVoiceList, isImg);
                // Opens the full-screen viewer with images and videos; an empty list is passed in
                // place of the voice list.
                mediaViewPage.setData(v, type, mType, mediaBeanImgList, mediaBeanVideoList, new ArrayList<MediaBean>(), true);

            }

            @Override
            public void productAdd() {
                super.productAdd();
                // Brand picking is scoped to the selected servicer company.
                startForResult(AddBrandFragment.newInstance(modelManager.selectedServicerCompany, 3, true), 0);
            }

            @Override
            public void productDelete(BrandBean bean) {
                super.productDelete(bean);
                modelManager.removeProduct(bean);
            }

            @Override
            public void productItemClick(BrandBean bean) {
                start(ProductDetailFragment.newInstance(bean));
            }

            @Override
            public void deviceAdd(List<DeviceBean> deviceBeanList) {
                super.deviceAdd(deviceBeanList);

                // For a VIP level starting with "2", the servicer company itself is used as the
                // customer: its servicer id is copied into the customer company id and the
                // customer user id is blanked. These setters change the manager's own selected
                // company object, not a copy.
                if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {
                    CompanyBean companyBean = modelManager.selectedServicerCompany;
                    companyBean.setCustomer_company_id(companyBean.getServicer_company_id());
                    companyBean.setCustomer_user_id("");
                    startForResult(SelectDeviceFragment.newInstance(companyBean, deviceBeanList), 0);
                } else {
                    // Other VIP levels use the second factory with the selected company unchanged.
                    startForResult(SelectDeviceFragment.newInstance2(modelManager.selectedServicerCompany, deviceBeanList), 0);
                }
            }

            @Override
            public void deviceDelete(DeviceBean bean, int position) {
                super.deviceDelete(bean, position);
                modelManager.removeDevice(bean);
            }

            @Override
            public void deviceItemClick(DeviceBean bean) {
                super.deviceItemClick(bean);
                // Marks the device as opened from a report item before the detail screen reads it.
                bean.setDevice_in_type(DeviceDetailFragment.TYPE.REPORT_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(bean));
            }

            @Override
            public void selectCustomer(View v) {
                super.selectCustomer(v);
                // Result code 10 tags the customer chosen from the customer list.
                startForResult(MyCustomerListFragment.newInstance(11), 10);
            }

            @Override
            public void onLocation(View v) {
                super.onLocation(v);
                startLocation();
            }

            @Override
            public void selectorArea(View v) {
                super.selectorArea(v);
                // The area dialog is built lazily on first use and reused afterwards; it is shared
                // with selectorCustomerArea, so whichever runs first decides how it was built.
                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    // Built with no company, unlike selectorCustomerArea, which seeds it with the
                    // selected servicer company.
                    modelManager.initSelectAreaDialog(null);
                    modelManager.addressBottomDialog.show();
                }
            }

            @Override
            public void selectAddress(View v) {
                super.selectAddress(v);
                // Result code 1 tags the address chosen on the address screen.
                startForResult(AddressSelectFragment.newInstance(1), 1);
            }

            @Override
            public void selectorCustomerArea(View v) {
                super.selectorCustomerArea(v);
                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    // Seeded from the selected servicer company only when the dialog does not
                    // exist yet.
                    modelManager.initSelectAreaDialog(modelManager.selectedServicerCompany);
                    modelManager.addressBottomDialog.show();
                }
            }


            @Override
            public void selectAppointmentTime(View v) {
                super.selectAppointmentTime(v);
                // Passes 1 as the second argument; the original appointment time uses the
                // one-argument form.
                modelManager.showAppointmentTime(v, 1);
            }

            @Override
            public void selectOriginalAppointmentTime(View v) {
                super.selectAppointmentTime(v);
                // Calls the base appointment-time handler, then shows the picker without the extra
                // argument.
                modelManager.showAppointmentTime(v);
            }

            @Override
            public void selectChange(View v) {
                super.selectChange(v);
                // Cost type is chosen in a manager dialog, with no new screen.
                modelManager.showCostTypeDialog();
            }

            @Override
            public void remarkAdd(List<RemarkBean> remarkBeanList) {
                super.remarkAdd(remarkBeanList);
                // Result code 0 here, as with the other pickers that add to lists.
                startForResult(AddRemarkFragment.newInstance(10, null), 0);
            }

            @Override
            public void remarkDelete(RemarkBean bean, int position) {
                super.remarkDelete(bean, position);
                modelManager.removeRemark(bean, position);
            }

            @Override
            public void faultTypeAdd(List<FaultTypeBean> faultTypeList) {
                super.faultTypeAdd(faultTypeList);
                // Fault types use 1 as the second argument, while fault phenomena above use 2 with
                // an order detail.
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 1, null), 0);
            }

            @Override
            public void faultTypeDelete(FaultTypeBean faultTypeBean, int position) {
                super.faultTypeDelete(faultTypeBean, position);
                modelManager.removeFaultType(faultTypeBean, position);
            }

            @Override
            public void costAdd(List<CostBean> costBeanList) {
                super.costAdd(costBeanList);
                // Opens the cost editor with no existing cost; the result comes back with code 0.
                startForResult(CostFragment.newInstance(null, 1), 0);
            }

            @Override
            public void costDelete(CostBean bean, int position) {
                super.costDelete(bean, position);
                modelManager.removePrice(bean, position);
            }

            @Override
            public void partsAdd(List<PartBean> partBeanList) {
                super.partsAdd(partBeanList);
                // The company's spare-parts mode picks the multi-select or single-select parts
                // screen; both are opened with start, so no result code is attached.
                if (UserUtils.isNewSparePartsById(_mActivity, modelManager.selectedServicerCompanyId)) {
                    start(SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ADD_REPORT2, modelManager.selectedServicerCompanyId, null, 0, true));
                } else {
                    start(SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ADD_REPORT2, modelManager.selectedServicerCompanyId, null, 0, true));
                }
            }

            @Override
            public void partsDelete(PartBean partBean, int position) {
                super.partsDelete(partBean, position);
                modelManager.removeParts(partBean, position);
            }

            @Override
            public void partsItemClick(PartBean partBean) {
                start(PartsDetailFragment.newInstance(partBean));
            }

            @Override
            public void selectSelfDept(View v) {
                super.selectSelfDept(v);

                // Opens the picker only when the manager has own-department entries; otherwise an
                // error tip is shown.
                if (modelManager.assignSelfDepartmentlist != null && modelManager.assignSelfDepartmentlist.size() > 0) {

                    SelectSettingBean bean = new SelectSettingBean();
                    bean.setResultCode(105);
                    bean.setLoc(false);

                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id", report_company_id_new);
                    // Unlike the reporting department query, this one adds dept_type 2 and always
                    // uses type 6.
                    map.put("dept_type", "2");
                    map.put("type", "6");
                    map.put("source_type", "1");

                    bean.setType(SelectSettingBean.TYPE.SINGLE);
                    bean.setLevel(SelectSettingBean.LEVEL.MULTIPLE);
                    bean.setMap(map);

                    // Result code 105 matches the one set on the setting bean above.
                    startForResult(SelectDeptmentFragment.newInstance(bean), 105);
                } else {
                    showErrorTip("暂无部门");
                }
            }
        };
    }

    @Override
    public void initData(ReportOrderInitBean reportOrderInitBean) {
        // Second setOrderData call, now with server init data and the confirm-company bean, after
        // the placeholder call in init.
        setOrderData(reportOrderInitBean, Constants.OrderFragmentType.INSTALL_APPLY, confirmCompanyBean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        // Clears the flag after the base handler so a failed request does not lock the submit
        // button.
        createing = false;
    }

    @Override
    public void orderCreateSucces(AddOrderSuccessBean responseBean) {
        // Cleared first so the button accepts taps again if the screen is still shown.
        createing = false;

        // Restores clickability in case the button was disabled while the request ran.
        btnView.right_btn.setClickable(true);

        // Clears the cached fault description so the next new order starts blank.
        UserUtils.setTroubleDescribleCache(_mActivity, "");

        // Logs a success event under a fixed name.
        AnalyticsUtils.onEvent(_mActivity, "app_1002");

        // Leaves the screen once the order exists.
        _mActivity.onBackPressed();
    }

    /**
     * This screen does not use the address, upload token, company list, default address or version
     * callbacks, so their bodies are empty.
     */
    @Override
    public void setAddressListData(List<AddressBean> addressBeanList) {

    }

    @Override
    public void setUpTokenData(Uptoken uptoken) {

    }

    @Override
    public void setCompanyListData(List<CompanyBean> companyBeanList) {

    }

    @Override
    public void showDefaultAddress(AddressBean bean) {

    }

    @Override
    public void setVersionData(int version) {

    }

    @Override
    public void onError(int code, String message) {
        // Cleared before any branch so every error code releases the submit button.
        createing = false;
        switch (code) {
            // Code 405221 offers a dialog whose right button opens the report list; that button
            // starts the list without dismissing the dialog.
            case 405221:
                baseDialog = DialogUtils.confirm(_mActivity, message, "取消", "去验收", new MessageDialog.ButtonCallback() {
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
                break;
            default:
                // Every other code goes to the base error handling.
                super.onError(code, message);
                break;

        }
    }

    @Override
    public void getDeptList(DepartmentListBean departmentListBean) {
        // A null reply passes a null list, which the submit check treats as an empty department
        // list under code 941000.
        modelManager.initReportDeptList(departmentListBean == null ? null : departmentListBean.getList());
    }

    @Override
    public void getGroupPush(DepartmentBean departmentBean, int resultCode) {

    }
}
