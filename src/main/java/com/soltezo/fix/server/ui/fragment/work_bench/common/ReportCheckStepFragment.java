/*
 * Lists the approval steps of one order, passed in by newInstance as a serialized OrderDetailBean.
 * initData() sets up an empty adapter and starts a request, and each pull-to-refresh repeats it.
 * getData() sends the user, company, customer company and check group ids as the
 * ORDERCHECK_FLOWLIST request. It parses a type 0 reply into OrderCheckFlowBean and hands its list
 * to the adapter, and shows the empty view for a type 1 reply or an error. Load-more is turned
 * off, and onLoadMore does nothing.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.ReportCheckStepAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderCheckFlowBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ReportCheckStepFragment extends BaseRefreshListFragment {

    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.common.ReportCheckStepFragment.key_bean";
    private ReportCheckStepAdapter reportCheckStepAdapter;
    private OrderDetailBean orderDetailBean;

    public static ReportCheckStepFragment newInstance(OrderDetailBean bean) {

        ReportCheckStepFragment fragment = new ReportCheckStepFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

        getData();
    }

    @Override
    protected void initData() {


        mToolbar.setTitle("审核步骤");

        // The adapter starts with no list; rows arrive through setList once the reply comes back.
        reportCheckStepAdapter = new ReportCheckStepAdapter(_mActivity, null);
        setAdapter(reportCheckStepAdapter);

        // The bean must be read before getData() runs, because getData() reads the customer
        // company and check group ids from it.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        getData();

        loadMoreEnabled(false);

    }

    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("customer_company_id", orderDetailBean.getOrder().getCustomer_company_id());
        map.put("group_id", orderDetailBean.getOrder().getCheck_group_id());

        Loader.GET("ORDERCHECK_FLOWLIST", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onCompleted() {

            }

            // On failure the fragment's own error handling runs, the empty view is shown, and
            // close() is called just as at the end of onNext.
            @Override
            public void onError(Throwable e) {

                ReportCheckStepFragment.this.onError(e);
                showNullView(true);
                close();

            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                // 0: data returned, 1: empty result
                switch (netReturnBean.getType()) {

                    // Type 0 carries JSON whose list replaces the adapter's rows. Any type other
                    // than 0 or 1 leaves the view and the list unchanged and only reaches close().
                    case 0:
                        showNullView(false);

                        OrderCheckFlowBean bean = JSONObject.parseObject(netReturnBean.getJson(), OrderCheckFlowBean.class);
                        reportCheckStepAdapter.setList(bean.getList());

                        break;
                    case 1:
                        showNullView(true);
                        break;
                }

                close();

            }
        });

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }
}
