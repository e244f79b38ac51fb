/*
 * Lists search history entries held as DBPartHistoryBean, one row each, with a delete icon.
 * BaseAdapter inflates getItemLayoutId for every row, builds a ViewHolder through getViewHoder,
 * and showPosition fills that row from the bean at its position. A tap on the delete icon passes
 * that row's bean to the listener registered with setOnDelClick. The click only forwards the bean;
 * removing it from the list and refreshing are left to the listener.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DBPartHistoryBean;

import java.util.List;

public class PartsSearchListAdapter extends BaseAdapter {

    /**
     * Read when the icon is tapped, not when the row is bound, so a listener set after binding
     * still takes effect. While it is null, taps do nothing.
     */
    private OnDelClick onDelClick;

    public PartsSearchListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, final int position) {
        return new ViewHolder(view, position);
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_cus_history_list_tv)
        TextView textView;
        @BindView(R.id.i_cus_history_list_img_del)
        ImageView img_del;
        @BindView(R.id.i_cus_history_list_tv_line)
        TextView tv_line;
        @BindView(R.id.i_cus_history_list_tv_line_max)
        TextView tv_line_max;

        public ViewHolder(View itemView, final int position) {
            super(itemView, position);


        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            final DBPartHistoryBean dbPartHistoryBean = (DBPartHistoryBean) getItemBean(position);

            // A row with no bean returns before any view is touched, so its text and separators
            // stay as they were.
            if (dbPartHistoryBean == null) {
                return;
            }

            textView.setText(dbPartHistoryBean.getHistory());

            // Only the last row shows tv_line_max; every other row shows tv_line. With 3 items,
            // position 2 gets tv_line_max and positions 0 and 1 get tv_line. Both views are set in
            // each branch so a reused row never keeps the previous row's choice.
            if (position == getItemCount() - 1) {
                tv_line_max.setVisibility(View.VISIBLE);
                tv_line.setVisibility(View.GONE);
            } else {
                tv_line_max.setVisibility(View.GONE);
                tv_line.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind and captures this bind's bean, so a reused
            // row reports the entry it now shows.
            img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDelClick != null) {
                        onDelClick.OnDelClick(dbPartHistoryBean);
                    }

                }
            });

        }
    }


    public interface OnDelClick {
        void OnDelClick(DBPartHistoryBean dbPartHistoryBean);
    }

    public void setOnDelClick(OnDelClick onDelClick) {
        this.onDelClick = onDelClick;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_cus_histroy_list;
    }
}
