/*
 * Pages through notices and marks one as read. The presenter passes a string map, plus a page for
 * the list, and the Model repeats each call with a Resulte first. Resulte's showNoticeList and
 * readNoticeSuccess match the View's exactly, and the contract uses BaseModel.
 */
package com.soltezo.fix.server.contract.my;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.NoticeListBean;

import java.util.Map;

public interface NoticeContract {

    interface View extends BaseView {
        void showNoticeList(NoticeListBean noticeListBean);

        /**
         * readNoticeSuccess carries no data, so any refreshed list has to come from a new
         * getNoticeList call.
         */
        void readNoticeSuccess();
    }

    interface Model extends BaseModel {

        void getNoticeList(NoticeContract.Resulte resulte, Map<String, String> map, int page);

        void readNotice(NoticeContract.Resulte resulte, Map<String, String> map);

    }


    interface Resulte extends BaseResulte {

        void showNoticeList(NoticeListBean noticeListBean);

        void readNoticeSuccess();
    }

    public abstract class Presenter extends BasePresenter<NoticeContract.View, NoticeContract.Model> {

        public abstract void getNoticeList(Map<String, String> map, int page);

        public abstract void readNotice(Map<String, String> map);

    }

}
