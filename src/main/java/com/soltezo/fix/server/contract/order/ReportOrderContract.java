/*
 * Contract for a paged order list: the Presenter asks for a page and page size, the Model fetches
 * with a Resulte callback, and results reach the View as an OrderListBean.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderListBean;

public interface ReportOrderContract {

    interface View extends BaseView {

        void showList(OrderListBean orderListBean);

        /**
         * Has no Resulte counterpart, because Resulte declares only showList.
         */
        void moreList(OrderListBean orderListBean);

    }

    interface Model extends BaseModel {
        void getOrderList(Resulte resulte, int page, int pageSize);
    }

    interface Resulte extends BaseResulte {
        void showList(OrderListBean orderListBean);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getOrderList(int page , int pageSize);
    }

}
