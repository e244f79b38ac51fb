/*
 * Relays between an order screen and the contract's model for loading, editing, moving and
 * grabbing orders. Each request method passes this presenter as the model's receiver, along with
 * the caller's arguments untouched. Each result method hands its argument straight to the view.
 * Nothing is stored here, so several requests may be in flight and their results reach the view in
 * whatever order the model reports them.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.contract.order.OrderContract;

import java.util.Map;

public class OrderPresenter extends OrderContract.Presenter implements OrderContract.Resulte {
    @Override
    public void getOrderDispose(String order, String tag, String token) {
        // The three-argument form leaves out disposeType, and what happens without it is left to
        // the model.
        mModel.getOrderDispose(this, order, tag, token);
    }

    @Override
    public void getOrderDispose(String order, String tag, String token, String disposeType) {
        mModel.getOrderDispose(this, order, tag, token, disposeType);
    }

    @Override
    public void getOrderDetail(String orderId, String tag, String token) {
        // As with getOrderDispose, the overload with the extra type passes it through, and both
        // forms hand the same receiver to the model.
        mModel.getOrderDetail(this, orderId, tag, token);
    }

    @Override
    public void getOrderDetail(String orderId, String tag, String token, String type) {
        mModel.getOrderDetail(this, orderId, tag, token, type);
    }

    @Override
    public void assign(String orderid, Map<String, String> map) {
        mModel.assign(this, orderid, map);
    }

    @Override
    public void deleteProduct(String orderid, Map<String, String> map) {
        // Each delete request here goes to its own model method with the order id and the caller's
        // map, and the map's contents are not checked.
        mModel.deleteProduct(this, orderid, map);
    }

    @Override
    public void deleteParts(String orderid, Map<String, String> map) {
        mModel.deleteParts(this, orderid, map);
    }

    @Override
    public void deleteFaultType(String orderid, Map<String, String> map) {
        mModel.deleteFaultType(this, orderid, map);
    }

    @Override
    public void deleteRemark(String orderid, Map<String, String> map) {
        mModel.deleteRemark(this, orderid, map);
    }

    @Override
    public void deleteDevice(String orderid, Map<String, String> map) {
        mModel.deleteDevice(this, orderid, map);
    }

    @Override
    public void addImage(String orderid, Map<String, String> map) {
        mModel.addImage(this, orderid, map);
    }

    @Override
    public void deleteImage(String orderid, Map<String, String> map) {
        mModel.deleteImage(this, orderid, map);
    }

    @Override
    public void deleteCost(String orderId, Map<String, String> map) {
        mModel.deleteCost(this, orderId, map);
    }

    @Override
    public void orderTransfer(String orderId, Map<String, String> map) {
        mModel.orderTransfer(this, orderId, map);

    }

    @Override
    public void orderTransferSuccess() {
        mView.orderTransferSuccess();

    }

    @Override
    public void orderHandUp(String orderId, Map<String, String> map) {
        mModel.orderHandUp(this, orderId, map);
    }

    @Override
    public void orderDelete(String orderId, Map<String, String> map) {
        mModel.orderDelete(this, orderId, map);
    }

    @Override
    public void orderClose(String id, Map<String, String> map) {
        mModel.orderClose(this, id, map);
    }

    @Override
    public void orederUnfinishTaskNum(String orderId, Map<String, String> map) {
        mModel.orederUnfinishTaskNum(this, orderId, map);
    }

    @Override
    public void serviceOrderGrab(String orderId, Map<String, String> map) {
        mModel.serviceOrderGrab(this, orderId, map);
    }

    @Override
    public void sendBack(String orderId, Map<String, String> map) {
        mModel.sendBack(this, orderId, map);
    }

    @Override
    public void assignSuccess(NextBean bean) {
        mView.assignSuccess(bean);
    }

    /**
     * Passes both the code and the NextBean to the view unchanged, and the presenter does not
     * decide what the code means.
     */
    @Override
    public void assignSuccessError(int code, NextBean bean){
        mView.assignSuccessError(code, bean);
    }

    @Override
    public void deleteSuccess() {
        mView.deleteSuccess();
    }

    @Override
    public void orderHandUpSuccess() {
        mView.orderHandUpSuccess();
    }

    @Override
    public void orderDeleteSuccess() {
        mView.orderDeleteSuccess();
    }

    @Override
    public void orderCloseSuccess() {
        mView.orderCloseSuccess();
    }

    @Override
    public void sendBackSuccess() {
        mView.sendBackSuccess();
    }

    /**
     * Forwards the detail bean whatever it is, null included, so the view must handle a missing
     * detail itself.
     */
    @Override
    public void setData(OrderDetailBean bean) {
        mView.setData(bean);
    }

    @Override
    public void orederUnfinishTaskNumSuccess(UnfinishTaskNumReturnBean bean) {
        mView.orederUnfinishTaskNumSuccess(bean);
    }

    @Override
    public void serviceOrderGrabSuccess(NextBean bean) {
        mView.serviceOrderGrabSuccess(bean);
    }

    /**
     * Grab failures carry a code and a message instead of a bean, unlike assignSuccessError, and
     * both are forwarded without checks.
     */
    @Override
    public void serviceOrderGrabError(int code, String msg) {
        mView.serviceOrderGrabError(code, msg);
    }
}
