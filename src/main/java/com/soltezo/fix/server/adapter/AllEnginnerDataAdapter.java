/*
 * Fills the right-hand part of a table with one row per WorkUserBean.ListBean. For each row,
 * showPosition stripes the background by position, joins the role and department names into two
 * cells, and shows the pending and in-progress task counts. The remaining five cells are hidden.
 * setShowTitle stores a title array and forces every visible row to rebind.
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
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.UserRoleBean;

import java.util.List;

public class AllEnginnerDataAdapter extends BaseAdapter {

    private Integer[] title = null;

    public AllEnginnerDataAdapter(Context context, List listAll) {
        super(context, listAll);

    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemLy, int position) {
        return new ViewHolder(itemLy, position);
    }

    /**
     * notifyDataSetChanged makes the list redraw all rows after the array changes.
     */
    public void setShowTitle(Integer[] t) {
        title = t;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_right_item;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.tv_table_content_right_item0)
        TextView textView0;
        @BindView(R.id.tv_table_content_right_item1)
        TextView textView1;
        @BindView(R.id.tv_table_content_right_item2)
        TextView textView2;
        @BindView(R.id.tv_table_content_right_item3)
        TextView textView3;
        @BindView(R.id.tv_table_content_right_item4)
        TextView textView4;
        @BindView(R.id.tv_table_content_right_item5)
        TextView textView5;
        @BindView(R.id.tv_table_content_right_item6)
        TextView textView6;
        @BindView(R.id.tv_table_content_right_item7)
        TextView textView7;
        @BindView(R.id.tv_table_content_right_item8)
        TextView textView8;

        @BindView(R.id.tv_table_ly)
        LinearLayout ly;

        public ViewHolder(View itemView, int position) {
            super(itemView, position);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // Even positions get the _f4f4f4 background and odd ones get white. For example, rows
            // 0 and 2 are shaded and row 1 is white.
            if (position % 2 == 0) {
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            } else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            WorkUserBean.ListBean bean = (WorkUserBean.ListBean) getItemBean(position);


            List<UserRoleBean> role_list = bean.getRole_list();
            String roles = "";
            // A null or empty role list shows the placeholder text instead of names.
            if (role_list == null || bean.getRole_list().size() <= 0) {
                textView0.setText("暂无角色");//角色
            } else {
                for (int i = 0; i < bean.getRole_list().size(); i++) {
                    // Every name is followed by a full-width comma. Roles A and B build "A，B，",
                    // and the final character is then cut off to give "A，B".
                    roles += bean.getRole_list().get(i).getRole_name() + "，";
                }
                // Since each name adds a trailing comma, this check holds whenever at least one
                // role was appended.
                if (roles.endsWith("，")) {
                    roles = roles.substring(0, roles.length() - 1);
                    textView0.setText(roles);//角色
                }
            }

            String dept = "";
            // Departments follow the same rule as roles: the placeholder when the list is null or
            // empty, otherwise names joined by full-width commas with the last one removed.
            if (bean.getDept_list() == null || bean.getDept_list().size() <= 0) {
                textView1.setText("暂无部门");//组织
            } else {
                for (int i = 0; i < bean.getDept_list().size(); i++) {
                    dept += bean.getDept_list().get(i).getName() + "，";
                }
                if (dept.endsWith("，")) {
                    dept = dept.substring(0, dept.length() - 1);
                    textView1.setText(dept);//组织
                }
            }

            // The counts are ints, turned into strings so that setText shows the number.
            textView2.setText(String.valueOf(bean.getTask_untreated_count()));//待处理
            textView3.setText(String.valueOf(bean.getTask_underway_count()));//处理中
            // Only the first four cells are used. Cells 4 to 8 are hidden on every bind, so these
            // columns stay out of view.
            textView4.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView6.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
            textView8.setVisibility(View.GONE);

        }

    }
}
