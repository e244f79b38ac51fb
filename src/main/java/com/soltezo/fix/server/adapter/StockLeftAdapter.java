/*
 * Shows a list of PartBean rows as names, with the bean field used for the text chosen by the
 * STOCK_TYPE passed in at construction. Colours carry the state: text is blue when the bean is
 * shown or checked and grey otherwise, and only a checked row gets a white background instead of a
 * transparent one.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.BaseStockListFragment;

import java.util.List;

/**
 * 1、显示或被选中的cell蓝色显示，其他cell灰色显示
 * 2、被选中的cell为白色，其他cell透明
 */

public class StockLeftAdapter extends BaseAdapter {

    /**
     * Set only in the constructor; it picks which bean field supplies the row text.
     */
    private BaseStockListFragment.STOCK_TYPE stock_type;

    public StockLeftAdapter(Context context, List list, BaseStockListFragment.STOCK_TYPE stock_type) {
        super(context, list);

        this.stock_type = stock_type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_stock_left;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_stock_bg)
        LinearLayout bg;

        @BindView(R.id.i_stock_name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            PartBean partBean = (PartBean) getItemBean(position);

            if (null == partBean) return;

            // Only APPLY and MY_STOCK set the text; for any other type the name keeps what the
            // row's previous bind left.
            switch (stock_type) {
                case APPLY:
                    name.setText(partBean.getName());
                    break;

                case MY_STOCK:
                    name.setText(partBean.getParts_name());
                    break;
            }


            // Shown but unchecked gives blue text on a transparent background; checked gives blue
            // text on white.
            if (partBean.isShow() || partBean.isCheck()) {
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                name.setTextColor(context.getResources().getColor(R.color._6F6F6F));
            }

            // The background depends on isCheck alone, so isShow affects only the text colour.
            if (partBean.isCheck()) {
                bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                bg.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }

        }

    }

}
