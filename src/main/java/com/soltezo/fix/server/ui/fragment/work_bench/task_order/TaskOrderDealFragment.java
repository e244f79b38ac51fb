/*
 * Shows one order task to a service user and lets them act on it and edit its records. initData
 * reads the task id and company id from the arguments and asks the presenter to load the order
 * detail. bindOrderDetail stores that detail in orderDetail, which every click handler reads
 * later. It then calls updateStateViews to pick the action row, bottom button and toolbar menu
 * from permissions and task state, and fills the customer, description, handling and add-info
 * sections through an AddInfoBinder. Adds open child fragments with startForResult(…, 0), and a
 * result code of 0 in onActivityResult reloads the detail; deletes and photo uploads go through
 * presenter calls carrying id maps.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import subscriber.ApiSubscriber;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.JPushBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.contract.task.TaskOrderContract;
import com.soltezo.fix.server.model.task.TaskOrderModel;
import com.soltezo.fix.server.net.api.OrderApi;
import com.soltezo.fix.server.presenter.task.TaskOrderPresenter;
import com.soltezo.fix.server.utils.DateUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.ImageUploader;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddPartFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AssignFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.CustomerDetailFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.DeviceListFragment;
import com.soltezo.fix.server.ui.fragment.common.FaultTypeFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.LogisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.NextFragment;
import com.soltezo.fix.server.ui.fragment.common.OrderOperateFragment;
import com.soltezo.fix.server.ui.fragment.common.SignMapFragment;
import com.soltezo.fix.server.ui.fragment.common.SmsFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.ListPopupMenu;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoBinder;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.PhotoInfo;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Typed on the task presenter and model. It implements the contract's View side, so the presenter
 * can call back into bindOrderDetail, onRemoteNext, onDataEmpty and onDataError.
 */
public class TaskOrderDealFragment extends BaseFragment<TaskOrderPresenter, TaskOrderModel> implements TaskOrderContract.View {

    /**
     * Both ids come from the arguments Bundle in initData, and every reload (initData, onRefresh,
     * onRetry, onActivityResult) passes them unchanged to loadOrderDetail.
     */
    private String taskId;
    private String companyId;

    /**
     * Row holding the four action entries (sm, jx, zp, yc). updateStateViews shows it only in task
     * state 1 and only if at least one entry is permitted.
     */
    @BindView(R.id.f_order_deal_ly)
    LinearLayout dealLy;

    /**
     * Bottom bar holding leftBtn, rightBtn and oneBtn. The state logic in updateStateViews only
     * ever shows oneBtn and hides the other two.
     */
    @BindView(R.id.f_order_btn_ly)
    LinearLayout btnLy;

    /**
     * Each of these four entries is shown or hidden by its own permission check in
     * updateStateViews, and each id is routed to the shared onClick below.
     */
    @BindView(R.id.f_order_deal_sm)
    LinearLayout sm;

    @BindView(R.id.f_order_deal_jx)
    LinearLayout jx;

    @BindView(R.id.f_order_deal_zp)
    LinearLayout zp;

    @BindView(R.id.f_order_deal_yc)
    LinearLayout yc;
    /**
     * Money row; updateStateViews makes it visible and bindOrderDetail writes the summed parts and
     * cost total into money.
     */
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;
    @BindView(R.id.f_order_deal_money)
    TextView money;
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;

    /**
     * Only the enclosing switchButtonLy is touched in this class: bindOrderDetail always sets it
     * to GONE.
     */
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;

    /**
     * The section views from here to logisticsInfoView are handed to a fresh AddInfoBinder on
     * every bindOrderDetail, which fills them and reports their add, delete and click events
     * through AddInfoListener.
     */
    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoView logisticsInfoViewCus;
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;
    /**
     * Although typed as DescribeView like describeView, this one is bound by the binder as the
     * service-picture section rather than filled directly.
     */
    @BindView(R.id.f_order_deal_describe_service_pic)
    DescribeView service_pic;
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;


    @BindView(R.id.f_order_left_btn)
    TextView leftBtn;
    @BindView(R.id.f_order_right_btn)
    TextView rightBtn;
    @BindView(R.id.f_order_deal_btn)
    TextView oneBtn;


    /**
     * Rebuilt on every tap of the toolbar's more action and kept in a field so the item-click
     * callback can dismiss it before navigating.
     */
    private ListPopupMenu menuPopup;

    /**
     * Null until the first bindOrderDetail; the onClick handler, requestOrderNext, onPhotoResult
     * and onRemoteNext all dereference it, so they assume the detail has loaded.
     */
    private OrderDetailBean orderDetail;

