/*
 * Shows one service order read-only for a branch company, inside a parent fragment that must be a
 * BranchOrderParentFragment. A factory method packs the order bean, its service id and its
 * servicer company id into the arguments. init builds the request parameters from those arguments
 * and renders the passed bean through showOrderDetail, which is also this view's
 * OrderDetailContract callback. showOrderDetail builds an AttachmentManager over the child views,
 * then fills the customer header, description, hang, transfer-in, evaluation, appointment and
 * total-money sections. Refetches use the params map built in init and run from onVisible, when a
 * refresh flag is set in the arguments, and from a fragment result with code 0.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.branch_order.service_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDetailContract;
import com.soltezo.fix.server.presenter.order.OrderDetailPresenter;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.ChoosableView;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 订单详情页--分公司（维修商）
 */
public class BranchOrderDetaileFragment2 extends BaseMvpFragment<OrderDetailPresenter, BasePresenter> implements OrderDetailContract.OrderDetailView {

    /**
     * Keys for the argument Bundle. init reads KEY_POSITION's value through a literal string
     * rather than this constant, so the two texts must stay identical or the position is read as
     * 0.
     */
    private static final String KEY_BEAN = "OrderDetaileFragment_KEY_BEAN";
    private static final String KEY_POSITION = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdetailefragment";
    private static final String KEY_ORDER_SERVICE_ID = "OrderDetaileFragment";
    private static final String KEY_CALL_BACK = "OrderDetaileFragment_KEY_CALL_BACK";
    private static final String KEY_CID = "OrderDetaileFragment_KEY_CID";

    /**
     * Customer header with the company name, customer name, phones and address; both of its call
     * callbacks go to callPhone.
     */
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;

    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;

    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;

    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;

    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;

    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;

    @BindView(R.id.f_order_deal_product)
    ProductView productView;

    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;

    /**
     * Service photos; a tap previews them through the parent's mediaPreviewer with
     * previewDetailMedia against this view's inner media view.
     */
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;

    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;

    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;

    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;

    @BindView(R.id.f_order_deal_cost)
    CostView costView;

    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;
    /**
     * Shows the customer's appointment time taken from the order; the servicer's own appointment
     * goes in the two views below, which are hidden when that text is empty.
     */
    @BindView(R.id.f_order_deal_appointment_time)
    CompanyNameView apointmentTimeView;
    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;

    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;

    /**
     * Engineer-track entry; showOrderDetail shows it only when is_task_visit and
     * is_open_trajectory are both 1.
     */
    @BindView(R.id.f_order_deal_track)
    BBSView trackView;

    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;

    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;


    /**
     * Discussion board view, bound by attachmentManager.bindBbsView rather than filled here.
     */
    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    @BindView(R.id.f_report_order_deal_evaluated)
    EvaluatedView evaluatedView;

    /**
     * Lists the servicer-side evaluations and shows the first evaluator's name on the right of its
     * title.
     */
    @BindView(R.id.f_report_order_deal_cus_evaluated)
    EvaluatedView cueEvaluatedView;

    /**
     * Shows the sum of the service-price and work-price totals that attachmentManager exposes.
     */
    @BindView(R.id.f_order_deal_money)
    TextView money;
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;
    /**
     * Container for the total money, visible only when at least one of the two price views is
     * visible.
     */
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;

    //按钮组
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;

    //工单详情
    private OrderDetailBean orderDetailBean;

    //是不是 回调刷新
    private boolean isCallBack = false;

    /**
     * Set from the arguments in init; it is 0 when the boolean factory was used, because
     * Bundle.getInt defaults to 0.
     */
    private int position = 0;

    /**
     * Request body for presenter.getOrderDetail, filled once in init; every later refetch sends
     * the same map.
     */
    private Map<String, String> params = new HashMap<>();


