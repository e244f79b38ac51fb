/*
 * Reads brand, product and model lists, adds entries to them, and fetches order history,
 * translating each reply for DeviceContract.Resulte. Every method subscribes an anonymous
 * Subscriber, forwards onStart, onCompleted and transport errors, and in onNext treats type 0 as
 * success with a fastjson-parsed body and type 1 as a server failure reported by code and message.
 * The three read methods share one loader call, DeviceLoader.getProduct, and differ only in the
 * level string and ids they pass; addBrand, addProduct and addModel each deliver a parsed
 * BrandBean to addSuccess. Other reply types yield no result callback.
 */
package com.soltezo.fix.server.model.common;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.contract.common.DeviceContract;
import com.soltezo.fix.server.net.loder.DeviceLoader;
import com.soltezo.fix.server.net.loder.OrderLoader;

import java.util.Map;

import rx.Subscriber;

public class DeviceModel implements DeviceContract.Model {
    /**
     * Asks DeviceLoader.getProduct for level "1" with token and no brand or product id, and shows
     * the parsed BrandListBean through resulte.showBrand.
     */
    @Override
    public void getBrand(DeviceContract.Resulte resulte, String token) {
        DeviceLoader.getProduct(token, "1", null, null)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // resulte.onStart fires when subscribing begins, before any reply, once
                        // for each call of this method.
                        resulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        resulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reach onError(Throwable) only; unlike a type 1 reply
                        // they do not send null to showBrand.
                        resulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        // The switch has cases only for 0 and 1; any other type skips both the
                        // show and the error callbacks.
                        switch (bean.getType()) {
                            case 0:
                                BrandListBean brandListBean = JSONObject.parseObject(bean.getJson(), BrandListBean.class);
                                resulte.showBrand(brandListBean);
                                break;
                            case 1:
                                // Failure clears the brand display with null before reporting the
                                // error, so showBrand receives a value on both the success and the
                                // failure path.
                                resulte.showBrand(null);
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Level "2" adds brandId to the same getProduct call; the parsed BrandListBean goes to
     * resulte.showProduct, or null on failure.
     */
    @Override
    public void getProduct(DeviceContract.Resulte resulte, String token, String brandId) {
        DeviceLoader.getProduct(token, "2", brandId, null)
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
                                BrandListBean brandListBean = JSONObject.parseObject(bean.getJson(), BrandListBean.class);
                                resulte.showProduct(brandListBean);
                                break;
                            case 1:
                                // As with brands, failure sends null to showProduct first and then
                                // the code and message.
                                resulte.showProduct(null);
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;

                        }
                    }
                });
    }

    /**
     * Level "3" passes both ids, but in the loader's order of brandId then productId, the reverse
     * of this method's parameters: getModel(r, token, "p1", "b1") calls getProduct(token, "3",
     * "b1", "p1"), so keep this in mind when changing either signature.
     */
    @Override
    public void getModel(DeviceContract.Resulte resulte, String token, String productId, String brandId) {
        DeviceLoader.getProduct(token, "3", brandId, productId)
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
                                BrandListBean brandListBean = JSONObject.parseObject(bean.getJson(), BrandListBean.class);
                                resulte.showModel(brandListBean);
                                break;
                            case 1:
                                // Failure sends null to showModel before the error, matching the
                                // other two read methods.
                                resulte.showModel(null);
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;

                        }
                    }
                });
    }

    /**
     * Creates a brand named name through DeviceLoader.addDevice and passes the parsed BrandBean to
     * resulte.addSuccess; failure reports only the error, with no null sent to any show method.
     */
    @Override
    public void addBrand(DeviceContract.Resulte resulte, String token, String name) {
        DeviceLoader.addDevice(token, name)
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
                                // The body is parsed without an empty check, and the resulting
                                // BrandBean is passed straight to addSuccess.
                                BrandBean brand = JSONObject.parseObject(bean.getJson(), BrandBean.class);
                                resulte.addSuccess(brand);
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Creates a product under brandId through DeviceLoader.addProduct; the reply is parsed and
     * delivered the same way as in addBrand.
     */
    @Override
    public void addProduct(DeviceContract.Resulte resulte, String token, String brandId, String product) {
        DeviceLoader.addProduct(token, brandId, product)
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
                                BrandBean brand = JSONObject.parseObject(bean.getJson(), BrandBean.class);
                                resulte.addSuccess(brand);
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Creates a model under brandId and productId and again delivers a parsed BrandBean to
     * addSuccess.
     */
    @Override
    public void addModel(DeviceContract.Resulte resulte, String token, String brandId, String productId, String model) {
        // Here the argument order matches this method's own parameters: token, brandId, productId,
        // model.
        DeviceLoader.addModel(token, brandId, productId, model)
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
                                BrandBean brand = JSONObject.parseObject(bean.getJson(), BrandBean.class);
                                resulte.addSuccess(brand);
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Attaches brand data to an order through OrderLoader.addProduct, not DeviceLoader, using
     * orderId and brandMap.
     */
    @Override
    public void addBrandFromOrder(DeviceContract.Resulte resulte, String token, String orderId, Map<String, String> brandMap) {
        OrderLoader.addProduct(orderId, brandMap)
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
                                // addSuccess is called with a SuccessBean here but with a
                                // BrandBean in the other add methods, so the Resulte
                                // implementation has to accept both types.
                                resulte.addSuccess(successBean);
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Loads one page of order history with the filters in map through DeviceLoader.orderHistory
     * and delivers the parsed OrderHistoryBean to resulte.orderHistory.
     */
    @Override
    public void orderHistory(DeviceContract.Resulte resulte, String token, Map<String, String> map, int page) {
        DeviceLoader.orderHistory(map, page)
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
                        // As in the other methods there is no empty-body branch, and a type 1
                        // reply sends no null history, only the code and message.
                        switch (bean.getType()) {
                            case 0:
                                OrderHistoryBean orderHistoryBean = JSONObject.parseObject(bean.getJson(), OrderHistoryBean.class);
                                // orderHistory receives only the parsed bean; the page number is
                                // not passed back, so the caller has to track which page it asked
                                // for.
                                resulte.orderHistory(orderHistoryBean);
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }
}
