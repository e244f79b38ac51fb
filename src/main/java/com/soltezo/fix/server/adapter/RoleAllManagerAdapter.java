/*
 * Adapter that lists company roles using the i_role_all row layout. The showCheck flag, fixed in
 * the constructor, decides for every row whether the selection checkbox appears. Each
 * ViewHoder.showPosition shows the role name and a comma-joined list of the role's user names, or
 * a fixed placeholder text when the role has no users.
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
import com.soltezo.fix.server.bean.entity.CompanyRoleBean;
import com.soltezo.fix.server.bean.entity.UserBean;

import java.util.List;

public class RoleAllManagerAdapter extends BaseAdapter {
    private boolean showCheck = false;

    public RoleAllManagerAdapter(Context context, List dataList, boolean showCheck) {
        super(context, dataList);
        this.showCheck = showCheck;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_role_all;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_role_all_check)
        CheckBox checkBox;
        @BindView(R.id.i_role_all_name)
        TextView name;
        @BindView(R.id.i_role_all_user)
        TextView user;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            CompanyRoleBean companyRoleBean = (CompanyRoleBean) getItemBean(position);

            // When showCheck is false the box is GONE, so it takes no space in the row; when
            // shown, its state comes from the bean's select flag.
            if (showCheck) {
                checkBox.setChecked(companyRoleBean.isSelect());
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            name.setText(companyRoleBean.getRole_name());
            List<UserBean> userBeanList = companyRoleBean.getUserArr();
            if (userBeanList != null && userBeanList.size() > 0) {
                // Names join with a full-width comma and the trailing one is cut off: users "Li"
                // and "Wang" give "Li，Wang，", then "Li，Wang".
                String string = "";
                for (UserBean userBean : userBeanList) {
                    string += userBean.getName() + "，";
                }

                // Once the loop has run the string is never empty, since each pass adds at least
                // the comma.
                if (!TextUtils.isEmpty(string)) {
                    string = string.substring(0, string.length() - 1);
                }
                user.setText(string);
            } else {
                // Placeholder shown when the user list is null or empty.
                user.setText("暂无人员");
            }
        }
    }
}
