/*
 * Runs a three-step picker of brand, then product, then model for a device, with each step's
 * choices loaded from the server and shown in a grid. productType (1, 2 or 3) records the current
 * step, and it moves forward when a grid item is clicked and back when Back is pressed. getData
 * requests one step's list. Its reply is kept only if productType still names that step, then
 * stored in the matching list field and shown through setData. A final pick ends in saveData,
 * which either builds order parameters or asks for confirmation and returns the picks to the
 * calling screen with request code 20.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectProductAdapter;
import com.soltezo.fix.server.ui.view.CircleImageView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.ImageUtil;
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
 * 选择产品(品牌) 界面
 */
public class SelectProductFragment extends BaseRefreshFragment {

    /**
     * Bundle key under which saveData's confirm path puts the chosen BrandBean before calling
     * setFragmentResult.
     */
    public static final String CALLBACK = "create_order_call_back";
    /**
     * Argument key for the optional OrderDetailBean that newInstance stores and init reads back.
     */
    private static final String BEAN = "SelectProductFragment_bean";

    private CircleImageView companyLogo;
    private TextView companyName;
    private TextView tip;

    /**
     * Chosen item per step, set by grid clicks or by the single-brand auto-pick; setData reads
     * brand and product for the tip, and saveData reads all three.
     */
    private BrandBean brand = null;
    private BrandBean product = null;
    private BrandBean model = null;

    /**
     * Each list is replaced wholesale by its step's reply, and the click handler compares the
     * adapter's list to these by reference.
     */
    private List<BrandBean> brandList = new ArrayList<>();
    private List<BrandBean> productList = new ArrayList<>();
    private List<BrandBean> modelList = new ArrayList<>();


    private SelectProductAdapter selectProductAdapter;

    /**
     * Also picks which list setData shows and which click branch runs.
     */
    private int productType = 1;//1品牌 2产品 3型号

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private OrderDetailBean orderDetailBean;

    @BindView(R.id.f_select_product_grid_layout)
    GridView gridView;

    @BindView(R.id.b_refresh_fragment_customer_view)
    LinearLayout linearLayout;


    private String title = "品牌";//标题别名
    private String title2 = "类型";//标题别名
    private String title3 = "型号";//标题别名

