package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AddProblemFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AddProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AddTaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AllProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.CalendarFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.MyProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.MyTaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.MyTasksFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.ProblemDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.ProblemFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.ProjectDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.ProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.RelationProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.SearchPeojectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.TaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.TaskProgressListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.TasksFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collections;

/**
 * The work bench's project group. Admin adds a project with engineer1 in charge, finds it in all and own
 * projects, starts it, adds two task collections (its detail keeps one button) and in the second a task for engineer1 (its detail keeps one 完成任务集),
 * starts the task and records a problem; engineer1 finds them in his task collections and tasks, reports progress, and
 * sees it in the task, in its calendar and on that day, and opens the problem.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private static final String PROJECT = "测试工程 新风系统", COLLECTION = "一期 新风主机安装", TASK = "主机吊装";
    private static final String PROBLEM = "吊装孔位与新风主机尺寸不符", PROGRESS = "新风主机已吊装就位";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void adminPlansAProjectAndEngineerReportsProgressOnItsTask() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        View bench = projectGroup(main);

        // 5201: a project without a name is refused on screen, then one with engineer1 in charge is added.
        itemWithText(bench, "创建项目").performClick();
        View form = top(main, AddProjectFragment.class).getView();
        press(form.findViewById(R.id.f_add_project_btn));
        idle(300);
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((RowEditView) form.findViewById(R.id.f_add_project_name)).left_edit_text.setText(PROJECT);
        pickEngineer1(main, form.findViewById(R.id.f_add_project_manager), AddProjectFragment.class);
        pickToday(form.findViewById(R.id.f_add_project_start_time));
        pickToday(form.findViewById(R.id.f_add_project_end_time));
        assertTrue(showsText(form, "李工 13800000002"));
        press(form.findViewById(R.id.f_add_project_btn));
        waitFor(() -> topOf(main) instanceof MainFragment);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // 5203 shows it among the admin's projects; 5202 among all, and its search by a word of the name finds it alone.
        itemWithText(bench, "我的项目").performClick();
        View mine = top(main, MyProjectFragment.class).getView();
        waitFor(() -> showsText(mine, PROJECT, "李工"));
        // Searched by a word of the name, then again with the name left blank and 未开始: the word no longer filters.
        itemWithText(mine, "搜索").performClick();
        ((RowEditView) top(main, SearchPeojectFragment.class).getView().findViewById(R.id.f_search_select_project_name)).left_edit_text.setText("新风");
        top(main, SearchPeojectFragment.class).getView().findViewById(R.id.f_search_select_project_btn_search).performClick();
        RecyclerView.Adapter<?> rows = ((RecyclerView) mine.findViewById(R.id.b_refresh_fragment_recyclerview)).getAdapter();
        waitFor(() -> topOf(main) instanceof MyProjectFragment && rows.getItemCount() == 1);
        itemWithText(mine, "搜索").performClick();
        View again = top(main, SearchPeojectFragment.class).getView();
        again.findViewById(R.id.f_search_select_project_state).performClick();
        idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick(); // the wheel's first state, 未开始
        again.findViewById(R.id.f_search_select_project_btn_search).performClick();
        waitFor(() -> topOf(main) instanceof MyProjectFragment && rows.getItemCount() >= 2); // with 星海中学实验室改造 (and MessagesTest's, on the same backend)
        main.onBackPressed();
        top(main, MainFragment.class);
        itemWithText(bench, "所有项目").performClick();
        View all = top(main, AllProjectFragment.class).getView();
        waitFor(() -> showsText(all, PROJECT));
        itemWithText(all, "搜索").performClick();
        View search = top(main, SearchPeojectFragment.class).getView();
        search.findViewById(R.id.f_search_select_project_btn_search).performClick();
        idle(300);
        assertEquals("请至少填写一个搜索项", ShadowToast.getTextOfLatestToast());
        ((RowEditView) search.findViewById(R.id.f_search_select_project_name)).left_edit_text.setText("新风");
        search.findViewById(R.id.f_search_select_project_btn_search).performClick();
        top(main, AllProjectFragment.class);
        waitFor(() -> showsText(all, PROJECT) && ((RecyclerView) all.findViewById(R.id.b_refresh_fragment_recyclerview)).getAdapter().getItemCount() == 1);

        // Its detail: started, then a task collection for engineer1 added from the menu.
        itemWithText(itemWithText(all, PROJECT), "详情").performClick();
        ProjectDetailFragment detail = top(main, ProjectDetailFragment.class);
        waitFor(() -> showsText(detail.getView(), "未开始", "开始项目"));
        press(((ViewGroup) detail.getView().findViewById(R.id.f_project_tasks_btn_layout)).getChildAt(0));
        waitFor(() -> topOf(main) instanceof AllProjectFragment);
        itemWithText(itemWithText(all, PROJECT), "详情").performClick();
        ProjectDetailFragment started = top(main, ProjectDetailFragment.class);
        waitFor(() -> showsText(started.getView(), "完成项目"));
        menu(started, "添加任务");
        addTask(main, "二期 风管安装");
        top(main, ProjectDetailFragment.class);
        waitFor(() -> "1".contentEquals(((RowView) started.getView().findViewById(R.id.f_project_tasks_tasks)).conter_text.getText()));
        // A second one: the detail reloads each time and still shows its one button (added a second later, so that the
        // lists, newest first, show it first).
        Thread.sleep(1100);
        menu(started, "添加任务");
        addTask(main, COLLECTION);
        top(main, ProjectDetailFragment.class);
        waitFor(() -> "2".contentEquals(((RowView) started.getView().findViewById(R.id.f_project_tasks_tasks)).conter_text.getText()));
        assertEquals(1, ((ViewGroup) started.getView().findViewById(R.id.f_project_tasks_btn_layout)).getChildCount());

        // The project's items: the collection is started and a task for engineer1 added in it.
        main.onBackPressed();
        top(main, AllProjectFragment.class);
        itemWithText(all, PROJECT).performClick();
        View items = top(main, ProjectFragment.class).getView();
        waitFor(() -> showsText(items, COLLECTION, "李工"));
        itemWithText(itemWithText(items, COLLECTION), "详情").performClick();
        TasksFragment collection = top(main, TasksFragment.class);
        waitFor(() -> showsText(collection.getView(), "开始任务集"));
        press(((ViewGroup) collection.getView().findViewById(R.id.f_project_tasks_btn_layout)).getChildAt(0));
        waitFor(() -> topOf(main) instanceof ProjectFragment);
        itemWithText(itemWithText(items, COLLECTION), "详情").performClick();
        TasksFragment underway = top(main, TasksFragment.class);
        waitFor(() -> showsText(underway.getView(), "完成任务集"));
        menu(underway, "添加任务");
        top(main, AddTaskFragment.class).getView().findViewById(R.id.f_add_task_select_task).performClick();
        // The plan dates may fall in next year: each picker's year wheel turns on past this year.
        View plan = top(main, AddTaskFragment.class).getView();
        String nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-";
        pickNextYear(plan.findViewById(R.id.f_add_task_start_time));
        pickNextYear(plan.findViewById(R.id.f_add_task_end_time));
        assertTrue(((RowView) plan.findViewById(R.id.f_add_task_start_time)).conter_text.getText().toString().startsWith(nextYear));
        assertTrue(((RowView) plan.findViewById(R.id.f_add_task_end_time)).conter_text.getText().toString().startsWith(nextYear));
        addTask(main, TASK);
        top(main, TasksFragment.class);
        waitFor(() -> "1".contentEquals(((RowView) underway.getView().findViewById(R.id.f_project_tasks_task)).conter_text.getText()));
        assertEquals(1, Collections.frequency(AppTestSupport.visibleTexts(underway.getView()), "完成任务集")); // reloaded, one button
        main.onBackPressed();
        top(main, ProjectFragment.class);
        itemWithText(items, COLLECTION).performClick();
        waitFor(() -> showsText(items, TASK));

        // The task: started, and a problem recorded on it (an empty description is refused first).
        itemWithText(itemWithText(items, TASK), "详情").performClick();
        TaskFragment task = top(main, TaskFragment.class);
        waitFor(() -> showsText(task.getView(), PROJECT, "开始任务"));
        press(((ViewGroup) task.getView().findViewById(R.id.f_project_task_btn_layout)).getChildAt(0));
        waitFor(() -> task.getView().findViewById(R.id.f_project_task_btn_layout).getVisibility() == View.GONE);
        task.getView().findViewById(R.id.f_project_task_problem).performClick();
        View problems = top(main, ProblemFragment.class).getView();
        waitFor(() -> showsText(problems, "添加问题"));
        press(((ViewGroup) problems.findViewById(R.id.b_refresh_fragment_customer_footer)).getChildAt(0));
        View addProblem = top(main, AddProblemFragment.class).getView();
        press(addProblem.findViewById(R.id.f_add_problem_btn));
        idle(300);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        ((EditTextAreaView) addProblem.findViewById(R.id.f_add_problem_edit)).getClearEditText().setText(PROBLEM);
        press(addProblem.findViewById(R.id.f_add_problem_btn));
        waitFor(() -> topOf(main) instanceof ProblemFragment);
        waitFor(() -> showsText(problems, PROBLEM, "未解决", "王经理"));

        // engineer1: the collection in 5205 (and the task in it), the task in 5206.
        MainActivity eng = AppTestSupport.loggedInAs("engineer1", "eng123");
        View bench2 = projectGroup(eng);
        itemWithText(bench2, "我的任务集").performClick();
        View collections = top(eng, MyTasksFragment.class).getView();
        waitFor(() -> showsText(collections, COLLECTION));
        itemWithText(collections, COLLECTION).performClick();
        waitFor(() -> showsText(collections, TASK));
        eng.onBackPressed();
        top(eng, MainFragment.class);
        itemWithText(bench2, "我的任务").performClick();
        View tasks = top(eng, MyTaskFragment.class).getView();
        waitFor(() -> showsText(tasks, TASK, "系统联调"));

        // Progress reported on the task shows in its progress, in its calendar and on that day.
        itemWithText(tasks, TASK).performClick();
        TaskFragment mineTask = top(eng, TaskFragment.class);
        waitFor(() -> showsText(mineTask.getView(), PROJECT, "发送") && mineTask.getView().findViewById(R.id.f_project_task_btn_layout).getVisibility() == View.GONE);
        ((EditText) mineTask.getView().findViewById(R.id.v_send_msg_inout_cet)).setText(PROGRESS);
        mineTask.getView().findViewById(R.id.v_send_msg_inout_send).performClick();
        waitFor(() -> showsText(mineTask.getView().findViewById(R.id.f_project_task_info), PROGRESS) && showsText(mineTask.getView(), "任务进展"));
        ((RowViewTitle2) mineTask.getView().findViewById(R.id.f_project_task_info_title)).more.performClick();
        View calendar = top(eng, CalendarFragment.class).getView();
        Calendar today = Calendar.getInstance();
        waitFor(() -> showsText(calendar, today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"));
        tapDay(calendar.findViewById(R.id.calendarView), today);
        View day = top(eng, TaskProgressListFragment.class).getView();
        waitFor(() -> showsText(day, PROGRESS));
        eng.onBackPressed();
        top(eng, CalendarFragment.class);
        eng.onBackPressed();

        // The problem's detail shows its text.
        top(eng, TaskFragment.class).getView().findViewById(R.id.f_project_task_problem).performClick();
        View problems2 = top(eng, ProblemFragment.class).getView();
        waitFor(() -> showsText(problems2, PROBLEM));
        itemWithText(problems2, PROBLEM).performClick();
        View problem = top(eng, ProblemDetailFragment.class).getView();
        waitFor(() -> showsText(problem, PROBLEM, TASK, "王经理", "13800000001"));

        // 5204: a project where engineer1 has tasks but is not in charge.
        eng.onBackPressed();
        eng.onBackPressed();
        eng.onBackPressed();
        eng.onBackPressed();
        itemWithText(projectGroup(eng), "关联项目").performClick();
        View related = top(eng, RelationProjectFragment.class).getView();
        waitFor(() -> showsText(related, "吴中医院手术室设备安装"));
        assertFalse(showsText(related, PROJECT));
    }

    /** The work bench's project group once its six entries show. */
    static View projectGroup(MainActivity main) throws Exception {
        top(main, MainFragment.class);
        View bench = main.findViewById(R.id.f_main_work_bench_function_project);
        waitFor(() -> showsText(bench, "创建项目", "所有项目", "我的项目", "关联项目", "我的任务集", "我的任务"));
        return bench;
    }

    /** The add-task form on top: its name, engineer1 in charge, today to today, added. */
    private static void addTask(MainActivity main, String name) throws Exception {
        View form = top(main, AddTaskFragment.class).getView();
        ((RowEditView) form.findViewById(R.id.f_add_task_name)).left_edit_text.setText(name);
        pickEngineer1(main, form.findViewById(R.id.f_add_task_manager), AddTaskFragment.class);
        pickToday(form.findViewById(R.id.f_add_task_start_time));
        pickToday(form.findViewById(R.id.f_add_task_end_time));
        press(form.findViewById(R.id.f_add_task_btn));
        waitFor(() -> !(topOf(main) instanceof AddTaskFragment));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /** The person picker from the row, 李工 ticked and confirmed. */
    private static void pickEngineer1(MainActivity main, View row, Class<? extends BaseFragment> form) throws Exception {
        row.performClick();
        View pick = top(main, SelectPersonFragment.class).getView();
        waitFor(() -> showsText(pick, "李工"));
        itemWithText(pick, "李工").performClick();
        idle(500);
        press(pick.findViewById(R.id.b_refresh_fragment_bottom_btn));
        top(main, form);
    }

    /** The date picker from the row, confirmed on the day it opens at (today). */
    static void pickToday(View row) {
        row.performClick();
        idle(300);
        itemWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle(300);
    }

    /** The date picker from the row, its year wheel turned one on from this year, confirmed. */
    private static void pickNextYear(View row) {
        row.performClick();
        idle(300);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.turn(firstWheel(picker), 1);
        idle(300);
        itemWithText(picker, "确定").performClick();
        idle(300);
    }

    private static View firstWheel(View root) {
        if (root instanceof com.soltezo.fix.server.ui.view.citypickerview.wheelview.WheelView) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = firstWheel(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A BottomButton's tap: on its inner button where the screen listens there, else on the whole bar. */
    static void press(View bottomButton) {
        BottomButton button = (BottomButton) bottomButton;
        if (button.btn.hasOnClickListeners()) button.btn.performClick();
        else button.performClick();
    }

    /** The screen's toolbar menu (its "more" action) and the entry with the text in it. */
    static void menu(BaseFragment screen, String entry) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(screen.mToolbar);
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.getTag() instanceof TitleToolbar.ImageAction) view.performClick();
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        idle(300);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        itemWithText(popup.getContentView(), entry).performClick();
        idle(300);
    }

    /** A tap on the day's cell of the month the calendar shows. */
    private static void tapDay(View calendarView, Calendar day) {
        View month = ((ViewGroup) calendarView).getChildAt(0);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int column = first.get(Calendar.DAY_OF_WEEK) - 1;
        int rows = (column + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        int index = column + day.get(Calendar.DAY_OF_MONTH) - 1;
        float x = (index % 7 + 0.5f) * month.getWidth() / 7, y = (index / 7 + 0.5f) * month.getHeight() / rows;
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }
}
