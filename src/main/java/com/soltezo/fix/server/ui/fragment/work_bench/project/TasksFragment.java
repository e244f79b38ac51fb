/*
 * Shows one project task collection's detail screen: it fetches the detail record, fills the
 * read-only rows, and builds a toolbar menu and a bottom start or complete button. The screen is
 * created from a ProjectBean or an IMBean, and either way init reduces it to a ProjectBean holding
 * a task id and a project id. initData sends those ids to the server, and a successful reply
 * drives setData, initMenu and initBtn in that order. Each of those three clears what it built
 * before, so a reload redraws the screen without duplicates. Start, complete and delete send their
 * own requests and then leave the screen, and a child result of 99 triggers a reload.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.ProjectBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.StateTagTextAndColorBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.SearchOrderFragment;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.PercentTextLayout;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowPhone;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ProjectUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Field groups follow the layout's sections: counts, finish progress, delay progress, detail rows
 * and the bottom button container, all bound by ButterKnife from f_project_tasks.
 */
public class TasksFragment extends BaseNormalFragment {


    @BindView(R.id.f_project_tasks_title)
    RowViewTitle2 title;

    /*数量*/
    @BindView(R.id.f_project_tasks_tasks)
    RowView tasks_number;
    @BindView(R.id.f_project_tasks_all_tasks)
    RowView all_tasks_number;
    @BindView(R.id.f_project_tasks_task)
    RowView task_number;
    @BindView(R.id.f_project_tasks_all_task)
    RowView all_task_number;
    /*完成*/
    @BindView(R.id.f_project_tasks_finish_percent)
    PercentTextLayout finish_percent;
    @BindView(R.id.f_project_tasks_finish_ly)
    LinearLayout finish_ly;
    @BindView(R.id.f_project_tasks_finish_left)
    AlignTextView finish_left;
    @BindView(R.id.f_project_tasks_finish_percent_text)
    TextView finish_percent_text;
    /*延迟*/
    @BindView(R.id.f_project_tasks_delay_percent)
    PercentTextLayout delay_percent;
    @BindView(R.id.f_project_tasks_delay_ly)
    LinearLayout delay_ly;
    @BindView(R.id.f_project_tasks_delay_left)
    AlignTextView delay_left;
    @BindView(R.id.f_project_tasks_delay_percent_text)
    TextView delay_percent_text;
    /*详情*/
    @BindView(R.id.f_project_tasks_name)
    RowView tasks_name;
    @BindView(R.id.f_project_tasks_customer_name)
    RowView customer_name;
    @BindView(R.id.f_project_tasks_manager)
    BaseExpandView manager;
    @BindView(R.id.f_project_tasks_create_name)
    RowView create_name;
    @BindView(R.id.f_project_tasks_create_time)
    RowView create_time;
    @BindView(R.id.f_project_tasks_describe)
    RowView describe;
    @BindView(R.id.f_project_tasks_problem)
    RowView problem;
    @BindView(R.id.f_project_tasks_plan_statr)
    RowView plan_statr;
    @BindView(R.id.f_project_tasks_plan_end)
    RowView plan_end;
    @BindView(R.id.f_project_tasks_actual_start)
    RowView actual_start;
    @BindView(R.id.f_project_tasks_actual_end)
    RowView actual_end;
    @BindView(R.id.f_project_tasks_orders)
    RowView tasks_orders;
    @BindView(R.id.f_project_tasks_btn_layout)
    LinearLayout tasks_btn_layout;
    /*别名字符串*/
    private String projectTaskCollectNameStr;
    private String projectTaskNameStr;

    /*菜单*/
    private List<MenuBean> list = new ArrayList<>();
    /**
     * Rebuilt by each initMenu call; the toolbar action and the item handler read this field, so
     * they always use the latest menu.
     */
    private MenuVeiw menuVeiw;
    /**
     * Display width minus 109 dp converted to pixels with DpOrPxUtils.dp2px; it is computed once
     * in init.
     */
    private int width;

    /**
     * Argument keys: each factory sets only one of them, so in init the other key reads back as
     * null, and that null decides which path is taken.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.TasksFragment.key";
    private static final String KEY2 = "com.soltezo.fix.server.ui.fragment.work_bench.project.TasksFragment.key2";

    /*项目实例*/
    private ProjectBean projectBean;
    /*项目详情*/
    private ProjectDetailBean projectDetailBean;
    /*IMBean*/
    private IMBean imBean;

