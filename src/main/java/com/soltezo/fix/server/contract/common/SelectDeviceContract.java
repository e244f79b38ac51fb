/*
 * Defines the add-device screen: listing devices page by page, searching them, and attaching a
 * chosen device to a record by id. The Model methods repeat the Presenter's arguments after a
 * leading Resulte.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.DeviceListBean;

import java.util.Map;

/**
 * 添加设备接口
 */
public interface SelectDeviceContract {
    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void addDevice(String id, Map<String,String> params);
        public abstract void getDeviceList(Map<String,String> params,int page);
        /**
         * Takes the same parameters as getDeviceList: a parameter map and a page number.
         */
        public abstract void serchDeviceList(Map<String,String> params,int page);
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void addDeviceSuccess();
        void getDeviceList(DeviceListBean deviceListBean);
        /**
         * Resulte declares one getDeviceList for list data, so the first-page versus next-page
         * split exists on the View side only.
         */
        void getMoreDeviceList(DeviceListBean deviceListBean);
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void getDeviceList(Resulte resulte, Map<String,String> params,int page);
        void serchDeviceList(Resulte resulte, Map<String,String> params,int page);
        void addDevice(Resulte resulte, String id, Map<String,String> params);
    }

    interface Resulte extends BaseResulte {
        void addDeviceSuccess();
        void getDeviceList(DeviceListBean deviceListBean);
    }
}
