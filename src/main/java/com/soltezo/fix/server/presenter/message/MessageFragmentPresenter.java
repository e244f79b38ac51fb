/*
 * Requests the system message list through the model's generic get call and hands the outcome to
 * the view. The view receives a parsed SystemMessageBean on success, null when the model reports
 * no data, and the error code and message on failure.
 */
package com.soltezo.fix.server.presenter.message;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.SystemMessageBean;
import com.soltezo.fix.server.contract.message.MessageFragmentContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class MessageFragmentPresenter extends MessageFragmentContract.Presenter implements BaseResulte {
    @Override
    public void getMessageList(Map<String, String> params, int p) {

        // The endpoint key, the caller's params and page number p go straight to the model, and
        // the presenter itself is passed as the BaseResulte argument.
        mModel.get("SYSTEM_MESSAGE_GETSYSTEMNOTELIST", params, p, SystemMessageBean.class, new OnNetCallBack<SystemMessageBean>() {
            @Override
            public void onError(int errorCode, String message) {
                mView.onError(errorCode, message);
            }

            @Override
            public void onNext(SystemMessageBean response) {
                mView.getMessageList(response);
            }

            @Override
            public void onEmptyData() {
                mView.getMessageList(null);
            }
        }, this);
    }
}
