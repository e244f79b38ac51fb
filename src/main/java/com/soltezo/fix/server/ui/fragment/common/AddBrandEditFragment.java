/*
 * Screen where the user types one new brand, product or model name and submits it through the
 * device presenter. newInstance packs the entry kind and a BrandBean holding the parent ids into
 * the arguments. init reads them back, chooses the label (the default or the company alias) for
 * the toolbar title and input hint, and adds a done action. Done sends the trimmed text to the
 * presenter call for that kind. The presenter answers through addSuccess, which logs an analytics
 * event, returns the new bean as the fragment result and leaves the screen after a short delay.
 * The other view callbacks are empty.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.common.DeviceContract;
import com.soltezo.fix.server.model.common.DeviceModel;
import com.soltezo.fix.server.presenter.common.DevicePresenter;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;

/**
 * 添加编辑
 */
public class AddBrandEditFragment extends BaseNormalFragment<DevicePresenter, DeviceModel> implements DeviceContract.View {

    /**
     * newInstance writes these argument keys and init reads them back, so both sides must use the
     * same names.
     */
    private static final String KEY = "AddBrandEditFragment";
    private static final String KEY_BEAN = "AddBrandEditFragment_bean";

    /**
     * Key under which addSuccess places the created BrandBean in the result bundle, for whoever
     * reads the fragment result.
     */
    public static final String KEY_RESULT = "AddBrandEditFragment_result";
    @BindView(R.id.f_add_brand_edit)
    EditText editText;

    /**
     * Which kind of name is being added. It picks the label in init, the presenter call in add and
     * the event id in trackCustomKVEvent.
     */
    private TYPE type;
    private BrandBean brandBean;

    public static AddBrandEditFragment newInstance(TYPE type,BrandBean brandBean) {

        AddBrandEditFragment fragment = new AddBrandEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY, type);
        args.putSerializable(KEY_BEAN, brandBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }
    /**
     * Default labels for brand, product and model. init replaces each one with the company's alias
     * when that alias is non-empty.
     */
    private String title="品牌";
    private String title2="类型";
    private String title3="型号";
    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_brand_edit;
    }

    /**
     * Serializable so the value can travel in the arguments bundle through putSerializable.
     */
    public enum TYPE implements Serializable {
        BRAND,
        PRODUCT,
        MODEL
    }

    @Override
    protected void init() {

        type = (TYPE) getArguments().getSerializable(KEY);
        brandBean = (BrandBean) getArguments().getSerializable(KEY_BEAN);
        CompanyBean companyBean = UserUtils.getMainCompany(_mActivity);
        // A label is replaced only when the alias set exists and the alias text is non-empty. For
        // example, a brand alias of "Make" turns the title into 添加Make, while an empty alias keeps
        // 添加品牌.
        if (companyBean.getAlias_set() != null && companyBean.getAlias_set().getBrand_name_alias() != null && !TextUtils.isEmpty(companyBean.getAlias_set().getBrand_name_alias())) {
            title = companyBean.getAlias_set().getBrand_name_alias();
        }
        if (companyBean.getAlias_set() != null && companyBean.getAlias_set().getProduct_name_alias() != null && !TextUtils.isEmpty(companyBean.getAlias_set().getProduct_name_alias())) {
            title2 = companyBean.getAlias_set().getProduct_name_alias();
        }
        if (companyBean.getAlias_set() != null && companyBean.getAlias_set().getModel_name_alias() != null && !TextUtils.isEmpty(companyBean.getAlias_set().getModel_name_alias())) {
            title3 = companyBean.getAlias_set().getModel_name_alias();
        }
        switch (type) {
            case BRAND:

                mToolbar.setTitle("添加" + title);
                editText.setHint("请添写" + title);

                break;
            case PRODUCT:

                mToolbar.setTitle("添加" + title2);
                editText.setHint("请添写" + title2);

                break;

            case MODEL:

                mToolbar.setTitle("添加" + title3);
                editText.setHint("请添写" + title3);

                break;

            default:
                break;
        }
        mToolbar.setActionTextColor(R.color.blue_not);
        // Blank or whitespace-only input is ignored, so nothing is sent and the screen stays open.
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                String text = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    add(text);
                }
            }
        });

        showSoftInput(rootView);
    }

    /**
     * Each deeper level adds one more parent id from brandBean. A brand needs only the company id,
     * a product also needs the brand id, and a model also needs the product id. The numeric ids
     * are sent as strings.
     */
    private void add(String text) {
        switch (type) {
            case BRAND:

                mPresenter.addBrand(brandBean.getService_company_id(), text);

                break;
            case PRODUCT:

                mPresenter.addProduct(brandBean.getService_company_id(), String.valueOf(brandBean.getBrand_id()), text);

                break;

            case MODEL:

                mPresenter.addModel(brandBean.getService_company_id(), String.valueOf(brandBean.getBrand_id()), String.valueOf(brandBean.getProduct_id()), text);

                break;

            default:
                break;
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }

    @Override
    public void showBrand(BrandListBean brandListBean) {

    }

    @Override
    public void showProduct(BrandListBean brandListBean) {

    }

    @Override
    public void showModel(BrandListBean brandListBean) {

    }

    @Override
    public void orderHistory(OrderHistoryBean orderHistoryBean) {

    }

    @Override
    public void orderMoreHistory(OrderHistoryBean orderHistoryBean) {

    }

    /**
     * Any message delivered here closes the screen. addSuccess posts one 500 ms after showing its
     * toast.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            _mActivity.onBackPressed();

        }
    };

    @Override
    public void onDestroyView() {
        // Removing every pending message stops a delayed close from calling onBackPressed after
        // the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void addSuccess(BrandBean data) {
        trackCustomKVEvent();
        showToast("添加成功");
        Bundle bundle=new Bundle();
        bundle.putSerializable(KEY_RESULT,data);
        setFragmentResult(-1,bundle);
        // Any earlier pending close is dropped first, so repeated successes within 500 ms still
        // produce a single back press.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Records one analytics event per kind, each kind with its own event id.
     */
    private void trackCustomKVEvent() {

        switch (type) {
            case BRAND:

                AnalyticsUtils.onEvent(_mActivity, "app_1003");

                break;

            case PRODUCT:

                AnalyticsUtils.onEvent(_mActivity, "app_1004");

                break;

            case MODEL:

                AnalyticsUtils.onEvent(_mActivity, "app_1005");

                break;
        }

    }

    @Override
    public void addSuccess(SuccessBean data) {

    }
}
