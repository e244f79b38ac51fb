/*
 * A single screen takes one text value and submits it in one of four modes: a new password after a
 * forgotten-password check (plain or for WeChat binding), a password change, or a change of the
 * user's name. newInstance stores the mode, and optionally a PwdBean, in the arguments. init reads
 * them back, sets the title, input type and password toggle, and wires the finish button to the
 * handler for that mode. Each handler checks the input, builds a parameter map and subscribes to a
 * UserLoader call. A response of type 0 leads back to an earlier fragment, and type 1 reports the
 * server's message.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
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
import com.soltezo.fix.server.ui.fragment.login.LoginFragment;
import com.soltezo.fix.server.ui.fragment.login.WxLoginFragment;
import com.soltezo.fix.server.ui.fragment.my.AccountFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 忘记密码 设置新密码
 */

public class VerificationConformFragment extends BaseNormalFragment<LoginPresenter, LoginModel> implements LoginContract.View {

    /**
     * Argument keys. The mode goes under KEY and the PwdBean under BEAN, and init reads both back.
     */
    private static final String KEY = "VerificationConformFragment_key";
    private static final String BEAN = "VerificationFragment_v2185_key";

    @BindView(R.id.f_forget_pwd_comform_pwd)
    ClearEditText ct_pwd;

    @BindView(R.id.f_forget_pwd_conform_btn_finish)
    TextView tv_finish;

    @BindView(R.id.f_login_pwd_check_box)
    ImageView pwd_toggle;

    /**
     * 验证方式
     */
    private VerificationFragment_v2185.VERUFICATION verufication;

    /**
     * Filled from the PwdBean only when one was passed; otherwise it stays null and is put into
     * the request map as null.
     */
    private String mobile;

    private String verify_sign;


    /**
     * True while the field masks its text. The toggle flips it together with the input type and
     * the icon.
     */
    private boolean isChecked = true;//是否是 密文密码

