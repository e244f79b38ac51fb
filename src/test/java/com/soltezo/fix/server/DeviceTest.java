package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.firstEdit;
import static com.soltezo.fix.server.AppTestSupport.holdsText;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.toolbarAction;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.visibleTexts;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.hmsscankit.RemoteView;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.AddBrandEditFragment;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.SearchDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.my.MyDeviceFragment;
import com.soltezo.fix.server.ui.fragment.my.MyDeviceManufactuWarrantyFragment;
import com.soltezo.fix.server.ui.fragment.my.SearchSelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceRecordFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ScanAndDeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallApplyOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Devices and scanning: 5101 扫码识设备 with a device's detail, fix history and a repair reported from it; 我的设备
 * with its search, warranty dates and the maker's warranty; the device picker of a form (申领交付) with its search; a brand,
 * type and model added on a form's product picker (添加订单).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The user has let the app use the camera (the scan screen asks for it first).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.CALL_PHONE);
    }

    /** Back on the work bench, 扫码识设备 (5101) opened: the scan screen. */
    private static ScanFragment scanScreen(MainActivity main) throws Exception {
        benchEntry(main, R.id.f_main_work_bench_function_product, "扫码识设备");
        return top(main, ScanFragment.class);
    }

    /** Back on the main screen, the entry of the work bench group, once it shows, tapped. */
    private static void benchEntry(MainActivity main, int group, String entry) throws Exception {
        while (!(topOf(main) instanceof MainFragment)) {
            main.onBackPressed();
            idle(500);
        }
        View entries = main.findViewById(group);
        waitFor(() -> itemWithText(entries, entry) != null);
        itemWithText(entries, entry).performClick();
    }

    /** The camera reads the code (the scan kit stand-in hands its text over). */
    private static void scan(ScanFragment screen, String code) {
        RemoteView camera = (RemoteView) ((ViewGroup) screen.getView().findViewById(R.id.rim)).getChildAt(0);
        camera.decoded(code);
    }

    private static <T extends Fragment> T waitForTop(MainActivity main, Class<T> type) throws Exception {
        waitFor(() -> {
            idle(200);
            return type.isInstance(topOf(main));
        });
        return top(main, type);
    }

    @Test
    public void aScannedDeviceShowsItsDetailAndFixHistoryAndARepairReportedFromItJoinsTheHistory() throws Exception {
        MainActivity main = AppTestSupport.loggedInAs("reporter", "rep123");
        top(main, MainFragment.class);

        // A device code of no device is refused; the screen keeps scanning.
        ScanFragment screen = scanScreen(main);
        scan(screen, "SB-9999-XX");
        waitFor(() -> "未找到该设备，请确认设备码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(topOf(main) instanceof ScanFragment);
        idle(2500); // scanning resumes

        scan(screen, "SB-4701-ZY");
        DeviceDetailFragment detail = waitForTop(main, DeviceDetailFragment.class);
        View info = detail.findChildFragment(ScanAndDeviceDetailFragment.class).getView();
        waitFor(() -> showsText(info, "家用制氧机", "WD-4701", "SNYY-4701", "鱼跃", "制氧机", "8F-5AW", "2024-03-15",
                "2024-03-20至2099-03-19(保内)", "苏州索尔特设备服务有限公司", "王经理", "立即报修"));
        ((ViewPager) detail.getView().findViewById(R.id.b_view_page)).setCurrentItem(1);
        View records = detail.findChildFragment(DeviceRecordFragment.class).getView();
        waitFor(() -> showsText(records, "制氧机低流量报警", "制氧机开机不出氧"));

        // 立即报修: the report form holds the scanned device.
        ((ViewPager) detail.getView().findViewById(R.id.b_view_page)).setCurrentItem(0);
        idle(300);
        itemWithText(info, "立即报修").performClick();
        NewReportOrderFragment formScreen = waitForTop(main, NewReportOrderFragment.class);
        View form = formScreen.getView();
        waitFor(() -> showsText(form, "家用制氧机") && showsText(form, "立即报修"));
        firstEdit(form.findViewById(R.id.report_order_edit_describle)).setText("制氧机噪音变大");
        itemWithText(form, "立即报修").performClick();
        waitFor(() -> {
            idle(200);
            Dialog asked = ShadowDialog.getLatestDialog();
            if (asked != null && asked.isShowing() && holdsText(asked.getWindow().getDecorView(), "立即处理")) {
                itemWithText(asked.getWindow().getDecorView(), "取消").performClick();
            }
            return !(topOf(main) instanceof NewReportOrderFragment);
        });

        // Scanned again: the new report leads the device's fix history.
        screen = scanScreen(main);
        scan(screen, "SB-4701-ZY");
        DeviceDetailFragment again = waitForTop(main, DeviceDetailFragment.class);
        ((ViewPager) again.getView().findViewById(R.id.b_view_page)).setCurrentItem(1);
        View records2 = again.findChildFragment(DeviceRecordFragment.class).getView();
        waitFor(() -> showsText(records2, "制氧机噪音变大", "苏州索尔特设备服务有限公司-陈晓", "制氧机低流量报警"));

        // 我的设备 on the personal page: the reporter's own devices (not the admin's).
        while (!(topOf(main) instanceof MainFragment)) {
            main.onBackPressed();
            idle(500);
        }
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MY).performClick();
        idle(500);
        main.findViewById(R.id.f_main_my_device).performClick();
        View mine = waitForTop(main, MyDeviceFragment.class).getView();
        RecyclerView devices = mine.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> showsText(mine, "家用制氧机", "WD-4701", "鱼跃/制氧机/8F-5AW", "服务方：苏州索尔特设备服务有限公司", "激光打印机")
                && devices.getAdapter().getItemCount() == 3); // the third, 电子血压计, below
        assertFalse(showsText(mine, "笔记本电脑"));

        // Searched by a word (an empty search is refused): only that device is left.
        itemWithText(mine, "搜索设备").performClick();
        View search = waitForTop(main, SearchSelectDeviceFragment.class).getView();
        search.findViewById(R.id.f_search_select_device_btn_search).performClick();
        idle(300);
        assertEquals("请至少填写一个搜索项", ShadowToast.getTextOfLatestToast());
        firstEdit(search.findViewById(R.id.f_search_select_device_name)).setText("血压");
        search.findViewById(R.id.f_search_select_device_btn_search).performClick();
        waitForTop(main, MyDeviceFragment.class);
        waitFor(() -> showsText(mine, "电子血压计", "服务方：苏州鱼跃医疗售后服务中心") && devices.getAdapter().getItemCount() == 1);

        // Its detail shows the warranty's dates.
        itemWithText(itemWithText(devices, "电子血压计"), "详情").performClick();
        DeviceDetailFragment own = waitForTop(main, DeviceDetailFragment.class);
        View ownInfo = own.findChildFragment(ScanAndDeviceDetailFragment.class).getView();
        waitFor(() -> showsText(ownInfo, "电子血压计", "购买时间", "2025-01-08", "保修期", "2025-01-08至2099-01-07(保内)",
                "苏州鱼跃医疗售后服务中心", "400-828-1701", "立即报修"));
        main.onBackPressed();

        // Under the maker's warranty, 立即报修 leads to 原厂保修: the maker's contact, and its call files the warranty order.
        waitForTop(main, MyDeviceFragment.class);
        waitFor(() -> itemWithText(devices, "电子血压计") != null);
        itemWithText(itemWithText(devices, "电子血压计"), "选择").performClick();
        idle(300);
        mine.findViewById(R.id.b_refresh_fragment_bottom_btn).performClick();
        View warranty = waitForTop(main, MyDeviceManufactuWarrantyFragment.class).getView();
        waitFor(() -> showsText(warranty, "厂家名称", "苏州鱼跃医疗售后服务中心", "厂家电话", "400-828-1701"));
        itemWithText(warranty, "联系厂家报修").findViewById(R.id.buttom).performClick();
        idle(1000);
        main.onBackPressed();
        waitForTop(main, MyDeviceFragment.class);
        waitFor(() -> itemWithText(devices, "电子血压计") != null);
        itemWithText(itemWithText(devices, "电子血压计"), "详情").performClick();
        DeviceDetailFragment own2 = waitForTop(main, DeviceDetailFragment.class);
        ((ViewPager) own2.getView().findViewById(R.id.b_view_page)).setCurrentItem(1);
        View ownRecords = own2.findChildFragment(DeviceRecordFragment.class).getView();
        waitFor(() -> showsText(ownRecords, "原厂保修：电子血压计", "血压计读数偏高"));
    }

    @Test
    public void aFormsDevicePickerListsTheCompanysDevicesSearchesThemAndHandsTheChosenOneToTheForm() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        top(main, MainFragment.class);
        View group = main.findViewById(R.id.f_main_work_bench_function_inspection);
        waitFor(() -> itemWithText(group, "申领交付") != null);
        itemWithText(group, "申领交付").performClick();
        View form = waitForTop(main, InstallApplyOrderFragment.class).getView();
        waitFor(() -> showsText(form, "设备"));
        View row = itemWithText(form, "设备");
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();

        // The company's devices; 完成 (the toolbar's action) with none chosen is refused.
        SelectDeviceFragment picker = waitForTop(main, SelectDeviceFragment.class);
        View list = picker.getView();
        RecyclerView devices = list.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> showsText(list, "医用空气消毒机", "SN600-0001", "科林/空气消毒机/KJ-600") && devices.getAdapter().getItemCount() == 7);
        toolbarAction(list).performClick();
        idle(300);
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());

        // Searched by a word: the projector and the projection screen.
        View header = itemWithText(list, "搜索");
        while (!header.hasOnClickListeners()) header = (View) header.getParent();
        header.performClick();
        View search = waitForTop(main, SearchDeviceFragment.class).getView();
        ((TextView) search.findViewById(R.id.f_search_device_name)).setText("投影");
        ((BottomButton) search.findViewById(R.id.f_search_btn)).btn.performClick();
        waitForTop(main, SelectDeviceFragment.class);
        waitFor(() -> showsText(list, "投影仪", "投影幕布") && devices.getAdapter().getItemCount() == 2);

        // The projector chosen: the form holds it.
        itemWithText(itemWithText(devices, "投影仪"), "选择").performClick();
        idle(300);
        toolbarAction(list).performClick();
        waitForTop(main, InstallApplyOrderFragment.class);
        waitFor(() -> showsText(form, "投影仪"));

        // 添加订单's 产品 row: a brand (a known one refused), its type and a model added on the picker, shown on the form.
        benchEntry(main, R.id.f_main_work_bench_function_order, "添加订单");
        View order = waitForTop(main, AddOrderFragment.class).getView();
        order.findViewById(R.id.report_order_edit_brand).performClick();
        View brands = waitForTop(main, AddBrandFragment.class).getView();
        added(main, brands, R.id.f_add_brand_add_brand, "科林");
        waitFor(() -> "该品牌已存在".equals(ShadowToast.getTextOfLatestToast()));
        main.onBackPressed();
        added(main, brands, R.id.f_add_brand_add_brand, "格兰仕");
        waitForTop(main, AddBrandFragment.class);
        added(main, brands, R.id.f_add_brand_add_product, "微波炉");
        waitForTop(main, AddBrandFragment.class);
        added(main, brands, R.id.f_add_brand_add_model, "G80F23");
        waitForTop(main, AddBrandFragment.class);
        assertTrue(showsText(brands, "格兰仕", "微波炉", "G80F23"));
        toolbarAction(brands).performClick();
        waitForTop(main, AddOrderFragment.class);
        waitFor(() -> showsText(order, "格兰仕 微波炉 G80F23"));

        // A brand added with no type yet (海尔), then turned to on 申领交付's device search: the type and model wheels
        // empty, and 确定 hands back the brand alone.
        order.findViewById(R.id.report_order_edit_brand).performClick();
        added(main, waitForTop(main, AddBrandFragment.class).getView(), R.id.f_add_brand_add_brand, "海尔");
        waitForTop(main, AddBrandFragment.class);
        benchEntry(main, R.id.f_main_work_bench_function_inspection, "申领交付");
        View form2 = waitForTop(main, InstallApplyOrderFragment.class).getView();
        waitFor(() -> showsText(form2, "设备"));
        View row2 = itemWithText(form2, "设备");
        while (!row2.hasOnClickListeners() && row2.getParent() instanceof View) row2 = (View) row2.getParent();
        row2.performClick();
        View list2 = waitForTop(main, SelectDeviceFragment.class).getView();
        View header2 = itemWithText(list2, "搜索");
        while (!header2.hasOnClickListeners()) header2 = (View) header2.getParent();
        header2.performClick();
        View search2 = waitForTop(main, SearchDeviceFragment.class).getView();
        search2.findViewById(R.id.f_search_select).performClick();
        waitFor(() -> {
            PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && !visibleTexts(p.getContentView().findViewById(R.id.id_district)).isEmpty();
        });
        View wheels = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView brandWheel = wheels.findViewById(R.id.id_province);
        float step = 40 * brandWheel.getResources().getDisplayMetrics().density, up = -(brandWheel.getViewAdapter().getItemsCount() - 1) * step;
        brandWheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 0, 0)); // swiped up to the last brand
        brandWheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 1, up, 0));
        brandWheel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 1, up, 0));
        assertTrue(holdsText(brandWheel.getChildAt(2), "海尔"));
        waitFor(() -> visibleTexts(wheels.findViewById(R.id.id_city)).isEmpty() && visibleTexts(wheels.findViewById(R.id.id_district)).isEmpty());
        wheels.findViewById(R.id.tv_confirm).performClick();
        assertEquals("海尔", ((TextView) search2.findViewById(R.id.f_search_select)).getText().toString());
    }

    /** The picker's add entry (添加品牌, 添加类型, 添加型号) with the name typed and 完成 pressed. */
    private static void added(MainActivity main, View picker, int entry, String name) throws Exception {
        picker.findViewById(entry).performClick();
        View add = waitForTop(main, AddBrandEditFragment.class).getView();
        ((TextView) add.findViewById(R.id.f_add_brand_edit)).setText(name);
        toolbarAction(add).performClick();
    }
}
