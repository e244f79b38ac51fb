/*
 * Inflates the order-detail layout into this LinearLayout, binds its row widgets to public fields,
 * and fills four collapsible sections from an order detail: the approval flow, pause records, the
 * hang-up record and report records. The constructors run init first, so every field is bound
 * before setData can be called. setData stores the bean, and each section method then reads only
 * that stored field. A section's header row and detail container are shown when its data exists
 * and both are set to GONE when it does not. Approval entries are first flattened by changeData
 * into one request entry plus an optional response entry per approval bean, and the last entry's
 * state picks the header's status label.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AppearRemarkBean;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.bean.entity.OrderCheckProgress;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.PauseBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.CheckInfoItem;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowPhone;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowView4Line;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.ui.view_2176.media.VideoList;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单详情信息的view
 */


public class ServerInfoView extends LinearLayout {

    /**
     * Held for inflating the layout, creating row views in the detail containers and looking up
     * colors and drawables.
     */
    private Context context;
    /**
     * Because init inflates with attachToRoot set to true, LayoutInflater returns the root it was
     * given, so this is this view itself with the layout's children added.
     */
    private View baseView;
    /**
     * The public row fields are assigned in init by id lookup and can be reached directly by
     * callers. A field is null if the inflated layout has no view with that id.
     */
    public RowViewTitle2 server_title;
    public RowPhone server_company;
    public RowFlow server_server;
    public RowFlow server_enginner;
    public RowView server_task;
    public RowView server_charge;
    public RowSwitch server_switch;
    public RowFlow server_tag;
    public RowView server_appointment_time;

    /**
     * Bound to the id server_work_time_title, not server_work_time.
     */
    public RowViewTitle server_work_time;
    public BaseExpandView server_work_time_detail;
    public ImageList server_image_list;
    public VideoList server_video_list;
    public RowViewTitle server_file;
    public BaseExpandView server_file_detail;
    public RowViewTitle relation_order;
    public BaseExpandView relation_order_detail;
    /**
     * custom1 and custom2 are bound to the ids server_custom_1 and server_custom_2.
     */
    public RowEditView custom1;
    public RowEditView custom2;

    public TextView line2;
    public RowViewTitle server_fault_type;
    public BaseExpandView server_fault_type_detail;
    public TextView line12;
    public RowViewTitle server_remark;
    public BaseExpandView server_remark_detail;
    public TextView line3;
    public RowView server_bbs;
    public RowView server_complaint;
    public RowView server_remote_video;
    public TextView line4;
    public RowViewTitle server_product;
    public BaseExpandView server_product_detail;
    public RowViewTitle server_device;
    public BaseExpandView server_device_detail;
    public TextView line5;
    public RowViewTitle server_parts;
    public BaseExpandView server_parts_detail;
    public RowViewTitle server_price;
    public BaseExpandView server_price_detail;
    public RowView server_sum_price;
    public RowView server_inquiry;
    public RowView server_inquiry2;
    public BaseExpandView server_inquiry_detail;
    public RowView server_pay_code;
    public TextView line6;
    public RowView server_approval;
    public BaseExpandView server_approval_detail;
    public TextView line7;
    public RowView server_logistics_cus;
    public BaseExpandView server_logistics_cus_detail;
    public RowView server_logistics;
    public BaseExpandView server_logistics_detail;
    public TextView line8;
    public RowView server_stop;
    public BaseExpandView server_stop_detail;
    public TextView line9;
    public RowView server_handup;
    public BaseExpandView server_handup_detail;
    public TextView line10;
    public RowView server_reportup;
    public BaseExpandView server_reportup_detail;


    /**
     * Set by setData and read by the four section methods. It may be null, and each of them checks
     * for that before touching it.
     */
    private OrderDetailBean orderDetailBean;


