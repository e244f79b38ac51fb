/*
 * Shows one order's full detail from a bean passed in the arguments and lets the user open a pass
 * or refuse remark screen for it. newInstance packs the order id, customer company id, position,
 * check type and the serialized bean into a Bundle. initData reads them back, fills requestParams
 * and calls showOrderDetail, which fills the views, builds an AttachmentManager over the choosable
 * views and totals the money. orderDetail and requestParams are shared between showOrderDetail,
 * the click handlers, onNextLoaded and the refresh paths. All navigation goes through the parent
 * fragment cast to CheckOrderParentFragment, so this fragment must be hosted as a child of one.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.check_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.base.BasePresenter;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.presenter.order.OrderDealPresenter;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.presenter.order.OrderDealDataPresenter;
import com.soltezo.fix.server.ui.fragment.common.NextFragment;
import com.soltezo.fix.server.ui.fragment.common.OrderDealFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.ShowMapFragment;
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
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 工单-详情页
 */

public class CheckOrderDealFragment2 extends BaseMvpFragment<OrderDealDataPresenter, BasePresenter> implements OrderDealPresenter.OrderDealParentCallback {

    /**
     * Its checked state is copied into the bean as sbIsChecked when the detail is shown and on
     * every toggle.
     */
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;

    /**
     * Only its visibility is read, and it is stored in the bean as sbVisibility.
     */
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;

    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;

    @BindView(R.id.f_order_deal_product)
    ProductView productView;

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;

    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;

    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;

    @BindView(R.id.f_order_deal_cost)
    CostView costView;

    /**
     * Service images: part of the attachment view list, and the source view for service image
     * previews.
     */
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;

    /**
     * Service videos: part of the attachment view list, and the source view for service video
     * previews.
     */
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;

    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;

    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;

    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;

    @BindView(R.id.f_order_deal_cus_appointment_time)
    CompanyNameView apointmentTimeView;

    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;

    /**
     * Filled and shown only when the service reports a transfer-in with a source; otherwise its
     * visibility is left as the layout sets it.
     */
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;

    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;

    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;

    @BindView(R.id.f_order_right_btn)
    TextView rightBtn;

    @BindView(R.id.f_order_left_btn)
    TextView leftBtn;

    @BindView(R.id.f_order_center_btn)
    TextView centerBtn;

    /**
     * Shows the parts plus cost total as "￥ " and two decimals.
     */
    @BindView(R.id.f_order_deal_money)
    TextView money;

    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;

    /**
     * Row holding the total; shown only if the parts or the cost section is visible.
     */
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;

    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;

    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;

    @BindView(R.id.f_order_deal_img_appointment_time_next)
    ImageView img_appointment_next;

    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;

    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;

    @BindView(R.id.f_order_deal_check)
    CompanyNameView checkOrder;

    @BindView(R.id.f_order_deal_check2)
    CompanyNameView checkOrder2;

    /**
     * Holds the action buttons; visible only when checkType is 0 and the order's check state
     * allows checking.
     */
    @BindView(R.id.f_order_btn_ly)
    LinearLayout btnLy;

    /**
     * Bundle key for the order id; the same key is read again when a push-triggered refresh runs.
     */
    public static final String ORDER_DEAL_TAG="OrderDealFragment";
    /**
     * Bundle key for the customer company id, sent as company_id in every request.
     */
    public static final String KEY_CID="OrderDealFragment_KEY_CID";

    /**
     * Bundle key for the serialized OrderDetailBean that initData shows without a network call.
     */
    public static final String KEY_BEAN="OrderDealFragment_KKEY_BEAN";

    private static final String KEY_FRAGMENT_ORDER_POSITION = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdealfragment";

    private static final String KEY_CHECK_TYPE_ARG = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdealfragment_check_type";

    /**
     * newInstance never puts this key, so getBoolean returns false unless the caller adds it to
     * the arguments.
     */
    private static final String KEY_CALL_BACK="OrderDealFragment_KEY_CALL_BACK";

