/*
 * Shows one order service for handling inside an OrderDealContainerFragment: the arguments carry
 * the service and company ids, initView asks the presenter for the order detail, and the
 * presenter's showOrderDetail callback fills every section and rebuilds the action bar through
 * updateDealViews. The loaded OrderDetailBean is kept in orderDetail and read by the click
 * handlers, so they expect a detail to have arrived first. Taking the order, assigning,
 * transferring, confirming and the toolbar menu actions pass a permission check before acting.
 * Most edits call the presenter or open a child screen, and the screen answers data changes by
 * reloading the whole detail.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.bean.AssingBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.OrderServiceListEntity;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.RtcRecordListBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.net.api.ApiClient;
import com.soltezo.fix.server.net.api.ComplaintApi;
import com.soltezo.fix.server.net.api.OrderApi;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AssignFragment;
import com.soltezo.fix.server.ui.fragment.common.BbsDetailFragment;
import com.soltezo.fix.server.ui.fragment.common.CompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.common.ComplainDetailFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.FaultTypeFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.NextFragment;
import com.soltezo.fix.server.ui.fragment.common.OrderDealFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.PartAddFragment;
import com.soltezo.fix.server.ui.fragment.common.PartEditFragment;
import com.soltezo.fix.server.ui.fragment.common.ShowMapFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.PartnerFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.citypickerview.CityPicker;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productpickerview.OrderTypePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.PickerCallbacks;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.FileUploader;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.NetworkUtils;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import rx.Subscriber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * View side of OrderDealContract, paired with InspectionOrderPresenter and OrderDealModel2.
 * Several contract callbacks are left empty here, and changes are handled by asking the presenter
 * for the full detail again instead of patching single views.
 */
public class OrderDealForTransferFragment extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealContract.OrderDealView {

    /**
     * Argument key for the callBack flag; factories that do not put it leave getBoolean in
     * initView returning false.
     */
    private static final String KEY_CALL_BACK = "OrderDealFragment_KEY_CALL_BACK";
    /**
     * Argument key for the deal mode; getInt yields 0, the normal mode, when a factory such as
     * newInstance or newInstanceWithIds leaves it out.
     */
    private static final String KEY_DEAL_MODE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdealfragment";

    public static final String KEY_ORDER_SERVICE_ID = "OrderDealFragment";
    public static final String KEY_COMPANY_ID = "OrderDealFragment_KEY_CID";
    /**
     * When this argument is true, onSupportVisible re-reads both ids from the arguments and
     * reloads, then sets it back to false so it acts once per setting.
     */
    public static final String KEY_COMPANY_ID_JPUSH = "orderdealfragment_key_cid_jpush";
    /**
     * When true, initView hides the title toolbar; among the factories here only
     * newInstanceForList puts it.
     */
    public static final String KEY_IS_TITLE_GONE = "orderdealfragment_KEY_IS_TITLE_GONE";

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;
    private List<MediaBean> mediaBeans;
    private String orderServiceId;
    private String companyId;
    private ActionPopupWindow actionPopup;
    /**
     * Rebuilt on every showOrderDetail call; the right button's required-attachment check and the
     * image-delete index lookup both go through the latest instance, so they rely on a detail
     * having been loaded.
     */
    private AttachmentManager attachmentManager;


    @BindView(R.id.f_order_deal_cus_appointment_time)
    CompanyNameView apointmentTimeView;

    /**
     * The picker, selectedOrderType, orderTypeId and orderTypeName hold the department chosen for
     * taking the order oneself; initOrderTypes resets them on each load and the picker callback
     * overwrites them.
     */
    private OrderTypePickerView orderTypePicker;
    private OrderTypeBean selectedOrderType;
    private String orderTypeName, orderTypeId;
    /**
     * Appointment text from the picker or copied from the order service in updateDealViews; the
     * take, assign and transfer actions refuse to go on while it is empty if the permission layer
     * requires an appointment, and showAssignSelfDialog parses it to epoch seconds.
     */
    private String appointmentTime;

