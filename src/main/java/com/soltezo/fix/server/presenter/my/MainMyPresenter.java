/*
 * Relays engineer profile and statistics requests from the view to the model, passing the
 * presenter itself as the result receiver in each call. showUseData and the EngineerStatBean
 * overload of getEngineerStat hand their beans to the view unchanged.
 */
package com.soltezo.fix.server.presenter.my;

import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.entity.EngineerStatBean;
import com.soltezo.fix.server.contract.my.MainMyFragmentContract;

import java.util.Map;

/**
 * MainMy现实类
 */
public class MainMyPresenter extends MainMyFragmentContract.Presenter implements MainMyFragmentContract.Resulte {

    @Override
    public void getUseInfo() {
        mModel.getUseInfo(this);
    }

    @Override
    public void upDateUseInfo(Map<String, String> stringStringMap) {
        mModel.upDateUseInfo(this, stringStringMap);
    }

    @Override
    public void getEngineerStat(Map<String, String> params) {
        mModel.getEngineerStat(this, params);
    }

    @Override
    public void showUseData(LoginBean loginBean) {
        mView.showUseData(loginBean);
    }

    @Override
    public void getEngineerStat(EngineerStatBean engineerStatBean) {
        mView.getEngineerStat(engineerStatBean);
    }
}
