/*
 * Shows a brand record passed in as a serialized BrandBean. newInstance stores it in the
 * arguments, and init() reads it back to fill the brand, model and product rows. An amount row is
 * also filled, and it is visible only when the amount is not empty.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;

/**
 * 品牌详情
 */

public class ProductDetailFragment extends BaseNormalFragment {

    /**
     * Argument key under which newInstance stores the BrandBean and init() reads it back.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.ProductDetailFragment.KEY_BEAN";

    @BindView(R.id.f_produce_brand_name)
    ConfirmedInfoTextView brand_name;
    @BindView(R.id.f_produce_model_name)
    ConfirmedInfoTextView model_name;
    @BindView(R.id.f_product_product_name)
    ConfirmedInfoTextView product_name;
    @BindView(R.id.f_product_number)
    ConfirmedInfoTextView number;

    public static ProductDetailFragment newInstance(BrandBean bean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_product_detail;
    }

    @Override
    protected void init() {

        mToolbar.setTitle("品牌详情");
        loadMoreEnabled(false);

        // Without the arguments from newInstance this is null, and the getter calls below throw.
        BrandBean bean = (BrandBean) getArguments().getSerializable(KEY_BEAN);

        brand_name.setRightCheckEmpty(bean.getBrand_name());
        model_name.setRightCheckEmpty(bean.getModel_name());
        product_name.setRightCheckEmpty(bean.getProduct_name());

        // Visibility depends on the amount alone. The text is still set below in both cases, so a
        // hidden row keeps whatever setRightCheckEmpty writes for an empty value.
        if (!TextUtils.isEmpty(bean.getAmount())){

            number.setVisibility(View.VISIBLE);
        }else {

            number.setVisibility(View.GONE);
        }

        number.setRightCheckEmpty(bean.getAmount());


    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
