/*
 * Shows a paged list of to-do orders for the user's company inside a parent MainNeedDealtFragment.
 * Its header holds two count tabs, a calendar button and a filter popup. Request parameters live
 * in the inherited map: first() seeds it, and the tabs and the filter listener rebuild it through
 * setFilter. A global message with id 9981 adds appointment_timestamp to the map. Each change
 * calls autoRefresh, and results come back through showList or moreList. A click on an item picks
 * a detail, deal or transfer screen from the order's type, order_type, permissions and transfer
 * state, and opens it in the parent's stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.need_dealt_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class NeedDealOrderFragment extends BaseListFragment {

    private TextView tv_undeal;
    private TextView tv_dealing;

    private FilterPop filterPop;
    private HeadFilteView.FilterListener filterListener;

    /**
     * Holds the last selection from the filter popup, so that setFilter applies it again on every
     * tab switch. It stays null until the first filter change, and while it is null setFilter adds
     * no order_type or servicer_dept_id.
     */
    public List<FilterBean> selectList;

    public static NeedDealOrderFragment newInstance() {
        //先初始化
        NeedDealOrderFragment fragment = new NeedDealOrderFragment();
        fragment.fragmentTitle = "订单";
        fragment.fragmentType = 1;
        //绑定主项目
        Bundle bundle = new Bundle();
        // Stores Constants.MAINLIST.SERVER under BaseListFragment's main-list key, so the base
        // class can see which main list this instance belongs to.
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.SERVER);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * setHead runs here, before any load, because the count setters and loadFinish use the tab
     * views it finds. The initial map has no user_id; only setFilter adds one, once a tab or
     * filter has been used.
     */
    @Override
    protected void first() {
        setSwipeBackEnable(false);
        showLoading = false;

        setHead();

        mToolbar.setVisibility(View.GONE);

        map.put("is_todo_num", "1");

        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        map.put("stage", "2");
    }

    /**
     * The item is cast to OrderDetailBean. Type 11 opens OrderDealFragment, type 21 opens a
     * service-order screen, and any other type opens nothing.
     */
    @Override
    protected void setOnListItemClick(View childView, int position, Object item, List list) {

        OrderDetailBean bean = (OrderDetailBean) item;

        switch (bean.getType()) {
            case 11://报修
                if (bean.getOrder() != null && bean.getOrder().getOrder_type() == 4) {
                    childStart(OrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
                } else {
                    childStart(OrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_REPORT));
                }
                break;
            case 21://服务

                // Computed only for service orders, which carry the service-order part.
                int is_transfer = OrderStatsUtils.isTransfer(bean.getOrder_service().getTransfer_in(),bean.getOrder_service().getTransfer_out());

                // The item can be dealt only if both the role check and the model check pass for
                // permission 340 in the servicer company. Without an order part it is not dealable.
                boolean isOrderDeal = App.getPermission().checkRolePermission(bean.getOrder_service().getServicer_company_id(), 340)
                && bean.getOrder() != null
                && App.getPermission().checkOrderDealPermissionFromModel(bean.getOrder_service().getServicer_company_id(), 340, bean.getOrder().getOrder_type());

                // For order_type 4, the deal screen opens only when isOrderDeal is true and
                // OrderStatsUtils.isCheck is false; every other case opens the inspection detail
                // screen.
                if (bean.getOrder() != null && bean.getOrder().getOrder_type() == 4) {
                    if(isOrderDeal && !OrderStatsUtils.isCheck(bean)) {
                        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    }else{
                        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                    }
                } else {
                    if(isOrderDeal) {

                        // is_transfer 0 or 1 opens the detail screen if isCheck is true, otherwise
                        // the deal screen; 2 opens the transfer screen; any other value opens
                        // nothing. Example: isOrderDeal true, order_type 1, is_transfer 2 gives
                        // ServerOrderTransferFragment with DEAL_TRANSFER_ORDER.
                        switch (is_transfer) {
                            case 0:
                            case 1:
                                if(OrderStatsUtils.isCheck(bean)){
                                    childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));
                                }else{
                                    childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_ORDER));
                                }
                                break;
                            case 2:
                                childStart(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                                break;
                        }
                    }else{
                        childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));
                    }
                }
                break;
        }
    }

    /**
     * A null response and an empty list are handled the same way: the page count goes to 0 and the
     * adapter is cleared. close() runs in every branch.
     */
    @Override
    public void showList(OrderListBean bean) {
        if (bean!=null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                setPageCount(bean.getPage_count());
                adapter.setList(bean.getList());
            } else {
                setPageCount(0);
                adapter.setList(null);
            }
        } else {
            setPageCount(0);
            adapter.setList(null);
        }
        close();
    }


    @Override
    public void setWait_number(String number) {
        // Both null and empty show the label followed by 0. For example, "5" gives "未处理5".
        if (number != null && !TextUtils.isEmpty(number)) {
            tv_undeal.setText("未处理" + number);
        } else {
            tv_undeal.setText("未处理0");
        }
    }

    @Override
    public void setProgress_number(String number) {
        if (number != null && !TextUtils.isEmpty(number)) {
            tv_dealing.setText("进行中" + number);
        } else {
            tv_dealing.setText("进行中0");
        }
    }

    /**
     * Appends the next page to the adapter and takes the page count from this response.
     */
    @Override
    public void moreList(OrderListBean bean) {
        setPageCount(bean.getPage_count());
        adapter.addList(bean.getList());
        close();
    }


    /**
     * Screens are pushed onto the parent fragment's stack, not this fragment's, so the parent must
     * be a MainNeedDealtFragment or the cast fails.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainNeedDealtFragment) getParentFragment()).start(fragment);
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageModel) {
        // Only message id 9981 is handled. Its msg becomes appointment_timestamp and stays in the
        // map until setFilter clears it.
        if (overallMessageModel.getId() == 9981) {
            map.put("appointment_timestamp", overallMessageModel.getMsg());
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Reloads each time the fragment becomes visible again, for example on return from a deal
     * screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mRefreshLayout.autoRefresh();
    }


    /**
     * The count tabs become visible only after a load has finished.
     */
    @Override
    protected void loadFinish() {
        tv_undeal.setVisibility(View.VISIBLE);
        tv_dealing.setVisibility(View.VISIBLE);
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERLIST_V2";
    }

    /**
     * 设置头部视图
     */
    private void setHead() {

        header.setVisibility(View.VISIBLE);

        // With attachToRoot true, inflate returns header itself, so the lookups below search the
        // whole header.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_need_deal_head, header, true);

        tv_undeal = view.findViewById(R.id.v_need_deal_head_undeal);
        tv_dealing = view.findViewById(R.id.v_need_deal_head_dealing);
        ImageView iv_calendar = view.findViewById(R.id.v_need_deal_calendar);
        ImageView iv_filter = view.findViewById(R.id.v_need_deal_filter);

        iv_filter.setVisibility(View.VISIBLE);

        tv_undeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(tv_undeal);
                setUnselect(tv_dealing);
                setFilter("2");
                mRefreshLayout.autoRefresh();
            }
        });

        tv_dealing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(tv_dealing);
                setUnselect(tv_undeal);
                setFilter("3");
                mRefreshLayout.autoRefresh();
            }
        });

        iv_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar opens only while no refresh is running.
                if (mRefreshLayout.getState() != RefreshState.Refreshing) {
                    ((MainNeedDealtFragment) getParentFragment()).showCalender(v);
                }
            }
        });

        // filterPop is created at the end of setHead, so after setup this check only matters if
        // the popup was never built.
        iv_filter.setOnClickListener(v->{
            if(filterPop!=null){
                filterPop.showPopupWindow(rootView);
            }
        });

        // Any filter change resets to stage "2" and its tab, which drops the current tab's stage
        // and any appointment_timestamp.
        filterListener = new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> selectList) {
                //处理数据，组装可用的最终条件 ,map.put();添加别的条件
                NeedDealOrderFragment.this.selectList = selectList;

                setSelect(tv_undeal);
                setUnselect(tv_dealing);
                setFilter("2");

                mRefreshLayout.autoRefresh();
            }

            @Override
            public void initFilterData(FilterPop pop, FilterAdapter adapter) {
                List<FilterBean> data = new ArrayList<>();

                data.add(FilterUtils.getOderTypeFilter());

                adapter.setList(data);

                FilterUtils.setDepartmentFilter(_mActivity, adapter, 1,true);

                pop.refreshData();
            }
        };

        // Built once, after filterListener is assigned, so the popup receives a non-null listener.
        if(filterPop == null){
            filterPop = new FilterPop(_mActivity,null,filterListener);
        }

    }

    /**
     * Clearing the map drops appointment_timestamp and any earlier order_type or servicer_dept_id.
     * Everything is then rebuilt from stage and selectList, with user_id added.
     */
    private void setFilter(String stage) {

        map.clear();

        map.put("is_todo_num", "1");

        map.put("stage", stage);

        map.put("user_id", UserUtils.getUserId(_mActivity));

        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        if(selectList!=null) {
            for (FilterBean filterBean : selectList) {
                // value is reset for each FilterBean, so each filter builds its own id list.
                String value = "";
                switch (filterBean.getFilterType()) {
                    case ORDER_TYPE:
                        if(filterBean.getFilterList()!=null && filterBean.getFilterList().size()>0) {
                            for(BaseTypeBean tabBean: filterBean.getFilterList()){
                                if(tabBean.isSelect()){
                                    // Example: selected ids 3 and 7 build "3,7,", which the trim
                                    // below turns into "3,7". With nothing selected, value stays
                                    // empty and no parameter is put.
                                    value+=tabBean.getId()+",";
                                }
                            }
                            if(value.endsWith(",")){
                                value = value.substring(0,value.length()-1);
                            }
                            if(!TextUtils.isEmpty(value)) {
                                map.put("order_type", value);
                            }
                        }
                        break;
                    case DEPT:
                        if(filterBean.getFilterList()!=null && filterBean.getFilterList().size()>0) {
                            for(BaseTypeBean tabBean: filterBean.getFilterList()){
                                if(tabBean.isSelect()){
                                    value+=tabBean.getId()+",";
                                }
                            }
                            if(value.endsWith(",")){
                                value = value.substring(0,value.length()-1);
                            }
                            if(!TextUtils.isEmpty(value)) {
                                map.put("servicer_dept_id", value);
                            }
                        }
                        break;
                        default:
                            break;
                }
            }
        }

    }

}