    /**
     * 用于标记是否被点击过
     */
    private boolean callBack = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.f_select_product;
    }

    /**
     * If null is passed, init reads null back, so requests and the header use the signed-in user's
     * company and saveData takes the confirm-dialog path.
     */
    public static SelectProductFragment newInstance(OrderDetailBean orderDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable(BEAN, orderDetailBean);
        SelectProductFragment fragment = new SelectProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {


        // All three aliases are taken only when the brand alias is non-empty; the product and
        // model aliases are copied without their own checks.
        CompanyBean companyBean = UserUtils.getMainCompany(_mActivity);
        if (companyBean != null && companyBean.getAlias_set() != null && companyBean.getAlias_set().getBrand_name_alias() != null &&
                !TextUtils.isEmpty(companyBean.getAlias_set().getBrand_name_alias())) {
            title = companyBean.getAlias_set().getBrand_name_alias();
            title2 = companyBean.getAlias_set().getProduct_name_alias();
            title3 = companyBean.getAlias_set().getModel_name_alias();
        }
        mToolbar.setTitle(title+"选择");

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions2();

        // Must be read before getData and setHead, since both branch on whether an order was
        // given.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(BEAN);

        // First request is for step 1, and empty ids mean neither brand_id nor product_id is sent.
        getData(productType, "", "");

        // Adapter starts with no list; setData supplies one once a reply arrives.
        selectProductAdapter = new SelectProductAdapter(_mActivity, null);
        gridView.setAdapter(selectProductAdapter);

        setHead();
        // The list arrives whole in one reply, and onRefresh and onLoadMore are empty, so pull
        // gestures are switched off.
        refreshEnabled(false);
        loadMoreEnabled(false);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (productType) {
                    case 1:
                        // The step advances before its reply arrives, so a reply still pending for
                        // step 1 no longer matches and is dropped in onNext.
                        productType = 2;
                        brand = (BrandBean) selectProductAdapter.getItem(position);
                        getData(productType, brand.getId() + "", "");
                        break;
                    case 2:
                        // Until this level's reply is shown the grid still holds the level above.
                        if (selectProductAdapter.getListData() != productList) {
                            break;
                        }
                        productType = 3;
                        product = (BrandBean) selectProductAdapter.getItem(position);
                        getData(productType, brand.getId() + "", product.getId() + "");
                        break;
                    case 3:
                        // Reference check: it passes once setData has put this very modelList
                        // object into the adapter, which happens only after the step-3 reply is
                        // handled.
                        if (selectProductAdapter.getListData() != modelList) {
                            break;
                        }
                        model = (BrandBean) selectProductAdapter.getItem(position);
                        // A model pick is the last step, so the choices are handed to saveData.
                        saveData();
                        break;
                }

            }
        });

    }

    /**
     * Builds the query for one step and sends it; product_type is captured as final so onNext can
     * tell whether its reply is still wanted.
     */
    private void getData(final int product_type, String brand_id, String product_id) {


        Map<String, String> map = new HashMap<>();

        // Lists come for the order's company when an order was given, otherwise for the user's own
        // company.
        if (orderDetailBean == null) {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        } else {
            map.put("company_id", orderDetailBean.getCompanyId());
        }
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("product_type", product_type + "");
        // Empty ids are left out, so a step-1 request carries neither id, step 2 carries brand_id,
        // and step 3 carries both ids.
        if (!TextUtils.isEmpty(brand_id)) {
            map.put("brand_id", brand_id);
        }
        if (!TextUtils.isEmpty(product_id)) {
            map.put("product_id", product_id);
        }

        Loader.GET("DEVICE_PRODUCT_V2", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Start and failure of the request are forwarded to the fragment's own
                        // handlers.
                        SelectProductFragment.this.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {

                        SelectProductFragment.this.onError(e);

                    }

                    @Override
                    public void onNext(NetReturnBean s) {
                        // Type 1 is a server-side error reported with its code and message; type 0
                        // is success, and other values are ignored.
                        switch (s.getType()) {
                            case 1:
                                SelectProductFragment.this.onError(s.getCode(), s.getCodemsg());
                                break;
                            case 0:
                                // Example: the user picks a brand (step 2 requested), then presses
                                // Back to step 1 before the reply comes; product_type 2 is not
                                // productType 1, so the stale products are not shown.
                                if (product_type != productType) {
                                    break;
                                }
                                BrandListBean brandListBean = null;
                                brandListBean = JSONObject.parseObject(s.getJson(), BrandListBean.class);

                                if (brandListBean != null) {
                                    linearLayout.setVisibility(View.GONE);
                                    gridView.setVisibility(View.VISIBLE);
                                    // This switches on the field. A reply for a level the user has
                                    // since left is dropped above, so the field matches the
                                    // requested level here.
                                    switch (productType) {
                                        case 1:
                                            brandList = brandListBean.getList();

                                            //默认品牌
                                            if (brandList != null && brandList.size() == 1) {

                                                productType = 2;
                                                brand = brandList.get(0);
                                                getData(productType, brand.getId() + "", "");

                                            }
                                            // A null list shows the empty view instead of the
                                            // grid, and setData below still runs.
                                            if (brandList == null) {
                                                linearLayout.setVisibility(View.VISIBLE);
                                                gridView.setVisibility(View.GONE);
                                            } else {
                                                linearLayout.setVisibility(View.GONE);
                                                gridView.setVisibility(View.VISIBLE);
                                            }

                                            break;
                                        case 2:

                                            productList = brandListBean.getList();
                                            if (productList == null) {
                                                linearLayout.setVisibility(View.VISIBLE);
                                                gridView.setVisibility(View.GONE);
                                            } else {
                                                linearLayout.setVisibility(View.GONE);
                                                gridView.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        case 3:

                                            modelList = brandListBean.getList();
                                            if (modelList == null) {
                                                linearLayout.setVisibility(View.VISIBLE);
                                                gridView.setVisibility(View.GONE);
                                            } else {
                                                linearLayout.setVisibility(View.GONE);
                                                gridView.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                    }
                                    // Uses productType as it is now, so after the single-brand
                                    // auto-pick it is 2, and the tip shows that brand while its
                                    // products load.
                                    setData();
                                } else {
                                    //此公司无品牌信息，直接保存，并展示
                                    saveData();

                                    linearLayout.setVisibility(View.VISIBLE);
                                    gridView.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                });

    }

    /**
     * Inflates the header layout into the header container and keeps its views; imageLoader,
     * options and orderDetailBean must already be set, as init does before calling this.
     */
    private void setHead() {

        header.setVisibility(View.VISIBLE);

        View view = LayoutInflater.from(_mActivity).inflate(R.layout.f_select_product_head, header, true);
        companyLogo = (CircleImageView) view.findViewById(R.id.company_logo);
        companyName = (TextView) view.findViewById(R.id.company_name);
        tip = (TextView) view.findViewById(R.id.tip);

        if (orderDetailBean == null) {
            companyName.setText(UserUtils.getCompanyName(_mActivity));
            // With no order, an empty image address is passed, so no company logo is loaded.
            imageLoader.displayImage("", companyLogo, options);
        } else {
            companyName.setText(orderDetailBean.getCompanyName());
            imageLoader.displayImage(orderDetailBean.getCompanyLogo(), companyLogo, options);
        }

    }

    /**
     * Shows the stored list for the current step without a new request, and the tip names the
     * choices above it; steps 2 and 3 read brand, and step 3 also reads product.
     */
    private void setData() {
        switch (productType) {
            case 1:
                selectProductAdapter.setList(brandList);
                tip.setText("请选择"+title+"名称");
                break;
            case 2:
                selectProductAdapter.setList(productList);
                tip.setText(title+"："+ brand.getName());
                break;
            case 3:
                selectProductAdapter.setList(modelList);
                tip.setText(title+"：" + brand.getName() + " " + title2 + "：" + product.getName());
                break;
        }
    }

    /**
     * Takes one of two paths, depending on whether an order with an order record was passed in.
     */
    private void saveData() {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {
            //参数已组装，尚未提交
            Map<String, String> saveData = new HashMap<>();
            saveData.put("user_id", UserUtils.getUserId(_mActivity));
            saveData.put("company_id", orderDetailBean.getCompanyId());
            saveData.put("user_name", UserUtils.getUserName(_mActivity));
            if (orderDetailBean.getOrder_service() != null) {
                saveData.put("order_service_id", orderDetailBean.getOrder_service().getId());
            }
            if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
                saveData.put("order_task_id", orderDetailBean.getOrder_task().getId());
            }
            // An id of -1 is treated as no real choice, so that step's id and name are left out.
            if (brand != null && brand.getId() != -1) {
                saveData.put("brand_id", String.valueOf(brand.getId()));
                saveData.put("brand_name", brand.getName());
            }
            if (product != null && product.getId() != -1) {
                saveData.put("product_id", String.valueOf(product.getId()));
                saveData.put("product_name", product.getName());
            }
            if (model != null && model.getId() != -1) {
                saveData.put("model_id", String.valueOf(model.getId()));
                saveData.put("model_name", model.getName());
            }
        } else {

            /**
             * 回调给创建订单界面
             */

            BrandBean brandBean = new BrandBean();
            // The confirm path copies each real pick into one BrandBean, using the same -1 rule as
            // the order path.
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

            // Picks are joined with slashes in brand, product and model order for the confirmation
            // text.
            String data = getText(brandBean.getBrand_name()) + "/" + getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name());


            baseDialog = DialogUtils.confirm(_mActivity, "提示", "您选择的"+title+"为：" + data, "取消", "确认", new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    super.onLeft(dialog, v);
                    dialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    dialog.dismiss();
                    // Set before onBackPressed so that onBackPressedSupport returns false and the
                    // fragment closes instead of going back a step.
                    callBack = true;

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(CALLBACK, brandBean);
                    // Request code 20 with the CALLBACK bundle is what the calling screen
                    // receives.
                    setFragmentResult(20, bundle);
                    _mActivity.onBackPressed();
                }
            });
            baseDialog.show();


        }

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }

    /**
     * Returning true consumes Back, and returning false lets the fragment close.
     */
    @Override
    public boolean onBackPressedSupport() {

        if (callBack) {
            return false;
        }

        if (productType != 1) {
            // Example: at step 3, Back sets productType to 2 and shows the stored productList
            // again, and a model reply still pending is then dropped as stale.
            productType--;
            setData();
            return true;
        } else {
            return false;
        }
    }
}
