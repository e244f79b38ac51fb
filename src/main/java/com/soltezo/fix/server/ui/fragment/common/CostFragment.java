/*
 * Lists a company's cost items, lets the user tick items and edit their amounts, keeps a running
 * total in a footer, and hands the selection back in one of three ways when the toolbar "完成"
 * action is pressed. initData reads the fragment arguments and asks the presenter for the price
 * list, which comes back through getCostList to fill the adapter. The adapter's change callbacks
 * rebuild the shared selection list temp and the total text. The "完成" action reads only temp, so
 * nothing happens until at least one change callback has run. Mode 0 submits through the presenter
 * and ends in addSuccess, mode 1 returns the selection as a fragment result, and mode 2 posts
 * directly to the enquiry price endpoint.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CostAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.CostListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.SelectCostBean;
import com.soltezo.fix.server.contract.common.CostContract;
import com.soltezo.fix.server.model.common.CostModel;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.presenter.common.CostPresenter;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostFragment extends BaseRefreshListFragment<CostPresenter, CostModel> implements CostContract.View {

    /**
     * Argument and result keys: the first two carry the order bean and the mode into initData, and
     * the third carries the selected items back to the caller in mode 1.
     */
    public static final String KEY_BEAN = "CostFragment_KEY_BEAN";
    public static final String KEY_TYPE = "CostFragment_KEY_TYPE";
    public static final String KEY_RESULT = "CostFragment_KEY_RESULT";

    /**
     * @param orderDetailBean 订单数据
     * @param type            0 通过presenter提交所选费用
     *                        1 将所选费用作为结果返回
     *                        2 提交询价费用
     */
    public static CostFragment newInstance(OrderDetailBean orderDetailBean, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        bundle.putInt(KEY_TYPE, type);
        CostFragment fragment = new CostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Taken from the order when one was passed, otherwise from the logged-in user's company, so
     * the list can load without an order.
     */
    private String company_id;
    private OrderDetailBean orderDetailBean;
    private CostAdapter costAdapter;
    /**
     * Checked items from the latest change callback; null until the first callback and replaced
     * with a new list each time.
     */
    private List<CostBean> temp;
    private TextView textView;
    /**
     * Mode from the arguments, using the values documented on newInstance; any other value makes
     * "完成" do nothing.
     */
    private int type;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Left empty because initData turns off both pull-to-refresh and load-more.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    protected void initData() {

        onRefreshEnabled(false);
        loadMoreEnabled(false);
        // A null bean is allowed here and only switches where company_id comes from.
        orderDetailBean = (OrderDetailBean) getArguments().get(KEY_BEAN);
        type = getArguments().getInt(KEY_TYPE);
        mToolbar.setTitle("费用");

        if (orderDetailBean != null) {
            company_id = orderDetailBean.getCompanyId();
        } else {
            company_id = UserUtils.getCompanyId(_mActivity);
        }
        // page comes from the base class; the result arrives asynchronously through getCostList.
        mPresenter.getPriceList(page, company_id);

        mToolbar.setActionTextColor(R.color.blue_not);
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                // With no callback yet or nothing checked, only a prompt is shown and no request
                // or result is sent.
                if (temp != null && temp.size() > 0) {
                    switch (type) {
                        case 0:
                            // Order service and order task ids are sent only when the order has
                            // them.
                            Map<String, String> params = new HashMap<>();
                            params.put("company_id", orderDetailBean.getCompanyId());
                            params.put("user_id", UserUtils.getUserId(_mActivity));

                            if (orderDetailBean.getOrder_service() != null) {
                                params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                            }

                            if (orderDetailBean.getOrder_task() != null) {
                                params.put("order_task_id", orderDetailBean.getOrder_task().getId());
                            }
                            params.put("user_name", UserUtils.getUserName(_mActivity));
                            List<SelectCostBean> selectCostBeans = new ArrayList<>();
                            // Each checked item becomes one entry of id, name and current amount,
                            // serialized to a JSON string under "price".
                            for (CostBean costBean : temp) {
                                selectCostBeans.add(new SelectCostBean(costBean.getId(), costBean.getPrice_name(), costBean.getMoney()));
                            }
                            params.put("price", OtherUtils.getJsonString(selectCostBeans));
                            mPresenter.addPrice(orderDetailBean.getOrder().getId(), params);
                            break;
                        case 1:
                            Bundle bundle = new Bundle();
                            for (int i = 0; i < temp.size(); i++) {
                                // price_num is set to the edited amount on the same objects held
                                // in temp before they are returned, so the caller reads the amount
                                // from price_num.
                                temp.get(i).setPrice_num(temp.get(i).getMoney());
                            }
                            bundle.putSerializable(KEY_RESULT, (Serializable) temp);
                            // Result code 25 with the list under KEY_RESULT is what the caller
                            // receives before the fragment closes.
                            setFragmentResult(25, bundle);
                            _mActivity.onBackPressed();
                            break;
                        case 2:
                            // Mode 2 also carries enquiry_id and, when present, order_id, and it
                            // sends the JSON under "price_list" instead of "price".
                            Map<String, String> params2 = new HashMap<>();
                            params2.put("company_id", orderDetailBean.getCompanyId());
                            params2.put("user_id", UserUtils.getUserId(_mActivity));
                            params2.put("user_name", UserUtils.getUserName(_mActivity));
                            params2.put("enquiry_id", orderDetailBean.getEnquiry_id());
                            if (orderDetailBean.getOrder() != null) {
                                params2.put("order_id", orderDetailBean.getOrder().getId());
                            }

                            if (orderDetailBean.getOrder_service() != null) {
                                params2.put("order_service_id", orderDetailBean.getOrder_service().getId());
                            }

                            if (orderDetailBean.getOrder_task() != null) {
                                params2.put("order_task_id", orderDetailBean.getOrder_task().getId());
                            }
                            // Same key and value as three lines up, so the map is unchanged.
                            params2.put("user_name", UserUtils.getUserName(_mActivity));
                            List<SelectCostBean> selectCostBeans2 = new ArrayList<>();
                            for (CostBean costBean : temp) {
                                selectCostBeans2.add(new SelectCostBean(costBean.getId(), costBean.getPrice_name(), costBean.getMoney()));
                            }
                            params2.put("price_list", OtherUtils.getJsonString(selectCostBeans2));
                            // Sent from the fragment rather than the presenter, so success closes
                            // the screen here; errors and failures leave the screen open with no
                            // message.
                            POST("ORDERTASKENQUIRY_PRICE", params2, new ResultCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    showToast("添加成功");
                                    setFragmentResult(0, null);
                                    _mActivity.onBackPressed();
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onFail(int code, String string) {

                                }
                            });
                            break;
                    }

                } else {
                    showToast("请选择费用");
                }
            }
        });

        // Built in code as the total row and placed in the base class's footer, which the change
        // callbacks show or hide.
        textView = new TextView(_mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 50));
        textView.setLayoutParams(params);
        textView.setBackgroundColor(getResources().getColor(R.color.white));
        textView.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), 0, DpOrPxUtils.dip2px(_mActivity, 15), 0);
        textView.setTextColor(getResources().getColor(R.color._333333));
        textView.setTextSize(18);
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER);
        footer.addView(textView);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        costAdapter = new CostAdapter(_mActivity, null);
        // Amount editing in the list depends on the user's permission for their own company, not
        // for the order's company.
        costAdapter.canEdit(App.getPermission().checkCompanyModifyOtherPrice(UserUtils.getCompanyId(_mActivity)));
        setAdapter(costAdapter);

        costAdapter.setOnItemChange(new CostAdapter.OnItemChange() {
            @Override
            public void onItemChange(int position, Object object, List list) {
                // Both callbacks rebuild temp and the total from the whole list rather than
                // adjusting by the changed item, so ticks and edits always agree. Example: checked
                // amounts 12.5 and 7.456 sum to 19.956, shown as ￥19.96.
                temp = new ArrayList<>();
                BigDecimal bigDecimal = new BigDecimal("0");
                for (CostBean costBean : (List<CostBean>) list) {
                    if (costBean.isCheck()) {
                        temp.add(costBean);
                        bigDecimal = bigDecimal.add(new BigDecimal(costBean.getMoney()));
                    }
                }
                // compareTo returns 1 only for a strictly positive total, so a zero total hides
                // the footer even when items are checked.
                if (bigDecimal.compareTo(new BigDecimal("0")) == 1) {
                    // Rounded to two places half-up for display only; the submitted amounts stay
                    // unrounded.
                    textView.setText("总金额：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString().trim());
                    footer.setVisibility(View.VISIBLE);
                } else {
                    footer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMoneyChange(int position, Object object, List list) {
                // Same recomputation as onItemChange, run after an amount is edited so the footer
                // reflects the new figure.
                temp = new ArrayList<>();
                BigDecimal bigDecimal = new BigDecimal("0");
                for (CostBean costBean : (List<CostBean>) list) {
                    if (costBean.isCheck()) {
                        temp.add(costBean);
                        bigDecimal = bigDecimal.add(new BigDecimal(costBean.getMoney()));
                    }
                }
                if (bigDecimal.compareTo(new BigDecimal("0")) == 1) {
                    textView.setText("总金额：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString().trim());
                    footer.setVisibility(View.VISIBLE);
                } else {
                    footer.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void getCostList(CostListBean bean) {
        // An empty list leaves the adapter's current rows unchanged instead of clearing them.
        if (bean != null && bean.getList().size() > 0)
            costAdapter.setList(bean.getList());
    }

    @Override
    public void addSuccess() {
        // Success path of mode 0: logs the analytics event, then returns result code 0 with no
        // data and closes, matching mode 2's success.
        AnalyticsUtils.onEvent(_mActivity, "app_1012");
        setFragmentResult(0, null);
        _mActivity.onBackPressed();
    }
}
