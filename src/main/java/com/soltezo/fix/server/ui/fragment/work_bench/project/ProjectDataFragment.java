/*
 * Shows a paged list of resource entries for a project or a project task, fetched over the network
 * and shown by a message adapter. Tapping an entry opens an image or video viewer, or hands a file
 * to another app. newInstance stores the detail bean in the arguments. initData reads it back,
 * builds the request parameters, wires the adapter and starts the first refresh. Refresh and
 * load-more both run getData, which sends the shared parameters with the current page and replaces
 * or appends results depending on whether page is 1.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.ProjectMessageAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ProjectMessageListBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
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

public class ProjectDataFragment extends BaseRefreshListFragment {

    /**
     * newInstance stores the detail bean under this key and initData reads it back, so both must
     * use this same constant.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment" +
            ".work_bench.project.ProjectDataFragment.key" ;

    private ProjectDetailBean projectDetailBean ;

    /**
     * Built once in initData and reused for every page request; getData passes the page separately
     * and never changes this map.
     */
    private Map<String,String> maps ;

    ProjectMessageAdapter projectMessageAdapter = null ;

    /**
     * Create the fragment through this factory, because initData casts the argument stored here
     * back to ProjectDetailBean.
     */
    public static ProjectDataFragment newInstance(ProjectDetailBean projectDetailBean){

        ProjectDataFragment projectDataFragment = new ProjectDataFragment() ;

        Bundle bundle = new Bundle() ;

        bundle.putSerializable(KEY,projectDetailBean);

        projectDataFragment.setArguments(bundle);

        return projectDataFragment ;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

        mToolbar.setTitle("资料");

        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable(KEY) ;

        projectMessageAdapter = new ProjectMessageAdapter(_mActivity,null) ;

        setAdapter(projectMessageAdapter);

        maps = new HashMap<>() ;

        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));

        // A project sends its own id as project_id. A task sends its parent's id as project_id and
        // its own id as project_task_id.
        if(projectDetailBean.isProject()){
            maps.put("project_id",projectDetailBean.getId());
        }else{
            maps.put("project_id",projectDetailBean.getProject_id());
            maps.put("project_task_id",projectDetailBean.getId());
        }

        // Comes after the map is filled, because the refresh leads to getData, which sends maps.
        mRefreshLayout.autoRefresh();

        projectMessageAdapter.setOnClick(new ProjectMessageAdapter.OnClick() {
            @Override
            public void onImageClick(View view, ProjectMessageBean projectMessageBean) {

                MediaBean mediaBean = new MediaBean() ;
                mediaBean.setUrl(projectMessageBean.getUrl());

                List<MediaBean> mediaBeans = new ArrayList<>() ;
                mediaBeans.add(mediaBean) ;

                // Wraps the single URL in a one-item list passed in the first (image) slot and
                // opens it at index 0; the other two lists are empty.
                mediaViewPage.setData(view,0,MediaBean.TYPE.IMAGE,mediaBeans,new ArrayList<MediaBean>(),new ArrayList<MediaBean>(),false);
            }

            @Override
            public void onVideClick(View view, ProjectMessageBean projectMessageBean) {

                MediaBean mediaBean = new MediaBean() ;
                mediaBean.setUrl(projectMessageBean.getUrl());

                List<MediaBean> mediaBeans = new ArrayList<>() ;
                mediaBeans.add(mediaBean) ;

                // Works like the image case, but the one-item list goes in the second (video) slot
                // and the first list stays empty.
                mediaViewPage.setData(view,0,MediaBean.TYPE.VIDEO,new ArrayList<MediaBean>(),mediaBeans,new ArrayList<MediaBean>(),false);
            }

            @Override
            public void onFileClick(View view, ProjectMessageBean projectMessageBean) {

                // Opens the file URL in another app chosen by the user rather than inside this
                // fragment.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(projectMessageBean.getUrl()));
                startActivity(Intent.createChooser(i, "请选择打开方式"));
            }
        });
    }

    private void getData(){
        Loader.GET("PROJECT_PROJECTRESOURCELIST", maps,page)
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

                        // Qualified so it reaches the fragment's onError instead of this
                        // subscriber's own method; close() is then called here as on every onNext
                        // path.
                        ProjectDataFragment.this.onError(e);
                        showNullView(true);

                        close();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        // Type 0 parses the JSON payload as a list page. Type 1 clears the list,
                        // shows the empty view and toasts the returned message. Any other type
                        // goes straight to close().
                        switch (netReturnBean.getType()){
                            case 0:
                                showNullView(false);

                                ProjectMessageListBean projectMessageListBean = JSONObject.parseObject(netReturnBean.getJson(),ProjectMessageListBean.class);

                                if(projectMessageListBean!=null){
                                    // Page 1 replaces the adapter contents and later pages append
                                    // to them.
                                    if(page==1){
                                        projectMessageAdapter.setList(projectMessageListBean.getList());
                                    }else{
                                        projectMessageAdapter.addList(projectMessageListBean.getList());
                                    }

                                    // For example, with page_count 3, page 2 keeps load-more on
                                    // and page 3 turns it off.
                                    loadMoreEnabled(projectMessageListBean.getPage_count()>page);
                                }else{
                                    // A null parse result is handled like an empty answer: the
                                    // list is cleared and no further pages are requested.
                                    projectMessageAdapter.setList(null);
                                    showNullView(true);
                                    loadMoreEnabled(false);
                                }
                                break;

                            case 1:
                                projectMessageAdapter.setList(null);
                                showNullView(true);
                                showToast(netReturnBean.getCodemsg());
                                break;

                        }

                        close();
                    }
                });
    }
}
