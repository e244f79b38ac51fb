/*
 * Presenter for the address screen. It forwards list, add, edit, delete and send requests to the
 * model, passing itself as the callback, and turns the model's replies into view calls. The list
 * reply toggles the empty view by whether the list has items. Success replies go to view.success
 * after the base onSuccess runs, and send results go to view.sendSuccess.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.SelectAddressBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.contract.common.AddressContract;

import java.util.Map;

public class AddressPresenter extends AddressContract.Presenter
        implements AddressContract.Resulte {

    @Override
    public void getAddressList(int page) {
        mModel.getAddressList(this, page);
    }

    @Override
    public void editAddress(Map<String, String> map) {
        mModel.editAddress(this, map);
    }

    @Override
    public void addAddress(Map<String, String> map) {
        mModel.addAddress(this, map);
    }

    @Override
    public void deleteAddress(String id) {
        mModel.deleteAddressList(this, id);
    }

    @Override
    public void dealSend(String url, Map<String, String> map) {
        mModel.dealSend(this, url, map);
    }

    @Override
    public void addFinish() {

    }

    @Override
    public void deleteFinish() {

    }

    @Override
    public void getAddressList(SelectAddressBean bean) {
        // The bean goes to showAddress in both branches, so the view must accept null or an empty
        // list while the empty view is on.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mView.showNullView(false);
            mView.showAddress(bean);
        } else {
            mView.showNullView(true);
            mView.showAddress(bean);
        }
    }

    @Override
    public void sendSuccess(NextBean bean) {
        mView.sendSuccess(bean);
    }

    @Override
    public void onSuccess(SuccessBean bean) {
        // Base handling runs first, then the view is told.
        super.onSuccess(bean);
        mView.success(bean);
    }
}
