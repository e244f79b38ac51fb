/*
 * Shows tag names through a list-view adapter. BaseListViewAdapter inflates the item layout and
 * gets a ViewHolder from getViewHoder, and that holder's showPosition writes the name of the
 * DescribleTagBean at that position into the text view.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.utils.DpOrPxUtils;

import java.util.List;

public class QuickTagsAdapter extends BaseListViewAdapter {


    public QuickTagsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_quick_tag;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView) {
        return new ViewHolder(convertView);
    }




    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_quick_tag_text)
        TextView textView;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            DescribleTagBean describleTagBean=(DescribleTagBean)getItemBean(position);
            textView.setText(describleTagBean.getName());
                // New wrap-content LinearLayout params with 10dp top and right margins are set on
                // every bind, converted to pixels for the current screen density, so each tag gets
                // the same gap above it and to its right, whatever the layout file declares.
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin= DpOrPxUtils.dp2px(context,10);
                layoutParams.rightMargin= DpOrPxUtils.dp2px(context,10);
            textView.setLayoutParams(layoutParams);

        }
    }
}
