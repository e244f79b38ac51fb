package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.huawei.hms.hmsscankit.RemoteView;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.check_point.CheckPointFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.check_order.CheckOrderReamrkFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.view.BottomButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    private static Fragment open(MainActivity main, int group, String entry) throws Exception {
        while (!(topOf(main) instanceof MainFragment)) {
            main.onBackPressed();
            idle(500);
        }
        View g = main.findViewById(group);
        waitFor(() -> itemWithText(g, entry) != null);
        itemWithText(g, entry).performClick();
        idle(2000);
        return topOf(main);
    }

    private static <T extends Fragment> T waitForTop(MainActivity main, Class<T> type) throws Exception {
        waitFor(() -> {
            idle(200);
            return type.isInstance(topOf(main));
        });
        return type.cast(topOf(main));
    }

    /** Back to the work bench, then its tab of acceptance checks (2501-2503) of that name: the list it shows. */
    private static View checks(MainActivity main, String entry) throws Exception {
        View list = open(main, R.id.f_main_work_bench_function_examine_order, entry).getView();
        assertTrue(topOf(main) instanceof MainListFragment);
        return list;
    }

    /** The check's detail from the list, its button (通过 or 驳回) pressed: the remark screen. */
    private static View decide(MainActivity main, View list, String order, String button) throws Exception {
        listItem(list, order).performClick();
        View detail = waitForTop(main, OrderDealFragment.class).getView();
        waitFor(() -> showsText(detail, order) && itemWithText(detail, button) != null);
        itemWithText(detail, button).performClick();
        return waitForTop(main, CheckOrderReamrkFragment.class).getView();
    }

    @Test
    public void theAdminPassesOneCheckAndRefusesAnotherAndEachMovesToItsList() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        View bench = main.findViewById(R.id.f_main_work_bench_function_examine_order);
        waitFor(() -> showsText(bench, "待审核", "已通过", "未通过", "3"));

        View toCheck = checks(main, "待审核");
        listItem(toCheck, "图书馆投影仪投影偏色");
        View pass = decide(main, toCheck, "手术室消毒机无法启动", "通过");
        assertTrue(visibleTexts(pass).toString(), showsText(pass, "审核通过", "请填审核通过备注"));
        ((EditText) pass.findViewById(R.id.v_edit_text_area_clear)).setText("资料齐全，同意维修");
        ((BottomButton) pass.findViewById(R.id.f_add_remark_btn)).btn.performClick();
        waitForTop(main, MainListFragment.class);
        waitFor(() -> scan(toCheck, "手术室消毒机无法启动") == null);

        // Refusing asks for the reason first.
        View refuse = decide(main, toCheck, "图书馆投影仪投影偏色", "驳回");
        ((BottomButton) refuse.findViewById(R.id.f_add_remark_btn)).btn.performClick();
        idle(500);
        assertEquals("请填写驳回备注", ShadowToast.getTextOfLatestToast());
        assertTrue(topOf(main) instanceof CheckOrderReamrkFragment);
        ((EditText) refuse.findViewById(R.id.v_edit_text_area_clear)).setText("投影仪不在维保合同内");
        ((BottomButton) refuse.findViewById(R.id.f_add_remark_btn)).btn.performClick();
        waitForTop(main, MainListFragment.class);
        waitFor(() -> scan(toCheck, "图书馆投影仪投影偏色") == null);
        listItem(toCheck, "药房空调制冷不足");

        View passed = checks(main, "已通过");
        listItem(passed, "手术室消毒机无法启动");
        listItem(passed, "检验科消毒机滤网报警");
        assertTrue(scan(passed, "图书馆投影仪投影偏色") == null);
        View refused = checks(main, "未通过");
        listItem(refused, "图书馆投影仪投影偏色");
        listItem(refused, "宿舍楼门禁卡读卡慢");
        assertTrue(scan(refused, "手术室消毒机无法启动") == null);
    }

    /** 9101 opened and the code shown to the camera: the scan kit stand-in hands the text to the screen. */
    private static void scanCheckPoint(MainActivity main, String code) throws Exception {
        Fragment scan = open(main, R.id.f_main_work_bench_function_check_point, "扫码点检");
        assertTrue(scan instanceof ScanFragment);
        find(scan.getView(), RemoteView.class).decoded(code);
    }

    @Test
    public void anEngineerChecksAPointByItsCodeAndRecordsAnInspectionEvent() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("engineer1", "eng123");
        top(main, MainFragment.class);

        // Check points: an unknown code is refused; a seeded point's code opens what its check asks for.
        scanCheckPoint(main, "CP-0000");
        waitFor(() -> "无效的点检码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(topOf(main) instanceof ScanFragment);
        scanCheckPoint(main, "CP-8101");
        View point = waitForTop(main, CheckPointFragment.class).getView();
        assertTrue(visibleTexts(point).toString(), showsText(point, "一号配电房", "状态", "正常", "异常", "备注", "数值", "点检完成"));
        assertFalse(showsText(point, "拍照"));
        ((BottomButton) point.findViewById(R.id.i_check_save_btn)).performClick();
        idle(300);
        assertEquals("请填写点检备注", ShadowToast.getTextOfLatestToast());
        ((RadioButton) point.findViewById(R.id.i_check_save_state_2)).performClick();
        ((EditText) point.findViewById(R.id.i_check_save_detail)).setText("柜门锁扣松动");
        ((EditText) point.findViewById(R.id.i_check_save_value)).setText("228");
        ((BottomButton) point.findViewById(R.id.i_check_save_btn)).performClick();
        waitForTop(main, MainFragment.class);
        assertEquals("点检完成", ShadowToast.getTextOfLatestToast());
    }

    /** The item of the shown list that holds the text, scrolled to (an item is about a screen tall). */
    private static View listItem(View list, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = scan(list, text)) != null);
        return found[0];
    }

    /** One pass over the shown list's items: the one holding the text, or null. */
    private static View scan(View list, String text) {
        androidx.recyclerview.widget.RecyclerView shown = shownList(list);
        for (int i = 0; shown != null && shown.getAdapter() != null && i < shown.getAdapter().getItemCount(); i++) {
            shown.scrollToPosition(i);
            idle(100);
            View item = itemWithText(shown, text);
            if (item != null) return item;
        }
        return null;
    }

    private static androidx.recyclerview.widget.RecyclerView shownList(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == R.id.b_refresh_fragment_recyclerview) return (androidx.recyclerview.widget.RecyclerView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = shownList(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
