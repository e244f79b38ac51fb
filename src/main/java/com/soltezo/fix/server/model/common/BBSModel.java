/*
 * Loads and posts BBS entries for an order and sends order complaints, translating each reply for
 * BBSContract.Resulte. Each method subscribes an anonymous Subscriber to an OrderLoader
 * Observable, passes onStart, onCompleted and transport errors straight through, and in onNext
 * treats type 0 as success and type 1 as a server failure reported with its code and message. The
 * three list methods differ only in the loader call they make and all deliver to the same
 * resulte.getBBSList, so the callback alone does not say which query produced the list. Replies of
 * any other type produce no callback beyond the lifecycle ones.
 */
package com.soltezo.fix.server.model.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.BBSListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.common.BBSContract;
import com.soltezo.fix.server.net.loder.OrderLoader;

import java.util.Map;

import rx.Subscriber;

public class BBSModel implements BBSContract.Model {
    /**
     * Fetches one page of entries for orderID with the filters in map through
     * OrderLoader.getBBSList.
     */
    @Override
    public void getBBSList(BBSContract.Resulte resulte, String orderID, Map<String, String> map, int page) {
        OrderLoader.getBBSList(orderID, map, page)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        // resulte.onStart runs when the subscription begins, ahead of the first
                        // reply, and pairs with a later onCompleted or onError.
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
                                // An empty or null body yields getBBSList(null), so a page with no
                                // data reaches the caller as null rather than as an empty bean.
                                if (!TextUtils.isEmpty(bean.getJson())) {
                                    BBSListBean bbsListBean = JSONObject.parseObject(bean.getJson(), BBSListBean.class);
                                    resulte.getBBSList(bbsListBean);
                                } else {
                                    resulte.getBBSList(null);
                                }
                                break;
                            // Unlike AddressModel's list path, failure here reports only the
                            // error; no null list is sent to getBBSList.
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Same handling as getBBSList, but the request goes through OrderLoader.getBBSList3, not
     * getBBSList2.
     */
    @Override
    public void getBBSList2(BBSContract.Resulte resulte, String orderID, Map<String, String> map, int page) {
        OrderLoader.getBBSList3(orderID, map, page)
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
                                if (!TextUtils.isEmpty(bean.getJson())) {
                                    BBSListBean bbsListBean = JSONObject.parseObject(bean.getJson(), BBSListBean.class);
                                    resulte.getBBSList(bbsListBean);
                                } else {
                                    resulte.getBBSList(null);
                                }
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Same handling again, this time through OrderLoader.getBBSList2 with params as the query map;
     * results share resulte.getBBSList with the other two list methods.
     */
    @Override
    public void getFollowBBSList(BBSContract.Resulte resulte, String orderID, Map<String, String> params, int page) {
        OrderLoader.getBBSList2(orderID, params, page)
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
                                if (!TextUtils.isEmpty(bean.getJson())) {
                                    BBSListBean bbsListBean = JSONObject.parseObject(bean.getJson(), BBSListBean.class);
                                    resulte.getBBSList(bbsListBean);
                                } else {
                                    resulte.getBBSList(null);
                                }
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }


    /**
     * Posts a new entry for orderId; success carries no payload, so resulte.addBBSSuccess is
     * called without reading the body.
     */
    @Override
    public void addBBS(BBSContract.Resulte resulte, String orderId, Map<String, String> map) {
        OrderLoader.addBBS(orderId, map)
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
                        // Both failure routes end in addBBSFail: a transport error calls
                        // onError(e) then addBBSFail, and a type 1 reply calls onError with code
                        // and message then addBBSFail, so addBBSFail alone marks every failed
                        // post.
                        resulte.addBBSFail();
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        // Types other than 0 and 1 fall through the switch, so neither
                        // addBBSSuccess nor addBBSFail is called and only the lifecycle callbacks
                        // reach resulte.
                        switch (bean.getType()) {
                            case 0:
                                resulte.addBBSSuccess();
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                resulte.addBBSFail();
                                break;
                        }
                    }
                });
    }

    /**
     * Files a complaint for orderId through OrderLoader.orderComplain; a type 0 reply triggers
     * resulte.complainOrderFinish with no data, and the body is not read.
     */
    @Override
    public void complainOrderFinish(BBSContract.Resulte resulte, String orderId, Map<String, String> map) {
        OrderLoader.orderComplain(orderId, map)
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
                        // A type 1 reply reports code and message only; there is no
                        // complaint-failure callback to match addBBSFail.
                        switch (bean.getType()) {
                            case 0:
                                resulte.complainOrderFinish();
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

}
