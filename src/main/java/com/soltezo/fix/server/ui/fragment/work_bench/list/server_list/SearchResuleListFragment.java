/*
 * Builds and runs an order search from the filter object passed in the fragment arguments, then
 * routes taps on result rows to the matching order screen. newInstance tags the arguments as a
 * server-side list. first() fills the inherited request map: paging and user/company ids first,
 * then one entry per non-empty SearchPushBean field, and finally the toolbar title.
 * setOnListItemClick reads each row's service state, order type and a permission check, and picks
 * a processing or detail mode of ServerOrderDealFragment. Navigation goes through childStart,
 * which starts the screen on this fragment's own stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list;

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
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.SearchOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class SearchResuleListFragment extends BaseListFragment {


    /**
     * The caller's Bundle must be non-null, and it is changed in place before being set as the
     * arguments.
     */
    public static SearchResuleListFragment newInstance(Bundle args){

        SearchResuleListFragment fragment = new SearchResuleListFragment();
        // Stores the SERVER list kind under the key string that BaseListFragment defines for the
        // list type.
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.SERVER);
        fragment.setArguments(args);

        return fragment;
    }



    /**
     * Fills the request map from the arguments and sets up the header and title; only map entries
     * are added, so keys already present from the base class stay unless overwritten here.
     */
    @Override
    protected void first() {

        //map 参数
        map.put("page", String.valueOf(page));
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id",UserUtils.getCompanyId(App.getContext()));

        //设置头部
        setHead();

        //设置过滤条件map
        SearchPushBean bean = (SearchPushBean) getArguments().getSerializable(SearchOrderFragment.KEYSTRING);

        // With no search bean, the method stops here, so only page, ids and the header spacer are
        // applied and the toolbar title is left unchanged.
        if(null == bean)
            return;



        // Each text filter is copied only when non-empty, so blank form fields add no key. Several
        // request keys differ from the getter names: getUser_name goes to create_user_name,
        // getPhone to mobile, getCompany to customer_company_name, getTask_stage to
        // task_finish_state and getTag_ids to tags_ids.
        if (null != bean && !TextUtils.isEmpty(bean.getCustomer_company_id()))
            map.put("customer_company_id", bean.getCustomer_company_id());

        if (null != bean && !TextUtils.isEmpty(bean.getCustomer_user_id()))
            map.put("customer_user_id", bean.getCustomer_user_id());

        if (null != bean && !TextUtils.isEmpty(bean.getServicer_dept_id()))
            map.put("servicer_dept_id", bean.getServicer_dept_id());

        if (null != bean && !TextUtils.isEmpty(bean.getCustomer_dept_id()))
            map.put("customer_dept_id", bean.getCustomer_dept_id());

        if (null != bean && !TextUtils.isEmpty(bean.getUser_name()))
            map.put("create_user_name", bean.getUser_name());


        if (null != bean && !TextUtils.isEmpty(bean.getName()))
            map.put("name", bean.getName());

        if (null != bean && !TextUtils.isEmpty(bean.getPhone()))
            map.put("mobile", bean.getPhone());

        if (null != bean && !TextUtils.isEmpty(bean.getAddress()))
            map.put("address", bean.getAddress());

        // A time of 0 counts as unset; any other value is sent as its decimal string, e.g. 1500
        // becomes "1500".
        if (null!=bean && bean.getStartime()!=0)
            map.put("start_time", "" + bean.getStartime());

        if (null!=bean && bean.getEndtime()!=0)
            map.put("end_time", "" + bean.getEndtime());

        if (null!=bean &&  bean.getFinish_start_time()!=0)
            map.put("finish_start_time", "" + bean.getFinish_start_time());

        if (null!=bean &&  bean.getFinish_end_time()!=0)
            map.put("finish_end_time", "" + bean.getFinish_end_time());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getOrder_num()))
            map.put("order_num", bean.getOrder_num());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getTrouble_describle()))
            map.put("trouble_describle", bean.getTrouble_describle());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getWork_user_id()))
            map.put("work_user_id", bean.getWork_user_id());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getFault_id()))
            map.put("fault_id", bean.getFault_id());

        // The phenomenon name is sent only together with a non-empty phenomenon id, even if the
        // name alone is set.
        if (null!=bean &&  !TextUtils.isEmpty(bean.getFault_phenomenon_id())){
            map.put("fault_phenomenon_id", bean.getFault_phenomenon_id());
            map.put("fault_phenomenon_name", bean.getFault_phenomenon_name());
        }

        if (null!=bean &&  !TextUtils.isEmpty(bean.getCreate_project_id()))
            map.put("create_project_id", bean.getCreate_project_id());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getCreate_project_task_id()))
            map.put("create_project_task_id", bean.getCreate_project_task_id());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getInstall_source_id()))
            map.put("install_source_id", bean.getInstall_source_id());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getCreate_user_id()))
            map.put("create_user_id", bean.getCreate_user_id());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getCreate_company_id()))
            map.put("create_company_id", bean.getCreate_company_id());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getIs_order_customer_all()))
            map.put("is_order_customer_all", bean.getIs_order_customer_all());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getIs_relation_customer_order()))
            map.put("is_relation_customer_order", bean.getIs_relation_customer_order());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getCompany()))
            map.put("customer_company_name", bean.getCompany());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getOrder_state()))
            map.put("order_state", bean.getOrder_state());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getTask_stage()))
            map.put("task_finish_state", bean.getTask_stage());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getTag_ids()))
            map.put("tags_ids", bean.getTag_ids());

        if (null!=bean &&  !TextUtils.isEmpty(bean.getOrder_service_finish_state()))
            map.put("order_service_finish_state", bean.getOrder_service_finish_state());

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        // A null or empty title falls back to the default "搜索结果" label.
        if(null!=bean.getTitle() && !"".equals(bean.getTitle()))
            mToolbar.setTitle(bean.getTitle());
        else
            mToolbar.setTitle("搜索结果");

    }

    /**
     * Gives BaseListFragment the request name for the v2 order search.
     */
    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERSEARCH_V2";
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object object, List list) {
        // The cast assumes every list row holds an OrderDetailBean. getOrder_service() is
        // dereferenced here without a null check.
        OrderDetailBean bean = (OrderDetailBean) object;

        // False whenever the row has no order object, so the permission check is never reached
        // with a null order type.
        boolean isConfig = bean.getOrder() != null && App.getPermission().checkOrderDealPermissionFromModel(bean.getOrder_service().getServicer_company_id(), 340, bean.getOrder().getOrder_type());

        // bottomBtnOrderState turns the raw service state into a button-state code; codes 1, 2, 4
        // and 5 lead to processing screens, and every other code leads to a detail screen.
        switch (OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState())) {
            case 1:
            case 2:
            case 4:
            case 5:

                if(bean.getOrder()!=null && bean.getOrder().getOrder_type()==4){
                    //巡更単
                    start(ServerOrderDealFragment.newInstance(bean,Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));

                }else{
                    // Without processing permission a non-inspection order in these states opens
                    // nothing, and the tap is ignored.
                    if (isConfig){
                        //有处理权限,点击进入处理

                        goDeal(bean,0);
                    }
                }
                break;
            // Inspection orders (type 4) get the inspection detail mode; all others go through
            // goDetail.
            default:
                if(bean.getOrder()!=null && bean.getOrder().getOrder_type()==4){
                    //巡更単
                    start(ServerOrderDealFragment.newInstance(bean,Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));

                }else{
                    //进入详情
                    goDetail(bean,0);
                }
                break;
        }
    }

    /**
     * type 1 opens complaint processing. Otherwise an order for which OrderStatsUtils.isCheck is
     * true opens read-only detail instead of processing. Every call here passes 0.
     */
    private void goDeal(OrderDetailBean bean, int type){
        if(type==1){
            //如果是投诉
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));

        }else if (OrderStatsUtils.isCheck(bean)) {
            //进入详情页面
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));

        } else {
            //进入处理页面
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_ORDER));
        }
    }

    /**
     * type 1 selects complaint detail; the only caller here passes 0, so DETAIL_ORDER is used.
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
     * Shows the inherited header and appends a 10dp full-width blank view as a spacer; each call
     * adds one more spacer.
     */
    private void setHead() {
        header.setVisibility(View.VISIBLE);

        View view = new View(_mActivity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 10)));
        header.addView(view);

    }

    /**
     * No extra work after a page of results loads.
     */
    @Override
    protected void loadFinish() {

    }

    /**
     * Returning null installs no per-item button handler, so row taps go only through
     * setOnListItemClick.
     */
    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * Opens screens on this fragment's own stack, where UnfinishFragment delegates to its parent.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        start(fragment);
    }
}
