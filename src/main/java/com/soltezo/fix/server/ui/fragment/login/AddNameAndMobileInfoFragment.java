/*
 * Shows a post-login form that asks for a name only (type 1) or for a name, a mobile number and an
 * SMS code (type 2), checks the input locally and sends it through the presenter's setNameBind.
 * The setName view callback then stores the name and mobile number and opens MainFragment. The
 * send button asks the server for an SMS code. If the reply carries an image_code, an image
 * captcha dialog appears first, and checkMsgCode sends the code again with the captcha text before
 * the 60-second countdown starts. The toolbar's left button and the logout button both sign the
 * user out and return to LoginAcitvity.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.VerifycodeBean;
import com.soltezo.fix.server.contract.login.LoginContract;
import com.soltezo.fix.server.model.login.LoginModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.login.LoginPresenter;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DebugUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MyCountTimer;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class AddNameAndMobileInfoFragment extends BaseNormalFragment<LoginPresenter,LoginModel> implements LoginContract.View {
    /**
     * Argument key for the type passed to newInstance; init reads it back with getSerializable and
     * casts it to int, so the fragment must be created through newInstance or init fails on the
     * missing value.
     */
    private static String KEY = "com.soltezo.fix.server.ui.fragment.login.addnam";

    @BindView(R.id.f_add_info_tip_ly)
    LinearLayout tip;
    /**
     * 补全姓名
     */
    @BindView(R.id.f_add_info_name_ly)
    LinearLayout nameLy;
    @BindView(R.id.f_add_info_name)
    ClearEditText ct_name;
    /**
     * 绑定手机
     */
    @BindView(R.id.f_add_info_phone_ly)
    LinearLayout phoneLy;
    @BindView(R.id.f_add_info_phone)
    ClearEditText ct_mobile;
    /**
     * 验证码
     */
    @BindView(R.id.f_add_info_code_ly)
    LinearLayout codeLy;
    @BindView(R.id.f_add_info_code)
    ClearEditText ct_code;
    @BindView(R.id.f_add_info_send)
    TextView tv_send;
    @BindView(R.id.f_add_info_btn)
    TextView btn;
    @BindView(R.id.f_add_info_logout)
    TextView logout;

    /**
     * Filled by saveNameInfo or saveNameAndMobileInfo just before the request, so setName can
     * store exactly the values that were submitted.
     */
    private String name;
    private int type;
    /**
     * Set only in saveNameAndMobileInfo; in the type 1 flow it stays null when setName stores it.
     */
    private String mobile;

    /**
     * Countdown shown on tv_send; it is started only after the server confirms that an SMS code
     * was sent, either directly or after the captcha check.
     */
    private MyCountTimer countTimer;

    /**
     * Type 1 asks for a name only, type 2 also asks for mobile and code; any other value leaves
     * the layout's default visibility and makes the submit button do nothing.
     */
    public static AddNameAndMobileInfoFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        AddNameAndMobileInfoFragment fragment = new AddNameAndMobileInfoFragment();
        bundle.putSerializable(KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view and model; mPresenter.setNameBind relies on this being
        // done before any submit click.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_info;
    }

    /**
     * Calls the logout API with the account id, then on success clears push registrations, the
     * stored login info, the login flag and the token, opens LoginAcitvity and finishes the host
     * activity. The error path also reports the error and signs out locally, so the user leaves
     * this screen whether or not the server call works.
     */
    private void Logout() {
        UserLoader.logout(UserUtils.getAccountId(_mActivity))
                .subscribe(new Subscriber<NetReturnBean>() {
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
                        AddNameAndMobileInfoFragment.this.onError(e);

                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);

                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        AddNameAndMobileInfoFragment.this.startActivity(intent);
                        AddNameAndMobileInfoFragment.this.getActivity().finish();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);
                        UserUtils.setToken(_mActivity, null);

                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        AddNameAndMobileInfoFragment.this.startActivity(intent);
                        AddNameAndMobileInfoFragment.this.getActivity().finish();
                    }
                });
    }

    @Override
    protected void init() {
        type = (int) getArguments().getSerializable(KEY);
        // The tip is shown only when the company fails both role permission checks; passing either
        // one hides it.
        if (!App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 330) &&
                !App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 530)) {
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }
        // 60000 ms total with a 1000 ms tick gives 60 updates of the send button's countdown.
        countTimer = new MyCountTimer(_mActivity, 60000, 1000, tv_send);
        mToolbar.setTitle("完善信息");
        // The toolbar's back action signs out instead of navigating back, so this screen cannot be
        // skipped without completing it.
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        saveNameInfo();
                        break;
                    case 2:
                        saveNameAndMobileInfo();
                        break;
                }
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows the field's own hint as the toast, so the hint text doubles
                // as the error message.
                if (TextUtils.isEmpty(ct_mobile.getText())) {
                    showToast(ct_mobile.getHint().toString());
                    return;
                }
                // Local final copy captured by the callbacks; it shadows the mobile field, which
                // this step leaves unchanged.
                final String mobile = ct_mobile.getText().toString();
                if (!MyUtils.isMobileNO(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // First request sends an empty captcha; the same "23" value is sent later as
                // send_type when the form is submitted.
                UserLoader.unloginSendMsg("23", mobile, "")
                        .subscribe(new Subscriber<NetReturnBean>() {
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
                                AddNameAndMobileInfoFragment.this.onError(e);
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                stopLoading();
                                // Type 0 is success and type 1 shows the server's message; any
                                // other type is ignored.
                                switch (netReturnBean.getType()) {
                                    case 0:
                                        VerifycodeBean verifyCodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);

                                        DebugUtils.setMsg(ct_code, verifyCodeBean);

                                        // With no image_code the SMS was sent, so the countdown
                                        // starts now. Otherwise the server wants an image captcha
                                        // first, and the countdown waits for checkMsgCode.
                                        if (verifyCodeBean == null || TextUtils.isEmpty(verifyCodeBean.getImage_code())) {
                                            countTimer.start();
                                            showToast("发送成功");
                                        } else {
                                            showDialogCode(verifyCodeBean.getImage_code(), mobile, countTimer);
                                        }
                                        break;
                                    case 1:
                                        showErrorTip(netReturnBean.getCodemsg());
                                        break;
                                }
                            }
                        });
            }
        });

        switch (type) {
            case 1:
                nameLy.setVisibility(View.VISIBLE);
                phoneLy.setVisibility(View.GONE);
                codeLy.setVisibility(View.GONE);
                break;
            case 2:
                nameLy.setVisibility(View.VISIBLE);
                phoneLy.setVisibility(View.VISIBLE);
                codeLy.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Expects image_code in the form "header,payload" and Base64-decodes the part after the first
     * comma into a bitmap. If there is no comma, index 1 throws inside the try, bitmap stays null
     * and no dialog is shown.
     */
    private void showDialogCode(String image_code, final String mobile, final MyCountTimer countTimer) {
        byte[] buffer = null;
        Bitmap bitmap = null;
        try {
            buffer = Base64.decode(image_code.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            // Kept in the base class's baseDialog; the left button just dismisses it, the right
            // button validates the captcha and the image click loads a new one.
            baseDialog = DialogUtils.showMsgCode(_mActivity, bitmap, new MessageDialog.ButtonCallback() {

                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            // Looks up the captcha field inside the dialog's view; this local
                            // ct_code shadows the fragment's SMS code field.
                            ClearEditText ct_code = (ClearEditText) v.findViewById(R.id.d_msg_code_ct_code);
                            if (TextUtils.isEmpty(ct_code.getText())) {
                                showToast("请输入图形验证码");
                                return;
                            }
                            String text = ct_code.getText().toString().trim();
                            // The trimmed length must be 4 to 6 inclusive, so "abc" is rejected
                            // and "abcd" passes.
                            if (text.length() > 6 || text.length() < 4) {
                                showToast("请输入4-6位图形验证码");
                                return;
                            }

                            checkMsgCode(dialog, mobile, text, countTimer);
                        }
                    },
                    new DialogUtils.ImageClick() {
                        @Override
                        public void imageClick(final ImageView imageView) {
                            // Tapping the image sends the request again with an empty captcha to
                            // get a fresh image, which replaces the bitmap in the same ImageView
                            // without closing the dialog.
                            UserLoader.unloginSendMsg("23", mobile, "")
                                    .subscribe(new Subscriber<NetReturnBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            AddNameAndMobileInfoFragment.this.onError(e);
                                        }

                                        @Override
                                        public void onNext(NetReturnBean netReturnBean) {
                                            switch (netReturnBean.getType()) {
                                                case 0:
                                                    VerifycodeBean verifyCodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);

                                                    DebugUtils.setMsg(ct_code, verifyCodeBean);

                                                    byte[] buffer;
                                                    Bitmap bitmap = null;
                                                    try {
                                                        // A missing image_code or a payload without a comma
                                                        // throws inside this try; it is only printed and the
                                                        // old image stays.
                                                        buffer = Base64.decode(verifyCodeBean.getImage_code().split(",")[1], Base64.DEFAULT);
                                                        bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                                                        imageView.setImageBitmap(bitmap);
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
     * Sends the request again with the typed captcha. On type 0 the dialog closes and the
     * countdown starts; on type 1 the message is shown and the dialog stays open for another try.
     */
    private void checkMsgCode(final MessageDialog dialog, String mobile, String code, final MyCountTimer countTimer) {
        UserLoader.unloginSendMsg("23", mobile, code)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AddNameAndMobileInfoFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0:
                                VerifycodeBean verifyCodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);

                                DebugUtils.setMsg(ct_code, verifyCodeBean);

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

    /**
     * Global messages are ignored on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }


    /**
     * Login and register results are not used here; of the contract's view callbacks only setName
     * acts.
     */
    @Override
    public void login(LoginBean loginBean) {
    }

    @Override
    public void register(LoginBean loginBean) {

    }

    /**
     * Stores name and mobile from the fields set at submit time (mobile is null for type 1), then
     * moves to MainFragment.
     */
    @Override
    public void setName() {
        UserUtils.setNameAndMobileChange(_mActivity, name, mobile);
        start(MainFragment.newInstance());
    }

    /**
     * The name is trimmed before checks, so "  Li  " becomes "Li" (length 2) and passes the 2-20
     * limit. Only user_name and user_id are sent.
     */
    private void saveNameInfo() {
        name = ct_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请留下您的姓名");
            return;
        }

        if (name.length() > 20 || name.length() < 2) {
            showToast("请输入2-20位姓名");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("user_name", name);
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        mPresenter.setNameBind(maps);
    }

    /**
     * Checks name, mobile and code in that order and stops at the first failure with a toast. The
     * name is used untrimmed here, so surrounding spaces count toward the 2-20 limit.
     */
    private void saveNameAndMobileInfo() {
        if (TextUtils.isEmpty(ct_name.getText())) {
            showToast(ct_name.getHint().toString());
            return;
        }
        name = ct_name.getText().toString();

        if (name.length() > 20 || name.length() < 2) {
            showToast("请输入2-20位姓名");
            return;
        }

        if (TextUtils.isEmpty(ct_mobile.getText())) {
            showToast(ct_mobile.getHint().toString());
            return;
        }
        // Written to the field before the format check, so a rejected number can still be in the
        // field until the next attempt.
        mobile = ct_mobile.getText().toString();

        if (!MyUtils.isMobileNO(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(ct_code.getText())) {
            showToast(ct_code.getHint().toString());
            return;
        }
        String code = ct_code.getText().toString();
        // The SMS code must be 4 to 6 characters; "12345" passes, "123" does not.
        if (code.length() > 6 || code.length() < 4) {
            showToast("请输入4-6位的验证码");
            return;
        }

        // The request carries name, mobile, code, user id and the same send_type used when the
        // code was requested.
        Map<String, String> maps = new HashMap<>();
        maps.put("user_name", name);
        maps.put("mobile", mobile);
        maps.put("verify_code", code);
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("send_type", "23");

        mPresenter.setNameBind(maps);
    }
}
