/*
 * Defines the tag screen: a paged tag list and adding a tag by name, with the Model taking a
 * Resulte first. Resulte and View declare the same two callbacks: showTageList with a TagListBean
 * and a no-argument addTag.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.TagListBean;

import java.util.Map;

/**
 * 添加标签
 */
public interface TagContract {
    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        /**
         * params is a raw Map, so its key and value types are not checked at compile time.
         */
        public abstract void getTagList(int page , Map params);
        public abstract void addTag(String tageName , Map params);
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        void showTageList(TagListBean listBean);                    //显示标签列表
        void addTag();
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void getTagList(Resulte resulte , int page , Map params);
        void addTag(Resulte resulte , String tageName , Map params);
    }


    interface Resulte extends BaseResulte{
        void showTageList(TagListBean listBean);
        void addTag();
    }
}
