/*
 * Bridges the statistics screen and its model for three kinds of figures, company, user and
 * company-user, each with a plain form and a Load form. Each request method forwards the type and
 * parameter map to the matching mModel call, with this presenter as the receiver. The model hands
 * a StatisticsBean back through the matching Show method, which passes it to mView unchanged.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.StatisticsBean;
import com.soltezo.fix.server.contract.common.StatisticsContract;

import java.util.Map;

public class StatisticsPresenter extends StatisticsContract.Presenter
    implements StatisticsContract.Resulte {

    @Override
    public void getCompanyStat(String type, Map<String, String> map) {
        mModel.getCompanyStat(this,type,map);
    }

    @Override
    public void getUserStat(String type, Map<String, String> map) {
        mModel.getUserStat(this, type, map);
    }

    @Override
    public void getCompanyUserStat(String type, Map<String, String> map) {
        mModel.getCompanyUserStat(this, type, map);
    }

    @Override
    public void getCompanyStatLoad(String type, Map<String, String> map) {
        mModel.getCompanyStatLoad(this, type, map);
    }

    @Override
    public void getUserStatLoad(String type, Map<String, String> map) {
        mModel.getUserStatLoad(this, type, map);
    }

    @Override
    public void getCompanyUserStatLoad(String type, Map<String, String> map) {
        mModel.getCompanyUserStatLoad(this, type, map);
    }

    /**
     * None of the Show handlers checks for null or empty data, so the view methods get whatever
     * bean the model supplies.
     */
    @Override
    public void getCompanyStatShow(StatisticsBean statisticsBean) {
        mView.getCompanyStatShow(statisticsBean);
    }

    @Override
    public void getUserStatShow(StatisticsBean statisticsBean) {
        mView.getUserStatShow(statisticsBean);
    }

    @Override
    public void getCompanyUserStatShow(StatisticsBean statisticsBean) {
        mView.getCompanyUserStatShow(statisticsBean);
    }

    @Override
    public void getCompanyStatLoadShow(StatisticsBean statisticsBean) {
        mView.getCompanyStatLoadShow(statisticsBean);
    }

    @Override
    public void getUserStatLoadShow(StatisticsBean statisticsBean) {
        mView.getUserStatLoadShow(statisticsBean);
    }

    @Override
    public void getCompanyUserStatLoadShow(StatisticsBean statisticsBean) {
        mView.getCompanyUserStatLoadShow(statisticsBean);
    }

}
