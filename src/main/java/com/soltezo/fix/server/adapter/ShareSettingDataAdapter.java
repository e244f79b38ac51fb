/*
 * Displays ShareInfoBean items as tags labelled with name then data, each tag's selected look
 * taken from its bean's select flag, with no click handling of its own. cancel clears that flag
 * for one position and redraws the list.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.ShareInfoBean;

import java.util.List;

public class ShareSettingDataAdapter extends BaseListViewAdapter {

    public ShareSettingDataAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);

    }

    public void cancel(int position) {
        ((ShareInfoBean) mList.get(position)).setSelect(false);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_tag_item;
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_tag_info_text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            ShareInfoBean bean= (ShareInfoBean) getItemBean(position);
            // String concatenation writes the word null for a null name or data; for example, name
            // Size with null data shows as "Size null".
            textView.setText(bean.getName()+" "+bean.getData());
            textView.setSelected(bean.isSelect());
        }
    }
}
