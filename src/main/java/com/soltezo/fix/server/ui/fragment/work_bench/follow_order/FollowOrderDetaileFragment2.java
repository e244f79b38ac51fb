/*
 * Shows a read-only view of one followed service order inside a parent fragment that must
 * implement OrderDetailCallback. A factory packs the service order id, servicer company id and the
 * serialized OrderDetailBean into the arguments. initData reads them back, builds the request
 * params used for later reloads, and renders the bean at once through showOrderDetail, without
 * waiting for a request. showOrderDetail builds an AttachmentManager over the fillable child views
 * and then fills the customer, description, hang, transfer, evaluation, track, appointment and
 * total-money sections. Page navigation and media preview both go through the parent fragment, and
 * reloads go through presenter.loadOrderDetail(params).
 */
package com.soltezo.fix.server.ui.fragment.work_bench.follow_order;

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
import com.soltezo.fix.server.bean.entity.OrderEvaluateBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.contract.order.detail.OrderDetailView;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.presenter.order.detail.OrderDetailPresenter;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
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
 * Implements OrderDetailView so the presenter attached in attachPresenter can report back. Only
 * showOrderDetail does any work; the two order-list callbacks are left empty.
 */
public class FollowOrderDetaileFragment2 extends BaseMvpFragment<OrderDetailPresenter, BasePresenter> implements OrderDetailView {

    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;//订单标签

    @BindView(R.id.f_order_deal_cost)
    CostView costView;//费用
    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;//补充信息
    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;//投诉
    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;//询价
    @BindView(R.id.f_order_deal_track)
    BBSView trackView;//工程师轨迹
    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;//bbs
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;
    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;
    @BindView(R.id.f_order_deal_appointment_time)
    CompanyNameView apointmentTimeView;
    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;
    @BindView(R.id.f_report_order_deal_evaluated)
    EvaluatedView evaluatedView;
    @BindView(R.id.f_report_order_deal_cus_evaluated)
    EvaluatedView cueEvaluatedView;

    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    /**
     * Rebuilt on every showOrderDetail call. The money section and the BBS setup read from it, so
     * it must be built before they run.
     */
    private AttachmentManager orderHelper;

    @BindView(R.id.f_order_deal_money)
    TextView money;
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;


    /**
     * Bundle keys shared by both factories and initData; a value is only found again under the key
     * that wrote it.
     */
    private static final String KEY_ORDER_SERVICE_ID = "OrderDetaileFragment";  //订单id
    private static final String KEY_COMPANY_ID = "OrderDetaileFragment_KEY_CID";
    private static final String KEY_CALL_BACK = "OrderDetaileFragment_KEY_CALL_BACK";//是否回掉刷新页面
    private static final String KEY_BEAN = "OrderDetaileFragment_KEY_BEAN";//订单详情


    /**
     * Written only by newInstanceAt. With newInstance it is absent, so getInt returns 0.
     */
    private static final String KEY_INDEX = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdetailefragment";
    /**
     * Read from KEY_CALL_BACK in initData. It is false for pages built by newInstanceAt, because
     * that factory never puts the flag and getBoolean defaults to false.
     */
    private boolean callBack = false;
    private int position = 0;
    /**
     * Holds the last bean passed to showOrderDetail, after that method has set its enabled type
     * and company fields.
     */
    private OrderDetailBean orderDetail;
    /**
     * Filled once in initData and sent unchanged with every reload, so reloads always target the
     * same order service and follow company.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Both factories call bean.getOrder_service(), so the bean and its order service must not be
     * null. The whole bean is stored as a Serializable, so the first render needs no request.
     */
    public static FollowOrderDetaileFragment2 newInstance(OrderDetailBean bean, boolean callBack) {
        FollowOrderDetaileFragment2 orderDeatilFragment = new FollowOrderDetaileFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getOrder_service().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(KEY_BEAN, bean);
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        orderDeatilFragment.pageTitle = "详情";
        orderDeatilFragment.setArguments(bundle);
        return orderDeatilFragment;
    }

    /**
     * Same as newInstance, but it stores a list index instead of the refresh flag.
     */
    public static FollowOrderDetaileFragment2 newInstanceAt(OrderDetailBean bean, int index) {
        FollowOrderDetaileFragment2 orderDeatilFragment = new FollowOrderDetaileFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SERVICE_ID, bean.getOrder_service().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(KEY_BEAN, bean);
        orderDeatilFragment.pageTitle = "详情";
        bundle.putInt(KEY_INDEX, index);
        orderDeatilFragment.setArguments(bundle);
        return orderDeatilFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_detaile;
    }

    @Override
    public void attachPresenter() {
        // Binds this view and the model to the presenter; loadOrderDetail calls below depend on
        // this binding.
        presenter.attach(this, model);
    }


