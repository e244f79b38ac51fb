/*
 * Loads the data a person-picker screen needs (pages of service departments and lists of workers)
 * and submits the assign, arraignment, transfer and cooperate actions for an order or task, each
 * through a loader's observable. Every method subscribes a new anonymous RxJava Subscriber that
 * passes lifecycle events to the Resulte it is given. In onNext it branches on the NetReturnBean
 * type: 0 parses the JSON body with fastjson into a bean for the matching success callback, and 1
 * reports the server's code and message. The four action methods also treat code 505209 as a
 * failure whose body still parses into a NextBean. No state is kept between calls.
 */
package com.soltezo.fix.server.model.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.contract.common.SelectPersonContract;
import com.soltezo.fix.server.net.loder.CompanyLoader;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.net.loder.UserLoader;

import java.util.Map;

import rx.Subscriber;

/**
 * Has no fields, so one instance can serve any number of calls; each call makes its own
 * subscription and reports only to the Resulte passed with it.
 */
public class SelectPersonModel implements SelectPersonContract.Model {

    @Override
    public void getServiceDepartmentList(final SelectPersonContract.Resulte resulte, Map<String, String> map, int page) {

        // Writes the page into the caller's map in place, so the map is changed; with page 2 the
        // request carries page="2", and a map reused for the next page has only that entry
        // overwritten.
        map.put("page", String.valueOf(page));

        CompanyLoader.getServerDepartmentList(map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        resulte.onStart();
                    }

                    // Completion is not passed on here, so for this request the Resulte gets
                    // onStart and then a list or an error, but never onCompleted.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers transport failures and also exceptions thrown inside onNext, such
                        // as a fastjson parse failure, which RxJava's subscribe wrapper routes to
                        // onError.
                        resulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean object) {

                        // Only types 0 and 1 are handled; any other type reaches no Resulte
                        // callback.
                        switch (object.getType()) {

                            case 0:

                                DepartmentListBean bean = JSONObject.parseObject(object.getJson(), DepartmentListBean.class);

                                resulte.getServiceDepartmentList(bean);

                                break;

                            case 1:

                                // On a server-side failure the list callback first receives null,
                                // so code waiting on the list still hears back, and then the code
                                // and message follow through onError.
                                resulte.getServiceDepartmentList(null);
                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;
                        }

                    }
                });

    }

    @Override
    public void getWorkUserList(final SelectPersonContract.Resulte resulte, String companyId, String departmentId, String keyword, String workDay, int page) {

        UserLoader.getWorkUser(companyId, departmentId, keyword, workDay, page)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        // Only the base onStart runs: unlike the other requests here, a
                        // worker-list request sends no start event to the Resulte.
                        super.onStart();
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
                    public void onNext(NetReturnBean object) {

                        switch (object.getType()) {

                            case 0:

                                // On success, an empty or null body is passed on as a null list
                                // without parsing, which is the same value the failure branch
                                // sends.
                                if (TextUtils.isEmpty(object.getJson())) {
                                    resulte.getWorkUserList(null);
                                } else {
                                    WorkUserBean bean = JSONObject.parseObject(object.getJson(), WorkUserBean.class);
                                    resulte.getWorkUserList(bean);
                                }

                                break;

                            case 1:

                                // As with departments, failure sends a null list first and then
                                // the code and message.
                                resulte.getWorkUserList(null);
                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;

                        }

                    }
                });

    }

    /**
     * Sends the assignment for orderId with the form fields in map; the reply arrives through
     * exactly one of assignSuccess, assignError or onError.
     */
    @Override
    public void assign(final SelectPersonContract.Resulte resulte, String orderId, Map<String, String> map) {

        OrderServiceLoader.serviceOrderAssign(orderId, map)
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
                    public void onNext(NetReturnBean object) {

                        switch (object.getType()) {

                            case 0:

                                // Type 0 carries a NextBean in its body, which assignSuccess
                                // receives whole.
                                NextBean nextBean = JSONObject.parseObject(object.getJson(), NextBean.class);
                                resulte.assignSuccess(nextBean);

                                break;

                            case 1:

                                // 505209 is the only failure code whose body is parsed: it goes to
                                // assignError together with the code and a NextBean. Every other
                                // code reaches onError with only the code and message.
                                if (object.getCode() == 505209) {

                                    NextBean next = JSONObject.parseObject(object.getJson(), NextBean.class);
                                    resulte.assignError(object.getCode(), next);

                                } else {
                                    resulte.onError(object.getCode(), object.getCodemsg());
                                }

                                break;

                        }

                    }
                });

    }

    /**
     * Same request and reply shape as assign, sent through the order-service arraignment loader
     * and reported through the arraignment callbacks.
     */
    @Override
    public void arraignment(final SelectPersonContract.Resulte resulte, String orderId, Map<String, String> map) {

        OrderServiceLoader.serviceOrderArraignmentWorker(orderId, map)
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
                    public void onNext(NetReturnBean object) {

                        switch (object.getType()) {

                            case 0:

                                NextBean nextBean = JSONObject.parseObject(object.getJson(), NextBean.class);
                                resulte.arraignmentSuccess(nextBean);

                                break;

                            case 1:

                                // As in assign, only 505209 has its body parsed into a NextBean,
                                // here passed to arraignmentError.
                                if (object.getCode() == 505209) {
                                    NextBean next = JSONObject.parseObject(object.getJson(), NextBean.class);
                                    resulte.arraignmentError(object.getCode(), next);
                                } else {
                                    resulte.onError(object.getCode(), object.getCodemsg());
                                }

                                break;

                        }

                    }
                });

    }

    /**
     * Same pattern, using OrderTaskLoader's transfer request for orderId; results go to
     * taskTransferSuccess or taskTransferError, and all other errors go to onError.
     */
    @Override
    public void transfer(final SelectPersonContract.Resulte resulte, String orderId, Map<String, String> map) {

        OrderTaskLoader.orderTaskDealTransfer(orderId, map)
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
                    public void onNext(NetReturnBean object) {

                        switch (object.getType()) {
                            case 0:

                                NextBean nextBean = JSONObject.parseObject(object.getJson(), NextBean.class);
                                resulte.taskTransferSuccess(nextBean);

                                break;

                            case 1:

                                // As in assign, code 505209 carries a NextBean for
                                // taskTransferError, and other codes carry only the message.
                                if (object.getCode() == 505209) {
                                    NextBean next = JSONObject.parseObject(object.getJson(), NextBean.class);
                                    resulte.taskTransferError(object.getCode(), next);
                                } else {
                                    resulte.onError(object.getCode(), object.getCodemsg());
                                }

                                break;

                        }

                    }
                });

    }

    /**
     * Same pattern, using OrderTaskLoader's cooperate request; results go to the taskCooperate
     * callbacks.
     */
    @Override
    public void cooperate(final SelectPersonContract.Resulte resulte, String orderId, Map<String, String> map) {

        OrderTaskLoader.orderTaskDealCooperate(orderId, map)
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
                    public void onNext(NetReturnBean object) {

                        switch (object.getType()) {

                            case 0:

                                NextBean nextBean = JSONObject.parseObject(object.getJson(), NextBean.class);
                                resulte.taskCooperateSuccess(nextBean);

                                break;

                            case 1:

                                // Code 505209 again yields a parsed NextBean, here for
                                // taskCooperateError.
                                if (object.getCode() == 505209) {
                                    NextBean next = JSONObject.parseObject(object.getJson(), NextBean.class);
                                    resulte.taskCooperateError(object.getCode(), next);
                                } else {
                                    resulte.onError(object.getCode(), object.getCodemsg());
                                }

                                break;

                        }

                    }
                });

    }
}
