/*
 * Header row of an order or task list item: inflates its layout once and exposes setters that turn
 * integer flags and codes into icon visibility and images, plus the user info text and a message
 * count badge. Flag setters show their icon only when the value is 1 and hide it otherwise. Code
 * setters pick one drawable per known code and hide the icon for any other value. init must run
 * before any setter, since every setter uses a view it looks up.
 */
package com.soltezo.fix.server.ui.view.service_order_item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NumberTextView;

public class TitleTopView extends LinearLayout {
    private Context context;
    private View rootView;
    private NumberTextView numberTextView;
    private ImageView img_vip;
    private TextView tv_use_info;
    private ImageView tv_order_type;
    private ImageView tv_deal_type;
    private ImageView tv_urgent;
    private ImageView tv_money;
    private ImageView tv_task_state;
    private ImageView tv_turn;
    private ImageView tv_c;
    private ImageView tv_inquiry;
    private ImageView tv_grab;

    /**
     * Shows the grab icon only for 1; 0, 2 or any other value hides it.
     */
    public void setTv_grab(int isgrad) {
        if (isgrad == 1) {
            this.tv_grab.setVisibility(VISIBLE);
        } else {
            this.tv_grab.setVisibility(GONE);
        }
    }

    /**
     * The only constructor takes an AttributeSet, the form used when the view is inflated from
     * XML.
     */
    public TitleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * As with every flag setter here, only 1 shows the icon, so a later call with another value
     * hides an icon shown earlier.
     */
    public void setImg_vip(int isVip) {
        if (isVip == 1) {
            this.img_vip.setVisibility(VISIBLE);
        } else {
            this.img_vip.setVisibility(GONE);
        }
    }

    public void setTv_cd(int isCd) {
        if (isCd == 1) {
            this.tv_c.setVisibility(VISIBLE);
        } else {
            this.tv_c.setVisibility(GONE);
        }
    }

    public void setTv_inquiry(int inquiry) {
        if (inquiry == 1) {
            this.tv_inquiry.setVisibility(VISIBLE);
        } else {
            this.tv_inquiry.setVisibility(GONE);
        }
    }

    /**
     * Shows a direction only when exactly one flag is 1: (1, 0) gives the turn-in icon, (0, 1) the
     * turn-out icon, and (1, 1) or (0, 0) hide it.
     */
    public void setTv_turn(int turn_in, int turn_out) {
        if (turn_in == 1 && turn_out != 1) {
            this.tv_turn.setVisibility(VISIBLE);
            this.tv_turn.setImageResource(R.drawable.icon_order_list_turnin);
        } else if (turn_out == 1 && turn_in != 1) {
            this.tv_turn.setVisibility(VISIBLE);
            this.tv_turn.setImageResource(R.drawable.icon_order_list_turnout);
        } else {
            this.tv_turn.setVisibility(GONE);
        }
    }


    public void setTv_use_info(String userAllInfo) {
        this.tv_use_info.setText(userAllInfo);
    }

    public void setTv_order_type(int orderType) {
        // Codes 1 to 4 each pick their own drawable and make the icon visible; 0, negatives and
        // anything above 4 hide it.
        switch (orderType) {
            case 1:
                this.tv_order_type.setVisibility(VISIBLE);
                this.tv_order_type.setImageResource(R.drawable.icon_order_list_other);
                break;
            case 2:
                this.tv_order_type.setVisibility(VISIBLE);
                this.tv_order_type.setImageResource(R.drawable.icon_order_list_w);
                break;
            case 3:
                this.tv_order_type.setVisibility(VISIBLE);
                this.tv_order_type.setImageResource(R.drawable.icon_order_list_a);
                break;
            case 4:
                this.tv_order_type.setVisibility(VISIBLE);
                this.tv_order_type.setImageResource(R.drawable.icon_order_list_x);
                break;
            default:
                this.tv_order_type.setVisibility(GONE);
                break;
        }
    }

    public void setTv_deal_type(int dealType) {
        // Same scheme as the order type: codes 1 to 4 choose a task drawable, and other values
        // hide the icon.
        switch (dealType) {
            case 1:
                this.tv_deal_type.setVisibility(VISIBLE);
                this.tv_deal_type.setImageResource(R.drawable.icon_task_list_y);
                break;
            case 2:
                this.tv_deal_type.setVisibility(VISIBLE);
                this.tv_deal_type.setImageResource(R.drawable.icon_task_list_s);
                break;
            case 3:
                this.tv_deal_type.setVisibility(VISIBLE);
                this.tv_deal_type.setImageResource(R.drawable.icon_task_list_j);
                break;
            case 4:
                this.tv_deal_type.setVisibility(VISIBLE);
                this.tv_deal_type.setImageResource(R.drawable.icon_task_list_z);
                break;
            default:
                this.tv_deal_type.setVisibility(GONE);
                break;
        }
    }

    public void setTv_urgent(int urgent) {
        if (urgent == 1) {
            this.tv_urgent.setVisibility(VISIBLE);
        } else {
            this.tv_urgent.setVisibility(GONE);
        }
    }

    public void setTv_money(int money) {
        if (money == 1) {
            this.tv_money.setVisibility(VISIBLE);
        } else {
            this.tv_money.setVisibility(GONE);
        }
    }

    public void setTaskState(int orderState) {

        // Only states 7, 8 and 9 have an icon; every other state hides it, so moving back to an
        // unlisted state also clears an earlier icon.
        switch (orderState) {
            case 7://已完成
                this.tv_task_state.setImageResource(R.drawable.icon_task_list_finish);
                this.tv_task_state.setVisibility(VISIBLE);
                break;
            case 8://已评价
                this.tv_task_state.setImageResource(R.drawable.icon_task_list_evaluated);
                this.tv_task_state.setVisibility(VISIBLE);
                break;
            case 9://已关闭
                this.tv_task_state.setImageResource(R.drawable.icon_task_list_close);
                this.tv_task_state.setVisibility(VISIBLE);
                break;

            default:
                this.tv_task_state.setVisibility(GONE);
                break;
        }

    }


    public void setnumberTextView(String msgCount) {
        // TextUtils.isEmpty already covers null. A null or empty count hides the badge, and any
        // other string, including "0", is shown as given.
        if (msgCount == null || TextUtils.isEmpty(msgCount)) {
            this.numberTextView.setVisibility(GONE);
        } else {
            this.numberTextView.setVisibility(VISIBLE);
            this.numberTextView.setCircleText(msgCount);
        }
    }

    private void init() {
        // Attached to this view, so the layout's children sit inside this LinearLayout; each id
        // looked up below must match a view in that layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.i_need_dealt_order_list_top, this, true);
        numberTextView = (NumberTextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_number);
        img_vip = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_vip);
        tv_use_info = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_use_info);
        tv_order_type = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_type);
        tv_deal_type = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_deal_type);
        tv_urgent = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_urgent);
        tv_money = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_money);
        tv_turn = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_turn);
        tv_c = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_c);
        tv_inquiry = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_inquiry);
        tv_grab = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_grab);
        tv_task_state = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_task_state);
    }
}
