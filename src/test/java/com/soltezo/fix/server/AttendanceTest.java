package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.PunchClockMapFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.PunchTheClockFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.utils.LocationUtils;
import com.wz.location.map.view.WZMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

/**
 * An engineer punches the clock (9301): refused 4 km from the company's punch point (by the button and by the place
 * taken on the map screen), in with the located position beside it, out from the address adjustment map.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private static final Pattern TIME = Pattern.compile("\\d{2}:\\d{2}:\\d{2}");
    /**
     * Where the phone's GPS is: about 4 km north of the company's punch point, and beside it (AMap shifts a GPS fix to
     * its own map coordinates, some 250 m off here, so these read 31.3348/120.6172 and 31.2988/120.6172 on its map).
     */
    private static final double[] FAR = {31.3370, 120.6130}, NEAR = {31.3010, 120.6130};

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
        Shadows.shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // LocationUtils keeps the location client of the previous test's application in a static field.
        java.lang.reflect.Field instance = LocationUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The served AMap client hands out its last fix (kept across tests) while the device clock, which each test
        // starts again, shows it fresh: an hour on, it is old and the GPS fixes below are taken.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1));
    }

    private static LocationManager gps() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The phone's GPS reports a fix (the served AMap location client listens to it) and time passes. */
    private static void gpsFixAndIdle(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Shadows.shadowOf(gps()).simulateLocation(fix);
        idle(500);
    }

    private static String text(View screen, int id) {
        View v = screen.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /**
     * The GPS at the place until the screen's map shows it, then 上班打卡 tapped until the screen holds its own fix (the map
     * may show the fix before the screen takes it: 正在定位中): the answer's dialog, once it says the text, closed.
     */
    private static void punchInAt(View screen, double[] at, String answer) throws Exception {
        WZMap map = screen.findViewById(R.id.f_punchtheclock_top_mapview).findViewById(R.id.map);
        waitFor(() -> { gpsFixAndIdle(at[0], at[1]); return Math.abs(map.getCenterLocation().lat - at[0]) < 0.01; });
        waitFor(() -> { gpsFixAndIdle(at[0], at[1]); ShadowToast.reset(); screen.findViewById(R.id.f_punchtheclock_top_btn).performClick(); idle(10);
            return !"正在定位中，请稍后".equals(ShadowToast.getTextOfLatestToast()); });
        waitFor(() -> { idle(200); return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer); });
        ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_right).performClick();
    }

    /** On the map screen (地址调整) once it has located at the GPS fix: 确认打卡 tapped, which hands the place back. */
    private static void confirmOnMap(MainActivity main, double[] at) throws Exception {
        View mapScreen = top(main, PunchClockMapFragment.class).getView();
        WZMap map = mapScreen.findViewById(R.id.f_sign_mapview).findViewById(R.id.map);
        waitFor(() -> { gpsFixAndIdle(at[0], at[1]); return map.getCenterLocation().lat != 0; });
        BottomButton confirm = (BottomButton) ((android.view.ViewGroup) mapScreen.findViewById(R.id.b_refresh_fragment_customer_footer)).getChildAt(0);
        assertTrue(showsText(confirm, "确认打卡"));
        confirm.btn.performClick();
    }

    /** 签到打卡 from the work bench: the punch screen once its 上班打卡 button shows. */
    private static View punchScreen(MainActivity main) throws Exception {
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_punch_the_clock), "签到打卡").performClick();
        waitFor(() -> { idle(10); return topOf(main) instanceof PunchTheClockFragment
                && topOf(main).getView().findViewById(R.id.f_punchtheclock_top_btn).getVisibility() == View.VISIBLE; });
        return topOf(main).getView();
    }

    @Test
    public void engineerPunchesInAndOutAndTheDayShowsBothTimes() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("engineer1", "eng123");
        top(main, MainFragment.class);
        // Before the position has come in, punching is refused.
        View far = punchScreen(main);
        far.findViewById(R.id.f_punchtheclock_top_btn).performClick();
        idle(10);
        assertEquals("正在定位中，请稍后", ShadowToast.getTextOfLatestToast());

        // The company punches within 500 m of its point (31.2989, 120.6175 on the map; seed-staff.json): 4 km off is refused.
        punchInAt(far, FAR, "您离打卡位置超过 500 米");
        assertEquals("", text(far, R.id.f_punchtheclock_top_time));
        // A place taken on the map screen (the top map tapped) is held to the same limit: the located place 4 km off is refused.
        far.findViewById(R.id.f_punchtheclock_top_mapview).performClick();
        ShadowToast.reset();
        confirmOnMap(main, FAR);
        waitFor(() -> { idle(200); return topOf(main) instanceof PunchTheClockFragment && ("您离打卡位置超过 500 米".equals(ShadowToast.getTextOfLatestToast())
                || TIME.matcher(text(far, R.id.f_punchtheclock_top_time)).matches()); });
        assertEquals("", text(far, R.id.f_punchtheclock_top_time));

        // Opened again beside the point (the screen locates as it opens), shown on the map: 上班打卡 clocks in.
        main.onBackPressed();
        top(main, MainFragment.class);
        View screen = punchScreen(main);
        punchInAt(screen, NEAR, "上班打卡成功");
        // The punch reloads the day and locates again 400 ms on (getData), taking the one location listener (LocationUtils)
        // then: that comes before 下班's map is opened, or it takes the listener from the map, which then never locates.
        waitFor(() -> { gpsFixAndIdle(NEAR[0], NEAR[1]); return TIME.matcher(text(screen, R.id.f_punchtheclock_top_time)).matches()
                && screen.findViewById(R.id.f_punchtheclock_bottom_btn).getVisibility() == View.VISIBLE; });

        // 下班: the address is adjusted on the map screen, which takes the located position and clocks out.
        screen.findViewById(R.id.f_punchtheclock_bottom_mapview).performClick();
        confirmOnMap(main, NEAR);
        waitFor(() -> { idle(200); return topOf(main) instanceof PunchTheClockFragment && ShadowDialog.getLatestDialog().isShowing()
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下班打卡成功"); });
        ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_right).performClick();

        // The day shows both times.
        waitFor(() -> { idle(200); return TIME.matcher(text(screen, R.id.f_punchtheclock_bottom_time)).matches(); });
        assertTrue(TIME.matcher(text(screen, R.id.f_punchtheclock_top_time)).matches());
        assertEquals(View.GONE, screen.findViewById(R.id.f_punchtheclock_bottom_btn).getVisibility());
        assertTrue(showsText(screen, "上班", "下班", "更新打卡"));
    }
}
