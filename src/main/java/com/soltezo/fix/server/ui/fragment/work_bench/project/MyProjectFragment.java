/*
 * Shows the current user's projects from the PROJECT_LIST endpoint as a paged list that can be
 * sorted by creation time and filtered by search. The maps field carries the query: onRefresh
 * resets it to the user's id, name and company, getData adds the page number, the sort field and
 * the header's sort rule, and a search result adds or removes name and state. Replies on page 1
 * replace the rows and later pages append them. Row taps open ProjectFragment, and the adapter's
 * buttons open the detail and problem screens.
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

public class MyProjectFragment extends BaseRefreshListFragment {

    private TableTitleView tableTitleView;

    /**
     * 获取实例
     */
    public static MyProjectFragment newInstance() {
        // No arguments are needed; every query value comes from UserUtils, the header or a search
        // result.
        MyProjectFragment fragment = new MyProjectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Replacing the map on refresh discards any search filters; sort_rule is restored on each
        // getData call from the header.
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
     * One mutable map kept across requests so that filters from a search still apply when more
     * pages are loaded.
     */
    Map<String, String> maps = new HashMap<>();

    /**
     * 获取项目列表
     */
    private void getData() {
        // page is inherited; here it is only reset to 1 by the sort and search handlers and read
        // for every request.
        maps.put("page", "" + page);
        maps.put("sort_field", "addtime");//排序字段
        //排序
        if (tableTitleView != null) {
            // State values come straight from the header view; before setHeader runs the view is
            // null and no sort_rule is sent.
            maps.put("sort_rule", String.valueOf(tableTitleView.getSortState()));
        }

        Loader.GET("PROJECT_LIST", maps).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the empty view and still calls close(), matching the end
                // of onNext.
                MyProjectFragment.this.onError(e);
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
                            // On page 1 the rows are replaced, otherwise appended, so a reload
                            // after sorting or searching never mixes old and new rows.
                            if (page == 1) {
                                projectAdapter.setList(listBean.getList());
                            } else {
                                projectAdapter.addList(listBean.getList());
                            }
                            // Load-more is allowed only while page is below page_count, e.g.
                            // page_count 4 with page 4 turns it off.
                            loadMoreEnabled(listBean.getPage_count() > page);
                        } else {
                            projectAdapter.setList(null);
                            showNullView(true);
                            loadMoreEnabled(false);
                        }
                        break;
                    // An empty reply clears the rows and shows the empty view without touching
                    // load-more; unknown types fall through to close().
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
        mToolbar.setTitle("我的" + AliasUtils.getProjectNameAlias(_mActivity));
        // The header must exist before autoRefresh so its starting sort state of 1 is in the first
        // request.
        setHeader();
        projectAdapter = new ProjectAdapter(_mActivity, null, ProjectAdapter.ITME_TYPE.PROJECT);
        setAdapter(projectAdapter);
        mRefreshLayout.autoRefresh();

        projectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, List list) {
                // Rows hold ProjectBean objects because the adapter only receives lists parsed as
                // ProjectListBean.
                ProjectBean bean = (ProjectBean) data;
                start(ProjectFragment.newInstance(bean));
            }
        });

        projectAdapter.setOnClick(new ProjectAdapter.OnClick() {
            @Override
            public void onClick(View v, ProjectBean bean) {
                // Request code 0 is shared with search; onFragmentResult tells the screens apart
                // by result code only.
                startForResult(ProjectDetailFragment.newInstance(bean), 0);
            }

            @Override
            public void onProblemClick(View v, ProjectBean bean) {
                // Sets the project flag on the tapped bean before ProblemFragment receives it.
                bean.setProject(true);
                start(ProblemFragment.newInstance(bean));
            }
        });
    }

    private void setHeader() {
        header.setVisibility(View.VISIBLE);
        // Inflating with attachToRoot true returns header itself, so findViewById looks inside the
        // whole header.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_select_project, header, true);
        TextView search = (TextView) view.findViewById(R.id.search);
        tableTitleView = (TableTitleView) view.findViewById(R.id.sort);
        tableTitleView.setTtitle("创建时间");
        // Initial state is 1, so the first click switches to 2.
        tableTitleView.setSort(1);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen answers with result code 20, handled in onFragmentResult.
                startForResult(SearchPeojectFragment.newInstance(), 0);
            }
        });

        // Toggles between states 1 and 2 after the first click and refetches page 1 with the current
        // filters.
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
        // A 99 result reloads through the refresh layout rather than by calling getData.
        if (resultCode == 99) {//刷新项目列表
            mRefreshLayout.autoRefresh();

        }

        // Code 20 returns a search bean; blank fields remove earlier values for those keys.
        if (resultCode == 20 && data != null) {
            // The key must equal the one SearchPeojectFragment uses when it stores the bean.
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
            // A changed filter makes earlier pages meaningless, so loading restarts at page 1 and
            // the reply replaces the list.
            page = 1;
            getData();
        }
    }
}
