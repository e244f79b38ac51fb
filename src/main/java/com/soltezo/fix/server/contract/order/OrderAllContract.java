/*
 * Loads a paged order list from a page number and a string map, with no search type, and loads one
 * order's detail. Lists reach showOrderList or showMoreOrderList, and the detail reaches
 * showOrderDetail. The model is BaseModel_2022.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;

import java.util.Map;

public interface OrderAllContract {

    interface View extends BaseView {
        void showOrderList(OrderListBean orderListBean);
        void showOrderDetail(OrderDetailBean orderDetailBean);
        void showMoreOrderList(OrderListBean orderListBean);
    }
    public abstract class Presenter extends BasePresenter<OrderAllContract.View , BaseModel_2022 >{

        public abstract void getOrderList(int page ,  Map<String,String> map);

        public abstract void getOrderDetail(Map<String, String> map);


    }
}
