/*
 * Drives the handling screen for one work task inside a host TaskOrderHostFragment. It binds an
 * OrderDetailBean into many child views, decides from permissions and the task state which action
 * tiles, bottom buttons and menu items appear, and sends the chosen action to the server, either
 * through the presenter or directly through ApiClient and OrderApi. bindOrderDetail is the hub: it
 * stores the detail, calls refreshButtons (which ends in initMenu), builds the AttachmentManager
 * behind the attachment views, and recomputes the money total. Most successful edits end in
 * presenter.loadOrderDetail with the stored companyId and taskId. Page changes go through the
 * parent fragment cast to TaskOrderHostFragment, so the casts fail at runtime under any other
 * host.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order.deal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.InspectionTaskModel;
import com.soltezo.fix.server.net.api.ApiClient;
import com.soltezo.fix.server.net.api.OrderApi;
import com.soltezo.fix.server.presenter.order.InspectionTaskPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AddDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.AssignFragment;
import com.soltezo.fix.server.ui.fragment.common.CompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.FaultTypeFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryFragment;
import com.soltezo.fix.server.ui.fragment.common.LogisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.LeaveMessageFragment;
import com.soltezo.fix.server.ui.fragment.common.NextFragment;
import com.soltezo.fix.server.ui.fragment.common.OrderDealFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.PartAddFragment;
import com.soltezo.fix.server.ui.fragment.common.PartEditFragment;
import com.soltezo.fix.server.ui.fragment.common.PayCodeFragment;
import com.soltezo.fix.server.ui.fragment.common.ReportTaskFragment;
import com.soltezo.fix.server.ui.fragment.common.ShowMapFragment;
import com.soltezo.fix.server.ui.fragment.common.SignMapFragment_v205;
import com.soltezo.fix.server.ui.fragment.common.VisitFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.install_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog.CommonDialogBuilder;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog.ConfirmDialogListener;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog.DialogMode;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog.InputDialogListener;
import com.soltezo.fix.server.ui.view.dialog.NavigationDialog;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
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
import com.soltezo.fix.server.ui.view.citypickerview.CityPicker;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.NavigationUtils;
import com.soltezo.fix.server.utils.NetworkUtils;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DateUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.FileUploader;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.LocationHelper;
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

// 工作台 > 任务>单击任务处理页面
public class TaskOrderDealFragment2 extends BaseMvpFragment<InspectionTaskPresenter, InspectionTaskModel> implements OrderDealContract.InspectionTaskView {
    /**
     * Besides its name, this string is the Bundle key under which newInstance stores the task id;
     * initData and onSupportVisible read it back into taskId.
     */
    public static final String TAG = "TaskOrderDealFragment";
    /**
     * Bundle key for the task's company id; initData copies it into companyId, and
     * onSupportVisible re-reads it when the KEY_CID_JPUSH flag is set.
     */
    public static final String KEY_COMPANY_ID = "TaskOrderDealFragment_KEY_CID";
    /**
     * Bundle key for the serialized OrderDetailBean that initData binds directly, so the first
     * render does not wait for a request.
     */
    public static final String KEY_BEAN = "TaskOrderDealFragment_KEY_BEAN";
    /**
     * Boolean argument checked in onSupportVisible; when true, the ids are re-read from the
     * arguments once and the flag is then set back to false so later visibility changes skip that
     * step.
     */
    public static final String KEY_CID_JPUSH = "taskorderdealfragment_key_cid_jpush";
    /**
     * Key for the callBack flag passed to newInstance; initData reads it back into the callBack
     * field.
     */
    private static final String KEY_CALL_BACK = "TaskOrderDealFragment_KEY_CALL_BACK";
    /**
     * Id of the task being handled, taken from the arguments. It is the path id of the video-call
     * request, the order_task_id sent by submitVideo, and part of every loadOrderDetail reload.
     */
    private String taskId;
    /**
     * Company id from the arguments, which newInstance takes from the task's company_id.
     * submitCheckOrder, startRemoteCall, submitVideo and the reloads use this field, while most
     * other requests use orderDetail.getCompanyId(), which bindOrderDetail sets from the same task
     * field.
     */
    private String companyId;
    private boolean callBack = false;
    /**
     * Items for the overflow menu on the host toolbar; initMenu clears and refills this same list
     * on every bind, so repeated reloads do not duplicate entries, and each popup reads it when
     * opened.
     */
    private List<MenuBean> menuList = new ArrayList<>();
    /**
     * Current detail; replaced on every bindOrderDetail call and read by the click handlers and
     * request builders when they run, so they act on the latest bound data.
     */
    private OrderDetailBean orderDetail;
    /**
     * Rebuilt in bindOrderDetail from the attachment views. The finish buttons ask it for missing
     * required items, and the money total reads its cost and parts views. It stays null until the
     * first bind has built it.
     */
    private AttachmentManager dealDataHelper;

    /**
     * Tag list; it joins the AttachmentManager view list, and a tag click opens the order deal
     * page for that tag.
     */
    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;

    @BindView(R.id.f_order_deal_ly)
    LinearLayout dealLy;

    @BindView(R.id.f_order_btn_ly)
    LinearLayout btnLy;

    @BindView(R.id.f_order_left_btn)
    TextView leftBtn;

    @BindView(R.id.f_order_right_btn)
    TextView rightBtn;

    @BindView(R.id.f_order_deal_btn)
    TextView oneBtn;

    @BindView(R.id.f_order_deal_money)
    TextView money;

    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;

    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;

    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;

    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    @BindView(R.id.f_order_deal_appointment_time)
    CompanyNameView apointmentTimeView;

    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;

    /**
     * Message board row; AttachmentManager.bindBbs fills it and sets its behaviour for the
     * DEAL_TASK page type.
     */
    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    /**
     * Shown only when the service has video-call records; otherwise bindOrderDetail hides it.
     */
    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;

    /**
     * Always hidden by bindOrderDetail on this page.
     */
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;

    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;

    /**
     * Cost list; its sum is part of the money total and its visibility decides, with the parts
     * view, whether the money row shows.
     */
    @BindView(R.id.f_order_deal_cost)
    CostView costView;

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_product)
    ProductView productView;

    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;

    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;

    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;

    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;

    /**
     * Handling info block, filled only when the task's deal type is above 0.
     */
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;

    /**
     * Review and pause history lists, fed straight from the order's arraignment and pause lists on
     * each bind.
     */
    @BindView(R.id.f_order_deal_arraigment)
    ArraignmentListView arraignmentListView;

    @BindView(R.id.f_order_deal_stop)
    StopListView stopListView;

    @BindView(R.id.f_order_deal_pay_code)
    BBSView payCode;

    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;

    /**
     * Customer block: reminder count, VIP star, title, names, phones, address, navigation and map
     * entries are all set on it in bindOrderDetail.
     */
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;

    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;

    /**
     * The five action tiles. refreshButtons sets their visibility from order permission ids 556,
     * 550, 551, 552 and 553, and onClick re-checks the same ids with the company-level
     * checkPermission before acting.
     */
    @BindView(R.id.f_order_deal_sx)
    LinearLayout sx;

    @BindView(R.id.f_order_deal_yc)
    LinearLayout yc;

    @BindView(R.id.f_order_deal_sm)
    LinearLayout sm;

    @BindView(R.id.f_order_deal_jx)
    LinearLayout jx;

    @BindView(R.id.f_order_deal_zp)
    LinearLayout zp;

    /**
     * Service-side picture and video lists; both join the AttachmentManager view list and are
     * previewed through previewService rather than preview.
     */
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;
    /**
     * Created anew each time the host toolbar's menu icon is tapped; the item listener dismisses
     * it before acting.
     */
    private ActionPopupWindow menuDialog;       // 弹出的菜单框
    /**
     * Rebuilt on every bind, and its item listener captures that bind's address and coordinates.
     */
    private NavigationDialog navigationDialog;

    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;

    @BindView(R.id.f_order_deal_img_appointment_time_next)
    ImageView img_appointment_next;

    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;     //服务预约时间

    @BindView(R.id.f_order_deal_tv_appointment_time_user_name)
    TextView tv_appointment_time_user_name;  //服务预约时间操作人

    /**
     * Service appointment time as display text. It is loaded from the order service in
     * refreshButtons or set by the picker, converted to epoch seconds in submitAppointmentTime,
     * and must be non-empty before finishing when the appointment time is required.
     */
    private String appointmentTime;

    /**
     * Room data from the last successful video-call start; its state is set to 0 before the call
     * page opens.
     */
    private RoomTokenBean roomTokenBean;

    //============================ 安装单====================================
    @BindView(R.id.f_order_deal_from)
    SelectAndInputItem from;

    /**
     * Install-order rows (source, original number, original time and charge) are only filled for
     * order type 3 in bindInstallInfo.
     */
    @BindView(R.id.f_order_deal_from_order_num)
    SelectAndInputItem fromNum;

    @BindView(R.id.f_order_deal_from_time)
    SelectAndInputItem fromTime;

    /**
     * Recreated on every showChargePicker call.
     */
    private OrderTypePickerView productPicker;

    /**
     * Filled once by createOrderTypes on the first picker and reused afterwards.
     */
    private List<OrderTypeBean> orderTypes = null;

    @BindView(R.id.f_Add_install_order_cost)
    SelectAndInputItem cost;

    /**
     * Stays -1 until bindInstallInfo copies is_charge for an install order; the picker then sets 1
     * or 2 and submitCharge sends it as is_charge.
     */
    private int chargeType = -1;        // 1 收费, 2 免费

    /**
     * Cost plus parts sum with two decimals, or empty when that sum is zero or less; computed at
     * the end of bindOrderDetail and compared against the service's check price limit.
     */
    private String totalMoney = "";

    /**
     * Total seen by the last limit check; lets the silent check after a bind open the dialog only
     * when the total has changed.
     */
    private String lastCheckedMoney = "";

    /**
     * Comma-joined keys of the current image batch, reset at the start of each batch and appended
     * to by the upload callbacks.
     */
    private String uploadPaths;

    /**
     * Uploads of the current batch that have reported, successes and failures alike; the batch is
     * saved once it equals the file count.
     */
    private int uploadCount = 0;

    /**
     * Packs the task id, the task's company id, the whole detail and the callBack flag into the
     * arguments. bean.getOrder_task() must be non-null or the first put throws. The title is set
     * on the fragment field, not through the arguments.
     */
    public static TaskOrderDealFragment2 newInstance(OrderDetailBean bean, boolean callBack) {
        TaskOrderDealFragment2 fragment = new TaskOrderDealFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, bean.getOrder_task().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getOrder_task().getCompany_id());
        bundle.putSerializable(KEY_BEAN, bean);
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        fragment.title = "处理";
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_task_order_deal;
    }

    @Override
    public void attachPresenter() {
        presenter.attach(this, model);
    }

    /**
     * Handles the appointment-time row and the five action tiles. Each tile re-checks its id with
     * checkPermission, which shows a blocking notice and returns false when the company lacks it,
     * so the tile then does nothing; tile visibility in refreshButtons comes from
     * hasOrderPermission, a separate check.
     */
    @OnClick({R.id.f_order_deal_sx, R.id.f_order_deal_yc, R.id.f_order_deal_sm, R.id.f_order_deal_jx, R.id.f_order_deal_zp, R.id.f_order_deal_tv_appointment_time, R.id.f_order_deal_img_appointment_time_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_order_deal_img_appointment_time_next:
            case R.id.f_order_deal_tv_appointment_time:
                // The picker opens only when editing is allowed for this order type and company;
                // otherwise the tap is ignored.
                if (App.getPermission().canEditAppointmentTime(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                    // The first value from onPicked becomes the appointment time text, which
                    // submitAppointmentTime later parses in the yyyy-MM-dd HH:mm form with seconds
                    // appended.
                    final CityPicker cityPicker = new CityPicker.Builder(activity).textSize(20).backgroundColor(0xa0000000).padding(10).build();
                    cityPicker.show();
                    cityPicker.setOnCityPickListener(new CityPicker.OnCityPickListener() {
                        @Override
                        public void onPicked(String... str) {
                            // The label is updated locally and the time is sent at once; the
                            // operator name shown becomes the current user's name, or the name
                            // label is hidden when none is stored.
                            appointmentTime = str[0];
                            tv_appointment_time.setText(str[0]);
                            if (!TextUtils.isEmpty(UserUtils.getUserName(activity))) {
                                tv_appointment_time_user_name.setVisibility(View.VISIBLE);
                                tv_appointment_time_user_name.setText(UserUtils.getUserName(activity));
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
            case R.id.f_order_deal_sx:
                if (checkPermission(556)) {
                    CommonDialogBuilder builder = new CommonDialogBuilder(activity);
                    View view1 = View.inflate(activity, R.layout.dv_remote, null);
                    ((ImageView) view1.findViewById(R.id.iocn)).setImageResource(R.drawable.icon_d_sx);
                    builder.setTitle("送修维修")
                            .setView(view1)
                            .setNegativeText("取消")
                            .setPositiveText("确认")
                            .setListener(new ConfirmDialogListener() {
                                @Override
                                public void onNegative(ConfirmDialog dialog, View v) {
                                    super.onNegative(dialog, v);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositive(ConfirmDialog dialog, View v) {
                                    super.onPositive(dialog, v);
                                    // order_service_id and order_task_id are added only when those
                                    // parts of the detail exist; the order id goes in the path of
                                    // presenter.sendRepair.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("user_id", UserUtils.getUserId(activity));
                                    map.put("user_name", UserUtils.getUserName(activity));
                                    map.put("company_id", orderDetail.getCompanyId());
                                    if (orderDetail.getOrder_service() != null) {
                                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                                    }
                                    if (orderDetail.getOrder_task() != null) {
                                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                                    }
                                    presenter.sendRepair(orderDetail.getOrder().getId(), map);

                                }
                            });
                    confirmDialog = builder.build();
                    confirmDialog.show();
                }
                break;
            case R.id.f_order_deal_yc:
                if (checkPermission(550)) {
                    CommonDialogBuilder builder = new CommonDialogBuilder(activity);
                    View view1 = View.inflate(activity, R.layout.dv_remote, null);
                    // Same confirm-then-send flow as the sx tile, without the custom icon, ending
                    // in presenter.remoteRepair.
                    builder.setTitle("远程维修")
                            .setView(view1)
                            .setNegativeText("取消")
                            .setPositiveText("确认")
                            .setListener(new ConfirmDialogListener() {
                                @Override
                                public void onNegative(ConfirmDialog dialog, View v) {
                                    super.onNegative(dialog, v);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositive(ConfirmDialog dialog, View v) {
                                    super.onPositive(dialog, v);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("user_id", UserUtils.getUserId(activity));
                                    map.put("user_name", UserUtils.getUserName(activity));
                                    map.put("company_id", orderDetail.getCompanyId());
                                    if (orderDetail.getOrder_service() != null) {
                                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                                    }
                                    if (orderDetail.getOrder_task() != null) {
                                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                                    }
                                    presenter.remoteRepair(orderDetail.getOrder().getId(), map);

                                }
                            });
                    confirmDialog = builder.build();
                    confirmDialog.show();
                }
                break;
            case R.id.f_order_deal_sm:
                if (checkPermission(551)) {
                    // With the visit form enabled for this order type, the visit page opens and
                    // the direct request is skipped; otherwise submitTaskVisit posts the visit at
                    // once.
                    if (App.getPermission().isVisitFormEnabled(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                        startParentFragment(VisitFragment.newInstance(orderDetail));
                        return;
                    }
                    submitTaskVisit();
                }
                break;
            case R.id.f_order_deal_zp:
                if (checkPermission(553)) {
                    // Opens the assign page in TASK mode for this detail.
                    startParentFragment(AssignFragment.newInstance(AssignFragment.AssignType.TASK, orderDetail));
                }
                break;
            case R.id.f_order_deal_jx:
                if (checkPermission(552)) {
                    // Opens the page AddressFragmentFactory builds for argument 2 with this
                    // detail.
                    startParentFragment(AddressFragmentFactory.newInstance(2, orderDetail));
                }
                break;

        }
    }

    /* 上门 */
    private void submitTaskVisit() {
        // Posts the visit directly through OrderApi instead of the presenter. Unlike the tile
        // dialogs, order_task_id is always read here, so the detail must have a task. Errors go to
        // handleError.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", orderDetail.getCompanyId());
        map.put("order_task_id", orderDetail.getOrder_task().getId());
        OrderApi.visit(orderDetail.getOrder().getId(), map).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(Object o) {
                handleResult((NetReturnBean) o);
            }

            // Type 0 records an analytics event and parses the JSON into a NextBean to choose the
            // next page; type 1 is reported through onError with the server code and message;
            // other types are ignored.
            public void handleResult(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        AnalyticsUtils.onEvent(activity, "app_1025");
                        // A null parse result is passed on; openNextPage treats it like a missing
                        // next step.
                        NextBean nextBean = JSONObject.parseObject(bean.getJson(), NextBean.class);
                        openNextPage(nextBean);
                        break;
                    case 1:
                        TaskOrderDealFragment2.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Chooses the next page by whether the server returned a dispose_next step: present opens
     * TASKVISIT, absent or a null bean opens TASKFINISH. Both go through the parent's
     * startWithPop.
     */
    private void openNextPage(NextBean nextBean) {
        if (nextBean != null && nextBean.getDispose_next() != null) {
            startParentFragmentTop(NextFragment.newInstance(NextFragment.NextType.TASKVISIT, nextBean));
        } else {
            startParentFragmentTop(NextFragment.newInstance(NextFragment.NextType.TASKFINISH, nextBean));
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void initData() {
        // Reads the arguments and binds the serialized detail directly. This fragment's own
        // toolbar is hidden; initMenu places the menu on the host's toolbar instead.
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        toolbar.setTitle("任务处理");
        toolbar.setVisibility(View.GONE);
        taskId = getArguments().getString(TAG);
        companyId = getArguments().getString(KEY_COMPANY_ID);
        bindOrderDetail((OrderDetailBean) getArguments().getSerializable(KEY_BEAN));

    }

    /**
     * Company-level check for one permission id. When it fails it shows a forced one-button
     * notice, stores it in confirmDialog and returns false, and the caller skips its action.
     * Unlike the notice in refreshButtons, closing this one leaves the page open.
     */
    private boolean checkPermission(int id) {
        if (!App.getPermission().hasPermission(orderDetail.getCompanyId(), id)) {
            CommonDialogBuilder builder = new CommonDialogBuilder(activity);
            builder.setTitle("您没有该任务处理权限");
            builder.setShowNegative(false);
            builder.setPositiveText("我知道了");
            builder.setMode(DialogMode.FORCE);
            builder.setListener(new ConfirmDialogListener() {
                @Override
                public void onPositive(ConfirmDialog dialog, View v) {
                    super.onPositive(dialog, v);
                    dialog.dismiss();
                }
            });
            confirmDialog = builder.build();
            confirmDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Sets the appointment row, the action tiles, the bottom buttons and the menu from permissions
     * and the task state; it needs orderDetail with order, order_service and order_task set.
     * Without canDealTask it blocks the page and returns early, skipping the money row and
     * initMenu. Otherwise the task level from OrderStateUtils picks one of the button layouts, and
     * the money row and menu are rebuilt at the end.
     */
    private void refreshButtons() {
        /*=========================开启服务预约时间==================================*/
        if (App.getPermission().canEditAppointmentTime(orderDetail.getOrder().getOrder_type(),orderDetail.getCompanyId())){
            // Editable case: the arrow shows and the row always appears, even with an empty stored
            // time, so the user can pick one.
            img_appointment_next.setVisibility(View.VISIBLE);
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(orderDetail.getOrder_service().getServicer_appointment_time());
            if (!TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_appointment_time_user_name())){
                tv_appointment_time_user_name.setVisibility(View.VISIBLE);
                tv_appointment_time_user_name.setText(orderDetail.getOrder_service().getServicer_appointment_time_user_name());
            }else {
                tv_appointment_time_user_name.setVisibility(View.GONE);
            }
            appointmentTime = orderDetail.getOrder_service().getServicer_appointment_time();
        }else {
            // Read-only case: the row appears only when a time already exists; when it does not,
            // appointmentTime keeps whatever value it held before.
            img_appointment_next.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_appointment_time())){
                ll_appointment_time.setVisibility(View.VISIBLE);
                tv_appointment_time.setText(orderDetail.getOrder_service().getServicer_appointment_time());
                if (!TextUtils.isEmpty(orderDetail.getOrder_service().getServicer_appointment_time_user_name())){
                    tv_appointment_time_user_name.setVisibility(View.VISIBLE);
                    tv_appointment_time_user_name.setText(orderDetail.getOrder_service().getServicer_appointment_time_user_name());
                }else {
                    tv_appointment_time_user_name.setVisibility(View.GONE);
                }
                appointmentTime = orderDetail.getOrder_service().getServicer_appointment_time();
            }else {
                ll_appointment_time.setVisibility(View.GONE);
            }
        }
        // Without task-deal rights the page is closed off: a forced notice whose confirm presses
        // back, both action areas hidden, and an early return.
        if (!App.getPermission().canDealTask(orderDetail.getCompanyId())) {
            CommonDialogBuilder builder = new CommonDialogBuilder(activity);
            builder.setTitle("您没有该任务处理权限");
            builder.setShowNegative(false);
            builder.setPositiveText("我知道了");
            builder.setMode(DialogMode.FORCE);
            builder.setListener(new ConfirmDialogListener() {
                @Override
                public void onPositive(ConfirmDialog dialog, View v) {
                    super.onPositive(dialog, v);
                    dialog.dismiss();
                    activity.onBackPressed();
                }
            });
            confirmDialog = builder.build();
            confirmDialog.show();
            dealLy.setVisibility(View.GONE);
            btnLy.setVisibility(View.GONE);
            return;
        }
        // Each flag records whether one tile was shown, so the tile area can be hidden when none
        // are.
        boolean isSendRepir = false, isRemote = false, isVisit = false, isMailRepair = false,isSign = false;
        if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 556)) {
            sx.setVisibility(View.VISIBLE);
            isSendRepir = true;
        } else {
            sx.setVisibility(View.GONE);
        }

        if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 550)) {
            yc.setVisibility(View.VISIBLE);
            isRemote = true;
        } else {
            yc.setVisibility(View.GONE);
        }

        if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 551)) {
            sm.setVisibility(View.VISIBLE);
            isVisit = true;
        } else {
            sm.setVisibility(View.GONE);
        }

        if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 552)) {
            jx.setVisibility(View.VISIBLE);
            isMailRepair = true;
        } else {
            jx.setVisibility(View.GONE);
        }

        if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 553)) {
            zp.setVisibility(View.VISIBLE);
            isSign = true;
        } else {
            zp.setVisibility(View.GONE);
        }
        if (!isSendRepir && !isRemote && !isVisit && !isMailRepair&&!isSign) {
            dealLy.setVisibility(View.GONE);
        }

        // Task level chooses the layout: 1 shows the tiles only; 2 shows depart plus sign-in or
        // finish; 3 and 5 show receipt confirmation; 4 shows the finish flow; any other level
        // hides both areas.
        switch (OrderStateUtils.getTaskLevel(orderDetail.getOrder_task().getState())) {
            case 1:
                if (isSendRepir || isRemote || isVisit || isMailRepair || isSign) {
                    dealLy.setVisibility(View.VISIBLE);
                } else {
                    dealLy.setVisibility(View.GONE);
                }
                btnLy.setVisibility(View.GONE);

                break;
            case 2:
                // With sign-in enabled the single button opens the sign map page for result
                // instead of finishing; the break inside this if skips the finish setup that
                // follows.
                if (App.getPermission().isSignEnabled(orderDetail.getCompanyId(), orderDetail.getOrder().getOrder_type())) {
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.VISIBLE);
                    rightBtn.setVisibility(View.GONE);
                    // The depart button shows only when canDepart allows it for this detail;
                    // dispatchTask then waits for a location fix before sending.
                    if (App.getPermission().canDepart(orderDetail)) {
                        leftBtn.setVisibility(View.VISIBLE);
                        leftBtn.setText("出发");
                        leftBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dispatchTask();
                            }
                        });
                    } else {
                        leftBtn.setVisibility(View.GONE);
                    }
                    oneBtn.setVisibility(View.VISIBLE);
                    oneBtn.setText("签到");
                    oneBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request code 0; a result code of 0 from the sign page makes
                            // onFragmentResult reload the detail.
                            startParentFragmentForResult(SignMapFragment_v205.newInstance(orderDetail), 0);
                        }
                    });
                    break;
                }
                dealLy.setVisibility(View.GONE);
                btnLy.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.GONE);
                if (App.getPermission().canDepart(orderDetail)) {
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText("出发");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dispatchTask();
                        }
                    });
                } else {
                    leftBtn.setVisibility(View.GONE);
                }
                oneBtn.setVisibility(View.VISIBLE);
                oneBtn.setText("服务完成");
                oneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Finish flow shared by levels 2 and 4. A true checkPriceLimit means the
                        // over-limit dialog is open, so nothing else happens. checkRequired
                        // returns -1 when every required item is filled, otherwise a count whose
                        // tip is shown. Then the appointment time must be set if it is required.
                        // Deal type 2 opens FinishFragment in TASK_VISIT mode, any other type in
                        // TASK mode.
                        if (!checkPriceLimit(true)) {
                            int count = dealDataHelper.checkRequired();
                            if (count == -1) {
                                // 验证必填项-服务预约时间

                                if (TextUtils.isEmpty(appointmentTime) && App.getPermission().isAppointmentTimeRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                                    showTip("请选择预约时间");
                                    return;
                                }

                                if (orderDetail.getOrder_task().getDeal_type() == 2) {
                                    startParentFragment(FinishFragment.newInstance(FinishFragment.FinishType.TASK_VISIT, orderDetail));
                                } else {
                                    startParentFragment(FinishFragment.newInstance(FinishFragment.FinishType.TASK, orderDetail));
                                }
                            } else {
                                // An empty tip text shows nothing, so in that case the tap has no
                                // visible effect.
                                String str = dealDataHelper.getRequiredTip(count);
                                if (!TextUtils.isEmpty(str))
                                    showTip(str);
                            }
                        }
                    }
                });
                break;
            case 3:
            case 5:
                dealLy.setVisibility(View.GONE);
                btnLy.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.GONE);
                leftBtn.setVisibility(View.GONE);
                oneBtn.setVisibility(View.VISIBLE);
                // Receipt confirmation needs no permission id check; it sends the user, company
                // and task ids to presenter.confirmReceipt.
                oneBtn.setText("确认收货");
                oneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(activity));
                        map.put("user_name", UserUtils.getUserName(activity));
                        map.put("company_id", orderDetail.getCompanyId());
                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                        presenter.confirmReceipt(orderDetail.getOrder().getId(), map);

                    }
                });
                break;
            case 4:
                dealLy.setVisibility(View.GONE);
                btnLy.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.GONE);
                // Same depart rule as level 2; the label has surrounding spaces here.
                if (App.getPermission().canDepart(orderDetail)) {
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText(" 出发 ");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dispatchTask();
                        }
                    });
                } else {
                    leftBtn.setVisibility(View.GONE);
                }
                // Deal type 1 with function 433 enabled turns the bar into two buttons, 留言 and
                // 服务完成, replacing the left-button label and listener set just above.
                if (orderDetail.getOrder_task().getDeal_type() == 1 && App.getPermission().isFunctionEnabled(orderDetail.getCompanyId(), 433)) {
                    oneBtn.setVisibility(View.GONE);
                    leftBtn.setVisibility(View.VISIBLE);
                    rightBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText(" 留言 ");
                    rightBtn.setText("服务完成");
                    leftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startParentFragment(LeaveMessageFragment.newInstance(orderDetail));
                        }
                    });
                    rightBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!checkPriceLimit(true)) {
                                int count = dealDataHelper.checkRequired();
                                if (count == -1) {
                                    // 验证必填项-服务预约时间

                                    if (TextUtils.isEmpty(appointmentTime) && App.getPermission().isAppointmentTimeRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                                        showTip("请选择预约时间");

                                        return;
                                    }
                                    if (orderDetail.getOrder_task().getDeal_type() == 2) {
                                        startParentFragment(FinishFragment.newInstance(FinishFragment.FinishType.TASK_VISIT, orderDetail));
                                    } else {
                                        startParentFragment(FinishFragment.newInstance(FinishFragment.FinishType.TASK, orderDetail));
                                    }

                                } else {
                                    String str = dealDataHelper.getRequiredTip(count);
                                    if (!TextUtils.isEmpty(str))
                                        showTip(str);
                                }
                            }
                        }
                    });
                    break;
                }

                // Otherwise the left and right buttons are hidden and only the single 服务完成 button
                // remains.
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
                oneBtn.setVisibility(View.VISIBLE);
                oneBtn.setText("服务完成");
                oneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!checkPriceLimit(true)) {
                            int count = dealDataHelper.checkRequired();
                            if (count == -1) {
                                // 验证必填项-服务预约时间

                                if (TextUtils.isEmpty(appointmentTime) && App.getPermission().isAppointmentTimeRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                                    showTip("请选择预约时间");
                                    return;
                                }
                                if (orderDetail.getOrder_task().getDeal_type() == 2) {
                                    startParentFragment(FinishFragment.newInstance(FinishFragment.FinishType.TASK_VISIT, orderDetail));
                                } else {
                                    startParentFragment(FinishFragment.newInstance(FinishFragment.FinishType.TASK, orderDetail));
                                }
                            } else {
                                String str = dealDataHelper.getRequiredTip(count);
                                if (!TextUtils.isEmpty(str))
                                    showTip(str);
                            }
                        }
                    }
                });
                break;
            default:
                // Unknown levels leave no action area at all.
                dealLy.setVisibility(View.GONE);
                btnLy.setVisibility(View.GONE);
                break;

        }
        // The money row is shown here, but bindOrderDetail, which calls this method first, hides
        // it again later when neither the cost nor the parts view is visible.
        moneyLy.setVisibility(View.VISIBLE);
        moneyTitle.setText(R.string.money_title);
        initMenu();
    }

    /**
     * Returns true only when it opens the over-limit dialog. Nothing is checked when the service
     * has no limit, the order is already checked, or totalMoney is empty. With showDialog false
     * only a total that differs from lastCheckedMoney is checked, so a rebind with the same total
     * stays quiet; with true it checks every time. The test is total >= limit: limit 200 and total
     * 200.00 give compareTo 0, which is greater than -1.
     */
    private boolean checkPriceLimit(boolean showDialog) {
        String limitPrice = orderDetail.getOrder_service().getOrder_check_price_limit();

        if (limitPrice != null && !TextUtils.isEmpty(limitPrice)) {
            if (!OrderStateUtils.isChecked(orderDetail.getOrder().getCheck_state())) {
                if (totalMoney != null && !TextUtils.isEmpty(totalMoney) && (!lastCheckedMoney.equals(totalMoney) || showDialog)) {
                    lastCheckedMoney = totalMoney;
                    // new BigDecimal throws NumberFormatException when the limit text is not
                    // numeric; totalMoney here is always setScale output, since the empty case is
                    // excluded above.
                    BigDecimal limitPriceBigDecimal = new BigDecimal(limitPrice);
                    BigDecimal totalMoneyBigDecimal = new BigDecimal(totalMoney);

                    int compare = totalMoneyBigDecimal.compareTo(limitPriceBigDecimal);
                    if (compare > -1) {
                        // The dialog takes a remark; confirm sends it with submitCheckOrder,
                        // cancel only closes, and the caller's action stays blocked either way.
                        confirmDialog = DialogUtils.createInputDialog(activity, "金额超过 " + limitPrice + " 元，请提交审核", new InputDialogListener() {
                            @Override
                            public void onNegative(ConfirmDialog dialog, View v, String in) {
                                super.onNegative(dialog, v, in);
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositive(ConfirmDialog dialog, View v, String in) {
                                super.onPositive(dialog, v, in);
                                dialog.dismiss();
                                submitCheckOrder(in);
                            }
                        });
                        confirmDialog.show();

                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends the order into review with the typed remark through ORDERTASK_ORDERCHECK.
     * order_task_id is added only when the task exists. Type 0 presses back to leave the page,
     * type 1 shows the server message as a toast, and onError does nothing.
     */
    private void submitCheckOrder(String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", companyId);
        map.put("order_id", orderDetail.getOrder().getId());
        map.put("order_service_id", orderDetail.getOrder_service().getId());
        map.put("remark", remark);
        if (orderDetail.getOrder_task() != null)
            map.put("order_task_id", orderDetail.getOrder_task().getId());

        ApiClient.put("ORDERTASK_ORDERCHECK", map).subscribe(new Subscriber() {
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

            @Override
            public void onNext(Object o) {
                handleResult((NetReturnBean) o);

            }

            public void handleResult(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0://成功
                        activity.onBackPressed();
                        break;
                    case 1: //错误数据
                        showToast(bean.getCodemsg());
                        break;
                }
            }
        });

    }

    /**
     * Marks the task as departed at the current position. The listener is set before startLocation
     * so the first fix reaches it; that fix stops location and posts the coordinates to
     * ORDERTASK_TASKSENDOUT. Success opens the depart dialog, whose confirm presses back; type 1
     * goes to onError. The geocode and POI callbacks belong to the listener interface and are left
     * empty.
     */
    private void dispatchTask() {
        locationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
            @Override
            public void onLocated(AMapLocation aMapLocation) {
                stopLocation();
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(activity));
                map.put("company_id", orderDetail.getCompanyId());
                map.put("order_task_id", orderDetail.getOrder_task().getId());
                // Coordinates are sent as the decimal text String.valueOf gives for each double.
                map.put("longitude", String.valueOf(aMapLocation.getLongitude()));
                map.put("latitude", String.valueOf(aMapLocation.getLatitude()));
                ApiClient.post("ORDERTASK_TASKSENDOUT", map).subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The fragment's own onStart is also called as each request begins, here
                        // and in the other requests that do the same.
                        TaskOrderDealFragment2.this.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((NetReturnBean) o);


                    }

                    public void handleResult(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0://成功
                                confirmDialog = DialogUtils.createDepartDialog(activity, new ConfirmDialogListener() {
                                    @Override
                                    public void onPositive(ConfirmDialog dialog, View v) {
                                        super.onPositive(dialog, v);
                                        dialog.dismiss();
                                        activity.onBackPressed();
                                    }
                                });
                                confirmDialog.show();
                                break;
                            case 1:
                                TaskOrderDealFragment2.this.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }


                });
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        startLocation();
    }


    /**
     * Rebuilds menuList and puts one overflow icon on the host toolbar, clearing its previous menu
     * first. Entries in display order: id 5 with function 395, id 0 when the task level is 5 or
     * lower and order permission 340 is held, id 1 with 554, id 2 or 3 with 590, id 4 always, and
     * id 6 for order type 3. The ids only drive the click switch below.
     */
    private void initMenu() {
        if (menuList.size() != 0) {
            menuList.clear();
        }

        if (App.getPermission().isFunctionEnabled(orderDetail.getCompanyId(), 395)) {
            menuList.add(new MenuBean("提审", 5));
        }
        if (OrderStateUtils.getTaskLevel(orderDetail.getOrder_task().getState()) <= 5) {
            //上报任务
            if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 340)) {
                menuList.add(new MenuBean("上报任务", 0));
            }
        }


        if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 554)) {
            menuList.add(new MenuBean("协同处理", 1));
        }


        if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 590)) {
            // pause_last_state 0 or 2 offers pausing (id 2) and 1 offers continuing (id 3); any
            // other value adds neither.
            switch (orderDetail.getOrder_task().getPause_last_state()) {
                case 0:
                case 2:
                    menuList.add(new MenuBean("暂停任务", 2));
                    break;
                case 1:
                    menuList.add(new MenuBean("继续任务", 3));
                    break;
            }
        }
        menuList.add(new MenuBean("远程视频", 4));
        if (orderDetail.getOrder().getOrder_type() == 3)
            menuList.add(new MenuBean("变更记录", 6));

        ((TaskOrderHostFragment) getParentFragment()).toolbar.clearMenu();
        ((TaskOrderHostFragment) getParentFragment()).toolbar.addMenu(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
            @Override
            public void onClick(View view) {
                // The popup is built on each tap from the current menuList, so it shows the items
                // of the latest bind.
                menuDialog = new ActionPopupWindow(activity, menuList,
                        new BaseListAdapter.MenuItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object item, List list) {
                                menuDialog.dismiss();
                                MenuBean bean = (MenuBean) item;
                                switch (bean.getId()) {
                                    case 0://上报任务
                                        startParentFragment(ReportTaskFragment.newInstance(orderDetail));
                                        break;
                                    case 1://协同处理
                                        // Menu actions re-check the company permission even though
                                        // the item was shown because of the order permission.
                                        if (checkPermission(554)) {
                                            startParentFragment(AssignFragment.newInstance(AssignFragment.AssignType.TASK_COORDINATION, orderDetail));
                                        }
                                        break;
                                    case 2://暂停处理
                                        if (checkPermission(590)) {
                                            startParentFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.TASK_STOP, orderDetail));
                                        }
                                        break;
                                    case 3://继续任务
                                        if (checkPermission(590)) {
                                            // Continuing sends pause_state 2 through the
                                            // presenter; onPauseStateChanged then reloads the
                                            // detail and shows the success toast for state 2.
                                            Map<String, String> map = new HashMap<>();
                                            map.put("user_id", UserUtils.getUserId(activity));
                                            map.put("company_id", orderDetail.getCompanyId());
                                            map.put("user_name", UserUtils.getUserName(activity));
                                            map.put("order_task_id", orderDetail.getOrder_task().getId());
                                            map.put("pause_state", "2");
                                            presenter.updatePauseState(orderDetail.getOrder().getId(), map);
                                        }
                                        break;
                                    case 4://远程视频
                                        AnalyticsUtils.onEvent(activity, "app_1030");
                                        // Off Wi-Fi the user must confirm a network warning before
                                        // the call starts; on Wi-Fi it starts at once. The
                                        // analytics event is recorded before either path.
                                        if (!NetworkUtils.isWifiConnected(activity)) {
                                            showNetworkDialog(new ConfirmDialogListener() {
                                                @Override
                                                public void onNegative(ConfirmDialog dialog, View v) {
                                                    super.onNegative(dialog, v);
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onPositive(ConfirmDialog dialog, View v) {
                                                    super.onPositive(dialog, v);
                                                    dialog.dismiss();
                                                    startRemoteCall();
                                                }
                                            });
                                        } else {
                                            startRemoteCall();
                                        }
                                        break;
                                    case 5://提审
                                        startParentFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.ARRAIGNMENT_TASK, orderDetail));
                                        break;
                                    case 6://变更记录
                                        startParentFragment(InstallOrderFragment.newInstance(orderDetail));
                                        break;
                                }
                            }
                        });
                menuDialog.show(view);
            }
        });
    }

    /**
     * Asks the server for a video room for this task with source order_task and type 1, showing a
     * loader meanwhile. On type 0 the JSON becomes roomTokenBean; only a non-empty room token
     * opens VideoCallFragment, otherwise nothing further happens once the loader hides. Type 1
     * goes to onError and failures to handleError.
     */
    private void startRemoteCall() {
        Map<String, String> map = new HashMap<>();
        map.put("order_service_id", orderDetail.getOrder_service().getId());
        map.put("company_id", companyId);
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("source", "order_task");
        map.put("type", "1");
        OrderApi.startVideoCall(taskId, map).subscribe(new Subscriber() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
                TaskOrderDealFragment2.this.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(Object o) {


                handleResult((NetReturnBean) o);


            }

            public void handleResult(NetReturnBean bean) {
                hideLoading();
                switch (bean.getType()) {
                    case 0://成功
                        roomTokenBean = JSONObject.parseObject(bean.getJson(), RoomTokenBean.class);
                        if (!TextUtils.isEmpty(roomTokenBean.getRoomToken())) {
                            roomTokenBean.setState(0);
                            startParentFragment(VideoCallFragment.newInstance(orderDetail, roomTokenBean));
                        }
                        break;
                    case 1:
                        TaskOrderDealFragment2.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }


        });
    }


    /**
     * Shows a forced one-button notice asking to continue the task first and always returns false.
     */
    private boolean showNeedContinueTip() {
        CommonDialogBuilder builder = new CommonDialogBuilder(activity);
        builder.setShowTitle(false);
        builder.setMessage("请继续任务之后再进行此操作。");
        builder.setShowNegative(false);
        builder.setPositiveText("我知道了");
        builder.setMode(DialogMode.FORCE);
        builder.setListener(new ConfirmDialogListener() {
            @Override
            public void onPositive(ConfirmDialog dialog, View v) {
                super.onPositive(dialog, v);
                dialog.dismiss();
            }
        });
        confirmDialog = builder.build();
        confirmDialog.show();

        return false;
    }

    /**
     * All three helpers cast the parent to TaskOrderHostFragment, so a different parent throws
     * ClassCastException.
     */
    private void startParentFragment(SupportFragment request) {
        ((TaskOrderHostFragment) getParentFragment()).startFragment(request);
    }

    private void startParentFragmentTop(SupportFragment request) {
        ((TaskOrderHostFragment) getParentFragment()).startWithPop(request);
    }

    /**
     * Results come back through onFragmentResult, which switches on the result code only; the
     * request code passed here is not checked there.
     */
    private void startParentFragmentForResult(SupportFragment request, int requestCode) {
        ((TaskOrderHostFragment) getParentFragment()).startFragmentForResult(request, requestCode);
    }

    /**
     * Central binding step, run from initData with the argument bean and declared by the view
     * contract. It writes the task's company id into the detail and clears the company name, then
     * calls refreshButtons before the AttachmentManager exists; the finish handlers set there read
     * dealDataHelper only when tapped. It then wires the child views, their listeners and the
     * money total, and finishes with the install-order rows.
     */
    @Override
    public void bindOrderDetail(final OrderDetailBean detail) {
        // From here on every getCompanyId() call on this detail returns the task's company.
        detail.setCompanyId(detail.getOrder_task().getCompany_id());
        detail.setCompanyName("");
        orderDetail = detail;
        refreshButtons();
        navigationDialog = new NavigationDialog(activity);

        // 数据绑定
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, detail.getOrder().getOrder_type(), detail.getOrder_task().getDeal_type(), Constants.OrderFragmentType.DEAL_TASK, detail.getOrder_service().getServicer_company_id());
        // The service video view gets a fixed view id before it joins the list below.
        service_video.setId(1160);
        // Views handed to AttachmentManager together with the order type, the task's deal type and
        // the servicer company; its getCostView and getPartsView later feed the money total.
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
        // With function 620 enabled for the company, the builder's form flag is set.
        if (App.getPermission().isFunctionEnabled(detail.getCompanyId(), 620)) {
            builder.setFormEnabled(true);
        }
        // Listener for add, delete and click actions inside the attachment views. Deletes send the
        // item id plus whichever service and task ids exist to the matching presenter method; most
        // adds open a page for result with request code 0, and a result code of 0 reloads the
        // detail in onFragmentResult.
        builder.setViews(list).setOrderDetail(detail).setAddInfoView(addInfoView).setListener(new MediaActionListener() {
            @Override
            public void onBrandDelete(BrandBean brandBean) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(brandBean.getId()));
                if (detail.getOrder_service() != null)
                    map.put("order_service_id", detail.getOrder_service().getId());
                if (detail.getOrder_task() != null)
                    map.put("order_task_id", detail.getOrder_task().getId());
                presenter.deleteBrand(detail.getOrder().getId(), map);
            }

            @Override
            public void onBrandAdd() {
                startParentFragmentForResult(AddBrandFragment.newInstance(detail), 0);
            }

            @Override
            public void onDeviceAdd(List<DeviceBean> list) {
                startParentFragmentForResult(AddDeviceFragment.newInstance(detail, list), 0);
            }

            @Override
            public void onDeviceDelete(DeviceBean bean, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                if (detail.getOrder_service() != null)
                    map.put("order_service_id", detail.getOrder_service().getId());
                if (detail.getOrder_task() != null)
                    map.put("order_task_id", detail.getOrder_task().getId());
                presenter.deleteDevice(detail.getOrder().getId(), map);
                
            }

            @Override
            public void onDeviceClick(DeviceBean bean) {
                // Tapping a device opens the confirmed-info page with base type 1 and that device.
                ConfirmCompanyBean device = new ConfirmCompanyBean();
                device.setBasetype(1);
                device.setDevice(bean);
                startParentFragment(ConfirmedInfoFragment.newInstance(device));
            }

            @Override
            public void onPartDelete(PartBean bean, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                if (detail.getOrder_service() != null)
                    map.put("order_service_id", detail.getOrder_service().getId());
                if (detail.getOrder_task() != null)
                    map.put("order_task_id", detail.getOrder_task().getId());
                presenter.deletePart(detail.getOrder().getId(), map);
            }

            @Override
            public void onPartClick(PartBean bean) {
                List<PartBean> items = new ArrayList<>();
                items.add(bean);
                // Editing one part uses request code 100 and EDIT_TASK mode with a one-item list.
                startParentFragmentForResult(PartEditFragment.newInstance(PartEditFragment.EditType.EDIT_TASK, items, detail), 100);
            }

            @Override
            public void onPartAdd(List<PartBean> list) {
                // The part add page receives the current part count, or 0 when the order has no
                // part list.
                if (detail.getOrder().getParts_list() != null && detail.getOrder().getParts_list().size() > 0) {
                    startParentFragmentForResult(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_TASK, detail, detail.getOrder().getParts_list().size()), 0);
                } else {
                    startParentFragmentForResult(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_TASK, detail, 0), 0);
                }
            }

            @Override
            public void onRemarkAdd(List<RemarkBean> list) {
                // Remark add uses type 23, the same value this page sends as image_type and
                // video_type for uploads.
                startParentFragmentForResult(AddRemarkFragment.newInstance(23, detail), 0);
            }

            @Override
            public void onRemarkDelete(RemarkBean bean, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                if (detail.getOrder_service() != null)
                    map.put("order_service_id", detail.getOrder_service().getId());
                if (detail.getOrder_task() != null)
                    map.put("order_task_id", detail.getOrder_task().getId());
                presenter.deleteRemark(detail.getOrder().getId(), map);
            }

            @Override
            public void onFaultTypeDelete(FaultTypeBean bean, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                if (detail.getOrder_service() != null)
                    map.put("order_service_id", detail.getOrder_service().getId());
                if (detail.getOrder_task() != null)
                    map.put("order_task_id", detail.getOrder_task().getId());
                presenter.deleteFaultType(detail.getOrder().getId(), map);
            }

            @Override
            public void onFaultTypeAdd(List<FaultTypeBean> list) {
                startParentFragmentForResult(FaultTypeFragment.newInstance(detail, 0), 0);
            }

            @Override
            public void onCostAdd(List<CostBean> list) {
                startParentFragmentForResult(CostFragment.newInstance(detail, 0), 0);
            }

            @Override
            public void onCostDelete(CostBean bean, int position) {
                // Cost deletion also sends company and user ids, unlike the other attachment
                // deletes here.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                map.put("company_id", detail.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));
                if (detail.getOrder_service() != null)
                    map.put("order_service_id", detail.getOrder_service().getId());
                if (detail.getOrder_task() != null)
                    map.put("order_task_id", detail.getOrder_task().getId());
                presenter.deleteCost(detail.getOrder().getId(), map);
            }

            @Override
            public void onMediaAdd(MediaDetailView.MediaType medioType, int position) {
                switch (medioType) {
                    case IMAGE:
                        // The picker limit is UserUtils.getMaxImageCount() minus position: a
                        // maximum of 9 with position 4 allows 5 picks. The picked files arrive in
                        // onImagesPicked with this upload token and prefix.
                        pickImages(detail.getUptoken().getUptoken(), detail.getUptoken().getPrekey(), UserUtils.getMaxImageCount() - position);
                        break;
                    case VIDEO:
                        pickVideo(detail.getUptoken().getUptoken(), detail.getUptoken().getPrekey(), (TaskOrderHostFragment) getParentFragment());
                        break;
                }
            }

            @Override
            public void onLogisticsClick() {
                // Both logistics entries open the same SERIVCE_DEAL logistics page for result.
                startParentFragmentForResult(LogisticsFragment.newInstance(LogisticsFragment.LogisticsType.SERIVCE_DEAL, detail, true), 0);
            }

            @Override
            public void onLogisticsCusClick() {
                startParentFragmentForResult(LogisticsFragment.newInstance(LogisticsFragment.LogisticsType.SERIVCE_DEAL, detail, true), 0);
            }

            @Override
            public void onTagClick(TagBean tagBean) {
                startParentFragmentForResult(OrderDealFragmentFactory.newInstance(OrderDealFragmentFactory.OrderDealFragmentType.ORDER_DEAL, detail, tagBean), 0);
            }

            // Customer media previews go through the host's preview helper with mediaView; the
            // service media handlers below pass the service views and an extra true flag.
            @Override
            public void onImageClick(View sharedView, int requestCode, int position, MediaBean mediaBean, List mediaBeans, boolean isService) {
                ((TaskOrderHostFragment) getParentFragment()).previewHelper.preview(sharedView, position, MediaBean.TYPE.IMAGE, mediaView);
            }

            @Override
            public void onVideoClick(View sharedView, int requestCode, int position, MediaBean mediaBean, List mediaBeans, boolean isService) {
                ((TaskOrderHostFragment) getParentFragment()).previewHelper.preview(sharedView, position, MediaBean.TYPE.VIDEO, mediaView);
            }

            @Override
            public void onServiceImageClick(View sharedView, int requestCode, int position, MediaBean mediaBean, List mediaBeans, boolean isService) {
                ((TaskOrderHostFragment) getParentFragment()).previewHelper.previewService(sharedView, position, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), true);
            }

            @Override
            public void onServiceVideoClick(View sharedView, int requestCode, int position, MediaBean mediaBean, List mediaBeans, boolean isService) {
                ((TaskOrderHostFragment) getParentFragment()).previewHelper.previewService(sharedView, position, MediaBean.TYPE.VIDEO, service_video.getMediaView(), true);
            }

            @Override
            public void onAddInfoClick() {
                ((TaskOrderHostFragment) getParentFragment()).openPage(3);
            }


        });
        // From here on dealDataHelper reflects this detail; the finish buttons set in
        // refreshButtons read it only when tapped.
        dealDataHelper = builder.build();

        // The review and pause lists are passed through as they come from the order.
        arraignmentListView.setData(detail.getOrder().getArraignment_list());
        stopListView.setData(detail.getOrder().getPause_list());

        // A missing reminder shows as a count of 0.
        if (detail.getOrder().getReminder() != null) {
            companyInfoView.setRemind(detail.getOrder().getReminder().getCount());
        } else {
            companyInfoView.setRemind(0);
        }
        companyInfoView.setStar(detail.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(detail.getTop_title());
        companyInfoView.setExpedited(detail.getOrder_service().getExpedited());
        companyInfoView.setUserName(detail.getOrder().getName());
        companyInfoView.setMobile(detail.getOrder().getMobile());
        companyInfoView.setPhone(detail.getOrder().getPhone_num());
        // Full address is the province, city and district text from GetLoctionAddressJsonUtil
        // followed by the street address; the navigation listener and the customer block both use
        // it.
        final String address = GetLoctionAddressJsonUtil.getAddressAll(detail.getOrder().getProvince_name(), detail.getOrder().getCity_name(), detail.getOrder().getDistrict_name(), false) + detail.getOrder().getAddress();
        navigationDialog.setOnNavigationItemClickListener(new NavigationDialog.OnNavigationItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Position 0 only closes the dialog; 1 and 2 navigate at once; 3 navigates only
                // when hasNavigationPermission passes.
                switch (position) {
                    case 0:
                        navigationDialog.dismiss();
                        break;
                    case 1:
                    case 2:
                        NavigationUtils.navigate(position, TaskOrderDealFragment2.this, address, detail.getOrder().getLatitude(), detail.getOrder().getLongitude());
                        break;
                    case 3:
                        if (hasNavigationPermission()) {
                            NavigationUtils.navigate(position, TaskOrderDealFragment2.this, address, detail.getOrder().getLatitude(), detail.getOrder().getLongitude());
                        }
                        break;
                }
            }
        });
        companyInfoView.setAddress(address);
        // Deal type 2 passes true as the first navigation flag; other types pass false and also
        // hand the whole detail to the customer block.
        if (detail.getOrder_task().getDeal_type() == 2) {
            companyInfoView.showNavigation(true, true);
        } else {
            companyInfoView.showNavigation(false, true);
            companyInfoView.setOrderDetail(detail);
        }
        companyInfoView.setVisibility(View.VISIBLE);
        // Both phone numbers dial through the inherited callPhone.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onMobileCall(String mobile) {
                callPhone(mobile);
            }

            @Override
            public void onPhoneCall(String phone) {
                callPhone(phone);
            }
        });
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onTioClick() {
                startParentFragment(CompanyInfoFragment.newInstance(detail));
            }
        });
        companyInfoView.setOnNaviClick(new OrderDealCompanyInfoView.OnNaviClickListener() {
            @Override
            public void onNaviClick() {
                navigationDialog.show();
                navigationDialog.setHasLocation(NavigationUtils.hasLocation(detail.getOrder().getLatitude(), detail.getOrder().getLongitude()));
            }
        });
        companyInfoView.setOnMapClick(new OrderDealCompanyInfoView.OnMapClickListener() {
            @Override
            public void onMapClick() {
                startParentFragment(ShowMapFragment.newInstance(detail.getOrder().getLatitude(), detail.getOrder().getLongitude()));
            }
        });
        // The task description shows the order number and trouble text with no pictures; the
        // order's media is shown through mediaView instead.
        describeView.setPicVisibility(8, false);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(detail.getOrder().getOrder_num());
        describeView.setOrderDescribe(detail.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);
        mediaView.setVisibility(View.VISIBLE);
        mediaView.setData(detail);
        mediaView.setVisibility(View.VISIBLE);
        // Handling info appears only for deal types above 0. The method text is 远程 for 1, 上门 for
        // 2, 寄修 for 3, 转派 for 4 and empty for any other value.
        if (detail.getOrder_task().getDeal_type() > 0) {
            hangInfoView.setTitle("处理信息");
            hangInfoView.setUserTitle("处理人");
            hangInfoView.setUserName(detail.getOrder_task().getUser_name());
            hangInfoView.setDeptShow(true);
            hangInfoView.setDepTitle("处理人部门");
            hangInfoView.setDeptName(detail.getOrder_task().getDept_name());
            hangInfoView.setStartTimeTitle("处理方式");
            String dealType = "";
            switch (detail.getOrder_task().getDeal_type()) {
                case 1:
                    dealType = "远程";
                    break;
                case 2:
                    dealType = "上门";
                    // For a visit with a real timestamp (neither empty nor "0"), the text becomes
                    // 上门 followed by the day as MM月dd日, the weekday in parentheses and the visit
                    // time interval.
                    if (detail.getOrder_task().getOrder_visit() != null
                            && !TextUtils.isEmpty(detail.getOrder_task().getOrder_visit().getVisit_day_timestamp())
                            && !"0".equals(detail.getOrder_task().getOrder_visit().getVisit_day_timestamp())) {
                        String visitTime = detail.getOrder_task().getOrder_visit().getVisit_day_timestamp();
                        String s = TimeUtils.getTime(visitTime, "MM月dd日");
                        String str = DateUtils.getWeekDay(visitTime);
                        s += "(" + str + ")";
                        dealType = dealType +
                                (s + detail.getOrder_task().getOrder_visit().getVisit_time_interval());
                    }

                    break;
                case 3:
                    dealType = "寄修";
                    break;
                case 4:
                    dealType = "转派";
                    break;
            }
            hangInfoView.setStartTime(dealType);
            hangInfoView.setEndTimeTitle("处理时间");
            // Deal time is shown as MM-dd HH:mm.
            hangInfoView.setEndTime(TimeUtils.getTime(detail.getOrder_task().getDeal_time(), "MM-dd HH:mm"));
            hangInfoView.setDetailShow(false);
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }
        // The review info, bottom company title, appointment time and device serial come straight
        // from the detail.
        checkOrderInfoView.setData(detail);

        companyNameView.setCompany_name(detail.getBottom_title());

        companyNameView.setVisibility(View.VISIBLE);
        apointmentTimeView.setAppointmentTime(detail.getOrder().getAppointment_time());

        sn.setSN(detail.getOrder().getDevice_sn());
        switchButtonLy.setVisibility(View.GONE);
        // Message board binding is handed to AttachmentManager with the host fragment.
        dealDataHelper.bindBbs(Constants.OrderFragmentType.DEAL_TASK, detail.getCompanyId(), bbsView, detail, (TaskOrderHostFragment) getParentFragment());
        // The video-call row shows only when the service has call records, and displays the first
        // record's detail; tapping it opens the progress page with argument 2.
        if (detail != null && detail.getOrder_service() != null && detail.getOrder_service().getRtc_record_list() != null && detail.getOrder_service().getRtc_record_list().size() > 0) {

            videoCallView.setContent("远程视频:" + detail.getOrder_service().getRtc_record_list().get(0).getDetail(), detail);
            videoCallView.bindVideoCall(detail, activity);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View view, OrderDetailBean bean) {
                    startParentFragment(VideoCallProgressFragment.newInstance(bean, 2));
                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);
        }

        // Quote sheet row; its visibility is decided below by canViewInquiry.
        inquiryView.setContent("报价单", detail);
        inquiryView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean bean) {
                startParentFragment(InquiryFragment.newInstance(bean));
            }
        });

        // Pay-code row; it gets no visibility check here.
        payCode.setContent("支付码", detail);
        payCode.bindPayCode(activity, detail);
        payCode.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean bean) {
                startParentFragment(PayCodeFragment.newInstance(bean));
            }
        });


        if (App.getPermission().canViewInquiry(detail)) {
            inquiryView.setVisibility(View.VISIBLE);
        } else {
            inquiryView.setVisibility(View.GONE);
        }

        ((TaskOrderHostFragment) getParentFragment()).previewHelper.setOnDelete(new MediaViewPage.OnDeleteListener() {
            @Override
            public void onDelete(View view, MediaBean bean) {
                // Delete from the host's full-screen preview. order_id, order_service_id and
                // order_task_id are added only when those parts exist, though the image path still
                // reads the order id for the presenter call.
                Map<String, String> map = new HashMap<>();
                map.put("company_id", detail.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));
                map.put("id", bean.getId());
                if (detail.getOrder() != null)
                    map.put("order_id", detail.getOrder().getId());


                if (detail.getOrder_service() != null)
                    map.put("order_service_id", detail.getOrder_service().getId());
                //判断是否是任务
                if (detail.getOrder_task() != null)
                    map.put("order_task_id", detail.getOrder_task().getId());


                // Images go through presenter.deleteImage; videos go straight to ORDER_VIDEO, and
                // that path reloads the detail whether the request fails or returns any type.
                switch (bean.getType()) {
                    case IMAGE:

                        presenter.deleteImage(detail.getOrder().getId(), map);

                        break;
                    case VIDEO:
                        ApiClient.delete("ORDER_VIDEO", map).subscribe(new Subscriber() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((NetReturnBean) o);
                            }

                            public void handleResult(NetReturnBean bean) {
                                presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
                            }
                        });
                        break;
                }
            }
        });

        imagePager.setOnDeleteClick(new ImageViewPager.OnImageDeleteListener() {
            @Override
            public void onDelete(int position) {

                Map<String, String> map = new HashMap<>();
                map.put("company_id", detail.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));
                // Pager positions run backwards over the image list: with 4 images, position 0
                // deletes index 3 and position 3 deletes index 0.
                map.put("id", dealDataHelper.getImageData().getList().get(dealDataHelper.getImageData().getList().size() - 1 - position).getId());
                if (detail.getOrder_service() != null)
                    map.put("order_service_id", detail.getOrder_service().getId());
                //判断是否是任务
                if (detail.getOrder_task() != null)
                    map.put("order_task_id", detail.getOrder_task().getId());
                presenter.deleteImage(detail.getOrder().getId(), map);
            }
        });

        // Total is the cost sum plus the parts sum for whichever of those views exist. A positive
        // total is rounded half up to two decimals, so 120.5 plus 30 gives 150.50; zero or a
        // negative sum becomes an empty string and the label shows only the currency sign.
        BigDecimal total = new BigDecimal(0);

        int costVisible;
        if (dealDataHelper.getCostView() != null) {
            total = total.add(dealDataHelper.getCostView().getSum_money());
            costVisible = dealDataHelper.getCostView().getVisibility();
        } else {
            costVisible = View.GONE;
        }
        int partsVisible;
        if (dealDataHelper.getPartsView() != null) {
            total = total.add(dealDataHelper.getPartsView().getSumMoney());
            partsVisible = dealDataHelper.getPartsView().getVisibility();
        } else {
            partsVisible = View.GONE;
        }
        if (total.compareTo(new BigDecimal(0)) > 0) {
            totalMoney = total.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            totalMoney = "";
        }
        money.setText("￥ " + totalMoney);
        // Silent limit check after every bind; it still opens the dialog when the total changed
        // since the last check.
        checkPriceLimit(false);

        // Hides the money row refreshButtons showed when neither source view is visible.
        if (costVisible != View.VISIBLE && partsVisible != View.VISIBLE) {
            moneyLy.setVisibility(View.GONE);
        } else {
            moneyLy.setVisibility(View.VISIBLE);
        }

        // Install rows are bound last, after the money total.
        bindInstallInfo(detail);

    }

    /**
     * Only install orders, order type 3, get the extra rows; for other types these views keep
     * their layout state.
     */
    private void bindInstallInfo(OrderDetailBean detail) {
        if (detail.getOrder().getOrder_type() == 3) {
            // With is_install_source 1 the source name, original number and original appointment
            // time show, each falling back to 暂无; an original time of "0" counts as missing.
            if (detail.getOrder_service().getIs_install_source() == 1) {
                from.setVisibility(View.VISIBLE);
                from.setLeftText("订单来源");
                if (!TextUtils.isEmpty(detail.getOrder().getInstall_source_name()))
                    from.setRightText(detail.getOrder().getInstall_source_name());
                else
                    from.setRightText("暂无");
                from.setType(SelectAndInputItem.ItemType.ENABLED);
                from.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

                fromNum.setVisibility(View.VISIBLE);
                fromNum.setLeftText("订单原始单号");
                if (!TextUtils.isEmpty(detail.getOrder().getOrder_original_num()))
                    fromNum.setRightText(detail.getOrder().getOrder_original_num());
                else
                    fromNum.setRightText("暂无");
                fromNum.setType(SelectAndInputItem.ItemType.ENABLED);
                fromNum.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


                fromTime.setVisibility(View.VISIBLE);
                fromTime.setLeftText("原始预约时间");
                if (!TextUtils.isEmpty(detail.getOrder().getOriginal_appointment_time()) && !"0".equals(detail.getOrder().getOriginal_appointment_time()))
                    fromTime.setRightText(TimeUtils.getTime(detail.getOrder().getOriginal_appointment_time(), "yyyy-MM-dd  HH:mm"));
                else
                    fromTime.setRightText("暂无");
                fromTime.setType(SelectAndInputItem.ItemType.ENABLED);
                fromTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else {
                from.setVisibility(View.GONE);
                fromNum.setVisibility(View.GONE);
                fromTime.setVisibility(View.GONE);
            }
            companyInfoView.setExtraVisibility(View.GONE);
            // is_charge 1 shows 收费 and 2 shows 免费; any other value leaves the right text
            // unchanged. The charge row shows for every install order and opens the charge picker.
            chargeType = detail.getOrder_service().getIs_charge();
            if (chargeType == 1) {
                cost.setRightText("收费");
            } else if (chargeType == 2) {
                cost.setRightText("免费");
            }
            cost.setVisibility(View.VISIBLE);
            cost.setLeftText("是否收费");
            cost.setType(SelectAndInputItem.ItemType.SELECT);
            cost.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cost.setOnSelect(new SelectAndInputItem.OnSelectListener() {
                @Override
                public void onSelect(View view) {
                    showChargePicker();
                }
            });

        }
    }

    /**
     * Fixed two-item list: 免费 with value 2 first, 收费 with value 1 second. The ordertype field
     * carries the charge value here, not an order type.
     */
    private List<OrderTypeBean> createOrderTypes() {
        List<OrderTypeBean> typeList = new ArrayList<>();
        OrderTypeBean free = new OrderTypeBean();
        free.setName("免费");
        free.setOrdertype(2);
        typeList.add(free);
        OrderTypeBean payable = new OrderTypeBean();
        payable.setName("收费");
        payable.setOrdertype(1);
        typeList.add(payable);
        return typeList;
    }

    private void showChargePicker() {
        if (orderTypes == null)
            orderTypes = createOrderTypes();
        // The picker is rebuilt with the cached list and index 0 each time; a pick updates
        // chargeType and the label before submitCharge runs.
        productPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, orderTypes, 0);
        productPicker.setTitle("请选择是否收费");
        productPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPicked(OrderTypeBean bean) {
                chargeType = bean.getOrdertype();
                cost.setRightText(bean.getName());
                submitCharge();
            }
        });
        productPicker.show();
    }

    /**
     * Posts the picked charge value to ORDERSERVICE_CHARGE. The label was already set before the
     * request; only response type 0 gives feedback, a toast, and failures go to handleError.
     */
    private void submitCharge() {

        Map map = new HashMap<String, String>();
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", orderDetail.getCompanyId());
        // Concatenation turns the int into text, so 1 is sent as "1".
        map.put("is_charge", "" + chargeType);
        map.put("order_id", orderDetail.getOrder().getId());
        if (orderDetail.getOrder_service() != null) {
            map.put("order_service_id", orderDetail.getOrder_service().getId());
        }
        if (orderDetail.getOrder_task() != null && orderDetail.getOrder_task().getId() != null) {
            map.put("order_task_id", orderDetail.getOrder_task().getId());
        }

        ApiClient.post("ORDERSERVICE_CHARGE", map).subscribe(new Subscriber() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(Object o) {


                handleResult((NetReturnBean) o);


            }

            public void handleResult(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        showToast("修改成功");
                        break;
                }
            }

        });
    }

    /**
     * Sends the picked time as epoch seconds: the text plus ":00" is parsed as yyyy-MM-dd HH:mm:ss
     * in the device's default time zone, and the milliseconds are divided by 1000. A parse failure
     * or an empty time leaves servicer_appointment_time out of a request that is still sent.
     */
    private void submitAppointmentTime() {
        Map map = new HashMap<String, String>();
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", orderDetail.getCompanyId());
        if (!TextUtils.isEmpty(appointmentTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                map.put("servicer_appointment_time", "" + simpleDateFormat.parse(appointmentTime + ":00").getTime() / 1000);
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
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(Object o) {


                handleResult((NetReturnBean) o);


            }

            public void handleResult(NetReturnBean bean) {
                // Only type 0 shows a toast; other types give no feedback.
                switch (bean.getType()) {
                    case 0:
                        showToast("修改成功");
                        break;
                }
            }

        });

    }

    /**
     * Uploads each picked file separately and saves the batch once every upload has reported.
     * Successful keys are joined with commas while failures only count. With 3 files where the
     * second fails, the count reaches 3 with two keys, the trailing comma is cut, and save_path
     * carries those two keys with image_type 23. If every upload fails, save_path is sent empty.
     */
    @Override
    protected void onImagesPicked(int requestCode, List<File> files, Uri uri, List<Bitmap> bitmaps, String uptoken, String prefix) {
        super.onImagesPicked(requestCode, files, uri, bitmaps, uptoken, prefix);
        if (files != null && files.size() > 0) {

            // Resetting here starts a new batch; the callbacks below share these two fields.
            uploadPaths = "";   //上传到服务器图片地址的临时变量
            uploadCount = 0;

            for (int i = 0; i < files.size(); i++) {
                FileUploader.uploadImage(files.get(i), uptoken, prefix, new FileUploader.OnUploadResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        uploadPaths = uploadPaths + result + ",";
                        uploadCount = uploadCount + 1;
                        // The save runs in whichever callback brings the count to the file total,
                        // success or failure, so each batch is saved once.
                        if (uploadCount == files.size()) {
                            Map<String, String> map = new HashMap<>();
                            map.put("company_id", orderDetail.getCompanyId());
                            map.put("user_id", UserUtils.getUserId(activity));
                            map.put("user_name", UserUtils.getUserName(activity));
                            if (orderDetail.getOrder_service() != null)
                                map.put("order_service_id", orderDetail.getOrder_service().getId());
                            if (orderDetail.getOrder_task() != null)
                                map.put("order_task_id", orderDetail.getOrder_task().getId());

                            //上传所有的图片地址 去服务器进行保存
                            if (!TextUtils.isEmpty(uploadPaths))
                                uploadPaths = uploadPaths.substring(0, uploadPaths.length() - 1);
                            map.put("save_path", uploadPaths);
                            map.put("image_type", String.valueOf(23));

                            presenter.saveImages(orderDetail.getOrder().getId(), map);
                        }
                    }

                    @Override
                    public void onFailure() {
                        uploadCount = uploadCount + 1;
                        if (uploadCount == files.size()) {
                            Map<String, String> map = new HashMap<>();
                            map.put("company_id", orderDetail.getCompanyId());
                            map.put("user_id", UserUtils.getUserId(activity));
                            map.put("user_name", UserUtils.getUserName(activity));
                            if (orderDetail.getOrder_service() != null)
                                map.put("order_service_id", orderDetail.getOrder_service().getId());
                            if (orderDetail.getOrder_task() != null)
                                map.put("order_task_id", orderDetail.getOrder_task().getId());

                            //上传所有的图片地址 去服务器进行保存
                            if (!TextUtils.isEmpty(uploadPaths))
                                uploadPaths = uploadPaths.substring(0, uploadPaths.length() - 1);
                            map.put("save_path", uploadPaths);
                            map.put("image_type", String.valueOf(23));

                            presenter.saveImages(orderDetail.getOrder().getId(), map);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onVideoPicked(int requestCode, File file, int length, Bitmap frame, String uptoken, String prefix) {
        super.onVideoPicked(requestCode, file, length, frame, uptoken, prefix);
        // Size comes from available() on a new stream, and a missing file keeps size 0. The
        // megabyte count uses integer division, so 30.9 MiB gives 30 and passes while 31 MiB gives
        // 31 and is refused.
        long size = 0;
        if (file.exists()) {
            try {
                //获取文件大小
                size = new FileInputStream(file).available();
                //创建文件
                file.createNewFile();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long maxSize = 1024 * 1024;
        long fSize = size / maxSize;
        if (fSize > 30) {
            showToast("文件过大不能上传");
        } else {
            // The upload progress stays up until the upload fails or submitVideo's request ends.
            showUploadProgress("");

            FileUploader.uploadVideo(file, uptoken, prefix, new FileUploader.OnUploadResultListener() {
                @Override
                public void onSuccess(String result) {
                    submitVideo(result);
                }

                @Override
                public void onFailure() {
                    hideUploadProgress();
                    showToast("视频上传失败");
                }
            });
        }
    }

    /**
     * Saves a video reference to ORDER_VIDEO with video_type 23 and the task id; the reference is
     * an uploaded key or, from onFragmentResult, an id returned by another page. Progress is
     * hidden on every outcome; type 0 reloads the detail and type 1 goes to onError.
     */
    private void submitVideo(String savePath) {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", companyId);
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("order_id", orderDetail.getOrder().getId());
        map.put("order_service_id", orderDetail.getOrder_service().getId());
        map.put("order_task_id", taskId);
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("save_path", savePath);
        map.put("video_type", String.valueOf(23));
        ApiClient.post("ORDER_VIDEO", map).subscribe(new Subscriber() {
            @Override
            public void onStart() {
                super.onStart();
                TaskOrderDealFragment2.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideUploadProgress();
                handleError(e);
            }

            @Override
            public void onNext(Object o) {
                handleResult((NetReturnBean) o);
            }

            public void handleResult(NetReturnBean bean) {
                hideUploadProgress();
                switch (bean.getType()) {
                    case 0:
                        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
                        break;
                    case 1:
                        TaskOrderDealFragment2.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }

        });
    }

    /**
     * Contract callback for remote repair. With a dispose_next step, the returned bean gets the
     * detail and task ids and opens TASKREMOTE; without one a fresh bean with the same fields
     * opens TASKREMOTE_FINISH. The analytics event fires first in both cases.
     */
    @Override
    public void onRemoteDeal(NextBean data) {
        AnalyticsUtils.onEvent(activity, "app_1032");
        if (data != null && data.getDispose_next() != null) {
            data.setOrderDetailBean(orderDetail);
            data.setOrder_task_id(orderDetail.getOrder_task().getId());
            data.setOrder_task_company_id(orderDetail.getOrder_task().getCompany_id());
            startParentFragmentTop(NextFragment.newInstance(NextFragment.NextType.TASKREMOTE, data));
        } else {
            NextBean nextBean = new NextBean();
            nextBean.setOrderDetailBean(orderDetail);
            nextBean.setOrder_task_id(orderDetail.getOrder_task().getId());
            nextBean.setOrder_task_company_id(orderDetail.getOrder_task().getCompany_id());
            startParentFragmentTop(NextFragment.newInstance(NextFragment.NextType.TASKREMOTE_FINISH, nextBean));
        }
    }

    /**
     * Send-repair result follows the same rules and page types as onRemoteDeal, without the
     * analytics event.
     */
    @Override
    public void onSendRepair(NextBean data) {
        if (data != null && data.getDispose_next() != null) {
            data.setOrderDetailBean(orderDetail);
            data.setOrder_task_id(orderDetail.getOrder_task().getId());
            data.setOrder_task_company_id(orderDetail.getOrder_task().getCompany_id());
            startParentFragmentTop(NextFragment.newInstance(NextFragment.NextType.TASKREMOTE, data));
        } else {
            NextBean nextBean = new NextBean();
            nextBean.setOrderDetailBean(orderDetail);
            nextBean.setOrder_task_id(orderDetail.getOrder_task().getId());
            nextBean.setOrder_task_company_id(orderDetail.getOrder_task().getCompany_id());
            startParentFragmentTop(NextFragment.newInstance(NextFragment.NextType.TASKREMOTE_FINISH, nextBean));
        }
    }


    @Override
    public void onSignRequired() {
    }

    @Override
    public void onStateChanged() {

    }

    /**
     * Delete and save callbacks both reload the detail with the stored companyId and taskId.
     */
    @Override
    public void onItemDeleted() {
        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
    }

    @Override
    public void onItemSaved() {
        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
    }

    @Override
    public void onPollingCheck(PollingCheckReturnBean data) {

    }

    /**
     * Reloads for any pause state; only state 2 also shows a toast.
     */
    @Override
    public void onPauseStateChanged(OrderPauseBean data) {
        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
        switch (data.getPause_state()) {
            case 2:
                showToast("继续任务成功");
                break;
        }
    }

    /**
     * On each return to this page, an argument int of 100 under the parts key reloads the detail;
     * that key is not reset here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments() != null) {
            //返回  重新刷新数据
            if (getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean") == 100) {
                presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
            }
            // The push flag re-reads the ids once and is then turned off.
            if (getArguments().getBoolean(KEY_CID_JPUSH)) {
                getArguments().putBoolean(KEY_CID_JPUSH, false);
                taskId = getArguments().getString(TAG);
                companyId = getArguments().getString(KEY_COMPANY_ID);
            }
        }
    }

    /**
     * Switches on the result code only: 0 reloads the detail, and 130 saves the returned video's
     * id through submitVideo, then reloads. Other codes are ignored.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
                break;
            // A 130 result without data returns early; otherwise the bundle must hold a MediaBean
            // under the callback key, and a successful submitVideo reloads once more.
            case 130:
                //取回视频的id，通过接口保存下来
                if (data == null) {
                    return;
                }
                MediaBean bean = (MediaBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.common.video.callback.bean");
                submitVideo(bean.getId());
                presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops any playing customer media when the page is hidden.
        mediaView.stopPlay();
    }
}
