/*
 * A ConstraintLayout that inflates R.layout.l_state into itself and holds the status badges of one
 * order row: price, category, urge, grab, offer, transfer, handling mode, completion, video,
 * check, pause, new/applied/suspended, refusal and enquiry assignment. The constructors store the
 * Context and call init, which must finish before any setter because every setter uses a view
 * looked up there. Each setter reads an int flag, a string or an OrderDetailBean and switches one
 * or more child views between VISIBLE and GONE, sometimes also setting their text. The setters are
 * independent and can be called in any order; setTv_order_type and setRightIcon each coordinate
 * two or three views together.
 */
package com.soltezo.fix.server.ui.view.view_2167;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.utils.OrderStatsUtils;

/**
 * @Transform 将订单右侧状态整合自定义view
 */
public class StateLayout extends ConstraintLayout {

    /*************ui***********/
    private View rootView;

    /**
     * ui 价格
     */
    private TextView money;
    /**
     * UI 工单分类
     */
    private TextView order_type;
    /**
     * UI 异常工单分类
     */
    private TextView order_type_error;
    /**
     * UI 催单
     */
    private TextView urge;
    /**
     * UI 抢单
     */
    private TextView grab;
    /**
     * UI 报价
     */
    private TextView offer;
    /**
     * UI 转入移出
     */
    private TextView transfer;
    /**
     * 上门/远程状态
     */
    private TextView deal_type;

    /**
     * 任务完成状态
     */
    private TextView final_type;
    /**
     * 第二任务完成状态
     */
    private TextView final_type2;
    /**
     * 订单有视频
     */
    private ImageView video_type;
    /**
     * 核单
     */
    private TextView checkOrder;
    /**
     * 暂停
     */
    private TextView stopOrder;


    /**
     * Badge shown by setRightIcon when the order counts as new; only its visibility is changed
     * here, never its text.
     */
    private TextView new_order;

    /**
     * 申请挂起
     */
    private TextView updata_order;

    /**
     * 已被挂起
     */
    private TextView handup;

    /**
     * 拒绝接单
     */
    private TextView refuse_accept;

    /**
     * 指派询价单
     */
    private TextView assign_enquiry;
    /*****tool*****/
    private Context context;

    /**
     * Constructor for views created in code; init inflates the badge layout right away, so all
     * setters work as soon as construction returns.
     */
    public StateLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Constructor used when the view is declared in XML; attrs are passed to ConstraintLayout only
     * and are not read by this class.
     */
    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {
        // With attachToRoot true, inflate adds l_state's children to this layout and returns this
        // layout itself, so rootView is the StateLayout and the lookups below search its new
        // children.
        rootView = LayoutInflater.from(context).inflate(R.layout.l_state, this, true);

        // Each lookup needs the id to exist in l_state; if it is absent the field stays null and
        // the matching setter throws NullPointerException.
        money = rootView.findViewById(R.id.v_title_top_icon_money);
        order_type = rootView.findViewById(R.id.v_title_top_icon_order_type);
        order_type_error = rootView.findViewById(R.id.v_title_top_icon_order_type_error);
        urge = rootView.findViewById(R.id.v_title_top_icon_urge);
        grab = rootView.findViewById(R.id.v_title_top_icon_grab);
        offer = rootView.findViewById(R.id.v_title_top_icon_offer);
        transfer = rootView.findViewById(R.id.v_title_top_icon_transfer);
        deal_type = rootView.findViewById(R.id.v_title_top_icon_deal_type);
        final_type = rootView.findViewById(R.id.v_title_top_icon_order_final_type);
        final_type2 = rootView.findViewById(R.id.v_title_top_icon_order_final_type2);
        video_type = rootView.findViewById(R.id.v_title_top_icon_video);
        checkOrder = rootView.findViewById(R.id.v_title_top_icon_check_order);
        stopOrder = rootView.findViewById(R.id.v_title_top_icon_stop_order);

        new_order = rootView.findViewById(R.id.v_title_top_icon_new_order);
        updata_order = rootView.findViewById(R.id.v_title_top_icon_updata_order);
        handup = rootView.findViewById(R.id.v_title_top_icon_order_handup);
        refuse_accept = rootView.findViewById(R.id.v_title_top_icon_refuse_accept_order);
        assign_enquiry = rootView.findViewById(R.id.v_title_top_icon_assign_enquiry);

    }


    /**
     * @Transform 设置抢单
     */
    public void setTv_grab(int state1) {
        // Only the exact value 1 shows the grab badge; 0, 2 or any other value hides it. setTv_cd,
        // setTv_inquiry, setTv_money and setVideo use the same rule.
        if (state1 == 1) {
            grab.setVisibility(View.VISIBLE);
        } else {
            grab.setVisibility(View.GONE);
        }
    }

