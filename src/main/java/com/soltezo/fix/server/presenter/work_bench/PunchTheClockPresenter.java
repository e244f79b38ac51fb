/*
 * Handles clock data through mModel's generic get and post calls. Each call gets a string key, the
 * params map, the bean class to parse into, an inline OnNetCallBack and this presenter. Each
 * callback maps three outcomes onto the view: onNext passes the parsed bean, onEmptyData passes
 * null, and onError either does nothing or reports a failure.
 */
package com.soltezo.fix.server.presenter.work_bench;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.bean.entity.PunchTheClockBean;
import com.soltezo.fix.server.contract.work_bench.PunchTheClockContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class PunchTheClockPresenter extends PunchTheClockContract.Presenter {

    @Override
    public void getPunchTheClock(Map<String, String> params) {
        mModel.get("PUNCHTHECLOCK_GETPUNCHTHECLOCK", params, PunchTheClockBean.class, new OnNetCallBack<PunchTheClockBean>() {
            @Override
            public void onNext(PunchTheClockBean bean) {
                mView.getPunchTheClock(bean);
            }

            @Override
            public void onEmptyData() {
                mView.getPunchTheClock(null);
            }

            // A failed fetch is dropped here, so the view is not told about it.
            @Override
            public void onError(int code, String msg) {

            }
        }, this);
    }

    @Override
    public void punchTheClock(Map<String, String> params) {
        mModel.post("PUNCHTHECLOCK_PUNCHTHECLOCK", params, PunchTheClockBean.class, new OnNetCallBack<PunchTheClockBean>() {
            @Override
            public void onError(int code, String msg) {
                mView.punchTheClockFail();
            }

            @Override
            public void onNext(PunchTheClockBean bean) {
                mView.punchTheClockSuccess(bean);
            }

            @Override
            public void onEmptyData() {
                // Empty data still counts as success; the view receives null and must handle it.
                mView.punchTheClockSuccess(null);
            }
        }, this);
    }

    @Override
    public void askForLeave(Map<String, String> params) {
        mModel.post("PUNCHTHECLOCK_ASKFORLEAVE", params, PunchTheClockBean.class, new OnNetCallBack<PunchTheClockBean>() {
            @Override
            public void onError(int code, String msg) {
                // The leave request reuses punchTheClockFail on error, so from this call alone the
                // view cannot tell a failed leave from a failed punch.
                mView.punchTheClockFail();
            }

            @Override
            public void onNext(PunchTheClockBean bean) {
                mView.askForLeaveSuccess(bean);
            }

            @Override
            public void onEmptyData() {
                mView.askForLeaveSuccess(null);
            }
        }, this);

    }
}
