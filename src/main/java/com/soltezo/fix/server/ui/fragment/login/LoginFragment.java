/*
 * Runs the login screen, which offers three ways in: mobile number plus SMS code, account plus
 * password, and WeChat authorisation through UMeng. onClick handles every tap: it switches tabs,
 * checks the inputs and the agreement box, requests SMS codes, and starts the presenter calls. The
 * presenter answers through login(LoginBean), and the TYPE field set at tap time decides how that
 * answer is read. On success the user data goes to UserUtils and, after a one-second delay,
 * MainActivity replaces this activity. The SMS request may first return a picture code; in that
 * case showDialogCode collects the answer and checkMsgCode resends the request. Only after the
 * server accepts the code does the countdown created in init start.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.DBUtil.DataUserHelper;
import com.soltezo.fix.server.MainActivity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.VerifycodeBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.bean.WxBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.contract.login.LoginContract;
import com.soltezo.fix.server.model.login.LoginModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.login.LoginPresenter;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.popwindow.MyPopWindow;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.DebugUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MyCountTimer;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Views come from the f_login layout through ButterKnife, and the fragment is the LoginContract
 * view, so the presenter reports results through the login and register callbacks below.
 */
public class LoginFragment extends BaseNormalFragment<LoginPresenter, LoginModel> implements LoginContract.View {
    /**
     * account, pwd and pwd_toggle belong to password mode; account_mobile, account_code and
     * tv_send belong to code mode. The two tab branches in onClick show one group and hide the
     * other.
     */
    @BindView(R.id.f_login_account) ClearEditText account;
    @BindView(R.id.f_login_ct_mobile) ClearEditText account_mobile;
    @BindView(R.id.f_login_ct_code) ClearEditText account_code;
    @BindView(R.id.f_login_send) TextView tv_send;
    @BindView(R.id.f_login_pwd) ClearEditText pwd;
    @BindView(R.id.f_login_btn) TextView login;
    @BindView(R.id.f_login_btn_wx) ImageView wx;
    @BindView(R.id.f_login_pwd_check_box) ImageView pwd_toggle;
    @BindView(R.id.f_login_checkbox)
    CheckBox checkBox;
    @BindView(R.id.f_login_version) TextView version;
    @BindView(R.id.f_login_forget_pwd) TextView forget;
    @BindView(R.id.f_login_tv_mobile) TextView tv_left;
    @BindView(R.id.f_wx_login_tv_mobile_line) TextView tv_left_line;
    @BindView(R.id.f_login_tv_account) TextView tv_right;
    @BindView(R.id.f_wx_login_tv_account_line) TextView tv_right_line;
    @BindView(R.id.f_login_ly_mobile) LinearLayout mobile_ly;
    @BindView(R.id.f_login_ll_account_select) LinearLayout ll_account_select;
    @BindView(R.id.f_login_account_select) ImageView img_arrow;
    @BindView(R.id.f_login_tip) TextView tip;

    /**
     * Both the normal login and WeChat login report through the same login callback, so this
     * records which button started the request in progress.
     */
    private enum TYPE {LOGIN,WXLOGIN}
    // 1 = mobile + verification code login, 2 = account + password login
    private int type_select = 1;
    private TYPE type = TYPE.LOGIN;
    /**
     * Created in init and started only after the server accepts a code request, either at once in
     * onClick or later in checkMsgCode.
     */
    private MyCountTimer countTimer;
    /**
     * Filled from the WeChat profile map. When login is called with a null bean in WeChat mode, it
     * is handed to WxLoginFragment.
     */
    private WxBean wxBean;

    /**
     * True while the password is masked. The eye toggle in onClick flips it together with the
     * input type and the icon.
     */
    private boolean isChecked = true;
    /**
     * Captured when the login button is pressed, so login can store them on the returned user.
     * loginPassword is assigned only in password mode.
     */
    private String loginAccount;
    private String loginPassword;

