/*
 * Pages through a service list and handles delete, add and transfer actions. Request methods
 * forward to mModel with this presenter as the ServiceListFragmentContract.Resulte callback, and
 * the result methods pass outcomes to mView.
 */
package com.soltezo.fix.server.presenter.work_bench;

import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.ServiceListBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.work_bench.ServiceListFragmentContract;

import java.util.Map;

public class ServiceListFragmentPresenter extends ServiceListFragmentContract.Presenter implements ServiceListFragmentContract.Resulte {

    @Override
    public void getServiceList(ServiceListBean serviceListBean) {
        if (serviceListBean != null && serviceListBean.getList() != null && serviceListBean.getList().size() > 0) {
            mView.showNullView(false);
            // page_current is a String here, so page 1 is detected with equals("1"); any other
            // text, such as "2", appends to the list.
            if (serviceListBean.getPage_current().equals("1")) {
                mView.showServiceList(serviceListBean);
            } else {
                mView.showMoreServiceList(serviceListBean);
            }
        } else {
            // A null or empty result is handled the same way on every page: both showServiceList
            // and showMoreServiceList receive null, so the view must accept null in both.
            mView.showNullView(true);
            mView.showServiceList(null);
            mView.showMoreServiceList(null);
        }

    }

    @Override
    public void delServier() {
        mView.delServier();
    }

    @Override
    public void addSuccess() {
        mView.addSuccess();
    }

    @Override
    public void transferSuccess(NextBean nextBean) {
        mView.transferSuccess(nextBean);
    }

    @Override
    public void getServiceList(int page, String keyWord) {
        mModel.getServiceList(this, page, keyWord);
    }

    @Override
    public void delServier(String service, String id) {
        mModel.delServier(this, service, id);
    }

    @Override
    public void getServiceListEnble(int page, String keyWord) {
        mModel.getServiceListEnble(this, page, keyWord);
    }

    @Override
    public void addService(CompanyBean companyBean, String keyword) {
        // Only the company's id is sent, through the model's addKnowerService, so companyBean must
        // be non-null.
        mModel.addKnowerService(this, companyBean.getId(), keyword);
    }

    @Override
    public void orderTransfer(String servicer, Map<String, String> params) {
        mModel.orderTransfer(this, servicer, params);
    }

}
