/*
 * Sends a set of secondary order actions to the contract's model, handing over this presenter as
 * the receiver, and forwards each matching result method to the view unchanged. No state is kept
 * between a request and its result.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.contract.order.OrderOtherContract;

import java.util.Map;

public class OrderOtherPresenter extends OrderOtherContract.Presenter implements OrderOtherContract.Resulte {
    @Override
    public void orderHandUp(String orderId, Map<String, String> map) {
        // orderId and map are passed as given, and no keys are added here, so callers must put
        // every request parameter in the map themselves.
        mModel.orderHandUp(this, orderId, map);
    }

    @Override
    public void orderHandUpSuccess() {
        mView.orderHandUpSuccess();
    }

    @Override
    public void orderDelete(String orderId, Map<String, String> map) {
        mModel.orderDelete(this, orderId, map);
    }

    @Override
    public void orderDeleteSuccess() {
        mView.orderDeleteSuccess();
    }

    @Override
    public void orderClose(String orderId, Map<String, String> map) {
        mModel.orderClose(this, orderId, map);
    }

    @Override
    public void orderCloseSuccess() {
        mView.orderCloseSuccess();
    }

    @Override
    public void reportClose(String orderId, Map<String, String> map) {
        mModel.reportClose(this, orderId, map);
    }

    @Override
    public void reportCloseSuccess() {
        mView.reportCloseSuccess();
    }

    @Override
    public void orderAppear(String orderId, Map<String, String> map) {
        mModel.orderAppear(this, orderId, map);
    }

    @Override
    public void orderAppearSuccess() {
        mView.orderAppearSuccess();
    }

    @Override
    public void orderArraignment(String orderId, Map<String, String> map) {
        mModel.orderArraignment(this, orderId, map);
    }

    @Override
    public void orderArraignmentSuccess() {
        mView.orderArraignmentSuccess();
    }

    @Override
    public void orderPause(String orderId, Map<String, String> map) {
        mModel.orderPause(this, orderId, map);
    }

    /**
     * This result overload takes the returned pause bean, while the two-argument overload sends
     * the request; the bean reaches the view as is.
     */
    @Override
    public void orderPause(OrderPauseBean bean) {
        mView.orderPause(bean);
    }
}
