/*
 * Pairs a system message view with a presenter that loads one page of messages per call from a
 * string map and a page number. The result reaches the view's getMessageList as a
 * SystemMessageBean, and the model is the shared BaseModel_2022.
 */
package com.soltezo.fix.server.contract.message;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseView;
import com.soltezo.fix.server.bean.SystemMessageBean;

import java.util.Map;

public interface MessageFragmentContract {

    interface View extends BaseView {

        void getMessageList(SystemMessageBean systemMessageBean);
    }
    public abstract class Presenter extends BasePresenter<MessageFragmentContract.View , BaseModel_2022> {

        public abstract void getMessageList(Map<String, String> map , int page);
    }

}
