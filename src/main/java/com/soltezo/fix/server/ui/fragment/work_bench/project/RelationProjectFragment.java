/*
 * Shows a paged list of projects fetched from the PROJECT_RELATIONPROJECTLIST endpoint, with a
 * header that holds a search entry and a sortable creation-time column. A refresh rebuilds the
 * shared query map from the user and company identity. Every fetch then adds the sort field and
 * rule before calling Loader with the current page. Search criteria come back from
 * SearchPeojectFragment through onFragmentResult and are merged into the same map, and changing
 * the sort or applying a search resets to page one and fetches again. Tapping a row or its buttons
 * opens the project, detail or problem screens.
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

/***!
 * 关联项目
 */
public class RelationProjectFragment extends BaseRefreshListFragment {

    /**
     * Created in initData and filled by getData's responses: its list is replaced on page one and
     * appended to on later pages.
     */
    ProjectAdapter projectAdapter;

    /**
     * Found in the header by setHeader; getData sends its sort state only once it has been set.
     */
    private TableTitleView tableTitleView;

    /**
     * Query parameters shared by every request. onRefresh replaces the map, while getData and
     * onFragmentResult add keys to it or remove them.
     */
    Map<String, String> maps = new HashMap<>();

    public static RelationProjectFragment newInstance() {
        RelationProjectFragment fragment = new RelationProjectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

        // Starting from a new map keeps only the identity keys, so name and state filters from an
        // earlier search are dropped on a pull-to-refresh.
        maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));
        maps.put("company_name", UserUtils.getCompanyName(_mActivity));


        getData();
    }


    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        // Reuses the current map unchanged, so the next page keeps the same filters and sort; page
        // is not advanced in this class.
        getData();
    }

    private void getData() {

        // Sorting is always by add time; sort_rule is the header's sort state as a string, so
        // state 2 sends "2".
        maps.put("sort_field", "addtime");
        if (tableTitleView != null)
            maps.put("sort_rule", String.valueOf(tableTitleView.getSortState()));


        Loader
                .GET("PROJECT_RELATIONPROJECTLIST", maps, page)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Also lets the fragment react to the start of the request.
                        RelationProjectFragment.this.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RelationProjectFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {

                        // Type 0 carries a project list and type 1 means no data; any other type
                        // changes nothing but still reaches close().
                        switch (bean.getType()) {

                            case 0:
                                showNullView(false);

                                ProjectListBean projectListBean =
                                        JSONObject.parseObject(bean.getJson(), ProjectListBean.class);
                                if (null != projectListBean) {
                                    // Page one replaces the adapter's list so that a refresh or a
                                    // new sort does not keep old rows; later pages append.
                                    if (page == 1)
                                        projectAdapter.setList(projectListBean.getList());
                                    else
                                        projectAdapter.addList(projectListBean.getList());

                                    // Load-more stays on while pages remain: with page_count 3,
                                    // page 2 enables it and page 3 turns it off.
                                    loadMoreEnabled(projectListBean.getPage_count() > page);


                                } else {
                                    // A body that parses to null clears the list, shows the empty
                                    // view and stops further paging.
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
                        // Runs after every response, whatever its type, but not after onError.
                        close();
                    }
                });
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("关联" + AliasUtils.getProjectNameAlias(_mActivity));
        setHeader();
        projectAdapter = new ProjectAdapter(_mActivity, null, ProjectAdapter.ITME_TYPE.PROJECT);

        setAdapter(projectAdapter);

        // Starts the first load without waiting for the user to pull.
        mRefreshLayout.autoRefresh();

        projectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int childPosition, Object entity, List list) {
                // Rows hold ProjectBean entities; tapping the row itself opens ProjectFragment for
                // that project.
                ProjectBean bean = (ProjectBean) entity;
                start(ProjectFragment.newInstance(bean));
            }
        });

        projectAdapter.setOnClick(new ProjectAdapter.OnClick() {
            @Override
            public void onClick(View view, ProjectBean bean) {
                start(ProjectDetailFragment.newInstance(bean));
            }

            @Override
            public void onProblemClick(View view, ProjectBean bean) {
                // Marks the bean before it is handed to ProblemFragment.
                bean.setProject(true);

                start(ProblemFragment.newInstance(bean));
            }
        });

    }

    private void setHeader() {
        header.setVisibility(View.VISIBLE);
        // With attachToRoot true, inflate returns the header itself, so the lookups below search
        // the whole header.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_select_project, header, true);

        TextView searchView = view.findViewById(R.id.search);
        tableTitleView = view.findViewById(R.id.sort);

        tableTitleView.setTtitle("创建时间");
        // State 1 is the starting value, so the first fetch sends sort_rule "1".
        tableTitleView.setSort(1);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0; onFragmentResult checks only the result code.
                startForResult(SearchPeojectFragment.newInstance(), 0);
            }
        });

        tableTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int state = tableTitleView.getSortState();

                // Cycles the state: 0 becomes 1, 1 becomes 2, and 2 or any other value goes back
                // to 1.
                if (state == 0)
                    tableTitleView.setSort(1);
                else if (state == 1)
                    tableTitleView.setSort(2);
                else
                    tableTitleView.setSort(1);

                // Fetches again from the first page, so onNext replaces the list, and keeps any
                // filters.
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

        // 20 is the result code SearchPeojectFragment sets along with its search bean; any other
        // code, or a missing bundle, is ignored.
        if (resultCode == 20 && null != data) {

            SearchPushBean searchPushBean = (SearchPushBean)
                    data.getSerializable(SearchPeojectFragment.KEY_BEAN);

            // Empty name or state values remove any earlier filter for that key.
            if (!TextUtils.isEmpty(searchPushBean.getName())) {
                maps.put("name", searchPushBean.getName());
            } else {
                maps.remove("name");
            }

            if (!TextUtils.isEmpty(searchPushBean.getState())) {
                maps.put("state", searchPushBean.getState());
            } else {
                maps.remove("state");
            }

            // Resets to the first page so that the filtered results replace the list.
            page = 1;
            getData();
        }
    }


    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
