/*
 * Renders the right-hand list of TimeBean entries as single text views, swapping background and
 * text color to mark the checked entry. The base adapter gets the layout ID and a ViewHolder for
 * each row. showPosition then styles that row from its bean.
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

public class SelectTimeRightAdapter extends BaseAdapter {

    public SelectTimeRightAdapter(Context context, List beanList) {
        super(context, beanList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_time_right;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_time_right)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            TimeBean timeBean = (TimeBean) getItemBean(position);
            time.setText(timeBean.getListShow());
            // Checked rows get the red background with white text, and others the default
            // background with gray text. Setting both in each branch keeps recycled rows from
            // carrying an old style.
            if (timeBean.isCheck()) {
                time.setBackgroundResource(R.drawable.btn_bg_red);
                time.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                time.setBackgroundResource(R.drawable.btn_bg_fragment_color);
                time.setTextColor(context.getResources().getColor(R.color._555555));
            }
        }
    }
}
