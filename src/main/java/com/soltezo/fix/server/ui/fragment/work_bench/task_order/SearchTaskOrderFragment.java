/*
 * Runs the task-order search form: text rows and pickers collect optional filters, and a search
 * button turns the filled ones into a SearchPushBean that is handed to
 * SearchTaskResuleListFragment. Picks are kept in fields: status and install-source wheels write
 * them directly, while customer, department, fault type, fault phenomenon and tag pickers run as
 * child fragments whose picks come back through onFragmentResult, keyed by result code. init wires
 * every listener, seeds a default creation-date range, starts the install-source request and
 * builds the two fixed status wheels. getSearchData reads all those fields at search time and
 * validates the text rows before building the bean.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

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
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.SearchTaskResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.TimeSlotPickerView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Fills the base fragment's hooks: init builds the form, getLayoutResource supplies its layout,
 * and onSupportInvisible closes any open date picker.
 */
public class SearchTaskOrderFragment extends BaseNormalFragment {

    @BindView(R.id.f_search_order_order_num)//订单号输入框
            RowEditView order_num;

    @BindView(R.id.f_search_order_order_des)//故障描述输入框
            RowEditView order_des;

    @BindView(R.id.f_search_order_company)//报修单位输入框
            RowEditView company;

    @BindView(R.id.f_search_order_company_select)//报修单位搜索
            RowView company_select;

    @BindView(R.id.report_order_customer_dept)
    RowView customer_dept;    //客户报修部门条目
    public List<DepartmentBean> reportDepartmentBeanlist;    //客户报修部门列表数据
    public ProductPickerWheelView reportDepartmentPop = null;   //客户申请部门选择器
    /**
     * Current multi-department pick, handed back to the department picker so it opens with these
     * rows chosen; replaced on result 101 and emptied by the row's clear button.
     */
    protected List<DepartmentBean> selectedReportDeptList = new ArrayList<>();
    /**
     * Comma-joined dept ids of selectedReportDeptList, for example "3,7,9"; an empty string means
     * no department filter is sent.
     */
    protected String selectedReportDeptId = "";
    /**
     * Label shown on the department row, rebuilt from the list whenever a department result
     * arrives.
     */
    protected String selectedReportDeptName = "";

    @BindView(R.id.f_search_order_report_user)//申请人输入框
            RowEditView report_user;

    @BindView(R.id.f_search_order_user)//联系人输入框
            RowEditView user;

    @BindView(R.id.f_search_order_mobile)//电话号码输入框
            RowEditView mobile;

    @BindView(R.id.f_search_order_address)//报修地址输入框
            RowEditView address;

    @BindView(R.id.report_order_star_time)//起始时间
            RowView star_time;
    /**
     * The creation-date range is never null after init succeeds, because init seeds both ends; the
     * picker overwrites them and getSearchData sends them as epoch seconds.
     */
    private Date startTimeDate;     //开始时间
    private Date endTimeDate;     //结束时间
    private TimeSlotPickerView startPicker;

    @BindView(R.id.report_order_end_time)//终止时间
            RowView end_time;
    /**
     * Completion-date range stays null until the end_time picker is used, so the completion filter
     * is only sent after a pick; the row's clear button sets both back to null.
     */
    private Date finishStartTimeDate;     //完结开始时间
    private Date finishEndTimeDate;     //完结结束时间
    private TimeSlotPickerView finishPicker;

    @BindView(R.id.report_order_fault_type)//故障类型
            RowView fault_type;
    /**
     * Empty means no fault-type filter; otherwise the deepest non-zero id from the last fault-type
     * result.
     */
    private String faultTypeId = "";

    @BindView(R.id.report_order_fault_phenomenon)
    RowView fault_phenomenon;
    private String faultPhenomenonId = "";    //故障现象ID
    private String faultPhenomenonName = "";    //故障现象名

    @BindView(R.id.report_order_install_from)//来源
            RowView install_from;
    public ProductPickerWheelView installSourcePop;
    /**
     * Built only once, from the first non-empty install-source response; later calls to
     * initInstallSourcePop reuse it and only rebuild the wheel.
     */
    private List<OrderTypeBean> installSource;
    private OrderTypeBean selectInstallSource;
    /**
     * String form of the chosen source's numeric ordertype, e.g. 7 becomes "7"; empty means no
     * filter.
     */
    private String install_source_id = "";

