package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.toolbarAction;
import static com.soltezo.fix.server.AppTestSupport.swipeMenu;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.my.AddCustomerEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListSeachResultFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyServiceListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.CustomerHistoryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerByHistory;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerById;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerBySearch;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view.BottomButton;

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
 * The work bench's 伙伴管理 group: customers (5301) added by a company's id and by a search, edited and searched,
 * their order history and lower levels; an order's reporter added as a customer from the order; service partners (5302);
 * related customers (5303) and their orders (5304).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The work bench's 伙伴管理 group entry with the title, and the screen it opens. */
    private static <T extends Fragment> View open(MainActivity main, String title, Class<T> screen) {
        top(main, MainFragment.class);
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_partner), title).performClick();
        return top(main, screen).getView();
    }

    /** The screen of the type once it is on top (after the request that brings it there has come back). */
    private static <T extends Fragment> View after(MainActivity main, Class<T> type) throws Exception {
        waitFor(() -> { idle(100); return type.isInstance(AppTestSupport.topOf(main)); });
        return top(main, type).getView();
    }


    /** 添加客户 from the list, then the add form's menu entry (ID 添加, 搜索客户). */
    private static View addBy(MainActivity main, View list, String entry, Class<? extends Fragment> screen) throws Exception {
        ((BottomButton) footer(list)).btn.performClick();
        menu(after(main, AddCustomerEditFragment.class), entry);
        return after(main, screen);
    }

    /** The screen's toolbar menu (its action) opened, and its entry chosen. */
    private static void menu(View screen, String entry) {
        toolbarAction(screen).performClick();
        idle(300);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        itemWithText(menu.getContentView(), entry).performClick();
    }

    private static View footer(View list) {
        ViewGroup footer = list.findViewById(R.id.b_refresh_fragment_customer_footer);
        return footer.getChildAt(footer.getChildCount() - 1);
    }

    /** The list row showing the text, scrolled into view; null if none. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            for (int j = 0; j < list.getChildCount(); j++) if (showsText(list.getChildAt(j), text)) return list.getChildAt(j);
        }
        return null;
    }

    /** Whether each text shows in a row of the list. */
    private static boolean lists(RecyclerView list, String... texts) {
        for (String text : texts) if (row(list, text) == null) return false;
        return true;
    }


    private static String toast() {
        idle(300);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void customersAreListedAddedEditedAndSearchedAndPartnersListed() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        View list = open(main, "客户管理", MyCustomerListFragment.class);
        RecyclerView rows = list.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> lists(rows, "吴中区第一人民医院", "孙主任", "园区星海实验中学", "苏州高新区实验小学", "马老师", "刘女士", "13900003302"));

        // A partner company added by its id: its details are confirmed, then it shows in the list.
        View byId = addBy(main, list, "ID 添加", AddCustomerById.class);
        ((TextView) byId.findViewById(R.id.f_scan_top_edit)).setText("530001");
        byId.findViewById(R.id.f_scan_top_btn).performClick();
        View confirm = after(main, AddCustomerInfoFragment.class);
        assertTrue(showsText(confirm, "苏州金鸡湖物业管理有限公司", "蒋经理", "13900005301", "0512-66001301"));
        itemWithText(confirm, "确认添加").performClick();
        after(main, MyCustomerListFragment.class);
        waitFor(() -> lists(rows, "苏州金鸡湖物业管理有限公司", "13900005301", "苏州工业园区星湖街88号"));

        // One found by a word of its name (three characters at least).
        View bySearch = addBy(main, list, "搜索客户", AddCustomerBySearch.class);
        TextView word = bySearch.findViewById(R.id.v_cus_search_head_ct);
        word.setText("虞山精密");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> { idle(200); return itemWithText(bySearch, "常熟市虞山精密机械有限公司") != null; });
        assertFalse(showsText(bySearch, "苏州金鸡湖物业管理有限公司"));
        itemWithText(bySearch, "常熟市虞山精密机械有限公司").performClick();
        View confirm2 = after(main, AddCustomerInfoFragment.class);
        assertTrue(showsText(confirm2, "常熟市虞山精密机械有限公司", "许总", "13900005302"));
        itemWithText(confirm2, "确认添加").performClick();
        after(main, MyCustomerListFragment.class);
        waitFor(() -> lists(rows, "常熟市虞山精密机械有限公司", "许总", "常熟市虞山街道黄河路12号"));

        // The first one's contact edited: stored, shown in the list and in its details.
        swipeMenu(row(rows, "苏州金鸡湖物业管理有限公司"), "编辑");
        View edit = after(main, AddCustomerEditFragment.class);
        assertTrue(showsText(edit, "编辑客户", "公司", "苏州金鸡湖物业管理有限公司"));
        ((TextView) edit.findViewById(R.id.f_add_customer_user_name)).setText("邹经理");
        ((TextView) edit.findViewById(R.id.f_add_customer_user_mobile)).setText("13900005399");
        ((BottomButton) edit.findViewById(R.id.f_add_customer_btn)).btn.performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        after(main, MyCustomerListFragment.class);
        waitFor(() -> lists(rows, "邹经理", "13900005399"));
        assertFalse(lists(rows, "蒋经理"));
        row(rows, "邹经理").findViewById(R.id.i_customer_list_tv_cus_order2).performClick();
        View detail = after(main, AddCustomerEditFragment.class);
        assertTrue(showsText(detail, "客户详情", "苏州金鸡湖物业管理有限公司", "邹经理", "13900005399"));
        main.onBackPressed();

        // 历史订单: the customer's orders of the last three months, not another customer's.
        after(main, MyCustomerListFragment.class);
        row(rows, "吴中区第一人民医院").findViewById(R.id.i_customer_list_tv_cus_order).performClick();
        View history = after(main, CustomerHistoryFragment.class);
        RecyclerView historyRows = history.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> showsText(history, "报修历史") && lists(historyRows, "病房消毒机运行噪音大", "手术室空调温度降不下来"));
        assertEquals(null, row(historyRows, "报告厅投影仪反复黑屏"));
        main.onBackPressed();
        after(main, MyCustomerListFragment.class);

        // 添加下级: a lower level of 苏州高新区实验小学, counted on its row and listed when the row is opened.
        swipeMenu(row(rows, "苏州高新区实验小学"), "添加下级");
        View lower = after(main, AddCustomerEditFragment.class);
        ((TextView) lower.findViewById(R.id.f_add_customer_name)).setText("高新区实验小学附属幼儿园");
        ((TextView) lower.findViewById(R.id.f_add_customer_user_name)).setText("陶园长");
        ((TextView) lower.findViewById(R.id.f_add_customer_user_mobile)).setText("13900003311");
        ((BottomButton) lower.findViewById(R.id.f_add_customer_btn)).btn.performClick();
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        after(main, MyCustomerListFragment.class);
        waitFor(() -> showsText(row(rows, "苏州高新区实验小学"), "(1)"));
        assertFalse(lists(rows, "高新区实验小学附属幼儿园"));
        ((View) row(rows, "苏州高新区实验小学").findViewById(R.id.i_customer_list_top_ly).getParent()).performClick();
        waitFor(() -> lists(rows, "高新区实验小学附属幼儿园", "陶园长") && rows.getAdapter().getItemCount() == 1);
        while (!(AppTestSupport.topOf(main) instanceof MainFragment)) {
            main.onBackPressed();
            idle(300);
        }

        // The search narrows the list to the customers whose name holds the word.
        View list2 = open(main, "客户管理", MyCustomerListFragment.class);
        list2.findViewById(R.id.b_refresh_fragment_customer_hader).performClick();
        View search = after(main, MyCustomerListSeachResultFragment.class);
        TextView box = search.findViewById(R.id.v_cus_search_head_ct);
        box.setText("星海");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> lists(found, "园区星海实验中学", "钱老师"));
        assertEquals(1, found.getAdapter().getItemCount());
        main.onBackPressed();
        after(main, MyCustomerListFragment.class);
        main.onBackPressed();

        // 5302: the company's service partners; 5303: the customers the admin looks after.
        View partners = open(main, "服务方管理", MyServiceListFragment.class);
        waitFor(() -> showsText(partners, "苏州博远电梯维保有限公司", "530003", "13900005303（邵工）", "4.8分", "电梯安装、维修与年检", "无锡惠达冷链设备服务有限公司"));
        // 可能认识的服务方 (the toolbar's +): a partner already is 已添加; one added from there is listed by 5302.
        toolbarAction(partners).performClick();
        idle(300);
        View possible = top(main, MyServiceListFragment.class).getView();
        RecyclerView possibleRows = possible.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> possible != partners && lists(possibleRows, "苏州吴中消防设备维保有限公司", "苏州博远电梯维保有限公司"));
        assertTrue(showsText(row(possibleRows, "苏州博远电梯维保有限公司"), "已添加"));
        row(possibleRows, "苏州吴中消防设备维保有限公司").findViewById(R.id.i_service_list_tv_isadd).performClick();
        waitFor(() -> showsText(row(possibleRows, "苏州吴中消防设备维保有限公司"), "已添加"));
        main.onBackPressed();
        waitFor(() -> { idle(100); return showsText(partners, "苏州吴中消防设备维保有限公司", "530005", "13900005305（殷工）"); });
        main.onBackPressed();
        View related = open(main, "关联客户", MyCustomerListFragment.class);
        RecyclerView relatedRows = related.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> lists(relatedRows, "吴中区第一人民医院", "苏州高新区实验小学"));
        assertEquals(2, relatedRows.getAdapter().getItemCount());
        main.onBackPressed();

        // 5304: the company's orders of those customers only (吴中区第一人民医院's, not 园区星海实验中学's).
        View orders = open(main, "客户订单", com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.class);
        RecyclerView orderRows = orders.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> { idle(100); return showsText(orders, "客户订单") && lists(orderRows, "住院部中央空调出风不冷"); });
        assertEquals(null, row(orderRows, "二楼阶梯教室投影仪开机无信号"));
        main.onBackPressed();

        // 添加为客户 on a finished order of 褚先生 (neither staff nor a customer), scanned under 扫码识订单: he is then a customer,
        // with his orders.
        top(main, MainFragment.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_order), "扫码识订单").performClick();
        View scan = after(main, ScanFragment.class);
        ((RemoteView) ((ViewGroup) scan.findViewById(R.id.rim)).getChildAt(0)).decoded("5901");
        View order = after(main, ServerOrderDealFragment.class);
        waitFor(() -> showsText(order, "会议室门禁刷卡无反应"));
        menu(order, "添加为客户");
        View person = after(main, AddCustomerByHistory.class);
        assertTrue(showsText(person, "个人", "褚先生"));
        ((BottomButton) person.findViewById(R.id.f_add_customer_btn)).btn.performClick();
        after(main, ServerOrderDealFragment.class);
        while (!(AppTestSupport.topOf(main) instanceof MainFragment)) { main.onBackPressed(); idle(300); }
        View customers = open(main, "客户管理", MyCustomerListFragment.class);
        RecyclerView all = customers.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> lists(all, "褚先生", "13800002301"));
        row(all, "褚先生").findViewById(R.id.i_customer_list_tv_cus_order).performClick();
        View his = after(main, CustomerHistoryFragment.class);
        RecyclerView hisRows = his.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> lists(hisRows, "会议室门禁刷卡无反应", "前台考勤机无法联网") && hisRows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theIdLookupAndTheAddFormRefuseWhatIsMissingOrUnknownAndAFullFormIsSaved() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        View list = open(main, "客户管理", MyCustomerListFragment.class);
        RecyclerView rows = list.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> lists(rows, "吴中区第一人民医院"));

        // No id, then an id no company has.
        View byId = addBy(main, list, "ID 添加", AddCustomerById.class);
        byId.findViewById(R.id.f_scan_top_btn).performClick();
        assertEquals("请输入客户ID号", toast());
        ((TextView) byId.findViewById(R.id.f_scan_top_edit)).setText("539999");
        byId.findViewById(R.id.f_scan_top_btn).performClick();
        waitFor(() -> "该公司不存在".equals(ShadowToast.getTextOfLatestToast()));
        top(main, AddCustomerById.class);
        main.onBackPressed();

        // The form without a type, then a company without its name; filled in, it is saved.
        View form = after(main, AddCustomerEditFragment.class);
        View save = ((BottomButton) form.findViewById(R.id.f_add_customer_btn)).btn;
        save.performClick();
        assertEquals("请选择客户类型", toast());
        form.findViewById(R.id.f_add_customer_type).performClick();
        idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick(); // the wheel's first type, 公司
        idle(300);
        assertTrue(showsText(form, "公司", "负责人"));
        save.performClick();
        assertEquals("请输入客户名称", toast());
        ((TextView) form.findViewById(R.id.f_add_customer_name)).setText("相城区文体中心");
        ((TextView) form.findViewById(R.id.f_add_customer_user_name)).setText("顾主任");
        ((TextView) form.findViewById(R.id.f_add_customer_user_mobile)).setText("13900003309");
        ((TextView) form.findViewById(R.id.f_add_customer_ct_address)).setText("苏州市相城区澄阳路18号");
        save.performClick();
        after(main, MyCustomerListFragment.class);
        waitFor(() -> lists(rows, "相城区文体中心", "顾主任", "13900003309", "苏州市相城区澄阳路18号"));
    }
}
