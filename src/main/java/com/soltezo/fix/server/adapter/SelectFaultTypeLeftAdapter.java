/*
 * Shows fault types as rows with a name and a check marker. Each bind reads the FaultTypeBean at
 * the row's position from the base list and styles the row from the bean's check flag.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;

import java.util.List;

public class SelectFaultTypeLeftAdapter extends BaseAdapter {

    public SelectFaultTypeLeftAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_left_fault_type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View v, int viewType) {
        return new ViewHolder(v, viewType);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_left_fault_type_check)
        TextView check;
        @BindView(R.id.i_select_left_fault_type_name)
        TextView name;

        public ViewHolder(View v, int viewType) {
            super(v, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The item is cast to FaultTypeBean, so any other element type throws here.
            FaultTypeBean bean = (FaultTypeBean) getItemBean(position);
            name.setText(bean.getName());
            // Both branches set the marker's visibility and the text colour, so a recycled row
            // never keeps the look of the item it showed before. A checked row shows the marker
            // and blue text. An unchecked row hides the marker with GONE, so it takes no space,
            // and uses the _555555 colour.
            if (bean.isCheck()) {
                check.setVisibility(View.VISIBLE);
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                check.setVisibility(View.GONE);
                name.setTextColor(context.getResources().getColor(R.color._555555));
            }
        }


    }
}
