/*
 * Loads an order's detail for evaluation and submits an evaluation, both through OrderLoader, and
 * reports to the caller's Resulte callback. orderEvaluate parses a successful reply into an
 * OrderDetailBean for setData. addOrderEvaluate ignores the reply body and only signals success
 * through resulte.addOrderEvaluate. In both, a type-1 reply becomes a coded error and any type
 * other than 0 or 1 leads to no callback.
 */
package com.soltezo.fix.server.model.order;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.contract.order.EvaluatedContract;
import com.soltezo.fix.server.net.loder.OrderLoader;

import java.util.Map;

import rx.Subscriber;

public class EvaluatedModel implements EvaluatedContract.Model {

    @Override
    public void orderEvaluate(EvaluatedContract.Resulte resulte, String reportOrderId, String orderType, Map<String, String> map) {
        // The id, the order type and the caller's map are passed to OrderLoader as they are; the
        // map is not changed here.
        OrderLoader.reportOrderEvaluateInit(reportOrderId,orderType,map).subscribe(new Subscriber<NetReturnBean>() {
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
                // Type 0 carries the order detail as JSON. A type-1 reply does not end the stream
                // with an error, so onCompleted can still follow the coded onError.
                switch (netReturnBean.getType()) {
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    case 0:
                        OrderDetailBean orderDetailBean = JSONObject.parseObject(netReturnBean.getJson(), OrderDetailBean.class);
                        resulte.setData(orderDetailBean);
                        break;
                }
            }
        });
    }

    @Override
    public void addOrderEvaluate(EvaluatedContract.Resulte resulte, String reportOrderId, Map<String, String> map) {
        // No order type is sent here, only the id and the caller's map.
        OrderLoader.reportOrderEvaluate(reportOrderId,map).subscribe(new Subscriber<NetReturnBean>() {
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
                        // Success has no payload to parse: the reply's JSON is ignored and only
                        // the notification is sent.
                        resulte.addOrderEvaluate();
                        break;
                }
            }
        });
    }
}
