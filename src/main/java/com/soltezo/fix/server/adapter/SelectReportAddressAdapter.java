/*
 * Shows AddressBean rows in a BaseListViewAdapter, using layout i_select_report_company.
 * showPosition puts the contact details on the name line and the address on the info line.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.AddressBean;

import java.util.List;

public class SelectReportAddressAdapter extends BaseListViewAdapter {


    public SelectReportAddressAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_report_company;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_company_name)
        TextView name;
        @BindView(R.id.i_select_company_info)
        TextView info;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // There is no null check, so the item at this position must be non-null.
            AddressBean bean = (AddressBean) getItemBean(position);

            // Name, mobile and phone are joined with two spaces and then one: "A", "1", "2" give
            // "A  1 2". A null part shows as "null" through string concatenation.
            name.setText(bean.getName() + "  " + bean.getMobile() + " " + bean.getPhone());

            // An empty or null address leaves info untouched, so it keeps whatever text it showed
            // before.
            if (!TextUtils.isEmpty(bean.getAddress())) {
                info.setText(bean.getAddress());
            }

        }
    }
}
