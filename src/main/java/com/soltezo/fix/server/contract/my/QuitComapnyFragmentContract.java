/*
 * Lists a user's companies page by page and quits a company. The presenter's calls reach the Model
 * with a Resulte prepended. Resulte then serves a View whose list callback has a different name.
 * This contract uses BaseModel.
 */
package com.soltezo.fix.server.contract.my;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.CompanyListBean;

import java.util.Map;

public interface QuitComapnyFragmentContract {

    interface View extends BaseView {
        void showCompany(CompanyListBean companyListBean);

        void quitCompany();
    }

    interface Model extends BaseModel {
        void getCompanyList(Resulte resulte, String userId,int page);

        void quitCompany(Resulte resulte, Map<String,String> map);
    }


    interface Resulte extends BaseResulte {

        /**
         * Resulte.getCompanyList carries the same CompanyListBean type as View.showCompany, but
         * the names differ, so an implementation that forwards results must map one name onto the
         * other.
         */
        void getCompanyList(CompanyListBean companyListBean);

        void quitCompany();
    }

    /**
     * View and Model here resolve to the nested types of this contract, not to the base
     * interfaces.
     */
    public abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCompanyList(String userId, int page);

        public abstract void quitCompany(Map<String,String > map);
    }
}
