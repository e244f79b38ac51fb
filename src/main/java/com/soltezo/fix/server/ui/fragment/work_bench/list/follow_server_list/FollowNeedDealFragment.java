/*
 * Shows the follow-up order list for stage "2" under the url name ORDERSERVICE_FOLLOWORDERLIST,
 * with a filter header above the list. first() seeds the inherited map with the company id and
 * stage, then setHead builds the header and an OrderFilterPop. When the popup's finish button is
 * pressed, the callback rebuilds the map from the selected filters, starts a refresh, and shows up
 * to five selected names in the header. Each page of results is marked with enabled type 2 before
 * it goes to the adapter. The chosen order types and departments are kept and passed back to the
 * popup each time it opens.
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

public class FollowNeedDealFragment extends BaseListFragment {

    private static final String KEY = "NeedDealFragment";

    /**
     * Created once in setHead and reused every time the filter icon is tapped.
     */
    private OrderFilterPop orderFilterPop;

    /**
     * Hold the last non-empty order-type and department lists from the popup so they can be handed
     * back through setSelect. Both stay null until the first non-empty selection, and an empty or
     * null list later leaves the previous value in place.
     */
    private List<OrderTypeBean> orderTypeBeans;
    private List<OrderTypeBean> departmentBeans;

    /**
     * Looked up in the header and hidden there; nothing else in this class changes it.
     */
    private TextView number;

    /**
     * Packs type under KEY and mainlist under the qualified key into the arguments Bundle;
     * setArguments runs before the fragment is returned, so the values are in place before it is
     * attached.
     */
    public static FollowNeedDealFragment newInstance(Constants.MAINLIST mainlist, int type) {

        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        FollowNeedDealFragment fragment = new FollowNeedDealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void first() {
        mToolbar.setTitle("待处理订单");
        showLoading = false;
        // Seeds the map before setHead runs. The filter callback later clears the map and must
        // re-put these same two entries itself.
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("stage", "2");
        setHead();
    }

    @Override
    public void showList(OrderListBean beans) {
        // The base implementation runs first, then the adapter's contents are replaced here. A
        // non-null beans must have a non-null getList(), since size() is called on it without a
        // check.
        super.showList(beans);
        if (beans != null && beans.getList().size() > 0) {
            setPageCount(beans.getPage_count());
            for (OrderDetailBean orderDetailBean : beans.getList()) {
                // Every order is tagged with enabled type 2 before the adapter sees it, both here
                // and in moreList.
                orderDetailBean.setEnabledType(2);
            }
            adapter.setList(beans.getList());
        } else {
            // A null or empty result sets the page count to 0 and clears the adapter.
            setPageCount(0);
            adapter.setList(null);
        }
        close();
    }

    @Override
    public void moreList(OrderListBean beans) {
        // Appends the next page rather than replacing it; beans and its list are used without a
        // null check, so both must be present.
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
        // FollowUnfinishFragment returns the same url name, so the two lists differ only through
        // the map values, here stage "2".
        return "ORDERSERVICE_FOLLOWORDERLIST";
    }

    private void setHead() {
        orderFilterPop = new OrderFilterPop(_mActivity, OrderFilterPop.ORDER_TYPE.FOLLOW_NEW);
        header.setVisibility(View.VISIBLE);

        // With attachToRoot true, inflate returns header itself, so the findViewById calls below
        // search the whole header.
        View v = LayoutInflater.from(_mActivity).inflate(R.layout.v_filte_head, header, true);

        TextView t1 = (TextView) v.findViewById(R.id.v_filter_head_tv1);
        TextView t2 = (TextView) v.findViewById(R.id.v_filter_head_tv2);
        TextView t3 = (TextView) v.findViewById(R.id.v_filter_head_tv3);
        TextView t4 = (TextView) v.findViewById(R.id.v_filter_head_tv4);
        TextView t5 = (TextView) v.findViewById(R.id.v_filter_head_tv5);
        ImageView imgView = (ImageView) v.findViewById(R.id.v_filter_img_filter);
        number = (TextView) v.findViewById(R.id.v_filter_number);
        number.setVisibility(View.GONE);

        // Only the five-list overload does any work; the reset and four-list callbacks are left
        // empty.
        orderFilterPop.setOnFinishBtnClick(new OrderFilterPop.onClickEvent() {
            @Override
            public void OnRestBtnCilck(View view) {

            }

            @Override
            public void OnFinishBtnCilck(View view, List<OrderTypeBean> orderTypeBeans1, List<OrderTypeBean> orderTypeBeans2, List<OrderTypeBean> orderTypeBeans3, List<OrderTypeBean> orderTypeBeans4) {

            }

            @Override
            public void OnFinishBtnCilck(View view, List<OrderTypeBean> list, List<OrderTypeBean> list1, List<OrderTypeBean> list2, List<OrderTypeBean> list3, List<OrderTypeBean> list4) {
                List<OrderTypeBean> selectList = new ArrayList<OrderTypeBean>();

                // Only company_id and the list's stage are put back after clearing.
                map.clear();
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("stage", "2");
                String order_type_id = "";
                String dept_id = "";

                // Only the first element of list is used, and its isIsselect flag is not checked.
                if (list != null && list.size() > 0) {
                    map.put("follow_company_id", String.valueOf(list.get(0).getOrdertype()));
                    selectList.add(list.get(0));
                }

                if (list1 != null && list1.size() > 0) {
                    for (OrderTypeBean b : list1) {
                        if (b.isIsselect()) {
                            // Builds a comma-joined id string, for example selected items with
                            // ordertype 4 and 7 give "4,7,".
                            order_type_id = order_type_id + b.getOrdertype() + ",";
                            selectList.add(b);
                        }
                    }
                    orderTypeBeans = list1;
                }

                // Drops the trailing comma, so "4,7," becomes "4,7"; an empty string is left as it
                // is.
                if (order_type_id.endsWith(",")) {
                    order_type_id = order_type_id.substring(0, order_type_id.length() - 1);
                }

                // With nothing selected the key is not put, and because the map was cleared above,
                // any earlier order_type is gone.
                if (!TextUtils.isEmpty(order_type_id)) {
                    map.put("order_type", order_type_id);
                }

                if (list2 != null && list2.size() > 0) {
                    for (OrderTypeBean b : list2) {
                        if (b.isIsselect()) {
                            dept_id = dept_id + b.getOrdertype() + ",";
                            selectList.add(b);
                        }
                    }
                    // The department list is remembered only when it is non-empty, the same as for
                    // the order types.
                    departmentBeans = list2;
                }

                if (dept_id.endsWith(",")) {
                    dept_id = dept_id.substring(0, dept_id.length() - 1);
                }

                if (!TextUtils.isEmpty(dept_id)) {
                    map.put("servicer_dept_id", dept_id);
                }


                // The refresh starts only after the map has been fully rebuilt, so it runs with
                // the new filter values.
                mRefreshLayout.autoRefresh();

                // Labels follow selectList order: the followed company first, then order types,
                // then departments. For example, one company and two order types fill t1 to t3 and
                // hide t4 and t5.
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
                // The switch covers no size above 5. For 7 selections this shows the first five
                // names, and the other two are not displayed.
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

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens first, and then the remembered lists are applied; the third and
                // fourth groups are passed as null.
                orderFilterPop.showPopupWindow(rootView);
                orderFilterPop.setSelect(orderTypeBeans, departmentBeans, null, null);
            }
        });
    }

}
