/*
 * Loads one service order by its order service id and servicer company id and shows it as a
 * read-only detail screen hosted by a parent order-detail fragment. Each factory stores those ids,
 * with optional flags, in the arguments; init reads them back and asks the presenter for the
 * order, which then reaches showOrderDetail. That method keeps the bean, builds an
 * AttachmentManager over the media, tag, device, parts, cost and logistics views, fills the other
 * sections itself, totals the money and notifies the detail listener. The same load runs again
 * when the screen becomes visible with the refresh flag set, or when a child screen returns result
 * code 0. Every child screen is opened through the parent fragment.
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
import com.soltezo.fix.server.constants.Constants;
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
import com.soltezo.fix.server.ui.view.ChoosableView;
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
 * Implements the order-deal view contract, but among its callbacks only showOrderDetail has a body
 * here; the action callbacks further down are empty.
 */
public class OrderDetaileForTransferFragment2
        extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2>
        implements OrderDealContract.OrderDealView {
    /**
     * Bundle keys for the arguments. Each factory writes only some of them while init reads them
     * all, so a key a factory leaves out comes back as the Bundle default: false for the booleans
     * and 0 for the position.
     */
    private static final String CALL_BACK_KEY = "OrderDetaileFragment_KEY_CALL_BACK2";

    private static final String ORDER_ID_KEY = "OrderDetaileFragment2";
    private static final String CID_KEY = "OrderDetaileFragment_KEY_CID2";
    private static final String TITLE_GONE_KEY = "OrderDetaileFragment_KEY_IS_TITLE_GONE2";
    private static final String POSITION_KEY = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdetailefragment2";

    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;
    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;
    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;

    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;
    @BindView(R.id.f_order_deal_appointment_time)
    CompanyNameView apointmentTimeView;
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;

    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;

    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;

    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView; // 沟通

    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;

    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;//客户抱怨

    @BindView(R.id.f_order_deal_track)
    BBSView trackView; // 轨迹

    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    /**
     * money shows the total of the helper's money and cost modules; moneyLy wraps it and is hidden
     * when neither module is visible.
     */
    @BindView(R.id.f_order_deal_money)
    TextView money;
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;

    // evaluated
    @BindView(R.id.f_report_order_deal_evaluated)
    EvaluatedView evaluatedView; //对工单的评价

    @BindView(R.id.f_report_order_deal_cus_evaluated)
    EvaluatedView cueEvaluatedView; // 对维修服务的评价

    /**
     * Made visible on every load in showOrderDetail.
     */
    @BindView(R.id.f_order_deal_titl_tip)
    TextView topTip;

    // titlemenu
    private ActionPopupWindow menuDialog;

    /**
     * The last order the presenter delivered; null until the first showOrderDetail and replaced by
     * each reload.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Built anew from the builder on every showOrderDetail; the money total at the end of that
     * method reads its money and cost modules.
     */
    private AttachmentManager dealHelper;
    /**
     * Read once from the arguments in init and reused for each reload, so every refresh asks for
     * the same order.
     */
    private String orderId, companyId;
    /**
     * callBack and orderPosition are read from the arguments in init; titleGone decides there
     * whether the toolbar is shown.
     */
    private boolean callBack = false;
    private boolean titleGone = false;
    private int orderPosition = 0;

    /**
     * Factory for a caller that already holds a detail bean: only the order service's id and
     * servicer company id are kept, plus the callback flag, and the detail itself is fetched again
     * in init.
     */
    public static OrderDetaileForTransferFragment2 newInstance(OrderDetailBean bean, boolean isCallBack) {
        OrderDetaileForTransferFragment2 fragment = new OrderDetaileForTransferFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, bean.getOrder_service().getId());
        bundle.putString(CID_KEY, bean.getOrder_service().getServicer_company_id());
        bundle.putBoolean(CALL_BACK_KEY, isCallBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Like newInstance, but stores an int under the position key instead of the callback flag, so
     * callBack reads back as false.
     */
    public static OrderDetaileForTransferFragment2 newInstanceWithType(OrderDetailBean bean, int type) {
        OrderDetaileForTransferFragment2 fragment = new OrderDetaileForTransferFragment2();
        fragment.title = "订单详情";
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, bean.getOrder_service().getId());
        bundle.putString(CID_KEY, bean.getOrder_service().getServicer_company_id());
        bundle.putInt(POSITION_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for a list row: the ids come from the entity's own fields, and it is the only
     * factory that stores the title-gone flag, so only its instances can start with the toolbar
     * hidden.
     */
    public static OrderDetaileForTransferFragment2 newInstanceFromEntity(OrderServiceListEntity entity, int type, boolean isTitleGone, MediaViewPage viewPage) {
        OrderDetaileForTransferFragment2 fragment = new OrderDetaileForTransferFragment2();
        fragment.title = entity.getOrder_servicer_company_name();
        // The list's pager goes on this instance only; once the view is made, the base class's own
        // pager (media_view_pager) takes its place, as for the instances of the other factories.
        fragment.mediaViewPage = viewPage;
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, entity.getOrder_service_id());
        bundle.putString(CID_KEY, entity.getOrder_servicer_company_id());
        bundle.putInt(POSITION_KEY, type);
        bundle.putBoolean(TITLE_GONE_KEY, isTitleGone);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for an IM message: only the order service id and the message's company id go in, so
     * callBack, orderPosition and titleGone all fall back to false or 0.
     */
    public static OrderDetaileForTransferFragment2 newInstanceFromIm(IMBean bean) {
        OrderDetaileForTransferFragment2 fragment = new OrderDetaileForTransferFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, bean.getOrder_service_id());
        bundle.putString(CID_KEY, bean.getCompany_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_detaile;
    }

    /**
     * Hands this fragment, as the order-deal view, and the model to the presenter through
     * InspectionOrderPresenter's attach.
     */
    @Override
    public void initPresenter() {
        ((InspectionOrderPresenter) presenter).attach(this, model);
    }

    @Override
    protected void init() {
        // Every factory above sets an argument Bundle, so these reads need the fragment to have
        // been created through one of them.
        callBack = getArguments().getBoolean(CALL_BACK_KEY);
        orderPosition = getArguments().getInt(POSITION_KEY);
        titleToolbar.setTitle("订单详情");
        orderId = getArguments().getString(ORDER_ID_KEY);
        companyId = getArguments().getString(CID_KEY);

        titleGone = getArguments().getBoolean(TITLE_GONE_KEY);
        // Asks for the order on behalf of the current user; showOrderDetail is the callback that
        // fills the screen from the loaded order.
        presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserId(context));
        // A missing title-gone key reads as false, which keeps the toolbar visible for instances
        // from every factory except newInstanceFromEntity.
        if (titleGone) {
            titleToolbar.setVisibility(View.GONE);
        } else {
            titleToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Global messages have no effect on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    /**
     * Decides the toolbar's extra menu from the loaded order, so it can only run after
     * orderDetailBean has been set.
     */
    private void showTitleMenu() {
        // Base type 2 clears the menu outright. Any other type gets the more button only when
        // permission 340 is granted for the order type and company and the parsed service state is
        // 6; otherwise the method returns before addMenu.
        if (orderDetailBean.getBasetype() == 2) {
            titleToolbar.removeMenu();
        } else {
            if (!App.getPermission().hasPermission(orderDetailBean.getOrder().getOrder_type(),
                    orderDetailBean.getCompanyId(),
                    340) ||
                    OrderStateUtils.parseState(orderDetailBean.getOrder_service().getState()) != 6)
                return;
            // The popup is rebuilt on each tap, and its list holds a single delete entry with id
            // 2.
            titleToolbar.addMenu(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                @Override
                public void onClick(View view) {
                    List<MenuBean> data = new ArrayList<>();
                    data.add(new MenuBean("删除订单", 2));
                    menuDialog = new ActionPopupWindow(context, data, new BaseListAdapter.MenuItemClickListener() {
                        @Override
                        public void onItemClick(View view, int i, Object o, List list) {
                            // The popup is dismissed before the child screen starts; the chosen
                            // MenuBean's id then selects which DealOrderOtherFragment type opens
                            // with the current order.
                            menuDialog.dismiss();
                            switch (((MenuBean) o).getId()) {
                                case 0: //挂单
                                    startChildFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP, orderDetailBean));
                                    break;
                                case 1://关闭工单
                                    startChildFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetailBean));
                                    break;
                                case 2: //删除订单
                                    startChildFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetailBean));
                                    break;
                            }
                        }
                    });
                    menuDialog.show(view);
                }
            });
        }
    }

    /**
     * Returns the order held from the last load, or null before the first one.
     */
    public OrderDetailBean getOrderDetail() {
        return orderDetailBean;
    }

    /**
     * Runs once per load. The bean is stored before showTitleMenu because that method reads
     * orderDetailBean. The attachment helper is then built, each section is filled, and the money
     * total and the listener come last.
     */
    @Override
    public void showOrderDetail(OrderDetailBean detail) {
        // The servicer company's id and name are copied onto the bean itself, so the permission
        // check in showTitleMenu and the getCompanyId passed to initBbsView both see the servicer
        // company.
        detail.setCompanyId(detail.getOrder_service().getServicer_company_id());
        detail.setCompanyName(detail.getOrder_service().getServicer_company_name());

        orderDetailBean = detail;
        topTip.setVisibility(View.VISIBLE);
        showTitleMenu();
        // The deal type of the current task feeds the helper; with no task the state stays 0.
        int orderState = 0;
        if (detail.getOrder_task() != null)
            orderState = detail.getOrder_task().getDeal_type();
        AttachmentManager.Builder builder = new AttachmentManager.Builder(context, detail.getOrder().getOrder_type(),
                orderState, Constants.OrderFragmentType.DETAIL_ORDER, detail.getOrder_service().getServicer_company_id());
        service_video.setId(1160);
        // Views the AttachmentManager manages, handed to the builder in this order, starting with
        // the image, video and audio lists inside mediaView.
        List<ChoosableView> data = new ArrayList<>();
        data.add(mediaView.getImageListView());
        data.add(mediaView.getVideoListView());
        data.add(mediaView.getAudioListView());
        data.add(orderTagView);
        data.add(faultTypeView);
        data.add(productView);
        data.add(deviceView);
        data.add(remarkView);
        data.add(partsView);
        data.add(costView);
        data.add(service_pic);
        data.add(service_video);
        data.add(logisticsInfoViewCus);
        data.add(logisticsInfoView);

        // The media listener routes taps: a device opens the confirmation screen, order images and
        // videos open the pager over mediaView, and service images and videos open the detail
        // pager over the matching MediaDetailView.
        builder.setViews(data).
                setOrderDetail(detail).
                setAddInfoView(addInfoView).
                setMediaActionListener(new MediaActionListener() {
                    @Override
                    public void onDeviceClick(DeviceBean device) {
                        // Base type 1 and the tapped device are all the confirmation screen is
                        // given.
                        ConfirmCompanyBean bean = new ConfirmCompanyBean();
                        bean.setBasetype(1);
                        bean.setDevice(device);
                        startChildFragment(ConfirmedInfoFragment.newInstance(bean));
                    }

                    @Override
                    public void onImageClick(View v, int firstPosition, int itemPosition, MediaBean event, List datas, boolean isIntime) {
                        mediaViewPage.showMedia(v, itemPosition, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View v, int firstPosition, int itemPosition, MediaBean event, List datas, boolean isIntime) {
                        mediaViewPage.showMedia(v, itemPosition, MediaBean.TYPE.VIDEO, mediaView);
                    }

                    @Override
                    public void onServiceImageClick(View v, int firstPosition, int itemPosition, MediaBean event, List datas, boolean isIntime) {
                        // Service media go to showMediaDetail with each detail view's inner media
                        // view rather than mediaView.
                        mediaViewPage.showMediaDetail(v, itemPosition, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                    }

                    @Override
                    public void onServiceVideoClick(View v, int firstPosition, int itemPosition, MediaBean event, List datas, boolean isIntime) {
                        mediaViewPage.showMediaDetail(v, itemPosition, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
                    }
                });

        // build() has to come before initBbsView and before the money block below, both of which
        // use dealHelper.
        dealHelper = builder.build();


        // 基础信息
        // vip
        companyInfoView.setStar(detail.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(detail.getTop_title());
        companyInfoView.setExpedited(detail.getOrder_service().getExpedited());
        // 联系人信息
        companyInfoView.setUserName(detail.getOrder().getName());
        companyInfoView.setMobile(detail.getOrder().getMobile());
        companyInfoView.setPhone(detail.getOrder().getPhone_num());
        // 维修地址信息
        String address = GetLoctionAddressJsonUtil.getAddressAll(detail.getOrder().getProvince_name(), detail.getOrder().getCity_name(), detail.getOrder().getDistrict_name(), false)
                + detail.getOrder().getAddress();
        // getAddressAll turns the region names into one prefix, and the street address is appended
        // directly, with no separator added here.
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        // Both callbacks pass the string they receive straight to callPhone.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallMobile(String address) {
                callPhone(address);
            }

            @Override
            public void onCallPhone(String companyAddress) {
                callPhone(companyAddress);
            }
        });
        // The company tip opens the company screen with the whole detail.
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onTioClick() {
                startChildFragment(CompanyInfoFragment.newInstance(detail));
            }
        });


        describeView.setHeadVisibility(8, true);
        describeView.setTitleText("任务描述", 0);
        // 订单编号
        describeView.setOrderNum(detail.getOrder().getOrder_num());
        // 故障描述
        describeView.setOrderDescribe(detail.getOrder().getTrouble_describle());
        //故障图片
        describeView.setOrderPic((List) null);
        // The (List) cast above selects setOrderPic's List overload for the null argument, so the
        // description section gets no pictures; the order's media go to mediaView.setData below.
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);

        mediaView.setVisibility(View.VISIBLE);
        mediaView.setData(detail);
        mediaView.setVisibility(View.VISIBLE);

        // 挂单信息
        if (detail.getOrder_service().getOrder_hang() != null) {
            // The hang section shows only when the order service carries a hang record and is
            // hidden otherwise, so a reload without a hang record hides it again.
            OrderHangBean orderHangBean = detail.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            // 处理人
            hangInfoView.setUserName(orderHangBean.getUser_name());
            // 开始时间
            hangInfoView.setStartTimeTitle("挂单时间");
            // A time is formatted only when it is non-empty and not the string "0"; for example
            // "0" or "" shows the placeholder text instead of a date. The end time follows the
            // same rule, and the remark only the empty check.
            if (!TextUtils.isEmpty(orderHangBean.getStart_time()) && !"0".equals(orderHangBean.getStart_time()))
                hangInfoView.setStartTime(TimeUtils.getTime(orderHangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
            else
                hangInfoView.setStartTime("暂无");
            // 结束时间
            hangInfoView.setEndTimeTitle("结束时间");
            if (!TextUtils.isEmpty(orderHangBean.getEnd_time()) && !"0".equals(orderHangBean.getEnd_time()))
                hangInfoView.setEndTime(TimeUtils.getTime(orderHangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
            else
                hangInfoView.setEndTime("暂无");
            // 挂单原因
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            if (!TextUtils.isEmpty(orderHangBean.getRemark()))
                hangInfoView.setDetail(orderHangBean.getRemark());
            else
                hangInfoView.setDetail("暂无");
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }
        // 是否为转单
        if (detail.getOrder_service().getTransfer_in() == 1 && detail.getOrder_service().getTransfer_in_from() != null) {
            // The transfer-in section needs both transfer_in equal to 1 and a non-null source
            // record; its company, person, time and price come from the company that transferred
            // the order in.
            TransferInFromBean transferInFromBean = detail.getOrder_service().getTransfer_in_from();
            // 公司名称
            transferInView.setCompanyName(transferInFromBean.getServicer_company_name());
            // 维修负责人
            transferInView.setUser(transferInFromBean.getServicer_user_name(),
                    transferInFromBean.getServicer_user_mobile(),
                    transferInFromBean.getServicer_user_phone_num());
            // 转单时间
            transferInView.setTime(transferInFromBean.getDeal_time());
            // 转单费用
            transferInView.setMoney(transferInFromBean.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);
        }

        companyNameView.setCompany_name(detail.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);

        // 轨迹信息
        if (detail.getOrder_service() != null &&
                detail.getOrder_service().getIs_task_visit() == 1 &&
                detail.getOrder_service().getIs_open_trajectory() == 1) {
            // The track entry needs both the task-visit flag and the trajectory flag to be 1; if
            // either is not, the entry is hidden and no map can be opened.
            trackView.bindClick("工程师轨迹", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startChildFragment(MapFragment.newInstance(detail));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        } else {
            trackView.setVisibility(View.GONE);
        }

        // 期望上门时间
        apointmentTimeView.setAppointmentTime(detail.getOrder().getAppointment_time());

        // The customer's expected time is always passed on, while the servicer's appointment row
        // shows only when that string is non-empty.
        if (!TextUtils.isEmpty(detail.getOrder_service().getServicer_appointment_time())) {
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(detail.getOrder_service().getServicer_appointment_time());
        } else {
            ll_appointment_time.setVisibility(View.GONE);
        }

        sn.setSN(detail.getOrder().getDevice_sn());
        // initBbsView gets the DEAL_ORDER type, the servicer company id and a click handler that
        // opens the board screen; the next line hides the view, so this screen does not show it
        // after a load.
        dealHelper.initBbsView(Constants.OrderFragmentType.DEAL_ORDER, detail.getCompanyId(), bbsView, detail, this, new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean detail) {
                startChildFragment(BbsFragment.newInstance(detail));
            }
        });
        bbsView.setVisibility(View.GONE);

        // 客户抱怨
        complainView.setVisibility(View.GONE);

        // The video-call entry needs a non-empty record list. Its label uses only the first
        // record's detail, and tapping it opens the progress screen with the order.
        if (detail != null && detail.getOrder_service() != null &&
                detail.getOrder_service().getRtc_record_list() != null &&
                detail.getOrder_service().getRtc_record_list().size() > 0) {
            videoCallView.bindOrder("远程视频:" + detail.getOrder_service().getRtc_record_list().get(0).getDetail(), detail);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View view, OrderDetailBean detail) {
                    startChildFragment(VideoCallProgressFragment.newInstance(detail, 1));
                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);
        }

        // 询价单
        inquiryView.bindOrder("报价单", detail);
        inquiryView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View v, OrderDetailBean detail) {
                startChildFragment(InquiryFragment.newInstance(detail, true));
            }
        });
        // The inquiry entry is always bound, but its visibility follows the inquiry permission for
        // this order, checked again on every load.
        if (App.getPermission().hasInquiryPermission(detail)) {
            inquiryView.setVisibility(View.VISIBLE);
        } else {
            inquiryView.setVisibility(View.GONE);
        }

        //客户评价
        if (detail.getOrder().getOrder_evaluate() != null) {
            // The customer evaluation shows when the order has one; the servicer evaluation below
            // needs a non-empty list.
            evaluatedView.setTitle("客户评价");
            evaluatedView.setEvaluated(detail.getOrder().getOrder_evaluate());
            evaluatedView.setVisibility(View.VISIBLE);
        } else {
            evaluatedView.setVisibility(View.GONE);
        }
        if (detail.getOrder_service().getOrder_service_evaluate() != null &&
                detail.getOrder_service().getOrder_service_evaluate().size() > 0) {
            cueEvaluatedView.setTitle("维修方评价");
            // Only the first entry's user name goes into the title; an empty evaluation list
            // hides the view instead.
            cueEvaluatedView.setTitleRight(detail.getOrder_service().getOrder_service_evaluate().get(0).getEvaluate_user_name());
            cueEvaluatedView.setEvaluated(detail.getOrder_service().getOrder_service_evaluate());
            cueEvaluatedView.setVisibility(View.VISIBLE);
        } else {
            cueEvaluatedView.setVisibility(View.GONE);
        }

        //详情中展示
        BigDecimal money_all = new BigDecimal(0);
        // Both visibilities start at GONE, so a module the helper did not create counts as hidden
        // when deciding whether to show the money panel.
        int model_money, model_cost;
        model_money = model_cost = View.GONE;
        // The total adds the money module's sum and the cost module's sum; a missing module adds
        // nothing.
        if (dealHelper.getMoneyModule() != null) {
            money_all = money_all.add(dealHelper.getMoneyModule().getSum_money());
            model_money = dealHelper.getMoneyModule().getVisibility();
        }
        if (dealHelper.getCostModule() != null) {
            money_all = money_all.add(dealHelper.getCostModule().getSumMoney());
            model_cost = dealHelper.getCostModule().getVisibility();
        }
        // A positive total is rounded half-up to two places. For example, sums 10.5 and 2.125 give
        // 12.625, shown as "￥ 12.63"; a zero or negative total shows "￥ 0.00".
        if (money_all.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + money_all.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥ 0.00");
        }
        // The panel shows when either module is visible, even if the total is zero.
        if (model_money == View.VISIBLE || model_cost == View.VISIBLE) {
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText(R.string.money_title);
        } else {
            moneyLy.setVisibility(View.GONE);
        }

        // The listener hears about the order only after every section is filled, and only when one
        // has been set.
        if (orderDetailListener != null) {
            orderDetailListener.onOrderDetail(detail);
        }
    }

    /**
     * Reloads the same order when the argument flag under the base fragment's refresh key is set.
     * With no arguments or no flag, becoming visible loads nothing.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        if (getArguments() != null && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserId(context));
        }
    }

    /**
     * The action callbacks of the order-deal contract have empty bodies here, as do
     * showUnfinishTaskNum and onFailed, so a failure report changes nothing on screen.
     */
    @Override
    public void onNextSuccess(NextBean nextBean) {

    }

    @Override
    public void onAcceptSuccess() {

    }

    @Override
    public void onRefuseSuccess() {

    }

    @Override
    public void onSignInSuccess() {

    }

    @Override
    public void onStartSuccess() {

    }

    @Override
    public void onFinishSuccess() {

    }

    @Override
    public void showUnfinishTaskNum(UnfinishTaskNumReturnBean bean) {

    }

    @Override
    public void onNextFinish(NextBean nextBean) {

    }

    @Override
    public void onFailed(int code, String msg) {

    }

    @Override
    public void onNextWithCode(int code, NextBean bean) {

    }

    @Override
    public void onCloseSuccess() {

    }

    /**
     * A child result with code 0 reloads the order from the stored ids; any other code leaves the
     * screen as it is.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserId(context));
        }
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Releases mediaView after the base class's own teardown.
        mediaView.release();
    }

    /**
     * Every child screen opens through the parent fragment, so this fragment must be hosted inside
     * an OrderDetailParentFragment. Any other parent makes the cast throw ClassCastException, and
     * having no parent gives a NullPointerException on the call.
     */
    private void startChildFragment(me.yokeyword.fragmentation.SupportFragment request) {
        ((OrderDetailParentFragment) getParentFragment()).startFragment(request);
    }
}
