package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.holdsText;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.EditMainWorkBenchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The work bench's 常用 group edited (编辑), saved for the company and kept over a new login. */
@RunWith(RobolectricTestRunner.class)
public class WorkBenchEditTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static ViewGroup common(MainActivity main) throws Exception {
        top(main, MainFragment.class);
        ViewGroup common = main.findViewById(R.id.f_main_work_bench_function_common);
        waitFor(() -> common.getVisibility() == View.VISIBLE && itemWithText(common, "编辑") != null);
        return common;
    }

    private static View editScreen(MainActivity main) throws Exception {
        itemWithText(common(main), "编辑").performClick();
        return top(main, EditMainWorkBenchFragment.class).getView();
    }

    @Test
    public void theEditedCommonMenuIsSavedAndKeptOverANewLogin() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        assertTrue(holdsText(common(main), "我要报修"));
        View edit = editScreen(main);
        assertTrue(showsText(edit, "订单池", "我的报修", "人员管理"));
        RecyclerView chosen = edit.findViewById(R.id.recycler_view);
        itemWithText(chosen, "我要报修").performClick();
        idle(300);
        itemWithText(edit.findViewById(R.id.f_main_work_bench_function_order), "待处理").performClick();
        idle(300);
        assertTrue(holdsText(chosen, "待处理"));
        assertFalse(holdsText(chosen, "我要报修"));
        itemWithText(main.findViewById(android.R.id.content), "保存").performClick();

        ViewGroup common = common(main);
        assertTrue(holdsText(common, "待处理"));
        assertFalse(holdsText(common, "我要报修"));

        MainActivity again = AppTestSupport.loggedInAsAdmin();
        common = common(again);
        assertTrue(holdsText(common, "待处理"));
        assertFalse(holdsText(common, "我要报修"));

        // Removing every item asks before saving; 取消 keeps the screen.
        edit = editScreen(again);
        chosen = edit.findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && chosen.getVisibility() == View.VISIBLE; i++) {
            chosen.getChildAt(0).performClick();
            idle(300);
        }
        assertTrue(showsText(edit, "暂无常用菜单"));
        itemWithText(again.findViewById(android.R.id.content), "保存").performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(asked);
        assertTrue(asked.isShowing() && showsText(asked.getWindow().getDecorView(), "重新编辑", "确认"));
        itemWithText(asked.getWindow().getDecorView(), "取消").performClick();
        top(again, EditMainWorkBenchFragment.class);
    }
}
