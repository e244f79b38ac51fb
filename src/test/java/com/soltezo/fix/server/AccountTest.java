package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.ui.fragment.my.AccountFragment;
import com.soltezo.fix.server.ui.fragment.my.SettingFragment;
import com.soltezo.fix.server.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The personal page's account screen changes the mobile with an SMS code and shows the new number. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        // Robolectric's player needs to be told what a media source holds: the order sounds last a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private MainActivity loggedIn() throws Exception {
        return AppTestSupport.loggedInAsAdmin();
    }


    /** Personal page, settings, account, then the change-mobile screen; answers the account screen too. */
    private static View changeMobileScreen(MainActivity main) {
        top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MY).performClick();
        idle(500);
        main.findViewById(R.id.f_main_my_setting).performClick();
        top(main, SettingFragment.class).getView().findViewById(R.id.f_setting_account).performClick();
        top(main, AccountFragment.class).getView().findViewById(R.id.f_account_mobile).performClick();
        return top(main, VerificationFragment_v2185.class).getView();
    }

    /** Asks for a code for the mobile and enters the one given by the code function, then 完成. */
    private static void change(View screen, String mobile, java.util.function.Function<String, String> code) throws Exception {
        ((TextView) screen.findViewById(R.id.f_forget_pwd_mobile)).setText(mobile);
        screen.findViewById(R.id.f_forget_pwd_mobile_send).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(AppTestSupport.backend().smsCode(mobile));
        ((TextView) screen.findViewById(R.id.f_forget_pwd_mobile_code)).setText(code.apply(AppTestSupport.backend().smsCode(mobile)));
        screen.findViewById(R.id.f_forget_pwd_btn_next).performClick();
    }

    @Test
    public void theNewMobileComesBackToTheAccountScreen() throws Exception {
        MainActivity main = loggedIn();
        View screen = changeMobileScreen(main);
        change(screen, "13900000021", code -> code);
        waitFor(() -> { idle(200); List<Fragment> s = main.getSupportFragmentManager().getFragments();
            return s.get(s.size() - 1) instanceof AccountFragment; });
        View account = top(main, AccountFragment.class).getView();
        assertTrue(AppTestSupport.visibleTexts(account.findViewById(R.id.f_account_mobile)).contains("13900000021"));
        // The backend keeps it: with the stored number wiped, the personal page's user-info answer brings it back.
        UserUtils.setUserMobile(main, "");
        main.onBackPressed();
        top(main, SettingFragment.class);
        main.onBackPressed();
        top(main, MainFragment.class);
        TextView mobile = main.findViewById(R.id.f_main_my_mobile);
        waitFor(() -> "13900000021".contentEquals(mobile.getText()));
    }

    @Test
    public void aWrongCodeIsRefusedOnScreen() throws Exception {
        MainActivity main = loggedIn();
        View screen = changeMobileScreen(main);
        change(screen, "13900000022", code -> code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        top(main, VerificationFragment_v2185.class);
    }
}
