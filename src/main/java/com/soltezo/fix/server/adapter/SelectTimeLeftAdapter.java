/*
 * Renders the left-hand list of TimeBean entries, showing each entry's display text. The checked
 * entry also gets a visible check mark and blue text. The base adapter supplies the row layout ID
 * and builds a ViewHolder per row view, whose showPosition reads the bean at that position.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.TimeBean;

import java.util.List;

public class SelectTimeLeftAdapter extends BaseAdapter {

    public SelectTimeLeftAdapter(Context context, List beanList) {
        super(context, beanList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_time_left;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_select_time_left_check)
        TextView check;
        @BindView(R.id.i_select_time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The list must contain only TimeBean items, or this cast throws.
            TimeBean timeBean = (TimeBean) getItemBean(position);
            time.setText(timeBean.getListShow());
            // Both branches set visibility and color, so a recycled row drops the checked look
            // when it shows an unchecked bean. GONE also removes the check mark's space from the
            // layout.
            if (timeBean.isCheck()) {
                check.setVisibility(View.VISIBLE);
                time.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                check.setVisibility(View.GONE);
                time.setTextColor(context.getResources().getColor(R.color._555555));
            }
        }
    }
}
