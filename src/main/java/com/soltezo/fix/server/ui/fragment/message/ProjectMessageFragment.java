/*
 * Shows project messages kept in local storage through IMDButil, one page at a time, with a
 * toolbar action that clears them all after confirmation. initData creates IMDButil and the
 * adapter that every later callback uses. onSupportVisible resets page to 1 and reloads, while
 * onRefresh and onLoadMore re-read the current page. Each loaded page is reversed before display,
 * and a tap on an item's button hands that item to PushDoingUtils.
 */
package com.soltezo.fix.server.ui.fragment.message;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.DBUtil.IMDButil;
import com.soltezo.fix.server.adapter.WorkMessageListAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.PushDoingUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.List;

/**
 * 工作通知
 */

public class ProjectMessageFragment extends BaseRefreshListFragment {

    /**
     * Created in initData; setListData either replaces or extends its contents.
     */
    WorkMessageListAdapter workMessageListAdapter;
    IMDButil imdButil;

    public static ProjectMessageFragment newInstance() {

        Bundle args = new Bundle();

        ProjectMessageFragment fragment = new ProjectMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {


        // Does not reset page, so the autoRefresh that follows a clear re-reads the page currently
        // held.
        List<IMBean> list = imdButil.getAllProjectMessage(UserUtils.getUserId(_mActivity),
                page);

        setListData(list);

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

        List<IMBean> list = imdButil.getAllProjectMessage(UserUtils.getUserId(_mActivity),
                page);

        setListData(list);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        page = 1;
        List<IMBean> list = imdButil.getAllProjectMessage(UserUtils.getUserId(_mActivity),
                page);

        setListData(list);

    }

    private void setListData(List<IMBean> list) {
        // The stored page is reversed in place before use. Example: a page read as [A, B, C] is
        // shown as [C, B, A], and on page 1 the view then scrolls to C at the last position.
        Collections.reverse(list);
        if (list != null && list.size() > 0) {

            setPageCount(0);

            // Page 1 replaces the list and scrolls to its end; later pages are appended after the
            // rows already shown.
            if (page == 1) {
                workMessageListAdapter.setList(list);
                mRecyclerView.scrollToPosition(workMessageListAdapter.getItemCount() - 1);
            } else {
                workMessageListAdapter.addList(list);
            }
            showNullView(false);
        } else {
            // A null or empty result clears the adapter and shows the empty view; the page count
            // is 0 in both branches.
            setPageCount(0);
            workMessageListAdapter.setList(null);
            showNullView(true);
        }
        close();
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("项目通知");
        imdButil = new IMDButil();

        mToolbar.addAction(new TitleToolbar.TextAction("一键清除") {
            @Override
            public void performAction(View view) {

                baseDialog = DialogUtils.confirm(_mActivity,
                        "是否清除所有消息记录",
                        "取消",
                        "确定",
                        new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);

                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);

                                // Clears every project message stored for this user, then
                                // refreshes so the list is re-read from storage; the left button
                                // only dismisses the dialog.
                                imdButil.clearAllProjectMessage(UserUtils.getUserId(_mActivity));
                                dialog.dismiss();
                                mRefreshLayout.autoRefresh();
                            }
                        });
                baseDialog.show();

            }
        });

        loadMoreEnabled(false);
        workMessageListAdapter = new WorkMessageListAdapter(_mActivity, null);

        setAdapter(workMessageListAdapter);

        workMessageListAdapter.setMessageBtnClick(new WorkMessageListAdapter.MessageBtnClick() {
            @Override
            public void onClick(int pos, IMBean bean, WorkMessageListAdapter.BTN_TYPE type) {
                // The button type and position are ignored; every item button takes the same
                // navigation path, with this fragment as host.
                PushDoingUtils.jpushDoing(bean, ProjectMessageFragment.this);
            }
        });

    }

    /**
     * Overall-message events are ignored on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


}