    /**
     * Factory for the refresh-callback variant. It dereferences getOrder_service, so the bean must
     * carry a service part. The bean travels whole as a Serializable and is rendered in init
     * without a network call.
     */
    public static BranchOrderDetaileFragment2 newInstance(OrderDetailBean orderDetailBean, boolean isCallBack) {
        BranchOrderDetaileFragment2 fragment = new BranchOrderDetaileFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, orderDetailBean.getOrder_service().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        bundle.putBoolean(KEY_CALL_BACK, isCallBack);
        fragment.pageTitle = "详情";
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for the list-position variant. KEY_CALL_BACK is not written here, so init reads it
     * as false.
     */
    public static BranchOrderDetaileFragment2 newInstance(OrderDetailBean orderDetailBean, int position) {
        BranchOrderDetaileFragment2 fragment = new BranchOrderDetaileFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, orderDetailBean.getOrder_service().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        bundle.putInt(KEY_POSITION, position);
        fragment.pageTitle = "详情";
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_detaile;
    }

    /**
     * Connects the presenter to this view and to the model the base class provides.
     */
    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    /**
     * The arguments are always set by the factories, so they are non-null here. params must be
     * complete before any refetch, because onVisible and onFragmentResult send it unchanged.
     */
    @Override
    protected void init() {
        isCallBack = getArguments().getBoolean(KEY_CALL_BACK);
        position = getArguments().getInt("com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdetailefragment");
        titleBar.setTitle("订单详情");
        titleBar.setVisibility(View.GONE);

        String order_service_id = getArguments().getString(KEY_ORDER_SERVICE_ID);
        String cid = getArguments().getString(KEY_CID);

        // Pairs the logged-in user and their company with the order's servicer company id (cid)
        // and the service id, so the detail is requested for this branch's service.
        params.put("user_id", UserUtils.getUserId(context));
        params.put("company_id", UserUtils.getCompanyId(context));
        params.put("branch_company_id", cid);
        params.put("order_service_id", order_service_id);

        showOrderDetail((OrderDetailBean) getArguments().getSerializable(KEY_BEAN));
    }


    /**
     * Rebuilt on every showOrderDetail call; the money section reads its price views right after
     * it is built.
     */
    private AttachmentManager attachmentManager;

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
    }



    /*********************************************
     * 跳转方法
     **********************************************/
    private void startFragment(SupportFragment fragmentRequest) {
        ((BranchOrderParentFragment) getParentFragment()).startChild(fragmentRequest);
    }

    /**
     * Like startFragment, these helpers cast getParentFragment to BranchOrderParentFragment and
     * throw ClassCastException under any other parent.
     */
    private void startFragmentReplace(SupportFragment fragmentRequest) {
        ((BranchOrderParentFragment) getParentFragment()).replaceChild(fragmentRequest);
    }

    private void startFragmentForResult(SupportFragment fragmentRequest, int resultCode) {
        ((BranchOrderParentFragment) getParentFragment()).startChildForResult(fragmentRequest, resultCode);
    }


