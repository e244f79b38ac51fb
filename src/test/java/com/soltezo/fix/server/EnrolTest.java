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
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.VerificationConformFragment;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.ui.fragment.login.AddNameAndMobileInfoFragment;
import com.soltezo.fix.server.ui.fragment.login.LoginFragment;
import com.soltezo.fix.server.ui.fragment.login.RegistFragment;
import com.soltezo.fix.server.ui.fragment.login.WxLoginFragment;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 2: logging in with an SMS code, and registering from the login screen. */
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
        login.findViewById(R.id.f_login_regist).performClick();
        idle(1000);
        RegistFragment regist = login.findFragment(RegistFragment.class);
        assertTrue(regist.isResumed());
        return regist.getView();
    }

    @Test
    public void anSmsCodeLogsInAnExistingUser() throws Exception {
        LoginAcitvity login = loginScreen();
        View screen = login.getWindow().getDecorView();
        screen.findViewById(R.id.f_login_tv_mobile).performClick();
        idle(300);
        String code = sendCode(screen, R.id.f_login_ct_mobile, R.id.f_login_send, "13800000002");
        ((TextView) screen.findViewById(R.id.f_login_ct_code)).setText(code);
        screen.findViewById(R.id.f_login_checkbox).performClick();
        screen.findViewById(R.id.f_login_btn).performClick();
        top(mainAfter(login), MainFragment.class);
    }

    @Test
    public void aNewMobileRegistersAndIsAskedForItsName() throws Exception {
        LoginAcitvity login = loginScreen();
        View screen = registScreen(login);
        String code = sendCode(screen, R.id.f_regist_mobile, R.id.f_regist_send, "13900000031");
        ((TextView) screen.findViewById(R.id.f_regist_code)).setText(code);
        ((TextView) screen.findViewById(R.id.f_regist_pwd)).setText("new123");
        screen.findViewById(R.id.f_regist_btn).performClick();
        View info = top(mainAfter(login), AddNameAndMobileInfoFragment.class).getView();
        assertTrue(AppTestSupport.visibleTexts(info).contains("完善信息"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.f_add_info_name_ly).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.f_add_info_phone_ly).getVisibility());
        // The backend keeps the new user: its mobile and password log in.
        LoginAcitvity again = loginScreen();
        again.findViewById(R.id.f_login_tv_account).performClick();
        idle(300);
        ((TextView) again.findViewById(R.id.f_login_account)).setText("13900000031");
        ((TextView) again.findViewById(R.id.f_login_pwd)).setText("new123");
        again.findViewById(R.id.f_login_checkbox).performClick();
        again.findViewById(R.id.f_login_btn).performClick();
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
    private static java.util.Map<String, String> weChatUser(String unionid, String nickname) {
        java.util.Map<String, String> who = new java.util.HashMap<>();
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
        View bind = top(again, WxLoginFragment.class).getView();
        assertTrue(AppTestSupport.visibleTexts(bind).containsAll(java.util.Arrays.asList("[请输入手机号]", "[请输入验证码]", "绑定并登录")));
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
}
