/*
 * Shows ShareInfoBean items as selectable text tags, with selection state held on each bean rather
 * than in the adapter. Each row reflects its bean's name and select flag, and a tap is forwarded
 * to the OnItemClick listener with the view, bean and position. cancel clears one bean's flag and
 * redraws the rows.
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

public class ShareFragmentDateAdapter extends BaseListViewAdapter {

    private OnItemClick onItemClick;

    public ShareFragmentDateAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * The redraw through notifyDataSetChanged runs showPosition again for the visible rows, so the
     * cleared flag shows up as the text view's unselected state.
     */
    public void cancel(int position) {
        ((ShareInfoBean) mList.get(position)).setSelect(false);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_share_fragment_date_item;
    }

    public interface OnItemClick {
        void onClick(View view, ShareInfoBean tagInfoBean, int position);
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
            final ShareInfoBean tagBeanItem = (ShareInfoBean) getItemBean(position);
            textView.setText(tagBeanItem.getName());
            // The selected state comes only from the bean, so a recycled text view never keeps the
            // selection of the row it showed before.
            textView.setSelected(tagBeanItem.isSelect());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClick(v, tagBeanItem, position);
                    }
                }
            });
        }
    }
}