    /**
     * Mirrors the agreement checkbox through the listener set in init. While it is false, every
     * login path stops with a tip before any request is made.
     */
    private boolean agreementChecked = false;
    /**
     * Taken from the profile's unionid key and passed to the presenter's WxLogin.
     */
    private String union_id;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static LoginFragment newInstance() {
        Bundle bundle = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * One ButterKnife handler serves all the listed views, and the switch on view id picks the
     * action. Validation failures use return, which leaves the whole method and not just the
     * switch.
     */
    @OnClick({R.id.f_login_btn, R.id.f_login_regist, R.id.f_login_btn_wx, R.id.f_login_forget_pwd
            , R.id.f_login_tv_mobile, R.id.f_login_tv_account
            , R.id.f_login_reg_agree, R.id.f_login_reg_privacy
            , R.id.f_login_pwd_check_box, R.id.f_login_send, R.id.f_login_account_select
            ,R.id.f_login_ba})
    public void onClick(View view) {
        switch (view.getId()) {
            // Code-mode tab: sets type_select to 1, colours the left tab, shows the mobile field,
            // code field, send button and tip, and hides the password widgets and the
            // saved-account arrow.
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
                img_arrow.setVisibility(View.GONE);
                tip.setVisibility(View.VISIBLE);
                // Carries the typed account over to the mobile field so switching tabs keeps the
                // identifier. An empty or all-space account leaves the mobile field as it was.
                String tempStr = account.getText().toString().trim();
                if (!TextUtils.isEmpty(tempStr)) {
                    account_mobile.getText().clear();
                    account_mobile.getText().append(tempStr);
                    CharSequence text = account_mobile.getText();
                    account_mobile.postInvalidate();
                    if (text != null) {
                        Spannable spanText = (Spannable) text;
                        // Puts the cursor after the copied text. The cast to Spannable holds
                        // because clear and append above already treat this text as editable.
                        Selection.setSelection(spanText, text.length());
                    }
                }
                break;
            // Password-mode tab, the mirror of the branch above: sets type_select to 2, shows the
            // account, password, eye toggle, forget link and arrow row, and hides the code
            // widgets.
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
                img_arrow.setVisibility(View.VISIBLE);
                ll_account_select.setVisibility(View.VISIBLE);
                tip.setVisibility(View.INVISIBLE);
                // The reverse copy: a phone number typed in code mode becomes the account name,
                // set with setText, with the cursor moved to its end.
                tempStr = account_mobile.getText().toString().trim();
                if (!TextUtils.isEmpty(tempStr)) {
                    account.setText(tempStr);
                    CharSequence text = account.getText();
                    account.postInvalidate();
                    if (text != null) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
                break;
            // With isChecked true (masked), a tap switches to a visible password variation and the
            // icon_pwd_n icon. The next tap restores password masking and icon_pwd_y.
            case R.id.f_login_pwd_check_box:
                if (isChecked){
                    pwd.setInputType( InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwd_toggle.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_pwd_n));
                    isChecked = false;
                }else{
                    pwd.setInputType( InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwd_toggle.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_pwd_y));
                    isChecked = true;
                }
                // Places the cursor after the last character once the input type has changed.
                pwd.setSelection(pwd.getText().length());
                break;
            // Set before validation so the presenter's reply goes down the LOGIN branch of login,
            // even if a WeChat attempt ran earlier.
            case R.id.f_login_btn:
                type = TYPE.LOGIN;
                // The checks run in a fixed order, and that order decides which tip appears:
                // identifier first, then the password or code, then the agreement box. The
                // presenter is called only after all of them pass.
                switch (type_select) {
                    case 2://账号密码登录
                        loginAccount = account.getText().toString().trim();
                        loginPassword = pwd.getText().toString().trim();
                        if (TextUtils.isEmpty(loginAccount)) {
                            showErrorTip("请输入账号");
                            return;
                        }
                        if (TextUtils.isEmpty(loginPassword)) {
                            showErrorTip("请输入密码");
                            return;
                        }
                        if (!agreementChecked){
                            showErrorTip("请先勾选下方登录相关服务选项");
                            return;
                        }
                        // Password mode passes 1 as the third argument with an empty code. Code
                        // mode below passes 2 with an empty password and the typed code.
                        mPresenter.accountLogin(loginAccount,loginPassword,1,"");
                        break;
                    case 1://验证码登录
                        // In code mode the trimmed phone number becomes loginAccount, which login
                        // later stores as the user's account.
                        loginAccount = account_mobile.getText().toString().trim();
                        if (TextUtils.isEmpty(loginAccount)) {
                            showErrorTip("请输入手机号");
                            return;
                        }

                        // The code field is checked only for emptiness and is sent as typed,
                        // without trimming.
                        if (TextUtils.isEmpty(account_code.getText().toString())) {
                            showErrorTip("请输入验证码");
                            return;
                        }

                        if (!agreementChecked){
                            showErrorTip("请先勾选下方登录相关服务选项");
                            return;
                        }
                        mPresenter.accountLogin(loginAccount,"",2,account_code.getText().toString());
                        break;
                }


                break;
            case R.id.f_login_regist:
                start(RegistFragment.newInstance());
                break;
            // Marks the flow as WeChat so login sends the presenter's answer to the WXLOGIN
            // branch. The agreement box must be ticked before authorisation starts.
            case R.id.f_login_btn_wx:
                type = TYPE.WXLOGIN;
                if (!agreementChecked){
                    showErrorTip("请先勾选下方登录相关服务选项");
                    return;
                }
                // A two-step UMeng flow: doOauthVerify authorises with WeChat, and only its
                // onComplete calls getPlatformInfo to read the profile. The inner map, not the
                // outer one, supplies the ids.
                UMShareAPI.get(_mActivity).doOauthVerify(_mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
                        UMShareAPI.get(_mActivity).getPlatformInfo(_mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                // A null or empty profile map leaves wxBean and union_id as they
                                // were, so the unionid check below decides between a failure toast
                                // and the presenter call.
                                if (map != null && map.size() > 0){
                                    union_id = map.get("unionid");


                                    wxBean = new WxBean();
                                    wxBean.setUnionid(map.get("unionid"));
                                    wxBean.setOpenid(map.get("openid"));
                                    wxBean.setWx_name(map.get("nickname"));
                                    wxBean.setWx_img(map.get("headimgurl"));
                                    // Saves the WeChat profile through UserUtils before the server
                                    // is asked, so the name and avatar are stored even if the
                                    // server finds no linked account.
                                    UserUtils.setWXUserBean(_mActivity,wxBean);
                                }

                                // An empty unionid ends the flow with a failure toast. Otherwise
                                // the presenter's WxLogin reply arrives through login with type
                                // still WXLOGIN.
                                if (TextUtils.isEmpty(union_id))
                                    showToast("授权失败");
                                else
                                    mPresenter.WxLogin(union_id);

                            }

                            // Errors and cancellation while reading the profile produce no
                            // message. Only an authorisation error in the outer listener shows a
                            // toast.
                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                            }
                        });

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        showToast("授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }
                });
                break;
            case R.id.f_login_forget_pwd:
                start(VerificationFragment_v2185.newInstance(VerificationFragment_v2185.VERUFICATION.FORGETPWD));
                break;
            // The agreement page address is read from the cache under AGREE_URL_V2 instead of a
            // constant, unlike the privacy page below.
            case R.id.f_login_reg_agree:
                String url = CacheUtils.getString(_mActivity,"AGREE_URL_V2","");
                start(WebViewFragment.newInstance(new WebViewBean(url)));
                break;
            case R.id.f_login_reg_privacy:
                start(WebViewFragment.newInstance(new WebViewBean("https://h.service.example/privacy.html")));
                break;
            // Sends an SMS code request. The number must be non-empty and pass MyUtils.isMobileNO
            // before anything goes out.
            case R.id.f_login_send:
                if (TextUtils.isEmpty(account_mobile.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                String phone = account_mobile.getText().toString();
                if (!MyUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The third argument is the picture-code answer. It is empty on this first request
                // and filled in by checkMsgCode once the user has typed the picture code.
                UserLoader.unloginSendMsg("13",phone,"")
                        .subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                LoginFragment.this.onError(e);
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                // Type 0 is treated as accepted and type 1 as rejected, with the
                                // server's codemsg shown. Any other type produces no feedback.
                                switch (netReturnBean.getType()){
                                    case 0:
                                        VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);
                                        DebugUtils.setMsg(account_code,verifycodeBean);
                                        // A non-empty image_code opens the picture-code dialog and
                                        // leaves the countdown to checkMsgCode. Otherwise the SMS
                                        // counts as sent and the countdown starts at once.
                                        if (verifycodeBean != null && !TextUtils.isEmpty(verifycodeBean.getImage_code())){
                                            showDialogCode(verifycodeBean.getImage_code(),phone,countTimer);

                                        }else{
                                            countTimer.start();
                                            showToast("发送成功");
                                        }
                                        break;
                                    case 1:
                                        showToast(netReturnBean.getCodemsg());
                                        break;
                                }
                            }
                        });
                break;
            case R.id.f_login_ba:
                start(WebViewFragment.newInstance(new WebViewBean("https://beian.miit.gov.cn/")));
                break;
            // Rotates the arrow from 0 to 180 degrees about its centre over 300 ms, holding the
            // end pose. showPop's dismiss listener turns it back.
            case R.id.f_login_account_select:
                final RotateAnimation animation = new RotateAnimation(0, 180,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(300);
                animation.setFillAfter(true);
                img_arrow.startAnimation(animation);
                showPop();
                break;
        }
    }
    /**
     * Treats img as header,payload and Base64-decodes the part after the first comma into a
     * bitmap. A missing comma or bad data is caught and leaves bm null, so no dialog appears and
     * the countdown does not start.
     */
    private void showDialogCode(String img, final String mobile, final MyCountTimer countTimer){

        Bitmap bm = null;
        try {
            byte[] bytes = Base64.decode(img.split(",")[1], Base64.DEFAULT);
            bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bm != null){
            // Only one dialog lives in baseDialog, so one that is still showing is closed before
            // it is replaced.
            if (baseDialog != null && baseDialog.isShowing()){
                baseDialog.dismiss();
            }

            baseDialog = DialogUtils.showMsgCode(_mActivity, bm, new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    super.onLeft(dialog, v);
                    dialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    ClearEditText editText = (ClearEditText) v.findViewById(R.id.d_msg_code_ct_code);
                    if (TextUtils.isEmpty(editText.getText())){
                        showToast("请输入图形验证码");
                        return;
                    }
                    String trim = editText.getText().toString().trim();
                    if (trim.length() > 6 || trim.length() < 4){
                        showToast("请输入4-6位图形验证码");
                        return;
                    }

                    // The dialog and timer are passed along so they are dismissed and started only
                    // after the server accepts the answer.
                    checkMsgCode(dialog,mobile,trim,countTimer);
                }
            }, new DialogUtils.ImageClick() {
                @Override
                public void imageClick(final ImageView imageView) {
                    UserLoader.unloginSendMsg("13",mobile,"")
                            .subscribe(new Subscriber<NetReturnBean>() {
                                @Override
                                public void onError(Throwable e) {
                                    LoginFragment.this.onError(e);
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onNext(NetReturnBean netReturnBean) {
                                    switch (netReturnBean.getType()){
                                        case 0:
                                            VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);
                                            DebugUtils.setMsg(account_code,verifycodeBean);
                                            // A decoding exception is only printed; because it is
                                            // thrown before setImageBitmap, the current picture
                                            // stays in place.
                                            try {
                                                byte[] bytes = Base64.decode(verifycodeBean.getImage_code().split(",")[1], Base64.DEFAULT);
                                                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                                imageView.setImageBitmap(bm);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            break;
                                        case 1:
                                            showToast(netReturnBean.getCodemsg());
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
     * Resends the SMS request with the picture-code answer. On type 0 the dialog closes and the
     * countdown starts; on type 1 the server message is shown and the dialog stays open for
     * another try.
     */
    private void checkMsgCode(final MessageDialog dialog, String mobile, String imageCode, final MyCountTimer countTimer){
        UserLoader.unloginSendMsg("13",mobile,imageCode)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()){
                            case 0:
                                VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);
                                DebugUtils.setMsg(account_code,verifycodeBean);
                                dialog.dismiss();
                                countTimer.start();
                                showToast("发送成功");
                                break;
                            case 1:
                                showToast(netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }


    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model. The presenter calls in onClick, and the
        // login callback they lead to, depend on this link.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_login;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * Besides hiding the toolbar and showing the version, this builds countTimer with a 60000 ms
     * span, a 1000 ms step and tv_send. The send-code handlers use it without a null check.
     */
    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        String versionNameBase = AppUtils.getVersionNameAndBase(_mActivity);
        version.setText("报修管家 版本号V" + versionNameBase);
        countTimer = new MyCountTimer(_mActivity,60*1000,1*1000,tv_send,R.color.blue_2180);

        // The listener's isChecked parameter shadows the password-mask field of the same name.
        // Only agreementChecked is updated here.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });
    }

    @Override
    public void setName() {

    }

    @Override
    public void register(LoginBean bean) {

    }

    @Override
    public void login(LoginBean bean) {
        switch (type) {
            case LOGIN:
                // In normal mode a null bean means failure and shows a toast. In WeChat mode a
                // null bean leads to WxLoginFragment instead.
                if (bean != null){
                    if (type_select == 2 || type_select == 1) {
                        // Stores the typed identifier as the user's account. The password is
                        // stored only for type_select 2, because code mode has none.
                        bean.getUser().setMy_account(loginAccount);
                        if (type_select == 2)
                            bean.getUser().setPwd(loginPassword);

                        // Saves the login info, logged-in flag, token, company limit and agreement
                        // acceptance before the delayed switch to MainActivity.
                        UserUtils.setLoginInfo(_mActivity, bean, true);
                        UserUtils.setLogin(_mActivity, true);
                        UserUtils.setToken(_mActivity,bean.getToken());
                        UserUtils.setCompanyLimit(_mActivity,bean.getCompany_limit());
                        UserUtils.setLoginAgreement(_mActivity,true);
                        startTransition();
                    }
                }else{
                    showToast("登录失败");
                }
                break;
            case WXLOGIN:
                if (bean == null){
                    // No account came back for the unionid, so the WeChat profile gathered earlier
                    // is handed to WxLoginFragment.
                    start(WxLoginFragment.newInstance(wxBean));
                }else{
                    UserUtils.setLoginInfo(_mActivity, bean, true);
                    UserUtils.setLogin(_mActivity, true);
                    UserUtils.setToken(_mActivity,bean.getToken());
                    UserUtils.setCompanyLimit(_mActivity,bean.getCompany_limit());
                    UserUtils.setLoginAgreement(_mActivity,true);
                    startTransition();
                }
                break;
        }
    }

    /**
     * Waits 1000 ms on a Handler tied to the calling thread's looper, then opens MainActivity and
     * finishes the host activity. The null check stops this if the fragment was detached during
     * the wait.
     */
    private void startTransition() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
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
    }

    /**
     * Lists saved users from DataUserHelper. In code mode only accounts that pass isMobileNO are
     * offered; in password mode every saved user is.
     */
    private void showPop(){
        DataUserHelper dataUserHelper = new DataUserHelper(_mActivity);
        List<UserBean> list = new ArrayList<>();
        list = dataUserHelper.GetUserListByUserId(true);
        // With no saved users the method returns before the popup is built or shown.
        if (list == null || list.size() <= 0){
            return;
        }
        MyPopWindow pop;
        List<UserBean> mobile_list = new ArrayList<>();
        if (type_select == 1){
            for (UserBean bean: list) {
                if (MyUtils.isMobileNO(bean.getMy_account())){
                    mobile_list.add(bean);
                }
            }
            pop = new MyPopWindow(_mActivity,mobile_list);
        }else{
            pop = new MyPopWindow(_mActivity,list);
        }

        // The popup is anchored to mobile_ly in both modes.
        pop.showPopupWindow(mobile_ly);
        // The item callback fills the fields of the mode that is active when the entry is tapped,
        // from the chosen UserBean.
        pop.setOnListviewItemClick(new MyPopWindow.onClickEvent() {
            @Override
            public void onListviewItemDelCilck(View v, UserBean userBean) {
                switch (type_select){
                    case 2:
                        if (userBean != null){
                            account.setText(userBean.getMy_account());
                            CharSequence text = account.getText();
                            account.postInvalidate();
                            if (text != null) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }

                            // Password mode also restores the stored password and forces masking.
                            // For example, an entry saved by a type_select 2 login fills both
                            // account and password.
                            pwd.setText(userBean.getPwd());
                            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            CharSequence text2 = pwd.getText();
                            pwd.postInvalidate();
                            if (text2 != null) {
                                Spannable spanText = (Spannable) text2;
                                Selection.setSelection(spanText, text2.length());
                            }
                        }

                        break;
                    case 1:
                        // Code mode fills only the number; a code still has to be requested with
                        // the send button.
                        account_mobile.setText(userBean.getMy_account());
                        CharSequence text = account_mobile.getText();
                        account_mobile.postInvalidate();;
                        if (text != null) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                        break;
                }

            }
        });
        // Turns the arrow back from 180 to 0 degrees when the popup closes, undoing the rotation
        // started in onClick.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                RotateAnimation animation = new RotateAnimation(180, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(300);
                animation.setFillAfter(true);
                img_arrow.startAnimation(animation);
            }
        });
    }
}
