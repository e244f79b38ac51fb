/*
 * Runs SMS verification-code flows for several account actions, picked by an enum argument:
 * forgotten password, changing the mobile number, changing the password, and cancelling the
 * account. init reads the enum, sets send_type, the title and the button text, then wires the send
 * button to sendVerificationCode and the next button to next. A send picks a request with or
 * without the account id. If the response carries an image_code, a picture-code dialog collects
 * that code and resends through checkMsgCode; otherwise the 60-second countdown starts at once.
 * next validates the input and then verifies the code and opens VerificationConformFragment,
 * updates the mobile, or confirms and cancels the account. The fields verufication and send_type
 * are set in init and read by every later request, so init must run before any click.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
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
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.ui.fragment.my.CancellationSuccessFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DebugUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MyCountTimer;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class VerificationFragment_v2185 extends BaseNormalFragment {


    /**
     * Sent as a string with every SMS, check and mobile-update request; init sets 12, 21, 22 or 25
     * by mode, and a mode with no case in init's switch keeps this default of 12.
     */
    private int send_type = 12;


    /**
     * Mobile input; it is hidden for CANCELLATION, which takes the number from the stored account
     * instead.
     */
    @BindView(R.id.f_forget_pwd_mobile)
    ClearEditText ct_mobile;
    @BindView(R.id.f_forget_pwd_mobile_code)
    ClearEditText ct_code;
    @BindView(R.id.f_forget_pwd_mobile_send)
    TextView tv_send;

    @BindView(R.id.f_forget_pwd_btn_next)
    TextView tv_next;


    /**
     * Built in init with a 60000 ms total and a 1000 ms tick, bound to tv_send; it is started only
     * after a send that needs no picture code, or after a picture-code resend, succeeds.
     */
    private MyCountTimer countTimer;


    /**
     * Mode read from the arguments in init; every switch in the fragment branches on it, so it
     * must be set before either button can act.
     */
    private VERUFICATION verufication;
    /**
     * Bundle key shared by newInstance when writing the mode and init when reading it back.
     */
    private static final String KEY = "VerificationFragment_v2185_key";


    /**
     * Serializable so a value can be stored with Bundle.putSerializable and read back with
     * getSerializable.
     */
    public enum VERUFICATION implements Serializable {
        FORGETPWD,//忘记密码
        FORGETPWD_FOR_WX,//微信忘记密码
        MOBILE,//修改手机
        CHANGE_PWD,//修改密码
        CANCELLATION,//注销
        CHANGE_NAME//修改账号
    }


    /**
     * init dereferences getArguments() without a null check, so the fragment must be created here
     * for the mode argument to exist.
     */
    public static VerificationFragment_v2185 newInstance(VERUFICATION verufication) {
        VerificationFragment_v2185 fragment = new VerificationFragment_v2185();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, verufication);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // A missing argument makes this null, and switching on a null enum throws a
        // NullPointerException.
        verufication = (VERUFICATION) getArguments().getSerializable(KEY);

        switch (verufication) {
            case FORGETPWD:
            case FORGETPWD_FOR_WX:
                send_type = 12;
                ct_mobile.setVisibility(View.VISIBLE);
                mToolbar.setTitle("忘记密码");
                tv_next.setText("下一步");

                break;
            case MOBILE:
                send_type = 21;

                ct_mobile.setVisibility(View.VISIBLE);
                mToolbar.setTitle("修改手机号");
                tv_next.setText("完成");

                break;
            case CHANGE_PWD:
                send_type = 22;

                ct_mobile.setVisibility(View.VISIBLE);
                mToolbar.setTitle("修改密码");
                tv_next.setText("下一步");

                break;
            case CANCELLATION:
                send_type = 25;
                // Cancellation acts on the logged-in account's stored number, so the input is
                // hidden and later reads of its text go unused.
                ct_mobile.setVisibility(View.GONE);
                mToolbar.setTitle("注销");
                tv_next.setText("完成");

                break;
        }

        // 60 * 1000 gives a 60000 ms run; with a 1000 ms tick that is 60 ticks.
        countTimer = new MyCountTimer(_mActivity, 60 * 1000, 1000, tv_send);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile;
                // For cancellation the stored account mobile is used, so the hidden input is never
                // read here; it still goes through the same format check in sendVerificationCode.
                if (verufication == VERUFICATION.CANCELLATION) {
                    mobile = UserUtils.getAccountMobile(_mActivity);
                    sendVerificationCode(mobile);
                } else {
                    mobile = ct_mobile.getText().toString();
                    sendVerificationCode(mobile);
                }
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * Rejects empty or badly formatted numbers with a toast, then picks the request by mode. Modes
     * with no case in the switch pass validation and send nothing.
     */
    private void sendVerificationCode(String mobile) {

        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }

        if (!MyUtils.isMobileNO(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }

        // The forgot-password modes call the variant that sends no account id; the other three
        // send the account id from UserUtils.
        switch (verufication) {

            case FORGETPWD:
            case FORGETPWD_FOR_WX:
                sendunLoginVerification(mobile);
                break;
            case MOBILE:
            case CHANGE_PWD:
            case CANCELLATION:
                sendLoginVerification(mobile);

                break;
        }

    }


    private void next() {

        // Both inputs are read for every mode; for CANCELLATION the mobile value is ignored.
        String mobile = ct_mobile.getText().toString();
        String code = ct_code.getText().toString();

        switch (verufication) {

            case FORGETPWD:
            case FORGETPWD_FOR_WX:
            // These three modes first verify the code with checkSendMsg; on success that opens
            // VerificationConformFragment with a PwdBean.
            case CHANGE_PWD: {

                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }

                if (!MyUtils.isMobileNO(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                checkSendMsg(mobile, code);

                break;

            }

            // Changing the mobile has no separate check step: the code goes straight to the update
            // request in upDateMobile.
            case MOBILE:
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }

                if (!MyUtils.isMobileNO(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                upDateMobile(mobile, code);
                break;

            case CANCELLATION:



                // Only the code is required here. The mobile comes from storage when the confirm
                // dialog's right button is tapped.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // A null or empty list gives the plain confirmation; otherwise the dialog lists
                // every company name returned for the account.
                List<CompanyBean> companyBeanList = UserUtils.getSuperAdminCompanyList(_mActivity);
                if (companyBeanList == null || companyBeanList.size() == 0){
                    confimDialog();

                }else {
                    confimDialog2(companyBeanList);
                }


                break;
        }

    }


    /**
     * 登录发送短信
     */
    private void sendLoginVerification(String mobile) {
        // Arguments are send_type as a string, the mobile, the stored account id and an empty
        // picture code, since no picture code exists before the first send.
        UserLoader.isloginSendMsg(
                send_type + "",
                mobile,
                UserUtils.getAccountId(_mActivity),
                "")
                .subscribe(new Subscriber<NetReturnBean>() {

                    @Override
                    public void onError(Throwable e) {
                        VerificationFragment_v2185.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        // Type 0 is success and 1 shows the server message; any other type falls
                        // through and does nothing.
                        switch (netReturnBean.getType()) {
                            case 0:
                                VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);

                                DebugUtils.setMsg(ct_code,verifycodeBean);


                                // A non-empty image_code sends the flow to the picture-code dialog
                                // without starting the countdown; the timer then starts only when
                                // the resend carrying the typed code succeeds.
                                if (verifycodeBean != null && !TextUtils.isEmpty(verifycodeBean.getImage_code())){
                                    showDialogCode(verifycodeBean.getImage_code(),mobile,countTimer);
                                }else {
                                    countTimer.start();

                                    showToast("发送成功");
                                }




                                break;

                            case 1:
                                showToast(netReturnBean.getCodemsg());
                                break;

                        }

                    }

                    // This path never calls showLoading, so there is nothing to clear on
                    // completion.
                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * 未登录发送短信
     */
    private void sendunLoginVerification(String mobile) {
        // Same flow as sendLoginVerification but without an account id, and with a loading view
        // from onStart that is cleared in both onNext and onCompleted.
        UserLoader.unloginSendMsg(send_type + "", mobile, "")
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
                        VerificationFragment_v2185.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();

                        switch (netReturnBean.getType()) {
                            case 0:

                                VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);


                                DebugUtils.setMsg(ct_code,verifycodeBean);

                                if (verifycodeBean != null && !TextUtils.isEmpty(verifycodeBean.getImage_code())){
                                    showDialogCode(verifycodeBean.getImage_code(),mobile,countTimer);
                                }else {
                                    countTimer.start();

                                    showToast("发送成功");
                                }



                                break;
                            case 1:
                                // The failure here goes through showErrorTip, while the logged-in
                                // variant uses showToast.
                                showErrorTip(netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * 输入图形验证码
     */
    private void showDialogCode(String image_code, String mobile, MyCountTimer countTimer) {

        // image_code is split on commas and element 1 is Base64-decoded. For "header,payload" only
        // "payload" is decoded. A string with no comma throws ArrayIndexOutOfBoundsException, and
        // data that is not an image makes decodeByteArray return null; both leave bitmap null.
        Bitmap bitmap = null;
        try {
            byte[] decode = Base64.decode(image_code.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // With no bitmap no dialog appears and the countdown never starts, so the tap has no
        // visible effect.
        if (bitmap != null) {

            // Stored in the shared baseDialog field so other code, such as the handler in
            // checkAdmin, can test and dismiss the current dialog.
            baseDialog = DialogUtils.showMsgCode(_mActivity, bitmap, new MessageDialog.ButtonCallback() {

                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    super.onLeft(dialog, v);
                    dialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);

                    // The picture-code input lives inside the dialog's own view, which the
                    // callback passes as v.
                    ClearEditText clearEditText = (ClearEditText) v.findViewById(R.id.d_msg_code_ct_code);
                    if (TextUtils.isEmpty(clearEditText.getText())) {
                        showToast("请输入图形验证码");
                        return;
                    }
                    // The empty check above uses the raw text, while the length check uses the
                    // trimmed text. "  " passes the first check, trims to length 0 and is
                    // rejected; "12345" is accepted; "123" and "1234567" are rejected.
                    String msgCode = clearEditText.getText().toString().trim();
                    if (msgCode.length() > 6 || msgCode.length() < 4) {
                        showToast("请输入4-6位图形验证码");
                        return;
                    }

                    checkMsgCode(dialog, mobile, msgCode, countTimer);


                }
            }, new DialogUtils.ImageClick() {
                // Refreshing always uses the request without an account id and an empty code,
                // whatever the mode. On success only the image view is updated and the countdown
                // is not touched.
                @Override
                public void imageClick(ImageView iv_code) {
                    // 刷新图形验证码

                        UserLoader.unloginSendMsg(send_type +"",mobile,"")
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
                                        VerificationFragment_v2185.this.onError(e);
                                    }

                                    @Override
                                    public void onNext(NetReturnBean netReturnBean) {
                                        stopLoading();

                                        switch (netReturnBean.getType()) {
                                            case 0:


                                                VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);

                                                DebugUtils.setMsg(ct_code,verifycodeBean);
                                                try {
                                                    // A null bean or null image_code throws a
                                                    // NullPointerException here, which the catch
                                                    // absorbs, so the old picture stays.
                                                    byte[] decode = Base64.decode(verifycodeBean.getImage_code().split(",")[1], Base64.DEFAULT);
                                                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                                    iv_code.setImageBitmap(bitmap);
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
     * Routes the typed picture code by mode, mirroring sendVerificationCode: forgot-password modes
     * resend without the account id, the rest with it.
     */
    private void checkMsgCode(MessageDialog dialog, String mobile, String msgCode, MyCountTimer countTimer) {
        switch (verufication) {

            case FORGETPWD:
            case FORGETPWD_FOR_WX:
                unloginSendMsg(mobile, msgCode, dialog);
                break;

            case MOBILE:
            case CHANGE_PWD:
            case CANCELLATION:
                loginSendMsg(mobile, msgCode, dialog);


                break;
        }


    }

    /**
     * Resends the SMS request, this time carrying the picture code. Only a type 0 response closes
     * the picture dialog and starts the countdown; on failure the dialog stays open for another
     * try.
     */
    private void unloginSendMsg(String mobile, String code, Dialog dialog) {
        UserLoader.unloginSendMsg(send_type +"" ,mobile,code)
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
                        VerificationFragment_v2185.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();

                        switch (netReturnBean.getType()) {
                            case 0:


                                VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);

                                DebugUtils.setMsg(ct_code,verifycodeBean);

                                // The dialog is closed before the timer starts, so the countdown
                                // is visible on tv_send once the dialog is gone.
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
     * Logged-in counterpart of unloginSendMsg, passing the stored account id. No loading view is
     * shown, so onCompleted is empty.
     */
    private void loginSendMsg(String mobile, String code, Dialog dialog) {
        UserLoader.isloginSendMsg(send_type + "",
                mobile,
                UserUtils.getAccountId(_mActivity),
                code)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        VerificationFragment_v2185.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0:


                                VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);

                                DebugUtils.setMsg(ct_code,verifycodeBean);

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
     * 校验验证码
     * 注销：校验成功后，发送注销请求
     * <p>
     * 其他：校验成功后，跳转到设置新密码界面
     */
    private void checkSendMsg(String mobile, String code) {
        // Sends send_type, mobile and the SMS code for checking. On success the response's
        // verify_sign is carried forward in place of the raw code. Loading is shown from onStart
        // and cleared in onNext and onCompleted.
        UserLoader.checkSendMsg(send_type + "", mobile, code)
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
                        VerificationFragment_v2185.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        stopLoading();

                        switch (netReturnBean.getType()) {

                            case 0: {

                                VerifycodeBean verifycodeBean = JSONObject.parseObject(netReturnBean.getJson(), VerifycodeBean.class);


                                DebugUtils.setMsg(ct_code,verifycodeBean);


                                // Cancellation reaches here only from the confirmation dialogs,
                                // which pass the stored account mobile.
                                if (verufication == VERUFICATION.CANCELLATION) {

                                    // The verify_sign from this response is what the cancellation
                                    // request sends as verify_code.
                                    checkCancellationSend(verifycodeBean.getVerify_sign());

                                } else {
                                    // The PwdBean carries the mobile, the verify_sign and
                                    // send_type to the next screen.
                                    PwdBean pwdBean = new PwdBean();

                                    pwdBean.setMobile(mobile);

                                    pwdBean.setVerify_sign(verifycodeBean.getVerify_sign());

                                    pwdBean.setSend_type(send_type);

                                    start(VerificationConformFragment.newInstance(verufication, pwdBean));
                                }

                                break;

                            }
                            case 1:
                                showErrorTip(netReturnBean.getCodemsg());
                                break;

                        }
                    }
                });

    }

    /**
     * Every mode shares the forgot-password layout; init adjusts only visibility and text.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.f_forget_pwd;
    }

    /**
     * Global messages are ignored by this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Sends the new mobile, the raw SMS code, send_type and the stored user id together; no
     * separate verification call comes first.
     */
    private void upDateMobile(String mobile, String code) {

        Map<String, String> map = new HashMap<>();

        map.put("mobile", mobile);
        map.put("verify_code", code);
        map.put("send_type", send_type + "");
        map.put("user_id", UserUtils.getUserId(_mActivity));
        UserLoader.setUserInfo(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
                // Any loading view is cleared in onCompleted, after the result was handled.
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                VerificationFragment_v2185.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                switch (netReturnBean.getType()) {

                    case 0:

                        // On success the stored mobile is replaced with the one the server returns
                        // in the user object, not the typed value.
                        LoginBean loginBean = JSONObject.parseObject(netReturnBean.getJson(), LoginBean.class);

                        UserUtils.setUserMobile(_mActivity, loginBean.getUser().getMobile());

                        // Result code 0 with no data reaches the fragment that opened this one,
                        // then the back press leaves the screen.
                        setFragmentResult(0, null);

                        _mActivity.onBackPressed();

                        break;

                    case 1:
                        // Failure goes to the base class's onError overload with both the code and
                        // the message, not to a toast.
                        VerificationFragment_v2185.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;


                }

            }
        });


    }

    /**
     * 确认注销Dialog
     */
    private void confimDialog() {
        // The confirmation text is styled by fixed offsets. The question is 8 characters (0–7),
        // followed by two newlines at 8 and 9. Span [0,9) colours the question and first newline
        // 0xFF000000, [9,10) the second newline, and [10,end) the warning 0xFFF7534F at 22 px.
        // Changing the literal means recomputing these offsets.
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

        View dvView = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
        TextView tv_text = (TextView) dvView.findViewById(R.id.dv_text);

        String str = "是否确认注销账号" + "\n" + "\n" + "注销后您的所有信息将被清空";

        SpannableStringBuilder builder1 = new SpannableStringBuilder(str);
        builder1.setSpan(new ForegroundColorSpan(0xFF000000), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(0xFF000000), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(0xFFF7534F), 10, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder1.setSpan(new AbsoluteSizeSpan(22), 10, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_text.setText(builder1);
        builder.customView(dvView);
        builder.titleShow(false);

        builder.leftText("取消");
        builder.rightText("确定注销");
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();

            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);

                dialog.dismiss();
                // The code is read when the button is tapped, so edits made while the dialog was
                // open are included.
                String code = ct_code.getText().toString();

                checkSendMsg(UserUtils.getAccountMobile(_mActivity), code);

            }
        });
        baseDialog = builder.build();
        baseDialog.show();
    }

    /**
     * Lists every company from the list, each name followed by one space; a null name appears as
     * "null " through string concatenation.
     */
    private void confimDialog2(List<CompanyBean> companyBeanList) {

        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

        View dvView = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
        TextView tv_text = (TextView) dvView.findViewById(R.id.dv_text);

        String company = "";
        for (CompanyBean entity : companyBeanList){
            company += entity.getName() + " ";
        }

        // The prefix before the company names is 7 spaces, "5.", 7 characters of text and one
        // space, 17 characters in all, which fixes the offset used by the spans below.
        String text = "       5.系统检测到您是 "+company+"的管理员。注销后上述公司将会被删除，上述公司所有的人员将会与其解除关系；\n\n";

        SpannableStringBuilder builder1 = new SpannableStringBuilder(text);







        // Example with names "A" and "B": company is "A B " (length 4), so [0,17) is 0xFF262626,
        // [17,21) is 0xFFF7534F and [21,end) returns to 0xFF262626.
        builder1.setSpan(new ForegroundColorSpan(0xFF262626), 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(0xFFF7534F), 17, 17+company.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(0xFF262626), 17+company.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);




        tv_text.setText(builder1);
        builder.customView(dvView);
        builder.titleShow(false);

        builder.leftText("取消");
        builder.rightText("确定注销");
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();

            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);

                dialog.dismiss();
                // Like confimDialog, the right button reads the code at tap time and verifies it
                // against the stored account mobile.
                String code = ct_code.getText().toString();

                checkSendMsg(UserUtils.getAccountMobile(_mActivity), code);

            }
        });
        baseDialog = builder.build();
        baseDialog.show();
    }


    /**
     * 注销账号
     */
    private void checkCancellationSend(String verify_sign){

        // Builds the cancellation request from stored account, user and company ids and the stored
        // mobile, with the verify_sign from checkSendMsg under the key verify_code.
        Map<String,String> map = new HashMap<>();

        map.put("account_id",UserUtils.getAccountId(_mActivity));

        map.put("user_id",UserUtils.getUserId(_mActivity));

        map.put("company_id",UserUtils.getCompanyId(_mActivity));

        map.put("verify_code",verify_sign);

        map.put("mobile",UserUtils.getAccountMobile(_mActivity));

        UserLoader.cancellationAccount(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                switch (netReturnBean.getType()){
                    case 0:

                        //注销成功后删除本地信息

                        UserUtils.delUserByUid(UserUtils.getUserId(_mActivity),_mActivity);

                        start(CancellationSuccessFragment.newInstance());
                        break;
                    case 1:

                        // Only type 1 shows a message; the onError and onCompleted callbacks above
                        // do nothing.
                        showToast(netReturnBean.getCodemsg());
                        break;

                }
            }
        });


    }

    /**
     * 超级管理员电话Dialog
     */
    private void checkAdmin() {

        // Returns without showing anything when UserUtils.getCancelAccount is true.
        if (UserUtils.getCancelAccount(_mActivity)) {
            return;
        }

        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

        View dvView = LayoutInflater.from(_mActivity).inflate(R.layout.dv_cancellation_call_phone, null);
        TextView tv_text = (TextView) dvView.findViewById(R.id.dv_text);

        // The prefix is "致电" plus two spaces, 4 characters, so [0,4) is 0xFF000000 and the phone
        // string from resources is 0xFF1AD1FF.
        String str = "致电  " + _mActivity.getResources().getString(R.string.aboutus_phone);

        SpannableStringBuilder builder1 = new SpannableStringBuilder(str);

        builder1.setSpan(new ForegroundColorSpan(0xFF000000), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(0xFF1AD1FF), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_text.setText(builder1);

        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this dialog, which is held in baseDialog, before opening the call dialog,
                // so the two are not stacked.
                if (baseDialog != null && baseDialog.isShowing()) {
                    baseDialog.dismiss();
                }


                callPhoneDialog(_mActivity.getResources().getString(R.string.aboutus_phone));


            }
        });

        builder.customView(dvView);
        builder.titleShow(false);
        builder.leftShow(false);
        builder.rightText("我知道了");
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {


            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();

                // Acknowledging also leaves the screen through a back press.
                _mActivity.onBackPressed();
            }


        });
        baseDialog = builder.build();
        baseDialog.show();
    }

    /**
     * 拨打电话dialog
     */
    @Override
    public void callPhoneDialog(final String phoneNumber) {
                // Both buttons dismiss the dialog and press back. The call button then calls
                // callPhone with the same number, after the back press.
                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                builder.title(phoneNumber);
                builder.leftText("取消");
                builder.rightText("呼叫");
                builder.callback(new MessageDialog.ButtonCallback() {

                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                        _mActivity.onBackPressed();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                        _mActivity.onBackPressed();


                        callPhone(phoneNumber);

                    }
                });
                MessageDialog dialog = builder.build();
                dialog.show();


    }

}
