/*
 * Sets a new password for the mobile number and verify_sign carried in a PwdBean from the previous
 * step, then returns to the login screen where the flow started. init unpacks the bean, sets the
 * toolbar title, and wires the finish button and the show-password toggle. resetPwd checks the
 * input locally and sends password, mobile and verify_sign through UserLoader.forgetPwd. On
 * success it pops back to LoginFragment for type 1 or to WxLoginFragment for type 2. The
 * LoginContract.View callbacks have empty bodies.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PwdBean;
import com.soltezo.fix.server.contract.login.LoginContract;
import com.soltezo.fix.server.model.login.LoginModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.login.LoginPresenter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 找回密码/更改密码
 */

public class ForgetPwdConformFragment extends BaseNormalFragment<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.f_forget_pwd_comform_pwd)
    ClearEditText ct_pwd;

    @BindView(R.id.f_forget_pwd_conform_btn_finish)
    TextView tv_finish;

    @BindView(R.id.f_login_pwd_check_box)
    ImageView pwd_toggle;

    /**
     * This is true while the password is masked, so the first tap on the toggle reveals it.
     */
    private boolean isChecked = true;
    private String mobile;

    /**
     * Picks the screen to pop back to after success: 1 for LoginFragment, 2 for WxLoginFragment.
     */
    private int type;
    private String verify_sign;

    public static ForgetPwdConformFragment newInstance(PwdBean bean) {
        ForgetPwdConformFragment fragment = new ForgetPwdConformFragment();
        Bundle args = new Bundle();
        args.putSerializable("key", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_forget_pwd_conform;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        // The bean is fetched from the arguments once for each of the three values. All three must
        // be set before resetPwd can run.
        type = ((PwdBean) getArguments().getSerializable("key")).getType();
        mobile = ((PwdBean) getArguments().getSerializable("key")).getMobile();
        verify_sign = ((PwdBean) getArguments().getSerializable("key")).getVerify_sign();
        mToolbar.setTitle("设置新密码");

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwd();
            }
        });

        pwd_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps the field between visible and masked text, swaps the icon to
                // match, and flips the flag.
                if (isChecked) {
                    ct_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwd_toggle.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_pwd_n));
                    isChecked = false;
                } else {
                    ct_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwd_toggle.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_pwd_y));
                    isChecked = true;
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                ct_pwd.setSelection(ct_pwd.getText().length());
            }
        });
    }

    private void resetPwd() {
        // Empty input stops with a toast. A non-empty password that fails MyUtils.isPwdRegex stops
        // with the rule shown as an error tip. In both cases no request is sent.
        if (TextUtils.isEmpty(ct_pwd.getText())) {
            showToast("请输入新密码");
            return;
        }

        String pwd = ct_pwd.getText().toString();

        if (!MyUtils.isPwdRegex(pwd)) {
            showErrorTip("请输入6-30位字符，数字、字母和符号至少包括2种组成的密码");
            return;
        }

        Map<String, String> map = new HashMap<>();

        // The request carries exactly these three fields, taken from the input and the PwdBean.
        map.put("password", pwd);
        map.put("mobile", mobile);

        map.put("verify_sign", verify_sign);

        UserLoader.forgetPwd(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                ForgetPwdConformFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                // Reply type 1 shows the server's message and stays on this screen, and type 0
                // pops back. Any other reply type, or a type other than 1 or 2, only stops
                // loading.
                switch (netReturnBean.getType()) {
                    case 1:
                        showToast(netReturnBean.getCodemsg());
                        break;
                    case 0:
                        switch (type) {
                            case 1:
                                popTo(LoginFragment.class, false);
                                break;
                            case 2:
                                popTo(WxLoginFragment.class, false);
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
    }

    /**
     * This screen makes no use of the contract callbacks below.
     */
    @Override
    public void login(LoginBean bean) {

    }

    @Override
    public void register(LoginBean bean) {

    }

    @Override
    public void setName() {

    }
}
