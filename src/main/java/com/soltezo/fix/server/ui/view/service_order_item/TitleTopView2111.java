/*
 * Renders a work-order header as a row of small status badges inside a horizontal container, each
 * shown or hidden from integer flags or codes the caller passes in. The constructors inflate the
 * layout and look up every badge through init, so every setter can rely on those views existing.
 * The caller applies the setters for one order, then may call checkVisible, which reads the
 * resulting visibilities and collapses the whole row when nothing in it is showing. setRightIcon
 * shows at most one of the new, updated and hand-up icons, using status predicates from
 * OrderStatsUtils.
 */
package com.soltezo.fix.server.ui.view.service_order_item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.ListTimeBean;
import com.soltezo.fix.server.utils.OrderStatsUtils;

/**
 * 工单详情icon
 */
public class TitleTopView2111 extends LinearLayout {

    /**
     * Kept so setTime can resolve a colour resource id into a colour value.
     */
    private Context context;
    //时间
    private TextView time;
    private LinearLayout delayTimeLayout;//客户延迟处理时间弹框
    private TextView delayTime;//客户延迟的时间
    private TextView urgent;
    private TextView money;
    private TextView order_type;
    private TextView urge;
    private TextView grab;
    private TextView offer;
    private TextView transfer;
    private TextView deal_type;
    private TextView final_type;
    private ImageView video_type;//拍视频
    private TextView checkOrder;
    private TextView stopOrder;
    //新工单图标
    private TextView new_order;
    private TextView updata_order;
    //挂起图标
    private TextView handup;
    //选择按钮
    private CheckBox checkBox;

