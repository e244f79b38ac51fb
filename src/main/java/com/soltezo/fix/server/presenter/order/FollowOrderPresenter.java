/*
 * Loads the followed-order list and one followed order's detail through the contract's model, then
 * pushes each reply to the view. Each request passes an anonymous callback and this presenter as
 * the result receiver. Only onNext acts, so the view changes only when a reply is parsed.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.FollowOrderContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.Map;

public class FollowOrderPresenter extends FollowOrderContract.Presenter implements BaseResulte {

    @Override
    public void getFollowOrderList(int page, int stage, Map<String, String> map) {
        // Writes stage into the caller's own map, overwriting any earlier stage entry, while page
        // travels as a separate model argument.
        map.put("stage", String.valueOf(stage));
        mModel.get("ORDERSERVICE_FOLLOWORDERLIST",
                map,
                page,
                OrderListBean.class,
                new OnNetCallBack<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean orderList) {
                        // A null reply, a null list or zero rows all take the else branch,
                        // whatever page was asked for.
                        if (orderList != null && orderList.getList() != null && orderList.getList().size() > 0) {
                            mView.showNullView(false);
                            // Copies the list-level upload token onto every row so each row
                            // carries it on its own.
                            for (OrderDetailBean oder : orderList.getList()) {
                                oder.setUptoken(orderList.getUptoken());
                            }
                            // The reply's page_current alone decides replace or append, not the
                            // page argument sent, so a reply saying page 2 is appended.
                            if (1 == orderList.getPage_current()) {
                                mView.showList(orderList);
                            } else {
                                mView.moreList(orderList);
                            }
                        } else {
                            // Clears the list before showing the empty view, so an empty later
                            // page also drops the rows already shown.
                            mView.showList(null);
                            mView.showNullView(true);
                        }
                    }

                    @Override
                    public void onEmptyData() {
                    }

                    @Override
                    public void onError(int Error, String msg) {

                    }
                },
                this);
    }

    @Override
    public void getFollowOrderDetail(Map<String, String> map) {
        mModel.get("ORDERSERVICE_FOLLODETAIL",
                map,
                OrderDetailBean.class,
                new OnNetCallBack<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        // A null detail turns on the empty view without calling setData, so the
                        // view keeps whatever detail it held.
                        if (orderDetailBean != null) {
                            mView.showNullView(false);
                            mView.setData(orderDetailBean);
                        } else {
                            mView.showNullView(true);
                        }
                    }

                    @Override
                    public void onEmptyData() {
                    }

                    @Override
                    public void onError(int Error, String msg) {

                    }
                },
                this);
    }
}
