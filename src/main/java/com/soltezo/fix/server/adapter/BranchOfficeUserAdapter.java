/*
 * Shows branch office names as a one-column table list on the shared table_left_item layout.
 * getViewHoder creates the inner holder, and showPosition stripes the row by position and writes
 * the office name. Every list item must be a BranchOfficeBean, since it is cast without a check.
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
import com.soltezo.fix.server.bean.entity.BranchOfficeBean;

import java.util.List;

public class BranchOfficeUserAdapter extends BaseAdapter {

    public BranchOfficeUserAdapter(Context context, List mList) {
        super(context, mList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view, viewType);
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.tv_table_content_item_left)
        TextView textView;

        @BindView(R.id.tv_table_content_ly)
        LinearLayout ly;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Position parity picks the stripe: 0 gets _f4f4f4, 1 white, 2 _f4f4f4 again. Both
            // branches set a colour, so a reused holder never keeps a stale one.
            if (position % 2 == 0) {
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            } else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            BranchOfficeBean branchOfficeBean = (BranchOfficeBean) getItemBean(position);
            textView.setText(branchOfficeBean.getName());
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_left_item;
    }

}
