/*
 * Lists an order's existing quotes and opens the tapped one's PDF in a web-view fragment. The
 * quotes come straight from the OrderDetailBean in the arguments, so paging and pull-to-refresh
 * are turned off. When the factory is called with showCreat true and the permission check passes,
 * a toolbar action opens InquiryFragment for the same order.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.InquiryListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PDFBean;
import com.soltezo.fix.server.bean.entity.QuoteBean;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 报价单列表
 */
public class InquiryListFragment extends BaseRefreshListFragment {

    private static final String KEY_BEAN = "InquiryListFragment_bean";
    /**
     * Argument key for the flag that controls whether the create-quote action may appear.
     */
    private static final String SHOW = "InquiryListFragment_show";
    private static final int SPAN_COUNT = 1;

    private OrderDetailBean orderDetailBean;
    private InquiryListAdapter inquiryListAdapter;
    private boolean showCreat = false;

    /**
     * This factory never writes SHOW, so getBoolean in initData returns false and the create
     * action is not offered.
     */
    public static InquiryListFragment newInstance(OrderDetailBean orderDetailBean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, orderDetailBean);
        InquiryListFragment fragment = new InquiryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static InquiryListFragment newInstance(OrderDetailBean orderDetailBean, boolean showCreat) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, orderDetailBean);
        args.putBoolean(SHOW, showCreat);
        InquiryListFragment fragment = new InquiryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("报价单");
        // Both paging and refresh are disabled because the list is filled once from the bean and
        // never reloaded.
        loadMoreEnabled(false);
        onRefreshEnabled(false);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        showCreat = getArguments().getBoolean(SHOW);
        // The action needs both the flag and a permission check on the order's company id and
        // order type.
        if (showCreat) {
            if (App.getPermission().checkInquiry(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())) {
                mToolbar.setActionTextColor(R.color.blue);
                mToolbar.addAction(new TitleToolbar.TextAction("生成报价单") {
                    @Override
                    public void performAction(View view) {
                        start(InquiryFragment.newInstance(orderDetailBean));
                    }
                });
            }
        }

        // The adapter receives the order's quote list directly from the bean passed in.
        inquiryListAdapter = new InquiryListAdapter(_mActivity, orderDetailBean.getOrder_quote());
        mRecyclerView.setAdapter(inquiryListAdapter);

        inquiryListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List datas) {
                // Each item is a QuoteBean. Its PDF URL and the servicing company's name as title
                // are packed into a PDFBean for the viewer.
                QuoteBean item = (QuoteBean) o;
                PDFBean pdfBean = new PDFBean();
                pdfBean.setUrl(item.getPdf_url());
                pdfBean.setName("报价单");
                pdfBean.setTitle(orderDetailBean.getOrder_service().getServicer_company_name());
                pdfBean.setTemp("报价单");
                start(PDFWebViewFragment.newInstance(pdfBean));
            }
        });


    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * Paging and refresh are disabled in initData, so these handlers are left empty.
     */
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
