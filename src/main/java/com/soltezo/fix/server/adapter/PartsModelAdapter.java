/*
 * Shows part rows on the same i_board_parts layout as PartsAdapter, one PartBean per row, with the
 * name, completed count and used total. The base adapter builds a ViewHolder from getViewHoder,
 * and showPosition fills it from the bean at its position. Unlike PartsAdapter, it never marks the
 * name view selected.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;

import java.util.List;

public class PartsModelAdapter extends BaseAdapter {

    public PartsModelAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_board_parts;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new ViewHolder(itemView, viewType);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_board_fault_type_name)                 TextView name;
        @BindView(R.id.i_board_fault_type_complete_order)       TextView complete;
        @BindView(R.id.i_board_fault_type_number)               TextView used;

        public ViewHolder(View itemView, int position) {
            super(itemView, position);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // The cast assumes every list item is a PartBean; any other type throws
            // ClassCastException here.
            PartBean partBean = (PartBean) PartsModelAdapter.this.getItemBean(position);
            // Only text is set, so the name view's selected state is left as it is.
            name.setText(partBean.getParts_name());
            complete.setText(partBean.getCompleteCount());
            used.setText(partBean.getTotalUsed());
        }
    }
}
