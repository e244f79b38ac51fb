/*
 * Defines a paged engineer list: the Presenter passes a parameter map and page number, the Model
 * adds a Resulte to the same pair, and both Resulte and View receive the result as an
 * EngineerListBean through methods named getEngList.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.EngineerListBean;

import java.util.Map;

/**
 * 获取工程师列表
 */
public interface EngineerListContract {

    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getEngList(Map<String, String> params, int page);
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void getEngList(EngineerListBean engineerListBean);
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void getEngList(Resulte resulte, Map<String, String> params, int page);
    }

    interface Resulte extends BaseResulte{
        void getEngList(EngineerListBean engineerListBean);
    }
}
