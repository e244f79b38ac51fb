package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.SearchTaskResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SearchTaskOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the work bench's task group (我的任务): an engineer's tasks, dealing one to its end, its enquiry, the search. */
@RunWith(RobolectricTestRunner.class)
public class TaskOrderTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the engineer has let the app use the location (the sign-in map asks for it)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // and no position is to be had here: the served AMap client, offline, would give up only after some ten
        // seconds, so it is taken out and LocationUtils answers "no location" at once, as it does without one
        java.lang.reflect.Field client = LocationUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(LocationUtils.getInstance(RuntimeEnvironment.getApplication()), null);
    }

    private static MainActivity loggedIn(String account, String password) throws Exception {
        MainActivity main = AppTestSupport.loggedInAs(account, password);
        top(main, MainFragment.class);
        waitFor(() -> itemWithText(main.findViewById(R.id.f_main_work_bench_function_work), "待处理") != null);
        return main;
    }

    /** The list row holding the text, scrolled into view. */
    private static View row(View list, String text) {
        List<View> shown = new ArrayList<>();
        find(list, shown, RecyclerView.class);
        RecyclerView rows = (RecyclerView) shown.get(0);
        for (int i = 0; i < rows.getAdapter().getItemCount() && itemWithText(rows, text) == null; i++) {
            rows.scrollToPosition(i);
            idle(100);
        }
        return itemWithText(rows, text);
    }

    /** A stroke drawn on the signature pad on top, then 确认签字. */
    private static void sign(MainActivity main) {
        View pad = topOf(main).getView().findViewById(R.id.a_sing_view);
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 80, 60, 0));
        itemWithText(topOf(main).getView(), "确认签字").performClick();
    }

    /** The TextView showing exactly the text (itself, also inside a list item). */
    private static View textView(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the grid item holding it as a person's touch would reach it. */
    private static void tap(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) v.getParent();
                int position = grid.getPositionForView(v);
                grid.performItemClick(v, position, grid.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** Whether the screen on top shows each text. */
    private static boolean topShows(MainActivity main, String... texts) {
        View view = topOf(main).getView();
        return view != null && showsText(view, texts);
    }

    private static String texts(MainActivity main) {
        View view = topOf(main).getView();
        androidx.fragment.app.Fragment f = topOf(main);
        return view == null ? "(no view " + f.getLifecycle().getCurrentState() + " added " + f.isAdded() + " " + main.getSupportFragmentManager().getFragments() + ")" : visibleTexts(view).toString();
    }

    private static void pullToRefresh(MainActivity main) {
        List<View> lists = new ArrayList<>();
        find(topOf(main).getView(), lists, SmartRefreshLayout.class);
        for (View v : lists) ((SmartRefreshLayout) v).autoRefresh();
    }

    /** The shown views of the type in the tree (those of the tab on show). */
    private static void find(View view, List<View> found, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) find(((android.view.ViewGroup) view).getChildAt(i), found, type);
        }
    }

    private static boolean dialogShowing(String button) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && itemWithText(d.getWindow().getDecorView(), button) != null;
    }

    /** Presses the button of the dialog on top. */
    private static void answer(String button) throws Exception {
        waitFor(() -> dialogShowing(button));
        System.out.println("== dialog " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        itemWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void anEngineerDealsATaskToItsEnd() throws Exception {
        MainActivity main = loggedIn("engineer1", "eng123");
        View bench = main.findViewById(R.id.f_main_work_bench_function_work);
        System.out.println("== bench " + visibleTexts(bench));
        itemWithText(bench, "待处理").performClick();
        MainListFragment list = top(main, MainListFragment.class);
        try { waitFor(() -> row(list.getView(), "住院部二楼中央空调不制冷") != null); } finally { System.out.println("== list " + visibleTexts(list.getView()) + " " + topOf(main)); }
        row(list.getView(), "住院部二楼中央空调不制冷").performClick();
        idle(2000);
        try { waitFor(() -> showsText(topOf(main).getView(), "上门")); } finally { System.out.println("== deal " + topOf(main) + visibleTexts(topOf(main).getView())); }
        ((View) itemWithText(topOf(main).getView(), "上门").getParent()).performClick();
        answer("确定");
        try { waitFor(() -> topOf(main) == list && row(list.getView(), "住院部二楼中央空调不制冷") != null
                && showsText(row(list.getView(), "住院部二楼中央空调不制冷"), "签到")); }
        finally { System.out.println("== back " + topOf(main) + visibleTexts(topOf(main).getView())); }

        // signs in on arrival, from the map screen where no location is to be had
        itemWithText(row(list.getView(), "住院部二楼中央空调不制冷"), "签到").performClick();
        try { waitFor(() -> topShows(main, "以此位置签到")); }
        finally { System.out.println("== sign " + topOf(main) + texts(main) + " dialog " + (ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().isShowing() + " " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()))); }
        itemWithText(topOf(main).getView(), "签到").performClick();
        answer("签到");
        try { waitFor(() -> topOf(main) == list && showsText(row(list.getView(), "住院部二楼中央空调不制冷"), "服务完成")); }
        finally { System.out.println("== signed " + topOf(main) + texts(main)); }

        // finishes it: the device SN its deal requires first
        itemWithText(row(list.getView(), "住院部二楼中央空调不制冷"), "服务完成").performClick();
        try { waitFor(() -> topShows(main, "服务完成", "住院部二楼中央空调不制冷")); }
        finally { System.out.println("== deal2 " + topOf(main) + texts(main)); }
        View deal = topOf(main).getView();
        itemWithText(deal, "服务完成").performClick();
        waitFor(() -> "请填写设备编号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(topShows(main, "服务完成"));
        ((android.widget.EditText) itemWithText(deal, "设备编号").getRootView().findViewById(R.id.report_sn).findViewById(R.id.left_edit_text)).setText("SNAC-3011");
        itemWithText(deal, "服务完成").performClick();
        answer("确定");
        try { waitFor(() -> dialogShowing("生成工作单")); } finally { System.out.println("== finishing " + texts(main) + " dialog " + (ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().isShowing() + " " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) + ShadowToast.getTextOfLatestToast()); }
        answer("生成工作单");
        try { waitFor(() -> topShows(main, "请客户在此处签字")); }
        finally { System.out.println("== signature " + topOf(main) + texts(main)); }

        // the customer signs the work sheet
        sign(main);
        try { waitFor(() -> topOf(main) == list); }
        finally { System.out.println("== signed2 " + topOf(main) + texts(main)); }

        // done, it waits for confirmation: off the list to deal, on the one under way
        waitFor(() -> row(list.getView(), "住院部二楼中央空调不制冷") == null && row(list.getView(), "多媒体教室投影仪画面闪烁") != null);
        ((View) itemWithText(list.getView().findViewById(R.id.bottomBar), "进行中").getParent()).performClick();
        pullToRefresh(main);
        try { waitFor(() -> row(list.getView(), "住院部二楼中央空调不制冷") != null); }
        finally { System.out.println("== ongoing " + texts(main)); }
        main.onBackPressed();
        top(main, MainFragment.class);
        waitFor(() -> showsText(bench, "3", "待处理", "3", "进行中"));
        System.out.println("== bench2 " + visibleTexts(bench));

        // the entry of the list under way opens on its own tab
        itemWithText(bench, "进行中").performClick();
        MainListFragment ongoing = top(main, MainListFragment.class);
        try { waitFor(() -> row(ongoing.getView(), "住院部二楼中央空调不制冷") != null); }
        finally { System.out.println("== ongoing2 " + texts(main)); }
        main.onBackPressed();
        top(main, MainFragment.class);
        itemWithText(bench, "搜索").performClick();
        View form = top(main, SearchTaskOrderFragment.class).getView();
        ((android.widget.EditText) form.findViewById(R.id.f_search_order_order_des).findViewById(R.id.left_edit_text)).setText("投影仪");
        itemWithText(form, "搜索").performClick();
        try { waitFor(() -> topOf(main) instanceof SearchTaskResuleListFragment && row(topOf(main).getView(), "多媒体教室投影仪画面闪烁") != null); }
        finally { System.out.println("== found " + texts(main)); }
    }

    @Test
    public void anEnquirySetOnATaskShowsInItsEnquiryList() throws Exception {
        MainActivity main = loggedIn("engineer1", "eng123");
        View bench = main.findViewById(R.id.f_main_work_bench_function_work);
        itemWithText(bench, "待处理").performClick();
        MainListFragment list = top(main, MainListFragment.class);
        waitFor(() -> row(list.getView(), "多媒体教室投影仪画面闪烁") != null);
        row(list.getView(), "多媒体教室投影仪画面闪烁").performClick();
        try { waitFor(() -> topShows(main, "开始询价")); } finally { System.out.println("== task " + texts(main)); }
        itemWithText(topOf(main).getView(), "开始询价").performClick();
        try { waitFor(() -> topShows(main, "添加费用", "提交")); } finally { System.out.println("== enquiry " + topOf(main) + texts(main)); }
        View enquiry = topOf(main).getView();
        // an enquiry without a part or a cost is refused on screen
        itemWithText(enquiry, "提交").performClick();
        waitFor(() -> "请至少添加备件/费用中的一项，完成询价".equals(ShadowToast.getTextOfLatestToast()));
        tap(itemWithText(enquiry, "添加费用"));
        try { waitFor(() -> topShows(main, "投影仪检测费")); } finally { System.out.println("== costs " + topOf(main) + texts(main)); }
        textView(topOf(main).getView(), "投影仪检测费").performClick();
        itemWithText(topOf(main).getView(), "完成").performClick();
        try { waitFor(() -> topShows(main, "投影仪检测费", "总费用：80.00元")); } finally { System.out.println("== priced " + topOf(main) + texts(main)); }
        // submitted with the customer's signature
        itemWithText(topOf(main).getView(), "提交").performClick();
        try { waitFor(() -> topShows(main, "请签字确认")); } finally { System.out.println("== enquiry sign " + topOf(main) + texts(main)); }
        sign(main);
        try { waitFor(() -> topOf(main) == list); } finally { System.out.println("== submitted " + topOf(main) + texts(main)); }
        row(list.getView(), "多媒体教室投影仪画面闪烁").performClick();
        try { waitFor(() -> topShows(main, "查看询价")); } finally { System.out.println("== task2 " + texts(main)); }
        itemWithText(topOf(main).getView(), "查看询价").performClick();
        try { waitFor(() -> topShows(main, "投影仪检测费", "总费用：80.00元") && !topShows(main, "提交")); } finally { System.out.println("== enquiry2 " + topOf(main) + texts(main)); }
    }
}
