/*
 * Passes order evaluation requests to the model with the presenter as the result receiver:
 * orderEvaluate with an id and url, and addOrderEvaluate with an id. setData and the no-argument
 * addOrderEvaluate forward to the view unchanged.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.contract.order.EvaluatedContract;

import java.util.Map;

/**
 * Evaluated.class 现实类
 */
public class EvaluatedPresenter extends EvaluatedContract.Presenter implements EvaluatedContract.Resulte {

    @Override
    public void orderEvaluate(String orderId, String url, Map<String, String> params) {
        mModel.orderEvaluate(this, orderId, url, params);
    }

    @Override
    public void addOrderEvaluate(String orderId, Map<String, String> params) {
        mModel.addOrderEvaluate(this, orderId, params);
    }

    @Override
    public void setData(OrderDetailBean orderDetailBean) {
        mView.setData(orderDetailBean);
    }

    @Override
    public void addOrderEvaluate() {
        mView.addOrderEvaluate();
    }
}
