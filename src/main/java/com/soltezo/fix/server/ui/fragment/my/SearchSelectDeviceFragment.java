/*
 * Runs a device search form with six free-text rows and a cascading brand, product and model
 * picker, where each picker level is loaded from the server using the ids chosen above it. Tapping
 * a picker row calls getBrand with a level from 1 to 3, and its success callback opens a wheel
 * picker for that level. Picking a value stores it and clears every level below it, both in the
 * selection fields and in the row labels. The search button needs at least one filled row or
 * chosen level; getSearchData then packs the filled values into a SearchPushBean, passes it to
 * setFragmentResult and triggers back navigation.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.ConvertPinyinUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSelectDeviceFragment extends BaseNormalFragment {

    /**
     * Bundle key under which getSearchData stores the SearchPushBean for whoever receives the
     * fragment result.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.SearchSelectDeviceFragment.KEY_BEAN";

    @BindView(R.id.f_search_select_device_name)
    RowEditView name;
    @BindView(R.id.f_search_select_device_sn)
    RowEditView sn;
    @BindView(R.id.f_search_select_device_number)
    RowEditView number;
    @BindView(R.id.f_search_select_device_brand)
    RowView brandRV;//品牌
    @BindView(R.id.f_search_select_device_product)
    RowView productRV;//类别
    @BindView(R.id.f_search_select_device_model)
    RowView modelRV;//型号
    @BindView(R.id.f_search_select_device_address)
    RowEditView address;
    @BindView(R.id.f_search_select_device_dec)
    RowEditView dec;
    @BindView(R.id.f_search_select_device_area)
    RowEditView area;
    @BindView(R.id.f_search_select_device_btn_search)
    Button button;

    /**
     * A new picker is built on every fetch of its level, so these fields only hold the most recent
     * one.
     */
    private ProductPickerWheelView brandWheelView;
    private ProductPickerWheelView productWheelView;
    private ProductPickerWheelView modelWheelView;


    /**
     * Current selections, where null means nothing is chosen; every check below treats an id of -1
     * the same as null. Choosing a higher level resets the lower ones to null.
     */
    private BrandBean brand = null;
    private BrandBean product = null;
    private BrandBean model = null;

    /**
     * The picker callbacks write each chosen id into this bean; choosing a brand sets only
     * brand_id and leaves any product or model id it already holds.
     */
    private BrandBean finalBena = new BrandBean();


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static SearchSelectDeviceFragment newInstance() {
        Bundle args = new Bundle();
        SearchSelectDeviceFragment fragment = new SearchSelectDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_select_my_device;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("搜索设备");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs at click time: if every text row is blank and no level holds a
                // real id, only a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(name.getText()) && TextUtils.isEmpty(sn.getText())
                        && TextUtils.isEmpty(number.getText()) && TextUtils.isEmpty(address.getText())
                        && TextUtils.isEmpty(dec.getText()) && TextUtils.isEmpty(area.getText())
                        && (brand == null || brand.getId() == -1)
                        && (product == null || product.getId() == -1)
                        && (model == null || model.getId() == -1)) {
                    showToast("请至少填写一个搜索项");
                } else {
                    getSearchData();
                }
            }
        });
    }


    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.f_search_select_device_brand, R.id.f_search_select_device_model, R.id.f_search_select_device_product})
    public void onClick(View view) {
        // Each level depends on the one above it. Brand fetches send no ids, product fetches send
        // the brand id, and model fetches send both the brand and product ids.
        switch (view.getId()) {
            case R.id.f_search_select_device_brand:
                getBrand(1, "", "");
                break;
            case R.id.f_search_select_device_product:
                if (brand == null || brand.getId() == -1) {
                    showErrorTip("请先选择品牌");
                } else {
                    getBrand(2, String.valueOf(brand.getId()), "");
                }
                break;
            case R.id.f_search_select_device_model:
                if (product == null || product.getId() == -1) {
                    showErrorTip("请先选择型号");
                } else {
                    // brand is non-null here, because a product can only be picked from a list
                    // fetched after a brand was chosen, and brand is never reset to null.
                    getBrand(3, String.valueOf(brand.getId()), String.valueOf(product.getId()));
                }
                break;
        }
    }

    /**
     * 获取品牌、产品列表
     */
    private void getBrand(final int type, String brandID, String productID) {
        // Builds the DEVICE_PRODUCT_V2 query from company id, user id and product_type set to the
        // level (1 brand, 2 product, 3 model). brand_id and product_id are added only when
        // non-empty, so a brand fetch, which passes "" for both, sends neither.
        Map<String, String> map = new HashMap<String, String>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("product_type", String.valueOf(type));
        if (!TextUtils.isEmpty(brandID)) {
            map.put("brand_id", brandID);
        }
        if (!TextUtils.isEmpty(productID)) {
            map.put("product_id", productID);
        }

        GET("DEVICE_PRODUCT_V2", map, BrandListBean.class, new ResultCallback<BrandListBean>() {

            @Override
            public void onSuccess(BrandListBean bean) {
                // type is captured as final so the asynchronous result opens the picker for the
                // level that was requested; any other value opens nothing.
                switch (type) {
                    case 1:
                        showBrand(bean);
                        break;
                    case 2:
                        showProduct(bean);
                        break;
                    case 3:
                        showModel(bean);
                        break;
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }


    /**
     * A null response only shows a tip. Otherwise the list gets pinyin initials and a wheel picker
     * is built with index 0, the same index this method passes to setSelectProduct when
     * preselecting.
     */
    public void showBrand(BrandListBean brandListBean) {
        if (brandListBean == null) {
            showErrorTip("没有品牌");
            return;
        }
        brandListBean = setBrandListPinYin(brandListBean);
        List<BrandBean> list = brandListBean.getList();
        brandWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.PRODUCT, list, 0);
        //回调
        brandWheelView.setOnProductSelectListener(new ProductPickerWheelView.OnProductSelectListener() {
            @Override
            public void onProductSelect(BrandBean brand) {
                // A new brand invalidates the old product and model, so both fields are cleared
                // and their rows get empty text, which makes the setters show placeholders.
                SearchSelectDeviceFragment.this.brand = brand;
                SearchSelectDeviceFragment.this.product = null;
                SearchSelectDeviceFragment.this.model = null;

                finalBena.setBrand_id(SearchSelectDeviceFragment.this.brand.getId());
                setSelectBrand(brand.getBrand_name());
                setSelectProduct("");
                setSelectModel("");
            }
        });

        // When the picker reopens, the previously chosen brand is preselected.
        if (brand != null) {
            brandWheelView.setSelectProduct(brand, 0);
        }

        brandWheelView.show();
    }

    public void showProduct(BrandListBean productListBean) {
        if (productListBean == null) {
            showErrorTip("没有类型");
            return;
        }

        productListBean = setBrandListPinYin(productListBean);
        List<BrandBean> list = productListBean.getList();
        // Same flow as the brand picker, but with index 1.
        productWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.PRODUCT, list, 1);
        //回调
        productWheelView.setOnProductSelectListener(new ProductPickerWheelView.OnProductSelectListener() {
            @Override
            public void onProductSelect(BrandBean product) {
                // Choosing a product clears only the model, and the brand is kept.
                SearchSelectDeviceFragment.this.product = product;
                SearchSelectDeviceFragment.this.model = null;

                finalBena.setProduct_id(SearchSelectDeviceFragment.this.product.getId());
                setSelectProduct(product.getName());
                setSelectModel("");
            }
        });

        if (product != null) {
            productWheelView.setSelectProduct(product, 1);
        }

        productWheelView.show();
    }

    public void showModel(BrandListBean modelListBean) {
        if (modelListBean == null) {
            showErrorTip("没有型号");
            return;
        }

        modelListBean = setBrandListPinYin(modelListBean);
        List<BrandBean> list = modelListBean.getList();
        // Same flow again with index 2; choosing a model clears nothing else.
        modelWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.PRODUCT, list, 2);
        //回调
        modelWheelView.setOnProductSelectListener(new ProductPickerWheelView.OnProductSelectListener() {
            @Override
            public void onProductSelect(BrandBean model) {
                SearchSelectDeviceFragment.this.model = model;

                finalBena.setModel_id(SearchSelectDeviceFragment.this.model.getId());
                setSelectModel(model.getName());
            }
        });

        if (model != null) {
            modelWheelView.setSelectProduct(model, 2);
        }

        modelWheelView.show();
    }


    /**
     * 设置品牌列表首字母
     *
     * @param list
     */
    private BrandListBean setBrandListPinYin(BrandListBean list) {

        // Each item gets the initials of its first non-empty name, checked in the order brand,
        // product, model. If all three are empty, the initials are computed from an empty name.
        // The items are changed in place and the same object is returned.
        for (BrandBean bean : list.getList()) {
            String name = "";
            if (!TextUtils.isEmpty(bean.getBrand_name())) {
                name = bean.getBrand_name();
            } else if (!TextUtils.isEmpty(bean.getProduct_name())) {
                name = bean.getProduct_name();
            } else if (!TextUtils.isEmpty(bean.getModel_name())) {
                name = bean.getModel_name();
            }

            String pinyin = ConvertPinyinUtils.getPinYinHeadChar(name);
            bean.setPinyin(pinyin);
        }

        return list;
    }


    /**
     * 设置所选品牌
     *
     * @param content
     */
    private void setSelectBrand(String content) {
        // A non-empty value is shown in the dark color. Empty text restores the placeholder string
        // in grey, which is how the cascading resets clear a row.
        if (!TextUtils.isEmpty(content)) {
            brandRV.conter_text.setText(content);
            brandRV.conter_text.setTextColor(getResources().getColor(R.color._333333));
        } else {
            brandRV.conter_text.setText(R.string.select_brand);
            brandRV.conter_text.setTextColor(getResources().getColor(R.color._9e9e9e));
        }
    }

    /**
     * 设置所选产品
     */
    private void setSelectProduct(String content) {
        // Same display rule as setSelectBrand, applied to the product row.
        if (!TextUtils.isEmpty(content)) {
            productRV.conter_text.setText(content);
            productRV.conter_text.setTextColor(getResources().getColor(R.color._333333));
        } else {
            productRV.conter_text.setText(R.string.select_product);
            productRV.conter_text.setTextColor(getResources().getColor(R.color._9e9e9e));
        }
    }

    /**
     * 设置所选型号
     */
    private void setSelectModel(String content) {
        // Same display rule, applied to the model row.
        if (!TextUtils.isEmpty(content)) {
            modelRV.conter_text.setText(content);
            modelRV.conter_text.setTextColor(getResources().getColor(R.color._333333));
        } else {
            modelRV.conter_text.setText(R.string.select_model);
            modelRV.conter_text.setTextColor(getResources().getColor(R.color._9e9e9e));
        }
    }


    private void getSearchData() {
        SearchPushBean bean = new SearchPushBean();
        // Only filled rows and levels with a real id are copied into the bean, and everything else
        // keeps the bean's defaults. For example, with just a brand of id 5 chosen, only brand_id
        // "5" is set.
        if (!TextUtils.isEmpty(name.getText())) {
            bean.setDevice_name(name.getText().toString());
        }
        if (!TextUtils.isEmpty(sn.getText())) {
            bean.setDevice_sn(sn.getText().toString());
        }
        if (!TextUtils.isEmpty(number.getText())) {
            bean.setDevice_number(number.getText().toString());
        }
        if (!TextUtils.isEmpty(address.getText())) {
            bean.setDevice_address(address.getText().toString());
        }
        if (!TextUtils.isEmpty(area.getText())) {
            bean.setDevice_area(area.getText().toString());
        }
        if (!TextUtils.isEmpty(dec.getText())) {
            bean.setDescribe(dec.getText().toString());
        }

        if (brand != null && brand.getId() != -1) {
            bean.setBrand_id(String.valueOf(brand.getId()));
        }
        if (product != null && product.getId() != -1) {
            bean.setProduct_id(String.valueOf(product.getId()));
        }
        if (model != null && model.getId() != -1) {
            bean.setModel_id(String.valueOf(model.getId()));
        }

        // The bean goes into a Bundle under KEY_BEAN and is passed with 20 to setFragmentResult
        // before the activity's back handling runs, so the result is recorded before the screen is
        // left.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, bean);

        setFragmentResult(20, bundle);
        _mActivity.onBackPressed();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
