/*
 * Renders the read-only detail section of a repair order: it inflates a fixed layout, keeps its
 * rows in public fields, then fills and shows or hides them from an OrderDetailBean. Each
 * constructor stores the context and then calls init, so every field is bound before setData can
 * run. setData picks the section title and the install-source rows from the order type and the
 * screen's fragment type, sets order numbers, badges, contact rows and the trouble description,
 * and adds long-press copy on some values. setData then rebuilds the expandable list of review
 * steps from the order service's progress list. It can be called again on the same view, because
 * it clears and replaces what it sets.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.OrderCheckProgress;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.CheckInfoItem;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;
import com.soltezo.fix.server.ui.view_2176.media.AudioList;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.ui.view_2176.media.VideoList;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.TSnackbarUtils;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.List;

/**
 * 描    述：报修信息
 */

public class ReportInfoView extends LinearLayout {

    /**
     * Root returned by inflate with attachToRoot true, which is this view itself; it also anchors
     * the copy snackbars.
     */
    private View baseView;
    /**
     * Kept for inflation, resource lookups and the clipboard service.
     */
    private Context context;


    public ReportInfoView(Context context) {
        super(context);
        // Must be assigned before init(), which inflates through this field; if the two lines were
        // swapped, LayoutInflater.from would receive null.
        this.context = context;
        init();
    }

    public ReportInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ReportInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * These rows are public so host screens can reach them directly; all of them are assigned in
     * init() during construction.
     */
    public RowView report_order_install_from;
    public RowView report_order_install_order_number;
    public RowView report_order_install_appointment;
    public TextView line_install;

    public RowViewTitle2 report_title;
    public RowView report_order_number;
    public RowView report_order_work_number;
    public RowView report_name;
    public RowView report_user_phone;
    public RowView report_user_email;
    public RowView report_user_name;
    public RowView report_time;
    public RowView report_contacts_name;
    public RowView report_contacts_mobile;
    public RowView report_contacts_phone;
    public RowView report_contacts_address;
    public TextView line1;
    public RowViewTitle report_fault_phenomenon;
    public BaseExpandView report_fault_phenomenon_detail;
    public RowView report_describe;
    public RowView report_appointment_time;
    /**
     * The media lists and the rows below them, down to line5, are only bound in init; among them
     * setData writes only report_product's left label and the report_check pair.
     */
    public AudioList report_audio_list;
    public ImageList report_image_list;
    public VideoList report_video_list;
    public RowView report_file;
    public BaseExpandView report_file_detail;
    public RowEditView report_sn;
    public TextView line6;
    public TextView line2;
    public RowView report_product;
    public BaseExpandView report_product_detail;
    public RowView report_device;
    public BaseExpandView report_device_detail;
    public TextView line3;
    public RowView report_check;
    public BaseExpandView report_check_expand;
    public TextView line4;
    public RowView report_refuse_accept;
    public BaseExpandView report_refuse_accept_expand;
    public TextView line5;


