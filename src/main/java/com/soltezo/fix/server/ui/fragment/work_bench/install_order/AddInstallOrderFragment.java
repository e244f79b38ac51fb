/*
 * Builds and submits a form that creates an installation order. init starts two lookups (install
 * sources and service departments), sets up every input row, and wires an AttachmentManager over
 * the department, product, device, parts and remark views. Child screens for customers, addresses,
 * brands, devices, parts and remarks report back through onFragmentResult, which dispatches on
 * result code and writes into shared fields. The location listener and the area picker write into
 * the same province, city, district and coordinate fields. submitOrder checks the fields in a
 * fixed order, stops at the first failure with a message, and otherwise posts one flat string map;
 * on success a dialog offers to handle the new order or task at once, or to leave the screen.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.install_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.InstallSourceListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.InstallSourceBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.api.DepartmentApi;
import com.soltezo.fix.server.net.api.ApiClient;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.PartEditFragment;
import com.soltezo.fix.server.ui.fragment.common.AddDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.PartAddFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.PartnerDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.PartnerSelectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ReportOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.deal.OrderDealParentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.AddOrderAssignSelfView;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
import com.soltezo.fix.server.ui.view.SelectDepartmentView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.citypickerview.CityPicker;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productpickerview.OrderTypePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.PickerCallbacks;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.EditTextValidator;
import com.soltezo.fix.server.utils.LocationHelper;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.MobileValidator;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.BeanConverter;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.suke.widget.SwitchButton;

import rx.Subscriber;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddInstallOrderFragment extends BaseMvpFragment {

    /**
     * Set by configureTimeField when the time module's add_order_config equals 2; submitOrder then
     * refuses an empty appointment time. It stays false when the module is hidden or missing.
     */
    private boolean appointmentRequired;
    @BindView(R.id.f_Add_install_order_from)
    SelectAndInputItem from;
    @BindView(R.id.f_Add_install_order_from_order_num)
    SelectAndInputItem fromOrderNmu;
    @BindView(R.id.f_Add_install_order_from_time)
    SelectAndInputItem fromOrderTime;
    @BindView(R.id.f_Add_install_order_product)
    ProductView productView;//适配的产品
    @BindView(R.id.f_Add_install_order_part)
    PartsView partsView;//选用的配件
    @BindView(R.id.f_Add_install_order_department)
    SelectDepartmentView selectDepartmentView;
    /**
     * Service department chosen in the picker, or picked automatically when the lookup returns
     * exactly one. An empty or null id makes submitOrder leave out both servicer_dept keys.
     */
    private String servicerDeptId;//选择维修部门id
    private String servicerDeptName;//选择维修部门名称
    @BindView(R.id.f_Add_install_order_customer)
    SelectAndInputItem customer;//客户
    @BindView(R.id.f_Add_install_order_user)
    SelectAndInputItem user;//联系人
    @BindView(R.id.f_Add_install_order_mobile)
    SelectAndInputItem mobile;//联系人手机号
    @BindView(R.id.f_Add_install_order_phone)
    SelectAndInputItem phone;//联系电话
    @BindView(R.id.f_Add_install_order_address)
    MyTextViewForDelAddress address;//地区
    @BindView(R.id.f_Add_install_order_detail_address)
    SelectAndInputItem detailAddress;//详细地址
    /**
     * Area of the order as names and ids, written by a saved-address result, a company record, the
     * location listener and the area picker. Ids are strings built as "" + value, and submitOrder
     * skips any id that is empty or "0".
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Coordinates as text. From the location listener they carry eight decimals; picking or
     * clearing an area resets them to empty, so coordinates from an earlier address or fix are not
     * sent with a different area.
     */
    private String latitude;
    private String longitude;
    /**
     * Area code from the location result. Only the location listener fills it; picking or clearing
     * an area empties it.
     */
    private String adCode;
    /**
     * Saved address id from result code 1. When set, submitOrder sends it in place of the default
     * empty address_id.
     */
    private String addressId;
    @BindView(R.id.f_Add_install_order_time)
    SelectAndInputItem time;//服务预约时间
    @BindView(R.id.f_Add_install_order_cost)
    SelectAndInputItem cost;//收费
    @BindView(R.id.f_Add_install_order_device)
    DeviceView deviceView;//设备框
    @BindView(R.id.f_Add_install_order_eta)
    EditTextAreaView editTextAreaView;//任务描述
    @BindView(R.id.f_Add_install_order_submit)
    TextView submit;//提交按钮
    @BindView(R.id.f_Add_install_order_remark)
    RemarkView remarkView;//备注框
    @BindView(R.id.f_Add_install_order_addinfo)
    AddInfoView addInfoView;//增加信息
    /**
     * Remarks added through result code 23, kept in the order they were added; submitOrder reads
     * remark text from here by index.
     */
    private List<RemarkBean> remarkList;//备注列表
    @BindView(R.id.f_Add_install_order_assign_self)
    AddOrderAssignSelfView addOrderAssignSelfView;
    private CompanyBean company;
    /**
     * Customer identity. submitOrder sends the company pair when customerCompanyId is non-empty
     * and not "0", otherwise the user pair under the same rule, otherwise it stops and asks for a
     * customer.
     */
    private String customerUserId;//选择的客户
    private String customerUserName;
    private String customerCompanyId;
    private String customerCompanyName;
    /**
     * Service departments converted for the picker. Stays null until the lookup returns a
     * non-empty list, so until then the department row only shows a toast.
     */
    private List<OrderTypeBean> departmentTypes;//部门
    private OrderTypeBean selectedDepartment;
    private OrderTypePickerView departmentPicker;
    /**
     * Last department picked in the dialog, used to preselect it when the picker opens again.
     */
    private OrderTypeBean departmentType;
    /**
     * Own-department choice sent as allot_dept_id and allot_dept_name. The empty-string defaults
     * mean submitOrder sends empty values, not "null", before anything is chosen.
     */
    private String allotDeptIdText = "";//分配的部门id
    private String allotDeptNameText = "";//部门名称

    /**
     * 1 while the self-assign switch is on, 0 while off. It is sent as allot_dept_state and saved
     * through UserUtils when an order is submitted.
     */
    private int assignStateValue = 0;//0，1
    /**
     * Only departments with dept_type 2 from the user's own list. setAssignDepartments always
     * assigns a new list, and submitOrder reads its size.
     */
    private List<OrderTypeBean> assignDepartments;//选择部门集合
    private OrderTypeBean assignDept;//选择部门
    private OrderTypePickerView assignPicker;
    private List<PartBean> partList;
    /**
     * Part last tapped for editing. Result code 22 uses it to find the entry to drop when the edit
     * screen returns no part.
     */
    private PartBean editingPart;
    AttachmentManager attachmentManager;
    /**
     * Entities holding the current area names. They are created on first use and then only
     * renamed, and the area picker opens with them.
     */
    private AddressJsonBean.ListEntity provinceEntity;
    private AddressJsonBean.ListEntity cityEntity;
    private AddressJsonBean.ListEntity districtEntity;
    /**
     * True only when the province name is non-empty and equals the city name. It is handed to the
     * area picker together with the three entities.
     */
    private boolean sameProvinceCity;
    private OrderTypePickerView installSourcePicker;
    /**
     * Raw install-source response; null until the lookup succeeds with type 0.
     */
    private InstallSourceListBean installSourceList;
    /**
     * Picker options converted from installSourceList on the first open of the source picker, then
     * reused.
     */
    private List<OrderTypeBean> installSourceOptions;
    private OrderTypeBean installSource;
    OrderTypePickerView orderTypePicker;

    /**
     * Built by buildCostOptions on the first open of the cost picker.
     */
    private List<OrderTypeBean> costOptions = null;
    private OrderTypePickerView costPicker;
    /**
     * -1 means not yet chosen and blocks submission. Otherwise it holds the picked option's
     * ordertype: 2 for free or 1 for charged.
     */
    private int chargeType = -1;

    /**
     * Attaches an empty Bundle so getArguments() is non-null in onLazyInit. With no entries there,
     * the company and part lookups return null and change nothing.
     */
    public static AddInstallOrderFragment newInstance() {
        AddInstallOrderFragment msgSearchFragment = new AddInstallOrderFragment();
        Bundle bundle = new Bundle();
        msgSearchFragment.setArguments(bundle);
        return msgSearchFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_add_install_order;
    }

    @Override
    public void onReload() {
    }

    /**
     * Starts both network lookups before the views are set up. Their responses arrive later
     * through the subscribers and fill installSourceList and the service-department choices.
     */
    @Override
    protected void init() {
        loadInstallSources();
        loadDepartments();
        initFormFields();
        setupAttachmentManager();
    }

    /**
     * Registers five attachment views with one manager and connects each add, click or delete
     * action to a screen or a redraw, then initializes the device, parts and product views and
     * refreshes. Screens started here report back through onFragmentResult, which switches on the
     * result code and ignores the request codes 0 and 100 passed here. The service-department and
     * self-assign pickers are also wired here, and the own-department list is seeded from the
     * user's stored departments.
     */
    private void setupAttachmentManager() {
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, 3, 0, Constants.OrderFragmentType.INSTALL_ADD, UserUtils.getCompanyId(activity));
        List<ChoosableView> list = new ArrayList<>();
        list.add(selectDepartmentView);
        list.add(productView);
        list.add(deviceView);
        list.add(partsView);
        list.add(remarkView);
        builder.setViews(list);
        builder.setAddInfoView(addInfoView);
        builder.setListener(new MediaActionListener() {
            @Override
            public void onAddDevice(List<DeviceBean> deviceBeen) {
                super.onAddDevice(deviceBeen);
                // Device selection gets the current customer company, which is null until a
                // customer has been applied.
                startForResult(AddDeviceFragment.newInstance(company, deviceBeen), 0);
            }

            @Override
            public void onDeleteDevice(DeviceBean bean, int position) {
                super.onDeleteDevice(bean, position);
                // After a delete only a refresh is needed so the manager redraws from its views.
                attachmentManager.refresh();
            }

            @Override
            public void onDeviceClick(DeviceBean bean) {
                super.onDeviceClick(bean);
            }

            @Override
            public void onAddPart(List<PartBean> partBeen) {
                super.onAddPart(partBeen);
                // The add screen gets the number of parts already collected in partList, or 0 when
                // there are none. It is started with start, not startForResult.
                if (partList != null && partList.size() > 0) {
                    start(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_ISNTALL, null, partList.size()));
                } else {
                    start(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_ISNTALL, null, 0));
                }
            }

            @Override
            public void onDeletePart(PartBean bean, int position) {
                super.onDeletePart(bean, position);
                attachmentManager.refresh();
            }

            @Override
            public void onPartClick(PartBean bean) {
                super.onPartClick(bean);
                // Remembered so that result code 22 can match the returned or removed part against
                // partList.
                editingPart = bean;
                List<PartBean> list = new ArrayList<>();
                list.add(bean);
                // The edit screen gets a one-element list holding only the tapped part.
                startForResult(PartEditFragment.newInstance(PartEditFragment.EditType.EDIT_REPORT, list, null), 100);
            }

            @Override
            public void onAddBrand() {
                super.onAddBrand();
                startForResult(AddBrandFragment.newInstance((OrderDetailBean) null, true), 0);
            }

            @Override
            public void onBrandChanged(BrandBean bean) {
                super.onBrandChanged(bean);
                // Pushes the product view's own brand list back into the manager so the manager
                // matches the view after the change.
                attachmentManager.setBrands(true, attachmentManager.getProductView().getBrandBeanList());
                attachmentManager.refresh();
            }

            @Override
            public void onAddRemark(List<RemarkBean> remarkBeen) {
                super.onAddRemark(remarkBeen);
                // The remark text comes back under result code 23 and is appended to remarkList.
                startForResult(AddRemarkFragment.newInstance(10, (OrderDetailBean) null), 0);
            }

            @Override
            public void onRemarkClick(RemarkBean bean) {
                super.onRemarkClick(bean);
            }

            @Override
            public void onDeleteRemark(RemarkBean bean, int position) {
                super.onDeleteRemark(bean, position);
                attachmentManager.refresh();
            }
        });

        attachmentManager = builder.build();
        attachmentManager.getDeviceView().initView();
        attachmentManager.getPartsView().initView();
        attachmentManager.getProductView().initView();
        attachmentManager.refresh();
        selectDepartmentView.setOnClick(new SelectDepartmentView.OnDepartmentClickListener() {
            @Override
            public void onClick(View v, String text) {
                // Without loaded departments (lookup pending, failed or empty) only a toast is
                // shown. Each click builds a fresh picker.
                if (departmentTypes != null && departmentTypes.size() > 0) {
                    departmentPicker = new OrderTypePickerView(activity,
                            PickerCallbacks.PickerType.ORDERTYPE, departmentTypes, 0);
                    departmentPicker.setTitle("请选择维修部门");
                    if (departmentType != null) {
                        departmentPicker.setSelected(departmentType);
                    }
                    departmentPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
                        @Override
                        public void onPick(OrderTypeBean bean) {
                            // Keeps the bean for the next preselection and stores its ordertype as
                            // the id text; for example, ordertype 12 becomes "12".
                            departmentType = bean;
                            servicerDeptId = "" + bean.getOrdertype();
                            servicerDeptName = bean.getName();
                            selectDepartmentView.setText(servicerDeptName);
                        }
                    });
                    departmentPicker.show();
                } else {
                    showToast("暂无维修部门");
                }
            }
        });


        addOrderAssignSelfView.setOnClick(new AddOrderAssignSelfView.OnAssignClickListener() {
            @Override
            public void onClick(View view, String text) {
                // The own-department picker opens only when at least one dept_type 2 department
                // exists.
                if (assignDepartments != null && assignDepartments.size() > 0) {
                    showAssignDeptPicker();
                } else {
                    showMessage("暂无部门");
                }
            }

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Keeps assignStateValue in step with the switch, which submitOrder sends and
                // saves.
                if (isChecked) {
                    assignStateValue = 1;
                } else {
                    assignStateValue = 0;
                }
            }
        });
        // Starts from the view's current state instead of assuming 0.
        assignStateValue = addOrderAssignSelfView.getState();
        addOrderAssignSelfView.initPermission(App.getPermission(), activity);
        // Seeds the own-department choices from the user's stored departments; if exactly one
        // qualifies, it is preselected.
        setAssignDepartments(UserUtils.getDepartments(activity));

        // When getInvalidModuleId returns 1130, the service-department row gets setRed(0). Any
        // other id changes nothing here.
        switch (attachmentManager.getInvalidModuleId()) {
            case 1130:
                selectDepartmentView.setRed(0);
                break;

        }
    }

    /**
     * Shows the appointment-time row only when the module is visible for the company. It becomes
     * required when module 1140's add_order_config equals 2. A null module leaves
     * appointmentRequired false.
     */
    private void configureTimeField(String companyId, int moduleId) {
        if (App.getPermission().isModuleVisible(moduleId, companyId)) {
            time.setVisibility(View.VISIBLE);
            BaseModuleBean module = App.getPermission().getModule(1140, companyId, moduleId);
            if (module != null) {
                appointmentRequired = (module.getAdd_order_config() == 2);
                if (appointmentRequired) {
                    time.setRed(0);
                }
            }
        } else {
            time.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new picker on each open from assignDepartments and preselects assignDept, which
     * setAssignDepartments sets only when exactly one department qualified. A pick updates the id
     * and name sent by submitOrder but does not change assignDept.
     */
    private void showAssignDeptPicker() {
        assignPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE,
                assignDepartments, 0);
        assignPicker.setTitle("请选择自己的部门");
        if (assignDept != null) {
            assignPicker.setSelected(assignDept);
        }
        assignPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean bean) {
                allotDeptIdText = "" + bean.getOrdertype();
                allotDeptNameText = bean.getName();
                addOrderAssignSelfView.setText(allotDeptNameText);
            }
        });
        assignPicker.show();
    }

    /**
     * Rebuilds assignDepartments as a new list on every call and keeps only departments with
     * dept_type 2. A single match is selected and shown; zero or several matches clear the choice,
     * and a null or empty input also drops the picker. For example, types 1, 2 and 2 give two
     * options and no preselection.
     */
    private void setAssignDepartments(List<DepartmentBean> departments) {
        assignDepartments = new ArrayList<>();
        if (departments != null && departments.size() > 0) {
            for (DepartmentBean bean : departments) {
                if (bean.getDept_type() == 2) {
                    OrderTypeBean orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(bean.getName());
                    orderTypeBean.setOrdertype(bean.getDept_id());
                    assignDepartments.add(orderTypeBean);
                }
            }
            if (assignDepartments.size() == 1 && assignDepartments.get(0) != null) {
                assignDept = assignDepartments.get(0);
                allotDeptIdText = "" + assignDepartments.get(0).getOrdertype();
                allotDeptNameText = assignDepartments.get(0).getName();
                addOrderAssignSelfView.setText(allotDeptNameText);
            } else {
                assignDept = null;
                allotDeptIdText = "";
                allotDeptNameText = "";
            }
        } else {
            assignPicker = null;
            assignDept = null;
            allotDeptIdText = "";
            allotDeptNameText = "";
        }
    }

    /**
     * Dispatches on resultCode, not requestCode: 1 saved address, 10 customer, 20 brand, 21
     * devices, 22 part edit, 23 remark. A null Bundle is ignored, and other codes match no case
     * and change nothing.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 1:
                // Copies the whole saved address, so a picked address overwrites whatever was
                // typed into the detail address, contact, mobile and phone rows.
                AddressBean addressResult = (AddressBean) data.getSerializable(ReportOrderFragment.ADDRESS_CALLBACK_KEY);
                addressId = addressResult.getAddress_id();
                provinceId = "" + addressResult.getProvince();
                provinceName = addressResult.getProvince_name();
                cityId = "" + addressResult.getCity();
                cityName = addressResult.getCity_name();
                districtId = "" + addressResult.getDistrict();
                districtName = addressResult.getDistrict_name();

                // For example, province and city names both "A" give true; an empty province gives
                // false even when the city is empty too.
                if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                    sameProvinceCity = true;
                } else {
                    sameProvinceCity = false;
                }
                String addressName = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                address.setProvinceText(addressName);

                // Entities are created once and then only renamed, so the area picker reopens on
                // these names.
                if (provinceEntity == null) {
                    provinceEntity = new AddressJsonBean.ListEntity();
                }
                provinceEntity.setName(provinceName);

                if (cityEntity == null) {
                    cityEntity = new AddressJsonBean.ListEntity();
                }
                cityEntity.setName(cityName);

                if (districtEntity == null) {
                    districtEntity = new AddressJsonBean.ListEntity();
                }
                districtEntity.setName(districtName);

                // Coordinates are taken from the saved address as given and replace any
                // eight-decimal values from a location fix.
                latitude = addressResult.getLatitude();
                longitude = addressResult.getLongitude();

                detailAddress.setRightText(addressResult.getAddress());
                // 填入联系人姓名
                user.setRightText(addressResult.getName());
                //填入联系人号码
                mobile.setRightText(addressResult.getMobile());
                //填入联系电话
                phone.setRightText(addressResult.getPhone_num());
                break;
            case 10:
                CompanyBean companyBean = (CompanyBean) data.getSerializable(PartnerSelectFragment.KEY_COMPANY_RESULT);

                // false: the customer came from the partner list, so its customer_type decides
                // between company and individual.
                applyCompany(companyBean, false);
                break;
            case 20:
                BrandBean brandBean = (BrandBean) data.getSerializable("create_order_call_back");
                // Appends to the product view's own list when there is one, otherwise starts a
                // one-element list, then pushes the result to the manager.
                List<BrandBean> el = attachmentManager.getProductView().getBrandBeanList();
                if (el != null) {
                    el.add(brandBean);
                } else {
                    el = new ArrayList<>();
                    el.add(brandBean);
                }
                attachmentManager.setBrands(true, el);
                attachmentManager.refresh();
                break;
            case 21:
                List<DeviceBean> deviceBeen = (List<DeviceBean>) data.getSerializable("ASelectDeviceFragment_KEY_RESULT");
                // The whole returned device list is handed to the manager, then the views are
                // redrawn.
                attachmentManager.setDevices(true, deviceBeen, 2);
                attachmentManager.refresh();
                break;
            case 22:
                // Only the first returned part is used. A returned part updates amount and price
                // on the entry with the same parts_id. With no part returned, the entry matching
                // editingPart is dropped: parts_id must match, and the model id too, where an
                // empty model id on editingPart matches only entries whose model id is also empty.
                PartBean partBean = null;
                List<PartBean> parts = (List<PartBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean");
                if (parts != null && parts.size() > 0) {
                    partBean = parts.get(0);
                }
                if (partList != null && partList.size() > 0) {
                    for (int i = 0; i < partList.size(); i++) {
                        if (partBean != null && !TextUtils.isEmpty(partBean.getParts_id())
                                && partBean.getParts_id().equals(partList.get(i).getParts_id())) {
                            partList.get(i).setParts_amount(partBean.getParts_amount());
                            partList.get(i).setParts_price(partBean.getParts_price());
                        } else if (partBean == null && editingPart != null && !TextUtils.isEmpty(editingPart.getParts_id()) && editingPart.getParts_id().equals(partList.get(i).getParts_id())) {
                            if (TextUtils.isEmpty(editingPart.getParts_model_id())) {
                                if (TextUtils.isEmpty(partList.get(i).getParts_model_id())) {
                                    partList.remove(i);
                                }
                            } else {
                                if (editingPart.getParts_model_id().equals(partList.get(i).getParts_model_id())) {
                                    partList.remove(i);
                                }
                            }
                        }
                    }
                }
                // Clears the manager's parts first, then reapplies partList only while it still
                // has entries, so removing the last part leaves the view empty.
                attachmentManager.setParts(true, null, true);
                if (partList != null && partList.size() > 0) {
                    attachmentManager.setParts(true, partList, true);
                }
                attachmentManager.refresh();
                break;
            case 23:
                String remarkStr = data.getString("AddRemarkFragment_result");
                RemarkBean remarkBean = new RemarkBean();
                remarkBean.setRemark(remarkStr);
                // Created on the first remark; each result adds one RemarkBean holding the
                // returned text.
                if(remarkList==null){
                    remarkList = new ArrayList<>();
                }
                remarkList.add(remarkBean);
                attachmentManager.setRemarks(true, remarkList, (List)null);
                attachmentManager.refresh();
                break;
        }
    }

    /**
     * Fills customer identity, contact and area from a company record. With own=false,
     * customer_type 1 sets the company pair and uses the manager as contact. Type 2 clears
     * customerCompanyId, sets the user pair, and uses the record name as contact. Other types set
     * no customer fields. With own=true, the user's own company becomes a company customer. In
     * every case the area, detail address, mobile and phone rows are overwritten.
     */
    private void applyCompany(CompanyBean companyBean, boolean own) {
        this.company = companyBean;
        if (!own) {
            switch (company.getCustomer_type()) {
                case 1:
                    customerCompanyId = companyBean.getCustomer_company_id();
                    customerCompanyName = companyBean.getName();
                    customer.setRightText(customerCompanyName);
                    //填入联系人
                    user.setRightText(companyBean.getManager());
                    break;
                case 2:
                    // Cleared because submitOrder checks the company id first and would otherwise
                    // send an earlier company customer.
                    customerCompanyId = null;
                    customerUserId = companyBean.getCustomer_user_id();
                    customerUserName = companyBean.getName();
                    customer.setRightText(customerUserName);
                    //填入联系人
                    user.setRightText(companyBean.getName());
                    break;
            }
        } else {
            // Rewrites the shared company record itself, which later goes to device selection, so
            // it reads as a company customer with user id "0".
            this.company.setCustomer_type(1);
            this.company.setCustomer_company_id(companyBean.getCompany_id());
            this.company.setCustomer_user_id("0");
            customerCompanyId = companyBean.getCompany_id();
            customerCompanyName = companyBean.getName();
            customer.setRightText(customerCompanyName);
            //填入联系人
            user.setRightText(companyBean.getManager());
        }

        // Ids become strings through "" + value, and submitOrder's empty and "0" checks decide
        // which of them are sent.
        provinceId = "" + companyBean.getProvince();
        provinceName = companyBean.getProvince_name();
        cityId = "" + companyBean.getCity();
        cityName = companyBean.getCity_name();
        districtId = "" + companyBean.getDistrict();
        districtName = companyBean.getDistrict_name();

        if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
            sameProvinceCity = true;
        } else {
            sameProvinceCity = false;
        }
        String addressName = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
        address.setProvinceText(addressName);

        if (provinceEntity == null) {
            provinceEntity = new AddressJsonBean.ListEntity();
        }
        provinceEntity.setName(provinceName);

        if (cityEntity == null) {
            cityEntity = new AddressJsonBean.ListEntity();
        }
        cityEntity.setName(cityName);

        if (districtEntity == null) {
            districtEntity = new AddressJsonBean.ListEntity();
        }
        districtEntity.setName(districtName);

        //填入联系人具体地址
        detailAddress.setRightText(companyBean.getAddress());

        //填入联系人号码
        mobile.setRightText(companyBean.getMobile());

        //填入联系电话
        phone.setRightText(companyBean.getPhone_num());
    }

    /**
     * Registers the listener that fills the area from a location result, then consumes the
     * arguments. A company under PartnerDetailFragment.KEY_COMPANY is applied as a non-own
     * customer, and parts under the visible-parts key are merged into partList and shown.
     */
    @Override
    public void onLazyInit() {
        super.onHide();
        editTextAreaView.onShow();
        // Skipped when the base class provides no locationHelper.
        if (locationHelper != null) {
            locationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Every location callback ends the loading indicator, even a null result,
                    // which leaves all fields unchanged.
                    dismissLoading();
                    if (aMapLocation != null) {
                        provinceName = aMapLocation.getProvince();
                        cityName = aMapLocation.getCity();
                        districtName = aMapLocation.getDistrict();
                        // A location result supplies names and an area code but no ids, so the ids
                        // are emptied; submitOrder then sends names, adcode and coordinates but no
                        // area ids.
                        provinceId = "";
                        cityId = "";
                        districtId = "";
                        adCode = aMapLocation.getAdCode();

                        if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                            sameProvinceCity = true;
                        } else {
                            sameProvinceCity = false;
                        }
                        String addressName = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);

                        if (provinceEntity == null) {
                            provinceEntity = new AddressJsonBean.ListEntity();
                        }
                        provinceEntity.setName(provinceName);

                        if (cityEntity == null) {
                            cityEntity = new AddressJsonBean.ListEntity();
                        }
                        cityEntity.setName(cityName);

                        if (districtEntity == null) {
                            districtEntity = new AddressJsonBean.ListEntity();
                        }
                        districtEntity.setName(districtName);
                        address.setProvinceText(addressName);
                        // Street, street number and POI name are joined with no separator.
                        detailAddress.setRightText(aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getPoiName());
                        // Eight fixed decimals, rounded half-even: 31.2 becomes "31.20000000", and
                        // 0.5 becomes ".50000000" because the integer digit is optional.
                        DecimalFormat df = new DecimalFormat("#.00000000");
                        latitude = df.format(aMapLocation.getLatitude());
                        longitude = df.format(aMapLocation.getLongitude());
                    }
                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                }

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {

                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                }
            });
        }

        if (getArguments() != null) {
            // Applied with own=false, the same path as a partner picked from the list.
            CompanyBean companyBean = (CompanyBean) getArguments().getSerializable(PartnerDetailFragment.KEY_COMPANY);

            if (companyBean != null) {
                applyCompany(companyBean, false);
            }

            List<PartBean> partBeen = (List<PartBean>) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_visiable_part_bean");
            // Replaces the arguments with a Bundle that holds null under the parts key, so a later
            // onLazyInit finds no parts and does not add them twice. The company entry is dropped
            // by the same replacement.
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_visiable_part_bean", null);
            setArguments(bundle);
            if (partBeen != null && partBeen.size() > 0) {
                if (partList == null) {
                    // The first batch becomes partList itself; later batches are appended.
                    partList = partBeen;
                } else {
                    partList.addAll(partBeen);
                }
                attachmentManager.setParts(true, partList, true);
                attachmentManager.refresh();
            }
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Paired with editTextAreaView.onShow in onLazyInit.
        editTextAreaView.onHide();
    }

    /**
     * Sets up every input row. Permission 231 shows the three order-source rows, the user type
     * decides whether a customer must be picked, and the address row's callbacks keep the area
     * fields in step with the picker, the location action and the clear action. It ends by wiring
     * the submit button and the appointment-time row.
     */
    private void initFormFields() {
        titleBar.setTitle("添加安装单");
        // Without permission 231 the source rows are hidden, and submitOrder still sends
        // order_original_num with whatever text that row holds.
        if (App.getPermission().hasPermission(UserUtils.getCompanyId(activity), 231)) {
            from.setLeftText("订单来源");
            from.setType(SelectAndInputItem.ItemType.SELECT);
            from.setRightHint("请选择订单来源");
            from.setOnSelect(new SelectAndInputItem.OnSelectListener() {
                @Override
                public void onSelect(View view) {
                    showInstallSourcePicker();
                }
            });
            from.setVisibility(View.VISIBLE);

            fromOrderNmu.setLeftText("订单原始单号");
            fromOrderNmu.setType(SelectAndInputItem.ItemType.INPUT);
            fromOrderNmu.setRightHint("请输入订单原始单号");
            fromOrderNmu.setVisibility(View.VISIBLE);

            fromOrderTime.setLeftText("原始预约时间");
            fromOrderTime.setType(SelectAndInputItem.ItemType.SELECT);
            fromOrderTime.setRightHint("请选择原始预约时间");
            fromOrderTime.setOnSelect(new SelectAndInputItem.OnSelectListener() {
                @Override
                public void onSelect(View view) {
                    showTimePicker(new CityPicker.OnCityPickListener() {
                        @Override
                        public void onPicked(String... cityTitles) {
                            // The first picked title is the chosen time; submitOrder later appends
                            // ":00" before parsing it.
                            fromOrderTime.setRightText(cityTitles[0]);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            fromOrderTime.setVisibility(View.VISIBLE);
        } else {
            from.setVisibility(View.GONE);
            fromOrderNmu.setVisibility(View.GONE);
            fromOrderTime.setVisibility(View.GONE);
        }

        editTextAreaView.init(this, EditTextAreaView.EditMode.AUTO_COMPLETE);
        editTextAreaView.setHint("请输入任务描述");

        // Users whose type starts with "2" never pick a customer: the row is hidden and their own
        // company is applied as the customer.
        if (UserUtils.getUserType(activity).startsWith("2")) {
            customer.setVisibility(View.GONE);
            customer.setLeftText("客户");
            customer.setRightHint("请选择客户");
            customer.setType(SelectAndInputItem.ItemType.SELECT);
            customer.setRed(View.GONE);
            applyCompany(UserUtils.getCompany(activity), true);
        } else {
            customer.setLeftText("客户");
            customer.setRightHint("请选择客户");
            customer.setType(SelectAndInputItem.ItemType.SELECT);
            customer.setRed(0);
        }
        customer.setOnSelect(new SelectAndInputItem.OnSelectListener() {
            @Override
            public void onSelect(View view) {
                // onFragmentResult case 10 reads the chosen partner under
                // PartnerSelectFragment.KEY_COMPANY_RESULT and passes it to applyCompany.
                startForResult(PartnerSelectFragment.newInstance(11), 10);
            }
        });
        address.setTitle("所在地区");
        address.setOnClickAllEven(new MyTextViewForDelAddress.OnAddressClickListener() {
            @Override
            public void onClear() {
                // Empties every area and coordinate field along with addressId and adCode. The
                // equality check that follows always yields false because the names are now empty,
                // and the entities are kept but renamed to empty.
                provinceName = "";
                cityName = "";
                districtName = "";
                provinceId = "";
                cityId = "";
                districtId = "";
                latitude = "";
                longitude = "";
                addressId = "";
                adCode = "";

                if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                    sameProvinceCity = true;
                } else {
                    sameProvinceCity = false;
                }

                if (provinceEntity == null) {
                    provinceEntity = new AddressJsonBean.ListEntity();
                }
                provinceEntity.setName(provinceName);

                if (cityEntity == null) {
                    cityEntity = new AddressJsonBean.ListEntity();
                }
                cityEntity.setName(cityName);

                if (districtEntity == null) {
                    districtEntity = new AddressJsonBean.ListEntity();
                }
                districtEntity.setName(districtName);
            }

            @Override
            public void onLocate() {
                startLocation();
            }

            @Override
            public void onOpenPicker() {
                // The picker opens on the current entities and the province-equals-city flag.
                address.showPicker(provinceEntity, cityEntity, districtEntity, sameProvinceCity);
            }

            @Override
            public void onPicked(AddressJsonBean.ListEntity provinceItem, AddressJsonBean.ListEntity cityItem, AddressJsonBean.ListEntity districtItem, boolean sameProvCity) {
                // A null level clears both its name and its id.
                provinceEntity = provinceItem;
                cityEntity = cityItem;
                districtEntity = districtItem;
                sameProvinceCity = sameProvCity;
                if (provinceEntity != null) {
                    provinceName = provinceItem.getName();
                    provinceId = "" + provinceItem.getId();
                } else {
                    provinceName = "";
                    provinceId = "";
                }

                if (cityEntity != null) {
                    cityName = cityItem.getName();
                    cityId = "" + cityItem.getId();
                } else {
                    cityName = "";
                    cityId = "";
                }

                if (districtEntity != null) {
                    districtName = districtItem.getName();
                    districtId = "" + districtItem.getId();
                } else {
                    districtName = "";
                    districtId = "";
                }

                adCode = "";//选择之后，需要清空adCode

                String addressName = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                address.setProvinceText(addressName);

                // Coordinates are reset because they belonged to the earlier address or location
                // fix, not to the picked area.
                latitude = "";
                longitude = "";
            }
        });

        detailAddress.setLeftText("详细地址");
        detailAddress.setType(SelectAndInputItem.ItemType.INPUT);
        detailAddress.setRightHint("请输入详细地址");


        user.setLeftText("联系人");
        user.setType(SelectAndInputItem.ItemType.INPUT);
        user.setRightHint("请输入联系人姓名");

        mobile.setLeftText("手机");
        mobile.setType(SelectAndInputItem.ItemType.INPUT);
        mobile.setRightHint("请输入手机号码");

        phone.setLeftText("电话");
        phone.setType(SelectAndInputItem.ItemType.INPUT);
        phone.setRightHint(R.string.phone_number_str);
        // Phone input is limited by a filter string resource and a length of 18.
        phone.setInputFilter(activity.getString(R.string.phone_number_filter), 18);

        time.setLeftText("服务预约时间");
        time.setType(SelectAndInputItem.ItemType.SELECT);
        time.setRightHint("请选择服务预约时间");
        time.setOnSelect(new SelectAndInputItem.OnSelectListener() {
            @Override
            public void onSelect(View view) {
                showTimePicker(new CityPicker.OnCityPickListener() {
                    @Override
                    public void onPicked(String... cityTitles) {
                        time.setRightText(cityTitles[0]);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        cost.setLeftText("是否收费");
        cost.setType(SelectAndInputItem.ItemType.SELECT);
        cost.setRightHint("请选择是否收费");
        cost.setOnSelect(new SelectAndInputItem.OnSelectListener() {
            @Override
            public void onSelect(View view) {
                showCostPicker();
            }
        });

        // All validation and posting happen in submitOrder.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });

        //配置服务预约时间
        configureTimeField(UserUtils.getCompanyId(activity), 3);
    }


    /**
     * Collects the form into one string map and posts it. The checks run in this order, and the
     * first failure returns with a message: attachment modules, description present and within
     * length, customer, detail address, contact name of 2 to 30 characters, mobile or phone
     * present, valid mobile, phone validator, required appointment time, own department when
     * self-assigning, and charge choice. The submit button is disabled only after every check has
     * passed.
     */
    private void submitOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", UserUtils.getCompanyId(activity));
        map.put("order_create_type", "" + 2);
        map.put("order_type", "" + 3);

        if (attachmentManager != null) {
            // -1 means every attachment module is valid; any other id selects the message to show.
            int invalidId = attachmentManager.getInvalidModuleId();
            if (invalidId != -1) {
                showMessage(attachmentManager.getInvalidMessage(invalidId));
                return;
            }
        }

        //订单描述
        if (TextUtils.isEmpty(editTextAreaView.getText())) {
            showToast("请输入任务描述");
            return;
        }

        String orderDescText = editTextAreaView.getText().toString().trim();

        // Length is measured after trimming; for example, with a maximum of 200, 201 trimmed
        // characters are rejected.
        if (orderDescText.length() > editTextAreaView.getMaxString()) {
            showToast("请输入1-" + editTextAreaView.getMaxString() + "位的故障描述");
            return;
        }
        //维修部门id
        if (!TextUtils.isEmpty(servicerDeptId)) {
            map.put("servicer_dept_id", servicerDeptId);
            map.put("servicer_dept_name", servicerDeptName);
        }

        // History is saved here, before the later checks, so the description is kept even when
        // submission stops further down.
        editTextAreaView.saveHistory();
        map.put("trouble_describle", orderDescText);

        if (attachmentManager != null) {
            int invalidId = attachmentManager.getInvalidModuleId();
            if (invalidId != -1) {
                showMessage(attachmentManager.getInvalidMessage(invalidId));
                return;
            }
        }

        //企业客户id
        if (!TextUtils.isEmpty(customerCompanyId) && !"0".equals(customerCompanyId)) {
            map.put("customer_company_id", customerCompanyId);

            //企业客户名称
            map.put("customer_company_name", customerCompanyName);

        } else if (!TextUtils.isEmpty(customerUserId) && !"0".equals(customerUserId)) {

            //个人客户id
            map.put("customer_user_id", customerUserId);

            //个人客户姓名
            map.put("customer_user_name", customerUserName);

        } else {

            showToast("请选择客户");

            return;
        }

        // address_id is always present; it stays empty unless addressId replaces it further down.
        map.put("address_id", "");
        //详细地址
        String addressText = detailAddress.getText();
        // The detail address is required only when config 1170 matches 2 for this company; text
        // over 50 characters is rejected either way.
        if (App.getPermission().matchConfig(1170, UserUtils.getCompanyId(activity), 2) && TextUtils.isEmpty(addressText)) {
            showToast("请选择或输入详细地址");
            return;
        }

        if (!TextUtils.isEmpty(addressText) && addressText.length() > 50) {
            showToast("输入1-50位的详细地址");
            return;
        }

        map.put("address", addressText);

        //联系人
        String userNameText = user.getText();

        if (TextUtils.isEmpty(userNameText)) {

            showToast("请输入联系人姓名");

            return;
        }

        // For example, a one-character name or a 31-character name is rejected; 2 to 30 characters
        // pass.
        if (userNameText.length() < 2 || userNameText.length() > 30) {

            showToast("请输入2-30位联系人姓名");

            return;
        }

        map.put("name", userNameText);

        //手机号
        String mobileText = mobile.getText();

        //固话
        String phoneText = phone.getText();

        // At least one number is needed. The mobile is checked only when present, and the phone
        // then goes through EditTextValidator.
        if (TextUtils.isEmpty(mobileText) && TextUtils.isEmpty(phoneText.toString())) {

            showToast("请输入手机号或3-18位联系电话");

            return;
        }

        if (!TextUtils.isEmpty(mobileText)) {
            //手机号
            if (!MobileValidator.isMobile(mobileText)) {

                showToast("请输入正确的手机号");

                return;
            }
            map.put("mobile", mobile.getText());
        }


        if (EditTextValidator.isInvalid(phone.getClearEditText(), this)) {//校验联系电话的有效性
            return;
        }
        // phone_num is always sent, even when empty.
        map.put("phone_num", phone.getText());

        // Ids are sent only when non-empty and not "0", names whenever non-empty, so a located
        // area carries names without ids.
        if (!TextUtils.isEmpty(provinceId) && !"0".equals(provinceId)) {
            map.put("province", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !"0".equals(cityId)) {
            map.put("city", cityId);
        }
        if (!TextUtils.isEmpty(districtId) && !"0".equals(districtId)) {
            map.put("district", districtId);
        }

        if (!TextUtils.isEmpty(provinceName)) {
            map.put("province_name", provinceName);
        }
        if (!TextUtils.isEmpty(cityName)) {
            map.put("city_name", cityName);
        }
        if (!TextUtils.isEmpty(districtName)) {
            map.put("district_name", districtName);
        }

        if (!TextUtils.isEmpty(adCode)) {
            map.put("adcode", adCode);
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }

        if (!TextUtils.isEmpty(addressId)) {
            map.put("address_id", addressId);
        }

        //服务预约时间
        String servicerTime = time.getText();
        if (TextUtils.isEmpty(servicerTime) && appointmentRequired) {
            showMessage("请选择预约服务时间");
            return;
        }


        // The picked text plus ":00" is parsed in the device's default time zone and sent as epoch
        // seconds; for example, 1,500,000 milliseconds becomes 1500. A parse failure only prints
        // the stack trace and leaves the key out.
        if (!TextUtils.isEmpty(servicerTime)) {
            Date date1;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date1 = simpleDateFormat.parse(servicerTime + ":00");
                map.put("servicer_appointment_time", "" + (date1.getTime() / 1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        map.put("servicer_company_id", UserUtils.getCompanyId(activity));
        map.put("servicer_company_name", UserUtils.getCompanyName(activity));
        // Brands go through BeanConverter.toProducts before JSON encoding, while parts and devices
        // are encoded as their views hold them. An empty or null list sends no key.
        if (productView.getBrandBeanList() != null && productView.getBrandBeanList().size() > 0) {
            List<BrandBean> brandBeans = productView.getBrandBeanList();
            map.put("product", JsonUtil.toJson((Object) BeanConverter.toProducts(brandBeans)));
        }

        if (partsView.getList() != null && partsView.getList().size() > 0) {
            map.put("parts", JsonUtil.toJson((Object) partsView.getList()));
        }
        if (deviceView.getDeviceBeans() != null && deviceView.getDeviceBeans().size() > 0) {
            map.put("device", JsonUtil.toJson((Object) deviceView.getDeviceBeans()));
        }
        if (remarkView.getList() != null && remarkView.getList().size() > 0) {
            // The count comes from remarkView while the texts are read from remarkList at the same
            // index.
            List<String> remarks = new ArrayList<>();
            for (int i = 0; i < remarkView.getList().size(); i++) {
                remarks.add(remarkList.get(i).getRemark());
            }
            map.put("remark", JsonUtil.toJson((Object) remarks));
        }

        // Source id and name are sent only after a pick in the source picker.
        if (installSource != null) {
            map.put("install_source_id", "" + installSource.getOrdertype());
            map.put("install_source_name", installSource.getName());
        }
        map.put("order_original_num", fromOrderNmu.getText());
        if (!TextUtils.isEmpty(fromOrderTime.getText())) {
            Date date1;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date1 = simpleDateFormat.parse(fromOrderTime.getText() + ":00");
                map.put("original_appointment_time", "" + (date1.getTime() / 1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //自己接单且有可选部门但未选择部门时，不能提交
        if (assignStateValue == 1 && assignDepartments.size() > 0 && TextUtils.isEmpty(allotDeptIdText)) {
            showMessage("请选择自己的部门");
            return;
        }
        // The switch state is saved before the charge check, so it persists even when that check
        // stops submission.
        UserUtils.saveAssignState(activity, assignStateValue);
        map.put("allot_dept_state", "" + assignStateValue);
        map.put("allot_dept_id", "" + allotDeptIdText);
        map.put("allot_dept_name", "" + allotDeptNameText);

        // The last check: an unpicked charge option stops submission before the button is
        // disabled.
        if (chargeType == -1) {
            showToast("请选择是否收费");
            return;
        }

        map.put("is_charge", "" + chargeType);

        // Disabled until showSuccessDialog, an error response or a failed post turns it back on.
        submit.setClickable(false);
        // The result is handled in onNext and onError; both paths that re-enable the button are
        // shown below.
        ApiClient.post("ORDERSERVICE_ORDER_V2", map).subscribe(new Subscriber() {

            @Override
            public void onNext(Object o) {
                handleResult((NetReturnBean) o);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures go to the base handler and make submit clickable again.
                handleError(e);
                submit.setClickable(true);
            }

            public void handleResult(NetReturnBean v) {
                // Type 0 is success; type 1 is a server-reported error that is shown and
                // re-enables the submit button.
                switch (v.getType()) {
                    case 1:
                        AddInstallOrderFragment.this.onError(v.getCode(), v.getCodemsg());
                        submit.setClickable(true);
                        break;
                    case 0:
                        // The success payload carries the new service order id and an optional
                        // task id for the dialog.
                        AddOrderSuccessBean orderSuccessBean = JSONObject.parseObject(v.getJson(), AddOrderSuccessBean.class);
                        showSuccessDialog(orderSuccessBean);
                        break;
                }
            }
        });


    }


    /**
     * Converts service departments for the picker. A null or empty list leaves earlier choices
     * untouched. Exactly one department is selected and shown; several clear the selection and
     * show empty text. For example, one department with dept_id 7 sets servicerDeptId to "7".
     */
    public void setServicerDepartments(List<DepartmentBean> arr) {
        if (arr != null && arr.size() > 0) {
            departmentTypes = new ArrayList<>();
            for (DepartmentBean bean : arr) {
                OrderTypeBean orderTypeBean = new OrderTypeBean();
                orderTypeBean.setName(bean.getName());
                orderTypeBean.setOrdertype(bean.getDept_id());
                departmentTypes.add(orderTypeBean);
            }
            if (departmentTypes.size() == 1 && departmentTypes.get(0) != null) {
                selectedDepartment = departmentTypes.get(0);
                servicerDeptId = "" + departmentTypes.get(0).getOrdertype();
                servicerDeptName = departmentTypes.get(0).getName();
                selectDepartmentView.setText(servicerDeptName);
            } else {
                selectedDepartment = null;
                servicerDeptId = "";
                servicerDeptName = "";
                selectDepartmentView.setText(servicerDeptName);
            }
        }
    }

    /**
     * Re-enables submit, then asks whether to handle the new order now. noTask is true when
     * order_task_id is null or empty. Confirming opens the service-order deal screen by
     * order_service_id, or the task deal screen by order_task_id, and both replace this fragment.
     * Cancelling dismisses the dialog and goes back.
     */
    public void showSuccessDialog(final AddOrderSuccessBean orderSuccessBean) {
        submit.setClickable(true);
        final boolean noTask = !(orderSuccessBean.getOrder_task_id() != null && !TextUtils.isEmpty(orderSuccessBean.getOrder_task_id()));
        View v = LayoutInflater.from(activity).inflate(R.layout.dv_addorder_success, null);

        TextView msg = (TextView) v.findViewById(R.id.msg);
        // The message differs only in whether a task was also assigned.
        if (noTask) {
            msg.setText("是否立即处理订单");
        } else {
            msg.setText("并成功给你分派任务，是否立即处理？");
        }

        final ConfirmDialog.CommonDialogBuilder commonDialogBuilder = new ConfirmDialog.CommonDialogBuilder(activity);
        commonDialogBuilder.setCancelable(false).setContentView(v).
                setLeftText("取消").setLeftTextColor(R.color._9e9e9e).setRightText("立即处理").setRightTextColor(R.color.blue_not).
                setMode(ConfirmDialog.DialogMode.FORCE)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog, View view) {
                        super.onConfirm(dialog, view);
                        dialog.dismiss();
                        if (noTask) {
                            startWithPop(OrderDealParentFragment.newInstance(orderSuccessBean.getOrder_service_id(), UserUtils.getCompanyId(activity)));
                        } else {
                            startWithPop(TaskOrderDealFragment.newInstance(orderSuccessBean.getOrder_task_id(), UserUtils.getCompanyId(activity)));
                        }
                    }

                    @Override
                    public void onCancel(ConfirmDialog dialog, View view) {
                        super.onCancel(dialog, view);
                        dialog.dismiss();

                        activity.onBackPressed();
                    }
                });

        // Stored in the inherited dialog field.
        dialog = commonDialogBuilder.build();

        dialog.show();

    }

    /**
     * A CityPicker built with these display settings serves as the time chooser; the listener is
     * attached after show(), and both time rows read the first picked title.
     */
    private void showTimePicker(CityPicker.OnCityPickListener listener) {
        CityPicker cityPicker = new CityPicker.Builder(activity)
                .setTextSize(20)
                .setBackgroundColor(-1610612736)
                .setVisibleItems(10)
                .build();
        cityPicker.show();
        cityPicker.setOnCityPickListener(listener);
    }

    /**
     * Requests the company's install sources. Only a type 0 response is stored; failures go to
     * handleError and leave installSourceList null, so the source picker shows its empty toast.
     */
    private void loadInstallSources() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(activity));
        params.put("company_id", UserUtils.getCompanyId(activity));
        ApiClient.get("INSTALLSOURCE_INSTALLSOURCELIST", params).subscribe(new Subscriber() {

            @Override
            public void onNext(Object o) {
                handleResult((NetReturnBean) o);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            public void handleResult(NetReturnBean v) {
                switch (v.getType()) {
                    case 0:
                        installSourceList = JSONObject.parseObject(v.getJson(), InstallSourceListBean.class);
                        break;
                }
            }
        });
    }

    /**
     * Options are converted from installSourceList on the first open and reused afterwards, with
     * each source id turned into an Integer ordertype. Each open builds a new picker that
     * preselects the last pick.
     */
    private void showInstallSourcePicker() {
        if (installSourceList != null && installSourceList.getList() != null && installSourceList.getList().size() != 0) {
            if (installSourceOptions == null) {
                installSourceOptions = new ArrayList<>();
                for (InstallSourceBean bean : installSourceList.getList()) {
                    OrderTypeBean orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(bean.getName());
                    orderTypeBean.setOrdertype(Integer.valueOf(bean.getId()));
                    installSourceOptions.add(orderTypeBean);
                }
            }

            installSourcePicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, installSourceOptions, 0);
            installSourcePicker.setTitle("请选订单来源");
            if (installSource != null) {
                installSourcePicker.setSelected(installSource);
            }
            installSourcePicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
                @Override
                public void onPick(OrderTypeBean bean) {
                    // The stored bean supplies install_source_id and install_source_name on
                    // submit.
                    installSource = bean;
                    from.setRightText(installSource.getName());
                }
            });
            installSourcePicker.show();
        } else {
            showToast("没有设置订单来源");
        }
    }

    /**
     * Two options in display order: "免费" with ordertype 2 and "收费" with ordertype 1. The picked
     * ordertype becomes chargeType and is sent as is_charge.
     */
    private List<OrderTypeBean> buildCostOptions() {
        List<OrderTypeBean> results = new ArrayList<>();
        OrderTypeBean free = new OrderTypeBean();
        free.setName("免费");
        free.setOrdertype(2);
        results.add(free);
        OrderTypeBean charge = new OrderTypeBean();
        charge.setName("收费");
        charge.setOrdertype(1);
        results.add(charge);
        return results;
    }


    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
    }

    @Override
    protected void onInputStateChanged(boolean b) {
        // Input-state changes from the base class are forwarded to the description editor, as are
        // enable changes below.
        editTextAreaView.setInputState(b);
    }

    @Override
    protected void onInputEnabledChanged(boolean b) {
        editTextAreaView.setInputEnabled(b);
    }


    /**
     * Builds a new picker on each open; unlike the other pickers it does not preselect the
     * previous choice.
     */
    private void showCostPicker() {
        if (costOptions == null) {
            costOptions = buildCostOptions();
        }
        costPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, costOptions, 0);
        costPicker.setTitle("请选择是否收费");
        costPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean bean) {
                chargeType = bean.getOrdertype();
                cost.setRightText(bean.getName());
            }
        });
        costPicker.show();
    }

    /**
     * Requests page 1 of departments with type 8 and dept_type 2 for the current company and user.
     * A type 1 response goes to the base onError, and a type 0 list replaces the
     * service-department choices through setServicerDepartments.
     */
    private void loadDepartments() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + 8);

        params.put("dept_type", "" + 2);

        params.put("company_id", UserUtils.getCompanyId(activity));

        params.put("user_id", UserUtils.getUserId(activity));

        params.put("page", "1");


        DepartmentApi.getDepartments(params).subscribe(new Subscriber() {

            @Override
            public void onNext(Object o) {
                handleResult((NetReturnBean) o);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            public void handleResult(NetReturnBean v) {
                switch (v.getType()) {
                    case 1:
                        AddInstallOrderFragment.this.onError(v.getCode(), v.getCodemsg());
                        break;
                    case 0:
                        DepartmentListBean departmentListBean = JSONObject.parseObject(v.getJson(), DepartmentListBean.class);
                        // A missing body or list leaves the earlier choices as they are.
                        if (departmentListBean != null && departmentListBean.getList() != null) {
                            setServicerDepartments(departmentListBean.getList());
                        }
                        break;
                }
            }
        });
    }

}
