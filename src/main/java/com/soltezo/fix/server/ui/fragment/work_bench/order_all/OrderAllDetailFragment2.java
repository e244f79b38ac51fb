/*
 * Shows a read-only detail screen for one repair order inside a parent OrderAllFragment, built
 * from an OrderDetailBean carried in the fragment arguments rather than fetched. The factory
 * methods pack the order id, the customer company id, the bean itself and, in one variant, a
 * callback flag into the arguments. initData unpacks them and hands the bean straight to
 * showOrderDetail. showOrderDetail fills each bound section view, wires click listeners that open
 * child screens through the parent fragment, and builds an AttachmentManager over the choosable
 * views. It then sums the parts and cost totals that the manager exposes into the money row, so
 * navigation and previews require this fragment to be a child of OrderAllFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.order_all;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDetailContract;
import com.soltezo.fix.server.presenter.order.OrderDetailPresenter;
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
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the order-detail view contract; the list callbacks have empty bodies, so list results
 * delivered here change nothing on screen.
 */
public class OrderAllDetailFragment2 extends BaseMvpFragment<OrderDetailPresenter,BasePresenter> implements OrderDetailContract.OrderDetailView {

    /**
     * Calls getOrder() on the bean, so both the bean and its order must be non-null. The whole
     * bean is serialized into the Bundle next to the two ids and the callback flag, and the title
     * is set on the instance before the arguments are attached.
     */
    public static OrderAllDetailFragment2 newInstance(OrderDetailBean orderDetail, boolean isCallBack){
        OrderAllDetailFragment2 fragment=new OrderAllDetailFragment2();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_ORDER_ID,orderDetail.getOrder().getId());
        bundle.putString(KEY_CID,orderDetail.getOrder().getCustomer_company_id());
        bundle.putBoolean(KEY_CALL_BACK,isCallBack);
        bundle.putSerializable(KEY_BEAN,orderDetail);
        fragment.title="详情";
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same packing as newInstance, except that no callback flag is stored; the arguments hold only
     * the order id, the customer company id and the bean.
     */
    public static OrderAllDetailFragment2 newInstanceWithoutCallBack(OrderDetailBean orderDetail){
        OrderAllDetailFragment2 fragment=new OrderAllDetailFragment2();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_ORDER_ID,orderDetail.getOrder().getId());
        bundle.putString(KEY_CID,orderDetail.getOrder().getCustomer_company_id());
        bundle.putSerializable(KEY_BEAN,orderDetail);
        fragment.title="详情";
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean initialized=false;
    /**
     * Assigned only by showOrderDetail when it gets a non-null bean; initMoreMenu reads it, so
     * that method needs showOrderDetail to have run first.
     */
    private OrderDetailBean orderDetail;//订单详情
    /**
     * Bundle keys all built from one prefix string; KEY_ORDER_ID is the bare prefix, and the
     * others add a suffix so the keys stay distinct.
     */
    private final static String KEY_CALL_BACK="ReportOrderDealFragment_KEY_CALL_BACK";
    private final static String KEY_ORDER_ID="ReportOrderDealFragment";
    private final static String KEY_CID="ReportOrderDealFragment_KEY_CID";
    private final static String KEY_BEAN="ReportOrderDealFragment_KEY_BEAN";
    private String companyId;
    private String orderId;//订单id
    private long loadStartTime;
    private long loadEndTime;

    /**
     * Recreated on every tap of the more action, so the item listener always dismisses the popup
     * from the latest tap.
     */
    private ActionPopupWindow moreMenuPopup;//更多菜单
    /**
     * Filled once in initData with the logged-in user id and the company and order ids taken from
     * the arguments.
     */
    private Map<String,String> requestParams;

