/*
 * Builds an order search form, collects filter values from text rows, picker popups and child
 * selection screens, checks them, packs them into a SearchPushBean and opens the result list with
 * it. init wires every row. Each selector row stores its chosen id in a field and turns its
 * right_arr2 icon into a clear button that resets that field and restores the grey placeholder.
 * Child screens return through onFragmentResult, which switches on the result code rather than the
 * request code, so several launches can share request code 0. The status popups are built
 * synchronously in init, while the install-source popup only exists once its network list arrives.
 * The search button checks that at least one row holds something, then getSearchData validates
 * each filled field, stops at the first bad one and otherwise opens SearchResuleListFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.soltezo.fix.server.bean.entity.SelelctUserBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.TimeSlotPickerView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.Logutils;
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

public class SearchOrderFragment extends BaseNormalFragment {

    /**
     * KEYSTRING is the Bundle key under which getSearchData hands the finished SearchPushBean to
     * SearchResuleListFragment. KEYTYPE is derived from it and carries the search type that
     * newInstance stores and init reads back.
     */
    public static String KEYSTRING = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.searchfragment";
    public static String KEYTYPE = KEYSTRING + "_KEYTYPE";
    /**
     * Creating the fragment through this factory is what puts KEYTYPE into the arguments. init
     * calls getArguments().getInt without a null check, so a bare constructor would fail there.
     * Any value other than 0 gets the customer title, but only 1 adds the relation flag in
     * getSearchData.
     */
    public static SearchOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEYTYPE, type);
        SearchOrderFragment fragment = new SearchOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.f_search_order_company)
    RowEditView company;
    @BindView(R.id.f_search_order_company_select)
    RowView company_select;
    @BindView(R.id.f_search_order_server_dept_select)
    RowView server_dept_select;
    @BindView(R.id.report_order_customer_dept)
    RowView customer_dept;
    @BindView(R.id.f_search_order_user)
    RowEditView user;
    @BindView(R.id.f_search_order_report_user)
    RowEditView report_user;
    @BindView(R.id.f_search_order_mobile)
    RowEditView mobile;
    @BindView(R.id.f_search_order_address)
    RowEditView address;
    @BindView(R.id.report_order_star_time)
    RowView star_time;
    @BindView(R.id.report_order_end_time)
    RowView end_time;
    //工程师
    @BindView(R.id.report_order_engineer)
    RowView enginner;
    //故障类型
    @BindView(R.id.report_order_fault_type)
    RowView fault_type;
    //故障现象
    @BindView(R.id.report_order_fault_phenomenon)
    RowView fault_phenomenon;
    //安装来源
    @BindView(R.id.report_order_install_from)
    RowView install_from;

    @BindView(R.id.f_search_order_order_num)
    RowEditView order_num;
    @BindView(R.id.f_search_order_order_des)
    RowEditView order_des;
    //订单状态
    @BindView(R.id.report_order_order_type)
    RowView order_type;
    //任务状态
    @BindView(R.id.report_order_task_type)
    RowView task_type;
    //添加标签
    @BindView(R.id.report_order_edit_add_tag)
    RowFlow add_tag;
    //搜索
    @BindView(R.id.f_search_order_btn_search)
    Button btn_search;
    //是否由我录入
    @BindView(R.id.report_order_create_by_me)
    RowSwitch create_by_me;

    /**
     * Mirrors the "created by me" switch. When it is true, getSearchData adds the current user as
     * creator, along with the user's company or "0" if the user has none.
     */
    private boolean isMy = false;

    //任务状态 选择控制
    private List<OrderTypeBean> taskType;
    /**
     * A null value means no task-stage filter. The popup listener sets it and the clear icon
     * resets it to null.
     */
    private OrderTypeBean selectTaskType = null;
    /**
     * Created in initTaskTypePop during init, so it exists before the task row can be clicked.
     */
    public ProductPickerWheelView taskTypePop;


    /**
     * Order-state choices and the current pick. As with the task fields, null means no filter and
     * the code of the chosen entry is sent as order_state.
     */
    private List<OrderTypeBean> ordetType;
    private OrderTypeBean selectOrdetType = null;
    public ProductPickerWheelView ordetTypePop;

    //安装来源
    private List<OrderTypeBean> installSource;
    /**
     * Only set through installSourcePop. It is also kept so that a rebuilt popup can preselect the
     * last choice.
     */
    private OrderTypeBean selectInstallSource;
    /**
     * This stays null until getInstallSource gets back a non-empty list. Until then a click on the
     * install row only shows a toast.
     */
    public ProductPickerWheelView installSourcePop;


    /**
     * The string form of the chosen install source's ordertype code. An empty string means no
     * filter.
     */
    private String install_source_id = "";
    /**
     * Both ids come from the customer picker result (code 10), depending on the customer type. The
     * company id is also preset to the user's own company in init when the VIP level starts with
     * "2".
     */
    private String customer_user_id = "";
    private String customer_company_id = "";

    //故障类型
    private String faultTypeId = "";
    //故障现象
    private String faultPhenomenonId = "";
    /**
     * Sent together with faultPhenomenonId. It holds the name of the deepest level that had a real
     * id.
     */
    private String faultPhenomenonName = "";
    //工程师
    private String workUserId = "";

    //搜索类型 0：订单搜索 1：客户订单搜索
    private int type = 0;


    //时间
    private Date startTimeDate;
    /**
     * Bounds of the created-time range. init fills them with a default of one year ending today,
     * and the start-time picker replaces both.
     */
    private Date endTimeDate;


    /**
     * Bounds of the completion-time range. They stay null until the end-time picker is used and go
     * back to null when its clear icon is pressed.
     */
    private Date finishStartTimeDate;
    private Date finishEndTimeDate;
    //选择时间
    private TimeSlotPickerView startPicker;
    private TimeSlotPickerView finishPicker;


