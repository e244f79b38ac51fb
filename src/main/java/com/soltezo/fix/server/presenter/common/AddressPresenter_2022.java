/*
 * Address presenter built on the model's generic get, put, post and delete calls. Each call takes
 * a key string, the request map, the reply class and an inline OnNetCallBack, and this presenter
 * is passed as the BaseResulte. List replies toggle the empty view. Add, edit and delete replies
 * all go to view.success, and the send-order reply goes to view.sendSuccess. Error callbacks and
 * most empty-data callbacks do nothing here, so those outcomes are left to the model and the base
 * result handling.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.SelectAddressBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.contract.common.AddressContract_2022;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class AddressPresenter_2022 extends AddressContract_2022.Presenter
        implements BaseResulte {

    @Override
    public void getAddressList(Map<String, String> map, int page) {
        // The same key is used with get, put, post and delete to list, edit, add or delete; here
        // the reply is parsed into SelectAddressBean.
        mModel.get("ADDRESS_ADDRESS_V2", map, page, SelectAddressBean.class, new OnNetCallBack<SelectAddressBean>() {
            @Override
            public void onNext(SelectAddressBean bean) {
                if (bean.getList() != null && bean.getList().size() > 0) {
                    mView.showNullView(false);
                    mView.showAddress(bean);
                } else {
                    mView.showNullView(true);
                    // An empty list is reported as null, the same as onEmptyData, so the view
                    // receives a single form for "nothing to show".
                    mView.showAddress(null);
                }
            }

            @Override
            public void onEmptyData() {
                // Empty data is handled exactly like an empty list.
                mView.showNullView(true);
                mView.showAddress(null);
            }

            @Override
            public void onError(int code, String message) {

            }
        }, this);
    }

    @Override
    public void editAddress(Map<String, String> map) {
        // Edit is sent as a put on the address key, and its reply is parsed as SuccessBean.
        mModel.put("ADDRESS_ADDRESS_V2", map, SuccessBean.class, new OnNetCallBack<SuccessBean>() {
            @Override
            public void onNext(SuccessBean bean) {
                mView.success(bean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onError(int code, String message) {

            }
        }, this);
    }

    @Override
    public void addAddress(Map<String, String> map) {
        mModel.post("ADDRESS_ADDRESS_V2", map, SuccessBean.class, new OnNetCallBack<SuccessBean>() {
            @Override
            public void onNext(SuccessBean bean) {
                mView.success(bean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onError(int code, String message) {

            }
        }, this);
    }

    @Override
    public void deleteAddress(Map<String, String> map) {
        // Delete takes a map rather than a bare id and reports success through the same
        // view.success as add and edit.
        mModel.delete("ADDRESS_ADDRESS_V2", map, SuccessBean.class, new OnNetCallBack<SuccessBean>() {
            @Override
            public void onNext(SuccessBean bean) {
                mView.success(bean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onError(int code, String message) {

            }
        }, this);
    }

    @Override
    public void dealSend(String url, Map<String, String> map) {
        // The send request is posted under its own key, and its reply is parsed as NextBean.
        mModel.post("ORDERTASK_ORDERSEND_V2", map, NextBean.class, new OnNetCallBack<NextBean>() {
            @Override
            public void onNext(NextBean bean) {
                mView.sendSuccess(bean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onError(int code, String message) {

            }
        }, this);
    }

    @Override
    public void onSuccess(SuccessBean bean) {
        super.onSuccess(bean);
        mView.success(bean);
    }
}
