/*
 * Adapter that lists service orders, each row being one ServiceOrderItem view inside the
 * i_service_order_list layout. The constructors set the order type and whether checkboxes show,
 * and both pass unchanged into every row's setData. Each ViewHoder.showPosition binds the
 * OrderDetailBean for its position and wires the item's button and checkbox callbacks through to
 * the single OnBottomClickEven listener held by the adapter, passing along the bean or a phone
 * number.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.listener.OnBottomClickEven;
import com.soltezo.fix.server.ui.view.service_order_item.ServiceOrderItem;

import java.util.List;

public class ReportOrederListAdapter extends BaseAdapter {

    /**
     * Order type handed to each ServiceOrderItem; it stays REPORT_ORDER when the two-argument
     * constructor is used.
     */
    private ServiceOrderItem.ORDER_TYPE type = ServiceOrderItem.ORDER_TYPE.REPORT_ORDER;
    /**
     * Outer listener that every row callback forwards to; it may be null, and each callback checks
     * it only when fired, so it can be set after rows are bound.
     */
    private OnBottomClickEven onBottomClickEven;
    private boolean showCheck = false;
    /**
     * Fourth argument to setData; nothing in this class assigns it, so every row gets 0.
     */
    private int show_type = 0;

    public ReportOrederListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    public ReportOrederListAdapter(Context context, List dataList, ServiceOrderItem.ORDER_TYPE type) {
        super(context, dataList);
        this.type = type;
    }

    public ReportOrederListAdapter(Context context, List dataList, ServiceOrderItem.ORDER_TYPE type, boolean showCheck) {
        super(context, dataList);
        this.type = type;
        this.showCheck = showCheck;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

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

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // detailBean is final so the anonymous callbacks below keep the bean shown at bind
            // time; binding the holder to another position replaces both listeners with ones tied
            // to the new bean.
            final OrderDetailBean detailBean = (OrderDetailBean) getItemBean(position);
            serviceOrderItem.setData(detailBean, type, showCheck, show_type);
            serviceOrderItem.setOnBottomClickEven(new ServiceOrderItem.OnBottomClickEven() {
                @Override
                public void OnBottomLeftClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnBottomLeftClickEven(detailBean);
                    }
                }

                @Override
                public void OnBottomRightClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnBottomRightClickEven(detailBean);
                    }
                }

                @Override
                public void onUsePhoneClickEven() {
                    if (onBottomClickEven != null) {
                        // The order's mobile wins; only when it is null or empty is the other
                        // phone number sent instead, and that one may itself be empty.
                        String phone_num = detailBean.getOrder().getMobile();
                        if (TextUtils.isEmpty(phone_num)) {
                            phone_num = detailBean.getOrder().getPhone_num();
                        }
                        onBottomClickEven.onUsePhoneClickEven(phone_num);
                    }
                }

                @Override
                public void OnBBSClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnBBSClickEven(detailBean);
                    }
                }

                @Override
                public void OnComplainEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnComplainEven(detailBean);
                    }
                }

                @Override
                public void OnProgressClickEven() {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.OnProgressClickEven(detailBean);
                    }
                }
            });
            // Checkbox changes go out together with the row's bean so the listener knows which
            // order was toggled.
            serviceOrderItem.setOnCheckedChanged(new ServiceOrderItem.OnCheckedChanged() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (onBottomClickEven != null) {
                        onBottomClickEven.onCheckedChanged(buttonView, isChecked, detailBean);
                    }
                }
            });
        }

    }
}
