/*
 * Lists engineer names with one text view per row, and keeps a selected flag on each item.
 * showPosition reads each item as a work-user entity and shows its user name. setP marks one
 * position, and cancelP clears the mark on every item.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.ServiceOrderBean;

import java.util.List;

/**
 * 工程师名列表
 */

public class EnginnerNameAdapter extends BaseListViewAdapter {

    public EnginnerNameAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }


    /**
     * 记录用户选择
     */
    public void setP(int position) {
        // Positions at or past the end are ignored. Earlier marks stay in place, since only
        // cancelP clears them.
        if (position < mList.size()) {
            ((DescribleTagBean) mList.get(position)).setP(true);
        }
    }

    public void cancelP() {
        // A null or empty list is left alone; otherwise each item's flag is reset to false.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                ((DescribleTagBean) mList.get(i)).setP(false);
            }
        }
    }


    public class ViewHolder extends MyBaseViewHolder {
        /**
         * 信息
         */
        @BindView(R.id.i_tag_info_text)
        TextView textView;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The result of getItemBean is cast to ServiceOrderBean.WorkUserListEntity, so any
            // other item type throws ClassCastException.
            ServiceOrderBean.WorkUserListEntity item = (ServiceOrderBean.WorkUserListEntity) EnginnerNameAdapter.this.getItemBean(position);
            textView.setText(item.getUser_name());
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_enginner_name;
    }
}
