/*
 * Defines a paged work-order list where the Presenter has separate first-load and load-more
 * requests and the View has matching showListData and showMoreListData, both receiving a
 * WorkOrderListBean. The Model offers only getList with a parameter map and a single finish
 * callback, so the first-page versus next-page distinction exists only on the Presenter and View
 * sides.
 */
package com.soltezo.fix.server.contract;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.WorkOrderListBean;

import java.util.Map;

public interface NewWorkOrderFramentContract {

    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getListDataRequest ();                                         //获取工单列表数据
        public abstract void getMoreListDataRequest();
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void showListData(WorkOrderListBean workOrderListBean);                              //工单列表  加载数据
        void showMoreListData(WorkOrderListBean workOrderListBean);                              //工单列表  加载数据
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        /**
         * The map carries every request parameter; no page number is passed separately, unlike
         * several other contracts here.
         */
        void getList(Resulte resulte, Map<String,String> params);
    }

    interface Resulte extends BaseResulte{
        void finish(WorkOrderListBean workOrderListBean);
    }
}
