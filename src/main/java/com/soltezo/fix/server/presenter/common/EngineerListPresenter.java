/*
 * Presenter for the engineer list. It forwards a map and a page to the model and hands the reply
 * to the view, turning the empty view on when the list is null or empty.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.EngineerListBean;
import com.soltezo.fix.server.contract.common.EngineerListContract;

import java.util.Map;

public class EngineerListPresenter extends EngineerListContract.Presenter
        implements EngineerListContract.Resulte {

    @Override
    public void getEngList(Map<String, String> map, int page) {
        mModel.getEngList(this, map, page);
    }

    @Override
    public void getEngList(EngineerListBean bean) {
        // The bean is passed on in both branches, even when it is null.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mView.showNullView(false);
            mView.getEngList(bean);
        } else {
            mView.showNullView(true);
            mView.getEngList(bean);
        }
    }
}
