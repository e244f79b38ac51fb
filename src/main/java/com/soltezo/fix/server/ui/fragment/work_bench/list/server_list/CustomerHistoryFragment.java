/*
 * Lists the repair orders of one customer within a date range and opens a read-only detail page
 * for a tapped order. The fragment is built from either a CompanyBean or an OrderDetailBean.
 * first() copies the customer and servicer ids of whichever bean was passed into the inherited
 * request map, then sets a default three-month range and a toolbar action that shows it. Picking a
 * new range in the TimeSlotPickerView rewrites start_time and end_time, resets page to 1 and
 * reloads. showList() then replaces or appends rows depending on the page, and stamps the result
 * with company_id, the servicer company resolved in first().
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.TimeSlotPickerView;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

/**
 * Description : 报修历史
 */

public class CustomerHistoryFragment extends BaseListFragment {

    /**
     * Filled from the arguments in first(); each factory sets only one of them.
     */
    private CompanyBean companyBean = null;
    private OrderDetailBean orderDetailBean = null;

    //商家ID
    private String company_id = "";

    /**
     * Argument keys that first() uses to read the beans back out of the bundle.
     */
    public static String KEY_COMPANY_BEAN = "com.soltezo.fix.server.ui.fragment.common.customerhistory.company_bean";
    public static String KEY_ORDER_DETAIL_BEAN = "com.soltezo.fix.server.ui.fragment.common.customerhistory.order_detail_bean";

    /**
     * Created in first() and opened by the toolbar's date action; onDestroy dismisses it if it is
     * still showing.
     */
    private TimeSlotPickerView timePicker;