    /**
     * @Transform 设置催单
     */
    public void setTv_cd(int state1) {
        if (state1 == 1) {
            urge.setVisibility(View.VISIBLE);
        } else {
            urge.setVisibility(View.GONE);
        }
    }

    /**
     * @Transform 设置报价
     */
    public void setTv_inquiry(int state1) {
        if (state1 == 1) {
            offer.setVisibility(View.VISIBLE);
        } else {
            offer.setVisibility(View.GONE);
        }

    }

    /**
     * @Transform 设置转入移出
     */
    public void setTv_turn(int transfer_in, int transfer_out) {

        // Exactly one flag must be 1 to show a label: in=1, out=0 shows 转入; in=0, out=1 shows 转出;
        // both 1 or neither 1 hides the view.
        if (transfer_in == 1 && transfer_out != 1) {
            transfer.setVisibility(View.VISIBLE);
            transfer.setText("转入");
        } else if (transfer_out == 1 && transfer_in != 1) {
            transfer.setVisibility(View.VISIBLE);
            transfer.setText("转出");
        } else {
            transfer.setVisibility(View.GONE);
        }

    }

    /**
     * @Transform 设置工单分类
     */
    public void setTv_order_type(int order_type_, OrderDetailBean bean) {

        // Resetting the abnormal badge first means only case 4 with a positive count can leave it
        // visible.
        order_type_error.setVisibility(GONE);

        // Codes 1 to 4 have their own cases; 0 or any other code hides the category badge.
        switch (order_type_) {
            default:
                order_type.setVisibility(GONE);
                //没有分类
                break;
            case 1:
                order_type.setVisibility(VISIBLE);
                order_type.setText("其他");
                break;
            case 2:
                order_type.setVisibility(GONE);
                order_type.setText("维");
                break;
            case 3:
                order_type.setVisibility(VISIBLE);
                order_type.setText("安");
                break;
            case 4:

                // Case 4 reads the abnormal inspection count string from order_service; a null
                // bean, null service or empty string falls to the else branch, which shows the
                // plain inspection label.
                if (bean != null && bean.getOrder_service() != null && bean.getOrder_service().getPolling_check_abnormal_count() != null && !TextUtils.isEmpty(bean.getOrder_service().getPolling_check_abnormal_count())) {

                    // Integer.valueOf parses the count string, so a non-numeric value throws
                    // NumberFormatException out of this setter.
                    int count = Integer.valueOf(bean.getOrder_service().getPolling_check_abnormal_count());//异常的巡检项目

                    // A count of 3 hides the normal badge and shows the abnormal one; 0 or a
                    // negative count keeps the normal badge with its label.
                    if (count > 0) {

                        order_type.setVisibility(GONE);
                        order_type_error.setVisibility(VISIBLE);

                    } else {
                        order_type_error.setVisibility(GONE);
                        order_type.setVisibility(VISIBLE);
                        order_type.setText("巡");
                    }

                } else {
                    order_type.setVisibility(VISIBLE);
                    order_type.setText("巡");
                }
                break;
        }

    }


    /**
     * @Transform 设置上门状态
     */
    public void setTv_deal_type(int deal_type_) {

        // Handling mode codes 1 to 5 each map to a one-character label; 0 or any unknown code
        // hides the view.
        switch (deal_type_) {
            default:
                //未设置
                deal_type.setVisibility(GONE);
                break;
            case 1:
                //远程
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("远");
                break;
            case 2:
                //上门
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("上");
                break;
            case 3:
                //寄修
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("寄");
                break;
            case 4:
                //线下就地
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("转");

                break;
            case 5:
                //返件
                deal_type.setVisibility(View.VISIBLE);
                deal_type.setText("送");
                break;
        }
    }

    /**
     * @Transform 设置服务工单是否计费
     */
    public void setTv_money(int state1) {
        if (state1 == 1) {
            money.setVisibility(VISIBLE);
        } else {
            money.setVisibility(GONE);
        }
    }


    /**
     * @Transform 设置检查订单/订单拒绝按钮
     */
    public void setCheckOrder(String order_type) {

        // The order type arrives as a string; null or empty hides the check badge without parsing.
        if (order_type != null && !TextUtils.isEmpty(order_type)) {

            // A non-numeric string makes Integer.valueOf throw NumberFormatException.
            int type = Integer.valueOf(order_type);

            // Only codes 11 and 51 show the check badge: "51" is visible, "12" is hidden.
            switch (type) {
                case 11:
                case 51:

                    checkOrder.setVisibility(VISIBLE);
                    break;
                default:
                    checkOrder.setVisibility(GONE);
                    break;

            }
        } else {
            checkOrder.setVisibility(GONE);
        }

    }

