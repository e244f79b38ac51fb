/*
 * Builds a work-bench list screen whose bottom tabs and child pages depend on a MAINLIST category
 * passed in the fragment arguments. The two newInstance factories put that category, two ints and
 * an optional search bean into a Bundle. getBottomBar, firstFragment and getFragments each read
 * the category back and switch on it to one of twelve trios of private builders, which return tab
 * views, child fragment classes and child fragment instances. Within each trio the builders add
 * entries in the same order and behind the same permission checks, so the three results line up by
 * position. Two helpers turn the lists into arrays, and two methods push another screen from this
 * container.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list;

import android.os.Bundle;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.constants.Constants.MAINLIST;
import com.soltezo.fix.server.ui.fragment.work_bench.list.arraignment_list.CloseArraignmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.arraignment_list.NeedArraignmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.arraignment_list.PassArraignmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.arraignment_list.UnPassArraignmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseMainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.board_list.CloseFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.board_list.OngoingFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.board_list.UntreatedFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.check_list.CheckNeedDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.check_list.CheckPassFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.check_list.CheckUnpassFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.complain_list.FinishComplainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.complain_list.NeedDealComplainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.complain_list.UnfinishComplainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.follow_server_list.FollowFinishFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.follow_server_list.FollowNeedDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.follow_server_list.FollowUnfinishFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.OrderAllListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.CheckListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.EvaluatedListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.FinishListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.OngoingListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.UnconfirmedListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.FinishFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.NeedDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.RefuseAcceptFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.RefuseAcceptFragment2;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.UnfinishFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.outsourcing_list.AbnormalFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.DealingTaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.FinishTaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.NeedDealTaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.UnusualTaskFragment;
import com.soltezo.fix.server.ui.view.BottomBarTab;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainListFragment extends BaseMainListFragment {
    /**
     * Bundle key under which both factories store the status int.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.key";
    /**
     * Bundle key for the int that many builders pass on to child fragments; Bundle.getInt reads it
     * back as 0 if it is absent.
     */
    private static final String KEY2 = "com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.key2";
    /**
     * Bundle key for the optional search bean. Only the four-argument factory writes it, so
     * Bundle.getSerializable returns null here for fragments made by the three-argument one.
     */
    private static final String KEY_OBJECT = "com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.KEY_OBJECT";
    /**
     * Public Bundle key holding the MAINLIST category that every switch in this class reads.
     */
    public static final String MAINLIST_2 = "com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.MAINLIST";

    /**
     * Factory without a search bean. KEY_OBJECT stays unset, so the server builders get null for
     * the bean and the server Finish tab gets the fixed int 6 instead of key.
     */
    public static MainListFragment newInstance(MAINLIST mainlist , int status , int key){
        Bundle b = new Bundle();
        b.putSerializable(MAINLIST_2 , mainlist);
        b.putInt(KEY , status);
        b.putInt(KEY2 , key);
        MainListFragment fragment = new MainListFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Factory that also stores a search bean, which putSerializable requires to be Serializable.
     * If the bean is a SearchPushBean, the server Finish tab receives key rather than 6. Any other
     * bean type is still passed on to the server child fragments.
     */
    public static MainListFragment newInstance(MAINLIST mainlist , int status , int key , BaseBean search){
        Bundle b = new Bundle();
        b.putSerializable(MAINLIST_2 , mainlist);
        b.putInt(KEY , status);
        b.putInt(KEY2 , key);
        b.putSerializable(KEY_OBJECT , search);
        MainListFragment fragment = new MainListFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Picks the tab views for the category. Values with no case here, such as CHECK_1 to CHECK_3,
     * fall through to the final return null.
     */
    @Override
    protected List<BottomBarTab> getBottomBar() {
        // The arguments must hold a MAINLIST under MAINLIST_2, as both factories ensure. Java
        // throws a NullPointerException when it switches on a null enum.
        MAINLIST mainList = (MAINLIST) getArguments().getSerializable(MAINLIST_2);
        switch (mainList){
            case REPORT:
                return getReportBottomBarTab();
            case SERVER:
                return getServerBottomBarTab();
            case TASK:
                return getTaskBottomBarTab();
            case FOLLOW:
                return getFollowBottomBarTab();
            case ORDER_ALL:
                return getOrderAllBottomBarTab();
            case COMPLAIN:
                return getComplainBottomBarTab();
            case CHECK:
                return getCheckBottomBarTab();

            /**
             * 仲裁
             */
            case ARRAIGNMENT:
                return getArraignmentBottomBarTab();


            case DELAY://处理超时
                return getDelayBottomBarTab();

            case OUTSOURCING:
                return getOutsourcingBottomBarTab();

            case REFUSE_ACCEPT:
                return getRefuseAcceptBottomBarTab();

            case PIE_SERVER:
                return getPieServerBottomBarTab();

        }
        // Reached only by a category that none of the cases above lists.
        return null;
    }

    /**
     * Returns the child fragment classes for the category. Each array is built from the same list
     * order and permission checks as the tabs from getBottomBar, so index i names the class behind
     * tab i.
     */
    @Override
    public Class[] firstFragment() {
        // Same precondition as in getBottomBar: a non-null MAINLIST must be stored under
        // MAINLIST_2.
        MAINLIST mainList = (MAINLIST) getArguments().getSerializable(MAINLIST_2);
        switch (mainList){
            case REPORT:
                Class[] start_report = classListToArray(getReportFragmentClass());
                return start_report;
            case SERVER:
                Class[] start_server = classListToArray(getServerFragmentClass());
                return start_server;
            case TASK:
                Class[] start_task = classListToArray(getTaskFragmentClass());
                return start_task;
            case FOLLOW:
                Class[] start_follow = classListToArray(getFollowFragmentClass());
                return start_follow;
            case ORDER_ALL:
                Class[] start_orderall = classListToArray(getOrderAllFragmentClass());
                return start_orderall;
            case COMPLAIN:
                Class[] start_complain = classListToArray(getComplainFragmentClass());
                return start_complain;
            case CHECK:
                Class[] start_check = classListToArray(getCheckFragmentClass());
                return start_check;

            /**
             * 仲裁
             */
            case ARRAIGNMENT:
                Class[] start_arraignment= classListToArray(getArraignmentFragmentClass());
                return start_arraignment;

            case DELAY://处理超时
                Class[] start_delay= classListToArray(getDelayFragmentClass());
                return start_delay;

            case OUTSOURCING:
                Class[] start_outsourcing= classListToArray(getOutsourcingFragmentClass());
                return start_outsourcing;

            case REFUSE_ACCEPT:
                Class[] start_refuse_accept= classListToArray(getRefuseAcceptFragmentClass());
                return start_refuse_accept;

            case PIE_SERVER:
                Class[] start_pie_server= classListToArray(getPieServerFragmentClass());
                return start_pie_server;

        }
        // Categories without a case give null here, as they do in getBottomBar.
        return null;
    }

    /**
     * Builds the child fragment instances that back the tabs. Each builder gets the category that
     * was read, though the CHECK builder ignores it. The order and the conditions match the class
     * lists, so position i holds an instance of class i from firstFragment.
     */
    @Override
    public SupportFragment[] getFragments() {
        // This reads the category again rather than sharing it with the other two switches. All
        // three therefore rely on the same argument entry.
        MAINLIST mainList = (MAINLIST) getArguments().getSerializable(MAINLIST_2);
        switch (mainList){
            case REPORT:
                SupportFragment[] start_report = supportFragmentListToArray(getReportFragment(mainList));
                return start_report;
            case SERVER:
                SupportFragment[] start_server = supportFragmentListToArray(getServerFragment(mainList));
                return start_server;
            case TASK:
                SupportFragment[] start_task = supportFragmentListToArray(getTaskFragment(mainList));
                return start_task;
            case FOLLOW:
                SupportFragment[] start_follow = supportFragmentListToArray(getFollowFragment(mainList));
                return start_follow;
            case ORDER_ALL:
                SupportFragment[] start_orderall = supportFragmentListToArray(getOrderAllFragment(mainList));
                return start_orderall;
            case COMPLAIN:
                SupportFragment[] start_complain = supportFragmentListToArray(getComplainFragment(mainList));
                return start_complain;
            case CHECK:
                SupportFragment[] start_check = supportFragmentListToArray(getCheckFragment(mainList));
                return start_check;

            /**
             * 仲裁
             */
            case ARRAIGNMENT:
                SupportFragment[] start_arraignment = supportFragmentListToArray(getArraignmentFragment(mainList));
                return start_arraignment;

            case DELAY://处理超时
                SupportFragment[] start_delay = supportFragmentListToArray(getDelayFragment(mainList));
                return start_delay;

            case OUTSOURCING:
                SupportFragment[] start_outsourcing = supportFragmentListToArray(getOutsourcingFragment(mainList));
                return start_outsourcing;

            case REFUSE_ACCEPT:
                SupportFragment[] start_refuse_accept = supportFragmentListToArray(getRefuseAcceptFragment(mainList));
                return start_refuse_accept;

            case PIE_SERVER:
                SupportFragment[] start_pie_server = supportFragmentListToArray(getPieServerFragment(mainList));
                return start_pie_server;

        }
        // Unhandled categories give null, which keeps all three methods consistent for them.
        return null;
    }

    /**
     * Copies the list element by element into an array of the same size, keeping the order. An
     * empty list gives a zero-length array.
     */
    private Class[] classListToArray(List<Class> classes){
        int num = classes.size();
        Class[] result = new Class[num];
        for(int i = 0 ; i<num ; i++){
            result[i] = classes.get(i);
        }
        return result;
    }

    /**
     * Same positional copy as classListToArray, for fragment instances. An empty list gives an
     * empty array.
     */
    private SupportFragment[] supportFragmentListToArray(List<SupportFragment> fragments){
        int num = fragments.size();
        SupportFragment[] result = new SupportFragment[num];
        for(int i = 0 ; i<num ; i++){
            result[i] = fragments.get(i);
        }
        return result;
    }

    /**
     * 客服报修
     * @return
     */
    private  List<BottomBarTab> getReportBottomBarTab(){
        // Report tabs: three fixed tabs, then up to two tabs that depend on permission checks, so
        // three to five in all. For example, if checkPermission returns false and
        // checkCompanyPermission returns true, the tabs are ongoing, unconfirmed, finish,
        // evaluated and check.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_onging)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_report_unconfirmed)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finfish)));
        // The evaluated tab is added only when checkPermission returns false for the company id
        // and 125800. The class and instance builders below repeat this test so that positions
        // still match.
        if(!App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 125800))
            tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_evaluated_unselect, R.drawable.icon_bottombar_evaluated_select, getString(R.string.bottom_bar_evaluated)));
        // The check tab is added only when checkCompanyPermission returns true for the company id
        // and 382.
        if (App.getPermission().checkCompanyPermission(UserUtils.getCompanyId(_mActivity), 382)) {
            tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_check_unselect, R.drawable.icon_bottombar_check_select, getString(R.string.bottom_bar_checking)));
        }
        return tabs;
    }

    /**
     * Report fragment classes. The order and both permission tests mirror getReportBottomBarTab
     * exactly, and any change there must be made here and in getReportFragment too.
     */
    private List<Class> getReportFragmentClass(){
        List<Class> fragments = new ArrayList<>();
        fragments.add(OngoingListFragment.class);
        fragments.add(UnconfirmedListFragment.class);
        fragments.add(FinishListFragment.class);
        // Same negated 125800 test as for the evaluated tab.
        if(!App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 125800))
            fragments.add(EvaluatedListFragment.class);
        if (App.getPermission().checkCompanyPermission(UserUtils.getCompanyId(_mActivity), 382)) {
            fragments.add(CheckListFragment.class);
        }
        return fragments;
    }

    /**
     * Report instances get only the category. The permission checks are made again at call time,
     * in the same order as for the tabs and classes.
     */
    private List<SupportFragment> getReportFragment(MAINLIST mainlist){
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(OngoingListFragment.newInstance(mainlist));
        fragments.add(UnconfirmedListFragment.newInstance(mainlist));
        fragments.add(FinishListFragment.newInstance(mainlist));
        if(!App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 125800))
            fragments.add(EvaluatedListFragment.newInstance(mainlist));
        if (App.getPermission().checkCompanyPermission(UserUtils.getCompanyId(_mActivity), 382)) {
            fragments.add(CheckListFragment.newInstance(mainlist));
        }
        return fragments;
    }
    /**
     * 客服受理
     * @return
     */
    private List<BottomBarTab> getServerBottomBarTab(){
        // Server tabs: three fixed tabs for need-deal, unfinished and finished, with no permission
        // checks.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_need_deal2)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_unfinish)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finish2)));
        return tabs;
    }

    /**
     * Server classes from the server_list package, in the same three positions as the tabs.
     */
    private List<Class> getServerFragmentClass(){
        List<Class> fragments = new ArrayList<>();
        fragments.add(NeedDealFragment.class);
        fragments.add(UnfinishFragment.class);
        fragments.add(FinishFragment.class);
        return fragments;
    }

    /**
     * Server instances get the category, the KEY2 int and the search bean, which is null when the
     * three-argument factory was used.
     */
    private List<SupportFragment> getServerFragment(MAINLIST mainlist){
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(NeedDealFragment.newInstance(mainlist , getArguments().getInt(KEY2) , getArguments().getSerializable(KEY_OBJECT)));
        fragments.add(UnfinishFragment.newInstance(mainlist , getArguments().getInt(KEY2) , getArguments().getSerializable(KEY_OBJECT)));

        // The Finish tab's int depends on the bean type. With newInstance(SERVER, s, 3,
        // aSearchPushBean) it receives 3. With newInstance(SERVER, s, 3) the bean is null,
        // instanceof is false, and it receives 6.
        fragments.add(FinishFragment.newInstance(
                mainlist ,
                (getArguments().getSerializable(KEY_OBJECT) instanceof SearchPushBean) ? getArguments().getInt(KEY2) : 6 ,
                getArguments().getSerializable(KEY_OBJECT)));
        return fragments;
    }

    /**
     * 任务
     * @return
     */
    private List<BottomBarTab> getTaskBottomBarTab(){
        // Task tabs: four fixed tabs. The fourth label is a literal string rather than a string
        // resource.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_need_deal2)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_onging)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finfish)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unusual_unselect, R.drawable.icon_bottombar_unusual_select, "异常"));

        return tabs;
    }

    /**
     * Task classes in the same four positions as the tabs.
     */
    private List<Class> getTaskFragmentClass(){
        List<Class> fragments = new ArrayList<>();
        fragments.add(NeedDealTaskFragment.class);
        fragments.add(DealingTaskFragment.class);
        fragments.add(FinishTaskFragment.class);
        fragments.add(UnusualTaskFragment.class);

        return fragments;
    }

    /**
     * Task instances get only the category, not the KEY2 int.
     */
    private List<SupportFragment> getTaskFragment(MAINLIST mainlist){
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(NeedDealTaskFragment.newInstance(mainlist));
        fragments.add(DealingTaskFragment.newInstance(mainlist));
        fragments.add(FinishTaskFragment.newInstance(mainlist));
        fragments.add(UnusualTaskFragment.newInstance(mainlist));

        return fragments;
    }
    /**
     * 回访
     * @return
     */
    private List<BottomBarTab> getFollowBottomBarTab(){
        // Follow tabs: three fixed tabs, with the same icons and labels as the server tabs.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_need_deal2)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_unfinish)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finish2)));
        return tabs;
    }

    /**
     * Follow classes from follow_server_list, in tab order.
     */
    private List<Class> getFollowFragmentClass(){
        List<Class> fragments = new ArrayList<>();
        fragments.add(FollowNeedDealFragment.class);
        fragments.add(FollowUnfinishFragment.class);
        fragments.add(FollowFinishFragment.class);
        return fragments;
    }

    /**
     * Each follow instance gets the category and the KEY2 int.
     */
    private List<SupportFragment> getFollowFragment(MAINLIST mainlist){
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(FollowNeedDealFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        fragments.add(FollowUnfinishFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        fragments.add(FollowFinishFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        return fragments;
    }
    /**
     * 查看全部
     * @return
     */
    private List<BottomBarTab> getOrderAllBottomBarTab(){
        // Order-all tabs: four fixed tabs, then a check tab only when checkCompanyPermission is
        // true for 382, so four or five in all.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_all_unselect, R.drawable.icon_bottombar_all_select, getString(R.string.bottom_bar_order_all)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_onging)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_report_unconfirmed)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finfish)));
        if (App.getPermission().checkCompanyPermission(UserUtils.getCompanyId(_mActivity), 382)) {
            tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_check_unselect, R.drawable.icon_bottombar_check_select, getString(R.string.bottom_bar_check)));
        }
        return tabs;
    }

    /**
     * Fully qualified names pick the order_all_list classes, because the imported simple names
     * OngoingListFragment, UnconfirmedListFragment, FinishListFragment and CheckListFragment point
     * to report_list.
     */
    private List<Class> getOrderAllFragmentClass(){
        List<Class> fragments = new ArrayList<>();
        fragments.add(OrderAllListFragment.class);
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.OngoingListFragment.class);
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.UnconfirmedListFragment.class);
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.FinishListFragment.class);
        // The same 382 company test as for the tab keeps the class list as long as the tab list.
        if (App.getPermission().checkCompanyPermission(UserUtils.getCompanyId(_mActivity), 382)) {
            fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.CheckListFragment.class);
        }
        return fragments;
    }

    /**
     * Order-all instances get only the category, except FinishListFragment, which also gets the
     * KEY2 int.
     */
    private List<SupportFragment> getOrderAllFragment(MAINLIST mainlist){
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(OrderAllListFragment.newInstance(mainlist));
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.OngoingListFragment.newInstance(mainlist));
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.UnconfirmedListFragment.newInstance(mainlist));
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.FinishListFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        // The conditional check page is created under the same test as its tab and class.
        if (App.getPermission().checkCompanyPermission(UserUtils.getCompanyId(_mActivity), 382)) {
            fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.order_all_list.CheckListFragment.newInstance(mainlist));
        }
        return fragments;
    }
    /**
     * 投诉
     * @return
     */
    private List<BottomBarTab> getComplainBottomBarTab(){
        // Complain tabs: three fixed tabs. The last uses the bottom_bar_finfish label rather than
        // bottom_bar_finish2.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_need_deal2)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, getString(R.string.bottom_bar_unfinish)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finfish)));
        return tabs;
    }

    /**
     * Complain classes in tab order.
     */
    private List<Class> getComplainFragmentClass(){
        List<Class> fragments = new ArrayList<>();
        fragments.add(NeedDealComplainFragment.class);
        fragments.add(UnfinishComplainFragment.class);
        fragments.add(FinishComplainFragment.class);
        return fragments;
    }

    /**
     * Each complain instance gets the category and the KEY2 int.
     */
    private List<SupportFragment> getComplainFragment(MAINLIST mainlist){
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(NeedDealComplainFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        fragments.add(UnfinishComplainFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        fragments.add(FinishComplainFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        return fragments;
    }
    /**
     * 审核
     * @return
     */
    private List<BottomBarTab> getCheckBottomBarTab(){
        // Check tabs for need, pass and unpass, with no permission checks.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, getString(R.string.bottom_bar_check_need)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_check_pass)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unpass_unselect, R.drawable.icon_bottombar_unpass_select, getString(R.string.bottom_bar_check_unpass)));
        return tabs;
    }

    /**
     * Check classes in the same three positions.
     */
    private List<Class> getCheckFragmentClass(){
        List<Class> fragments = new ArrayList<>();
        fragments.add(CheckNeedDealFragment.class);
        fragments.add(CheckPassFragment.class);
        fragments.add(CheckUnpassFragment.class);
        return fragments;
    }

    /**
     * The mainlist parameter is not used. Each page gets its own category, CHECK_1, CHECK_2 or
     * CHECK_3, and the int 0, whatever KEY2 holds.
     */
    private List<SupportFragment> getCheckFragment(MAINLIST mainlist){
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(CheckNeedDealFragment.newInstance(MAINLIST.CHECK_1 , 0));
        fragments.add(CheckPassFragment.newInstance(MAINLIST.CHECK_2 , 0));
        fragments.add(CheckUnpassFragment.newInstance(MAINLIST.CHECK_3 , 0));
        return fragments;
    }

    /**
     * 仲裁
     * @return
     */
    private List<BottomBarTab> getArraignmentBottomBarTab(){
        // Arraignment tabs: four fixed tabs, for undealt, pass, unpass and close.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_arraignment_undeal_unselect, R.drawable.icon_bottombar_arraignment_undeal_select, getString(R.string.bottom_bar_arraginment_undeal)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_arraignment_pass_unselect, R.drawable.icon_bottombar_arraignment_pass_select, getString(R.string.bottom_bar_arraginment_pass)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_arraignment_unpass_unselect, R.drawable.icon_bottombar_arraignment_unpass_select, getString(R.string.bottom_bar_arraginment_unpass)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_arraignment_close_unselect, R.drawable.icon_bottombar_arraignment_close_select, getString(R.string.bottom_bar_arraginment_close)));
        return tabs;
    }

    /**
     * Arraignment classes in tab order.
     */
    private List<Class> getArraignmentFragmentClass(){
        List<Class> fragments = new ArrayList<>();
        fragments.add(NeedArraignmentFragment.class);
        fragments.add(PassArraignmentFragment.class);
        fragments.add(UnPassArraignmentFragment.class);
        fragments.add(CloseArraignmentFragment.class);
        return fragments;
    }

    /**
     * Each arraignment instance gets the category and the KEY2 int.
     */
    private List<SupportFragment> getArraignmentFragment(MAINLIST mainlist){
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(NeedArraignmentFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        fragments.add(PassArraignmentFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        fragments.add(UnPassArraignmentFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        fragments.add(CloseArraignmentFragment.newInstance(mainlist , getArguments().getInt(KEY2)));
        return fragments;
    }

    /**
     * 处理超时
     *
     * @return
     */
    private List<BottomBarTab> getDelayBottomBarTab() {
        // Delay tabs: three fixed tabs labelled with literal strings.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_delay_unconfirmed_unselect, R.drawable.icon_bottombar_delay_confirmed_unselect, "订单超时未处理"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_delay_onging_unselect, R.drawable.icon_bottombar_delay_onging_select, "任务超时未处理"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_delay_unfinish_unselect, R.drawable.icon_bottombar_delay_unfinish_select, "任务超时未完成"));
        return tabs;
    }

    /**
     * Fully qualified names pick the server_list.delay_list classes, because the imported
     * NeedDealFragment, UnfinishFragment and FinishFragment point to server_list.
     */
    private List<Class> getDelayFragmentClass() {
        List<Class> fragments = new ArrayList<>();
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.delay_list.NeedDealFragment.class);
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.delay_list.UnfinishFragment.class);
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.delay_list.FinishFragment.class);
        return fragments;
    }

    /**
     * Each delay instance gets the category and the KEY2 int, in the same order as the classes.
     */
    private List<SupportFragment> getDelayFragment(MAINLIST mainlist) {
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.delay_list.NeedDealFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.delay_list.UnfinishFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.delay_list.FinishFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        return fragments;
    }


    /**
     * 外协
     *
     * @return
     */
    private List<BottomBarTab> getOutsourcingBottomBarTab() {
        // Outsourcing tabs: two fixed tabs with literal labels.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_ww_bottom_going_unselect, R.drawable.icon_ww_bottom_going_select, "进行中"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_ww_bottom_unselect, R.drawable.icon_ww_bottom_select, "异常单"));
        return tabs;
    }

    /**
     * NeedDealFragment is written out in full to pick the outsourcing_list version over the
     * imported server_list one. AbnormalFragment is imported from outsourcing_list.
     */
    private List<Class> getOutsourcingFragmentClass() {
        List<Class> fragments = new ArrayList<>();
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.outsourcing_list.NeedDealFragment.class);
        fragments.add(AbnormalFragment.class);
        return fragments;
    }

    /**
     * Both outsourcing instances get the category and the KEY2 int.
     */
    private List<SupportFragment> getOutsourcingFragment(MAINLIST mainlist) {
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.outsourcing_list.NeedDealFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        fragments.add(AbnormalFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        return fragments;
    }

    /**
     * 拒绝
     *
     * @return
     */
    private List<BottomBarTab> getRefuseAcceptBottomBarTab() {
        // Refuse-accept tabs: two fixed tabs with literal labels. They reuse the outsourcing
        // icons.
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_ww_bottom_going_unselect, R.drawable.icon_ww_bottom_going_select, "拒绝中"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_ww_bottom_unselect, R.drawable.icon_ww_bottom_select, "拒绝过"));
        return tabs;
    }

    /**
     * RefuseAcceptFragment and RefuseAcceptFragment2 fill the first and second tab positions.
     */
    private List<Class> getRefuseAcceptFragmentClass() {
        List<Class> fragments = new ArrayList<>();
        fragments.add(RefuseAcceptFragment.class);
        fragments.add(RefuseAcceptFragment2.class);
        return fragments;
    }

    /**
     * Both refuse-accept instances get the category and the KEY2 int.
     */
    private List<SupportFragment> getRefuseAcceptFragment(MAINLIST mainlist) {
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(RefuseAcceptFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        fragments.add(RefuseAcceptFragment2.newInstance(mainlist, getArguments().getInt(KEY2)));
        return fragments;
    }

    /**
     * Pie-server tabs: four fixed tabs. The labels are literals except the third, which comes from
     * a string resource.
     */
    private List<BottomBarTab> getPieServerBottomBarTab() {
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, "未处理"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_ww_bottom_going_unselect, R.drawable.icon_ww_bottom_going_select, "进行中"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, getString(R.string.bottom_bar_finfish)));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_ww_bottom_unselect, R.drawable.icon_ww_bottom_select, "已关闭"));
        return tabs;
    }

    /**
     * The third class is written out in full to pick board_list.FinishFragment over the imported
     * server_list.FinishFragment. The other three come from imported board_list classes.
     */
    private List<Class> getPieServerFragmentClass() {
        List<Class> fragments = new ArrayList<>();
        fragments.add(UntreatedFragment.class);
        fragments.add(OngoingFragment.class);
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.board_list.FinishFragment.class);
        fragments.add(CloseFragment.class);
        return fragments;
    }

    /**
     * Each pie-server instance gets the category and the KEY2 int, in the same order as the
     * classes.
     */
    private List<SupportFragment> getPieServerFragment(MAINLIST mainlist) {
        List<SupportFragment> fragments = new ArrayList<>();
        fragments.add(UntreatedFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        fragments.add(OngoingFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        fragments.add(com.soltezo.fix.server.ui.fragment.work_bench.list.board_list.FinishFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        fragments.add(CloseFragment.newInstance(mainlist, getArguments().getInt(KEY2)));
        return fragments;
    }


    /**
     * Opens the given fragment through the Fragmentation library's start, called on this container
     * rather than on a child tab.
     */
    @Override
    public void startBrotherFragment(SupportFragment fragment) {
        start(fragment);
    }

    /**
     * Opens the given fragment with Fragmentation's startForResult and request code 0. A result it
     * sends back reaches this container under that code.
     */
    public void startBrotherForResultFragment(SupportFragment fragment){
        startForResult(fragment , 0);
    }
}
