/*
 * Defines a spare-part picker with four paged queries: the part list for a company id, models for
 * a category id filtered by content text, attributes from a parameter map, and a free search. Each
 * query has a Model twin that takes a Resulte first. The View has a first-load and a load-more
 * method per query, while Resulte has one callback per query; attributes come back as
 * PartAttributeListBean and the other three as PartListBean.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.PartAttributeListBean;
import com.soltezo.fix.server.bean.PartListBean;

import java.util.Map;

/**
 * 添加配件列表
 */

public interface SelectPartContract {

    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getPartName(int page,String companyId);//获取配件对应的品牌
        /**
         * Takes text, page and category id in that order, while getPartName puts the page first.
         */
        public abstract void getPartModel(String content,int page,String categoryId);//根据配件的品牌获取对应的型号
        public abstract void getPartAttribute(int page,Map<String,String> params);//根据配件的型号获取配件的属性
        public abstract void getSeachPartName(int page,Map<String,String> params);//搜索配件并获取配件的品牌
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void showPartName(PartListBean partListBean);//配件品牌
        void showPartModel(PartListBean partListBean);//品牌对应的型号
        void showPartAttribute(PartAttributeListBean attributeListBean);//选择属性
        void showPartSearch(PartListBean partListBean);//搜索的配件展示

        void showMorePartName(PartListBean partListBean);//配件品牌
        void showMorePartModel(PartListBean partListBean);//品牌对应的型号
        void showMorePartAttribute(PartAttributeListBean attributeListBean);//选择属性
        void showMorePartSearch(PartListBean partListBean);//搜索的配件展示

    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void getPartName(Resulte resulte, int page,String companyId);
        void getPartModel(Resulte resulte, String content,int page,String categoryId);
        void getPartAttribute(Resulte resulte, int page,Map<String,String> params);
        void getSeachPartName(Resulte resulte, int page, Map<String,String> params);


    }

    interface Resulte extends BaseResulte {
        void getPartName(PartListBean partListBean);//配件品牌
        void getPartModel(PartListBean partListBean);//品牌对应的型号
        void getPartAttribute(PartAttributeListBean partAttributeListBean);//选择属性
        /**
         * The search callback is named getPartSeach, while the Presenter and Model side use
         * getSeachPartName.
         */
        void getPartSeach(PartListBean partListBean);//搜索的配件
    }
}
