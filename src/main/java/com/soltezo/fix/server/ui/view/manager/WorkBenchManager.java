/*
 * Builds the workbench menu screen from a host view: it finds each section view in rootView and
 * fills it with its menu list from App.getPermission(). Each item is marked by whether its id is
 * in selectList, the user's list of common items. In MAIN mode, clicking an item opens a screen
 * picked by gotoFragment; in EDIT mode, clicking adds the item to a draggable grid, and clicking
 * it in the grid removes it. Navigation only goes through the CallBack set by setCallBack. The
 * constructor runs initView and then init, so every section must already be in the layout when the
 * manager is created.
 */
package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.WorkBenchFunctionAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.WorkBenchFunBean;
import com.soltezo.fix.server.bean.entity.WorkbenchNumberBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.StatisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.StatisticsWorkFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.EditMainWorkBenchFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.PunchTheClockFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.EngineerMapFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.branch_list.BranchOrderReportFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.branch_list.BranchOrderServertFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.AssignEnquiryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyServiceListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AddProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AllProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.MyProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.MyTaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.MyTasksFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.RelationProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.BranchOfficeReportFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallApplyOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.PollingOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.SearchRepartOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.SearchOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AllEngineerInfoFragment3;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.DeptmentAllManagerFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.InvitationFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.RoleAllManagerFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.StaffAllFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.ApplyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.ApplyMultiFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.ApplySureFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.MyStockFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.MyStockMultiFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.ReturnFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SearchTaskOrderFragment;
import com.soltezo.fix.server.ui.view.WorkBenchFunction;
import com.soltezo.fix.server.ui.view_2176.touch.ItemDragTouchHelperCallback;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * One manager serves one host screen. selectList is the state shared by init, refresh, checkList
 * and the add/remove paths, and every path that changes it re-marks the sections through
 * checkList.
 */
public class WorkBenchManager {

    /**
     * The mode decides click handling and visibility. MAIN routes clicks to screens and shows the
     * common section. EDIT hides that section and builds the drag grid, where a click adds an item
     * to it.
     */
    public enum WORK_BEANCH {
        MAIN,//主页
        EDIT//编辑
    }

    /**
     * Filled with selectList only in MAIN mode. It is set to GONE in EDIT mode, and also in MAIN
     * mode when selectList is null or empty.
     */
    public WorkBenchFunction funCommon;

    /**
     * Each section view is looked up once in initView; findViewById returns null if the id is
     * absent. init calls these sections without null checks, so the layout must contain them all.
     * funVisitor is not given a title or list by init, but getAllPermissionMenu, refresh and
     * setNumber-free paths still read it.
     */
    public WorkBenchFunction funOrder;
    public WorkBenchFunction funWork;
    public WorkBenchFunction funInspection;
    public WorkBenchFunction funArraignment;
    public WorkBenchFunction funComplain;
    public WorkBenchFunction funReport;
    public WorkBenchFunction funOrderAll;
    public WorkBenchFunction funExamineOrder;
    public WorkBenchFunction funStock;
    public WorkBenchFunction funProduct;//产品
    public WorkBenchFunction funProject;//工程
    public WorkBenchFunction funPartner;//合作商
    public WorkBenchFunction funRole;
    public WorkBenchFunction funVisitor;
    public WorkBenchFunction funStatistics;//统计分析
    public WorkBenchFunction funPunchTheClock;//考勤
    public WorkBenchFunction funFollowOrder;//关注
    public WorkBenchFunction funCheckPoint;//点检
    public WorkBenchFunction funBranchOrder;//分公司订单

    Context mContext;
    /**
     * Defaults to MAIN, but both constructors overwrite it before init reads it.
     */
    private WORK_BEANCH work_beanch = WORK_BEANCH.MAIN;
    /**
     * The current common list. init and refreshCommon reload it from stored data and then filter
     * it by permission. In EDIT mode, addCommon and removeCommon set it to the same list object
     * they took from the drop adapter and passed back to it.
     */
    private List<WorkBenchFunBean> selectList;//已经选择的功能
    /**
     * mRecyclerView and mNullView are only supplied by the six-argument constructor; the
     * four-argument one passes null. EDIT mode needs both, because init calls mRecyclerView
     * directly and checkCommon toggles both views.
     */
    RecyclerView mRecyclerView;
    LinearLayout mNullView;
    BaseFragment baseFragment;

    /**
     * Stays null in MAIN mode, since only the EDIT branch of init creates it. addCommon and
     * removeCommon dereference it, so they must only run in EDIT mode after init.
     */
    public WorkBenchFunctionAdapter dropWorkBenchFunctionAdapter;//常用菜单（可拖动）的Adapter

    View rootView;


    /**
     * Null until setCallBack is called. Until then, startParent drops every navigation request and
     * onClick skips editMenuClick.
     */
    private CallBack callBack;

    /**
     * Passes no recycler view and no empty view, so this constructor fits MAIN mode only.
     */
    public WorkBenchManager(Context context, View rootView, WORK_BEANCH work_beanch, BaseFragment baseFRagment) {
        this(context, rootView, work_beanch, baseFRagment, null, null);
    }

