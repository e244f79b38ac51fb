/*
 * Builds the form for creating an inspection order and posts it to the server. The user picks one
 * or more inspection events, a customer, an address, a servicing department, an optional own
 * department for self-assignment, an order count, and devices and attachments. The address fields
 * are shared state that several paths overwrite: the address screen result, setCustomer,
 * setCustomerAndDevice, the region picker, the clear action and the location fix. initView
 * requests the department list, wires every listener and builds the AttachmentManager, then loads
 * the user's own departments. submitPolling checks the required choices, returns early with a
 * toast on the first failure, and otherwise sends one parameter map.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PollingEventBean;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.http.api.ApiClient;
import com.soltezo.fix.server.http.api.DepartmentApi;
import com.soltezo.fix.server.ui.fragment.common.AddDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.PartnerInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.SelectCustomerFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ReportOrderFragment;
import com.soltezo.fix.server.ui.view.AddOrderAssignSelfView;
import com.soltezo.fix.server.ui.view.AmountView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.SelectDepartmentView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;
import com.soltezo.fix.server.ui.view.polling_event.PollingEventView;
import com.soltezo.fix.server.ui.view.productpickerview.OrderTypePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.PickerCallbacks;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.LocationHelper;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import rx.Subscriber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host activity, toolbar, location helper, navigation, toast and loading helpers used below
 * are inherited from BaseMvpFragment or its ancestors, since this class does not declare them.
 */
public class InspectionAdd extends BaseMvpFragment {
    @BindView(R.id.f_inspection_polling_event)
    PollingEventView pollingEventView;
    @BindView(R.id.f_inspection_right_activity)
    TextView activity;
    @BindView(R.id.f_inspection_ly)
    LinearLayout activityLayout;

    @BindView(R.id.f_inspection_address)
    MyTextViewForDelAddress myTextViewForDelAddress;
    @BindView(R.id.f_inspection_right_user_name)
    ClearEditText userName;
    @BindView(R.id.f_inspection_right_user_mobile)
    ClearEditText mobile;
    @BindView(R.id.f_inspection_right_user_phone)
    ClearEditText phone;
    @BindView(R.id.f_inspection_right_address)
    ClearEditText address;
    @BindView(R.id.f_inspection_right_address_location)
    ImageView loaction;
    @BindView(R.id.f_inspection_right_amount)
    AmountView amountView;
    @BindView(R.id.f_inspection_submit)
    TextView submit;
    @BindView(R.id.f_inspection_addinfo)
    AddInfoView addInfoView;
    @BindView(R.id.f_inspection_right_customer)
    TextView customer;
    @BindView(R.id.f_inspection_customer)
    LinearLayout customerLy;
    @BindView(R.id.f_Add_install_order_department)
    SelectDepartmentView selectDepartmentView;
    @BindView(R.id.f_inspection_left_activity)
    LeftRedMark leftRedMarkActivity;
    @BindView(R.id.f_inspection_left_customer)
    LeftRedMark leftRedMarkCustomer;
    @BindView(R.id.f_inspection_left_address)
    LeftRedMark leftRedMarkAddress;
    @BindView(R.id.f_inspection_left_user_name)
    LeftRedMark leftRedMarkUserName;
    @BindView(R.id.f_inspection_left_user_mobile)
    LeftRedMark leftRedMarkMobile;
    @BindView(R.id.f_inspection_left_user_phone)
    LeftRedMark leftRedMarkPhone;
    @BindView(R.id.f_inspection_left_number)
    LeftRedMark leftRedMarkNumber;

    @BindView(R.id.f_inspection_assign_self)
    AddOrderAssignSelfView addOrderAssignSelfView;
    @BindView(R.id.f_inspection_device)
    DeviceView deviceView;

