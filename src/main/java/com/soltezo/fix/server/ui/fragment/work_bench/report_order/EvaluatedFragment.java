/*
 * Shows the tasks of one order for rating and submits the ratings. initData reads the
 * OrderDetailBean from the arguments and sets up a fixed list with an EvaluatedAdapter and a
 * submit button in the footer. It then asks the presenter for the order's evaluation data, and the
 * contract callback setData fills the adapter and the list field. Each rate change replaces that
 * list and reruns check, which keeps allRated and the button colour in step. Submit calls save
 * only while allRated is true, and addOrderEvaluate then returns to the report order list.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.EvaluatedAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.EvaluatedBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.OrderTaskBean;
import com.soltezo.fix.server.contract.order.EvaluatedContract;
import com.soltezo.fix.server.model.order.EvaluatedModel;
import com.soltezo.fix.server.presenter.order.EvaluatedPresenter;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluatedFragment extends BaseRefreshListFragment<EvaluatedPresenter, EvaluatedModel> implements EvaluatedContract.View {
    /**
     * Bundle key under which newInstance stores the order and initData reads it back.
     */
    private static final String KEY = "EvaluatedFragment";

    OrderDetailBean listBean;

    private EvaluatedAdapter evaluatedAdapter;
    private BottomButton bottomButton;
    private List<OrderTaskBean> list;

    /**
     * Carries only company_id for the initial load request.
     */
    Map<String, String> map;

    /**
     * Recomputed by check on each load and each rate change; while it is false the submit click
     * does nothing.
     */
    boolean allRated = true;

    public static EvaluatedFragment newInstance(OrderDetailBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, listBean);
        EvaluatedFragment fragment = new EvaluatedFragment();
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("评价");

        // Relies on newInstance having set the arguments; a fragment built any other way has no
        // order to read here.
        listBean = (OrderDetailBean) getArguments().get(KEY);

        // The tasks are loaded once and not paged, so pull-to-refresh and load-more are both off,
        // matching the empty onRefresh and onLoadMore.
        loadMoreEnabled(false);
        onRefreshEnabled(false);
        // The adapter starts with no data; setData supplies the tasks once the load answers.
        setAdapter(evaluatedAdapter = new EvaluatedAdapter(_mActivity, null));
        evaluatedAdapter.setOnRateChange(new EvaluatedAdapter.OnRateChange() {
            @Override
            public void onRateChange(int groupPosition, int position, OrderTaskBean bean, List list) {
                // The adapter's list replaces the field that save sends, which setData first fills
                // when the tasks load.
                EvaluatedFragment.this.list = list;
                check(list);
            }
        });


        bottomButton = new BottomButton(_mActivity);
        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);
        bottomButton.setName("提交");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while any task is unrated are ignored without a message; the grey button
                // is the only cue.
                if (allRated) {
                save();
                }
            }
        });
        footer.addView(bottomButton);
        footer.setVisibility(View.VISIBLE);


        map = new HashMap<>();
        map.put("company_id", listBean.getOrder().getCustomer_company_id());

        // company_id travels in the map, while the order id and the current user's id are passed
        // as separate arguments.
        mPresenter.orderEvaluate(listBean.getOrder().getId(), UserUtils.getUserId(_mActivity), map);
    }

    private void save() {
        Map<String, String> param = new HashMap<>();
        param.put("company_id", listBean.getOrder().getCustomer_company_id());
        param.put("user_id", UserUtils.getUserId(_mActivity));
        param.put("user_name", UserUtils.getUserName(_mActivity));
        // Before any task list has loaded, list is still null and dealData throws on size.
        param.put("order_task", OtherUtils.getJsonString(dealData(list)));

        mPresenter.addOrderEvaluate(listBean.getOrder().getId(), param);
    }

    /**
     * Copies each task, in order, into an EvaluatedBean for the request, taking the task's id as
     * task_id and its rate turned into text with String.valueOf as score. An empty list gives an
     * empty result.
     */
    private List<EvaluatedBean> dealData(List<OrderTaskBean> list) {
        List<EvaluatedBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OrderTaskBean bean = list.get(i);
            EvaluatedBean bean1 = new EvaluatedBean();
            bean1.setCompany_id(bean.getCompany_id());
            bean1.setTask_id(bean.getId());
            bean1.setUser_id(bean.getUser_id());
            bean1.setUser_name(bean.getUser_name());
            bean1.setDetail(bean.getDetail());
            bean1.setScore(String.valueOf(bean.getRate()));

            list1.add(bean1);
        }

        return list1;
    }

    /**
     * Any task with rate 0 disables submission; an empty list leaves allRated true and the button
     * blue.
     */
    private void check(List<OrderTaskBean> list) {
        // Reset first, so a task that was unrated before and is rated now no longer holds the flag
        // false. For example, rates 3 and 0 give false and a grey button; once the second becomes
        // 5, the flag is true and the button is blue.
        allRated = true;
        for (OrderTaskBean bean : list) {
            if (bean.getRate() == 0) {
                allRated = false;
            }
        }
        if (allRated) {
            bottomButton.setBgColor(R.color.blue);
        } else {
            bottomButton.setBgColor(R.color._c8c8c8);
        }


    }

    @Override
    public void setData(OrderDetailBean listBean) {
        // A null task list becomes an empty list, so the adapter and check get non-null input;
        // with no tasks, check leaves submission enabled.
        if (listBean.getOrder_task_list() == null) {
            list = new ArrayList();
            evaluatedAdapter.setList(list);
            check(list);
        } else {
            list = listBean.getOrder_task_list();
            evaluatedAdapter.setList(listBean.getOrder_task_list());
            check(listBean.getOrder_task_list());
        }

    }

    @Override
    public void addOrderEvaluate() {
        // Reached after the presenter reports the evaluation as saved.
        returnReportOrderList();
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Back goes to the report order list instead of the default pop; returning true marks the
     * press as handled.
     */
    @Override
    public boolean onBackPressedSupport() {
        returnReportOrderList();
        return true;
    }
}
