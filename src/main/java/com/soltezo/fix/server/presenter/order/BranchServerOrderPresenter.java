/*
 * Loads the service-side branch order list and a single branch order detail through the model's
 * generic get, using the ORDERSERVICE_BRANCHORDERLIST and ORDERSERVICE_BRANCHORDERDETAIL keys. The
 * list callback pages results and stamps each item with the upload token. The detail callback
 * shows either the bean or the empty placeholder.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.BranchServerOrderContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class BranchServerOrderPresenter extends BranchServerOrderContract.Presenter implements BaseResulte {

    @Override
    public void getBranchOrderList(int page, int state, Map<String, String> params) {
        mModel.get("ORDERSERVICE_BRANCHORDERLIST", params, page, OrderListBean.class, new OnNetCallBack<OrderListBean>() {
            @Override
            public void onNext(OrderListBean response) {
                // An empty or missing list produces a null list plus the placeholder. A filled
                // list hides the placeholder and copies the uptoken onto every item. Page 1 then
                // goes to showList, and any other page, such as 3, goes to moreList.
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

            @Override
            public void onError(int errorCode, String message) {
            }
        }, this);
    }

    @Override
    public void getBranchOrderDetail(Map<String, String> params) {
        // The detail request carries only params, with no page number. setData runs only for a
        // non-null reply, and every other outcome shows the placeholder.
        mModel.get("ORDERSERVICE_BRANCHORDERDETAIL", params, OrderDetailBean.class, new OnNetCallBack<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean response) {
                if (null == response) {
                    mView.showNullView(true);
                } else {
                    mView.showNullView(false);
                    mView.setData(response);
                }
            }

            @Override
            public void onEmptyData() {
                mView.showNullView(true);
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        }, this);
    }
}
