/*
 * Declares the address-change and address-list screen contract against BaseModel_2022 instead of a
 * contract-specific Model, so it defines no Model or Resulte of its own. The View side matches
 * AddressContract's, while every Presenter request here takes a parameter map, including
 * deleteAddress, which receives a map rather than an id.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.SelectAddressBean;

import java.util.Map;

public interface AddressContract_2022 {
    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View, BaseModel_2022> {
        public abstract void dealSend(String orderId, Map<String,String> params);//更换 工单收货地址
        public abstract void getAddressList(Map<String,String> params,int page);//获取我的收货地址列表
        public abstract void addAddress(Map<String,String> params);//添加地址
        public abstract void editAddress(Map<String,String> params);//编辑地址
        public abstract void deleteAddress(Map<String,String> params);//删除地址

    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void sendSuccess(NextBean nextBean);//点击更换地址后  赋值到view
        void showAddress(SelectAddressBean selectAddressBean);//我的地址列表


    }


}
