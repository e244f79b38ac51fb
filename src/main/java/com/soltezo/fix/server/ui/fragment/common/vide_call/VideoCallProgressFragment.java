/*
 * Lists the remote video call records of an order and, when the conditions hold, offers a callback
 * button that fetches a video room token and opens the call screen. newInstance stores the order
 * detail and an integer type in the arguments. initData maps the type to a source name, an order
 * id and a record list, fills the adapter, and decides whether to show the footer button. Both
 * call paths build a parameter map and pass it to lode, which requests the token through
 * OrderTaskLoader and starts VideoCallFragment on success. Refresh and load-more are switched off,
 * so the list shows only the records that came with the order detail.
 */
package com.soltezo.fix.server.ui.fragment.common.vide_call;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.VideoCallProgressAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.RtcRecordListBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.NetUtils_2022;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 视频通道
 */
public class VideoCallProgressFragment extends BaseRefreshListFragment {

    /**
     * Bundle key for the order detail. KEY_TYPE is derived from it for the type.
     */
    private static final String KEY = "VideoCallProgressFragment";
    private static final String KEY_TYPE = KEY + "_type";

    /**
     * Chooses which part of the order detail is read: 0 and 1 use the order service, 2 and 3 the
     * task, 4 and 5 the order. Any other value leaves source, order_id and listBeans null.
     */
    private int type = 0;
    private OrderDetailBean orderDetailBean;

    private VideoCallProgressAdapter orderProgressAdapter;

    /**
     * Sent as the "source" parameter by call().
     */
    private String source = null;
    private String order_id = null;

    /**
     * Set only for types 4 and 5, so only those types can get the callback button.
     */
    private boolean foot = false;

    /**
     * call2 reads the first record, so it relies on the footer check having confirmed that this
     * list is not empty.
     */
    List<RtcRecordListBean> listBeans = null;


    public static VideoCallProgressFragment newInstance(OrderDetailBean orderDetailBean, int type) {

        Bundle args = new Bundle();
        args.putSerializable(KEY, orderDetailBean);
        args.putInt(KEY_TYPE, type);
        VideoCallProgressFragment fragment = new VideoCallProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        mToolbar.setTitle("远程视频");

        // The list is fixed once created. Load-more and pull-to-refresh are disabled, which
        // matches the empty onRefresh and onLoadMore.
        loadMoreEnabledLock();
        onRefreshEnabled(false);

        // Assumes the arguments Bundle exists and holds a detail whose relevant section for the
        // type is non-null.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        type = getArguments().getInt(KEY_TYPE);


        switch (type) {
            case 0:
            case 1:
                foot = false;
                source = "order_service";
                order_id = orderDetailBean.getOrder_service().getId();
                listBeans = orderDetailBean.getOrder_service().getRtc_record_list();
                break;
            case 2:
            case 3:
                foot = false;
                source = "order_task";
                order_id = orderDetailBean.getOrder_task().getId();
                listBeans = orderDetailBean.getOrder_service().getRtc_record_list();
                break;
            case 4:
            case 5:
                foot = true;
                source = "order";
                order_id = orderDetailBean.getOrder().getId();
                listBeans = orderDetailBean.getOrder().getRtc_record_list();
                break;
        }

        // With no record list, no adapter is set and the RecyclerView stays empty.
        if (listBeans != null) {
            orderProgressAdapter = new VideoCallProgressAdapter(_mActivity, listBeans);
            mRecyclerView.setAdapter(orderProgressAdapter);
        }


        // The button appears only when all of these hold: type is 4 or 5; the first record has
        // is_call_return equal to 1; that record invited the current user; and OrderStatsUtils
        // reports the order state as finished. Otherwise the footer is hidden.
        if (foot && listBeans != null && !listBeans.isEmpty()
                && listBeans.get(0).getIs_call_return() == 1
                && listBeans.get(0).getInvite_user_id().equals(UserUtils.getUserId( _mActivity ))
                && OrderStatsUtils.isFinish(orderDetailBean.getOrder().getState())) {

            BottomButton bottomButton = new BottomButton(_mActivity);
            bottomButton.setImageShow(true);
            bottomButton.setMargin(0);
            bottomButton.setBgColor(R.color.blue);
            bottomButton.setImageShow(false);
            bottomButton.setName("视频回拨");
            bottomButton.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Types 0 to 3 call call(). Types 4 and 5 call call2() at once on Wi-Fi; on
                    // any other connection they first show a dialog, and only its right button
                    // goes on to call.
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            call();
                            break;
                        case 4:
                        case 5:
                            if (NetUtils_2022.isWifi(_mActivity)) {
                                call2();
                            } else {
                                videCall(new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onLeft(MessageDialog dialog, View v) {
                                        super.onLeft(dialog, v);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRight(MessageDialog dialog, View v) {
                                        super.onRight(dialog, v);
                                        dialog.dismiss();
                                        call2();
                                    }
                                });
                            }

                            break;
                    }
                }
            });

            footer.addView(bottomButton);
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }


    // 1：服务人员主叫，2：访客主叫
    private void call() {
        // Reads the order service id whatever the type, so it needs that section of the detail.
        // The "type" parameter 1 marks the service side as the caller.
        Map<String, String> map = new HashMap<>();
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("source", source);
        map.put("type", "1");

        lode(map);
    }

    private void call2() {
        Map<String, String> map = new HashMap<>();
        // Only the first record's encode_str is sent, with type 2. No user, company or source
        // fields are added.
        map.put("encode_str", listBeans.get(0).getEncode_str());
        map.put("type", "2");

        lode(map);
    }

    /**
     * The request carries the order_id chosen in initData. onStart and onError are forwarded to
     * the fragment's own methods of the same name.
     */
    private void lode(Map<String, String> map) {
        OrderTaskLoader.getVideoCallToken(order_id, map)
                .subscribe(new Subscriber<NetReturnBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        VideoCallProgressFragment.this.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        VideoCallProgressFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean o) {
                        // Type 0 means the JSON body holds a RoomTokenBean. The call screen opens
                        // only when its roomToken is non-empty, and state is set to 0 before it is
                        // passed on. Type 1 hands the server's code and message to onError. Other
                        // types are ignored.
                        switch (o.getType()) {
                            case 0:
                                RoomTokenBean roomTokenBean = JSONObject.parseObject(o.getJson(), RoomTokenBean.class);
                                if (!TextUtils.isEmpty(roomTokenBean.getRoomToken())) {
                                    roomTokenBean.setState(0);
                                    start(VideoCallFragment.newInstance(orderDetailBean, roomTokenBean));
                                }
                                break;
                            case 1:
                                VideoCallProgressFragment.this.onError(o.getCode(), o.getCodemsg());
                                break;
                        }
                    }
                });
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Left empty because refresh is disabled in initData.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Left empty because load-more is locked in initData.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }
}