    /**
     * Argument keys; the task-id key is the bare class name, the others add a suffix so the three
     * entries cannot collide in the Bundle.
     */
    private static final String KEY_TASK_ID_ARG = "TaskOrderDealFragment";

    private static final String KEY_CID_ARG = "TaskOrderDealFragment_KEY_CID";

    private static final String KEY_CALL_BACK_ARG = "TaskOrderDealFragment_KEY_CALL_BACK";

    /**
     * Filled from the arguments in initData. Factories that do not put the flag leave it false,
     * because Bundle.getBoolean returns false for an absent key.
     */
    private boolean callBack = false;

    public TaskOrderDealFragment() {

    }

    /**
     * Takes both ids from the task inside the detail, so the detail's order_task must not be null;
     * the detail object itself is not put in the Bundle and is reloaded in initData.
     */
    public static TaskOrderDealFragment newInstance(OrderDetailBean orderDetailBean, boolean isCallBack) {
        TaskOrderDealFragment fragment = new TaskOrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TASK_ID_ARG, orderDetailBean.getOrder_task().getId());
        bundle.putString(KEY_CID_ARG, orderDetailBean.getOrder_task().getCompany_id());
        bundle.putBoolean(KEY_CALL_BACK_ARG, isCallBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as newInstance, but the task id and company id are read from a NextBean.
     */
    public static TaskOrderDealFragment newInstanceFromNext(NextBean nextBean, boolean isCallBack) {
        TaskOrderDealFragment fragment = new TaskOrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TASK_ID_ARG, nextBean.getOrder_task_id());
        bundle.putString(KEY_CID_ARG, nextBean.getOrder_task_company_id());
        bundle.putBoolean(KEY_CALL_BACK_ARG, isCallBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores no call-back flag, so callBack ends up false in initData.
     */
    public static TaskOrderDealFragment newInstanceWithoutCallBack(OrderDetailBean orderDetailBean) {
        TaskOrderDealFragment fragment = new TaskOrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TASK_ID_ARG, orderDetailBean.getOrder_task().getId());
        bundle.putString(KEY_CID_ARG, orderDetailBean.getOrder_task().getCompany_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstanceWithoutCallBack but reads the ids from a push payload; callBack is
     * likewise false.
     */
    public static TaskOrderDealFragment newInstanceFromJPush(JPushBean jPushBean) {
        TaskOrderDealFragment fragment = new TaskOrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TASK_ID_ARG, jPushBean.getOrder_task_id());
        bundle.putString(KEY_CID_ARG, jPushBean.getCompany_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_task_order_deal;
    }

    /**
     * Connects the presenter to this view and to the model, so its later callbacks reach this
     * fragment.
     */
    @Override
    public void bindPresenter() {
        presenter.attach(this, model);
    }

    /**
     * One handler for the four action entries; each branch reads orderDetail, so it needs
     * bindOrderDetail to have run first.
     */
    @OnClick({R.id.f_order_deal_sm, R.id.f_order_deal_jx, R.id.f_order_deal_yc, R.id.f_order_deal_zp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_order_deal_yc:

                // Builds a confirm dialog around the dv_remote layout. The left button only
                // dismisses it; the right button sends the remote-deal request.
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);

                View yc_view = View.inflate(activity, R.layout.dv_remote, null);

                builder.setTitle("远程维修").setView(yc_view).setLeftText("取消").setRightText("确认").setListener(new ConfirmDialog.ConfirmDialogListener() {

                    @Override
                    public void onLeftClick(ConfirmDialog confirmDialog, View v) {
                        super.onLeftClick(confirmDialog, v);
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(ConfirmDialog confirmDialog, View v) {
                        super.onRightClick(confirmDialog, v);

                        // Request map: user and company always, service and task ids only when
                        // those sub-objects exist. The order id goes in the path argument of
                        // remoteDeal rather than in the map.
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

                        presenter.remoteDeal(orderDetail.getOrder().getId(), map);
                    }
                });

                // Kept in the inherited confirmDialog field, the same field updateStateViews uses
                // for its permission dialog.
                confirmDialog = builder.create();

                confirmDialog.show();

                break;
            case R.id.f_order_deal_jx:
                // Opens the operate screen in mode 2 with the whole detail; the value is passed
                // through as is.
                start(OrderOperateFragment.newInstance(2, orderDetail));
                break;
            case R.id.f_order_deal_sm:
                // With permission 5512 the user goes to the SMS screen first; without it the visit
                // request is sent right away through requestOrderNext.
                if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 5512)) {
                    start(SmsFragment.newInstance(orderDetail));
                } else {
                    requestOrderNext();
                }
                break;
            case R.id.f_order_deal_zp:
                start(AssignFragment.newInstance(AssignFragment.AssignType.TASK, orderDetail));
                break;
            default:
                break;
        }
    }

    /**
     * Sends the task-visit request straight to OrderApi instead of going through the presenter, so
     * its result is handled here and never reaches the contract callbacks.
     */
    private void requestOrderNext() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("user_name", UserUtils.getUserName(activity));
        map.put("company_id", orderDetail.getCompanyId());
        map.put("order_task_id", orderDetail.getOrder_task().getId());
        OrderApi.requestTaskVisit(orderDetail.getOrder().getId(), map).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // The subscriber is raw, so each emitted item is cast to NetReturnBean before
                // handling.
                handleResult((NetReturnBean) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the fragment's own onError, not to this subscriber's method of the
                // same name.
                TaskOrderDealFragment.this.onError(e);
            }

            // Only return type 0 is acted on: its JSON payload becomes a NextBean. Any other type
            // falls through the switch and nothing happens.
            public void handleResult(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // The parsed bean may lack dispose_next; showNextFragment handles that,
                        // and also a null bean, by choosing the finish step.
                        NextBean nextBean = JSONObject.parseObject(bean.getJson(), NextBean.class);
                        showNextFragment(nextBean);
                        break;
                }
            }
        });
    }

    /**
     * A next-step payload (dispose_next not null) leads to the visit step; otherwise the
     * task-finish step is shown. startWithPop replaces this fragment instead of stacking on top of
     * it.
     */
    private void showNextFragment(NextBean nextBean) {
        if (nextBean != null && nextBean.getDispose_next() != null) {
            startWithPop(NextFragment.newInstance(NextFragment.NextType.TASKVISIT, nextBean));
        } else {
            startWithPop(NextFragment.newInstance(NextFragment.NextType.TASKFINISH, nextBean));
        }
    }

    /**
     * Order matters: the flag and ids must be read from the arguments before loadOrderDetail uses
     * them. The toolbar title is set before any data arrives.
     */
    @Override
    protected void initData() {
        callBack = getArguments().getBoolean(KEY_CALL_BACK_ARG);

        toolbar.setTitle("任务处理");

        taskId = getArguments().getString(KEY_TASK_ID_ARG);
        companyId = getArguments().getString(KEY_CID_ARG);

        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Drives the action row, bottom bar, money row and toolbar menu from two inputs: the company
     * permissions checked through App and the task state mapped by OrderStateUtils. It reads
     * orderDetail, so bindOrderDetail must store the detail before calling it.
     */
    private void updateStateViews() {

        // A user who cannot deal with this company's orders gets a blocking dialog and no
        // controls; both bars are hidden at once so nothing can be tapped behind the dialog.
        if (!App.getInstance().canDealOrder(orderDetail.getCompanyId())) {
            ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(activity);
            confirmDialogBuilder.setTitle("您没有该订单处理权限");
            // Not cancelable and FORCE style, so the single right button is the way out; it
            // dismisses and then leaves the screen through onBackPressed.
            confirmDialogBuilder.setCancelable(false);
            confirmDialogBuilder.setRightText("我知道了");
            confirmDialogBuilder.setStyle(ConfirmDialog.DialogStyle.FORCE);
            confirmDialogBuilder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onRightClick(ConfirmDialog confirmDialog, View v) {
                    super.onRightClick(confirmDialog, v);
                    confirmDialog.dismiss();
                    activity.onBackPressed();
                }
            });
            confirmDialog = confirmDialogBuilder.create();
            confirmDialog.show();
            dealLy.setVisibility(View.GONE);
            btnLy.setVisibility(View.GONE);
        } else {
            // Each flag starts true and is cleared when its permission check fails. They are
            // combined below to decide whether the action row is shown at all.
            boolean isYcShow = true;
            boolean isSmShow = true;
            boolean isJxShow = true;
            boolean isZpShow = true;

            // Permissions 550 to 553 each gate one entry: 550 yc, 551 sm, 552 jx, 553 zp. The
            // codes are used as given.
            if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 550)) {
                yc.setVisibility(View.VISIBLE);
            } else {
                yc.setVisibility(View.GONE);
                isYcShow = false;
            }

            if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 551)) {
                sm.setVisibility(View.VISIBLE);
            } else {
                sm.setVisibility(View.GONE);
                isSmShow = false;
            }

            if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 552)) {
                jx.setVisibility(View.VISIBLE);
            } else {
                jx.setVisibility(View.GONE);
                isJxShow = false;
            }

            if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 553)) {
                zp.setVisibility(View.VISIBLE);
            } else {
                zp.setVisibility(View.GONE);
                isZpShow = false;
            }

            // With no entry permitted the row is hidden here. Every state below then sets the row
            // again, so this early hide only matters as a default.
            if (!isYcShow && !isSmShow && !isJxShow && !isZpShow) {
                dealLy.setVisibility(View.GONE);
            }

            // Branches on the mapped task state. Only state 1 can show the action row; states 2 to
            // 5 show a single bottom button; any other value hides both bars.
            switch (OrderStateUtils.getTaskState(orderDetail.getOrder_task().getState())) {
                // Example: only 551 granted means isSmShow is true, so the row stays visible with
                // just the sm entry and the bottom bar is hidden.
                case 1:

                    if (!isYcShow && !isSmShow && !isJxShow && !isZpShow) {
                        dealLy.setVisibility(View.GONE);
                    } else {
                        dealLy.setVisibility(View.VISIBLE);
                    }

                    btnLy.setVisibility(View.GONE);

                    break;
                // State 2 splits on needSignIn: when sign-in is required the single button opens
                // the sign-in map. The break inside the if skips the finish-button setup that
                // follows.
                case 2:
                    if (App.getInstance().needSignIn(orderDetail.getCompanyId())) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                        leftBtn.setVisibility(View.GONE);
                        rightBtn.setVisibility(View.GONE);
                        oneBtn.setVisibility(View.VISIBLE);
                        oneBtn.setText("签到");
                        oneBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Request code 0, like every startForResult here; a result code of
                                // 0 from the map reloads the detail in onActivityResult.
                                startForResult(SignMapFragment.newInstance(orderDetail), 0);
                            }
                        });
                        break;
                    }
                    // Reached in state 2 only when no sign-in is needed; the setup is the same as
                    // in state 4.
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.VISIBLE);
                    leftBtn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                    oneBtn.setVisibility(View.VISIBLE);
                    oneBtn.setText("服务完成");
                    oneBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deal type 2 is the one bindOrderDetail labels 上门, and it selects the
                            // TASK_VISIT finish flow; every other deal type uses TASK.
                            if (orderDetail.getOrder_task().getDeal_type() == 2) {
                                start(FinishFragment.newInstance(FinishFragment.FinishType.TASK_VISIT, orderDetail));
                            } else {
                                start(FinishFragment.newInstance(FinishFragment.FinishType.TASK, orderDetail));
                            }
                        }
                    });
                    break;
                case 4:

                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.VISIBLE);
                    leftBtn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                    oneBtn.setVisibility(View.VISIBLE);
                    oneBtn.setText("服务完成");
                    oneBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (orderDetail.getOrder_task().getDeal_type() == 2) {
                                start(FinishFragment.newInstance(FinishFragment.FinishType.TASK_VISIT, orderDetail));
                            } else {
                                start(FinishFragment.newInstance(FinishFragment.FinishType.TASK, orderDetail));
                            }
                        }
                    });

                    break;
                // States 3 and 5 share one button that sends confirmReceive with user, company and
                // task ids. The order id is passed separately as the path argument.
                case 3:
                case 5:
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.VISIBLE);
                    leftBtn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                    oneBtn.setVisibility(View.VISIBLE);
                    oneBtn.setText("确认收货");
                    oneBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", UserUtils.getUserId(activity));
                            map.put("user_name", UserUtils.getUserName(activity));
                            map.put("company_id", orderDetail.getCompanyId());
                            map.put("order_task_id", orderDetail.getOrder_task().getId());

                            presenter.confirmReceive(orderDetail.getOrder().getId(), map);

                        }
                    });
                    break;


                // Unmapped states, including 0 or negative values, get no controls at all.
                default:
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.GONE);
            }

            // Shown whenever the user may deal with the order, whatever the state; the amount
            // itself is filled at the end of bindOrderDetail.
            moneyLy.setVisibility(View.VISIBLE);
            moneyTitle.setText("（备件费+人工费）预计总费用：");


            // Note that unmapped states of 5 or less also get the menu. removeActions runs first
            // so that repeated binds after reloads do not stack duplicate more buttons.
            if (OrderStateUtils.getTaskState(orderDetail.getOrder_task().getState()) <= 5) {
                toolbar.removeActions();
                toolbar.addAction(new TitleToolbar.TitleToolbarAction() {
                    @Override
                    public String getText() {
                        // A null text together with a drawable makes this an icon-only toolbar
                        // action.
                        return null;
                    }

                    @Override
                    public int getDrawable() {
                        return R.drawable.icon_more;
                    }

                    @Override
                    public void onClick(View v) {
                        // The menu has a single entry with id 0; the click switch below acts only
                        // on that id.
                        List<MenuBean> menuList = new ArrayList<>();
                        menuList.add(new MenuBean("上报任务", 0));

                        menuPopup = new ListPopupMenu(activity, menuList, new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object e, List dataArray) {
                                menuPopup.dismiss();
                                switch (((MenuBean) e).getId()) {
                                    case 0:
                                        // Id 0 opens the other-deal screen in APPEAR mode with the
                                        // current detail.
                                        start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.APPEAR, orderDetail));
                                        break;
                                }
                            }
                        });
                        menuPopup.show(v);
                    }
                });
            }
        }
    }

    /**
     * Called with a freshly loaded detail. It rebuilds every section from scratch, so reloads
     * after child fragments return fully refresh the screen.
     */
    @Override
    public void bindOrderDetail(OrderDetailBean orderDetailBean) {

        // The company id is copied from the task onto the detail before anything else, because
        // updateStateViews, the binder and all request maps read getCompanyId.
        orderDetailBean.setCompanyId(orderDetailBean.getOrder_task().getCompany_id());

        // Stored before updateStateViews, which reads the field and not the parameter.
        orderDetail = orderDetailBean;

        updateStateViews();

        // A new binder each time, so listeners and data from the previous load are replaced rather
        // than merged. The third argument is passed as given.
        AddInfoBinder binder = new AddInfoBinder(activity, orderDetailBean.getCompanyId(),540);

        // Every section is bound in AVAILABLE mode and setEditable(true) follows, so the user can
        // add and delete on this screen.
        binder.bindProductView(productView, AddInfoBinder.AddInfoMode.AVAILABLE);
        binder.bindPartsView(partsView, AddInfoBinder.AddInfoMode.AVAILABLE,false);
        binder.bindFaultTypeView(faultTypeView, AddInfoBinder.AddInfoMode.AVAILABLE);
        binder.bindDeviceView(deviceView, AddInfoBinder.AddInfoMode.AVAILABLE,false);
        binder.bindRemarkView(remarkView, AddInfoBinder.AddInfoMode.AVAILABLE);
        binder.bindAddInfoView(addInfoView);
        binder.bindServicePicView(service_pic, AddInfoBinder.AddInfoMode.AVAILABLE,false);
        binder.bindCostView(costView, AddInfoBinder.AddInfoMode.AVAILABLE);
        binder.bindLogisticsViews(logisticsInfoView, logisticsInfoViewCus);
        binder.setEditable(true);

        companyInfoView.setStar(orderDetailBean.getOrder_service().getIs_vip());

        // Shows the customer company name, falling back to the customer user name when the company
        // name is empty or null.
        if (!TextUtils.isEmpty(orderDetailBean.getOrder().getCustomer_company_name())) {
            companyInfoView.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
        } else {

            companyInfoView.setCompanyName(orderDetailBean.getOrder().getCustomer_user_name());
        }

        companyInfoView.setExpedited(orderDetailBean.getOrder_service().getExpedited());

        companyInfoView.setUserName(orderDetailBean.getOrder().getName());

        companyInfoView.setMobile(orderDetailBean.getOrder().getMobile());
        companyInfoView.setPhone(orderDetailBean.getOrder().getPhone_num());

        // Province, city and district are appended only when non-empty, and the street address is
        // appended always, with no separators. Example: province A, empty city, district C,
        // address D gives ACD.
        String addressTem = "";

        if (!TextUtils.isEmpty(orderDetailBean.getOrder().getProvince_name())) {
            addressTem += orderDetailBean.getOrder().getProvince_name();
        }

        if (!TextUtils.isEmpty(orderDetailBean.getOrder().getCity_name())) {
            addressTem += orderDetailBean.getOrder().getCity_name();
        }

        if (!TextUtils.isEmpty(orderDetailBean.getOrder().getDistrict_name())) {
            addressTem += orderDetailBean.getOrder().getDistrict_name();
        }

        addressTem += orderDetailBean.getOrder().getAddress();

        companyInfoView.setAddress(addressTem);
        companyInfoView.setVisibility(View.VISIBLE);
        // Mobile and landline taps both go through the same callPhone helper.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCallListener() {
            @Override
            public void onCallMobile(String number) {
                callPhone(number);
            }

            @Override
            public void onCallPhone(String number) {
                callPhone(number);
            }
        });
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.OnTioClickListener() {
            @Override
            public void onTioClick() {
                start(CustomerDetailFragment.newInstance(orderDetailBean));
            }
        });

        // The task description block has no add control; it shows the order number, the trouble
        // text and the trouble images.
        describeView.setAddVisibility(View.GONE, false);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(orderDetailBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetailBean.getOrder().getTrouble_describle());
        describeView.setOrderPic(orderDetailBean.getOrder().getTrouble_image_list());
        describeView.setVisibility(View.VISIBLE);
        describeView.setOnClick(new DescribeView.DescribeClickListener() {
            // Opens the shared image viewer as a plain preview, using the adapter's list and the
            // tapped PhotoView's info. Unlike onImageClick below, it does not offer deletion.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<CustomerIten> tips = ((CustomerAdapter) adapterView.getAdapter()).getList();

                PhotoInfo info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                imageViewPager.setData(view, i, tips, info);
                imageViewPager.showPreview();
            }

            @Override
            public void onViewClick(View view) {

            }
        });

        // The handling block appears only once the task has a positive deal type; otherwise it is
        // hidden.
        if (orderDetailBean.getOrder_task().getDeal_type() > 0) {
            hangInfoView.setTitle("处理信息");

            hangInfoView.setUserTitle("处理人");

            hangInfoView.setUserName(orderDetailBean.getOrder_task().getUser_name());

            hangInfoView.setStartTimeTitle("处理方式");

            String startTime = "";

            // Deal type 1 maps to 远程, 2 to 上门, 3 to 寄修 and 4 to 转派. Any other positive value
            // leaves the method line empty.
            switch (orderDetailBean.getOrder_task().getDeal_type()) {
                case 1:
                    startTime = "远程";
                    break;
                case 2:
                    startTime = "上门";

                    // The visit time is added only when a visit record with a non-empty timestamp
                    // exists; otherwise the label stays plain 上门.
                    if (orderDetailBean.getOrder_task().getOrder_visit() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_task().getOrder_visit().getVisit_day_timestamp())) {
                        String strs;

                        String str = orderDetailBean.getOrder_task().getOrder_visit().getVisit_day_timestamp();

                        // The label is built as MM月dd日, then the weekday in parentheses, then the
                        // interval string, all prefixed with 上门.
                        str = TimeUtils.getTime(str, "MM月dd日");

                        strs = str + "(" + DateUtils.getWeekDay(orderDetailBean.getOrder_task().getOrder_visit().getVisit_day_timestamp()) + ")";

                        strs = strs + orderDetailBean.getOrder_task().getOrder_visit().getVisit_time_interval();

                        startTime = "上门" + strs;
                    }

                    break;
                case 3:
                    startTime = "寄修";
                    break;
                case 4:
                    startTime = "转派";
                    break;
            }
            hangInfoView.setStartTime(startTime);

            hangInfoView.setEndTimeTitle("处理时间");


            // The handling time is formatted MM-dd HH:mm by the same TimeUtils helper used for the
            // visit day.
            String endTime = TimeUtils.getTime(orderDetailBean.getOrder_task().getDeal_time(), "MM-dd HH:mm");

            hangInfoView.setEndTime(endTime);

            hangInfoView.setDetailShow(false);

            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        companyNameView.setCompany_name(orderDetailBean.getOrder_service().getServicer_company_name());
        companyNameView.setVisibility(View.VISIBLE);

        switchButtonLy.setVisibility(View.GONE);

        // Only the first product in the list is shown, together with that product's user name; an
        // empty or null list clears the product section.
        if (orderDetailBean.getOrder().getProduct_list() != null && orderDetailBean.getOrder().getProduct_list().size() > 0) {

            binder.setProduct(orderDetailBean.getOrder().getProduct_list().get(0), orderDetailBean.getOrder().getProduct_list().get(0).getUser_name());
        } else {
            binder.setProduct(null, null);
        }

        // Each list below is passed on only when it has entries. Empty lists become null, so the
        // binder sees a single "nothing" value.
        if (orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {
            binder.setParts(orderDetailBean.getOrder().getParts_list());
        } else {
            binder.setParts(null);
        }

        if (orderDetailBean.getOrder().getFault_list() != null && orderDetailBean.getOrder().getFault_list().size() > 0) {
            binder.setFaultTypes(orderDetailBean.getOrder().getFault_list());
        } else {
            binder.setFaultTypes(null);
        }

        if (orderDetailBean.getOrder().getOrder_remark() != null && orderDetailBean.getOrder().getOrder_remark().size() > 0) {
            binder.setRemarks(orderDetailBean.getOrder().getOrder_remark());
        } else {
            binder.setRemarks(null);
        }

        if (orderDetailBean.getOrder().getOrder_price() != null && orderDetailBean.getOrder().getOrder_price().size() > 0) {
            binder.setCosts(orderDetailBean.getOrder().getOrder_price());
        } else {
            binder.setCosts(null);
        }

        if (orderDetailBean.getOrder().getOrder_device() != null && orderDetailBean.getOrder().getOrder_device().size() > 0) {
            // Devices are passed with the extra argument 1 in both branches; the value is used as
            // given.
            binder.setDevices(orderDetailBean.getOrder().getOrder_device(), 1);
        } else {
            binder.setDevices(null, 1);
        }

        if (orderDetailBean.getOrder().getOrder_image() != null && orderDetailBean.getOrder().getOrder_image().size() > 0) {
            binder.setImages(orderDetailBean.getOrder().getOrder_image());
        } else {
            binder.setImages(null);
        }

        // A send record with a reply address is bound with the task's deal type and true.
        // Otherwise the deal type is set on its own and the logistics sections are cleared with
        // null, 0, false.
        if (orderDetailBean.getOrder_task().getOrder_send() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_task().getOrder_send().getReply_address())) {
            binder.setLogistics(orderDetailBean.getOrder_task().getOrder_send(), orderDetailBean.getOrder_task().getDeal_type(), true);
        } else {
            if (orderDetailBean.getOrder_task() != null) {
                binder.setDealType(orderDetailBean.getOrder_task().getDeal_type());
            }

            binder.setLogistics(null, 0, false);
        }

        // The binder's generic add view is hidden; adding is done through each section's own add
        // callback.
        binder.setAddViewVisibility(View.GONE);


        // Deletes build an id map and call the matching presenter method. Adds open a child
        // fragment with startForResult(…, 0), whose return triggers a reload.
        binder.setListener(new AddInfoBinder.AddInfoListener() {

            @Override
            public void onProductDelete(BrandBean brandBean) {

                // Product, device, part, remark and fault deletes send only the item id plus the
                // optional service and task ids. Cost and image deletes also send company and
                // user.
                Map<String, String> map = new HashMap<>();

                map.put("id", String.valueOf(brandBean.getId()));

                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                presenter.deleteProduct(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void onProductAdd() {
                startForResult(AddBrandFragment.newInstance(orderDetailBean), 0);
            }

            @Override
            public void onDeviceAdd(List<DeviceBean> list) {
                startForResult(DeviceListFragment.newInstance(orderDetailBean, list), 0);
            }

            @Override
            public void onDeviceDelete(DeviceBean deviceBean, int i) {
                Map<String, String> map = new HashMap<>();

                map.put("id", String.valueOf(deviceBean.getId()));

                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                presenter.deleteDevice(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void onDeviceClick(DeviceBean deviceBean) {
                // Sets basetype 1 on the bean itself before opening the device detail screen, so
                // the change stays on the object held in the current detail.
                deviceBean.setBasetype(1);

                start(ConfirmedInfoFragment.newInstance(deviceBean));

            }

            @Override
            public void onPartDelete(PartBean partBean, int i) {

                Map<String, String> map = new HashMap<>();

                map.put("id", String.valueOf(partBean.getId()));

                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                presenter.deletePart(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void onPartClick(PartBean partBean) {

            }

            @Override
            public void onPartAdd(List<PartBean> list) {
                // Parts are added in ADD_ORDER mode; the current list argument is not forwarded,
                // and the child gets the whole detail.
                startForResult(AddPartFragment.newInstance(AddPartFragment.AddPartType.ADD_ORDER, orderDetailBean), 0);

            }

            @Override
            public void onRemarkAdd(List<RemarkBean> list) {
                // The remark screen is opened with type 23 and the detail.
                startForResult(AddRemarkFragment.newInstance(23, orderDetailBean), 0);
            }

            @Override
            public void onRemarkClick(RemarkBean remarkBean) {

            }

            @Override
            public void onRemarkDelete(RemarkBean remarkBean, int i) {

                Map<String, String> map = new HashMap<>();

                map.put("id", String.valueOf(remarkBean.getId()));

                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                presenter.deleteRemark(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void onFaultTypeDelete(FaultTypeBean faultTypeBean, int i) {

                Map<String, String> map = new HashMap<>();

                map.put("id", String.valueOf(faultTypeBean.getId()));

                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                presenter.deleteFaultType(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void onFaultTypeClick(FaultTypeBean faultTypeBean) {

            }

            @Override
            public void onFaultTypeAdd(List<FaultTypeBean> list) {
                startForResult(FaultTypeFragment.newInstance(orderDetailBean), 0);
            }

            @Override
            public void onCostAdd(List<CostBean> list) {
                startForResult(CostFragment.newInstance(orderDetailBean), 0);
            }

            @Override
            public void onCostClick(CostBean costBean) {

            }

            @Override
            public void onCostDelete(CostBean costBean, int i) {

                // Unlike the other deletes, cost deletion also sends company_id and user_id.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(costBean.getId()));
                map.put("company_id", orderDetailBean.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));

                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                presenter.deleteCost(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void onImageAdd() {
                // Photo selection gets the upload token and key prefix from the detail.
                // onPhotoResult later uploads with its upToken and preKey arguments.
                choosePhoto(orderDetailBean.getUptoken().getUptoken(), orderDetailBean.getUptoken().getPrekey());
            }

            @Override
            public void onLogisticsClick() {
                // Both logistics entries open the same screen with identical arguments.
                startForResult(LogisticsFragment.newInstance(LogisticsFragment.LogisticsType.SERIVCE_DEAL, orderDetailBean, true), 0);
            }

            @Override
            public void onLogisticsCusClick() {
                startForResult(LogisticsFragment.newInstance(LogisticsFragment.LogisticsType.SERIVCE_DEAL, orderDetailBean, true), 0);
            }

            @Override
            public void onImageClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Guards a negative index and a missing view or adapter before it casts the
                // adapter and reads the tapped PhotoView.
                if (i >= 0 && adapterView != null && adapterView.getAdapter() != null) {
                    List<CustomerIten> tips = ((CustomerAdapter) adapterView.getAdapter()).getList();

                    PhotoInfo info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                    imageViewPager.setData(view, i, tips, info);
                    // Unlike the description preview, this viewer allows deletion, which is
                    // handled by the listener set next.
                    imageViewPager.showDeletable();
                }
            }
        });

        // The viewer's position is used as an index into the binder's image list. This works only
        // while the viewer and the binder list the images in the same order.
        imageViewPager.setOnDeleteClick(new ImageViewPager.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                Map<String, String> map = new HashMap<>();
                map.put("company_id", orderDetailBean.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));
                map.put("id", ((OrderImageBean) binder.getImageData().getList().get(position)).getId());

                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                presenter.deleteImage(orderDetailBean.getOrder().getId(), map);
            }
        });

        // Total is the parts sum plus the cost sum, each skipped when its summary is null.
        // Example: parts 120.50 plus costs 80 gives 200.50, shown as ￥ 200.50; a total of zero or
        // less shows ￥ 0.
        BigDecimal moneyTemp = new BigDecimal(0);

        if (binder.getPartsSummary() != null) {
            moneyTemp = moneyTemp.add(binder.getPartsSummary().getSum_money());
        }

        if (binder.getCostSummary() != null) {
            moneyTemp = moneyTemp.add(binder.getCostSummary().getSumMoney());
        }

        if (moneyTemp.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + moneyTemp.toString());
        } else {
            money.setText("￥ 0");
        }
    }

    /**
     * Runs the base handling first, then uploads the picked file. On success it records the
     * returned save path on the order with image_type 23; a failed upload does nothing further.
     */
    @Override
    protected void onPhotoResult(int requestCode, File mTempPhotoFile, Uri mTempPhotoFilePath, Bitmap bitmap, String upToken, String preKey) {
        super.onPhotoResult(requestCode, mTempPhotoFile, mTempPhotoFilePath, bitmap, upToken, preKey);
        ImageUploader.upload(mTempPhotoFile, upToken, preKey, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onSuccess(String savePath) {

                // Same id set as the delete maps, plus user_name, save_path and image_type; the
                // order id goes in the path argument.
                Map<String, String> map = new HashMap<String, String>();
                map.put("company_id", orderDetail.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));
                map.put("user_name", UserUtils.getUserName(activity));

                if (orderDetail.getOrder_service() != null) {
                    map.put("order_service_id", orderDetail.getOrder_service().getId());
                }

                if (orderDetail.getOrder_task() != null) {
                    map.put("order_task_id", orderDetail.getOrder_task().getId());
                }

                map.put("save_path", savePath);
                map.put("image_type", String.valueOf(23));
                presenter.addImage(orderDetail.getOrder().getId(), map);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Presenter callback after a remote deal. A payload with dispose_next goes to the remote next
     * step with the detail attached; otherwise a fresh NextBean carrying only the detail goes to
     * the remote finish step. Both replace this fragment.
     */
    @Override
    public void onRemoteNext(NextBean nextBean) {
        if (nextBean != null && nextBean.getDispose_next() != null) {
            nextBean.setOrderDetailBean(orderDetail);
            startWithPop(NextFragment.newInstance(NextFragment.NextType.TASKREMOTE, nextBean));
        } else {
            NextBean nextBeanTem = new NextBean();
            nextBeanTem.setOrderDetailBean(orderDetail);
            startWithPop(NextFragment.newInstance(NextFragment.NextType.TASKREMOTE_FINISH, nextBeanTem));
        }
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onDataError() {

    }

    /**
     * Refresh and retry both repeat the initData load with the same stored ids and the current
     * user name.
     */
    @Override
    public void onRefresh() {
        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
    }

    @Override
    public void onRetry() {
        presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
    }

    /**
     * Base-class result hook with a Bundle payload. Every child started from here uses request
     * code 0; whenever a child returns result code 0 the detail is reloaded, which rebuilds the
     * whole screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 0) {
            presenter.loadOrderDetail(companyId, taskId, UserUtils.getUserName(activity));
        }
    }
}
