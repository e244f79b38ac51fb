/*
 * Shows the change records of one order by fetching two record lists, request types "1" and "2",
 * from ORDERSERVICE_RECORDLIST and appending each parsed result to one list shared with the
 * adapter. newInstance stores the order bean in the arguments. initData reads it back, turns off
 * refresh and load-more, then calls getData, which builds the adapter and sends both requests.
 * Each response can add one RecordListBean tagged with its request type and then updates the empty
 * view from the list's current size.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.install_order;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.ChangeHistoryAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.RecordListBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ChangeHistoryFragment extends BaseRefreshListFragment {

    private OrderDetailBean orderDetailBean;

    /**
     * Argument key for the serialized order; newInstance writes it and initData reads it back, so
     * both must use this constant.
     */
    public final static String KEY_BEAN = "ChangeHistoryFragment_KEY_BEAN";

    /**
     * Shared by both responses: each successful one appends a record, and the adapter is handed
     * this same list.
     */
    private List<RecordListBean> list = null;
    private ChangeHistoryAdapter changeHistoryAdapter = null;

    @Override
    public void initPresenter() {
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {
    }

    public static ChangeHistoryFragment newInstance(OrderDetailBean bean) {
        Bundle args = new Bundle();
        ChangeHistoryFragment fragment = new ChangeHistoryFragment();
        args.putSerializable(KEY_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("变更记录");

        // With refresh and load-more off, the list is filled once, by the two requests sent in
        // getData.
        loadMoreEnabled(false);
        onRefreshEnabled(false);

        // Requires creation through newInstance; getMap dereferences this bean, so it must be set
        // before getData runs.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);

        getData();
    }

    private void getData() {
        // Each call starts a fresh list and adapter, discarding records from any earlier load.
        list = new ArrayList<>();
        changeHistoryAdapter = new ChangeHistoryAdapter(_mActivity, list);
        setAdapter(changeHistoryAdapter);

        // Types "1" and "2" are requested one after the other; records are appended in the order
        // their responses arrive, each tagged with the matching int.
        getNet(getMap("1"), 1);
        getNet(getMap("2"), 2);
    }

    private Map getMap(String type) {
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_id", orderDetailBean.getOrder().getId());
        // order_service_id is sent only when the order has a service attached; otherwise the key
        // is left out.
        if (orderDetailBean.getOrder_service() != null)
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("type", type);

        // Page 1 with size 1000 fetches up to 1000 records in a single request, since no further
        // pages are ever asked for.
        map.put("page", "1");
        map.put("size", "1000");

        return map;
    }

    private void getNet(Map<String, String> map, final int type) {
        Loader.GET("ORDERSERVICE_RECORDLIST", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the list and the empty view stay as they were.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 carries a payload and type 1 shows the empty view while the list is empty; any other type
                        // changes nothing but still reaches close().
                        switch (netReturnBean.getType()) {
                            case 0:

                                // Example: if request 1 returns no JSON before request 2 answers,
                                // the adapter is still empty and the empty view shows; when
                                // request 2 then brings a record, the branch above hides it again.
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    RecordListBean bean = JSONObject.parseObject(netReturnBean.getJson(), RecordListBean.class);
                                    // The int passed to getNet, not a server field, records which
                                    // request this bean came from.
                                    bean.setType(type);
                                    list.add(bean);
                                    changeHistoryAdapter.setList(list);
                                    showNullView(false);
                                } else
                                if (changeHistoryAdapter.getList().size() == 0) {
                                    showNullView(true);
                                } else {
                                    showNullView(false);
                                }

                                break;
                            case 1:
                                showNullView(list.isEmpty());
                                break;
                        }

                        // Runs for every delivered result, whatever its type.
                        close();
                    }
                });
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }
}
