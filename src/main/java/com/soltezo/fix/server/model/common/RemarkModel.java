/*
 * Sends a remark for one order through OrderLoader and turns each NetReturnBean reply into calls
 * on the given RemarkContract.Resulte. The start, completion and transport error events are passed
 * straight through, while onNext reads the reply type: 0 reports success and 1 forwards the server
 * code and message.
 */
package com.soltezo.fix.server.model.common;

import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.common.RemarkContract;
import com.soltezo.fix.server.net.loder.OrderLoader;

import java.util.Map;

import rx.Subscriber;

public class RemarkModel implements RemarkContract.Model {

    @Override
    public void addRemark(final RemarkContract.Resulte resulte, String orderId, Map<String, String> map) {
        OrderLoader.addRemark(orderId, map).subscribe(new Subscriber<NetReturnBean>() {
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
                // A type other than 0 or 1 triggers no callback, so the caller then sees only
                // onStart and onCompleted for the request.
                switch (type) {
                    case 0:
                        resulte.addSuccess();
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
