/*
 * Lists the problems of a project or of one of its tasks, page by page, and opens each one in
 * ProblemDetailFragment. initData reads whichever bean newInstance stored, derives the project and
 * task ids plus two flags, and builds the shared request map that every getData call reuses with
 * the current page. Refresh and load-more both run getData, which replaces the list on page 1 and
 * appends otherwise; each time the fragment becomes visible it triggers a refresh, so the list
 * reloads after returning from the detail or add screens. An add button goes in the footer only
 * when both flags allow it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ProjectProblemAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ProjectProblemListBean;
import com.soltezo.fix.server.bean.entity.ProjectBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.ProjectProblemBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.utils.ProjectUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProblemFragment extends BaseRefreshListFragment {

    /**
     * Two keys tell the two factory methods apart, so initData can see which kind of bean was
     * passed; each factory sets just one of them.
     */
    private final static String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.ProblemFragment.key";
    private final static String KEY2 = "com.soltezo.fix.server.ui.fragment.work_bench.project.ProblemFragment.key2";

    private ProjectProblemAdapter projectProblemAdapter;

    private ProjectDetailBean projectDetailBean = null;
    private ProjectBean projectBean = null;

    private String project_id = "";
    private String project_task_id = "";

    /**
     * showBttuon is true when the state helper returns 1 and is_operation is 1; canAdd comes
     * straight from the bean. Both must be true for the add button.
     */
    private boolean showBttuon = false;
    private boolean canAdd = false;

    /**
     * Request parameters shared by every list request; built once in initData, so getData relies
     * on initData having run first.
     */
    private Map<String, String> maps;

    public static ProblemFragment newInstance(ProjectDetailBean projectDetailBean) {

        ProblemFragment fragment = new ProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, projectDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ProblemFragment newInstance(ProjectBean projectBean) {

        ProblemFragment fragment = new ProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY2, projectBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Refresh and load-more send the same request; which page is fetched depends on the page value
     * held by the base class.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

        getData();
    }

    @Override
    protected void initData() {

        // With one factory key set per instance, one of these reads is null; if both were present,
        // the ProjectBean block below would win because it runs last.
        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable(KEY);
        projectBean = (ProjectBean) getArguments().getSerializable(KEY2);

        projectProblemAdapter = new ProjectProblemAdapter(_mActivity, null);
        setAdapter(projectProblemAdapter);

        mToolbar.setTitle("待解决问题");

        maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));

        if (projectDetailBean != null) {
            canAdd = projectDetailBean.isCanAdd();
            // For a project, its own id is the project id and the task id stays empty; for a task,
            // the project id comes from its parent field and its own id becomes the task id.
            if (projectDetailBean.isProject()) {
                project_id = projectDetailBean.getId();
            } else {
                project_id = projectDetailBean.getProject_id();
                project_task_id = projectDetailBean.getId();
            }
            showBttuon = ProjectUtils.projectTasksOrTaskState(projectDetailBean) == 1 && projectDetailBean.getIs_operation() == 1;
        }
        if (projectBean != null) {
            canAdd = projectBean.isCanAdd();
            if (projectBean.isProject()) {
                project_id = projectBean.getId();
            } else {
                project_id = projectBean.getProject_id();
                project_task_id = projectBean.getId();
            }
            showBttuon = ProjectUtils.projectTasksOrTaskState(projectBean) == 1 && projectBean.getIs_operation() == 1;
        }
        // Empty ids are left out of the request instead of being sent as empty strings; for a
        // whole project, for example, only project_id is added.
        if (!TextUtils.isEmpty(project_id)) {
            maps.put("project_id", project_id);
        }
        if (!TextUtils.isEmpty(project_task_id)) {
            maps.put("project_task_id", project_task_id);
        }

        initBtn();

        // Row clicks and the row's button both open the same detail screen with that row's bean.
        projectProblemAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object bean, List list) {
                ProjectProblemBean projectProblemBean = (ProjectProblemBean) bean;
                start(ProblemDetailFragment.newInstance(projectProblemBean));
            }
        });

        projectProblemAdapter.setOnBtnClick(new ProjectProblemAdapter.OnBtnClick() {
            @Override
            public void onBtnClick(View view, ProjectProblemBean bean) {
                start(ProblemDetailFragment.newInstance(bean));
            }
        });

    }

    private void setProblem(ProjectProblemBean projectProblemBean) {

        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));

        maps.put("project_id", projectProblemBean.getProject_id());
        maps.put("project_task_id", projectProblemBean.getProject_task_id());
        maps.put("project_question_id", projectProblemBean.getId());
        maps.put("state", "7");

        Loader.PUT("PROJECT_SETPROJECTQUESTION", maps)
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
                        ProblemFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {

                        switch (bean.getType()) {
                            case 0:

                                mRefreshLayout.autoRefresh();

                                break;
                            case 1:
                                showToast(bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Uses the shared map plus the current page.
     */
    private void getData() {

        Loader.GET("PROJECT_PROJECTQUESTIONLIST", maps, page)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // On failure the empty view is shown and close() is still called, as on the
                    // success path.
                    @Override
                    public void onError(Throwable e) {
                        ProblemFragment.this.onError(e);
                        showNullView(true);
                        close();
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {

                        switch (bean.getType()) {
                            case 0:

                                showNullView(false);

                                ProjectProblemListBean projectProblemListBean = JSONObject.parseObject(bean.getJson(), ProjectProblemListBean.class);

                                if (projectProblemListBean != null) {
                                    // Page 1 replaces the adapter's list; later pages append to
                                    // it.
                                    if (page == 1) {
                                        projectProblemAdapter.setList(projectProblemListBean.getList());
                                    } else {
                                        projectProblemAdapter.addList(projectProblemListBean.getList());
                                    }

                                    // Load-more stays on only while pages remain: with page_count
                                    // 3, pages 1 and 2 enable it and page 3 disables it.
                                    if (projectProblemListBean.getPage_count() <= page) {
                                        loadMoreEnabled(false);
                                    } else {
                                        loadMoreEnabled(true);
                                    }

                                } else {
                                    // A null parse result is treated as an empty list with no
                                    // further pages.
                                    projectProblemAdapter.setList(null);
                                    showNullView(true);
                                    loadMoreEnabled(false);
                                }

                                break;
                            case 1:
                                // Type 1 clears the list, shows the empty view and the server
                                // message; other types leave the list as it was.
                                projectProblemAdapter.setList(null);
                                showNullView(true);

                                showToast(bean.getCodemsg());
                                break;
                        }

                        // close() runs after every response type, including unhandled ones.
                        close();
                    }
                });
    }

    /**
     * The button is created and added to the footer only when both flags hold; otherwise the
     * footer is hidden. The add screen receives the ids derived in initData, where the task id may
     * be empty.
     */
    private void initBtn() {

        if (showBttuon && canAdd) {

            BottomButton btn = new BottomButton(_mActivity);
            btn.setImageShow(false);
            btn.setMargin(0);
            btn.setHeight(44);
            btn.setBgColor(R.color.blue);
            btn.setName("添加问题");

            btn.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    start(AddProblemFragment.newInstance(project_id, project_task_id));
                }
            });

            footer.addView(btn);

            footer.setVisibility(View.VISIBLE);
        } else {

            footer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Refreshing on every visibility change reloads the list after returning from the detail
        // or add screen, for example after a problem has been marked solved.
        mRefreshLayout.autoRefresh();
    }
}
