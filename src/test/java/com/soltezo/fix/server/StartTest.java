package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.fragment.login.LoginFragment;
import com.soltezo.fix.server.ui.view.AutoScaleTextView;
import com.soltezo.fix.server.ui.view.dialog.LoadingDialog;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Splash, privacy statement, intro pages, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
    }

    @Test
    public void acceptingThePrivacyStatementLeadsThroughTheIntroToLogin() throws Exception {
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        MessageDialog privacy = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals("报修管家", ((AutoScaleTextView) enter.findViewById(R.id.a_splash_text)).getText().toString());
        privacy.findViewById(R.id._d_message_bottom_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        idle(5000);

        Intent intro = nextStarted(enter);
        assertEquals(Enter0Activity.class.getName(), intro.getComponent().getClassName());
        Enter0Activity enter0 = Robolectric.buildActivity(Enter0Activity.class, intro).setup().get();
        assertTrue(AppTestSupport.showsText(enter0.getWindow().getDecorView(), "跳过"));
        AppTestSupport.itemWithText(enter0.getWindow().getDecorView(), "跳过").performClick();

        Intent again = nextStarted(enter0);
        assertEquals(EnterActivity.class.getName(), again.getComponent().getClassName());
        EnterActivity enter2 = Robolectric.buildActivity(EnterActivity.class, again).setup().get();
        // The config answer of the first start brought the statement's version and text, so it is
        // asked once more, now with its text.
        MessageDialog withText = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(withText != privacy && withText.isShowing());
        withText.findViewById(R.id._d_message_bottom_right).performClick();
        idle(5000);

        Intent login = nextStarted(enter2);
        assertEquals(LoginAcitvity.class.getName(), login.getComponent().getClassName());
        ActivityController<LoginAcitvity> loginController = Robolectric.buildActivity(LoginAcitvity.class, login).setup();
        LoginAcitvity loginActivity = loginController.get();
        assertNotNull(loginActivity.findFragment(LoginFragment.class));
        assertEquals(View.VISIBLE, loginActivity.findViewById(R.id.f_login_btn).getVisibility());
        assertNotNull(loginActivity.findViewById(R.id.f_login_account));
        assertNotNull(loginActivity.findViewById(R.id.f_login_pwd));
        // The login screen reads in Chinese: its tabs, fields, buttons and links.
        View screen = loginActivity.getWindow().getDecorView();
        assertTrue(AppTestSupport.visibleTexts(screen).toString(), AppTestSupport.showsText(screen, "验证码登录", "账号登录",
                "请输入手机号", "请输入验证码", "获取验证码", "登录", "注册", "忘记密码", "《用户协议》", "《隐私政策》", "备案信息"));

        // The agreement link opens the page whose address the config answer carries, served by the stand-in.
        loginActivity.findViewById(R.id.f_login_reg_agree).performClick();
        idle(500);
        WebViewFragment agreement = loginActivity.findFragment(WebViewFragment.class);
        assertTrue(agreement != null && agreement.isResumed());
        String url = Shadows.shadowOf(agreement.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppTestSupport.backend().baseUrl()));
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h3>用户服务协议</h3>"));
        }
    }

    @Test
    public void decliningShowsTheConfirmationWhoseLeftButtonClosesTheApp() {
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id._d_message_bottom_left).performClick();

        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm != privacy && confirm.isShowing());
        confirm.findViewById(R.id._d_message_bottom_right).performClick();
        MessageDialog shownAgain = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(shownAgain.isShowing());

        shownAgain.findViewById(R.id._d_message_bottom_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_left).performClick();
        assertTrue(enter.isFinishing());
    }
}
