/*
 * Lists past repair orders, one row per OrderHistoryBean.ListBean, showing the add time, order
 * number, customer and trouble description. The base adapter creates a ViewHoder for each row,
 * passing the view type through to the base holder. showPosition reads every value from the item's
 * order.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.List;

public class FixHistoryAdapter extends BaseAdapter {
    public FixHistoryAdapter(Context context, List listBeen) {
        super(context, listBeen);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        // Unlike the other holders here, the view type is passed on to the base holder's
        // two-argument constructor.
        return new ViewHoder(view,viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_fix_history;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_fix_history_time)
        ConfirmedInfoTextView time;
        @BindView(R.id.i_fix_history_order_number)
        ConfirmedInfoTextView orderNumber;
        @BindView(R.id.i_fix_history_customer)
        ConfirmedInfoTextView customer;
        @BindView(R.id.i_fix_history_dis)
        ConfirmedInfoTextView dis;

        public ViewHoder(View itemView, int type) {
            super(itemView, type);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            OrderHistoryBean.ListBean listBean = (OrderHistoryBean.ListBean) getItemBean(position);
            // Only the left side gets the add time, formatted with the pattern yyyy-MM-dd, and
            // setRightEmpty clears the right side.
            time.setLeft(TimeUtils.getTime(listBean.getOrder().getAddtime(), "yyyy-MM-dd"));
            time.setRightEmpty();
            orderNumber.setRight(listBean.getOrder().getOrder_num());
            // A company name takes precedence over a user name. When both are empty, customer is
            // not set, so it keeps whatever this holder showed at its last bind.
            if (!TextUtils.isEmpty(listBean.getOrder().getCustomer_company_name())) {
                customer.setRight(listBean.getOrder().getCustomer_company_name());
            } else if (!TextUtils.isEmpty(listBean.getOrder().getCustomer_user_name())) {
                customer.setRight(listBean.getOrder().getCustomer_user_name());
            }
            dis.setRight(listBean.getOrder().getTrouble_describle());
        }
    }
}
