package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.firstEdit;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.listItem;
import static com.soltezo.fix.server.AppTestSupport.nextStarted;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.BBSFragment;
import com.soltezo.fix.server.ui.fragment.common.BBSFragmentForServer;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.ui.fragment.message.ProjectMessageFragment;
import com.soltezo.fix.server.ui.fragment.message.WorkMessageFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AddProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AddTaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AllProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.ProjectDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.TaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view_2176.RowEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/**
 * Messages, leave-a-message, pushes and video calls on orders 9501-9503 (seed-messages.json): work messages of an
 * order dealt, project messages of a task put in an engineer's charge, a message left on an order, a pushed order and
 * a force logout delivered to the app's JPush receivers, and a call from an order through the Qiniu RTC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO", "android.permission.INTERNET");
    }

    @Test
    public void orderDealtByEngineerShowsInAdminsWorkMessagesAndOpensIt() throws Exception {
        MainActivity engineer = AppTestSupport.loggedInAs("engineer1", "eng123");
        top(engineer, MainFragment.class);
        waitFor(() -> itemWithText(engineer.findViewById(R.id.f_main_work_bench_function_order), "待处理") != null);
        itemWithText(engineer.findViewById(R.id.f_main_work_bench_function_order), "待处理").performClick();
        idle(1500);
        tap(listItem(topOf(engineer).getView(), "体育馆淋浴间热水器漏水"), "体育馆淋浴间热水器漏水");
        waitFor(() -> { idle(200); return topOf(engineer).getView().findViewById(R.id.deal_self) != null; });
        topOf(engineer).getView().findViewById(R.id.deal_self).performClick();
        waitFor(() -> { idle(200); return itemWithText(topOf(engineer).getView(), "客服部") != null; });
        tap(topOf(engineer).getView(), "售后服务部");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "李工", "指派给自己"));
        Dialog self = ShadowDialog.getLatestDialog();
        tap(self.getWindow().getDecorView(), "确认");
        idle(1500);

        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        MainFragment main = top(admin, MainFragment.class);
        ((ViewGroup) admin.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MESSAGE).performClick();
        idle(1500);
        tap(main.getView(), "工作通知");
        WorkMessageFragment work = top(admin, WorkMessageFragment.class);
        waitFor(() -> showsText(work.getView(), "订单状态变更", "体育馆淋浴间热水器漏水：李工已接单"));
        tap(listItem(work.getView(), "体育馆淋浴间热水器漏水：李工已接单"), "查看");
        ServerOrderDealFragment order = top(admin, ServerOrderDealFragment.class);
        waitFor(() -> { idle(200); return showsText(order.getView(), "9502", "体育馆淋浴间热水器漏水"); });
    }

    @Test
    public void taskPutInEngineersChargeShowsInHisProjectMessagesAndOpensIt() throws Exception {
        // engineer2's, as engineer1's task list is read by ProjectTest on the same backend
        String project = "测试工程 消防喷淋改造", task = "喷淋管道试压";
        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        View bench = ProjectTest.projectGroup(admin);
        itemWithText(bench, "创建项目").performClick();
        View form = top(admin, AddProjectFragment.class).getView();
        ((RowEditView) form.findViewById(R.id.f_add_project_name)).left_edit_text.setText(project);
        pick(admin, form.findViewById(R.id.f_add_project_manager), AddProjectFragment.class, "赵工");
        ProjectTest.pickToday(form.findViewById(R.id.f_add_project_start_time));
        ProjectTest.pickToday(form.findViewById(R.id.f_add_project_end_time));
        ProjectTest.press(form.findViewById(R.id.f_add_project_btn));
        waitFor(() -> topOf(admin) instanceof MainFragment);
        itemWithText(bench, "所有项目").performClick();
        View all = top(admin, AllProjectFragment.class).getView();
        waitFor(() -> showsText(all, project));
        itemWithText(itemWithText(all, project), "详情").performClick();
        ProjectDetailFragment detail = top(admin, ProjectDetailFragment.class);
        waitFor(() -> showsText(detail.getView(), "未开始"));
        ProjectTest.menu(detail, "添加任务");
        View taskForm = top(admin, AddTaskFragment.class).getView();
        taskForm.findViewById(R.id.f_add_task_select_task).performClick();
        idle(300);
        ((RowEditView) taskForm.findViewById(R.id.f_add_task_name)).left_edit_text.setText(task);
        pick(admin, taskForm.findViewById(R.id.f_add_task_manager), AddTaskFragment.class, "赵工");
        ProjectTest.pickToday(taskForm.findViewById(R.id.f_add_task_start_time));
        ProjectTest.pickToday(taskForm.findViewById(R.id.f_add_task_end_time));
        ProjectTest.press(taskForm.findViewById(R.id.f_add_task_btn));
        waitFor(() -> !(topOf(admin) instanceof AddTaskFragment));

        // engineer2: the message tab's project row counts it unread; opened, it lists the message, whose 查看 opens the task.
        MainActivity engineer = AppTestSupport.loggedInAs("engineer2", "eng456");
        MainFragment main = top(engineer, MainFragment.class);
        ((ViewGroup) engineer.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MESSAGE).performClick();
        TextView unread = listItem(main.getView(), "项目通知").findViewById(R.id.v_name_image_number);
        waitFor(() -> unread.isShown() && !unread.getText().toString().trim().isEmpty());
        tap(main.getView(), "项目通知");
        ProjectMessageFragment messages = top(engineer, ProjectMessageFragment.class);
        String text = "王经理指派给你任务：" + task + "（" + project + "）";
        assertTrue(visibleTexts(messages.getView()).toString(), showsText(messages.getView(), "项目通知", "项目任务", text));
        tap(listItem(messages.getView(), text), "查看");
        TaskFragment opened = top(engineer, TaskFragment.class);
        waitFor(() -> { idle(200); return showsText(opened.getView(), task, project); });
        engineer.onBackPressed();
        top(engineer, ProjectMessageFragment.class);
        engineer.onBackPressed();
        top(engineer, MainFragment.class);
        waitFor(() -> !listItem(main.getView(), "项目通知").findViewById(R.id.v_name_image_number).isShown());
    }

    @Test
    public void messageLeftOnOrderShowsToTheOtherSide() throws Exception {
        BBSFragment bbs = reportersMessageBoard("图书馆大厅自动门无法关闭", "9501");
        firstEdit(bbs.getView()).setText("门禁卡刷了也不开，请尽快处理");
        tap(bbs.getView(), "发送");
        waitFor(() -> { idle(200); return showsText(bbs.getView(), "门禁卡刷了也不开，请尽快处理"); });

        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        MainFragment main = top(admin, MainFragment.class);
        ((ViewGroup) admin.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MESSAGE).performClick();
        idle(1500);
        tap(listItem(main.getView(), "图书馆大厅自动门无法关闭"), "图书馆大厅自动门无法关闭");
        BBSFragmentForServer seen = top(admin, BBSFragmentForServer.class);
        waitFor(() -> { idle(200); return showsText(seen.getView(), "陈晓", "门禁卡刷了也不开，请尽快处理"); });
    }

    @Test
    public void pushedOrderOpensFromItsNoticeAndForceLogoutReturnsToLogin() throws Exception {
        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        top(admin, MainFragment.class);
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.deliverMessage(app, "{\"jump_type\":27,\"fix_type\":0,\"title\":\"订单状态变更\",\"content\":\"食堂冷库压缩机无法启动：请尽快处理\","
                + "\"company_id\":\"1001\",\"order_id\":\"9503\",\"order_service_id\":\"9503\",\"msg_num\":\"push-" + System.nanoTime() + "\"}");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "食堂冷库压缩机无法启动：请尽快处理"));
        Dialog notice = ShadowDialog.getLatestDialog();
        tap(notice.getWindow().getDecorView(), "查看");
        ServerOrderDealFragment order = top(admin, ServerOrderDealFragment.class);
        waitFor(() -> { idle(200); return showsText(order.getView(), "9503", "食堂冷库压缩机无法启动"); });

        JPushInterface.deliverAliasResult(app, 6002);
        idle(500);
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginAcitvity.class.getName(), next.getComponent().getClassName());
        LoginAcitvity login = Robolectric.buildActivity(LoginAcitvity.class, next).setup().get();
        idle(500);
        assertNotNull(login.findViewById(R.id.f_login_btn));
        assertTrue(login.findViewById(R.id.f_login_btn).isShown());
    }

    @Test
    public void videoCallFromOrderJoinsAndHangsUpBackToTheOrder() throws Exception {
        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        ServerOrderDealFragment order = videoCallFromOrder(admin);
        VideoCallFragment call = top(admin, VideoCallFragment.class);
        // joined: the remote user is in the room, the call's controls and timer show in place of the waiting view
        waitFor(() -> { idle(200); return call.getView().findViewById(R.id.control_fragment_container).isShown(); });
        assertTrue(visibleTexts(call.getView()).toString(), showsText(call.getView(), "00:0", "remoteUserId = remote", "挂断"));
        assertEquals(View.GONE, call.getView().findViewById(R.id.control_fragment_container2).getVisibility());
        // the config's call settings (rtc_config): at its reminder time the call shows its alert message
        // (Robolectric leaves the window's visibility GONE; the call's timer ticks only in a shown window)
        admin.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(481_000);
        assertEquals("通话即将满10分钟，请尽快结束", ShadowToast.getTextOfLatestToast());
        tap(call.getView(), "挂断");
        idle(1000);
        top(admin, ServerOrderDealFragment.class);
        assertTrue(call.isRemoving() || call.isDetached() || !call.isAdded());
        assertTrue(showsText(order.getView(), "9503", "食堂冷库压缩机无法启动", "添加备注"));
    }

    @Test
    public void videoCallWithoutMicrophoneShowsWaitingAndHangsUpBackToTheOrder() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.RECORD_AUDIO");
        MainActivity admin = AppTestSupport.loggedInAsAdmin();
        ServerOrderDealFragment order = videoCallFromOrder(admin);
        VideoCallFragment call = top(admin, VideoCallFragment.class);
        // no engine without the microphone: the call screen says so and stays waiting, its 挂断 still closes it
        assertEquals("Permission android.permission.RECORD_AUDIO is not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleTexts(call.getView()).toString(), showsText(call.getView(), "正在等待对方接受邀请", "挂断"));
        call.getView().findViewById(R.id.f_waiting_call_hang_up).performClick();
        idle(1000);
        top(admin, ServerOrderDealFragment.class);
        assertTrue(showsText(order.getView(), "9503", "食堂冷库压缩机无法启动", "添加备注"));
    }

    @Test
    public void emptyMessageIsRefusedOnScreen() throws Exception {
        BBSFragment bbs = reportersMessageBoard("食堂冷库压缩机无法启动", "9503");
        firstEdit(bbs.getView()).setText("   ");
        tap(bbs.getView(), "发送");
        // sent trimmed, the stand-in refuses the empty text and the screen shows its message
        waitFor(() -> { idle(200); return ShadowToast.getTextOfLatestToast() != null; });
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        assertTrue(showsText(bbs.getView(), "   "));
        // the refused post gives the send button back, and the kept text goes out again from it
        View send = bbs.getView().findViewById(R.id.v_bbs_bottom_send);
        assertTrue(send.isEnabled() && send.isClickable());
        ShadowToast.reset();
        tap(bbs.getView(), "发送");
        waitFor(() -> { idle(200); return "请输入留言内容".equals(ShadowToast.getTextOfLatestToast()); });
    }

    /** The reporter's order under way (进行中) opened from the start, and its message board (暂无留言) from there. */
    private static BBSFragment reportersMessageBoard(String title, String orderId) throws Exception {
        MainActivity reporter = AppTestSupport.loggedInAs("reporter", "rep123");
        top(reporter, MainFragment.class);
        waitFor(() -> itemWithText(reporter.findViewById(R.id.f_main_work_bench_function_report), "进行中") != null);
        itemWithText(reporter.findViewById(R.id.f_main_work_bench_function_report), "进行中").performClick();
        idle(1500);
        tap(listItem(topOf(reporter).getView(), title), title);
        waitFor(() -> { idle(200); return showsText(topOf(reporter).getView(), orderId, "暂无留言"); });
        tap(topOf(reporter).getView(), "暂无留言");
        return top(reporter, BBSFragment.class);
    }

    /** Admin's order 9503 (待处理) opened from the start, and its 远程视频 called past the prompt (继续): the order. */
    private static ServerOrderDealFragment videoCallFromOrder(MainActivity admin) throws Exception {
        top(admin, MainFragment.class);
        waitFor(() -> itemWithText(admin.findViewById(R.id.f_main_work_bench_function_order), "待处理") != null);
        itemWithText(admin.findViewById(R.id.f_main_work_bench_function_order), "待处理").performClick();
        idle(1500);
        tap(listItem(topOf(admin).getView(), "食堂冷库压缩机无法启动"), "食堂冷库压缩机无法启动");
        ServerOrderDealFragment order = top(admin, ServerOrderDealFragment.class);
        waitFor(() -> { idle(200); return AppTestSupport.toolbarAction(order.getView()) != null; });
        AppTestSupport.toolbarAction(order.getView()).performClick();
        idle(500);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), "远程视频");
        idle(500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续");
        waitFor(() -> { idle(200); return topOf(admin) instanceof VideoCallFragment; });
        return order;
    }

    /** The person picker from the row, the one named ticked and confirmed. */
    private static void pick(MainActivity main, View row, Class<? extends BaseFragment> form, String name) throws Exception {
        row.performClick();
        View picker = top(main, SelectPersonFragment.class).getView();
        waitFor(() -> showsText(picker, name));
        itemWithText(picker, name).performClick();
        idle(500);
        ProjectTest.press(picker.findViewById(R.id.b_refresh_fragment_bottom_btn));
        top(main, form);
    }

    /** A finger on the shown text: the nearest view holding it that takes clicks. */
    private static void tap(View root, String text) {
        View v = shownText(root, text);
        assertNotNull(text + " in " + visibleTexts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(500);
    }

    private static View shownText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // a department row shows its number of members after its name
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText()) || ((TextView) root).getText().toString().startsWith(text + " ("))) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
