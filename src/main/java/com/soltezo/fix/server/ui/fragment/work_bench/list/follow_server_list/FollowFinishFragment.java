/*
 * Lists finished follow-up orders for the user's company from the ORDERSERVICE_FOLLOWORDERLIST
 * endpoint, with stage "4" in every request map it builds, and adds a filter bar above the list.
 * first() seeds the shared map and builds the bar through setHead. Tapping the filter image opens
 * an OrderFilterPop; its finish callback rebuilds the map from the chosen lists, starts a refresh
 * and shows up to five selected names in the bar. showList and moreList receive the first and
 * later pages, tag each item and hand it to the adapter. Four remembered selection lists carry the
 * filter state from one popup opening to the next.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.follow_server_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.view.popwindow.OrderFilterPop;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class FollowFinishFragment extends BaseListFragment {

    private static final String KEY = "FinishFragment";
    /**
     * Copied from the arguments in first(). Bundle.getInt yields 0 if the value was never put.
     */
    private int type;

    /**
     * The int goes under this class's KEY and the list kind under a literal key string. Both sit
     * in the arguments Bundle, which outlives fragment recreation.
     */
    public static FollowFinishFragment newInstance(Constants.MAINLIST mainlist, int type) {

        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        FollowFinishFragment fragment = new FollowFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {

        // Initial query: company plus stage "4". Applying a filter later clears the map and puts
        // both back.
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("stage", "4");

        mToolbar.setTitle("已完结订单");
        showLoading = false;
        type = getArguments().getInt(KEY);
        setHead();
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_FOLLOWORDERLIST";
    }

    /**
     * A null bean or an empty list clears the adapter and sets the page count to 0. Otherwise the
     * page count comes from the response, and every item is marked with enabled type 2 before the
     * list replaces the adapter's contents. close() runs on both paths.
     */
    @Override
    public void showList(OrderListBean bean) {
        if (bean == null || bean.getList().size() <= 0) {
            setPageCount(0);
            adapter.setList(null);
        } else {
            setPageCount(bean.getPage_count());
            for (OrderDetailBean detailBean : bean.getList()) {
                detailBean.setEnabledType(2);
            }

            adapter.setList(bean.getList());
        }
        close();
    }

    /**
     * Appends a later page. The page count is updated, and items get the same enabled type 2 as in
     * showList so first and later pages match. Unlike showList, it expects a non-null bean with a
     * non-null list.
     */
    @Override
    public void moreList(OrderListBean bean) {
        setPageCount(bean.getPage_count());
        for (OrderDetailBean detailBean : bean.getList()) {
            detailBean.setEnabledType(2);
        }
        adapter.addList(bean.getList());
        close();
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    /**
     * The parent must be a MainListFragment, or the cast throws ClassCastException, and
     * NullPointerException if there is no parent.
     */
    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected void loadFinish() {

    }


    //筛选
    private List<OrderTypeBean> orderTypeBeans;
    /**
     * With orderTypeBeans above, these keep each list last passed non-empty to the finish
     * callback; a null or empty list later leaves the previous one in place. All stay null until
     * the first finish, and the company list is never kept.
     */
    private List<OrderTypeBean> departmentBeans;
    private List<OrderTypeBean> dealBeans;
    private List<OrderTypeBean> orderStateBeans;
    /**
     * Created once in setHead with the FOLLOW_FINISH type, then shared by the image listener and
     * the finish callback.
     */
    private OrderFilterPop orderFilterPop;

    private void setHead() {
        orderFilterPop = new OrderFilterPop(_mActivity, OrderFilterPop.ORDER_TYPE.FOLLOW_FINISH);

        header.setVisibility(View.VISIBLE);
        // With attachToRoot true, inflate returns header itself, so the lookups below search the
        // whole header, not only the new bar.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_filte_head, header, true);
        // The five TextViews are label slots, filled in order from the selection list built in the
        // callback.
        final TextView tv1 = (TextView) view.findViewById(R.id.v_filter_head_tv1);
        final TextView tv2 = (TextView) view.findViewById(R.id.v_filter_head_tv2);
        final TextView tv3 = (TextView) view.findViewById(R.id.v_filter_head_tv3);
        final TextView tv4 = (TextView) view.findViewById(R.id.v_filter_head_tv4);
        final TextView tv5 = (TextView) view.findViewById(R.id.v_filter_head_tv5);
        ImageView img = (ImageView) view.findViewById(R.id.v_filter_img_filter);

        // Of the three callbacks only the six-list finish acts. The four-list finish and reset
        // leave the map and labels unchanged.
        orderFilterPop.setOnFinishBtnClick(new OrderFilterPop.onClickEvent() {
            @Override
            public void OnFinishBtnCilck(View view, List<OrderTypeBean> companyList, List<OrderTypeBean> orderTypeList, List<OrderTypeBean> departmentList, List<OrderTypeBean> dealList, List<OrderTypeBean> orderStateList) {
                // Gathers the selected beans in a fixed order for the labels: the company first,
                // then the order type, department, deal and order state lists.
                List<OrderTypeBean> list = new ArrayList<>();
                // Clearing drops every earlier filter, so only the selections passed in now apply;
                // company_id and the stage are put back straight after.
                map.clear();
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("stage", "4");

                // Each string collects the getOrdertype() values of the selected beans of one
                // list, joined by commas.
                String order_type = "";
                String servicer_dept_id = "";
                String servicer_user_id = "";
                String stage_sub = "";

                // only the first company entry is used
                if (companyList != null && companyList.size() > 0) {
                    // The first company entry is taken whether or not its isIsselect flag is set,
                    // and it also becomes the first label.
                    map.put("follow_company_id", String.valueOf(companyList.get(0).getOrdertype()));
                    list.add(companyList.get(0));
                }

                if (orderTypeList != null && orderTypeList.size() > 0) {
                    for (OrderTypeBean typeBean : orderTypeList) {
                        if (typeBean.isIsselect()) {
                            order_type += typeBean.getOrdertype() + ",";
                            list.add(typeBean);
                        }
                    }
                    orderTypeBeans = orderTypeList;
                }
                // Drops the trailing comma. For example, selected types 3 and 7 build "3,7," and
                // become "3,7".
                if (order_type.endsWith(",")) {
                    order_type = order_type.substring(0, order_type.length() - 1);
                }
                // The key is put only when something was selected. Because the map was cleared, an
                // empty selection removes this filter from the next request.
                if (!TextUtils.isEmpty(order_type)) {
                    map.put("order_type", order_type);
                }


                if (departmentList != null && departmentList.size() > 0) {
                    for (OrderTypeBean typeBean : departmentList) {
                        if (typeBean.isIsselect()) {
                            servicer_dept_id += typeBean.getOrdertype() + ",";
                            list.add(typeBean);
                        }
                    }
                    departmentBeans = departmentList;
                }
                if (servicer_dept_id.endsWith(",")) {
                    servicer_dept_id = servicer_dept_id.substring(0, servicer_dept_id.length() - 1);
                }
                if (!TextUtils.isEmpty(servicer_dept_id)) {
                    map.put("servicer_dept_id", servicer_dept_id);
                }

                // Same pattern for the deal list, sent as servicer_user_id.
                if (dealList != null && dealList.size() > 0) {
                    for (OrderTypeBean typeBean : dealList) {
                        if (typeBean.isIsselect()) {
                            servicer_user_id += typeBean.getOrdertype() + ",";
                            list.add(typeBean);
                        }
                    }
                    dealBeans = dealList;
                }
                if (servicer_user_id.endsWith(",")) {
                    servicer_user_id = servicer_user_id.substring(0, servicer_user_id.length() - 1);
                }
                if (!TextUtils.isEmpty(servicer_user_id)) {
                    map.put("servicer_user_id", servicer_user_id);
                }

                // Same pattern for the order state list, sent as stage_sub next to the fixed stage
                // "4".
                if (orderStateList != null && orderStateList.size() > 0) {
                    for (OrderTypeBean typeBean : orderStateList) {
                        if (typeBean.isIsselect()) {
                            stage_sub += typeBean.getOrdertype() + ",";
                            list.add(typeBean);
                        }
                    }
                    orderStateBeans = orderStateList;
                }
                if (stage_sub.endsWith(",")) {
                    stage_sub = stage_sub.substring(0, stage_sub.length() - 1);
                }
                if (!TextUtils.isEmpty(stage_sub)) {
                    map.put("stage_sub", stage_sub);
                }

                // Started only after every filter key is in the map, so the map is complete when
                // the refresh begins.
                mRefreshLayout.autoRefresh();

                // Shows one label per selection, up to five. For example, three selections fill
                // tv1 to tv3 and hide tv4 and tv5.
                switch (list.size()) {
                    case 0:
                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);

                        break;
                    case 1:
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText(list.get(0).getName());
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);

                        break;
                    case 2:
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText(list.get(0).getName());
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(list.get(1).getName());
                        tv3.setVisibility(View.GONE);
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);

                        break;
                    case 3:
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText(list.get(0).getName());
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(list.get(1).getName());
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText(list.get(2).getName());
                        tv4.setVisibility(View.GONE);
                        tv5.setVisibility(View.GONE);

                        break;
                    case 4:
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText(list.get(0).getName());
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(list.get(1).getName());
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText(list.get(2).getName());
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText(list.get(3).getName());
                        tv5.setVisibility(View.GONE);

                        break;
                    case 5:
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText(list.get(0).getName());
                        tv2.setVisibility(View.VISIBLE);
                        tv2.setText(list.get(1).getName());
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setText(list.get(2).getName());
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText(list.get(3).getName());
                        tv5.setVisibility(View.VISIBLE);
                        tv5.setText(list.get(4).getName());
                        break;
                }
                // The switch has no case above five, so this branch fills all five labels. With
                // seven selections, the sixth and seventh get no label.
                if (list.size() > 5) {
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText(list.get(0).getName());
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText(list.get(1).getName());
                    tv3.setVisibility(View.VISIBLE);
                    tv3.setText(list.get(2).getName());
                    tv4.setVisibility(View.VISIBLE);
                    tv4.setText(list.get(3).getName());
                    tv5.setVisibility(View.VISIBLE);
                    tv5.setText(list.get(4).getName());
                }
                // The popup closes only after the map, the refresh and the labels are all set.
                orderFilterPop.dismiss();
            }

            @Override
            public void OnFinishBtnCilck(View view, List<OrderTypeBean> orderReportTypeList, List<OrderTypeBean> orderSourceList, List<OrderTypeBean> orderTypeList, List<OrderTypeBean> laiyuanZhudanList) {

            }

            @Override
            public void OnRestBtnCilck(View view) {

            }
        });

        // Each tap reopens the same popup and then passes the remembered lists to setSelect, so
        // earlier choices are restored. Before the first finish, all four lists are null.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderFilterPop.showPopupWindow(rootView);
                orderFilterPop.setSelect(orderTypeBeans, departmentBeans, dealBeans, orderStateBeans);
            }
        });
    }

}
