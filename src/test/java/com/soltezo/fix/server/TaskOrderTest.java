package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.stroke;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.SearchTaskResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SearchTaskOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The work bench's task group (我的任务): an engineer's tasks, dealing one to its end, its enquiry, the search. */
@RunWith(RobolectricTestRunner.class)
public class TaskOrderTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the engineer has let the app use the location (the sign-in map asks for it)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // and no position is to be had here: the served AMap client, offline, would give up only after some ten
        // seconds, so it is taken out and LocationUtils answers "no location" at once, as it does without one
        client.setAccessible(true);
        amap = client.get(LocationUtils.getInstance(RuntimeEnvironment.getApplication()));
        client.set(LocationUtils.getInstance(RuntimeEnvironment.getApplication()), null);
    }

    private final java.lang.reflect.Field client = field();
    private Object amap;

    private static java.lang.reflect.Field field() {
        try {
            return LocationUtils.class.getDeclaredField("client");
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** LocationUtils is kept for the whole run: the other tests get their client back. */
    @After
    public void tearDown() throws Exception {
        client.set(LocationUtils.getInstance(RuntimeEnvironment.getApplication()), amap);
    }

    private static MainActivity loggedIn(String account, String password) throws Exception {
        MainActivity main = AppTestSupport.loggedInAs(account, password);
        top(main, MainFragment.class);
        waitFor(() -> itemWithText(main.findViewById(R.id.f_main_work_bench_function_work), "待处理") != null);
        return main;
    }

    /** The list row holding the text, scrolled into view. */
    private static View row(View list, String text) {
        List<View> shown = new ArrayList<>();
        find(list, shown, RecyclerView.class);
        RecyclerView rows = (RecyclerView) shown.get(0);
        for (int i = 0; i < rows.getAdapter().getItemCount() && itemWithText(rows, text) == null; i++) {
            rows.scrollToPosition(i);
            idle(100);
        }
        return itemWithText(rows, text);
    }

    /** A stroke drawn on the signature pad on top, then 确认签字. */
    private static void sign(MainActivity main) throws Exception {
        // the submit reads the order's evaluation settings, which the pad asks for when it opens
        AppTestSupport.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(topOf(main), "orderDetailBean") != null);
        stroke(topOf(main).getView().findViewById(R.id.a_sing_view));
        itemWithText(topOf(main).getView(), "确认签字").performClick();
    }

    /** The TextView showing exactly the text (itself, also inside a list item). */
    private static View textView(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the grid item holding it as a person's touch would reach it. */
    private static void tap(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) v.getParent();
                int position = grid.getPositionForView(v);
                grid.performItemClick(v, position, grid.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** Whether the screen on top shows each text. */
    private static boolean topShows(MainActivity main, String... texts) {
        View view = topOf(main).getView();
        return view != null && showsText(view, texts);
    }

    /** The count a work bench entry shows. */
    private static int count(View bench, String entry) {
        View item = itemWithText(bench, entry);
        CharSequence n = ((android.widget.TextView) item.findViewById(R.id.i_work_bench_function_number)).getText();
        return n.length() == 0 ? 0 : Integer.parseInt(n.toString());
    }

    /** The list on top pulled down to refresh (the tab on show). */
    private static void pullToRefresh(MainActivity main) {
        List<View> lists = new ArrayList<>();
        find(topOf(main).getView(), lists, SmartRefreshLayout.class);
        for (View v : lists) ((SmartRefreshLayout) v).autoRefresh();
    }

    /** The shown views of the type in the tree (those of the tab on show). */
    private static void find(View view, List<View> found, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) find(((android.view.ViewGroup) view).getChildAt(i), found, type);
        }
    }

    private static boolean dialogShowing(String button) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && itemWithText(d.getWindow().getDecorView(), button) != null;
    }

    /** The item of the screen's shown lists, each scrolled through, with a text beginning with the text, or null. */
    private static View listRow(View screen, String text) {
        List<View> lists = new ArrayList<>();
        find(screen, lists, RecyclerView.class);
        for (View v : lists) {
            RecyclerView rows = (RecyclerView) v;
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                idle(50);
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                if (holder != null && begins(holder.itemView, text)) return holder.itemView;
            }
        }
        return null;
    }

    private static boolean begins(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (begins(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Presses the button of the dialog on top. */
    private static void answer(String button) throws Exception {
        waitFor(() -> dialogShowing(button));
        itemWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void anEngineerDealsATaskToItsEnd() throws Exception {
        MainActivity main = loggedIn("engineer1", "eng123");
        View bench = main.findViewById(R.id.f_main_work_bench_function_work);
        waitFor(() -> count(bench, "待处理") > 0);
        int toDeal = count(bench, "待处理"), toConfirm = count(bench, "进行中");

        // the tasks of engineer1 to deal, one of them opened
        itemWithText(bench, "待处理").performClick();
        MainListFragment list = top(main, MainListFragment.class);
        waitFor(() -> row(list.getView(), "住院部二楼中央空调不制冷") != null && row(list.getView(), "多媒体教室投影仪画面闪烁") != null);
        assertTrue(showsText(row(list.getView(), "住院部二楼中央空调不制冷"), "孙主任", "中央空调机组", "立即处理"));
        row(list.getView(), "住院部二楼中央空调不制冷").performClick();
        waitFor(() -> topShows(main, "任务处理", "住院部二楼中央空调不制冷", "苏州市吴中区东吴北路1号", "上门", "远程"));

        // dealt by a visit: sets out, signs in
        visit(main, list, "住院部二楼中央空调不制冷");

        // finishes it: refused on screen until the device number its deal requires is filled in
        itemWithText(row(list.getView(), "住院部二楼中央空调不制冷"), "服务完成").performClick();
        waitFor(() -> topShows(main, "服务完成", "设备编号", "上门/李工"));
        View deal = topOf(main).getView();
        itemWithText(deal, "服务完成").performClick();
        waitFor(() -> "请填写设备编号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(topShows(main, "服务完成"));
        finishWith(deal, "SNAC-3011");
        // the company quotes (ls730000): the finish screen offers 问诊模式, left off here
        waitFor(() -> topShows(main, "确认服务完成", "问诊模式（客户签字）"));
        ((View) itemWithText(topOf(main).getView(), "确认服务完成").getParent()).performClick();

        // the customer signs its work sheet (not without a stroke)
        answer("生成工作单");
        waitFor(() -> topShows(main, "请客户在此处签字"));
        itemWithText(topOf(main).getView(), "确认签字").performClick();
        waitFor(() -> "客户还没有签字呢~ ".equals(ShadowToast.getTextOfLatestToast()));
        sign(main);
        waitFor(() -> topOf(main) == list);

        // done, it waits for confirmation: off the list to deal, on the one under way
        waitFor(() -> row(list.getView(), "住院部二楼中央空调不制冷") == null && row(list.getView(), "多媒体教室投影仪画面闪烁") != null);
        ((View) itemWithText(list.getView().findViewById(R.id.bottomBar), "进行中").getParent()).performClick();
        pullToRefresh(main);
        // with the work sheet its signature made
        waitFor(() -> row(list.getView(), "住院部二楼中央空调不制冷") != null && showsText(row(list.getView(), "住院部二楼中央空调不制冷"), "查看电子订单"));
        main.onBackPressed();
        top(main, MainFragment.class);
        waitFor(() -> count(bench, "待处理") == toDeal - 1 && count(bench, "进行中") == toConfirm + 1);

        // the bench's entry of the list under way opens on its own tab
        itemWithText(bench, "进行中").performClick();
        MainListFragment ongoing = top(main, MainListFragment.class);
        waitFor(() -> showsText(ongoing.getView(), "进行中任务") && row(ongoing.getView(), "住院部二楼中央空调不制冷") != null);

        // admin, who reported it, confirms it among the reports waiting for confirmation
        MainActivity admin = loggedIn("admin", "admin123");
        View reports = admin.findViewById(R.id.f_main_work_bench_function_report);
        waitFor(() -> count(reports, "待确认") > 0);
        int waiting = count(reports, "待确认");
        int finished = finished(taskBoard(admin));
        backToBench(admin);
        itemWithText(reports, "待确认").performClick();
        MainListFragment toConfirmList = top(admin, MainListFragment.class);
        waitFor(() -> row(toConfirmList.getView(), "住院部二楼中央空调不制冷") != null);
        assertTrue(showsText(row(toConfirmList.getView(), "住院部二楼中央空调不制冷"), "李工完成服务")); // its last step, the task's finish
        itemWithText(row(toConfirmList.getView(), "住院部二楼中央空调不制冷"), "验收完成").performClick();
        answer("完成");
        waitFor(() -> "验收成功".equals(ShadowToast.getTextOfLatestToast()));
        while (!(topOf(admin) instanceof MainFragment)) {
            admin.onBackPressed();
            idle(500);
        }
        // the work bench and the task board follow
        waitFor(() -> count(reports, "待确认") == waiting - 1);
        View board = taskBoard(admin);
        waitFor(() -> finished(board) == finished + 1);
    }

    /** The board tab's 任务 page (the task board), pulled down to refresh. */
    private static View taskBoard(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.BOARD).performClick();
        androidx.fragment.app.Fragment board = ((MainFragment) topOf(main)).findChildFragment(com.soltezo.fix.server.ui.fragment.board.MainBoardFragment.class);
        View[] page = new View[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : board.getChildFragmentManager().getFragments()) {
                if (f instanceof com.soltezo.fix.server.ui.fragment.board.TaskFragment) page[0] = f.getView();
            }
            return page[0] != null && ((android.widget.TextView) page[0].findViewById(R.id.addup_error)).getText().length() > 0;
        });
        List<View> refresh = new ArrayList<>();
        find(page[0], refresh, SmartRefreshLayout.class);
        for (View v : refresh) ((SmartRefreshLayout) v).autoRefresh();
        return page[0];
    }

    /**
     * Dealt by a visit from the task screen: 上门, 出发 (the company records its engineers' tracks), then the sign-in on
     * arrival from the map screen (no location to be had here: at this place); the row then offers 服务完成.
     */
    private static void visit(MainActivity main, MainListFragment list, String task) throws Exception {
        ((View) itemWithText(topOf(main).getView(), "上门").getParent()).performClick();
        answer("确定");
        waitFor(() -> topOf(main) == list && row(list.getView(), task) != null && showsText(row(list.getView(), task), "出发"));
        itemWithText(row(list.getView(), task), "出发").performClick();
        answer("我知道了");
        waitFor(() -> showsText(row(list.getView(), task), "签到"));
        itemWithText(row(list.getView(), task), "签到").performClick();
        waitFor(() -> topShows(main, "以此位置签到"));
        itemWithText(topOf(main).getView(), "签到").performClick();
        answer("签到");
        waitFor(() -> topOf(main) == list && showsText(row(list.getView(), task), "服务完成"));
    }

    /** The task's device number (设备编号) filled in on the deal screen, then 服务完成. */
    private static void finishWith(View deal, String sn) {
        ((android.widget.EditText) deal.findViewById(R.id.report_sn).findViewById(R.id.left_edit_text)).setText(sn);
        itemWithText(deal, "服务完成").performClick();
    }

    /** Dealt remotely from the task screen (远程, 确认); the row then offers 服务完成. */
    private static void remote(MainActivity main, MainListFragment list, String task) throws Exception {
        ((View) itemWithText(topOf(main).getView(), "远程").getParent()).performClick();
        answer("确认");
        waitFor(() -> topOf(main) == list && showsText(row(list.getView(), task), "服务完成"));
    }

    /** The task board's count of finished tasks. */
    private static int finished(View board) {
        return Integer.parseInt(((android.widget.TextView) board.findViewById(R.id.addup_error)).getText().toString());
    }

    private static void backToBench(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.WORK_BENCH).performClick();
        idle(500);
    }

    @Test
    public void theSearchFindsTasksAndOneIsTransferredToAnotherEngineer() throws Exception {
        MainActivity main = loggedIn("engineer1", "eng123");
        View bench = main.findViewById(R.id.f_main_work_bench_function_work);
        waitFor(() -> count(bench, "待处理") > 0);
        int toDeal = count(bench, "待处理");
        // nothing filled: the engineer's tasks of the last year
        itemWithText(bench, "搜索").performClick();
        View form = top(main, SearchTaskOrderFragment.class).getView();
        itemWithText(form, "搜索").performClick();
        waitFor(() -> topOf(main) instanceof SearchTaskResuleListFragment && row(topOf(main).getView(), "信息中心机房精密空调高温告警") != null
                && row(topOf(main).getView(), "多媒体教室投影仪画面闪烁") != null);
        for (android.widget.Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            assertFalse(String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(Shadows.shadowOf(t), "text")).startsWith("系统异常"));
        }
        main.onBackPressed();
        // 报修部门: one checked (已选择1项), then taken off the picks and 确定: the row asks for one again
        top(main, SearchTaskOrderFragment.class);
        form.findViewById(R.id.report_order_customer_dept).performClick();
        waitFor(() -> listRow(topOf(main).getView(), "行政部") != null);
        listRow(topOf(main).getView(), "行政部").findViewById(R.id.i_select_right_person_check_ly).performClick();
        waitFor(() -> topShows(main, "已选择1项"));
        itemWithText(topOf(main).getView(), "已选择1项").performClick();
        answer("删除");
        answer("确定");
        waitFor(() -> topOf(main).getView() == form);
        assertTrue(AppTestSupport.holdsText(form.findViewById(R.id.report_order_customer_dept), "请选择报修部门") && !AppTestSupport.holdsText(form, "行政部"));
        // a word of the description
        ((android.widget.EditText) form.findViewById(R.id.f_search_order_order_des).findViewById(R.id.left_edit_text)).setText("投影仪");
        itemWithText(form, "搜索").performClick();
        waitFor(() -> topOf(main) instanceof SearchTaskResuleListFragment && row(topOf(main).getView(), "多媒体教室投影仪画面闪烁") != null);
        assertTrue(showsText(topOf(main).getView(), "搜索结果", "钱老师"));
        assertFalse(showsText(topOf(main).getView(), "住院部二楼中央空调不制冷"));
        main.onBackPressed();
        main.onBackPressed();
        top(main, MainFragment.class);

        // 客户: a customer chosen from the customer list narrows the search to that customer's tasks
        itemWithText(bench, "搜索").performClick();
        View byCustomer = top(main, SearchTaskOrderFragment.class).getView();
        AppTestSupport.pickCustomer(main, byCustomer, "园区星海实验中学");
        top(main, SearchTaskOrderFragment.class);
        assertTrue(showsText(byCustomer.findViewById(R.id.f_search_order_company_select), "园区星海实验中学"));
        itemWithText(byCustomer, "搜索").performClick();
        waitFor(() -> topOf(main) instanceof SearchTaskResuleListFragment && row(topOf(main).getView(), "多媒体教室投影仪画面闪烁") != null);
        assertTrue(row(topOf(main).getView(), "信息中心机房精密空调高温告警") == null); // 吴中区第一人民医院's
        assertTrue(row(topOf(main).getView(), "住院部二楼中央空调不制冷") == null);
        main.onBackPressed();
        main.onBackPressed();
        top(main, MainFragment.class);

        // a task not yet dealt is transferred (转派) to 赵工 of 售后服务部
        itemWithText(bench, "待处理").performClick();
        MainListFragment list = top(main, MainListFragment.class);
        waitFor(() -> row(list.getView(), "信息中心机房精密空调高温告警") != null);
        row(list.getView(), "信息中心机房精密空调高温告警").performClick();
        waitFor(() -> topShows(main, "任务处理", "转派"));
        View task = topOf(main).getView();
        // the picker's panes load as it opens and may be reloaded meanwhile: it is opened again until 赵工 shows
        waitFor(() -> {
            if (topOf(main).getView() == task) ((View) itemWithText(task, "转派").getParent()).performClick();
            for (int k = 0; k < 10; k++) { idle(100); Thread.sleep(50); }
            View department = listRow(topOf(main).getView(), "售后服务部"); // its row adds its count of groups
            if (department != null) department.performClick();
            for (int k = 0; k < 10; k++) { idle(100); Thread.sleep(50); }
            if (department != null && listRow(topOf(main).getView(), "赵工") != null) return true;
            if (topOf(main).getView() != task) main.onBackPressed();
            return false;
        });
        listRow(topOf(main).getView(), "赵工").performClick();
        answer("确认");
        // it leaves engineer1's tasks to deal and the bench's count
        waitFor(() -> topOf(main) == list && row(list.getView(), "多媒体教室投影仪画面闪烁") != null);
        pullToRefresh(main);
        waitFor(() -> row(list.getView(), "信息中心机房精密空调高温告警") == null && row(list.getView(), "多媒体教室投影仪画面闪烁") != null);
        main.onBackPressed();
        waitFor(() -> count(bench, "待处理") == toDeal - 1);

        // and is 赵工's to deal
        MainActivity other = loggedIn("engineer2", "eng456");
        View otherBench = other.findViewById(R.id.f_main_work_bench_function_work);
        itemWithText(otherBench, "待处理").performClick();
        MainListFragment theirs = top(other, MainListFragment.class);
        waitFor(() -> row(theirs.getView(), "信息中心机房精密空调高温告警") != null);
        assertTrue(showsText(row(theirs.getView(), "信息中心机房精密空调高温告警"), "立即处理"));

        // 赵工 deals it by a visit and finishes it in 问诊模式 (the company quotes, ls730000): not without the customer's
        // signature, then signed, which makes the order's quotation instead of the work sheet
        row(theirs.getView(), "信息中心机房精密空调高温告警").performClick();
        waitFor(() -> topShows(other, "任务处理", "上门"));
        visit(other, theirs, "信息中心机房精密空调高温告警");
        itemWithText(row(theirs.getView(), "信息中心机房精密空调高温告警"), "服务完成").performClick();
        waitFor(() -> topShows(other, "服务完成", "设备编号"));
        View deal = topOf(other).getView();
        // 赵工 adds 3 HEPA滤网 (80.00) and 2 投影灯泡 (200.00) to its seeded part (添加备件 on its 备件信息): its 维修信息 counts them
        View partsTitle = itemWithText(deal, "备件信息");
        while (!(partsTitle instanceof com.soltezo.fix.server.ui.view_2176.RowViewTitle)) partsTitle = (View) partsTitle.getParent();
        partsTitle.findViewById(R.id.title_add_icon).performClick();
        for (String part : new String[]{"HEPA滤网", "KJ-600-F1", "投影灯泡", "PJ-X5-L"}) AppTestSupport.item(other, part).performClick();
        itemWithText(topOf(other).getView(), "确定").performClick();
        ((android.widget.EditText) AppTestSupport.item(other, "HEPA滤网/KJ-600-F1").findViewById(R.id.v_amount_et)).setText("3");
        ((android.widget.EditText) AppTestSupport.item(other, "投影灯泡/PJ-X5-L").findViewById(R.id.v_amount_et)).setText("2");
        itemWithText(topOf(other).getView(), "完成").performClick();
        waitFor(() -> topOf(other).getView() == deal && showsText(deal, "￥ 120.00 x 1", "￥ 80.00 x 3", "￥ 200.00 x 2", "合计：￥760.00", "共计支付：￥760.00"));
        finishWith(deal, "SNHT-6308");
        answer("取消"); // its parts are left to write off later
        waitFor(() -> topShows(other, "确认服务完成", "问诊模式（客户签字）"));
        View finish = topOf(other).getView();
        assertTrue(AppTestSupport.visibleTexts(finish).toString(), showsText(finish, "x1  ¥120.00", "x3  ¥240.00", "x2  ¥400.00", "配件费合计：¥760.00"));
        ((com.suke.widget.SwitchButton) finish.findViewById(R.id.f_finish_switch_btn)).toggle(false);
        waitFor(() -> showsText(finish, "请客户在此签字"));
        ((View) itemWithText(finish, "确认服务完成").getParent()).performClick();
        waitFor(() -> "客户还没有签字呢~ ".equals(ShadowToast.getTextOfLatestToast()));
        stroke(finish.findViewById(R.id.f_finish_sing_view));
        ((View) itemWithText(finish, "确认服务完成").getParent()).performClick();
        // no work sheet to sign: back on the list, the task is done and under way; its 报价单 lists 赵工's quotation
        waitFor(() -> topOf(other) == theirs);
        ((View) itemWithText(theirs.getView().findViewById(R.id.bottomBar), "进行中").getParent()).performClick();
        pullToRefresh(other);
        waitFor(() -> row(theirs.getView(), "信息中心机房精密空调高温告警") != null);
        row(theirs.getView(), "信息中心机房精密空调高温告警").performClick();
        waitFor(() -> topShows(other, "报价单"));
        View quotes = itemWithText(topOf(other).getView(), "报价单");
        while (!(quotes instanceof com.soltezo.fix.server.ui.view_2176.RowView)) quotes = (View) quotes.getParent();
        quotes.performClick();
        waitFor(() -> topOf(other) instanceof com.soltezo.fix.server.ui.fragment.common.InquiryListFragment && topShows(other, "赵工"));
        // its PDF, saved from the sheet's share action, lists each part's amount and price and counts them in its 合计
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.item(other, "赵工").performClick();
        waitFor(() -> topOf(other) instanceof com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment);
        AppTestSupport.toolbarAction(topOf(other).getView()).performClick();
        java.io.File file = com.soltezo.fix.server.utils.FileUtils.getPDFFile(other, "报价单");
        waitFor(() -> file.length() > 500);
        List<String> lines = AppTestSupport.pdfLines(file);
        assertTrue(lines.toString(), lines.containsAll(List.of("配件：HEPA滤网 ×3 240.00元", "配件：投影灯泡 ×2 400.00元", "合计：760.00元")));
    }

    @Test
    public void anEnquirySetOnATaskShowsInItsEnquiry() throws Exception {
        MainActivity main = loggedIn("engineer1", "eng123");
        View bench = main.findViewById(R.id.f_main_work_bench_function_work);
        itemWithText(bench, "待处理").performClick();
        MainListFragment list = top(main, MainListFragment.class);
        waitFor(() -> row(list.getView(), "多媒体教室投影仪画面闪烁") != null);
        row(list.getView(), "多媒体教室投影仪画面闪烁").performClick();
        // a task to be priced first
        waitFor(() -> topShows(main, "开始询价"));
        itemWithText(topOf(main).getView(), "开始询价").performClick();
        waitFor(() -> topShows(main, "添加费用", "提交"));
        View enquiry = topOf(main).getView();
        // an enquiry without a part or a cost is refused on screen
        itemWithText(enquiry, "提交").performClick();
        waitFor(() -> "请至少添加备件/费用中的一项，完成询价".equals(ShadowToast.getTextOfLatestToast()));
        // a cost from the company's price list
        tap(itemWithText(enquiry, "添加费用"));
        waitFor(() -> topShows(main, "投影仪检测费"));
        textView(topOf(main).getView(), "投影仪检测费").performClick();
        itemWithText(topOf(main).getView(), "完成").performClick();
        waitFor(() -> topShows(main, "投影仪检测费", "总费用：80.00元"));
        // submitted with the customer's signature
        itemWithText(topOf(main).getView(), "提交").performClick();
        waitFor(() -> topShows(main, "请签字确认"));
        sign(main);
        waitFor(() -> topOf(main) == list);
        // the task shows its enquiry submitted, and the enquiry its cost, no longer to be changed
        row(list.getView(), "多媒体教室投影仪画面闪烁").performClick();
        waitFor(() -> topShows(main, "已提交", "查看询价"));
        itemWithText(topOf(main).getView(), "查看询价").performClick();
        waitFor(() -> topShows(main, "投影仪检测费", "总费用：80.00元") && !topShows(main, "提交"));

        // admin hangs its order up (挂单) until the customer answers the enquiry: the task, under 异常, opens to be viewed
        // (任务详情), its enquiry still submitted and, not finished, without a 完工信息 section
        MainActivity admin = loggedIn("admin", "admin123");
        itemWithText(admin.findViewById(R.id.f_main_work_bench_function_order), "进行中").performClick();
        AppTestSupport.item(admin, "多媒体教室投影仪画面闪烁").performClick();
        menu(admin, "挂单");
        waitFor(() -> topShows(admin, "挂单原因"));
        List<View> reason = new ArrayList<>();
        find(topOf(admin).getView(), reason, android.widget.EditText.class);
        ((android.widget.EditText) reason.get(0)).setText("等客户确认报价");
        View hang = itemWithText(topOf(admin).getView(), "立即挂单");
        while (!hang.hasOnClickListeners()) hang = (View) hang.getParent();
        hang.performClick();
        waitFor(() -> !topShows(admin, "挂单原因"));
        MainActivity engineer = loggedIn("engineer1", "eng123");
        itemWithText(engineer.findViewById(R.id.f_main_work_bench_function_work), "待处理").performClick();
        MainListFragment tasks = top(engineer, MainListFragment.class);
        ((View) itemWithText(tasks.getView().findViewById(R.id.bottomBar), "异常").getParent()).performClick();
        waitFor(() -> row(tasks.getView(), "多媒体教室投影仪画面闪烁") != null);
        row(tasks.getView(), "多媒体教室投影仪画面闪烁").performClick();
        waitFor(() -> topOf(engineer) != tasks && topShows(engineer, "任务详情", "多媒体教室投影仪画面闪烁", "已提交"));
        assertFalse(AppTestSupport.visibleTexts(topOf(engineer).getView()).toString(), topShows(engineer, "完工信息"));
    }

    /** The task screen's toolbar menu, then the item with the text. */
    private static void menu(MainActivity main, String item) throws Exception {
        waitFor(() -> AppTestSupport.toolbarAction(topOf(main).getView()) != null);
        AppTestSupport.toolbarAction(topOf(main).getView()).performClick();
        itemWithText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item).performClick();
    }

    /** The text field of the dialog on top with the hint. */
    private static android.widget.EditText dialogField(String hint) {
        List<View> fields = new ArrayList<>();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fields, android.widget.EditText.class);
        for (View f : fields) if (hint.contentEquals(((android.widget.EditText) f).getHint())) return (android.widget.EditText) f;
        return null;
    }

    @Test
    public void aTaskIsGivenWorkTimeAndPausedWhichHoldsItsFinishUntilResumed() throws Exception {
        MainActivity main = loggedIn("engineer1", "eng123");
        View bench = main.findViewById(R.id.f_main_work_bench_function_work);
        itemWithText(bench, "待处理").performClick();
        MainListFragment list = top(main, MainListFragment.class);
        waitFor(() -> row(list.getView(), "急诊科空气消毒机紫外灯管不亮") != null);
        row(list.getView(), "急诊科空气消毒机紫外灯管不亮").performClick();
        waitFor(() -> topShows(main, "任务处理", "急诊科空气消毒机紫外灯管不亮", "工时"));

        // work time of one of the company's kinds: none given is refused, then an hour and a half
        tap(itemWithText(topOf(main).getView().findViewById(R.id.v_add_info_grid), "工时"));
        waitFor(() -> dialogShowing("确定") && dialogField("小时") != null);
        answer("确定");
        waitFor(() -> "请输入工时".equals(ShadowToast.getTextOfLatestToast()));
        dialogField("小时").setText("1");
        dialogField("分钟").setText("30");
        answer("确定");
        waitFor(() -> topShows(main, "维修工时/1:30", "李工"));

        // dealt remotely, then paused with its reason (not without one)
        remote(main, list, "急诊科空气消毒机紫外灯管不亮");
        row(list.getView(), "急诊科空气消毒机紫外灯管不亮").performClick();
        waitFor(() -> topShows(main, "任务处理", "远程/李工"));
        menu(main, "暂停任务");
        waitFor(() -> topShows(main, "请填写暂停信息"));
        View pause = topOf(main).getView();
        itemWithText(pause, "暂停").performClick();
        waitFor(() -> "请填写暂停信息".equals(ShadowToast.getTextOfLatestToast()));
        List<View> fields = new ArrayList<>();
        find(pause, fields, android.widget.EditText.class);
        ((android.widget.EditText) fields.get(0)).setText("等待厂家寄来紫外灯管");
        itemWithText(pause, "暂停").performClick();
        waitFor(() -> topOf(main) == list);
        pullToRefresh(main);

        // paused, its finish is refused; the task shows the pause, who made it and why
        waitFor(() -> row(list.getView(), "急诊科空气消毒机紫外灯管不亮") != null);
        itemWithText(row(list.getView(), "急诊科空气消毒机紫外灯管不亮"), "服务完成").performClick();
        waitFor(() -> topShows(main, "暂停记录", "暂停中", "设备编号"));
        topOf(main).getView().findViewById(R.id.server_stop).performClick();
        waitFor(() -> topShows(main, "暂停人", "李工", "暂停备注", "等待厂家寄来紫外灯管"));
        View deal = topOf(main).getView();
        finishWith(deal, "SN600-0001");
        answer("确定");
        waitFor(() -> "任务暂停中，请先继续任务".equals(ShadowToast.getTextOfLatestToast()));

        // resumed (继续任务), it is finished and leaves the tasks to deal
        menu(main, "继续任务");
        waitFor(() -> "继续任务成功".equals(ShadowToast.getTextOfLatestToast()) && !topShows(main, "暂停中"));
        assertTrue(topShows(main, "暂停记录"));
        finishWith(deal, "SN600-0001");
        answer("确定");
        waitFor(() -> topOf(main) == list);
        pullToRefresh(main);
        waitFor(() -> row(list.getView(), "急诊科空气消毒机紫外灯管不亮") == null && row(list.getView(), "多媒体教室投影仪画面闪烁") != null);
    }

    /** The page the link opens, fetched as the customer's browser would (a form posted when one is given). */
    private static String open(String url, String form) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aRemoteTasksFinishInvitesTheCustomerToSignItsWorkSheet() throws Exception {
        // 蔡工 of 索尔特楼宇 (seed-invite.json), whose company has the customer sign by a link (邀请签字)
        MainActivity main = loggedIn("louyu", "ly123");
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_work), "待处理").performClick();
        MainListFragment list = top(main, MainListFragment.class);
        waitFor(() -> row(list.getView(), "阅览室新风空调不制冷") != null);
        row(list.getView(), "阅览室新风空调不制冷").performClick();
        waitFor(() -> topShows(main, "任务处理", "远程"));
        remote(main, list, "阅览室新风空调不制冷");
        itemWithText(row(list.getView(), "阅览室新风空调不制冷"), "服务完成").performClick();
        waitFor(() -> topShows(main, "服务完成", "远程/蔡工"));
        itemWithText(topOf(main).getView(), "服务完成").performClick();
        // the company's ls896400 (task_config 2): the finish screen asks for 维修小结 and is refused without it
        waitFor(() -> topShows(main, "确认服务完成", "请填写维修小结"));
        View finish = topOf(main).getView();
        ((View) itemWithText(finish, "确认服务完成").getParent()).performClick();
        waitFor(() -> "请填写维修小结".equals(ShadowToast.getTextOfLatestToast()));
        List<View> fields = new ArrayList<>();
        find(finish.findViewById(R.id.f_finish_describleview), fields, android.widget.EditText.class);
        ((android.widget.EditText) fields.get(0)).setText("新风机组滤网已清洗，制冷恢复");
        ((View) itemWithText(finish, "确认服务完成").getParent()).performClick();

        // the finish offers the invitation, whose link is copied to be sent to the customer
        waitFor(() -> dialogShowing("邀请") && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否邀请签字？"));
        answer("邀请");
        waitFor(() -> dialogShowing("复制链接"));
        View copy = itemWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        while (!(copy.getParent() instanceof RecyclerView)) copy = (View) copy.getParent();
        copy.performClick();
        waitFor(() -> "已复制!".equals(ShadowToast.getTextOfLatestToast()));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String shared = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(shared, shared.startsWith("苏州索尔特楼宇设备服务有限公司邀请您签字"));
        String url = shared.substring(shared.indexOf("http"));

        // the finished task, under way, shows no work sheet yet
        while (topOf(main) != list) {
            main.onBackPressed();
            idle(300);
        }
        ((View) itemWithText(list.getView().findViewById(R.id.bottomBar), "进行中").getParent()).performClick();
        pullToRefresh(main);
        waitFor(() -> row(list.getView(), "阅览室新风空调不制冷") != null);
        assertFalse(showsText(row(list.getView(), "阅览室新风空调不制冷"), "查看电子订单"));
        // its 进度 shows the finish's step ending with the summary (the invitation's step after it)
        row(list.getView(), "阅览室新风空调不制冷").performClick();
        waitFor(() -> topOf(main) != list && topShows(main, "进度"));
        View tab = itemWithText(topOf(main).getView(), "进度");
        while (!(tab instanceof com.google.android.material.tabs.TabLayout.TabView)) tab = (View) tab.getParent();
        tab.performClick();
        waitFor(() -> listRow(topOf(main).getView(), "蔡工完成服务：新风机组滤网已清洗，制冷恢复") != null);
        main.onBackPressed();
        waitFor(() -> topOf(main) == list);

        // the customer opens the link: the order's work and the form to sign it; a signature without the signer's name refused
        String page = open(url, null);
        assertTrue(page, page.contains("阅览室新风空调不制冷") && page.contains("远程") && page.contains("蔡工") && page.contains("确认签字"));
        String code = url.substring(url.indexOf("code=") + 5), post = url.substring(0, url.indexOf('?'));
        String image = "sign_image=" + java.net.URLEncoder.encode("data:image/png;base64,iVBORw0KGgo=", "UTF-8");
        assertTrue(open(post, "code=" + code + "&sign_name=&" + image).contains("请输入签字人姓名"));
        page = open(post, "code=" + code + "&sign_name=" + java.net.URLEncoder.encode("顾馆长", "UTF-8") + "&" + image);
        assertTrue(page, page.contains("签字成功") && page.contains("已签字：顾馆长") && !page.contains("确认签字"));

        // the engineer's list then shows the task's signed work sheet
        pullToRefresh(main);
        waitFor(() -> row(list.getView(), "阅览室新风空调不制冷") != null && showsText(row(list.getView(), "阅览室新风空调不制冷"), "查看电子订单"));
    }
}
