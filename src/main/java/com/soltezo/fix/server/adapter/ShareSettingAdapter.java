/*
 * Presents ShareInfoBean items as selectable tags in the same row layout as the date tag list,
 * with a type flag choosing the label text. Selection lives on each bean. Taps go to an optional
 * OnItemClick listener along with the bean and position, and cancel clears a bean's flag and
 * redraws.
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

public class ShareSettingAdapter extends BaseListViewAdapter {

    private OnItemClick onItemClick;
    /**
     * Only the value 1 changes behavior, by adding the bean's data to the label; the two-argument
     * constructor leaves it at 0.
     */
    private int type=0;

    public ShareSettingAdapter(Context context, List datas) {
        super(context, datas);
    }
    public ShareSettingAdapter(Context context, List datas , int type) {
        super(context, datas);
        this.type=type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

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
            // With type 1, a bean named Size with data 10 shows as "Size 10"; any other type shows
            // just "Size".
            if (type==1){
                textView.setText(tagBeanItem.getName() + " " + tagBeanItem.getData());
            }else {
                textView.setText(tagBeanItem.getName());
            }
            textView.setSelected(tagBeanItem.isSelect());
            // The listener field is read at tap time, so a listener set after rows are bound still
            // takes effect, and with none set, taps are ignored.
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
