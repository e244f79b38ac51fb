package com.soltezo.fix.server.ui.view.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.InstallSourceListBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.AddressInfoBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.InstallSourceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.ReportPromptBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.TemplateSetBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.citypickerview.CityPicker;
import com.soltezo.fix.server.ui.view.dialog.AddressBottomDialog;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.productpickerview.OrderTypePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.PickerCallbacks;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.ObservableScrollView;
import com.soltezo.fix.server.ui.view_2176.RowSwitch2;
import com.soltezo.fix.server.ui.view_2176.info.CustomerInfoView;
import com.soltezo.fix.server.ui.view_2176.info.FixInfoView;
import com.soltezo.fix.server.ui.view_2176.info.PollingInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ProjectInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportEditInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportPromptInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportServiceInfoView;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form controller of the pages that create orders (report, add, install, install apply, branch
 * office report, polling). It keeps what the user entered (servicer, customer, address, products,
 * devices, fault types, remarks, costs, parts, files, media, tags...), shows it in the form
 * sections handed to it, turns the rows' clicks into ModelOnAction calls for the page, checks the
 * required entries and builds the request maps.
 */
public class ReportModelManager {

    /** Which addresses the address list offers. */
    public enum ADDRESS_TYPE {
        CUSTOMER, PCD, NOT
    }

    /** Steps of the form reported to the page: -1 servicer choice cancelled, 0 go on to the report. */
    public interface OnChangeStateListener {
        void onChangeStateListener(int whichClick, Object o);
    }

    // Required-entry ids, as in ModelViewUtils.getErrorString.
    private static final int MUST_FAULT_TYPE = 1050;
    private static final int MUST_FAULT_PHENOMENON = 1051;
    private static final int MUST_PRODUCT = 1060;
    private static final int MUST_DEVICE = 1070;
    private static final int MUST_AREA = 1120;
    private static final int MUST_SERVICE_DEPT = 1130;
    private static final int MUST_ADDRESS = 1170;
    private static final int MUST_NAME = 1180;
    private static final int MUST_MOBILE = 1190;
    private static final int MUST_DESCRIBE = 1210;
    private static final int MUST_INSTALL_SOURCE = 1310;

    private final BaseFragment fragment;
    private final Activity activity;
    private final ObservableScrollView scrollView;
    public final ReportPromptInfoView reportPromptInfoView;
    private final ProjectInfoView projectInfo;
    private final ReportServiceInfoView serviceInfo;
    public final ReportEditInfoView reportEditInfoView;
    private final PollingInfoView pollingInfo;
    public final CustomerInfoView customerInfo;
    private final RowSwitch2 saveAddress;
    private final FixInfoView fixInfo;
    private final AddInfoView addInfo;
    private final LinearLayout btnLayout;
    private final Constants.OrderFragmentType type;
    public ReportOrderInitBean reportOrderInitBean;
    private final ConfirmCompanyBean confirmCompanyBean;

    private ModelOnAction onAction = new ModelOnAction() {
    };
    private OnChangeStateListener onChangeStateListener;

    /** The chosen servicer (company that will handle the order). */
    public CompanyBean selectedServicerCompany;
    public String selectedServicerCompanyId;
    public String selectedServicerCompanyName;
    /** The chosen service address. */
    public AddressInfoBean addressInfoBean;

    private String reportCompanyId;
    private String reportCompanyName;
    /** The customer the order is for. */
    public CompanyBean customerCompanyBean;
    public String customer_company_id;
    /** The branch office reporting (branch office orders). */
    public CompanyBean branch_office_company;
    /** Pickers made by the init methods; the page shows them. */
    public AddressBottomDialog addressBottomDialog;
    public OrderTypePickerView serviceDepartmentPop;
    public OrderTypePickerView reportDepartmentPop;
    public OrderTypePickerView installSourcePop;
    /** Departments of the servicer, also offered for taking the order oneself. */
    public List<DepartmentBean> assignSelfDepartmentlist = new ArrayList<>();
    public List<DepartmentBean> reportDepartmentBeanlist = new ArrayList<>();
    private DepartmentBean reportDept;
    private DepartmentBean serviceDept;
    private DepartmentBean assignSelfDept;
    private ProjectDetailBean project;
    private InstallSourceBean installSource;
    private String appointmentTime;
    /** The add and install forms' 期望上门时间 (the reporter's time); their 预约时间 is appointmentTime. */
    private String reporterAppointmentTime;
    private String originalAppointmentTime;
    private String costType;
    private boolean scanReturn;
    private boolean pollingScan;
    private int step;
    private List<CompanyBean> servicers = new ArrayList<>();
    private List<InstallSourceBean> installSources = new ArrayList<>();
    private final List<BrandBean> products = new ArrayList<>();
    private final List<DeviceBean> devices = new ArrayList<>();
    private final List<FaultTypeBean> faultTypes = new ArrayList<>();
    private final List<FaultTypeBean> faultPhenomena = new ArrayList<>();
    private final List<RemarkBean> remarks = new ArrayList<>();
    private final List<CostBean> prices = new ArrayList<>();
    private final List<PartBean> parts = new ArrayList<>();
    private final List<FileInfoBean> files = new ArrayList<>();
    private final List<MediaBean> images = new ArrayList<>();
    private final List<MediaBean> videos = new ArrayList<>();
    private final List<TagBean.ListBean> tags = new ArrayList<>();
    private final List<PollingEventListBean> pollingEvents = new ArrayList<>();

