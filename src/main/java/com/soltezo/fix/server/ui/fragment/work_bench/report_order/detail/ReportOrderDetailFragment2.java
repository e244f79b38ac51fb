/*
 * Shows a read-only detail screen for a repair-report order inside a parent
 * ReportOrderTabFragment. The order bean arrives serialized in the fragment arguments, and
 * initView hands it to showOrderDetail. That method fills the repairer and reporter sections,
 * description, appointments, hang, evaluation, track, video-call and complaint entries, then
 * builds an AttachmentManager over the attachment views and totals the parts and other costs it
 * exposes. Navigation and media or photo previews go through the parent fragment, so this fragment
 * only works when nested in a ReportOrderTabFragment. Apart from attaching, the shown code calls
 * the presenter only to submit a complaint, and the complaint success callback then opens the
 * complaint thread.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.RtcRecordListBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract2;
import com.soltezo.fix.server.model.order.OrderDealModel;
import com.soltezo.fix.server.presenter.order.OrderDealPresenter;
import com.soltezo.fix.server.ui.fragment.common.BbsDetailFragment;
import com.soltezo.fix.server.ui.fragment.common.ChatFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.CompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.PhotoInfo;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.OrderStateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Implements the View2 contract callbacks. In the shown code only showOrderDetail and
 * onComplainSuccess do any work; the operation success and failure callbacks are empty.
 */
public class ReportOrderDetailFragment2 extends BaseMvpFragment<OrderDealPresenter, OrderDealModel> implements OrderDealContract2.View2 {


    /**
     * Argument keys written by the newInstance factories and read back in initView; KEY_ORDER_ID
     * holds the order id string, and KEY_CID holds the whole serialized OrderDetailBean.
     */
    private final static String KEY_ORDER_ID = "ReportOrderDealFragment";
    private final static String KEY_CUSTOMER_COMPANY_ID = "ReportOrderDealFragment_KEY_CID";
    private final static String KEY_CALL_BACK = "ReportOrderDealFragment_KEY_CALL_BACK";
    private final static String KEY_CID = "ReportOrderDealFragment_KEY_CID";

    private String orderId;

    private long serviceId;
    private long orderDealId;

    private String customerCompanyId;

    /**
     * Kept in a field so the menu item handler created in setupToolbarMenu can dismiss the same
     * popup that was shown.
     */
    private ActionPopupWindow actionPopupWindow;


    /**
     * ButterKnife-bound section views filled by showOrderDetail; many of them are also passed to
     * the AttachmentManager as ChoosableViews.
     */
    @BindView(R.id.f_report_deal_company_info)
    CompanyInfoView companyInfoView;

    @BindView(R.id.f_report_deal_repaircompany_info)
    RepairCompanyInfo repairCompanyInfo;

