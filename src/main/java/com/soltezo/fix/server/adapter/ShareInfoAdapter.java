/*
 * Renders ShareInfoBean items as rows with a name, a value whose digits are enlarged and bolded,
 * and a point icon picked by row position. The holder's showPosition pulls the bean, styles its
 * data through setNumColor and picks the icon through getImageId. cancel clears a bean's select
 * flag and redraws the list.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.ShareInfoBean;

import java.util.List;

public class ShareInfoAdapter extends BaseListViewAdapter {

    private OnItemClick onItemClick;
    private int type=0;
    /**
     * Six icons, one for each row position from 0 to 5.
     */
    private int[] imageIds =
            new int[]{R.drawable.icon_share_fragment_point_1, R.drawable.icon_share_fragment_point_2, R.drawable.icon_share_fragment_point_3,
                    R.drawable.icon_share_fragment_point_4, R.drawable.icon_share_fragment_point_5, R.drawable.icon_share_fragment_point_6};

    public ShareInfoAdapter(Context context, List datas) {
        super(context, datas);
    }
    public ShareInfoAdapter(Context context, List datas ,int type) {
        super(context, datas);
        this.type=type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Positions 0 to 5 map to their own icon, and any later position, such as 7, reuses the first
     * icon. Expects a non-negative position.
     */
    private int getImageId(int position) {
        if (position < 6) {
            return imageIds[position];
        } else {
            return R.drawable.icon_share_fragment_point_1;
        }
    }

    /**
     * Builds a spannable copy of content and marks each ASCII digit separately, so "Total 12 of 3"
     * gets bold, double-size spans on 1, 2 and 3 while letters and spaces stay plain. An empty
     * string gives an empty result.
     */
    public SpannableStringBuilder setNumColor(String content) {

        SpannableStringBuilder style = new SpannableStringBuilder(content);
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c >= '0' && c <= '9') {
                // digits are shown bold and at double size
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // Each span covers one character, from i to i+1, and being exclusive at both ends
                // it does not spread to text inserted at its edges.
                style.setSpan(styleSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2.0f);
                style.setSpan(sizeSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Clears the select flag on one bean, then redraws the whole list.
     */
    public void cancel(int position) {
        ((ShareInfoBean) mList.get(position)).setSelect(false);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.v_share_info;
    }

    public interface OnItemClick {
        void onClick(View view, ShareInfoBean tagInfoBean, int position);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.v_share_info_name)
        TextView name;
        @BindView(R.id.v_share_info_right)
        TextView right;
        @BindView(R.id.v_share_info_image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            ShareInfoBean bean = (ShareInfoBean) getItemBean(position);
            name.setText(bean.getName());
            right.setText(setNumColor(bean.getData()));
            image.setImageResource(getImageId(position));
        }
    }
}
