/*
 * Contract for a report-order form that needs initialization data, department lists and group push
 * data. Presenter methods mirror the Model's minus the Resulte callback. Each of the four Resulte
 * callbacks has a View method taking the same argument types.
 */
package com.soltezo.fix.server.contract.work_bench;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.Uptoken;

import java.util.List;
import java.util.Map;

public interface ReportOrderFragmentContract {

    interface View extends BaseView {

        /**
         * setAddressListData, setCompanyListData, setUpTokenData, showDefaultAddress and
         * setVersionData have no Resulte counterpart in this contract.
         */
        void setAddressListData(List<AddressBean> addressBeans);

        void setCompanyListData(List<CompanyBean> companyBeans);


        void setUpTokenData(Uptoken uptoken);


        void showDefaultAddress(AddressBean addressBean);

        void initData(ReportOrderInitBean initBean);


        void setVersionData(int version);

        void orderCreateSucces(AddOrderSuccessBean addOrderSuccessBean);

        void getDeptList(DepartmentListBean departmentListBean);

        void getGroupPush(DepartmentBean group,int type);
    }

    interface Model extends BaseModel {
        void getCustomerList(Resulte resulte);


        void reportOrderCreate(Resulte resulte, Map<String, String> data);


        /**
         * reportInit is overloaded, taking either a path alone or a path and an id; only one
         * Resulte.reportInit callback exists for both forms.
         */
        void reportInit(Resulte resulte, String path);

        void reportInit(Resulte resulte, String path, String id);

        void getDeptList(Resulte resulte , Map<String, String> data);

        /**
         * The int type appears in the Model request, the Resulte callback and the View callback,
         * so it can travel with the result and tell the View which kind of group push it answers.
         */
        void getGroupPush(Resulte resulte , Map<String, String> data,int type);
    }

    interface Resulte extends BaseResulte {

        void orderCreateSucces(AddOrderSuccessBean bean);

        void reportInit(ReportOrderInitBean reportOrderInitBean);


        void getDeptList(DepartmentListBean departmentListBean);

        void getGroupPush(DepartmentBean group,int type);
    }


    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void orderCreate(Map<String, String> data);

        public abstract void reportInit(String path);

        public abstract void reportInit(String path, String id);

        public abstract void getDeptList(Map<String, String> data);

        public abstract void getGroupPush(Map<String, String> data,int type);
    }

}
