package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.toolbarAction;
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.visitor.ArrivedVisitorFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.visitor.MainVisitorFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.visitor.UnArrivedVisitorFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.visitor.VisitorDetailFragment;
import com.soltezo.fix.server.ui.view.BottomButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Visitors (访客管理) from the personal page: the two tabs by state, a visitor let in at the door by the invitation code. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The doorkeeper has let the app use the camera (the scan screen asks for it first).
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** 访客 on the personal page. */
    private static MainVisitorFragment visitors(MainActivity main) {
        top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MY).performClick();
        idle(500);
        main.findViewById(R.id.f_main_my_visitor).performClick();
        return top(main, MainVisitorFragment.class);
    }


    /** The invitation code typed into the scan screen's input instead of a scan. */
    private static void typeCode(View scan, String code) {
        scan.findViewById(R.id.f_scan_bottom_edit).performClick();
        ((TextView) scan.findViewById(R.id.f_scan_top_edit)).setText(code);
        scan.findViewById(R.id.f_scan_top_btn).performClick();
    }

    @Test
    public void theTabsListTheVisitorsByStateAndOneLetInMovesToTheArrivedTab() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        MainVisitorFragment screen = visitors(main);
        View unarrived = screen.findChildFragment(UnArrivedVisitorFragment.class).getView();
        waitFor(() -> showsText(unarrived, "冯来宾", "陈访客"));
        assertFalse(showsText(unarrived, "褚师傅"));
        itemWithText(unarrived, "陈访客").performClick();
        View record = top(main, VisitorDetailFragment.class).getView();
        waitFor(() -> showsText(record, "陈访客", "送修投影仪", "李工", "未到访"));
        assertFalse(showsText(record, "立即放行")); // a record opened from the list is read only
        main.onBackPressed();
        top(main, MainVisitorFragment.class);
        ((ViewPager) screen.getView().findViewById(R.id.b_view_page)).setCurrentItem(1);
        View arrived = screen.findChildFragment(ArrivedVisitorFragment.class).getView();
        waitFor(() -> showsText(arrived, "卫工", "褚师傅"));
        assertFalse(showsText(arrived, "冯来宾"));
        View chu = itemWithText(arrived, "褚师傅"); // left yesterday: the arrival time, then the leave time
        assertTrue(visibleTexts(chu).toString(), showsText(chu, "到访", "离开"));

        // The door: an unknown code shows the invalid visit; an empty one is refused on screen.
        toolbarAction(screen.getView()).performClick();
        View scan = top(main, ScanFragment.class).getView();
        typeCode(scan, "");
        idle(300);
        assertEquals("请输入访客邀请码", ShadowToast.getTextOfLatestToast());
        typeCode(scan, "V9999");
        waitFor(() -> topOf(main) instanceof VisitorDetailFragment);
        View invalid = top(main, VisitorDetailFragment.class).getView();
        assertTrue(visibleTexts(invalid).toString(), showsText(invalid, "访问无效", "邀请码无效"));
        main.onBackPressed();

        // 冯来宾's code: the visitor's details, 立即放行.
        scan = top(main, ScanFragment.class).getView();
        typeCode(scan, "V8001");
        waitFor(() -> topOf(main) instanceof VisitorDetailFragment);
        View detail = top(main, VisitorDetailFragment.class).getView();
        waitFor(() -> showsText(detail, "冯来宾", "空调维保合同洽谈", "王经理", "立即放行"));
        ((BottomButton) detail.findViewById(R.id.f_visitor_detail_btn)).btn.performClick();
        waitFor(() -> topOf(main) instanceof MainFragment);

        MainVisitorFragment again = visitors(main);
        View unarrived2 = again.findChildFragment(UnArrivedVisitorFragment.class).getView();
        waitFor(() -> showsText(unarrived2, "陈访客") && !showsText(unarrived2, "冯来宾"));
        ((ViewPager) again.getView().findViewById(R.id.b_view_page)).setCurrentItem(1);
        View arrived2 = again.findChildFragment(ArrivedVisitorFragment.class).getView();
        RecyclerView rows = arrived2.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> showsText(arrived2, "冯来宾", "卫工") && rows.getAdapter().getItemCount() == 3); // 褚师傅, of yesterday, below
        assertTrue(visibleTexts(rows.getChildAt(0)).toString(), showsText(rows.getChildAt(0), "冯来宾", "到访")); // let in just now, first
    }
}
