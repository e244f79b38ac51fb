/*
 * Lists tasks for a KPI reward or penalty view. first() turns the TaskKpiTypeBean from the
 * arguments into a fixed order_state, an optional finish-time range and a kpi_type filter, and
 * sets the toolbar title to match. Tapping a row opens its detail screen when the task is finished
 * and its deal screen otherwise, pushed on this fragment's own stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.task_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.KPITimeBean;
import com.soltezo.fix.server.bean.entity.TaskKpiTypeBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class TaskKPIFragment extends BaseListFragment {

    /**
     * Argument key for the TaskKpiTypeBean that first() reads; newInstance stores the list type
     * beside it.
     */
    protected static final String BEAN="com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.BEAN";

    public static TaskKPIFragment newInstance(Constants.MAINLIST type,TaskKpiTypeBean bean){

        Bundle args=new Bundle();

        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY",type);
        args.putSerializable(BEAN,bean);



        TaskKPIFragment fragment=new TaskKPIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {


        // The bean must be present, because a null here throws at bean.getType().
        TaskKpiTypeBean bean=(TaskKpiTypeBean) getArguments().getSerializable(BEAN);

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("order_state","5");

        KPITimeBean timeBean=null;

        // Type 1 limits finish time to TimeUtils.getToday's range and type 2 to
        // TimeUtils.getMouth's range. Type 3, or any other value, adds no time filter.
        switch (bean.getType()){

            case 1:
                timeBean=TimeUtils.getToday();
                break;
            case 2:
                timeBean=TimeUtils.getMouth();
                break;
            case 3:
                break;
        }

        if (timeBean!=null){
            map.put("finish_start_time",timeBean.getStart_time());
            map.put("finish_end_time",timeBean.getEnd_time());
        }


        // Bonus_fine 1 sends kpi_type "1" with the reward-list title, and 2 sends "2" with the
        // penalty-list title. Any other value sends no kpi_type and leaves the title unchanged.
        switch (bean.getBonus_fine()){
            case 1:
                map.put("kpi_type","1");
                mToolbar.setTitle("奖励列表");
                break;
            case 2:
                map.put("kpi_type","2");
                mToolbar.setTitle("惩罚列表");
                break;
        }

    }

    @Override
    protected void loadFinish() {

    }



    @Override
    protected void setOnListItemClick(View view, int pos, Object obj, List list) {

        // No permission check is made: only the task state decides, and a row without
        // getOrder_task() throws. Type 4 orders use the inspection modes, e.g. an unfinished type
        // 4 task opens DEAL_INSPECTION_TASK.
        OrderDetailBean orderDetailBean=(OrderDetailBean)obj;

        if(orderDetailBean.getOrder()!=null&&orderDetailBean.getOrder().getOrder_type()== 4){//工单类型为巡检工单

            if(OrderStatsUtils.isFinish(orderDetailBean.getOrder_task().getState())){
                childStart(TaskOrderDealFragment.newInstance(orderDetailBean,Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
            }else {
                childStart(TaskOrderDealFragment.newInstance(orderDetailBean,Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
            }

        }else {

            if(OrderStatsUtils.isFinish(orderDetailBean.getOrder_task().getState())){
                goDetail(orderDetailBean);
            }else {

                goDeal(orderDetailBean);
            }
        }
    }

    /**
     * There is no isCheck test here, unlike the search list, so an unfinished task always opens in
     * DEAL_TASK mode.
     */
    private void goDeal(OrderDetailBean order_bean){
        childStart(TaskOrderDealFragment.newInstance(order_bean, Constants.OrderFragmentType.DEAL_TASK));
    }

    private void goDetail(OrderDetailBean order_bean){
        childStart(TaskOrderDealFragment.newInstance(order_bean,Constants.OrderFragmentType.DETAIL_TASK));
    }

    @Override
    protected void childStart(SupportFragment supportFragment) {
        start(supportFragment);
    }

    @Override
    protected String getUrlName() {
        return "ORDERTASK_ORDERSEARCH";
    }


    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }
}
