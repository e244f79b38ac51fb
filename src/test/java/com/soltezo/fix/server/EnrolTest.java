package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.loginScreen;
import static com.soltezo.fix.server.AppTestSupport.nextStarted;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.board.MainBoardFragment;
import com.soltezo.fix.server.ui.fragment.common.VerificationConformFragment;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.ui.fragment.login.AddCompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.login.AddNameAndMobileInfoFragment;
import com.soltezo.fix.server.ui.fragment.login.AplayJoinCompanyFragment;
import com.soltezo.fix.server.ui.fragment.login.CreateCompanyFragment;
import com.soltezo.fix.server.ui.fragment.login.JoinCompanyFragment;
import com.soltezo.fix.server.ui.fragment.login.LoginFragment;
import com.soltezo.fix.server.ui.fragment.login.RegistFragment;
import com.soltezo.fix.server.ui.fragment.login.WxLoginFragment;
import com.soltezo.fix.server.ui.fragment.my.SwitchCompanyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AddStaffFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.InvitationFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.StaffAllFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logging in with an SMS code, registering, a forgotten password, WeChat login and binding, creating a company
 * and joining one by its invitation code with the admin's approval.
 */

@RunWith(RobolectricTestRunner.class)
public class EnrolTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }



    /** Types the mobile, asks for a code and waits until it is sent; returns the code. */
    private static String sendCode(View screen, int mobileId, int sendId, String mobile) throws Exception {
        ((TextView) screen.findViewById(mobileId)).setText(mobile);
        ShadowToast.reset();
        screen.findViewById(sendId).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(AppTestSupport.backend().smsCode(mobile));
        return AppTestSupport.backend().smsCode(mobile);
    }

    private static MainActivity mainAfter(LoginAcitvity login) throws Exception {
        waitFor(() -> { idle(200); return login.isFinishing(); });
        Intent started = nextStarted(login);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    private static View registScreen(LoginAcitvity login) {
        AppTestSupport.itemWithText(login.getWindow().getDecorView(), "注册").performClick();
        idle(1000);
        RegistFragment regist = login.findFragment(RegistFragment.class);
        assertTrue(regist.isResumed());
        return regist.getView();
    }

    @Test
    public void anSmsCodeLogsInAnExistingUser() throws Exception {
        LoginAcitvity login = loginScreen();
        View screen = login.getWindow().getDecorView();
        AppTestSupport.itemWithText(screen, "验证码登录").performClick();
        idle(300);
        String code = sendCode(screen, R.id.f_login_ct_mobile, R.id.f_login_send, "13800000002");
        ((TextView) screen.findViewById(R.id.f_login_ct_code)).setText(code);
        screen.findViewById(R.id.f_login_checkbox).performClick();
        screen.findViewById(R.id.f_login_btn).performClick();
        top(mainAfter(login), MainFragment.class);
    }

    @Test
    public void aNewMobileRegistersAndIsAskedForItsName() throws Exception {
        View info = top(registered("13900000031", "new123"), AddNameAndMobileInfoFragment.class).getView();
        assertTrue(AppTestSupport.visibleTexts(info).contains("完善信息"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.f_add_info_name_ly).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.f_add_info_phone_ly).getVisibility());
        // The backend keeps the new user: its mobile and password log in.
        LoginAcitvity again = loginScreen();
        AppTestSupport.fillIn(again, "13900000031", "new123");
        top(mainAfter(again), AddNameAndMobileInfoFragment.class);
    }

    @Test
    public void aRegisteredMobileIsRefusedOnScreen() throws Exception {
        LoginAcitvity login = loginScreen();
        View screen = registScreen(login);
        ((TextView) screen.findViewById(R.id.f_regist_mobile)).setText("13800000003");
        screen.findViewById(R.id.f_regist_send).performClick();
        waitFor(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppTestSupport.backend().smsCode("13800000003"));
        ShadowToast.reset();
        ((TextView) screen.findViewById(R.id.f_regist_code)).setText("123456");
        ((TextView) screen.findViewById(R.id.f_regist_pwd)).setText("other1");
        screen.findViewById(R.id.f_regist_btn).performClick();
        waitFor(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        idle(1000);
        assertNull(nextStarted(login));
        assertTrue(!login.isFinishing());
    }

    /** A new mobile registered through the login screen's 注册 with the password: the main screen it reaches. */
    private static MainActivity registered(String mobile, String password) throws Exception {
        LoginAcitvity login = loginScreen();
        View screen = registScreen(login);
        ((TextView) screen.findViewById(R.id.f_regist_code)).setText(sendCode(screen, R.id.f_regist_mobile, R.id.f_regist_send, mobile));
        ((TextView) screen.findViewById(R.id.f_regist_pwd)).setText(password);
        screen.findViewById(R.id.f_regist_btn).performClick();
        return mainAfter(login);
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCodeAndTheOldOneRefused() throws Exception {
        registered("13900002701", "old111");
        LoginAcitvity login = loginScreen();
        login.findViewById(R.id.f_login_tv_account).performClick();
        idle(300);
        login.findViewById(R.id.f_login_forget_pwd).performClick();
        View verify = top(login, VerificationFragment_v2185.class).getView();
        String code = sendCode(verify, R.id.f_forget_pwd_mobile, R.id.f_forget_pwd_mobile_send, "13900002701");
        // A wrong code is refused by the stand-in and shown; the screen stays.
        ((TextView) verify.findViewById(R.id.f_forget_pwd_mobile_code)).setText(code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.f_forget_pwd_btn_next).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        top(login, VerificationFragment_v2185.class);
        ((TextView) verify.findViewById(R.id.f_forget_pwd_mobile_code)).setText(code);
        verify.findViewById(R.id.f_forget_pwd_btn_next).performClick();
        waitFor(() -> topOf(login) instanceof VerificationConformFragment);
        View conform = top(login, VerificationConformFragment.class).getView();
        assertTrue(AppTestSupport.visibleTexts(conform).contains("[请输入新密码]"));
        ((TextView) conform.findViewById(R.id.f_forget_pwd_comform_pwd)).setText("new222x");
        conform.findViewById(R.id.f_forget_pwd_conform_btn_finish).performClick();
        waitFor(() -> topOf(login) instanceof LoginFragment);
        top(login, LoginFragment.class);
        // The old password is refused, the new one logs in.
        ShadowToast.reset();
        AppTestSupport.fillIn(login, "13900002701", "old111");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.f_login_pwd)).setText("new222x");
        login.findViewById(R.id.f_login_btn).performClick();
        top(mainAfter(login), AddNameAndMobileInfoFragment.class);
    }

    /** The WeChat user the Umeng stand-in answers the sign-in with. */
    private static Map<String, String> weChatUser(String unionid, String nickname) {
        Map<String, String> who = new HashMap<>();
        who.put("unionid", unionid);
        who.put("openid", "oOpen-" + unionid);
        who.put("nickname", nickname);
        who.put("headimgurl", "");
        return who;
    }

    private static void weChatLogin(LoginAcitvity login) {
        login.findViewById(R.id.f_login_checkbox).performClick();
        login.findViewById(R.id.f_login_btn_wx).performClick();
    }

    @Test
    public void weChatLogsInTheBoundUserAndBindsAMobileForAnUnboundOne() throws Exception {
        // No WeChat identity given: the sign-in fails on screen.
        UMShareAPI.signIn(null);
        LoginAcitvity login = loginScreen();
        weChatLogin(login);
        waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // The identity bound to engineer2 (seed-login.json) logs in to the main screen.
        UMShareAPI.signIn(weChatUser("oUnion-engineer2-0001", "赵工的微信"));
        login.findViewById(R.id.f_login_btn_wx).performClick();
        MainActivity main = mainAfter(login);
        top(main, MainFragment.class);
        assertEquals("赵工", UserUtils.getUserName(main));

        // An unbound identity is asked to bind a mobile: a wrong code is refused, the right one logs in.
        UMShareAPI.signIn(weChatUser("oUnion-new-2702", "新微信用户"));
        LoginAcitvity again = loginScreen();
        weChatLogin(again);
        waitFor(() -> topOf(again) instanceof WxLoginFragment);
        View bind = top(again, WxLoginFragment.class).getView();
        assertTrue(AppTestSupport.visibleTexts(bind).containsAll(Arrays.asList("[请输入手机号]", "[请输入验证码]", "绑定并登录")));
        bind.findViewById(R.id.f_login_checkbox).performClick();
        String code = sendCode(bind, R.id.f_login_ct_mobile, R.id.f_login_send, "13900002702");
        ((TextView) bind.findViewById(R.id.f_login_ct_code)).setText(code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.f_login_btn).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) bind.findViewById(R.id.f_login_ct_code)).setText(code);
        bind.findViewById(R.id.f_login_btn).performClick();
        // The new account has a mobile and no name yet: its name is asked first, then the main screen.
        MainActivity bound = mainAfter(again);
        View info = top(bound, AddNameAndMobileInfoFragment.class).getView();
        ((TextView) info.findViewById(R.id.f_add_info_name)).setText("钱微信");
        info.findViewById(R.id.f_add_info_btn).performClick();
        waitFor(() -> topOf(bound) instanceof MainFragment);
        top(bound, MainFragment.class);
        assertEquals("钱微信", UserUtils.getUserName(bound));
    }

    /** A registered user's name given on 完善信息: the main screen. */
    private static MainActivity named(String mobile, String password, String name) throws Exception {
        MainActivity main = registered(mobile, password);
        View info = top(main, AddNameAndMobileInfoFragment.class).getView();
        ((TextView) info.findViewById(R.id.f_add_info_name)).setText(name);
        info.findViewById(R.id.f_add_info_btn).performClick();
        waitFor(() -> topOf(main) instanceof MainFragment);
        return main;
    }

    /** The view or its nearest parent that takes clicks. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The switch-company screen from the board tab's 切换单位, its menu item chosen (创建单位, 加入单位) when given. */
    private static View switchCompany(MainActivity main, String menuItem) throws Exception {
        top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.BOARD).performClick();
        idle(500);
        MainBoardFragment board = ((MainFragment) topOf(main)).findChildFragment(MainBoardFragment.class);
        clickable(AppTestSupport.itemWithText(board.getView(), "切换单位")).performClick();
        View list = top(main, SwitchCompanyFragment.class).getView();
        if (menuItem != null) {
            AppTestSupport.toolbarAction(list).performClick();
            idle(300);
            PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            clickable(AppTestSupport.itemWithText(menu.getContentView(), menuItem)).performClick();
        }
        return list;
    }

    @Test
    public void aNewUserCreatesACompanyAndAnotherJoinsItWithTheAdminsApproval() throws Exception {
        MainActivity founder = named("13900002703", "found1", "孙创办");
        switchCompany(founder, "创建单位");
        top(founder, CreateCompanyFragment.class).getView().findViewById(R.id.f_create_company_inside).performClick();
        View form = top(founder, AddCompanyInfoFragment.class).getView();
        form.findViewById(R.id.f_add_company_info_btn).performClick();
        idle(300);
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.f_add_company_info_name)).setText("苏州孙氏设备维修有限公司");
        form.findViewById(R.id.f_add_company_info_btn).performClick();
        waitFor(() -> topOf(founder) instanceof SwitchCompanyFragment);
        View list = top(founder, SwitchCompanyFragment.class).getView();
        waitFor(() -> AppTestSupport.showsText(list, "苏州孙氏设备维修有限公司"));
        // The founder is the new company's admin: the work bench shows it with the staff entries.
        founder.onBackPressed();
        top(founder, MainFragment.class);
        ((ViewGroup) founder.findViewById(R.id.bottomBar)).getChildAt(MainFragment.WORK_BENCH).performClick();
        View bench = founder.findViewById(R.id.f_main_work_bench_function_role);
        waitFor(() -> AppTestSupport.showsText(bench.getRootView(), "苏州孙氏设备维修有限公司", "所有人员", "邀请加入"));
        AppTestSupport.itemWithText(bench, "邀请加入").performClick();
        String code = invitationCode(top(founder, InvitationFragment.class).getView());

        // Another new user applies to join with the invitation code; an unknown code is refused.
        MainActivity applicant = named("13900002704", "join11", "周申请");
        switchCompany(applicant, "加入单位");
        View join = top(applicant, JoinCompanyFragment.class).getView();
        ((TextView) join.findViewById(R.id.f_join_company_ct_id)).setText("9999ZZZZ");
        join.findViewById(R.id.f_join_company_finish).performClick();
        waitFor(() -> "未找到该单位，请核对单位号码".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) join.findViewById(R.id.f_join_company_ct_id)).setText(code);
        join.findViewById(R.id.f_join_company_finish).performClick();
        waitFor(() -> topOf(applicant) instanceof AplayJoinCompanyFragment);
        View apply = top(applicant, AplayJoinCompanyFragment.class).getView();
        assertTrue(AppTestSupport.showsText(apply, "苏州孙氏设备维修有限公司"));
        ((TextView) apply.findViewById(R.id.f_aplay_join_company_use_name)).setText("售后部周申请");
        apply.findViewById(R.id.f_aplay_join_company_finish).performClick();
        waitFor(() -> topOf(applicant) instanceof SwitchCompanyFragment);
        // Until the admin approves, the applicant works without a company.
        applicant.onBackPressed();
        top(applicant, MainFragment.class);
        ((ViewGroup) applicant.findViewById(R.id.bottomBar)).getChildAt(MainFragment.WORK_BENCH).performClick();
        View waiting = applicant.findViewById(R.id.bottomBar).getRootView();
        waitFor(() -> AppTestSupport.showsText(waiting, "周申请") && !AppTestSupport.showsText(waiting, "苏州孙氏设备维修有限公司"));

        // The admin approves by adding the applicant to the company's staff (所有人员, 添加人员).
        MainActivity admin = AppTestSupport.loggedInAs("13900002703", "found1");
        top(admin, MainFragment.class);
        View adminBench = admin.findViewById(R.id.f_main_work_bench_function_role);
        waitFor(() -> AppTestSupport.itemWithText(adminBench, "所有人员") != null);
        AppTestSupport.itemWithText(adminBench, "所有人员").performClick();
        View staff = top(admin, StaffAllFragment.class).getView();
        waitFor(() -> AppTestSupport.itemWithText(staff, "添加人员") != null);
        AppTestSupport.itemWithText(staff, "添加人员").performClick();
        View member = top(admin, AddStaffFragment.class).getView();
        ((RowEditView) member.findViewById(R.id.f_add_staff_name)).left_edit_text.setText("周申请");
        ((RowEditView) member.findViewById(R.id.f_add_staff_mobile)).left_edit_text.setText("13900002704");
        ((RowEditView) member.findViewById(R.id.f_add_staff_pwd)).left_edit_text.setText("join11");
        BottomButton save = member.findViewById(R.id.f_add_staff_btn);
        (save.btn.hasOnClickListeners() ? save.btn : save).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // The applicant logs in to the company.
        MainActivity joined = AppTestSupport.loggedInAs("13900002704", "join11");
        top(joined, MainFragment.class);
        View joinedBench = joined.findViewById(R.id.f_main_work_bench_function_role).getRootView();
        waitFor(() -> AppTestSupport.showsText(joinedBench, "苏州孙氏设备维修有限公司", "我要报修"));
    }

    /** The invitation code in the link that the invitation screen's company QR code holds. */
    private static String invitationCode(View invite) throws Exception {
        ImageView qr = invite.findViewById(R.id.add_company_qr_code);
        waitFor(() -> { qr.getViewTreeObserver().dispatchOnPreDraw(); idle(200); return qr.getDrawable() instanceof BitmapDrawable; });
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        return link.substring(link.indexOf("code=") + 5);
    }
}
