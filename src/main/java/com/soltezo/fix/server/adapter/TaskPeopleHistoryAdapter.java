/*
 * Binds a list of OrderTaskBean entries to rows of the i_task_people_history layout, one person
 * per row. BaseAdapter supplies the list, gets the row layout from getItemLayoutId and a holder
 * from getViewHoder, and the holder's showPosition fills the views for a position.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.OrderTaskBean;
import com.soltezo.fix.server.ui.view.NameImage;

import java.util.List;

public class TaskPeopleHistoryAdapter extends BaseAdapter {


    public TaskPeopleHistoryAdapter( Context context, List list) {
        super( context, list);

    }


    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_task_people_history;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_task_people_history_name_image)
        NameImage nameImage;
        @BindView(R.id.i_task_people_history_name)
        TextView name;
        @BindView(R.id.i_task_people_history_dept)
        TextView dept;
        @BindView(R.id.i_task_people_history_progress)
        TextView progress;


        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Every list item is cast to OrderTaskBean, so an item of any other type throws
            // ClassCastException here.
            OrderTaskBean model = (OrderTaskBean) getItemBean(position);
            // The user name goes both to the avatar view, together with the head image, and to the
            // plain name text.
            nameImage.setNameAndImage(model.getUser_name(), model.getHead_img());
            name.setText(model.getUser_name());
            dept.setText(model.getDept_name());
            progress.setText(model.getLast_state_detail());
        }
    }

}
