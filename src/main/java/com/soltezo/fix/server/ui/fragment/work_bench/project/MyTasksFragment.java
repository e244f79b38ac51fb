/*
 * Shows the user's task collections as a paged list that can be entered level by level, with a
 * breadcrumb trail recording the path. Four fields hold the current level, a parent id and three
 * query flags. getData copies them, the page and the sort rule into the shared maps before each
 * PROJECT_TASK_COLLECT request. Tapping a collection row pushes a crumb and switches the flags to
 * child mode, while selecting a crumb or pressing toolbar back restores the level for that crumb.
 * Search results and sort taps change maps in place, and onRefresh rebuilds it from the user's
 * identity.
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
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view_2176.TableTitleView;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyTasksFragment extends BaseRefreshListFragment {
    /**
     * Holds one crumb per level: an untagged root crumb added in initData, then one crumb tagged
     * with its ProjectBean for each collection entered.
     */
    private BreadcrumbLayout breadcrumbLayout;

    ProjectAdapter projectAdapter;

    /**
     * Request parameters shared by every query; getData rewrites the level, page and sort keys
     * each time, while search filters persist until onRefresh replaces the map.
     */
    Map<String, String> maps = new HashMap<>();

    private TableTitleView tableTitleView;

    private String projectTaskCollectNameStr;

    /**
     * Id of the collection whose contents are listed; "0" at the root level.
     */
    private String project_task_id = "0";

    /**
     * The root level sends is_task_collect 1, is_all_task 1 and is_pass_task 0; entering a
     * collection sets them to 0, 0 and 1, and only the untagged root crumb restores the root
     * values.
     */
    private String is_task_collect = "1";
    private String is_all_task = "1";
    private String is_pass_task = "0";


    public static MyTasksFragment newInstance() {
        MyTasksFragment fragment = new MyTasksFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Rebuilding maps drops search filters but not the level, since getData re-adds the level
        // fields on every call; a pull-to-refresh stays inside the current collection.
        maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // Reuses the current maps, so level, filters and sort carry over to each appended page.
        getData();
    }

    /**
     * 获得数据
     */
    private void getData() {

        maps.put("page", page + "");
        // The level fields are written on every call, so changing them is enough for the next
        // request to query that level.
        maps.put("project_task_id", project_task_id);
        maps.put("is_task_collect", is_task_collect);
        maps.put("is_all_task", is_all_task);
        maps.put("is_pass_task", is_pass_task);
        maps.put("sort_field", "addtime");
        if (tableTitleView != null) {
            maps.put("sort_rule", String.valueOf(tableTitleView.getSortState()));
        }

        Loader.GET("PROJECT_TASK_COLLECT", maps)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the empty view and calls close() as onNext does, leaving the
                        // current rows in place.
                        MyTasksFragment.this.onError(e);
                        showNullView(true);
                        close();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 carries a JSON list payload and type 1 means nothing to show;
                        // other types change nothing, though close() still runs.
                        switch (netReturnBean.getType()) {
                            case 0:
                                showNullView(false);
                                ProjectListBean bean = JSONObject.parseObject(netReturnBean.getJson(), ProjectListBean.class);
                                if (bean != null) {
                                    // Page 1 replaces the list, so entering a level, picking a
                                    // crumb, sorting or searching never mixes in rows from before.
                                    if (page == 1) {
                                        projectAdapter.setList(bean.getList());
                                    } else {
                                        projectAdapter.addList(bean.getList());
                                    }
                                    // Paging stays on only while pages remain, e.g. page_count 3
                                    // at page 2 enables it and at page 3 disables it.
                                    loadMoreEnabled(bean.getPage_count() > page);
                                } else {
                                    // A payload that parses to null counts as empty and also turns
                                    // load-more off.
                                    projectAdapter.setList(null);
                                    showNullView(true);
                                    loadMoreEnabled(false);
                                }
                                break;
                            case 1:
                                projectAdapter.setList(null);
                                showNullView(true);
                                break;
                        }
                        close();
                    }
                });

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


    /**
     * 处理返回
     */
    @Override
    protected void onToolbarBackClick() {
        // Beyond the root crumb, back moves up one level by selecting the second-to-last crumb,
        // e.g. with All > A > B it selects A; with only the root crumb left, the normal back
        // handling runs.
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2).select();
        } else {
            super.onToolbarBackClick();
        }
    }

    @Override
    protected void initData() {
        breadcrumbLayout = setBreadcrumbLayoutHeader();
        // The root crumb has no tag, which the crumb listeners read as the signal to restore the
        // root query.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));

        projectTaskCollectNameStr = AliasUtils.getProjectTaskCollectNameAlias(_mActivity);
        mToolbar.setTitle("我的" + projectTaskCollectNameStr);
        setHeader();

        projectAdapter = new ProjectAdapter(_mActivity, null);
        setAdapter(projectAdapter);
        // Requested after setHeader, so tableTitleView is set when the first query is built.
        mRefreshLayout.autoRefresh();

        projectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object bean, List list) {
                ProjectBean projectBean = (ProjectBean) bean;
                // Only collections can be entered: the row becomes a tagged crumb, its id becomes
                // the parent and the flags switch to child mode, e.g. a collection with id "7"
                // sends project_task_id 7, is_task_collect 0, is_all_task 0 and is_pass_task 1 at
                // page 1.
                if (projectBean.getIs_task_collect() == 1) {
                    breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(projectBean.getName()).setTag(projectBean));
                    project_task_id = projectBean.getId();
                    page = 1;
                    is_task_collect = "0";
                    is_all_task = "0";
                    is_pass_task = "1";
                    getData();
                } else {
                    showToast("没有下级");
                }
            }
        });

        projectAdapter.setOnClick(new ProjectAdapter.OnClick() {
            @Override
            public void onClick(View view, ProjectBean bean) {
                // Collections open the collection screen and other rows the task detail, both for
                // result with request code 0 so a 99 result reloads this list.
                if (bean.getIs_task_collect() == 1) {
                    MyTasksFragment.this.startForResult(TasksFragment.newInstance(bean), 0);
                } else {
                    MyTasksFragment.this.startForResult(TaskFragment.newInstance(bean), 0);
                }

            }

            @Override
            public void onProblemClick(View v, ProjectBean bean) {
                // The bean is passed to the problem screen without any change.
                MyTasksFragment.this.start(ProblemFragment.newInstance(bean));
            }
        });

        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb crumb) {
                // A tagged crumb changes only the parent id; the flags keep their child-mode
                // values, since every tagged crumb is pushed together with those values, and the
                // untagged root crumb restores all four root values.
                ProjectBean projectBean = (ProjectBean) crumb.getTag();
                if (projectBean != null) {
                    project_task_id = projectBean.getId();
                } else {
                    project_task_id = "0";
                    is_task_collect = "1";
                    is_all_task = "1";
                    is_pass_task = "0";
                }
                page = 1;
                getData();
            }

            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb crumb) {
                // Only logs; reloading is done by the selected and reselected callbacks.
                Logutils.e(crumb.toString());
            }

            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb crumb) {
                Logutils.e(crumb.toString());
                // Reselecting a crumb reloads its level from page 1 under the same rules as a
                // fresh selection.
                ProjectBean projectBean = (ProjectBean) crumb.getTag();
                if (projectBean != null) {
                    project_task_id = projectBean.getId();
                } else {
                    project_task_id = "0";
                    is_task_collect = "1";
                    is_all_task = "1";
                    is_pass_task = "0";
                }
                page = 1;
                getData();
            }
        });
    }

    /**
     * 设置头部
     */
    private void setHeader() {
        header.setVisibility(View.VISIBLE);
        // attachToRoot is true, so the returned view is header itself and the lookups below search
        // within it.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_select_project, header, true);
        TextView tv_search = (TextView) view.findViewById(R.id.search);
        tableTitleView = (TableTitleView) view.findViewById(R.id.sort);
        tableTitleView.setTtitle("创建时间");
        // Default sort state 1, which the first query sends as sort_rule.
        tableTitleView.setSort(1);

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                MyTasksFragment.this.startForResult(SearchPeojectFragment.newInstance(), 0);
            }
        });

        tableTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //排序
                int state = tableTitleView.getSortState();
                // Cycles 0 to 1, 1 to 2, and 2 or any other value back to 1, so after the first
                // tap the state only alternates between 1 and 2.
                if (state == 0) {
                    tableTitleView.setSort(1);
                } else if (state == 1) {
                    tableTitleView.setSort(2);
                } else {
                    tableTitleView.setSort(1);
                }

                // Re-queries from the first page so the re-sorted results replace the list.
                page = 1;
                getData();
            }
        });
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // A result of 99 asks the refresh layout to reload from scratch.
        if (resultCode == 99) {
            mRefreshLayout.autoRefresh();
        }

        if (resultCode == 20 && data != null) {
            // Result code 20 carries the search choice under the search screen's bean key. Empty
            // name or state removes any earlier filter, and the current level is kept.
            SearchPushBean bean = (SearchPushBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.project.SearchPeojectFragment.KEY_BEAN");
            if (!TextUtils.isEmpty(bean.getName())) {
                maps.put("name", bean.getName());
            } else {
                maps.remove("name");
            }
            if (!TextUtils.isEmpty(bean.getState())) {
                maps.put("state", bean.getState());
            } else {
                maps.remove("state");
            }
            // Back to page 1 so the filtered results replace the list; the level fields and sort
            // rule are re-sent unchanged by getData.
            page = 1;
            getData();
        }
    }
}
