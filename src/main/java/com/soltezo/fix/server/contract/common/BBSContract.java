/*
 * Defines the work-order conversation screen: posting a reply, reading the message history in
 * pages, reading the follow-up list, and marking the order finished by the customer. Each
 * Presenter request is mirrored by a Model method that also takes a Resulte, and Resulte's four
 * callbacks match the View's four methods name for name.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.BBSListBean;

import java.util.Map;

/**
 * 工单详情  交流互动 历史对话数据 接口
 */
public interface BBSContract {
    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void addBBS(String id, Map<String,String> params);              //添加回复内容
        public abstract void getBBSList(String id, Map<String,String> params, int page);//获取所有评论内容
        /**
         * Has the same signature as getBBSList, and Resulte and View declare a single getBBSList
         * callback for list data.
         */
        public abstract void getBBSList2(String id, Map<String,String> params, int page);//获取所有评论内容
        /**
         * Resulte has no follow-up-specific callback; getBBSList with a BBSListBean is the only
         * list-typed callback declared here.
         */
        public abstract void getFollowBBSList(String id, Map<String,String> params, int page);//获取回复跟进列表
        public abstract void complainOrderFinish(String id, Map<String,String> params);     //客户完成工单
    }

    /**
     * View 视图
     */
    interface View extends BaseView {
        /**
         * Success and failure of a post are two separate no-argument callbacks, so no error detail
         * reaches the View through them.
         */
        void addBBSSuccess();                                                   //添加成功
        void addBBSFail();                                                      //添加失败
        void getBBSList(BBSListBean bbsListBean);                               //获取交流互动列表
        void complainOrderFinish();                                             //完成工单后的回调
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void addBBS(Resulte resulte, String id, Map<String,String> params);         //添加交流互动内容
        void getBBSList(Resulte resulte, String id, Map<String,String> params, int page);   //获取当前工单的所有交流互动内容
        void getBBSList2(Resulte resulte, String id, Map<String,String> params, int page);   //获取当前工单的所有交流互动内容
        void getFollowBBSList(Resulte resulte, String id, Map<String,String> params, int page);
        void complainOrderFinish(Resulte resulte, String id, Map<String,String> params);

    }

    interface Resulte extends BaseResulte{
        void addBBSSuccess();
        void addBBSFail();
        void getBBSList(BBSListBean bbsListBean);
        void complainOrderFinish();
    }
}
