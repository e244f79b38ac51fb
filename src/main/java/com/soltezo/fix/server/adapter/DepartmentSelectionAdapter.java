/*
 * Lists DepartmentBean items as rows that show the department name and a check mark. The name
 * color signals two things: whether the department has sub-departments, and whether it is checked.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DepartmentBean;

import java.util.List;

public class DepartmentSelectionAdapter extends BaseAdapter {
    public DepartmentSelectionAdapter(Context context, List mList) {
        super(context, mList);
    }

    @Override
    protected int getItemLayoutId() {
        return 0;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends MyBaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        @BindView(R.id.i_select_left_part_check)
        TextView check;

        @BindView(R.id.i_select_left_part_name)
        TextView name;

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            // Every element of the list must be a DepartmentBean.
            DepartmentBean bean = (DepartmentBean) getItemBean(position);
            name.setText(bean.getName());
            // Departments with a non-empty sub-list are shown in blue; the others use the _555555
            // color.
            if (bean.getList() != null && bean.getList().size() > 0) {
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                name.setTextColor(context.getResources().getColor(R.color._555555));
            }
            // The check state is applied after the sub-list color. A checked department is
            // therefore always blue and shows its mark, whether or not it has sub-departments.
            if (bean.isCheck()) {
                check.setVisibility(View.VISIBLE);
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                check.setVisibility(View.GONE);
            }
        }
    }


}
