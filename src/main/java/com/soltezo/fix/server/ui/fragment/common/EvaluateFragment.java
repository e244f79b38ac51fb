/*
 * Shows an order's evaluation items in a list and submits the user's scores and remarks for them.
 * The factory methods pack the order bean, a source type and a sign flag into the arguments, and
 * initData reads them back. initData then builds the adapter and puts a submit button in the
 * footer, and getData fetches the items and the remark limit from the server. Pressing submit runs
 * checkLimit against that limit, then saveData posts every item as one JSON array, and on success
 * the flag picks which list screen to return to. The limit field stays null until a fetch
 * succeeds, and while it is null no remark rule applies.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.adapter.EvaluateFragmentAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.EvaluateJsonBean;
import com.soltezo.fix.server.bean.EvaluateLimitBean;
import com.soltezo.fix.server.bean.EvaluateListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:评价
 */
public class EvaluateFragment extends BaseRefreshListFragment {


    /**
     * Order passed in through the arguments. Its order, service and task ids feed both requests,
     * and its evaluate state decides whether the submit footer shows.
     */
    private OrderDetailBean orderDetailBean;

    private EvaluateFragmentAdapter evaluateAdapter;

    /**
     * Source type from the arguments: 0 shows service items followed by repair items, 1 shows only
     * repair items and 2 shows only service items. Any non-zero value is also sent to the server
     * as source_type.
     */
    private int type = 0;

    /**
     * Remark rule from the last successful fetch. It is null before that, which lets checkLimit
     * pass every item.
     */
    private EvaluateLimitBean repair_diy_evaluate_limit;
    /**
     * Picks the screen to go back to after a successful submit: the task list when true, the
     * report order list when false.
     */
    private boolean is_sign = false;

