/*
 * Builds and submits a new service order on behalf of a customer. The screen collects order type,
 * customer, contact details, region, street address, appointment time, description and a set of
 * attachment sections; submitOrder then validates them in a fixed order and hands a flat string
 * map to presenter.addOrder. Choosing an order type reruns four init methods that read the
 * permission settings for the current company and type, which show, hide or mark as required the
 * region, address, appointment and attachment fields. Customer and region data can come from the
 * order passed to newInstanceWithOrder, the partner and address screens through onFragmentResult,
 * a location fix, or a partner bean left in the arguments, and each of these writes the same
 * shared province, city and district fields and picker entities. After a successful add, the
 * screen either goes back or offers to open the new service or task order.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.ReportOrderContract;
import com.soltezo.fix.server.model.order.ReportOrderModel;
import com.soltezo.fix.server.presenter.order.ReportOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.AddDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.FaultTypeFragment;
import com.soltezo.fix.server.ui.fragment.common.OrderDealFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.PartAddFragment;
import com.soltezo.fix.server.ui.fragment.common.PartEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.PartnerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.PartnerSelectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.deal.OrderDealParentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.deal.TaskOrderDealParentFragment;
import com.soltezo.fix.server.ui.view.AddOrderAssignSelfView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.SelectDepartmentView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.citypickerview.CityPicker;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.flow_manager.FlowLayoutManager;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;
import com.soltezo.fix.server.ui.view.media.AudioListView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productpickerview.OrderTypePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.PickerCallbacks;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.AudioRecorder;
import com.soltezo.fix.server.utils.BeanConverter;
import com.soltezo.fix.server.utils.EditTextValidator;
import com.soltezo.fix.server.utils.FileUploader;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.LocationHelper;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.MobileValidator;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 替客户报单
 */

public class ReportOrderForOtherFragment extends BaseMvpFragment<ReportOrderPresenter, ReportOrderModel> implements ReportOrderContract.ReportOrderViewCallback {

    /**
     * Arguments key used by newInstanceWithOrder to store the order and by initOrderDetail to read
     * it back, so both sides must use this same constant.
     */
    private static final String ORDER_DETAIL_BEAN_KEY = "REPORTORDERFOROTHERFRAGMENT_ORDERDETAILBEAN";

    @BindView(R.id.f_report_order_for_other_tv_report_customer)
    TextView tv_report_customer;
    @BindView(R.id.f_report_order_for_other_ct_usename)
    ClearEditText ct_usename;
    @BindView(R.id.f_report_order_for_other_ct_usemobile)
    ClearEditText ct_usemobile;
    @BindView(R.id.f_report_order_for_other_ct_usephone)
    ClearEditText ct_usephone;
    @BindView(R.id.f_report_order_for_other_ct_address)
    ClearEditText ct_address;
    @BindView(R.id.f_report_order_for_other_eta)
    EditTextAreaView editTextAreaView;//描述
    @BindView(R.id.f_report_order_for_other_mediaview)
    MediaView mediaView;//媒体
    @BindView(R.id.f_report_order_for_other_ct_usename_left)
    LeftRedMark leftRedMarkUserName;
    @BindView(R.id.f_report_order_for_other_ct_usemobile_left)
    LeftRedMark leftRedMarkUserMobile;
    @BindView(R.id.f_report_order_for_other_ct_usephone_left)
    LeftRedMark leftRedMarkUserPhone;
    @BindView(R.id.f_report_order_for_other_address)
    MyTextViewForDelAddress tv_province;

    /**
     * Upload credentials that stay null until onUpTokenLoaded runs. They are passed to pickImages
     * and pickVideo and come back through onImagesResult and onVideoResult for FileUploader, so
     * media picked before the presenter delivers them carries null values along.
     */
    private String uptoken;
    private String prekey;
    /**
     * Rebuilt by initAttachments each time an order type is applied. Every listener callback,
     * every onFragmentResult branch and submitOrder therefore work on whichever instance is
     * current, and it stays null when the company has no order types.
     */
    AttachmentManager attachmentManager;

    @BindView(R.id.f_report_order_for_other_tv_order_type)
    TextView tv_order_type;//订单类型

    /**
     * Region state written by every address source: the order detail, a partner pick, an address
     * pick, a location fix and a manual region pick. Ids are strings, and submitOrder treats an
     * empty id and "0" alike as missing. adcode comes only from a location fix. Latitude and
     * longitude come from a location fix, a saved address or the partner bean in the arguments.
     * onClear and onAddressPicked clear all three.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String adcode;
    private String latitude;
    private String longitude;
    private String addressId;
    /**
     * Customer identity. submitOrder sends the company pair when customerCompanyId is non-empty
     * and not "0", otherwise the user pair, and refuses to submit when neither id is usable.
     */
    private String customerUserId;//报单人id
    private String customerUserName;//名称
    private String customerCompanyId;//客户公司id
    private String customerCompanyName;//客户公司名称
    /**
     * Customer record handed to AddDeviceFragment when devices are chosen. It stays null until
     * initOrderDetail, a partner pick or the partner bean in the arguments sets it.
     */
    private CompanyBean customerCompany;//客户信息
    /**
     * Repair department sent as servicer_dept_id and servicer_dept_name, and left out of the order
     * while the id is empty. It is set automatically when exactly one department loads, and
     * otherwise by the department picker.
     */
    private String servicerDeptId;
    private String servicerDeptName;

    /**
     * Tags returned under result code 120. When non-null, submitOrder converts them with
     * BeanConverter.convertTag and sends them as JSON under "tags".
     */
    private TagBean tagBean;

    /**
     * Adapter for the suggested description tags. onDescribeTagsLoaded fills it, and the tag click
     * listener reads it back by position.
     */
    private DescribleTagsAdapter describeTagsAdapter;
    @BindView(R.id.f_report_order_flow_tag)
    FlowTagLayout flowTagLayout;

    @BindView(R.id.f_report_order_for_other_order_tag)
    OrderTagView orderTagView;

    /**
     * Lists built up across result codes 23, 24 and 25. Each new entry is appended and the whole
     * list is handed to attachmentManager again, so earlier entries stay shown. initAttachments
     * does not clear them when the order type changes.
     */
    private List<RemarkBean> remarkList;
    private List<FaultTypeBean> faultTypeList;
    private List<CostBean> costList;
    /**
     * Part the user last tapped for editing. Result code 22 uses it to find the partList entry to
     * remove when the edit screen returns no part.
     */
    private PartBean editingPart;

    /**
     * initAttachments puts a placeholder MediaBean with showTake set at index 0 of both lists to
     * render the add tile, and real media are appended after it. This is why the previews drop
     * index 0 and the image limit subtracts one.
     */
    private List<MediaBean> imageList;
    private List<MediaBean> videoList;
    /**
     * Current order type. The four init methods, submitOrder's order_type field and its permission
     * check all read its ordertype value.
     */
    private OrderTypeBean selectedOrderType;//已选订单类型
    /**
     * Set by initProvince from checkPermission(1120, ...). submitOrder enforces it only while the
     * region view is visible.
     */
    private boolean provinceRequired;//所在省市区是否必填

    /**
     * Order types allowed for the current company, taken from App.getPermission(); initView
     * preselects the first. The picker is kept in a field so onInvisible can dismiss it.
     */
    private List<OrderTypeBean> orderTypeList;
    private OrderTypePickerView orderTypePicker;

    @BindView(R.id.report_order_textview_left)
    LeftRedMark leftRedMarkAppointmentTime;
    @BindView(R.id.f_report_order_for_other_tv_left_order_type)
    LeftRedMark leftRedMarkOrderType;
    @BindView(R.id.f_report_order_for_other_tv_report_customer_left)
    LeftRedMark leftRedMarkCustomer;
    @BindView(R.id.f_report_order_for_other_ct_address_left)
    LeftRedMark leftRedMarkAddres;

    @BindView(R.id.f_report_order_for_other_device)
    DeviceView deviceView;
    /**
     * Self-assignment settings sent as allot_dept_state, allot_dept_id and allot_dept_name. The
     * state is 1 while the switch is on and 0 when it is off. The id and name hold the chosen own
     * department and stay "" when none is chosen.
     */
    private int allotDeptState = 0;
    private String allotDeptId = "";
    private String allotDeptNameValue = "";
    @BindView(R.id.f_report_order_for_other_submit)
    TextView submit;

    /**
     * Set by the audio touch listener in initAttachments from the recorder and handler it receives
     * on each touch.
     */
    private AudioRecorder audioRecorder;
    private Handler audioHandler;

