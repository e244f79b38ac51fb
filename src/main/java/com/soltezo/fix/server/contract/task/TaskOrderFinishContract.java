/*
 * Contract for finishing a task order. The Presenter loads the order by path, id and token and
 * submits completion, and the Model does the same work with a Resulte callback and a token.
 * Results come back either as setData with an OrderDetailBean or as a bare finish signal.
 */
package com.soltezo.fix.server.contract.task;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderDetailBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface TaskOrderFinishContract {

    interface View extends BaseView {

        void setData(OrderDetailBean orderDetailBean);

        void finish();

    }

    interface Model extends BaseModel {
        void getOrderTask(Resulte resulte, String token, String path, String id);

        /**
         * There are two finish requests: this one sends an okhttp3 RequestBody together with the
         * map, and orderFinsh sends the map alone.
         */
        void orderTaskFinsh(Resulte resulte, String token, Map<String, String> map, RequestBody body);

        void orderFinsh(Resulte resulte, String token, Map<String, String> map);
    }


    interface Resulte extends BaseResulte {

        void setData(OrderDetailBean orderDetailBean);

        void finish();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getOrderTask(String path, String id, String token);

        public abstract void orderTaskFinsh(String path, Map<String, String> map, RequestBody body);

        public abstract void orderFinsh(String path, Map<String, String> map);
    }
}
