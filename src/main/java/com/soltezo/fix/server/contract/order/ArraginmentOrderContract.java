/*
 * Loads a paged order list filtered by an integer search type and a string map. The view has
 * showList and moreList as its two receivers for the OrderListBean, and the model is
 * BaseModel_2022.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderListBean;

import java.util.Map;

public interface ArraginmentOrderContract {

    interface View extends BaseView {
        void showList(OrderListBean orderListBean);
        void moreList(OrderListBean orderListBean);
    }

    public abstract class Presenter extends BasePresenter<ArraginmentOrderContract.View, BaseModel_2022> {

        public abstract void getOrderList(int searchType, int page,Map<String, String> map);
    }
}
