/*
 * Talks to the address and order-task endpoints and translates each reply for the
 * AddressContract.Resulte callback. Every method subscribes an anonymous Subscriber to a loader's
 * Observable, forwards onStart, onCompleted and transport errors unchanged, and in onNext branches
 * on the reply type. Type 0 means success, with the JSON body parsed by fastjson into a typed
 * bean, and type 1 means a server-side failure reported through onError with its code and message.
 * Any other type value is ignored, so the callback then gets only the lifecycle events.
 */
package com.soltezo.fix.server.model.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.SelectAddressBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.contract.common.AddressContract;
import com.soltezo.fix.server.net.loder.AddressLoader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;

import java.util.Map;

import rx.Subscriber;

public class AddressModel implements AddressContract.Model {
    /**
     * Loads the address list for the given id and hands it to resulte.getAddressList, passing null
     * both when the body is empty and when the server reports failure.
     */
    @Override
    public void getAddressList(AddressContract.Resulte resulte, int id) {
        AddressLoader.getAddressList(id)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        // super.onStart keeps the base Subscriber behaviour, and the
                        // resulte.onStart that follows runs when the subscription begins, before
                        // any reply or error is delivered.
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
                        switch (bean.getType()) {
                            case 0:
                                // An empty or null JSON body counts as success with no data:
                                // TextUtils.isEmpty is true for both, so the caller receives null
                                // and no parse is attempted.
                                if (!TextUtils.isEmpty(bean.getJson())) {
                                    SelectAddressBean selectAddressBean = JSONObject.parseObject(bean.getJson(), SelectAddressBean.class);
                                    resulte.getAddressList(selectAddressBean);
                                } else {
                                    resulte.getAddressList(null);
                                }
                                break;
                            case 1:
                                // On failure the list is first set to null and only then are the
                                // error code and message reported, so a listener showing the list
                                // gets the empty state before the error.
                                resulte.getAddressList(null);
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });

    }

    /**
     * Submits edited address fields from map; success parses the body into a SuccessBean for
     * resulte.onSuccess, and unlike getAddressList there is no empty-body branch.
     */
    @Override
    public void editAddress(AddressContract.Resulte resulte, Map<String, String> map) {
        AddressLoader.editAddress(map)
                .subscribe(new Subscriber<NetReturnBean>() {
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
                        switch (bean.getType()) {
                            case 0:
                                SuccessBean successBean = JSONObject.parseObject(bean.getJson(), SuccessBean.class);
                                resulte.onSuccess(successBean);
                                break;
                            case 1:
                                // A failed edit also pushes a null address list to resulte before
                                // the error, the same sequence getAddressList uses on failure.
                                resulte.getAddressList(null);
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Adds an address from map; on success resulte.onSuccess gets the parsed SuccessBean, and on
     * failure only the error is reported, with no null list pushed as edit and delete do.
     */
    @Override
    public void addAddress(AddressContract.Resulte resulte, Map<String, String> map) {
        AddressLoader.addAddress(map)
                .subscribe(new Subscriber<NetReturnBean>() {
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
                        switch (bean.getType()) {
                            case 0:
                                SuccessBean successBean = JSONObject.parseObject(bean.getJson(), SuccessBean.class);
                                resulte.onSuccess(successBean);
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Deletes one address by its id and reports success through onSuccess, sharing the SuccessBean
     * path with editAddress and addAddress.
     */
    @Override
    public void deleteAddressList(AddressContract.Resulte resulte, String addressId) {
        AddressLoader.deleteAddress(addressId)
                .subscribe(new Subscriber<NetReturnBean>() {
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
                        switch (bean.getType()) {
                            case 0:
                                SuccessBean successBean = JSONObject.parseObject(bean.getJson(), SuccessBean.class);
                                resulte.onSuccess(successBean);
                                break;
                            case 1:
                                // As in editAddress, a failed delete pushes a null list before
                                // reporting the code and message.
                                resulte.getAddressList(null);
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends the task identified by taskId with the fields in map through OrderTaskLoader rather
     * than AddressLoader, and delivers the parsed NextBean through resulte.sendSuccess.
     */
    @Override
    public void dealSend(AddressContract.Resulte resulte, String taskId, Map<String, String> map) {
        OrderTaskLoader.orderTaskDealSend(taskId, map)
                .subscribe(new Subscriber<NetReturnBean>() {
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
                        switch (bean.getType()) {
                            case 0:
                                NextBean nextBean = JSONObject.parseObject(bean.getJson(), NextBean.class);
                                resulte.sendSuccess(nextBean);
                                break;
                            // Failure here reports only the code and message; the address list
                            // callback is not touched.
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }


}
