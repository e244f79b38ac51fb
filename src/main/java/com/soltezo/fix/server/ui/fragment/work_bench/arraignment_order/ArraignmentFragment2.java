/*
 * Shows one order's full detail on an approval screen and lets the user either hand the approval
 * to someone else or answer it with a remark. newInstance packs the service id, servicer company
 * id, the OrderDetailBean and a type into the arguments. initData reads them back, shows or hides
 * the button row, and calls showOrderDetail, which fills every sub-view, builds an
 * AttachmentManager over the editable views and totals parts plus cost. showOrderDetail stores the
 * bean in orderDetail, which both button handlers read, so it must run before any click.
 * Navigation, media preview and reloads all go through the parent fragment cast to
 * OrderWorkbenchFragment, and reloads are requested from the presenter with the saved companyId
 * and orderId.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.arraignment_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.net.api.ApiClient;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.AssignFragment;
import com.soltezo.fix.server.ui.fragment.common.OrderDealFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.ShowMapFragment;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.ArraignmentListView;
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
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import rx.Subscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class ArraignmentFragment2 extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealContract.OrderDealView {

    /**
     * Besides naming the fragment, this value is the argument key under which newInstance stores
     * the order service id.
     */
    public static final String TAG = "OrderDealFragment";

    public static final String KEY_CID = "OrderDealFragment_KEY_CID";
    /**
     * Argument flag checked in onResumeRefresh; when true, the next resume fetches the order
     * detail again once.
     */
    public static final String KEY_CID_JPUSH = "orderdealfragment_key_cid_jpush";

    public static final String KEY_BEAN = "OrderDealFragment_KEY_BEAN";
    private static final String KEY_CALL_BACK = "OrderDealFragment_KEY_CALL_BACK";
    //类型（0-有权限时显示审批按钮）
    private static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdealfragment";
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;
    @BindView(R.id.f_order_deal_arraigment)
    ArraignmentListView arraignmentListView;
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;
    @BindView(R.id.f_order_deal_cus_appointment_time)
    CompanyNameView apointmentTimeView;
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;
    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;
    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;
    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;
    @BindView(R.id.f_order_deal_inquiry)
    BBSView inquiryView;
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;
    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;
    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;
    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;
    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;
    @BindView(R.id.f_order_btn_ly)
    LinearLayout btnLy;
    @BindView(R.id.f_order_left_btn)
    TextView leftBtn;
    @BindView(R.id.f_order_right_btn)
    TextView rightBtn;
    @BindView(R.id.f_order_deal_money)
    TextView money;
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;
    private String companyId;//公司id
    private String orderId;//订单id
    /**
     * Read from the arguments in initData; when the key is absent the Bundle lookup yields false.
     */
    private boolean callBack = false;
    /**
     * Built in showOrderDetail from the list of choosable views; the money total and the bbs setup
     * both read it there.
     */
    private AttachmentManager orderAttachmentManager;
    //类型，0 时有权限显示审批按钮
    private int type = 0;
    /**
     * Cleared before each push-triggered reload in onResumeRefresh.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Same object that showOrderDetail receives and mutates; the dialog reads ids from it and the
     * switch listener writes to it.
     */
    private OrderDetailBean orderDetail;

    /**
     * Dereferences getOrder_service() at once, so a bean without an order service fails here
     * rather than later in the fragment.
     */
    public static ArraignmentFragment2 newInstance(OrderDetailBean orderDetailBean, int order_type) {

        ArraignmentFragment2 fragment = new ArraignmentFragment2();

        Bundle bundle = new Bundle();
        bundle.putString(TAG, orderDetailBean.getOrder_service().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        bundle.putInt(KEY_TYPE, order_type);
        // The page title is set on the instance directly, not put in the Bundle.
        fragment.pageTitle = "处理";
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_arragignment_detaile;
    }

    @Override
    public void bindPresenter() {
        presenter.attachView(this, model);
    }

    @OnClick({R.id.f_order_left_btn, R.id.f_order_right_btn})
    public void onClick(View view) {
        // The left button starts the reassign screen for this order and the right one opens a
        // remark dialog that submits the approval response.
        switch (view.getId()) {
            case R.id.f_order_left_btn:
                //转派
                startFragment(AssignFragment.newInstance(AssignFragment.AssignType.ARRAIGNMENT, orderDetail));
                break;
            case R.id.f_order_right_btn:
                // Both handlers rely on orderDetail having been set by showOrderDetail during
                // initData.
                dialog = DialogUtils.createInputDialog(activity,
                        "审批备注",
                        "确定",
                        new ConfirmDialog.InputDialogListener() {
                            @Override
                            public void onCancel(ConfirmDialog confirmDialog, View v, String content) {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onConfirm(ConfirmDialog confirmDialog, View v, String content) {

                                // An empty remark shows a toast and leaves the dialog open, so
                                // nothing is posted until text is entered.
                                if (TextUtils.isEmpty(content)) {
                                    showToast("请填写备注");
                                } else {
                                    // Both the acting user and the responding user are filled from
                                    // the logged-in user; company id comes from the value
                                    // showOrderDetail copied from the order service.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("user_id", UserUtils.getUserId(activity));
                                    map.put("user_name", UserUtils.getUserName(activity));
                                    map.put("company_id", orderDetail.getCompanyId());
                                    map.put("arraignment_id", orderDetail.getArraignmentBean().getId());
                                    map.put("order_service_id", orderDetail.getOrder_service().getId());
                                    map.put("response_user_id", UserUtils.getUserId(activity));
                                    map.put("response_user_name", UserUtils.getUserName(activity));
                                    map.put("response_remark", content);
                                    map.put("is_pass", "2");
                                    // The request goes out through ApiClient directly, not through
                                    // the presenter, so its result is handled by this anonymous
                                    // subscriber.
                                    ApiClient.post("ORDERSERVICE_ARRAIGNMENT", map)
                                            .subscribe(new Subscriber() {
                                                @Override
                                                public void onNext(Object object) {
                                                    // The raw Subscriber gives an Object, which is cast
                                                    // to NetReturnBean before dispatch.
                                                    handleResult((NetReturnBean) object);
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
                                                    // Transport or parse failures go to the fragment's
                                                    // showError; server-side failures arrive through
                                                    // onNext instead.
                                                    showError(e);
                                                }

                                                public void handleResult(NetReturnBean netReturnBean) {
                                                    // Type 0 leaves the screen via goBack, type 1 shows
                                                    // the server's code and message through the
                                                    // fragment's onError, and any other type does
                                                    // nothing.
                                                    switch (netReturnBean.getType()) {
                                                        case 0:

                                                            goBack();
                                                            break;
                                                        case 1:
                                                            ArraignmentFragment2.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                                            break;
                                                    }
                                                }
                                            });
                                    // The dialog closes as soon as the request is sent, before the
                                    // response arrives, so a failure is reported only through the
                                    // error handlers.
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                dialog.show();
                break;
        }
    }

    @Override
    protected void initData() {
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        type = getArguments().getInt(KEY_TYPE);
        // The permission is checked against the logged-in user's company id, not the order's
        // servicer company.
        if (type == 0 && App.getPermission()
                .hasPermission(UserUtils.getCompanyId(activity),
                        396
                )) {
            btnLy.setVisibility(View.VISIBLE);
        } else {
            btnLy.setVisibility(View.GONE);
        }
        titleBar.setTitle("审批处理");
        // The title is set and then the title bar is hidden, so the text is not shown on this
        // screen.
        titleBar.setVisibility(View.GONE);
        orderId = getArguments().getString(TAG);
        companyId = getArguments().getString(KEY_CID);
        OrderDetailBean orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        // The detail comes from the arguments, so the first display needs no network call.
        showOrderDetail(orderDetailBean);
    }

    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }

    /**
     * Child fragments open inside the parent's stack, so the parent must be an
     * OrderWorkbenchFragment or the cast throws.
     */
    private void startFragment(SupportFragment fragment) {
        ((OrderWorkbenchFragment) getParentFragment()).startChild(fragment);
    }

    /**
     * Same parent cast as startFragment, but the parent replaces the current child instead of
     * stacking a new one.
     */
    private void replaceFragment(SupportFragment fragment) {
        ((OrderWorkbenchFragment) getParentFragment()).replaceChild(fragment);
    }

    /**
     * The result comes back to onFragmentResult, which reloads only when resultCode is 0.
     */
    private void startFragmentForResult(SupportFragment fragment, int requestCode) {
        ((OrderWorkbenchFragment) getParentFragment()).startChildForResult(fragment, requestCode);
    }

    @Override
    public void showOrderDetail(final OrderDetailBean detail) {

        // Mutates the passed bean so that later readers, the approval dialog and initBbs, find the
        // servicer company id and name on it directly.
        detail.setEnabledType(1);
        detail.setCompanyId(detail.getOrder_service().getServicer_company_id());
        detail.setCompanyName(detail.getOrder_service().getServicer_company_name());
        orderDetail = detail;

        //设置多媒体管理者
        int deal = 0;
        // Deal type stays 0 when the order has no task.
        if (detail.getOrder_task() != null) {
            deal = detail.getOrder_task().getDeal_type();
        }
        AttachmentManager.Builder builder = new AttachmentManager.Builder(
                activity, detail.getOrder().getOrder_type(),
                deal,
                Constants.OrderFragmentType.DETAIL_ORDER,
                detail.getOrder_service().getServicer_company_id()
        );
        service_video.setId(1160);

        //多媒体界面
        List<ChoosableView> uploadItemViews = new ArrayList<>();
        uploadItemViews.add(mediaView.getImageListView());
        uploadItemViews.add(mediaView.getVideoListView());
        uploadItemViews.add(mediaView.getAudioListView());
        uploadItemViews.add(productView);
        uploadItemViews.add(deviceView);
        uploadItemViews.add(partsView);
        uploadItemViews.add(remarkView);
        uploadItemViews.add(faultTypeView);
        uploadItemViews.add(costView);
        uploadItemViews.add(service_pic);
        uploadItemViews.add(service_video);
        uploadItemViews.add(orderTagView);
        uploadItemViews.add(logisticsInfoViewCus);
        uploadItemViews.add(logisticsInfoView);
        builder.setViews(uploadItemViews)
                .setOrderDetail(detail)
                .setAddInfoView(addInfoView)
                .setListener(new MediaActionListener() {

                    @Override
                    public void onTagClick(TagBean tagBean) {

                        // A tag click opens an ORDER_DEAL screen for this detail and tag with
                        // requestCode 0; its result triggers a reload in onFragmentResult.
                        startFragmentForResult(OrderDealFragmentFactory.create(OrderDealFragmentFactory.OrderDealFragmentType.ORDER_DEAL,
                                detail,
                                tagBean), 0);
                    }

                    @Override
                    public void onImageClick(View pv, int position, int mutiPosition, MediaBean mediaBean, List images, boolean isDelete) {
                        ((OrderWorkbenchFragment) getParentFragment()).mediaPreviewer.preview(pv, mutiPosition, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View pv, int position, int mutiPosition, MediaBean mediaBean, List images, boolean isDelete) {
                        ((OrderWorkbenchFragment) getParentFragment()).mediaPreviewer.preview(pv, mutiPosition, MediaBean.TYPE.VIDEO, mediaView);

                    }

                    @Override
                    public void onServiceImageClick(View pv, int position, int mutiPosition, MediaBean mediaBean, List images, boolean isDelete) {

                        ((OrderWorkbenchFragment) getParentFragment()).mediaPreviewer.previewDetail(pv, mutiPosition, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                    }

                    @Override
                    public void onServiceVideoClick(View pv, int position, int mutiPosition, MediaBean mediaBean, List images, boolean isDelete) {
                        ((OrderWorkbenchFragment) getParentFragment()).mediaPreviewer.previewDetail(pv, mutiPosition, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);

                    }
                });
        //多媒体管理者
        orderAttachmentManager = builder.build();
        companyInfoView.setStar(detail.getOrder_service().getIs_vip());
        // A missing reminder counts as zero.
        if (detail.getOrder().getReminder() != null)
            companyInfoView.setRemind(detail.getOrder().getReminder().getCount());
        else
            companyInfoView.setRemind(0);
        companyInfoView.setRightArrShow(false);
        companyInfoView.setCompanyName(detail.getTop_title());
        companyInfoView.setExpedited(detail.getOrder_service().getExpedited());
        companyInfoView.setUserName(detail.getOrder().getName());
        companyInfoView.setMobile(detail.getOrder().getMobile());
        companyInfoView.setPhone(detail.getOrder().getPhone_num());
        // The formatted province, city and district string is joined to the street address with no
        // separator between them.
        String address = GetLoctionAddressJsonUtil.getAddressAll(
                detail.getOrder().getProvince_name(),
                detail.getOrder().getCity_name(),
                detail.getOrder().getDistrict_name(),
                false) +
                detail.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        // Both the landline and the mobile number go through the same callPhone.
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
        companyInfoView.setOrder(detail);
        companyInfoView.setOnMapClick(new OrderDealCompanyInfoView.OnMapClickListener() {
            @Override
            public void onMapClick() {
                // The map screen opens on the order's stored latitude and longitude.
                startFragment(ShowMapFragment.newInstance(detail.getOrder().getLatitude(), detail.getOrder().getLongitude()));
            }
        });

        describeView.setTitleVisibility(8, true);

        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(detail.getOrder().getOrder_num());
        describeView.setOrderDescribe(detail.getOrder().getTrouble_describle());
        // The cast picks the List overload of setOrderPic when passing null.
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);
        mediaView.setVisibility(View.VISIBLE);
        arraignmentListView.setData(detail.getOrder().getArraignment_list());
        // The hang section shows only when the order service has a hang record; otherwise it is
        // hidden.
        if (detail.getOrder_service().getOrder_hang() != null) {
            OrderHangBean order_hang = detail.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(order_hang.getUser_name());

            hangInfoView.setStartTimeTitle("挂单时间");
            // An empty or "0" start time shows the placeholder text instead of being formatted;
            // any other value is formatted as year-month-day hour:minute.
            if (TextUtils.isEmpty(order_hang.getStart_time()) || "0".equals(order_hang.getStart_time())) {
                hangInfoView.setStartTime("暂无");
            } else {
                hangInfoView.setStartTime(TimeUtils.getTime(order_hang.getStart_time(), "yyyy-MM-dd HH:mm"));
            }

            hangInfoView.setEndTimeTitle("结束时间");
            // The end time follows the same rule: empty or "0" gives the placeholder.
            if (TextUtils.isEmpty(order_hang.getEnd_time()) || "0".equals(order_hang.getEnd_time())) {
                hangInfoView.setEndTime("暂无");
            } else {
                hangInfoView.setEndTime(TimeUtils.getTime(order_hang.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }

            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            if (!TextUtils.isEmpty(order_hang.getRemark())) {
                hangInfoView.setDetail(order_hang.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }
            hangInfoView.setVisibility(View.VISIBLE);
        } else {

            hangInfoView.setVisibility(View.GONE);
        }
        // Transfer-in details show only when the flag equals 1 and the source record exists;
        // otherwise this code leaves the view's visibility as it is.
        if (detail.getOrder_service().getTransfer_in() == 1 && detail.getOrder_service().getTransfer_in_from() != null) {
            TransferInFromBean transfer_in_from = detail.getOrder_service().getTransfer_in_from();

            transferInView.setCompanyName(transfer_in_from.getServicer_company_name());
            transferInView.setUser(transfer_in_from.getServicer_user_name(),
                    transfer_in_from.getServicer_user_mobile(),
                    transfer_in_from.getServicer_user_phone_num());
            transferInView.setTime(transfer_in_from.getDeal_time());
            transferInView.setMoney(transfer_in_from.getTransfer_out_price());

            transferInView.setVisibility(View.VISIBLE);
        }
        checkOrderInfoView.setData(detail);
        companyNameView.setCompany_name(detail.getBottom_title());
        companyNameView.setVisibility(View.VISIBLE);
        apointmentTimeView.setAppointmentTime(detail.getOrder().getAppointment_time());
        sn.setSN(detail.getOrder().getDevice_sn());
        // Needs the company id set at the top of this method and the parent cast to
        // OrderWorkbenchFragment.
        orderAttachmentManager.initBbs(Constants.OrderFragmentType.DETAIL_ORDER,
                detail.getCompanyId(),
                bbsView,
                detail, (OrderWorkbenchFragment) getParentFragment());

        // Complaint and inquiry sections are always hidden on this screen.
        complainView.setVisibility(View.GONE);

        inquiryView.setVisibility(View.GONE);
        // Seeds the bean with the switch's current state; the listener below keeps it in step with
        // later toggles.
        orderDetail.setSbIsChecked(switchButton.isChecked());
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                detail.setSbIsChecked(isChecked);
            }
        });
        // Records whether the switch row is visible at this moment, as set by the layout or
        // earlier code.
        detail.setSbVisibility(switchButtonLy.getVisibility() == View.VISIBLE);

        // Parts and cost totals from the attachment manager are added as BigDecimal; a view the
        // manager does not provide adds nothing and counts as hidden.
        BigDecimal sum = new BigDecimal(0);
        int partsVisiblity = View.GONE;
        if (orderAttachmentManager.getPartsView() != null) {
            sum = sum.add(orderAttachmentManager.getPartsView().getSum_money());
            partsVisiblity = orderAttachmentManager.getPartsView().getVisibility();
        }

        int feeVisiblity = View.GONE;
        if (orderAttachmentManager.getCostView() != null) {
            sum = sum.add(orderAttachmentManager.getCostView().getSumMoney());
            feeVisiblity = orderAttachmentManager.getCostView().getVisibility();
        }
        // Positive sums are rounded half-up to two places, for example parts 12.5 plus cost 30.005
        // gives 42.505, shown as 42.51; zero or a negative sum shows 0.00.
        if (sum.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + sum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥ 0.00");
        }
        // The money row depends only on whether the parts or cost views are visible, not on the
        // sum, so a visible section with total zero still shows 0.00.
        if (partsVisiblity != View.VISIBLE && feeVisiblity != View.VISIBLE) {
            moneyLy.setVisibility(View.GONE);
        } else {
            moneyLy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This and the contract callbacks that follow, up to onRefreshFinish, are required by the view
     * interface but do no work here.
     */
    @Override
    public void showNext(NextBean nextBean) {

    }

    @Override
    public void onDealSuccess() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onHangSuccess() {

    }

    @Override
    public void onRecoverSuccess() {

    }

    @Override
    public void onTransferSuccess() {

    }

    @Override
    public void showUnfinishTaskNum(UnfinishTaskNumReturnBean pageCountBean) {

    }

    @Override
    public void showNextDetail(NextBean nextBean) {

    }

    @Override
    public void onTypeResult(int requestCode, String typeName) {

    }

    @Override
    public void onNextResult(int requestCode, NextBean nextBean) {

    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any media playback in mediaView when the fragment leaves the foreground.
        mediaView.stopPlay();
    }

    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();
        // The flag is cleared before the reload, so only the first resume after it is set fetches
        // again.
        if (getArguments() != null && getArguments().getBoolean(KEY_CID_JPUSH)) {
            getArguments().putBoolean(KEY_CID_JPUSH, false);
            orderId = getArguments().getString(TAG);
            companyId = getArguments().getString(KEY_CID);
            params.clear();
            // Ids are re-read from the arguments, so the reload uses the values stored there even
            // if the fields changed.
            presenter.getOrderDetail(companyId, orderId, UserUtils.getUserName(activity));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any child result with resultCode 0 reloads the detail, whatever the requestCode was.
        if (resultCode == 0) {
            presenter.getOrderDetail(companyId, orderId, UserUtils.getUserName(activity));

        }
    }
}
