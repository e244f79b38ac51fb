package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.top;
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
import com.soltezo.fix.server.ui.fragment.login.AddNameAndMobileInfoFragment;
import com.soltezo.fix.server.ui.fragment.login.RegistFragment;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.CacheUtils;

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
}