    @Override
    protected void initData() {
        // Assumes the arguments were set by one of the factories; getArguments() is not
        // null-checked here.
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        position = getArguments().getInt(KEY_INDEX);
        // The title is set but the toolbar is then hidden, so this page shows no toolbar of its
        // own.
        toolbar.setTitle("订单详情");
        toolbar.setVisibility(View.GONE);

        String mService_order_id = getArguments().getString(KEY_ORDER_SERVICE_ID);
        String companyId = getArguments().getString(KEY_COMPANY_ID);

        // user_id and company_id come from the signed-in user, while follow_company_id is the
        // servicer company stored from the bean.
        params.put("user_id", UserUtils.getUserId(context));
        params.put("company_id", UserUtils.getCompanyId(context));
        params.put("follow_company_id", companyId);
        params.put("order_service_id", mService_order_id);

        // This local shadows the field. showOrderDetail stores the bean in the field itself.
        OrderDetailBean orderDetail = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        showOrderDetail(orderDetail);
    }


    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * fragment 跳转
     *
     * @param toFragment
     */
    private void startParentPage(SupportFragment toFragment) {
        // The cast requires the parent fragment to implement OrderDetailCallback; any other parent
        // makes it throw. The target page is opened by the parent, not by this fragment.
        OrderDetailCallback callback = (OrderDetailCallback) getParentFragment();
        callback.startPage(toFragment);
    }

    /**
     * fragment 替换
     *
     * @param toFragment
     */
    private void replaceParentPage(SupportFragment toFragment) {
        // Asks the parent to replace its current page with toFragment, using the same cast
        // requirement as startParentPage.
        OrderDetailCallback callback = (OrderDetailCallback) getParentFragment();
        callback.replacePage(toFragment);
    }

    /**
     * fragment 跳转 并 返回结果码
     *
     * @param toFragment
     */
    private void startParentPageForResult(SupportFragment toFragment, int code) {
        // Passes the request code to the parent. When the child returns, result code 0 triggers a
        // reload in onFragmentResult.
        OrderDetailCallback callback = (OrderDetailCallback) getParentFragment();
        callback.startPageForResult(toFragment, code);
    }


    /**
     * . ---------------------------------OrderDetailView 详情回调 -------------------------------- . 开始
     */

    @Override
    public void onOrderListLoaded(OrderListBean orderListBean) {

    }

