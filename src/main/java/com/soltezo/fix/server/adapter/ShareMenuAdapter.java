/*
 * Lists ShareMenuBean entries as rows, each showing the entry's name beside an icon loaded from
 * the drawable resource id held in the bean.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.ShareMenuBean;

import java.util.List;

public class ShareMenuAdapter extends BaseAdapter {

    /**
     * Kept so that each holder can reach resources when it loads an icon.
     */
    private Context context;

    public ShareMenuAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_share_menu;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_share_icon)
        ImageView icon;
        @BindView(R.id.i_share_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            ShareMenuBean bean = (ShareMenuBean) getItemBean(position);
            name.setText(bean.getName());
            // getIcon_id must be a valid drawable id, since an unknown id makes getDrawable throw
            // Resources.NotFoundException. The drawable is looked up again on every rebind.
            Drawable drawable=context.getResources().getDrawable(bean.getIcon_id());
            icon.setImageDrawable(drawable);

        }
    }
}
