/*
 * Search screen for devices that returns its criteria as a string map to the fragment that opened
 * it. The customer is set in several places. init reads it from a CompanyBean or an
 * OrderDetailBean argument. onSupportVisible reads a CompanyBean stored in the arguments under
 * CALLBACKBEAN, and onFragmentResult reads one returned with result code 20. Brand, product and
 * model come from a DeviceProductPickerView popup. The search button puts every non-empty trimmed
 * field, along with the company id and the three picker ids, into a MyMap. It sets that map as
 * result 20 under KEY_R and then goes back.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.MyMap;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListSeachResultFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.citypickerview.DeviceProductPickerView;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索设备
 */
public class SearchDeviceFragment extends BaseNormalFragment {


    /**
     * fragment回调
     */
    public static String KEY_R = "SearchDeviceFragment_KEY_R"; /*Map<String,String>*/
    /**
     * Comes from the logged-in user when there is no order argument, and from the order otherwise;
     * it is always put in the result map.
     */
    private String company_id; /*工程师所在公司_id*/
    private String customer_company_id; /*客户公司ID*/
    private String customer_user_id; /*客户个人id*/
    private String customer_user_name; /*客户名字*/
    private String customer_company_name; /*客户名字*/
    /**
     * Argument key for the order passed to the second newInstance.
     */
    private static String KEY_BEAN = "SearchDeviceFragment_KEY_BEAN";

    @BindView(R.id.f_search_name)
    TextView name;

    @BindView(R.id.f_search_device_number)
    ClearEditText deviceNumber;

    @BindView(R.id.f_search_device_name)
    ClearEditText deviceName;

    @BindView(R.id.f_search_sn)
    ClearEditText deviceSn;

    @BindView(R.id.f_search_select)
    TextView select;
    private BrandBean brandBean;
    /**
     * Picker ids; 0 means not selected, and they are still sent, as "0", in the result map.
     */
    private int brand_id = 0;
    private BrandBean productBean;
    private int product_id = 0;
    private BrandBean modelBean;
    private int model_id = 0;

    @BindView(R.id.f_search_address)
    ClearEditText address;

    @BindView(R.id.f_search_dec)
    ClearEditText dec;

    @BindView(R.id.f_search_device_area)
    ClearEditText area;

    @BindView(R.id.f_search_btn)
    BottomButton bottomButton;

    private CompanyBean companyBean = null;
    private OrderDetailBean orderDetailBean;

    /**
     * Opens the screen for a known customer company; init reads it back under the same key.
     */
    public static SearchDeviceFragment newInstance(CompanyBean company) {

        Bundle args = new Bundle();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.common.company", company);
        SearchDeviceFragment fragment = new SearchDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the screen from an order; init then takes the company and customer from the order.
     */
    public static SearchDeviceFragment newInstance(OrderDetailBean orderDetailBean) {
        SearchDeviceFragment fragment = new SearchDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_device;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Runs on every return to this screen, so a CompanyBean placed in the arguments under
     * CALLBACKBEAN replaces the shown customer. The other customer kind's fields are left as they
     * were.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments() != null) {
            companyBean = (CompanyBean) getArguments().getSerializable(MyCustomerListSeachResultFragment.CALLBACKBEAN);
            if (companyBean != null) {
                if (companyBean.getCustomer_type() == 1) { // 客户类型:1=企业 2=个人
                    customer_company_id = companyBean.getCustomer_company_id();
                } else {
                    customer_user_id = companyBean.getCustomer_user_id();
                    customer_user_name = companyBean.getName();
                }
                name.setText(companyBean.getName());
            }
        }
    }

