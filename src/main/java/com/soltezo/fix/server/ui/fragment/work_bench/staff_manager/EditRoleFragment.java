/*
 * Lets the user rename a company role and change which staff belong to it, then sends both with a
 * PUT request. init reads the role that newInstance put into the arguments, fills the name row and
 * calls checkSteff, which builds one deletable row per user in staffDetail. A list picked in
 * StaffAllFragment comes back through onFragmentResult and rebuilds those rows. selectUser and the
 * rows are kept in step by each row's delete handler, but save reads the ids from the rows rather
 * than from selectUser.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyRoleBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:  工作台:人员管理 :角色列表 : 编辑角色
 */

public class EditRoleFragment extends BaseNormalFragment {

    /**
     * Key under which newInstance stores the role and init reads it back; both sides must use this
     * same string.
     */
    private static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.EditRoleFragment.KEY_BEAN";

    @BindView(R.id.f_edit_role_name)
    RowEditView roleName;
    @BindView(R.id.f_edit_role_staff)
    RowView staff;
    @BindView(R.id.f_edit_role_staff_title)
    RowViewTitle staffTitle;
    @BindView(R.id.f_edit_role_staff_detail)
    BaseExpandView staffDetail;
    @BindView(R.id.f_edit_role_btn)
    BottomButton bottomButton;

    /**
     * Users currently chosen for the role, handed to StaffAllFragment on each selection; it is the
     * very list passed to checkSteff, not a copy, and row deletes remove from it.
     */
    private List<UserBean> selectUser;

    /**
     * Role being edited; save sends company_role_id only when this is non-null.
     */
    private CompanyRoleBean companyRoleBean;

    public static EditRoleFragment newInstance(CompanyRoleBean companyRoleBean) {

        // Storing the role in the arguments keeps it with the fragment when it is recreated; init
        // reads it back under KEY_BEAN.
        EditRoleFragment fragment = new EditRoleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, companyRoleBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_edit_role;
    }

