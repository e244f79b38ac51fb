/*
 * Shows one company's details in a form, fills it from the presenter's reply, and sends edits back
 * through the same presenter. init reads the company id from the arguments and requests the
 * company. The permission check for code 910 decides whether the fields are editable and whether
 * the toolbar gets a working finish action. showCompanyInfo then fills the fields and seeds the
 * region state. The region names and ids are written by three sources: the server reply, a device
 * location fix and the address dialog, and saveDate submits whichever wrote last. A successful
 * save updates the stored main company entry, sets a result and leaves the screen.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.AreaBean;
import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.contract.my.SwitchComapnyFragmentContract;
import com.soltezo.fix.server.model.my.SwitchCompanyFragmentModel;
import com.soltezo.fix.server.presenter.my.SwitchCompanyFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.address_selector.AddressSelector;
import com.soltezo.fix.server.ui.view.address_selector.OnAddressSelectedListener;
import com.soltezo.fix.server.ui.view.dialog.AddressBottomDialog;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.MobileUtils;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 单位信息
 */
public class CompanyInfoFragment extends BaseNormalFragment<SwitchCompanyFragmentPresenter, SwitchCompanyFragmentModel>
        implements SwitchComapnyFragmentContract.View {
    /**
     * Argument key under which newInstance stores the company id and init reads it back.
     */
    public static String KEY = "com.soltezo.fix.server.ui.fragment.my.companyinfo";

    @BindView(R.id.f_company_info_ct_company_id)
    ClearEditText ct_company_id;
    @BindView(R.id.f_company_info_ct_company_name)
    ClearEditText ct_company_name;
    @BindView(R.id.f_company_info_ct_company_short_name)
    ClearEditText ct_company_short_name;
    @BindView(R.id.f_company_info_ct_company_use_name)
    ClearEditText ct_company_use_name;
    @BindView(R.id.f_company_info_ct_company_use_phone)
    ClearEditText ct_company_use_phone;
    @BindView(R.id.f_company_info_ct_company_use_mobile)
    ClearEditText ct_company_use_mobile;
    @BindView(R.id.f_company_info_tv_province)
    TextView tv_province;
    @BindView(R.id.f_company_info_img_location)
    ImageView img_location;
    @BindView(R.id.f_company_info_ct_address)
    ClearEditText ct_company_address;
    @BindView(R.id.f_company_info_ct_company_department)
    TextView ct_company_department;
    @BindView(R.id.f_company_info_ct_company_user_role)
    TextView ct_company_user_role;
    @BindView(R.id.f_company_info_ct_company_department_ll)
    LinearLayout ct_company_department_ll;
    @BindView(R.id.f_company_info_ct_company_user_role_ll)
    LinearLayout ct_company_user_role_ll;

    /**
     * Read from the arguments in init. It is sent as company_id on save and is the subject of the
     * permission check.
     */
    private String company_id;//单位id

    private String cidname;//市本地
    private String aidname;//区县本地名
    private String pidname;//省本地名
    /**
     * Region ids are kept as strings. showCompanyInfo and the dialog fill them from the bean ids,
     * while a location fix clears them to empty strings, leaving only the names and adcode to
     * describe the region.
     */
    private String cid;//市id
    private String aid;//区县id
    private String pid;//省id
    /**
     * Formatted to eight decimals by a location fix and cleared to empty strings by a dialog
     * selection.
     */
    private String latitude;
    private String lontitude;
    /**
     * District code from the last location fix, cleared by a dialog selection. It starts empty, so
     * saveDate leaves it out of the map until a fix arrives.
     */
    private String adcode = "";
    /**
     * True when the province name equals the city name. It is passed to the address dialog
     * together with the three entities below.
     */
    private boolean iscommon;//是否为直辖市

    /**
     * Entities preselected in the address dialog. showCompanyInfo and a location fix create them
     * lazily and set only their names; a dialog selection replaces them outright, possibly with
     * null.
     */
    private AddressJsonBean.ListEntity province;
    private AddressJsonBean.ListEntity city;
    private AddressJsonBean.ListEntity county;

    private AreaBean.ListEntity provinceArea = null;
    private AreaBean.ListEntity cityArea = null;
    private AreaBean.ListEntity districtArea = null;

    /**
     * Factory that puts the company id into the arguments. init dereferences getArguments()
     * directly, so the fragment has to be created this way.
     */
    public static CompanyInfoFragment newInstance(String company_id) {
        Bundle args = new Bundle();
        args.putString(KEY, company_id);
        CompanyInfoFragment fragment = new CompanyInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Connects the presenter to this view and the model; the getCompany and saveCompany calls
     * below go through it.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_company_info;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Requests the company again whenever the fragment becomes visible, which refreshes the form
     * after returning from screens started here, such as the department picker. The null check
     * skips this until init has set company_id.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        /**查询单位信息*/
        if (company_id != null) {
            mPresenter.getCompany(UserUtils.getUserId(_mActivity), company_id);
        }
    }

    @Override
    protected void init() {
        mToolbar.setTitle("单位信息");
        mToolbar.setActionTextColor(R.color.blue);
        // getArguments() must be non-null here; see newInstance.
        company_id = getArguments().getString(KEY);

        /**查询单位信息*/
        mPresenter.getCompany(UserUtils.getUserId(_mActivity), company_id);


        // With the permission, the finish action calls saveDate and the input fields are enabled.
        // Without it, an empty-text action with no effect is added, the same fields are disabled
        // and the location button is hidden.
        if (App.getPermission().checkPermission(company_id, 910)) {
            mToolbar.addAction(new TitleToolbar.TextAction("完成") {
                @Override
                public void performAction(View view) {
                    saveDate();
                }
            });
            // The company number stays read-only even for users with the permission.
            ct_company_id.setEnabled(false);
            ct_company_name.setEnabled(true);
            ct_company_short_name.setEnabled(true);
            ct_company_use_name.setEnabled(true);
            ct_company_use_phone.setEnabled(true);
            ct_company_use_mobile.setEnabled(true);
            ct_company_address.setEnabled(true);
            ct_company_department.setEnabled(true);
            tv_province.setClickable(true);
            tv_province.setEnabled(true);
            img_location.setVisibility(View.VISIBLE);

        } else {
            mToolbar.addAction(new TitleToolbar.TextAction("") {
                @Override
                public void performAction(View view) {

                }
            });
            ct_company_id.setEnabled(false);
            ct_company_name.setEnabled(false);
            ct_company_short_name.setEnabled(false);
            ct_company_use_name.setEnabled(false);
            ct_company_use_phone.setEnabled(false);
            ct_company_use_mobile.setEnabled(false);
            ct_company_address.setEnabled(false);
            ct_company_department.setEnabled(false);
            tv_province.setClickable(false);
            tv_province.setEnabled(false);
            img_location.setVisibility(View.GONE);

        }


        /**获取位置信息接口*/
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean location) {
                // Location stops on the first callback, so one tap on the button yields one fix.
                stopLocation();
                if (location != null) {
                    // Only code 0 fills the form. A null location or any other code leaves every
                    // field unchanged.
                    if (location.getCode() == 0) {
                        //定位成功

                        pidname = location.getProvince();
                        cidname = location.getCity();
                        aidname = location.getDistrict();

                        // A fix yields names and a district code but no region ids, so the ids are
                        // emptied and the server receives the names plus adcode.
                        pid = "";
                        cid = "";
                        aid = "";
                        adcode = location.getDistrictCode();

                        //判断是否是直辖市
                        if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                            iscommon = true;
                        } else {
                            iscommon = false;
                        }
                        String addr = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                        // Entities are created on first use and only renamed, so the next dialog
                        // opens on the located region.
                        if (province == null){
                            province = new AddressJsonBean.ListEntity();
                        }
                        province.setName(pidname);
                        if (city == null){
                            city = new AddressJsonBean.ListEntity();
                        }
                        city.setName(cidname);
                        if (county == null){
                            county = new AddressJsonBean.ListEntity();
                        }
                        county.setName(aidname);
                        tv_province.setText(addr);
                        ct_company_address.setText(location.getAddressDetail());
                        // The pattern keeps exactly eight decimals and no forced integer digit.
                        // For example, 116.4 becomes "116.40000000" and 0.5 becomes ".50000000".
                        DecimalFormat df = new DecimalFormat("#.00000000");
                        latitude = df.format(location.getLatitude());
                        lontitude = df.format(location.getLongitude());
                    }
                }
            }

            @Override
            public void onPoiSearched(List<PoiBean> poiList) {

            }
        });
        /**开始定位*/
        img_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });
        //选择地址
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap and preselected with the current entities
                // and iscommon.
                final AddressBottomDialog addressBottomDialog = new AddressBottomDialog(_mActivity);
                addressBottomDialog.show();
                addressBottomDialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                    @Override
                    public void dialogclose() {
                        addressBottomDialog.dismiss();
                    }
                });
                addressBottomDialog.setDisplaySelectorArea(province, city, county, iscommon);
                addressBottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(AddressJsonBean.ListEntity provinces, AddressJsonBean.ListEntity citys, AddressJsonBean.ListEntity countys, boolean iscommon) {
                        // The chosen entities replace the stored ones, so a later open starts from
                        // this choice. A null level clears both its name and its id.
                        province = provinces;
                        city = citys;
                        county = countys;
                        CompanyInfoFragment.this.iscommon = iscommon;
                        if (provinces != null) {
                            pidname = provinces.getName();
                            // The id is turned into its string form; for example, 12 becomes "12".
                            pid = provinces.getId() + "";
                        } else {
                            pidname = "";
                            pid = "";
                        }

                        if (citys != null) {
                            cidname = citys.getName();
                            cid = citys.getId() + "";
                        } else {
                            cidname = "";
                            cid = "";
                        }
                        if (countys != null) {
                            aidname = countys.getName();
                            aid = countys.getId() + "";
                        } else {
                            aidname = "";
                            aid = "";
                        }

                        // A manual choice discards the located district code and coordinates, so
                        // saveDate sends only the chosen ids and names.
                        adcode = "";

                        String addr = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                        tv_province.setText(addr);
                        latitude = "";
                        lontitude = "";
                        addressBottomDialog.dismiss();
                    }
                });
            }
        });

    }

    @Override
    public void setCompany(CompanyListBean companyListBean) {

    }

    @Override
    public void setComapnyError(int code, String err) {

    }

    /****
     * 单位详情
     **/
    @Override
    public void showCompanyInfo(CompanyBean info) {
        // A null reply leaves the form as it was.
        if (info == null) {
            return;
        }
        //设置单位信息
        ct_company_id.setText(info.getEncode_company_id());
        ct_company_name.setText(info.getName());
        ct_company_short_name.setText(info.getShort_name());
        ct_company_use_name.setText(info.getManager());
        ct_company_use_phone.setText(info.getPhone_num());
        ct_company_use_mobile.setText(info.getMobile());
        pidname = info.getProvince_name();
        cidname = info.getCity_name();
        aidname = info.getDistrict_name();
        // Ids are stored in string form for saveDate.
        pid =  info.getProvince() +"";
        cid =  info.getCity() +"";
        aid =  info.getDistrict() +"";


        if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
            iscommon = true;
        } else {
            iscommon = false;
        }
        String address = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
        tv_province.setText(address);
        ct_company_address.setText(info.getAddress());

        // As after a location fix, the entities get only names, so the dialog can open on the
        // saved region.
        if (province == null){
            province = new AddressJsonBean.ListEntity();
        }
        province.setName(pidname);
        if (city == null){
            city = new AddressJsonBean.ListEntity();
        }
        city.setName(cidname);
        if (county == null){
            county = new AddressJsonBean.ListEntity();
        }
        county.setName(aidname);

        // Departments are joined with a full-width comma and the trailing comma is cut; for
        // example, names "A" and "B" give "A，B". A non-empty list always ends with that comma, so
        // the text is always set. With no departments the row is hidden.
        if (info.getDept_list() != null && info.getDept_list().size() > 0) {
            ct_company_department_ll.setVisibility(View.VISIBLE);
            String str = "";
            for (int i = 0; i < info.getDept_list().size(); i++) {
                str += info.getDept_list().get(i).getName() + "，";
            }
            if (str.endsWith("，")) {
                str = str.substring(0, str.length() - 1);
                ct_company_department.setText(str);
            }

        } else {
            ct_company_department_ll.setVisibility(View.GONE);
        }


        // The listener is attached on every reply, even when the row is hidden. It opens the
        // department picker in single-select quit mode with request code 101 and type "6". Its
        // company is info.getId(), not company_id.
        ct_company_department_ll.setOnClickListener(v ->{

            SelectSettingBean bean = new SelectSettingBean();
            bean.setResultCode(101);
            bean.setTitle("退出部门");
            bean.setLoc(false);
            bean.setQuit(true);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", UserUtils.getUserId(_mActivity));
            map.put("company_id", info.getId());//公司id
            map.put("type", "6");
            bean.setType(SelectSettingBean.TYPE.SINGLE);
            bean.setLevel(SelectSettingBean.LEVEL.SINGLE);
            bean.setMap(map);

            startForResult(SelectDeptmentFragment.newInstance(bean),101);
        });

        // The role row shows only for a non-empty role. Otherwise the text is cleared, so an
        // earlier role does not remain after a refresh.
        if (!TextUtils.isEmpty(info.getUser_role())) {
            ct_company_user_role_ll.setVisibility(View.VISIBLE);
            ct_company_user_role.setText(info.getUser_role());
        } else {
            ct_company_user_role_ll.setVisibility(View.GONE);
            ct_company_user_role.setText("");
        }

        //单位来源为1时 无法编辑单位编号和名称
        if (info.getCompany_source().equals("1")) {
            ct_company_id.setEnabled(false);
            ct_company_name.setEnabled(false);
        }

    }

    /****保存单位信息****/
    @Override
    public void saveCompany(LoginBean loginBean) {
        // Looks in the returned company list for the entry whose company_id equals the stored
        // current company id and stores it as the main company info. A null bean, a null list or
        // no match skips that step. In every case result 0 is set and the screen closes.
        List<CompanyBean> list = null;
        if (loginBean != null) {
            list = loginBean.getCompany();
        }
        if (list != null) {
            for (CompanyBean bean : list) {
                if (!TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity)) && UserUtils.getCompanyId(_mActivity).equals(bean.getCompany_id())) {
                    UserUtils.setMainCompanyInfoByCompany_Id(_mActivity, bean);
                    break;
                }
            }
        }
        setFragmentResult(0, null);
        _mActivity.onBackPressed();

    }


    @Override
    public void showCompany(CompanyListBean info) {

    }

    @Override
    public void getCompanyAuth(CompanyAuthBean authBean) {

    }

    /**
     * *提交数据
     **/
    private void saveDate() {
        // Checks run in order, and the first failure stops the save with a toast. The name is
        // required and must pass isCompanyName. A valid mobile is sent, an empty one is omitted,
        // and a non-empty invalid one aborts.
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", company_id);
        if (TextUtils.isEmpty(ct_company_name.getText())) {
            showToast("请输入单位名称");
            return;
        }
        String company_name = ct_company_name.getText().toString();
        if (!MyUtils.isCompanyName(company_name)) {
            showToast(R.string.company_name);
            return;
        }
        map.put("name", company_name);
        map.put("short_name", ct_company_short_name.getText().toString());
        if (MyUtils.isMobileNO(ct_company_use_mobile.getText().toString())) {
            map.put("mobile", ct_company_use_mobile.getText().toString());
        } else {
            if (!TextUtils.isEmpty(ct_company_use_mobile.getText().toString())) {
                showToast("请输入正确的手机号");
                return;
            }
        }
        // checkPhoneNumber receives the field and this fragment. A true return ends the save with
        // no message from this method.
        if (MobileUtils.checkPhoneNumber(ct_company_use_phone, this)){

            return;
        }
        // The same phone text is sent under both phone_num and phone.
        map.put("phone_num", ct_company_use_phone.getText().toString());
        map.put("phone", ct_company_use_phone.getText().toString());
        map.put("province_name", pidname);
        map.put("manager", ct_company_use_name.getText().toString());
        map.put("city_name", cidname);
        map.put("district_name", aidname);
        map.put("province", pid);
        map.put("city", cid);
        map.put("district", aid);
        map.put("address", ct_company_address.getText().toString());
        // adcode is included only after a location fix that no dialog selection has cleared since.
        if (!TextUtils.isEmpty(adcode)) {
            map.put("adcode", adcode);
        }
        mPresenter.saveCompany(map);
    }


}
