package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyRoleBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowAmount2;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Adds a staff member (newInstance(null)) or edits one (newInstance(bean)) through USER_USER
 * (POST / PUT). Departments and roles are picked in DeptmentAllManagerFragment and
 * RoleAllManagerFragment in their select modes; StaffAllFragment reloads when it shows again.
 */
public class AddStaffFragment extends BaseNormalFragment {
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AddStaffFragment.key";
    private static final String[] SEX = {"男", "女"};

    RowView staffAccount;
    RowView staffID;
    RowEditView staffMobile;
    RowEditView staffName;
    RowEditView staffPWD;
    RowEditView staffEMlie;
    RowView staffSex;
    RowView staffDept;
    RowViewTitle staffDeptTitle;
    BaseExpandView staffDeptDetail;
    RowView staffRole;
    RowViewTitle staffRoleTitle;
    BaseExpandView staffRoleDetail;
    RowAmount2 staffAmount;
    RowSwitch staffSwitch;
    BottomButton bottomButton;

    private UserBean userBean;
    private int sex = 1;
    private final List<DepartmentBean> depts = new ArrayList<>();
    private final List<CompanyRoleBean> roles = new ArrayList<>();

    public static AddStaffFragment newInstance(UserBean userBean) {
        AddStaffFragment fragment = new AddStaffFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, userBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_staff;
    }

    @Override
    protected void init() {
        userBean = (UserBean) getArguments().getSerializable(KEY);
        staffName.red_star.setVisibility(View.VISIBLE);
        staffMobile.red_star.setVisibility(View.VISIBLE);
        staffAmount.amount.setDefaultValue(0);
        staffSwitch.setVisibility(View.GONE);
        if (userBean == null) {
            mToolbar.setTitle("添加人员");
            bottomButton.setName("添加");
            staffAccount.setVisibility(View.GONE);
            staffID.setVisibility(View.GONE);
            staffPWD.red_star.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setTitle("编辑人员");
            bottomButton.setName("保存");
            staffAccount.conter_text.setText(userBean.getMy_account());
            staffID.conter_text.setText(userBean.getUser_id());
            staffName.setText(userBean.getName());
            staffMobile.setText(userBean.getMobile());
            staffPWD.setVisibility(View.GONE);
            sex = userBean.getSex() == 2 ? 2 : 1;
            addRow(staffDeptDetail, userBean.getDepartment_name());
            addRow(staffRoleDetail, userBean.getRole_name());
        }
        staffSex.conter_text.setText(SEX[sex - 1]);
        staffDept.setOnClickListener(v -> startForResult(DeptmentAllManagerFragment.newInstance(DeptmentAllManagerFragment.TYPE.SELET_LIST), 5));
        staffRole.setOnClickListener(v -> startForResult(RoleAllManagerFragment.newInstance(RoleAllManagerFragment.TYPE.SELET_LIST), 3));
        bottomButton.setOnClickListener(v -> save());
    }

    public void onClick(View view) {
        if (view.getId() == R.id.f_add_staff_sex) {
            new AlertDialog.Builder(_mActivity).setItems(SEX, (d, which) -> {
                sex = which + 1;
                staffSex.conter_text.setText(SEX[which]);
            }).show();
        }
    }

    private void addRow(BaseExpandView parent, String text) {
        if (TextUtils.isEmpty(text)) return;
        RowView row = new RowView(_mActivity);
        row.conter_text.setText(text);
        parent.addView(row);
        parent.expand();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == 5) {
            DepartmentBean dept = (DepartmentBean) data.getSerializable(DeptmentAllManagerFragment.KEY_RESULT2);
            if (dept != null) {
                if (depts.isEmpty()) staffDeptDetail.removeAllViews();
                depts.add(dept);
                addRow(staffDeptDetail, dept.getName());
            }
        } else if (resultCode == 3) {
            CompanyRoleBean role = (CompanyRoleBean) data.getSerializable(RoleAllManagerFragment.KEY_RESULT);
            if (role != null) {
                if (roles.isEmpty()) staffRoleDetail.removeAllViews();
                roles.add(role);
                addRow(staffRoleDetail, role.getRole_name());
            }
        }
    }

    private static String ids(List<String> list) {
        return TextUtils.join(",", list);
    }

    private void save() {
        if (TextUtils.isEmpty(staffName.getText())) {
            showErrorTip("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(staffMobile.getText())) {
            showErrorTip("请输入手机号");
            return;
        }
        if (userBean == null && TextUtils.isEmpty(staffPWD.getText())) {
            showErrorTip("请输入密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("name", staffName.getText());
        map.put("mobile", staffMobile.getText());
        map.put("email", staffEMlie.getText());
        map.put("sex", String.valueOf(sex));
        map.put("sort", String.valueOf(staffAmount.amount.getCurrentValue()));
        List<String> deptIds = new ArrayList<>();
        for (DepartmentBean d : depts) deptIds.add(d.getId());
        List<String> roleIds = new ArrayList<>();
        for (CompanyRoleBean r : roles) roleIds.add(r.getId());
        if (!deptIds.isEmpty()) map.put("department_id", ids(deptIds));
        if (!roleIds.isEmpty()) map.put("role_id", ids(roleIds));
        Subscriber<NetReturnBean> subscriber = new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AddStaffFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast(userBean == null ? "添加成功" : "修改成功");
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        AddStaffFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        };
        if (userBean == null) {
            map.put("pwd", staffPWD.getText());
            Loader.POST("USER_USER", map).subscribe(subscriber);
        } else {
            map.put("uid", userBean.getUser_id());
            Loader.PUT("USER_USER", map).subscribe(subscriber);
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void initPresenter() {

    }
}
