/*
 * Lists inspection check items by name and marks some of them. Each row casts its item to
 * PollingCheckBean, writes its check name, and colours it red or black by the required flag and a
 * PollingUtils check.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;
import com.soltezo.fix.server.utils.PollingUtils;

import java.util.List;

public class CheckInfoAdapter extends BaseAdapter {


    public CheckInfoAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view, viewType);
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.polling_name)
        TextView name;

        public ViewHoder(View itemView, int type) {
            super(itemView, type);
        }

        @Override
        public void showPosition(int position) {
            PollingCheckBean item = (PollingCheckBean) getItemBean(position);

            name.setText(item.getCheck_name());
            // Red only when the item is marked as required and PollingUtils.checkMust also returns
            // true; the && means checkMust is not called for items that are not required. Black in
            // every other case clears any red left from an earlier bind of the holder.
            if (item.isCheckMust() && PollingUtils.checkMust(item)) {
                name.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                name.setTextColor(context.getResources().getColor(R.color.black));

            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_polling_info;
    }

}
