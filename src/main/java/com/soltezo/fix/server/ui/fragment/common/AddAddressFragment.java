package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SelectAddressBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.contract.common.AddressContract_2022;
import com.soltezo.fix.server.presenter.common.AddressPresenter_2022;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.address_tag.AddressTagView;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a delivery address (newInstance(TYPE.ADD)) or edits one (newInstance(address)) through
 * ADDRESS_ADDRESS_V2, then returns to AddressSelectFragment, which reloads its list.
 */
public class AddAddressFragment extends BaseNormalFragment<AddressPresenter_2022, BaseModel_2022> implements AddressContract_2022.View {

    public enum TYPE {ADD, EDIT}

    private static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.common.AddAddressFragment.type";
    private static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.common.AddAddressFragment.bean";

    MyTextViewForDelAddress tv_province;
    MyTextViewForDelAddress tv_province_cus;
    ClearEditText ct_address;
    ClearEditText ct_name;
    ClearEditText ct_mobile;
    ClearEditText ct_phone;
    BottomButton bottomButton;
    LinearLayout ll_top;
    ScrollView scrollView;
    AddressTagView addressTagView;
    SwitchButton switchButton;
    LinearLayout ll_switch;

    private AddressBean addressBean;
    private String tag = "";
    private AddressJsonBean.ListEntity province, city, county;

    public static AddAddressFragment newInstance(TYPE type) {
        AddAddressFragment fragment = new AddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddAddressFragment newInstance(AddressBean addressBean) {
        AddAddressFragment fragment = new AddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, TYPE.EDIT);
        bundle.putSerializable(KEY_BEAN, addressBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_address;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        addressBean = (AddressBean) getArguments().getSerializable(KEY_BEAN);
        mToolbar.setTitle(addressBean == null ? "添加地址" : "编辑地址");
        bottomButton.setName("保存");
        tv_province.setTitle("所在地区");
        tv_province_cus.setVisibility(android.view.View.GONE);
        tv_province.setOnClickAllEven(new MyTextViewForDelAddress.OnClickEven() {
            @Override
            public void onDelClick() {
                province = city = county = null;
            }

            @Override
            public void onLocation() {

            }

            @Override
            public void onDisplaySelectorArea() {

            }

            @Override
            public void onProvinceSelectedClick(AddressJsonBean.ListEntity p, AddressJsonBean.ListEntity c, AddressJsonBean.ListEntity d, boolean isCommon) {
                province = p;
                city = c;
                county = d;
                tv_province.setProvinceText((p != null ? p.getName() : "") + (c != null ? c.getName() : "") + (d != null ? d.getName() : ""));
            }
        });
        addressTagView.setSelectChanged((id, value) -> tag = value);
        if (addressBean != null) {
            tv_province.setProvinceText(join(addressBean.getProvince_name(), addressBean.getCity_name(), addressBean.getDistrict_name()));
            ct_address.setText(addressBean.getAddress());
            ct_name.setText(addressBean.getName());
            ct_mobile.setText(addressBean.getMobile());
            ct_phone.setText(addressBean.getPhone_num());
            switchButton.setChecked(addressBean.getIs_default() == 1);
            if (!TextUtils.isEmpty(addressBean.getTag_name())) {
                tag = addressBean.getTag_name();
                addressTagView.setSelect(tag);
            }
        }
        bottomButton.setOnClickListener(v -> save());
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) if (p != null) sb.append(p);
        return sb.toString();
    }

    private void save() {
        if (province == null && addressBean == null) {
            showErrorTip("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(ct_address.getText())) {
            showErrorTip("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(ct_name.getText())) {
            showErrorTip("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(ct_mobile.getText())) {
            showErrorTip("请输入手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        if (province != null) {
            map.put("province", String.valueOf(province.getId()));
            map.put("province_name", province.getName());
        }
        if (city != null) {
            map.put("city", String.valueOf(city.getId()));
            map.put("city_name", city.getName());
        }
        if (county != null) {
            map.put("district", String.valueOf(county.getId()));
            map.put("district_name", county.getName());
        }
        map.put("address", ct_address.getText().toString());
        map.put("name", ct_name.getText().toString());
        map.put("mobile", ct_mobile.getText().toString());
        map.put("phone_num", ct_phone.getText().toString());
        map.put("is_default", switchButton.isChecked() ? "1" : "0");
        map.put("tag_name", tag == null ? "" : tag);
        if (addressBean == null) {
            mPresenter.addAddress(map);
        } else {
            map.put("address_id", addressBean.getId());
            mPresenter.editAddress(map);
        }
    }

    @Override
    public void success(SuccessBean data) {
        super.success(data);
        showToast("保存成功");
        setFragmentResult(0, new Bundle());
        _mActivity.onBackPressed();
    }

    @Override
    public void sendSuccess(NextBean nextBean) {

    }

    @Override
    public void showAddress(SelectAddressBean selectAddressBean) {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
