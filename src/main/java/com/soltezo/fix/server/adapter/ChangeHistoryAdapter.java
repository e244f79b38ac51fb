/*
 * Lists change records grouped by kind. Each outer item is a RecordListBean whose type picks a
 * section title, and its row holds a nested list that a new ChangeHistoryItemAdapter fills with
 * that group's RecordBean entries. setList reorders the incoming groups before handing them to
 * BaseAdapter, moving the second group to the front whenever the first is not of type 1.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.RecordListBean;
import com.soltezo.fix.server.bean.entity.RecordBean;

import java.util.List;

public class ChangeHistoryAdapter extends BaseAdapter {


    public ChangeHistoryAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    @Override
    public void setList(List dataList) {

        // Only lists with two or more groups are touched; null, empty and single-group lists pass
        // straight through. The swap changes the caller's list in place, and it happens even when
        // neither of the first two groups has type 1.
        if(dataList != null && dataList.size() > 1)
        {
            if(((RecordListBean)dataList.get(0)).getType() != 1)
            {
                //交换前两项, 时间变更记录排在前面
                RecordListBean t0 = (RecordListBean) dataList.get(0);
                RecordListBean t1 = (RecordListBean) dataList.get(1);
                dataList.set(0,t1);
                dataList.set(1,t0);
            }
        }

        super.setList(dataList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view, viewType);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_change_title)
        TextView title;

        @BindView(R.id.i_change_list)
        RecyclerView mRecyclerView;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }

        @Override
        public void showPosition(int position) {

            RecordListBean recordListBean = (RecordListBean) getItemBean(position);

            // Types other than 1 and 2 leave the title text as it was.
            switch (recordListBean.getType()) {
                case 1:
                    title.setText("时间变更记录");
                    break;
                case 2:
                    title.setText("费用变更记录");
                    break;
            }

            // A new layout manager and item adapter are built on every bind, so the nested list
            // always shows the current group's records.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

            ChangeHistoryItemAdapter itemAdapter = new ChangeHistoryItemAdapter(context, recordListBean.getList());

            mRecyclerView.setAdapter(itemAdapter);

        }

    }

    public class ChangeHistoryItemAdapter extends BaseAdapter {
        public ChangeHistoryItemAdapter(Context mContext, List mList) {
            super(mContext, mList);
        }

        @Override
        protected MyBaseViewHolder getViewHoder(View view, int viewType) {
            return new ViewHolder(view, viewType);
        }

        public class ViewHolder extends MyBaseViewHolder {

            @BindView(R.id.ii_change_title)
            TextView title;
            @BindView(R.id.ii_change_history_time)
            TextView time;
            @BindView(R.id.ii_change_history_name)
            TextView name;

            public ViewHolder(View itemView, int type) {
                super(itemView, type);
            }

            @Override
            public void showPosition(int position) {
                RecordBean recordBean = (RecordBean) getItemBean(position);
                // Type 1 is an appointment time change: the record text goes in the time field
                // under a fixed title. Type 2 puts the record text in the title and hides the time
                // field; setting VISIBLE in case 1 restores it for a reused row.
                switch (recordBean.getType()) {
                    case 1:
                        title.setText("服务预约时间");
                        time.setText(recordBean.getRecord_text());
                        time.setVisibility(View.VISIBLE);
                        name.setText(recordBean.getUser_name());
                        break;
                    case 2:
                        title.setText(recordBean.getRecord_text());
                        time.setVisibility(View.GONE);
                        name.setText(recordBean.getUser_name());
                        break;
                }

            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.ii_change_history;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_change_history;
    }

}
