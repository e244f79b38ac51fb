/*
 * Fetches one page of report orders and passes the outcome to a ReportOrderContract.Resulte
 * callback. getOrderList turns the integer page and page size into strings for
 * OrderLoader.reportOrderList and subscribes. The Subscriber maps each step onto resulte: onStart
 * before the request, then showList or the coded onError for each reply, and finally either
 * onError(Throwable) or onCompleted.
 */
package com.soltezo.fix.server.model.order;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.ReportOrderContract;
import com.soltezo.fix.server.net.loder.OrderLoader;

import rx.Subscriber;

public class ReportOrderModel implements ReportOrderContract.Model{



    @Override
    public void getOrderList(final ReportOrderContract.Resulte resulte, int page, int pageSize) {
        // For example, page 3 and pageSize 20 are sent as "3" and "20". No range check is made, so
        // zero or negative values go out unchanged.
        OrderLoader.reportOrderList(String.valueOf(page), String.valueOf(pageSize))
                .subscribe(new Subscriber<NetReturnBean>() {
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
                            case 0:
                                OrderListBean bean = JSONObject.parseObject(netReturnBean.getJson(),OrderListBean.class);
                                resulte.showList(bean);
                                break;
                            case 1:
                                resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                break;
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        resulte.onStart();
                    }
                });

    }
}