    @Override
    protected void init() {
        mToolbar.setTitle("搜索");
        // Either argument may be absent, and getSerializable then gives null.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        companyBean = (CompanyBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.common.company");
        bottomButton.setLyBgColor(R.color.transparent);
        bottomButton.setName("立即搜索");

        if (companyBean != null){
            if (companyBean.getCustomer_type() == 1) { // 客户类型:1=企业 2=个人
                customer_company_id = companyBean.getCustomer_company_id();
            } else {
                customer_user_id = companyBean.getCustomer_user_id();
                customer_user_name = companyBean.getName();
            }
            name.setText(companyBean.getName());
        }

        // Order values are applied after the company argument, so they overwrite it. A non-empty
        // customer_company_id picks the company customer, and otherwise the personal customer is
        // used.
        if (orderDetailBean == null) {
            company_id = UserUtils.getCompanyId(_mActivity);
        } else {
            company_id = orderDetailBean.getCompanyId();
            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getCustomer_company_id())) {
                customer_company_id = orderDetailBean.getOrder().getCustomer_company_id();
                customer_company_name = orderDetailBean.getOrder().getCustomer_company_name();
                name.setText(customer_company_name);
            } else {
                customer_user_id = orderDetailBean.getOrder().getCustomer_user_id();
                customer_user_name = orderDetailBean.getOrder().getCustomer_user_name();
                name.setText(orderDetailBean.getOrder().getCustomer_user_name());
            }
        }

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Customer fields are added only when non-empty, so both ids can appear if both
                // were set along different paths.
                if (!TextUtils.isEmpty(customer_company_id)) {
                    map.put("customer_company_id", customer_company_id);
                }
                if (!TextUtils.isEmpty(customer_user_id)) {
                    map.put("customer_user_id", customer_user_id);
                    map.put("customer_name",customer_user_name);
                }
                map.put("company_id", company_id);

                String number = deviceNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(number)) {
                    map.put("number", number);
                }

                String device_name = deviceName.getText().toString().trim();
                if (!TextUtils.isEmpty(device_name)) {
                    map.put("device_name", device_name);
                }

                String sn = deviceSn.getText().toString().trim();
                if (!TextUtils.isEmpty(sn)) {
                    map.put("sn", sn);
                }

                // Ids are sent even when unselected; for example, no model choice sends model_id
                // "0".
                map.put("brand_id", String.valueOf(brand_id));
                map.put("product_id", String.valueOf(product_id));
                map.put("model_id", String.valueOf(model_id));

                String device_address = address.getText().toString().trim();
                if (!TextUtils.isEmpty(device_address)) {
                    map.put("device_address", device_address);
                }

                String describe = dec.getText().toString().trim();
                if (!TextUtils.isEmpty(describe)) {
                    map.put("describe", describe);
                }

                String device_area = area.getText().toString().trim();
                if (!TextUtils.isEmpty(device_area)) {
                    map.put("device_area", device_area);
                }

                MyMap myMap = new MyMap();
                myMap.setMap(map);

                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_R, myMap);
                // Result code 20 is the value the opener checks; the map travels under KEY_R
                // inside the MyMap wrapper.
                setFragmentResult(20, bundle);

                // Leaving the screen is what lets the opener receive the result set just above.
                _mActivity.onBackPressed();

            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with the current beans so it reopens at the previous
                // choice, and it gets company_id.
                DeviceProductPickerView view = new DeviceProductPickerView.Builder(_mActivity)
                        .baseFragment(SearchDeviceFragment.this)
                        .textSize(20)
                        .brand(brandBean)
                        .product(productBean)
                        .model(modelBean)
                        .company_id(company_id)
                        .backgroundPop(0xA0000000) // 背景
                        .provinceCyclic(false) // 省循环
                        .cityCyclic(false) // 市循环
                        .districtCyclic(false) // 区循环
                        .visibleItemsCount(5) // 条目显示数量
                        .itemPadding(10)
                        .build();

                view.show(); // 弹出选择控件

                // Slots 0, 1 and 2 carry brand, product and model.
                view.setOnCityItemClickListener(new DeviceProductPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(BrandBean... citySelected) {
                        // Builds "brand/product/model" text. For example, brand "A" with id 3,
                        // product "B" with id 5 and a null model gives "A/B". If the brand name is
                        // empty, the text starts with "/".
                        String all = "";
                        // A null slot leaves the earlier bean and id for that level unchanged.
                        if (citySelected[0] != null) {
                            brandBean = citySelected[0];
                            brand_id = citySelected[0].getId();
                            String name1 = citySelected[0].getBrand_name();
                            // A name is shown only when it is non-empty and its id is non-zero;
                            // the bean and id are stored either way.
                            if (!TextUtils.isEmpty(name1) && name1 != null && brand_id != 0) {
                                all = citySelected[0].getBrand_name();
                            }
                        }

                        if (citySelected[1] != null) {
                            productBean = citySelected[1];
                            product_id = citySelected[1].getId();
                            String name2 = citySelected[1].getProduct_name();
                            if (!TextUtils.isEmpty(name2) && name2 != null && product_id != 0) {
                                all = all + "/" + citySelected[1].getProduct_name();
                            }
                        }

                        if (citySelected[2] != null) {
                            modelBean = citySelected[2];
                            model_id = citySelected[2].getId();
                            String name2 = citySelected[2].getModel_name();
                            if (!TextUtils.isEmpty(name2) && name2 != null && model_id != 0) {
                                all = all + "/" + citySelected[2].getModel_name();
                            }

                        }

                        select.setText(all);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Result 20 carries a customer picked from MyCustomerListFragment. Type 1 (enterprise)
        // clears the personal fields, and any other type clears the company id, so only one kind
        // of customer is sent.
        if (resultCode == 20 && data != null) {
            companyBean = (CompanyBean) data.getSerializable(MyCustomerListFragment.KEY);
            if (companyBean != null) {
                if (companyBean.getCustomer_type() == 1) { // 客户类型:1=企业 2=个人
                    customer_company_id = companyBean.getCustomer_company_id();
                    customer_user_id = "";
                    customer_user_name = "";
                } else {
                    customer_company_id = "";
                    customer_user_id = companyBean.getCustomer_user_id();
                    customer_user_name = companyBean.getName();
                }
                name.setText(companyBean.getName());
            }
        }
    }

    @Override
    public void initPresenter() {

    }
}
