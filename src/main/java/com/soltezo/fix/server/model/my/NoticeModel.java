/*
 * Loads pages of notices and marks a notice read, forwarding outcomes to a NoticeContract.Resulte.
 * Both methods follow one pattern: a type 0 NetReturnBean is success and a type 1 carries a server
 * code and message for onError. Start and completion are not reported to the view.
 */
package com.soltezo.fix.server.model.my;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NoticeListBean;
import com.soltezo.fix.server.contract.my.NoticeContract;
import com.soltezo.fix.server.net.loder.UserLoader;

import java.util.Map;

import rx.Subscriber;

public class NoticeModel implements NoticeContract.Model {

    @Override
    public void getNoticeList(final NoticeContract.Resulte resulte, Map<String, String> map, int i) {
        map.put("page", String.valueOf(i));
        UserLoader.getNoticeList(map).subscribe(new Subscriber<NetReturnBean>() {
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
                        NoticeListBean noticeListBean = JSONObject.parseObject(bean.getJson(), NoticeListBean.class);
                        resulte.showNoticeList(noticeListBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void readNotice(final NoticeContract.Resulte resulte, Map<String, String> map) {
        UserLoader.setNoticeStatus(map).subscribe(new Subscriber<NetReturnBean>() {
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
                        resulte.readNoticeSuccess();
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;

                }
            }
        });
    }
}
