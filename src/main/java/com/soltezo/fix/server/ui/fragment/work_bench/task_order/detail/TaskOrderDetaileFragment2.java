/*
 * Shows one task order in read-only form, filled from the OrderDetailBean passed in the fragment
 * arguments. showOrderDetail is the single place that fills the screen: initData calls it with the
 * bean from the arguments, and it is also the view-contract callback. It builds an
 * AttachmentManager over the attachment views, fills the customer, handling, appointment,
 * video-call, quotation, pay-code and total-money rows, and then adds install-order fields through
 * showFinanceInfo. Every follow-up screen is opened through the parent TaskOrderDetailParent,
 * which also owns the visible toolbar. Selected images are uploaded one by one and saved through
 * the presenter in a single call once every upload has reported back.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order.detail;

import android.graphics.Bitmap;
import android.net.Uri;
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
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;
import com.soltezo.fix.server.bean.entity.RtcRecordListBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.task.InspectionTaskModel;
import com.soltezo.fix.server.presenter.task.InspectionTaskPresenter;
import com.soltezo.fix.server.ui.fragment.common.CompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryFragment;
import com.soltezo.fix.server.ui.fragment.common.PayCodeFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.install_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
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
import com.soltezo.fix.server.utils.DateUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.FileUploader;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 任务单详情
 */

public class TaskOrderDetaileFragment2 extends BaseMvpFragment<InspectionTaskPresenter,InspectionTaskModel> implements OrderDealContract.InspectionTaskView {

