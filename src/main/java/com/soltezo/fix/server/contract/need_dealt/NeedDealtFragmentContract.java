/*
 * Fetches five kinds of paged order and task lists, each from a string map and a page number.
 * Every Model call can report only through the single Resulte callback getNeedDealtList. The View
 * offers two receivers for that result, showListData and moreListData. This contract uses
 * BaseModel.
 */
package com.soltezo.fix.server.contract.need_dealt;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderListBean;

import java.util.Map;

public interface NeedDealtFragmentContract {

    interface View extends BaseView {
        /**
         * showListData and moreListData take the same bean type, so which one gets a result is
         * decided outside this contract.
         */
        void showListData(OrderListBean orderListBean);

        void moreListData(OrderListBean orderListBean);
    }

    interface Model extends BaseModel {
        void getNeedDealOrdertList(Resulte resulte, Map<String, String> map, int page);

        void getGrabOrderList(Resulte resulte, Map<String, String> map, int page);

        void getReportOrderList(Resulte resulte, Map<String, String> map, int page);

        void getNeedDealTaskList(Resulte resulte, Map<String, String> map, int page);

        void getcheckDealTaskList(Resulte resulte, Map<String, String> map, int page);
    }


    interface Resulte extends BaseResulte {

        /**
         * All five list queries share this one callback and the same OrderListBean type. The
         * result therefore does not identify its query, and a caller running several queries at
         * once cannot tell them apart from the callback alone.
         */
        void getNeedDealtList(OrderListBean orderListBean);

    }

    public abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getNeedDealOrdertList(Map<String, String> map, int page);

        public abstract void getGrabOrderList(Map<String, String> map, int page);

        public abstract void getReportOrderList(Map<String, String> map, int page);

        public abstract void getNeedDealTaskList(Map<String, String> map, int page);

        public abstract void getcheckDealTaskList(Map<String, String> map, int page);

    }
}
