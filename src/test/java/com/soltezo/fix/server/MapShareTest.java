package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.holdsText;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.toolbarAction;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.AddAddressFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressSelectFragment;
import com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment;
import com.soltezo.fix.server.ui.fragment.common.PayCodeFragment;
import com.soltezo.fix.server.ui.fragment.common.QrCodeFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectMapFragment;
import com.soltezo.fix.server.ui.fragment.common.ShareFragment_v2130;
import com.soltezo.fix.server.ui.fragment.my.AddCustomerEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.utils.FileUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * From the screens that reach them: the report form's address picker (the reporter's saved addresses,
 * 5101 of seed-report.json and 5201 of seed-maps.json, and a new one with its area chosen), the work sheet PDF of report 6107 from the finished list, the
 * work bench's QR code and a task's pay codes (company 1001's, seed-maps.json), and the customer form's map picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MapShareTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    private static View bench(MainActivity main, int group) {
        return main.findViewById(group);
    }

    /** Back on the work bench, then its entry of that name opened: the screen it starts. */
    private static Fragment open(MainActivity main, View group, String entry) throws Exception {
        while (!(topOf(main) instanceof MainFragment)) {
            main.onBackPressed();
            idle(500);
        }
        itemWithText(group, entry).performClick();
        idle(1000);
        return topOf(main);
    }

    private static <T extends Fragment> T waitForTop(MainActivity main, Class<T> type) throws Exception {
        waitFor(() -> {
            idle(200);
            return type.isInstance(topOf(main)) && topOf(main).getView() != null;
        });
        return top(main, type);
    }

    /** The item of the shown list that holds the text, scrolled to. */
    private static View listItem(View screen, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            List<View> lists = new ArrayList<>();
            shown(screen, lists, RecyclerView.class);
            for (View v : lists) {
                RecyclerView list = (RecyclerView) v;
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    idle(100);
                    if ((found[0] = itemWithText(list, text)) != null) return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The shown views of the type in the tree. */
    private static void shown(View view, List<View> found, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), found, type);
        }
    }

    /** The area picker's entry of that name, chosen once its level lists it. */
    private static void pickArea(Dialog picker, String name) throws Exception {
        android.widget.ListView list = picker.findViewById(R.id.v_address_selector_listView);
        waitFor(() -> {
            idle(100);
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (name.equals(((com.soltezo.fix.server.bean.AddressJsonBean.ListEntity) list.getAdapter().getItem(i)).getName())) {
                    return list.performItemClick(null, i, i);
                }
            }
            return false;
        });
    }

    /** What the QR code the image shows holds. */
    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    @Test
    public void aChosenAddressGoesWithTheReportAndAFinishedReportsWorkSheetOpens() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("reporter", "rep123");
        top(main, MainFragment.class);
        View reports = bench(main, R.id.f_main_work_bench_function_report);
        waitFor(() -> itemWithText(reports, "我要报修") != null);

        // The form's address row offers the saved addresses; a new one without its area is refused.
        View form = open(main, reports, "我要报修").getView();
        waitFor(() -> holdsText(form, "星海街2号实验楼三层") && showsText(form, "选择地址"));
        itemWithText(form, "选择地址").performClick();
        View picker = waitForTop(main, AddressSelectFragment.class).getView();
        View library = listItem(picker, "陈晓");
        assertTrue(visibleTexts(picker).toString(), showsText(picker, "[默认地址]", "星海街2号实验楼三层", "星海街2号图书馆二楼", "学校"));
        ((BottomButton) ((ViewGroup) picker.findViewById(R.id.b_refresh_fragment_customer_footer)).getChildAt(0)).btn.performClick();
        View add = waitForTop(main, AddAddressFragment.class).getView();
        assertTrue(visibleTexts(add).toString(), showsText(add, "家", "公司", "学校", "自定义"));
        ((BottomButton) add.findViewById(R.id.f_add_address_btn_finish)).performClick();
        idle(300);
        assertTrue(visibleTexts(add).toString(), showsText(add, "请选择所在地区") || "请选择所在地区".equals(ShadowToast.getTextOfLatestToast()));

        // Its area chosen from the area list (no company: LAreaData), filled in and saved: 保存成功, and the list shows it.
        add.findViewById(R.id.f_add_address_address).findViewById(R.id.v_textview_for_del_address_tv_province).performClick();
        Dialog areas = ShadowDialog.getLatestDialog();
        for (String level : new String[]{"江苏省", "苏州市", "苏州工业园区"}) pickArea(areas, level);
        waitFor(() -> !areas.isShowing() && showsText(add, "江苏省苏州市苏州工业园区"));
        ((android.widget.EditText) add.findViewById(R.id.f_add_address_ct_address)).setText("星海街2号体育馆一楼");
        ((android.widget.EditText) add.findViewById(R.id.f_add_address_ct_name)).setText("周老师");
        ((android.widget.EditText) add.findViewById(R.id.f_add_address_ct_mobile)).setText("13900000021");
        ((BottomButton) add.findViewById(R.id.f_add_address_btn_finish)).performClick();
        waitForTop(main, AddressSelectFragment.class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The new address chosen from the list: the form shows it with its contact, and the report is filed with it.
        View added = listItem(topOf(main).getView(), "周老师");
        assertTrue(visibleTexts(added).toString(), showsText(added, "苏州工业园区", "星海街2号体育馆一楼", "13900000021"));
        added.performClick();
        waitForTop(main, NewReportOrderFragment.class);
        waitFor(() -> holdsText(form, "星海街2号体育馆一楼"));
        List<String> rows = visibleTexts(form);
        for (String shown : new String[]{"周老师", "13900000021", "江苏省苏州市苏州工业园区", "星海街2号体育馆一楼"}) {
            assertTrue(shown + " in " + rows, rows.contains(shown));
        }
        // The form carries the scanned device it may be started with; its 设备 row offers no tap.
        assertFalse(form.findViewById(R.id.report_order_edit_device).hasOnClickListeners());
        AppTestSupport.firstEdit(form.findViewById(R.id.report_order_edit_describle)).setText("图书馆借还机无法开机");
        itemWithText(form, "立即报修").performClick();
        waitFor(() -> {
            idle(200);
            Dialog asked = ShadowDialog.getLatestDialog();
            if (asked != null && asked.isShowing() && holdsText(asked.getWindow().getDecorView(), "立即处理")) {
                itemWithText(asked.getWindow().getDecorView(), "取消").performClick();
            }
            return topOf(main) instanceof MainFragment;
        });
        View ongoing = open(main, reports, "进行中").getView();
        listItem(ongoing, "图书馆借还机无法开机").performClick();
        View detail = waitForTop(main, OrderDealFragment.class).getView();
        waitFor(() -> showsText(detail, "图书馆借还机无法开机"));
        assertTrue(visibleTexts(detail).toString(), showsText(detail, "星海街2号体育馆一楼", "周老师", "13900000021"));

        // The finished report 6107 has a work sheet: 查看工作单 opens its PDF, which the stand-in makes from the order.
        View finished = open(main, reports, "已完成").getView();
        View row6107 = listItem(finished, "多媒体教室屏幕无信号");
        String number = ((android.widget.TextView) row6107.findViewById(R.id.l_title_number)).getText().toString();
        itemWithText(row6107, "查看工作单").performClick();
        PDFWebViewFragment sheet = waitForTop(main, PDFWebViewFragment.class);
        String pdf = AppTestSupport.backend().baseUrl() + "files/elec/6107.pdf";
        assertEquals("file:///android_asset/index.html?" + pdf, Shadows.shadowOf(sheet.webView).getLastLoadedUrl());
        assertFalse(sheet.webView.getSettings().getAllowFileAccess()); // the viewer page reads no local file
        assertTrue(showsText(sheet.getView(), "工作单"));
        toolbarAction(sheet.getView()).performClick();
        java.io.File file = FileUtils.getPDFFile(main, number); // saved under the order's number
        waitFor(() -> file.length() > 500);
        List<String> lines = AppTestSupport.pdfLines(file);
        assertTrue(lines.toString(), lines.contains("工作单 6107") && lines.contains("故障描述：多媒体教室屏幕无信号"));
    }

    @Test
    public void theBenchsQrCodeHoldsTheCompanysLinkAndATaskShowsThePayCodes() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("engineer1", "eng123");
        MainFragment home = top(main, MainFragment.class);
        View work = bench(main, R.id.f_main_work_bench_function_work);
        waitFor(() -> itemWithText(work, "待处理") != null && toolbarAction(home.getView()) != null);

        // The work bench's QR action: the company's name and a code holding its report link.
        toolbarAction(home.getView()).performClick();
        View qr = waitForTop(main, QrCodeFragment.class).getView();
        assertTrue(showsText(qr, "报修二维码", "苏州索尔特设备服务有限公司"));
        ImageView code = qr.findViewById(R.id.f_qr_code_img_code);
        waitFor(() -> { code.getViewTreeObserver().dispatchOnPreDraw(); idle(200); return code.getDrawable() instanceof BitmapDrawable; });
        assertEquals(AppTestSupport.backend().baseUrl() + "report?company_id=1001", decode(code));
        // Its share sheet names each choice; the picture it keeps shows the company's name on white: the name's row is
        // white beside the code (RGB_565 leaves black what has no background).
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        int saved = pictures.exists() ? pictures.list().length : 0;
        toolbarAction(qr).performClick();
        java.io.File[] kept = pictures.listFiles();
        assertEquals(saved + 1, kept.length);
        java.util.Arrays.sort(kept, java.util.Comparator.comparing(java.io.File::lastModified));
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(kept[kept.length - 1].getPath());
        View name = qr.findViewById(R.id.f_qr_code_company_name);
        int white = 0;
        for (int y = name.getTop(); y < name.getBottom(); y++) {
            for (int x = code.getRight(); x < picture.getWidth(); x++) if (android.graphics.Color.red(picture.getPixel(x, y)) > 200) white++;
        }
        assertTrue(white + " white", white > 0 && white == (picture.getWidth() - code.getRight()) * name.getHeight());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(sheet).toString(), showsText(sheet, "微信好友", "朋友圈", "取消"));
        itemWithText(sheet, "取消").performClick();
        main.onBackPressed();

        // A task's 支付码 row lists the company's pay codes, loaded from the stand-in.
        View tasks = open(main, work, "待处理").getView();
        listItem(tasks, "住院部二楼中央空调不制冷").performClick();
        waitFor(() -> { idle(200); View v = topOf(main).getView(); return v != null && showsText(v, "支付码"); });
        View pay = itemWithText(topOf(main).getView(), "支付码");
        while (!pay.hasOnClickListeners()) pay = (View) pay.getParent();
        pay.performClick();
        View codes = waitForTop(main, PayCodeFragment.class).getView();
        List<View> images = new ArrayList<>();
        waitFor(() -> {
            images.clear();
            shown(codes, images, ImageView.class);
            int loaded = 0;
            for (View v : images) {
                if (v.getId() == R.id.i_pay_code_image && ((ImageView) v).getDrawable() instanceof BitmapDrawable) loaded++;
            }
            return loaded == 2;
        });
        assertTrue(showsText(codes, "支付码"));
    }

    /**
     * The customer form's 定位 opens the map picker on the phone's position; the nearby places come from AMap's search,
     * whose hosts cannot be reached here (AMapException 未知主机), so the picker first shows that none were found. The
     * search's answer is then handed to the app's listener as AMap would (as the GPS fix is simulated): the place chosen
     * fills the form and is stored with the new customer.
     */
    @Test
    public void aPointChosenOnTheCustomerFormsMapIsStoredWithTheCustomer() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // LocationUtils keeps the location client of the previous test's application in a static field.
        java.lang.reflect.Field instance = LocationUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        // The banner's share ad (c10000) opens the company's work report, its figures from the stand-in's orders.
        com.youth.banner.Banner banner = main.findViewById(R.id.f_main_work_bench_banner);
        waitFor(() -> {
            if (!(topOf(main) instanceof MainFragment)) main.onBackPressed();
            for (float[] xs : new float[][]{{300, 50}, {100, 100}}) {
                long t = SystemClock.uptimeMillis();
                banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 50, 0));
                banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, xs[1], 50, 0));
            }
            idle(500);
            return topOf(main) instanceof ShareFragment_v2130;
        });
        View report = topOf(main).getView();
        waitFor(() -> { idle(200); return showsText(report, "公司经理", "工作汇报", "单日最高订单量", "总单量", "总任务数", "总工时"); });
        assertTrue(visibleTexts(report).toString(), visibleTexts(report).stream().anyMatch(x -> x.matches("\\d+单")));
        // The user's greeting goes on the report; 分享's 保存到本地 keeps a picture of it, 微信好友 hands WeChat another.
        itemWithText(report, "修改问候语").performClick();
        Dialog greeting = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) greeting.findViewById(R.id.d_share_edit)).setText("感谢大家一年的辛苦付出");
        greeting.findViewById(R.id.d_share_edit_send).performClick();
        waitFor(() -> !greeting.isShowing() && showsText(report, "感谢大家一年的辛苦付出"));
        View shot = report.findViewById(R.id.f_share_screen_shot);
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        for (String choice : new String[]{"保存到本地", "微信好友"}) {
            int saved = pictures.exists() ? pictures.list().length : 0;
            int toasts = ShadowToast.shownToastCount();
            report.findViewById(R.id.f_share_btn).performClick();
            idle(300);
            Dialog share = ShadowDialog.getLatestDialog();
            itemWithText(share.getWindow().getDecorView(), choice).performClick();
            idle(300);
            assertTrue(!share.isShowing() && showsText(report, "修改问候语") && pictures.list().length == saved + 1);
            // 保存到本地 tells where it kept the picture; 微信好友 after it tells nothing of a save.
            assertEquals(choice, "保存到本地".equals(choice) ? toasts + 1 : toasts, ShadowToast.shownToastCount());
        }
        String toast = ShadowToast.getTextOfLatestToast(); // 保存到本地's
        assertTrue(toast, toast.startsWith("保存成功,位置:" + pictures));
        android.graphics.BitmapFactory.Options picture = new android.graphics.BitmapFactory.Options();
        picture.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(toast.substring("保存成功,位置:".length()), picture);
        // The picture is drawn from f_share_screen_shot, which holds the report with the greeting: it has the report's size.
        assertTrue(showsText(shot, "公司经理", "工作汇报", "感谢大家一年的辛苦付出", "总单量"));
        assertTrue(shot.getHeight() > 0 && picture.outWidth == shot.getWidth() && picture.outHeight == shot.getHeight());
        main.onBackPressed();
        top(main, MainFragment.class);
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_partner), "客户管理").performClick();
        View list = top(main, MyCustomerListFragment.class).getView();
        ViewGroup footer = list.findViewById(R.id.b_refresh_fragment_customer_footer);
        ((BottomButton) footer.getChildAt(footer.getChildCount() - 1)).btn.performClick();
        View form = waitForTop(main, AddCustomerEditFragment.class).getView();
        form.findViewById(R.id.v_textview_for_del_address_img_location).performClick();
        View picker = waitForTop(main, SelectMapFragment.class).getView();
        WZMap map = picker.findViewById(R.id.f_sign_mapview).findViewById(R.id.map);
        waitFor(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.3010);
            fix.setLongitude(120.6130);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Shadows.shadowOf(gps).simulateLocation(fix);
            idle(500);
            return map.getCenterLocation().lat != 0;
        });
        assertEquals(31.30, map.getCenterLocation().lat, 0.01);
        waitFor(() -> { idle(200); return picker.findViewById(R.id.b_refresh_fragment_refreshlayout).getVisibility() == View.GONE; });
        assertTrue(showsText(picker, "无法获取附近的地点"));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.f_sign_manual_sign_location).getVisibility());

        PoiItem place = new PoiItem("B020", new LatLonPoint(31.3158, 120.6722), "苏州中心", "苏州大道东1号");
        place.setProvinceName("江苏省");
        place.setCityName("苏州市");
        place.setAdName("工业园区");
        ArrayList<PoiItem> places = new ArrayList<>();
        places.add(place);
        ((LocationUtils) instance.get(null)).onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("", "", ""), null, null, null, 20, 1, places), 1000);
        idle(300);
        listItem(picker, "苏州中心").performClick();
        waitForTop(main, AddCustomerEditFragment.class);
        waitFor(() -> holdsText(form, "苏州大道东1号"));
        assertTrue(visibleTexts(form).toString(), showsText(form, "江苏省 苏州市 工业园区"));

        form.findViewById(R.id.f_add_customer_type).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        ((android.widget.TextView) form.findViewById(R.id.f_add_customer_name)).setText("苏州中心商业管理有限公司");
        ((BottomButton) form.findViewById(R.id.f_add_customer_btn)).btn.performClick();
        waitForTop(main, MyCustomerListFragment.class);
        java.util.Map<String, Object> stored = null;
        for (java.util.Map<String, Object> cu : AppTestSupport.backend().rows("customers")) {
            if ("苏州中心商业管理有限公司".equals(cu.get("name"))) stored = cu;
        }
        assertTrue(String.valueOf(stored), stored != null && "苏州大道东1号".equals(stored.get("address")));
        assertEquals(31.3158, Double.parseDouble((String) stored.get("latitude")), 1e-6);
        assertEquals(120.6722, Double.parseDouble((String) stored.get("longitude")), 1e-6);
    }
}
