/*
 * Runs a three-step picker for an order's device: a grid of brands, then a list of products for
 * the chosen brand, then a list of models for that brand and product. Each tap marks the picked
 * row, moves the step forward and calls getData. The response replaces the list for the step that
 * was requested, and setData then redraws the title, tip and visible list. Back navigation steps
 * down without a new request. Picking a model, or a response that parses to null, runs saveData,
 * which writes the picks onto the order and opens the device screen.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectProductAdapter_v2115;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectProductAdapter_v2115_2;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.ShapeUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 文件描述：  选择系统/设备分类/设备型号
 */

public class SelectProductFragment_v2115 extends BaseRefreshFragment {

    /**
     * Bundle key under which newInstance stores the order and init reads it back.
     */
    private static final String BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectProductFragment_v2115.bean";

    @BindView(R.id.company_layout_logo)
    ImageView companyLogo;
    @BindView(R.id.company_layout_company_name)
    TextView companyName;
    @BindView(R.id.f_switch_report_title)
    LinearLayout titleBg;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.f_select_product_grid_layout)
    GridView gridView;
    @BindView(R.id.f_select_product_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.b_refresh_fragment_customer_view)
    LinearLayout linearLayout;

    /**
     * Adapter for the brand grid, used only in step 1.
     */
    private SelectProductAdapter_v2115 selectProductAdapter;
    /**
     * One recycler adapter serves both step 2 and step 3, so setData swaps it between productList
     * and modelList according to productType.
     */
    private SelectProductAdapter_v2115_2 selectProductAdapter2;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private OrderDetailBean orderDetailBean;
    /**
     * Current picks. Picking a brand clears product and model, and picking a product clears model,
     * so a deeper pick never outlives the one above it.
     */
    private BrandBean brand = null;
    private BrandBean product = null;
    private BrandBean model = null;

    /**
     * Each list is replaced as a whole by the server response for its step; the check flag on each
     * item marks the highlighted row.
     */
    private List<BrandBean> brandList = new ArrayList<>();
    private List<BrandBean> productList = new ArrayList<>();
    private List<BrandBean> modelList = new ArrayList<>();

    /**
     * Current step of the three-step picker: 1 shows the brand grid, 2 the product list and 3 the
     * model list. Selection moves it forward and back navigation moves it down; the network
     * callback fills the list of the step that was requested.
     */
    private int productType = 1;//1品牌 2系统  3设备型号

    /**
     * Accent color for the adapters and the title background. init replaces it with the order's
     * template color when that is non-empty.
     */
    private String selectColor = "#1AC8EA";

    /**
     * Default step titles. init replaces each with the company's alias when the alias set exists
     * and the value is non-empty.
     */
    String title = "系统选择";
    String title2 = "设备种类";
    String title3 = "设备型号";

    /**
     * Puts the order into the arguments bundle that init reads back, so the fragment needs to be
     * created here to have an order.
     */
    public static SelectProductFragment_v2115 newInstance(OrderDetailBean bean) {

        Bundle args = new Bundle();
        args.putSerializable(BEAN, bean);
        SelectProductFragment_v2115 fragment = new SelectProductFragment_v2115();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_select_product_v2115;
    }

    @Override
    protected void init() {
        CompanyBean companyBean = UserUtils.getMainCompany(_mActivity);
        if (companyBean.getAlias_set() != null && companyBean.getAlias_set().getBrand_name_alias() != null && !TextUtils.isEmpty(companyBean.getAlias_set().getBrand_name_alias())) {
            title = companyBean.getAlias_set().getBrand_name_alias();
        }
        if (companyBean.getAlias_set() != null && companyBean.getAlias_set().getProduct_name_alias() != null && !TextUtils.isEmpty(companyBean.getAlias_set().getProduct_name_alias())) {
            title2 = companyBean.getAlias_set().getProduct_name_alias();
        }
        if (companyBean.getAlias_set() != null && companyBean.getAlias_set().getModel_name_alias() != null && !TextUtils.isEmpty(companyBean.getAlias_set().getModel_name_alias())) {
            title3 = companyBean.getAlias_set().getModel_name_alias();
        }

        //标题
        mToolbar.setTitle(title);

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions3();
        //获取数据
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(BEAN);
        // Needs to run before setTitle and before the adapters are built, because both read
        // selectColor.
        selectColor = (!TextUtils.isEmpty(orderDetailBean.getMyBean().getRepair_device_template_style_color())) ? orderDetailBean.getMyBean().getRepair_device_template_style_color() : "#1AC8EA";
        // Pull-to-refresh and load-more are off, because each step loads its list once, on
        // selection.
        refreshEnabled(false);
        loadMoreEnabled(false);
        setTitle();

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Both adapters start with no list; setData fills them after the first response arrives.
        selectProductAdapter = new SelectProductAdapter_v2115(_mActivity, null, selectColor);
        selectProductAdapter2 = new SelectProductAdapter_v2115_2(_mActivity, null, selectColor);

        gridView.setAdapter(selectProductAdapter);
        recyclerView.setAdapter(selectProductAdapter2);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only step 1 reacts to grid taps, because the grid is hidden in the later steps.
                if (productType == 1) {
                    //切换
                    productType = 2;
                    // Example: tapping the brand at index 2 clears every brand's check flag,
                    // checks index 2, moves to step 2 and requests products with that brand's id.
                    brand = (BrandBean) selectProductAdapter.getItem(i);
                    product = null;
                    model = null;
                    for (BrandBean brandBean : brandList) {
                        brandBean.setCheck(false);
                    }
                    brandList.get(i).setCheck(true);
                    selectProductAdapter.setList(brandList);
                    getData(productType, String.valueOf(brand.getId()), "");
                }
            }
        });

        selectProductAdapter2.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object bean, List list) {
                switch (productType) {
                    case 2:
                        //切换
                        productType = 3;
                        product = (BrandBean) bean;
                        model = null;
                        // A fresh empty list matters because the adapter still shows productList
                        // until the model response arrives, while productType is already 3.
                        modelList = new ArrayList<>();
                        for (BrandBean brandBean : productList) {
                            brandBean.setCheck(false);
                        }
                        productList.get(pos).setCheck(true);
                        selectProductAdapter2.setList(productList);
                        // Requests the models, sending both the brand id and the product id.
                        getData(productType, String.valueOf(brand.getId()), String.valueOf(product.getId()));
                        break;
                    case 3:
                        // Ignores any tap whose row is not the model at that position, such as a
                        // tap on a product row while the models are still loading. With an empty
                        // modelList, pos is never below the size.
                        if (pos >= modelList.size() || modelList.get(pos) != bean) {
                            break;
                        }
                        model = (BrandBean) bean;
                        for (BrandBean brandBean : modelList) {
                            brandBean.setCheck(false);
                        }
                        modelList.get(pos).setCheck(true);
                        selectProductAdapter2.setList(modelList);
                        // Picking a model ends the picker.
                        saveData();
                        break;
                }
            }
        });

        BottomButton bottomButton = new BottomButton(_mActivity);
        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);


        //获取 品牌产品列表
        getData(productType, "", "");
    }

    /**
     * 设置 标题
     */
    private void setTitle() {
        // Without an order, shows the company name from UserUtils and an empty image address.
        // Otherwise shows the order's company and its template image.
        if (orderDetailBean == null) {
            companyName.setText(UserUtils.getCompanyName(_mActivity));
            imageLoader.displayImage("", companyLogo, options);
        } else {
            companyName.setText(orderDetailBean.getMyBean().getShowCompany());
            imageLoader.displayImage(orderDetailBean.getMyBean().getRepair_device_template_style_image_full_path(), companyLogo, options);
        }
        companyName.setSelected(true);
        // Rounded background in the accent color, radius 10.
        titleBg.setBackground(ShapeUtil.getRoundDrawable(selectColor, 10));
    }

    /**
     * Redraws for the current productType. Step 2 reads brand, and step 3 reads both brand and
     * product; the taps that advance the step set these first.
     */
    private void setData() {
        switch (productType) {
            case 1:
                mToolbar.setTitle(title);
                selectProductAdapter.setList(brandList);
                tip.setText("请选择" + title);
                gridView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case 2:
                mToolbar.setTitle(title2);
                selectProductAdapter2.setList(productList);
                tip.setText("当前" + title + "：" + brand.getName());
                gridView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case 3:
                mToolbar.setTitle(title3);
                selectProductAdapter2.setList(modelList);
                tip.setText("当前" + title + "：" + brand.getName() + "/" + product.getName());
                gridView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Keeps each level only when it is non-null and its id is not -1, and clears that level on the
     * order otherwise. productType ends at the deepest level kept. Example: brand id 5, product id
     * -1, model null gives setLocBrand(brand), null product and model, and productType 1.
     */
    private void saveData() {
        BrandBean bean = new BrandBean();
        if (brand != null && brand.getId() != -1) {
            bean.setBrand_id(brand.getId());
            bean.setBrand_name(brand.getName());
            orderDetailBean.setLocBrand(brand);
            productType = 1;
        } else {
            orderDetailBean.setLocBrand(null);
        }
        if (product != null && product.getId() != -1) {
            bean.setProduct_id(product.getId());
            bean.setProduct_name(product.getName());
            orderDetailBean.setLocProduct(product);
            productType = 2;
        } else {
            orderDetailBean.setLocProduct(null);
        }
        if (model != null && model.getId() != -1) {
            bean.setModel_id(model.getId());
            bean.setModel_name(model.getName());
            orderDetailBean.setLocModel(model);
            productType = 3;
        } else {
            orderDetailBean.setLocModel(null);
        }


        //跳转工单设备页面
        start(SelectDeviceFragment.newInstance(orderDetailBean));
    }

    /**
     * 获取 数据
     */
    private void getData(final int productType, String brandId, String productId) {
        // The productType parameter shadows the field, so the response fills the list for the step
        // that was requested. brand_id and product_id are added only when non-empty. Example: step
        // 3 sends company_id, user_id, product_type=3, brand_id and product_id.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("user_id", UserUtils.getUserId(App.getContext()));
        params.put("product_type", String.valueOf(productType));
        if (!TextUtils.isEmpty(brandId)) {
            params.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(productId)) {
            params.put("product_id", productId);
        }
        Loader.GET("DEVICE_PRODUCT_V2", params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {
                super.onStart();
                // Passes the subscription start on to the fragment's own onStart.
                SelectProductFragment_v2115.this.onStart();
            }

            @Override
            public void onError(Throwable e) {
                // Failures of the request go to the fragment's onError.
                SelectProductFragment_v2115.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Type 0 is success. Type 1 passes the server code and message to onError, and any
                // other type is ignored.
                switch (bean.getType()) {
                    case 0:
                        //成功

                        BrandListBean brandListBean = JSONObject.parseObject(bean.getJson(), BrandListBean.class);
                        if (brandListBean != null) {
                            // The empty view at first hides; each step below shows it again if the
                            // list it received is null.
                            linearLayout.setVisibility(View.GONE);
                            switch (productType) {
                                case 1:
                                    //品牌
                                    brandList = brandListBean.getList();
                                    // A null list shows the empty view and hides both lists.
                                    // Otherwise only the view used by that step is shown.
                                    if (SelectProductFragment_v2115.this.brandList == null) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                        gridView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        linearLayout.setVisibility(View.GONE);
                                        gridView.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    break;
                                case 2:
                                    //产品
                                    productList = brandListBean.getList();
                                    if (SelectProductFragment_v2115.this.productList == null) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                        gridView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        linearLayout.setVisibility(View.GONE);
                                        gridView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 3:
                                    //型号
                                    modelList = brandListBean.getList();
                                    if (modelList == null) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                        gridView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        linearLayout.setVisibility(View.GONE);
                                        gridView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                            // setData runs for the field productType and sets the list visibility
                            // again afterwards.
                            setData();
                        } else {
                            // A response that parses to null counts as having nothing further to
                            // choose, so the picks so far are saved and the flow moves on.
                            saveData();
                        }

                        break;
                    case 1:
                        //错误
                        SelectProductFragment_v2115.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Going from step 3 to 2 shows the stored productList again without a request. At step 1
        // the fragment returns to the main fragment. Returning true means back handling stops
        // here.
        if (productType != 1) {
            productType -= 1;
            setData();
        } else {
            returnMainFragment();
        }
        return true;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * Refresh and load-more are switched off in init, so these callbacks have nothing to do.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void initPresenter() {

    }
}
