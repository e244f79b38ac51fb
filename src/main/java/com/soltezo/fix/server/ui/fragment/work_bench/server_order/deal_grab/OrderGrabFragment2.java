/*
 * Shows one pending service order that the current user can grab, and lets them claim it for one
 * of their departments. A newInstance factory stores the order service id and company id in the
 * arguments, and initArguments passes them to the presenter. The presenter returns the loaded
 * detail through showOrderDetail, which fills every section and wires the grab button. Each load
 * rebuilds the department list from the user's cached companies, and that list decides whether
 * grabbing opens a department picker first or goes straight to the confirm dialog. Navigation goes
 * through the parent DealGrabParentFragment, and onNextResult replaces this screen with a
 * NextFragment once a grab result arrives.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.deal_grab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.ChatFragment;
import com.soltezo.fix.server.ui.fragment.common.CompanyInfoFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.NextFragment;
import com.soltezo.fix.server.ui.fragment.common.BbsDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productpickerview.OrderTypePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.PickerCallbacks;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.network.api.ComplaintApi;
import com.suke.widget.SwitchButton;

import rx.Subscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Describe: 待处理订单 抢单
 */

public class OrderGrabFragment2 extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealContract.OrderDealView {


    /**
     * Argument key for the callback flag; only the detail-based and NextBean-based factories set
     * it, so it reads false otherwise.
     */
    public static final String KEY_CALL_BACK = "OrderDetaileFragment_KEY_CALL_BACK";
    /**
     * Argument key for the servicer company id, which becomes companyId and is sent with every
     * detail load and refresh.
     */
    public static final String KEY_CID = "OrderDetaileFragment_KEY_CID";
    /**
     * Argument key for the complaint display mode; only the int overload of newInstance writes it,
     * so a missing key reads as 0 and hides the complaint section.
     */
    private static final String KEY_COMPLAIN_MODE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.orderdetailefragment";
    /**
     * Argument key for the order service id, which becomes orderId for loading and refreshing the
     * detail.
     */
    public static final String ORDER_DETAIL_FRAGMENT_TAG = "OrderDetaileFragment";
    /**
     * A true value under this key makes onResumeRefresh re-read both ids from the arguments and
     * refresh once; it is reset to false before the refresh so it fires only once per setting.
     */
    public static final String KEY_CID_JPUSH = "ordergrabfragment_key_cid_jpush";

    /**
     * Order service id used for every load and refresh; onResumeRefresh can replace it from the
     * arguments.
     */
    private String orderId;
    /**
     * Company id sent with every load; it is the servicer company taken from the arguments, not
     * the company later stored in the detail bean.
     */
    private String companyId;

    private boolean isCallBack = false;

    /**
     * 0 hides the complaint section, 1 shows it with its click handler, and any other value leaves
     * the layout's visibility untouched.
     */
    private int complainMode = 0;

    //更多菜单
    private OrderDetailBean orderDetailBean;
    /**
     * Held in a field so the item click listener created with it can dismiss the same popup.
     */
    private ActionPopupWindow moreMenuDialog;

    @BindView(R.id.f_order_deal_from_order_num)
    SelectAndInputItem fromNum;
    @BindView(R.id.f_order_deal_from)
    SelectAndInputItem from;
    @BindView(R.id.f_order_deal_from_time)
    SelectAndInputItem fromTime;
    @BindView(R.id.f_Add_install_order_cost)
    SelectAndInputItem cost;

    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;

    @BindView(R.id.f_order_deal_product)
    ProductView productView;

    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;

    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;

    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;

    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;

    @BindView(R.id.f_order_deal_cost)
    CostView costView;

    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;

    @BindView(R.id.f_order_deal_sn)
    CompanyNameView sn;

    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;

    //服务报告
    @BindView(R.id.f_order_deal_describe_service_pic)
    MediaDetailView service_pic;
    @BindView(R.id.f_order_deal_describe_service_video)
    MediaDetailView service_video;

    @BindView(R.id.f_report_order_deal_evaluated)
    EvaluatedView evaluatedView;

    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;

    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    //附加
    @BindView(R.id.f_order_deal_ordertagview)
    OrderTagView orderTagView;
    /**
     * Rebuilt on every showOrderDetail; the price total reads its parts and cost views afterwards.
     */
    private AttachmentManager orderDetailViewManager;

    //按钮部分
    @BindView(R.id.f_order_deal_money_ly)
    LinearLayout moneyLy;

    @BindView(R.id.f_order_deal_money_title)
    TextView moneyTitle;  //总价格标题

    @BindView(R.id.f_order_deal_money)
    TextView money;  //总价格

    @BindView(R.id.f_order_btn_ly)
    LinearLayout btnLy;

