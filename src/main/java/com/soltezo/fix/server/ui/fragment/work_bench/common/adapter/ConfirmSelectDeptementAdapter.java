/*
 * Lists chosen departments, each row showing the department name, a shared department icon and a
 * delete button. The base adapter builds holders through getViewHoder and the layout id, and
 * showPosition reads the DepartmentBean at that position. Delete taps go to the OnDelClick
 * callback, which receives the row's bean and position.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.ui.view.NameImage;

import java.util.List;

public class ConfirmSelectDeptementAdapter extends BaseAdapter {
    private OnDelClick onDelClick;

    public ConfirmSelectDeptementAdapter(Context context, List listBeen) {
        super(context, listBeen);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_person_del;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_select_right_person_img)
        NameImage nameImage;
        @BindView(R.id.i_select_right_person_name)
        TextView name;
        @BindView(R.id.i_select_right_del)
        ImageView del;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void showPosition(final int position) {
            super.showPosition(position);
            final DepartmentBean departmentBean = (DepartmentBean) getItemBean(position);
            name.setText(departmentBean.getName());
            // Every row uses the same department icon rather than an image chosen per item.
            nameImage.setImageId(R.drawable.icon_dept);
            // A tap passes the clicked view, the bound DepartmentBean and the position captured at
            // bind time. Nothing happens when no OnDelClick is set.
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDelClick != null) {
                        onDelClick.onDelClick(v, departmentBean, position);
                    }
                }
            });
        }
    }

    public interface OnDelClick {
        void onDelClick(View view, DepartmentBean personBean, int position);
    }

    /**
     * Read at tap time, so it may be set after rows are bound.
     */
    public void setOnDelClick(OnDelClick onDelClick) {
        this.onDelClick = onDelClick;
    }
}
