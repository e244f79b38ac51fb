/*
 * Pairs a visitor view with a presenter that fetches one visitor's detail, pages through a visitor
 * list, and finishes or releases a visitor. Each request is passed as a string map, and the model
 * type is the shared BaseModel_2022.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.bean.VisitorListBean;

import java.util.Map;

public interface VisitorContract {

    interface View extends BaseView {
        void getData(VisitorBean visitorBean);

        /**
         * showList and showMoreList take the same VisitorListBean type, and nothing in the
         * contract fixes which of them a given page from getList reaches.
         */
        void showList(VisitorListBean visitorListBean);

        void showMoreList(VisitorListBean visitorListBean);

        /**
         * finishVisitor and releaseVisitor carry no data back from visitorFinish or
         * visitorRelease.
         */
        void finishVisitor();

        void releaseVisitor();
    }


    public abstract class Presenter extends BasePresenter<VisitorContract.View, BaseModel_2022> {

        public abstract void getDetail(Map<String, String> map);

        public abstract void getList(Map<String, String> map,int page);

        public abstract void visitorFinish(Map<String, String> map);

        public abstract void visitorRelease(Map<String, String> map);


    }

}
