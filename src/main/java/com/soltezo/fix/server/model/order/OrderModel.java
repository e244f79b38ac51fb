/*
 * Connects the order screens to the order network calls. Each method sends one request through
 * OrderServiceLoader or OrderLoader, subscribes an anonymous RxJava Subscriber, and turns the
 * emitted NetReturnBean into calls on the OrderContract.Resulte the caller supplies. Every
 * subscriber here forwards onStart, onCompleted and transport errors. The bean's type field then
 * picks either a success callback (type 0, sometimes with the JSON body parsed by fastjson) or the
 * coded onError(code, message) (type 1). The class keeps no fields, so calls are independent and
 * each one talks only to the resulte passed into it.
 */
package com.soltezo.fix.server.model.order;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.contract.order.OrderContract;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;

import java.util.Map;

import rx.Subscriber;

/**
 * Holds no state, so one instance can run overlapping requests; each subscriber captures only its
 * own resulte argument, which is why every resulte parameter is declared final.
 */
public class OrderModel implements OrderContract.Model {
    /**
     * Sends token, order id and address to serviceOrderDispose. On a type-0 reply it parses the
     * JSON body into an OrderDetailBean and hands it to resulte.setData. Both getOrderDetail
     * methods use the same setData callback, so all four lookups deliver data in one shape.
     */
    @Override
    public void getOrderDispose(final OrderContract.Resulte resulte, String token, String orderId, String address) {

        // Subscribing here starts the exchange; the returned Subscription is not kept by this
        // method.
        OrderServiceLoader.serviceOrderDispose(token,orderId,address)
                .subscribe(new Subscriber<NetReturnBean>() {
                    // RxJava calls onStart once, when the subscription begins and before any
                    // reply, so resulte.onStart always comes before the result of this request.
                    @Override
                    public void onStart() {
                        // Subscriber's default onStart is empty, so this super call adds no
                        // behaviour of its own.
                        super.onStart();
                        resulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // If the observable completes normally, this runs after onNext, even when
                        // onNext already reported a type-1 failure. So the presenter can get both
                        // a coded error and a completion for one request.
                        resulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Gets failures where no NetReturnBean was delivered. Under RxJava's
                        // subscribe contract it also gets any exception thrown inside onNext, such
                        // as a fastjson parse failure. RxJava sends no onCompleted after this.
                        resulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 is the success branch and type 1 the failure branch. Any other
                        // value matches no case, so no resulte callback fires for that reply.
                        switch (netReturnBean.getType()) {
                            case 0: // success
                                // The body is parsed only on success; on a failure reply only the
                                // code and message are read.
                                OrderDetailBean detailBean = JSONObject.parseObject(netReturnBean.getJson(),OrderDetailBean.class);
                                resulte.setData(detailBean);
                                break;
                            case 1: // failure
                                // Business failures use the two-argument onError with the server's
                                // code and message. The Throwable overload stays reserved for
                                // transport errors and exceptions.
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }


    /**
     * Same flow as the four-argument overload, but it calls serviceOrderDispose2 and also passes
     * isTask. Here address comes before isTask, which is the reverse of the five-argument
     * getOrderDetail, so callers of both must keep the positions straight.
     */
    @Override
    public void getOrderDispose(final OrderContract.Resulte resulte, String token, String orderId, String address, String isTask) {

        OrderServiceLoader.serviceOrderDispose2(token,orderId,address,isTask)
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
                                // The reply is parsed into the same OrderDetailBean as the other
                                // lookups, so the presenter handles the isTask variant in the same
                                // way.
                                OrderDetailBean detailBean = JSONObject.parseObject(netReturnBean.getJson(),OrderDetailBean.class);
                                resulte.setData(detailBean);
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Loads order detail through getServiceOrderDetail and delivers it through setData just as
     * getOrderDispose does. The callback alone does not tell the presenter which of the two
     * requests produced the data.
     */
    @Override
    public void getOrderDetail(final OrderContract.Resulte resulte, String token, String orderId, String address) {
        OrderServiceLoader.getServiceOrderDetail(token,orderId,address)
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
                                OrderDetailBean detailBean = JSONObject.parseObject(netReturnBean.getJson(),OrderDetailBean.class);
                                resulte.setData(detailBean);
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Five-argument detail lookup through getServiceOrderDetail2. Its parameters are passed to the
     * loader in the order orderId, isTask, address, unlike the five-argument getOrderDispose,
     * which takes address before isTask.
     */
    @Override
    public void getOrderDetail(final OrderContract.Resulte resulte, String token, String orderId, String isTask, String address) {
        OrderServiceLoader.getServiceOrderDetail2(token,orderId,isTask,address)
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
                                OrderDetailBean detailBean = JSONObject.parseObject(netReturnBean.getJson(),OrderDetailBean.class);
                                resulte.setData(detailBean);
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends the assignment fields in params through serviceOrderAssign. A type-0 reply's body is
     * parsed into a NextBean and passed to assignSuccess.
     */
    @Override
    public void assign(final OrderContract.Resulte resulte, String token, Map<String,String> params) {
        OrderServiceLoader.serviceOrderAssign(token,params)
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
                                // The success body is expected to hold NextBean fields; if
                                // parseObject throws, RxJava routes the exception to
                                // onError(Throwable) instead of assignSuccess.
                                NextBean nextBean = JSONObject.parseObject(netReturnBean.getJson(),NextBean.class);
                                resulte.assignSuccess(nextBean);
                                break;
                            case 1: // failure
                                // Code 505209 is the one failure whose body is still parsed as a
                                // NextBean; it goes, with the code, to assignSuccessError rather
                                // than onError. For example, a type-1 reply with code 505209
                                // reaches assignSuccessError(505209, bean), while a type-1 reply
                                // with code 500 reaches onError(500, message).
                                if(netReturnBean.getCode()==505209){
                                    NextBean nextBean1 = JSONObject.parseObject(netReturnBean.getJson(),NextBean.class);
                                    resulte.assignSuccessError(netReturnBean.getCode(),nextBean1);
                                }else {
                                    // Every other failure code takes the plain coded error path,
                                    // and its body is not read.
                                    resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to OrderLoader.deleteProduct. Only the reply's status matters: the success body
     * is never parsed, and deleteSuccess is called with no data.
     */
    @Override
    public void deleteProduct(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.deleteProduct(token,params)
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
                                // deleteSuccess takes no arguments, so a presenter that needs to
                                // know which item was removed must keep that from its own call.
                                resulte.deleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Same status-only flow as deleteProduct, using OrderLoader.deleteParts and the same
     * deleteSuccess callback.
     */
    @Override
    public void deleteParts(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.deleteParts(token,params)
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
                                resulte.deleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Status-only request through OrderLoader.deleteFaultType; a type-0 reply reports
     * deleteSuccess without reading the body.
     */
    @Override
    public void deleteFaultType(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.deleteFaultType(token,params)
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
                                resulte.deleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Status-only request through OrderLoader.deleteRemark, reported through the same
     * deleteSuccess and coded onError callbacks as the other removals.
     */
    @Override
    public void deleteRemark(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.deleteRemark(token,params)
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
                                resulte.deleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Status-only request through OrderLoader.deleteDevice; params go to the loader as given.
     */
    @Override
    public void deleteDevice(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.deleteDevice(token,params)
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
                                resulte.deleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends the image fields in params through OrderLoader.addImage. A type-0 reply is reported
     * through deleteSuccess, the same no-data callback the delete methods use.
     */
    @Override
    public void addImage(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.addImage(token,params)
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
                                resulte.deleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Status-only request through OrderLoader.deleteImage, with the same callbacks as addImage, so
     * the presenter sees one success callback for both.
     */
    @Override
    public void deleteImage(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.deleteImage(token,params)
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
                                resulte.deleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Status-only request through OrderLoader.deleteCost; the body of a type-0 reply is ignored.
     */
    @Override
    public void deleteCost(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderLoader.deleteCost(token,params)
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
                                resulte.deleteSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends the fields in stringMap to serviceOrderTransfer. Success carries no data and goes to
     * orderTransferSuccess; failures take the usual coded onError.
     */
    @Override
    public void orderTransfer(final OrderContract.Resulte resulte, String token, Map<String, String> stringMap) {
        OrderServiceLoader.serviceOrderTransfer(token,stringMap)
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
                                // No body is parsed, so any updated order state must be fetched
                                // again, for example with getOrderDetail.
                                resulte.orderTransferSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to OrderServiceLoader.hangOrder and reports success through orderHandUpSuccess.
     * OrderOtherModel.orderHandUp sends the same request but reports to
     * OrderOtherContract.Resulte.
     */
    @Override
    public void orderHandUp(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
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
     * Sends params to serviceOrderDelete; a type-0 reply triggers orderDeleteSuccess without any
     * body.
     */
    @Override
    public void orderDelete(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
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
     * Sends params to serviceOrderClose; a type-0 reply triggers orderCloseSuccess without any
     * body.
     */
    @Override
    public void orderClose(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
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
     * Sends stringMap to serviceOrderUnfinishTaskNum. A type-0 reply's body is parsed into
     * UnfinishTaskNumReturnBean and passed to orederUnfinishTaskNumSuccess.
     */
    @Override
    public void orederUnfinishTaskNum(final OrderContract.Resulte resulte, String token, Map<String, String> stringMap) {

        OrderServiceLoader.serviceOrderUnfinishTaskNum(token,stringMap)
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
                                // This is the only method here that parses into
                                // UnfinishTaskNumReturnBean; a parse failure reaches
                                // onError(Throwable), not the coded onError.
                                UnfinishTaskNumReturnBean taskNumBean = JSONObject.parseObject(netReturnBean.getJson(),UnfinishTaskNumReturnBean.class);
                                resulte.orederUnfinishTaskNumSuccess(taskNumBean);
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });

    }

    /**
     * Sends params to serviceOrderGrab. A type-0 reply's body is parsed into a NextBean for
     * serviceOrderGrabSuccess, the same bean type assign uses.
     */
    @Override
    public void serviceOrderGrab(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderServiceLoader.serviceOrderGrab(token,params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    // Unlike most subscribers here, this one skips super.onStart(). Subscriber's
                    // default onStart is empty, so the behaviour matches the others.
                    @Override
                    public void onStart() {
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
                                NextBean nextBean = JSONObject.parseObject(netReturnBean.getJson(),NextBean.class);
                                resulte.serviceOrderGrabSuccess(nextBean);
                                break;
                            case 1: // failure
                                // Code 505999 gets its own callback, serviceOrderGrabError, with
                                // the server's code and message, so the presenter can handle it
                                // apart from other failures. Unlike the special code in assign, no
                                // body is parsed in this branch.
                                if(netReturnBean.getCode()==505999){
                                    resulte.serviceOrderGrabError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                }else {
                                    resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Sends params to OrderServiceLoader.sendBack; a type-0 reply triggers sendBackSuccess and the
     * body is ignored.
     */
    @Override
    public void sendBack(final OrderContract.Resulte resulte, String token, Map<String, String> params) {
        OrderServiceLoader.sendBack(token,params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    // As in serviceOrderGrab, super.onStart() is not called; with Subscriber's
                    // empty default, this changes nothing.
                    @Override
                    public void onStart() {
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
                                resulte.sendBackSuccess();
                                break;
                            case 1: // failure
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }
}
