/*
 * Forwards order-completion requests to mModel, with this presenter as the
 * TaskOrderFinishContract.Resulte callback. It relays the model's setData and finish results
 * straight to mView without change.
 */
package com.soltezo.fix.server.presenter.task;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.contract.task.TaskOrderFinishContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskOrderFinishPresenter extends TaskOrderFinishContract.Presenter implements TaskOrderFinishContract.Resulte {

    @Override
    public void setData(OrderDetailBean orderDetailBean) {
        mView.setData(orderDetailBean);
    }

    @Override
    public void finish() {
        mView.finish();
    }

    @Override
    public void getOrderTask(String orderId, String source, String token) {
        mModel.getOrderTask(this, orderId, source, token);
    }

    /**
     * 任务完成提交
     *
     * @param orderId
     * @param params
     * @param orderFinishCommitBean
     */
    @Override
    public void orderTaskFinsh(String orderId, Map<String, String> params, RequestBody orderFinishCommitBean) {
        // The RequestBody goes to the model untouched. Only this request carries a body, while
        // orderFinsh below sends a params map alone, keyed by a service id.
        mModel.orderTaskFinsh(this, orderId, params, orderFinishCommitBean);
    }

    @Override
    public void orderFinsh(String serviceid, Map<String, String> params) {
        mModel.orderFinsh(this, serviceid, params);
    }
}