    /**
     * @param mRecyclerView           drop(下拉框)的recylerView主要更新用
     * @param skin_work_bench_null_ll 空的显示
     */
    public WorkBenchManager(Context context, View rootView, WORK_BEANCH work_beanch, BaseFragment baseFRagment, RecyclerView mRecyclerView, LinearLayout skin_work_bench_null_ll) {
        // Fields are assigned before initView, because init reads work_beanch, mContext,
        // mRecyclerView, mNullView and baseFragment.
        this.work_beanch = work_beanch;
        this.mContext = context;
        this.baseFragment = baseFRagment;
        this.mRecyclerView = mRecyclerView;
        this.mNullView = skin_work_bench_null_ll;
        this.rootView = rootView;
        initView();
    }


    /**
     * Looks up the section views and then builds them with init. init must come last, because it
     * calls setTitleAndFunction on every view found here except funVisitor.
     */
    private void initView() {
        funCommon = rootView.findViewById(R.id.f_main_work_bench_function_common);
        funOrder = rootView.findViewById(R.id.f_main_work_bench_function_order);
        funWork = rootView.findViewById(R.id.f_main_work_bench_function_work);
        funInspection = rootView.findViewById(R.id.f_main_work_bench_function_inspection);
        funArraignment = rootView.findViewById(R.id.f_main_work_bench_function_arragnment);
        funComplain = rootView.findViewById(R.id.f_main_work_bench_function_complain);
        funReport = rootView.findViewById(R.id.f_main_work_bench_function_report);
        funOrderAll = rootView.findViewById(R.id.f_main_work_bench_function_order_all);
        funFollowOrder = rootView.findViewById(R.id.f_main_work_bench_function_follow_order);

        funCheckPoint = rootView.findViewById(R.id.f_main_work_bench_function_check_point);
        funBranchOrder = rootView.findViewById(R.id.f_main_work_bench_function_branch);
        funExamineOrder = rootView.findViewById(R.id.f_main_work_bench_function_examine_order);
        funStock = rootView.findViewById(R.id.f_main_work_bench_function_stock);

        funProduct = rootView.findViewById(R.id.f_main_work_bench_function_product);
        funProject = rootView.findViewById(R.id.f_main_work_bench_function_project);
        funPartner = rootView.findViewById(R.id.f_main_work_bench_function_partner);
        funRole = rootView.findViewById(R.id.f_main_work_bench_function_role);
        funVisitor = rootView.findViewById(R.id.f_main_work_bench_function_visitor);
        funStatistics = rootView.findViewById(R.id.f_main_work_bench_function_statistics);
        funPunchTheClock = rootView.findViewById(R.id.f_main_work_bench_function_punch_the_clock);
        init();
    }

    /**
     * Reruns the whole of init. In EDIT mode this builds a new drop adapter and attaches a new
     * ItemTouchHelper to the same recycler view.
     */
    public void reload() {
        init();
    }

