/*
 * Collects filters for searching branch-company orders (a company name, a date range picked in a
 * dialog and an order number) and opens a results list with them. init reads the entry type from
 * the arguments. It then wires the time row to build a range picker on each tap and the search
 * button to getSearchData. The picker callback stores the chosen start and end dates in fields
 * that getSearchData later reads. getSearchData checks the text inputs, fills a SearchPushBean and
 * starts either the report list or the service list, depending on the type.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.branch_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.ui.fragment.work_bench.list.branch_list.BranchOrderReportFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.branch_list.BranchOrderServertFragment;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.TimeSlotPickerView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BranchSearchOrderFragment extends BaseNormalFragment {

    /**
     * Argument key under which newInstance stores the entry type that init reads back.
     */
    public static String TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.branch_order.type";

    @BindView(R.id.f_search_branch_order_order_number)
    RowEditView orderNumber;
    @BindView(R.id.f_search_branch_order_name)
    RowEditView name;
    @BindView(R.id.f_search_branch_order_btn_search)
    Button button;
    @BindView(R.id.f_search_branch_order_time)
    RowView time;


    /**
     * Set only once the time row has been tapped and null until then, which is why
     * onSupportInvisible checks it before dismissing.
     */
    private TimeSlotPickerView startPicker;

    /**
     * 开始时间
     */
    private Date startTimeDate;
    /**
     * 结束时间
     */
    private Date endTimeDate;

    /**
     * 区分入口
     * 0 - 报修
     * 1 - 维修
     */
    private int type = 0;

    /**
     * The type given here decides which list getSearchData starts: 0 opens the report list and any
     * other value opens the service list.
     */
    public static BranchSearchOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        BranchSearchOrderFragment searchWorkOrderFragment = new BranchSearchOrderFragment();
        searchWorkOrderFragment.setArguments(args);
        return searchWorkOrderFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_branch_order;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Relies on creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        type = getArguments().getInt(TYPE);

        mToolbar.setTitle("搜索");

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on every tap and replaces the reference to any earlier
                // one.
                startPicker = new TimeSlotPickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null);
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                // Selectable years run from 1990 up to the current year.
                startPicker.setRange(1990, selectedDate.get(Calendar.YEAR));//设置可选年份区间
                startPicker.setCyclic(false);//不循环显示
                startPicker.setCancelable(true);

                //时间选择后回调
                startPicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date1, Date date2) {
                        // Both dates stay null until a range is chosen, and then getSearchData
                        // leaves the start and end times unset.
                        startTimeDate = date1;
                        endTimeDate = date2;

                        time.conter_text.setText(getTimeString(startTimeDate, endTimeDate));
                        // Recolours the row text once a range has been chosen.
                        time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    }

                    @Override
                    public void onTimeShowError(String error) {
                        showToast(error);
                    }
                });
                startPicker.show();

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSearchData();
            }
        });
    }

    /**
     * 日期辅助方法
     */
    private String getTimeString(Date startTime, Date endTime) {
        // A new formatter is created on each call, and the result is two yyyy/MM/dd strings joined
        // by " ~ ".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return simpleDateFormat.format(startTime) + " ~ " + simpleDateFormat.format(endTime);
    }

    private void getSearchData() {

        SearchPushBean searchPushBean = new SearchPushBean();
        String strName;
        String strNumber;
        // An empty name field is skipped, so the company filter stays unset; a name longer than 30
        // characters stops the search with a toast and nothing is started.
        if (!TextUtils.isEmpty(name.getText())) {
            strName = name.getText().toString();
            if (strName.length() < 1 || strName.length() > 30) {
                showToast("分公司名称由1-30位字符组成");
                return;
            }
            searchPushBean.setCompany(strName);
        }

        // Times are sent in whole seconds, and a date whose seconds value is 0 counts as unset.
        if (startTimeDate != null && startTimeDate.getTime() / 1000 != 0) {
            searchPushBean.setStartime(startTimeDate.getTime() / 1000);
        }

        if (endTimeDate != null && endTimeDate.getTime() / 1000 != 0) {
            // The end bound is pushed one day (86400 seconds) later, so an end of 1000000 s is
            // sent as 1086400.
            searchPushBean.setEndtime(endTimeDate.getTime() / 1000 + 86400);
        }
        // An order number shorter than 12 characters stops the search with a toast; longer numbers
        // are not limited.
        if (!TextUtils.isEmpty(orderNumber.getText())) {
            strNumber = orderNumber.getText().toString();
            if (strNumber.length() < 12) {
                showToast("请输入正确的订单号");
                return;
            }
            searchPushBean.setOrder_num(strNumber);
        }

        // Both list fragments receive the same bean, and only the type decides which one opens.
        if (type == 0) {
            start(BranchOrderReportFragment.newInstance(searchPushBean));
        } else {
            start(BranchOrderServertFragment.newInstance(searchPushBean));
        }
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Closes a picker left open so it does not stay shown after the fragment is hidden.
        if (startPicker != null) {
            startPicker.dismiss();
        }
    }
}
