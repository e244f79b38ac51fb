package com.soltezo.fix.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.backend.Backend;
import com.soltezo.fix.server.utils.CacheUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // ButterKnife takes one click until its posted re-enable runs; one left pending when the previous test ended
        // is dropped with that test's main looper, which would leave every bound click of this test ignored.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        com.soltezo.fix.server.net.BaseRetrofit.restartNet();
    }

    /** Runs the main looper until the condition holds (requests run on RxJava's io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000; // a loaded machine can take a while over a screen's requests
        while (System.currentTimeMillis() < end) {
            idle(20); // the app's own delays run as time passes
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        List<String> toasts = new ArrayList<>();
        for (android.widget.Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) toasts.add(String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(Shadows.shadowOf(t), "text")));
        throw new AssertionError("condition not reached in time; toasts shown: " + toasts);
    }

    /** A stroke drawn on the signature pad. */
    public static void stroke(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 80, 60, 0));
    }

    /** Whether the order or task screen on top shows the time as its 客户预约 (the row is there once the screen's order page is). */
    public static boolean booked(FragmentActivity main, String time) {
        View row = topOf(main).getView().findViewById(R.id.report_appointment_time);
        return row != null && showsText(row, "客户预约", time);
    }

    /** Whether the order or task screen on top shows the texts on its 预约时间 row (the servicer's time, who set it). */
    public static boolean appointmentShows(FragmentActivity main, String... texts) {
        View row = topOf(main).getView().findViewById(R.id.server_appointment_time);
        return row != null && showsText(row, texts);
    }

    /** The search form's 客户 row opened (MyCustomerListFragment), the named customer checked and confirmed. */
    public static void pickCustomer(FragmentActivity main, View form, String name) throws Exception {
        form.findViewById(R.id.f_search_order_company_select).performClick();
        View customers = top(main, com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment.class).getView();
        waitFor(() -> itemWithText(customers, name) != null);
        itemWithText(customers, name).findViewById(R.id.i_customer_list_check).performClick();
        customers.findViewById(R.id.v_bottom_btn).performClick();
    }

    /** A tap on the picker wheel's row the steps below its middle one: the wheel turns to it, as after a short scroll. */
    public static void turn(View wheel, int steps) {
        float y = (((ViewGroup) wheel).getChildCount() / 2 + steps + 0.5f) * 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, y, 0));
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

    /** The start screen with the statement accepted (when it shows), then the login screen. */
    public static LoginAcitvity loginScreen() throws Exception {
        EnterActivity enter = org.robolectric.Robolectric.buildActivity(EnterActivity.class).setup().get();
        waitFor(() -> {
            // The statement is shown at the app's first start only; it need not be the latest dialog, as an answer to the
            // previous test's last screen can land now and show that screen's loading dialog.
            for (android.app.Dialog statement : new ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
                if (statement instanceof com.soltezo.fix.server.ui.view.dialog.MessageDialog && statement.isShowing()) statement.findViewById(R.id._d_message_bottom_right).performClick();
            }
            return !CacheUtils.getString(App.getContext(), "USER_AUTH_V2", "").isEmpty();
        });
        idle(3100); // the splash ends and the start screen starts its next one, which the test leaves for the login screen
        while (nextStarted(enter) != null) ;
        return org.robolectric.Robolectric.buildActivity(LoginAcitvity.class).setup().get();
    }

    /** Account and password typed into LoginFragment, the agreement ticked and 登录 pressed. */
    public static void fillIn(LoginAcitvity login, String account, String password) {
        login.findViewById(R.id.f_login_tv_account).performClick();
        idle(300); // ButterKnife takes the next click once the main looper has run
        ((TextView) login.findViewById(R.id.f_login_account)).setText(account);
        ((TextView) login.findViewById(R.id.f_login_pwd)).setText(password);
        login.findViewById(R.id.f_login_checkbox).performClick();
        login.findViewById(R.id.f_login_btn).performClick();
    }

    /** The app's start, the login screen, and the seed user logged in through it: the main screen it starts. */
    public static MainActivity loggedInAs(String account, String password) throws Exception {
        LoginAcitvity login = loginScreen();
        fillIn(login, account, password);
        waitFor(() -> { idle(200); return login.isFinishing(); });
        return org.robolectric.Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
    }

    public static MainActivity loggedInAsAdmin() throws Exception {
        return loggedInAs("admin", "admin123");
    }

    /** The screen on top of the activity's stack, shown and of the type. */
    public static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        idle(1000);
        Fragment top = topOf(activity);
        assertEquals(type, top.getClass());
        assertTrue(top.isResumed() && !top.isHidden());
        return type.cast(top);
    }

    public static Fragment topOf(FragmentActivity activity) {
        List<Fragment> screens = activity.getSupportFragmentManager().getFragments();
        return screens.get(screens.size() - 1);
    }

    /** The view showing exactly the text, or the list item (a direct child of a RecyclerView) holding it; null if none. */
    public static View itemWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = itemWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return root instanceof RecyclerView ? ((ViewGroup) root).getChildAt(i) : found;
            }
        }
        return null;
    }

    /** Whether each part shows in a visible text of the tree. */
    public static boolean showsText(View root, String... parts) {
        List<String> texts = visibleTexts(root);
        for (String part : parts) {
            boolean found = false;
            for (String text : texts) found |= text.contains(part);
            if (!found) return false;
        }
        return true;
    }

    /** Whether a TextView of the tree holds the text, shown or not. */
    public static boolean holdsText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (holdsText(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static EditText firstEdit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstEdit(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The toolbar's action view (a TitleToolbar action), searched in the tree; null if none. */
    public static View toolbarAction(View root) {
        if (root.getTag() instanceof com.soltezo.fix.server.ui.view.TitleToolbar.Action) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = toolbarAction(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text lines of a PDF the stand-in wrote (each "<hex> Tj", UTF-16BE); its body starts with %PDF. */
    public static List<String> pdfLines(java.io.File file) throws Exception {
        String body = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.US_ASCII);
        assertTrue(body.startsWith("%PDF"));
        List<String> lines = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<([0-9A-F]+)> Tj").matcher(body);
        while (m.find()) {
            byte[] bytes = new java.math.BigInteger("01" + m.group(1), 16).toByteArray();
            lines.add(new String(bytes, 1, bytes.length - 1, java.nio.charset.StandardCharsets.UTF_16BE));
        }
        return lines;
    }

    /** Swipes the list row open and presses its menu button with the text (编辑, 删除). */
    public static void swipeMenu(View row, String button) {
        com.yanzhenjie.recyclerview.SwipeMenuLayout swipe = (com.yanzhenjie.recyclerview.SwipeMenuLayout) (row instanceof com.yanzhenjie.recyclerview.SwipeMenuLayout ? row : row.getParent());
        swipe.smoothOpenRightMenu(0);
        swipe.computeScroll();
        idle(300);
        ((View) itemWithText(swipe, button).getParent()).performClick();
    }

    /** The item of the shown list that holds the text, scrolled to (an item is about a screen tall). */
    public static View listItem(View list, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = scan(list, text)) != null);
        return found[0];
    }

    /** One pass over the shown list's items: the one holding the text, or null. */
    public static View scan(View list, String text) {
        RecyclerView shown = shownList(list);
        for (int i = 0; shown != null && shown.getAdapter() != null && i < shown.getAdapter().getItemCount(); i++) {
            shown.scrollToPosition(i);
            idle(100);
            View item = itemWithText(shown, text);
            if (item != null) return item;
        }
        return null;
    }

    public static RecyclerView shownList(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == R.id.b_refresh_fragment_recyclerview) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The list row (of any list of the top screen) holding the text, scrolled into view; waits for it. */
    public static View item(FragmentActivity main, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> { idle(200); found[0] = row(main, text); return found[0] != null; });
        return found[0];
    }

    /** The row of the top screen's lists that begins with the text, or null. */
    public static View row(FragmentActivity main, String text) {
        return rowWhere(main, item -> begins(item, text));
    }

    /** Whether a text under the view begins with the text (a department row adds its count of groups, " (1)"). */
    private static boolean begins(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (begins(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The first row of the top screen's lists, each scrolled through, that the test takes, or null. */
    public static View rowWhere(FragmentActivity main, java.util.function.Predicate<View> takes) {
        for (RecyclerView list : lists(topOf(main).getView())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle(50);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && takes.test(holder.itemView)) return holder.itemView;
            }
        }
        return null;
    }

    public static List<RecyclerView> lists(View v) {
        List<RecyclerView> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(lists(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** An entry of the top screen's add grid (故障类型, 添加备注, 添加备件 ...), once shown: the grid's item tap. */
    public static void addEntry(FragmentActivity main, String text) throws Exception {
        waitFor(() -> {
            idle(200);
            View grid = topOf(main).getView() == null ? null : topOf(main).getView().findViewById(R.id.v_add_info_grid);
            return grid != null && grid.isShown() && itemWithText(grid, text) != null;
        });
        AdapterView<?> grid = topOf(main).getView().findViewById(R.id.v_add_info_grid);
        View item = itemWithText(grid, text);
        while (item.getParent() != grid) item = (View) item.getParent();
        int position = grid.getFirstVisiblePosition() + grid.indexOfChild(item);
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
        idle(500);
    }
}
