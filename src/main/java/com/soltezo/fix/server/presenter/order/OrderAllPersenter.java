/*
 * Fetches the all-orders list page by page, and a single order's detail, through anonymous
 * callbacks given to the contract's model, and forwards each reply to the view. Here an empty-data
 * signal is treated like a reply with no rows: the empty view goes on and the list is cleared.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.OrderAllContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class OrderAllPersenter extends OrderAllContract.Presenter implements BaseResulte {
    @Override
    public void getOrderList(int flag, Map<String, String> map) {
        // The page number goes into the map under "page" and also as the model's page argument,
        // and it replaces any "page" entry the caller's map held.
        map.put("page", String.valueOf(flag));
        mModel.get("ORDERALL_ORDERLIST",
                map,
                flag,
                OrderListBean.class,
                new OnNetCallBack<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean bean) {
                        // Zero rows on any page clears the list, so an empty later page drops the
                        // rows already shown.
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            mView.showNullView(false);
                            // Any page_current other than 1, including 0, counts as a later page
                            // and is appended.
                            if (1 != bean.getPage_current()) {
                                mView.showMoreOrderList(bean);
                            } else {
                                mView.showOrderList(bean);
                            }
                        } else {
                            mView.showNullView(true);
                            mView.showOrderList(null);
                        }

                    }

                    @Override
                    public void onEmptyData() {
                        mView.showNullView(true);
                        mView.showOrderList(null);
                    }


                    @Override
                    public void onError(int Error, String msg) {

                    }
                },
                this);
    }

    @Override
    public void getOrderDetail(Map<String, String> map) {
        mModel.get("ORDERALL_ORDER",
                map,
                OrderDetailBean.class,
                new OnNetCallBack<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        // The detail goes to the view as received, without changing the empty
                        // view; only onEmptyData turns it on.
                        mView.showOrderDetail(orderDetailBean);
                    }

                    @Override
                    public void onEmptyData() {
                        mView.showNullView(true);
                        mView.showOrderDetail(null);
                    }

                    @Override
                    public void onError(int Error, String msg) {

                    }
                }, this);
    }
}
