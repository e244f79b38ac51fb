/*
 * Loads one order service from the server and drives the screen where a service user handles it.
 * initData reads the service id and company id from the arguments and asks the presenter for the
 * detail, which comes back through showOrderDetail. showOrderDetail stores the detail in
 * orderDetail, runs refreshOrderState to choose buttons and menu items from permissions and
 * service state, then fills the customer, description, hang, transfer and editable sections. Click
 * handlers and binder callbacks all read orderDetail, so they only work after the first load. Any
 * sub-fragment result with code 0, or a reloadOrder call from the presenter, repeats the same
 * load, while dealExpanded and checkServicer keep their values across reloads.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.RecyclerAdapterB;
import com.soltezo.fix.server.bean.AssingBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.JPushBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.OrderDealModel;
import com.soltezo.fix.server.presenter.order.OrderDealPresenter;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.ImageUploader;
import com.soltezo.fix.server.utils.JsonUtil;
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
import com.soltezo.fix.server.ui.fragment.common.NextFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.TurnFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.ListPopupMenu;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.TransferInView;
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
 * Acts as the view half of the order-deal contract: the presenter calls back into showOrderDetail,
 * showNext and reloadOrder, while this class turns taps into presenter requests or opens other
 * fragments.
 */
public class OrderDealFragment extends BaseFragment<OrderDealPresenter, OrderDealModel> implements OrderDealContract.OrderDealView {

    /**
     * Argument key for the callBack flag; the factory methods that omit it leave the flag false,
     * because Bundle.getBoolean returns false for a missing key.
     */
    private static final String KEY_CALL_BACK = "OrderDealFragment_KEY_CALL_BACK";

    /**
     * Argument key for the servicer company id, which initData copies into companyId.
     */
    private static final String KEY_CID = "OrderDealFragment_KEY_CID";

    /**
     * Set once in initData and passed to every loadOrderDetail call, so each reload asks for the
     * same company and service pair.
     */
    private String companyId;//公司id

    @BindView(R.id.f_order_deal_turn)
    LinearLayout turn;
    @BindView(R.id.f_order_btn_ly)
    LinearLayout btnLy;
    @BindView(R.id.f_order_left_btn)
    TextView leftBtn;
    @BindView(R.id.f_order_right_btn)
    TextView rightBtn;

    /**
     * Panel holding the self, assign and turn options; refreshOrderState and the left button show
     * either this or btnLy, and usually not both.
     */
    @BindView(R.id.f_order_deal_ly)
    LinearLayout dealLy;//转交选项卡


    /**
     * Bound to the AddInfoBinder in showOrderDetail, which fills it from the loaded order.
     */
    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;//派单后的数据展示

    /**
     * Shown only when the user holds permission 350 for the servicer company.
     */
    @BindView(R.id.f_order_deal_self)
    LinearLayout self;//自己处理
    /**
     * Shown only when the user holds permission 351 for the servicer company.
     */
    @BindView(R.id.f_order_deal_assign)
    LinearLayout assign;//指派
    @BindView(R.id.f_order_deal_btn)
    TextView oneBtn;//可执行的单个操作

    /**
     * Receives the parts-plus-cost total computed at the end of showOrderDetail.
     */
    @BindView(R.id.f_order_deal_money)
    TextView money;//总费用
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;
    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;//标题

    //显示隐藏的数据
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;//挂单
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;//转单

    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;//跟进记录
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;//公司名称


