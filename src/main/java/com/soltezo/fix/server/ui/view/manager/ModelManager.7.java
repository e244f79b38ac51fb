package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FixSummaryBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.RtcRecordListBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete2;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import java.util.ArrayList;
import java.util.List;

public class ModelManager {

    private Context context;

    private OrderDetailBean orderDetailBean;  //订单详情
    private ServerInfoView serverInfoView;
    private Constants.OrderFragmentType fragmentType;
    private List<AddModelBean> addModelBeans = new ArrayList<>();

    /**
     * 收款码
     *
     * @param view
     */
    public void checkPayCode(ServerInfoView view) {
        boolean hasPayCode = false;
        for (CompanyBean bean : UserUtils.getCompanyList(context)) {
            if (bean.getId().equals(orderDetailBean.getCompanyId()) && bean.getPay_qr_list() != null
                    && bean.getPay_qr_list().size() > 0) {
                hasPayCode = true;
            }
        }
        if (hasPayCode) {
            view.server_pay_code.setVisibility(View.VISIBLE);
            view.server_pay_code.conter_text.setVisibility(View.VISIBLE);
        } else {
            view.server_pay_code.setVisibility(View.GONE);
        }
        view.server_pay_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.payCodeClick();
            }
        });
    }

    /**
     * 备注信息
     *
     * @param view
     */
    public void checkRemark(ServerInfoView view) {
        CheckBox title_delete_icon = view.server_remark.title_delete_icon;
        TextView title_delete_temp = view.server_remark.title_delete_temp;
        ImageView title_add_icon = view.server_remark.title_add_icon;
        RowViewTitle server_remark = view.server_remark;
        final BaseExpandView detail = view.server_remark_detail;

        // The deal type chooses which module settings getBaseModuleBean returns; the add and
        // delete icons below depend on those settings through addEnabled.
        int dealType = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1080);
        addModelBean.setHaveBottom(true);
        BaseModuleBean baseModuleBean = getBaseModuleBean(dealType, addModelBean);
        addModelBean.setModelBean(baseModuleBean);
        List<RemarkBean> list;
        // The section is shown when either remarks or fix summaries exist, so an order that has
        // only summaries still gets a remark section.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && ((orderDetailBean.getOrder().getOrder_remark() != null && orderDetailBean.getOrder().getOrder_remark().size() > 0)
                || (orderDetailBean.getOrder().getOrder_task() != null && orderDetailBean.getOrder().getOrder_task().size() > 0))) {
            server_remark.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            detail.setImageView(server_remark.right_arr);
            detail.removeAllViews();
            // The order's own remark list is replaced below when it is non-empty, so the summary
            // rows that follow are appended to that same list object and become part of the order
            // data.
            list = new ArrayList<>();
            if (orderDetailBean.getOrder().getOrder_remark() != null && orderDetailBean.getOrder().getOrder_remark().size() > 0) {
                // This assigns the order's list itself, not a copy; later additions of summary
                // rows change what getOrder_remark() returns.
                list = orderDetailBean.getOrder().getOrder_remark();
            }
            // 维修小结也作为备注显示，不可删除
            if (orderDetailBean.getOrder().getOrder_task() != null && orderDetailBean.getOrder().getOrder_task().size() > 0) {
                for (FixSummaryBean fixSummaryBean : orderDetailBean.getOrder().getOrder_task()) {
                    RemarkBean summaryRemark = new RemarkBean();
                    summaryRemark.setIsfixSummary(true);
                    summaryRemark.setAddtime(fixSummaryBean.getFinish_time());
                    summaryRemark.setUser_name(fixSummaryBean.getUser_name());
                    summaryRemark.setRemark("维修小结: " + fixSummaryBean.getFix_summary());
                    summaryRemark.setDeleteTag(false);
                    list.add(summaryRemark);
                }
            }
            // Row index i covers remarks first and then summary rows, so an index passed to
            // remarkDelete equals the position in the order's remark list only for the remarks
            // that come before the summaries.
            for (int i = 0; i < list.size(); i++) {
                final RemarkBean remarkBean = list.get(i);
                RowViewDelete2 delete = new RowViewDelete2(context);
                delete.left_text.setText(remarkBean.getRemark());
                // Allows long remarks to wrap onto up to 99 lines instead of being cut off after
                // the row's default line count.
                delete.left_text.setMaxLines(99);
                delete.right_text.setText(remarkBean.getUser_name());
                delete.right_text2.setText(TimeUtils.getTime(remarkBean.getAddtime(), "MM-dd  HH:mm"));

                // A copy in a final local is needed because the anonymous listener can only
                // capture effectively final values.
                final int finalI = i;
                delete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.remarkDelete(remarkBean, finalI);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.remarkClick(remarkBean);
                    }
                });
                AppUtils.longClickCopy(delete.left_text, context);
                detail.addView(delete);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);
        } else {
            server_remark.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
            // With nothing to show, the add handler passes null to remarkAdd instead of an empty
            // list.
            list = null;
        }
        // One AddModelBean is appended on every call, so calling checkRemark again for the same
        // view adds another entry with id 1080 instead of replacing the old one.
        addModelBeans.add(addModelBean);

        server_remark.left_text.setText("备注信息");
        server_remark.left_text.setVisibility(View.VISIBLE);
        // The arrow is hidden by default and shown again only when the title becomes an expand and
        // collapse toggle.
        view.server_remark.right_arr.setVisibility(View.GONE);

        // Detail screens are read only, deal screens follow the module's add permission, and
        // report screens use their own rules; any type not listed keeps the icons' current
        // visibility.
        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case DEAL_REPORT:
                title_delete_icon.setVisibility(View.GONE);
                title_add_icon.setVisibility(View.GONE);
                break;
            case DEAL_INSPECTION_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_TRANSFER_ORDER:
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                title_add_icon.setVisibility(addEnabled(addModelBean));
                break;
            case REPORT:
                // In REPORT mode the icons appear only when the module reports have == 1; a null
                // module hides them.
                if (baseModuleBean != null && baseModuleBean.getHave() == 1) {
                    title_delete_icon.setVisibility(View.VISIBLE);
                    title_add_icon.setVisibility(View.VISIBLE);
                } else {
                    title_delete_icon.setVisibility(View.GONE);
                    title_add_icon.setVisibility(View.GONE);
                }
                break;
            case REPORT_ADD:
                title_delete_icon.setVisibility(View.VISIBLE);
                title_add_icon.setVisibility(addEnabled(addModelBean));
                break;
            default:
                break;
        }

        // The placeholder next to the delete checkbox follows the checkbox, so the title layout
        // keeps the same spacing whenever delete is offered.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        // The list is copied into a final local so the click listener can capture it; it is either
        // the order's remark list with summaries added or null.
        final List finalRemarkBeans = list;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalRemarkBeans == null) {
                    onAction.remarkAdd(null);
                } else {
                    onAction.remarkAdd(finalRemarkBeans);
                }
            }
        });
        // 不能添加时，点击标题展开或收起
        if (title_add_icon.getVisibility() == View.GONE) {
            view.server_remark.right_arr.setVisibility(View.VISIBLE);
            view.server_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (detail.isExpand()) {
                        detail.collapse();
                    } else {
                        detail.expand();
                    }
                }
            });
        }
        // Index 0 is passed through to setCheckBoxShowDelete2 unchanged.
        setCheckBoxShowDelete2(title_delete_icon, detail, 0);
    }

    /**
     * 哔哔留言
     *
     * @param view
     */
    public void checkBBS(ServerInfoView view) {
        // enabledType 1 always hides the message board and 2 shows it for every order type except
        // 4; any other value also checks permission 433 and the screen type.
        int enabledType = orderDetailBean.getEnabledType();
        if (enabledType == 1) {
            view.server_bbs.setVisibility(View.GONE);
        } else if (enabledType == 2) {
            if (orderDetailBean.getOrder().getOrder_type() == 4) {
                view.server_bbs.setVisibility(View.GONE);
            } else {
                view.server_bbs.setVisibility(View.VISIBLE);
                bbsSetData(orderDetailBean);
                view.server_bbs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.bbsClick();
                    }
                });
            }
        } else {
            if (orderDetailBean.getOrder().getOrder_type() == 4) {
                view.server_bbs.setVisibility(View.GONE);
            } else if (!App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 433)
                    && !TextUtils.isEmpty(UserUtils.getCompanyId(context))) {
                if (fragmentType == Constants.OrderFragmentType.DEAL_REPORT
                        || fragmentType == Constants.OrderFragmentType.DETAIL_ORDER
                        || fragmentType == Constants.OrderFragmentType.ORDER_ALL
                        || fragmentType == Constants.OrderFragmentType.ORDER_ALL_DETAIL) {
                    view.server_bbs.setVisibility(View.VISIBLE);
                    bbsSetData(orderDetailBean);
                    view.server_bbs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAction.bbsClick();
                        }
                    });
                } else {
                    view.server_bbs.setVisibility(View.GONE);
                }
            } else {
                view.server_bbs.setVisibility(View.VISIBLE);
                bbsSetData(orderDetailBean);
                view.server_bbs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.bbsClick();
                    }
                });
            }
        }
        // This check runs last so a transfer-order detail screen hides the board whatever the
        // earlier branches decided.
        if (fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {
            view.server_bbs.setVisibility(View.GONE);
        }
    }

    /**
     * 哔哔留言   右侧类型要显示的
     */
    private void bbsSetData(OrderDetailBean orderDetailBean) {
        if (orderDetailBean == null || orderDetailBean.getOrder() == null) {
            return;
        }
        // Only the exact string "1" turns on the red dot; null, empty or any other value hides it.
        if ((orderDetailBean.getOrder().getIs_new_bbs() != null) && (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_new_bbs()))
                && "1".equals(orderDetailBean.getOrder().getIs_new_bbs())) {
            //哔哔留言有新的
            serverInfoView.server_bbs.right_red_point.setVisibility(View.VISIBLE);
        } else {
            serverInfoView.server_bbs.right_red_point.setVisibility(View.GONE);
        }
        if (orderDetailBean.getOrder().getNew_bbs_content() == null) {
            serverInfoView.server_bbs.conter_text.setText("暂无留言");
            serverInfoView.server_bbs.conter_text.setTextColor(context.getResources().getColor(R.color._9e9e9e));
        } else {
            // Content types 0 to 3 are text, image, voice and video; any other type leaves the
            // previous text in place but still sets the dark color.
            switch (orderDetailBean.getOrder().getNew_bbs_content().getType()) {
                case 0:
                    serverInfoView.server_bbs.conter_text.setText(orderDetailBean.getOrder().getNew_bbs_content().getBbs_message());
                    break;
                case 1:
                    serverInfoView.server_bbs.conter_text.setText("[图片]");

                    break;
                case 2:
                    serverInfoView.server_bbs.conter_text.setText("[语音]");

                    break;
                case 3:
                    serverInfoView.server_bbs.conter_text.setText("[视频]");

                    break;
            }

            serverInfoView.server_bbs.conter_text.setTextColor(context.getResources().getColor(R.color._333333));
        }
        serverInfoView.server_bbs.conter_text.setVisibility(View.VISIBLE);

    }

    /**
     * 投诉留言
     *
     * @param view
     */
    public void checkComplain(ServerInfoView view) {

        switch (fragmentType) {
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DEAL_REPORT_INSPECTION:   //服务商点检任务提交详情
            case DETAIL_REPORT_INSPECTION:   //点检任务详情
            case DEAL_REPORT:
            case DEAL_COMPLAIN_ORDER:
            case DETAIL_COMPLAIN_ORDER:

                // Without service data the complaint row is hidden and the break leaves the switch
                // before the click listener is attached.
                if (orderDetailBean != null && orderDetailBean.getOrder_service() != null) {
                    view.server_complaint.setVisibility(View.VISIBLE);
                } else {
                    //没得投诉
                    view.server_complaint.setVisibility(View.GONE);
                    break;
                }

                // With no latest complaint the text is cleared and the red dot hidden, but the row
                // stays visible and clickable.
                if (orderDetailBean.getOrder_service().getNew_complain_content() == null) {

                    view.server_complaint.conter_text.setText("");
                    view.server_complaint.conter_text.setVisibility(View.VISIBLE);
                    view.server_complaint.right_red_point.setVisibility(View.GONE);
                } else {

                    if ((orderDetailBean.getOrder_service().getIs_new_complain() != null) && (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getIs_new_complain()))
                            && "1".equals(orderDetailBean.getOrder_service().getIs_new_complain())) {
                        //投诉有新的
                        view.server_complaint.right_red_point.setVisibility(View.VISIBLE);
                    } else {
                        view.server_complaint.right_red_point.setVisibility(View.GONE);
                    }
                    // Types 0 and 8 show the message text itself, 1 to 3 show a media label, and
                    // unknown types show an empty string.
                    switch (orderDetailBean.getOrder_service().getNew_complain_content().getType()) {
                        case 0:
                            view.server_complaint.conter_text.setText(orderDetailBean.getOrder_service().getNew_complain_content().getBbs_message());
                            break;
                        case 1:
                            view.server_complaint.conter_text.setText("投诉留言：[图片]");

                            break;
                        case 2:
                            view.server_complaint.conter_text.setText("投诉留言：[语音]");

                            break;
                        case 3:
                            view.server_complaint.conter_text.setText("投诉留言：[视频]");

                            break;
                        case 8:
                            view.server_complaint.conter_text.setText(orderDetailBean.getOrder_service().getNew_complain_content().getBbs_message());
                            break;
                        default:
                            view.server_complaint.conter_text.setText("");
                            break;
                    }

                    view.server_complaint.conter_text.setVisibility(View.VISIBLE);
                    view.server_complaint.conter_text.setTextColor(context.getResources().getColor(R.color._333333));


                }

                view.server_complaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onAction.complaintClick();
                    }
                });


                break;


            default:
                view.server_complaint.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 音视频
     *
     * @param view
     */
    public void checkRemoteVideo(ServerInfoView view) {
        // Only the first record in the list is read, for both the summary text and the red dot, so
        // the list is expected to hold the latest record first.
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getRtc_record_list() != null && orderDetailBean.getOrder_service().getRtc_record_list().size() > 0) {
            view.server_remote_video.conter_text.setText(((RtcRecordListBean) orderDetailBean.getOrder_service().getRtc_record_list().get(0)).getDetail());
            view.server_remote_video.conter_text.setVisibility(View.VISIBLE);

            //音视频的小红点
            if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getRtc_record_list() != null && orderDetailBean.getOrder_service().getRtc_record_list().size() > 0) {

                // The dot marks a call-back that is pending for the current user: is_call_return
                // must be 1 and the invite user id must equal the logged-in user id.
                if ((((RtcRecordListBean) orderDetailBean.getOrder_service().getRtc_record_list().get(0)).getIs_call_return() == 1) && ((RtcRecordListBean) orderDetailBean.getOrder_service().getRtc_record_list().get(0)).getInvite_user_id().equals(UserUtils.getUserId(context))) {
                    //新的音视频
                    view.server_remote_video.right_red_point.setVisibility(View.VISIBLE);
                } else {
                    view.server_remote_video.right_red_point.setVisibility(View.GONE);

                }
            } else {
                view.server_remote_video.right_red_point.setVisibility(View.GONE);

            }

            view.server_remote_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onAction.remoteVideoClick();
                }
            });
        } else {
            // The visible state is never set here, so when records exist the row keeps whatever
            // visibility it already had.
            view.server_remote_video.setVisibility(View.GONE);
        }
    }

    /**
     * 故障类型  完成情况
     */
    public void checkFaultType(ServerInfoView view) {
        CheckBox title_delete_icon = view.server_fault_type.title_delete_icon;
        ImageView title_add_icon = view.server_fault_type.title_add_icon;
        RowViewTitle server_fault_type = view.server_fault_type;
        BaseExpandView server_fault_type_detail = view.server_fault_type_detail;
        TextView title_delete_temp = view.server_fault_type.title_delete_temp;


        int dealType = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1050);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));
        // Stays null when the order has no faults; the add listener is attached only in the branch
        // with data, so an empty section has no add handler from this method.
        List finalFaultTypeBeans = null;
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getFault_list() != null && orderDetailBean.getOrder().getFault_list().size() > 0) {
            finalFaultTypeBeans = orderDetailBean.getOrder().getFault_list();
            server_fault_type.setVisibility(View.VISIBLE);
            server_fault_type_detail.setVisibility(View.VISIBLE);

            server_fault_type_detail.removeAllViews();
            for (int i = 0; i < finalFaultTypeBeans.size(); i++) {
                // The fault list is a raw List, so each element is cast; an element of another
                // type throws ClassCastException.
                final FaultTypeBean faultTypeBean = (FaultTypeBean) finalFaultTypeBeans.get(i);
                RowViewDelete delete = new RowViewDelete(context);

                String s = OtherUtils.getFaultTypeName(faultTypeBean);
                delete.conter_text.setText(s);

                final int finalI = i;
                delete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.faultTypeDelete(faultTypeBean, finalI);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.faultTypeItemClick(faultTypeBean);
                    }
                });
                delete.conter_text.setVisibility(View.VISIBLE);
                delete.right_text.setVisibility(View.VISIBLE);
                delete.right_arr.setVisibility(View.GONE);
                server_fault_type_detail.addView(delete);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);

            final List finalFaultTypeBeans1 = finalFaultTypeBeans;
            title_add_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.faultTypeAdd(finalFaultTypeBeans1);
                }
            });
        } else {
            server_fault_type.setVisibility(View.GONE);
            server_fault_type_detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);

        }
        // As with remarks, each call appends another AddModelBean with id 1050.
        addModelBeans.add(addModelBean);

        server_fault_type.left_text.setText("故障类型");
        server_fault_type.left_text.setVisibility(View.VISIBLE);

        switch (fragmentType) {
            case DETAIL_ORDER:  //订单详情
            case DETAIL_REPORT:
            case ORDER_ALL:   //服务商新建工单
            case ORDER_ALL_DETAIL:   //服务商新建工单  详情
            case DETAIL_TRANSFER_ORDER:  //转单详情
            case DETAIL_TASK:   //任务详情
            case DETAIL_INSPECTION_ORDER:  //点检工单详情
            case DETAIL_INSPECTION_TASK:   //点检任务详情
            case DEAL_REPORT_INSPECTION:   //服务商点检任务提交详情
            case DETAIL_REPORT_INSPECTION:  //点检工单任务报告
            case DETAIL_FOLLOW_ORDER:   // 未预约转电话  详情
            case DETAIL_BRANCH_ORDER:   //子工单   详情
            case ARRAIGNMENT:   //提审工单
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case DEAL_REPORT:   //保修报告
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                break;

            case DEAL_TASK:
            case DEAL_ORDER:
            case DEAL_TRANSFER_ORDER:  //转单审批
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                break;
            // In REPORT mode faults can be deleted but not added.
            case REPORT:
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.VISIBLE);
                break;
            case REPORT_ADD:
                //报告新增  都可以删除
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The placeholder takes the exact visibility of the delete checkbox, so VISIBLE and GONE
        // carry over unchanged.
        title_delete_temp.setVisibility(title_delete_icon.getVisibility());


        setCheckBoxShowDelete(title_delete_icon, server_fault_type_detail, 0);
    }

    private ModelOnAction onAction;


}
