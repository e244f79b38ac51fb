/*
 * Lists OrderDetailBean items as rows that show an order number and a delete icon, using the
 * i_person_selece layout. The base adapter creates a ViewHoder per row and calls showPosition to
 * fill it, and a tap on the icon goes to the OnClick registered with setOnClick.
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
import com.soltezo.fix.server.bean.OrderDetailBean;

import java.util.List;

public class NeedDealForEngBottomAdapter extends BaseAdapter {

    public NeedDealForEngBottomAdapter(Context context, List listBeans) {
        super(context, listBeans);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_person_selece;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHoder(convertView);
    }

    class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_person_select_name)
        TextView name;
        @BindView(R.id.i_person_select_del)
        ImageView del;

        public ViewHoder(View convertView) {
            super(convertView);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            final OrderDetailBean listBean = (OrderDetailBean) getItemBean(position);
            // getOrder() is dereferenced here, so a bean without an order throws
            // NullPointerException; the number is shown after a fixed label prefix.
            name.setText("订单号：" + listBean.getOrder().getOrder_num());

            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        // Only the bean is passed, not the position, so the receiver must locate
                        // the matching item itself.
                        onClick.delete(v, listBean);
                    }
                }
            });

        }
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void delete(View v, OrderDetailBean orderDetailBean);
    }
}
