/*
 * Shows the progress ranges of one project task on a calendar, with the task passed in as a
 * ProjectDetailBean. initData turns off pull-to-refresh and load-more, installs the adapter and
 * header, and sends one PROJECT_CALENDARPROGRESSLIST request with the user, project and task ids.
 * setData keeps the parsed reply, turns it into range entries through TimeUtils.getRange and shows
 * them. Tapping a day opens TaskProgressListFragment with the project, the chosen day and that
 * stored reply.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.Calendar;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ProjectCalendarListBean;
import com.soltezo.fix.server.bean.entity.CalendarRangeBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.CalendarAdapter;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CalendarFragment extends BaseRefreshListFragment {

    /**
     * Bundle key under which newInstance stores the ProjectDetailBean and initData reads it back.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.CalendarFragment.key";
    private CalendarAdapter adapter;
    private ProjectDetailBean projectDetailBean;
    /**
     * Last parsed reply; it stays null until the first type 0 response and is passed unchanged to
     * TaskProgressListFragment when a day is tapped.
     */
    private ProjectCalendarListBean projectListBean;

    /**
     * Both gesture callbacks are empty because initData turns refresh and load-more off, so the
     * list is loaded once per fragment.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * 获得实例
     */
    public static CalendarFragment newInstance(ProjectDetailBean detailBean) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void initData() {
        onRefreshEnabled(false);
        loadMoreEnabled(false);
        mToolbar.setTitle("选择时间");
        // The arguments must hold the bean, since getData reads its project_id and id with no
        // check.
        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable(KEY);
        adapter = new CalendarAdapter(_mActivity, null);
        setAdapter(adapter);

        adapter.setOnCalendarClick(new CalendarAdapter.OnCalendarClick() {
            @Override
            public void onCalendarClick(Calendar calendar) {
                start(TaskProgressListFragment.newInstance(projectDetailBean, calendar, projectListBean));
            }
        });

        setHeader();

        // The request is sent last, after the adapter exists, because setData writes the reply
        // into it.
        getData();
    }

    private void setHeader() {
        // With a null root the attachToRoot flag has no effect, so the view is added to the header
        // by hand on the next line.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_project_calendar, null, true);

        header.addView(view);
        header.setVisibility(View.VISIBLE);

    }

    private void setData(ProjectCalendarListBean projectListBean) {

        this.projectListBean = projectListBean;
        // getRange builds the displayed entries from the whole reply; each entry is logged before
        // the list is shown.
        List<CalendarRangeBean> list = TimeUtils.getRange(projectListBean);

        for(CalendarRangeBean bean : list){
            Logutils.e(bean.toString());
        }

        adapter.setList(list);
        // Scrolls to the final entry by position size minus one; for example, 12 entries scroll to
        // position 11.
        mRecyclerView.scrollToPosition(adapter.getList().size()-1);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("project_id", projectDetailBean.getProject_id());
        // project_task_id takes the detail bean's own id field, which is separate from its
        // project_id.
        map.put("project_task_id", projectDetailBean.getId());
        Loader.GET("PROJECT_CALENDARPROGRESSLIST", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Only type 0 fills the list; other reply types, like errors, leave whatever the
                // adapter already shows.
                switch (bean.getType()) {
                    case 0:
                        ProjectCalendarListBean listBean = JSONObject.parseObject(bean.getJson(), ProjectCalendarListBean.class);
                        setData(listBean);
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
