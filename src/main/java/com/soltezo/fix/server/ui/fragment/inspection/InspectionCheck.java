/*
 * Shows the check items of a single inspection event as a flat list, with pull-to-refresh and
 * load-more turned off. newInstance stores the event in the arguments. initData reads it back,
 * flattens it with dealData and gives the result to InspectionCheckSelectAdapter. getData holds a
 * paged handler for the ORDERPOLLING_CHECKLIST request: page 1 replaces the adapter's list, later
 * pages append to it, and it turns load-more on only while more pages remain.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.InspectionCheckSelectAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.PollingCheckListBean;
import com.soltezo.fix.server.bean.entity.PollingEventCheckBean;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 巡查项
 */

public class InspectionCheck extends BaseRefreshListFragment {

    /**
     * The Bundle key under which newInstance stores the event and initData reads it back.
     */
    public static final String KEY = "InspectionCheck_event_id";
    private InspectionCheckSelectAdapter checkSelectAdapter;
    /**
     * Query parameters for getData, which writes the "page" entry on each call.
     */
    private Map<String, String> map;
    private PollingEventListBean pollingEventListBean;

    /**
     * putSerializable needs PollingEventListBean to be Serializable. The fragment must be created
     * here so that initData finds the argument.
     */
    public static InspectionCheck newInstance(PollingEventListBean data) {
        InspectionCheck fragment = new InspectionCheck();
        Bundle args = new Bundle();
        args.putSerializable(KEY, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("巡检项");
        // getArguments is non-null only when the fragment was built through newInstance; any other
        // construction fails on this line.
        pollingEventListBean = (PollingEventListBean) getArguments().getSerializable(KEY);
        checkSelectAdapter = new InspectionCheckSelectAdapter(_mActivity, dealData(pollingEventListBean));
        setAdapter(checkSelectAdapter);
        // The list comes wholly from the passed event, so both refresh gestures stay off.
        onRefreshEnabled(false);
        loadMoreEnabled(false);
    }

    /**
     * When the event has lower entries, each one becomes a header item (lower set to true,
     * event_name taken from its name), followed by its children. For example, lower A with
     * children a1 and a2 and lower B with none yields [A, a1, a2, B]. Otherwise the event's own
     * children are used. If both are empty the result is an empty list. The argument must not be
     * null.
     */
    private List<PollingEventCheckBean> dealData(PollingEventListBean pollingEventListBean) {
        List<PollingEventCheckBean> list = new ArrayList<>();
        // A non-empty lower list takes priority, and the event's own child list is then ignored.
        if (pollingEventListBean.getLower() != null && pollingEventListBean.getLower().size() > 0) {
            for (int i = 0; i < pollingEventListBean.getLower().size(); i++) {
                PollingEventCheckBean item = new PollingEventCheckBean();
                item.setLower(true);
                item.setEvent_name(pollingEventListBean.getLower().get(i).getName());
                list.add(item);
                // When an entry has null or empty children, only its header is added.
                if (pollingEventListBean.getLower().get(i).getChild() == null
                        || pollingEventListBean.getLower().get(i).getChild().size() <= 0) {
                } else {
                    list.addAll(pollingEventListBean.getLower().get(i).getChild());
                }
            }

        } else if (pollingEventListBean.getChild() == null || pollingEventListBean.getChild().size() <= 0) {
        } else {
            list.addAll(pollingEventListBean.getChild());
        }
        return list;
    }

    private void getData(int page) {
        map.put("page", String.valueOf(page));
        // subscribe starts the request; results arrive through the callbacks below.
        Loader.GET("ORDERPOLLING_CHECKLIST", map)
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
                        // close runs on the error path as well as at the end of onNext, so every
                        // request ends with it.
                        close();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 with a JSON body fills the list, while type 0 with an empty body
                        // and type 1 show the empty view. Any other type skips straight to close.
                        switch (netReturnBean.getType()) {
                            case 0:
                                if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                    PollingCheckListBean checkListBean = JSONObject.parseObject(netReturnBean.getJson(), PollingCheckListBean.class);
                                    // More pages remain while page_count exceeds the page just
                                    // loaded: with page_count 3, page 2 enables load-more and page
                                    // 3 disables it.
                                    loadMoreEnabled(checkListBean.getPage_count() > page);
                                    showNullView(false);
                                    // Page 1 replaces the whole list; any later page appends to
                                    // it.
                                    if (page == 1) {
                                        checkSelectAdapter.setList(checkListBean.getList());
                                    } else {
                                        checkSelectAdapter.addList(checkListBean.getList());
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


    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return false;
    }
}
