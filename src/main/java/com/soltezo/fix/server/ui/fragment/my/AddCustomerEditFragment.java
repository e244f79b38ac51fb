/*
 * Shows and submits a customer form in one of several modes chosen by the type argument: add (1
 * and 4), edit (2), read-only detail (3) and add a lower-level customer under an existing one (5).
 * init reads the arguments, wires the toolbar menu, the location and area-picker callbacks and the
 * save button, and then initView fills or locks the fields for the mode. Area state lives in
 * shared fields (pid/cid/aid, their names, coordinates, adcode, iscommon and the
 * province/city/county entities). The location callback, the area picker, the delete action, the
 * map result and the stored customer all overwrite that state, and getParams reads whichever wrote
 * last. getParams validates the inputs into a request map or returns null, and each mode's save
 * button sends that map to its own endpoint.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.AreaBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.net.loder.CustomerLoader;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectMapFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerById;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerBySearch;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.Logutils;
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

/**
 * 添加客户（编辑）
 * 添加客户type 为1
 * 编辑type 为2
 * 详情type 为3
 * 下级客户 为5
 */
public class AddCustomerEditFragment extends BaseNormalFragment {

    /**
     * Bundle keys shared by newInstance and init; the values written under them must be read back
     * with the same keys.
     */
    private static final String TYPE_2 = "AddCustomerEditFragment_type";
    private static final String KEY = "AddCustomerEditFragment";
    private static final String KEY_COMPANY = "AddCustomerEditFragment_KEY_COMPANY";

    @BindView(R.id.f_add_customer_btn)
    BottomButton bottomButton;
    @BindView(R.id.f_add_customer_type)
    TextView companyType;
    @BindView(R.id.f_add_customer_name_ly)
    LinearLayout customernNameLy;//公司名称布局
    @BindView(R.id.f_add_customer_user_name_text)
    TextView customernUserNameTv;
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


    /**
     * -1 means no type chosen yet; getParams refuses to build a request while it stays -1, so add
     * mode cannot submit before the picker or stored data sets it.
     */
    private int company_type = -1;//客户类型 1 公司 2 个人
    private String cid;//市
    private String pid;//省
    private String aid;//区
    private String cidname;//市 名
    private String pidname;//省 名
    private String aidname;//区 名
    private String latitude;//纬度
    private String longitude;//经度
    private String adcode;//地区编码
    /**
     * True only when the province name is non-empty and equals the city name; it is handed to the
     * area selector together with the three entities below.
     */
    private boolean iscommon;//省市是否相同

    /**
     * Kept between picks so the area selector can reopen on the last choice; several callbacks
     * create them on demand and only overwrite their names.
     */
    private AddressJsonBean.ListEntity province;//现有省
    private AddressJsonBean.ListEntity city;//现有市
    private AddressJsonBean.ListEntity county;//现有区/县

    // 客户类型 选择器
    private ProductPickerWheelView productPickerWheelView;
    /**
     * Last picked customer type, used to preselect the wheel the next time it opens.
     */
    private OrderTypeBean orderTypeBean;
    private AreaBean.ListEntity areaProvince = null;//省
    private AreaBean.ListEntity areaCity = null;//市
    private AreaBean.ListEntity areaCounty = null;//区/县
    private List<MenuBean> list = new ArrayList<>();
    private MenuVeiw menuVeiw;
    /**
     * Defaults to 1 (add) but is always replaced from the arguments in init.
     */
    private int type = 1;
    private OrderDetailBean orderDetailBean;//订单详情对象
    private CompanyBean companyBean = null;//客户详情实体类

