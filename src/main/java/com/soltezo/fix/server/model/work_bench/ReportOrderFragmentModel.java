/*
 * Sends the report-order requests through OrderLoader: init data with one or two ids, order
 * creation from a map, group push data and the department list. Each method subscribes once and
 * forwards onStart, onCompleted and stream failures to the Resulte. A type 1 reply becomes
 * resulte.onError(code, message), and any other unhandled type is ignored. A type 0 reply is
 * parsed with fastjson into the bean its callback takes.
 */
package com.soltezo.fix.server.model.work_bench;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.contract.work_bench.ReportOrderFragmentContract;
import com.soltezo.fix.server.net.loder.OrderLoader;

import java.util.Map;

import rx.Subscriber;

/**
 * The init and create calls drop a type 0 reply that has an empty body. getDeptList instead
 * delivers null.
 */
public class ReportOrderFragmentModel implements ReportOrderFragmentContract.Model {
    @Override
    public void getCustomerList(ReportOrderFragmentContract.Resulte resulte) {

    }

    /**
     * 获取新增报单的信息   init
     *
     * @param resulte   接口
     * @param companyId 团队id
     */
    @Override
    public void reportInit(final ReportOrderFragmentContract.Resulte resulte, String companyId) {
        // Only companyId reaches OrderLoader.init. The overload below also sends master_id, and
        // both deliver through the same reportInit callback.
        OrderLoader.init(companyId).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // resulte.onStart() runs after super.onStart(), which RxJava calls on subscribe
                // before the Observable starts emitting.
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
                switch (bean.getType()) {
                    case 0:
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            ReportOrderInitBean reportOrderInitBean = JSONObject.parseObject(bean.getJson(), ReportOrderInitBean.class);
                            resulte.reportInit(reportOrderInitBean);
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
     * 获取新增报单的信息   init
     *
     * @param resulte   接口
     * @param companyId 团队id
     * @param master_id 用户id
     */
    @Override
    public void reportInit(final ReportOrderFragmentContract.Resulte resulte, String companyId, String master_id) {
        // Differs from the one-argument overload only in passing master_id to the loader; the
        // reply handling is identical.
        OrderLoader.init(companyId, master_id)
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
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(bean.getJson())) {
                                    ReportOrderInitBean reportOrderInitBean = JSONObject.parseObject(bean.getJson(), ReportOrderInitBean.class);
                                    resulte.reportInit(reportOrderInitBean);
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

    @Override
    public void reportOrderCreate(final ReportOrderFragmentContract.Resulte resulte, Map<String, String> map) {
        // The map is passed through unchanged. On success, orderCreateSucces receives the parsed
        // AddOrderSuccessBean.
        OrderLoader.reportOrderCreate(map)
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
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(bean.getJson())) {
                                    AddOrderSuccessBean addOrderSuccessBean = JSONObject.parseObject(bean.getJson(), AddOrderSuccessBean.class);
                                    resulte.orderCreateSucces(addOrderSuccessBean);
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

    @Override
    public void getGroupPush(final ReportOrderFragmentContract.Resulte resulte, Map<String, String> map, final int type) {
        // type is final so the anonymous Subscriber can capture it. It is not sent with the
        // request but is handed back unchanged beside the result; for example, a call with type 2
        // ends in getGroupPush(bean, 2).
        OrderLoader.getGroupPush(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            // Errors are forwarded to resulte.onError. onCompleted does not follow, because RxJava
            // ends a stream with one or the other.
            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // A null or empty body drops the reply here too, so getGroupPush is never
                        // called with a null bean.
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            DepartmentBean departmentBean = JSONObject.parseObject(bean.getJson(), DepartmentBean.class);
                            resulte.getGroupPush(departmentBean, type);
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

    @Override
    public void getDeptList(final ReportOrderFragmentContract.Resulte resulte, Map<String, String> map) {
        // The map goes to OrderLoader.getDeptList unchanged, and nothing is added to it here.
        OrderLoader.getDeptList(map)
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

                    // As in getGroupPush, a failure is forwarded to resulte.onError.
                    @Override
                    public void onError(Throwable e) {
                        resulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                // Callers of getDeptList must handle a null DepartmentListBean,
                                // which arrives for a type 0 reply whose JSON is null or "".
                                if (!TextUtils.isEmpty(bean.getJson())) {
                                    DepartmentListBean departmentListBean = JSONObject.parseObject(bean.getJson(), DepartmentListBean.class);
                                    resulte.getDeptList(departmentListBean);
                                } else {
                                    resulte.getDeptList(null);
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
