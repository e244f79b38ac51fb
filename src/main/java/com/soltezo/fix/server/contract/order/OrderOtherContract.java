/*
 * Defines the contract for state-changing actions on one repair order: arraignment, report close,
 * close, appear, pause, delete and hand-up. The Presenter takes a token and a parameter map for
 * each action. The Model performs the same action with a Resulte callback added as its first
 * argument. Resulte and View declare the same seven callbacks, so each outcome can pass from Model
 * to View one-to-one.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;

import java.util.Map;

/**
 * 报修订单（工单）
 */

public interface OrderOtherContract {

    interface View extends BaseView {

        void orderArraignmentSuccess();

        void reportCloseSuccess();

        void orderCloseSuccess();

        void orderAppearSuccess();

        /**
         * The only callback here that carries data; the other six signal success with no payload.
         */
        void orderPause(OrderPauseBean orderPauseBean);

        void orderDeleteSuccess();

        void orderHandUpSuccess();
    }

    interface Model extends BaseModel {

        /**
         * Every Model method takes the callback first, then the token, then the request map; the
         * Presenter counterparts drop only the callback.
         */
        void orderArraignment(Resulte callback, String token, Map<String, String> map);

        void reportClose(Resulte callback, String token, Map<String, String> map);

        void orderClose(Resulte callback, String token, Map<String, String> map);

        void orderAppear(Resulte callback, String token, Map<String, String> map);

        void orderPause(Resulte callback, String token, Map<String, String> map);

        void orderDelete(Resulte callback, String token, Map<String, String> map);

        void orderHandUp(Resulte callback, String token, Map<String, String> map);
    }

    interface Resulte extends BaseResulte {

        void orderArraignmentSuccess();

        void reportCloseSuccess();

        void orderCloseSuccess();

        void orderAppearSuccess();

        void orderPause(OrderPauseBean orderPauseBean);

        void orderDeleteSuccess();

        void orderHandUpSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void orderArraignment(String token, Map<String, String> map);

        public abstract void reportClose(String token, Map<String, String> map);

        public abstract void orderClose(String token, Map<String, String> map);

        public abstract void orderAppear(String token, Map<String, String> map);

        public abstract void orderPause(String token, Map<String, String> map);

        public abstract void orderDelete(String token, Map<String, String> map);

        public abstract void orderHandUp(String token, Map<String, String> map);

    }
}
