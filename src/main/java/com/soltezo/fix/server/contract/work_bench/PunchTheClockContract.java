/*
 * Contract for clocking in and asking for leave. Unlike the other contracts, it declares no Model
 * or Resulte interface; the Presenter is typed on BaseModel_2022 instead.
 */
package com.soltezo.fix.server.contract.work_bench;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.entity.PunchTheClockBean;

import java.util.Map;

public interface PunchTheClockContract {

    interface View extends BaseView {

        void getPunchTheClock(PunchTheClockBean punchTheClockBean);

        void punchTheClockSuccess(PunchTheClockBean punchTheClockBean);

        /**
         * The only failure callback in this contract, and it carries no bean; each of the three
         * success callbacks gets a PunchTheClockBean.
         */
        void punchTheClockFail();

        void askForLeaveSuccess(PunchTheClockBean punchTheClockBean);
    }


    abstract class Presenter extends BasePresenter<View, BaseModel_2022> {

        public abstract void getPunchTheClock(Map<String, String> map);

        public abstract void punchTheClock(Map<String, String> map);

        public abstract void askForLeave(Map<String, String> map);
    }

}
