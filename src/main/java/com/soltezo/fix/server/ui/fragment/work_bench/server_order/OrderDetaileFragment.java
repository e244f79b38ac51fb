/*
 * Shows one service order as a read-only screen and lets the user delete it when allowed. A
 * factory method packs the order id and servicer company id into the fragment arguments, and
 * initData reads them back and asks the presenter to load the detail. The detail received in
 * showOrderDetail is stored in orderDetail, drives the title menu and fills every section view
 * through one AddInfoBinder in disabled mode. orderDetail must be set before initTitleMenu runs. A
 * result code of 0 from a child screen reloads the same order, so the sections can be refilled.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.contract.order.OrderDetailContract;
import com.soltezo.fix.server.model.order.OrderDetailModel;
import com.soltezo.fix.server.presenter.order.OrderDetailPresenter;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.ui.fragment.common.CustomerDetailFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.ListPopupMenu;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoBinder;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.PhotoInfo;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are package-private so the binding class in the same package can assign them
 * directly; presenter and model are inherited fields.
 */
public class OrderDetaileFragment extends BaseFragment<OrderDetailPresenter, OrderDetailModel>
        implements OrderDetailContract.View {

    /**
     * 获取订单的ID
     */
    private static final String KEY_OrderDetaileFragment = "OrderDetaileFragment";
    /**
     * Argument key for the servicer company id; initData reads it through the same literal string,
     * so both must change together.
     */
    private static final String KEY_CID = "OrderDetaileFragment_KEY_CID";
    /**
     * Argument key for the callback flag; newInstanceNoCallBack never writes it, and
     * Bundle.getBoolean then yields false.
     */
    private static final String KEY_CALL_BACK = "OrderDetaileFragment_KEY_CALL_BACK";

    /**
     * Both ids are read from getOrder_service(), so orderDetail and its order service must be
     * non-null. Only the ids travel in the arguments; the full detail is requested again in
     * initData.
     */
    public static OrderDetaileFragment newInstance(OrderDetailBean orderDetail, boolean callBackEnabled) {
        OrderDetaileFragment orderDetaileFragment = new OrderDetaileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OrderDetaileFragment, orderDetail.getOrder_service().getId());
        bundle.putString(KEY_CID, orderDetail.getOrder_service().getServicer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, callBackEnabled);
        orderDetaileFragment.setArguments(bundle);
        return orderDetaileFragment;
    }

    /**
     * Same effect as newInstance(orderDetail, false), since the absent callback key reads back as
     * false.
     */
    public static OrderDetaileFragment newInstanceNoCallBack(OrderDetailBean orderDetail) {
        OrderDetaileFragment orderDetaileFragment = new OrderDetaileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OrderDetaileFragment, orderDetail.getOrder_service().getId());
        bundle.putString(KEY_CID, orderDetail.getOrder_service().getServicer_company_id());
        orderDetaileFragment.setArguments(bundle);
        return orderDetaileFragment;
    }

    /**
     * 对方司 切换的开关
     */
    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;
    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;
    /**
     * 转入工单的信息
     */
    @BindView(R.id.f_order_deal_transferin_info)
    TransferInView transferInView;

    /**
     * 分司名称
     */
    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;
    /**
     * 公共 客户信息 显示
     */
    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;
    /**
     * 工单描述
     */
    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;
    /**
     * 服务照片 显示
     */
    @BindView(R.id.f_order_deal_describe_service_pic)
    DescribeView service_pic;
    /**
     * 工单详情 挂单 信息
     */
    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;
    /**
     * 对方的物流信息
     */
    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoView logisticsInfoViewCus;
    /**
     * 自己的物流信息
     */
    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;
    /**
     * 故障类型
     */
    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;
    /**
     * 产品
     */
    @BindView(R.id.f_order_deal_product)
    ProductView productView;
    /**
     * 设备
     */
    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;
    /**
     * 备注
     */
    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;
    /**
     * 配件
     */
    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;
    /**
     * 费用
     */
    @BindView(R.id.f_order_deal_cost)
    CostView costView;
    /**
     * 附加信息
     */
    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    /**
     * Last detail passed to showOrderDetail; null until the first one arrives, and initTitleMenu
     * and the delete action read it.
     */
    private OrderDetailBean orderDetail;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 当前 公司ID
     */
    private String companyId;

    /**
     * Read from the arguments in initData.
     */
    private boolean callBackEnabled = false;

    /**
     * Popup rebuilt on each tap of the more icon; kept in a field so the item listener can dismiss
     * it.
     */
    private ListPopupMenu operationMenu;

    /**
     * Gives the presenter this fragment as its view together with the inherited model.
     */
    @Override
    public void initPresenter() {
        presenter.setVM(this, model);
    }

    /**
     * 加载布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.f_order_detaile;
    }

    /**
     * 初始化 数据
     */
    @Override
    protected void initData() {
        // getArguments() must be non-null here, which holds for instances made by either factory
        // method.
        callBackEnabled = getArguments().getBoolean(KEY_CALL_BACK);
        titleToolbar.setTitle("订单详情");
        orderId = getArguments().getString(KEY_OrderDetaileFragment);
        companyId = getArguments().getString("OrderDetaileFragment_KEY_CID");
        // The sections stay unfilled until showOrderDetail is called with a detail.
        presenter.getOrderDetail(companyId, orderId, UserUtils.getUserId(context));
    }

    /**
     * 初始化标题栏菜单
     */
    private void initTitleMenu() {
        // Basetype 2 clears the toolbar actions. Otherwise the more icon is added only when the
        // company has permission 340 and the state, as mapped by OrderStateUtils, equals 6. When
        // neither branch matches, the toolbar is left as it was.
        if (orderDetail.getBasetype() == 2) {
            titleToolbar.removeAction();
        } else if (App.getInstance().hasPermission(orderDetail.getCompanyId(), 340) && OrderStateUtils.getDisplayState(orderDetail.getOrder_service().getState()) == 6) {
            // Icon-only action: getText returns null and getIcon supplies the more icon.
            titleToolbar.addAction(new TitleToolbar.TitleToolbarAction() {
                @Override
                public String getText() {
                    return null;
                }

                @Override
                public int getIcon() {
                    return R.drawable.icon_more;
                }

                @Override
                public void onClick(View view) {
                    // The list is rebuilt on every tap and holds one entry, the delete item with
                    // id 2.
                    List<MenuBean> meunList = new ArrayList<>();
                    meunList.add(new MenuBean("删除订单", 2));
                    operationMenu = new ListPopupMenu(context, meunList, new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position, Object data, List list) {
                            operationMenu.dismiss();
                            // Dispatch is on the MenuBean id, not the list position; id 2 opens
                            // DealOrderOtherFragment in DELETE mode with the stored orderDetail.
                            switch (((MenuBean) data).getId()) {
                                case 0:
                                    startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP, orderDetail));
                                    break;
                                case 1:
                                    startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetail));
                                    break;
                                case 2:
                                    startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetail));
                                    break;
                            }
                        }
                    });
                    // Anchors the popup to the tapped toolbar view.
                    operationMenu.show(view);
                }
            });
        }
    }

    @Override
    public void showOrderDetail(final OrderDetailBean detail) {
        // Copies the servicer company id into the detail first, because the permission check in
        // initTitleMenu and the AddInfoBinder below both read getCompanyId().
        detail.setCompanyId(detail.getOrder_service().getServicer_company_id());
        // Stored before initTitleMenu runs, since it dereferences orderDetail.
        this.orderDetail = detail;
        //初始化菜单
        initTitleMenu();
        // One binder owns all section views; each one is registered in DISABLE mode, and
        // setEditable(false) follows, so the screen only displays data.
        AddInfoBinder binder = new AddInfoBinder(context, detail.getCompanyId(), -1);
        binder.setProductView(productView, AddInfoBinder.AddInfoMode.DISABLE);
        binder.setPartsView(partsView, AddInfoBinder.AddInfoMode.DISABLE, true);
        binder.setFaultTypeView(faultTypeView, AddInfoBinder.AddInfoMode.DISABLE);
        binder.setDeviceView(deviceView, AddInfoBinder.AddInfoMode.DISABLE, true);
        binder.setRemarkView(remarkView, AddInfoBinder.AddInfoMode.DISABLE);
        binder.setAddInfoView(addInfoView);
        binder.setServicePicView(service_pic, AddInfoBinder.AddInfoMode.DISABLE, true);
        binder.setCostView(costView, AddInfoBinder.AddInfoMode.DISABLE);
        binder.setLogisticsViews(logisticsInfoView, logisticsInfoViewCus);
        binder.setEditable(false);
        companyInfoView.setStar(detail.getOrder_service().getIs_vip());
        // Falls back to the customer user name when the customer company name is null or empty.
        if (!TextUtils.isEmpty(detail.getOrder().getCustomer_company_name()))
            companyInfoView.setCompanyName(detail.getOrder().getCustomer_company_name());
        else {
            companyInfoView.setCompanyName(detail.getOrder().getCustomer_user_name());
        }
        companyInfoView.setExpedited(detail.getOrder_service().getExpedited());
        companyInfoView.setUserName(detail.getOrder().getName());
        companyInfoView.setMobile(detail.getOrder().getMobile());
        companyInfoView.setPhone(detail.getOrder().getPhone_num());
        // Province, city and district are appended only when non-empty, with no separator. For
        // example, province A, an empty city, district C and address D give ACD.
        String address = "";
        if (!TextUtils.isEmpty(detail.getOrder().getProvince_name()))
            address += detail.getOrder().getProvince_name();
        if (!TextUtils.isEmpty(detail.getOrder().getCity_name()))
            address += detail.getOrder().getCity_name();
        if (!TextUtils.isEmpty(detail.getOrder().getDistrict_name()))
            address += detail.getOrder().getDistrict_name();
        address += detail.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        // The mobile number and the landline number both go through the same callPhone helper.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCallListener() {
            @Override
            public void onMobileCall(String num) {
                callPhone(num);
            }

            @Override
            public void onPhoneCall(String num) {
                callPhone(num);
            }
        });
        // Tapping opens CustomerDetailFragment with the whole detail.
        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.OnTioClickListener() {
            @Override
            public void onTioClick() {
                startFragment(CustomerDetailFragment.newInstance(detail));
            }
        });
        describeView.setEditState(View.GONE, true);
        describeView.setTitle("任务描述", View.VISIBLE);
        describeView.setOrderNum(detail.getOrder().getOrder_num());
        describeView.setOrderDescribe(detail.getOrder().getTrouble_describle());
        describeView.setOrderPic(detail.getOrder().getTrouble_image_list());
        describeView.setVisibility(View.VISIBLE);
        // Item taps open the shared photoBrowser at the tapped position. The adapter must be a
        // CustomerAdapter and each item must hold a PhotoView with id im, or the casts fail;
        // onClick is left empty.
        describeView.setOnClick(new DescribeView.DescribeClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<CustomerIten> pathList = ((CustomerAdapter) parent.getAdapter()).getList();
                PhotoInfo photo = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                photoBrowser.setData(view, position, pathList, photo);
                photoBrowser.show();
            }

            @Override
            public void onClick(View v) {

            }
        });


        // The hang section is shown only when the order service carries hang data; otherwise it is
        // hidden, so a reload without hang data hides a section shown earlier.
        if (detail.getOrder_service().getOrder_hang() != null) {
            OrderHangBean info = detail.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(info.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            // A start time that is null, empty or "0" shows the placeholder text instead of a
            // value formatted as yyyy-MM-dd HH:mm; the end time below follows the same rule.
            if (TextUtils.isEmpty(info.getStart_time()) || "0".equals(info.getStart_time())) {
                hangInfoView.setStartTime("暂无");
            } else {
                hangInfoView.setStartTime(TimeUtils.getTime(info.getStart_time(), "yyyy-MM-dd HH:mm"));
            }
            hangInfoView.setEndTimeTitle("结束时间");
            if (TextUtils.isEmpty(info.getEnd_time()) || "0".equals(info.getEnd_time())) {
                hangInfoView.setEndTime("暂无");
            } else {
                hangInfoView.setEndTime(TimeUtils.getTime(info.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            // An empty hang reason also falls back to the placeholder.
            if (!TextUtils.isEmpty(info.getRemark())) {
                hangInfoView.setDetail(info.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }
            hangInfoView.setVisibility(View.VISIBLE);
        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        //转入工单
        if (detail.getOrder_service().getTransfer_in() == 1 && detail.getOrder_service().getTransfer_in_from() != null) {
            // Drawn only when transfer_in equals 1 and the source data exists. There is no else
            // branch, so otherwise the view keeps whatever visibility it already had.
            TransferInFromBean transfer_in_from = detail.getOrder_service().getTransfer_in_from();
            transferInView.setCompanyName(transfer_in_from.getServicer_company_name());
            transferInView.setUser(transfer_in_from.getServicer_user_name(), transfer_in_from.getServicer_user_mobile(),
                    transfer_in_from.getServicer_user_phone_num());
            transferInView.setTime(transfer_in_from.getDeal_time());
            transferInView.setMoney(transfer_in_from.getTransfer_out_price());
            transferInView.setVisibility(View.VISIBLE);
        }

        //分公司
        companyNameView.setCompany_name(detail.getOrder_service().getServicer_company_name());
        // Made visible on every call, even when the name is empty.
        companyNameView.setVisibility(View.VISIBLE);

        //产品信息
        if (detail.getOrder().getProduct_list() != null && detail.getOrder().getProduct_list().size() > 0) {
            // Only the first product is shown.
            binder.setProduct(detail.getOrder().getProduct_list().get(0), detail.getOrder().getProduct_list().get(0).getUser_name());
        } else {
            // Each section gets null when its list is null or empty; the casts on null pick the
            // intended overloads of setProduct and setParts.
            binder.setProduct((BrandBean) null, (String) null);
        }
        //配件信息
        if (detail.getOrder().getParts_list() != null && detail.getOrder().getParts_list().size() > 0) {
            binder.setParts(detail.getOrder().getParts_list());
        } else {
            binder.setParts((List<PartBean>) null);
        }
        //故障类型
        if (detail.getOrder().getFault_list() != null && detail.getOrder().getFault_list().size() > 0) {
            binder.setFaultTypes(detail.getOrder().getFault_list());
        } else {
            binder.setFaultTypes(null);
        }
        //备注信息
        if (detail.getOrder().getOrder_remark() != null && detail.getOrder().getOrder_remark().size() > 0) {
            binder.setRemarks(detail.getOrder().getOrder_remark());
        } else {
            binder.setRemarks(null);
        }
        //费用信息
        if (detail.getOrder().getOrder_price() != null && detail.getOrder().getOrder_price().size() > 0) {
            binder.setCosts(detail.getOrder().getOrder_price());
        } else {
            binder.setCosts(null);
        }
        //设备
        if (detail.getOrder().getOrder_device() != null && detail.getOrder().getOrder_device().size() > 0) {
            // Devices are passed with the extra argument 1 in both branches.
            binder.setDevices(detail.getOrder().getOrder_device(), 1);
        } else {
            binder.setDevices(null, 1);
        }
        //服务照片
        if (detail.getOrder().getOrder_image() != null && detail.getOrder().getOrder_image().size() > 0) {
            binder.setServiceImages(detail.getOrder().getOrder_image());
        } else {
            binder.setServiceImages(null);
        }

        // Only onDeviceClick and onServicePicClick act; every other callback is empty, in line
        // with the disabled sections.
        binder.setListener(new AddInfoBinder.AddInfoListener() {
            @Override
            public void onProductClick(BrandBean product) {

            }

            @Override
            public void onProductAdd() {

            }

            @Override
            public void onDevicesChanged(List<DeviceBean> deviceBeans) {

            }

            @Override
            public void onDeviceItem(DeviceBean device, int what) {

            }

            @Override
            public void onDeviceClick(DeviceBean device) {
                // The device object from the binder is modified in place, marked with basetype 1
                // before ConfirmedInfoFragment opens.
                device.setBasetype(1);
                startFragment(ConfirmedInfoFragment.newInstance(device));
            }

            @Override
            public void onPartItem(PartBean part, int what) {

            }

            @Override
            public void onPartClick(PartBean part) {

            }

            @Override
            public void onPartsChanged(List<PartBean> partBeans) {

            }

            @Override
            public void onRemarksChanged(List<RemarkBean> remarkBeans) {

            }

            @Override
            public void onRemarkClick(RemarkBean remark) {

            }

            @Override
            public void onRemarkItem(RemarkBean remark, int what) {

            }

            @Override
            public void onFaultTypeItem(FaultTypeBean faultType, int what) {

            }

            @Override
            public void onFaultTypeClick(FaultTypeBean faultType) {

            }

            @Override
            public void onFaultTypesChanged(List<FaultTypeBean> faultTypeBeens) {

            }

            @Override
            public void onCostsChanged(List<CostBean> costBeens) {

            }

            @Override
            public void onCostClick(CostBean cost) {

            }

            @Override
            public void onCostItem(CostBean what, int position) {

            }

            @Override
            public void onPartAdd() {

            }

            @Override
            public void onRemarkAdd() {

            }

            @Override
            public void onCostAdd() {

            }

            @Override
            public void onServicePicClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a bad position or a missing adapter. Like the describe-view
                // handler, this calls photoBrowser.show() after setting the data.
                if (position < 0 || parent == null || parent.getAdapter() == null) {
                    return;
                }
                // Same requirements as the describe view: a CustomerAdapter list and a PhotoView
                // with id im inside the tapped item.
                List<CustomerIten> pathList = ((CustomerAdapter) parent.getAdapter()).getList();
                PhotoInfo photo = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                photoBrowser.setData(view, position, pathList, photo);
                photoBrowser.show();
            }
        });
    }

    /**
     * Empty; this screen ignores the next-step callback of the contract.
     */
    @Override
    public void showNext(NextBean next) {
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * The load callbacks, refresh and retry are all empty, so no loading, error or retry display
     * is driven from here.
     */
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onLoadFailed() {

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Super runs first. A result code of 0 from a started fragment, such as the delete screen,
     * reloads the order with the stored ids so showOrderDetail can refill the screen.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            presenter.getOrderDetail(companyId, orderId, UserUtils.getUserId(context));
        }
    }

}
