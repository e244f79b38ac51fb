/*
 * Starts order list, search, task search and complaint list requests through the contract's model,
 * with this presenter as the receiver. showList then shapes each returned list for the view. Page
 * 1 replaces the shown orders, later pages are appended, and every row gets the list's upload
 * token first.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.ServiceOrderContract;

import java.util.Map;

public class ServiceOrderPresenter extends ServiceOrderContract.Presenter implements ServiceOrderContract.Resulte {

    @Override
    public void getOrderList(int page, int stage, Map<String, String> map) {
        mModel.getOrderList(this, page, stage, map);
    }

    @Override
    public void getOrderSearchList(int page, Map<String, String> map) {
        mModel.getOrderSearchList(this, page, map);
    }

    @Override
    public void getTaskOrderSearchList(int page, Map<String, String> map) {
        mModel.getTaskOrderSearchList(this, page, map);
    }

    @Override
    public void getOrderComplainList(int page, int stage, Map<String, String> map) {
        mModel.getOrderComplainList(this, page, stage, map);
    }

    @Override
    public void showList(OrderListBean orderListBean) {
        if (orderListBean != null && orderListBean.getList() != null && orderListBean.getList().size() > 0) {
            mView.showNullView(false);
            for (OrderDetailBean oder : orderListBean.getList()) {
                // The token is copied before the view sees the rows, so both showList and moreList
                // receive rows that already carry it.
                oder.setUptoken(orderListBean.getUptoken());
            }
            if (1 == orderListBean.getPage_current()) {
                mView.showList(orderListBean);
            } else {
                mView.moreList(orderListBean);
            }
        } else if (orderListBean != null && orderListBean.getPage_current() > 1) {
            // A later page with no rows keeps the orders already shown.
            if (orderListBean.getList() != null) {
                // An empty list still goes to moreList, but a null list on a later page makes no
                // view call at all.
                mView.moreList(orderListBean);
            }
        } else {
            // Reached by a null reply, or by no rows when page_current is 1 or below, e.g. 0; the
            // list is cleared before the empty view is shown.
            mView.showList(null);
            mView.showNullView(true);
        }
    }

    @Override
    public void serverOrderComplain(String orderId, Map<String, String> map) {
        mModel.serverOrderComplain(this, orderId, map);
    }
}
