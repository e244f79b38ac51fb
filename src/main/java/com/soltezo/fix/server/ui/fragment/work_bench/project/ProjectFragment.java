/*
 * Shows a paged, sortable list of project tasks for one project and lets the user drill into task
 * collections through a breadcrumb trail. initData builds the header, the breadcrumb and the
 * adapter from the fragment arguments, then starts an automatic refresh. onRefresh creates the
 * shared request map, and every later load goes through getData with that same map plus the
 * current page and project_task_id: load-more, sort clicks, crumb selections, drill-downs and
 * search results. Server replies either replace or extend the adapter list, and they switch
 * load-more on or off by comparing the page count with the current page.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ProjectAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ProjectListBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.ProjectBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view_2176.TableTitleView;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.ProjectUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * page, mRefreshLayout, header and mToolbar come from BaseRefreshListFragment; this class supplies
 * the query parameters and the navigation.
 */
public class ProjectFragment extends BaseRefreshListFragment {
    /**
     * Argument keys for the two factory methods; each factory stores just one of them, so at most
     * one of projectBean and projectDetailBean is set.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.ProjectFragment.key";
    private static final String KEY_DETAIL = "com.soltezo.fix.server.ui.fragment.work_bench.project.ProjectFragment.key_detail";
    private BreadcrumbLayout breadcrumbLayout;
    /**
     * Sent as project_task_id on every load; "0" is the default before any drill-down and the
     * value restored by the untagged root crumb.
     */
    private String project_task_id = "0";
    private ProjectAdapter projectAdapter;
    private ProjectBean projectBean;
    private ProjectDetailBean projectDetailBean;
    private TableTitleView tableTitleView;
    /**
     * A single request map that getData and onFragmentResult change in place, so a key written
     * once goes along with later requests.
     */
    private Map<String,String> maps;
    private int sort_rule =0;
    /**
     * Opens the list at the top level of the project, because projectBean's id becomes project_id
     * while project_task_id stays "0".
     */
    public static ProjectFragment newInstance(ProjectBean projectBean) {
        ProjectFragment fragment = new ProjectFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY, projectBean);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Opens the list inside projectDetailBean's pid, with one crumb per entry built from its pids;
     * see initData.
     */
    public static ProjectFragment newInstance(ProjectDetailBean projectDetailBean) {
        ProjectFragment fragment = new ProjectFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_DETAIL, projectDetailBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Only a pull-to-refresh rebuilds the map. Search filters stored through onFragmentResult
        // stay in force across sort clicks, load-more calls and breadcrumb navigation, and are
        // cleared here or by an empty search value. maps is also null until the first refresh, so getData and
        // onFragmentResult rely on autoRefresh having run first.
        maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));
        if (projectBean != null) {
            maps.put("project_id", projectBean.getId());
        }

        if (projectDetailBean != null) {
            maps.put("project_id", projectDetailBean.getProject_id());
        }
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Overwrites page, project_task_id, the fixed is_pass_task and sort_field values, and
     * sort_rule on each call, then requests PROJECT_TASK_COLLECT with the whole map, so any search
     * filters left in maps are sent too. Callers set page to 1 first whenever the list should
     * restart.
     */
    private void getData() {
        maps.put("page", page + "");
        maps.put("project_task_id", project_task_id);
        maps.put("is_pass_task", "1");
        maps.put("sort_field","addtime");
        // tableTitleView is set in setHeader, which initData calls before anything can trigger a
        // load.
        if(tableTitleView != null){
            maps.put("sort_rule",String.valueOf(tableTitleView.getSortState()));
        }
        Loader.GET("PROJECT_TASK_COLLECT", maps).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request reports through the fragment's onError and shows the empty
                // view, but leaves the adapter's current rows in place.
                ProjectFragment.this.onError(e);
                showNullView(true);
                close();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 0 carries list JSON and type 1 clears the list; any other type changes
                // nothing but still reaches close().
                switch (netReturnBean.getType()) {
                    case 0:
                        showNullView(false);
                        ProjectListBean projectListBean = JSONObject.parseObject(netReturnBean.getJson(), ProjectListBean.class);
                        if (projectListBean != null) {
                            // Page 1 replaces the rows and later pages append to them; for
                            // example, a crumb click resets page to 1, so the previous level's
                            // rows are dropped.
                            if (page == 1) {
                                projectAdapter.setList(projectListBean.getList());
                            } else {
                                projectAdapter.addList(projectListBean.getList());
                            }
                            // Load-more stays on while pages remain: with page_count 3, pages 1
                            // and 2 enable it and page 3 disables it.
                            if (projectListBean.getPage_count() > page) {
                                loadMoreEnabled(true);
                            } else {
                                loadMoreEnabled(false);
                            }
                        } else {
                            // A body that parses to null is handled like an empty result.
                            projectAdapter.setList(null);
                            showNullView(true);
                            loadMoreEnabled(false);
                        }
                        break;
                    case 1:
                        // Clears the list and shows the empty view without touching the load-more
                        // state.
                        projectAdapter.setList(null);
                        showNullView(true);
                        break;
                }
                close();
            }
        });
    }

    @Override
    protected void onToolbarBackClick() {
        // With several crumbs, back selects the one before the last (index 1 of 3, for example)
        // instead of leaving; with a single crumb the base class handles back.
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2).select();
        } else {
            super.onToolbarBackClick();

        }
    }

    @Override
    protected void initData() {
        // setHeader runs first so that tableTitleView exists before any load.
        setHeader();
        projectBean = (ProjectBean) getArguments().getSerializable(KEY);
        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable(KEY_DETAIL);
        breadcrumbLayout = setBreadcrumbLayoutHeader();
        // The root crumb has no tag, so selecting it sets project_task_id back to "0".
        BreadcrumbLayout.Breadcrumb firstBreadCrumb = breadcrumbLayout.newCrumb().setText("全部");
        breadcrumbLayout.addCrumb(firstBreadCrumb);
        if (projectBean != null) {
            mToolbar.setTitle(projectBean.getName());
        }

        // When started from a detail bean, the list opens at that bean's pid rather than the top
        // level, and the entries of pids and pids_names are added after the root as tagged crumbs.
        if (projectDetailBean != null) {
            mToolbar.setTitle(projectDetailBean.getProject().getName());
            project_task_id = projectDetailBean.getPid();
            List<ProjectBean> projectBeans = ProjectUtils.getProjectBeanList(projectDetailBean.getPids(), projectDetailBean.getPids_names());
            if (projectBeans != null && projectBeans.size() > 0) {
                for (ProjectBean data : projectBeans) {
                    BreadcrumbLayout.Breadcrumb breadcrumb = breadcrumbLayout.newCrumb().setText(data.getName()).setTag(data);
                    breadcrumbLayout.addCrumb(breadcrumb);
                }
            }
        }

        projectAdapter = new ProjectAdapter(_mActivity, null);
        setAdapter(projectAdapter);

        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // Any crumb selection reloads from page 1, using the crumb's task id, or "0" for
                // the untagged root.
                ProjectBean projectBean = (ProjectBean) breadcrumb.getTag();
                if (projectBean != null) {
                    project_task_id = projectBean.getId();
                } else {
                    project_task_id = "0";
                }

                page = 1;
                getData();
            }

            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                Logutils.e(breadcrumb.toString());
            }

            // Reselecting the current crumb also reloads that same level from page 1.
            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                Logutils.e(breadcrumb.toString());
                ProjectBean projectBean = (ProjectBean) breadcrumb.getTag();
                if (projectBean != null) {
                    project_task_id = projectBean.getId();
                } else {
                    project_task_id = "0";
                }


                page = 1;
                getData();
            }
        });

        projectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object obj, List mList) {
                ProjectBean projectBean = (ProjectBean) obj;
                // Only collection tasks (is_task_collect 1) open as a new level; each such click
                // appends a crumb, so the trail grows with depth.
                if (projectBean.getIs_task_collect() == 1) {/*集合任务*/
                    BreadcrumbLayout.Breadcrumb firstBreadCrumb = breadcrumbLayout.newCrumb().setText(projectBean.getName()).setTag(projectBean);
                    breadcrumbLayout.addCrumb(firstBreadCrumb);
                    project_task_id = projectBean.getId();
                    page = 1;
                    getData();
                } else {
                    showToast("没有下级");
                }

            }
        });

        projectAdapter.setOnClick(new ProjectAdapter.OnClick() {

            @Override
            public void onClick(View v, ProjectBean projectBean) {
                // Collection tasks open TasksFragment and plain tasks open TaskFragment.
                if (projectBean.getIs_task_collect() == 1) {
                    start(TasksFragment.newInstance(projectBean));
                } else {
                    start(TaskFragment.newInstance(projectBean));
                }
            }

            @Override
            public void onProblemClick(View v, ProjectBean projectBean) {
                // Problems can be added only for plain tasks; the flag is set on the list item's
                // own bean before it is passed on, so that object is changed as well.
                if (projectBean.getIs_task_collect() == 1) {
                    projectBean.setCanAdd(false);
                    start(ProblemFragment.newInstance(projectBean));
                } else {
                    projectBean.setCanAdd(true);
                    start(ProblemFragment.newInstance(projectBean));
                }
            }
        });

        // Called last so the adapter, the listeners and project_task_id are ready when the first
        // refresh builds maps and loads.
        mRefreshLayout.autoRefresh();
    }

    private void setHeader(){
        header.setVisibility(View.VISIBLE);
        // Inflating with attachToRoot true puts the search box and sort header into header and
        // returns header itself, so the ids are looked up inside it.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_select_project,header,true);
        TextView search = view.findViewById(R.id.search);
        tableTitleView = view.findViewById(R.id.sort);
        tableTitleView.setTtitle("创建时间");
        // The sort state starts at 1, so the first request sends sort_rule 1.
        tableTitleView.setSort(1);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0; onFragmentResult checks only the result code.
                startForResult(SearchPeojectFragment.newInstance(),0);
            }
        });
        tableTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks move 0 to 1, 1 to 2 and any other state to 1, so starting from 1 the
                // order alternates 1, 2, 1, and so on.
                int sort = tableTitleView.getSortState();
              if(sort == 0){
                tableTitleView.setSort(1);
              }else if(sort == 1){
                  tableTitleView.setSort(2);
              }else {
                  tableTitleView.setSort(1);
              }
                // A new sort order reloads the list from page 1.
                page = 1;
                getData();
            }
        });

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Result code 20 carries search input; all other results are ignored.
        if(resultCode == 20){

            if(data != null){
                // The key is the search fragment's KEY_BEAN name written out as a literal, so it
                // must match the key that fragment puts in the bundle.
                SearchPushBean searchPushBean = (SearchPushBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.project.SearchPeojectFragment.KEY_BEAN");
                // Empty name or state values remove any earlier filter for that key.
                if(!TextUtils.isEmpty(searchPushBean.getName())){
                    maps.put("name",searchPushBean.getName());
                } else {
                    maps.remove("name");
                }
                if(!TextUtils.isEmpty(searchPushBean.getState())){
                   maps.put("state",searchPushBean.getState());
                } else {
                    maps.remove("state");
                }
                // New filters change the result set, so loading restarts at page 1.
                page = 1;
                getData();

            }
        }
    }
}
