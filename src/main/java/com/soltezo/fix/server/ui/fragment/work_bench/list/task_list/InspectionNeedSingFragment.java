/*
 * Lists inspection orders waiting for a signature and lets the user pick up to ten of them to
 * build one electronic signing order. Fixed query values and customer filters share the inherited
 * request map. The first row checked sets the customer filter and reloads the list, so later picks
 * come from the same customer. Unchecking the last row, or leaving multi-select, clears that
 * filter and reloads. The bottom button passes the selection list to PollingSignFragment after a
 * confirmation dialog.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.task_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.PollingSignFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 待签字的巡检
 */

public class InspectionNeedSingFragment extends BaseListFragment {

    /**
     * Customer company and user ids of the first checked order. They are copied into the request
     * map as filters, except when empty or "0".
     */
    private String customer_company_id;
    private String customer_user_id;

    public static InspectionNeedSingFragment newInstance() {
        InspectionNeedSingFragment instance = new InspectionNeedSingFragment();
        Bundle bundle = new Bundle();
        // The base list reads its list kind from this argument key; this screen always uses TASK.
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.TASK);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        // Returns null, so no OrderItem click callback is supplied; taps are handled in
        // setOnListItemClick.
        return null;
    }

    @Override
    protected void first() {
        mtoolbarText = "巡检批量签字";
        mToolbar.setTitle(mtoolbarText);
        mToolbar.removeAllActions();
        // Starts the toolbar in the same state that setToolbarAction(0) builds: one icon that
        // selects every loaded row.
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_select_cancel) {
            @Override
            public void performAction(View view) {
                //全选
                List<OrderDetailBean> list = needDealForEngBottomAdapter.getList();
                // Select-all only works once the selection list already holds at least one order.
                // With none, it only shows a toast, so the customer filter from the first pick is
                // already set before every visible row is marked.
                if (list != null && list.size() > 0) {
                    List<OrderDetailBean> orderList = adapter.getList();
                    if (orderList != null) {
                        for (int i = 0; i < orderList.size(); i++) {
                            orderList.get(i).setChecked(true);
                        }
                        adapter.setList(orderList);
                        // The changed list is pushed back to the adapter, then checkSelect is
                        // called with it. The toolbar then switches to state 1, whose icon undoes
                        // the selection.
                        checkSelect(orderList);
                        setToolbarAction(1);
                    }

                } else {

                    showToast("请选择订单");
                }

            }
        });

        showBottomButton("生成电子订单");
        // Turns off the loading indicator flag inherited from the base list for this screen.
        showLoading = false;

        // Base query values for this list. Customer filters added in onCheckedChanged sit beside
        // them in the same map, and blank values overwrite them later instead of removing the
        // keys.
        map.put("user_id", com.soltezo.fix.server.utils.UserUtils.getUserId(_mActivity));
        map.put("company_id", com.soltezo.fix.server.utils.UserUtils.getCompanyId(_mActivity));
        map.put("order_type", "4");//巡检
        map.put("stage", "4");
        map.put("armed_state", "7");//待签字

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final List<OrderDetailBean> selectlist = needDealForEngBottomAdapter.getList();
                if (selectlist != null && selectlist.size() > 0) {
                    // Ten selected orders are accepted. Eleven or more only show a notice, and no
                    // signing screen opens.
                    if (selectlist.size() > 10) {
                        //超过十项
                        baseDialog = DialogUtils.confirm(_mActivity, "", "最多选择10项", "", "我知道了", new MessageDialog.ButtonCallback() {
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
                        return;
                    }


                    // The message includes the count, for example "3" when three orders are
                    // selected. Only the right button continues: it closes the dialog and opens
                    // PollingSignFragment with the same final selectlist.
                    baseDialog = DialogUtils.confirm(_mActivity, "", "为选中的" + selectlist.size() + "项 生成电子订单", "取消", "确定", new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                            //生成签字单
                            childStart(PollingSignFragment.newInstance(selectlist));
                        }
                    });
                    baseDialog.show();


                } else {

                    showToast("请选择订单");
                }
            }
        });
    }

    @Override
    protected boolean isMultipleChoice() {
        return true;
    }

    @Override
    protected void setToolbarAction(int type) {
        // State 0 means not everything is selected, and its icon selects all rows. State 1 means
        // everything is selected, and its icon clears all rows. Each icon's action switches to the
        // other state, so the two keep alternating.
        switch (type) {
            case 0:
                //多选
                mToolbar.removeAllActions();
                mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_select_cancel) {
                    @Override
                    public void performAction(View view) {
                        //全选
                        List<OrderDetailBean> list = needDealForEngBottomAdapter.getList();
                        if (list != null && list.size() > 0) {
                            List<OrderDetailBean> orderList = adapter.getList();
                            if (orderList != null) {
                                for (int i = 0; i < orderList.size(); i++) {
                                    orderList.get(i).setChecked(true);
                                }
                                adapter.setList(orderList);
                                checkSelect(orderList);
                                setToolbarAction(1);
                            }

                        } else {

                            showToast("请选择订单");
                        }

                    }
                });
                break;
            case 1:
                //全选
                mToolbar.removeAllActions();
                mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_select_all) {
                    @Override
                    public void performAction(View view) {
                        //取消全选
                        List<OrderDetailBean> orderList = adapter.getList();
                        if (orderList != null) {
                            for (int i = 0; i < orderList.size(); i++) {
                                orderList.get(i).setChecked(false);
                            }
                            adapter.setList(orderList);
                            checkSelect(orderList);
                            setToolbarAction(0);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(OrderDetailBean orderDetailBean, int i, CompoundButton compoundButton, boolean b) {
        List<OrderDetailBean> list = adapter.getList();
        if (b) {
            // isAllSelect stays true only if no row in the adapter list is checked yet. That means
            // the row now being checked is the first pick.
            boolean isAllSelect = true;
            //如果是第一个,那么把所有甲方都选中出来
            for (OrderDetailBean data : list) {
                if (data.isChecked()) {
                    //有选中项,那么就不是第一个
                    isAllSelect = false;
                    break;
                }
            }


            if (isAllSelect) {
                // The first pick becomes firstData, and its order's customer ids become the list
                // filter.
                firstData = orderDetailBean;
                firstData.setChecked(true);

                //取得客户单位和客户的id
                customer_company_id = firstData.getOrder().getCustomer_company_id();
                customer_user_id = firstData.getOrder().getCustomer_user_id();


                //将筛选条件加入到请求里面
                if (!TextUtils.isEmpty(customer_company_id) && !"0".equals(customer_company_id)) {
                    map.put("customer_company_id", customer_company_id);

                    showToast("已为您筛选出" + firstData.getOrder().getCustomer_company_name() + "的巡检单");
                }
                //将筛选条件加入到请求里面
                if (!TextUtils.isEmpty(customer_user_id) && !"0".equals(customer_user_id)) {
                    map.put("customer_user_id", customer_user_id);

                    showToast("已为您筛选出" + firstData.getOrder().getCustomer_user_name() + "的巡检单");
                }

                // Paging restarts at 1 so the filtered reload does not continue from an earlier
                // page.
                page = 1;
                //重新请求数据
                onRefresh(null);
            } else {
                // For later picks, the row with a matching order id is marked checked, and the
                // list is pushed back without a reload.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getOrder().getId() == orderDetailBean.getOrder().getId()) {
                        list.get(j).setChecked(b);
                    }
                }
                adapter.setList(list);
            }


        } else {
            //取消操作,如果是最后一项那么则把全部item显示出来
            //如果下面是为0  代表取消的是第一个,那么则把所有甲方都显示出来
            boolean isAllSelect = true;
            // Clears the matching row, and checks in the same pass whether any row is still
            // checked.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getOrder().getId() == orderDetailBean.getOrder().getId()) {
                    list.get(j).setChecked(b);
                }
                if (list.get(j).isChecked()) {
                    isAllSelect = false;
                }
            }

            // Once nothing is checked, the first pick is dropped and the customer filters are set
            // to empty strings. The list then reloads from page 1 with all customers.
            if (isAllSelect) {
                firstData = null;

                //清空请求里的筛选条件
                map.put("customer_company_id", "");
                map.put("customer_user_id", "");

                showToast("已为您筛选出所有的巡检单");

                page = 1;

                onRefresh(null);
            }


        }

        // Runs on every path, so the selection state follows each check and uncheck.
        checkSelect(list);
    }

    @Override
    protected void dismissMultiple() {
        super.dismissMultiple();
        firstData = null;
        //清空请求里的筛选条件
        map.put("customer_company_id", "");
        map.put("customer_user_id", "");

        showToast("已为您筛选出所有的巡检单");

        page = 1;

        onRefresh(null);
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object o, List list) {
        OrderDetailBean data = (OrderDetailBean) o;

        // Role permission 340, checked against the row's company, decides between the editable
        // inspection screen and the read-only one. It only matters for order type 4; other types
        // always open the repair detail.
        boolean isDealTask_INSPECTION = App.getPermission().checkRolePermission(data.getCompanyId(), 340);

        if (data.getOrder() != null && data.getOrder().getOrder_type() == 4) {

            if (isDealTask_INSPECTION) {
                //处理巡检单
                childStart(TaskOrderDealFragment.newInstance(data, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
            } else {
                //巡检单详情
                childStart(TaskOrderDealFragment.newInstance(data, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
            }

        } else {
            //报修订单详情
            childStart(ServerOrderDealFragment.newInstance(data, Constants.OrderFragmentType.DETAIL_ORDER));
        }
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void childStart(SupportFragment fragment) {
        // Pushes the next screen with this fragment's own start.
        start(fragment);
    }

    @Override
    protected String getUrlName() {
        // Endpoint name the base list uses to request orders; NeedDealTaskFragment uses the same
        // one.
        return "ORDERTASK_ORDERLIST_V2";
    }
}
