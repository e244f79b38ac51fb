/*
 * Shows one order's handling page inside a parent OrderDealFragment and turns the order's state
 * into bottom action buttons. newInstance stores the order and a page type in the arguments, and
 * init reads both back. The page type chooses the button set: deal types get accept, refuse,
 * cancel, ship and remind actions; review types get approve and reject; detail types hide the bar.
 * Clicks that come from the ModelManager's views are handled by the ModelOnAction built here. Most
 * of them open child pages on the parent's navigation stack, and some send complaints, reminders
 * or completion requests through the presenter. Child results and a successful reminder ask the
 * parent to reload the order, and cheangeData replaces the bean this page holds.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseOrderFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.RefuseAcceptBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.OrderDealModel;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.presenter.order.OrderDealPresenter;
import com.soltezo.fix.server.ui.fragment.common.BBSFragment;
import com.soltezo.fix.server.ui.fragment.common.ComplainFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.EvaluateFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryListFragment;
import com.soltezo.fix.server.ui.fragment.common.LogisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.inspection.PollingCheckEventEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.check_order.CheckOrderReamrkFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ReportCheckStepFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.EvaluatedFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.RejectAcceptanceFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.SignFragment;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view_2176.BtnView;
import com.soltezo.fix.server.ui.view.manager.ModelManager;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.EvualuateUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.PDFUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

/**
 * The presenter and model types are bound through BaseOrderFragment, and initPresenter connects
 * this view to them.
 */
public class OrderFragment extends BaseOrderFragment<OrderDealPresenter, OrderDealModel> implements OrderDealContract.View {

    // 订单界面
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.key_bean";

    /**
     * Bundle key for the Constants.OrderFragmentType that beforeManagerInit switches on. It is
     * private, so newInstance is the only shown way to supply it.
     */
    private static final String FRAGMENT_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.fragment_type";

    private MenuVeiw menuVeiw;

    /**
     * Current order. cheangeData replaces it, and several handlers change it in place (enabled
     * type, company id and name, upload token) before passing it to child pages, so those changes
     * are still there for later clicks.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Bottom button bar, created fresh by initCheck or initDealOrder. It stays null for the detail
     * types, where the bar is hidden.
     */
    private BtnView btnView;

    /**
     * Order total as text. It is empty until afterManagerInit copies it from the manager, and
     * orderCheckPrice compares it with the approval limit as a BigDecimal.
     */
    private String totalPrice = "";

