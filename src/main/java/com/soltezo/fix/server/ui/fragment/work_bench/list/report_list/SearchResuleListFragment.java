/*
 * Shows order search results. The two factories tag the caller's bundle with a list kind. first()
 * fills the inherited map with the user's ids and each non-empty filter from the SearchPushBean
 * held in the arguments. A tap on a result opens OrderDealFragment in a mode chosen from the
 * order's type and state and from the search itself. The searchPushBean field read in first() is
 * what setOnListItemClick later checks, and while it stays null, clicks take the report branch.
 * Child pages are pushed with this fragment's own start().
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.report_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.SearchOrderFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

//搜索结果列表
public class SearchResuleListFragment extends BaseListFragment {

    /**
     * Set from the arguments in first(). It stays null when no search bean was passed, and then
     * setOnListItemClick always takes its second branch.
     */
    private SearchPushBean searchPushBean ;


    /**
     * Writes Constants.MAINLIST.REPORT into the caller's own bundle, so the bundle must be
     * non-null. It should already hold the search bean under SearchOrderFragment.KEYSTRING, which
     * first() reads.
     */
    public static SearchResuleListFragment newInstance(Bundle bundle) {
        SearchResuleListFragment fragment = new SearchResuleListFragment();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY" , Constants.MAINLIST.REPORT);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Differs from newInstance only in storing ORDER_ALL as the list kind.
     */
    public static SearchResuleListFragment newInstanceOrderAll(Bundle bundle) {
        SearchResuleListFragment fragment = new SearchResuleListFragment();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY" , Constants.MAINLIST.ORDER_ALL);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void first() {
        // page, user_id and company_id go in before the search bean is checked, so the map holds
        // paging and identity even with no bean.
        map.put("page", String.valueOf(page));
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));
        setHead();

        /*************搜索*****************/
        searchPushBean = (SearchPushBean) getArguments().getSerializable(SearchOrderFragment.KEYSTRING);

        // With no bean the method returns here, which also skips the toolbar title and the second
        // write of user_id and company_id at the end.
        if(searchPushBean == null){
            return;
        }
        // Each text filter is copied only when non-empty, so blank search fields add no key.
        // Several keys are renamed on the way: getUser_name becomes create_user_name, getPhone
        // becomes mobile and getCompany becomes customer_company_name.
        if(searchPushBean != null  && !TextUtils.isEmpty(searchPushBean.getCustomer_company_id())){
            map.put("customer_company_id" , searchPushBean.getCustomer_company_id());
        }

        if(searchPushBean != null  && !TextUtils.isEmpty(searchPushBean.getCustomer_user_id())){
            map.put("customer_user_id" , searchPushBean.getCustomer_user_id());
        }

        if(searchPushBean != null  && !TextUtils.isEmpty(searchPushBean.getCustomer_dept_id())){
            map.put("customer_dept_id" , searchPushBean.getCustomer_dept_id());
        }
        if(searchPushBean != null  && !TextUtils.isEmpty(searchPushBean.getUser_name())){
            map.put("create_user_name" , searchPushBean.getUser_name());
        }

        if(searchPushBean != null  && !TextUtils.isEmpty(searchPushBean.getName())){
            map.put("name" , searchPushBean.getName());
        }

        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getPhone())){
            map.put("mobile" , searchPushBean.getPhone());
        }

        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getAddress())){
            map.put("address" , searchPushBean.getAddress());
        }

        // Times use 0 as "not set". A getStartime() of 0 adds no start_time, while 1500 is added
        // as the string "1500" through string concatenation.
        if(searchPushBean != null   && searchPushBean.getStartime() != 0L){
            map.put("start_time" , searchPushBean.getStartime()+"");
        }
        if(searchPushBean != null   && searchPushBean.getEndtime() != 0L){
            map.put("end_time" , searchPushBean.getEndtime()+"");
        }

        if(searchPushBean != null   && searchPushBean.getFinish_start_time() != 0L){
            map.put("finish_start_time" , searchPushBean.getFinish_start_time()+"");
        }
        if(searchPushBean != null   && searchPushBean.getFinish_end_time() != 0L){
            map.put("finish_end_time" , searchPushBean.getFinish_end_time()+"");
        }

        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getOrder_num())){
            map.put("order_num" , searchPushBean.getOrder_num());
        }

        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getFault_id())){
            map.put("fault_id" , searchPushBean.getFault_id());
        }

        // The phenomenon name is written only together with its id, and it is put even when the
        // name itself is empty or null.
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getFault_phenomenon_id())){
            map.put("fault_phenomenon_id" , searchPushBean.getFault_phenomenon_id());
            map.put("fault_phenomenon_name" , searchPushBean.getFault_phenomenon_name());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getCreate_project_id())){
            map.put("create_project_id" , searchPushBean.getCreate_project_id());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getCreate_project_task_id())){
            map.put("create_project_task_id" , searchPushBean.getCreate_project_task_id());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getInstall_source_id())){
            map.put("install_source_id" , searchPushBean.getInstall_source_id());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getCreate_user_id())){
            map.put("create_user_id" , searchPushBean.getCreate_user_id());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getCreate_company_id())){
            map.put("create_company_id" , searchPushBean.getCreate_company_id());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getIs_order_customer_all())){
            map.put("is_order_customer_all" , searchPushBean.getIs_order_customer_all());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getIs_relation_customer_order())){
            map.put("is_relation_customer_order" , searchPushBean.getIs_relation_customer_order());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getCompany())){
            map.put("customer_company_name" , searchPushBean.getCompany());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getStage())){
            map.put("stage" , searchPushBean.getStage());
        }
        if(searchPushBean != null   && !TextUtils.isEmpty(searchPushBean.getTask_stage())){
            // The bean's task stage is sent under the key task_finish_state, not under its own
            // name.
            map.put("task_finish_state" , searchPushBean.getTask_stage());
        }
        // These rewrite the two identity keys already set at the top, now reading them through the
        // activity instead of App.getContext().
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        /*************搜索*****************/
        mToolbar.setTitle("搜索结果");
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void childStart(SupportFragment fragment) {
        start(fragment);
    }


    @Override
    protected String getUrlName() {
        // The search list uses this key, while UnconfirmedListFragment returns ORDER_ORDERLIST_V2.
        return "ORDER_ORDERSEARCH";
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object o, List list) {
        // The cast assumes every list element is an OrderDetailBean; any other type throws
        // ClassCastException here.
        OrderDetailBean orderDetailBean = (OrderDetailBean) o;

        // A non-empty is_order_customer_all in the search selects the ORDER_ALL family of modes;
        // otherwise the report modes apply. For example, a finished order that is not type 4 opens
        // as ORDER_ALL in the first branch and as DEAL_REPORT in the second. An unfinished one
        // opens as ORDER_ALL_DETAIL or DETAIL_REPORT.
        if(searchPushBean != null  && !TextUtils.isEmpty(searchPushBean.getIs_order_customer_all())){//全部工单
            // Type 4 is checked before the finished state, so it gives DETAIL_REPORT_INSPECTION in
            // both branches whatever its state.
            if (orderDetailBean.getOrder().getOrder_type() == 4) {//巡检工单
                childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
            } else if (OrderStatsUtils.isFinish(orderDetailBean.getOrder().getState())) {
                childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.ORDER_ALL));
            } else {
                childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.ORDER_ALL_DETAIL));
            }
        }else{
            if (orderDetailBean.getOrder().getOrder_type() == 4) {//巡检工单
                childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
            } else if (OrderStatsUtils.isFinish(orderDetailBean.getOrder().getState())) {
                childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT));
            } else {
                childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT));
            }
        }

    }


    /**
     * 设置头部
     */
    private void setHead() {
        // Makes the header visible and appends an empty full-width view 10 dp tall as a spacer.
        // Each call adds another spacer, and first() calls it once.
        header.setVisibility(View.VISIBLE);
        View view = new View(_mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 10));
        view.setLayoutParams(layoutParams);
        header.addView(view);
    }

}
