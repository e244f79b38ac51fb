/*
 * Shows a paged list of notices for the current user and company. Each time the fragment becomes
 * visible it resets to page 1 and asks NoticePresenter for the list. Refresh and load-more reuse
 * the same request map and page field. showNoticeList receives the result and replaces or extends
 * the adapter's rows. Tapping a row logs an analytics event, opens the notice URL in a
 * WebViewFragment and tells the presenter the notice was read.
 */
package com.soltezo.fix.server.ui.fragment.my.notice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.NoticeAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NoticeListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.bean.entity.NoticeBean;
import com.soltezo.fix.server.contract.my.NoticeContract;
import com.soltezo.fix.server.model.my.NoticeModel;
import com.soltezo.fix.server.presenter.my.NoticePresenter;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeFragment extends BaseRefreshListFragment<NoticePresenter, NoticeModel> implements NoticeContract.View {
    private NoticeAdapter noticeAdapter;
    /**
     * Request parameters for getNoticeList, built on first visibility with company_id and user_id
     * and then reused by refresh and load-more; the ids are read once and kept for the life of
     * this instance.
     */
    private Map<String, String> map;

    public static NoticeFragment newInstance() {
        Bundle bundle = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Created with no data; showNoticeList later fills it through setList or addList.
        noticeAdapter = new NoticeAdapter(_mActivity, null);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (map == null) {
            map = new HashMap<>();
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
            map.put("user_id", UserUtils.getUserId(_mActivity));
        }
        // Every return to visibility reloads from the first page, so showNoticeList replaces the
        // rows rather than appending.
        page = 1;
        mPresenter.getNoticeList(map, page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current page value as it stands; this method does not change it.
        mPresenter.getNoticeList(map, page);
    }

    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Sends the same request as load-more, using the stored map and the current page.
        mPresenter.getNoticeList(map, page);
    }


    @Override
    protected void initData() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        mToolbar.setTitle("公告");
        setAdapter(noticeAdapter);
        TextView textView = new TextView(_mActivity);
        // The height is 10 dp converted to pixels, so the spacer keeps the same physical size
        // across screen densities.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 10));
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(R.color._f5f5f5);
        // The spacer goes into the header view from the base class, above the list rows.
        header.addView(textView);
        noticeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewtype, Object data, List list) {
                AnalyticsUtils.onEvent(_mActivity, "app_1040");
                // The cast relies on the adapter delivering NoticeBean objects as item data.
                NoticeBean noticeBean = (NoticeBean) data;
                String url = noticeBean.getNotice_url();
                WebViewBean webViewBean = new WebViewBean(url);
                webViewBean.title=noticeBean.getNotice_title();
                start(WebViewFragment.newInstance(webViewBean));
                // A separate local map keeps the shared list request map unchanged; it carries
                // only user_id and the notice id for the read call.
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("company_notice_id", noticeBean.getId());
                mPresenter.readNotice(map);
            }
        });
    }

    /**
     * Called once a read is recorded; it does nothing, so the row stays as loaded until the next
     * list request.
     */
    @Override
    public void readNoticeSuccess() {

    }

    @Override
    public void showNoticeList(NoticeListBean listBean) {
        // An empty or null result sets the page count to 0 on any page; it clears the list
        // only on page 1.
        if (listBean != null && listBean.getList().size() > 0) {
            // For example, page 1 returning 5 notices with page_count 3 replaces the rows and
            // records 3 pages; a later page 2 appends to them.
            setPageCount(listBean.getPage_count());
            if (page == 1) {
                noticeAdapter.setList(listBean.getList());
            } else {
                noticeAdapter.addList(listBean.getList());
            }
        } else {
           setPageCount(0);
           if (page == 1) {
               noticeAdapter.setList(null);
           }
        }
        // Reached on both branches, so an empty result ends the same way as a filled one.
        close();
    }
}