    @Override
    public void showOrderDetail(final OrderDetailBean bean) {

        // Changes the passed bean before the builder sees it, so every view filled from the bean
        // reads the servicer company id and name.
        bean.setEnabledType(2);
        bean.setCompanyId(bean.getOrder_service().getServicer_company_id());
        bean.setCompanyName(bean.getOrder_service().getServicer_company_name());
        this.orderDetail = bean;

        // An order with no task falls back to deal type 0, so no null task is dereferenced.
        int deal_type = bean.getOrder_task() != null ? bean.getOrder_task().getDeal_type() : 0;

        // The builder is keyed by order type, deal type, detail-page mode and servicer company.
        // These choose how the registered views are filled.
        AttachmentManager.Builder builder = new AttachmentManager.Builder(context, bean.getOrder().getOrder_type(), deal_type, Constants.OrderFragmentType.DETAIL_ORDER, bean.getOrder_service().getServicer_company_id());

        service_video.setId(1160);

        // Collects every child view that implements ChoosableView, including the three media lists
        // from mediaView, so the AttachmentManager fills them all from one bean.
        List<ChoosableView> companyTags = new ArrayList<>();
        companyTags.add(mediaView.getImageListView());
        companyTags.add(mediaView.getVideoListView());
        companyTags.add(mediaView.getAudioListView());
        companyTags.add(orderTagView);

        companyTags.add(faultTypeView);
        companyTags.add(productView);
        companyTags.add(deviceView);
        companyTags.add(remarkView);
        companyTags.add(partsView);

        companyTags.add(costView);

        companyTags.add(service_pic);
        companyTags.add(service_video);
        companyTags.add(logisticsInfoViewCus);
        companyTags.add(logisticsInfoView);
        builder
                .setViews(companyTags)
                .setOrder(bean)
                .setAddInfoView(addInfoView)
                .setMediaActionListener(new MediaActionListener() {

                    // Each click opens the parent's previewHelper at the tapped position. Customer
                    // media previews against mediaView; service media previews against the inner
                    // media view of its MediaDetailView, with an extra false argument.
                    @Override
                    public void onImageClick(View view, int action, int position, MediaBean mediaBean, List mediaBeanList, boolean comeFromFile) {
                        OrderDetailCallback callback = (OrderDetailCallback) getParentFragment();
                        callback.previewHelper.preview(view, position, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View view, int action, int position, MediaBean mediaBean, List mediaBeanList, boolean comeFromFile) {
                        OrderDetailCallback callback = (OrderDetailCallback) getParentFragment();
                        callback.previewHelper.preview(view, position, MediaBean.TYPE.VIDEO, mediaView);
                    }

                    @Override
                    public void onServiceImageClick(View view, int action, int position, MediaBean mediaBean, List mediaBeanList, boolean comeFromFile) {
                        OrderDetailCallback callback = (OrderDetailCallback) getParentFragment();
                        callback.previewHelper.preview(view, position, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                    }

                    @Override
                    public void onServiceVideoClick(View view, int action, int position, MediaBean mediaBean, List mediaBeanList, boolean comeFromFile) {
                        OrderDetailCallback callback = (OrderDetailCallback) getParentFragment();
                        callback.previewHelper.preview(view, position, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
                    }
                });

        // Replaces any helper from an earlier call, so its parts and cost views reflect the
        // current bean.
        this.orderHelper = builder.build();

//-----------------------------------------------订单信息


        companyInfoView.setRightArrShow(false);
        // Header card: VIP star, top title, expedited flag and the customer's name, mobile and
        // landline numbers.
        companyInfoView.setStar(bean.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(bean.getTop_title());
        companyInfoView.setExpedited(bean.getOrder_service().getExpedited());
        companyInfoView.setUserName(bean.getOrder().getName());
        companyInfoView.setMobile(bean.getOrder().getMobile());
        companyInfoView.setPhone(bean.getOrder().getPhone_num());

        // Joins province, city and district with the utility, then adds the street address
        // directly with no separator.
        String address = GetLoctionAddressJsonUtil.getAddressAll(bean.getOrder().getProvince_name(), bean.getOrder().getCity_name(), bean.getOrder().getDistrict_name(), false);
        address = address + bean.getOrder().getAddress();


        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        // Mobile and landline taps both go through the same callPhone.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallMobile(String phone) {
                callPhone(phone);
            }

            @Override
            public void onCallPhone(String phone) {
                callPhone(phone);
            }
        });

        //-----------------------------------------------描述信息
        describeView.setOrderNumVisibility(View.GONE, true);
        // The picture list is set to null; the order's media is shown by mediaView below instead.
        describeView.setDescribeTitle("任务描述", View.VISIBLE);
        describeView.setOrderNum(bean.getOrder().getOrder_num());
        describeView.setOrderDescribe(bean.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);

        mediaView.setVisibility(View.VISIBLE);
        mediaView.setData(bean);
        mediaView.setVisibility(View.VISIBLE);

//-------------------------------------------------挂单信息
        if (bean.getOrder_service().getOrder_hang() != null) {
            // Times are formatted as yyyy-MM-dd HH:mm only when they are non-empty and not "0".
            // For example, a start_time of "0" shows 暂无, and so does an empty remark.
            OrderHangBean info = bean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(info.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            if (!TextUtils.isEmpty(info.getStart_time()) && !"0".equals(info.getStart_time()))
                hangInfoView.setStartTime(TimeUtils.getTime(info.getStart_time(), "yyyy-MM-dd HH:mm"));
            else
                hangInfoView.setStartTime("暂无");
            hangInfoView.setEndTimeTitle("结束时间");
            if (!TextUtils.isEmpty(info.getEnd_time()) && !"0".equals(info.getEnd_time()))
                hangInfoView.setEndTime(TimeUtils.getTime(info.getEnd_time(), "yyyy-MM-dd HH:mm"));
            else
                hangInfoView.setEndTime("暂无");
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            if (!TextUtils.isEmpty(info.getRemark()))
                hangInfoView.setDetail(info.getRemark());
            else
                hangInfoView.setDetail("暂无");
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            // No hang record hides the whole section.
            hangInfoView.setVisibility(View.GONE);
        }
        // Shown only when transfer_in is 1 and the source record exists. There is no else branch,
        // so otherwise the view keeps the visibility set by the layout.
        if (bean.getOrder_service().getTransfer_in() == 1 && bean.getOrder_service().getTransfer_in_from() != null) {
            TransferInFromBean info = bean.getOrder_service().getTransfer_in_from();
            transferInView.setCompanyName(info.getServicer_company_name());
            transferInView.setUserInfo(info.getServicer_user_name(), info.getServicer_user_mobile(), info.getServicer_user_phone_num());
            transferInView.setTime(info.getDeal_time());
            transferInView.setMoney(info.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);
        }

        checkOrderInfoView.setData(bean);


        companyNameView.setCompany_name(bean.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);

        // The engineer track link appears only when is_task_visit and is_open_trajectory are both
        // 1. Tapping it opens a MapFragment for this bean through the parent.
        if (bean.getOrder_service() != null && bean.getOrder_service().getIs_task_visit() == 1 && bean.getOrder_service().getIs_open_trajectory() == 1) {
            trackView.setTitleClick("工程师轨迹", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startParentPage(MapFragment.newInstance(bean));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        } else {
            trackView.setVisibility(View.GONE);
        }
        apointmentTimeView.setAppointmentTime(bean.getOrder().getAppointment_time());
        // The servicer's own appointment row is shown only when that time is a non-empty string;
        // the customer's time is always passed on.
        if (!TextUtils.isEmpty(bean.getOrder_service().getServicer_appointment_time())) {
            ll_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(bean.getOrder_service().getServicer_appointment_time());
        } else {
            ll_appointment_time.setVisibility(View.GONE);
        }
        sn.setSN(bean.getOrder().getDevice_sn());
        /**
         * BBS 相关
         */
        orderHelper.initBbs(Constants.OrderFragmentType.DETAIL_ORDER, bean.getCompanyId(), bbsView, bean, (OrderDetailCallback) getParentFragment());

        // Complaint and inquiry panels are always hidden on this page.
        complainView.setVisibility(View.GONE);
        inquiryView.setVisibility(View.GONE);

        //------------------------------------评价信息
        if (bean.getOrder().getOrder_evaluate() != null) {
            evaluatedView.setTitle("客户评价");
            evaluatedView.setEvaluated(bean.getOrder().getOrder_evaluate());
            evaluatedView.setVisibility(View.VISIBLE);
        } else {
            evaluatedView.setVisibility(View.GONE);
        }

        if (bean.getOrder_service().getOrder_service_evaluate() != null && !bean.getOrder_service().getOrder_service_evaluate().isEmpty()) {
            cueEvaluatedView.setTitle("维修方评价");
            // A null or empty evaluate list hides the view, so get(0) always has an entry. The first entry
            // is cast to OrderEvaluateBean to supply the right-hand title, so the list is expected
            // to hold that type.
            cueEvaluatedView.setTitleRight(((OrderEvaluateBean) bean.getOrder_service().getOrder_service_evaluate().get(0)).getEvaluate_user_name());
            cueEvaluatedView.setEvaluated(bean.getOrder_service().getOrder_service_evaluate());
            cueEvaluatedView.setVisibility(View.VISIBLE);
        } else {
            cueEvaluatedView.setVisibility(View.GONE);
        }


        /**
         * . 金额显示设置 开始
         */
        int partsV, costV;

        // Both sums start at zero. A missing parts or cost view adds nothing and counts as GONE
        // for the row's visibility.
        BigDecimal partsMoney = new BigDecimal(0);
        BigDecimal costMoney = new BigDecimal(0);

        if (orderHelper.getPartsView() != null) {
            partsMoney = partsMoney.add(orderHelper.getPartsView().getSum_money());
            partsV = orderHelper.getPartsView().getVisibility();
        } else {
            partsV = View.GONE;
        }
        if (orderHelper.getCostView() != null) {
            costMoney = costMoney.add(orderHelper.getCostView().getSumMoney());
            costV = orderHelper.getCostView().getVisibility();
        } else {
            costV = View.GONE;
        }

        BigDecimal sumMoney = partsMoney.add(costMoney);
        // Only a positive total is rounded half-up to two places. For example, parts 12.345 plus
        // cost 0 shows "￥ 12.35". A zero or negative total shows "￥ 0.00".
        if (sumMoney.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + sumMoney.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥ 0.00");
        }
        // The money row follows the visibility of the parts and cost views, not the amount, so a
        // visible row can show "￥ 0.00".
        if (partsV == View.VISIBLE || costV == View.VISIBLE) {
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText(R.string.money_title);
        } else {
            moneyLy.setVisibility(View.GONE);
        }

        /**
         * . 金额显示设置 结束
         */

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only when the arguments carry the base fragment's refresh flag; neither factory
        // in this class sets that key. The first render therefore comes from the serialized bean
        // alone.
        if (getArguments() != null && getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
            presenter.loadOrderDetail(params);
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Result code 0 from a child page started for a result triggers a reload with the
        // unchanged params.
        if (resultCode == 0) {
            presenter.loadOrderDetail(params);
        }
    }


    @Override
    public void onOrderListUpdated(OrderListBean orderListBean) {

    }

    @Override
    public void onDestroyPage() {
        super.onDestroyPage();
        // Releases mediaView's resources after the base class has torn the page down.
        mediaView.release();
    }

}
