/*
 * Shows one entry of an order's check progress as three label/value rows: person, time and remark.
 * setData copies those three values from an OrderCheckProgress. It then chooses the label texts
 * from the entry's state, so submission and review entries share one layout. Every setter writes
 * into TextViews that init looks up, so init must run first.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.OrderCheckProgress;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;

public class CheckOrderInfoItem extends LinearLayout {

    private Context context;
    private View baseView;

    private TextView name, time, remark;
    private TextView nameLeft, timeLeft, remarkLeft;

    public CheckOrderInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CheckOrderInfoItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_check_order_info, this, true);
        name = baseView.findViewById(R.id.v_check_order_info_name);
        nameLeft = baseView.findViewById(R.id.textView1);
        time = baseView.findViewById(R.id.v_check_order_info_time);
        timeLeft = baseView.findViewById(R.id.textView2);
        remark = baseView.findViewById(R.id.v_check_order_info_remark);
        remarkLeft = baseView.findViewById(R.id.textView3);
    }

    public void setData(OrderCheckProgress orderCheckProgress) {
        setName(orderCheckProgress.getUser_name());
        setTtime(orderCheckProgress.getAddtime());
        setReamark(orderCheckProgress.getRemark());
        // OrderStatsUtils.isNewCheck decides from the state code. A true result selects the
        // submission labels; any other state gets the reviewer labels.
        if (OrderStatsUtils.isNewCheck(orderCheckProgress.getState())) {
            setNameLeft("提审人");
            setTtimeLeft("提审时间");
            setReamarkLeft("提审备注");
        } else {
            setNameLeft("审核人");
            setTtimeLeft("审核时间");
            setReamarkLeft("审核备注");
        }
    }

    public void setName(String name) {
        this.name.setText(name);
    }

    public void setTtime(String ttime) {
        // The raw time string is passed to TimeUtils.getTime and rendered with a year-month-day
        // hour:minute:second pattern.
        this.time.setText(TimeUtils.getTime(ttime, "yyyy-MM-dd HH:mm:ss"));
    }

    public void setReamark(String reamark) {
        // An empty or null remark hides both the label and the value, so no blank row is left. The
        // other branch sets both back to visible, so a later non-empty remark shows again on the
        // same item.
        if (TextUtils.isEmpty(reamark)) {
            remarkLeft.setVisibility(GONE);
            remark.setVisibility(GONE);
        } else {
            remarkLeft.setVisibility(VISIBLE);
            remark.setVisibility(VISIBLE);
            this.remark.setText(reamark);
        }
    }

    public void setNameLeft(String nameLeft) {
        this.nameLeft.setText(nameLeft);
    }

    public void setTtimeLeft(String timeLeft) {
        this.timeLeft.setText(timeLeft);
    }

    public void setReamarkLeft(String reamarkLeft) {
        this.remarkLeft.setText(reamarkLeft);
    }

}
