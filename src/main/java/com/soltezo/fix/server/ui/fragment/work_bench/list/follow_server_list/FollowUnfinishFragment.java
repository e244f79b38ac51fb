/*
 * Shows the follow-up order list for stage "3" under the url name ORDERSERVICE_FOLLOWORDERLIST,
 * with a four-group filter header. first() seeds the inherited map with the company id and stage,
 * reads the type from the arguments, and then calls setHead. setHead builds the header and an
 * OrderFilterPop, and setType preselects a sub-stage from that type, adds stage_sub to the map,
 * and fills the sub-stage choices. When the popup's finish button is pressed, the callback
 * rebuilds the map from all selected groups, refreshes, and shows up to five names. All four
 * remembered selections are passed back to the popup each time it opens.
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

public class FollowUnfinishFragment extends BaseListFragment {

    private static final String KEY = "UnfinishFragment";

    /**
     * Created once in setHead and reused each time the filter icon is tapped.
     */
    private OrderFilterPop orderFilterPop;

    /**
     * The last non-empty list from each popup group, passed back through setSelect when the popup
     * opens. orderStateBeans is filled first by setType; the others stay null until the user picks
     * something.
     */
    private List<OrderTypeBean> orderTypeBeans;
    private List<OrderTypeBean> departmentBeans;
    private List<OrderTypeBean> dealBeans;
    private List<OrderTypeBean> orderStateBeans;

    /**
     * Sub-stage value from the arguments; setType uses 3, 4 and 5.
     */
    private int type;

    /**
     * The type saved under KEY is read back in first() and decides which sub-stage setType
     * preselects.
     */
    public static FollowUnfinishFragment newInstance(Constants.MAINLIST mainlist, int type) {

        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        FollowUnfinishFragment fragment = new FollowUnfinishFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void first() {
        mToolbar.setTitle("进行中订单");
        // The map is seeded before setHead, so the stage_sub entry that setType may add sits
        // alongside these two.
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("stage", "3");

        showLoading = false;
        // Must be read before setHead, because setHead passes it to setType.
        type = getArguments().getInt(KEY);
        setHead();
    }

    @Override
    public void showList(OrderListBean beans) {
        // Unlike FollowNeedDealFragment, this does not call super.showList. A null or empty result
        // sets the page count to 0 and clears the adapter, and a non-null beans must have a
        // non-null list.
        if (beans != null && beans.getList().size() > 0) {
            setPageCount(beans.getPage_count());
            for (OrderDetailBean orderDetailBean : beans.getList()) {
                // Every order is tagged with enabled type 2 before reaching the adapter, both here
                // and in moreList.
                orderDetailBean.setEnabledType(2);
            }
            adapter.setList(beans.getList());
        } else {
            setPageCount(0);
            adapter.setList(null);
        }
        close();
    }

    @Override
    public void moreList(OrderListBean beans) {
        // Appends a further page; beans and its list are used unchecked, so both must be non-null.
        setPageCount(beans.getPage_count());
        for (OrderDetailBean orderDetailBean : beans.getList()) {
            orderDetailBean.setEnabledType(2);
        }
        adapter.addList(beans.getList());
        close();
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        // Supplies no item click handler.
        return null;
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment)getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected String getUrlName() {
        // The same url name as the pending list; only the map values, here stage "3" and the
        // optional filters, differ.
        return "ORDERSERVICE_FOLLOWORDERLIST";
    }

    private void setHead() {
        orderFilterPop = new OrderFilterPop(_mActivity, OrderFilterPop.ORDER_TYPE.FOLLOW_UNFINISH);
        header.setVisibility(View.VISIBLE);

        // With attachToRoot true, inflate returns header, so the lookups below search the whole
        // header.
        View v = LayoutInflater.from(_mActivity).inflate(R.layout.v_filte_head, header, true);

        TextView t1 = (TextView) v.findViewById(R.id.v_filter_head_tv1);
        TextView t2 = (TextView) v.findViewById(R.id.v_filter_head_tv2);
        TextView t3 = (TextView) v.findViewById(R.id.v_filter_head_tv3);
        TextView t4 = (TextView) v.findViewById(R.id.v_filter_head_tv4);
        TextView t5 = (TextView) v.findViewById(R.id.v_filter_head_tv5);
        ImageView imgView = (ImageView) v.findViewById(R.id.v_filter_img_filter);

        orderFilterPop.setOnFinishBtnClick(new OrderFilterPop.onClickEvent() {
            @Override
            public void OnRestBtnCilck(View view) {

            }

            @Override
            public void OnFinishBtnCilck(View view, List<OrderTypeBean> orderTypeBeans1, List<OrderTypeBean> orderTypeBeans2, List<OrderTypeBean> orderTypeBeans3, List<OrderTypeBean> orderTypeBeans4) {

            }

            // Rebuilds map from company_id and the list's stage plus the selected filters.
            @Override
            public void OnFinishBtnCilck(View view, List<OrderTypeBean> list, List<OrderTypeBean> list1, List<OrderTypeBean> list2, List<OrderTypeBean> list3, List<OrderTypeBean> list4) {
                List<OrderTypeBean> selectList = new ArrayList<OrderTypeBean>();

                // The clear also drops any stage_sub that setType put in. It comes back only if
                // the state group has a selected item.
                map.clear();
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("stage", "3");
                String order_type_id = "";
                String dept_id = "";
                String deal_id = "";
                String state_id = "";

                // Only the first element of list is used, without checking isIsselect.
                if (list != null && list.size() > 0) {
                    map.put("follow_company_id", String.valueOf(list.get(0).getOrdertype()));
                    selectList.add(list.get(0));
                }

                if (list1 != null && list1.size() > 0) {
                    for (OrderTypeBean b : list1) {
                        if (b.isIsselect()) {
                            // Each group builds a comma-joined id string. For example, order types
                            // 2 and 6 selected give "2,6,", which is trimmed to "2,6" and stored
                            // under order_type.
                            order_type_id = order_type_id + b.getOrdertype() + ",";
                            selectList.add(b);
                        }
                    }
                    orderTypeBeans = list1;
                }

                if (order_type_id.endsWith(",")) {
                    order_type_id = order_type_id.substring(0, order_type_id.length() - 1);
                }

                if (!TextUtils.isEmpty(order_type_id)) {
                    map.put("order_type", order_type_id);
                }

                // The remembered list for each group is replaced only when the incoming list is
                // non-empty, so a null group keeps its earlier value.
                if (list2 != null && list2.size() > 0) {
                    for (OrderTypeBean b : list2) {
                        if (b.isIsselect()) {
                            dept_id = dept_id + b.getOrdertype() + ",";
                            selectList.add(b);
                        }
                    }
                    departmentBeans = list2;
                }

                if (dept_id.endsWith(",")) {
                    dept_id = dept_id.substring(0, dept_id.length() - 1);
                }

                if (!TextUtils.isEmpty(dept_id)) {
                    map.put("servicer_dept_id", dept_id);
                }

                if (list3 != null && list3.size() > 0) {
                    for (OrderTypeBean b : list3) {
                        if (b.isIsselect()) {
                            // Selected handlers go under servicer_user_id, using each bean's
                            // ordertype value as the id.
                            deal_id = deal_id + b.getOrdertype() + ",";
                            selectList.add(b);
                        }
                    }
                    dealBeans = list3;
                }

                if (deal_id.endsWith(",")) {
                    deal_id = deal_id.substring(0, deal_id.length() - 1);
                }

                if (!TextUtils.isEmpty(deal_id)) {
                    map.put("servicer_user_id", deal_id);
                }

                if (list4 != null && list4.size() > 0) {
                    for (OrderTypeBean b : list4) {
                        if (b.isIsselect()) {
                            // The sub-stage group feeds stage_sub. If states 3 and 4 are both
                            // selected, the map gets "3,4".
                            state_id = state_id + b.getOrdertype() + ",";
                            selectList.add(b);
                        }
                    }
                    orderStateBeans = list4;
                }

                if (state_id.endsWith(",")) {
                    state_id = state_id.substring(0, state_id.length() - 1);
                }

                if (!TextUtils.isEmpty(state_id)) {
                    map.put("stage_sub", state_id);
                }


                // The refresh starts only after every group has been written into the map.
                mRefreshLayout.autoRefresh();

                // Labels follow selectList order: company, order types, departments, handlers,
                // then states. Sizes 0 to 5 each set t1 to t5 exactly.
                switch (selectList.size()) {
                    case 0:
                        t1.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);
                        t3.setVisibility(View.GONE);
                        t4.setVisibility(View.GONE);
                        t5.setVisibility(View.GONE);
                        break;
                    case 1:
                        t1.setVisibility(View.VISIBLE);
                        t1.setText(selectList.get(0).getName());
                        t2.setVisibility(View.GONE);
                        t3.setVisibility(View.GONE);
                        t4.setVisibility(View.GONE);
                        t5.setVisibility(View.GONE);
                        break;
                    case 2:
                        t1.setVisibility(View.VISIBLE);
                        t1.setText(selectList.get(0).getName());
                        t2.setVisibility(View.VISIBLE);
                        t2.setText(selectList.get(1).getName());
                        t3.setVisibility(View.GONE);
                        t4.setVisibility(View.GONE);
                        t5.setVisibility(View.GONE);
                        break;
                    case 3:
                        t1.setVisibility(View.VISIBLE);
                        t1.setText(selectList.get(0).getName());
                        t2.setVisibility(View.VISIBLE);
                        t2.setText(selectList.get(1).getName());
                        t3.setVisibility(View.VISIBLE);
                        t3.setText(selectList.get(2).getName());
                        t4.setVisibility(View.GONE);
                        t5.setVisibility(View.GONE);
                        break;
                    case 4:
                        t1.setVisibility(View.VISIBLE);
                        t1.setText(selectList.get(0).getName());
                        t2.setVisibility(View.VISIBLE);
                        t2.setText(selectList.get(1).getName());
                        t3.setVisibility(View.VISIBLE);
                        t3.setText(selectList.get(2).getName());
                        t4.setVisibility(View.VISIBLE);
                        t4.setText(selectList.get(3).getName());
                        t5.setVisibility(View.GONE);
                        break;
                    case 5:
                        t1.setVisibility(View.VISIBLE);
                        t1.setText(selectList.get(0).getName());
                        t2.setVisibility(View.VISIBLE);
                        t2.setText(selectList.get(1).getName());
                        t3.setVisibility(View.VISIBLE);
                        t3.setText(selectList.get(2).getName());
                        t4.setVisibility(View.VISIBLE);
                        t4.setText(selectList.get(3).getName());
                        t5.setVisibility(View.VISIBLE);
                        t5.setText(selectList.get(4).getName());
                        break;
                }

                // Above five selections only the first five names are shown. For example, with 8
                // selected, items 6 to 8 get no label.
                if (selectList.size() > 5) {
                    t1.setVisibility(View.VISIBLE);
                    t1.setText(selectList.get(0).getName());
                    t2.setVisibility(View.VISIBLE);
                    t2.setText(selectList.get(1).getName());
                    t3.setVisibility(View.VISIBLE);
                    t3.setText(selectList.get(2).getName());
                    t4.setVisibility(View.VISIBLE);
                    t4.setText(selectList.get(3).getName());
                    t5.setVisibility(View.VISIBLE);
                    t5.setText(selectList.get(4).getName());
                }
                orderFilterPop.dismiss();
            }
        });


        // Runs after the callback is registered and before the first refresh, so the preselected
        // sub-stage label and the stage_sub entry are in place from the start.
        setType(type, t1);

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderFilterPop.showPopupWindow(rootView);
                // The popup is shown first, and then all four remembered groups are applied to it.
                orderFilterPop.setSelect(orderTypeBeans, departmentBeans, dealBeans, orderStateBeans);
            }
        });
    }

    /**
     * Builds the four sub-stage choices with ordertype 2 to 5 and marks the one matching state as
     * selected. It also shows that choice's name in t1 and puts the same number under stage_sub.
     * Any state other than 3, 4 or 5, including 2, selects nothing and adds no stage_sub, leaving
     * t1 unchanged.
     */
    public void setType(int state, TextView t1) {


        OrderTypeBean o = new OrderTypeBean();
        o.setName("进行中");
        o.setOrdertype(2);
        OrderTypeBean o1 = new OrderTypeBean();
        o1.setName("上报单");
        o1.setOrdertype(3);
        OrderTypeBean o2 = new OrderTypeBean();
        o2.setName("挂单中");
        o2.setOrdertype(4);
        OrderTypeBean o3 = new OrderTypeBean();
        o3.setName("转出单");
        o3.setOrdertype(5);

        // Preselect the sub-stage passed in through the arguments
        switch (state) {
            case 3:
                t1.setVisibility(View.VISIBLE);
                t1.setText("上报单");
                o1.setIsselect(true);
                map.put("stage_sub", "3");
                break;
            case 4:
                t1.setVisibility(View.VISIBLE);
                t1.setText("挂单中");
                o2.setIsselect(true);
                map.put("stage_sub", "4");
                break;
            case 5:
                t1.setVisibility(View.VISIBLE);
                t1.setText("转出单");
                o3.setIsselect(true);
                map.put("stage_sub", "5");
                break;
        }

        // The list is created only if it does not exist yet, and the four choices are appended to
        // whatever it already holds.
        if (orderStateBeans == null) {
            orderStateBeans = new ArrayList<>();
        }

        orderStateBeans.add(o);
        orderStateBeans.add(o1);
        orderStateBeans.add(o2);
        orderStateBeans.add(o3);
    }

}
