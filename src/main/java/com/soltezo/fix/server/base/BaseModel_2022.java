/*
 * Wraps each HTTP verb exposed by Loader in an RxJava subscriber and turns every NetReturnBean it
 * emits into callbacks on two listeners. The BaseResulte receives lifecycle signals (start,
 * completion, thrown failure) plus server error codes, while the OnNetCallBack receives only
 * outcomes: an object parsed into the requested class, an empty-data notice, or the same error
 * code and message. Every method has the same shape: pick the Loader call that matches the verb
 * and arguments, subscribe, then branch on the bean's type, where 0 means success and 1 means a
 * server error. The class has no fields, so calls share no state and can be made in any order, and
 * each method returns as soon as subscribe returns.
 */
package com.soltezo.fix.server.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.listener.OnNetCallBack;
import com.soltezo.fix.server.net.loder.Loader;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Implements both model interfaces with one set of methods whose bodies differ only in which
 * Loader request they subscribe to.
 */
public class BaseModel_2022 implements BaseModelInterface_2022, BaseModel {


    @Override
    public void get(String url, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {
        // A fresh anonymous Subscriber is built for every call, so the listeners passed to one
        // request never receive another request's results.
        Loader.GET(url)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        // RxJava calls onStart once the subscriber is attached and before any item
                        // arrives, so baseResulte.onStart fires ahead of every other callback for
                        // this request.
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Completion is reported only to baseResulte; onNetCallBack learns that
                        // the request is over only through onNext, onEmptyData or onError.
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Throwable from the transport or the Loader chain reaches baseResulte
                        // alone; onNetCallBack gets no call on this path, unlike a type 1 reply
                        // below.
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        // Only types 0 and 1 are handled; any other value, for example 2, falls
                        // out of the switch and fires neither listener, leaving only
                        // baseResulte.onCompleted if the stream completes.
                        switch (netReturnBean.getType()) {
                            case 0:
                                // TextUtils.isEmpty is true for both null and "", so either one
                                // goes to onEmptyData instead of being parsed, while a body such
                                // as {} is non-empty and is parsed into an instance of clazz.
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    // Written with the fully qualified fastjson JSONObject, the
                                    // same class that is imported and used by every other method
                                    // here.
                                    onNetCallBack.onNext(com.alibaba.fastjson.JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                // The server error goes to baseResulte first and then to
                                // onNetCallBack, each with the same code and message read from the
                                // bean.
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });

    }

    @Override
    public void get(String url, Map<String, String> map, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        // The URL and map reach Loader.GET exactly as given; this method neither checks nor copies
        // them.
        Loader.GET(url, map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    // For a type 0 bean whose JSON is {"id":5} and a clazz with an
                                    // id field, onNext receives a new instance of that class with
                                    // id set to 5.
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                // Type 1 never looks at the JSON, so any body sent along with an
                                // error code is dropped here.
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });

    }

    @Override
    public void get(String url, int load, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        Loader.GET(url, load)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    // A type 0 reply with no JSON counts as success without a
                                    // payload: onNetCallBack gets onEmptyData, and baseResulte
                                    // sees no error, only onStart and onCompleted.
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });

    }

    @Override
    public void get(String url, Map<String, String> map, int load, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        Loader.GET(url, map, load)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;

                        }

                    }
                });

    }

    @Override
    public void post(String url, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        Loader.POST(url)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });

    }

    @Override
    public void post(String url, Map<String, String> map, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        Loader.POST(url, map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });

    }

    @Override
    public void put(String url, Map<String, String> map, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        Loader.PUT(url, map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });

    }


    @Override
    public void put(String url, Map<String, String> map, RequestBody requestBody, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        Loader.PUT(url, map, requestBody)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });

    }

    @Override
    public void delete(String url, Map<String, String> map, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        Loader.DELETE(url, map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });
    }

    @Override
    public void delete(String url, Class clazz, OnNetCallBack onNetCallBack, BaseResulte baseResulte) {

        Loader.DELETE(url)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        baseResulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        baseResulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    onNetCallBack.onNext(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                                } else {
                                    onNetCallBack.onEmptyData();
                                }
                                break;
                            case 1:
                                // As everywhere in this class, a type 1 reply fires two error
                                // callbacks, one per listener, while a thrown error fires only
                                // baseResulte.onError.
                                baseResulte.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                                onNetCallBack.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }

                    }
                });
    }

}
