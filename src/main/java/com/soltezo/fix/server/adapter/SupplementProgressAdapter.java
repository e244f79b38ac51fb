/*
 * Shows a vertical timeline of added progress steps, one AddProgressBean per row. For each row the
 * holder uses the position to choose which connector lines and which dot to show. It then fills in
 * the step name and the user name with the formatted time. Long-pressing a row copies the step
 * name through AppUtils. The adapter keeps its own reference to the list so that each row can tell
 * whether it is the last one.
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
import com.soltezo.fix.server.bean.entity.AddProgressBean;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.List;

public class SupplementProgressAdapter extends BaseAdapter {
    /**
     * The same list handed to the base class; only its size is read here.
     */
    private List list;

    public SupplementProgressAdapter(Context context, List list) {
        super(context, list);

        this.list = list;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_order_progress;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View i_view, int viewType) {
        return new ViewHolder(i_view);
    }

    public class ViewHolder extends MyBaseViewHolder {
        private View view;

        @BindView(R.id.i_order_progress_topline)
        TextView tv_left_top;

        @BindView(R.id.i_order_progress_bottomline)
        TextView tv_left_bottom;

        @BindView(R.id.i_order_progress_state)
        TextView tv_state;

        @BindView(R.id.i_order_progress_time)
        TextView tv_time;

        @BindView(R.id.i_order_progress_point_blue)
        ImageView img_point;

        @BindView(R.id.i_order_progress_address)
        TextView tv_address;

        public ViewHolder(View v) {
            super(v);

            // Kept so that the long-press copy can be attached to the whole row.
            this.view = v;
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            AddProgressBean addProgressBean = (AddProgressBean) getItemBean(position);

            // The first row has no line above it and gets the blue dot; every other row gets the
            // top line and a gray dot. Both branches set the views because row views are reused.
            if (position == 0) {
                tv_left_top.setVisibility(View.GONE);
                img_point.setImageResource(R.drawable.icon_progress_blue);
            } else {
                img_point.setImageResource(R.drawable.progress_gray_point);
                tv_left_top.setVisibility(View.VISIBLE);
            }

            // With three items, positions 0 and 1 show the bottom line and position 2 hides it, so
            // the line stops at the last step.
            if (position == list.size() - 1) {
                tv_left_bottom.setVisibility(View.GONE);
            } else {
                tv_left_bottom.setVisibility(View.VISIBLE);
            }

            setState(addProgressBean.getAdded_progress_name());

            // The pattern gives a two-digit month and day and a 24-hour time with no year. The
            // user name and a space go in front of it.
            String time = TimeUtils.getTime(addProgressBean.getAddtime(), "MM-dd HH:mm");
            setTime(addProgressBean.getUser_name() + " " + time);
            AppUtils.longClickCopy(view, context, addProgressBean.getAdded_progress_name());
        }

        /**
         * A null or empty state clears the text instead of leaving a value from a reused view.
         */
        private void setState(String state) {
            if (!TextUtils.isEmpty(state)) {
                tv_state.setText(state);
            } else {
                tv_state.setText("");
            }
        }

        private void setTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                tv_time.setText(time);
            } else {
                tv_time.setText("");
            }
        }

    }
}