    public ReportModelManager(BaseFragment fragment, Activity activity, ObservableScrollView scrollView,
                              ReportPromptInfoView reportPromptInfoView, ProjectInfoView projectInfo,
                              ReportServiceInfoView serviceInfo, ReportEditInfoView reportEditInfoView,
                              PollingInfoView pollingInfo, CustomerInfoView customerInfo,
                              RowSwitch2 saveAddress, FixInfoView fixInfo, AddInfoView addInfo,
                              LinearLayout btnLayout, Constants.OrderFragmentType type,
                              ReportOrderInitBean reportOrderInitBean, ConfirmCompanyBean confirmCompanyBean) {
        this.fragment = fragment;
        this.activity = activity;
        this.scrollView = scrollView;
        this.reportPromptInfoView = reportPromptInfoView;
        this.projectInfo = projectInfo;
        this.serviceInfo = serviceInfo;
        this.reportEditInfoView = reportEditInfoView;
        this.pollingInfo = pollingInfo;
        this.customerInfo = customerInfo;
        this.saveAddress = saveAddress;
        this.fixInfo = fixInfo;
        this.addInfo = addInfo;
        this.btnLayout = btnLayout;
        this.type = type;
        this.reportOrderInitBean = reportOrderInitBean;
        this.confirmCompanyBean = confirmCompanyBean;
        if (confirmCompanyBean != null && confirmCompanyBean.getDevice() != null) {
            devices.add(confirmCompanyBean.getDevice()); // the scanned device the form was opened from
        }
    }

    // ======================================== setup ========================================

    public void setOnAction(ModelOnAction onAction) {
        if (onAction != null) {
            this.onAction = onAction;
        }
    }

    public ModelOnAction getOnAction() {
        return onAction;
    }

    public void setOnChangeStateListener(OnChangeStateListener listener) {
        this.onChangeStateListener = listener;
    }

    public void setReportOrderInitBean(ReportOrderInitBean bean) {
        this.reportOrderInitBean = bean;
        // The add-order form gets no separate servicer setup (BaseReportOrderFragment hands it only the departments):
        // its servicers are those of the init answer, the user's own company.
        if (type == Constants.OrderFragmentType.REPORT_ADD && bean != null && bean.getServicer_list() != null) {
            initServicerList(bean.getServicer_list());
        }
    }

    public ReportOrderInitBean getReportOrderInitBean() {
        return reportOrderInitBean;
    }

    /** The company the order is reported for (the user's company by default). */
    public void initReport(String companyId, String companyName) {
        this.reportCompanyId = TextUtils.isEmpty(companyId) ? UserUtils.getCompanyId(activity) : companyId;
        this.reportCompanyName = TextUtils.isEmpty(companyName) ? UserUtils.getCompanyName(activity) : companyName;
    }

    /** Shows the report prompt of the servicer; its button moves the form on (state 0) or back (-1). */
    public void checkReportPrompt(ReportPromptBean prompt) {
        if (prompt == null || reportPromptInfoView == null) {
            return;
        }
        reportPromptInfoView.setVisibility(View.VISIBLE);
        reportPromptInfoView.setReportPromptBean(onChangeStateListener, prompt);
    }

    public void clearReportPrompt() {
        if (reportPromptInfoView != null) {
            reportPromptInfoView.setVisibility(View.GONE);
        }
    }

    /** First step: the servicer and customer sections, with the rows wired to the page. */
    public void init() {
        init(1);
    }

