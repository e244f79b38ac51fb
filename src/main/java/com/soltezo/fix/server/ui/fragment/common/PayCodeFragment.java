/*
 * Shows the payment QR codes of the company that an order belongs to, in a list fragment with
 * refresh and load-more switched off. newInstance puts the order into the fragment arguments, and
 * initData reads it back, finds the matching company in the stored company list and sets an
 * adapter over that company's QR list.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;

import com.soltezo.fix.server.adapter.PayCodeAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

// 支付码 fragment
public class PayCodeFragment extends BaseRefreshListFragment {
    public static final String KEY_BEAN = "PayCodeFragment_KEY_BEAN";
    private OrderDetailBean orderDetailBean;
    private PayCodeAdapter payCodeAdapter;

    public static PayCodeFragment newInstance(OrderDetailBean orderDetailBean) {
        PayCodeFragment fragment = new PayCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("支付码");
        // 不需要刷新和加载
        onRefreshEnabled(false);
        loadMoreEnabled(false);
        // Relies on the fragment having been built through newInstance, so the arguments bundle
        // holds the order under KEY_BEAN.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);

        List<CompanyBean> companyBeanList = UserUtils.getCompanyList(_mActivity);
        // If no company id matches the order's company id, no adapter is set. If several match,
        // the last match's adapter replaces the earlier ones.
        for (CompanyBean companyBean : companyBeanList) {
            if (companyBean.getId().equals(orderDetailBean.getCompanyId())) {
                payCodeAdapter = new PayCodeAdapter(_mActivity, companyBean.getPay_qr_list());
                setAdapter(payCodeAdapter);
            }
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void initPresenter() {

    }
}
