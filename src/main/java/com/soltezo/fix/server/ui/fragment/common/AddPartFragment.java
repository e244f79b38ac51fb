/*
 * Lets the user pick a spare part and set its quantity and price, then either submits it to an
 * order or returns it to the caller. newInstance stores the add type and the order detail in the
 * arguments. initViews reads them back, adds a "完成" toolbar action, wires the amount view, and
 * opens SelectPartFragment for a result when the selection text is tapped. onFragmentResult stores
 * the chosen PartBean and shows its name and price, and amount changes are written into that same
 * bean. The finish action then either posts the bean with submitPart (ADD_ORDER) or returns it
 * under RESULT_KEY (ADD_REPORT).
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.Subscriber;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.ui.view.AmountView;
import com.soltezo.fix.server.ui.view.TitleToolbar;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加备件Fragment
 */
public class AddPartFragment extends BaseMvpFragment {
    /**
     * Decides what the finish action does with the chosen part.
     */
    public enum AddPartType implements Serializable {
        ADD_ORDER, ADD_REPORT
    }

    private static final String TYPE_KEY = "AddPartFragment_KEY_TYPE";
    private static final String BEAN_KEY = "AddPartFragment_KEY_BEAN";
    public static final String RESULT_KEY = "AddPartFragment_KEY_RESULT";
    /**
     * Request code for the part picker; onFragmentResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_SELECT_PART = 0;

    private AddPartType addType;
    @BindView(value = R.id.f_add_part_select)
    TextView select;
    @BindView(value = R.id.f_add_part_money)
    TextView money;
    @BindView(value = R.id.f_add_part_money_u)
    TextView money_u;
    @BindView(value = R.id.f_add_part_amoount)
    AmountView amountView;
    @BindView(value = R.id.f_add_part_amount_money_ly)
    LinearLayout amountMoneyLy;
    @BindView(value = R.id.f_add_part_amount_money)
    TextView amountMoney;

    private OrderDetailBean orderDetail;
    /**
     * Null until a part comes back from the picker; the finish action and amount changes do
     * nothing but toast while it is null.
     */
    private PartBean selectedPart;


    public static AddPartFragment newInstance(AddPartType type, OrderDetailBean orderDetailBean) {
        AddPartFragment fragment = new AddPartFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPE_KEY, type);
        args.putSerializable(BEAN_KEY, orderDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_add_part;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initViews() {
        addType = (AddPartType) getArguments().getSerializable(TYPE_KEY);
        orderDetail = (OrderDetailBean) getArguments().getSerializable(BEAN_KEY);
        titleToolbar.setTitle("添加备件");

        titleToolbar.setActionTextColor(R.color.blue);
        titleToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public String getText() {
                return "完成";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
                if (selectedPart == null) {
                    showToast("请选择备件");
                    return;
                }
                switch (addType) {
                    case ADD_ORDER:
                        OrderDetailBean orderDetail = (OrderDetailBean) getArguments().getSerializable(BEAN_KEY);
                        submitPart(orderDetail, selectedPart);
                        break;

                    case ADD_REPORT:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(RESULT_KEY, selectedPart);
                        // Returns the part to the caller with result code 22 under RESULT_KEY,
                        // then leaves the screen.
                        setFragmentResult(22, bundle);
                        activity.onBackPressed();
                        break;
                }
            }
        });

        amountView.setMoneyChange(new AmountView.MoneyChange() {
            @Override
            public void moneyChange(String price, String amount) {
                if (selectedPart == null) {
                    showToast("请选择备件");
                    return;
                }
                // Amount and total price are written into the selected bean itself, so whatever is
                // later sent or returned holds the latest values from the amount view.
                selectedPart.setParts_amount(amount);
                selectedPart.setParts_price(price);

                // The total row is shown only while the price string is non-empty; an empty price
                // hides the row and clears its text.
                if (!TextUtils.isEmpty(price)) {
                    amountMoneyLy.setVisibility(View.VISIBLE);
                    amountMoney.setText(price);
                } else {
                    amountMoneyLy.setVisibility(View.GONE);
                    amountMoney.setText("");
                }
            }
        });

        /**
         * 选择备件
         */
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker for a result; the chosen part comes back in onFragmentResult
                // under the picker's own result key.
                startForResult(SelectPartFragment.newInstance(PartsShoppingFragment.TYPE.ADD_ORDER, orderDetail, 0), REQUEST_SELECT_PART);
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result that carries no data is ignored, and the previous selection stays.
        if (requestCode == REQUEST_SELECT_PART && data != null) {   //备件返回
            selectedPart = (PartBean) data.getSerializable("SelectPartFragment_KEY_RESULT");
            // Without a unit price, the amount view gets "0" and the price label and unit marker
            // are left as they were; otherwise the price goes to both the amount view and the
            // label.
            if (TextUtils.isEmpty(selectedPart.getParts_unit_price())) {
                amountView.setPrice("0");
            } else {
                String price = selectedPart.getParts_unit_price();
                // The unit price is parsed as a decimal number, such as "120" or "12.5".
                amountView.setPrice(price);
                money.setText(price);
                money_u.setVisibility(View.VISIBLE);
            }
            select.setText(selectedPart.getParts_name());
            select.setTextColor(activity.getResources().getColor(R.color._333333));
            // The model name is added after a slash only when it is non-empty and the model id is
            // not "0"; e.g. part "Pump" with model "X1" reads "Pump/X1".
            if (!TextUtils.isEmpty(selectedPart.getParts_model_name()) && !selectedPart.getParts_model_id().equals("0")) {
                select.append("/" + selectedPart.getParts_model_name());
            }
        }
    }

    /**
     * 提交备件信息
     */
    private void submitPart(OrderDetailBean orderDetailBean, PartBean part) {
        if (part == null) return;
        // Service and task ids are sent only when those records exist; the order id is passed to
        // addPart separately from this map.
        Map<String, String> param = new HashMap<String, String>();
        param.put("user_id", UserUtils.getUserId(activity));
        param.put("company_id", orderDetailBean.getCompanyId());
        if (orderDetailBean.getOrder_service() != null) {
            param.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            param.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }

        param.put("parts_id", part.getParts_id());
        param.put("parts_name", part.getParts_name());
        param.put("parts_model_id", part.getParts_model_id());
        param.put("parts_model_name", part.getParts_model_name());
        param.put("parts_unit_price", part.getParts_unit_price());
        param.put("parts_amount", part.getParts_amount());
        param.put("parts_price", part.getParts_price());
        param.put("user_name", UserUtils.getUserName(activity));

        // No loading indicator is shown for this call, and errors go to handleError.
        OrderLoader.addPart(orderDetailBean.getOrder().getId(), param)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NetReturnBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        handleError(t);
                    }

                    void handleResult(NetReturnBean bean) {
                        switch (bean.getType()) {
                            // On type 0 the caller gets result code 0 with no data and the screen
                            // closes; any other type leaves the screen open with no message.
                            case 0:    //返回成功
                                SuccessBean successBean = JSONObject.parseObject(bean.getJson(), SuccessBean.class);
                                setFragmentResult(0, null);
                                activity.onBackPressed();
                                break;

                            default:
                                break;
                        }
                    }
                });
    }


    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


}
