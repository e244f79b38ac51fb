/*
 * Lists a user's companies, sets and saves a company, fetches company authorization data and loads
 * one company's info. The presenter calls the Model with a Resulte first, and Resulte's callbacks
 * correspond to the View's. Two pairs differ in name: getCompanyList corresponds to showCompany,
 * and setComapny corresponds to setCompany. The rest match, including the error callback. This
 * contract uses BaseModel.
 */
package com.soltezo.fix.server.contract.my;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;

import java.util.Map;

public interface SwitchComapnyFragmentContract {

    interface View extends BaseView {
        void showCompany(CompanyListBean companyListBean);

        void setCompany(CompanyListBean companyListBean);

        /**
         * This is the only callback in this contract that carries an error code and message; the
         * other calls declare no failure callback here.
         */
        void setComapnyError(int code, String message);

        void getCompanyAuth(CompanyAuthBean companyAuthBean);

        /**
         * saveCompany hands back a LoginBean rather than a company bean.
         */
        void saveCompany(LoginBean loginBean);

        void showCompanyInfo(CompanyBean companyBean);
    }

    interface Model extends BaseModel {
        void getCompanyList(Resulte resulte, String userId, int page);

        void setComapny(Resulte resulte, Map<String, String> map);

        void getCompanyAuth(Resulte resulte, Map<String, String> map);

        void saveCompany(Resulte resulte, Map<String, String> map);

        /**
         * getCompany is the only Model call that takes a token instead of a map, and its matching
         * callback showCompanyInfo delivers a CompanyBean.
         */
        void getCompany(Resulte resulte, String companyId, String token);
    }


    interface Resulte extends BaseResulte {

        void getCompanyList(CompanyListBean companyListBean);

        void setComapny(CompanyListBean companyListBean);

        void setComapnyError(int code, String message);

        void getCompanyAuth(CompanyAuthBean companyAuthBean);

        void saveCompany(LoginBean loginBean);

        void showCompanyInfo(CompanyBean companyBean);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCompanyList(String userId, int page);

        public abstract void setComapny(Map<String, String> map);

        public abstract void getCompanyAuth(Map<String, String> map);

        public abstract void saveCompany(Map<String, String> map);

        public abstract void getCompany(String id, String userId);
    }
}
