/*
 * Shows task records (OrderServerTaskInfoBean), one per row. Each row fills in the task number, a
 * status label, the assigning user, an optional repairer entry, the handling type and time, and
 * the latest progress text with its time. It also configures a bottom bar whose only visible
 * control is a close button. Taps on the repairer and on the close button go to the OnCloseClick
 * set on the adapter, which is read at tap time. The type given at construction decides whether
 * the bottom bar appears at all.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.OrderServerTaskInfoBean;
import com.soltezo.fix.server.bean.entity.ServiceOrderBean;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view.view_2167.BottomLayout;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoAdapter extends BaseAdapter {

    /**
     * 0 hides the whole bottom bar on every row, and any other value shows it. The two-argument
     * constructor leaves it at 0.
     */
    private int type=0;

    public TaskInfoAdapter(Context context, List list) {
        super(context, list);
    }

    public TaskInfoAdapter(Context context, List list,int type) {
        super(context, list);
        this.type=type;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_task_info;
    }

    /**
     * The position argument is not passed on, because this holder takes only the view.
     */
    @Override
    protected MyBaseViewHolder getViewHoder(View view, int i) {
        return new ViewHolder(view);
    }


    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_task_info_number)
        TextView number;

        @BindView(R.id.i_task_info_state)
        TextView state;

        @BindView(R.id.i_task_info_deal_user)
        RowView deal_user;

        @BindView(R.id.i_task_info_fix_user)
        RowFlow fix_user;

        @BindView(R.id.i_task_info_deal_type)
        RowView deal_type;

        @BindView(R.id.i_task_info_progress)
        RowView info_progress;

        @BindView(R.id.i_order_2167_bottom_layout)
        BottomLayout bottomLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // bean is final so the close-button listener below can capture the record of this
            // exact bind.
            final OrderServerTaskInfoBean bean = (OrderServerTaskInfoBean) TaskInfoAdapter.this.getItemBean(position);
            number.setText("任务编号 " + bean.getTask_num());

            // Only the centre text of the assigner row is used. Its right text is hidden on each
            // bind, so nothing stale shows on a reused row.
            deal_user.conter_text.setText(bean.getAssign_user_name());
            deal_user.conter_text.setVisibility(View.VISIBLE);

            deal_user.right_text.setVisibility(View.GONE);

            // The repairer row appears only when the record has a user name. Otherwise it is
            // hidden, which also clears one left over from a recycled row.
            if (!TextUtils.isEmpty(bean.getUser_name())) {
                fix_user.setVisibility(View.VISIBLE);
                fix_user.left_text.setText("维修人");

                // RowFlow takes a list of work-user entities, so the record's name, mobile and
                // phone number are copied into a one-entry list.
                List<ServiceOrderBean.WorkUserListEntity> list = new ArrayList<>();

                ServiceOrderBean.WorkUserListEntity entity = new ServiceOrderBean.WorkUserListEntity();
                entity.setUser_name(bean.getUser_name());
                entity.setMobile(bean.getMobile());
                entity.setPhone_num(bean.getPhone_num());
                list.add(entity);

                fix_user.setEnginner(list, new OnTagClickListener() {
                    @Override
                    public void onItemClick(FlowTagLayout parent, View view, int position) {
                        // The tapped entry comes back from the FlowTagLayout's adapter, which must
                        // be an EnginnerNameAdapter for this cast to succeed.
                        ServiceOrderBean.WorkUserListEntity entity = (ServiceOrderBean.WorkUserListEntity) ((EnginnerNameAdapter) parent.getAdapter()).getItem(position);

                        // The mobile number is preferred. The phone number is used only when the
                        // mobile is empty, and when both are empty the tap does nothing. Example:
                        // mobile empty and phone_num set means onCallPhone gets phone_num.
                        if (!TextUtils.isEmpty(entity.getMobile())) {
                            if (onCloseClick != null) {
                                onCloseClick.onCallPhone(view, entity.getMobile());
                            }
                        } else if (!TextUtils.isEmpty(entity.getPhone_num())) {
                            if (onCloseClick != null) {
                                onCloseClick.onCallPhone(view, entity.getPhone_num());
                            }
                        }
                    }
                });

            } else {
                fix_user.setVisibility(View.GONE);
            }

            // Codes the switch in getDealTypeText does not list, including 0, show its default
            // label.
            deal_type.conter_text.setText(getDealTypeText(bean.getDeal_type()));
            deal_type.conter_text.setVisibility(View.VISIBLE);

            // Empty and "0" both mean no time. In that case the time text is hidden, so a recycled
            // row does not keep the time text from an earlier task.
            if (!TextUtils.isEmpty(bean.getDeal_time()) && !"0".equals(bean.getDeal_time())) {
                // The pattern shows month, day, hour and minute, with two spaces between date and
                // time.
                deal_type.right_text.setText(TimeUtils.getTime(bean.getDeal_time(), "MM-dd  HH:mm"));
                deal_type.right_text.setVisibility(View.VISIBLE);
            } else {
                deal_type.right_text.setVisibility(View.GONE);
            }

            info_progress.conter_text.setText(bean.getLast_state_detail());
            info_progress.conter_text.setVisibility(View.VISIBLE);

            // The same rule as the handling time applies, including hiding the time text on a
            // reused row.
            if (!TextUtils.isEmpty(bean.getLast_state_time()) && !"0".equals(bean.getLast_state_time())) {
                info_progress.right_text.setText(TimeUtils.getTime(bean.getLast_state_time(), "MM-dd  HH:mm"));
                info_progress.right_text.setVisibility(View.VISIBLE);
            } else {
                info_progress.right_text.setVisibility(View.GONE);
            }
            // Forum and complaint entries and their red dots are hidden on every bind, so a reused
            // row never shows them.
            bottomLayout.bbsVisibility(View.GONE);

            bottomLayout.bbsRedPointVisibility(View.GONE);
            bottomLayout.complaintVisibility(View.GONE);
            bottomLayout.complaintRedPointVisibility(View.GONE);

            // The right button is styled on every bind. Whether it is visible is decided by the
            // stage switch below.
            bottomLayout.rightText("关闭");
            bottomLayout.rightTextColor(context.getResources().getColor(R.color.blue));
            bottomLayout.rightTextBackgroundResource(R.drawable.btn_bg_blue2);

            // The listener is set again on each bind, so a tap passes the record the row shows
            // now. With no OnCloseClick set, the tap does nothing.
            bottomLayout.rightOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCloseClick != null) {
                        onCloseClick.onCloseClick(v, bean);
                    }
                }
            });

            // Stages 2 and 3 both show the same blue label and show the close button. Stages 4 and
            // 5 each show their own label and colour and hide the button. Any other stage hides
            // the status label and leaves the button's visibility as it was.
            switch (bean.getStage()) {
                case 2:
                    state.setVisibility(View.VISIBLE);
                    state.setText("未完成");
                    state.setBackgroundResource(R.drawable.bg_c_blue);

                    bottomLayout.rightVisibility(View.VISIBLE);

                    break;
                case 3:
                    state.setVisibility(View.VISIBLE);
                    state.setText("未完成");
                    state.setBackgroundResource(R.drawable.bg_c_blue);

                    bottomLayout.rightVisibility(View.VISIBLE);
                    break;
                case 4:

                    state.setVisibility(View.VISIBLE);
                    state.setText("已完成");
                    state.setBackgroundResource(R.drawable.bg_c_18ca9b);

                    bottomLayout.rightVisibility(View.GONE);

                    break;
                case 5:
                    state.setVisibility(View.VISIBLE);
                    state.setText("异常单");
                    state.setBackgroundResource(R.drawable.bg_c_ff7a66);
                    bottomLayout.rightVisibility(View.GONE);

                    break;
                default:
                    state.setVisibility(View.GONE);
                    break;
            }

            // This runs last, so for type 0 the whole bar is hidden even when the stage switch
            // made the close button visible.
            if(type==0){
                bottomLayout.setVisibility(View.GONE);
            }else{
                bottomLayout.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Maps the handling-type codes 1 to 5 to their labels. Every other value, negative or zero
         * included, gets the default label.
         */
        public String getDealTypeText(int deal_type) {
            switch (deal_type) {
                case 1:
                    return "远程";
                case 2:
                    return "上门";
                case 3:
                    return "寄修";
                case 4:
                    return "转单";
                case 5:
                    return "送修";
                default:
                    return "未处理";
            }
        }

    }

    /**
     * Shared by every row. Because each row reads it when a tap happens, setting it after binding
     * still takes effect.
     */
    private OnCloseClick onCloseClick;

    public void setOnCloseClick(OnCloseClick onCloseClick) {
        this.onCloseClick = onCloseClick;
    }

    /**
     * onCloseClick receives the tapped button and its record. onCallPhone receives the tapped view
     * and the number chosen from mobile or phone.
     */
    public interface OnCloseClick {
        void onCloseClick(View v, OrderServerTaskInfoBean bean);

        void onCallPhone(View v, String number);
    }
}
