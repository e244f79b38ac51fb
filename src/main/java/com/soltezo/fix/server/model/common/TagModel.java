/*
 * Loads the list of tags and attaches a tag to an order, each through a loader observable whose
 * NetReturnBean reply is passed to the Resulte given with the call. Both requests pass on start,
 * completion and transport errors unchanged. On type 0 the list request parses the body into a
 * TagListBean, while the add request only signals success with no data; on type 1 both report the
 * server's code and message.
 */
package com.soltezo.fix.server.model.common;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.TagListBean;
import com.soltezo.fix.server.contract.common.TagContract;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OtherLoader;

import java.util.Map;

import rx.Subscriber;

public class TagModel implements TagContract.Model {

    /**
     * Only map is sent with the request, through OtherLoader; the parsed list arrives through
     * showTageList.
     */
    @Override
    public void getTagList(final TagContract.Resulte resulte, int i, Map map) {

        OtherLoader.getTagList(map)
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

                                // The whole body is parsed as a TagListBean by fastjson, and a
                                // parse exception ends up in onError.
                                TagListBean bean = JSONObject.parseObject(object.getJson(), TagListBean.class);
                                resulte.showTageList(bean);

                                break;

                            case 1:

                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;
                        }

                    }
                });

    }

    /**
     * Attaches a tag to orderId through OrderLoader using the fields in map; a successful reply
     * carries nothing the caller needs, so its JSON is never read.
     */
    @Override
    public void addTag(final TagContract.Resulte resulte, String orderId, Map map) {

        OrderLoader.addTag(orderId, map)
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

                        // Types other than 0 and 1 produce no result callback, only the
                        // onCompleted that follows.
                        switch (object.getType()) {

                            case 0:

                                resulte.addTag();

                                break;

                            case 1:

                                resulte.onError(object.getCode(), object.getCodemsg());

                                break;
                        }

                    }
                });

    }
}
