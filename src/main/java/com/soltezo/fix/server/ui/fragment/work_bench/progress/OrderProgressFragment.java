/*
 * Shows an order's progress entries in a refreshable list under a custom header. Arguments carry
 * the order, the progress type and, optionally, a preloaded progress list. initData reads them and
 * draws a preloaded list at once; otherwise onSupportVisible fetches one through GetData. Both
 * paths, like pull-to-refresh, end in dealData, which stores the list, rebuilds the header and
 * sets a new adapter.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.progress;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.adapter.OrderProgressAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ProgressListBean;
import com.soltezo.fix.server.ui.view.progress.ProgressHeadView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 订单进度
 */
public class OrderProgressFragment extends BaseRefreshListFragment {

    private OrderProgressAdapter orderProgressAdapter;

    private OrderDetailBean bean;
    private ProgressListBean progressListBean;
    private GetData getData;
    //自定义头部
    private ProgressHeadView progressHeadView;

    /**
     * The type key is derived by appending ".type" to KEY, giving
     * "ServiceOrderProgressFragment.type".
     */
    private static final String KEY = "ServiceOrderProgressFragment";
    private static final String KEY2 = "ServiceOrderProgressFragment2";
    private GetData.PROGRESS_TYPE type;

    /**
     * Passing a preloaded list means onSupportVisible never fetches, because it only fetches while
     * progressListBean is null.
     */
    public static OrderProgressFragment newInstance(OrderDetailBean bean, ProgressListBean bean2, GetData.PROGRESS_TYPE type) {

        Bundle args = new Bundle();
        args.putSerializable(KEY, bean);
        args.putSerializable(KEY2, bean2);
        args.putSerializable(KEY + ".type", type);

        OrderProgressFragment fragment = new OrderProgressFragment();
        fragment.fragmentTitle = "进度";
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * KEY2 is never set here, so progressListBean reads back as null and the first
     * onSupportVisible fetches the list.
     */
    public static OrderProgressFragment newInstance(OrderDetailBean bean, GetData.PROGRESS_TYPE type) {

        Bundle args = new Bundle();
        args.putSerializable(KEY, bean);
        args.putSerializable(KEY + ".type", type);

        OrderProgressFragment fragment = new OrderProgressFragment();
        fragment.fragmentTitle = "进度";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    /**
     * Left empty because initData disables and locks load-more.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("订单进度");
        mToolbar.setVisibility(View.GONE);
        loadMoreEnabled(false);
        this.setSwipeBackEnable(false);
        getData = new GetData();
        loadMoreEnabledLock();


        // Arguments are always set by newInstance, so getArguments() is expected to be non-null
        // here.
        bean = (OrderDetailBean) getArguments().getSerializable(KEY);
        progressListBean = (ProgressListBean) getArguments().getSerializable(KEY2);
        type = (GetData.PROGRESS_TYPE) getArguments().getSerializable(KEY + ".type");
        if (progressListBean != null) {
            dealData(progressListBean);
        }
        // Runs even with no list yet, so the header is built from a null list; with a preloaded
        // list, dealData has already built it once.
        setHead(View.VISIBLE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches only until a list has been stored; after dealData runs, revisiting does not
        // refetch, and only pull-to-refresh does.
        if (progressListBean == null)
            getData();

    }

    private void getData() {
        showLoading("");
        // The listener is replaced on every call, so only the latest request's callback handles
        // the result.
        getData.setOnResulte(new GetData.OnResulte() {
            @Override
            public void onNext(GetData.PROGRESS_TYPE type, NetReturnBean bean, ProgressListBean progressListBean) {
                stopLoading();
                if (progressListBean != null)
                    dealData(progressListBean);

                close();
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
            }

            @Override
            public void showErrorTip(String msg) {
                stopLoading();
            }
        });
        getData.getData(type, bean, _mActivity);
    }

    private void dealData(ProgressListBean progressListBean) {
        this.progressListBean = progressListBean;
        setHead(View.VISIBLE);
        // A new adapter is built on each result rather than updating the old one.
        orderProgressAdapter = new OrderProgressAdapter(_mActivity, progressListBean.getList());
        mRecyclerView.setAdapter(orderProgressAdapter);
    }

    /**
     * 设置头部
     */
    private void setHead(int visiblie) {
        // Both header containers are emptied first so that repeated calls do not stack header
        // views.
        customerHeader.removeAllViews();
        header.removeAllViews();
        progressHeadView = new ProgressHeadView(_mActivity, visiblie);
        progressHeadView.setHeadData(progressListBean, customerHeader);
        customerHeader.addView(progressHeadView);
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void initPresenter() {

    }
}