    /**
     * The region is kept as strings. submitPolling treats an empty value or "0" as unset for the
     * codes, and an empty value as unset for names, adcode and coordinates.
     */
    private String adcode;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String addressId;
    private String customerUserId;
    private String customerUserName;
    private String customerCompanyId;
    private String customerCompanyName;
    private String latitude;
    private String longitude;
    private CompanyBean currentCustomer;
    /**
     * These hold only names. They are passed back to the region picker so that it opens on the
     * current choice. Each is created lazily the first time an address is applied.
     */
    private AddressJsonBean.ListEntity provinceEntity;
    private AddressJsonBean.ListEntity cityEntity;
    private AddressJsonBean.ListEntity districtEntity;
    /**
     * True only when a non-empty province name equals the city name. It is handed to the region
     * picker together with the three entities.
     */
    private boolean isCityEqualProvince;
    /**
     * orderTypePicker chooses the user's own department for self-assignment. deptPicker chooses
     * the servicing department. Both are rebuilt on every click.
     */
    private OrderTypePickerView orderTypePicker;
    private OrderTypePickerView deptPicker;
    /**
     * departments holds the user's own departments of dept_type 2, built by setDepartments.
     * departmentList holds the servicing departments returned by requestDepartments and stays null
     * until that reply arrives with a non-empty list.
     */
    private List<OrderTypeBean> departments;
    private OrderTypeBean selectedDepartment;
    private OrderTypeBean defaultDepartment;
    private String servicerDeptId;
    private String servicerDeptName;
    /**
     * allotDeptState is 1 while the assign-to-self switch is on and 0 otherwise. It is sent as a
     * string together with allotDeptId and allotDeptName.
     */
    private int allotDeptState = 0;
    private String allotDeptId = "";
    private String allotDeptName = "";
    /**
     * Starts at "1" to match amountView.setPrice("1"). It is replaced by the price string that
     * amountView reports on each change.
     */
    private String orderAmount="1";
    private OrderTypeBean selectedOrderType;
    private List<OrderTypeBean> departmentList;
    /**
     * Created in initListeners and null until then. submitPolling skips its check when it is null,
     * but the device result and setCustomerAndDevice call it directly.
     */
    AttachmentManager selectionManager;


