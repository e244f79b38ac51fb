/*
 * Shows OrderDetailBean items as task rows, each drawn by a TaskOrderItem from the
 * i_need_dealt_task_list layout. On each bind, showPosition hands the bean to the item and relays
 * the item's bottom-bar events to the OnBottomClickEven registered with setOnBottomClickEven, the
 * same listener type NeedDealOrdertAdapter uses.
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
import com.soltezo.fix.server.ui.view.task_order_item.TaskOrderItem;

import java.util.List;

public class NeedDealTaskAdapter extends BaseAdapter {

    public NeedDealTaskAdapter(Context context, List listBeans) {
        super(context, listBeans);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_need_dealt_task_list;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHoder(convertView);
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_need_dealt_task_item)
        TaskOrderItem taskOrderItem;

        public ViewHoder(View convertView) {
            super(convertView);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            final OrderDetailBean bean = (OrderDetailBean) getItemBean(position);
            taskOrderItem.setData(bean);
            // Each callback captures this row's bean; the adapter listener is looked up at tap
            // time, and a tap with no listener set does nothing.
            taskOrderItem.setOnBottomClickEven(new TaskOrderItem.OnBottomClickEven() {
                @Override
                public void OnBottomLeftClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnBottomLeftClickEven(bean);
                    }
                }

                @Override
                public void OnBottomRightClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnBottomRightClickEven(bean);
                    }
                }

                @Override
                public void onUsePhoneClickEven() {
                    if (onBottomClickEven != null) {

                        // getOrder() must be non-null here. mobile is used first, and phone_num
                        // when mobile is null or empty; for example, mobile null with phone_num
                        // "Y" passes "Y".
                        String phone = bean.getOrder().getMobile();
                        if (TextUtils.isEmpty(phone)){
                            phone = bean.getOrder().getPhone_num();
                        }
                        onBottomClickEven.onUsePhoneClickEven(phone);
                    }
                }

                @Override
                public void OnBBSClickEven() {
                    if (onBottomClickEven!=null) {
                        onBottomClickEven.OnBBSClickEven(bean);
                    }
                }

                @Override
                public void OnTaskProgressEven() {
                    if (onBottomClickEven != null){
                        onBottomClickEven.OnProgressClickEven(bean);
                    }
                }
            });

        }


    }

    /**
     * Null until setOnBottomClickEven is called; it may be set or replaced at any time, since rows
     * read it only when tapped.
     */
    private OnBottomClickEven onBottomClickEven;

    public void setOnBottomClickEven(OnBottomClickEven onBottomClickEven) {
        this.onBottomClickEven = onBottomClickEven;
    }

}
