/*
 * Loads paged service, search, task-search and complaint order lists, and submits an order
 * complaint, all reporting to one ServiceOrderContract.Resulte. Each list method writes paging and
 * filter values plus the current user id and company id into the caller's map. It then passes that
 * map to an OrderServiceLoader call and subscribes. Every subscriber calls resulte.onStart when
 * the subscription begins. For each reply it then calls either showList with an OrderListBean
 * parsed from JSON (type 0) or onError with the server code and message (type 1), and finally
 * onError(Throwable) or onCompleted.
 */
package com.soltezo.fix.server.model.order;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.ServiceOrderContract;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Subscriber;

public class ServiceOrderModel implements ServiceOrderContract.Model {

    @Override
    public void getOrderList(final ServiceOrderContract.Resulte resulte, int page, int stage,Map<String,String> map) {
        // The map is the caller's own and is changed in place. Existing "page", "stage", "user_id"
        // and "company_id" entries are overwritten, and a null map fails here with a
        // NullPointerException before any request is made. For example, page 2 and stage 1 become
        // "page"="2" and "stage"="1".
        map.put("page", String.valueOf(page));
        map.put("stage",String.valueOf(stage));
        // User and company ids are looked up from the application context on every call rather
        // than cached, so the map carries whatever UserUtils returns at that moment.
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id",UserUtils.getCompanyId(App.getContext()));
        OrderServiceLoader.serviceOrderList(map).subscribe(new Subscriber<NetReturnBean>() {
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
                // Reply types other than 0 and 1 fall through the switch. For such a reply resulte
                // gets neither a list nor an error, and only the terminal callback follows.
                switch (netReturnBean.getType()) {
                    case 0:
                        OrderListBean bean = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                        resulte.showList(bean);
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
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

    @Override
    public void getOrderSearchList(final ServiceOrderContract.Resulte resulte, int page, Map<String,String> map) {
        // The map is updated in place as in getOrderList but without a stage entry, so any filter
        // keys the caller put in the map reach serviceOrderSearchList untouched.
        map.put("page", String.valueOf(page));
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id",UserUtils.getCompanyId(App.getContext()));
        OrderServiceLoader.serviceOrderSearchList(map).subscribe(new Subscriber<NetReturnBean>() {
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
                        OrderListBean bean = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                        resulte.showList(bean);
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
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

    @Override
    public void getTaskOrderSearchList(final ServiceOrderContract.Resulte resulte, int page, Map<String,String> map) {
        // Builds the map exactly as getOrderSearchList does; only the loader call differs, which
        // targets the task-order search.
        map.put("page", String.valueOf(page));
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id",UserUtils.getCompanyId(App.getContext()));
        OrderServiceLoader.serviceTaskOrderSearchList(map).subscribe(new Subscriber<NetReturnBean>() {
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
                        OrderListBean bean = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                        resulte.showList(bean);
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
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

    @Override
    public void getOrderComplainList(final ServiceOrderContract.Resulte resulte,int page, int complaintState,Map<String,String> map) {
        map.put("page",String.valueOf(page));
        // complaintState+"" gives the same text as String.valueOf: for example, 0 becomes "0",
        // stored under "complaint_state".
        map.put("complaint_state", complaintState+"");
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id",UserUtils.getCompanyId(App.getContext()));
        // Filters by complaint state instead of stage; otherwise the map handling matches
        // getOrderList.
        OrderServiceLoader.serviceComplainOrderList(map).
                subscribe(new Subscriber<NetReturnBean>() {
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
                                OrderListBean bean = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);
                                resulte.showList(bean);

                                break;
                            case 1:
                                resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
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

    @Override
    public void serverOrderComplain(final ServiceOrderContract.Resulte resulte, String orderId, Map<String,String> map) {
        // Unlike the list methods, orderId and the map go to OrderLoader.orderComplain as given,
        // with no page or user fields added.
        OrderLoader.orderComplain(orderId,map).subscribe(new Subscriber<NetReturnBean>() {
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
                // A type 0 reply triggers no callback of its own here. resulte learns of success
                // only through onCompleted, while type 1 is reported as a coded error.
                if (netReturnBean.getType()==1){
                    resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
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
