/*
 * Fetches price lists and adds prices to orders, translating replies for CostContract.Resulte.
 * Both methods subscribe an anonymous Subscriber, forward onStart, onCompleted and transport
 * errors, and in onNext treat type 0 as success and type 1 as a server failure passed on as code
 * and message; other types produce no result callback.
 */
package com.soltezo.fix.server.model.common;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.CostListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.common.CostContract;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OtherLoader;

import java.util.Map;

import rx.Subscriber;

public class CostModel implements CostContract.Model {
    /**
     * Requests prices from OtherLoader.getPrice with the given type number and cateName, parses
     * the body into a CostListBean and hands it to resulte.getCostList.
     */
    @Override
    public void getPriceList(CostContract.Resulte resulte, int type, String cateName) {
        OtherLoader.getPrice(type, cateName)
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
                                // There is no empty-body check here, unlike the list loaders in
                                // AddressModel and BBSModel, so whatever fastjson returns for the
                                // body is passed on as is.
                                CostListBean costListBean = JSONObject.parseObject(bean.getJson(), CostListBean.class);
                                resulte.getCostList(costListBean);
                                break;
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Adds a price entry to orderId from map through OrderLoader.addPrice; success is signalled by
     * resulte.addSuccess alone, and the reply body is not read.
     */
    @Override
    public void addPrice(CostContract.Resulte resulte, String orderId, Map<String, String> map) {
        OrderLoader.addPrice(orderId, map)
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
                                resulte.addSuccess();
                                break;
                            // A failed add only reports the code and message.
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }
}
