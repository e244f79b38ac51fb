/*
 * Lets a user pick engineers or a department for a work order, then sends the matching request:
 * assign, approve, transfer or cooperate. The left list holds departments and the right list holds
 * the workers of the selected department. The bottom list holds the current selection, or one
 * department entry when no person is chosen. The TYPE argument sets the toolbar, the request
 * parameters, what a right-list tap does and what the bottom button sends. The presenter's results
 * come back through the contract View callbacks, which fill the lists, trigger the next request or
 * leave the screen.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SelectPersonBottomAdapter;
import com.soltezo.fix.server.adapter.SelectPersonLeftAdapter;
import com.soltezo.fix.server.adapter.SelectPersonRightAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListSelectFragment;
import com.soltezo.fix.server.bean.AssingBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchDepartmentBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.contract.common.SelectPersonContract;
import com.soltezo.fix.server.model.common.SelectPersonModel;
import com.soltezo.fix.server.presenter.common.SelectPersonPresenter;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.SelectPersonDialogView;
import com.soltezo.fix.server.ui.view.dialog.TaskPeopleHistoryDialog;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs inside a two-pane refresh and list base fragment, with a bottom bar of selected items. The
 * presenter and model are injected through the generics, and this class receives every result as
 * the SelectPersonContract view.
 */
public class SelectPersonFragment extends BaseRefreshListSelectFragment<SelectPersonPresenter, SelectPersonModel> implements SelectPersonContract.View {

    /**
     * Used twice: as the arguments key that carries the OrderDetailBean into initData, and as the
     * bundle key for the selected list returned as a fragment result in PROJECT mode.
     */
    public static final String KEY = "SelectPersonFragment";

    /**
     * 参数
     * type:服务的类型,判断是哪种服务
     */
    //SelectPersonFragment.TYPE
    private static final String KEY_TYPE = "SelectPersonFragment_KEY_TYPE";

    private Assing assing;
    public void setAssing(Assing assing) {
        this.assing = assing;
    }

    /**
     * The left adapter shows departments, the right adapter shows workers of one department, and
     * the bottom adapter shows the current selection or a department placeholder.
     */
    SelectPersonRightAdapter selectPersonRightAdapter;
    SelectPersonLeftAdapter selectPersonLeftAdapter;
    SelectPersonBottomAdapter selectPersonBottomAdapter;

    private TYPE type;

    /**
     * Each constant is checked in several switches in this class. XIE_TONG and ASSIGN_DEPT have no
     * case of their own, so they fall into the defaults: single mode, no bottom button and request
     * type "2". Right-list taps and the bottom button do nothing for them.
     */
    public enum TYPE implements Serializable {
        SERVICE,//工单评审,服务类型
        TASK,//工单分派,任务类型
        INSPECTION,//生效 验收工单查看报告
        TASK_COORDINATION,//协同处理
        ARRAIGNMENT,//(审批)查看报告,指派人
        PROJECT,//工程单评审
        ORDER_ENQUIRY,//工单评审_询价
        XIE_TONG,//工单协同
        ASSIGN_DEPT,//分派部门后指派人
    }


    /**
     * Builds a DepartmentSelectionFragment from the same type and order, not an instance of this
     * class.
     */
    public static DepartmentSelectionFragment newInstance(TYPE type, OrderDetailBean orderDetailBean) {
        return DepartmentSelectionFragment.newInstance(type, orderDetailBean);
    }

    /**
     * Query parameters for the left department list. They are built once in initData, and
     * onSupportVisible overwrites the search fields, so every left page request reuses the same
     * map.
     */
    private Map<String, String> departmentList;
    //部门id,传递给右边请求
    private String department_id = "";
    /**
     * Together with department_id, this names the department whose workers the right list shows.
     * Both are set on a left tap and when a fresh department list auto-selects its first item, and
     * both are sent with every worker request.
     */
    private String service_department_name = "";
    private String order_service_id = "";

    //临时结果集
    private List<WorkUserBean.ListBean> _list = new ArrayList<>();//临时数据集合

    /**
     * Read from the arguments in initData. It supplies the company id, the service and task ids,
     * the expedite switch state and the appointment time used by every request this screen sends.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    /**
     * Left refresh and left load-more send the same call; only the inherited leftPage value tells
     * them apart.
     */
    @Override
    protected void onLeftRefresh(RefreshLayout refreshlayout) {
        mPresenter.getServiceDepartmentList(departmentList, leftPage);
    }

