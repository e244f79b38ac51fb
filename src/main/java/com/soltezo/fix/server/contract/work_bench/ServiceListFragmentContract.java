/*
 * Contract for the service list screen: listing by page and key, an Enble listing variant, adding
 * and deleting services, and transferring an order. Model methods take a Resulte callback first,
 * and the Presenter drops it.
 */
package com.soltezo.fix.server.contract.work_bench;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.ServiceListBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;

import java.util.Map;

public interface ServiceListFragmentContract {
    interface View extends BaseView {

        /**
         * The View has separate show and show-more methods, while Resulte declares a single
         * getServiceList callback for both.
         */
        void showServiceList(ServiceListBean serviceListBean);
        void showMoreServiceList(ServiceListBean serviceListBean);
        void transferSuccess(NextBean nextBean);

        void addSuccess();

        void delServier();
    }


    interface Model extends BaseModel {
        void delServier(Resulte  resulte ,String path, String token);
        void addKnowerService(Resulte  resulte ,String path, String token);
        void getServiceList(Resulte  resulte ,int page, String key);
        void getServiceListEnble(Resulte  resulte ,int page, String key);
        void orderTransfer(Resulte  resulte ,String id, Map<String, String> data);
    }


    interface Resulte extends BaseResulte {

        void getServiceList(ServiceListBean serviceListBean);
        void transferSuccess(NextBean nextBean);
        void addSuccess();
        void delServier();
    }


    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void delServier(String path, String token);
        /**
         * Takes a CompanyBean and knower_id, while the Model's matching addKnowerService takes a
         * path and a token; the parameter lists differ, so mapping one to the other falls to the
         * implementation.
         */
        public abstract void addService(CompanyBean companyBean, String knower_id);
        public abstract void getServiceList(int page, String key);
        public abstract void getServiceListEnble(int page, String key);
        public abstract void orderTransfer(String id, Map<String, String> data);
    }
}
