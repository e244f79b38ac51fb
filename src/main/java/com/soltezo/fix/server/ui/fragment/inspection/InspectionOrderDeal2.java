/*
 * Shows and handles one inspection order inside an InspectionContainerFragment, which every
 * navigation call, toolbar menu action and image viewer reaches by casting getParentFragment. The
 * order detail arrives in the arguments from newInstance and is rendered by showOrderDetail.
 * showOrderDetail first stores the detail, then lets refreshMenu choose the layouts, the overflow
 * menu and orderState from the order state and the user's permissions, and only then builds the
 * attachment lists and inspection events that depend on that state. User actions either open child
 * screens through the container, or go to the presenter with request maps keyed by order, service
 * and task ids. A child screen that returns result code 0, and the reloadOrder callback, trigger a
 * reload through presenter.getOrderDetail with the stored company and service ids.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.AssingBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.net.request.NetRequest;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AssignFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.NextFragment;
import com.soltezo.fix.server.ui.fragment.common.PartAddFragment;
import com.soltezo.fix.server.ui.fragment.common.PartEditFragment;
import com.soltezo.fix.server.ui.fragment.common.ShowMapFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.inspection.InspectionItemAdapterHelper;
import com.soltezo.fix.server.ui.view.inspection.InspectionView;
import com.soltezo.fix.server.ui.view.inspection.InspectionViewConfig;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.PhotoInfo;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 巡检订单处理
 */
