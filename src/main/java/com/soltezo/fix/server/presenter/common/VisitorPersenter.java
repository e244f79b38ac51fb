/*
 * Drives the visitor screens through the generic mModel get and put calls. Each call is keyed by a
 * request name and carries a response class, an OnNetCallBack and this presenter as the
 * BaseResulte. The list request is paged, release and finish are PUT actions that only need to
 * know the call went through, and the detail request fetches one VisitorBean.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.bean.VisitorListBean;
import com.soltezo.fix.server.contract.common.VisitorContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class VisitorPersenter extends VisitorContract.Presenter implements BaseResulte {

    @Override
    public void getList(Map<String, String> params, int page) {
        // This get overload also takes the page number. The view method is picked by the returned
        // bean's page_current, not by the page argument, so page 1 goes to showList and page 2 or
        // later goes to showMoreList.
        mModel.get("VISITOR_VISITORLIST", params, page, VisitorListBean.class, new OnNetCallBack<VisitorListBean>() {
            @Override
            public void onNext(VisitorListBean bean) {
                if (bean.getPage_current() != 1) {
                    mView.showMoreList(bean);
                } else {
                    mView.showList(bean);
                }
            }

            @Override
            public void onEmptyData() {
                // An empty reply on any page shows the empty view, and neither list method is
                // called.
                mView.showNullView(true);
            }

            @Override
            public void onError(int code, String message) {

            }
        },VisitorPersenter.this);
    }

    @Override
    public void visitorRelease(Map<String, String> params) {
        mModel.put("VISITOR_VISITORRELEASE", params, SuccessBean.class, new OnNetCallBack<SuccessBean>() {
            @Override
            public void onNext(SuccessBean bean) {
                mView.releaseVisitor();
            }

            // A no-data reply is handled like a normal one, so the view learns of the release even
            // when the callback carries no bean.
            @Override
            public void onEmptyData() {
                mView.releaseVisitor();
            }

            @Override
            public void onError(int code, String message) {

            }
        },VisitorPersenter.this);
    }

    @Override
    public void visitorFinish(Map<String, String> params) {
        mModel.put("VISITOR_VISITORFINISH", params, SuccessBean.class, new OnNetCallBack<SuccessBean>() {
            @Override
            public void onNext(SuccessBean bean) {
                mView.finishVisitor();
            }

            // As with release, a reply with data and a reply without data both end in
            // finishVisitor.
            @Override
            public void onEmptyData() {
                mView.finishVisitor();
            }

            @Override
            public void onError(int code, String message) {

            }
        },VisitorPersenter.this);
    }

    /**
     * 获取详情
     *
     * @param params
     */
    @Override
    public void getDetail(Map<String, String> params) {
        mModel.get("VISITOR_VISITOR", params, VisitorBean.class, new OnNetCallBack<VisitorBean>() {
            @Override
            public void onNext(VisitorBean bean) {
                mView.getData(bean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onError(int code, String message) {

            }
        },VisitorPersenter.this);
    }
}
