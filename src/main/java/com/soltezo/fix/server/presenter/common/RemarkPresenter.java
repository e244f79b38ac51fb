/*
 * Presenter for adding a remark: it sends the url and map to the model and tells the view when the
 * model reports success.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.contract.common.RemarkContract;

import java.util.Map;

public class RemarkPresenter extends RemarkContract.Presenter
        implements RemarkContract.Resulte {

    @Override
    public void addSuccess() {
        mView.addSuccess();
    }

    @Override
    public void addRemark(String url, Map<String, String> map) {
        mModel.addRemark(this, url, map);
    }
}