    private void init() {
        // With attachToRoot true the layout's children are added under this LinearLayout; each
        // cast below throws ClassCastException if the layout declares a different view type for
        // that id.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_report_info, this, true);
        report_title = (RowViewTitle2) baseView.findViewById(R.id.report_title);
        report_order_install_from = (RowView) baseView.findViewById(R.id.report_order_install_from);
        report_order_install_order_number = (RowView) baseView.findViewById(R.id.report_order_install_order_number);
        report_order_install_appointment = (RowView) baseView.findViewById(R.id.report_order_install_appointment);
        line_install = (TextView) baseView.findViewById(R.id.line_install);
        report_order_number = (RowView) baseView.findViewById(R.id.report_order_number);
        report_order_work_number = (RowView) baseView.findViewById(R.id.report_order_work_number);
        report_name = (RowView) baseView.findViewById(R.id.report_name);
        report_user_name = (RowView) baseView.findViewById(R.id.report_user_name);
        report_user_phone = (RowView) baseView.findViewById(R.id.report_user_phone);
        report_user_email = (RowView) baseView.findViewById(R.id.report_user_email);
        report_time = (RowView) baseView.findViewById(R.id.report_time);
        report_contacts_name = (RowView) baseView.findViewById(R.id.report_contacts_name);
        report_contacts_mobile = (RowView) baseView.findViewById(R.id.report_contacts_mobile);
        report_contacts_phone = (RowView) baseView.findViewById(R.id.report_contacts_phone);
        report_contacts_address = (RowView) baseView.findViewById(R.id.report_contacts_address);
        line1 = (TextView) baseView.findViewById(R.id.line1);
        report_fault_phenomenon = (RowViewTitle) baseView.findViewById(R.id.report_fault_phenomenon);
        report_fault_phenomenon_detail = (BaseExpandView) baseView.findViewById(R.id.report_fault_phenomenon_detail);
        report_describe = (RowView) baseView.findViewById(R.id.report_describe);
        report_appointment_time = (RowView) baseView.findViewById(R.id.report_appointment_time);
        report_audio_list = (AudioList) baseView.findViewById(R.id.report_audio_list);
        report_image_list = (ImageList) baseView.findViewById(R.id.report_image_list);
        report_video_list = (VideoList) baseView.findViewById(R.id.report_video_list);
        // The field name differs from the layout id report_file_title.
        report_file = (RowView) baseView.findViewById(R.id.report_file_title);
        report_file_detail = (BaseExpandView) baseView.findViewById(R.id.report_file_detail);
        report_sn = (RowEditView) baseView.findViewById(R.id.report_sn);
        line6 = (TextView) baseView.findViewById(R.id.line6);
        line2 = (TextView) baseView.findViewById(R.id.line2);
        report_product = (RowView) baseView.findViewById(R.id.report_product);
        report_product_detail = (BaseExpandView) baseView.findViewById(R.id.report_product_detail);
        report_device = (RowView) baseView.findViewById(R.id.report_device);
        report_device_detail = (BaseExpandView) baseView.findViewById(R.id.report_device_detail);
        line3 = (TextView) baseView.findViewById(R.id.line3);
        report_check = (RowView) baseView.findViewById(R.id.report_check);
        report_check_expand = (BaseExpandView) baseView.findViewById(R.id.report_check_expand);
        line4 = (TextView) baseView.findViewById(R.id.line4);
        report_refuse_accept = (RowView) baseView.findViewById(R.id.report_refuse_accept);
        report_refuse_accept_expand = (BaseExpandView) baseView.findViewById(R.id.report_refuse_accept_expand);
        line5 = (TextView) baseView.findViewById(R.id.line5);

    }

