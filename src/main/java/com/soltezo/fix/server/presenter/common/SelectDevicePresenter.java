/*
 * Presenter for choosing a device. List and search both call the model's getDeviceList, and the
 * reply is routed by page: page 1 replaces the list and later pages are appended. Adding a device
 * reports back through addDeviceSuccess, and onSuccess forwards to view.success.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.DeviceListBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.contract.common.SelectDeviceContract;

import java.util.Map;

public class SelectDevicePresenter extends SelectDeviceContract.Presenter
        implements SelectDeviceContract.Resulte {
    @Override
    public void addDeviceSuccess() {
        mView.addDeviceSuccess();
    }

    @Override
    public void getDeviceList(Map<String, String> map, int page) {
        mModel.getDeviceList(this, map, page);
    }

    @Override
    public void serchDeviceList(Map<String, String> map, int page) {
        // Search uses the same model call as the plain list, so only the map tells the two apart.
        mModel.getDeviceList(this, map, page);
    }

    @Override
    public void addDevice(String url, Map<String, String> map) {
        mModel.addDevice(this, url, map);
    }

    @Override
    public void getDeviceList(DeviceListBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mView.showNullView(false);
            // The page is compared as a number here. An empty reply only shows the empty view and
            // leaves the list unchanged.
            if (1 == bean.getPage_current()) {
                mView.getDeviceList(bean);
            } else {
                mView.getMoreDeviceList(bean);
            }
        } else {
            mView.showNullView(true);
        }
    }

    @Override
    public void onSuccess(SuccessBean bean) {
        super.onSuccess(bean);
        mView.success(bean);
    }
}