    /**
     * Each constructor calls super before init, so the context is stored and the layout is
     * inflated before any field lookup.
     */
    public ServerInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ServerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ServerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }




    private void init() {
        // Attaching to this view means the layout's children become children of this LinearLayout
        // rather than of a separate view.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_server_info, this ,true);
        server_title = baseView.findViewById(R.id.server_title);
        server_company = baseView.findViewById(R.id.server_company);
        server_server = baseView.findViewById(R.id.server_server);
        server_enginner = baseView.findViewById(R.id.server_enginner);
        server_task = baseView.findViewById(R.id.server_task);
        server_charge = baseView.findViewById(R.id.server_charge);
        server_switch = baseView.findViewById(R.id.server_switch);
        server_tag = baseView.findViewById(R.id.server_tag);
        server_appointment_time = baseView.findViewById(R.id.server_appointment_time);

        server_work_time = baseView.findViewById(R.id.server_work_time_title);
        server_work_time_detail = baseView.findViewById(R.id.server_work_time_detail);
        server_image_list = baseView.findViewById(R.id.server_image_list);
        server_video_list = baseView.findViewById(R.id.server_video_list);
        server_file = baseView.findViewById(R.id.server_file);
        server_file_detail = baseView.findViewById(R.id.server_file_detail);
        // The related-order fields are bound to the ids server_relation_order and
        // server_relation_order_detail.
        relation_order = baseView.findViewById(R.id.server_relation_order);
        relation_order_detail = baseView.findViewById(R.id.server_relation_order_detail);
        custom1 = baseView.findViewById(R.id.server_custom_1);
        custom2 = baseView.findViewById(R.id.server_custom_2);

        line2 = baseView.findViewById(R.id.line2);
        server_fault_type = baseView.findViewById(R.id.server_fault_type);
        server_fault_type_detail = baseView.findViewById(R.id.server_fault_type_detail);
        line12 = baseView.findViewById(R.id.line12);
        server_remark = baseView.findViewById(R.id.server_remark);
        server_remark_detail = baseView.findViewById(R.id.server_remark_detail);

        line3 = baseView.findViewById(R.id.line3);
        server_bbs = baseView.findViewById(R.id.server_bbs);
        server_complaint = baseView.findViewById(R.id.server_complaint);
        server_remote_video = baseView.findViewById(R.id.server_remote_video);

        line4 = baseView.findViewById(R.id.line4);
        server_product = baseView.findViewById(R.id.server_product);
        server_product_detail = baseView.findViewById(R.id.server_product_detail);
        server_device = baseView.findViewById(R.id.server_device);
        server_device_detail = baseView.findViewById(R.id.server_device_detail);
        line5 = baseView.findViewById(R.id.line5);
        server_parts = baseView.findViewById(R.id.server_parts);
        server_parts_detail = baseView.findViewById(R.id.server_parts_detail);
        server_price = baseView.findViewById(R.id.server_price);
        server_price_detail = baseView.findViewById(R.id.server_price_detail);
        server_sum_price = baseView.findViewById(R.id.server_sum_price);
        server_inquiry = baseView.findViewById(R.id.server_inquiry);
        server_inquiry2 = baseView.findViewById(R.id.server_inquiry2);
        server_inquiry_detail = baseView.findViewById(R.id.server_inquiry_detail);
        server_pay_code = baseView.findViewById(R.id.server_pay_code);
        line6 = baseView.findViewById(R.id.line6);
        server_approval = baseView.findViewById(R.id.server_approval);
        server_approval_detail = baseView.findViewById(R.id.server_approval_detail);

        line7 = baseView.findViewById(R.id.line7);
        server_logistics_cus = baseView.findViewById(R.id.server_logistics_cus);
        server_logistics_cus_detail = baseView.findViewById(R.id.server_logistics_cus_detail);
        server_logistics = baseView.findViewById(R.id.server_logistics);
        server_logistics_detail = baseView.findViewById(R.id.server_logistics_detail);
        line8 = baseView.findViewById(R.id.line8);
        server_stop = baseView.findViewById(R.id.server_stop);
        server_stop_detail = baseView.findViewById(R.id.server_stop_detail);
        line9 = baseView.findViewById(R.id.line9);
        server_handup = baseView.findViewById(R.id.server_handup);
        server_handup_detail = baseView.findViewById(R.id.server_handup_detail);
        line10 = baseView.findViewById(R.id.line10);
        server_reportup = baseView.findViewById(R.id.server_reportup);
        server_reportup_detail = baseView.findViewById(R.id.server_reportup_detail);
    }

    /**
     * The order of the four calls does not matter, because each one reads only the stored bean and
     * touches only its own header and detail views. A null bean hides all four sections. Calling
     * it again rebuilds the sections, since each one clears its detail container before adding
     * rows.
     */
    public void setData(final OrderDetailBean orderDetailBean, Constants.OrderFragmentType orderFragmentType) {
        this.orderDetailBean = orderDetailBean;
        setApproval();
        setStop();
        setHandup();
        reportup();
    }

    //设置审批流程
    private void setApproval() {
        // The section is shown only when the approval list exists and has at least one bean. Any
        // null link in the chain, or an empty list, takes the GONE branch.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getArraignment_list() != null && orderDetailBean.getOrder().getArraignment_list().size() > 0) {
            server_approval.setVisibility(VISIBLE);
            server_approval.left_text.setVisibility(VISIBLE);
            server_approval.conter_text.setVisibility(VISIBLE);
            server_approval_detail.setVisibility(VISIBLE);
            server_approval.right_arr.setVisibility(VISIBLE);
            server_approval.right_arr.setImageResource(R.drawable.icon_next_down);
            // setOnClickListener keeps a single listener, so a repeated setData replaces this
            // toggle rather than stacking a second one.
            server_approval.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (server_approval_detail.isExpand()) {
                        server_approval_detail.collapse();
                    } else {
                        server_approval_detail.expand();
                    }
                }
            });
            // The detail is cleared before the rows are added, so a second setData does not append
            // duplicate entries.
            server_approval_detail.removeAllViews();
            // The detail container is given the header's arrow image.
            server_approval_detail.setImageView(server_approval.right_arr);
            // The flattened list cannot be empty here: the source list has at least one bean, and
            // each bean contributes at least its request entry.
            List<OrderCheckProgress> list = changeData(orderDetailBean.getOrder().getArraignment_list());
            int size = list.size();
            int end = size - 1;
            // Both entries built from a bean carry that bean's response state, so the last entry's
            // state equals the last bean's response state whether or not a response entry was
            // added. The state string is parsed as an integer, and a non-numeric value throws
            // NumberFormatException.
            int state = Integer.valueOf(list.get(end).getState());
            // State 0 shows grey text and hides the icon with INVISIBLE, which keeps its space.
            // States 1, 3 and 5 show colored text with an icon. Any other value, such as 2 or 4,
            // removes both the text and the icon with GONE.
            switch (state) {
                case 0:
                    server_approval.right_text.setVisibility(VISIBLE);
                    server_approval.right_text.setText("未处理");
                    server_approval.right_text.setTextColor(context.getResources().getColor(R.color._999999));
                    server_approval.right_state_image.setVisibility(INVISIBLE);
                    break;
                case 1:
                    //1：同意
                    server_approval.right_text.setVisibility(VISIBLE);
                    server_approval.right_text.setText("审批通过");
                    server_approval.right_text.setTextColor(context.getResources().getColor(R.color._30C27B));
                    server_approval.right_state_image.setImageResource(R.drawable.icon_yes);
                    server_approval.right_state_image.setVisibility(VISIBLE);
                    break;
                case 3:
                    //3：不同意
                    server_approval.right_text.setVisibility(VISIBLE);
                    server_approval.right_text.setText("审批不通过");
                    server_approval.right_text.setTextColor(context.getResources().getColor(R.color._F95B57));
                    server_approval.right_state_image.setImageResource(R.drawable.icon_no);
                    server_approval.right_state_image.setVisibility(VISIBLE);
                    break;
                case 5:
                    //5：审批关闭
                    server_approval.right_text.setVisibility(VISIBLE);
                    server_approval.right_text.setText("审批关闭");
                    server_approval.right_text.setTextColor(context.getResources().getColor(R.color._F95B57));
                    server_approval.right_state_image.setImageResource(R.drawable.icon_no);
                    server_approval.right_state_image.setVisibility(VISIBLE);
                    break;
                default:
                    server_approval.right_text.setVisibility(GONE);
                    server_approval.right_state_image.setVisibility(GONE);
                    break;
            }
            // setDataForArraignment gets mode 0 for a lone entry. With several entries the first
            // gets 1, the last gets 2 and those between get 3. For size 3 the indices 0, 1 and 2
            // map to modes 1, 3 and 2. For size 2 they map to 1 and 2, and no entry gets mode 3.
            if (size == 1) {
                CheckInfoItem item = new CheckInfoItem(context);
                item.setDataForArraignment(list.get(0), 0);
                server_approval_detail.addView(item);
            } else {
                //进度条头\尾\中
                for (int i = 0; i < size; i++) {
                    OrderCheckProgress item = list.get(i);
                    CheckInfoItem infoItem = new CheckInfoItem(context);
                    if (i == 0) {
                        infoItem.setDataForArraignment(item, 1);
                    } else if (i == end) {
                        infoItem.setDataForArraignment(item, 2);
                    } else {
                        infoItem.setDataForArraignment(item, 3);
                    }
                    server_approval_detail.addView(infoItem);
                }
            }
            // This runs after the rows are added, with false, on every rebuild of the section.
            server_approval_detail.setdefState(false);

        } else {
            // The header and the detail are hidden together, so a section with no data leaves no
            // empty expandable area.
            server_approval.setVisibility(GONE);
            server_approval_detail.setVisibility(GONE);
        }
    }

    //暂停记录
    private void setStop() {
        // Shown only when the order's pause list exists and is non-empty.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getPause_list() != null && orderDetailBean.getOrder().getPause_list().size() > 0) {
            server_stop.setVisibility(VISIBLE);
            server_stop.left_text.setVisibility(VISIBLE);
            server_stop.conter_text.setVisibility(VISIBLE);
            server_stop_detail.setVisibility(VISIBLE);
            server_stop.right_arr.setImageResource(R.drawable.icon_next_down);
            server_stop.right_arr.setVisibility(VISIBLE);
            server_stop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (server_stop_detail.isExpand()) {
                        server_stop_detail.collapse();
                    } else {
                        server_stop_detail.expand();
                    }
                }
            });
            server_stop_detail.setVisibility(VISIBLE);
            server_stop_detail.setImageView(server_stop.right_arr);
            // The detail is cleared before the pause rows are added, so a rebuild does not
            // duplicate them.
            server_stop_detail.removeAllViews();
            // The header badge appears only when the order task exists and its pause_last_state is
            // 1. Otherwise the badge is INVISIBLE, which keeps its space in the row.
            if ((orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getPause_last_state() == 1)) {
                server_stop.right_text.setText("暂停中");
                server_stop.right_text.setTextColor(context.getResources().getColor(R.color._F99457));
                server_stop.right_text.setVisibility(VISIBLE);
                server_stop.right_text.setBackground(context.getResources().getDrawable(R.drawable.bg_c_f99457));
            } else {
                server_stop.right_text.setVisibility(INVISIBLE);
            }
            // One four-line row is added per pause record, in list order.
            for (PauseBean pauseBean : orderDetailBean.getOrder().getPause_list()) {
                RowView4Line item = new RowView4Line(context);
                item.left_text1.setText("暂停人");
                item.right_text1.setText(pauseBean.getUser_name());
                item.left_text2.setText("开始时间");
                // A start time of "0" is shown as "--". Any other value is formatted by TimeUtils
                // with the pattern "MM-dd  HH:mm", which has two spaces.
                if ("0".equals(pauseBean.getStart_time())) {
                    item.right_text2.setText("--");
                } else {
                    item.right_text2.setText(TimeUtils.getTime(pauseBean.getStart_time(), "MM-dd  HH:mm"));
                }
                item.left_text3.setText("结束时间");
                // An end time of "0" is likewise shown as "--" instead of being formatted.
                if ("0".equals(pauseBean.getEnd_time())) {
                    item.right_text3.setText("--");
                } else {
                    item.right_text3.setText(TimeUtils.getTime(pauseBean.getEnd_time(), "MM-dd  HH:mm"));
                }
                item.left_text4.setText("暂停备注");
                item.right_text4.setText(pauseBean.getRemark());
                server_stop_detail.addView(item);
            }
            server_stop_detail.setdefState(false);
        } else {
            server_stop.setVisibility(GONE);
            server_stop_detail.setVisibility(GONE);
        }
    }

    //挂单记录
    private void setHandup() {
        // Unlike the other sections, the source here is a single hang-up object on order_service,
        // not a list, so at most one row is built.
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getOrder_hang() != null) {
            server_handup.setVisibility(VISIBLE);
            server_handup.left_text.setVisibility(VISIBLE);
            server_handup.conter_text.setVisibility(VISIBLE);
            server_handup_detail.setVisibility(VISIBLE);
            server_handup.right_arr.setImageResource(R.drawable.icon_next_down);
            server_handup.right_arr.setVisibility(VISIBLE);
            server_handup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (server_handup_detail.isExpand()) {
                        server_handup_detail.collapse();
                    } else {
                        server_handup_detail.expand();
                    }
                }
            });
            server_handup_detail.setVisibility(VISIBLE);
            server_handup_detail.setImageView(server_handup.right_arr);
            // The detail is cleared first so that only the current hang-up row remains after a
            // rebuild.
            server_handup_detail.removeAllViews();
            OrderHangBean item = orderDetailBean.getOrder_service().getOrder_hang();
            RowView4Line row = new RowView4Line(context);
            row.left_text1.setText("挂单处理人");
            row.right_text1.setText(item.getUser_name());
            row.left_text2.setText("挂单时间");
            // The "0" check and the time format follow the same rule as the pause rows: "0"
            // becomes "--".
            if ("0".equals(item.getStart_time())) {
                row.right_text2.setText("--");
            } else {
                row.right_text2.setText(TimeUtils.getTime(item.getStart_time(), "MM-dd  HH:mm"));
            }
            row.left_text3.setText("结束时间");
            if ("0".equals(item.getEnd_time())) {
                row.right_text3.setText("--");
            } else {
                row.right_text3.setText(TimeUtils.getTime(item.getEnd_time(), "MM-dd  HH:mm"));
            }
            row.left_text4.setText("挂单原因");
            row.right_text4.setText(item.getRemark());
            server_handup_detail.addView(row);
            server_handup_detail.setdefState(false);
        } else {
            server_handup.setVisibility(GONE);
            server_handup_detail.setVisibility(GONE);
        }
    }

    //上报记录
    private void reportup() {
        // The section is shown only when the report list exists and has at least one entry.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getAppear_remark_list() != null
                && orderDetailBean.getOrder().getAppear_remark_list().size() != 0) {
            server_reportup.setVisibility(VISIBLE);
            server_reportup.left_text.setVisibility(VISIBLE);
            server_reportup.conter_text.setVisibility(VISIBLE);
            server_reportup_detail.setVisibility(VISIBLE);
            server_reportup.right_arr.setImageResource(R.drawable.icon_next_down);
            server_reportup.right_arr.setVisibility(VISIBLE);
            server_reportup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (server_reportup_detail.isExpand()) {
                        server_reportup_detail.collapse();
                    } else {
                        server_reportup_detail.expand();
                    }
                }
            });
            server_reportup_detail.setVisibility(VISIBLE);
            server_reportup_detail.setImageView(server_reportup.right_arr);
            // The detail is cleared before the loop, so repeated setData calls rebuild it rather
            // than append to it.
            server_reportup_detail.removeAllViews();
            for (AppearRemarkBean item : orderDetailBean.getOrder().getAppear_remark_list()) {
                RowView4Line row = new RowView4Line(context);
                row.left_text1.setText("上报人");
                row.right_text1.setText(item.getUser_name());
                row.left_text2.setText("上报时间");
                // A report time of "0" is shown as "--"; any other value is formatted as "MM-dd
                // HH:mm".
                if ("0".equals(item.getAddtime())) {
                    row.right_text2.setText("--");
                } else {
                    row.right_text2.setText(TimeUtils.getTime(item.getAddtime(), "MM-dd  HH:mm"));
                }
                row.left_text3.setText("上报原因");
                // TextUtils.isEmpty is true for both null and "", so a missing remark also shows
                // "--".
                if (TextUtils.isEmpty(item.getRemark())) {
                    row.right_text3.setText("--");
                } else {
                    row.right_text3.setText(item.getRemark());
                }
                // Reports fill only three lines of the row, so the fourth label is hidden.
                row.left_text4.setVisibility(GONE);
                server_reportup_detail.addView(row);
            }
            server_reportup_detail.setdefState(false);
        } else {
            server_reportup.setVisibility(GONE);
            server_reportup_detail.setVisibility(GONE);
        }
    }


    //根据服务的数据转换成可以用的数据------审批
    public List<OrderCheckProgress> changeData(List<ArraignmentBean> list) {
        List<List<OrderCheckProgress>> allList = new ArrayList<>();
        for (ArraignmentBean item : list) {
            allList.add(changeData(item));
        }
        List<OrderCheckProgress> orderCheckProgresses = new ArrayList<>();
        for (List<OrderCheckProgress> item : allList) {
            for (OrderCheckProgress it : item) {
                orderCheckProgresses.add(it);
            }
        }
        return orderCheckProgresses;
    }


    //根据服务的数据转换成可以用的数据-----审批
    public List<OrderCheckProgress> changeData(ArraignmentBean bean) {
        List<OrderCheckProgress> list = new ArrayList<>();
        OrderCheckProgress one = new OrderCheckProgress();
        one.setUser_name(bean.getRequest_user_name());
        one.setAddtime(bean.getAddtime());
        one.setRemark(bean.getRequest_remark());
        one.setType(bean.getRequest_type());
        one.setState(String.valueOf(bean.getResponse_state()));
        one.setShow_type(0);
        list.add(one);
        if (bean.getResponse_user_id() != null && !TextUtils.isEmpty(bean.getResponse_user_id()) && !"0".equals(bean.getResponse_user_id())) {
            OrderCheckProgress t = new OrderCheckProgress();
            t.setUser_name(bean.getResponse_user_name());
            t.setAddtime(bean.getResponse_time());
            t.setRemark(bean.getResponse_remark());
            t.setState(String.valueOf(bean.getResponse_state()));
            t.setShow_type(1);
            list.add(t);
        }
        return list;
    }


}