    /**
     * Stores the bean, the type and IS_SIGN false in the arguments. initData reads all three back,
     * so the fragment expects arguments built here or by newInstanceSign.
     */
    public static EvaluateFragment newInstance(OrderDetailBean bean, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, bean);
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(IS_SIGN, false);
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        evaluateFragment.setArguments(bundle);
        return evaluateFragment;
    }

    /**
     * Same as newInstance but with IS_SIGN true, so a successful submit returns to the task list.
     */
    public static EvaluateFragment newInstanceSign(OrderDetailBean bean, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, bean);
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(IS_SIGN, true);
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        evaluateFragment.setArguments(bundle);
        return evaluateFragment;
    }

    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.common.EvaluateFragment_KEY_BEAN";
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.common.EvaluateFragment_KEY_TYPE";
    public static final String IS_SIGN = "com.soltezo.fix.server.ui.fragment.common.EvaluateFragment_IS_SIGN";

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void initData() {

        mToolbar.setTitle("评价");

        // The list has no paging and no pull-to-refresh; its items come only from the getData call
        // at the end of initData.
        loadMoreEnabled(false);
        onRefreshEnabled(false);

        // The bean and its order are dereferenced below, so the arguments must hold a bean whose
        // getOrder() is non-null.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        type = getArguments().getInt(KEY_TYPE);
        is_sign = getArguments().getBoolean(IS_SIGN);

        // The adapter starts with a null list and receives its items in getData's success
        // callback.
        evaluateAdapter = new EvaluateFragmentAdapter(_mActivity, null, orderDetailBean, type);
        setAdapter(evaluateAdapter);

        BottomButton button = new BottomButton(_mActivity);
        button.setImageShow(false);
        button.setName("提交评价");
        button.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();

            }
        });

        footer.addView(button);

        // Any evaluate state other than "1" shows the submit footer and "1" hides it. saveData
        // reads this visibility to decide whether to send order_task_id.
        if (!orderDetailBean.getOrder().getEvaluate_state().equals("1")) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }

        getData();
    }

    /**
     * Checks the remark rule first, then builds the common request fields. Each adapter item
     * becomes an EvaluateJsonBean, and all of them are posted together as one JSON string. An item
     * without a score stops the whole submit with a tip, so nothing is sent for the other items
     * either.
     */
    private void saveData() {

        if (!checkLimit()) {

            return;
        }

        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        if (orderDetailBean.getOrder_service() != null) {
            map.put("service_company_id", orderDetailBean.getOrder_service().getServicer_company_id());
        }
        map.put("order_id", orderDetailBean.getOrder().getId());


        if (orderDetailBean.getOrder_service() != null) {
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }

        if (orderDetailBean.getOrder_task() != null) {
            // order_task_id is sent only while the footer is visible, that is, when the evaluate
            // state is not "1".
            if (footer.getVisibility() == View.VISIBLE) {
                map.put("order_task_id", orderDetailBean.getOrder_task().getId());
            }
        }

        if (type != 0) {
            map.put("source_type", String.valueOf(type));
        }

        List<EvaluateListBean> evaluateListBeans = evaluateAdapter.getList();

        //需要转化成json

        List<EvaluateJsonBean> beans = new ArrayList<>();

        for (EvaluateListBean bean : evaluateListBeans) {

            EvaluateJsonBean jsonBean = new EvaluateJsonBean();

            // The item's own id goes in the order_task_id slot of each JSON entry.
            jsonBean.setOrder_task_id(bean.getId());

            // An unscored item already passed checkLimit, because its empty score compared as -1
            // there, so it is caught here instead.
            if (TextUtils.isEmpty(bean.getScore_num_loc())) {
                showErrorTip("请选择评分");
                return;
            }

            jsonBean.setDiy_evaluate_score_num(bean.getScore_num_loc());
            jsonBean.setDiy_evaluate_remark(bean.getEvaluate_remark_loc());

            jsonBean.setEvaluate_dimension(bean.getEvaluate_dimension());

            beans.add(jsonBean);
        }

        map.put("evaluate_json", OtherUtils.getJsonString(beans));

        // On success the screen returns to the task list or the report order list depending on
        // is_sign. On a fail response the server's message is shown as a toast.
        POST("ORDERTASK_DIYEVALUATE", map, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {

                showToast("评价成功");

                if (is_sign) {
                    returnTaskList();
                } else {
                    returnReportOrderList();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);


            }
        });

    }

    /**
     * Returns false and shows a dialog when an item scored at or below evaluate_score_le has a
     * remark shorter than evaluate_remark_gt characters; otherwise it returns true. Example: a
     * score limit of 2 and a length of 5, with an item scored 2 that has a 3-character remark.
     * compare(2,2) gives 0, then compare(5,3) gives 1, so the dialog shows. A 5-character remark
     * compares as 0 and passes.
     */
    private boolean checkLimit() {


        if (repair_diy_evaluate_limit == null) {

            return true;
        }

        if (repair_diy_evaluate_limit.getIs_evaluate_remark().equals("0")) {
            return true;
        }


        List<EvaluateListBean> evaluateListBeans = evaluateAdapter.getList();

        for (EvaluateListBean bean : evaluateListBeans) {


            String limitPoint = repair_diy_evaluate_limit.getEvaluate_score_le();

            // A result of 0 or 1 means limitPoint is at or above the score, so the remark rule
            // applies to items scoring at or below the limit. An empty score cannot be parsed,
            // compares as -1 and skips the rule.
            int result = compareNumberString(limitPoint, bean.getScore_num_loc());

            if (result >= 0) {
                //局部评价的数值小于等于限制

                String remark = bean.getEvaluate_remark_loc();

                // A missing remark counts as length 0.
                if (remark == null) {
                    remark = "";
                }
                int remarkLength = remark.length();

                String limitRemarkLength = repair_diy_evaluate_limit.getEvaluate_remark_gt();

                result = compareNumberString(limitRemarkLength, String.valueOf(remarkLength));

                if (result == 1) {

                    // The tip wording says "at least", but the comparison above blocks only
                    // remarks strictly shorter than the number.
                    String tip = "有评价的综合评分小于等于" + limitPoint + "分，请填写大于等于" + limitRemarkLength + "字的评价内容";

                    // Both dialog buttons only dismiss it, so the user stays on the form to edit
                    // the remark. The dialog is kept in baseDialog.
                    baseDialog = DialogUtils.confirm(_mActivity, tip, null, "我知道了", new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                        }
                    });

                    baseDialog.show();

                    // Stops at the first item that breaks the rule, so only one tip shows at a
                    // time.
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * A null argument counts as "0". Any parse failure, such as "" or non-numeric text, returns -1,
     * meaning less, so that pair never triggers the rule. BigDecimal compares by value, so "3"
     * and "3.0" are equal.
     */
    private int compareNumberString(String oddNumber, String besidesNumber) {

        int result = 0;

        try {
            if (oddNumber == null) {
                oddNumber = "0";
            }
            if (besidesNumber == null) {
                besidesNumber = "0";
            }

            BigDecimal bigDecimal1 = new BigDecimal(oddNumber);
            BigDecimal bigDecimal2 = new BigDecimal(besidesNumber);

            //相同 返回0，大于返回1，小于返回-1
            result = bigDecimal1.compareTo(bigDecimal2);

        } catch (Exception e) {
            result = -1;
        }

        return result;

    }

    /**
     * Sends the same order fields as saveData, except that order_task_id is added whenever the
     * task has an id, whatever the footer state. On success it fills the adapter according to type
     * and stores the limit. A type outside 0 to 2 leaves the list unchanged but still stores the
     * limit.
     */
    private void getData() {

        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        if (orderDetailBean.getOrder_service() != null) {
            map.put("service_company_id", orderDetailBean.getOrder_service().getServicer_company_id());
        }
        map.put("order_id", orderDetailBean.getOrder().getId());


        if (orderDetailBean.getOrder_service() != null) {
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }

        if (orderDetailBean.getOrder_task() != null) {
            if (orderDetailBean.getOrder_task().getId() != null) {
                map.put("order_task_id", orderDetailBean.getOrder_task().getId());
            }
        }

        if (type != 0) {
            map.put("source_type", String.valueOf(type));
        }

        GET("ORDERTASK_DIYEVALUATELIST", map, OrderDetailBean.class, new ResultCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) {

                switch (type) {
                    case 0:

                        // For type 0 the service items come first and the repair items after them.
                        // A null list from either side is skipped.
                        List<EvaluateListBean> evaluateListBeans = new ArrayList<>();

                        List<EvaluateListBean> service_diy_evaluate_list = bean.getService_diy_evaluate_list();

                        List<EvaluateListBean> repair_diy_evaluate_list = bean.getRepair_diy_evaluate_list();


                        if (service_diy_evaluate_list != null) {
                            evaluateListBeans.addAll(service_diy_evaluate_list);
                        }

                        if (repair_diy_evaluate_list != null) {
                            evaluateListBeans.addAll(repair_diy_evaluate_list);
                        }


                        evaluateAdapter.setList(evaluateListBeans);

                        break;
                    case 1:
                        evaluateAdapter.setList(bean.getRepair_diy_evaluate_list());
                        break;
                    case 2:
                        evaluateAdapter.setList(bean.getService_diy_evaluate_list());
                        break;
                }

                // The stored limit is always the repair limit, whatever the type.
                repair_diy_evaluate_limit = bean.getRepair_diy_evaluate_limit();

                close();

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }
}
