/*
 * Second tab of the notice screen: a list with a hidden toolbar, a divider between rows and a 10
 * dp spacer header. It is backed by a SystemMessageAdapter that starts with no data. Refresh,
 * load-more and global messages do nothing, and becoming visible only resets page to 1, so no code
 * here loads rows into the adapter.
 */
package com.soltezo.fix.server.ui.fragment.my.notice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SystemMessageAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SystemNoticeFragment extends BaseRefreshListFragment {
    private SystemMessageAdapter systemMessageAdapter;

    public static SystemNoticeFragment newInstance() {
        Bundle bundle = new Bundle();
        SystemNoticeFragment fragment = new SystemNoticeFragment();
        fragment.setArguments(bundle);
        // The title is set on the instance as it is created, not in the argument bundle.
        fragment.fragmentTitle="系统消息";
        return fragment;
    }

    @Override
    public void initPresenter() {
        systemMessageAdapter = new SystemMessageAdapter(_mActivity, null);
    }

    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the field is reset; nothing in this class reads page to make a request.
        page = 1;
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }


    @Override
    protected void initData() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        // The toolbar is hidden here, while the hosting MainNoticeFragment sets its own toolbar
        // title.
        mToolbar.setVisibility(View.GONE);
        setAdapter(systemMessageAdapter);
        TextView textView = new TextView(_mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 10));
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(R.color._f5f5f5);
        header.addView(textView);
    }

}
