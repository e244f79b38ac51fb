/*
 * Shows the repair history of one device as a paged list with pull-to-refresh and load-more.
 * initData reads the DeviceBean from the arguments, builds the fixed query of user and device ids,
 * and starts an automatic refresh. Both refresh and load-more call getData, which requests the
 * page number held by the base class. For page 1 the adapter's list is replaced; for any later
 * page the results are appended. The page count from each response is passed back to the base
 * class.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.FixHistoryAdapter;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class FixHistoryFragment extends BaseRefreshListFragment {

    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.FixHistoryFragment.KEY_BEAN";

    /**
     * Built once in initData and reused for every page request; only the page argument changes
     * between calls.
     */
    private Map<String,String> map;
    private DeviceBean deviceBean;
    private FixHistoryAdapter fixHistoryAdapter;

    public static FixHistoryFragment newInstance(DeviceBean bean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN,bean);

        FixHistoryFragment fragment = new FixHistoryFragment();
        fragment.setArguments(args);
        // Sets the title field of the base class, while initData hides the toolbar.
        fragment.fragmentTitle = "维修记录";

        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Refresh and load-more send the same request and differ only in the base class's page value.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

        getData();
    }

    @Override
    protected void initData() {

        mToolbar.setVisibility(View.GONE);

        // The fragment must be created through newInstance so that KEY_BEAN holds a device,
        // because its id is read two lines further down.
        deviceBean = (DeviceBean) getArguments().getSerializable(KEY_BEAN);
        fixHistoryAdapter = new FixHistoryAdapter(_mActivity,null);
        setAdapter(fixHistoryAdapter);

        map = new HashMap<>();

        map.put("user_id",UserUtils.getUserId(_mActivity));
        map.put("user_name",UserUtils.getUserName(_mActivity));
        map.put("device_id",deviceBean.getDevice_id());

        mRefreshLayout.autoRefresh();
    }

    private void getData(){

        Loader.GET("DEVICE_ORDERHISTORY_V2",map,page)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        FixHistoryFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean returnBean) {

                        switch (returnBean.getType()){

                            case 0:
                                OrderHistoryBean bean = JSONObject.parseObject(returnBean.getJson(),OrderHistoryBean.class);

                                if(bean!=null){

                                    // Runs before the list is checked, so the base class learns
                                    // the page count even when the list is null.
                                    setPageCount(bean.getPage_count());
                                    if(bean.getList()!=null){

                                        showNullView(false);
                                        // Page 1 replaces whatever is shown; any later page is
                                        // appended. For example, a refresh after loading three
                                        // pages shows only the new first page.
                                        if(page == 1){

                                            fixHistoryAdapter.setList(bean.getList());

                                        }else{

                                            fixHistoryAdapter.addList(bean.getList());
                                        }

                                    }else{

                                        // A response with no list, like one that cannot be parsed,
                                        // shows the empty view.
                                        showNullView(true);
                                    }

                                }else{

                                    showNullView(true);
                                }

                                close();

                                break;
                            case 1:
                                FixHistoryFragment.this.onError(returnBean.getCode(),returnBean.getCodemsg());
                                break;
                        }

                        // close runs after every response, including the type 1 error case.
                        close();
                    }
                });

    }
}
