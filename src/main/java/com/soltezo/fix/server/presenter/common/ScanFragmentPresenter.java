/*
 * Presenter for the scan fragment. Each get method forwards a company id or request map to the
 * model, with this presenter as the callback. Each set method relays the model's result to the
 * view method of the same name. Only setData drops a null result; the other set methods pass their
 * bean on as it is.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.contract.common.ScanFragmentContract;

import java.util.Map;

public class ScanFragmentPresenter extends ScanFragmentContract.Presenter
        implements ScanFragmentContract.Resulte {

    @Override
    public void setScanVisitorWorkBench(VisitorBean bean) {
        mView.setScanVisitorWorkBench(bean);
    }

    @Override
    public void setScanDeviceWorkBench(ConfirmCompanyBean bean) {
        mView.setScanDeviceWorkBench(bean);
    }

    @Override
    public void setData(ConfirmCompanyBean bean) {
        // A null company bean is dropped here, so the view keeps whatever it showed before.
        if (bean != null) {
            mView.setData(bean);
        }
    }

    @Override
    public void getCompanyScan(String companyId) {
        mModel.getCompanyInfoScan(this, companyId);
    }

    @Override
    public void getScanJionCompany(Map<String, String> map) {
        mModel.getScanJionCompany(this, map);
    }

    @Override
    public void getCompanyId(String companyId) {
        mModel.getCompanyInfoId(this, companyId);
    }

    @Override
    public void getScanDeviceWorkBench(Map<String, String> map) {
        mModel.getScanDeviceWorkBench(this, map);
    }

    @Override
    public void getScanVisitorWorkBench(Map<String, String> map) {
        mModel.getScanVisitorWorkBench(this, map);
    }

    @Override
    public void getReportOrderScan(Map<String, String> map) {
        mModel.getReportOrderScan(this, map);
    }

    @Override
    public void setReportOrderData(ConfirmCompanyBean bean) {
        mView.setReportOrderData(bean);
    }
}