    /**
     * Factory for entry from a project or task list; the whole ProjectBean is passed as a
     * Serializable argument.
     */
    public static TasksFragment newInstance(ProjectBean projectBean) {
        TasksFragment fragment = new TasksFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, projectBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for entry from a message; only the IMBean is stored, and init turns it into a
     * minimal ProjectBean.
     */
    public static TasksFragment newInstance(IMBean imBean) {
        TasksFragment fragment = new TasksFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY2, imBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the two aliases before any title text is set, because every label built later in
     * setData, initBtn and initMenu joins these alias strings with fixed text.
     */
    @Override
    protected void init() {

        projectTaskCollectNameStr = AliasUtils.getProjectTaskCollectNameAlias(_mActivity);
        projectTaskNameStr = AliasUtils.getProjectTaskNameAlias(_mActivity);

        mToolbar.setTitle(projectTaskCollectNameStr + "详情");
        title.title.setText(projectTaskCollectNameStr + "信息");

        WindowManager wm = (WindowManager) _mActivity.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth() - DpOrPxUtils.dp2px(_mActivity, 109.0F);

        // One of these two reads is expected to return null, because each factory stores only one
        // of the keys.
        projectBean = (ProjectBean) getArguments().getSerializable(KEY);
        imBean = (IMBean) getArguments().getSerializable(KEY2);

        // An IMBean takes priority; only id and project_id are copied, because initData and delete
        // read just these two fields.
        if (imBean != null) {
            projectBean = new ProjectBean();
            projectBean.setId(imBean.getProject_task_id());
            projectBean.setProject_id(imBean.getProject_id());
        }


        // The detail request is sent here, and the views are only filled when its reply arrives.
        initData(projectBean);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_project_tasks;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * 设置数据
     *
     * @param projectDetailBean
     */
    private void setData(final ProjectDetailBean projectDetailBean) {
        // The name row's title is set from the alias because the layout cannot know the configured
        // collection name.
        tasks_name.setTitle(projectTaskCollectNameStr + "名称");
        // Kept in a field as well as passed on, because the click listeners below capture the
        // parameter while other code reads the field.
        this.projectDetailBean = projectDetailBean;
        /*客户*/
        customer_name.conter_text.setText(projectDetailBean.getCustomer_name());
        customer_name.conter_text.setVisibility(View.VISIBLE);
        ProjectUtils.rowViewLines(tasks_name, _mActivity, projectDetailBean.getName(), 20);
        /*负责人*/
        manager.removeAllViews();
        // The container is emptied just above, so a reload replaces the manager rows instead of
        // appending to them; with a null or empty user list the section stays empty.
        if (projectDetailBean.getUser_list() != null && projectDetailBean.getUser_list().size() > 0) {
            for (int i = 0; i < projectDetailBean.getUser_list().size(); i++) {
                final ProjectDetailBean.UserListBean userListBean = projectDetailBean.getUser_list().get(i);
                RowPhone rowPhone = new RowPhone(_mActivity);
                // Only the first row shows the label; later rows use INVISIBLE rather than GONE so
                // they keep the label's space and the names line up under the first.
                if (i == 0) {
                    rowPhone.left_text.setVisibility(View.VISIBLE);
                    rowPhone.left_text.setText("负责人");
                } else {
                    rowPhone.left_text.setVisibility(View.INVISIBLE);
                }
                // The number is shown only when it is non-empty; tapping it passes the same mobile
                // value to callPhoneDialog.
                if (!TextUtils.isEmpty(userListBean.getMobile())) {
                    rowPhone.mobile_text.setText(userListBean.getMobile());
                    rowPhone.mobile_text.setVisibility(View.VISIBLE);
                } else {
                    rowPhone.mobile_text.setVisibility(View.GONE);
                }
                // The dark mobile text and both landline fields are always hidden, so each row
                // shows a name and at most one mobile number.
                rowPhone.mobile_text_black.setVisibility(View.GONE);
                rowPhone.phone_text.setVisibility(View.GONE);
                rowPhone.phone_text_black.setVisibility(View.GONE);
                rowPhone.mobile_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhoneDialog(userListBean.getMobile());
                    }
                });
                rowPhone.mobile_text_black.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhoneDialog(userListBean.getMobile());
                    }
                });
                rowPhone.conter_text.setText(userListBean.getUser_name());
                manager.addView(rowPhone);
            }
        }
        create_name.conter_text.setText(projectDetailBean.getCreate_user_name());
        create_name.conter_text.setVisibility(View.VISIBLE);

        create_time.conter_text.setText(TimeUtils.getTime(projectDetailBean.getAddtime(), "yyyy年MM月dd日"));
        create_time.conter_text.setVisibility(View.VISIBLE);

        ProjectUtils.rowViewLines(describe, _mActivity, projectDetailBean.getDescribe(), 30);

        // Shown as unsolved over total, for example 3 unsolved of 10 gives "3/10"; tapping the row
        // opens ProblemFragment for this detail.
        problem.conter_text.setText(projectDetailBean.getNo_solve_problem_number() + "/" + projectDetailBean.getTotal_problem_number());
        problem.conter_text.setVisibility(View.VISIBLE);
        problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(ProblemFragment.newInstance(projectDetailBean));
            }
        });

        plan_statr.conter_text.setText(TimeUtils.getTime(projectDetailBean.getPlan_start_date_time(), "yyyy年MM月dd日"));
        plan_statr.conter_text.setVisibility(View.VISIBLE);

        plan_end.conter_text.setText(TimeUtils.getTime(projectDetailBean.getPlan_end_date_time(), "yyyy年MM月dd日"));
        plan_end.conter_text.setVisibility(View.VISIBLE);

        actual_start.conter_text.setText(ProjectUtils.getDetailRealStartTimeText(_mActivity, projectDetailBean));
        actual_start.conter_text.setVisibility(View.VISIBLE);
        // ProjectUtils supplies the tag's text, visibility and color; a color of -1 means keep the
        // view's current text color.
        StateTagTextAndColorBean bean = ProjectUtils.getDetailRealStartTimeTag(_mActivity, projectDetailBean);
        actual_start.right_text.setVisibility(bean.getVisibility());
        if (bean.getColor() != -1) {
            actual_start.right_text.setTextColor(bean.getColor());
        }
        actual_start.right_text.setText(bean.getText());

        actual_end.conter_text.setText(ProjectUtils.getDetailRealEndTimeText(_mActivity, projectDetailBean));
        actual_end.conter_text.setVisibility(View.VISIBLE);
        bean = ProjectUtils.getDetailRealEndTimeTag(_mActivity, projectDetailBean);
        actual_end.right_text.setVisibility(bean.getVisibility());
        if (bean.getColor() != -1) {
            actual_end.right_text.setTextColor(bean.getColor());
        }
        actual_end.right_text.setText(bean.getText());

        tasks_number.setTitle("下级" + projectTaskCollectNameStr);
        tasks_number.conter_text.setText(projectDetailBean.getTotal_lower_tasks_collect());
        tasks_number.conter_text.setVisibility(View.VISIBLE);
        all_tasks_number.setTitle("总" + projectTaskCollectNameStr);
        all_tasks_number.conter_text.setText(projectDetailBean.getTotal_tasks_collect());
        all_tasks_number.conter_text.setVisibility(View.VISIBLE);
        task_number.conter_text.setText(projectDetailBean.getTotal_lower_tasks());
        task_number.conter_text.setVisibility(View.VISIBLE);
        all_task_number.conter_text.setText(projectDetailBean.getTotal_tasks());
        all_task_number.conter_text.setVisibility(View.VISIBLE);

        // Both ratios use total tasks as the denominator, for example 4 completed and 1 deferred
        // of 12 give "4/12" and "1/12"; the bars themselves are set by ProjectUtils.setPercent.
        finish_percent_text.setText(projectDetailBean.getLower_task_completed_number() + "/" + projectDetailBean.getTotal_tasks());
        delay_percent_text.setText(projectDetailBean.getLower_task_deferred_number() + "/" + projectDetailBean.getTotal_tasks());

        ProjectUtils.setPercent(finish_percent, delay_percent, projectDetailBean);

        tasks_orders.conter_text.setVisibility(View.VISIBLE);
        tasks_orders.conter_text.setText(String.valueOf(projectDetailBean.getProject_task_of_order_number()));
        // Opens the order search results filtered to this project and task, by passing a
        // SearchPushBean under SearchOrderFragment.KEYSTRING.
        tasks_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPushBean pushBean = new SearchPushBean();
                pushBean.setCreate_project_id(projectDetailBean.getProject_id());
                pushBean.setCreate_project_task_id(projectDetailBean.getId());

                Bundle bundle = new Bundle();
                bundle.putSerializable(SearchOrderFragment.KEYSTRING, pushBean);
                start(SearchResuleListFragment.newInstance(bundle));
            }
        });
    }

    /**
     * 初始化底部按钮
     *
     * @param projectDetailBean
     */
    private void initBtn(final ProjectDetailBean projectDetailBean) {
        // Cleared first so a reload does not stack a second button.
        tasks_btn_layout.removeAllViews();

        // Only an is_operation value of 1 lets the user act; any other value hides the whole bar
        // and adds no button.
        if (projectDetailBean.getIs_operation() != 1) {
            tasks_btn_layout.setVisibility(View.GONE);
            return;
        }

        BottomButton bottomButton = new BottomButton(_mActivity);
        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);

        // The state comes from ProjectUtils: 0 shows a start label, 1 shows a complete label, 2
        // hides the bar. It is final so the click listener sees the value from when the button was
        // built.
        final int state = ProjectUtils.projectTasksOrTaskState(projectDetailBean);
        switch (state) {
            case 0:
                bottomButton.setName("开始" + projectTaskCollectNameStr);
                tasks_btn_layout.setVisibility(View.VISIBLE);
                break;

            case 1:

                bottomButton.setName("完成" + projectTaskCollectNameStr);
                tasks_btn_layout.setVisibility(View.VISIBLE);
                break;

            case 2:
                tasks_btn_layout.setVisibility(View.GONE);
                break;

        }

        // The request map always carries the current user, the company and both ids; the branch
        // below picks the action from the captured state.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("user_name", UserUtils.getUserName(_mActivity));
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("project_id", projectDetailBean.getProject_id());
                map.put("project_task_id", projectDetailBean.getId());

                switch (state) {
                    case 0:

                        // Starting is blocked only when is_start_operation is non-empty and not
                        // "1". For example "0" shows the parent-not-started tip, while null, "" or
                        // "1" go on to start.
                        if (projectDetailBean.getIs_start_operation() != null && !TextUtils.isEmpty(projectDetailBean.getIs_start_operation()) &&
                                !"1".equals(projectDetailBean.getIs_start_operation())) {
                            showErrorTip("上级未开始不能开始" + projectTaskCollectNameStr);
                        } else {
                            start(map);
                        }
                        break;

                    case 1:

                        // Completion is allowed when the unfinished child count is null, empty or
                        // at most 0. For example "2" shows the tip instead, because two lower
                        // items are still open.
                        if (projectDetailBean.getLower_task_unfinish_number() == null || TextUtils.isEmpty(projectDetailBean.getLower_task_unfinish_number())
                                || Integer.valueOf(projectDetailBean.getLower_task_unfinish_number()) <= 0) {

                            complete(map);
                        } else {
                            showErrorTip("下级有未完成" + projectTaskNameStr + "或" + projectTaskCollectNameStr +
                                    "，不能完成此" + projectTaskCollectNameStr);
                        }
                        break;
                }

            }
        });
        // The button is added in every state that reaches here, including state 2, where only the
        // bar's visibility hides it.
        tasks_btn_layout.addView(bottomButton);
    }

    /**
     * Loads the detail record using the task id and project id held by the given ProjectBean; no
     * loading indicator is shown for this request.
     */
    private void initData(final ProjectBean projectBean) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("project_id", projectBean.getProject_id());
        map.put("project_task_id", projectBean.getId());

        // Transport failures go to the base onError, and server-side failures come back through
        // onNext as type 1.
        Loader.GET("PROJECT_TASK_COLLECT_DETAIL", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                TasksFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 0 is success and type 1 carries an error code and message; any other type
                // leaves the screen unchanged.
                switch (netReturnBean.getType()) {
                    case 0:
                        // The reply JSON is parsed with fastjson. setData runs first, which also
                        // stores the detail field, and then the menu and button are built from the
                        // same object.
                        ProjectDetailBean projectDetailBean = JSONObject.parseObject(netReturnBean.getJson(), ProjectDetailBean.class);
                        setData(projectDetailBean);
                        initMenu(projectDetailBean);
                        initBtn(projectDetailBean);
                        break;

                    case 1:
                        TasksFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * 初始化菜单
     *
     * @param projectDetailBean
     */
    private void initMenu(final ProjectDetailBean projectDetailBean) {
        // Cleared so a reload does not repeat items.
        list.clear();
        // "Add" needs operation rights and a state other than 2. State is parsed as an integer
        // here and in the next condition.
        if (projectDetailBean.getIs_operation() == 1 && Integer.valueOf(projectDetailBean.getState()) != 2) {//关闭时不显示
            list.add(new MenuBean("添加" + projectTaskNameStr, 7));
        }
        // Edit and delete appear only when the collection's state is 0, the project's state is "0"
        // and the user may operate. For example state 1 with rights gives add, view siblings and
        // data, without edit or delete.
        if (Integer.valueOf(projectDetailBean.getState()) == 0 && projectDetailBean.getProject_state().equals("0") && projectDetailBean.getIs_operation() == 1) {
            list.add(new MenuBean("编辑", 5));
            list.add(new MenuBean("删除", 6));
        }
        // View siblings and data are always present; restart is added only when
        // is_reset_start_operation is 1.
        list.add(new MenuBean("查看平级", 1));
        list.add(new MenuBean("资料", 3));
        if (projectDetailBean.getIs_reset_start_operation() == 1) {
            list.add(new MenuBean("重新开始", 8));
        }
        // The popup is dismissed before any action is handled, so a dialog or a new screen opens
        // without the menu still on top.
        menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, List dataList) {
                menuVeiw.dismiss();
                int id = ((MenuBean) data).getId();
                // Items are dispatched by the MenuBean id, not by position, because the
                // conditional items above shift positions from one record to another.
                switch (id) {
                    case 1:
                        start(ProjectFragment.newInstance(projectDetailBean));
                        break;

                    // Edit and add open the same AddTaskFragment with request code 0; the edit
                    // flag set on the shared detail object is what tells the two apart.
                    case 5:
                        projectDetailBean.setEdit(true);
                        startForResult(AddTaskFragment.newInstance(projectDetailBean), 0);
                        break;

                    case 6:

                        // Deletion waits for confirmation; the left button only closes the dialog,
                        // and the right button closes it and then calls delete.
                        baseDialog = DialogUtils.confirm(_mActivity, "确认要删除此" + projectTaskNameStr + "吗？", "取消", "确认", new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View view) {
                                super.onLeft(dialog, view);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View view) {
                                super.onRight(dialog, view);
                                dialog.dismiss();
                                delete();
                            }
                        });
                        baseDialog.show();
                        break;

                    case 7:
                        projectDetailBean.setEdit(false);
                        startForResult(AddTaskFragment.newInstance(projectDetailBean), 0);
                        break;

                    case 3:
                        start(ProjectDataFragment.newInstance(projectDetailBean));
                        break;

                    // Restart reuses the start request, with is_reset_start set to "1" added to
                    // the usual user and id fields.
                    case 8:
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", UserUtils.getCompanyId(_mActivity));
                        map.put("project_id", projectDetailBean.getProject_id());
                        map.put("project_task_id", projectDetailBean.getId());
                        map.put("is_reset_start", "1");
                        start(map);
                        break;
                }
            }
        });
        // Existing actions are removed so repeated loads leave exactly one "more" icon in the
        // toolbar.
        mToolbar.removeAllActions();
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_more) {
            @Override
            public void performAction(View view) {
                menuVeiw.showPopupWindow(view);
            }
        });
    }

    /**
     * 删除
     */
    private void delete() {

        // Uses the ids from projectBean, the object init built from the arguments, rather than
        // from the loaded detail.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("project_id", projectBean.getProject_id());
        map.put("project_task_id", projectBean.getId());

        // Sends a DELETE request, and the loading indicator shown in onStart is closed in onNext.
        Loader.DELETE("PROJECT_PROJECTTASK", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                TasksFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast("删除成功");
                        // Result 99 is set before going back, so the previous screen gets it; this
                        // class's own onFragmentResult reloads when it receives 99.
                        setFragmentResult(99, new Bundle());
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });
    }

    /**
     * 开始
     *
     * @param map
     */
    private void start(Map<String, String> map) {

        // Sends a PUT request. For a Map argument, Java's overload resolution picks this method,
        // while calls with a fragment argument go to the inherited navigation start.
        Loader.PUT("START_PROJECT_TASK", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                TasksFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 0 shows a toast and leaves the screen; type 1 reports the server's code and
                // message.
                switch (netReturnBean.getType()) {
                    case 0:

                        showToast("操作成功");
                        // No fragment result is set here before going back, unlike delete.
                        _mActivity.onBackPressed();

                        break;

                    case 1:
                        TasksFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * 完成
     *
     * @param map
     */
    private void complete(Map<String, String> map) {

        // Sends a PUT request with the same map layout as start; initBtn calls it only after the
        // unfinished-children check passes.
        Loader.PUT("COMPLETE_PROJECT_TASK", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                TasksFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Same handling as start: type 0 shows a toast and goes back, and type 1 shows the
                // server error.
                switch (netReturnBean.getType()) {
                    case 0:

                        showToast("操作成功");
                        _mActivity.onBackPressed();

                        break;

                    case 1:
                        TasksFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the result code is checked; any child, including the AddTaskFragment opened with
        // request code 0, can trigger a reload by returning 99.
        switch (resultCode){

            case 99:
                // Reloads with the original projectBean ids; setData, initMenu and initBtn each
                // clear their views first, so the screen is rebuilt in place.
                initData(projectBean);
                break;
        }
    }
}