    /**
     * @Transform 设置暂停
     */
    public void setStopOrder(int order_type) {

        // Only a value of 1 shows the pause badge.
        switch (order_type) {
            case 1:
                stopOrder.setVisibility(VISIBLE);
                break;
            default:
                stopOrder.setVisibility(GONE);
                break;

        }

    }

    /**
     * @Transform 设置服务工单是否完成
     */
    public void setTaskState(OrderDetailBean bean, OrderItem.ORDER_TYPE type) {

        // bean and its order must be non-null here; the order state decides the completion label.
        int state1 = bean.getOrder().getState();

        // States 0, 1 and any unlisted value hide the label; only 7, 8 and 9 show it, each with
        // its own text.
        switch (state1) {
            case 0://待处理
                final_type.setVisibility(GONE);

                break;
            case 1://已处理
            default:
                final_type.setVisibility(GONE);
                break;
            case 7://所有任务完成（待创建服务单）
                final_type.setVisibility(VISIBLE);
                final_type.setText("已完成");
                break;
            case 8:
                final_type.setVisibility(VISIBLE);

                // For type T, state 8 always reads as evaluated; other types show the evaluation
                // score when present, so a score string of 4.5 becomes 4.5 followed by 分.
                if (type == OrderItem.ORDER_TYPE.T) {
                    final_type.setText("已评价");
                } else {

                    if (bean.getOrder_task() != null && bean.getOrder_task().getRepair_diy_evaluate_score_num() != null && !TextUtils.isEmpty(bean.getOrder_task().getRepair_diy_evaluate_score_num())) {
                        final_type.setText(bean.getOrder_task().getRepair_diy_evaluate_score_num() + "分");
                    } else {
                        final_type.setText("已评价");
                    }

                }
                break;
            case 9:
                final_type.setVisibility(VISIBLE);
                final_type.setText("已关闭");
                break;
        }
    }

    /**
     * @Transform 设置服务工单是否完成
     */
    public void setTaskState2(String state) {

        // Any non-empty state string, whatever its content, shows the same completed label on the
        // second completion view; null or empty hides it.
        if (!TextUtils.isEmpty(state)) {
            final_type2.setVisibility(View.VISIBLE);
            final_type2.setText("已完成");
        } else {
            final_type2.setVisibility(View.GONE);
        }
    }

    /**
     * @Transform 设置订单右侧图标状态
     */
    public void setRightIcon(int state1, boolean is_check) {


        // With is_check false, the three service-order tests run in order and the first that
        // returns true picks the badge; with is_check true only OrderIsNew is tested.
        if (!is_check) {

            //任务

            if (OrderStatsUtils.serviceOrderIsNew(state1)) {

                // Every branch sets all three badges, so at most one of new, applied and suspended
                // is visible, and a later call fully replaces the earlier result.
                new_order.setVisibility(VISIBLE);
                updata_order.setVisibility(GONE);
                handup.setVisibility(GONE);

            } else if (OrderStatsUtils.serviceOrderIsAplay(state1)) {

                new_order.setVisibility(GONE);
                updata_order.setVisibility(VISIBLE);
                handup.setVisibility(GONE);

            } else if (OrderStatsUtils.serviceOrderIsHandUp(state1)) {

                new_order.setVisibility(GONE);
                updata_order.setVisibility(GONE);
                handup.setVisibility(VISIBLE);

            } else {

                new_order.setVisibility(GONE);
                updata_order.setVisibility(GONE);
                handup.setVisibility(GONE);

            }

        } else {
            //工单

            if (OrderStatsUtils.OrderIsNew(state1)) {

                // In this mode the applied and suspended badges are always hidden.
                new_order.setVisibility(VISIBLE);
                updata_order.setVisibility(GONE);
                handup.setVisibility(GONE);

            } else {

                new_order.setVisibility(GONE);
                updata_order.setVisibility(GONE);
                handup.setVisibility(GONE);

            }

        }


    }

    //视频
    public void setVideo(int state1) {
        if (state1 == 1) {
            video_type.setVisibility(VISIBLE);
        } else {
            video_type.setVisibility(GONE);
        }
    }

    /**
     * 拒绝接单
     *
     * @param count
     */
    public void setRefuseAccept(int count) {

        // Any positive refusal count shows the badge; 0 or a negative count hides it.
        // setAssignEnquiry uses the same rule.
        if (count > 0) {
            refuse_accept.setVisibility(VISIBLE);
        } else {
            refuse_accept.setVisibility(GONE);
        }

    }


    /**
     * 询价指派
     *
     * @param count
     */
    public void setAssignEnquiry(int count) {

        if (count > 0) {
            assign_enquiry.setVisibility(VISIBLE);
        } else {
            assign_enquiry.setVisibility(GONE);
        }

    }


}
