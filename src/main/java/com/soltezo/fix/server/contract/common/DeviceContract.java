/*
 * Defines the device-selection flow for a work order: querying brands, models and products; adding
 * a new brand, model or product; adding a brand picked from the order's suggestions; and paging
 * through the order's selection history. Every Presenter request has a Model twin whose first
 * parameter is a Resulte, and Resulte repeats the View's callbacks except orderMoreHistory. Brand,
 * model and product queries all come back as BrandListBean, while additions return BrandBean for a
 * brand and SuccessBean for a model or product.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.bean.SuccessBean;

import java.util.Map;

/**
 * 获取设备相关接口
 */

public interface DeviceContract {

    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<DeviceContract.View, DeviceContract.Model> {
        public abstract void getBrand(String typeId);   //获取品牌列表
        /**
         * The keyword comes first, ahead of the type and brand ids that the product query also
         * takes.
         */
        public abstract void getModel(String keyword, String typeId, String brandId);  //获取型号列表
        public abstract void getProduct(String typeId, String brandId);     //获取产品列表
        public abstract void addBrand(String orderId, String brandName);    //新增品牌
        /**
         * Unlike addBrand, which takes just a brand name, this variant also takes a company id and
         * a parameter map.
         */
        public abstract void addBrandFromOrder(String orderId, String companyId, Map<String, String> params);    //从工单智能选型中选择添加品牌
        public abstract void addModel(String orderId, String brandId, String modelName, String productId);      //新增型号
        public abstract void addProduct(String orderId, String brandId, String modelId);        //新增产品
        public abstract void orderHistory(String orderId, Map<String, String> params, int page);    //根据工单id获取 智能选型历史记录

    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        //工单智能选型查询品牌
        void showBrand(BrandListBean brandListBean);
        //工单智能选型查询型号
        void showModel(BrandListBean brandListBean);
        //工单智能选型查询产品
        void showProduct(BrandListBean brandListBean);
        //新增品牌后的回调
        void addSuccess(BrandBean brandBean);
        //新增型号 产品的回调
        void addSuccess(SuccessBean successBean);
        //选择历史记录的回调
        void orderHistory(OrderHistoryBean orderHistoryBean);

        /**
         * Resulte declares only orderHistory, so the split between the first history page and
         * later ones exists on the View side alone.
         */
        void orderMoreHistory(OrderHistoryBean orderHistoryBean);
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        /**
         * These Model methods spell the callback type as DeviceContract.Resulte, which is the same
         * nested Resulte that orderHistory refers to unqualified.
         */
        void getBrand(DeviceContract.Resulte resulte, String typeId);   //获取品牌列表
        void getModel(DeviceContract.Resulte resulte, String keyword, String typeId, String brandId);  //获取型号列表
        void getProduct(DeviceContract.Resulte resulte, String typeId, String brandId);     //获取产品列表
        void addBrand(DeviceContract.Resulte resulte, String orderId, String brandName);    //新增品牌
        void addBrandFromOrder(DeviceContract.Resulte resulte, String orderId, String companyId, Map<String, String> params);    //从工单智能选型中选择添加品牌
        void addModel(DeviceContract.Resulte resulte, String orderId, String brandId, String modelName, String productId);      //新增型号
        void addProduct(DeviceContract.Resulte resulte, String orderId, String brandId, String modelId);        //新增产品
        void orderHistory(Resulte resulte, String orderId, Map<String,String> params, int page);
    }

    interface Resulte extends BaseResulte{
        //工单智能选型查询品牌
        void showBrand(BrandListBean brandListBean);
        //工单智能选型查询型号
        void showModel(BrandListBean brandListBean);
        //工单智能选型查询产品
        void showProduct(BrandListBean brandListBean);
        //新增品牌后的回调
        void addSuccess(BrandBean brandBean);
        //新增型号 产品的回调
        void addSuccess(SuccessBean successBean);
        //选择历史记录的回调
        void orderHistory(OrderHistoryBean orderHistoryBean);
    }
}
