/*
 * Drives a customer screen's lists. Request methods forward their arguments to mModel with this
 * presenter as the CustomerListFragmentContract.Resulte callback, and the result methods decide
 * what mView shows. Paged customer and branch results share the showCustomerList and
 * showMoreCustomerList pair: page_current 1 replaces the list and any other page appends to it.
 * Search and history results are not paged, so they are either shown or replaced by the empty
 * view. Delete and add results are forwarded with no payload.
 */
package com.soltezo.fix.server.presenter.work_bench;

import com.soltezo.fix.server.bean.CustomerListBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.SearchCustomerBean;
import com.soltezo.fix.server.contract.work_bench.CustomerListFragmentContract;

import java.util.Map;

public class CustomerListFragmentPresenter extends CustomerListFragmentContract.Presenter implements CustomerListFragmentContract.Resulte {

    @Override
    public void getCustomerList(CustomerListBean customerListBean) {
        // A page 1 result replaces the list and a later page is appended. A null result or an empty
        // page 1 clears the list and shows the empty view; an empty later page keeps the list and
        // goes to showMoreCustomerList, which ends the load-more.
        if (customerListBean != null && customerListBean.getList() != null && customerListBean.getList().size() > 0) {
            mView.showNullView(false);
            if (customerListBean.getPage_current() == 1) {
                mView.showCustomerList(customerListBean);
            } else {
                mView.showMoreCustomerList(customerListBean);
            }
        } else if (customerListBean == null || customerListBean.getPage_current() == 1) {
            mView.showCustomerList(null);
            mView.showNullView(true);
        } else if (customerListBean.getList() != null) {
            mView.showMoreCustomerList(customerListBean);
        }

    }

    @Override
    public void getBranchList(CustomerListBean customerListBean) {
        // Branch results follow exactly the same page rules as getCustomerList and fill the same
        // customer list views.
        if (customerListBean != null && customerListBean.getList() != null && customerListBean.getList().size() > 0) {
            mView.showNullView(false);
            if (customerListBean.getPage_current() == 1) {
                mView.showCustomerList(customerListBean);
            } else {
                mView.showMoreCustomerList(customerListBean);
            }
        } else if (customerListBean == null || customerListBean.getPage_current() == 1) {
            mView.showCustomerList(null);
            mView.showNullView(true);
        } else if (customerListBean.getList() != null) {
            mView.showMoreCustomerList(customerListBean);
        }
    }

    @Override
    public void getSearchCustomerList(SearchCustomerBean searchCustomerBean) {
        // Search results have no paging, so any null or empty result clears the search list and
        // shows the empty view.
        if (searchCustomerBean != null && searchCustomerBean.getList() != null && searchCustomerBean.getList().size() > 0) {
            mView.showNullView(false);
            mView.showSearchCustomerList(searchCustomerBean);
        } else {
            mView.showSearchCustomerList(null);
            mView.showNullView(true);
        }
    }

    @Override
    public void getCustomerHistory(OrderListBean orderListBean) {
        if (orderListBean != null && orderListBean.getList() != null && orderListBean.getList().size() > 0) {
            mView.showNullView(false);
            mView.showCustomerHistory(orderListBean);
        } else {
            // Here the empty view is switched on before the history is cleared, the reverse of the
            // order used in the search branch.
            mView.showNullView(true);
            mView.showCustomerHistory(null);
        }
    }

    /**
     * The result named dedeleteCustomer reaches the view as deleteCustomer with no arguments.
     */
    @Override
    public void dedeleteCustomer() {
        mView.deleteCustomer();
    }

    @Override
    public void addCustomer() {
        mView.addCustomer();

    }

    @Override
    public void getCustomerList(String userid, String companyId, String param, int page, int pageSize) {
        // The page and pageSize values go to the model exactly as the caller gives them, with no
        // range check here.
        mModel.getCustomerList(this, userid, companyId, param, page, pageSize);
    }

    @Override
    public void deleteCustomer(String id, String customerId) {
        mModel.deleteCustomer(this, id, customerId);
    }

    @Override
    public void getCustomerHistory(Map<String, String> params, int type) {
        mModel.getCustomerHistory(this, params, type);
    }

    @Override
    public void addCustomer(Map<String, String> params) {
        mModel.addCustomer(this, params);
    }

    @Override
    public void getSearchCustomerList(Map<String, String> params, int typr) {
        mModel.getSearchCustomerList(this, params, typr);
    }

    @Override
    public void getBranchList(String service, String id, String companyId, int types, int page) {
        mModel.getBranchList(this, service, id, companyId, types, page);
    }
}