    @Override
    protected void onLeftLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getServiceDepartmentList(departmentList, leftPage);
    }

    /**
     * Right refresh and right load-more both reload workers of the department currently held in
     * department_id and service_department_name, at the inherited rightPage.
     */
    @Override
    protected void onRightRefresh(RefreshLayout refreshlayout) {
        mPresenter.getWorkUserList(service_department_name, order_service_id, department_id, orderDetailBean.getCompanyId(), rightPage);
    }

    @Override
    protected void onRightLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getWorkUserList(service_department_name, order_service_id, department_id, orderDetailBean.getCompanyId(), rightPage);
    }

    /**
     * Needs both KEY_TYPE and KEY in the arguments. The first switch configures the toolbar and
     * selection mode, the second fills the department request map, and initStart then sends the
     * first request.
     */
    @Override
    protected void initData() {
        type = (TYPE) getArguments().getSerializable(KEY_TYPE);
        //bean
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        //服务id
        if (orderDetailBean.getOrder_service() != null) {
            // order_service_id stays empty when the order has no service, and that empty value is
            // then passed to every worker request.
            order_service_id = orderDetailBean.getOrder_service().getId();
        }
        //设置不同fragment的显示
        switch (type) {
            case INSPECTION:
            case SERVICE:
            case ARRAIGNMENT:
                mToolbar.setTitle("派单");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(true);

                // The history action is only added when the order already has at least one task.
                if (orderDetailBean != null && orderDetailBean.getOrder_task_list() != null && orderDetailBean.getOrder_task_list().size() > 0) {
                    mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_order_list_eng) {
                        @Override
                        public void performAction(View view) {
                            //历史工单
                            new TaskPeopleHistoryDialog(_mActivity, orderDetailBean).show(view);
                        }
                    });
                }
                // Opens SearchDepartmentFragment. Its chosen filters come back in this fragment's
                // arguments under "SearchDepartmentFragment_bean" and are applied in
                // onSupportVisible.
                mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_serach) {
                    @Override
                    public void performAction(View view) {
                        SearchDepartmentFragment searchDepartmentFragment = SearchDepartmentFragment.newInstance();
                        start(searchDepartmentFragment);
                    }
                });
                showBottomButton("确认派单");
                break;
            // Transfer needs no bottom button, because the right-list tap handler opens a
            // single-person confirm dialog directly.
            case TASK://转派
                mToolbar.setTitle("转派");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(false);
                dismissBottomButton();
                break;
            case TASK_COORDINATION://协同处理
                mToolbar.setTitle("协同处理");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(true);
                mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_serach) {
                    @Override
                    public void performAction(View view) {
                        SearchDepartmentFragment searchDepartmentFragment = SearchDepartmentFragment.newInstance();
                        start(searchDepartmentFragment);
                    }
                });
                showBottomButton("确认协同");
                break;
            case PROJECT:
                mToolbar.setTitle("负责人");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(true);
                showBottomButton("确定");
                break;
            case ORDER_ENQUIRY:
                mToolbar.setTitle("派单");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(true);
                showBottomButton("确认派单");
                break;
            default:
                setMULTIPLE_MODE(false);
                dismissBottomButton();
                break;
        }

        //判断不同的情况显示不同的接口数据
        departmentList = new HashMap<>();
        switch (type) {

            case SERVICE:
            case ORDER_ENQUIRY:
                departmentList.put("order_service_id", orderDetailBean.getOrder_service().getId());
                departmentList.put("type", "2");
                break;
            case INSPECTION:
                departmentList.put("order_service_id", orderDetailBean.getOrder_service().getId());
                departmentList.put("type", "2");
                break;
            case TASK://转派
            case TASK_COORDINATION://协同处理
                departmentList.put("order_task_id", orderDetailBean.getOrder_task().getId());
                departmentList.put("type", "2");
                break;
            // Approval requests use type "3" and send no order service id, unlike the other modes.
            case ARRAIGNMENT:
                departmentList.put("type", "3");
                break;
            default:
                departmentList.put("type", "2");
                break;
        }
        //添加公共参数
        departmentList.put("company_id", orderDetailBean.getCompanyId());
        departmentList.put("user_id", UserUtils.getUserId(_mActivity));
        departmentList.put("name", "");
        departmentList.put("province", "");
        departmentList.put("city", "");
        departmentList.put("district", "");

        // Must run after departmentList is complete, since initStart sends it straight away.
        initStart();

    }

    /**
     * Sends the first department request, creates the three adapters with no data and wires the
     * list, delete and bottom-button listeners.
     */
    private void initStart() {
        mPresenter.getServiceDepartmentList(departmentList, leftPage);
        selectPersonLeftAdapter = new SelectPersonLeftAdapter(_mActivity, null);
        selectPersonRightAdapter = new SelectPersonRightAdapter(_mActivity, null, type);//右边的设置点击的效果
        selectPersonBottomAdapter = new SelectPersonBottomAdapter(_mActivity, null);

        setLeftAdapter(selectPersonLeftAdapter);
        setRightAdapter(selectPersonRightAdapter);
        setBottomAdapter(selectPersonBottomAdapter);
        //左边的点击监听
        selectPersonLeftAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            // Keeps exactly one department checked: all flags are cleared, the tapped one is set,
            // and the list is handed back to the adapter so the change is redrawn.
            @Override
            public void onItemClick(View view, int position, Object item, List _list) {
                //把之前的点击选中状态清楚
                for (int j = 0; j < _list.size(); j++) {
                    ((DepartmentBean) _list.get(j)).setCheck(false);
                }
                //重新选择
                ((DepartmentBean) _list.get(position)).setCheck(true);
                //需要重新设置不然不刷新
                selectPersonLeftAdapter.setList(_list);
                //右边的工程师;每次点击重新刷新列表
                department_id = ((DepartmentBean) _list.get(position)).getId();
                service_department_name = ((DepartmentBean) _list.get(position)).getName();
                // Resets the worker paging so the newly chosen department starts at page one, not
                // at the page reached in the previous department.
                rightPage = 1;
                mPresenter.getWorkUserList(service_department_name, order_service_id, department_id, orderDetailBean.getCompanyId(), rightPage);
            }
        });
        //右边的点击上
        selectPersonRightAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            // In the multi-select modes a tap toggles the worker's check flag and check() then
            // rebuilds the selection. In TASK mode a tap opens a confirm dialog for that single
            // worker.
            @Override
            public void onItemClick(View view, int position, Object item, List list) {
                switch (type) {
                    case SERVICE://工单评审,服务,
                    case INSPECTION:
                    case ARRAIGNMENT:
                    case PROJECT:
                    case ORDER_ENQUIRY:
                    case TASK_COORDINATION:
                        ((WorkUserBean.ListBean) list.get(position)).getUser().setCheck(!((WorkUserBean.ListBean) list.get(position)).getUser().isCheck());
                        if (((WorkUserBean.ListBean) list.get(position)).getUser().isCheck()) {
                            // The cap is checked before check() adds the new worker. For example,
                            // with 10 already selected, tapping an eleventh sets it to checked,
                            // hits the cap, shows the error and flips the flag back. check() then
                            // leaves the selection at 10. Unchecking is never blocked.
                            if (_list.size() >= 10) {
                                showErrorTip("最多指派10个工程师");
                                ((WorkUserBean.ListBean) list.get(position)).getUser().setCheck(!((WorkUserBean.ListBean) list.get(position)).getUser().isCheck());
                                selectPersonRightAdapter.setList(list);
                                check(list);
                                return;
                            }
                        }
                        selectPersonRightAdapter.setList(list);//设置状态
                        check(list);
                        break;
                    case TASK://转派
                        // Confirming the dialog sends the transfer for this worker right away; the
                        // other-task callback is left empty here.
                        final WorkUserBean.ListBean _bean = (WorkUserBean.ListBean) item;
                        showOnePerson("转派", _bean, new Assing() {
                            @Override
                            public void assing() {
                                transfer(_bean);
                            }

                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        });
                        break;
                }
            }
        });
        //底部的删除点击事件
        selectPersonBottomAdapter.setOnClick(new SelectPersonBottomAdapter.OnClick() {
            // Removing a chip from the bottom bar only acts in multiple mode, and removeRightData
            // keeps the right and left lists in step with it.
            @Override
            public void delete(View view, WorkUserBean.ListBean bean) {
                if (isMULTIPLE_MODE()) {
                    removeRightData(bean);
                }
            }
        });
        //底部的确定
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            // The action depends on type. SERVICE and INSPECTION can fall back to assigning a
            // department, as ARRAIGNMENT does. TASK_COORDINATION, PROJECT and ORDER_ENQUIRY
            // require at least one engineer, and TASK does nothing here.
            @Override
            public void onClick(View v) {
                switch (type) {
                    case INSPECTION:
                    case SERVICE://工单评审,服务,
                        // With no person selected, the bottom adapter holds the placeholder built
                        // by tempListEmpty. Its first entry's dept id and name become the
                        // department target of the assignment.
                        if (_list.size() < 1) {
                            //没有选人,分派给部门
                            showDepartment(new Assing() {
                                @Override
                            public void assing() {
                                List<WorkUserBean.ListBean> selectBeanList = selectPersonBottomAdapter.getList();
                                if (selectBeanList != null && selectBeanList.size() > 0) {
                                    assgin(selectBeanList.get(0).getDept_id(), selectBeanList.get(0).getDept_name());
                                }
                            }
                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        });
                            return;
                        }
                        // Passing true shows the dialog's checkbox. When it is ticked, the
                        // assignment is sent with is_assign_other_task_complete set to "1".
                        showPersons(_list, new Assing() {
                            @Override
                            public void assing() {
                                assgin("", "");
                            }

                            @Override
                            public void assignOtherTaskComplete() {
                                assgin("" , "" , true);
                            }
                        } , true);
                        break;
                    case ARRAIGNMENT://审批处理
                        // Approval goes through showRemarkDialog first, so the approver's remark
                        // is sent along with either the department or the selected engineers.
                        if (_list.size() < 1) {
                            showDepartment(new Assing() {
                                @Override
                                public void assing() {
                                    List<WorkUserBean.ListBean> selectBeanList = selectPersonBottomAdapter.getList();
                                    if (selectBeanList != null && selectBeanList.size() > 0) {
                                        showRemarkDialog(selectBeanList.get(0).getDept_id(), selectBeanList.get(0).getDept_name());
                                    }
                                }

                                @Override
                                public void assignOtherTaskComplete() {

                                }
                            });
                            return;
                        }

                        showPersons(_list, new Assing() {
                            @Override
                            public void assing() {
                                showRemarkDialog("", "");
                            }

                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        });
                        break;
                    case TASK://转派
                        break;
                    case TASK_COORDINATION://协同处理
                        if (_list.size() < 1) {
                            showErrorTip("请选择工程师");
                            return;
                        }
                        showPersons(_list, new Assing() {
                            @Override
                            public void assing() {
                                cooperate();
                            }

                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        });
                        break;
                    // The selection is not sent to the server here. It is returned to the previous
                    // fragment as result code 20 under KEY, and then the screen is closed.
                    case PROJECT://工程单负责人
                        if (_list.size() < 1) {
                            showErrorTip("请选择工程师");
                            return;
                        }
                        showPersons(_list, new Assing() {
                            @Override
                            public void assing() {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(KEY, (Serializable) _list);
                                setFragmentResult(20, bundle);
                                _mActivity.onBackPressed();
                            }

                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        });
                        break;
                    case ORDER_ENQUIRY://工单评审_询价
                        if (_list.size() < 1) {
                            showErrorTip("请选择工程师");
                            return;
                        }
                        showPersons(_list, new Assing() {
                            @Override
                            public void assing() {
                                assgin("", "");
                            }

                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        });
                        break;
                }
            }
        });
    }

    /*审批备注的编辑框*/
    private void showRemarkDialog(final String selectBeanList_id, final String selectBeanList_name) {
        //显示编辑框
        DialogUtils.showRemarkDialog(_mActivity, "审批备注", "确定", new MessageDialog.ButtonAndEditCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v, String input) {
                dialog.dismiss();
            }

            // Closes the confirm dialog still held in baseDialog before sending, then the remark
            // dialog itself. The typed text becomes response_remark.
            @Override
            public void onRight(MessageDialog dialog, View v, String input) {
                if (baseDialog != null && baseDialog.isShowing()) {
                    baseDialog.dismiss();
                }
                arraignment(selectBeanList_id, selectBeanList_name, input);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Runs each time the fragment becomes visible again, including after returning from search.
     * Only a non-null search bean updates the filters and reloads departments from page one.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //搜索过来新的数据
        if (getArguments() != null) {
            SearchDepartmentBean searchDepartmentBean = (SearchDepartmentBean) getArguments().getSerializable("SearchDepartmentFragment_bean");
            if (departmentList != null && searchDepartmentBean != null) {
                departmentList.put("name", searchDepartmentBean.getName());
                departmentList.put("province", searchDepartmentBean.getProvince());
                departmentList.put("city", searchDepartmentBean.getCity());
                departmentList.put("district", searchDepartmentBean.getDistrict());
                //重新设置分页
                leftPage = 1;
                mPresenter.getServiceDepartmentList(departmentList, leftPage);
            }
        }
    }

    /**
     * 没有已选人员时,把选中的部门作为底部的指派对象
     */
    private void tempListEmpty() {

        // Builds one placeholder entry with is_dept set to 1 from a checked department and makes
        // it the whole bottom list. If several departments were checked, the last one wins. If
        // none is checked, the bottom list is left as it was.
        List<DepartmentBean> departmentBeanList = selectPersonLeftAdapter.getList();
        if (departmentBeanList != null && departmentBeanList.size() > 0) {
            for (int i = 0; i < departmentBeanList.size(); i++) {
                //部门是被选中的
                if (departmentBeanList.get(i).isCheck()) {
                    //模拟一个
                    List<WorkUserBean.ListBean> listBeanList = new ArrayList<>();
                    WorkUserBean.ListBean listBean = new WorkUserBean.ListBean();
                    listBean.setIs_dept(1);
                    listBean.setDept_name(departmentBeanList.get(i).getName());
                    listBean.setDept_id(departmentBeanList.get(i).getId());
                    listBeanList.add(listBean);
                    showMultiple();
                    selectPersonBottomAdapter.setList(listBeanList);
                }
            }
        }
    }

    //右边的选人页面删除某个人
    private void removeRightData(WorkUserBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        // Matches by user_id only, so the same person selected under two departments is removed
        // from both entries, while check() compares dept_id as well.
        for (int i = 0; i < _list.size(); i++) {
            //从已选中删除
            if (bean.getUser().getUser_id().equals(_list.get(i).getUser().getUser_id())) {
                _list.remove(i);
            }
        }

        //右边界面删除
        List<WorkUserBean.ListBean> listBeanList = selectPersonRightAdapter.getList();
        // Unchecks the removed person on the current right page only. Workers on pages not loaded
        // are re-marked later by checkIsSelect from _list.
        if (listBeanList != null && listBeanList.size() > 0) {
            for (int i = 0; i < listBeanList.size(); i++) {
                if (bean.getUser().getUser_id().equals(listBeanList.get(i).getUser().getUser_id())) {
                    listBeanList.get(i).getUser().setCheck(false);
                }
            }
            selectPersonRightAdapter.setList(listBeanList);
        }
        //左边界面删除
        checkDepartment();

        // After removal the bottom bar shows the remaining people or, once none are left, falls
        // back to the department placeholder.
        if (_list.size() > 0) {//还有数据
            showMultiple();
            selectPersonBottomAdapter.setList(_list);
        } else {//没有数据,显示部门
            tempListEmpty();
        }

    }

    //检查部门和人的总数
    private void checkDepartment() {
        // Refills each department's nested list with the selected people whose dept_id equals its
        // id, so the left list can show per-department selections. For example, two picks in D1
        // and one in D2 give D1 two entries, D2 one entry and the others none.
        List<DepartmentBean> departmentBeanList = selectPersonLeftAdapter.getList();
        if (departmentBeanList != null && departmentBeanList.size() > 0) {
            for (int i = 0; i < departmentBeanList.size(); i++) {
                departmentBeanList.get(i).getList().clear();
                for (int j = 0; j < _list.size(); j++) {
                    //左边的id和已选的部门id匹配上,
                    if (departmentBeanList.get(i).getId().equals(_list.get(j).getDept_id())) {
                        departmentBeanList.get(i).getList().add(_list.get(j));
                    }
                }
            }
            selectPersonLeftAdapter.setList(departmentBeanList);
        }
    }

    //检查选中的人,添加到底部
    private void check(List<WorkUserBean.ListBean> list) {
        // An empty or null page changes no selection. In multiple mode with nothing selected, it
        // only shows the department placeholder.
        if (list == null || list.size() < 1) {
            if (isMULTIPLE_MODE()){
                if (_list.size() <= 0) {
                    tempListEmpty();
                }
            }
            return;
        }
        // Merges one right page into _list. Every entry matching a page worker by user_id and
        // dept_id is dropped, and the page workers still checked are appended. For example, with
        // _list [A, B] and a page where A is now unchecked and C is checked, _list becomes [B, C].
        List<WorkUserBean.ListBean> _beanList = new ArrayList<>();
        for (WorkUserBean.ListBean bean : list) {
            for (int i = 0; i < _list.size(); i++) {
                //说明已添加,删除当前界面,添加一个最新的实体类在上边
                if (bean.getUser().getUser_id().equals(_list.get(i).getUser().getUser_id())
                        && bean.getDept_id().equals(_list.get(i).getDept_id())) {
                    _list.remove(i);
                }
            }
            if (bean.getUser().isCheck()) {
                _beanList.add(bean);
            }
        }
        for (WorkUserBean.ListBean bean : _beanList) {
            _list.add(bean);
        }

        // The left counts and the bottom bar are only kept in single mode's absence. In single
        // mode _list is still updated but nothing is shown.
        if (isMULTIPLE_MODE()) {
            //左边和右边的统计
            checkDepartment();

            if (_list.size() > 0) {//还有数据
                showMultiple();
                selectPersonBottomAdapter.setList(_list);
            } else {//没有数据,显示部门
                tempListEmpty();
            }
        }

    }

    /**
     * 检查是否存在已选,存在的设置为选中
     */
    private List<WorkUserBean.ListBean> checkIsSelect(List<WorkUserBean.ListBean> _selectPersonRightList) {
        // Restores check flags on freshly loaded workers whose user_id and dept_id match an
        // already selected entry, so selections survive paging and switching departments. Flags
        // are only set here, never cleared.
        if (_list != null && _list.size() > 0) {//判断需要添加的是否存在请求到的数据里面
            for (int i = 0; i < _selectPersonRightList.size(); i++) {
                for (WorkUserBean.ListBean _bean : _list) {
                    //说明在已选的数据里面,添加选中的状态
                    if (_selectPersonRightList.get(i).getUser().getUser_id().equals(_bean.getUser().getUser_id())
                            && _selectPersonRightList.get(i).getDept_id().equals(_bean.getDept_id())) {
                        _selectPersonRightList.get(i).getUser().setCheck(true);
                    }
                }
            }
        }
        return _selectPersonRightList;
    }

    //审批工单处理(审批通过)
    private void arraignment(String work_department_id, String work_department_name, String input) {
        // Sends an approval that passes, filled in with the current user as responder. Either the
        // selected engineers or the given department are sent as the assignees.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("arraignment_id", orderDetailBean.getArraignmentBean().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("response_user_id", UserUtils.getUserId(_mActivity));
        map.put("response_user_name", UserUtils.getUserName(_mActivity));
        map.put("response_remark", input);
        map.put("is_pass", "1");//0驳回, 1 通过

        // A non-empty selection is sent as a JSON work_user list and the department arguments are
        // ignored. Only with no selected person are work_department_id and work_department_name
        // used.
        if (_list != null && _list.size() > 0) {
            //分派人
            map.put("work_user", getString(_list));
        } else {
            //部门
            map.put("work_department_id", work_department_id);
            map.put("work_department_name", work_department_name);
        }
        mPresenter.arraignment(orderDetailBean.getOrder_service().getId(), map);
    }

    //分派
    private void assgin(String selectBeanList_id, String selectBeanList_name) {
        assgin(selectBeanList_id, selectBeanList_name, false);
    }
    /**
     * The two-argument overload passes false, so only the dialog's checkbox path adds
     * is_assign_other_task_complete. The department arguments only matter when _list is empty.
     */
    private void assgin(String selectBeanList_id, String selectBeanList_name, boolean isAssignOtherTaskComplete) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        if (isAssignOtherTaskComplete) {
            map.put("is_assign_other_task_complete", "1");
        }
        if (_list != null && _list.size() > 0) {
            //分派人
            map.put("work_user", getString(_list));
        } else {
            //部门
            map.put("work_department_id", selectBeanList_id);
            map.put("work_department_name", selectBeanList_name);
        }
        // The expedited flag is sent only when the order's expedite switch is visible; its checked
        // state maps to "1" or "0".
        if (orderDetailBean.isSbVisibility()) {
            if (orderDetailBean.isSbIsChecked()) {
                map.put("expedited", "1");//是否加急:1加急,0不加急
            } else {
                map.put("expedited", "0");//是否加急:1加急,0不加急
            }
        }

        //添加预约时间
        if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time())) {
            // The stored time is expected without seconds, so ":00" is appended to match the
            // pattern. A value shaped like "yyyy-MM-dd HH:mm" therefore parses, and the result is
            // sent as whole epoch seconds. If parsing fails, the stack trace is printed and
            // servicer_appointment_time is simply left out.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = simpleDateFormat.parse(orderDetailBean.getOrder_service().getServicer_appointment_time() + ":00");
                long start = date.getTime() / 1000;
                map.put("servicer_appointment_time", start + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Marks the assignment as an enquiry assignment, which only ORDER_ENQUIRY does.
        if (type == TYPE.ORDER_ENQUIRY) {
            map.put("is_assign_enquiry", "1");//0:其他,1:询价指派
        }

        mPresenter.assign(orderDetailBean.getOrder_service().getId(), map);
    }

    //转派
    private void transfer(WorkUserBean.ListBean bean) {
        // Sends one worker for the order task. work_user_id is taken from the user's getId(), and
        // the department comes from the tapped list entry.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        map.put("work_user_id", bean.getUser().getId());
        map.put("work_user_name", bean.getUser().getName());
        map.put("work_dept_id", bean.getDept_id());
        map.put("work_dept_name", bean.getDept_name());

        mPresenter.transfer(orderDetailBean.getOrder_service().getId(), map);
    }

    /**
     * 协同
     */
    private void cooperate() {
        // Sends every selected engineer for the current order task as a JSON list; callers ensure
        // _list is not empty first.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        map.put("work_user", getString(_list));
        mPresenter.cooperate(orderDetailBean.getOrder_service().getId(), map);
    }

    //选人弹出框
    private void showPersons(List<WorkUserBean.ListBean> list, final Assing assing) {
        showPersons(list, assing, false);
    }
    /**
     * Shows the selected people in a SelectPersonDialogView and routes the confirm button to one
     * of the two Assing callbacks.
     */
    private void showPersons(List<WorkUserBean.ListBean> list, final Assing assing, boolean isAssignOtherTaskComplete) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        final SelectPersonDialogView sp = new SelectPersonDialogView(_mActivity, isAssignOtherTaskComplete, orderDetailBean);
        sp.setList(list);
        builder.title("指派").leftText("取消").rightText("确认").customView(sp).callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                // A ticked checkbox takes the other-task-complete path instead of the plain
                // assignment. Only callers that handle both callbacks send anything different.
                if (sp.checkBox.isChecked()) {
                    assing.assignOtherTaskComplete();
                } else {
                    assing.assing();
                }
            }
        });
        // The dialog is kept in baseDialog so the remark dialog and the error callbacks can close
        // it later.
        baseDialog = builder.build();
        baseDialog.show();
    }

    //选择一个指派人
    private void showOnePerson(String title, final WorkUserBean.ListBean listBean, final Assing assing) {
        // Shows the worker's name, avatar, unfinished task count and a call button. Confirm runs
        // the caller's assing() without closing this dialog itself.
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.d_assign_self, null);
        NameImage img = (NameImage) view.findViewById(R.id._d_assing_img);
        TextView name = (TextView) view.findViewById(R.id._d_assing_name);
        TextView order = (TextView) view.findViewById(R.id._d_assing_order);
        LinearLayout call = (LinearLayout) view.findViewById(R.id._d_assing_call);
        name.setText(listBean.getUser().getName());
        img.setNameAndImage(listBean.getUser().getName(), listBean.getUser().getHead_img());
        order.setText("未完成：" + listBean.getTask_unfinish_count());
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(listBean.getUser().getMobile());
            }
        });
        builder.title(title).leftText("取消").rightText("确认").customView(view).callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                assing.assing();
            }
        });
        baseDialog = builder.build();
        baseDialog.show();
    }

    /**
     * Asks to confirm assigning the order to the first bottom entry's department. When the bottom
     * list is null or empty no dialog appears, so the bottom button then does nothing.
     */
    private void showDepartment(final Assing assing) {
        List<WorkUserBean.ListBean> selectBeanList = selectPersonBottomAdapter.getList();
        if (selectBeanList != null && selectBeanList.size() > 0) {
            baseDialog = DialogUtils.confirm(_mActivity, "分派部门"
                    , "订单分派到" + selectBeanList.get(0).getDept_name() + "吗？"
                    , "取消"
                    , "确认"
                    , new MessageDialog.ButtonCallback() {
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
    }

    /**
     * 把人员转换为json
     */
    private String getString(List<WorkUserBean.ListBean> list) {
        // Reduces each selected entry to user id, name, dept id and dept name in an AssingBean,
        // and serialises the list with OtherUtils for the work_user parameter.
        List<AssingBean> _beanList = new ArrayList<>();
        for (WorkUserBean.ListBean _bean : list) {
            _beanList.add(new AssingBean(_bean.getUser().getUser_id(), _bean.getUser().getName(), _bean.getDept_id(), _bean.getDept_name()));
        }
        return OtherUtils.getJsonString(_beanList);
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {
    }

    /**
     * An empty result disables right refresh and load-more, clears both lists and stops loading. A
     * non-empty result selects the first department and reloads workers from page one, so the
     * right list always matches a checked department.
     */
    @Override
    public void showServiceDepartmentList(DepartmentListBean departmentList) {
        if (departmentList == null || departmentList.getList() == null || departmentList.getList().size() <= 0) {

            setLeftPageCount(1);
            //设置右边为空
            //关闭刷新控件
            rightRefreshEnabled(false);
            rightLoadMoreEnabled(false);

            selectPersonLeftAdapter.setList(null);
            selectPersonRightAdapter.setList(null);
            stopLoading();
        } else {
            rightRefreshEnabled(true);
            rightLoadMoreEnabled(true);

            setLeftPageCount(departmentList.getPage_count());
            List<DepartmentBean> list = departmentList.getList();
            list.get(0).setCheck(true);//默认选中第一个
            department_id = list.get(0).getId();
            service_department_name = list.get(0).getName();
            rightPage = 1;
            selectPersonLeftAdapter.setList(list);
            mPresenter.getWorkUserList(service_department_name, order_service_id, department_id, orderDetailBean.getCompanyId(), rightPage);
        }
        closeLeft();
    }

    @Override
    public void showMoreServiceDepartmentList(DepartmentListBean departmentList) {
        setLeftPageCount(departmentList.getPage_count());
        selectPersonLeftAdapter.addList(departmentList.getList());
        mPresenter.getWorkUserList(service_department_name, order_service_id, department_id, orderDetailBean.getCompanyId(), rightPage);
        closeLeft();
    }

    /**
     * Shows the departments as a single page and reloads workers for the current department
     * without changing the selection.
     */
    @Override
    public void showCompany(final List<DepartmentBean> departmentBean) {
        setLeftPageCount(1);
        selectPersonLeftAdapter.setList(departmentBean);
        mPresenter.getWorkUserList(service_department_name, order_service_id, department_id, orderDetailBean.getCompanyId(), rightPage);
        closeLeft();
    }

    /**
     * A null result clears the right list and shows its empty view. A result is marked from the
     * current selection before display, and check() then folds the page's check flags into _list.
     */
    @Override
    public void showWorkUserList(WorkUserBean workUserList) {

        if (workUserList == null) {
            setRightPageCount(1);
            selectPersonRightAdapter.setList(null);
            //判断已选中的工程师
            check(null);
            showRightNullView(true);
        } else {
            setRightPageCount(workUserList.getPage_count());
            List<WorkUserBean.ListBean> list = workUserList.getList();
            //判断数据里面是否有
            selectPersonRightAdapter.setList(checkIsSelect(list));
            //判断已选中的工程师
            check(workUserList.getList());
            showRightNullView(false);
        }
        closeRight();

    }

    /**
     * Appended pages are only re-marked from _list; check() is not run, so they do not change the
     * selection until a worker is tapped.
     */
    @Override
    public void showMoreWorkUserList(WorkUserBean workUserList) {
        setRightPageCount(workUserList.getPage_count());
        List<WorkUserBean.ListBean> list = workUserList.getList();
        //判断数据里面是否有
        selectPersonRightAdapter.addList(checkIsSelect(list));
        closeRight();
    }

    /**
     * Logs an analytics event, then goes back to the order list.
     */
    @Override
    public void assignSuccess(NextBean nextBean) {
        AnalyticsUtils.onEvent(_mActivity, "app_1018");
        returnOrderList();
    }

    @Override
    public void arraignmentSuccess(NextBean nextBean) {
        returnArraignmentOrderList();
    }

    /**
     * The same pattern is used for approval, cooperation and transfer errors. A non-forced open
     * dialog is closed, and an error dialog is built from the returned bean. Its right button
     * continues as if the request had succeeded.
     */
    @Override
    public void assignError(int code, final NextBean bean) {
        if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
        }
        baseDialog = DialogUtils.assignError(_mActivity, bean, new MessageDialog.ButtonCallback() {
            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();
                assignSuccess(bean);
            }
        });
        baseDialog.show();
    }

    @Override
    public void arraignmentError(int errorCode, final NextBean bean) {
        if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
        }
        baseDialog = DialogUtils.assignError(_mActivity, bean, new MessageDialog.ButtonCallback() {
            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();
                arraignmentSuccess(bean);
            }
        });
        baseDialog.show();
    }

    /**
     * Transfer and cooperation success each log their own analytics event and both go back to the
     * task list.
     */
    @Override
    public void taskTransferSuccess(NextBean nextBean) {
        AnalyticsUtils.onEvent(_mActivity, "app_1026");
        returnTaskList();
    }

    @Override
    public void taskCooperateSuccess(NextBean nextBean) {
        AnalyticsUtils.onEvent(_mActivity, "app_1023");
        returnTaskList();
    }

    @Override
    public void taskCooperateError(int errorCode, final NextBean bean) {
        if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
        }
        baseDialog = DialogUtils.assignError(_mActivity, bean, new MessageDialog.ButtonCallback() {
            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();
                taskCooperateSuccess(bean);
            }
        });
        baseDialog.show();
    }

    @Override
    public void taskTransferError(int errorCode, final NextBean bean) {
        if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
        }
        baseDialog = DialogUtils.assignError(_mActivity, bean, new MessageDialog.ButtonCallback() {
            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();
                taskTransferSuccess(bean);
            }
        });
        baseDialog.show();
    }

    /**
     * Confirmation callback used by the dialogs. assing() is the normal action, and
     * assignOtherTaskComplete() is chosen by showPersons when its checkbox is ticked.
     */
    public interface Assing {
        void assing();
        void assignOtherTaskComplete();
    }

}
