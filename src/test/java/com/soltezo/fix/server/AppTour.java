package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.nextStarted;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command (not part of the test suite): starts the backend stand-in and the
 * app from EnterActivity, goes through the screens a new user reaches, and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    private static void show(String screen, Activity activity) {
        System.out.println("== " + screen + ": " + visibleTexts(activity.getWindow().getDecorView()));
    }

    private static Dialog showDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== " + name + ": " + visibleTexts(dialog.getWindow().getDecorView()));
        return dialog;
    }

    @Test
    public void tour() throws Exception {
        AppTestSupport.pointAppAtBackend();
        System.out.println("Backend stand-in at " + AppTestSupport.backend().baseUrl());
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        show("Splash (EnterActivity)", enter);
        showDialog("Privacy statement").findViewById(R.id._d_message_bottom_right).performClick();
        idle(5000);

        Intent intent = nextStarted(enter);
        Activity intro = Robolectric.buildActivity(Enter0Activity.class, intent).setup().get();
        show("Intro (Enter0Activity)", intro);
        intro.findViewById(R.id.f_three_btn).performClick();

        Activity enter2 = Robolectric.buildActivity(EnterActivity.class, nextStarted(intro)).setup().get();
        showDialog("Privacy statement, with the text from the config").findViewById(R.id._d_message_bottom_right).performClick();
        idle(5000);

        Activity login = Robolectric.buildActivity(LoginAcitvity.class, nextStarted(enter2)).setup().get();
        show("Login (LoginAcitvity)", login);

        login.findViewById(R.id.f_login_tv_account).performClick();
        idle(300);
        ((TextView) login.findViewById(R.id.f_login_account)).setText("admin");
        ((TextView) login.findViewById(R.id.f_login_pwd)).setText("admin123");
        login.findViewById(R.id.f_login_checkbox).performClick();
        login.findViewById(R.id.f_login_btn).performClick();
        AppTestSupport.waitFor(() -> { idle(200); return login.isFinishing(); });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
        String[] tabs = {"Work bench", "Messages", "Board", "Personal page"};
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < tabs.length; i++) {
            bar.getChildAt(i).performClick();
            idle(3000);
            show("Main screen, " + tabs[i] + " (MainActivity)", main);
        }
    }
}
