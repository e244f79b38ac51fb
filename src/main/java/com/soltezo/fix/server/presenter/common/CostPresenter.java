/*
 * Presenter for price entries. It fetches a page of prices by type and posts new prices. Replies
 * go to the view, and the empty view is turned on when the list is missing or empty.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.CostListBean;
import com.soltezo.fix.server.contract.common.CostContract;

import java.util.Map;

public class CostPresenter extends CostContract.Presenter
        implements CostContract.Resulte {

    @Override
    public void addSuccess() {
        mView.addSuccess();
    }

    @Override
    public void getPriceList(int current_page, String type) {
        mModel.getPriceList(this, current_page, type);
    }

    @Override
    public void addPrice(String url, Map<String, String> map) {
        mModel.addPrice(this, url, map);
    }

    @Override
    public void getCostList(CostListBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mView.showNullView(false);
            mView.getCostList(bean);
        } else {
            // In the empty case the view is given null, and the empty view is shown after that.
            mView.getCostList(null);
            mView.showNullView(true);
        }
    }
}