    /**
     * Renders every section from the bean. It first writes enabled type 2 and the servicer
     * company's id and name into the bean itself. The bean kept in the field is this same mutated
     * object, and bindBbsView later reads that company id.
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {

        orderDetailBean.setEnabledType(2);
        orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
        orderDetailBean.setCompanyName(orderDetailBean.getOrder_service().getServicer_company_name());

        this.orderDetailBean = orderDetailBean;


        // deal_type stays 0 when the order has no task part.
        int deal_type = 0;
        if (orderDetailBean.getOrder_task() != null) {
            deal_type = orderDetailBean.getOrder_task().getDeal_type();
        }
        AttachmentManager.Builder builder = new AttachmentManager.Builder(context, orderDetailBean.getOrder().getOrder_type(), deal_type, Constants.OrderFragmentType.DETAIL_ORDER,orderDetailBean.getOrder_service().getServicer_company_id());

        // Gives service_video a fixed view id before it joins the choosable views.
        service_video.setId(1160);
        // Child views handed to the manager: the three order media lists, tags, fault type,
        // product, device, remark, parts, cost, service photos and video, and both logistics
        // views.
        List<ChoosableView> choosableViews = new ArrayList<>();
        choosableViews.add(mediaView.getImageListView());
        choosableViews.add(mediaView.getVideoListView());
        choosableViews.add(mediaView.getAudioListView());
        choosableViews.add(orderTagView);
        choosableViews.add(faultTypeView);
        choosableViews.add(productView);
        choosableViews.add(deviceView);
        choosableViews.add(remarkView);
        choosableViews.add(partsView);
        choosableViews.add(costView);
        choosableViews.add(service_pic);
        choosableViews.add(service_video);

        //物流信息
        choosableViews.add(logisticsInfoViewCus);
        choosableViews.add(logisticsInfoView);

        // Order images and videos are previewed against mediaView. Service images and videos are
        // previewed against the inner media view of service_pic or service_video with
        // previewDetailMedia, passing false.
        builder.setChoosableViews(choosableViews)
                .setOrderDetail(orderDetailBean)
                .setAddInfoView(addInfoView)
                .setMediaActionListener(new MediaActionListener() {
                    @Override
                    public void onImageClick(View v, int way, int position, MediaBean mMedia, List medias, boolean event) {
                        ((BranchOrderParentFragment) getParentFragment()).mediaPreviewer.previewMedia(v, position, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View v, int way, int position, MediaBean mMedia, List medias, boolean event) {
                        ((BranchOrderParentFragment) getParentFragment()).mediaPreviewer.previewMedia(v, position, MediaBean.TYPE.VIDEO, mediaView);
                    }

                    @Override
                    public void onServiceImageClick(View v, int way, int position, MediaBean mMedia, List medias, boolean event) {
                        ((BranchOrderParentFragment) getParentFragment()).mediaPreviewer.previewDetailMedia(v, position, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                    }

                    @Override
                    public void onServiceVideoClick(View v, int way, int position, MediaBean mMedia, List medias, boolean event) {
                        ((BranchOrderParentFragment) getParentFragment()).mediaPreviewer.previewDetailMedia(v, position, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
                    }
                });
        attachmentManager = builder.build();

        companyInfoView.setRightArrShow(false);
        companyInfoView.setStar(orderDetailBean.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(orderDetailBean.getTop_title());//公司名称
        companyInfoView.setExpedited(orderDetailBean.getOrder_service().getExpedited());//是否加急
        companyInfoView.setUserName(orderDetailBean.getOrder().getName());//用户名称
        companyInfoView.setMobile(orderDetailBean.getOrder().getMobile());//用户手机
        companyInfoView.setPhone(orderDetailBean.getOrder().getPhone_num());//用户座机
        // The area is built from province, city and district, and the street address is appended
        // with no separator, so an area "A省B市C区" and address "D路1号" display as "A省B市C区D路1号".
        String area = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(), orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false);
        String address = area + orderDetailBean.getOrder().getAddress();//用户地址
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallPhone(String phoneNumber) {//用户电话 - 打电话
                callPhone(phoneNumber);
            }

            @Override
            public void onCallMobile(String mobileNumber) {//用户电话 - 打电话
                callPhone(mobileNumber);
            }
        });

        // 订单描述
        describeView.setTopVisibility(View.GONE, true);
        describeView.setDescribeTitle("任务描述", 0);
        describeView.setOrderNum(orderDetailBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetailBean.getOrder().getTrouble_describle());
        // The description shows no pictures itself; order media are shown by mediaView just below.
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);


        mediaView.setVisibility(View.VISIBLE);
        mediaView.setData(orderDetailBean);
        mediaView.setVisibility(View.VISIBLE);


        // The hang section appears only when the service carries a hang record; otherwise it is
        // hidden.
        if(orderDetailBean.getOrder_service().getOrder_hang()!=null){// 挂单信息
            OrderHangBean orderHangBean=orderDetailBean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            //挂单处理人
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(orderHangBean.getUser_name());
            // 挂单开始时间
            hangInfoView.setStartTimeTitle("挂单时间");
            // An empty time or "0" shows 暂无; any other value goes through TimeUtils.getTime as
            // yyyy-MM-dd HH:mm. The end time below follows the same rule.
            if(TextUtils.isEmpty(orderHangBean.getStart_time())||"0".equals(orderHangBean.getStart_time())){
                hangInfoView.setStartTime("暂无");
            }else{
                hangInfoView.setStartTime(TimeUtils.getTime(orderHangBean.getStart_time(),"yyyy-MM-dd HH:mm"));
            }
            // 挂单结束时间
            hangInfoView.setEndTimeTitle("结束时间");
            if(TextUtils.isEmpty(orderHangBean.getEnd_time())||"0".equals(orderHangBean.getEnd_time())){
                hangInfoView.setEndTime("暂无");
            }else{
                hangInfoView.setEndTime(TimeUtils.getTime(orderHangBean.getEnd_time(),"yyyy-MM-dd HH:mm"));
            }
            // 挂单原因
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            // An empty reason also falls back to 暂无.
            if(TextUtils.isEmpty(orderHangBean.getRemark())){
                hangInfoView.setDetail("暂无");
            }else{
                hangInfoView.setDetail(orderHangBean.getRemark());
            }
            hangInfoView.setVisibility(View.VISIBLE);
        }else{
            hangInfoView.setVisibility(View.GONE);
        }


        // Needs both transfer_in == 1 and a non-null source record; the source company, handler
        // contacts, time and transfer-out price come from that record.
        if (orderDetailBean.getOrder_service().getTransfer_in() == 1&&orderDetailBean.getOrder_service().getTransfer_in_from() != null) {//是转入工单
                TransferInFromBean bean=orderDetailBean.getOrder_service().getTransfer_in_from();
                //分公司名称
                transferInView.setCompanyName(bean.getServicer_company_name());
                //处理人信息
                transferInView.setUser(bean.getServicer_user_name(),
                        bean.getServicer_user_mobile(),bean.getServicer_user_phone_num());
                //处理时间
                transferInView.setTime(bean.getDeal_time());
                transferInView.setMoney(bean.getTransfer_out_price());

            transferInView.setVisibility(View.VISIBLE);
        }

        //维修商处理结果
        checkOrderInfoView.setData(orderDetailBean);

        //所属公司
        companyNameView.setCompany_name(orderDetailBean.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);

        // The click opens MapFragment for this order through the parent's startChild.
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getIs_task_visit() == 1 && orderDetailBean.getOrder_service().getIs_open_trajectory() == 1) {
            trackView.setItem("工程师轨迹", new View.OnClickListener() {//工程师轨迹
                @Override
                public void onClick(View v) {
                    startFragment(MapFragment.newInstance(orderDetailBean));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        } else {
            trackView.setVisibility(View.GONE);
        }
        //显示预约时间
        apointmentTimeView.setAppointmentTime(orderDetailBean.getOrder().getAppointment_time());
        // An empty servicer appointment hides its row, so only the customer's appointment time
        // remains.
        if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time())) {
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(orderDetailBean.getOrder_service().getServicer_appointment_time());
        } else {
            ll_appointment_time.setVisibility(View.GONE);
        }

        sn.setSN(orderDetailBean.getOrder().getDevice_sn());

        // The manager binds the board for the detail-page type, using the servicer company id
        // written into the bean at the top of this method.
        attachmentManager.bindBbsView(Constants.OrderFragmentType.DETAIL_ORDER, orderDetailBean.getCompanyId(), bbsView, orderDetailBean, this);

        // Complaint and inquiry entries are always hidden on this page.
        complainView.setVisibility(View.GONE);
        inquiryView.setVisibility(View.GONE);

        // The customer evaluation is shown only when the order has one.
        if (orderDetailBean.getOrder().getOrder_evaluate() != null) {
            evaluatedView.setTitle("客户评价");
            evaluatedView.setEvaluated(orderDetailBean.getOrder().getOrder_evaluate());
            evaluatedView.setVisibility(View.VISIBLE);
        } else {
            evaluatedView.setVisibility(View.GONE);
        }

        // A null or empty list hides the view; otherwise get(0) is safe and supplies the evaluator
        // name shown on the right.
        if (orderDetailBean.getOrder_service().getOrder_service_evaluate() != null && !orderDetailBean.getOrder_service().getOrder_service_evaluate().isEmpty()) {
            cueEvaluatedView.setTitle("维修方评价");
            cueEvaluatedView.setTitleRight(orderDetailBean.getOrder_service().getOrder_service_evaluate().get(0).getEvaluate_user_name());
            cueEvaluatedView.setEvaluated(orderDetailBean.getOrder_service().getOrder_service_evaluate());
            cueEvaluatedView.setVisibility(View.VISIBLE);
        } else {
            cueEvaluatedView.setVisibility(View.GONE);
        }



        // 8 equals View.GONE, so a price view the manager did not create counts as hidden.
        int service_price_is_hide=8;
        int work_price_is_hide =8;
        BigDecimal sum = new BigDecimal(0);
        // Each present price view adds its total to sum and reports its own visibility.
        if(attachmentManager.getServicePriceView()!=null){
            sum = sum.add(attachmentManager.getServicePriceView().getSum_money());
            service_price_is_hide =  attachmentManager.getServicePriceView().getVisibility();
        }
        if(attachmentManager.getWorkPriceView()!=null){
            sum = sum.add(attachmentManager.getWorkPriceView().getSumMoney());
            work_price_is_hide =  attachmentManager.getWorkPriceView().getVisibility();
        }

        // A positive sum is rounded half-up to two decimals, so 12.345 plus 0 shows "￥ 12.35". A
        // zero or negative sum shows "￥ 0.00".
        if(sum.compareTo(new BigDecimal(0))>0){
            money.setText("￥ "+sum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }else {
            money.setText("￥ 0.00");
        }

        // 0 equals View.VISIBLE. With the service view GONE (8) and the work view VISIBLE (0), the
        // block is shown; when both are 8 it is hidden.
        if(service_price_is_hide==0 || work_price_is_hide==0){
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText(R.string.money_title);
        }else {
            moneyLy.setVisibility(View.GONE);
        }
    }

    /**
     * Refetches each time the page becomes visible while the base fragment's refresh flag is true
     * in the arguments. The new result comes back through showOrderDetail.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (getArguments() != null) {
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                presenter.getOrderDetail(params);
            }
        }
    }

    /**
     * Only resultCode 0 from a child page triggers a refetch; other codes leave the page as it is.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            presenter.getOrderDetail(params);
        }
    }

    /**
     * Releases the media held by mediaView when the fragment is released.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        mediaView.release();
    }

    /**
     * No-op, because this page has no list to fill; the same holds for showMoreOrderList.
     */
    @Override
    public void showOrderList(OrderListBean bean) {

    }

    @Override
    public void showMoreOrderList(OrderListBean bean) {

    }



}
