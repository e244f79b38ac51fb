/*
 * Defines picking and adding a fault reason: paged queries for fault names and fault models, and
 * adding the chosen one to a task by id. The Model methods take a Resulte first and otherwise
 * repeat the Presenter's arguments. Resulte has one callback per query, while the View has a
 * first-load and a load-more method for each, all receiving a FaultTypeListBean.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.FaultTypeListBean;

import java.util.Map;

/**
 * 添加故障原因
 */

public interface SelectFaultTypeContract {
    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void addFaultType(String taskId, Map<String,String> params);
        public abstract void getFaultTypeName(int page, Map<String,String> params);
        /**
         * Besides the parameter map, takes a keyword and an int i, whereas getFaultTypeName takes
         * only a page and the map.
         */
        public abstract void getFaultTypeModel(String keyword, int i, Map<String,String> params);
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void addFaultTypeSuccess();                                                         //添加维修原因成功
        void showFaultTypeModel(FaultTypeListBean faultTypeListBean);                       //获取故障现象型号
        void showFaultTypeName(FaultTypeListBean faultTypeListBean);                        //获取故障现象名称
        void showMoreFaultTypeModel(FaultTypeListBean faultTypeListBean);                   //添加更新故障现象型号
        void showMoreFaultTypeName(FaultTypeListBean faultTypeListBean);                    //添加更新故障现象名称
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void addFaultType(Resulte resulte, String taskId, Map<String,String> params);
        void getFaultTypeName(Resulte resulte, int page, Map<String,String> params);
        void getFaultTypeModel(Resulte resulte, String keyword, int i, Map<String,String> params);

    }


    interface Resulte extends BaseResulte {
        void addFaultTypeSuccess();
        void getFaultTypeName(FaultTypeListBean faultTypeListBean);
        /**
         * Named differently from the View's showFaultTypeModel, which takes the same
         * FaultTypeListBean.
         */
        void getFaultTypeModel(FaultTypeListBean faultTypeListBean);

    }
}