    @BindView(R.id.f_report_order_detail_remark)
    RemarkView remarkView;

    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_report_order_detail_fault_type)
    FaultTypeView faultTypeView;

    @BindView(R.id.f_report_order_detail_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_report_order_detail_product)
    ProductView productView;

    @BindView(R.id.f_report_order_detail_device)
    DeviceView deviceView;

    @BindView(R.id.f_report_order_detail_parts)
    PartsView partsView;

    @BindView(R.id.f_report_order_detail_evaluated)
    EvaluatedView evaluatedView;

    /**
     * The service picture and video views each wrap an inner media view; the service media click
     * handlers pass those inner views to the parent's preview.
     */
    @BindView(R.id.f_report_order_detail_describe_service_pic)
    MediaDetailView service_pic;

    @BindView(R.id.f_report_order_detail_describe_service_video)
    MediaDetailView service_video;

    @BindView(R.id.f_report_order_detail_hang)
    HangInfoView hangInfoView;

    @BindView(R.id.f_report_order_detail_cost)
    CostView costView;

    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;

    @BindView(R.id.f_order_deal_cus_appointment_time)
    CompanyNameView apointmentTimeView;

    @BindView(R.id.f_order_deal_cus_appointment_time2)
    CompanyNameView apointmentTimeView2;

    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;

    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;

    @BindView(R.id.f_order_deal_track)
    BBSView trackView;

    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;

    @BindView(R.id.f_report_order_detail_logistics)
    LogisticsInfoView logisticsInfoView;

    @BindView(R.id.f_report_order_detail_logistics_cus)
    LogisticsInfoView logisticsInfoViewCus;

    @BindView(R.id.f_report_order_deal_sn)
    CompanyNameView sn;

    /**
     * Totals row: showOrderDetail writes the formatted amount and hides the whole row when neither
     * the parts nor the cost section is visible.
     */
    @BindView(R.id.f_report_order_detail_money_title)
    TextView moneyTitle;

    @BindView(R.id.f_report_order_detail_money_ly)
    LinearLayout moneyLy;

    @BindView(R.id.f_report_order_detail_money)
    TextView money;

    /**
     * 附件管理器
     */
    private AttachmentManager attachmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.f_report_order_detail;
    }

    /**
     * Binds this view and the model to the presenter; presenter.complain in the complaint dialog
     * relies on this having run first.
     */
    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    /**
     * Bean last shown by showOrderDetail; setupToolbarMenu, the close-order menu item and
     * onComplainSuccess all read it, so it stays null until a non-null bean has been shown.
     */
    private OrderDetailBean orderDetail;


    /**
     * Adds a "more" icon to the parent's toolbar only when OrderStateUtils.canClose accepts the
     * order state. Tapping it builds a popup with a single item, 关闭订单 with id 0, which pushes
     * DealOrderOtherFragment in REPORT_CLOSE mode for the current order. It reads orderDetail, so
     * it must run after that field is set.
     */
    private void setupToolbarMenu() {
        if (OrderStateUtils.canClose(orderDetail.getOrder().getState())) {
            ((ReportOrderTabFragment) getParentFragment()).toolbar.addAction(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                @Override
                public void onClick(View anchorView) {
                    List<MenuBean> list = new ArrayList<>();
                    list.add(new MenuBean("关闭订单", 0));
                    actionPopupWindow = new ActionPopupWindow(activity, list, new BaseListAdapter.MenuItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object item, List list) {
                            actionPopupWindow.dismiss();
                            MenuBean menuBean = (MenuBean) item;
                            // The list built above holds only id 0, so the default branch never
                            // does anything for items from this popup.
                            switch (menuBean.getId()) {
                                case 0:
                                    pushFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.REPORT_CLOSE, orderDetail));
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    actionPopupWindow.show(anchorView);
                }
            });
        }
    }

    /**
     * These helpers forward to the parent ReportOrderTabFragment. The cast throws
     * ClassCastException when the fragment has a different parent, and a NullPointerException
     * follows when it is not nested at all.
     */
    private void pushFragment(SupportFragment request) {
        ((ReportOrderTabFragment) getParentFragment()).pushFragment(request);
    }

    private void replaceFragment(SupportFragment request) {
        ((ReportOrderTabFragment) getParentFragment()).replaceFragment(request);
    }

    private void pushFragmentForResult(SupportFragment request, int requestCode) {
        ((ReportOrderTabFragment) getParentFragment()).pushFragmentForResult(request, requestCode);
    }

    private boolean hasCallBack = false;


    /**
     * Both the order and its getOrder must be non-null because the id and customer company id are
     * read at once. This overload also stores the hasCallBack flag, and both overloads set
     * tabTitle to 详情 on the new instance.
     */
    public static ReportOrderDetailFragment2 newInstance(OrderDetailBean order, boolean hasCallBack) {

        ReportOrderDetailFragment2 fragment = new ReportOrderDetailFragment2();

        Bundle arg = new Bundle();
        arg.putString(KEY_ORDER_ID, order.getOrder().getId());
        arg.putString(KEY_CUSTOMER_COMPANY_ID, order.getOrder().getCustomer_company_id());
        arg.putBoolean(KEY_CALL_BACK, hasCallBack);
        // The full bean is serialized so initView can render it straight from the arguments.
        arg.putSerializable(KEY_CID, order);
        fragment.tabTitle = "详情";
        fragment.setArguments(arg);

        return fragment;
    }


    /**
     * Same as the factory above, but it stores no callback flag in the arguments.
     */
    public static ReportOrderDetailFragment2 newInstance(OrderDetailBean order) {

        ReportOrderDetailFragment2 fragment = new ReportOrderDetailFragment2();

        Bundle arg = new Bundle();
        arg.putString(KEY_ORDER_ID, order.getOrder().getId());
        arg.putString(KEY_CUSTOMER_COMPANY_ID, order.getOrder().getCustomer_company_id());
        arg.putSerializable(KEY_CID, order);
        fragment.tabTitle = "详情";
        fragment.setArguments(arg);

        return fragment;
    }

    /**
     * A null bean leaves every view untouched. Otherwise the bean's companyId and companyName are
     * set to the customer company before it is stored; onComplainSuccess later replaces them with
     * the servicer company.
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {

        if (orderDetailBean != null) {
            // The row visibility and title set here are provisional: the totals block at the end
            // replaces the title with the 总费用 wording and decides visibility from the parts and
            // cost sections.
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText("（备件费+其他费用）费用：");
            orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
            orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
            // It must be stored before setupToolbarMenu runs, because that method reads the order
            // state from this field.
            this.orderDetail = orderDetailBean;

            this.setupToolbarMenu();
            // Deal type falls back to 0 when the order has no task; the servicer company id falls
            // back to null when the order has no service.
            AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, orderDetailBean.getOrder().getOrder_type(),
                    orderDetailBean.getOrder_task() != null ? orderDetailBean.getOrder_task().getDeal_type() : 0, Constants.OrderFragmentType.DETAIL_REPORT, orderDetailBean.getOrder_service() != null ? orderDetailBean.getOrder_service().getServicer_company_id() : null);
            service_video.setId(1160);
            // These are the ChoosableViews the AttachmentManager manages; later getPartsView and
            // getCostView are read back from the built manager for the totals.
            List<ChoosableView> views = new ArrayList<>();
            views.add(mediaView.getImageListView());
            views.add(mediaView.getVideoListView());
            views.add(mediaView.getAudioListView());
            views.add(productView);
            views.add(deviceView);
            views.add(partsView);
            views.add(remarkView);
            views.add(faultTypeView);
            views.add(costView);
            views.add(service_pic);
            views.add(service_video);
            views.add(orderTagView);
            views.add(logisticsInfoViewCus);
            views.add(logisticsInfoView);
            // No AddInfoView is supplied. A device click opens ConfirmedInfoFragment. Description
            // image and video clicks open the parent's mediaPreview over mediaView at the clicked
            // child position. Service image and video clicks use the service views' inner media
            // views and pass an extra false argument.
            builder.setViews(views).setOrderDetail(orderDetailBean).setAddInfoView((AddInfoView) null).setMediaActionListener(new MediaActionListener() {
                @Override
                public void onDeviceClick(DeviceBean d) {
                    // The device is wrapped in a ConfirmCompanyBean with basetype 1 before
                    // ConfirmedInfoFragment is pushed.
                    ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                    confirmCompanyBean.setBasetype(1);
                    confirmCompanyBean.setDevice(d);
                    pushFragment(ConfirmedInfoFragment.newInstance(confirmCompanyBean));

                }

                /**
                 * 显示描述图片弹窗
                 */
                @Override
                public void onDescribeImageClick(View v, int groupPosition, int childPosition, MediaBean info, List list, boolean isRemotePhoto) {
                    ((ReportOrderTabFragment) getParentFragment()).mediaPreview.show(v, childPosition, MediaBean.TYPE.IMAGE, mediaView);
                }

                /**
                 * 显示描述视频弹窗
                 */
                @Override
                public void onDescribeVideoClick(View v, int groupPosition, int childPosition, MediaBean info, List list, boolean isRemotePlay) {
                    ((ReportOrderTabFragment) getParentFragment()).mediaPreview.show(v, childPosition, MediaBean.TYPE.VIDEO, mediaView);
                }

                // Pointing the preview at service_pic's inner media view makes it page through the
                // service images rather than the description images.
                @Override
                public void onServiceImageClick(View v, int groupPosition, int childPosition, MediaBean info, List list, boolean isRemotePhoto) {
                    ((ReportOrderTabFragment) getParentFragment()).mediaPreview.show(v, childPosition, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                }

                @Override
                public void onServiceVideoClick(View v, int groupPosition, int childPosition, MediaBean info, List list, boolean isRemotePlay) {
                    ((ReportOrderTabFragment) getParentFragment()).mediaPreview.show(v, childPosition, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
                }
            });
            // Built here because the totals block below reads the parts and cost views from this
            // manager; moving that block above this line would leave attachmentManager unset.
            attachmentManager = builder.build();

            // Phone taps in the repairer section go through callPhone with the tapped number.
            repairCompanyInfo.setCallPhone(new RepairCompanyInfo.OnRepairCallListener() {
                @Override
                public void onCall(String phone) {
                    callPhone(phone);
                }
            });

            //维修方信息
            repairCompanyInfo.setTitle("维修方");
            // The repairer name is the service's transfer-in company name when it is non-empty,
            // and the top title otherwise. For example, a transfer-in name of "" falls back to
            // getTop_title.
            if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getTransfer_in_company_name() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_service().getTransfer_in_company_name())) {
                repairCompanyInfo.setCompanyName(orderDetailBean.getOrder_service().getTransfer_in_company_name());
            } else {
                repairCompanyInfo.setCompanyName(orderDetailBean.getTop_title());
            }
            // The service contact row is hidden when there is no order_service, or when the
            // show-service-contact flag is empty or "0". Any other flag value shows 客服 with the
            // servicer's name and mobile.
            if (orderDetailBean.getOrder_service() == null || TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_service_contact()) || orderDetailBean.getOrder().getIs_show_service_contact().equals("0")) {
                repairCompanyInfo.setServerTitle("");
                repairCompanyInfo.setServer("", "");
                repairCompanyInfo.setServerVisibility(View.GONE);
            } else {
                repairCompanyInfo.setServerVisibility(View.VISIBLE);
                repairCompanyInfo.setServerTitle("客服");
                repairCompanyInfo.setServer(orderDetailBean.getOrder_service().getServicer_user_name(), orderDetailBean.getOrder_service().getServicer_user_mobile());
            }
            // Workers are listed under 维修人 only when the engineer-contact flag is non-empty and
            // not "0" and a work user list exists; otherwise setWorkers is not called at all.
            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_engineer_contact()) && !orderDetailBean.getOrder().getIs_show_engineer_contact().equals("0")) {
                if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getWork_user_list() != null) {
                    repairCompanyInfo.setWorkers("维修人", orderDetailBean.getOrder_service().getWork_user_list());
                }
            }

            repairCompanyInfo.setVisibility(View.VISIBLE);
            //报修方信息
            companyInfoView.setTitle("报修方");
            // The reporter section uses the bottom title as the company name, plus the order's
            // contact name, mobile and phone_num, and the repair address under 维修地址.
            companyInfoView.setCompanyName(orderDetailBean.getBottom_title());
            companyInfoView.setUserName(orderDetailBean.getOrder().getName());
            companyInfoView.setPhone(orderDetailBean.getOrder().getMobile(), orderDetailBean.getOrder().getPhone_num());
            companyInfoView.setAddressTitle("维修地址");
            companyInfoView.setAddress(orderDetailBean.getOrder().getAddress());
            companyInfoView.setVisibility(View.VISIBLE);


            //订单描述
            this.describeView.setOrderNum(orderDetailBean.getOrder().getOrder_num());
            this.describeView.setOrderDescribe(orderDetailBean.getOrder().getTrouble_describle());
            // A null picture list and setPicVisibility(GONE, true) keep the description's own
            // picture strip empty and hidden; mediaView is made visible further down.
            this.describeView.setOrderPic((List) null);
            this.describeView.setLine(false);
            describeView.setOnClick(new DescribeView.OnDescribeItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id, int type) {
                    // Returns early on a negative position or a missing parent or adapter, before
                    // the adapter is cast to CustomerAdapter.
                    if (position < 0 || null == parent || null == parent.getAdapter()) {
                        return;
                    }
                    List<CustomerIten> list = ((CustomerAdapter) parent.getAdapter()).getData();
                    PhotoInfo info = ((PhotoView) v.findViewById(R.id.im)).getInfo();
                    ((ReportOrderTabFragment) getParentFragment()).photoPreview.show(v, position, list, info);
                }

                @Override
                public void onClick(View v, int index) {

                }
            });
            this.describeView.setPicVisibility(View.GONE, true);
            this.describeView.setVisibility(View.VISIBLE);

            // This listener opens the parent's photoPreview at the tapped position with the
            // adapter's data and the tapped PhotoView's info, then calls hideDelete so the preview
            // offers no delete action.
            this.describeView.setOnClick(new DescribeView.OnDescribeItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id, int type) {
                    List<CustomerIten> list = ((CustomerAdapter) parent.getAdapter()).getData();
                    PhotoInfo info = ((PhotoView) v.findViewById(R.id.im)).getInfo();
                    ((ReportOrderTabFragment) getParentFragment()).photoPreview.show(v, position, list, info);
                    ((ReportOrderTabFragment) getParentFragment()).photoPreview.hideDelete();
                }

                @Override
                public void onClick(View v, int index) {

                }
            });

            // The discussion entry is always shown; a tap pushes ChatFragment with the bean the
            // BBSView passes back.
            this.bbsView.setData(orderDetailBean);
            this.bbsView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onClick(View v, OrderDetailBean orderDetailBean) {
                    pushFragment(ChatFragment.newInstance(orderDetailBean));
                }
            });

            bbsView.setVisibility(View.VISIBLE);
            // The engineer-track entry is shown only when order_service exists and both
            // is_task_visit and is_open_trajectory equal 1. For example, values 1 and 0 hide it.
            if (orderDetailBean.getOrder_service() != null &&
                    orderDetailBean.getOrder_service().getIs_task_visit() == 1 &&
                    orderDetailBean.getOrder_service().getIs_open_trajectory() == 1
                    ) {
                trackView.setContent("工程师轨迹", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pushFragment(MapFragment.newInstance(orderDetailBean));
                    }
                });
                trackView.setVisibility(View.VISIBLE);
            } else {
                trackView.setVisibility(View.GONE);
            }
            //检查单
            checkOrderInfoView.setData(orderDetailBean);

            //预约时间
            apointmentTimeView.setTime("我的预约", orderDetailBean.getOrder().getAppointment_time());
            // Like the track check above, order_service is null-checked here.
            if (orderDetailBean.getOrder_service() != null) {
                apointmentTimeView2.setTime("客服预约", orderDetailBean.getOrder_service().getServicer_appointment_time());
            }

            sn.setSN(orderDetailBean.getOrder().getDevice_sn());
            // With at least one RTC record, the entry shows 远程视频: followed by the first record's
            // detail, and a tap pushes VideoCallProgressFragment with argument 5. A null or empty
            // list hides the entry.
            if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                    && orderDetailBean.getOrder_service().getRtc_record_list() != null
                    && orderDetailBean.getOrder_service().getRtc_record_list().size() > 0) {
                videoCallView.setContent("远程视频:" + ((RtcRecordListBean) orderDetailBean.getOrder_service().getRtc_record_list().get(0)).getDetail(), orderDetailBean);
                videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                    @Override
                    public void onClick(View v, OrderDetailBean orderDetailBean) {
                        pushFragment(VideoCallProgressFragment.newInstance(orderDetailBean, 5));
                    }
                });
            } else {
                videoCallView.setVisibility(View.GONE);
            }
            //投诉
            complainView.setComplainData(orderDetailBean);
            complainView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onClick(View v, OrderDetailBean order) {
                    // When complaint content exists and complaint_state is not "8", the existing
                    // thread opens with request code 1123. Otherwise a confirmation dialog
                    // appears. For example, non-null content with state "8" leads to the dialog.
                    if (order.getOrder_service().getNew_complain_content() != null && !"8".equals(order.getOrder_service().getComplaint_state())) {
                        pushFragmentForResult(BbsDetailFragment.newInstance(order, 1), 1123);
                    } else {
                        dialog = DialogUtils.createConfirmDialog(activity, "确认对该订单投诉？", "取消", "确认", new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel(ConfirmDialog dialog, View cancelView) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(ConfirmDialog dialog, View confirmView) {
                                // On confirm, the complaint is sent with the order id, order
                                // service id, order number and complaint_state "2". A success
                                // arrives through onComplainSuccess.
                                Map<String, String> params = new HashMap<>();
                                params.put("order_id", order.getOrder().getId());
                                params.put("order_service_id", order.getOrder_service().getId());
                                params.put("complaint_state", "2");
                                params.put("order_num", order.getOrder().getOrder_num());
                                presenter.complain(order.getOrder().getId(), params);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });

            // The hang section needs both order_service and its order_hang; otherwise the section
            // is hidden.
            if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getOrder_hang() != null) {
                OrderHangBean orderHangBean = orderDetailBean.getOrder_service().getOrder_hang();
                hangInfoView.setTitle("挂单信息");
                hangInfoView.setUserTitle("挂单处理人");
                hangInfoView.setUserName(orderHangBean.getUser_name());

                hangInfoView.setStartTimeTitle("挂单时间");
                // An empty or "0" timestamp shows 暂无. Any other value is formatted by
                // TimeUtils.getTime with the pattern yyyy-MM-dd HH:mm; the end time below follows
                // the same rule.
                if (!TextUtils.isEmpty(orderHangBean.getStart_time()) && !"0".equals(orderHangBean.getStart_time())) {
                    hangInfoView.setStartTime(TimeUtils.getTime(orderHangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
                } else {
                    hangInfoView.setStartTime("暂无");
                }

                hangInfoView.setEndTimeTitle("结束时间");
                if (!TextUtils.isEmpty(orderHangBean.getEnd_time()) && !"0".equals(orderHangBean.getEnd_time())) {
                    hangInfoView.setEndTime(TimeUtils.getTime(orderHangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
                } else {
                    hangInfoView.setEndTime("暂无");
                }

                hangInfoView.setDetailShow(true);
                hangInfoView.setDetailTitle("挂单原因");

                // An empty hang remark also falls back to 暂无.
                if (!TextUtils.isEmpty(orderHangBean.getRemark())) {
                    hangInfoView.setDetail(orderHangBean.getRemark());
                } else {
                    hangInfoView.setDetail("暂无");
                }
                hangInfoView.setVisibility(View.VISIBLE);
            } else {
                hangInfoView.setVisibility(View.GONE);
            }

            // This block has no else branch, so without an evaluation the view keeps whatever
            // visibility the layout gave it.
            if (orderDetailBean.getOrder().getOrder_evaluate() != null) {
                evaluatedView.setTitle("我的评价");
                evaluatedView.setEvaluated(orderDetailBean.getOrder().getOrder_evaluate());
                evaluatedView.setVisibility(View.VISIBLE);
            }

            mediaView.setVisibility(View.VISIBLE);

            // The total starts at zero and adds the parts sum and the other-cost sum when the
            // manager has those views. For example, 12.345 plus 5 gives 17.345, which setScale(2,
            // ROUND_HALF_UP) turns into 17.35 and is shown as "￥ 17.35". A sum of zero or less
            // shows "￥ 0.00".
            BigDecimal bigDecimal = new BigDecimal(0);
            moneyTitle.setText("（备件费+其他费用）总费用：");
            int partsVisable = View.GONE;
            int costVisable = View.GONE;
            //备件
            if (attachmentManager.getPartsView() != null) {
                bigDecimal = bigDecimal.add(attachmentManager.getPartsView().getSum_money());
                partsVisable = attachmentManager.getPartsView().getVisibility();
            }
            //其他费用
            if (attachmentManager.getCostView() != null) {
                bigDecimal = bigDecimal.add(attachmentManager.getCostView().getSumMoney());
                costVisable = attachmentManager.getCostView().getVisibility();
            }
            if (bigDecimal.compareTo(new BigDecimal(0)) > 0) {
                money.setText("￥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            } else {
                money.setText("￥ 0.00");
            }
            //UI显示
            if (partsVisable == View.VISIBLE || costVisable == View.VISIBLE) {
                moneyLy.setVisibility(View.VISIBLE);
            } else {
                moneyLy.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Generic operation results need no UI change on this screen.
     */
    @Override
    public void onOperationFailed() {

    }

    @Override
    public void onOperationSuccess() {

    }

    /**
     * The bean's company name and id switch from the customer company set in showOrderDetail to
     * the servicer company before the complaint thread opens with request code 1123. This requires
     * orderDetail and its order_service to be non-null.
     */
    @Override
    public void onComplainSuccess() {

        orderDetail.setCompanyName(orderDetail.getOrder_service().getServicer_company_name());
        orderDetail.setCompanyId(orderDetail.getOrder_service().getServicer_company_id());
        pushFragmentForResult(BbsDetailFragment.newInstance(orderDetail, 1), 1123);
    }

    /**
     * Global broadcast messages are ignored by this fragment.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * The fragment's own toolbar is hidden, because setupToolbarMenu adds its action to the
     * parent's toolbar. If the arguments hold no bean, showOrderDetail receives null and renders
     * nothing.
     */
    @Override
    protected void initView() {
        toolbar.setTitle("报修详情");
        toolbar.setVisibility(View.GONE);
        customerCompanyId = getArguments().getString(KEY_CUSTOMER_COMPANY_ID);
        orderId = getArguments().getString(KEY_ORDER_ID);
        OrderDetailBean order = (OrderDetailBean) getArguments().getSerializable(KEY_CID);

        this.showOrderDetail(order);
    }

    /**
     * 释放多媒体资源
     */
    @Override
    public void onRelease() {
        super.onRelease();
        mediaView.release();

    }

}
