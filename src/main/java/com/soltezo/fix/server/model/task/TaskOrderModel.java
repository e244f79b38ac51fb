/*
 * Loads paged task lists for the caller's Resulte through OrderTaskLoader, using two getTaskList
 * overloads. One is keyed by company id and page, the other by page plus a caller-built filter
 * map. Both forward onStart, onCompleted and stream errors. A type 0 reply's JSON is parsed into
 * an OrderListBean for resulte.showList, and a type 1 reply's code and message go to
 * resulte.onError.
 */
package com.soltezo.fix.server.model.task;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.task.TaskOrderContract;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;

import java.util.Map;

import rx.Subscriber;

public class TaskOrderModel implements TaskOrderContract.Model {
    @Override
    public void getTaskList(final TaskOrderContract.Resulte resulte, int companyId, int page) {
        // companyId and page go to the loader as ints. Nothing is added or checked here, so the
        // caller decides which page is asked for.
        OrderTaskLoader.orderTaskList(companyId, page).subscribe(new Subscriber<NetReturnBean>() {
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
                        // fastjson maps the reply JSON onto OrderListBean. If parsing throws
                        // inside onNext, RxJava's subscribe routes the exception to onError, which
                        // reaches resulte.onError(Throwable).
                        OrderListBean orderListBean = JSONObject.parseObject(bean.getJson(), OrderListBean.class);
                        resulte.showList(orderListBean);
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

    @Override
    public void getTaskList(final TaskOrderContract.Resulte resulte, int page, Map<String, String> map) {
        // The filter map is handed to the loader as is. Page travels as its own argument and is
        // not written into the map.
        OrderTaskLoader.orderTaskList(page, map).subscribe(new Subscriber<NetReturnBean>() {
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
                // Same dispatch as the company overload: type 0 to showList, type 1 to
                // onError(code, message), other types ignored.
                switch (bean.getType()) {
                    case 0:
                        OrderListBean orderListBean = JSONObject.parseObject(bean.getJson(), OrderListBean.class);
                        resulte.showList(orderListBean);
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
