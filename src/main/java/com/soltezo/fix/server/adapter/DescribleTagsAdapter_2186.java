/*
 * Renders DescribleTagBean tags with layout i_tag_2186. Its ViewHolder only sets each tag's name
 * and keeps the sizing given by the layout. setP and cancelP toggle the p flag on entries of the
 * base class's mList, the same objects the rows display.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;

import java.util.List;

public class DescribleTagsAdapter_2186 extends BaseListViewAdapter {

    public DescribleTagsAdapter_2186(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_tag_2186;
    }


    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_tag_info_text)          //单选的tag
        TextView textView;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            // The cast requires every list item to be a DescribleTagBean.
            DescribleTagBean bean = (DescribleTagBean) getItemBean(position);

            textView.setText(bean.getName());
        }
    }

    public void setP(int position) {
        // Indexes at or beyond the size are ignored. No redraw is requested after the flag is set.
        if (position < mList.size()) {
            ((DescribleTagBean) mList.get(position)).setP(true);
        }
    }

    public void cancelP() {
        // Resets p on every entry; a null or empty list does nothing.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                ((DescribleTagBean) mList.get(i)).setP(false);
            }
        }
    }
}
