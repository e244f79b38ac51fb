/*
 * Shows one repair report order in read-only form and lets the reporting side urge it, confirm
 * that service is finished, open the logistics page, or close the order. A factory method stores
 * the order id and company id in the arguments, initData reads them back and asks the presenter
 * for the order detail, and the presenter hands the result to showOrderDetail. showOrderDetail
 * keeps the detail in orderDetail, picks the visible buttons and toolbar actions, fills the
 * company, description and hang views, and binds the product, parts, fault, remark, cost, device,
 * image and logistics views through an AddInfoBinder in disabled mode. After a successful urge or
 * a result from a started fragment, the same stored ids are used to reload the detail, which
 * redraws the whole page. The click handlers read orderDetail, so they assume a detail has already
 * been shown.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.JPushBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.contract.report_order.view.ReportOrderDealView;
import com.soltezo.fix.server.model.order.ReportOrderModel;
import com.soltezo.fix.server.presenter.order.ReportOrderPresenter;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.LogisticsFragment;
import com.soltezo.fix.server.ui.view.ListPopupMenu;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoBinder;
import com.soltezo.fix.server.ui.view.company_user_info.CompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.PhotoInfo;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 处理报修单页面
 */

public class ReportOrderDealFragment extends BaseFragment<ReportOrderPresenter, ReportOrderModel>
        implements ReportOrderDealView {

    /**
     * Held in a field so the item click listener inside the toolbar action can dismiss it. A new
     * popup is built on each tap of the more icon.
     */
    private ListPopupMenu menuPopup;

    /**
     * Argument key for the order id. initData reads it back.
     */
    private final static String ARG_ORDER_ID = "ReportOrderDealFragment";

    /**
     * Argument key for the company id. initData passes it, with the order id, to every
     * getOrderDetail call.
     */
    private final static String ARG_COMPANY_ID = "ReportOrderDealFragment_KEY_CID";

    private final static String ARG_CALL_BACK = "ReportOrderDealFragment_KEY_CALL_BACK";

    /**
     * Stays null until showOrderDetail runs, and is replaced on every reload. The buttons, the
     * dialog and the logistics page all read it.
     */
    private OrderDetailBean orderDetail;
    /**
     * Read once from the arguments in initData, then reused for every reload of the detail.
     */
    private String orderId;

    @BindView(R.id.f_report_deal_company_info)
    CompanyInfoView companyInfoView;
    @BindView(R.id.f_report_deal_repaircompany_info)
    RepairCompanyInfo repairCompanyInfo;
    @BindView(R.id.f_report_order_deal_hang)
    HangInfoView hangInfoView;
    @BindView(R.id.f_report_order_deal_describe_info)
    DescribeView describeView;
    @BindView(R.id.f_report_order_deal_describe_service_pic)
    DescribeView service_pic;//服务报告图片
    @BindView(R.id.f_report_order_deal_product)
    ProductView productView;
    @BindView(R.id.f_report_order_deal_parts)
    PartsView partsView;
    @BindView(R.id.f_report_order_deal_fault_type)
    FaultTypeView faultTypeView;
    @BindView(R.id.f_report_order_deal_remark)
    RemarkView remarkView;
    @BindView(R.id.f_report_order_deal_cost)
    CostView costView;
    @BindView(R.id.f_report_order_deal_device)
    DeviceView deviceView;
    @BindView(R.id.f_report_order_deal_evaluated)
    EvaluatedView evaluatedView;
    /**
     * Passed together with logisticsInfoViewCus to bindLogisticsViews, so the binder fills both
     * from one setLogistics call.
     */
    @BindView(R.id.f_report_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    @BindView(R.id.f_report_order_deal_logistics_cus)//报修方
    LogisticsInfoView logisticsInfoViewCus;

    /**
     * setupActions always makes this row visible. showOrderDetail writes the summed parts and
     * labour amount into money.
     */
    @BindView(R.id.f_report_order_deal_money_ly)
    LinearLayout moneyLy;
    @BindView(R.id.f_report_order_deal_money_title)
    TextView moneyTitle;
    @BindView(R.id.f_report_order_deal_money)
    TextView money;

    /**
     * leftBtn urges the order and rightBtn confirms service finished. setupActions hides both when
     * the send task is in state 5.
     */
    @BindView(R.id.f_report_order_deal_left_btn)
    TextView leftBtn;
    @BindView(R.id.f_report_order_deal_right_btn)
    TextView rightBtn;
    @BindView(R.id.f_report_order_deal_bottom_btn)
    TextView bottomBtn;

    private long lastClickTime;

    private boolean loaded = false;

    private long lastRefreshTime;

    private String companyId;

    /**
     * Copies the order id and the customer company id out of the detail, and stores the callBack
     * flag under ARG_CALL_BACK. orderDetail and its getOrder() must be non-null.
     */
    public static ReportOrderDealFragment newInstance(OrderDetailBean orderDetail, boolean callBack) {
        ReportOrderDealFragment fragment = new ReportOrderDealFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ORDER_ID, orderDetail.getOrder().getId());
        arguments.putString(ARG_COMPANY_ID, orderDetail.getOrder().getCustomer_company_id());
        arguments.putBoolean(ARG_CALL_BACK, callBack);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Same as newInstance, but no callback flag is put in the arguments.
     */
    public static ReportOrderDealFragment newInstanceWithoutCallBack(OrderDetailBean orderDetail) {
        ReportOrderDealFragment fragment = new ReportOrderDealFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ORDER_ID, orderDetail.getOrder().getId());
        arguments.putString(ARG_COMPANY_ID, orderDetail.getOrder().getCustomer_company_id());
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds the arguments from a push payload, so the page can be opened with only an order id
     * and company id. The full detail is then fetched in initData.
     */
    public static ReportOrderDealFragment newInstanceFromPush(JPushBean jPushBean) {
        ReportOrderDealFragment fragment = new ReportOrderDealFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ORDER_ID, jPushBean.getOrder_id());
        arguments.putString(ARG_COMPANY_ID, jPushBean.getCompany_id());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_report_order_deal;
    }

    /**
     * Handles the urge and finish buttons. Both branches read orderDetail, so they need
     * showOrderDetail to have run first.
     */
    @OnClick({R.id.f_report_order_deal_left_btn, R.id.f_report_order_deal_right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_report_order_deal_left_btn:

                //催单
                Map<String, String> map = new HashMap<>();
                // The urge request sends the current user id and the company id. showOrderDetail
                // has set that company id to the customer company id.
                map.put("user_id", UserUtils.getUserId(activity));
                map.put("company_id", orderDetail.getCompanyId());
                ((ReportOrderPresenter) presenter).urgeOrder(orderDetail.getOrder().getId(), map);

                break;
            case R.id.f_report_order_deal_right_btn:
                //服务完成
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
                builder.setContent("确认服务完成");
                // Cancel only closes the dialog. Confirm closes it and sends confirmServiceFinish
                // with the user id, user name, order id and company id.
                builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog, View v) {
                        super.onCancel(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(ConfirmDialog dialog, View v) {
                        super.onConfirm(dialog, v);
                        dialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(activity));
                        map.put("user_name", UserUtils.getUserName(activity));
                        map.put("order_id", orderDetail.getOrder().getId());
                        map.put("company_id", orderDetail.getCompanyId());
                        ((ReportOrderPresenter) presenter).confirmServiceFinish(orderDetail.getOrder(). getId(), map);
                    }
                });
                confirmDialog = builder.create();
                confirmDialog.show();
                break;


            // Opens the logistics page in REPORT_DEAL mode with request code 0. When it returns,
            // onFragmentResult reloads the detail.
            case R.id.f_report_order_deal_bottom_btn:
                // 查看物流
                startForResult(LogisticsFragment.newInstance(LogisticsFragment.LogisticsType.REPORT_DEAL,
                        orderDetail, false), 0);
                break;
        }
    }

    /**
     * Connects the presenter to this fragment as its view and to the model. Presenter callbacks
     * such as showOrderDetail depend on this link.
     */
    @Override
    public void loadData() {
        ((ReportOrderPresenter) presenter).setViewModel(this, model);
    }


    /**
     * Rebuilds the buttons and the toolbar from the current orderDetail. It runs on every load, so
     * each branch sets visibility both ways. Example: a task_send whose state
     * OrderStateUtils.toInt turns into 5 shows only the "马上寄送" bottom button. A null task_send, or
     * any other state, shows the urge and finish buttons.
     */
    private void setupActions() {

        if (orderDetail.getOrder().getTask_send() != null &&
                (OrderStateUtils.toInt(orderDetail.getOrder().getTask_send().getState()) == 5)) {
            bottomBtn.setVisibility(View.VISIBLE);
            bottomBtn.setText("马上寄送");
            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
        } else {
            bottomBtn.setVisibility(View.GONE);
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
        }

        // Clears the toolbar first so that repeated reloads do not stack several more icons.
        toolbar.clearActions();
        // The more icon, with its single close entry, is added only when OrderStateUtils.canClose
        // accepts the order state.
        if (OrderStateUtils.canClose(orderDetail.getOrder().getState()))
            toolbar.addAction(new TitleToolbar.TitleToolbarAction() {
                @Override
                public String getText() {
                    return null;
                }

                @Override
                public int getDrawable() {
                    return R.drawable.icon_more;
                }

                @Override
                public void performAction(View view) {

                    // The menu has one entry with id 0. Choosing it opens DealOrderOtherFragment
                    // in REPORT_CLOSE mode for this order.
                    List<MenuBean> menuBeanList = new ArrayList<>();
                    menuBeanList.add(new MenuBean("关闭订单", 0));
                    menuPopup = new ListPopupMenu(activity, menuBeanList, new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position, Object data, List datalist) {
                            menuPopup.dismiss();
                            switch (((MenuBean) data).getId()) {
                                case 0:
                                    start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.REPORT_CLOSE, orderDetail));
                                    break;
                            }
                        }
                    });

                    menuPopup.show(view);
                }
            });

        // The total row is shown in every state. Its label says the amount is spare parts plus
        // labour.
        moneyLy.setVisibility(View.VISIBLE);
        moneyTitle.setText("（备件费+人工费）预计总费用：");

        // Sends bottom button taps to the same logistics page and request code 0 as the bottom_btn
        // case in onClick.
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(LogisticsFragment.newInstance(LogisticsFragment.LogisticsType.REPORT_DEAL,
                        orderDetail, false), 0);
            }
        });

    }

    /**
     * Presenter callback with a freshly loaded detail. It runs again on each reload and redraws
     * every section.
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {

        // Copies the customer company id into the detail's company id before anything reads it.
        // The urge and confirm requests and the AddInfoBinder use that value.
        orderDetail.setCompanyId(orderDetail.getOrder().getCustomer_company_id());

        this.orderDetail = orderDetail;

        // Must come after the field is assigned, because setupActions reads this.orderDetail.
        setupActions();

        //维修方信息
        repairCompanyInfo.setTitle("维修方");
        // Shows the no-phone message for an empty number. Otherwise it starts a call to the
        // number.
        repairCompanyInfo.setCallPhone(new RepairCompanyInfo.CallPhoneListener() {
            @Override
            public void onCall(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    showMessage(R.string.no_phone_number);
                } else {

                    callPhone(phone);
                }
            }
        });
        // order_service can be null. The servicer company and contact are then left unset, but the
        // repair company view is still made visible below.
        if (orderDetail.getOrder_service() != null) {
            repairCompanyInfo.setCompanyName(orderDetail.getOrder_service().getServicer_company_name());
            repairCompanyInfo.setServerTitle("客服");
            repairCompanyInfo.setServer(orderDetail.getOrder_service().getServicer_user_name(), orderDetail.getOrder_service().getServicer_user_mobile());
        }

        // Work users are shown only when order_service and its work user list are both non-null.
        if (orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getWork_user_list() != null) {
            repairCompanyInfo.setWorkUsers("维修人", orderDetail.getOrder_service().getWork_user_list());
        }


        repairCompanyInfo.setVisibility(View.VISIBLE);

        //报修方信息
        companyInfoView.setTitle("报修方");
        companyInfoView.setCompanyName(orderDetail.getOrder().getCustomer_company_name());
        companyInfoView.setUserName(orderDetail.getOrder().getCustomer_user_name());
        companyInfoView.setPhone(orderDetail.getOrder().getMobile(),
                orderDetail.getOrder().getPhone_num());
        companyInfoView.setAddressTitle("维修地址");
        companyInfoView.setAddress(orderDetail.getOrder().getProvince_name() +
                orderDetail.getOrder().getCity_name() + orderDetail.getOrder().getDistrict_name() +
                orderDetail.getOrder().getAddress());
        companyInfoView.setVisibility(View.VISIBLE);

        //报修描述
        describeView.setOrderNum(orderDetail.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetail.getOrder().getTrouble_describle());
        describeView.setOrderPic(orderDetail.getOrder().getTrouble_image_list());
        describeView.setOnClick(new DescribeView.DescribeClickListener() {

            @Override
            public void onImageClick(AdapterView<?> parent
                    , View view, int position, long id) {

                // The grid's adapter is cast to CustomerAdapter to get the image list. The tapped
                // cell's PhotoView supplies the info the viewer opens at.
                List<CustomerIten> customerIten = ((CustomerAdapter) parent.getAdapter()).getData();
                PhotoInfo info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                imageViewer.setImages(view, position, customerIten, info);
                imageViewer.show();
            }

            @Override
            public void onViewClick(View view) {

            }
        });
        describeView.setExtraVisibility(View.GONE, true);
        describeView.setVisibility(View.VISIBLE);

        //挂单信息

        if (orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getOrder_hang() != null) {
            // Filled only when order_service and its order_hang both exist. Otherwise the hang
            // view is hidden.
            OrderHangBean orderHangBean = orderDetail.getOrder_service().getOrder_hang();

            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(orderHangBean.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");

            // An empty start time, or the string "0", is shown as "暂无". Any other value is
            // formatted as "yyyy-MM-dd HH:mm".
            if (TextUtils.isEmpty(orderHangBean.getStart_time()) || "0".equals(orderHangBean.getStart_time())) {
                hangInfoView.setStartTime("暂无");
            } else {
                hangInfoView.setStartTime(TimeUtils.getTime(orderHangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
            }

            hangInfoView.setEndTimeTitle("结束时间");
            // The end time follows the same rule: empty or "0" gives "暂无".
            if (TextUtils.isEmpty(orderHangBean.getEnd_time()) || "0".equals(orderHangBean.getEnd_time())) {
                hangInfoView.setEndTime("暂无");
            } else {
                hangInfoView.setEndTime(TimeUtils.getTime(orderHangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }

            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            // An empty hang reason falls back to "暂无".
            if (!TextUtils.isEmpty(orderHangBean.getRemark())) {
                hangInfoView.setDetail(orderHangBean.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }

            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        //设置产品等信息，只读展示，不可更改
        AddInfoBinder binder = new AddInfoBinder(activity,
                orderDetail.getCompanyId(), -1);

        //基本信息
        binder.bindProductView(productView, AddInfoBinder.AddInfoMode.DISABLE);
        // Each section is bound in DISABLE mode, so the order is displayed and cannot be edited
        // here.
        binder.bindPartsView(partsView, AddInfoBinder.AddInfoMode.DISABLE, true);
        binder.bindFaultTypeView(faultTypeView, AddInfoBinder.AddInfoMode.DISABLE);
        binder.bindDeviceView(deviceView, AddInfoBinder.AddInfoMode.DISABLE, true);
        binder.bindRemarkView(remarkView, AddInfoBinder.AddInfoMode.DISABLE);
        binder.bindPicView(service_pic, AddInfoBinder.AddInfoMode.DISABLE, true);
        binder.bindCostView(costView, AddInfoBinder.AddInfoMode.DISABLE);

        binder.bindLogisticsViews(logisticsInfoView, logisticsInfoViewCus);//物流信息

        // Detail mode is switched on after every view is bound and before the data is pushed in by
        // the setters below.
        binder.setDetailMode(true);
        //产品
        if(orderDetail.getOrder().getProduct_list()!=null&&orderDetail.getOrder().getProduct_list().size()>0)
            binder.setProduct(orderDetail.getOrder().getProduct_list().get(0),
                    orderDetail.getOrder().getProduct_list().get(0).getUser_name());
        else
            binder.setProduct((BrandBean) null
                    , (String) null);
        //备件
         if(orderDetail.getOrder().getParts_list()!=null&&orderDetail.getOrder().getParts_list().size()>0)
              binder.setParts(orderDetail.getOrder().getParts_list());
         else
              binder.setParts((List<PartBean>) null);
        //故障类型
         if(orderDetail.getOrder().getFault_list()!=null&&orderDetail.getOrder().getFault_list().size()>0)
              binder.setFaultTypes(orderDetail.getOrder().getFault_list());
         else
            binder.setFaultTypes(null);
        //维修记录
         if(orderDetail.getOrder().getOrder_remark()!=null&&orderDetail.getOrder().getOrder_remark().size()>0)
              binder.setRemarks(orderDetail.getOrder().getOrder_remark());
         else
              binder.setRemarks(null);
        //费用登记
         if(orderDetail.getOrder().getOrder_price()!=null&&orderDetail.getOrder().getOrder_price().size()>0)
              binder.setCosts(orderDetail.getOrder().getOrder_price());
         else binder.setCosts(null);
        //设备记录
        if(orderDetail.getOrder().getOrder_device()!=null&&orderDetail.getOrder().getOrder_device().size()>0)
            binder.setDevices(orderDetail.getOrder().getOrder_device(),1);
        else binder.setDevices(null,1);
        //订单图片
        if(orderDetail.getOrder().getOrder_image()!=null&&orderDetail.getOrder().getOrder_image().size()>0)
            binder.setImages(orderDetail.getOrder().getOrder_image());
        else   binder.setImages(null);

        //物流信息
        if (orderDetail.getOrder().getTask_send() != null && orderDetail.getOrder().getTask_send().getOrder_send() != null &&
                orderDetail.getOrder().getTask_send().getOrder_send().getReply_address() != null)
            binder.setLogistics(orderDetail.getOrder().getTask_send().getOrder_send()
                    , orderDetail.getOrder().getTask_send().getDeal_type(), false);
        else
         binder.setLogistics(null,0,false);

        // Adds the parts total and the cost total, and skips either summary when it is null.
        // Example: parts 120.50 plus cost 80 gives "￥ 200.50". A total of zero or below shows "￥
        // 0".
        BigDecimal bigDecimal = new BigDecimal(0);
        if (binder.getPartsSummary() != null) {
            bigDecimal = bigDecimal.add(binder.getPartsSummary().getSum_money());
        }
        if (binder.getCostSummary() != null) {
            bigDecimal = bigDecimal.add(binder.getCostSummary().getSumMoney());
        }
        if (bigDecimal.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + bigDecimal.toString());
        } else {
            money.setText("￥ 0");
        }

        // Because the views are disabled, the only callbacks that act are onDeviceClick and
        // onImageClick. The edit and add callbacks are left empty.
        binder.setListener(new AddInfoBinder.AddInfoListener() {
            @Override
            public void onProductChanged(BrandBean brandBean) {

            }

            @Override
            public void onAddProduct() {

            }

            @Override
            public void onDeviceListChanged(List<DeviceBean> deviceBeans) {

            }

            @Override
            public void onDeviceItemChanged(DeviceBean deviceBean, int position) {

            }

            @Override
            public void onDeviceClick(DeviceBean deviceBean) {
                deviceBean.setBasetype(1);//标记设备
                // Opens the device's detail page with the device that was tapped, after its
                // basetype is set to 1.
                start(ConfirmedInfoFragment.newInstance(deviceBean));
            }

            @Override
            public void onPartItemChanged(PartBean partBean, int position) {

            }

            @Override
            public void onPartClick(PartBean partBean) {

            }

            @Override
            public void onPartListChanged(List<PartBean> partBeans) {

            }

            @Override
            public void onRemarkListChanged(List<RemarkBean> list) {

            }

            @Override
            public void onRemarkClick(RemarkBean remarkBean) {

            }

            @Override
            public void onRemarkItemChanged(RemarkBean remarkBean, int position) {

            }

            @Override
            public void onFaultTypeItemChanged(FaultTypeBean faultTypeBean, int position) {

            }

            @Override
            public void onFaultTypeClick(FaultTypeBean faultTypeBean) {

            }

            @Override
            public void onFaultTypeListChanged(List<FaultTypeBean> list) {

            }

            @Override
            public void onCostListChanged(List<CostBean> list) {

            }

            @Override
            public void onCostClick(CostBean costBean) {

            }

            @Override
            public void onCostItemChanged(CostBean costBean, int position) {

            }

            @Override
            public void onAddPart() {

            }

            @Override
            public void onAddFaultType() {

            }

            @Override
            public void onAddCost() {

            }

            @Override
            public void onImageClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A negative position returns right away, so no image is opened.
                if (i >= 0) {

                } else {
                    return;
                }

                // Skips the viewer when there is no adapter view or adapter. Otherwise it opens
                // the images the same way as the description grid.
                if (adapterView != null && adapterView.getAdapter() != null) {
                    List<CustomerIten> customerIten = ((CustomerAdapter) adapterView.getAdapter()).getData();
                    PhotoInfo info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                    imageViewer.setImages(view, i, customerIten, info);
                    imageViewer.show();
                }
            }
        });

    }

    /**
     * After a successful urge, refetches the detail with the ids from the arguments, so the
     * buttons and sections show the new state.
     */
    @Override
    public void onUrgeSuccess() {
        showToast("催单成功");
        presenter.getOrderDetail(companyId, orderId);
    }

    /**
     * On a failed request the loading indicator is dismissed. The page keeps whatever it last
     * showed.
     */
    @Override
    public void onRequestFailed() {
        dismissLoading();
    }


    /**
     * Reads the ids that one of the factory methods stored and starts the first detail request.
     * getArguments() must not be null here.
     */
    @Override
    protected void initData() {

        toolbar.setTitle("报修详情");

        companyId = getArguments().getString(ARG_COMPANY_ID);
        orderId = getArguments().getString(ARG_ORDER_ID);
        presenter.getOrderDetail(companyId, orderId);
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Reloads the detail after any fragment started for a result returns, whatever the request or
     * result code, so changes made there appear on return.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        presenter.getOrderDetail(companyId, orderId);
    }
}
