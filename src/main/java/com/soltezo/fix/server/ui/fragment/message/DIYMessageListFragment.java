/*
 * Gives every hook that BaseChatListFragment requires an empty body, so presenter setup, data
 * setup, refresh, load-more and overall-message events have no effect in this list.
 */
package com.soltezo.fix.server.ui.fragment.message;

import com.soltezo.fix.server.base.BaseChatListFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DIYMessageListFragment extends BaseChatListFragment {

  @Override
  protected void OverallMessage(OverallMessageBean overallMessageBean) {

  }

  @Override
  public void initPresenter() {

  }

  @Override
  protected void onRefresh(RefreshLayout refreshLayout) {

  }

  @Override
  protected void onLoadMore(RefreshLayout refreshLayout) {

  }

  @Override
  protected void initData() {

  }
}
