/*
 * Runs a two-pane picker for routing an order or task. The left pane lists departments by parent
 * id and navigates with a breadcrumb bar, and the right pane lists workers of the department in
 * focus. Picked workers build up in tempList, matched by user id plus department id, while one
 * checked department is held in selectDepartment; in multiple mode picking workers clears the
 * department choice. The TYPE passed to newInstance sets the title, the base query parameters and
 * what the bottom button does: post an assignment, transfer, cooperation or approval request, or
 * return the picked workers as a fragment result. initData wires the listeners, builds the base
 * parameters and only then starts the first department and worker queries.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SelectPersonLeftAdapter2;
import com.soltezo.fix.server.adapter.SelectPersonRightAdapter;
import com.soltezo.fix.server.base.BaseRefreshSliding2ListFragment;
import com.soltezo.fix.server.bean.AssingBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.SelectPersonDialogView;
import com.soltezo.fix.server.ui.view.dialog.TaskPeopleHistoryDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 选择部门
 **/

public class DepartmentSelectionFragment extends BaseRefreshSliding2ListFragment {


    /**
     * Bundle key for the OrderDetailBean argument; the PROJECT branch reuses it as the key for the
     * picked worker list in its fragment result.
     */
    private final static String KEY = DepartmentSelectionFragment.class.getName() + ".KEY";
    /**
     * Bundle key for the SelectPersonFragment.TYPE argument read back in initData.
     */
    private final static String KEY_TYPE = DepartmentSelectionFragment.class.getName() + ".KEY_TYPE";
    private SelectPersonLeftAdapter2 selectPersonLeftAdapter;//左边条列
    private SelectPersonRightAdapter selectPersonRightAdapter;//右边条列

    /**
     * Read once in initData; the title bar, the base request parameters, the click handlers and
     * the bottom buttons all branch on it.
     */
    private SelectPersonFragment.TYPE type;//类型
    private OrderDetailBean orderDetailBean;//订单基本信息
    /**
     * Stays empty when the order has no order service; getUser and assgin send it under
     * order_service_id either way.
     */
    private String order_service_id = "";//订单对应Id
    /**
     * Parent id of the department level shown on the left; "0" is the value used for the untagged
     * first crumb and for searches, and left refresh and load-more reuse it.
     */
    private String department_id = "0";//部门id
    private String department_name = "";//部门name
    /**
     * Department whose workers the right pane shows. It can differ from department_id, because
     * clicking a department with no sub-departments loads its workers without moving the left pane
     * down a level.
     */
    private String user_department_id = "0";// 部门id
    private String user_department_name = "";//部门name

    /**
     * Workers picked across pages and departments. check rebuilds it from each page, findUser
     * re-marks its members on fresh pages, and it becomes the work_user JSON in assgin, cooperate
     * and arraignment.
     */
    List<WorkUserBean.ListBean> tempList = new ArrayList<>();

    /**
     * Base query parameters built by initP; getDepartment merges them into every department
     * request, so they must exist before the first query.
     */
    private Map<String, String> maps = null;

    /**
     * Single checked department. getSum counts it as one item ahead of any workers, and the
     * department confirm dialogs read its id and name.
     */
    DepartmentBean selectDepartment = null;

    private ClearEditText clearEditText;
    /**
     * Trimmed search text; while it is non-empty getDepartment sends it as a name filter and turns
     * multiple mode off.
     */
    private String searchName = "";

