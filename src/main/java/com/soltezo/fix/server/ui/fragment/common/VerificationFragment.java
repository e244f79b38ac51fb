/*
 * Drives SMS verification for three flows picked by the integer passed to newInstance and kept in
 * type: changing the mobile number (21), verifying identity before a next step (22) and cancelling
 * the account (25). init wires the send button and adds one toolbar action per type. send asks
 * UserLoader for an SMS code; when the reply carries an image captcha, showDialogCode shows it and
 * checkMsgCode repeats the request with the typed image code before the 60-second countdown
 * starts. The toolbar action then validates input and either posts the new mobile through the
 * presenter (21), checks the code and opens ModifyNameFragment (22), or confirms and posts the
 * cancellation (25). The same type value goes out as the send type in every request, and mobileStr
 * carries the validated number into the async callbacks.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.soltezo.fix.server.bean.entity.EngineerStatBean;
import com.soltezo.fix.server.contract.my.MainMyFragmentContract;
import com.soltezo.fix.server.model.my.MainMyFragmentModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.my.MainMyPresenter;
import com.soltezo.fix.server.ui.fragment.my.CancellationSuccessFragment;
import com.soltezo.fix.server.ui.fragment.my.ModifyNameFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DebugUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MyCountTimer;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class VerificationFragment extends BaseNormalFragment<MainMyPresenter, MainMyFragmentModel>
        implements MainMyFragmentContract.View {

    @BindView(R.id.f_verification_mobile)
    EditText mobile;
    @BindView(R.id.f_verification_mobile_line)
    TextView mobileLine;
    @BindView(R.id.f_verification_code)
    EditText code;
    @BindView(R.id.f_verification_send)
    TextView send;

    /**
     * Shared by the first send, the captcha resend and checkMsgCode, so whichever path succeeds
     * starts the same countdown.
     */
    private MyCountTimer countTimer;
    /**
     * Set during validation in finshSend and checkSend; checkSend's success callback reads it back
     * to fill the PwdBean.
     */
    private String mobileStr;
    /**
     * One of 21, 22 or 25 in the branches below; sent as a string, so 21 becomes "21", as the send
     * type of the SMS and check requests.
     */
    private int type;

    /**
     * Stores the flow code under "key", which init reads back through getArguments, so the
     * fragment has to be built here rather than with the bare constructor.
     */
    public static VerificationFragment newInstance(int key) {
        Bundle args = new Bundle();
        args.putInt("key", key);
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_verification;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so that presenter results, such as
        // showUseData, reach this fragment.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        type = getArguments().getInt("key");
        // Runs for 60000 ms with a tick every 1000 ms, that is 60 one-second steps, and is tied to
        // the send view; it is only started after a send succeeds.
        countTimer = new MyCountTimer(_mActivity, 60000, 1000, send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For 21 and 22 the number typed in the field is validated first; for 25 the field
                // is hidden and the stored account mobile is used instead; any other type makes
                // the tap do nothing.
                switch (type) {
                    case 21:
                    case 22:
                        if (TextUtils.isEmpty(mobile.getText())) {
                            showToast("请输入手机号");
                            return;
                        }
                        String string = mobile.getText().toString();
                        if (MyUtils.isMobileNO(string) == false) {
                            showToast("请输入正确的手机号");
                            return;
                        }
                        send(string);
                        break;
                    case 25:
                        send(UserUtils.getAccountMobile(_mActivity));
                        break;
                }
            }
        });
        mToolbar.setActionTextColor(R.color.blue);
        // Each flow gets its own title and toolbar action; a type outside 21, 22 and 25 gets
        // neither.
        switch (type) {
            case 21:// 修改手机号
                mobile.setVisibility(View.VISIBLE);
                mobileLine.setVisibility(View.VISIBLE);
                mToolbar.setTitle("修改手机号");
                mToolbar.addAction(new TitleToolbar.TextAction("完成") {
                    @Override
                    public void performAction(View view) {
                        // Submits the new number together with the code; see finshSend.
                        finshSend();
                    }
                });

                break;
            case 22:// 验证身份
                mobile.setVisibility(View.VISIBLE);
                mobileLine.setVisibility(View.VISIBLE);
                mToolbar.setTitle("验证身份");
                mToolbar.addAction(new TitleToolbar.TextAction("下一步") {
                    @Override
                    public void performAction(View view) {
                        // Has the server check the code before moving on; see checkSend.
                        checkSend();
                    }
                });


                break;
            case 25:// 注销账号
                // Runs on entry, before any code can be typed, and may cover the screen with the
                // customer-service notice.
                checkAdmin();
                mobile.setVisibility(View.GONE);
                mobileLine.setVisibility(View.GONE);
                mToolbar.setTitle("注销账号");
                mToolbar.addAction(new TitleToolbar.TextAction("确定") {
                    @Override
                    public void performAction(View view) {
                        // Only the code is checked here because the number comes from the stored
                        // account, not from the hidden field.
                        if (TextUtils.isEmpty(code.getText())) {
                            showToast("请输入验证码");
                            return;
                        }
                        // Length counts the characters in the field, so "1234" and "123456" pass
                        // while "123" or "1234567" are rejected.
                        if (code.length() > 6 || code.length() < 4) {
                            showToast("请输入4-6位的验证码");
                            return;
                        }
                        // Cancellation is sent only after the user confirms in this dialog.
                        confimDialog();
                    }
                });
                break;
        }

    }

    /**
     * The right button closes the dialog and sends the cancellation through checkCancellationSend;
     * the left button only closes it.
     */
    private void confimDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
        TextView tv_text = (TextView) inflate.findViewById(R.id.dv_text);
        String string = "是否确认注销账号" + "\n" + "\n" + "注销后您的所有信息将被清空";
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        // The question "是否确认注销账号" is eight characters, so 0 to 9 covers it plus the first line
        // break, 9 to 10 the second break, and 10 to the end the warning line, which is drawn in
        // red at 22 pixels.
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 9, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xFFF7534F), 10, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(22), 10, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(style);
        builder.customView(inflate);
        builder.titleShow(false);
        builder.leftText("取消");
        builder.rightText("确定");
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
                checkCancellationSend();
            }
        });
        // Kept in the shared baseDialog field, replacing any earlier reference, so other handlers
        // in this class can check and dismiss it.
        baseDialog = builder.build();
        baseDialog.show();
    }

    // 管理员帐号无法注销，提示致电客服
    private void checkAdmin() {
        // When getCancelAccount returns true the account may be cancelled and no notice is shown.
        if (UserUtils.getCancelAccount(_mActivity)) {
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.dv_cancellation_call_phone, null);
        TextView tv_text = (TextView) inflate.findViewById(R.id.dv_text);
        // The two spaces after "致电" make the label four characters long, so the span boundary at 4
        // starts exactly at the phone number, which gets the second colour.
        String string = "致电  " + _mActivity.getResources().getString(R.string.aboutus_phone);
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xFF1AD1FF), 4, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(style);
        // Tapping the number closes the notice, which is baseDialog at this point, and opens the
        // call prompt.
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseDialog != null && baseDialog.isShowing()) {
                    baseDialog.dismiss();
                }
                callPhoneDialog(_mActivity.getResources().getString(R.string.aboutus_phone));
            }
        });
        builder.customView(inflate);
        builder.titleShow(false);
        builder.leftShow(false);
        builder.rightText("我知道了");
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();
                // Acknowledging the notice leaves the screen, so such an account never reaches the
                // code entry.
                _mActivity.onBackPressed();
            }
        });
        baseDialog = builder.build();
        baseDialog.show();
    }

    @Override
    public void callPhoneDialog(final String phone) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        builder.title(phone);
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
                callPhone(phone);
            }
        });
        MessageDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * First SMS request for the current flow, sent with the account id and an empty image code;
     * the reply decides whether a captcha must be answered.
     */
    private void send(final String mobile) {
        UserLoader.isloginSendMsg(type + "", mobile, UserUtils.getAccountId(_mActivity), "")
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        VerificationFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        // Type 0 is handled as success and type 1 shows the server's message; any
                        // other type is ignored.
                        switch (bean.getType()) {
                            case 0:
                                VerifycodeBean json = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                                DebugUtils.setMsg(code, json);
                                // A non-empty image_code means the captcha comes first, so the
                                // countdown waits until checkMsgCode succeeds.
                                if (json != null && !TextUtils.isEmpty(json.getImage_code())) {
                                    showDialogCode(json.getImage_code(), mobile, countTimer);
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

    }

    /**
     * Repeats the SMS request with the typed image code; on success it closes the captcha dialog
     * and starts the countdown, while a type 1 reply leaves the dialog open for another try.
     */
    private void checkMsgCode(final MessageDialog dialog, String mobile, String imgCode, final MyCountTimer countTimer) {
        UserLoader.isloginSendMsg(type + "", mobile, UserUtils.getAccountId(_mActivity), imgCode)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        VerificationFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                VerifycodeBean json = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                                DebugUtils.setMsg(code, json);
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
    public void showUseData(LoginBean bean) {
        // Presenter callback after the profile update: saves the returned mobile locally, reports
        // result 0 to the previous fragment and goes back.
        UserUtils.setUserMobile(_mActivity, bean.getUser().getMobile());
        setFragmentResult(0, null);
        _mActivity.onBackPressed();
    }

    /**
     * Checks in a fixed order: number present, number format, code present, code length 4 to 6;
     * the first failure shows a toast and stops. The request then carries the number, code, flow
     * type as send_type and the user id.
     */
    private void finshSend() {
        if (TextUtils.isEmpty(mobile.getText())) {
            showToast("请输入手机号");
            return;
        }

        mobileStr = mobile.getText().toString();
        if (MyUtils.isMobileNO(mobileStr) == false) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code.getText())) {
            showToast("请输入验证码");
            return;
        }

        String codeStr = code.getText().toString();
        if (code.length() > 6 || code.length() < 4) {
            showToast("请输入4-6位的验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobileStr);
        map.put("verify_code", codeStr);
        map.put("send_type", type + "");
        map.put("user_id", UserUtils.getUserId(_mActivity));
        mPresenter.upDateUseInfo(map);

    }

    /**
     * Same checks as finshSend, but the code is verified by the server; on success the returned
     * verify_sign and mobileStr go into a PwdBean with type 2, which opens ModifyNameFragment.
     */
    private void checkSend() {
        if (TextUtils.isEmpty(mobile.getText())) {
            showToast("请输入手机号");
            return;
        }

        mobileStr = mobile.getText().toString();
        if (MyUtils.isMobileNO(mobileStr) == false) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code.getText())) {
            showToast("请输入验证码");
            return;
        }

        String codeStr = code.getText().toString();
        if (code.length() > 6 || code.length() < 4) {
            showToast("请输入4-6位的验证码");
            return;
        }

        UserLoader.checkSendMsg(type + "", mobileStr, codeStr).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        VerifycodeBean data = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                        DebugUtils.setMsg(code, data);

                        PwdBean pwdBean = new PwdBean();
                        pwdBean.setMobile(mobileStr);
                        pwdBean.setVerify_sign(data.getVerify_sign());
                        pwdBean.setType(2);
                        start(ModifyNameFragment.newInstance(pwdBean));

                        break;
                    case 1:
                        showToast(bean.getCodemsg());
                        break;
                }
            }
        });


    }

    /**
     * Builds the request from the stored account, user and company ids and the account mobile,
     * plus the code typed on screen.
     */
    private void checkCancellationSend() {
        Map<String, String> map = new HashMap<>();
        map.put("account_id", UserUtils.getAccountId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("verify_code", code.getText().toString());
        map.put("mobile", UserUtils.getAccountMobile(_mActivity));
        UserLoader.cancellationAccount(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // On success the local record for the current user id is removed before
                        // the success page opens.
                        UserUtils.delUserByUid(UserUtils.getUserId(_mActivity), _mActivity);
                        start(CancellationSuccessFragment.newInstance());
                        break;
                    case 1:
                        showToast(bean.getCodemsg());
                        break;
                }
            }
        });


    }


    /**
     * Decodes the captcha and shows it in a dialog whose right button submits the typed image code
     * and whose image, when tapped, fetches a new captcha.
     */
    private void showDialogCode(String imageCode, final String mobile, final MyCountTimer countTimer) {
        Bitmap decodeByteArray = null;
        try {

            // The string is split on commas and the second piece is Base64-decoded, so
            // "data:image/png;base64,AAAA" yields the bytes of "AAAA"; a value without a comma or
            // with bad data throws and is caught here.
            byte[] decode = Base64.decode(imageCode.split(",")[1], Base64.DEFAULT);
            decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If decoding failed, no dialog appears and the countdown is not started.
        if (decodeByteArray != null) {
            baseDialog = DialogUtils.showMsgCode(_mActivity, decodeByteArray, new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    super.onLeft(dialog, v);
                    dialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    ClearEditText c_code = (ClearEditText) v.findViewById(R.id.d_msg_code_ct_code);
                    if (TextUtils.isEmpty(c_code.getText())) {
                        showToast("请输入图形验证码");
                        return;
                    }
                    // Trimmed before the 4 to 6 length check, so surrounding spaces are not
                    // counted.
                    String imgCode = c_code.getText().toString().trim();
                    if (imgCode.length() > 6 || imgCode.length() < 4) {
                        showToast("请输入4-6位图形验证码");
                        return;
                    }

                    // The dialog stays open here; checkMsgCode closes it only when the server
                    // accepts the code.
                    checkMsgCode(dialog, mobile, imgCode, countTimer);
                }
            }, new DialogUtils.ImageClick() {
                @Override
                public void imageClick(final ImageView img) {
                    // Requests a fresh captcha for the same number and swaps the image in place,
                    // keeping the open dialog and its callbacks.
                    UserLoader.unloginSendMsg("13", mobile, "").subscribe(new Subscriber<NetReturnBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            VerificationFragment.this.onError(e);
                        }

                        @Override
                        public void onNext(NetReturnBean bean) {
                            switch (bean.getType()) {
                                case 0:
                                    hideSoftInput();
                                    VerifycodeBean json = JSONObject.parseObject(bean.getJson(), VerifycodeBean.class);
                                    DebugUtils.setMsg(code, json);
                                    // A decoding error leaves the previous image on screen.
                                    try {

                                        byte[] decode = Base64.decode(json.getImage_code().split(",")[1], Base64.DEFAULT);
                                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                        img.setImageBitmap(decodeByteArray);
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

    @Override
    protected void OverallMessage(OverallMessageBean obj) {

    }




    @Override
    public void getEngineerStat(EngineerStatBean bean) {

    }
}
