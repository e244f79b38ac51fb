/*
 * Defines what happens after a code is scanned: joining a company, reporting an order, opening the
 * device or visitor workbench, and looking up company details by id. Each Presenter request has a
 * Model counterpart that takes a Resulte first, though the two company lookups are named
 * getCompanyInfoId and getCompanyInfoScan on the Model side. Resulte mirrors the View's four
 * setters, with the visitor workbench returning a VisitorBean and the others a ConfirmCompanyBean.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.VisitorBean;

import java.util.Map;

/**
 * 扫码后的 加入公司 接口
 */
public interface ScanFragmentContract {

    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getScanJionCompany(Map<String,String> params);
        public abstract void getReportOrderScan(Map<String,String> params);
        public abstract void getScanDeviceWorkBench(Map<String,String> params);
        public abstract void getScanVisitorWorkBench(Map<String,String> params);
        /**
         * Resulte declares no callback specific to the company lookups; only the four setters and
         * those inherited from BaseResulte are available to report back.
         */
        public abstract void getCompanyId(String id);
        public abstract void getCompanyScan(String id);
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void setData(ConfirmCompanyBean bean);
        void setReportOrderData(ConfirmCompanyBean bean);
        void setScanDeviceWorkBench(ConfirmCompanyBean bean);
        void setScanVisitorWorkBench(VisitorBean bean);
    }

    interface Resulte extends BaseResulte {
        void setData(ConfirmCompanyBean bean);
        void setReportOrderData(ConfirmCompanyBean bean);
        void setScanDeviceWorkBench(ConfirmCompanyBean bean);
        void setScanVisitorWorkBench(VisitorBean bean);
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void getScanJionCompany(Resulte resulte, Map<String,String> params);
        void getReportOrderScan(Resulte resulte, Map<String,String> params);
        void getScanDeviceWorkBench(Resulte resulte, Map<String,String> params);
        void getScanVisitorWorkBench(Resulte resulte, Map<String,String> params);
        void getCompanyInfoId(Resulte resulte,String id);
        void getCompanyInfoScan(Resulte resulte, String id);
    }

}
