/*
 * Shows a task's progress messages one calendar day at a time and lets the user page to earlier or
 * later days that have log entries. The arguments carry the project detail, the selected day and
 * the list of days with entries, and initData turns the selected day into a seconds timestamp in
 * current before requesting it. Pull-down and pull-up call find, which moves current to the entry
 * just before minCurrent or after maxCurrent in the day list and widens that window.
 * getProgressList then fetches that day, and setProgress prepends, replaces or appends depending
 * on currentSetData.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.Calendar;
import com.soltezo.fix.server.adapter.ProjectMessageAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ProjectCalendarListBean;
import com.soltezo.fix.server.bean.ProjectMessageListBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.ProjectCalendarBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.ProjectMessageBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TaskProgressListFragment extends BaseRefreshListFragment {

    /**
     * Bundle keys are prefixed with the class name so they cannot clash with other arguments in
     * the same bundle.
     */
    private static final String KEY = TaskProgressListFragment.class.getName() + ".key";
    private static final String CALENDAR = TaskProgressListFragment.class.getName() + ".CALENDAR";
    private static final String PROJECT_CALENDAR_LIST = TaskProgressListFragment.class.getName() + ".PROJECT_CALENDAR_LIST";

    private ProjectDetailBean projectDetailBean;
    private Calendar calendar;
    private ProjectCalendarListBean projectCalendarListBean;
    private ProjectMessageAdapter projectMessageAdapter;

    /**
     * current is the day being requested, as a string of Unix seconds. minCurrent and maxCurrent
     * are the earliest and latest days loaded so far and stay empty until find first runs.
     */
    private String current = "";
    private String minCurrent = "";
    private String maxCurrent = "";
    /**
     * find writes this and setProgress reads it when the response arrives. The initial 0 makes the
     * first load from initData replace the list.
     */
    private int currentSetData = 0;//-1向上插，0 覆盖 ，1向下加

    /**
     * All three values go in through putSerializable, so they must be Serializable and initData
     * reads them back under the same keys.
     */
    public static TaskProgressListFragment newInstance(ProjectDetailBean projectDetailBean, Calendar calendar, ProjectCalendarListBean projectCalendarListBean) {

        TaskProgressListFragment taskProgressListFragment = new TaskProgressListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, projectDetailBean);
        bundle.putSerializable(CALENDAR, calendar);
        bundle.putSerializable(PROJECT_CALENDAR_LIST, projectCalendarListBean);
        taskProgressListFragment.setArguments(bundle);
        return taskProgressListFragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down asks for the previous day that has log entries, which is prepended above what
        // is already shown.
        findLastDay();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        findNextDay();
    }


    //查找上一天消息
    private void findLastDay() {
        boolean isFind = find(-1);
        if (isFind) {
            getProgressList();
        } else {
            // Nothing will be requested, so close is called here to end the refresh or load-more
            // indicator.
            close();
        }
    }

    //查找下一天消息
    private void findNextDay() {
        boolean isFind = find(1);
        if (isFind) {
            getProgressList();
        } else {
            close();
        }
    }

    //查找枚举
    private boolean find(int setData) {
        // The direction is stored before any check, so it holds the last requested direction even
        // when find returns false.
        this.currentSetData = setData;
        //当前时间为空
        if (TextUtils.isEmpty(this.current)) {
            return false;
        }
        //日志信息为空
        List<ProjectCalendarBean> list = projectCalendarListBean.getList();
        if (list == null || list.size() <= 0) {
            showNoMore();//没有更多日志
            return false;
        }


        // On the first call both window edges are seeded from current, which at that point is the
        // day chosen in initData.
        String datetime = this.current;
        if (TextUtils.isEmpty(maxCurrent))
            maxCurrent = this.current;
        if (TextUtils.isEmpty(minCurrent))
            minCurrent = this.current;

        // Paging starts from the window edge on the side being extended, so repeated pulls keep
        // stepping outward instead of reloading the same day.
        switch (setData) {
            case -1://顶部下拉
                datetime = minCurrent;
                break;
            case 0://重置
                break;
            case 1://底部上拉
                datetime = maxCurrent;
                break;
        }

        int findIndex = -1;//下一个下标
        // Matching is an exact string comparison on datetime, and the loop keeps the last matching
        // index if the same day appears more than once.
        for (int index = 0; index < list.size(); index++) {
            ProjectCalendarBean projectCalendarBean = list.get(index);
            if (datetime.equals(projectCalendarBean.getDatetime())) {
                findIndex = index;
            }
        }
        // If the edge day is not in the list, for example when the selected day has no entries,
        // this returns false without showing the tip.
        if (findIndex == -1) {
            return false;
        }

        // With datetimes [A, B, C] and min = max = B, a pull-up finds index 1 and moves to C with
        // max = C. The next pull-up finds index 2, the last one, so it shows the tip and disables
        // load-more.
        if (setData == 1) {//上拉
            if (findIndex == list.size() - 1) {//末端
                showNoMore();//没有更多日志
                loadMoreEnabled(false);
                return false;
            } else {
                findIndex++;
                this.current = list.get(findIndex).getDatetime();
                maxCurrent = list.get(findIndex).getDatetime();
            }
        } else {
            if (findIndex == 0) {//首端
                showNoMore();//没有更多日志
                onRefreshEnabled(false);
                return false;
            } else {
                findIndex--;
                this.current = list.get(findIndex).getDatetime();
                minCurrent = list.get(findIndex).getDatetime();
            }
        }

        return true;

    }

    private void showNoMore() {
        showErrorTip("没有更多内容");
    }

    private void setProgress(ProjectMessageListBean projectMessageListBean) {
        if (projectMessageListBean == null) {
            return;
        }

        switch (currentSetData) {
            case -1://顶部下拉
                // The fetched list has the adapter's current items appended after it, so the
                // earlier day's messages appear above the ones already shown. This changes the
                // list held by the response bean.
                if(projectMessageListBean.getList()!=null){
                    List<ProjectMessageBean> temp = projectMessageListBean.getList();
                    temp.addAll(projectMessageAdapter.getList());
                    projectMessageAdapter.setList(temp);
                }
                break;
            case 0://重置
                // A null list in a response leaves the adapter unchanged in every mode.
                if(projectMessageListBean.getList()!=null){
                    projectMessageAdapter.setList(projectMessageListBean.getList());
                }
                break;
            case 1://底部上拉
                if(projectMessageListBean.getList()!=null){
                    projectMessageAdapter.addList(projectMessageListBean.getList());
                }
                break;
        }

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("任务内容");

        // These reads assume the fragment was created through newInstance, otherwise getArguments
        // is null.
        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable(KEY);
        calendar = (Calendar) getArguments().getSerializable(CALENDAR);
        projectCalendarListBean = (ProjectCalendarListBean)getArguments().getSerializable(PROJECT_CALENDAR_LIST);

        onRefreshEnabled(true);
        loadMoreEnabled(true);

        // clear resets every field, milliseconds included, so the timestamp is exactly local
        // midnight. MONTH is zero-based in java.util.Calendar, hence the minus one.
        java.util.Calendar cld = java.util.Calendar.getInstance();
        cld.clear();
        cld.set(java.util.Calendar.YEAR, calendar.getYear());
        cld.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
        cld.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
        cld.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cld.set(java.util.Calendar.MINUTE, 0);
        cld.set(java.util.Calendar.SECOND, 0);

        // Milliseconds are divided by 1000 to give seconds, for example 1577836800000 becomes
        // "1577836800".
        current = String.valueOf(cld.getTimeInMillis() / 1000L);

        // The adapter starts with no data and is filled only through setProgress.
        projectMessageAdapter = new ProjectMessageAdapter(_mActivity, null);
        setAdapter(projectMessageAdapter);
        projectMessageAdapter.setOnClick(new ProjectMessageAdapter.OnClick() {
            @Override
            public void onImageClick(View v, ProjectMessageBean projectMessageBean) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setUrl(projectMessageBean.getUrl());
                List<MediaBean> list = new ArrayList<>();
                list.add(mediaBean);
                // The tapped image is passed as a one-item image list and opened at index 0.
                mediaViewPage.setData(v, 0, MediaBean.TYPE.IMAGE, list, new ArrayList<>(), new ArrayList<>(), false);
            }

            @Override
            public void onVideClick(View v, ProjectMessageBean projectMessageBean) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setUrl(projectMessageBean.getUrl());
                List<MediaBean> list = new ArrayList<>();
                list.add(mediaBean);
                // The same call shape is used for video, with the single item in the video list
                // instead.
                mediaViewPage.setData(v, 0, MediaBean.TYPE.VIDEO, new ArrayList<>(), list, new ArrayList<>(), false);
            }

            @Override
            public void onFileClick(View v, ProjectMessageBean projectMessageBean) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(projectMessageBean.getUrl());
                intent.setData(content_url);
                // The file URL goes to an ACTION_VIEW chooser so the user picks which installed
                // app opens it.
                startActivity(Intent.createChooser(intent, "请选择打开方式"));
            }
        });

        // currentSetData is still 0 here, so this first response replaces the list.
        getProgressList();
    }


    private void getProgressList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("project_id", projectDetailBean.getProject_id());
        params.put("project_task_id", projectDetailBean.getId());
        // The datetime filter is left out whenever current is empty.
        if(!TextUtils.isEmpty(current)){
            params.put("datetime", current);
        }
        // The large size asks for a whole day's messages in one response, since paging is done by
        // day, not by page.
        params.put("size", "99999");


        Loader.GET("PROJECT_TASK_PROGRESS_LIST", params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                TaskProgressListFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                // Type 0 carries a JSON body and type 1 carries an error code and message.
                switch (netReturnBean.getType()) {

                    case 0:
                        // Both a null and an empty body call setProgress(null), which returns at
                        // once and leaves the list as it was.
                        if(netReturnBean.getJson()==null){
                            setProgress(null);
                        }else if (TextUtils.isEmpty(netReturnBean.getJson())) {
                            setProgress(null);
                        } else {
                            ProjectMessageListBean projectWorkBeanList = JSONObject.parseObject(netReturnBean.getJson(), ProjectMessageListBean.class);
                            setProgress(projectWorkBeanList);
                        }
                        break;
                    case 1://返回错误码

                        TaskProgressListFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }

                // close runs after both response types. onError does not call it here.
                close();

            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
