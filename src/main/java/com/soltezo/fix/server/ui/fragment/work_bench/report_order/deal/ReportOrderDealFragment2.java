/*
 * Shows the detail screen for a repair order from the reporting customer's side, and lets that
 * customer urge, complete, close or complain about the order. The order bean from the arguments is
 * drawn at once in initView. onSupportVisible, onFragmentResult and reminderSuccess then reload it
 * through the presenter, which calls back into showOrderDetail. showOrderDetail stores the bean in
 * orderDetail, refreshes the buttons and recomputes totalMoney, and the click handlers read both
 * later. Every navigation goes through the parent fragment, which must be a ParentDealFragment.
 * That parent also owns the toolbar menu and the media and photo previewers.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order.deal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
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
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.LogisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.ChatFragment;
import com.soltezo.fix.server.ui.fragment.common.BbsDetailFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.fragment.common.EvaluateFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.SignFragment;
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
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class ReportOrderDealFragment2 extends BaseMvpFragment<OrderDealPresenter, OrderDealModel> implements OrderDealContract2.View2 {

    /**
     * Argument keys for the Bundle built in newInstance. KEY_CID_JPUSH is read in onSupportVisible
     * as a one-shot reload flag.
     */
    public static final String KEY_ORDER_ID = "ReportOrderDealFragment";
    public static final String KEY_CID = "ReportOrderDealFragment_KEY_CID";
    public static final String KEY_BEAN = "ReportOrderDealFragment_KEY_BEAN";
    private static final String KEY_CALL_BACK = "ReportOrderDealFragment_KEY_CALL_BACK";
    public static final String KEY_CID_JPUSH = "reportorderdealfragment_key_cid_jpush";


    /**
     * Order id and customer company id taken from the arguments; every presenter reload passes
     * this pair.
     */
    private String orderId;
    private String customerCompanyId;
    /**
     * Kept in a field so the menu item listener can dismiss the same popup that was shown.
     */
    private ActionPopupWindow actionPopupWindow;
    /**
     * Latest order shown; it is null until showOrderDetail runs, and every click handler
     * dereferences it.
     */
    private OrderDetailBean orderDetail;
    private AttachmentManager attachmentManager;
    private boolean callBack = false;
    /**
     * Parts plus other costs rounded to two decimals, recomputed in showOrderDetail and compared
     * in checkPriceLimit; "0.00" until the first render.
     */
    private String totalMoney = "0.00";

    /**
     * Puts the order id and customer company id taken from the bean into the arguments, together
     * with the bean itself and the given boolean under KEY_CALL_BACK, and sets the title before
     * returning.
     */
    public static ReportOrderDealFragment2 newInstance(OrderDetailBean orderDetailBean, boolean is) {
        ReportOrderDealFragment2 fragment = new ReportOrderDealFragment2();
        Bundle args = new Bundle();
        args.putString(ReportOrderDealFragment2.KEY_ORDER_ID, orderDetailBean.getOrder().getId());
        args.putString(ReportOrderDealFragment2.KEY_CID, orderDetailBean.getOrder().getCustomer_company_id());
        args.putSerializable(ReportOrderDealFragment2.KEY_BEAN, orderDetailBean);
        args.putBoolean(ReportOrderDealFragment2.KEY_CALL_BACK, is);
        fragment.mTitle = "详情";
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as the other overload, except that no KEY_CALL_BACK entry is written.
     */
    public static ReportOrderDealFragment2 newInstance(OrderDetailBean orderDetailBean) {
        ReportOrderDealFragment2 fragment = new ReportOrderDealFragment2();
        Bundle args = new Bundle();
        args.putString(ReportOrderDealFragment2.KEY_ORDER_ID, orderDetailBean.getOrder().getId());
        args.putString(ReportOrderDealFragment2.KEY_CID, orderDetailBean.getOrder().getCustomer_company_id());
        args.putSerializable(ReportOrderDealFragment2.KEY_BEAN, orderDetailBean);
        fragment.mTitle = "详情";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_report_order_deal;
    }


    @BindView(R.id.f_report_order_deal_left_btn)
    TextView leftBtn;
    @BindView(R.id.f_report_order_deal_right_btn)
    TextView rightBtn;
    @BindView(R.id.f_report_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_report_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_report_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_report_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_report_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_report_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_report_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_report_order_deal_describe_service_video)
    MediaDetailView service_video;
    @BindView(R.id.f_report_deal_company_info)
    CompanyInfoView companyInfoView;
    @BindView(R.id.f_report_deal_repaircompany_info)
    RepairCompanyInfo repairCompanyInfo;
    @BindView(R.id.f_report_order_deal_describe_info)
    DescribeView describeView;
    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;
    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;
    @BindView(R.id.f_order_deal_track)
    BBSView trackView;
    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;
    @BindView(R.id.f_report_order_deal_bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.f_report_order_deal_money)
    TextView money;
    @BindView(R.id.f_report_order_deal_money_title)
    TextView moneyTitle;
    @BindView(R.id.f_report_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(R.id.f_report_order_deal_logistics_cus)
    LogisticsInfoView logisticsInfoViewCus;
    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;
    @BindView(R.id.f_order_deal_cus_appointment_time)
    CompanyNameView apointmentTimeView;
    @BindView(R.id.f_order_deal_cus_appointment_time2)
    CompanyNameView apointmentTimeView2;
    @BindView(R.id.f_report_order_deal_sn)
    CompanyNameView sn;
    @BindView(R.id.f_report_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_report_order_deal_evaluated)
    EvaluatedView evaluatedView;
    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;
    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;
    @BindView(R.id.f_report_order_deal_money_ly)
    LinearLayout moneyLy;


    /**
     * Handles the two top buttons: the right one completes the order and the left one urges
     * (reminds) it.
     */
    @OnClick({R.id.f_report_order_deal_right_btn, R.id.f_report_order_deal_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the logistics screen in report-deal mode, as the bottom button listener set in
            // refreshButtons also does.
            case R.id.f_report_order_deal_bottom_btn:
                startFragmentForResult(LogisticsFragment.newInstance(LogisticsFragment.LogisticsType.REPORT_DEAL, orderDetail, false), 0);
                break;
            case R.id.f_report_order_deal_right_btn:
                // Gates run in order: an order under audit is stopped first, then an order whose
                // cost reaches the approval limit, and only then are the completion dialogs shown.
                if (checkAuditing()) return;
                if (checkPriceLimit()) return;
                // Pending technician tasks get an extra warning naming their count; on confirm,
                // the flow goes either to signing or straight to completion.
                if (orderDetail.getOrder().getUnfinish_order_task_num() > 0) {
                    mDialog = DialogUtils.showConfirmDialog(mContext, "当前订单还有" + orderDetail.getOrder().getUnfinish_order_task_num() + "个维修人员未处理完成，是否验收订单？", "取消", "确认", new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(ConfirmDialog dialog, View view) {
                            super.onCancel(dialog, view);
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(ConfirmDialog dialog, View view) {
                            super.onConfirm(dialog, view);
                            dialog.dismiss();
                            // Orders that need a signature go to SignFragment rather than
                            // completing here.
                            if (OrderStateUtils.needSign(orderDetail)) {
                                startFragment(SignFragment.newInstance(orderDetail));
                            } else {
                                // Completion payload for the presenter: the current user's id and
                                // name plus the order id, and company_id, which showOrderDetail
                                // set to the customer company.
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", UserUtils.getUserId(mContext));
                                map.put("user_name", UserUtils.getUserName(mContext));
                                map.put("order_id", orderDetail.getOrder().getId());
                                map.put("company_id", orderDetail.getCompanyId());
                                mPresenter.completeOrder(orderDetail.getOrder().getId(), map);
                            }
                        }
                    });
                    mDialog.show();
                } else {
                    // With no pending tasks, signing is still checked first; only orders that need
                    // no signature get the plain confirm dialog.
                    if (OrderStateUtils.needSign(orderDetail)) {
                        startFragment(SignFragment.newInstance(orderDetail));
                    } else {
                        mDialog = DialogUtils.showConfirmDialog(mContext, "是否确认完成订单", "取消", "完成", new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel(ConfirmDialog dialog, View view) {
                                super.onCancel(dialog, view);
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(ConfirmDialog dialog, View view) {
                                super.onConfirm(dialog, view);
                                dialog.dismiss();
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", UserUtils.getUserId(mContext));
                                map.put("user_name", UserUtils.getUserName(mContext));
                                map.put("order_id", orderDetail.getOrder().getId());
                                map.put("company_id", orderDetail.getCompanyId());
                                mPresenter.completeOrder(orderDetail.getOrder().getId(), map);
                            }
                        });
                        mDialog.show();
                    }
                }
                break;
            case R.id.f_report_order_deal_left_btn:
                // Reminder payload of user id and company id, used only by the states that call
                // remindOrder.
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(mContext));
                map.put("company_id", orderDetail.getCompanyId());
                // States 1 and 3 send a reminder, state 2 only shows the already-reminded notice,
                // and state 4 greys the button out; any other value does nothing.
                switch (orderDetail.getOrder().getReminder().getState()) {
                    case 1:
                        mPresenter.remindOrder(orderDetail.getOrder().getId(), map);
                        break;
                    case 2:
                        showReminded();
                        break;
                    case 3:
                        mPresenter.remindOrder(orderDetail.getOrder().getId(), map);
                        break;
                    case 4:
                        leftBtn.setTextColor(getResources().getColor(R.color._999999));
                        break;
                }

                break;
        }
    }

    /**
     * Returns true, after showing a pending-approval dialog, when the order carries a non-empty
     * price limit, has not passed the check, and totalMoney is at least that limit. Example: with
     * limit "100" and totalMoney "100.00", compareTo gives 0, which is greater than -1, so
     * completion is blocked; with "99.99" it gives -1 and completion goes ahead.
     */
    private boolean checkPriceLimit() {
        String order_check_price_limit = orderDetail.getOrder().getOrder_check_price_limit();
        if (order_check_price_limit != null && !TextUtils.isEmpty(order_check_price_limit) && !OrderStateUtils.isCheckPassed(orderDetail.getOrder().getCheck_state())) {
            if (new BigDecimal(totalMoney).compareTo(new BigDecimal(order_check_price_limit)) > -1) {
                mDialog = DialogUtils.showConfirmDialog(mContext, "订单待审核", null, "我知道了", new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog, View view) {
                        super.onConfirm(dialog, view);
                        dialog.dismiss();
                    }
                });
                mDialog.show();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 检查订单是否审核中，是则提示
     */
    private boolean checkAuditing() {
        if (OrderStateUtils.isChecking(orderDetail.getOrder().getCheck_state())) {
            mDialog = DialogUtils.showConfirmDialog(mContext, "订单审核中", null, "我知道了", new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog, View view) {
                    super.onConfirm(dialog, view);
                    dialog.dismiss();
                }
            });
            mDialog.show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initPresenter() {
        // Binds this view and the injected model to the presenter; the presenter calls in the
        // fragment need it.
        mPresenter.attach(this, mModel);
    }

    /**
     * Sets which action buttons and parent toolbar menu fit the current orderDetail; it has to run
     * after orderDetail is assigned.
     */
    private void refreshButtons() {

        // Orders that are not processing lose both top buttons. This branch leaves the bottom
        // button and the toolbar menu as they were.
        if (!OrderStateUtils.isProcessing(orderDetail.getOrder().getState())) {
            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
        } else {
            // A send task whose parsed state equals 5 swaps the two top buttons for the single
            // "马上寄送" bottom button.
            if (orderDetail.getOrder().getTask_send() != null && OrderStateUtils.parseState(orderDetail.getOrder().getTask_send().getState()) == 5) {
                bottomBtn.setVisibility(View.VISIBLE);
                bottomBtn.setText("马上寄送");
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
            } else {
                bottomBtn.setVisibility(View.GONE);
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                // Button label follows the reminder state: 1 invites a reminder, while 2, 3 and 4
                // show it as already sent, and 4 is also greyed. The left-button click handler
                // uses the same states.
                switch (orderDetail.getOrder().getReminder().getState()) {
                    case 1:
                        leftBtn.setTextColor(getResources().getColor(R.color._333333));
                        leftBtn.setText("催单");
                        break;
                    case 2:
                        leftBtn.setTextColor(getResources().getColor(R.color._333333));
                        leftBtn.setText("已催单");
                        break;
                    case 3:
                        leftBtn.setTextColor(getResources().getColor(R.color._333333));
                        leftBtn.setText("已催单");
                        break;
                    case 4:
                        leftBtn.setText("已催单");
                        leftBtn.setTextColor(getResources().getColor(R.color._999999));
                        break;
                }
            }
            ((ParentDealFragment) getParentFragment()).mToolbar.clearMenu();
            // The "more" menu holds one entry, close order (id 0), which opens the report-close
            // screen.
            if (OrderStateUtils.canClose(orderDetail.getOrder().getState())) {
                ((ParentDealFragment) getParentFragment()).mToolbar.addMenu(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                    @Override
                    public void onClick(View view) {
                        List<MenuBean> list = new ArrayList<>();
                        list.add(new MenuBean("关闭订单", 0));
                        actionPopupWindow = new ActionPopupWindow(mContext, list, new BaseListAdapter.MenuItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos, Object item, List list) {
                                actionPopupWindow.dismiss();
                                switch (((MenuBean) item).getId()) {
                                    case 0:
                                        startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.REPORT_CLOSE, orderDetail));
                                        break;
                                }
                            }
                        });
                        actionPopupWindow.show(view);
                    }
                });
            }
            // Set on each refresh that reaches this branch, even while the bottom button is
            // hidden; clicking it opens logistics for a result, with request code 0.
            bottomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startFragmentForResult(LogisticsFragment.newInstance(LogisticsFragment.LogisticsType.REPORT_DEAL, orderDetail, false), 0);
                }
            });
        }
    }


    /**
     * Navigation helpers that cast the parent to ParentDealFragment, so this fragment must be
     * hosted there or the cast fails.
     */
    private void startFragment(SupportFragment fragment) {
        ((ParentDealFragment) getParentFragment()).start(fragment);
    }

    private void startFragmentWithPop(SupportFragment fragment) {
        ((ParentDealFragment) getParentFragment()).startWithPop(fragment);
    }

    private void startFragmentForResult(SupportFragment fragment, int resultCode) {
        ((ParentDealFragment) getParentFragment()).startForResult(fragment, resultCode);
    }

    @Override
    public void showOrderDetail(final OrderDetailBean orderDetailBean) {
        // These company fields feed the completion, reminder and complaint payloads;
        // complainSuccess later overwrites them with the servicer company.
        orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
        orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
        this.orderDetail = orderDetailBean;
        refreshButtons();

        // Falls back to deal type 0 when the order has no task.
        int task_deal_type = 0;
        if (orderDetailBean.getOrder_task() != null) {
            task_deal_type = orderDetailBean.getOrder_task().getDeal_type();
        }
        // The manager is configured with the order type, deal type, the DEAL_REPORT screen type
        // and the servicer company id, or null when there is no order service.
        AttachmentManager.Builder builder = new AttachmentManager.Builder(mContext,
                orderDetailBean.getOrder().getOrder_type(), task_deal_type, Constants.OrderFragmentType.DEAL_REPORT,
                orderDetailBean.getOrder_service() != null ? orderDetailBean.getOrder_service().getServicer_company_id() : null);
        service_video.setId(1160);
        // Views handed to the attachment manager for filling from the order: the three media lists
        // first, then the product, device, parts, remark, fault, cost, service media, tag and
        // logistics views.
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

        builder
                .setViews(choosableViews)
                .setOrder(orderDetailBean)
                .setAddInfoView((AddInfoView) null)
                .setListener(new MediaActionListener() {
                    @Override
                    public void onDeviceClick(DeviceBean device) {
                        ConfirmCompanyBean confirmInfo = new ConfirmCompanyBean();
                        confirmInfo.setBasetype(1);
                        confirmInfo.setDevice(device);
                        startFragment(ConfirmedInfoFragment.newInstance(confirmInfo));
                    }

                    @Override
                    public void onImageClick(View view, int index, int childIndex, MediaBean mediaBean, List data, boolean isOrgin) {
                        ((ParentDealFragment) getParentFragment()).mediaPreview.show(view, childIndex, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View view, int index, int childIndex, MediaBean mediaBean, List data, boolean isOrgin) {
                        ((ParentDealFragment) getParentFragment()).mediaPreview.show(view, childIndex, MediaBean.TYPE.VIDEO, mediaView);
                    }

                    @Override
                    public void onServiceImageClick(View view, int index, int childIndex, MediaBean mediaBean, List data, boolean isOrgin) {
                        ((ParentDealFragment) getParentFragment()).mediaPreview.show(view, childIndex, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                    }

                    @Override
                    public void onServiceVideoClick(View view, int index, int childIndex, MediaBean mediaBean, List data, boolean isOrgin) {
                        ((ParentDealFragment) getParentFragment()).mediaPreview.show(view, childIndex, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
                    }

                });
        // Must come before the cost summary at the end, which reads the parts and cost views
        // through this manager.
        attachmentManager = builder.build();
        repairCompanyInfo.setTitle("维修方");
        repairCompanyInfo.setCallPhone(new RepairCompanyInfo.OnRepairCallListener() {
            @Override
            public void onCall(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    showMessage(R.string.no_phone_number);
                    return;
                }
                callPhone(phone);
            }
        });
        // Shows the transfer-in company name when it is non-empty, otherwise the top title.
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getTransfer_in_company_name() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_service().getTransfer_in_company_name())) {
            repairCompanyInfo.setCompanyName(orderDetailBean.getOrder_service().getTransfer_in_company_name());
        } else {
            repairCompanyInfo.setCompanyName(orderDetailBean.getTop_title());
        }
        // The customer-service contact is shown only when an order service exists and the flag is
        // non-empty and not "0". The 0 and 8 passed to setServerVisibility equal View.VISIBLE and
        // View.GONE.
        if (orderDetailBean.getOrder_service() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_service_contact()) && !orderDetailBean.getOrder().getIs_show_service_contact().equals("0")) {
            repairCompanyInfo.setServerVisibility(0);
            repairCompanyInfo.setServerTitle("客服");
            repairCompanyInfo.setServer(orderDetailBean.getOrder_service().getServicer_user_name(), orderDetailBean.getOrder_service().getServicer_user_mobile());
        } else {
            repairCompanyInfo.setServerTitle("");
            repairCompanyInfo.setServer("", "");
            repairCompanyInfo.setServerVisibility(8);
        }
        // Technician contacts use the same flag rule as above and also need a work-user list.
        if (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_engineer_contact()) && !orderDetailBean.getOrder().getIs_show_engineer_contact().equals("0")) {
            if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getWork_user_list() != null) {
                repairCompanyInfo.setWorkUsers("维修人", orderDetailBean.getOrder_service().getWork_user_list());
            }
        }
        repairCompanyInfo.setVisibility(View.VISIBLE);
        // Reporter side: bottom title as company, the order's contact name and both phone numbers,
        // and the region plus street as the repair address.
        companyInfoView.setTitle("报修方");
        companyInfoView.setCompanyName(orderDetailBean.getBottom_title());
        companyInfoView.setUserName(orderDetailBean.getOrder().getName());
        companyInfoView.setPhone(orderDetailBean.getOrder().getMobile(), orderDetailBean.getOrder().getPhone_num());
        companyInfoView.setAddressTitle("维修地址");
        // The region string is built from the province, city and district names and then prefixed
        // to the street address.
        String areaStr = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(), orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false);
        companyInfoView.setAddress(areaStr + orderDetailBean.getOrder().getAddress());
        companyInfoView.setVisibility(View.VISIBLE);
        describeView.setOrderNum(orderDetailBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetailBean.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);
        describeView.setLine(false);
        // Picture taps hand the adapter's whole item list and the tapped PhotoView's info to the
        // parent's photo previewer.
        describeView.setOnClick(new DescribeView.OnDescribeItemClickListener() {
            @Override
            public void onPicItemClick(AdapterView<?> parent, View view, int pos, long id, int index) {
                List<CustomerIten> data = ((CustomerAdapter) parent.getAdapter()).getData();
                PhotoInfo info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                ((ParentDealFragment) getParentFragment()).photoPreview.setData(view, pos, data, info);
                ((ParentDealFragment) getParentFragment()).photoPreview.show();
            }

            @Override
            public void onItemClick(View view, int itemPos) {

            }
        });
        // The describe view's own media is hidden; order media appears in mediaView instead.
        describeView.setMediaVisibility(View.GONE, true);
        describeView.setVisibility(View.VISIBLE);

        bbsView.setData(orderDetailBean);
        bbsView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, OrderDetailBean orderDetailBean) {
                startFragment(ChatFragment.newInstance(orderDetailBean));
            }
        });
        bbsView.setVisibility(View.VISIBLE);
        // The engineer-track entry appears only when the order service has both task visits and
        // trajectory enabled, each equal to 1, and it opens the map.
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getIs_task_visit() == 1 && orderDetailBean.getOrder_service().getIs_open_trajectory() == 1) {
            trackView.setTrack("工程师轨迹", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFragment(MapFragment.newInstance(orderDetailBean));
                }
            });
            trackView.setVisibility(View.VISIBLE);
        } else {
            trackView.setVisibility(View.GONE);
        }


        // Shows the customer's appointment time; the service-side appointment is set only when an
        // order service exists.
        apointmentTimeView.setAppointment("我的预约", orderDetailBean.getOrder().getAppointment_time());
        if (orderDetailBean.getOrder_service() != null) {
            apointmentTimeView2.setAppointment("客服预约", orderDetailBean.getOrder_service().getServicer_appointment_time());
        }
        sn.setSN(orderDetailBean.getOrder().getDevice_sn());

        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null) {
            // The label uses the first remote-video record's detail; with no records, or no order
            // service, the row is hidden.
            if (orderDetailBean.getOrder_service().getRtc_record_list() != null && orderDetailBean.getOrder_service().getRtc_record_list().size() > 0) {
                videoCallView.setVideoCall("远程视频:" + ((RtcRecordListBean) orderDetailBean.getOrder_service().getRtc_record_list().get(0)).getDetail(), orderDetailBean);
                videoCallView.setVideoCallList(orderDetailBean, mContext);
                videoCallView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                    @Override
                    public void onBBSClick(View view, OrderDetailBean orderDetailBean) {
                        // Opens the call progress screen with mode 4.
                        startFragment(VideoCallProgressFragment.newInstance(orderDetailBean, 4));
                    }
                });

            } else {
                videoCallView.setVisibility(View.GONE);
            }
        } else {
            videoCallView.setVisibility(View.GONE);
        }
        checkOrderInfoView.setData(orderDetailBean);
        complainView.setComplainData(orderDetailBean);
        complainView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onBBSClick(View view, final OrderDetailBean bean) {
                // Without existing complaint content, or when the complaint state passes the "8"
                // check, a reason is asked for; otherwise the complaint thread opens with request
                // code 1123.
                if (bean.getOrder_service().getNew_complain_content() == null || "8".endsWith(bean.getOrder_service().getComplaint_state())) {
                    mDialog = DialogUtils.showInputDialog(mContext, "投诉", "确认", "请输入投诉原因", new ConfirmDialog.InputDialogListener() {
                        @Override
                        public void onCancel(ConfirmDialog dialog, View view, String value) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(ConfirmDialog dialog, View v, String value) {
                            // An empty reason shows a toast and leaves the dialog open; only
                            // non-empty input is sent.
                            if (TextUtils.isEmpty(value)) {
                                showToast("请输入投诉原因");
                            } else {
                                // Payload combines the user identity and avatar, the customer
                                // company from showOrderDetail, the order and service ids, the
                                // order number and the typed reason, with complaint_state fixed at
                                // "2".
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", UserUtils.getUserId(mContext));
                                map.put("user_name", UserUtils.getUserName(mContext));
                                map.put("company_id", orderDetailBean.getCompanyId());
                                map.put("company_name", orderDetailBean.getCompanyName());
                                map.put("user_avatar", UserUtils.getUserAvatar(mContext));
                                map.put("order_id", bean.getOrder().getId());
                                map.put("order_service_id", bean.getOrder_service().getId());
                                map.put("complaint_state", "2");
                                map.put("order_num", bean.getOrder().getOrder_num());
                                map.put("remark", value);
                                mPresenter.complainOrder(bean.getOrder().getId(), map);
                                dialog.dismiss();
                            }

                        }
                    });
                    mDialog.show();
                } else {
                    startFragmentForResult(BbsDetailFragment.newInstance(bean, 1), 1123);
                }

            }
        });
        // The hang section needs both an order service and a hang record; otherwise it is hidden.
        if (orderDetailBean.getOrder_service() == null || orderDetailBean.getOrder_service().getOrder_hang() == null) {
            hangInfoView.setVisibility(View.GONE);
        } else {
            OrderHangBean orderHangBean = orderDetailBean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(orderHangBean.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            // Empty or "0" timestamps show "暂无"; any other value is formatted as yyyy-MM-dd HH:mm,
            // and the end time follows the same rule.
            if (TextUtils.isEmpty(orderHangBean.getStart_time()) || "0".equals(orderHangBean.getStart_time())) {
                hangInfoView.setStartTime("暂无");
            } else {
                hangInfoView.setStartTime(TimeUtils.getTime(orderHangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
            }
            hangInfoView.setEndTimeTitle("结束时间");
            if (TextUtils.isEmpty(orderHangBean.getEnd_time()) || "0".equals(orderHangBean.getEnd_time())) {
                hangInfoView.setEndTime("暂无");
            } else {
                hangInfoView.setEndTime(TimeUtils.getTime(orderHangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            if (!TextUtils.isEmpty(orderHangBean.getRemark())) {
                hangInfoView.setDetail(orderHangBean.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }

            hangInfoView.setVisibility(View.VISIBLE);
        }

        mediaView.setVisibility(View.VISIBLE);

        // Total is the parts sum plus the other-cost sum, each taken only when its view exists.
        // Example: 120.5 plus 30 gives 150.50 after two-decimal HALF_UP rounding, and any total at
        // or below zero is shown as "0.00".
        BigDecimal sum = new BigDecimal(0);
        moneyTitle.setText("（备件费+其他费用）费用：");
        int partsData = View.GONE;
        int otherData = View.GONE;
        if (attachmentManager.getPartsView() != null) {
            sum = sum.add(attachmentManager.getPartsView().getSum_money());
            partsData = attachmentManager.getPartsView().getVisibility();
        }
        if (attachmentManager.getCostView() != null) {
            sum = sum.add(attachmentManager.getCostView().getSumMoney());
            otherData = attachmentManager.getCostView().getVisibility();
        }


        if (sum.compareTo(new BigDecimal(0)) > 0) {
            totalMoney = sum.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            totalMoney = "0.00";
        }
        this.money.setText("￥ " + totalMoney);
        // The money row is hidden unless the parts view or the cost view is visible.
        if (partsData != View.VISIBLE && otherData != View.VISIBLE) {
            moneyLy.setVisibility(View.GONE);
        } else {
            moneyLy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean tag) {

    }

    @Override
    public void reminderSuccess() {
        showSuccess("催单成功");
        mPresenter.getOrderDetail(customerCompanyId, orderId);
    }

    @Override
    public void completeSuccess() {
        if (orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getOrder_task_count() > 0) {
            startFragment(EvaluateFragment.newInstance(orderDetail));
        } else {
            pop();
        }
    }

    @Override
    public void complainSuccess() {
        orderDetail.setCompanyName(orderDetail.getOrder_service().getServicer_company_name());
        orderDetail.setCompanyId(orderDetail.getOrder_service().getServicer_company_id());
        startFragmentForResult(BbsDetailFragment.newInstance(orderDetail, 1), 1123);
    }

    @Override
    protected void initView() {
        mToolbar.setTitle("报修详情");
        mToolbar.setVisibility(View.GONE);


        customerCompanyId = getArguments().getString(KEY_CID);
        orderId = getArguments().getString(KEY_ORDER_ID);
        OrderDetailBean bean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        showOrderDetail(bean);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        mPresenter.getOrderDetail(customerCompanyId, orderId);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mediaView.stopPlay();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments() != null && getArguments().getBoolean(KEY_CID_JPUSH)) {
            getArguments().putBoolean(KEY_CID_JPUSH, false);
            orderId = getArguments().getString(ReportOrderDealFragment2.KEY_ORDER_ID);
            customerCompanyId = getArguments().getString(ReportOrderDealFragment2.KEY_CID);
            mPresenter.getOrderDetail(customerCompanyId, orderId);
        }else {
            mPresenter.getOrderDetail(customerCompanyId,orderId);
        }
    }
}
