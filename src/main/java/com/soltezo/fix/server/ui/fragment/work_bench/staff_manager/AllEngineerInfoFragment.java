/*
 * Shows every engineer of the current user's company in a refreshable list, fetched in one request
 * with no paging. initData fills the shared query map and starts an automatic refresh, and
 * onRefresh then calls getData. getData sends the map to the USER_WORKUSER_V2 loader and either
 * puts the parsed list into the adapter or shows the empty view. A department filter in the header
 * rebuilds the same map and refreshes again, so the map is the only state that links the filter to
 * the request.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.AllEngineerInfoAdapter;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AllEngineerInfoFragment extends BaseRefreshListFragment {


    public static AllEngineerInfoFragment newInstance(){
        Bundle args=new Bundle();
        AllEngineerInfoFragment fragment=new AllEngineerInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AllEngineerInfoAdapter adapter;

    /**
     * Query parameters for every request. The filter callback rebuilds this map in place, so
     * getData always sends the latest filter.
     */
    private Map<String,String> map=new HashMap<>();

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void initData() {
        // Load-more stays off because a single request with size 999 and page 1 is expected to
        // return the whole list, and onLoadMore is empty.
        loadMoreEnabled(false);
        mToolbar.setTitle("所有工程师");

        adapter=new AllEngineerInfoAdapter(_mActivity,null);

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id",UserUtils.getCompanyId(_mActivity));
        map.put("all_user","1");
        map.put("is_need_dept_list","1");

        map.put("size","999");
        map.put("page","1");
        setAdapter(adapter);

        // Tapping a phone number in a row opens the base fragment's call dialog for that number.
        adapter.setCallPhone(phone -> callPhoneDialog(phone));

        setHead();
        // Starts the first refresh, which reaches getData through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    private void setHead(){
        header.setVisibility(View.VISIBLE);
        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> filterBeans) {
                // The map is cleared rather than edited so that a department chosen earlier does
                // not linger. User and company are added back from the stored user data.
                map.clear();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("company_id",UserUtils.getCompanyId(_mActivity));

                map.put("is_need_dept_list","1");

                map.put("size","999");
                map.put("page","1");

                // With a department chosen, only the first entry of the first filter group is sent
                // as dept_id, and all_user is left out. With no selection, all_user=1 is sent as
                // on the first load. Example: picking a department with id 7 sends dept_id=7 and
                // no all_user.
                if (filterBeans != null && filterBeans.size() > 0 && filterBeans.get(0) != null && filterBeans.get(0).getFilterList() != null) {
                    List<BaseTypeBean> list=filterBeans.get(0).getFilterList();
                    map.put("dept_id",String.valueOf(list.get(0).getId()));
                } else {
                    map.put("all_user","1");
                }

                mRefreshLayout.autoRefresh();
            }

            @Override
            public void initFilterData(FilterPop filterPop, FilterAdapter filterAdapter) {
                FilterUtils.setDepartmentFilter(_mActivity, filterAdapter, 2, false);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(){
        Loader.GET("USER_WORKUSER_V2",map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                AllEngineerInfoFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean reb) {
                stopLoading();
                // Type 0 carries JSON to parse, and type 1 carries an error code and message. Any
                // other type falls through with the list left as it was.
                switch (reb.getType()){
                    case 0:
                        WorkUserBean bean= JSONObject.parseObject(reb.getJson(),WorkUserBean.class);

                        // A null parse result clears the rows and shows the empty view. The method
                        // returns here, before reaching close() below.
                        if (bean==null){
                            adapter.setList(null);
                            showNullView(true);
                            return;
                        }
                        adapter.setList(bean.getList());
                        showNullView(false);
                        break;
                    case 1:
                        AllEngineerInfoFragment.this.onError(reb.getCode(),reb.getCodemsg());
                        break;
                }
                // Runs after either handled type once its branch finishes.
                close();
            }
        });
    }
}
