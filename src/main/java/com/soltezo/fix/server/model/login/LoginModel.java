/*
 * Turns each login-related request into a call on UserLoader and relays the resulting RxJava 1
 * stream to a LoginContract.Resulte callback. Every method subscribes with an anonymous Subscriber
 * that passes start, completion and transport errors straight through. Each NetReturnBean is then
 * inspected: type 0 is success, and its JSON payload is parsed with fastjson where the callback
 * needs data; type 1 carries a server error code and message for the two-argument onError. The
 * model holds no state of its own, so its methods can be called in any order.
 */
package com.soltezo.fix.server.model.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.login.LoginContract;
import com.soltezo.fix.server.net.loder.UserLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 登录请求接口
 */
public class LoginModel implements LoginContract.Model {
    @Override
    public void accountLogin(final LoginContract.Resulte resulte, String username, String password, int loginType, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("login_type", "" + loginType);
        switch (loginType) {
            case 1:
                map.put("account", username);
                map.put("password", password);
                break;
            case 2:
                map.put("account", username);
                map.put("verify_code", code);
                break;
        }

        UserLoader.login(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                // Under the Rx contract a stream ends in either onCompleted or onError, never
                // both, so after onStart the view gets at most one of these two.
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Only type 0 and type 1 are acted on; any other type makes onNext issue no
                // callback at all.
                switch (bean.getType()) {
                    case 0:
                        // An empty or null payload skips parsing, so a success without JSON
                        // reaches the view only through onCompleted and login is never called.
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            LoginBean loginBean = JSONObject.parseObject(bean.getJson(), LoginBean.class);
                            resulte.login(loginBean);
                        }
                        break;
                    case 1:
                        // Server-side failures use the code/message overload of onError, kept
                        // apart from the Throwable overload used for transport failures.
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void WxLogin(final LoginContract.Resulte resulte, String code) {
        UserLoader.Wxlogin(code).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        LoginBean loginBean = JSONObject.parseObject(bean.getJson(), LoginBean.class);
                        resulte.login(loginBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void WxLoginBind(final LoginContract.Resulte resulte, Map<String, String> map) {
        UserLoader.WxBind(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        LoginBean loginBean = JSONObject.parseObject(bean.getJson(), LoginBean.class);
                        resulte.login(loginBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void setNameBind(final LoginContract.Resulte resulte, Map<String, String> map) {
        UserLoader.setUserInfo(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        resulte.setName();
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void register(final LoginContract.Resulte resulte, Map<String, String> map) {
        UserLoader.register(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        LoginBean loginBean = JSONObject.parseObject(bean.getJson(), LoginBean.class);
                        resulte.register(loginBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }
}
