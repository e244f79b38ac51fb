/*
 * Shows one order's complaint message thread and lets the user post text or image messages to it.
 * Both newInstance factories copy the order identifiers into a BBSHandelBean in the arguments
 * bundle. initData reads that bean back, builds the shared query map, requests the first page and
 * sets the footer input bar and toolbar actions according to the open type. Presenter callbacks
 * then fill the adapter, reload the list after each post, or close the screen once the complaint
 * is finished. The fragment is its own TextWatcher, so typing updates the hasText flag that gates
 * the send button, and the upload token from each list response feeds the image picker.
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
import com.soltezo.fix.server.base.BaseChatListFragment;
import com.soltezo.fix.server.bean.BBSListBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MediaListBean;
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
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter and model pair is bound in initPresenter. Implementing TextWatcher here lets the
 * send button colour and the hasText flag follow the input box directly.
 */
public class ComplainFragment extends BaseChatListFragment<BBSPresenter , BBSModel> implements BBSContract.View, TextWatcher {
    private BBSAdapter bbsAdapter;

    /**
     * Read from the arguments in initData. Every list request and every post takes its ids from
     * this bean, and initData stops early when it is null.
     */
    private BBSHandelBean bbsHandelBean;
    public static final String KEY_BEAN = "BBSFragment_KEY_BEAN";
    public static final String KEY_IMBEAN = "BBSFragment_KEY_IMBEAN";


    /**
     * Query filters for list requests, built once in initData and reused by onRefresh and
     * addBBSSuccess. It stays null when initData returns before building it.
     */
    private Map<String , String> map;

    /**
     * Replaced from every non-null list response and passed to the picture selector, so it is null
     * until the first list response arrives.
     */
    private Uptoken uptoken;

    /**
     * Set only when the IM factory was used. The toolbar view action passes it on to the order
     * detail screens.
     */
    private IMBean imBean;

