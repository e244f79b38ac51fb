/*
 * Shows the message board for one order and lets the user post text and image messages to it. A
 * factory method packs the order or IM message ids into a BBSHandelBean argument, and initData
 * reads it back. initData then marks the board read, builds the list query map and asks the
 * presenter for page 1. Presenter callbacks fill the adapter, store the upload token used by the
 * picture selector, and re-enable sending after a post. When the fragment is opened from an IM
 * message, a toolbar action routes the user to an order or task screen, chosen by VIP level and
 * permission checks.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.DBUtil.IMDButil;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BBSAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseChatListFragment;
import com.soltezo.fix.server.bean.BBSListBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BBSHandelBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.common.BBSContract;
import com.soltezo.fix.server.model.common.BBSModel;
import com.soltezo.fix.server.presenter.common.BBSPresenter;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view.BBSBottomView;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.PushDoingUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sending is gated by the hasText flag, which the TextWatcher callbacks keep in step with the
 * input box, and by the send button's enabled state.
 */
public class BBSFragment extends BaseChatListFragment<BBSPresenter, BBSModel> implements BBSContract.View, TextWatcher {

    /**
     * Argument key for the BBSHandelBean. Both factory methods set it, and initData casts it back
     * without a null check.
     */
    public static final String KEY_BEAN = "BBSFragment_KEY_BEAN";
    /**
     * Only the IMBean factory stores this key, so imBean is null when the fragment was built from
     * an OrderDetailBean.
     */
    public static final String KEY_BEAN_IM = "BBSFragment_KEY_BEAN_IM";
    /**
     * Taken from each non-null list response and handed to the picture selector. It stays null
     * until the first response arrives.
     */
    private Uptoken uptoken;
    /**
     * Query parameters built once in initData. onRefresh and addBBSSuccess reuse them so that
     * reloads ask for the same board.
     */
    private Map<String, String> map;
    private BBSBottomView bbsBottomView;
    /**
     * True only while the input box holds at least one character and no send is pending.
     */
    private boolean hasText = false;
    private BBSHandelBean bbsHandelBean;
    private BBSAdapter bbsAdapter;
    private IMBean imBean;
    /**
     * Menu entries for the toolbar action. The list is replaced on every tap so that entries from
     * earlier taps do not pile up.
     */
    List<MenuBean> list = new ArrayList<>();
    private MenuVeiw menuVeiw;

