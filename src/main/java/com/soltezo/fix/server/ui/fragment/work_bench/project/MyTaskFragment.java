/*
 * Shows the signed-in user's project tasks as a paged, pull-to-refresh list with a search entry
 * and a sort toggle in the header. Every query goes through getData, which sends the shared maps
 * of request parameters to the PROJECT_TASK_LIST endpoint. It either replaces or extends the
 * adapter's list depending on the current page. onRefresh rebuilds maps from the user's identity,
 * while search results and sort taps only add to or change it, so those choices last until the
 * next full refresh. initData builds the header before requesting the first refresh, so the first
 * query can already carry a sort rule.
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

public class MyTaskFragment extends BaseRefreshListFragment {

    /**
     * Created in initData before the first refresh is requested; every response from getData is
     * written into it.
     */
    ProjectAdapter projectAdapter;

    /**
     * Request parameters shared by every query; onRefresh swaps in a fresh map, and getData
     * overwrites page and the sort keys on each call.
     */
    Map<String, String> maps = new HashMap<>();

    /**
     * Set by setHeader; getData reads its sort state for sort_rule and sends no sort_rule while it
     * is still null.
     */
    private TableTitleView tableTitleView;

    private String projectTaskNameStr ;

    public static MyTaskFragment newInstance() {
        MyTaskFragment fragment = new MyTaskFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // A new map rather than an update: any name or state filter from a search is discarded on
        // a full refresh, and only the user identity is kept.
        maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // Reuses the current maps, so search filters and sort stay in effect while further pages
        // are appended.
        getData();
    }

    /**
     * 获得数据
     */
    private void getData() {

        // page is held by the base list fragment and is sent as text, since every parameter in
        // maps is a string.
        maps.put("page", page + "");
        maps.put("sort_field", "addtime");
        if (tableTitleView != null) {
            maps.put("sort_rule", String.valueOf(tableTitleView.getSortState()));
        }

        Loader.GET("PROJECT_TASK_LIST", maps)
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
                        // The error path shows the empty view and calls close() as onNext does,
                        // but leaves the list's rows untouched.
                        MyTaskFragment.this.onError(e);
                        showNullView(true);
                        close();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 carries a JSON list payload and type 1 means nothing to show; any
                        // other type leaves the list as it was, and close() still runs below.
                        switch (netReturnBean.getType()) {
                            case 0:
                                showNullView(false);
                                ProjectListBean bean = JSONObject.parseObject(netReturnBean.getJson(), ProjectListBean.class);
                                if (bean != null) {
                                    // Page 1 replaces the list, so a refresh, sort change or new
                                    // search never leaves stale rows; later pages append.
                                    if (page == 1) {
                                        projectAdapter.setList(bean.getList());
                                    } else {
                                        projectAdapter.addList(bean.getList());
                                    }
                                    // Paging stays on only while pages remain, e.g. page_count 3
                                    // at page 2 enables it and at page 3 disables it.
                                    loadMoreEnabled(bean.getPage_count() > page);
                                } else {
                                    // A payload that parses to null is treated as empty and also
                                    // turns load-more off.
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
                        // Runs after every response type, so each request path, like onError, ends
                        // with close().
                        close();
                    }
                });

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


    @Override
    protected void initData() {
        projectTaskNameStr = AliasUtils.getProjectTaskNameAlias(_mActivity);
        mToolbar.setTitle("我的"+projectTaskNameStr);
        setHeader();

        projectAdapter = new ProjectAdapter(_mActivity, null);
        setAdapter(projectAdapter);
        // Requested only after setHeader, so tableTitleView is already set when the first query is
        // built.
        mRefreshLayout.autoRefresh();

        // A row tap and the adapter's own click both open the task detail for result with request
        // code 0, so a result of 99 from it reloads this list.
        projectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object bean, List list) {
                ProjectBean projectBean = (ProjectBean) bean;
                startForResult(TaskFragment.newInstance(projectBean), 0);
            }
        });

        projectAdapter.setOnClick(new ProjectAdapter.OnClick() {
            @Override
            public void onClick(View view, ProjectBean bean) {
                MyTaskFragment.this.startForResult(TaskFragment.newInstance(bean), 0);
            }

            @Override
            public void onProblemClick(View v, ProjectBean bean) {
                // Marks the list's own bean so the problem screen opens with adding allowed; the
                // change stays on that bean afterwards.
                bean.setCanAdd(true);
                start(ProblemFragment.newInstance(bean));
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
                MyTaskFragment.this.startForResult(SearchPeojectFragment.newInstance(), 0);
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

                // Re-queries from the first page, so the list is replaced under the new sort rule.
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
            // name or state removes any earlier filter.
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
            // Back to page 1 so the filtered results replace the list; maps keeps its other keys,
            // including the user fields and sort rule.
            page = 1;
            getData();
        }
    }
}
