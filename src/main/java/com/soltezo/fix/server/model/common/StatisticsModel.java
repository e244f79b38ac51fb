/*
 * Requests company, user and company-user statistics through StatisticsLoader and passes each
 * parsed StatisticsBean to the Resulte given with the call. Each method subscribes an RxJava
 * Subscriber that passes on start, completion and transport errors. In onNext it maps type 0 JSON
 * into a StatisticsBean and reports type 1 as the server's code and message. The six methods form
 * three pairs: each Load method makes the same loader call as its plain twin with the same
 * arguments and differs only in which Resulte callback receives the bean, so a caller can send two
 * requests for the same figures to different handlers. No state is kept between calls.
 */
package com.soltezo.fix.server.model.common;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.StatisticsBean;
import com.soltezo.fix.server.contract.common.StatisticsContract;
import com.soltezo.fix.server.net.loder.StatisticsLoader;

import java.util.Map;

import rx.Subscriber;

public class StatisticsModel implements StatisticsContract.Model {

    /**
     * Loads statistics for one company; map holds the query fields sent with the id, and this
     * method adds nothing to it.
     */
    @Override
    public void getCompanyStat(final StatisticsContract.Resulte resulte, String companyId, Map<String, String> map) {

        StatisticsLoader.getCompanyStat(companyId, map)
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
                        // Also receives exceptions thrown in onNext, such as a fastjson failure on
                        // a malformed body, because RxJava's subscribe wrapper routes them here.
                        resulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean object) {

                        // Only types 0 and 1 are handled, so any other type produces no callback
                        // besides onCompleted. Unlike the person lists, a failure sends no null
                        // bean, only the error.
                        switch (object.getType()) {

                            case 0:

                                // fastjson maps the body onto StatisticsBean by field name, and
                                // fields missing from the JSON keep their default values.
                                StatisticsBean bean = JSONObject
                                        .parseObject(object.getJson(), StatisticsBean.class);

                                resulte.getCompanyStatShow(bean);

                                break;

                            case 1:

                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;

                        }

                    }
                });

    }

    /**
     * Per-user statistics, using the same flow as the company request; the bean reaches
     * getUserStatShow.
     */
    @Override
    public void getUserStat(final StatisticsContract.Resulte resulte, String userId, Map<String, String> map) {

        StatisticsLoader.getUserStat(userId, map)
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

                                StatisticsBean bean = JSONObject
                                        .parseObject(object.getJson(), StatisticsBean.class);

                                resulte.getUserStatShow(bean);

                                break;

                            case 1:

                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;

                        }

                    }
                });


    }

    /**
     * The userId argument is passed as the id of the company-user statistics request, and the bean
     * reaches getCompanyUserStatShow.
     */
    @Override
    public void getCompanyUserStat(final StatisticsContract.Resulte resulte, String userId, Map<String, String> map) {

        StatisticsLoader.getCompanyUserStat(userId, map)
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

                                StatisticsBean bean = JSONObject
                                        .parseObject(object.getJson(), StatisticsBean.class);

                                resulte.getCompanyUserStatShow(bean);

                                break;

                            case 1:

                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;

                        }

                    }
                });


    }

    /**
     * Makes exactly the request that getCompanyStat makes, with the same arguments, but delivers
     * to getCompanyStatLoadShow, so the Resulte can tell which of the two calls a bean answers.
     */
    @Override
    public void getCompanyStatLoad(final StatisticsContract.Resulte resulte, String companyId, Map<String, String> map) {

        StatisticsLoader.getCompanyStat(companyId, map)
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

                                StatisticsBean bean = JSONObject
                                        .parseObject(object.getJson(), StatisticsBean.class);

                                resulte.getCompanyStatLoadShow(bean);

                                break;

                            case 1:

                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;

                        }

                    }
                });

    }

    /**
     * Twin of getUserStat: same loader call and the same parsing, but the bean goes to
     * getUserStatLoadShow.
     */
    @Override
    public void getUserStatLoad(final StatisticsContract.Resulte resulte, String userId, Map<String, String> map) {

        StatisticsLoader.getUserStat(userId, map)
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

                                StatisticsBean bean = JSONObject
                                        .parseObject(object.getJson(), StatisticsBean.class);

                                resulte.getUserStatLoadShow(bean);

                                break;

                            case 1:

                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;

                        }

                    }
                });


    }

    /**
     * Twin of getCompanyUserStat: it also passes userId to getCompanyUserStat, and the bean goes
     * to getCompanyUserStatLoadShow.
     */
    @Override
    public void getCompanyUserStatLoad(final StatisticsContract.Resulte resulte, String userId, Map<String, String> map) {

        StatisticsLoader.getCompanyUserStat(userId, map)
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

                                StatisticsBean bean = JSONObject
                                        .parseObject(object.getJson(), StatisticsBean.class);

                                resulte.getCompanyUserStatLoadShow(bean);

                                break;

                            case 1:

                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;

                        }

                    }
                });

    }
}
