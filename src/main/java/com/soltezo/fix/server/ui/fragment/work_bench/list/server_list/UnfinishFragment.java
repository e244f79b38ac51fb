/*
 * Lists in-progress orders (stage 3) and lets the user narrow them with a header filter panel.
 * newInstance packs the list kind, a sub-state selector and an optional search object into the
 * arguments. first() turns these into the request map. The header's FilterListener later clears
 * and rebuilds that map on every filter change and forces a refresh. initFilterData pre-selects
 * the state option that matches the same selector. Row taps go through permission and transfer
 * checks to processing, transfer or detail screens, which open through the parent
 * MainListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 进行中订单
 */
public class UnfinishFragment extends BaseListFragment {

    /**
     * Sub-state selector from the arguments; 3, 4, 5 and 7 pick a stage_sub value and a
     * pre-selected state filter, and any other value picks neither.
     */
    private int type;       //列表来源

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.UnfinishFragment.key";
    private static final String KEY_OBJECT = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.UnfinishFragment.key_object";

    /**
     * object may be null or any Serializable, but first() casts it to BaseBean, so a non-BaseBean
     * value fails there; only a SearchPushBean changes the request.
     */
    public static UnfinishFragment newInstance(Constants.MAINLIST mainlist, int type,Serializable object) {
        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable(KEY_OBJECT,object);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);

        UnfinishFragment fragment = new UnfinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept as a field so that onFilterChange can re-apply the search fields after it clears the
     * map.
     */
    private BaseBean bean;

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Builds the initial request map: optional creator constraints, fixed stage 3, user and
     * company ids, then the stage_sub chosen by type, and finally the filter header.
     */
    @Override
    protected void first() {
        mToolbar.setTitle("进行中订单");
        showLoading = false;
        type=getArguments().getInt(KEY);

        // A null argument leaves bean null, and the instanceof test then skips every
        // search-specific key.
        bean= (BaseBean) getArguments().getSerializable(KEY_OBJECT);
        if(bean instanceof SearchPushBean){
            SearchPushBean searchPushBean= (SearchPushBean) bean;
            if (!TextUtils.isEmpty(searchPushBean.getCreate_user_id()))
                map.put("create_user_id", searchPushBean.getCreate_user_id());

            if (!TextUtils.isEmpty(searchPushBean.getCreate_company_id()))
                map.put("create_company_id", searchPushBean.getCreate_company_id());

            if (!TextUtils.isEmpty(searchPushBean.getIs_relation_customer_order()))
                map.put("is_relation_customer_order", searchPushBean.getIs_relation_customer_order());
            if (!TextUtils.isEmpty(searchPushBean.getTitle()))
                mToolbar.setTitle(searchPushBean.getTitle());
        }

        map.put("stage", "3");
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id",UserUtils.getCompanyId(App.getContext()));

        // Maps the selector to stage_sub: 3→"3", 4→"4", 5→"5" and 7→"23"; any other type sends no
        // stage_sub and so lists all stage-3 orders.
        switch (type){
            case 3:
                map.put("stage_sub","3");

                break;

            case 4:
                map.put("stage_sub","4");

                break;

            case 5:
                map.put("stage_sub","5");

                break;

            case 7:
                map.put("stage_sub","23");

                break;
        }

        // Called after the map is filled, so the first load uses these values until a filter
        // change rebuilds the map.
        setHead();


    }

