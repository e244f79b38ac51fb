/*
 * This is the first page of password recovery. The user enters a phone number, requests an SMS
 * code, types the code in, and once the server accepts it the page fills the PwdBean it was
 * created with and opens ForgetPwdConformFragment with that bean. When the send response carries
 * an image code, a dialog shows the decoded picture. The typed image code is then sent with the
 * same send request, and tapping the picture fetches a new one. All requests share send_type and
 * the mobile number from ct_mobile. The countdown on tv_send starts only after a send succeeds
 * without a pending image check.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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
import com.soltezo.fix.server.bean.VerifycodeBean;
import com.soltezo.fix.server.contract.login.LoginContract;
import com.soltezo.fix.server.model.login.LoginModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.login.LoginPresenter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DebugUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MyCountTimer;
import com.soltezo.fix.server.utils.MyUtils;

import rx.Subscriber;

/**
 * 忘记  找回密码第一页
 */
public class ForgetPwdFragment extends BaseNormalFragment<LoginPresenter, LoginModel> implements LoginContract.View {
    /**
     * 手机号
     */
    @BindView(R.id.f_forget_pwd_mobile)
    ClearEditText ct_mobile;
    /**
     * 验证码
     */
    @BindView(R.id.f_forget_pwd_mobile_code)
    ClearEditText ct_code;
    /**
     * 获取验证码
     */
    @BindView(R.id.f_forget_pwd_mobile_send)
    TextView tv_send;
    /**
     * 下一步
     */
    @BindView(R.id.f_forget_pwd_btn_next)
    TextView tv_next;
    /**
     * Created in init to count down 60000 ms in 1000 ms steps on tv_send. It starts only after a
     * send is accepted, either directly or after the image-code dialog succeeds.
     */
    private MyCountTimer countTimer;

    /**
     * Read from the arguments in init and filled on a successful code check. The send button does
     * nothing while this is null, but the next page is still opened with it.
     */
    private PwdBean pwdBean;

    /**
     * Sent as a string with every send and check request, and copied into pwdBean, so all steps of
     * this page use the same value.
     */
    private int send_type = 12;


    /**
     * Left empty. Like register and setName below, it is part of LoginContract.View, and this page
     * makes its requests through UserLoader instead.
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
     * Stores the bean as a Serializable under "key". init reads it back with the same key, so the
     * two keys must stay equal.
     */
    public static ForgetPwdFragment newInstance(PwdBean bean) {
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model. It must run before anything uses
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // Assumes the fragment was built through newInstance, which is what puts the bean in the
        // arguments.
        pwdBean = (PwdBean) getArguments().getSerializable("key");
        mToolbar.setTitle("忘记密码");
        // The timer is bound to tv_send here but not started. The send callbacks and checkMsgCode
        // start it.
        countTimer = new MyCountTimer(_mActivity, 60000, 1000, tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks for emptiness before calling toString, then checks the number's format
                // with MyUtils.isMobileNO. A blank field and a malformed number get different
                // toasts.
                if (TextUtils.isEmpty(ct_mobile.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                final String mobile = ct_mobile.getText().toString();
                if (!MyUtils.isMobileNO(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // With no pwdBean the click is silently ignored: no request is sent and no toast
                // is shown.
                if (pwdBean != null) {
                    // The third argument is empty because no image code has been entered yet.
                    // checkMsgCode repeats this call with the typed image code.
                    UserLoader.unloginSendMsg("" + send_type, mobile, "")
                            .subscribe(new Subscriber<NetReturnBean>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    showLoading("");
                                }

                                @Override
                                public void onCompleted() {
                                    // Loading is hidden both here and in onNext. Errors go to the
                                    // fragment's onError instead.
                                    stopLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ForgetPwdFragment.this.onError(e);
                                }

                                @Override
                                public void onNext(NetReturnBean bean) {
                                    stopLoading();
                                    // Type 0 parses the payload and continues, type 1 shows the
                                    // server's codemsg, and any other type does nothing.
                                    switch (bean.getType()) {
                                        case 0:
                                            VerifycodeBean verifyBean = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                                            DebugUtils.setMsg(ct_code, verifyBean);
                                            // A non-empty image code means the server wants an
                                            // image check first, so the countdown waits for the
                                            // dialog. Otherwise the SMS is treated as sent and the
                                            // countdown starts at once.
                                            if (verifyBean != null && !TextUtils.isEmpty(verifyBean.getImage_code())) {
                                                showDialogCode(verifyBean.getImage_code(), mobile, countTimer);
                                            } else {
                                                countTimer.start();
                                                showToast("发送成功");
                                            }

                                            break;
                                        case 1:
                                            showErrorTip(bean.getCodemsg());
                                            break;
                                    }
                                }
                            });
                }
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(ct_mobile.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                final String mobile = ct_mobile.getText().toString();
                if (!MyUtils.isMobileNO(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The code is checked only for emptiness and is sent as typed, without trimming.
                String code = ct_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                // Asks the server to confirm the SMS code for this number and send_type. The
                // verify sign it returns is what lets the next page proceed.
                UserLoader.checkSendMsg("" + send_type, mobile, code)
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
                                ForgetPwdFragment.this.onError(e);
                            }

                            @Override
                            public void onNext(NetReturnBean bean) {
                                stopLoading();
                                switch (bean.getType()) {
                                    case 0:
                                        VerifycodeBean verifyBean = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                                        DebugUtils.setMsg(ct_code, verifyBean);
                                        // Only a confirmed check fills pwdBean with the number,
                                        // the returned verify sign and send_type. The next page
                                        // reads these from the same bean instance.
                                        if (pwdBean != null) {
                                            pwdBean.setMobile(mobile);
                                            pwdBean.setVerify_sign(verifyBean.getVerify_sign());
                                            pwdBean.setSend_type(send_type);
                                        }
                                        start(ForgetPwdConformFragment.newInstance(pwdBean));
                                        break;
                                    case 1:
                                        showErrorTip(bean.getCodemsg());
                                        break;
                                }
                            }
                        });

            }
        });
    }

