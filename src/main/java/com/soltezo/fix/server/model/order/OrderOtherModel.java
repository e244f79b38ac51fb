/*
 * Runs status actions on an order. Each call sends one request through OrderServiceLoader,
 * OrderLoader or OrderTaskLoader and passes the resulting NetReturnBean to a matching callback on
 * OrderOtherContract.Resulte. Type 0 picks the success callback and type 1 the coded onError,
 * while onStart, onCompleted and transport errors are forwarded. reportClose is the exception: its
 * subscriber forwards none of those three. Only orderPause parses a reply body; the other actions
 * report success without data, and since the class keeps no fields, each request depends only on
 * its own arguments and resulte.
 */
package com.soltezo.fix.server.model.order;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.contract.order.OrderOtherContract;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;

import java.util.Map;

import rx.Subscriber;

public class OrderOtherModel implements OrderOtherContract.Model {

    /**
     * Sends the same hangOrder request as OrderModel.orderHandUp, but reports to
     * OrderOtherContract.Resulte, so either presenter contract can suspend an order.
     */
    @Override
    public void orderHandUp(final OrderOtherContract.Resulte resulte, String token, Map<String, String> params) {
        OrderServiceLoader.hangOrder(token,params)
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
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0: // success
                                resulte.orderHandUpSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to serviceOrderDelete; type 0 triggers orderDeleteSuccess and type 1 the coded
     * onError, with no body parsed.
     */
    @Override
    public void orderDelete(final OrderOtherContract.Resulte resulte, String token, Map<String, String> params) {
        OrderServiceLoader.serviceOrderDelete(token,params)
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
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0: // success
                                resulte.orderDeleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to serviceOrderClose, with the same status-only handling as orderDelete.
     */
    @Override
    public void orderClose(final OrderOtherContract.Resulte resulte, String token, Map<String, String> params) {
        OrderServiceLoader.serviceOrderClose(token,params)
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
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0: // success
                                resulte.orderCloseSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to OrderLoader.reportOrderClose with a subscriber that does not override
     * onStart and leaves onCompleted and onError empty. So resulte hears only about the reply
     * itself: reportCloseSuccess on type 0, or the coded onError on type 1.
     */
    @Override
    public void reportClose(final OrderOtherContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.reportOrderClose(token,params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    // Completion is not passed on to resulte for this request, so
                    // resulte.onCompleted never fires here.
                    @Override
                    public void onCompleted() {

                    }

                    // Because onError is overridden, RxJava raises no missing-error-handler
                    // exception. Transport failures and any exception from onNext stop here and do
                    // not reach resulte.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0: // success
                                resulte.reportCloseSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to OrderTaskLoader.orderAppear; type 0 triggers orderAppearSuccess without
     * reading the body.
     */
    @Override
    public void orderAppear(final OrderOtherContract.Resulte resulte, String token, Map<String, String> params) {
        OrderTaskLoader.orderAppear(token,params)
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
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0: // success
                                resulte.orderAppearSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to serviceOrderArraignment; type 0 triggers orderArraignmentSuccess and type 1
     * the coded onError.
     */
    @Override
    public void orderArraignment(final OrderOtherContract.Resulte resulte, String token, Map<String, String> params) {
        OrderServiceLoader.serviceOrderArraignment(token,params)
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
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0: // success
                                resulte.orderArraignmentSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to OrderTaskLoader.orderPause. Unlike the other actions here, it parses the
     * success body into OrderPauseBean and passes it to resulte.orderPause.
     */
    @Override
    public void orderPause(final OrderOtherContract.Resulte resulte, String token, Map<String, String> params) {
        OrderTaskLoader.orderPause(token,params)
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
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0: // success
                                // A body that fastjson cannot map throws here, and under RxJava's
                                // subscribe contract it reaches the onError(Throwable) above
                                // instead of resulte.orderPause.
                                OrderPauseBean pauseBean = JSONObject.parseObject(netReturnBean.getJson(), OrderPauseBean.class);
                                resulte.orderPause(pauseBean);
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }
}