    /**
     * A missing id is stored as an empty string, so the TextUtils.isEmpty checks in the send
     * methods leave it out of the request. The order state falls back to -1 when there is no
     * order. The complaint state is copied only when the order service has new complaint content.
     * orderDetailBean is dereferenced at once, so it must be non-null.
     */
    public static ComplainFragment newInstance(OrderDetailBean orderDetailBean, int type) {

        Bundle bundle = new Bundle();

        BBSHandelBean bean = new BBSHandelBean();

        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getId() != null) {
            bean.setOrder_id(orderDetailBean.getOrder().getId());

        } else {
            bean.setOrder_id("");
        }


        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getId() != null)
            bean.setOrder_service_id(orderDetailBean.getOrder_service().getId());
        else
            bean.setOrder_service_id("");


        if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null)
            bean.setOrder_task_id(orderDetailBean.getOrder_task().getId());
        else
            bean.setOrder_task_id("");


        if (orderDetailBean != null && orderDetailBean.getOrder() != null)
            bean.setOrder_state(orderDetailBean.getOrder().getState());
        else
            bean.setOrder_state(-1);


        bean.setEnabled_type(orderDetailBean.getEnabledType());
        bean.setCompany_id(orderDetailBean.getCompanyId());
        bean.setCompany_name(orderDetailBean.getCompanyName());

        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getNew_complain_content() != null)
            bean.setComplaint_state(orderDetailBean.getOrder_service().getComplaint_state());

        bundle.putSerializable(KEY_BEAN, bean);
        bundle.putInt(KEY_TYPE, type);

        ComplainFragment fragment = new ComplainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ids are copied as they are. The state is parsed with Integer.valueOf, so a null or
     * non-numeric state throws NumberFormatException. Is_im is set to 1, which makes initData add
     * the view action, and the IMBean itself is stored for that action.
     */
    public static ComplainFragment newInstance(IMBean imBean, int type) {

        Bundle bundle = new Bundle();

        BBSHandelBean bean = new BBSHandelBean();

        bean.setOrder_id(imBean.getOrder_id());
        bean.setOrder_service_id(imBean.getOrder_service_id());
        bean.setOrder_task_id(imBean.getOrder_task_id());


        bean.setOrder_state(Integer.valueOf(imBean.getState()));
        bean.setCompany_id(imBean.getCompany_id());
        bean.setCompany_name(imBean.getCompany_name());
        bean.setComplaint_state(imBean.getComplaint_state());
        bean.setIs_im(1);

        bundle.putSerializable(KEY_BEAN, bean);

        bundle.putSerializable(KEY_IMBEAN , imBean);

        bundle.putInt(KEY_TYPE, type);

        ComplainFragment fragment = new ComplainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Must run before any presenter call, because the presenter reports back to this view through
     * setVM.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }






    /**
     * Pull to refresh re-requests the inherited page counter with the same map. This assumes
     * initData built map, which it does only when a bean was present.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getBBSList(bbsHandelBean.getOrder_id(),map, page);
    }

    /**
     * Left empty because loading more is switched off in initData.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }
    private BBSBottomView bbsBottomView;

    /**
     * The open types handled below are 0, 1 and 2. Any other value leaves the footer as the
     * enabled_type branch set it, with no switch actions.
     */
    private static final String KEY_TYPE="com.soltezo.fix.server.ui.fragment.common.complainfragment";
    private int type = 0;
    /**
     * The toolbar and adapter are set up before the bean null check, so the screen still shows an
     * empty list without arguments. After that the order is: mark messages read, build the map,
     * request the first page, build the footer, then apply the type switch and the IM action.
     */
    @Override
    protected void initData() {
        showLoading=false;
        bbsHandelBean = (BBSHandelBean) getArguments().getSerializable(KEY_BEAN);
        imBean = (IMBean) getArguments().getSerializable(KEY_IMBEAN);

        type = getArguments().getInt(KEY_TYPE);
        mToolbar.setTitle("投诉");
        mToolbar.setActionTextColor(R.color.blue_not);
          loadMoreEnabled(false);

        bbsAdapter = new BBSAdapter(mRecyclerView, _mActivity, null, BBSAdapter.ADAPTER_TYPE.COMPLAINT);
        setAdapter(bbsAdapter);
        // Without a bean there is no list request, no footer setup and no toolbar action.
        if (bbsHandelBean == null) return;

        IMDButil dButil = new IMDButil();
        //修改此界面全部已读
        dButil.setAllComplaintRead(UserUtils.getUserId(_mActivity),bbsHandelBean.getOrder_id());

        // The order id is not in this map because getBBSList takes it as a separate first
        // argument. bbs_type "1" matches the value the send methods post.
        map = new HashMap<>();
        map.put("company_id", bbsHandelBean.getCompany_id());
        if(!TextUtils.isEmpty(bbsHandelBean.getOrder_service_id()))
            map.put("order_service_id", bbsHandelBean.getOrder_service_id());
        map.put("bbs_type", "1");

        mPresenter.getBBSList( bbsHandelBean.getOrder_id(),map, page);
        // enabled_type 2 hides the footer and never creates bbsBottomView. Every other value
        // creates the input bar and wires its buttons. The type switch below may then change
        // footer visibility again.
        if (bbsHandelBean.getEnabled_type() != 2) {
            bbsBottomView = new BBSBottomView(_mActivity);
            footer.addView(bbsBottomView);
            bbsBottomView.sendImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectCamere();
                }
            });
            bbsBottomView.send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap with empty input does nothing. hasText changes only in onTextChanged.
                    if(hasText){
                        sendTextMessage();
                    }
                }
            });
            bbsBottomView.clearEditText.addTextChangedListener(this);
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }


        // A tapped image is wrapped in a one-item list and opened in the pager at index 0, with
        // the PhotoView info passed along for the viewer.
        bbsAdapter.setOnClick(new BBSAdapter.OnClick() {
            @Override
            public void onImageClick(View v, String url,PhotoView view) {
                List<CustomerIten> list = new ArrayList<>();

                list.add(new CustomerIten(url));

                imageViewPager.setOnItemCilck2(v, 0,list , view.getInfo());

            }
        });
        // 根据打开方式设置底部栏和标题栏操作
        switch (type) {
            // The current user needs complaint permission for the bean's company. With it,
            // complaint state "8" hides both the footer and the actions, and any other state shows
            // the footer and adds the completion action. Without it, both are hidden.
            case 0:
                if(App.getPermission().checkComplainOrderDeal(bbsHandelBean.getCompany_id())){
                    if (!"8".equals(bbsHandelBean.getComplaint_state())) footer.setVisibility(View.VISIBLE);
                    else footer.setVisibility(View.GONE);
                    if("8".equals(bbsHandelBean.getComplaint_state())){
                        mToolbar.removeAllActions();
                    }else{
                        mToolbar.addAction(new TitleToolbar.TextAction("服务完成") {
                            @Override
                            public void performAction(View view) {
                                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                                // The confirmation says that after completion the complaint ends
                                // and neither side can post any more messages.
                                builder.text("服务完成之后，投诉结束，双方将无法继续发送留言。");
                                builder.textColorRes(R.color.black);
                                builder.titleShow(false);
                                builder.leftText("取消");
                                builder.rightText("确认").rightTextColorRes(R.color.blue);
                                builder.callback(new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onLeft(MessageDialog dialog, View view) {
                                        super.onLeft(dialog, view);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRight(MessageDialog dialog, View view) {
                                        super.onRight(dialog, view);


                                        // This local map shadows the list query field. The request
                                        // sets complaint_state to "8", the value that hides the
                                        // footer and actions when the screen is opened again.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("order_id", bbsHandelBean.getOrder_id());
                                        map.put("order_service_id", bbsHandelBean.getOrder_service_id());
                                        map.put("complaint_state", "8");
                                        mPresenter.complainOrderFinish(bbsHandelBean.getOrder_id() , map);

                                    }
                                });
                                baseDialog = builder.dismissType(MessageDialog.DismissType.AUTO).build();
                                baseDialog.show();
                            }
                        });
                    }
                }else {
                    footer.setVisibility(View.GONE);
                    mToolbar.removeAllActions();
                }
                break;
            // Type 1 shows the footer whatever the complaint state is and removes all toolbar
            // actions.
            case 1:
                footer.setVisibility(View.VISIBLE);
                mToolbar.removeAllActions();
                break;
            // Type 2 hides the footer only for complaint state "8" and never adds actions.
            case 2:
                if (!"8".equals(bbsHandelBean.getComplaint_state()))
                    footer.setVisibility(View.VISIBLE);
                else
                    footer.setVisibility(View.GONE);
                mToolbar.removeAllActions();
                break;

        }
        // Only screens opened from IM get this action. The label changes when the complaint's
        // company equals the current user's company, so getCompany_id must be non-null here.
        if(bbsHandelBean != null && bbsHandelBean.getIs_im() == 1){
            String action = "查看";

            if(bbsHandelBean.getCompany_id().equals(UserUtils.getCompanyId(_mActivity))){
                action = "切换并查看";
            }

            mToolbar.setActionTextColor(R.color.blue);
            mToolbar.addAction(new TitleToolbar.TextAction(action) {
                @Override
                public void performAction(View view) {
                    // A VIP level string starting with "1" opens the report order detail; any
                    // other value opens the server order detail. Both receive the stored IMBean.
                    if(UserUtils.getVipLevel(_mActivity).startsWith("1")){
                        start(OrderDealFragment.newInstance(imBean , Constants.OrderFragmentType.DETAIL_REPORT));
                    }else{
                        start(ServerOrderDealFragment.newInstance(imBean,Constants.OrderFragmentType.DETAIL_ORDER));
                    }

                }
            });
        }


    }
    /**
     * Opens the picker for taking or selecting an image, passing the token from the latest list
     * response.
     */
    private void selectCamere() {
        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE , PictureSelectorUtil.SelectorType.TAKE_SELECT ,uptoken , 1);
    }

    /**
     * After the base class handles the upload, each uploaded media id is posted as its own image
     * message. Each successful post triggers a separate list reload.
     */
    @Override
    protected void photoUploadFinish(MediaListBean bean) {
        super.photoUploadFinish(bean);
        for (MediaBean mediaBean : bean.getList()) {
            sendImageMessage(mediaBean.getId());
        }
    }

    /**
     * Sends the trimmed input as type "0" with bbs_message. Order, service and task ids are added
     * only when non-empty, so the empty strings set by the order factory are left out.
     */
    private void sendTextMessage() {
        String message = bbsBottomView.clearEditText.getText().toString().trim();
        Map<String,String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", bbsHandelBean.getCompany_id());
        map.put("company_name", bbsHandelBean.getCompany_name());
        map.put("user_avatar", UserUtils.getUserImage2(_mActivity));
        map.put("bbs_type", "1");
        if(!TextUtils.isEmpty(bbsHandelBean.getOrder_id()))
            map.put("order_id", bbsHandelBean.getOrder_id());
        if(!TextUtils.isEmpty(bbsHandelBean.getOrder_service_id()))
            map.put("order_service_id", bbsHandelBean.getOrder_service_id());
        if(!TextUtils.isEmpty(bbsHandelBean.getOrder_task_id()))
            map.put("order_task_id", bbsHandelBean.getOrder_task_id());
        map.put("type", "0");
        map.put("bbs_message", message);
        mPresenter.addBBS(bbsHandelBean.getOrder_id(), map);

    }

    /**
     * Builds the same fields as a text message but with type "1", and bbs_image carries the
     * uploaded media id instead of message text.
     */
    private void sendImageMessage(String bbs_image) {
        Map<String,String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", bbsHandelBean.getCompany_id());
        map.put("company_name", bbsHandelBean.getCompany_name());
        map.put("user_avatar", UserUtils.getUserImage2(_mActivity));
        if(!TextUtils.isEmpty(bbsHandelBean.getOrder_id()))
            map.put("order_id", bbsHandelBean.getOrder_id());
        if(!TextUtils.isEmpty(bbsHandelBean.getOrder_service_id()))
            map.put("order_service_id", bbsHandelBean.getOrder_service_id());
        if(!TextUtils.isEmpty(bbsHandelBean.getOrder_task_id()))
            map.put("order_task_id", bbsHandelBean.getOrder_task_id());
        map.put("type", "1");
        map.put("bbs_image", bbs_image);
        map.put("bbs_type", "1");
        mPresenter.addBBS(bbsHandelBean.getOrder_id(), map);

    }

    /**
     * A non-empty list on page 1 replaces the adapter contents and scrolls to the last item; on
     * later pages it is appended. A null or empty result on any page sets the page count to 0 and
     * clears the adapter. The upload token is refreshed from any non-null response.
     */
    @Override
    public void getBBSList(BBSListBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            setPageCount(bean.getPage_count());
            if (page == 1) {
                bbsAdapter.setList(bean.getList());
                mRecyclerView.scrollToPosition(bbsAdapter.getItemCount() - 1);
            } else {
                bbsAdapter.fetchMoreComplete(bean.getList());
            }
        } else {
            setPageCount(0);
            bbsAdapter.setList(null);
        }
        if(bean != null)
            uptoken = bean.getQiniu_token();
        close();
    }

    @Override
    public void addBBSSuccess() {
        page = 1;
        mPresenter.getBBSList(bbsHandelBean.getOrder_id(),map, page);
        bbsBottomView.clearEditText.setText("");


    }

    /**
     * Sending is never disabled here, so a failed post leaves nothing to restore.
     */
    @Override
    public void addBBSFail() {

    }

    @Override
    public void complainOrderFinish() {
        _mActivity.onBackPressed();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    private boolean hasText = false;

    /**
     * hasText is derived from the edit text's current content rather than from s, using the
     * untrimmed length. Any character, even a space, enables sending.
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

    /**
     * Nothing to do after the change, because onTextChanged already updated hasText and the button
     * colour.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 重写此方法, fragment不处理 留言消息
     */
    @Override
    protected void OverallMessage(OverallMessageBean datas) {

    }
}
