/*
 * Lists a customer's past orders by handing each OrderDetailBean to a ServiceOrderItem view in
 * customer-order mode. Only two of the item's bottom events reach the adapter's OnBottomClickEven:
 * the phone action, with a number chosen from the order, and the progress action, with the whole
 * bean. The other callbacks do nothing in these rows.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.listener.OnBottomClickEven;
import com.soltezo.fix.server.ui.view.service_order_item.ServiceOrderItem;

import java.util.List;

public class CustomerHistoryListAdapter extends BaseAdapter {


    public CustomerHistoryListAdapter(Context mContext, List list) {
        super(mContext, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHoder(view, position);
    }

    /**
     * This is read when a tap happens, so setting it after rows are bound still takes effect.
     * While it is null, phone and progress taps do nothing.
     */
    private OnBottomClickEven onBottomClickEven;

    public void setOnBottomClickEven(OnBottomClickEven onBottomClickEven) {
        this.onBottomClickEven = onBottomClickEven;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_service_order_list;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_service_order_item)
        ServiceOrderItem serviceOrderItem;

        public ViewHoder(View view, int position) {
            super(view, position);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);


            OrderDetailBean orderDetailBean = (OrderDetailBean) getItemBean(position);
            serviceOrderItem.setData(orderDetailBean, ServiceOrderItem.ORDER_TYPE.CUSTOMER_OTDER);
            // A new listener is created on each bind and captures that bind's bean.
            serviceOrderItem.setOnBottomClickEven(new ServiceOrderItem.OnBottomClickEven() {
                @Override
                public void OnComplainEven() {
                }

                @Override
                public void onUsePhoneClickEven() {

                    if (onBottomClickEven != null) {
                        String tel = orderDetailBean.getOrder().getMobile();
                        // The mobile number wins, and phone_num is used only when mobile is null
                        // or empty. So a mobile of "" with a phone_num of "123" passes "123".
                        if (TextUtils.isEmpty(tel)) {
                            tel = orderDetailBean.getOrder().getPhone_num();
                        }
                        onBottomClickEven.onUsePhoneClickEven(tel);
                    }
                }

                @Override
                public void OnBottomLeftClickEven() {
                }

                @Override
                public void OnBBSClickEven() {

                }

                @Override
                public void OnBottomRightClickEven() {

                }

                @Override
                public void OnProgressClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnProgressClickEven(orderDetailBean);

                    }
                }
            });

        }
    }
}
