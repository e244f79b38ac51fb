/*
 * Requests the company list and the quit-company action through the model, passing the presenter
 * as the result receiver. The one-argument getCompanyList overload and the no-argument quitCompany
 * forward to the view's showCompany and quitCompany.
 */
package com.soltezo.fix.server.presenter.my;

import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.contract.my.QuitComapnyFragmentContract;

import java.util.Map;

/**
 * QuitComapnyFragment 现实类
 */
public class QuitCompanyFragmentPresenter extends QuitComapnyFragmentContract.Presenter implements QuitComapnyFragmentContract.Resulte {
    @Override
    public void getCompanyList(CompanyListBean companyListBean) {
        mView.showCompany(companyListBean);
    }

    @Override
    public void quitCompany() {
        mView.quitCompany();
    }

    @Override
    public void getCompanyList(String xsrf, int page) {
        mModel.getCompanyList(this, xsrf, page);
    }

    @Override
    public void quitCompany(Map<String, String> params) {
        mModel.quitCompany(this, params);
    }
}
