package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.booked;
import static com.soltezo.fix.server.AppTestSupport.firstEdit;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.listItem;
import static com.soltezo.fix.server.AppTestSupport.scan;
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
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.inspection.InspectionEvent;
import com.soltezo.fix.server.ui.fragment.inspection.PollingCheckEventEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.check_order.CheckOrderReamrkFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.check_point.CheckPointFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.PollingOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.BottomButton;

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
 * From the work bench: admin passes one acceptance check and refuses another under 2501 (refusing without a reason
 * held back) and finds them under 2502 已通过 and 2503 未通过; engineer1 checks a point by the code shown to the camera
 * under 9101; engineer1 adds an inspection order under 2201 (admin finds its 期望上门时间 as 客户预约 on its order screen)
 * and records an event's check item with their own text on the inspection task 6410; engineer1's refusals: an unknown
 * point code (the same scan screen then opens a known one), a point checked without its remark, an event's item saved
 * without its text. Uses seed-inspection.json.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The engineer has let the app use the camera (the scan screen asks for it first).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** Back on the work bench, then the entry of that name in the group: the screen it starts. */
    private static Fragment open(MainActivity main, int group, String entry) throws Exception {
        while (!(topOf(main) instanceof MainFragment)) {
            main.onBackPressed();
            idle(500);
        }
        View g = main.findViewById(group);
        waitFor(() -> itemWithText(g, entry) != null);
        itemWithText(g, entry).performClick();
        idle(1000);
        return topOf(main);
    }

    private static <T extends Fragment> T waitForTop(MainActivity main, Class<T> type) throws Exception {
        waitFor(() -> {
            idle(200);
            return type.isInstance(topOf(main));
        });
        return type.cast(topOf(main));
    }

    /** The acceptance checks of that work bench entry (2501-2503): the list it shows. */
    private static View checks(MainActivity main, String entry) throws Exception {
        View list = open(main, R.id.f_main_work_bench_function_examine_order, entry).getView();
        assertTrue(topOf(main) instanceof MainListFragment);
        return list;
    }

    /** The check's detail from the list, its button (通过 or 驳回) pressed: the remark screen. */
    private static View decide(MainActivity main, View list, String order, String button) throws Exception {
        listItem(list, order).performClick();
        View detail = waitForTop(main, OrderDealFragment.class).getView();
        waitFor(() -> showsText(detail, order) && itemWithText(detail, button) != null);
        itemWithText(detail, button).performClick();
        return waitForTop(main, CheckOrderReamrkFragment.class).getView();
    }

    private static void remark(View screen, String text) {
        ((EditText) screen.findViewById(R.id.v_edit_text_area_clear)).setText(text);
        ((BottomButton) screen.findViewById(R.id.f_add_remark_btn)).btn.performClick();
    }

    @Test
    public void theAdminPassesOneCheckAndRefusesAnotherAndEachMovesToItsList() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        View bench = main.findViewById(R.id.f_main_work_bench_function_examine_order);
        waitFor(() -> showsText(bench, "待审核", "已通过", "未通过", "3"));

        View toCheck = checks(main, "待审核");
        listItem(toCheck, "图书馆投影仪投影偏色");
        View pass = decide(main, toCheck, "手术室消毒机无法启动", "通过");
        assertTrue(visibleTexts(pass).toString(), showsText(pass, "审核通过", "请填审核通过备注"));
        remark(pass, "资料齐全，同意维修");
        waitForTop(main, MainListFragment.class);
        waitFor(() -> scan(toCheck, "手术室消毒机无法启动") == null);

        // Refusing asks for the reason first.
        View refuse = decide(main, toCheck, "图书馆投影仪投影偏色", "驳回");
        remark(refuse, "");
        idle(500);
        assertEquals("请填写驳回备注", ShadowToast.getTextOfLatestToast());
        assertTrue(topOf(main) instanceof CheckOrderReamrkFragment);
        remark(refuse, "投影仪不在维保合同内");
        waitForTop(main, MainListFragment.class);
        waitFor(() -> scan(toCheck, "图书馆投影仪投影偏色") == null);
        listItem(toCheck, "药房空调制冷不足");

        View passed = checks(main, "已通过");
        listItem(passed, "手术室消毒机无法启动");
        listItem(passed, "检验科消毒机滤网报警");
        assertTrue(scan(passed, "图书馆投影仪投影偏色") == null);
        View refused = checks(main, "未通过");
        listItem(refused, "图书馆投影仪投影偏色");
        listItem(refused, "宿舍楼门禁卡读卡慢");
        assertTrue(scan(refused, "手术室消毒机无法启动") == null);
    }

    /** 9101 opened and the code shown to the camera: the scan kit stand-in hands its text to the screen. */
    private static void scanCheckPoint(MainActivity main, String code) throws Exception {
        Fragment scan = open(main, R.id.f_main_work_bench_function_check_point, "扫码点检");
        assertTrue(scan instanceof ScanFragment);
        find(scan.getView(), RemoteView.class).decoded(code);
    }

    @Test
    public void anEngineerChecksAPointByItsCode() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("engineer1", "eng123");
        top(main, MainFragment.class);

        // A seeded point's code opens what its check asks for: state, remark and a reading, no photo.
        scanCheckPoint(main, "CP-8101");
        View point = waitForTop(main, CheckPointFragment.class).getView();
        assertTrue(visibleTexts(point).toString(), showsText(point, "一号配电房", "状态", "正常", "异常", "备注", "数值", "点检完成"));
        assertFalse(showsText(point, "拍照"));
        ((RadioButton) point.findViewById(R.id.i_check_save_state_2)).performClick();
        ((EditText) point.findViewById(R.id.i_check_save_detail)).setText("柜门锁扣松动");
        ((EditText) point.findViewById(R.id.i_check_save_value)).setText("228");
        ((BottomButton) point.findViewById(R.id.i_check_save_btn)).performClick();
        waitForTop(main, MainFragment.class);
        assertEquals("点检完成", ShadowToast.getTextOfLatestToast());
    }

    /** The inspection task 6410 from 待处理, its first event's 去巡检: the event's check items. */
    private static View taskEvent(MainActivity main) throws Exception {
        View tasks = open(main, R.id.f_main_work_bench_function_work, "待处理").getView();
        listItem(tasks, "门诊楼消防设施月度巡检").performClick();
        View task = waitForTop(main, TaskOrderDealFragment.class).getView();
        waitFor(() -> showsText(task, "巡检信息", "消防设施巡检", "灭火器检查", "去巡检"));
        textView(task, "去巡检").performClick();
        return waitForTop(main, PollingCheckEventEditFragment.class).getView();
    }

    @Test
    public void anEngineerAddsAnInspectionAndRecordsAnEventOnTheirTask() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("engineer1", "eng123");
        top(main, MainFragment.class);

        // 2201: a new inspection order with the event picked from the company's events.
        View form = open(main, R.id.f_main_work_bench_function_inspection, "添加巡检").getView();
        assertTrue(topOf(main) instanceof PollingOrderFragment);
        press(form, "巡检事件");
        View events = waitForTop(main, InspectionEvent.class).getView();
        waitFor(() -> showsText(events, "消防设施巡检"));
        find(events, ExpandableListView.class).expandGroup(0);
        idle(300);
        assertTrue(visibleTexts(events).toString(), showsText(events, "灭火器检查(待检项2)", "压力表指针在绿区", "消火栓检查(待检项1)"));
        press(events, "消防设施巡检");
        waitForTop(main, PollingOrderFragment.class);
        assertTrue(showsText(form, "已选1项"));
        firstEdit(form.findViewById(R.id.report_order_edit_name)).setText("沈科长");
        firstEdit(form.findViewById(R.id.report_order_edit_mobile)).setText("13900000009");
        press(form, "服务区域");
        for (String place : new String[]{"江苏省", "苏州市", "吴中区"}) pick(place);
        waitFor(() -> showsText(form, "江苏省苏州市吴中区"));
        firstEdit(form.findViewById(R.id.report_order_edit_address)).setText("东吴北路1号消防控制室");
        String expected = RepairReportTest.pickYearsOn(form.findViewById(R.id.report_order_select_time), 1); // its 期望上门时间
        press(form, "立即添加");
        waitForTop(main, MainFragment.class);

        // The inspection task 6410: the first item of 灭火器检查 recorded with the engineer's own words.
        View edit = taskEvent(main);
        View first = listItem(edit, "压力表指针在绿区");
        assertTrue(visibleTexts(first).toString(), showsText(first, "查看压力表", "状态", "正常", "异常", "请填写检查情况"));
        ((RadioButton) first.findViewById(R.id.v_polling_check_edit_state_rb1)).performClick();
        ((EditText) first.findViewById(R.id.v_polling_check_edit_detail_cet)).setText("指针在绿区，压力正常");
        press(edit, "保存");
        View after = waitForTop(main, TaskOrderDealFragment.class).getView();
        // Both lower events show: 灭火器检查 done, 消火栓检查 still waiting for its item.
        waitFor(() -> showsText(after, "完成", "灭火器检查", "消火栓检查(待检项1)") && !showsText(after, "灭火器检查(待检项"));
        textView(after, "去巡检").performClick();
        View again = waitForTop(main, PollingCheckEventEditFragment.class).getView();
        waitFor(() -> showsText(listItem(again, "压力表指针在绿区"), "指针在绿区，压力正常"));
        main.onBackPressed();

        // 消火栓检查 through its own 去巡检: its item 水带水枪齐全 recorded, then no event of the task waits.
        View row = textView(waitForTop(main, TaskOrderDealFragment.class).getView(), "消火栓检查(待检项1)");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        textView(row, "去巡检").performClick();
        View hydrant = waitForTop(main, PollingCheckEventEditFragment.class).getView();
        View item = listItem(hydrant, "水带水枪齐全");
        assertTrue(visibleTexts(item).toString(), showsText(item, "打开箱门查看", "正常", "异常"));
        ((RadioButton) item.findViewById(R.id.v_polling_check_edit_state_rb1)).performClick();
        ((EditText) item.findViewById(R.id.v_polling_check_edit_detail_cet)).setText("水带水枪齐全完好");
        press(hydrant, "保存");
        View done = waitForTop(main, TaskOrderDealFragment.class).getView();
        waitFor(() -> showsText(done, "灭火器检查", "消火栓检查") && !showsText(done, "待检项"));

        // The admin's 待处理: the added inspection order's screen shows its 期望上门时间 as 客户预约.
        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        listItem(open(admin, R.id.f_main_work_bench_function_order, "待处理").getView(), "消防设施巡检").performClick();
        View order = waitForTop(admin, ServerOrderDealFragment.class).getView();
        waitFor(() -> order.findViewById(R.id.report_info) != null && showsText(order.findViewById(R.id.report_info), "消防设施巡检"));
        assertTrue(booked(admin, expected));
    }

    @Test
    public void anUnknownPointCodeAPointWithoutRemarkAndAnEventItemWithoutTextAreRefused() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("engineer1", "eng123");
        top(main, MainFragment.class);

        // The stand-in refuses a code of no point of the company; the scan screen shows its message.
        scanCheckPoint(main, "CP-0000");
        waitFor(() -> "无效的点检码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(topOf(main) instanceof ScanFragment);
        // A moment later the same screen reads the next code: a seeded point's opens its check.
        idle(2000);
        find(topOf(main).getView(), RemoteView.class).decoded("CP-8101");
        View next = waitForTop(main, CheckPointFragment.class).getView();
        assertTrue(visibleTexts(next).toString(), showsText(next, "一号配电房"));

        // A point whose check asks for a remark is not sent without one (the field's hint says what is missing).
        scanCheckPoint(main, "CP-8102");
        View point = waitForTop(main, CheckPointFragment.class).getView();
        assertTrue(visibleTexts(point).toString(), showsText(point, "地下水泵房", "备注"));
        ((BottomButton) point.findViewById(R.id.i_check_save_btn)).performClick();
        idle(300);
        assertEquals("请填写点检备注", ShadowToast.getTextOfLatestToast());
        assertTrue(topOf(main) instanceof CheckPointFragment);

        // An item whose text is required, its state chosen and its text left empty: saving asks first, and 继续填写 stays.
        View edit = taskEvent(main);
        View first = listItem(edit, "压力表指针在绿区");
        ((RadioButton) first.findViewById(R.id.v_polling_check_edit_state_rb1)).performClick();
        ((EditText) first.findViewById(R.id.v_polling_check_edit_detail_cet)).setText("");
        press(edit, "保存");
        answerDialog("有未填写的检查项", "继续填写");
        assertTrue(topOf(main) instanceof PollingCheckEventEditFragment);
    }

    /** The place chosen in the shown area picker's list. */
    private static void pick(String place) throws Exception {
        ListView places = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        int[] at = {-1};
        waitFor(() -> {
            idle(100);
            for (int i = 0; i < places.getCount(); i++) {
                if (place.equals(((AddressJsonBean.ListEntity) places.getItemAtPosition(i)).getName())) at[0] = i;
            }
            return at[0] >= 0;
        });
        places.performItemClick(null, at[0], at[0]);
        idle(300);
    }

    private static void answerDialog(String asking, String button) throws Exception {
        waitFor(() -> {
            idle(200);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && showsText(d.getWindow().getDecorView(), asking);
        });
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    /** The shown TextView holding exactly the text (inside list items too), or null. */
    private static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap on the words: the view showing them, or the row around them that takes the click. */
    private static void press(View root, String text) {
        View v = itemWithText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(300);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
