/*
 * Lists every enquiry on one order or order service and lets the user approve one after a
 * confirmation. The order comes from newInstance's arguments; initData attaches the adapter, turns
 * off load-more and auto-refreshes, which reaches getData through onRefresh. The adapter's click
 * callback opens a confirm dialog whose right button calls pass. A successful pass auto-refreshes
 * again, so the list reloads from the server.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.adapter.EnquiryListAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderEnquiryBean;
import com.soltezo.fix.server.bean.OrderEnquiryListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 描述:所有询价
 */

public class EnquiryListFragment extends BaseRefreshListFragment {

    /**
     * Bundle key for the order; newInstance writes it and initData reads it back.
     */
    public final static String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.EnquiryListFragment.KEY";

    OrderDetailBean orderDetailBean;

    EnquiryListAdapter adapter;

    public static EnquiryListFragment newInstance(OrderDetailBean orderDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        EnquiryListFragment enquiryListFragment = new EnquiryListFragment();
        enquiryListFragment.setArguments(bundle);
        return enquiryListFragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("所有询价");

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);

        // The adapter gets this fragment and the order as well as the activity; its list starts
        // empty until getData returns.
        adapter = new EnquiryListAdapter(_mActivity, null, this, orderDetailBean);

        setAdapter(adapter);

        loadMoreEnabled(false);

        mRefreshLayout.autoRefresh();

        adapter.setOnClick(new EnquiryListAdapter.OnClick() {
            @Override
            public void onClick(final OrderEnquiryBean orderEnquiryBean) {

                // The dialog is kept in the base class's baseDialog field. The left button only
                // dismisses it; the right button dismisses it and then approves the chosen
                // enquiry.
                baseDialog = DialogUtils.confirm(_mActivity, "确认要通过此询价吗？", "取消", "确认", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                        pass(orderEnquiryBean);
                    }
                });

                baseDialog.show();

            }
        });

    }

    /**
     * Only ids that exist are sent, so a missing order or order service leaves that key out rather
     * than sending null. With an order but no service, the map holds user_id, user_name,
     * company_id and order_id.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        if (orderDetailBean.getOrder() != null) {
            map.put("order_id", orderDetailBean.getOrder().getId());
        }
        if (orderDetailBean.getOrder_service() != null) {
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }

        // A null response or null list shows the empty view. Any non-null list, even an empty one,
        // is set on the adapter and hides the empty view. All three callbacks call close.
        GET("ORDERTASKENQUIRY_ENQUIRYLIST", map, OrderEnquiryListBean.class, new ResultCallback<OrderEnquiryListBean>() {
            @Override
            public void onSuccess(OrderEnquiryListBean value) {

                if (value != null) {
                    if (value.getList() != null) {
                        adapter.setList(value.getList());
                        showNullView(false);
                    } else {
                        showNullView(true);
                    }
                } else {
                    showNullView(true);
                }
                // onFail and onError also close the refresh indicator.
                close();
            }

            @Override
            public void onFail(int code, String msg) {
                showErrorTip(msg);
                close();
            }

            @Override
            public void onError(Throwable e) {
                close();
            }
        });

    }

    /**
     * Takes the ids from the chosen enquiry, not from the order passed in, and sends a PUT. Type 0
     * shows a toast and reloads, type 1 shows the server's message, a thrown error is ignored, and
     * no loading view is shown.
     */
    private void pass(OrderEnquiryBean orderEnquiryBean) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("order_id", orderEnquiryBean.getOrder_id());
        map.put("order_service_id", orderEnquiryBean.getOrder_service_id());
        map.put("order_task_id", orderEnquiryBean.getOrder_task_id());
        map.put("enquiry_id", orderEnquiryBean.getId());

        Loader.PUT("ORDERTASKENQUIRY_ENQUIRYPASS", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean value) {
                int type = value.getType();
                switch (type) {
                    case 0:

                        showToast("操作成功");
                        // Reloads through autoRefresh, which reaches getData through onRefresh.
                        mRefreshLayout.autoRefresh();

                        break;
                    case 1:
                        showErrorTip(value.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }


}