    /**
     * Any missing order, service or task id becomes an empty string, so the TextUtils.isEmpty
     * checks later leave that key out. A missing order sets state -1, which initData treats as
     * "hide the footer". Enabled type and company fields are copied unchecked.
     */
    public static BBSFragment newInstance(OrderDetailBean orderDetailBean) {
        Bundle bundle = new Bundle();
        BBSHandelBean bbsHandelBean = new BBSHandelBean();
        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getId() != null) {
            bbsHandelBean.setOrder_id(orderDetailBean.getOrder().getId());
        } else {
            bbsHandelBean.setOrder_id("");
        }
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getId() != null) {
            bbsHandelBean.setOrder_service_id(orderDetailBean.getOrder_service().getId());
        } else {
            bbsHandelBean.setOrder_service_id("");
        }
        if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
            bbsHandelBean.setOrder_task_id(orderDetailBean.getOrder_task().getId());
        } else {
            bbsHandelBean.setOrder_task_id("");
        }
        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {
            bbsHandelBean.setOrder_state(orderDetailBean.getOrder().getState());
        } else {
            bbsHandelBean.setOrder_state(-1);
        }
        bbsHandelBean.setEnabled_type(orderDetailBean.getEnabledType());
        bbsHandelBean.setCompany_id(orderDetailBean.getCompanyId());
        bbsHandelBean.setCompany_name(orderDetailBean.getCompanyName());
        bundle.putSerializable(KEY_BEAN, bbsHandelBean);
        BBSFragment bbsFragment = new BBSFragment();
        bbsFragment.setArguments(bundle);
        return bbsFragment;
    }

    /**
     * Ids are copied as given, and may be null. The state string is parsed with Integer.valueOf,
     * so a non-numeric state throws NumberFormatException here. is_im is set to 1, which makes
     * initData add the toolbar action.
     */
    public static BBSFragment newInstance(IMBean imBean) {
        Bundle bundle = new Bundle();
        BBSHandelBean bbsHandelBean = new BBSHandelBean();
        bbsHandelBean.setOrder_id(imBean.getOrder_id());
        bbsHandelBean.setOrder_service_id(imBean.getOrder_service_id());
        bbsHandelBean.setOrder_task_id(imBean.getOrder_task_id());
        bbsHandelBean.setOrder_state(Integer.valueOf(imBean.getState()));
        bbsHandelBean.setCompany_id(imBean.getCompany_id());
        bbsHandelBean.setCompany_name(imBean.getCompany_name());
        bbsHandelBean.setIs_im(1);
        bundle.putSerializable(KEY_BEAN, bbsHandelBean);
        bundle.putSerializable(KEY_BEAN_IM, imBean);
        BBSFragment bbsFragment = new BBSFragment();
        bbsFragment.setArguments(bundle);
        return bbsFragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Reloads with the stored query map and the current page number. getBBSList decides whether to
     * replace or append based on that page.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getBBSList(bbsHandelBean.getOrder_id(), map, page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }

    /**
     * Expects arguments from one of the newInstance methods. The bean must be read before anything
     * below uses its ids.
     */
    @Override
    protected void initData() {
        showLoading = false;
        bbsHandelBean = (BBSHandelBean) getArguments().getSerializable(KEY_BEAN);

        imBean = (IMBean) getArguments().getSerializable(KEY_BEAN_IM);

        mToolbar.setTitle("留言");
        loadMoreEnabled(false);
        bbsAdapter = new BBSAdapter(mRecyclerView, _mActivity, null, BBSAdapter.ADAPTER_TYPE.BBS);
        setAdapter(bbsAdapter);
        //标记一下已读
        IMDButil imDButil = new IMDButil();//已读
        // Marks every message of this order read for the current user before the list loads.
        imDButil.setAllBBSRead(UserUtils.getUserId(_mActivity), bbsHandelBean.getOrder_id());
        map = new HashMap<>();
        // Any enabled type other than 2 gets a query scoped by company plus any non-empty service
        // or task id, and an input footer. Type 2 instead keeps the footer hidden and queries by
        // follow_company_id, using the user's own company as company_id.
        if (bbsHandelBean.getEnabled_type() != 2) {
            map.put("company_id", bbsHandelBean.getCompany_id());
            if (!TextUtils.isEmpty(bbsHandelBean.getOrder_service_id())) {
                map.put("order_service_id", bbsHandelBean.getOrder_service_id());
            }
            if (!TextUtils.isEmpty(bbsHandelBean.getOrder_task_id())) {
                map.put("order_task_id", bbsHandelBean.getOrder_task_id());
            }

            mPresenter.getBBSList(bbsHandelBean.getOrder_id(), map, page);

            bbsBottomView = new BBSBottomView(_mActivity);
            if (bbsHandelBean.getEnabled_type() != 2) {
                footer.addView(bbsBottomView);
            }
            // The footer shows only when a real order state exists and OrderStatsUtils.isFinish
            // accepts it. For example, state -1 always hides it, even though the bottom view was
            // added.
            if (bbsHandelBean.getOrder_state() != -1 && OrderStatsUtils.isFinish(bbsHandelBean.getOrder_state())) {
                footer.setVisibility(View.VISIBLE);
            } else {
                footer.setVisibility(View.GONE);
            }
            bbsBottomView.sendImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCamere();
                }
            });
            bbsBottomView.send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hasText is cleared before sending, so a second tap during the request does
                    // nothing until addBBSSuccess, addBBSFail or a new edit sets it again.
                    if (hasText) {
                        hasText = false;
                        sendTextMessage();
                    }
                }
            });
            // The fragment itself watches the input box, so onTextChanged updates hasText and the
            // send button colour on every edit.
            bbsBottomView.clearEditText.addTextChangedListener(this);
        } else {
            footer.setVisibility(View.GONE);
            map.put("follow_company_id", bbsHandelBean.getCompany_id());
            // Here company_id is the signed-in user's company, not the bean's, and the service id
            // is added even when empty.
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
            map.put("order_service_id", bbsHandelBean.getOrder_service_id());
            mPresenter.getBBSList(bbsHandelBean.getOrder_id(), map, page);
        }


        // A tapped image opens in the pager as a one-item list at index 0.
        bbsAdapter.setOnClick(new BBSAdapter.OnClick() {
            @Override
            public void onImageClick(View v, String url, PhotoView pv) {
                List<CustomerIten> list = new ArrayList<>();
                list.add(new CustomerIten(url));
                imageViewPager.setOnItemCilck2(v, 0, list, pv.getInfo());
            }
        });


        // The action label depends on whether the message's company differs from the user's
        // current company. Different companies get the switch-and-view label, and the same company
        // gets the plain view label.
        if (bbsHandelBean != null && bbsHandelBean.getIs_im() == 1) {
            String title;
            if (!bbsHandelBean.getCompany_id().equals(UserUtils.getCompanyId(_mActivity))) {
                title = "切换并查看";
            } else {
                title = "查看";
            }
            mToolbar.setActionTextColor(R.color.blue);
            mToolbar.addAction(new TitleToolbar.TextAction(title) {
                @Override
                public void performAction(View view) {
                    list = new ArrayList<>();
                    // VIP levels are compared by their first character. "1" goes straight to the
                    // report detail screen, "2" builds a menu and falls back to report detail when
                    // it is empty, and any other level shows the menu even if it is empty.
                    if (UserUtils.getVipLevel(_mActivity).startsWith("1")) {
                        start(OrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_REPORT));
                    } else if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {
                        // An order entry needs a service id and permission 330. Permission 340
                        // then picks the handle entry (id 1) over the view entry (id 2).
                        if (imBean.getOrder_service_id() != null
                                && App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 330)) {
                            if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 340)) {
                                list.add(new MenuBean("处理订单", 1));
                            } else {
                                list.add(new MenuBean("查看订单", 2));
                            }
                        }

                        // A task entry needs a task id and permission 530. Permission 540 then
                        // picks the handle entry (id 3) over the view entry (id 4).
                        if (imBean.getOrder_task_id() != null && App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 530)) {
                            if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 540)) {
                                list.add(new MenuBean("处理任务", 3));
                            } else {
                                list.add(new MenuBean("查看任务", 4));
                            }
                        }
                        if (list.size() == 0) {
                            start(OrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_REPORT));
                        } else {
                            showMenu(view, list, imBean);
                        }
                    } else {
                        if (imBean.getOrder_service_id() != null
                                && App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 330)) {
                            if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 340)) {
                                list.add(new MenuBean("处理订单", 1));
                            } else {
                                list.add(new MenuBean("查看订单", 2));
                            }
                        }

                        if (imBean.getOrder_task_id() != null && App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 530)) {
                            if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 540)) {
                                list.add(new MenuBean("处理任务", 3));
                            } else {
                                list.add(new MenuBean("查看任务", 4));
                            }
                        }
                        showMenu(view, list, imBean);
                    }

                }
            });
        }

    }


    /**
     * A tap dismisses the popup and runs checkSwitchCompany before navigating. Menu ids 1 to 4 map
     * to DEAL_ORDER, DETAIL_ORDER, DEAL_TASK and DETAIL_TASK, and any other id does nothing.
     */
    private void showMenu(View view, List<MenuBean> list, IMBean imBean) {
        menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o, List dataList) {
                menuVeiw.dismiss();
                MenuBean menuBean = (MenuBean) o;
                PushDoingUtils.checkSwitchCompany(imBean, BBSFragment.this);
                switch (menuBean.getId()) {
                    case 1: {
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DEAL_ORDER));
                        break;
                    }
                    case 2: {
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_ORDER));
                        break;
                    }

                    case 3: {
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DEAL_TASK));
                        break;
                    }

                    case 4: {
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_TASK));
                        break;
                    }
                }


            }

        });
        menuVeiw.showPopupWindow(view);
    }


    /**
     * Opens the picker for images with take-or-select mode, passing whatever upload token the last
     * list response supplied.
     */
    private void selectCamere() {
        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, uptoken, 1);

    }

    /**
     * After the base class finishes the upload, one image message is posted per uploaded item.
     * Each success triggers its own page-1 reload.
     */
    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        for (MediaBean mediaBean : mediaListBean.getList()) {
            sendImageMessage(mediaBean.getId());
        }
    }

    //发送文字消息
    private void sendTextMessage() {
        // Sending stays disabled until addBBSSuccess or addBBSFail turns it back on.
        bbsBottomView.send.setEnabled(false);
        bbsBottomView.send.setClickable(false);

        // Leading and trailing spaces are trimmed from the text before it is posted.
        String message = bbsBottomView.clearEditText.getText().toString().trim();
        // This local map is separate from the list query field and is built fresh for each post.
        // Type "0" marks a text message.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", bbsHandelBean.getCompany_id());
        map.put("company_name", bbsHandelBean.getCompany_name());
        map.put("user_avatar", UserUtils.getUserImage2(_mActivity));
        if (!TextUtils.isEmpty(bbsHandelBean.getOrder_id())) {
            map.put("order_id", bbsHandelBean.getOrder_id());
        }
        if (!TextUtils.isEmpty(bbsHandelBean.getOrder_service_id())) {
            map.put("order_service_id", bbsHandelBean.getOrder_service_id());
        }
        if (!TextUtils.isEmpty(bbsHandelBean.getOrder_task_id())) {
            map.put("order_task_id", bbsHandelBean.getOrder_task_id());
        }
        map.put("type", "0");
        map.put("bbs_message", message);
        mPresenter.addBBS(bbsHandelBean.getOrder_id(), map);
        AnalyticsUtils.onEvent(_mActivity, "app_1034");
    }

    //发送图片消息
    private void sendImageMessage(String imgId) {
        // Carries the same user, company and order fields as a text post, with type "1" and the
        // uploaded media id. The send button is not touched.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", bbsHandelBean.getCompany_id());
        map.put("company_name", bbsHandelBean.getCompany_name());
        map.put("user_avatar", UserUtils.getUserImage2(_mActivity));
        if (!TextUtils.isEmpty(bbsHandelBean.getOrder_id())) {
            map.put("order_id", bbsHandelBean.getOrder_id());
        }
        if (!TextUtils.isEmpty(bbsHandelBean.getOrder_service_id())) {
            map.put("order_service_id", bbsHandelBean.getOrder_service_id());
        }
        if (!TextUtils.isEmpty(bbsHandelBean.getOrder_task_id())) {
            map.put("order_task_id", bbsHandelBean.getOrder_task_id());
        }
        map.put("type", "1");
        map.put("bbs_image", imgId);
        mPresenter.addBBS(bbsHandelBean.getOrder_id(), map);
        AnalyticsUtils.onEvent(_mActivity, "app_1034");

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
    }


    @Override
    public void complainOrderFinish() {

    }

    /**
     * A non-empty response updates the page count. Page 1 replaces the list and scrolls to the
     * last item, and later pages are appended. An empty or null response clears the list and sets
     * the page count to 0 on any page.
     */
    @Override
    public void getBBSList(BBSListBean bbsListBean) {
        if (bbsListBean != null && bbsListBean.getList() != null && bbsListBean.getList().size() > 0) {
            setPageCount(bbsListBean.getPage_count());
            if (page == 1) {
                bbsAdapter.setList(bbsListBean.getList());
                mRecyclerView.scrollToPosition(bbsAdapter.getItemCount() - 1);
            } else {
                bbsAdapter.fetchMoreComplete(bbsListBean.getList());
            }
        } else {
            setPageCount(0);
            bbsAdapter.setList(null);
        }
        if (bbsListBean != null) {
            // The token is refreshed on every non-null response, even an empty one, so a later
            // image pick uses the newest token.
            uptoken = bbsListBean.getQiniu_token();
        }
        // Ends the refresh indicator, whatever the result was.
        close();
    }


    @Override
    public void addBBSSuccess() {
        // Resetting to page 1 makes the reload replace the list and scroll to the newly posted
        // message.
        page = 1;
        mPresenter.getBBSList(bbsHandelBean.getOrder_id(), map, page);
        // Clearing the text fires onTextChanged, which already sets hasText false and greys the
        // button. The next line repeats that state explicitly.
        bbsBottomView.clearEditText.setText("");
        hasText = false;
        bbsBottomView.send.setEnabled(true);
        bbsBottomView.send.setClickable(true);
    }

    @Override
    public void addBBSFail() {
        // The text is kept, so it can be sent again.
        hasText = bbsBottomView.clearEditText.getText().toString().length() > 0;
        bbsBottomView.send.setEnabled(true);
        bbsBottomView.send.setClickable(true);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads the input box directly instead of s. Typing "a" into an empty box sets hasText true
     * and turns the button blue, and deleting it reverses both.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (bbsBottomView.clearEditText.getText().toString().length() < 1) {
            hasText = false;
            bbsBottomView.send.setTextColor(getResources().getColor(R.color._999999));
        } else {
            hasText = true;
            bbsBottomView.send.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
