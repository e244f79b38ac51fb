/*
 * Shows PartAttributeBean items as rows with a check box and a name, using layout
 * i_select_right_part. showPosition copies each item's name and checked flag into the row, and the
 * flag also picks the name color.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartAttributeBean;

import java.util.List;

public class SelectPartRightAdapter extends BaseAdapter {


    public SelectPartRightAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_right_part;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_right_part_name)
        TextView name;
        @BindView(R.id.i_select_right_part_check)
        CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // A null item returns before any view is touched, so the row keeps whatever name,
            // check state and color it showed before.
            PartAttributeBean bean = (PartAttributeBean) getItemBean(position);

            if (bean == null) {
                return;
            }

            name.setText(bean.getName());

            // Both branches set the check state and the color, so no value from an earlier item
            // carries over; checked uses blue, unchecked the _555555 color.
            if (bean.isCheck()) {
                check.setChecked(true);
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                check.setChecked(false);
                name.setTextColor(context.getResources().getColor(R.color._555555));
            }


        }
    }
}
