/*
 * Shows a paged list of to-do repair orders for the user's company inside MainNeedDealtFragment,
 * bound to Constants.MAINLIST.REPORT and loaded from ORDER_ORDERLIST_V2. Two header tabs switch
 * the map's stage between "2" and "3" and tell the adapter which sub-list is active; a calendar
 * button opens the parent's calendar. Count setters fill the tab labels after each load. Each
 * click on an item opens an OrderDealFragment in the parent's stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.need_dealt_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class NeedDealReportOrderFragment extends BaseListFragment {

    private TextView tv_undeal;
    private TextView tv_dealing;


    public static NeedDealReportOrderFragment newInstance() {
        //先初始化
        NeedDealReportOrderFragment fragment = new NeedDealReportOrderFragment();
        fragment.fragmentTitle = "报修单";
        fragment.fragmentType = 4;
        //绑定主项目
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.REPORT);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void first() {
        setSwipeBackEnable(false);
        showLoading = false;

        setHead();

        mToolbar.setVisibility(View.GONE);

        // The stage starts at "2", which matches the tv_undeal tab.
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        map.put("stage", "2");

        map.put("is_todo_num", "1");

    }

    @Override
    protected void setOnListItemClick(View childView, int position, Object item, List list) {
        OrderDetailBean bean = (OrderDetailBean) item;
        // order_type 4 opens the read-only inspection detail; every other order opens the deal
        // screen.
        if (bean.getOrder() != null && bean.getOrder().getOrder_type() == 4) {
            childStart(OrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
        } else {
            childStart(OrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_REPORT));
        }
    }

    @Override
    public void showList(OrderListBean bean) {


            // Each response resets both tabs to their bare labels, so any count set before this
            // point is overwritten until the count setters run again.
            tv_undeal.setText("进行中");

            tv_dealing.setText("待确认");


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
    public void moreList(OrderListBean bean) {
        setPageCount(bean.getPage_count());
        adapter.addList(bean.getList());
        close();
    }


    /**
     * The to-be-confirmed count goes to tv_dealing after the string resource. Null or empty shows
     * 0.
     */
    @Override
    public void setTo_be_confirmed_number(String number) {
        //待确认
        if (number != null && !TextUtils.isEmpty(number)) {
            tv_dealing.setText(getString(R.string.bottom_bar_report_unconfirmed) +number);
        } else {
            tv_dealing.setText(getString(R.string.bottom_bar_report_unconfirmed) +"0");
        }
    }

    /**
     * In this list tv_undeal carries the in-progress count, not an undealt one.
     */
    @Override
    public void setProgress_number(String number) {
        if (number != null && !TextUtils.isEmpty(number)) {
            tv_undeal.setText("进行中" + number);
        } else {
            tv_undeal.setText("进行中0");
        }
    }

    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainNeedDealtFragment) getParentFragment()).start(fragment);
    }


    /**
     * Reloads on every return to visibility. Stage, appointment_timestamp and other map entries
     * are kept.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageModel) {
        // Only message id 9981 is handled. Its msg stays in the map as appointment_timestamp for
        // all later loads, because nothing in this class removes it.
        if (overallMessageModel.getId() == 9981) {
            map.put("appointment_timestamp", overallMessageModel.getMsg());
            mRefreshLayout.autoRefresh();
        }
    }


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
        return "ORDER_ORDERLIST_V2";
    }

    /**
     * 设置头部视图
     */
    private void setHead() {

        header.setVisibility(View.VISIBLE);

        View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_need_deal_head, header, true);

        tv_undeal = view.findViewById(R.id.v_need_deal_head_undeal);
        tv_dealing = view.findViewById(R.id.v_need_deal_head_dealing);
        ImageView iv_calendar = view.findViewById(R.id.v_need_deal_calendar);

        tv_undeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(tv_undeal);
                setUnselect(tv_dealing);

                // Only stage is replaced; other map entries, such as appointment_timestamp, carry
                // over. setSubListId(0) or (1) matches the adapter to the selected tab.
                map.put("stage", "2");
                adapter.setSubListId(0);
                mRefreshLayout.autoRefresh();
            }
        });

        tv_dealing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(tv_dealing);
                setUnselect(tv_undeal);

                map.put("stage", "3");
                adapter.setSubListId(1);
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

    }

}