    /**
     * Either bean may be null; init reads them back as null, and later code checks orderDetailBean
     * for null before use.
     */
    public static AddCustomerEditFragment newInstance(int type, OrderDetailBean orderDetailBean, CompanyBean companyBean) {

        Bundle bundle = new Bundle();
        //1:添加客户;2:编辑;3:详情
        bundle.putInt(TYPE_2, type);
        bundle.putSerializable(KEY, orderDetailBean);
        bundle.putSerializable(KEY_COMPANY, companyBean);
        AddCustomerEditFragment fragment = new AddCustomerEditFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @OnClick({R.id.f_add_customer_type})
    public void onCilck(View view) {
        switch (view.getId()) {
            case R.id.f_add_customer_type://客户类型

                // The two options are rebuilt on every tap, with ordertype 1 for company and 2 for
                // individual, matching the company_type values that getParams switches on.
                List<OrderTypeBean> typeBeanList = new ArrayList<>();
                //客户类型
                OrderTypeBean typeBean1 = new OrderTypeBean();
                typeBean1.setName("公司");
                typeBean1.setOrdertype(1);
                OrderTypeBean typeBean2 = new OrderTypeBean();
                typeBean2.setName("个人");
                typeBean2.setOrdertype(2);
                typeBeanList.add(typeBean1);
                typeBeanList.add(typeBean2);

                productPickerWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, typeBeanList, 0);
                productPickerWheelView.setTitle("请选择公司类型");
                productPickerWheelView.show();
                // Preselects the previous choice after show(), so reopening the wheel starts on
                // what the user picked last time.
                if (orderTypeBean != null) {
                    productPickerWheelView.setSelectOrdeType(orderTypeBean);
                }
                productPickerWheelView.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
                    @Override
                    public void OnOrderTypeSelect(OrderTypeBean bean) {
                        // Stored even when null, so a null pick also clears the preselection for
                        // the next opening.
                        orderTypeBean = bean;
                        if (bean != null) {
                            companyType.setText(bean.getName());
                            company_type = bean.getOrdertype();
                            // Company shows the company-name row and labels the name field as the
                            // person in charge; individual hides that row, so getParams reads only
                            // the name and mobile fields for type 2.
                            switch (company_type) {
                                case 1://公司
                                    customernNameLy.setVisibility(View.VISIBLE);
                                    customernUserNameTv.setText("负责人");
                                    userName.setHint("请输入负责人姓名");
                                    break;
                                case 2://个人
                                    customernNameLy.setVisibility(View.GONE);
                                    customernUserNameTv.setText("姓名");
                                    userName.setHint("请输入客户姓名");
                                    break;
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Closes an open type wheel when the fragment leaves the screen so the dialog does not
        // stay over another page.
        if (productPickerWheelView != null){
            productPickerWheelView.dismiss();
        }
    }

    @Override
    protected void init() {

        //获取参数
        type = getArguments().getInt(TYPE_2);
        orderDetailBean = ((OrderDetailBean) getArguments().getSerializable(KEY));
        companyBean = (CompanyBean) getArguments().getSerializable(KEY_COMPANY);


        switch (type) {
            case 1://添加
                mToolbar.setTitle("添加客户");
                break;
            case 2://编辑
                mToolbar.setTitle("编辑客户");
                break;
            case 3://详情
                mToolbar.setTitle("客户详情");
                break;
            case 4://添加二级
                mToolbar.setTitle("添加客户");
                break;
            case 5://客户新增下级(沿用添加客户布局)表单类型基本固定，不需要选择
                mToolbar.setTitle("添加客户");
                break;

            default:
                break;
        }


        // Menu ids 0, 1 and 2 must match the cases in the item click switch below.
        list.add(new MenuBean("扫码添加", 0));
        list.add(new MenuBean("ID 添加", 1));
        list.add(new MenuBean("搜索客户", 2));
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_add_black) {
            @Override
            public void performAction(View view) {
                menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object data, final List list) {
                        // Closes the popup first so it does not stay over the page that start()
                        // opens next.
                        menuVeiw.dismiss();
                        MenuBean bean = ((MenuBean) data);
                        int id = bean.getId();
                        switch (id) {
                            case 0://扫码
                                // Each target screen gets the order detail when this page was
                                // opened with one, so an order context is passed on.
                                if (orderDetailBean != null) {
                                    start(ScanFragment.newInstance(ScanFragment.TYPE.ADDCUSTOMER, orderDetailBean));
                                } else {
                                    start(ScanFragment.newInstance(ScanFragment.TYPE.ADDCUSTOMER));
                                }
                                break;
                            case 1://ID 添加

                                if (orderDetailBean != null) {
                                    start(AddCustomerById.newInstance(orderDetailBean));
                                } else {
                                    start(AddCustomerById.newInstance());
                                }
                                break;
                            case 2://搜索客户

                                if (orderDetailBean != null) {
                                    start(AddCustomerBySearch.newInstance(orderDetailBean));
                                } else {
                                    start(AddCustomerBySearch.newInstance());
                                }
                                break;

                        }


                    }
                });
                // Anchors the popup to the tapped toolbar icon.
                menuVeiw.showPopupWindow(view);
            }
        });

