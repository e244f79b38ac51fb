/*
 * Binds the identity carried in the WxBean argument to an existing user, who proves ownership
 * either with a mobile number plus SMS code or with an account plus password, and submits the
 * result through the presenter's WxLoginBind call. The two tabs swap which input set is visible
 * and set type_select, which sendData later reads to choose the request fields and the "type"
 * value. SMS codes are requested through UserLoader.unloginSendMsg. When the reply carries an
 * image code, the user must pass an image-code dialog first, and only a confirmed send starts the
 * 60-second countdown on the send button. A successful login callback stores the user data and
 * token, then replaces the activity with MainActivity after one second.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.MainActivity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.VerifycodeBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.bean.WxBean;
import com.soltezo.fix.server.contract.login.LoginContract;
import com.soltezo.fix.server.model.login.LoginModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.login.LoginPresenter;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.DebugUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MyCountTimer;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class WxLoginFragment extends BaseNormalFragment<LoginPresenter, LoginModel> implements LoginContract.View {

    /**
     * Bundle key under which newInstance stores the WxBean and init reads it back, so both sides
     * must use this same string.
     */
    private static String KEY = "com.soltezo.fix.server.ui.fragment.login_wxlogin";

    /**
     * Starts in mobile mode, so sendData validates the mobile fields until the account tab is
     * tapped.
     */
    private int type_select = 1;//1手机号 2账号

    /**
     * Account and password inputs, read only when type_select is 2.
     */
    @BindView(R.id.f_login_account)
    ClearEditText account;
    @BindView(R.id.f_login_pwd)
    ClearEditText pwd;

    /**
     * Mobile and code inputs, read when type_select is 1; account_code is also handed to
     * DebugUtils.setMsg after every successful code request.
     */
    @BindView(R.id.f_login_ct_mobile)
    ClearEditText account_mobile;
    @BindView(R.id.f_login_ct_code)
    ClearEditText account_code;


    @BindView(R.id.f_login_checkbox)
    CheckBox checkBox;
    /**
     * Mirrors the agreement checkbox through the listener set in init; while false, both the
     * send-code button and the submit button are refused with an error tip.
     */
    private boolean agreementChecked = false;

    @BindView(R.id.f_login_tv_mobile)
    TextView tv_left;
    @BindView(R.id.f_wx_login_tv_mobile_line)
    TextView tv_left_line;
    @BindView(R.id.f_login_tv_account)
    TextView tv_right;
    @BindView(R.id.f_wx_login_tv_account_line)
    TextView tv_right_line;

    @BindView(R.id.f_login_forget_pwd)
    TextView forget;
    @BindView(R.id.f_login_tip)
    TextView tip;

    @BindView(R.id.f_login_pwd_check_box)
    ImageView pwd_toggle;
    /**
     * True while the password is masked; each tap on pwd_toggle flips it together with the input
     * type and the icon.
     */
    private boolean isChecked = true;
    @BindView(R.id.f_login_send)
    TextView tv_send;
    @BindView(R.id.f_login_btn)
    TextView login;

    /**
     * Created in init with a 60000 ms total and 1000 ms ticks on tv_send; started only after a
     * code send is confirmed.
     */
    private MyCountTimer countTimer;
    /**
     * Filled only by account-mode submits, in sendData case 2, and read back in login() to store
     * the credentials with the user record.
     */
    private String accountStr;
    private String pwdStr;

    /**
     * Read from the arguments in init; every use in sendData checks it for null and skips empty
     * fields.
     */
    private WxBean wxBean;

    /**
     * Factory that puts the WxBean into the arguments, where init expects to find it under KEY.
     */
    public static WxLoginFragment newInstance(WxBean bean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, bean);
        WxLoginFragment fragment = new WxLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter, so its results come back through the
        // LoginContract.View methods below.
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_wx_login;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("绑定手机/账号");
        countTimer = new MyCountTimer(_mActivity, 60000, 1000, tv_send);
        // getArguments() is null for an instance not built by newInstance, and this line would
        // then throw.
        wxBean = (WxBean) getArguments().get(KEY);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });





    }


    /**
     * One handler for the tabs, the agreement and privacy links, forgot-password, password
     * visibility, submit and send-code buttons.
     */
    @OnClick({R.id.f_login_tv_mobile, R.id.f_login_tv_account, R.id.f_login_forget_pwd,R.id.f_login_reg_agree,R.id.f_login_reg_privacy,
            R.id.f_login_btn, R.id.f_login_pwd_check_box, R.id.f_login_send})
    public void onClick(View v) {

        switch (v.getId()) {
            // Account tab: shows the account, password and forgot-password views and hides the
            // mobile views; tip becomes INVISIBLE, not GONE, so its space is kept.
            case R.id.f_login_tv_account:
                type_select = 2;
                tv_right.setTextColor(getResources().getColor(R.color.blue_2180));
                tv_left.setTextColor(getResources().getColor(R.color._999999));
                tv_left_line.setVisibility(View.INVISIBLE);
                tv_right_line.setVisibility(View.VISIBLE);

                account.setVisibility(View.VISIBLE);
                pwd.setVisibility(View.VISIBLE);
                pwd_toggle.setVisibility(View.VISIBLE);
                account_mobile.setVisibility(View.GONE);
                account_code.setVisibility(View.GONE);
                tv_send.setVisibility(View.GONE);
                forget.setVisibility(View.VISIBLE);
                tip.setVisibility(View.INVISIBLE);
                break;

            // Mobile tab: exact mirror of the account tab, restoring the mobile input, code input,
            // send button and tip.
            case R.id.f_login_tv_mobile:
                type_select = 1;
                tv_right.setTextColor(getResources().getColor(R.color._999999));
                tv_left.setTextColor(getResources().getColor(R.color.blue_2180));
                tv_left_line.setVisibility(View.VISIBLE);
                tv_right_line.setVisibility(View.INVISIBLE);

                account.setVisibility(View.GONE);
                pwd.setVisibility(View.GONE);
                pwd_toggle.setVisibility(View.GONE);
                account_mobile.setVisibility(View.VISIBLE);
                account_code.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.VISIBLE);
                forget.setVisibility(View.GONE);
                tip.setVisibility(View.VISIBLE);
                break;
            case R.id.f_login_reg_agree:
                // Agreement page URL comes from the cache under "AGREE_URL_V2" and defaults to an
                // empty string when nothing is stored.
                String url = CacheUtils.getString(_mActivity, "AGREE_URL_V2", "");
                start(WebViewFragment.newInstance(new WebViewBean(url)));
                break;
            case R.id.f_login_reg_privacy:
                start(WebViewFragment.newInstance(new WebViewBean("https://h.repair-app.example/privacy.html")));
                break;
            case R.id.f_login_forget_pwd:
                // Forgot-password opens the verification screen in its FORGETPWD_FOR_WX mode.
                start(VerificationFragment_v2185.newInstance(VerificationFragment_v2185.VERUFICATION.FORGETPWD_FOR_WX));

                break;
            case R.id.f_login_pwd_check_box:
                // Masked to visible shows the plain-text icon; visible to masked restores the
                // password variation.
                if (isChecked) {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwd_toggle.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_pwd_n));
                    isChecked = false;
                } else {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwd_toggle.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_pwd_y));
                    isChecked = true;
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                pwd.setSelection(pwd.getText().length());
                break;
            case R.id.f_login_btn:
                sendData();
                break;
            case R.id.f_login_send:
                // Send-code uses the same phone checks as mobile submit, then requires the
                // agreement before any request is made.
                if (TextUtils.isEmpty(account_mobile.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                String phone = account_mobile.getText().toString();
                if (!MyUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                if (!agreementChecked) {
                    showErrorTip("请先勾选下方登录相关服务选项");
                    return;
                }

                // The empty third argument means no image code is sent on the first request;
                // checkMsgCode repeats this call with the user's entry.
                UserLoader.unloginSendMsg("24", phone, "").subscribe(new Subscriber<NetReturnBean>() {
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
                        WxLoginFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        stopLoading();
                        // Type 0 is handled as success and type 1 shows the server's message; any
                        // other type does nothing.
                        switch (bean.getType()) {
                            case 0:
                                VerifycodeBean verifycodeBean = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                                DebugUtils.setMsg(account_code, verifycodeBean);
                                // When the reply includes an image code, the timer waits until
                                // that code is confirmed; otherwise the SMS counts as sent right
                                // away.
                                if (verifycodeBean != null && !TextUtils.isEmpty(verifycodeBean.getImage_code())) {
                                    showDialogCode(verifycodeBean.getImage_code(), phone, countTimer);
                                } else {
                                    countTimer.start();
                                    showToast("发送成功");
                                }
                                break;
                            case 1:
                                showToast(bean.getCodemsg());
                                break;
                        }
                    }
                });


                break;
        }
    }

    /**
     * Expects text of the form "prefix,payload", for example "header,QUJD", where only the part
     * after the first comma is Base64-decoded. Without a comma, or with undecodable data, the
     * exception is caught, the bitmap stays null and no dialog appears.
     */
    private void showDialogCode(String base64, String mobile, MyCountTimer countTimer) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            // The dialog is kept in the inherited baseDialog field.
            baseDialog = DialogUtils.showMsgCode(_mActivity, bitmap, new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog baseDialog, View v) {
                    super.onLeft(baseDialog, v);
                    // Cancel only closes the dialog; no request is made and the timer does not
                    // start.
                    baseDialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog baseDialog, View v) {
                    super.onRight(baseDialog, v);
                    ClearEditText imageCode = (ClearEditText) v.findViewById(R.id.d_msg_code_ct_code);
                    if (TextUtils.isEmpty(imageCode.getText())) {
                        showToast("请输入图形验证码");
                        return;
                    }
                    String code_s = imageCode.getText().toString().trim();
                    // Trimmed input must be 4 to 6 characters: "abc" is rejected and "abcd"
                    // passes.
                    if (code_s.length() > 6 || code_s.length() < 4) {
                        showToast("请输入4-6位图形验证码");
                        return;
                    }
                    // The dialog is passed along so it is dismissed only when the server accepts
                    // the code.
                    checkMsgCode(baseDialog, mobile, code_s, countTimer);
                }
            }, new DialogUtils.ImageClick() {
                @Override
                public void imageClick(ImageView img) {
                    // Tapping the image repeats the first request with an empty code to get a
                    // fresh image, which replaces the bitmap in place while the dialog stays open.
                    UserLoader.unloginSendMsg("24", mobile, "").subscribe(new Subscriber<NetReturnBean>() {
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
                            WxLoginFragment.this.onError(e);
                        }

                        @Override
                        public void onNext(NetReturnBean bean) {
                            stopLoading();
                            switch (bean.getType()) {
                                case 0:
                                    VerifycodeBean verifycodeBean = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                                    DebugUtils.setMsg(account_code, verifycodeBean);
                                    // A reply without a usable image throws inside this block and
                                    // is caught, leaving the old image shown.
                                    try {
                                        byte[] bytes = Base64.decode(verifycodeBean.getImage_code().split(",")[1], Base64.DEFAULT);
                                        Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        img.setImageBitmap(bitmap1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                case 1:
                                    showToast(bean.getCodemsg());
                                    break;
                            }
                        }
                    });
                }
            });
            baseDialog.show();
        }

    }

    /**
     * Resends the code request with the user's image code; on success it closes the dialog and
     * starts the countdown, while on type 1 the dialog stays open for another try.
     */
    private void checkMsgCode(MessageDialog baseDialog, String mobile, String code, MyCountTimer timer) {
        UserLoader.unloginSendMsg("24", mobile, code).subscribe(new Subscriber<NetReturnBean>() {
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
                WxLoginFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        VerifycodeBean verifycodeBean = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                        DebugUtils.setMsg(account_code, verifycodeBean);
                        baseDialog.dismiss();
                        timer.start();
                        showToast("发送成功");
                        break;
                    case 1:
                        showToast(bean.getCodemsg());
                        break;
                }
            }
        });
    }

    private int getColor(int color_id) {
        return getResources().getColor(color_id);
    }

    /**
     * Checks fields in order and stops at the first failure with a message; the agreement is
     * checked only after the fields themselves are valid.
     */
    private void sendData() {

        switch (type_select) {
            case 1: //手机登录
                Map<String, String> map1 = new HashMap<>();

                if (TextUtils.isEmpty(account_mobile.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                String phone = account_mobile.getText().toString();
                if (!MyUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                map1.put("mobile", phone);

                if (TextUtils.isEmpty(account_code.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                String code = account_code.getText().toString();
                // Length counts the raw text without trimming, so "1234" passes and "1234567" is
                // rejected.
                if (code.length() > 6 || code.length() < 4) {
                    showToast("请输入4-6位的验证码");
                    return;
                }

                if (!agreementChecked) {
                    showErrorTip("请先勾选下方登录相关服务选项");
                    return;
                }

                map1.put("verify_code", code);
                // Each WxBean field is added only when present and non-empty; the keys open_id and
                // union_id differ from the getter names.
                if (wxBean!=null&&!TextUtils.isEmpty(wxBean.getWx_name())){
                    map1.put("wx_name",wxBean.getWx_name());
                }
                if (wxBean!=null&&!TextUtils.isEmpty(wxBean.getOpenid())){
                    map1.put("open_id",wxBean.getOpenid());
                }
                if (wxBean!=null&&!TextUtils.isEmpty(wxBean.getWx_img())){
                    map1.put("wx_img",wxBean.getWx_img());
                }
                if (wxBean!=null&&!TextUtils.isEmpty(wxBean.getUnionid())){
                    map1.put("union_id",wxBean.getUnionid());
                }

                // The "type" value matches type_select as a string, "1" here and "2" in the
                // account branch.
                map1.put("type", "1");
                mPresenter.WxLoginBind(map1);

                break;
            case 2://账号登录
                Map<String, String> map2 = new HashMap<>();

                if (TextUtils.isEmpty(account.getText())) {
                    showToast("请输入账号");
                    return;
                }
                accountStr = account.getText().toString();
                // Account must be 5 to 30 characters, for example 4 fails and 5 passes; accountStr
                // is already assigned even when this check rejects it.
                if (accountStr.length() > 30 || accountStr.length() < 5) {
                    showToast("请输入5-30位的账号");
                    return;
                }
                map2.put("account", accountStr);

                if (TextUtils.isEmpty(pwd.getText())) {
                    showToast("请输入密码");
                    return;
                }

                pwdStr = pwd.getText().toString();
                // Password must be 6 to 30 characters, and failures here use showErrorTip instead
                // of a toast.
                if (pwdStr.length() > 30 || pwdStr.length() < 6) {
                    showErrorTip("请输入6-30位字符组成的密码");
                    return;
                }
                map2.put("password", pwdStr);

                if (!agreementChecked) {
                    showErrorTip("请先勾选下方登录相关服务选项");
                    return;
                }
                if (wxBean!=null&&!TextUtils.isEmpty(wxBean.getWx_name())){
                    map2.put("wx_name",wxBean.getWx_name());
                }
                if (wxBean!=null&&!TextUtils.isEmpty(wxBean.getOpenid())){
                    map2.put("open_id",wxBean.getOpenid());
                }
                if (wxBean!=null&&!TextUtils.isEmpty(wxBean.getWx_img())){
                    map2.put("wx_img",wxBean.getWx_img());
                }
                if (wxBean!=null&&!TextUtils.isEmpty(wxBean.getUnionid())){
                    map2.put("union_id",wxBean.getUnionid());
                }
                map2.put("type", "2");
                mPresenter.WxLoginBind(map2);
                break;
        }
    }

    /**
     * Left empty; this screen does not react to this callback.
     */
    @Override
    public void setName() {

    }

    /**
     * Left empty; registration results are not handled here.
     */
    @Override
    public void register(LoginBean bean) {

    }

    /**
     * Handles the bind or login result; a null bean shows a failure toast and leaves the user on
     * this screen.
     */
    @Override
    public void login(LoginBean bean) {
        if (bean != null) {
            // Credentials are copied into the user object only when both values are non-empty,
            // which only account-mode submits can produce.
            if (!TextUtils.isEmpty(accountStr)&&!TextUtils.isEmpty(pwdStr)){
                bean.getUser().setMy_account(accountStr);
                bean.getUser().setPwd(pwdStr);
            }

            // Login info, the login flag and the token are all saved before the delayed switch, so
            // MainActivity starts with them in place.
            UserUtils.setLoginInfo(_mActivity, bean, true);
            UserUtils.setLogin(_mActivity, true);
            UserUtils.setToken(_mActivity, bean.getToken());

            // The 1000 ms delay runs on the Handler of the current thread; the null check covers a
            // fragment that was detached during the wait.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }, 1000);
        } else {
            showToast("登录失败");
        }
    }

    /**
     * Left empty; app-wide messages are ignored on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
