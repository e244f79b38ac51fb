/*
 * Shows a read-only detail page for a repair-report order. A factory stores the order id and the
 * customer company id in the arguments, and initData reads them and asks the presenter to load the
 * order. The presenter delivers the result to showOrderDetail, which fills in the repair-side and
 * customer-side company views, the description, hang and evaluation views and the
 * AddInfoBinder-driven lists, then sums the cost and parts totals into the money row. It also adds
 * a close-order toolbar action when the order's state allows closing. loadData attaches this
 * fragment and the model to the presenter.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.contract.order.report.ReportOrderDealView;
import com.soltezo.fix.server.model.order.ReportOrderModel;
import com.soltezo.fix.server.presenter.order.ReportOrderPresenter;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.view.ListPopupMenu;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoBinder;
import com.soltezo.fix.server.ui.view.company_user_info.CompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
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
import java.util.List;

public class ReportOrderDetailFragment extends BaseFragment<ReportOrderPresenter, ReportOrderModel> implements ReportOrderDealView {

  /**
   * These values are only bundle keys; the factories and initData must use the same constants for
   * the arguments to be found.
   */
  private static final String ARG_ORDER_ID = "ReportOrderDealFragment";

  private static final String ARG_CALL_BACK = "ReportOrderDealFragment_KEY_CALL_BACK";
  private static final String ARG_CUSTOMER_COMPANY_ID = "ReportOrderDealFragment_KEY_CID";

  private String orderId;
  private String customerCompanyId;

  @BindView(R.id.f_report_deal_company_info)
  CompanyInfoView companyInfoView;
  @BindView(R.id.f_report_deal_repaircompany_info)
  RepairCompanyInfo repairCompanyInfo;

  @BindView(R.id.f_report_order_detail_evaluated)
  EvaluatedView evaluatedView;
  @BindView(R.id.f_report_order_detail_describe_info)
  DescribeView describeView;
  @BindView(R.id.f_report_order_detail_describe_service_pic)
  DescribeView service_pic;

  @BindView(R.id.f_report_order_detail_hang)
  HangInfoView hangInfoView;
  @BindView(R.id.f_report_order_detail_logistics_cus)
  LogisticsInfoView logisticsInfoViewCus;
  @BindView(R.id.f_report_order_detail_logistics)
  LogisticsInfoView logisticsInfoView;
  @BindView(R.id.f_report_order_detail_fault_type)
  FaultTypeView faultTypeView;
  @BindView(R.id.f_report_order_detail_product)
  ProductView productView;
  @BindView(R.id.f_report_order_detail_device)
  DeviceView deviceView;
  @BindView(R.id.f_report_order_detail_remark)
  RemarkView remarkView;
  @BindView(R.id.f_report_order_detail_parts)
  PartsView partsView;
  @BindView(R.id.f_report_order_detail_cost)
  CostView costView;

  @BindView(R.id.f_report_order_detail_money_ly)
  LinearLayout moneyLy;
  @BindView(R.id.f_report_order_detail_money_title)
  TextView moneyTitle;
  @BindView(R.id.f_report_order_detail_money)
  TextView money;

  /**
   * Requires a non-null bean with a non-null getOrder(). Only the two ids are kept; the full
   * detail is loaded again through the presenter in initData. This variant also records the
   * callback flag under ARG_CALL_BACK.
   */
  public static ReportOrderDetailFragment newInstanceWithCallBack(OrderDetailBean orderDetailBean, boolean isCallBack) {
    ReportOrderDetailFragment fragment = new ReportOrderDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ARG_ORDER_ID, orderDetailBean.getOrder().getId());
    bundle.putString(ARG_CUSTOMER_COMPANY_ID, orderDetailBean.getOrder().getCustomer_company_id());
    bundle.putBoolean(ARG_CALL_BACK, isCallBack);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static ReportOrderDetailFragment newInstance(OrderDetailBean orderDetailBean) {
    ReportOrderDetailFragment fragment = new ReportOrderDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ARG_ORDER_ID, orderDetailBean.getOrder().getId());
    bundle.putString(ARG_CUSTOMER_COMPANY_ID, orderDetailBean.getOrder().getCustomer_company_id());
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Null until the first showOrderDetail call. setupMenu and the close-order action both read it,
   * so it must be assigned before either runs.
   */
  private OrderDetailBean orderDetail;

  private boolean callBackEnabled = false;

  private ListPopupMenu menuPopup;
  private long lastSelectedTime;
  private long lastSelectedId;

  @Override
  protected int getLayoutId() {
    return R.layout.f_report_order_detail;
  }

  @Override
  protected void OverallMessage(OverallMessageBean data) {

  }

  @Override
  public void loadData() {

    presenter.attachView(this, model);
  }

  /**
   * Adds an icon-only toolbar action, but only when OrderStateUtils.canClose accepts the current
   * order state. It reads orderDetail, so it works only after showOrderDetail has stored the
   * loaded bean.
   */
  private void setupMenu() {

    if (OrderStateUtils.canClose(orderDetail.getOrder().getState())) {
      titleToolbar.addAction(new TitleToolbar.TitleToolbarAction() {

        @Override
        public String getText() {
          // A null text together with the icon below makes this an icon-only action.
          return null;
        }

        @Override
        public int getIcon() {
          return R.drawable.icon_more;
        }

        @Override
        public void onClick(View v) {

          // The menu is rebuilt on each tap and has a single entry, whose id 0 is matched by the
          // switch below.
          List<MenuBean> menuList = new ArrayList<>();
          menuList.add(new MenuBean("关闭订单", 0));

          // The popup is kept in a field so that the item callback can dismiss it before
          // navigating away.
          menuPopup = new ListPopupMenu(context, menuList, new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position, Object item, List list) {

              menuPopup.dismiss();
              switch (((MenuBean) item).getId()) {
                case 0:
                  // Menu id 0 opens DealOrderOtherFragment in REPORT_CLOSE mode, passing the
                  // orderDetail from the latest load.
                  start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.REPORT_CLOSE, orderDetail));
                  break;
              }

            }
          });
          menuPopup.show(v);
        }
      });
    }
  }

  @Override
  public void showOrderDetail(OrderDetailBean data) {

    // The money row is shown and titled on every load; its amount is filled in further down, after
    // the AddInfoBinder has received the costs and parts.
    moneyLy.setVisibility(View.VISIBLE);
    moneyTitle.setText("（备件费+人工费）预计总费用：");
    // The customer company id is copied onto the bean because the AddInfoBinder below is built
    // from data.getCompanyId().
    data.setCompanyId(data.getOrder().getCustomer_company_id()); //传递给addInfo binder 的companyID

    // Stored before setupMenu, which reads orderDetail to decide whether the close action is
    // allowed.
    orderDetail = data;

    setupMenu();

    // Phone taps in the repair-company block go to the base fragment's callPhone with the tapped
    // number.
    repairCompanyInfo.setCallPhone(new RepairCompanyInfo.CallPhoneListener() {

      @Override
      public void onCall(String phoneNum) {
        callPhone(phoneNum);
      }
    });

    /**
     * 设置维修方
     */
    repairCompanyInfo.setTitle("维修方");
    // getOrder_service() is null until the order is assigned to a service company, so it is tested
    // before use, as in the work-user block below.
    if (data.getOrder_service() != null) {
      repairCompanyInfo.setCompanyName(data.getOrder_service().getServicer_company_name());
    }

    /**
     * 设置客服
     */
    repairCompanyInfo.setServerTitle("客服");
    if (data.getOrder_service() != null) {
      repairCompanyInfo.setServer(data.getOrder_service().getServicer_user_name(), data.getOrder_service().getServicer_user_mobile());
    }
    /**
     * 设置维修人
     */
    if (data.getOrder_service() != null && data.getOrder_service().getWork_user_list() != null) {
      // The repair-company block is made visible only when a service record with a work-user list
      // exists; otherwise it keeps its current visibility.
      repairCompanyInfo.setWorkUserList("维修人", data.getOrder_service().getWork_user_list());
      repairCompanyInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 设置报修方
     */
    companyInfoView.setTitle("报修方");
    // Unlike getOrder_service(), getOrder() is used without a null check, so the loaded detail
    // must always carry an order.
    companyInfoView.setCompanyName(data.getOrder().getCustomer_company_name());
    companyInfoView.setUserName(data.getOrder().getCustomer_user_name());
    companyInfoView.setPhones(data.getOrder().getMobile(), data.getOrder().getPhone_num());
    companyInfoView.setAddressTitle("维修地址");
    companyInfoView.setAddress(data.getOrder().getAddress());
    companyInfoView.setVisibility(View.VISIBLE);

    /**
     * 设置报修描述
     */
    describeView.setOrderNum(data.getOrder().getOrder_num());
    describeView.setOrderDescribe(data.getOrder().getTrouble_describle());
    describeView.setOrderPic(data.getOrder().getTrouble_image_list());
    // Tapping a trouble image opens the image previewer at that position with the adapter's list.
    // The checks skip taps that report a negative position or no adapter.
    describeView.setOnClick(new DescribeView.DescribeClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position >= 0 && parent != null && parent.getAdapter() != null) {

          List<CustomerIten> picData = ((CustomerAdapter) parent.getAdapter()).getData();
          PhotoInfo photoInfo = ((PhotoView) view.findViewById(R.id.im)).getInfo();
          imagePreviewer.show(view, position, picData, photoInfo);
        }
      }

      @Override
      public void onClick(View v) {

      }
    });

    describeView.setDateVisibility(8, true);
    describeView.setVisibility(View.VISIBLE);

    // This second listener calls setViewOnly after show, so images opened from here appear in the
    // previewer in view-only mode. It casts the adapter without the guards used in the listener
    // above.
    describeView.setOnClick(new DescribeView.DescribeClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        List<CustomerIten> picData = ((CustomerAdapter) parent.getAdapter()).getData();
        PhotoInfo photoInfo = ((PhotoView) view.findViewById(R.id.im)).getInfo();
        imagePreviewer.show(view, position, picData, photoInfo);
        imagePreviewer.setViewOnly();
      }

      @Override
      public void onClick(View v) {

      }
    });

    //处理挂单
    if (data.getOrder_service() != null && data.getOrder_service().getOrder_hang() != null) {
      OrderHangBean hangBean = data.getOrder_service().getOrder_hang();
      hangInfoView.setTitle("挂单信息");
      hangInfoView.setUserTitle("挂单处理人");
      hangInfoView.setUserName(hangBean.getUser_name());
      hangInfoView.setStartTimeTitle("挂单时间");

      // An empty or "0" start time counts as not set and is shown as "暂无". Any other value is
      // formatted by TimeUtils.getTime as, for example, "2024-01-05 09:30". The end time below
      // follows the same rule.
      if (!TextUtils.isEmpty(hangBean.getStart_time()) && !"0".equals(hangBean.getStart_time())) {
        hangInfoView.setStartTime(TimeUtils.getTime(hangBean.getStart_time(), "yyyy-MM-dd HH:mm"));
      } else {
        hangInfoView.setStartTime("暂无");
      }
      hangInfoView.setEndTimeTitle("结束时间");

      if (!TextUtils.isEmpty(hangBean.getEnd_time()) && !"0".equals(hangBean.getEnd_time())) {
        hangInfoView.setEndTime(TimeUtils.getTime(hangBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
      } else {
        hangInfoView.setEndTime("暂无");
      }
      hangInfoView.setDetailShow(true);
      hangInfoView.setDetailTitle("挂单原因");
      if (!TextUtils.isEmpty(hangBean.getRemark())) {
        hangInfoView.setDetail(hangBean.getRemark());
      } else {
        hangInfoView.setDetail("暂无");
      }

      hangInfoView.setVisibility(View.VISIBLE);
    } else {
      // Hidden when there is no hang record, so a reload without one does not leave the previous
      // hang details on screen.
      hangInfoView.setVisibility(View.GONE);
    }

    //我的评价
    if (data.getOrder().getOrder_evaluate() != null) {
      evaluatedView.setTitle("我的评价");
      evaluatedView.setEvaluated(data.getOrder().getOrder_evaluate());
      evaluatedView.setVisibility(View.VISIBLE);
    }

    /**
     * AddInfoBinder
     */
    AddInfoBinder addInfoBinder = new AddInfoBinder(context, data.getCompanyId(), -1);

    addInfoBinder.bindProductView(productView, AddInfoBinder.AddInfoMode.DISABLE);
    addInfoBinder.bindPartsView(partsView, AddInfoBinder.AddInfoMode.DISABLE, true);    //备件
    addInfoBinder.bindFaultTypeView(faultTypeView, AddInfoBinder.AddInfoMode.DISABLE);      //故障
    addInfoBinder.bindDeviceView(deviceView, AddInfoBinder.AddInfoMode.DISABLE, true);   //设备
    addInfoBinder.bindRemarkView(remarkView, AddInfoBinder.AddInfoMode.DISABLE);         //备注
    addInfoBinder.bindServicePicView(service_pic, AddInfoBinder.AddInfoMode.DISABLE, true);  //服务凭证
    addInfoBinder.bindCostView(costView, AddInfoBinder.AddInfoMode.DISABLE);    //费用单据

    addInfoBinder.bindLogisticsViews(logisticsInfoView, logisticsInfoViewCus);              //物流信息

    addInfoBinder.setDetailMode(true);

    //产品
    if (data.getOrder().getProduct_list() != null && data.getOrder().getProduct_list().size() > 0) {
      addInfoBinder.setProduct(data.getOrder().getProduct_list().get(0), data.getOrder().getProduct_list().get(0).getUser_name());
    } else {
      addInfoBinder.setProduct(null, null);
    }
    //判断该部分 是否有数据
    if (data.getOrder().getParts_list() != null && data.getOrder().getParts_list().size() > 0) { //备件
      addInfoBinder.setParts(data.getOrder().getParts_list());
    } else {
      addInfoBinder.setParts(null);
    }
    if (data.getOrder().getFault_list() != null && data.getOrder().getFault_list().size() > 0) {//故障现象
      addInfoBinder.setFaultTypes(data.getOrder().getFault_list());
    } else {
      addInfoBinder.setFaultTypes(null);
    }

    if (data.getOrder().getOrder_remark() != null && data.getOrder().getOrder_remark().size() > 0) {//备注
      addInfoBinder.setRemarks(data.getOrder().getOrder_remark());
    } else {
      addInfoBinder.setRemarks(null);
    }

    if (data.getOrder().getOrder_price() != null && data.getOrder().getOrder_price().size() > 0) {//费用
      addInfoBinder.setCosts(data.getOrder().getOrder_price());
    } else {
      addInfoBinder.setCosts(null);
    }

    if (data.getOrder().getOrder_device() != null && data.getOrder().getOrder_device().size() > 0) {//设备
      // Devices are passed together with the fixed value 1 whether or not the list is present.
      addInfoBinder.setDevices(data.getOrder().getOrder_device(), 1);
    } else {
      addInfoBinder.setDevices(null, 1);
    }

    if (data.getOrder().getOrder_image() != null && data.getOrder().getOrder_image().size() > 0) {//服务凭证
      addInfoBinder.setServiceImages(data.getOrder().getOrder_image());
    } else {
      addInfoBinder.setServiceImages(null);
    }
    // Logistics are shown only when the send record has a reply address. Otherwise the binder gets
    // null with deal type 0.
    if (data.getOrder().getTask_send() != null && data.getOrder().getTask_send().getOrder_send() != null && data.getOrder().getTask_send().getOrder_send().getReply_address() != null) {
      //物流
      addInfoBinder.setLogistics(data.getOrder().getTask_send().getOrder_send(), data.getOrder().getTask_send().getDeal_type(), false);
    } else {
      addInfoBinder.setLogistics(null, 0, false);
    }
    // The total is the cost summary's sum_money plus the parts summary's sumMoney, where each
    // summary is present. For example, 120.50 plus 30 gives "￥ 150.50"; a total of zero or below
    // is shown as "￥ 0". Each summary's sum must be non-null when the summary exists, because
    // BigDecimal.add does not accept null.
    BigDecimal amount = new BigDecimal(0);
    if (addInfoBinder.getCostSummary() != null) {
      amount = amount.add(addInfoBinder.getCostSummary().getSum_money());
    }
    if (addInfoBinder.getPartsSummary() != null) {
      amount = amount.add(addInfoBinder.getPartsSummary().getSumMoney());
    }
    if (amount.compareTo(new BigDecimal(0)) > 0) {
      money.setText("￥ " + amount.toString());
    } else {
      money.setText("￥ 0");
    }

    // Only the device and image callbacks do anything here; the add, edit and change callbacks are
    // left empty because every section was bound read-only above.
    addInfoBinder.setListener(new AddInfoBinder.AddInfoListener() {

      @Override
      public void onDeviceClick(DeviceBean deviceBean) {
        // The device is marked with basetype 1 before it is passed to ConfirmedInfoFragment.
        deviceBean.setBasetype(1);
        start(ConfirmedInfoFragment.newInstance(deviceBean));
      }

      @Override
      public void onFaultTypeClick(FaultTypeBean deleteListBean) {
      }

      @Override
      public void onRemarkClick(RemarkBean deleteListBean) {
      }

      @Override
      public void onPartClick(PartBean deleteListBean) {
      }

      @Override
      public void onCostClick(CostBean deleteListBean) {
      }

      @Override
      public void onAddParts() {
      }

      @Override
      public void onAddFaultType() {
      }

      @Override
      public void onAddRemark() {
      }

      @Override
      public void onProductClick(BrandBean productPartsBrandBean) {
      }

      @Override
      public void onCostsChanged(List<CostBean> costBeans) {
      }

      @Override
      public void onImageClick(AdapterView<?> parent, View view, int position, long id) {

        // Same guard as the description images: taps with a negative position or no adapter are
        // ignored before the adapter is cast to CustomerAdapter.
        if (position >= 0 && parent != null && parent.getAdapter() != null) {

          List<CustomerIten> picData = ((CustomerAdapter) parent.getAdapter()).getData();
          PhotoInfo photoInfo = ((PhotoView) view.findViewById(R.id.im)).getInfo();

          imagePreviewer.show(view, position, picData, photoInfo);
        }
      }

      @Override
      public void onAddProduct() {
      }

      @Override
      public void onFaultTypesChanged(List<FaultTypeBean> data) {
      }

      @Override
      public void onDevicesChanged(List<DeviceBean> data) {
      }

      @Override
      public void onRemarkEdit(RemarkBean remarkBeans, int latedSelectedPosition) {
      }

      @Override
      public void onDeviceEdit(DeviceBean remarkBeans, int latedSelectedPosition) {
      }

      @Override
      public void onPartEdit(PartBean remarkBeans, int latedSelectedPosition) {
      }

      @Override
      public void onFaultTypeEdit(FaultTypeBean deleteListBean, int latedSelectedPosition) {
      }

      @Override
      public void onCostEdit(CostBean deleteListBean, int latedSelectedPosition) {
      }

      @Override
      public void onPartsChanged(List<PartBean> data) {
      }

      @Override
      public void onRemarksChanged(List<RemarkBean> data) {
      }
    });

  }

  @Override
  public void onRequestFailed() {

  }

  @Override
  public void onRequestCompleted() {

  }

  /**
   * Requires arguments set by one of the factories, since getArguments() is used without a null
   * check. The presenter's loadOrderDetail result comes back through showOrderDetail.
   */
  @Override
  protected void initData() {

    titleToolbar.setTitle("报修详情");
    customerCompanyId = getArguments().getString(ARG_CUSTOMER_COMPANY_ID);
    orderId = getArguments().getString(ARG_ORDER_ID);

    presenter.loadOrderDetail(customerCompanyId, orderId);
  }

}
