/*
 * Defines choosing people or departments to act on a work order. Four order actions (arraignment,
 * assign, cooperate, transfer) each take an order id and a parameter map, and two paged lookups
 * fetch service departments and work users. Every action has a success callback with a NextBean
 * and an error callback that adds an int code, declared identically on Resulte and View. The View
 * also has load-more variants for both lookups and a showCompany method taking a DepartmentBean
 * list, which Resulte does not declare.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;

import java.util.List;
import java.util.Map;

public interface SelectPersonContract {

    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void arraignment(String orderId, Map<String,String> params);
        public abstract void assign(String orderId, Map<String,String> params);
        public abstract void cooperate(String orderId, Map<String,String> params);
        public abstract void transfer(String orderId, Map<String,String> params);
        public abstract void getServiceDepartmentList(Map<String,String> params, int page);
        /**
         * Every filter is a separate string here, whereas getServiceDepartmentList takes a
         * parameter map; the page comes last in both.
         */
        public abstract void getWorkUserList(String orderId,String departmentId,String accountName,String keyword,int page);
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void assignSuccess(NextBean nextBean);                          //指派后的回调
        /**
         * Error callbacks pass an int code alongside the NextBean, so the View receives both the
         * code and the response body.
         */
        void assignError(int code,NextBean nextBean);                             //点击过快 指派错误 回调
        void arraignmentSuccess(NextBean nextBean);                     //维修事项添加成功回调
        void arraignmentError(int code,NextBean nextBean);                        //点击过快 维修事项错误回调
        void taskCooperateSuccess(NextBean nextBean);                   //协作成功回调
        void taskCooperateError(int code,NextBean nextBean);                    //点击过快 协作错误回调
        void taskTransferSuccess(NextBean nextBean);                    //转派成功回调
        void taskTransferError(int code,NextBean nextBean);                     //点击过快 转派错误回调
        /**
         * Takes a plain List of DepartmentBean rather than a DepartmentListBean, unlike
         * showServiceDepartmentList.
         */
        void showCompany(List<DepartmentBean> list);
        void showWorkUserList(WorkUserBean workUserBean);
        void showMoreWorkUserList(WorkUserBean workUserBean);
        void showServiceDepartmentList(DepartmentListBean departmentListBean);
        void showMoreServiceDepartmentList(DepartmentListBean departmentListBean);

    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void assign(Resulte resulte, String orderId, Map<String,String> params);
        void arraignment(Resulte resulte, String orderId, Map<String,String> params);
        void cooperate(Resulte resulte, String orderId, Map<String,String> params);
        void transfer(Resulte resulte, String orderId, Map<String,String> params);
        void getServiceDepartmentList(Resulte resulte,Map<String,String> params, int page);
        void getWorkUserList(Resulte resulte,String orderId,String departmentId,String accountName,String keyword,int page);


    }

    interface Resulte extends BaseResulte {
        void assignSuccess(NextBean nextBean);
        void assignError(int code,NextBean nextBean);
        void arraignmentSuccess(NextBean nextBean);
        void arraignmentError(int code,NextBean nextBean);
        void taskCooperateSuccess(NextBean nextBean);
        void taskCooperateError(int code,NextBean nextBean);
        void taskTransferSuccess(NextBean nextBean);
        void taskTransferError(int code,NextBean nextBean);
        /**
         * Resulte has one callback per lookup; the first-page versus load-more split exists only
         * on the View.
         */
        void getServiceDepartmentList(DepartmentListBean departmentListBean);
        void getWorkUserList(WorkUserBean workUserBean);

    }
}
