/*
 * Collects staff search criteria and returns them to the activity over its event bus. The criteria
 * are a name, a mobile number of up to 11 digits, and a department and role picked in child
 * fragments. The department and role rows open list fragments through startForResult with request
 * codes 0 and 1. onFragmentResult stores the returned bean and restyles the row, and the row's
 * small icon clears it again. search requires at least one criterion, posts a StaffSearchBean
 * under code 3002 on this activity's scoped bus, then pops the fragment, so only subscribers on
 * that same activity's bus receive it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyRoleBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.StaffSearchBean;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class StaffSearchFragment extends BaseNormalFragment {


    @BindView(R.id.f_staff_search_name)
    RowEditView name;
    @BindView(R.id.f_staff_search_mobile)
    RowEditView mobile;
    @BindView(R.id.f_staff_search_department)
    RowView department;
    @BindView(R.id.f_staff_search_role)
    RowView role;
    @BindView(R.id.f_staff_search_btn_search)
    Button btn_search;

    /**
     * The current picks, where null means nothing is chosen; search tests these fields for null
     * rather than the row text.
     */
    private DepartmentBean selectDepartment;
    private CompanyRoleBean selectRole;

    public static StaffSearchFragment newInstance() {

        Bundle args = new Bundle();

        StaffSearchFragment fragment = new StaffSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

        mToolbar.setTitle("搜索");

        // The length filter caps input at 11 characters, and the number input type brings up a
        // numeric keyboard.
        mobile.left_edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mobile.left_edit_text.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The row's secondary image becomes a delete icon used as the clear button;
        // onFragmentResult shows it after a pick and clearDepartment hides it again.
        department.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        department.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDepartment();
            }
        });

        department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 must match case 0 in onFragmentResult, or the picked department
                // is never read.
                startForResult(DeptmentAllManagerFragment.newInstance(DeptmentAllManagerFragment.TYPE.SELET_LIST), 0);
            }
        });

        role.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        role.right_arr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRole();
            }
        });

        role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 pairs with case 1 in onFragmentResult.
                startForResult(RoleAllManagerFragment.newInstance(RoleAllManagerFragment.TYPE.SELET_LIST), 1);
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

    }

    /**
     * Undoes what case 0 of onFragmentResult sets: it drops the bean, restores the grey
     * placeholder text and hides the clear icon.
     */
    private void clearDepartment() {
        selectDepartment = null;
        department.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
        department.conter_text.setText("请选择部门");
        department.right_arr2.setVisibility(View.GONE);
    }

    private void clearRole() {
        selectRole = null;
        role.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
        role.conter_text.setText("请选择角色");
        role.right_arr2.setVisibility(View.GONE);
    }

    private void search() {

        // TextUtils.isEmpty only tests for null or zero length, so a name of spaces counts as
        // filled in; with all four criteria empty a toast is shown and no event is posted.
        if(TextUtils.isEmpty(name.getText()) && TextUtils.isEmpty(mobile.getText()) && selectDepartment == null && selectRole == null){
            showToast("请填写或选择至少一个搜索项");
            return;
        }
        StaffSearchBean bean = new StaffSearchBean();
        // Unset criteria are copied as they are, as empty text or a null bean, so the receiver
        // must handle each one being absent.
        bean.setName(name.getText());
        bean.setMobile(mobile.getText());
        bean.setDepartment(selectDepartment);
        bean.setRole(selectRole);

        // The event is posted before onBackPressed, while this fragment is still attached to
        // _mActivity.
        EventBusActivityScope.getDefault(_mActivity).post(new OverallMessageBean(3002, bean));
        _mActivity.onBackPressed();
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_staff_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null bundle, where the child closed without a result, keeps the current selection and
        // row text unchanged.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 0:
                // The key must equal the one DeptmentAllManagerFragment writes; a null bean is
                // ignored, so an earlier pick survives.
                DepartmentBean departmentBean = (DepartmentBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.DeptmentAllManagerFragment.KEY_RESULT2");
                if (departmentBean != null) {
                    this.selectDepartment = departmentBean;
                    department.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    department.conter_text.setText(departmentBean.getName());
                    department.right_arr2.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Same as the department case but keyed for RoleAllManagerFragment, and the row
                // shows getRole_name.
                CompanyRoleBean companyRoleBean = (CompanyRoleBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.RoleAllManagerFragment.KEY_RESULT");
                if (companyRoleBean != null) {
                    this.selectRole = companyRoleBean;
                    role.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    role.conter_text.setText(companyRoleBean.getRole_name());
                    role.right_arr2.setVisibility(View.VISIBLE);
                }
                break;

        }
    }
}
