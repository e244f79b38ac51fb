/*
 * Shows a list of UserBean staff rows by overriding BaseAdapter's hooks for the row layout and the
 * holder, whose showPosition fills one row. A flag passed to the constructor decides, for the
 * whole list, whether every row shows a check box reflecting the bean's selection.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.ui.view.NameImage;

import java.util.List;

public class StaffAllManagerAdapter extends BaseAdapter {

    /**
     * Set only in the constructor; there is no setter, so switching check mode means building a
     * new adapter.
     */
    private boolean showCheck = false;

    public StaffAllManagerAdapter(Context context, List list, boolean showCheck) {
        super(context, list);
        this.showCheck = showCheck;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_staff_all;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_staff_all_check)
        CheckBox checkBox;

        @BindView(R.id.i_staff_all_name_image)
        NameImage nameImage;

        @BindView(R.id.i_staff_all_name)
        TextView name;

        @BindView(R.id.i_staff_all_dept)
        TextView dept;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // The cast assumes every item in the list is a UserBean.
            UserBean userBean = (UserBean) getItemBean(position);

            if (showCheck) {
                checkBox.setVisibility(View.VISIBLE);
                // The box only mirrors isSelect; nothing in this holder writes a change back to
                // the bean.
                checkBox.setChecked(userBean.isSelect());
            } else {
                // GONE rather than INVISIBLE, so the row closes up the space the box would take.
                checkBox.setVisibility(View.GONE);
            }

            nameImage.setNameAndImag_C(userBean.getName(), userBean.getHead_img());

            // Name text becomes name plus "-" plus role when a role is present, e.g. a user with
            // role "Admin" shows as "<name>-Admin"; with no role it is the name alone.
            name.setText(userBean.getName());

            if (null != userBean.getRole_name() && !TextUtils.isEmpty(userBean.getRole_name())) {
                name.append("-" + userBean.getRole_name());
            }

            if (null != userBean.getDepartment_name() && !TextUtils.isEmpty(userBean.getDepartment_name())) {
                dept.setText(userBean.getDepartment_name());
            } else {
                // Fixed placeholder label used when the department name is null or empty.
                dept.setText("暂无部门");
            }
        }

    }

}
