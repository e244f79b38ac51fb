/*
 * Builds a search form for repair orders and turns the filled-in fields into a SearchPushBean that
 * is handed to SearchResuleListFragment. init reads the type argument and the user's VIP level to
 * decide which rows are shown, then wires each row to a date picker, a wheel picker, a child
 * selection fragment opened with startForResult, or a clear icon. Child selections come back
 * through onFragmentResult and are kept in id and name fields that getSearchData later reads. The
 * task-state and order-state lists are fixed in code, while the install-source list arrives
 * asynchronously from the server after init has finished wiring the rows.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.InstallSourceListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.InstallSourceBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.TimeSlotPickerView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SearchRepartOrderFragment extends BaseNormalFragment {

    /**
     * Bundle key under which getSearchData passes the built SearchPushBean to the result list
     * fragment.
     */
    public static String KEYSTRING = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.searchfragment";
    /**
     * Argument key for the search mode; init treats 0 as the "my repairs" view and any other value
     * as the "all repairs" view, while getSearchData checks for exactly 1.
     */
    public static String KEYTYPE = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.searchfragment_KEYTYPE";

    /**
     * Row that opens the customer list; its result arrives as resultCode 10 and sets either
     * customer_company_id or customer_user_id.
     */
    @BindView(R.id.f_search_order_company_select)
    RowView company_select;

    /**
     * Free-text company name, shown only when the VIP level does not start with "1" or "2";
     * validated to 1-30 characters before searching.
     */
    @BindView(R.id.f_search_order_company)
    RowEditView company;

    /**
     * Department row, shown instead of the company text field for VIP levels starting with "1" or
     * "2"; supports multiple selection through SelectDeptmentFragment.
     */
    @BindView(R.id.report_order_customer_dept)
    RowView customer_dept;

    @BindView(R.id.f_search_order_user)
    RowEditView user;

    @BindView(R.id.f_search_order_mobile)
    RowEditView mobile;

    /**
     * Applicant name field, hidden in the "my repairs" mode (type 0) and validated to 2-10
     * characters when filled.
     */
    @BindView(R.id.f_search_order_report_user)
    RowEditView report_user;

    @BindView(R.id.f_search_order_order_num)
    RowEditView order_num;

    @BindView(R.id.f_search_order_address)
    RowEditView address;

    /**
     * Report-time range row; init fills it with a default range, and unlike the other picker rows
     * it has no clear icon, so a range is always set unless the default date parse failed.
     */
    @BindView(R.id.report_order_star_time)
    RowView star_time;

    /**
     * Completion-time range row; empty until the user picks a range, clearable through its right
     * icon.
     */
    @BindView(R.id.report_order_end_time)
    RowView end_time;

    @BindView(R.id.report_order_fault_type)
    RowView fault_type;

    @BindView(R.id.report_order_install_from)
    RowView install_from;

    @BindView(R.id.report_order_order_type)
    RowView order_type;

    @BindView(R.id.report_order_task_type)
    RowView task_type;

    @BindView(R.id.report_order_edit_add_tag)
    RowFlow add_tag;

    /**
     * Switch whose state is mirrored into isMy; when on, getSearchData restricts results to orders
     * created by the current user.
     */
    @BindView(R.id.report_order_create_by_me)
    RowSwitch create_by_me;

    @BindView(R.id.report_order_fault_phenomenon)
    RowView fault_phenomenon;

    @BindView(R.id.f_search_order_btn_search)
    Button btn_search;

    /**
     * Mirrors create_by_me; read only by getSearchData to add creator user and company ids.
     */
    private boolean isMy = false;

    /**
     * Copied from the KEYTYPE argument in init; decides the title, the applicant row's visibility,
     * the is_order_customer_all flag and which result-list factory is used.
     */
    private int type = 0;

    /**
     * A new picker is built on every tap of star_time; the last one is kept here only so
     * onSupportInvisible can dismiss it.
     */
    private TimeSlotPickerView startPicker;
    /**
     * Start and end of the report-time range. init sets a default range ending at today's
     * midnight, and getSearchData sends both as epoch seconds, with one day added to the end.
     */
    private Date startTimeDate;
    private Date endTimeDate;
    /**
     * Same lifecycle as startPicker, but for the completion-time range.
     */
    private TimeSlotPickerView finishPicker;
    /**
     * Completion-time range; both stay null until the finish picker is used and are reset to null
     * by the end_time clear icon, which keeps them out of the request.
     */
    private Date finishStartTimeDate;
    private Date finishEndTimeDate;

    //工单类型选择
    public ProductPickerWheelView taskTypePop;
    /**
     * Fixed task-state choices built in initTaskTypePop; selectTaskType holds the picked entry,
     * and null means no task_stage filter.
     */
    private List<OrderTypeBean> taskType;
    private OrderTypeBean selectTaskType = null;

    public ProductPickerWheelView ordetTypePop;
    /**
     * Fixed order-state choices built in initOrdetTypePop; selectOrdetType's ordertype is sent as
     * stage, and null means no stage filter.
     */
    private List<OrderTypeBean> ordetType;
    private OrderTypeBean selectOrdetType = null;

    //安装来源
    public ProductPickerWheelView installSourcePop;
    /**
     * Install sources converted from the server list into OrderTypeBean entries; built only once,
     * from the first non-empty reply that initInstallSourcePop receives.
     */
    private List<OrderTypeBean> installSource;
    private OrderTypeBean selectInstallSource = null;
    //安装来源id
    private String install_source_id = "";

    //客户用户id
    private String customer_user_id = "";
    //客户单位id
    private String customer_company_id = "";

    /**
     * Id of the deepest non-empty, non-"0" fault-type level from the resultCode 24 result; an
     * empty string means no fault filter.
     */
    private String faultTypeId = "";

    /**
     * Id and name of the deepest set level of the fault-phenomenon result (resultCode 26); both
     * are sent together when the id is non-empty.
     */
    private String faultPhenomenonId = "";
    private String faultPhenomenonName = "";

    /**
     * Puts the mode into the arguments bundle under KEYTYPE so that init can read it back after
     * the fragment is created.
     */
    public static SearchRepartOrderFragment newInstance(int type) {

        Bundle bundle = new Bundle();
        SearchRepartOrderFragment fragment = new SearchRepartOrderFragment();
        bundle.putInt(KEYTYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_report_order;
    }

    /**
     * Runs once the views are bound. It configures the rows, installs every click listener, sets
     * the default report-time range, and finally builds the fixed pickers and requests the install
     * sources.
     */
    @Override
    protected void init() {
        // getInt returns 0 when the key is absent, so a fragment created without newInstance opens
        // in "my repairs" mode.
        type = getArguments().getInt(KEYTYPE);
        if (type == 0) {
            mToolbar.setTitle("我的报修搜索");
            report_user.setVisibility(View.GONE);
        } else {
            mToolbar.setTitle("所有报修搜索");
            report_user.setVisibility(View.VISIBLE);
        }

        // Company users (VIP level prefix "1" or "2") search by their own company id plus an
        // optional department; other users type a company name instead.
        if (UserUtils.getVipLevel(_mActivity).startsWith("1") || UserUtils.getVipLevel(_mActivity).startsWith("2")) {
            customer_company_id = UserUtils.getCompanyId(_mActivity);
            company.setVisibility(View.GONE);
            customer_dept.setVisibility(View.VISIBLE);
        } else {
            company.setVisibility(View.VISIBLE);
            customer_dept.setVisibility(View.GONE);
        }

        // The second right icon works as a clear button: it resets the selected departments and
        // restores the placeholder text in grey.
        customer_dept.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        customer_dept.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedReportDeptId = "";
                selectedReportDeptName = "";
                selectedReportDeptList.clear();
                customer_dept.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                customer_dept.conter_text.setText("请选择报修部门");
                customer_dept.right_arr2.setVisibility(View.GONE);

            }
        });

        // Refuses to search when every field's text is empty and no tag is chosen. The check reads
        // the text currently displayed in each row, not the stored ids.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(company.getText())
                        && TextUtils.isEmpty(customer_dept.conter_text.getText())
                        && TextUtils.isEmpty(user.getText())
                        && TextUtils.isEmpty(report_user.getText())
                        && TextUtils.isEmpty(mobile.getText())
                        && TextUtils.isEmpty(address.getText())
                        && TextUtils.isEmpty(star_time.conter_text.getText())
                        && TextUtils.isEmpty(end_time.conter_text.getText())
                        && TextUtils.isEmpty(order_num.getText())
                        && TextUtils.isEmpty(fault_type.conter_text.getText())
                        && TextUtils.isEmpty(install_from.conter_text.getText())
                        && TextUtils.isEmpty(order_type.conter_text.getText())
                        && TextUtils.isEmpty(task_type.conter_text.getText())
                        && TextUtils.isEmpty(fault_phenomenon.conter_text.getText())
                        && (add_tag.getOrderTagData() == null || add_tag.getOrderTagData().size() == 0)) {
                    showToast("请填写或选择至少一个搜索项");
                    return;
                }
                getSearchData();
            }
        });

        // Opens the customer list with requestCode 10; the selection is handled in
        // onFragmentResult under resultCode 10.
        company_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(MyCustomerListFragment.newInstance(1), 10);
            }
        });

        customer_dept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Configures multi-select department picking for type "9" within the user's
                // company. The current selectedReportDeptList is handed over, and the new list
                // returns under resultCode 101.
                SelectSettingBean selectSettingBean = new SelectSettingBean();
                selectSettingBean.setResultCode(101);
                selectSettingBean.setLoc(false);
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("type", "9");
                selectSettingBean.setType(SelectSettingBean.TYPE.MULTIPLE);
                selectSettingBean.setLevel(SelectSettingBean.LEVEL.MULTIPLE);
                selectSettingBean.setMap(map);
                selectSettingBean.setDepartmentBeanList(selectedReportDeptList);
                startForResult(SelectDeptmentFragment.newInstance(selectSettingBean), 101);
            }
        });

        star_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Year-month-day slot picker limited to 1990 through the current year. It returns
                // a start and end date together through onTimeSelect, and validation messages are
                // shown through onTimeShowError as toasts.
                startPicker = new TimeSlotPickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null);
                Calendar calendar = Calendar.getInstance();
                startPicker.setRange(1990, calendar.get(Calendar.YEAR));
                startPicker.setCyclic(false);
                startPicker.setCancelable(true);

                startPicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, Date date1) {
                        // Stores the picked pair and shows it as "yyyy/MM/dd ~ yyyy/MM/dd" via
                        // getTimeString, switching the text to the dark colour used for chosen
                        // values.
                        startTimeDate = date;
                        endTimeDate = date1;
                        star_time.conter_text.setText(getTimeString(startTimeDate, endTimeDate));
                        star_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    }

                    @Override
                    public void onTimeShowError(String str) {
                        showToast(str);
                    }
                });
                startPicker.show();
            }
        });

        end_time.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        end_time.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nulling both dates is what removes the completion-range filter; getSearchData
                // skips null dates.
                finishStartTimeDate = null;
                finishEndTimeDate = null;
                end_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                end_time.conter_text.setText("请选择报修完结时间");
                end_time.right_arr2.setVisibility(View.GONE);
            }
        });

        end_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same setup as the report-time picker, but it writes finishStartTimeDate and
                // finishEndTimeDate and reveals the clear icon after a pick.
                finishPicker = new TimeSlotPickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null);
                Calendar calendar = Calendar.getInstance();
                finishPicker.setRange(1990, calendar.get(Calendar.YEAR));
                finishPicker.setCyclic(false);
                finishPicker.setCancelable(true);

                finishPicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, Date date1) {
                        finishStartTimeDate = date;
                        finishEndTimeDate = date1;
                        end_time.conter_text.setText(getTimeString(finishStartTimeDate, finishEndTimeDate));
                        end_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        end_time.right_arr2.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTimeShowError(String str) {
                        showToast(str);
                    }
                });
                finishPicker.show();
            }
        });

        fault_type.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        fault_type.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the id alone removes the filter. The displayed text is reset to a
                // placeholder, which the empty check in the search button still sees as non-empty
                // text.
                faultTypeId = "";
                fault_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                fault_type.conter_text.setText("请选择故障类型");
                fault_type.right_arr2.setVisibility(View.GONE);
            }
        });

        fault_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择故障类型
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));
                // Fault type and fault phenomenon both use requestCode 0 and differ only in the
                // second factory argument (1 here, 2 below). onFragmentResult tells them apart by
                // resultCode 24 versus 26.
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 1, orderDetailBean), 0);
            }
        });

        fault_phenomenon.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        fault_phenomenon.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                faultPhenomenonId = "";
                faultPhenomenonName = "";
                fault_phenomenon.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                fault_phenomenon.conter_text.setText("请选择故障现象");
                fault_phenomenon.right_arr2.setVisibility(View.GONE);
            }
        });

        fault_phenomenon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择故障现象
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 2, 1, orderDetailBean), 0);
            }
        });

        install_from.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        install_from.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectInstallSource = null;
                install_from.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                install_from.conter_text.setText("请选择安装来源");
                install_from.right_arr2.setVisibility(View.GONE);
            }
        });

        install_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // installSourcePop stays null until getInstallSource receives a non-empty list, so
                // a tap before then, or after an empty reply, only shows a toast.
                if (installSourcePop == null) {
                    showToast("没有安装来源");
                    return;
                }
                installSourcePop.show();
            }
        });

        order_type.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        order_type.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectOrdetType = null;
                order_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                order_type.conter_text.setText("请选择订单状态");
                order_type.right_arr2.setVisibility(View.GONE);
            }
        });

        order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ordetTypePop is built synchronously at the end of init, so it exists before any
                // tap can reach this listener.
                ordetTypePop.show();
            }
        });

        task_type.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        task_type.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTaskType = null;
                task_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                task_type.conter_text.setText("请选择订单状态");
                task_type.right_arr2.setVisibility(View.GONE);
            }
        });

        task_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskTypePop.show();
            }
        });

        // The tag row hides its flow of chips and shows a single summary text; the chosen tags
        // live in add_tag's own order-tag data, which the search reads back.
        add_tag.flow_tag.setVisibility(View.GONE);
        add_tag.right_arr.setVisibility(View.VISIBLE);
        add_tag.conter_text.setVisibility(View.VISIBLE);
        add_tag.setTitle("订单标签");
        add_tag.conter_text.setText("请选择订单标签");

        add_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagBean tagBean = new TagBean();
                tagBean.setList(add_tag.getOrderTagData());
                // Passes the current tag list so the tag screen starts from it; the new list comes
                // back under resultCode 120.
                startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, UserUtils.getCompanyId(_mActivity), tagBean), 0);
            }
        });

        create_by_me.switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isMy = isChecked;
            }
        });

        // Formatting today's date and parsing it back with a day-only pattern drops the time of
        // day, so endTimeDate becomes local midnight of today. startTimeDate is derived from it by
        // TimeUtils.subtractYear, and the pair becomes the default report-time range.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date;
        try {
            date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            endTimeDate = date;
            startTimeDate = TimeUtils.subtractYear(endTimeDate);
            star_time.conter_text.setText(getTimeString(startTimeDate, endTimeDate));
            star_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The two fixed pickers are built before the network request so that the order and task
        // rows work right away. The install-source picker appears later, when the reply arrives.
        initTaskTypePop();
        initOrdetTypePop();
        getInstallSource();
    }

    /**
     * Requests the company's install sources. Only replies whose type is 0 are parsed and turned
     * into a picker; other replies are ignored, and errors are passed to the fragment's onError.
     */
    private void getInstallSource() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        Loader.GET("INSTALLSOURCE_INSTALLSOURCELIST", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SearchRepartOrderFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                if (netReturnBean.getType() == 0) {
                    InstallSourceListBean bean = JSONObject.parseObject(netReturnBean.getJson(), InstallSourceListBean.class);
                    initInstallSourcePop(bean);
                }
            }
        });
    }

    /**
     * Builds the task-state wheel from three fixed entries whose ordertype values (1, 2, 3) are
     * sent as task_stage. A previous selection is re-applied if one exists.
     */
    public void initTaskTypePop() {
        taskType = new ArrayList<>();
        taskType.add(new OrderTypeBean("未完成", 1));
        taskType.add(new OrderTypeBean("已完成", 2));
        taskType.add(new OrderTypeBean("所有任务已完成", 3));

        taskTypePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, taskType, 0);
        taskTypePop.setTitle("请选订单来源");
        if (selectTaskType != null) {
            taskTypePop.setSelectOrdeType(selectTaskType);
        }
        taskTypePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                selectTaskType = orderTypeBean;
                task_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                task_type.conter_text.setText(selectTaskType.getName());
                task_type.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the order-state wheel. Each entry's ordertype value (2, 3, 4, 5 or 9) is sent as
     * stage in the search request.
     */
    public void initOrdetTypePop() {
        ordetType = new ArrayList<>();
        ordetType.add(new OrderTypeBean("进行中", 2));
        ordetType.add(new OrderTypeBean("待验收", 3));
        ordetType.add(new OrderTypeBean("待评价", 4));
        ordetType.add(new OrderTypeBean("已完成", 5));
        ordetType.add(new OrderTypeBean("已评价", 9));

        ordetTypePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, ordetType, 0);
        ordetTypePop.setTitle("请选订单来源");
        if (selectOrdetType != null) {
            ordetTypePop.setSelectOrdeType(selectOrdetType);
        }
        ordetTypePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                selectOrdetType = orderTypeBean;
                order_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                order_type.conter_text.setText(selectOrdetType.getName());
                order_type.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing for a null or empty list, so installSourcePop stays null in that case. Each
     * server id is converted with Integer.valueOf, which throws NumberFormatException for a
     * non-numeric id; a numeric id round-trips as a number, so "07" would later be sent as "7".
     */
    public void initInstallSourcePop(InstallSourceListBean bean) {
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            return;
        }
        if (installSource == null) {
            installSource = new ArrayList<>();
            for (InstallSourceBean installSourceBean : bean.getList()) {
                OrderTypeBean installSourceBean1 = new OrderTypeBean();
                installSourceBean1.setName(installSourceBean.getName());
                installSourceBean1.setOrdertype(Integer.valueOf(installSourceBean.getId()));
                installSource.add(installSourceBean1);
            }
        }

        installSourcePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, installSource, 0);
        installSourcePop.setTitle("请选订单来源");
        if (selectInstallSource != null) {
            installSourcePop.setSelectOrdeType(selectInstallSource);
        }
        installSourcePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                // The pick is stored both as the bean, used to re-select it in a rebuilt picker,
                // and as install_source_id, which is the value the search request actually
                // carries.
                selectInstallSource = orderTypeBean;
                install_source_id = selectInstallSource.getOrdertype() + "";
                install_from.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                install_from.conter_text.setText(selectInstallSource.getName());
                install_from.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Formats both dates with a new formatter on each call. For example, a start of 1 March 2023
     * and an end of 1 March 2024 give "2023/03/01 ~ 2024/03/01".
     */
    private String getTimeString(Date startTime, Date endTime) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd");

        return simpleDateFormat1.format(startTime) + " ~ " + simpleDateFormat1.format(endTime);
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    public List<DepartmentBean> reportDepartmentBeanlist;
    public ProductPickerWheelView reportDepartmentPop = null;

    //部门Id
    protected List<DepartmentBean> selectedReportDeptList = new ArrayList<>();
    protected String selectedReportDeptId = "";
    protected String selectedReportDeptName = "";

    /**
     * Dispatches on the resultCode chosen by the child fragment, not on the request code, because
     * fault type and fault phenomenon share requestCode 0. A null data bundle is ignored.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null)
            return;

        switch (resultCode) {

            case 120://添加订单标签
                // A missing TagBean clears the tag data, which removes the tag filter from the
                // next search.
                TagBean beannnn = (TagBean) data.getSerializable("tagBean");
                if (beannnn != null) {
                    add_tag.setOrderTagData(beannnn.getList());
                } else {
                    add_tag.setOrderTagData(null);
                }
                break;

            case 24://故障类型
                // Checks the levels from parent, to middle, to child. Each later non-empty id that
                // is not "0" overwrites the earlier one, so the deepest set level wins; for
                // example, parent "3", middle "12" and child "0" give faultTypeId "12".
                FaultTypeBean typeBean = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                String typeName = OtherUtils.getFaultTypeName(typeBean);

                if (!TextUtils.isEmpty(typeBean.getP_fault_type_id()) && !typeBean.getP_fault_type_id().equals("0")) {
                    faultTypeId = typeBean.getP_fault_type_id();
                }

                if (!TextUtils.isEmpty(typeBean.getFault_type_id()) && !typeBean.getFault_type_id().equals("0")) {
                    faultTypeId = typeBean.getFault_type_id();
                }

                if (!TextUtils.isEmpty(typeBean.getC_fault_type_id()) && !typeBean.getC_fault_type_id().equals("0")) {
                    faultTypeId = typeBean.getC_fault_type_id();
                }

                fault_type.right_arr2.setVisibility(View.VISIBLE);
                fault_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                // Gives the text a 200dp base width with weight 1, 5dp margins and up to 20 lines,
                // so a long fault path wraps inside the row.
                LinearLayout.LayoutParams typeParam = new LinearLayout.LayoutParams(
                        DpOrPxUtils.dp2px(_mActivity, 200), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                typeParam.leftMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                typeParam.topMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                typeParam.bottomMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                fault_type.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                fault_type.conter_text.setMaxLines(20);
                fault_type.conter_text.setLayoutParams(typeParam);
                fault_type.conter_text.setText(typeName);
                break;

            case 26://故障现象
                FaultTypeBean faultTypeBean = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                String faultTypeName = "";
                // The label always starts with the parent name. It then appends "/middle" and
                // "/child" for each set level and the level in brackets when present; for example,
                // "A", "B", child id "0" and level "2" give "A/B(2)" with the id and name of B
                // stored.
                faultTypeName = faultTypeBean.getP_fault_type_name();

                if (!TextUtils.isEmpty(faultTypeBean.getP_fault_type_id()) && !faultTypeBean.getP_fault_type_id().equals("0")) {
                    faultPhenomenonId = faultTypeBean.getP_fault_type_id();
                    faultPhenomenonName = faultTypeBean.getP_fault_type_name();
                }

                if (!TextUtils.isEmpty(faultTypeBean.getFault_type_id()) && !faultTypeBean.getFault_type_id().equals("0")) {
                    faultTypeName += "/" + faultTypeBean.getFault_type_name();
                    faultPhenomenonId = faultTypeBean.getFault_type_id();
                    faultPhenomenonName = faultTypeBean.getFault_type_name();
                }

                if (!TextUtils.isEmpty(faultTypeBean.getC_fault_type_id()) && !faultTypeBean.getC_fault_type_id().equals("0")) {
                    faultTypeName += "/" + faultTypeBean.getC_fault_type_name();
                    faultPhenomenonId = faultTypeBean.getC_fault_type_id();
                    faultPhenomenonName = faultTypeBean.getC_fault_type_name();
                }

                if (!TextUtils.isEmpty(faultTypeBean.getLevel())) {
                    faultTypeName = faultTypeName + "(" + faultTypeBean.getLevel() + ")";
                }

                fault_phenomenon.right_arr2.setVisibility(View.VISIBLE);
                fault_phenomenon.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        DpOrPxUtils.dp2px(_mActivity, 200), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                param.leftMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                param.topMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                param.bottomMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                fault_phenomenon.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                fault_phenomenon.conter_text.setMaxLines(20);
                fault_phenomenon.conter_text.setLayoutParams(param);
                fault_phenomenon.conter_text.setText(faultTypeName);


                break;

            case 101:

                List<DepartmentBean> beanList = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
                selectedReportDeptList = beanList;
                selectedReportDeptId = "";
                // Joins the department ids with commas and trims the trailing comma; for example,
                // ids 5 and 8 give "5,8".
                for (int i = 0; i < selectedReportDeptList.size(); ++i) {
                    selectedReportDeptId += selectedReportDeptList.get(i).getDept_id() + ",";
                }
                if (selectedReportDeptId.endsWith(",")) {
                    selectedReportDeptId = selectedReportDeptId.substring(0, selectedReportDeptId.length() - 1);
                }
                // An empty result is treated like the clear icon, and performClick runs that
                // listener's reset synchronously.
                if (selectedReportDeptList.isEmpty()) {
                    customer_dept.right_arr2.performClick();
                    break;
                }
                // Shows the first department's name, followed by a count suffix when more than one
                // is chosen; three departments show the first name plus "等3个部门".
                selectedReportDeptName = selectedReportDeptList.get(0).getName() + (selectedReportDeptList.size() > 1 ? "等" + selectedReportDeptList.size() + "个部门" : "");
                customer_dept.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                customer_dept.conter_text.setText(selectedReportDeptName);
                customer_dept.right_arr2.setVisibility(View.VISIBLE);
                break;

            case 10:
                CompanyBean companyBean = ((CompanyBean) data.getSerializable(MyCustomerListFragment.KEY));
                // Customer types 0 and 1 set customer_company_id, and type 2 sets
                // customer_user_id; any other type leaves both ids and the label unchanged.
                // Neither branch clears the id set by the other branch.
                switch (companyBean.getCustomer_type()) {
                    case 0:
                    case 1:
                        customer_company_id = companyBean.getCustomer_company_id();
                        company_select.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        company_select.conter_text.setText(companyBean.getName());
                        break;

                    case 2:
                        customer_user_id = companyBean.getCustomer_user_id();
                        company_select.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        company_select.conter_text.setText(companyBean.getName());
                        break;
                }

                break;

        }
    }

    /**
     * Validates the typed fields in a fixed order, and the first failure shows a toast and returns
     * without navigating. Then it copies every non-empty filter into a SearchPushBean and opens
     * the result list with it under KEYSTRING.
     */
    private void getSearchData() {
        SearchPushBean bean = new SearchPushBean();
        if (!TextUtils.isEmpty(order_num.getText())) {
            String str = order_num.getText().toString();
            // An order number shorter than 12 characters is rejected. Longer numbers are not
            // length-checked.
            if (str.length() < 12) {
                showToast("请输入正确的订单号");
                return;
            }
            bean.setOrder_num(str);
        }

        if (!TextUtils.isEmpty(company.getText())) {
            String str = company.getText().toString();
            if (str.length() < 1 || str.length() > 30) {
                showToast("报修单位名称由1-30位字符组成");
                return;
            }
            bean.setCompany(str);
        }

        // Sent only when at least one department was chosen; the value is the comma-joined id
        // string built in onFragmentResult.
        if (selectedReportDeptId != null && !TextUtils.isEmpty(selectedReportDeptId)) {
            bean.setCustomer_dept_id(selectedReportDeptId);
        }

        if (!TextUtils.isEmpty(customer_company_id)) {
            bean.setCustomer_company_id(customer_company_id);
        }

        if (!TextUtils.isEmpty(customer_user_id)) {
            bean.setCustomer_user_id(customer_user_id);
        }

        if (!TextUtils.isEmpty(report_user.getText())) {
            String str = report_user.getText().toString();
            if (str.length() < 2 || str.length() > 10) {
                showToast("申请人由2-10位字符组成");
                return;
            }
            bean.setUser_name(str);
        }

        if (!TextUtils.isEmpty(user.getText())) {
            String str = user.getText().toString();
            if (str.length() < 2 || str.length() > 10) {
                showToast("联系人姓名由2-10位字符组成");
                return;
            }
            bean.setName(str);
        }

        if (!TextUtils.isEmpty(mobile.getText())) {
            String str = mobile.getText().toString();
            if (str.length() < 6 || str.length() > 12) {
                showToast("电话号码由6-12位字符组成");
                return;
            }
            bean.setPhone(str);
        }

        if (!TextUtils.isEmpty(address.getText())) {
            String str = address.getText().toString();
            if (str.length() < 1 || str.length() > 50) {
                showToast("报修地址由1-50位字符组成");
                return;
            }
            bean.setAddress(str);
        }

        // Dates are sent as epoch seconds, and a time of exactly zero seconds is treated as unset.
        if (startTimeDate != null && startTimeDate.getTime() / 1000 != 0) {
            bean.setStartime(startTimeDate.getTime() / 1000);
        }

        if (endTimeDate != null && endTimeDate.getTime() / 1000 != 0) {
            // Adding 24 * 60 * 60 seconds moves the end from that day's midnight to the next
            // midnight, so the whole end day is included in the range.
            bean.setEndtime(endTimeDate.getTime() / 1000 + 24 * 60 * 60);
        }

        if (finishStartTimeDate != null && finishStartTimeDate.getTime() / 1000 != 0) {
            bean.setFinish_start_time(finishStartTimeDate.getTime() / 1000);
        }

        if (finishEndTimeDate != null && finishEndTimeDate.getTime() / 1000 != 0) {
            // Same adjustment as the report-time end: the completion range ends at midnight after
            // the picked day.
            bean.setFinish_end_time(finishEndTimeDate.getTime() / 1000 + 24 * 60 * 60);
        }

        if (!TextUtils.isEmpty(faultTypeId)) {
            bean.setFault_id(faultTypeId);
        }

        if (!TextUtils.isEmpty(faultPhenomenonId)) {
            bean.setFault_phenomenon_id(faultPhenomenonId);
            bean.setFault_phenomenon_name(faultPhenomenonName);
        }

        if (!TextUtils.isEmpty(install_source_id)) {
            bean.setInstall_source_id(install_source_id);
        }

        if (selectOrdetType != null) {
            // Sends the picked entry's numeric ordertype as text, for example "9" for the last
            // order-state entry.
            bean.setStage(String.valueOf(selectOrdetType.getOrdertype()));
        }

        if (selectTaskType != null) {
            bean.setTask_stage(String.valueOf(selectTaskType.getOrdertype()));
        }


        // Tag ids are joined with commas and the trailing comma is removed; for example, tags 4
        // and 11 give "4,11".
        if (add_tag.getOrderTagData() != null && add_tag.getOrderTagData().size() > 0) {
            String tagIds = "";
            for (TagBean.ListBean tagBean : add_tag.getOrderTagData()
            ) {
                tagIds += tagBean.getTags_id() + ",";
            }
            if (tagIds.endsWith(",")) {
                tagIds = tagIds.substring(0, tagIds.length() - 1);
            }
            bean.setTag_ids(tagIds);
        }

        // Users without a company id are recorded as creator company "0", while company users send
        // their own company id with their user id.
        if (isMy) {
            if (TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity))) {
                bean.setCreate_user_id(UserUtils.getUserId(_mActivity));
                bean.setCreate_company_id("0");
            } else {
                bean.setCreate_user_id(UserUtils.getUserId(_mActivity));
                bean.setCreate_company_id(UserUtils.getCompanyId(_mActivity));
            }
        }

        // The "all repairs" mode both flags the request and uses the order-all factory. Every
        // other type value goes to the plain result list.
        if (type == 1) {//所有报修
            bean.setIs_order_customer_all("1");
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEYSTRING, bean);
        if (type == 1) {//所有报修
            start(SearchResuleListFragment.newInstanceOrderAll(bundle));
        } else {//我的报修
            start(SearchResuleListFragment.newInstance(bundle));
        }

    }

    /**
     * Dismisses any date-range picker still open when the fragment is hidden, for example after
     * start(...) pushes the result list over it.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (startPicker != null) {
            startPicker.dismiss();
        }
        if (finishPicker != null) {
            finishPicker.dismiss();
        }
    }
}
