/*
 * Loads an order's data and runs orderFinish, orderComplain or orderRemind on it. The presenter's
 * calls reach the Model with a Resulte first, and Resulte's callbacks match the View's. Only
 * getData takes a token; the three actions take the order id and a string map. This contract uses
 * BaseModel.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderDetailBean;

import java.util.Map;

public interface OrderDealContract {

    interface View extends BaseView {
        void initData(OrderDetailBean orderBean);

        /**
         * orderFinishFinish and orderRemindFinish carry no data, so any updated order details need
         * a fresh getData call.
         */
        void orderFinishFinish();

        /**
         * orderComplain is both the request name on the Model and presenter and the callback name
         * on Resulte and View, where it takes no arguments.
         */
        void orderComplain();

        void orderRemindFinish();
    }

    interface Model extends BaseModel {
        void getData(Resulte resulte, String id, String token);

        void orderFinish(Resulte resulte, String id, Map<String, String> map);

        void orderComplain(Resulte resulte, String id, Map<String, String> map);

        void orderRemind(Resulte resulte, String id, Map<String, String> map);

    }


    interface Resulte extends BaseResulte {
        void initData(OrderDetailBean orderBean);

        void orderFinishFinish();

        void orderComplain();

        void orderRemindFinish();
    }

    public abstract class Presenter extends BasePresenter<OrderDealContract.View, OrderDealContract.Model> {

        public abstract void getData(String id, String token);

        public abstract void orderFinish(String id, Map<String, String> map);

        public abstract void orderComplain(String id, Map<String, String> map);

        public abstract void orderRemind(String id, Map<String, String> map);
    }

}
