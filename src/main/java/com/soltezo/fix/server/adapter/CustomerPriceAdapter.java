/*
 * Lists CustomerPriceBean items as rows of price figures in R.layout.i_board_customer_price.
 * BaseAdapter creates each ViewHolder through getViewHoder, and showPosition writes the name and
 * three prices, each prefixed with a yen sign. It shows the arrow only for items that refer to a
 * customer company or a department below them.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CustomerPriceBean;

import java.util.List;

public class CustomerPriceAdapter extends BaseAdapter {
    public CustomerPriceAdapter(Context context, List list) {
        super(context, list);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_board_fault_type_name)
        TextView name;
        @BindView(R.id.i_board_fault_type_complete_order)
        TextView complete;
        @BindView(R.id.i_board_fault_type_number)
        TextView used;
        @BindView(R.id.i_board_fault_type_other)
        TextView other;
        @BindView(R.id.i_board_fault_type_arr)
        ImageView arr;

        public ViewHolder(View v, int viewType) {
            super(v, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The item at this position must be a CustomerPriceBean, or this cast throws
            // ClassCastException.
            CustomerPriceBean priceBean = (CustomerPriceBean) getItemBean(position);

            name.setText(priceBean.getName());
            //让TextView 跑马灯
            name.setSelected(true);

            // Prices are joined as text with no formatting, so each value appears as the bean
            // returns it, for example ￥12.5.
            complete.setText("￥"+priceBean.getPartsPrice());
            used.setText("￥"+priceBean.getTotalPrice());
            other.setText("￥"+priceBean.getOtherPrice());

            //判断是否具备下级列表 有下级列表 就显示箭头
            if ((priceBean.getCustomer_company_id() == null || "0".equals(priceBean.getCustomer_company_id())) && (priceBean.getCustomer_dept_id() == null || "0".equals(priceBean.getCustomer_dept_id()))) {
                // The arrow is hidden only when both ids are null or "0"; for example company "0"
                // with department "7" still shows it.
                arr.setVisibility(View.GONE);
            } else {
                arr.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View v, int viewType) {
        return new ViewHolder(v, viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_board_customer_price;
    }
}
