/*
 * Carries work-order handling actions between the screen and the data layer. Each request method
 * forwards its arguments to mModel along with this presenter, which serves as the
 * TaskOrderDealContract.Resulte callback. The result methods pass each outcome straight to mView.
 * The presenter keeps no state of its own: mModel and mView come from the contract's Presenter
 * base and must be non-null whenever a method runs. Nothing is checked or transformed on the way
 * through, so null ids, empty maps and null beans reach the model or view as given.
 */
package com.soltezo.fix.server.presenter.task;

import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;
import com.soltezo.fix.server.contract.task.TaskOrderDealContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskOrderDealPresenter extends TaskOrderDealContract.Presenter implements TaskOrderDealContract.Resulte {

    @Override
    public void getOrderTask(String service, String orderId, String token) {
        // getOrderTask and getOrderTaskDetail take service, orderId and token in that order, and
        // the model receives them in the same order.
        mModel.getOrderTask(this, service, orderId, token);
    }

    @Override
    public void getOrderTaskDetail(String service, String orderId, String token) {
        mModel.getOrderTaskDetail(this, service, orderId, token);
    }

    @Override
    public void deleteProduct(String orderId, Map<String, String> params) {
        // The delete requests below each pass the order id and params map unchanged. deleteSuccess
        // further down takes no argument, so the view cannot tell from that call which kind of
        // item was removed.
        mModel.deleteProduct(this, orderId, params);
    }

    @Override
    public void deleteParts(String orderId, Map<String, String> params) {
        mModel.deleteParts(this, orderId, params);
    }

    @Override
    public void deleteFaultType(String orderId, Map<String, String> params) {
        mModel.deleteFaultType(this, orderId, params);
    }

    @Override
    public void deleteRemark(String orderId, Map<String, String> params) {
        mModel.deleteRemark(this, orderId, params);
    }

    @Override
    public void deleteDevice(String orderId, Map<String, String> params) {
        mModel.deleteDevice(this, orderId, params);
    }

    @Override
    public void addImage(String orderId, Map<String, String> params) {
        mModel.addImage(this, orderId, params);
    }

    @Override
    public void deleteImage(String orderId, Map<String, String> params) {
        mModel.deleteImage(this, orderId, params);
    }

    @Override
    public void deleteCost(String orderId, Map<String, String> params) {
        mModel.deleteCost(this, orderId, params);
    }

    @Override
    public void dealRemote(String orderId, Map<String, String> params) {
        mModel.dealRemote(this, orderId, params);
    }

    @Override
    public void dealVisit(String orderId, Map<String, String> params) {
        mModel.dealVisit(this, orderId, params);
    }

    @Override
    public void dealSend(String orderId, Map<String, String> params) {
        mModel.dealSend(this, orderId, params);
    }

    @Override
    public void dealTransfer(String orderId, Map<String, String> params) {
        mModel.dealTransfer(this, orderId, params);
    }

    @Override
    public void orderAppear(String orderId, Map<String, String> params) {
        mModel.orderAppear(this, orderId, params);
    }

    @Override
    public void sendReceive(String orderId, Map<String, String> params) {
        mModel.sendReceive(this, orderId, params);
    }

    @Override
    public void pollingCheck(String orderId, Map<String, String> params) {
        mModel.pollingCheck(this, orderId, params);
    }

    /**
     * This is the request overload of orderPause; the one-argument orderPause(OrderPauseBean)
     * below is the result side, and only the parameter types tell the two apart.
     */
    @Override
    public void orderPause(String orderId, Map<String, String> params) {
        mModel.orderPause(this, orderId, params);
    }

    @Override
    public void orderTaskDealSendRepair(String orderId, Map<String, String> params) {
        mModel.orderTaskDealSendRepair(this, orderId, params);
    }

    @Override
    public void orderTaskFinsh(String orderId, Map<String, String> params, RequestBody body) {
        // The RequestBody is handed to the model as is, next to params, so the caller must build
        // it fully before this call.
        mModel.orderTaskFinsh(this, orderId, params, body);
    }

    @Override
    public void setData(OrderDetailBean orderDetailBean) {
        // The result side starts here. Each method forwards the model's answer to mView without a
        // null check, so a null bean reaches the view as null.
        mView.setData(orderDetailBean);
    }

    @Override
    public void remoteSuccess(NextBean bean) {
        mView.remoteSuccess(bean);
    }

    @Override
    public void sendRepairSuccess(NextBean bean) {
        mView.sendRepairSuccess(bean);
    }

    @Override
    public void orderTransferSuccess() {
        mView.orderTransferSuccess();
    }

    @Override
    public void orderAppearSuccess() {
        mView.orderAppearSuccess();
    }

    @Override
    public void deleteSuccess() {
        mView.deleteSuccess();
    }

    @Override
    public void sendReceiveSuccess() {
        mView.sendReceiveSuccess();
    }

    @Override
    public void pollingCheckSuccess(PollingCheckReturnBean pollingCheckReturnBean) {
        mView.pollingCheckSuccess(pollingCheckReturnBean);
    }

    /**
     * This result overload of orderPause receives the pause outcome from the model and differs
     * from the request only by its single OrderPauseBean parameter.
     */
    @Override
    public void orderPause(OrderPauseBean orderPauseBean) {
        mView.orderPause(orderPauseBean);
    }

    @Override
    public void finish() {
        // finish is passed on with no arguments, so what closing means is left entirely to the
        // view.
        mView.finish();
    }

}
