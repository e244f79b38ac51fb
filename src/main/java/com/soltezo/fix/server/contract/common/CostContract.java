/*
 * Defines the add-cost screen for one record id: adding a cost entry and fetching the cost list
 * page by page. The Presenter, Model and Resulte take or return the same items, and the Model
 * calls also receive a Resulte.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.CostListBean;

import java.util.Map;

/**
 * 添加费用
 */
public interface CostContract {
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void addPrice(String id, Map<String, String> params);           //添加费用
        /**
         * Page comes before id here, the reverse of addPrice's id-first order.
         */
        public abstract void getPriceList(int page, String id);                         //获取费用列表
    }

    interface View extends BaseView {
        void addSuccess();
        void getCostList(CostListBean costListBean);
    }

    interface Model extends BaseModel {
        void addPrice(Resulte resulte, String id, Map<String, String> params);          //添加费用
        void getPriceList(Resulte resulte, int page, String id);                        //获取费用列表
    }

    interface Resulte extends BaseResulte{
        void addSuccess();
        void getCostList(CostListBean costListBean);
    }
}
