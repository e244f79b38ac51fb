/*
 * Pairs a video call view with a presenter whose three actions each take a string map of request
 * fields. Each action has a view callback of the same name: acceptanceRTC receives a
 * RoomTokenBean, while leaveRoom and enterRoom each receive a SuccessBean.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;

import java.util.Map;

public interface VideoCallContract {

    interface View extends BaseView {

        void acceptanceRTC(RoomTokenBean roomToken);

        void leaveRoom(SuccessBean successBean);

        void enterRoom(SuccessBean successBean);
    }


    /**
     * The model type is the shared BaseModel_2022, so this contract declares no Model or Resulte
     * interface of its own.
     */
    public abstract class Presenter extends BasePresenter<VideoCallContract.View, BaseModel_2022> {

        public abstract void acceptanceRTC(Map<String, String> map);


        public abstract void leaveRoom(Map<String, String> map);

        public abstract void enterRoom(Map<String, String> map);


    }

}