    /**
     * Steps run in a fixed order. It loads selectList, fills each section with its
     * checkList-marked permission list, then filters selectList against those sections. After that
     * it builds either the EDIT drag grid or the MAIN common section, and finally updates the
     * empty view.
     */
    private void init() {
        // The three "时间init" logs mark timestamps between the stages of init.
        Logutils.e("时间init：->  " + System.currentTimeMillis());

        // The alias becomes the prefix of the project section title further down.
        String projectNameAlias = AliasUtils.getProjectNameAlias(mContext);

        //判断是否存在常用
        boolean isHaveCommonDef = UserUtils.getCommonDef(mContext, UserUtils.getCompanyId(mContext));
        if (isHaveCommonDef) {//如果为true，则说明存在常用功能
            selectList = App.getPermission().getCommonDefPermission(UserUtils.getCompanyId(mContext));//查询常用数据
        } else {//否则使用默认的常用功能
            selectList = UserUtils.getMainBenchFun(UserUtils.getCompanyId(mContext), mContext);
        }

        /*
         *服务权限的初始化
         */
        funOrder.setTitleAndFunction("订单池", checkList(App.getPermission().getOrderPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *工单权限的初始化
         */
        funWork.setTitleAndFunction("我的任务", checkList(App.getPermission().getTaskPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *点检权限的初始化
         */
        funInspection.setTitleAndFunction(App.getPermission().getInspectionPermissionTitle(UserUtils.getCompanyId(mContext)), checkList(App.getPermission().getInspectionPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *审批权限的初始化
         */
        funArraignment.setTitleAndFunction("审批单", checkList(App.getPermission().getArraignmentPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *投诉单权限的初始化
         */
        funComplain.setTitleAndFunction("投诉单", checkList(App.getPermission().getComplainOrderPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);

        /*
         *报修单权限的初始化
         */
        funReport.setTitleAndFunction("我的报修", checkList(App.getPermission().getReportPermission(mContext, UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);

        /*
         * 所有报修单权限的初始化
         */
        funOrderAll.setTitleAndFunction("所有报修", checkList(App.getPermission().getOrderAllPermission(mContext, UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *审核列表权限的初始化
         */
        funExamineOrder.setTitleAndFunction("审核列表", checkList(App.getPermission().getExaminePermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *库存权限的初始化
         */
        funStock.setTitleAndFunction("库存", checkList(App.getPermission().getStockPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *分公司工单权限的初始化
         */
        funBranchOrder.setTitleAndFunction("分公司订单", checkList(App.getPermission().getBranchPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);

        /*
         *关注与点检
         */
        funFollowOrder.setTitleAndFunction("关注管理", checkList(App.getPermission().getFollowPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        funCheckPoint.setTitleAndFunction("点检", checkList(App.getPermission().getCheckPointPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *产品权限的初始化
         */
        funProduct.setTitleAndFunction("产品管理", checkList(App.getPermission().getProductPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *工程权限的初始化
         */
        funProject.setTitleAndFunction(projectNameAlias + "管理", checkList(App.getPermission().getProjectPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *合作商权限的初始化
         */
        funPartner.setTitleAndFunction("伙伴管理", checkList(App.getPermission().getCompanyPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        /*
         *角色权限的初始化
         */
        funRole.setTitleAndFunction("人员管理", checkList(App.getPermission().getUserRolePermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        funStatistics.setTitleAndFunction("统计分析", checkList(App.getPermission().getStatisticsPermission(UserUtils.getCompanyId(mContext))), new mClickListener(), work_beanch);
        funPunchTheClock.setTitleAndFunction("考勤打卡", checkList(App.getPermission().getPunchTheClockPermission(UserUtils.getCompanyId(mContext), mContext)), new mClickListener(), work_beanch);


        Logutils.e("时间init2：->  " + System.currentTimeMillis());
        /**
         * 确定所有菜单当前是否有此权限，
         * 如果原先有该权限，现在取消权限，但是用户管理那里存在这个权限，则进行过滤
         */
        selectList = checkAllMenuHavePermission(selectList);


        // EDIT mode only: the filtered selectList becomes the draggable grid.
        if (work_beanch == WORK_BEANCH.EDIT) {//如果是编辑界面并初始化
            //初始化Recylerview


            LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // checkDropList marks every entry of selectList with show 2 in place, and then the
            // adapter receives that same list.
            dropWorkBenchFunctionAdapter = new WorkBenchFunctionAdapter(mContext, checkDropList(selectList), WORK_BEANCH.EDIT);
            mRecyclerView.setAdapter(dropWorkBenchFunctionAdapter);

            //初始化拖动
            ItemDragTouchHelperCallback callback = new ItemDragTouchHelperCallback(dropWorkBenchFunctionAdapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(mRecyclerView);


            //点击常用菜单时将其移除
            dropWorkBenchFunctionAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int type, Object data, List list) {//data ==点击的菜单
                    WorkBenchFunBean workBenchFunBean = (WorkBenchFunBean) data;
                    removeCommon(workBenchFunBean);
                }
            });
        }

        // This block is repeated in refreshCommon, except that the edit button there does not call
        // showLoading.
        if (work_beanch == WORK_BEANCH.MAIN) {//如果是主页，则进行判断常用是否显示，并进行初始化。而如果是编辑界面，则这个功能没有
            if (selectList != null && selectList.size() > 0) {
                funCommon.setVisibility(View.VISIBLE);
            } else {
                funCommon.setVisibility(View.GONE);
            }
            funCommon.setTitleAndFunction("常用", selectList, new mClickListener(), work_beanch);//初始化常用是在后面，之前的数据已经初始化完毕
            // The edit button shows the host fragment's loading indicator first, then asks the
            // callback to open the edit screen. With no callback, the indicator is shown but
            // nothing opens.
            funCommon.setRightTitle("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    baseFragment.showLoading("");
                    startParent(EditMainWorkBenchFragment.newInstance());
                }
            });

        } else {
            funCommon.setVisibility(View.GONE);//如果是编辑界面，进行隐藏
        }

        Logutils.e("时间init3：->  " + System.currentTimeMillis());
        // Has an effect only in EDIT mode, where the drop adapter exists.
        checkCommon();


        Logutils.e("时间init4：->  " + System.currentTimeMillis());
    }

    /**
     * Replaces the common list and re-marks every section's current items through refresh.
     * addCommon and removeCommon pass the drop adapter's list here.
     */
    public void setSelectList(List<WorkBenchFunBean> selectList) {
        this.selectList = selectList;
        refresh();
    }

    /**
     * 确定所有菜单当前是否有此权限，
     * 如果原先有该权限，现在取消权限，但是用户管理那里存在这个权限，则进行过滤
     *
     * @param list
     */
    private List<WorkBenchFunBean> checkAllMenuHavePermission(List<WorkBenchFunBean> list) {
        if (list != null && list.size() > 0) {
            List<WorkBenchFunBean> index = getAllPermissionMenu();

            List<WorkBenchFunBean> mList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {

                // Nested scan, comparing ids with == on whatever type getId returns.
                for (int j = 0; j < index.size(); j++) {
                    if (list.get(i).getId() == index.get(j).getId()) {
                        mList.add(list.get(i));
                    }
                }
            }
            return mList;
        }
        return list;

    }


    /**
     * Concatenates the section lists in a fixed order. funCommon is left out, so filtering is done
     * only against the permission sections.
     */
    private List<WorkBenchFunBean> getAllPermissionMenu() {
        List<WorkBenchFunBean> list = new ArrayList<>();

        list = getMenu(list, funOrder);
        list = getMenu(list, funWork);
        list = getMenu(list, funInspection);
        list = getMenu(list, funArraignment);
        list = getMenu(list, funComplain);
        list = getMenu(list, funReport);
        list = getMenu(list, funOrderAll);
        list = getMenu(list, funFollowOrder);
        list = getMenu(list, funCheckPoint);
        list = getMenu(list, funBranchOrder);
        list = getMenu(list, funExamineOrder);
        list = getMenu(list, funStock);
        list = getMenu(list, funProduct);
        list = getMenu(list, funProject);
        list = getMenu(list, funPartner);
        list = getMenu(list, funRole);
        list = getMenu(list, funVisitor);
        list = getMenu(list, funStatistics);
        list = getMenu(list, funPunchTheClock);


        return list;
    }

    /**
     * Appends in place and returns the same list. A null section, a null list or an empty list
     * adds nothing.
     */
    private List<WorkBenchFunBean> getMenu(List<WorkBenchFunBean> list, WorkBenchFunction workBenchFunction) {
        List<WorkBenchFunBean> mList;
        if (workBenchFunction != null) {
            mList = workBenchFunction.getList();
            if (mList != null && mList.size() > 0) {
                list.addAll(mList);
            }
        }
        return list;
    }


    /**
     * Reloads and filters selectList the same way init does, but it only rebuilds funCommon.
     * Section items keep the show flags from their last checkList pass, and the EDIT drop adapter
     * is not touched.
     */
    public void refreshCommon() {
        //判断是否存在常用
        boolean isHaveCommonDef = UserUtils.getCommonDef(mContext, UserUtils.getCompanyId(mContext));
        if (isHaveCommonDef) {//如果为true，则说明存在常用功能
            selectList = App.getPermission().getCommonDefPermission(UserUtils.getCompanyId(mContext));//查询常用数据
        } else {//否则使用默认的常用功能
            selectList = UserUtils.getMainBenchFun(UserUtils.getCompanyId(mContext), mContext);
        }

        /**
         * 确定所有菜单当前是否有此权限，
         * 如果原先有该权限，现在取消权限，但是用户管理那里存在这个权限，则进行过滤
         */
        selectList = checkAllMenuHavePermission(selectList);


        if (work_beanch == WORK_BEANCH.MAIN) {//如果是主页，则进行判断常用是否显示，并进行初始化。而如果是编辑界面，则这个功能没有
            if (selectList != null && selectList.size() > 0) {
                funCommon.setVisibility(View.VISIBLE);
            } else {
                funCommon.setVisibility(View.GONE);
            }
            funCommon.setTitleAndFunction("常用", selectList, new mClickListener(), work_beanch);//初始化常用是在后面，之前的数据已经初始化完毕
            funCommon.setRightTitle("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startParent(EditMainWorkBenchFragment.newInstance());
                }
            });

        } else {
            funCommon.setVisibility(View.GONE);//如果是编辑界面，进行隐藏
        }

    }


    /**
     * 更新所有
     */
    private void refresh() {
        // Re-marks the list each section already holds against the current selectList and sets it
        // back. funCommon is included, so its entries are marked 0 when they are still selected.
        funCommon.setList(checkList(funCommon.getList()));
        funOrder.setList(checkList(funOrder.getList()));
        funWork.setList(checkList(funWork.getList()));
        funInspection.setList(checkList(funInspection.getList()));
        funArraignment.setList(checkList(funArraignment.getList()));
        funComplain.setList(checkList(funComplain.getList()));
        funReport.setList(checkList(funReport.getList()));
        funOrderAll.setList(checkList(funOrderAll.getList()));
        funFollowOrder.setList(checkList(funFollowOrder.getList()));
        funCheckPoint.setList(checkList(funCheckPoint.getList()));
        funBranchOrder.setList(checkList(funBranchOrder.getList()));
        funExamineOrder.setList(checkList(funExamineOrder.getList()));
        funStock.setList(checkList(funStock.getList()));
        funProduct.setList(checkList(funProduct.getList()));
        funProject.setList(checkList(funProject.getList()));
        funPartner.setList(checkList(funPartner.getList()));
        funRole.setList(checkList(funRole.getList()));
        funVisitor.setList(checkList(funVisitor.getList()));
        funStatistics.setList(checkList(funStatistics.getList()));
        funPunchTheClock.setList(checkList(funPunchTheClock.getList()));

    }


    /**
     * 进行类型数值切换成是否已经被选中的作用
     *
     * @param mList
     * @return 0（选中）， 1未选中, 2为在常用里面
     */
    private List<WorkBenchFunBean> checkList(List<WorkBenchFunBean> mList) {

        if (selectList != null && selectList.size() > 0) {

            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < selectList.size(); j++) {
                        if (mList.get(i).getId() == selectList.get(j).getId()) {
                            mList.get(i).setShow(0);
                            break;
                        } else {
                            mList.get(i).setShow(1);
                        }
                    }
                }
            }

            return mList;
        } else {
            // With no selection, every item is marked 1; a null list is returned as null.
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setShow(1);
                }
            }
            return mList;

        }
    }


    /**
     * Marks every entry with show 2 in place and returns the same list. Null or empty input is
     * returned as is.
     */
    public List<WorkBenchFunBean> checkDropList(List<WorkBenchFunBean> mList) {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setShow(2);
            }
        }
        return mList;
    }


    /**
     * Each section receives its own instance. Every click is treated as a short click and
     * forwarded to onClick.
     */
    public class mClickListener implements com.soltezo.fix.server.base.BaseAdapter.OnItemClickListener {


        @Override
        public void onItemClick(View view, int type, Object data, List list) {
            onClick(false, view, type, data, list);
        }
    }


    /**
     * data is cast to WorkBenchFunBean, so callers must pass one. In EDIT mode the callback is
     * notified after addCommon returns, including when addCommon rejected the item as a duplicate
     * or for being over the limit.
     */
    public void onClick(boolean isLongClick, View view, int type, Object data, List list) {
        WorkBenchFunBean bean = (WorkBenchFunBean) data;
        switch (work_beanch) {
            case MAIN://主页
                gotoFragment(bean);
                break;
            case EDIT://编辑
                //数据添加到dropWorkBenchFunctionAdapter（可拖动）
                addCommon(bean);
                if (callBack != null) {
                    callBack.editMenuClick(bean);
                }

                break;
        }
    }


    /**
     * Copies the bean's image, name, position and id into a new object, so setShow(2) does not
     * change the item held by the section. An id already in the grid is rejected with a tip. So is
     * any addition once 16 entries exist, which means the 17th is refused. After adding,
     * setSelectList re-marks the sections, so the added id shows as 0 there.
     */
    private void addCommon(WorkBenchFunBean bean) {

        bean = new WorkBenchFunBean(bean.getImageId(), bean.getName(), bean.getPosition(), bean.getId());
        bean.setShow(2);

        //添加到drop菜单
        List<WorkBenchFunBean> list = dropWorkBenchFunctionAdapter.getList();
        // When the adapter has no list yet, a new one is started and the duplicate and limit
        // checks are skipped.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            for (WorkBenchFunBean workBenchFunBean : list) {
                if (workBenchFunBean.getId() == bean.getId()) {
                    baseFragment.showErrorTip("已经添加过该菜单");
                    return;
                }
            }
            if (list.size() >= 16) {
                baseFragment.showErrorTip("最多添加16个菜单");
                return;
            }
        }
        list.add(bean);
        dropWorkBenchFunctionAdapter.setList(list);
        setSelectList(list);
        checkCommon();
    }

    /**
     * Removes entries whose id matches, then updates the adapter, selectList, section marks and
     * empty view, in the same order as addCommon. If the list is null or empty, nothing changes
     * and no refresh runs.
     */
    public void removeCommon(WorkBenchFunBean bean) {

        //从drop菜单移除
        List<WorkBenchFunBean> list = dropWorkBenchFunctionAdapter.getList();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == bean.getId()) {
                    list.remove(i);//都需要移除
                }
            }
            dropWorkBenchFunctionAdapter.setList(list);
            setSelectList(list);
            checkCommon();
        }
    }


    /**
     * Shows the empty placeholder when the drop grid has no entries and hides the grid, or the
     * reverse. It does nothing in MAIN mode, where the adapter is null.
     */
    private void checkCommon() {
        if (dropWorkBenchFunctionAdapter != null) {
            List<WorkBenchFunBean> list = dropWorkBenchFunctionAdapter.getList();
            if (list != null && list.size() != 0) {
                mNullView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mNullView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Public entry for callers outside the section listeners. It always forwards as a short click.
     */
    public void onClick(View view, int type, Object data, List list) {
        onClick(false, view, type, data, list);
    }


    /**
     * Maps a menu id to the screen to open through startParent. An id with no case opens nothing.
     * The integer arguments passed to MainListFragment.newInstance are chosen per id and passed on
     * unchanged.
     */
    private void gotoFragment(WorkBenchFunBean bean) {
        switch (bean.getId()) {
            /**
             * 工作台-报修单
             */
            case 1101://我的新报修

                startParent(NewReportOrderFragment.newInstance());

                break;
            case 1102://全部未完成
                startParent(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 0, 0));
                break;
            case 1103://等待确认
                startParent(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 1, 0));

                break;
            case 1104://全部待考核
                startParent(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 2, 0));

                break;
            case 1105://待评价
                startParent(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 3, 0));

                break;
            case 1106://已满意
                // The list argument depends on a permission check against code 125800 for the
                // current company: 3 when it is granted, otherwise 4.
                if (App.getPermission().checkPermission(UserUtils.getCompanyId(mContext), 125800)) {
                    startParent(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 3, 0));
                } else {
                    startParent(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 4, 0));
                }


                break;
            case 1107: //查询

                startParent(SearchRepartOrderFragment.newInstance(0));
                break;
            case 1201:

                startParent(InstallApplyOrderFragment.newInstance());

                break;

            /**
             * 工作台-服务单
             */
            case 2101://待处理

                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 0, 0));
                break;
            case 2102://上门未反馈

                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 1, 2));

                break;
            case 2103:

                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 1, 4));

                break;
            case 2104:

                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 1, 3));

                break;
            case 2105:

                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 1, 5));

                break;
            case 2106://全部未关闭
                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 2, 6));