    @BindView(R.id.f_order_left_btn)
    TextView leftBtn;  //左侧按钮

    @BindView(R.id.f_order_right_btn)
    TextView rightBtn;  //右侧按钮

    @BindView(R.id.f_order_deal_btn)
    TextView oneBtn;  //按钮

    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;  //进行中开关底部

    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;

    @BindView(R.id.f_order_deal_ll_appointment_time)
    LinearLayout ll_appointment_time;

    @BindView(R.id.f_order_deal_tv_appointment_time)
    TextView tv_appointment_time;

    @BindView(R.id.f_order_deal_tv_appointment_time_user_name)
    TextView tv_appointment_time_user_name;


    //待抢单类型选择
    private List<OrderTypeBean> orderTypeList;
    /**
     * Department chosen for grabbing, wrapped as an OrderTypeBean; null when nothing is chosen,
     * and used to preselect the picker.
     */
    private OrderTypeBean selectedOrderType;
    /**
     * Recreated on every picker open; set to null when the user has no departments.
     */
    private OrderTypePickerView orderTypePicker;


    /**
     * Empty strings mean no department is chosen; these values are sent as grab_dept_name and
     * grab_dept_id.
     */
    private String selectedDeptName = "";
    private String selectedDeptId = "";

    /**
     * Builds the screen from a loaded detail; getOrder_service must be non-null, and the toolbar
     * title is set to 处理.
     */
    public static OrderGrabFragment2 newInstance(OrderDetailBean orderDetailBean, boolean callBack) {
        OrderGrabFragment2 orderGrabFragment2 = new OrderGrabFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_DETAIL_FRAGMENT_TAG, orderDetailBean.getOrder_service().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder_service().getServicer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        orderGrabFragment2.title = "处理";
        orderGrabFragment2.setArguments(bundle);
        return orderGrabFragment2;
    }

