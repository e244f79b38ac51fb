/*
 * Presenter for fault types. Name and model lists are fetched by page with a request map. Each
 * reply goes to a show method for the first page or a showMore method for later pages. Adding a
 * fault type sends the url and map to the model and reports back through addFaultTypeSuccess.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.FaultTypeListBean;
import com.soltezo.fix.server.contract.common.SelectFaultTypeContract;

import java.util.Map;

public class SelectFaultTypePresenter extends SelectFaultTypeContract.Presenter
        implements SelectFaultTypeContract.Resulte {

    @Override
    public void addFaultTypeSuccess() {
        mView.addFaultTypeSuccess();
    }

    @Override
    public void getFaultTypeName(int page, Map<String, String> map) {
        mModel.getFaultTypeName(this, page, map);
    }

    @Override
    public void getFaultTypeModel(String url, int page, Map<String, String> map) {
        mModel.getFaultTypeModel(this, url, page, map);
    }

    @Override
    public void addFaultType(String url, Map<String, String> map) {
        mModel.addFaultType(this, url, map);
    }


    @Override
    public void getFaultTypeName(FaultTypeListBean bean) {
        if (bean != null) {
            // Any page above 1 is appended; page 1, or any page at 0 or below, replaces the list.
            if (bean.getPage_current() > 1) {
                mView.showMoreFaultTypeName(bean);
            } else {
                mView.showFaultTypeName(bean);
            }
        } else {
            // A null reply shows the empty view; a non-null bean with an empty list still reaches
            // the view.
            mView.showNullView(true);
        }
    }

    @Override
    public void getFaultTypeModel(FaultTypeListBean bean) {
        if (bean != null) {
            if (bean.getPage_current() > 1) {
                mView.showMoreFaultTypeModel(bean);
            } else {
                mView.showFaultTypeModel(bean);
            }
        } else {
            // The model list follows the same rule: null shows the empty view, and any bean
            // reaches a show method.
            mView.showNullView(true);
        }
    }
}
