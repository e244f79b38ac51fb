package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.soltezo.fix.server.adapter.EnginnerNameAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.ServiceOrderBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view_2176.info.ReportInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

public class ModelManager {

    private List<AddModelBean> addModelBeans = new ArrayList<>();

    private Constants.OrderFragmentType fragmentType;
    private Context context;
    private ModelOnAction onAction;

    private OrderDetailBean orderDetailBean;

    private ServerInfoView serverInfoView;
    private ReportInfoView reportInfoView;

    /**
     * 判断SN是否变化
     *
     * @param text 改变后的字符串
     * @return true 有变化
     */
    public boolean checkSn(String text) {
        // The original SN is treated as "" when the order or its SN is missing or empty, so an
        // empty field matches an order without an SN.
        String originSN = orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDevice_sn() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDevice_sn()) ? orderDetailBean.getOrder().getDevice_sn() : "";
        // An empty argument falls back to the current text of the SN field. A hidden (GONE) SN
        // field never counts as changed, whatever the text.
        return !originSN.equals(TextUtils.isEmpty(text) ? reportInfoView.report_sn.getText() : text) && reportInfoView.report_sn.getVisibility() != View.GONE;
    }

    /**
     * 自定义1 详情
     * 比较是否一致
     *
     * @return true 不一致
     */
    public boolean checkCustom1() {
        String originCustom1 = orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDiy_one_content() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDiy_one_content()) ? orderDetailBean.getOrder().getDiy_one_content() : "";
        // Compares a String with the view's text via equals; the result is false whenever the
        // field is GONE.
        return !originCustom1.equals(serverInfoView.custom1.getText()) && serverInfoView.custom1.getVisibility() != View.GONE;
    }

    /**
     * 自定义2 详情
     * 比较是否一致
     *
     * @return true 不一致
     */
    public boolean checkCustom2() {
        String originCustom2 = orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDiy_two_content() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDiy_two_content()) ? orderDetailBean.getOrder().getDiy_two_content() : "";
        return !originCustom2.equals(serverInfoView.custom2.getText()) && serverInfoView.custom2.getVisibility() != View.GONE;
    }

    /**
     * 是否有地图数据
     *
     * @return true 有地图数据
     */
    public boolean hasFixLocation() {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getLatitude() != null
                && orderDetailBean.getOrder().getLongitude() != null) {
            // Empty coordinate strings count as 0.0; a non-numeric string makes Double.valueOf
            // throw NumberFormatException.
            double latitude_f = !TextUtils.isEmpty(orderDetailBean.getOrder().getLatitude()) ?
                    Double.valueOf(orderDetailBean.getOrder().getLatitude()) : 0.0;
            double longitude_f = !TextUtils.isEmpty(orderDetailBean.getOrder().getLongitude()) ?
                    Double.valueOf(orderDetailBean.getOrder().getLongitude()) : 0.0;
            // A coordinate of exactly 0.0 on either axis is treated as no location, e.g. latitude
            // "0" with longitude "116.3" returns false.
            if (0.0 != latitude_f && 0.0 != longitude_f) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 显示服务方公司名称及联系电话
     *
     * @param server_flowTagLayout
     */
    private void checkEnginnerTrack(ServerInfoView server_flowTagLayout) {
        // Fixed 160dp width with weight 1 lets the company text share the row with the phone
        // buttons; the label wraps to at most two lines.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context, 160),
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.leftMargin = DpOrPxUtils.dp2px(context, 5);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        server_flowTagLayout.server_company.conter_text.setMaxLines(2);
        server_flowTagLayout.server_company.left_text.setText("服务方");
        server_flowTagLayout.server_company.setVisibility(View.VISIBLE);
        // The mobile and landline buttons are only turned visible here, never hidden, so a reused
        // view keeps a button from earlier data. Requires getOrder_service() to be non-null.
        if (orderDetailBean.getOrder_service().getServicer_company_mobile() != null
                && !orderDetailBean.getOrder_service().getServicer_company_mobile().equals("")) {
            server_flowTagLayout.server_company.mobile_text.setVisibility(View.VISIBLE);
            server_flowTagLayout.server_company.mobile_text.setOnClickListener(view -> onAction.callPhone(orderDetailBean.getOrder_service().getServicer_company_mobile()));
        }
        if (orderDetailBean.getOrder_service().getServicer_company_phone_num() != null
                && !orderDetailBean.getOrder_service().getServicer_company_phone_num().equals("")) {
            server_flowTagLayout.server_company.phone_text.setVisibility(View.VISIBLE);
            server_flowTagLayout.server_company.phone_text.setOnClickListener(view -> onAction.callPhone(orderDetailBean.getOrder_service().getServicer_company_phone_num()));
        }
        // Which title is shown depends on whether this screen swaps the report's top and bottom
        // sections.
        if (OtherUtils.changeReportTopToBottom(fragmentType)) {
            server_flowTagLayout.server_company.conter_text.setText(orderDetailBean.getTop_title());
        } else {
            server_flowTagLayout.server_company.conter_text.setText(orderDetailBean.getBottom_title());
        }
        server_flowTagLayout.server_company.conter_text.setLayoutParams(layoutParams);
        server_flowTagLayout.server_company.conter_text.setVisibility(View.VISIBLE);
    }

    /**
     * 添加服务方和工程师信息
     *
     * @param server_flowTagLayout
     */
    public void checkServerAndEnginner(ServerInfoView server_flowTagLayout) {
        // Service and engineer contacts are only shown on report and all-order screens; every
        // other screen hides both rows.
        if (fragmentType == Constants.OrderFragmentType.DEAL_REPORT || fragmentType == Constants.OrderFragmentType.DETAIL_REPORT
                || fragmentType == Constants.OrderFragmentType.DEAL_REPORT_INSPECTION || fragmentType == Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION
                || fragmentType == Constants.OrderFragmentType.ORDER_ALL || fragmentType == Constants.OrderFragmentType.ORDER_ALL_DETAIL) {
            //显示服务方
            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_service_contact())
                    && !orderDetailBean.getOrder().getIs_show_service_contact().equals("0")) {
                // Unlike the engineer check below, this reads getOrder_service() without a null
                // check.
                if (notEmpty(orderDetailBean.getOrder_service().getServicer_user_name())) {
                    server_flowTagLayout.server_server.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_server.left_text.setText("客服");
                    // The single customer-service contact is wrapped in a one-item list so it can
                    // reuse the engineer name row and its click handling.
                    List<ServiceOrderBean.WorkUserListEntity> workUserList_s = new ArrayList<>();
                    ServiceOrderBean.WorkUserListEntity entity = new ServiceOrderBean.WorkUserListEntity();
                    entity.setUser_name(orderDetailBean.getOrder_service().getServicer_user_name());
                    entity.setMobile(orderDetailBean.getOrder_service().getServicer_user_mobile());
                    entity.setPhone_num(orderDetailBean.getOrder_service().getServicer_user_phone_num());
                    workUserList_s.add(entity);
                    server_flowTagLayout.server_server.setEnginner(workUserList_s, (parent, view, position) -> {
                        ServiceOrderBean.WorkUserListEntity workUserListEntity = (ServiceOrderBean.WorkUserListEntity) ((EnginnerNameAdapter) parent.getAdapter()).getItem(position);
                        // Mobile is preferred over the landline; if both are empty the tap does
                        // nothing.
                        if (!TextUtils.isEmpty(workUserListEntity.getMobile())) {
                            onAction.callPhone(workUserListEntity.getMobile());
                        } else if (!TextUtils.isEmpty(workUserListEntity.getPhone_num())) {
                            onAction.callPhone(workUserListEntity.getPhone_num());
                        }
                    });
                } else {
                    server_flowTagLayout.server_server.setVisibility(View.GONE);
                }
            } else {
                server_flowTagLayout.server_server.setVisibility(View.GONE);
            }
            //显示工程师
            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_engineer_contact())
                    && !orderDetailBean.getOrder().getIs_show_engineer_contact().equals("0")
                    && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getWork_user_list() != null) {
                server_flowTagLayout.server_enginner.left_text.setText("维修人");
                server_flowTagLayout.server_enginner.setEnginner(orderDetailBean.getOrder_service().getWork_user_list(), (parent, view, position) -> {
                    ServiceOrderBean.WorkUserListEntity workUserListEntity = (ServiceOrderBean.WorkUserListEntity) ((EnginnerNameAdapter) parent.getAdapter()).getItem(position);
                    if (!TextUtils.isEmpty(workUserListEntity.getMobile())) {
                        onAction.callPhone(workUserListEntity.getMobile());
                    } else if (!TextUtils.isEmpty(workUserListEntity.getPhone_num())) {
                        onAction.callPhone(workUserListEntity.getPhone_num());
                    }
                });
                server_flowTagLayout.server_enginner.setVisibility(View.VISIBLE);
            } else {
                server_flowTagLayout.server_enginner.setVisibility(View.GONE);
            }
        } else {
            //隐藏服务方，工程师
            server_flowTagLayout.server_server.setVisibility(View.GONE);
            server_flowTagLayout.server_enginner.setVisibility(View.GONE);
        }
    }

    /**
     * 显示处理信息的任务信息
     *
     * @param server_flowTagLayout
     */
    public void checkOrderOrTaskInfo(ServerInfoView server_flowTagLayout) {
        // cases are ordinals of Constants.OrderFragmentType
        switch (fragmentType.ordinal()) {
            // Task-count row: shown only when the service part carries a task count list;
            // otherwise the row is hidden.
            case 5:
            case 7:
            case 9:
            case 10:
            case 12:
            case 13:
            case 21:
                if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getTask_count_list() != null) {
                    server_flowTagLayout.server_task.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.right_arr.setVisibility(View.VISIBLE);
                    ServiceOrderBean.TaskCountList taskCountList = orderDetailBean.getOrder_service().getTask_count_list();
                    String tast_name = "未完成" + taskCountList.getUnfinish_count() + ",已完成" + taskCountList.getFinish_count() + ",异常" + taskCountList.getAbnormal_count();
                    server_flowTagLayout.server_task.left_text.setText("任务信息");
                    server_flowTagLayout.server_task.left_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.conter_text.setText(tast_name);
                    server_flowTagLayout.server_task.conter_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.right_text.setVisibility(View.GONE);
                    server_flowTagLayout.server_task.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAction.taskInfo();
                        }
                    });
                } else {
                    server_flowTagLayout.server_task.setVisibility(View.GONE);
                }
                break;
            // Handling-info row: needs an order task whose deal type is positive; a deal type of
            // zero or below hides the row.
            case 8:
            case 11:
            case 20:
            case 22:
                if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getDeal_type() > 0) {
                    server_flowTagLayout.server_task.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.right_text.setVisibility(View.GONE);
                    String name_str = "";
                    switch (orderDetailBean.getOrder_task().getDeal_type()) {
                        case 1:
                            name_str = "远程";
                            break;
                        case 2:
                            name_str = "上门";
                            break;
                        case 3:
                            name_str = "寄修";
                            break;
                        case 4:
                            name_str = "转派";
                            break;
                        default:
                            name_str = "";
                            break;
                    }
                    // With a deal type outside 1 to 4 the label starts with the bare "/", e.g. "/"
                    // plus the user name; a null user name is appended as the text "null".
                    name_str = name_str + "/" + orderDetailBean.getOrder_task().getUser_name();
                    if (!TextUtils.isEmpty(orderDetailBean.getOrder_task().getDept_name())) {
                        name_str = name_str + "(" + orderDetailBean.getOrder_task().getDept_name() + ")";
                    }
                    server_flowTagLayout.server_task.left_text.setText("处理信息");
                    server_flowTagLayout.server_task.left_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.conter_text.setText(name_str);
                    server_flowTagLayout.server_task.conter_text.setVisibility(View.VISIBLE);
                    // Deal time is formatted without a year, so tasks from different years show
                    // alike.
                    server_flowTagLayout.server_task.right_text.setText(TimeUtils.getTime(orderDetailBean.getOrder_task().getDeal_time(), "MM-dd  HH:mm"));
                    server_flowTagLayout.server_task.right_text.setVisibility(View.VISIBLE);
                    // Handling info has no click listener here and its arrow is hidden, unlike the
                    // task-count branch.
                    server_flowTagLayout.server_task.right_arr.setVisibility(View.GONE);
                } else {
                    server_flowTagLayout.server_task.setVisibility(View.GONE);
                }
                break;
            default:
                server_flowTagLayout.server_task.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置收费的
     * 只有订单类型为3时显示，处理中的订单和任务按钮可点，其余不可点
     *
     * @param server_flowTagLayout
     */
    private void checkCharge(ServerInfoView server_flowTagLayout) {
        // The charge row exists only for order type 3; the other branches differ only in whether
        // tapping opens charge editing.
        if (orderDetailBean.getOrder().getOrder_type() == 3) {
            server_flowTagLayout.server_charge.setVisibility(View.VISIBLE);
            switch (fragmentType) {
                case DEAL_ORDER:
                case DEAL_TASK:
                    //可点击
                    int is_charge = orderDetailBean.getOrder_service().getIs_charge();
                    // Is_charge values other than 1 or 2 leave the previous text in place.
                    if (is_charge == 1) {
                        server_flowTagLayout.server_charge.conter_text.setText("收费");
                    } else if (is_charge == 2) {
                        server_flowTagLayout.server_charge.conter_text.setText("免费");
                    }
                    server_flowTagLayout.server_charge.conter_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_charge.right_arr.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_charge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAction.installCharge();
                        }
                    });
                    break;
                case DETAIL_ORDER:
                case DETAIL_TRANSFER_ORDER:
                case DETAIL_TASK:
                case DEAL_TRANSFER_ORDER:
                    //不可点击
                    int is_charge_two = orderDetailBean.getOrder_service().getIs_charge();
                    if (is_charge_two == 1) {
                        server_flowTagLayout.server_charge.conter_text.setText("收费");
                    } else if (is_charge_two == 2) {
                        server_flowTagLayout.server_charge.conter_text.setText("免费");
                    }
                    server_flowTagLayout.server_charge.conter_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_charge.right_arr.setVisibility(View.GONE);
                    // An empty listener replaces any earlier one so a reused row stops responding
                    // to taps.
                    server_flowTagLayout.server_charge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                default:
                    // In other screens the charge text is neither set nor made visible; only the
                    // arrow and listener are reset.
                    server_flowTagLayout.server_charge.right_arr.setVisibility(View.GONE);
                    server_flowTagLayout.server_charge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    //不可点击
                    break;
            }
        } else {
            server_flowTagLayout.server_charge.setVisibility(View.GONE);
        }
    }

    /**
     * 显示预约时间
     */
    public void checkAppointment(ServerInfoView server_flowTagLayout) {
        // The model is built with id 1140 before checking the data, and is added to addModelBeans
        // on every call, so repeated calls append duplicates.
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1140);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(getDealType(), addModelBean));

        // An appointment time counts as present only when non-empty; the name of who set it shows
        // on the right when known.
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                && orderDetailBean.getOrder_service().getServicer_appointment_time() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time())) {
            server_flowTagLayout.server_appointment_time.setVisibility(View.VISIBLE);
            server_flowTagLayout.server_appointment_time.conter_text.setText(orderDetailBean.getOrder_service().getServicer_appointment_time());
            server_flowTagLayout.server_appointment_time.conter_text.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time_user_name())) {
                server_flowTagLayout.server_appointment_time.right_text.setVisibility(View.VISIBLE);
                server_flowTagLayout.server_appointment_time.right_text.setText(orderDetailBean.getOrder_service().getServicer_appointment_time_user_name());
            } else {
                server_flowTagLayout.server_appointment_time.right_text.setVisibility(View.GONE);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

        } else {
            server_flowTagLayout.server_appointment_time.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }
        switch (fragmentType) {
            case REPORT:
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_TASK:
            case DEAL_TRANSFER_ORDER:
                // On editable screens the row stays visible even without a time when
                // checkVisibility reports the module visible, so a time can be added; the arrow
                // follows the same check.
                if (server_flowTagLayout.server_appointment_time.getVisibility() == View.VISIBLE || checkVisibility(addModelBean) == View.VISIBLE) {
                    server_flowTagLayout.server_appointment_time.setVisibility(View.VISIBLE);
                } else {
                    server_flowTagLayout.server_appointment_time.setVisibility(View.GONE);
                }
                server_flowTagLayout.server_appointment_time.right_arr.setVisibility(checkVisibility(addModelBean));
                break;
            case DEAL_REPORT:
            case DETAIL_REPORT:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case DETAIL_ORDER:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
            case DETAIL_INSPECTION_ORDER:
                // Read-only screens drop the arrow; screens named in neither group keep whatever
                // arrow visibility the row had.
                server_flowTagLayout.server_appointment_time.right_arr.setVisibility(View.GONE);
                break;
        }
        // The edit listener is attached only when the arrow is visible and the order is not an
        // enquiry; otherwise an earlier listener is left in place.
        if (server_flowTagLayout.server_appointment_time.right_arr.getVisibility() == View.VISIBLE && !isEnquiryOrder(orderDetailBean)) {
            server_flowTagLayout.server_appointment_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.editAppointmentTime();
                }
            });
        }

        addModelBeans.add(addModelBean);
    }

}
