package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.addEntry;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.item;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.loggedInAs;
import static com.soltezo.fix.server.AppTestSupport.loggedInAsAdmin;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.board.BranchOfficeFragment;
import com.soltezo.fix.server.ui.fragment.board.CustomerFragment;
import com.soltezo.fix.server.ui.fragment.board.DIYAddressChildrenFragment;
import com.soltezo.fix.server.ui.fragment.board.DIYAddressFragment;
import com.soltezo.fix.server.ui.fragment.board.DepartmentOrderFragment;
import com.soltezo.fix.server.ui.fragment.board.DeptSelectDialogFragment;
import com.soltezo.fix.server.ui.fragment.board.DeviceFragment;
import com.soltezo.fix.server.ui.fragment.board.EngineerFragment;
import com.soltezo.fix.server.ui.fragment.board.FaultPhenomenonChildrenFragment;
import com.soltezo.fix.server.ui.fragment.board.FaultPhenomenonFragment;
import com.soltezo.fix.server.ui.fragment.board.FaultTypeChildrenFragment;
import com.soltezo.fix.server.ui.fragment.board.FaultTypeFragment;
import com.soltezo.fix.server.ui.fragment.board.HeadquartersFragment;
import com.soltezo.fix.server.ui.fragment.board.MainBoardFragment;
import com.soltezo.fix.server.ui.fragment.board.PartsFragment;
import com.soltezo.fix.server.ui.fragment.board.PartsModelFragment;
import com.soltezo.fix.server.ui.fragment.board.PriceCenterOverviewFragment;
import com.soltezo.fix.server.ui.fragment.board.PriceChildrenFragment;
import com.soltezo.fix.server.ui.fragment.board.PriceFragment;
import com.soltezo.fix.server.ui.fragment.board.ServerDataFragment;
import com.soltezo.fix.server.ui.fragment.board.TaskDetailsFragment;
import com.soltezo.fix.server.ui.fragment.board.TaskFragment;
import com.soltezo.fix.server.ui.fragment.board.WorkTimeBoardFragment;
import com.soltezo.fix.server.ui.fragment.board.WorkTimeTrendFragment;
import com.soltezo.fix.server.ui.fragment.board.kpi.EnginnerKpiDetailMainFragment;
import com.soltezo.fix.server.ui.fragment.common.PartsShoppingFragment;
import com.soltezo.fix.server.ui.fragment.common.StatisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.StatisticsPeopleFragment;
import com.soltezo.fix.server.ui.fragment.common.StatisticsWorkFragment;
import com.soltezo.fix.server.ui.fragment.my.SwitchCompanyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.SearchOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.WheelView;
import com.soltezo.fix.server.ui.view_2176.RowView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Statistics (9201, 9202) with their periods and people, the data board's screens and the engineer's KPI.
 * Figures are checked against the stand-in's orders at test time, or, on the board's tables, over a chosen period of
 * two years and more ago that only the board's seed rows (seed-board.json) fall in, or over the day of the order that
 * the test adds a part to.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    private static final LocalDate TODAY = LocalDate.now();
    /** A custom period that holds only the board's own old seed orders (800-812 days ago). */
    private static final LocalDate FROM = TODAY.minusDays(820), TO = TODAY.minusDays(790);

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    // ---- what the stand-in holds ----

    private static List<Map<String, Object>> orders(Predicate<Map<String, Object>> test) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : AppTestSupport.backend().rows("orders")) if (test.test(o)) out.add(o);
        return out;
    }

    private static LocalDate created(Map<String, Object> o) {
        Object days = o.get("created_days_ago");
        return TODAY.minusDays(days == null ? 0 : ((Number) days).longValue());
    }

    private static Predicate<Map<String, Object>> ofCompany(String company, Predicate<LocalDate> when) {
        return o -> company.equals(o.get("company_id")) && when.test(created(o));
    }

    private static Predicate<Map<String, Object>> ofCompany(Predicate<LocalDate> when) {
        return ofCompany("1001", when);
    }

    private static Predicate<Map<String, Object>> by(String engineer, Predicate<LocalDate> when) {
        return ofCompany(when).and(o -> engineer.equals(o.get("engineer_id")));
    }

    private static int finished(List<Map<String, Object>> os) {
        int n = 0;
        for (Map<String, Object> o : os) if (((Number) o.get("status")).intValue() == 5) n++;
        return n;
    }

    // ---- screens ----

    private static <T extends Fragment> T tab(MainBoardFragment board, Class<T> page) {
        for (int i = 0; i < board.adapter.getCount(); i++) {
            if (page.isInstance(board.adapter.getItem(i))) {
                board.mTab.getTabAt(i).select();
                idle(500);
                return page.cast(board.adapter.getItem(i));
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not a board tab");
    }

    private static SmartTable<?> table(View root) {
        if (root instanceof SmartTable) return (SmartTable<?>) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                SmartTable<?> found = table(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The table's rows as its cells read, "name|value|value...". */
    private static List<String> rows(Fragment screen) {
        List<String> out = new ArrayList<>();
        TableData<?> data = table(screen.getView()).getTableData();
        int n = data == null || data.getT() == null ? 0 : data.getT().size();
        for (int r = 0; r < n; r++) {
            StringBuilder line = new StringBuilder();
            for (Column<?> c : data.getColumns()) line.append(line.length() == 0 ? "" : "|").append(c.format(r));
            out.add(line.toString());
        }
        return out;
    }

    /** Waits until the screen shows each text (in part). */
    private static void shows(View screen, String... parts) throws Exception {
        try {
            waitFor(() -> showsText(screen, parts));
        } catch (AssertionError e) {
            throw new AssertionError(Arrays.toString(parts) + " not in " + visibleTexts(screen));
        }
    }

    /** Waits until the table shows exactly these rows (in this order). */
    private static void showsRows(Fragment screen, String... expected) throws Exception {
        try {
            waitFor(() -> rows(screen).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), rows(screen));
        }
    }

    /** Waits until the table's rows begin with these (one each, in this order). */
    private static void startsRows(Fragment screen, String... starts) throws Exception {
        try {
            waitFor(() -> {
                List<String> shown = rows(screen);
                if (shown.size() != starts.length) return false;
                for (int i = 0; i < starts.length; i++) if (!shown.get(i).startsWith(starts[i])) return false;
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(Arrays.toString(starts) + " do not begin " + rows(screen));
        }
    }

    /** A tap on the table's cell in the first row reading row (its first cells), under the column titled column. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tapCell(Fragment screen, String row, String column) {
        TableData<?> data = table(screen.getView()).getTableData();
        List<String> shown = rows(screen);
        for (int r = 0; r < shown.size(); r++) {
            if (!(shown.get(r) + "|").startsWith(row + "|")) continue;
            for (Column c : data.getColumns()) {
                if (column.equals(c.getColumnName())) {
                    c.getOnColumnItemClickListener().onClick(c, c.format(r), c.getDatas().get(r), r);
                    idle(500);
                    return;
                }
            }
        }
        throw new AssertionError("no cell " + row + "/" + column + " in " + rows(screen));
    }

    private static void setWheels(View picker, LocalDate day) {
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(picker, wheels);
        wheels.get(0).setCurrentItem(day.getYear() - 1990);
        wheels.get(1).setCurrentItem(day.getMonthValue() - 1);
        wheels.get(2).setCurrentItem(day.getDayOfMonth() - 1);
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) out.add((WheelView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), out);
    }

    /** 自定义 on the table's period row, the start and the end turned on the picker's wheels, then 确定. */
    private static void choosePeriod(Fragment screen, LocalDate from, LocalDate to) throws InterruptedException {
        settle(); // the screen's first load (this month) is in before the period changes
        screen.getView().findViewById(R.id.f_board_enginner_customer).performClick();
        idle(300);
        Dialog picker = ShadowDialog.getLatestDialog();
        View content = picker.getWindow().getDecorView();
        content.findViewById(R.id.left).performClick();
        setWheels(content, from);
        content.findViewById(R.id.right).performClick();
        setWheels(content, to);
        content.findViewById(R.id.btnSubmit).performClick();
        idle(500);
    }

    /** Lets the requests under way come back. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            idle(100);
            Thread.sleep(50);
        }
    }

    /** A finger's short touch on the view: down, a tenth of a second (so AmountView's repeat thread takes its one step), up. */
    private static void touch(View view) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(100);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A tap on the text: the nearest view from it up that takes clicks. */
    private static void tap(View root, String text) {
        View view = itemWithText(root, text);
        while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (view == null) throw new AssertionError("nothing to tap on " + text + " in " + visibleTexts(root));
        view.performClick();
        idle(300);
    }

    private static String popupChoice(String choice) {
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        itemWithText(menu.getContentView(), choice).performClick();
        idle(300);
        return choice;
    }

    // ---- the tests ----

    @Test
    public void statisticsFollowThePeriodAndThePerson() throws Exception {
        MainActivity main = loggedInAsAdmin();
        top(main, MainFragment.class);
        View group = main.findViewById(R.id.f_main_work_bench_function_statistics);
        shows(group, "统计分析", "订单统计", "个人统计");

        // 9201: the company's orders today, then this month and this year; the engineers of the year by tasks.
        itemWithText(group, "订单统计").performClick();
        StatisticsFragment stat = top(main, StatisticsFragment.class);
        Predicate<LocalDate> today = d -> d.equals(TODAY);
        Predicate<LocalDate> month = d -> d.getYear() == TODAY.getYear() && d.getMonth() == TODAY.getMonth();
        Predicate<LocalDate> year = d -> d.getYear() == TODAY.getYear();
        List<Map<String, Object>> day = orders(ofCompany(today));
        shows(stat.getView(), TODAY.format(DateTimeFormatter.ofPattern("MM-dd")) + "订单统计数据", "总订单:" + day.size(), "已完成:" + finished(day));
        itemWithText(stat.mToolbar, "日").performClick();
        popupChoice("月");
        List<Map<String, Object>> thisMonth = orders(ofCompany(month));
        shows(stat.getView(), TODAY.format(DateTimeFormatter.ofPattern("yyyy-MM")) + "订单统计数据", "总订单:" + thisMonth.size(), "已完成:" + finished(thisMonth));
        itemWithText(stat.mToolbar, "月").performClick();
        popupChoice("年");
        List<Map<String, Object>> thisYear = orders(ofCompany(year));
        List<Map<String, Object>> zhao = orders(by("2003", year));
        shows(stat.getView(), TODAY.getYear() + "订单统计数据", "总订单:" + thisYear.size(), "已完成:" + finished(thisYear));
        ListView people = stat.getView().findViewById(R.id.f_statistics_list);
        people.setSelection(1);
        waitFor(() -> { idle(100); return showsText(people, "赵工", "总任务" + zhao.size()); });

        // The person: 赵工's tasks of the year.
        View row = people.getChildAt(0);
        for (int i = 0; i < people.getChildCount(); i++) if (showsText(people.getChildAt(i), "赵工")) row = people.getChildAt(i);
        people.performItemClick(row, people.getPositionForView(row), people.getItemIdAtPosition(people.getPositionForView(row)));
        StatisticsPeopleFragment person = top(main, StatisticsPeopleFragment.class);
        shows(person.getView(), "赵工", "总任务:" + zhao.size(), "已完成:" + finished(zhao));
        main.onBackPressed();
        top(main, StatisticsFragment.class);
        main.onBackPressed();
        top(main, MainFragment.class);

        // 9202: the caller's own tasks, today and this year.
        itemWithText(group, "个人统计").performClick();
        StatisticsWorkFragment work = top(main, StatisticsWorkFragment.class);
        List<Map<String, Object>> mine = orders(by("2001", today));
        waitFor(() -> showsText(work.getView(), TODAY.format(DateTimeFormatter.ofPattern("MM-dd")) + "任务统计数据")
                && figures(work).equals(Arrays.asList(mine.size(), finished(mine), mine.size() - finished(mine))));
        itemWithText(work.mToolbar, "日").performClick();
        popupChoice("年");
        List<Map<String, Object>> mineThisYear = orders(by("2001", year));
        waitFor(() -> showsText(work.getView(), TODAY.getYear() + "任务统计数据")
                && figures(work).equals(Arrays.asList(mineThisYear.size(), finished(mineThisYear), mineThisYear.size() - finished(mineThisYear))));
    }

    /** 个人统计's 总任务, 已完成 and 未完成. */
    private static List<Integer> figures(StatisticsWorkFragment work) {
        List<Integer> out = new ArrayList<>();
        for (int id : new int[]{R.id.f_statistics_work_all_work, R.id.f_statistics_work_finish, R.id.f_statistics_work_unfinish}) {
            String shown = ((android.widget.TextView) work.getView().findViewById(id)).getText().toString();
            out.add(shown.isEmpty() ? null : Integer.valueOf(shown));
        }
        return out;
    }

    @Test
    public void boardScreensShowTheOrdersOfTheChosenPeriod() throws Exception {
        // 赵工 adds two 投影灯泡 to his order under way 6205 (seed-service.json, made two days ago), found by 搜索: the parts list
        // gives the part's price (200.00), and the order keeps amount x price.
        MainActivity engineer = loggedInAs("engineer2", "eng456");
        top(engineer, MainFragment.class);
        itemWithText(engineer.findViewById(R.id.f_main_work_bench_function_order), "搜索").performClick();
        View search = top(engineer, SearchOrderFragment.class).getView();
        AppTestSupport.firstEdit(search.findViewById(R.id.f_search_order_order_des)).setText("实验楼投影仪画面闪烁");
        tap(search, "搜索");
        top(engineer, SearchResuleListFragment.class);
        item(engineer, "实验楼投影仪画面闪烁").performClick();
        addEntry(engineer, "添加备件");
        item(engineer, "投影灯泡").performClick();
        item(engineer, "PJ-X5-L").performClick();
        tap(topOf(engineer).getView(), "确定");
        View shopping = top(engineer, PartsShoppingFragment.class).getView();
        shows(shopping, "投影灯泡/PJ-X5-L/5003", "200.00");
        EditText amount = shopping.findViewById(R.id.v_amount_et);
        amount.setText("2");
        shows(shopping, "400.00");
        // 加 tapped: 3; the amount cleared, then 减 (the amount stays at 0, no lower) and 加 again: 1, at 200.00; then 2 typed
        touch(shopping.findViewById(R.id.v_amount_plus_im));
        waitFor(() -> "3".equals(amount.getText().toString()));
        amount.setText("");
        touch(shopping.findViewById(R.id.v_amount_mius_im));
        waitFor(() -> "0".equals(amount.getText().toString()));
        touch(shopping.findViewById(R.id.v_amount_plus_im));
        waitFor(() -> "1".equals(amount.getText().toString()));
        assertEquals("200.00", ((android.widget.TextView) shopping.findViewById(R.id.v_parts_shopping_foot_sun_money)).getText().toString());
        amount.setText("2");
        shows(shopping, "400.00");
        tap(shopping, "完成");
        waitFor(() -> topOf(engineer) instanceof ServerOrderDealFragment);
        shows(topOf(engineer).getView(), "投影灯泡/PJ-X5-L", "￥ 200.00 x 2", "合计：￥400.00");

        MainActivity main = loggedInAsAdmin();
        MainFragment home = top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.BOARD).performClick();
        idle(500);
        MainBoardFragment board = home.findChildFragment(MainBoardFragment.class);

        // 订单总览's 服务部门单数: a custom period whose end is before its start is refused; the old period's tasks by department.
        ServerDataFragment overview = tab(board, ServerDataFragment.class);
        shows(overview.getView(), "服务部门单数");
        tap(overview.getView(), "服务部门单数");
        DepartmentOrderFragment depts = top(main, DepartmentOrderFragment.class);
        choosePeriod(depts, TO, FROM);
        assertEquals("结束时间需在开始时间之后", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        choosePeriod(depts, FROM, TO);
        showsRows(depts, "售后服务部|0|0|0|0|2|2|2|2|0|66%", "客服部|0|0|0|0|1|1|1|1|0|33%");
        main.onBackPressed();
        top(main, MainFragment.class);

        // 工程师概况: the old period's tasks by engineer, with their averages first. 6601-6604 (seed-board.json) finished 20, 30,
        // 60 and 300 hours after being made (6604 after the period), scored 5, 4, 5, 4, worked 90, 150, 60 and 0 minutes and
        // cost 160+50, 120+80, 200 and 50: 王经理 has 6602, 赵工 6601 and 6603.
        EngineerFragment engineers = tab(board, EngineerFragment.class);
        choosePeriod(engineers, FROM, TO);
        startsRows(engineers, "平均值|1.5|1.5|0.0|1.5|0.0|1.5|0.0|0.5|0.5|0.5|4.5|2.5|1.9|305.0",
                "王经理|1|1|0|1|0|1|0|0|1|0|4.0|2.50|2.50|200.00", "赵工|2|2|0|2|0|2|0|1|0|1|5.0|2.50|1.25|410.00");

        // Customers, devices and the tasks by department over the same period.
        CustomerFragment customers = tab(board, CustomerFragment.class);
        choosePeriod(customers, FROM, TODAY.minusDays(800));
        // The customers with orders in the period first (3001: 6601, 6602; 3002: 6603, 6604, made on the period's last day);
        // the company's other customers (the customer area's) have none.
        waitFor(() -> {
            List<String> shown = rows(customers);
            return shown.size() >= 2 && shown.subList(0, 2).equals(Arrays.asList("吴中区第...|2|2|2|2|0|1|1|4.00|2.00|410.00",
                    "园区星海...|2|1|2|1|0|0|0|1.00|1.00|250.00"))
                    && shown.subList(2, shown.size()).stream().allMatch(row -> row.endsWith("|0|0|0|0|0|0|0|0.00|0.00|0.00"));
        });
        // Devices with their number, brand and type (seed-devices.json), hours to recovery and other and parts costs.
        DeviceFragment devices = tab(board, DeviceFragment.class);
        choosePeriod(devices, FROM, TO);
        startsRows(devices, "医用空气...|SN600-0001|SB-4001|科林|空气消毒机|KJ-600|1|1|0|1|20.00|50.00|160.00",
                "中央空调机组|SNAC-3011|SB-4002|格力|中央空调|AC-30HP|1|1|0|1|30.00|80.00|120.00",
                "投影仪|SNPJ-5520|SB-4003|爱普生|投影仪|PJ-X5|2|2|0|1|360.00|50.00|200.00");
        TaskDetailsFragment tasks = tab(board, TaskDetailsFragment.class);
        choosePeriod(tasks, FROM, TODAY.minusDays(805)); // 6603 made on its last day
        showsRows(tasks, "行政部|3|3|0|3|0"); // by 报修部门: 陈晓 (行政部) reported 6601-6603

        // Fault types and their lower levels, fault phenomena down to their third level.
        FaultTypeFragment faults = tab(board, FaultTypeFragment.class);
        choosePeriod(faults, FROM, TO);
        showsRows(faults, "制冷故障|1|0|1|25%", "电气故障|2|0|2|50%", "显示故障|1|0|1|25%", "机械故障|0|0|0|0%");
        tapCell(faults, "电气故障", "名称");
        FaultTypeChildrenFragment faultChildren = top(main, FaultTypeChildrenFragment.class);
        showsRows(faultChildren, "不启动|1|0|1|25%", "报警|0|0|0|0%", "跳闸|1|0|1|25%");
        main.onBackPressed();
        top(main, MainFragment.class);
        FaultPhenomenonFragment phenomena = tab(board, FaultPhenomenonFragment.class);
        choosePeriod(phenomena, FROM, TO);
        showsRows(phenomena, "设备无法工作|3|0|3|75%", "运行效果差|1|0|1|25%", "报警|0|0|0|0%");
        tapCell(phenomena, "设备无法工作", "名称");
        FaultPhenomenonChildrenFragment symptoms = top(main, FaultPhenomenonChildrenFragment.class);
        showsRows(symptoms, "无法开机|2|0|2|50%", "画面异常|1|0|1|25%");
        tapCell(symptoms, "无法开机", "名称");
        waitFor(() -> topOf(main) != symptoms && rows(topOf(main)).equals(Arrays.asList("不启动|1|0|1|25%", "跳闸|1|0|1|25%")));
        main.onBackPressed();
        idle(300);
        main.onBackPressed();
        top(main, MainFragment.class);

        // Parts used and the models of one, the board's address regions and those of one.
        PartsFragment parts = tab(board, PartsFragment.class);
        choosePeriod(parts, FROM, TO);
        showsRows(parts, "HEPA滤网|1|2", "压缩机启...|1|1", "投影灯泡|1|1");
        tapCell(parts, "HEPA滤网", "使用数量");
        PartsModelFragment models = top(main, PartsModelFragment.class);
        showsRows(models, "KJ-6...|5001|KJ-600-F1|1|2");
        main.onBackPressed();
        top(main, MainFragment.class);
        DIYAddressFragment regions = tab(board, DIYAddressFragment.class);
        choosePeriod(regions, FROM, TO);
        showsRows(regions, "吴中区|2|0|2|50%", "工业园区|2|0|2|50%", "相城区|0|0|0|0%");
        tapCell(regions, "吴中区", "名称");
        DIYAddressChildrenFragment streets = top(main, DIYAddressChildrenFragment.class);
        showsRows(streets, "东吴北路|2|0|2|50%", "木渎镇|0|0|0|0%");
        main.onBackPressed();
        top(main, MainFragment.class);

        // 费用中心: the costs by customer and by serving department, and the groups under 售后服务部.
        PriceCenterOverviewFragment prices = tab(board, PriceCenterOverviewFragment.class);
        shows(prices.getView(), "客户", "服务部门");
        tap(prices.getView(), "客户");
        PriceFragment byCustomer = top(main, PriceFragment.class);
        choosePeriod(byCustomer, FROM, TO);
        showsRows(byCustomer, "吴中区第...|280.00|130.00|410.00", "园区星海...|200.00|50.00|250.00");
        // On the day 6205 was made, its customer's 备件费用 holds 赵工's two 投影灯泡.
        choosePeriod(byCustomer, TODAY.minusDays(2), TODAY.minusDays(2));
        waitFor(() -> rows(byCustomer).stream().anyMatch(row -> row.startsWith("园区星海...|400.00|")));
        main.onBackPressed();
        top(main, MainFragment.class);
        tap(prices.getView(), "服务部门");
        PriceFragment byDepartment = top(main, PriceFragment.class);
        choosePeriod(byDepartment, FROM, TO);
        showsRows(byDepartment, "客服部|120.00|80.00|200.00", "售后服务部|360.00|50.00|410.00");
        tapCell(byDepartment, "售后服务部", "总费用");
        PriceChildrenFragment groups = top(main, PriceChildrenFragment.class);
        showsRows(groups, "空调维修组|0.00|0.00|0.00");
        main.onBackPressed();
        idle(300);
        main.onBackPressed();
        top(main, MainFragment.class);

        // 工时: the work time trend by serving department; choosing 售后服务部 narrows it to that department and its groups.
        WorkTimeBoardFragment workTime = tab(board, WorkTimeBoardFragment.class);
        itemWithText(workTime.getView(), "部门工单工时趋势").performClick();
        WorkTimeTrendFragment trend = top(main, WorkTimeTrendFragment.class);
        View legend = trend.getView().findViewById(R.id.legend_list);
        waitFor(() -> visibleTexts(legend).equals(Arrays.asList("客服部", "售后服务部", "公司平均")));
        itemWithText(trend.getView(), "选择部门").performClick();
        idle(500);
        DeptSelectDialogFragment choose = (DeptSelectDialogFragment) trend.getFragmentManager().findFragmentByTag("DeptSelectDialog");
        shows(choose.getView(), "客服部", "售后服务部");
        itemWithText(choose.getView().findViewById(R.id.recycler), "售后服务部").performClick();
        waitFor(() -> visibleTexts(legend).equals(Arrays.asList("售后服务部", "空调维修组", "部门平均", "公司平均")));
        assertTrue(showsText(trend.getView(), "售后服务部"));
        main.onBackPressed();
        top(main, MainFragment.class);

        // Branch offices: the old period's orders of 常熟分公司 (6623, made on the period's last day), and its own overview; the
        // last 30 days by company.
        BranchOfficeFragment branches = tab(board, BranchOfficeFragment.class);
        choosePeriod(branches, FROM, TODAY.minusDays(806));
        waitFor(() -> rows(branches).contains("索尔特服...|1|0|1|0|0|0"));
        tapCell(branches, "索尔特服...|1", "总订单");
        ServerDataFragment branch = top(main, ServerDataFragment.class);
        shows(branch.getView(), "索尔特服务常熟分公司概况");
        main.onBackPressed();
        top(main, MainFragment.class);
        HeadquartersFragment headquarters = tab(board, HeadquartersFragment.class);
        PieChart pie = headquarters.getView().findViewById(R.id.pid_chart);
        int lastThirtyDays = orders(ofCompany("1160", d -> d.isAfter(TODAY.minusDays(30)))).size();
        waitFor(() -> pie.getData() != null && pieValue(pie, "索尔特服务常熟分公司") == lastThirtyDays);

        // 切换单位 opens the company switch.
        tap(board.mToolbar, "切换单位");
        top(main, SwitchCompanyFragment.class);
        main.onBackPressed();
        top(main, MainFragment.class);
    }

    private static float pieValue(PieChart pie, String label) {
        for (int i = 0; i < pie.getData().getDataSet().getEntryCount(); i++) {
            PieEntry e = pie.getData().getDataSet().getEntryForIndex(i);
            if (label.equals(e.getLabel())) return e.getValue();
        }
        return -1;
    }

    @Test
    public void anEngineerSeesTheKpiOfTheDayAndTheMonth() throws Exception {
        MainActivity main = loggedInAs("csengineer", "cs123"); // 钱工 of 常熟分公司 (seed-board.json)
        MainFragment home = top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.BOARD).performClick();
        idle(500);
        MainBoardFragment board = home.findChildFragment(MainBoardFragment.class);
        TaskFragment taskBoard = tab(board, TaskFragment.class);

        // 钱工's bonus and fine orders (kpi) today and this month, 20 and 10 a piece in his company.
        Predicate<LocalDate> month = d -> d.getYear() == TODAY.getYear() && d.getMonth() == TODAY.getMonth();
        Predicate<Map<String, Object>> bonus = o -> "2160".equals(o.get("engineer_id")) && "bonus".equals(o.get("kpi"));
        Predicate<Map<String, Object>> fine = o -> "2160".equals(o.get("engineer_id")) && "fine".equals(o.get("kpi"));
        int dayBonus = orders(ofCompany("1160", d -> d.equals(TODAY)).and(bonus)).size();
        int dayFine = orders(ofCompany("1160", d -> d.equals(TODAY)).and(fine)).size();
        int monthBonus = orders(ofCompany("1160", month).and(bonus)).size();
        int monthFine = orders(ofCompany("1160", month).and(fine)).size();
        String dayIncome = String.format("￥%.2f", dayBonus * 20.0 - dayFine * 10.0);
        String monthIncome = String.format("￥%.2f", monthBonus * 20.0 - monthFine * 10.0);
        shows(taskBoard.getView(), dayIncome, monthIncome);
        itemWithText(taskBoard.getView(), "查看绩效").performClick();
        EnginnerKpiDetailMainFragment kpi = top(main, EnginnerKpiDetailMainFragment.class);
        View dayPage = kpi.getChildFragmentManager().getFragments().get(0).getView();
        shows(dayPage, "奖励单数", "每单奖励", "罚款单数", "绩效收入", dayIncome);
        assertEquals(Arrays.asList(String.valueOf(dayBonus), "￥20.00", String.format("￥%.2f", dayBonus * 20.0),
                String.valueOf(dayFine), "￥10.00", String.format("￥%.2f", dayFine * 10.0), dayIncome), values(dayPage));
        kpi.mTab.getTabAt(1).select();
        List<String> monthValues = Arrays.asList(String.valueOf(monthBonus), "￥20.00", String.format("￥%.2f", monthBonus * 20.0),
                String.valueOf(monthFine), "￥10.00", String.format("￥%.2f", monthFine * 10.0), monthIncome);
        waitFor(() -> monthValues.equals(values(kpi.getChildFragmentManager().getFragments().get(1).getView())));
        assertTrue(monthBonus > 0 && monthFine > 0);
    }

    /** The values of the KPI page's rows, top to bottom. */
    private static List<String> values(View page) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.bonus_order_count, R.id.bonus_order_amount_unit, R.id.bonus_order_amount, R.id.fine_order_count,
                R.id.fine_order_amount_unit, R.id.fine_order_amount, R.id.all_amount}) {
            out.add(((RowView) page.findViewById(id)).right_text.getText().toString());
        }
        return out;
    }
}
