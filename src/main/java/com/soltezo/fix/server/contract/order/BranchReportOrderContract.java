/*
 * Loads a paged branch report order list from a search type, a page and a string map, and loads
 * one order's detail from a map. List results go to showList or moreList as an OrderListBean, and
 * the detail goes to setData as an OrderDetailBean. The model is BaseModel_2022.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;

import java.util.Map;

public interface BranchReportOrderContract {

    interface View extends BaseView {
        void showList(OrderListBean orderListBean);
        void setData(OrderDetailBean orderDetailBean);
        void moreList(OrderListBean orderListBean);
    }
    public abstract class Presenter extends BasePresenter<BranchReportOrderContract.View , BaseModel_2022 >{

        public abstract void getBranchOrderList(int searchType , int page , Map<String,String> map);

        public abstract void getBranchOrderDetail(Map<String, String> map);


    }
}
