/*
 * Runs six scan lookups through ScanLoader, each with a Subscriber that passes onStart,
 * onCompleted and transport errors to the given ScanFragmentContract.Resulte. On a type 0 reply
 * with non-empty JSON, fastjson parses the body and the result goes to a setter chosen by the
 * method. The body is a ConfirmCompanyBean for every lookup except the visitor scan, which uses
 * VisitorBean. A type 1 reply forwards its code and message to resulte.onError. Two paths, the
 * mark scan and the device workbench scan, turn code 400013 into a placeholder bean instead of an
 * error. The class has no fields, so calls share no state and need no order.
 */
package com.soltezo.fix.server.model.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.contract.common.ScanFragmentContract;
import com.soltezo.fix.server.net.loder.ScanLoader;

import java.util.Map;

import rx.Subscriber;

public class ScanFragmentModel implements ScanFragmentContract.Model {

    /**
     * Looks up a company from a scanned mark. Its result goes to setData, the same setter used by
     * getCompanyInfoId and getScanJionCompany, so the receiver gets no marker of which of these
     * calls a bean came from.
     */
    @Override
    public void getCompanyInfoScan(final ScanFragmentContract.Resulte resulte, String mark) {
        ScanLoader.getCompnayInfoScan(mark).subscribe(new Subscriber<NetReturnBean>() {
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
                int type = bean.getType();
                // Reply types other than 0 and 1 are ignored without any callback.
                switch (type) {
                    case 0:
                        // TextUtils.isEmpty covers both null and "", so a type 0 reply without a
                        // body fires no data callback and only onCompleted ends the request.
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            // If parsing throws inside onNext, RxJava's subscribe wrapper sends
                            // the exception to onError below, so the receiver gets it as a
                            // Throwable.
                            ConfirmCompanyBean confirmCompanyBean = JSONObject.parseObject(bean.getJson(), ConfirmCompanyBean.class);
                            resulte.setData(confirmCompanyBean);
                        }
                        break;
                    case 1:
                        // Code 400013 is not reported as an error. An otherwise empty
                        // ConfirmCompanyBean with basetype -10000 is sent to setData instead, so
                        // the receiver must check basetype rather than wait for onError in this
                        // case.
                        if (bean.getCode() == 400013) {
                            ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                            confirmCompanyBean.setBasetype(-10000);
                            resulte.setData(confirmCompanyBean);
                        } else
                            resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Fetches a report order from the scan parameters in map. The parsed bean goes to
     * setReportOrderData rather than setData. Unlike the mark scan, every type 1 reply here is an
     * error, including code 400013.
     */
    @Override
    public void getReportOrderScan(final ScanFragmentContract.Resulte resulte, Map<String, String> map) {
        ScanLoader.getReportOrderInfoScan(map).subscribe(new Subscriber<NetReturnBean>() {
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
                int type = bean.getType();
                switch (type) {
                    case 0:
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            ConfirmCompanyBean confirmCompanyBean = JSONObject.parseObject(bean.getJson(), ConfirmCompanyBean.class);
                            resulte.setReportOrderData(confirmCompanyBean);
                        }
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

    /**
     * Uses the same parsing and setter as the mark scan, but the lookup is keyed by company id and
     * code 400013 gets no special case.
     */
    @Override
    public void getCompanyInfoId(final ScanFragmentContract.Resulte resulte, String companyId) {
        ScanLoader.getCompnayInfoId(companyId).subscribe(new Subscriber<NetReturnBean>() {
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
                int type = bean.getType();
                switch (type) {
                    case 0:
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            ConfirmCompanyBean confirmCompanyBean = JSONObject.parseObject(bean.getJson(), ConfirmCompanyBean.class);
                            resulte.setData(confirmCompanyBean);
                        }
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

    /**
     * Joins a company using the scan parameters in map. The reply is parsed as ConfirmCompanyBean
     * and delivered through setData, the same as the company lookups above.
     */
    @Override
    public void getScanJionCompany(final ScanFragmentContract.Resulte resulte, Map<String, String> map) {
        ScanLoader.ScanJionCompany(map).subscribe(new Subscriber<NetReturnBean>() {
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
                int type = bean.getType();
                switch (type) {
                    case 0:
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            ConfirmCompanyBean confirmCompanyBean = JSONObject.parseObject(bean.getJson(), ConfirmCompanyBean.class);
                            resulte.setData(confirmCompanyBean);
                        }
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

    /**
     * Does the same as getCompanyInfoScan, including the 400013 placeholder, but sends both the
     * parsed bean and the placeholder to setScanDeviceWorkBench.
     */
    @Override
    public void getScanDeviceWorkBench(final ScanFragmentContract.Resulte resulte, Map<String, String> map) {
        ScanLoader.ScanDeviceWorkBench(map).subscribe(new Subscriber<NetReturnBean>() {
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
                int type = bean.getType();
                switch (type) {
                    case 0:
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            ConfirmCompanyBean confirmCompanyBean = JSONObject.parseObject(bean.getJson(), ConfirmCompanyBean.class);
                            resulte.setScanDeviceWorkBench(confirmCompanyBean);
                        }
                        break;
                    case 1:
                        // A reply with code 400013 becomes a ConfirmCompanyBean with basetype
                        // -10000 on the device setter, so onError is not called for it. Any other
                        // code is reported as an error.
                        if (bean.getCode() == 400013) {
                            ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                            confirmCompanyBean.setBasetype(-10000);
                            resulte.setScanDeviceWorkBench(confirmCompanyBean);
                        } else
                            resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Handles the visitor workbench scan. This is the only method here that parses its JSON as
     * VisitorBean, and every type 1 reply is reported through onError.
     */
    @Override
    public void getScanVisitorWorkBench(final ScanFragmentContract.Resulte resulte, Map<String, String> map) {
        ScanLoader.ScanVisitorWorkBench(map).subscribe(new Subscriber<NetReturnBean>() {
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
                int type = bean.getType();
                switch (type) {
                    case 0:
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            VisitorBean visitorBean = JSONObject.parseObject(bean.getJson(), VisitorBean.class);
                            resulte.setScanVisitorWorkBench(visitorBean);
                        }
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
