/*
 * Defines three statistics queries: personal by user id, company by company id, and per-user
 * within a company, each in an initial form and a Load form. The Presenter, Model, Resulte and
 * View each declare six methods that pair up by name, all carrying a StatisticsBean back, and
 * Resulte's callbacks carry exactly the View's names.
 */
package com.soltezo.fix.server.contract.common;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.StatisticsBean;

import java.util.Map;

/**
 * 获取数据统计数据
 */
public interface StatisticsContract {
    /**
     * Presenter 接口
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getUserStat(String userId, Map<String,String> params);          //个人数据统计
        /**
         * Takes the same arguments as getUserStat and has its own callback, getUserStatLoadShow,
         * with the same StatisticsBean type.
         */
        public abstract void getUserStatLoad(String userId, Map<String,String> params);


        public abstract void getCompanyStat(String companyId, Map<String,String> params);            //按ID查找工程师数据统计
        /**
         * Takes the same arguments as getCompanyStat; its counterpart callback is
         * getCompanyStatLoadShow.
         */
        public abstract void getCompanyStatLoad(String companyId, Map<String,String> params);            //按ID查找工程师数据统计

        public abstract void getCompanyUserStat(String companyId, Map<String,String> params);    //按照公司查工程师列表
        /**
         * Has the same signature as getCompanyUserStat and differs only by name and by its
         * getCompanyUserStatLoadShow callback.
         */
        public abstract void getCompanyUserStatLoad(String companyId, Map<String,String> params);    //按照公司查工程师列表
    }

    /**
     * View 视图
     */
    interface View extends BaseView {

        /**
         * Callback names end in Show on both View and Resulte, so a Resulte implementation can
         * forward each one to the View method of the same name.
         */
        void getUserStatShow(StatisticsBean statisticsBean);
        void getUserStatLoadShow(StatisticsBean statisticsBean);

        void getCompanyStatShow(StatisticsBean statisticsBean);
        void getCompanyStatLoadShow(StatisticsBean statisticsBean);

        void getCompanyUserStatShow(StatisticsBean statisticsBean);
        void getCompanyUserStatLoadShow(StatisticsBean statisticsBean);
    }

    /**
     * Model 数据操作
     */
    interface Model extends BaseModel {
        void getUserStat(Resulte resulte, String userId, Map<String,String> params);
        void getUserStatLoad(Resulte resulte, String userId, Map<String,String> params);

        void getCompanyStat(Resulte resulte, String companyId, Map<String,String> params);
        void getCompanyStatLoad(Resulte resulte, String companyId, Map<String,String> params);

        void getCompanyUserStat(Resulte resulte, String companyId, Map<String,String> params);
        void getCompanyUserStatLoad(Resulte resulte, String companyId, Map<String,String> params);
    }

    interface Resulte extends BaseResulte{

        void getUserStatShow(StatisticsBean statisticsBean);
        void getUserStatLoadShow(StatisticsBean statisticsBean);

        void getCompanyStatShow(StatisticsBean statisticsBean);
        void getCompanyStatLoadShow(StatisticsBean statisticsBean);

        void getCompanyUserStatShow(StatisticsBean statisticsBean);
        void getCompanyUserStatLoadShow(StatisticsBean statisticsBean);
    }

}
