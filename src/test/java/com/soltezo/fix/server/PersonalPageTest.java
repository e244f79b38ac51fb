package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.toolbarAction;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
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
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.board.MainBoardFragment;
import com.soltezo.fix.server.ui.fragment.common.VerificationConformFragment;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.ui.fragment.my.AboutUsFragment;
import com.soltezo.fix.server.ui.fragment.my.AccountCancellationFragment;
import com.soltezo.fix.server.ui.fragment.my.AccountFragment;
import com.soltezo.fix.server.ui.fragment.my.CancellationSuccessFragment;
import com.soltezo.fix.server.ui.fragment.my.CompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.my.FeedbackFragment;
import com.soltezo.fix.server.ui.fragment.my.LaboratoryFragment;
import com.soltezo.fix.server.ui.fragment.my.PushSettingFragment;
import com.soltezo.fix.server.ui.fragment.my.QuitCompanyFragment;
import com.soltezo.fix.server.ui.fragment.my.SettingFragment;
import com.soltezo.fix.server.ui.fragment.my.SwitchCompanyFragment;
import com.soltezo.fix.server.ui.fragment.my.UserInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.MainWorkBenchFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.need_dealt_list.MainNeedDealtFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.SettingView;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The personal page (我的) and its settings, from a login through the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The personal page tab of the main screen. */
    private static View personalPage(MainActivity main) {
        top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MY).performClick();
        idle(500);
        return main.findViewById(R.id.f_main_my_name).getRootView();
    }

    /** The view or the nearest parent that takes clicks (a row whose listener sits on the row, not on its text). */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The settings screen from the personal page. */
    private static View settings(MainActivity main) {
        personalPage(main);
        main.findViewById(R.id.f_main_my_setting).performClick();
        return top(main, SettingFragment.class).getView();
    }

    /** The switch-company screen, reached from the board tab's 切换单位. */
    private static View switchCompany(MainActivity main) throws Exception {
        top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.BOARD).performClick();
        idle(500);
        MainBoardFragment board = ((MainFragment) topOf(main)).findChildFragment(MainBoardFragment.class);
        clickable(itemWithText(board.getView(), "切换单位")).performClick();
        View list = top(main, SwitchCompanyFragment.class).getView();
        waitFor(() -> showsText(list, "苏州索尔特物业管理有限公司"));
        return list;
    }


    @Test
    public void nameAndSexChangedOnTheUserInfoScreenShowOnThePersonalPage() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("profile", "pro123");
        personalPage(main);
        main.findViewById(R.id.f_main_my_user_info).performClick();
        View info = top(main, UserInfoFragment.class).getView();

        info.findViewById(R.id.f_user_info_tv_name).performClick();
        View name = top(main, VerificationConformFragment.class).getView();
        TextView field = name.findViewById(R.id.f_forget_pwd_comform_pwd);
        field.setText("");
        name.findViewById(R.id.f_forget_pwd_conform_btn_finish).performClick();
        idle(300);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        field.setText("吴晓明");
        name.findViewById(R.id.f_forget_pwd_conform_btn_finish).performClick();
        waitFor(() -> topOf(main) instanceof UserInfoFragment);
        View info2 = top(main, UserInfoFragment.class).getView();
        waitFor(() -> showsText(info2, "吴晓明"));

        info2.findViewById(R.id.f_user_info_tv_sex).performClick();
        idle(300);
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.d_choice_photo).performClick(); // 女
        waitFor(() -> showsText(info2, "女"));

        clickable(itemWithText(info2, "苏州索尔特物业管理有限公司")).performClick();
        View company = top(main, CompanyInfoFragment.class).getView();
        waitFor(() -> showsText(company, "索尔特物业", "钱总", "狮山路88号", "物业服务部", "物业报修员"));
        main.onBackPressed();
        top(main, UserInfoFragment.class);
        main.onBackPressed();
        View page = personalPage(main);
        waitFor(() -> showsText(page, "吴晓明"));
        // The personal page has read the user back from the stand-in: the info screen shows both again.
        main.findViewById(R.id.f_main_my_user_info).performClick();
        assertTrue(showsText(top(main, UserInfoFragment.class).getView(), "吴晓明", "女"));
    }

    @Test
    public void settingsAreKeptFeedbackIsStoredAndLogOutReturnsToLogin() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("profile", "pro123");
        View set = settings(main);
        // 授权登录: the stand-in keeps it; 起始页: kept on the phone.
        SettingView auth = set.findViewById(R.id.f_setting_switch);
        SwitchButton authSwitch = auth.findViewById(R.id.v_setting_switch_btn);
        assertFalse(authSwitch.isChecked());
        authSwitch.toggle();
        waitFor(() -> UserUtils.getIS_AUTH_LOGIN(main) == 1);
        set.findViewById(R.id.f_setting_start).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.d_choice_two).performClick(); // 待办
        idle(300);
        main.onBackPressed();
        View again = settings(main);
        assertTrue(((SwitchButton) again.findViewById(R.id.f_setting_switch).findViewById(R.id.v_setting_switch_btn)).isChecked());
        assertTrue(showsText(again.findViewById(R.id.f_setting_start), "待办"));
        // 取消 in the picker leaves the chosen page as it is.
        again.findViewById(R.id.f_setting_start).performClick();
        idle(300);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.d_choice_cancel).performClick();
        idle(300);
        assertFalse(picker.isShowing());
        assertTrue(visibleTexts(again.findViewById(R.id.f_setting_start)).toString(), showsText(again.findViewById(R.id.f_setting_start), "待办"));

        // 推送通知: vibration off, kept when the screen is opened again.
        again.findViewById(R.id.f_setting_message).performClick();
        View push = top(main, PushSettingFragment.class).getView();
        SwitchButton vibrate = push.findViewById(R.id.f_push_setting_switch_btn3);
        boolean was = vibrate.isChecked();
        vibrate.toggle();
        main.onBackPressed();
        top(main, SettingFragment.class).getView().findViewById(R.id.f_setting_message).performClick();
        assertEquals(!was, ((SwitchButton) top(main, PushSettingFragment.class).getView().findViewById(R.id.f_push_setting_switch_btn3)).isChecked());
        main.onBackPressed();

        top(main, SettingFragment.class).getView().findViewById(R.id.f_setting_aboutus).performClick();
        View about = top(main, AboutUsFragment.class).getView();
        assertTrue(visibleTexts(about).toString(), showsText(about, "当前版本："));
        // 检查更新: the stand-in's latest release is this version
        about.findViewById(R.id.f_aboutus_check_updata).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        main.onBackPressed();
        main.onBackPressed();

        // 实验室: the notice is agreed to once, with its box ticked.
        personalPage(main);
        main.findViewById(R.id.f_main_my_laboratory).performClick();
        top(main, LaboratoryFragment.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id._d_message_bottom_right).performClick();
        idle(300);
        assertTrue(notice.isShowing());
        ((CheckBox) notice.findViewById(R.id.dv_lab_cb)).setChecked(true);
        notice.findViewById(R.id._d_message_bottom_right).performClick();
        idle(300);
        assertFalse(notice.isShowing());
        main.onBackPressed();
        personalPage(main);
        main.findViewById(R.id.f_main_my_laboratory).performClick();
        top(main, LaboratoryFragment.class);
        assertTrue(ShadowDialog.getLatestDialog() == notice);
        main.onBackPressed();

        // 意见反馈: empty text refused, the user's text stored by the stand-in.
        personalPage(main);
        main.findViewById(R.id.f_main_my_feedback).performClick();
        View feedback = top(main, FeedbackFragment.class).getView();
        BottomButton send = feedback.findViewById(R.id.f_feedback_btn);
        send.btn.performClick();
        idle(300);
        assertEquals("请写下您的问题", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.f_feedback_et)).setText("工单列表希望能按客户筛选");
        idle(1000); // the button takes the next click after a pause
        send.btn.performClick();
        waitFor(() -> "优化反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        top(main, MainFragment.class);
        assertTrue(AppTestSupport.backend().rows("orders").stream().anyMatch(o -> "工单列表希望能按客户筛选".equals(o.get("trouble_describle"))
                && "15159".equals(o.get("company_id")) && "2102".equals(o.get("reporter_id"))));

        // 退出登录 asks first, then the login screen.
        View last = settings(main);
        last.findViewById(R.id.f_setting_logout).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_right).performClick();
        waitFor(() -> main.isFinishing());
        assertEquals(LoginAcitvity.class.getName(), AppTestSupport.nextStarted(main).getComponent().getClassName());

        // 起始页 待办 (chosen above, kept on the phone) takes effect at the next start: engineer1's login opens 待办, its tabs
        // showing what the stand-in stores: his orders to deal and under way, his tasks, the pool's newest grabbable order.
        MainActivity next = AppTestSupport.loggedInAs("engineer1", "eng123");
        View todo = top(next, MainNeedDealtFragment.class).getView();
        List<Map<String, Object>> stored = AppTestSupport.backend().rows("orders");
        Predicate<Map<String, Object>> task = o -> "1001".equals(o.get("company_id")) && "2002".equals(o.get("engineer_id"));
        Predicate<Map<String, Object>> order = task.or(o -> "1001".equals(o.get("company_id")) && "2002".equals(o.get("creator_id")));
        Predicate<Map<String, Object>> pool = o -> "1001".equals(o.get("company_id")) && "".equals(o.get("engineer_id")) && o.get("transfer") == null;
        tabShows(todo, 0, "未处理" + at(stored, order, 1).size(), "进行中" + at(stored, order, 2, 3, 4).size(), newest(at(stored, order, 1)));
        tabShows(todo, 2, "未处理" + at(stored, task, 2, 3).size(), "进行中" + at(stored, task, 4).size());
        tabShows(todo, 3, newest(at(stored, pool, 1)), "立即接单");
        next.onBackPressed();
        assertTrue(top(next, MainFragment.class).findChildFragment(MainWorkBenchFragment.class).isVisible());
    }

    /** The orders the predicate takes in the states given. */
    private static List<Map<String, Object>> at(List<Map<String, Object>> orders, Predicate<Map<String, Object>> test, Integer... states) {
        return orders.stream().filter(test).filter(o -> java.util.Arrays.asList(states).contains(o.get("status"))).collect(Collectors.toList());
    }

    /** The newest order's id as its number ends (yyyyMMdd and four digits; the lists show the newest first), "" when none. */
    private static String newest(List<Map<String, Object>> orders) {
        return orders.stream().map(o -> Integer.parseInt(String.valueOf(o.get("order_id")))).max(Integer::compare).map(id -> String.format("%04d", id)).orElse("");
    }

    /** The 待办 screen's tab at the position, once it shows each text (whole, or as an order number's end). */
    private static void tabShows(View todo, int tab, String... texts) throws Exception {
        ((ViewGroup) todo.findViewById(R.id.bottomBar)).getChildAt(tab).performClick();
        waitFor(() -> java.util.Arrays.stream(texts).allMatch(x -> visibleTexts(todo).stream().anyMatch(t -> t.equals(x) || t.matches("\\d{8}" + x))));
    }

    @Test
    public void aUserOfTwoCompaniesSwitchesToTheOtherAndQuitsTheFirst() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("dual", "dual123");
        top(main, MainFragment.class);
        View bench = main.findViewById(R.id.f_main_work_bench_function_report).getRootView();
        waitFor(() -> showsText(bench, "苏州索尔特电梯工程有..."));
        assertTrue(showsText(bench, "我的任务")); // an engineer there

        View list = switchCompany(main);
        itemWithText(list, "苏州索尔特物业管理有限公司").performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_right).performClick();
        waitFor(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()));
        main.onBackPressed();
        top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.WORK_BENCH).performClick();
        idle(500);
        waitFor(() -> showsText(bench, "苏州索尔特物业管理有...", "我的报修") && !showsText(bench, "我的任务")); // a reporter there

        // 退出公司 from the switch screen's menu: the first company; then the login screen.
        View again = switchCompany(main);
        toolbarAction(again).performClick();
        idle(300);
        PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickable(itemWithText(menu.getContentView(), "退出公司")).performClick();
        View quit = top(main, QuitCompanyFragment.class).getView();
        waitFor(() -> showsText(quit, "苏州索尔特电梯工程有限公司"));
        itemWithText(quit, "苏州索尔特电梯工程有限公司").performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_right).performClick();
        waitFor(() -> main.isFinishing());
        assertEquals(LoginAcitvity.class.getName(), AppTestSupport.nextStarted(main).getComponent().getClassName());

        // Logged in again, the user has the other company only.
        MainActivity next = AppTestSupport.loggedInAs("dual", "dual123");
        personalPage(next);
        next.findViewById(R.id.f_main_my_user_info).performClick();
        View info = top(next, UserInfoFragment.class).getView();
        assertTrue(showsText(info, "苏州索尔特物业管理有限公司"));
        assertFalse(showsText(info, "苏州索尔特电梯工程有限公司"));
    }

    @Test
    public void aCancelledAccountEndsOnTheSuccessScreenAndCanNoLongerLogIn() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("leaver", "leave123");
        settings(main).findViewById(R.id.f_setting_account).performClick();
        top(main, AccountFragment.class).getView().findViewById(R.id.f_account_cancellation).performClick();
        View notice = top(main, AccountCancellationFragment.class).getView();
        assertTrue(showsText(notice, "注销报修管家账号为不可恢复操作"));
        notice.findViewById(R.id.btn_cancellation).performClick();
        View code = top(main, VerificationFragment_v2185.class).getView();
        code.findViewById(R.id.f_forget_pwd_mobile_send).performClick();
        waitFor(() -> AppTestSupport.backend().smsCode("13800002103") != null);
        ((TextView) code.findViewById(R.id.f_forget_pwd_mobile_code)).setText(AppTestSupport.backend().smsCode("13800002103"));
        code.findViewById(R.id.f_forget_pwd_btn_next).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_right).performClick(); // 确定注销
        waitFor(() -> topOf(main) instanceof CancellationSuccessFragment);
        top(main, CancellationSuccessFragment.class).getView().findViewById(R.id.f_cancellation_btn).performClick();
        waitFor(() -> main.isFinishing());
        assertEquals(LoginAcitvity.class.getName(), AppTestSupport.nextStarted(main).getComponent().getClassName());

        LoginAcitvity login = AppTestSupport.loginScreen();
        AppTestSupport.fillIn(login, "leaver", "leave123");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        idle(2000);
        assertFalse(login.isFinishing());
    }
}
