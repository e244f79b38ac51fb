/*
 * Draws an order's progress history as a vertical timeline, one ProgressBean per row of the
 * i_order_progress layout. The adapter keeps its own reference to the list it hands to the base
 * class, so the holder can tell which row is last. showPosition sets the line views and the point
 * icon by position and shows each address only when present. It then writes the state and time
 * text, using "" when they are empty.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.ProgressBean;

import java.util.List;

public class OrderProgressAdapter extends BaseAdapter {

    /**
     * Used here only to find the last index; it is the same list object passed to the base class.
     */
    private List list;

    public OrderProgressAdapter(Context context, List list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_order_progress;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new ViewHolder(itemView, viewType);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_order_progress_topline)       TextView tv_left_top;
        @BindView(R.id.i_order_progress_bottomline)    TextView tv_left_bottom;
        @BindView(R.id.i_order_progress_state)         TextView tv_state;
        @BindView(R.id.i_order_progress_time)          TextView tv_time;
        @BindView(R.id.i_order_progress_point_blue)    ImageView img_point;
        @BindView(R.id.i_order_progress_address)       TextView tv_address;
        @BindView(R.id.i_order_progress_address2)      TextView tv_address2;

        public ViewHolder(View itemView, int position) {
            super(itemView, position);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            ProgressBean progressBean = (ProgressBean) OrderProgressAdapter.this.getItemBean(position);

            // Row 0 is the top of the timeline: it hides the line above and gets the blue point,
            // while every later row shows the upper line and a gray point. Both branches set both
            // views, because rows are recycled.
            if (position == 0) {
                tv_left_top.setVisibility(View.GONE);
                img_point.setImageResource(R.drawable.icon_progress_blue);
            } else {
                img_point.setImageResource(R.drawable.progress_gray_point);
                tv_left_top.setVisibility(View.VISIBLE);
            }

            // The last row hides its lower line. With three items, row 2 hides it and rows 0 and 1
            // show it. With one item, row 0 is both first and last, so both lines are hidden and
            // only the blue point is left.
            if (position == (list.size()-1)) {
                tv_left_bottom.setVisibility(View.GONE);
            } else {
                tv_left_bottom.setVisibility(View.VISIBLE);
            }

            // TextUtils.isEmpty treats null and "" alike, so a missing address collapses its view
            // instead of showing stale text from a recycled row.
            if (!TextUtils.isEmpty(progressBean.getCheckin_addr())) {
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(progressBean.getCheckin_addr());
            } else {
                tv_address.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(progressBean.getFinish_addr())) {
                tv_address2.setVisibility(View.VISIBLE);
                tv_address2.setText(progressBean.getFinish_addr());
            } else {
                tv_address2.setVisibility(View.GONE);
            }

            setState(progressBean.getState_detail());
            setTime(progressBean.getState_time());
        }

        /**
         * Writes "" for a null or empty state, so a recycled row drops the previous item's text.
         */
        private void setState(String state) {
            if (!TextUtils.isEmpty(state)) {
                tv_state.setText(state);
            } else {
                tv_state.setText("");
            }
        }

        /**
         * Same rule as setState: a null or empty time clears the view rather than keeping old
         * text.
         */
        private void setTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                tv_time.setText(time);
            } else {
                tv_time.setText("");
            }
        }
    }
}
