/*
 * List adapter for role entries that relies on BaseListAdapter for list handling and supplies only
 * the row layout and a holder. The holder's onBind reads the item at its position and writes the
 * role name. On the last position it hides the top block and shows the name in a bottom text. It
 * shows img_next only when is_repair is 1.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.RepairRoleListBean;

import java.util.List;

public class RoleAllAdapter extends BaseListAdapter {
    public RoleAllAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_role_all;
    }

    @Override
    protected MyBaseViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_role_all_role_ll_top)
        LinearLayout ll_top;

        @BindView(R.id.i_role_all_role_name)
        TextView tv_role_name;

        @BindView(R.id.i_role_all_role_img_next)
        ImageView img_next;

        @BindView(R.id.i_role_all_role_bottom)
        TextView tv_bottom;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The list must hold RepairRoleListBean.ListBean items or this cast throws; a null
            // item leaves the recycled row showing its previous content.
            RepairRoleListBean.ListBean bean = (RepairRoleListBean.ListBean) RoleAllAdapter.this.getData(position);
            if (bean != null) {
                // Both branches set both visibilities because holders are reused. With three
                // items, position 2 hides ll_top and shows tv_bottom, while positions 0 and 1
                // restore the opposite, so a row recycled from the end is reset.
                if (position == RoleAllAdapter.this.getList().size() - 1) {
                    ll_top.setVisibility(View.GONE);
                    tv_bottom.setText(bean.getRole_name());
                    tv_bottom.setVisibility(View.VISIBLE);

                } else {
                    tv_bottom.setVisibility(View.GONE);
                    ll_top.setVisibility(View.VISIBLE);
                }

                if (bean.getIs_repair() == 1) {
                    img_next.setVisibility(View.VISIBLE);
                } else {
                    img_next.setVisibility(View.GONE);
                }

                tv_role_name.setText(bean.getRole_name());
            }
        }
    }

}
