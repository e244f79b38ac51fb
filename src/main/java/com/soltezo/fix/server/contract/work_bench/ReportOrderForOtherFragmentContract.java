/*
 * Contract for a report-order form. The Presenter exposes only order creation and initialization,
 * while the Model adds a customer list fetch. Results come back as an AddOrderSuccessBean or a
 * ReportOrderInitBean.
 */
package com.soltezo.fix.server.contract.work_bench;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.Uptoken;

import java.util.List;
import java.util.Map;

public interface ReportOrderForOtherFragmentContract {

    interface View extends BaseView {

        /**
         * The View also accepts address, upload token, default address, fault tag and department
         * data, none of which has a matching Resulte callback; only orderCreateSucces has a
         * same-named Resulte method.
         */
        void setAddressListData(List<AddressBean> addressBeans);

        void setUpTokenData(Uptoken uptoken);

        void showDefaultAddress(AddressBean addressBean);

        void setTroubleDescribleTagsListData(List<DescribleTagBean> faultTypes);

        void initData(ReportOrderInitBean initBean);

        void setDeptListData(List<DepartmentBean> departmentBeans);

        void orderCreateSucces(AddOrderSuccessBean addOrderSuccessBean);
    }

    interface Model extends BaseModel {
        /**
         * Takes only the callback and no parameters, and has no Presenter counterpart.
         */
        void getCustomerList(Resulte resulte);

        /**
         * Named reportOrderCreate here but orderCreate on the Presenter.
         */
        void reportOrderCreate(Resulte resulte, Map<String, String> data);

        void reportInit(Resulte resulte);
    }

    interface Resulte extends BaseResulte {
        void orderCreateSucces(AddOrderSuccessBean bean);

        void reportInit(ReportOrderInitBean reportOrderInitBean);
    }


    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void orderCreate(Map<String, String> data);

        public abstract void reportInit();
    }

}