    /**
     * Same as the detail factory but stores a complaint mode instead of the callback flag, so
     * isCallBack reads false.
     */
    public static OrderGrabFragment2 newInstance(OrderDetailBean orderDetailBean, int complainMode) {
        OrderGrabFragment2 orderGrabFragment2 = new OrderGrabFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_DETAIL_FRAGMENT_TAG, orderDetailBean.getOrder_service().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder_service().getServicer_company_id());
        bundle.putInt(KEY_COMPLAIN_MODE, complainMode);
        orderGrabFragment2.title = "处理";
        orderGrabFragment2.setArguments(bundle);
        return orderGrabFragment2;
    }

    /**
     * Builds the screen for the next order to grab from dispose_next; unlike the detail factories
     * it sets no title.
     */
    public static OrderGrabFragment2 newInstance(NextBean nextBean, boolean callBack) {
        OrderGrabFragment2 orderGrabFragment2 = new OrderGrabFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_DETAIL_FRAGMENT_TAG, nextBean.getDispose_next().getId());
        bundle.putString(KEY_CID, nextBean.getDispose_next().getServicer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        orderGrabFragment2.setArguments(bundle);
        return orderGrabFragment2;
    }

    /**
     * Builds the screen from a chat message's order service and company ids; neither flag nor
     * complaint mode is stored, so the complaint section stays hidden.
     */
    public static OrderGrabFragment2 newInstance(IMBean imBean) {
        OrderGrabFragment2 orderGrabFragment2 = new OrderGrabFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_DETAIL_FRAGMENT_TAG, imBean.getOrder_service_id());
        bundle.putString(KEY_CID, imBean.getCompany_id());
        orderGrabFragment2.setArguments(bundle);
        return orderGrabFragment2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_order_grab;
    }

    @Override
    public void attachPresenter() {
        presenter.attachView(this, model);
    }

    /**
     * Missing boolean and int keys read as false and 0, so every factory's bundle is valid here;
     * the loaded detail comes back through showOrderDetail.
     */
    @Override
    protected void initArguments() {
        isCallBack = getArguments().getBoolean(KEY_CALL_BACK);
        complainMode = getArguments().getInt(KEY_COMPLAIN_MODE);

        // This fragment's own toolbar is hidden, and menu items are placed on the parent's toolbar
        // instead (see showMoreMenu).
        titleToolbar.setTitle("订单处理");
        titleToolbar.setVisibility(View.GONE);

        orderId = getArguments().getString(ORDER_DETAIL_FRAGMENT_TAG);

        companyId = getArguments().getString(KEY_CID);
        // The detail request needs both ids, so it is sent only after they are read from the
        // arguments.
        presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(activity));

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * For basetype 2 it clears the parent toolbar's menu; otherwise, when permission 340 is
     * granted for the order's type and company and the state code is 6, it adds a more icon whose
     * popup offers deleting the order; in all other cases the menu is left as it was.
     */
    private void showMoreMenu() {

        if (orderDetailBean.getBasetype() == 2) {
            DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

            dealGrabParentFragment.titleToolbar.clearMenu();

        } else {

            if (App.getPermission().hasPermission(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 340) && OrderStateUtils.getStateCode(orderDetailBean.getOrder_service().getState()) == 6) {

                DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

                dealGrabParentFragment.titleToolbar.setMenu(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                    @Override
                    public void onClick(View v) {
                        // The list is rebuilt on each tap, so the popup always has exactly one
                        // item.
                        List<MenuBean> menuList = new ArrayList<>();
                        // Menu id 2 selects the DELETE branch of the switch below.
                        menuList.add(new MenuBean("删除订单", 2));

                        moreMenuDialog = new ActionPopupWindow(activity, menuList, new BaseListAdapter.MenuItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object object, List list) {
                                // The popup is dismissed before navigating so it does not stay
                                // over the new fragment.
                                moreMenuDialog.dismiss();
                                switch (((MenuBean) object).getId()) {
                                    case 0: //挂单
                                        startFragmentInParent(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP, orderDetailBean));
                                        break;
                                    case 1: //关闭
                                        startFragmentInParent(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetailBean));
                                        break;
                                    case 2: //删除订单
                                        startFragmentInParent(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetailBean));
                                        break;
                                }
                            }
                        });

                        // The popup is anchored to the tapped toolbar icon.
                        moreMenuDialog.showAt(v);

                    }
                });
            }
        }

    }

    /**
     * Pushes the fragment onto the parent's stack; back returns here. Like the other parent
     * helpers, this casts getParentFragment and throws ClassCastException unless the host is a
     * DealGrabParentFragment.
     */
    private void startFragmentInParent(SupportFragment fragment) {

        DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

        dealGrabParentFragment.start(fragment);

    }

    /**
     * Starts the fragment and pops this one, so back does not return to this order.
     */
    private void replaceFragmentInParent(SupportFragment fragment) {

        DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

        dealGrabParentFragment.startWithPop(fragment);

    }

    private void startFragmentForResultInParent(SupportFragment fragment, int requestCode) {

        DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

        dealGrabParentFragment.startForResult(fragment, requestCode);

    }

    /**
     * Called with each loaded detail, including reloads; it rewires every view and listener, so
     * running it again replaces the earlier state instead of adding to it.
     */
    @Override
    public void showOrderDetail(final OrderDetailBean orderDetailBean) {

        //抢单时, 当前登陆人公司ID+所属部门id
        orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
        orderDetailBean.setCompanyName(orderDetailBean.getOrder_service().getServicer_company_name());

        // Stored before any listener is created, because the grab, menu and navigation callbacks
        // read this field later.
        this.orderDetailBean = orderDetailBean;


        // Stays 0 when the order has no task; it is passed to the AttachmentManager builder below.
        int dealType = 0;
        if (orderDetailBean.getOrder_task() != null) {
            dealType = orderDetailBean.getOrder_task().getDeal_type();
        }

        // Must come after the setCompanyId call above, because the department lookup matches on
        // the servicer company id just stored in the bean.
        List<DepartmentBean> deptList = getDepartments(orderDetailBean.getCompanyId());
        setDepartmentList(deptList);

        // 布局管理
        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, orderDetailBean.getOrder().getOrder_type(), dealType, Constants.OrderFragmentType.DETAIL_ORDER, orderDetailBean.getOrder_service().getServicer_company_id());

        service_video.setId(1160);

        // These views are handed to the AttachmentManager builder together with the order type,
        // deal type and company id given to its constructor.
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
        choosableViews.add(logisticsInfoViewCus);
        choosableViews.add(logisticsInfoView);

        // Device taps open ConfirmedInfoFragment with basetype 1; image and video taps go to the
        // parent's mediaPreviewer, which uses mediaView for order media and the inner views of
        // service_pic and service_video, in detail mode, for service media.
        MediaActionListener mediaActionListener = new MediaActionListener() {

            @Override
            public void onDeviceClick(DeviceBean deviceBean) {
                ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                confirmCompanyBean.setBasetype(1);
                confirmCompanyBean.setDevice(deviceBean);
                startFragmentInParent(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
            }

            @Override
            public void onImageClick(View v, int index, int position, MediaBean mediaBean, List list, boolean transName) {
                DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

                dealGrabParentFragment.mediaPreviewer.preview(v, position, MediaBean.TYPE.IMAGE, mediaView);
            }

            @Override
            public void onVideoClick(View v, int index, int position, MediaBean mediaBean, List list, boolean transName) {
                DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

                dealGrabParentFragment.mediaPreviewer.preview(v, position, MediaBean.TYPE.VIDEO, mediaView);
            }

            @Override
            public void onServiceImageClick(View v, int index, int position, MediaBean mediaBean, List list, boolean transName) {
                DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

                dealGrabParentFragment.mediaPreviewer.previewDetail(v, position, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), true);
            }

            @Override
            public void onServiceVideoClick(View v, int index, int position, MediaBean mediaBean, List list, boolean transName) {
                DealGrabParentFragment dealGrabParentFragment = (DealGrabParentFragment) getParentFragment();

                dealGrabParentFragment.mediaPreviewer.previewDetail(v, position, MediaBean.TYPE.VIDEO, service_video.getMediaView(), true);
            }
        };

        // The built manager later provides the parts and cost views whose sums make up the total
        // price.
        orderDetailViewManager = builder
                .setChoosableViews(choosableViews)
                .setOrderDetail(orderDetailBean)
                .setAddInfoView(addInfoView)
                .setMediaActionListener(mediaActionListener)
                .build();


        //公司信息
        companyInfoView.setStar(orderDetailBean.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(orderDetailBean.getTop_title());
        companyInfoView.setExpedited(orderDetailBean.getOrder_service().getExpedited());
        companyInfoView.setUserName(orderDetailBean.getOrder().getName());
        companyInfoView.setMobile(orderDetailBean.getOrder().getMobile());
        companyInfoView.setPhone(orderDetailBean.getOrder().getPhone_num());

        // Builds the full address from the province, city and district names joined by the util,
        // followed by the street address.
        String address = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(), orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false) + orderDetailBean.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);

        // Both the mobile and the landline number go to the same callPhone method.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onMobileCall(String phone) {
                //拨号
                callPhone(phone);
            }

            @Override
            public void onPhoneCall(String phone) {
                //拨号
                callPhone(phone);
            }
        });

        // Tapping the company area opens the company detail for the same order bean.
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.CompanyTioListener() {
            @Override
            public void onClick() {
                //进入公司详情

                startFragmentInParent(CompanyInfoFragment.newInstance(orderDetailBean));

            }
        });

        //订单描述
        describeView.setTitleVisibility(8, true);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(orderDetailBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetailBean.getOrder().getTrouble_describle());
        // The describe view's own picture list is cleared; order media is shown through mediaView
        // instead.
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        describeView.setLine(false);

        //多媒体控件
        mediaView.setVisibility(View.VISIBLE);
        mediaView.setData(orderDetailBean);
        mediaView.setVisibility(View.VISIBLE);

        //挂单信息
        if (orderDetailBean.getOrder_service().getOrder_hang() != null) {

            // Hang details appear only when the service has a hang record; otherwise the whole
            // section is hidden.
            OrderHangBean orderHangBean = orderDetailBean.getOrder_service().getOrder_hang();

            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(orderHangBean.getUser_name());

            hangInfoView.setStartTimeTitle("挂单时间");

            // An empty value or the string "0" both mean no start time and show 暂无; any other
            // value is formatted as yyyy-MM-dd HH:mm.
            if (TextUtils.isEmpty(orderHangBean.getStart_time()) || "0".equals(orderHangBean.getStart_time())) {
                hangInfoView.setStartTime("暂无");
            } else {
                hangInfoView.setStartTime(TimeUtils.getTime(orderHangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
            }

            hangInfoView.setEndTimeTitle("结束时间");

            // The end time follows the same rule as the start time: empty or "0" shows 暂无.
            if (TextUtils.isEmpty(orderHangBean.getEnd_time()) || "0".equals(orderHangBean.getEnd_time())) {
                hangInfoView.setEndTime("暂无");
            } else {
                hangInfoView.setEndTime(TimeUtils.getTime(orderHangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }

            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");

            // An empty hang reason shows 暂无.
            if (!TextUtils.isEmpty(orderHangBean.getRemark())) {
                hangInfoView.setDetail(orderHangBean.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }

            hangInfoView.setVisibility(View.VISIBLE);

        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        //转入信息
        if ((orderDetailBean.getOrder_service().getTransfer_in()) == 1 && (orderDetailBean.getOrder_service().getTransfer_in_from()) != null) {
            // Shown only when transfer_in is 1 and the source record exists; otherwise this block
            // leaves transferInView at its layout visibility.
            TransferInFromBean transferInFromBean = orderDetailBean.getOrder_service().getTransfer_in_from();
            transferInView.setCompanyName(transferInFromBean.getServicer_company_name());
            transferInView.setUser(
                    transferInFromBean.getServicer_user_name(),
                    transferInFromBean.getServicer_user_mobile(),
                    transferInFromBean.getServicer_user_phone_num()
            );
            transferInView.setTime(transferInFromBean.getDeal_time());
            transferInView.setMoney(transferInFromBean.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);

        }

        //底部公司信息
        companyNameView.setCompany_name(orderDetailBean.getBottom_title());
        // The bottom company name comes from the detail's bottom title, not from the servicer
        // company name.
        companyNameView.setVisibility(View.VISIBLE);

        //序列号
        sn.setSN(orderDetailBean.getOrder().getDevice_sn());

        //BBS
        bbsView.setData(orderDetailBean);
        // The listener receives the bean from the view and opens the chat for it.
        bbsView.setOnBBSClick(new BBSView.OnBBSClickListener() {
            @Override
            public void onClick(View view, OrderDetailBean orderDetailBean) {

                startFragmentInParent(ChatFragment.newInstance(orderDetailBean));

            }
        });


        //投诉
        switch (complainMode) {
            // Only mode 1 shows the complaint view; mode 0 hides it and other modes leave it
            // unchanged.
            case 0:
                complainView.setVisibility(View.GONE);
                break;
            case 1:
                complainView.setVisibility(View.VISIBLE);
                complainView.setComplainData(orderDetailBean);
                // Each tap may post a state update and then always opens the complaint thread.
                complainView.setOnBBSClick(new BBSView.OnBBSClickListener() {
                    @Override
                    public void onClick(View view, OrderDetailBean orderDetailBean) {

                        //更新投诉状态
                        if (orderDetailBean.getOrder_service().getNew_complain_content() != null) {

                            // A state update is posted only when new complaint content exists and
                            // the complaint state is "0" or "2"; for any other state nothing is
                            // sent.
                            if ("0".equals(orderDetailBean.getOrder_service().getComplaint_state()) || "2".equals(orderDetailBean.getOrder_service().getComplaint_state())) {

                                Map<String, String> params = new HashMap<>();
                                params.put("order_id", orderDetailBean.getOrder().getId());
                                params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                                // The new complaint_state is sent together with both the order id
                                // and the order service id.
                                params.put("complaint_state", "5");

                                // The request is not awaited: BbsDetailFragment opens at once
                                // below, whatever the outcome.
                                ComplaintApi.updateComplaintState(orderDetailBean.getOrder().getId(), params).subscribe(new Subscriber() {

                                    @Override
                                    public void onNext(Object obj) {
                                        // Each emitted value is cast to NetReturnBean before it is
                                        // examined.
                                        handleResult((NetReturnBean) obj);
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
                                        // Network failures go to the fragment's own error
                                        // handling.
                                        OrderGrabFragment2.this.handleError(e);
                                    }

                                    // A result of type 1 is reported through the fragment's
                                    // onError with its code and message; every other type is
                                    // ignored.
                                    public void handleResult(NetReturnBean bean) {

                                        switch (bean.getType()) {
                                            case 1:
                                                OrderGrabFragment2.this.onError(bean.getCode(), bean.getCodemsg());
                                                break;
                                        }
                                    }
                                });

                            }
                        }

                        // Runs on every tap, whether or not a state update was sent.
                        startFragmentInParent(BbsDetailFragment.newInstance(orderDetailBean, 0));

                    }
                });
                break;
        }

        //客户评价
        if (orderDetailBean.getOrder().getOrder_evaluate() != null) {
            // The evaluation section appears only when the order has an evaluation.
            evaluatedView.setTitle("客户评价");
            evaluatedView.setEvaluated(orderDetailBean.getOrder().getOrder_evaluate());
            evaluatedView.setVisibility(View.VISIBLE);
        } else {
            evaluatedView.setVisibility(View.GONE);
        }


        // Both start as GONE, so the money strip stays hidden when the manager provides neither
        // view.
        int parts = View.GONE; //备件费用
        int other = View.GONE; //其他费用

        // The total is the sum of the parts view's sum_money and the cost view's sumMoney,
        // counting only the views that exist.
        BigDecimal totalPrice = new BigDecimal(0);

        if (orderDetailViewManager.getPartsView() != null) {
            totalPrice = totalPrice.add(orderDetailViewManager.getPartsView().getSum_money());
            parts = orderDetailViewManager.getPartsView().getVisibility();
        }

        if (orderDetailViewManager.getCostView() != null) {
            totalPrice = totalPrice.add(orderDetailViewManager.getCostView().getSumMoney());
            other = orderDetailViewManager.getCostView().getVisibility();
        }

        //设置底部金额
        if (totalPrice.compareTo(new BigDecimal(0)) > 0) {
            // Example: parts 10.5 plus cost 2.345 gives 12.845, shown as ￥ 12.85 after HALF_UP
            // rounding to two places; a zero or negative total shows ￥ 0.00.
            money.setText("￥ " + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥ " + "0.00");
        }


        // Visibility depends on whether the views are visible, not on the amount, so a visible
        // parts view with a zero total still shows ￥ 0.00.
        if (parts == View.VISIBLE || other == View.VISIBLE) {
            moneyLy.setVisibility(View.VISIBLE);

            moneyTitle.setText("（备件费+其他费用）总费用：");

        } else {
            moneyLy.setVisibility(View.GONE);

        }

        // Only the single grab button is shown; the left and right buttons are hidden.
        btnLy.setVisibility(View.VISIBLE);
        oneBtn.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(View.GONE);
        rightBtn.setVisibility(View.GONE);

        //抢单 根据待抢单的用户公司下的所属类型


        oneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: two departments of type 2 open the picker; exactly one grabs with the
                // department preselected by setDepartmentList; none grabs with empty department id
                // and name.
                if (orderTypeList != null && orderTypeList.size() > 1) {

                    showOrderTypePicker();

                } else {
                    //直接抢单
                    grabOrder(selectedDeptId, selectedDeptName);
                }

            }
        });


        //服务单型为安装单时
        bindInstallFields(orderDetailBean);

    }

    /**
     * Changes views only for order type 3; for any other type the install rows, charge row and
     * appointment row keep their layout state.
     */
    private void bindInstallFields(final OrderDetailBean orderDetailBean) {

        if (orderDetailBean.getOrder().getOrder_type() == 3) {

            // 安装单
            if (orderDetailBean.getOrder_service().getIs_install_source() == 1) { // 显示
                // Source, original number and original appointment rows are shown only when
                // is_install_source is 1, and each falls back to 暂无 when empty.
                from.setVisibility(View.VISIBLE);
                from.setLeftText("订单来源");
                if (!TextUtils.isEmpty(orderDetailBean.getOrder().getInstall_source_name())) {
                    from.setRightText(orderDetailBean.getOrder().getInstall_source_name());
                } else {
                    from.setRightText("暂无");
                }

                from.setType(SelectAndInputItem.ItemType.ENABLED);
                from.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                fromNum.setVisibility(View.VISIBLE);
                fromNum.setLeftText("订单原始单号");
                if (!TextUtils.isEmpty(orderDetailBean.getOrder().getOrder_original_num())) {
                    fromNum.setRightText(orderDetailBean.getOrder().getOrder_original_num());
                } else {
                    fromNum.setRightText("暂无");
                }

                fromNum.setType(SelectAndInputItem.ItemType.ENABLED);
                fromNum.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                fromTime.setVisibility(View.VISIBLE);
                fromTime.setLeftText("原始预约时间");
                // An empty time or "0" shows 暂无; otherwise it is formatted with two spaces between
                // date and time, unlike the hang times.
                if (!TextUtils.isEmpty(orderDetailBean.getOrder().getOriginal_appointment_time()) && !"0".equals(orderDetailBean.getOrder().getOriginal_appointment_time())) {
                    fromTime.setRightText(TimeUtils.getTime(orderDetailBean.getOrder().getOriginal_appointment_time(), "yyyy-MM-dd  HH:mm"));
                } else {
                    fromTime.setRightText("暂无");
                }

                fromTime.setType(SelectAndInputItem.ItemType.ENABLED);
                fromTime.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);


            } else {
                from.setVisibility(View.GONE);
                fromNum.setVisibility(View.GONE);
                fromTime.setVisibility(View.GONE);

            }

            // Extra customer info rows are hidden for install orders.
            companyInfoView.setInfoVisibility(View.GONE);

            // is_charge 1 shows 收费 and 2 shows 免费; any other value leaves the row's right text
            // unchanged.
            int collect = orderDetailBean.getOrder_service().getIs_charge();
            if (collect == 1) {
                //收费
                cost.setRightText("收费");
            } else if (collect == 2) {
                //免费
                cost.setRightText("免费");
            }

            cost.setVisibility(View.VISIBLE);
            cost.setLeftText("是否收费");
            cost.setType(SelectAndInputItem.ItemType.ENABLED);
            cost.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);


            // With the appointment-time permission the row is shown even when the time is empty;
            // without it, the row appears only if a time is set, and in both cases the user name
            // line appears only when that name is non-empty.
            if (App.getPermission().hasAppointmentTimePermission(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId())) {
                ll_appointment_time.setVisibility(View.VISIBLE);
                tv_appointment_time.setText(orderDetailBean.getOrder_service().getServicer_appointment_time());

                if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time_user_name())) {
                    tv_appointment_time_user_name.setVisibility(View.VISIBLE);
                    tv_appointment_time_user_name.setText(orderDetailBean.getOrder_service().getServicer_appointment_time_user_name());
                } else {
                    tv_appointment_time_user_name.setVisibility(View.GONE);
                }
            } else {

                if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time())) {
                    ll_appointment_time.setVisibility(View.VISIBLE);
                    tv_appointment_time.setText(orderDetailBean.getOrder_service().getServicer_appointment_time());

                    if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time_user_name())) {
                        tv_appointment_time_user_name.setVisibility(View.VISIBLE);
                        tv_appointment_time_user_name.setText(orderDetailBean.getOrder_service().getServicer_appointment_time_user_name());
                    } else {
                        tv_appointment_time_user_name.setVisibility(View.GONE);
                    }


                } else {
                    ll_appointment_time.setVisibility(View.GONE);
                }
            }

        }
    }

    //抢单
    private void grabOrder(final String selectedDeptId, final String selectedDeptName) {

        // Nothing is sent until the user confirms; cancelling only closes the dialog. The
        // arguments, not the fields, are sent, so the picker and the button can each pass their
        // own values.
        confirmDialog = DialogUtils.createConfirmDialog(activity, "是否立即抢单？", "取消", "确定抢单", new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog, View view) {
                super.onCancel(dialog, view);

                dialog.dismiss();

            }

            @Override
            public void onConfirm(ConfirmDialog dialog, View view) {
                super.onConfirm(dialog, view);
                dialog.dismiss();

                // The current user's id and name are sent twice, under user_* and under grab_*
                // keys.
                Map<String, String> grabParams = new HashMap<>();
                grabParams.put("user_id", UserUtils.getUserId(activity));
                grabParams.put("user_name", UserUtils.getUserName(activity));

                grabParams.put("grab_user_id", UserUtils.getUserId(activity));
                grabParams.put("grab_user_name", UserUtils.getUserName(activity));
                // This is the servicer company id copied into the bean in showOrderDetail.
                grabParams.put("company_id", orderDetailBean.getCompanyId());

                // Both department values are empty strings when no department is chosen.
                grabParams.put("grab_dept_id", selectedDeptId);
                grabParams.put("grab_dept_name", selectedDeptName);


                // The grab is addressed by the order service id, not the order id.
                presenter.grabOrder(orderDetailBean.getOrder_service().getId(), grabParams);

            }
        });

        // confirmDialog is inherited, so this replaces any dialog reference held before.
        confirmDialog.show();

    }

    /**
     * Scans the user's cached companies and returns the department list of the last company whose
     * id equals company_id, or null when none matches; company_id must be non-null for the equals
     * call.
     */
    private List<DepartmentBean> getDepartments(String company_id) {
        List<CompanyBean> companyBeanList = UserUtils.getCompanyList(activity);

        List<DepartmentBean> departmentBeanList = null;

        for (CompanyBean bean : companyBeanList) {
            departmentBeanList = (company_id.equals(bean.getId())) ? bean.getDept_list() : departmentBeanList;
        }

        return departmentBeanList;

    }

    private void showOrderTypePicker() {

        // Built fresh on each open from the current orderTypeList, with departments wrapped as
        // order types, so the title asks for a department.
        orderTypePicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, orderTypeList, 0);
        orderTypePicker.setTitle("选择部门");

        // Reopening the picker starts on the earlier choice.
        if (selectedOrderType != null) {
            orderTypePicker.setSelectedItem(selectedOrderType);
        }
        orderTypePicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean bean) {
                selectedOrderType = bean;

                // ordertype holds the department id (see setDepartmentList), converted here to a
                // string.
                selectedDeptId = ("" + bean.getOrdertype());
                selectedDeptName = bean.getName();

                // Picking goes straight to the confirm dialog; if that is cancelled, the choice
                // stays stored for the next open.
                grabOrder(selectedDeptId, selectedDeptName);

            }
        });

        orderTypePicker.show();

    }


    /**
     * Rebuilds the choices on each load, keeping only departments with dept_type 2 and storing
     * each dept_id in ordertype; exactly one match is preselected, and every other count clears
     * the selection.
     */
    private void setDepartmentList(List<DepartmentBean> deptList) {

        orderTypeList = new ArrayList<>();

        if (deptList != null && deptList.size() > 0) {

            for (DepartmentBean departmentBean : deptList) {
                if (departmentBean.getDept_type() == 2) {
                    OrderTypeBean orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(departmentBean.getName());
                    orderTypeBean.setOrdertype(departmentBean.getDept_id());
                    orderTypeList.add(orderTypeBean);
                }
            }

            // Example: departments of types 2, 1 and 2 give two entries, so the selection is
            // cleared and the grab button opens the picker.
            if (orderTypeList.size() == 1 && orderTypeList.get(0) != null) {
                selectedOrderType = orderTypeList.get(0);

                selectedDeptId = ("" + orderTypeList.get(0).getOrdertype());
                selectedDeptName = orderTypeList.get(0).getName();

            } else {
                //其他
                selectedOrderType = null;
                // With several departments, nothing is preselected, so the user must pick.
                selectedDeptId = "";
                selectedDeptName = "";
            }

        } else {

            //清空
            selectedOrderType = null;
            selectedDeptId = "";
            selectedDeptName = "";
            // The picker is dropped only when the user has no departments; it is rebuilt on the
            // next open anyway.
            orderTypePicker = null;

        }

    }


    /**
     * These contract callbacks do nothing on this screen.
     */
    @Override
    public void onNextLoaded(NextBean nextBean) {

    }

    @Override
    public void onEmptyOne() {

    }

    @Override
    public void onEmptyTwo() {

    }

    @Override
    public void onEmptyThree() {

    }

    @Override
    public void onEmptyFour() {

    }

    @Override
    public void onEmptyFive() {

    }

    @Override
    public void onUnfinishTaskNum(UnfinishTaskNumReturnBean unfinishTaskNumReturnBean) {

    }

    /**
     * A null result ends with FINISH and no data. Otherwise the current detail and the task's id
     * and company id are copied into the bean (order_task must be non-null). GRAB_FINISH is chosen
     * when dispose_next is null, and GRAB otherwise; each choice replaces this fragment.
     */
    @Override
    public void onNextResult(NextBean nextBean) {

        if (nextBean == null) { // 没有下一单
            replaceFragmentInParent(NextFragment.newInstance(NextFragment.NextType.FINISH, null));
        } else {
            // The next screen receives the order that was just grabbed together with the result.
            nextBean.setOrderDetailBean(orderDetailBean);
            nextBean.setOrder_task_id(nextBean.getOrder_task().getId());
            nextBean.setOrder_task_company_id(nextBean.getOrder_task().getCompany_id());

            if (nextBean.getDispose_next() == null) { // 抢单流程结束
                replaceFragmentInParent(NextFragment.newInstance(NextFragment.NextType.GRAB_FINISH, nextBean));
            } else { // 待抢阶段
                replaceFragmentInParent(NextFragment.newInstance(NextFragment.NextType.GRAB, nextBean));
            }
        }
    }

    /**
     * Either button closes the dialog and then leaves the screen through the activity's back
     * handling.
     */
    @Override
    public void showExitDialog(int code, String msg) {
        confirmDialog = DialogUtils.createErrorDialog(activity, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog, View view) {
                super.onCancel(dialog, view);
                dialog.dismiss();
                activity.onBackPressed();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog, View view) {
                super.onConfirm(dialog, view);
                dialog.dismiss();
                activity.onBackPressed();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onNextError(int code, NextBean nextBean) {

    }

    @Override
    public void onEmptySix() {

    }

    /**
     * Result code 0 reloads the detail with the stored ids through loadOrderDetail, not
     * refreshOrderDetail; other codes are ignored.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (resultCode == 0) {
            //重新请求
            presenter.loadOrderDetail(companyId, orderId, UserUtils.getUserName(activity));
        }

    }

    /**
     * Stops playback in the order media view as well as whatever the base class stops.
     */
    @Override
    public void onStopMedia() {
        super.onStopMedia();
        mediaView.stopPlay();
    }


    /**
     * The three checks are independent, so more than one refresh can be sent in a single resume.
     */
    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();


        if (getArguments() != null) {

            //从备件页面返回 刷新
            if (getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean") == 100) {
                presenter.refreshOrderDetail(companyId, orderId, UserUtils.getUserName(activity));
            }

            //推送消息 切换 更新视图
            if (getArguments().getBoolean(KEY_CID_JPUSH)) {

                //销毁标记
                getArguments().putBoolean(KEY_CID_JPUSH, false);

                // The ids are re-read so that this refresh and later reloads target the order
                // named in the arguments.
                orderId = getArguments().getString(ORDER_DETAIL_FRAGMENT_TAG);
                companyId = getArguments().getString(KEY_CID);

                //重新请求
                presenter.refreshOrderDetail(companyId, orderId, UserUtils.getUserName(activity));
            }

            // 是否需要刷新数据
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                // This flag is also not cleared here, so it refreshes on every resume while it
                // stays true.
                presenter.refreshOrderDetail(companyId, orderId, UserUtils.getUserName(activity));
            }
        }

    }


}
