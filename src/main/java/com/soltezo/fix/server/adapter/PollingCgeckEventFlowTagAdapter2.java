/*
 * Shows one tag per PollingEventCheckBean through BaseListViewAdapter, setting only the item's
 * name as the label text. BaseListViewAdapter inflates the layout from getItemLayoutId for each
 * row and builds its holder through getViewHoder. showState is stored from the constructor.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PollingEventCheckBean;

import java.util.List;

public class PollingCgeckEventFlowTagAdapter2 extends BaseListViewAdapter {

    private boolean showState = true;


    public PollingCgeckEventFlowTagAdapter2(Context context, List list, boolean showState) {
        super(context, list);
        this.showState = showState;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_tag_info_text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // A null item throws NullPointerException at getName, and an item of another type
            // throws ClassCastException here.
            PollingEventCheckBean pollingCheckBean = (PollingEventCheckBean) getItemBean(position);

            textView.setText(pollingCheckBean.getName());


        }
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.i_tag_2167;
    }
}
