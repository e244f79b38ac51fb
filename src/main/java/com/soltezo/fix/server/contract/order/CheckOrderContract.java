/*
 * Lists check orders, shows one order's detail, and passes, refuses or creates a check order, each
 * request as a string map. Each of the three actions has a success callback taking a NextBean and
 * a failure callback taking nothing, so the view receives no error detail. The model is
 * BaseModel_2022.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;

import java.util.Map;

public interface CheckOrderContract {

    interface View extends BaseView {
        void showList(OrderListBean orderListBean);
        void setData(OrderDetailBean orderDetailBean);
        void moreList(OrderListBean orderListBean);

        void orderPassSuccess(NextBean nextBean);

        void orderRefuseSuccess(NextBean nextBean);

        void orderPassFail();

        void orderRefuseFail();

        void creatSuccess(NextBean nextBean);

        void creatFail();
    }
    public abstract class Presenter extends BasePresenter<CheckOrderContract.View , BaseModel_2022>{

        /**
         * searchType and page come first and the filter map last, in the same order as the other
         * order list contracts here.
         */
        public abstract void getCheckOrderList(int searchType,int page, Map<String,String> map);

        public abstract void getCheckOrderDetail( Map<String,String> map);

        public abstract void setCheckOrderPass(  Map<String,String> map);

        public abstract void setCheckOrderRefuse(  Map<String,String> map);

        public abstract void creatCheckOrder(  Map<String,String> map);

    }
}
