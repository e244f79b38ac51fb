/*
 * Loads the branch order list and a single branch order detail through the model's generic get,
 * using the ORDER_BRANCHORDERLIST and ORDER_BRANCHORDERDETAIL keys. Results update the view's
 * list, detail and empty-placeholder state. The list callback pages results and copies the upload
 * token onto each item, and the detail callback shows either the bean or the placeholder.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.BranchReportOrderContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class BranchReportOrderPresenter extends BranchReportOrderContract.Presenter implements BaseResulte {

    @Override
    public void getBranchOrderList(int page, int state, Map<String, String> params) {
        mModel.get("ORDER_BRANCHORDERLIST", params, page, OrderListBean.class, new OnNetCallBack<OrderListBean>() {
            @Override
            public void onNext(OrderListBean response) {
                // Null, null-list or empty replies show null and the placeholder. Otherwise each
                // OrderDetailBean gets the list's uptoken, then page_current 1 goes to showList
                // and, for example, page 2 goes to moreList.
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
        // This get overload takes no page argument and fetches one OrderDetailBean. A null reply
        // and onEmptyData both show the placeholder without calling setData.
        mModel.get("ORDER_BRANCHORDERDETAIL", params, OrderDetailBean.class, new OnNetCallBack<OrderDetailBean>() {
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
