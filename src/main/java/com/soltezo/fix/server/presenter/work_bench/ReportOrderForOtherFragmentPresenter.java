/*
 * Prepares and submits an order form. reportInit() and orderCreate ask mModel for the form data
 * and for creation of the order, passing this presenter as the callback. The bean overloads then
 * push the results into mView.
 */
package com.soltezo.fix.server.presenter.work_bench;

import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.contract.work_bench.ReportOrderForOtherFragmentContract;

import java.util.Map;

public class ReportOrderForOtherFragmentPresenter extends ReportOrderForOtherFragmentContract.Presenter implements ReportOrderForOtherFragmentContract.Resulte {

    @Override
    public void reportInit() {
        mModel.reportInit(this);
    }

    /**
     * 工单创建
     *
     * @param params
     */
    @Override
    public void orderCreate(Map<String, String> params) {
        // orderCreate is routed to the model's reportOrderCreate.
        mModel.reportOrderCreate(this, params);
    }

    @Override
    public void reportInit(ReportOrderInitBean reportOrderInitBean) {
        // The bean must be non-null, because its getters are called directly after initData
        // receives it.
        mView.initData(reportOrderInitBean);
        if (reportOrderInitBean.getAddress_default() != null) {
            mView.showDefaultAddress(reportOrderInitBean.getAddress_default());
        }
        // The dept list is passed even when null. The address list, upload token and tag list
        // setters are skipped when their values are null.
        mView.setDeptListData(reportOrderInitBean.getDept_list());

        if (reportOrderInitBean.getAddress_list() != null) {
            mView.setAddressListData(reportOrderInitBean.getAddress_list());
        }
        if (reportOrderInitBean.getUptoken() != null) {
            mView.setUpTokenData(reportOrderInitBean.getUptoken());
        }
        if (reportOrderInitBean.getTrouble_describle_tags_list() != null) {
            mView.setTroubleDescribleTagsListData(reportOrderInitBean.getTrouble_describle_tags_list());
        }
    }

    @Override
    public void orderCreateSucces(AddOrderSuccessBean addOrderSuccessBean) {
        mView.orderCreateSucces(addOrderSuccessBean);
    }
}
