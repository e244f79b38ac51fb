/*
 * Loads and marks notices by passing requests to the model, with the presenter as the result
 * receiver. showNoticeList and readNoticeSuccess update the view.
 */
package com.soltezo.fix.server.presenter.my;

import com.soltezo.fix.server.bean.NoticeListBean;
import com.soltezo.fix.server.contract.my.NoticeContract;

import java.util.Map;

/**
 * 公告
 */
public class NoticePresenter extends NoticeContract.Presenter implements NoticeContract.Resulte {

    @Override
    public void getNoticeList(Map<String, String> params, int p) {
        mModel.getNoticeList(this, params, p);
    }

    @Override
    public void readNotice(Map<String, String> stringStringMap) {
        mModel.readNotice(this, stringStringMap);
    }

    @Override
    public void showNoticeList(NoticeListBean noticeListBean) {
        // A null bean, a null list or an empty list all mean nothing to show, so the view gets
        // null plus the empty placeholder. Otherwise the placeholder is hidden before the list is
        // shown.
        if (null == noticeListBean || null == noticeListBean.getList() || 0 >= noticeListBean.getList().size()) {
            mView.showNoticeList(null);
            mView.showNullView(true);
        } else {
            mView.showNullView(false);
            if (1 == noticeListBean.getPage_current()) {
                mView.showNoticeList(noticeListBean);
            } else {
                mView.showNoticeList(noticeListBean);
            }
        }
    }

    @Override
    public void readNoticeSuccess() {
        mView.readNoticeSuccess();
    }
}
