/*
 * Defines adding a remark to a work order by id, with extra fields in a parameter map; the Model
 * takes a Resulte first, and success comes back through a no-argument addSuccess on both Resulte
 * and View.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;

import java.util.Map;

/**
 * 工单的备注接口
 */
public interface RemarkContract {

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void addRemark(String id , Map<String,String> params);
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void addSuccess();
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void addRemark(Resulte resulte , String id , Map<String,String> params);
    }

    interface Resulte extends BaseResulte{
        void addSuccess();
    }
}
