package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;

import android.view.View;

import com.soltezo.fix.server.ui.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 6: service orders from the work bench's 订单池 group. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The shown view with exactly the text (a list item when inside a list), or null. */
    static View visible(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        View found = itemWithText(root, text);
        if (found == null) return null;
        if (root instanceof android.view.ViewGroup && !(root instanceof androidx.recyclerview.widget.RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View inner = visible(((android.view.ViewGroup) root).getChildAt(i), text);
                if (inner != null) return inner;
            }
            return null;
        }
        return found;
    }

    /** Waits until the top screen shows the text, then returns the view holding it. */
    static View shown(MainActivity main, String text) throws Exception {
        waitFor(() -> { idle(200); return visible(topOf(main).getView(), text) != null; });
        return visible(topOf(main).getView(), text);
    }

    /** Taps the entry of the deal screen's add grid (添加备注, 添加备件, 添加费用) as a finger would: the grid's item click. */
    static void add(MainActivity main, String text) throws Exception {
        View item = shown(main, text);
        android.widget.AdapterView<?> grid = topOf(main).getView().findViewById(R.id.v_add_info_grid);
        View row = item;
        while (row.getParent() != grid) row = (View) row.getParent();
        int position = grid.indexOfChild(row) + grid.getFirstVisiblePosition();
        grid.performItemClick(row, position, grid.getItemIdAtPosition(position));
    }

    /** The first shown text field of the tree. */
    static android.widget.EditText edit(View root) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.EditText) return (android.widget.EditText) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.EditText found = edit(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row (a RowView of the detail screens) whose title is the text. */
    static View row(MainActivity main, String title) throws Exception {
        View v = shown(main, title);
        while (!(v instanceof com.soltezo.fix.server.ui.view_2176.RowView)) v = (View) v.getParent();
        return v;
    }

    static void dump(MainActivity main, String what) {
        idle(1500);
        System.out.println("== " + what + " top=" + topOf(main).getClass().getSimpleName() + " " + visibleTexts(topOf(main).getView()));
    }

    static java.util.List<androidx.recyclerview.widget.RecyclerView> rvs(View v) {
        java.util.List<androidx.recyclerview.widget.RecyclerView> out = new java.util.ArrayList<>();
        if (v instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(rvs(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void tree(View v, String indent, StringBuilder out) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        String text = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        out.append(indent).append(v.getClass().getSimpleName()).append(" ").append(id).append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVIS").append(text).append("\n");
        if (v instanceof android.view.ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tree(((android.view.ViewGroup) v).getChildAt(i), indent + " ", out);
        }
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { T f = find(((android.view.ViewGroup) v).getChildAt(i), type); if (f != null) return f; }
        return null;
    }

    @Test
    public void exploreEnquiry() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        idle(1000);
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_order), "询价单").performClick();
        shown(main, "礼堂投影仪整机更换询价").performClick();
        shown(main, "添加备注");
        dump(main, "enquiry order");
        View r = row(main, "报价单");
        System.out.println("== row " + r + " l=" + r.hasOnClickListeners() + " id=" + r.getResources().getResourceEntryName(r.getId()) + " parentvis=" + ((View) r.getParent()).isShown());
        r.performClick();
        dump(main, "quotes");
        StringBuilder sb = new StringBuilder(); tree(topOf(main).getView(), "", sb); System.out.println("== TREE\n" + sb);
    }

    public void exploreScan() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        idle(1000);
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_order), "扫码识订单").performClick();
        dump(main, "scan");
        find(topOf(main).getView(), com.huawei.hms.hmsscankit.RemoteView.class).decoded("6209");
        shown(main, "多媒体教室投影无图像");
        dump(main, "scanned");
    }

    public void exploreSearch() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        idle(2000);
        androidx.recyclerview.widget.RecyclerView rv = main.findViewById(R.id.f_main_work_bench_function_order).findViewById(R.id.v_work_bench_recycler);
        System.out.println("== rv " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " lr=" + rv.isLayoutRequested() + " lmcount=" + rv.getLayoutManager().getItemCount());
        for (View p = rv; p != null && p.getParent() instanceof View; p = (View) p.getParent()) { String id=""; try { id = p.getResources().getResourceEntryName(p.getId()); } catch (Exception e) {} System.out.println("== up " + p.getClass().getSimpleName() + " " + id + " h=" + p.getHeight() + " mh=" + p.getMeasuredHeight() + " lp=" + (p.getLayoutParams() == null ? null : p.getLayoutParams().height)); }
        rv.getAdapter().notifyDataSetChanged();
        idle(500);
        System.out.println("== rv2 " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " lr=" + rv.isLayoutRequested());
        System.out.println("== rv " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight());
        System.out.println("== bench " + visibleTexts(main.findViewById(R.id.f_main_work_bench_function_order)));
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_order), "搜索").performClick();
        dump(main, "search");
        View des = topOf(main).getView().findViewById(R.id.f_search_order_order_des);
        StringBuilder sb0 = new StringBuilder(); tree(des, "", sb0); System.out.println("== DES\n" + sb0);
        edit(des).setText("投影");
        shown(main, "搜索").performClick();
        shown(main, "美术教室投影二次维修");
        dump(main, "results");
        StringBuilder sb = new StringBuilder(); tree(topOf(main).getView(), "", sb); System.out.println("== TREE\n" + sb);
    }

    public void exploreAdd() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        idle(2000);
        System.out.println("== bench " + visibleTexts(main.findViewById(R.id.f_main_work_bench_function_order)));
        androidx.recyclerview.widget.RecyclerView rv = main.findViewById(R.id.f_main_work_bench_function_order).findViewById(R.id.v_work_bench_recycler);
        System.out.println("== rv " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " lm " + rv.getLayoutManager());
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_order), "添加订单").performClick();
        View form = top(main, com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment.class).getView();
        waitFor(() -> AppTestSupport.holdsText(form, "东吴北路1号门诊楼"));
        AppTestSupport.firstEdit(form.findViewById(R.id.report_order_edit_describle)).setText("三号楼电梯厅空调漏水");
        itemWithText(form, "立即添加").performClick();
        idle(1500);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("== dialog " + (d == null ? null : d.isShowing() + " " + visibleTexts(d.getWindow().getDecorView())));
        itemWithText(d.getWindow().getDecorView(), "立即处理").performClick();
        dump(main, "deal");
        StringBuilder sb = new StringBuilder(); tree(topOf(main).getView(), "", sb); System.out.println("== TREE\n" + sb);
    }

    public void explore() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("engineer1", "eng123");
        top(main, MainFragment.class);
        idle(2000);
        System.out.println("== bench " + visibleTexts(main.findViewById(R.id.f_main_work_bench_function_order)));
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_order), "待处理").performClick();
        dump(main, "2101");
        itemWithText(topOf(main).getView(), "住院部中央空调出风不冷").performClick();
        dump(main, "deal");
        idle(3000);
        dump(main, "deal2");
        topOf(main).getView().findViewById(R.id.deal_self).performClick();
        dump(main, "dept");
        waitFor(() -> itemWithText(topOf(main).getView(), "客服部") != null);
        ((androidx.recyclerview.widget.RecyclerView) topOf(main).getView().findViewById(R.id.b_refresh_fragment_recyclerview)).scrollToPosition(1);
        waitFor(() -> itemWithText(topOf(main).getView(), "售后服务部") != null);
        itemWithText(topOf(main).getView(), "售后服务部").performClick();
        idle(1500);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("== dialog " + (d == null ? null : d.isShowing() + " " + visibleTexts(d.getWindow().getDecorView())));
        itemWithText(d.getWindow().getDecorView(), "确认").performClick();
        dump(main, "accepted");
        waitFor(() -> { idle(200); return !showsText(topOf(main).getView(), "住院部中央空调出风不冷"); });
        ((View) itemWithText(topOf(main).getView(), "未完成").getParent()).performClick();
        waitFor(() -> { idle(200); return itemWithText(topOf(main).getView(), "行政楼空调验收被拒") != null; });
        itemWithText(topOf(main).getView(), "行政楼空调验收被拒").performClick();
        dump(main, "deal-underway");
        add(main, "添加备注");
        dump(main, "remark");
        edit(topOf(main).getView()).setText("更换排水管");
        idle(500);
        View done = shown(main, "完成");
        System.out.println("== done " + done + " tag=" + done.getTag() + " clickable=" + done.isClickable() + " hasL=" + done.hasOnClickListeners());
        done.performClick();
        dump(main, "remark-done");
        System.out.println("== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        add(main, "添加费用");
        dump(main, "cost");
        shown(main, "上门费");
        topOf(main).getView().findViewById(R.id.i_cost_cb).performClick();
        idle(300);
        shown(main, "完成").performClick();
        dump(main, "cost-done");
        System.out.println("== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shown(main, "代客确认").performClick();
        dump(main, "finish");
        ((View) shown(main, "确认代客完成").getParent()).performClick();
        idle(500);
        System.out.println("== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        edit(topOf(main).getView()).setText("已更换排水管并试机正常");
        ((View) shown(main, "确认代客完成").getParent()).performClick();
        dump(main, "finished");
        System.out.println("== toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
