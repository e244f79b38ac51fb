/*
 * Shows a paged, sortable, searchable list of every project from the PROJECT_ALL endpoint. The
 * shared maps field holds the query. onRefresh rebuilds it with the user's id, name and company,
 * getData adds the inherited page number, the sort field and the header's sort rule, and search
 * results add name and state filters. Each response replaces the adapter list when page is 1 or
 * appends to it otherwise, then sets whether load-more is allowed. Tapping a row opens
 * ProjectFragment, and the adapter's own buttons open the detail or problem screens.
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
import com.soltezo.fix.server.ui.view_2176.TableTitleView;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AllProjectFragment extends BaseRefreshListFragment {

    private TableTitleView tableTitleView;

    /**
     * 获取实例
     */
    public static AllProjectFragment newInstance() {
        // The Bundle is left empty because the query comes from UserUtils and the header, not from
        // arguments.
        AllProjectFragment fragment = new AllProjectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // A new map is built on every refresh, so name and state filters from an earlier search
        // are dropped, while sort_rule comes back because getData reads it from the header each
        // time.
        maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));
        getData();
    }


    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Query parameters shared by onRefresh, getData and onFragmentResult; because the map outlives
     * single requests, search filters stay in force across load-more pages.
     */
    Map<String, String> maps = new HashMap<>();

    /**
     * 获取项目列表
     */
    private void getData() {
        // page is the inherited counter; this class sets it to 1 only before sort and search
        // reloads and reads it here for every request.
        maps.put("page", "" + page);
        maps.put("sort_field", "addtime");//排序字段
        //排序
        if (tableTitleView != null) {
            // The header's current sort state is sent unchanged; the null check covers a request
            // made before setHeader has found the view.
            maps.put("sort_rule", String.valueOf(tableTitleView.getSortState()));
        }

        Loader.GET("PROJECT_ALL", maps).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The base-class error handler runs first, then the empty view is shown, and
                // close() is called here as well as at the end of onNext so both outcomes finish
                // the same way.
                AllProjectFragment.this.onError(e);
                showNullView(true);
                close();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        showNullView(false);
                        ProjectListBean listBean = JSONObject.parseObject(bean.getJson(), ProjectListBean.class);
                        if (listBean != null) {
                            if (page == 1) {
                                // Page 1 replaces the rows and later pages append them; after a
                                // sort click page is 1, so the sorted rows overwrite the old list
                                // instead of being added below it.
                                projectAdapter.setList(listBean.getList());
                            } else {
                                projectAdapter.addList(listBean.getList());
                            }
                            // Load-more stays on while pages remain: with page_count 3, page 2
                            // gives true and page 3 gives false.
                            loadMoreEnabled(listBean.getPage_count() > page);
                        } else {
                            projectAdapter.setList(null);
                            showNullView(true);
                            loadMoreEnabled(false);
                        }
                        break;
                    // Type 1 clears the list and shows the empty view but leaves the load-more
                    // setting as it was; any other type only reaches close().
                    case 1://空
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

    ProjectAdapter projectAdapter;

    @Override
    protected void initData() {
        mToolbar.setTitle("所有" + AliasUtils.getProjectNameAlias(_mActivity));
        // The header is built before autoRefresh so that tableTitleView already exists and its
        // initial state goes into the first request's sort_rule.
        setHeader();
        projectAdapter = new ProjectAdapter(_mActivity, null, ProjectAdapter.ITME_TYPE.PROJECT);
        setAdapter(projectAdapter);
        mRefreshLayout.autoRefresh();

        projectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, List list) {
                // The cast holds because the adapter is only filled with the lists parsed from
                // ProjectListBean responses.
                ProjectBean bean = (ProjectBean) data;
                start(ProjectFragment.newInstance(bean));
            }
        });

        projectAdapter.setOnClick(new ProjectAdapter.OnClick() {
            @Override
            public void onClick(View v, ProjectBean bean) {
                // Detail is started for a result with request code 0; onFragmentResult ignores the
                // request code and reloads when the result code is 99.
                startForResult(ProjectDetailFragment.newInstance(bean), 0);
            }

            @Override
            public void onProblemClick(View v, ProjectBean bean) {
                // The project flag is set on the row's bean before it is handed to
                // ProblemFragment.
                bean.setProject(true);
                start(ProblemFragment.newInstance(bean));
            }
        });
    }

    private void setHeader() {
        header.setVisibility(View.VISIBLE);
        // With attachToRoot true the layout goes straight into header, and the returned view is
        // header itself, so the lookups below search inside it.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_select_project, header, true);
        TextView search = (TextView) view.findViewById(R.id.search);
        tableTitleView = (TableTitleView) view.findViewById(R.id.sort);
        tableTitleView.setTtitle("创建时间");
        // The bar starts in state 1, so the first click on it moves to state 2.
        tableTitleView.setSort(1);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search also uses request code 0; its choices come back under result code 20.
                startForResult(SearchPeojectFragment.newInstance(), 0);
            }
        });

        // Cycles the sort state 0 to 1, 1 to 2, and 2 back to 1, so after the first click state 0
        // is never set again; the request restarts at page 1 with the current filters.
        tableTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = tableTitleView.getSortState();
                if (state == 0) {//默认变降序
                    tableTitleView.setSort(1);
                } else if (state == 1) {//降序变升序
                    tableTitleView.setSort(2);
                } else {//升序变降序
                    tableTitleView.setSort(1);
                }
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Result 99 reloads through the refresh layout instead of calling getData directly.
        if (resultCode == 99) {//刷新项目列表
            mRefreshLayout.autoRefresh();

        }

        // Result code 20 carries a search bean; a blank field removes the previous filter value.
        if (resultCode == 20 && data != null) {
            // This key string must match the one under which SearchPeojectFragment stores its
            // bean.
            SearchPushBean bean = (SearchPushBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.project.SearchPeojectFragment.KEY_BEAN");
            if (!TextUtils.isEmpty(bean.getName())) {//搜索内容
                maps.put("name", bean.getName());
            } else {
                maps.remove("name");
            }

            if (!TextUtils.isEmpty(bean.getState())) {//搜索状态
                maps.put("state", bean.getState());
            } else {
                maps.remove("state");
            }
            // New filters change the result set, so the list restarts at page 1 and the first
            // reply replaces the adapter contents.
            page = 1;
            getData();
        }
    }
}
