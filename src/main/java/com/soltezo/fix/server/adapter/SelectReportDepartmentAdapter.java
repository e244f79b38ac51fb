/*
 * Lists department rows with the i_select_report_department layout, creating one ViewHolder per
 * row view for the base adapter.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;

import java.util.List;

public class SelectReportDepartmentAdapter extends BaseListViewAdapter {
    public SelectReportDepartmentAdapter(Context context, List beanList) {
        super(context, beanList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_report_department;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_department_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            getItemBean(position);
            // The name is a fixed string literal, so every row shows the same text whatever bean
            // sits at the position.
            name.setText("示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司示例维修公司");
        }
    }
}
