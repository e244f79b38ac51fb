/*
 * Drives a two-step fault type lookup for a company and saves the choice on an order.
 * getFaultTypeName calls OtherLoader.getFaultType with "0" as the name, getFaultTypeModel repeats
 * the request with a name chosen by the caller, and addFaultType posts the choice through
 * OrderLoader. The two lookups split the lifecycle between them: the name lookup reports onStart
 * but never onCompleted, and the model lookup reports onCompleted but never onStart. Run one after
 * the other in that order, they give resulte exactly one start and one finish.
 */
package com.soltezo.fix.server.model.common;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.FaultTypeListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.common.SelectFaultTypeContract;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OtherLoader;

import java.util.Map;

import rx.Subscriber;

public class SelectFaultTypeModel implements SelectFaultTypeContract.Model {

    @Override
    public void getFaultTypeName(final SelectFaultTypeContract.Resulte resulte, int companyId, Map<String, String> map) {
        // The literal "0" fills the name argument that getFaultTypeModel fills with faultTypeName,
        // and companyId and map are passed through as given.
        OtherLoader.getFaultType("0", companyId, map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            // This is left empty, so a name lookup that is not followed by a model lookup never
            // calls resulte.onCompleted.
            @Override
            public void onCompleted() {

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
                        FaultTypeListBean faultTypeListBean = JSONObject.parseObject(bean.getJson(), FaultTypeListBean.class);
                        resulte.getFaultTypeName(faultTypeListBean);
                        break;
                    case 1:
                        // A failed lookup first delivers null to getFaultTypeName and only then
                        // reports the error, so that callback must accept null.
                        resulte.getFaultTypeName(null);
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void getFaultTypeModel(final SelectFaultTypeContract.Resulte resulte, String faultTypeName, int companyId, Map<String, String> map) {
        OtherLoader.getFaultType(faultTypeName, companyId, map).subscribe(new Subscriber<NetReturnBean>() {
            // Only the base onStart runs here, so resulte.onStart is not called for this lookup.
            @Override
            public void onStart() {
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
            public void onNext(NetReturnBean bean) {
                int type = bean.getType();
                switch (type) {
                    case 0:
                        FaultTypeListBean faultTypeListBean = JSONObject.parseObject(bean.getJson(), FaultTypeListBean.class);
                        resulte.getFaultTypeModel(faultTypeListBean);
                        break;
                    case 1:
                        // As in the name lookup, null reaches getFaultTypeModel before onError is
                        // called.
                        resulte.getFaultTypeModel(null);
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Saves the chosen fault type onto the order orderId. Unlike the two lookups, this path
     * forwards the full lifecycle to resulte.
     */
    @Override
    public void addFaultType(final SelectFaultTypeContract.Resulte resulte, String orderId, Map<String, String> map) {
        OrderLoader.addFaultType(orderId, map).subscribe(new Subscriber<NetReturnBean>() {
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
                        resulte.addFaultTypeSuccess();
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
