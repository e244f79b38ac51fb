/*
 * Runs the actions on one order through OrderLoader: loading its detail, sending a reminder,
 * finishing it and filing a complaint. Each method subscribes to one request and forwards
 * completion and stream errors to the shared Resulte callback. A type-1 reply becomes a coded
 * error. Type 0 either parses an OrderDetailBean for initData or, for the three actions, calls a
 * matching no-argument notifier, and other types lead to no callback. Only getData reads the reply
 * body, and only orderRemind does not call resulte.onStart.
 */
package com.soltezo.fix.server.model.order;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.net.loder.OrderLoader;

import java.util.Map;

import rx.Subscriber;

public class OrderDealModel implements OrderDealContract.Model {
    @Override
    public void getData(OrderDealContract.Resulte resulte, String id, String orderType) {
        // The id and orderType pick the order, and the detail comes back as JSON inside the
        // NetReturnBean.
        OrderLoader.reportOrderDetail(id, orderType).subscribe(new Subscriber<NetReturnBean>() {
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
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    case 0:
                        // fastjson fills OrderDetailBean by field name, and initData gets the
                        // result unchecked.
                        OrderDetailBean orderDetailBean = JSONObject.parseObject(netReturnBean.getJson(), OrderDetailBean.class);
                        resulte.initData(orderDetailBean);
                        break;
                }
            }
        });


    }

    @Override
    public void orderRemind(OrderDealContract.Resulte resulte, String id, Map<String, String> map) {
        OrderLoader.reportOrderRemind(id, map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                // resulte.onStart is not called here, so the caller gets onCompleted or an error
                // with no start notice before it.
                super.onStart();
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
                // A reminder reply has no body to use; type 0 only triggers orderRemindFinish.
                switch (netReturnBean.getType()) {
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    case 0:
                        resulte.orderRemindFinish();
                        break;
                }
            }
        });
    }

    @Override
    public void orderFinish(OrderDealContract.Resulte resulte, String id, Map<String, String> map) {
        // Same flow as orderRemind, except that resulte.onStart is called and success is reported
        // through orderFinishFinish.
        OrderLoader.reportOrderFinish(id, map).subscribe(new Subscriber<NetReturnBean>() {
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
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    case 0:
                        // The reply body is not read; finishing only needs the success signal.
                        resulte.orderFinishFinish();
                        break;
                }
            }
        });

    }

    @Override
    public void orderComplain(OrderDealContract.Resulte resulte, String id, Map<String, String> map) {
        // On success this calls resulte.orderComplain. That notifier on Resulte shares this
        // method's name but is not a recursive call back into the model.
        OrderLoader.orderComplain(id, map).subscribe(new Subscriber<NetReturnBean>() {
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
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    case 0:
                        resulte.orderComplain();
                        break;
                }
            }
        });
    }
}
