/*
 * Shows one service order read-only inside a parent host screen, filling every section from a
 * single OrderDetailBean. newInstance packs the bean and its ids into the arguments, initData
 * unpacks them, and showOrderDetail does all rendering. showOrderDetail builds an
 * AttachmentManager over the attachment, tag, device, parts, cost and logistics views, then sets
 * the remaining views directly. It reads the cost and parts totals back from that manager for the
 * money line. Navigation, the toolbar menu and media preview all go through the parent, which must
 * be an OrderDetailHostFragment, and later reloads are requested from the presenter with the saved
 * company and order ids.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderEvaluateBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.RtcRecordListBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.net.api.ComplaintApi;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.BbsDetailFragment;
import com.soltezo.fix.server.ui.fragment.common.CompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.PayCodeFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.install_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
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
import com.soltezo.fix.server.ui.view.order_info.ArraignmentListView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_info.StopListView;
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

import rx.Subscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;


/**
 * Binds each order section to a view and fills it from the bean. Every cast of getParentFragment()
 * here assumes the host is an OrderDetailHostFragment; any other parent would make these casts
 * throw ClassCastException.
 */
public class OrderDetaileFragment2 extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealContract.OrderDealView {
    private static final String ORDER_ID_KEY = "" +
            "OrderDetaileFragment";
    private static final String BEAN_KEY = "OrderDetaileFragment_KEY_BEAN";
    private static final String CALL_BACK_KEY = "OrderDetaileFragment_KEY_CALL_BACK";
    private static final String COMPLAIN_MODE_KEY = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdetailefragment";
    private static final String CID_KEY = "OrderDetaileFragment_KEY_CID";
    /**
     * Order-service id read from the arguments in initData; used with companyId when asking the
     * presenter to reload the order.
     */
    private String orderId;
    /**
     * Servicer company id from the arguments, passed as the first argument of every presenter
     * reload.
     */
    private String companyId;
    @BindView(R.id.f_order_deal_add_info)//新增：额外信息
            AddInfoView addInfoView;
    /**
     * Bean currently shown; set in showOrderDetail before setupToolbarMenu runs, because the menu
     * and its click handlers read it.
     */
    private OrderDetailBean orderDetail;
    /**
     * Popup built on each click of the "more" toolbar item; kept in a field so the item listener
     * can dismiss it before acting.
     */
    private ActionPopupWindow operationMenu;

    private boolean callBack = false;

    /**
     * Chooses how the complaint section behaves: 0 hides it, 1 shows it with a click handler.
     * newInstance never puts this key, and Bundle.getInt returns 0 for a missing key, so fragments
     * made there always hide it.
     */
    private int complainMode = 0;

    /**
     * 公司、用户信息
     */
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    /**
     * 订单描述
     */
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;

    /**
     * 到达时间列表
     */
    @BindView(R.id.f_order_deal_arraigment)
    ArraignmentListView arraignmentListView;

    /**
     * 停单时间列表
     */
    @BindView(R.id.f_order_deal_stop)
    StopListView stopListView;

    /**
     * 挂单信息
     */
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;

    /**
     * 转单来源信息
     */
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;

    /**
     * 检索订单信息
     */
    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;

    /**
     * 公司名称
     */
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;

    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;

    /**
     * 所含费用
     */
    @BindView(R.id.f_order_deal_money)
    TextView money;

    /**
     * 费用布局
     */
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;

    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;

    /**
     * 轨迹
     */
    @BindView(R.id.f_order_deal_track)
    BBSView trackView;
    /**
     * 远程视频
     */
    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;
    /**
     * 询价
     */
    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;
    /**
     * 投诉
     */
    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;
    /**
     * 预约时间
     */
    @BindView(R.id.f_order_deal_appointment_time)
    CompanyNameView apointmentTimeView;
    /**
     * 预约时间(重新预约)
     */
    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;
    @BindView(R.id.f_order_deal_tv_appointment_time_user_name)
    TextView tv_appointment_time_user_name;
    /**
     * SN码
     */
    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;
    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    /**
     * 订单标签
     */
    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;

    /**
     * 故障类型
     */
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;

    /**
     * 产品型号
     */
    @BindView(R.id.f_order_deal_product)
    ProductView productView;

