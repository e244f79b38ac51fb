/*
 * Collects a customer to add in one of three ways and posts it to the "CUSTOMER_ADDUSERTOCUSTOMER"
 * endpoint. The three ways are as a person, using the UserBean passed in; by picking an existing
 * customer company from the customer list; or by typing a new company's details. Two wheel pickers
 * drive upDataUi, which reshapes the form and sets add_type, and the save button dispatches on
 * add_type to one of three save methods that build the request map for doNet. Area state (names,
 * ids, coordinates, adcode and the three selector entities) is shared and rewritten by device
 * location, the area selector, the map picker, a selected company and the delete action, and the
 * create save sends whatever that state holds at the time. The form starts in person mode, so init
 * needs the UserBean argument to fill its fields.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.AreaBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.common.SelectMapFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListSeachResultFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.MobileUtils;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AddCustomerByHistory extends BaseNormalFragment {


    /**
     * Bundle key under which newInstance(UserBean) stores the user; init reads it back, so the
     * no-argument factory leaves userInfo null.
     */
    private static final String KEY_LIST = "AddCustomerByHistory_list";

    /**
     * Passes the UserBean through fragment arguments so it survives fragment recreation; init
     * turns it into userInfo.
     */
    public static AddCustomerByHistory newInstance(UserBean userBean) {
        Bundle args = new Bundle();
        args.putSerializable(AddCustomerByHistory.KEY_LIST, userBean);
        AddCustomerByHistory fragment = new AddCustomerByHistory();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates an empty argument bundle rather than none, so getArguments() in init and
     * onSupportVisible returns a Bundle; userInfo then reads as null.
     */
    public static AddCustomerByHistory newInstance() {
        Bundle args = new Bundle();
        AddCustomerByHistory fragment = new AddCustomerByHistory();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Last company type picked in the company-type picker (1 company, 2 person); it stays -1 until
     * the user picks, because init switches to person mode through setCompanyType without writing
     * it.
     */
    private int company_type = -1;

    @BindView(R.id.f_add_customer_add_type)
    TextView addType;
    @BindView(R.id.f_add_customer_type)
    TextView companyType;
    @BindView(R.id.f_add_customer_add_type_ly)
    LinearLayout addTypeLy;
    @BindView(R.id.f_add_customer_add_type_ly_line)
    TextView addTypeLyLine;
    @BindView(R.id.f_add_customer_name_ly)
    LinearLayout customernNameLy;
    @BindView(R.id.f_add_customer_name_line)
    TextView customernNameLyLine;
    @BindView(R.id.f_add_customer_user_name_text)
    TextView customernUserNameTv;
    @BindView(R.id.f_add_customer_switch_btn_ly)
    LinearLayout switchButtonLy;
    @BindView(R.id.f_add_customer_switch_btn_ly_line)
    TextView switchButtonLyLine;

    @BindView(R.id.f_add_customer_name)
    ClearEditText companyName;
    @BindView(R.id.f_add_customer_user_name)
    ClearEditText userName;
    @BindView(R.id.f_add_customer_user_mobile)
    ClearEditText userMobile;
    @BindView(R.id.f_add_customer_user_phone)
    ClearEditText userPhone;
    @BindView(R.id.f_add_customer_address)
    MyTextViewForDelAddress provinceCity;
    @BindView(R.id.f_add_customer_ct_address)
    ClearEditText address;
    @BindView(R.id.f_add_customer_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_add_customer_btn)
    BottomButton bottomButton;
    @BindView(R.id.f_add_customer_arr)
    ImageView companyNameArr;

    //公司
    private final int COMPANY_TYPE_COMPANY = 1;
    //个人
    private final int COMPANY_TYPE_PERSON = 2;
    /**
     * Mode code read by the save button: 0 company with no add method chosen (save only shows a
     * toast), 1 person, 2 select existing, 3 create new; it is -1 only before init, which sets it
     * to 1 through person mode.
     */
    private int add_type = -1;
    /**
     * Form layouts applied by upDataUi: COMPANY and PERSON come from the company-type picker,
     * CREATE and SELECT from the add-method picker, whose row is shown only in company mode.
     */
    public enum UI_TYPE {
        COMPANY,
        PERSON,
        CREATE, // create company
        SELECT, // select company
    }

    /**
     * Both pickers share orderTypeBean, so the last item chosen in either one is handed as the
     * preselection to whichever picker opens next.
     */
    @OnClick({R.id.f_add_customer_type, R.id.f_add_customer_add_type})
    public void onCilck(View view) {
        switch (view.getId()) {
            case R.id.f_add_customer_add_type:
                // Items carry ordertype 1 and 2, which setAddType maps to CREATE and SELECT.
                List<OrderTypeBean> addtypeList = new ArrayList<>();
                OrderTypeBean add_type_new = new OrderTypeBean(); //new customer
                add_type_new.setName("创建新客户");
                add_type_new.setOrdertype(1);
                OrderTypeBean add_type_history = new OrderTypeBean(); // select customer
                add_type_history.setName("选择客户");
                add_type_history.setOrdertype(2);
                addtypeList.add(add_type_new);
                addtypeList.add(add_type_history);
                productPickerWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, addtypeList, 0);
                productPickerWheelView.setTitle("请选择添加方式");
                productPickerWheelView.show();
                if (orderTypeBean != null)
                    productPickerWheelView.setSelectOrdeType(orderTypeBean);
                // A null selection still overwrites orderTypeBean but leaves the form unchanged.
                productPickerWheelView.setOnOrderTypeSelectListener(orderTypeBeanSelected -> {
                    AddCustomerByHistory.this.orderTypeBean = orderTypeBeanSelected;
                    if (orderTypeBeanSelected != null)
                        setAddType(orderTypeBeanSelected.getOrdertype(),orderTypeBeanSelected.getName());
                });
                break;
            case R.id.f_add_customer_type:
                List<OrderTypeBean> companytypeList = new ArrayList<>();
                OrderTypeBean company_type_company = new OrderTypeBean();
                company_type_company.setName("公司");
                company_type_company.setOrdertype(COMPANY_TYPE_COMPANY);
                OrderTypeBean company_type_person = new OrderTypeBean();
                company_type_person.setName("个人");
                company_type_person.setOrdertype(COMPANY_TYPE_PERSON);
                companytypeList.add(company_type_company);
                companytypeList.add(company_type_person);
                // Each click builds a fresh picker and replaces the field, so onSupportInvisible
                // can only dismiss the most recent one.
                productPickerWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, companytypeList, 0);
                productPickerWheelView.setTitle("请选择公司类型");
                productPickerWheelView.show();
                if (orderTypeBean != null)
                    productPickerWheelView.setSelectOrdeType(orderTypeBean);
                // The assignment inside the setCompanyType call records the picked code in
                // company_type before the form is switched.
                productPickerWheelView.setOnOrderTypeSelectListener(orderTypeBeanSelected -> {
                    AddCustomerByHistory.this.orderTypeBean = orderTypeBeanSelected;
                    if (orderTypeBeanSelected != null)
                        setCompanyType(company_type = orderTypeBeanSelected.getOrdertype(), orderTypeBeanSelected.getName());
                });
                break;
        }
    }
    /**
     * Shows the picked label and switches the layout; a code other than 1 or 2 only changes the
     * label.
     */
    private void setCompanyType(int comType,String companyName) {
        companyType.setText(companyName);
        switch (comType) {
            case COMPANY_TYPE_COMPANY:
                upDataUi(UI_TYPE.COMPANY);
                break;
            case COMPANY_TYPE_PERSON:
                upDataUi(UI_TYPE.PERSON);
                break;
        }
    }

    /**
     * Codes 1 and 2 are the ordertype values built in onCilck; any other code only updates the
     * label.
     */
    private void setAddType(int addTypeI,String name) {
        addType.setText(name);
        switch (addTypeI) {
            case 1:
                upDataUi(UI_TYPE.CREATE);
                break;

            case 2:
                upDataUi(UI_TYPE.SELECT);
                break;
        }
    }

    /**
     * Fills the company form from a selected customer; addressAll is the joined area text the
     * caller has already computed.
     */
    private void setText(CompanyBean bean, String addressAll) {
        companyName.setText(bean.getName());
        userName.setText(bean.getManager());
        userMobile.setText(bean.getMobile());
        userPhone.setText(bean.getPhone_num());
        provinceCity.setProvinceText(addressAll);
        address.setText(bean.getAddress());
    }

    /**
     * Resets area ids, names, coordinates and adcode, so a mode switch does not carry area data
     * from the previous mode; customer_company_id is not touched here and keeps its last value.
     */
    private void cleanData() {
        pidname = "";
        cidname = "";
        aidname = "";
        pid = "";
        cid = "";
        aid = "";
        latitude = "";
        longitude = "";
        adcode = "";
    }

    /**
     * Each case sets visibility, editability, hints and text for one mode and then calls
     * cleanData, so area state must be entered again after any mode change.
     */
    private void upDataUi(UI_TYPE uiType) {
        switch (uiType) {
            case COMPANY:
                // Company mode clears the add-method label and sets add_type 0, so saving is
                // blocked until CREATE or SELECT is picked.
                add_type = 0;
                addTypeLy.setVisibility(View.VISIBLE);
                addTypeLyLine.setVisibility(View.VISIBLE);
                addType.setVisibility(View.VISIBLE);
                addType.setHint("请选择添加方式");
                addType.setText("");

                customernNameLy.setVisibility(View.VISIBLE);
                customernNameLyLine.setVisibility(View.VISIBLE);
                companyName.setFocusableInTouchMode(true);
                companyNameArr.setVisibility(View.GONE);
				
				companyName.setText("");
				companyName.setHint("请输入客户名称");
				
                customernUserNameTv.setText("负责人");
                userName.setFocusableInTouchMode(true);
                userName.setHint("请输入负责人姓名");
				userName.setText("");
                userMobile.setFocusableInTouchMode(true);
                userMobile.setHint("请输入正确手机号码");
				userMobile.setText("");
                userPhone.setFocusableInTouchMode(true);
                userPhone.setHint("请输入3-18位联系电话");
				userPhone.setText("");
				
				
                provinceCity.setEnabled(true);
                provinceCity.setLocation(true);
                provinceCity.setProvinceTextHint("请选择省、市、区");
				provinceCity.setProvinceText("");
                address.setFocusableInTouchMode(true);
                address.setHint("请填写详细地址");
				address.setText("");

                switchButtonLy.setVisibility(View.VISIBLE);
                switchButtonLyLine.setVisibility(View.VISIBLE);

                // Replaces any listener set by select mode with one that does nothing, so tapping
                // the name no longer opens the customer list.
                companyName.setOnClickListener((v) -> {
                });
                cleanData();
                break;
            case PERSON:
                // Person mode hides the company rows and shows userInfo's name, phones and area
                // read-only; saveForPerson sends only ids, not these texts.
                add_type = 1;
                addTypeLy.setVisibility(View.GONE);
                addTypeLyLine.setVisibility(View.GONE);
                addType.setVisibility(View.GONE);
                addType.setHint("请选择添加方式");
                addType.setText("");

                customernNameLy.setVisibility(View.GONE);
                customernNameLyLine.setVisibility(View.GONE);
                companyName.setFocusableInTouchMode(true);
                companyNameArr.setVisibility(View.GONE);
				
                companyName.setText("");
                companyName.setHint("");
				
                customernUserNameTv.setText("姓名");
                userName.setFocusableInTouchMode(false);
				userName.setHint("");
				userName.setText(userInfo.getName());
                userMobile.setFocusableInTouchMode(false);
                userMobile.setHint("");
				userMobile.setText(userInfo.getMobile());
                userPhone.setFocusableInTouchMode(false);
                userPhone.setHint("");
				userPhone.setText(userInfo.getPhone_num());
				
                provinceCity.setEnabled(false);
                provinceCity.setLocation(false);
                provinceCity.setTitle("所在地区");
                provinceCity.setProvinceTextHint("");
                provinceCity.setProvinceText(userInfo.getProvince_name() + userInfo.getCity_name() + userInfo.getDistrict_name());
                address.setFocusableInTouchMode(false);
                address.setHint("");
                address.setText(userInfo.getAddress());

                switchButtonLy.setVisibility(View.VISIBLE);
                switchButtonLyLine.setVisibility(View.VISIBLE);

                companyName.setOnClickListener((v) -> {
                });
                cleanData();
                break;

            case CREATE:
                // Create mode makes every field editable and empty; saveForCreateCompany validates
                // what the user types here.
                add_type = 3;
                customernNameLy.setVisibility(View.VISIBLE);
                customernNameLyLine.setVisibility(View.VISIBLE);
                companyName.setFocusableInTouchMode(true);
                companyNameArr.setVisibility(View.GONE);
				companyName.setHint("请输入客户名称");
				companyName.setText("");
                customernUserNameTv.setText("负责人");
                userName.setFocusableInTouchMode(true);
				userName.setHint("请输入负责人姓名");
				userName.setText("");
                userMobile.setFocusableInTouchMode(true);
				userMobile.setHint("请输入正确手机号码");
				userMobile.setText("");
                userPhone.setFocusableInTouchMode(true);
				userPhone.setHint("请输入3-18位联系电话");
				userPhone.setText("");
				
                provinceCity.setEnabled(true);
                provinceCity.setLocation(true);
				provinceCity.setProvinceTextHint("请选择省、市、区");
				provinceCity.setProvinceText("");
                address.setFocusableInTouchMode(true);
				address.setHint("请填写详细地址");
				address.setText("");

                switchButtonLy.setVisibility(View.VISIBLE);
                switchButtonLyLine.setVisibility(View.VISIBLE);

                companyName.setOnClickListener((v) -> {
                });
                cleanData();
                break;

            case SELECT:
                // Select mode makes all fields read-only and opens the customer list at once; the
                // chosen company fills them through onFragmentResult.
                add_type = 2;
                customernNameLy.setVisibility(View.VISIBLE);
                customernNameLyLine.setVisibility(View.VISIBLE);
                companyName.setFocusableInTouchMode(false);
                companyNameArr.setVisibility(View.VISIBLE);
               
				companyName.setText("");
				companyName.setHint("");
				
                customernUserNameTv.setText("负责人");
                userName.setFocusableInTouchMode(false);
				userName.setHint("");
				userName.setText("");
                userMobile.setFocusableInTouchMode(false);
				userMobile.setHint("");
				userMobile.setText("");
                userPhone.setFocusableInTouchMode(false);
				userPhone.setHint("");
				userPhone.setText("");
				
                provinceCity.setEnabled(false);
                provinceCity.setLocation(false);
				provinceCity.setProvinceTextHint("");
				provinceCity.setProvinceText("");
                address.setFocusableInTouchMode(false);
				address.setHint("");
				address.setText("");
               
                // The VIP switch row is hidden here, matching saveForCompany, which sends no
                // vip_customer.
                switchButtonLy.setVisibility(View.GONE);
                switchButtonLyLine.setVisibility(View.GONE);

                //去客户列表
                companyName.setOnClickListener((v) -> {
                    // Tapping the read-only name opens the list again with request code 30, so the
                    // user can change the selection.
                    startForResult(MyCustomerListFragment.newInstance(3), 30);
                });

                // The list is opened before cleanData runs; its result arrives later through
                // onFragmentResult and refills the area state that cleanData clears here.
                startForResult(MyCustomerListFragment.newInstance(3), 30);
                cleanData();
                break;
        }
    }

    /**
     * The last picker built by onCilck, kept so it can be dismissed when the fragment is hidden.
     */
    private ProductPickerWheelView productPickerWheelView;

    /**
     * Item last selected in either picker; both pickers read and write it.
     */
    private OrderTypeBean orderTypeBean;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Closes an open picker so it does not stay on screen over another page.
        if (productPickerWheelView != null)
            productPickerWheelView.dismiss();
    }

    /**
     * The UserBean from the arguments; person mode displays it, and all three saves read its
     * company id, only_id or id.
     */
    private UserBean userInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_customer_history;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Null when the fragment was built with the no-argument newInstance.
        userInfo = (UserBean) getArguments().getSerializable(KEY_LIST);
        mToolbar.setTitle("添加客户");

        //定位
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean location) {
                // Called before the code check, so it also runs for failed results.
                stopLocation();
                // Only a result with code 0 is applied; any other code leaves the form and area
                // state as they were.
                if (location != null && location.getCode() == 0) {
                    pidname = location.getProvince();
                    cidname = location.getCity();
                    aidname = location.getDistrict();
                    // Device location yields names but no area ids, so the ids are emptied and the
                    // create save sends names only.
                    pid = "";
                    cid = "";
                    aid = "";
                    // iscommon is true only when the province name is non-empty and equals the
                    // city name: "X" and "X" gives true, while "X" and "Y" or an empty province
                    // gives false; the area selector receives it.
                    if (TextUtils.isEmpty(pidname) || !pidname.equals(cidname))
                        iscommon = false;
                    else
                        iscommon = true;

                    String addressAll = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);

                    // The entities are created on first use and only their names are set, giving
                    // the area selector a preset to show when it opens.
                    if (province == null)
                        province = new AddressJsonBean.ListEntity();
                    province.setName(pidname);

                    if (city == null)
                        city = new AddressJsonBean.ListEntity();
                    city.setName(cidname);

                    if (county == null)
                        county = new AddressJsonBean.ListEntity();
                    county.setName(aidname);

                    provinceCity.setProvinceText(addressAll);
                    address.setText(location.getAddressDetail());

                    // Eight fixed decimals, so 31.2 becomes "31.20000000"; the decimal separator
                    // follows the default locale.
                    DecimalFormat df = new DecimalFormat("#.00000000");
                    latitude = df.format(location.getLatitude()); //纬度
                    longitude = df.format(location.getLongitude());
                    adcode = location.getDistrictCode();
                }
            }

            @Override
            public void onPoiSearched(List<PoiBean> poiResults) {
            }
        });


        // Callbacks from the area widget; each one rewrites the shared area state.
        provinceCity.setOnClickAllEven(new MyTextViewForDelAddress.OnClickEven() {
            @Override
            public void onDelClick() {
                // Clears everything the area widget set, coordinates included, and blanks the
                // entity names; iscommon ends false because the province name is now empty.
                pidname = "";
                cidname = "";
                aidname = "";
                pid = "";
                cid = "";
                aid = "";
                latitude = "";
                longitude = "";
                adcode = "";

                if (TextUtils.isEmpty(pidname) || !pidname.equals(cidname))
                    iscommon = false;
                else
                    iscommon = true;

                if (province == null)
                    province = new AddressJsonBean.ListEntity();
                province.setName(pidname);

                if (city == null)
                    city = new AddressJsonBean.ListEntity();
                city.setName(cidname);

                if (county == null)
                    county = new AddressJsonBean.ListEntity();
                county.setName(aidname);
            }

            @Override
            public void onLocation() {
                // Opens the map at the current coordinates, which are empty strings when none are
                // set; the pick comes back with result code 201.
                startForResult(SelectMapFragment.newInstance(AddCustomerByHistory.this.latitude, AddCustomerByHistory.this.longitude), 201);
            }

            @Override
            public void onDisplaySelectorArea() {
                // Opens the area selector preset with the current entities and iscommon.
                provinceCity.setDisplaySelectorArea(AddCustomerByHistory.this.province, AddCustomerByHistory.this.city, AddCustomerByHistory.this.county, iscommon);
            }

            @Override
            public void onProvinceSelectedClick(AddressJsonBean.ListEntity selectedProvince, AddressJsonBean.ListEntity selectedCity, AddressJsonBean.ListEntity selectedCounty, boolean isCommonAddress) {
                // Stores the selector's entities as given, possibly null, replacing any created by
                // the other sources.
                province = selectedProvince;
                city = selectedCity;
                county = selectedCounty;
                iscommon = isCommonAddress;

                if (selectedProvince != null) {
                    pidname = selectedProvince.getName();
                    // Ids are turned into strings, so an id of 12 is sent as "12"; a missing level
                    // gives an empty id and name.
                    pid = "" + selectedProvince.getId();
                } else {
                    pidname = "";
                    pid = "";
                }

                if (selectedCity != null) {
                    cidname = selectedCity.getName();
                    cid = "" + selectedCity.getId();
                } else {
                    cidname = "";
                    cid = "";
                }

                if (selectedCounty != null) {
                    aidname = selectedCounty.getName();
                    aid = "" + selectedCounty.getId();
                } else {
                    aidname = "";
                    aid = "";
                }

                // Coordinates and adcode from an earlier location or map pick are cleared, so they
                // are not sent with a different area.
                adcode = "";
                latitude = "";
                longitude = "";

                String addressAll = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                provinceCity.setProvinceText(addressAll);
            }
        });


        //保存
        bottomButton.setName("保存");
        // Dispatches on add_type; -1 or any other value does nothing.
        bottomButton.btn.setOnClickListener((v) -> {
            switch (add_type) {
                case 0:
                    showToast("请输选择添加方式");
                    break;
                case 1:
                    saveForPerson();
                    break;
                case 2:
                    //选择的客户
                    saveForCompany();
                    break;
                case 3:
                    saveForCreateCompany();
                    break;
            }
        });

        // Starts in person mode, which sets add_type 1 and fills the form from userInfo.
        setCompanyType(2, "个人");
    }

    /**
     * Person mode (add_type 1) is sent as add_type "2"; the request codes differ from the add_type
     * field values.
     */
    private void saveForPerson() {
        Map<String, String> params = new HashMap<>();
        params.put("add_type", "2");

        // The company id comes from the passed user when there is one, otherwise from UserUtils.
        if (userInfo == null) {
            params.put("company_id", UserUtils.getCompanyId(_mActivity));
        } else {
            params.put("company_id", userInfo.getCompanyId());
        }
        // only_id is read from userInfo without the null fallback used above, so this mode needs
        // the UserBean.
        params.put("only_id", userInfo.getOnly_id());

        if (switchButton.isChecked())
            params.put("vip_customer", "1");
        else
            params.put("vip_customer", "0");

        // user_id always comes from UserUtils, independent of the customer being added.
        params.put("user_id", UserUtils.getUserId(_mActivity));

        doNet(params);

    }

    /**
     * 已创建公司
     */
    private void saveForCompany() {
        // customer_company_id is set only by setCompanyBeanData and is not reset by cleanData or
        // by mode changes.
        if (TextUtils.isEmpty(customer_company_id)) {
            showErrorTip("请先选择客户");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Select mode (add_type 2) is sent as add_type "1"; no VIP flag or address fields are
        // included.
        params.put("add_type", "1");

        if (userInfo == null) {
            params.put("company_id", UserUtils.getCompanyId(_mActivity));
        } else {
            params.put("company_id", userInfo.getCompanyId());
        }

        // Links the passed user, identified by userInfo.getId(), to the picked customer company.
        params.put("customer_user_id", userInfo.getId());
        params.put("customer_company_id", customer_company_id);

        params.put("user_id", UserUtils.getUserId(_mActivity));

        doNet(params);

    }

    /**
     * 创建公司
     */
    private void saveForCreateCompany() {
        // Create mode is sent as add_type "3"; checks run in field order, and the first failure
        // shows a toast and returns before doNet.
        Map<String, String> params = new HashMap<>();
        params.put("add_type", "3");

        if (userInfo == null) {
            params.put("company_id", UserUtils.getCompanyId(_mActivity));
        } else {
            params.put("company_id", userInfo.getCompanyId());
        }

        params.put("customer_user_id", userInfo.getId());

        params.put("user_id", UserUtils.getUserId(_mActivity));

        // The name is the only required field; the others are checked only when non-empty.
        if (TextUtils.isEmpty(companyName.getText().toString())) {
            showToast("请输入客户名称");
            return;
        }
        String name = companyName.getText().toString().trim();
        if (!MyUtils.isCompanyName(name)) {
            showToast(R.string.company_name);
            return;
        }
        params.put("name", name);

        if (!TextUtils.isEmpty(userName.getText())) {
            String manager = userName.getText().toString().trim();
            // Length is taken after trim, so whitespace-only input passes the emptiness check but
            // trims to 0 and is rejected; 1 to 10 characters are accepted.
            if (manager.length() < 1 || manager.length() > 10) {
                showToast("请输入2-10位负责人姓名");
                return;
            }
            params.put("manager", manager);
        }

        if (!TextUtils.isEmpty(userMobile.getText())) {
            String mobile = userMobile.getText().toString().trim();
            if (!MyUtils.isMobileNO(mobile)) {
                showToast("请输入正确的手机号");
                return;
            }
            params.put("mobile", mobile);
        }


        if (!TextUtils.isEmpty(userPhone.getText())) {
            String phone = userPhone.getText().toString().trim();

            // checkPhoneNumber is given the view rather than the trimmed text; a true result
            // aborts the save.
            if (MobileUtils.checkPhoneNumber(userPhone, this))
                return;

            params.put("phone", phone);
        }


        if (!TextUtils.isEmpty(address.getText())) {
            String adressS = address.getText().toString().trim();
            // The trimmed length must be 2 to 50, so "A" is rejected and a 50-character address
            // passes.
            if (adressS.length() < 2 || adressS.length() > 50) {
                showToast("请输入2-50位的详细地址");
                return;
            }
            params.put("address", adressS);
        }

        // Area data is added key by key only when present: after a map pick only names and
        // coordinates go out, and after an area selector pick only ids and names.
        if (!TextUtils.isEmpty(pid))
            params.put("province", pid);
        if (!TextUtils.isEmpty(cid))
            params.put("city", cid);
        if (!TextUtils.isEmpty(aid))
            params.put("district", aid);

        if (!TextUtils.isEmpty(pidname))
            params.put("province_name", pidname);
        if (!TextUtils.isEmpty(cidname))
            params.put("city_name", cidname);
        if (!TextUtils.isEmpty(aidname))
            params.put("district_name", aidname);

        if (!TextUtils.isEmpty(adcode))
            params.put("adcode", adcode);


        if (!TextUtils.isEmpty(latitude))
            params.put("latitude", latitude);
        if (!TextUtils.isEmpty(longitude))
            params.put("longitude", longitude);

        //是否vip
        if (switchButton.isChecked())
            params.put("vip_customer", "1");
        else
            params.put("vip_customer", "0");

        doNet(params);

    }


    /**
     * Every save mode sends its map through this one POST under the same key.
     */
    private void doNet(Map<String, String> params) {
        Loader.POST("CUSTOMER_ADDUSERTOCUSTOMER", params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Forwards the start of the request to the fragment's own onStart().
                AddCustomerByHistory.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Request failures go to the fragment's onError(Throwable).
                AddCustomerByHistory.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Type 0 is success: result code 0 with no data is set for the caller and the page
                // is closed; type 1 passes the server code and message to onError; other types are
                // ignored.
                switch (bean.getType()) {
                    case 0: {
                        setFragmentResult(0, null);
                        _mActivity.onBackPressed();
                    }
                    break;
                    case 1: {
                        AddCustomerByHistory.this.onError(bean.getCode(), bean.getCodemsg());
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reads a CompanyBean from this fragment's own arguments under the search-result key; the
        // entry is not removed here, so while it is present it is applied again each time the
        // fragment becomes visible, overwriting edits to those fields.
        if (getArguments() != null) {
            CompanyBean bean = (CompanyBean) getArguments().getSerializable(MyCustomerListSeachResultFragment.CALLBACKBEAN);
            if (bean != null) {
                setCompanyBeanData(bean);
            }
        }

    }

    /**
     * Empty until a customer company is picked; saveForCompany requires it.
     */
    private String customer_company_id = "";
    /**
     * Area state shared by every area source: ids are numeric ids as strings or empty, names may
     * be empty; all start null until the cleanData call that init triggers through person mode.
     */
    private String pid;
    private String pidname;
    private String cid;
    private String cidname;
    private String aid;
    private String aidname;
    /**
     * Coordinates as text: eight-decimal strings from device location, the map's own strings, or
     * empty when unknown.
     */
    private String latitude;
    private String longitude;
    private String adcode;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // Matches on resultCode, not requestCode, so the customer list must return 30 and the map
        // picker 201; a null data bundle is ignored.
        switch (resultCode) {
            case 30:
                // Fills the form and area state from the picked customer company.
                setCompanyBeanData((CompanyBean) data.getSerializable(MyCustomerListFragment.KEY));
                break;
            case 201:
                AddressBean bean = (AddressBean) data.getSerializable("AddressBean");

                if (bean == null)
                    return;

                pidname = bean.getProvince_name();
                cidname = bean.getCity_name();
                aidname = bean.getDistrict_name();
                // The map pick gives names and no area ids, so the ids are cleared.
                pid = "";
                cid = "";
                aid = "";

                // The map gives coordinates but no adcode.
                latitude = bean.getLatitude();
                longitude = bean.getLongitude();
                adcode = "";

                if (TextUtils.isEmpty(pidname) || !pidname.equals(cidname))
                    iscommon = false;
                else
                    iscommon = true;

                if (province == null)
                    province = new AddressJsonBean.ListEntity();
                province.setName(pidname);

                if (city == null)
                    city = new AddressJsonBean.ListEntity();
                city.setName(cidname);

                if (county == null)
                    county = new AddressJsonBean.ListEntity();
                county.setName(aidname);
                String addressAll = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                provinceCity.setProvinceText(addressAll);
                address.setText(bean.getAddress());
                break;
        }
    }

    /**
     * Copies the company's id and area into the shared state, rebuilds the joined area text and
     * the selector entities, then shows the company's fields; coordinates and adcode are left
     * unchanged.
     */
    private void setCompanyBeanData(CompanyBean bean) {

        customer_company_id = bean.getCustomer_company_id();
        // Ids are concatenated onto "" to make strings, so province 12 becomes "12".
        pid = "" + bean.getProvince();
        pidname = bean.getProvince_name();
        cid = "" + bean.getCity();
        cidname = bean.getCity_name();
        aid = "" + bean.getDistrict();
        aidname = bean.getDistrict_name();


        if (TextUtils.isEmpty(pidname) || !pidname.equals(cidname))
            iscommon = false;
        else
            iscommon = true;

        String addressAll = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);

        if (province == null)
            province = new AddressJsonBean.ListEntity();
        province.setName(pidname);

        if (city == null)
            city = new AddressJsonBean.ListEntity();
        city.setName(cidname);

        if (county == null)
            county = new AddressJsonBean.ListEntity();
        county.setName(aidname);


        setText(bean, addressAll);
    }


    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    /**
     * Selector entities shared with the area widget; the other sources create them on demand and
     * set only their names.
     */
    private AddressJsonBean.ListEntity province = null;
    private AddressJsonBean.ListEntity city = null;
    private AddressJsonBean.ListEntity county = null;

    /**
     * Whether the province and city names match; passed to the area selector.
     */
    private boolean iscommon;


    private AreaBean.ListEntity provinceArea = null;
    private AreaBean.ListEntity cityArea = null;
    private AreaBean.ListEntity countyArea = null;
}
