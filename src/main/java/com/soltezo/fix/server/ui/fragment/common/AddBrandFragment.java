/*
 * Lets the user pick a brand, then a product type, then a model, each from a list the presenter
 * loads for one service company and shows in a wheel picker, plus an optional quantity. The picks
 * are held in the brand, product and model fields, and choosing a higher level clears the lower
 * ones. The "完成" action does one of two things. Without an order, it hands a BrandBean back to the
 * caller under CALLBACK. With an order, it sends a field map to addBrandFromOrder, whose success
 * callback closes the fragment. The add buttons open AddBrandEditFragment for a result, and
 * onFragmentResult applies the returned entry the same way a wheel pick would.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.common.DeviceContract;
import com.soltezo.fix.server.model.common.DeviceModel;
import com.soltezo.fix.server.presenter.common.DevicePresenter;
import com.soltezo.fix.server.ui.view.AmountView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.ConvertPinyinUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBrandFragment extends BaseNormalFragment<DevicePresenter, DeviceModel> implements DeviceContract.View {


    /**
     * Argument keys read back in init; KEY holds the order, KEY_COMPANY the company and KEY_TYPE
     * the mode.
     */
    private static final String KEY = "AddBrandFragment";
    private static final String KEY_TYPE = "AddBrandFragment_KEY_TYPE";
    private static final String KEY_COMPANY = "AddBrandFragment_KEY_COMPANY";

    private static final String KEY_SHOWNUMBER = "ADDBRANDFRAGMENT_KEY_SHOWNUMBER";   // 数量

    /**
     * Set only by the order-based factories; when non-null its company id is used for every
     * request and the finish action posts to the order instead of returning a result.
     */
    private OrderDetailBean orderDetailBean;
    private CompanyBean companyBean;

    /**
     * Mode flag: 0 uses the order's or the logged-in user's company and shows the add buttons; any
     * other value hides them and queries companyBean's servicer company. The value 3 also skips
     * the company alias titles.
     */
    private int type = 0;

    /**
     * When true the quantity row is shown even if the order type would not require it.
     */
    private boolean showNumber = false;

    private String title = "品牌";// 可被公司别名覆盖
    private String title2 = "类型";// 可被公司别名覆盖
    private String title3 = "型号";// 可被公司别名覆盖

    /**
     * Bundle key under which the non-order finish path stores the chosen BrandBean, returned with
     * result code 20.
     */
    public static final String CALLBACK = "create_order_call_back";

    /**
     * KEY_TYPE is not put here, so getInt in init yields 0 and this opens in mode 0 with the add
     * buttons; showNumber reads as false.
     */
    public static AddBrandFragment newInstance(OrderDetailBean key) {

        AddBrandFragment addBrandFragment = new AddBrandFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, key);

        addBrandFragment.setArguments(bundle);

        return addBrandFragment;
    }

    /**
     * Same as the one-argument form but can force the quantity row visible.
     */
    public static AddBrandFragment newInstance(OrderDetailBean key, boolean showNumber) {

        AddBrandFragment addBrandFragment = new AddBrandFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, key);
        bundle.putBoolean(KEY_SHOWNUMBER, showNumber);

        addBrandFragment.setArguments(bundle);

        return addBrandFragment;
    }

    /**
     * Company-based entry with no order, so the finish action always returns a result bundle
     * rather than posting to an order.
     */
    public static AddBrandFragment newInstance(CompanyBean key, int type, boolean showNumber) {

        AddBrandFragment addBrandFragment = new AddBrandFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_COMPANY, key);
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(KEY_SHOWNUMBER, showNumber);

        addBrandFragment.setArguments(bundle);

        return addBrandFragment;
    }


    /**
     * Each row pairs a value TextView (tapped to open a picker) with a title TextView that shows
     * the possibly aliased label.
     */
    @BindView(R.id.f_add_brand_brand)
    TextView selectBrand;

    @BindView(R.id.f_add_brand_brand_titile)
    TextView rowTitle;

    @BindView(R.id.f_add_brand_product)
    TextView selectProduct;

    @BindView(R.id.f_add_brand_product_titile)
    TextView rowTitle2;

    @BindView(R.id.f_add_brand_model)
    TextView selectModel;

    @BindView(R.id.f_add_brand_model_titile)
    TextView rowTitle3;

    @BindView(R.id.f_add_brand_add_brand)
    TextView addBrand;

    @BindView(R.id.f_add_brand_add_product)
    TextView addProduct;

    @BindView(R.id.f_add_brand_add_model)
    TextView addModel;

    /**
     * Quantity row; its visibility also decides whether "amount" is sent in the order map.
     */
    @BindView(R.id.f_add_brand_number_ly)
    LinearLayout numberLy;

    /**
     * Holds the current quantity as text; the finish action validates and reads it from here, not
     * from amountView.
     */
    @BindView(R.id.f_add_brand_number_tv)
    TextView number;

    @BindView(R.id.f_add_brand_number_amoount)
    AmountView amountView;

    @BindView(R.id.f_add_brand_number_del)
    ImageView del;

    /**
     * Request codes passed to startForResult and matched in onFragmentResult to know which level
     * the returned entry fills.
     */
    private final int BRAND_CODE = 1;
    private final int PRODUCT_CODE = 2;
    private final int MODEL_CODE = 3;

    /**
     * Current picks; a null value or an id of -1 both count as nothing chosen at that level.
     */
    private BrandBean brand = null;
    private BrandBean product = null;
    private BrandBean model = null;

    /**
     * Rebuilt each time a list arrives and kept only so back presses and going invisible can
     * dismiss a showing picker.
     */
    private ProductPickerWheelView brandWheelView;// 品牌
    private ProductPickerWheelView productWheelView;// 类型
    private ProductPickerWheelView modelWheelView;// 型号

    /**
     * Collects the company id and chosen ids so AddBrandEditFragment receives the current brand
     * and product context for a new entry.
     */
    private BrandBean finalBena = new BrandBean();

    private boolean first = true;// 第一次不弹出wheelview，只有一个时直接选上

    /**
     * Binds this view and the model to the presenter so the showBrand, showProduct and showModel
     * callbacks arrive here.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_brand;
    }

    @OnClick({R.id.f_add_brand_brand,
            R.id.f_add_brand_product,
            R.id.f_add_brand_model,
            R.id.f_add_brand_add_brand,
            R.id.f_add_brand_add_product,
            R.id.f_add_brand_add_model})
    public void onClick(View view) {

        // Tapping a value row reloads its list from the presenter, and the result opens a picker
        // in the matching show method. Tapping an add row opens the edit screen after a permission
        // check.
        switch (view.getId()) {
            case R.id.f_add_brand_brand:
                // Company id rule used throughout: in mode 0 the order's company wins, then the
                // user's; otherwise the company argument's servicer id.
                if (type == 0) {
                    if (orderDetailBean != null) {
                        mPresenter.getBrand(orderDetailBean.getCompanyId());
                    } else {
                        mPresenter.getBrand(UserUtils.getCompanyId(_mActivity));
                    }
                } else {
                    if (companyBean != null) {
                        mPresenter.getBrand(companyBean.getServicer_company_id());
                    }
                }

                break;
            case R.id.f_add_brand_product:
                // Types are loaded per brand, so a brand must be chosen first.
                if (brand != null && brand.getId() != -1) {
                    if (type == 0) {
                        if (orderDetailBean != null) {
                            mPresenter.getProduct(orderDetailBean.getCompanyId(), String.valueOf(brand.getId()));
                        } else {
                            mPresenter.getProduct(UserUtils.getCompanyId(_mActivity), String.valueOf(brand.getId()));
                        }

                    } else {
                        if (companyBean != null) {
                            mPresenter.getProduct(companyBean.getServicer_company_id(), String.valueOf(brand.getId()));
                        }
                    }

                } else {
                    showToast("请先选择" + title);
                }
                break;
            case R.id.f_add_brand_model:
                if (product == null || product.getId() == -1) {
                    showToast("请先选择" + title2);
                    return;
                }
                if (type == 0) {
                    if (orderDetailBean != null) {
                        // Arguments go company id, then product id, then brand id, so both upper
                        // levels are needed to list models.
                        mPresenter.getModel(orderDetailBean.getCompanyId(), String.valueOf(product.getId()), String.valueOf(brand.getId()));
                    } else {
                        mPresenter.getModel(UserUtils.getCompanyId(_mActivity), String.valueOf(product.getId()), String.valueOf(brand.getId()));
                    }
                } else {
                    mPresenter.getModel(companyBean.getServicer_company_id(), String.valueOf(product.getId()), String.valueOf(brand.getId()));
                }

                break;

            // The add paths take the company id only from the order or the user, whatever the
            // mode, and stop with a toast when the permission check for that company fails.
            case R.id.f_add_brand_add_brand:// 添加品牌
                if (orderDetailBean != null) {
                    finalBena.setService_company_id(orderDetailBean.getCompanyId());
                } else {
                    finalBena.setService_company_id(UserUtils.getCompanyId(_mActivity));
                }
                if (App.getPermission().checkAddBrand(finalBena.getService_company_id())) {
                    startForResult(AddBrandEditFragment.newInstance(AddBrandEditFragment.TYPE.BRAND, finalBena), BRAND_CODE);
                } else {
                    showToast("您没有添加权限");
                }

                break;
            case R.id.f_add_brand_add_product: // 添加类型
                if (orderDetailBean != null) {
                    finalBena.setService_company_id(orderDetailBean.getCompanyId());
                } else {
                    finalBena.setService_company_id(UserUtils.getCompanyId(_mActivity));
                }
                if (App.getPermission().checkAddBrand(finalBena.getService_company_id())) {
                    // A new type is created under the chosen brand carried in finalBena, so one
                    // must be chosen.
                    if (brand != null && brand.getId() != -1) {

                        startForResult(AddBrandEditFragment.newInstance(AddBrandEditFragment.TYPE.PRODUCT, finalBena), PRODUCT_CODE);

                    } else {
                        showToast("请先选择产品" + title);
                    }
                } else {
                    showToast("您没有添加权限");
                }

                break;
            case R.id.f_add_brand_add_model: // 添加型号
                if (orderDetailBean != null) {
                    finalBena.setService_company_id(orderDetailBean.getCompanyId());
                } else {
                    finalBena.setService_company_id(UserUtils.getCompanyId(_mActivity));
                }
                if (App.getPermission().checkAddBrand(finalBena.getService_company_id())) {
                    // A new model needs a chosen product, held in finalBena from the product pick.
                    if (product != null && product.getId() != -1) {
                        startForResult(AddBrandEditFragment.newInstance(AddBrandEditFragment.TYPE.MODEL, finalBena), MODEL_CODE);

                    } else {
                        showToast("请先选择产品" + title2);
                    }
                } else {
                    showToast("您没有添加权限");
                }
                break;
        }

    }

    @Override
    protected void init() {

        // Reads the arguments and labels the rows, then loads the brand list right away. Because
        // first is still true, that first result does not pop up a picker.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        type = getArguments().getInt(KEY_TYPE);
        if (type != 3) {
            CompanyBean mainCompanyBean = UserUtils.getMainCompany(_mActivity);
            // All three titles are replaced together, but only when the brand alias is non-empty;
            // otherwise the defaults 品牌, 类型 and 型号 stay.
            if (mainCompanyBean.getAlias_set() != null && mainCompanyBean.getAlias_set().getBrand_name_alias() != null && !TextUtils.isEmpty(mainCompanyBean.getAlias_set().getBrand_name_alias())) {
                title = mainCompanyBean.getAlias_set().getBrand_name_alias();
                title2 = mainCompanyBean.getAlias_set().getProduct_name_alias();
                title3 = mainCompanyBean.getAlias_set().getModel_name_alias();
            }
        }
        rowTitle.setText(title);
        rowTitle2.setText(title2);
        rowTitle3.setText(title3);
        showNumber = getArguments().getBoolean(KEY_SHOWNUMBER);

        companyBean = (CompanyBean) getArguments().getSerializable(KEY_COMPANY);

        // Mode 0 can create entries, so the add buttons appear; other modes only select and query
        // by companyBean, skipping the initial load when it is absent.
        if (type == 0) {
            addBrand.setVisibility(View.VISIBLE);
            addProduct.setVisibility(View.VISIBLE);
            addModel.setVisibility(View.VISIBLE);
            if (orderDetailBean != null) {
                mPresenter.getBrand(orderDetailBean.getCompanyId());
            } else {
                mPresenter.getBrand(UserUtils.getCompanyId(_mActivity));
            }
        } else {
            addBrand.setVisibility(View.GONE);
            addProduct.setVisibility(View.GONE);
            addModel.setVisibility(View.GONE);
            if (companyBean != null) {
                mPresenter.getBrand(companyBean.getServicer_company_id());
            }
        }

        // The quantity row appears for orders whose type is 3 or when the caller asked for it.
        if ((orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 3) || showNumber) { // 订单类型为3 或者主动传参
            numberLy.setVisibility(View.VISIBLE);
        } else {
            numberLy.setVisibility(View.GONE);
        }

        mToolbar.setTitle(title);
        mToolbar.setActionTextColor(R.color.blue);
        // The finish action requires a brand and a quantity of at least 1; type and model are
        // optional and are only included when chosen.
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                if (brand == null || brand.getId() == -1) {
                    showToast("请先选择产品" + title);
                    return;
                }
                if (TextUtils.isEmpty(number.getText().toString())) {
                    showToast("请选择数量");
                    return;
                }
                // The amount listener keeps number as an integer string that is never "0", so the
                // check here mainly covers text set another way.
                if (Integer.valueOf(number.getText().toString()) < 1) {
                    showToast("请选择大于0的数量");
                    return;
                }
                // Outside an order the picks are packed into a new BrandBean and returned with
                // result code 20, then the fragment pops itself without any request.
                if (orderDetailBean == null) { // 不是订单进入
                    BrandBean brandBean = new BrandBean();

                    if (brand != null && brand.getId() != -1) {
                        brandBean.setBrand_id(brand.getId());
                        brandBean.setBrand_name(brand.getName());
                    }
                    if (product != null && product.getId() != -1) {
                        brandBean.setProduct_id(product.getId());
                        brandBean.setProduct_name(product.getName());
                    }
                    if (model != null && model.getId() != -1) {
                        brandBean.setModel_id(model.getId());
                        brandBean.setModel_name(model.getName());
                    }
                    if (!TextUtils.isEmpty(number.getText().toString().trim())) {

                        brandBean.setAmount(number.getText().toString().trim());
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(CALLBACK, brandBean);

                    setFragmentResult(20, bundle);

                    _mActivity.onBackPressed();
                } else {
                    // The order request carries user, company and the optional service and task
                    // ids, plus each chosen level's id and name; unchosen levels are left out of
                    // the map.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id", orderDetailBean.getCompanyId());
                    map.put("user_name", UserUtils.getUserName(_mActivity));
                    if (orderDetailBean.getOrder_service() != null) {
                        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                    }
                    if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
                        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                    }


                    if (brand != null && brand.getId() != -1) {
                        map.put("brand_id", String.valueOf(brand.getId()));
                        map.put("brand_name", brand.getName());
                    }
                    if (product != null && product.getId() != -1) {
                        map.put("product_id", String.valueOf(product.getId()));
                        map.put("product_name", product.getName());
                    }
                    if (model != null && model.getId() != -1) {
                        map.put("model_id", String.valueOf(model.getId()));
                        map.put("model_name", model.getName());
                    }

                    // The amount is sent only when the quantity row is visible, so a hidden row
                    // never changes the order's quantity.
                    if (numberLy.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(number.getText().toString().trim())) {
                        map.put("amount", number.getText().toString().trim());
                    }

                    // The fragment stays open until addSuccess(SuccessBean) reports the save.
                    mPresenter.addBrandFromOrder(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getId(), map);
                }

            }
        });

        // A change to "0" is shown as "1", so the quantity text never falls below the minimum; for
        // example going from 1 down to 0 shows 1.
        amountView.setMoneyChange(new AmountView.MoneyChange() {
            @Override
            public void moneyChange(String old, String money) {
                if ("0".equals(money)) {
                    number.setText("1");
                } else {
                    number.setText(money);
                }

            }
        });
        // The delete icon resets both the text and amountView to 1 instead of clearing them, which
        // keeps the finish checks satisfied.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number.setText("1");
                amountView.setPrice("1");
                amountView.setMoney("1");
            }
        });
        // Starts at 1 with a minimum of 1 and whole-number steps, matching the text kept in
        // number.
        amountView.setPrice("1");
        amountView.setMINVALUE(1);
        amountView.isInt(true);
        amountView.setMoney("1");
    }

    /**
     * Builds the brand picker from the loaded list and adds pinyin initials to the entries first.
     */
    @Override
    public void showBrand(BrandListBean bean) {

        if (bean == null) {
            return;
        }
        setBrandListPinYin(bean);
        List<BrandBean> cllectBeanList = bean.getList();
        brandWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.PRODUCT, cllectBeanList, 0);
        brandWheelView.setOnProductSelectListener(new ProductPickerWheelView.OnProductSelectListener() {// 选择后回调
            @Override
            public void onProductSelect(BrandBean brandBean) {
                // A new brand makes any chosen type and model invalid, so both are cleared in
                // state and on screen.
                brand = brandBean;
                finalBena.setBrand_id(brand.getId());
                product = null;
                model = null;
                setSelectBrand(brandBean.getBrand_name());
                setSelectProduct("");
                setSelectModel("");
            }
        });
        // Reopening the picker after a brand was chosen starts it on that brand.
        if (brand != null) {
            brandWheelView.setSelectProduct(brand, 0);
        }
        // The first load, from init, never shows the picker. If it holds exactly one brand, that
        // brand is chosen at once; for example a list of 1 selects it, while a list of 3 leaves
        // nothing chosen. Later loads come from a tap and always show the picker.
        if (first) {
            first = false;
            if (bean != null && bean.getList() != null && bean.getList().size() == 1) {// 只有一个 直接选上
                brand = bean.getList().get(0);
                finalBena.setBrand_id(brand.getId());
                setSelectBrand(bean.getList().get(0).getBrand_name());
                setSelectProduct("");
                setSelectModel("");
            }
        } else {
            brandWheelView.show();
        }
    }

    /**
     * Unlike brands, a type list always opens the picker, since it is only loaded from a tap.
     */
    @Override
    public void showProduct(BrandListBean bean) {
        if (bean == null) {
            return;
        }
        setBrandListPinYin(bean);
        List<BrandBean> cllectBeanList = bean.getList();
        productWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.PRODUCT, cllectBeanList, 1);
        productWheelView.setOnProductSelectListener(new ProductPickerWheelView.OnProductSelectListener() {// 选择后回调
            @Override
            public void onProductSelect(BrandBean brandBean) {
                // Picking a type keeps the brand but clears the model, which depended on the old
                // type.
                product = brandBean;
                model = null;
                finalBena.setProduct_id(product.getId());
                setSelectProduct(brandBean.getName());
                setSelectModel("");
            }
        });
        if (product != null) {
            productWheelView.setSelectProduct(product, 1);
        }
        productWheelView.show();
    }

    /**
     * Model lists are also only loaded from a tap, so the picker always shows; picking a model
     * clears nothing else.
     */
    @Override
    public void showModel(BrandListBean bean) {
        if (bean == null) {
            return;
        }
        setBrandListPinYin(bean);
        List<BrandBean> cllectBeanList = bean.getList();
        modelWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.PRODUCT, cllectBeanList, 2);
        modelWheelView.setOnProductSelectListener(new ProductPickerWheelView.OnProductSelectListener() {// 选择后回调
            @Override
            public void onProductSelect(BrandBean brandBean) {
                model = brandBean;
                finalBena.setModel_id(model.getId());
                setSelectModel(brandBean.getName());
            }
        });
        if (model != null) {
            modelWheelView.setSelectProduct(model, 2);
        }
        modelWheelView.show();
    }

    /**
     * Fills each entry's pinyin field in place from the first non-empty of its brand, product or
     * model name. An entry with none gets the initials of an empty string. It returns the same
     * bean it was given.
     */
    private BrandListBean setBrandListPinYin(BrandListBean brandListBean) {

        List<BrandBean> list = brandListBean.getList();

        for (BrandBean collectBean : list) {

            String str = "";

            if (!TextUtils.isEmpty(collectBean.getBrand_name())) {

                str = collectBean.getBrand_name();

            } else if (!TextUtils.isEmpty(collectBean.getProduct_name())) {

                str = collectBean.getProduct_name();

            } else if (!TextUtils.isEmpty(collectBean.getModel_name())) {
                str = collectBean.getModel_name();
            }

            collectBean.setPinyin(ConvertPinyinUtils.getPinYinHeadChar(str));
        }

        return brandListBean;
    }

    // 设置品牌选中值
    private void setSelectBrand(String title) {
        // An empty title puts the placeholder string back in grey; a real name is shown in dark
        // text.
        if (!TextUtils.isEmpty(title)) {
            selectBrand.setText(title);
            selectBrand.setTextColor(getResources().getColor(R.color._333333));
        } else {
            selectBrand.setText(R.string.select_brand);
            selectBrand.setTextColor(getResources().getColor(R.color._9e9e9e));
        }
    }

    // 设置类型选中值
    private void setSelectProduct(String title) {
        // Same display rule as the brand row, applied to the type row.
        if (!TextUtils.isEmpty(title)) {
            selectProduct.setText(title);
            selectProduct.setTextColor(getResources().getColor(R.color._333333));
        } else {
            selectProduct.setText(R.string.select_product);
            selectProduct.setTextColor(getResources().getColor(R.color._9e9e9e));
        }
    }

    // 设置型号选中值
    private void setSelectModel(String title) {
        // Same display rule as the brand row, applied to the model row.
        if (!TextUtils.isEmpty(title)) {
            selectModel.setText(title);
            selectModel.setTextColor(getResources().getColor(R.color._333333));
        } else {
            selectModel.setText(R.string.select_model);
            selectModel.setTextColor(getResources().getColor(R.color._9e9e9e));
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Callback after addBrandFromOrder succeeds. It logs an analytics event and returns result
     * code 0 with no bundle before closing.
     */
    @Override
    public void addSuccess(SuccessBean bean) {
        AnalyticsUtils.onEvent(_mActivity, "app_1006");
        showToast("添加成功");

        setFragmentResult(0, null);

        _mActivity.onBackPressed();

    }

    @Override
    public void addSuccess(BrandBean bean) {

    }

    @Override
    public void orderHistory(OrderHistoryBean model) {

    }

    @Override
    public void orderMoreHistory(OrderHistoryBean bean) {
    }

    @Override
    public View attachToSwipeBack(View view) {
        return super.attachToSwipeBack(view);
    }

    /**
     * 隐藏弹出
     */
    @Override
    public boolean onBackPressedSupport() {
        if (brandWheelView != null && brandWheelView.isShowing()) {
            brandWheelView.dismiss();
            return true;
        }
        if (productWheelView != null && productWheelView.isShowing()) {
            productWheelView.dismiss();
            return true;
        }
        if (modelWheelView != null && modelWheelView.isShowing()) {
            modelWheelView.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Applies an entry returned from AddBrandEditFragment using the same clearing rules as the
     * pickers. A null bundle, such as when the edit screen is left without saving, changes
     * nothing.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {

            // The returned entry is read under the edit screen's result key, and its display text
            // comes from getName rather than getBrand_name.
            BrandBean brandBean = (BrandBean) data.getSerializable("AddBrandEditFragment_result");

            switch (requestCode) {
                case BRAND_CODE:
                    brand = brandBean;
                    finalBena.setBrand_id(brand.getId());
                    product = null;
                    model = null;
                    setSelectBrand(brandBean.getName());
                    setSelectProduct("");
                    setSelectModel("");
                    break;
                case PRODUCT_CODE:
                    product = brandBean;
                    model = null;
                    finalBena.setProduct_id(product.getId());
                    setSelectProduct(brandBean.getName());
                    setSelectModel("");
                    break;
                case MODEL_CODE:
                    model = brandBean;
                    finalBena.setModel_id(model.getId());
                    setSelectModel(brandBean.getName());
                    break;
            }
        }
    }

    /**
     * Dismisses every picker that was built, showing or not, so none stays on screen after another
     * fragment covers this one.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (brandWheelView != null) {
            brandWheelView.dismiss();
        }
        if (productWheelView != null) {
            productWheelView.dismiss();
        }
        if (modelWheelView != null) {
            modelWheelView.dismiss();
        }
    }
}
