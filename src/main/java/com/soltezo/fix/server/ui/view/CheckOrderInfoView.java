/*
 * Lists an order's check-progress entries, one CheckOrderInfoItem per entry, and hides itself when
 * there are none. init inflates the layout and calls setData(null), so the view starts hidden
 * until data arrives. Each later setData call rebuilds the rows from scratch.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.OrderCheckProgress;

public class CheckOrderInfoView extends LinearLayout {

    private Context context;
    private View baseView;

    private LinearLayout linearLayout;

    public CheckOrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CheckOrderInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_check_order_info, this, true);
        linearLayout = baseView.findViewById(R.id.v_check_order_info_ly);
        setData(null);


    }

    public void setData(OrderDetailBean orderDetailBean) {
        // A missing link anywhere from the bean to the progress list, or an empty list, counts as
        // no data.
        if (orderDetailBean == null
                || orderDetailBean.getOrder_service() == null
                || orderDetailBean.getOrder_service().getOrder_check_progress() == null
                || orderDetailBean.getOrder_service().getOrder_check_progress().size() == 0) {
            baseView.setVisibility(GONE);
        } else {
            // Old rows are removed first so repeated calls do not stack duplicates. The hide
            // branch above leaves earlier rows in place but invisible.
            linearLayout.removeAllViews();

            for (OrderCheckProgress ocp : orderDetailBean.getOrder_service().getOrder_check_progress()
            ) {
                CheckOrderInfoItem orderItem = new CheckOrderInfoItem(context);
                orderItem.setData(ocp);
                linearLayout.addView(orderItem);
            }
            baseView.setVisibility(VISIBLE);
        }
    }


}
