/*
 * Shows the spare parts of one order that can be charged off, lets the user tick some or all of
 * them, and posts the ticked parts to the server. initData builds a fixed list query from the
 * signed-in user and the order given to newInstance, and its auto-refresh reaches getData through
 * onRefresh to fill the adapter. The item click handler and the footer check box keep each part's
 * check flag and the select-all box in step. The footer text view hands the ticked parts to
 * chargeOff, and a successful charge-off leaves the screen through the activity's back handling.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.StockChargeOffAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.ChargeOffListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.BeanUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 描述:核销
 */

public class WriteOffFragment extends BaseRefreshListFragment {

    private OrderDetailBean orderDetailBean;

    /**
     * Bundle key under which newInstance stores the order and initData reads it back.
     */
    private static String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.stock.WriteOffFragment.key";

    private StockChargeOffAdapter stockChargeOffAdapter;

    private CheckBox checkBox;

    /**
     * Query for the charge-off list, filled once in initData and reused by every getData call, so
     * each refresh sends the same parameters.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * The order must be non-null with a non-null inner order, because initData and chargeOff read
     * its order number and ids without checks.
     */
    public static WriteOffFragment newInstance(OrderDetailBean orderDetailBean) {
        WriteOffFragment writeOffFragment = new WriteOffFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        writeOffFragment.fragmentTitle = "处理";
        writeOffFragment.setArguments(bundle);
        return writeOffFragment;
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
        // Load-more is turned off in initData; if it fires anyway, it only ends the loading
        // indicator and loads nothing.
        close();
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("核销");

        // The order has to be read before the query map, since the map's order number comes from
        // it.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);

        // The adapter starts with no list; getData supplies the parts on each refresh.
        stockChargeOffAdapter = new StockChargeOffAdapter(_mActivity, null);

        loadMoreEnabled(false);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("is_charge_off", "2");
        map.put("is_limit_order_state", "2");
        map.put("is_need_already_charge_off_num", "1");
        map.put("order_num", orderDetailBean.getOrder().getOrder_num());


        // The adapter is attached before autoRefresh, which starts the first getData through
        // onRefresh.
        setAdapter(stockChargeOffAdapter);

        mRefreshLayout.autoRefresh();

        // Footer bar holding the select-all check box and the submit text. It is inflated with no
        // parent, so full width (-1) and a 50 dp height are set on it explicitly before it is
        // added to the footer.
        View bottom = LayoutInflater.from(_mActivity).inflate(R.layout.v_stock_bottom, null);

        checkBox = (CheckBox) bottom.findViewById(R.id.v_stock_bottom_cb);
        TextView tv = (TextView) bottom.findViewById(R.id.v_stock_bottom_tv);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DpOrPxUtils.dip2px(_mActivity, 50));

        bottom.setLayoutParams(layoutParams);

        footer.addView(bottom);

        footer.setVisibility(View.VISIBLE);

        // Flips the tapped part's check flag, then counts the checked parts. The select-all box is
        // ticked only when every part is checked: with 3 parts, 3 checked ticks it and 2 checked
        // clears it.
        stockChargeOffAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, Object o, List list) {

                ((PartBean) list.get(position)).setCheck(!((PartBean) list.get(position)).isCheck());


                int i = 0;

                for (Object object : list) {
                    if (((PartBean) object).isCheck()) {
                        i++;
                    }
                }

                if (i == list.size()) {

                    checkBox.setChecked(true);

                } else {
                    checkBox.setChecked(false);
                }

                stockChargeOffAdapter.setList(list);

            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the state the click just produced. Every part then takes
                // that state, so ticking the box selects all parts and clearing it deselects all.
                boolean b = checkBox.isChecked();

                checkBox.setChecked(b);

                List<PartBean> list = stockChargeOffAdapter.getList();

                for (PartBean partBean : list) {
                    partBean.setCheck(b);
                }

                stockChargeOffAdapter.setList(list);
            }
        });

        // Collects the checked parts in list order. If none are checked, a tip is shown and no
        // request is sent.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<PartBean> parts = new ArrayList<>();

                for (PartBean partBean : (List<PartBean>) stockChargeOffAdapter.getList()) {
                    if (partBean.isCheck()) {
                        parts.add(partBean);
                    }
                }

                if (parts.size() <= 0) {
                    showErrorTip("请选择核销备件");
                    return;
                } else {

                    chargeOff(parts);
                }

            }
        });

        setFragmentResult(0, null);
    }

    /**
     * Builds its own request map, separate from the list query field, with the order id, order
     * number and the customer's user and company details. Server type 0 leaves the screen, type 1
     * passes the server code and message to onError, and any other type only hides the loading
     * view.
     */
    private void chargeOff(final List<PartBean> parts) {
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_num", orderDetailBean.getOrder().getOrder_num());

        map.put("customer_user_id", orderDetailBean.getOrder().getCustomer_user_id());
        map.put("customer_user_name", orderDetailBean.getOrder().getCustomer_user_name());
        map.put("customer_company_id", orderDetailBean.getOrder().getCustomer_company_id());
        map.put("customer_company_name", orderDetailBean.getOrder().getCustomer_company_name());

        // The parts are converted by BeanUtils and sent as one JSON string, because the map holds
        // only strings.
        map.put("parts", OtherUtils.getJsonString(BeanUtils.partBeanToPartsJsonBeanForStockChargeOff(parts)));

        // The loading view is shown in onStart and hidden again in onNext and in onError.
        Loader.POST("STOCKINOUT_PERSONCHARGEOFF", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                WriteOffFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean value) {
                stopLoading();

                int type = value.getType();

                switch (type) {
                    case 0:

                        _mActivity.onBackPressed();

                        break;
                    case 1:
                        WriteOffFragment.this.onError(value.getCode(), value.getCodemsg());
                        break;
                }

            }
        });
    }

    private void getData() {
        // Sends the shared query map. A thrown error and a type 1 response both call close, so the
        // refresh indicator stops on failure as well.
        Loader.GET("STOCKINOUT_CHARGEOFFLIST", map).subscribe(new Subscriber<NetReturnBean>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                close();
                WriteOffFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean value) {
                stopLoading();
                int type = value.getType();
                switch (type) {
                    case 0:

                        // The response's JSON text is parsed with fastjson into the list bean
                        // before its parts reach the adapter.
                        ChargeOffListBean chargeOffListBean = JSONObject.parseObject(value.getJson(), ChargeOffListBean.class);

                        // Only the first charge-off entry's parts are shown; an empty list from
                        // the server shows no parts.
                        if (chargeOffListBean.getList().isEmpty()) {
                            stockChargeOffAdapter.setList(new ArrayList<PartBean>());
                        } else {
                            stockChargeOffAdapter.setList(chargeOffListBean.getList().get(0).getParts());
                        }

                        // Ends the refresh animation; errors end it too.
                        close();

                        break;
                    case 1:
                        close();
                        WriteOffFragment.this.onError(value.getCode(), value.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
