/*
 * Shows the task list produced by a search. The criteria arrive as a SearchPushBean in the
 * arguments, and first() copies each filled-in field into the request map under the parameter name
 * the request uses. getUrlName() names that request. Tapping a row picks one of four
 * TaskOrderDealFragment modes from the order type, a deal permission check and whether the task is
 * finished. The chosen screen is pushed on this fragment's own stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.task_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SearchTaskOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class SearchTaskResuleListFragment extends BaseListFragment {

    /**
     * Writes the TASK list type into the caller's own Bundle instead of a new one, so args must be
     * non-null. first() later reads the search bean from this same Bundle under
     * SearchTaskOrderFragment.KEYSTRING.
     */
    public static SearchTaskResuleListFragment newInstance(Bundle args) {

        SearchTaskResuleListFragment fragment = new SearchTaskResuleListFragment();
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.TASK);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {

        // Paging and identity go in before the null check below, so even with no search bean the
        // request carries page, user_id and company_id. These identity values come from the
        // application context.
        map.put("page",String.valueOf(page));
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));

        setHead();

        SearchPushBean searchPushBean=(SearchPushBean)getArguments().getSerializable(SearchTaskOrderFragment.KEYSTRING);

        // With no search bean the method stops here, so no filters are added and the toolbar title
        // at the end is never set.
        if (searchPushBean==null){
            return;
        }

        // A string criterion is sent only when TextUtils.isEmpty is false, so both null and ""
        // leave it out. Several are renamed on the way: getUser_name becomes create_user_name,
        // getPhone becomes mobile and getCompany becomes customer_company_name.
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getCustomer_company_id())){
            map.put("customer_company_id",searchPushBean.getCustomer_company_id());
        }
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getCustomer_user_id())){
            map.put("customer_user_id",searchPushBean.getCustomer_user_id());
        }
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getCustomer_dept_id())){
            map.put("customer_dept_id",searchPushBean.getCustomer_dept_id());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getUser_name())){
            map.put("create_user_name",searchPushBean.getUser_name());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getName())){
            map.put("name",searchPushBean.getName());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getPhone())){
            map.put("mobile",searchPushBean.getPhone());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getAddress())){
            map.put("address",searchPushBean.getAddress());
        }

        // Time criteria treat 0 as unset; a nonzero value is sent as its decimal string, e.g. 1500
        // becomes "1500".
        if (searchPushBean!=null&&searchPushBean.getStartime()!=0){
            map.put("order_task_add_start_time",""+searchPushBean.getStartime());
        }

        if (searchPushBean!=null&&searchPushBean.getEndtime()!=0){
            map.put("order_task_add_end_time",""+searchPushBean.getEndtime());
        }

        if (searchPushBean!=null&&searchPushBean.getFinish_start_time()!=0){
            map.put("order_task_finish_start_time",""+searchPushBean.getFinish_start_time());
        }

        if (searchPushBean!=null&&searchPushBean.getFinish_end_time()!=0){
            map.put("order_task_finish_end_time",""+searchPushBean.getFinish_end_time());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getOrder_num())){
            map.put("order_num",searchPushBean.getOrder_num());
        }

        if(searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getTrouble_describle())){
            map.put("trouble_describle",searchPushBean.getTrouble_describle());
        }
        if(searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getFault_id())){
            map.put("fault_id",searchPushBean.getFault_id());
        }
        if(searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getFault_phenomenon_id())){
            // The phenomenon name has no emptiness check of its own, so it is sent whenever the id
            // is filled, even when it is null or "".
            map.put("fault_phenomenon_id",searchPushBean.getFault_phenomenon_id());
            map.put("fault_phenomenon_name",searchPushBean.getFault_phenomenon_name());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getCreate_project_id())){
            map.put("create_project_id",searchPushBean.getCreate_project_id());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getCreate_project_task_id())){
            map.put("create_project_task_id",searchPushBean.getCreate_project_task_id());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getInstall_source_id())){
            map.put("install_source_id",searchPushBean.getInstall_source_id());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getCreate_user_id())){
            map.put("create_user_id",searchPushBean.getCreate_user_id());
        }

        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getCreate_company_id())){
            map.put("create_company_id",searchPushBean.getCreate_company_id());
        }
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getIs_order_customer_all())){
            map.put("is_order_customer_all",searchPushBean.getIs_order_customer_all());
        }
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getIs_relation_customer_order())){
            map.put("is_relation_customer_order",searchPushBean.getIs_relation_customer_order());
        }
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getCompany())){
            map.put("customer_company_name",searchPushBean.getCompany());
        }
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getOrder_state())){
            map.put("order_state",searchPushBean.getOrder_state());
        }
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getTask_stage())){
            // The bean's task stage is sent as task_finish_state.
            map.put("task_finish_state",searchPushBean.getTask_stage());
        }
        if (searchPushBean!=null&&!TextUtils.isEmpty(searchPushBean.getTag_ids())){
            map.put("tags_ids",searchPushBean.getTag_ids());
        }

        // These keys were written at the start, so the activity-based values here replace the
        // application-context ones whenever a search bean exists.
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        mToolbar.setTitle("搜索结果");
    }

    @Override
    protected void setOnListItemClick(View view, int pos, Object obj, List list) {
        // Each row must be an OrderDetailBean or the cast throws. is_i checks deal permission for
        // the task's company, using code 540 and the order's type; is_f is true for a finished
        // task.
        OrderDetailBean orderDetailBean=(OrderDetailBean)obj;

        // Both flags read getOrder_task() without a null check, so a row missing it throws here.
        // A row missing getOrder() gets no deal permission and opens the detail screen below.
        boolean is_i=orderDetailBean.getOrder()!=null&&App.getPermission().checkOrderDealPermissionFromModel(orderDetailBean.getOrder_task().getCompany_id(),540, orderDetailBean.getOrder().getOrder_type());
        boolean is_f=OrderStatsUtils.isTaskFinish(orderDetailBean.getOrder_task().getState());


        // Type 4 orders open the inspection deal mode only when permitted and unfinished, and the
        // inspection detail mode otherwise. Every other type, including a row with no order, goes
        // to goDeal or goDetail. Example: a type 2 order that is permitted and unfinished goes to
        // goDeal.
        if(orderDetailBean.getOrder()!=null&&orderDetailBean.getOrder().getOrder_type()== 4){//工单类型为巡检工单

            if(is_i&&!is_f){
                childStart(TaskOrderDealFragment.newInstance(orderDetailBean,Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
            }else {
                childStart(TaskOrderDealFragment.newInstance(orderDetailBean,Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
            }

        }else {

            if(is_i&&!is_f ){
                goDeal(orderDetailBean);
            }else {
                goDetail(orderDetailBean);
            }
        }
    }

    /**
     * Even with deal permission, a task that OrderStatsUtils.isCheck accepts opens in DETAIL_TASK
     * mode instead of DEAL_TASK.
     */
    private void goDeal(OrderDetailBean order_bean){
        if(OrderStatsUtils.isCheck(order_bean)) {
            childStart(TaskOrderDealFragment.newInstance(order_bean, Constants.OrderFragmentType.DETAIL_TASK));
        }else {
            childStart(TaskOrderDealFragment.newInstance(order_bean, Constants.OrderFragmentType.DEAL_TASK));
        }
    }

    private void goDetail(OrderDetailBean order_bean){
        childStart(TaskOrderDealFragment.newInstance(order_bean,Constants.OrderFragmentType.DETAIL_TASK));
    }


    /**
     * Shows the header and appends a blank full-width spacer 10 dp tall, converted to pixels for
     * the current screen. Each call adds one more spacer.
     */
    private void setHead(){
        header.setVisibility(View.VISIBLE);

        View view=new View(_mActivity);

        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity,10)));

        header.addView(view);
    }

    /**
     * Nothing extra runs after a load completes.
     */
    @Override
    protected void loadFinish() {

    }

    /**
     * Pushes the next screen onto this fragment's own stack with start().
     */
    @Override
    protected void childStart(SupportFragment supportFragment) {
        start(supportFragment);
    }

    /**
     * TaskKPIFragment uses the same request name; the two lists differ in what first() puts in the
     * map.
     */
    @Override
    protected String getUrlName() {
        return "ORDERTASK_ORDERSEARCH";
    }


    /**
     * No per-item button handler is supplied.
     */
    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }
}
