package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.swipeMenu;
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

import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.EngineerMapFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AddDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AddRoleFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AddStaffFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AllEngineerInfoFragment3;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.DeptmentAllManagerFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.EditRoleFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.InvitationFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.RoleAllManagerFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.StaffAllFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.StaffSearchFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.bin.david.form.core.SmartTable;
import com.wz.location.map.view.WZMap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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

/** The work bench's staff group (人员管理): all staff with their departments, its search, all departments, the invitation. */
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

        searchUntil(main, list, "李", () -> showsText(list, "李工-工程师") && !showsText(list, "王经理") && !showsText(list, "赵工"));
        searchUntil(main, list, "钱", () -> !showsText(list, "李工") && !showsText(list, "王经理"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.b_refresh_fragment_customer_view).getVisibility());
    }

    /**
     * Searches by a name from the search screen until the list shows the answer: the list reloads both when it comes back
     * and on the search's event, and those two answers may come in either order.
     */
    private static void searchUntil(MainActivity main, View list, String name, java.util.concurrent.Callable<Boolean> answered) throws Exception {
        waitFor(() -> {
            if (!(AppTestSupport.topOf(main) instanceof StaffSearchFragment)) list.findViewById(R.id.v_staff_all_head_search).performClick();
            StaffSearchFragment search = top(main, StaffSearchFragment.class);
            ((RowEditView) search.getView().findViewById(R.id.f_staff_search_name)).left_edit_text.setText(name);
            idle(1000); // the button takes the next click after a pause
            search.getView().findViewById(R.id.f_staff_search_btn_search).performClick();
            top(main, StaffAllFragment.class);
            for (int i = 0; i < 10; i++) { idle(100); Thread.sleep(50); }
            return answered.call();
        });
    }

    /** The screen of the type once it is on top (after the request that brings it there has come back). */
    private static <T extends Fragment> T after(MainActivity main, Class<T> type) throws Exception {
        waitFor(() -> { idle(100); return type.isInstance(AppTestSupport.topOf(main)); });
        return top(main, type);
    }

    /** Types into the row's edit field. */
    private static void type(View screen, int row, String text) {
        ((RowEditView) screen.findViewById(row)).left_edit_text.setText(text);
    }

    /** Presses a screen's bottom button: its inner button where the screen listens there, else the button itself. */
    private static void press(View screen, int button) {
        press((BottomButton) screen.findViewById(button));
    }

    private static void press(BottomButton b) {
        (b.btn.hasOnClickListeners() ? b.btn : b).performClick();
    }

    /** The 确定 button a select list puts in its footer. */
    private static BottomButton footerButton(View list) {
        ViewGroup footer = list.findViewById(R.id.b_refresh_fragment_customer_footer);
        return (BottomButton) footer.getChildAt(footer.getChildCount() - 1);
    }

    /** The list row holding the text, scrolled into view. */
    private static View row(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            View row = itemWithText(list, text);
            if (row == null) for (int j = 0; j < list.getChildCount(); j++) if (AppTestSupport.showsText(list.getChildAt(j), text)) row = list.getChildAt(j);
            if (row != null) return row;
        }
        return null;
    }

    /** Taps the list row holding the text (its item view, inside the swipe layout). */
    private static void tapRow(RecyclerView list, String text) throws Exception {
        View v = textView(row(list, text), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static TextView textView(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }


    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id._d_message_bottom_right).performClick();
    }

    private static String toast() {
        idle(300);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void memberDepartmentAndRoleAreAddedEditedAndRemoved() throws Exception {
        MainActivity main = loggedIn();

        // A department is added.
        openEntry(main, "所有部门");
        View depts = after(main, DeptmentAllManagerFragment.class).getView();
        waitFor(() -> showsText(depts, "客服部"));
        itemWithText(depts, "添加部门").performClick();
        View deptForm = after(main, AddDeptmentFragment.class).getView();
        type(deptForm, R.id.f_add_dept_name, "测试部");
        press(deptForm, R.id.f_add_dept_btn);
        after(main, DeptmentAllManagerFragment.class);
        waitFor(() -> showsText(depts, "测试部"));
        main.onBackPressed();

        // A member without a mobile is refused; with name, mobile, password and the new department it is added.
        openEntry(main, "所有人员");
        View staff = after(main, StaffAllFragment.class).getView();
        RecyclerView staffRows = staff.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> showsText(staff, "王经理"));
        itemWithText(staff, "添加人员").performClick();
        View form = after(main, AddStaffFragment.class).getView();
        type(form, R.id.f_add_staff_name, "孙工");
        press(form, R.id.f_add_staff_btn);
        assertEquals("请输入手机号", toast());
        type(form, R.id.f_add_staff_mobile, "13900000011");
        type(form, R.id.f_add_staff_pwd, "sun123");
        form.findViewById(R.id.f_add_staff_dept).performClick();
        View pick = after(main, DeptmentAllManagerFragment.class).getView();
        RecyclerView pickRows = pick.findViewById(R.id.b_refresh_fragment_recyclerview);
        // the list loads more than once as it opens, and a later load drops a tick given before it: tick and confirm until taken
        waitFor(() -> {
            if (row(pickRows, "测试部") == null) return false;
            row(pickRows, "测试部").findViewById(R.id.i_dept_all_check).performClick();
            idle(300);
            press(footerButton(pick));
            idle(300);
            return AppTestSupport.topOf(main) instanceof AddStaffFragment;
        });
        assertTrue(showsText(form, "测试部"));
        press(form, R.id.f_add_staff_btn);
        after(main, StaffAllFragment.class);
        waitFor(() -> row(staffRows, "孙工") != null);
        assertTrue(showsText(row(staffRows, "孙工"), "测试部"));

        // A role is added from a template (none chosen is refused), renamed (an empty name is refused) and given the member.
        main.onBackPressed();
        openEntry(main, "所有角色");
        View roles = after(main, RoleAllManagerFragment.class).getView();
        RecyclerView roleRows = roles.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> showsText(roles, "管理员"));
        itemWithText(roles, "添加角色").performClick();
        View roleForm = after(main, AddRoleFragment.class).getView();
        press(roleForm, R.id.btn);
        assertEquals("请选择一个角色添加", toast());
        roleForm.findViewById(R.id.btn4).performClick(); // 仓管员
        press(roleForm, R.id.btn);
        after(main, RoleAllManagerFragment.class);
        waitFor(() -> row(roleRows, "仓管员") != null);
        assertTrue(showsText(row(roleRows, "仓管员"), "暂无人员"));
        swipeMenu(row(roleRows, "仓管员"), "编辑");
        View roleEdit = after(main, EditRoleFragment.class).getView();
        type(roleEdit, R.id.f_edit_role_name, "");
        press(roleEdit, R.id.f_edit_role_btn);
        assertEquals("请填写角色名称", toast());
        type(roleEdit, R.id.f_edit_role_name, "备件管理员");
        roleEdit.findViewById(R.id.f_edit_role_staff).performClick();
        View chooser = after(main, StaffAllFragment.class).getView();
        RecyclerView chooserRows = chooser.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> {
            if (row(chooserRows, "孙工") == null) return false;
            tapRow(chooserRows, "孙工");
            idle(300);
            press(footerButton(chooser));
            idle(300);
            return AppTestSupport.topOf(main) instanceof EditRoleFragment;
        });
        assertTrue(showsText(roleEdit, "孙工"));
        press(roleEdit, R.id.f_edit_role_btn);
        after(main, RoleAllManagerFragment.class);
        waitFor(() -> row(roleRows, "备件管理员") != null && showsText(row(roleRows, "备件管理员"), "孙工"));
        // Shown again in its form.
        swipeMenu(row(roleRows, "备件管理员"), "编辑");
        View again = after(main, EditRoleFragment.class).getView();
        assertEquals("备件管理员", ((RowEditView) again.findViewById(R.id.f_edit_role_name)).getText());
        assertTrue(showsText(again, "孙工"));
        main.onBackPressed();
        after(main, RoleAllManagerFragment.class);
        main.onBackPressed();

        // The member is edited, then deleted.
        openEntry(main, "所有人员");
        View staff2 = after(main, StaffAllFragment.class).getView();
        RecyclerView staffRows2 = staff2.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> row(staffRows2, "孙工-备件管理员") != null);
        swipeMenu(row(staffRows2, "孙工-备件管理员"), "编辑");
        View edit = after(main, AddStaffFragment.class).getView();
        assertTrue(showsText(edit, "13900000011", "测试部", "备件管理员"));
        type(edit, R.id.f_add_staff_name, "孙师傅");
        press(edit, R.id.f_add_staff_btn);
        after(main, StaffAllFragment.class);
        waitFor(() -> row(staffRows2, "孙师傅-备件管理员") != null);
        swipeMenu(row(staffRows2, "孙师傅-备件管理员"), "删除");
        confirmDialog();
        waitFor(() -> { idle(100); return row(staffRows2, "孙师傅") == null && row(staffRows2, "王经理") != null; });
        main.onBackPressed();

        // The department is renamed, then deleted.
        openEntry(main, "所有部门");
        View depts2 = after(main, DeptmentAllManagerFragment.class).getView();
        RecyclerView deptRows = depts2.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> row(deptRows, "测试部") != null);
        swipeMenu(row(deptRows, "测试部"), "编辑");
        View deptEdit = after(main, AddDeptmentFragment.class).getView();
        waitFor(() -> "测试部".equals(((RowEditView) deptEdit.findViewById(R.id.f_add_dept_name)).getText()));
        type(deptEdit, R.id.f_add_dept_name, "测试二部");
        press(deptEdit, R.id.f_add_dept_btn);
        after(main, DeptmentAllManagerFragment.class);
        waitFor(() -> row(deptRows, "测试二部") != null);
        swipeMenu(row(deptRows, "测试二部"), "删除");
        confirmDialog();
        waitFor(() -> { idle(100); return row(deptRows, "测试二部") == null && row(deptRows, "客服部") != null; });
    }

    @Test
    public void engineerMapShowsLastPositionsAndEngineerInfoListsThem() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        MainActivity main = loggedIn();
        openEntry(main, "工程师定位");
        EngineerMapFragment map = after(main, EngineerMapFragment.class);
        android.widget.GridView grid = map.getView().findViewById(R.id.f_map_grid);
        waitFor(() -> { idle(600); return grid.getAdapter().getCount() == 3 && grid.getChildCount() == 3; });
        // 王经理 has sent no points and shows 离线; 李工 and 赵工 show the time since their last point, which is on the map.
        List<String> shown = AppTestSupport.visibleTexts(grid);
        assertTrue(shown.toString(), shown.contains("王经理离线"));
        for (String name : new String[]{"李工", "赵工"}) {
            boolean found = false;
            for (String t : shown) found |= t.startsWith(name) && t.length() > name.length() && !t.endsWith("离线");
            assertTrue(shown.toString(), found);
        }
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            WorkUserBean.ListBean engineer = (WorkUserBean.ListBean) grid.getAdapter().getItem(i);
            if ("赵工".equals(engineer.getUser().getName())) {
                assertEquals(31.2712, engineer.getMarker().getPosition().lat, 1e-6);
                assertEquals(120.7418, engineer.getMarker().getPosition().lon, 1e-6);
            }
        }
        // Choosing 李工 centres the map on his last position.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("李工".equals(((WorkUserBean.ListBean) grid.getAdapter().getItem(i)).getUser().getName())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        idle(300);
        WZMap wz = map.getView().findViewById(R.id.map);
        assertEquals(31.3176, wz.getCenterLocation().lat, 1e-6);
        assertEquals(120.6297, wz.getCenterLocation().lon, 1e-6);
        main.onBackPressed();

        openEntry(main, "所有工程师");
        AllEngineerInfoFragment3 info = after(main, AllEngineerInfoFragment3.class);
        SmartTable table = info.getView().findViewById(R.id.base_excel_table);
        waitFor(() -> table.getTableData().getT() != null && table.getTableData().getT().size() == 3);
        for (Object o : table.getTableData().getT()) {
            WorkUserBean.ListBean row = (WorkUserBean.ListBean) o;
            if ("王经理".equals(row.getName())) {
                assertEquals("管理员", row.getRole_name_loc());
                assertEquals("客服部", row.getDept_name_loc());
            } else {
                assertEquals("工程师", row.getRole_name_loc());
                assertEquals("售后服务部", row.getDept_name_loc());
            }
        }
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
        // Each frame draws it anew (the screen's pre-draw listener): read from the first frame that decodes.
        String[] read = new String[1];
        waitFor(() -> {
            qr.getViewTreeObserver().dispatchOnPreDraw();
            idle(200);
            if (!(qr.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                read[0] = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                        java.util.Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            } catch (com.google.zxing.NotFoundException e) {
                return false;
            }
            return true;
        });
        String link = read[0];
        assertTrue(link, link.startsWith(AppTestSupport.backend().baseUrl() + "join?code=1001"));

        // The department row: its title, 请选择, then the department chosen in the picker, which the generated code names.
        assertTrue(AppTestSupport.visibleTexts(invite).toString(), showsText(invite, "部门", "角色", "请选择", "生成二维码"));
        invite.findViewById(R.id.f_invitation_add_dept_select_dept).performClick();
        DeptmentAllManagerFragment picker = after(main, DeptmentAllManagerFragment.class);
        RecyclerView pickRows = picker.getView().findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> {
            if (!picker.isAdded()) return true;
            if (row(pickRows, "售后服务部") == null) return false;
            row(pickRows, "售后服务部").findViewById(R.id.i_dept_all_check).performClick();
            idle(300);
            press(footerButton(picker.getView()));
            idle(300);
            return !picker.isAdded();
        });
        assertTrue(showsText(invite, "售后服务部"));
        itemWithText(invite, "生成二维码").performClick();
        waitFor(() -> showsText(invite, "部门：售后服务部", "长按二维码可分享或下载"));
    }
}