    @Override
    protected void init() {

        mToolbar.setTitle("编辑角色");

        // The fragment must be created through newInstance, because a missing argument or a null
        // role makes the next line throw.
        companyRoleBean = (CompanyRoleBean) getArguments().getSerializable(KEY_BEAN);
        roleName.setText(companyRoleBean.getRole_name());
        // The red star marks the name as required, matching the empty-name check in save.
        roleName.red_star.setVisibility(View.VISIBLE);

        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setName("保存");
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both this row and the title's add icon open the same selection screen with
                // request code 0 and the current selectUser; the choice returns through
                // onFragmentResult.
                startForResult(StaffAllFragment.newInstance(StaffAllFragment.TYPE.SELET_LIST, selectUser), 0);

            }
        });

        staffTitle.title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(StaffAllFragment.newInstance(StaffAllFragment.TYPE.SELET_LIST, selectUser), 0);
            }
        });

        // Builds the rows for the users the role already has, before any new selection is made.
        checkSteff(companyRoleBean);
    }

    /**
     * 编辑角色
     */
    private void save() {

        String name = roleName.getText();

        // An empty name stops the request and shows a tip instead.
        if (TextUtils.isEmpty(name)) {
            showErrorTip("请填写角色名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));

        if (companyRoleBean != null)
            map.put("company_role_id", companyRoleBean.getId());

        map.put("role_name", name);
        map.put("vip_level", UserUtils.getVipLevel(_mActivity));
        // Ids come from the rows now shown in staffDetail, so deletions made in the list are
        // included; rows for users 3 and 7 give "3,7".
        map.put("uid_str", getSteffIds(getSteffList()));

        // Only success shows a tip and leaves the screen; onError and onFail have empty bodies, so
        // a failed save keeps the form open without any message.
        PUT("USER_ROLE", map, new ResultCallback() {
            @Override
            public void onSuccess(Object model) {
                showErrorTip("修改成功");
                _mActivity.onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only resultCode 1 with data counts as a selection, and the returned list replaces all
        // current rows.
        if (data != null && resultCode == 1) {

            checkSteff((List<UserBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.StaffAllFragment.KEY_RESULT"));
        }
    }

    /**
     * 获取人员id的，字符串
     */
    private String getSteffIds(List<UserBean> userBeans) {

        // Appends each id plus a comma and then drops the last comma: ids 3 and 7 give "3,7," and
        // then "3,7". An empty list gives an empty string.
        String s = "";

        for (UserBean userBean : userBeans) {

            s = s + userBean.getId() + ",";
        }

        if (s.endsWith(",")) {
            return s.substring(0, s.length() - 1);
        } else {
            return s;
        }
    }

    /**
     * 获取选中的人员
     */
    private List<UserBean> getSteffList() {
        List<UserBean> userBeanList = new ArrayList<>();
        // Each child is cast to RowViewDelete holding a UserBean, which holds because
        // checkSteff(List) is the only place rows are added.
        for (int i = 0; i < staffDetail.getMyChildCount(); i++) {
            userBeanList.add((UserBean) ((RowViewDelete) staffDetail.getMyChildAt(i)).getData());
        }
        return userBeanList;
    }

    /**
     * 显示角色已有的人员
     */
    private void checkSteff(CompanyRoleBean roleBean) {

        // With no role only the plain add row is shown; otherwise the role's user list goes to the
        // list overload.
        if (roleBean == null) {
            staffTitle.setVisibility(View.GONE);
            staffDetail.setVisibility(View.GONE);
            staff.setVisibility(View.VISIBLE);
        } else
            checkSteff(roleBean.getUserArr());
    }

    /**
     * 将所选择的人员现在view中
     */
    private void checkSteff(List<UserBean> userArr) {
        // From here on, selectUser is this list, which may be null; the rows below are built from
        // it and the delete handlers remove from it.
        this.selectUser = userArr;
        final CheckBox title_delete_icon = staffTitle.title_delete_icon;
        final TextView title_delete_temp = staffTitle.title_delete_temp;
        final ImageView title_add_icon = staffTitle.title_add_icon;

        final RowViewTitle title = staffTitle;
        final BaseExpandView detail = staffDetail;

        // A non-empty list shows the title and rows and hides the plain row. Old rows are cleared
        // first so that a repeated result does not duplicate them.
        if (userArr != null && userArr.size() > 0) {
            //設置可見
            title.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            staff.setVisibility(View.GONE);
            detail.removeAllViews();
            for (final UserBean userArrBean : selectUser) {
                RowViewDelete rowViewDelete = new RowViewDelete(_mActivity);
                rowViewDelete.conter_text.setText(userArrBean.getName());
                rowViewDelete.setData(userArrBean);
                rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.GONE);
                // Removes the first matching user from selectUser and the first row with the same
                // id from staffDetail; when no rows are left, the plain add row comes back.
                rowViewDelete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < selectUser.size(); i++) {
                            if (selectUser.get(i).getId() == userArrBean.getId()) {
                                selectUser.remove(i);
                                break;
                            }
                        }

                        for (int i = 0; i < detail.getMyChildCount(); i++) {
                            if (((UserBean) ((RowViewDelete) detail.getMyChildAt(i)).getData()).getId().equals(userArrBean.getId())) {
                                detail.removeViewAt(i);
                                break;
                            }
                        }
                        //如果沒有了那顯示添加
                        if (detail.getMyChildCount() <= 0) {
                            title.setVisibility(View.GONE);
                            detail.setVisibility(View.GONE);
                            staff.setVisibility(View.VISIBLE);
                        }

                    }
                });
                detail.addView(rowViewDelete);
            }

            //刪除模式顯示
            title_delete_icon.setVisibility(View.VISIBLE);
            title_add_icon.setVisibility(View.VISIBLE);
            if (title_delete_icon.getVisibility() == View.VISIBLE) {
                title_delete_temp.setVisibility(View.VISIBLE);
            } else {
                title_delete_temp.setVisibility(View.GONE);
            }
            // haveLast 0 makes the toggle act on every row.
            setCheckBoxShowDelete(title_delete_icon, detail, 0);
        } else {
            // A null or empty list clears any old rows and shows only the plain add row.
            detail.removeAllViews();
            title.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            staff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否展开删除按钮
     */
    private void setCheckBoxShowDelete(final CheckBox checkBox, final BaseExpandView baseExpandView, final int haveLast) {

        // Checking opens each row's drag view and unchecking closes it, skipping the last haveLast
        // rows. The checkbox turns to 90 or back to 0 degrees over 500 ms, but the turn is started
        // inside the loop, so with no rows it does not move.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //打开
                    for (int i = 0; i < baseExpandView.getMyChildCount() - haveLast; i++) {
                        View v = baseExpandView.getMyChildAt(i);
                        ((RowViewDelete) v).v_row_my_drag_view.openInternel();
                        checkBox.animate().setDuration(500).rotation(90f).start();
                    }
                } else {
                    //关闭
                    for (int i = 0; i < baseExpandView.getMyChildCount() - haveLast; i++) {
                        View v = baseExpandView.getMyChildAt(i);
                        ((RowViewDelete) v).v_row_my_drag_view.closeInternel();
                        checkBox.animate().setDuration(500).rotation(0f).start();
                    }
                }
            }
        });
    }
}
