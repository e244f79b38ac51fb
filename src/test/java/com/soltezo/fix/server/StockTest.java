package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.firstEdit;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.ApplyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.ApplySureFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.MyStockFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.ReturnFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.WriteOffFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The work bench's stock group (库存): my stock, applying for parts, confirming applications, returning parts; writing parts off on a task. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The user logged in from a fresh start of the app (its stored settings cleared, as on a new install). */
    private static MainActivity loggedInAs(String account, String password) throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().clear().commit();
        AppTestSupport.pointAppAtBackend();
        return AppTestSupport.loggedInAs(account, password);
    }

    /** The stock group's entry with the title. */
    private static void openEntry(MainActivity main, String title) {
        top(main, MainFragment.class);
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_stock), title).performClick();
    }

    /** Taps the list row showing the text (a part on the left, a model on the right). */
    private static void tapRow(View screen, int list, String text) throws Exception {
        waitFor(() -> itemWithText(screen.findViewById(list), text) != null);
        itemWithText(screen.findViewById(list), text).performClick();
        idle(300);
    }

    /** In the part's dialog: the count typed, the kind of movement tapped, then 确定. */
    private static void choose(String count, String kind) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        firstEdit(dialog.findViewById(R.id.d_stock_amount)).setText(count);
        FlowTagLayout tags = ((com.soltezo.fix.server.ui.view_2176.RowFlow) dialog.findViewById(R.id.d_stock_flow)).flow_tag;
        View tag = itemWithText(tags, kind);
        while (tag.getParent() != tags) tag = (View) tag.getParent();
        tag.performClick();
        dialog.findViewById(R.id.d_stock_btn).performClick();
        idle(300);
    }

    /** The row of the list whose texts hold all the parts, scrolled into view; null if none. */
    private static View row(View screen, String... parts) {
        RecyclerView rows = screen.findViewById(R.id.b_refresh_fragment_recyclerview);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle(50);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder != null && visibleTexts(holder.itemView).containsAll(java.util.Arrays.asList(parts))) return holder.itemView;
        }
        return null;
    }

    /** The toolbar's menu action (the image action a deal screen adds). */
    private static View menu(View toolbar) {
        if (toolbar instanceof ImageView && toolbar.hasOnClickListeners()) return toolbar;
        for (int i = 0; toolbar instanceof ViewGroup && i < ((ViewGroup) toolbar).getChildCount(); i++) {
            View found = menu(((ViewGroup) toolbar).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void engineerAppliesAdminConfirmsAndTheStockFollowsReturnsAndWriteOffs() throws Exception {
        // engineer1 applies for two parts; an application with no part is refused first.
        MainActivity main = loggedInAs("engineer1", "eng123");
        openEntry(main, "申领");
        ApplyFragment applying = top(main, ApplyFragment.class);
        View apply = applying.getView();
        waitFor(() -> showsText(apply, "HEPA滤网", "型号：KJ-600-F1"));
        // a part's dialog needs the movement types, which the screen loads beside its parts
        java.lang.reflect.Field types = ApplyFragment.class.getDeclaredField("inoutTypeList");
        types.setAccessible(true);
        waitFor(() -> types.get(applying) != null);
        apply.findViewById(R.id.f_b_stock_sub).performClick();
        waitFor(() -> "请先选择备件".equals(ShadowToast.getTextOfLatestToast()));
        tapRow(apply, R.id.b_refresh_fragment_recyclerview_right, "型号：KJ-600-F1");
        choose("2", "领用申领");
        tapRow(apply, R.id.b_refresh_fragment_recyclerview_left, "压缩机启动电容");
        tapRow(apply, R.id.b_refresh_fragment_recyclerview_right, "型号：CBB65-45uF");
        choose("3", "借用申领");
        assertEquals("已选择5项", ((android.widget.TextView) apply.findViewById(R.id.f_b_stock_shop)).getText().toString());
        apply.findViewById(R.id.f_b_stock_sub).performClick();
        waitFor(() -> AppTestSupport.topOf(main) instanceof MainFragment);

        // admin sees both under 申领确认, waiting, and confirms them.
        MainActivity admin = loggedInAs("admin", "admin123");
        openEntry(admin, "申领确认");
        View sure = top(admin, ApplySureFragment.class).getView();
        waitFor(() -> row(sure, "名称：HEPA滤网", "申领：2", "确认") != null && row(sure, "名称：压缩机启动电容", "申领：3", "确认") != null);
        row(sure, "名称：HEPA滤网", "申领：2", "确认").findViewById(R.id.i_apply_sure_sd).performClick();
        waitFor(() -> row(sure, "名称：HEPA滤网", "申领：2", "确认") == null);
        row(sure, "名称：压缩机启动电容", "申领：3", "确认").findViewById(R.id.i_apply_sure_sd).performClick();
        waitFor(() -> row(sure, "名称：压缩机启动电容", "申领：3", "已确认") != null);

        // engineer1's stock shows the new counts (4 + 2, 2 + 3); returning more than is held is refused, then one returns.
        MainActivity again = loggedInAs("engineer1", "eng123");
        openEntry(again, "我的库");
        View mine = top(again, MyStockFragment.class).getView();
        waitFor(() -> showsText(mine, "型号：KJ-600-F1", "库存：6"));
        tapRow(mine, R.id.b_refresh_fragment_recyclerview_left, "压缩机启动电容");
        waitFor(() -> showsText(mine, "型号：CBB65-45uF", "库存：5"));
        tapRow(mine, R.id.b_refresh_fragment_recyclerview_left, "HEPA滤网");
        tapRow(mine, R.id.b_refresh_fragment_recyclerview_right, "型号：KJ-600-F1");
        choose("7", "未用退还");
        mine.findViewById(R.id.f_b_stock_sub).performClick();
        waitFor(() -> "退还数量超过库存：HEPA滤网库存6".equals(ShadowToast.getTextOfLatestToast()));
        tapRow(mine, R.id.b_refresh_fragment_recyclerview_right, "型号：KJ-600-F1");
        choose("1", "未用退还");
        mine.findViewById(R.id.f_b_stock_sub).performClick();
        waitFor(() -> AppTestSupport.topOf(again) instanceof MainFragment);
        openEntry(again, "我的库");
        View after = top(again, MyStockFragment.class).getView();
        waitFor(() -> showsText(after, "型号：KJ-600-F1", "库存：5"));
        again.onBackPressed();
        openEntry(again, "退还历史");
        View returns = top(again, ReturnFragment.class).getView();
        waitFor(() -> row(returns, "名称：HEPA滤网", "退还：1", "已退还") != null);
        assertNotNull(row(returns, "名称：压缩机启动电容", "退还：1", "已退还")); // the seed's earlier return

        // engineer1 writes the other part off against the task it was used on (不制冷, under 我的任务 待处理).
        again.onBackPressed();
        top(again, MainFragment.class);
        View tasks = again.findViewById(R.id.f_main_work_bench_function_work);
        waitFor(() -> itemWithText(tasks, "待处理") != null);
        itemWithText(tasks, "待处理").performClick();
        View list = top(again, MainListFragment.class).getView();
        waitFor(() -> row(list, "不制冷", "立即处理") != null);
        row(list, "不制冷", "立即处理").performClick();
        waitFor(() -> AppTestSupport.topOf(again) instanceof TaskOrderDealFragment
                && showsText(AppTestSupport.topOf(again).getView(), "压缩机启动电容/CBB65-45uF"));
        menu(((TaskOrderDealFragment) AppTestSupport.topOf(again)).mToolbar).performClick();
        itemWithText(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "核销").performClick();
        View off = top(again, WriteOffFragment.class).getView();
        waitFor(() -> row(off, "名称：压缩机启动电容", "数量：1", "已核销：0") != null);
        row(off, "名称：压缩机启动电容", "数量：1", "已核销：0").performClick();
        off.findViewById(R.id.v_stock_bottom_tv).performClick();
        waitFor(() -> AppTestSupport.topOf(again) instanceof TaskOrderDealFragment);
        again.onBackPressed();
        again.onBackPressed();
        openEntry(again, "我的库");
        View last = top(again, MyStockFragment.class).getView();
        waitFor(() -> showsText(last, "型号：KJ-600-F1", "库存：5"));
        tapRow(last, R.id.b_refresh_fragment_recyclerview_left, "压缩机启动电容");
        waitFor(() -> showsText(last, "型号：CBB65-45uF", "库存：4"));
    }
}
