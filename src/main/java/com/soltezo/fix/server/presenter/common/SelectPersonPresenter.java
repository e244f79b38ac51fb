/*
 * Connects the person-selection screen to its model. Each request method hands its arguments to
 * mModel and passes this presenter as the result receiver. The model answers through the Resulte
 * methods below, which pass list pages, NextBean results and error codes on to mView. Department
 * and worker lists are paged, so their handlers use the bean's page_current to choose between a
 * first-page display and an added-page display.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.contract.common.SelectPersonContract;

import java.util.Map;

public class SelectPersonPresenter extends SelectPersonContract.Presenter
        implements SelectPersonContract.Resulte {

    /**
     * The order actions assign, arraignment, transfer and cooperate each pair with a success
     * callback and an error callback further down, which carry the model's NextBean and error code
     * to the view.
     */
    @Override
    public void assign(String orderId, Map<String, String> map) {
        mModel.assign(this, orderId, map);
    }

    @Override
    public void arraignment(String orderId, Map<String, String> map) {
        mModel.arraignment(this, orderId, map);
    }

    @Override
    public void transfer(String id, Map<String, String> map) {
        mModel.transfer(this, id, map);
    }

    @Override
    public void cooperate(String id, Map<String, String> map) {
        mModel.cooperate(this, id, map);
    }

    @Override
    public void getServiceDepartmentList(Map<String, String> map, int page) {
        mModel.getServiceDepartmentList(this, map, page);
    }

    @Override
    public void getWorkUserList(String service_department_id, String user_id, String scene, String scene_id, int page) {
        mModel.getWorkUserList(this,service_department_id,user_id,scene,scene_id,page);
    }

    /**
     * This overload takes the model's result; the overload above, with a map and page, sends the
     * request.
     */
    @Override
    public void getServiceDepartmentList(DepartmentListBean departmentListBean) {
        // A null bean, a null list or an empty list all send null to showServiceDepartmentList,
        // whatever page was asked for, and skip the page check.
        if (departmentListBean == null || departmentListBean.getList() == null || departmentListBean.getList().size() <= 0){
            mView.showServiceDepartmentList(null);
            return;
        }

        // For example, page_current 1 replaces the shown list, while page_current 3 goes to
        // showMoreServiceDepartmentList.
        if (departmentListBean.getPage_current() == 1){
            mView.showServiceDepartmentList(departmentListBean);
        }else {
            mView.showMoreServiceDepartmentList(departmentListBean);
        }
    }

    @Override
    public void getWorkUserList(WorkUserBean workUserBean) {
        // Unlike the department handler, this does not catch an empty but non-null list, so that
        // list still goes through the page check below.
        if (workUserBean == null || workUserBean.getList() == null){
            mView.showWorkUserList(null);
            return;
        }

        if (workUserBean.getPage_current() == 1){
            mView.showWorkUserList(workUserBean);
        }else {
            mView.showMoreWorkUserList(workUserBean);
        }
    }

    @Override
    public void assignSuccess(NextBean nextBean) {
        mView.assignSuccess(nextBean);
    }

    @Override
    public void arraignmentSuccess(NextBean nextBean) {
        mView.arraignmentSuccess(nextBean);
    }

    @Override
    public void assignError(int code, NextBean nextBean) {
        mView.assignError(code,nextBean);
    }

    @Override
    public void arraignmentError(int code, NextBean nextBean) {
        mView.arraignmentError(code,nextBean);
    }

    @Override
    public void taskTransferSuccess(NextBean nextBean) {
        mView.taskTransferSuccess(nextBean);
    }

    @Override
    public void taskCooperateSuccess(NextBean nextBean) {
        mView.taskCooperateSuccess(nextBean);
    }

    @Override
    public void taskCooperateError(int code, NextBean nextBean) {
        mView.taskCooperateError(code,nextBean);
    }

    @Override
    public void taskTransferError(int code, NextBean nextBean) {
        mView.taskTransferError(code,nextBean);
    }

}
