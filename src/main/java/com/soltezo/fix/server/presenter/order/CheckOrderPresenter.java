/*
 * Covers the check order flow: listing by stage, loading one detail, refusing, passing and
 * creating. All of these go through the model's generic get, put and post calls, with the
 * presenter as the BaseResulte argument. Every callback forwards errors to the view's onError. The
 * three actions also signal their fail callback on error or empty data, and send a NextBean reply
 * to the matching success callback.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.CheckOrderContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class CheckOrderPresenter extends CheckOrderContract.Presenter implements BaseResulte {

    @Override
    public void getCheckOrderList(int page, int type, Map<String, String> params) {
        // The type is written into the caller's params as stage, for example 3 becomes "3", so a
        // reused map keeps the last stage.
        params.put("stage", String.valueOf(type));

        mModel.get("ORDER_ORDERCHECKLIST", params, page, OrderListBean.class, new OnNetCallBack<OrderListBean>() {
            @Override
            public void onError(int errorCode, String message) {
                mView.onError(errorCode, message);
            }

            @Override
            public void onNext(OrderListBean response) {
                // Empty handling matches onEmptyData. A non-empty page gets the uptoken copied
                // onto each item, then page_current 1 goes to showList and later pages go to
                // moreList.
                if (null == response || null == response.getList() || 0 >= response.getList().size()) {
                    mView.showList(null);
                    mView.showNullView(true);
                } else {
                    mView.showNullView(false);
                    for (OrderDetailBean orderDetailBean : response.getList()
                    ) {
                        orderDetailBean.setUptoken(response.getUptoken());
                    }
                    if (1 == response.getPage_current()) {
                        mView.showList(response);
                    } else {
                        mView.moreList(response);
                    }
                }
            }

            @Override
            public void onEmptyData() {
                mView.showList(null);
                mView.showNullView(true);
            }
        }, this);
    }

    @Override
    public void getCheckOrderDetail(Map<String, String> params) {
        mModel.get("ORDER_ORDERCHECKDETAIL", params, OrderDetailBean.class, new OnNetCallBack<OrderDetailBean>() {
            @Override
            public void onError(int errorCode, String message) {
                mView.onError(errorCode, message);
            }

            @Override
            public void onNext(OrderDetailBean response) {
                if (null == response) {
                    mView.showNullView(true);
                } else {
                    mView.showNullView(false);
                    mView.setData(response);
                }
            }

            // Unlike a null onNext reply, empty data also calls setData(null) before showing the
            // placeholder.
            @Override
            public void onEmptyData() {
                mView.setData(null);
                mView.showNullView(true);
            }
        }, this);
    }

    @Override
    public void setCheckOrderRefuse(Map<String, String> params) {
        // Refuse uses put. On error the view gets onError and then orderRefuseFail, while empty
        // data triggers only orderRefuseFail.
        mModel.put("ORDER_ORDERCHECKCLOSE", params, NextBean.class, new OnNetCallBack<NextBean>() {
            @Override
            public void onError(int errorCode, String message) {
                mView.onError(errorCode, message);
                mView.orderRefuseFail();
            }

            @Override
            public void onNext(NextBean response) {
                mView.orderRefuseSuccess(response);
            }

            @Override
            public void onEmptyData() {
                mView.orderRefuseFail();
            }
        }, this);
    }

    @Override
    public void setCheckOrderPass(Map<String, String> params) {
        // Pass mirrors refuse with its own key and callbacks. An error gives onError then
        // orderPassFail, empty data gives orderPassFail alone, and a NextBean goes to
        // orderPassSuccess.
        mModel.put("ORDER_ORDERCHECKPASS", params, NextBean.class, new OnNetCallBack<NextBean>() {
            @Override
            public void onError(int errorCode, String message) {
                mView.onError(errorCode, message);
                mView.orderPassFail();
            }

            @Override
            public void onNext(NextBean response) {
                mView.orderPassSuccess(response);
            }

            @Override
            public void onEmptyData() {
                mView.orderPassFail();
            }
        }, this);
    }

    @Override
    public void creatCheckOrder(Map<String, String> params) {
        // Creation is the only post in this class. The same error-then-fail and empty-means-fail
        // rules apply, and creatSuccess receives the NextBean.
        mModel.post("ORDERCHECK_ORDER", params, NextBean.class, new OnNetCallBack<NextBean>() {
            @Override
            public void onError(int errorCode, String message) {
                mView.onError(errorCode, message);
                mView.creatFail();
            }

            @Override
            public void onNext(NextBean response) {
                mView.creatSuccess(response);
            }

            @Override
            public void onEmptyData() {
                mView.creatFail();
            }
        }, this);
    }

}
