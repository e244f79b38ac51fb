/*
 * Fetches a page of engineers through UserLoader.getEngineerList with caller-supplied filters and
 * delivers the result to EngineerListContract.Resulte, forwarding onStart, onCompleted and
 * transport errors unchanged.
 */
package com.soltezo.fix.server.model.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.EngineerListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.common.EngineerListContract;
import com.soltezo.fix.server.net.loder.UserLoader;

import java.util.Map;

import rx.Subscriber;

public class EngineerListModel implements EngineerListContract.Model {
    @Override
    public void getEngList(EngineerListContract.Resulte resulte,  Map<String, String> map, int page) {
        UserLoader.getEngineerList(map, page)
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
                        // Only types 0 and 1 are handled; any other value leaves resulte with just
                        // the lifecycle callbacks.
                        switch (bean.getType()) {
                            case 0:
                                // An empty or null body is treated as success with no data, so
                                // getEngList receives null; a non-empty body is parsed by fastjson
                                // into an EngineerListBean.
                                if (!TextUtils.isEmpty(bean.getJson())) {
                                    EngineerListBean engineerListBean = JSONObject.parseObject(bean.getJson(), EngineerListBean.class);
                                    resulte.getEngList(engineerListBean);
                                } else {
                                    resulte.getEngList(null);
                                }
                                break;
                            // A type 1 reply reports only the code and message and sends no null
                            // list, so a caller waiting on getEngList gets no list call on
                            // failure.
                            case 1:
                                resulte.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }
}
