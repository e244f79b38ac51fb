/*
 * Shows one project task's details and lets the user start, restart, complete, edit or delete it,
 * and post progress messages to it. init takes the project and task ids from the arguments and
 * calls initData. When the detail request succeeds, initData fills the rows with setData, builds
 * the toolbar menu with initMenu and builds the bottom controls with initBtn. Each of those three
 * branches on the state number from ProjectUtils.projectTasksOrTaskState. projectDetailBean holds
 * the last loaded detail and is what save and the calendar link read. A write request that
 * succeeds either reloads the detail or progress list, or leaves the screen.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ProjectMessageAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ProjectMessageListBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PictureSelectorInfoBean;
import com.soltezo.fix.server.bean.entity.ProjectBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.ProjectMessageBean;
import com.soltezo.fix.server.bean.entity.StateTagTextAndColorBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.SearchOrderFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.SendMsgInoutView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowPhone;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.ProjectUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TaskFragment extends BaseNormalFragment {

    /**
     * Bundle key for a ProjectBean argument; KEY2 carries an IMBean instead. init reads both, and
     * a non-null IMBean replaces the ProjectBean.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.TaskFragment.key";
    private static final String KEY2 = "com.soltezo.fix.server.ui.fragment.work_bench.project.TaskFragment.key2";


    @BindView(R.id.f_project_task_project_name)
    RowView project_name;
    @BindView(R.id.f_project_task_name_title)
    RowViewTitle2 title;
    @BindView(R.id.f_project_task_name)
    RowView task_name;
    /**
     * Container that setData clears and refills with one RowPhone per responsible user.
     */
    @BindView(R.id.f_project_task_manager)
    BaseExpandView manager;
    @BindView(R.id.f_project_task_create_name)
    RowView create_name;
    @BindView(R.id.f_project_task_create_time)
    RowView create_time;
    @BindView(R.id.f_project_task_describe)
    RowView describe;
    @BindView(R.id.f_project_task_plan_statr)
    RowView plan_statr;
    @BindView(R.id.f_project_task_plan_end)
    RowView plan_end;
    @BindView(R.id.f_project_task_actual_start)
    RowView actual_start;
    @BindView(R.id.f_project_task_actual_end)
    RowView actual_end;
    @BindView(R.id.f_project_task_problem)
    RowView problem;
    @BindView(R.id.f_project_task_orders)
    RowView task_orders;
    @BindView(R.id.f_project_task_info_title)
    RowViewTitle2 task_info_title;
    @BindView(R.id.f_project_task_info)
    RecyclerView recyclerView;
    @BindView(R.id.f_project_task_btn_layout)
    LinearLayout task_btn_layout;
    @BindView(R.id.f_project_task_send_msg)
    SendMsgInoutView task_send_msg;

    /**
     * Created lazily by setProgress on the first non-null progress response and reused afterwards,
     * so later refreshes only swap its list.
     */
    ProjectMessageAdapter projectMessageAdapter = null;//任务进展适配器

    /**
     * Rebuilt on every initMenu call; the toolbar's more action shows whichever instance was built
     * last.
     */
    private MenuVeiw menuVeiw;
    /**
     * Last detail loaded by initData, null until the first successful response. save and the
     * calendar link read the project and task ids from it.
     */
    private ProjectDetailBean projectDetailBean;
    /**
     * Supplies project_id and id for the detail and delete requests. When the screen is opened
     * from an IMBean, it is a new bean carrying only those two ids.
     */
    private ProjectBean projectBean;
    private IMBean imBean;
    /**
     * Alias labels read once in init and spliced into the toolbar title, row titles, button text,
     * menu labels and tips.
     */
    private String projectNameStr;
    private String projectTaskNameStr;


    /**
     * Factory used with a ProjectBean; only its project_id and id are read later.
     */
    public static TaskFragment newInstance(ProjectBean projectBean) {
        TaskFragment taskFragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, projectBean);
        taskFragment.setArguments(bundle);
        return taskFragment;

    }

    /**
     * Factory used with an IMBean; init copies its project_task_id and project_id into a new
     * ProjectBean.
     */
    public static TaskFragment newInstance(IMBean imBean) {
        TaskFragment taskFragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY2, imBean);
        taskFragment.setArguments(bundle);
        return taskFragment;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The aliases are read first because the toolbar and row titles below are built from them.
        projectNameStr = AliasUtils.getProjectNameAlias(_mActivity);
        projectTaskNameStr = AliasUtils.getProjectTaskNameAlias(_mActivity);
        mToolbar.setTitle(projectTaskNameStr + "详情");
        project_name.setTitle("所属" + projectNameStr);
        title.title.setText(projectTaskNameStr + "名称");
        task_name.setTitle(projectTaskNameStr + "信息");
        projectBean = (ProjectBean) getArguments().getSerializable(KEY);
        imBean = (IMBean) getArguments().getSerializable(KEY2);
        // An IMBean argument overrides KEY, since the two ids it carries are all that initData and
        // delete need.
        if (imBean != null) {
            projectBean = new ProjectBean();
            projectBean.setId(imBean.getProject_task_id());
            projectBean.setProject_id(imBean.getProject_id());
        }
        // The calendar link passes projectDetailBean as it stands at click time. setData assigns
        // it only after the detail response, so a click before that passes null.
        task_info_title.more.setVisibility(View.VISIBLE);
        task_info_title.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(CalendarFragment.newInstance(projectDetailBean));
            }
        });
        // Starts the network load; the rest of the screen is filled asynchronously from its
        // response.
        initData();
    }

    /**
     * 填充展示数据
     */
    private void setData(final ProjectDetailBean data) {
        // Stored so save and the calendar link use the ids of the task now on screen.
        projectDetailBean = data;

        // Task and project names go through ProjectUtils.rowViewLines with 20 as its last
        // argument.
        ProjectUtils.rowViewLines(task_name, _mActivity, data.getName(), 20);
        ProjectUtils.rowViewLines(project_name, _mActivity, data.getProject().getName(), 20);
        // Cleared first because setData runs again after each reload; without this the
        // responsible-user rows would pile up.
        manager.removeAllViews();
        // A null or empty user list leaves the container empty.
        if (data.getUser_list() != null && data.getUser_list().size() > 0) {

            for (int i = 0; i < data.getUser_list().size(); i++) {
                final ProjectDetailBean.UserListBean userListBean = data.getUser_list().get(i);
                RowPhone rowPhone = new RowPhone(_mActivity);
                // Only the first row shows the label. Later rows use INVISIBLE rather than GONE so
                // the label space stays and the names line up under it.
                if (i == 0) {
                    rowPhone.left_text.setVisibility(View.VISIBLE);
                    rowPhone.left_text.setText("负责人");
                } else {
                    rowPhone.left_text.setVisibility(View.INVISIBLE);
                }
                // An empty mobile hides both phone views. The click listeners below are still
                // attached, but GONE views cannot be tapped.
                if (TextUtils.isEmpty(userListBean.getMobile())) {
                    rowPhone.mobile_text.setVisibility(View.GONE);
                    rowPhone.mobile_text_black.setVisibility(View.GONE);
                } else {
                    rowPhone.mobile_text.setText(userListBean.getMobile());
                    rowPhone.mobile_text.setVisibility(View.VISIBLE);
                    rowPhone.mobile_text_black.setVisibility(View.VISIBLE);
                }
                // Both the number and its icon open the same call dialog for this user's mobile.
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
        create_name.conter_text.setText(data.getCreate_user_name());
        create_name.conter_text.setVisibility(View.VISIBLE);

        // Dates are formatted by TimeUtils.getTime with a year-month-day pattern; the two plan
        // dates below use the same pattern.
        create_time.conter_text.setText(TimeUtils.getTime(data.getAddtime(), "yyyy年MM月dd日"));
        create_time.conter_text.setVisibility(View.VISIBLE);

        describe.conter_text.setText(data.getDescribe());
        describe.conter_text.setVisibility(View.VISIBLE);

        plan_statr.conter_text.setText(TimeUtils.getTime(data.getPlan_start_date_time(), "yyyy年MM月dd日"));
        plan_statr.conter_text.setVisibility(View.VISIBLE);

        plan_end.conter_text.setText(TimeUtils.getTime(data.getPlan_end_date_time(), "yyyy年MM月dd日"));
        plan_end.conter_text.setVisibility(View.VISIBLE);


        // The actual start text and its tag come from ProjectUtils, which decides them from the
        // whole detail bean.
        actual_start.conter_text.setText(ProjectUtils.getDetailRealStartTimeText(_mActivity, data));
        actual_start.conter_text.setVisibility(View.VISIBLE);

        StateTagTextAndColorBean stateTagTextAndColorBean1 = ProjectUtils.getDetailRealStartTimeTag(_mActivity, data);

        actual_start.right_text.setVisibility(stateTagTextAndColorBean1.getVisibility());
        // A color of -1 means keep the tag's current text color, and any other value replaces it.
        // Visibility and text are applied either way.
        if (stateTagTextAndColorBean1.getColor() != -1)
            actual_start.right_text.setTextColor(stateTagTextAndColorBean1.getColor());
        actual_start.right_text.setText(stateTagTextAndColorBean1.getText());
        actual_end.conter_text.setText(ProjectUtils.getDetailRealEndTimeText(_mActivity, data));
        actual_end.conter_text.setVisibility(View.VISIBLE);

        StateTagTextAndColorBean stateTagTextAndColorBean2 = ProjectUtils.getDetailRealEndTimeTag(_mActivity, data);

        actual_end.right_text.setVisibility(stateTagTextAndColorBean2.getVisibility());
        // Same -1 rule as the start tag.
        if (stateTagTextAndColorBean2.getColor() != -1)
            actual_end.right_text.setTextColor(stateTagTextAndColorBean2.getColor());
        actual_end.right_text.setText(stateTagTextAndColorBean2.getText());

        // State 0 hides the problem, order and progress sections and loads no progress. States 1
        // and 2 show them and fetch the progress list. Any other value leaves those views as they
        // were.
        switch (ProjectUtils.projectTasksOrTaskState(data)) {
            case 0:
                task_info_title.setVisibility(View.GONE);
                problem.setVisibility(View.GONE);
                task_orders.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                problem.setVisibility(View.VISIBLE);
                // Shown as unsolved over total; for example, 3 unsolved of 10 gives "3/10".
                problem.conter_text.setText(data.getNo_solve_problem_number() + "/" + data.getTotal_problem_number());
                problem.conter_text.setVisibility(View.VISIBLE);
                task_orders.setVisibility(View.VISIBLE);
                task_orders.conter_text.setText(String.valueOf(data.getProject_task_of_order_number()));
                task_orders.conter_text.setVisibility(View.VISIBLE);

                // Progress is fetched by a separate request, and setProgress fills the list when
                // it returns.
                getProgressList(data);
                break;
        }

        // The listener is set in every state, though the row is hidden in state 0. It opens a
        // search result list filtered by this task's project and task ids.
        task_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPushBean searchPushBean = new SearchPushBean();
                searchPushBean.setCreate_project_id(data.getProject_id());
                searchPushBean.setCreate_project_task_id(data.getId());
                Bundle bundle = new Bundle();
                bundle.putSerializable(SearchOrderFragment.KEYSTRING, searchPushBean);
                start(SearchResuleListFragment.newInstance(bundle));

            }
        });
        problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set on the shared detail bean itself, so projectDetailBean keeps
                // canAdd true after returning from the problem screen.
                data.setCanAdd(true);
                start(ProblemFragment.newInstance(data));
            }
        });

    }

    /**
     * Fills the progress list from a parsed response. null, which getProgressList passes for an
     * empty body, hides the section title and leaves the list untouched.
     */
    private void setProgress(ProjectMessageListBean data) {
        if (data == null) {
            task_info_title.setVisibility(View.GONE);
            return;
        } else {
            task_info_title.setVisibility(View.VISIBLE);
        }
        // The adapter, layout manager and recycler wiring happen once; later calls only replace
        // the list data.
        if (projectMessageAdapter == null) {
            projectMessageAdapter = new ProjectMessageAdapter(_mActivity, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
            recyclerView.setAdapter(projectMessageAdapter);
        }
        projectMessageAdapter.setList(data.getList());
        // The click handler is replaced on every call, and each handler opens just the tapped
        // item.
        projectMessageAdapter.setOnClick(new ProjectMessageAdapter.OnClick() {
            @Override
            public void onImageClick(View view, ProjectMessageBean messageBean) {
                MediaBean bean = new MediaBean();
                bean.setUrl(messageBean.getUrl());
                List<MediaBean> images = new ArrayList<>();
                images.add(bean);
                // The viewer gets a one-item image list opened at index 0, with the other two
                // lists empty.
                mediaViewPage.setData(view, 0, MediaBean.TYPE.IMAGE, images, new ArrayList<MediaBean>(), new ArrayList<MediaBean>(), false);
            }

            @Override
            public void onVideClick(View view, ProjectMessageBean messageBean) {
                MediaBean bean = new MediaBean();
                bean.setUrl(messageBean.getUrl());
                List<MediaBean> videos = new ArrayList<>();
                videos.add(bean);
                // Same as the image case, with the single item in the video list.
                mediaViewPage.setData(view, 0, MediaBean.TYPE.VIDEO, new ArrayList<MediaBean>(), videos, new ArrayList<MediaBean>(), false);
            }

            @Override
            public void onFileClick(View view, ProjectMessageBean messageBean) {
                // Files are opened by URL with ACTION_VIEW through a chooser, so the system offers
                // the apps that can handle it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(messageBean.getUrl());
                intent.setData(content_url);
                startActivity(Intent.createChooser(intent, "请选择打开方式"));
            }
        });
    }

    /**
     * Chooses the bottom controls by task state: a start button in state 0, the message input in
     * state 1 and nothing in state 2. The send listener below is attached in every state.
     */
    private void initBtn(ProjectDetailBean data) {
        // Cleared so that a reload after starting does not add a second button.
        task_btn_layout.removeAllViews();
        switch (ProjectUtils.projectTasksOrTaskState(data)) {
            case 0:
                BottomButton bottomButton = new BottomButton(_mActivity);
                bottomButton.setImageShow(false);
                bottomButton.setMargin(0);
                bottomButton.setHeight(44);
                bottomButton.setBgColor(R.color.blue);
                bottomButton.setName("开始" + projectTaskNameStr);
                task_btn_layout.addView(bottomButton);
                task_btn_layout.setVisibility(View.VISIBLE);
                task_send_msg.setVisibility(View.GONE);
                //是否是责任人或有权限
                if (data.getIs_operation() != 1) {
                    task_btn_layout.setVisibility(View.GONE);
                    task_send_msg.setVisibility(View.GONE);
                }

                bottomButton.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", UserUtils.getCompanyId(_mActivity));
                        map.put("project_id", data.getProject_id());
                        map.put("project_task_id", data.getId());
                        //是否需要上级开始
                        if (data.getIs_start_operation() != null && !TextUtils.isEmpty(data.getIs_start_operation()) && !"1".equals(data.getIs_start_operation())) {
                            showErrorTip("上级未开始不能开始任" + projectTaskNameStr);
                            return;
                        }
                        // This calls the private start(Map) overload, which sends
                        // START_PROJECT_TASK and reloads on success; it is not the fragment
                        // navigation start.
                        start(map);
                    }
                });
                break;
            case 1:
                task_btn_layout.setVisibility(View.GONE);
                task_send_msg.setVisibility(View.VISIBLE);
                break;
            case 2:
                task_btn_layout.setVisibility(View.GONE);
                task_send_msg.setVisibility(View.GONE);
                break;

        }
        // Text is saved at once. Image, video and file first go through a picker and upload, and
        // the upload callbacks at the end of the class call save with the uploaded id or key.
        task_send_msg.setOnSendClick(new SendMsgInoutView.OnSendClick() {
            @Override
            public void onSendClick(View view, SendMsgInoutView.MSG_TYPE msg_type, String content) {
                switch (msg_type) {
                    case TEXT:
                        save(SendMsgInoutView.MSG_TYPE.TEXT, content, "");
                        break;
                    case IMAGE:
                        // Images can be taken or selected, up to 5, and are uploaded with the
                        // token from data.getQiniu().
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, data.getQiniu(), 5);
                        break;
                    case VIDEO:
                        PictureSelectorInfoBean bean = new PictureSelectorInfoBean();
                        bean.setType(PictureSelectorUtil.Type.VIDEO);
                        bean.setSelectorType(PictureSelectorUtil.SelectorType.TAKE_SELECT);
                        bean.setUptoken(data.getQiniu());
                        bean.setMax(1);
                        // Video is limited to one item, with 300 passed as the record time.
                        bean.setVideoRecordTime(300);
                        pictureSelectorShow(bean);
                        break;
                    case FILE:
                        pickFile(view, data.getQiniu());
                        break;
                }
            }

            @Override
            public void showErrorMsg(String error) {
                showErrorTip(error);
            }
        });

    }

    /**
     * Menu items, cleared and refilled by every initMenu call so that reloads do not duplicate
     * entries.
     */
    private List<MenuBean> list = new ArrayList<>();

    /**
     * Builds the toolbar's more menu. Each MenuBean pairs a label with an id, and the click
     * handler switches on that id, so any id added to list must match a case below.
     */
    private void initMenu(final ProjectDetailBean data) {
        BaseAdapter.OnItemClickListener onItemClickListener = new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item, List date) {
                // Dismissed before handling so the popup does not stay over the started fragment
                // or dialog.
                menuVeiw.dismiss();
                switch (((MenuBean) item).getId()) {
                    case 1:
                        //关联维保
                        start(AddOrderFragment.newInstance(data));
                        break;
                    case 2:
                        //关联安装
                        start(InstallOrderFragment.newInstance(data));
                        break;
                    case 3:
                        //资料
                        start(ProjectDataFragment.newInstance(data));
                        break;
                    case 4:
                        //完成任务
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", UserUtils.getCompanyId(_mActivity));
                        map.put("project_id", data.getProject_id());
                        map.put("project_task_id", data.getId());
                        complete(map);
                        break;
                    case 5:
                        //编辑
                        data.setEdit(true);
                        // Request code 0 is used, but onFragmentResult ignores it and reacts only
                        // to the result code.
                        startForResult(AddTaskFragment.newInstance(data), 0);
                        break;
                    case 6:
                        //删除
                        baseDialog = DialogUtils.confirm(_mActivity, "确认要删除此" + projectTaskNameStr + "吗？", "取消", "确认", new MessageDialog.ButtonCallback() {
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

                    case 8:
                        //重新开始
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("user_id", UserUtils.getUserId(_mActivity));
                        map1.put("user_name", UserUtils.getUserName(_mActivity));
                        map1.put("company_id", UserUtils.getCompanyId(_mActivity));
                        map1.put("project_id", data.getProject_id());
                        map1.put("project_task_id", data.getId());
                        // Same parameters as the start button plus is_reset_start set to "1", sent
                        // through start(Map), which reloads on success.
                        map1.put("is_reset_start", "1");
                        start(map1);
                        break;
                }
            }
        };
        list.clear();
        // Items depend on state and on is_operation. State 0 gives id 3, plus edit and delete when
        // project_state is "0" and is_operation is 1. State 1 adds the link items and completion
        // for operators. State 2 gives only id 3.
        switch (ProjectUtils.projectTasksOrTaskState(data)) {
            case 0:
                list.add(new MenuBean("资料", 3));
                //是否是项目状态是为开始且是责任人
                if (data.getProject_state().equals("0") && data.getIs_operation() == 1) {
                    list.add(new MenuBean("编辑", 5));
                    list.add(new MenuBean("删除", 6));
                }
                break;
            case 1:
                //是否责任人
                if (data.getIs_operation() == 1) {
                    // The maintenance link (id 1) is left out when the VIP level string starts
                    // with "2"; the install link is still added.
                    if (!UserUtils.getVipLevel(_mActivity).startsWith("2")) {
                        list.add(new MenuBean("关联维保", 1));
                    }
                    list.add(new MenuBean("关联安装", 2));
                }
                list.add(new MenuBean("资料", 3));
                if (data.getIs_operation() == 1)
                    list.add(new MenuBean("完成" + projectTaskNameStr, 4));
                break;
            case 2:
                list.add(new MenuBean("资料", 3));
                break;
        }
        // Restart is appended after the state items, in any state, when this flag is 1.
        if (data.getIs_reset_start_operation() == 1) {
            list.add(new MenuBean("重新开始", 8));
        }

        menuVeiw = new MenuVeiw(_mActivity, list, onItemClickListener);
        // Old actions are removed first so repeated reloads leave a single more icon, bound to the
        // newest menuVeiw.
        mToolbar.removeAllActions();
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_more) {
            @Override
            public void performAction(View view) {
                menuVeiw.showPopupWindow(view);
            }
        });
    }

    /**
     * Private result code used by this screen: delete sets it, and onFragmentResult checks for it.
     */
    private static final int RESULT_OK = 99;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only 99 triggers a reload of the detail; other result codes are ignored.
        switch (resultCode) {
            case RESULT_OK:
                initData();
                break;
        }
    }


    /**
     * 删除
     */
    private void delete() {

        // The ids come from projectBean, which was built from the arguments, not from the loaded
        // detail.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("project_id", projectBean.getProject_id());
        map.put("project_task_id", projectBean.getId());

        Loader.DELETE("PROJECT_PROJECTTASK", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator shows when the request starts and is stopped in
                        // onNext; the error path hands off to the base onError.
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean o) {
                        stopLoading();
                        // Type 0 is success and 1 carries a server error, and any other type
                        // changes nothing. On success the 99 result is set for the screen below
                        // before going back.
                        switch (o.getType()) {
                            case 0:
                                showToast("删除成功");
                                setFragmentResult(RESULT_OK, new Bundle());
                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                TaskFragment.this.onError(o.getCode(), o.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * 任务进展列表
     */
    private void getProgressList(ProjectDetailBean detailBean) {
        // Requests the progress messages for the task in the given detail bean; the response goes
        // to setProgress.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("project_id", detailBean.getProject_id());
        map.put("project_task_id", detailBean.getId());
        // Sent as fixed values: last_datetime_num "7" and size "99999".
        map.put("last_datetime_num", "7");
        map.put("size", "99999");
        Loader.GET("PROJECT_TASK_PROGRESS_LIST", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean o) {
                        switch (o.getType()) {
                            case 0:
                                // A null or empty body is treated as no progress, which hides the
                                // section title.
                                if (o.getJson() == null || TextUtils.isEmpty(o.getJson())) {
                                    setProgress(null);

                                } else {
                                    ProjectMessageListBean messageListBean = JSONObject.parseObject(o.getJson(), ProjectMessageListBean.class);
                                    setProgress(messageListBean);
                                }
                                break;
                            case 1:
                                TaskFragment.this.onError(o.getCode(), o.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Loads the task detail by the ids in projectBean. It runs from init, after a successful start
     * or restart, and on a 99 fragment result.
     */
    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("project_id", projectBean.getProject_id());
        map.put("project_task_id", projectBean.getId());
        Loader.GET("PROJECT_TASK_DETAIL", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean o) {
                        switch (o.getType()) {
                            case 0:
                                // setData runs first so projectDetailBean is set; initMenu and
                                // initBtn use the same parsed bean.
                                ProjectDetailBean detailBean = JSONObject.parseObject(o.getJson(), ProjectDetailBean.class);
                                setData(detailBean);
                                initMenu(detailBean);
                                initBtn(detailBean);
                                break;
                            case 1:
                                TaskFragment.this.onError(o.getCode(), o.getCodemsg());
                                break;
                        }
                    }
                });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_project_task;
    }

    /**
     * Sends START_PROJECT_TASK with the given parameters, for either a plain start or a restart.
     * On success it reloads the detail, which redraws the rows, menu and buttons for the new
     * state.
     */
    private void start(Map<String, String> map) {
        Loader.PUT("START_PROJECT_TASK", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean o) {
                        switch (o.getType()) {
                            case 0:
                                initData();
                                break;
                            case 1:
                                TaskFragment.this.onError(o.getCode(), o.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Sends COMPLETE_PROJECT_TASK; on success it shows a toast and goes back without setting a
     * fragment result.
     */
    private void complete(Map<String, String> map) {
        Loader.PUT("COMPLETE_PROJECT_TASK", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean o) {
                        switch (o.getType()) {
                            case 0:
                                showToast("操作成功");
                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                TaskFragment.this.onError(o.getCode(), o.getCodemsg());
                                break;
                        }
                    }
                });
    }

    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        // One save call per uploaded image, so three images give three POSTs, each followed by its
        // own progress reload.
        for (MediaBean bean : mediaListBean.getList()) {
            save(SendMsgInoutView.MSG_TYPE.IMAGE, bean.getId(), "");
        }

    }

    @Override
    protected void videoUploadFinish(MediaListBean mediaListBean) {
        super.videoUploadFinish(mediaListBean);
        // One save per uploaded video; the video picker allows at most one item.
        for (MediaBean bean : mediaListBean.getList()) {
            save(SendMsgInoutView.MSG_TYPE.VIDEO, bean.getId(), "");
        }
    }

    @Override
    protected void fileUploadFinish(FileInfoBean fileInfoBean) {
        super.fileUploadFinish(fileInfoBean);
        // A file is saved by its storage key, with its file name sent as name.
        save(SendMsgInoutView.MSG_TYPE.FILE, fileInfoBean.getKey(), fileInfoBean.getName());
    }

    /**
     * Posts one progress message for the current projectDetailBean, so it needs a loaded detail.
     * content is the text, a media id or a file key, and name is empty except for files.
     */
    private void save(final SendMsgInoutView.MSG_TYPE msg_type, String content, String name) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("project_id", projectDetailBean.getProject_id());
        map.put("project_task_id", projectDetailBean.getId());
        // ProjectUtils maps the message type to a number; when it returns -1, the type parameter
        // is left out.
        int type = ProjectUtils.getType(msg_type);
        if (type != -1)
            map.put("type", String.valueOf(type));
        map.put("content", content);
        map.put("name", name);
        Loader.POST("PROJECT_PROJECTTASKPROGRESS", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean o) {
                        switch (o.getType()) {
                            case 0:
                                // Only text input is cleared; media and files were sent from a
                                // picker and left the input untouched.
                                if (msg_type == SendMsgInoutView.MSG_TYPE.TEXT)
                                    task_send_msg.clean();
                                // Reloads the list for the same task so the new message appears.
                                getProgressList(projectDetailBean);
                                break;
                            case 1:
                                TaskFragment.this.onError(o.getCode(), o.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Global messages get no handling on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
