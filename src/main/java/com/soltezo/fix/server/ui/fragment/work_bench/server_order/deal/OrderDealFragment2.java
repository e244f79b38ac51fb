/*
 * Drives the screen for handling one service order: it shows the order detail, decides from
 * permissions and order state which actions to offer, and sends edits back to the server. initView
 * reads the bean from the arguments and passes it to showOrderDetail. That method stores it in
 * orderDetail, runs updateButtons to choose the visible actions and the parent toolbar menu,
 * builds an AttachmentManager that links the editable sections to delete requests and child pages,
 * fills the read-only sections, and ends by totalling parts and costs for the review-limit check.
 * Click handlers, pickers and dialogs then share orderDetail, appointmentTime, the selected
 * department and the money fields, and call the presenter, ApiClient or a child page pushed
 * through the parent OrderDealParentFragment. Results from child pages, pushes and uploads mostly
 * end by asking the presenter to reload the detail, and showOrderDetail must have run before any
 * handler because nearly every one dereferences orderDetail.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.deal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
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
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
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
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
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
import com.soltezo.fix.server.ui.fragment.common.PayCodeFragment;
import com.soltezo.fix.server.ui.fragment.common.ShowMapFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.install_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.PartnerFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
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
import com.soltezo.fix.server.ui.view.order_info.ArraignmentListView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_info.StopListView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 工单处理界面
 */
public class OrderDealFragment2 extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealContract.OrderDealView {

    /**
     * 传递推送cid
     */
    public static final String JPUSH_CID_KEY = "orderdealfragment_key_cid_jpush";

    //回调的识别 key
    private static final String CALL_BACK_KEY = "OrderDealFragment_KEY_CALL_BACK";

    //父页面 key 识别作用
    private static final String PAGE_KEY = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdealfragment";
    //传递orderID
    public static final String ORDER_DETAIL_KEY = "OrderDealFragment2_order_Detail";
    //传递 companyID
    public static final String CID_KEY = "OrderDealFragment_KEY_CID";
    //传递 orderDetailBean
    public static final String BEAN_KEY = "OrderDealFragment_KEY_BEAN";

    /**
     * orderId holds the order-service id, not the order id. newInstance stores
     * getOrder_service().getId() under it, submitVideo sends it as order_service_id, and every
     * reload passes it with companyId to presenter.loadOrderDetail. A push handled in
     * onSupportVisible can overwrite both fields with new values from the arguments.
     */
    private String orderId, companyId;
    /**
     * Replaced on every showOrderDetail call. Click handlers, dialogs and upload callbacks read
     * this field when they run, so they see the newest bean, while the listeners built inside
     * showOrderDetail keep the bean they captured when they were made.
     */
    private OrderDetailBean orderDetail;
    /**
     * The service appointment as text with minute precision. Both conversions append ":00" and
     * parse with the pattern "yyyy-MM-dd HH:mm:ss" to get Unix seconds. It is filled by
     * updateButtons from the order service or by the time picker. An empty value means no time is
     * chosen, which blocks the three assignment buttons whenever the order type requires an
     * appointment.
     */
    private String appointmentTime;
    private List<MediaBean> mediaBeans;

    //判断是否是回调此页面
    private boolean isCallBack = false;
    //判断是否展开 工单处理状态
    private boolean dealExpanded = true;
    /**
     * Set to false once the user chooses to continue in the previous-handler prompt, so later
     * refreshes that run updateButtons again do not ask a second time on this page.
     */
    private boolean showServicerPrompt = true;

    /**
     * Read from PAGE_KEY in initView. newInstance does not put that key, so fragments made through
     * it get the Bundle default of 0. A value of 1 shows the complaint row and makes updateButtons
     * skip the forced no-permission dialog.
     */
    private int viewType = 0;  //viewtype  0 正常工单处理   1 投诉处理

    /**
     * Rebuilt from scratch on each showOrderDetail call. The right button asks it which required
     * section is still empty, the money total reads its parts and cost views, and image deletion
     * maps viewer positions through its image list.
     */
    private AttachmentManager dealHelper;
    private ActionPopupWindow menuDialog;
    /**
     * Filled by updateButtons and read only when the toolbar's more icon is tapped, so the popup
     * lists whatever the last updateButtons call left. The state branches clear it before adding
     * entries. The MenuBean id, not the position in the list, selects the action in the popup
     * handler.
     */
    List<MenuBean> menuItems = new ArrayList<>();

    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;  //公司信息

    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;   //工单详情

    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    @BindView(R.id.f_order_deal_product)
    ProductView productView;

    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;

    /**
     * Uses the same view type as companyNameView, but here it only displays the device serial
     * number through setSN.
     */
    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;

    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;

    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;

    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;

    @BindView(R.id.f_order_deal_cost)
    CostView costView;

    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;


    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;//上门拍照

    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;//上门视频

    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;

    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;

    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    /**
     * videoCallView, inquiryView, payCode, complainView and trackView all reuse BBSView as a
     * tappable row. showOrderDetail gives each one its own text, its own click target and its own
     * visibility rule.
     */
    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView; //远程视频

    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView; //报价单功能

    @BindView(R.id.f_order_deal_pay_code)
    BBSView payCode; //支付二维码

    @BindView(R.id.f_order_deal_arraigment)
    ArraignmentListView arraignmentListView;

    @BindView(R.id.f_order_deal_stop)
    StopListView stopListView; //暂停信息

    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView; //挂单信息

    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;

    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;   //投诉处理

    /**
     * dealLy holds the assign-to-self, assign and transfer buttons, and btnLy holds the left and
     * right buttons. In states 2, 4 and 5, updateButtons shows one of the two rows depending on
     * dealExpanded.
     */
    @BindView(R.id.f_order_deal_ly)
    LinearLayout dealLy;

    @BindView(R.id.f_order_deal_img_appointment_time_next)
    ImageView img_appointment_next;

    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;

    @BindView(R.id.f_order_deal_cus_appointment_time)
    CompanyNameView apointmentTimeView;

    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;

    @BindView(R.id.f_order_deal_track)
    BBSView trackView;

    @BindView(R.id.f_order_deal_tv_appointment_time_user_name)
    TextView tv_appointment_time_user_name;

    @BindView(R.id.f_order_deal_self)
    LinearLayout self; //指派给自己

    @BindView(R.id.f_order_deal_assign)
    LinearLayout assign;  //指派

    @BindView(R.id.f_order_deal_turn)
    LinearLayout turn;   //转出

    @BindView(R.id.f_order_btn_ly)
    LinearLayout btnLy;

    @BindView(R.id.f_order_left_btn)
    TextView leftBtn;

    @BindView(R.id.f_order_right_btn)
    TextView rightBtn;

    /**
     * The money row. updateButtons makes it visible, but showOrderDetail later decides again from
     * whether the parts or cost section is visible, and that later decision is the one left on
     * screen.
     */
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;

    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;

    @BindView(R.id.f_order_deal_money)
    TextView money;

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    /**
     * This row shows and edits the charged or free choice for order type 3. initOrderSource sets
     * it up, and tapping it opens showChargePicker.
     */
    @BindView(R.id.f_Add_install_order_cost)
    SelectAndInputItem cost;

    /**
     * Its checked state is copied into orderDetail's sbIsChecked. The assign-to-self request sends
     * it as expedited "1" or "0", but only when switchButtonLy was visible.
     */
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;

    /**
     * These three read-only rows show the order source, the original order number and the original
     * appointment time. initOrderSource fills them only for order type 3 with is_install_source
     * equal to 1, and hides them otherwise.
     */
    @BindView(R.id.f_order_deal_from)
    SelectAndInputItem from;

    @BindView(R.id.f_order_deal_from_order_num)
    SelectAndInputItem fromNum;

    @BindView(R.id.f_order_deal_from_time)
    SelectAndInputItem fromTime;

    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;

    @BindView(R.id.f_order_deal_btn)
    TextView oneBtn;