    @BindView(a = R.id.f_report_deal_repaircompany_info)
    RepairCompanyInfo repairCompanyInfo;//维修方信息
    @BindView(a = R.id.f_report_deal_company_info)
    CompanyInfoView companyInfoView;//公司信息
    @BindView(a = R.id.f_report_order_detail_device)
    DeviceView deviceView;
    @BindView(a = R.id.f_report_order_detail_describe_info)
    DescribeView describeView;
    @BindView(a = R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;
    @BindView(a = R.id.f_report_order_detail_remark)
    RemarkView remarkView;//备注信息

    @BindView(a = R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;//订单信息
    @BindView(a = R.id.f_order_deal_bbs)
    BBSView bbsView;//留言
    @BindView(a = R.id.f_order_deal_track)
    BBSView trackView;//工程师轨迹
    @BindView(a = R.id.f_order_deal_video_call)
    BBSView videoCallView;//视频通话
    @BindView(a = R.id.f_report_order_deal_sn)
    CompanyNameView sn;//SN
    @BindView(a = R.id.f_report_order_detail_hang)
    HangInfoView hangInfoView;//挂单信息

    @BindView(a = R.id.f_report_order_detail_evaluated)
    EvaluatedView evaluatedView;

    @BindView(a = R.id.f_order_deal_cus_appointment_time)
    CompanyNameView apointmentTimeView;//我的工单的预约信息
    @BindView(a = R.id.f_order_deal_cus_appointment_time2)
    CompanyNameView apointmentTimeView2;//客服预约信息
    @BindView(a = R.id.f_report_order_detail_product)
    ProductView productView;//产品信息
    @BindView(a = R.id.f_report_order_detail_parts)
    PartsView partsView;//配件信息
    @BindView(a = R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;//标签信息
    @BindView(a = R.id.f_report_order_detail_cost)
    CostView costView;//费用信息
    @BindView(a = R.id.f_report_order_detail_fault_type)
    FaultTypeView faultTypeView;//故障类型信息
    @BindView(a = R.id.f_report_order_detail_logistics_cus)
    LogisticsInfoView logisticsInfoViewCus;
    @BindView(a = R.id.f_report_order_detail_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(a = R.id.f_report_order_detail_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(a = R.id.f_report_order_detail_describe_service_video)
    MediaDetailView service_video;
    /**
     * Shows the combined parts and cost total computed at the end of showOrderDetail; moneyTitle
     * is its label and moneyLy the row that holds both.
     */
    @BindView(a = R.id.f_report_order_detail_money)
    TextView money;
    @BindView(a = R.id.f_report_order_detail_money_title)
    TextView moneyTitle;
    @BindView(a = R.id.f_report_order_detail_money_ly)
    LinearLayout moneyLy;
    @BindView(a = R.id.f_order_deal_complain)
    BBSView complainView;

    /**
     * Null until the first non-null bean is shown; after build() it is read back for the parts and
     * cost views whose totals fill the money row.
     */
    private AttachmentManager feeCalculator;

    @Override
    protected int getLayoutId() {
        return R.layout.f_report_order_detail;
    }

    @Override
    public void initPresenter() {
        ((OrderDetailPresenter) presenter).attachView(this,dataSource);
    }

    /**
     * Hides the base toolbar, reads both ids from the arguments, builds the request map and
     * renders the bean from the arguments directly, so the first display does not wait for a
     * request.
     */
    @Override
    protected void initData() {
        toolbar.setVisibility(View.GONE);
        companyId=getArguments().getString(KEY_CID);
        orderId=getArguments().getString(KEY_ORDER_ID);
        // A new map is created on each initData call, replacing any earlier one, with keys
        // user_id, company_id and order_id.
        requestParams=new HashMap<>();
        requestParams.put("user_id", UserUtils.getUserId(activity));
        requestParams.put("company_id",companyId);
        requestParams.put("order_id",orderId);
        showOrderDetail((OrderDetailBean) getArguments().getSerializable(KEY_BEAN));
    }

    /**
     * Global messages have no effect on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean mBean) {

    }

    /**
     * 初始化更多菜单
     */
    private void initMoreMenu(){
        //订单可关闭时,显示更多菜单
        if(OrderStateUtils.isClosable(orderDetail.getOrder().getState())){
            ((OrderAllFragment)getParentFragment()).toolbar.addAction(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                @Override
                public void onClick(View view) {
                    // The menu is rebuilt on each tap; its only entry has id 0, which the switch
                    // below maps to the close-order screen.
                    List<MenuBean> menuBeans=new ArrayList<MenuBean>();
                    menuBeans.add(new MenuBean("关闭订单",0));
                    moreMenuPopup=new ActionPopupWindow(activity, menuBeans, new BaseListAdapter.MenuItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object item, List mList) {
                            // Dismissed before navigating so the popup does not remain over the
                            // next screen.
                            moreMenuPopup.dismiss();
                            switch (((MenuBean) item).getId()){
                                case 0:
                                    // Opens the close flow for the current order as a new screen
                                    // on the parent's stack.
                                    startChildFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.REPORT_CLOSE,orderDetail));
                                    break;
                            }
                        }
                    });
                    // Anchored to the toolbar action view that was tapped.
                    moreMenuPopup.show(view);
                }
            });
        }
    }

