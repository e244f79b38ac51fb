/*
 * Loads an order for evaluation and submits an evaluation. Presenter calls reach the Model with a
 * Resulte prepended, and Resulte's setData and addOrderEvaluate match the View's. Both calls carry
 * a loginCode string, and only the detail call also carries cxOrderCode. This contract uses
 * BaseModel.
 */
package com.soltezo.fix.server.contract.order;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.OrderDetailBean;

import java.util.Map;

public interface EvaluatedContract {

    interface View extends BaseView {
        void setData(OrderDetailBean orderDetailBean);

        void addOrderEvaluate();
    }

    interface Model extends BaseModel {
        void orderEvaluate(Resulte resulte, String loginCode, String cxOrderCode, Map<String, String> map);

        void addOrderEvaluate(Resulte resulte, String loginCode, Map<String, String> map);

    }


    interface Resulte extends BaseResulte {

        void setData(OrderDetailBean orderDetailBean);

        /**
         * addOrderEvaluate takes nothing, so the submitted evaluation is not echoed back to the
         * view.
         */
        void addOrderEvaluate();
    }

    public abstract class Presenter extends BasePresenter<EvaluatedContract.View, EvaluatedContract.Model> {

        public abstract void orderEvaluate(String loginCode, String cxOrderCode, Map<String, String> map);

        public abstract void addOrderEvaluate(String loginCode, Map<String, String> map);
    }
}
