/*
 * Renders the tags of one group as chips, one TagBean.ListBean per item. Each chip shows the tag
 * name and uses the view's selected state to show the bean's select flag. cancel() lets outside
 * code clear one chip's selection and redraw.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.TagBean;

import java.util.List;

/**
 * 标签
 */
public class TagItemAdapter extends BaseListViewAdapter {
    public TagItemAdapter(Context context, List list) {
        super(context, list);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.i_tag_item;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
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
            final TagBean.ListBean bean = (TagBean.ListBean) TagItemAdapter.this.getItemBean(position);
            textView.setText(bean.getTags_name());
            // setSelected drives the chip's selected-state drawables, so the chip shows whatever
            // isSelect currently holds.
            textView.setSelected(bean.isSelect());
        }
    }

    /**
     * Clears the select flag of the bean at pos and redraws every chip. pos must be a valid index
     * into mList, or the list access throws IndexOutOfBoundsException. Calling it on a chip that
     * is already unselected still redraws.
     */
    public void cancel(int pos){
        ((TagBean.ListBean)mList.get(pos)).setSelect(false);
        notifyDataSetChanged();
    }
}
