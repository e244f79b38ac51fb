/*
 * Shows fault types as rows with a name, an optional bracketed level and a check image. Every time
 * a row is bound, it is styled from the bean's check flag. The holder is built with the
 * one-argument MyBaseViewHolder constructor, so no viewType is passed on.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;

import java.util.List;

public class SelectFaultTypeRightAdapter extends BaseAdapter {


    public SelectFaultTypeRightAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_right_fault_type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View v, int viewType) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_right_fault_type_check)
        ImageView check;
        @BindView(R.id.i_select_right_fault_type_name)
        TextView name;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            FaultTypeBean bean = (FaultTypeBean) getItemBean(position);

            // Name "Leak" with level "2" gives "Leak(2)", and an empty or null level leaves the
            // name unchanged. If the name is null but a level is present, concatenation produces
            // "null(2)".
            String nameS = bean.getName();

            if (!TextUtils.isEmpty(bean.getLevel())) {
                nameS += "(" + bean.getLevel() + ")";
            }

            name.setText(nameS);
            // Visibility and colour are set in both branches, so a recycled row drops the previous
            // item's marker and colour.
            if (bean.isCheck()) {
                check.setVisibility(View.VISIBLE);
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                check.setVisibility(View.GONE);
                name.setTextColor(context.getResources().getColor(R.color._555555));
            }
        }
    }
}