    /**
     * Each start helper casts getParentFragment() to OrderAllFragment and delegates to it, so new
     * screens go on the parent's stack; any other parent type throws ClassCastException.
     */
    private void startChildFragment(me.yokeyword.fragmentation.SupportFragment supportFragment){
        ((OrderAllFragment)getParentFragment()).start(supportFragment);
    }

    /**
     * Delegates to the parent's startWithPop, which starts the new screen and pops the current top
     * one.
     */
    private void startChildFragmentWithPop(me.yokeyword.fragmentation.SupportFragment supportFragment){
        ((OrderAllFragment)getParentFragment()).startWithPop(supportFragment);
    }

    /**
     * Delegates to the parent's startForResult with the given request code.
     */
    private void startChildFragmentForResult(me.yokeyword.fragmentation.SupportFragment supportFragment,int requestCode){
        ((OrderAllFragment)getParentFragment()).startForResult(supportFragment,requestCode);
    }

    @Override
    public void onOrderListSuccess(OrderListBean listBean) {

    }

    @Override
    public void onOrderListError(OrderListBean listBean) {

    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        // A null bean leaves every view exactly as it was.
        if (orderDetail != null) {
            // Made visible here, but the end of this method sets the row's visibility again from
            // the parts and cost views.
            moneyLy.setVisibility(View.VISIBLE);
            // This label is replaced with the total-fee label further down before the method
            // returns.
            moneyTitle.setText("（备件费+其他费用）费用：");
            // Copies the customer company id and name onto the bean itself, so the bean passed to
            // child screens from this method carries them.
            orderDetail.setCompanyId(orderDetail.getOrder().getCustomer_company_id());
            orderDetail.setCompanyName(orderDetail.getOrder().getCustomer_company_name());
            this.orderDetail = orderDetail;
            int dealType = orderDetail.getOrder_task() != null?orderDetail.getOrder_task().getDeal_type():0;
            // The builder's configuration depends on order type, deal type (0 when there is no
            // order task) and the servicer company id, which is null when there is no order service.
            final AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, orderDetail.getOrder().getOrder_type(), dealType, Constants.OrderFragmentType.DETAIL_REPORT,orderDetail.getOrder_service() != null ? orderDetail.getOrder_service().getServicer_company_id() : null);
            service_video.setId(1160);
            // Every view in this list goes to the builder; the fee total at the end reads parts
            // and cost views back from the built manager and guards each against null.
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
            // No add-info view is supplied; the listener routes device taps to a confirmation
            // screen and media taps to the parent's previewer.
            builder.setViews(list).setOrderDetail(orderDetail).setAddInfoView((AddInfoView) null).setMediaActionListener(new MediaActionListener() {
                @Override
                public void onDeviceClick(DeviceBean device) {
                    // Wraps the tapped device in a ConfirmCompanyBean with base type 1; no other
                    // fields are set here.
                    ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                    confirmCompanyBean.setBasetype(1);
                    confirmCompanyBean.setDevice(device);
                    startChildFragment(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
                }

                // Opens the parent's photo previewer at dataPosition over mediaView's images.
                @Override
                public void onImageClick(View view, int imagePosition, int dataPosition, MediaBean mediaBeans, List data, boolean isVideo) {
                    ((OrderAllFragment)getParentFragment()).photoPreviewer.showMedia(view, dataPosition, MediaBean.TYPE.IMAGE, mediaView);
                }

                // Opens the parent's previewer at the position argument over mediaView's videos.
                @Override
                public void onVideoClick(View view, int index, int position, MediaBean mediaBeans, List list, boolean isVideo) {
                    ((OrderAllFragment)getParentFragment()).photoPreviewer.showMedia(view, position, MediaBean.TYPE.VIDEO, mediaView);
                }

                // Service pictures preview from service_pic's own media view with the last flag
                // false, keeping them apart from mediaView.
                @Override
                public void onServiceImageClick(View view, int index, int position, MediaBean mediaBeans, List list, boolean isVideo) {
                    ((OrderAllFragment)getParentFragment()).photoPreviewer.showServiceMedia(view, position, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                }

                // Service videos use service_video's own media view in the same way.
                @Override
                public void onServiceVideoClick(View view, int index, int position, MediaBean mediaBeans, List list, boolean isVideo) {
                    ((OrderAllFragment)getParentFragment()).photoPreviewer.showServiceMedia(view, position, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);

                }
            });
            // Built after the views, bean and listener are set on the builder; the result is
            // needed again for the fee total at the end of this method.
            feeCalculator = builder.build();
            // Phone taps in the repairer block are handed to the base fragment's callPhone.
            repairCompanyInfo.setCallPhone(new RepairCompanyInfo.OnRepairCallListener() {
                @Override
                public void onCall(String phone) {
                    callPhone(phone);
                }
            });
            repairCompanyInfo.setTitle("维修方");
            // Prefers the transfer-in company name when the order service has a non-empty one;
            // otherwise the bean's top title is used, e.g. an empty transfer-in name falls back to
            // the top title.
            if (orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getTransfer_in_company_name() != null && !TextUtils.isEmpty(orderDetail.getOrder_service().getTransfer_in_company_name())) {
                repairCompanyInfo.setCompanyName(orderDetail.getOrder_service().getTransfer_in_company_name());
            } else {
                repairCompanyInfo.setCompanyName(orderDetail.getTop_title());
            }
            // The service contact shows only when an order service exists and the order's
            // show-service-contact flag is non-empty and not "0", e.g. "1" shows it; otherwise the
            // title and user are blanked before hiding.
            if (orderDetail.getOrder_service() != null && !TextUtils.isEmpty(orderDetail.getOrder().getIs_show_service_contact()) && !orderDetail.getOrder().getIs_show_service_contact().equals("0")) {
                repairCompanyInfo.setServerVisibility(View.VISIBLE);
                repairCompanyInfo.setServerTitle("客服");
                repairCompanyInfo.setServerUser(orderDetail.getOrder_service().getServicer_user_name(), orderDetail.getOrder_service().getServicer_user_mobile());
            } else {
                repairCompanyInfo.setServerTitle("");
                repairCompanyInfo.setServerUser("", "");
                repairCompanyInfo.setServerVisibility(View.GONE);
            }
            // Engineers are listed when the show-engineer-contact flag is non-empty and not "0"
            // and the order service has a work user list; if not, setWorkUsers is not called at
            // all.
            if (!TextUtils.isEmpty(orderDetail.getOrder().getIs_show_engineer_contact()) && !orderDetail.getOrder().getIs_show_engineer_contact().equals("0") && orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getWork_user_list() != null) {
                repairCompanyInfo.setWorkUsers("维修人", orderDetail.getOrder_service().getWork_user_list());
            }
            repairCompanyInfo.setVisibility(View.VISIBLE);
            // The reporting side shows the bean's bottom title as company, plus the order's
            // contact name, mobile, phone number and repair address.
            companyInfoView.setTitle("报修方");
            companyInfoView.setCompanyName(orderDetail.getBottom_title());
            companyInfoView.setUserName(orderDetail.getOrder().getName());
            companyInfoView.setPhones(orderDetail.getOrder().getMobile(), orderDetail.getOrder().getPhone_num());
            companyInfoView.setAddressTitle("维修地址");
            companyInfoView.setAddress(orderDetail.getOrder().getAddress());
            companyInfoView.setVisibility(View.VISIBLE);
            describeView.setOrderNum(orderDetail.getOrder().getOrder_num());
            describeView.setOrderDescribe(orderDetail.getOrder().getTrouble_describle());
            // describeView gets no pictures here, and its media area is hidden a few lines below.
            describeView.setOrderPic((List) null);
            describeView.setLine(false);
            // Previews only when the position is non-negative and the list has an adapter, using
            // the adapter's CustomerIten list and the tapped PhotoView's info.
            describeView.setOnClick(new DescribeView.OnDescribeItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id, int index) {
                    if (position >= 0) {
                        if (parent != null && parent.getAdapter() != null){
                            List<CustomerIten> bean = ((CustomerAdapter) parent.getAdapter()).getList();
                            PhotoInfo info = ((PhotoView) itemView.findViewById(R.id.im)).getInfo();
                            ((OrderAllFragment)getParentFragment()).imagePreviewer.showImages(itemView, position, bean, info);
                        }

                    }
                }

                @Override
                public void onClick(View view, int position) {
                }
            });
            describeView.setMediaVisibility(View.GONE, true);
            describeView.setVisibility(View.VISIBLE);
            // This listener casts the adapter to CustomerAdapter and the item's R.id.im view to
            // PhotoView, previews from the adapter's list and then refreshes the parent's image
            // previewer.
            describeView.setOnClick(new DescribeView.OnDescribeItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id, int index) {
                    List<CustomerIten> bean = ((CustomerAdapter) parent.getAdapter()).getList();
                    PhotoInfo info = ((PhotoView) itemView.findViewById(R.id.im)).getInfo();
                    ((OrderAllFragment)getParentFragment()).imagePreviewer.showImages(itemView, position, bean, info);
                    ((OrderAllFragment)getParentFragment()).imagePreviewer.refresh();
                }

                @Override
                public void onClick(View view, int position) {
                }
            });
            // The message board receives the whole bean; a tap sets enabled type 2 on the bean
            // passed to the listener before opening chat.
            bbsView.setData(orderDetail);
            bbsView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View view, OrderDetailBean orderDetail) {
                    orderDetail.setEnabledType(2);
                    startChildFragment(ChatFragment.newInstance(orderDetail));
                }
            });
            bbsView.setVisibility(View.VISIBLE);
            // The track entry shows only when an order service exists and both is_task_visit and
            // is_open_trajectory equal 1; e.g. 1 and 0 hide it, as does having no order service.
            if (orderDetail.getOrder_service() != null) {
                if (orderDetail.getOrder_service().getIs_task_visit() == 1 && orderDetail.getOrder_service().getIs_open_trajectory() == 1) {
                    trackView.setTitleWithClick("工程师轨迹", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startChildFragment(MapFragment.newInstance(orderDetail));
                        }
                    });
                    trackView.setVisibility(View.VISIBLE);
                } else {
                    trackView.setVisibility(View.GONE);
                }
            } else {
                trackView.setVisibility(View.GONE);
            }
            checkOrderInfoView.setData(orderDetail);
            apointmentTimeView.setTime("我的预约", orderDetail.getOrder().getAppointment_time());
            // The service appointment is set only when there is an order service.
            if (orderDetail.getOrder_service() != null) {
                apointmentTimeView2.setTime("客服预约", orderDetail.getOrder_service().getServicer_appointment_time());
            }
            sn.setSN(orderDetail.getOrder().getDevice_sn());
            // The video-call entry is titled with the first RTC record's detail and is hidden when
            // the record list is missing or empty; a tap passes the bean and 5 to
            // VideoCallProgressFragment.
            if (orderDetail != null && orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getRtc_record_list() != null && orderDetail.getOrder_service().getRtc_record_list().size() > 0) {
                videoCallView.setTitleWithData("远程视频:" + orderDetail.getOrder_service().getRtc_record_list().get(0).getDetail(), orderDetail);
                videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                    @Override
                    public void onBBSClick(View view, OrderDetailBean orderDetail) {
                        startChildFragment(VideoCallProgressFragment.newInstance(orderDetail, 5));
                    }
                });
            } else {
                videoCallView.setVisibility(View.GONE);
            }
            // The complaint entry also sets enabled type 2 on the bean, then opens the BBS detail
            // for a result with request code 1123 through the parent.
            complainView.setComplainData(orderDetail);
            complainView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                @Override
                public void onBBSClick(View view, OrderDetailBean orderDetail) {
                    orderDetail.setEnabledType(2);
                    startChildFragmentForResult(BbsDetailFragment.newInstance(orderDetail,1), 1123);
                }
            });
            // The hang section appears only when the order service carries a hang record;
            // otherwise it is hidden.
            if (orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getOrder_hang() != null) {
                OrderHangBean hang = orderDetail.getOrder_service().getOrder_hang();
                hangInfoView.setTitle("挂单信息");
                hangInfoView.setUserTitle("挂单处理人");
                hangInfoView.setUserName(hang.getUser_name());
                hangInfoView.setStartTimeTitle("挂单时间");
                // An empty or "0" start time shows the no-data text; any other value is formatted
                // by TimeUtils as yyyy-MM-dd HH:mm.
                if (TextUtils.isEmpty(hang.getStart_time()) || "0".equals(hang.getStart_time())) {
                    hangInfoView.setStartTime("暂无");
                } else {
                    hangInfoView.setStartTime(TimeUtils.getTime(hang.getStart_time(), "yyyy-MM-dd HH:mm"));
                }
                hangInfoView.setEndTimeTitle("结束时间");
                // The end time follows the same rule as the start time.
                if (TextUtils.isEmpty(hang.getEnd_time()) || "0".equals(hang.getEnd_time())) {
                    hangInfoView.setEndTime("暂无");
                } else {
                    hangInfoView.setEndTime(TimeUtils.getTime(hang.getEnd_time(), "yyyy-MM-dd HH:mm"));
                }
                hangInfoView.setDetailShow(true);
                hangInfoView.setDetailTitle("挂单原因");
                // An empty remark shows the no-data text as the hang reason.
                if (!TextUtils.isEmpty(hang.getRemark())) {
                    hangInfoView.setDetail(hang.getRemark());
                } else {
                    hangInfoView.setDetail("暂无");
                }
                hangInfoView.setVisibility(View.VISIBLE);
            } else {
                hangInfoView.setVisibility(View.GONE);
            }
            // Made visible only when an evaluation exists; with none, the view's visibility is not
            // changed here.
            if (orderDetail.getOrder().getOrder_evaluate() != null) {
                evaluatedView.setTitle("我的评价");
                evaluatedView.setEvaluated(orderDetail.getOrder().getOrder_evaluate());
                evaluatedView.setVisibility(View.VISIBLE);
            }
            mediaView.setVisibility(View.VISIBLE);

            int partsVisibility;//配件选项可视条件
            int costVisibility;//费用选项可视条件

            // The total starts at zero, and each part is added only when the manager exposes that
            // view; a missing view also leaves its visibility at GONE.
            BigDecimal sumPrice = new BigDecimal(0);
            partsVisibility = View.GONE;
            moneyTitle.setText("（备件费+其他费用）总费用：");

            if (feeCalculator.getPartsView() != null) {
                sumPrice = sumPrice.add(feeCalculator.getPartsView().getSum_money());
                partsVisibility = feeCalculator.getPartsView().getVisibility();
            }
            costVisibility = View.GONE;
            if (feeCalculator.getCostView() != null) {
                sumPrice = sumPrice.add(feeCalculator.getCostView().getSumMoney());
                costVisibility = feeCalculator.getCostView().getVisibility();
            }
            // Rounds half up to two places: parts 12.345 plus cost 0.5 gives 12.845, shown as "￥
            // 12.85". A total of zero or below, e.g. -3, prints "￥ 0.00".
            if (sumPrice.compareTo(new BigDecimal(0)) > 0) {
                money.setText("￥ " + sumPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            } else {
                money.setText("￥ " + "0.00");
            }
            // The row stays visible when either the parts view or the cost view is visible,
            // replacing the VISIBLE set at the start; both GONE hides it.
            if (partsVisibility == View.VISIBLE || costVisibility == View.VISIBLE) {
                moneyLy.setVisibility(View.VISIBLE);
            } else {
                moneyLy.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Releases mediaView each time the fragment becomes invisible, after the base class handles
     * the change.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        mediaView.release();
    }
}
