/*
 * Shows part-usage rows on the i_board_parts layout, one PartBean per row, with the part name, its
 * completed count and its total used. The base adapter builds a ViewHolder from getViewHoder, and
 * showPosition reads the bean at that position to fill the three texts.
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

public class PartsAdapter extends BaseAdapter {

    public PartsAdapter(Context context, List list) {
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
            PartBean partBean = (PartBean) PartsAdapter.this.getItemBean(position);
            name.setText(partBean.getParts_name());
            // Marks the name view selected, which is the only difference from how
            // PartsModelAdapter fills the same row layout.
            name.setSelected(true);
            complete.setText(partBean.getCompleteCount());
            used.setText(partBean.getTotalUsed());
        }
    }
}
