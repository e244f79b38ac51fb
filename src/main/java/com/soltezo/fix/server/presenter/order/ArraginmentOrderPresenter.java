/*
 * Loads the order list from the ArraignmentListBean endpoint, converts it into the OrderListBean
 * shape the view shows, and pages it in. getOrderList writes the response state into params and
 * runs the model's generic get. A non-empty reply is converted through
 * ArraignmentListBeanToOrderListBean before first-page or further-page display is chosen.
 */
package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.base.BaseResulte;
import com.soltezo.fix.server.bean.ArraignmentListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.contract.order.ArraginmentOrderContract;
import com.soltezo.fix.server.listener.OnNetCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArraginmentOrderPresenter extends ArraginmentOrderContract.Presenter implements BaseResulte {

    @Override
    public void getOrderList(int page, int type, Map<String, String> params) {
        // This writes into the caller's own map, so a map reused later keeps this key. For
        // example, type 2 becomes the string "2".
        params.put("response_state", "" + type);
        mModel.get("ORDERSERVICE_GETORDERARRAIGNMENTLIST", params, page, ArraignmentListBean.class, new OnNetCallBack<ArraignmentListBean>() {
            @Override
            public void onNext(ArraignmentListBean response) {
                // A null reply, a null list or an empty list is handled like onEmptyData: a null
                // list plus the empty placeholder. Otherwise, after conversion, page_current 1
                // calls showList and any later page calls moreList.
                if (null == response || null == response.getList() || 0 >= response.getList().size()) {
                    mView.showList(null);
                    mView.showNullView(true);

                } else {
                    OrderListBean orderListBean = ArraignmentListBeanToOrderListBean(response);
                    mView.showNullView(false);
                    if (1 == orderListBean.getPage_current()) {
                        mView.showList(orderListBean);
                    } else {
                        mView.moreList(orderListBean);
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

    /**
     * Builds an OrderListBean from an ArraignmentListBean. Each entry's detail bean gets its
     * ArraignmentBean attached and is collected in order, and the count and paging fields are
     * copied over. Null or empty input yields null, but the caller only converts after its own
     * non-empty check.
     */
    private OrderListBean ArraignmentListBeanToOrderListBean(ArraignmentListBean arraignmentListBean) {
        List<OrderDetailBean> orderDetailBeanList = new ArrayList<>();
        OrderListBean orderListBean = null;

        if (null != arraignmentListBean && null != arraignmentListBean.getList() && 0 < arraignmentListBean.getList().size()) {
            for (ArraignmentBean arraignmentBean : arraignmentListBean.getList()
            ) {
                OrderDetailBean orderDetailBean = arraignmentBean.getDetail();
                // The view's list holds only detail beans, so attaching the source entry lets each
                // item reach its ArraignmentBean later.
                orderDetailBean.setArraignmentBean(arraignmentBean);
                orderDetailBeanList.add(orderDetailBean);
            }
            orderListBean = new OrderListBean();
            orderListBean.setCount(arraignmentListBean.getCount());
            orderListBean.setPage_count(arraignmentListBean.getPage_count());
            orderListBean.setPage_current(arraignmentListBean.getPage_current());
            orderListBean.setStart(arraignmentListBean.getStart());
            orderListBean.setPage_size(arraignmentListBean.getPage_size());
            orderListBean.setList(orderDetailBeanList);
        }

        return orderListBean;
    }

}