    /**
     * @param step 1 shows the servicer and customer part only, 2 (after the prompt) the whole
     *             report form
     */
    public void init(int step) {
        this.step = step;
        bindClicks();
        boolean report = step >= 2 || reportPromptInfoView == null || reportPromptInfoView.getVisibility() != View.VISIBLE;
        show(serviceInfo, type != Constants.OrderFragmentType.POLLING_ADD);
        show(customerInfo, true);
        show(reportEditInfoView, report);
        show(fixInfo, report && (type == Constants.OrderFragmentType.REPORT_ADD || type == Constants.OrderFragmentType.INSTALL_ADD));
        show(pollingInfo, report && type == Constants.OrderFragmentType.POLLING_ADD);
        show(projectInfo, project != null);
        show(saveAddress, report);
        show(btnLayout, report);
        if (serviceInfo != null) {
            show(serviceInfo.select_branch_office, type == Constants.OrderFragmentType.BRANCH_OFFICE_ADD);
        }
        if (reportEditInfoView != null) {
            boolean install = type == Constants.OrderFragmentType.INSTALL_ADD || type == Constants.OrderFragmentType.INSTALL_APPLY;
            show(reportEditInfoView.install_from, install);
            show(reportEditInfoView.install_order_number, install);
            show(reportEditInfoView.install_appointment, install);
        }
        refreshAll();
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void bindClicks() {
        if (customerInfo != null) {
            click(customerInfo.selectCustomer, v -> onAction.selectCustomer(v));
            click(customerInfo.reportDept, v -> onAction.selectReportDept(v));
            click(customerInfo.area, v -> onAction.selectorCustomerArea(v));
            click(customerInfo.address.right_location, v -> onAction.selectAddress(v));
        }
        if (serviceInfo != null) {
            click(serviceInfo.select_server, v -> showServicerPicker());
            click(serviceInfo.select_server_dept, v -> onAction.selectServiceDept(v));
            click(serviceInfo.select_branch_office, v -> onAction.selectBranchOffice(v));
        }
        if (reportEditInfoView != null) {
            click(reportEditInfoView.product, v -> onAction.productAdd());
            if (type != Constants.OrderFragmentType.REPORT) { // 我要报修 keeps the scanned device it was started with
                click(reportEditInfoView.device, v -> onAction.deviceAdd(devices));
            }
            click(reportEditInfoView.add_fault_phenomenon_type, v -> onAction.faultPhenomenonAdd(faultPhenomena));
            click(reportEditInfoView.add_file, v -> onAction.addFile());
            click(reportEditInfoView.selectTime, v -> onAction.selectAppointmentTime(v));
            click(reportEditInfoView.install_from, v -> onAction.showInstallSourcePop(v));
            click(reportEditInfoView.install_appointment, v -> onAction.selectOriginalAppointmentTime(v));
            click(reportEditInfoView.add_tag, v -> onAction.tagAdd(null));
        }
        if (fixInfo != null) {
            click(fixInfo.selectTime, v -> onAction.selectAppointmentTime(v));
            click(fixInfo.selectCharge, v -> showCostTypeDialog());
            click(fixInfo.select_dept, v -> onAction.selectSelfDept(v));
            click(fixInfo.remark, v -> onAction.remarkAdd(remarks));
            click(fixInfo.fault_type, v -> onAction.faultTypeAdd(faultTypes));
            click(fixInfo.parts, v -> onAction.partsAdd(parts));
            click(fixInfo.price, v -> onAction.costAdd(prices));
        }
        if (pollingInfo != null) {
            click(pollingInfo.select_polling, v -> onAction.pollingActivity(v));
        }
    }

    private static void click(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    // ======================================== servicer ========================================

    public void initServicerList(List<CompanyBean> list) {
        servicers = list == null ? new ArrayList<CompanyBean>() : list;
        if (selectedServicerCompany == null && servicers.size() == 1) {
            setServiceCompany(servicers.get(0));
        }
    }

    private void showServicerPicker() {
        if (servicers.isEmpty()) {
            onAction.showToast("暂无服务商");
            return;
        }
        OrderTypePickerView picker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.REPORTCOMPANY, servicers, 1);
        if (selectedServicerCompany != null) {
            picker.setSelected(selectedServicerCompany, 1);
        }
        picker.setOnCompanySelectedListener(company -> setServiceCompany(company, true));
        picker.show();
    }

    public void setServiceCompany(CompanyBean company) {
        setServiceCompany(company, false);
    }

    /**
     * @param applyTemplate also apply the servicer's form settings (labels, first step)
     */
    public void setServiceCompany(CompanyBean company, boolean applyTemplate) {
        selectedServicerCompany = company;
        selectedServicerCompanyId = company == null ? null : company.getServicer_company_id();
        selectedServicerCompanyName = company == null ? null : company.getName();
        serviceDept = null;
        if (serviceInfo != null) {
            serviceInfo.select_server.setRight_text(selectedServicerCompanyName == null ? "" : selectedServicerCompanyName);
            serviceInfo.select_server.setHasData(company != null);
            serviceInfo.select_server_dept.setRight_text("");
            serviceInfo.select_server_dept.setHasData(false);
        }
        if (applyTemplate && company != null && company.getTemplate_set() != null) {
            checkOrderFirstStep(company.getTemplate_set());
        }
    }

    /** Departments of the servicer; makes serviceDepartmentPop (null when there are none). */
    public void initServicerDeptList(List<DepartmentBean> list) {
        assignSelfDepartmentlist = list == null ? new ArrayList<DepartmentBean>() : list;
        serviceDepartmentPop = deptPicker(assignSelfDepartmentlist, this::setServiceDepartment);
        if (serviceDept == null && assignSelfDepartmentlist.size() == 1) {
            setServiceDepartment(assignSelfDepartmentlist.get(0));
        }
    }

    private interface DeptChosen {
        void chosen(DepartmentBean dept);
    }

    /** One-wheel picker over the department names, or null for no departments. */
    private OrderTypePickerView deptPicker(final List<DepartmentBean> depts, final DeptChosen chosen) {
        if (depts.isEmpty()) {
            return null;
        }
        List<OrderTypeBean> names = new ArrayList<>();
        for (int i = 0; i < depts.size(); i++) {
            names.add(type(depts.get(i).getName(), i));
        }
        OrderTypePickerView picker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, names, 0);
        picker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean bean) {
                if (bean != null) {
                    chosen.chosen(depts.get(bean.getOrdertype()));
                }
            }
        });
        return picker;
    }

    public void setServiceDepartment(DepartmentBean dept) {
        serviceDept = dept;
        if (serviceInfo != null) {
            serviceInfo.select_server_dept.setRight_text(dept == null ? "" : dept.getName());
            serviceInfo.select_server_dept.setHasData(dept != null);
        }
    }

    /**
     * Enables or disables choosing a department by tapping.
     *
     * @param locked true: the department was set by the servicer or customer and is kept
     * @param which  1 servicer department, 4 report (customer) department, other: the own
     *               department of the person taking the order
     */
    public void checkDeptClick(boolean locked, int which) {
        View row = which == 1 ? (serviceInfo == null ? null : serviceInfo.select_server_dept)
                : which == 4 ? (customerInfo == null ? null : customerInfo.reportDept)
                : (fixInfo == null ? null : fixInfo.select_dept);
        if (row != null) {
            row.setEnabled(!locked);
            row.setClickable(!locked);
        }
    }

    public void setBranchOffice(CompanyBean company) {
        branch_office_company = company;
        if (serviceInfo != null) {
            serviceInfo.select_branch_office.setRight_text(company == null ? "" : company.getName());
            serviceInfo.select_branch_office.setHasData(company != null);
        }
    }

    /** Department chosen for the person who takes the order themselves. */
    public void setAssignSelfSelectDept(DepartmentBean dept) {
        assignSelfDept = dept;
        if (fixInfo != null) {
            fixInfo.select_dept.setRight_text(dept == null ? "" : dept.getName());
            fixInfo.select_dept.setHasData(dept != null);
        }
    }

    /**
     * Applies the servicer's form settings: row labels, and which step the order starts with
     * (the page is told through orderFirstStep).
     */
    public void checkOrderFirstStep(TemplateSetBean template) {
        if (template == null) {
            return;
        }
        if (reportEditInfoView != null) {
            label(reportEditInfoView.device_sn, template.getOrder_device_sn());
            label(reportEditInfoView.product, template.getOrder_brand_name());
            label(reportEditInfoView.add_fault_phenomenon_type, template.getOrder_fault_phenomenon_name());
        }
        if (customerInfo != null) {
            label(customerInfo.reportName, template.getOrder_customer_user_name());
            label(customerInfo.reportDept, template.getOrder_customer_dept_name());
        }
        if (serviceInfo != null) {
            label(serviceInfo.select_server_dept, template.getOrder_servicer_dept_name());
        }
        if (!TextUtils.isEmpty(template.getOrder_first_step())) {
            try {
                onAction.orderFirstStep(Integer.parseInt(template.getOrder_first_step()));
            } catch (NumberFormatException ignored) {
                // not a step number: nothing to announce
            }
        }
    }

    private static void label(View row, String text) {
        if (TextUtils.isEmpty(text) || row == null) {
            return;
        }
        if (row instanceof com.soltezo.fix.server.ui.view_2176.RowView) {
            ((com.soltezo.fix.server.ui.view_2176.RowView) row).setTitle(text);
        } else if (row instanceof com.soltezo.fix.server.ui.view_2176.RowEditView) {
            ((com.soltezo.fix.server.ui.view_2176.RowEditView) row).setLeftText(text);
        }
    }

    // ======================================== customer & address ========================================

    /** True when the customer from the init data is already complete, so no reinit is needed. */
    public boolean checkCustomerSetting() {
        return customerCompanyBean != null && selectedServicerCompany != null;
    }

    public void setCustomer(CompanyBean company) {
        customerCompanyBean = company;
        customer_company_id = company == null ? null : company.getId();
        if (customerInfo != null) {
            customerInfo.selectCustomer.setRight_text(company == null ? "" : company.getName());
            customerInfo.selectCustomer.setHasData(company != null);
        }
    }

    /** Departments of the customer; makes reportDepartmentPop (null when there are none). */
    public void initReportDeptList(List<DepartmentBean> list) {
        reportDepartmentBeanlist = list == null ? new ArrayList<DepartmentBean>() : list;
        reportDepartmentPop = deptPicker(reportDepartmentBeanlist, this::setReportDept);
        if (reportDept == null && reportDepartmentBeanlist.size() == 1) {
            setReportDept(reportDepartmentBeanlist.get(0));
        }
    }

    public void setReportDept(DepartmentBean dept) {
        reportDept = dept;
        if (customerInfo != null) {
            customerInfo.reportDept.setRight_text(dept == null ? "" : dept.getName());
            customerInfo.reportDept.setHasData(dept != null);
        }
    }

    /** Which addresses the address list should offer for this order. */
    public ADDRESS_TYPE getAddress_type() {
        if (type == Constants.OrderFragmentType.POLLING_ADD) {
            return ADDRESS_TYPE.NOT;
        }
        return customerCompanyBean != null ? ADDRESS_TYPE.CUSTOMER : ADDRESS_TYPE.PCD;
    }

    /** Fills the contact and address from the default address of the reporter. */
    public void initDefaultAddess(AddressBean address, boolean overwrite) {
        if (address == null || (addressInfoBean != null && !overwrite)) {
            return;
        }
        AddressInfoBean info = new AddressInfoBean();
        info.setAddress_id(address.getAddress_id());
        info.setPid(address.getProvince());
        info.setPidname(address.getProvince_name());
        info.setCid(address.getCity());
        info.setCidname(address.getCity_name());
        info.setAid(address.getDistrict());
        info.setAidname(address.getDistrict_name());
        info.setLatitude(address.getLatitude());
        info.setLontitude(address.getLongitude());
        info.setAddress(address.getAddress());
        info.setUser_name(address.getName());
        info.setUser_mobile(address.getMobile());
        info.setUser_phone(address.getPhone_num());
        setAddressInfo(info);
    }

    public void setAddressInfo(AddressInfoBean info) {
        addressInfoBean = info;
        if (customerInfo == null || info == null) {
            return;
        }
        customerInfo.userName.setText(info.getUser_name());
        customerInfo.mobile.setText(info.getUser_mobile());
        customerInfo.phone.setText(info.getUser_phone());
        customerInfo.area.setText(join(info.getPidname(), info.getCidname(), info.getAidname()));
        customerInfo.address.setText(info.getAddress());
    }

    /** Replaces the street address (e.g. with the address of a chosen device). */
    public void setAddress(String address) {
        if (addressInfoBean == null) {
            addressInfoBean = new AddressInfoBean();
        }
        addressInfoBean.setAddress(address);
        if (customerInfo != null) {
            customerInfo.address.setText(address);
        }
    }

    /** Makes the province / city / district chooser (addressBottomDialog) the page shows; the company's own area list when one is given. */
    public void initSelectAreaDialog(CompanyBean company) {
        final AddressBottomDialog dialog = company == null ? new AddressBottomDialog(activity) : new AddressBottomDialog(activity, company);
        dialog.setOnAddressSelectedListener((province, city, county, justArea) -> {
            if (addressInfoBean == null) {
                addressInfoBean = new AddressInfoBean();
            }
            addressInfoBean.setPid(province == null ? null : "" + province.getId());
            addressInfoBean.setPidname(province == null ? null : province.getName());
            addressInfoBean.setCid(city == null ? null : "" + city.getId());
            addressInfoBean.setCidname(city == null ? null : city.getName());
            addressInfoBean.setAid(county == null ? null : "" + county.getId());
            addressInfoBean.setAidname(county == null ? null : county.getName());
            if (customerInfo != null) {
                customerInfo.area.setText(join(addressInfoBean.getPidname(), addressInfoBean.getCidname(), addressInfoBean.getAidname()));
            }
            dialog.dismiss();
        });
        dialog.setDialogDismisListener(dialog::dismiss);
        addressBottomDialog = dialog;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (!TextUtils.isEmpty(p)) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    // ======================================== order content ========================================

    public void setProjectInfo(ProjectDetailBean bean) {
        project = bean;
        if (projectInfo != null && bean != null && bean.getProject() != null) {
            projectInfo.setVisibility(View.VISIBLE);
            projectInfo.project_name.setRight_text(bean.getProject().getName());
        }
    }

    public void setSn(String sn) {
        if (reportEditInfoView != null) {
            reportEditInfoView.device_sn.setText(sn);
        }
    }

    /** The page came back from the scanner (the scanned serial number is kept). */
    public void setScanReturn(boolean scanReturn) {
        this.scanReturn = scanReturn;
    }

    /** The polling order was started by scanning a device. */
    public void setPollingScan(boolean pollingScan) {
        this.pollingScan = pollingScan;
    }

    public void addProduct(BrandBean product) {
        if (product != null) {
            products.add(product);
        }
        refreshProducts();
    }

    public void setProduct(List<BrandBean> list) {
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
        refreshProducts();
    }

    public void removeProduct(BrandBean product) {
        products.remove(product);
        refreshProducts();
    }

    public void addDevice(List<DeviceBean> list) {
        addDevice(list, false);
    }

    /** @param replace true: the list replaces the devices chosen so far */
    public void addDevice(List<DeviceBean> list, boolean replace) {
        if (replace) {
            devices.clear();
        }
        if (list != null) {
            for (DeviceBean d : list) {
                if (!containsId(devices, d)) {
                    devices.add(d);
                }
            }
        }
        refreshDevices();
    }

    private static boolean containsId(List<DeviceBean> list, DeviceBean d) {
        for (DeviceBean x : list) {
            if (x.getId() != null && x.getId().equals(d.getId())) {
                return true;
            }
        }
        return false;
    }

    public void removeDevice(DeviceBean device) {
        devices.remove(device);
        refreshDevices();
    }

    public void addFaultType(FaultTypeBean bean) {
        if (bean != null) {
            faultTypes.add(bean);
        }
        refreshFix();
    }

    public void removeFaultType(FaultTypeBean bean, int position) {
        faultTypes.remove(bean);
        refreshFix();
    }

    /** The fault phenomenon (service mark) replaces the one chosen before. */
    public void setFaultPhenomenon(FaultTypeBean bean) {
        faultPhenomena.clear();
        if (bean != null) {
            faultPhenomena.add(bean);
        }
        refreshFaultPhenomena();
    }

    public void removeFaultPhenomenon(FaultTypeBean bean, int position) {
        faultPhenomena.remove(bean);
        refreshFaultPhenomena();
    }

    public void addRemark(RemarkBean remark) {
        if (remark != null && !TextUtils.isEmpty(remark.getRemark())) {
            remarks.add(remark);
        }
        refreshFix();
    }

    public void removeRemark(RemarkBean remark, int position) {
        remarks.remove(remark);
        refreshFix();
    }

    public void addPrice(List<CostBean> list) {
        if (list != null) {
            prices.addAll(list);
        }
        refreshFix();
    }

    public void removePrice(CostBean cost, int position) {
        prices.remove(cost);
        refreshFix();
    }

    public void addParts(List<PartBean> list) {
        if (list != null) {
            parts.addAll(list);
        }
        refreshFix();
    }

    public void removeParts(PartBean part, int position) {
        parts.remove(part);
        refreshFix();
    }

    public void addFile(List<FileInfoBean> list) {
        if (list != null) {
            files.addAll(list);
        }
        refreshFiles();
    }

    public void removeFile(FileInfoBean file) {
        files.remove(file);
        refreshFiles();
    }

    public List<FileInfoBean> getFileInfoBeans() {
        return files;
    }

    /** Adds an uploaded picture, at most max pictures in all. */
    public void addImage(MediaBean bean, int max) {
        if (bean != null && images.size() < max) {
            images.add(bean);
            if (reportEditInfoView != null) {
                reportEditInfoView.imageList.reportAddImage(bean, max);
            }
        }
    }

    /** Adds an uploaded video, at most max videos in all. */
    public void addVideo(MediaBean bean, int max) {
        if (bean != null && videos.size() < max) {
            videos.add(bean);
            if (reportEditInfoView != null) {
                reportEditInfoView.videoList.reportAddVideo(bean, max);
            }
        }
    }

    /** Removes a picture or video the user deleted in the viewer. */
    public void deleteMedia(MediaBean bean) {
        images.remove(bean);
        videos.remove(bean);
        if (reportEditInfoView != null) {
            reportEditInfoView.imageList.setDataForMediaBean(new ArrayList<>(images));
        }
    }

    public void setTag(List<TagBean.ListBean> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        if (reportEditInfoView != null) {
            reportEditInfoView.add_tag.setOrderTagData(list == null ? new ArrayList<TagBean.ListBean>() : list);
        }
    }

    public void setPollingEvent(List<PollingEventListBean> list) {
        pollingEvents.clear();
        if (list != null) {
            pollingEvents.addAll(list);
        }
        if (pollingInfo != null) {
            pollingInfo.select_polling.setRight_text(pollingEvents.isEmpty() ? "" : "已选" + pollingEvents.size() + "项");
            pollingInfo.select_polling.setHasData(!pollingEvents.isEmpty());
        }
    }

    /** Where installation orders come from; makes installSourcePop (null when there are none). */
    public void initInstallSourcePop(InstallSourceListBean bean) {
        installSources = bean == null || bean.getList() == null ? new ArrayList<InstallSourceBean>() : bean.getList();
        installSourcePop = null;
        if (installSources.isEmpty()) {
            return;
        }
        List<OrderTypeBean> names = new ArrayList<>();
        for (int i = 0; i < installSources.size(); i++) {
            names.add(type(installSources.get(i).getName(), i));
        }
        installSourcePop = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, names, 0);
        installSourcePop.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean picked) {
                installSource = picked == null ? null : installSources.get(picked.getOrdertype());
                if (reportEditInfoView != null) {
                    reportEditInfoView.install_from.setRight_text(installSource == null ? "" : installSource.getName());
                    reportEditInfoView.install_from.setHasData(installSource != null);
                }
            }
        });
    }

    /** Picks the appointment time and shows it on the clicked row. */
    public void showAppointmentTime(View view) {
        showAppointmentTime(view, 0);
    }

    /**
     * @param which 1: the appointment; 0: on the install forms the original appointment time, else the appointment. On the
     *              forms that show the 维修信息 part, a row other than its 预约时间 picks the reporter's 期望上门时间.
     */
    public void showAppointmentTime(final View view, final int which) {
        CityPicker picker = new CityPicker.Builder(activity).setTextSize(20).setBackgroundColor(0xa0000000).setVisibleItems(10).build();
        picker.setOnCityPickListener(new CityPicker.OnCityPickListener() {
            @Override
            public void onSelected(String... values) {
                if (which == 0 && (type == Constants.OrderFragmentType.INSTALL_ADD || type == Constants.OrderFragmentType.INSTALL_APPLY)) {
                    originalAppointmentTime = values[0];
                } else if (fixInfo != null && fixInfo.getVisibility() == View.VISIBLE && view != fixInfo.selectTime) {
                    reporterAppointmentTime = values[0];
                } else {
                    appointmentTime = values[0];
                }
                if (view instanceof com.soltezo.fix.server.ui.view_2176.RowView) {
                    ((com.soltezo.fix.server.ui.view_2176.RowView) view).setRight_text(values[0]);
                    ((com.soltezo.fix.server.ui.view_2176.RowView) view).setHasData(true);
                }
            }
        });
        picker.show();
    }

    /** Chooses whether the order is charged. */
    public void showCostTypeDialog() {
        List<OrderTypeBean> list = new ArrayList<>();
        list.add(type("收费", 1));
        list.add(type("不收费", 2));
        OrderTypePickerView picker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, list, 0);
        picker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean bean) {
                costType = String.valueOf(bean.getOrdertype());
                if (fixInfo != null) {
                    fixInfo.selectCharge.setRight_text(bean.getName());
                    fixInfo.selectCharge.setHasData(true);
                }
            }
        });
        picker.show();
    }

    private static OrderTypeBean type(String name, int id) {
        OrderTypeBean b = new OrderTypeBean();
        b.setName(name);
        b.setOrdertype(id);
        return b;
    }

    // ======================================== showing the lists ========================================

    private void refreshAll() {
        refreshProducts();
        refreshDevices();
        refreshFaultPhenomena();
        refreshFiles();
        refreshFix();
    }

    private interface Row<T> {
        String text(T item);
    }

    private <T> void fill(BaseExpandView box, List<T> list, Row<T> row, ItemAction<T> action) {
        if (box == null) {
            return;
        }
        box.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final T item = list.get(i);
            final int position = i;
            LinearLayout line = new LinearLayout(activity);
            int p = (int) (12 * activity.getResources().getDisplayMetrics().density);
            line.setPadding(p, p / 2, p, p / 2);
            TextView name = new TextView(activity);
            name.setText(row.text(item));
            line.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(activity);
            delete.setText("删除");
            delete.setTextColor(Color.RED);
            delete.setOnClickListener(v -> action.delete(item, position));
            line.addView(delete);
            line.setOnClickListener(v -> action.click(item));
            box.addView(line);
        }
        box.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private interface ItemAction<T> {
        void click(T item);

        void delete(T item, int position);
    }

    private void refreshProducts() {
        if (reportEditInfoView == null) {
            return;
        }
        reportEditInfoView.product.setHasData(!products.isEmpty());
        fill(reportEditInfoView.product_detail, products, b -> join(b.getBrand_name(), " ", b.getProduct_name(), " ", b.getModel_name()),
                new ItemAction<BrandBean>() {
                    public void click(BrandBean item) {
                        onAction.productItemClick(item);
                    }

                    public void delete(BrandBean item, int position) {
                        onAction.productDelete(item);
                    }
                });
    }

    private void refreshDevices() {
        if (reportEditInfoView == null) {
            return;
        }
        reportEditInfoView.device.setHasData(!devices.isEmpty());
        fill(reportEditInfoView.device_detail, devices, DeviceBean::getName, new ItemAction<DeviceBean>() {
            public void click(DeviceBean item) {
                onAction.deviceItemClick(item);
            }

            public void delete(DeviceBean item, int position) {
                onAction.deviceDelete(item, position);
            }
        });
    }

    private void refreshFaultPhenomena() {
        if (reportEditInfoView == null) {
            return;
        }
        reportEditInfoView.add_fault_phenomenon_type.setHasData(!faultPhenomena.isEmpty());
        fill(reportEditInfoView.fault_phenomenon_type_detail, faultPhenomena, OtherUtils::getFaultTypeName,
                new ItemAction<FaultTypeBean>() {
                    public void click(FaultTypeBean item) {
                        onAction.faultPhenomenonItemClick(item);
                    }

                    public void delete(FaultTypeBean item, int position) {
                        onAction.faultPhenomenonDelete(item, position);
                    }
                });
    }

    private void refreshFiles() {
        if (reportEditInfoView == null) {
            return;
        }
        reportEditInfoView.add_file.setHasData(!files.isEmpty());
        fill(reportEditInfoView.file_detail, files, f -> f.getPath() == null ? "" : f.getPath().substring(f.getPath().lastIndexOf('/') + 1),
                new ItemAction<FileInfoBean>() {
                    public void click(FileInfoBean item) {
                        onAction.fileItemClick(item);
                    }

                    public void delete(FileInfoBean item, int position) {
                        onAction.deleteFile(item, position);
                    }
                });
    }

    private void refreshFix() {
        if (fixInfo == null) {
            return;
        }
        fill(fixInfo.remark_detail, remarks, RemarkBean::getRemark, new ItemAction<RemarkBean>() {
            public void click(RemarkBean item) {
                onAction.remarkClick(item);
            }

            public void delete(RemarkBean item, int position) {
                onAction.remarkDelete(item, position);
            }
        });
        fill(fixInfo.fault_type_detail, faultTypes, f -> join(f.getP_fault_type_name(), " ", f.getFault_type_name()), new ItemAction<FaultTypeBean>() {
            public void click(FaultTypeBean item) {
                onAction.faultTypeItemClick(item);
            }

            public void delete(FaultTypeBean item, int position) {
                onAction.faultTypeDelete(item, position);
            }
        });
        fill(fixInfo.parts_detail, parts, p -> join(p.getParts_name(), " x", p.getNum()), new ItemAction<PartBean>() {
            public void click(PartBean item) {
                onAction.partsItemClick(item);
            }

            public void delete(PartBean item, int position) {
                onAction.partsDelete(item, position);
            }
        });
        fill(fixInfo.price_detail, prices, c -> join(c.getPrice_name(), " ¥", c.getPrice_num()), new ItemAction<CostBean>() {
            public void click(CostBean item) {
                onAction.costItemClick(item);
            }

            public void delete(CostBean item, int position) {
                onAction.costDelete(item, position);
            }
        });
    }

    // ======================================== required entries ========================================

    /** The first required entry still empty, or null when the form is complete. */
    public AddModelBean checkMustReturnModel() {
        int id = -1;
        // polling and install orders are the user's own company's (getPollingMap, getInstallMap)
        if (type != Constants.OrderFragmentType.POLLING_ADD && type != Constants.OrderFragmentType.BRANCH_OFFICE_ADD
                && type != Constants.OrderFragmentType.INSTALL_ADD && TextUtils.isEmpty(selectedServicerCompanyId)) {
            AddModelBean m = new AddModelBean();
            m.setId(-2);
            m.setErrorMsg("请选择服务商");
            return m;
        }
        if (type == Constants.OrderFragmentType.BRANCH_OFFICE_ADD && branch_office_company == null) {
            AddModelBean m = new AddModelBean();
            m.setId(-3);
            m.setErrorMsg("请选择分公司");
            return m;
        }
        if (customerInfo != null && customerInfo.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(customerInfo.userName.getText())) {
                id = MUST_NAME;
            } else if (TextUtils.isEmpty(customerInfo.mobile.getText())) {
                id = MUST_MOBILE;
            } else if (addressInfoBean == null || TextUtils.isEmpty(addressInfoBean.getPid())) {
                id = MUST_AREA;
            } else if (TextUtils.isEmpty(customerInfo.address.getText())) {
                id = MUST_ADDRESS;
            }
        }
        if (id == -1 && type == Constants.OrderFragmentType.POLLING_ADD && pollingEvents.isEmpty()) {
            AddModelBean m = new AddModelBean();
            m.setId(-4);
            m.setErrorMsg("请选择巡检事件");
            return m;
        }
        if (id == -1 && (type == Constants.OrderFragmentType.INSTALL_ADD || type == Constants.OrderFragmentType.INSTALL_APPLY)
                && !installSources.isEmpty() && installSource == null) {
            id = MUST_INSTALL_SOURCE;
        }
        if (id == -1) {
            return null;
        }
        AddModelBean m = new AddModelBean();
        m.setId(id);
        return m;
    }

    /** Id of the first required entry still empty, -1 when complete. */
    public int checkMust() {
        AddModelBean m = checkMustReturnModel();
        return m == null ? -1 : m.getId();
    }

    public String checkMustErrorString(int id) {
        return com.soltezo.fix.server.utils.ModelViewUtils.getErrorString(id);
    }

    public String checkMustErrorString(AddModelBean model) {
        return com.soltezo.fix.server.utils.ModelViewUtils.getErrorString(model);
    }

    // ======================================== request maps ========================================

    /**
     * Parameters every created order shares (the names the other order pages send): reporter,
     * servicer, customer, contact, address, the order content, whether it is charged and the picked
     * appointment times (the servicer's 预约时间 on the add and install forms, the reporter's 期望上门时间).
     */
    public Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", reportCompanyId == null ? UserUtils.getCompanyId(activity) : reportCompanyId);
        put(map, "servicer_company_id", selectedServicerCompanyId);
        put(map, "servicer_company_name", selectedServicerCompanyName);
        if (serviceDept != null) {
            put(map, "servicer_dept_id", serviceDept.getId());
            put(map, "servicer_dept_name", serviceDept.getName());
        }
        CompanyBean c = customerCompanyBean != null ? customerCompanyBean : branch_office_company;
        if (c != null) {
            put(map, "customer_company_id", c.getId());
            put(map, "customer_company_name", c.getName());
        }
        if (reportDept != null) {
            put(map, "customer_dept_id", reportDept.getId());
            put(map, "customer_dept_name", reportDept.getName());
        }
        if (customerInfo != null) {
            put(map, "name", customerInfo.userName.getText());
            put(map, "mobile", customerInfo.mobile.getText());
            put(map, "phone_num", customerInfo.phone.getText());
            put(map, "address", customerInfo.address.getText());
        }
        if (addressInfoBean != null) {
            put(map, "address_id", addressInfoBean.getAddress_id());
            put(map, "province", addressInfoBean.getPid());
            put(map, "province_name", addressInfoBean.getPidname());
            put(map, "city", addressInfoBean.getCid());
            put(map, "city_name", addressInfoBean.getCidname());
            put(map, "district", addressInfoBean.getAid());
            put(map, "district_name", addressInfoBean.getAidname());
            put(map, "latitude", addressInfoBean.getLatitude());
            put(map, "longitude", addressInfoBean.getLontitude());
            put(map, "adcode", addressInfoBean.getAdcode());
            put(map, "one_address_id", addressInfoBean.getLeave_1_id());
            put(map, "one_address_name", addressInfoBean.getLeave_1_name());
            put(map, "two_address_id", addressInfoBean.getLeave_2_id());
            put(map, "two_address_name", addressInfoBean.getLeave_2_name());
            put(map, "three_address_id", addressInfoBean.getLeave_3_id());
            put(map, "three_address_name", addressInfoBean.getLeave_3_name());
        }
        if (saveAddress != null && saveAddress.getVisibility() == View.VISIBLE) {
            map.put("save_address", saveAddress.switch_button.isChecked() ? "1" : "0");
        }
        if (reportEditInfoView != null) {
            put(map, "trouble_describle", reportEditInfoView.describle.getRealText());
            put(map, "device_sn", reportEditInfoView.device_sn.getText());
        }
        json(map, "product", products);
        json(map, "device", devices);
        json(map, "fault_type", faultTypes);
        if (!faultPhenomena.isEmpty()) {
            put(map, "one_level_id", faultPhenomena.get(0).getP_fault_type_id());
            put(map, "two_level_id", faultPhenomena.get(0).getFault_type_id());
            put(map, "three_level_id", faultPhenomena.get(0).getC_fault_type_id());
        }
        json(map, "remark", remarks);
        json(map, "price", prices);
        json(map, "parts", parts);
        json(map, "tags", tags);
        // the pictures' upload ids, comma-joined, as the other order pages send them
        StringBuilder imageIds = new StringBuilder();
        for (MediaBean image : images) {
            if (!TextUtils.isEmpty(image.getId())) {
                imageIds.append(imageIds.length() > 0 ? "," : "").append(image.getId());
            }
        }
        put(map, "trouble_image", imageIds.toString());
        json(map, "video", videos);
        if (reportEditInfoView != null) {
            json(map, "voice", reportEditInfoView.audioList.getAudioList());
        }
        if (project != null) {
            put(map, "project_task_id", project.getId());
        }
        put(map, "is_charge", costType);
        // the add and install forms pick the servicer's own appointment (their 预约时间), the report forms the reporter's time
        boolean servicer = type == Constants.OrderFragmentType.REPORT_ADD || type == Constants.OrderFragmentType.INSTALL_ADD
                || type == Constants.OrderFragmentType.INSTALL_APPLY;
        put(map, servicer ? "servicer_appointment_time" : "appointment_day_timestamp", seconds(appointmentTime));
        put(map, "appointment_day_timestamp", seconds(reporterAppointmentTime));
        allot(map, assignSelfDept);
        return map;
    }

    /** Repair order reported to the servicer. */
    public Map<String, String> getReportMap() {
        Map<String, String> map = getMap();
        map.put("order_create_type", "1");
        return map;
    }

    /** Installation order taken by the user's own company. */
    public Map<String, String> getInstallMap() {
        Map<String, String> map = getMap();
        map.put("order_create_type", "2");
        map.put("order_type", "3");
        map.put("servicer_company_id", UserUtils.getCompanyId(activity));
        map.put("servicer_company_name", UserUtils.getCompanyName(activity));
        if (installSource != null) {
            put(map, "install_source_id", installSource.getId());
            put(map, "install_source_name", installSource.getName());
        }
        if (reportEditInfoView != null) {
            put(map, "order_original_num", reportEditInfoView.install_order_number.getText());
        }
        put(map, "original_appointment_time", seconds(originalAppointmentTime));
        return map;
    }

    /** Installation applied for to a servicer. */
    public Map<String, String> getInstallApplyMap() {
        Map<String, String> map = getInstallMap();
        map.put("order_create_type", "1");
        put(map, "servicer_company_id", selectedServicerCompanyId);
        put(map, "servicer_company_name", selectedServicerCompanyName);
        return map;
    }

    /** Polling (inspection) order taken by the user's own company. */
    public Map<String, String> getPollingMap() {
        Map<String, String> map = getMap();
        map.put("order_create_type", "2");
        map.put("servicer_company_id", UserUtils.getCompanyId(activity));
        map.put("servicer_company_name", UserUtils.getCompanyName(activity));
        json(map, "event_list", pollingEvents);
        if (!pollingEvents.isEmpty() && !map.containsKey("trouble_describle")) {
            put(map, "trouble_describle", pollingEvents.get(0).getName());
        }
        return map;
    }

    /** Order reported for a branch office (the branch office is the customer). */
    public Map<String, String> getBranchOfficeMap() {
        Map<String, String> map = getMap();
        map.put("order_create_type", "1");
        return map;
    }

    /** The department the order is assigned to: allot_dept_state 1 with the department, else 0. */
    private static void allot(Map<String, String> map, DepartmentBean dept) {
        map.put("allot_dept_state", dept == null ? "0" : "1");
        if (dept != null) {
            put(map, "allot_dept_id", dept.getId());
            put(map, "allot_dept_name", dept.getName());
        }
    }

    /** "yyyy-MM-dd HH:mm" as epoch seconds, or null. */
    private static String seconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return "" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time + ":00").getTime() / 1000;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    private static void json(Map<String, String> map, String key, List<?> list) {
        if (list != null && !list.isEmpty()) {
            map.put(key, JSON.toJSONString(list));
        }
    }
}