    /**
     * 设备
     */
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;

    /**
     * 备注
     */
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;

    /**
     * 配件
     */
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    /**
     * 订单费用
     */
    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    /**
     * 支付码
     */
    @BindView(R.id.f_order_deal_pay_code)
    BBSView payCode;
    /**
     * 客户评价
     */
    @BindView(R.id.f_report_order_deal_evaluated)
    EvaluatedView evaluatedView;
    /**
     * 维修方评价
     */
    @BindView(R.id.f_report_order_deal_cus_evaluated)
    EvaluatedView cueEvaluatedView;

    /**
     * 媒体视图
     */
    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;
    /**
     * 来源
     */
    @BindView(R.id.f_order_deal_from)
    SelectAndInputItem from;
    /**
     * 来源订单号
     */
    @BindView(R.id.f_order_deal_from_order_num)
    SelectAndInputItem fromNum;
    /**
     * 来源订单时间
     */
    @BindView(R.id.f_order_deal_from_time)
    SelectAndInputItem fromTime;

    /**
     * 是否收费
     */
    @BindView(R.id.f_Add_install_order_cost)
    SelectAndInputItem cost;


    /**
     * Built freshly in every showOrderDetail call; it is later used for loadBbs and for the cost
     * and parts totals. Those steps therefore have to come after builder.build().
     */
    private AttachmentManager dealFieldHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_detaile;
    }


    @Override
    public void attachPresenter() {
        ((InspectionOrderPresenter) presenter).attach(this, model);
    }

    /**
     * Builds the fragment from an already loaded bean, so the first render needs no network call.
     * The bean and its order service must be non-null, because the ids are read from them eagerly.
     */
    public static OrderDetaileFragment2 newInstance(OrderDetailBean orderDetailBean, boolean isCallBack) {
        OrderDetaileFragment2 fragment = new OrderDetaileFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, orderDetailBean.getOrder_service().getId());
        bundle.putString(CID_KEY, orderDetailBean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(BEAN_KEY, orderDetailBean);
        bundle.putBoolean(CALL_BACK_KEY, isCallBack);
        // Tab label the host shows for this page.
        fragment.tabTitle = "详情";
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // All values come from the arguments set in newInstance; the order and company ids are
        // kept so onFragmentResume and onFragmentResult can reload.
        callBack = getArguments().getBoolean(CALL_BACK_KEY);
        complainMode = getArguments().getInt(COMPLAIN_MODE_KEY);
        toolbar.setTitle("订单详情");
        // This fragment's own toolbar stays hidden; setupToolbarMenu puts its actions on the
        // host's toolbar instead.
        toolbar.setVisibility(View.GONE);
        orderId = getArguments().getString(ORDER_ID_KEY);
        companyId = getArguments().getString(CID_KEY);
        // Renders the serialized bean straight away, without waiting for the presenter.
        showOrderDetail((OrderDetailBean) getArguments().getSerializable(BEAN_KEY));
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
    }

    /**
     * Decides what appears on the host toolbar for this order. Basetype 2 clears the host menu.
     * Otherwise the "more" item is added only when the permission check for this order type and
     * company passes with the value 340, and the converted service state equals 6.
     */
    private void setupToolbarMenu() {
        // Relies on showOrderDetail having already copied the servicer company id into the bean,
        // since the permission check reads getCompanyId().
        if (orderDetail.getBasetype() == 2) {
            ((OrderDetailHostFragment) getParentFragment()).toolbar.clearMenu();
        } else if (App.getPermission().hasPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 340)) {
            if (OrderStateUtils.convertState(orderDetail.getOrder_service().getState()) == 6) {
                ((OrderDetailHostFragment) getParentFragment()).toolbar.addMenu(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                    @Override
                    public void onMenuClick(View item) {
                        // The list always has "删除订单" (id 2) and, for order type 3 only, "变更记录" (id
                        // 6); the switch below dispatches on these ids.
                        List<MenuBean> list = new ArrayList<>();
                        list.add(new MenuBean("删除订单", 2));
                        if (orderDetail.getOrder().getOrder_type() == 3) {
                            list.add(new MenuBean("变更记录", 6));
                        }
                        operationMenu = new ActionPopupWindow(activity, list, new BaseListAdapter.MenuItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position, Object item, List datas) {
                                operationMenu.dismiss();
                                // Ids map to DealOrderOtherFragment modes (0 hang up, 1 close, 2
                                // delete) or, for 6, the install-order screen; each target opens
                                // on the host's stack through openFragment.
                                switch (((MenuBean) item).getId()) {
                                    case 0:
                                        openFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP,
                                                orderDetail));
                                        break;
                                    case 1:
                                        openFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE,
                                                orderDetail));
                                        break;
                                    case 2:
                                        openFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE,
                                                orderDetail));
                                        break;
                                    case 6:
                                        openFragment(InstallOrderFragment.newInstance(orderDetail));
                                    default://do nothing
                                        break;
                                }
                            }
                        });
                        operationMenu.show(item);
                    }
                });
            }
        }

    }

    //启动为activity的二级界面
    private void openFragment(SupportFragment to) {
        ((OrderDetailHostFragment) getParentFragment()).start(to);
    }

    // 替换fragment, 设置选项卡不变化
    private void replaceFragment(SupportFragment to) {
        ((OrderDetailHostFragment) getParentFragment()).startWithPop(to);
    }

    /**
     * Starts the target through the host, passing the request code along so the host can route the
     * result back by that code.
     */
    private void startFragmentForResult(SupportFragment to, int requestCode) {
        ((OrderDetailHostFragment) getParentFragment()).startForResult(to, requestCode);
    }

    /**
     * Rebuilds every section from the bean, in this order: toolbar menu, field manager, customer
     * header, description and media, timeline lists, hang and transfer blocks, track, appointment,
     * BBS, complaint, video call, quote, pay code, evaluations, money summary and finally the
     * install-only fields. It mutates the bean first, so any other holder of the same object also
     * sees the copied company id and name.
     */
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        bean.setCompanyId(bean.getOrder_service().getServicer_company_id());
        bean.setCompanyName(bean.getOrder_service().getServicer_company_name());
        // Stored before setupToolbarMenu is called, because that method and its menu listener read
        // orderDetail, not the parameter.
        orderDetail = bean;
        setupToolbarMenu();

        // The deal type of the order's task picks the manager's processing mode; an order with no
        // task falls back to 0.
        int processingMode = 0;
        if (bean.getOrder_task() != null)
            processingMode = bean.getOrder_task().getDeal_type();
        /** 过程字段 */
        AttachmentManager.Builder builder = new AttachmentManager.Builder(this.activity, bean
                .getOrder().getOrder_type(), processingMode,
                Constants.OrderFragmentType.DETAIL_ORDER, bean.getOrder_service()
                .getServicer_company_id());
        service_video.setId(1160);
        // Views handed to the AttachmentManager, which fills them itself. These views are not set
        // directly further down, apart from mediaView.setData.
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
        // Media taps are routed to the host's mediaPreviewer. Customer images and videos preview
        // from mediaView. Service images and videos preview from their own MediaDetailView's inner
        // media view and pass an extra false flag.
        builder.setViews(list).setOrderDetail(bean).setAddInfoView(addInfoView).setListener(new MediaActionListener() {
            @Override
            public void onDeviceClick(DeviceBean device) {
                //跳转到确认信息，设备信息显示页面
                ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                // The confirm bean carries only basetype 1 and the tapped device, so
                // ConfirmedInfoFragment opens showing just that device.
                confirmCompanyBean.setBasetype(1);
                confirmCompanyBean.setDevice(device);
                openFragment(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
            }

            @Override
            public void onImageClick(View view, int parentPosition, int childPosition, MediaBean
                    mediaBean, List mediaBeen, boolean isdismiss) {
                ((OrderDetailHostFragment) getParentFragment()).mediaPreviewer
                        .preview(view, childPosition, MediaBean.TYPE.IMAGE, mediaView);
            }

            @Override
            public void onVideoClick(View view, int parentPosition, int childPosition, MediaBean
                    mediaBean, List mediaBeen, boolean IsReport) {
                ((OrderDetailHostFragment) getParentFragment()).mediaPreviewer
                        .preview(view, childPosition, MediaBean.TYPE.VIDEO, mediaView);
            }

            @Override
            public void onServiceImageClick(View view, int parentPosition, int childPosition, MediaBean
                    mediaBean, List mediaBeen, boolean isdismiss) {
                ((OrderDetailHostFragment) getParentFragment()).mediaPreviewer
                        .preview(view, childPosition, MediaBean.TYPE.IMAGE, service_pic
                                .getMediaView(), false);
            }

            @Override
            public void onServiceVideoClick(View view, int parentPosition, int childPosition, MediaBean
                    mediaBean, List mediaBeen, boolean IsReport) {
                ((OrderDetailHostFragment) getParentFragment()).mediaPreviewer
                        .preview(view, childPosition, MediaBean.TYPE.VIDEO, service_video
                                .getMediaView(), false);
            }
        });

        // Must run before loadBbs and the cost and parts totals below, which read from the built
        // manager.
        dealFieldHelper = builder.build();


        /**  订单信息 */
        /** 公司、用户信息 */
        companyInfoView.setStar(bean.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(bean.getTop_title());
        companyInfoView.setExpedited(bean.getOrder_service().getExpedited());
        companyInfoView.setUserName(bean.getOrder().getName());
        companyInfoView.setMobile(bean.getOrder().getMobile());
        companyInfoView.setPhone(bean.getOrder().getPhone_num());

        // Full address is the province/city/district prefix built by the util followed by the
        // street address. For example, a util result of "A省B市C区" plus "1号" gives "A省B市C区1号".
        String address = GetLoctionAddressJsonUtil
                .getAddressAll(bean.getOrder().getProvince_name(), bean.getOrder().getCity_name(), bean
                        .getOrder().getDistrict_name(), false) +
                bean.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);

        //拨打电话的监听
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            // Phone and mobile taps both go to callPhone with the number the view passes back.
            @Override
            public void onCallPhone(String id) {
                callPhone(id);
            }

            @Override
            public void onCallMobile(String id) {
                callPhone(id);
            }
        });
        //点击公司、用户的监听，跳转到公司信息详情页面
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onTioClick() {
                // The tapped header opens the company detail page for this order; install orders
                // hide this tap target later, in setupInstallFields.
                openFragment(CompanyInfoFragment.newInstance(bean));
            }
        });

        /** 任务描述 */
        describeView.setOrderNumVisibility(View.GONE , true);
        describeView.setTitle("任务描述", View.VISIBLE);
        describeView.setOrderNum(bean.getOrder().getOrder_num());
        describeView.setOrderDescribe(bean.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);

        mediaView.setVisibility(View.VISIBLE);
        mediaView.setData(bean);
        mediaView.setVisibility(View.VISIBLE);

        /** 订单到达时间标签 */
        arraignmentListView.setData(bean.getOrder().getArraignment_list());

        /** 订单停单时间标签 */
        stopListView.setData(bean.getOrder().getPause_list());

        /** 订单挂单标签 */
        if (bean.getOrder_service().getOrder_hang() != null) {
            // Start and end times treat an empty string or the literal "0" as no time and show
            // "暂无". Any other value is formatted as "yyyy-MM-dd HH:mm" by TimeUtils.getTime. An
            // empty remark also falls back to "暂无".
            OrderHangBean orderHang = bean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(orderHang.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            if (TextUtils.isEmpty(orderHang.getStart_time()) || "0".equals(orderHang
                    .getStart_time())) {
                hangInfoView.setStartTime("暂无");
            } else {
                hangInfoView.setStartTime(TimeUtils.getTime(orderHang.getStart_time(), "yyyy-MM-dd HH:mm"));
            }
            hangInfoView.setEndTimeTitle("结束时间");
            if (TextUtils.isEmpty(orderHang.getEnd_time()) || "0".equals(orderHang.getEnd_time
                    ())) {
                hangInfoView.setEndTime("暂无");
            } else {
                hangInfoView.setEndTime(TimeUtils.getTime(orderHang.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            if (!TextUtils.isEmpty(orderHang.getRemark())) {
                hangInfoView.setDetail(orderHang.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        /** 订单转单标签 */
        if (bean.getOrder_service().getTransfer_in() == 1 && bean.getOrder_service()
                .getTransfer_in_from() != null) {
            // Shown only when transfer_in is 1 and source details exist. There is no else branch,
            // so otherwise the view keeps whatever visibility it already had.
            TransferInFromBean inFromBean = bean.getOrder_service().getTransfer_in_from();
            transferInView.setCompanyName(inFromBean.getServicer_company_name());
            transferInView.setUser(inFromBean.getServicer_user_name(), inFromBean
                    .getServicer_user_mobile(), inFromBean.getServicer_user_phone_num());
            transferInView.setTime(inFromBean.getDeal_time());
            transferInView.setMoney(inFromBean.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);
        }

        /** 检索订单信息 */
        checkOrderInfoView.setData(bean);

        /** 公司名称*/
        companyNameView.setCompany_name(bean.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);

        /** 工程师轨迹 */
        if (bean.getOrder_service() != null && bean.getOrder_service().getIs_task_visit() == 1
                && bean.getOrder_service().getIs_open_trajectory() == 1) {
            // The track entry appears only when both the task-visit flag and the trajectory flag
            // equal 1; tapping it opens MapFragment for this order.
            trackView.setTitleClick("工程师轨迹", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFragment(MapFragment.newInstance(bean));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        } else {
            trackView.setVisibility(View.GONE);
        }

        //预约时间
        apointmentTimeView.setAppointmentTime(bean.getOrder().getAppointment_time());
        //重新预约
        if (!TextUtils.isEmpty(bean.getOrder_service().getServicer_appointment_time())) {
            // The reschedule row is shown only when the servicer has set a new appointment time,
            // together with the name stored for it.
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(bean.getOrder_service()
                    .getServicer_appointment_time());
            tv_appointment_time_user_name.setText(bean.getOrder_service()
                    .getServicer_appointment_time_user_name());
        } else {
            ll_appointment_time.setVisibility(View.GONE);
        }

        /** SN码 */
        sn.setSN(bean.getOrder().getDevice_sn());

        // Uses the manager built above to fill the BBS section; the host is passed so the helper
        // can act through it.
        dealFieldHelper.loadBbs(Constants.OrderFragmentType.DETAIL_ORDER, bean.getCompanyId
                (), bbsView, bean, (OrderDetailHostFragment) getParentFragment());

        /** 投诉 */
        switch (complainMode) {
            case 0:
                complainView.setVisibility(View.GONE);
                break;
            // Mode 1 shows the customer complaint. A tap first may send a state update, then
            // always opens the complaint thread.
            case 1:
                /** 显示客户的投诉信息 */
                complainView.setVisibility(View.VISIBLE);
                complainView.setComplainData(bean);
                complainView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                    @Override
                    public void onBBSClick(View view, OrderDetailBean bean) {
                        // The update is sent only when a new complaint exists and its state is "0"
                        // or "2"; the request asks for state "5".
                        if (null != bean.getOrder_service().getNew_complain_content()) {
                            if ("0".equals(bean.getOrder_service().getComplaint_state())
                                    || "2".equals(bean.getOrder_service().getComplaint_state())) {
                                Map<String, String> map = new HashMap<>();
                                map.put("order_id", bean.getOrder().getId());
                                map.put("order_service_id", bean.getOrder_service().getId());
                                map.put("complaint_state", "5");
                                // The call is asynchronous and not awaited: BbsDetailFragment
                                // opens right after subscribe, whether or not the update later
                                // succeeds.
                                ComplaintApi.updateComplaintState(bean.getOrder().getId(), map)
                                        .subscribe(new Subscriber() {
                                            @Override
                                            public void onNext(Object o) {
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
                                                OrderDetaileFragment2.this.handleError(e);
                                            }

                                            public void handleResult(NetReturnBean result) {
                                                // A returned type of 1 is shown through onError with
                                                // the server code and message; every other type is
                                                // ignored. Transport failures go to handleError
                                                // instead.
                                                switch (result.getType()) {
                                                    case 1:
                                                        OrderDetaileFragment2.this.onError(result.getCode(),
                                                                result
                                                                        .getCodemsg());
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                            }
                        }
                        openFragment(BbsDetailFragment.newInstance(bean, 0));
                    }
                });
                break;
        }

        /** 远程视频/远程沟通 */
        if (bean != null && bean.getOrder_service() != null && bean.getOrder_service()
                .getRtc_record_list() !=
                null && bean.getOrder_service().getRtc_record_list().size() > 0) {
            // Only the first RTC record's detail goes into the title. With no records, or a null
            // list or service, the whole entry is hidden.
            videoCallView.setTitleData("远程视频:" + ((RtcRecordListBean) bean.getOrder_service()
                    .getRtc_record_list().get(0)).getDetail(), bean);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View view, OrderDetailBean bean) {
                    /** 跳转到远程视频界面或者远程沟通界面 */
                    openFragment(VideoCallProgressFragment.newInstance(bean, 1));
                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);
        }

        /** 显示询价 */
        inquiryView.setTitleData("报价单", bean);
        // The quote entry is always wired here; whether it is visible is decided just below by the
        // inquiry permission for this bean.
        inquiryView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean bean) {
                openFragment(InquiryFragment.newInstance(bean, true));
            }
        });

        /** 显示支付码 */
        payCode.setTitleData("支付码", bean);
        // The pay-code section is filled and made tappable unconditionally; tapping opens
        // PayCodeFragment with the same bean.
        payCode.setPayCodeData(activity, bean);
        payCode.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean bean) {
                openFragment(PayCodeFragment.newInstance(bean));
            }
        });

        /** 根据权限判断是否显示询价功能 */
        if (App.getPermission().canShowInquiry(bean)) {
            inquiryView.setVisibility(View.VISIBLE);
        } else {
            inquiryView.setVisibility(View.GONE);
        }

        /** 评价 */
        //客户评价
        if (bean.getOrder().getOrder_evaluate() != null) {
            // Customer rating is shown only when the order carries one.
            evaluatedView.setTitle("客户评价");
            evaluatedView.setEvaluated(bean.getOrder().getOrder_evaluate());
            evaluatedView.setVisibility(View.VISIBLE);
        } else {
            evaluatedView.setVisibility(View.GONE);
        }
        //维修方评价
        if (bean.getOrder_service().getOrder_service_evaluate() != null
                && bean.getOrder_service().getOrder_service_evaluate().size() > 0) {
            // Servicer ratings need a non-empty list. The right-hand title uses the evaluator name
            // from the first entry only, while the whole list is rendered.
            cueEvaluatedView.setTitle("维修方评价");
            cueEvaluatedView.setTitleRight(((OrderEvaluateBean) bean.getOrder_service()
                    .getOrder_service_evaluate().get(0)).getEvaluate_user_name());
            cueEvaluatedView.setEvaluated(bean.getOrder_service().getOrder_service_evaluate());
            cueEvaluatedView.setVisibility(View.VISIBLE);
        } else {
            cueEvaluatedView.setVisibility(View.GONE);
        }

        // Each flag starts as GONE and only takes the field's own visibility when that field
        // exists, so a missing field never shows the money row.
        int isShow = View.GONE;
        int isShow2 = View.GONE;
        // Sums the cost-field total and the parts total. For example, 12.5 plus 3.456 gives
        // 15.956, which the HALF_UP rounding to two places below shows as "￥ 15.96".
        BigDecimal allMoney = new BigDecimal(0);
        if (dealFieldHelper.getCostField() != null) {
            allMoney = allMoney.add(dealFieldHelper.getCostField().getSum_money());
            isShow = dealFieldHelper.getCostField().getVisibility();
        }
        if (dealFieldHelper.getPartsField() != null) {
            allMoney = allMoney.add(dealFieldHelper.getPartsField().getSumMoney());
            isShow2 = dealFieldHelper.getPartsField().getVisibility();
        }

        // Only a positive sum is formatted. A zero or negative total, such as 0 from two missing
        // fields, is shown as the fixed "￥ 0.00".
        if (allMoney.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥" + " " + allMoney.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥" + " 0.00");
        }
        // The row appears when either the cost or the parts field is visible, even if the amount
        // is zero.
        if (isShow == View.VISIBLE || isShow2 == View.VISIBLE) {
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText(R.string.money_title);
        } else {
            moneyLy.setVisibility(View.GONE);
        }

        /** 新增安装订单加载额外字段 */
        setupInstallFields(bean);
    }


    /**
     * Applies only to order type 3; for other types these rows and the company tap target are left
     * as they were.
     */
    private void setupInstallFields(OrderDetailBean bean) {
        if (bean.getOrder().getOrder_type() == 3) {
            // The source, original number and original appointment rows are shown only when the
            // install-source flag is 1. Each falls back to "暂无" when its value is empty.
            if (bean.getOrder_service().getIs_install_source() == 1) {
                from.setVisibility(View.VISIBLE);
                from.setLeftText("订单来源");
                if (!TextUtils.isEmpty(bean.getOrder().getInstall_source_name())) {
                    from.setRightText(bean.getOrder().getInstall_source_name());
                } else {
                    from.setRightText("暂无");
                }
                from.setType(SelectAndInputItem.ItemType.ENABLED);
                from.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                fromNum.setVisibility(View.VISIBLE);
                fromNum.setLeftText("订单原始单号");
                if (!TextUtils.isEmpty(bean.getOrder().getOrder_original_num())) {
                    fromNum.setRightText(bean.getOrder().getOrder_original_num());
                } else {
                    fromNum.setRightText("暂无");
                }
                fromNum.setType(SelectAndInputItem.ItemType.ENABLED);
                fromNum.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                fromTime.setVisibility(View.VISIBLE);
                fromTime.setLeftText("原始预约时间");
                // Like the hang times, "0" counts as no time. The pattern here has two spaces
                // between date and time.
                if (!TextUtils.isEmpty(bean.getOrder().getOriginal_appointment_time()) && !"0".equals(bean.getOrder().getOriginal_appointment_time())) {
                    fromTime.setRightText(TimeUtils.getTime(bean.getOrder().getOriginal_appointment_time(),
                            "yyyy-MM-dd  HH:mm"));
                } else {
                    fromTime.setRightText("暂无");
                }
                fromTime.setType(SelectAndInputItem.ItemType.ENABLED);
                fromTime.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                from.setVisibility(View.GONE);
                fromNum.setVisibility(View.GONE);
                fromTime.setVisibility(View.GONE);
            }

            companyInfoView.setTioVisibility(View.GONE);

            cost.setVisibility(View.VISIBLE);
            // Charge flag 1 shows "收费" and 2 shows "免费". Any other value leaves the right-hand
            // text unchanged, while the row itself is still shown.
            int isCharge = bean.getOrder_service().getIs_charge();
            if (isCharge == 1) {
                cost.setRightText("收费");
            } else if (isCharge == 2) {
                cost.setRightText("免费");
            }
            cost.setLeftText("是否收费");
            cost.setType(SelectAndInputItem.ItemType.ENABLED);
            cost.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads from the presenter only when the arguments carry the base fragment's refresh
        // flag set to true; otherwise resuming keeps the bean already shown.
        if (getArguments() != null && getArguments().getBoolean(
                "com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            presenter.loadOrderDetail(companyId, orderId, UserUtils.getTempId(activity));
        }
    }

    /**
     * These OrderDealView callbacks are left empty, so presenter results delivered to them change
     * nothing on this screen.
     */
    @Override
    public void onDealNext(NextBean result) {

    }

    @Override
    public void onArriveSuccess() {

    }

    @Override
    public void onHangUpSuccess() {

    }

    @Override
    public void onCloseSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public void showUnfinishTaskNum(UnfinishTaskNumReturnBean bean) {

    }

    @Override
    public void onReturnNext(NextBean returnBean) {

    }

    @Override
    public void showFailure(int type, String msg) {
    }

    @Override
    public void onTypedNext(int type, NextBean returnBean) {

    }

    @Override
    public void onFinishSuccess() {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A child returning result code 0 triggers a full reload of this order with the saved
        // company and order ids; any other code changes nothing.
        if (resultCode == 0) {
            presenter.loadOrderDetail(companyId, orderId, UserUtils.getTempId(activity));
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops media playback whenever this page leaves the foreground, so a video does not keep
        // playing behind another screen.
        mediaView.releasePlayer();
    }
}
