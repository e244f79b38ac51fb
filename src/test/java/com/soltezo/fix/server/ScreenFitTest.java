package com.soltezo.fix.server;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltezo.fix.server.ui.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The app on a phone of 360 by 740 dp, with native graphics, walked by touch from the start: each
 * control or text that a screen shows has a size, lies on the screen (or in a list or scroll view
 * that brings it there), is not covered, has a word or picture and does not take its background's
 * colour; each step is a touch at the control's centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenFitTest {

    @Test
    public void theScreensFromTheStartFitAPhoneAndTakeTouches() throws Exception {
        AppTestSupport.pointAppAtBackend();
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        fits(enter.getWindow().getDecorView());
        Dialog privacy = ShadowDialog.getLatestDialog();
        fits(privacy.getWindow().getDecorView());
        touch(privacy.findViewById(R.id._d_message_bottom_right));
        AppTestSupport.idle(5000);
        Enter0Activity intro = Robolectric.buildActivity(Enter0Activity.class, AppTestSupport.nextStarted(enter)).setup().get();
        fits(intro.getWindow().getDecorView());
        touch(AppTestSupport.itemWithText(intro.getWindow().getDecorView(), "跳过"));
        EnterActivity again = Robolectric.buildActivity(EnterActivity.class, AppTestSupport.nextStarted(intro)).setup().get();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_right));
        AppTestSupport.idle(5000);

        LoginAcitvity login = Robolectric.buildActivity(LoginAcitvity.class, AppTestSupport.nextStarted(again)).setup().get();
        fits(login.getWindow().getDecorView());
        touch(login.findViewById(R.id.f_login_tv_account));
        fits(login.getWindow().getDecorView());
        ((TextView) login.findViewById(R.id.f_login_account)).setText("admin");
        ((TextView) login.findViewById(R.id.f_login_pwd)).setText("admin123");
        touch(login.findViewById(R.id.f_login_checkbox));
        touch(login.findViewById(R.id.f_login_btn));
        AppTestSupport.waitFor(() -> login.isFinishing());

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.nextStarted(login)).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            touch(bar.getChildAt(i));
            AppTestSupport.idle(3000);
            fits(main.getWindow().getDecorView());
        }

        // A list from the work bench, with its rows.
        touch(bar.getChildAt(MainFragment.WORK_BENCH));
        AppTestSupport.idle(1000);
        touch(AppTestSupport.itemWithText(main.findViewById(R.id.f_main_work_bench_function_order), "待处理"));
        AppTestSupport.waitFor(() -> AppTestSupport.lists(AppTestSupport.topOf(main).getView()).stream().anyMatch(l -> l.getChildCount() > 0));
        fits(main.getWindow().getDecorView());
        main.onBackPressed();

        // The settings of the personal page, and the question its 退出登录 asks.
        AppTestSupport.idle(1000);
        touch(bar.getChildAt(MainFragment.MY));
        touch(main.findViewById(R.id.f_main_my_setting));
        AppTestSupport.idle(1000);
        fits(main.getWindow().getDecorView());
        touch(AppTestSupport.topOf(main).getView().findViewById(R.id.f_setting_logout));
        Dialog logout = ShadowDialog.getLatestDialog();
        fits(logout.getWindow().getDecorView());
        touch(logout.findViewById(R.id._d_message_bottom_left));
        assertTrue(!logout.isShowing() && !main.isFinishing());
    }

    private static void fits(View root) {
        AppTestSupport.idle(300);
        List<String> faults = faults(root);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The faults of the shown tree: one line each, naming the view. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        check(root, root, out);
        return out;
    }

    private static void check(View root, View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (isControl(v)) {
            String fault = fault(root, v);
            if (fault != null) out.add(fault + ": " + describe(v));
        }
        if (v instanceof ViewGroup && !(v instanceof ViewPager && v != root)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) check(root, g.getChildAt(i), out);
        } else if (v instanceof ViewPager) {
            ViewPager pager = (ViewPager) v;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() - pager.getScrollX() == 0) check(root, page, out); // the page shown
            }
        }
    }

    /** A control or text a person would use: a shown text, a field, or something that takes a touch (a list is none; its rows are). */
    private static boolean isControl(View v) {
        if (v instanceof EditText) return true;
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0;
        if (!v.isClickable() || v instanceof AbsListView || v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView) return false;
        return !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0 || shows(v) || v.getWidth() > 0 && v.getHeight() > 0;
    }

    private static String fault(View root, View v) {
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return "0 px (" + v.getWidth() + "x" + v.getHeight() + ")";
        Rect r = rectIn(root, v);
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        View vScroll = scroller(v, true), hScroll = scroller(v, false);
        Rect box = new Rect(screen);
        if (vScroll != null) box.intersect(rectIn(root, vScroll));
        if (hScroll != null) box.intersect(rectIn(root, hScroll));
        if (hScroll == null && (r.left < box.left || r.right > box.right)) return "off the screen sideways " + r.toShortString();
        if (vScroll == null && (r.top < box.top || r.bottom > box.bottom)) return "off the screen " + r.toShortString();
        Rect seen = new Rect(r);
        if (!seen.intersect(box)) return null; // scrolled away in its list
        View hit = hit(root, seen.centerX(), seen.centerY());
        if (hit != null && !related(hit, v)) return "covered by " + describe(hit);
        if (v.isClickable() && !(v instanceof TextView) && plain(v) && !shows(v) && !painted(v.getBackground())) return "no word or picture";
        if (v instanceof TextView && !(v instanceof EditText)) {
            int text = ((TextView) v).getCurrentTextColor(), back = background(v);
            if (contrast(text, back) < 1.5) return "text in the colour of its background";
        }
        return null;
    }

    /** A view of the platform's own classes, which draws nothing but its background, text and pictures. */
    private static boolean plain(View v) {
        String name = v.getClass().getName();
        return name.startsWith("android.") || name.startsWith("androidx.appcompat.") || name.startsWith("androidx.constraintlayout.");
    }

    static Rect rectIn(View root, View v) {
        int[] a = new int[2], b = new int[2];
        v.getLocationInWindow(a);
        root.getLocationInWindow(b);
        return new Rect(a[0] - b[0], a[1] - b[1], a[0] - b[0] + v.getWidth(), a[1] - b[1] + v.getHeight());
    }

    /** The nearest ancestor that scrolls or slides the view into sight, up or down (vertical) or sideways. */
    private static View scroller(View v, boolean vertical) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View s = (View) p;
            if (vertical && (s instanceof ScrollView || s instanceof NestedScrollView || s instanceof AbsListView || s instanceof android.webkit.WebView
                    || s instanceof com.sothree.slidinguppanel.SlidingUpPanelLayout
                    || s instanceof RecyclerView && ((RecyclerView) s).getLayoutManager() != null && ((RecyclerView) s).getLayoutManager().canScrollVertically())) return s;
            if (!vertical && (s instanceof HorizontalScrollView || s instanceof ViewPager || s instanceof com.yanzhenjie.recyclerview.SwipeMenuLayout
                    || s instanceof RecyclerView && ((RecyclerView) s).getLayoutManager() != null && ((RecyclerView) s).getLayoutManager().canScrollHorizontally())) return s;
        }
        return null;
    }

    /** The topmost control at the point, as a touch or a look finds it. */
    static View hit(View root, int x, int y) {
        if (root.getVisibility() != View.VISIBLE) return null;
        Rect r = rectIn(root.getRootView(), root);
        if (!r.contains(x, y)) return null;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = hit(g.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return isControl(root) && root.getWidth() > 0 ? root : null;
    }

    private static boolean related(View a, View b) {
        for (View p = a; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == b) return true;
        for (View p = b; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == a) return true;
        return false;
    }

    /** Whether a text, hint or picture shows in the view's tree. */
    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0)) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof TextView) for (Drawable d : ((TextView) v).getCompoundDrawables()) if (d != null) return true;
        if (painted(v.getBackground()) && !(v instanceof ViewGroup)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    private static boolean painted(Drawable d) {
        if (d == null) return false;
        if (d instanceof ColorDrawable) return android.graphics.Color.alpha(((ColorDrawable) d).getColor()) > 0;
        return true;
    }

    /** The colour behind the view: its own or its nearest ancestor's plain background, else the window's. */
    private static int background(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            Drawable d = p.getBackground();
            if (d instanceof ColorDrawable && android.graphics.Color.alpha(((ColorDrawable) d).getColor()) > 200) return ((ColorDrawable) d).getColor();
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
            if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            }
        }
        return 0xFFFAFAFA;
    }

    /** The contrast ratio of two colours (1 for the same colour, 21 for black on white). */
    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double[] rgb = {android.graphics.Color.red(c) / 255.0, android.graphics.Color.green(c) / 255.0, android.graphics.Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    static String describe(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            id = "#" + v.getId();
        }
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        return v.getClass().getSimpleName() + " " + id + text + " " + rectIn(v.getRootView(), v).toShortString();
    }

    /** A touch at the control's centre, as a finger gives it, after checking the control can take it. */
    public static void touch(View v) {
        AppTestSupport.idle(100);
        View root = v.getRootView();
        String fault = fault(root, v);
        assertTrue(describe(v) + ": " + fault, fault == null);
        Rect r = rectIn(root, v);
        Rect shown = new Rect();
        assertTrue(describe(v) + ": out of sight", v.getGlobalVisibleRect(shown) && shown.contains(r.centerX(), r.centerY()));
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        AppTestSupport.idle(300);
    }
}