    /**
     * Preconditions: orderDetailBean, its order, its order service and the order's reminder are
     * dereferenced without checks, so all must be non-null. Every row that can be hidden is set
     * both ways, and the review list is cleared before it is rebuilt, so repeated calls do not
     * keep stale state.
     */
    public void setData(OrderDetailBean orderDetailBean, Constants.OrderFragmentType orderFragmentType) {

        // Order type 3 is the only branch that can show the three install-source rows and their
        // divider; every other type hides them and takes its title from the fragment type.
        if (orderDetailBean.getOrder().getOrder_type() == 3) {
            report_title.title.setText("详细信息");
            // When the install-source flag is 1, each of the three rows is shown and falls back to
            // a placeholder text when its value is empty.
            if (orderDetailBean.getOrder_service().getIs_install_source() == 1) {
                report_order_install_from.setVisibility(View.VISIBLE);
                report_order_install_from.conter_text.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderDetailBean.getOrder().getInstall_source_name())) {
                    report_order_install_from.conter_text.setText(orderDetailBean.getOrder().getInstall_source_name());
                } else {
                    report_order_install_from.conter_text.setText("暂无");
                }

                report_order_install_order_number.setVisibility(View.VISIBLE);
                report_order_install_order_number.conter_text.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderDetailBean.getOrder().getOrder_original_num())) {
                    report_order_install_order_number.conter_text.setText(orderDetailBean.getOrder().getOrder_original_num());
                } else {
                    report_order_install_order_number.conter_text.setText("暂无");
                }

                report_order_install_appointment.setVisibility(View.VISIBLE);
                report_order_install_appointment.conter_text.setVisibility(View.VISIBLE);
                // Both an empty value and the string "0" count as no time and get the placeholder;
                // any other value is formatted by TimeUtils.getTime with two spaces between date
                // and time.
                if (!TextUtils.isEmpty(orderDetailBean.getOrder().getOriginal_appointment_time())
                        && !"0".equals(orderDetailBean.getOrder().getOriginal_appointment_time())) {
                    report_order_install_appointment.conter_text.setText(TimeUtils.getTime(orderDetailBean.getOrder().getOriginal_appointment_time(), "yyyy-MM-dd  HH:mm"));
                } else {
                    report_order_install_appointment.conter_text.setText("暂无");
                }

                line_install.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly, so a view reused for a non-install order does not keep rows
                // from an earlier call.
                report_order_install_from.setVisibility(View.GONE);
                report_order_install_order_number.setVisibility(View.GONE);
                report_order_install_appointment.setVisibility(View.GONE);
                line_install.setVisibility(View.GONE);
            }
        } else {
            // The five inspection fragment types get a different title text; all other types get
            // the same title as order type 3.
            switch (orderFragmentType) {
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_INSPECTION_ORDER:
                case DEAL_INSPECTION_TASK:
                case DEAL_INSPECTION_GRAB_ORDER:
                    report_title.title.setText("客户信息");
                    break;
                default:
                    report_title.title.setText("详细信息");
                    break;

            }

            report_order_install_from.setVisibility(View.GONE);
            report_order_install_order_number.setVisibility(View.GONE);
            report_order_install_appointment.setVisibility(View.GONE);
            line_install.setVisibility(View.GONE);
        }


        // The order number is always shown. Long-pressing copies its trimmed text to the clipboard
        // and shows a snackbar; returning true consumes the long press.
        report_order_number.conter_text.setText(orderDetailBean.getOrder().getOrder_num());
        report_order_number.conter_text.setVisibility(View.VISIBLE);
        report_order_number.conter_text.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("item", report_order_number.conter_text.getText().toString().trim());
                cm.setPrimaryClip(mClipData);
                TSnackbarUtils.show(baseView, context, "已复制!");
                return true;
            }
        });
        // The work-order row appears only when the work-order number is non-empty; otherwise the
        // whole row is gone.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getWork_order_num())) {
            report_order_work_number.setVisibility(View.VISIBLE);
            report_order_work_number.conter_text.setText(orderDetailBean.getOrder().getWork_order_num());
            report_order_work_number.conter_text.setVisibility(View.VISIBLE);
            AppUtils.longClickCopy(report_order_work_number.conter_text, context);
        } else {
            report_order_work_number.setVisibility(View.GONE);
        }

        //催单显示
        if (orderDetailBean.getOrder().getReminder().getCount() > 0) {
            // A positive reminder count shows a tip with the count in it, for example a count of 2
            // puts 2 in the text; zero or less hides the tip.
            report_order_number.conter_text_tip.setText("已催单" + orderDetailBean.getOrder().getReminder().getCount() + "次");
            report_order_number.conter_text_tip.setTextColor(context.getResources().getColor(R.color._FF6430));
            report_order_number.conter_text_tip.setBackground(context.getResources().getDrawable(R.drawable.bg_c_ff6430));
            report_order_number.conter_text_tip.setVisibility(View.VISIBLE);
        } else {
            report_order_number.conter_text_tip.setVisibility(View.GONE);
        }

        //设置加急显示
        if (orderDetailBean.getOrder_service().getExpedited() != 0) {
            // Any non-zero expedited value shows the second tip; only 0 hides it.
            report_order_number.conter_text_tip2.setVisibility(View.VISIBLE);
        } else {
            report_order_number.conter_text_tip2.setVisibility(View.GONE);
        }


        // OtherUtils decides from the fragment type whether the bottom or the top title is shown.
        // The bottom-title mode also suppresses the tag badge and the badge container further
        // down.
        boolean isShowBottomTitle = OtherUtils.changeReportTopToBottom(orderFragmentType);
        String title = "";
        if (isShowBottomTitle) {
            title = orderDetailBean.getBottom_title();
        } else {
            title = orderDetailBean.getTop_title();
        }
        report_name.conter_text.setText(title);
        report_name.conter_text.setGravity(Gravity.CENTER_VERTICAL);
        // Up to 99 lines lets a long title wrap inside the fixed 150dp width (converted to
        // pixels); the end ellipsis only applies beyond 99 lines.
        report_name.conter_text.setMaxLines(99);
        report_name.conter_text.setWidth(DpOrPxUtils.dp2px(context, 150));
        report_name.conter_text.setEllipsize(TextUtils.TruncateAt.END);
        report_name.conter_text.setVisibility(VISIBLE);

        AppUtils.longClickCopy(report_name.conter_text, context);


        if (orderDetailBean.getOrder_service().getIs_vip() != 0) {
            report_name.bottom_stat_ly.setVisibility(View.VISIBLE);
            report_name.bottom_stat_1.setVisibility(View.VISIBLE);
        } else {
            report_name.bottom_stat_ly.setVisibility(View.GONE);
            report_name.bottom_stat_1.setVisibility(View.GONE);
        }

        // vip_state feeds the container decision below; the bottom_stat_1 visibility set here
        // repeats the block above, and bottom_stat_ly's visibility from that block is overwritten
        // below.
        boolean vip_state = false;
        if (orderDetailBean.getOrder_service().getIs_vip() != 0) {
            vip_state = true;
            report_name.bottom_stat_1.setVisibility(View.VISIBLE);
        } else {
            report_name.bottom_stat_1.setVisibility(View.GONE);
        }

        boolean tag_state = false;
        // The tag badge needs top-title mode and a non-empty parent tag. The child tag is appended
        // after a slash when present: parent "A" with child "B" gives "A/B", and with an empty
        // child it gives "A".
        if (!isShowBottomTitle && !TextUtils.isEmpty(orderDetailBean.getOrder().getCustomer_tag_pname())) {
            tag_state = true;
            String bottom_stat_2="";
            String parent_tag=orderDetailBean.getOrder().getCustomer_tag_pname();
            String child_tag=orderDetailBean.getOrder().getCustomer_tag_name();

            if(!TextUtils.isEmpty(child_tag)){
                bottom_stat_2=parent_tag+"/"+child_tag;
            }else{
                bottom_stat_2=parent_tag;
            }
            report_name.bottom_stat_2.setText(bottom_stat_2);
            report_name.bottom_stat_2.setVisibility(View.VISIBLE);

        } else {
            report_name.bottom_stat_2.setVisibility(View.GONE);
        }

        // Final say on the badge container. It is gone in bottom-title mode even when the VIP
        // badge inside is visible, and also when neither badge is shown; otherwise it is visible.
        if (isShowBottomTitle || (!vip_state && !tag_state)) {
            report_name.bottom_stat_ly.setVisibility(View.GONE);
        } else {
            report_name.bottom_stat_ly.setVisibility(View.VISIBLE);
        }


        // The phone row shows only for a non-empty creator mobile and is drawn in blue; otherwise
        // the whole row is hidden.
        if (orderDetailBean.getOrder().getCreate_user_mobile() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getCreate_user_mobile())) {
            report_user_phone.setVisibility(View.VISIBLE);
            report_user_phone.conter_text.setVisibility(View.VISIBLE);
            report_user_phone.conter_text.setTextColor(context.getResources().getColor(R.color.blue));
            report_user_phone.conter_text.setText(orderDetailBean.getOrder().getCreate_user_mobile());
        } else {
            report_user_phone.setVisibility(View.GONE);
        }
        if (orderDetailBean.getOrder().getCreate_user_name() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getCreate_user_name())) {
            report_user_name.setVisibility(View.VISIBLE);
            report_user_name.conter_text.setVisibility(View.VISIBLE);
            // Shows the creator's name followed by the encoded id in parentheses; name "X" with id
            // "abc" gives "X (ID: abc)". A null id would be concatenated as "null".
            report_user_name.conter_text.setText(orderDetailBean.getOrder().getCreate_user_name() + " (ID: " + orderDetailBean.getOrder().getCreate_user_id_encode() + ")");
        } else {
            report_user_name.setVisibility(View.GONE);
        }

        // Unlike the install appointment, addtime goes to TimeUtils.getTime with no empty or "0"
        // check.
        report_time.conter_text.setText(TimeUtils.getTime(orderDetailBean.getOrder().getAddtime(), "yyyy-MM-dd  HH:mm"));
        report_time.conter_text.setVisibility(View.VISIBLE);

        //问题描述
        report_describe.conter_text.setMaxLines(99);
        // Long-pressing copies the untrimmed description. It returns false, unlike the
        // order-number handler, so the long press is reported as not consumed.
        report_describe.conter_text.setText(orderDetailBean.getOrder().getTrouble_describle());
        report_describe.conter_text.setVisibility(View.VISIBLE);
        report_describe.conter_text.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("item", report_describe.conter_text.getText().toString().toString());
                cm.setPrimaryClip(mClipData);
                TSnackbarUtils.show(baseView, context, "已复制!");
                return false;
            }
        });

        // The appointment row shows only for a non-empty time. Its label depends on whether the
        // fragment type is one of the two report types, and the time is shown as received, without
        // formatting.
        if (!TextUtils.isEmpty(orderDetailBean.getOrder().getAppointment_time())) {
            report_appointment_time.setVisibility(View.VISIBLE);

            if (orderFragmentType == Constants.OrderFragmentType.DEAL_REPORT || orderFragmentType == Constants.OrderFragmentType.DETAIL_REPORT) {
                report_appointment_time.left_text.setText("我的预约");
            } else {
                report_appointment_time.left_text.setText("客户预约");
            }
            report_appointment_time.conter_text.setText(orderDetailBean.getOrder().getAppointment_time());
            report_appointment_time.conter_text.setVisibility(View.VISIBLE);
        } else {
            report_appointment_time.setVisibility(View.GONE);
        }


        //设置产品
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getBrand_name_alias())) {
            // A non-empty brand alias replaces the product row's left label; otherwise the label
            // keeps whatever the layout or an earlier call left there.
            String left_text = orderDetailBean.getOrder().getBrand_name_alias();
            report_product.left_text.setText(left_text);
        }

        // The review section is shown only when the order service has a non-null, non-empty
        // check-progress list; otherwise the row and its expand view are both hidden.
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getOrder_check_progress() != null
                && orderDetailBean.getOrder_service().getOrder_check_progress().size() != 0) {


            report_check.setVisibility(View.VISIBLE);
            report_check.conter_text.setVisibility(View.VISIBLE);
            report_check.conter_text.setText("(查看审核步骤)");
            report_check.conter_text.setTextSize(14);
            report_check.conter_text.setTextColor(ContextCompat.getColor(context, R.color.blue));

            report_check.right_text.setText("审核结果");
            // The label and the arrow both toggle the same expand view between expanded and
            // collapsed.
            report_check.right_text.setOnClickListener(view -> {
                if (report_check_expand.isExpand()) {
                    report_check_expand.collapse();
                } else {
                    report_check_expand.expand();
                }
            });
            report_check.right_arr.setVisibility(View.VISIBLE);
            report_check.right_arr.setImageResource(R.drawable.icon_next_down);
            report_check.right_arr.setOnClickListener(view -> {
                if (report_check_expand.isExpand()) {
                    report_check_expand.collapse();
                } else {
                    report_check_expand.expand();
                }
            });
            report_check_expand.setVisibility(View.VISIBLE);
            // Clears the step items added by an earlier call, so calling setData again does not
            // duplicate steps.
            report_check_expand.removeAllViews();
            report_check_expand.setImageView(report_check.right_arr);
            int size = orderDetailBean.getOrder_service().getOrder_check_progress().size();
            List<OrderCheckProgress> orderCheckProgressList = orderDetailBean.getOrder_service().getOrder_check_progress();
            // 状态取最后一步的审核状态
            int state = Integer.valueOf(orderCheckProgressList.get(size - 1).getState());
            // The overall status comes from the last step's state, parsed with Integer.valueOf, so
            // a non-numeric state throws NumberFormatException. Each of the four known codes
            // overwrites the label text set above and picks its own color and icon; any other code
            // hides both the label and the icon, leaving only the arrow as a toggle.
            switch (state) {

                case 11:
                    report_check.right_text.setVisibility(View.VISIBLE);
                    report_check.right_text.setText("待审核");
                    report_check.right_text.setTextColor(context.getResources().getColor(R.color._999999));
                    // INVISIBLE keeps the icon's space in the row, while the default case uses
                    // GONE and removes it.
                    report_check.right_state_image.setVisibility(View.INVISIBLE);
                    break;
                case 51:
                    report_check.right_text.setVisibility(View.VISIBLE);
                    report_check.right_text.setText("审核中");
                    report_check.right_text.setTextColor(context.getResources().getColor(R.color._30C27B));
                    report_check.right_state_image.setVisibility(View.INVISIBLE);

                    break;
                case 71:
                    report_check.right_text.setVisibility(View.VISIBLE);
                    report_check.right_text.setText("审核通过");
                    report_check.right_text.setTextColor(context.getResources().getColor(R.color._30C27B));

                    report_check.right_state_image.setImageResource(R.drawable.icon_yes);

                    report_check.right_state_image.setVisibility(View.VISIBLE);
                    break;
                case 91:
                    report_check.right_text.setVisibility(View.VISIBLE);
                    report_check.right_text.setText("审核驳回");
                    report_check.right_text.setTextColor(context.getResources().getColor(R.color._F95B57));
                    report_check.right_state_image.setImageResource(R.drawable.icon_no);
                    report_check.right_state_image.setVisibility(View.VISIBLE);
                    break;


                default:
                    report_check.right_text.setVisibility(View.GONE);
                    report_check.right_state_image.setVisibility(View.GONE);
                    break;
            }

            // Each step gets a position flag for CheckInfoItem: a single step gets 0. In a longer
            // list the first step gets 1, the last gets 2 and the others get 3, so a list of three
            // steps gets 1, 3, 2 in order.
            if (size == 1) {
                CheckInfoItem checkInfoItem = new CheckInfoItem(context);
                checkInfoItem.setData(orderDetailBean.getOrder_service().getOrder_check_progress().get(0), 0);
                report_check_expand.addView(checkInfoItem);
            } else {

                for (int i = 0; i < size; i++) {
                    OrderCheckProgress orderCheckProgress = orderDetailBean.getOrder_service().getOrder_check_progress().get(i);
                    CheckInfoItem checkInfoItem = new CheckInfoItem(context);
                    if (i == 0) {
                        checkInfoItem.setData(orderCheckProgress, 1);
                    } else if (i == size - 1) {
                        checkInfoItem.setData(orderCheckProgress, 2);
                    } else {
                        checkInfoItem.setData(orderCheckProgress, 3);
                    }
                    report_check_expand.addView(checkInfoItem);
                }
            }

            report_check_expand.setdefState(false);
        } else {
            // With no steps, both the review row and its expand view are hidden, so none of the
            // previous call's items are visible.
            report_check.setVisibility(View.GONE);
            report_check_expand.setVisibility(View.GONE);
        }
    }


    /**
     * TextUtils.isEmpty treats both null and "" as empty, and both get the placeholder text; any
     * other text is returned unchanged.
     */
    private String getText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "暂无";
        }
        return text;
    }
}
