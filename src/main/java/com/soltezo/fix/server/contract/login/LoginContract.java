/*
 * Lays out login and registration in three layers. The presenter takes plain arguments, and the
 * Model offers the same operations with a Resulte callback added as the first parameter. Resulte's
 * three callbacks have the same names and signatures as the View's, so results can pass from model
 * to view unchanged. This contract uses BaseModel rather than BaseModel_2022.
 */
package com.soltezo.fix.server.contract.login;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.LoginBean;

import java.util.Map;

public interface LoginContract {

    interface View extends BaseView {
        void login(LoginBean loginBean);

        void register(LoginBean loginBean);

        void setName();
    }

    interface Model extends BaseModel {
        /**
         * Takes the same parameters in the same order as Presenter.accountLogin, with the callback
         * placed first.
         */
        void accountLogin(Resulte resulte, String username, String password, int appType, String code);


        /**
         * WxLoginBind and WxLogin have no Resulte callback of the same name, so their outcome can
         * only come back through login, register, setName or members inherited from BaseResulte.
         */
        void WxLoginBind(Resulte resulte, Map<String, String> map);

        void WxLogin(Resulte resulte, String code);

        void register(Resulte resulte, Map<String, String> map);

        void setNameBind(Resulte resulte, Map<String, String> map);
    }


    interface Resulte extends BaseResulte {

        void login(LoginBean loginBean);

        void register(LoginBean loginBean);


        /**
         * setName carries no data, unlike login and register, which both hand over a LoginBean.
         */
        void setName();
    }

    public abstract class Presenter extends BasePresenter<LoginContract.View, LoginContract.Model> {

        public abstract void accountLogin(String username, String password, int appType, String code);

        public abstract void WxLoginBind(Map<String, String> map);

        public abstract void WxLogin(String code);

        public abstract void register(Map<String, String> map);

        public abstract void setNameBind(Map<String, String> map);
    }

}
