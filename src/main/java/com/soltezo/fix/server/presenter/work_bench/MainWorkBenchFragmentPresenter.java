/*
 * Loads the workbench's ad list, company auth and workbench number data. Each params map goes to
 * mModel along with this presenter as the callback, and each returned bean is passed to the mView
 * method of the same name. Request and result methods share names and differ only in parameter
 * type (Map or bean), so the overload is chosen by the argument's static type.
 */
package com.soltezo.fix.server.presenter.work_bench;

import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.entity.ADlistBean;
import com.soltezo.fix.server.bean.entity.WorkbenchNumberBean;
import com.soltezo.fix.server.contract.work_bench.MainWorkBenchFragmentContract;

import java.util.Map;

public class MainWorkBenchFragmentPresenter extends MainWorkBenchFragmentContract.Presenter implements MainWorkBenchFragmentContract.Resulte {
    @Override
    public void getADList(ADlistBean adlistBean) {
        mView.getADList(adlistBean);
    }

    @Override
    public void getCompanyAuth(CompanyAuthBean companyAuthBean) {
        mView.getCompanyAuth(companyAuthBean);
    }

    @Override
    public void workbench(WorkbenchNumberBean workbenchNumberBean) {
        mView.workbench(workbenchNumberBean);
    }

    @Override
    public void getADList(Map<String, String> params) {
        mModel.getADList(this, params);
    }

    @Override
    public void getCompanyAuth(Map<String, String> params) {
        mModel.getCompanyAuth(this, params);
    }

    @Override
    public void workbench(Map<String, String> params) {
        mModel.workbench(this, params);
    }
}
