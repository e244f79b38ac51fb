package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.firstEdit;
import static com.soltezo.fix.server.AppTestSupport.holdsText;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.ComplainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.branch_order.BranchSearchOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.branch_order.report_detail.BranchReportOrderDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.branch_list.BranchOrderReportFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.branch_list.BranchOrderServertFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListSeachResultFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.BranchOfficeReportFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.SearchRepartOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The approval, complaint, followed, branch office and all-orders lists of the work bench, as admin: each lists
 * the seeded orders of its state; a complaint filed on an order is dealt from the complaint lists; an order reported
 * for a branch office shows in that office's list and detail; all orders are listed and searched across the company.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static MainActivity loggedIn() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        waitFor(() -> itemWithText(main.findViewById(R.id.f_main_work_bench_function_order_all), "所有订单") != null);
        return main;
    }

    /** The work bench group's entry, from the main screen. */
    private static void entry(MainActivity main, int group, String name) {
        top(main, MainFragment.class);
        itemWithText(main.findViewById(group), name).performClick();
    }

    /** Waits until the list in the view, scrolled through as a user would, shows the text; false if it never does. */
    private static boolean listShows(View root, String text) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (scrolledTo(root, text)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Once the list in the view has loaded, whether scrolling through it never shows the text. */
    private static boolean listLacks(View root, String text) throws Exception {
        waitFor(() -> { idle(200); return shownList(root) != null && shownList(root).getAdapter().getItemCount() > 0; });
        return !scrolledTo(root, text);
    }

    private static boolean scrolledTo(View root, String text) {
        idle(200);
        RecyclerView rows = shownList(root);
        for (int i = 0; rows != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle(50);
            if (showsText(root, text)) return true;
            if (i == rows.getAdapter().getItemCount() - 1) pullUp(rows); // the list's end: the next page, if any, loads
        }
        return false;
    }

    /** A pull up on the list at its end: the refresh layout around it loads the next page (20 orders a page). */
    private static void pullUp(View list) {
        View layout = list;
        while (!(layout instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) layout = (View) layout.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        int[] ys = {400, 200, 0};
        for (int k = 0; k < ys.length; k++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * k,
                    k == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE, 10, ys[k], 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 10, 0, 0));
        idle(500);
    }

    /** The list scrolled to its end and pulled up: once the next page has come, its rows follow. */
    private static void nextPage(RecyclerView rows) throws Exception {
        int before = rows.getAdapter().getItemCount();
        rows.scrollToPosition(before - 1);
        idle(200);
        pullUp(rows);
        waitFor(() -> { idle(200); return rows.getAdapter().getItemCount() > before; });
    }

    private static RecyclerView shownList(View root) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof RecyclerView && root.getId() == R.id.b_refresh_fragment_recyclerview) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view of the id in the tree (a screen may hold hidden copies), or null. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void back(MainActivity main) {
        main.onBackPressed();
        idle(1000);
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The group's 搜索 with the contact typed in: the result list. */
    private static View searchByContact(MainActivity main, int group, String contact) {
        entry(main, group, "搜索");
        View form = top(main, SearchRepartOrderFragment.class).getView();
        firstEdit(form.findViewById(R.id.f_search_order_user)).setText(contact);
        itemWithText(form, "搜索").performClick();
        return top(main, SearchResuleListFragment.class).getView();
    }

    @Test
    public void eachListShowsTheSeededOrdersOfItsState() throws Exception {
        MainActivity main = loggedIn();
        // Each entry opens its list on its tab: approvals, complaints, branch service orders, all orders by state.
        Object[][] entries = {
                {R.id.f_main_work_bench_function_arragnment, "待审批", "门诊楼消毒机底部漏水"},
                {R.id.f_main_work_bench_function_arragnment, "已指派", "住院部空调机组停机待配件"},
                {R.id.f_main_work_bench_function_arragnment, "已驳回", "急诊消毒机无法开机"},
                {R.id.f_main_work_bench_function_arragnment, "已关闭", "会议室投影仪画面偏色"},
                {R.id.f_main_work_bench_function_complain, "进行中", "实验楼投影仪风扇异响"},
                {R.id.f_main_work_bench_function_order_all, "进行中", "报告厅投影仪反复黑屏"},
                {R.id.f_main_work_bench_function_order_all, "待确认", "实验楼投影仪风扇异响"},
                {R.id.f_main_work_bench_function_order_all, "已完成", "会议室投影仪画面偏色"},
                {R.id.f_main_work_bench_function_order_all, "待评价", "急诊消毒机无法开机"}};
        for (Object[] e : entries) {
            entry(main, (Integer) e[0], (String) e[1]);
            View list = top(main, MainListFragment.class).getView();
            assertTrue((String) e[1], listShows(list, (String) e[2]));
            back(main);
        }
        entry(main, R.id.f_main_work_bench_function_complain, "进行中");
        assertTrue(listLacks(top(main, MainListFragment.class).getView(), "会议室投影仪画面偏色")); // its complaint is done
        back(main);
        entry(main, R.id.f_main_work_bench_function_order_all, "待评价");
        assertTrue(listLacks(top(main, MainListFragment.class).getView(), "会议室投影仪画面偏色")); // evaluated
        back(main);
        entry(main, R.id.f_main_work_bench_function_branch, "维修单");
        View served = top(main, BranchOrderServertFragment.class).getView();
        assertTrue(listShows(served, "昆山一中电子白板无图像"));
        assertTrue(listShows(served, "吴江医院呼吸机不启动"));
        back(main);

        // Followed orders by stage, and a followed order's detail.
        entry(main, R.id.f_main_work_bench_function_follow_order, "订单列表");
        View followed = top(main, MainListFragment.class).getView();
        assertTrue(listShows(followed, "中医医院熏蒸机漏水"));
        // Its filter, never set before: the followed company is chosen by default, with its departments offered.
        shown(followed, R.id.v_filter_img_filter).performClick();
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> showsText(filter, "苏州恒信医疗设备经销有限公司"));
        assertTrue("no company chosen by default", ((CheckBox) itemWithText(filter, "苏州恒信医疗设备经销有限公司")).isChecked());
        assertTrue("its departments not offered", showsText(filter, "恒信售后部"));
        filter.findViewById(R.id.d_pop_filter_btn_right).performClick();
        assertTrue(listShows(followed, "中医医院熏蒸机漏水"));
        ViewGroup tabs = followed.findViewById(R.id.bottomBar);
        tabs.getChildAt(2).performClick();
        assertTrue(listShows(followed, "中医医院监护仪黑屏"));
        assertTrue(listLacks(followed, "中医医院熏蒸机漏水"));
        tabs.getChildAt(0).performClick();
        idle(500);
        itemWithText(followed, "中医医院熏蒸机漏水").performClick();
        View detail = top(main, ServerOrderDealFragment.class).getView();
        waitFor(() -> showsText(detail, "苏州恒信医疗设备经销有限公司", "杨主任"));
        back(main);
        back(main);

        // All orders of the company: the reporter's as well as the admin's.
        entry(main, R.id.f_main_work_bench_function_order_all, "所有订单");
        View all = top(main, MainListFragment.class).getView();
        assertTrue(listShows(all, "报告厅投影仪反复黑屏")); // reported by 陈晓
        assertTrue(listShows(all, "实验楼投影仪风扇异响")); // reported by 王经理
        // Two pages loaded, an order's detail opened and left: the next pull up brings the third page, no order twice.
        RecyclerView rows = shownList(all);
        while (rows.getAdapter().getItemCount() < 40) nextPage(rows);
        rows.scrollToPosition(0);
        idle(200);
        rows.getChildAt(0).performClick();
        waitFor(() -> { idle(200); return topOf(main) instanceof OrderDealFragment; });
        back(main);
        top(main, MainListFragment.class);
        nextPage(rows);
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Object o : ((com.soltezo.fix.server.base.BaseAdapter) rows.getAdapter()).getList()) {
            assertTrue("an order listed twice", ids.add(((com.soltezo.fix.server.bean.OrderDetailBean) o).getOrder().getId()));
        }
        assertEquals(60, ids.size());
        back(main);

        // Searching all orders: by contact, across the company.
        View found = searchByContact(main, R.id.f_main_work_bench_function_order_all, "钱老师");
        assertTrue(listShows(found, "报告厅投影仪反复黑屏"));
        assertTrue(listShows(found, "会议室投影仪画面偏色"));
        assertTrue(listLacks(found, "门诊楼消毒机底部漏水")); // 孙主任's
    }

    @Test
    public void aComplaintFiledOnAnOrderIsDealtFromTheComplaintLists() throws Exception {
        MainActivity main = loggedIn();
        // The admin's own report, found through 我的报修's search, and its complaint row.
        View found = searchByContact(main, R.id.f_main_work_bench_function_report, "周医生");
        waitFor(() -> showsText(found, "手术室空调温度降不下来"));
        itemWithText(found, "手术室空调温度降不下来").performClick();
        View detail = top(main, OrderDealFragment.class).getView();
        waitFor(() -> shown(detail, R.id.server_complaint) != null);
        shown(detail, R.id.server_complaint).performClick();
        idle(500);
        // An empty complaint is refused on screen; the reason is sent.
        itemWithText(dialogView(), "确认").performClick();
        waitFor(() -> "请输入投诉原因".equals(ShadowToast.getTextOfLatestToast()));
        firstEdit(dialogView()).setText("空调维修一直没人上门");
        itemWithText(dialogView(), "确认").performClick();
        // Filed, the order's complaint messages open with the reason.
        waitFor(() -> { idle(100); return topOf(main) instanceof ComplainFragment; });
        View filed = top(main, ComplainFragment.class).getView();
        waitFor(() -> showsText(filed, "空调维修一直没人上门"));
        while (!(topOf(main) instanceof MainFragment)) back(main);

        // It waits to be dealt; the servicer takes it up and finishes the service.
        entry(main, R.id.f_main_work_bench_function_complain, "待处理");
        View waiting = top(main, MainListFragment.class).getView();
        assertTrue(listShows(waiting, "手术室空调温度降不下来"));
        itemWithText(waiting, "手术室空调温度降不下来").findViewById(R.id.l_bottom_complaint).performClick();
        View complaint = top(main, ComplainFragment.class).getView();
        waitFor(() -> showsText(complaint, "空调维修一直没人上门"));
        itemWithText(complaint, "服务完成").performClick();
        idle(500);
        itemWithText(dialogView(), "确认").performClick();
        waitFor(() -> { idle(200); return topOf(main) instanceof MainListFragment; });
        back(main);

        entry(main, R.id.f_main_work_bench_function_complain, "已完成");
        assertTrue(listShows(top(main, MainListFragment.class).getView(), "手术室空调温度降不下来"));
        back(main);
        entry(main, R.id.f_main_work_bench_function_complain, "待处理");
        assertTrue(listLacks(top(main, MainListFragment.class).getView(), "手术室空调温度降不下来"));
        back(main);

        // The reporter's side (the admin reported it): the row offers its 投诉, which opens the complaint as ended (no
        // more messages), and the detail's 投诉 row holds it.
        View mine = searchByContact(main, R.id.f_main_work_bench_function_report, "周医生");
        waitFor(() -> showsText(mine, "手术室空调温度降不下来"));
        View row = itemWithText(mine, "手术室空调温度降不下来");
        assertTrue(row.findViewById(R.id.l_bottom_complaint).isShown());
        row.findViewById(R.id.l_bottom_complaint).performClick();
        View ended = top(main, ComplainFragment.class).getView();
        waitFor(() -> showsText(ended, "空调维修一直没人上门"));
        assertEquals(View.GONE, ended.findViewById(R.id.b_refresh_fragment_customer_footer).getVisibility());
        back(main);
        itemWithText(mine, "手术室空调温度降不下来").performClick();
        View reported = top(main, OrderDealFragment.class).getView();
        waitFor(() -> shown(reported, R.id.server_complaint) != null && showsText(shown(reported, R.id.server_complaint), "空调维修一直没人上门"));
    }

    @Test
    public void anOrderReportedForABranchOfficeShowsInThatOfficesListAndDetail() throws Exception {
        MainActivity main = loggedIn();
        entry(main, R.id.f_main_work_bench_function_branch, "分公司报修");
        View form = top(main, BranchOfficeReportFragment.class).getView();
        firstEdit(form.findViewById(R.id.report_order_edit_describle)).setText("吴江分公司B超机开机报错");
        // Without a branch office the report is refused on screen.
        itemWithText(form, "立即添加").performClick();
        waitFor(() -> "请选择分公司".equals(ShadowToast.getTextOfLatestToast()));

        form.findViewById(R.id.report_info_select_branch_office).performClick();
        View offices = top(main, MyCustomerListFragment.class).getView();
        waitFor(() -> showsText(offices, "索尔特服务吴江分公司"));
        // Searched by name, the few offices found (less than a page) stay listed when a pull up finds no further page.
        offices.findViewById(R.id.b_refresh_fragment_customer_hader).performClick();
        View named = top(main, MyCustomerListSeachResultFragment.class).getView();
        TextView word = named.findViewById(R.id.v_cus_search_head_ct);
        word.setText("分公司");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(listShows(named, "索尔特服务吴江分公司"));
        RecyclerView found = shownList(named);
        found.scrollToPosition(found.getAdapter().getItemCount() - 1);
        idle(200);
        pullUp(found);
        waitFor(() -> found.getTranslationY() == 0); // the load is over: the list is back in place
        assertTrue("the offices found left the list when a pull up found no further page", listShows(named, "索尔特服务吴江分公司"));
        itemWithText(named, "取消").performClick();
        top(main, MyCustomerListFragment.class);
        itemWithText(offices, "索尔特服务吴江分公司").findViewById(R.id.i_customer_list_check).performClick();
        offices.findViewById(R.id.v_bottom_btn).performClick();
        top(main, BranchOfficeReportFragment.class);
        // The form is filled again from the report data of that branch office (the user's default address).
        waitFor(() -> showsText(form, "索尔特服务吴江分公司") && holdsText(form, "东吴北路1号门诊楼"));
        itemWithText(form, "立即添加").performClick();
        waitFor(() -> { idle(200); return topOf(main) instanceof MainFragment; });

        // The branch offices' report orders, searched by the office's name.
        entry(main, R.id.f_main_work_bench_function_branch, "报修单");
        View branchOrders = top(main, BranchOrderReportFragment.class).getView();
        waitFor(() -> showsText(branchOrders, "搜索"));
        ((View) itemWithText(branchOrders, "搜索").getParent()).performClick();
        View search = top(main, BranchSearchOrderFragment.class).getView();
        firstEdit(search.findViewById(R.id.f_search_branch_order_name)).setText("吴江");
        itemWithText(search, "搜索").performClick();
        View office = top(main, BranchOrderReportFragment.class).getView();
        assertTrue(listShows(office, "吴江分公司B超机开机报错"));
        assertTrue(listShows(office, "吴江医院输液泵报警"));
        assertTrue(listLacks(office, "昆山一中新风机异响"));

        listShows(office, "吴江分公司B超机开机报错");
        itemWithText(itemWithText(office, "吴江分公司B超机开机报错"), "查看详情").performClick();
        View detail = top(main, BranchReportOrderDetailFragment.class).getView();
        waitFor(() -> showsText(detail, "吴江分公司B超机开机报错", "孙主任"));
    }
}