    /**
     * Creates the screen with an empty Bundle rather than none. initOrderDetail and
     * onDepartmentsLoaded call getArguments() without a null check, and onVisible also reads it.
     */
    public static ReportOrderForOtherFragment newInstance() {
        ReportOrderForOtherFragment fragment = new ReportOrderForOtherFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the confirmed company under the key that onDepartmentsLoaded reads to preset a device
     * and the customer company. onVisible copies this entry into its replacement bundle, so it
     * survives that step.
     */
    public static ReportOrderForOtherFragment newInstanceWithCompany(ConfirmCompanyBean confirmCompanyBean) {
        ReportOrderForOtherFragment fragment = new ReportOrderForOtherFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean", confirmCompanyBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Prefills the form from an existing order through initOrderDetail. With an order present,
     * onAddOrderSuccess goes straight back instead of offering to open the new order.
     */
    public static ReportOrderForOtherFragment newInstanceWithOrder(OrderDetailBean orderDetailBean) {
        ReportOrderForOtherFragment fragment = new ReportOrderForOtherFragment();
        Bundle args = new Bundle();
        args.putSerializable(ORDER_DETAIL_BEAN_KEY, orderDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_report_order_for_other;
    }

    /**
     * Connects this view and the model to the presenter. The presenter answers through this
     * class's ReportOrderViewCallback methods, such as onUpTokenLoaded, onDepartmentsLoaded,
     * onAddOrderSuccess and onError.
     */
    @Override
    public void initInject() {
        presenter.setVM(this, model);
    }


    @OnClick({R.id.f_report_order_for_other_img_address_next, R.id.f_report_order_for_other_submit,
            R.id.f_report_order_for_other_tv_order_type, R.id.f_report_order_for_other_tv_report_customer, R.id.f_report_order_for_other_tv_report_time_ly})
    public void onClickEven(View view) {
        // Click dispatch for the bound views. The address and partner screens are opened with
        // request codes 1 and 10, but onFragmentResult branches on the result code instead,
        // reading the address under 1 and the partner under 10.
        switch (view.getId()) {
            case R.id.f_report_order_for_other_img_address_next:
                startForResult(AddressFragmentFactory.newInstance(1), 1);
                break;
            case R.id.f_report_order_for_other_submit:
                submitOrder();
                break;
            case R.id.f_report_order_for_other_tv_order_type:
                // The picker is built fresh on every tap, with the current selection preselected.
                // When the type list is empty or missing, an error is shown instead.
                if (orderTypeList != null && orderTypeList.size() >= 1) {
                    orderTypePicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, orderTypeList, 0);
                    orderTypePicker.setTitle("请选择订单类型");
                    orderTypePicker.show();
                    if (selectedOrderType != null) {
                        orderTypePicker.setSelected(selectedOrderType);
                    }
                    orderTypePicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
                        @Override
                        public void onPick(OrderTypeBean orderTypeBean) {
                            // Re-picking the current type does nothing. Picking a different type
                            // reruns all four init methods. initAttachments rebuilds
                            // attachmentManager and resets the image and video lists to just the
                            // placeholder, so media added under the old type is dropped.
                            if (selectedOrderType == null || selectedOrderType.getOrdertype() != orderTypeBean.getOrdertype()) {
                                selectedOrderType = orderTypeBean;
                                tv_order_type.setText(orderTypeBean.getName());
                                initAttachments(UserUtils.getCompanyId(activity), orderTypeBean.getOrdertype());
                                initProvince(UserUtils.getCompanyId(activity), orderTypeBean.getOrdertype());
                                initAppointmentTime(UserUtils.getCompanyId(activity), orderTypeBean.getOrdertype());
                                initAddress(UserUtils.getCompanyId(activity), orderTypeBean.getOrdertype());
                            }
                        }
                    });
                } else {
                    showError("暂无订单类型");
                }
                break;

            case R.id.f_report_order_for_other_tv_report_customer:
                startForResult(PartnerListFragment.newInstance(1), 10);
                break;
            case R.id.f_report_order_for_other_tv_report_time_ly:
                // The first string the picker returns is stored as appointmentTime and shown in
                // the field. submitOrder appends ":00" and parses the result with "yyyy-MM-dd
                // HH:mm:ss", so the string has to arrive as "yyyy-MM-dd HH:mm"; otherwise the time
                // is left out of the order.
                CityPicker cityPicker = new CityPicker.Builder(activity)
                        .setTextSize(20)
                        .setBackgroundColor(0xa0000000)
                        .setVisibleItems(10)
                        .build();
                cityPicker.show();
                cityPicker.setOnCityPickListener(new CityPicker.OnCityPickListener() {
                    @Override
                    public void onSelected(String... strings) {
                        appointmentTime = strings[0];
                        tv_appointment_time.setText(strings[0]);
                        tv_appointment_time.setClearIconVisible(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    /**
     * initView disables typing in this field, so the picker is the only way to fill it.
     * submitOrder reads appointmentTime, not the field text.
     */
    @BindView(R.id.f_report_order_for_other_tv_report_time)
    ClearEditText tv_appointment_time;
    private String appointmentTime;
    @BindView(R.id.f_report_order_for_other_ll_report_time)
    LinearLayout ll__appointment_time;
    /**
     * Set from module 1140's add_order_config in initAppointmentTime. While it is true,
     * submitOrder refuses an empty appointmentTime.
     */
    private boolean appointmentRequired;//是否必填

    @BindView(R.id.f_report_order_for_other_ct_address_ly)
    LinearLayout ct_address_ly;

    @BindView(R.id.f_report_order_for_other_product)
    ProductView productView;//产品
    @BindView(R.id.f_report_order_for_other_part)
    PartsView partsView;//配件
    private List<PartBean> partList;
    @BindView(R.id.f_report_order_for_other_remark)
    RemarkView remarkView;//备注
    @BindView(R.id.f_report_order_for_other_fault_type)
    FaultTypeView faultTypeView;//故障类型
    @BindView(R.id.f_report_order_for_other_cost)
    CostView costView;//费用
    @BindView(R.id.f_report_order_for_other_department)
    SelectDepartmentView selectDepartmentView;
    @BindView(R.id.f_report_order_for_other_addinfo)
    AddInfoView addInfoView;

    /**
     * Repair departments built by onDepartmentsLoaded as OrderTypeBean items whose ordertype holds
     * the department id. The department picker lists these.
     */
    private List<OrderTypeBean> departmentList;

    /**
     * True only when the province name is non-empty and equal to the city name, for example when
     * province and city are both "X". Every address source recomputes it, and it is passed to the
     * region picker.
     */
    private boolean isProvinceEqualCity;
    /**
     * Picker entities that hold the current names so onShowPicker can preselect them. Each address
     * source creates them on first use and sets only the name, while onAddressPicked replaces them
     * with the picked entities.
     */
    private AddressJsonBean.ListEntity provinceEntity;
    private AddressJsonBean.ListEntity cityEntity;
    private AddressJsonBean.ListEntity districtEntity;
    /**
     * Own departments for self-assignment: the user's departments whose dept_type is 2, built once
     * by initAssignDepartments, with ordertype holding the department id. selectedAssignDept and
     * selectedDept only preselect an entry when a picker opens.
     */
    private List<OrderTypeBean> assignDepartments;
    private OrderTypeBean selectedAssignDept;
    private OrderTypePickerView assignPicker;
    private OrderTypeBean selectedDept;
    /**
     * Order passed through newInstanceWithOrder, and null for a brand-new order. CostFragment
     * receives it, and onAddOrderSuccess checks it to decide where to go next.
     */
    private OrderDetailBean orderDetailBean;
    private String orderId = "";
    @BindView(R.id.f_report_order_for_other_assign_self)
    AddOrderAssignSelfView addOrderAssignSelfView;

    /**
     * Prefills the customer, region, address and contact fields from the passed order.
     * customer_type 1 is handled as a company whose manager becomes the contact, and 2 as a user
     * whose name does; any other value sets neither id. It also builds customerCompany so that
     * device selection gets the customer and region.
     */
    private void initOrderDetail() {
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(ORDER_DETAIL_BEAN_KEY);
        if (orderDetailBean != null) {
            customerCompany = new CompanyBean();
            customerCompany.setCustomer_type(orderDetailBean.getOrder().getCustomer_type());
            orderId = orderDetailBean.getOrder().getId();
            switch (orderDetailBean.getOrder().getCustomer_type()) {
                case 1:
                    customerCompanyId = orderDetailBean.getOrder().getCustomer_company_id();
                    customerCompanyName = orderDetailBean.getOrder().getCustomer_company_name();
                    tv_report_customer.setText(customerCompanyName);
                    ct_usename.setText(orderDetailBean.getOrder().getManager());
                    break;
                case 2:
                    customerUserId = orderDetailBean.getOrder().getCustomer_user_id();
                    customerUserName = orderDetailBean.getOrder().getCustomer_user_name();
                    tv_report_customer.setText(customerUserName);
                    ct_usename.setText(orderDetailBean.getOrder().getName());
                    break;
            }
            customerCompany.setCustomer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
            customerCompany.setCustomer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
            customerCompany.setName(tv_report_customer.getText().toString());
            // Each region id is turned into a string, then copied back into customerCompany as an
            // Integer, so the id fields and customerCompany carry the same values.
            provinceId = orderDetailBean.getOrder().getProvince() + "";
            if (!TextUtils.isEmpty(provinceId)) {
                customerCompany.setProvince(Integer.valueOf(provinceId));
            }
            provinceName = orderDetailBean.getOrder().getProvince_name();
            customerCompany.setProvince_name(provinceName);
            cityId = orderDetailBean.getOrder().getCity() + "";
            if (!TextUtils.isEmpty(cityId)) {
                customerCompany.setCity(Integer.valueOf(cityId));
            }
            cityName = orderDetailBean.getOrder().getCity_name();
            customerCompany.setCity_name(cityName);
            districtId = orderDetailBean.getOrder().getDistrict() + "";
            if (!TextUtils.isEmpty(districtId)) {
                customerCompany.setDistrict(Integer.valueOf(districtId));
            }
            districtName = orderDetailBean.getOrder().getDistrict_name();
            customerCompany.setDistrict_name(districtName);
            // Example: province "X" and city "X" give true, while province "X" with city "Y", or
            // an empty province, give false.
            if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                isProvinceEqualCity = true;
            } else {
                isProvinceEqualCity = false;
            }
            // Display text for the region view, built from the three names.
            String addressName = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
            tv_province.setProvinceText(addressName);
            // Entities are created on first use and only their names are set, so the region picker
            // opened through onShowPicker can preselect the current names.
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
            // The street address and both phone fields are overwritten with the order's values,
            // even when those values are empty.
            ct_address.setText(orderDetailBean.getOrder().getAddress());
            ct_usemobile.setText(orderDetailBean.getOrder().getMobile());
            ct_usephone.setText(orderDetailBean.getOrder().getPhone_num());
        }
    }

    /**
     * Sets labels and red required markers. Mobile and phone get no marker because submitOrder
     * accepts either one. The address marker is set later by initAddress.
     */
    private void initLeftMarks() {
        leftRedMarkOrderType.setLeftText("订单类型");
        leftRedMarkOrderType.setRed(View.VISIBLE);
        leftRedMarkCustomer.setLeftText("客户");
        leftRedMarkCustomer.setRed(View.VISIBLE);
        leftRedMarkAddres.setLeftText("维修地址");
        leftRedMarkUserName.setLeftText("联系人");
        leftRedMarkUserName.setRed(View.VISIBLE);
        leftRedMarkUserMobile.setLeftText("手机");
        leftRedMarkUserMobile.setRed(View.GONE);
        leftRedMarkUserPhone.setLeftText("电话");
        leftRedMarkUserPhone.setRed(View.GONE);
    }

    @Override
    protected void setTextAreaEnabled(boolean enabled) {
        editTextAreaView.setAreaEnabled(enabled);
    }

    @Override
    protected void setTextAreaVisible(boolean visibility) {
        editTextAreaView.setAreaVisible(visibility);
    }

    /**
     * Sets up the form in a fixed order. Own departments come before initOrderDetail, and order
     * types before the four type-dependent init methods. After that come the description tags, the
     * presenter load, and the department and self-assignment listeners.
     */
    @Override
    protected void initView() {
        initLeftMarks();
        //设置预约时间不能输入
        tv_appointment_time.setEnabled(false);
        tv_appointment_time.setmCleatEnabled(true);
        //只能输入数字
        ct_usephone.setInputConnection(2);
        attachTo(this);
        titleBar.setTitle("添加订单");
        // Built from the departments stored by UserUtils, so allotDeptId can be preset before the
        // assign view is touched.
        initAssignDepartments(UserUtils.getDepartments(activity));
        initOrderDetail();
        // With no order types, selectedOrderType stays null and attachmentManager is never built,
        // so submitOrder stops at its first check.
        orderTypeList = App.getPermission().getOrderTypes(UserUtils.getCompanyId(activity));
        editTextAreaView.init(this, EditTextAreaView.Mode.AUTO_COMPLETE);
        editTextAreaView.setHint("请输入任务描述");
        if (orderTypeList != null && orderTypeList.size() > 0) {
            selectedOrderType = orderTypeList.get(0);
            tv_order_type.setText(selectedOrderType.getName());
            initAttachments(UserUtils.getCompanyId(activity), selectedOrderType.getOrdertype());
            initProvince(UserUtils.getCompanyId(activity), selectedOrderType.getOrdertype());
            initAppointmentTime(UserUtils.getCompanyId(activity), selectedOrderType.getOrdertype());
            initAddress(UserUtils.getCompanyId(activity), selectedOrderType.getOrdertype());
        }
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        describeTagsAdapter = new DescribleTagsAdapter(activity, null);
        // Tags start limited to two lines. Tapping an item whose isP() is true removes the limit
        // (-1) and reloads. Tapping any other item appends its name and a semicolon to the
        // description, so a tag "A" adds "A;".
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        flowTagLayout.setmMaxLine(2);
        flowTagLayout.setAdapter(describeTagsAdapter);
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                List<DescribleTagBean> tempList = describeTagsAdapter.getDataList();
                if (tempList.get(position).isP()) {
                    flowTagLayout.setmMaxLine(-1);
                    flowTagLayout.reload();
                } else {
                    editTextAreaView.appendText(tempList.get(position).getName() + ";");
                }
            }
        });
        // Starts the presenter load. Results come back asynchronously through the view callbacks
        // of this class.
        presenter.loadInitData();
        // Upload callbacks only report short recordings and playback errors; completion needs no
        // action here.
        mediaView.setUpLoadCallback(new MediaView.OnUploadCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onRecordTooShort() {
                showToast("录制时间太短");
            }

            @Override
            public void onPlayError() {
                showToast("播放错误");
            }
        });
        // Tapping the department view lists departmentList, and the picked item's ordertype is the
        // department id. When no departments have loaded, an error is shown instead.
        selectDepartmentView.setOnClick(new SelectDepartmentView.OnDepartmentClickListener() {
            @Override
            public void onClick(View view, String departmentName) {
                if (departmentList != null && departmentList.size() > 0) {
                    assignPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, departmentList, 0);
                    assignPicker.setTitle("请选择维修部门");
                    if (selectedDept != null) {
                        assignPicker.setSelected(selectedDept);
                    }
                    assignPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
                        @Override
                        public void onPick(OrderTypeBean orderTypeBean) {
                            selectedDept = orderTypeBean;
                            servicerDeptId = orderTypeBean.getOrdertype() + "";
                            servicerDeptName = orderTypeBean.getName();
                            selectDepartmentView.setText(servicerDeptName);
                        }
                    });
                    assignPicker.show();
                } else {
                    showError("暂无维修部门");
                }

            }
        });
        // Tapping opens the own-department picker when any exist. The switch maps on to
        // allotDeptState 1 and off to 0.
        addOrderAssignSelfView.setOnClick(new AddOrderAssignSelfView.OnAssignClickListener() {
            @Override
            public void onAssignClick(View view, String message) {
                if (assignDepartments != null && assignDepartments.size() > 0) {
                    showAssignPicker();
                } else {
                    showToast("暂无部门");
                }
            }

            @Override
            public void onSwitchChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    allotDeptState = 1;
                } else {
                    allotDeptState = 0;
                }
            }
        });
        // The initial state is read from the view instead of keeping the field default.
        // submitOrder later saves the chosen state with UserUtils.setAllotDeptState.
        allotDeptState = addOrderAssignSelfView.getAllotDeptState();
        addOrderAssignSelfView.initPermission(App.getPermission(), activity);

    }

    /**
     * Builds a new picker over assignDepartments on every call, preselecting selectedAssignDept. A
     * pick sets allotDeptId from the item's ordertype, which is the department id, and shows the
     * item's name.
     */
    private void showAssignPicker() {
        assignPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, assignDepartments, 0);
        assignPicker.setTitle("请选择自己的部门");
        if (selectedAssignDept != null) {
            assignPicker.setSelected(selectedAssignDept);
        }
        assignPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean orderTypeBean) {
                allotDeptId = orderTypeBean.getOrdertype() + "";
                allotDeptNameValue = orderTypeBean.getName();
                addOrderAssignSelfView.setText(allotDeptNameValue);
            }
        });
        assignPicker.show();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Shows the appointment row when hasPermission(orderType, companyId) holds. The row becomes
     * required when module 1140's add_order_config equals 2. A missing module leaves
     * appointmentRequired as it was.
     */
    private void initAppointmentTime(String companyId, int orderType) {
        if (App.getPermission().hasPermission(orderType, companyId)) {
            //显示是否预约
            ll__appointment_time.setVisibility(View.VISIBLE);
            leftRedMarkAppointmentTime.setLeftText("客户预约");
            BaseModuleBean companyModuleBean = App.getPermission().getModuleBean(1140, companyId, orderType);
            if (companyModuleBean != null) {
                appointmentRequired = companyModuleBean.getAdd_order_config() == 2;
                if (appointmentRequired) {
                    leftRedMarkAppointmentTime.setRed(View.VISIBLE);
                }
            }
        } else {
            //不显示预约
            ll__appointment_time.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the region view when hasAddressPermission(1120, ...) holds, and marks it required when
     * checkPermission(1120, ...) does. The listener handles clearing, manual selection, opening
     * the picker with the current entities, and a picked region. A fresh listener is set on every
     * order-type change.
     */
    private void initProvince(String companyId, int orderType) {
        if (App.getPermission().hasAddressPermission(1120, companyId, orderType)) {
            provinceRequired = App.getPermission().checkPermission(1120, companyId, orderType);
            if (provinceRequired) {
                tv_province.setRed(View.VISIBLE);
            }
            tv_province.setTitle("所在地区");
            tv_province.setVisibility(View.VISIBLE);
            tv_province.setOnClickAllEven(new MyTextViewForDelAddress.OnAddressClickListener() {
                @Override
                public void onClear() {
                    // Clearing empties every region field, including addressId, adcode and the
                    // coordinates, so nothing from an earlier location fix or saved address is
                    // sent.
                    provinceName = "";
                    cityName = "";
                    districtName = "";
                    provinceId = "";
                    cityId = "";
                    districtId = "";
                    latitude = "";
                    longitude = "";
                    addressId = "";
                    adcode = "";
                    // provinceName is "" at this point, so this always sets false.
                    if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                        isProvinceEqualCity = true;
                    } else {
                        isProvinceEqualCity = false;
                    }
                    // The entities are kept but given empty names, so the picker opens with
                    // nothing preselected.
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
                public void onSelect() {
                    showAddressPicker();
                }

                @Override
                public void onShowPicker() {
                    tv_province.showPicker(provinceEntity, cityEntity, districtEntity, isProvinceEqualCity);
                }

                // A null entity clears the name and id of its level. adcode, latitude and
                // longitude are cleared, so after a manual pick the order carries only the picked
                // ids and names, with nothing from an earlier location fix or saved address.
                // addressId is left as it was.
                @Override
                public void onAddressPicked(AddressJsonBean.ListEntity provinceEntity1, AddressJsonBean.ListEntity cityEntity1, AddressJsonBean.ListEntity districtEntity1, boolean isProvinceEqualCty) {
                    provinceEntity = provinceEntity1;
                    cityEntity = cityEntity1;
                    districtEntity = districtEntity1;
                    isProvinceEqualCity = isProvinceEqualCty;
                    if (provinceEntity != null) {
                        provinceName = provinceEntity.getName();
                        provinceId = provinceEntity.getId() + "";
                    } else {
                        provinceName = "";
                        provinceId = "";
                    }
                    if (cityEntity != null) {
                        cityName = cityEntity.getName();
                        cityId = cityEntity.getId() + "";
                    } else {
                        cityName = "";
                        cityId = "";
                    }
                    if (districtEntity != null) {
                        districtName = districtEntity.getName();
                        districtId = districtEntity.getId() + "";
                    } else {
                        districtName = "";
                        districtId = "";
                    }
                    adcode = "";
                    String addressName = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                    tv_province.setProvinceText(addressName);
                    latitude = "";
                    longitude = "";
                }
            });
        } else {
            tv_province.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the street-address row when hasAddressPermission(1170, ...) holds, and marks it
     * required when checkPermission(1170, ...) does. submitOrder repeats the checkPermission call
     * at submit time.
     */
    private void initAddress(String companyId, int orderType) {
        if (App.getPermission().hasAddressPermission(1170, companyId, orderType)) {
            ct_address_ly.setVisibility(View.VISIBLE);
        } else {
            ct_address_ly.setVisibility(View.GONE);
        }
        if (App.getPermission().checkPermission(1170, companyId, orderType)) {
            leftRedMarkAddres.setRed(View.VISIBLE);
        } else {
            leftRedMarkAddres.setRed(View.GONE);
        }
    }

    /**
     * Rebuilds the attachment sections for the given order type. It resets both media lists to the
     * placeholder and builds a new AttachmentManager over the section views, with a listener that
     * opens add and edit screens. It hooks hold-to-talk recording when the image section is
     * visible and pushes the fresh lists into the manager. Finally it marks a section red when
     * getSelectedType reports 1040 or 1130.
     */
    private void initAttachments(String companyId, int orderType) {
        // 显示吧第一个添加图标删除
        if (imageList == null) {
            imageList = new ArrayList<>();

        }
        imageList.clear();
        // The same placeholder instance heads both the image list and the video list and renders
        // the add tile in each.
        MediaBean mediaBean = new MediaBean();
        mediaBean.setShowTake(true);
        imageList.add(mediaBean);
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        videoList.clear();
        videoList = new ArrayList<>();
        videoList.add(mediaBean);
        // The builder gets the order type, the REPORT_ADD fragment type and the company id. The
        // views list below names the sections the manager controls.
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, orderType, 0,
                Constants.OrderFragmentType.REPORT_ADD, companyId);
        List<ChoosableView> views = new ArrayList<>();
        views.add(selectDepartmentView);
        views.add(orderTagView);
        views.add(mediaView.getImageListView());
        views.add(mediaView.getVideoListView());
        views.add(mediaView.getAudioListView());
        views.add(productView);
        views.add(deviceView);
        views.add(partsView);
        views.add(remarkView);
        views.add(faultTypeView);
        views.add(costView);
        builder.setViews(views);
        builder.setAddInfoView(addInfoView);
        // Every callback calls super first. Add actions open child screens whose results come back
        // in onFragmentResult, while edit callbacks only refresh the manager.
        builder.setActionListener(new MediaActionListener() {
            @Override
            public void onDeviceListSelected(List<DeviceBean> devices) {
                super.onDeviceListSelected(devices);
                // customerCompany is passed as it stands, so it is null until a customer is known.
                startForResult(AddDeviceFragment.newInstance(customerCompany, devices), 0);
            }

            @Override
            public void onDeviceEdited(DeviceBean device, int requestCode) {
                super.onDeviceEdited(device, requestCode);
                attachmentManager.refresh();
            }

            @Override
            public void onDeviceSelected(DeviceBean device) {
                super.onDeviceSelected(device);
            }

            @Override
            public void onPartsAdd(List<PartBean> partsBean) {
                super.onPartsAdd(partsBean);

                // Opened with openFragment rather than startForResult, passing the current number
                // of parts, or 0 when there are none. In this class, partList only grows in
                // onVisible, from parts placed in the arguments.
                if (partList != null && partList.size() > 0) {
                    openFragment(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_REPORT, null, partList.size()));
                } else {
                    openFragment(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_REPORT, null, 0));
                }
            }

            @Override
            public void onPartEdited(PartBean partsBean, int requestCode) {
                super.onPartEdited(partsBean, requestCode);
                attachmentManager.refresh();
            }

            @Override
            public void onPartClicked(PartBean part) {
                super.onPartClicked(part);
                // editingPart is remembered so that result code 22 can find this entry when the
                // edit screen returns without a part.
                editingPart = part;
                List<PartBean> parts = new ArrayList<>();
                parts.add(part);
                startForResult(PartEditFragment.newInstance(PartEditFragment.EditType.EDIT_REPORT, parts, null), 100);
            }

            @Override
            public void onBrandAdd() {
                super.onBrandAdd();
                // A new brand comes back under result code 20.
                startForResult(AddBrandFragment.newInstance((OrderDetailBean) null), 0);
            }

            @Override
            public void onBrandSelected(BrandBean brand) {
                super.onBrandSelected(brand);
                attachmentManager.setBrands(true, null);
                attachmentManager.refresh();
            }

            @Override
            public void onTagSelected(TagBean tagBean) {
                super.onTagSelected(tagBean);
                if (!TextUtils.isEmpty(UserUtils.getCompanyId(activity))) {
                    // Opens the tag screen only when a company id is stored; without one, the tap
                    // does nothing.
                    startForResult(OrderDealFragmentFactory.newInstance(OrderDealFragmentFactory.OrderDealFragmentType.ADD_ORDER, UserUtils.getCompanyId(activity), tagBean), 0);
                }
            }

            @Override
            public void onImageClicked(View view, int prevPosition, int position, MediaBean mediaBean, List<MediaBean> images, boolean isAddView) {
                super.onImageClicked(view, prevPosition, position, mediaBean, images, isAddView);
                if (isAddView) {
                    // The add tile only acts while the image add layout is visible.
                    if (mediaView.getImgAdd_ll() == null || mediaView.getImgAdd_ll().getVisibility() != View.VISIBLE) {
                        return;
                    }
                    // Free slots are the maximum count minus the real images, where images.size()
                    // - 1 leaves out the placeholder. For example, a maximum of 9 with the
                    // placeholder and 3 images allows 9 - 3 = 6 more.
                    pickImages(uptoken, prekey, UserUtils.getMaxImageCount() - (images.size() - 1));
                } else {
                    // Preview path: copies of the image and video lists, minus the placeholder at
                    // index 0, are reversed. They are then handed to the pager together with the
                    // clicked position and the audio list.
                    mediaViewPage.setVisibility(View.VISIBLE);
                    List<MediaBean> mediaBeen = new ArrayList<>();
                    mediaBeen.addAll(mediaView.getImageList());
                    if (mediaBeen != null && mediaBeen.size() > 0) {
                        mediaBeen.remove(0);
                    }
                    List<MediaBean> videos = new ArrayList<>();
                    videos.addAll(mediaView.getVideoList());
                    if (videos.size() > 0) {
                        videos.remove(0);
                    }

                    Collections.reverse(mediaBeen);
                    Collections.reverse(videos);

                    mediaViewPage.show(view, position, MediaBean.TYPE.IMAGE, mediaBeen, videos, mediaView.getAudioList(), true);
                    // Deleting in the pager removes the entries with the same id from imageList,
                    // videoList or mediaView's audio list, then hands that list back to
                    // attachmentManager.
                    mediaViewPage.setOnDelete(new MediaViewPage.OnDeleteListener() {
                        @Override
                        public void onDelete(View view, MediaBean mediaBean) {
                            // 判断删除图片视频还是录音
                            if (mediaBean != null) {
                                switch (mediaBean.getType()) {
                                    case IMAGE:
                                        for (int i = 0; i < imageList.size(); i++) {
                                            if (mediaBean.getId().equals(imageList.get(i).getId())) {
                                                imageList.remove(i);
                                            }
                                        }
                                        attachmentManager.setImages(imageList);
                                        break;
                                    case VIDEO:
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (mediaBean.getId().equals(videoList.get(i).getId())) {
                                                videoList.remove(i);
                                            }
                                        }
                                        attachmentManager.setVideos(videoList);
                                        break;
                                    case AUDIO:
                                        List<MediaBean> audiolist = mediaView.getAudioList();
                                        if (audiolist != null) {
                                            for (int i = 0; i < audiolist.size(); i++) {
                                                if (mediaBean.getId().equals(audiolist.get(i).getId())) {
                                                    audiolist.remove(i);
                                                }
                                            }
                                            attachmentManager.setAudios(audiolist);
                                        }
                                        break;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onVideoClicked(View view, int prevPosition, int position, MediaBean mediaBean, List<MediaBean> videos, boolean isAddView) {
                super.onVideoClicked(view, prevPosition, position, mediaBean, videos, isAddView);
                // Same flow as for images, except that the add tile starts video picking and the
                // pager's delete button is turned on explicitly.
                if (isAddView) {
                    if (mediaView.getVideoAdd_ll() == null || mediaView.getVideoAdd_ll().getVisibility() != View.VISIBLE) {
                        return;
                    }
                    pickVideo(uptoken, prekey);
                } else {
                    mediaViewPage.setVisibility(View.VISIBLE);
                    mediaViewPage.setDeleteShow(true);
                    List<MediaBean> mediaBeen = new ArrayList<>();
                    mediaBeen.addAll(mediaView.getImageList());
                    if (mediaBeen != null && mediaBeen.size() > 0) {
                        mediaBeen.remove(0);
                    }
                    List<MediaBean> videosCP = new ArrayList<>();
                    videosCP.addAll(mediaView.getVideoList());
                    if (videosCP.size() > 0) {
                        videosCP.remove(0);
                    }

                    Collections.reverse(mediaBeen);
                    Collections.reverse(videosCP);

                    mediaViewPage.show(view, position, MediaBean.TYPE.VIDEO, mediaBeen, videosCP, mediaView.getAudioList());
                    mediaViewPage.setOnDelete(new MediaViewPage.OnDeleteListener() {
                        @Override
                        public void onDelete(View view, MediaBean mediaBean) {
                            // 判断删除图片视频还是录音
                            if (mediaBean != null) {
                                switch (mediaBean.getType()) {
                                    case IMAGE:
                                        for (int i = 0; i < imageList.size(); i++) {
                                            if (mediaBean.getId().equals(imageList.get(i).getId())) {
                                                imageList.remove(i);
                                            }
                                        }
                                        attachmentManager.setImages(imageList);
                                        break;
                                    case VIDEO:
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (mediaBean.getId().equals(videoList.get(i).getId())) {
                                                videoList.remove(i);
                                            }
                                        }
                                        attachmentManager.setVideos(videoList);
                                        break;
                                    case AUDIO:
                                        List<MediaBean> audiolist = mediaView.getAudioList();
                                        if (audiolist != null) {
                                            for (int i = 0; i < audiolist.size(); i++) {
                                                if (mediaBean.getId().equals(audiolist.get(i).getId())) {
                                                    audiolist.remove(i);
                                                }
                                            }
                                            attachmentManager.setAudios(audiolist);
                                        }
                                        break;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onRemarkAdd(List<RemarkBean> remarks) {
                super.onRemarkAdd(remarks);
                // The add screens for remarks, fault types and costs return their results under
                // result codes 23, 24 and 25.
                startForResult(AddRemarkFragment.newInstance(10, (OrderDetailBean) null), 0);
            }

            @Override
            public void onRemarkSelected(RemarkBean remark) {
                super.onRemarkSelected(remark);
            }

            @Override
            public void onRemarkEdited(RemarkBean remark, int requestCode) {
                super.onRemarkEdited(remark, requestCode);
                attachmentManager.refresh();
            }

            @Override
            public void onFaultTypeAdd(List<FaultTypeBean> faultTypes) {
                super.onFaultTypeAdd(faultTypes);
                startForResult(FaultTypeFragment.newInstance((OrderDetailBean) null, 1), 0);
            }

            @Override
            public void onFaultTypeSelected(FaultTypeBean faultType) {
                super.onFaultTypeSelected(faultType);
            }

            @Override
            public void onFaultTypeEdited(FaultTypeBean faultType, int requestCode) {
                super.onFaultTypeEdited(faultType, requestCode);
                attachmentManager.refresh();
            }

            @Override
            public void onCostAdd(List<CostBean> costs) {
                super.onCostAdd(costs);
                // orderDetailBean is null for a brand-new order.
                startForResult(CostFragment.newInstance(orderDetailBean, 1), 0);
            }

            @Override
            public void onCostSelected(CostBean cost) {
                super.onCostSelected(cost);
            }

            @Override
            public void onCostEdited(CostBean cost, int requestCode) {
                super.onCostEdited(cost, requestCode);
                attachmentManager.refresh();
            }
        });
        attachmentManager = builder.build();
        // Hold-to-talk recording is wired only when the image section is visible after the build.
        if (attachmentManager.getImageAdapterView().getVisibility() == View.VISIBLE) {
            mediaView.setOnAudioTouchListener(new AudioListView.OnAudioTouchListener() {
                @Override
                public void onTouch(TextView title, MotionEvent view, Handler handler, AudioRecorder audioRecorder) {
                    // Keeps the recorder and handler from the latest touch in the fields.
                    ReportOrderForOtherFragment.this.audioRecorder = audioRecorder;
                    ReportOrderForOtherFragment.this.audioHandler = handler;
                    switch (view.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A press starts recording only when isRecordingAllowed() agrees.
                            // Release or cancel stops recording and restores the button text and
                            // background, unless AudioListView reports the gesture as cancelled.
                            AudioListView.setIsSuccess(false);//没有滑动标志
                            if (isRecordingAllowed()) {
                                title.setText("松开结束");
                                title.setBackgroundResource(R.drawable.btn_bg_sound_blue2);
                                audioRecorder.startRecording(handler);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (!AudioListView.isCancelled()) {
                                title.setBackgroundResource(R.drawable.btn_bg_sound_blue);
                                title.setText("按住说话");
                                audioRecorder.stopRecording(handler);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Pushes the fresh placeholder lists into the new manager and resets the image, video,
        // audio and remark sections before the first refresh.
        attachmentManager.setImages(imageList);
        attachmentManager.setVideos(videoList);
        attachmentManager.getImageAdapterView().reset();
        attachmentManager.getVideoSection().reset();
        attachmentManager.getAudioSection().reset();
        attachmentManager.getRemarkSection().reset();
        attachmentManager.refresh();
        // getSelectedType reports a missing required section, or -1 when none is missing, as
        // submitOrder relies on. For 1040 the tag view gets its red marker, and for 1130 the
        // department view does.
        switch (attachmentManager.getSelectedType()) {
            case 1040:
                orderTagView.setRed(View.VISIBLE);
                break;
            case 1130:
                selectDepartmentView.setRed(View.VISIBLE);
                break;

        }
    }

    /**
     * Validates the form in a fixed order and builds a flat map of string fields for
     * presenter.addOrder. Each failed check shows a message and returns, so only the first problem
     * is reported and nothing is sent. Optional fields are added only when non-empty. The submit
     * button is disabled just before sending and enabled again by onError or onAddOrderSuccess.
     */
    private void submitOrder() {
        final Map<String, String> map = new HashMap<>();
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", UserUtils.getCompanyId(activity));
        map.put("order_create_type", "2");
        // Checked before anything reads selectedOrderType; the later permission call needs it to
        // be non-null.
        if (selectedOrderType == null) {
            showError("请选择订单类型");
            return;
        }
        map.put("order_type", selectedOrderType.getOrdertype() + "");
        // The description is required and limited to getMaxString() characters. Its history is
        // saved only once it passes.
        if (TextUtils.isEmpty(editTextAreaView.getText())) {
            showError("请输入任务描述");
            return;
        } else {
            final String trouble_describle = editTextAreaView.getText().toString();
            if (trouble_describle.length() > editTextAreaView.getMaxString()) {
                showError("请输入1-" + editTextAreaView.getMaxString() + "位的故障描述");
                return;
            }
            editTextAreaView.saveHistory();
            map.put("trouble_describle", trouble_describle);
        }


        // getSelectedType returns -1 when no required section is missing. Any other value is shown
        // through getItem and stops the submit.
        if (attachmentManager != null) {
            int type = attachmentManager.getSelectedType();
            if (type != -1) {
                showToast(attachmentManager.getItem(type));
                return;
            }
        }

        // The company customer wins whenever its id is usable. For example, customerCompanyId "0"
        // with customerUserId "15" sends the user pair, while customerCompanyId "7" sends the
        // company pair whatever the user id is.
        if (TextUtils.isEmpty(customerCompanyId) || "0".equals(customerCompanyId)) {
            if (TextUtils.isEmpty(customerUserId) || "0".equals(customerUserId)) {
                showError("请选择客户");
                return;
            } else {
                map.put("customer_user_id", customerUserId);
                map.put("customer_user_name", customerUserName);
            }
        } else {
            map.put("customer_company_id", customerCompanyId);
            map.put("customer_company_name", customerCompanyName);
        }

        // Joins the ids of uploaded images, skipping items without an id, and then drops the
        // trailing comma. For example, ids "a" and "b" give "a,b," and then "a,b". With no ids,
        // trouble_image is omitted.
        String imgs = "";
        if (mediaView.getImageListLoc() != null) {
            for (MediaBean imageBean : mediaView.getImageListLoc()) {
                if (!TextUtils.isEmpty(imageBean.getId())) {
                    imgs = imgs + imageBean.getId() + ",";
                }

            }
        }
        if (!TextUtils.isEmpty(imgs) && imgs.endsWith(",")) {
            map.put("trouble_image", imgs.substring(0, imgs.length() - 1));
        }
        // Sent empty unless a saved address has set addressId, which replaces it later in this
        // method.
        map.put("address_id", "");//地址id
        String address = ct_address.getText().toString();
        // The address is required only under checkPermission(1170, ...), but the 50-character
        // limit applies to any non-empty address.
        if (App.getPermission().checkPermission(1170, UserUtils.getCompanyId(activity), selectedOrderType.getOrdertype())) {
            if (TextUtils.isEmpty(address)) {
                showError("请选择或输入详细地址");
                return;
            }
        }
        if (!TextUtils.isEmpty(address) && address.length() > 50) {
            showError("输入1-50位的详细地址");
            return;
        }
        map.put("address", address);
        // The contact name is required and must be 2 to 30 characters long, so a one-character
        // name is rejected.
        if (TextUtils.isEmpty(ct_usename.getText().toString())) {
            showError("请输入联系人姓名");
            return;
        }else {
            String name = ct_usename.getText().toString();
            if (name.length()>=2&&name.length()<=30){
                map.put("name", name);
            }else {
                showError("请输入2-30位联系人姓名");
                return;
            }
        }

        // Either mobile or phone is enough. A non-empty mobile must pass MobileValidator. The
        // phone field goes to EditTextValidator, and a true return stops the submit. phone_num is
        // then sent even when empty.
        if (TextUtils.isEmpty(ct_usemobile.getText().toString()) && TextUtils.isEmpty(ct_usephone.getText().toString())) {
            showError("请输入手机号或3-18位联系电话");
            return;
        }
        if (!TextUtils.isEmpty(ct_usemobile.getText().toString())) {
            if (!MobileValidator.isValid(ct_usemobile.getText().toString())) {
                showError("请输入正确的手机号");
                return;
            }
            map.put("mobile", ct_usemobile.getText().toString());
        }
        if (EditTextValidator.validate(ct_usephone, this)) {
            return;
        } else {
            map.put("phone_num", ct_usephone.getText().toString());
        }

        // Region fields are sent only while the region view is visible. The required check fails
        // only when there is neither a usable province id nor an adcode, so a location fix, which
        // clears the ids but sets adcode, satisfies it. Each name is sent only when non-empty, and
        // each id only when it is also not "0".
        if (tv_province.getVisibility() == View.VISIBLE) {
            if (provinceRequired && (TextUtils.isEmpty(provinceId) || "0".equals(provinceId)) && TextUtils.isEmpty(adcode)) {
                showToast("请选择省市区");
                return;
            }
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

        // A saved address id replaces the empty address_id put earlier.
        if (!TextUtils.isEmpty(addressId)) {
            map.put("address_id", addressId);
        }
        //预约时间
        if (TextUtils.isEmpty(appointmentTime) && appointmentRequired) {
            showToast("请选择预约时间");
            return;
        }
        // For example, picker text in "yyyy-MM-dd HH:mm" form gains ":00" and is parsed in the
        // device's default time zone, and getTime() / 1000 turns milliseconds into Unix seconds. A
        // parse failure is only logged, and the order is sent without a time.
        if (!TextUtils.isEmpty(appointmentTime)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                map.put("servicer_appointment_time", format.parse(appointmentTime + ":00").getTime() / 1000 + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //是否分配给自己
        if (allotDeptState == 1) {
            // With self-assignment on, an own department has to be chosen, but only when the user
            // has any. With none, the order goes out with an empty id and name.
            if (assignDepartments.size() > 0 && TextUtils.isEmpty(allotDeptId)) {
                showToast("请选择自己的部门");
                return;
            }
        }
        // The switch state is saved before the request is sent, so it is kept even when adding the
        // order fails.
        UserUtils.setAllotDeptState(activity, allotDeptState);
        map.put("allot_dept_state", allotDeptState + "");
        map.put("allot_dept_id", allotDeptId + "");
        map.put("allot_dept_name", allotDeptNameValue + "");
        //服务商id
        map.put("servicer_company_id", UserUtils.getCompanyId(activity));
        map.put("servicer_company_name", UserUtils.getCompanyName(activity));
        if (TextUtils.isEmpty(servicerDeptId)) {
        } else {
            map.put("servicer_dept_id", servicerDeptId);
            map.put("servicer_dept_name", servicerDeptName);
        }
        // Lists are sent as JSON strings and only when non-empty. Brands and tags pass through
        // BeanConverter first.
        if (productView.getBrandBeanList() != null && productView.getBrandBeanList().size() > 0) {
            map.put("product", JsonUtil.toJson(BeanConverter.convertBrands(productView.getBrandBeanList())));
        }
        if (partsView.getList() != null && partsView.getList().size() > 0) {
            map.put("parts", JsonUtil.toJson(partsView.getList()));
        }
        if (deviceView.getDeviceBeans() != null && deviceView.getDeviceBeans().size() > 0) {
            map.put("device", JsonUtil.toJson(deviceView.getDeviceBeans()));
        }
        if (tagBean != null) {
            map.put("tags", JsonUtil.toJson(BeanConverter.convertTag(tagBean)));
        }
        // Only the remark texts are sent, as a JSON array of strings.
        if (remarkView.getList() != null && remarkView.getList().size() > 0) {
            List<String> remarkListTemp = new ArrayList<>();
            for (int i = 0; i < remarkView.getList().size(); i++) {
                remarkListTemp.add(remarkList.get(i).getRemark());
            }
            map.put("remark", JsonUtil.toJson(remarkListTemp));
        }
        if (costView.getList() != null && costView.getList().size() > 0) {
            map.put("price", JsonUtil.toJson(costView.getList()));
        }
        if (faultTypeView.getList() != null && faultTypeView.getList().size() > 0) {
            map.put("fault_type", JsonUtil.toJson(faultTypeView.getList()));
        }
        // Audio and video are read from mediaView's getUpAudioData and getVideoListLoc.
        if (mediaView.getUpAudioData() != null && mediaView.getUpAudioData().size() > 0) {
            map.put("voice", JsonUtil.toJson(mediaView.getUpAudioData()));
        }
        if (mediaView.getVideoListLoc() != null && mediaView.getVideoListLoc().size() > 0) {
            map.put("video", JsonUtil.toJson(mediaView.getVideoListLoc()));
        }
        // Blocks a second submission until the presenter answers.
        submit.setClickable(false);
        presenter.addOrder(map);
    }

    /**
     * Re-enables submission after a failed request, before the base class handles the error.
     */
    @Override
    public void onError(final Throwable throwable) {

        submit.setClickable(true);
        super.onError(throwable);
    }

    /**
     * Branches on the result code set by the child screen and ignores a null bundle. Most branches
     * hand the updated list to attachmentManager and refresh it.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 10:
                    // A picked partner replaces customerCompany and refills the customer, contact,
                    // region, street address and phone fields. Customer type 1 fills the company
                    // id and uses the manager as the contact. Type 2 fills the user id and uses
                    // the partner's name.
                    CompanyBean partnerBean = (CompanyBean) data.getSerializable(PartnerListFragment.KEY_COMPANY);
                    customerCompany = partnerBean;
                    switch (partnerBean.getCustomer_type()) {
                        case 1:
                            customerCompanyId = partnerBean.getCustomer_company_id();
                            customerCompanyName = partnerBean.getName();
                            tv_report_customer.setText(customerCompanyName);
                            ct_usename.setText(partnerBean.getManager());
                            break;
                        case 2:
                            customerUserId = partnerBean.getCustomer_user_id();
                            customerUserName = partnerBean.getName();
                            tv_report_customer.setText(customerUserName);
                            ct_usename.setText(partnerBean.getName());
                        default:
                            break;
                    }
                    // Region names are copied as returned; latitude, longitude, adcode and
                    // addressId are not touched here.
                    provinceId = partnerBean.getProvince() + "";
                    provinceName = partnerBean.getProvince_name();
                    cityId = partnerBean.getCity() + "";
                    cityName = partnerBean.getCity_name();
                    districtId = partnerBean.getDistrict() + "";
                    districtName = partnerBean.getDistrict_name();
                    if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                        isProvinceEqualCity = true;
                    } else {
                        isProvinceEqualCity = false;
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
                    tv_province.setProvinceText(addressName);
                    ct_address.setText(partnerBean.getAddress());
                    ct_usemobile.setText(partnerBean.getMobile());
                    ct_usephone.setText(partnerBean.getPhone_num());
                    break;
                case 1:
                    // A saved address brings its id, region, coordinates, street address and
                    // contact details; adcode is not touched.
                    final AddressBean addressBean = (AddressBean) data.getSerializable(ReportOrderFragment.KEY_ADDRESS_BEAN);
                    addressId = addressBean.getAddress_id();
                    provinceId = addressBean.getProvince() + "";
                    provinceName = addressBean.getProvince_name();
                    cityId = addressBean.getCity() + "";
                    cityName = addressBean.getCity_name();
                    districtId = addressBean.getDistrict() + "";
                    districtName = addressBean.getDistrict_name();
                    if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                        isProvinceEqualCity = true;
                    } else {
                        isProvinceEqualCity = false;
                    }
                    String addressName1 = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                    tv_province.setProvinceText(addressName1);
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
                    latitude = addressBean.getLatitude();
                    longitude = addressBean.getLongitude();
                    ct_address.setText(addressBean.getAddress());
                    ct_usename.setText(addressBean.getName());
                    ct_usemobile.setText(addressBean.getMobile());
                    ct_usephone.setText(addressBean.getPhone_num());
                    break;
                case 20://添加品牌
                    // The new brand is passed to the manager as a one-item list.
                    BrandBean newBrandBean = (BrandBean) data.getSerializable("create_order_call_back");
                    List<BrandBean> brands = new ArrayList<>();
                    brands.add(newBrandBean);
                    attachmentManager.setBrands(true, brands);
                    attachmentManager.refresh();
                    break;
                case 21://添加设备
                    // The returned device list goes to the manager with the same flag and the
                    // number 2 that onDepartmentsLoaded also uses.
                    List<DeviceBean> deviceBeans = (List<DeviceBean>) data.getSerializable("ASelectDeviceFragment_KEY_RESULT");
                    attachmentManager.setDevices(true, deviceBeans, 2);
                    attachmentManager.refresh();
                    break;
                case 22://添加配件
                    // Only the first returned part is used. If it matches an entry's parts_id,
                    // that entry takes its amount and price. If nothing came back, the entry that
                    // matches editingPart by parts_id and by model id, or where both model ids are
                    // empty, is removed. For example, editing part "P1" with model "M2" removes
                    // the "P1"/"M2" entry and keeps "P1"/"M3".
                    List<PartBean> part = (List<PartBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean");
                    PartBean partBean = null;
                    if (part != null && part.size() > 0) {
                        partBean = part.get(0);
                    }
                    if (partList != null && partList.size() > 0) {
                        for (int i = 0; i < partList.size(); i++) {
                            if (partBean != null &&
                                    !TextUtils.isEmpty(partBean.getParts_id()) &&
                                    partBean.getParts_id().equals(partList.get(i).getParts_id())) {
                                partList.get(i).setParts_amount(partBean.getParts_amount());
                                partList.get(i).setParts_price(partBean.getParts_price());
                            } else if (partBean == null && editingPart != null &&
                                    !TextUtils.isEmpty(editingPart.getParts_id()) &&
                                    editingPart.getParts_id().equals(partList.get(i).getParts_id())) {
                                if (!TextUtils.isEmpty(editingPart.getParts_model_id())) {
                                    if (editingPart.getParts_model_id().equals(partList.get(i).getParts_model_id())) {
                                        partList.remove(i);
                                    }
                                } else {
                                    if (TextUtils.isEmpty(partList.get(i).getParts_model_id())) {
                                        partList.remove(i);
                                    }
                                }
                            }
                        }
                    }
                    // The parts are first reset with null and set again only when entries remain,
                    // so removing the last part still clears the section.
                    attachmentManager.setParts(true, null, true);
                    if (partList != null && partList.size() > 0) {
                        attachmentManager.setParts(true, partList, true);
                    }
                    attachmentManager.refresh();
                    break;
                case 23://添加备注
                    // Each returned remark text becomes a new RemarkBean appended to remarkList.
                    String remarkString = data.getString("AddRemarkFragment_result");
                    RemarkBean remarkBean = new RemarkBean();
                    remarkBean.setRemark(remarkString);
                    if (remarkList == null) {
                        remarkList = new ArrayList<>();
                    }
                    remarkList.add(remarkBean);
                    attachmentManager.setRemarks(true, remarkList, null);
                    attachmentManager.refresh();
                    break;
                case 24://添加故障类型
                    // Each returned fault type is appended, even when the same type is already in
                    // the list.
                    FaultTypeBean faultTypeBean = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                    if (faultTypeList == null) {
                        faultTypeList = new ArrayList<>();
                    }
                    faultTypeList.add(faultTypeBean);
                    attachmentManager.setFaultTypes(true, faultTypeList);
                    attachmentManager.refresh();
                    break;
                case 25://价格费用
                    // All returned costs are appended to costList.
                    List<CostBean> costResult = (List<CostBean>) data.getSerializable("CostFragment_KEY_RESULT");
                    if (costList == null) {
                        costList = new ArrayList<>();
                    }
                    costList.addAll(costResult);
                    attachmentManager.setCosts(true, costList);
                    attachmentManager.refresh();
                    break;
                case 120:
                    // A null tag bean clears the tag view.
                    tagBean = (TagBean) data.getSerializable("tagBean");
                    if (tagBean != null) {
                        orderTagView.setData(tagBean.getList());
                    } else {
                        orderTagView.setData(null);
                    }
                    break;
                case 130:
                    // A returned video goes straight into videoList and mediaView, bypassing
                    // attachmentManager.
                    MediaBean mediaBean = (MediaBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.common.video.callback.bean");
                    videoList.add(mediaBean);
                    mediaView.setVideoData(videoList);
                    mediaView.notifyVideoChanged();
                    break;
            }
        }
    }

    /**
     * Uploads each picked file separately. index is captured per iteration, so a success pairs the
     * returned key with the bitmap at the same position. Each success appends to imageList, so the
     * list follows the order in which the success callbacks arrive. A null key adds nothing, and
     * each failed file shows its own error.
     */
    @Override
    protected void onImagesResult(int requestCode, final List<File> files, Uri uri, final List<Bitmap> bitmaps,
                                  String uptoken, String prekey) {
        super.onImagesResult(requestCode, files, uri, bitmaps, uptoken, prekey);
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                final int index = i;
                FileUploader.uploadImage(files.get(i), uptoken, prekey, new FileUploader.OnUploadResultListener() {
                    @Override
                    public void onSuccess(String key) {
                        if (key != null) {
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setId(key);
                            mediaBean.setmIconPath(bitmaps.get(index));
                            imageList.add(mediaBean);
                            attachmentManager.setImages(imageList);
                        }
                    }

                    @Override
                    public void onFailure() {
                        showError("上传失败");
                    }
                });
            }
        }
    }


    /**
     * Rejects files over 30 MB before uploading. The size comes from available() and is cut to
     * whole megabytes by integer division, so 31.5 MB gives 31 and is rejected, while 30.9 MB
     * gives 30 and passes. A missing file gives 0 and passes. The loading indicator stays up until
     * an upload callback hides it.
     */
    @Override
    protected void onVideoResult(int requestCode, final File file, int duration, final Bitmap thumbnails, String uptoken, String prekey) {
        super.onVideoResult(requestCode, file, duration, thumbnails, uptoken, prekey);
        // 限制文件不要超过30M
        long length = 0;
        if (file.exists()) {
            try {
                length = new FileInputStream(file).available();
                file.createNewFile();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long sizeMB = length / 1024 / 1024;
        if (sizeMB > 30) {
            showError("文件过大不能上传");
            return;
        }
        showLoading("");
        FileUploader.uploadVideo(file, uptoken, prekey, new FileUploader.OnUploadResultListener() {

            @Override
            public void onSuccess(String key) {
                // Duration is read from the local file only after upload. If prepare fails, the
                // video is not added, the loading indicator is hidden and an error is shown.
                MediaPlayer mp = new MediaPlayer();
                int duration = 0;
                try {
                    mp.setDataSource(file.getAbsolutePath());
                    mp.prepare();
                    duration = mp.getDuration();
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(key);
                    mediaBean.setFileVideo(file);
                    mediaBean.setSeconds(duration + "");
                    mediaBean.setFull_path(file.getPath());
                    mediaBean.setLocUrl(file.getPath());
                    mediaBean.setmIconPath(thumbnails);
                    videoList.add(mediaBean);
                    mediaView.setVideoData(videoList);
                    mediaView.notifyVideoChanged();
                    hideLoading();
                } catch (IOException e) {
                    e.printStackTrace();
                    hideLoading();
                    showError("上传失败");
                }

            }

            @Override
            public void onFailure() {
                hideLoading();
                showError("上传失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onAddressSaved(AddressBean addressBean) {
    }

    /**
     * Runs each time the screen becomes visible. It resumes the description box, installs the
     * location listener, applies a partner bean from the arguments, and merges any parts placed
     * there.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        editTextAreaView.resume();
        if (locationHelper != null) {
            locationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
                @Override
                public void onLocated(AMapLocation aMapLocation) {
                    // A fix stops further location updates and sets the region by name and adcode
                    // only. The region ids are cleared, so submitOrder sends the names and the
                    // adcode instead of ids.
                    stopLocation();
                    if (aMapLocation != null) {
                        provinceName = aMapLocation.getProvince();
                        cityName = aMapLocation.getCity();
                        districtName = aMapLocation.getDistrict();
                        provinceId = "";
                        cityId = "";
                        districtId = "";
                        adcode = aMapLocation.getAdCode();
                        if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                            isProvinceEqualCity = true;
                        } else {
                            isProvinceEqualCity = false;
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
                        tv_province.setProvinceText(addressName);
                        // The street address is the street, the street number and the POI name
                        // joined without separators.
                        ct_address.setText(aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getPoiName());
                        // "#.00000000" always writes eight decimals, so 121.5 becomes
                        // "121.50000000".
                        DecimalFormat decimalFormat = new DecimalFormat("#.00000000");
                        latitude = decimalFormat.format(aMapLocation.getLatitude());
                        longitude = decimalFormat.format(aMapLocation.getLongitude());
                    }
                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }

                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
        }

        // A partner bean found in the arguments is applied the same way as a partner pick in
        // onFragmentResult, and its latitude and longitude are copied as well.
        if (getArguments() != null) {
            CompanyBean partnerBean = (CompanyBean) getArguments().getSerializable(PartnerSelectFragment.KEY_COMPANY);
            if (partnerBean != null) {
                this.customerCompany = partnerBean;
                switch (partnerBean.getCustomer_type()) {
                    case 1:
                        customerCompanyId = partnerBean.getCustomer_company_id();
                        customerCompanyName = partnerBean.getName();
                        tv_report_customer.setText(customerCompanyName);
                        ct_usename.setText(partnerBean.getManager());
                        break;
                    case 2:
                        customerUserId = partnerBean.getCustomer_user_id();
                        customerUserName = partnerBean.getName();
                        tv_report_customer.setText(customerUserName);
                        ct_usename.setText(partnerBean.getName());
                    default:
                        break;
                }
                provinceId = partnerBean.getProvince() + "";
                provinceName = partnerBean.getProvince_name();
                cityId = partnerBean.getCity() + "";
                cityName = partnerBean.getCity_name();
                districtId = partnerBean.getDistrict() + "";
                districtName = partnerBean.getDistrict_name();
                if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                    isProvinceEqualCity = true;
                } else {
                    isProvinceEqualCity = false;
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
                tv_province.setProvinceText(addressName);
                latitude = partnerBean.getLatitude();
                longitude = partnerBean.getLongitude();
                ct_address.setText(partnerBean.getAddress());
                ct_usemobile.setText(partnerBean.getMobile());
                ct_usephone.setText(partnerBean.getPhone_num());
            }

            List<PartBean> partBeans = (List<PartBean>) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_visiable_part_bean");
            // The arguments are replaced so the returned parts are merged only once, not again on
            // every later onVisible. This also drops the other arguments, including the partner
            // bean, but keeps the company that onDepartmentsLoaded reads.
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_visiable_part_bean", null);
            bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean", getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean"));
            setArguments(bundle);
            // The first batch becomes partList itself, and later batches are appended to it.
            if (partBeans != null && partBeans.size() > 0) {
                if (partList == null) {
                    partList = partBeans;
                } else {
                    partList.addAll(partBeans);
                }
                attachmentManager.setParts(true, partList, true);
                attachmentManager.refresh();
            }
        }
    }

    /**
     * Whenever the screen is hidden, this pauses the description box, dismisses any open picker
     * and releases mediaView.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        editTextAreaView.pause();
        if (orderTypePicker != null) {
            orderTypePicker.dismiss();
        }
        if (assignPicker != null) {
            assignPicker.dismiss();
        }
        mediaView.release();
    }

    /**
     * Stores the upload credentials for the media pickers, hands them to mediaView with the prefix
     * first, and enables long-press delete there.
     */
    @Override
    public void onUpTokenLoaded(ReportOrderInitBean.UptokenEntity uptokenEntity) {
        this.uptoken = uptokenEntity.getUptoken();
        this.prekey = uptokenEntity.getPrekey();
        mediaView.setUploadToken(prekey, uptoken);
        mediaView.setCanDelLongClick(true);

    }

    /**
     * New tags reset the layout to two lines, undoing an earlier expand. An empty or null list
     * hides the tag area.
     */
    @Override
    public void onDescribeTagsLoaded(List<DescribleTagBean> describeTags) {
        if (describeTags != null && describeTags.size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            flowTagLayout.setmMaxLine(2);
            flowTagLayout.reset();
            describeTagsAdapter.setDataList(describeTags);
        } else {
            flowTagLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Applies the confirmed company from the arguments, if there is one, by presetting its device
     * and customer company. It then maps the departments to picker items, with the department id
     * in ordertype. A single department is selected automatically, and with several the selection
     * is cleared. A null or empty list leaves the previous state.
     */
    @Override
    public void onDepartmentsLoaded(List<DepartmentBean> departments) {
        ConfirmCompanyBean confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean");
        if (confirmCompanyBean != null) {
            List<DeviceBean> deviceBeans = new ArrayList<>();
            deviceBeans.add(confirmCompanyBean.getDevice());
            attachmentManager.setDevices(true, deviceBeans, 2);
            attachmentManager.refresh();
            if (confirmCompanyBean.getCustomer() != null) {
                customerCompanyId = confirmCompanyBean.getCustomer().getId();
                customerCompanyName = confirmCompanyBean.getCustomer().getName();
                tv_report_customer.setText(customerCompanyName);
            }
        }
        if (departments != null && departments.size() > 0) {
            OrderTypeBean orderTypeBean;
            departmentList = new ArrayList<>();
            for (DepartmentBean departmentBean : departments) {
                orderTypeBean = new OrderTypeBean();
                orderTypeBean.setName(departmentBean.getName());
                orderTypeBean.setOrdertype(departmentBean.getDept_id());
                departmentList.add(orderTypeBean);
            }
            if (departmentList.size() == 1 && departmentList.get(0) != null) {
                selectedDept = departmentList.get(0);
                servicerDeptId = departmentList.get(0).getOrdertype() + "";
                servicerDeptName = departmentList.get(0).getName();
                selectDepartmentView.setText(servicerDeptName);
            } else {
                selectedDept = null;
                servicerDeptId = "";
                servicerDeptName = "";
                selectDepartmentView.setText(servicerDeptName);
            }
        }
    }

    /**
     * Keeps only departments whose dept_type is 2. When exactly one remains, it is preselected and
     * its name shown; otherwise, including an empty input, the selection and the allot id and name
     * are cleared.
     */
    private void initAssignDepartments(List<DepartmentBean> departments) {
        assignDepartments = new ArrayList<>();
        if (departments != null && departments.size() > 0) {
            OrderTypeBean orderTypeBean;
            for (DepartmentBean departmentBean : departments) {
                if (departmentBean.getDept_type() == 2) {
                    orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(departmentBean.getName());
                    orderTypeBean.setOrdertype(departmentBean.getDept_id());
                    assignDepartments.add(orderTypeBean);
                }
            }
            if (assignDepartments.size() == 1 && assignDepartments.get(0) != null) {
                selectedAssignDept = assignDepartments.get(0);
                allotDeptId = assignDepartments.get(0).getOrdertype() + "";
                allotDeptNameValue = assignDepartments.get(0).getName();
                addOrderAssignSelfView.setText(allotDeptNameValue);
            } else {
                selectedAssignDept = null;
                allotDeptId = "";
                allotDeptNameValue = "";
            }
        } else {
            assignPicker = null;
            selectedAssignDept = null;
            allotDeptId = "";
            allotDeptNameValue = "";
        }
    }

    @Override
    public void onAddressListLoaded(List<AddressBean> addresses) {

    }

    /**
     * Re-enables submission and records the analytics event "app_1002". When the screen was opened
     * with an order, it just goes back. Otherwise a non-cancelable dialog offers to open the new
     * order: confirm opens the service or task handling screen, and cancel goes back.
     */
    @Override
    public void onAddOrderSuccess(AddOrderSuccessBean addOrderSuccessBean) {
        submit.setClickable(true);
        AnalyticsUtils.onEvent(activity, "app_1002");
        if (orderDetailBean != null) {
            activity.onBackPressed();
        } else {
            boolean isService = true;
            // For example, an order_task_id of "" or null gives a service order, opened by
            // order_service_id. Any other value opens the task screen by order_task_id.
            if (addOrderSuccessBean.getOrder_task_id() == null || TextUtils.isEmpty(addOrderSuccessBean.getOrder_task_id())) {
                isService = true;
            } else {
                isService = false;
            }
            final boolean finalIsService = isService;
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dv_addorder_success, null);
            TextView textView = (TextView) dialogView.findViewById(R.id.msg);
            if (isService) {
                textView.setText("是否立即处理订单");
            } else {
                textView.setText("并成功给你分派任务，是否立即处理？");
            }
            final ConfirmDialog.CommonDialogBuilder commonDialogBuilder = new ConfirmDialog.CommonDialogBuilder(activity);
            commonDialogBuilder.setCancelable(false)
                    .setView(dialogView);
            commonDialogBuilder.setCancelText("取消")
                    .setCancelTextColor(R.color._9e9e9e);
            commonDialogBuilder.setConfirmText("立即处理")
                    .setConfirmTextColor(R.color.blue_not);
            commonDialogBuilder.setMode(ConfirmDialog.DialogMode.FORCE);
            commonDialogBuilder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel(ConfirmDialog dialog, View view) {
                    super.onCancel(dialog, view);
                    dialog.dismiss();
                    activity.onBackPressed();
                }

                @Override
                public void onConfirm(ConfirmDialog dialog, View view) {
                    super.onConfirm(dialog, view);
                    dialog.dismiss();
                    if (finalIsService) {
                        //服务订单
                        startFragment(OrderDealParentFragment.newInstance(addOrderSuccessBean.getOrder_service_id(),
                                UserUtils.getCompanyId(activity)));
                    } else {
                        //任务订单
                        startFragment(TaskOrderDealParentFragment.newInstance(addOrderSuccessBean.getOrder_task_id(),
                                UserUtils.getCompanyId(activity)));
                    }
                }
            });
            confirmDialog = commonDialogBuilder.build();
            confirmDialog.show();
        }
    }
}