//  报修部门
    protected List<DepartmentBean> selectedReportDeptList = new ArrayList<>();
    /**
     * Report-department selection. The list is passed back into the picker so it can preselect.
     * The id is the comma-joined dept ids and the name is the summary shown in the row.
     */
    protected String selectedReportDeptId = "";
    protected String selectedReportDeptName = "";
    //  服务部门
    protected List<DepartmentBean> selectedServiceDeptList = new ArrayList<>();
    /**
     * Service-department selection, built the same way as the report-department fields. This
     * picker is launched in single mode, so the list normally holds at most one entry.
     */
    protected String selectedServiceDeptId = "";
    protected String selectedServiceDeptName = "";


    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The type decides the toolbar title here and, in getSearchData, whether
        // is_relation_customer_order is sent.
        type = getArguments().getInt(KEYTYPE);
        if (type == 0) {
            mToolbar.setTitle("订单搜索");
        } else {
            mToolbar.setTitle("客户订单搜索");
        }
        String version = UserUtils.getVipLevel(_mActivity);

        // A VIP level that starts with "2" swaps the free-text company row for the
        // report-department picker. It also fixes the customer company filter to the user's own
        // company. Other levels keep the typed company name instead.
        if (version.startsWith("2")) {//展示报修部门
            customer_company_id = UserUtils.getCompanyId(_mActivity);
            company.setVisibility(View.GONE);
            customer_dept.setVisibility(View.VISIBLE);
        } else {//展示报修单位
            company.setVisibility(View.VISIBLE);
            customer_dept.setVisibility(View.GONE);
        }
        // The row's secondary arrow becomes a delete icon. Every selector below repeats this
        // pattern: clearing empties the stored id or list, restores the grey placeholder and hides
        // the icon again.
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

        //搜索
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the text each row shows, not the stored ids or dates. Because
                // init pre-fills the start-time row with the default range, that row normally
                // counts as filled. Rows reset by a clear icon show placeholder text, which is not
                // empty either.
                if (TextUtils.isEmpty(company.getText()) && TextUtils.isEmpty(customer_dept.conter_text.getText()) &&
                        TextUtils.isEmpty(server_dept_select.conter_text.getText()) &&
                        TextUtils.isEmpty(user.getText()) &&
                        TextUtils.isEmpty(report_user.getText()) &&
                        TextUtils.isEmpty(mobile.getText()) &&
                        TextUtils.isEmpty(address.getText()) &&
                        TextUtils.isEmpty(star_time.conter_text.getText()) &&
                        TextUtils.isEmpty(end_time.conter_text.getText()) &&
                        TextUtils.isEmpty(order_num.getText()) &&
                        TextUtils.isEmpty(order_des.getText()) &&
                        TextUtils.isEmpty(fault_type.conter_text.getText()) &&
                        TextUtils.isEmpty(install_from.conter_text.getText()) &&
                        TextUtils.isEmpty(fault_phenomenon.conter_text.getText()) &&
                        TextUtils.isEmpty(enginner.conter_text.getText()) &&
                        (add_tag.getOrderTagData()== null || add_tag.getOrderTagData().size()==0)
                ) {
                    // Shown only when every row is blank and no tag is chosen. No request is built
                    // in that case.
                    showToast("请填写或选择至少一个搜索项");
                } else {
                    // getSearchData can still stop early with its own validation toast.
                    getSearchData();
                }
            }
        });

        // Opens the customer list with request code 10. The reply is handled in the case 10
        // branch, which sets either customer_company_id or customer_user_id.
        company_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(MyCustomerListFragment.newInstance(1), 10);
            }
        });

        // Opens the department picker in multiple-selection mode for the report department. The
        // current list is passed in so earlier choices appear checked, and the chosen list comes
        // back under result code 101.
        customer_dept.setOnClickListener(v -> {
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
        });

        // The service-department picker uses single selection and adds dept_type and source_type
        // to the query. It returns under result code 102.
        server_dept_select.setOnClickListener(v -> {
            SelectSettingBean selectSettingBean = new SelectSettingBean();
            selectSettingBean.setResultCode(102);
            selectSettingBean.setLoc(false);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", UserUtils.getUserId(_mActivity));
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
            map.put("dept_type", "2");
            map.put("type", "9");
            map.put("source_type", "1");
            selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
            selectSettingBean.setLevel(SelectSettingBean.LEVEL.MULTIPLE);
            selectSettingBean.setMap(map);
            selectSettingBean.setDepartmentBeanList(selectedServiceDeptList);
            startForResult(SelectDeptmentFragment.newInstance(selectSettingBean), 102);
        });
        // The clear icon for the service department. It resets the id, the name and the list
        // together, so getSearchData sends no servicer_dept_id afterwards.
        server_dept_select.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        server_dept_select.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedServiceDeptId = "";
                selectedServiceDeptName = "";
                selectedServiceDeptList.clear();
                server_dept_select.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                server_dept_select.conter_text.setText("请选择服务部门");
                server_dept_select.right_arr2.setVisibility(View.GONE);
            }
        });

        // 开始时间选择
        star_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every click, limited to years from 1990 up to the
                // current year. Each selection delivers both ends of the range at once and
                // replaces the default range set in init. This row has no clear handler, so a
                // range stays until another is picked.
                startPicker = new TimeSlotPickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null);
                Calendar instance = Calendar.getInstance();
                startPicker.setRange(1990, instance.get(Calendar.YEAR));
                startPicker.setCyclic(false);
                startPicker.setCancelable(true);

                startPicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date_start, Date date_end) {
                        startTimeDate = date_start;
                        endTimeDate = date_end;

                        // The row shows the range as "yyyy/MM/dd ~ yyyy/MM/dd" through
                        // getTimeString.
                        star_time.conter_text.setText(getTimeString(startTimeDate, endTimeDate));
                        star_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    }

                    @Override
                    public void onTimeShowError(String errorMessage) {
                        showToast(errorMessage);
                    }
                });
                startPicker.show();
            }
        });