    /**
     * Both factories tag the list as CUSTOMER_ORDER under the literal MAINLIST key. This one
     * passes an order, so first() takes the customer and servicer ids from it.
     */
    public static CustomerHistoryFragment newInstance(OrderDetailBean orderDetailBean) {
        CustomerHistoryFragment fragment = new CustomerHistoryFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable(KEY_ORDER_DETAIL_BEAN, orderDetailBean);

        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.CUSTOMER_ORDER);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts the history from a customer record, so first() filters on that record's customer
     * company, customer user and servicer company.
     */
    public static CustomerHistoryFragment newInstance(CompanyBean CompanyBean) {
        CustomerHistoryFragment fragment = new CustomerHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_COMPANY_BEAN, CompanyBean);

        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.CUSTOMER_ORDER);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void first() {
        mToolbar.setTitle("报修历史");

        // Before going back, sets ISNOREFRESH to true in MyCustomerListFragment's arguments, but
        // only if that fragment is found on the stack.
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCustomerListFragment myCustomerListFragment = findFragment(MyCustomerListFragment.class);
                if (myCustomerListFragment != null) {
                    Bundle bundle = myCustomerListFragment.getArguments();
                    bundle.putBoolean(MyCustomerListFragment.ISNOREFRESH, true);
                    myCustomerListFragment.setArguments(bundle);
                }

                _mActivity.onBackPressed();
            }
        });

        setHead();

        // When the fragment is built through the factories, exactly one of these is non-null; the
        // key that was not written reads back as null.
        companyBean = (CompanyBean) getArguments().getSerializable(KEY_COMPANY_BEAN);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_ORDER_DETAIL_BEAN);

        if (companyBean != null) {
            // An empty id is left out of the map entirely instead of being sent as an empty value.
            if (!TextUtils.isEmpty(companyBean.getCustomer_company_id())) {
                map.put("customer_company_id", companyBean.getCustomer_company_id());
            }

            if (!TextUtils.isEmpty(companyBean.getCustomer_user_id())) {
                map.put("customer_user_id", companyBean.getCustomer_user_id());
            }

            // company_id and the map's company_id always receive the same value: the bean's
            // servicer company, or the current user's company when that is empty.
            if (!TextUtils.isEmpty(companyBean.getServicer_company_id())) {
                company_id = companyBean.getServicer_company_id();
                map.put("company_id", companyBean.getServicer_company_id());
            } else {
                company_id = UserUtils.getCompanyId(_mActivity);
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
            }
        }

        // This block runs after the company block, so it would overwrite the shared keys if both
        // beans were present. It also adds create_user_id, which the company path does not send.
        if (orderDetailBean != null) {
            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getCreate_user_id())) {
                map.put("create_user_id", orderDetailBean.getOrder().getCreate_user_id());
            }

            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getCustomer_company_id())) {
                map.put("customer_company_id", orderDetailBean.getOrder().getCustomer_company_id());
            }

            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getCustomer_user_id())) {
                map.put("customer_user_id", orderDetailBean.getOrder().getCustomer_user_id());
            }

            if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_company_id())) {
                company_id = orderDetailBean.getOrder_service().getServicer_company_id();
                map.put("company_id", orderDetailBean.getOrder_service().getServicer_company_id());
            } else {
                company_id = UserUtils.getCompanyId(_mActivity);
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
            }
        }


        //默认时间段
        String[] times = TimeUtils.get3MonthTime();
        // times[0] is the start and times[1] the end of the default range from get3MonthTime();
        // getTimeString2 formats the same pair, so the label matches the filter.
        map.put("start_time", times[0]);
        map.put("end_time", times[1]);

        mToolbar.setActionTextColor(R.color.blue);
        // Clears earlier toolbar actions first, so only one date label is shown.
        mToolbar.removeAllActions();
        mToolbar.addAction(new TitleToolbar.TextAction(getTimeString2(times)) {
            @Override
            public void performAction(View view) {
                timePicker.show();
            }
        });

        //时间选择器
        timePicker = new TimeSlotPickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null);

        //控制时间范围
        Calendar c = Calendar.getInstance();
        // The years offered run from 1990 up to the current year.
        timePicker.setRange(1990, c.get(Calendar.YEAR));
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dateStart, Date dateEnd) {
                String[] times = new String[2];
                String time = getTimeString(dateStart, dateEnd);

                // A bound is written to the map only if it is non-null and not second 0; otherwise
                // the previous value stays in the map.
                if (dateStart != null) {
                    if (dateStart.getTime() / 1000 != 0) {
                        // getTime() returns milliseconds, and dividing by 1000 gives seconds, e.g.
                        // 1,700,000,000,000 ms becomes 1700000000.
                        times[0] = String.valueOf(dateStart.getTime() / 1000);
                        map.put("start_time", times[0]);
                    }

                }

                if (dateEnd != null) {
                    if (dateEnd.getTime() / 1000 != 0) {
                        // The end is moved one day (86400 s) later so that the chosen end day
                        // falls inside the range, e.g. 1700000000 becomes 1700086400.
                        times[1] = String.valueOf(dateEnd.getTime() / 1000 + 86400);
                        map.put("end_time", times[1]);
                    }
                }

                // The label is rebuilt with the new range text, and its action opens the same
                // picker again.
                mToolbar.removeAllActions();
                mToolbar.addAction(new TitleToolbar.TextAction(time) {
                    @Override
                    public void performAction(View view) {
                        timePicker.show();
                    }
                });

                // Resetting page to 1 before getData() makes the reload start from the first page
                // of the new range.
                page = 1;
                getData();
            }

            @Override
            public void onTimeShowError(String message) {
                // The picker's validation message is shown as a toast.
                showToast(message);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still open so it does not outlive the fragment.
        if (timePicker.isShowing()) {
            timePicker.dismiss();
        }
    }

    private String getTimeString(Date dateStart, Date dateEnd) {
        // The label shows month and day only, e.g. 03/01 ~ 05/31; the year is dropped.
        SimpleDateFormat formatDate = new SimpleDateFormat("MM/dd");
        String str = formatDate.format(dateStart) + " ~ " + formatDate.format(dateEnd);

        return str;
    }


    private String getTimeString2(String[] times) {

        // Produces the same MM/dd label as getTimeString, but from the timestamp strings, using
        // TimeUtils.getTime.
        return TimeUtils.getTime(times[0], "MM/dd") + " ~ " + TimeUtils.getTime(times[1], "MM/dd");
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object object, List objects) {
        OrderDetailBean orderDetailBean = (OrderDetailBean) object;

        // Inspection orders (type 4) open the inspection detail page; all other orders get
        // basetype 2 before the plain detail page opens.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
        } else {
            orderDetailBean.setBasetype(2);
            goDetail(orderDetailBean, 0);
        }
    }

    /**
     * 进入处理页面
     */
    private void goDeal(OrderDetailBean orderDetailBean, int orderType) {
        if (orderType == 1) {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
        } else {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_ORDER));
        }
    }

    /**
     * 进入查看页面
     */
    private void goDetail(OrderDetailBean orderDetailBean, int orderType) {
        // orderType 1 gives the complaint detail page; any other value, including the 0 passed
        // here, gives DETAIL_ORDER.
        if (orderType == 1) {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
        } else {
            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER));
        }
    }


    @Override
    public void showList(OrderListBean orderListBean) {
        // A null result empties the list and sets a page count of 1. Otherwise page 1 replaces the
        // rows and later pages are appended.
        if (orderListBean == null) {
            setPageCount(1);
            adapter.setList(null);
        } else {
            setPageCount(orderListBean.getPage_count());
            if (1 == orderListBean.getPage_current()) {
                adapter.setList(orderListBean.getList());
            } else {
                adapter.addList(orderListBean.getList());
            }

            // Stamps the response with the company id, falling back to the user's company; this
            // runs only for a non-null result.
            setBtn(orderListBean);
        }

        // close() runs on both the null and the non-null path.
        close();
    }

    private void setBtn(OrderListBean orderListBean) {
        //单位ID(为空时取当前用户的单位)
        if (!TextUtils.isEmpty(company_id)) {
            orderListBean.setCompanyId(company_id);
        } else {
            orderListBean.setCompanyId(UserUtils.getCompanyId(_mActivity));
        }
    }

    /**
     * 添加客户
     */
    private void addCustomer(OrderListBean orderListBean) {
        Map<String, String> params = new HashMap<>();
        params.put("only_id", orderListBean.getOnly_id());
        params.put("add_type", "2");
        params.put("user_id", UserUtils.getUserId(_mActivity));
        if (!TextUtils.isEmpty(company_id)) {
            params.put("company_id", company_id);
        } else {
            params.put("company_id", UserUtils.getCompanyId(_mActivity));
        }
        params.put("type", String.valueOf(orderListBean.getType()));
        params.put("is_order", "1");
        Loader.POST("CUSTOMER_CUSTOMER_V2", params)
                .subscribe(new Subscriber<NetReturnBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CustomerHistoryFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();
                        switch (netReturnBean.getType()) {
                            case 0:
                                showToast("添加成功");
                                page = 1;
                                mRefreshLayout.autoRefresh();
                                break;
                            case 1:
                                CustomerHistoryFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });

    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void childStart(SupportFragment targetFragment) {
        start(targetFragment);
    }

    private void setHead() {
        // Makes the inherited header visible and adds an empty, full-width spacer 10 dp high.
        header.setVisibility(View.VISIBLE);

        View headView = new View(_mActivity);

        headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 10)));

        header.addView(headView);
    }

    /**
     * Whenever a started page returns, the list reloads from page 1 through the refresh layout,
     * whatever the result code.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        page = 1;
        mRefreshLayout.autoRefresh();
    }


    @Override
    protected String getUrlName() {
        // Name of the endpoint the history list loads from.
        return "CUSTOMER_ORDERHISTORY_V2";
    }

    @Override
    protected void loadFinish() {

    }
}
