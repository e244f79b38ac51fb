/*
 * Collects a new engineer's name, mobile, password, optional email and sex, checks them, and hands
 * the values as a string map to the presenter's addEngineer. The role id comes in through the
 * arguments bundle that newInstance builds, and initViews reads it. One text watcher is shared by
 * the name, mobile and password fields. It sets canSave and rebuilds the toolbar's save action,
 * and that action calls submitEngineer only while canSave is true. The sex dialog sets the sex
 * field that submitEngineer later adds to the request.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.role;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.RepairRoleListBean;
import com.soltezo.fix.server.bean.RoleUserListBean;
import com.soltezo.fix.server.contract.role.AddEngineerContract;
import com.soltezo.fix.server.model.role.EngineerModel;
import com.soltezo.fix.server.presenter.role.AddEngineerPresenter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.SelectDialog;
import com.soltezo.fix.server.utils.MobileValidator;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：添加工程师界面
 */
public class AddEngineerFragment extends BaseMvpFragment<AddEngineerPresenter, EngineerModel> implements TextWatcher, AddEngineerContract.AddEngineerView {
    /**
     * Bundle key for the role id: newInstance writes it and initViews reads it back.
     */
    private static String ARG_KEY = "com.soltezo.fix.server.ui.fragment.work_bench.role.AddEngineerFragment.key";
    @BindView(R.id.f_add_engineer_name)
    ClearEditText ct_name;
    @BindView(R.id.f_add_engineer_mobile)
    ClearEditText ct_mobile;
    @BindView(R.id.f_add_engineer_pwd)
    ClearEditText ct_pwd;
    @BindView(R.id.f_add_engineer_email)
    ClearEditText ct_email;
    @BindView(R.id.f_add_engineer_sex)
    TextView tv_sex;
    private SelectDialog sexDialog;
    /**
     * True only while the name, mobile and password fields all hold text. It starts false, so
     * tapping save on an empty form does nothing.
     */
    private boolean canSave = false;
    /**
     * 0 means no choice was made, and the value is then left out of the request; the dialog sets 1
     * or 2.
     */
    private int sex = 0;
    private String roleId;

    /**
     * initViews calls getArguments() without a null check, so the fragment must be built here, or
     * given an equivalent bundle, before its views are created.
     */
    public static AddEngineerFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        AddEngineerFragment fragment = new AddEngineerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.f_add_engineer;
    }

    @Override
    public void initPresenter() {
        mPresenter.attach(this, mModel);
    }

    /**
     * Only the three required fields get the watcher, so typing an email never changes canSave.
     * The first save action uses the colour for the disabled state, which matches canSave starting
     * false.
     */
    @Override
    protected void initViews() {
        mToolbar.setTitle("添加工程师");
        ct_name.addTextChangedListener(this);
        ct_mobile.addTextChangedListener(this);
        ct_pwd.addTextChangedListener(this);
        mToolbar.setActionTextColor(R.color.blue_not05);
        mToolbar.addAction(new TitleToolbar.ToolbarTextAction("保存") {
            @Override
            public void performAction(View v) {
                if (canSave) {
                    submitEngineer();
                }
            }
        });

        sexDialog = new SelectDialog(mActivity, SelectDialog.SelectMode.TAKE_SELECT);
        sexDialog.setFirstItem("男");
        sexDialog.setSecondItem("女");
        // Null if the key is missing; the value is sent unchanged as "role_id".
        roleId = getArguments().getString(ARG_KEY);
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void onRoleUsersLoaded(RoleUserListBean roleUserListBean) {

    }

    @Override
    public void onRepairRoleLoaded(RepairRoleListBean repairRoleListBean) {

    }

    @Override
    public void onAddSucceeded() {

    }

    @Override
    public void closePage() {
        mActivity.onBackPressed();
    }

    @OnClick({R.id.f_add_engineer_sex})
    public void onClickEven(View view) {
        switch (view.getId()) {
            case R.id.f_add_engineer_sex:
                showSexDialog();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every edit in any of the three watched fields checks all three fields. It then removes all
     * toolbar actions and adds one new save action, so exactly one action is ever shown. Example:
     * name "A", mobile "1" and an empty password take the else branch, set the dimmer colour and
     * set canSave to false.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(ct_name.getText()) && !TextUtils.isEmpty(ct_mobile.getText()) && !TextUtils.isEmpty(ct_pwd.getText())) {
            mToolbar.removeAllActions();
            mToolbar.setActionTextColor(R.color.blue_not);
            mToolbar.addAction(new TitleToolbar.ToolbarTextAction("保存") {
                @Override
                public void performAction(View v) {
                    if (canSave) {
                        submitEngineer();
                    }
                }
            });
            // The action reads canSave only when it is tapped, so setting the flag after addAction
            // still takes effect for that tap.
            canSave = true;
        } else {
            mToolbar.removeAllActions();
            mToolbar.setActionTextColor(R.color.blue_not05);
            mToolbar.addAction(new TitleToolbar.ToolbarTextAction("保存") {
                @Override
                public void performAction(View v) {
                    if (canSave) {
                        submitEngineer();
                    }
                }
            });
            canSave = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The dialog is shown only if it is not already showing, but the listener is replaced on every
     * call. Position 1 sets sex 1 and the label 男, and position 2 sets sex 2 and 女. Any other
     * position leaves both unchanged.
     */
    private void showSexDialog() {
        if (!sexDialog.isShowing()) {
            sexDialog.show();
        }
        sexDialog.setOnSelectListener(new SelectDialog.SelectListener() {
            @Override
            public void onSelect(View view, int position) {
                switch (position) {
                    //男
                    case 1:
                        sex = 1;
                        tv_sex.setText("男");
                        break;
                    //女
                    case 2:
                        sex = 2;
                        tv_sex.setText("女");
                        break;
                }
            }
        });
    }

    /**
     * The checks run in order: mobile, then password, then email. The first failure shows a
     * message and returns before the presenter is called, so the partly filled map is dropped. The
     * name has no check here beyond the non-empty test that enabled save. Example: a valid mobile
     * with a rejected password shows the password message and sends nothing.
     */
    private void submitEngineer() {
        Map<String, String> map = new HashMap<>();
        String user_name = ct_name.getText().toString();
        String mobile = ct_mobile.getText().toString();
        String pwd = ct_pwd.getText().toString();
        map.put("user_name", user_name);
        if (!MobileValidator.isMobile(mobile)) {
            showToast("请输入正确的手机号");
            return;
        } else {
            map.put("mobile", mobile);
        }
        if (!MobileValidator.isPassword(pwd)) {
            showMessage("请输入6-30位字符，数字、字母和符号至少包括2种组成的密码");
            return;
        } else {
            map.put("password", pwd);
        }

        map.put("role_id", roleId);
        // The company and user ids come from UserUtils for the host activity and are sent next to
        // the role id.
        map.put("company_id", UserUtils.getCompanyId(mActivity));
        map.put("user_id", UserUtils.getUserId(mActivity));

        if (sex != 0) {
            // Sent as the decimal string "1" or "2".
            map.put("sex", sex + "");
        }
        // An empty email is skipped. A non-empty email must pass isEmail, or the whole submit
        // stops.
        if (!TextUtils.isEmpty(ct_email.getText())) {
            String email = ct_email.getText().toString();
            if (!MobileValidator.isEmail(email)) {
                showMessage("请输入正确的邮箱");
                return;
            }
            map.put("email", email);
        }

        // Reached only when every check above has passed.
        mPresenter.addEngineer(map);
    }
}