    /**
     * Both values go into the arguments Bundle as Serializable, so they survive fragment
     * recreation. The title is set directly on the field and is not stored in the Bundle.
     */
    public static OrderFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType type) {

        OrderFragment myFragment = new OrderFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        bundle.putSerializable(FRAGMENT_TYPE, type);

        myFragment.fragmentTitle = "处理";
        myFragment.setArguments(bundle);

        return myFragment;

    }


    /**
     * Returns the handler that the manager's views call on user actions. Each callback either
     * pushes a child page through the parent's stack with the private start helpers or shows a
     * dialog. The manager parameter is captured so the media callbacks can read the current image
     * and video lists from the report and server info views.
     */
    @Override
    protected ModelOnAction getModelOnAction(final ModelManager manager) {

        return new ModelOnAction() {
            @Override
            public void reportCheckStep() {
                start(ReportCheckStepFragment.newInstance(orderDetailBean));
            }

            @Override
            public void fileItemClick(FileInfoBean fileInfoBean) {
                super.fileItemClick(fileInfoBean);

                // Opens the file's path as a URI with ACTION_VIEW behind a chooser, so the user
                // picks the app. No MIME type is set, so matching depends on the URI alone.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                //uri元数据
                intent.setData(Uri.parse(fileInfoBean.getPath()));
                startActivity(Intent.createChooser(intent, "请选择打开方式"));

            }

            @Override
            public void evaluatev2() {
                super.evaluatev2();
                start(EvaluateFragment.newInstance(orderDetailBean, 1));
            }

            @Override
            public void inquiryClick(boolean isReportOrderDeal) {
                start(InquiryListFragment.newInstance(orderDetailBean, isReportOrderDeal));
            }

            @Override
            public void callPhone(String phoneValue) {
                callPhoneDialog(phoneValue);
            }


            @Override
            public void remoteVideoClick() {
                start(VideoCallProgressFragment.newInstance(orderDetailBean, 4));
            }

            @Override
            public void deviceItemClick(DeviceBean deviceBean) {
                // Marks the device as opened from a service item before passing it on; the flag
                // travels inside the same bean to DeviceDetailFragment.
                deviceBean.setDevice_in_type(DeviceDetailFragment.TYPE.SERVER_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(deviceBean));
            }

            @Override
            public void onImgClick(View view, int position, int index, MediaBean mediaData, List mediaDatas, boolean ownerInfo) {
                ((OrderDealFragment) getParentFragment()).mediaViewPage.setData(view, index, MediaBean.TYPE.IMAGE, manager.getReportInfoView().report_image_list.getImageList(), manager.getReportInfoView().report_video_list.getVideoList(), new ArrayList<MediaBean>(), false);
            }


            @Override
            public void onImgClick(View view, int index, MediaBean.TYPE type, List<MediaBean> imageBeans, List<MediaBean> video, List<MediaBean> videoStore, boolean isOwner) {
                ((OrderDealFragment) getParentFragment()).mediaViewPage.setData(view, index, MediaBean.TYPE.IMAGE, imageBeans, video, videoStore, false);
            }


            @Override
            public void onVideoClick(View view, int position, int index, MediaBean mediaData, List mediaDatas, boolean ownerInfo) {
                // Goes through getPFragment, so with any other parent the click is dropped instead
                // of failing the cast.
                BaseFragment fragment = getPFragment();
                if (null != fragment) {
                    fragment.mediaViewPage.setData(view, index, MediaBean.TYPE.VIDEO, manager.getReportInfoView().report_image_list.getImageList(), manager.getReportInfoView().report_video_list.getVideoList(), new ArrayList<MediaBean>(), false);
                }

            }

            // Same as the report image handler, but reads from the server info view, whose videos
            // come from getVideoList2.
            @Override
            public void onImgClickForServer(View view, int position, int index, MediaBean mediaData, List mediaDatas, boolean ownerInfo) {
                ((OrderDealFragment) getParentFragment()).mediaViewPage.setData(view, index, MediaBean.TYPE.IMAGE, manager.getServerInfoView().server_image_list.getImageList(), manager.getServerInfoView().server_video_list.getVideoList2(), new ArrayList<MediaBean>(), false);

            }

            // Video counterpart of the server image handler; it uses the same two server lists and
            // passes VIDEO as the type.
            @Override
            public void onVideoClickForServer(View view, int position, int index, MediaBean mediaData, List mediaDatas, boolean ownerInfo) {
                ((OrderDealFragment) getParentFragment()).mediaViewPage.setData(view, index, MediaBean.TYPE.VIDEO, manager.getServerInfoView().server_image_list.getImageList(), manager.getServerInfoView().server_video_list.getVideoList2(), new ArrayList<MediaBean>(), false);


            }

            // Has three paths. The all-order types set enabledType 2 and open the complaint page.
            // An existing complaint whose content is non-null and whose state fails the endsWith
            // test against "8" opens the same page. Any other case asks for a reason and submits a
            // new complaint through the presenter.
            @Override
            public void complaintClick() {
                super.complaintClick();

                if (fragmentType == Constants.OrderFragmentType.ORDER_ALL || fragmentType == Constants.OrderFragmentType.ORDER_ALL_DETAIL) {

                    orderDetailBean.setEnabledType(2);

                    // Request code 1123. onFragmentResult below reloads on any code, so the value
                    // does not change what happens on return.
                    startForResult(ComplainFragment.newInstance(orderDetailBean, 1), 1123);

                } else if (null != orderDetailBean.getOrder_service().getNew_complain_content() && !"8".endsWith(orderDetailBean.getOrder_service().getComplaint_state())) {

                    startForResult(ComplainFragment.newInstance(orderDetailBean, 1), 1123);


                } else {


                    baseDialog = DialogUtils.showRemarkDialog(_mActivity, "投诉", "确认", "请输入投诉原因", new MessageDialog.ButtonAndEditCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v, String timeRemark) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v, String timeRemark) {
                            // An empty reason keeps the dialog open and shows a tip, because
                            // dismiss is only reached after the request has been sent.
                            if (TextUtils.isEmpty(timeRemark)) {
                                showErrorTip("请输入投诉原因");
                                return;
                            }

                            // complaint_state is always sent as "2". The company fields come from
                            // whatever setCompanyId and setCompanyName last stored on the bean,
                            // and bbsClick and orderComplain both overwrite those.
                            Map<String, String> data = new HashMap<>();
                            data.put("user_id", UserUtils.getUserId(_mActivity));
                            data.put("user_name", UserUtils.getUserName(_mActivity));
                            data.put("company_id", orderDetailBean.getCompanyId());
                            data.put("company_name", orderDetailBean.getCompanyName());
                            data.put("user_avatar", UserUtils.getUserImage2(_mActivity));

                            data.put("order_id", orderDetailBean.getOrder().getId());
                            data.put("order_service_id", orderDetailBean.getOrder_service().getId());
                            data.put("complaint_state", "2");
                            data.put("order_num", orderDetailBean.getOrder().getOrder_num());
                            data.put("remark", timeRemark);


                            mPresenter.orderComplain(orderDetailBean.getOrder().getId(), data);

                            dialog.dismiss();

                        }
                    });

                    baseDialog.show();


                }

            }


            @Override
            public void bbsClick() {
                super.bbsClick();

                // Refers to the same object as the field, so the enabled type and company values
                // set below stay on the fragment's bean after the board page closes.
                OrderDetailBean orderDetailBean = OrderFragment.this.orderDetailBean;


                // enabledType is 2 for the all-order types and 0 otherwise, and the bean carries
                // it into BBSFragment.
                if (fragmentType == Constants.OrderFragmentType.ORDER_ALL || fragmentType == Constants.OrderFragmentType.ORDER_ALL_DETAIL) {

                    orderDetailBean.setEnabledType(2);

                } else {
                    orderDetailBean.setEnabledType(0);
                }

                // Switches the company fields to the customer company before opening the board;
                // orderComplain later switches them to the servicer company.
                orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
                orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
                start(BBSFragment.newInstance(orderDetailBean));


            }

            @Override
            public void enginnerTrack() {
                start(MapFragment.newInstance(orderDetailBean));
            }

            @Override
            public void electronicClick() {
                // PDFUtils builds the viewer's bean from the order before the PDF page opens.
                start(PDFWebViewFragment.newInstance(PDFUtils.getPDFBean(orderDetailBean)));
            }

            @Override
            public void onEditPollingCheckEventClick(View view, CheckEventBean bean) {
                super.onEditPollingCheckEventClick(view, bean);

                // Opened for result with code 0, so closing the edit page triggers the reload in
                // onFragmentResult.
                startForResult(PollingCheckEventEditFragment.newInstance(orderDetailBean, bean), 0);

            }

        };

    }


    /**
     * Returns the parent only when it is an OrderDealFragment and null otherwise, so callers must
     * check for null.
     */
    private BaseFragment getPFragment() {

        if (getParentFragment() instanceof OrderDealFragment) {


            return ((OrderDealFragment) getParentFragment());


        } else {
            return null;
        }
    }

    /**
     * Left empty; the order arrives through the arguments in init and through cheangeData instead.
     */
    @Override
    public void initData(OrderDetailBean orderDetailBean) {
    }

    @Override
    public void initPresenter() {
        // Passes this view and the model to the presenter, which the mPresenter calls for
        // complaint, remind and finish need.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        super.init();

        // Turns on the loading flag and hides this fragment's own toolbar.
        this.showLoading = true;
        this.mToolbar.setVisibility(View.GONE);

        // Both fields are set before setOrderData so that anything that call triggers sees them.
        // beforeManagerInit switches on fragmentType and would throw on a null enum.
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        setOrderData(orderDetailBean, fragmentType);


    }

    @Override
    protected void beforeManagerInit() {


        // Deal types build the action buttons; detail and branch-detail types hide the bar;
        // DEAL_CHECK builds approve and reject; DETAIL_CHECK hides the bar. Any other type leaves
        // the layout unchanged.
        switch (fragmentType) {


            case DEAL_REPORT://待处理
            case ORDER_ALL:
            case DEAL_REPORT_INSPECTION:
                initDealOrder();

                break;
            case DETAIL_REPORT://详情
            case ORDER_ALL_DETAIL:
            case DETAIL_REPORT_INSPECTION:
            case DETAIL_BRANCH_ORDER://分公司订单详情

                initDetailOrder();

                break;
            case DEAL_CHECK://待审核
                initCheck();
                break;

            case DETAIL_CHECK://详情

                initDetailCheck();
                break;

        }


    }

    /**
     * Builds a two-button bar for approval review. Both buttons show only while
     * OrderStatsUtils.isCheck reports the order as under review, each opening
     * CheckOrderReamrkFragment with PASS or REFUSE; otherwise the whole bar is hidden.
     */
    private void initCheck() {


        btnView = new BtnView(_mActivity);

        // The layout is cleared first so that repeated calls do not stack several BtnView
        // instances.
        btn_layout.removeAllViews();
        btn_layout.setVisibility(View.VISIBLE);
        btn_layout.addView(btnView);


        if (OrderStatsUtils.isCheck(orderDetailBean)) {
            btnView.left_btn.setVisibility(View.VISIBLE);
            btnView.right_btn.setVisibility(View.VISIBLE);

            btnView.left_btn.setText("通过");
            btnView.left_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    start(CheckOrderReamrkFragment.newInstance(CheckOrderReamrkFragment.TYPE.PASS, orderDetailBean));

                }
            });
            btnView.right_btn.setText("驳回");
            btnView.right_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    start(CheckOrderReamrkFragment.newInstance(CheckOrderReamrkFragment.TYPE.REFUSE, orderDetailBean));

                }
            });


        } else {
            btn_layout.setVisibility(View.GONE);
        }


        btnView.deal_layout2.setVisibility(View.VISIBLE);


    }

    private void initDetailCheck() {


        btn_layout.setVisibility(View.GONE);

    }

    private void initDetailOrder() {

        btn_layout.setVisibility(View.GONE);


    }

    /**
     * Sets three buttons independently, then hides the bar if none is visible. Center is
     * refuse-acceptance when a task is finished, refusal is enabled and not yet done; otherwise it
     * is cancel when the order state allows closing. Left is ship or remind, for the owner only.
     * Right is accept-complete when a task is finished. Owner means UserUtils.isMy; permission 153
     * stands in for it on both acceptance buttons and 152 on cancel.
     */
    private void initDealOrder() {


        btnView = new BtnView(_mActivity);

        btn_layout.removeAllViews();
        btn_layout.setVisibility(View.VISIBLE);
        btn_layout.addView(btnView);

        // report is true only for service state 553, and it suppresses both the refuse-acceptance
        // and the accept-complete buttons.
        boolean report=false;

        if(null!=orderDetailBean&&null!=orderDetailBean.getOrder_service()&&
                orderDetailBean.getOrder_service().getState()== 553){
            report=true;
        }



        // Example: an owner with is_task_finish 1, is_set_refuse_complete 1,
        // is_refuse_accept_complete 0 and a state other than 553 gets the refuse button. If
        // is_refuse_accept_complete is 1, the cancel test runs instead.
        if ((UserUtils.isMy(orderDetailBean, _mActivity)  || App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 153))&&
                null != orderDetailBean&&
                null != orderDetailBean.getOrder_service() &&
                orderDetailBean.getOrder_service().getIs_task_finish() == 1 &&
                orderDetailBean.getOrder().getIs_set_refuse_complete() == 1 &&
                orderDetailBean.getOrder_service().getIs_refuse_accept_complete() == 0 &&
                !report) {

            btnView.center_btn.setVisibility(View.VISIBLE);
            btnView.center_btn.setText("拒绝验收");

            setGray(btnView.center_btn);

            btnView.center_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    refuseAccept();
                }
            });

        } else {

            if ((UserUtils.isMy(orderDetailBean, _mActivity)||App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 152))  &&
                    OrderStatsUtils.ReoprtOrderCanClose(orderDetailBean.getOrder().getState())) {

                btnView.center_btn.setVisibility(View.VISIBLE);
                btnView.center_btn.setText("取消订单");
                setGray(btnView.center_btn);
                btnView.center_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Even when cancel is offered, a finished task blocks it with an info
                        // dialog. Only without a finished task does the click open
                        // DealOrderOtherFragment with REPORT_CLOSE.
                        if (null != orderDetailBean &&
                                null != orderDetailBean.getOrder_service()&&
                                orderDetailBean.getOrder_service().getIs_task_finish()==1) {

                            baseDialog=DialogUtils.confirm(_mActivity, "此订单有任务已完成不能关闭", null, "我知道了", new MessageDialog.ButtonCallback() {
                                @Override
                                public void onRight(MessageDialog dialog, View v) {
                                    super.onRight(dialog, v);

                                    dialog.dismiss();

                                }
                            });

                            baseDialog.show();
                        }else {

                            start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.REPORT_CLOSE, orderDetailBean));

                        }

                    }
                });

            } else {

                btnView.center_btn.setVisibility(View.GONE);
            }


        }


        // The left button depends only on ownership; neither permission code grants it.
        if (UserUtils.isMy(orderDetailBean, _mActivity)) {

            // When the send task's state maps to 5, the left button becomes the ship action and
            // the right button is hidden here. The right-button block below may show it again.
            if (null != orderDetailBean.getOrder().getTask_send() &&
                    OrderStatsUtils.bottomBtnTaskState(orderDetailBean.getOrder().getTask_send().getState()) == 5) {
                btnView.left_btn.setText("马上寄送");
                setGray(btnView.left_btn);
                btnView.left_btn.setVisibility(View.VISIBLE);
                btnView.right_btn.setVisibility(View.GONE);
                btnView.left_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opened for result with code 0, so the order reloads when the logistics
                        // page returns.
                        startForResult(LogisticsFragment.newInstance(LogisticsFragment.TYPE.REPORT_DEAL, orderDetailBean, false), 0);

                    }
                });

            } else {
                btnView.left_btn.setVisibility(View.VISIBLE);

                // Reminder state 1 gets the fresh-reminder label and states 2 to 4 get the
                // already-reminded label; other states keep BtnView's default text. The button
                // stays visible and clickable in every case, and remind decides what a click does.
                switch (orderDetailBean.getOrder().getReminder().getState()) {

                    case 1:

                        btnView.left_btn.setText("催单");
                        setRed(btnView.left_btn);

                        break;
                    case 2:
                    case 3:
                    case 4:

                        btnView.left_btn.setText("已催单");

                        setRed(btnView.left_btn);


                        break;

                }

                btnView.left_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        remind(btnView.left_btn);
                    }
                });

            }


        } else {


            btnView.left_btn.setVisibility(View.GONE);

        }


        // Uses the same ownership, finished-task and state-553 tests as the refuse button but
        // ignores the refusal flags, so both buttons can show together.
        if ((UserUtils.isMy(orderDetailBean, _mActivity)|| App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 153))
                &&
                null != orderDetailBean &&
                null != orderDetailBean.getOrder_service() &&
                orderDetailBean.getOrder_service().getIs_task_finish() == 1 &&
                !report) {

            btnView.right_btn.setVisibility(View.VISIBLE);
            btnView.right_btn.setText("验收完成");

            setRed(btnView.right_btn);

            btnView.right_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls this class's private finish, which runs the review and price checks
                    // before completing the order.
                    finish();
                }
            });

        } else {
            btnView.right_btn.setVisibility(View.GONE);

        }


        // deal_layout2 is shown only when at least one button is visible; otherwise the whole bar
        // is hidden.
        if (btnView.right_btn.getVisibility() == View.VISIBLE
                || btnView.center_btn.getVisibility() == View.VISIBLE
                || btnView.left_btn.getVisibility() == View.VISIBLE) {

            btnView.deal_layout2.setVisibility(View.VISIBLE);

        } else {
            btn_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Filled red style with white text, used for the reminder and accept-complete buttons.
     */
    private void setRed(TextView textview) {

        textview.setBackgroundColor(_mActivity.getResources().getColor(R.color._f7534f));
        textview.setTextColor(_mActivity.getResources().getColor(R.color.white));

    }


    /**
     * Light gray style with dark text, used for refuse, cancel and ship.
     */
    private void setGray(TextView textview) {

        textview.setBackgroundColor(_mActivity.getResources().getColor(R.color._f5f5f5));
        textview.setTextColor(_mActivity.getResources().getColor(R.color._333333));

    }

    /**
     * Asks the server whether refusal is allowed before opening the refusal page. Type 0 is
     * success: if is_refuse_accept_complete is 1, the returned upload token is stored on the bean
     * and RejectAcceptanceFragment opens; otherwise an error tip appears. Type 1 passes the code
     * and message to onError. Any other type only stops the loading indicator.
     */
    private void refuseAccept() {

        Map<String, String> data = new HashMap<>();
        data.put("order_service_id", orderDetailBean.getOrder_service().getId());
        data.put("company_id", orderDetailBean.getCompanyId());

        Loader.GET("ORDER_CHECKORDERREFUSEACCEPTCOMPLETE", data).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart shows the spinner, and both onError and onNext stop it, so every outcome
                // clears it; onCompleted has nothing left to do.
                showLoading("");
            }

            @Override
            public void onError(Throwable e) {

                stopLoading();
                OrderFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {

                stopLoading();
                switch (bean.getType()) {
                    case 0:

                        // The JSON is parsed only in the success branch, into RefuseAcceptBean.
                        RefuseAcceptBean refuseAcceptBean = JSONObject.parseObject(bean.getJson(), RefuseAcceptBean.class);

                        if (refuseAcceptBean.getIs_refuse_accept_complete() == 1) {

                            orderDetailBean.setUptoken(refuseAcceptBean.getUptoken());
                            start(RejectAcceptanceFragment.newInstance(orderDetailBean));
                        } else {
                            showErrorTip("有任务未完成,不能拒绝验收");
                        }

                        break;
                    case 1:

                        OrderFragment.this.onError(bean.getCode(), bean.getCodemsg());


                        break;


                }

            }
        });

    }

    /**
     * Reads the reminder state again at click time from the current bean. States 1 and 3 ask for
     * confirmation and then call orderRemind with the user and company ids; 2 calls remindShow; 4
     * only grays the button's text; other states do nothing.
     */
    private void remind(TextView btnView2) {

        Map<String, String> data = new HashMap<>();
        data.put("user_id", UserUtils.getUserId(_mActivity));
        data.put("company_id", orderDetailBean.getCompanyId());


        switch (orderDetailBean.getOrder().getReminder().getState()) {

            case 1:
            case 3:

                baseDialog = DialogUtils.confirm(_mActivity, "是否立即催单", "取消", "确认", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);

                        dialog.dismiss();

                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);

                        dialog.dismiss();

                        // The dialog is dismissed before the request is sent, and data is the map
                        // built above in the enclosing method.
                        mPresenter.orderRemind(orderDetailBean.getOrder().getId(), data);

                    }
                });


                baseDialog.show();

                break;

            case 2:

                remindShow();

                break;

            case 4:


                btnView2.setTextColor(getResources().getColor(R.color._999999));

                break;

            default:


                break;

        }

    }

    /**
     * Completion flow. It stops if the order is under review or at or over the approval price
     * limit. If tasks are still unfinished, it asks for confirmation with the count. It then opens
     * SignFragment when a signature is needed, or sends orderFinish with the user, order and
     * company ids.
     */
    private void finish() {

        if (checkOrderInCheck()) {
            return;
        }

        if(orderCheckPrice()){
            return;
        }

        // Example: with 2 unfinished tasks the count 2 appears in the prompt. Confirming leads to
        // signature or finish just as with zero, but with no second dialog.
        if (orderDetailBean.getOrder().getUnfinish_order_task_num() > 0) {
            baseDialog = DialogUtils.confirm(_mActivity, "", "当前订单还有" + orderDetailBean.getOrder().getUnfinish_order_task_num() + "个维修人员未处理完成，是否验收订单？", "取消", "确认", new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    super.onLeft(dialog, v);
                    dialog.dismiss();

                }

                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);

                    dialog.dismiss();

                    if (OrderStatsUtils.reoprtOrderNeedSing(orderDetailBean)) {
                        start(SignFragment.newInstance(orderDetailBean));

                    } else {
                        Map<String, String> date = new HashMap<>();
                        date.put("user_id", UserUtils.getUserId(_mActivity));
                        date.put("user_name", UserUtils.getUserName(_mActivity));
                        date.put("order_id", orderDetailBean.getOrder().getId());
                        date.put("company_id", orderDetailBean.getCompanyId());
                        mPresenter.orderFinish(orderDetailBean.getOrder().getId(), date);
                    }


                }
            });

            baseDialog.show();


        } else {


                        // With no unfinished tasks, the signature case opens SignFragment at once,
                        // while a direct finish still asks for one confirmation.
                        if (OrderStatsUtils.reoprtOrderNeedSing(orderDetailBean)) {
                            start(SignFragment.newInstance(orderDetailBean));

                        } else {

                            baseDialog = DialogUtils.confirm(_mActivity, "是否确认完成订单", "取消", "完成", new MessageDialog.ButtonCallback() {
                                @Override
                                public void onLeft(MessageDialog dialog, View v) {
                                    super.onLeft(dialog, v);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRight(MessageDialog dialog, View v) {
                                    super.onRight(dialog, v);

                                    dialog.dismiss();


                                    Map<String, String> date = new HashMap<>();
                                    date.put("user_id", UserUtils.getUserId(_mActivity));
                                    date.put("user_name", UserUtils.getUserName(_mActivity));

                                    date.put("order_id", orderDetailBean.getOrder().getId());
                                    date.put("company_id", orderDetailBean.getCompanyId());

                                    mPresenter.orderFinish(orderDetailBean.getOrder().getId(), date);

                                }
                            });


                            baseDialog.show();


                        }


        }
    }


    /**
     * Returns true and shows an info dialog while the order is under review, which makes finish
     * stop; false lets finish continue.
     */
    private boolean checkOrderInCheck() {

        if (OrderStatsUtils.isCheck(orderDetailBean)) {

            baseDialog = DialogUtils.confirm(_mActivity, "订单审核中", null, "我知道了", new MessageDialog.ButtonCallback() {
                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    dialog.dismiss();
                }
            });

            baseDialog.show();

            return true;

        }

        return false;
    }

    /**
     * A limit applies only when its text is non-empty, parses to more than zero and the review has
     * not already passed. compareTo greater than -1 means the total is at least the limit.
     * Example: limit 500 and total 500 gives 0 and blocks with the pending-review dialog; total
     * 499.99 gives -1 and returns false, so finish goes on. new BigDecimal throws
     * NumberFormatException on text that is not a number.
     */
    private boolean orderCheckPrice() {

        String order_check_price_limit = orderDetailBean.getOrder().getOrder_check_price_limit();
        if (null != order_check_price_limit && !TextUtils.isEmpty(order_check_price_limit) &&
                new BigDecimal(orderDetailBean.getOrder().getOrder_check_price_limit()).compareTo(new BigDecimal("0")) > 0 &&
                !OrderStatsUtils.isPassCheck(orderDetailBean)) {

            if (new BigDecimal(totalPrice).compareTo(new BigDecimal(order_check_price_limit)) > -1) {
                baseDialog = DialogUtils.confirm(_mActivity, "订单待审核", null, "我知道了", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                    }
                });

                baseDialog.show();

                return true;

            } else {

                return false;
            }


        } else {
            return false;
        }

    }


    @Override
    protected void afterManagerInit(ModelManager manager) {
        // Copies the total once the manager has been built, for orderCheckPrice to read later.
        totalPrice = manager.getTotalPrice();

    }


    /**
     * The navigation helpers push onto the parent OrderDealFragment's stack with an unchecked
     * cast, so they need that parent type.
     */
    private void start(SupportFragment fragment) {
        ((OrderDealFragment) getParentFragment()).start(fragment);
    }

    private void startWithPop(SupportFragment fragment) {
        ((OrderDealFragment) getParentFragment()).startWithPop(fragment);
    }

    private void startForResult(SupportFragment fragment, int code) {
        ((OrderDealFragment) getParentFragment()).startForResult(fragment, code);
    }

    /**
     * Shows a toast, then asks the parent to reload so the reminder button reflects the new state.
     */
    @Override
    public void orderRemindFinish() {

        showToast("催单成功");

        getOrderData();

    }

    /**
     * EvualuateUtils chooses what follows completion: start opens EvaluateFragment in mode 1,
     * start2 opens EvaluatedFragment, and back returns to the report order list.
     */
    @Override
    public void orderFinishFinish() {

        EvualuateUtils.check(this,this._mActivity, orderDetailBean, new EvualuateUtils.CallBack() {
            @Override
            public void start(OrderDetailBean orderDetailBean) {

                OrderFragment.this.start(EvaluateFragment.newInstance(orderDetailBean, 1));

            }

            @Override
            public void start2(OrderDetailBean orderDetailBean) {

                OrderFragment.this.start(EvaluatedFragment.newInstance(orderDetailBean));
            }

            @Override
            public void back() {

                returnReportOrderList();

            }
        });

    }

    /**
     * Switches the company fields to the servicer company before opening the complaint page with
     * code 1123, replacing the customer company that bbsClick may have stored.
     */
    @Override
    public void orderComplain() {
        orderDetailBean.setCompanyName(orderDetailBean.getOrder_service().getServicer_company_name());
        orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
        startForResult(ComplainFragment.newInstance(orderDetailBean, 1), 1123);
    }


    /**
     * The parent does the reload and receives this fragment as the target.
     */
    private void getOrderData() {
        ((OrderDealFragment) getParentFragment()).getData(this);
    }

    /**
     * Only swaps the reference; the buttons and totalPrice are not rebuilt here.
     */
    @Override
    protected void cheangeData(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    /**
     * Every child result reloads the order, whatever the request or result code.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        getOrderData();
    }
}