public class InspectionOrderDeal2 extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2>
        implements OrderDealContract.OrderDealView {

    /**
     * Bundle key for the order service id. The two keys below are built from it, so KEY_COMPANY_ID
     * is "InspectionOrderDeal_KEY_CID" and KEY_ORDER_DETAIL is "InspectionOrderDeal_KEY_BEAN".
     */
    public static final String KEY_SERVICE_ID = "InspectionOrderDeal";
    public static final String KEY_COMPANY_ID = KEY_SERVICE_ID + "_KEY_CID";
    public static final String KEY_ORDER_DETAIL = KEY_SERVICE_ID + "_KEY_BEAN";

    /**
     * Read from the arguments in initData. Every reload passes this id and companyId to
     * presenter.getOrderDetail, so both stay fixed for the life of the fragment even when
     * orderDetail is replaced.
     */
    private String serviceId;
    private String companyId;
    /**
     * Current order, replaced on each showOrderDetail call. Permission checks, dialogs and request
     * maps all read this field, so it must be set before refreshMenu runs.
     */
    private OrderDetailBean orderDetail;

    /**
     * refreshMenu shows or hides this from the order state and the self or assign permissions, and
     * the left button forces it visible.
     */
    @BindView(R.id.f_inspection_order_deal_ly)
    LinearLayout dealLy;//处理布局

    @BindView(R.id.f_inspection_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;//公司信息
    @BindView(R.id.f_inspection_order_deal_describe_info)
    DescribeView describeView;
    @BindView(R.id.f_inspection_order_deal_repair_company_info)
    RepairCompanyInfo repairCompanyInfo;

    @BindView(R.id.f_inspection_deal_add_info)
    AddInfoView addInfoView;

    @BindView(R.id.f_inspection_order_deal_describe_mediaview)
    MediaView mediaView;
    @BindView(R.id.f_inspection_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_inspection_order_deal_parts)//配件
            PartsView partsView;
    @BindView(R.id.f_inspection_order_deal_cost)
    CostView costView;//费用
    @BindView(R.id.f_inspection_order_deal_remark)
    RemarkView remarkView;

    /**
     * showOrderDetail fills this in one of two modes, chosen by orderState.
     */
    @BindView(R.id.f_inspection_order_deal_inspection)
    InspectionView inspectionView;//巡检事件

    /**
     * 底部按钮
     */
    @BindView(R.id.f_inspection_order_btn_ly)
    LinearLayout btnLy;
    /**
     * The left button swaps the button bar for the deal layout. The right button finishes the
     * order or advances it to the selected next step, as handled in onClick.
     */
    @BindView(R.id.f_inspection_order_left_btn)
    TextView left;
    @BindView(R.id.f_inspection_order_right_btn)
    TextView right;
    /**
     * refreshMenu shows or hides the self and assign entries separately, each following its own
     * permission, and onClick rechecks that permission on every tap.
     */
    @BindView(R.id.f_inspection_order_deal_self)
    LinearLayout self;
    @BindView(R.id.f_inspection_order_deal_assign)
    LinearLayout assign;

    /**
     * A new popup is created on each tap of the more icon in the parent toolbar. Item clicks
     * dismiss it through this field.
     */
    private ActionPopupWindow menuDialog;

    /**
     * Shared between refreshMenu, which refills it for each order state, and the overflow popup,
     * which reads it when opened. The popup therefore lists the items of the latest refresh.
     */
    List<MenuBean> menuItems = new ArrayList<>();

    /**
     * Starts true, so orders in states 2, 4 and 5 first show the bottom buttons. The left button
     * sets it to false, after which refreshes in those states show the deal layout instead.
     */
    private boolean showButtons = true;
    /**
     * Set to false once the user accepts the continue dialog, so reloads that call refreshMenu
     * again do not ask a second time.
     */
    private boolean needConfirm = true;//是否需要确认继续处理
    /**
     * Written by refreshMenu before showOrderDetail reads it. State 1 gives 0, and states 2, 4, 5,
     * 6 or any other state give 1. It keeps its last value, initially 0, when the base permission
     * check in refreshMenu fails.
     */
    private int orderState = 0;//巡检事件展示方式   0 仅展示 ， 1 可点击查看大图

    /**
     * Rebuilt on each showOrderDetail call from the attachment views. The right button reads the
     * selected next step from it, and image deletion reads image ids from its image list.
     */
    private AttachmentManager dealAdapter;

    /**
     * Requires an order detail with a non-null order service, since both ids are read from it. The
     * whole bean is also stored, so initData can render it without a network call.
     */
    public static InspectionOrderDeal2 newInstance(OrderDetailBean orderDetail) {
        InspectionOrderDeal2 inspectionOrderDeal = new InspectionOrderDeal2();
        Bundle args = new Bundle();
        args.putString(KEY_SERVICE_ID, orderDetail.getOrder_service().getId());
        args.putString(KEY_COMPANY_ID, orderDetail.getOrder_service().getServicer_company_id());
        args.putSerializable(KEY_ORDER_DETAIL, orderDetail);
        inspectionOrderDeal.title = "处理";
        inspectionOrderDeal.setArguments(args);
        return inspectionOrderDeal;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_inspection_order_deal;
    }

    @Override
    public void attachPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        // The overflow menu is placed on the parent container's toolbar instead, as refreshMenu
        // shows.
        toolbar.setVisibility(View.GONE);
        serviceId = getArguments().getString(KEY_SERVICE_ID);
        companyId = getArguments().getString(KEY_COMPANY_ID);
        OrderDetailBean orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_ORDER_DETAIL);
        // Renders the bundled detail directly. Later updates are requested through
        // presenter.getOrderDetail.
        showOrderDetail(orderDetailBean);
    }

    @Override
    public void onReturnFromParts() {
        super.onReturnFromParts();
        // Reads an int stored in this fragment's own arguments under the parts shopping key. A
        // missing key gives 0, so only an explicit 100 triggers a reload.
        int result = getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean");
        if (result == 100) {//已选择配件
            presenter.getOrderDetail(companyId, serviceId, UserUtils.getUserName(activity));
        }
    }

    /**
     * Global messages have no effect on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    /**
     * 二次确认
     */
    private void showContinueDialog() {
        // Skips the prompt once the user has accepted it. It also skips it when the current user
        // id equals the order's recorded servicer user id, which must be non-null because equals
        // is called on it.
        if (!needConfirm) {
            return;
        } else {
            if (orderDetail.getOrder_service().getServicer_user_id().equals(UserUtils.getUserId(activity))) {
                return;
            } else {
                ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.dv_text, null);
                TextView textView = view.findViewById(R.id.dv_text);
                // The name gets its own line so it can be colored separately. A three-character
                // name gives dealName a length of 4.
                String dealName = orderDetail.getOrder_service().getServicer_user_name() + "\n";
                String content = "此订单上次处理人是\n" + dealName + "是否继续处理？";
                SpannableStringBuilder styleOne = new SpannableStringBuilder(content);
                // The prefix is 10 characters: nine plus the newline. With that name, the spans
                // cover 0 to 10 in black, 10 to 14 in the highlight color, and 14 to the end in
                // black again.
                styleOne.setSpan(new ForegroundColorSpan(0xFF000000), 0, "此订单上次处理人是\n".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleOne.setSpan(new ForegroundColorSpan(0xFFF7534F), "此订单上次处理人是\n".length(), "此订单上次处理人是\n".length() + dealName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styleOne.setSpan(new ForegroundColorSpan(0xFF000000), "此订单上次处理人是\n".length() + dealName.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(styleOne);
                builder.setView(view);
                // Non-cancelable and in forced mode, so the user must pick a button. Cancel leaves
                // the screen through onBackPressed, while continue only clears needConfirm.
                builder.setCancelable(false);
                builder.setNegativeText("取消");
                builder.setPositiveText("继续处理");
                builder.setMode(ConfirmDialog.DialogMode.FORCE);
                builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view) {
                        super.onNegativeClick(dialog, view);
                        dialog.dismiss();
                        activity.onBackPressed();
                    }

                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View view) {
                        super.onPositiveClick(dialog, view);
                        dialog.dismiss();
                        needConfirm = false;
                    }
                });
                // Stored in the shared dialog field, overwriting any earlier dialog reference.
                dialog = builder.build();
                dialog.show();
            }
        }
    }

    /**
     * 权限验证
     *
     * @return 是否有权限
     */
    private boolean checkPermission(int key) {
        // The check uses the order's company id, which showOrderDetail sets from the servicer
        // company. A missing permission shows a blocking one-button notice and returns false, so
        // the caller skips its action.
        if (!App.getPermission().hasPermission(orderDetail.getCompanyId(), key)) {
            ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
            builder.setTitle("您没有该订单处理权限");
            builder.setNegativeVisible(false);
            builder.setPositiveText("我知道了");
            builder.setMode(ConfirmDialog.DialogMode.FORCE);
            builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onPositiveClick(ConfirmDialog dialog, View view) {
                    super.onPositiveClick(dialog, view);
                    dialog.dismiss();
                }
            });
            dialog = builder.build();
            dialog.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 刷新菜单及处理布局
     */
    private void refreshMenu() {
        // Self and assign permissions depend on both the order type and the company. They decide
        // the visibility of the two entries and, when both are absent, hide the deal layout in the
        // states that would otherwise show it.
        boolean selfPermission = App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 350);
        // Everything below runs only when permission 340 passes. Otherwise the notice dialog
        // appears as soon as the order loads, and visibility, the menu and orderState stay as they
        // were.
        boolean assignPermission = App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 351);
        //处理权限
        if (checkPermission(340)) {

            /*
            1:抢单权限
             */
            if (selfPermission) {//抢单权限
                self.setVisibility(View.VISIBLE);
            } else {
                self.setVisibility(View.GONE);
            }

            /*
            2:指派权限
             */
            if (assignPermission) {//指派权限
                assign.setVisibility(View.VISIBLE);
            } else {
                assign.setVisibility(View.GONE);
            }

            // The parsed state selects the layouts, menu and display mode. State 1 shows the deal
            // layout, states 2, 4 and 5 show the buttons or the deal layout, state 6 offers only
            // deletion, and any other state hides both.
            switch (OrderStateUtils.parseState(orderDetail.getOrder_service().getState())) {//订单状态
                case 1:
                    // The list is cleared here and in the 2/4/5 and 6 branches before refilling.
                    // The default branch leaves it unchanged.
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    // In state 1 the inspection events are shown read-only.
                    this.orderState = 0;
                    //关闭订单
                    if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 360)) {
                        menuItems.add(new MenuBean("关闭订单", 1));
                    }
                    // Hidden when neither self nor assign is allowed. The button bar is always
                    // hidden in this state.
                    if (!selfPermission && !assignPermission) {
                        dealLy.setVisibility(View.GONE);
                    } else {
                        dealLy.setVisibility(View.VISIBLE);
                    }
                    btnLy.setVisibility(View.GONE);
                    break;
                case 2:
                case 4:
                case 5:
                    // May open the continue dialog. It returns at once after acceptance, or when
                    // the user is the recorded servicer.
                    this.showContinueDialog();
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    this.orderState = 1;
                    //关闭订单
                    if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 360)) {
                        menuItems.add(new MenuBean("关闭订单", 1));
                    }
                    // Example: on first load showButtons is true, so the bar with the left and
                    // right buttons appears. After a left-button tap it is false, and the deal
                    // layout appears if self or assign is allowed.
                    if (showButtons) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {
                        if (!selfPermission && !assignPermission) {
                            dealLy.setVisibility(View.GONE);
                        } else {
                            dealLy.setVisibility(View.VISIBLE);
                        }
                        btnLy.setVisibility(View.GONE);
                    }

                    break;
                case 6:
                    // Only the delete item is offered. Both layouts keep whatever visibility they
                    // already had.
                    this.orderState = 1;
                    if (menuItems.size() != 0) {
                        menuItems.clear();
                    }
                    menuItems.add(new MenuBean("删除订单", 2));
                    break;
                default:
                    // Unknown states still make events clickable but hide both the deal layout and
                    // the buttons. The menu list is not cleared here.
                    this.orderState = 1;
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.GONE);
                    break;
            }

            ((InspectionContainerFragment) getParentFragment()).toolbar.clearMenu();
            // The parent toolbar is cleared first so a reload never adds a second more icon. The
            // icon is added back only with permission 340 and at least one menu item.
            if (App.getPermission().hasOrderPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 340)
                    && menuItems.size() > 0) {
                ((InspectionContainerFragment) getParentFragment()).toolbar.addMenuItem(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                    @Override
                    public void onClick(View view) {
                        // Built at tap time from the shared menuItems, so it lists the items of
                        // the latest refresh.
                        menuDialog = new ActionPopupWindow(activity, menuItems, new BaseListAdapter.MenuItemClickListener() {
                            @Override
                            public void onItemClick(View v, int index, Object item, List list) {
                                menuDialog.dismiss();
                                switch (((MenuBean) item).getId()) {
                                    case 1://关闭
                                        // Closing rechecks permission 360 at click time. Deletion
                                        // opens its screen with no further check.
                                        if (checkPermission(360)) {
                                            startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetail));
                                        }
                                        break;
                                    case 2://删除
                                        startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetail));
                                        break;
                                }
                            }
                        });
                        menuDialog.show(view);
                    }
                });
            }
        }
    }

    /**
     * Handles the four bound views. Only the self and assign entries check a permission first; the
     * left and right buttons act directly.
     */
    @OnClick({R.id.f_inspection_order_deal_self,
            R.id.f_inspection_order_deal_assign,
            R.id.f_inspection_order_left_btn,
            R.id.f_inspection_order_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_inspection_order_deal_assign://指派
                if (checkPermission(351)) {
                    // Assignment happens in a separate screen, opened with the inspection assign
                    // type and the current order.
                    startFragment(AssignFragment.newInstance(AssignFragment.AssignType.INSPECTION, orderDetail));
                }
                break;
            case R.id.f_inspection_order_deal_self://抢单
                if (checkPermission(350)) {
                    // Self assignment shows a confirmation with the current user's name, avatar,
                    // unfinished task count and score. It also includes a call row that dials the
                    // user's own mobile.
                    ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
                    View assignView = LayoutInflater.from(activity).inflate(R.layout.d_assign_self, null);
                    NameImage img = assignView.findViewById(R.id._d_assing_img);
                    TextView name = assignView.findViewById(R.id._d_assing_name);
                    TextView score = assignView.findViewById(R.id._d_assing_score);
                    TextView jion = assignView.findViewById(R.id._d_assing_order);
                    LinearLayout call = assignView.findViewById(R.id._d_assing_call);

                    name.setText(UserUtils.getUserName(activity));
                    img.setNameImage(UserUtils.getUserName(activity), UserUtils.getUserAvatar(activity));
                    // The count and score come from the order detail's user_self data, so
                    // getUser_self and its user must be non-null.
                    jion.setText("未完成：" + orderDetail.getUser_self().getUser().getTask_unfinish_count());
                    // TextUtils.isEmpty already covers null. The score row is shown only for a
                    // non-empty score, with a suffix appended.
                    if (orderDetail.getUser_self().getUser().getScore() != null && !TextUtils.isEmpty(orderDetail.getUser_self().getUser().getScore())) {
                        score.setVisibility(View.VISIBLE);
                        score.setText(orderDetail.getUser_self().getUser().getScore() + "分");
                    } else {
                        score.setVisibility(View.GONE);
                    }
                    call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dial(UserUtils.getUserMobile(activity));
                        }
                    });

                    builder.setTitle("指派给自己").setNegativeText("取消").setPositiveText("确认").setView(assignView)
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onNegativeClick(ConfirmDialog dialog, View view) {
                                    super.onNegativeClick(dialog, view);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPositiveClick(ConfirmDialog dialog, View view) {
                                    super.onPositiveClick(dialog, view);
                                    // The work_user field is a JSON array holding a single entry
                                    // for the current user, serialized by JsonUtil.
                                    List<AssingBean> temp = new ArrayList<>();
                                    temp.add(new AssingBean(UserUtils.getUserId(activity), UserUtils.getUserName(activity)));
                                    Map<String, String> map = new HashMap<>();
                                    map.put("user_id", UserUtils.getUserId(activity));
                                    map.put("user_name", UserUtils.getUserName(activity));
                                    map.put("company_id", orderDetail.getCompanyId());
                                    map.put("work_user", JsonUtil.toJson((Object) temp));
                                    // The expedited flag is sent only when the detail marks the
                                    // option as visible: "1" when checked and "0" otherwise. When
                                    // the option is not visible, the key is left out.
                                    if (orderDetail.isSbVisibility()) {//加急选项
                                        if (orderDetail.isSbIsChecked()) {
                                            map.put("expedited", "1");
                                        } else {
                                            map.put("expedited", "0");
                                        }
                                    }
                                    // This request is keyed by the order service id, while the
                                    // delete requests use the order id.
                                    presenter.assignOrder(orderDetail.getOrder_service().getId(), map);
                                }
                            });
                    dialog = builder.build();
                    dialog.show();
                }
                break;
            case R.id.f_inspection_order_left_btn://显示处理布局
                // Clearing showButtons makes later refreshes in states 2, 4 and 5 keep the deal
                // layout instead of the buttons.
                showButtons = false;
                dealLy.setVisibility(View.VISIBLE);
                btnLy.setVisibility(View.GONE);
                break;
            case R.id.f_inspection_order_right_btn://完成
                // The attachment manager reports -1 when no next step is selected.
                int selectedPos = dealAdapter.getSelectedPosition();//获取选择的下一步, -1 为未选择
                if (selectedPos == -1) {//无,获取未完成事件数
                    // With no next step, the unfinished task count decides between a confirm
                    // dialog and the finish screen. The company id here is the logged-in user's,
                    // while the other maps use the order's company.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserUtils.getUserId(activity));
                    map.put("company_id", UserUtils.getCompanyId(activity));
                    map.put("order_id", orderDetail.getOrder().getId());//工单id
                    map.put("order_service_id", orderDetail.getOrder_service().getId());
                    presenter.getUnfinishTaskNum(orderDetail.getOrder().getId(), map);
                } else {//有,下一步
                    // An empty next id is ignored, so nothing happens.
                    String nextID = dealAdapter.getNextId(selectedPos);
                    if (!TextUtils.isEmpty(nextID)) {
                        requestNext(nextID);
                    }
                }
                break;
        }
    }

    @Override
    public void onUnfinishTaskNum(UnfinishTaskNumReturnBean unfinishTaskNumReturnBean) {
        // A positive count asks for confirmation first. Zero or a negative count goes straight to
        // the finish screen in inspection mode.
        if (unfinishTaskNumReturnBean.getUnfinish_task_num() > 0) {//有未完成任务
            showFinishConfirm();
        } else {//完成订单
            startFragment(FinishFragment.newInstance(FinishFragment.FinishType.INSPECTION, orderDetail));
        }
    }

    /**
     * These contract callbacks are left empty, so next-dispose, message, next-result and empty
     * events cause no change here.
     */
    @Override
    public void onNextDispose(NextBean nextBean) {
    }

    @Override
    public void onMessage(int code, String message) {
    }

    @Override
    public void onNextResult(int type, NextBean nextBean) {
    }

    @Override
    public void onEmptyCallback() {
    }

    /**
     * 弹出确认框
     */
    private void showFinishConfirm() {
        // Builds a two-part message: the question in one color and the warning in another. Both
        // parts are 15 dip, since AbsoluteSizeSpan is given true.
        ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dv_text, null);
        TextView textView = view.findViewById(R.id.dv_text);
        String content_one = "是否完成该巡检单\n";
        String content_two = "\n工程师有未完成巡检任务，完成后巡检任务也会完成";
        // The question is 9 characters including its newline, and the warning 24 including its
        // leading newline. The spans therefore run 0 to 9 and 9 to 33, and the doubled newline
        // leaves a blank line between the parts.
        String all = content_one + content_two;
        SpannableStringBuilder styleOne = new SpannableStringBuilder(all);
        styleOne.setSpan(new ForegroundColorSpan(0xFF333333), 0, content_one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleOne.setSpan(new AbsoluteSizeSpan(15, true), 0, content_one.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        styleOne.setSpan(new ForegroundColorSpan(0xFFF7534F), content_one.length(), all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleOne.setSpan(new AbsoluteSizeSpan(15, true), content_one.length(), all.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(styleOne);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setNegativeText("取消");
        builder.setPositiveText("去完成");
        // Forced and non-cancelable. Only the positive button moves on to the finish screen;
        // cancel just closes the dialog.
        builder.setMode(ConfirmDialog.DialogMode.FORCE);
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog, View view) {
                super.onNegativeClick(dialog, view);
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialog, View view) {
                super.onPositiveClick(dialog, view);
                dialog.dismiss();
                startFragment(FinishFragment.newInstance(FinishFragment.FinishType.INSPECTION, orderDetail));
            }
        });
        dialog = builder.build();
        dialog.show();
    }

    /**
     * All navigation goes through the parent container, so child screens stack inside it. Any
     * other parent type fails with ClassCastException.
     */
    private void startFragment(SupportFragment toFragment) {
        ((InspectionContainerFragment) getParentFragment()).start(toFragment);
    }

    /**
     * Used only by onNextStep to hand the container over to the next-step screen.
     */
    private void replaceFragment(SupportFragment toFragment) {
        ((InspectionContainerFragment) getParentFragment()).replace(toFragment);
    }

    /**
     * The result of a screen started this way arrives in onFragmentResult, which looks only at the
     * result code, whatever the request code.
     */
    private void startFragmentForResult(SupportFragment request, int requestCode) {
        ((InspectionContainerFragment) getParentFragment()).startForResult(request, requestCode);
    }

    @Override
    public void showOrderDetail(final OrderDetailBean orderBean) {
        // The company id is copied from the servicer company before anything else, because
        // permission checks and request maps read getCompanyId.
        orderBean.setCompanyId(orderBean.getOrder_service().getServicer_company_id());
        // Stored before refreshMenu, because refreshMenu and its dialogs read the field, not the
        // parameter.
        this.orderDetail = orderBean;
        // Runs before the inspection events are filled, so orderState is current for the switch
        // further down.
        refreshMenu();
        // A new attachment manager is built on every call, in the deal-inspection fragment type
        // for this order type and servicer company.
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity,
                orderBean.getOrder().getOrder_type(), 0,
                Constants.OrderFragmentType.DEAL_INSPECTION_ORDER,
                orderBean.getOrder_service().getServicer_company_id());
        // The views are registered in this order: image, video and audio lists, then device,
        // parts, cost and remark.
        List<ChoosableView> viewList = new ArrayList<>();
        viewList.add(mediaView.getImageListView());
        viewList.add(mediaView.getVideoListView());
        viewList.add(mediaView.getAudioListView());
        // The device list is limited to one device.
        deviceView.setMax(1);
        viewList.add(deviceView);
        viewList.add(partsView);
        viewList.add(costView);
        viewList.add(remarkView);
        builder.setViews(viewList).setOrder(orderBean).setAddInfoView(addInfoView).setListener(new MediaActionListener() {

            @Override
            public void onAddDevice(List<DeviceBean> list) {
                // This add action, like the others here, uses request code 0. On return,
                // onFragmentResult reloads the order when the result code is 0.
                startFragmentForResult(AddDeviceFragment.newInstance(orderBean, list, 1), 0);
            }

            @Override
            public void onDeleteDevice(DeviceBean deviceBean, int index) {
                // Delete requests carry the item id, plus the service and task ids when present;
                // the order id goes as a separate argument. Parts, remarks, cost and images follow
                // the same pattern.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(deviceBean.getId()));
                if (orderBean.getOrder_service() != null) {
                    map.put("order_service_id", orderBean.getOrder_service().getId());
                }
                if (orderBean.getOrder_task() != null) {
                    map.put("order_task_id", orderBean.getOrder_task().getId());
                }
                presenter.deleteDevice(orderBean.getOrder().getId(), map);
            }

            @Override
            public void onDeviceClick(DeviceBean deviceBean) {
                ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                // The tapped device opens in the confirmed info screen with base type 1.
                confirmCompanyBean.setBasetype(1);
                confirmCompanyBean.setDevice(deviceBean);
                startFragment(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
            }

            @Override
            public void onAddPart(List<PartBean> list) {

                // The current parts count is passed to the add screen, falling back to 0 when the
                // list is null or empty. For example, with three parts it receives 3.
                if (orderBean.getOrder().getParts_list() != null && orderBean.getOrder().getParts_list().size() > 0) {
                    startFragmentForResult(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_ORDER_POLLING, orderBean, orderBean.getOrder().getParts_list().size()), 0);
                } else {
                    startFragmentForResult(PartAddFragment.newInstance(PartEditFragment.EditType.ADD_ORDER_POLLING, orderBean, 0), 0);
                }
            }

            @Override
            public void onDeletePart(PartBean partBean, int index) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(partBean.getId()));
                if (orderBean.getOrder_service() != null) {
                    map.put("order_service_id", orderBean.getOrder_service().getId());
                }
                if (orderBean.getOrder_task() != null) {
                    map.put("order_task_id", orderBean.getOrder_task().getId());
                }
                presenter.deletePart(orderBean.getOrder().getId(), map);
            }

            @Override
            public void onEditPart(PartBean partBean) {
                List<PartBean> temp = new ArrayList<>();
                temp.add(partBean);
                // Editing wraps the single part in a list and uses request code 100.
                // onFragmentResult ignores the request code and reloads only on result code 0.
                startFragmentForResult(PartEditFragment.newInstance(PartEditFragment.EditType.EDIT_ORDER, temp, orderBean), 100);
            }

            @Override
            public void onAddRemark(List<RemarkBean> list) {
                // Opened with the value 23 and the order. Like the other adds, it leads to a
                // reload on result code 0.
                startFragmentForResult(AddRemarkFragment.newInstance(23, orderBean), 0);
            }

            @Override
            public void onDeleteRemark(RemarkBean remarkBean, int index) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(remarkBean.getId()));
                if (orderBean.getOrder_service() != null) {
                    map.put("order_service_id", orderBean.getOrder_service().getId());
                }
                if (orderBean.getOrder_task() != null) {
                    map.put("order_task_id", orderBean.getOrder_task().getId());
                }

                presenter.deleteRemark(orderBean.getOrder().getId(), map);
            }

            @Override
            public void onAddCost(List<CostBean> list) {
                startFragmentForResult(CostFragment.newInstance(orderBean, 0), 0);
            }

            @Override
            public void onDeleteCost(CostBean costBean, int index) {

                // Cost deletion also sends the order's company id and the current user id, which
                // the device, part and remark deletes do not.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(costBean.getId()));
                map.put("company_id", orderBean.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));

                if (orderBean.getOrder_service() != null) {
                    map.put("order_service_id", orderBean.getOrder_service().getId());
                }
                if (orderBean.getOrder_task() != null) {
                    map.put("order_task_id", orderBean.getOrder_task().getId());
                }

                presenter.deleteCost(orderBean.getOrder().getId(), map);
            }

            // Previews pass realIndex, not index, with the image type and the media view as
            // source, to the container's media preview.
            @Override
            public void onImageClick(View view, int index, int realIndex, MediaBean mediaBean, List videos, boolean isPic) {
                ((InspectionContainerFragment) getParentFragment()).mediaPreview.show(view,
                        realIndex, MediaBean.TYPE.IMAGE, mediaView);
            }

            // Videos use the same container preview with the video type.
            @Override
            public void onVideoClick(View view, int index, int realIndex, MediaBean mediaBean, List videos, boolean isPic) {
                ((InspectionContainerFragment) getParentFragment()).mediaPreview.show(view,
                        realIndex, MediaBean.TYPE.VIDEO, mediaView);
            }
        });
        // Replaces any previous manager, so the right button and image deletion always read the
        // latest one.
        dealAdapter = builder.build();//构造adapter


        companyInfoView.setStar(orderBean.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(orderBean.getTop_title());//客户 / 公司名称
        companyInfoView.setExpedited(orderBean.getOrder_service().getExpedited());//加急
        companyInfoView.setUserName(orderBean.getOrder().getName());//联系人
        companyInfoView.setMobile(orderBean.getOrder().getMobile());//手机号
        companyInfoView.setPhone(orderBean.getOrder().getPhone_num());//电话
        companyInfoView.setRightArrShow(false);

        // The address utility joins the region names, and the street address is appended for
        // display. The edit dialog below is prefilled with the street part only.
        String upAddress = GetLoctionAddressJsonUtil.getAddressAll(orderBean.getOrder().getProvince_name(), orderBean.getOrder().getCity_name(), orderBean.getOrder().getDistrict_name(), false);
        String newAddress = upAddress + orderBean.getOrder().getAddress();
        companyInfoView.setAddress(newAddress);

        final String address = orderBean.getOrder().getAddress();

        companyInfoView.setAddressEdit(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in the shared dialog field and shown once built.
                dialog = DialogUtils.createInputDialog(activity, "修改地址", "保存", "请输入新的地址", address, new ConfirmDialog.InputDialogListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view, String content) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View view, String content) {
                        // On save, the new text is posted under ORDER_ADDRESS with the user, the
                        // order's company and the order id. Result type 0 closes the dialog, shows
                        // a message and reloads; type 1 shows the server message and keeps the
                        // dialog open; any other type or an error changes nothing.
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(activity));
                        map.put("user_name", UserUtils.getUserName(activity));
                        map.put("company_id", orderBean.getCompanyId());
                        map.put("order_id", orderBean.getOrder().getId());
                        map.put("address", content);
                        NetRequest.post("ORDER_ADDRESS", map).subscribe(new Subscriber() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((NetReturnBean) o);
                            }

                            public void handleResult(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0:
                                        // Here dialog is the input dialog passed to
                                        // onPositiveClick, which shadows the shared field.
                                        dialog.dismiss();
                                        showMessage("保存成功");
                                        presenter.getOrderDetail(companyId, serviceId, UserUtils.getUserName(activity));
                                        break;
                                    case 1:
                                        showMessage(netReturnBean.getCodemsg());
                                        break;
                                }
                            }
                        });
                    }
                });
                dialog.show();
            }
        });


        companyInfoView.setVisibility(View.VISIBLE);
        // Both mobile and landline numbers are dialed through callPhone.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallMobile(String phoneNumBer) {
                callPhone(phoneNumBer);
            }

            @Override
            public void onCallPhone(String phoneNumBer) {
                callPhone(phoneNumBer);
            }
        });
        companyInfoView.setOrderInfo(orderBean);
        companyInfoView.setOnMapClick(new OrderDealCompanyInfoView.OnMapClickListener() {
            @Override
            public void onMapClick() {
                startFragment(ShowMapFragment.newInstance(orderBean.getOrder().getLatitude(), orderBean.getOrder().getLongitude()));
            }
        });
        // The description block shows the order number and trouble description under its own
        // title, with no report images.
        describeView.setStyle(8, true);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(orderBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderBean.getOrder().getTrouble_describle());//任务描述
        describeView.setVisibility(View.VISIBLE);
        describeView.setOrderPic((List) null);//无报障图片
        describeView.setLine(false);

        repairCompanyInfo.setTitle("维修方");
        repairCompanyInfo.setLine(false);
        repairCompanyInfo.setCallPhone(new RepairCompanyInfo.OnRepairCallListener() {
            @Override
            public void onCall(String phoneNum) {
                // An empty service phone shows a toast instead of dialing.
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast(R.string.no_phone_number);
                } else {
                    callPhone(phoneNum);
                }
            }
        });

        repairCompanyInfo.setCompanyName(orderBean.getOrder_service().getServicer_company_name());
        repairCompanyInfo.setServerTitle("派单客服");
        repairCompanyInfo.setServerUser(orderBean.getOrder_service().getServicer_user_name()
                , orderBean.getOrder_service().getServicer_user_mobile());

        // The engineer list is set only when the service has a work user list.
        if (orderBean.getOrder_service() != null && orderBean.getOrder_service().getWork_user_list() != null)
            repairCompanyInfo.setWorkUsers("巡检工程师", orderBean.getOrder_service().getWork_user_list());

        repairCompanyInfo.setVisibility(View.VISIBLE);


        // Events are cleared first so a reload does not add to the previous list.
        inspectionView.clear();
        // orderState was set by refreshMenu above. At 0 the events are shown read-only, and at 1
        // tapping one opens the container's image pager.
        switch (orderState) {
            case 0:
                //仅展示
                inspectionView.setEvents(orderBean.getOrder_check_event(), InspectionViewConfig.InspectionDisplayMode.ONE);
                break;
            case 1:
                //可点击查看大图
                inspectionView.setClickableEvents(orderBean.getOrder_check_event(), new InspectionItemAdapterHelper.OnInspectionItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //查看大图阅览
                        List<CustomerIten> images = ((CustomerAdapter) parent.getAdapter()).getItems();
                        PhotoInfo imageInfo = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                        ((InspectionContainerFragment) getParentFragment()).imagePager.setImages(view, position, images, imageInfo);
                        ((InspectionContainerFragment) getParentFragment()).imagePager.show();
                    }
                });
                break;
        }
        inspectionView.setVisibility(View.VISIBLE);

        //删除图片
        ((InspectionContainerFragment) getParentFragment()).imagePager.setOnDeleteClick(new ImageViewPager.OnImageDeleteListener() {
            // Deleting in the shared image pager takes the image id from the attachment manager's
            // image list at that position. It sends that id with the company, user, service and
            // task ids.
            @Override
            public void onDelete(int pos) {
                Map<String, String> map = new HashMap<>();
                map.put("company_id", orderBean.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));
                map.put("id", ((OrderImageBean) dealAdapter.getImageAdapter().getList().get(pos)).getId());
                if (orderBean.getOrder_service() != null) {
                    map.put("order_service_id", orderBean.getOrder_service().getId());
                }
                if (orderBean.getOrder_task() != null) {
                    map.put("order_task_id", orderBean.getOrder_task().getId());
                }
                presenter.deleteImage(orderBean.getOrder().getId(), map);
            }
        });

    }

    @Override
    public void onNextStep(NextBean nextBean) {
        // A non-null next step gets the current detail, plus its task's id and company id, copied
        // onto it. With no further dispose step the next screen opens in self-finish mode;
        // otherwise it opens in self mode.
        if (nextBean != null) {
            nextBean.setOrderDetailBean(orderDetail);//传递当前页面数据
            nextBean.setOrder_task_id(nextBean.getOrder_task().getId());
            nextBean.setOrder_task_company_id(nextBean.getOrder_task().getCompany_id());
            if (nextBean.getDispose_next() == null) {
                replaceFragment(NextFragment.newInstance(NextFragment.NextType.SELF_FINFISH, nextBean));
            } else {
                replaceFragment(NextFragment.newInstance(NextFragment.NextType.SELF, nextBean));
            }
        } else {
            // A null step opens the next screen in finish mode without data.
            replaceFragment(NextFragment.newInstance(NextFragment.NextType.FINISH, null));
        }
    }

    /**
     * These view callbacks are left empty, so deal start, network retry, empty state and loading
     * hide cause no change here.
     */
    @Override
    public void onDealStart() {
    }

    @Override
    public void reloadOrder() {
        // Reloads with the stored ids, not the current detail, so the fetch always targets the
        // service this fragment was opened for.
        presenter.getOrderDetail(companyId, serviceId, UserUtils.getUserName(activity));
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    public void onEmptyState() {
    }

    @Override
    public void onLoadingHide() {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. A 0 from any child screen reloads the
        // order, and other codes are ignored.
        switch (resultCode) {
            case 0:
                presenter.getOrderDetail(companyId, serviceId, UserUtils.getUserName(activity));
                break;
        }
    }
}
