/*
 * Lets the user pick an inspection event from a paged, expandable list in which each group is an
 * event and its children are that event's lower entries. initData swaps the RecyclerView for the
 * ExpandableListView, sets the pick callback, builds the query and starts an automatic refresh.
 * Refresh and load-more both call getData, which fetches ORDERPOLLING_EVENTLIST, reshapes the list
 * with MyUtils.changeData, and sets (page 1) or appends the groups and their children. A pick
 * returns the chosen event under KEY as fragment result 31 and goes back.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.InspectionEventSelectAdapter2;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.PollingEventBean;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 巡查事件
 */

public class InspectionEvent extends BaseRefreshListFragment {
    /**
     * The Bundle key under which the chosen event, wrapped in a PollingEventBean, is sent back to
     * the caller.
     */
    public static String KEY = "com.soltezo.fix.server.ui.fragment.inspection.eventlist";
    /**
     * The adapter starts with no data; getData fills it.
     */
    private InspectionEventSelectAdapter2 activitySelectAdapter;
    /**
     * initData builds this map before the first request; getData overwrites "page" each time.
     */
    private Map<String, String> map;

    public static InspectionEvent newInstance() {
        InspectionEvent fragment = new InspectionEvent();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and load-more both pass the base class's page field; this class never changes
        // that field itself.
        getData(page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        getData(page);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("巡检事件");
        mToolbar.setActionTextColor(R.color.blue);
        activitySelectAdapter = new InspectionEventSelectAdapter2(_mActivity, null);
        mRecyclerView.setVisibility(View.GONE);
        expandableListView.setVisibility(View.VISIBLE);
        expandableListView.setAdapter(activitySelectAdapter);
        //设置向指示器箭头拉伸
        int screenWidth = this._mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // The group arrow sits in the right-most 50 px of the screen: on a 1080 px wide display it
        // spans 1030 to 1080.
        expandableListView.setIndicatorBounds(screenWidth - 50, screenWidth);
        // chioce is cast to PollingEventListBean, so the adapter must pass that type. The result
        // wraps it as the only item of a new PollingEventBean.
        activitySelectAdapter.setOnItemClickListener((itemView, pos, chioce, isSelected) -> {
            List<PollingEventListBean> list = new ArrayList<>();
            list.add((PollingEventListBean) chioce);
            PollingEventBean eventBean = new PollingEventBean();
            eventBean.setList(list);
            Bundle args = new Bundle();
            args.putSerializable(KEY, eventBean);
            // Result code 31 carries the Bundle; onBackPressed then pops this picker so the caller
            // can read KEY.
            setFragmentResult(31, args);
            _mActivity.onBackPressed();
        });
        // The map has to be ready before autoRefresh, which fires onRefresh and so getData.
        map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // Each page asks for 20 events.
        map.put("size", "20");
        mRefreshLayout.autoRefresh();
    }

    private void getData(int page) {
        map.put("page", String.valueOf(page));
        Loader.GET("ORDERPOLLING_EVENTLIST", map)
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
                        close();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    PollingEventBean activityListBean = JSONObject.parseObject(netReturnBean.getJson(), PollingEventBean.class);
                                    showNullView(false);
                                    // Load-more stays on while page_count exceeds the loaded page,
                                    // for example page 1 of 4 gives true and page 4 of 4 gives
                                    // false.
                                    loadMoreEnabled(activityListBean.getPage_count() > page);
                                    // Groups and children are both built from the changeData
                                    // result, not from the raw server list.
                                    List<PollingEventListBean> activityBeanList = MyUtils.changeData(activityListBean.getList());
                                    //加工数据
                                    if (page == 1) {
                                        // Groups and children are built from the same list in the
                                        // same order, so child list i belongs to group i.
                                        activitySelectAdapter.setGroup(activityBeanList);
                                        activitySelectAdapter.setChild(getChild(activityBeanList));
                                    } else {
                                        activitySelectAdapter.addGroup(activityBeanList);
                                        activitySelectAdapter.addChild(getChild(activityBeanList));
                                    }
                                } else {
                                    showNullView(true);
                                }
                                break;
                            case 1:
                                showNullView(true);
                                break;
                        }
                        close();
                    }
                });
    }

    /**
     * Returns one child list per group, in group order, taken from each group's lower entries; a
     * group with null lower adds a null entry. Null or empty input gives an empty list.
     */
    private List<List<PollingEventListBean>> getChild(List<PollingEventListBean> activityBeans) {
        List<List<PollingEventListBean>> list = new ArrayList<>();
        if (activityBeans == null || activityBeans.size() <= 0) {
            return list;
        } else {
            for (PollingEventListBean bean : activityBeans) {
                list.add(bean.getLower());
            }
        }
        return list;
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }
}
