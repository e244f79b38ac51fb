/*
 * Reports video-call steps to the server. Accepting a call fetches a RoomTokenBean with a GET
 * keyed by RTC_ACCEPTANCERTC, while entering and leaving a room each POST under its own key and
 * expect a SuccessBean. Each call gives the inherited mModel the parameter map, the response
 * class, an OnNetCallBack and this presenter as the BaseResulte.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.contract.common.VideoCallContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class VideoCallPresenter extends VideoCallContract.Presenter implements BaseResulte {

    /**
     * 接听来电
     */
    @Override
    public void acceptanceRTC(Map<String,String> params) {
        // Only onNext reaches the view; an empty reply or an error leaves the view untouched, so
        // the screen gets no token in those cases.
        mModel.get("RTC_ACCEPTANCERTC", params, RoomTokenBean.class, new OnNetCallBack<RoomTokenBean>() {
            @Override
            public void onNext(RoomTokenBean bean) {
                mView.acceptanceRTC(bean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onError(int code, String message) {

            }
        },VideoCallPresenter.this);
    }


    /**
     * 进入房间上报
     * @param params
     */
    @Override
    public void enterRoom(Map<String, String> params) {
        // The response class given here sets the type that onNext receives, so it must match the
        // callback's generic type.
        mModel.post("RTC_ENTERROOM", params, SuccessBean.class, new OnNetCallBack<SuccessBean>() {
            @Override
            public void onNext(SuccessBean bean) {
                mView.enterRoom(bean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onError(int code, String message) {

            }
        },VideoCallPresenter.this);
    }

    /**
     * 离开房间上报
     * @param params
     */
    @Override
    public void leaveRoom(Map<String, String> params) {
        mModel.post("RTC_LEAVEROOM", params, SuccessBean.class, new OnNetCallBack<SuccessBean>() {
            @Override
            public void onNext(SuccessBean bean) {
                mView.enterRoom(bean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onError(int code, String message) {

            }
        },VideoCallPresenter.this);
    }
}
