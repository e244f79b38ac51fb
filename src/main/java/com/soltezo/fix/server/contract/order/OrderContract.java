/*
 * Covers the operations on a single order: reading its detail or dispose data, assign, adding and
 * deleting attached items, orderDelete, orderHandUp, orderTransfer, orderClose, sendBack,
 * serviceOrderGrab and counting unfinished tasks. Each of the 20 presenter methods has a Model
 * twin that takes a Resulte callback first. Each of the 12 Resulte callbacks has a View method of
 * the same name and signature. This contract uses BaseModel.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;

import java.util.Map;

public interface OrderContract {

    interface View extends BaseView {
        /**
         * setData is the only View callback that takes an OrderDetailBean, so both overloads of
         * getOrderDetail and getOrderDispose can reach the view with order data only here.
         */
        void setData(OrderDetailBean orderBean);

        /**
         * deleteSuccess carries no data, so on its own it cannot tell the view which of the seven
         * item delete calls finished.
         */
        void deleteSuccess();

        void assignSuccess(NextBean nextBean);

        /**
         * orderDeleteSuccess pairs by name with orderDelete, which keeps it apart from the generic
         * deleteSuccess.
         */
        void orderDeleteSuccess();

        void orderHandUpSuccess();

        void orderTransferSuccess();

        void orderCloseSuccess();

        void sendBackSuccess();

        /**
         * assign can end in assignSuccess or assignSuccessError. The error form still carries a
         * NextBean next to the code, whereas serviceOrderGrabError carries a message string.
         */
        void assignSuccessError(int code , NextBean nextBean);
        void serviceOrderGrabError(int code , String message);
        void serviceOrderGrabSuccess(NextBean nextBean);

        /**
         * Receives the UnfinishTaskNumReturnBean for orederUnfinishTaskNum, which takes the order
         * id and a map like the other actions.
         */
        void orederUnfinishTaskNumSuccess(UnfinishTaskNumReturnBean taskNumReturnBean);
    }

    interface Model extends BaseModel {
        /**
         * The four-argument and five-argument overloads differ only by a trailing type string.
         * Both pass the order id, a token and a role instead of a map.
         */
        void getOrderDetail(Resulte resulte, String id, String token, String role);

        void getOrderDispose(Resulte resulte, String id, String token, String role);

        void getOrderDetail(Resulte resulte, String id, String token, String role, String type);

        void getOrderDispose(Resulte resulte, String id, String token, String role, String type);

        /**
         * From here on, every Model call takes the Resulte, the order id and a string map, in that
         * order.
         */
        void assign(Resulte resulte, String id, Map<String,String> map);

        /**
         * addImage has no callback of its own in Resulte, so its outcome can only come through a
         * shared callback or BaseResulte.
         */
        void addImage(Resulte resulte, String id, Map<String,String> map);

        /**
         * This and the next six calls remove one kind of item from the order identified by id,
         * with the item chosen through the map.
         */
        void deleteImage(Resulte resulte, String id, Map<String, String> map);

        void deleteParts(Resulte resulte, String id, Map<String, String> map);

        void deleteProduct(Resulte resulte, String id, Map<String, String> map);

        void deleteFaultType(Resulte resulte, String id, Map<String, String> map);

        void deleteDevice(Resulte resulte, String id, Map<String, String> map);

        void deleteCost(Resulte resulte, String id, Map<String, String> map);

        void deleteRemark(Resulte resulte, String id, Map<String, String> map);

        void orderDelete(Resulte resulte, String id, Map<String, String> map);

        void orderHandUp(Resulte resulte, String id, Map<String, String> map);

        void orderTransfer(Resulte resulte, String id, Map<String, String> map);

        void orderClose(Resulte resulte, String id, Map<String, String> map);

        void sendBack(Resulte resulte, String id, Map<String, String> map);

        void orederUnfinishTaskNum(Resulte resulte, String id, Map<String, String> map);

        /**
         * serviceOrderGrab reports through serviceOrderGrabSuccess with a NextBean, or through
         * serviceOrderGrabError with a code and a message.
         */
        void serviceOrderGrab(Resulte resulte, String id, Map<String, String> map);
    }


    interface Resulte extends BaseResulte {
        void setData(OrderDetailBean orderBean);

        void deleteSuccess();

        void assignSuccess(NextBean nextBean);

        void orderDeleteSuccess();

        void orderHandUpSuccess();

        void orderTransferSuccess();

        void orderCloseSuccess();

        void sendBackSuccess();

        void assignSuccessError(int code,NextBean nextBean);

        void orederUnfinishTaskNumSuccess(UnfinishTaskNumReturnBean taskNumReturnBean);
        void serviceOrderGrabError(int code ,String message);
        void serviceOrderGrabSuccess(NextBean nextBean);
    }

    /**
     * Each method has the parameters of the same-named Model method minus the leading Resulte, so
     * an implementation has to supply that callback itself.
     */
    public abstract class Presenter extends BasePresenter<OrderContract.View, OrderContract.Model> {

        public abstract void getOrderDetail(String id, String token, String role);

        public abstract void getOrderDispose(String id, String token, String role);

        /**
         * This overload adds a type string to the three-argument form and corresponds to the
         * five-argument Model overload.
         */
        public abstract void getOrderDetail(String id, String token, String role,String type);

        public abstract void getOrderDispose(String id, String token, String role,String type);

        public abstract void assign(String id,Map<String,String> map);

        public abstract void addImage(String id,Map<String,String> map);

        public abstract void deleteImage(String id,Map<String,String> map);

        public abstract void deleteParts(String id,Map<String,String> map);

        public abstract void deleteProduct(String id,Map<String,String> map);

        public abstract void deleteFaultType(String id,Map<String,String> map);

        public abstract void deleteDevice(String id,Map<String,String> map);

        public abstract void deleteCost(String id,Map<String,String> map);

        public abstract void deleteRemark(String id,Map<String,String> map);

        public abstract void orderDelete(String id,Map<String,String> map);

        public abstract void orderHandUp(String id,Map<String,String> map);

        public abstract void orderTransfer(String id,Map<String,String> map);

        public abstract void orderClose(String id,Map<String,String> map);

        public abstract void sendBack(String id,Map<String,String> map);

        public abstract void orederUnfinishTaskNum(String id,Map<String,String> map);

        public abstract void serviceOrderGrab(String id,Map<String,String> map);
    }

}
