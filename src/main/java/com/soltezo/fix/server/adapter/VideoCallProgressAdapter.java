/*
 * Shows a list of RtcRecordListBean entries as a vertical timeline on the i_order_progress row
 * layout. The holder's showPosition picks the connector lines and the point image from the row's
 * place in the list. It then fills the detail, start time and video time through three helpers.
 * The adapter keeps its own reference to the list so the holder can compare a position with the
 * last index.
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
import com.soltezo.fix.server.bean.entity.RtcRecordListBean;

import java.util.List;

public class VideoCallProgressAdapter extends BaseAdapter{
    /**
     * This is the same list object handed to the superclass, and showPosition reads only its size.
     */
    private List list;
    public VideoCallProgressAdapter(Context context, List list) {
        super(context, list);
        this.list=list;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new VideoCallProgressAdapter.ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_order_progress;
    }

    public class ViewHolder extends MyBaseViewHolder {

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
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            RtcRecordListBean model = (RtcRecordListBean) getItemBean(position);

            // The first row hides the line above its point and gets the blue icon, while later
            // rows show the line and a gray point. Both branches set both values, so a holder
            // reused for another position does not keep the earlier row's state.
            if (0 == position) {
                tv_left_top.setVisibility(View.GONE);
                img_point.setImageResource(R.drawable.icon_progress_blue);
            } else {
                img_point.setImageResource(R.drawable.progress_gray_point);
                tv_left_top.setVisibility(View.VISIBLE);
            }

            // The last row hides the line below. With three items, position 0 has no top line,
            // position 2 has no bottom line and position 1 has both; a single item has neither.
            if (position == list.size()-1) {
                tv_left_bottom.setVisibility(View.GONE);
            } else {
                tv_left_bottom.setVisibility(View.VISIBLE);
            }

            setDetail(model.getDetail());
            setTime(model.getStart_time_date());
            setState(model.getVideo_time(),model.getAccept_start_time());
        }

        private void setDetail(String detail) {

            if (!TextUtils.isEmpty(detail)) {
                tv_state.setText(detail);
            } else {
                tv_state.setText("");
            }
        }

        /**
         * The time view is made visible on every bind, even when the time is empty, and the empty
         * text clears any earlier value.
         */
        private void setTime(String time) {
            tv_address.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(time)) {
                tv_address.setText(time);
            } else {
                tv_address.setText("");
            }
        }


        private void setState(String vtime,String accept_start_time) {
            if (!TextUtils.isEmpty(vtime)) {
                tv_time.setText(vtime);
            } else {
                tv_time.setText("");
            }

            // A missing accept_start_time, or the literal "0", colors the duration with the
            // _f7534f color; any other value uses blue.
            if (TextUtils.isEmpty(accept_start_time) || accept_start_time.equals("0")) {
                tv_time.setTextColor(context.getResources().getColor(R.color._f7534f));
            } else {
                tv_time.setTextColor(context.getResources().getColor(R.color.blue));
            }

        }

    }
}
