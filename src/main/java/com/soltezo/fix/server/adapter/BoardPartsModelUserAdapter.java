/*
 * Shows part model names as a one-column table list. BaseAdapter inflates table_left_item for each
 * row, getViewHoder wraps it in the inner holder, and showPosition fills it with the item's name
 * on a striped background. Every list item must be a PartBean, since the holder casts it without a
 * check.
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
import com.soltezo.fix.server.bean.entity.PartBean;

import java.util.List;

public class BoardPartsModelUserAdapter extends BaseAdapter {

    public BoardPartsModelUserAdapter(Context mContext, List mList) {
        super(mContext, mList);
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
            // Even positions get the _f4f4f4 stripe and odd ones white, so rows 0, 1, 2 come out
            // striped, white, striped; both branches set a colour, so the stripe never depends on
            // what the holder showed before.
            if (position % 2 == 0) {
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            } else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            PartBean part = (PartBean) getItemBean(position);
            textView.setText(part.getParts_model_name());
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_left_item;
    }

}