    public void setCheckBox(boolean isCheck) {
    }
    /**
     * Both constructors store the context before init, because init inflates through that context.
     */
    public TitleTopView2111(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TitleTopView2111(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Because init inflates with attachToRoot true, this holds the returned root, which is this
     * view itself.
     */
    private View rootView;

    /**
     * Must run after the setters for an order, since it reads their results. It only ever sets
     * GONE, never VISIBLE, so once collapsed the row stays hidden until the caller makes it
     * visible again.
     */
    public void checkVisible(){
        if (isGone(time)&&isGone(urgent)&&isGone(money)&&isGone(order_type)&&isGone(urge)&&isGone(grab)&&isGone(offer)&&isGone(transfer)&&isGone(deal_type)&&isGone(final_type)&&isGone(new_order)&&isGone(updata_order)&&isGone(handup)&&isGone(checkOrder)&&isGone(checkBox)){
            this.setVisibility(View.GONE);
        }
    }

    /**
     * A state of 1 shows the time and makes the hint INVISIBLE, so the hint keeps its space; any
     * other value hides the time completely with GONE and shows the hint, which checkVisible then
     * counts as a hidden time.
     */
    public void appointmentHint(LinearLayout tvHint, int appointmentState){
        if (appointmentState==1){
            time.setVisibility(VISIBLE);
            tvHint.setVisibility(INVISIBLE);
        }else {
            time.setVisibility(GONE);
            tvHint.setVisibility(VISIBLE);
        }
    }
    /**
     * Returns true when the view is GONE; checkVisible depends on this. A CheckBox is accepted
     * because it is a TextView subclass. INVISIBLE counts as shown.
     */
    private boolean isGone(TextView tv){
        if (tv.getVisibility()==GONE){
            return true;
        }else {
            return false;
        }
    }

    /**
     * A null bean returns at once and leaves the previous text and colour in place. An empty time
     * string hides the badge but still writes the empty text and the bean's colour id, so
     * getColorId must name a valid colour resource either way.
     */
    public void setTime(ListTimeBean listTimeBean) {
        if (listTimeBean == null) return;
        if (TextUtils.isEmpty(listTimeBean.getTime())) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
        }
        time.setText(listTimeBean.getTime());
        time.setTextColor(context.getResources().getColor(listTimeBean.getColorId()));
    }

    /**
     * Like the other single-flag setters below, only the value 1 shows the badge; 0, 2 or -1 all
     * hide it.
     */
    public void setTv_grab(int num) {
        if (num == 1) {
            grab.setVisibility(View.VISIBLE);
        } else {
            grab.setVisibility(View.GONE);
        }
    }

    public void setTv_cd(int num) {
        if (num == 1) {
            urge.setVisibility(View.VISIBLE);
        } else {
            urge.setVisibility(View.GONE);
        }
    }

    public void setTv_inquiry(int num) {
        if (num == 1) {
            offer.setVisibility(View.VISIBLE);
        } else {
            offer.setVisibility(View.GONE);
        }
    }

    /**
     * The badge shows only when exactly one direction is flagged: from 1 and out 0 gives "转入", out
     * 1 and from 0 gives "转出", and both 1 or both 0 hide it.
     */
    public void setTv_turn(int ordersFrom, int ordersOut) {

        if (ordersFrom == 1 && ordersOut != 1) {
            transfer.setVisibility(View.VISIBLE);
            transfer.setText("转入");
        } else if (ordersOut == 1 && ordersFrom != 1) {
            transfer.setVisibility(View.VISIBLE);
            transfer.setText("转出");
        } else {
            transfer.setVisibility(View.GONE);
        }
    }
    /**
     * Types 1, 3 and 4 show the badge with their label. Type 2 sets its label but leaves the badge
     * GONE, and any other type hides it.
     */
    public void setTv_order_type(int type) {

        switch (type) {
            case 1:
                order_type.setVisibility(View.VISIBLE);
                order_type.setText("其他");
                break;
            case 2:
                order_type.setVisibility(GONE);
                order_type.setText("维");
                break;
            case 3:
                order_type.setVisibility(View.VISIBLE);
                order_type.setText("安");
                break;
            case 4:
                order_type.setVisibility(View.VISIBLE);
                order_type.setText("巡");
                break;
            default:
                order_type.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Codes 1 to 5 each map to a one-character label, and any other code hides the badge; for
     * example, 3 shows "寄".
     */
    public void setTv_deal_type(int deal_type_number) {
        switch (deal_type_number) {
            case 1:
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("远");
                break;
            case 2:
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("上");
                break;
            case 3:
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("寄");
                break;
            case 4:
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("转");
                break;
            case 5:
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("送");
                break;
            default:
                deal_type.setVisibility(View.GONE);
                break;
        }
    }

    public void setTv_urgent(int num) {
        if (num == 1) {
            urgent.setVisibility(View.VISIBLE);
        } else {
            urgent.setVisibility(View.GONE);
        }
    }

    public void setTv_money(int num) {
        if (num == 1) {
            money.setVisibility(View.VISIBLE);
        } else {
            money.setVisibility(View.GONE);
        }
    }

    /**
     * The string is parsed as a decimal integer, so a non-numeric value such as "abc" throws
     * NumberFormatException. "11" and "51" show the badge; null, an empty string or any other
     * number such as "7" hides it.
     */
    public void setCheckOrder(String taskType) {
        if (taskType == null || TextUtils.isEmpty(taskType)) {
            checkOrder.setVisibility(View.GONE);
            return;
        }
        int type = Integer.valueOf(taskType);
        if (type == 11||type==51) {

            checkOrder.setVisibility(View.VISIBLE);
        } else {
            checkOrder.setVisibility(View.GONE);
        }
    }


    public void setStopOrder(int isw) {
        if (isw == 1) {
            stopOrder.setVisibility(View.VISIBLE);
        } else {
            stopOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Only the states 7, 8 and 9 produce a final-state label; any other state hides the badge.
     */
    public void setTaskState(int taskState) {
        switch (taskState) {
            case 7:

                final_type.setVisibility(View.VISIBLE);
                final_type.setText("已完成");
                break;
            case 8:

                final_type.setVisibility(View.VISIBLE);
                final_type.setText("已评价");
                break;
            case 9:
                final_type.setVisibility(View.VISIBLE);
                final_type.setText("已关闭");
                break;
            default:
                final_type.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * When isCheck is false the three predicates are tried in order (new, then updated, then
     * hand-up) and the first match wins, so a state matching several shows only the earliest icon.
     * When isCheck is true only OrderIsNew is consulted. Every path leaves at most one of the
     * three icons visible.
     */
    public void setRightIcon(int state,boolean isCheck) {
        if (!isCheck) {
            //显示右侧图标
            if (OrderStatsUtils.serviceOrderIsNew(state)) {
                //显示新工单图标
                new_order.setVisibility(View.VISIBLE);
                //隐藏其他图标
                updata_order.setVisibility(View.GONE);
                handup.setVisibility(View.GONE);
                return;
            }
            if (OrderStatsUtils.serviceOrderIsAplay(state)) {
                new_order.setVisibility(View.GONE);
                updata_order.setVisibility(View.VISIBLE);
                handup.setVisibility(View.GONE);
                return;
            }
            if (OrderStatsUtils.serviceOrderIsHandUp(state)) {
                //显示挂起图标
                new_order.setVisibility(View.GONE);
                //隐藏其他图标
                updata_order.setVisibility(View.GONE);
                handup.setVisibility(View.VISIBLE);
                return;
            }
            //隐藏全部图标
            new_order.setVisibility(View.GONE);
            updata_order.setVisibility(View.GONE);
            handup.setVisibility(View.GONE);
        } else {
            if (OrderStatsUtils.OrderIsNew(state)) {
                //显示新工单图标
                new_order.setVisibility(View.VISIBLE);
                //隐藏其他图标
                updata_order.setVisibility(View.GONE);
                handup.setVisibility(View.GONE);
                return;
            }
            // In check mode any state that is not new clears all three icons.
            new_order.setVisibility(View.GONE);
            updata_order.setVisibility(View.GONE);
            handup.setVisibility(View.GONE);
        }

    }

    /**
     * The video badge is an ImageView, so checkVisible, which takes TextViews, does not consult
     * it.
     */
    public void setVideo(int video) {
        if (video == 1) {
            video_type.setVisibility(View.VISIBLE);
        } else {
            video_type.setVisibility(View.GONE);
        }
    }

    //初始化并添加组件
    private void init() {

        rootView = LayoutInflater.from(context).inflate(R.layout.v_title_top_2134, this, true);
        time = rootView.findViewById(R.id.v_title_top_time);//时间
        delayTimeLayout=rootView.findViewById(R.id.v_title_top_time_delay_layout);
        delayTime=rootView.findViewById(R.id.v_title_top_time_delay);//客户延迟的时间

        urgent = rootView.findViewById(R.id.v_title_top_icon_urgent);//急
        money = rootView.findViewById(R.id.v_title_top_icon_money);//寄
        order_type = rootView.findViewById(R.id.v_title_top_icon_order_type);//维，安，巡
        urge = rootView.findViewById(R.id.v_title_top_icon_urge);//催
        grab = rootView.findViewById(R.id.v_title_top_icon_grab);//抢
        offer = rootView.findViewById(R.id.v_title_top_icon_offer);//询
        transfer = rootView.findViewById(R.id.v_title_top_icon_transfer);//转
        deal_type = rootView.findViewById(R.id.v_title_top_icon_deal_type);//上，远，送，转，寄
        final_type = rootView.findViewById(R.id.v_title_top_icon_order_final_type);//完成类型
        video_type = rootView.findViewById(R.id.v_title_top_icon_vide);//拍视频
        checkOrder = rootView.findViewById(R.id.v_title_top_icon_check_order);//验
        stopOrder = rootView.findViewById(R.id.v_title_top_icon_stop_order);//停


        new_order = rootView.findViewById(R.id.v_title_top_icon_new_order);//新
        updata_order = rootView.findViewById(R.id.v_title_top_icon_updata_order);
        handup = rootView.findViewById(R.id.v_title_top_icon_order_handup);//挂起

        checkBox=rootView.findViewById(R.id.v_title_top_icon_order_check_box);

    }


}
