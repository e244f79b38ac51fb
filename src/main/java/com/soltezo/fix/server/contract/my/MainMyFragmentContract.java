/*
 * Loads and updates user info and fetches engineer statistics. The presenter's calls map onto
 * Model calls that take a Resulte first, and Resulte's two callbacks match the View's in name and
 * signature. This contract uses BaseModel.
 */
package com.soltezo.fix.server.contract.my;

import com.soltezo.fix.server.base.BaseModel;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.entity.EngineerStatBean;

import java.util.Map;

public interface MainMyFragmentContract {

    interface View extends BaseView {
        void showUseData(LoginBean loginBean);

        void getEngineerStat(EngineerStatBean engineerStatBean);
    }

    interface Model extends BaseModel {

        /**
         * getUseInfo takes nothing beyond the callback, so whatever identifies the user has to
         * come from the model implementation.
         */
        void getUseInfo(MainMyFragmentContract.Resulte resulte);

        /**
         * upDateUseInfo has no callback of its own in Resulte, so any result must arrive through
         * showUseData, getEngineerStat or BaseResulte.
         */
        void upDateUseInfo(MainMyFragmentContract.Resulte resulte, Map<String, String> map);

        void getEngineerStat(MainMyFragmentContract.Resulte resulte, Map<String, String> map);

    }


    interface Resulte extends BaseResulte {

        void showUseData(LoginBean loginBean);

        void getEngineerStat(EngineerStatBean engineerStatBean);
    }

    public abstract class Presenter extends BasePresenter<MainMyFragmentContract.View, MainMyFragmentContract.Model> {

        public abstract void getUseInfo();

        public abstract void upDateUseInfo(Map<String, String> map);

        public abstract void getEngineerStat(Map<String, String> map);

    }

}