    /**
     * Gives BaseListFragment the request name for the v2 order list.
     */
    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERLIST_V2";
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object object, List list) {
        // Decides the screen from three inputs: processing permission, the button-state code and
        // the service's transfer_out flag.
        OrderDetailBean bean = (OrderDetailBean) object;
        boolean deal_perssion = false;
        boolean transfer_persssion = false;
        // Processing needs an order object and both permission checks for the same servicer
        // company with code 340; the role check runs only if the model check passes.
        if (bean.getOrder() != null && App.getPermission().checkOrderDealPermissionFromModel(bean.getOrder_service().getServicer_company_id(), 340, bean.getOrder().getOrder_type())
                && App.getPermission().checkRolePermission(bean.getOrder_service().getServicer_company_id(), 340))
            deal_perssion = true;


        if (OrderStatsUtils.isTransfer(bean.getOrder_service().getTransfer_in(), bean.getOrder_service().getTransfer_out()) != 0)
            transfer_persssion = true;

        // Only codes 2, 3, 4, 5 and 8 open anything; taps on rows with any other code do nothing.
        int statas = OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState());

        switch (statas) {
            case 2:
            case 3:
            case 4:
            case 5:

                // Inspection orders (type 4) open processing only with permission and when isCheck
                // is false; otherwise they open inspection detail.
                if(bean.getOrder()!=null && bean.getOrder().getOrder_type()==4){
                    //巡更単
                    if (deal_perssion && !OrderStatsUtils.isCheck(bean))
                        //有权限,进行处理
                        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));

                    else
                        //进入详情
                        childStart(ServerOrderDealFragment.newInstance(bean,Constants.OrderFragmentType. DETAIL_INSPECTION_ORDER));

                }else{
                    // With permission, a pending transfer out (transfer_out == 1) takes priority
                    // and opens the transfer screen; then isCheck chooses detail over processing.
                    // Without permission only detail opens.
                    if (deal_perssion) {
                        if (bean.getOrder_service().getTransfer_out() == 1)
                            //有转出存在,进入转单页面
                            childStart(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                        else {
                            if (OrderStatsUtils.isCheck(bean)) {
                                //进入详情
                                goDetail(bean, 0);
                            } else {
                                goDeal(bean, 0);
                            }
                        }
                    } else {
                        //没有权限进入详情

                        goDetail(bean, 0);
                    }
                }
                break;

            // State 8 skips the permission check: a transfer out still opens the transfer screen,
            // and otherwise isCheck chooses detail or processing.
            case 8:
                if (bean.getOrder_service().getTransfer_out() == 1)
                    //有转出存在,进入转单页面
                    childStart(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                else {
                    if (OrderStatsUtils.isCheck(bean)) {
                        //进入详情
                        goDetail(bean,0);
                    } else {

                        goDeal(bean,0);
                    }
                }
                break;
        }
    }

    /**
     * type 1 opens complaint processing and anything else opens regular processing; unlike the
     * search list, the isCheck test is done by the callers.
     */
    private void goDeal(OrderDetailBean bean, int type){
        if(type==1){
            //如果是投诉
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));

        }else{
            //进入处理页面
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_ORDER));
        }
    }

    /**
     * type 1 selects complaint detail; every call here passes 0.
     */
    private void goDetail(OrderDetailBean bean, int type){
        if(type==1){
            //如果是投诉
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
        }else{
            //进入详情
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));
        }
    }

    /**
     * No extra work after a page loads.
     */
    @Override
    protected void loadFinish() {

    }

    /**
     * Routes every screen opened from this list through the parent container instead of this
     * fragment's own stack.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        myStart(fragment);
    }

    /**
     * The fragment must be hosted inside a MainListFragment; any other parent type fails the cast,
     * so new screens open as siblings of the whole list container.
     */
    private void myStart(SupportFragment fragment){
        ((MainListFragment)getParentFragment()).startBrotherFragment(fragment);
    }

    /**
     * Shows the header and attaches a HeadFilteView whose listener owns the request map after the
     * first load.
     */
    private void setHead() {
        header.setVisibility(View.VISIBLE);
        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            // Non-null data replaces the whole map. The type-based stage_sub from first() is
            // dropped by the clear and returns only through selected ORDER_STATE_TYPE items. Null
            // data leaves the map as it was but still re-applies the search fields and refreshes.
            @Override
            public void onFilterChange(List<FilterBean> data) {
                //foreach数据将其转换为相应的map集合
                if (null != data) {

                    //清除上一次过滤的map
                    map.clear();


                    //设置基本的过滤条件
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("company_id",UserUtils.getCompanyId(_mActivity));
                    // The base keys are written again because the clear removed them; stage stays
                    // fixed at 3 whatever is selected.
                    map.put("stage", "3");

                    for (FilterBean filterBean : data) {
                        switch (filterBean.getFilterType()) {
                            case ORDER_TYPE:
                                //订单类型,数据已选
                                String string = "";
                                // Joins the ids of the selected options with commas, e.g. selected
                                // ids 1 and 3 give "1,3," and then "1,3"; with none selected the
                                // string stays empty and no order_type key is sent.
                                if (null != filterBean.getFilterList() && filterBean.getFilterList().size() > 0) {
                                    for (BaseTypeBean typeBean : filterBean.getFilterList())
                                        if (typeBean.isSelect())
                                            string += typeBean.getId() + ",";

                                    if (string.endsWith(","))
                                        string = string.substring(0, string.length() - 1);


                                    if (!TextUtils.isEmpty(string))
                                        map.put("order_type", string);
                                }
                                break;

                            // Uses the same join, so the selected state ids replace any stage_sub
                            // that came from the list type.
                            case ORDER_STATE_TYPE:
                                //订单状态
                                String string1 = "";
                                if (null != filterBean.getFilterList() && filterBean.getFilterList().size() > 0) {
                                    for (BaseTypeBean typeBean : filterBean.getFilterList())
                                        if (typeBean.isSelect())
                                            string1 += typeBean.getId() + ",";

                                    if (string1.endsWith(","))
                                        string1 = string1.substring(0, string1.length() - 1);


                                    if (!TextUtils.isEmpty(string1))
                                        map.put("stage_sub", string1);
                                }
                                break;

                            case TASK_STATS:
                                //任务状态
                                if (null != filterBean.getFilterList() && filterBean.getFilterList().size() > 0) {
                                    // Option ids 17, 18 and 19 map to task_finish_state 1, 2 and
                                    // 3. If several are selected, each one overwrites the key, so
                                    // the last selected in list order is sent, e.g. 17 and 19 give
                                    // "3".
                                    for (BaseTypeBean typeBean : filterBean.getFilterList())
                                        if (typeBean.isSelect())
                                            switch (typeBean.getId()){
                                                case 17:
                                                    map.put("task_finish_state", "1");
                                                    break;
                                                case 18:
                                                    map.put("task_finish_state", "2");
                                                    break;

                                                case 19:
                                                    map.put("task_finish_state", "3");
                                                    break;
                                            }

                                }
                                break;

                            // Only the first option is checked, and selecting it limits results to
                            // orders whose servicer is the current user.
                            case DEAL_TYPE:
                                //处理人
                                if (null != filterBean.getFilterList() && filterBean.getFilterList().size() > 0 && filterBean.getFilterList().get(0).isSelect()) {
                                    //我负责的
                                        map.put("servicer_user_id",UserUtils.getUserId(_mActivity));

                                }
                                break;

                            // Selected department ids are joined the same way and sent as
                            // servicer_dept_id.
                            case DEPT:
                                //处理部门
                                String string3 = "";
                                if (null != filterBean.getFilterList() && filterBean.getFilterList().size() > 0) {
                                    for (BaseTypeBean typeBean : filterBean.getFilterList())
                                        if (typeBean.isSelect())
                                            string3 += typeBean.getId() + ",";

                                    if (string3.endsWith(","))
                                        string3 = string3.substring(0, string3.length() - 1);


                                    if (!TextUtils.isEmpty(string3))
                                        map.put("servicer_dept_id", string3);
                                }
                                break;


                        }
                    }
                }
                // The creator constraints and title from the search object are re-applied after
                // the clear so that filtering never widens the search it came from.
                if(bean instanceof SearchPushBean){
                    SearchPushBean searchPushBean= (SearchPushBean) bean;
                    if (!TextUtils.isEmpty(searchPushBean.getCreate_user_id()))
                        map.put("create_user_id", searchPushBean.getCreate_user_id());

                    if (!TextUtils.isEmpty(searchPushBean.getCreate_company_id()))
                        map.put("create_company_id", searchPushBean.getCreate_company_id());

                    if (!TextUtils.isEmpty(searchPushBean.getIs_relation_customer_order()))
                        map.put("is_relation_customer_order", searchPushBean.getIs_relation_customer_order());
                    if (!TextUtils.isEmpty(searchPushBean.getTitle()))
                        mToolbar.setTitle(searchPushBean.getTitle());
                }
                // Reloads the list with the rebuilt map.
                mRefreshLayout.autoRefresh();
            }

            // Builds the panel contents: handler, order type, unfinished-state and task-state
            // filters, then department options, and finally redraws the popup.
            @Override
            public void initFilterData(FilterPop filterPop, FilterAdapter filterAdapter) {
                //初始化过滤条件


                List<FilterBean> list = new ArrayList<>();

                //处理人
                FilterBean filterBean = FilterUtils.getDealFilter();

                //订单类型
                FilterBean filterBean1 = FilterUtils.getOderTypeFilter();

                //订单状态
                FilterBean filterBean2 = FilterUtils.addUnfinishFilter(FilterUtils.createOderStateFilter());

                //任务状态
                FilterBean filterBean3 = FilterUtils.taskStateFilter();



                // Pre-selects the state option that matches type (indices 0–3 for types 3, 4, 5
                // and 7) and writes the same stage_sub. setSelect always receives true in these
                // cases, and the state list must hold at least four options for get(3) to succeed.
                switch (type){
                    case 3:
                        filterBean2.getFilterList().get(0).setSelect(type!=0);
                        map.put("stage_sub","3");

                        break;

                    case 4:
                        filterBean2.getFilterList().get(1).setSelect(type!=0);
                        map.put("stage_sub","4");
                        break;

                    case 5:
                        filterBean2.getFilterList().get(2).setSelect(type!=0);
                        map.put("stage_sub","5");
                        break;

                    case 7:
                        filterBean2.getFilterList().get(3).setSelect(type!=0);
                        map.put("stage_sub","23");
                        break;
                }





                // This order sets the order of the sections in the panel.
                list.add(filterBean);
                list.add(filterBean1);

                list.add(filterBean2);
                list.add(filterBean3);

                filterAdapter.setList(list);

                //初始化相应地部门结构
                FilterUtils.setDepartmentFilter(_mActivity,filterAdapter,1,true);

                // Runs after both setList and the department setup so the popup shows the full
                // option set.
                filterPop.refreshData();
            }
        });
    }


}