    /**
     * These section views are handed to a new AddInfoBinder on every load, so their content always
     * comes from the latest detail.
     */
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_order_deal_describe_service_pic)
    DescribeView service_pic;//维修前后的图片
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView; //服务商邮寄信息
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoView logisticsInfoViewCus; //客户邮寄信息


    /**
     * Its row is made visible only for service state 1 in refreshOrderState.
     */
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;


    /**
     * Argument key for the order service id used by every detail load.
     */
    private static final String KEY = "OrderDealFragment";
    /**
     * Rebuilt on each tap of the toolbar action so it shows the current menuItems.
     */
    private ListPopupMenu orderMenuPopup;//订单操作的Menu
    /**
     * Null until the first showOrderDetail; every click handler and listener in this class
     * dereferences it.
     */
    private OrderDetailBean orderDetail;
    /**
     * Order service id read from the arguments in initData and reused on each reload.
     */
    private String orderServiceId;


    /**
     * Read from the arguments in initData; newInstanceWithoutCallBack and newInstanceFromPush
     * never set it, so it is false for those.
     */
    private boolean callBack = false;
    /**
     * Starts true, which shows btnLy in states 2, 4 and 5; the left button sets it to false, after
     * which those states show dealLy instead, also on later reloads.
     */
    private boolean dealExpanded = true;
    /**
     * Cleared when the user chooses to keep handling an order held by someone else, so the
     * takeover dialog is not shown again on later reloads of this fragment.
     */
    private boolean checkServicer = true;

    /**
     * Toolbar popup entries, cleared and rebuilt by refreshOrderState for states 1, 2, 4, 5 and 6;
     * other states leave the previous list in place.
     */
    List<MenuBean> menuItems = new ArrayList<>();

    /**
     * Stores only the service id and servicer company id from the detail; the fragment fetches a
     * fresh detail itself in initData.
     */
    public static OrderDealFragment newInstance(OrderDetailBean detailBean, boolean callBack) {
        OrderDealFragment fragment = new OrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, detailBean.getOrder_service().getId());
        bundle.putString(KEY_CID, detailBean.getOrder_service().getServicer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance but takes both ids from the dispose_next item of a NextBean.
     */
    public static OrderDealFragment newInstanceFromNext(NextBean nextBean, boolean callBack) {
        OrderDealFragment fragment = new OrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, nextBean.getDispose_next().getId());
        bundle.putString(KEY_CID, nextBean.getDispose_next().getServicer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Omits the callBack key, so initData reads it as false.
     */
    public static OrderDealFragment newInstanceWithoutCallBack(OrderDetailBean detailBean) {
        OrderDealFragment fragment = new OrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, detailBean.getOrder_service().getId());
        bundle.putString(KEY_CID, detailBean.getOrder_service().getServicer_company_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Takes the service id and company id from a push payload; callBack stays false.
     */
    public static OrderDealFragment newInstanceFromPush(JPushBean jPushBean) {
        OrderDealFragment fragment = new OrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, jPushBean.getOrder_service_id());
        bundle.putString(KEY_CID, jPushBean.getCompany_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_deal;
    }

    @Override
    public void initPresenter() {
        // Must run before initData, because initData calls the presenter to load the order.
        presenter.attachView(this, model);
    }

    /**
     * One handler for the five bound controls; every branch except the left button needs
     * orderDetail to be loaded.
     */
    @OnClick({
            R.id.f_order_deal_self, R.id.f_order_deal_assign, R.id.f_order_right_btn, R.id.f_order_left_btn, R.id.f_order_deal_turn
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_order_deal_self://自己处理
                // Self-assignment: builds a confirm dialog showing the signed-in user's name,
                // avatar and unfinished task count, and assigns the order only when confirmed.
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
                View view1 = LayoutInflater.from(activity).inflate(R.layout.d_assign_self, null);
                NameImage _d_assing_img = view1.findViewById(R.id._d_assing_img);
                TextView _d_assing_name = view1.findViewById(R.id._d_assing_name);
                TextView _d_assing_order = view1.findViewById(R.id._d_assing_order);
                LinearLayout _d_assing_call = view1.findViewById(R.id._d_assing_call);

                _d_assing_name.setText(UserUtils.getUserName(activity));
                _d_assing_img.setUser(UserUtils.getUserName(activity), UserUtils.getUserAvatar(activity));
                // The unfinished count comes from the loaded detail's user_self record, not from
                // the local user store.
                _d_assing_order.setText("未完成：" + orderDetail.getUser_self().getUser().getTask_unfinish_count());
                _d_assing_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the call row dials the signed-in user's own mobile number.
                        dialPhone(UserUtils.getUserMobile(activity));
                    }
                });

                builder.setTitle("指派给自己").setCancelText("取消").setConfirmText("确认")
                        .setView(view1)
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancelClick(ConfirmDialog dialog, View v) {
                                super.onCancelClick(dialog, v);
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirmClick(ConfirmDialog dialog, View v) {
                                super.onConfirmClick(dialog, v);
                                // The assignee list holds only the current user and is sent as
                                // JSON under work_user, along with the user's id and name and the
                                // servicer company id that showOrderDetail stored in the detail.
                                List<AssingBean> assingBeanList = new ArrayList<AssingBean>();
                                AssingBean assingBean = new AssingBean(UserUtils.getUserId(activity), UserUtils.getUserName(activity));
                                assingBeanList.add(assingBean);

                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", UserUtils.getUserId(activity));
                                map.put("user_name", UserUtils.getUserName(activity));
                                map.put("company_id", orderDetail.getCompanyId());
                                map.put("work_user", JsonUtil.toJson(assingBeanList));

                                // The presenter receives the service id plus this map; what
                                // happens after success is decided by the presenter's callbacks.
                                presenter.assignOrder(orderDetail.getOrder_service().getId(), map);
                            }
                        });
                // The built dialog is kept in confirmDialog before being shown.
                confirmDialog = builder.build();
                confirmDialog.show();

                break;
            case R.id.f_order_deal_assign:
                // Assigning to others is handled in AssignFragment with the SERVICE type and the
                // loaded detail.
                openFragment(AssignFragment.newInstance(AssignFragment.AssignType.SERVICE, orderDetail));
                break;
            case R.id.f_order_right_btn:
                // The right button opens FinishFragment for the whole order; its label is set in
                // refreshOrderState.
                openFragment(FinishFragment.newInstance(FinishFragment.FinishType.ORDER, orderDetail));
                break;
            case R.id.f_order_left_btn:
                // Clearing dealExpanded makes refreshOrderState keep dealLy open instead of btnLy
                // the next time states 2, 4 or 5 are shown.
                dealExpanded = false;
                dealLy.setVisibility(View.VISIBLE);
                btnLy.setVisibility(View.GONE);
                break;
            case R.id.f_order_deal_turn:
                openFragment(TurnFragment.newInstance(3, orderDetail));
                break;
            default:
                break;
        }
    }

    /**
     * Runs after the presenter is attached; getArguments is non-null here because all four factory
     * methods set a bundle.
     */
    @Override
    protected void initData() {
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        toolbar.setTitle("订单处理");

        orderServiceId = getArguments().getString(KEY);
        companyId = getArguments().getString(KEY_CID);
        // The result arrives asynchronously in showOrderDetail; nothing else on the screen is
        // filled until then.
        presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity));
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    /**
     * Decides which action areas, right-button label, popup entries and toolbar action are shown,
     * using permission checks against orderDetail's company id and the mapped service state;
     * showOrderDetail calls it after setting that company id.
     */
    private void refreshOrderState() {
        // Without permission 340 the user gets a dialog that can only be confirmed, which goes
        // back, and every action area is hidden; the early return also skips building menuItems
        // and the toolbar action.
        if (!App.getInstance().hasPermission(orderDetail.getCompanyId(), 340)) {
            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
            builder.setTitle("您没有该订单处理权限");
            builder.setShowCancel(false);
            builder.setConfirmText("我知道了");
            builder.setStyle(ConfirmDialog.DialogStyle.FORCE);
            builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirmClick(ConfirmDialog dialog, View v) {
                    super.onConfirmClick(dialog, v);
                    dialog.dismiss();
                    activity.onBackPressed();
                }
            });
            confirmDialog = builder.build();
            confirmDialog.show();

            dealLy.setVisibility(View.GONE);
            btnLy.setVisibility(View.GONE);
            moneyLy.setVisibility(View.GONE);
            return;
        }

        // Each flag records one of permissions 350, 351 and 352 and also sets its option's
        // visibility, so the state switch below can ask whether any handling option exists.
        boolean self_right = false;
        boolean assign_right = false;
        boolean turn_right = false;

        if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 350)) {
            self.setVisibility(View.VISIBLE);
            self_right = true;
        } else {
            self.setVisibility(View.GONE);
        }

        if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 351)) {
            assign.setVisibility(View.VISIBLE);
            assign_right = true;
        } else {
            assign.setVisibility(View.GONE);
        }

        if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 352)) {
            turn.setVisibility(View.VISIBLE);
            turn_right = true;
        } else {
            turn.setVisibility(View.GONE);
        }


        // With none of the three options allowed, the panel holding them is hidden before the
        // state switch is applied.
        if (!self_right && !assign_right && !turn_right) {
            dealLy.setVisibility(View.GONE);
        }

        // First pass over the mapped state sets popup entries and which of dealLy and btnLy is
        // visible.
        switch (OrderStateUtils.getServiceState(orderDetail.getOrder_service().getState())) {
            // State 1: the popup offers ids 0 and 1, dealLy is shown only if at least one option
            // is allowed, btnLy stays hidden and the switch row appears.
            case 1:
                if (menuItems.size() != 0)
                    menuItems.clear();
                menuItems.add(new MenuBean("挂单", 0));
                menuItems.add(new MenuBean("关闭订单", 1));
                if (self_right || assign_right || turn_right) {
                    dealLy.setVisibility(View.VISIBLE);
                    btnLy.setVisibility(View.GONE);
                } else {
                    dealLy.setVisibility(View.GONE);
                    btnLy.setVisibility(View.GONE);
                }
                switchButtonLy.setVisibility(View.VISIBLE);
                break;
            // States 2 and 4 may first ask about taking over, then offer popup ids 0 and 1. With
            // dealExpanded true btnLy is shown; after the left button dealLy is shown, or nothing
            // if no option is allowed. For example, state 2 with all three rights and dealExpanded
            // true shows btnLy and hides dealLy.
            case 2:
            case 4:
                showTakeoverConfirm();
                if (menuItems.size() != 0)
                    menuItems.clear();
                menuItems.add(new MenuBean("挂单", 0));
                menuItems.add(new MenuBean("关闭订单", 1));
                if (self_right || assign_right || turn_right) {
                    if (dealExpanded) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {
                        dealLy.setVisibility(View.VISIBLE);
                        btnLy.setVisibility(View.GONE);
                    }
                } else {
                    if (dealExpanded) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.GONE);
                    }
                }
                // The turn option is hidden in these states whatever permission 352 allowed.
                turn.setVisibility(View.GONE);
                break;
            // State 5 follows the same layout rules as 2 and 4 but its popup only offers id 1.
            case 5:
                showTakeoverConfirm();
                if (menuItems.size() != 0)
                    menuItems.clear();
                menuItems.add(new MenuBean("关闭订单", 1));
                if (self_right || assign_right || turn_right) {
                    if (dealExpanded) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {
                        dealLy.setVisibility(View.VISIBLE);
                        btnLy.setVisibility(View.GONE);
                    }
                } else {
                    if (dealExpanded) {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.VISIBLE);
                    } else {
                        dealLy.setVisibility(View.GONE);
                        btnLy.setVisibility(View.GONE);
                    }
                }
                turn.setVisibility(View.GONE);
                break;
            // State 6 only offers popup id 2 and leaves dealLy and btnLy as the permission step
            // set them.
            case 6:
                if (menuItems.size() != 0)
                    menuItems.clear();
                menuItems.add(new MenuBean("删除订单", 2));
                turn.setVisibility(View.GONE);
                break;
            // Any other state hides all action areas and leaves menuItems as it was, which is
            // empty on a first load.
            default:
                dealLy.setVisibility(View.GONE);
                btnLy.setVisibility(View.GONE);
                turn.setVisibility(View.GONE);
                break;
        }

        // Second pass sets the right button. In state 2 it shows the first label when the servicer
        // company is the order's creating company; otherwise it shows the second label only with
        // permission 353 on the servicer company and transfer_in not equal to 1, else it is
        // hidden. All other states show the first label.
        switch (OrderStateUtils.getServiceState(orderDetail.getOrder_service().getState())) {
            case 2:
                if (orderDetail.getOrder_service().getServicer_company_id() != null && orderDetail.getOrder_service().getServicer_company_id().equals(orderDetail.getOrder().getCreate_company_id())) {
                    rightBtn.setText("服务完成");
                    rightBtn.setVisibility(View.VISIBLE);
                } else {
                    if (App.getInstance().hasPermission(orderDetail.getOrder_service().getServicer_company_id(), 353) && orderDetail.getOrder_service().getTransfer_in() != 1) {
                        rightBtn.setText("代客确认");
                        rightBtn.setVisibility(View.VISIBLE);
                    } else {
                        rightBtn.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                rightBtn.setText("服务完成");
                rightBtn.setVisibility(View.VISIBLE);
                break;
        }

        // The money row is shown whenever the permission 340 check passed, regardless of state.
        moneyLy.setVisibility(View.VISIBLE);
        moneyTitle.setText("（备件费+人工费）预计总费用：");

        // Clearing actions first keeps repeated refreshes from stacking several more icons on the
        // toolbar.
        toolbar.removeAllActions();
        toolbar.addAction(
                new TitleToolbar.TitleToolbarAction() {
                    @Override
                    public String getText() {
                        return null;
                    }

                    @Override
                    public int getIconRes() {
                        return R.drawable.icon_more;
                    }

                    @Override
                    public void onActionClick(View view) {
                        // The popup reads menuItems when tapped, so it reflects the latest
                        // refresh; ids 0, 1 and 2 open DealOrderOtherFragment as HANGUP, CLOSE and
                        // DELETE.
                        orderMenuPopup = new ListPopupMenu(activity, menuItems, new RecyclerAdapterB.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object data, List receivedData) {
                                orderMenuPopup.dismiss();
                                switch (((MenuBean) data).getId()) {
                                    case 0://挂单
                                        openFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP, orderDetail));
                                        break;
                                    case 1://关闭订单
                                        openFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetail));
                                        break;
                                    case 2://删除订单
                                        openFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetail));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        orderMenuPopup.showMenu(view);
                    }
                }

        );
    }

    /**
     * Asks whether to keep handling an order whose servicer user is someone else; it only appears
     * while checkServicer is true, so a confirmed choice is not asked again on reloads.
     */
    private void showTakeoverConfirm() {
        if (checkServicer && !orderDetail.getOrder_service().getServicer_user_id().equals(UserUtils.getUserId(activity))) {
            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dv_text, null);
            TextView textView = view.findViewById(R.id.dv_text);
            // str1 is the servicer's name plus a newline; the first span colours exactly that
            // range and the second colours the rest black. For a name "AB", str1 has length 3, so
            // indexes 0 to 3 get the first colour.
            String str1 = orderDetail.getOrder_service().getServicer_user_name() + "\n";
            String str2 = str1 + "\n" + "正在处理此订单" + "\n\n" + "是否继续处理？";
            SpannableStringBuilder style = new SpannableStringBuilder(str2);
            style.setSpan(new ForegroundColorSpan(0xFFF7534F), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.BLACK), str1.length(), str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(style);

            builder.setView(view);
            // Not cancelable and forced in style, so only its two buttons close it: cancel leaves
            // the screen, confirm stays and clears checkServicer.
            builder.setCancelable(false);
            builder.setCancelText("取消");
            builder.setConfirmText("继续处理");
            builder.setStyle(ConfirmDialog.DialogStyle.FORCE);
            builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancelClick(ConfirmDialog dialog, View v) {
                    super.onCancelClick(dialog, v);
                    dialog.dismiss();
                    activity.onBackPressed();
                }

                @Override
                public void onConfirmClick(ConfirmDialog dialog, View v) {
                    super.onConfirmClick(dialog, v);
                    dialog.dismiss();
                    checkServicer = false;
                }
            });

            confirmDialog = builder.build();
            confirmDialog.show();
        }
    }


    /**
     * Entry point for each loaded detail, from the first load and from every reload.
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        // Copies the servicer company id into the detail's company id before refreshOrderState
        // runs, because that check and every request map below read getCompanyId.
        orderDetail.setCompanyId(orderDetail.getOrder_service().getServicer_company_id());
        this.orderDetail = orderDetail;
        refreshOrderState();

        // A new binder is made on each load with permission 340 for the servicer company, and
        // every section is bound to it again, so listeners and data never come from an older
        // detail.
        final AddInfoBinder addInfoBinder = new AddInfoBinder(activity, orderDetail.getCompanyId(), 340);
        addInfoBinder.bindView(productView, AddInfoBinder.AddInfoMode.AVAILABLE);
        addInfoBinder.bindView(partsView, AddInfoBinder.AddInfoMode.AVAILABLE, false);
        addInfoBinder.bindView(faultTypeView, AddInfoBinder.AddInfoMode.AVAILABLE);
        addInfoBinder.bindView(deviceView, AddInfoBinder.AddInfoMode.AVAILABLE, false);
        addInfoBinder.bindView(remarkView, AddInfoBinder.AddInfoMode.AVAILABLE);
        addInfoBinder.bindView(addInfoView);
        addInfoBinder.bindView(service_pic, AddInfoBinder.AddInfoMode.AVAILABLE, false);
        addInfoBinder.bindView(costView, AddInfoBinder.AddInfoMode.AVAILABLE);
        //指派的邮寄地址
        addInfoBinder.bindView(logisticsInfoView, logisticsInfoViewCus);

        // Marks the binder as being used while an order is handled.
        addInfoBinder.setDealing(true);//设置是在处理

        {
            companyInfoView.setStar(orderDetail.getOrder_service().getIs_vip());
            // Shows the customer company name when present, otherwise the customer user's name.
            if (!TextUtils.isEmpty(orderDetail.getOrder().getCustomer_company_name())) {
                companyInfoView.setCompanyName(orderDetail.getOrder().getCustomer_company_name());
            } else {
                companyInfoView.setCompanyName(orderDetail.getOrder().getCustomer_user_name());
            }
            companyInfoView.setExpedited(orderDetail.getOrder_service().getExpedited());
            companyInfoView.setUserName(orderDetail.getOrder().getName());
            companyInfoView.setMobile(orderDetail.getOrder().getMobile());
            companyInfoView.setPhone(orderDetail.getOrder().getPhone_num());
            // Province, city and district are appended only when non-empty, with no separators,
            // and the street address is always appended; for example province "P", empty city,
            // district "D" and address "X" give "PDX".
            String address = "";
            if (!TextUtils.isEmpty(orderDetail.getOrder().getProvince_name()))
                address += orderDetail.getOrder().getProvince_name();
            if (!TextUtils.isEmpty(orderDetail.getOrder().getCity_name()))
                address += orderDetail.getOrder().getCity_name();
            if (!TextUtils.isEmpty(orderDetail.getOrder().getDistrict_name()))
                address += orderDetail.getOrder().getDistrict_name();
            address += orderDetail.getOrder().getAddress();
            companyInfoView.setAddress(address);
            companyInfoView.setVisibility(View.VISIBLE);
            // Both call links go through callPhone with the tapped number.
            companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCallListener() {
                @Override
                public void onCallMobile(String mobile_num) {
                    callPhone(mobile_num);
                }

                @Override
                public void onCallPhone(String phone_num) {
                    callPhone(phone_num);
                }
            });

            companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.OnTioClickListener() {
                @Override
                public void onTioClick() {
                    // The header tap opens the customer detail for this order.
                    openFragment(CustomerDetailFragment.newInstance(orderDetail));
                }
            });

            // The task description section shows the order number, fault text and images; tapping
            // an image opens the shared pager in preview mode.
            describeView.setAddVisibility(View.GONE, true);
            describeView.setTitle("任务描述", 0);
            describeView.setOrderNum(orderDetail.getOrder().getOrder_num());
            describeView.setOrderDescribe(orderDetail.getOrder().getTrouble_describle());
            describeView.setOrderPic(orderDetail.getOrder().getTrouble_image_list());
            describeView.setVisibility(View.VISIBLE);
            describeView.setOnClick(new DescribeView.DescribeClickListener() {
                @Override
                public void onImageClick(AdapterView<?> parent, View view, int position, long id) {
                    List<CustomerIten> list = ((CustomerAdapter) parent.getAdapter()).getData();
                    PhotoInfo info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                    imageViewPager.setImages(view, position, list, info);
                    imageViewPager.showPreview();
                }

                @Override
                public void onViewClick(View view) {

                }
            });

            // The hang section is shown only when the service carries hang data; an empty or "0"
            // start or end time shows the placeholder text instead of a formatted time.
            if (orderDetail.getOrder_service().getOrder_hang() != null) {
                OrderHangBean order_hang = orderDetail.getOrder_service().getOrder_hang();
                hangInfoView.setTitle("挂单信息");
                hangInfoView.setUserTitle("挂单处理人");
                hangInfoView.setUserName(order_hang.getUser_name());

                hangInfoView.setStartTimeTitle("挂单时间");
                if (!TextUtils.isEmpty(order_hang.getStart_time()) && !"0".equals(order_hang.getStart_time())) {
                    // Times are formatted with TimeUtils using the pattern yyyy-MM-dd HH:mm.
                    hangInfoView.setStartTime(TimeUtils.getTime(order_hang.getStart_time(), "yyyy-MM-dd HH:mm"));
                } else {
                    hangInfoView.setStartTime("暂无");
                }
                hangInfoView.setEndTimeTitle("结束时间");
                if (!TextUtils.isEmpty(order_hang.getEnd_time()) && !"0".equals(order_hang.getEnd_time())) {
                    hangInfoView.setEndTime(TimeUtils.getTime(order_hang.getEnd_time(), "yyyy-MM-dd HH:mm"));
                } else {
                    hangInfoView.setEndTime("暂无");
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

            // Transfer details are filled only when transfer_in equals 1 and the source data
            // exists.
            if (orderDetail.getOrder_service().getTransfer_in() == 1 && orderDetail.getOrder_service().getTransfer_in_from() != null) {
                TransferInFromBean transferInFromBean = orderDetail.getOrder_service().getTransfer_in_from();
                transferInView.setCompanyName(transferInFromBean.getServicer_company_name());
                transferInView.setUser(transferInFromBean.getServicer_user_name(),
                        transferInFromBean.getServicer_user_mobile(), transferInFromBean.getServicer_user_phone_num());
                transferInView.setTime(transferInFromBean.getDeal_time());
                transferInView.setMoney(transferInFromBean.getTransfer_out_price());
                transferInView.setVisibility(View.VISIBLE);
            }

            companyNameView.setCompany_name(orderDetail.getOrder_service().getServicer_company_name());
            companyNameView.setVisibility(View.VISIBLE);
        }

        {
            // Only the first product of the list is passed, with that product's user name.
            if (orderDetail.getOrder().getProduct_list() != null && orderDetail.getOrder().getProduct_list().size() > 0) {
                addInfoBinder.setProduct(orderDetail.getOrder().getProduct_list().get(0), orderDetail.getOrder().getProduct_list().get(0).getUser_name());
            } else {
                addInfoBinder.setProduct(null, null);
            }

            // Each list below is passed only when non-empty; a null or empty list is passed as
            // null.
            if (orderDetail.getOrder().getParts_list() != null && orderDetail.getOrder().getParts_list().size() > 0) {
                addInfoBinder.setParts(orderDetail.getOrder().getParts_list());
            } else {
                addInfoBinder.setParts(null);
            }

            if (orderDetail.getOrder().getFault_list() != null && orderDetail.getOrder().getFault_list().size() > 0) {
                addInfoBinder.setFaults(orderDetail.getOrder().getFault_list());
            } else {
                addInfoBinder.setFaults(null);
            }

            if (orderDetail.getOrder().getOrder_remark() != null && orderDetail.getOrder().getOrder_remark().size() > 0) {
                addInfoBinder.setRemarks(orderDetail.getOrder().getOrder_remark());
            } else {
                addInfoBinder.setRemarks(null);
            }

            if (orderDetail.getOrder().getOrder_price() != null && orderDetail.getOrder().getOrder_price().size() > 0) {
                addInfoBinder.setCosts(orderDetail.getOrder().getOrder_price());
            } else {
                addInfoBinder.setCosts(null);
            }

            //默认维修前
            if (orderDetail.getOrder().getOrder_device() != null && orderDetail.getOrder().getOrder_device().size() > 0) {
                addInfoBinder.setDevices(orderDetail.getOrder().getOrder_device(), 1);
            } else {
                addInfoBinder.setDevices(null, 1);
            }

            if (orderDetail.getOrder().getOrder_image() != null && orderDetail.getOrder().getOrder_image().size() > 0) {
                addInfoBinder.setImages(orderDetail.getOrder().getOrder_image());
            } else {
                addInfoBinder.setImages(null);
            }
        }

        {//变动事件
            // Delete callbacks build a map with the item id and, when present, the service and
            // task ids, then send it with the order id to the presenter. Add callbacks open a
            // sub-fragment for result with request code 0, which onFragmentResult turns into a
            // reload.
            addInfoBinder.setListener(new AddInfoBinder.AddInfoListener() {
                @Override
                public void onDeleteProduct(BrandBean brandBean) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(brandBean.getId()));
                    if (orderDetail.getOrder_service() != null) {
                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                    }
                    if (orderDetail.getOrder_task() != null) {
                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                    }
                    presenter.deleteProduct(orderDetail.getOrder().getId(), map);
                }

                @Override
                public void onAddProduct() {
                    openFragmentForResult(AddBrandFragment.newInstance(orderDetail), 0);
                }

                @Override
                public void onAddDevice(List<DeviceBean> deviceBeanList) {
                    openFragmentForResult(DeviceListFragment.newInstance(orderDetail, deviceBeanList), 0);
                }

                @Override
                public void onDeleteDevice(DeviceBean deviceBean, int position) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(deviceBean.getId()));
                    if (orderDetail.getOrder_service() != null) {
                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                    }
                    if (orderDetail.getOrder_task() != null) {
                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                    }
                    presenter.deleteDevice(orderDetail.getOrder().getId(), map);
                }

                @Override
                public void onDeviceClick(DeviceBean deviceBean) {
                    // Sets basetype to 1 on the tapped device before opening its confirmed-info
                    // screen.
                    deviceBean.setBasetype(1);
                    openFragment(ConfirmedInfoFragment.newInstance(deviceBean));
                }

                @Override
                public void onDeletePart(PartBean partBean, int position) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(partBean.getId()));
                    if (orderDetail.getOrder_service() != null) {
                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                    }
                    if (orderDetail.getOrder_task() != null) {
                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                    }
                    presenter.deletePart(orderDetail.getOrder().getId(), map);
                }

                @Override
                public void onPartClick(PartBean partBean) {

                }

                @Override
                public void onAddPart(List<PartBean> partBeanList) {
                    openFragmentForResult(AddPartFragment.newInstance(AddPartFragment.AddPartType.ADD_ORDER, orderDetail), 0);
                }

                @Override
                public void onAddRemark(List<RemarkBean> remarkBeanList) {
                    // Opens the remark form with 23, the same value the image upload sends as
                    // image_type.
                    openFragmentForResult(AddRemarkFragment.newInstance(23, orderDetail), 0);
                }

                @Override
                public void onRemarkClick(RemarkBean remarkBean) {

                }

                @Override
                public void onDeleteRemark(RemarkBean remarkBean, int position) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(remarkBean.getId()));
                    if (orderDetail.getOrder_service() != null) {
                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                    }
                    if (orderDetail.getOrder_task() != null) {
                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                    }
                    presenter.deleteRemark(orderDetail.getOrder().getId(), map);
                }

                @Override
                public void onDeleteFaultType(FaultTypeBean faultTypeBean, int position) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(faultTypeBean.getId()));
                    if (orderDetail.getOrder_service() != null) {
                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                    }
                    if (orderDetail.getOrder_task() != null) {
                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                    }
                    presenter.deleteFaultType(orderDetail.getOrder().getId(), map);
                }

                @Override
                public void onFaultTypeClick(FaultTypeBean faultTypeBean) {

                }

                @Override
                public void onAddFaultType(List<FaultTypeBean> faultTypeBeanList) {
                    openFragmentForResult(FaultTypeFragment.newInstance(orderDetail), 0);
                }

                @Override
                public void onAddCost(List<CostBean> costBeanList) {
                    openFragmentForResult(CostFragment.newInstance(orderDetail), 0);
                }

                @Override
                public void onCostClick(CostBean costBean) {

                }

                @Override
                public void onDeleteCost(CostBean costBean, int position) {
                    // Unlike the product, device, part, remark and fault deletions, cost deletion
                    // also sends the company id and current user id.
                    Map<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(costBean.getId()));
                    map.put("company_id", orderDetail.getCompanyId());
                    map.put("user_id", UserUtils.getUserId(activity));
                    if (orderDetail.getOrder_service() != null) {
                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                    }
                    if (orderDetail.getOrder_task() != null) {
                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                    }
                    presenter.deleteCost(orderDetail.getOrder().getId(), map);
                }

                @Override
                public void onAddImage() {
                    // Starts photo selection with the upload token and key prefix from the detail;
                    // the chosen photo comes back in onPhotoSelected.
                    choosePhoto(orderDetail.getUptoken().getUptoken(), orderDetail.getUptoken().getPrekey());
                }

                @Override
                public void onEditStart() {

                }

                @Override
                public void onEditEnd() {

                }

                @Override
                public void onImageClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the pager in editable mode only for a valid position with an adapter
                    // present, so deletions can start from it.
                    if (position >= 0 && parent != null && parent.getAdapter() != null) {

                        List<CustomerIten> list = ((CustomerAdapter) parent.getAdapter()).getData();
                        PhotoInfo info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                        imageViewPager.setImages(view, position, list, info);
                        imageViewPager.showEditable();
                    }
                }
            });
            // The pager's delete position indexes the binder's image list, so the pager and binder
            // must list images in the same order.
            imageViewPager.setOnDeleteClick(new ImageViewPager.OnDeleteClickListener() {
                @Override
                public void onDelete(int position) {
                    Map<String, String> map = new HashMap<>();
                    map.put("company_id", orderDetail.getCompanyId());
                    map.put("user_id", UserUtils.getUserId(activity));
                    map.put("id", addInfoBinder.getImageInfo().getList().get(position).getId());
                    if (orderDetail.getOrder_service() != null) {
                        map.put("order_service_id", orderDetail.getOrder_service().getId());
                    }
                    if (orderDetail.getOrder_task() != null) {
                        map.put("order_task_id", orderDetail.getOrder_task().getId());
                    }
                    presenter.deleteImage(orderDetail.getOrder().getId(), map);
                }
            });
        }

        {
            // Adds the parts sum and the cost sum when those sections exist; for example 120.50
            // and 80 give "￥ 200.50", while a zero or negative total is shown as "￥ 0".
            BigDecimal bigDecimal = new BigDecimal(0);
            if (addInfoBinder.getPartsInfo() != null) {
                bigDecimal = bigDecimal.add(addInfoBinder.getPartsInfo().getSum_money());
            }
            if (addInfoBinder.getCostInfo() != null)
                bigDecimal = bigDecimal.add(addInfoBinder.getCostInfo().getSumMoney());

            if (bigDecimal.compareTo(new BigDecimal(0)) > 0) {
                this.money.setText("￥ " + bigDecimal.toString());
            } else {
                this.money.setText("￥ " + 0);
            }
        }
    }

    /**
     * Calls the base handler first, then uploads the file; on success it registers the saved path
     * on the order through the presenter.
     */
    @Override
    protected void onPhotoSelected(final int requestCode, File file, Uri uri, Bitmap bm, String path_l, String path_s) {
        super.onPhotoSelected(requestCode, file, uri, bm, path_l, path_s);
        ImageUploader.upload(file, path_l, path_s, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onSuccess(String image) {
                Map<String, String> map = new HashMap<>();
                map.put("company_id", orderDetail.getCompanyId());
                map.put("user_id", UserUtils.getUserId(activity));
                map.put("user_name", UserUtils.getUserName(activity));
                if (orderDetail.getOrder_service() != null) {
                    map.put("order_service_id", orderDetail.getOrder_service().getId());
                }
                if (orderDetail.getOrder_task() != null) {
                    map.put("order_task_id", orderDetail.getOrder_task().getId());
                }
                map.put("save_path", image);
                // Uses the same image_type value each time an order image is uploaded here.
                map.put("image_type", String.valueOf(23));

                presenter.uploadImage(orderDetail.getOrder().getId(), map);
            }

            // A failed upload does nothing, so no server record or reload follows.
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Chooses the next screen after handling: with no bean it opens the FINISH type; otherwise it
     * attaches the current detail and task ids to the bean first.
     */
    @Override
    public void showNext(NextBean nextBean) {
        if (nextBean != null) {
            nextBean.setOrderDetailBean(orderDetail);
            // Copies the task's id and company id onto the bean's own fields before NextFragment
            // receives it.
            nextBean.setOrder_task_id(nextBean.getOrder_task().getId());
            nextBean.setOrder_task_company_id(nextBean.getOrder_task().getCompany_id());

            // Without a next item the user took the order and finished it directly.
            if (nextBean.getDispose_next() == null) {
                openFragmentWithPop(NextFragment.newInstance(NextFragment.NextType.SELF_FINFISH, nextBean));
            } else {
                openFragmentWithPop(NextFragment.newInstance(NextFragment.NextType.SELF, nextBean));
            }

        } else {
            openFragmentWithPop(NextFragment.newInstance(NextFragment.NextType.FINISH, null));
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void reloadOrder() {
        presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity));
    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Any sub-fragment result with code 0 reloads the detail; other codes leave the screen as it
     * is.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            //刷新数据
            presenter.loadOrderDetail(companyId, orderServiceId, UserUtils.getUserName(activity));
        }
    }
}
