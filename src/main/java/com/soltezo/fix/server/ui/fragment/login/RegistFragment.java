package com.soltezo.fix.server.ui.fragment.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltezo.fix.server.MainActivity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.contract.login.LoginContract;
import com.soltezo.fix.server.model.login.LoginModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.login.LoginPresenter;
import com.soltezo.fix.server.utils.MyCountTimer;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 注册：手机号、短信验证码、密码；注册成功即登录，姓名在主界面补填
 */
public class RegistFragment extends BaseNormalFragment<LoginPresenter, LoginModel> implements LoginContract.View {

    private int send_type = 11;

    private EditText ct_mobile;
    private EditText ct_code;
    private EditText ct_pwd;

    public static RegistFragment newInstance() {
        return new RegistFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_regist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mToolbar.setTitle("注册");
        ct_mobile = rootView.findViewById(R.id.f_regist_mobile);
        ct_code = rootView.findViewById(R.id.f_regist_code);
        ct_pwd = rootView.findViewById(R.id.f_regist_pwd);
        final TextView tv_send = rootView.findViewById(R.id.f_regist_send);
        final MyCountTimer countTimer = new MyCountTimer(_mActivity, 60000, 1000, tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = ct_mobile.getText().toString();
                if (!MyUtils.isMobileNO(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                UserLoader.unloginSendMsg("" + send_type, mobile, "").subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        RegistFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        if (bean.getType() == 0) {
                            countTimer.start();
                            showToast("发送成功");
                        } else {
                            showErrorTip(bean.getCodemsg());
                        }
                    }
                });
            }
        });
        rootView.findViewById(R.id.f_regist_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = ct_mobile.getText().toString();
                if (!MyUtils.isMobileNO(mobile)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(ct_code.getText()) || TextUtils.isEmpty(ct_pwd.getText())) {
                    showToast("请输入验证码和密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("verify_code", ct_code.getText().toString());
                map.put("password", ct_pwd.getText().toString());
                map.put("send_type", "" + send_type);
                mPresenter.register(map);
            }
        });
    }

    @Override
    public void register(LoginBean bean) {
        if (bean == null) {
            showToast("注册失败");
            return;
        }
        bean.getUser().setMy_account(ct_mobile.getText().toString());
        bean.getUser().setPwd(ct_pwd.getText().toString());
        UserUtils.setLoginInfo(_mActivity, bean, true);
        UserUtils.setLogin(_mActivity, true);
        UserUtils.setToken(_mActivity, bean.getToken());
        UserUtils.setCompanyLimit(_mActivity, bean.getCompany_limit());
        UserUtils.setLoginAgreement(_mActivity, true);
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void login(LoginBean loginBean) {
    }

    @Override
    public void setName() {
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
    }
}
