/*
 * Ties a work-order list screen's View, Model and Presenter together around one ConfigBean result:
 * the Presenter fetches with no arguments, the Model's getList takes only a Resulte, and
 * Resulte.finish carries the same ConfigBean type that View.showListData displays.
 */
package com.soltezo.fix.server.contract;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.ConfigBean;

public interface MainWorkOrderFragmentContract {
    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getListDataRequest ();                                         //获取工单列表数据

        public abstract void check();
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void showListData(ConfigBean listBean);                                                   //获取工单列表
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        /**
         * Takes only the Resulte; no page or filter is passed in.
         */
        void getList(Resulte resulte);
    }

    interface Resulte extends BaseResulte{
        void finish(ConfigBean listBean);
    }
}
