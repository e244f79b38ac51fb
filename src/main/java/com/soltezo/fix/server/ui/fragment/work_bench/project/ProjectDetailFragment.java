/*
 * Shows one project's details from the server and lets the user start, complete, edit, delete or
 * add a task to it. newInstance stores a ProjectBean in the arguments, and init reads it back and
 * calls initData, which requests the detail by the project's id. A successful reply flows in order
 * into setData (rows), initMenu (toolbar menu) and initBtn (bottom action button). Start, complete
 * and delete each send their own request and go back on success. A fragment result with code 99
 * repeats initData, which rebuilds rows, menu and button from fresh data.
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

public class ProjectDetailFragment extends BaseNormalFragment {

    /**
     * ButterKnife fills each annotated field with the view of the given id from the layout
     * f_project_detail; the rows and counters below are written only by setData.
     */
    @BindView(R.id.f_project_tasks_title)
    RowViewTitle2 tasks_title;

    @BindView(R.id.f_project_tasks_name)
    RowView tasks_name;
    @BindView(R.id.f_project_tasks_number)
    RowView number;
    /**
     * The manager and relation containers hold one RowPhone per user, rebuilt by setUser on every
     * load.
     */
    @BindView(R.id.f_project_tasks_manager)
    BaseExpandView manager;
    @BindView(R.id.f_project_tasks_relation)
    BaseExpandView relation;
    @BindView(R.id.f_project_tasks_customer_name)
    RowView customer_name;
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
    @BindView(R.id.f_project_tasks_tasks)
    RowView tasks_number;
    @BindView(R.id.f_project_tasks_task)
    RowView task_number;
    @BindView(R.id.f_project_tasks_all_task)
    RowView all_task_number;
    @BindView(R.id.f_project_tasks_all_tasks)
    RowView all_tasks_number;
    @BindView(R.id.f_project_tasks_finish_ly)
    LinearLayout finish_ly;
    @BindView(R.id.f_project_tasks_finish_percent_text)
    TextView finish_percent_text;
    @BindView(R.id.f_project_tasks_finish_percent)
    PercentTextLayout finish_percent;
    @BindView(R.id.f_project_tasks_delay_ly)
    LinearLayout delay_ly;
    @BindView(R.id.f_project_tasks_delay_percent_text)
    TextView delay_percent_text;
    @BindView(R.id.f_project_tasks_delay_percent)
    PercentTextLayout delay_percent;
    @BindView(R.id.f_project_tasks_finish_left)
    AlignTextView finish_left;
    @BindView(R.id.f_project_tasks_delay_left)
    AlignTextView delay_left;
    @BindView(R.id.f_project_tasks_orders)
    RowView tasks_orders;
    /**
     * Holds at most one BottomButton, rebuilt by initBtn on every load.
     */
    @BindView(R.id.f_project_tasks_btn_layout)
    LinearLayout tasks_btn_layout;

    /**
     * Key under which newInstance stores the ProjectBean and init reads it back; both sides must
     * use this same constant.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.TasksFragment.key";
    /**
     * Popup menu rebuilt by initMenu on each load; its item listener dismisses it before acting.
     */
    private MenuVeiw menuVeiw;
    /**
     * Bean passed to newInstance; its id drives the first load, every reload after result 99, and
     * the delete request.
     */
    private ProjectBean projectBean;

    /**
     * Menu items for menuVeiw; cleared at the start of initMenu so a reload does not add
     * duplicates.
     */
    private List<MenuBean> list = new ArrayList<>();

    /**
     * Display alias for a project, read in init and used as the prefix or suffix of titles, button
     * names and messages.
     */
    private String projectName;

    /**
     * These aliases must be set in init before initData runs, since setData, initBtn and initMenu
     * build text from them.
     */
    private String projectTaskCollectNameStr;
    private String projectTaskNameStr;

    private int width;

    /**
     * Put the bean in the arguments rather than a field, so init can read it back through
     * getArguments under KEY.
     */
    public static ProjectDetailFragment newInstance(ProjectBean projectBean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY, projectBean);
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_project_detail;
    }

    @Override
    protected void init() {
        // Aliases are read before initData because the reply handlers build labels from them.
        projectName = AliasUtils.getProjectNameAlias(_mActivity);
        projectTaskCollectNameStr = AliasUtils.getProjectTaskCollectNameAlias(_mActivity);
        projectTaskNameStr = AliasUtils.getProjectTaskNameAlias(_mActivity);
        tasks_title.title.setText(projectTaskCollectNameStr + "信息");
        mToolbar.setTitle(projectName + "详情");
        width = ((WindowManager) _mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DpOrPxUtils.dp2px(_mActivity, 109.0F);
        // getArguments is only filled when the fragment was created through newInstance.
        projectBean = (ProjectBean) getArguments().getSerializable(KEY);
        initData(projectBean);
    }

    /**
     * Fills every detail row from the server bean; called only from initData after a non-null
     * parse, so projectDetailBean is never null here.
     */
    private void setData(final ProjectDetailBean projectDetailBean) {
        tasks_name.setTitle(projectName + "名称");
        number.setTitle(projectName + "编号");
        customer_name.conter_text.setText(projectDetailBean.getCustomer_name());
        customer_name.conter_text.setVisibility(View.VISIBLE);

        // The long free-text name goes through ProjectUtils.rowViewLines with the limit 20, and
        // the description below with 30.
        ProjectUtils.rowViewLines(tasks_name, _mActivity, projectDetailBean.getName(), 20);
        // The number row is hidden entirely when the project number is null or empty, rather than
        // shown blank.
        if (!TextUtils.isEmpty(projectDetailBean.getProject_number())) {
            number.setVisibility(View.VISIBLE);
            number.conter_text.setVisibility(View.VISIBLE);
            number.conter_text.setText(projectDetailBean.getProject_number());
        } else {
            number.setVisibility(View.GONE);
        }


        // The first row of each user group carries the label, e.g. "负责人", and later rows leave it
        // blank.
        setUser("负责人", manager, projectDetailBean.getUser_list());
        setUser("关联人", relation, projectDetailBean.getRelation_user_list());

        create_name.conter_text.setText(projectDetailBean.getCreate_user_name());
        create_name.conter_text.setVisibility(View.VISIBLE);
        create_time.conter_text.setText(TimeUtils.getTime(projectDetailBean.getAddtime(), "yyyy年MM月dd日"));
        create_time.conter_text.setVisibility(View.VISIBLE);

        ProjectUtils.rowViewLines(describe, _mActivity, projectDetailBean.getDescribe(), 30);

        // Shows unsolved over total problems, e.g. 2 unsolved of 5 gives "2/5"; tapping opens
        // ProblemFragment with the whole detail bean.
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

        // ProjectUtils decides the tag's text, visibility and color from the bean; a color of -1
        // means the tag keeps its current text color.
        StateTagTextAndColorBean startTime = ProjectUtils.getDetailRealStartTimeTag(_mActivity, projectDetailBean);
        actual_start.right_text.setVisibility(startTime.getVisibility());
        if (startTime.getColor() != -1) {
            actual_start.right_text.setTextColor(startTime.getColor());
        }


        actual_start.right_text.setText(startTime.getText());

        actual_end.conter_text.setText(ProjectUtils.getDetailRealEndTimeText(_mActivity, projectDetailBean));
        actual_end.conter_text.setVisibility(View.VISIBLE);

        StateTagTextAndColorBean endTime = ProjectUtils.getDetailRealEndTimeTag(_mActivity, projectDetailBean);
        actual_end.right_text.setVisibility(endTime.getVisibility());
        if (endTime.getColor() != -1) {
            actual_end.right_text.setTextColor(endTime.getColor());
        }

        actual_end.right_text.setText(endTime.getText());


        // The task-collection rows use the collection alias in their titles, e.g. "下级" plus the
        // alias for the lower-level count.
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

        // Completed lower tasks over all tasks, e.g. 3 completed of 10 gives "3/10"; the delay
        // line below uses the deferred count over the same total.
        finish_percent_text.setText(projectDetailBean.getLower_task_completed_number() + "/" + projectDetailBean.getTotal_tasks());

        delay_percent_text.setText(projectDetailBean.getLower_task_deferred_number() + "/" + projectDetailBean.getTotal_tasks());

        // The two percentage bars are filled by ProjectUtils from the same bean.
        ProjectUtils.setPercent(finish_percent, delay_percent, projectDetailBean);

        tasks_orders.conter_text.setVisibility(View.VISIBLE);
        // String.valueOf is needed because this count is passed to setText as a string, not as a
        // resource id.
        tasks_orders.conter_text.setText(String.valueOf(projectDetailBean.getProject_task_of_order_number()));
        tasks_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPushBean searchPushBean = new SearchPushBean();
                // initData marks every bean it loads as a project, so from this screen the order
                // search filters by the project's own id; the else branch filters by the parent
                // project and this task.
                if (projectDetailBean.isProject()) {
                    searchPushBean.setCreate_project_id(projectDetailBean.getId());
                } else {
                    searchPushBean.setCreate_project_id(projectDetailBean.getProject_id());
                    searchPushBean.setCreate_project_task_id(projectDetailBean.getId());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(SearchOrderFragment.KEYSTRING, searchPushBean);
                start(SearchResuleListFragment.newInstance(bundle));
            }
        });

    }


    /**
     * Rebuilds the user rows inside baseExpandView from userListBeans; a null or empty list leaves
     * the container empty.
     */
    private void setUser(String name, BaseExpandView baseExpandView, List<ProjectDetailBean.UserListBean> userListBeans) {
        // Old rows are removed first so that a reload after result 99 does not append a second
        // copy.
        baseExpandView.removeAllViews();
        if (userListBeans != null && userListBeans.size() > 0) {
            for (int i = 0; i < userListBeans.size(); i++) {
                final ProjectDetailBean.UserListBean userListBean = userListBeans.get(i);
                RowPhone rowPhone = new RowPhone(_mActivity);
                // Later rows use INVISIBLE, not GONE, so they keep the label's space and the names
                // line up, e.g. three users give the label on row 0 and blank space on rows 1 and
                // 2.
                if (i == 0) {
                    rowPhone.left_text.setVisibility(View.VISIBLE);
                    rowPhone.left_text.setText(name);
                } else {
                    rowPhone.left_text.setVisibility(View.INVISIBLE);
                }

                // Users without a mobile number get no tappable mobile text.
                if (!TextUtils.isEmpty(userListBean.getMobile())) {
                    rowPhone.mobile_text.setText(userListBean.getMobile());
                    rowPhone.mobile_text.setVisibility(View.VISIBLE);
                } else {
                    rowPhone.mobile_text.setVisibility(View.GONE);
                }

                // Only the mobile field is used, so the other phone fields are hidden on every
                // row.
                rowPhone.mobile_text_black.setVisibility(View.GONE);
                rowPhone.phone_text.setVisibility(View.GONE);
                rowPhone.phone_text_black.setVisibility(View.GONE);

                // Each listener holds its own userListBean through the final local, so a tap dials
                // that row's user and not the last one in the loop.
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

                baseExpandView.addView(rowPhone);
            }

        }
    }

    /**
     * Builds the single start or complete button; it is shown only when is_operation equals 1, and
     * the layout is hidden otherwise.
     */
    private void initBtn(final ProjectDetailBean projectDetailBean) {
        // Cleared first so that reloads do not stack buttons.
        tasks_btn_layout.removeAllViews();
        if (projectDetailBean.getIs_operation() != 1) {
            tasks_btn_layout.setVisibility(View.GONE);
            return;
        }
        BottomButton bottomButton = new BottomButton(_mActivity);
        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);

        // State 0 offers start, state 1 offers complete, state 2 hides the button; the value is
        // captured once, so a click acts on the state seen when the button was built.
        final int state = ProjectUtils.projectTasksOrTaskState(projectDetailBean);
        switch (state) {
            case 0:
                //开始
                bottomButton.setName("开始" + projectName);
                tasks_btn_layout.setVisibility(View.VISIBLE);
                break;
            case 1:
                //完成
                bottomButton.setName("完成" + projectName);
                tasks_btn_layout.setVisibility(View.VISIBLE);
                break;
            case 2:
                tasks_btn_layout.setVisibility(View.GONE);
                break;
        }

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request map is built fresh on each click, with the current user, company and
                // this project's id.
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("user_name", UserUtils.getUserName(_mActivity));
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("project_id", projectDetailBean.getId());

                switch (state) {
                    case 0:
                        // A start flag of "1" blocks starting with a tip; any other value, null or
                        // empty sends the start request.
                        if (projectDetailBean.getIs_start_operation() != null
                                && !TextUtils.isEmpty(projectDetailBean.getIs_start_operation())
                                && "1".equals(projectDetailBean.getIs_start_operation())) {
                            showErrorTip("上级未开始不能开始" + projectTaskCollectNameStr);
                        } else {
                            //开始
                            start(map);
                        }
                        break;
                    case 1:
                        //完成
                        if (projectDetailBean.getLower_task_unfinish_number() != null
                                && !TextUtils.isEmpty(projectDetailBean.getLower_task_unfinish_number())
                                && Integer.valueOf(projectDetailBean.getLower_task_unfinish_number()) > 0) {
                            showErrorTip("下级有未完成" + projectTaskNameStr + "或" + projectTaskCollectNameStr + "，不能完成此" + projectName);
                        } else {
                            complete(map);
                        }
                        break;
                    case 2:
                        break;
                }
            }
        });

        tasks_btn_layout.addView(bottomButton);
    }

    /**
     * Requests the project detail by projectBean's id and, on a type 0 reply, refills the whole
     * screen; transport errors go to the fragment's onError.
     */
    private void initData(ProjectBean projectBean) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("project_id", projectBean.getId());

        Loader.GET("PROJECT_PROJECTDETAIL", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProjectDetailFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 0 fills the screen and type 1 reports the server's error. Any other
                // response type is ignored, with no message and no change to the screen.
                switch (netReturnBean.getType()) {
                    case 0:
                        ProjectDetailBean projectDetailBean = JSONObject.parseObject(netReturnBean.getJson(), ProjectDetailBean.class);
                        if (projectDetailBean != null) {
                            // Marking the bean as a project must happen before setData, because
                            // the order row's click reads this flag.
                            projectDetailBean.setProject(true);
                            setData(projectDetailBean);
                            initMenu(projectDetailBean);
                            initBtn(projectDetailBean);
                        }
                        break;
                    case 1:
                        ProjectDetailFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Builds the toolbar menu from the bean's state and rights, then installs a more button that
     * opens it.
     */
    private void initMenu(final ProjectDetailBean projectDetailBean) {
        list.clear();

        // Item ids are used by the click switch below; 6 (add task) needs operation rights and a
        // state other than 2.
        if (projectDetailBean.getIs_operation() == 1 && Integer.valueOf(projectDetailBean.getState()) != 2) {
            list.add(new MenuBean("添加" + projectTaskNameStr, 6));

        }

        list.add(new MenuBean("资料", 3));

        // Editing is offered only in state 0 with operation rights.
        if (Integer.valueOf(projectDetailBean.getState()) == 0
                && projectDetailBean.getIs_operation() == 1) {
            list.add(new MenuBean("编辑", 4));

        }


        // Deleting is offered in state 0 or 2 to an operator or to the creator, e.g. state 2 with
        // no operation rights but the current user as creator gives "资料" and "删除".
        if (
                (Integer.valueOf(projectDetailBean.getState()) == 0 || Integer.valueOf(projectDetailBean.getState()) == 2)
                        && (projectDetailBean.getIs_operation() == 1 || projectDetailBean.getCreate_user_id().equals(UserUtils.getUserId(_mActivity)))
                ) {
            list.add(new MenuBean("删除", 5));

        }

        menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, List beans) {
                // The popup is dismissed before acting, so it does not stay over the next screen
                // or dialog.
                menuVeiw.dismiss();
                MenuBean menuBean = (MenuBean) data;

                switch (menuBean.getId()) {
                    case 1:
                        start(ProjectFragment.newInstance(projectDetailBean));
                        break;
                    case 3:
                        start(ProjectDataFragment.newInstance(projectDetailBean));
                        break;
                    case 4:
                        // Edit opens with request code 0; onFragmentResult looks only at the
                        // result code, so an editor returning 99 triggers a reload.
                        startForResult(AddProjectFragment.newInstance(projectDetailBean), 0);
                        break;
                    case 5:
                        // Only the right "确认" button calls delete; the left one just closes the
                        // dialog.
                        baseDialog = DialogUtils.confirm(_mActivity, "确认要删除此" + projectName + "吗？", "取消", "确认",
                                new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onLeft(MessageDialog dialog, View v) {
                                        super.onLeft(dialog, v);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRight(MessageDialog dialog, View v) {
                                        super.onRight(dialog, v);
                                        dialog.dismiss();
                                        delete();
                                    }
                                });
                        baseDialog.show();
                        break;
                    case 6:
                        // This changes the same bean that the other listeners hold, setting its
                        // project id to this project's id so the new task is created under it.
                        projectDetailBean.setEdit(false);
                        projectDetailBean.setProject_id(projectDetailBean.getId());
                        startForResult(AddTaskFragment.newInstance(projectDetailBean), 0);
                        break;
                }
            }
        });

        // Existing actions are removed so that each reload leaves a single more button.
        mToolbar.removeAllActions();

        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_more) {
            @Override
            public void performAction(View view) {
                menuVeiw.showPopupWindow(view);
            }
        });
    }

    /**
     * Deletes the project identified by projectBean's id, then reports result 99 to the previous
     * fragment and goes back.
     */
    private void delete() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("project_id", projectBean.getId());

        Loader.DELETE("PROJECT_PROJECT", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is shown at subscription and hidden as the reply arrives
                // in onNext.
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProjectDetailFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast("删除成功");
                        // Code 99 is the same result code this fragment reloads on, so a caller
                        // that handles it the same way refreshes its data.
                        setFragmentResult(99, new Bundle());
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        ProjectDetailFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Overload of start that takes a request map; it sends the start request and goes back on
     * success without reloading this screen.
     */
    private void start(Map<String, String> map) {

        Loader.PUT("PROJECT_START", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProjectDetailFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast("操作成功");
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        ProjectDetailFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Sends the complete request for the project in map; on success it shows a toast and goes
     * back, like start.
     */
    private void complete(Map<String, String> map) {
        Loader.PUT("PROJECT_COMPLETE", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ProjectDetailFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast("操作成功");
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        ProjectDetailFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Any fragment returning result code 99, whatever the request code, makes this screen load the
     * detail again.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 99:
                initData(projectBean);
                break;
        }
    }

    /**
     * Global messages are ignored on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