    @BindView(R.id.report_order_order_type)//订单状态
            RowView order_type;
    public ProductPickerWheelView ordetTypePop;
    private List<OrderTypeBean> ordetType;
    /**
     * Null means no order-state filter; otherwise its ordertype goes out as order_state.
     */
    private OrderTypeBean selectOrdetType = null;

    @BindView(R.id.report_order_task_type)//任务状态
            RowView task_type;
    public ProductPickerWheelView taskTypePop;
    private List<OrderTypeBean> taskType;
    private OrderTypeBean selectTaskType = null;

    @BindView(R.id.report_order_edit_add_tag)
    RowFlow add_tag;

    /**
     * Set only when the customer picker returns customer type 2.
     */
    private String customer_user_id = "";
    /**
     * Set by the customer picker for customer types 0 and 1, or in init from the user's own
     * company when the VIP level starts with "2".
     */
    private String customer_company_id = "";

    /**
     * Bundle key under which getSearchData stores the SearchPushBean when it opens the result
     * list.
     */
    public static String KEYSTRING = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.searchfragment";


    /**
     * Arguments are an empty Bundle; the form needs no input to start.
     */
    public static SearchTaskOrderFragment newInstance() {
        Bundle args = new Bundle();
        SearchTaskOrderFragment fragment = new SearchTaskOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires every row in turn, then seeds the creation-date range and builds the pickers;
     * order_type and task_type clicks need the wheels made by initOrdetTypePop and initTaskTypePop
     * at the end.
     */
    @Override
    protected void init() {
        mToolbar.setTitle("任务搜索");
        // A VIP level starting with "2" locks the search to the user's own company: the free-text
        // company row is hidden, the department row is shown, and customer_company_id is preset so
        // getSearchData always sends it.
        if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {
            customer_company_id = UserUtils.getCompanyId(_mActivity);
            company.setVisibility(View.GONE);
            customer_dept.setVisibility(View.VISIBLE);
        } else {
            company.setVisibility(View.VISIBLE);
            customer_dept.setVisibility(View.GONE);
        }
        // The row's secondary icon becomes a clear button that drops the whole department pick and
        // puts the grey placeholder back.
        customer_dept.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        customer_dept.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedReportDeptId = "";
                selectedReportDeptName = "";
                selectedReportDeptList.clear();
                customer_dept.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                customer_dept.conter_text.setText("请选择报修部门");
                customer_dept.right_arr2.setVisibility(View.GONE);
            }
        });

        //搜索按钮
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when every listed text row and picker label is empty and
                // no tag is chosen; otherwise getSearchData runs its own per-field checks.
                if (TextUtils.isEmpty(company.getText())
                        && TextUtils.isEmpty(customer_dept.conter_text.getText())
                        && TextUtils.isEmpty(user.getText())
                        && TextUtils.isEmpty(report_user.getText())
                        && TextUtils.isEmpty(mobile.getText())
                        && TextUtils.isEmpty(address.getText())
                        && TextUtils.isEmpty(star_time.conter_text.getText())
                        && TextUtils.isEmpty(end_time.conter_text.getText())
                        && TextUtils.isEmpty(order_num.getText())
                        && TextUtils.isEmpty(order_des.getText())
                        && TextUtils.isEmpty(fault_type.conter_text.getText())
                        && TextUtils.isEmpty(install_from.conter_text.getText())
                        && TextUtils.isEmpty(fault_phenomenon.conter_text.getText())
                        && (add_tag.getOrderTagData() == null || add_tag.getOrderTagData().size() == 0)) {
                    showToast("请填写或选择至少一个搜索项");
                } else {
                    getSearchData();
                }
            }
        });
        // Opens the customer list with request code 10; the chosen CompanyBean is handled in
        // onFragmentResult's case 10 branch.
        company_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择报修客户
                startForResult(MyCustomerListFragment.newInstance(1), 10);
            }
        });
        customer_dept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索报修部门选择
                SelectSettingBean selectSettingBean = new SelectSettingBean();
                // The result code 101 set here is the one onFragmentResult switches on to read the
                // chosen departments.
                selectSettingBean.setResultCode(101);
                selectSettingBean.setLoc(false);

                Map<String, String> selectBeanMap = new HashMap<>();
                // Filter map for the department query, scoped to the current user and company,
                // with type "9" as the code gives it.
                selectBeanMap.put("user_id", UserUtils.getUserId(_mActivity));
                selectBeanMap.put("company_id", UserUtils.getCompanyId(_mActivity));
                selectBeanMap.put("type", "9");
                selectSettingBean.setType(SelectSettingBean.TYPE.MULTIPLE);
                selectSettingBean.setLevel(SelectSettingBean.LEVEL.MULTIPLE);

                selectSettingBean.setMap(selectBeanMap);
                // Passing the current list lets the picker show earlier picks as already selected.
                selectSettingBean.setDepartmentBeanList(selectedReportDeptList);
                startForResult(SelectDeptmentFragment.newInstance(selectSettingBean), 101);
            }
        });
        star_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each click, limited to years from 1990 through the
                // current year.
                startPicker = new TimeSlotPickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null);
                Calendar alltime = Calendar.getInstance();
                startPicker.setRange(1990, alltime.get(Calendar.YEAR));

                startPicker.setCyclic(false);//循环
                startPicker.setCancelable(true);
                startPicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date startTimeDate, Date endTimeDate) {
                        // Qualified with the outer class because the listener's parameter names
                        // shadow the fields; a bare assignment would only set the parameters.
                        SearchTaskOrderFragment.this.startTimeDate = startTimeDate;
                        SearchTaskOrderFragment.this.endTimeDate = endTimeDate;
                        star_time.conter_text.setText(getTimeString(startTimeDate, endTimeDate));
                        star_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    }

                    @Override
                    public void onTimeShowError(String message) {
                        showToast(message);
                    }
                });

                startPicker.show();

            }
        });
        // Clears only the completion range; the creation range row has no clear button and keeps a
        // value once set.
        end_time.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        end_time.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishStartTimeDate = null;
                finishEndTimeDate = null;
                end_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                end_time.conter_text.setText("请选择任务完结日期");
                end_time.right_arr2.setVisibility(View.GONE);
            }
        });
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker set-up as the creation range, but the pick goes to the completion
                // fields and makes the clear button visible.
                finishPicker = new TimeSlotPickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null);
                Calendar alltime = Calendar.getInstance();
                finishPicker.setRange(1990, alltime.get(Calendar.YEAR));

                finishPicker.setCyclic(false);//循环
                finishPicker.setCancelable(true);
                finishPicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date startTimeDate, Date endTimeDate) {

                        finishStartTimeDate = startTimeDate;
                        finishEndTimeDate = endTimeDate;
                        end_time.conter_text.setText(getTimeString(finishStartTimeDate, finishEndTimeDate));
                        end_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        end_time.right_arr2.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTimeShowError(String message) {
                        showToast(message);
                    }
                });

                finishPicker.show();
            }
        });
        // Dropping faultTypeId to empty keeps the fault filter out of the next search.
        fault_type.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        fault_type.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faultTypeId = "";
                fault_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                fault_type.conter_text.setText("请选择故障类型");
                fault_type.right_arr2.setVisibility(View.GONE);
            }
        });
        fault_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//故障类型
                // Fault type and fault phenomenon both start the selector with request code 0, so
                // onFragmentResult tells their picks apart by result code, 24 for type and 26 for
                // phenomenon.
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 1, null), 0);
            }
        });
        fault_phenomenon.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        fault_phenomenon.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faultPhenomenonId = "";
                faultPhenomenonName = "";
                fault_phenomenon.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                fault_phenomenon.conter_text.setText("请选择故障现象");
                fault_phenomenon.right_arr2.setVisibility(View.GONE);
            }
        });
        fault_phenomenon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//故障现象
                // Only the company id is set on this bean, giving the phenomenon selector the
                // user's company to work with.
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 2, 1, orderDetailBean), 0);
            }
        });

        install_from.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        install_from.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//安装来源
                selectInstallSource = null;
                install_source_id = "";
                install_from.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                install_from.conter_text.setText("请选择安装来源");
                install_from.right_arr2.setVisibility(View.GONE);
            }
        });
        install_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // installSourcePop stays null until the install-source request returns a non-empty
                // list, so an early click or an empty list shows the toast instead.
                if (installSourcePop == null) {
                    showToast("没有安装来源");
                } else {
                    installSourcePop.show();
                }
            }
        });

        order_type.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        order_type.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOrdetType = null;
                order_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                order_type.conter_text.setText("请选择订单状态");
                order_type.right_arr2.setVisibility(View.GONE);
            }
        });
        order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on ordetTypePop having been built by initOrdetTypePop, which init always
                // calls.
                ordetTypePop.show();
            }
        });
        task_type.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        task_type.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTaskType = null;
                task_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                task_type.conter_text.setText("请选择任务状态");
                task_type.right_arr2.setVisibility(View.GONE);
            }
        });
        task_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskTypePop.show();
            }
        });

        // The tag row starts as a placeholder: the flow of tag chips is hidden and the arrow and
        // prompt text are shown instead.
        add_tag.flow_tag.setVisibility(View.GONE);
        add_tag.right_arr.setVisibility(View.VISIBLE);
        add_tag.conter_text.setVisibility(View.VISIBLE);
        add_tag.setTitle("订单标签");
        add_tag.conter_text.setText("请选择订单标签");
        // Clicking a chip and clicking the row both open the tag picker with the current tags, and
        // the result comes back under code 120.
        add_tag.flow_tag.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View v, int position) {
                TagBean bean = new TagBean();
                bean.setList(add_tag.getOrderTagData());
                startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, UserUtils.getCompanyId(_mActivity), bean), 0);
            }
        });
        add_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagBean bean = new TagBean();
                bean.setList(add_tag.getOrderTagData());
                startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, UserUtils.getCompanyId(_mActivity), bean), 0);
            }
        });

        // Formatting today and parsing it back drops the time of day, so endTimeDate is today at
        // 00:00 local time; startTimeDate is TimeUtils.subtractYear applied to that date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            endTimeDate = date;
            startTimeDate = TimeUtils.subtractYear(date);
            star_time.conter_text.setText(getTimeString(startTimeDate, endTimeDate));
            star_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The install-source wheel is built later, once the request returns, while both status
        // wheels are built here at once.
        getInstallSource();
        initOrdetTypePop();
        initTaskTypePop();
    }

    /**
     * Fixed task-stage choices; the number in each entry is what getSearchData sends as
     * task_stage, e.g. picking "已完成" sends "2".
     */
    public void initTaskTypePop() {
        taskType = new ArrayList<>();
        taskType.add(new OrderTypeBean("未完成", 1));
        taskType.add(new OrderTypeBean("已完成", 2));
        taskType.add(new OrderTypeBean("所有任务已完成", 3));
        taskTypePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, taskType, 0);
        taskTypePop.setTitle("请选择任务状态");
        // Rebuilding the wheel would reset it to its first row, so a pick made earlier is applied
        // again.
        if (selectTaskType != null) {
            taskTypePop.setSelectOrdeType(selectTaskType);
        }
        taskTypePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean bean) {
                selectTaskType = bean;
                task_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                task_type.conter_text.setText(selectTaskType.getName());
                task_type.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fixed order-state choices; the chosen entry's number is sent as order_state, e.g. "挂单中"
     * sends "4".
     */
    public void initOrdetTypePop() {
        ordetType = new ArrayList<>();
        ordetType.add(new OrderTypeBean("待处理", 1));
        ordetType.add(new OrderTypeBean("进行中", 2));
        ordetType.add(new OrderTypeBean("上报中", 3));
        ordetType.add(new OrderTypeBean("挂单中", 4));
        ordetType.add(new OrderTypeBean("完结单", 5));
        ordetTypePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, ordetType, 0);
        ordetTypePop.setTitle("请选择订单状态");
        if (selectOrdetType != null) {
            ordetTypePop.setSelectOrdeType(selectOrdetType);
        }
        ordetTypePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean bean) {
                selectOrdetType = bean;
                order_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                order_type.conter_text.setText(selectOrdetType.getName());
                order_type.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取安装来源
     */
    private void getInstallSource() {
        // Requests the company's install sources with size "999"; the reply builds the
        // install-source wheel through initInstallSourcePop.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("size", "999");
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
                // Network errors go to the fragment's onError, and the install-source row stays
                // without a wheel.
                SearchTaskOrderFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Only a reply with type 0 is parsed; any other type is ignored and
                // installSourcePop stays null.
                if (netReturnBean.getType() == 0) {
                    InstallSourceListBean bean = JSONObject.parseObject(netReturnBean.getJson(), InstallSourceListBean.class);
                    initInstallSourcePop(bean);
                }
            }
        });
    }

    /**
     * Turns install sources into OrderTypeBean rows so the same wheel class that lists the
     * statuses can show them.
     */
    public void initInstallSourcePop(InstallSourceListBean bean) {
        // A null or empty reply returns early, so any existing wheel stays as it was and the row
        // keeps showing its toast if none was built.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            return;
        }
        if (installSource == null) {
            installSource = new ArrayList<>();
            for (InstallSourceBean installSourceBean : bean.getList()) {
                OrderTypeBean orderTypeBean = new OrderTypeBean();
                orderTypeBean.setName(installSourceBean.getName());
                // Each source id is parsed with Integer.valueOf, so it must be a decimal integer
                // string or a NumberFormatException is thrown.
                orderTypeBean.setOrdertype(Integer.valueOf(installSourceBean.getId()));
                installSource.add(orderTypeBean);
            }
        }
        installSourcePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, installSource, 0);
        installSourcePop.setTitle("请选择安装来源");
        // Keeps an earlier pick selected when the wheel is rebuilt.
        if (selectInstallSource != null) {
            installSourcePop.setSelectOrdeType(selectInstallSource);
        }
        installSourcePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean bean) {
                selectInstallSource = bean;
                // Stored as text because getSearchData sends install_source_id as a string.
                install_source_id = bean.getOrdertype() + "";
                install_from.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                install_from.conter_text.setText(selectInstallSource.getName());
                install_from.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Formats a range as "start ~ end" with the pattern yyyy/MM/dd, e.g. "2020/01/05 ~
     * 2021/01/05".
     */
    private String getTimeString(Date startTimeDate, Date endTimeDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return simpleDateFormat.format(startTimeDate) + " ~ " + simpleDateFormat.format(endTimeDate);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A child closed without a result returns null data, so all current selections are kept.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 10://选择报修客户
                CompanyBean bean = (CompanyBean) data.getSerializable(MyCustomerListFragment.KEY);
                // Customer types 0 and 1 store the customer company id, type 2 stores the customer
                // user id; any other type changes nothing.
                switch (bean.getCustomer_type()) {
                    case 0:
                    case 1:
                        customer_company_id = bean.getCustomer_company_id();
                        company_select.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        company_select.conter_text.setText(bean.getName());
                        break;
                    case 2:
                        customer_user_id = bean.getCustomer_user_id();
                        company_select.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        company_select.conter_text.setText(bean.getName());
                        break;
                }
                break;
            case 101:
                //接收报修部门选择
                selectedReportDeptList = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
                selectedReportDeptId = "";
                // Each dept id gets a trailing comma, e.g. ids 3, 7, 9 give "3,7,9," before the
                // last comma is trimmed.
                for (int i = 0; i < selectedReportDeptList.size(); i++) {
                    selectedReportDeptId += selectedReportDeptList.get(i).getDept_id() + ",";
                }
                if (selectedReportDeptId.endsWith(",")) {
                    //截掉最后一个，
                    selectedReportDeptId = selectedReportDeptId.substring(0, selectedReportDeptId.length() - 1);
                }
                // Only reached on a non-null result. An empty department list resets the row as
                // its clear button does. Example: three picks named A, B, C display as "A等3个部门".
                if (selectedReportDeptList.isEmpty()) {
                    customer_dept.right_arr2.performClick();
                    break;
                }
                String string = selectedReportDeptList.get(0).getName() + "";
                if (selectedReportDeptList.size() > 1) {
                    string += "等" + selectedReportDeptList.size() + "个部门";
                }
                selectedReportDeptName = string;
                customer_dept.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                customer_dept.conter_text.setText(selectedReportDeptName);
                customer_dept.right_arr2.setVisibility(View.VISIBLE);
                break;
            case 24:
                //选择故障类型
                FaultTypeBean bean2 = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                String text2 = OtherUtils.getFaultTypeName(bean2);
                if (!TextUtils.isEmpty(bean2.getP_fault_type_id()) && !bean2.getP_fault_type_id().equals("0")) {
                    faultTypeId = bean2.getP_fault_type_id();
                }
                if (!TextUtils.isEmpty(bean2.getFault_type_id()) && !bean2.getFault_type_id().equals("0")) {
                    faultTypeId = bean2.getFault_type_id();
                }
                if (!TextUtils.isEmpty(bean2.getC_fault_type_id()) && !bean2.getC_fault_type_id().equals("0")) {
                    faultTypeId = bean2.getC_fault_type_id();
                }
                fault_type.right_arr2.setVisibility(View.VISIBLE);
                fault_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                // Lets long fault names wrap: the label gets a 200 dp base width with weight 1, 5
                // dp margins and up to 20 lines.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(_mActivity, 200), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params2.leftMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                params2.topMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                params2.bottomMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                fault_type.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                fault_type.conter_text.setMaxLines(20);
                fault_type.conter_text.setLayoutParams(params2);
                fault_type.conter_text.setText(text2);
                break;
            case 26://选择故障现象
                FaultTypeBean bean3 = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                // The label is built as a path, parent then "/middle" then "/child" for each
                // non-zero level, with the level appended in brackets, e.g. "A/B(L)" when the
                // child id is "0".
                String text3 = bean3.getP_fault_type_name();
                if (!TextUtils.isEmpty(bean3.getP_fault_type_id()) && !bean3.getP_fault_type_id().equals("0")) {
                    // As with fault type, the deepest non-zero level sets both the id and the name
                    // that getSearchData sends.
                    faultPhenomenonId = bean3.getP_fault_type_id();
                    faultPhenomenonName = bean3.getP_fault_type_name();
                }
                if (!TextUtils.isEmpty(bean3.getFault_type_id()) && !bean3.getFault_type_id().equals("0")) {
                    text3 += "/" + bean3.getFault_type_name();
                    faultPhenomenonId = bean3.getFault_type_id();
                    faultPhenomenonName = bean3.getFault_type_name();
                }
                if (!TextUtils.isEmpty(bean3.getC_fault_type_id()) && !bean3.getC_fault_type_id().equals("0")) {
                    text3 += "/" + bean3.getC_fault_type_name();
                    faultPhenomenonId = bean3.getC_fault_type_id();
                    faultPhenomenonName = bean3.getC_fault_type_name();
                }
                if (!TextUtils.isEmpty(bean3.getLevel())) {
                    text3 += "(" + bean3.getLevel() + ")";
                }
                fault_phenomenon.right_arr2.setVisibility(View.VISIBLE);
                fault_phenomenon.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(_mActivity, 200), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params.leftMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                params.topMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                params.bottomMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                fault_phenomenon.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                fault_phenomenon.conter_text.setMaxLines(20);
                fault_phenomenon.conter_text.setLayoutParams(params);
                fault_phenomenon.conter_text.setText(text3);
                break;
            case 120://添加新的标签
                // The tag result replaces the row's tags entirely; a missing TagBean clears them.
                TagBean temp_tag_bean = (TagBean) data.getSerializable("tagBean");
                if (temp_tag_bean != null) {
                    add_tag.setOrderTagData(temp_tag_bean.getList());
                } else {
                    add_tag.setOrderTagData(null);
                }
                break;
        }
    }

    /**
     * Checks the text rows in order and stops at the first invalid one with a toast, so no search
     * starts; empty rows and unset pickers are simply left out of the SearchPushBean.
     */
    private void getSearchData() {
        SearchPushBean pushBean = new SearchPushBean();
        if (!TextUtils.isEmpty(order_num.getText())) {
            String str = order_num.getText().toString();
            // An order number shorter than 12 characters is rejected.
            if (str.length() < 12) {
                showToast("请输入正确的订单号");
                return;
            }
            pushBean.setOrder_num(str);
        }

        if (!TextUtils.isEmpty(order_des.getText())) {
            pushBean.setTrouble_describle(order_des.getText());
        }

        if (!TextUtils.isEmpty(company.getText())) {
            String str = company.getText().toString();
            // Length limits on company, applicant, contact, phone and address are counted in
            // chars, e.g. an 11-char contact name fails the 2-10 rule.
            if (str.length() < 1 || str.length() > 30) {
                showToast("报修单位名称由1-30位字符组成");
                return;
            }
            pushBean.setCompany(str);
        }
        // The joined department ids are sent only when at least one department is chosen.
        if (selectedReportDeptId != null && !TextUtils.isEmpty(selectedReportDeptId)) {
            pushBean.setCustomer_dept_id(selectedReportDeptId);
        }
        if (!TextUtils.isEmpty(customer_company_id)) {
            pushBean.setCustomer_company_id(customer_company_id);
        }
        if (!TextUtils.isEmpty(customer_user_id)) {
            pushBean.setCustomer_user_id(customer_user_id);
        }

        if (!TextUtils.isEmpty(report_user.getText())) {
            String str = report_user.getText().toString();
            if (str.length() < 2 || str.length() > 10) {
                showToast("申请人由2-10位字符组成");
                return;
            }
            pushBean.setUser_name(str);
        }

        if (!TextUtils.isEmpty(user.getText())) {
            String str = user.getText().toString();
            if (str.length() < 2 || str.length() > 10) {
                showToast("联系人姓名由2-10位字符组成");
                return;
            }
            pushBean.setName(str);
        }

        if (!TextUtils.isEmpty(mobile.getText())) {
            String str = mobile.getText().toString();
            if (str.length() < 6 || str.length() > 12) {
                showToast("电话号码由6-12位字符组成");
                return;
            }
            pushBean.setPhone(str);
        }

        if (!TextUtils.isEmpty(address.getText())) {
            String str = address.getText().toString();
            if (str.length() < 1 || str.length() > 50) {
                showToast("报修地址由1-50位字符组成");
                return;
            }
            pushBean.setAddress(str);
        }

        // Dates go out as epoch seconds, and an epoch-zero value is treated like no date.
        if (startTimeDate != null && startTimeDate.getTime() / 1000 != 0) {
            pushBean.setStartime(startTimeDate.getTime() / 1000);
        }
        if (endTimeDate != null && endTimeDate.getTime() / 1000 != 0) {
            // Adding 86400 seconds moves the end from 00:00 of the chosen day to 00:00 of the next
            // day, so that whole day is included, e.g. 1000000 becomes 1086400.
            pushBean.setEndtime(endTimeDate.getTime() / 1000 + 3600 * 24);
        }


        if (finishStartTimeDate != null && finishStartTimeDate.getTime() / 1000 != 0) {
            pushBean.setFinish_start_time(finishStartTimeDate.getTime() / 1000);
        }
        if (finishEndTimeDate != null && finishEndTimeDate.getTime() / 1000 != 0) {
            // The completion end gets the same one-day extension as the creation end.
            pushBean.setFinish_end_time(finishEndTimeDate.getTime() / 1000 + 3600 * 24);
        }

        if (!TextUtils.isEmpty(faultTypeId)) {
            pushBean.setFault_id(faultTypeId);
        }

        if (!TextUtils.isEmpty(faultPhenomenonId)) {
            pushBean.setFault_phenomenon_id(faultPhenomenonId);
            pushBean.setFault_phenomenon_name(faultPhenomenonName);
        }
        if (!TextUtils.isEmpty(install_source_id)) {
            pushBean.setInstall_source_id(install_source_id);
        }
        // Status picks go out as their ordertype numbers turned into strings.
        if (selectOrdetType != null) {
            pushBean.setOrder_state(String.valueOf(selectOrdetType.getOrdertype()));
        }
        if (selectTaskType != null) {
            pushBean.setTask_stage(String.valueOf(selectTaskType.getOrdertype()));
        }
        // Chosen tags are sent as a comma-joined list of tag ids, e.g. ids 4 and 9 give "4,9".
        if (add_tag.getOrderTagData() != null && add_tag.getOrderTagData().size() > 0) {
            String tag_ids = "";
            for (TagBean.ListBean listBean : add_tag.getOrderTagData()) {
                tag_ids += listBean.getTags_id() + ",";
            }
            if (tag_ids.endsWith(",")) {
                tag_ids = tag_ids.substring(0, tag_ids.length() - 1);
            }
            pushBean.setTag_ids(tag_ids);
        }

        // The filter bean goes to the result list under KEYSTRING; this form stays on the stack,
        // so its fields are still set on return.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEYSTRING, pushBean);
        start(SearchTaskResuleListFragment.newInstance(bundle));
    }

    /**
     * Left empty; the form needs no presenter.
     */
    @Override
    public void initPresenter() {

    }

    /**
     * Left empty; app-wide messages are ignored here.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * Bound like the other views, so init can attach the search click listener.
     */
    @BindView(R.id.f_search_order_btn_search)//搜索按钮
    Button btn_search;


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

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_task_order;
    }
}
