/*
 * Shows the message thread for one order, service or task and lets the user post text or images to
 * it. Two newInstance factories pack the order's ids, state and company into a BBSHandelBean
 * argument. initData reads that bean back, builds the query map and asks the presenter for the
 * list, which comes back through getBBSList. Posts go out through addBBS and return through
 * addBBSSuccess or addBBSFail, which reload the list or restore the send button. When the fragment
 * is opened from an IMBean, each post also updates that bean locally, and the toolbar gains an
 * action that opens the related order or task screen.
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
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.PushDoingUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBSFragmentForServer extends BaseChatListFragment<BBSPresenter, BBSModel> implements BBSContract.View, TextWatcher {

    /**
     * Argument key for the BBSHandelBean that both factories store and initData reads back.
     */
    public static final String KEY_BEAN = "BBSFragment_KEY_BEAN";
    /**
     * Argument key for the IMBean. Only the IMBean factory sets it, so imBean stays null on the
     * OrderDetailBean path.
     */
    public static final String KEY_BEAN_IM = "BBSFragment_KEY_BEAN_IM";


    private BBSBottomView bbsBottomView;

    private BBSAdapter bbsAdapter;
    private BBSHandelBean bbsHandelBean;
    /**
     * Upload token taken from the last list response and passed to the picture selector. It is
     * null until the first list arrives.
     */
    private Uptoken uptoken;
    /**
     * Query parameters for loading the list, built once in initData and reused by onRefresh and
     * addBBSSuccess. The posting methods build their own separate maps.
     */
    private Map<String, String> map;
    private IMBean imBean=null;
    private MenuVeiw menuVeiw;


    /**
     * True while the input holds at least one character; it gates the send button's click handler.
     */
    private boolean hasText = false;

    /**
     * Menu entries, rebuilt from scratch on each toolbar tap.
     */
    List<MenuBean> list = new ArrayList<>();


    /**
     * Missing order, service or task ids become empty strings, which the later TextUtils.isEmpty
     * checks treat as absent, so those keys are left out of the maps. Enabled type and company are
     * copied straight from the detail bean.
     */
    public static BBSFragmentForServer newInstance(OrderDetailBean bean) {

        Bundle bundle = new Bundle();
        BBSHandelBean bbsHandelBean = new BBSHandelBean();

        if (bean.getOrder() != null && bean.getOrder().getId() != null) {
            bbsHandelBean.setOrder_id(bean.getOrder().getId());
        } else {
            bbsHandelBean.setOrder_id("");
        }

        if (bean.getOrder_service() != null && bean.getOrder_service().getId() != null) {
            bbsHandelBean.setOrder_service_id(bean.getOrder_service().getId());
        } else {
            bbsHandelBean.setOrder_service_id("");
        }

        if (bean.getOrder_task() != null && bean.getOrder_task().getId() != null) {
            bbsHandelBean.setOrder_task_id(bean.getOrder_task().getId());
        } else {
            bbsHandelBean.setOrder_task_id("");
        }

        if(bean!=null&&bean.getOrder()!=null){
            bbsHandelBean.setOrder_state(bean.getOrder().getState());    //保存所属订单的状态
        }else {
            bbsHandelBean.setOrder_state(-1);
        }

        bbsHandelBean.setEnabled_type(bean.getEnabledType());
        bbsHandelBean.setCompany_id(bean.getCompanyId());
        bbsHandelBean.setCompany_name(bean.getCompanyName());

        bundle.putSerializable(KEY_BEAN, bbsHandelBean);

        BBSFragmentForServer fragment = new BBSFragmentForServer();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Copies the ids and company from the IM record and marks the handle with is_im 1 so
     * checkRightTop adds the toolbar action. The IMBean itself is also stored for local updates
     * and navigation.
     */
    public static BBSFragmentForServer newInstance(IMBean bean){
        Bundle bundle = new Bundle();
        BBSHandelBean bbsHandelBean = new BBSHandelBean();

        bbsHandelBean.setOrder_id(bean.getOrder_id());
        bbsHandelBean.setOrder_service_id(bean.getOrder_service_id());
        bbsHandelBean.setOrder_task_id(bean.getOrder_task_id());
        bbsHandelBean.setOrder_state(Integer.valueOf(bean.getState()));

        bbsHandelBean.setCompany_id(bean.getCompany_id());
        bbsHandelBean.setCompany_name(bean.getCompany_name());

        bbsHandelBean.setIs_im(1);

        bundle.putSerializable(KEY_BEAN, bbsHandelBean);
        bundle.putSerializable(KEY_BEAN_IM, bean);

        BBSFragmentForServer fragment = new BBSFragmentForServer();
        fragment.setArguments(bundle);

        return fragment;

    }


    @Override
    public void initPresenter() {
        // Binds this view and the model, so presenter results come back through getBBSList,
        // addBBSSuccess and addBBSFail.
        mPresenter.setVM(this, mModel);
    }

    /**
     * Left empty because initData turns load more off.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }



    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Reloads with the same query map built in initData and the current page.
        mPresenter.getBBSList2(bbsHandelBean.getOrder_id(), map, page);
    }

    @Override
    protected void initData() {
        showLoading = false;
        bbsHandelBean = (BBSHandelBean) getArguments().getSerializable(KEY_BEAN);
        imBean= (IMBean) getArguments().getSerializable(KEY_BEAN_IM);

        mToolbar.setTitle("留言");
        loadMoreEnabled(false);
        bbsAdapter = new BBSAdapter(mRecyclerView, _mActivity, null, BBSAdapter.ADAPTER_TYPE.BBS);
        setAdapter(bbsAdapter);

        // Marks every stored message for this order as read for the current user as soon as the
        // screen opens, before the list loads.
        new IMDButil().setAllBBSRead(UserUtils.getUserId(_mActivity),bbsHandelBean.getOrder_id());

        map = new HashMap<>();

        // enabled type 2: following another company's order, read only
        if(bbsHandelBean.getEnabled_type()!=2){
            // Only non-empty ids are added, so a query for a plain order carries just company_id.
            map.put("company_id", bbsHandelBean.getCompany_id());
            if (!TextUtils.isEmpty(bbsHandelBean.getOrder_service_id())) {
                map.put("order_service_id", bbsHandelBean.getOrder_service_id());
            }
            if (!TextUtils.isEmpty(bbsHandelBean.getOrder_task_id())) {
                map.put("order_task_id", bbsHandelBean.getOrder_task_id());
            }
            mPresenter.getBBSList2(bbsHandelBean.getOrder_id(), map, page);
            bbsBottomView = new BBSBottomView(_mActivity);
            if(bbsHandelBean.getEnabled_type()!=2){
                footer.addView(bbsBottomView);
            }
            // The footer is shown only when the state is known and OrderStatsUtils.isFinish
            // reports true for it. The -1 that the detail factory sets when no order exists always
            // hides it.
            if(bbsHandelBean.getOrder_state()!=-1&&OrderStatsUtils.isFinish(bbsHandelBean.getOrder_state())){
                footer.setVisibility(View.VISIBLE);
            }else {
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
                    // hasText is cleared before sending so a second tap does nothing until new
                    // text is typed or the post fails.
                    if (hasText) {
                        hasText = false;
                        sendTextMessage();
                    }
                }
            });

            // This fragment is the TextWatcher, so onTextChanged keeps hasText and the send color
            // in step with the input.
            bbsBottomView.clearEditText.addTextChangedListener(this);
        }else {
            footer.setVisibility(View.GONE);
            // In read-only mode the order's own company goes in follow_company_id and the user's
            // current company goes in company_id. order_service_id is added even when it is an
            // empty string.
            map.put("follow_company_id",bbsHandelBean.getCompany_id());
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
            map.put("order_service_id", bbsHandelBean.getOrder_service_id());
            mPresenter.getBBSList2(bbsHandelBean.getOrder_id(), map, page);
        }

        // An image tap opens the shared pager with a one-item list, starting at index 0.
        bbsAdapter.setOnClick(new BBSAdapter.OnClick() {
            @Override
            public void onImageClick(View view, String url, PhotoView imageView) {

                List<CustomerIten> list = new ArrayList<>();
                list.add(new CustomerIten(url));


                imageViewPager.setOnItemCilck2(view, 0, list, imageView.getInfo());

            }
        });

    }



    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to the fragment, so the toolbar action reflects the current
        // company.
        checkRightTop();
    }

    private void checkRightTop(){
        // Clearing first stops repeated visibility changes from stacking duplicate actions.
        mToolbar.removeAllActions();
        if(bbsHandelBean!=null&&bbsHandelBean.getIs_im()==1){
            String text="查看";
            // The longer label is used when the IM record belongs to a company other than the
            // user's current one.
            if(!bbsHandelBean.getCompany_id().equals(UserUtils.getCompanyId(_mActivity))){
                text="切换并查看";
            }
            mToolbar.setActionTextColor(R.color.blue);
            mToolbar.addAction(new TitleToolbar.TextAction(text) {
                @Override
                public void performAction(View view) {
                    list=new ArrayList<>();
                    // The branch depends on the prefix of the VIP level string. Prefix 1 goes
                    // straight to the report detail screen. Prefix 2 builds a menu from
                    // permissions and falls back to the report detail screen if the menu is empty.
                    // Any other value shows the menu even when it is empty.
                    if(UserUtils.getVipLevel(_mActivity).startsWith("1")){
                        PushDoingUtils.checkSwitchCompany(imBean,BBSFragmentForServer.this);
                        start(OrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_REPORT));
                    }else if(UserUtils.getVipLevel(_mActivity).startsWith("2")){
                        // Service and task each add at most one entry. For example, with 330 and
                        // 340 granted and no task id, the menu holds only entry 1.
                        if(imBean.getOrder_service_id()!=null&&App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),330)){
                            if(App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),340)){
                                list.add(new MenuBean("处理订单",1));
                            }else {
                                list.add(new MenuBean("查看订单",2));
                            }
                        }
                        if(imBean.getOrder_task_id()!=null&&App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),530)){
                            if(App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),540)){
                                list.add(new MenuBean("处理任务",3));
                            }else {
                                list.add(new MenuBean("查看任务",4));
                            }
                        }

                        if(list.size()==0){
                            PushDoingUtils.checkSwitchCompany(imBean,BBSFragmentForServer.this);
                            start(OrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_REPORT));
                        }else {
                            showMenu(view,list,imBean);
                        }
                    }else {
                        if(imBean.getOrder_service_id()!=null&&App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),330)){
                            if(App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),340)){
                                list.add(new MenuBean("处理订单",1));
                            }else {
                                list.add(new MenuBean("查看订单",2));
                            }
                        }
                        if(imBean.getOrder_task_id()!=null&&App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),530)){
                            if(App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity),540)){
                                list.add(new MenuBean("处理任务",3));
                            }else {
                                list.add(new MenuBean("查看任务",4));
                            }
                        }
                        showMenu(view,list,imBean);
                    }
                }
            });

        }
    }

    private void showMenu(View view , List<MenuBean> list ,IMBean  imBean) {
        menuVeiw=new MenuVeiw(_mActivity,list, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object item, List list) {
                // The popup closes first, and checkSwitchCompany runs before any screen starts.
                // Ids outside 1 to 4 only dismiss the popup and run the check.
                menuVeiw.dismiss();
                MenuBean menuBean= (MenuBean) item;
                PushDoingUtils.checkSwitchCompany(imBean,BBSFragmentForServer.this);
                switch (menuBean.getId()) {
                    case 1:
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DEAL_ORDER));
                        break;
                    case 2:
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_ORDER));
                        break;
                    case 3:
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DEAL_TASK));
                        break;
                    case 4:
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_TASK));
                        break;
                }
            }
        });
        menuVeiw.showPopupWindow(view);
    }


    private void selectCamere() {
        // Allows one image from camera or gallery, uploaded with the token from the last list
        // response.
        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, uptoken, 1);
    }


    @Override
    protected void photoUploadFinish(MediaListBean bean) {
        super.photoUploadFinish(bean);
        // Each uploaded item becomes its own post, so N images send N addBBS requests.
        for (MediaBean mediaBean : bean.getList()) {
            sendImageMessage(mediaBean.getId());
        }
    }


    private void sendTextMessage() {
        // The send button stays disabled until addBBSSuccess or addBBSFail re-enables it, which
        // blocks duplicate posts.
        bbsBottomView.send.setEnabled(false);
        bbsBottomView.send.setClickable(false);

        String message = bbsBottomView.clearEditText.getText().toString().trim();

        // This local map shadows the query field, so posting does not change the list query.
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

        // Type 0 marks a text post that carries bbs_message; image posts use type 1 with
        // bbs_image.
        map.put("type", "0");
        map.put("bbs_message", message);
        mPresenter.addBBS(bbsHandelBean.getOrder_id(),map);
        // The IM record is updated right after the request is issued, without waiting for its
        // result.
        setLocMessage(message,0);
        AnalyticsUtils.onEvent(_mActivity,"app_1034");

    }

    /**
     * Unlike text sends, this does not disable the send button, and its result still goes through
     * addBBSSuccess or addBBSFail.
     */
    private void sendImageMessage(String id) {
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
        map.put("bbs_image", id);

        mPresenter.addBBS(bbsHandelBean.getOrder_id(),map);
        // Image posts leave an empty message text in the IM record.
        setLocMessage("",1);
        AnalyticsUtils.onEvent(_mActivity,"app_1034");

    }

    private void setLocMessage(String message ,int type){
        // Only when opened from an IMBean: stores the latest text, its type, the current time and
        // loc_read 1, then saves the record.
        if(imBean!=null){
            imBean.setBbs_message(message);
            imBean.setMessage_type(type);
            imBean.setTime(TimeUtils.getCurrentTime());
            imBean.setLoc_read(1);
            imBean.save();
        }
    }


    @Override
    protected void OverallMessage(OverallMessageBean message) {
    }

    @Override
    public void getBBSList(BBSListBean bean) {

        // A null response, a missing list or an empty list clears the adapter and sets the page
        // count to 0.
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            setPageCount(0);
            bbsAdapter.setList(null);

        } else {
            setPageCount(bean.getPage_count());

            // Page 1 replaces the list and scrolls to the last item, so the thread opens at its
            // end. Other pages are appended through fetchMoreComplete.
            if (page == 1) {
                bbsAdapter.setList(bean.getList());
                mRecyclerView.scrollToPosition(bbsAdapter.getItemCount() - 1);
            } else {
                bbsAdapter.fetchMoreComplete(bean.getList());
            }
        }

        if (bean != null) {
            // The upload token is refreshed from any non-null response, even one with no messages.
            uptoken = bean.getQiniu_token();
        }
        close();
    }


    @Override
    public void addBBSSuccess() {
        // Resets to page 1 and reloads with the query map so the new post appears in a fresh first
        // page. The input is then cleared and the button re-enabled.
        page = 1;
        mPresenter.getBBSList2(bbsHandelBean.getOrder_id(), map, page);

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
    public void complainOrderFinish() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the input field rather than s. An empty field greys the send label and blocks
        // sending; any character turns it blue and lets a tap send.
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
