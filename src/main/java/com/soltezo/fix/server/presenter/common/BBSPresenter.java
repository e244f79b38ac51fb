/*
 * Presenter for forum posts. It forwards list, followed-list, add-post and complaint requests,
 * with their url, map and page, to the model and passes itself as the callback. Replies are
 * relayed to the view. The list reply toggles the empty view by item count but still hands over
 * the bean, and add and complaint results pass through unchanged.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.BBSListBean;
import com.soltezo.fix.server.contract.common.BBSContract;

import java.util.Map;

public class BBSPresenter extends BBSContract.Presenter
        implements BBSContract.Resulte {

    @Override
    public void getBBSList(String url, Map<String, String> map, int page) {
        mModel.getBBSList(this, url, map, page);
    }

    @Override
    public void getBBSList2(String url, Map<String, String> map, int page) {
        mModel.getBBSList2(this, url, map, page);
    }

    @Override
    public void getFollowBBSList(String url, Map<String, String> map, int page) {
        mModel.getFollowBBSList(this, url, map, page);
    }

    @Override
    public void addBBSSuccess() {
        mView.addBBSSuccess();
    }

    @Override
    public void addBBSFail() {
        mView.addBBSFail();
    }

    @Override
    public void addBBS(String url, Map<String, String> map) {
        mModel.addBBS(this, url, map);
    }

    @Override
    public void complainOrderFinish() {
        mView.complainOrderFinish();
    }

    /**
     * This overload, with url and map, starts the complaint request; the no-argument overload
     * relays the model's reply.
     */
    @Override
    public void complainOrderFinish(String url, Map<String, String> map) {
        mModel.complainOrderFinish(this, url, map);
    }

    @Override
    public void getBBSList(BBSListBean bean) {
        // Example: a bean with an empty list turns the empty view on but is still passed to
        // getBBSList.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mView.showNullView(false);
            mView.getBBSList(bean);
        } else {
            mView.showNullView(true);
            mView.getBBSList(bean);
        }
    }
}