    /**
     * TAG is also the argument key under which newInstance stores the task id, which initData
     * reads back.
     */
    public static final String TAG = "TaskOrderDetaileFragment";
    public static final String KEY_BEAN = TAG + "_KEY_BEAN";
    public static final String KEY_CALL_BACK = TAG + "_KEY_CALL_BACK";
    /**
     * Argument key for the task's company id, which is used with the task id to reload the detail.
     */
    public static final String KEY_CID = TAG + "_KEY_CID";


    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_arraigment)
    ArraignmentListView arraignmentListView;
    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;

    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;

    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;

    @BindView(R.id.f_order_deal_product)
    ProductView productView;

    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;

    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;

    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;

    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;


    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;//报价单

    @BindView(R.id.f_order_deal_pay_code)
    BBSView payCode;//支付码

    //附件
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;
    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;

    //费用总计
    @BindView(R.id.f_order_deal_money)
    TextView money;

    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;

    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;
    //工单信息


    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    @BindView(R.id.f_order_deal_appointment_time)
    CompanyNameView apointmentTimeView;//预约时间

    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;//客户最新预约时间 （未预约则隐藏）
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;
    @BindView(R.id.f_order_deal_tv_appointment_time_user_name)
    TextView tv_appointment_time_user_name;

    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_order_deal_stop)
    StopListView stopListView;

    @BindView(R.id.f_Add_install_order_cost)
    SelectAndInputItem cost;

    @BindView(R.id.f_order_deal_from)
    SelectAndInputItem from;
    @BindView(R.id.f_order_deal_from_order_num)
    SelectAndInputItem fromNum;
    @BindView(R.id.f_order_deal_from_time)
    SelectAndInputItem fromTime;

    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;

    /**
     * The bean last shown. The upload callbacks read it, so showOrderDetail must have run before
     * any upload finishes.
     */
    private OrderDetailBean orderDetail;
    /**
     * Read from the arguments in initData. Nothing else in this class reads it.
     */
    private boolean callBack = false;
    private AttachmentManager attachmentHelper;
    private String taskId;
    private String companyId;
    private ActionPopupWindow moreMenuDialog;
    /**
     * Comma-joined paths of the uploads that succeeded in the current batch. onImagesSelected
     * resets it, and the last callback of the batch strips the trailing comma.
     */
    private String uploadedPaths;
    /**
     * Items of the toolbar's more-menu. It is refilled on each showOrderDetail for install orders
     * and read when the popup is built.
     */
    List<MenuBean> menuList = new ArrayList<>();

    /**
     * Packs the task id, the task's company id, the whole bean and the callBack flag into the
     * arguments. bean.getOrder_task() must be non-null here, or the first put throws.
     */
    public static TaskOrderDetaileFragment2 newInstance(OrderDetailBean bean, boolean callBack) {
        TaskOrderDetaileFragment2 fragment = new TaskOrderDetaileFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, bean.getOrder_task().getId());
        bundle.putString(KEY_CID, bean.getOrder_task().getCompany_id());
        bundle.putSerializable(KEY_BEAN, bean);
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        fragment.title = "详情";
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_task_order_detaile;
    }

    @Override
    public void initPresenter() {
        presenter.bind(this,model);
    }

    @Override
    protected void initData() {
        // Reads every argument here, so arguments built any way other than newInstance must carry
        // all four keys.
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        toolbar.setTitle("任务详情");
        // This fragment's own toolbar is hidden. The actions are placed on the parent fragment's
        // toolbar in showOrderDetail instead.
        toolbar.setVisibility(View.GONE);
        taskId = getArguments().getString(TAG);
        companyId = getArguments().getString(KEY_CID);
        // The first render uses the serialized bean from the arguments and makes no network call.
        // Later renders come from presenter reloads.
        showOrderDetail((OrderDetailBean) getArguments().getSerializable(KEY_BEAN));
    }


    /**
     * Global messages are ignored on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * The three push helpers cast getParentFragment() to TaskOrderDetailParent. Hosting this
     * fragment under any other parent throws ClassCastException on the first navigation.
     */
    private void pushFragment(SupportFragment fragment) {
        ((TaskOrderDetailParent) getParentFragment()).startFragment(fragment);
    }

    private void pushSecondaryFragment(SupportFragment fragment) {
        ((TaskOrderDetailParent) getParentFragment()).startSecondaryFragment(fragment);
    }

    /**
     * Opens a screen for a result. Results come back through onFragmentResult, where result code 0
     * triggers a reload.
     */
    private void pushFragmentWithCode(SupportFragment fragment, int code) {
        ((TaskOrderDetailParent) getParentFragment()).startFragmentForResult(fragment, code);
    }


    @Override
    public void showOrderDetail(final OrderDetailBean bean) {

        // The company id is copied from the task into the bean, and the company name is blanked,
        // before the bean is stored or handed to any view or builder.
        bean.setCompanyId(bean.getOrder_task().getCompany_id());
        bean.setCompanyName("");


        // Stored for the upload callbacks in onImagesSelected, which build their request from this
        // bean.
        orderDetail = bean;


        // Only for order type 3 is a "change log" entry with id 6 added to the parent toolbar's
        // more-menu. menuList is a field, so it is cleared first to keep one entry per refresh.
        if (bean.getOrder().getOrder_type() == 3) {//安装单
            menuList.clear();
            menuList.add(new MenuBean("变更记录", 6));
            TitleToolbar titleToolbar = ((TaskOrderDetailParent) getParentFragment()).toolbar;
            // Existing actions are cleared before the more action is added, while other order
            // types clear all actions. That keeps the toolbar from carrying the more-menu over to
            // a non-install order.
            titleToolbar.removeActions();
            titleToolbar.addAction(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                @Override
                public void onActionClick(View v) {
                    // A new popup is built on every tap over the current menuList, so a refresh
                    // that refills the list takes effect on the next tap.
                    moreMenuDialog = new ActionPopupWindow(activity, menuList, new BaseListAdapter.MenuItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object action, List list) {
                            moreMenuDialog.dismiss();
                            MenuBean bean1 = (MenuBean) action;
                            int key = bean1.getId();
                            switch (key) {
                                case 6:
                                    // The change-record screen receives the bean captured by this
                                    // showOrderDetail call, not whatever orderDetail holds at the
                                    // moment of the tap.
                                    pushFragment(InstallOrderFragment.newInstance(bean));

                                    break;
                            }
                        }
                    });
                    moreMenuDialog.show(v);
                }
            });
        } else {
            ((TaskOrderDetailParent) getParentFragment()).toolbar.removeActions();
        }
        // The builder is keyed by order type, task deal type, the detail-task fragment type and
        // the servicer company id. A bean without order_service throws here.
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, bean.getOrder().getOrder_type(), bean.getOrder_task().getDeal_type(), Constants.OrderFragmentType.DETAIL_TASK, bean.getOrder_service().getServicer_company_id());

        service_video.setId(1160);
        //附件列表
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

        // The listener sends device taps to the confirmed-info screen. Image and video taps go to
        // mediaHelper, with mediaView or the service media view as the target.
        builder.setChoosableViews(list).setOrderDetail(bean).setAddInfoView(addInfoView).setMediaActionListener(new MediaActionListener() {
            @Override
            public void onDeviceClick(DeviceBean deviceBean) {
                ConfirmCompanyBean companyBean = new ConfirmCompanyBean();
                // Base type 1 is set on a fresh ConfirmCompanyBean that carries only the tapped
                // device.
                companyBean.setBasetype(1);
                companyBean.setDevice(deviceBean);
                pushFragment(ConfirmedInfoFragment.newInstance(companyBean));
            }

            @Override
            public void onImageClick(View v, int position, int requestCode, MediaBean bean, List list, boolean isDelete) {
                mediaHelper.openMedia(v, requestCode, MediaBean.TYPE.IMAGE, mediaView);
            }

            @Override
            public void onVideoClick(View v, int position, int requestCode, MediaBean bean, List list, boolean isDelete) {

                mediaHelper.openMedia(v, requestCode, MediaBean.TYPE.VIDEO, mediaView);

            }

            @Override
            public void onServicePicClick(View v, int position, int requestCode, MediaBean bean, List list, boolean isDelete) {
                // Service pictures and videos use openMediaWithOption with false and their own
                // MediaDetailView's media view, unlike the plain image and video taps above.
                mediaHelper.openMediaWithOption(v, requestCode, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
            }

            @Override
            public void onServiceVideoClick(View v, int position, int requestCode, MediaBean bean, List list, boolean isDelete) {
                mediaHelper.openMediaWithOption(v, requestCode, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
            }
        });
        // The helper must be built before initBbs and before the money total below, because both
        // read from attachmentHelper.
        attachmentHelper = builder.build();

        companyInfoView.setStar(bean.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(bean.getTop_title());
        companyInfoView.setExpedited(bean.getOrder_service().getExpedited());
        companyInfoView.setUserName(bean.getOrder().getName());
        companyInfoView.setMobile(bean.getOrder().getMobile());
        companyInfoView.setPhone(bean.getOrder().getPhone_num());
        //客户地址
        String area = GetLoctionAddressJsonUtil.getAddressAll(bean.getOrder().getProvince_name(), bean.getOrder().getCity_name(), bean.getOrder().getDistrict_name(), false);
        // The region text from GetLoctionAddressJsonUtil is joined directly to the street address,
        // with no separator added here.
        String address = area + bean.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);

        // Both the mobile number and the phone number are dialled through the same callPhone.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallMobile(String telphone) {
                callPhone(telphone);
            }

            @Override
            public void onCallPhone(String phone) {
                callPhone(phone);
            }
        });
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onTioClick() {
                pushFragment(CompanyInfoFragment.newInstance(bean));
            }
        });

        // The arraignment list and the pause list are passed straight from the order to their
        // views.
        arraignmentListView.setData(bean.getOrder().getArraignment_list());


        stopListView.setData(bean.getOrder().getPause_list());

        describeView.setPicVisibility(8, true);
        describeView.setTitleInfo("任务描述", 0);
        describeView.setOrderNum(bean.getOrder().getOrder_num());
        describeView.setOrderDescribe(bean.getOrder().getTrouble_describle());
        // The description view shows no pictures here; attachments are shown through mediaView and
        // the service views instead.
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);

        mediaView.setVisibility(View.VISIBLE);

        // The handling block appears only once the task has a positive deal type. For 0 or
        // negative values the block is hidden.
        if (bean.getOrder_task().getDeal_type() > 0) {
            hangInfoView.setTitle("处理信息");
            hangInfoView.setUserTitle("处理人");
            hangInfoView.setUserName(bean.getOrder_task().getUser_name());
            hangInfoView.setDeptShow(true);
            hangInfoView.setDepTitle("处理人部门");
            hangInfoView.setDeptName(bean.getOrder_task().getDept_name());
            hangInfoView.setStartTimeTitle("处理方式");
            String method = "";
            // Maps deal type 1 to remote, 2 to on-site, 3 to mail-in repair and 4 to transferred.
            // Any other positive value leaves the method text empty.
            switch (bean.getOrder_task().getDeal_type()) {
                case 1:
                    method = "远程";
                    break;

                case 2:
                    method = "上门";
                    // The visit date is appended only when a visit exists and its timestamp is
                    // neither empty nor "0". Otherwise plain "上门" is shown.
                    if (bean.getOrder_task().getOrder_visit() != null && !TextUtils.isEmpty(bean.getOrder_task().getOrder_visit().getVisit_day_timestamp()) && !"0".equals(bean.getOrder_task().getOrder_visit().getVisit_day_timestamp())) {
                        String timestamp = bean.getOrder_task().getOrder_visit().getVisit_day_timestamp();

                        String Mm = TimeUtils.getTime(timestamp, "MM月dd日");

                        Mm = Mm + "(" + DateUtils.getWeek(timestamp) + ")";

                        // Result format: "上门" + "MM月dd日" + "(weekday)" + the visit time interval,
                        // with no separator between the date part and the interval.
                        Mm = Mm + bean.getOrder_task().getOrder_visit().getVisit_time_interval();

                        method = "上门" + Mm;
                    }
                    break;

                case 3:
                    method = "寄修";
                    break;

                case 4:
                    method = "转派";
                    break;
            }
            hangInfoView.setStartTime(method);
            hangInfoView.setEndTimeTitle("处理时间");
            // The deal time is shown as "MM-dd HH:mm" in the end-time slot, which is retitled
            // "处理时间".
            hangInfoView.setEndTime(TimeUtils.getTime(bean.getOrder_task().getDeal_time(), "MM-dd HH:mm"));

            hangInfoView.setDetailShow(false);
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        companyNameView.setCompany_name(bean.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);

        //预约时间
        apointmentTimeView.setAppointmentTime(bean.getOrder().getAppointment_time());


        //客户最新预约时间
        if (!TextUtils.isEmpty(bean.getOrder_service().getServicer_appointment_time())) {
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(bean.getOrder_service().getServicer_appointment_time());
            tv_appointment_time_user_name.setText(bean.getOrder_service().getServicer_appointment_time_user_name());
        } else {
            ll_appointment_time.setVisibility(View.GONE);
        }

        sn.setSN(bean.getOrder().getDevice_sn());

        checkOrderInfoView.setData(bean);//客户验收信息


        // The BBS row gets the parent fragment, so its own navigation goes through
        // TaskOrderDetailParent as well.
        attachmentHelper.initBbs(Constants.OrderFragmentType.DETAIL_TASK, bean.getCompanyId(), bbsView, bean,
                (TaskOrderDetailParent) getParentFragment());

        //远程视频
        if (bean != null && bean.getOrder_service() != null && bean.getOrder_service().getRtc_record_list() != null && bean.getOrder_service().getRtc_record_list().size() > 0) {
            videoCallView.setData("远程视频:" + ((RtcRecordListBean) bean.getOrder_service().getRtc_record_list().get(0)).getDetail(), bean);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View view, OrderDetailBean bean) {
                    // Opens the video-call progress screen for the bean passed back by the row,
                    // with mode 3.
                    pushFragment(VideoCallProgressFragment.newInstance(bean, 3));
                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);
        }

        //报价单
        inquiryView.setData("报价单", bean);
        inquiryView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean bean) {
                pushFragment(InquiryFragment.newInstance(bean));
            }
        });

        // The quotation row is always filled and wired, and then shown or hidden according to
        // App.getPermission().canViewInquiry for this bean.
        if (App.getPermission().canViewInquiry(bean)) {
            inquiryView.setVisibility(View.VISIBLE);
        } else {
            inquiryView.setVisibility(View.GONE);
        }


        //支付码
        payCode.setData("支付码", bean);
        // The pay-code row is given the activity and bean through initPayCode, in addition to
        // setData.
        payCode.initPayCode(activity, bean);
        payCode.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean bean) {
                pushFragment(PayCodeFragment.newInstance(bean));
            }
        });


        //支付金额
        int ok = View.GONE;
        int quataok = View.GONE;
        // Sums the quotation total and the cost total, each only when the helper exposes that
        // view.
        BigDecimal quotaMon = new BigDecimal(0);

        if (attachmentHelper.getQuotationView() != null) {
            quotaMon = quotaMon.add(attachmentHelper.getQuotationView().getSum_money());
            quataok = attachmentHelper.getQuotationView().getVisibility();
        }

        if (attachmentHelper.getCostView() != null) {
            quotaMon = quotaMon.add(attachmentHelper.getCostView().getSumMoney());
            ok = attachmentHelper.getCostView().getVisibility();
        }
        // Totals at or below zero show "￥ 0.00". Positive totals are rounded to two places, half
        // up. For example, 10.005 + 2.34 = 12.345 becomes "￥ 12.35".
        if (quotaMon.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + quotaMon.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥ " + "0.00");
        }
        // The money row is hidden only when both the quotation view and the cost view are not
        // visible. If either is visible the row shows, even with a zero total.
        if (quataok != View.VISIBLE && ok != View.VISIBLE) {
            moneyLy.setVisibility(View.GONE);
        } else {
            moneyTitle.setText(R.string.money_title);
            moneyLy.setVisibility(View.VISIBLE);
        }


        // Install-only fields are filled last, after the shared rows above.
        showFinanceInfo(bean);
    }

    private void showFinanceInfo(OrderDetailBean bean) {
        // Every field touched here applies to order type 3 only. For other types from, fromNum,
        // fromTime and cost are left as the layout defines them.
        if (bean.getOrder().getOrder_type() == 3) {//安装单

            // The source, original number and original time rows appear only when
            // is_install_source is 1, and "暂无" fills any empty value.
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
                // An original appointment time of "0" is treated as missing, just like an empty
                // one. Otherwise it is formatted as "yyyy-MM-dd  HH:mm".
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

            // The company info view's option control is hidden for install orders.
            companyInfoView.setOptionVisibility(View.GONE);

            // Charge flag 1 shows "收费" and 2 shows "免费". Any other value leaves the right text as
            // it was, although the row is still shown.
            int isCharge = bean.getOrder_service().getIs_charge();
            if (isCharge == 1) {
                cost.setRightText("收费");
            } else if (isCharge == 2) {
                cost.setRightText("免费");
            }
            cost.setVisibility(View.VISIBLE);
            cost.setLeftText("是否收费");
            cost.setType(SelectAndInputItem.ItemType.ENABLED);
            cost.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void onNextSuccess(NextBean bean) {
        // After a successful "next" step the screen closes by handing back to the activity.
        activity.onBackPressed();
    }


    /**
     * A failed "next" step, load finish and refresh completion leave the screen unchanged.
     */
    @Override
    public void onNextFailed(NextBean bean) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    protected void onImagesSelected(int requestCode, final List<File> files, final Uri uri, List<Bitmap> bitmap, final String sn, String folder) {
        // The base class handles the selection first. The upload below runs only for a non-empty
        // file list.
        super.onImagesSelected(requestCode, files, uri, bitmap, sn, folder);

        if (files != null && files.size() > 0) {
            // Both the path buffer and the counter are reset at the start of each batch, so one
            // save call covers exactly this batch.
            uploadedPaths = "";
            uploadCount = 0;
            for (int i = 0; i < files.size(); i++) {
                // Each file is uploaded separately with the same sn and folder. Success and
                // failure both advance uploadCount, so the batch completes even when some files
                // fail.
                FileUploader.upload(files.get(i), sn, folder, new FileUploader.OnUploadResultListener() {
                    @Override
                    public void onSuccess(String path) {
                        // Paths are appended in callback order with a trailing comma, which may
                        // differ from the order of the files list.
                        uploadedPaths = uploadedPaths + path + ",";

                        uploadCount++;

                        // Only the callback that brings the count up to files.size() builds and
                        // sends the save request, so saveImages is called once per batch.
                        if (uploadCount == files.size()) {

                            //所有文件处理完毕
                            Map<String, String> params = new HashMap<>();
                            params.put("company_id", UserUtils.getCompanyId(activity));
                            params.put("user_id", UserUtils.getUserId(activity));
                            params.put("user_name", UserUtils.getUserName(activity));

                            // The service and task ids are added only when their objects are
                            // present, but the order itself must be present for the final call.
                            if (orderDetail.getOrder_service() != null) {
                                params.put("order_service_id", orderDetail.getOrder_service().getId());
                            }
                            if (orderDetail.getOrder_task() != null) {
                                params.put("order_task_id", orderDetail.getOrder_task().getId());
                            }

                            if (!TextUtils.isEmpty(uploadedPaths)) {
                                // Drops the trailing comma. For example, with three files where
                                // two succeed, "a,b," becomes "a,b" and the failed file is simply
                                // left out.
                                uploadedPaths = uploadedPaths.substring(0, uploadedPaths.length() - 1);
                            }
                            params.put("save_path", uploadedPaths);
                            // Image type 23 is sent with every save from this screen.
                            params.put("image_type", String.valueOf(23));

                            presenter.saveImages(orderDetail.getOrder().getId(), params);
                        }


                    }

                    @Override
                    public void onFailure() {


                        // A failed file adds no path but still counts, so that the last callback
                        // can still trigger the save.
                        uploadCount++;

                        if (uploadCount == files.size()) {

                            //所有文件处理完毕
                            Map<String, String> params = new HashMap<>();
                            params.put("company_id", UserUtils.getCompanyId(activity));
                            params.put("user_id", UserUtils.getUserId(activity));
                            params.put("user_name", UserUtils.getUserName(activity));

                            if (orderDetail.getOrder_service() != null) {
                                params.put("order_service_id", orderDetail.getOrder_service().getId());
                            }
                            if (orderDetail.getOrder_task() != null) {
                                params.put("order_task_id", orderDetail.getOrder_task().getId());
                            }

                            // If every file failed, save_path stays empty and the save request is
                            // still sent.
                            if (!TextUtils.isEmpty(uploadedPaths)) {
                                uploadedPaths = uploadedPaths.substring(0, uploadedPaths.length() - 1);
                            }
                            params.put("save_path", uploadedPaths);
                            params.put("image_type", String.valueOf(23));

                            presenter.saveImages(orderDetail.getOrder().getId(), params);
                        }
                    }
                });
            }
        }
    }

    /**
     * Number of upload callbacks received in the current batch, counting successes and failures
     * alike. It is compared against files.size().
     */
    private int uploadCount = 0;


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only result code 0 from a child screen reloads the task. Any other code leaves the
        // screen as it is.
        if (resultCode == 0) {
            presenter.getTaskDetail(companyId, taskId, UserUtils.getUserName(activity));
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with the company id and task id taken from the arguments,
        // together with the current user name.
        presenter.getTaskDetail(companyId, taskId, UserUtils.getUserName(activity));
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void releaseMedia()
    {
        super.releaseMedia();
        // The attachment media view is released in addition to whatever the base class releases.
        mediaView.release();
    }

    /**
     * Polling checks and order pauses need no handling on this screen.
     */
    @Override
    public void onPollingChecked(PollingCheckReturnBean returnBean) {

    }

    @Override
    public void onOrderPaused(OrderPauseBean bean) {
    }
}
