/*
 * List adapter for user entries that supplies the row layout and a holder to BaseListAdapter. For
 * each position the holder writes the user's name into the row and passes the name and avatar to
 * NameImage. The last position hides the top block and repeats the name in a bottom text instead.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.RoleUserListBean;
import com.soltezo.fix.server.ui.view.NameImage;

import java.util.List;

public class RoleUserListAdapter extends BaseListAdapter {
    public RoleUserListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_role_user;
    }

    @Override
    protected MyBaseViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_role_user_role_ll_top)
        LinearLayout ll_top;

        @BindView(R.id.i_role_user_role_name)
        TextView tv_role_name;

        @BindView(R.id.i_role_user_role_img_name)
        NameImage nameImage;

        @BindView(R.id.i_role_user_role_name_role)
        TextView tv_name_role;

        @BindView(R.id.i_role_user_role_bottom)
        TextView tv_bottom;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Items must be RoleUserListBean.ListBean or the cast throws; a null item skips every
            // update, so the recycled row keeps its old name and avatar.
            RoleUserListBean.ListBean bean = (RoleUserListBean.ListBean) RoleUserListAdapter.this.getData(position);
            if (bean != null) {
                // Visibility is set in both branches because holders are recycled. With four
                // users, only position 3 shows tv_bottom, and a holder that last showed position 3
                // gets ll_top back when reused for position 0.
                if (position == RoleUserListAdapter.this.getList().size() - 1) {
                    ll_top.setVisibility(View.GONE);
                    tv_bottom.setText(bean.getName());
                    tv_bottom.setVisibility(View.VISIBLE);
                } else {
                    tv_bottom.setVisibility(View.GONE);
                    ll_top.setVisibility(View.VISIBLE);
                }

                tv_role_name.setText(bean.getName());
                // NameImage receives both the name and the avatar value on every bind, so a row
                // reused for another user is redrawn from this pair.
                nameImage.setData(bean.getName(), bean.getAvatar_new());
            }

        }
    }

}
