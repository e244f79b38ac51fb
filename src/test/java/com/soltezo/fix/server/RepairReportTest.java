package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.holdsText;
import static com.soltezo.fix.server.AppTestSupport.firstEdit;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 5: a repair report from the work bench's "我要报修", then shown in the reporter's ongoing list. */
@RunWith(RobolectricTestRunner.class)
public class RepairReportTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Logged in as admin through LoginFragment, on the main screen's work bench. */
    private static MainActivity loggedIn() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        waitFor(() -> itemWithText(main.findViewById(R.id.f_main_work_bench_function_report), "我要报修") != null);
        return main;
    }







    /** The new report form, filled from its init data (servicer and default contact and address). */
    private static View reportForm(MainActivity main) throws Exception {
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_report), "我要报修").performClick();
        View form = top(main, NewReportOrderFragment.class).getView();
        // The rows hold the init data (their value texts are not shown yet: the rows' plain layouts keep them gone).
        waitFor(() -> holdsText(form, "东吴北路1号门诊楼") && showsText(form, "立即报修"));
        return form;
    }

    @Test
    public void aNewReportShowsInTheOngoingReportList() throws Exception {
        MainActivity main = loggedIn();
        View form = reportForm(main);
        assertTrue(holdsText(form, "苏州索尔特设备服务有限公司"));
        firstEdit(form.findViewById(R.id.report_order_edit_describle)).setText("三号手术室消毒机报警");
        itemWithText(form, "立即报修").performClick();
        // Created: where the role may handle the new order at once, it asks first ("取消" goes back); otherwise it goes back.
        waitFor(() -> {
            idle(200);
            android.app.Dialog asked = ShadowDialog.getLatestDialog();
            if (asked != null && asked.isShowing() && holdsText(asked.getWindow().getDecorView(), "立即处理")) {
                itemWithText(asked.getWindow().getDecorView(), "取消").performClick();
            }
            return !(topOf(main) instanceof NewReportOrderFragment);
        });
        top(main, MainFragment.class);

        ViewGroup bench = main.findViewById(R.id.f_main_work_bench_function_report);
        itemWithText(bench, "进行中").performClick();
        MainListFragment list = top(main, MainListFragment.class);
        waitFor(() -> showsText(list.getView(), "三号手术室消毒机报警"));
        assertTrue(showsText(list.getView(), "孙主任"));
    }

    @Test
    public void aReportWithoutDescriptionIsRefusedOnScreen() throws Exception {
        MainActivity main = loggedIn();
        View form = reportForm(main);
        itemWithText(form, "立即报修").performClick();
        waitFor(() -> "请输入故障描述".equals(ShadowToast.getTextOfLatestToast()));
        idle(1000);
        top(main, NewReportOrderFragment.class);
    }
}
