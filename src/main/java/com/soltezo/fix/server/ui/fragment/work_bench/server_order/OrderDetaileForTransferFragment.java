/*
 * Shows one order service as a read-only detail page, including the block about the company it was
 * transferred in from. Each factory stores the service id and the servicer company id in the
 * arguments. initData reads them and asks the presenter for the order detail. showOrderDetail then
 * fills every section from the returned OrderDetailBean: the header, hang and transfer-in info,
 * media, evaluations and the money total. The same request is sent again when the page becomes
 * visible with the refresh flag set, or when a child fragment returns result code 0. All
 * navigation goes through the parent fragment, which must act as the host.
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
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.OrderServiceListEntity;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.BbsFragment;
import com.soltezo.fix.server.ui.fragment.common.CompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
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
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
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
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetaileForTransferFragment extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealContract.OrderDealView {

    /**
     * Not filled here directly; it is handed to the AttachmentManager builder in showOrderDetail
     * together with the other choosable views.
     */
    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    /**
     * Besides naming the class, TAG is the argument key under which every factory stores the order
     * service id, and initData reads the id back with it.
     */
    private static final String TAG = "OrderDetaileFragment";
    @BindView(R.id.f_order_deal_titl_tip)
    TextView topTip;//头部提示
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;
    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;
    @BindView(R.id.f_order_deal_appointment_time)
    CompanyNameView apointmentTimeView;
    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;
    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;
    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;
    @BindView(R.id.f_order_deal_track)
    BBSView trackView;
    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;
    @BindView(R.id.f_report_order_deal_evaluated)
    EvaluatedView evaluatedView;
    @BindView(R.id.f_report_order_deal_cus_evaluated)
    EvaluatedView cueEvaluatedView;
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;
    @BindView(R.id.f_order_deal_money)
    TextView money;
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;

    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;

    /**
     * Read once in initData and reused unchanged by every later reload, in onSupportVisible and
     * onFragmentResult.
     */
    private String orderServiceId;
    private String companyId;

    /**
     * Argument key for the servicer company id; each factory writes it and initData reads it into
     * companyId.
     */
    private static final String KEY_CID = "OrderDetaileFragment_KEY_CID";
    private static final String KEY_IS_TITLE_GONE = "OrderDetaileFragment_KEY_IS_TITLE_GONE";
    private static final String KEY_ORDER_DETAIL_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdetailefragment";


    private static final String KEY_CALL_BACK = "OrderDetaileFragment_KEY_CALL_BACK";

    private boolean isCallBack = false;

    private boolean isTitleGone =false;

    /**
     * Zero when the chosen factory did not store a type, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private int orderDetailType = 0;

    /**
     * Null until the first showOrderDetail call; initToolbarMenu and the menu actions read it, so
     * they must not run earlier.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Kept as a field so the item click listener can dismiss the same popup it belongs to; a new
     * popup is built on every menu click.
     */
    private ActionPopupWindow moreMenuDialog;

    /**
     * Rebuilt on each showOrderDetail; the money section later reads its cost and parts views, so
     * it must be built before that section runs.
     */
    private AttachmentManager bbsHelper;

    /**
     * Sets no detail type or title flag, so the page opens with type 0 and a visible toolbar. The
     * bean must have a non-null order service, since both ids are read from it here.
     */
    public static OrderDetaileForTransferFragment newInstance(OrderDetailBean bean , boolean isCallBack) {
        OrderDetaileForTransferFragment fragment = new OrderDetaileForTransferFragment();
        Bundle args = new Bundle();
        args.putString(TAG, bean.getOrder_service().getId());
        args.putString(KEY_CID, bean.getOrder_service().getServicer_company_id());
        args.putBoolean(KEY_CALL_BACK, isCallBack);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the type, but not the call-back flag, so isCallBack reads false for pages made here.
     */
    public static OrderDetaileForTransferFragment newInstance(OrderDetailBean bean ,int type) {
        OrderDetaileForTransferFragment fragment = new OrderDetaileForTransferFragment();
        fragment.pageTitle = "订单详情";
        Bundle args = new Bundle();
        args.putString(TAG, bean.getOrder_service().getId());
        args.putString(KEY_CID, bean.getOrder_service().getServicer_company_id());
        args.putInt(KEY_ORDER_DETAIL_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list's pager goes on this instance only; once the view is made, the base class's own
     * pager (media_view_pager) takes its place, as for the instances of the other factories.
     */
    public static OrderDetaileForTransferFragment newInstance(OrderServiceListEntity entity, int orderDetailType, boolean isTitleGone, MediaViewPage mp) {
        OrderDetaileForTransferFragment fragment = new OrderDetaileForTransferFragment();
        // The page title comes from the list entry's servicer company name rather than a fixed
        // string.
        fragment.pageTitle = entity.getOrder_servicer_company_name();
        fragment.mediaViewPage = mp;
        Bundle args = new Bundle();
        args.putString(TAG, entity.getOrder_service_id());
        args.putString(KEY_CID, entity.getOrder_servicer_company_id());
        args.putInt(KEY_ORDER_DETAIL_TYPE, orderDetailType);
        args.putBoolean(KEY_IS_TITLE_GONE, isTitleGone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the two ids are stored, so type is 0 and the title bar stays visible.
     */
    public static OrderDetaileForTransferFragment newInstance(IMBean imBean) {
        OrderDetaileForTransferFragment fragment = new OrderDetaileForTransferFragment();
        Bundle args = new Bundle();
        args.putString(TAG, imBean.getOrder_service_id());
        args.putString(KEY_CID, imBean.getCompany_id());
        fragment.setArguments(args);
        return fragment;
    }

    public OrderDetaileForTransferFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_detaile;
    }

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter; it must run before initData sends the
        // first request.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        // All four factories set arguments, so getArguments is non-null here; missing boolean keys
        // read as false.
        isCallBack = getArguments().getBoolean(KEY_CALL_BACK);

        orderDetailType = getArguments().getInt(KEY_ORDER_DETAIL_TYPE);

        toolbar.setTitle("订单详情");
        orderServiceId = getArguments().getString(TAG);
        companyId = getArguments().getString(KEY_CID);

        isTitleGone = getArguments().getBoolean(KEY_IS_TITLE_GONE);


        // The order service id fills both the second and the fourth parameter of the request.
        presenter.getOrderDetail(companyId,orderServiceId, UserUtils.getUserId(activity),orderServiceId);


        // The title flag is set only by the list factory, for pages that are shown without their
        // own title bar.
        if( isTitleGone ){

            toolbar.setVisibility(View.GONE);

        }else{

            toolbar.setVisibility(View.VISIBLE);

        }



    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


    /**
     * 初始化 toolBar MenuItem
     */
    private void initToolbarMenu() {
        // Base type 2 clears the menu. Otherwise the more-menu is added only when the permission
        // check with code 340 passes and the state maps to type 6. In any other case the toolbar
        // is left as it is.
        if (orderDetailBean.getBasetype() == 2) {
            toolbar.removeMenu();
        } else if (App.getPermission().hasPermission(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(),
                340)
                && (OrderStateUtils.getStateType(orderDetailBean.getOrder_service().getState()) == 6)) {
            toolbar.addMenuItem(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                @Override
                public void onMenuClick(View v) {
                    // The list holds a single entry with id 2, which the switch below maps to the
                    // DELETE action.
                    List<MenuBean> moreMenu = new ArrayList<>();
                    moreMenu.add(new MenuBean("删除订单", 2));
                    moreMenuDialog = new ActionPopupWindow(activity, moreMenu, new BaseListAdapter.MenuItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object item, List datas) {
                            // The popup is dismissed first, so it does not stay over the fragment
                            // that is opened next.
                            moreMenuDialog.dismiss();
                            switch (((MenuBean) item).getId()) {
                                case 0:
                                    //挂单
                                    startParentFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP, orderDetailBean));
                                    break;
                                case 1:
                                    //关闭
                                    startParentFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetailBean));
                                    break;
                                case 2:
                                    //删除
                                    startParentFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetailBean));
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    moreMenuDialog.showAt(v);
                }
            });
        }
    }


    /**
     * Returns null if called before the first detail has loaded.
     */
    public OrderDetailBean getOrderDetailBean() {
        return orderDetailBean;
    }

    @Override
    public void showOrderDetail(OrderDetailBean detail) {
        // The servicer company id and name are copied onto the bean before it is stored. Fragments
        // opened from here receive this bean, and initBbs below reads getCompanyId.
        detail.setCompanyId(detail.getOrder_service().getServicer_company_id());
        detail.setCompanyName(detail.getOrder_service().getServicer_company_name());
        orderDetailBean = detail;
        topTip.setVisibility(View.VISIBLE);
        // This must come after orderDetailBean is assigned, because initToolbarMenu reads the
        // field and not the parameter.
        initToolbarMenu();

        // 任务类型
        int dealType = 0;
        // With no order task, dealType stays 0 when the builder is created.
        if (null != detail.getOrder_task()) {
            dealType = detail.getOrder_task().getDeal_type();
        }

        com.soltezo.fix.server.utils.AttachmentManager.Builder builder = new AttachmentManager.Builder(activity,
                detail.getOrder().getOrder_type(),
                dealType,
                com.soltezo.fix.server.component.Constants.OrderFragmentType.DETAIL_ORDER,
                detail.getOrder_service().getServicer_company_id());

        service_video.setId(1160);

        // These are the views handed to the attachment builder, together with the detail, the
        // add-info view and the click listener.
        List<com.soltezo.fix.server.ui.view.ChoosableView> list = new ArrayList<>();    //初始化视频 图片 音频 list

        list.add(mediaView.getImageListView());

        list.add(mediaView.getVideoListView());

        list.add(mediaView.getAudioListView());

        list.add(orderTagView); //订单标签
        list.add(faultTypeView);    //故障分类
        list.add(productView);      //产品分类
        list.add(deviceView);   //引入设备
        list.add(remarkView);   //备注
        list.add(partsView);    //配件
        list.add(costView); //费用

        list.add(service_pic);      //服务记录 图片
        list.add(service_video);    //服务记录 视频
        list.add(logisticsInfoViewCus);//物流寄售信息
        list.add(logisticsInfoView);

        builder.setViews(list)
                .setOrderDetail(detail)
                .setAddInfoView(addInfoView)
                .setListener(new MediaActionListener() {
                    @Override
                    public void onDeviceClick(DeviceBean bean) {
                        ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                        confirmCompanyBean.setBasetype(1);
                        confirmCompanyBean.setDevice(bean);
                        startParentFragment(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
                    }

                    @Override
                    public void onImageClick(View view, int i, int i1, MediaBean mediaBean, List list, boolean isEdit) {       //放大图片 . 视频 .音频..
                        // The second index argument is passed as the position to open in the
                        // pager, over the main media view.
                        mediaViewPage.show(view, i1, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View view, int i, int i1, MediaBean mediaBean, List list, boolean isEdit) {
                        mediaViewPage.show(view, i1, MediaBean.TYPE.VIDEO, mediaView);
                    }

                    @Override
                    public void onServiceImageClick(View v, int type, int position, MediaBean bean, List data, boolean isEdit) {
                        // Service-record media open through showDetail against the media view
                        // inside the service picture block, not the main media view.
                        mediaViewPage.showDetail(v, position, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                    }

                    @Override
                    public void onServiceVideoClick(View v, int type, int position, MediaBean bean, List data, boolean isEdit) {
                        mediaViewPage.showDetail(v, position, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
                    }
                });
        // build creates the manager whose cost and parts views the money section reads further
        // down.
        bbsHelper = builder.build();

        companyInfoView.setStar(detail.getOrder_service().getIs_vip());

        companyInfoView.setCompanyName(detail.getTop_title());
        companyInfoView.setExpedited(detail.getOrder_service().getExpedited());
        companyInfoView.setUserName(detail.getOrder().getName());
        companyInfoView.setMobile(detail.getOrder().getMobile());
        companyInfoView.setPhone(detail.getOrder().getPhone_num());

        // The region text from the helper and the street address are joined directly, with no
        // separator between them.
        String address = GetLoctionAddressJsonUtil.getAddressAll(detail.getOrder().getProvince_name()
                , detail.getOrder().getCity_name()
                , detail.getOrder().getDistrict_name(), false)
                + detail.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onMobileCall(String tel) {
                callPhone(tel);
            }

            @Override
            public void onPhoneCall(String tel) {
                callPhone(tel);
            }
        });
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onTioClick() {
                startParentFragment(CompanyInfoFragment.newInstance(detail));
            }
        });

        // 描述
        describeView.setTopVisibility(View.GONE, true);
        describeView.setTitle("任务描述", View.VISIBLE);
        describeView.setOrderNum(detail.getOrder().getOrder_num());
        describeView.setOrderDescribe(detail.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);

        mediaView.setVisibility(View.VISIBLE);
        mediaView.setData(detail);
        mediaView.setVisibility(View.VISIBLE);

        //挂单
        if (detail.getOrder_service().getOrder_hang() != null) {
            OrderHangBean bean = detail.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(bean.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            // An empty value and the string "0" both count as no time, so a start time of "0"
            // shows "暂无" rather than a formatted date.
            if (!TextUtils.isEmpty(bean.getStart_time()) && !"0".equals(bean.getStart_time())) {
                hangInfoView.setStartTime(TimeUtils.getTime(bean.getStart_time(),
                        "yyyy-MM-dd HH:mm"));
            } else {
                hangInfoView.setStartTime("暂无");
            }
            hangInfoView.setEndTimeTitle("结束时间");

            if (!TextUtils.isEmpty(bean.getEnd_time()) && !"0".equals(bean.getEnd_time())) {
                hangInfoView.setEndTime(TimeUtils.getTime(bean.getEnd_time(),
                        "yyyy-MM-dd HH:mm"));
            } else {
                hangInfoView.setEndTime("暂无");
            }

            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            if (!TextUtils.isEmpty(bean.getRemark())) {
                hangInfoView.setDetail(bean.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        // The transfer-in block is filled only when the flag is 1 and the source bean is present.
        // Otherwise its visibility is not touched here.
        if ( detail.getOrder_service().getTransfer_in() == 1 && detail.getOrder_service().getTransfer_in_from() != null ){

            TransferInFromBean bean = detail.getOrder_service().getTransfer_in_from();
            transferInView.setCompanyName(bean.getServicer_company_name());
            transferInView.setUser(bean.getServicer_user_name(),bean.getServicer_user_mobile(),bean.getServicer_user_phone_num());
            transferInView.setTime(bean.getDeal_time());
            transferInView.setMoney(bean.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);

        }

        companyNameView.setCompany_name(detail.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);

        //工程师轨迹

        if (detail.getOrder_service() != null
                && detail.getOrder_service().getIs_task_visit() == 1 && detail.getOrder_service().getIs_open_trajectory() == 1) {
            // The track entry appears only when both the visit flag and the trajectory flag equal
            // 1; a tap opens the map with this detail.
            trackView.setTitleClick("工程师轨迹", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startParentFragment(MapFragment.newInstance(detail));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        } else {
            trackView.setVisibility(View.GONE);
        }


        apointmentTimeView.setAppointmentTime(detail.getOrder().getAppointment_time());

        // The servicer's own appointment row is shown only for a non-empty time, and it is kept
        // apart from the order's appointment time set just above.
        if ( !TextUtils.isEmpty( detail.getOrder_service().getServicer_appointment_time() ) ) {
            ll_appointment_time.setVisibility( View.VISIBLE );
            tv_appointment_time.setText( detail.getOrder_service().getServicer_appointment_time() );
        } else {
            ll_appointment_time.setVisibility( View.GONE );
        }


        sn.setSN(detail.getOrder().getDevice_sn());


        // The discussion view is wired with the deal-order type and a click handler, and is then
        // hidden on the next statement, so it is not shown on this page.
        bbsHelper.initBbs(com.soltezo.fix.server.component.Constants.OrderFragmentType.DEAL_ORDER, detail.getCompanyId(), bbsView, detail, this, new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View v, OrderDetailBean data) {
                startParentFragment(BbsFragment.newInstance(data));
            }
        });

        bbsView.setVisibility(View.GONE);

        complainView.setVisibility(View.GONE);
        if (detail != null && detail.getOrder_service() != null
                && detail.getOrder_service().getRtc_record_list() != null
                && detail.getOrder_service().getRtc_record_list().size() > 0) {
            // The title uses only the first call record's detail, and the tap opens the call
            // progress page with mode 1. In this branch the view's visibility is left as it is.
            videoCallView.setTitleData("远程视频:" + detail.getOrder_service().getRtc_record_list().get(0).getDetail(), detail);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View v, OrderDetailBean data) {

                    startParentFragment(VideoCallProgressFragment.newInstance(data, 1));
                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);
        }

        //报价单
        inquiryView.setTitleData("报价单", detail);
        inquiryView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View v, OrderDetailBean data) {
                startParentFragment(InquiryFragment.newInstance(data, true));
            }
        });
        // The quotation entry is always wired, but it is shown only when the inquiry permission
        // check passes for this detail.
        if ((App.getPermission().hasInquiryPermission(detail))) {
            inquiryView.setVisibility(View.VISIBLE);
        } else {
            inquiryView.setVisibility(View.GONE);
        }

        if (detail.getOrder().getOrder_evaluate() != null) {
            // The customer evaluation shows only when the order carries one; otherwise the view is
            // hidden, so a reload does not leave stale content.
            evaluatedView.setTitle("客户评价");
            evaluatedView.setEvaluated(detail.getOrder().getOrder_evaluate());
            evaluatedView.setVisibility(View.VISIBLE);
        } else {
            evaluatedView.setVisibility(View.GONE);
        }

        if (detail.getOrder_service().getOrder_service_evaluate() != null && !detail.getOrder_service().getOrder_service_evaluate().isEmpty()) {
            cueEvaluatedView.setTitle("维修方评价");
            // When the list is present and non-empty, its first entry names the evaluator.
            cueEvaluatedView.setTitleRight(detail.getOrder_service().getOrder_service_evaluate().get(0).getEvaluate_user_name());
            cueEvaluatedView.setEvaluated(detail.getOrder_service().getOrder_service_evaluate());
            cueEvaluatedView.setVisibility(View.VISIBLE);
        } else {
            cueEvaluatedView.setVisibility(View.GONE);
        }


        //费用
        BigDecimal moneySum = new BigDecimal(0);
        int costState;
        if (bbsHelper.getCostView() != null) {
            moneySum = moneySum.add(bbsHelper.getCostView().getSum_money());
            costState = bbsHelper.getCostView().getVisibility();
        } else {
            costState = View.GONE;
        }
        int partsState;
        if (bbsHelper.getPartsView() != null) {
            moneySum = moneySum.add(bbsHelper.getPartsView().getSumMoney());
            partsState = bbsHelper.getPartsView().getVisibility();
        } else {
            partsState = View.GONE;
        }

        if (moneySum.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + moneySum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥ " + "0.00");
        }
        // The money row is hidden only when neither the cost view nor the parts view is visible; a
        // missing view counts as hidden.
        if (costState != View.VISIBLE && partsState != View.VISIBLE) {
            moneyLy.setVisibility(View.GONE);
        } else {
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText(R.string.money_title);
        }

        // Any registered detail callback gets the bean after all sections are filled.
        if (detailCallback != null) {
            detailCallback.onDetailLoaded(detail);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The page reloads on becoming visible only when the base fragment's refresh key is set to
        // true in the arguments.
        if (getArguments() != null && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            presenter.getOrderDetail(companyId,orderServiceId,UserUtils.getUserId(activity),orderServiceId);
        }
    }

    /**
     * This and the action callbacks that follow are left empty: the page only displays the order
     * and does not accept, hang, close or submit it.
     */
    @Override
    public void onNextResult(NextBean nextBean) {

    }

    @Override
    public void onOrderAccepted() {

    }

    @Override
    public void onOrderRefused() {

    }

    @Override
    public void onOrderHung() {

    }

    @Override
    public void onOrderClosed() {

    }

    @Override
    public void onOrderDeleted() {

    }

    @Override
    public void showUnfinishTaskNum(UnfinishTaskNumReturnBean bean) {

    }

    @Override
    public void onSubmitResult(NextBean resultBean) {

    }

    @Override
    public void onActionMessage(int type, String result) {

    }

    @Override
    public void onActionResult(int requestType, NextBean resultBean) {

    }

    @Override
    public void onOrderFinished() {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only result code 0 from a child fragment sends a new detail request; any other code
        // leaves the page as it is.
        if (resultCode == 0) {
            presenter.getOrderDetail(companyId,orderServiceId,UserUtils.getUserId(activity),orderServiceId);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Playback in the main media view stops whenever the page leaves view.
        mediaView.stopPlay();

    }

    /**
     * Every child page opens through the parent fragment, which must implement ParentFragmentHost;
     * otherwise the cast throws ClassCastException.
     */
    private void startParentFragment(me.yokeyword.fragmentation.SupportFragment request) {
        ((ParentFragmentHost) getParentFragment()).start(request);
    }

}
