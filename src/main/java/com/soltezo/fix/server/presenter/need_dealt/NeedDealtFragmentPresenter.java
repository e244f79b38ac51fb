/*
 * Fetches pending-work lists through the model and presents whichever list comes back. Per the
 * Javadoc these are report, grab, dispatched, to-do task and meter-reading lists. Every fetch
 * method forwards params and page number with the presenter as the result receiver.
 * getNeedDealtList copies the list-level upload token onto each item and chooses between
 * first-page and further-page display.
 */
package com.soltezo.fix.server.presenter.need_dealt;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.contract.need_dealt.NeedDealtFragmentContract;

import java.util.Map;

/**
 * NeedDealtFragment 现实类
 */
public class NeedDealtFragmentPresenter extends NeedDealtFragmentContract.Presenter implements NeedDealtFragmentContract.Resulte {
    /**
     * 获取待处理的发起工单列表
     *
     * @param params
     * @param p
     */
    @Override
    public void getReportOrderList(Map<String, String> params, int p) {
        mModel.getReportOrderList(this, params, p);
    }

    /**
     * 获取待处理的抢单工单列表
     *
     * @param params
     * @param p
     */
    @Override
    public void getGrabOrderList(Map<String, String> params, int p) {
        mModel.getGrabOrderList(this, params, p);
    }

    /**
     * 获取待处理的派发工单列表
     *
     * @param params
     * @param p
     */
    @Override
    public void getNeedDealOrdertList(Map<String, String> params, int p) {
        mModel.getNeedDealOrdertList(this, params, p);
    }

    /**
     * 获取待处理的待办任务列表
     *
     * @param params
     * @param p
     */
    @Override
    public void getNeedDealTaskList(Map<String, String> params, int p) {
        mModel.getNeedDealTaskList(this, params, p);
    }

    /**
     * 获取待处理的抄表任务列表
     *
     * @param params
     * @param p
     */
    @Override
    public void getcheckDealTaskList(Map<String, String> params, int p) {
        mModel.getcheckDealTaskList(this, params, p);
    }

    /**
     * 显示待处理列表
     *
     * @param orderListBean
     */
    @Override
    public void getNeedDealtList(OrderListBean orderListBean) {
        // For a non-empty result, the placeholder is hidden and the list's uptoken is copied onto
        // every OrderDetailBean so each item carries it. Then page_current 1 goes to showListData,
        // and any other page, for example 2, goes to moreListData.
        if (null != orderListBean && null != orderListBean.getList() && 0 < orderListBean.getList().size()) {
            mView.showNullView(false);
            for (OrderDetailBean orderDetailBean : orderListBean.getList()
            ) {
                orderDetailBean.setUptoken(orderListBean.getUptoken());
            }
            if (1 == orderListBean.getPage_current()) {
                mView.showListData(orderListBean);
            } else {
                mView.moreListData(orderListBean);
            }
        } else {
            // For a null or empty result, the bean, which may itself be null, still goes to
            // showListData before the empty placeholder is shown.
            mView.showListData(orderListBean);
            mView.showNullView(true);
        }
    }
}
