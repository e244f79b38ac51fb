/*
 * Shows one inspection task of an order and lets the servicer handle it: accept it remotely,
 * visit, assign, sign in, fill in check items and finish. newInstance packs the task id, company
 * id and serialized order detail into the arguments, and initData binds that detail straight away
 * without a network call. bindOrderDetail calls refreshDealView first, which sets dealMode and the
 * bottom buttons from task state and permissions, and dealMode then decides whether the check
 * items are read-only or editable. Saved checks, child-screen results and address edits reload the
 * detail through presenter.loadOrderDetail. Child screens open inside the parent
 * InspectionContainerFragment. currentCheck is shared by the item callbacks, photo uploads and
 * image deletion.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerItemAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.inspection.InspectionTaskModel;
import com.soltezo.fix.server.network.api.ApiClient;
import com.soltezo.fix.server.network.api.OrderApi;
import com.soltezo.fix.server.presenter.inspection.InspectionTaskPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AssignFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.NextFragment;
import com.soltezo.fix.server.ui.fragment.common.PartAddFragment;
import com.soltezo.fix.server.ui.fragment.common.PartEditFragment;
import com.soltezo.fix.server.ui.fragment.common.ReportTaskFragment;
import com.soltezo.fix.server.ui.fragment.common.ShowMapFragment;
import com.soltezo.fix.server.ui.fragment.common.SignMapFragment_v205;
import com.soltezo.fix.server.ui.fragment.common.VisitFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ReportOrderForOtherFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog.CommonDialogBuilder;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog.ConfirmDialogListener;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog.DialogMode;
import com.soltezo.fix.server.ui.view.dialog.NavigationDialog;
import com.soltezo.fix.server.ui.view.inspection.InspectionEventListener;
import com.soltezo.fix.server.ui.view.inspection.InspectionItemListener;
import com.soltezo.fix.server.ui.view.inspection.InspectionView;
import com.soltezo.fix.server.ui.view.inspection.InspectionViewConfig;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.PhotoInfo;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.FileUploader;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.NavigationUtils;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;

import rx.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡检任务处理页面.
 */

public class InspectionTaskDeal2 extends BaseMvpFragment<InspectionTaskPresenter, InspectionTaskModel> implements OrderDealContract.InspectionTaskView {
    /**
     * 任务id的键
     */
    public static final String KEY_TASK_ID = "InspectionTaskDeal";
    /**
     * 对方企业id的键
     */
    public static final String KEY_CID = "InspectionTaskDeal_KEY_CID";
    /**
     * 订单详情的键
     */
    public static final String KEY_BEAN = "InspectionTaskDeal_KEY_BEAN";


    //////////////////////////////////////////////////////////////////////
    /**
     * 当前任务id
     */
    private String taskId;
    /**
     * 用户对方企业id
     */
    private String companyId;
    /**
     * Last bound order detail. bindOrderDetail replaces its company id with the servicer company
     * id before storing it, so every getCompanyId call here, in permission checks and request
     * maps, uses the servicer side rather than the task's company_id kept in companyId.
     */
    private OrderDetailBean orderDetail;
    /**
     * 任务处理模块辅助类
     */
    private AttachmentManager dealHelper;
    /**
     * 公司方
     */
    @BindView(R.id.f_inspection_task_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    /**
     * 任务描述信息
     */
    @BindView(R.id.f_inspection_task_deal_describe_info)
    DescribeView describeView;
    /**
     * 维修方信息
     */
    @BindView(R.id.f_inspection_task_deal_repair_company_info)
    RepairCompanyInfo repairCompanyInfo;
    /**
     * 任务巡检区域
     */
    @BindView(R.id.f_inspection_task_deal_inspection)
    InspectionView inspectionView;

    /**
     * Device list, limited to one device by setMax(1) in bindOrderDetail and registered with the
     * attachment helper; add and delete go through the helper's listener.
     */
    @BindView(R.id.f_inspection_task_deal_device)
    DeviceView deviceView;
    /**
     * Its image, video and audio list views are registered with the attachment helper, and the
     * view itself is passed to the parent's media preview as the image or video source.
     */
    @BindView(R.id.f_inspection_order_deal_describe_mediaview)
    MediaView mediaView;
    /**
     * Parts list, registered with the attachment helper; tapping a part opens PartEditFragment and
     * deleting one goes to presenter.deletePart.
     */
    @BindView(R.id.f_inspection_task_deal_parts)
    PartsView partsView;
    /**
     * Cost list, registered with the attachment helper; its delete request also sends the company
     * id and the user id.
     */
    @BindView(R.id.f_inspection_task_deal_cost)
    CostView costView;
    /**
     * Remark list, registered with the attachment helper; new remarks are added in
     * AddRemarkFragment and deletions go through presenter.deleteRemark.
     */
    @BindView(R.id.f_inspection_task_deal_remark)
    RemarkView remarkView;

    /**
     * 底部按钮
     */
    @BindView(R.id.f_inspection_task_btn_ly)
    LinearLayout btnLy;
    /**
     * Row holding the remote, visit and assign buttons; refreshDealView hides it when none of the
     * three is permitted or when the task state does not allow dealing.
     */
    @BindView(R.id.f_inspection_task_deal_ly)
    LinearLayout dealLy;
    /**
     * 远程维修
     */
    @BindView(R.id.f_inspection_task_deal_yc)
    LinearLayout yc;
    /**
     * 上门按钮
     */
    @BindView(R.id.f_inspection_task_deal_sm)
    LinearLayout sm;
    /**
     * 指派
     */
    @BindView(R.id.f_inspection_task_deal_zp)
    LinearLayout zp;
    @BindView(R.id.f_inspection_task_right_btn)
    TextView right;

    /**
     * 附加信息
     */
    @BindView(R.id.f_inspection_task_add_info)
    AddInfoView addInfoView;

    /**
     * 底部左侧按钮
     */
    @BindView(R.id.f_inspection_task_left_btn)
    TextView left;

    /**
     * 处理模式 0 处理 1 完成
     */
    private int dealMode = 0;
    /**
     * 导航选择弹框
     */
    private NavigationDialog navDialog;
    /**
     * 三点 选择
     */
    private ActionPopupWindow popupMenu;

    /**
     * Check item being worked on. Each inspection item callback sets it before saving, picking
     * photos or previewing, so upload results and pager deletions that arrive later go to that
     * item. It is null until the first callback.
     */
    private PollingCheckBean currentCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.f_inspection_task_deal;
    }


