package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.DeptmentAllManagerFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.InvitationFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.StaffAllFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.StaffSearchFragment;
import com.soltezo.fix.server.ui.view_2176.RowEditView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 13: the work bench's staff group (人员管理): all staff with their departments, its search, all departments, the invitation. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private MainActivity loggedIn() throws Exception {
        return AppTestSupport.loggedInAsAdmin();
    }




    /** The work bench's 人员管理 group entry with the title. */
    private static void openEntry(MainActivity main, String title) {
        top(main, MainFragment.class);
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_role), title).performClick();
    }

    @Test
    public void staffListShowsTheCompanysUsersAndItsSearchNarrowsIt() throws Exception {
        MainActivity main = loggedIn();
        openEntry(main, "所有人员");
        View list = top(main, StaffAllFragment.class).getView();
        waitFor(() -> showsText(list, "王经理-管理员", "客服部", "李工-工程师", "赵工-工程师", "售后服务部"));
        RecyclerView rows = list.findViewById(R.id.b_refresh_fragment_recyclerview);
        assertEquals(4, rows.getAdapter().getItemCount()); // 陈晓 of 行政部 below the fold
        assertFalse(showsText(list, "周访客")); // not a member of the company

        // An empty search is refused on screen.
        list.findViewById(R.id.v_staff_all_head_search).performClick();
        StaffSearchFragment search = top(main, StaffSearchFragment.class);
        search.getView().findViewById(R.id.f_staff_search_btn_search).performClick();
        idle(300);
        assertEquals("请填写或选择至少一个搜索项", ShadowToast.getTextOfLatestToast());

        ((RowEditView) search.getView().findViewById(R.id.f_staff_search_name)).left_edit_text.setText("李");
        idle(1000); // the button takes the next click after a pause
        search.getView().findViewById(R.id.f_staff_search_btn_search).performClick();
        top(main, StaffAllFragment.class);
        waitFor(() -> showsText(list, "李工-工程师") && !showsText(list, "王经理") && !showsText(list, "赵工"));

        list.findViewById(R.id.v_staff_all_head_search).performClick();
        search = top(main, StaffSearchFragment.class);
        ((RowEditView) search.getView().findViewById(R.id.f_staff_search_name)).left_edit_text.setText("钱");
        idle(1000);
        search.getView().findViewById(R.id.f_staff_search_btn_search).performClick();
        top(main, StaffAllFragment.class);
        waitFor(() -> !showsText(list, "李工") && !showsText(list, "王经理"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.b_refresh_fragment_customer_view).getVisibility());
    }

    @Test
    public void departmentListAndInvitationShowTheCompanysData() throws Exception {
        MainActivity main = loggedIn();
        openEntry(main, "所有部门");
        View depts = top(main, DeptmentAllManagerFragment.class).getView();
        waitFor(() -> showsText(depts, "客服部", "售后服务部", "行政部"));
        main.onBackPressed();

        openEntry(main, "邀请加入");
        View invite = top(main, InvitationFragment.class).getView();
        waitFor(() -> showsText(invite, "苏州索尔特设备服务有限公司") || showsText(invite, "索尔特服务"));
        ImageView qr = invite.findViewById(R.id.add_company_qr_code);
        // A frame draws the code: the screen makes it from the link the stand-in computed for the company.
        waitFor(() -> { qr.getViewTreeObserver().dispatchOnPreDraw(); idle(200); return qr.getDrawable() instanceof BitmapDrawable; });
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        assertTrue(link, link.startsWith(AppTestSupport.backend().baseUrl() + "join?code=1001"));
    }
}