    /**
     * Every argument comes from getOrder_service(), so the bean must carry an order service. The
     * literal key used for the id equals ORDER_DETAIL_KEY, which lets onSupportVisible read a
     * pushed id back through that constant. The whole bean travels as Serializable so initView can
     * render at once without a network round trip.
     */
    public static OrderDealFragment2 newInstance(OrderDetailBean orderDetailBean, boolean isCallBack) {
        OrderDealFragment2 fragment = new OrderDealFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("OrderDealFragment2_order_Detail", orderDetailBean.getOrder_service().getId());
        bundle.putString(CID_KEY, orderDetailBean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(BEAN_KEY, orderDetailBean);
        bundle.putBoolean(CALL_BACK_KEY, isCallBack);
        fragment.title = "处理";
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_order_deal;
    }

    /**
     * Binds this view and the injected model to the presenter. Every presenter call below, such as
     * loadOrderDetail, assignSelf or the delete requests, relies on this having run.
     */
    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    /**
     * Every branch dereferences orderDetail, so these controls must not be reachable before
     * showOrderDetail. The three assignment buttons share one gate on the appointment time, then
     * call checkPermission, which shows its own refusal dialog when it fails.
     */
    @OnClick({R.id.f_order_deal_self, R.id.f_order_deal_assign, R.id.f_order_deal_turn,
            R.id.f_order_left_btn, R.id.f_order_right_btn, R.id.f_order_deal_tv_appointment_time,
            R.id.f_order_deal_img_appointment_time_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_order_deal_self:  //指派给自己
                // Proceeds when a time is set or when this order type and company do not require
                // one. For example, an empty appointmentTime with isAppointmentRequired true only
                // shows the "please choose an appointment time" message.
                if (!TextUtils.isEmpty(appointmentTime) || !App.getPermission().isAppointmentRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {

                    if (checkPermission(350)) {


                        // With more than one department choice the user picks one first. With
                        // exactly one, setOrderTypes has already selected it. With none, the
                        // selected id is empty and the dialog builds an AssingBean without a
                        // department.
                        if (orderTypes != null && orderTypes.size() > 1) {
                            showOrderTypePicker();
                        } else {

                            showAssignSelfDialog(selectedOrderTypeId, selectedOrderTypeName);
                        }
                    }
                } else {
                    showMessage("请选择预约时间");
                }
                break;
            case R.id.f_order_deal_assign: //指派
                if (!TextUtils.isEmpty(appointmentTime) || !App.getPermission().isAppointmentRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {

                    // The chosen time is written into the order service before orderDetail is
                    // handed to the next page, so that page carries it. The assign-to-self path
                    // does not need this step because its dialog reads appointmentTime directly.
                    orderDetail.getOrder_service().setServicer_appointment_time(appointmentTime);
                    if (checkPermission(351)) {
                        pushFragment(AssignFragment.newInstance(AssignFragment.AssignType.SERVICE, orderDetail));
                    }
                } else {
                    showMessage("请选择预约时间");
                }
                break;
            case R.id.f_order_deal_turn: //转出
                if (!TextUtils.isEmpty(appointmentTime) || !App.getPermission().isAppointmentRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {

                    orderDetail.getOrder_service().setServicer_appointment_time(appointmentTime);
                    if (checkPermission(352)) {
                        pushFragment(PartnerFragment.newInstance(3, orderDetail));
                    }
                } else {
                    showMessage("请选择预约时间");
                }
                break;
            // Marks the handling section as opened and swaps the button row for the assignment
            // row. dealExpanded stays false afterwards, so later updateButtons runs in states 2, 4
            // and 5 keep the assignment row showing.
            case R.id.f_order_left_btn:
                dealExpanded = false;
                dealLy.setVisibility(View.VISIBLE);
                btnLy.setVisibility(View.GONE);
                break;
            case R.id.f_order_right_btn:  //代客确认
                // checkPriceLimit(true) re-checks even an unchanged amount and returns true when
                // it opened the review dialog, which stops the flow here. checkRequiredItems
                // returns -1 when nothing required is missing. Any other value is a section index,
                // and its tip is shown when it is not empty.
                if (checkPermission(353) && !checkPriceLimit(true)) {
                    int position = dealHelper.checkRequiredItems();
                    if (position == -1) {
                        pushFragment(FinishFragment.newInstance(FinishFragment.FinishType.ORDER, orderDetail));
                    } else {
                        String msg = dealHelper.getRequiredTip(position);
                        if (!TextUtils.isEmpty(msg)) {
                            showMessage(msg);
                        }
                    }
                }
                break;
            case R.id.f_order_deal_img_appointment_time_next: //预约时间
            case R.id.f_order_deal_tv_appointment_time:

                // When the user may not set the appointment time, the tap does nothing.
                if (App.getPermission().canSetAppointmentTime(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                    CityPicker cityPicker = new CityPicker.Builder(_mActivity)
                            .setTextSize(20)
                            .setBackgroundColor(0xa0000000)
                            .setVisibleItems(10)
                            .build();
                    cityPicker.show();
                    cityPicker.setOnPickListener(new CityPicker.OnCityPickListener() {
                        @Override
                        public void onSelected(String... date) {
                            // date[0] is the picked time. Storing it here also satisfies the
                            // appointment gate for the assignment buttons, and
                            // submitAppointmentTime posts it straight away without waiting for an
                            // assignment.
                            appointmentTime = date[0];
                            tv_appointment_time.setText(date[0]);

                            // The label naming who set the time is hidden when no user name is
                            // cached.
                            if (!TextUtils.isEmpty(UserUtils.getUserName(_mActivity))) {
                                tv_appointment_time_user_name.setVisibility(View.VISIBLE);
                                tv_appointment_time_user_name.setText(UserUtils.getUserName(_mActivity));
                            } else {
                                tv_appointment_time_user_name.setVisibility(View.GONE);
                            }

                            submitAppointmentTime();

                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }
                break;
        }
    }

    /**
     * 金额达到审核限额时提示提交审核
     *
     * @return 是否弹出了审核提示
     */
    private boolean checkPriceLimit(boolean isBtnClick) {
        // Returns true only when it opened the review dialog. The right-button handler stops in
        // that case, while the automatic call at the end of showOrderDetail ignores the result.
        boolean checkSuccess = false;
        String order_check_price_limit = orderDetail.getOrder_service().getOrder_check_price_limit();
        // The check applies only when the order service has a limit and the order's check state is
        // not yet passed.
        if (order_check_price_limit != null && !TextUtils.isEmpty(order_check_price_limit) && !OrderStateUtils.isCheckPassed(orderDetail.getOrder().getCheck_state())) {
            // lastCheckedMoney is updated before the comparison, so automatic calls prompt once
            // per distinct amount. For example, a refresh at 600.00 against a limit of 500
            // prompts, another refresh still at 600.00 stays silent, and pressing the button with
            // isBtnClick true prompts again.
            if (checkMoney != null && !TextUtils.isEmpty(checkMoney) && (!lastCheckedMoney.equals(checkMoney) || isBtnClick)) {
                lastCheckedMoney = checkMoney;
                BigDecimal checkMoeny = new BigDecimal(checkMoney);
                BigDecimal limit = new BigDecimal(order_check_price_limit);
                // compareTo > -1 means the amount is greater than or equal to the limit. With
                // limit "500" and amount "500.00", compareTo yields 0, so reaching the limit
                // exactly already asks for review. Both strings must be valid decimals, or the
                // BigDecimal constructor throws.
                if (checkMoeny.compareTo(limit) > -1) {
                    currentDialog = DialogUtils.createCheckDialog(_mActivity, "金额超过 " + order_check_price_limit + " 元，请提交审核", new ConfirmDialog.InputDialogListener() {


                        @Override
                        public void onCancel(ConfirmDialog dialog, View view, String msg) {
                            super.onCancel(dialog, view, msg);
                            dialog.dismiss();
                        }


                        @Override
                        public void onConfirm(ConfirmDialog dialog, View view, String msg) {
                            // The text typed into the dialog becomes the remark of the review
                            // request.
                            super.onConfirm(dialog, view, msg);
                            dialog.dismiss();
                            sendOrderCheck(msg);
                        }
                    });
                    currentDialog.show();
                    checkSuccess = true;
                }
            }
        }
        return checkSuccess;
    }

    /**
     * Posts a review request for this order service, using the remark from the check dialog. A
     * type 0 reply leaves the page through the back action, a type 1 reply shows the server
     * message, and network errors are ignored. order_task_id is sent only when the detail carries
     * a task.
     */
    private void sendOrderCheck(String msg) {

        Map<String, String> parameters = new HashMap<>();

        parameters.put("user_id", UserUtils.getUserId(_mActivity));
        parameters.put("user_name", UserUtils.getUserName(_mActivity));
        parameters.put("company_id", companyId);
        parameters.put("order_id", orderId);
        parameters.put("order_service_id", orderDetail.getOrder_service().getId());
        parameters.put("remark", msg);
        if (orderDetail.getOrder_task() != null) {
            parameters.put("order_task_id", orderDetail.getOrder_task().getId());
        }

        ApiClient.submit("ORDERSERVICE_ORDERCHECK", parameters).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((NetReturnBean) result);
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

            }

            public void handleResult(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        OrderDealFragment2.this._mActivity.onBackPressed();
                        break;
                    case 1:
                        OrderDealFragment2.this.showToast(netReturnBean.getCodemsg());
                        break;
                }
            }
        });


    }

    /**
     * Looks up the department list of the company with the given id in the user's cached company
     * list. The loop does not stop at a match, so with duplicate ids the last one wins. With no
     * match it returns null, which setOrderTypes treats as having no departments. id must not be
     * null because it is the receiver of equals.
     */
    private List<DepartmentBean> getDepartments(String id) {
        List<DepartmentBean> bs = null;
        List<CompanyBean> list = UserUtils.getCompanyList(_mActivity);
        for (CompanyBean bean : list) {
            if (id.equals(bean.getId())) {
                bs = bean.getDept_list();
            }
        }
        return bs;
    }

    /**
     * Department selection for assign-to-self, shared by setOrderTypes, showOrderTypePicker and
     * the assign-to-self click. selectedOrderTypeId holds the department id as text and is empty
     * when nothing is selected.
     */
    private OrderTypePickerView typePicker;
    private List<OrderTypeBean> orderTypes;
    private String selectedOrderTypeId;
    private String selectedOrderTypeName;
    private OrderTypeBean selectedOrderType;
    /**
     * imagePaths and uploadCount collect one batch in onImagesSelected. Both are reset when a new
     * batch starts.
     */
    private String imagePaths;//已上传图片的路径，逗号分隔
    private int uploadCount = 0;

    /**
     * Builds a new picker over the current orderTypes on each call and preselects the previous
     * choice. Picking stores the entry as the selection, with its int id turned into text, and
     * goes straight to the assign-to-self dialog with it.
     */
    private void showOrderTypePicker() {
        typePicker = new OrderTypePickerView(_mActivity, PickerCallbacks.PickerType.ORDERTYPE, orderTypes, 0);
        typePicker.setTitle("选择部门");
        if (selectedOrderType != null) typePicker.setSelected(selectedOrderType);
        typePicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean type) {
                selectedOrderType = type;
                selectedOrderTypeId = type.getOrdertype() + "";
                selectedOrderTypeName = type.getName();
                showAssignSelfDialog(selectedOrderTypeId, selectedOrderTypeName);
            }
        });
        typePicker.show();
    }

    /**
     * Turns departments into picker entries, keeping only those with dept_type 2 and storing
     * dept_id as the entry's ordertype. For example, departments of types 1, 2 and 2 give two
     * entries, so the assign-to-self click opens the picker. A single entry is selected
     * automatically, and zero or several entries reset the selection to empty.
     */
    private void setOrderTypes(List<DepartmentBean> departmentBeans) {
        orderTypes = new ArrayList<>();
        if (departmentBeans != null && departmentBeans.size() > 0) {
            for (DepartmentBean departmentBean : departmentBeans) {
                if (departmentBean.getDept_type() == 2) {
                    OrderTypeBean typeBean = new OrderTypeBean();
                    typeBean.setName(departmentBean.getName());
                    typeBean.setOrdertype(departmentBean.getDept_id());
                    orderTypes.add(typeBean);
                }
            }
            if (orderTypes.size() == 1 && orderTypes.get(0) != null) {
                selectedOrderType = orderTypes.get(0);
                selectedOrderTypeId = orderTypes.get(0).getOrdertype() + "";
                selectedOrderTypeName = orderTypes.get(0).getName();
            } else {
                selectedOrderType = null;
                selectedOrderTypeId = "";
                selectedOrderTypeName = "";
            }
        } else {
            // With no departments, orderTypes stays an empty list, but the selection fields keep
            // whatever an earlier call left.
            typePicker = null;
        }
    }

    /**
     * Shows the current user's card and assigns the service to that user on confirm. The detail
     * must include getUser_self().getUser(), because the unfinished count and score are read from
     * it.
     */
    private void showAssignSelfDialog(String assignLeaderId, String assignLeaderName) {
        final ConfirmDialog.CommonDialogBuilder dialogBuilder = new ConfirmDialog.CommonDialogBuilder(_mActivity);
        View dv = LayoutInflater.from(_mActivity).inflate(R.layout.d_assign_self, null);
        NameImage img = dv.findViewById(R.id._d_assing_img);
        TextView name = dv.findViewById(R.id._d_assing_name);
        TextView score = dv.findViewById(R.id._d_assing_score);
        TextView order = dv.findViewById(R.id._d_assing_order);
        LinearLayout call = dv.findViewById(R.id._d_assing_call);

        // Name and avatar come from the cached user, while the unfinished count and the score come
        // from the detail. The score line is hidden when the score is empty.
        name.setText(UserUtils.getUserName(_mActivity));
        img.setNameAndAvatar(UserUtils.getUserName(_mActivity), UserUtils.getAvatar(_mActivity));
        order.setText("未完成：" + orderDetail.getUser_self().getUser().getTask_unfinish_count());

        if (orderDetail.getUser_self().getUser().getScore() != null && !TextUtils.isEmpty(orderDetail.getUser_self().getUser().getScore())) {
            score.setVisibility(View.VISIBLE);
            score.setText(orderDetail.getUser_self().getUser().getScore() + "分");
        } else {
            score.setVisibility(View.GONE);
        }

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call button dials the current user's own cached mobile number.
                callNumber(UserUtils.getMobile(_mActivity));
            }
        });

        dialogBuilder.setTitle("指派给自己").setCancelText("取消").setConfirmText("确认").setContentView(dv).setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog, View v) {
                super.onCancel(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog, View v) {
                super.onConfirm(dialog, v);
                // work_user is a JSON list with one entry for the current user. The department id
                // and name are added only when a department was selected, so an empty id gives the
                // two-argument AssingBean.
                List<AssingBean> reAssingBeen = new ArrayList<>();
                if (!TextUtils.isEmpty(assignLeaderId)) {
                    reAssingBeen.add(new AssingBean(UserUtils.getUserId(_mActivity), UserUtils.getUserName(_mActivity), assignLeaderId, assignLeaderName));
                } else {
                    reAssingBeen.add(new AssingBean(UserUtils.getUserId(_mActivity), UserUtils.getUserName(_mActivity)));
                }
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("user_name", UserUtils.getUserName(_mActivity));
                map.put("company_id", orderDetail.getCompanyId());
                map.put("work_user", JsonUtil.toJson(reAssingBeen));

                // expedited is sent only when sbVisibility is true, meaning switchButtonLy was
                // visible when showOrderDetail last ran. updateButtons turns that row on in state
                // 1.
                if (orderDetail.isSbVisibility()) {
                    if (orderDetail.isSbIsChecked()) {
                        map.put("expedited", "1");
                    } else {
                        map.put("expedited", "0");
                    }
                }

                if (!TextUtils.isEmpty(appointmentTime)) {


                    // The stored time has minute precision, so ":00" completes it for the seconds
                    // pattern. getTime() returns milliseconds and /1000 gives Unix seconds, read
                    // in the device time zone. If parsing fails, the field is left out and the
                    // request still goes.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    //服务预约时间 时间戳
                    try {

                        long apTime = format.parse(appointmentTime + ":00").getTime() / 1000;

                        map.put("servicer_appointment_time", apTime + "");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                // The path id is the order service id. company_id is the servicer company copied
                // onto the bean at the start of showOrderDetail.
                presenter.assignSelf(orderDetail.getOrder_service().getId(), map);

            }
        });
        currentDialog = dialogBuilder.build();
        currentDialog.show();
    }


    /**
     * 检查工单权限
     *
     * @param permission 权限值
     * @return boolean
     */
    private boolean checkPermission(int permission) {
        // Checks a company-level permission code. When it is missing, a forced dialog with a
        // single acknowledge button appears and the method returns false, so the caller drops its
        // action. Button visibility in updateButtons uses the order-type-aware hasTypePermission,
        // so this check can still refuse a button that is visible.
        boolean isPermission = false;
        if (!App.getPermission().hasPermission(orderDetail.getCompanyId(), permission)) {
            final ConfirmDialog.CommonDialogBuilder dialogBuilder = new ConfirmDialog.CommonDialogBuilder(_mActivity);
            dialogBuilder.setTitle("您没有该订单处理权限");
            dialogBuilder.setCancelVisible(false);
            dialogBuilder.setConfirmText("我知道了");
            dialogBuilder.setMode(ConfirmDialog.DialogMode.FORCE);
            dialogBuilder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog, View v) {
                    super.onConfirm(dialog, v);
                    dialog.dismiss();
                }
            });
            currentDialog = dialogBuilder.build();
            currentDialog.show();
        } else {
            isPermission = true;
        }
        return isPermission;
    }


    /**
     * Reads the arguments and renders the bean passed in without a network fetch. The local
     * toolbar is hidden, and updateButtons puts the menu on the parent fragment's toolbar.
     */
    @Override
    protected void initView() {

        isCallBack = getArguments().getBoolean(CALL_BACK_KEY);
        viewType = getArguments().getInt(PAGE_KEY);
        toolbar.setVisibility(View.GONE);
        orderId = getArguments().getString("OrderDealFragment2_order_Detail");
        companyId = getArguments().getString(CID_KEY);

        OrderDetailBean serializable = (OrderDetailBean) getArguments().getSerializable(BEAN_KEY);
        showOrderDetail(serializable);
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }


    /**
     * 更新按钮
     */
    private void updateButtons() {
        // Users who may set the appointment get the picker arrow and the row even when no time
        // exists yet. Others see the row only when a time exists. Whenever a time is shown,
        // appointmentTime is loaded from the order service, so a time saved earlier satisfies the
        // assignment gate.
        if (App.getPermission().canSetAppointmentTime(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
            img_appointment_next.setVisibility(View.VISIBLE);
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(orderDetail.getOrder_service().getServicer_appointment_time());
            if (!TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_appointment_time_user_name())) {
                tv_appointment_time_user_name.setVisibility(View.VISIBLE);
                tv_appointment_time_user_name.setText(orderDetail.getOrder_service().getServicer_appointment_time_user_name());
            } else {
                tv_appointment_time_user_name.setVisibility(View.GONE);
            }
            appointmentTime = orderDetail.getOrder_service().getServicer_appointment_time();

        } else {
            img_appointment_next.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_appointment_time())) {

                ll_appointment_time.setVisibility(View.VISIBLE);
                tv_appointment_time.setText(orderDetail.getOrder_service().getServicer_appointment_time());

                if (!TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_appointment_time_user_name())) {
                    tv_appointment_time_user_name.setVisibility(View.VISIBLE);
                    tv_appointment_time_user_name.setText(orderDetail.getOrder_service().getServicer_appointment_time_user_name());
                } else {
                    tv_appointment_time_user_name.setVisibility(View.GONE);
                }

                appointmentTime = orderDetail.getOrder_service().getServicer_appointment_time();
            } else {
                ll_appointment_time.setVisibility(View.GONE);
            }
        }

        // Everything below depends on company permission 340. Without it, the else branch hides
        // the action and money rows and, outside the complaint view, forces the user back out.
        if (App.getPermission().hasPermission(orderDetail.getCompanyId(), 340)) {

            boolean canAssignSelf = false;
            boolean canAssign = false;
            boolean canTransfer = false;


            // Assign-to-self and assign each need only their order-type permission. The three
            // flags record which buttons are shown, and the row decisions below use them.
            if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                    orderDetail.getCompanyId(), 350)) {
                //指派给自己
                self.setVisibility(View.VISIBLE);
                canAssignSelf = true;
            } else {
                self.setVisibility(View.GONE);
            }

            if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                    orderDetail.getCompanyId(), 351)) {
                //指派
                assign.setVisibility(View.VISIBLE);
                canAssign = true;
            } else {
                assign.setVisibility(View.GONE);
            }

            // Transfer needs its permission, a service that was not itself transferred in, an
            // unfinished task count of exactly "0", and fewer than three service records. For
            // example, with three entries in getOrder_service_list() the button stays hidden even
            // when permitted.
            if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                    orderDetail.getCompanyId(), 352)
                    && orderDetail.getOrder_service().getTransfer_in() != 1
                    && orderDetail.getOrder_service().getUnfinish_order_task_num().equals("0")
                    && orderDetail.getOrder_service_list().size() < 3) {
                //转出
                turn.setVisibility(View.VISIBLE);
                canTransfer = true;
            } else {
                turn.setVisibility(View.GONE);
            }


            // When none of the three actions is allowed, the whole assignment row is hidden. The
            // state branches below may set it again.
            if (!canAssignSelf && !canAssign && !canTransfer) {
                dealLy.setVisibility(View.GONE);
            }

            // States 1, 2, 4 and 5 ask about a different previous handler and rebuild the popup
            // menu from permissions and enabled functions. Each MenuBean id is the key the popup
            // handler switches on. State 6 offers deletion only, and any other state hides the
            // action rows and the transfer button.
            int state = OrderStateUtils.parseState(orderDetail.getOrder_service().getState());
            switch (state) {

                // State 1 shows the assignment row directly, hides the button row and shows the
                // expedite switch row. In updateButtons, it is the only branch that turns that
                // switch row on.
                case 1:
                    showPreviousHandlerDialog();
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    if (App.getPermission().isFunctionEnabled(orderDetail.getCompanyId(), 395)) {
                        menuItems.add(new MenuBean("提审", 5));
                    }
                    if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                            orderDetail.getCompanyId(), 361)) {
                        menuItems.add(new MenuBean("挂单", 0));
                    }
                    if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                            orderDetail.getCompanyId(), 360)) {
                        menuItems.add(new MenuBean("关闭订单", 1));
                    }

                    if (App.getPermission().isFunctionEnabled(orderDetail.getCompanyId(), 391)) {
                        menuItems.add(new MenuBean("远程视频", 3));
                    }

                    if (orderDetail.getOrder_service().getTransfer_in() == 1 && App.getPermission().hasPermission(orderDetail.getCompanyId(), 340)) {
                        //转入的工单才能退回
                        menuItems.add(new MenuBean("退回", 4));
                    }


                    if (!canAssignSelf && !canAssign && !canTransfer) {
                        dealLy.setVisibility(View.GONE);
                    } else {
                        dealLy.setVisibility(View.VISIBLE);
                    }
                    btnLy.setVisibility(View.GONE);
                    switchButtonLy.setVisibility(View.VISIBLE);

                    break;
                // States 2 and 4 build the same menu as state 1 but start with the button row. The
                // assignment row takes its place only after the left button has set dealExpanded
                // to false.
                case 2:
                case 4:
                    showPreviousHandlerDialog();
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    if (App.getPermission().isFunctionEnabled(orderDetail.getCompanyId(), 395)) {
                        menuItems.add(new MenuBean("提审", 5));
                    }
                    if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                            orderDetail.getCompanyId(), 361)) {
                        menuItems.add(new MenuBean("挂单", 0));
                    }
                    if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                            orderDetail.getCompanyId(), 360)) {
                        menuItems.add(new MenuBean("关闭订单", 1));
                    }
                    if (App.getPermission().isFunctionEnabled(orderDetail.getCompanyId(), 391)) {
                        menuItems.add(new MenuBean("远程视频", 3));
                    }
                    if (orderDetail.getOrder_service().getTransfer_in() == 1 && App.getPermission().hasPermission(orderDetail.getCompanyId(), 340)) {
                        //转入的工单才能退回
                        menuItems.add(new MenuBean("退回", 4));
                    }


                    if (dealExpanded) {  //显示 展开 按钮
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {  //收缩状态
                        if (!canAssignSelf && !canAssign && !canTransfer) {
                            dealLy.setVisibility(View.GONE);
                        } else {
                            dealLy.setVisibility(View.VISIBLE);
                        }
                        btnLy.setVisibility(View.GONE);
                    }
                    break;
                // State 5 builds the menu without the hang-up entry. Review, close, video and
                // return follow the same rules as in the other states.
                case 5:
                    showPreviousHandlerDialog();
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    if (App.getPermission().isFunctionEnabled(orderDetail.getCompanyId(), 395)) {
                        menuItems.add(new MenuBean("提审", 5));
                    }
                    if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                            orderDetail.getCompanyId(), 360)) {
                        menuItems.add(new MenuBean("关闭订单", 1));
                    }

                    if (App.getPermission().isFunctionEnabled(orderDetail.getCompanyId(), 391)) {
                        menuItems.add(new MenuBean("远程视频", 3));
                    }

                    if (orderDetail.getOrder_service().getTransfer_in() == 1 && App.getPermission().hasPermission(orderDetail.getCompanyId(), 340)) {
                        //转入的工单才能退回
                        menuItems.add(new MenuBean("退回", 4));
                    }


                    if (dealExpanded) {  //显示 展开 按钮
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {  //收缩状态
                        if (!canAssignSelf && !canAssign && !canTransfer) {
                            dealLy.setVisibility(View.GONE);
                        } else {
                            dealLy.setVisibility(View.VISIBLE);
                        }
                        btnLy.setVisibility(View.GONE);
                    }
                    break;

                // State 6 offers deletion as its only state-driven entry and does not change the
                // row visibility set above.
                case 6:
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    menuItems.add(new MenuBean("删除订单", 2));
                    break;
                default:
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.GONE);
                    turn.setVisibility(View.GONE);
                    break;
            }

            // Order type 3 also gets the change-history entry (id 6), which opens
            // InstallOrderFragment. It is appended after the state branch.
            if (orderDetail.getOrder().getOrder_type() == 3) {
                menuItems.add(new MenuBean("变更记录", 6));
            }

            //代客确认按钮
            switch (state) {
                case 2:
                case 3:
                case 4:
                case 5:
                    if (App.getPermission().hasServicerPermission(orderDetail.getOrder_service().getServicer_company_id(),
                            353, orderDetail.getOrder().getOrder_type())) {
                        if (orderDetail.getOrder_service().getTransfer_in() != 1) {
                            rightBtn.setText("代客确认");
                            rightBtn.setVisibility(View.VISIBLE);
                        } else {
                            rightBtn.setVisibility(View.GONE);
                        }
                    } else {
                        rightBtn.setVisibility(View.GONE);
                    }
                    break;
                default:
                    rightBtn.setText("代客确认");
                    rightBtn.setVisibility(View.VISIBLE);
                    break;

            }

            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText(R.string.money_title);

            //菜单按钮
            ((OrderDealParentFragment) getParentFragment()).toolbar.clearMenu();
            if (App.getPermission().hasTypePermission(orderDetail.getOrder().getOrder_type(),
                    orderDetail.getCompanyId(), 340) && menuItems.size() > 0) {
                ((OrderDealParentFragment) getParentFragment()).toolbar.addMenuItem(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                    @Override
                    public void onClick(View view) {
                        menuDialog = new ActionPopupWindow(_mActivity, menuItems, new BaseListAdapter.MenuItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object item, List list) {
                                menuDialog.dismiss();
                                // Entries 0 and 1 check their permission again through
                                // checkPermission before opening the hang-up or close page.
                                // Entries 2, 5 and 6 open their pages directly.
                                switch (((MenuBean) item).getId()) {
                                    case 0: //挂单
                                        if (checkPermission(361)) {
                                            pushFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP, orderDetail));
                                        }
                                        break;
                                    case 1: //关闭工单
                                        if (checkPermission(360)) {
                                            pushFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetail));
                                        }
                                        break;
                                    case 2:
                                        //删除
                                        pushFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetail));
                                        break;
                                    case 3:  //发起视频

                                        // On a connection other than Wi-Fi, the user must confirm
                                        // a network warning before the call room is requested. On
                                        // Wi-Fi the request goes out directly.
                                        if (!NetworkUtils.isWifi(_mActivity)) {
                                            showNetworkWarning(new ConfirmDialog.ConfirmDialogListener() {
                                                @Override
                                                public void onCancel(ConfirmDialog dialog, View v) {
                                                    super.onCancel(dialog, v);
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onConfirm(ConfirmDialog dialog, View v) {
                                                    super.onConfirm(dialog, v);
                                                    dialog.dismiss();
                                                    startVideoCall();
                                                }
                                            });
                                        } else {
                                            startVideoCall();
                                        }


                                        break;
                                    case 4://退回
                                        // Returning is offered only when the unfinished task count
                                        // is "0". Otherwise a message dialog says that unfinished
                                        // tasks prevent it. A confirmed return goes to
                                        // presenter.returnOrder with the service id.
                                        if (orderDetail.getOrder_service().getUnfinish_order_task_num().equals("0")) {


                                            currentDialog = DialogUtils.createReturnDialog(_mActivity, new ConfirmDialog.ConfirmDialogListener() {
                                                @Override
                                                public void onCancel(ConfirmDialog dialog, View v) {
                                                    super.onCancel(dialog, v);
                                                    dialog.dismiss();

                                                }

                                                @Override
                                                public void onConfirm(ConfirmDialog dialog, View v) {
                                                    super.onConfirm(dialog, v);
                                                    dialog.dismiss();
                                                    Map<String, String> map = new HashMap<>();
                                                    map.put("user_id", UserUtils.getUserId(_mActivity));
                                                    map.put("user_name", UserUtils.getUserName(_mActivity));
                                                    map.put("company_id", orderDetail.getCompanyId());
                                                    presenter.returnOrder(orderDetail.getOrder_service().getId(), map);

                                                }
                                            });
                                            currentDialog.show();


                                        } else {
                                            currentDialog = DialogUtils.createMessageDialog(_mActivity, "该订单下有任务未完成，无法退回", "", "我知道了", new ConfirmDialog.ConfirmDialogListener() {
                                                @Override
                                                public void onConfirm(ConfirmDialog dialog, View v) {
                                                    super.onConfirm(dialog, v);
                                                    dialog.dismiss();
                                                }
                                            });
                                            currentDialog.show();
                                        }
                                        break;
                                    case 5:
                                        pushFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.ARRAIGNMENT, orderDetail));
                                        break;
                                    case 6:
                                        pushFragment(InstallOrderFragment.newInstance(orderDetail));
                                        break;
                                }
                            }
                        });
                        menuDialog.show(view);
                    }
                });
            }

        } else {

            // Outside the complaint view, a forced dialog says the user lacks permission and backs
            // out of the page when acknowledged. In the complaint view, the detail stays readable
            // with the action and money rows hidden.
            if (viewType != 1) {
                final ConfirmDialog.CommonDialogBuilder dialogBuilder = new ConfirmDialog.CommonDialogBuilder(_mActivity);
                dialogBuilder.setTitle("您没有该订单处理权限");
                dialogBuilder.setCancelVisible(false);
                dialogBuilder.setConfirmText("我知道了");
                dialogBuilder.setMode(ConfirmDialog.DialogMode.FORCE);
                dialogBuilder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog, View v) {
                        super.onConfirm(dialog, v);
                        dialog.dismiss();
                        _mActivity.onBackPressed();
                    }
                });
                currentDialog = dialogBuilder.build();
                currentDialog.show();
            }

            dealLy.setVisibility(View.GONE);
            btnLy.setVisibility(View.GONE);
            moneyLy.setVisibility(View.GONE);
        }
    }


    /**
     * 发起远程视频
     */
    private void startVideoCall() {
        // Requests a video room for this order service and opens the call page with the returned
        // token. A type 0 reply is parsed from its JSON into RoomTokenBean, and an empty token
        // opens nothing. A type 1 reply goes to onError, and a network failure goes to showError.
        Map<String, String> map = new HashMap<>();
        map.put("order_service_id", orderDetail.getOrder_service().getId());
        map.put("company_id", companyId);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("source", "order_task");
        map.put("type", "1");

        // The path uses orderId, which holds the service id. The source and type fields are
        // constants here.
        OrderApi.createVideoRoom(orderId, map).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((NetReturnBean) result);
            }

            @Override
            public void onStart() {
                super.onStart();
                OrderDealFragment2.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                OrderDealFragment2.this.showError(e);
            }

            public void handleResult(NetReturnBean navtiveBean) {

                switch (navtiveBean.getType()) {
                    case 0:
                        RoomTokenBean roomTokenBean = JSONObject.parseObject(navtiveBean.getJson(), RoomTokenBean.class);

                        if (!TextUtils.isEmpty(roomTokenBean.getRoomToken())) {
                            roomTokenBean.setState(0);
                            pushFragment(VideoCallFragment.newInstance(orderDetail, roomTokenBean));


                        }
                        break;
                    case 1:
                        OrderDealFragment2.this.onError(navtiveBean.getCode(), navtiveBean.getCodemsg());
                        break;
                }
            }
        });
    }

    //父页面及其孙页面跳转
    private void pushFragment(SupportFragment fragmentRequest) {
        ((OrderDealParentFragment) getParentFragment()).start(fragmentRequest);
    }


    //替换当前页
    private void replaceFragment(SupportFragment fragmentRequest) {
        ((OrderDealParentFragment) getParentFragment()).startWithPop(fragmentRequest);
    }

    //父页面及其孙页面跳转
    private void pushFragmentForResult(SupportFragment fragmentRequest, int requestCode) {
        ((OrderDealParentFragment) getParentFragment()).startForResult(fragmentRequest, requestCode);
    }


    /**
     * 以前的处理人 dialog
     */
    private void showPreviousHandlerDialog() {

        // Warns when someone else last handled the service. It is skipped when the servicer id is
        // null or empty, equal to "0", equal to the current user, or when the user has already
        // chosen to continue.
        if (orderDetail != null && orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getServicer_user_id() != null && !TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_user_id()) && showServicerPrompt) {
            if (!orderDetail.getOrder_service().getServicer_user_id().equals("0") && !orderDetail.getOrder_service().getServicer_user_id().equals(UserUtils.getUserId(_mActivity))) {

                final ConfirmDialog.CommonDialogBuilder dialogBuilder = new ConfirmDialog.CommonDialogBuilder(_mActivity);
                View dv = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
                TextView textView = dv.findViewById(R.id.dv_text);

                String s = orderDetail.getOrder_service().getServicer_user_name() + "\n";
                String msg = "此订单上次处理人是\n" + s + "是否继续处理？";

                // The message is coloured in three spans by character offsets. The prefix
                // "此订单上次处理人是\n" is 10 characters long, so for a 3-character name, s is 4
                // characters including its newline and the red span covers offsets 10 to 14, with
                // black before and after.
                SpannableStringBuilder style = new SpannableStringBuilder(msg);
                //设置字体前景色
                style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, "此订单上次处理人是\n".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                style.setSpan(new ForegroundColorSpan(0xFFF7534F), "此订单上次处理人是\n".length(), "此订单上次处理人是\n".length() + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                style.setSpan(new ForegroundColorSpan(Color.BLACK), "此订单上次处理人是\n".length() + s.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(style);

                dialogBuilder.setContentView(dv);
                // Touching outside does not close the dialog. Cancel backs out of the page, and
                // confirm clears showServicerPrompt so the question is not repeated.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setCancelText("取消");
                dialogBuilder.setConfirmText("继续处理");
                dialogBuilder.setMode(ConfirmDialog.DialogMode.FORCE);
                dialogBuilder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog, View v) {
                        super.onCancel(dialog, v);
                        dialog.dismiss();
                        _mActivity.onBackPressed();
                    }


                    @Override
                    public void onConfirm(ConfirmDialog dialog, View v) {
                        super.onConfirm(dialog, v);
                        dialog.dismiss();
                        showServicerPrompt = false;
                    }
                });
                currentDialog = dialogBuilder.build();
                currentDialog.show();
            }
        }
    }


    /**
     * Renders one order detail and links every editable section to its actions. It runs from
     * initView with the argument bean and, as an OrderDealView method, for any later detail handed
     * to this view.
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {

        // The servicer company becomes the bean's company before anything reads it, because
        // updateButtons, the permission checks and the request maps all use getCompanyId(). Moving
        // these lines after updateButtons would check permissions against whatever company the
        // bean carried before.
        orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
        orderDetailBean.setCompanyName(orderDetailBean.getOrder_service().getServicer_company_name());
        // Assigned before updateButtons because that method reads the field, not the parameter.
        orderDetail = orderDetailBean;


        if (mediaBeans == null) {
            mediaBeans = new ArrayList<>();
        }
        // updateButtons must run before switchButtonLy's visibility is copied into the bean
        // further down, since it is what shows that row in state 1.
        updateButtons();


        // Without an order task, the deal type passed to the AttachmentManager defaults to 0.
        int dealType = 0;

        if (orderDetailBean.getOrder_task() != null) {
            dealType = orderDetailBean.getOrder_task().getDeal_type();

        }


        // Department choices for assign-to-self are rebuilt for each detail from the cached
        // company list.
        setOrderTypes(getDepartments(orderDetailBean.getCompanyId()));
        // The listeners below capture this bean. A later showOrderDetail call replaces them
        // together with dealHelper, while handlers that read orderDetail always see the newest
        // bean.
        final OrderDetailBean detail = orderDetailBean;
        AttachmentManager.Builder builder = new AttachmentManager.Builder(_mActivity, orderDetailBean.getOrder().getOrder_type(), dealType, Constants.OrderFragmentType.DEAL_ORDER, orderDetailBean.getOrder_service().getServicer_company_id());
        service_video.setId(1160);

        // These sections go to the AttachmentManager, which routes their add, delete and click
        // actions to the listener below and later answers checkRequiredItems for the right button.
        List<ChoosableView> list = new ArrayList<>();

        list.add(mediaView.getImageListView());
        list.add(mediaView.getVideoListView());
        list.add(mediaView.getAudioListView());
        list.add(productView);
        list.add(deviceView);
        list.add(partsView);
        list.add(remarkView);
        list.add(faultTypeView);
        list.add(costView);
        list.add(service_pic);
        list.add(service_video);
        list.add(orderTagView);
        list.add(logisticsInfoViewCus);
        list.add(logisticsInfoView);

        // Enabled function 620 makes the sections editable. Otherwise the builder keeps its
        // default.
        if (App.getPermission().isFunctionEnabled(orderDetailBean.getCompanyId(), 620)) {
            builder.setEditable(true);
        }

        builder.setViews(list)
                .setOrderDetail(orderDetailBean)
                .setAddInfoView(addInfoView)
                .setListener(new MediaActionListener() {
                    // Each delete callback sends the item id, plus the service and task ids when
                    // present, under the order id through the matching presenter call. The add
                    // callbacks open child pages with request code 0, and onFragmentResult reloads
                    // the detail when a page finishes with result code 0.
                    @Override
                    public void onDeleteBrand(BrandBean brandBean) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", String.valueOf(brandBean.getId()));
                        if (detail.getOrder_service() != null) {
                            map.put("order_service_id", detail.getOrder_service().getId());
                        }
                        if (detail.getOrder_task() != null) {
                            map.put("order_task_id", detail.getOrder_task().getId());
                        }
                        presenter.deleteBrand(detail.getOrder().getId(), map);
                    }

                    @Override
                    public void onAddBrand() {
                        pushFragmentForResult(AddBrandFragment.newInstance(detail), 0);
                    }

                    @Override
                    public void onAddDevice(List<DeviceBean> list) {
                        pushFragmentForResult(AddDeviceFragment.newInstance(detail, list), 0);
                    }

                    @Override
                    public void onDeleteDevice(DeviceBean deviceBean, int position) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", String.valueOf(deviceBean.getId()));
                        if (detail.getOrder_service() != null) {
                            map.put("order_service_id", detail.getOrder_service().getId());
                        }
                        if (detail.getOrder_task() != null) {
                            map.put("order_task_id", detail.getOrder_task().getId());
                        }
                        presenter.deleteDevice(detail.getOrder().getId(), map);
                    }

                    @Override
                    public void onDeviceClick(DeviceBean deviceBean) {
                        // Tapping a device opens its confirmed-info page with basetype 1 and the
                        // device attached.
                        ConfirmCompanyBean bean = new ConfirmCompanyBean();
                        bean.setBasetype(1);
                        bean.setDevice(deviceBean);
                        pushFragment(ConfirmedInfoFragment.newInstance(bean));

                    }

                    @Override
                    public void onDeletePart(PartBean partBean, int position) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", String.valueOf(partBean.getId()));
                        if (detail.getOrder_service() != null) {
                            map.put("order_service_id", detail.getOrder_service().getId());
                        }
                        if (detail.getOrder_task() != null) {
                            map.put("order_task_id", detail.getOrder_task().getId());
                        }
                        presenter.deletePart(detail.getOrder().getId(), map);
                    }

                    @Override
                    public void onEditPart(PartBean partBean) {
                        List<PartBean> partBeens = new ArrayList<>();
                        partBeens.add(partBean);
                        // Editing a part passes a one-item list and uses request code 100.
                        pushFragmentForResult(PartEditFragment.newInstance(PartEditFragment.EditType.EDIT_ORDER, partBeens, detail), 100);


                    }

                    @Override
                    public void onAddPart(List<PartBean> partBeen) {

                        // Passes the number of parts already on the order, or 0 when the order has
                        // no parts list.
                        if (detail.getOrder().getParts_list() != null && detail.getOrder().getParts_list().size() > 0) {

                            pushFragmentForResult(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_ORDER, detail, detail.getOrder().getParts_list().size()), 0);
                        } else {

                            pushFragmentForResult(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_ORDER, detail, 0), 0);
                        }
                    }

                    @Override
                    public void onAddRemark(List<RemarkBean> remarkBeen) {
                        pushFragmentForResult(AddRemarkFragment.newInstance(23, detail), 0);
                    }

                    @Override
                    public void onDeleteRemark(RemarkBean remarkBean, int position) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", String.valueOf(remarkBean.getId()));
                        if (detail.getOrder_service() != null) {
                            map.put("order_service_id", detail.getOrder_service().getId());
                        }
                        if (detail.getOrder_task() != null) {
                            map.put("order_task_id", detail.getOrder_task().getId());
                        }
                        presenter.deleteRemark(detail.getOrder().getId(), map);
                    }

                    @Override
                    public void onDeleteFaultType(FaultTypeBean faultTypeBean, int position) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", String.valueOf(faultTypeBean.getId()));
                        if (detail.getOrder_service() != null) {
                            map.put("order_service_id", detail.getOrder_service().getId());
                        }
                        if (detail.getOrder_task() != null) {
                            map.put("order_task_id", detail.getOrder_task().getId());
                        }
                        presenter.deleteFaultType(detail.getOrder().getId(), map);
                    }

                    @Override
                    public void onAddFaultType(List<FaultTypeBean> faultTypeBeen) {

                        pushFragmentForResult(FaultTypeFragment.newInstance(detail, 0), 0);
                    }

                    @Override
                    public void onAddCost(List<CostBean> costBeen) {

                        pushFragmentForResult(CostFragment.newInstance(detail, 0), 0);
                    }

                    @Override
                    public void onDeleteCost(CostBean costBean, int position) {
                        // Cost deletion also sends company_id and user_id, which the other delete
                        // callbacks do not send.
                        Map<String, String> map = new HashMap<>();
                        map.put("id", String.valueOf(costBean.getId()));
                        map.put("company_id", detail.getCompanyId());
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        if (detail.getOrder_service() != null) {
                            map.put("order_service_id", detail.getOrder_service().getId());
                        }
                        if (detail.getOrder_task() != null) {
                            map.put("order_task_id", detail.getOrder_task().getId());
                        }
                        presenter.deleteCost(detail.getOrder().getId(), map);
                    }

                    @Override
                    public void onAddMedia(MediaDetailView.MediaType type, int position) {
                        switch (type) {
                            case IMAGE:
                                // The pick limit is UserUtils.getMaxImageCount() minus position.
                                // With a maximum of 9 and position 3, up to 6 images can be
                                // picked. The picked files arrive in onImagesSelected with this
                                // token and key prefix.
                                pickImages(detail.getUptoken().getUptoken(), detail.getUptoken().getPrekey(), UserUtils.getMaxImageCount() - position);
                                break;
                            case VIDEO:
                                // Recorded videos arrive in onVideoRecorded, which uploads them
                                // and then calls submitVideo.
                                recordVideo(detail.getUptoken().getUptoken(), detail.getUptoken().getPrekey(), (OrderDealParentFragment) getParentFragment());
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onTagClick(TagBean bean) {
                        pushFragmentForResult(OrderDealFragmentFactory.newInstance(OrderDealFragmentFactory.OrderDealFragmentType.ORDER_DEAL, detail, bean), 0);

                    }

                    @Override
                    public void onImageClick(View view, int requstCode, int position, MediaBean item, List result, boolean check) {
                        ((OrderDealParentFragment) getParentFragment()).mediaViewPage.show(view, position, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View view, int requstCode, int position, MediaBean item, List result, boolean check) {
                        ((OrderDealParentFragment) getParentFragment()).mediaViewPage.show(view, position, MediaBean.TYPE.VIDEO, mediaView);
                    }

                    // Service photos and videos open in the editable viewer. Its deletions go
                    // through the OnDeleteListener set later in this method.
                    @Override
                    public void onServicePicClick(View view, int requstCode, int position, MediaBean item, List result, boolean check) {
                        ((OrderDealParentFragment) getParentFragment()).mediaViewPage.showEditable(view, position, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), true);

                    }

                    @Override
                    public void onServiceVideoClick(View view, int requstCode, int position, MediaBean item, List result, boolean check) {
                        ((OrderDealParentFragment) getParentFragment()).mediaViewPage.showEditable(view, position, MediaBean.TYPE.VIDEO, service_video.getMediaView(), true);

                    }

                    @Override
                    public void onAddAudio() {
                        ((OrderDealParentFragment) getParentFragment()).showMediaPicker(3);
                    }
                });

        dealHelper = builder.build();


        //企业信息
        companyInfoView.setStar(orderDetailBean.getOrder_service().getIs_vip());
        // An order without a reminder shows a reminder count of 0.
        if (orderDetailBean.getOrder().getReminder() != null) {
            companyInfoView.setRemind(orderDetailBean.getOrder().getReminder().getCount());
        } else {
            companyInfoView.setRemind(0);
        }
        // The top title goes to the company card, and the bottom title goes to companyNameView
        // further down.
        companyInfoView.setCompanyName(orderDetailBean.getTop_title());
        companyInfoView.setExpedited(detail.getOrder_service().getExpedited());
        companyInfoView.setUserName(orderDetailBean.getOrder().getName());
        companyInfoView.setMobile(orderDetailBean.getOrder().getMobile());
        companyInfoView.setPhone(orderDetailBean.getOrder().getPhone_num());

        // The address is the province, city and district text from GetLoctionAddressJsonUtil
        // followed by the street address, with no separator added between them.
        String address = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(), orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false) + orderDetailBean.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallMobile(String mobile) {
                callPhone(mobile);
            }

            @Override
            public void onCallPhone(String mobile) {
                callPhone(mobile);
            }
        });
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onTioClick() {
                pushFragment(CompanyInfoFragment.newInstance(detail));

            }
        });
        companyInfoView.setOrderInfo(orderDetailBean);
        companyInfoView.setOnMapClick(new OrderDealCompanyInfoView.OnMapClickListener() {
            @Override
            public void onMapClick() {
                pushFragment(ShowMapFragment.newInstance(detail.getOrder().getLatitude(), detail.getOrder().getLongitude()));

            }
        });

        //工单信息
        describeView.setTitleVisibility(8, true);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(detail.getOrder().getOrder_num());
        describeView.setOrderDescribe(detail.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);//暂无
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);

        mediaView.setVisibility(View.VISIBLE);

        arraignmentListView.setData(orderDetailBean.getOrder().getArraignment_list());
        stopListView.setData(orderDetailBean.getOrder().getPause_list());

        // The hang-up panel appears only when the service has a hang record. A start or end time
        // that is empty or "0" shows as "none", and any other value is formatted to minutes.
        if (orderDetailBean.getOrder_service().getOrder_hang() != null) {
            OrderHangBean hangBean = orderDetailBean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(hangBean.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            if (!TextUtils.isEmpty(hangBean.getStart_time()) && !"0".equals(hangBean.getStart_time())) {
                hangInfoView.setStartTime(TimeUtils.getTime(hangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
            } else {
                hangInfoView.setStartTime("暂无");
            }

            hangInfoView.setEndTimeTitle("结束时间");
            if (!TextUtils.isEmpty(hangBean.getEnd_time()) && !"0".equals(hangBean.getEnd_time())) {
                hangInfoView.setEndTime(TimeUtils.getTime(hangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
            } else {
                hangInfoView.setEndTime("暂无");
            }
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            if (!TextUtils.isEmpty(hangBean.getRemark())) {
                hangInfoView.setDetail(hangBean.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        // The transfer-in panel is filled only for a transferred-in service that carries its
        // source data. No branch here hides it again.
        if (orderDetailBean.getOrder_service().getTransfer_in() == 1 && orderDetailBean.getOrder_service().getTransfer_in_from() != null) {
            TransferInFromBean bean = orderDetailBean.getOrder_service().getTransfer_in_from();
            transferInView.setCompanyName(bean.getServicer_company_name());
            transferInView.setUser(bean.getServicer_user_name(), bean.getServicer_user_mobile(), bean.getServicer_user_phone_num());
            transferInView.setTime(bean.getDeal_time());
            transferInView.setMoney(bean.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);
        }

        checkOrderInfoView.setData(orderDetailBean);
        companyNameView.setCompany_name(orderDetailBean.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);

        //工程师轨迹
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getIs_task_visit() == 1 && orderDetailBean.getOrder_service().getIs_open_trajectory() == 1) {

            trackView.setTrack("工程师轨迹", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pushFragment(MapFragment.newInstance(detail));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        } else {
            trackView.setVisibility(View.GONE);
        }
        // The customer appointment time and the device SN come from the order itself. They are
        // separate from the service appointment in the editable row above.
        apointmentTimeView.setAppointmentTime(orderDetailBean.getOrder().getAppointment_time());
        sn.setSN(orderDetailBean.getOrder().getDevice_sn());
        //附件管理
        dealHelper.initBbsView(Constants.OrderFragmentType.DEAL_ORDER, detail.getCompanyId(), bbsView, detail, (OrderDealParentFragment) getParentFragment());


        // viewType 0 hides the complaint row and 1 shows it. For any other value, the row keeps
        // its layout state.
        switch (viewType) {
            case 0:
                complainView.setVisibility(View.GONE);
                break;
            case 1:
                complainView.setVisibility(View.VISIBLE);

                complainView.setComplainData(detail);

                complainView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                    @Override
                    public void onBBSClick(View view, OrderDetailBean orderDetailBean) {


                        // Opening a complaint that has new content and a state of "0" or "2" first
                        // posts complaint_state "5". The detail page is pushed right after without
                        // waiting for that reply, and only a type 1 reply or a network error is
                        // reported.
                        if (orderDetailBean.getOrder_service().getNew_complain_content() != null && ("0".equals(orderDetailBean.getOrder_service().getComplaint_state()) || "2".equals(orderDetailBean.getOrder_service().getComplaint_state()))) {
                            Map<String, String> map = new HashMap<>();
                            map.put("order_id", orderDetailBean.getOrder().getId());
                            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                            map.put("complaint_state", "5");


                            ComplaintApi.updateComplaintState(orderDetailBean.getOrder().getId(), map).subscribe(new Subscriber() {
                                @Override
                                public void onNext(Object result) {
                                    handleResult((NetReturnBean) result);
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
                                    OrderDealFragment2.this.showError(e);
                                }

                                public void handleResult(NetReturnBean netReturnBean) {
                                    switch (netReturnBean.getType()) {
                                        case 1:
                                            OrderDealFragment2.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                            break;
                                    }
                                }
                            });
                        }

                        pushFragment(BbsDetailFragment.newInstance(orderDetailBean, 0));
                    }
                });
                break;

        }


        // The video call row shows the first record's detail after a "远程视频:" prefix and opens the
        // call progress page. Without records it is hidden.
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getRtc_record_list() != null && orderDetailBean.getOrder_service().getRtc_record_list().size() > 0) {

            String txt = "远程视频:" + ((RtcRecordListBean) orderDetailBean.getOrder_service().getRtc_record_list().get(0)).getDetail();
            videoCallView.setData(txt, orderDetailBean);
            videoCallView.bindVideoCall(orderDetailBean, _mActivity);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View view, OrderDetailBean orderDetailBean) {

                    pushFragment(VideoCallProgressFragment.newInstance(orderDetailBean, 0));
                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);
        }

        inquiryView.setData("报价单", orderDetailBean);
        inquiryView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean orderDetailBean) {
                pushFragment(InquiryFragment.newInstance(orderDetailBean, true));
            }
        });

        // The pay code row is bound to the activity and the detail, and it opens PayCodeFragment
        // for the tapped item.
        payCode.setData("支付码", orderDetailBean);
        payCode.bindPayCode(_mActivity, orderDetailBean);
        payCode.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean item) {
                pushFragment(PayCodeFragment.newInstance(item));
            }
        });

        // The inquiry row is wired in every case but is visible only when canShowInquiry allows it
        // for this detail.
        if (App.getPermission().canShowInquiry(orderDetailBean)) {
            inquiryView.setVisibility(View.VISIBLE);
        } else {
            inquiryView.setVisibility(View.GONE);
        }
        // The bean starts with the switch's current checked state, and the listener keeps the
        // captured bean in step. showAssignSelfDialog reads these flags from orderDetail.
        orderDetailBean.setSbIsChecked(switchButton.isChecked());
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                detail.setSbIsChecked(isChecked);
            }
        });

        // Records whether the expedite row is on screen, so the assign-to-self request sends
        // expedited only in that case.
        orderDetailBean.setSbVisibility(switchButtonLy.getVisibility() == View.VISIBLE);

        ((OrderDealParentFragment) getParentFragment()).mediaViewPage.setOnDelete(new MediaViewPage.OnDeleteListener() {
            @Override
            public void onDelete(View view, MediaBean item) {

                // Handles deletions from the parent's shared media viewer. Images go through
                // presenter.deleteImage. Videos are deleted directly through ApiClient, and the
                // detail is reloaded whether the call returns a result or fails.
                Map<String, String> params = new HashMap<>();
                params.put("company_id", detail.getCompanyId());
                params.put("user_id", UserUtils.getUserId(_mActivity));
                params.put("id", item.getId());
                if (detail.getOrder() != null) {
                    params.put("order_id", detail.getOrder().getId());
                }
                if (detail.getOrder_service() != null) {
                    params.put("order_service_id", detail.getOrder_service().getId());
                }
                if (detail.getOrder_task() != null) {
                    params.put("order_task_id", detail.getOrder_task().getId());
                }

                switch (item.getType()) {
                    case IMAGE:
                        presenter.deleteImage(detail.getOrder().getId(), params);
                        break;
                    case VIDEO:
                        ApiClient.delete("ORDER_VIDEO", params).subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object result) {
                                handleResult((NetReturnBean) result);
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
                                OrderDealFragment2.this.presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));
                            }

                            public void handleResult(NetReturnBean netReturnBean) {
                                OrderDealFragment2.this.presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));
                            }
                        });

                        break;
                }


            }
        });

        imageViewPager.setOnDeleteClick(new ImageViewPager.OnImageDeleteListener() {
            @Override
            public void onDelete(int index) {
                Map<String, String> params = new HashMap<>();
                params.put("company_id", detail.getCompanyId());
                params.put("user_id", UserUtils.getUserId(_mActivity));
                // The viewer's index counts from the other end of the image list. With 5 images,
                // index 0 maps to list position 4 and index 4 maps to position 0.
                params.put("id", ((OrderImageBean) dealHelper.getImageListView().getList().get(dealHelper.getImageListView().getList().size() - 1 - index)).getId());
                if (detail.getOrder_service() != null) {
                    params.put("order_service_id", detail.getOrder_service().getId());
                }
                if (detail.getOrder_task() != null) {
                    params.put("order_task_id", detail.getOrder_task().getId());
                }

                // Unlike the viewer deletion above, no order_id parameter is added here; the order
                // id goes only in the path.
                presenter.deleteImage(detail.getOrder().getId(), params);
            }
        });
        // 金额数字处理
        BigDecimal pm = new BigDecimal(0);
        // The total is the sum of parts and costs, taken only from sections the AttachmentManager
        // returns. A missing section adds nothing and counts as hidden.
        int partVis = View.GONE, costVis = View.GONE;
        if (dealHelper.getPartsView() != null) {
            pm = pm.add(dealHelper.getPartsView().getSum_money());
            partVis = dealHelper.getPartsView().getVisibility();
        }
        if (dealHelper.getCostView() != null) {
            pm = pm.add(dealHelper.getCostView().getSumMoney());
            costVis = dealHelper.getCostView().getVisibility();
        }


        // A positive total becomes checkMoney, rounded half up to two places; for example, 12.345
        // plus 10 gives "22.35". Zero or less leaves it empty, so the label shows "￥ " alone and
        // checkPriceLimit skips the check.
        if (pm.compareTo(new BigDecimal(0)) > 0) {
            checkMoney = pm.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            checkMoney = "";
        }


        money.setText("￥ " + checkMoney);


        // The money row is shown when either the parts or the cost section is visible, which
        // overrides what updateButtons set.
        if (partVis == View.VISIBLE || costVis == View.VISIBLE) {
            moneyLy.setVisibility(View.VISIBLE);
        } else {
            moneyLy.setVisibility(View.GONE);
        }

        // Automatic check: passing false means a total already checked before does not prompt
        // again.
        checkPriceLimit(false);

        initOrderSource(orderDetailBean);
    }


    /**
     * Only order type 3 gets the source rows and the charge selector. For other types, these views
     * keep their layout state. With is_install_source 1, the source rows are filled, showing
     * "none" for empty values; otherwise they are hidden.
     */
    private void initOrderSource(OrderDetailBean bean) {

        if (bean.getOrder().getOrder_type() == 3) {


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
                // A missing or "0" original appointment time shows as "none". This format puts two
                // spaces between the date and the time.
                if (!TextUtils.isEmpty(bean.getOrder().getOriginal_appointment_time()) && !"0".equals(bean.getOrder().getOriginal_appointment_time())) {

                    fromTime.setRightText(TimeUtils.getTime(bean.getOrder().getOriginal_appointment_time(), "yyyy-MM-dd  HH:mm"));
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

            companyInfoView.setExtraInfoVisibility(View.GONE);

            // is_charge 1 labels the row as charged and 2 as free. Any other value leaves the
            // label text unchanged but is still stored in chargeType.
            chargeType = bean.getOrder_service().getIs_charge();
            if (chargeType == 1) {
                cost.setRightText("收费");
            } else if (chargeType == 2) {
                cost.setRightText("免费");
            }

            // The row is shown as a selector even when is_charge is neither 1 nor 2, so the user
            // can set it.
            cost.setVisibility(View.VISIBLE);
            cost.setLeftText("是否收费");
            cost.setType(SelectAndInputItem.ItemType.SELECT);
            cost.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            cost.setOnSelect(new SelectAndInputItem.OnSelectListener() {
                @Override
                public void onSelect(View view) {
                    showChargePicker();
                }
            });


        }
    }


    /**
     * chargeTypes is built once on first use. chargeType stays -1 until initOrderSource or the
     * picker sets it.
     */
    private List<OrderTypeBean> chargeTypes = null;
    private int chargeType = -1;
    private OrderTypePickerView chargePicker;
    /**
     * checkMoney is the two-decimal total computed in showOrderDetail, or empty. lastCheckedMoney
     * is the last amount checkPriceLimit examined.
     */
    private String checkMoney = "";//验证金额
    private String lastCheckedMoney = "";//上次验证的金额

    /**
     * The picker lists free (2) first, then charged (1). These codes are the is_charge values that
     * submitCharge sends and initOrderSource reads.
     */
    private List<OrderTypeBean> buildChargeTypes() {
        List<OrderTypeBean> types = new ArrayList<>();
        OrderTypeBean freeBean = new OrderTypeBean();
        freeBean.setName("免费");
        freeBean.setOrdertype(2);
        types.add(freeBean);
        OrderTypeBean chargeBean = new OrderTypeBean();
        chargeBean.setName("收费");
        chargeBean.setOrdertype(1);
        types.add(chargeBean);
        return types;
    }


    /**
     * A new picker is created on each call over the cached list. Picking updates chargeType and
     * the label before posting, so the label changes even if the request later fails.
     */
    private void showChargePicker() {

        if (chargeTypes == null) {
            chargeTypes = buildChargeTypes();
        }


        chargePicker = new OrderTypePickerView(_mActivity, PickerCallbacks.PickerType.ORDERTYPE, chargeTypes, 0);
        chargePicker.setTitle("请选择是否收费");
        chargePicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean type) {
                chargeType = type.getOrdertype();
                cost.setRightText(type.getName());

                submitCharge();

            }
        });
        chargePicker.show();
    }

    /**
     * Posts the charge choice. Only a type 0 reply gets feedback, a toast, and the detail is not
     * reloaded afterwards. order_task_id is added only when both the task and its id exist.
     */
    private void submitCharge() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetail.getCompanyId());
        map.put("is_charge", chargeType + "");
        map.put("order_id", orderDetail.getOrder().getId());
        if (orderDetail.getOrder_service() != null) {
            map.put("order_service_id", orderDetail.getOrder_service().getId());
        }
        if (orderDetail.getOrder_task() != null && orderDetail.getOrder_task().getId() != null) {

            map.put("order_task_id", orderDetail.getOrder_task().getId());
        }


        ApiClient.post("ORDERSERVICE_CHARGE", map).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((NetReturnBean) result);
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
                OrderDealFragment2.this.showError(e);
            }

            public void handleResult(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        OrderDealFragment2.this.showToast("修改成功");
                        break;
                }
            }
        });
    }

    /**
     * Posts the picked appointment as Unix seconds, built the same way as in the assign-to-self
     * dialog. An empty or unparsable time sends the request without servicer_appointment_time.
     * Only a type 0 reply is acknowledged, and the detail is not reloaded.
     */
    private void submitAppointmentTime() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetail.getCompanyId());

        if (!TextUtils.isEmpty(appointmentTime)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                long apTime = format.parse(appointmentTime + ":00").getTime() / 1000;
                map.put("servicer_appointment_time", apTime + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        map.put("order_id", orderDetail.getOrder().getId());
        if (orderDetail.getOrder_service() != null) {
            map.put("order_service_id", orderDetail.getOrder_service().getId());
        }
        if (orderDetail.getOrder_task() != null && orderDetail.getOrder_task().getId() != null) {

            map.put("order_task_id", orderDetail.getOrder_task().getId());
        }


        ApiClient.post("ORDERSERVICE_APPOINTMENTTIME", map).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((NetReturnBean) result);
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
                OrderDealFragment2.this.showError(e);
            }

            public void handleResult(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        OrderDealFragment2.this.showToast("修改成功");
                        break;
                }
            }
        });
    }

    @Override
    protected void onImagesSelected(int requestCode, List<File> files, Uri uri, List<Bitmap> bitmaps, String token, String prekey) {
        super.onImagesSelected(requestCode, files, uri, bitmaps, token, prekey);

        // Uploads each picked file separately and registers all saved paths in one addImages call.
        // uploadCount counts successes and failures alike, so the post happens once, when the last
        // callback arrives.
        if (files != null && files.size() > 0) {
            imagePaths = "";
            uploadCount = 0;
            for (int i = 0; i < files.size(); i++) {
                final List<File> finalBitmaps = files;
                FileUploader.uploadImage(files.get(i), token, prekey, new FileUploader.OnUploadResultListener() {
                    @Override
                    public void onSuccess(String savepath) {

                        AnalyticsUtils.onEvent(_mActivity, "app_1013");//原始统计成功数
                        // Paths are joined with a trailing comma each, and the last comma is cut
                        // before posting. For example, three files with one failure give "a,b,"
                        // and then "a,b". If every upload fails, save_path is sent empty.
                        imagePaths += savepath + ",";
                        uploadCount++;

                        if (uploadCount == finalBitmaps.size()) {

                            Map<String, String> parameters = new HashMap<>();
                            parameters.put("company_id", orderDetail.getCompanyId());
                            parameters.put("user_id", UserUtils.getUserId(_mActivity));
                            parameters.put("user_name", UserUtils.getUserName(_mActivity));
                            if (orderDetail.getOrder_service() != null) {
                                parameters.put("order_service_id", orderDetail.getOrder_service().getId());
                            }
                            if (orderDetail.getOrder_task() != null) {
                                parameters.put("order_task_id", orderDetail.getOrder_task().getId());
                            }

                            if (!TextUtils.isEmpty(imagePaths)) {
                                imagePaths = imagePaths.substring(0, imagePaths.length() - 1);
                            }
                            parameters.put("save_path", imagePaths);
                            parameters.put("image_type", String.valueOf(23));
                            presenter.addImages(orderDetail.getOrder().getId(), parameters);


                        }
                    }

                    @Override
                    public void onFailure() {
                        // A failed upload still advances the counter, so one failure does not stop
                        // the rest of the batch from being registered.
                        uploadCount++;
                        if (uploadCount == finalBitmaps.size()) {

                            Map<String, String> parameters = new HashMap<>();
                            parameters.put("company_id", orderDetail.getCompanyId());
                            parameters.put("user_id", UserUtils.getUserId(_mActivity));
                            parameters.put("user_name", UserUtils.getUserName(_mActivity));
                            if (orderDetail.getOrder_service() != null) {
                                parameters.put("order_service_id", orderDetail.getOrder_service().getId());
                            }
                            if (orderDetail.getOrder_task() != null) {
                                parameters.put("order_task_id", orderDetail.getOrder_task().getId());
                            }

                            if (!TextUtils.isEmpty(imagePaths)) {
                                imagePaths = imagePaths.substring(0, imagePaths.length() - 1);
                            }
                            parameters.put("save_path", imagePaths);
                            parameters.put("image_type", String.valueOf(23));
                            presenter.addImages(orderDetail.getOrder().getId(), parameters);

                        }
                    }
                });
            }
        }


    }


    /***
     * 拍摄到视频
     */
    @Override
    protected void onVideoRecorded(int requestCode, File mediaFile, int type, Bitmap bitmap, String token, String prekey) {
        // Measures the file with available() and refuses anything over 30 MB. Otherwise a loading
        // indicator stays up until the upload fails or submitVideo gets its answer.
        super.onVideoRecorded(requestCode, mediaFile, type, bitmap, token, prekey);

        long size = 0;
        if (mediaFile.exists()) {
            FileInputStream fis;
            try {
                fis = new FileInputStream(mediaFile);
                size = fis.available();
                mediaFile.createNewFile();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Integer division by 1048576, one MB, truncates. A 30.9 MB file gives 30 and is uploaded,
        // while a 31 MB file gives 31 and is refused. A missing file keeps size 0 and is still
        // handed to the uploader.
        if (((size / 1048576) > 30)) {  //超过30M不上传
            showToast("文件过大不能上传");
        } else {
            showLoading("");
            FileUploader.uploadVideo(mediaFile, token, prekey, new FileUploader.OnUploadResultListener() {
                @Override
                public void onSuccess(String savepath) {
                    submitVideo(savepath);
                }

                @Override
                public void onFailure() {
                    OrderDealFragment2.this.hideLoading();
                    OrderDealFragment2.this.showToast("视频上传失败");
                }
            });


        }


    }


    /***
     * 提交视频
     * @param savepath
     */
    private void submitVideo(String savepath) {

        // Registers an uploaded video path on this order service and reloads the detail on
        // success. Both the result path and the error path hide the loading indicator shown in
        // onVideoRecorded.
        Map<String, String> param = new HashMap<>();
        param.put("company_id", companyId);
        param.put("user_id", UserUtils.getUserId(_mActivity));
        param.put("order_id", orderDetail.getOrder().getId());
        // order_service_id is orderId, the service id from the arguments. company_id is the
        // argument company rather than the bean's company.
        param.put("order_service_id", orderId);
        param.put("user_name", UserUtils.getUserName(_mActivity));
        param.put("save_path", savepath);
        param.put("video_type", String.valueOf(23));

        ApiClient.post("ORDER_VIDEO", param).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((NetReturnBean) result);
            }

            @Override
            public void onStart() {
                super.onStart();
                OrderDealFragment2.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                OrderDealFragment2.this.hideLoading();
                OrderDealFragment2.this.showError(e);
            }

            public void handleResult(NetReturnBean netReturnBean) {
                //0成功   1失败
                OrderDealFragment2.this.hideLoading();
                switch (netReturnBean.getType()) {
                    case 0:
                        OrderDealFragment2.this.presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));
                        break;
                    case 1:

                        OrderDealFragment2.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;

                }

            }
        });


    }

    /**
     * 下一步
     */
    @Override
    public void onNextStep(NextBean nextBean) {
        // Chooses the next-step page and replaces this one with it through the parent. No NextBean
        // means the order is finished. Otherwise the detail and task ids are copied into the bean,
        // and getDispose_next() decides between finishing oneself and continuing. A non-null bean
        // must carry getOrder_task().
        AnalyticsUtils.onEvent(_mActivity, "app_1017");//下一步操作统计
        if (nextBean == null) {
            replaceFragment(NextFragment.newInstance(NextFragment.NextType.FINISH, null));
        } else {
            nextBean.setOrderDetailBean(orderDetail);
            nextBean.setOrder_task_id(nextBean.getOrder_task().getId());
            nextBean.setOrder_task_company_id(nextBean.getOrder_task().getCompany_id());
            if (nextBean.getDispose_next() == null) {
                replaceFragment(NextFragment.newInstance(NextFragment.NextType.SELF_FINFISH, nextBean));
            } else {
                replaceFragment(NextFragment.newInstance(NextFragment.NextType.SELF, nextBean));
            }
        }
    }


    @Override
    public void onDataEmpty() {

    }

    /**
     * 刷新当前 工单全部数据
     */
    @Override
    public void refreshOrderData() {
        // Reloads with the stored ids, the same request every other refresh path in this fragment
        // uses.
        presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));   //获取详情数据
    }

    /**
     * 显示加载中
     */
    @Override
    public void onLoadStart() {

    }

    /**
     * 显示加载成功
     */
    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onUnfinishTaskNum(UnfinishTaskNumReturnBean unfinishTaskNumReturnBean) {

    }

    @Override
    public void onNextDisposed(NextBean nextBean) {

    }

    @Override
    public void onFailed(int code, String msg) {
    }

    /**
     * A visible dialog is dismissed first unless it is forced. A forced dialog stays up, and
     * currentDialog simply moves to the new one. Confirming closes the dialog and passes the same
     * bean to onNextStep.
     */
    @Override
    public void showNextDialog(int type, final NextBean nextBean) {
        if (currentDialog != null && currentDialog.isShowing()) {
            if (!currentDialog.isForced()) {
                currentDialog.dismiss();
            }
        }
        currentDialog = DialogUtils.createNextDialog(_mActivity, nextBean, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog, View view) {
                super.onConfirm(dialog, view);
                dialog.dismiss();
                onNextStep(nextBean);
            }
        });
        currentDialog.show();
    }

    @Override
    public void goBack() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Each time the page becomes visible, the arguments are checked for three refresh
        // triggers.
        if (getArguments() != null) {

            // A value of 100 under the part key triggers a reload, and this method does not reset
            // it.
            if (getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean") == 100) {
                //配件修改后刷新数据
                presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));
            }
            // The push flag is cleared before reloading so it triggers only once. The ids are
            // switched to the ones stored in the arguments with it.
            if (getArguments().getBoolean(JPUSH_CID_KEY)) {

                //刷新数据，重置标记  同时改变订单ID和cid
                getArguments().putBoolean(JPUSH_CID_KEY, false);
                orderId = getArguments().getString(ORDER_DETAIL_KEY);
                companyId = getArguments().getString(CID_KEY);
                presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));
            }
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));

            }
        }


    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Media playback stops whenever this page is covered or left.
        mediaView.stopPlay();  //停止播放
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. Result 0 reloads the detail. Result
        // 130 takes the MediaBean returned under the video callback key, registers its id as a
        // video path through submitVideo, and reloads at once without waiting for that post.
        switch (resultCode) {
            case 0:
                presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));
                break;
            case 130:
                if (data != null) {
                    MediaBean mediaBean = (MediaBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.common.video.callback.bean");
                    submitVideo(mediaBean.getId());

                    presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(_mActivity));
                }
                break;

        }
    }
}
