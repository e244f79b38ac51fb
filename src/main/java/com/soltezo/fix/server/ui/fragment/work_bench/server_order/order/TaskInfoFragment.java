/*
 * Lists the tasks of one service order in a pull-to-refresh list, with the order detail passed in
 * at creation. initData builds the query from the order service id, creates the adapter with the
 * optional type and starts a refresh. Refresh and load-more both fetch through getData, which
 * replaces the adapter's rows or shows the empty view. Closing a task opens the shared close
 * screen, and the list reloads whenever the fragment becomes visible again.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.order;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.adapter.TaskInfoAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.OrderServerTaskInfoBean;
import com.soltezo.fix.server.bean.entity.OrderServerTaskInfoListBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class TaskInfoFragment extends BaseRefreshListFragment {

    private TaskInfoAdapter taskInfoAdapter;
    private Map<String, String> map;
    private OrderDetailBean orderDetailBean;
    /**
     * Stays 0 when the one-argument factory is used, because getInt returns 0 for an absent key.
     * It is passed to TaskInfoAdapter.
     */
    private int type = 0;

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.TaskInfoFragment";
    private static final String KEY2 = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.TaskInfoFragment_key2";

    public static TaskInfoFragment newInstance(OrderDetailBean orderDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        TaskInfoFragment taskInfoFragment = new TaskInfoFragment();
        taskInfoFragment.setArguments(bundle);
        return taskInfoFragment;
    }

    public static TaskInfoFragment newInstance(OrderDetailBean orderDetailBean, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        bundle.putInt(KEY2, type);
        TaskInfoFragment taskInfoFragment = new TaskInfoFragment();
        taskInfoFragment.setArguments(bundle);
        return taskInfoFragment;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Both refresh and load-more request the inherited page value. Each response replaces the
        // adapter list rather than adding to it.
        getData(page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        getData(page);
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    private void getData(int page_num) {
        GET("ORDERSERVICE_TASKLIST", map, page_num, OrderServerTaskInfoListBean.class, true, new ResultCallback<OrderServerTaskInfoListBean>() {
            @Override
            public void onSuccess(OrderServerTaskInfoListBean orderServerTaskInfoListBean) {
                // A non-empty list hides the empty view and replaces the rows. A null response, a
                // null list or an empty list shows the empty view instead. close() runs in every
                // callback, so the refresh indicator stops after both success and failure.
                if (orderServerTaskInfoListBean != null && orderServerTaskInfoListBean.getList() != null && orderServerTaskInfoListBean.getList().size() > 0) {
                    showNullView(false);
                    taskInfoAdapter.setList(orderServerTaskInfoListBean.getList());
                } else {
                    showNullView(true);
                }
                close();
            }

            @Override
            public void onError(Throwable e) {
                close();
                showNullView(true);
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // onFail also clears the adapter, whereas onError leaves the previous rows in
                // place.
                taskInfoAdapter.setList(null);
                close();
                showNullView(true);
            }
        });
    }

    @Override
    protected void initData() {
        // Load-more is switched off, so the rows come from refreshes.
        loadMoreEnabled(false);
        mToolbar.setTitle("任务信息");

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);

        type = getArguments().getInt(KEY2);

        map = new HashMap<>();
        // The query map is built once here and reused by every request, so the list always belongs
        // to the service order given at creation.
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());

        // The adapter starts with no data; autoRefresh below triggers onRefresh, which fills it.
        taskInfoAdapter = new TaskInfoAdapter(_mActivity, null, type);
        setAdapter(taskInfoAdapter);

        mRefreshLayout.autoRefresh();

        taskInfoAdapter.setOnCloseClick(new TaskInfoAdapter.OnCloseClick() {
            @Override
            public void onCloseClick(View view, OrderServerTaskInfoBean bean) {
                // The close screen receives both the chosen task and the whole order.
                start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.TASK_CLOSE, bean, orderDetailBean));
            }
            @Override
            public void onCallPhone(View view, String phone) {
                callPhoneDialog(phone);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the fragment becomes visible again, for example after returning from
        // the close screen. The null check covers a call made before the refresh layout exists.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initPresenter() {

    }
}
