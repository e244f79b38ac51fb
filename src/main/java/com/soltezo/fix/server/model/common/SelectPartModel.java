/*
 * Looks up parts for a company and goods item and reports each result to
 * SelectPartContract.Resulte. It fetches part names first, then the models of a chosen name, and
 * also offers a free search and an attribute query. Each lookup parses type 0 replies with
 * fastjson. On type 1, it hands null to the matching callback before forwarding the error code and
 * message. Lifecycle reporting differs by method: getPartName calls resulte.onStart but not
 * onCompleted, getPartModel and getPartAttribute call onCompleted but not onStart, and the search
 * calls neither.
 */
package com.soltezo.fix.server.model.common;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.PartAttributeListBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.contract.common.SelectPartContract;
import com.soltezo.fix.server.net.loder.DeviceLoader;

import java.util.Map;

import rx.Subscriber;

public class SelectPartModel implements SelectPartContract.Model {

    @Override
    public void getPartName(final SelectPartContract.Resulte resulte, int companyId, String goodsId) {
        // The literal "0" fills the part-name argument that getPartModel fills with partName, and
        // goodsId is passed through unchanged.
        DeviceLoader.getParts("0", companyId, goodsId).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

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
                        PartListBean partNameListBean =
                                JSONObject.parseObject(bean.getJson(), PartListBean.class);
                        resulte.getPartName(partNameListBean);
                        break;
                    case 1:
                        // null reaches getPartName before onError is called, so that callback must
                        // accept a missing list.
                        resulte.getPartName(null);
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Searches parts using the criteria in map through DeviceLoader.getSeachParts and sends
     * results to getPartSeach. resulte sees neither a start nor a completion for a search.
     */
    @Override
    public void getSeachPartName(final SelectPartContract.Resulte resulte, int companyId, Map<String, String> map) {

        DeviceLoader.getSeachParts(companyId, map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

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
                        PartListBean partNameListBean =
                                JSONObject.parseObject(bean.getJson(), PartListBean.class);
                        resulte.getPartSeach(partNameListBean);
                        break;
                    case 1:
                        // On failure, getPartSeach receives null first and then the error code and
                        // message follow.
                        resulte.getPartSeach(null);
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Makes the same getParts call as getPartName, but with partName in the name slot, and sends
     * the parsed list to getPartModel.
     */
    @Override
    public void getPartModel(final SelectPartContract.Resulte resulte, String partName, int companyId, String goodsId) {
        DeviceLoader.getParts(partName, companyId, goodsId).subscribe(new Subscriber<NetReturnBean>() {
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
                        PartListBean partModelListBean =
                                JSONObject.parseObject(bean.getJson(), PartListBean.class);
                        resulte.getPartModel(partModelListBean);
                        break;
                    case 1:
                        // getPartModel gets null before onError, matching the other lookups in
                        // this class.
                        resulte.getPartModel(null);
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Uses the two-argument getParts overload with the criteria in map, and parses the reply as
     * PartAttributeListBean instead of PartListBean.
     */
    @Override
    public void getPartAttribute(final SelectPartContract.Resulte resulte, int companyId, Map<String, String> map) {
        DeviceLoader.getParts(companyId, map).subscribe(new Subscriber<NetReturnBean>() {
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
                        PartAttributeListBean partAttributeListBean =
                                JSONObject.parseObject(bean.getJson(), PartAttributeListBean.class);
                        resulte.getPartAttribute(partAttributeListBean);
                        break;
                    case 1:
                        // On failure, getPartAttribute receives null before the error, so a
                        // receiver that stores the attributes replaces them with null.
                        resulte.getPartAttribute(null);
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
