/*
 * Contract for the customer list screen: listing, searching, branch lookup, order history, and
 * adding and deleting customers. Presenter methods mirror the Model's minus the Resulte callback.
 * Callback names differ between layers: Resulte uses getter-style names such as getCustomerList,
 * while the View uses show-style names and has both showCustomerList and showMoreCustomerList for
 * the same CustomerListBean.
 */
package com.soltezo.fix.server.contract.work_bench;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.CustomerListBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.SearchCustomerBean;

import java.util.Map;

public interface CustomerListFragmentContract {
    interface View extends BaseView {

        void showCustomerList(CustomerListBean customerList);
        void showCustomerHistory(OrderListBean orderList);
        void showMoreCustomerList(CustomerListBean customerList);
        void showSearchCustomerList(SearchCustomerBean searchCustomerBean);
        void addCustomer();
        void deleteCustomer();
    }


    interface Model extends BaseModel {
        void getCustomerList(Resulte resulte,String path, String token, String key, int page, int pageSize);
        /**
         * Yields the same CustomerListBean type as getCustomerList but through its own Resulte
         * callback, getBranchList; the View has no method named for branches.
         */
        void getBranchList(Resulte resulte,String path, String token, String customerId, int page, int pageSize);
        /**
         * History is paged by page number only and arrives as an OrderListBean, the same type the
         * order lists use.
         */
        void getCustomerHistory(Resulte resulte,Map<String, String> map,int page);
        void addCustomer(Resulte resulte,Map<String, String> data);
        /**
         * Deletion takes only a path and a token, with no id or map, while addCustomer takes only
         * a data map and no token.
         */
        void deleteCustomer(Resulte resulte,String path, String token);
        void getSearchCustomerList(Resulte resulte,Map<String, String> map, int page);
    }


    interface Resulte extends BaseResulte {
        void getCustomerList(CustomerListBean customerList);
        void getBranchList(CustomerListBean customerList);
        void getCustomerHistory(OrderListBean orderList);
        void getSearchCustomerList(SearchCustomerBean searchCustomerBean);
        void addCustomer();
        void dedeleteCustomer();
    }


    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void addCustomer(Map<String, String> data);
        public abstract void deleteCustomer(String path, String token);
        public abstract void getCustomerList(String path, String token, String key, int page, int pageSize);
        public abstract void getBranchList(String path, String token, String customerId, int page, int pageSize);
        public abstract void getCustomerHistory(Map<String, String> map, int page);
        public abstract void getSearchCustomerList(Map<String, String> map, int page);
    }
}
