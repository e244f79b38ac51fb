/*
 * Shows a device's order history as rows of OrderHistoryBean.ListBean in layout
 * i_device_record_item. For each order the Viewhoder formats the add time as a date and builds a
 * description from company, department and a person's name. It also shows the order number and
 * trouble description, and picks a label for the order type. Each item must have non-null
 * getOrder() and getOrder_service(), since showPosition reads both without checks.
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
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.List;

public class DeviceRecordAdapter extends BaseAdapter {
    public DeviceRecordAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new Viewhoder(convertView, viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_device_record_item;
    }

    public class Viewhoder extends MyBaseViewHolder {
        @BindView(R.id.i_device_record_order_type)
        TextView order_type;
        @BindView(R.id.i_device_record_item_time)
        TextView tv_time;
        @BindView(R.id.i_device_record_item_describe)
        TextView tv_describe;
        @BindView(R.id.i_device_record_item_order_type)
        TextView tv_order_type;
        @BindView(R.id.i_device_record_item_service)
        TextView tv_service;

        public Viewhoder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            OrderHistoryBean.ListBean bean = (OrderHistoryBean.ListBean) getItemBean(position);

            // TimeUtils.getTime formats the add time with pattern yyyy-MM-dd, so only the date is
            // shown.
            tv_time.setText(TimeUtils.getTime(bean.getOrder().getAddtime(), "yyyy-MM-dd"));

            // Empty parts are skipped so no stray dash appears. For example, company "A", an empty
            // department and name "B" give "A-B".
            String describe = "";
            if (!TextUtils.isEmpty(bean.getOrder().getCustomer_company_name())) {
                describe += bean.getOrder().getCustomer_company_name() + "-";
            }
            if (!TextUtils.isEmpty(bean.getOrder().getCustomer_dept_name())) {
                describe += bean.getOrder().getCustomer_dept_name() + "-";
            }
            // equals is called on the customer company id, so that id must not be null.
            if (bean.getOrder().getCustomer_company_id().equals(bean.getOrder_service().getServicer_company_id()))//如果客户id等于服务商id那么就是自己公司的订单拿创建人名字
            {
                describe = describe + bean.getOrder().getCreate_user_name();
            } else {//如果不等于则拿客户名字
                describe = describe + bean.getOrder().getCustomer_user_name();
            }

            tv_describe.setText(describe);
            tv_order_type.setText(bean.getOrder().getOrder_num());
            tv_service.setText(bean.getOrder().getTrouble_describle());
            // Types 1, 3 and 4 show the badge, each with its own text. Type 2 and every other
            // value leave it GONE, so it takes no space in the row.
            switch (bean.getOrder().getOrder_type()) {
                case 1:
                    order_type.setVisibility(View.VISIBLE);
                    order_type.setText("其他");
                    break;
                case 2:
                    order_type.setVisibility(View.GONE);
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
    }
}