    /**
     * One-shot flag in the arguments: when true on resume, the order is reloaded and the flag is
     * reset to false.
     */
    public static final String KEY_CID_JPUSH = "orderdealfragment_key_cid_jpush";


    /**
     * Built anew on every showOrderDetail call; it supplies the parts and cost info used for the
     * total.
     */
    private AttachmentManager mediaListManager;

    private boolean callBack = false;

    private int orderPosition = 0;

    // 为0时才可能显示审核按钮
    private int checkType = 0;


    /**
     * Created in the constructor so it exists before initData writes user_id, company_id and
     * order_id; onFragmentResume may replace these with an order_check_id set, and
     * onFragmentResult resends whatever set is current.
     */
    private Map<String,String> requestParams;

    private String orderId;
    private String companyId;

    /**
     * Latest bean shown; the remark screens and the NextBean receive this object.
     */
    private OrderDetailBean orderDetail;

    public CheckOrderDealFragment2 (){
        super();
        requestParams=new HashMap<>();
    }

    /**
     * bean.getOrder() must be non-null, since both the order id and the customer company id are
     * read from it; the full bean is also stored so initData can show it at once.
     */
    public static CheckOrderDealFragment2 newInstance(OrderDetailBean bean,int position,int type){
        CheckOrderDealFragment2 fragment=new CheckOrderDealFragment2();
        Bundle data=new Bundle();
        data.putString(ORDER_DEAL_TAG,bean.getOrder().getId());
        data.putString(KEY_CID,bean.getOrder().getCustomer_company_id());
        data.putInt(KEY_FRAGMENT_ORDER_POSITION,position);
        data.putInt(KEY_CHECK_TYPE_ARG,type);
        data.putSerializable(KEY_BEAN,bean);
        fragment.title = "处理";
        fragment.setArguments(data);
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.f_check_order_deal;
    }

    @Override
    public void initInjector() {
        // Hands this view and the base class's model to the presenter, so presenter calls can
        // reach the OrderDealParentCallback methods here.
        presenter.bindView(this,model);
    }

    @OnClick({R.id.f_order_right_btn, R.id.f_order_left_btn, R.id.f_order_center_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_order_center_btn:
                pushFragment(CheckOrderReamrkFragment.newInstance(CheckOrderReamrkFragment.CheckOrderRemarkType.REFUSE, orderDetail));
                break;
            case R.id.f_order_left_btn:
                pushFragment(CheckOrderReamrkFragment.newInstance(CheckOrderReamrkFragment.CheckOrderRemarkType.PASS, orderDetail));
                break;
            default:
                break;
        }

    }


