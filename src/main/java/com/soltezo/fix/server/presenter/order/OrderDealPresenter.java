/*
 * Passes order actions to the contract's model, with this presenter as the receiver, and relays
 * each result method straight to the view. The request methods return nothing. The view learns of
 * an outcome only through the result methods, which hold no state between request and result.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.contract.order.OrderDealContract;

import java.util.Map;

public class OrderDealPresenter extends OrderDealContract.Presenter implements OrderDealContract.Resulte {
    @Override
    public void getData(String orderId, String token) {
        mModel.getData(this, orderId, token);
    }

    @Override
    public void orderRemind(String orderId, Map<String, String> map) {
        mModel.orderRemind(this, orderId, map);
    }

    @Override
    public void orderFinish(String orderId, Map<String, String> map) {
        mModel.orderFinish(this, orderId, map);
    }

    @Override
    public void orderComplain(String orderId, Map<String, String> map) {
        mModel.orderComplain(this, orderId, map);
    }

    @Override
    public void initData(OrderDetailBean orderDetailBean) {
        mView.initData(orderDetailBean);
    }

    @Override
    public void orderRemindFinish() {
        mView.orderRemindFinish();
    }

    @Override
    public void orderFinishFinish() {
        mView.orderFinishFinish();
    }

    @Override
    public void orderComplain() {
        mView.orderComplain();
    }
}
