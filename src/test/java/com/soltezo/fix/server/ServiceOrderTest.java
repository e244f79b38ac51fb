package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.addEntry;
import static com.soltezo.fix.server.AppTestSupport.appointmentShows;
import static com.soltezo.fix.server.AppTestSupport.booked;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.item;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.lists;
import static com.soltezo.fix.server.AppTestSupport.row;
import static com.soltezo.fix.server.AppTestSupport.rowWhere;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.stroke;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.turn;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryListFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.need_dealt_list.MainNeedDealtFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.AssignEnquiryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyServiceListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.SearchOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.MoneyEditView;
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

/** Service orders from the work bench's 订单池 group, by the admin and the engineers. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The 订单池 entry with the title, from the main screen's work bench. */
    private static void entry(MainActivity main, String title) throws Exception {
        entry(main, R.id.f_main_work_bench_function_order, title);
    }

    /** Back to the main screen. */
    private static void home(MainActivity main) throws Exception {
        waitFor(() -> {
            idle(300);
            if (topOf(main) instanceof MainFragment) return true;
            main.onBackPressed();
            return false;
        });
    }

    /** The shown view with exactly the text (the list item when inside a list), or null. */
    private static View visible(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE || itemWithText(root, text) == null) return null;
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = visible(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) return inner;
            }
            return null;
        }
        return itemWithText(root, text);
    }

    /** Waits until the top screen shows the text, then gives the view showing it. */
    private static View shown(MainActivity main, String text) throws Exception {
        waitFor(() -> { idle(200); return visible(topOf(main).getView(), text) != null; });
        return visible(topOf(main).getView(), text);
    }

    /** Whether a row of the top screen's lists holds the text. */
    private static boolean listed(MainActivity main, String text) {
        return rowWhere(main, item -> AppTestSupport.holdsText(item, text)) != null;
    }

    /** A click target: the view with the text, or the button around it. */
    private static void tap(MainActivity main, String text) throws Exception {
        View v = shown(main, text);
        while (!v.hasOnClickListeners() && !(v instanceof com.google.android.material.tabs.TabLayout.TabView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The detail screens' row with the title, tapped. */
    private static RowView tapRow(MainActivity main, String title) throws Exception {
        View v = shown(main, title);
        while (!(v instanceof RowView)) v = (View) v.getParent();
        v.performClick();
        return (RowView) v;
    }

    /** The list tab with the title (待处理, 未完成, 已完成 ...). */
    private static void tab(MainActivity main, String title) throws Exception {
        ((View) shown(main, title).getParent()).performClick();
    }

    /** The first shown text field under the view. */
    private static EditText edit(View root) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View dialog(String text) throws Exception {
        waitFor(() -> {
            idle(200);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && visible(d.getWindow().getDecorView(), text) != null;
        });
        return visible(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The work bench number beside the 订单池 entry. */
    private static String count(MainActivity main, String title) {
        java.util.List<String> texts = visibleTexts(main.findViewById(R.id.f_main_work_bench_function_order));
        return texts.get(texts.indexOf(title) - 1);
    }

    /** The picker the button opens, 售后服务部's 李工 chosen in it and 确认派单 confirmed. */
    private static void dispatchToLi(MainActivity admin, String button) throws Exception {
        // The picker's two panes load as it opens and may be reloaded meanwhile: it is opened again until 售后服务部's people show.
        waitFor(() -> {
            if (topOf(admin) instanceof ServerOrderDealFragment) tap(admin, button);
            for (int k = 0; k < 10; k++) { idle(100); Thread.sleep(50); }
            View department = row(admin, "售后服务部");
            if (department != null) department.performClick();
            for (int k = 0; k < 10; k++) { idle(100); Thread.sleep(50); }
            if (department != null && listed(admin, "李工")) return true;
            admin.onBackPressed();
            return false;
        });
        item(admin, "李工").performClick();
        shown(admin, "已选择1项");
        tap(admin, "确认派单");
        dialog("确认").performClick();
    }

    /** 自己处理 on the order shown (in the department, where the user has one to choose), 指派给自己 confirmed: back on the list, which no longer holds it. */
    private static void takeIt(MainActivity user, String department, String describe) throws Exception {
        tap(user, "自己处理");
        if (department != null) item(user, department).performClick();
        dialog("指派给自己");
        dialog("确认").performClick();
        waitFor(() -> { idle(200); return topOf(user) instanceof MainListFragment && row(user, describe) == null; });
    }

    /**
     * 添加订单 from the work bench: the saved address's customer, the description, the 服务部门 (null: none), 是否收费 (收费, or
     * 不收费 turned to on its wheel), a 预约时间 (next year's first day, 02:00) and a 期望上门时间 (05:00), the latter first where
     * asked, then 立即添加. Gives the times the 预约时间 and 期望上门时间 rows show.
     */
    private static String[] addOrder(MainActivity admin, String describe, String department, String chargeName, boolean expectedFirst) throws Exception {
        entry(admin, "添加订单");
        View form = top(admin, AddOrderFragment.class).getView();
        tap(admin, "选择地址");
        item(admin, "孙主任").performClick();
        waitFor(() -> { idle(200); return topOf(admin) instanceof AddOrderFragment && AppTestSupport.holdsText(form, "孙主任"); });
        edit(form.findViewById(R.id.report_order_edit_describle)).setText(describe);
        if (department != null) {
            tapRow(admin, "服务部门");
            View picker = dialog(department).getRootView();
            assertTrue(showsText(picker, "客服部", "售后服务部", "空调维修组") && !showsText(picker, "行政部"));
            itemWithText(picker, "确定").performClick();
            waitFor(() -> { idle(200); return showsText(form.findViewById(R.id.report_info_select_server_dept), department); });
        }
        // The form's own rows name what they pick, and what is picked on 是否收费 and 预约时间 shows on those rows.
        assertTrue(showsText(form, "是否收费", "预约时间", "自己的部门"));
        tapRow(admin, "是否收费");
        View costs = dialog("不收费").getRootView();
        if ("不收费".equals(chargeName)) turn(find(costs, WheelView.class), 1);
        itemWithText(costs, "确定").performClick();
        RowView charge = form.findViewById(R.id.report_order_select_charge);
        waitFor(() -> { idle(200); return charge.right_text.isShown() && chargeName.contentEquals(charge.right_text.getText()); });
        String expected = expectedFirst ? pickTime(admin, "期望上门时间", 5) : null;
        String appointment = pickTime(admin, "预约时间", 2);
        if (!expectedFirst) expected = pickTime(admin, "期望上门时间", 5);
        tap(admin, "立即添加");
        return new String[]{appointment, expected};
    }

    /** The time row with the title (on a form or the order screen), turned to next year's first day at the hour on the picker's wheels: gives the time it shows. */
    private static String pickTime(MainActivity admin, String title, int hour) throws Exception {
        RowView time = tapRow(admin, title);
        idle(300);
        View times = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        turn(times.findViewById(R.id.id_year), 1);
        turn(times.findViewById(R.id.id_hour), hour);
        times.findViewById(R.id.tv_confirm).performClick();
        String picked = String.format("%d-01-01 %02d:00", java.time.Year.now().getValue() + 1, hour);
        waitFor(() -> { idle(200); return showsText(time, picked); });
        return picked;
    }

    /**
     * The 是否收费 (order_service.is_charge) of the order shown. No row of the order screen shows it for an order that is
     * not an install order (ModelManager.checkCharge and the detail screens show 收费/免费 for order type 3 only), so it is
     * read from the order the screen loaded.
     */
    private static int charged(MainActivity main) throws Exception {
        waitFor(() -> { idle(200); return loaded(topOf(main)) != null; });
        return loaded(topOf(main)).getOrder_service().getIs_charge();
    }

    private static com.soltezo.fix.server.bean.OrderDetailBean loaded(androidx.fragment.app.Fragment f) {
        if (f instanceof ServerOrderFragment) return org.robolectric.util.ReflectionHelpers.getField(f, "orderDetailBean");
        com.soltezo.fix.server.bean.OrderDetailBean found = null;
        for (androidx.fragment.app.Fragment inner : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<androidx.fragment.app.Fragment>of()) {
            if (found == null) found = loaded(inner);
        }
        return found;
    }

    /** The text the popup last shown holds (its lists scrolled through, a row a turn), pressed: the view or the first one around it that takes a click. */
    private static void pressInPopup(String text) throws Exception {
        int[] turn = {0};
        waitFor(() -> {
            idle(200);
            android.widget.PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (p == null || !p.isShowing()) return false;
            for (RecyclerView list : lists(p.getContentView())) if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(turn[0] % list.getAdapter().getItemCount());
            turn[0]++;
            return textView(p.getContentView(), text) != null;
        });
        press(textView(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text));
    }

    /** The shown TextView with exactly the text, in lists within lists too, or null. */
    private static View textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = textView(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anAddedOrderIsDispatchedAcceptedDealtAndFinished() throws Exception {
        String describe = "三号楼电梯厅空调漏水";

        // The admin adds an order that waits in the pool (取消 on 立即处理), then the order (customer and address from the saved
        // address; its 服务部门 offers the company's serving departments, not 行政部, and the first, 客服部, is chosen) and
        // dispatches it to 李工 of 售后服务部.
        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        String pooled = "五号楼茶水间净水器漏水";
        String[] pooledTimes = addOrder(admin, pooled, null, "收费", true);
        dialog("取消").performClick();
        String[] times = addOrder(admin, describe, "客服部", "不收费", false);
        dialog("立即处理").performClick();
        shown(admin, describe);
        assertEquals(ServerOrderDealFragment.class, topOf(admin).getClass());
        // It keeps what was picked: 不收费 (is_charge 2), the 预约时间, which its 预约时间 row shows with who set it, and apart
        // from it the 期望上门时间, which its 客户预约 row shows.
        waitFor(() -> { idle(200); return appointmentShows(admin, "预约时间", times[0], "王经理"); });
        assertTrue(booked(admin, times[1]));
        assertEquals(2, charged(admin));
        dispatchToLi(admin, "指派人员");
        waitFor(() -> { idle(200); return !(topOf(admin) instanceof ServerOrderDealFragment); });
        // The order keeps its 服务部门: 待处理 filtered by 客服部 lists it, not the pool's order.
        home(admin);
        entry(admin, "待处理");
        item(admin, pooled);
        topOf(admin).getView().findViewById(R.id.v_filter_img_filter).performClick();
        pressInPopup("客服部");
        pressInPopup("完成");
        waitFor(() -> { idle(200); return row(admin, pooled) == null && row(admin, describe) != null; });
        // Its row names its 服务部门; 无服务部门 lists the pool's order (none kept, no engineer), not it.
        assertTrue(showsText(row(admin, describe), "客服部"));
        topOf(admin).getView().findViewById(R.id.v_filter_img_filter).performClick();
        pressInPopup("重置");
        pressInPopup("无服务部门");
        pressInPopup("完成");
        waitFor(() -> { idle(200); return row(admin, pooled) != null && row(admin, describe) == null; });
        // The pool's order keeps its 收费 (is_charge 1) and its two times, its 期望上门时间 picked first.
        row(admin, pooled).performClick();
        assertEquals(1, charged(admin));
        waitFor(() -> { idle(200); return appointmentShows(admin, pooledTimes[0]); });
        assertTrue(booked(admin, pooledTimes[1]));
        // The app's next start opens 待办 (起始页 in the settings).
        home(admin);
        ((ViewGroup) admin.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MY).performClick();
        idle(500);
        admin.findViewById(R.id.f_main_my_setting).performClick();
        idle(500);
        topOf(admin).getView().findViewById(R.id.f_setting_start).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.d_choice_two).performClick(); // 待办
        idle(300);

        // 李工 grabs the pool's order from 待办's 工单池 (立即接单, in his department); it leaves the pool.
        MainActivity engineer = AppTestSupport.loggedInAs("engineer1", "eng123");
        MainNeedDealtFragment todoScreen = top(engineer, MainNeedDealtFragment.class);
        ((ViewGroup) todoScreen.getView().findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        item(engineer, pooled).performClick();
        tap(engineer, "立即接单");
        item(engineer, "售后服务部").performClick();
        dialog("立即接单").performClick();
        waitFor(() -> { idle(200); return topOf(engineer) == todoScreen && row(engineer, pooled) == null; });
        home(engineer);

        // 李工 finds the dispatched order under 待处理 with the work bench's count, and accepts it (自己处理 in his department).
        waitFor(() -> { idle(200); return visibleTexts(engineer.findViewById(R.id.f_main_work_bench_function_order)).indexOf("待处理") > 0; });
        String waiting = count(engineer, "待处理");
        entry(engineer, "待处理");
        MainListFragment list = top(engineer, MainListFragment.class);
        item(engineer, describe);
        RecyclerView toDeal = list.getView().findViewById(R.id.b_refresh_fragment_recyclerview);
        assertEquals(waiting, String.valueOf(toDeal.getAdapter().getItemCount()));
        item(engineer, describe).performClick();
        takeIt(engineer, "售后服务部", describe);
        // His task (我的任务 待处理) shows the order's 预约时间 with who set it and its 客户预约, as the order screen did.
        home(engineer);
        entry(engineer, R.id.f_main_work_bench_function_work, "待处理");
        item(engineer, describe).performClick();
        top(engineer, TaskOrderDealFragment.class);
        waitFor(() -> { idle(200); return appointmentShows(engineer, "预约时间", times[0], "王经理"); });
        assertTrue(booked(engineer, times[1]));
        home(engineer);
        entry(engineer, "待处理");

        // Under way: a remark, a cost and a part (SelectPartsFragment: the part, its model, then the amounts), then the finish, which wants its remark.
        tab(engineer, "未完成");
        // The grabbed order's 任务信息 names 李工, who took it from the pool, as its 派单人.
        item(engineer, pooled).performClick();
        tapRow(engineer, "任务信息");
        assertTrue(showsText(item(engineer, "任务编号 ").findViewById(R.id.i_task_info_deal_user), "派单人", "李工"));
        waitFor(() -> { idle(300); if (topOf(engineer) instanceof MainListFragment) return true; engineer.onBackPressed(); return false; });
        item(engineer, describe).performClick();
        // 任务信息 names who dispatched it (王经理) as its 派单人, not 李工 who accepted it.
        tapRow(engineer, "任务信息");
        assertTrue(showsText(item(engineer, "任务编号 ").findViewById(R.id.i_task_info_deal_user), "派单人", "王经理"));
        engineer.onBackPressed();
        addEntry(engineer, "添加备注");
        edit(top(engineer, AddRemarkFragment.class).getView()).setText("更换冷凝水排水管");
        tap(engineer, "完成");
        shown(engineer, "更换冷凝水排水管");
        addEntry(engineer, "添加费用");
        top(engineer, CostFragment.class);
        item(engineer, "上门费").findViewById(R.id.i_cost_cb).performClick();
        tap(engineer, "完成");
        shown(engineer, "总费用：50.00元");
        addEntry(engineer, "添加备件");
        item(engineer, "压缩机启动电容").performClick();
        item(engineer, "CBB65-45uF").performClick();
        shown(engineer, "已选择1项");
        tap(engineer, "确定");
        item(engineer, "压缩机启动电容/CBB65-45uF/5002");
        tap(engineer, "完成");
        shown(engineer, "压缩机启动电容/CBB65-45uF");
        tap(engineer, "代客确认");
        top(engineer, FinishFragment.class);
        tap(engineer, "确认代客完成");
        waitFor(() -> "请填写备注".equals(ShadowToast.getTextOfLatestToast()));
        top(engineer, FinishFragment.class);
        edit(topOf(engineer).getView().findViewById(R.id.f_finish_describleview)).setText("排水管已更换，试机正常");
        tap(engineer, "确认代客完成");
        waitFor(() -> { idle(200); return !(topOf(engineer) instanceof FinishFragment); });

        // The admin sees it among the finished orders (完结单) with its order number, the other rows with their own last
        // step (6505, seeded without steps: its filing), and no longer among those under way.
        MainActivity back = AppTestSupport.loggedInAsAdmin();
        home(back);
        entry(back, "完结单");
        String number = ((TextView) item(back, describe).findViewById(R.id.l_title_number)).getText().toString();
        assertTrue(number, number.matches("\\d{12,}"));
        assertTrue(AppTestSupport.holdsText(item(back, "急诊消毒机无法开机"), "陈晓提交了报修"));
        assertEquals(null, rowWhere(back, row -> AppTestSupport.holdsText(row, "李工完成服务：排水管已更换，试机正常") && !AppTestSupport.holdsText(row, describe)));
        item(back, describe).performClick();
        shown(back, "备注信息");
        assertTrue(showsText(topOf(back).getView(), "更换冷凝水排水管", "上门费", "压缩机启动电容/CBB65-45uF", "王经理 (ID: "));
        assertFalse(showsText(topOf(back).getView(), "ID: null"));
        // The part shows who added it and when ("MM-dd  HH:mm").
        assertTrue(visibleTexts(topOf(back).getView()).toString(),
                visibleTexts(topOf(back).getView()).stream().anyMatch(t -> t.matches("李工 \\d{2}-\\d{2}  \\d{2}:\\d{2}")));
        tap(back, "进度");
        shown(back, "李工完成服务：排水管已更换，试机正常");
        home(back);
        entry(back, "进行中");
        item(back, "代客确认");
        assertFalse(listed(back, describe));
        home(back);

        // 搜索 by the order number the list showed finds it, with its own last step.
        entry(back, "搜索");
        top(back, SearchOrderFragment.class);
        edit(topOf(back).getView().findViewById(R.id.f_search_order_order_num)).setText(number);
        tap(back, "搜索");
        top(back, SearchResuleListFragment.class);
        assertTrue(AppTestSupport.holdsText(item(back, describe), "李工完成服务：排水管已更换，试机正常"));
    }

    @Test
    public void timedOutOutsourcedRefusedSearchScanAndEnquiryOrdersShow() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        entry(main, "超时单");
        item(main, "化验室空调不制冷已超时");
        home(main);
        entry(main, "委外单");
        item(main, "投影仪主板委外检修");
        home(main);
        entry(main, "拒绝单");
        item(main, "音乐教室投影验收被拒");
        home(main);

        // 搜索 by a word of a description (in the last year, the form's default range).
        entry(main, "搜索");
        top(main, SearchOrderFragment.class);
        edit(topOf(main).getView().findViewById(R.id.f_search_order_order_des)).setText("阶梯教室");
        tap(main, "搜索");
        top(main, SearchResuleListFragment.class);
        item(main, "二楼阶梯教室投影仪开机无信号");
        home(main);

        // 搜索 by a customer (客户) chosen from the customer list: only that customer's orders are listed.
        entry(main, "搜索");
        View byCustomer = top(main, SearchOrderFragment.class).getView();
        AppTestSupport.pickCustomer(main, byCustomer, "吴中区第一人民医院");
        top(main, SearchOrderFragment.class);
        assertTrue(showsText(byCustomer.findViewById(R.id.f_search_order_company_select), "吴中区第一人民医院"));
        tap(main, "搜索");
        top(main, SearchResuleListFragment.class);
        item(main, "病房消毒机运行噪音大");
        assertFalse(listed(main, "食堂冷库压缩机无法启动")); // 园区星海实验中学's, newer
        assertFalse(listed(main, "二楼阶梯教室投影仪开机无信号"));
        home(main);

        // 扫码识订单: the camera reads an order's code and the order opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        entry(main, "扫码识订单");
        View scan = top(main, ScanFragment.class).getView();
        RemoteView camera = find(scan, RemoteView.class);
        camera.decoded("6209");
        shown(main, "多媒体教室投影无图像");
        assertEquals(ServerOrderDealFragment.class, topOf(main).getClass());
        home(main);

        // 询价单: an order with an enquiry, and the quotation made on it.
        entry(main, "询价单");
        top(main, AssignEnquiryFragment.class);
        item(main, "礼堂投影仪整机更换询价").performClick();
        tapRow(main, "报价单");
        top(main, InquiryListFragment.class);
        item(main, "李工");
        // 生成报价单 (the company's quotation module): refused without the customer's signature, then signed and made
        toolbarAction(main);
        View quotation = top(main, com.soltezo.fix.server.ui.fragment.common.InquiryFragment.class).getView();
        quotation.findViewById(R.id.f_inquiry_btn).performClick();
        waitFor(() -> "还没有签字呢~ ".equals(ShadowToast.getTextOfLatestToast()));
        View pad = quotation.findViewById(R.id.f_inquiry_sing_view);
        stroke(pad);
        quotation.findViewById(R.id.f_inquiry_btn).performClick();
        // back on the order, once reloaded (its 报价单 lists what the order screen last loaded), its 报价单 lists the new quotation beside 李工's
        waitFor(() -> { idle(200); com.soltezo.fix.server.bean.OrderDetailBean order = loaded(topOf(main)); return order != null && order.getOrder_quote().size() == 2; });
        tapRow(main, "报价单");
        top(main, InquiryListFragment.class);
        item(main, "李工");
        // the new quotation opens its PDF, served by the stand-in
        item(main, "王经理").performClick();
        com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment sheet = top(main, com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment.class);
        String loaded = Shadows.shadowOf(sheet.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.matches("file:///android_asset/index.html\\?" + java.util.regex.Pattern.quote(AppTestSupport.backend().baseUrl()) + "files/quote/6221-\\d+\\.pdf"));
        assertTrue(showsText(sheet.getView(), "报价单"));
    }

    @Test
    public void anEmptyAddFormAndAnUnknownOrderCodeAreRefused() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        entry(main, "添加订单");
        top(main, AddOrderFragment.class);
        tap(main, "立即添加");
        waitFor(() -> { idle(200); return "请填写联系人".equals(ShadowToast.getTextOfLatestToast()); });
        assertEquals(AddOrderFragment.class, topOf(main).getClass());
        home(main);

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        entry(main, "扫码识订单");
        View scan = top(main, ScanFragment.class).getView();
        find(scan, RemoteView.class).decoded("9999");
        waitFor(() -> "未找到该二维码对应的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ScanFragment.class, topOf(main).getClass());
    }

    /** The entry with the title of the work bench group (订单池, the approvals' 审批单 group), from the main screen. */
    private static void entry(MainActivity main, int group, String title) throws Exception {
        waitFor(() -> { idle(200); return topOf(main) instanceof MainFragment && visible(main.findViewById(group), title) != null; });
        visible(main.findViewById(group), title).performClick();
    }

    /** The top screen's toolbar action, once shown, tapped. */
    private static void toolbarAction(MainActivity main) throws Exception {
        waitFor(() -> { idle(200); return AppTestSupport.toolbarAction(topOf(main).getView()) != null; });
        AppTestSupport.toolbarAction(topOf(main).getView()).performClick();
    }

    /** The view, or the first view around it that takes a click (a popup's or a swipe list's row), tapped. */
    private static void press(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** An item of the order screen's more-menu (the toolbar's last action). */
    private static void menu(MainActivity main, String item) throws Exception {
        toolbarAction(main);
        idle(500);
        press(visible(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item));
    }

    /** 提审 from the more-menu of the order shown, with the reason typed. */
    private static void arraign(MainActivity main, String reason) throws Exception {
        menu(main, "提审");
        top(main, DealOrderOtherFragment.class);
        shown(main, "用车");
        edit(topOf(main).getView().findViewById(R.id.f_add_brand_edit)).setText(reason);
        tap(main, "提审");
        waitFor(() -> { idle(200); return !(topOf(main) instanceof DealOrderOtherFragment); });
    }

    /** Back on the main screen, the 订单池 entry's list, and the order in it opened. */
    private static void openOrder(MainActivity user, String title, String describe) throws Exception {
        home(user);
        entry(user, title);
        item(user, describe).performClick();
    }

    /** The 待审批 list's row of the order, taken up (立即处理). */
    private static void approval(MainActivity main, String describe) throws Exception {
        home(main);
        entry(main, R.id.f_main_work_bench_function_arragnment, "待审批");
        itemWithText(item(main, describe), "立即处理").performClick();
        top(main, ServerOrderDealFragment.class);
        shown(main, describe);
    }

    @Test
    public void aTransferIsTakenByThePartnerApprovalsComeBackAndAHungOrderIsDealtAgain() throws Exception {
        String transferred = "二楼阶梯教室投影仪开机无信号", arraigned = "门诊大厅消毒机运行异响", hung = "药房空调压缩机待换";

        // 转单 to the service partner 苏州博远电梯维保有限公司 for 380 yuan: the order moves to 转出单.
        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        // The order shows its 客户预约 (the reporter's time) and is charged (is_charge 1): both go with it to the partner.
        openOrder(admin, "待处理", transferred);
        top(admin, ServerOrderDealFragment.class);
        String booked = "2027-03-02 09:30";
        waitFor(() -> { idle(200); return booked(admin, booked); });
        assertEquals(1, charged(admin));
        // 王经理 sets its 预约时间 on the order screen's row (next year's first day, 09:00), which names him: that goes with it too.
        String appointed = pickTime(admin, "预约时间", 9);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> { idle(200); return appointmentShows(admin, appointed, "王经理"); });
        tap(admin, "转单");
        top(admin, MyServiceListFragment.class);
        press(visible(item(admin, "苏州博远电梯维保有限公司"), "苏州博远电梯维保有限公司")); // a swipe list's row: its content takes the tap
        dialog("确认");
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MoneyEditView.class)).setText("380");
        dialog("确认").performClick();
        waitFor(() -> { idle(200); return topOf(admin) instanceof MainListFragment; });
        home(admin);
        waitFor(() -> { idle(200); return "3".equals(count(admin, "转出单")); });
        openOrder(admin, "转出单", transferred);
        shown(admin, "苏州博远电梯维保有限公司"); // the transfer's tabs: the company's order and the partner's

        // 提审 on an order under way; the approver refuses it (not without a remark), which the order shows.
        openOrder(admin, "进行中", arraigned);
        arraign(admin, "申请更换整机，维修费用超出预算");
        approval(admin, arraigned);
        tap(admin, "驳回");
        dialog("确定").performClick();
        waitFor(() -> "请填写备注".equals(ShadowToast.getTextOfLatestToast()));
        edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("先更换主板再看");
        dialog("确定").performClick();
        waitFor(() -> { idle(200); return topOf(admin) instanceof MainListFragment; });

        // The order shows the refusal; 提审 again, and the approver passes it by dispatching it to 李工.
        openOrder(admin, "进行中", arraigned);
        shown(admin, "审批不通过");
        arraign(admin, "主板已换仍异响，申请更换整机");
        approval(admin, arraigned);
        dispatchToLi(admin, "指派");
        edit(dialog("审批备注").getRootView()).setText("同意更换整机");
        dialog("确定").performClick();
        waitFor(() -> { idle(200); return topOf(admin) instanceof MainListFragment; });
        openOrder(admin, "待处理", arraigned);
        shown(admin, "审批通过");
        tap(admin, "进度");
        shown(admin, "王经理审批通过：同意更换整机，派单给李工");

        // A hung order (挂单中) is dealt again: 再次处理, then 自己处理; it leaves 挂单中.
        openOrder(admin, "挂单中", hung);
        tap(admin, "再次处理");
        takeIt(admin, "售后服务部", hung);

        // 任务信息 lists the order's task (赵工's visit, given by 王经理); 关闭任务 closes it with its reason (not without one):
        // the task shows as ended and the order's row counts it so.
        String visited = "行政楼会议室空调外机噪音大";
        openOrder(admin, "进行中", visited);
        shown(admin, "未完成1,已完成0,异常0");
        tapRow(admin, "任务信息");
        assertTrue(AppTestSupport.holdsText(item(admin, "任务编号 "), "赵工") && showsText(row(admin, "任务编号 "), "王经理", "上门", "未完成"));
        admin.onBackPressed();
        menu(admin, "关闭任务");
        itemWithText(item(admin, "任务编号 "), "关闭").performClick();
        top(admin, DealOrderOtherFragment.class);
        tap(admin, "关闭任务");
        waitFor(() -> "请填写关闭信息".equals(ShadowToast.getTextOfLatestToast()));
        edit(topOf(admin).getView().findViewById(R.id.f_add_brand_edit)).setText("客户改约下周，另行派单");
        tap(admin, "关闭任务");
        waitFor(() -> { idle(200); return "关闭成功".equals(ShadowToast.getTextOfLatestToast()) && !(topOf(admin) instanceof DealOrderOtherFragment); });
        assertTrue(showsText(item(admin, "王经理关闭了赵工的任务：客户改约下周，另行派单"), "已完成"));
        openOrder(admin, "进行中", visited);
        shown(admin, "未完成0,已完成1,异常0");

        // The partner's user finds the transferred order under 待处理 and takes it (自己处理).
        MainActivity partner = AppTestSupport.loggedInAs("boyuan", "by123");
        openOrder(partner, "待处理", transferred);
        // Its order screen shows the first order's 客户预约 and its 预约时间 with who set it, and it is charged as that one was.
        waitFor(() -> { idle(200); return booked(partner, booked); });
        assertEquals(1, charged(partner));
        assertTrue(appointmentShows(partner, "预约时间", appointed, "王经理"));
        takeIt(partner, null, transferred);
        tab(partner, "未完成");
        item(partner, transferred).performClick();
        tap(partner, "进度");
        shown(partner, "邵工已接单");
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