    @Override
    protected void initData() {
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        orderPosition = getArguments().getInt(KEY_FRAGMENT_ORDER_POSITION);
        titleBar.setVisibility(View.GONE);
        orderId = getArguments().getString(ORDER_DEAL_TAG);
        companyId = getArguments().getString(KEY_CID);
        checkType = getArguments().getInt(KEY_CHECK_TYPE_ARG);
        requestParams.put("user_id", UserUtils.getUserId(context));
        requestParams.put("company_id",companyId);
        requestParams.put("order_id",orderId);
        showOrderDetail((OrderDetailBean)getArguments().getSerializable(KEY_BEAN));
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void startOrderList(OrderListBean orderListBean) {

    }

    @Override
    public void refreshOrderList(OrderListBean orderListBean) {

    }

    /**
     * getParentFragment() is cast without a check: a parent of another type throws
     * ClassCastException and no parent gives a NullPointerException.
     */
    private void pushFragment(SupportFragment fr) {
        CheckOrderParentFragment callback = (CheckOrderParentFragment) getParentFragment();
        callback.startFragment(fr);
    }

    /**
     * Used by onNextLoaded so the next screen replaces this one rather than stacking on it.
     */
    private void pushFragmentWithPop(SupportFragment fr) {
        CheckOrderParentFragment callback = (CheckOrderParentFragment) getParentFragment();
        callback.startFragmentWithPop(fr);
    }

    /**
     * The result comes back through onFragmentResult, which reloads the order when resultCode is
     * 0.
     */
    private void pushFragmentForResult(SupportFragment fr, int requestCode) {
        CheckOrderParentFragment callback = (CheckOrderParentFragment) getParentFragment();
        callback.startFragmentForResult(fr, requestCode);
    }

    @Override
    public void showOrderDetail(final OrderDetailBean detailBean) {

        detailBean.setEnabledType(1);

        detailBean.setCompanyId(detailBean.getOrder().getCustomer_company_id());
        detailBean.setCompanyName(detailBean.getOrder_service().getServicer_company_name());

        orderDetail = detailBean;

        // Any checkType other than 0 hides the buttons whatever the order's check state.
        if(this.checkType==0){

            if(OrderStateUtils.canCheck(detailBean.getOrder().getCheck_state())){
                btnLy.setVisibility(View.VISIBLE);
            }else{
                btnLy.setVisibility(View.GONE);
            }

        }else{
            btnLy.setVisibility(View.GONE);
        }

        // Stays 0 when the order has no task, and the builder then receives 0 as the deal type.
        int taskType = 0;

        if (detailBean.getOrder_task() != null) {
            taskType = detailBean.getOrder_task().getDeal_type();
        }

        AttachmentManager.Builder builder = new AttachmentManager.Builder(context, detailBean.getOrder().getOrder_type(), taskType, Constants.OrderFragmentType.DETAIL_ORDER, detailBean.getOrder_service().getServicer_company_id());
        service_video.setId(1160);
        // Every view in this list is handed to the builder, the two logistics views included, so
        // the attachment manager can fill all of them from the bean.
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
        //添加物流信息
        list.add(logisticsInfoViewCus);
        list.add(logisticsInfoView);

        // The listener maps clicks to navigation: a tag opens an order deal screen for result with
        // request code 0, and order media preview from mediaView while service media preview from
        // their own views with an extra false flag.
        builder.setViews(list)
                .setOrderDetail(detailBean)
                .setAddInfoView(addInfoView)
                .setListener(new MediaActionListener() {
                    @Override
                    public void onTagClick(TagBean tagBean) {
                        pushFragmentForResult(OrderDealFragmentFactory.create(OrderDealFragmentFactory.OrderDealFragmentType.ORDER_DEAL, detailBean, tagBean), 0);
                    }

                    @Override
                    public void onImageClick(View v, int k, int i, MediaBean mediaBean, List list1, boolean status) {
                        CheckOrderParentFragment callback = (CheckOrderParentFragment) getParentFragment();
                        callback.mediaPreviewHelper.preview(v, i, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View v, int k, int i, MediaBean mediaBean, List list1, boolean status) {
                        CheckOrderParentFragment callback = (CheckOrderParentFragment) getParentFragment();
                        callback.mediaPreviewHelper.preview(v, i, MediaBean.TYPE.VIDEO, mediaView);
                    }

                    @Override
                    public void onServiceImageClick(View v, int k, int i, MediaBean mediaBean, List list1, boolean status) {
                        CheckOrderParentFragment callback = (CheckOrderParentFragment) getParentFragment();
                        callback.mediaPreviewHelper.preview(v, i, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                    }

                    @Override
                    public void onServiceVideoClick(View v, int k, int i, MediaBean mediaBean, List list1, boolean status) {
                        CheckOrderParentFragment callback = (CheckOrderParentFragment) getParentFragment();
                        callback.mediaPreviewHelper.preview(v, i, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
                    }
                });

        mediaListManager = builder.build();




        companyInfoView.setStar(detailBean.getOrder_service().getIs_vip());

        // A missing reminder counts as 0 reminders.
        if (detailBean.getOrder().getReminder() != null) {
            companyInfoView.setRemind(detailBean.getOrder().getReminder().getCount());
        } else {
            companyInfoView.setRemind(0);
        }

        companyInfoView.setRightArrShow(false);
        companyInfoView.setCompanyName(detailBean.getTop_title());
        companyInfoView.setExpedited(detailBean.getOrder_service().getExpedited());
        companyInfoView.setUserName(detailBean.getOrder().getName());
        companyInfoView.setMobile(detailBean.getOrder().getMobile());
        companyInfoView.setPhone(detailBean.getOrder().getPhone_num());
        // The province, city and district names are joined by the utility, and the street address
        // is appended with no separator.
        String address = GetLoctionAddressJsonUtil.getAddressAll(detailBean.getOrder().getProvince_name(), detailBean.getOrder().getCity_name(), detailBean.getOrder().getDistrict_name(), false);
        address += detailBean.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);

        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallPhone(String phone) {
                callPhone(phone);
            }

            @Override
            public void onCallMobile(String mobile) {
                callPhone(mobile);
            }
        });
        companyInfoView.bindOrder(detailBean);
        companyInfoView.setOnMapClick(new OrderDealCompanyInfoView.OnMapClickListener() {
            @Override
            public void onMapClick() {
                // The map screen gets the order's latitude and longitude.
                pushFragment(ShowMapFragment.newInstance(detailBean.getOrder().getLatitude(), detailBean.getOrder().getLongitude()));
            }
        });
        // 8 is the value of View.GONE.
        describeView.setContentVisibility(8, true);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(detailBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(detailBean.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);
        mediaView.setVisibility(View.VISIBLE);

        // 挂单信息
        if (detailBean.getOrder_service().getOrder_hang() != null) {
            OrderHangBean hangBean = detailBean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(hangBean.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            // An empty start time or "0" counts as no time and shows "暂无"; any other value is
            // formatted as yyyy-MM-dd HH:mm.
            if (!TextUtils.isEmpty(hangBean.getStart_time())&&!"0".equals(hangBean.getStart_time())) {
                hangInfoView.setStartTime(TimeUtils.getTime(hangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
            } else {
                hangInfoView.setStartTime("暂无");
            }
            hangInfoView.setEndTimeTitle("结束时间");
            // The end time follows the same rule: empty or "0" shows "暂无".
            if (!TextUtils.isEmpty(hangBean.getEnd_time())&&!"0".equals(hangBean.getEnd_time())) {
                hangInfoView.setEndTime(TimeUtils.getTime(hangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
            } else {
                hangInfoView.setEndTime("暂无");
            }
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            // An empty remark shows "暂无" as the reason.
            if (!TextUtils.isEmpty(hangBean.getRemark())) {
                hangInfoView.setDetail(hangBean.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        // 转入信息
        if ((detailBean.getOrder_service().getTransfer_in() == 1) && (detailBean.getOrder_service().getTransfer_in_from() != null)) {
            TransferInFromBean transferInFrom = detailBean.getOrder_service().getTransfer_in_from();
            transferInView.setCompanyName(transferInFrom.getServicer_company_name());
            transferInView.setUser(transferInFrom.getServicer_user_name(), transferInFrom.getServicer_user_mobile(), transferInFrom.getServicer_user_phone_num());
            transferInView.setTime(transferInFrom.getDeal_time());
            transferInView.setMoney(transferInFrom.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);
        }

        checkOrderInfoView.setData(detailBean);
        companyNameView.setCompany_name(detailBean.getBottom_title());

        // 当前审核
        if(detailBean.getOrder().getState_now()!=null){
            checkOrder.setVisibility(View.VISIBLE);
            checkOrder.setTitleContent("当前审核",detailBean.getOrder().getState_now().getCheck_flow_name());
        }else{
            checkOrder2.setVisibility(View.GONE);
        }

        // Shows the state detail in the title, the state time as content and the order's check
        // remark below.
        if(detailBean.getOrder().getState_now()!=null){
            checkOrder2.setVisibility(View.VISIBLE);
            checkOrder2.setTitleContent("审核状态:"+detailBean.getOrder().getState_now().getState_detail(),detailBean.getOrder().getState_now().getState_time());
            checkOrder2.setCheckOrderRemark(detailBean.getOrder().getCheck_remark());
        }else{
            checkOrder2.setVisibility(View.GONE);
        }
        companyNameView.setVisibility(View.VISIBLE);
        apointmentTimeView.setAppointmentTime(detailBean.getOrder().getAppointment_time());
        sn.setSN(detailBean.getOrder().getDevice_sn());
        // Binds the attachment manager to the BBS view and the parent fragment for the
        // detail-order mode, using the company id set on the bean above.
        mediaListManager.bind(Constants.OrderFragmentType.DETAIL_ORDER, detailBean.getCompanyId(), bbsView, detailBean, (CheckOrderParentFragment) getParentFragment());
        complainView.setVisibility(View.GONE);
        inquiryView.setVisibility(View.GONE);
        // Seeds the bean with the switch's current state; the listener below keeps it in sync
        // after that.
        orderDetail.setSbIsChecked(switchButton.isChecked());

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                detailBean.setSbIsChecked(isChecked);
            }
        });

        detailBean.setSbVisibility(switchButtonLy.getVisibility()==View.VISIBLE?true:false);

        // 8 is View.GONE, so the total row stays hidden unless the parts or cost info reports
        // VISIBLE.
        int parts_state=8;
        int cost_state=8;
        // Example: parts sum 12.5 and cost sum 3.456 add to 15.956, which HALF_UP to two places
        // shows "￥ 15.96"; a missing section adds nothing.
        BigDecimal sumMoney = new BigDecimal(0);

        if (mediaListManager.getPartsInfo() != null) {
            sumMoney = sumMoney.add(mediaListManager.getPartsInfo().getSum_money());
            parts_state=mediaListManager.getPartsInfo().getVisibility();
        }

        if(mediaListManager.getCostInfo() != null){
            sumMoney = sumMoney.add(mediaListManager.getCostInfo().getSumMoney());
            cost_state=mediaListManager.getCostInfo().getVisibility();
        }

        // Any total not above zero, negative ones included, shows "￥ 0.00".
        if(sumMoney.compareTo(new BigDecimal(0)) > 0){
            money.setText("￥ "+sumMoney.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        }else{
            money.setText("￥ 0.00");
        }

        if (parts_state == View.VISIBLE || cost_state == View.VISIBLE) {
            moneyLy.setVisibility(View.VISIBLE);
        } else {
            moneyLy.setVisibility(View.GONE);
        }

    }


    @Override
    public void onNextLoadFailed(NextBean nextBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onNextResult(NextBean nextBean) {

    }

    @Override
    public void onNextLoadCompleted() {

    }

    @Override
    public void onNextLoaded(NextBean nextBean) {
        if (nextBean == null) {
            pushFragmentWithPop(NextFragment.newInstance(NextFragment.NextType.CHECK_ORDER_PASS_FINISH, null));
        } else {
            nextBean.setOrderDetailBean(orderDetail);


            if (nextBean.getDispose_next() == null) {
                pushFragmentWithPop(NextFragment.newInstance(NextFragment.NextType.CHECK_ORDER_PASS_FINISH, nextBean));
            } else {
                pushFragmentWithPop(NextFragment.newInstance(NextFragment.NextType.CHECK_ORDER_PASS, nextBean));
            }
        }

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        // The flag is cleared before the request so a later resume does not reload again.
        if(getArguments()!=null&&getArguments().getBoolean(KEY_CID_JPUSH)){

            getArguments().putBoolean(KEY_CID_JPUSH,false);

            orderId = getArguments().getString(ORDER_DEAL_TAG);
            companyId = getArguments().getString(KEY_CID);

            // The map is rebuilt with order_check_id in place of order_id, and this set is also
            // what later onFragmentResult refreshes send.
            requestParams.clear();
            requestParams.put("user_id", UserUtils.getUserId(context));
            requestParams.put("company_id",companyId);
            requestParams.put("order_check_id",orderId);

            presenter.refreshOrder(requestParams);
        }

    }

    @Override
    public void onFragmentDestroyView() {
        super.onFragmentDestroyView();
        // Frees the media view's resources when the view is torn down.
        mediaView.release();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any request code counts; only resultCode 0 triggers a reload with the current
        // requestParams.
        if (resultCode==0){
            presenter.refreshOrder(requestParams);
        }
    }
}
