package com.soltezo.fix.server.presenter.order;

import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.order.ReportOrderContract;

/**
 * Presenter for report orders. The model delivers each page back through showList.
 */
public class ReportOrderPresenter extends ReportOrderContract.Presenter implements ReportOrderContract.Resulte {
    @Override
    public void showList(OrderListBean orderList) {
        // A null reply, or a null or empty list on page 1, shows the empty view; a later page with
        // no rows keeps the rows already shown (an empty one still goes to moreList, which ends
        // the load-more). Page 1 replaces the list and later pages are appended.
        if (orderList != null && orderList.getList() != null && orderList.getList().size() > 0) {
            mView.showNullView(false);
            if (1 == orderList.getPage_current()) {
                mView.showList(orderList);
            } else {
                mView.moreList(orderList);
            }
        } else if (orderList == null || 1 == orderList.getPage_current()) {
            // Clears the list first so rows from an earlier reply do not remain behind the empty
            // view.
            mView.showList(null);
            mView.showNullView(true);
        } else if (orderList.getList() != null) {
            mView.moreList(orderList);
        }
    }

    @Override
    public void getOrderList(int currentPage, int arg) {
        mModel.getOrderList(this, currentPage, arg);
    }
}