    /**
     * Stores both arguments as Serializable in the bundle, so OrderDetailBean and TYPE must stay
     * serializable for initData to read them back.
     */
    public static DepartmentSelectionFragment newInstance(SelectPersonFragment.TYPE type, OrderDetailBean orderDetailBean) {
        DepartmentSelectionFragment fragment = new DepartmentSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        bundle.putSerializable(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Breadcrumb bar from the base-class header. Its first crumb has no tag, and each deeper crumb
     * is tagged with the DepartmentBean it stands for.
     */
    private BreadcrumbLayout breadcrumbLayout;


    /**
     * Reissues the department query for the current parent; the request reads leftPage, so whether
     * results replace or extend the list depends on its value at call time.
     */
    @Override
    protected void onLeftRefresh(RefreshLayout refreshlayout) {
        getDepartment(department_id);

    }

    /**
     * Load-more uses the same call as refresh, and the paging is carried by leftPage.
     */
    @Override
    protected void onLeftLoadMore(RefreshLayout refreshlayout) {
        getDepartment(department_id);
    }

    /**
     * Right-pane refresh reloads workers of the department in focus, which can be a leaf without a
     * crumb.
     */
    @Override
    protected void onRightRefresh(RefreshLayout refreshlayout) {
        getUser(user_department_id, user_department_name);
    }

    /**
     * The worker request reads rightPage, and onSuccess appends when it is not 1.
     */
    @Override
    protected void onRightLoadMore(RefreshLayout refreshlayout) {
        getUser(user_department_id, user_department_name);
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    /**
     * With more than one crumb, back selects the second-to-last crumb instead of leaving; with
     * crumbs [all, A, B] it selects A, and the selection listener reloads A's sub-departments and
     * workers. With a single crumb the base back handling runs.
     */
    @Override
    protected void onToolbarBackClick() {
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2).select();
            return;
        } else {
            super.onToolbarBackClick();
        }
    }

    @Override
    protected void initData() {
        // Arguments must have been set by newInstance; a missing bundle or key makes the casts or
        // later dereferences fail.
        type = (SelectPersonFragment.TYPE) getArguments().getSerializable(KEY_TYPE);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);

        // Without an order service the id stays the empty string, while the worker query still
        // sends the key.
        if (orderDetailBean.getOrder_service() != null) {
            order_service_id = orderDetailBean.getOrder_service().getId();
        }
        // Adapters start with no data; the first getDepartment and getUser replies fill them.
        selectPersonLeftAdapter = new SelectPersonLeftAdapter2(_mActivity, null);
        selectPersonRightAdapter = new SelectPersonRightAdapter(_mActivity, null, type);
        setLeftAdapter(selectPersonLeftAdapter);
        setRightAdapter(selectPersonRightAdapter);
        // Runs before the listeners are wired, because it sets multiple mode and may add the
        // search header that later code uses.
        initTitleBar();
        breadcrumbLayout = setBreadcrumbLayoutHeader();

        // The root crumb carries no tag, which sends the selection listener into its reset-to-root
        // branch.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // Paging resets so the queries below replace both lists instead of appending to
                // them.
                leftPage = 1;
                rightPage = 1;
                // A tagged crumb moves both panes to that department: its sub-departments on the
                // left and its own workers on the right.
                DepartmentBean itemTag = (DepartmentBean) breadcrumb.getTag();
                if (itemTag != null) {
                    department_id = itemTag.getId();
                    department_name = itemTag.getName();
                    user_department_id = department_id;
                    user_department_name = department_name;
                    getDepartment(department_id);
                    getUser(department_id, department_name);
                } else {
                    // The untagged root crumb resets both ids to "0" and empty name, reloads the
                    // top level and slides back to the left pane.
                    department_id = "0";
                    department_name = "";
                    user_department_id = department_id;
                    user_department_name = department_name;
                    getDepartment(department_id);
                    getUser(department_id, department_name);
                    slidingLayout.scrollToLeftLayout();
                }
            }

            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // Reselecting a crumb repeats the selection logic, so tapping the current crumb
                // acts as a reload of that level.
                leftPage = 1;
                rightPage = 1;
                DepartmentBean itemTag = (DepartmentBean) breadcrumb.getTag();
                if (itemTag != null) {
                    department_id = itemTag.getId();
                    department_name = itemTag.getName();
                    user_department_id = department_id;
                    user_department_name = department_name;
                    getDepartment(department_id);
                    getUser(department_id, department_name);
                } else {
                    department_id = "0";
                    department_name = "";
                    user_department_id = department_id;
                    user_department_name = department_name;
                    getDepartment(department_id);
                    getUser(department_id, department_name);
                    slidingLayout.scrollToLeftLayout();
                }
            }

            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {

            }
        });

        //协同处理，指派部门只并单选
        if (type == SelectPersonFragment.TYPE.XIE_TONG || type == SelectPersonFragment.TYPE.ASSIGN_DEPT) {
            // Department-only types hide this button and let the left adapter show department
            // checkboxes; every other type picks workers and keeps department checking off.
            arrBtn.setVisibility(View.GONE);
            selectPersonLeftAdapter.canSelectDept(true);
        } else {
            arrBtn.setVisibility(View.VISIBLE);
            selectPersonLeftAdapter.canSelectDept(false);
        }

        // Marks only the clicked row checked. Outside the department-only types it loads that
        // department's workers from page 1, and it moves down a level only when the department has
        // sub-departments.
        selectPersonLeftAdapter.setOnItemClickListener((view1, position1, item, list) -> {
            for (int i = 0; i < list.size(); i++) {
                ((DepartmentBean) list.get(i)).setCheck(false);
            }
            ((DepartmentBean) list.get(position1)).setCheck(true);

            // Department-only types hide the right pane, so no worker query is made for them.
            if (type != SelectPersonFragment.TYPE.XIE_TONG && type != SelectPersonFragment.TYPE.ASSIGN_DEPT) {
                rightPage = 1;
                user_department_id = ((DepartmentBean) list.get(position1)).getId();
                user_department_name = ((DepartmentBean) list.get(position1)).getName();
                getUser(user_department_id, user_department_name);
            }
            DepartmentBean departmentBean = (DepartmentBean) item;
            // A leaf department gets no crumb and department_id keeps its old value, so left
            // refresh stays on the current level.
            if (departmentBean.getLower_level_count() == 0) {
                return;
            }

            department_id = ((DepartmentBean) list.get(position1)).getId();
            department_name = ((DepartmentBean) list.get(position1)).getName();
            // The crumb is tagged with the bean, so selecting it later restores this department
            // through the breadcrumb listener.
            breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(((DepartmentBean) list.get(position1)).getName()).setTag(list.get(position1)));
            getDepartment(department_id);

        });
        // Only one department can be checked: the tapped row toggles and every other row is
        // cleared. Tapping the checked row again sets selectDepartment to null, and showMultiple
        // updates the counter either way.
        selectPersonLeftAdapter.setOnCheckedChangeListener((bean, i) -> {
            List<DepartmentBean> list = selectPersonLeftAdapter.getList();

            for (int i1 = 0; i1 < list.size(); i1++) {
                if (i1 == i) {
                    list.get(i1).setCheck(!list.get(i1).isCheck());
                    if (list.get(i1).isCheck()) {
                        selectDepartment = list.get(i1);
                    } else {
                        selectDepartment = null;
                    }
                    showMultiple();
                } else {
                    list.get(i1).setCheck(false);
                }
            }
            // The list is handed back and redrawn so the cleared checkboxes show at once.
            selectPersonLeftAdapter.setList(list);
            selectPersonLeftAdapter.notifyDataSetChanged();

        });

        // In the multi-select types a tap toggles the worker; TASK instead opens a single-person
        // transfer confirmation.
        selectPersonRightAdapter.setOnItemClickListener((view1, position1, item, list) -> {
            switch (type) {
                case INSPECTION://派单
                case SERVICE:
                case ARRAIGNMENT:
                case TASK_COORDINATION:
                case PROJECT:
                case ORDER_ENQUIRY:
                    ((WorkUserBean.ListBean) list.get(position1)).getUser().setCheck(!((WorkUserBean.ListBean) list.get(position1)).getUser().isCheck());
                    // The toggle has already happened. tempList does not yet include this worker,
                    // so holding ten already means this would be the eleventh, and the toggle is
                    // undone before check resyncs.
                    if (((WorkUserBean.ListBean) list.get(position1)).getUser().isCheck()) {
                        if (tempList.size() >= 10) {
                            showErrorTip("最多指派10个工程师");
                            ((WorkUserBean.ListBean) list.get(position1)).getUser().setCheck(!((WorkUserBean.ListBean) list.get(position1)).getUser().isCheck());
                            selectPersonRightAdapter.setList(list);
                            // check rebuilds tempList from this page's check flags, so the list
                            // and the adapter stay in step.
                            check(list);
                        } else {
                            selectPersonRightAdapter.setList(list);
                            check(list);
                        }
                    } else {
                        selectPersonRightAdapter.setList(list);
                        check(list);
                    }
                    break;
                // Transfer takes exactly one worker, the tapped row, and sends it once the dialog
                // is confirmed.
                case TASK:
                    WorkUserBean.ListBean bean = (WorkUserBean.ListBean) item;
                    showOnePerson("转派", bean, new Assing() {
                        @Override
                        public void assing() {
                            transfer(bean);
                        }

                        @Override
                        public void assignOtherTaskComplete() {

                        }
                    });
                    break;
            }
        });

