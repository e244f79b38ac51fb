/*
 * Passes account login, WxLogin, WxLoginBind, name setting and registration requests to mModel,
 * with this presenter as the receiver. The model's results are relayed to mView as login data, a
 * set-name prompt or registration data.
 */
package com.soltezo.fix.server.presenter.login;

import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.contract.login.LoginContract;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter
        implements LoginContract.Resulte {

    @Override
    public void accountLogin(String account, String password, int type, String deviceToken) {
        mModel.accountLogin(this,account,password,type,deviceToken);
    }

    @Override
    public void WxLogin(String deviceToken) {
        mModel.WxLogin(this,deviceToken);
    }

    @Override
    public void WxLoginBind(Map<String, String> map) {
        mModel.WxLoginBind(this,map);
    }

    @Override
    public void setNameBind(Map<String, String> map) {
        mModel.setNameBind(this,map);
    }

    /**
     * register is overloaded: the map version sends the request, and the LoginBean version below
     * carries the result to the view.
     */
    @Override
    public void register(Map<String, String> map) {
        mModel.register(this,map);
    }

    @Override
    public void login(LoginBean data) {
        mView.login(data);
    }

    @Override
    public void setName() {
        mView.setName();
    }

    @Override
    public void register(LoginBean data) {
        mView.register(data);
    }

}
