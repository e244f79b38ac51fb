/*
 * Shows a list of QuoteBean entries, one row each, with the bean's user name and its add time
 * formatted as a date-and-time string.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.QuoteBean;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.List;

public class InquiryListAdapter extends BaseAdapter {

    private Context context;

    public InquiryListAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        // Unlike the other adapters here, this one passes the view type on, so the holder's base
        // class receives it.
        return new ViewHoder(itemView, viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_inquiry_list_lv0;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.inpuiry_lv0_time)
        TextView time;
        @BindView(R.id.inpuiry_lv0_name)
        TextView name;


        public ViewHoder(View item, int viewType) {
            super(item, viewType);
        }


        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            QuoteBean bean = (QuoteBean) getItemBean(position);
            // TimeUtils.getTime formats the add time with the pattern yyyy-MM-dd HH:mm:ss, that
            // is, year, month and day followed by a 24-hour clock time.
            time.setText(TimeUtils.getTime(bean.getAddtime(),"yyyy-MM-dd HH:mm:ss"));
            name.setText(bean.getUser_name());

        }

    }
}
