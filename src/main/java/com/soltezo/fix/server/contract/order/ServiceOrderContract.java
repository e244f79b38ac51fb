/*
 * Contract for several order list queries and an order complaint, all answered through the single
 * Resulte.showList callback carrying an OrderListBean. Each Presenter method mirrors a Model
 * method minus the callback. On the View, showList and moreList both take the same bean.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderListBean;

import java.util.Map;

public interface ServiceOrderContract {

    interface View extends BaseView {
        void showList(OrderListBean orderListBean);

        void moreList(OrderListBean orderListBean);
    }


    interface Model extends BaseModel {

        void getOrderList(Resulte resulte, int page, int pageSize, Map<String,String> data);

        void getOrderComplainList(Resulte resulte, int page, int pageSize, Map<String,String> data);

        /**
         * Unlike the two list calls above, this call and getTaskOrderSearchList take no page size,
         * only a page and a filter map.
         */
        void getOrderSearchList(Resulte resulte, int page, Map<String,String> data);


        /**
         * The Model names this String token, while the Presenter counterpart names it id.
         */
        void serverOrderComplain(Resulte resulte, String token ,Map<String,String> data);

        void getTaskOrderSearchList(Resulte resulte, int page, Map<String,String> data);
    }

    interface Resulte extends BaseResulte {

        void showList(OrderListBean orderListBean);

    }


    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getOrderList(int page , int pageSize , Map<String,String> data);

        public abstract void getOrderComplainList(int page , int pageSize, Map<String,String> data);

        public abstract void getOrderSearchList(int page ,Map<String,String> data);


        public abstract void serverOrderComplain(String id ,Map<String,String> data);

        public abstract void getTaskOrderSearchList(int page, Map<String,String> data);
    }
}
