/*
 * Lets the user pick one service department from a paged list and dispatch an order to it after a
 * confirmation dialog. initData reads the order from the arguments, installs the adapter, builds
 * the query map and starts an automatic refresh. Refresh and load-more both send that map with the
 * current page to the presenter. The results come back through showServiceDepartmentList and
 * showMoreServiceDepartmentList. The chosen department lives in department_id and department_name,
 * which a refresh or a row tap sets. Confirming in the dialog builds the assignment request, and
 * success returns to the order list.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.adapter.SelectPersonLeftAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.contract.common.SelectPersonContract;
import com.soltezo.fix.server.model.common.SelectPersonModel;
import com.soltezo.fix.server.presenter.common.SelectPersonPresenter;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDeptFragment extends BaseRefreshListFragment<SelectPersonPresenter,SelectPersonModel> implements SelectPersonContract.View{
    /**
     * Bundle key under which newInstance stores the serialized order that initData reads back.
     */
    private static final String KEY="SelectDeptFragment";
    private SelectPersonLeftAdapter selectPersonLeftAdapter;
    private OrderDetailBean orderDetailBean;
    //查询条件
    private Map<String, String> departmentList;
    /**
     * The selected department stays an empty string until a list arrives or a row is tapped; the
     * dialog text and the assignment request both read it.
     */
    private String department_id="";
    private String department_name="";
    /**
     * Use this factory, because initData expects the order in the arguments and reads its company
     * id.
     */
    public static SelectDeptFragment newInstance(OrderDetailBean bean) {

        SelectDeptFragment fragment = new SelectDeptFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and load-more send the same query map; only the base class's page value tells
        // them apart.
        mPresenter.getServiceDepartmentList(departmentList, page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

        mPresenter.getServiceDepartmentList(departmentList, page);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("部门协同");
        showBottomButton("确认派单");

        // The button never assigns directly: it opens a confirmation, and only the dialog's right
        // button runs assgin.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartment(new SelectPersonFragment.Assing() {
                    @Override
                    public void assing() {
                        assgin(department_id,department_name);

                    }

                    @Override
                    public void assignOtherTaskComplete() {

                    }
                });
            }
        });
        // This must run before the query map is built, because that map reads the order's company
        // id.
        orderDetailBean= (OrderDetailBean) getArguments().getSerializable(KEY);

        selectPersonLeftAdapter =new SelectPersonLeftAdapter(_mActivity,null);
        setAdapter(selectPersonLeftAdapter);
        // Keeps a single selection: it unchecks every row, checks the tapped one, resets the list
        // so the adapter redraws, and records that row's id and name.
        selectPersonLeftAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object data, List list) {
                for (int i = 0; i <list.size() ; i++) {
                    ((DepartmentBean)list.get(i)).setCheck(false);
                }
                ((DepartmentBean)list.get(position)).setCheck(true);
                selectPersonLeftAdapter.setList(list);
                department_id=((DepartmentBean)list.get(position)).getId();
                department_name=((DepartmentBean)list.get(position)).getName();
            }
        });
        // The query map is built once and reused on every page request, with fixed type and
        // dept_type values and empty filters.
        departmentList=new HashMap<>();
        departmentList.put("type","9");
        departmentList.put("dept_type","2");
        departmentList.put("company_id",orderDetailBean.getCompanyId());
        departmentList.put("user_id", UserUtils.getUserId(_mActivity));
        departmentList.put("name","");
        departmentList.put("province","");
        departmentList.put("city","");
        departmentList.put("district","");
        // Comes last because the triggered refresh calls onRefresh, which needs departmentList and
        // the adapter ready.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Builds the form fields for presenter.assign from the current user, the order and the chosen
     * department.
     */
    private void assgin(String department_id,String department_name) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("work_department_id", department_id);
        map.put("work_department_name", department_name);
        // The expedited flag is sent only when the order shows that switch: "1" if it is checked,
        // "0" if not.
        if (orderDetailBean.isSbVisibility()) {
            if (orderDetailBean.isSbIsChecked()) {
                map.put("expedited", "1");
            } else {
                map.put("expedited", "0");
            }
        }
        // The stored appointment time gets ":00" appended to match the seconds in the pattern, so
        // a value in yyyy-MM-dd HH:mm form parses. It is read in the device's default time zone
        // and sent as epoch seconds, milliseconds divided by 1000. On a parse failure the field is
        // left out and the assignment is still sent.
        if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(orderDetailBean.getOrder_service().getServicer_appointment_time() + ":00");
                long servicer_appointment_time = date.getTime();
                map.put("servicer_appointment_time", servicer_appointment_time / 1000 + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        mPresenter.assign(orderDetailBean.getOrder_service().getId(), map);
    }

    private void showDepartment(SelectPersonFragment.Assing assing) {
        // The message names the department selected when the button was pressed. The left button
        // only closes the dialog; the right button closes it and runs the assign callback.
        baseDialog = DialogUtils.confirm(_mActivity, "分派部门", "订单分派到"+department_name+"吗？", "取消", "确认", new com.soltezo.fix.server.ui.view.dialog.MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                baseDialog.dismiss();
                assing.assing();
            }
        });
        baseDialog.show();
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and its model so presenter results reach the
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }


    /**
     * The shared contract's person and company callbacks have no use on this screen and stay
     * empty.
     */
    @Override
    public void showCompany(List<DepartmentBean> departmentBeenList) {

    }

    @Override
    public void showWorkUserList(WorkUserBean workUserBean) {

    }

    @Override
    public void showMoreWorkUserList(WorkUserBean workUserBean) {

    }

    @Override
    public void showServiceDepartmentList(DepartmentListBean departmentListBean) {
        // A non-empty page replaces the list, takes the page count from the response, and checks
        // the first row, making it the default selection. A null or empty result sets the page
        // count to 1 and clears the list but keeps the earlier selection.
        if (departmentListBean!=null&& departmentListBean.getList()!=null&& departmentListBean.getList().size()>0){
            setPageCount(departmentListBean.getPage_count());
            List<DepartmentBean> departmentBeanList=departmentListBean.getList();
            departmentBeanList.get(0).setCheck(true);
            department_id=departmentBeanList.get(0).getId();
            department_name=departmentBeanList.get(0).getName();
            selectPersonLeftAdapter.setList(departmentBeanList);
        }else{
            setPageCount(1);
            selectPersonLeftAdapter.setList(null);
        }

        // Both branches end the loading state the same way.
        stopLoading();
        close();
    }

    @Override
    public void showMoreServiceDepartmentList(DepartmentListBean departmentListBean) {
        // Appends the next page without null checks and leaves the current selection unchanged.
        setPageCount(departmentListBean.getPage_count());
        selectPersonLeftAdapter.addList(departmentListBean.getList());
        stopLoading();
        close();
    }

    @Override
    public void assignSuccess(NextBean nextBean) {
        // Records the analytics event before leaving for the order list.
        AnalyticsUtils.onEvent(_mActivity,"app_1018");
        returnOrderList();
    }

    /**
     * Assignment errors and the cooperate, transfer and arraignment results get no handling here.
     */
    @Override
    public void assignError(int code, NextBean nextBean) {

    }

    @Override
    public void taskCooperateError(int code, NextBean nextBean) {

    }

    @Override
    public void taskCooperateSuccess(NextBean nextBean) {

    }

    @Override
    public void taskTransferError(int code, NextBean nextBean) {

    }

    @Override
    public void taskTransferSuccess(NextBean nextBean) {

    }

    @Override
    public void arraignmentSuccess(NextBean nextBean) {

    }

    @Override
    public void arraignmentError(int code, NextBean nextBean) {

    }
}