//        主按钮确认
        bottom_button_sub.setOnClickListener(v -> {
            // Checks that a choice exists before branching: a checked department for
            // department-only types, otherwise at least one worker.
            if (type == SelectPersonFragment.TYPE.XIE_TONG || type == SelectPersonFragment.TYPE.ASSIGN_DEPT) {
                if (selectDepartment == null) {
                    showToast("请选择部门");
                    return;
                }
            } else {
                if (tempList == null || tempList.size() <= 0) {
                    showToast("请选择工程师");
                    return;
                }
            }

            switch (type) {
                case INSPECTION:// 派单
                case SERVICE:
                    if (tempList.size() < 1) {
                        showDepartment(new Assing() {
                            @Override
                            public void assing() {
                                assgin(selectDepartment.getId(), selectDepartment.getName());
                            }

                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        }, false);
                    } else {
                        // Lists the picked workers for confirmation. If the dialog's checkbox is
                        // ticked the second callback runs, and the assignment goes out with
                        // is_assign_other_task_complete set.
                        showPersons(tempList, new SelectPersonFragment.Assing() {
                            @Override
                            public void assing() {
                                assgin("", "");
                            }

                            @Override
                            public void assignOtherTaskComplete() {
                                assgin("", "", true);

                            }
                        }, true, false);
                    }
                    break;
                case ARRAIGNMENT:// 审批
                    // Approval goes through showRemarkDialog, so the request carries the
                    // reviewer's remark.
                    if (tempList.size() < 1) {
                        showDepartment(new Assing() {
                            @Override
                            public void assing() {
                                showRemarkDialog(selectDepartment.getId(), selectDepartment.getName());
                            }

                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        }, false);
                    } else {
                        // Three-argument overload: the dialog keeps its confirm button and
                        // SelectPersonDialogView gets false for isAddPerson.
                        showPersons(tempList, new SelectPersonFragment.Assing() {
                            @Override
                            public void assing() {
                                showRemarkDialog("", "");
                            }

                            @Override
                            public void assignOtherTaskComplete() {

                            }
                        }, false);
                    }
                    break;

                case TASK_COORDINATION:// 任务
                    if (tempList.size() < 1) {
                        showErrorTip("请选择工程师");
                    } else {
                        // Confirmation posts the picked workers as collaborators on the current
                        // order task.
                        showPersons(tempList, new SelectPersonFragment.Assing() {
                            @Override
                            public void assing() {
                                cooperate();
                            }

                            @Override
                            public void assignOtherTaskComplete() {
                            }
                        }, false);
                    }
                    break;

                case PROJECT:// 工程
                    if (tempList.size() < 1) {
                        showErrorTip("请选择工程师");
                    } else {
                        showPersons(tempList, new SelectPersonFragment.Assing() {
                            @Override
                            public void assing() {

                                // Hands the picked workers back to the caller under KEY with
                                // result code 20 and closes this screen, with no request of its
                                // own.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(KEY, (Serializable) tempList);
                                setFragmentResult(20, bundle);
                                _mActivity.onBackPressed();

                            }

                            @Override
                            public void assignOtherTaskComplete() {
                            }
                        }, false);
                    }
                    break;

                case ORDER_ENQUIRY:// 派单
                    if (tempList.size() < 1) {
                        showErrorTip("请选择工程师");
                    } else {
                        showPersons(tempList, new SelectPersonFragment.Assing() {
                            @Override
                            public void assing() {
                                // Same assignment request as dispatch; assgin adds
                                // is_assign_enquiry for this type.
                                assgin("", "");
                            }

                            @Override
                            public void assignOtherTaskComplete() {
                            }
                        }, false);
                    }
                    break;

                // TASK confirms from the right-pane tap, so this button does nothing for it.
                case TASK:

                    break;
                case XIE_TONG:// 协同部门
                case ASSIGN_DEPT:// 指派部门
                    // Confirms the checked department and assigns to it; assgin sends
                    // work_department_id and name when tempList is empty.
                    showDepartment(new Assing() {
                        @Override
                        public void assing() {
                            assgin(selectDepartment.getId(), selectDepartment.getName());
                        }

                        @Override
                        public void assignOtherTaskComplete() {
                        }
                    }, false);
                    break;
            }

        });