    /**
     * Takes both ids from the order service of an already loaded detail; no deal mode is stored,
     * so the screen runs in normal mode.
     */
    public static OrderDealForTransferFragment newInstance(OrderDetailBean bean, boolean callBack) {
        OrderDealForTransferFragment fragment = new OrderDealForTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getOrder_service().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getOrder_service().getServicer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance, but the ids come from the dispose_next part of the NextBean, which has
     * to be non-null.
     */
    public static OrderDealForTransferFragment newInstanceFromNext(NextBean bean, boolean callBack) {
        OrderDealForTransferFragment fragment = new OrderDealForTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getDispose_next().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getDispose_next().getServicer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Stores the mode, so 1 shows the complaint section and skips the forced no-permission dialog;
     * initView still sets its own toolbar title.
     */
    public static OrderDealForTransferFragment newInstanceWithMode(OrderDetailBean bean, int mode) {
        OrderDealForTransferFragment fragment = new OrderDealForTransferFragment();
        fragment.titleText = "订单处理";
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getOrder_service().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getOrder_service().getServicer_company_id());
        bundle.putInt(KEY_DEAL_MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list's pager goes on this instance only; once the view is made, the base class's own
     * pager (media_view_pager) takes its place, as for the instances of the other factories.
     */
    public static OrderDealForTransferFragment newInstanceForList(OrderServiceListEntity entity, int mode, boolean isTitleGone, MediaViewPage mediaViewPage) {
        OrderDealForTransferFragment fragment = new OrderDealForTransferFragment();
        fragment.titleText = entity.getOrder_servicer_company_name();
        fragment.mediaViewPage = mediaViewPage;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, entity.getOrder_service_id());
        bundle.putString(KEY_COMPANY_ID, entity.getOrder_servicer_company_id());
        bundle.putInt(KEY_DEAL_MODE, mode);
        bundle.putBoolean(KEY_IS_TITLE_GONE, isTitleGone);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries only the two ids, so callBack reads false and the mode reads 0.
     */
    public static OrderDealForTransferFragment newInstanceWithIds(String orderServiceId, String companyId) {
        OrderDealForTransferFragment fragment = new OrderDealForTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, orderServiceId);
        bundle.putString(KEY_COMPANY_ID, companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the arguments from the order service id and company id of an IM bean; flags and mode
     * take their defaults.
     */
    public static OrderDealForTransferFragment newInstanceFromIm(IMBean bean) {
        OrderDealForTransferFragment fragment = new OrderDealForTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getOrder_service_id());
        bundle.putString(KEY_COMPANY_ID, bean.getCompany_id());
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.f_order_deal_ly)
    LinearLayout dealLy;//接单布局
    @BindView(R.id.f_order_btn_ly)
    LinearLayout btnLy;
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;//显示金额布局
    @BindView(R.id.f_order_deal_self)
    LinearLayout self;
    @BindView(R.id.f_order_deal_assign)
    LinearLayout assign;
    @BindView(R.id.f_order_deal_titl_tip)
    TextView topTip;//标题下的tip
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;//顶部
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;//故障描述和图片
    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;//故障描述媒体文件
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;//维修图片
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;//维修视频
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;
    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;
    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;
    @BindView(R.id.f_order_deal_track)
    BBSView trackView;
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;
    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;//跟进
    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;//询价
    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;

    //订单处理
    @BindView(R.id.f_order_deal_btn)
    TextView oneBtn; //一个按键
    @BindView(R.id.f_order_left_btn)
    TextView leftBtn; //左按键
    @BindView(R.id.f_order_deal_money)
    TextView money;//金额
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;
    @BindView(R.id.f_order_right_btn)
    TextView rightBtn;//右按键

    //处理过程中用到的View
    @BindView(R.id.f_order_deal_turn)
    LinearLayout turn;
    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;
    @BindView(R.id.f_order_deal_img_appointment_time_next)
    ImageView img_appointment_next;
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;//加急布局

    private boolean callBack = false;
    private boolean titleGone = false;//标题是否隐藏  默认为false
    /**
     * Starts true, so the states that show the two bottom buttons keep the take/assign layout
     * hidden until the left button sets this false; as a field it keeps that choice across detail
     * reloads.
     */
    private boolean dealHidden = true;
    /**
     * Departments of type 2 in the servicing company, built by initOrderTypes; with more than one
     * entry the take action makes the user pick one first.
     */
    private List<OrderTypeBean> orderTypes;
    /**
     * Cleared once the user confirms the previous-handler dialog, so later reloads do not ask
     * again while this fragment instance lives.
     */
    private boolean showOwnerWarning = true;
    /**
     * Shared by the upload callbacks of one image batch: every callback adds to uploadCount,
     * successful ones append a path and a comma, and the batch is saved when the count reaches the
     * number of files.
     */
    private String uploadedPaths;
    private int dealMode = 0;//0 为普通模式  1为投诉模式

    /**
     * Entries for the toolbar's more menu; updateDealViews refills it according to the state type
     * and the popup reads it when tapped, with each MenuBean id choosing the action.
     */
    List<MenuBean> menuItems = new ArrayList<>();
    private int uploadCount = 0;
    /**
     * Null until the presenter calls showOrderDetail; the click handlers dereference it, so user
     * actions are expected only after the first load.
     */
    private OrderDetailBean orderDetail;


    @Override
    protected int getLayoutId() {
        return R.layout.f_order_deal;
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this, model);
    }

    @Override
    protected void initView() {
        // Reads the arguments; missing flags read as false and a missing mode as 0.
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        dealMode = getArguments().getInt(KEY_DEAL_MODE);
        titleToolbar.setTitle("订单处理");
        orderServiceId = getArguments().getString(KEY_ORDER_SERVICE_ID);
        companyId = getArguments().getString(KEY_COMPANY_ID);
        // The load is asynchronous and its result arrives in showOrderDetail; no section is filled
        // until then.
        presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
        titleGone = getArguments().getBoolean(KEY_IS_TITLE_GONE);
        if (titleGone){
            titleToolbar.setVisibility(View.GONE);
        }else{
            titleToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Handles the bottom bar and the appointment row. The take, assign and transfer branches each
     * insist on an appointment first whenever isAppointmentRequired says so for this order type
     * and company.
     */
    @OnClick({R.id.f_order_deal_assign, R.id.f_order_deal_img_appointment_time_next, R.id.f_order_deal_self, R.id.f_order_deal_turn, R.id.f_order_left_btn, R.id.f_order_right_btn, R.id.f_order_deal_tv_appointment_time})
    public void onClick(View view) {
        switch (view.getId()) {
            //自己接单
            case R.id.f_order_deal_self:
                // An empty or null appointmentTime blocks the action only when an appointment is
                // required; otherwise the flow continues without a time.
                if (TextUtils.isEmpty(appointmentTime) && App.getPermission().isAppointmentRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                    showToast("请选择预约时间");
                    return;
                }
                // With two or more departments the user picks one and the picker then opens the
                // dialog; with zero or one the dialog opens directly with whatever initOrderTypes
                // left in orderTypeId: empty, the single preselected department, or still null if
                // no department list was ever found.
                if (checkPermission(350)) {
                    if (orderTypes != null && orderTypes.size() > 1) {
                        showOrderTypePicker();
                    } else {
                        showAssignSelfDialog(orderTypeId, orderTypeName);
                    }
                }
                break;
            // 指派给其他人
            case R.id.f_order_deal_assign:
                if (TextUtils.isEmpty(appointmentTime) && App.getPermission().isAppointmentRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                    showToast("请选择预约时间");
                    return;
                }
                // The time is written into the shared detail before AssignFragment is opened with
                // that same bean, so the assign screen receives the current pick.
                orderDetail.getOrder_service().setServicer_appointment_time(appointmentTime);
                if (checkPermission(351))
                    startFragment(AssignFragment.newInstance(AssignFragment.AssignType.SERVICE, orderDetail));
                break;
            //选择时间
            case R.id.f_order_deal_tv_appointment_time:
            case R.id.f_order_deal_img_appointment_time_next:
                // The picker only opens when the appointment may be edited for this order type and
                // company, and a new picker is built on every tap.
                if (App.getPermission().canEditAppointment(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                    CityPicker cityPicker = new CityPicker.Builder(activity)
                            .textSize(20)
                            .backgroundColor(Color.argb(160, 0, 0, 0))
                            .visibleItemsCount(10)
                            .build();
                    cityPicker.show();

                    cityPicker.setOnCityPickListener(new CityPicker.OnCityPickListener() {
                        @Override
                        public void onPicked(String... str) {
                            // The first picked string becomes both the shown text and
                            // appointmentTime; showAssignSelfDialog appends ":00" and parses it as
                            // yyyy-MM-dd HH:mm:ss, so the picker's value is expected in yyyy-MM-dd
                            // HH:mm form. Cancelling keeps the previous value.
                            appointmentTime = str[0];
                            tv_appointment_time.setText(str[0]);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.f_order_deal_turn:
                if (TextUtils.isEmpty(appointmentTime) && App.getPermission().isAppointmentRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                    showToast("请选择预约时间");
                    return;
                }
                // As in the assign branch, the partner screen gets the appointment through the
                // shared orderDetail bean.
                orderDetail.getOrder_service().setServicer_appointment_time(appointmentTime);
                if (checkPermission(352))
                    startFragment(PartnerFragment.newInstance(3, orderDetail));
                break;
            // Shows the take/assign layout in place of the two buttons and records it in
            // dealHidden, so a later reload keeps it open.
            case R.id.f_order_left_btn:
                dealHidden = false;
                dealLy.setVisibility(View.VISIBLE);
                btnLy.setVisibility(View.GONE);
                break;
            case R.id.f_order_right_btn:
                if (checkPermission(353)) {
                    // checkRequired returns -1 when every required attachment is present; any
                    // other value is an index whose tip is shown as a toast, and an empty tip
                    // shows nothing.
                    int index = attachmentManager.checkRequired();
                    if (index == -1) {
                        // The unfinished task count is compared as the string "0"; any other value
                        // asks for confirmation before FinishFragment opens.
                        if (orderDetail.getOrder_service().getUnfinish_order_task_num().equals("0")) {
                            startFragment(FinishFragment.newInstance(FinishFragment.FinishType.ORDER, orderDetail));
                        } else {
                            currentDialog = DialogUtils.createConfirmDialog(activity, "", "该订单下有任务未完成，是否继续代客确认", "取消", "确定", new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onCancelClick(ConfirmDialog dialog, View view) {
                                    super.onCancelClick(dialog, view);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirmClick(ConfirmDialog dialog, View view) {
                                    super.onConfirmClick(dialog, view);
                                    dialog.dismiss();
                                    startFragment(FinishFragment.newInstance(FinishFragment.FinishType.ORDER, orderDetail));
                                }
                            });
                            currentDialog.show();
                        }
                    } else {
                        String errMsg = attachmentManager.getRequiredTip(index);
                        if (!TextUtils.isEmpty(errMsg))
                            showToast(errMsg);
                    }
                }
                break;
        }
    }

    /**
     * Scans the user's stored companies for targetCompanyId and returns that company's department
     * list. If several entries share the id the last one wins, and no match gives null, which
     * initOrderTypes treats like an empty list. targetCompanyId must not be null, because equals
     * is called on it.
     */
    private List<DepartmentBean> getDepartments(String targetCompanyId) {
        List<DepartmentBean> result = null;
        List<CompanyBean> companyBeans = UserUtils.getCompanyList(activity);
        for (CompanyBean company : companyBeans) {
            if (targetCompanyId.equals(company.getId())) {
                result = company.getDept_list();
            }
        }
        return result;
    }

    /**
     * Builds a new picker over orderTypes each time and restores the previous pick; choosing a
     * department stores it as the selection and goes straight to the confirmation dialog.
     */
    private void showOrderTypePicker() {
        orderTypePicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, orderTypes, 0);
        orderTypePicker.setTitle("选择部门");
        if (selectedOrderType != null)
            orderTypePicker.setSelectedItem(selectedOrderType);
        orderTypePicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPicked(OrderTypeBean orderTypeBean) {
                selectedOrderType = orderTypeBean;
                // The department id is turned into text by concatenation, since the dialog and the
                // AssingBean constructor take string ids.
                orderTypeId = "" + orderTypeBean.getOrdertype();
                orderTypeName = orderTypeBean.getName();
                showAssignSelfDialog(orderTypeId, orderTypeName);
            }
        });
        orderTypePicker.show();
    }

    /**
     * Keeps only departments whose type is 2, turning each into an OrderTypeBean whose ordertype
     * holds the dept id. A null or empty input leaves orderTypes empty and drops the picker, but
     * keeps orderTypeId and orderTypeName from before.
     */
    private void initOrderTypes(List<DepartmentBean> departmentBeans) {
        orderTypes = new ArrayList<>();
        if (departmentBeans != null && departmentBeans.size() > 0) {
            for (DepartmentBean department : departmentBeans) {
                if (department.getDept_type() == 2) {
                    OrderTypeBean orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(department.getName());
                    orderTypeBean.setOrdertype(department.getDept_id());
                    orderTypes.add(orderTypeBean);
                }
            }
            // Example: departments of types 2, 1 and 2 give two entries, so the selection is
            // cleared to empty strings and onClick shows the picker; types 1 and 2 give one entry,
            // which is preselected so the take action can skip the picker.
            if (orderTypes.size() == 1 && orderTypes.get(0) != null) {
                selectedOrderType = orderTypes.get(0);
                orderTypeId = "" + orderTypes.get(0).getOrdertype();
                orderTypeName = orderTypes.get(0).getName();
            } else {
                selectedOrderType = null;
                orderTypeId = "";
                orderTypeName = "";
            }
        } else {
            orderTypePicker = null;
        }
    }

    /**
     * Shows the current user's card with name, avatar, unfinished count and score, and on confirm
     * posts an assignment of this order service to that user through presenter.assignOrder. typeId
     * decides whether a department is attached to the work user.
     */
    private void showAssignSelfDialog(String typeId, String typeName) {
        ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.d_assign_self, null);
        NameImage image = (NameImage) view.findViewById(R.id._d_assing_img);
        TextView name = (TextView) view.findViewById(R.id._d_assing_name);
        TextView score = (TextView) view.findViewById(R.id._d_assing_score);
        TextView order = (TextView) view.findViewById(R.id._d_assing_order);
        LinearLayout call = (LinearLayout) view.findViewById(R.id._d_assing_call);

        name.setText(UserUtils.getUserName(activity));
        image.setNameAndImage(UserUtils.getUserName(activity), UserUtils.getUserAvatar(activity));
        // The unfinished count and score come from the user_self part of the detail; a null or
        // empty score hides the score line.
        order.setText("未完成：" + orderDetail.getUser_self().getUser().getTask_unfinish_count());
        if (orderDetail.getUser_self().getUser().getScore() == null || TextUtils.isEmpty(orderDetail.getUser_self().getUser().getScore())) {
            score.setVisibility(View.GONE);
        } else {
            score.setVisibility(View.VISIBLE);
            score.setText(orderDetail.getUser_self().getUser().getScore() + "分");
        }

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialNumber(UserUtils.getUserMobile(activity));
            }
        });

        builder.setTitle("指派给自己").setCancelText("取消").setConfirmText("确认").setContentView(view).setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancelClick(ConfirmDialog dialog, View view) {
                super.onCancelClick(dialog, view);
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(ConfirmDialog dialog, View view) {
                super.onConfirmClick(dialog, view);

                List<AssingBean> beans = new ArrayList<>();
                // A null or empty typeId sends the user without any department fields.
                if (!TextUtils.isEmpty(typeId))
                    beans.add(new AssingBean(UserUtils.getUserId(activity), UserUtils.getUserName(activity), typeId, typeName));
                else
                    beans.add(new AssingBean(UserUtils.getUserId(activity), UserUtils.getUserName(activity)));
                Map<String, String> params = new HashMap<>();
                params.put("user_id", UserUtils.getUserId(activity));
                params.put("user_name", UserUtils.getUserName(activity));
                params.put("company_id", orderDetail.getCompanyId());
                // work_user carries the one-element assignee list as JSON, next to the user and
                // company ids.
                params.put("work_user", JsonUtil.toJson((Object) beans));
                // The expedited flag is sent only when the switch row was visible at load time, as
                // showOrderDetail recorded in sbVisibility, and then it mirrors the switch as "1"
                // or "0".
                if (orderDetail.isSbVisibility()) {
                    if (orderDetail.isSbIsChecked()) {
                        params.put("expedited", "1");
                    } else {
                        params.put("expedited", "0");
                    }
                }

                // The appointment text gets ":00" appended, is parsed in the device's default time
                // zone and sent as epoch seconds, milliseconds divided by 1000. A parse failure is
                // only logged, and the time is then left out of the request.
                if (!TextUtils.isEmpty(appointmentTime)) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = format.parse(appointmentTime + ":00");
                        long currentTime = date.getTime() / 1000;
                        params.put("servicer_appointment_time", currentTime + "");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                presenter.assignOrder(orderDetail.getOrder_service().getId(), params);
            }
        });
        currentDialog = builder.build();
        currentDialog.show();
    }

    /**
     * 检查权限  处理权限弹框的弹出
     *
     * @param permissionCode
     * @return true->表示有权限   false->表示没有权限且弹出dialog
     */
    private boolean checkPermission(int permissionCode) {
        boolean result = false;
        // Uses the company-wide hasPermission call, a separate call from the per-order-type
        // hasOrderPermission that updateDealViews uses to show the buttons. The forced dialog only
        // dismisses itself, so the screen stays open.
        if (!App.getPermission().hasPermission(orderDetail.getCompanyId(), permissionCode)) {
            ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
            builder.setTitle("您没有该订单处理权限");
            builder.setShowCancel(false);
            builder.setConfirmText("我知道了");
            builder.setMode(ConfirmDialog.DialogMode.FORCE);
            builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirmClick(ConfirmDialog dialog, View view) {
                    super.onConfirmClick(dialog, view);
                    dialog.dismiss();
                }
            });
            currentDialog = builder.build();
            currentDialog.show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 处理接单/处理按钮的显示及相关按钮显示
     */
    private void updateDealViews() {
        // The appointment row is editable, with arrow and loaded value, only when editing is
        // allowed and the service is pending; otherwise it is read-only, and it is hidden when the
        // service has no appointment time. In both visible cases appointmentTime is reset from the
        // server value, so a reload discards an unsaved pick.
        if (App.getPermission().canEditAppointment(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())
                && OrderStateUtils.isPending(orderDetail.getOrder_service().getState())) {

            img_appointment_next.setVisibility(View.VISIBLE);
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(orderDetail.getOrder_service().getServicer_appointment_time());
            appointmentTime = orderDetail.getOrder_service().getServicer_appointment_time();
        } else {
            img_appointment_next.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_appointment_time())) {
                ll_appointment_time.setVisibility(View.VISIBLE);
                tv_appointment_time.setText(orderDetail.getOrder_service().getServicer_appointment_time());
                appointmentTime = orderDetail.getOrder_service().getServicer_appointment_time();
            } else {
                ll_appointment_time.setVisibility(View.GONE);
            }
        }
        // Without permission 340 for the company every action area is hidden; in normal mode a
        // forced dialog also sends the user back, while mode 1 stays on the screen without
        // actions.
        if (!App.getPermission().hasPermission(orderDetail.getCompanyId(), 340)) {

            //处理无权限
            if (dealMode != 1) {
                ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
                builder.setTitle("您没有该订单处理权限");
                builder.setShowCancel(false);
                builder.setConfirmText("我知道了");
                builder.setMode(ConfirmDialog.DialogMode.FORCE);
                builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirmClick(ConfirmDialog dialog, View view) {
                        super.onConfirmClick(dialog, view);
                        dialog.dismiss();
                        activity.onBackPressed();
                    }
                });
                currentDialog = builder.build();
                currentDialog.show();
            }
            dealLy.setVisibility(View.GONE);
            btnLy.setVisibility(View.GONE);
            moneyLy.setVisibility(View.GONE);
        } else {
            //指派给其他人  自己接单
            boolean showSelf = false, showAssign = false, showPartners = false;
            if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 350)) {
                self.setVisibility(View.VISIBLE);
                showSelf = true;
            } else {
                self.setVisibility(View.GONE);
            }

            if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 351)) {
                assign.setVisibility(View.VISIBLE);
                showAssign = true;
            } else {
                assign.setVisibility(View.GONE);
            }
            // Transfer to a partner also needs no unfinished tasks and fewer than three entries in
            // order_service_list: with two entries it is shown, with three it is hidden.
            if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 352) && orderDetail.getOrder_service().getUnfinish_order_task_num().equals("0") && orderDetail.getOrder_service_list().size() < 3) {

                turn.setVisibility(View.VISIBLE);
                showPartners = true;
            } else {
                turn.setVisibility(View.GONE);
            }
            if (!showSelf && !showAssign && !showPartners) {
                dealLy.setVisibility(View.GONE);
            }
            // State types 1, 2, 4, 8 and 5 rebuild the more menu from permissions and may warn
            // about a previous handler; type 6 offers only deletion; other types hide the take
            // layout, left button and transfer option and leave menuItems as they were.
            switch (OrderStateUtils.getStateType(orderDetail.getOrder_service().getState())) {
                // Type 1 shows the take layout directly with no two-button row, and it is the only
                // type that makes the expedite switch row visible.
                case 1:
                    showHandlerWarning();
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 361))
                        menuItems.add(new MenuBean("挂单", 0));
                    if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 360))
                        menuItems.add(new MenuBean("关闭订单", 1));
                    if (App.getPermission().hasFunction(orderDetail.getCompanyId(), 391))
                        menuItems.add(new MenuBean("远程视频", 3));
                    if (!showSelf && !showAssign && !showPartners) {
                        dealLy.setVisibility(View.GONE);
                    } else {
                        dealLy.setVisibility(View.VISIBLE);
                    }
                    btnLy.setVisibility(View.GONE);
                    switchButtonLy.setVisibility(View.VISIBLE);
                    break;
                // Types 2 and 4 fall through to 8 and share its handling: the two-button row shows
                // until the left button sets dealHidden to false.
                case 2:

                case 4:

                case 8:
                    showHandlerWarning();
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 361))
                        menuItems.add(new MenuBean("挂单", 0));
                    if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 360))
                        menuItems.add(new MenuBean("关闭订单", 1));
                    if (App.getPermission().hasFunction(orderDetail.getCompanyId(), 391))
                        menuItems.add(new MenuBean("远程视频", 3));

                    if (dealHidden) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {
                        if (!showSelf && !showAssign && !showPartners) {
                            dealLy.setVisibility(View.GONE);
                        } else {
                            dealLy.setVisibility(View.VISIBLE);
                        }
                        btnLy.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    menuItems.add(new MenuBean("删除订单", 2));
                    break;
                // Type 5 handles the buttons like type 8 but offers no hang-up entry in the menu.
                case 5:
                    showHandlerWarning();
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 360))
                        menuItems.add(new MenuBean("关闭订单", 1));
                    if (App.getPermission().hasFunction(orderDetail.getCompanyId(), 391))
                        menuItems.add(new MenuBean("远程视频", 3));
                    if (dealHidden) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {
                        if (!showSelf && !showAssign && !showPartners) {
                            dealLy.setVisibility(View.GONE);
                        } else {
                            dealLy.setVisibility(View.VISIBLE);
                        }
                        btnLy.setVisibility(View.GONE);
                    }
                    break;
                default:
                    dealLy.setVisibility(View.GONE);
                    leftBtn.setVisibility(View.GONE);
                    turn.setVisibility(View.GONE);
            }
            // A second pass decides the right button: for types 2 to 5 it needs the servicer
            // permission and a transfer_in value other than 1, while every other type shows it
            // unconditionally, though btnLy may still be hidden by the first switch.
            switch (OrderStateUtils.getStateType(orderDetail.getOrder_service().getState())) {
                case 2:
                case 3:
                case 4:
                case 5:
                    if (App.getPermission().hasServicerPermission(orderDetail.getOrder_service().getServicer_company_id(), 353, orderDetail.getOrder().getOrder_type())) {
                        if (orderDetail.getOrder_service().getTransfer_in() != 1) {
                            rightBtn.setText("代客确认");
                            rightBtn.setVisibility(View.VISIBLE);
                            btnLy.setVisibility(View.VISIBLE);
                        } else
                            rightBtn.setVisibility(View.GONE);
                    } else {
                        rightBtn.setVisibility(View.GONE);
                    }

                    break;
                default:
                    rightBtn.setText("代客确认");
                    rightBtn.setVisibility(View.VISIBLE);
                    break;
            }

            //显示的金额文字
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText(R.string.money_title);


            // Menus are cleared on each call so reloads do not stack icons; the more icon is added
            // only with permission 340 for the order type and at least one menu item.
            titleToolbar.clearMenus();
            if (!App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 340)) {

            } else if (menuItems.size() > 0) {
                titleToolbar.addMenu(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                    @Override
                    public void onClick(View view) {
                        // Each tap builds a new popup over the current menuItems. MenuBean ids 0,
                        // 1 and 2 open the HANGUP, CLOSE and DELETE screens, the first two after
                        // rechecking their permission, and id 3 starts a video call.
                        actionPopup = new ActionPopupWindow(activity, menuItems, new BaseListAdapter.MenuItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object data, List mList) {
                                actionPopup.dismiss();
                                switch (((MenuBean) data).getId()) {
                                    case 0:
                                        if (checkPermission(361))
                                            startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP, orderDetail));
                                        break;
                                    case 1:
                                        if (checkPermission(360))
                                            startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetail));
                                        break;
                                    case 2:
                                        startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetail));
                                        break;
                                    case 3:
                                        // Off Wi-Fi the user confirms in the network tip dialog
                                        // before the call starts, and cancelling just closes it.
                                        if (!NetworkUtils.isWifi(activity)) {
                                            showNetworkTipDialog(new ConfirmDialog.ConfirmDialogListener() {
                                                @Override
                                                public void onCancelClick(ConfirmDialog dialog, View view) {
                                                    super.onCancelClick(dialog, view);
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onConfirmClick(ConfirmDialog dialog, View view) {
                                                    super.onConfirmClick(dialog, view);
                                                    dialog.dismiss();
                                                    startVideoCall();
                                                }
                                            });

                                        } else {
                                            startVideoCall();
                                        }
                                        break;
                                }
                            }
                        });
                        actionPopup.show(view);
                    }
                });
            }

        }
    }

    /**
     * 开始视频通话
     */
    private void startVideoCall() {
        // Requests a room token for this order service. A type 0 reply with a non-empty token
        // opens VideoCallFragment with the token marked state 0, type 1 reports the server error,
        // and any other type or an empty token leads nowhere.
        Map<String, String> params = new HashMap<>();
        params.put("order_service_id", orderDetail.getOrder_service().getId());
        params.put("company_id", companyId);
        params.put("user_id", UserUtils.getUserId(activity));
        params.put("source", "order_task");
        params.put("type", "1");
        OrderApi.getRoomToken(orderServiceId, params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((NetReturnBean) o);
            }

            @Override
            public void onStart() {
                super.onStart();
                OrderDealForTransferFragment.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                OrderDealForTransferFragment.this.onNetError(e);
            }

            public void handleResult(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        RoomTokenBean roomTokenBean = JSONObject.parseObject(netReturnBean.getJson(), RoomTokenBean.class);
                        if (!TextUtils.isEmpty(roomTokenBean.getRoomToken())) {
                            roomTokenBean.setState(0);
                            startFragment(VideoCallFragment.newInstance(orderDetail, roomTokenBean));
                        }
                        break;
                    case 1:
                        OrderDealForTransferFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * 显示接单告知
     */
    private void showHandlerWarning() {
        // Returns without a dialog when the detail, its service or the servicer user id is missing
        // or empty.
        if (orderDetail == null || orderDetail.getOrder_service() == null || orderDetail.getOrder_service().getServicer_user_id() == null ||
                TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_user_id())) {
            return;
        }
        // Warns only while showOwnerWarning is set and the service already has a handler id that
        // is neither "0" nor the current user; the dialog is forced and not cancelable, so the
        // user must continue or leave.
        if (showOwnerWarning && !orderDetail.getOrder_service().getServicer_user_id().equals("0") && !orderDetail.getOrder_service().getServicer_user_id().equals(UserUtils.getUserId(activity))) {
            ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dv_text, null);
            TextView textView = (TextView) view.findViewById(R.id.dv_text);
            // nameStr keeps its trailing newline so the spans line up: the prefix, ten characters
            // with its newline, is black, the name and newline take the highlight colour, the rest
            // is black again. For a four-character name the highlight covers offsets 10 to 15.
            String nameStr = orderDetail.getOrder_service().getServicer_user_name() + "\n";
            String content = "此订单上次处理人是\n" + nameStr + "是否继续处理？";
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, "此订单上次处理人是\n".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(0xfff7534f), "此订单上次处理人是\n".length(), "此订单上次处理人是\n".length() + nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.BLACK), "此订单上次处理人是\n".length() + nameStr.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(style);
            builder.setContentView(view);
            builder.setCancelable(false);
            builder.setCancelText("取消");
            builder.setConfirmText("继续处理");
            builder.setMode(ConfirmDialog.DialogMode.FORCE);
            builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancelClick(ConfirmDialog dialog, View view) {
                    super.onCancelClick(dialog, view);
                    dialog.dismiss();
                    // Cancelling leaves the screen; only confirming clears showOwnerWarning.
                    activity.onBackPressed();
                }

                @Override
                public void onConfirmClick(ConfirmDialog dialog, View view) {
                    super.onConfirmClick(dialog, view);
                    dialog.dismiss();
                    showOwnerWarning = false;
                }
            });
            currentDialog = builder.build();
            currentDialog.show();
        }
    }

    /**
     * Returns null before the first load has reached showOrderDetail.
     */
    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        bean.setCompanyId(bean.getOrder_service().getServicer_company_id());
        bean.setCompanyName(bean.getOrder_service().getServicer_company_name());
        orderDetail = bean;
        topTip.setVisibility(View.VISIBLE);
        if (mediaBeans == null) {
            mediaBeans = new ArrayList<>();
        }
        updateDealViews();
        // dealType stays 0 when the detail has no order task.
        int dealType = 0;
        if (bean.getOrder_task() != null) {
            dealType = bean.getOrder_task().getDeal_type();
        }
        initOrderTypes(getDepartments(bean.getCompanyId()));
        // The attachment mode is DEAL_ORDER only when process_order_service_id is "0" and the
        // service is no longer pending; otherwise it is DETAIL_ORDER.
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity,
                bean.getOrder().getOrder_type(),
                dealType,
                bean.getOrder_service().getProcess_order_service_id().equals("0") && !OrderStateUtils.isPending(bean.getOrder_service().getState()) ? Constants.OrderFragmentType.DEAL_ORDER : Constants.OrderFragmentType.DETAIL_ORDER,
                bean.getOrder_service().getServicer_company_id()
        );
        service_video.setId(1160);
        // These views go to the AttachmentManager builder together with the detail, the add-info
        // view and the action listener below.
        List<ChoosableView> choosableViews = new ArrayList<>();
        choosableViews.add(mediaView.getImageListView());
        choosableViews.add(mediaView.getVideoListView());
        choosableViews.add(mediaView.getAudioListView());
        choosableViews.add(productView);
        choosableViews.add(deviceView);
        choosableViews.add(partsView);
        choosableViews.add(remarkView);
        choosableViews.add(faultTypeView);
        choosableViews.add(costView);
        choosableViews.add(service_pic);
        choosableViews.add(service_video);
        choosableViews.add(orderTagView);
        choosableViews.add(logisticsInfoViewCus);
        choosableViews.add(logisticsInfoView);
        builder.setViews(choosableViews)
                .setOrderDetail(bean)
                .setAddInfoView(addInfoView)
                .setListener(new MediaActionListener() {
                    @Override
                    public void onDeleteBrand(BrandBean brandBean) {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(brandBean.getId()));
                        if (bean.getOrder_service() != null)
                            params.put("order_service_id", bean.getOrder_service().getId());
                        if (bean.getOrder_task() != null)
                            params.put("order_task_id", bean.getOrder_task().getId());

                        presenter.deleteBrand(bean.getOrder().getId(), params);
                    }

                    @Override
                    public void onAddBrand() {
                        startFragmentForResult(AddBrandFragment.newInstance(bean), 0);
                    }

                    @Override
                    public void onAddDevice(List<DeviceBean> list) {
                        startFragmentForResult(AddDeviceFragment.newInstance(bean, list), 0);
                    }

                    @Override
                    public void onDeleteDevice(DeviceBean deviceBean, int i) {

                        Map<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(deviceBean.getId()));
                        if (bean.getOrder_service() != null)
                            params.put("order_service_id", bean.getOrder_service().getId());
                        if (bean.getOrder_task() != null)
                            params.put("order_task_id", bean.getOrder_task().getId());

                        presenter.deleteDevice(bean.getOrder().getId(), params);
                    }

                    @Override
                    public void onDeviceClick(DeviceBean deviceBean) {
                        ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                        confirmCompanyBean.setBasetype(1);
                        confirmCompanyBean.setDevice(deviceBean);
                        startFragment(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
                    }

                    @Override
                    public void onDeletePart(PartBean partBean, int i) {

                        Map<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(partBean.getId()));
                        if (bean.getOrder_service() != null)
                            params.put("order_service_id", bean.getOrder_service().getId());
                        if (bean.getOrder_task() != null)
                            params.put("order_task_id", bean.getOrder_task().getId());
                        presenter.deletePart(bean.getOrder().getId(), params);
                    }

                    @Override
                    public void onEditPart(PartBean partBean) {
                        List<PartBean> partBeanList = new ArrayList<>();
                        partBeanList.add(partBean);
                        // The single part is wrapped in a list for the editor, and the screen is
                        // opened with code 100 rather than the 0 the other editors use.
                        startFragmentForResult(PartEditFragment.newInstance(PartEditFragment.EditType.EDIT_ORDER, partBeanList, bean), 100);
                    }

                    @Override
                    public void onAddPart(List<PartBean> list) {
                        // The add screen gets the current part count, or 0 when the list is null
                        // or empty, and is opened without a result request.
                        if (bean.getOrder().getParts_list() != null && bean.getOrder().getParts_list().size() > 0)
                            startFragment(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_ORDER, bean, bean.getOrder().getParts_list().size()));
                        else
                            startFragment(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_ORDER, bean, 0));
                    }

                    @Override
                    public void onAddRemark(List<RemarkBean> list) {
                        startFragmentForResult(AddRemarkFragment.newInstance(23, bean), 0);
                    }

                    @Override
                    public void onDeleteRemark(RemarkBean remarkBean, int i) {

                        Map<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(remarkBean.getId()));
                        if (bean.getOrder_service() != null)
                            params.put("order_service_id", bean.getOrder_service().getId());
                        if (bean.getOrder_task() != null)
                            params.put("order_task_id", bean.getOrder_task().getId());
                        presenter.deleteRemark(bean.getOrder().getId(), params);

                    }

                    @Override
                    public void onDeleteFaultType(FaultTypeBean faultTypeBean, int i) {

                        Map<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(faultTypeBean.getId()));
                        if (bean.getOrder_service() != null)
                            params.put("order_service_id", bean.getOrder_service().getId());
                        if (bean.getOrder_task() != null)
                            params.put("order_task_id", bean.getOrder_task().getId());
                        presenter.deleteFaultType(bean.getOrder().getId(), params);
                    }

                    @Override
                    public void onAddFaultType(List<FaultTypeBean> list) {
                        startFragmentForResult(FaultTypeFragment.newInstance(bean, 0), 0);
                    }

                    @Override
                    public void onAddCost(List<CostBean> list) {
                        startFragmentForResult(CostFragment.newInstance(bean, 0), 0);
                    }

                    @Override
                    public void onDeleteCost(CostBean costBean, int i) {
                        // Cost deletion also sends the company and user ids, which the other
                        // deletions here do not.
                        Map<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(costBean.getId()));
                        params.put("company_id", bean.getCompanyId());
                        params.put("user_id", UserUtils.getUserId(activity));
                        if (bean.getOrder_service() != null)
                            params.put("order_service_id", bean.getOrder_service().getId());
                        if (bean.getOrder_task() != null)
                            params.put("order_task_id", bean.getOrder_task().getId());

                        presenter.deleteCost(bean.getOrder().getId(), params);
                    }

                    @Override
                    public void onAddMedia(MediaDetailView.MediaType type, int number) {
                        switch (type) {
                            case IMAGE:
                                // Only as many images as remain under the user's maximum may be
                                // picked: with a maximum of 9 and 3 attached, 6 more are allowed.
                                // The upload token and prefix come from the detail.
                                pickImages(bean.getUptoken().getUptoken(), bean.getUptoken().getPrekey(), UserUtils.getMaxImageCount() - number);
                                break;
                            case VIDEO:
                                recordVideo(bean.getUptoken().getUptoken(), bean.getUptoken().getPrekey());
                                break;
                        }
                    }

                    @Override
                    public void onTagClick(TagBean tagBean) {
                        startFragmentForResult(OrderDealFragmentFactory.newInstance(OrderDealFragmentFactory.OrderDealFragmentType.ORDER_DEAL, bean, tagBean), 0);
                    }

                    @Override
                    public void onImageClick(View view, int listviewPosition, int position, MediaBean bean, List list, boolean ifOrderDetail) {
                        // Description media open in the shared pager for viewing only, while the
                        // service pictures and videos use showDeletable, whose deletions go to the
                        // OnDeleteListener set on the same pager further down.
                        mediaViewPage.show(view, position, MediaBean.TYPE.IMAGE,mediaView);
                    }

                    @Override
                    public void onVideoClick(View view, int listviewPosition, int position, MediaBean bean, List list, boolean ifOrderDetail) {
                        mediaViewPage.show(view, position, MediaBean.TYPE.VIDEO,mediaView);
                    }

                    @Override
                    public void onServiceImageClick(View view, int listviewPosition, int position, MediaBean bean, List list, boolean ifOrderDetail) {
                        //维修图片
                        mediaViewPage.showDeletable(view, position, MediaBean.TYPE.IMAGE,service_pic.getMediaView(),true);
                    }

                    @Override
                    public void onServiceVideoClick(View view, int listviewPosition, int position, MediaBean bean, List list, boolean ifOrderDetail) {
                        //维修视频
                        mediaViewPage.showDeletable(view, position, MediaBean.TYPE.VIDEO,service_video.getMediaView(),true);
                    }
                });
        attachmentManager = builder.build();

        //公司信息
        companyInfoView.setStar(bean.getOrder_service().getIs_vip());

        // The reminder count falls back to 0 when the order has no reminder.
        if (bean.getOrder().getReminder() != null) {
            companyInfoView.setRemind(bean.getOrder().getReminder().getCount());
        } else {
            companyInfoView.setRemind(0);
        }
        companyInfoView.setCompanyName(bean.getTop_title());
        companyInfoView.setExpedited(bean.getOrder_service().getExpedited());
        companyInfoView.setUserName(bean.getOrder().getName());
        companyInfoView.setMobile(bean.getOrder().getMobile());
        companyInfoView.setPhone(bean.getOrder().getPhone_num());
        // The address joins province, city and district through the helper and appends the street
        // address.
        String address = GetLoctionAddressJsonUtil.getAddressAll(bean.getOrder().getProvince_name(), bean.getOrder().getCity_name(), bean.getOrder().getDistrict_name(), false) + bean.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onMobileCall(String phone) {

                callPhone(phone);
            }

            @Override
            public void onPhoneCall(String phone) {

                callPhone(phone);
            }
        });
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onTipClick() {
                startFragment(CompanyInfoFragment.newInstance(bean));
            }
        });
        companyInfoView.setOrder(bean);
        //地图
        companyInfoView.setOnMapClick(new OrderDealCompanyInfoView.OnMapClickListener() {
            @Override
            public void onMapClick() {
                startFragment(ShowMapFragment.newInstance(bean.getOrder().getLatitude(), bean.getOrder().getLongitude()));
            }

        });

        describeView.setTipVisibility(8, true);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(bean.getOrder().getOrder_num());
        describeView.setOrderDescribe(bean.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);
        mediaView.setVisibility(View.VISIBLE);

        // The hang section appears only when the service carries hang data; an empty or "0" start
        // or end time shows the placeholder instead of a formatted time, and an empty reason shows
        // the placeholder too.
        if (bean.getOrder_service().getOrder_hang() != null) {
            OrderHangBean orderHangBean = bean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(orderHangBean.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            if (TextUtils.isEmpty(orderHangBean.getStart_time()) || "0".equals(orderHangBean.getStart_time()))
                hangInfoView.setStartTime("暂无");
            else
                hangInfoView.setStartTime(TimeUtils.getTime(orderHangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
            hangInfoView.setEndTimeTitle("结束时间");
            if (TextUtils.isEmpty(orderHangBean.getEnd_time()) || "0".equals(orderHangBean.getEnd_time()))
                hangInfoView.setEndTime("暂无");
            else
                hangInfoView.setEndTime(TimeUtils.getTime(orderHangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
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
        // The transfer-in panel is filled and shown only for services with transfer_in 1 and
        // source details; this method has no branch that hides it.
        if (bean.getOrder_service().getTransfer_in() == 1 && bean.getOrder_service().getTransfer_in_from() != null) {
            TransferInFromBean transferInFromBean = bean.getOrder_service().getTransfer_in_from();
            transferInView.setCompanyName(transferInFromBean.getServicer_company_name());
            transferInView.setUser(transferInFromBean.getServicer_user_name(),
                    transferInFromBean.getServicer_user_mobile(),
                    transferInFromBean.getServicer_user_phone_num());
            transferInView.setTime(transferInFromBean.getDeal_time());
            transferInView.setMoney(transferInFromBean.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);
        }
        companyNameView.setCompany_name(bean.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);
        // The engineer track link needs both is_task_visit and is_open_trajectory equal to 1, and
        // otherwise the section is hidden.
        if (bean.getOrder_service() == null || bean.getOrder_service().getIs_task_visit() != 1 || bean.getOrder_service().getIs_open_trajectory() != 1) {
            trackView.setVisibility(View.GONE);
        } else {
            trackView.setTitleClick("工程师轨迹", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFragment(MapFragment.newInstance(bean));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        }
        // The header shows the appointment stored on the order, separate from the servicer
        // appointment handled by the bottom row.
        apointmentTimeView.setAppointmentTime(bean.getOrder().getAppointment_time());
        sn.setSN(bean.getOrder().getDevice_sn());
        // The bbsView section is always set up in DEAL_ORDER mode, whatever mode the attachment
        // manager received above.
        attachmentManager.initBbs(Constants.OrderFragmentType.DEAL_ORDER, bean.getCompanyId(), bbsView, bean, this, new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean data) {
                startFragment(BbsDetailFragment.newInstance(data));
            }


        });

        // Mode 0 hides the complaint entry and mode 1 shows it; other modes leave the section
        // untouched.
        switch (dealMode) {
            case 0:
                complainView.setVisibility(View.GONE);
                break;
            case 1:
                complainView.setVisibility(View.VISIBLE);
                complainView.setComplainData(bean);
                complainView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                    @Override
                    public void onBBSClick(View view, OrderDetailBean data) {
                        // With new complaint content in state "0" or "2", state "5" is posted and
                        // the complaint detail opens at once without waiting for that request,
                        // whose failure is only reported.
                        if (data.getOrder_service().getNew_complain_content() != null && ("0".equals(data.getOrder_service().getComplaint_state()) || "2".equals(data.getOrder_service().getComplaint_state()))) {
                            Map<String, String> params = new HashMap<>();
                            params.put("order_id", data.getOrder().getId());
                            params.put("order_service_id", data.getOrder_service().getId());
                            params.put("complaint_state", "5");
                            ComplaintApi.updateComplaintState(data.getOrder().getId(), params)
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
                                            OrderDealForTransferFragment.this.onNetError(e);
                                        }

                                        public void handleResult(NetReturnBean netReturnBean) {
                                            switch (netReturnBean.getType()) {
                                                case 1:
                                                    OrderDealForTransferFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                                    break;
                                            }
                                        }
                                    });
                        }
                        startFragment(ComplainDetailFragment.newInstance(data, 0));
                    }
                });
                break;
        }

        // The remote-video section takes its title from the first RTC record and is hidden when
        // there are none.
        if ((bean != null && bean.getOrder_service() != null && bean.getOrder_service().getRtc_record_list() != null && bean.getOrder_service().getRtc_record_list().size() > 0)) {
            videoCallView.setTitleData("远程视频:" + ((RtcRecordListBean) bean.getOrder_service().getRtc_record_list().get(0)).getDetail(), bean);
            videoCallView.setRtcData(bean, activity);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View view, OrderDetailBean data) {
                    startFragment(VideoCallProgressFragment.newInstance(data, 0));
                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);
        }
        inquiryView.setTitleData("报价单", bean);
        inquiryView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean data) {
                startFragment(InquiryFragment.newInstance(data, true));
            }
        });
        // The quote section is configured on every load but shown only when canShowInquiry allows
        // it.
        if (App.getPermission().canShowInquiry(bean)) {
            inquiryView.setVisibility(View.VISIBLE);
        } else {
            inquiryView.setVisibility(View.GONE);
        }
        // The switch's current state is copied into the detail and every later toggle updates the
        // bean, so showAssignSelfDialog reads the live value.
        orderDetail.setSbIsChecked(switchButton.isChecked());
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                bean.setSbIsChecked(isChecked);
            }
        });
        // sbVisibility records whether the switch row is visible after updateDealViews, which only
        // makes it visible for state type 1.
        bean.setSbVisibility(switchButtonLy.getVisibility() == View.VISIBLE);
        // Deletions from the shared pager send the media id with company, user and any order,
        // service and task ids. Images go through the presenter, while videos call the API
        // directly and reload the detail whether that call succeeds or fails; other media types
        // send nothing.
        mediaViewPage.setOnDelete(new MediaViewPage.OnDeleteListener() {
            @Override
            public void onMediaDelete(View view, MediaBean mediaBean) {
                Map<String, String> params = new HashMap<>();
                params.put("company_id", bean.getCompanyId());
                params.put("user_id", UserUtils.getUserId(activity));
                params.put("id", mediaBean.getId());
                if (bean.getOrder() != null)
                    params.put("order_id", bean.getOrder().getId());
                if (bean.getOrder_service() != null)
                    params.put("order_service_id", bean.getOrder_service().getId());
                if (bean.getOrder_task() != null)
                    params.put("order_task_id", bean.getOrder_task().getId());
                switch (mediaBean.getType()) {

                    case IMAGE:
                        presenter.deleteImage(bean.getOrder().getId(), params);
                        break;
                    case VIDEO:
                        ApiClient.deleteVideo("ORDER_VIDEO", params)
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
                                        presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
                                    }

                                    public void handleResult(NetReturnBean netReturnBean) {
                                        presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
                                    }
                                });
                        break;
                }
            }
        });
        imageViewPager.setOnDeleteClick(new ImageViewPager.OnImageDeleteListener() {
            @Override
            public void onImageDelete(int position) {
                Map<String, String> params = new HashMap<>();
                params.put("company_id", bean.getCompanyId());
                params.put("user_id", UserUtils.getUserId(activity));
                // The pager position counts from the end of the attachment image list: with 5
                // images, position 0 deletes list index 4 and position 4 deletes index 0.
                params.put("id", ((OrderImageBean) attachmentManager.getImageView().getList().get(attachmentManager.getImageView().getList().size() - 1 - position)).getId());
                if (bean.getOrder_service() != null)
                    params.put("order_service_id", bean.getOrder_service().getId());
                if (bean.getOrder_task() != null)
                    params.put("order_task_id", bean.getOrder_task().getId());
                presenter.deleteImage(bean.getOrder().getId(), params);

            }
        });
        // The total is the parts sum plus the cost sum, shown with two decimals rounded half up,
        // so 10.005 becomes "￥ 10.01"; a zero or negative total shows "￥ 0.00". Both visibilities
        // start at 8, the value of View.GONE, so a missing view counts as hidden.
        BigDecimal m = new BigDecimal(0);
        int product = 8;
        int service = 8;
        if (attachmentManager.getPartsView() != null) {
            m = m.add(attachmentManager.getPartsView().getSum_money());
            product = attachmentManager.getPartsView().getVisibility();
        }
        if (attachmentManager.getCostView() != null) {
            m = m.add(attachmentManager.getCostView().getSumMoney());
            service = attachmentManager.getCostView().getVisibility();
        }
        if (m.compareTo(new BigDecimal(0)) > 0)
            money.setText("￥ " + m.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        else
            money.setText("￥ 0.00");
        // This overrides updateDealViews: the money row is hidden only when neither the parts nor
        // the cost view is visible.
        if (product != View.VISIBLE && service != View.VISIBLE) {
            moneyLy.setVisibility(View.GONE);
        } else {
            moneyLy.setVisibility(View.VISIBLE);
        }
        if (orderCallback != null)
            orderCallback.onOrderLoaded(bean);
    }

    @Override
    protected void onImagesSelected(int requestCode, List<File> files, Uri videoUri, List<Bitmap> bitmaps, String token, String prekey) {
        super.onImagesSelected(requestCode, files, videoUri, bitmaps, token, prekey);
        if (files != null && files.size() > 0) {
            // The shared path list and counter are reset at the start of each batch.
            uploadedPaths = "";
            uploadCount = 0;
            for (int i = 0; i < files.size(); i++) {
                FileUploader.uploadImage(files.get(i), token, prekey, new FileUploader.OnUploadResultListener() {
                    @Override
                    public void onSuccess(String qiniupath) {
                        AnalyticsUtils.onEvent(activity, "app_1013");
                        uploadedPaths += qiniupath + ",";
                        uploadCount++;
                        if (uploadCount == files.size()) {
                            Map<String, String> params = new HashMap<>();
                            params.put("company_id", orderDetail.getCompanyId());
                            params.put("user_id", UserUtils.getUserId(activity));
                            params.put("user_name", UserUtils.getUserName(activity));
                            if (orderDetail.getOrder_service() != null)
                                params.put("order_service_id", orderDetail.getOrder_service().getId());
                            if (orderDetail.getOrder_task() != null)
                                params.put("order_task_id", orderDetail.getOrder_task().getId());
                            if (!TextUtils.isEmpty(uploadedPaths)) {
                                uploadedPaths = uploadedPaths.substring(0, uploadedPaths.length() - 1);
                            }
                            params.put("save_path", uploadedPaths);
                            params.put("image_type", String.valueOf(23));
                            presenter.addImages(orderDetail.getOrder().getId(), params);
                        }
                    }

                    @Override
                    public void onFail() {
                        uploadCount++;
                        if (uploadCount == files.size()) {
                            Map<String, String> params = new HashMap<>();
                            params.put("company_id", orderDetail.getCompanyId());
                            params.put("user_id", UserUtils.getUserId(activity));
                            params.put("user_name", UserUtils.getUserName(activity));
                            if (orderDetail.getOrder_service() != null)
                                params.put("order_service_id", orderDetail.getOrder_service().getId());
                            if (orderDetail.getOrder_task() != null)
                                params.put("order_task_id", orderDetail.getOrder_task().getId());
                            if (!TextUtils.isEmpty(uploadedPaths)) {
                                uploadedPaths = uploadedPaths.substring(0, uploadedPaths.length() - 1);
                            }
                            params.put("save_path", uploadedPaths);
                            params.put("image_type", String.valueOf(23));
                            presenter.addImages(orderDetail.getOrder().getId(), params);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onVideoRecorded(int requestCode, File videoFile, int duration, Bitmap vedioBitmap, String token, String prekey) {
        super.onVideoRecorded(requestCode, videoFile, duration, vedioBitmap, token, prekey);
        //判断视频大小
        long size = 0;
        if (videoFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(videoFile);
                size = fis.available();
                videoFile.createNewFile();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (size / (1024 * 1024) > 30) {
            showWarningToast("文件过大不能上传");
        } else {
            // Loading is hidden in saveVideoRecord's callbacks, or here when the upload fails.
            showLoading("");
            FileUploader.uploadVideo(videoFile, token, prekey, new FileUploader.OnUploadResultListener() {
                @Override
                public void onSuccess(String qiniuPath) {
                    saveVideoRecord(qiniuPath);
                }

                @Override
                public void onFail() {
                    OrderDealForTransferFragment.this.hideLoading();
                    OrderDealForTransferFragment.this.showToast("视频上传失败");
                }
            });
        }
    }

    /**
     * Registers an uploaded video path for this order service with the ids from the arguments,
     * then reloads the detail on success or reports the server error; any reply or network error
     * hides the loading indicator.
     */
    private void saveVideoRecord(String qiniuPath) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", companyId);
        params.put("user_id", UserUtils.getUserId(activity));
        params.put("order_id", orderDetail.getOrder().getId());
        params.put("order_service_id", orderServiceId);
        params.put("user_name", UserUtils.getUserName(activity));
        params.put("save_path", qiniuPath);
        params.put("video_type", String.valueOf(23));
        ApiClient.saveVideo("ORDER_VIDEO", params)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NetReturnBean) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        OrderDealForTransferFragment.this.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        OrderDealForTransferFragment.this.hideLoading();
                        OrderDealForTransferFragment.this.onNetError(e);
                    }

                    public void handleResult(NetReturnBean netReturnBean) {
                        OrderDealForTransferFragment.this.hideLoading();
                        switch (netReturnBean.getType()) {
                            case 0:
                                presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
                                break;
                            case 1:
                                OrderDealForTransferFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    @Override
    public void showNext(NextBean bean) {
        AnalyticsUtils.onEvent(activity, "app_1017");
        if (bean == null) {
            replaceFragment(NextFragment.newInstance(NextFragment.NextType.FINISH, null));
        } else {
            bean.setOrderDetailBean(orderDetail);
            bean.setOrder_task_id(bean.getOrder_task().getId());
            bean.setOrder_task_company_id(bean.getOrder_task().getCompany_id());
            if (bean.getDispose_next() == null) {
                //走自己接单然后直接完结流程
                replaceFragment(NextFragment.newInstance(NextFragment.NextType.SELF_FINFISH, bean));
            } else
                replaceFragment(NextFragment.newInstance(NextFragment.NextType.SELF, bean));
        }
    }


    @Override
    public void showUnfinishTaskNum(UnfinishTaskNumReturnBean unfinishTaskNumReturnBean) {

    }


    @Override
    public void onAssignDone() {

    }

    @Override
    public void onNextLoaded(NextBean nextBean) {

    }


    @Override
    public void onDataChanged() {
        presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
    }


    @Override
    public void showNextConfirm(int requestCode, NextBean nextBean) {
        if (currentDialog != null) {
            if (currentDialog.isShowing() && !currentDialog.isLocked())
                currentDialog.dismiss();
        }
        currentDialog = DialogUtils.createNextDialog(activity, nextBean, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(ConfirmDialog dialog, View view) {
                super.onConfirmClick(dialog, view);
                dialog.dismiss();
                showNext(nextBean);
            }
        });
        currentDialog.show();
    }


    @Override
    public void onTransferDone() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments() != null) {
            if (getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean") == 100) {
                presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
            }
            if (getArguments().getBoolean(KEY_COMPANY_ID_JPUSH)) {
                getArguments().putBoolean(KEY_COMPANY_ID_JPUSH, false);
                // The ids are read again so the reload uses what the arguments hold now, not the
                // values initView read.
                orderServiceId = getArguments().getString(KEY_ORDER_SERVICE_ID);
                companyId = getArguments().getString(KEY_COMPANY_ID);
                presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
            }
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
            }

        }
    }

    @Override
    public void onSupportInvisible() {
        // Releases the media view whenever another screen covers this one.
        super.onSupportInvisible();
        mediaView.release();
    }

    @Override
    public void hideStatusTip() {
    }

    @Override
    public void onFragmentResult(int type, int i, Bundle bundle) {
        super.onFragmentResult(type, i, bundle);
        switch (i) {
            case 0:
                presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
                break;
            case 130:
                if (bundle != null) {
                    MediaBean mediaBean = (MediaBean) bundle.getSerializable("com.soltezo.fix.server.ui.fragment.common.video.callback.bean");
                    saveVideoRecord(mediaBean.getId());
                    presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity), orderServiceId);
                }
                break;
        }
    }

    @Override
    public void onHangDone() {

    }

    @Override
    public void onCloseDone() {

    }

    @Override
    public void showMessage(int type, String msg) {

    }

    /**
     * Child screens open through the parent, so this fragment has to be hosted in an
     * OrderDealContainerFragment; any other parent type fails the cast.
     */
    private void startFragment(SupportFragment request) {
        ((OrderDealContainerFragment) getParentFragment()).startFragment(request);
    }

    /**
     * Forwards the screen and its code to the parent container in the same way, with the same
     * hosting requirement.
     */
    private void startFragmentForResult(SupportFragment request, int resultCode) {
        ((OrderDealContainerFragment) getParentFragment()).startFragmentForResult(request, resultCode);
    }

    /**
     * Replaces through the parent container, as showNext uses it to move on to the next step.
     */
    private void replaceFragment(SupportFragment request) {
        ((OrderDealContainerFragment) getParentFragment()).replaceFragment(request);
    }
}
