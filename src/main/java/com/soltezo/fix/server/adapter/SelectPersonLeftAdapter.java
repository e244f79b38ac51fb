/*
 * Shows DepartmentBean rows with a name and a check marker, using layout i_select_left_part.
 * showPosition colors the name and shows or removes the marker from each item's sub-list and
 * checked flag.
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

public class SelectPersonLeftAdapter extends BaseAdapter {


    public SelectPersonLeftAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_left_part;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_left_part_name)
        TextView name;
        @BindView(R.id.i_select_left_part_check)
        TextView check;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // No null check here: a null item throws on getName.
            DepartmentBean bean = (DepartmentBean) getItemBean(position);


            name.setText(bean.getName());

            // First color pass: a department with a non-empty sub-list gets a blue name; a null or
            // empty list gives the _555555 color.
            if (bean.getList() != null && bean.getList().size() > 0) {
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                name.setTextColor(context.getResources().getColor(R.color._555555));
            }


            // A checked department is always blue, even with an empty sub-list, while an unchecked
            // one keeps the color chosen above. GONE takes the marker out of the layout.
            if (bean.isCheck()) {
                check.setVisibility(View.VISIBLE);
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                check.setVisibility(View.GONE);
            }


        }
    }
}
