package com.soltezo.fix.server.presenter.task;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.task.TaskOrderContract;

import java.util.Map;

/**
 * Presenter for the paged task order list; it is also the callback for the list requests.
 */
public class TaskOrderPresenter extends TaskOrderContract.Presenter implements TaskOrderContract.Resulte {

    @Override
    public void getTaskList(int type, int page) {
        mModel.getTaskList(this, type, page);
    }

    /**
     * 工单查询
     *
     * @param type
     * @param params
     */
    @Override
    public void getTaskList(int type, Map<String, String> params) {
        mModel.getTaskList(this, type, params);
    }

    /**
     * A null bean, a null list or an empty first page clear the view and show the empty state. The
     * list content then depends only on page_current: page 1 replaces the list and any other page
     * is appended.
     */
    @Override
    public void showList(OrderListBean orderListBean) {
        if (orderListBean != null && orderListBean.getList() != null && orderListBean.getList().size() > 0) {
            mView.showNullView(false);
            // Each order copies the list-level upload token so that single items can be used
            // without the outer bean.
            for (OrderDetailBean bean : orderListBean.getList()) {
                bean.setUptoken(orderListBean.getUptoken());
            }
            if (1 == orderListBean.getPage_current()) {
                mView.showList(orderListBean);
            } else {
                mView.moreList(orderListBean);
            }
        } else if (orderListBean != null && orderListBean.getList() != null && 1 != orderListBean.getPage_current()) {
            mView.moreList(orderListBean);
        } else {
            mView.showList(null);
            mView.showNullView(true);
        }
    }
}