//        副按钮跳转
        bottom_button_shop.setOnClickListener(v -> {
            // Secondary button only shows the current choice. checkChange true makes the
            // department dialog a notice with an empty confirm label, and true for isAddDepartment
            // hides the persons dialog's confirm button.
            if (selectDepartment != null) {
                showDepartment(new Assing() {
                    @Override
                    public void assing() {


                    }

                    @Override
                    public void assignOtherTaskComplete() {

                    }
                }, true);
            } else if (tempList != null && tempList.size() > 0) {
                showPersons(tempList, new SelectPersonFragment.Assing() {
                    @Override
                    public void assing() {

                    }

                    @Override
                    public void assignOtherTaskComplete() {

                    }
                }, true, true);
            } else {
                showToast("请选工程师");
            }
        });

        // maps must be built before the first getDepartment, because getDepartment merges it with
        // HashMap.putAll, which throws on null.
        initP();
        // First load is always the top level; department_id is still "0", so the worker query also
        // starts at the root.
        getDepartment("0");
        getUser(department_id, department_name);

        // Sets the "selected N" counter on the secondary button, which shows 0 at start.
        showMultiple();
    }

    /**
     * Inflates the search bar into the header. A search reloads departments from the top with the
     * name filter, empties the worker list and drops deeper crumbs, because results no longer
     * follow the old path.
     */
    private void setSearchHead() {
        header.setVisibility(View.VISIBLE);
        View searchView = LayoutInflater.from(_mActivity).inflate(R.layout.i_search_header, header, true);
        TextView searchTvType = searchView.findViewById(R.id.search_type);
        clearEditText = searchView.findViewById(R.id.search_edit);
        TextView sarechTvButton = searchView.findViewById(R.id.search_btn);
        searchTvType.setVisibility(View.GONE);
        sarechTvButton.setOnClickListener(view -> {
            // Trimmed so a query of only spaces counts as empty and getDepartment sends no name
            // filter.
            searchName = clearEditText.getText().toString().trim();
            leftPage = 1;
            rightPage = 1;
            getDepartment("0");
            selectPersonRightAdapter.setList(null);
            hideSoftInput();
            int CrumbCount = breadcrumbLayout.getCrumbCount();
            // The removal starts at index 1, so the untagged first crumb is not among those
            // removed.
            breadcrumbLayout.removeCrumbs(1, CrumbCount - 1);
        });
        // 搜索框监听 (部门)
        clearEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search action repeats the button's steps; returning true consumes the
            // action, and other actions return false so the default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName = clearEditText.getText().toString().trim();
                leftPage = 1;
                rightPage = 1;
                getDepartment("0");
                selectPersonRightAdapter.setList(null);
                hideSoftInput();
                int CrumbCount = breadcrumbLayout.getCrumbCount();
                breadcrumbLayout.removeCrumbs(1, CrumbCount - 1);
                return true;
            }
            return false;
        });
        // Clearing the field drops the filter and reloads the full top level, which also turns
        // multiple mode back on for most types.
        clearEditText.setOnTextChange(s -> {
            if (TextUtils.isEmpty(s)) {
                searchName = "";
                getDepartment("0");
                hideSoftInput();
            }

        });


    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Sets the title, the selection mode and the bottom button for each type. showBottomButton
     * runs after setMULTIPLE_MODE, so the secondary counter button follows the mode chosen here.
     * getDepartment can later change the mode for a search.
     */
    private void initTitleBar() {
        switch (type) {
            case INSPECTION:
            case SERVICE:
            case ARRAIGNMENT:
                mToolbar.setTitle("派单");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(true);
                // The history action appears only when the order already has tasks, and the dialog
                // shows that order's task people.
                if (orderDetailBean != null && orderDetailBean.getOrder_task_list() != null && orderDetailBean.getOrder_task_list().size() > 0)
                    mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_order_list_eng) {
                        @Override
                        public void performAction(View view) {

                            new TaskPeopleHistoryDialog(_mActivity, orderDetailBean).show(view);
                        }
                    });
                setSearchHead();
                showBottomButton("确认派单");
                break;
            case TASK:
                mToolbar.setTitle("转派");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(false);
                dismissBottomButton();
                selectPersonLeftAdapter.canSelectDept(false);
                break;
            case TASK_COORDINATION:
                mToolbar.setTitle("协同处理");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(true);
                selectPersonLeftAdapter.canSelectDept(false);
                setSearchHead();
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
            case XIE_TONG:
                mToolbar.setTitle("部门协同");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(false);
                showBottomButton("确认派单");
                // Department-only types hide the worker pane, so only the department list and its
                // checkboxes are usable.
                righyLayout.setVisibility(View.GONE);
                break;
            case ASSIGN_DEPT:
                mToolbar.setTitle("指派部门");
                mToolbar.removeAllActions();
                setMULTIPLE_MODE(false);
                showBottomButton("确认派单");
                righyLayout.setVisibility(View.GONE);
                setSearchHead();
                break;
            default:
                setMULTIPLE_MODE(false);
                dismissBottomButton();
                break;
        }
    }

    /**
     * Builds the parameters that getDepartment adds to every department query; the numeric codes
     * go to the server as they are. Task-based types need getOrder_task, order-service types need
     * getOrder_service, and every type adds company_id and the current user_id.
     */
    private void initP() {
        maps = new HashMap<>();
        switch (type) {
            case ORDER_ENQUIRY:
            case INSPECTION:
            case SERVICE:
                maps.put("order_service_id", orderDetailBean.getOrder_service().getId());
                maps.put("type", "2");
                maps.put("dept_type", "2");
                maps.put("source_type", "31");
                break;
            case ARRAIGNMENT:
                maps.put("type", "3");
                break;
            case TASK: // 转派
                maps.put("order_task_id", orderDetailBean.getOrder_task().getId());
                maps.put("type", "2");
                break;
            case TASK_COORDINATION:
                maps.put("order_task_id", orderDetailBean.getOrder_task().getId());
                maps.put("type", "2");
                break;
            case PROJECT:
                maps.put("type", "2");
                break;
            case XIE_TONG:
            case ASSIGN_DEPT:
                maps.put("order_service_id", orderDetailBean.getOrder_service().getId());
                maps.put("type", "2");
                maps.put("dept_type", "2");
                maps.put("source_type", "41");
                break;
            default:
                maps.put("type", "2");
                break;
        }
        maps.put("company_id", orderDetailBean.getCompanyId());
        maps.put("user_id", UserUtils.getUserId(_mActivity));
    }

    /**
     * The counter button shows only in multiple mode, so single-choice screens have just the
     * confirm button.
     */
    private void showBottomButton(String content) {
        bottom_button.setVisibility(View.VISIBLE);
        if (isMULTIPLE_MODE()) {
            bottom_button_shop.setVisibility(View.VISIBLE);
        } else {
            bottom_button_shop.setVisibility(View.GONE);
        }
        bottom_button_sub.setText(content);
    }

    private void dismissBottomButton() {
        bottom_button.setVisibility(View.GONE);
    }

    /**
     * Syncs tempList with one page of workers. Every entry matching a row on the page by user_id
     * and dept_id is dropped, then the checked rows are appended. With tempList [A(d1), B(d2)] and
     * a page where A(d1) is unchecked and C(d1) is checked, the result is [B(d2), C(d1)]; entries
     * from other pages stay.
     */
    private void check(List<WorkUserBean.ListBean> list) {
        if (list != null && list.size() >= 1) {
            List<WorkUserBean.ListBean> listCheck = new ArrayList<>();

            for (WorkUserBean.ListBean bean : list) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (bean.getUser().getUser_id().equals(tempList.get(i).getUser().getUser_id()) && bean.getDept_id().equals(tempList.get(i).getDept_id())) {
                        tempList.remove(i);
                    }
                }
                if (bean.getUser().isCheck())
                    listCheck.add(bean);
            }
            for (WorkUserBean.ListBean workUser : listCheck) {
                tempList.add(workUser);
            }

            // 多选的情况
            if (isMULTIPLE_MODE()) {
                // Refreshes each department's list of picked workers so the left pane can show
                // them.
                checkDepartment();
                if (tempList.size() > 0) {
                    // Picking any worker turns off department checking and clears
                    // selectDepartment, which keeps the two kinds of choice apart and stops getSum
                    // from counting the department instead of the workers.
                    selectPersonLeftAdapter.canSelectDept(false);
                    List<DepartmentBean> listD = selectPersonLeftAdapter.getList();
                    if (listD != null && listD.size() > 0) {
                        for (int i = 0; i < listD.size(); i++) {
                            listD.get(i).setCheck(false);
                        }
                    }
                    selectPersonLeftAdapter.setList(listD);
                    selectDepartment = null;
                    showMultiple();
                } else {
                    tempListEmpty();
                    showMultiple();
                }
            }
        } else {
            //如果多选，没有选择用户的情况，则看看有没有部门的
            if (isMULTIPLE_MODE()) {
                // For an empty page in multiple mode with no picked workers, falls back to the
                // department-based refresh.
                if (tempList.size() <= 0) tempListEmpty();
            }

        }

    }

    /**
     * Replaces each visible department's child list with the picked workers whose dept_id equals
     * its id. With tempList [B(d2), C(d1)], d1 holds [C], d2 holds [B], and departments with no
     * match end up empty.
     */
    private void checkDepartment() {
        List<DepartmentBean> listD = selectPersonLeftAdapter.getList();
        if (listD != null && listD.size() > 0) {

            for (int i = 0; i < listD.size(); i++) {
                listD.get(i).getList().clear();
                for (int i1 = 0; i1 < tempList.size(); i1++) {
                    if (listD.get(i).getId().equals(tempList.get(i1).getDept_id())) {
                        listD.get(i).getList().add(tempList.get(i1));
                    }
                }
            }

            selectPersonLeftAdapter.setList(listD);
        }

    }

    /**
     * Walks the checked departments and refreshes the counter for each one.
     */
    private void tempListEmpty() {
        List<DepartmentBean> list = selectPersonLeftAdapter.getList();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    List<WorkUserBean.ListBean> listBeans = new ArrayList<>();
                    WorkUserBean.ListBean bean = new WorkUserBean.ListBean();
                    bean.setIs_dept(1);
                    bean.setDept_name(list.get(i).getName());
                    bean.setDept_id(list.get(i).getId());
                    listBeans.add(bean);
                    showMultiple();
                }
            }
        }
    }

    /**
     * Sizes the counter text. With getSum 3 the text is "已选择3项": characters 0 to 3 get 15dp, the
     * digit at 3 gets 18dp, and the final character has no span. A two-digit count such as 10 puts
     * only its last digit in the larger span.
     */
    protected SpannableStringBuilder getBottomSpannableStringBuilder() {
        String unReadStr = "已选择" + String.valueOf(getSum());
        String unReadAndPageStr = unReadStr + "项";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(unReadAndPageStr);
        AbsoluteSizeSpan unReadSizeSpan = new AbsoluteSizeSpan(15, true);
        AbsoluteSizeSpan pageSizeSpan = new AbsoluteSizeSpan(18, true);
        stringBuilder.setSpan(unReadSizeSpan, 0, unReadStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(pageSizeSpan, unReadStr.length() - 1, unReadAndPageStr.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * A checked department counts as one and hides the worker count; otherwise the result is
     * tempList's size, or 0 when it is null or empty.
     */
    protected int getSum() {
        if (selectDepartment != null) {
            return 1;
        } else {
            return tempList == null || tempList.size() == 0 ? 0 : tempList.size();
        }
    }

    /**
     * Single-choice mode hides the counter button, so its text is left unchanged.
     */
    protected void showMultiple() {
        if (isMULTIPLE_MODE()) {
            bottom_button_shop.setText(getBottomSpannableStringBuilder());
        }
    }


    private Assing assing;

    /**
     * Builds a confirmation dialog for one worker: name and avatar, the unfinished task count and
     * a call link that dials the worker's mobile. Confirm runs the given callback, while cancel
     * only dismisses.
     */
    private void showOnePerson(String title, WorkUserBean.ListBean bean, Assing assing) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        View layout = LayoutInflater.from(_mActivity).inflate(R.layout.d_assign_self, null);
        NameImage imgV = (NameImage) layout.findViewById(R.id._d_assing_img);
        TextView nameTv = (TextView) layout.findViewById(R.id._d_assing_name);
        TextView orderTv = (TextView) layout.findViewById(R.id._d_assing_order);
        LinearLayout callLl = (LinearLayout) layout.findViewById(R.id._d_assing_call);

        nameTv.setText(bean.getUser().getName());
        imgV.setNameAndImage(bean.getUser().getName(), bean.getUser().getHead_img());
        orderTv.setText("未完成：" + bean.getTask_unfinish_count());
        callLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(bean.getUser().getMobile());
            }
        });

        builder.title(title)
                .leftText("取消")
                .rightText("确认")
                .customView(layout)
                .callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view) {
                        super.onLeft(dialog, view);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view) {
                        super.onRight(dialog, view);
                        assing.assing();

                    }
                });
        // The dialog is kept in baseDialog, where showRemarkDialog and showDepartment look for the
        // dialog to close.
        baseDialog = builder.build();
        baseDialog.show();
    }

    /**
     * Does nothing when no department is checked. checkChange true shows "已选中" plus the name with
     * an empty confirm label, a read-only view. Otherwise it asks to confirm, closes the dialog
     * and runs the callback.
     */
    private void showDepartment(Assing assing, boolean checkChange) {
        if (selectDepartment == null) return;
        baseDialog = DialogUtils.confirm(_mActivity, "分派部门",
                checkChange ? "已选中" + selectDepartment.getName() : "订单分派到" + selectDepartment.getName() + "吗？",
                "取消",
                checkChange ? "" : "确认",
                new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view) {
                        super.onLeft(dialog, view);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view) {
                        super.onRight(dialog, view);
                        baseDialog.dismiss();
                        assing.assing();
                    }
                });
        baseDialog.show();
    }

    /**
     * Requests one page of departments. dept_pid is omitted for the task types, and a search sends
     * the name filter single-level and turns multiple mode off. Without a search, types other than
     * the task types ask for multi-level data in multiple mode. maps is merged last, so its values
     * win on any key clash.
     */
    private void getDepartment(String pid) {
        HashMap map = new HashMap();
        if (pid != null && !TextUtils.isEmpty(pid)
                && type != SelectPersonFragment.TYPE.TASK
                && type != SelectPersonFragment.TYPE.TASK_COORDINATION) {
            map.put("dept_pid", pid);
        }

        if (!TextUtils.isEmpty(searchName)) {
            map.put("name", searchName);
            map.put("is_multi_level", "0");
            // 重设模式
            setMULTIPLE_MODE(false);
        } else if (type != SelectPersonFragment.TYPE.TASK_COORDINATION && type != SelectPersonFragment.TYPE.TASK) {
            // 重设模式
            map.put("is_multi_level", "1");
            setMULTIPLE_MODE(true);

        }
        map.putAll(maps);

        GET("COMPANY_DEPARTMENTLIST_V2", map, leftPage, DepartmentListBean.class, false, new ResultCallback<DepartmentListBean>() {
            @Override
            public void onSuccess(DepartmentListBean bean) {
                // A null, missing or empty list goes to the else branch, which shows the empty
                // view.
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    setLeftPageCount(bean.getPage_count());
                    showLeftNullView(false);
                    // Re-checks the saved department among fresh rows, so the checkbox survives
                    // paging and reloads.
                    List<DepartmentBean> listDept = findDept(bean.getList());
                    if (leftPage == 1) {
                        selectPersonLeftAdapter.setList(listDept);
                    } else {
                        selectPersonLeftAdapter.addList(listDept);
                    }

                    // When a root query returns exactly one department, it is checked
                    // automatically; outside the department-only types its workers load, and if it
                    // has sub-departments a crumb is pushed and its children are queried. That
                    // nested query passes the child's id, so the auto-select happens at the root
                    // query only.
                    if (listDept.size() == 1 && pid == "0") {
                        for (int i = 0; i < listDept.size(); i++) {
                            listDept.get(i).setCheck(false);
                        }
                        listDept.get(0).setCheck(true);
                        if (type != SelectPersonFragment.TYPE.XIE_TONG && type != SelectPersonFragment.TYPE.ASSIGN_DEPT) {
                            rightPage = 1;
                            user_department_id = listDept.get(0).getId();
                            user_department_name = listDept.get(0).getName();
                            getUser(user_department_id, user_department_name);
                        }
                        DepartmentBean item = listDept.get(0);
                        if (item.getLower_level_count() == 0) {
                            return;
                        }

                        department_id = listDept.get(0).getId();
                        department_name = listDept.get(0).getName();
                        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(item.getName()).setTag(item));
                        getDepartment(department_id);
                    }
                    // Redraws after the check flags set above, since the adapter already holds
                    // these same objects.
                    selectPersonLeftAdapter.notifyDataSetChanged();
                } else {
                    // An empty level resets the page count to 1, clears the list and slides to the
                    // worker pane, which still shows the department in focus.
                    setLeftPageCount(1);
                    showLeftNullView(true);
                    selectPersonLeftAdapter.setList(null);
                    slidingLayout.scrollToRightLayout();
                }
                // Loading stops and the left refresh closes in both success branches.
                stopLoading();
                closeLeft();

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Sets check on any row whose id equals selectDepartment's; it works in place and returns the
     * same list.
     */
    private List<DepartmentBean> findDept(List<DepartmentBean> list) {
        if (selectDepartment != null) {
            for (DepartmentBean bean : list) {
                if (selectDepartment.getId().equals(bean.getId())) {
                    bean.setCheck(true);
                }
            }
        }
        return list;
    }

    /**
     * First tells the left adapter which department is in focus and redraws it. Then it requests
     * one page of workers, leaving out the current user for the task types; an empty id or name
     * means that filter is not sent.
     */
    private void getUser(String dept_id, String dept_name) {

        selectPersonLeftAdapter.setDepartment_id(dept_id);
        selectPersonLeftAdapter.notifyDataSetChanged();
        HashMap map = new HashMap();
        map.put("user_id", UserUtils.getUserId(App.getContext()));

        if (type == SelectPersonFragment.TYPE.TASK || type == SelectPersonFragment.TYPE.TASK_COORDINATION) {
            map.put("exclude_user_id", UserUtils.getUserId(App.getContext()));

        }

        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_service_id", order_service_id);
        if (!TextUtils.isEmpty(dept_id)) {
            map.put("dept_id", dept_id);
        }
        if (!TextUtils.isEmpty(dept_name)) {
            map.put("dept_name", dept_name);
        }

        GET("USER_WORKUSER_V2", map, rightPage, WorkUserBean.class, false, new ResultCallback<WorkUserBean>() {
            @Override
            public void onSuccess(WorkUserBean bean) {
                // A null reply clears the pane and sets the page count to 1, so load-more has no
                // further page to read.
                if (bean == null) {
                    setRightPageCount(1);
                    showRightNullView(true);
                    selectPersonRightAdapter.setList(null);

                } else {
                    setRightPageCount(bean.getPage_count());
                    showRightNullView(false);
                    if (rightPage == 1) {
                        // findUser re-marks workers already in tempList, so picks from other pages
                        // or departments still show checked.
                        selectPersonRightAdapter.setList(findUser(bean.getList()));
                    } else {
                        selectPersonRightAdapter.addList(findUser(bean.getList()));
                    }
                }
                closeRight();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * For each picked worker, sets check on rows with the same user_id and dept_id; a person in
     * two departments is tracked once per department. It changes and returns the list passed in.
     */
    private List<WorkUserBean.ListBean> findUser(List<WorkUserBean.ListBean> list) {
        if (tempList != null && tempList.size() > 0) {
            for (WorkUserBean.ListBean listBean : tempList) {
                for (WorkUserBean.ListBean bean : list) {
                    if (listBean.getUser().getUser_id().equals(bean.getUser().getUser_id()) && listBean.getDept_id().equals(bean.getDept_id())) {
                        bean.getUser().setCheck(true);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Passes false for isAddPerson and the caller's flag as isAddDepartment; false keeps the
     * confirm button.
     */
    private void showPersons(List<WorkUserBean.ListBean> list, SelectPersonFragment.Assing assing, boolean addPerson) {
        showPersons(list, assing, false, addPerson);
    }

    /**
     * isAddPerson goes to SelectPersonDialogView, and isAddDepartment true hides the confirm
     * button and blanks its label, turning the dialog into a read-only list of picks.
     */
    private void showPersons(List<WorkUserBean.ListBean> list, SelectPersonFragment.Assing assing, boolean isAddPerson, boolean isAddDepartment) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

        SelectPersonDialogView selectPersonDialogView = new SelectPersonDialogView(_mActivity, isAddPerson, orderDetailBean);
        selectPersonDialogView.setList(list);

        builder.title("指派")
                .leftText("取消")
                .leftShow(true)
                .rightText(isAddDepartment ? "" : "确认")
                .rightShow(isAddDepartment ? false : true)
                .customView(selectPersonDialogView)
                .callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view) {
                        super.onLeft(dialog, view);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view) {
                        super.onRight(dialog, view);
                        // The dialog view's checkbox picks the callback: ticked runs
                        // assignOtherTaskComplete, unticked runs assing.
                        if (selectPersonDialogView.checkBox.isChecked()) {
                            assing.assignOtherTaskComplete();
                        } else {
                            assing.assing();
                        }
                    }
                });
        baseDialog = builder.build();
        baseDialog.show();
    }

    /**
     * Shorthand for an assignment without the other-task-complete flag.
     */
    final void assgin(String id, String name) {
        assgin(id, name, false);
    }

    /**
     * Posts the assignment. The picked workers go as JSON under work_user when tempList has any,
     * and otherwise the department id and name are used. The expedited flag is sent only when that
     * option is visible, and success leads to returnOrderList.
     */
    final void assgin(String id, String name, boolean isAssignOtherTaskComplete) {
        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());


        if (isAssignOtherTaskComplete) {
            map.put("is_assign_other_task_complete", "1");
        }

        if (tempList != null && tempList.size() > 0) {
            map.put("work_user", getString(tempList));
        } else {
            map.put("work_department_id", id);
            map.put("work_department_name", name);
        }

        // 加急传参
        if (orderDetailBean.isSbVisibility()) {
            if (orderDetailBean.isSbIsChecked()) {
                map.put("expedited", "1");

            } else {
                map.put("expedited", "0");
            }
        }

        // 服务时间
        if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time())) {
            // The stored time has no seconds, so ":00" is appended to fit yyyy-MM-dd HH:mm:ss;
            // "HH:mm" becomes "HH:mm:00". SimpleDateFormat uses the default time zone, and
            // getTime() / 1000 turns milliseconds into Unix seconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                map.put("servicer_appointment_time", (sdf.parse(orderDetailBean.getOrder_service().getServicer_appointment_time() + ":00").getTime()) / 1000 + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (type == SelectPersonFragment.TYPE.ORDER_ENQUIRY) {
            map.put("is_assign_enquiry", "1");
        }
        map.put("order_service_id", order_service_id);

        Loader.POST("ORDERSERVICE_ORDERASSIGN_V2", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
                // Shows the loading view and then calls the fragment's own onStart.
                DepartmentSelectionFragment.this.onStart();
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                DepartmentSelectionFragment.this.onError(e);

            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                // Type 0 returns to the order list and type 1 reports the server code and message;
                // other values change nothing on screen.
                switch (bean.getType()) {
                    case 0:
                        returnOrderList();
                        break;
                    case 1:
                        DepartmentSelectionFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Posts a transfer of the current order task to one worker, sending that worker's user id,
     * name and department. Success returns to the task list, and the response switch works as in
     * assgin.
     */
    final void transfer(WorkUserBean.ListBean bean) {
        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        map.put("order_server_id", orderDetailBean.getOrder_service().getId());

        map.put("work_user_id", bean.getUser().getId());
        map.put("work_user_name", bean.getUser().getName());
        map.put("work_dept_id", bean.getDept_id());
        map.put("work_dept_name", bean.getDept_name());

        Loader.POST("ORDERTASK_ORDERTRANSFER_V2", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
                DepartmentSelectionFragment.this.onStart();
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                DepartmentSelectionFragment.this.onError(e);

            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        returnTaskList();
                        break;
                    case 1:
                        DepartmentSelectionFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Posts every picked worker as a collaborator on the current order task; tempList must be
     * non-empty, which the confirm button's check ensures.
     */
    final void cooperate() {
        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        map.put("work_user", getString(tempList));

        Loader.POST("ORDERTASK_ORDERCOOPERATE_V2", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
                DepartmentSelectionFragment.this.onStart();
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                DepartmentSelectionFragment.this.onError(e);

            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        returnTaskList();
                        break;
                    case 1:
                        DepartmentSelectionFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Sends the approval as a PUT with is_pass "1" and the current user as responder, along with
     * the entered remark. The work target follows assgin's rule: workers when tempList has any,
     * the department otherwise.
     */
    private void arraignment(String work_department_id, String work_department_name, String remark) {
        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("arraignment_id", orderDetailBean.getArraignmentBean().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("response_user_id", UserUtils.getUserId(_mActivity));
        map.put("response_user_name", UserUtils.getUserName(_mActivity));
        map.put("response_remark", remark);
        map.put("is_pass", "1");
        if (tempList != null && tempList.size() > 0) {
            map.put("work_user", getString(tempList));
        } else {
            map.put("work_department_id", work_department_id);
            map.put("work_department_name", work_department_name);
        }

        Loader.PUT("ORDERSERVICE_ARRAIGNMENT", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                DepartmentSelectionFragment.this.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                DepartmentSelectionFragment.this.onError(e);

            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        returnArraignmentOrderList();
                        break;
                    case 1:
                        DepartmentSelectionFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Asks for a remark. Confirm first closes the persons or department dialog still held in
     * baseDialog, then sends the approval with the text entered.
     */
    final void showRemarkDialog(String work_department_id, String work_department_name) {
        DialogUtils.showRemarkDialog(_mActivity,
                "审批备注",
                "确定",
                new MessageDialog.ButtonAndEditCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view, String inputStr) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view, String inputStr) {
                        if (baseDialog != null && baseDialog.isShowing()) {
                            baseDialog.dismiss();
                        }
                        arraignment(work_department_id, work_department_name, inputStr);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Turns each picked worker into an AssingBean of user id, name, department id and department
     * name, and serialises the list to JSON with OtherUtils.
     */
    private String getString(List<WorkUserBean.ListBean> workUser) {
        List<AssingBean> assingBeans = new ArrayList<>();
        for (WorkUserBean.ListBean bean : workUser) {
            assingBeans.add(new AssingBean(bean.getUser().getUser_id(), bean.getUser().getName(), bean.getDept_id(), bean.getDept_name()));
        }
        return OtherUtils.getJsonString(assingBeans);
    }

    public void setAssing(Assing assing) {
        this.assing = assing;
    }

    /**
     * Confirmation callback with two outcomes: a plain confirm and a confirm that also asks to
     * mark the assignee's other tasks complete.
     */
    public interface Assing {

        void assing();

        void assignOtherTaskComplete();
    }
}
