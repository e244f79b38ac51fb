/*
 * Paged list of part claims awaiting confirmation, built on BaseRefreshListFragment. initData
 * fills a fixed query map, attaches the adapter and starts an automatic refresh. Both
 * pull-to-refresh and load-more call getData, which requests the page number held by the base
 * class. Tapping an item runs confirmApply, which sends an update with state 9 and refreshes the
 * list on success.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.stock;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.ApplySureAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.ApplySureListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.ApplySureBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 备件申领确认
 */

public class ApplySureFragment extends BaseRefreshListFragment {

    /**
     * Filled once in initData and reused for every page request; the page number is passed to
     * Loader separately.
     */
    private Map<String, String> map = new HashMap<>();


    private ApplySureAdapter applySureAdapter;


    public static ApplySureFragment newInstance() {

        Bundle args = new Bundle();

        ApplySureFragment fragment = new ApplySureFragment();
        fragment.setArguments(args);
        return fragment;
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
    protected void initData() {
        mToolbar.setTitle("申领确认");

        // The adapter starts with no rows, and getData fills it.
        applySureAdapter = new ApplySureAdapter(_mActivity, null, 1);
        setAdapter(applySureAdapter);

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("inout_type", "1");

        // The automatic refresh runs onRefresh and then getData, so the first page loads without
        // user action.
        mRefreshLayout.autoRefresh();

        applySureAdapter.setOnClick(new ApplySureAdapter.OnClick() {
            @Override
            public void onClick(View v, ApplySureBean applySureBean) {

                confirmApply(applySureBean);
            }
        });
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }


    /**
     * 确认申领
     */
    public void confirmApply(ApplySureBean applySureBean) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        // The chosen item's id identifies which claim record the update applies to.
        params.put("apply_inout_id", applySureBean.getId());
        params.put("state", "9");

        Loader.PUT("STOCKINOUT_EDITSTOCKAPPLYINOUT", params).subscribe(new Subscriber<NetReturnBean>() {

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
                ApplySureFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:

                        // On success the list is refreshed again through onRefresh and getData, so
                        // the item's new state is fetched from the server.
                        mRefreshLayout.autoRefresh();

                        break;
                    case 1:
                        ApplySureFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });

    }


    /**
     * 获取申领确认数据
     */
    public void getData() {
        // page is the base class's counter, moved by refresh and load-more before this call.
        Loader.GET("STOCKINOUT_APPLYSTOCKINOUTLIST", map, page).subscribe(new Subscriber<NetReturnBean>() {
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
                close();
                // On failure the counter goes back one step so the next load-more asks for the
                // same page again; page 1 is never lowered.
                if (page > 1) page--;
                ApplySureFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                stopLoading();

                switch (netReturnBean.getType()) {
                    case 0:

                        ApplySureListBean applySureListBean = JSONObject.parseObject(netReturnBean.getJson(), ApplySureListBean.class);
                        // A null body, a null list or an empty list clears the adapter and shows
                        // the empty view.
                        if (applySureListBean == null || applySureListBean.getList() == null || applySureListBean.getList().size() <= 0) {
                            applySureAdapter.setList(null);

                            showNullView(true);
                        } else {
                            // The total page count from the response is handed to the base class
                            // for later load-more calls.
                            setPageCount(applySureListBean.getPage_count());

                            // Page 1 replaces the rows and later pages append, so scrolling
                            // through pages 1 to 3 shows all three pages in order.
                            if (page == 1) {
                                applySureAdapter.setList(applySureListBean.getList());
                            } else {
                                applySureAdapter.addList(applySureListBean.getList());
                            }

                            showNullView(false);
                        }

                        // Ends the refresh or load-more animation; a server error ends it too.
                        close();

                        break;
                    case 1:
                        // A server error stops the animation and rolls the page back, exactly as
                        // the network-error path does.
                        close();
                        if (page > 1) page--;
                        ApplySureFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }

            }
        });
    }


    @Override
    public void initPresenter() {

    }
}
