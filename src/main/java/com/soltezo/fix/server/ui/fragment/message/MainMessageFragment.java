/*
 * Shows the main message list: three fixed summary rows, for the company-notice, work-message and
 * project jump types, followed by conversation rows read from local storage through IMDButil. A
 * marquee header above the list is filled from a presenter request. Each visit resets page to 1
 * and rebuilds the list from storage, and swiping a row deletes its stored records and triggers a
 * refresh. OverallMessage events toggle a red-point flag that both the fixed notice row and the
 * adapter read.
 */
package com.soltezo.fix.server.ui.fragment.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.soltezo.fix.server.DBUtil.IMDButil;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.MessageListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseRefreshSwipeListFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SystemMessageBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.message.MessageFragmentContract;
import com.soltezo.fix.server.presenter.message.MessageFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.PushDoingUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMessageFragment extends BaseRefreshSwipeListFragment<MessageFragmentPresenter, BaseModel_2022>
        implements MessageFragmentContract.View {

    private MessageListAdapter messageListAdapter;

    /**
     * Request parameters for the marquee list, filled with the user id and company id in initData.
     */
    private Map<String, String> map = new HashMap<>();

    private boolean notice_red_point = false;// 通知消息的小红点

    private IMDButil imdButil;


    public static MainMessageFragment newInstance() {

        Bundle args = new Bundle();

        MainMessageFragment fragment = new MainMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected List<SwipeMenuItem> rightSwipeMenuItem(int viewType) {


        // The swipe delete button is the _80 dimension wide and fills the row height; every
        // viewType gets the same single item.
        int width = _mActivity.getResources().getDimensionPixelSize(R.dimen._80);

        List<SwipeMenuItem> swipeMenuItem = new ArrayList<>();
        swipeMenuItem.add(new SwipeMenuItem(_mActivity)
                .setBackground(R.color._f7534f)
                .setImage(R.drawable.icon_device_swipe_del)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        return swipeMenuItem;
    }

    @Override
    protected BaseRefreshSwipeListFragment.onSwipeItemClick onSwipeItemClick() {
        return new BaseRefreshSwipeListFragment.onSwipeItemClick() {
            @Override
            public void onSwipeItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {

                // 相当于一个删除的功能
                IMBean mIMBean = (IMBean) messageListAdapter.getItemBean(adapterPosition);
                // Deletion is keyed by user id, the row's jump type and its order id.
                // adapterPosition counts the three fixed rows at the top. autoRefresh then re-runs
                // onRefresh, so the list is rebuilt from storage.
                imdButil.delete(UserUtils.getUserId(_mActivity),
                        mIMBean.getJump_type(),
                        mIMBean.getOrder_id());
                mRefreshLayout.autoRefresh();
            }
        };
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {


        // Reads whatever page is currently held; only onSupportVisible resets it to 1.
        List<IMBean> list = imdButil.getBBSGroupByOrderId(UserUtils.getUserId(_mActivity),
                page);

        setListData(list);


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();


        // Reset before querying so that setListData takes the page-1 branch and replaces the list,
        // fixed rows first, instead of appending to the old contents.
        page = 1;
        List<IMBean> list = imdButil.getBBSGroupByOrderId(UserUtils.getUserId(_mActivity),
                page);

        setListData(list);

    }

    /**
     * Both branches set the page count to 0, turn load-more off and hide the empty view, because
     * the three fixed rows always give the list content. Example: on page 1 with two conversation
     * rows the adapter holds 5 items, with the fixed rows at positions 0 to 2; with null or empty
     * input it holds only the 3 fixed rows.
     */
    private void setListData(List<IMBean> imBeanList) {
        if (imBeanList != null && imBeanList.size() > 0) {

            setPageCount(0);

            if (page == 1) {
                messageListAdapter.setList(setLocData());
                messageListAdapter.addList(checkUnread(imBeanList));
            } else {
                // Later pages append conversation rows only, so the fixed rows appear just once,
                // at the top.
                messageListAdapter.addList(checkUnread(imBeanList));
            }
            showNullView(false);
        } else {
            setPageCount(0);
            messageListAdapter.setList(setLocData());
            showNullView(false);
        }
        loadMoreEnabled(false);
        close();
    }

    /**
     * Builds new fixed rows on every call and queries the unread counts each time, so the rows
     * reflect the current database state.
     */
    private List<IMBean> setLocData() {

        IMBean locIMBean = new IMBean();
        locIMBean.setJump_type(Constants.PUSHJUMP_APP_COMPANY_NOTICE);

        // When the flag is set, the notice row gets an unread status with a count of 0. When it is
        // clear, the row keeps the defaults of a new IMBean.
        if (notice_red_point) {
            locIMBean.setUnread_status(1);
            locIMBean.setUnread_num(0);
        }

        IMBean workMessageBean = new IMBean();
        workMessageBean.setJump_type(Constants.PUSHJUMP_APP_WORK_MESSAGE);
        // Example: a count of 3 gives unread_status 1 and unread_num 3; a count of 0 or below
        // gives 0 and 0. The project row follows the same rule.
        int count = imdButil.getWorkMessageUNReadcount(UserUtils.getUserId(_mActivity));

        if (count > 0) {
            workMessageBean.setUnread_status(1);
            workMessageBean.setUnread_num(count);
        } else {
            workMessageBean.setUnread_status(0);
            workMessageBean.setUnread_num(0);

        }

        IMBean projectMessageBean = new IMBean();
        projectMessageBean.setJump_type(Constants.PUSHJUMP_APP_PROJECT);
        int countProject = imdButil.getProjectUNReadcount(UserUtils.getUserId(_mActivity));

        if (countProject > 0) {
            projectMessageBean.setUnread_status(1);
            projectMessageBean.setUnread_num(countProject);
        } else {
            projectMessageBean.setUnread_status(0);
            projectMessageBean.setUnread_num(0);

        }

        List<IMBean> locIMBeanList = new ArrayList<>();
        locIMBeanList.add(locIMBean);
        locIMBeanList.add(workMessageBean);
        locIMBeanList.add(projectMessageBean);

        return locIMBeanList;
    }

    /**
     * Updates rows in place and returns the same list. Rows with jump type -1, or with a null or
     * empty order id, keep the unread values they arrived with. Every other row gets the stored
     * unread count for its jump type and order id.
     */
    private List<IMBean> checkUnread(List<IMBean> imBeanList) {

        for (int i = 0; i < imBeanList.size(); i++) {

            if (imBeanList.get(i).getJump_type() != -1) {
                if (imBeanList.get(i).getOrder_id() != null && !TextUtils.isEmpty(imBeanList.get(i).getOrder_id())) {

                    // 未读消息提醒 条数
                    int count = imdButil.getUNReadcount(UserUtils.getUserId(_mActivity),
                            String.valueOf(imBeanList.get(i).getJump_type()),
                            imBeanList.get(i).getOrder_id());

                    imBeanList.get(i).setUnread_num(count);
                    if (count > 0) {
                        imBeanList.get(i).setUnread_status(1);
                    } else {
                        imBeanList.get(i).setUnread_status(0);
                    }
                }
            }
        }
        return imBeanList;
    }

    @Override
    protected void initData() {

        setFlipperMarqueeHead();

        loadMoreEnabled(false);
        // Other methods here use messageListAdapter and imdButil without null checks, except
        // OverallMessage, so they depend on initData having run first.
        messageListAdapter = new MessageListAdapter(_mActivity, null);
        imdButil = new IMDButil();

        mToolbar.setLeftVisible(false);
        setSwipeBackEnable(false);
        mToolbar.setTitle("消息");

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        // Asks for the system message list at page 1; the reply arrives through getMessageList and
        // feeds the marquee.
        mPresenter.getMessageList(map, 1);


        setAdapter(messageListAdapter);

        messageListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {

                IMBean locIMBean = (IMBean) o;

                int jumpType = locIMBean.getJump_type();
                // Opening the work or project summary row first marks every message of that kind
                // as read, so its count is zero when the list is next rebuilt. Other rows navigate
                // without any change to storage.
                switch (jumpType) {
                    case Constants.PUSHJUMP_APP_WORK_MESSAGE:
                        imdButil.setAllWorkMessageRead(UserUtils.getUserId(_mActivity));
                        break;
                    case Constants.PUSHJUMP_APP_PROJECT:
                        imdButil.setAllProjectRead(UserUtils.getUserId(_mActivity));
                        break;
                }

                // The cast needs the parent fragment to be a MainFragment; with any other parent,
                // a click throws ClassCastException.
                PushDoingUtils.jpushDoing(locIMBean, (MainFragment) getParentFragment(), false);

            }
        });

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {
        // Only an event with id 9980 can turn the red point on, and then it takes its value from
        // isFlage; an event with any other id clears it.
        if (bean.getId() == 9980) {


            if (bean.isFlage()) { // 操作未读消息

                notice_red_point = true;
            } else { // 清除阅读
                notice_red_point = false;
            }

        } else {
            notice_red_point = false;
        }
        // The adapter may not exist yet if an event arrives before initData; the flag is still
        // stored for the next setLocData.
        if (messageListAdapter != null) {
            messageListAdapter.setNoticeRedPoint(notice_red_point);
        }
    }

    /**
     * 两秒内连续按两次返回键退出
     */
    @Override
    public boolean onBackPressedSupport() {

        // Constants.TOUCH_TIME is static, so the time of the first press is shared with all other
        // code that reads it. A second press within WAIT_TIME of that time finishes the activity.
        // Otherwise the current time is recorded and a toast asks for another press.
        if (System.currentTimeMillis() - Constants.TOUCH_TIME < Constants.WAIT_TIME) {
            _mActivity.finish();

        } else {
            Constants.TOUCH_TIME = System.currentTimeMillis();
            showToast(R.string.press_again_exit);
        }

        // 总返回true,表示Fragment自己消费了,即栈顶的Fragment就不会再进行出栈操作
        return true;
    }

    @Override
    protected void initDataFirst() {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {


    }

    @Override
    public void getMessageList(SystemMessageBean bean) {

        List<String> stringList = new ArrayList<>();

        // Collects the content of each entry in order; an empty result hides the marquee instead
        // of showing it with no text.
        for (SystemMessageBean.ListBean locListBean : bean.getList()) {
            stringList.add(locListBean.getContent());
        }

        if (stringList.size() == 0) {
            setFlipperMarqueeGone();
        } else {
            flipperMarqueeView.setContentList(stringList);
        }


    }

}
