/*
 * Lists the user's past return applications in a paged pull-to-refresh list. initData sets the
 * adapter, fills the request parameters once and starts an automatic refresh. Refresh and
 * load-more both call getData, which requests the page held in the base class page field. The
 * result either replaces or extends the adapter's rows.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.stock;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.ApplySureAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.ApplySureListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 退还列表
 */

public class ReturnFragment extends BaseRefreshListFragment {

    public static ReturnFragment newInstance() {
        Bundle args = new Bundle();
        ReturnFragment fragment = new ReturnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled once in initData and reused for every page request; inout_type is fixed to 2 for this
     * list.
     */
    private Map<String, String> map = new HashMap<>();
    private ApplySureAdapter applySureAdapter;

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        // Sends the same request as refresh; the page fetched is whatever the base class page
        // field holds at call time.
        getData();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("退还历史");
        // The adapter starts with no rows; the third argument 2 is passed to ApplySureAdapter
        // unchanged.
        setAdapter(applySureAdapter = new ApplySureAdapter(_mActivity, null, 2));

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("inout_type", "2");

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void initPresenter() {

    }


    public void getData() {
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
            public void onError(Throwable throwable) {
                stopLoading();
                close();
                // A page above 1 is lowered by one, so page points back at the previous page; page
                // 1 is never lowered.
                if (page > 1) page--;
                ReturnFragment.this.onError(throwable);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        ApplySureListBean listBean = JSONObject.parseObject(bean.getJson(), ApplySureListBean.class);
                        // Page 1 replaces the rows and later pages append theirs, so loading page
                        // 3 adds its rows after those of pages 1 and 2. An empty or missing list
                        // clears the adapter and shows the empty view whatever the page, and the
                        // page count is updated only when rows arrive.
                        if (listBean != null && listBean.getList() != null && listBean.getList().size() > 0) {
                            setPageCount(listBean.getPage_count());
                            if (page == 1) {
                                applySureAdapter.setList(listBean.getList());
                            } else {
                                applySureAdapter.addList(listBean.getList());
                            }
                            showNullView(false);
                        } else {
                            applySureAdapter.setList(null);
                            showNullView(true);
                        }
                        // Ends the refresh or load-more state; errors end it too.
                        close();
                        break;
                    case 1:
                        close();
                        if (page > 1) page--;
                        ReturnFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }
}
