/*
 * Contract for handling a single task order: loading it, transferring it, finishing it, sending it
 * for repair, remote, visit and send handling, adding images, deleting attached items, polling
 * checks, pause and appear. The Presenter takes a path or id plus a parameter map. The Model takes
 * a Resulte callback and a token before the same data. Resulte declares the same ten callbacks as
 * View, so Model outcomes can be passed straight through to the View.
 */
package com.soltezo.fix.server.contract.task;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface TaskOrderDealContract {

    interface View extends BaseView {

        void orderTransferSuccess();

        /**
         * The only callback carrying an OrderDetailBean; no other View method here accepts order
         * details.
         */
        void setData(OrderDetailBean orderDetailBean);

        void finish();

        void sendReceiveSuccess();

        void remoteSuccess(NextBean nextBean);

        void sendRepairSuccess(NextBean nextBean);

        void pollingCheckSuccess(PollingCheckReturnBean pollingCheckReturnBean);

        void orderPause(OrderPauseBean orderPauseBean);

        void orderAppearSuccess();

        /**
         * There is a single no-argument success callback for all seven delete requests, so it does
         * not say which kind of item was removed.
         */
        void deleteSuccess();
    }

    interface Model extends BaseModel {
        /**
         * Takes token, path and id in that order, while the Presenter's getOrderTask takes path,
         * id and token, so forwarding between them needs the arguments reordered.
         */
        void getOrderTask(Resulte resulte, String token, String path, String id);

        void getOrderTaskDetail(Resulte resulte, String token, String path, String id);

        void dealTransfer(Resulte resulte, String token, Map<String, String> map);

        /**
         * The only request here that takes an okhttp3 RequestBody alongside the parameter map.
         */
        void orderTaskFinsh(Resulte resulte, String token, Map<String, String> map, RequestBody body);

        void orderTaskDealSendRepair(Resulte resulte, String token, Map<String, String> map);

        void sendReceive(Resulte resulte, String token, Map<String, String> map);

        /**
         * dealRemote and orderTaskDealSendRepair match by name the remoteSuccess and
         * sendRepairSuccess callbacks, and both of those callbacks carry a NextBean.
         */
        void dealRemote(Resulte resulte, String token, Map<String, String> map);

        /**
         * dealVisit, dealSend and addImage have no Resulte callback named for them.
         */
        void dealVisit(Resulte resulte, String token, Map<String, String> map);

        void dealSend(Resulte resulte, String token, Map<String, String> map);

        void addImage(Resulte resulte, String token, Map<String, String> map);

        void deleteImage(Resulte resulte, String token, Map<String, String> map);

        void deleteProduct(Resulte resulte, String token, Map<String, String> map);

        void deleteParts(Resulte resulte, String token, Map<String, String> map);

        void deleteCost(Resulte resulte, String token, Map<String, String> map);

        void deleteFaultType(Resulte resulte, String token, Map<String, String> map);

        void deleteRemark(Resulte resulte, String token, Map<String, String> map);

        void deleteDevice(Resulte resulte, String token, Map<String, String> map);

        /**
         * Pairs by name with pollingCheckSuccess, which takes a PollingCheckReturnBean.
         */
        void pollingCheck(Resulte resulte, String token, Map<String, String> map);

        void orderPause(Resulte resulte, String token, Map<String, String> map);

        void orderAppear(Resulte resulte, String token, Map<String, String> map);
    }


    interface Resulte extends BaseResulte {

        void orderTransferSuccess();

        void setData(OrderDetailBean orderDetailBean);

        void finish();

        void sendReceiveSuccess();

        void remoteSuccess(NextBean nextBean);

        void sendRepairSuccess(NextBean nextBean);

        void pollingCheckSuccess(PollingCheckReturnBean pollingCheckReturnBean);

        void orderPause(OrderPauseBean orderPauseBean);

        void orderAppearSuccess();

        void deleteSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Presenter methods name their leading String path or id, whereas Model methods take a
         * token in that position; only getOrderTask and getOrderTaskDetail receive all three
         * strings.
         */
        public abstract void getOrderTask(String path, String id, String token);

        public abstract void getOrderTaskDetail(String path, String id, String token);

        public abstract void dealTransfer(String path, Map<String, String> map);

        public abstract void orderTaskFinsh(String id, Map<String, String> map, RequestBody body);

        public abstract void orderTaskDealSendRepair(String id, Map<String, String> map);

        public abstract void sendReceive(String id, Map<String, String> map);

        public abstract void dealRemote(String id, Map<String, String> map);

        public abstract void dealVisit(String id, Map<String, String> map);

        public abstract void dealSend(String id, Map<String, String> map);

        public abstract void addImage(String id, Map<String, String> map);

        public abstract void deleteImage(String id, Map<String, String> map);

        public abstract void deleteProduct(String id, Map<String, String> map);

        public abstract void deleteParts(String id, Map<String, String> map);

        public abstract void deleteCost(String id, Map<String, String> map);

        public abstract void deleteFaultType(String id, Map<String, String> map);

        public abstract void deleteRemark(String id, Map<String, String> map);

        public abstract void deleteDevice(String path, Map<String, String> map);

        public abstract void pollingCheck(String path, Map<String, String> map);

        public abstract void orderPause(String path, Map<String, String> map);

        public abstract void orderAppear(String path, Map<String, String> map);
    }
}
