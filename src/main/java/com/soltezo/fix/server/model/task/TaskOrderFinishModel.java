/*
 * Sends three finish-style requests for service tasks and orders and turns each NetReturnBean
 * reply into callbacks on the caller's Resulte. Each method subscribes once. A type 0 reply goes
 * to resulte.finish(), a type 1 reply goes to resulte.onError with the server's code and message,
 * and stream failures go to resulte.onError(Throwable). The methods differ in which lifecycle
 * callbacks they forward: only orderTaskFinsh forwards both onStart and onCompleted.
 */
package com.soltezo.fix.server.model.task;

import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.task.TaskOrderFinishContract;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class TaskOrderFinishModel implements TaskOrderFinishContract.Model {
    @Override
    public void getOrderTask(final TaskOrderFinishContract.Resulte resulte, final String id, final String step, String checked_userid) {
        // resulte is final because the anonymous Subscriber captures it. The caller gets no
        // onStart or onCompleted from this request, only finish or an error.
        OrderTaskLoader.orderTaskOrder(id, step, checked_userid).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Type 0 means success and type 1 a server-side error carrying a code and message.
                // Any other type falls to default, and the caller hears nothing back.
                switch (bean.getType()) {
                    case 0:
                        resulte.finish();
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
    public void orderTaskFinsh(final TaskOrderFinishContract.Resulte resulte, String servicetask_id, Map<String, String> map, RequestBody body) {
        // The RequestBody is passed on untouched beside the map. The caller sees onStart before
        // the reply and onCompleted after a stream that ends without error.
        OrderTaskLoader.orderTaskDealFinish(servicetask_id, map, body).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        resulte.finish();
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
    public void orderFinsh(final TaskOrderFinishContract.Resulte resulte, String order_nid, Map<String, String> map) {
        // Goes through OrderServiceLoader, keyed by order_nid, instead of OrderTaskLoader.
        // onCompleted is empty, so after onStart the caller must treat finish or an error as the
        // end.
        OrderServiceLoader.serviceOrderFinish(order_nid, map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        resulte.finish();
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