    /**
     * The forgotten-password flows need this overload, because their request takes mobile and
     * verify_sign from the bean.
     */
    public static VerificationConformFragment newInstance(VerificationFragment_v2185.VERUFICATION verufication, PwdBean bean) {
        VerificationConformFragment f = new VerificationConformFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, verufication);
        bundle.putSerializable(BEAN, bean);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Leaves BEAN unset, so init finds a null bean and mobile and verify_sign stay null.
     */
    public static VerificationConformFragment newInstance(VerificationFragment_v2185.VERUFICATION verufication) {
        VerificationConformFragment f = new VerificationConformFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, verufication);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Empty; this screen calls UserLoader directly instead of going through the presenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_forget_pwd_conform;
    }

    @Override
    protected void init() {
        // The arguments must come from a newInstance method, and the cast expects KEY to hold a
        // VERUFICATION.
        verufication = (VerificationFragment_v2185.VERUFICATION) getArguments().getSerializable(KEY);
        PwdBean bean = (PwdBean) getArguments().getSerializable(BEAN);
        if (bean != null) {
            mobile = bean.getMobile();
            verify_sign = bean.getVerify_sign();
        }


        // One field serves for either a password or a name. Password modes show the toggle and
        // start masked, which matches isChecked = true.
        switch (verufication) {
            case FORGETPWD://忘记密码
            case FORGETPWD_FOR_WX://忘记密码 用于微信绑定
            case CHANGE_PWD://修改密码
                mToolbar.setTitle("设置新密码");
                pwd_toggle.setVisibility(View.VISIBLE);
                ct_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            case CHANGE_NAME://修改名字
                mToolbar.setTitle("修改姓名");
                ct_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                pwd_toggle.setVisibility(View.GONE);
                // Prefills the current name and puts the cursor after it.
                ct_pwd.setText(UserUtils.getUserName(_mActivity));
                ct_pwd.setHint("请输入姓名");
                ct_pwd.setSelection(ct_pwd.getText().length());

                break;
        }


        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read when the button is tapped. FORGETPWD and FORGETPWD_FOR_WX share
                // one handler, which later uses the mode to pick the screen to return to.
                switch (verufication) {
                    case FORGETPWD://忘记密码
                    case FORGETPWD_FOR_WX://忘记密码 用于微信绑定
                        forgetPwd();
                        break;
                    case CHANGE_PWD://改变密码
                        restPwd();
                        break;
                    case CHANGE_NAME://修改姓名
                        restName();
                        break;
                }
            }
        });


        pwd_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {//isChecked 表示密文 点击 后变为 明文
                    ct_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    pwd_toggle.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_pwd_n));
                    isChecked = false;
                } else {
                    ct_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    pwd_toggle.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_pwd_y));
                    isChecked = true;
                }
                // Changing the input type can reset the cursor, so it is moved back to the end of
                // the text.
                ct_pwd.setSelection(ct_pwd.getText().length());
            }
        });
    }


    /**
     * 修改姓名
     */
    private void restName() {
        // On an empty field the hint is shown as the toast, for example "请输入姓名" in name mode.
        if (TextUtils.isEmpty(ct_pwd.getText())) {
            showToast(ct_pwd.getHint().toString());
            return;
        }

        // If the name is unchanged, no request is sent and the screen just goes back.
        if (ct_pwd.getText().toString().equals(UserUtils.getUserName(_mActivity))) {
            _mActivity.onBackPressed();
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("user_id", UserUtils.getUserId(_mActivity));
            maps.put("user_name", ct_pwd.getText().toString());

            UserLoader.setUserInfo(maps).subscribe(new Subscriber<NetReturnBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    VerificationConformFragment.this.onError(e);
                }

                @Override
                public void onNext(NetReturnBean bean) {


                    // Type 0 means saved. The JSON is parsed as a LoginBean, and the stored name
                    // is updated only when a user object is present. Type 1 passes the code and
                    // message to the fragment's error handler, and other types do nothing.
                    switch (bean.getType()) {
                        case 0://保存成功
                            LoginBean loginBean = JSONObject.parseObject(bean.getJson(), LoginBean.class);

                            if (loginBean != null && loginBean.getUser() != null)
                                UserUtils.setNameChange(_mActivity, loginBean.getUser().getName());

                            showToast("保存成功");

                            _mActivity.onBackPressed();
                            break;
                        case 1:
                            VerificationConformFragment.this.onError(bean.getCode(), bean.getCodemsg());
                            break;
                    }
                }
            });
        }
    }

    /**
     * 修改密码
     */
    private void restPwd() {
        if (TextUtils.isEmpty(ct_pwd.getText())) {
            showToast(ct_pwd.getHint().toString());
            return;
        }
        String pwd = ct_pwd.getText().toString();

        // Checked only after the empty test. The rejection tip asks for 6 to 30 characters with at
        // least two of digits, letters and symbols.
        if (!MyUtils.isPwdRegex(pwd)) {
            showErrorTip("请输入6-30位字符，数字、字母和符号至少包括2种组成的密码");
            return;
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("password", pwd);
        // A password change identifies the user by the stored account_id and sends verify_sign
        // from the bean, which is null when no bean was passed.
        maps.put("account_id", UserUtils.getAccountId(_mActivity));
        maps.put("verify_sign", verify_sign);


        UserLoader.restPwd(maps).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                VerificationConformFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {


                switch (bean.getType()) {
                    case 0://重置密码成功　返回账号页面
                        showToast("保存成功");
                        // On success it returns to the account screen; on type 1 only the server
                        // message is shown.
                        popTo(AccountFragment.class, false);
                        break;
                    case 1:
                        showToast(bean.getCodemsg());
                        break;
                }
            }
        });

    }

    /**
     * 找回密码 回退
     */
    private void forgetPwd() {
        if (TextUtils.isEmpty(ct_pwd.getText())) {
            showToast(ct_pwd.getHint().toString());
            return;
        }
        String pwd = ct_pwd.getText().toString();

        if (!MyUtils.isPwdRegex(pwd)) {
            showErrorTip("请输入6-30位字符，数字、字母和符号至少包括2种组成的密码");
            return;
        }

        // A forgotten-password request identifies the user by mobile instead of account id.
        Map<String, String> maps = new HashMap<>();
        maps.put("password", pwd);
        maps.put("mobile", mobile);
        maps.put("verify_sign", verify_sign);


        UserLoader.forgetPwd(maps).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs on subscribe, before the request, so the loading view covers the
                // call; onNext and onCompleted both stop it.
                showLoading("");
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                VerificationConformFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();

                switch (bean.getType()) {
                    case 0://重置密码成功　返回登录
                        // The return target depends on the mode: FORGETPWD goes back to
                        // LoginFragment and FORGETPWD_FOR_WX to WxLoginFragment.
                        switch (verufication) {
                            case FORGETPWD://返回登录页面
                                popTo(LoginFragment.class, false);
                                break;
                            case FORGETPWD_FOR_WX://回退到 微信登录页面
                                popTo(WxLoginFragment.class, false);
                                break;
                        }
                        break;
                    case 1:
                        showToast(bean.getCodemsg());
                        break;
                }
            }
        });


    }

    /**
     * These LoginContract.View callbacks are empty; no presenter call in this class leads to them.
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

    /**
     * Overall messages are ignored on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
