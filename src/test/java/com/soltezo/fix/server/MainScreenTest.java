package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.loginScreen;
import static com.soltezo.fix.server.AppTestSupport.fillIn;
import static com.soltezo.fix.server.AppTestSupport.nextStarted;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.board.MainBoardFragment;
import com.soltezo.fix.server.ui.fragment.message.MainMessageFragment;
import com.soltezo.fix.server.ui.fragment.my.MainMyFragment;
import com.soltezo.fix.server.ui.fragment.my.MessageSettingFragment;
import com.soltezo.fix.server.ui.fragment.my.PushSettingFragment;
import com.soltezo.fix.server.ui.fragment.my.SettingFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.MainWorkBenchFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import java.util.List;


/** Logging in through LoginFragment, then the main screen's tabs and screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        // Robolectric's player needs to be told what a media source holds: the order sounds last a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }






    private static boolean shown(Fragment f) {
        return f.isResumed() && !f.isHidden();
    }

    @Test
    public void loggingInOpensTheMainScreenWithItsTabsAndScreens() throws Exception {
        LoginAcitvity login = loginScreen();
        fillIn(login, "admin", "admin123");
        waitFor(() -> { idle(200); return login.isFinishing(); }); // it starts the main screen a second later
        Intent started = nextStarted(login);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        MainFragment mainFragment = top(main, MainFragment.class);
        MainWorkBenchFragment bench = mainFragment.findChildFragment(MainWorkBenchFragment.class);
        assertTrue(shown(bench));
        waitFor(() -> showsText(bench.getView(), "我要报修"));
        // Each tab through the bottom bar, with something the backend computed from its data.
        Class<?>[] tabs = {MainMessageFragment.class, MainBoardFragment.class, MainMyFragment.class};
        String[] shows = {"本周六 9:00-12:00 系统升级", "李工(共", "王经理"};
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < tabs.length; i++) {
            bar.getChildAt(i + 1).performClick();
            Fragment tab = (Fragment) mainFragment.findChildFragment((Class) tabs[i]);
            assertTrue(tabs[i].getSimpleName(), shown(tab) && !shown(bench));
            String text = shows[i];
            waitFor(() -> showsText(tab.getView(), text));
        }

        main.findViewById(R.id.f_main_my_setting).performClick();
        top(main, SettingFragment.class);
        main.onBackPressed();
        top(main, MainFragment.class);
        // A single back press on 我的 asks first, as the other tabs do.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());

        bar.getChildAt(MainFragment.WORK_BENCH).performClick();
        idle(500);
        assertTrue(shown(bench));
        // The new repair report entry ("我要报修", menu id 1101) of the work bench's report group.
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_report), "我要报修").performClick();
        top(main, NewReportOrderFragment.class);
        main.onBackPressed();
        top(main, MainFragment.class);
        assertTrue(shown(bench));
    }

    @Test
    public void theMessageSettingsPickerReturnsTheChosenSystem() throws Exception {
        LoginAcitvity login = loginScreen();
        fillIn(login, "admin", "admin123");
        waitFor(() -> { idle(200); return login.isFinishing(); });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
        top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MY).performClick();
        idle(500);
        main.findViewById(R.id.f_main_my_setting).performClick();
        top(main, SettingFragment.class).getView().findViewById(R.id.f_setting_message).performClick();
        top(main, PushSettingFragment.class).getView().findViewById(R.id.f_push_setting_message).performClick();
        View screen = top(main, MessageSettingFragment.class).getView();
        idle(500);
        itemWithText(screen, "切换手机系统").performClick();
        idle(500);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        View shown = picker == null ? main.getWindow().getDecorView() : picker.getWindow().getDecorView();
        shown.findViewById(R.id.btnSubmit).performClick();
        idle(500);
        // The first system of the wheel is taken and its instructions are shown.
        TextView title = screen.findViewById(R.id.f_message_title);
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("设置方法"));
    }

    @Test
    public void aWrongPasswordIsRefusedOnScreenAndBackRightAfterTheRightOneLeavesQuietly() throws Exception {
        LoginAcitvity login = loginScreen();
        fillIn(login, "admin", "wrong");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        idle(2000);
        assertNull(nextStarted(login));
        assertTrue(!login.isFinishing());
        assertNotNull(login.findFragment(com.soltezo.fix.server.ui.fragment.login.LoginFragment.class));

        // The right password, and back pressed before the main screen is started a second later.
        ((TextView) login.findViewById(R.id.f_login_pwd)).setText("admin123");
        login.findViewById(R.id.f_login_btn).performClick();
        waitFor(() -> UserUtils.isLogin(login));
        login.onBackPressed();
        // The system ends the finished screen well within that second; Robolectric leaves it to the test.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(login);
        system.callActivityOnStop(login);
        system.callActivityOnDestroy(login);
        idle(2000);
        assertTrue(login.isDestroyed());
        assertNull(nextStarted(login));
    }
}
