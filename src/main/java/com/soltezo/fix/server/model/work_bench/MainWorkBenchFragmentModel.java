/*
 * Fetches the workbench data, namely the ad list, company auth data and workbench counts, each
 * through its own loader with the caller's map. The three methods share one shape: a single
 * subscription whose type 0 reply is parsed with fastjson into the matching bean and passed to the
 * same-named Resulte callback. Type 1 replies and stream failures go to resulte.onError. None of
 * them forwards onStart or onCompleted, so the caller learns a request has ended only from the
 * data callback or an error.
 */
package com.soltezo.fix.server.model.work_bench;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.ADlistBean;
import com.soltezo.fix.server.bean.entity.WorkbenchNumberBean;
import com.soltezo.fix.server.contract.work_bench.MainWorkBenchFragmentContract;
import com.soltezo.fix.server.net.loder.CompanyLoader;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OtherLoader;

import java.util.Map;

import rx.Subscriber;

/**
 * Function:   工作台
 */

public class MainWorkBenchFragmentModel implements MainWorkBenchFragmentContract.Model {
    @Override
    public void getADList(final MainWorkBenchFragmentContract.Resulte resulte, Map<String, String> map) {
        // The map reaches OtherLoader unchanged. onCompleted is empty, so a type 0 reply delivered
        // through getADList is the only success signal.
        OtherLoader.getADList(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        ADlistBean adlistBean = JSONObject.parseObject(bean.getJson(), ADlistBean.class);
                        resulte.getADList(adlistBean);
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
    public void getCompanyAuth(final MainWorkBenchFragmentContract.Resulte resulte, Map<String, String> map) {
        // Same flow as getADList, but the request goes through CompanyLoader and the reply is
        // parsed into CompanyAuthBean.
        CompanyLoader.getCompanyAuth(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        CompanyAuthBean companyAuthBean = JSONObject.parseObject(bean.getJson(), CompanyAuthBean.class);
                        resulte.getCompanyAuth(companyAuthBean);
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
    public void workbench(final MainWorkBenchFragmentContract.Resulte resulte, Map<String, String> map) {
        // The first argument to OrderLoader.workbench is an empty string, and the caller's map
        // supplies the rest of the request.
        OrderLoader.workbench("", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // No empty-body check is made here, so every type 0 reply goes to the
                        // parse call and then to resulte.workbench.
                        WorkbenchNumberBean workbenchNumberBean = JSONObject.parseObject(bean.getJson(), WorkbenchNumberBean.class);
                        resulte.workbench(workbenchNumberBean);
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
