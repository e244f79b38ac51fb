/*
 * Implements the contract's model for the service list screen. Each public method builds an RxJava
 * subscriber and subscribes it to one request from ServicerLoader or OrderServiceLoader. Every
 * subscriber passes start, completion and thrown errors straight to the given Resulte. In onNext
 * it reads the bean's type to choose between a success callback and the code-and-message error
 * callback; where the success carries a payload, the JSON is first parsed with fastjson. No state
 * is kept between calls, and the Resulte passed in receives all of the output.
 */
package com.soltezo.fix.server.model.work_bench;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.ServiceListBean;
import com.soltezo.fix.server.contract.work_bench.ServiceListFragmentContract;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.net.loder.ServicerLoader;

import java.util.Map;

import rx.Subscriber;

public class ServiceListFragmentModel implements ServiceListFragmentContract.Model {


    /**
     * Fetches one page of the service list for a keyword. page and keyword go unchanged to
     * ServicerLoader.getServierList, and the parsed ServiceListBean comes back through
     * resulte.getServiceList.
     */
    @Override
    public void getServiceList(final ServiceListFragmentContract.Resulte resulte, final int page,final String keyword) {

        Subscriber<NetReturnBean> subscriber = new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                // RxJava calls onStart from subscribe before any item arrives, so resulte.onStart
                // fires ahead of every other callback for this request.
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Only thrown failures from the stream arrive here. Server-reported failures come
                // through onNext as type 1 and use the two-argument onError overload instead.
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {

                // 0: 成功, 1: 失败
                switch (bean.getType()){

                    case 0:

                        // The json text is parsed only for type 0. A type other than 0 or 1
                        // matches no case, so onNext then calls nothing on resulte.
                        ServiceListBean serviceListBean= JSONObject.parseObject(bean.getJson(),ServiceListBean.class);

                        resulte.getServiceList(serviceListBean);

                        break;
                    case 1:

                        resulte.onError(bean.getCode(),bean.getCodemsg());

                        break;

                }

            }
        };

        // The request's events reach resulte only through this subscription.
        ServicerLoader.getServierList(page,keyword).subscribe(subscriber);

    }

    /**
     * Deletes using the two ids as passed. On type 0, resulte.delServier() takes no data, so the
     * response json is never read.
     */
    @Override
    public void delServier(final ServiceListFragmentContract.Resulte resulte, String serviver_id, String servicer_id) {

        Subscriber<NetReturnBean> subscriber=new Subscriber<NetReturnBean>() {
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
                // 0: 成功, 1: 失败
                switch (bean.getType()){

                    case 0:

                        resulte.delServier();


                        break;
                    case 1:

                        resulte.onError(bean.getCode(),bean.getCodemsg());

                        break;

                }
            }
        };

        ServicerLoader.delServier(serviver_id,servicer_id).subscribe(subscriber);
    }

    /**
     * Same flow as getServiceList, but the request comes from getKnowerServierList. Its result is
     * reported through the same resulte.getServiceList callback, so the receiver cannot tell the
     * two lists apart by which callback fired.
     */
    @Override
    public void getServiceListEnble(final ServiceListFragmentContract.Resulte resulte, int page, String keyword) {

        Subscriber<NetReturnBean> subscriber=new Subscriber<NetReturnBean>() {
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

                // 0: 成功, 1: 失败
                switch (bean.getType()){

                    case 0:

                        ServiceListBean serviceListBean= JSONObject.parseObject(bean.getJson(),ServiceListBean.class);

                        resulte.getServiceList(serviceListBean);

                        break;
                    case 1:

                        resulte.onError(bean.getCode(),bean.getCodemsg());

                        break;

                }

            }
        };

        ServicerLoader.getKnowerServierList(page,keyword).subscribe(subscriber);


    }

    /**
     * Sends orderId and servicerId to addKnowerServicer. Type 0 reports resulte.addSuccess()
     * without reading the json.
     */
    @Override
    public void addKnowerService(final ServiceListFragmentContract.Resulte resulte, String orderId, String servicerId) {

        Subscriber<NetReturnBean> subscriber=new Subscriber<NetReturnBean>() {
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
                // 0: 成功, 1: 失败
                switch (bean.getType()){

                    case 0:

                        resulte.addSuccess();


                        break;
                    case 1:

                        resulte.onError(bean.getCode(),bean.getCodemsg());

                        break;

                }
            }
        };

        ServicerLoader.addKnowerServicer(orderId,servicerId).subscribe(subscriber);


    }

    /**
     * Posts body for orderID through OrderServiceLoader.serviceOrderTransfer. Type 0 parses the
     * json into a NextBean and hands it to resulte.transferSuccess.
     */
    @Override
    public void orderTransfer(final ServiceListFragmentContract.Resulte resulte, String orderID, Map<String,String> body) {

        Subscriber<NetReturnBean> subscriber=new Subscriber<NetReturnBean>() {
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

                // 0: 成功, 1: 失败
                switch (bean.getType()){

                    case 0:

                        NextBean nextBean= JSONObject.parseObject(bean.getJson(),NextBean.class);

                        resulte.transferSuccess(nextBean);


                        break;
                    case 1:

                        resulte.onError(bean.getCode(),bean.getCodemsg());

                        break;

                }
            }
        };

        OrderServiceLoader.serviceOrderTransfer(orderID,body).subscribe(subscriber);
    }

}
