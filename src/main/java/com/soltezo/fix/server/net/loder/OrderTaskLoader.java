/*
 * Wraps each work-order endpoint in an RxJava Observable that emits a NetReturnBean. Every method
 * follows one shape: get the endpoint address from NetUtils.getUrl with a fixed key and, for
 * single-order calls, the order id; call the matching OrderTaskService method on the BaseRetrofit
 * instance; pass that call to the inherited observe; then map the raw response string through
 * JsonUtil.jsonErrorCheck. Some methods write order_id or page into the caller's map before
 * sending. That map is changed in place, so it must be non-null and mutable.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.OrderTaskService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class OrderTaskLoader extends BaseLoader {


    //派单中的工单列表
    public static Observable<NetReturnBean> orderTaskList(int page, int size) {

        // Sends the current user and company ids, read through App's context, together with page
        // and size. No map is involved, so nothing the caller owns is changed. The map overload
        // below uses the same ORDERTASK_ORDERLIST_V2 key with an empty id.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskList(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERLIST_V2", ""), UserUtils.getUserId(App.getContext()), UserUtils.getCompanyId(App.getContext()), page, size))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        // Every method in this class ends with this same conversion of the
                        // response text into a NetReturnBean, so changing jsonErrorCheck changes
                        // the result of all of them.
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //阶段推进的工单列表
    public static Observable<NetReturnBean> orderTaskList(int page, Map<String, String> map) {
        // Writes page into the caller's map as a decimal string, replacing any existing page
        // entry; for example, page 3 becomes "3". A null map throws NullPointerException and an
        // unmodifiable one throws UnsupportedOperationException, both before any request is built.
        map.put("page", page + "");
        // Uses the same address as the paged overload above, but every other value comes from the
        // map. User and company ids are not added automatically here as they are in that overload.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskList(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERLIST_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //已派工单列表
    public static Observable<NetReturnBean> orderTaskOrder(String status, String order_ids, String upname) {

        // order_ids serves both as the id part of the address and as a request argument, next to
        // the current user id, status and upname. orderTaskOrderDetail differs only in its
        // endpoint key.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskOrder(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERDISPOSE_V2", order_ids), UserUtils.getUserId(App.getContext()), status, order_ids, upname))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //已派工单详情
    public static Observable<NetReturnBean> orderTaskOrderDetail(String status, String order_ids, String upname) {

        // Reuses the orderTaskOrder service method and its argument list with the
        // ORDERTASK_ORDER_V2 key, so the two calls share one interface signature and only the
        // address differs.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskOrder(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDER_V2", order_ids), UserUtils.getUserId(App.getContext()), status, order_ids, upname))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //远程处理
    public static Observable<NetReturnBean> orderTaskDealRemote(String order_id, Map<String, String> map) {

        // Passes the map untouched; order_id reaches the request only through the address built by
        // getUrl.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealRemote(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERREMOTE_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //发修
    public static Observable<NetReturnBean> orderTaskDealSendRepair(String order_id, Map<String, String> map) {

        // Goes through orderTaskDealRemote, the same service method as remote handling above, with
        // the ORDERTASK_ORDERSENDREPAIR key.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealRemote(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERSENDREPAIR", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //上门
    public static Observable<NetReturnBean> orderTaskDealVisit(String order_id, Map<String, String> map) {

        // Shares the ORDERTASK_ORDERVISIT_V2 key with orderTaskDealCheckIn but calls
        // orderTaskDealVisit, so the two reach one address through different service declarations.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealVisit(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERVISIT_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //发件
    public static Observable<NetReturnBean> orderTaskDealSend(String order_id, Map<String, String> map) {

        // Shares the ORDERTASK_ORDERSEND_V2 key with orderTaskDealSendUpdata. That method adds
        // order_id to the map, while this one leaves the map as given.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealSend(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERSEND_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //转派单
    public static Observable<NetReturnBean> orderTaskDealTransfer(String order_id, Map<String, String> map) {

        // Transfer and cooperate both go through orderTaskDealTransfer; only the endpoint key
        // tells them apart.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealTransfer(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERTRANSFER_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //协作单
    public static Observable<NetReturnBean> orderTaskDealCooperate(String order_id, Map<String, String> map) {

        // Cooperation reuses the transfer service method with the ORDERTASK_ORDERCOOPERATE_V2 key.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealTransfer(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERCOOPERATE_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //签到 / 收件
    public static Observable<NetReturnBean> orderTaskDealCheckIn(String order_id, Map<String, String> map) {

        // Reaches the same address as the visit call, but through orderTaskDealCheckIn.
        // sendReceive reuses this service method with another key.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealCheckIn(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERVISIT_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //出现——调整
    public static Observable<NetReturnBean> orderAppear(String order_id, Map<String, String> map) {
        // Puts order_id into the caller's map as well as into the address, overwriting any
        // order_id already there, so the id appears in both places.
        map.put("order_id", order_id);
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealAppear(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERAPPEAR_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //签收——签字
    public static Observable<NetReturnBean> orderSign(String order_id, Map<String, String> map) {
        // Same pattern as orderAppear: order_id is written into the caller's map before the
        // address is built.
        map.put("order_id", order_id);
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderSign(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERSIGN_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //关闭
    public static Observable<NetReturnBean> orderTaskDealFinish(String order_id, Map<String, String> map, RequestBody requestBody) {

        // A non-null requestBody selects the orderTaskDealFinish overload that also carries the
        // body. With null, the overload without a body below is used, so callers without a body
        // may pass null.
        if (requestBody != null) {
            return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealFinish(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERFINISH_V2", order_id), map, requestBody))
                    .map(new Func1<String, NetReturnBean>() {
                        @Override
                        public NetReturnBean call(String s) {
                            return JsonUtil.jsonErrorCheck(s);
                        }
                    });
        }

        // Reached only when requestBody is null; it uses the same key and map, without a body.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealFinish(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERFINISH_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //保养检查
    public static Observable<NetReturnBean> pollingCheck(String order_id, Map<String, String> map) {

        // Passes the map unchanged to pollingCheck at the ORDERTASK_POLLINGCHECK_V2 address.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).pollingCheck(NetUtils.getUrl(App.getContext(), "ORDERTASK_POLLINGCHECK_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //暂停——开始
    public static Observable<NetReturnBean> orderPause(String order_id, Map<String, String> map) {

        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderPause(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERPAUSE_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //发件 -compnay
    public static Observable<NetReturnBean> sendReceive(String order_id, Map<String, String> map) {

        // Uses the orderTaskDealCheckIn service method with the ORDERTASK_SENDRECEIVE_V2 key, so
        // it shares check-in's request shape.
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealCheckIn(NetUtils.getUrl(App.getContext(), "ORDERTASK_SENDRECEIVE_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //保存修改基本信息
    public static Observable<NetReturnBean> orderTaskDealSendUpdata(String order_id, Map<String, String> map) {
        // Adds order_id to the map before sending. The address key is the same as in
        // orderTaskDealSend, but the request goes through orderTaskDealSendUpdata.
        map.put("order_id",order_id);
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).orderTaskDealSendUpdata(NetUtils.getUrl(App.getContext(), "ORDERTASK_ORDERSEND_V2", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //发起视频通话
    public static Observable<NetReturnBean> getVideoCallToken(String order_id, Map<String, String> map) {
        // Both video call methods put order_id into the map and call getOrderTaskAppear. This one
        // uses the RTC_REQUESTRTC key, and getVideoCallToken2 uses RTC_ACCEPTANCERTC.
        map.put("order_id",order_id);
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).getOrderTaskAppear(NetUtils.getUrl(App.getContext(), "RTC_REQUESTRTC", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //接受视频通话
    public static Observable<NetReturnBean> getVideoCallToken2(String order_id, Map<String, String> map) {
        // Identical to getVideoCallToken apart from the endpoint key.
        map.put("order_id",order_id);
        return observe(BaseRetrofit.getInstance().create(OrderTaskService.class).getOrderTaskAppear(NetUtils.getUrl(App.getContext(), "RTC_ACCEPTANCERTC", order_id), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }
}
