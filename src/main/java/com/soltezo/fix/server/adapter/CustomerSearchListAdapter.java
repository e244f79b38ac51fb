/*
 * Shows DBDescribleBean entries as a history list of trouble texts in R.layout.i_cus_histroy_list,
 * each row with a delete icon. showPosition fills the text and picks the normal divider or the
 * last-row divider by comparing the position with getItemCount. It sends delete taps to the
 * optional OnDelClick listener, which receives the row's bean.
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
import com.soltezo.fix.server.bean.DBDescribleBean;

import java.util.List;

public class CustomerSearchListAdapter extends BaseAdapter {

    /**
     * May stay null; delete taps are then ignored.
     */
    private OnDelClick onDelClick;

    public CustomerSearchListAdapter(Context context, List list) {
        super(context, list);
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

        public ViewHolder(View v, int viewType) {
            super(v, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            final DBDescribleBean dbDescribleBean = (DBDescribleBean) getItemBean(position);
            // A null item returns early, so the row keeps whatever a reused view showed before.
            if (dbDescribleBean == null) {
                return;
            }
            textView.setText(dbDescribleBean.getTrouble());

            // Only the last row shows tv_line_max; for example with 5 items, position 4 gets
            // tv_line_max and positions 0 to 3 get tv_line.
            if (position == getItemCount() - 1) {
                tv_line_max.setVisibility(View.VISIBLE);
                tv_line.setVisibility(View.GONE);
            } else {
                tv_line_max.setVisibility(View.GONE);
                tv_line.setVisibility(View.VISIBLE);
            }

            // The listener captures this row's bean, so the callback gets the exact item tapped;
            // the adapter itself does not remove it from the list.
            img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDelClick != null) {
                        onDelClick.OnDelClick(dbDescribleBean);
                    }
                }
            });
        }
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View v, int viewType) {
        return new ViewHolder(v, viewType);
    }

    public void setOnDelClick(CustomerSearchListAdapter.OnDelClick onDelClick) {
        this.onDelClick = onDelClick;
    }

    public interface OnDelClick {
        /**
         * Receives the bean whose delete icon was tapped.
         */
        void OnDelClick(DBDescribleBean bean);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_cus_histroy_list;
    }
}
