/*
 * Lets the user create a new task under a project, or edit an existing one, and submits it to the
 * server. init reads the ProjectDetailBean passed through newInstance and picks add or edit mode
 * from its isEdit flag. It fills the form in edit mode and sets labels from the AliasUtils
 * strings. Managers are picked in SelectPersonFragment and come back through onFragmentResult,
 * which rebuilds the manager rows; dates come from two TimePickerView dialogs. createTask
 * validates the form and converts both dates to epoch seconds. It then sends a POST for a new task
 * or a PUT for an edit, and closes the screen on success.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.SelectUserForJson;
import com.soltezo.fix.server.bean.entity.SelelctUserBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowSelectPersonView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AddTaskFragment extends BaseNormalFragment {
    /**
     * Bundle key under which newInstance stores the ProjectDetailBean and init reads it back; both
     * must use this same key.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.AddTaskFragment.key";



    /**
     * Row holding the two type toggles; init shows it only when the main company has project task
     * collections turned on.
     */
    @BindView(R.id.f_add_task_select)
    LinearLayout selectType;
    @BindView(R.id.f_add_task_select_star)
    TextView redStar;
    /**
     * Toggle for the collection type (is_task_collect "1"); task below is the single-task type
     * ("0"), and init and onClick set the pair to opposite selected states.
     */
    @BindView(R.id.f_add_task_select_tasks)
    TextView tasks;
    @BindView(R.id.f_add_task_select_task)
    TextView task;
    @BindView(R.id.f_add_task_name)
    RowEditView taskName;
    @BindView(R.id.f_add_task_customer)
    RowView customer;
    @BindView(R.id.f_add_task_manager)
    RowView manager;
    /**
     * Holds one RowSelectPersonView per chosen manager; createTask counts its children, not
     * selectManager, to require at least one manager.
     */
    @BindView(R.id.f_add_task_manager_detail)
    BaseExpandView expandManagerView;
    /**
     * The chosen date is held only as yyyy-MM-dd text in conter_text, with setHasData marking that
     * a date was picked; createTask and showEndTime parse that text back.
     */
    @BindView(R.id.f_add_task_start_time)
    RowView startTime;
    @BindView(R.id.f_add_task_end_time)
    RowView endTime;
    @BindView(R.id.f_add_task_describle)
    RowEditView describle;
    @BindView(R.id.f_add_task_btn)
    BottomButton bottomButton;


    /**
     * Taken from the fragment arguments in init; it decides add versus edit mode and supplies
     * project_id, the customer name and, when editing, the current values.
     */
    private ProjectDetailBean projectDetailBean = null;


    /**
     * Managers currently chosen, serialized by getUserJson into manager_users; passed to
     * SelectPersonFragment as the starting selection and replaced wholesale by onFragmentResult.
     */
    private List<SelelctUserBean> selectManager = new ArrayList<>();
    /**
     * Task type sent to the server: "1" for a collection, "0" for a single task; the default "1"
     * matches the collection toggle that add mode selects.
     */
    private String is_task_collect = "1";

    /**
     * Set true in add mode and false in edit mode; onClick only lets the type toggles change
     * anything while it is true.
     */
    private boolean editTaskType = true; // 判断编辑的任务的类型，是否可以修改

    //---- 自定义名称
    private String projectNameStr;
    /**
     * Read from AliasUtils in init and reused in titles, hints and error tips, so the wording
     * follows whatever names AliasUtils returns.
     */
    private String projectTaskNameStr;
    private String projectTaskCollectNameStr;


    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_task;
    }

    /**
     * The bean is stored with putSerializable, so ProjectDetailBean must be Serializable; it
     * should arrive with isEdit and isProject already set for the mode wanted.
     */
    public static AddTaskFragment newInstance(ProjectDetailBean projectDetailBean) {
        AddTaskFragment addTaskFragment = new AddTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, projectDetailBean);
        addTaskFragment.setArguments(bundle);
        return addTaskFragment;
    }

    @Override
    protected void init() {
        // Relies on the arguments set by newInstance; a fragment created any other way has no bean
        // here, and the isEdit call below fails.
        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable(KEY);
        projectNameStr = AliasUtils.getProjectNameAlias(_mActivity);
        projectTaskNameStr = AliasUtils.getProjectTaskNameAlias(_mActivity);
        projectTaskCollectNameStr = AliasUtils.getProjectTaskCollectNameAlias(_mActivity);

        if (!projectDetailBean.isEdit()) {
            mToolbar.setTitle("添加" + projectTaskNameStr);
            bottomButton.setName("添加");
            tasks.setSelected(true);
            task.setSelected(false);
            editTaskType = true;

        } else {
            // Edit mode prefills every field from the bean, and editTaskType is set false at the
            // end of this branch, which locks the type.
            mToolbar.setTitle("编辑" + projectTaskNameStr);
            bottomButton.setName("保存");

            taskName.setText(projectDetailBean.getName());

            is_task_collect = projectDetailBean.getIs_task_collect();
            // Integer.valueOf throws NumberFormatException on a non-numeric stored type; a numeric
            // value other than 0 or 1 matches no case and leaves the toggles and labels untouched
            // here.
            switch (Integer.valueOf(is_task_collect)) {
                case 0:
                    tasks.setSelected(false);
                    task.setSelected(true);
                    taskName.setLeftText(projectTaskNameStr + "名称");
                    taskName.setHint("请输入" + projectTaskNameStr + "名称");
                    break;
                case 1:
                    tasks.setSelected(true);
                    task.setSelected(false);
                    taskName.setLeftText(projectTaskCollectNameStr + "名称");
                    taskName.setHint("请输入" + projectTaskCollectNameStr + "名称");
                    break;
            }

            // Starts editing with the current managers; setUserInfo gets the same list object, so
            // the rows' delete buttons keep selectManager in step with what is shown.
            selectManager = getEditUserInfo(projectDetailBean.getUser_list());
            setUserInfo(expandManagerView, selectManager);

            // The bean's plan times are formatted through TimeUtils.getTime as yyyy-MM-dd, and
            // setHasData(true) lets createTask accept them without reopening the pickers.
            startTime.conter_text.setText(TimeUtils.getTime(projectDetailBean.getPlan_start_date_time(), "yyyy-MM-dd"));
            startTime.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
            startTime.setHasData(true);
            endTime.conter_text.setText(TimeUtils.getTime(projectDetailBean.getPlan_end_date_time(), "yyyy-MM-dd"));
            endTime.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
            endTime.setHasData(true);

            describle.setText(projectDetailBean.getDescribe());

            editTaskType = false;
        }

        // When the main company has collections switched off, the type row is hidden and the type
        // is forced to single task ("0"), overriding any value set above, in both modes.
        if(UserUtils.getMainCompany(_mActivity).getIs_open_project_task_collect() == 1){
            selectType.setVisibility(View.VISIBLE);
        }else{
            selectType.setVisibility(View.GONE);
            tasks.setSelected(false);
            task.setSelected(true);
            taskName.setLeftText(projectTaskNameStr + "名称");
            taskName.setHint("请输入" + projectTaskNameStr + "名称");
            is_task_collect = "0";
        }

        // 自定义项目名称
        tasks.setText(projectTaskCollectNameStr);
        task.setText(projectTaskNameStr);
        taskName.setLeftText(projectTaskCollectNameStr + "名称");
        taskName.setHint("请输入" + projectTaskCollectNameStr + "名称");

        // The customer comes from the project and is display-only; createTask does not put it in
        // the request params.
        customer.conter_text.setText(projectDetailBean.getCustomer_name());
        customer.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));


        // Red stars mark exactly the fields createTask checks: name, manager, start and end dates;
        // customer and description are optional.
        taskName.red_star.setVisibility(View.VISIBLE);
        customer.left_text_red_star.setVisibility(View.INVISIBLE);
        manager.left_text_red_star.setVisibility(View.VISIBLE);
        startTime.left_text_red_star.setVisibility(View.VISIBLE);
        endTime.left_text_red_star.setVisibility(View.VISIBLE);
        describle.red_star.setVisibility(View.INVISIBLE);

        // 自定义项目名字
        describle.setHint("请输入" + projectNameStr + "描述");
        describle.setLeftText(projectNameStr + "描述");


        // One button serves both modes; createTask chooses the request from isEdit.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTask();
            }
        });
    }

    /**
     * Copies the user id, name and mobile of each project user into SelelctUserBean, the type the
     * manager rows and getUserJson work with; an empty user_list gives an empty list.
     */
    private List<SelelctUserBean> getEditUserInfo(List<ProjectDetailBean.UserListBean> user_list) {
        List<SelelctUserBean> userList = new ArrayList<>();
        for (ProjectDetailBean.UserListBean userListBean : user_list) {
            SelelctUserBean selelctUserBean = new SelelctUserBean();
            selelctUserBean.setUid(userListBean.getUser_id());
            selelctUserBean.setName(userListBean.getUser_name());
            selelctUserBean.setMobile(userListBean.getMobile());
            userList.add(selelctUserBean);
        }
        return userList;
    }

    /**
     * 创建任务
     */
    private void createTask() {
        // Checks run in form order and stop at the first failure, so only one tip is shown per
        // tap.
        if (TextUtils.isEmpty(taskName.getText())) {
            showErrorTip("请输入" + projectTaskNameStr + "名称");
            return;
        }

        // Counts the shown rows rather than selectManager; the delete handler in setUserInfo
        // removes from both.
        if (expandManagerView.getMyChildCount() <= 0) {
            showErrorTip("请选择负责人");
            return;
        }

        if (!startTime.isHasData()) {
            showErrorTip("请选择开始时间");
            return;
        }

        if (!endTime.isHasData()) {
            showErrorTip("请选择结束时间");
            return;
        }

        // Both dates go through getTime, so each becomes the epoch second of 23:59:59 on its day,
        // and these same strings are the values sent to the server.
        String startTimeCompare = getTime(startTime.conter_text.getText().toString());
        String endTimeCompare = getTime(endTime.conter_text.getText().toString());

        // Only a later start is refused: a start one day after the end gives a value 86400 larger
        // and is rejected, while the same day for both gives equal values and passes.
        if (Long.parseLong(startTimeCompare) > Long.parseLong(endTimeCompare)) {
            showErrorTip("结束时间不能早于开始时间");
            return;
        }


        // Every value is sent as a string; manager_users holds the JSON from getUserJson and the
        // two plan times are epoch seconds.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("describe", describle.getText());
        params.put("manager_users", getUserJson(selectManager));
        params.put("name", taskName.getText());
        params.put("is_task_collect", is_task_collect);
        params.put("plan_start_date_time", startTimeCompare);
        params.put("plan_end_date_time", endTimeCompare);
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("project_id", projectDetailBean.getProject_id());

        // When adding from a task bean rather than a project bean, that bean's id goes along as
        // project_task_id; a project bean sends project_id alone.
        if (!projectDetailBean.isEdit()) {
            if (!projectDetailBean.isProject()) {
                params.put("project_task_id", projectDetailBean.getId());
            }

            // Response type 0 is success: toast, set result 99 with an empty bundle, then close
            // this screen; type 1 passes the server's code and message to the base error handler;
            // any other type does nothing.
            Loader.POST("PROJECT_PROJECTTASK", params).subscribe(new Subscriber<NetReturnBean>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Network and parsing errors go to the fragment's own onError; the qualified
                    // call is needed because this Subscriber has an onError of its own.
                    AddTaskFragment.this.onError(e);
                }

                @Override
                public void onNext(NetReturnBean netReturnBean) {
                    switch (netReturnBean.getType()) {
                        case 0:
                            showToast("添加成功");
                            Bundle bundle = new Bundle();
                            setFragmentResult(99, bundle);
                            _mActivity.onBackPressed();
                            break;
                        case 1:
                            AddTaskFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                            break;
                    }
                }
            });

        } else {
            // Editing always sends the bean's id as project_task_id and uses PUT on the same
            // endpoint key as adding.
            params.put("project_task_id", projectDetailBean.getId());

            // Handled the same way as the POST branch, with a different success toast.
            Loader.PUT("PROJECT_PROJECTTASK", params).subscribe(new Subscriber<NetReturnBean>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    AddTaskFragment.this.onError(e);
                }

                @Override
                public void onNext(NetReturnBean netReturnBean) {
                    switch (netReturnBean.getType()) {
                        case 0:
                            showToast("修改成功");
                            Bundle bundle = new Bundle();
                            setFragmentResult(99, bundle);
                            _mActivity.onBackPressed();
                            break;
                        case 1:
                            AddTaskFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                            break;
                    }
                }
            });

        }


    }

    /**
     * Turns yyyy-MM-dd text into a stamp for 23:59:59 that day; the stamp from
     * TimeUtils.dateToStamp is parsed as a long and integer-divided by 1000, so 1000500 becomes
     * 1000. Text in another format makes the parse fail.
     */
    private String getTime(String s) {
        long millisecond = Long.valueOf(TimeUtils.dateToStamp(s + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
        long second = millisecond / 1000;
        return String.valueOf(second);
    }

    /**
     * Maps each selected user to a SelectUserForJson with uid, name and mobile, then serializes
     * the list through OtherUtils.getJsonString.
     */
    private String getUserJson(List<SelelctUserBean> selectManager) {
        List<SelectUserForJson> selectUserForJsonList = new ArrayList<>();
        for (SelelctUserBean selelctUserBean : selectManager) {
            SelectUserForJson selectUserForJson = new SelectUserForJson(selelctUserBean.getUid(), selelctUserBean.getName(), selelctUserBean.getMobile());
            selectUserForJsonList.add(selectUserForJson);
        }

        return OtherUtils.getJsonString(selectUserForJsonList);
    }


    /**
     * Wired by the generated view binding to the two type toggles, the manager row and the two
     * date rows.
     */
    @OnClick({R.id.f_add_task_select_tasks, R.id.f_add_task_select_task, R.id.f_add_task_manager, R.id.f_add_task_start_time, R.id.f_add_task_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_add_task_select_tasks:
                // Switching works only in add mode; each branch flips both toggles, relabels the
                // name field and sets is_task_collect to match.
                if (editTaskType) {
                    tasks.setSelected(true);
                    task.setSelected(false);
                    taskName.setLeftText(projectTaskCollectNameStr + "名称");
                    taskName.setHint("请输入" + projectTaskCollectNameStr + "名称");
                    is_task_collect = "1";
                } else {
                    showErrorTip("任务类型不可编辑");
                }


                break;
            case R.id.f_add_task_select_task:
                if (editTaskType) {
                    tasks.setSelected(false);
                    task.setSelected(true);
                    taskName.setLeftText(projectTaskNameStr + "名称");
                    taskName.setHint("请输入" + projectTaskNameStr + "名称");
                    is_task_collect = "0";
                } else {
                    showErrorTip(projectTaskNameStr + "类型不可编辑");
                }

                break;
            case R.id.f_add_task_manager:
                // Opens the person picker in multiple-choice mode with the current selection; code
                // 20 must match the resultCode check in onFragmentResult.
                SelectSettingBean selectSettingBean = new SelectSettingBean();
                selectSettingBean.setResultCode(20);
                selectSettingBean.setTitle("负责人");
                selectSettingBean.setType(SelectSettingBean.TYPE.MULTIPLE);
                startForResult(SelectPersonFragment.newInstance(selectManager, selectSettingBean), 20);
                break;
            case R.id.f_add_task_start_time:
                showStartTime();
                break;
            case R.id.f_add_task_end_time:
                showEndTime();
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only result code 20 is handled; the picked list, read under the picker's bundle key,
        // replaces selectManager, and later deletions act on that new list.
        if (resultCode == 20) {
            List<SelelctUserBean> list = (List<SelelctUserBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment.key");
            selectManager = list;
            setUserInfo(expandManagerView, list);
        }

    }

    /**
     * Clears the view, adds one row per user showing name and mobile, then expands it. Each row's
     * delete button removes that user from list and the matching row from view, so list must be
     * selectManager itself for createTask to send what is shown.
     */
    private void setUserInfo(BaseExpandView view, List<SelelctUserBean> list) {
        view.removeAllViews();
        for (SelelctUserBean selelctUserBean : list) {
            RowSelectPersonView rowSelectPersonView = new RowSelectPersonView(_mActivity);
            rowSelectPersonView.setData(selelctUserBean);
            rowSelectPersonView.left_text.setVisibility(View.INVISIBLE);
            rowSelectPersonView.center_text.setVisibility(View.VISIBLE);
            rowSelectPersonView.center_text.setText(selelctUserBean.getName() + " " + selelctUserBean.getMobile());

            rowSelectPersonView.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first list entry with this uid, then the first row whose bound
                    // user has it.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getUid() == selelctUserBean.getUid()) {
                            list.remove(i);
                            break;
                        }
                    }


                    for (int i = 0; i < view.getMyChildCount(); i++) {
                        RowSelectPersonView userView = (RowSelectPersonView) view.getMyChildAt(i);
                        SelelctUserBean user = (SelelctUserBean) userView.getData();

                        if (user.getUid().equals(selelctUserBean.getUid())) {
                            view.removeViewAt(i);
                            break;
                        }
                    }

                }
            });

            view.addView(rowSelectPersonView);
        }
        view.expand();
    }


    /**
     * Holds only the latest start picker; each showStartTime call builds a new one.
     */
    private TimePickerView time_start;

    /**
     * Builds a non-cycling day picker; a picked date is written as yyyy-MM-dd into startTime and
     * marks it filled. An end already chosen is not checked here; createTask checks the order on
     * submit.
     */
    public void showStartTime() {
        time_start = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null, false);
        Calendar calendar = Calendar.getInstance();
        // The year range is 1990 to ten years on, so plan dates may fall in the years ahead.
        time_start.setRange(1990, calendar.get(Calendar.YEAR) + 10);
        time_start.setCyclic(false);
        time_start.setCancelable(true);
        time_start.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A null date is ignored and the row keeps its previous value.
                if (date == null) {
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                startTime.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                startTime.conter_text.setText(format.format(date));
                startTime.setHasData(true);
            }
        });
        time_start.show();
    }

    private TimePickerView time_end;

    /**
     * Works like showStartTime, but when a start is set it refuses an end day before it and keeps
     * the previous end. Both go through getTime, so only the day is compared.
     */
    public void showEndTime() {
        time_end = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null, false);
        Calendar calendar = Calendar.getInstance();
        time_end.setRange(1990, calendar.get(Calendar.YEAR) + 10);
        time_end.setCyclic(false);
        time_end.setCancelable(true);
        time_end.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (date == null) {
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                if (startTime.isHasData()) {
                    String start = getTime(startTime.conter_text.getText().toString());
                    String end = getTime(format.format(date));
                    if (Long.parseLong(start) > Long.parseLong(end)) {
                        showErrorTip("结束时间不能早于开始时间");
                        return;
                    }
                }

                endTime.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                endTime.conter_text.setText(format.format(date));
                endTime.setHasData(true);
            }
        });
        time_end.show();
    }

    /**
     * Global messages are ignored by this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * No presenter is used; requests go straight through Loader.
     */
    @Override
    public void initPresenter() {

    }
}
