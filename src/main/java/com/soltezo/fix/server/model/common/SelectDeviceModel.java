/*
 * Loads pages of devices and attaches a chosen device to an order, reporting to
 * SelectDeviceContract.Resulte. getDeviceList and serchDeviceList make the same
 * DeviceLoader.getDevice call and parse the reply the same way. They differ only in lifecycle
 * reporting: the search variant never calls resulte.onStart or resulte.onCompleted, and neither
 * does addDevice. Reply type 0 means success and type 1 carries an error code and message.
 */
package com.soltezo.fix.server.model.common;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.DeviceListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.common.SelectDeviceContract;
import com.soltezo.fix.server.net.loder.DeviceLoader;
import com.soltezo.fix.server.net.loder.OrderLoader;

import java.util.Map;

import rx.Subscriber;

public class SelectDeviceModel implements SelectDeviceContract.Model {

    /**
     * Passes page to the loader unchanged, parses each successful reply as DeviceListBean and
     * hands it to getDeviceList.
     */
    @Override
    public void getDeviceList(final SelectDeviceContract.Resulte resulte, Map<String, String> map, int page) {
        DeviceLoader.getDevice(map, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                int type = bean.getType();
                switch (type) {
                    case 0:
                        // Unlike the scan models, the body is not checked for emptiness here, so
                        // parseObject receives whatever JSON string the reply holds.
                        DeviceListBean deviceListBean = JSONObject.parseObject(bean.getJson(), DeviceListBean.class);
                        resulte.getDeviceList(deviceListBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reuses the list endpoint with the search terms in map. Only data and errors reach resulte
     * for a search, because onCompleted is empty and onStart is not overridden.
     */
    @Override
    public void serchDeviceList(final SelectDeviceContract.Resulte resulte, Map<String, String> map, int page) {
        DeviceLoader.getDevice(map, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                int type = bean.getType();
                switch (type) {
                    case 0:
                        DeviceListBean deviceListBean = JSONObject.parseObject(bean.getJson(), DeviceListBean.class);
                        // Search results go to the same getDeviceList callback as normal paging,
                        // so the receiver cannot tell the two apart from the callback alone.
                        resulte.getDeviceList(deviceListBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Adds a device to the order orderId. Success is signalled only by addDeviceSuccess, since no
     * start or completion callback reaches resulte.
     */
    @Override
    public void addDevice(final SelectDeviceContract.Resulte resulte, String orderId, Map<String, String> map) {
        OrderLoader.addDevice(orderId, map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {

                int type = bean.getType();
                switch (type) {
                    case 0:
                        resulte.addDeviceSuccess();
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }

            }
        });
    }
}