                break;
            case 2107://添加服务单

                startParent(AddOrderFragment.newInstance());

                break;

            case 2108://添加的服务单
                // Builds a filter for orders created by the current user. TextUtils.isEmpty treats
                // null and "" alike, and in both cases the company id is sent as "0".
                SearchPushBean bean1 = new SearchPushBean();
                bean1.setTitle("添加的订单");
                if (TextUtils.isEmpty(UserUtils.getCompanyId(mContext))) {
                    bean1.setCreate_user_id(UserUtils.getUserId(mContext));
                    bean1.setCreate_company_id("0");
                } else {
                    bean1.setCreate_user_id(UserUtils.getUserId(mContext));
                    bean1.setCreate_company_id(UserUtils.getCompanyId(mContext));
                }

                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 0, 0, bean1));


                break;
            case 2109://延时申请
                startParent(MainListFragment.newInstance(Constants.MAINLIST.DELAY, 0, 0));

                break;
            case 2110://外协申请
                startParent(MainListFragment.newInstance(Constants.MAINLIST.OUTSOURCING, 0, 0));
                break;
            case 2111://拒单申请
                startParent(MainListFragment.newInstance(Constants.MAINLIST.REFUSE_ACCEPT, 0, 0));
                break;
            case 2112: //查询
                // Logs an analytics event before opening the search screen; case 9301 does the
                // same for attendance.
                AnalyticsUtils.onEvent(mContext, "app_1037");
                startParent(SearchOrderFragment.newInstance(0));
                break;
            case 2113: //派工扫描二维码
                // Scan screens get a bundle with the scan type under the key "ScanFragment", plus
                // the user and company ids. Cases 2113, 2205 and 5101 differ only in the type,
                // while case 9101 passes just a type.
                Bundle bundle2113 = new Bundle();
                bundle2113.putSerializable("ScanFragment", ScanFragment.TYPE.SHI_DING_DAN);//代表扫描类型
                bundle2113.putString("user_id", UserUtils.getUserId(mContext));
                bundle2113.putString("company_id", UserUtils.getCompanyId(mContext));
                startParent(ScanFragment.newInstance(bundle2113));
                break;
            case 2114://派工询价单
                startParent(AssignEnquiryFragment.newInstance(Constants.MAINLIST.SERVER, 0));
                break;
            case 2115:
                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 1, 7));
                break;
            case 2301://全部
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ARRAIGNMENT, 0, 0));
                break;
            case 2302:
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ARRAIGNMENT, 1, 1));
                break;
            case 2303:
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ARRAIGNMENT, 2, 2));
                break;
            case 2304:
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ARRAIGNMENT, 3, 3));
                break;

            /**
             * 工作台-投诉单
             */
            case 2401://待处理
                startParent(MainListFragment.newInstance(Constants.MAINLIST.COMPLAIN, 0, 1));
                break;
            case 2402://挂起
                startParent(MainListFragment.newInstance(Constants.MAINLIST.COMPLAIN, 1, 5));
                break;
            case 2403://已完成
                startParent(MainListFragment.newInstance(Constants.MAINLIST.COMPLAIN, 2, 8));
                break;
            /**
             * 工作台-验收单
             */
            case 2501://待验收
                startParent(MainListFragment.newInstance(Constants.MAINLIST.CHECK, 0, 0));

                break;
            case 2502://验收不合格
                startParent(MainListFragment.newInstance(Constants.MAINLIST.CHECK, 1, 0));

                break;
            case 2503://巡查未反馈
                startParent(MainListFragment.newInstance(Constants.MAINLIST.CHECK, 2, 0));

                break;
            case 2205://普通点检点检
                Bundle bundle2205 = new Bundle();
                bundle2205.putSerializable("ScanFragment", ScanFragment.TYPE.POLLING_ADD_SCAN);//代表扫描类型
                bundle2205.putString("user_id", UserUtils.getUserId(mContext));
                bundle2205.putString("company_id", UserUtils.getCompanyId(mContext));
                startParent(ScanFragment.newInstance(bundle2205));
                break;


            /**
             * 工作台-分公司订单
             */
            case 2601://分单管理
                startParent(BranchOrderReportFragment.newInstance());
                break;
            case 2602://运维管理
                startParent(BranchOrderServertFragment.newInstance());
                break;
            case 2603://分派分公司
                startParent(BranchOfficeReportFragment.newInstance());
                break;
            /**
             * 订单关注
             */
            case 2604://全部关注
                startParent(MainListFragment.newInstance(Constants.MAINLIST.FOLLOW, 0, 0));
                break;

            /**
             * 工作台工单
             */
            case 3101://全部未完单
                startParent(MainListFragment.newInstance(Constants.MAINLIST.TASK, 0, 0));
                break;
            case 3102://等待确认
                startParent(MainListFragment.newInstance(Constants.MAINLIST.TASK, 1, 0));
                break;
            case 3103://全部待考核
                startParent(MainListFragment.newInstance(Constants.MAINLIST.TASK, 2, 0));
                break;
            case 3104://待评价单
                startParent(MainListFragment.newInstance(Constants.MAINLIST.TASK, 3, 0));
                break;
            case 3105: //查询
                startParent(SearchTaskOrderFragment.newInstance());
                break;


            /**
             * 工作台-所有报修单
             */
            case 1301://全部未完成
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ORDER_ALL, 0, 0));

                break;
            case 1302://等待确认
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ORDER_ALL, 1, 0));

                break;
            case 1303://全部待考核
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ORDER_ALL, 2, 0));
                break;
            case 1304://全部待评价
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ORDER_ALL, 3, 0));
                break;
            case 1305://已满意

                startParent(MainListFragment.newInstance(Constants.MAINLIST.ORDER_ALL, 4, 0));
                break;
            case 1306: //查询

                startParent(SearchRepartOrderFragment.newInstance(1));
                break;
            case 1307://待评价
                startParent(MainListFragment.newInstance(Constants.MAINLIST.ORDER_ALL, 3, 1));

                break;

            /**
             * 公共功能
             */
            case 5101:
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable("ScanFragment", ScanFragment.TYPE.WORKBENCHSCAN);//代表扫描类型
                bundle5.putString("user_id", UserUtils.getUserId(mContext));
                bundle5.putString("company_id", UserUtils.getCompanyId(mContext));
                startParent(ScanFragment.newInstance(bundle5));
                break;

            /**
             * 工程管理
             */
            case 5201:
                startParent(AddProjectFragment.newInstance(null));
                break;
            case 5202:
                startParent(AllProjectFragment.newInstance());
                break;
            case 5203:
                startParent(MyProjectFragment.newInstance());
                break;
            case 5204:
                startParent(RelationProjectFragment.newInstance());
                break;
            case 5205:
                startParent(MyTasksFragment.newInstance());
                break;
            case 5206:
                startParent(MyTaskFragment.newInstance());
                break;

            case 5301: //客户管理
                startParent(MyCustomerListFragment.newInstance(0));
                break;
            case 5302: //互服管理
                startParent(MyServiceListFragment.newInstance(1));
                break;
            case 5303: //互客管理
                startParent(MyCustomerListFragment.newInstance(31));//31代表互客管理
                break;
            case 5304: //客户订单
                SearchPushBean bean3 = new SearchPushBean();
                bean3.setIs_relation_customer_order("1");
                bean3.setTitle("客户订单");
                startParent(MainListFragment.newInstance(Constants.MAINLIST.SERVER, 0, 0, bean3));
                break;
            case 5305://所有订单
                startParent(SearchOrderFragment.newInstance(1));
                break;
            /**
             * 工作台人员管理
             */
            case 5402://所有工程师信息
                startParent(StaffAllFragment.newInstance(StaffAllFragment.TYPE.LIST, null));
                break;
            case 5403://部门管理
                startParent(DeptmentAllManagerFragment.newInstance(DeptmentAllManagerFragment.TYPE.LIST));
                break;
            case 5404://角色管理
                startParent(RoleAllManagerFragment.newInstance(RoleAllManagerFragment.TYPE.LIST));
                break;
            case 5405://邀请码
                startParent(InvitationFragment.newInstance());
                break;
            case 5406://工程师轨迹
                // Requests the two runtime permissions first. The map screen opens whether or not
                // they are granted; when any is denied, the error is shown before it opens.
                baseFragment.permissionXUtils.checkPermissionX((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startParent(EngineerMapFragment.newInstance());
                    } else {
                        baseFragment.permissionXUtils.showError(mContext, allGranted, grantedList, deniedList);
                        startParent(EngineerMapFragment.newInstance());
                    }

                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION");
                break;
            case 5407://工程师信息
                startParent(AllEngineerInfoFragment3.newInstance());
                break;


            /**
             * 工作台打卡考勤
             */
            case 9301://打卡考勤
                AnalyticsUtils.onEvent(mContext, "app_1038");
                startParent(PunchTheClockFragment.newInstance());
                break;

            /**
             * 库存
             */
            case 7101://我的库存
                // Cases 7101 and 7102 choose between two screen variants based on
                // UserUtils.isNewSpareParts.
                if (UserUtils.isNewSpareParts(mContext)) {
                    startParent(MyStockMultiFragment.newInstance());
                } else {
                    startParent(MyStockFragment.newInstance());
                }
                break;
            case 7102://申请配件
                if (UserUtils.isNewSpareParts(mContext)) {
                    startParent(ApplyMultiFragment.newInstance());
                } else {
                    startParent(ApplyFragment.newInstance());
                }
                break;
            case 7103://申请
                startParent(ApplySureFragment.newInstance());

                break;
            case 7104://退件
                startParent(ReturnFragment.newInstance());

                break;

            /**
             * 点检
             */
            case 9101://扫描点检
                startParent(ScanFragment.newInstance(ScanFragment.TYPE.CHECKPOINT));
                break;
            case 9201://统计
                startParent(StatisticsFragment.newInstance());
                break;
            case 9202://绩效统计
                startParent(StatisticsWorkFragment.newInstance());
                break;
            /**
             * 轮训单
             */
            case 2201:
                startParent(PollingOrderFragment.newInstance());

                break;
            case 2202:
                startParent(InstallOrderFragment.newInstance());

                break;
        }
    }


    /**
     * A null bean is ignored. Only the nine sections listed below get counts; the other sections'
     * items keep whatever number they already had.
     */
    public void setNumber(WorkbenchNumberBean bean) {
        if (bean != null) {
            Logutils.e("时间Number：->  " + System.currentTimeMillis());

            /*
              常用模块
             */
            setNumebr(funCommon, bean);

            /*
              服务单
             */
            setNumebr(funOrder, bean);

            /*
              工单
             */
            setNumebr(funWork, bean);

            /*
              报修
             */
            setNumebr(funReport, bean);

            /*
              产品
             */
            setNumebr(funProduct, bean);

            /*
              伙伴
             */
            setNumebr(funPartner, bean);

            setNumebr(funComplain, bean);
            setNumebr(funOrderAll, bean);
            setNumebr(funExamineOrder, bean);
            Logutils.e("时间Number：->  " + System.currentTimeMillis());


        }
    }

    /**
     * Reads the list from the section's adapter, sets each item's number from getNumberForId, and
     * passes the list back to the adapter. The section must not be null, and a null list is
     * skipped.
     */
    private void setNumebr(WorkBenchFunction workBenchFunction, WorkbenchNumberBean bean) {
        List<WorkBenchFunBean> workBenchFunBeans = workBenchFunction.getWorkBenchFunctionAdapter().getList();
        if (workBenchFunBeans != null) {
            for (int i = 0; i < workBenchFunBeans.size(); i++) {
                String number = getNumberForId(workBenchFunBeans.get(i), bean);
                workBenchFunBeans.get(i).setNumber(number);
            }

            workBenchFunction.getWorkBenchFunctionAdapter().setList(workBenchFunBeans);
        }
    }


    /**
     * Returns the count from the bean's getter for that id, unchanged, so it may be null if the
     * getter returns null. An id with no case gets "". For example, id 2101 takes
     * getDispose_wait() and id 5101 gets "".
     */
    public String getNumberForId(WorkBenchFunBean workBenchFunBean, WorkbenchNumberBean bean) {
        String number = "";
        switch (workBenchFunBean.getId()) {
            case 2109://延时申请
                number = bean.getOrder_timeout();
                break;
            case 2101://待处理
                number = bean.getDispose_wait();
                break;

            case 2115:
                number = bean.getOrder_service_wait_confirm();
                break;
            case 2102://上门未反馈
                number = bean.getFinish_wait();
                break;
            case 2103:

                number = bean.getOrder_hang();
                break;
            case 2104:

                number = bean.getOrder_appear();
                break;
            case 2105:

                number = bean.getOrder_transfer_out();
                break;
            case 2501://待验收
                number = bean.getOrder_check_wait();
                break;

            /**
             * 工作台-投诉单
             */
            case 2401://待处理
                number = bean.getOrder_complain_wait();
                break;
            case 2402://挂起
                number = bean.getOrder_complain_hang();
                break;
            case 2403://已完成
                number = bean.getOrder_complain_finish();
                break;
            /**
             * 工作台-报修单
             */
            case 1105://待评价
                number = bean.getOrder_wait_eva();
                break;
            case 1303:
                number = bean.getOrder_all_wait_confirm();

                break;
            case 1103://等待确认
                number = bean.getOrder_wait_confirm();

                break;
            case 1102://全部
                number = bean.getOrder_undeway();

                break;
            /**
             * 工作台工单
             */
            case 3101://全部未完单
                number = bean.getOrder_task_wait();
                break;
            case 3102://等待确认
                number = bean.getOrder_task_finish_wait();
                break;

        }
        return number;
    }


    /**
     * All navigation goes through here; with no callback set, the request is silently dropped.
     */
    private void startParent(SupportFragment supportFragment) {
        if (callBack != null) {
            callBack.startFragment(supportFragment);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Implemented by the host. startFragment receives every screen chosen by gotoFragment and by
     * the edit button, and editMenuClick receives each item clicked in EDIT mode.
     */
    public interface CallBack {
        void startFragment(SupportFragment supportFragment);


        void editMenuClick(WorkBenchFunBean bean);
    }
}