    /**
     * Connects the presenter to this view and the model, so that presenter requests such as
     * loadOrderDetail and submitPollingCheck can report back through the contract methods below.
     */
    @Override
    public void attachPresenter() {
        presenter.attachView(this, model);
    }

    /**
     * Needs a non-null order task. The task's id and company_id go into the arguments and are used
     * for every reload; the whole bean is stored as Serializable so that initData can bind without
     * a network call.
     */
    public static InspectionTaskDeal2 newInstance(OrderDetailBean orderDetailBean) {
        InspectionTaskDeal2 fragment = new InspectionTaskDeal2();
        Bundle args = new Bundle();
        args.putString(KEY_TASK_ID, orderDetailBean.getOrder_task().getId());
        args.putString(KEY_CID, orderDetailBean.getOrder_task().getCompany_id());
        args.putSerializable(KEY_BEAN, orderDetailBean);
        // The title is set on the field directly, and the fragment does not read it from the
        // arguments.
        fragment.pageTitle = "处理";
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the visit, remote, assign and right buttons. Each button first checks a
     * company-level permission code, and the same code gates that button's visibility in
     * refreshDealView.
     */
    @OnClick(value = {R.id.f_inspection_task_deal_sm, R.id.f_inspection_task_deal_yc,
            R.id.f_inspection_task_deal_zp, R.id.f_inspection_task_right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_inspection_task_deal_sm://上门
                // Without permission code 551 the user only gets a forced dialog with a single
                // confirm button that closes it, and the visit flow does not start.
                if (!App.getPermission().hasCompanyPermission(orderDetail.getCompanyId(), 551)) {
                    CommonDialogBuilder builder = new CommonDialogBuilder(activity);
                    builder.setTitle("您没有该订单处理权限");
                    builder.setCancelVisible(false);
                    builder.setConfirmText("我知道了");
                    builder.setMode(DialogMode.FORCE);
                    builder.setListener(new ConfirmDialogListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog, View view) {
                            super.onConfirm(dialog, view);
                            dialog.dismiss();
                        }
                    });
                    currentDialog = builder.build();
                    currentDialog.show();
                } else {
                    // If a visit is required for this order type and company, VisitFragment opens;
                    // otherwise the visit is confirmed at once through submitFinish, which leaves
                    // the page on success.
                    if (App.getPermission().isVisitRequired(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId())) {
                        startInParent(VisitFragment.newInstance(orderDetail));
                    } else {
                        submitFinish();
                    }
                }
                break;
            case R.id.f_inspection_task_deal_yc://远程
                if (!App.getPermission().hasCompanyPermission(orderDetail.getCompanyId(), 550)) {
                    CommonDialogBuilder builder = new CommonDialogBuilder(activity);
                    builder.setTitle("您没有该订单处理权限");
                    builder.setCancelVisible(false);
                    builder.setConfirmText("我知道了");
                    builder.setMode(DialogMode.FORCE);
                    builder.setListener(new ConfirmDialogListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog, View view) {
                            super.onConfirm(dialog, view);
                            dialog.dismiss();
                        }
                    });
                    currentDialog = builder.build();
                    currentDialog.show();
                } else {
                    // validate returns -1 when all registered attachment views pass. Any other
                    // value is an index that getErrorMessage turns into the message to show.
                    int index = dealHelper.validate();
                    // index == -1 验证正常
                    if (index == -1) {
                        CommonDialogBuilder builder = new CommonDialogBuilder(activity);
                        // The remote dialog's body is inflated from dv_remote; its confirm handler
                        // sends the request and leaves the dialog open.
                        View view = View.inflate(activity, R.layout.dv_remote, null);
                        builder.setTitle("远程维修").setContentView(view).setCancelText("取消").setConfirmText("确认").setListener(new ConfirmDialogListener() {
                            @Override
                            public void onCancel(ConfirmDialog dialog, View view) {
                                super.onCancel(dialog, view);
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(ConfirmDialog dialog, View view) {
                                super.onConfirm(dialog, view);

                                // Request body for the remote repair. The service and task ids are
                                // added only when those parts of the detail are present, so a
                                // missing part leaves its key out instead of failing.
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

                                // Sent under the order id. What happens next depends on the
                                // presenter's response callbacks, such as onNextStep.
                                presenter.remoteRepair(orderDetail.getOrder().getId(), map);

                            }
                        });
                        currentDialog = builder.build();
                        currentDialog.show();
                    } else {
                        // 验证失败弹框提示
                        String s = dealHelper.getErrorMessage(index);
                        // An empty error message shows nothing, so a failed validation without
                        // text gives no feedback.
                        if (!TextUtils.isEmpty(s)) {
                            showMessage(s);
                        }
                    }
                }
                break;
            case R.id.f_inspection_task_deal_zp://指派
                if (!App.getPermission().hasCompanyPermission(orderDetail.getCompanyId(), 553)) {
                    CommonDialogBuilder builder = new CommonDialogBuilder(activity);
                    builder.setTitle("您没有该订单处理权限");
                    builder.setCancelVisible(false);
                    builder.setConfirmText("我知道了");
                    builder.setMode(DialogMode.FORCE);
                    builder.setListener(new ConfirmDialogListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog, View view) {
                            super.onConfirm(dialog, view);
                            dialog.dismiss();
                        }
                    });
                    currentDialog = builder.build();
                    currentDialog.show();
                } else {
                    // Opens assignment in TASK mode with the current detail, inside the parent's
                    // stack.
                    startInParent(AssignFragment.newInstance(AssignFragment.AssignType.TASK, orderDetail));
                }
                break;
            case R.id.f_inspection_task_right_btn://完成
                // Acts only while some check item is unfinished. If the attachments validate, the
                // user is told to fill in and save every item; otherwise the validation error is
                // shown.
                if (!inspectionView.isAllChecked()) {
                    int index = dealHelper.validate();
                    // index == -1 验证正常
                    if (index == -1) {
                        showUnfinishedDialog();
                    } else {
                        // 验证失败弹框提示
                        String s = dealHelper.getErrorMessage(index);
                        if (!TextUtils.isEmpty(s)) {
                            showMessage(s);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a non-cancelable forced dialog with one "got it" button that tells the user to save
     * every check item before confirming completion.
     */
    private void showUnfinishedDialog() {
        CommonDialogBuilder builder = new CommonDialogBuilder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dv_text, null);

        TextView dv_text = (TextView) view.findViewById(R.id.dv_text);
        SpannableStringBuilder builder1 = new SpannableStringBuilder("请填写并保存所有的检查项后，再确认服务完成");

        // The span runs from 0 to the length of the same literal, so it covers the whole message;
        // 0xFF333333 is an opaque ARGB dark grey.
        builder1.setSpan(new ForegroundColorSpan(0xFF333333), 0, "请填写并保存所有的检查项后，再确认服务完成".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size of 15 with dip=true is in density-independent pixels, so the text scales with
        // screen density.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        builder1.setSpan(absoluteSizeSpan, 0, "请填写并保存所有的检查项后，再确认服务完成".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        dv_text.setText(builder1);

        builder.setContentView(view);
        // Turning off cancel-on-outside and hiding the cancel button leaves confirm as the only
        // way to close the dialog.
        builder.setCancelable(false);
        builder.setCancelVisible(false);
        builder.setConfirmText("我知道了");
        builder.setMode(DialogMode.FORCE);
        builder.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog, View view) {
                super.onCancel(dialog, view);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog, View view) {
                super.onConfirm(dialog, view);
                dialog.dismiss();
            }
        });
        currentDialog = builder.build();
        currentDialog.show();
    }

    /**
     * Confirms the visit directly, without VisitFragment. It requires a non-null order task
     * because its id is read without a check; errors go to handleError.
     */
    private void submitFinish() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", orderDetail.getCompanyId());

        map.put("order_task_id", orderDetail.getOrder_task().getId());

        OrderApi.confirmVisit(orderDetail.getOrder().getId(), map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Only response type 0 acts, by leaving the page through onBackPressed; any other
                // type changes nothing.
                switch (netReturnBean.getType()) {
                    case 0:
                        activity.onBackPressed();
                        break;
                }
            }
        });
    }

    /**
     * Hides this fragment's own toolbar because the parent's toolbar carries the menu, then binds
     * the detail passed in the arguments.
     */
    @Override
    protected void initData() {
        toolbar.setVisibility(View.GONE);
        taskId = getArguments().getString(KEY_TASK_ID);
        companyId = getArguments().getString(KEY_CID);
        OrderDetailBean orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        bindOrderDetail(orderDetailBean);
    }


    /**
     * Reads the ids from the arguments again. getInt returns 0 when the key is absent, so a reload
     * happens only when 100 has been placed in this fragment's arguments under that key.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        taskId = getArguments().getString(KEY_TASK_ID);
        companyId = getArguments().getString(KEY_CID);

        int request_code = getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean");
        if (request_code == 100) {
            presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
        }
    }

    /**
     * 控制用户是否有处理权限
     */
    private void refreshDealView() {
        // Without general deal permission, a forced dialog leaves the page on confirm, and both
        // button rows are hidden so nothing can be acted on in the meantime.
        if (!App.getPermission().canDealOrder(orderDetail.getCompanyId())) {
            CommonDialogBuilder builder = new CommonDialogBuilder(activity);
            builder.setTitle("您没有该订单处理权限");
            builder.setCancelVisible(false);
            builder.setConfirmText("我知道了");
            builder.setMode(DialogMode.FORCE);
            builder.setListener(new ConfirmDialogListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog, View view) {
                    super.onConfirm(dialog, view);
                    dialog.dismiss();
                    // Dismisses first, then navigates back, so the dialog does not outlive the
                    // page.
                    activity.onBackPressed();
                }
            });
            currentDialog = builder.build();
            currentDialog.show();
            dealLy.setVisibility(View.GONE);
            btnLy.setVisibility(View.GONE);
        } else {

            /*
             * 远程维修权限
             */
            int yc_enabled = 0;
            // Order-level permission check by order type and company. The 0/1 flags record which
            // of the three buttons are shown, so the row can be hidden when all three are off.
            if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 550)) {
                yc_enabled = 1;
                yc.setVisibility(View.VISIBLE);

            } else {
                yc.setVisibility(View.GONE);

            }
            /*
             * 上门维修权限
             */
            int sm_enabled = 0;
            if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 551)) {
                sm_enabled = 1;
                sm.setVisibility(View.VISIBLE);
            } else {
                sm.setVisibility(View.GONE);
            }

            /*
             * 指派权限
             */
            int zp_enabled = 0;
            if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 553)) {
                zp_enabled = 1;
                zp.setVisibility(View.VISIBLE);
            } else {
                zp.setVisibility(View.GONE);
            }

            // If none of remote, visit or assign is permitted, the whole row is hidden whatever
            // the state.
            if (yc_enabled == 0 && sm_enabled == 0 && zp_enabled == 0) {
                dealLy.setVisibility(View.GONE);
            }

            // parseState maps the task state string to a number. The switch below sets dealMode
            // and the button rows from that number, and bindOrderDetail reads dealMode afterwards.
            int state = OrderStateUtils.parseState(orderDetail.getOrder_task().getState());

            switch (state) {
                // States 3 and 5 keep the visibility set above and leave dealMode at its previous
                // value, which is 0 on a first bind.
                case 3:
                case 5:
                    break;
                case 1:
                    // State 1 is read-only (dealMode 0). The deal row shows if at least one action
                    // is permitted, and the bottom row stays hidden.
                    dealMode = 0;
                    if (yc_enabled == 0 && sm_enabled == 0 && zp_enabled == 0) {
                        dealLy.setVisibility(View.GONE);
                    } else {
                        dealLy.setVisibility(View.VISIBLE);
                    }
                    btnLy.setVisibility(View.GONE);
                    break;
                case 2:
                    // State 2 makes the items editable. If sign-in is required, the right button
                    // opens the sign-in map for a result; otherwise it becomes the finish button.
                    dealMode = 1;
                    if (App.getPermission().isSignRequired(orderDetail.getCompanyId(), orderDetail.getOrder().getOrder_type())) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                        right.setVisibility(View.VISIBLE);
                        right.setText("签到");
                        right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opened with request code 0; onFragmentResult reloads the detail
                                // whenever the returned result code is 0.
                                startForResultInParent(SignMapFragment_v205.newInstance(orderDetail), 0);
                            }
                        });
                    } else {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                        right.setVisibility(View.VISIBLE);
                        right.setText("服务完成");
                        right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 服务完成按钮
                                int index = dealHelper.validate();
                                // index == -1 验证正常
                                if (index == -1) {
                                    // Attachments are validated first, then check completion. Only
                                    // a fully checked task reaches FinishFragment: deal_type 2
                                    // opens the visit variant, and any other value opens the plain
                                    // inspection variant.
                                    if (!inspectionView.isAllChecked()) {
                                        showUnfinishedDialog();
                                    } else if (orderDetail.getOrder_task().getDeal_type() == 2) {
                                        startInParent(FinishFragment.newInstance(FinishFragment.FinishType.INSPECTION_TASK_VISIT, orderDetail));
                                    } else {
                                        startInParent(FinishFragment.newInstance(FinishFragment.FinishType.INSPECTION_TASK, orderDetail));
                                    }
                                } else {
                                    // 验证失败弹框提示
                                    String s = dealHelper.getErrorMessage(index);
                                    if (!TextUtils.isEmpty(s)) {
                                        showMessage(s);
                                    }
                                }

                            }
                        });
                    }

                    break;
                case 4:
                    // State 4 works like the finish branch of state 2, without the sign-in choice
                    // and always with the plain inspection finish type.
                    dealMode = 1;
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.VISIBLE);
                    right.setVisibility(View.VISIBLE);
                    right.setText("服务完成");
                    right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 完成按钮
                            int index = dealHelper.validate();
                            // index == -1 验证正常
                            if (index == -1) {
                                if (!inspectionView.isAllChecked()) {
                                    showUnfinishedDialog();
                                } else {
                                    startInParent(FinishFragment.newInstance(FinishFragment.FinishType.INSPECTION_TASK, orderDetail));
                                }

                            } else {
                                // 验证失败弹框提示
                                String s = dealHelper.getErrorMessage(index);
                                if (!TextUtils.isEmpty(s)) {
                                    showMessage(s);
                                }
                            }


                        }
                    });

                    break;
                default:
                    // Any other state is read-only, with both rows hidden.
                    dealMode = 0;
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.GONE);
                    break;

            }
            // For states up to 5, including any unlisted value below 1, the parent toolbar gets a
            // single "more" menu if permission 540 is present. It is cleared first, so repeated
            // binds do not stack icons.
            if (state <= 5) {
                if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 540)) {
                    ((InspectionContainerFragment) getParentFragment()).toolbar.clearMenu();
                    ((InspectionContainerFragment) getParentFragment()).toolbar.addMenu(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                        @Override
                        public void onMenuClick(View v) {
                            // The menu has one entry, report task, with id 0. popupMenu is kept in
                            // a field so the item click can dismiss it before opening
                            // ReportTaskFragment.
                            List<MenuBean> menuBeanList = new ArrayList<>();
                            menuBeanList.add(new MenuBean("上报任务", 0));
                            popupMenu = new ActionPopupWindow(activity, menuBeanList, new BaseListAdapter.MenuItemClickListener() {
                                @Override
                                public void onMenuItemClick(View view, int position, Object object, List data) {
                                    popupMenu.dismiss();
                                    switch (((MenuBean) object).getId()) {
                                        case 0://上报任务
                                            startInParent(ReportTaskFragment.newInstance(orderDetail));
                                            break;
                                    }
                                }
                            });
                            popupMenu.show(v);
                        }
                    });
                }
            }
        }
    }


    /**
     * Each selected file is uploaded separately with the given token and prefix. Each successful
     * upload appends the remote name and local file to currentCheck's image list and redraws that
     * item; the check is saved to the server later, on save.
     */
    @Override
    protected void onPhotoSelected(int requestCode, List<File> image, Uri uri, List<Bitmap> photo, String uptoken, String prekey) {
        super.onPhotoSelected(requestCode, image, uri, photo, uptoken, prekey);
        if (image != null && image.size() > 0) {
            for (int i = 0; i < image.size(); i++) {
                // Copies the loop index into a final local so the callback can find the local file
                // that matches this upload.
                final int index = i;
                FileUploader.upload(image.get(i), uptoken, prekey, new FileUploader.OnUploadResultListener() {
                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onSuccess(String netFileName) {
                        if (netFileName != null) {
                            PollingCheckBean.ImageListBean imageListBean = new PollingCheckBean.ImageListBean();
                            imageListBean.setmIconFilePath(image.get(index));
                            imageListBean.setPath(netFileName);

                            // Creates the image list on first use, so an item with no images can
                            // take its first upload.
                            if (currentCheck.getImage_list() == null) {
                                ArrayList<PollingCheckBean.ImageListBean> list = new ArrayList<>();
                                currentCheck.setImage_list(list);
                            }
                            currentCheck.getImage_list().add(imageListBean);
                            inspectionView.setEdit(currentCheck);
                        }
                    }
                });
            }
        }
    }

    /**
     * The three helpers cast getParentFragment to InspectionContainerFragment, so this page must
     * be hosted as its child. startChild pushes the new page onto the parent's stack.
     */
    private void startInParent(me.yokeyword.fragmentation.SupportFragment fragment) {
        ((InspectionContainerFragment) getParentFragment()).startChild(fragment);
    }

    /**
     * Uses replaceChild rather than startChild; onNextStep uses it to swap this page for the
     * next-step screen.
     */
    private void replaceInParent(me.yokeyword.fragmentation.SupportFragment fragment) {
        ((InspectionContainerFragment) getParentFragment()).replaceChild(fragment);
    }

    /**
     * Starts a child for a result. The request code is passed through, but onFragmentResult here
     * reloads based only on the result code.
     */
    private void startForResultInParent(me.yokeyword.fragmentation.SupportFragment fragment, int code) {
        ((InspectionContainerFragment) getParentFragment()).startChildForResult(fragment, code);
    }


    /**
     * Binds a full detail; it needs non-null order, order service and order task. The order of
     * steps matters: refreshDealView must set dealMode before the inspection section reads it at
     * the end.
     */
    @Override
    public void bindOrderDetail(OrderDetailBean order) {
        // The company id becomes the servicer company id, so permissions and request maps act for
        // the servicing company.
        order.setCompanyId(order.getOrder_service().getServicer_company_id());
        orderDetail = order;

        // The click listeners it installs read dealHelper only when clicked, and by then the
        // helper has been built further down in this method.
        refreshDealView();
        navDialog = new NavigationDialog(activity);
        // Final copy for the anonymous listeners below. They keep this bound instance even after a
        // later bind replaces orderDetail.
        final OrderDetailBean bean = order;
        // 任务辅助类
        final String address = order.getOrder().getAddress();
        // Helper for the deal-inspection-task page type, built from the order type and the
        // servicer company id; validate, refresh and setEditable later act on the views registered
        // with it.
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, order.getOrder().getOrder_type(), 0, Constants.OrderFragmentType.DEAL_INSPECTION_TASK, order.getOrder_service().getServicer_company_id());
        // Allows at most one device on the task.
        deviceView.setMax(1);

        // Views the helper manages. Validation and edit mode apply to each of them.
        List<ChoosableView> choosableViews = new ArrayList<ChoosableView>();
        choosableViews.add(mediaView.getImageListView());
        choosableViews.add(mediaView.getVideoListView());
        choosableViews.add(mediaView.getAudioListView());
        choosableViews.add(deviceView);
        choosableViews.add(partsView);
        choosableViews.add(costView);
        choosableViews.add(remarkView);


        // Routes each attachment action either to a child screen opened for a result or to a
        // presenter delete request carrying the item id.
        builder.setViews(choosableViews).setOrder(bean).setAddInfoView(addInfoView).setListener(new MediaActionListener() {

            @Override
            public void onAddDevice(List<DeviceBean> list) {
                // Opens device selection with the current list and request code 0; a result code
                // of 0 triggers a reload.
                startForResultInParent(AddDeviceFragment.newInstance(bean, list, 1), 0);
            }

            @Override
            public void onDeviceDelete(DeviceBean device, int position) {
                // Delete request: the item id, plus the service and task ids only when those parts
                // exist; it is sent under the order id.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(device.getId()));

                if (bean.getOrder_service() != null) {
                    map.put("order_service_id", bean.getOrder_service().getId());
                }
                if (bean.getOrder_task() != null) {
                    map.put("order_task_id", bean.getOrder_task().getId());
                }

                presenter.deleteDevice(bean.getOrder().getId(), map);
            }

            @Override
            public void onDeviceClick(DeviceBean device) {
                ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                // Base type 1 opens the confirmed-info page for this device.
                confirmCompanyBean.setBasetype(1);
                confirmCompanyBean.setDevice(device);

                startInParent(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
            }

            @Override
            public void onPartDelete(PartBean part, int pos) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(part.getId()));

                if (bean.getOrder_service() != null) {
                    map.put("order_service_id", bean.getOrder_service().getId());
                }
                if (bean.getOrder_task() != null) {
                    map.put("order_task_id", bean.getOrder_task().getId());
                }

                presenter.deletePart(bean.getOrder().getId(), map);
            }

            @Override
            public void onPartClick(PartBean part) {
                List<PartBean> list = new ArrayList<PartBean>();
                list.add(part);
                // Edits the single tapped part, wrapped in a one-element list, with request code
                // 100.
                startForResultInParent(PartEditFragment.newInstance(PartEditFragment.EditType.EDIT_ORDER, list, bean), 100);
            }

            @Override
            public void onAddPart(List<PartBean> list) {
                // Passes the order's current part count, or 0 when the list is null or empty. For
                // example, three existing parts give 3 and a null list gives 0.
                if (bean.getOrder().getParts_list() != null && bean.getOrder().getParts_list().size() > 0) {
                    startForResultInParent(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_TASK_POLLING, bean, bean.getOrder().getParts_list().size()), 0);
                } else {
                    startForResultInParent(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_TASK_POLLING, bean, 0), 0);
                }
            }

            @Override
            public void onAddRemark(List<RemarkBean> list) {
                // Opens remark entry with the current detail and request code 0.
                startForResultInParent(AddRemarkFragment.newInstance(23, bean), 0);
            }

            @Override
            public void onRemarkDelete(RemarkBean remark, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(remark.getId()));

                if (bean.getOrder_service() != null) {
                    map.put("order_service_id", bean.getOrder_service().getId());
                }
                if (bean.getOrder_task() != null) {
                    map.put("order_task_id", bean.getOrder_task().getId());
                }

                presenter.deleteRemark(bean.getOrder().getId(), map);
            }

            @Override
            public void onAddCost(List<CostBean> list) {
                startForResultInParent(CostFragment.newInstance(bean, 0), 0);
            }

            @Override
            public void onCostDelete(CostBean cost, int position) {
                // Unlike the other deletes, a cost deletion also sends the company id and the
                // current user id.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(cost.getId()));
                map.put("company_id", bean.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));
                if (bean.getOrder_service() != null) {
                    map.put("order_service_id", bean.getOrder_service().getId());
                }
                if (bean.getOrder_task() != null) {
                    map.put("order_task_id", bean.getOrder_task().getId());
                }

                presenter.deleteCost(bean.getOrder().getId(), map);
            }

            // The preview is shown in the parent, using the tapped position and mediaView as the
            // image source.
            @Override
            public void onImageClick(View view, int position, int pos, MediaBean mediabean, List imgUrls, boolean isOrderMedia) {
                ((InspectionContainerFragment) getParentFragment()).mediaPreview.show(view, pos, MediaBean.TYPE.IMAGE, mediaView);
            }

            @Override
            public void onVideoClick(View view, int position, int pos, MediaBean mediabean, List imgUrls, boolean isOrderMedia) {
                ((InspectionContainerFragment) getParentFragment()).mediaPreview.show(view, pos, MediaBean.TYPE.VIDEO, mediaView);
            }


            @Override
            public void onReport() {
                // Opens reporting on behalf of another party with this order.
                startInParent(ReportOrderForOtherFragment.newInstance(bean));
            }
        });
        // Built only after the views, order, add-info view and listener are set, so the helper
        // receives all of them.
        dealHelper = builder.build();
        // 绑定公司方信息
        companyInfoView.setStar(order.getOrder_service().getIs_vip());
        // The company card shows the order's top title, the contact name and both numbers; the
        // right arrow is hidden.
        companyInfoView.setCompanyName(order.getTop_title());
        companyInfoView.setExpedited(order.getOrder_service().getExpedited());
        companyInfoView.setUserName(order.getOrder().getName());
        companyInfoView.setMobile(order.getOrder().getMobile());
        companyInfoView.setPhone(order.getOrder().getPhone_num());
        companyInfoView.setRightArrShow(false);


        // The displayed address is the formatted region followed by the street address. Navigation
        // and the edit dialog use the raw street address without the region.
        String add = com.soltezo.fix.server.utils.AddressUtils.formatRegion(order.getOrder().getProvince_name(), order.getOrder().getCity_name(), order.getOrder().getDistrict_name(), false) + order.getOrder().getAddress(); // 带省市区


        // Position 0 closes the dialog, positions 1 and 2 navigate at once, and position 3
        // navigates only if checkNavigationAvailable allows it; any other position does nothing.
        navDialog.setOnNavItemClickListener(new NavigationDialog.OnNavItemClickListener() {
            @Override
            public void onNavItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        navDialog.dismiss();
                        break;
                    case 1:
                    case 2:
                        NavigationUtils.navigate(position, InspectionTaskDeal2.this, address, bean.getOrder().getLatitude(), bean.getOrder().getLongitude());

                        break;
                    case 3:
                        if (checkNavigationAvailable()) {
                            NavigationUtils.navigate(position, InspectionTaskDeal2.this, address, bean.getOrder().getLatitude(), bean.getOrder().getLongitude());
                        }

                        break;
                }
            }
        });

        companyInfoView.setAddress(add);
        // The edit dialog is prefilled with the raw address. Type 0 closes it, shows a toast and
        // reloads; type 1 shows the server message and keeps the dialog open for another try.
        companyInfoView.setAddressEditable(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentDialog = DialogUtils.createInputDialog(activity, "修改地址", "保存", "请输入新的地址", address, new ConfirmDialog.InputDialogListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog, View view, String text) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(ConfirmDialog dialog, View view, String text) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(activity));
                        map.put("user_name", UserUtils.getUserName(activity));
                        map.put("company_id", bean.getCompanyId());
                        map.put("order_id", bean.getOrder().getId());
                        map.put("address", text);

                        ApiClient.modify("ORDER_ADDRESS", map).subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0:
                                        dialog.dismiss();
                                        showToast("保存成功");
                                        // The reload uses the task and company ids from the
                                        // arguments, not the servicer company id.
                                        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
                                        break;
                                    case 1:
                                        showToast(netReturnBean.getCodemsg());
                                        break;
                                }
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                            }
                        });
                    }
                });
                currentDialog.show();
            }
        });


        // deal_type 2 calls setButtonVisible(true, true); any other value calls
        // setButtonVisible(false, true) and also passes the order to the card.
        if (order.getOrder_task().getDeal_type() == 2) {
            companyInfoView.setButtonVisible(true, true);
        } else {
            companyInfoView.setButtonVisible(false, true);
            companyInfoView.setOrder(order);


        }

        companyInfoView.setOnNaviClick(new OrderDealCompanyInfoView.OnNaviClickListener() {
            @Override
            public void onNaviClick() {
                navDialog.show();
                // Location validity is set right after showing, from the order's coordinates, so
                // the dialog reflects the current order each time it opens.
                navDialog.setLocationValid(NavigationUtils.isLocationValid(bean.getOrder().getLatitude(), bean.getOrder().getLongitude()));
            }
        });
        companyInfoView.setVisibility(View.VISIBLE);
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCallListener() {
            @Override
            public void onCompanyCall(String number) {
                callPhone(number);
            }

            @Override
            public void onUserCall(String number) {
                callPhone(number);
            }
        });

        companyInfoView.setOnMapClick(new OrderDealCompanyInfoView.OnMapClickListener() {
            @Override
            public void onMapClick() {
                // Shows the order's stored coordinates on a map page.
                startInParent(ShowMapFragment.newInstance(bean.getOrder().getLatitude(), bean.getOrder().getLongitude()));
            }
        });

        // 绑定描述信息
        describeView.setPicVisibility(8, true);
        // The description card shows the order number and trouble description, with no pictures
        // and no divider.
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(order.getOrder().getOrder_num());
        describeView.setOrderDescribe(order.getOrder().getTrouble_describle());
        describeView.setOrderPic((List) null);
        describeView.setLine(false);
        describeView.setVisibility(View.VISIBLE);


        // 绑定维修方信息

        repairCompanyInfo.setTitle("维修方");
        repairCompanyInfo.setLine(false);
        repairCompanyInfo.setCallPhone(new RepairCompanyInfo.OnRepairCallListener() {
            @Override
            public void onRepairCall(String tel) {
                // An empty number shows a toast instead of opening the dialer.
                if (TextUtils.isEmpty(tel)) {
                    showToastRes(R.string.no_phone_number);
                } else {
                    callPhone(tel);
                }
            }
        });
        // The servicer company name and dispatcher go on the repair card; engineers are added only
        // when a work user list exists.
        repairCompanyInfo.setCompanyName(order.getOrder_service().getServicer_company_name());
        repairCompanyInfo.setServerTitle("派单客服");
        repairCompanyInfo.setServer(order.getOrder_service().getServicer_user_name(), order.getOrder_service().getServicer_user_mobile());
        //巡检工程师
        if (order.getOrder_service() != null && order.getOrder_service().getWork_user_list() != null) {
            repairCompanyInfo.setWorkUsers("巡检工程师", order.getOrder_service().getWork_user_list());
        }


        // Reset before filling again, so a reload after a save does not duplicate items.
        inspectionView.reset();
        // Read-only mode: helper views are not editable and events are shown in display mode TWO
        // without item callbacks.
        if (dealMode == 0) {
            dealHelper.setEditable(false);
            inspectionView.setData(order.getOrder_check_event(), InspectionViewConfig.InspectionDisplayMode.TWO);
        } else {
            dealHelper.setEditable(true);
            // Copies the order's upload token onto every event so editable items carry the token
            // for their uploads.
            for (CheckEventBean eb : order.getOrder_check_event()) {
                eb.setUptoken(order.getUptoken());
            }

            inspectionView.setEditData(order.getOrder_check_event(), new InspectionItemListener.Callback() {
                @Override
                public void onSaveCheck(View view, PollingCheckBean check, CheckEventBean event, int pos, String desc, String selectedValue) {
                    // Remembers the item, then saves it. presenter.submitPollingCheck reports back
                    // through onPollingChecked, which reloads.
                    currentCheck = check;
                    savePollingCheck(check, event, pos, desc, selectedValue);
                }

                @Override
                public void onUploadRequested(View view, PollingCheckBean check) {
                    currentCheck = check;
                    // Picks photos with the order's token and prefix; the files come back through
                    // onPhotoSelected and are attached to currentCheck.
                    pickPhoto(bean.getUptoken().getUptoken(), bean.getUptoken().getPrekey());
                }

                @Override
                public void onPhotoPreview(AdapterView<?> parent, View view, int position, long id, PollingCheckBean check, CheckEventBean event) {
                    currentCheck = check;
                    // Passes the tapped adapter's data and the tapped cell's photo info to the
                    // parent's image pager, which then opens over this page.
                    List<CustomerIten> customerIten = ((CustomerItemAdapter) parent.getAdapter()).getData();
                    PhotoInfo photoInfo = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                    ((InspectionContainerFragment) getParentFragment()).imageViewPager.setImages(view, position, customerIten, photoInfo);
                    ((InspectionContainerFragment) getParentFragment()).imageViewPager.show();
                }
            }, new InspectionEventListener.Callback() {

                @Override
                public void onEventClick(View view, CheckEventBean event) {
                    // Opens the check event screen with request code 0; a result code of 0 reloads
                    // the detail.
                    startForResultInParent(InspectionCheckFragment.newInstance(bean, event), 0);
                }
            });
        }
        inspectionView.setOnFinish(new InspectionView.OnFinishListener() {

            @Override
            public void onFinish() {

            }
        });

        // Made visible only after it is filled, in both modes.
        inspectionView.setVisibility(View.VISIBLE);


        ((InspectionContainerFragment) getParentFragment()).imageViewPager.setOnDeleteClick(new ImageViewPager.OnImageDeleteListener() {
            @Override
            public void onImageDelete(int position) {
                // Removes the image at the pager position from the item's local list and redraws
                // the item. The server sees the change only when the item is saved again and its
                // image paths are joined.
                currentCheck.getImage_list().remove(position);
                inspectionView.setEdit(currentCheck);
            }
        });

    }

    /**
     * Builds the save request for one check item. state carries the pos value from the item
     * callback, and value, text and images are added only when non-empty; it is sent under the
     * order service id.
     */
    private void savePollingCheck(PollingCheckBean pollingCheckBean, CheckEventBean eventBean, int pos, String desc, String selectedValue) {
        Map<String, String> map = new HashMap<>();
        map.put("polling_check_id", pollingCheckBean.getId());
        map.put("event_check_id", eventBean.getId());
        map.put("company_id", orderDetail.getCompanyId());
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("state", String.valueOf(pos));
        if (!TextUtils.isEmpty(selectedValue)) {
            map.put("value", selectedValue);
        }
        if (!TextUtils.isEmpty(desc)) {
            map.put("text", desc);
        }
        // joinImagePaths returns null for no images, and TextUtils.isEmpty treats null as empty,
        // so the images key is then left out.
        if (!TextUtils.isEmpty(joinImagePaths(pollingCheckBean))) {
            map.put("images", joinImagePaths(pollingCheckBean));
        }

        presenter.submitPollingCheck(orderDetail.getOrder_service().getId(), map);

    }

    /**
     * Joins remote image paths with commas. For paths a and b it builds ",a" then ",a,b", and
     * stripping the first character gives "a,b"; a null or empty list gives null.
     */
    private String joinImagePaths(PollingCheckBean bean) {
        String imagePaths = "";
        if (bean.getImage_list() == null || bean.getImage_list().size() == 0) {
            imagePaths = null;
        } else {
            for (PollingCheckBean.ImageListBean ll : bean.getImage_list()) {
                imagePaths = imagePaths + ",";
                imagePaths = imagePaths + ll.getPath();
            }

            // A non-empty list always produces a leading comma, so the first character is dropped
            // here.
            if (imagePaths.startsWith(",")) {
                imagePaths = imagePaths.substring(1, imagePaths.length());
            }
        }
        return imagePaths;
    }

    @Override
    public void onDealSuccess() {

    }

    @Override
    public void onDealFailed() {

    }

    /**
     * Redraws the helper's views after the presenter reports a change to an attachment.
     */
    @Override
    public void onAttachmentChanged() {
        dealHelper.refresh();
    }

    @Override
    public void onPollingChecked(PollingCheckReturnBean response) {

        // Ignores the response body and reloads the whole detail, so the items show the saved
        // state.
        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));

    }


    @Override
    public void onDealCanceled() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * If the response names a next step, the current detail is attached and the next-step screen
     * replaces this page; otherwise a new NextBean carries the detail to the finish variant.
     */
    @Override
    public void onNextStep(NextBean response) {
        if (response != null && response.getDispose_next() != null) {
            response.setOrderDetailBean(orderDetail);
            replaceInParent(NextFragment.newInstance(NextFragment.NextType.TASKREMOTE_INSPECTION, response));
        } else {
            NextBean bean = new NextBean();
            bean.setOrderDetailBean(orderDetail);
            replaceInParent(NextFragment.newInstance(NextFragment.NextType.TASKREMOTE_INSPECTION_FINISH, bean));
        }

    }

    @Override
    public void onFinishNextStep(NextBean response) {

    }

    @Override
    public void onOrderPaused(OrderPauseBean response) {

    }

    /**
     * Any child result with result code 0 reloads the detail, whatever the request code, so
     * devices, parts, costs, remarks and checks are refreshed.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
        }
    }

}