        //定位回调
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean myLocationBean) {
                // Location is stopped on the first callback, before its result is checked, so a
                // failed fix also ends the request.
                stopLocation();
                // Only code 0 is treated as a usable fix; any other code or a null bean leaves
                // every area field as it was.
                if (myLocationBean != null && myLocationBean.getCode() == 0) {
                    pidname = myLocationBean.getProvince();//省
                    cidname = myLocationBean.getCity();//市
                    aidname = myLocationBean.getDistrict();//区或县

                    // Ids are cleared because a location fix gives names only; getParams then
                    // sends empty province, city and district ids with the located names.
                    pid = "";
                    cid = "";
                    aid = "";

                    if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                        iscommon = true;//省名与市名相同
                    } else {
                        iscommon = false;
                    }

                    String strAddress = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);

                    // The entities are created on first use and renamed, so the area selector
                    // later opens on the located names.
                    if (province == null) {
                        province = new AddressJsonBean.ListEntity();
                    }
                    province.setName(pidname);
                    if (city == null) {
                        city = new AddressJsonBean.ListEntity();
                    }
                    city.setName(cidname);
                    if (county == null) {
                        county = new AddressJsonBean.ListEntity();
                    }
                    county.setName(aidname);

                    //设置省市及详细地址
                    provinceCity.setProvinceText(strAddress);
                    address.setText(myLocationBean.getAddressDetail());
                    //精确到后8位
                    DecimalFormat decimalFormat = new DecimalFormat("#.00000000");
                    latitude = decimalFormat.format(myLocationBean.getLatitude());//纬度
                    longitude = decimalFormat.format(myLocationBean.getLongitude());//经度
                    // Unlike the area picker and map result, a location fix fills adcode, so only
                    // this path sends a non-empty adcode.
                    adcode = myLocationBean.getDistrictCode();//地区编码

                }

            }

            @Override
            public void onPoiSearched(List<PoiBean> list) {

            }
        });
        //地址控件回调
        provinceCity.setTitle("所在地区");
        provinceCity.setOnClickAllEven(new MyTextViewForDelAddress.OnClickEven() {
            @Override
            public void onDelClick() {
                // Clears every area value so getParams sends empty strings for all area keys.
                pidname = "";
                cidname = "";
                aidname = "";

                pid = "";
                cid = "";
                aid = "";
                latitude = "";
                longitude = "";
                adcode = "";


                // pidname was just set to "", so this check always ends with iscommon false here.
                if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                    iscommon = true;//省名与市名相同
                } else {
                    iscommon = false;
                }

                // The entities are kept and renamed to "" instead of being dropped, so the
                // selector reopens with blank names.
                if (province == null) {
                    province = new AddressJsonBean.ListEntity();
                }
                province.setName(pidname);
                if (city == null) {
                    city = new AddressJsonBean.ListEntity();
                }
                city.setName(cidname);
                if (county == null) {
                    county = new AddressJsonBean.ListEntity();
                }
                county.setName(aidname);
            }

            @Override
            public void onLocation() {
                // Opens the map on the current coordinates, which may be empty after a delete or a
                // manual area pick; the pick comes back through onFragmentResult.
                startForResult(SelectMapFragment.newInstance(latitude, longitude), 201);
            }

            @Override
            public void onDisplaySelectorArea() {
                // Hands the selector the current entities and iscommon so it can show the existing
                // choice.
                provinceCity.setDisplaySelectorArea(province, city, county, iscommon);
            }

            @Override
            public void onProvinceSelectedClick(AddressJsonBean.ListEntity provincexianz, AddressJsonBean.ListEntity cityxianz, AddressJsonBean.ListEntity countyxianz, boolean iscommon1) {
                province = provincexianz;
                city = cityxianz;
                county = countyxianz;
                iscommon = iscommon1;

                // Each level that comes back null resets both its name and id to "", so a partial
                // pick sends empty values for the missing levels.
                if (province != null) {
                    pidname = province.getName();
                    // The numeric id becomes a string by concatenation, for example id 110000
                    // gives "110000".
                    pid = province.getId() + "";
                } else {
                    pidname = "";
                    pid = "";
                }
                if (city != null) {
                    cidname = city.getName();
                    cid = city.getId() + "";
                } else {
                    cidname = "";
                    cid = "";
                }
                if (county != null) {
                    aidname = county.getName();
                    aid = county.getId() + "";
                } else {
                    aidname = "";
                    aid = "";
                }
                // A hand-picked area carries no coordinates or adcode, so old located or map
                // values are cleared rather than sent with a different area.
                adcode = "";
                latitude = "";
                longitude = "";

                String address = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);

                provinceCity.setProvinceText(address);
            }
        });
        bottomButton.setName("保存");
        //点击事件
        bottomButton.btn.setOnClickListener(v -> save());


        initView();


    }

    /**
     * 根据类型初始化不同视图
     */
    private void initView() {
        // Types 1 and 4 need no extra setup and keep the save() listener set in init.
        switch (type) {
            case 1://添加
                break;
            case 2://编辑
                initEdit();
                break;
            case 3://详情
                initDetail();
                break;
            case 4://添加二级
                break;
            case 5://客户新增下级(沿用添加客户布局)表单类型基本固定，不需要选择
                initLow();
                break;
        }

    }

    /**
     * 初始化详情视图
     */
    private void initDetail() {
        // Fills the fields first, then disables them and clears hints, so blank values show as
        // empty rather than as prompts.
        initData();
        companyType.setEnabled(false);//客户类型
        companyType.setCompoundDrawables(null, null, null, null);//去除右图图标
        companyType.setHint("");//去除提示语

        companyName.setEnabled(false);//客户名称
        companyName.setHint("");//去除提示语

        userName.setEnabled(false);
        userName.setHint("");//去除提示语

        userMobile.setEnabled(false);
        userMobile.setHint("");//去除提示语

        userPhone.setEnabled(false);
        userPhone.setHint("");//去除提示语

        provinceCity.setEnabled(false);
        provinceCity.setHint("");//去除提示语
        provinceCity.setLocation(false);

        address.setEnabled(false);
        address.setHint("");//去除提示语

        switchButton.setEnabled(false);//vip客户开关
        // Detail mode has no submit and no toolbar menu, so the page is read-only.
        bottomButton.setVisibility(View.GONE);
        mToolbar.removeAllActions();
    }

    /**
     * 初始化编辑界面
     */
    private void initEdit() {
        // Loads the stored customer; the type stays locked because company_type comes from the
        // stored record.
        initData();
        companyType.setEnabled(false);//客户类型
        companyType.setCompoundDrawables(null, null, null, null);//去除右图图标
        companyType.setHint("");//去除提示语
        // Replaces the add handler set in init, so saving here updates the customer instead of
        // creating a new one.
        bottomButton.btn.setOnClickListener(view -> {


            // A null map means validation failed and a toast was already shown, so nothing is
            // sent.
            Map<String, String> params = getParams();
            if (params == null) {
                return;
            }
            // Identifiers are copied from the customer passed in, so companyBean must be non-null
            // whenever this button is tapped.
            params.put("customer_id", companyBean.getId());
            params.put("customer_type", company_type + "");
            params.put("customer_company_id", companyBean.getCustomer_company_id());
            params.put("customer_user_id", companyBean.getCustomer_user_id());
            params.put("agent", companyBean.getAgent());
            params.put("sales_rep", companyBean.getSales_rep());


            // Sent as a PUT; type 0 counts as success and closes the page, type 1 shows the server
            // message, and other types are ignored.
            Loader.PUT("CUSTOMER_CUSTOMER_V2", params).subscribe(new Subscriber<NetReturnBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors go to the base fragment's onError instead of this subscriber's own
                    // method.
                    AddCustomerEditFragment.this.onError(e);
                }

                @Override
                public void onNext(NetReturnBean bean) {
                    switch (bean.getType()) {
                        case 0:
                            showToast("修改成功");
                            _mActivity.onBackPressed();
                            break;
                        case 1:
                            showErrorTip(bean.getCodemsg());
                            break;

                    }

                }

            });
        });
        mToolbar.removeAllActions();
    }

    /**
     * 初始化下级客户
     */
    private void initLow() {
        //页面默认数据 公司/个人
        if (companyBean != null) {
            // Locks the type to the parent customer's type and preselects the matching layout;
            // other type values leave company_type at -1, so getParams rejects the form.
            int customer_type = companyBean.getCustomer_type();
            switch (customer_type) {
                case 1://公司
                    companyType.setText("公司");
                    company_type = 1;
                    customernNameLy.setVisibility(View.VISIBLE);
                    customernUserNameTv.setText("负责人");
                    break;
                case 2://个人
                    companyType.setText("个人");
                    company_type = 2;
                    customernNameLy.setVisibility(View.GONE);
                    customernUserNameTv.setText("姓名");
                    break;
            }
            companyType.setEnabled(false);//客户类型
            companyType.setCompoundDrawables(null, null, null, null);//去除右图图标
            companyType.setHint("");//去除提示语
        }

        // Replaces the add handler from init; the new customer is posted as a child of
        // companyBean.
        bottomButton.btn.setOnClickListener(view -> {
            Map<String, String> params = getParams();
            if (params == null) {
                return;
            }

            // Copies the validated name into company_name; for an individual this is the person's
            // name.
            params.put("company_name", params.get("name"));//公司名
            params.put("logo", "");

            params.put("customer_id", companyBean.getId());
            params.put("customer_type", company_type + "");
            params.put("agent", companyBean.getAgent());
            params.put("sales_rep", companyBean.getSales_rep());

            // The parent is given by the parent customer's company id, not by its customer id.
            params.put("pid", companyBean.getCustomer_company_id());

            // Same result handling as edit: type 0 closes the page after a toast, type 1 shows the
            // server message.
            Loader.POST("CUSTOMER_ADD_LEVEL", params).subscribe(new Subscriber<NetReturnBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    AddCustomerEditFragment.this.onError(e);
                }

                @Override
                public void onNext(NetReturnBean bean) {
                    switch (bean.getType()) {
                        case 0:
                            showToast("创建成功");
                            _mActivity.onBackPressed();
                            break;
                        case 1:
                            showErrorTip(bean.getCodemsg());
                            break;

                    }

                }

            });
        });
        mToolbar.removeAllActions();

    }

    /**
     * 初始赋初值（编辑/详情数据）
     */
    private void initData() {
        // Does nothing when no customer was passed, leaving the form empty.
        if (companyBean != null) {
            int customer_type = companyBean.getCustomer_type();
            // Company rows fill company name and manager; individual rows put the customer's name
            // into the same name field.
            switch (customer_type) {
                case 1://公司
                    companyType.setText("公司");
                    company_type = 1;
                    companyName.setText(companyBean.getCustomer_company_name());

                    customernNameLy.setVisibility(View.VISIBLE);
                    customernUserNameTv.setText("负责人");
                    userName.setText(companyBean.getManager());
                    break;
                case 2://个人
                    companyType.setText("个人");
                    company_type = 2;
                    userName.setText(companyBean.getName());

                    customernNameLy.setVisibility(View.GONE);
                    customernUserNameTv.setText("姓名");

                    break;
            }

            userMobile.setText(companyBean.getMobile());
            userPhone.setText(companyBean.getPhone_num());

            pidname = companyBean.getProvince_name();//省
            // Ids are made into strings by concatenation, so they count as non-empty in getParams
            // and are sent back unchanged on edit.
            pid = companyBean.getProvince() + "";
            cidname = companyBean.getCity_name();//市
            cid = companyBean.getCity() + "";
            aidname = companyBean.getDistrict_name();//区或县
            aid = companyBean.getDistrict() + "";
            // Stored records give no adcode, so an unchanged edit sends an empty one.
            adcode = "";//地区编码
            latitude = companyBean.getLatitude();//纬度
            longitude = companyBean.getLongitude();//经度

            String strAddress = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
            provinceCity.setProvinceText(strAddress);
            address.setText(companyBean.getAddress());
            // Only the exact string "1" turns the VIP switch on.
            switchButton.setChecked(companyBean.getIs_vip().equals("1"));

        }
    }

    /**
     * 获取输入内容
     */
    private Map<String, String> getParams() {
        // Builds the request fields in a fixed order and stops at the first invalid input, showing
        // a toast and returning null; callers must treat null as "do not send".
        Map<String, String> params = new HashMap<>();
        params.put("add_type", "1");
        // Uses the order's company when this page was opened with an order, otherwise the
        // logged-in user's company.
        if (orderDetailBean == null) {
            params.put("company_id", UserUtils.getCompanyId(_mActivity));
        } else {
            params.put("company_id", orderDetailBean.getCompanyId());
        }
        params.put("user_id", UserUtils.getUserId(_mActivity));
        if (company_type == -1) {
            showToast("请选择客户类型");
            return null;
        }
        params.put("type", company_type + "");
        switch (company_type) {
            case 1://公司
                // The emptiness check uses the raw text, but the trimmed text is what
                // MyUtils.isCompanyName checks and what is sent.
                if (TextUtils.isEmpty(companyName.getText().toString())) {
                    showToast("请输入客户名称");
                    return null;
                }
                String strCompanyName = companyName.getText().toString().trim();
                if (MyUtils.isCompanyName(strCompanyName)) {
                    params.put("name", strCompanyName);
                } else {
                    showToast(R.string.company_name);
                    return null;
                }
                // Manager is optional for a company: empty sends "", otherwise the trimmed name
                // must have 1 to 10 characters.
                if (!TextUtils.isEmpty(userName.getText())) {
                    String userNameStr = userName.getText().toString().trim();
                    if (userNameStr.length() >= 1 && userNameStr.length() <= 10) {
                        params.put("manager", userNameStr);
                    } else {
                        showToast("请输入2-10位负责人姓名");
                        return null;
                    }
                } else {
                    params.put("manager", "");
                }
                // Mobile is optional for a company but must pass isMobileNO when given.
                if (!TextUtils.isEmpty(userMobile.getText())) {
                    String phone = userMobile.getText().toString().trim();
                    if (MyUtils.isMobileNO(phone)) {
                        params.put("mobile", phone);
                    } else {
                        showToast("请输入正确的手机号");
                        return null;
                    }
                } else {
                    params.put("mobile", "");
                }
                break;
            case 2://个人
                // For an individual the name is required, 2 to 10 characters after trimming; for
                // example "Li" passes and "L" fails.
                String userNameStr = userName.getText().toString().trim();
                if (userNameStr.length() <= 10 && userNameStr.length() >= 2) {
                    params.put("name", userNameStr);
                } else {
                    showToast("请输入2-10位客户名称");
                    return null;
                }

                // Mobile is required for an individual: empty text reaches isMobileNO as ""
                // instead of being skipped.
                String phone = userMobile.getText().toString().trim();
                if (MyUtils.isMobileNO(phone)) {
                    params.put("mobile", phone);
                } else {
                    showToast("请输入正确的手机号");
                    return null;
                }
                break;
        }
        if (!TextUtils.isEmpty(userPhone.getText())) {
            String tel = userPhone.getText().toString().trim();
            // A true result from checkPhoneNumber aborts with null; only a false result lets the
            // landline through.
            if (!MobileUtils.checkPhoneNumber(userPhone, this)) {
                params.put("phone", tel);
            } else {
                return null;
            }
        } else {
            params.put("phone", "");
        }
        // Whitespace-only text passes the emptiness check but trims to length 0 and fails the 2 to
        // 50 range.
        if (!TextUtils.isEmpty(address.getText())) {
            /*详细地址最少2个字，最多50个字*/
            String addressetext = address.getText().toString().trim();
            if (addressetext.length() >= 2 && addressetext.length() <= 50) {
                params.put("address", addressetext);
            } else {
                showToast("请输入2-50位的详细地址");
                return null;
            }
        } else {
            params.put("address", "");
        }
        // Each area value is sent as "" when null or empty, so the request always carries every
        // area key.
        if (!TextUtils.isEmpty(pid)) {
            params.put("province", pid);
        } else {
            params.put("province", "");
        }
        if (!TextUtils.isEmpty(cid)) {
            params.put("city", cid);
        } else {
            params.put("city", "");
        }
        if (!TextUtils.isEmpty(aid)) {
            params.put("district", aid);
        } else {
            params.put("district", "");
        }
        if (!TextUtils.isEmpty(pidname)) {
            params.put("province_name", pidname);
        } else {
            params.put("province_name", "");
        }
        if (!TextUtils.isEmpty(cidname)) {
            params.put("city_name", cidname);
        } else {
            params.put("city_name", "");
        }
        if (!TextUtils.isEmpty(aidname)) {
            params.put("district_name", aidname);
        } else {
            params.put("district_name", "");
        }
        if (!TextUtils.isEmpty(adcode)) {
            params.put("adcode", adcode);
        } else {
            params.put("adcode", "");
        }
        if (!TextUtils.isEmpty(latitude)) {
            params.put("latitude", latitude);
        } else {
            params.put("latitude", "");
        }
        if (!TextUtils.isEmpty(longitude)) {
            params.put("longitude", longitude);
        } else {
            params.put("longitude", "");
        }

        //vip客户
        if (switchButton.isChecked()) {
            params.put("is_vip", "1");
            params.put("vip_customer", "1");
        } else {
            params.put("is_vip", "0");
            params.put("vip_customer", "0");
        }
        return params;
    }

    /**
     * Add mode's submit, used for types 1 and 4; it goes through CustomerLoader.addCustomer
     * instead of a named endpoint.
     */
    private void save() {

        Map<String, String> params = getParams();
        if (params == null) {
            return;
        }

        CustomerLoader.addCustomer(params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure is only logged here, so the user sees no message.
                Logutils.e(e.toString());
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Type 0 closes the page without a toast; type 1 shows the server message.
                switch (bean.getType()) {
                    case 0:
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        showErrorTip(bean.getCodemsg());
                        break;
                }
            }
        });

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_customer_edit;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results without a bundle are ignored, so backing out of the map leaves the area
        // unchanged.
        if (data == null) {
            return;
        }


        // 地图选点返回
        if (resultCode == 201) {
            AddressBean addressBean = (AddressBean) data.getSerializable("AddressBean");

            // A map pick sets names and coordinates and clears pid, cid, aid and adcode, since it
            // gives no area ids.
            pidname = addressBean.getProvince_name();//省
            cidname = addressBean.getCity_name();//市
            aidname = addressBean.getDistrict_name();//区或县
            pid = "";
            cid = "";
            aid = "";
            adcode = "";

            // Recomputed from the picked names, so the selector knows whether province and city
            // match.
            if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                iscommon = true;//省名与市名相同
            } else {
                iscommon = false;
            }

            String strAddress = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);

            provinceCity.setProvinceText(strAddress);

            // Renames the kept entities so reopening the area selector shows the map's names.
            if (province == null) {
                province = new AddressJsonBean.ListEntity();
            }
            province.setName(pidname);
            if (city == null) {
                city = new AddressJsonBean.ListEntity();
            }
            city.setName(cidname);
            if (county == null) {
                county = new AddressJsonBean.ListEntity();
            }
            county.setName(aidname);

            // Map coordinates are stored as they arrive, so they can be in a different format from
            // the eight-decimal located values.
            latitude = addressBean.getLatitude();
            longitude = addressBean.getLongitude();
            address.setText(addressBean.getAddress());


        }
    }

    @Override
    public void initPresenter() {

    }
}
