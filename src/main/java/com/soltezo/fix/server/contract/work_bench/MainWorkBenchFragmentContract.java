/*
 * Contract for the main workbench screen, which makes three independent requests: workbench data
 * as a WorkbenchNumberBean, company auth as a CompanyAuthBean, and an ad list as an ADlistBean.
 * Each request is a single Map-driven call on the Presenter and the Model. Each has a Resulte
 * method and a View method of the same name that take the matching bean.
 */
package com.soltezo.fix.server.contract.work_bench;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.entity.ADlistBean;
import com.soltezo.fix.server.bean.entity.WorkbenchNumberBean;

import java.util.Map;

public interface MainWorkBenchFragmentContract {

    interface View extends BaseView {
        /**
         * Callbacks here share the names of the requests, so workbench, getCompanyAuth and
         * getADList each appear in all four interfaces.
         */
        void workbench(WorkbenchNumberBean workbenchNumberBean);

        void getCompanyAuth(CompanyAuthBean companyAuthBean );
        void getADList(ADlistBean adlistBean );
    }

    interface Model extends BaseModel {
        void workbench(Resulte resulte, Map<String, String> map);

        void getCompanyAuth(Resulte resulte ,Map<String, String> map);

        void getADList(Resulte resulte ,Map<String, String> map);
    }

    interface Resulte extends BaseResulte {

        void workbench(WorkbenchNumberBean workbenchNumberBean);
        void getCompanyAuth(CompanyAuthBean companyAuthBean );
        void getADList(ADlistBean adlistBean );
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void workbench(Map<String, String> map);
        public abstract void getCompanyAuth(Map<String, String> map);
        public abstract void getADList(Map<String, String> map);
    }
}