//        完成时间选择
        end_time.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        // Clearing the completion range nulls both dates. getSearchData then sends neither finish
        // bound.
        end_time.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishStartTimeDate = null;
                finishEndTimeDate = null;
                end_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                end_time.conter_text.setText("请选择完结时间");
                end_time.right_arr2.setVisibility(View.GONE);
            }
        });
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Configured the same way as the start picker, but it writes the finish-date
                // fields and reveals the clear icon.
                finishPicker = new TimeSlotPickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null);
                Calendar instance = Calendar.getInstance();
                finishPicker.setRange(1990, instance.get(Calendar.YEAR));
                finishPicker.setCyclic(false);
                finishPicker.setCancelable(true);

                finishPicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date_start, Date date_end) {
                        finishStartTimeDate = date_start;
                        finishEndTimeDate = date_end;

                        end_time.conter_text.setText(getTimeString(finishStartTimeDate, finishEndTimeDate));
                        end_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        end_time.right_arr2.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTimeShowError(String errorMessage) {
                        showToast(errorMessage);
                    }
                });
                finishPicker.show();
            }
        });

        //选择工程师
        enginner.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        enginner.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workUserId = "";
                enginner.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
                enginner.conter_text.setText("请选择工程师");
                enginner.right_arr2.setVisibility(View.GONE);
            }
        });

        // Opens the person picker in single mode with an empty preselection. The module_codes JSON
        // is passed through as a query filter. The reply comes back as result code 20, and only
        // its first user is used.
        enginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectSettingBean selectSettingBean = new SelectSettingBean();
                selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
                selectSettingBean.setResultCode(20);
                selectSettingBean.setTitle("请选择工程师");
                Map<String, String> map = new HashMap<>();
                map.put("module_codes", "[{\"module_code\":\"ls202000\"},{\"module_code\":\"ls220000\"}]");
                selectSettingBean.setMap(map);
                startForResult(SelectPersonFragment.newInstance(new ArrayList<SelelctUserBean>(), selectSettingBean), 20);
            }
        });

        //故障类型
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
            public void onClick(View v) {
                // Request code 0 is shared with other launches. onFragmentResult handles the reply
                // in the case 24 branch because it switches on the result code.
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 1, null), 0);
            }
        });

        //故障现象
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
            public void onClick(View v) {
                // The phenomenon picker is given an OrderDetailBean that carries only the user's
                // company id. Its reply is handled in the case 26 branch.
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 2, 1, orderDetailBean), 0);
            }
        });

        //安装来源
        install_from.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        install_from.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // installSourcePop is created asynchronously by getInstallSource. Before the list
                // arrives, or when the list is empty, only a toast is shown.
                if (installSourcePop == null) {
                    showToast("没有安装来源");
                } else {
                    installSourcePop.show();
                }
            }
        });

        //订单状态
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
                // ordetTypePop is created in init through initOrdetTypePop, so it is never null by
                // the time the row can be clicked.
                ordetTypePop.show();
            }
        });

        //订单任务阶段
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


        // The tag row starts with the chip layout hidden and shows the placeholder text and arrow
        // instead. RowFlow switches its display once tags are set.
        add_tag.flow_tag.setVisibility(View.GONE);
        add_tag.right_arr.setVisibility(View.VISIBLE);
        add_tag.conter_text.setVisibility(View.VISIBLE);

        //添加标签
        add_tag.setTitle("订单标签");
        add_tag.conter_text.setText("请选择订单标签");
        // Tapping an existing chip and tapping the row do the same thing. Both reopen TagFragment
        // with the currently chosen tags, and the edited set returns under result code 120.
        add_tag.flow_tag.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                TagBean tagBean = new TagBean();
                tagBean.setList(add_tag.getOrderTagData());

                startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, UserUtils.getCompanyId(_mActivity), tagBean), 0);
            }
        });
        add_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagBean tagBean = new TagBean();
                tagBean.setList(add_tag.getOrderTagData());
                startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, UserUtils.getCompanyId(_mActivity), tagBean), 0);
            }
        });


        create_by_me.switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isMy = isChecked;
            }
        });
        // Formatting today and parsing the result with the same pattern drops the time of day,
        // which gives local midnight. TimeUtils.subtractYear then gives the start of the default
        // range. If parsing fails, both dates stay null and the row stays empty.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date format = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            endTimeDate = format;
            startTimeDate = TimeUtils.subtractYear(format);

            star_time.conter_text.setText(getTimeString(startTimeDate, endTimeDate));
            star_time.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This call is asynchronous. The two status popups below are built immediately from fixed
        // lists.
        getInstallSource();


        initOrdetTypePop();
        initTaskTypePop();
    }


    /**
     * Requests the install-source list with a page size of 999, so everything normally arrives in
     * one page. Only a reply with type 0 is parsed and turned into installSourcePop. Errors go to
     * the fragment's onError.
     */
    private void getInstallSource() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("size", "999");

        Loader.GET("INSTALLSOURCE_INSTALLSOURCELIST", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        SearchOrderFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        if (netReturnBean.getType() == 0) {//获取安装来源列表
                            InstallSourceListBean installSourceListBean = JSONObject.parseObject(netReturnBean.getJson(), InstallSourceListBean.class);
                            initInstallSourcePop(installSourceListBean);
                        }
                    }
                });


    }

    //任务状态
    public void initTaskTypePop() {
        // The numeric codes 1 to 3 are what getSearchData sends as task_stage. The names are only
        // for display.
        taskType = new ArrayList<>();
        taskType.add(new OrderTypeBean("未完成", 1));
        taskType.add(new OrderTypeBean("已完成", 2));
        taskType.add(new OrderTypeBean("所有任务已完成", 3));
        taskTypePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, taskType, 0);
        taskTypePop.setTitle("请选择任务状态");
        // During init selectTaskType is still null, so this preselection only matters if the popup
        // is rebuilt after a choice.
        if (selectTaskType != null) {
            taskTypePop.setSelectOrdeType(selectTaskType);
        }
        taskTypePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean type) {
                selectTaskType = type;
                task_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                task_type.conter_text.setText(selectTaskType.getName());
                task_type.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }

    public void initOrdetTypePop() {
        ordetType = new ArrayList<>();
        // Order-state codes 1 to 5 are sent unchanged as order_state.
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
            public void OnOrderTypeSelect(OrderTypeBean type) {
                selectOrdetType = type;
                order_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                order_type.conter_text.setText(selectOrdetType.getName());
                order_type.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }


    public void initInstallSourcePop(InstallSourceListBean bean) {
        // A null or empty list leaves installSourcePop null, which makes the install row show its
        // "no source" toast.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            return;
        }
        // The converted list is built only once, so a second response reuses the first list. Each
        // source id must be a numeric string, because Integer.valueOf throws otherwise.
        if (installSource == null) {
            installSource = new ArrayList<>();
            for (InstallSourceBean sourceBean : bean.getList()) {
                OrderTypeBean typeBean = new OrderTypeBean();
                typeBean.setName(sourceBean.getName());
                typeBean.setOrdertype(Integer.valueOf(sourceBean.getId()));

                installSource.add(typeBean);
            }
        }

        // The popup itself is recreated on every call, and it preselects the previous choice if
        // one exists.
        installSourcePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, installSource, 0);
        installSourcePop.setTitle("请选择安装来源");
        if (selectInstallSource != null) {
            installSourcePop.setSelectOrdeType(selectInstallSource);
        }
        installSourcePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean type) {
                selectInstallSource = type;
                // Converts the int code back to a string, for example 7 becomes "7", and that
                // string is sent as install_source_id.
                install_source_id = "" + selectInstallSource.getOrdertype();
                install_from.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                install_from.conter_text.setText(selectInstallSource.getName());
                install_from.right_arr2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Both dates must be non-null, because SimpleDateFormat.format does not accept null.
     */
    private String getTimeString(Date start_date, Date end_date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return simpleDateFormat.format(start_date) + " ~ " + simpleDateFormat.format(end_date);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A screen closed without a result delivers null data. In that case nothing changes.
        if (data == null) {
            return;
        }
        // The dispatch keys on resultCode, which the child screen sets. The request codes passed
        // to startForResult are not used here.
        switch (resultCode) {
            case 10://接收客户数据
                CompanyBean bean = (CompanyBean) data.getSerializable(MyCustomerListFragment.KEY);
                int type = bean.getCustomer_type();
                // Customer types 0 and 1 set the company filter and type 2 sets the user filter.
                // Any other type is ignored, and the row text is left unchanged.
                if (type == 0 || type == 1) {
                    customer_company_id = bean.getCustomer_company_id();
                    company_select.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    company_select.conter_text.setText(bean.getName());
                } else if (type == 2) {
                    customer_user_id = bean.getCustomer_user_id();
                    company_select.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    company_select.conter_text.setText(bean.getName());
                }
                break;
            case 20:
                List<SelelctUserBean> userList = (List<SelelctUserBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment.key");
                Logutils.e(String.valueOf(userList.size()));
                // Only the first selected user is kept as workUserId, even if the list holds more.
                if (userList != null && userList.size() > 0) {
                    workUserId = userList.get(0).getId();
                    enginner.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    enginner.conter_text.setText(userList.get(0).getName());
                    enginner.right_arr2.setVisibility(View.VISIBLE);
                }
                break;
            case 24://故障类型
                FaultTypeBean faultTypeBean = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");

                String e_type_name = OtherUtils.getFaultTypeName(faultTypeBean);
                // The three checks run from parent to child and each overwrites the last. The
                // deepest level whose id is neither empty nor "0" therefore wins. For example,
                // with parent "3", middle "0" and child "" the filter is "3". If all three are
                // unset, the earlier faultTypeId stays.
                if (!TextUtils.isEmpty(faultTypeBean.getP_fault_type_id()) && !faultTypeBean.getP_fault_type_id().equals("0")) {
                    faultTypeId = faultTypeBean.getP_fault_type_id();
                }
                if (!TextUtils.isEmpty(faultTypeBean.getFault_type_id()) && !faultTypeBean.getFault_type_id().equals("0")) {
                    faultTypeId = faultTypeBean.getFault_type_id();
                }
                if (!TextUtils.isEmpty(faultTypeBean.getC_fault_type_id()) && !faultTypeBean.getC_fault_type_id().equals("0")) {
                    faultTypeId = faultTypeBean.getC_fault_type_id();
                }
                fault_type.right_arr2.setVisibility(View.VISIBLE);
                fault_type.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));

                // The text view gets a fixed 200dp width with weight 1 and up to 20 lines, so long
                // fault-type names wrap inside the row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(_mActivity, 200), ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutParams.leftMargin = DpOrPxUtils.dp2px(_mActivity, 5);

                layoutParams.topMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                layoutParams.bottomMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                fault_type.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                fault_type.conter_text.setMaxLines(20);
                fault_type.conter_text.setLayoutParams(layoutParams);
                fault_type.conter_text.setText(e_type_name);
                break;
            case 26://选择故障现象
                FaultTypeBean faultPhenomenonBean = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                // The display text starts with the parent name, gains "/name" for each deeper
                // level with a real id, and ends with the level in parentheses. For example,
                // parent A and middle B with an unset child give "A/B", or "A/B(x)" when the level
                // is x. The id and name sent to the server come from the deepest real level.
                String faultPhenomenon = faultPhenomenonBean.getP_fault_type_name();
                if (!TextUtils.isEmpty(faultPhenomenonBean.getP_fault_type_id()) && !faultPhenomenonBean.getP_fault_type_id().equals("0")) {
                    faultPhenomenonId = faultPhenomenonBean.getP_fault_type_id();
                    faultPhenomenonName = faultPhenomenonBean.getP_fault_type_name();

                }
                if (!TextUtils.isEmpty(faultPhenomenonBean.getFault_type_id()) && !faultPhenomenonBean.getFault_type_id().equals("0")) {
                    faultPhenomenon = faultPhenomenon + "/" + faultPhenomenonBean.getFault_type_name();
                    faultPhenomenonId = faultPhenomenonBean.getFault_type_id();
                    faultPhenomenonName = faultPhenomenonBean.getFault_type_name();
                }
                if (!TextUtils.isEmpty(faultPhenomenonBean.getC_fault_type_id()) && !faultPhenomenonBean.getC_fault_type_id().equals("0")) {
                    faultPhenomenon = faultPhenomenon + "/" + faultPhenomenonBean.getC_fault_type_name();
                    faultPhenomenonId = faultPhenomenonBean.getC_fault_type_id();
                    faultPhenomenonName = faultPhenomenonBean.getC_fault_type_name();
                }

                if (!TextUtils.isEmpty(faultPhenomenonBean.getLevel()))
                    faultPhenomenon = faultPhenomenon + "(" + faultPhenomenonBean.getLevel() + ")";

                fault_phenomenon.right_arr2.setVisibility(View.VISIBLE);
                fault_phenomenon.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(_mActivity, 200), ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutParams2.leftMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                layoutParams2.topMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                layoutParams2.bottomMargin = DpOrPxUtils.dp2px(_mActivity, 5);
                fault_phenomenon.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                fault_phenomenon.conter_text.setMaxLines(20);
                fault_phenomenon.conter_text.setLayoutParams(layoutParams2);
                fault_phenomenon.conter_text.setText(faultPhenomenon);
                break;
            case 101:
                // The ids are joined with commas and the trailing comma is then cut. For example,
                // depts 5 and 8 give "5,8". An empty list runs the clear handler through
                // performClick so that the placeholder comes back. Otherwise the label is the
                // first name, with "等N个部门" added when there are several, for example "X等3个部门".
                selectedReportDeptList = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
                selectedReportDeptId = "";
                for(int i = 0; i< selectedReportDeptList.size(); i++){
                    selectedReportDeptId = selectedReportDeptId + selectedReportDeptList.get(i).getDept_id() +",";
                }
                if(selectedReportDeptId.endsWith(","))
                    selectedReportDeptId = selectedReportDeptId.substring(0,selectedReportDeptId.length()-1);
                if (selectedReportDeptList.isEmpty()) {
                    customer_dept.right_arr2.performClick();
                    break;
                }
                selectedReportDeptName =  selectedReportDeptList.get(0).getName() +(selectedReportDeptList.size()>1?("等"+selectedReportDeptList.size()+"个部门"):"");
                customer_dept.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                customer_dept.conter_text.setText(selectedReportDeptName);
                customer_dept.right_arr2.setVisibility(View.VISIBLE);
                break;
            case 102:
                // Same joining and labelling as the report-department branch, applied to the
                // service-department fields and row.
                selectedServiceDeptList = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
                selectedServiceDeptId = "";
                for(int i = 0; i< selectedServiceDeptList.size(); i++){
                    selectedServiceDeptId = selectedServiceDeptId + selectedServiceDeptList.get(i).getDept_id() +",";
                }
                if(selectedServiceDeptId.endsWith(","))
                    selectedServiceDeptId = selectedServiceDeptId.substring(0,selectedServiceDeptId.length()-1);
                if (selectedServiceDeptList.isEmpty()) {
                    server_dept_select.right_arr2.performClick();
                    break;
                }
                selectedServiceDeptName =  selectedServiceDeptList.get(0).getName() +(selectedServiceDeptList.size()>1?("等"+selectedServiceDeptList.size()+"个部门"):"");
                server_dept_select.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                server_dept_select.conter_text.setText(selectedServiceDeptName);
                server_dept_select.right_arr2.setVisibility(View.VISIBLE);

                break;
            case 120://接收标签数据
                // A null bean clears the chosen tags. Otherwise the returned list replaces the
                // current tags, and the search check and getSearchData read it back from add_tag.
                TagBean tagBean = (TagBean) data.getSerializable("tagBean");

                if (tagBean != null) {
                    add_tag.setOrderTagData(tagBean.getList());
                }else{
                    add_tag.setOrderTagData(null);
                }
                break;
        }

    }

    /**
     * Each filled field is validated in turn. The first one that fails shows its toast and returns
     * before navigation, so no partial search is sent. Empty fields and ids are simply left out of
     * the bean.
     */
    private void getSearchData() {
        SearchPushBean bean = new SearchPushBean();
        if (!TextUtils.isEmpty(order_num.getText())) {

            String orderNum = order_num.getText().toString();

            // An order number shorter than 12 characters is rejected. Longer ones are accepted
            // without further checks.
            if (orderNum.length() < 12) {
                showToast("请输入正确的订单号");
                return;
            }
            bean.setOrder_num(orderNum);
        }

        if (!TextUtils.isEmpty(order_des.getText())) {
            bean.setTrouble_describle(order_des.getText());
        }
        if (!TextUtils.isEmpty(company.getText())) {
            String strCompany = company.getText().toString();

            // Company names must be 1 to 30 characters long. This row is hidden when the VIP level
            // starts with "2", and then it is normally empty and skipped.
            if (strCompany.length() < 1 || strCompany.length() > 30) {
                showToast("报修单位名称由1-30位字符组成");
                return;
            }
            bean.setCompany(strCompany);
        }
        if(!TextUtils.isEmpty(selectedServiceDeptId)){
            bean.setServicer_dept_id(selectedServiceDeptId);
        }
        if(!TextUtils.isEmpty(selectedReportDeptId)){
            bean.setCustomer_dept_id(selectedReportDeptId);
        }
        if (!TextUtils.isEmpty(customer_company_id)) {
            bean.setCustomer_company_id(customer_company_id);
        }
        if (!TextUtils.isEmpty(customer_user_id)) {
            bean.setCustomer_user_id(customer_user_id);
        }

        if (!TextUtils.isEmpty(report_user.getText())) {
            String strReportUser = report_user.getText().toString();

            // Applicant and contact names must each be 2 to 10 characters long. The applicant maps
            // to user_name and the contact to name.
            if (strReportUser.length() < 2 || strReportUser.length() > 10) {
                showToast("申请人由2-10位字符组成");
                return;
            }
            bean.setUser_name(strReportUser);
        }
        if (!TextUtils.isEmpty(user.getText())) {

            String strUser = user.getText().toString();

            if (strUser.length() < 2 || strUser.length() > 10) {
                showToast("联系人姓名由2-10位字符组成");
                return;
            }
            bean.setName(strUser);
        }
        if (!TextUtils.isEmpty(mobile.getText())) {

            String strMobile = mobile.getText().toString();

            // The check counts characters only, so any string of 6 to 12 characters passes, digits
            // or not.
            if (strMobile.length() < 6 || strMobile.length() > 12) {
                showToast("电话号码由6-12位字符组成");
                return;
            }
            bean.setPhone(strMobile);
        }
        if (!TextUtils.isEmpty(address.getText())) {

            String strAddress = address.getText().toString();

            if (strAddress.length() < 1 || strAddress.length() > 50) {
                showToast("报修地址由1-50位字符组成");
                return;
            }
            bean.setAddress(strAddress);
        }
        // Times are sent in epoch seconds, and a value of 0 counts as unset. Each end bound gets
        // 86400 seconds added, so an end date at local midnight covers that whole day. For
        // example, a midnight end time T is sent as T/1000 + 86400.
        if (startTimeDate != null && startTimeDate.getTime() / 1000 != 0) {
            bean.setStartime(startTimeDate.getTime() / 1000);
        }
        if (endTimeDate != null && endTimeDate.getTime() / 1000 != 0) {
            bean.setEndtime(endTimeDate.getTime() / 1000 + (24 * 3600));
        }
        if (finishStartTimeDate != null && finishStartTimeDate.getTime() / 1000 != 0) {
            bean.setFinish_start_time(finishStartTimeDate.getTime() / 1000);
        }
        if (finishEndTimeDate != null && finishEndTimeDate.getTime() / 1000 != 0) {
            bean.setFinish_end_time(finishEndTimeDate.getTime() / 1000 + (24 * 3600));
        }
        if (!TextUtils.isEmpty(workUserId)) {
            bean.setWork_user_id(workUserId);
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
            bean.setOrder_state(String.valueOf(selectOrdetType.getOrdertype()));
        }
        if (selectTaskType != null) {
            bean.setTask_stage(String.valueOf(selectTaskType.getOrdertype()));
        }
        // The selected tag ids are joined with commas and the trailing comma is cut. For example,
        // tags 2 and 9 give "2,9".
        if (add_tag.getOrderTagData()!= null && add_tag.getOrderTagData().size() > 0) {
            String tags = "";
            for (TagBean.ListBean listBean : add_tag.getOrderTagData()) {
                tags += listBean.getTags_id() + ",";
            }
            if (tags.endsWith(","))
                tags = tags.substring(0, (tags.length() - 1));

            bean.setTag_ids(tags);
        }

        // When the user has no company id, the creator company is sent as "0" next to the user's
        // own id.
        if (isMy) {
            if (TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity))) {
                bean.setCreate_user_id(UserUtils.getUserId(_mActivity));
                bean.setCreate_company_id("0");
            } else {
                bean.setCreate_user_id(UserUtils.getUserId(_mActivity));
                bean.setCreate_company_id(UserUtils.getCompanyId(_mActivity));
            }
        }
        // Only type 1 marks the search as one for orders linked to customers.
        if (type == 1) { // 客户订单搜索
            bean.setIs_relation_customer_order("1");
        }

        // The bean travels under KEYSTRING. start pushes the result screen on top, so this form
        // and its values remain underneath.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEYSTRING, bean);
        start(SearchResuleListFragment.newInstance(bundle));

    }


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
