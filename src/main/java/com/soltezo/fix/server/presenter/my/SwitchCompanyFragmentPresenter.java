/*
 * Drives company switching in two directions. Methods taking strings or a params map call the
 * model with the presenter as the object it reports to. Methods taking a bean, or an error code
 * and message, hand that value to the view without change. Both sets override contract methods, so
 * their spellings must stay as they are.
 */
package com.soltezo.fix.server.presenter.my;

import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.my.SwitchComapnyFragmentContract;

import java.util.Map;

/**
 * SwitchComapnyFragment 现实类
 */
public class SwitchCompanyFragmentPresenter extends SwitchComapnyFragmentContract.Presenter implements SwitchComapnyFragmentContract.Resulte {
    /**
     * Bean overload: passes the received CompanyListBean to the view's showCompany. The String and
     * int overload further down is the one that calls the model.
     */
    @Override
    public void getCompanyList(CompanyListBean companyListBean) {
        mView.showCompany(companyListBean);
    }

    @Override
    public void showCompanyInfo(CompanyBean companyBean) {
        mView.showCompanyInfo(companyBean);
    }

    @Override
    public void setComapny(CompanyListBean companyListBean) {
        mView.setCompany(companyListBean);
    }

    /**
     * The code and message reach the view's setComapnyError exactly as received.
     */
    @Override
    public void setComapnyError(int code, String msg) {
        mView.setComapnyError(code, msg);
    }

    @Override
    public void saveCompany(LoginBean loginBean) {
        mView.saveCompany(loginBean);
    }

    @Override
    public void getCompanyAuth(CompanyAuthBean companyAuthBean) {
        mView.getCompanyAuth(companyAuthBean);
    }

    /**
     * The xsrf string and the page number are passed through as given, together with the
     * presenter.
     */
    @Override
    public void getCompanyList(String xsrf, int page) {
        mModel.getCompanyList(this, xsrf, page);
    }

    @Override
    public void getCompany(String company_id, String xsrf) {
        mModel.getCompany(this, company_id, xsrf);
    }

    /**
     * The params map goes to the model unchanged. The name setComapny must match both the contract
     * method it overrides and the model method it calls.
     */
    @Override
    public void setComapny(Map<String, String> params) {
        mModel.setComapny(this, params);
    }

    @Override
    public void saveCompany(Map<String, String> params) {
        mModel.saveCompany(this, params);
    }

    @Override
    public void getCompanyAuth(Map<String, String> params) {
        mModel.getCompanyAuth(this, params);
    }
}
