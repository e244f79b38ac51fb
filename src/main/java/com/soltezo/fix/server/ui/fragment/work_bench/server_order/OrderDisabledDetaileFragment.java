/*
 * Shows a read-only detail screen for one service order and wires it to the MVP presenter. Each of
 * the three factories stores the order service id and the servicer company id in the arguments.
 * The callback factory also stores a boolean and the deal-type factory an int. initData reads
 * these arguments and asks the presenter to load the detail, and the presenter hands the result to
 * showOrderDetail. showOrderDetail fills every section, builds an AttachmentManager over the
 * choosable views, and then sums the parts and cost totals the manager exposes. The same ids are
 * reused to reload the detail on result code 0 and when the screen becomes visible with a refresh
 * flag in its arguments.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.net.API;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.CompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.common.BbsDetailFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import network.NetSubscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDisabledDetaileFragment extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealContract.OrderDealView {

    //传送的数据bundle Key
    private static final String KEY_ORDER_SERVICE_ID = "OrderDetaileFragment";
    /**
     * Holds the flag written by newInstanceWithCallBack. initData reads it with getBoolean, so it
     * is false when another factory created the fragment.
     */
    private static final String KEY_CALL_BACK = "OrderDetaileFragment_KEY_CALL_BACK";
    private static final String KEY_COMPANY_ID = "OrderDetaileFragment_KEY_CID";
    /**
     * Holds the int written by newInstanceWithDealType. initData reads it into complainMode, and
     * getInt yields 0 when the key is absent, so the other two factories always hide the complaint
     * section.
     */
    private static final String KEY_EXTRA_INT = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdetailefragment";

    /**
     * Filled in showOrderDetail with the top title, VIP star, expedited flag, customer name, both
     * phone numbers and the joined address.
     */
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;//验单信息
    /**
     * Shown only when the order service carries an order_hang record; otherwise it is set to GONE.
     */
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;//挂单信息
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;//物流信息
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;//物流信息（客户端）
    /**
     * Made visible only for an inward transfer that has a previous handler. When that case does
     * not apply, its visibility is never touched here and stays as the layout defines it.
     */
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;//内转, 外转 信息

    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_order_deal_cost)
    CostView costView;

    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;//完工照片
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;//完工视频

    @BindView(R.id.f_order_deal_bbs)//互动
            BBSView bbsView;

    /**
     * Visibility depends on complainMode: 0 hides it, 1 shows and binds it. Any other value leaves
     * it as the layout defines it.
     */
    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;

    @BindView(R.id.f_order_deal_video_call)//视频远程
            BBSView videoCallView;

    @BindView(R.id.f_order_deal_track)//工程师轨迹
            BBSView trackView;


    @BindView(R.id.f_order_deal_inquiry)//询价单
            BBSView inquiryView;


    @BindView(R.id.f_report_order_deal_evaluated)//报修评价
            EvaluatedView evaluatedView;

    @BindView(R.id.f_report_order_deal_cus_evaluated)//维修方评价
            EvaluatedView cueEvaluatedView;

    @BindView(R.id.f_order_deal_appointment_time)
    CompanyNameView apointmentTimeView;//预约时间

    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;//出厂编号

    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;

    /**
     * Receives the formatted sum of the parts and cost totals. It reads "￥ 0.00" when that sum is
     * not positive.
     */
    @BindView(R.id.f_order_deal_money)
    TextView money;
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;


    /**
     * Built anew on every showOrderDetail call, so a reload replaces the previous manager. It
     * stays null until the first detail arrives.
     */
    private AttachmentManager dealManager;//工单模块管理

    /**
     * The bean last passed to showOrderDetail, after its company id and name have been copied from
     * the order service.
     */
    private OrderDetailBean orderDetail;
    private ActionPopupWindow auxiliaryView;

    /**
     * Read from the arguments in initData. They are then reused unchanged by every reload in
     * onActivityResult and onVisible.
     */
    private String orderServiceId, companyId;
    private boolean callBack = false;
    /**
     * Copied from KEY_EXTRA_INT. It selects whether the complaint section is hidden (0) or shown
     * with a click handler (1).
     */
    private int complainMode = 0;

    /**
     * Takes the ids from bean.getOrder_service(), so both the bean and its order service must be
     * non-null. No int is stored, so complainMode ends up 0 and complaints stay hidden.
     */
    public static OrderDisabledDetaileFragment newInstanceWithCallBack(OrderDetailBean bean, boolean isCallBack) {
        OrderDisabledDetaileFragment fragment = new OrderDisabledDetaileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getOrder_service().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getOrder_service().getServicer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, isCallBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * dealType is stored under KEY_EXTRA_INT and becomes complainMode. Passing 1 turns on the
     * complaint section. The callback flag is not stored, so it reads false.
     */
    public static OrderDisabledDetaileFragment newInstanceWithDealType(OrderDetailBean bean, int dealType) {
        OrderDisabledDetaileFragment fragment = new OrderDisabledDetaileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getOrder_service().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getOrder_service().getServicer_company_id());
        bundle.putInt(KEY_EXTRA_INT, dealType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the ids carried by the IM message itself rather than an order bean. Neither the flag
     * nor the int is set, so the complaint section is hidden.
     */
    public static OrderDisabledDetaileFragment newInstanceFromIM(IMBean bean) {
        OrderDisabledDetaileFragment fragment = new OrderDisabledDetaileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getOrder_service_id());
        bundle.putString(KEY_COMPANY_ID, bean.getCompany_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_detaile;
    }

    /**
     * Links this view and the model to the presenter, so presenter results such as showOrderDetail
     * reach this fragment.
     */
    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    /**
     * Every factory sets arguments, so getArguments() is non-null here. Missing keys fall back to
     * false and 0. The load request also sends the current user id from UserUtils.
     */
    @Override
    protected void initData() {
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        complainMode = getArguments().getInt(KEY_EXTRA_INT);

        toolbar.setTitle("订单详情");
        orderServiceId = getArguments().getString(KEY_ORDER_SERVICE_ID);
        companyId = getArguments().getString(KEY_COMPANY_ID);
        presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserId(activity));
    }

    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }

    /**
     * Rebuilds the whole screen from one detail bean. It can run again on each reload.
     * getOrder_service() and getOrder() are dereferenced without null checks, so the bean must
     * carry both.
     */
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Copies the servicer company id and name to the bean's top level. Later code reads them
        // from there, for example bean.getCompanyId() in bindBbs.
        bean.setCompanyId(bean.getOrder_service().getServicer_company_id());
        bean.setCompanyName(bean.getOrder_service().getServicer_company_name());
        this.orderDetail = bean;

        // Stays 0 when the order has no task. Otherwise the task's deal type is passed to the
        // manager builder.
        int dealType = 0;
        if (null != bean.getOrder_task()) {
            dealType = bean.getOrder_task().getDeal_type();
        }
        //管理模块实例
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, bean.getOrder().getOrder_type()
                , dealType, Constants.OrderFragmentType.DETAIL_ORDER, bean.getOrder_service().getServicer_company_id());
        service_video.setId(1160);

        // These are the views the manager binds. The three media lists of mediaView are added as
        // separate entries ahead of the tag, fault, product, device, remark, parts, cost, service
        // media and logistics views.
        List<ChoosableView> list = new ArrayList<>();
        list.add(mediaView.getImageListView());
        list.add(mediaView.getVideoListView());
        list.add(mediaView.getAudioListView());
        list.add(orderTagView);
        list.add(faultTypeView);
        list.add(productView);
        list.add(deviceView);
        list.add(remarkView);
        list.add(partsView);
        list.add(costView);
        list.add(service_pic);
        list.add(service_video);
        list.add(logisticsInfoViewCus);
        list.add(logisticsInfoView);
        // The listener routes clicks coming from the managed views. Device clicks open a
        // confirmation screen, and media clicks open the shared previewer.
        builder.setViews(list)//描述需要拍照 选单之类的部分
                .setOrder(bean)//订单实体
                .setAddInfoView(addInfoView)
                .setListener(new MediaActionListener() {
                    @Override
                    public void onDeviceClick(DeviceBean deviceBean) {
                        // Wraps the tapped device in a ConfirmCompanyBean with basetype 1 before
                        // opening ConfirmedInfoFragment.
                        ConfirmCompanyBean bean = new ConfirmCompanyBean();
                        bean.setBasetype(1);
                        bean.setDevice(deviceBean);
                        startFragment(ConfirmedInfoFragment.newInstance(bean));
                    }

                    @Override
                    public void onImageClick(View actionView, int lineInScreen, int adpterPostion, MediaBean url, List list, boolean isFromAlumb) {
                        // Customer images and videos are previewed against mediaView, while
                        // service images and videos below use previewDetail against their own
                        // MediaDetailView. The position passed is the adapter position.
                        mediaPreview.preview(actionView, adpterPostion, MediaBean.TYPE.IMAGE,
                                mediaView);
                    }

                    @Override
                    public void onVideoClick(View actionView, int lineInScreen, int adpterPostion, MediaBean url, List list, boolean isFromAlumb) {
                        mediaPreview.preview(actionView, adpterPostion, MediaBean.TYPE.VIDEO,
                                mediaView);
                    }

                    @Override
                    public void onServiceImageClick(View actionView, int lineInScreen, int adpterPostion, MediaBean url, List list, boolean isFromAlumb) {
                        mediaPreview.previewDetail(actionView, adpterPostion, MediaBean.TYPE.IMAGE,
                                service_pic.getMediaView(), false);
                    }

                    @Override
                    public void onServiceVideoClick(View actionView, int lineInScreen, int adpterPostion, MediaBean url, List list, boolean isFromAlumb) {
                        mediaPreview.previewDetail(actionView, adpterPostion, MediaBean.TYPE.VIDEO,
                                service_video.getMediaView(), false);
                    }
                });

        // dealManager must be built here, before the bbs binding and the money summary below,
        // because both of those read from it.
        dealManager = builder.build();


        //公司信息
        companyInfoView.setStar(bean.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(bean.getTop_title());

        companyInfoView.setExpedited(bean.getOrder_service().getExpedited());
        companyInfoView.setUserName(bean.getOrder().getName());
        companyInfoView.setMobile(bean.getOrder().getMobile());
        companyInfoView.setPhone(bean.getOrder().getPhone_num());
        // Province, city and district are joined by getAddressAll with its flag false. The street
        // address is then appended directly, with no separator added here.
        String address = GetLoctionAddressJsonUtil.getAddressAll(bean.getOrder().getProvince_name(), bean.getOrder().getCity_name(), bean.getOrder().getDistrict_name(), false) + bean.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        // Both the landline and the mobile number go to the same callPhone helper.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallPhone(String customerPhone) {
                callPhone(customerPhone);
            }

            @Override
            public void onCallMobile(String customerMobile) {
                callPhone(customerMobile);
            }
        });
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onTioClick() {
                startFragment(CompanyInfoFragment.newInstance(bean));
            }
        });

        describeView.setStyle(8, true);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(bean.getOrder().getOrder_num());
        describeView.setOrderDescribe(bean.getOrder().getTrouble_describle());
        // Passes no picture list, because the order's media are shown by mediaView.setData just
        // below instead.
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);

        mediaView.setVisibility(View.VISIBLE);
        mediaView.setData(bean);
        mediaView.setVisibility(View.VISIBLE);


        // A start or end time is treated as missing when it is empty or the string "0", and then
        // shows "暂无". Otherwise TimeUtils.getTime formats it as "yyyy-MM-dd HH:mm". An empty
        // remark likewise shows "暂无".
        if (bean.getOrder_service().getOrder_hang() != null) {
            OrderHangBean order_hang = bean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(order_hang.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            if (!TextUtils.isEmpty(order_hang.getStart_time())&&!"0".equals(order_hang.getStart_time())) {
                hangInfoView.setStartTime(TimeUtils.getTime(order_hang.getStart_time(), "yyyy-MM-dd HH:mm"));
            }else {
                hangInfoView.setStartTime("暂无");
            }
            hangInfoView.setEndTimeTitle("结束时间");
            if (!TextUtils.isEmpty(order_hang.getEnd_time())&&!"0".equals(order_hang.getEnd_time())) {
                hangInfoView.setEndTime(TimeUtils.getTime(order_hang.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }else {
                hangInfoView.setEndTime("暂无");
            }
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");

            if (!TextUtils.isEmpty(order_hang.getRemark())){
                hangInfoView.setDetail(order_hang.getRemark());
            }else {
                hangInfoView.setDetail("暂无");
            }
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }


        //是否内转 有上一个处理人
        if (bean.getOrder_service().getTransfer_in() == 1 && bean.getOrder_service().getTransfer_in_from() != null) {
            TransferInFromBean transfer_in_from = bean.getOrder_service().getTransfer_in_from();

            transferInView.setCompanyName(transfer_in_from.getServicer_company_name());
            transferInView.setUser(transfer_in_from.getServicer_user_name(), transfer_in_from.getServicer_user_mobile(), transfer_in_from.getServicer_user_phone_num());
            transferInView.setTime(transfer_in_from.getDeal_time());
            transferInView.setMoney(transfer_in_from.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);
        }

        checkOrderInfoView.setData(bean);

        companyNameView.setCompany_name(bean.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);

        // The trajectory entry appears only when both is_task_visit and is_open_trajectory equal
        // 1. Tapping it opens the map for this order.
        if (null != bean.getOrder_service()
                && 1 == bean.getOrder_service().getIs_task_visit()//轨迹按钮
                && 1 == bean.getOrder_service().getIs_open_trajectory()) {
            trackView.bindTitle("工程师轨迹", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startFragment(MapFragment.newInstance(bean));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        } else {
            trackView.setVisibility(View.GONE);
        }

        apointmentTimeView.setAppointmentTime(bean.getOrder().getAppointment_time());

        // The servicer's own appointment time row is shown only for a non-empty string. The
        // customer's appointment time is always set on apointmentTimeView above.
        if (!TextUtils.isEmpty(bean.getOrder_service().getServicer_appointment_time())) {
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(bean.getOrder_service().getServicer_appointment_time());
        } else {
            ll_appointment_time.setVisibility(View.GONE);
        }

        sn.setSN(bean.getOrder().getDevice_sn());

        // The enabled type is set on the bean before bindBbs, so the bbs binding receives the bean
        // with type 2 already applied.
        bean.setEnabledType(2);
        dealManager.bindBbs(Constants.OrderFragmentType.DETAIL_ORDER, bean.getCompanyId(), bbsView, bean, this);


        // An unmatched complainMode has no branch, so complainView keeps its layout visibility.
        switch (complainMode) {
            case 0:
                complainView.setVisibility(View.GONE);
                break;
            case 1:
                complainView.setVisibility(View.VISIBLE);
                complainView.setComplainData(bean);
                complainView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                    @Override
                    public void onBBSClick(View v, OrderDetailBean bean) {

                        // When a new complaint exists and its state is "0" or "2", the state is
                        // posted as "5" together with the order id and order service id. The
                        // request is not awaited, because BbsDetailFragment is started right after
                        // it is subscribed.
                        if (bean.getOrder_service().getNew_complain_content() != null) {
                            if ("0".equals(bean.getOrder_service().getComplaint_state()) || "2".equals(bean.getOrder_service().getComplaint_state())) {
                                Map<String, String> params = new HashMap<>();
                                params.put("order_id", bean.getOrder().getId());
                                params.put("order_service_id", bean.getOrder_service().getId());
                                params.put("complaint_state", "5");
                                API.ComplaintApi.updateComplaintState(bean.getOrder().getId(),params)
                                        .subscribe(new NetSubscriber() {
                                            @Override
                                            public void onNext(Object o) {
                                                // The raw result is cast to NetReturnBean, so onNext
                                                // expects that type.
                                                handleResult((NetReturnBean) o);
                                            }


                                            @Override
                                            public void onStart() {
                                                super.onStart();
                                            }

                                            @Override
                                            public void onCompleted() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Transport failures go to the fragment's shared
                                                // error handler rather than to the subscriber.
                                                OrderDisabledDetaileFragment.this.handleError(e);
                                            }

                                            public void handleResult(NetReturnBean bean) {
                                                // Only type 1 is treated as a server-side error and
                                                // reported with its code and message. Every other
                                                // type is ignored.
                                                switch (bean.getType()) {
                                                    case 1:
                                                        OrderDisabledDetaileFragment.this.onError(bean.getCode(), bean.getCodemsg());
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                            }
                        }
                        // Opened on every click, whether or not the complaint state update was
                        // sent.
                        startFragment(BbsDetailFragment.newInstance(bean, 0));
                    }
                });
                break;
        }

        // The remote video entry appears only when the order service has at least one RTC record.
        // Its label uses the first record's detail text, and tapping it opens the call progress
        // screen with argument 1.
        if (bean != null && null != bean.getOrder_service() && null != bean.getOrder_service().getRtc_record_list() && bean.getOrder_service().getRtc_record_list().size() > 0) {
            videoCallView.bindData("远程视频:" + bean.getOrder_service().getRtc_record_list().get(0).getDetail(), bean);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View v, OrderDetailBean bean) {
                    startFragment(VideoCallProgressFragment.newInstance(bean, 1));

                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);
        }

        // Always bound with the "报价单" label and click handler. Visibility is decided afterwards by
        // the inquiry permission check.
        inquiryView.bindData("报价单", bean);
        inquiryView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View v, OrderDetailBean bean) {
                startFragment(InquiryFragment.newInstance(bean, false));
            }
        });

        // 判断是否有询价权限
        if (App.getPermission().hasInquiryPermission(bean))
            inquiryView.setVisibility(View.VISIBLE);
        else
            inquiryView.setVisibility(View.GONE);


        // The customer rating is shown only when the order carries an evaluation object.
        if (bean.getOrder().getOrder_evaluate() != null) {
            evaluatedView.setTitle("客户评价");
            evaluatedView.setEvaluated(bean.getOrder().getOrder_evaluate());
            evaluatedView.setVisibility(View.VISIBLE);
        } else {
            evaluatedView.setVisibility(View.GONE);
        }

        // The repair-side name is read from the first entry. The rating is hidden when the list is
        // null or empty.
        if (bean.getOrder_service().getOrder_service_evaluate() != null && bean.getOrder_service().getOrder_service_evaluate().size() > 0) {
            cueEvaluatedView.setTitle("维修方评价");
            cueEvaluatedView.setTitleRight(bean.getOrder_service().getOrder_service_evaluate().get(0).getEvaluate_user_name());
            cueEvaluatedView.setEvaluated(bean.getOrder_service().getOrder_service_evaluate());
            cueEvaluatedView.setVisibility(View.VISIBLE);
        } else {
            cueEvaluatedView.setVisibility(View.GONE);
        }

        // 缴费金额
        BigDecimal decimal = new BigDecimal(0);
        int moneyVisibility = View.GONE;
        int moneyVisibility2 = View.GONE;

        if (dealManager.getPartsView() != null) {
            decimal = decimal.add(dealManager.getPartsView().getSum_money());
            moneyVisibility = dealManager.getPartsView().getVisibility();
        }
        if (dealManager.getCostView() != null) {
            decimal = decimal.add(dealManager.getCostView().getSumMoney());
            moneyVisibility2 = dealManager.getCostView().getVisibility();
        }
        // A zero or negative sum takes the else branch, so the text is never negative.
        if (decimal.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥ " + "0.00");
        }

        // The amount row is shown when either the parts view or the cost view is VISIBLE. A null
        // view leaves its flag at GONE, so it cannot make the row appear.
        if (moneyVisibility == View.VISIBLE || moneyVisibility2 == View.VISIBLE) {
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText(R.string.money_title);
        } else {
            moneyLy.setVisibility(View.GONE);
        }


    }

    /**
     * ButterKnife binds fields regardless of where they are declared, so this view is ready when
     * showOrderDetail runs.
     */
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;

    /**
     * Shown only when the servicer appointment time is non-empty.
     */
    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;

    /**
     * This screen takes no action on this and the following contract callbacks. Their bodies are
     * empty, so presenter results other than showOrderDetail do not change the UI.
     */
    @Override
    public void onNextBean(NextBean bean) {

    }


    @Override
    public void onEmptyD() {

    }

    @Override
    public void onEmptyE() {

    }

    @Override
    public void onEmptyG() {

    }

    @Override
    public void onEmptyH() {

    }

    @Override
    public void onEmptyK() {

    }

    @Override
    public void showUnfinishTaskNum(UnfinishTaskNumReturnBean bean) {

    }

    @Override
    public void onNextBeanB(NextBean m) {

    }

    @Override
    public void onError2(int num, String msg) {

    }


    @Override
    public void onNextBeanWithCode(int code, NextBean nextBean) {

    }




    @Override
    public void onEmptyL() {

    }

    /**
     * A result code of 0 reloads the detail with the stored ids. showOrderDetail then rebuilds
     * every section and replaces dealManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserId(activity));
        }
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Releases mediaView's resources after the base teardown has run.
        mediaView.release();
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads only when the arguments carry this refresh flag set to true. None of this
        // class's factories put that key, so without it becoming visible does not trigger a
        // reload.
        if (null != getArguments() && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserId(activity));
        }
    }
}
