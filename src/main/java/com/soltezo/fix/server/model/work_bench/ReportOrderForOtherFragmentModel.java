/*
 * Handles the report-order-for-others requests through OrderServiceLoader. reportInit fetches
 * ReportOrderInitBean data, and reportOrderCreate sends the caller's map to serviceOrderCreate and
 * returns an AddOrderSuccessBean. Both forward onStart, onCompleted and stream errors, and both
 * route type 1 replies to onError(code, message). A type 0 reply is parsed only when its JSON is
 * non-empty, so an empty success body produces no data callback.
 */
package com.soltezo.fix.server.model.work_bench;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.contract.work_bench.ReportOrderForOtherFragmentContract;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;

import java.util.Map;

import rx.Subscriber;

public class ReportOrderForOtherFragmentModel implements ReportOrderForOtherFragmentContract.Model {
    @Override
    public void getCustomerList(ReportOrderForOtherFragmentContract.Resulte resulte) {

    }

    /**
     * 获取新增报单的信息   init
     *
     * @param resulte 接口
     */
    @Override
    public void reportInit(final ReportOrderForOtherFragmentContract.Resulte resulte) {
        // serviceOrderInit takes no arguments, so nothing from the caller shapes this request.
        OrderServiceLoader.serviceOrderInit().subscribe(new Subscriber<NetReturnBean>() {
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
                        // TextUtils.isEmpty is true for both null and "". Either body leaves the
                        // caller with onStart and onCompleted but no reportInit call.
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
    public void reportOrderCreate(final ReportOrderForOtherFragmentContract.Resulte resulte, Map<String, String> map) {
        // The map is passed on as is; this model adds no keys to it.
        OrderServiceLoader.serviceOrderCreate(map).subscribe(new Subscriber<NetReturnBean>() {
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
                        // As in reportInit, an empty success body skips orderCreateSucces, so the
                        // caller reaches onCompleted without a created-order result.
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
}
