/*
 * Contract for fetching a paged task list, answered through Resulte.showList with an OrderListBean
 * and shown on the View by showList or moreList.
 */
package com.soltezo.fix.server.contract.task;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderListBean;

import java.util.Map;

public interface TaskOrderContract {

    interface View extends BaseView {
        void showList(OrderListBean orderListBean);

        void moreList(OrderListBean orderListBean);
    }


    interface Model extends BaseModel {
        /**
         * Overloaded: this form takes a page size and the other a filter map in its place; an int
         * and a Map cannot be confused, so each call resolves to exactly one form.
         */
        void getTaskList(Resulte resulte, int page, int pageSize);

        void getTaskList(Resulte resulte, int page, Map<String,String> data);
    }

    interface Resulte extends BaseResulte {

        void showList(OrderListBean orderListBean);
    }


    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTaskList(int page, int pageSize);

        public abstract void getTaskList(int page, Map<String,String> data);
    }
}
