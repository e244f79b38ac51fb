/*
 * Displays OrderDetailBean items through one ServiceOrderItem view per row. Each item's display
 * mode comes from two inputs: the bean's type and the list-wide ORDERTYPE given to the
 * constructor. showPosition, called by the base adapter after getViewHoder builds a holder for the
 * i_need_dealt_order_list layout, sets the data. It then wires the item's bottom-bar callbacks to
 * the OnBottomClickEven set through setOnBottomClickEven. The ordertype field is fixed at
 * construction.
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

public class NeedDealOrdertAdapter extends BaseAdapter {

    /**
     * ordertype must not be null: showPosition switches on it, and a Java switch over a null enum
     * throws NullPointerException.
     */
    public NeedDealOrdertAdapter(Context context, List listBeans, ORDERTYPE ordertype) {
        super(context, listBeans);
        this.ordertype = ordertype;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_need_dealt_order_list;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    /**
     * List-wide mode. ORDER and GRABORDE map to SERVIER_ORDER and GRAB_ORDE for ordinary and type
     * 21 rows, while CHECK_ORDER maps to CHECK_ORDER for every row type that is shown.
     */
    public enum ORDERTYPE {
        ORDER,
        GRABORDE,
        CHECK_ORDER
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_need_dealt_order_item)
        ServiceOrderItem serviceOrderItem;

        public ViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            final OrderDetailBean listBean = (OrderDetailBean) getItemBean(position);
            // Set VISIBLE first, because a recycled row may have been hidden by the type 21 branch
            // below for an earlier bean.
            serviceOrderItem.setVisibility(View.VISIBLE);
            // Case order does not matter in a Java switch: default is taken only for types other
            // than 11 and 21. For example, type 11 with ORDER or GRABORDE shows REPORT_ORDER, type
            // 11 with CHECK_ORDER shows CHECK_ORDER, and type 3 with GRABORDE shows GRAB_ORDE.
            switch (listBean.getType()) {
                //普通工单
                default:

                    switch (ordertype) {
                        case ORDER:
                            serviceOrderItem.setData(listBean, ServiceOrderItem.ORDER_TYPE.SERVIER_ORDER);
                            break;
                        case GRABORDE:
                            serviceOrderItem.setData(listBean, ServiceOrderItem.ORDER_TYPE.GRAB_ORDE);
                            break;
                        case CHECK_ORDER:
                            serviceOrderItem.setData(listBean, ServiceOrderItem.ORDER_TYPE.CHECK_ORDER);
                            break;
                    }
                    break;
                //上报工单
                case 11:
                    switch (ordertype) {
                        case CHECK_ORDER:
                            serviceOrderItem.setData(listBean, ServiceOrderItem.ORDER_TYPE.CHECK_ORDER);
                            break;
                        default:
                            serviceOrderItem.setData(listBean, ServiceOrderItem.ORDER_TYPE.REPORT_ORDER);
                            break;
                    }
                    break;
                //服务工单
                case 21:

                    // A type 21 item without order_service is hidden and returns before any data
                    // is set and before the listener below is attached.
                    if (listBean.getOrder_service()==null){
                        serviceOrderItem.setVisibility(View.GONE);
                        return;
                    }

                    // For type 21 ORDER, GRABORDE and CHECK_ORDER each set data.
                    switch (ordertype) {
                        case ORDER:
                            serviceOrderItem.setData(listBean, ServiceOrderItem.ORDER_TYPE.SERVIER_ORDER);
                            break;
                        case GRABORDE:
                            serviceOrderItem.setData(listBean, ServiceOrderItem.ORDER_TYPE.GRAB_ORDE);
                            break;
                        case CHECK_ORDER:
                            serviceOrderItem.setData(listBean, ServiceOrderItem.ORDER_TYPE.CHECK_ORDER);
                            break;
                    }
                    break;

            }

            // Each callback captures this row's bean and reads onBottomClickEven at tap time,
            // doing nothing while it is null.
            serviceOrderItem.setOnBottomClickEven(new ServiceOrderItem.OnBottomClickEven() {
                @Override
                public void OnBottomLeftClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnBottomLeftClickEven(listBean);
                    }
                }

                @Override
                public void OnBottomRightClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnBottomRightClickEven(listBean);
                    }
                }

                @Override
                public void onUsePhoneClickEven() {
                    if (onBottomClickEven != null) {
                        // The number comes from mobile, falling back to phone_num when mobile is
                        // null or empty. For example, mobile "" with phone_num "X" passes "X"; if
                        // both are empty, that empty or null value is still passed on.
                        String phone = listBean.getOrder().getMobile();
                        if (TextUtils.isEmpty(phone)) {
                            phone = listBean.getOrder().getPhone_num();
                        }
                        onBottomClickEven.onUsePhoneClickEven(phone);
                    }
                }

                @Override
                public void OnBBSClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnBBSClickEven(listBean);
                    }
                }

                @Override
                public void OnProgressClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnProgressClickEven(listBean);
                    }
                }

                @Override
                public void OnComplainEven() {

                }
            });

        }

    }

    /**
     * Read by the row callbacks at tap time, so it may be set before or after the list is shown.
     */
    private OnBottomClickEven onBottomClickEven;
    private ORDERTYPE ordertype;

    public void setOnBottomClickEven(OnBottomClickEven onBottomClickEven) {
        this.onBottomClickEven = onBottomClickEven;
    }
}