    /**
     * Expects image_code in the form "header,payload", with the Base64 image after the first
     * comma; "a,b" decodes "b". A value without a comma, or bytes that are not an image, end in a
     * null bitmap. In that case no dialog appears and the countdown is not started.
     */
    private void showDialogCode(String image_code, final String mobile, final MyCountTimer countTimer) {
        Bitmap bitmap = null;
        try {
            String[] strImage = image_code.split(",");
            byte[] bytes = Base64.decode(strImage[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap != null) {
            baseDialog = DialogUtils.showMsgCode(_mActivity, bitmap, new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    // Cancelling only closes the dialog, so the countdown stays stopped until the
                    // user sends again.
                    super.onLeft(dialog, v);
                    dialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    // This local ct_code shadows the page's SMS-code field. It is the image-code
                    // input, looked up from the clicked view v.
                    ClearEditText ct_code = (ClearEditText) v.findViewById(R.id.d_msg_code_ct_code);
                    if (TextUtils.isEmpty(ct_code.getText())) {
                        showToast("请输入图形验证码");
                        return;
                    }
                    final String code = ct_code.getText().toString().trim();
                    // The trimmed image code must be 4 to 6 characters: "1234" and "123456" pass,
                    // while "123" and "1234567" are rejected before any request.
                    if (code.length() > 6 || code.length() < 4) {
                        showToast("请输入4-6位图形验证码");
                        return;
                    }
                    checkMsgCode(dialog, mobile, code, countTimer);
                }
            }, new DialogUtils.ImageClick() {
                @Override
                public void imageClick(final ImageView imageView) {
                    // Tapping the picture sends the send request again with no image code to get a
                    // fresh picture. The new image replaces the one in imageView, and the dialog
                    // stays open.
                    UserLoader.unloginSendMsg("" + send_type, mobile, "")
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
                                    ForgetPwdFragment.this.onError(e);
                                }

                                @Override
                                public void onNext(NetReturnBean bean) {
                                    stopLoading();
                                    switch (bean.getType()) {
                                        case 0:
                                            VerifycodeBean verifyBean = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                                            DebugUtils.setMsg(ct_code, verifyBean);
                                            // Decoding uses the same "header,payload" split as
                                            // showDialogCode. On failure the old picture simply
                                            // stays and the trace is printed.
                                            try {
                                                String[] strImage = verifyBean.getImage_code().split(",");
                                                byte[] bytes = Base64.decode(strImage[1], Base64.DEFAULT);
                                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                                imageView.setImageBitmap(bitmap);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            break;
                                        case 1:
                                            // Errors here are shown as a toast rather than through
                                            // showErrorTip, so they appear above the open dialog.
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
     * Repeats the send request with the typed image code as the third argument. Only type 0 closes
     * the dialog and starts the countdown. On type 1 the dialog stays open so the user can retry
     * or tap the picture for a new one.
     */
    private void checkMsgCode(final MessageDialog dialog, String mobile, String ver, final MyCountTimer countTimer) {
        UserLoader.unloginSendMsg("" + send_type, mobile, ver).subscribe(new Subscriber<NetReturnBean>() {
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
                ForgetPwdFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        VerifycodeBean verifyBean = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                        DebugUtils.setMsg(ct_code, verifyBean);
                        dialog.dismiss();
                        countTimer.start();
                        showToast("发送成功");
                        break;
                    case 1:
                        showToast(bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        // Layout that holds the four views bound above.
        return R.layout.f_forget_pwd;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


}
