package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.addEntry;
import static com.soltezo.fix.server.AppTestSupport.appointmentShows;
import static com.soltezo.fix.server.AppTestSupport.booked;
import static com.soltezo.fix.server.AppTestSupport.firstEdit;
import static com.soltezo.fix.server.AppTestSupport.holdsText;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.listItem;
import static com.soltezo.fix.server.AppTestSupport.scan;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.stroke;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.turn;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressSelectFragment;
import com.soltezo.fix.server.ui.fragment.common.BatchLogisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.EvaluateFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.LogisticsFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.ReportBatchSendOutFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.report_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.BatchDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.DealingTaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ReportCheckStepFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.install_order.ChangeHistoryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.progress.SupplementProgressFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallApplyOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.RejectAcceptanceFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.SearchRepartOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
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

import java.util.List;

/**
 * From the work bench: the reporter files a report, reminds of it, cancels another, accepts and evaluates
 * a finished one, refuses the acceptance of another, finds the new one by the search, and the admin sees the company's
 * reports under way; the refusals the screens check; an install application (1201) among the install orders the admin
 * adds (2202) and deals with, and its change history. Uses the reporter's seeded reports 6101-6105 and 6111 (its
 * acceptance signed) of seed-report.json and 6306 (seed-task.json, sent in by 寄修), each for one step.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairReportTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Logged in through LoginFragment, on the main screen's work bench with its report entries. */
    private static MainActivity loggedIn(String account, String password) throws Exception {
        MainActivity main = AppTestSupport.loggedInAs(account, password);
        top(main, MainFragment.class);
        waitFor(() -> itemWithText(bench(main), "我要报修") != null);
        return main;
    }

    private static View bench(MainActivity main) {
        return main.findViewById(R.id.f_main_work_bench_function_report);
    }

    /** Back on the work bench, then its entry of that name opened: the screen it starts. */
    private static Fragment open(MainActivity main, View group, String entry) throws Exception {
        while (!(topOf(main) instanceof MainFragment)) {
            main.onBackPressed();
            idle(500);
        }
        itemWithText(group, entry).performClick();
        idle(1000);
        return topOf(main);
    }

    /** A tap on the words: the view showing them, or the row around them that takes the click. */
    private static void press(View root, String text) {
        View v = itemWithText(root, text);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(300);
    }

    private static void answerDialog(String button) throws Exception {
        itemWithText(dialogWith(button), button).performClick();
    }

    /** The dialog last shown, once it holds the text: its window's view. */
    private static View dialogWith(String text) throws Exception {
        waitFor(() -> {
            idle(200);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && itemWithText(d.getWindow().getDecorView(), text) != null;
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The report in the row showing the text, under the work bench entry (进行中, 已完成 ...), opened: its detail. */
    private static OrderDealFragment detail(MainActivity main, String entry, String report) throws Exception {
        listItem(open(main, bench(main), entry).getView(), report).performClick();
        return waitForTop(main, OrderDealFragment.class);
    }

    /** The detail's 进度, once it shows, pressed. */
    private static void progress(View detail) throws Exception {
        waitFor(() -> itemWithText(detail, "进度") != null);
        press(detail, "进度");
    }

    /** Taps the score bar of one evaluation dimension at the mark (0-10). */
    private static void mark(View dimension, int mark) {
        View bar = dimension.findViewById(R.id.i_evaluate_bar);
        int step = bar.findViewById(R.id._item_0).getWidth();
        int line = bar.findViewById(R.id._line_0).getWidth();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (step + line) * mark + step / 2f, 5, 0));
    }

    private static <T extends Fragment> T waitForTop(MainActivity main, Class<T> type) throws Exception {
        waitFor(() -> {
            idle(200);
            return type.isInstance(topOf(main));
        });
        return top(main, type);
    }

    /** The new report form: its rows show the servicer, contact and address from its init data. */
    private static View reportForm(MainActivity main) throws Exception {
        View form = open(main, bench(main), "我要报修").getView();
        waitFor(() -> holdsText(form, "星海街2号实验楼三层") && showsText(form, "立即报修"));
        return form;
    }

    private static void submitReport(MainActivity main, View form) throws Exception {
        itemWithText(form, "立即报修").performClick();
        // Created: where the role may handle the new order at once, it asks first ("取消" goes back).
        waitFor(() -> {
            idle(200);
            Dialog asked = ShadowDialog.getLatestDialog();
            if (asked != null && asked.isShowing() && holdsText(asked.getWindow().getDecorView(), "立即处理")) {
                itemWithText(asked.getWindow().getDecorView(), "取消").performClick();
            }
            return topOf(main) instanceof MainFragment;
        });
    }

    @Test
    public void aReportIsFiledAcceptedEvaluatedOrRefusedFoundAndSeenByTheAdmin() throws Exception {
        MainActivity main = loggedIn("reporter", "rep123");

        View form = reportForm(main);
        List<String> rows = visibleTexts(form);
        for (String shown : new String[]{"服务商", "苏州索尔特设备服务有限公司", "联系人", "钱老师", "手机号", "13900000002",
                "服务区域", "江苏省苏州市工业园区", "详细地址", "星海街2号实验楼三层", "故障现象"}) {
            assertTrue(shown + " in " + rows, rows.contains(shown));
        }
        firstEdit(form.findViewById(R.id.report_order_edit_describle)).setText("化学实验室通风柜不转");
        submitReport(main, form);

        // Under way: the new report is reminded of; 6101 is cancelled from its detail with a reason.
        View ongoingMine = open(main, bench(main), "进行中").getView();
        itemWithText(listItem(ongoingMine, "化学实验室通风柜不转"), "催单").performClick();
        answerDialog("确认");
        waitFor(() -> "催单成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> showsText(listItem(ongoingMine, "化学实验室通风柜不转"), "已催单"));
        listItem(ongoingMine, "阶梯教室投影仪开机无图像").performClick();
        View detail6101 = waitForTop(main, OrderDealFragment.class).getView();
        waitFor(() -> itemWithText(detail6101, "取消订单") != null);
        itemWithText(detail6101, "取消订单").performClick();
        View reason = waitForTop(main, DealOrderOtherFragment.class).getView();
        assertFalse(visibleTexts(reason).toString(), showsText(reason, "用车")); // the type row stays hidden with its label
        ((EditText) reason.findViewById(R.id.v_edit_text_area_clear)).setText("设备已自行恢复");
        press(reason, "立即关闭");
        waitForTop(main, MainListFragment.class);
        View ongoingAfter = topOf(main).getView();
        waitFor(() -> scan(ongoingAfter, "阶梯教室投影仪开机无图像") == null);
        listItem(ongoingAfter, "化学实验室通风柜不转");

        // Accepting finished work (6103) leads to the evaluation: two dimensions marked 8 and 6 of 10 give 70 points.
        View toConfirm = open(main, bench(main), "待确认").getView();
        itemWithText(listItem(toConfirm, "报告厅投影画面闪烁"), "验收完成").performClick();
        answerDialog("完成");
        View evaluation = waitForTop(main, EvaluateFragment.class).getView();
        waitFor(() -> showsText(evaluation, "服务态度", "维修质量", "工程师：赵工"));
        RecyclerView dimensions = evaluation.findViewById(R.id.f_evaluate_recycler);
        mark(dimensions.getChildAt(0), 8);
        mark(dimensions.getChildAt(1), 6);
        ((EditText) evaluation.findViewById(R.id.v_edit_text_area_clear)).setText("检修及时，工程师很专业");
        assertTrue(showsText(evaluation, "综合评分：70.0分"));
        press(evaluation, "提交评价");
        waitForTop(main, MainListFragment.class);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        View finished = open(main, bench(main), "已完成").getView();
        assertTrue(showsText(listItem(finished, "报告厅投影画面闪烁"), "70.0分"));

        // 6111's acceptance asks for the reporter's signature: 验收完成 opens the pad, and signed it is finished, its progress says so.
        View toSign = open(main, bench(main), "待确认").getView();
        itemWithText(listItem(toSign, "档案室恒温空调不制冷"), "验收完成").performClick();
        waitFor(() -> topOf(main).getView() != null && showsText(topOf(main).getView(), "请签字确认"));
        View pad = topOf(main).getView().findViewById(R.id.a_sing_view);
        stroke(pad);
        press(topOf(main).getView(), "确认签字");
        waitForTop(main, MainFragment.class); // no engineer to evaluate: back to the main screen
        View signed = detail(main, "已完成", "档案室恒温空调不制冷").getView();
        progress(signed);
        waitFor(() -> showsText(signed, "陈晓签字验收"));

        // Refusing the acceptance of 6104 with a reason sends it back to the company.
        View toConfirmAgain = open(main, bench(main), "待确认").getView();
        itemWithText(listItem(toConfirmAgain, "录播主机无法开机"), "拒绝验收").performClick();
        View refuse = waitForTop(main, RejectAcceptanceFragment.class).getView();
        ((EditText) refuse.findViewById(R.id.v_edit_text_area_clear)).setText("开机后仍然黑屏，请重新检修");
        itemWithText(refuse, "提交").performClick();
        waitForTop(main, MainListFragment.class);

        // 1107 finds the new report by a word of its address (the form offers no description field).
        View search = open(main, bench(main), "搜索").getView();
        assertTrue(topOf(main) instanceof SearchRepartOrderFragment);
        firstEdit(search.findViewById(R.id.f_search_order_address)).setText("实验楼");
        itemWithText(search, "搜索").performClick();
        View found = waitForTop(main, SearchResuleListFragment.class).getView();
        assertTrue(showsText(listItem(found, "化学实验室通风柜不转"), "钱老师"));

        // The admin handles all of the company's reports: the new one and the refused one are under way again.
        MainActivity admin = loggedIn("admin", "admin123");
        View ongoing = open(admin, bench(admin), "进行中").getView();
        assertTrue(showsText(listItem(ongoing, "化学实验室通风柜不转"), "钱老师"));
        listItem(ongoing, "录播主机无法开机").performClick();
        View detail = waitForTop(admin, OrderDealFragment.class).getView();
        progress(detail);
        waitFor(() -> showsText(detail, "陈晓拒绝验收：开机后仍然黑屏，请重新检修"));
        // The step's time shows as a date, as every order's steps do.
        View step = (View) itemWithText(detail, "陈晓拒绝验收：开机后仍然黑屏，请重新检修").getParent();
        String when = ((android.widget.TextView) step.findViewById(R.id.i_order_progress_time)).getText().toString();
        assertTrue(when, when.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void anEmptyDescriptionRefusalOrCancelReasonIsRefusedOnScreen() throws Exception {
        MainActivity main = loggedIn("reporter", "rep123");
        View form = reportForm(main);
        itemWithText(form, "立即报修").performClick();
        waitFor(() -> "请输入故障描述".equals(ShadowToast.getTextOfLatestToast()));
        idle(1000);
        top(main, NewReportOrderFragment.class);

        View toConfirm = open(main, bench(main), "待确认").getView();
        itemWithText(listItem(toConfirm, "空调室内机漏水"), "拒绝验收").performClick();
        View refuse = waitForTop(main, RejectAcceptanceFragment.class).getView();
        itemWithText(refuse, "提交").performClick();
        waitFor(() -> "请填写备注信息".equals(ShadowToast.getTextOfLatestToast()));
        idle(1000);
        top(main, RejectAcceptanceFragment.class);

        View detail = detail(main, "进行中", "投影仪风扇异响").getView();
        waitFor(() -> itemWithText(detail, "取消订单") != null);
        itemWithText(detail, "取消订单").performClick();
        View reason = waitForTop(main, DealOrderOtherFragment.class).getView();
        press(reason, "立即关闭");
        waitFor(() -> "请填写关闭原因".equals(ShadowToast.getTextOfLatestToast()));
        idle(1000);
        top(main, DealOrderOtherFragment.class);
    }

    /**
     * The report form's 故障现象 picker walks the servicer's phenomenon tree and searches it; the chosen phenomenon, a tag
     * and a 期望上门时间 are filed with the report and shown on its detail (the time as 我的预约); 进行中's 批量寄出 sends a
     * report's device in by express (6102, whose device waits to be sent), and the report's progress tells it; a task
     * dealt by 寄修 (6306) has its report's 马上寄送 send the device to the engineer, whose task shows the express and takes
     * a corrected number; he takes it in by 批量收货 and finishes it by 批量寄回 with the return express.
     */
    @Test
    public void aReportFilesItsFaultPhenomenonAndTagAndADeviceIsSentIn() throws Exception {
        // 赵工 deals 6306 by 寄修 to his address: its reporter is to send the device there.
        MainActivity engineer = openTask();
        press(topOf(engineer).getView(), "寄修");
        listItem(waitForTop(engineer, AddressSelectFragment.class).getView(), "赵工").performClick();
        answerDialog("确认");
        waitForTop(engineer, MainListFragment.class);

        MainActivity main = loggedIn("reporter", "rep123");
        View form = reportForm(main);
        press(form, "故障现象");
        View picker = waitForTop(main, SelectFaultTypeFragment2302.class).getView();
        RecyclerView levels = picker.findViewById(R.id.recyclerView);
        for (String top : new String[]{"设备无法工作", "运行效果差", "报警"}) level(levels, top);
        ((EditText) picker.findViewById(R.id.search_edit)).setText("不制冷");
        press(picker, "搜索");
        level(levels, "运行效果差/温度异常/不制冷");
        press(picker, "全部");
        level(levels, "运行效果差").performClick();
        level(levels, "温度异常");
        level(levels, "噪声渗漏").performClick();
        level(levels, "异响");
        level(levels, "漏水").performClick();
        answerDialog("确认");
        waitFor(() -> topOf(main) instanceof NewReportOrderFragment && showsText(form, "运行效果差/噪声渗漏/漏水"));
        waitFor(() -> showsText(form, "售后服务部"));
        form.findViewById(R.id.report_order_edit_add_tag).performClick();
        View tags = waitForTop(main, TagFragment.class).getView();
        press(listItem(tags, "紧急程度"), "加急");
        press(tags, "确认选择");
        waitFor(() -> topOf(main) instanceof NewReportOrderFragment && showsText(form, "紧急程度/加急"));
        firstEdit(form.findViewById(R.id.report_order_edit_describle)).setText("配电室空调外机漏水");
        press(form, "期望上门时间");
        pressInPopup("确定");
        String visit = ((RowView) form.findViewById(R.id.report_order_select_time)).right_text.getText().toString();
        assertTrue(visit, visit.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        submitReport(main, form);

        // Its detail shows the phenomenon, the tag and the picked 期望上门时间 as 我的预约.
        View detail = detail(main, "进行中", "配电室空调外机漏水").getView();
        waitFor(() -> showsText(detail, "故障现象", "运行效果差/噪声渗漏/漏水", "紧急程度/加急", "我的预约"));
        List<String> mine = visibleTexts((View) itemWithText(detail, "我的预约").getParent());
        assertTrue(mine.toString(), mine.contains(visit));

        // 批量寄出 lists the reports whose device waits to be sent; 6102's goes by express and its progress says so.
        View list = open(main, bench(main), "进行中").getView();
        waitFor(() -> AppTestSupport.toolbarAction(list) != null);
        AppTestSupport.toolbarAction(list).performClick();
        View toSend = waitForTop(main, ReportBatchSendOutFragment.class).getView();
        View row = listItem(toSend, "投影仪风扇异响");
        assertTrue(scan(toSend, "配电室空调外机漏水") == null);
        checkBox(row).performClick();
        press(toSend, "确认寄出");
        sendByExpress(main, waitForTop(main, BatchLogisticsFragment.class), "顺丰速运", "SF1234567890");
        View sent = detail(main, "进行中", "投影仪风扇异响").getView();
        progress(sent);
        waitFor(() -> showsText(sent, "陈晓寄出设备：顺丰速运 SF1234567890"));

        // 6306's detail offers 马上寄送 to 赵工's address; sent by express, 赵工's task shows the customer's express.
        View toSend6306 = detail(main, "进行中", "实验楼投影仪无法开机").getView();
        waitFor(() -> itemWithText(toSend6306, "马上寄送") != null);
        press(toSend6306, "马上寄送");
        LogisticsFragment one = waitForTop(main, LogisticsFragment.class);
        waitFor(() -> showsText(one.getView(), "赵工", "13800000003", "东吴北路88号维修中心"));
        sendByExpress(main, one, "中通快递", "ZT7788990011");
        MainActivity again6306 = openTask();
        View task = topOf(again6306).getView();
        waitFor(() -> showsText(task, "客户寄出", "中通快递", "ZT7788990011"));
        // and 赵工 corrects its number there (完善信息, the 客户寄出 row's edit), which the task then shows.
        task.findViewById(R.id.server_logistics_cus).findViewById(R.id.right_arr).performClick();
        View complete = waitForTop(again6306, LogisticsFragment.class).getView();
        waitFor(() -> showsText(complete, "完善信息") && holdsText(complete, "ZT7788990011"));
        ((EditText) complete.findViewById(R.id.f_logistics_send_number)).setText("ZT7788990012");
        ((com.soltezo.fix.server.ui.view.BottomButton) complete.findViewById(R.id.f_search_btn)).btn.performClick();
        waitFor(() -> topOf(again6306).getView() == task && showsText(task, "中通快递", "ZT7788990012"));

        // 赵工 takes the device in (进行中's 批量收货) and sends it back (批量寄回): the one task with the return express is finished
        // (company 1001 asks no 维修小结) and shows under 进行中 as 已完成.
        batch(again6306, "批量收货");
        answerDialog("确定");
        waitForTop(again6306, MainListFragment.class);
        batch(again6306, "批量寄回");
        View finish = waitForTop(again6306, FinishFragment.class).getView();
        ((EditText) finish.findViewById(R.id.f_finish_compnay_name)).setText("顺丰速运");
        ((EditText) finish.findViewById(R.id.f_finish_number)).setText("SF5566778899");
        press(finish, "确认服务完成");
        View done = listItem(waitForTop(again6306, MainListFragment.class).getView(), "实验楼投影仪无法开机");
        assertTrue(visibleTexts(done).toString(), showsText(done, "已完成"));
    }

    /** From 赵工's 进行中 tasks, their 批量 menu's entry (批量收货, 批量寄回) with 6306 ticked there and the list's button pressed. */
    private static void batch(MainActivity engineer, String entry) throws Exception {
        open(engineer, engineer.findViewById(R.id.f_main_work_bench_function_work), "进行中");
        View ongoing = page(topOf(engineer), DealingTaskFragment.class).getView();
        waitFor(() -> AppTestSupport.toolbarAction(ongoing) != null);
        AppTestSupport.toolbarAction(ongoing).performClick();
        pressInPopup(entry);
        View batch = waitForTop(engineer, BatchDealFragment.class).getView();
        checkBox(listItem(batch, "实验楼投影仪无法开机")).performClick();
        idle(300);
        ((com.soltezo.fix.server.ui.view.BottomButton) batch.findViewById(R.id.b_refresh_fragment_bottom_btn)).btn.performClick();
    }

    /** 赵工 logged in, 6306 opened from his tasks to deal. */
    private static MainActivity openTask() throws Exception {
        MainActivity engineer = AppTestSupport.loggedInAs("engineer2", "eng456");
        listItem(benchList(engineer, R.id.f_main_work_bench_function_work, "待处理"), "实验楼投影仪无法开机").performClick();
        waitFor(() -> !(topOf(engineer) instanceof MainListFragment) && showsText(topOf(engineer).getView(), "实验楼投影仪无法开机"));
        return engineer;
    }

    /** The entry of the user's work bench group, once it shows, tapped: the list it opens. */
    private static View benchList(MainActivity user, int group, String entry) throws Exception {
        top(user, MainFragment.class);
        View entries = user.findViewById(group);
        waitFor(() -> itemWithText(entries, entry) != null);
        itemWithText(entries, entry).performClick();
        return waitForTop(user, MainListFragment.class).getView();
    }

    /** The express form filled with the return address (钱老师's) and the express, and sent: the form closes. */
    private static void sendByExpress(MainActivity main, Fragment form, String company, String number) throws Exception {
        View express = form.getView();
        ((EditText) express.findViewById(R.id.f_logistics_ct_address)).setText("星海街2号实验楼三层");
        ((EditText) express.findViewById(R.id.f_logistics_ct_usename)).setText("钱老师");
        ((EditText) express.findViewById(R.id.f_logistics_ct_usemobile)).setText("13900000002");
        ((EditText) express.findViewById(R.id.f_logistics_send_company)).setText(company);
        ((EditText) express.findViewById(R.id.f_logistics_send_number)).setText(number);
        press(express, "确认寄出");
        waitFor(() -> {
            idle(200);
            return topOf(main) != form;
        });
    }

    /**
     * What engineer1 records on a report's service order (6216) from its deal screen: a 故障类型 walked to in the picker, an
     * 订单标签 chosen and a 补充 begun with a tag of the company's and shown to the customer; the reporter's detail of that report then shows
     * the fault type, the tag and, under 补充, the supplement; and the 审核 row of 6110, whose review passed, opens the review
     * flow's steps.
     */
    @Test
    public void aDealScreenRecordsAFaultTypeAndASupplementThatTheReporterSeesWithAReviewsSteps() throws Exception {
        MainActivity engineer = AppTestSupport.loggedInAs("engineer1", "eng123");
        View lists = benchList(engineer, R.id.f_main_work_bench_function_order, "待处理");
        waitFor(() -> itemWithText(lists, "未完成") != null);
        press(lists, "未完成");
        listItem(lists, "行政楼空调验收被拒").performClick();
        ServerOrderDealFragment deal = waitForTop(engineer, ServerOrderDealFragment.class);
        addEntry(engineer, "故障类型");
        RecyclerView levels = waitForTop(engineer, SelectFaultTypeFragment2302.class).getView().findViewById(R.id.recyclerView);
        idle(1000); // the picker loads its first level twice as it opens
        level(levels, "制冷故障").performClick();
        level(levels, "不制冷").performClick();
        answerDialog("确认");
        waitFor(() -> topOf(engineer) == deal && showsText(deal.getView(), "故障类型", "制冷故障/不制冷"));
        addEntry(engineer, "订单标签");
        View tags = waitForTop(engineer, TagFragment.class).getView();
        press(listItem(tags, "服务方式"), "寄修");
        press(tags, "确认选择");
        waitFor(() -> topOf(engineer) == deal && showsText(deal.getView(), "服务方式/寄修"));

        tab(deal, "补充");
        press(page(deal, SupplementProgressFragment.class).getView(), "补充");
        View supplement = dialogWith("等待配件到货");
        ((EditText) supplement.findViewById(R.id.v_edit_text_area_clear)).setText("已联系钱老师，");
        press(supplement, "等待配件到货");
        press(supplement, "客户可见");
        press(supplement, "发送");
        waitFor(() -> pageShows(deal, SupplementProgressFragment.class, "已联系钱老师，等待配件到货;", "李工"));

        // The reporter's detail of the report shows the fault type and the supplement shown to the customer.
        MainActivity reporter = loggedIn("reporter", "rep123");
        OrderDealFragment report = detail(reporter, "进行中", "行政楼空调验收被拒");
        waitFor(() -> showsText(report.getView(), "故障类型", "制冷故障/不制冷", "服务方式/寄修"));
        tab(report, "补充");
        waitFor(() -> pageShows(report, SupplementProgressFragment.class, "已联系钱老师，等待配件到货;", "李工"));

        // 6110 passed its review: its 审核 row tells the result and opens the steps of the flow it followed.
        View reviewed = detail(reporter, "进行中", "行政楼会议室投影仪无法投屏").getView();
        waitFor(() -> showsText(reviewed, "审核通过", "(查看审核步骤)"));
        press(reviewed, "(查看审核步骤)");
        View steps = waitForTop(reporter, ReportCheckStepFragment.class).getView();
        waitFor(() -> showsText(steps, "主管审核", "王经理;"));
    }

    /** The tab of a detail screen's pager with the title, tapped. */
    private static void tab(BaseViewPagerFragment screen, String title) throws Exception {
        waitFor(() -> itemWithText(screen.mTab, title) != null);
        View tab = itemWithText(screen.mTab, title);
        while (!(tab instanceof TabLayout.TabView)) tab = (View) tab.getParent();
        tab.performClick();
        idle(500);
    }

    /** The shown page of a detail screen's pager of that kind (a reload replaces the pages), once it is there. */
    private static <T extends Fragment> T page(Fragment screen, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> {
            idle(200);
            for (Fragment f : screen.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Whether the shown page of that kind shows the texts. */
    private static boolean pageShows(Fragment screen, Class<? extends Fragment> type, String... texts) throws Exception {
        return showsText(page(screen, type).getView(), texts);
    }

    /** The row of the fault picker's level that shows the text, scrolled to and waited for. */
    private static View level(RecyclerView levels, String text) throws Exception {
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; row[0] == null && levels.getAdapter() != null && i < levels.getAdapter().getItemCount(); i++) {
                levels.scrollToPosition(i);
                idle(100);
                View shown = itemWithText(levels, text);
                if (shown != null) row[0] = levels.findContainingItemView(shown);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The first check box in the view (a list row's selection box). */
    private static View checkBox(View v) {
        if (v instanceof android.widget.CheckBox) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = checkBox(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The time row tapped, its picker's year wheel turned the years on, then 确定: the time the row shows.
     */
    static String pickYearsOn(RowView row, int years) throws Exception {
        row.performClick();
        idle(300);
        turn(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_year), years);
        pressInPopup("确定");
        return row.right_text.getText().toString();
    }

    /** The text the popup (a picker or a drop-down menu) last shown holds, pressed. */
    private static void pressInPopup(String text) throws Exception {
        waitFor(() -> {
            idle(200);
            PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && itemWithText(p.getContentView(), text) != null;
        });
        press(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    @Test
    public void anInstallApplicationShowsAmongTheInstallOrdersWithItsChangeHistory() throws Exception {
        MainActivity main = loggedIn("reporter", "rep123");
        View form = open(main, main.findViewById(R.id.f_main_work_bench_function_inspection), "申领交付").getView();
        assertTrue(topOf(main) instanceof InstallApplyOrderFragment);
        waitFor(() -> holdsText(form, "星海街2号实验楼三层") && showsText(form, "报单来源", "关联安装单号", "期望上门时间"));
        firstEdit(form.findViewById(R.id.report_order_install_order_number)).setText("AZ20261214");
        firstEdit(form.findViewById(R.id.report_order_edit_describle)).setText("新购空气消毒机三台上门安装");
        press(form, "期望上门时间");
        pressInPopup("确定");
        RowView visit = form.findViewById(R.id.report_order_select_time);
        String appointment = visit.right_text.getText().toString();
        assertTrue(appointment, appointment.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        itemWithText(form, "立即添加").performClick();
        waitFor(() -> {
            idle(200);
            return topOf(main) instanceof MainFragment;
        });
        View ongoingMine = open(main, bench(main), "进行中").getView();
        assertTrue(showsText(listItem(ongoingMine, "新购空气消毒机三台上门安装"), "安"));

        // The admin adds an install order of the company's own (2202); both are install orders to deal with.
        MainActivity admin = loggedIn("admin", "admin123");
        View inspection = admin.findViewById(R.id.f_main_work_bench_function_inspection);
        View install = open(admin, inspection, "添加安装").getView();
        assertTrue(topOf(admin) instanceof InstallOrderFragment);
        waitFor(() -> showsText(install, "立即添加"));
        press(install, "选择地址");
        View addresses = waitForTop(admin, AddressSelectFragment.class).getView();
        waitFor(() -> itemWithText(addresses, "孙主任") != null);
        press(addresses, "孙主任");
        waitFor(() -> holdsText(install, "孙主任"));
        firstEdit(install.findViewById(R.id.report_order_edit_describle)).setText("门诊楼新装消毒机调试");
        press(install, "报单来源");
        answerDialog("确定");
        waitFor(() -> showsText(install, "厂家派单"));
        // Its 期望上门时间 (报修 part) and then its 预约时间 (维修信息 part) picked, a year and two years on.
        String expected = pickYearsOn(install.findViewById(R.id.report_info).findViewById(R.id.report_order_select_time), 1);
        String fixed = pickYearsOn(install.findViewById(R.id.report_fix_info).findViewById(R.id.report_order_select_time), 2);
        assertFalse(expected, expected.isEmpty() || expected.equals(fixed));
        itemWithText(install, "立即添加").performClick();
        answerDialog("取消");
        waitFor(() -> {
            idle(200);
            return topOf(admin) instanceof MainFragment;
        });
        View waiting = open(admin, admin.findViewById(R.id.f_main_work_bench_function_order), "待处理").getView();
        assertTrue(showsText(listItem(waiting, "门诊楼新装消毒机调试"), "安"));
        listItem(waiting, "新购空气消毒机三台上门安装").performClick();
        View order = waitForTop(admin, ServerOrderDealFragment.class).getView();
        waitFor(() -> showsText(order, "预约时间", appointment, "陈晓"));

        // The admin sets the appointment anew; the change history holds the reporter's time and the admin's, with who set them.
        order.findViewById(R.id.server_appointment_time).performClick();
        pressInPopup("确定");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> showsText(order, "预约时间", "王经理"));
        waitFor(() -> AppTestSupport.toolbarAction(order) != null);
        AppTestSupport.toolbarAction(order).performClick();
        pressInPopup("变更记录");
        View history = waitForTop(admin, ChangeHistoryFragment.class).getView();
        waitFor(() -> showsText(history, "时间变更记录", appointment, "陈晓", "王经理"));
        List<String> records = visibleTexts(history);
        assertEquals(records.toString(), 2, records.stream().filter("服务预约时间"::equals).count());

        // The admin's install order shows its 预约时间 on that row with who set it, and its 期望上门时间 as 客户预约.
        listItem(open(admin, admin.findViewById(R.id.f_main_work_bench_function_order), "待处理").getView(), "门诊楼新装消毒机调试").performClick();
        View added = waitForTop(admin, ServerOrderDealFragment.class).getView();
        waitFor(() -> added.findViewById(R.id.report_info) != null // its order page is there
                && appointmentShows(admin, "预约时间", fixed, "王经理") && booked(admin, expected));
    }
}
