/*
 * Wraps the service-order HTTP calls as RxJava 1 observables that each emit one NetReturnBean.
 * Every static method follows the same path: it gets an OrderServiceService proxy from the
 * BaseRetrofit singleton, builds the endpoint URL with NetUtils.getUrl from a key and, where
 * given, an id, and passes user, company or caller-supplied values. It then hands the resulting
 * observable to the inherited observe and maps each emitted string through
 * JsonUtil.jsonErrorCheck. The class keeps no state of its own, but several methods write an id
 * into the caller's params map before building the request, so that map is changed by the call.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.OrderServiceService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 描述：服务单相关
 */

public class OrderServiceLoader extends BaseLoader {

    /**
     * Starts a service order with no caller input. The user id and company id are read from
     * UserUtils when this method runs, not when the returned observable is subscribed.
     */
    public static Observable<NetReturnBean> serviceOrderInit() {
        // The raw Observable type hides the element type. The map below assumes observe emits
        // String, and any other element type would fail with a ClassCastException inside the Func1
        // rather than at compile time.
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderInit(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_INIT_V2", ""),
                UserUtils.getUserId(App.getContext()),
                UserUtils.getCompanyId(App.getContext())
        );
        // observe is inherited from BaseLoader, so whatever it adds applies to every method here.
        // The map step only sees the values it emits.
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                // jsonErrorCheck turns the raw JSON text into a NetReturnBean. The same mapping is
                // repeated in each method, so a change to response handling has to be made in
                // every copy.
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Creates an order from the caller's params as given. Unlike the id-taking methods, it adds no
     * key to the map and passes an empty id to getUrl.
     */
    public static Observable<NetReturnBean> serviceOrderCreate(Map<String, String> params) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderCreate(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDER_V2", ""),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Order list and order search call the same getServiceOrderList service method and differ only
     * in the URL key, ORDERSERVICE_ORDERLIST_V2 versus ORDERSERVICE_ORDERSEARCH_V2. The complaint
     * list and task search methods further down use the same shape.
     */
    public static Observable<NetReturnBean> serviceOrderList(Map<String, String> params) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getServiceOrderList(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERLIST_V2", ""),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    public static Observable<NetReturnBean> serviceOrderSearchList(Map<String, String> params) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getServiceOrderList(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERSEARCH_V2", ""),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Finish puts orderId only into the URL, not into params. The assign, transfer and grab
     * methods below also copy it into the map.
     */
    public static Observable<NetReturnBean> serviceOrderFinish(String orderId, Map<String, String> params) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderFinish(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERFINISH_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    public static Observable<NetReturnBean> serviceOrderAssign(String orderId, Map<String, String> params) {
        // The id is written under order_service_id before the request is built, so it is in the
        // map handed to the service call. It overwrites any caller value under that key and stays
        // in the caller's map afterwards. A null or unmodifiable map makes put throw before any
        // request is created.
        params.put("order_service_id",orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderAssign(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERASSIGN_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Reuses the serviceOrderFinish service method but with the ORDERSERVICE_ARRAIGNMENT key. The
     * key, together with order_service_id in params, is what sets this call apart from
     * serviceOrderFinish.
     */
    public static Observable<NetReturnBean> serviceOrderArraignmentWorker(String orderServiceId, Map<String, String> params) {
        params.put("order_service_id", orderServiceId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderFinish(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ARRAIGNMENT", orderServiceId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Assigns using only the caller's params and an empty id. It goes through the same
     * serviceOrderAssign service method as serviceOrderAssign, but under the
     * ORDERSERVICE_ASSIGNORDERS key.
     */
    public static Observable<NetReturnBean> serviceOrderAssignForEng(Map<String, String> params) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderAssign(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ASSIGNORDERS", ""),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * The complaint list reuses getServiceOrderList with its own key, and its filters come
     * entirely from params.
     */
    public static Observable<NetReturnBean> serviceComplainOrderList(Map<String, String> params) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getServiceOrderList(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERCOMPLAINLIST_V2", ""),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * orderId is used twice: once to build the URL and once as its own request argument. It is
     * sent alongside the current user id, handleType and remark.
     */
    public static Observable<NetReturnBean> serviceOrderDispose(String handleType, String orderId, String remark) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderDispose(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERDISPOSE_V2", orderId),
                UserUtils.getUserId(App.getContext()),
                handleType, orderId, remark);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Same request as serviceOrderDispose, with an extra result argument. It goes through
     * serviceOrderDispose2 to the same ORDERSERVICE_ORDERDISPOSE_V2 URL.
     */
    public static Observable<NetReturnBean> serviceOrderDispose2(String handleType, String orderId, String remark, String result) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderDispose2(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERDISPOSE_V2", orderId),
                UserUtils.getUserId(App.getContext()),
                handleType, orderId, remark, result);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Builds the detail URL from ORDERSERVICE_ORDER_V2 and orderId. Create uses the same key with
     * an empty id, and delete uses it with an id. The current user id, handleType and orderId go
     * as separate arguments.
     */
    public static Observable<NetReturnBean> getServiceOrderDetail(String handleType, String orderId, String remark) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getServiceOrderDetail(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDER_V2", orderId),
                UserUtils.getUserId(App.getContext()),
                handleType, orderId);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Variant that also sends result, through getServiceOrderDetail2, under the same URL as
     * getServiceOrderDetail.
     */
    public static Observable<NetReturnBean> getServiceOrderDetail2(String handleType, String orderId, String remark, String result) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getServiceOrderDetail2(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDER_V2", orderId),
                UserUtils.getUserId(App.getContext()),
                handleType, orderId, result);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Sends orderId both in the URL and as an argument, together with the current user and company
     * ids, so no caller map is needed.
     */
    public static Observable<NetReturnBean> getServiceProgressList(String orderId) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getServiceProgressList(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_PROGRESSLIST_V2", orderId),
                UserUtils.getUserId(App.getContext()),
                UserUtils.getCompanyId(App.getContext()),
                orderId);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    /**
     * Uses the two-argument getUrl overload with no id at all, while the report variant below
     * passes reportId to the three-argument form. Both go through the getFollowProgressList
     * service method, as does getFollowProgressList in this class.
     */
    public static Observable<NetReturnBean> getBranchProgressList(Map<String, String> parmas) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getFollowProgressList(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_BRANCHORDERPROGRESS"),
                parmas);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * reportId only shapes the URL; the parmas map is passed through untouched.
     */
    public static Observable<NetReturnBean> getBranchreportProgressList(Map<String, String> parmas, String reportId) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getFollowProgressList(
                NetUtils.getUrl(App.getContext(), "ORDER_BRANCHORDERPROGRESS", reportId),
                parmas);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    public static Observable<NetReturnBean> getFollowProgressList(Map<String, String> parmas) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getFollowProgressList(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_FOLLOWPROGRESSLIST"),
                parmas);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }


    /**
     * Check progress puts orderId in the URL under ORDER_PROGRESSLIST_V2 and leaves parmas
     * unchanged. sendBack below shares the same getChecklProgressList service method but also
     * writes the id into the map.
     */
    public static Observable<NetReturnBean> getCheckProgressList(Map<String, String> parmas, String orderId) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getChecklProgressList(
                NetUtils.getUrl(App.getContext(), "ORDER_PROGRESSLIST_V2", orderId),
                parmas);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Sending back an order reaches the ORDERSERVICE_SENDBACK URL through getChecklProgressList.
     * The id goes both into the URL and under order_service_id in params.
     */
    public static Observable<NetReturnBean> sendBack(String orderServiceId, Map<String, String> params) {
        params.put("order_service_id", orderServiceId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getChecklProgressList(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_SENDBACK", orderServiceId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Transfer follows the assign pattern: order_service_id is set in params first, then the URL
     * is built from the same id.
     */
    public static Observable<NetReturnBean> serviceOrderTransfer(String orderId, Map<String, String> params) {
        params.put("order_service_id", orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderTransfer(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERTRANSFER_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Grab also uses order_service_id. Quote creation below shares the orderGrab service method
     * but stores the id as order_id, so the two requests differ in map key as well as URL.
     */
    public static Observable<NetReturnBean> serviceOrderGrab(String orderId, Map<String, String> params) {
        params.put("order_service_id", orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).orderGrab(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERGRAB_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    public static Observable<NetReturnBean> serviceOrderCreateQuoteOrder(String orderId, Map<String, String> params) {
        // From here to the end, each id-taking method writes the id under order_id rather than
        // order_service_id. When using one method as a template for another, check the map key as
        // well as the URL key.
        params.put("order_id", orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).orderGrab(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_CREATEQUOTEORDER_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 服务单删除
     */
    public static Observable<NetReturnBean> serviceOrderDelete(String orderId, Map<String, String> params) {
        // Delete shares the ORDERSERVICE_ORDER_V2 key with create and detail. Only the
        // serviceOrderDelete service method and the id in the URL set this call apart from them.
        params.put("order_id", orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderDelete(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDER_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 服务单挂单
     */
    public static Observable<NetReturnBean> hangOrder(String orderId, Map<String, String> params) {
        params.put("order_id", orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).hangOrder(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_HANGORDER_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 服务单关闭
     */
    public static Observable<NetReturnBean> serviceOrderClose(String orderId, Map<String, String> params) {
        // Close follows the same sequence as hang. Because params is the caller's map, reusing one
        // map for hang and then close carries order_id over, and each call overwrites it with its
        // own id.
        params.put("order_id", orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderClose(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ORDERCLOSE_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 服务单审核
     */
    public static Observable<NetReturnBean> serviceOrderArraignment(String orderId, Map<String, String> params) {
        // Review goes through the hangOrder service method with the ORDERSERVICE_ARRAIGNMENT key,
        // the same key serviceOrderArraignmentWorker uses. This method writes order_id into
        // params, while that one writes order_service_id.
        params.put("order_id", orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).hangOrder(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_ARRAIGNMENT", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 获取未完成任务数
     */
    public static Observable<NetReturnBean> serviceOrderUnfinishTaskNum(String orderId, Map<String, String> params) {
        // The unfinished task count comes back inside the NetReturnBean built by jsonErrorCheck.
        // This method does no parsing of its own beyond that.
        params.put("order_id", orderId);
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).serviceOrderUnfinishTaskNum(
                NetUtils.getUrl(App.getContext(), "ORDERSERVICE_UNFINISHTASKNUM_V2", orderId),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }


    /**
     * Task search reuses getServiceOrderList under the ORDERTASK_ORDERSEARCH key with an empty id,
     * like the service-order search above. The caller's params are passed unchanged.
     */
    public static Observable<NetReturnBean> serviceTaskOrderSearchList(Map<String, String> params) {
        Observable observable = BaseRetrofit.getInstance().create(OrderServiceService.class).getServiceOrderList(
                NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERSEARCH", ""),
                params);
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }
}
