/*
 * Lists tracked users by name for a list view and highlights the selected ones. For each row the
 * holder casts the item to TrackUserBean.ListBean and writes its user name. Then, based on
 * isSelect, it shows or hides the image and switches the row's background drawable and text color
 * together.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.TrackUserBean;

import java.util.List;

public class MapUserAdapter extends BaseListViewAdapter {
    /**
     * Kept in a separate field so the holder can reach resources; it is the same context passed to
     * the base adapter.
     */
    private Context context;

    public MapUserAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_map_user;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_map_user_name)
        TextView name;
        @BindView(R.id.i_map_user_name_image)
        ImageView imageView;
        @BindView(R.id.bg)
        LinearLayout bg;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int i) {
            super.showPosition(i);
            TrackUserBean.ListBean userBean = (TrackUserBean.ListBean) getItemBean(i);

            name.setText(userBean.getUser_name());

            // Both branches set the visibility, the background and the text color. Whatever a row
            // view showed before is therefore fully overwritten for the current user.
            if (userBean.isSelect()) {
                imageView.setVisibility(View.VISIBLE);

                bg.setBackground(context.getResources().getDrawable(R.drawable.bg_c_3684ec));

                name.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                imageView.setVisibility(View.GONE);

                bg.setBackground(context.getResources().getDrawable(R.drawable.bg_c_f4f5f9));

                name.setTextColor(context.getResources().getColor(R.color._262626));
            }
        }
    }
}
