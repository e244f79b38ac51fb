/*
 * Sends actions taken on a task order to the server and reports each outcome to a
 * TaskOrderDealContract.Resulte. Every public method passes its order id and map, or body, as
 * received to one OrderTaskLoader or OrderLoader call, and subscribes with an anonymous
 * Subscriber. Most subscribers call resulte.onStart first and then pick a callback for each reply
 * by its type. Type 0 means success and may parse the JSON payload into OrderDetailBean, NextBean,
 * PollingCheckReturnBean or OrderPauseBean; type 1 means a server error, passed on as code and
 * message. Replies of any other type are dropped, and the stream ends in either onError(Throwable)
 * or onCompleted.
 */
package com.soltezo.fix.server.model.task;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;
import com.soltezo.fix.server.contract.task.TaskOrderDealContract;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class TaskOrderDealModel implements TaskOrderDealContract.Model {


    //获取任务单
    @Override
    public void getOrderTask(final TaskOrderDealContract.Resulte resulte, String order_id, String user_id,String taskId) {
        // Loads a single task order by order, user and task id. The parsed OrderDetailBean goes to
        // resulte.setData, the same callback getOrderTaskDetail uses, so the view receives both
        // through one entry point.
        OrderTaskLoader.orderTaskOrder(order_id,user_id,taskId).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                // Failures of the request itself arrive as a Throwable through this overload,
                // while server-side refusals use the two-argument onError below, so resulte must
                // handle both forms.
                resulte.onError(e);
            }

            // RxJava calls onStart when the subscription begins, ahead of any reply, so
            // resulte.onStart precedes setData and both error callbacks for this request.
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                // By the Observable contract onCompleted is not called after onError, so resulte
                // cannot rely on it alone to end a loading state after a failure.
                resulte.onCompleted();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 0 carries JSON to parse, and type 1 carries a server code and message. Any
                // other type matches no case and produces no callback, leaving only the terminal
                // onError or onCompleted.
                switch (netReturnBean.getType()) {
                    case 0:
                        // fastjson maps the whole reply JSON onto OrderDetailBean; fields absent
                        // from the JSON keep their default values.
                        OrderDetailBean bean = JSONObject.parseObject(netReturnBean.getJson(), OrderDetailBean.class);
                        resulte.setData(bean);
                        break;
                    case 1:
                        // The code and message come straight from the server reply and are not
                        // translated here.
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getOrderTaskDetail(final TaskOrderDealContract.Resulte resulte, String orderId, String action, String userId) {
        // Handles replies the same way as getOrderTask, but the request is keyed by order id, an
        // action string and user id instead of a task id.
        OrderTaskLoader.orderTaskOrderDetail(orderId,action, userId).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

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
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        OrderDetailBean bean = JSONObject.parseObject(netReturnBean.getJson(), OrderDetailBean.class);
                        resulte.setData(bean);
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void deleteProduct(final TaskOrderDealContract.Resulte resulteLis, String order_id, Map<String, String> map) {
        // deleteProduct, deleteParts, deleteFaultType, deleteRemark and deleteDevice each pass
        // order_id and the map to the matching OrderLoader delete call, and differ only in which
        // call that is. Success carries no payload to parse and is reported through
        // resulteLis.deleteSuccess.
        OrderLoader.deleteProduct(order_id,map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulteLis.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                resulteLis.onStart();
            }

            @Override
            public void onCompleted() {
                resulteLis.onCompleted();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Success is signalled by the type alone. getJson is not read, so any data the
                // server returns with a deletion goes unused here.
                switch (netReturnBean.getType()) {
                    case 0:
                        resulteLis.deleteSuccess();
                        break;
                    case 1:
                        resulteLis.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void deleteParts(final TaskOrderDealContract.Resulte resulteLis, String order_id, Map<String, String> map) {
        // Removes parts for the order. The map contents reach OrderLoader.deleteParts without any
        // keys added or checked here.
        OrderLoader.deleteParts(order_id,map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulteLis.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                resulteLis.onStart();
            }

            @Override
            public void onCompleted() {
                resulteLis.onCompleted();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        resulteLis.deleteSuccess();
                        break;
                    case 1:
                        resulteLis.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void deleteFaultType(final TaskOrderDealContract.Resulte resulteLis, String order_id, Map<String, String> map) {
        // Removes fault types. A null map is not rejected here and is handed to the loader as it
        // is.
        OrderLoader.deleteFaultType(order_id,map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulteLis.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                resulteLis.onStart();
            }

            @Override
            public void onCompleted() {
                resulteLis.onCompleted();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        resulteLis.deleteSuccess();
                        break;
                    case 1:
                        resulteLis.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void deleteRemark(final TaskOrderDealContract.Resulte resulteLis, String order_id, Map<String, String> map) {
        // Removes remarks, with the same callback order as the other deletes: onStart, then
        // deleteSuccess or the coded onError, then onError(Throwable) or onCompleted.
        OrderLoader.deleteRemark(order_id,map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulteLis.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                resulteLis.onStart();
            }

            @Override
            public void onCompleted() {
                resulteLis.onCompleted();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        resulteLis.deleteSuccess();
                        break;
                    case 1:
                        resulteLis.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void deleteDevice(final TaskOrderDealContract.Resulte resulteLis, String order_id, Map<String, String> map) {
        // Removes devices. Like the other deletes it keeps no state in the model, so each call
        // reports only to the resulteLis it was given.
        OrderLoader.deleteDevice(order_id,map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulteLis.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                resulteLis.onStart();
            }

            @Override
            public void onCompleted() {
                resulteLis.onCompleted();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        resulteLis.deleteSuccess();
                        break;
                    case 1:
                        resulteLis.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void addImage(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String,String> stringStringMap) {
        // Adding an image reports success through resulte.deleteSuccess, the same callback the
        // delete methods use, so the view handles both with one handler.
        OrderLoader.addImage(orderId,stringStringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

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
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()){
                    case 0:
                        resulte.deleteSuccess();
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void deleteImage(final TaskOrderDealContract.Resulte resulte, String ordrId, Map<String,String> stringStringMap) {
        // ordrId and the image map go to OrderLoader.deleteImage as received, and success ends in
        // deleteSuccess, as in addImage.
        OrderLoader.deleteImage(ordrId,stringStringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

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
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        resulte.deleteSuccess();
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void deleteCost(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String, String> costData) {
        // costData is handed to OrderLoader.deleteCost as received. Success again maps to
        // deleteSuccess, so removing a cost looks to the view like any other deletion.
        OrderLoader.deleteCost(orderId,costData).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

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
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        resulte.deleteSuccess();
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    //远程修复
    @Override
    public void dealRemote(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String,String> stringMap) {
        // A type 0 reply is parsed into a NextBean and passed to remoteSuccess.
        // orderTaskDealSendRepair parses the same type but calls sendRepairSuccess, and that
        // choice of callback is how the view tells the two outcomes apart.
        OrderTaskLoader.orderTaskDealRemote(orderId,stringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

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
            public void onNext(NetReturnBean netReturnBean) {
                // If the type is neither 0 nor 1, remoteSuccess is not called and only the
                // terminal callback follows.
                switch (netReturnBean.getType()){
                    case 0:
                        NextBean bean = JSONObject.parseObject(netReturnBean.getJson(),NextBean.class);
                        resulte.remoteSuccess(bean);
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }


    //发送维修订单
    @Override
    public void orderTaskDealSendRepair(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String, String> stringMap) {
        OrderTaskLoader.orderTaskDealSendRepair(orderId,stringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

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
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()){
                    case 0:
                        NextBean bean = JSONObject.parseObject(netReturnBean.getJson(),NextBean.class);
                        resulte.sendRepairSuccess(bean);
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }


    //上门服务
    @Override
    public void dealVisit(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String, String> stringMap) {
        // A visit reply carries no parsed data. Type 0 is reported through deleteSuccess, sharing
        // the handler used for deletions and image changes.
        OrderTaskLoader.orderTaskDealVisit(orderId,stringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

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
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()){
                    case 0:
                        resulte.deleteSuccess();
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });

    }

    @Override
    public void dealSend(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String, String> stringMap) {
        OrderTaskLoader.orderTaskDealSend(orderId,stringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

            }
        });
    }

    //工单转派
    @Override
    public void dealTransfer(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String, String> stringMap) {
        OrderTaskLoader.orderTaskDealTransfer(orderId,stringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

            }
        });
    }

    @Override
    public void orderAppear(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String, String> stringMap) {
        // Success has no payload and goes to orderAppearSuccess. Failures follow the usual split:
        // the coded onError for type 1 and onError(Throwable) for a failed request.
        OrderTaskLoader.orderAppear(orderId,stringMap).subscribe(new Subscriber<NetReturnBean>() {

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
                switch (netReturnBean.getType()){
                    case 0:
                        // orderAppearSuccess takes no argument, so any data in the reply JSON is
                        // not used.
                        resulte.orderAppearSuccess();
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });

    }

    //取单，接单，拒单，改派
    @Override
    public void sendReceive(final TaskOrderDealContract.Resulte resulte, String orderId, Map<String, String> stringMap) {
        // This method passes orderId and stringMap through without choosing among the actions, so
        // any distinction between them has to travel in those arguments. Each success is reported
        // through sendReceiveSuccess.
        OrderTaskLoader.sendReceive(orderId,stringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                // super.onStart and resulte.onStart share one line here but run in the same order
                // as in the other subscribers.
                super.onStart();resulte.onStart();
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
                switch (netReturnBean.getType()){
                    case 0:
                        // sendReceiveSuccess takes no argument, and the reply JSON is not read.
                        resulte.sendReceiveSuccess();
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });

    }

    //巡检前检查
    @Override
    public void pollingCheck(final TaskOrderDealContract.Resulte resulte, String taskOrderId, Map<String, String> stringMap) {
        // Takes a task order id rather than an order id. A type 0 reply is parsed into a
        // PollingCheckReturnBean and given to pollingCheckSuccess.
        OrderTaskLoader.pollingCheck(taskOrderId,stringMap).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        // Parsing runs on whichever thread delivers onNext, since no scheduler is
                        // chosen in this class.
                        PollingCheckReturnBean bean = JSONObject.parseObject(netReturnBean.getJson(), PollingCheckReturnBean.class);
                        resulte.pollingCheckSuccess(bean);
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void orderPause(final TaskOrderDealContract.Resulte resulte, String order_id, Map<String, String> orderData) {
        // A successful pause parses an OrderPauseBean from the reply and passes it to
        // resulte.orderPause. That callback shares its name with this method but belongs to
        // Resulte.
        OrderTaskLoader.orderPause(order_id,orderData).subscribe(new Subscriber<NetReturnBean>() {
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
                switch (netReturnBean.getType()){
                    case 0:
                        OrderPauseBean bean = JSONObject.parseObject(netReturnBean.getJson(),OrderPauseBean.class);
                        resulte.orderPause(bean);
                        break;
                    case 1:
                        resulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void orderTaskFinsh(final TaskOrderDealContract.Resulte lis, String orderId, Map<String, String> map, RequestBody body) {
        // Finishing sends both the map and the OkHttp RequestBody to orderTaskDealFinish, so the
        // body must be built by the caller. Success has no payload and calls lis.finish.
        OrderTaskLoader.orderTaskDealFinish(orderId,map,body).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
                lis.onCompleted();
            }

            // onStart is declared after onCompleted here, but declaration order has no effect:
            // RxJava still calls onStart before any reply is delivered.
            @Override
            public void onStart() {
                super.onStart();
                lis.onStart();
            }

            @Override
            public void onError(Throwable e) {
                // Failures while sending the request, such as a network error, arrive here as a
                // Throwable instead of through the coded onError.
                lis.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // As elsewhere, only types 0 and 1 are handled. lis.finish is not called for any
                // other type, though the stream still ends in onCompleted or onError.
                switch (netReturnBean.getType()){
                    case 0:
                        lis.finish();
                        break;
                    case 1:
                        lis.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }
}
