/*
 * Covers changing a work order's delivery address and maintaining the user's own address list.
 * Each of the Presenter's five requests has a Model counterpart that also takes a Resulte.
 * Resulte's callbacks bring back a NextBean for the address change, a SelectAddressBean page for
 * the list, or plain completion signals for add and delete.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.SelectAddressBean;

import java.util.Map;

/**
 * 更换地址
 */

public interface AddressContract {
    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void dealSend(String orderId, Map<String,String> params);//更换 工单收货地址
        public abstract void getAddressList(int page);//获取我的收货地址列表
        public abstract void addAddress(Map<String,String> params);//添加地址
        public abstract void editAddress(Map<String,String> params);//编辑地址
        /**
         * Takes only the address id; the matching Model method is named deleteAddressList.
         */
        public abstract void deleteAddress(String id);//删除地址
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void sendSuccess(NextBean nextBean);                        //点击更换地址后  赋值到view
        void showAddress(SelectAddressBean selectAddressBean);      //我的地址列表
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void dealSend(Resulte resulte, String orderId, Map<String,String> params);
        void getAddressList(Resulte resulte, int page);
        void addAddress(Resulte resulte, Map<String,String> params);//添加地址
        void editAddress(Resulte resulte, Map<String,String> params);//编辑地址
        void deleteAddressList(Resulte resulte,String id);
    }

    interface Resulte extends BaseResulte {
        void sendSuccess(NextBean nextBean);
        void getAddressList(SelectAddressBean selectAddressBean);//获取到我的地址列表
        /**
         * Carries no payload, and Resulte declares no edit-specific callback of its own.
         */
        void addFinish();//添加地址
        void deleteFinish();//删除地址
    }
}
