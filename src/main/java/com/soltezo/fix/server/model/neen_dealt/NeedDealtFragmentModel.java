/*
 * Fetches five kinds of paged order and task lists and hands each result to the caller's Resulte
 * callback as an OrderListBean. Every method writes its paging and filter values into the caller's
 * parameter map, picks a request from Loader, OrderServiceLoader or OrderTaskLoader, and
 * subscribes an RxJava Subscriber that passes start, completion and stream errors straight
 * through. Each reply is a NetReturnBean whose type picks the outcome: 1 becomes a coded error and
 * 0 is parsed from its JSON with fastjson. All five share one delivery method, getNeedDealtList,
 * so the caller must track which list it asked for.
 */
package com.soltezo.fix.server.model.neen_dealt;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.need_dealt.NeedDealtFragmentContract;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;

import java.util.Map;

import rx.Subscriber;

public class NeedDealtFragmentModel implements NeedDealtFragmentContract.Model {
    @Override
    public void getReportOrderList(NeedDealtFragmentContract.Resulte resulte, Map<String, String> parmets, int page) {
        // The caller's map is changed in place: the page entry stays in it after the call, and the
        // next call overwrites it. For page 3 the request carries page="3".
        parmets.put("page", String.valueOf(page));
        // The key string selects the endpoint inside Loader, and the map supplies the query
        // values.
        Loader.GET("ORDER_ORDERLIST_V2", parmets).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Forwarded so the caller knows the request began before any data, error or
                // completion arrives.
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Failures raised by the stream arrive here as a Throwable. This is separate from
                // the coded onError overload used for server-reported failures.
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 1 is a server-side rejection and type 0 is success with a JSON body. Any
                // other type falls through the switch with no callback, so the caller sees neither
                // data nor error. A type-1 reply still lets the stream end normally, so resulte
                // can get onError(code, msg) followed by onCompleted.
                switch (netReturnBean.getType()) {
                    case 1:
                        // Passes the server's own code and message text through unchanged; nothing
                        // is parsed in this branch.
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    case 0:
                        // fastjson fills OrderListBean from the JSON body by field name, and the
                        // result goes to the caller without any checks.
                        OrderListBean needDealtList = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                        resulte.getNeedDealtList(needDealtList);
                        break;

                }
            }
        });
    }

    @Override
    public void getGrabOrderList(NeedDealtFragmentContract.Resulte resulte, Map<String, String> parmets, int page) {
        parmets.put("page", String.valueOf(page));
        // Same flow as getReportOrderList, with the same page handling and parsing, but against a
        // different endpoint key.
        Loader.GET("ORDERSERVICE_GRABORDERLIST", parmets).subscribe(new Subscriber<NetReturnBean>() {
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
                        OrderListBean needDealtList = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                        resulte.getNeedDealtList(needDealtList);
                        break;

                }
            }
        });
    }

    @Override
    public void getNeedDealOrdertList(NeedDealtFragmentContract.Resulte resulte, Map<String, String> parmets, int page) {
        parmets.put("page", String.valueOf(page));
        // Adds a fixed is_todo_num flag of "1" on top of the page; this and the choice of loader
        // are the only differences from the list requests above.
        parmets.put("is_todo_num","1");
        // OrderServiceLoader receives only the map, so page and is_todo_num must already be in it
        // at this point.
        OrderServiceLoader.serviceOrderList(parmets).subscribe(new Subscriber<NetReturnBean>() {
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
                        OrderListBean needDealtList = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                        resulte.getNeedDealtList(needDealtList);
                        break;

                }
            }
        });
    }

    @Override
    public void getNeedDealTaskList(NeedDealtFragmentContract.Resulte resulte, Map<String, String> parmets, int page) {
        // Unlike the other methods, page is not put into the map here. It goes to orderTaskList as
        // a separate argument, so the map holds only the caller's entries plus is_todo_num.
        parmets.put("is_todo_num","1");
        OrderTaskLoader.orderTaskList(page, parmets).subscribe(new Subscriber<NetReturnBean>() {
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
                        // Task lists are parsed into the same OrderListBean type as the order
                        // lists and delivered through the same callback.
                        OrderListBean needDealtList = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                        resulte.getNeedDealtList(needDealtList);
                        break;

                }
            }
        });
    }

    @Override
    public void getcheckDealTaskList(NeedDealtFragmentContract.Resulte resulte, Map<String, String> parmets, int page) {
        parmets.put("page", String.valueOf(page));
        // Check-list results use the same page handling and the same getNeedDealtList callback as
        // the other four lists.
        Loader.GET("ORDER_ORDERCHECKLIST", parmets).subscribe(new Subscriber<NetReturnBean>() {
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
                        OrderListBean needDealtList = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                        resulte.getNeedDealtList(needDealtList);
                        break;

                }
            }
        });
    }
}
