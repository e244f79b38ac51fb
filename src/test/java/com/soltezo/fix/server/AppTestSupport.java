package com.soltezo.fix.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltezo.fix.backend.Backend;
import com.soltezo.fix.server.utils.CacheUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared by the tests: one backend stand-in on a free loopback port for the whole run, the app
 * pointed at it through the APIURL_V2 setting, and waiting for the app's RxJava requests.
 */
public final class AppTestSupport {

    private static Backend backend;

    private AppTestSupport() {
    }

    public static synchronized Backend backend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        return backend;
    }

    /** Points the app at the stand-in, as the README's start command does. */
    public static void pointAppAtBackend() throws Exception {
        // CacheUtils keeps the preferences of the previous test's application in a static field.
        java.lang.reflect.Field sp = CacheUtils.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
        CacheUtils.putString(RuntimeEnvironment.getApplication(), "APIURL_V2", backend().baseUrl());
        com.soltezo.fix.server.net.BaseRetrofit.restartNet();
    }

    /** Runs the main looper until the condition holds (requests run on RxJava's io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in time");
    }

    public static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The texts a person sees in a view tree: shown TextViews with text. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The start screen with the statement accepted, the login screen, and admin logged in through it. */
    public static MainActivity loggedInAsAdmin() throws Exception {
        org.robolectric.Robolectric.buildActivity(EnterActivity.class).setup();
        ((com.soltezo.fix.server.ui.view.dialog.MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id._d_message_bottom_right).performClick();
        waitFor(() -> !CacheUtils.getString(App.getContext(), "USER_AUTH_V2", "").isEmpty());
        LoginAcitvity login = org.robolectric.Robolectric.buildActivity(LoginAcitvity.class).setup().get();
        login.findViewById(R.id.f_login_tv_account).performClick();
        idle(300);
        ((TextView) login.findViewById(R.id.f_login_account)).setText("admin");
        ((TextView) login.findViewById(R.id.f_login_pwd)).setText("admin123");
        login.findViewById(R.id.f_login_checkbox).performClick();
        login.findViewById(R.id.f_login_btn).performClick();
        waitFor(() -> { idle(200); return login.isFinishing(); });
        return org.robolectric.Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
    }
}
