/*
 * Drives a report-order form, including company and department lookups. The reportInit overloads
 * (by source, or by netCalss and dept_id), orderCreate, getGroupPush and getDeptList all forward
 * to mModel with this presenter as the ReportOrderFragmentContract.Resulte callback. The bean
 * overloads relay each result to mView.
 */
package com.soltezo.fix.server.presenter.work_bench;

import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.contract.work_bench.ReportOrderFragmentContract;

import java.util.Map;

public class ReportOrderFragmentPresenter extends ReportOrderFragmentContract.Presenter implements ReportOrderFragmentContract.Resulte {
    @Override
    public void reportInit(String source) {
        mModel.reportInit(this, source);
    }

    /**
     * 初始化
     *
     * @param netCalss
     * @param dept_id
     */
    @Override
    public void reportInit(String netCalss, String dept_id) {
        mModel.reportInit(this, netCalss, dept_id);
    }

    /**
     * 工单创建
     *
     * @param params
     */
    @Override
    public void orderCreate(Map<String, String> params) {
        mModel.reportOrderCreate(this, params);
    }

    /**
     * 根据部门获取人员信息
     *
     * @param params
     * @param deptId
     */
    @Override
    public void getGroupPush(Map<String, String> params, int deptId) {
        // The result overload getGroupPush(DepartmentBean, int) also carries a deptId, which it
        // hands to the view together with the bean.
        mModel.getGroupPush(this, params, deptId);
    }

    /**
     * 根据公司获取部门
     *
     * @param params
     */
    @Override
    public void getDeptList(Map<String, String> params) {
        mModel.getDeptList(this, params);
    }

    @Override
    public void reportInit(ReportOrderInitBean reportOrderInitBean) {
        // The bean must be non-null, since its getters are called without a check.
        mView.initData(reportOrderInitBean);
        // The servicer list and version are always passed on, even when null. The default address,
        // address list and upload token are passed only when non-null.
        mView.setCompanyListData(reportOrderInitBean.getServicer_list());
        if (reportOrderInitBean.getAddress_default() != null) {
            mView.showDefaultAddress(reportOrderInitBean.getAddress_default());
        }
        if (reportOrderInitBean.getAddress_list() != null) {
            mView.setAddressListData(reportOrderInitBean.getAddress_list());
        }
        if (reportOrderInitBean.getUptoken() != null) {
            mView.setUpTokenData(reportOrderInitBean.getUptoken());
        }
        mView.setVersionData(reportOrderInitBean.getVersion());
    }

    @Override
    public void orderCreateSucces(AddOrderSuccessBean addOrderSuccessBean) {
        mView.orderCreateSucces(addOrderSuccessBean);
    }

    @Override
    public void getGroupPush(DepartmentBean departmentBean, int deptId) {
        mView.getGroupPush(departmentBean, deptId);
    }

    @Override
    public void getDeptList(DepartmentListBean departmentListBean) {
        mView.getDeptList(departmentListBean);
    }
}
