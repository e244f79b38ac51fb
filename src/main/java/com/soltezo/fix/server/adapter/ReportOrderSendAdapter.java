/*
 * Adapter that lists order send records, each drawn with the i_batch_logistics row layout.
 * getViewHoder hands BaseAdapter a ViewHoder for each row view. ViewHoder.showPosition reads the
 * OrderSendBean at that position into four text fields: order number, sender name, sender phone
 * numbers and a joined sender address.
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
import com.soltezo.fix.server.bean.entity.OrderSendBean;

import java.util.List;

public class ReportOrderSendAdapter extends BaseAdapter {
    public ReportOrderSendAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_batch_logistics;
    }

    /**
     * Row holder whose TextView fields carry the ids that its ViewBinding class looks up.
     */
    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.f_logistics_order_number)
        TextView oredrNumber;
        @BindView(R.id.f_logistics_name)
        TextView name;
        @BindView(R.id.f_logistics_mobile)
        TextView mobile;
        @BindView(R.id.f_logistics_address)
        TextView address;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            OrderSendBean orderSendBean = (OrderSendBean) getItemBean(position);
            oredrNumber.setText(orderSendBean.getOrderNumber());
            name.setText(orderSendBean.getSend_name());
            // The mobile field starts with the sender mobile; a non-empty second number is
            // appended after a space, so "A" plus "B" shows "A B", while an empty one leaves just
            // "A".
            mobile.setText(orderSendBean.getSend_mobile());
            if (!TextUtils.isEmpty(orderSendBean.getSend_phone_num())) {
                mobile.append(" " + orderSendBean.getSend_phone_num());
            }

            // Province, city and district each fall back to "" when null or empty, so a missing
            // part drops out of the joined text instead of appearing as "null".
            String send_province_name = "";
            if (orderSendBean.getSend_province_name() != null && !TextUtils.isEmpty(orderSendBean.getSend_province_name())) {
                send_province_name = orderSendBean.getSend_province_name();
            }
            String send_city_name = "";
            if (orderSendBean.getSend_city_name() != null && !TextUtils.isEmpty(orderSendBean.getSend_city_name())) {
                send_city_name = orderSendBean.getSend_city_name();
            }
            String send_district_name = "";
            if (orderSendBean.getSend_district_name() != null && !TextUtils.isEmpty(orderSendBean.getSend_district_name())) {
                send_district_name = orderSendBean.getSend_district_name();
            }
            // Parts join with no separator: province "P", city null, district "D" and address "X"
            // give "PDX".
            address.setText(send_province_name + send_city_name + send_district_name + orderSendBean.getSend_address());
        }
    }
}