    /**
     * Attaches an empty Bundle so that getArguments() is not null in onFragmentResume. Keys placed
     * there can then be read once and cleared.
     */
    public static InspectionAdd newInstance() {
        Bundle args = new Bundle();
        InspectionAdd fragment = new InspectionAdd();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_inspection_add;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.f_inspection_right_activity,
            R.id.f_inspection_right_address_location,
            R.id.f_inspection_submit,
            R.id.f_inspection_right_customer})
    public void onClick(View view) {
        // Each screen is opened for a result. onResult dispatches on the result code the screen
        // sends back, with cases 31, 1 and 10, not on the request code passed here.
        switch (view.getId()) {
            case R.id.f_inspection_right_activity:
                openForResult(PollingEventSelectFragment.newInstance(),31);
                break;
            case R.id.f_inspection_right_address_location:
                openForResult(AddressFragmentFactory.newInstance(1),1);
                break;
            case R.id.f_inspection_right_customer:
                openForResult(SelectCustomerFragment.newInstance(12), 10);
                break;
            case R.id.f_inspection_submit:
                submitPolling();
                break;
        }
    }

    @Override
    protected void initView() {
        // The title means "Add inspection". The scan item opens ScanFragment in POLLING_ADD mode
        // and passes the current user and company ids.
        titleToolbar.setTitle("添加巡检");
        titleToolbar.addMenuItem(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_scan) {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ScanFragment", ScanFragment.ScanType.POLLING_ADD);
                bundle.putString("user_id", UserUtils.getUserId(hostActivity));
                bundle.putString("company_id", UserUtils.getCompanyId(hostActivity));
                open(ScanFragment.newInstance(bundle));
            }
        });
        // The department request is asynchronous, so its reply can land before or after the rest
        // of this method. setDepartmentList only touches the servicing-department state and the
        // selectDepartmentView label.
        requestDepartments();
        initListeners();

        addOrderAssignSelfView.init(App.getPermission(), hostActivity);

        // This runs after initListeners, so any single own department found here overwrites
        // allotDeptId and allotDeptName and fills the assign-self label. If there are zero or
        // several, those fields are reset to empty.
        setDepartments(UserUtils.getDepartments(hostActivity));
    }

    private void submitPolling() {
        // These three keys are sent on every submit. order_create_type is fixed to "2".
        Map<String, String> map = new HashMap<>();
        map.put("user_name", UserUtils.getUserName(hostActivity));
        map.put("company_id", UserUtils.getCompanyId(hostActivity));
        map.put("order_create_type", "2");

        // At least one inspection event is required; the toast asks the user to select one. The
        // list is sent as JSON under event_list.
        if (pollingEventView.getList() != null && pollingEventView.getList().size() > 0) {
            map.put("event_list", JsonUtil.toJson(pollingEventView.getList()));
        } else {
            showToast("请选择巡检事件");
            return;
        }

        if (selectionManager != null) {
            // check() returns -1 when the attachment and device views pass. Any other value is an
            // error code that getErrorMessage turns into the toast text.
            int checkResult = selectionManager.check();
            if (checkResult != -1) {
                showToast(selectionManager.getErrorMessage(checkResult));
                return;
            }
        }

        // The servicing department is optional. With no id, neither servicer_dept_id nor
        // servicer_dept_name is added.
        if (TextUtils.isEmpty(servicerDeptId)) {

        } else {
            map.put("servicer_dept_id", servicerDeptId);
            map.put("servicer_dept_name", servicerDeptName);
        }

        // The event list was checked as non-empty above, so index 0 exists. The first event's name
        // becomes trouble_describle.
        map.put("trouble_describle", ((PollingEventListBean) pollingEventView.getList().get(0)).getName());

        // A company customer takes precedence over an individual. For example, customerCompanyId
        // "" and customerUserId "57" sends customer_user_id "57". A company id "12" sends only the
        // company keys, whatever the user id holds. If both are empty or "0", a tip asks the user
        // to pick a customer.
        if (TextUtils.isEmpty(customerCompanyId) || "0".equals(customerCompanyId)) {
            if (TextUtils.isEmpty(customerUserId) || "0".equals(customerUserId)) {
                showTip("请选择客户");
                return;
            } else {
                map.put("customer_user_id", customerUserId);
                map.put("customer_user_name", customerUserName);
            }
        } else {
            map.put("customer_company_id", customerCompanyId);
            map.put("customer_company_name", customerCompanyName);
        }

        // Sent empty by default and overwritten below only when an address id was taken from the
        // address screen.
        map.put("address_id", "");
        map.put("address", address.getText().toString());
        map.put("name", userName.getText().toString());
        map.put("mobile", mobile.getText().toString());
        map.put("phone_num", phone.getText().toString());

        // Region keys are added only while the region row is visible, which initListeners sets.
        // Codes and names are checked separately. After a location fix the codes are empty, so
        // only names, adcode and coordinates are sent. After a manual region pick, codes and names
        // are sent without adcode or coordinates.
        if (myTextViewForDelAddress.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(provinceCode) && !"0".equals(provinceCode)) {
                map.put("province", provinceCode);
            }
            if (!TextUtils.isEmpty(cityCode) && !"0".equals(cityCode)) {
                map.put("city", cityCode);
            }
            if (!TextUtils.isEmpty(districtCode) && !"0".equals(districtCode)) {
                map.put("district", districtCode);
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

            if (!TextUtils.isEmpty(adcode)) {
                map.put("adcode", adcode);
            }

            if (!TextUtils.isEmpty(latitude)) {
                map.put("latitude", latitude);
            }
            if (!TextUtils.isEmpty(longitude)) {
                map.put("longitude", longitude);
            }
        }


        if (!TextUtils.isEmpty(addressId)) {
            map.put("address_id", addressId);
        }

        // With the switch on, at least one own department and none chosen, submission stops and
        // asks the user to choose their own department. Otherwise the state is saved to user
        // storage and sent. For example, with the switch off this sends "0" with an empty id and
        // name.
        if (allotDeptState == 1 && departments.size() > 0 && TextUtils.isEmpty(allotDeptId)) {
            showToast("请选择自己的部门");
            return;
        } else {
            UserUtils.saveAllotDeptState(hostActivity, allotDeptState);
            map.put("allot_dept_state", allotDeptState + "");
            map.put("allot_dept_id", allotDeptId + "");
            map.put("allot_dept_name", allotDeptName + "");
        }

        // The servicing company is the signed-in user's own company, read from UserUtils.
        map.put("servicer_company_id", UserUtils.getCompanyId(hostActivity));
        map.put("servicer_company_name", UserUtils.getCompanyName(hostActivity));

        // The order count is read from orderAmount, which amountView updates and which is capped
        // at 50 by setMAXVALUE.
        map.put("order_amount", orderAmount);


        if (selectionManager != null) {
            int checkResult = selectionManager.check();
            if (checkResult != -1) {
                showToast(selectionManager.getErrorMessage(checkResult));
                return;
            }
        }

        // Devices are optional. Before serializing, each device's device_address is copied into
        // its address field.
        if (deviceView.getDeviceBeans() != null && deviceView.getDeviceBeans().size() > 0)
            map.put("device", JsonUtil.toJson(setDeviceAddresses(deviceView.getDeviceBeans())));


        // The loading indicator shows from onStart and is hidden on both error and reply.
        ApiClient.request("ORDERPOLLING_POLLING", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
                hideLoading();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                hideLoading();
                // A reply type of 0 means success and closes the form by going back. Type 1 passes
                // the server's code and message to onError. Other types do nothing beyond hiding
                // the loader.
                switch (netReturnBean.getType()) {
                    case 0: {
                        hostActivity.onBackPressed();
                        break;
                    }
                    case 1: {
                        InspectionAdd.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Copies device_address into address on each bean in place and returns the same list object. A
     * null list gives null.
     */
    private List<DeviceBean> setDeviceAddresses(List<DeviceBean> deviceBeanList) {
        List<DeviceBean> deviceBeans = null;
        if (deviceBeanList == null) {
            return deviceBeans;
        } else {
            for (DeviceBean deviceBean : deviceBeanList) {
                deviceBean.setAddress(deviceBean.getDevice_address());
            }
        }
        return deviceBeanList;
    }


    private void showOrderTypePicker() {
        // Builds a fresh picker over departments every time. The title asks the user to choose
        // their own department. A department auto-chosen by setDepartments is preselected.
        orderTypePicker = new OrderTypePickerView(hostActivity, PickerCallbacks.PickerType.ORDERTYPE, departments, 0);
        orderTypePicker.setTitle("请选择自己的部门");
        if (defaultDepartment != null) {
            orderTypePicker.setSelected(defaultDepartment);
        }
        orderTypePicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean orderTypeBean) {
                // The picked ordertype holds the department id, because setDepartments stored
                // dept_id there. It is turned into a string for the request map.
                allotDeptId = orderTypeBean.getOrdertype() + "";
                allotDeptName = orderTypeBean.getName();
                addOrderAssignSelfView.setText(allotDeptName);
            }
        });
        orderTypePicker.show();
    }

    /**
     * Keeps only entries whose dept_type is 2 and wraps each one as an OrderTypeBean, with the
     * name as the label and dept_id as ordertype. A fresh list replaces any earlier one.
     */
    private void setDepartments(List<DepartmentBean> departmentList) {
        departments = new ArrayList<>();

        if (departmentList != null && departmentList.size() > 0) {
            for (DepartmentBean bean : departmentList) {
                if (bean.getDept_type() == 2) {
                    OrderTypeBean orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(bean.getName());
                    orderTypeBean.setOrdertype(bean.getDept_id());
                    departments.add(orderTypeBean);
                }
            }
            // Exactly one matching department is chosen automatically and shown on the assign-self
            // view. Zero or two or more clear the choice, so with two matches the user must pick
            // one while the switch is on.
            if (departments.size() == 1) {
                if (departments.get(0) != null) {
                    defaultDepartment = departments.get(0);
                    allotDeptId = departments.get(0).getOrdertype() + "";
                    allotDeptName = departments.get(0).getName();
                    addOrderAssignSelfView.setText(allotDeptName);
                } else {
                    defaultDepartment = null;
                    allotDeptId = "";
                    allotDeptName = "";
                }
            } else {
                defaultDepartment = null;
                allotDeptId = "";
                allotDeptName = "";
            }
        } else {
            // When no departments were passed at all, the picker reference is dropped as well as
            // the choice.
            orderTypePicker = null;
            defaultDepartment = null;
            allotDeptId = "";
            allotDeptName = "";
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        super.onResult(requestCode, resultCode, data);
        // Screens that close without data are ignored. This also keeps the casts below from
        // running on a missing bundle.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 1://地址反馈
                // The region ids are turned into strings with + "", so a numeric 0 becomes "0",
                // which submitPolling treats as unset.
                AddressBean bean = (AddressBean) data.getSerializable(ReportOrderFragment.ADDRESS_CALLBACK_KEY);
                addressId = bean.getAddress_id();

                provinceCode = bean.getProvince() + "";
                provinceName = bean.getProvince_name();
                cityCode = bean.getCity() + "";
                cityName = bean.getCity_name();
                districtCode = bean.getDistrict() + "";
                districtName = bean.getDistrict_name();


                // Recomputed for the new names so that the next picker opens in the right mode.
                if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                    isCityEqualProvince = true;
                } else {
                    isCityEqualProvince = false;
                }

                String adddress = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                myTextViewForDelAddress.setProvinceText(adddress);

                // The entities get only the new names. Any ids they held from an earlier picker
                // choice are left unchanged.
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

                // The address screen also supplies coordinates and contact details. These fill the
                // address, name, mobile and phone fields that submitPolling reads back as text.
                latitude = bean.getLatitude();
                longitude = bean.getLongitude();
                address.setText(bean.getAddress());
                userName.setText(bean.getName());
                mobile.setText(bean.getMobile());
                phone.setText(bean.getPhone_num());
                break;
            case 10: { //   选择客户单位
                // self is false, so the customer row is shown and the customer type decides
                // whether a company or an individual is stored.
                setCustomer((CompanyBean) data.getSerializable(SelectCustomerFragment.KEY_RESULT), false);
                break;
            }
            case 31: { //   选择巡检事件
                PollingEventBean pollingEventBean = (PollingEventBean) data.getSerializable(PollingEventSelectFragment.KEY_RESULT);
                // The chosen events replace the view's list. The empty placeholder row is hidden
                // until onDelete reports a size of 0.
                pollingEventView.setVisibility(View.VISIBLE);
                activityLayout.setVisibility(View.GONE);
                pollingEventView.setPollingEvent(pollingEventBean.getList());
                break;
            }


            case 21: { //   deviceResult
                // The device list comes back under a fixed string key and goes straight into
                // selectionManager, which must already have been built by initListeners.
                List<DeviceBean> deviceBeanList = (List<DeviceBean>) data.getSerializable("ASelectDeviceFragment_KEY_RESULT");
                selectionManager.setDevices(true, deviceBeanList, 1);
                selectionManager.refresh();
                break;
            }
        }
    }


    /**
     * Stores the customer for later device lookups and fills the customer, contact and region
     * fields from it. With self true, the user's own company is rewritten in place as a
     * company-type customer: type 1, company id copied into customer_company_id and user id "0".
     * The customer row is hidden in that case.
     */
    private void setCustomer(CompanyBean customerBean, boolean self) {
        this.currentCustomer = customerBean;
        if (!self) {
            customerLy.setVisibility(View.VISIBLE);
            // Type 1 is a company and type 2 an individual. Any other type leaves the stored ids
            // and the customer label unchanged. Type 1 does not clear customerUserId, but a
            // non-empty company id still takes precedence in submitPolling.
            switch (customerBean.getCustomer_type()) {
                case 1: {
                    customerCompanyId = customerBean.getCustomer_company_id();
                    customerCompanyName = customerBean.getName();
                    customer.setText(customerCompanyName);
                    userName.setText(customerBean.getManager());
                    break;
                }
                case 2: {
                    customerCompanyId = "";
                    customerCompanyName = "";
                    customerUserId = customerBean.getCustomer_user_id();
                    customerUserName = customerBean.getName();
                    customer.setText(customerUserName);
                    userName.setText(customerBean.getName());
                    break;
                }
            }
        } else {
            customerLy.setVisibility(View.GONE);

            this.currentCustomer.setCustomer_type(1);
            this.currentCustomer.setCustomer_company_id(customerBean.getCompany_id());
            this.currentCustomer.setCustomer_user_id("0");

            customerCompanyId = customerBean.getCompany_id();
            customerCompanyName = customerBean.getName();
            customer.setText(customerCompanyName);
            userName.setText(customerBean.getManager());
        }

        // The region is prefilled from the customer and replaces any earlier choice. addressId,
        // adcode, latitude and longitude keep their previous values.
        provinceCode = customerBean.getProvince() + "";
        provinceName = customerBean.getProvince_name();
        cityCode = customerBean.getCity() + "";
        cityName = customerBean.getCity_name();
        districtCode = customerBean.getDistrict() + "";
        districtName = customerBean.getDistrict_name();


        if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
            isCityEqualProvince = true;
        } else {
            isCityEqualProvince = false;
        }

        String adddress = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
        myTextViewForDelAddress.setProvinceText(adddress);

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

        // These calls overwrite the form's address and phone fields from the customer, so earlier
        // manual edits are lost.
        address.setText(customerBean.getAddress());
        mobile.setText(customerBean.getMobile());
        phone.setText(customerBean.getPhone_num());
    }


    private void initListeners() {
        leftRedMarkActivity.setLeftText("巡检事件");


        // When the stored user type starts with "2", the customer is fixed to the user's own
        // company and the required mark is hidden. Otherwise the mark shows that a customer must
        // be picked.
        if (UserUtils.getUserType(hostActivity).startsWith("2")) {
            leftRedMarkCustomer.setLeftText("客户");
            leftRedMarkCustomer.setRed(View.GONE);
            setCustomer(UserUtils.getCompany(hostActivity), true);
        } else {
            leftRedMarkCustomer.setLeftText("客户");
            leftRedMarkCustomer.setRed(View.VISIBLE);
        }

        leftRedMarkAddress.setLeftText("维修地址");
        leftRedMarkUserName.setLeftText("联系人");
        leftRedMarkMobile.setLeftText("手机");
        leftRedMarkPhone.setLeftText("电话");
        leftRedMarkNumber.setLeftText("生成单数");
        leftRedMarkNumber.setRed(View.VISIBLE);


        // Keeping this row visible is what lets submitPolling include the region keys.
        myTextViewForDelAddress.setVisibility(View.VISIBLE);
        myTextViewForDelAddress.setTitle("所在地区");

        pollingEventView.setTitle("巡检事件");

        // Caps the order count at 50 orders per submission.
        amountView.setMAXVALUE(50);

        pollingEventView.setOnClickEven(new PollingEventView.OnEventClickListener() {
            @Override
            public void onItemClick(PollingEventListBean pollingEventListBean) {

            }

            @Override
            public void onAddClick(List<PollingEventListBean> list) {
                openForResult(PollingEventSelectFragment.newInstance(), 31);
            }

            @Override
            public void onDelete(PollingEventListBean pollingEventListBean, int size) {
                // When the last event is deleted, the empty placeholder row comes back so the user
                // can add events again.
                if (size == 0) {
                    activityLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        //全部选择地址监听
        myTextViewForDelAddress.setOnClickAllEven(new MyTextViewForDelAddress.OnAddressClickListener() {
            @Override
            public void onClear() {
                // Clearing resets every address field, including addressId and adcode. Because
                // provinceName is now empty, the check below always yields false here.
                provinceName = "";
                cityName = "";
                districtName = "";
                provinceCode = "";
                cityCode = "";
                districtCode = "";
                latitude = "";
                longitude = "";
                addressId = "";
                adcode = "";

                if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                    isCityEqualProvince = true;
                } else {
                    isCityEqualProvince = false;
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
                // Only starts locating. The result arrives through the listener that
                // onFragmentResume attaches to locationHelper.
                startLocation();
            }

            @Override
            public void onPickClick() {
                myTextViewForDelAddress.showAddressPicker(provinceEntity, cityEntity, districtEntity, isCityEqualProvince);
            }

            @Override
            public void onAddressSelected(AddressJsonBean.ListEntity p, AddressJsonBean.ListEntity c, AddressJsonBean.ListEntity d, boolean cityIsProvince) {
                provinceEntity = p;
                cityEntity = c;
                districtEntity = d;
                isCityEqualProvince = cityIsProvince;

                if (p != null) {
                    provinceName = p.getName();
                    provinceCode = p.getId() + "";
                } else {
                    provinceName = "";
                    provinceCode = "";
                }

                if (c != null) {
                    cityName = c.getName();
                    cityCode = c.getId() + "";
                } else {
                    cityName = "";
                    cityCode = "";
                }

                if (d != null) {
                    districtName = d.getName();
                    districtCode = d.getId() + "";
                } else {
                    districtName = "";
                    districtCode = "";
                }
                // A manual pick clears adcode and the coordinates, so only the picked codes and
                // names are sent for the region. addressId is kept.
                adcode = "";

                String s = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                myTextViewForDelAddress.setProvinceText(s);


                latitude = "";
                longitude = "";

            }
        });

        amountView.setEditable(true);
        amountView.setPrice("1");
        amountView.setMoneyChange(new AmountView.OnAmountChangeListener() {
            @Override
            public void onChange(String inputNum, String inputPrice) {
                // The count is taken from the second argument, the price string, not from
                // inputNum.
                orderAmount = inputPrice;
            }
        });

        //是否分配自己
        addOrderAssignSelfView.setOnClick(new AddOrderAssignSelfView.OnAssignClickListener() {
            @Override
            public void onClick(View view, String value) {
                // Opens the own-department picker only when setDepartments found at least one
                // department; otherwise the toast says there are no departments.
                if (departments != null && departments.size() > 0) {
                    showOrderTypePicker();
                } else {
                    showToast("暂无部门");
                }
            }

            @Override
            public void onSwitchChanged(SwitchButton switchButton, boolean isChecked) {
                if (isChecked) {    //自己
                    allotDeptState = 1;
                } else {
                    allotDeptState = 0;
                }
            }
        });

        // Reads the switch's state once at setup. Later changes arrive through onSwitchChanged.
        allotDeptState = addOrderAssignSelfView.getState();
        //设备配置
        AttachmentManager.Builder builder = new AttachmentManager.Builder(hostActivity, 4, 0, Constants.OrderFragmentType.POLLING_ADD, UserUtils.getCompanyId(hostActivity));

        // selectionManager manages these two views, the department picker and the device list,
        // together with addInfoView.
        List<ChoosableView> list = new ArrayList<>();

        list.add(selectDepartmentView);
        list.add(deviceView);
        builder.setViews(list);
        builder.setAddInfoView(addInfoView);
        builder.setListener(new MediaActionListener() {
            @Override
            public void onAddDevice(List<DeviceBean> deviceBeanList) {
                super.onAddDevice(deviceBeanList);

                openForResult(AddDeviceFragment.newInstance(currentCustomer, deviceBeanList, 1), 0);
            }

            @Override
            public void onDeviceChanged(DeviceBean deviceBean, int position) {
                super.onDeviceChanged(deviceBean, position);
                // Any change to a device triggers a refresh so that the manager's views show the
                // change.
                selectionManager.refresh();
            }

            @Override
            public void onDeviceClick(DeviceBean deviceBean) {
                super.onDeviceClick(deviceBean);
                // Opens the confirmed-info screen for the tapped device with basetype 1, without a
                // customer.
                ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                confirmCompanyBean.setBasetype(1);
                confirmCompanyBean.setDevice(deviceBean);

                open(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
            }
        });


        selectDepartmentView.setOnClick(new SelectDepartmentView.OnSelectClickListener() {
            @Override
            public void onClick(View view, String value) {
                // departmentList is null until requestDepartments returns a non-empty list. Until
                // then a tip says there is no servicing department.
                if (departmentList != null && departmentList.size() > 0) {
                    deptPicker = new OrderTypePickerView(hostActivity, PickerCallbacks.PickerType.ORDERTYPE, departmentList, 0);
                    deptPicker.setTitle("请选择维修部门");
                    if (selectedDepartment != null) {
                        deptPicker.setSelected(selectedDepartment);
                    }
                    deptPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
                        @Override
                        public void onPick(OrderTypeBean orderTypeBean) {
                            // Stores the whole bean so the next picker preselects it, and keeps
                            // its id and name for servicer_dept_id and servicer_dept_name.
                            selectedDepartment = orderTypeBean;
                            servicerDeptId = orderTypeBean.getOrdertype() + "";
                            servicerDeptName = orderTypeBean.getName();
                            selectDepartmentView.setText(servicerDeptName);
                        }
                    });
                    deptPicker.show();
                } else {
                    showTip("暂无维修部门");
                }
            }
        });

        // Built after all views and listeners are registered. The loader fetches its data and
        // refresh redraws the views.
        selectionManager = builder.build();
        selectionManager.getInfoLoader().load();
        selectionManager.refresh();

        // Only a check result of 1130 is handled here. It turns on the department's red required
        // mark.
        switch (selectionManager.check()) {
            case 1130: {
                selectDepartmentView.setRed(View.VISIBLE);
                break;
            }
        }

    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Only the own-department picker is dismissed when the fragment pauses.
        if (orderTypePicker != null) {
            orderTypePicker.dismiss();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        // The listener is attached again on every resume, replacing the previous one. Without
        // locationHelper, the locate button gives no update here.
        if (locationHelper != null) {
            locationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Stops after the first update, so each locate press applies a single fix.
                    stopLocation();

                    if (aMapLocation != null) {
                        provinceName = aMapLocation.getProvince();
                        cityName = aMapLocation.getCity();
                        districtName = aMapLocation.getDistrict();
                        // A located address has names and an adcode but no region codes. addressId
                        // is cleared because the address no longer matches a saved one.
                        provinceCode = "";
                        cityCode = "";
                        districtCode = "";
                        adcode = aMapLocation.getAdCode();
                        addressId = "";

                        if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                            isCityEqualProvince = true;
                        } else {
                            isCityEqualProvince = false;
                        }

                        String adddress = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);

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

                        myTextViewForDelAddress.setProvinceText(adddress);
                        // The street, number and place name are joined with no separators to form
                        // the address text.
                        address.setText(aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getPoiName());
                        // Keeps eight decimal places. For example, 31.2 becomes "31.20000000", and
                        // 0.5 becomes ".50000000" because "#" allows no leading zero.
                        DecimalFormat df = new DecimalFormat("#.00000000");
                        latitude = df.format(aMapLocation.getLatitude());
                        longitude = df.format(aMapLocation.getLongitude());
                    }
                }

                @Override
                public void onPoiSearched(PoiResult poiResult, int resultCode) {

                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {

                }
            });
        }

        if (getArguments() != null) {
            // A customer passed in by the caller is applied once. Its key is then set to null so
            // that the next resume does not apply it again.
            CompanyBean customerBean = (CompanyBean) getArguments().getSerializable(PartnerInfoFragment.KEY_CUSTOMER);
            if (customerBean != null) {
                setCustomer(customerBean, false);
                getArguments().putSerializable(PartnerInfoFragment.KEY_CUSTOMER, null);
            }
            // A bean from the customer-info screen arrives under this fully qualified string key.
            // The key is cleared before the bean is used, so it is applied at most once.
            ConfirmCompanyBean confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment");

            //防止重复资料回显
            getArguments().putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", null);

            if (confirmCompanyBean != null) {
                // The bean is applied only when it carries a device. A bean with a customer but no
                // device is dropped.
                if (confirmCompanyBean.getDevice() != null
                        )
                    setCustomerAndDevice(confirmCompanyBean.getCustomer(), confirmCompanyBean.getDevice());
            }
        }
    }

    /**
     * Applies a customer and a single device together. A null customer falls back to the user's
     * own company, rewritten in place as a company-type customer, so the type switch below takes
     * the company branch. Unlike setCustomer, this does not change the customer row's visibility.
     */
    private void setCustomerAndDevice(CompanyBean customerBean, DeviceBean deviceBean) {


        if (customerBean != null) {

        } else {
            customerBean = UserUtils.getCompany(hostActivity);
            currentCustomer = customerBean;
            currentCustomer.setCustomer_type(1);
            currentCustomer.setCustomer_company_id(customerBean.getCompany_id());
            currentCustomer.setCustomer_user_id("0");
        }

        switch (customerBean.getCustomer_type()) {
            case 1: {
                customerCompanyId = customerBean.getCustomer_company_id();
                customerCompanyName = customerBean.getName();
                customer.setText(customerCompanyName);
                userName.setText(customerBean.getManager());
                break;
            }
            case 2: {
                customerCompanyId = "";
                customerCompanyName = "";
                customerUserId = customerBean.getCustomer_user_id();
                customerUserName = customerBean.getName();
                customer.setText(customerUserName);
                userName.setText(customerBean.getName());
                break;
            }
        }


        // As in setCustomer, the region and contact fields are overwritten from the customer,
        // while addressId, adcode and the coordinates are left as they were.
        provinceCode = customerBean.getProvince() + "";
        provinceName = customerBean.getProvince_name();
        cityCode = customerBean.getCity() + "";
        cityName = customerBean.getCity_name();
        districtCode = customerBean.getDistrict() + "";
        districtName = customerBean.getDistrict_name();


        if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
            isCityEqualProvince = true;
        } else {
            isCityEqualProvince = false;
        }

        String adddress = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
        myTextViewForDelAddress.setProvinceText(adddress);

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

        address.setText(customerBean.getAddress());
        mobile.setText(customerBean.getMobile());
        phone.setText(customerBean.getPhone_num());

        // The device list is replaced by a list holding just this device, and selectionManager
        // redraws it. selectionManager must already exist.
        List<DeviceBean> deviceBeanList = new ArrayList<>();
        deviceBeanList.add(deviceBean);
        selectionManager.setDevices(true, deviceBeanList, 1);
        selectionManager.refresh();
    }


    /**
     * 请求部门
     */
    private void requestDepartments() {
        // Requests page 1 of the company's departments with dept_type 2 for this user. Only that
        // page is used.
        Map<String, String> params = new HashMap<>();
        params.put("type", "8");
        params.put("dept_type", "2");
        params.put("company_id", UserUtils.getCompanyId(hostActivity));
        params.put("user_id", UserUtils.getUserId(hostActivity));
        params.put("page", "1");
        DepartmentApi.getDepartmentList(params).subscribe(new Subscriber<NetReturnBean>() {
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

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // On type 0 the JSON body is parsed into a DepartmentListBean. A missing bean or
                // list leaves the servicing-department state unchanged. Type 1 passes the server's
                // code and message to onError.
                switch (netReturnBean.getType()) {
                    case 0: {

                        DepartmentListBean departmentListBean = JSONObject.parseObject(netReturnBean.getJson(), DepartmentListBean.class);
                        if (departmentListBean != null && departmentListBean.getList() != null) {
                            setDepartmentList(departmentListBean.getList());
                        }

                        break;
                    }
                    case 1: {
                        InspectionAdd.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    }
                }
            }
        });
    }

    /**
     * A null or empty list leaves departmentList and the current choice untouched. Otherwise the
     * list is rebuilt and exactly one department is chosen automatically; with two or more the
     * choice and its label are cleared.
     */
    public void setDepartmentList(List<DepartmentBean> list) {
        if (list != null && list.size() > 0) {
            departmentList = new ArrayList<>();

            for (DepartmentBean bean : list) {
                OrderTypeBean orderTypeBean = new OrderTypeBean();
                orderTypeBean.setName(bean.getName());
                orderTypeBean.setOrdertype(bean.getDept_id());
                departmentList.add(orderTypeBean);
            }

            if (departmentList.size() == 1 && departmentList.get(0) != null) {
                selectedDepartment = departmentList.get(0);
                servicerDeptId = departmentList.get(0).getOrdertype() + "";
                servicerDeptName = departmentList.get(0).getName();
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
     * These base-class hooks have no effect in this form.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisibility) {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void onHiddenStateChanged(boolean hidden) {

    }
}
