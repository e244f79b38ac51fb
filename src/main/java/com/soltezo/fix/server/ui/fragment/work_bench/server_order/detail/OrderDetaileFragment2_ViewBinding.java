/*
 * Connects the views of an order-detail layout to the fields of an OrderDetaileFragment2, and
 * later disconnects them. The constructor looks up each view by resource id inside the given root
 * view and stores it on the target fragment. unbind sets the same fields back to null and drops
 * the target. The constructor runs first, on the UI thread, with the inflated layout. unbind may
 * then be called exactly once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.ArraignmentListView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_info.StopListView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

/**
 * ButterKnife Unbinder for a single fragment instance, so one binding object serves exactly one
 * bind/unbind cycle.
 */
public class OrderDetaileFragment2_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards. unbind checks for null to detect
   * that the bindings were already cleared.
   */
  private OrderDetaileFragment2 target;

  /**
   * Every lookup uses the required variant. If an id is missing from source, or the view found
   * there has another type, ButterKnife throws and uses the quoted field description in the
   * message. Assignments made before the failing lookup remain on the fragment.
   */
  @UiThread
  public OrderDetaileFragment2_ViewBinding(OrderDetaileFragment2 target, View source) {
    this.target = target;

    // from, fromNum and fromTime all share the SelectAndInputItem type and differ only by id.
    // Swapping two of their ids would still bind without error but would put each value in the
    // wrong row.
    target.from = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from, "field 'from'", SelectAndInputItem.class);
    target.fromNum = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_order_num, "field 'fromNum'", SelectAndInputItem.class);
    target.fromTime = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_time, "field 'fromTime'", SelectAndInputItem.class);
    // This id carries a different prefix from the rest of the file. It must still be present
    // inside source, or the constructor throws here.
    target.cost = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_cost, "field 'cost'", SelectAndInputItem.class);
    target.tv_appointment_time_user_name = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time_user_name, "field 'tv_appointment_time_user_name'", TextView.class);
    target.transferInView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
    // trackView, inquiryView, bbsView, complainView, videoCallView and payCode are all BBSView
    // instances. Only the ids tell them apart, so a mixed-up id fails silently rather than at bind
    // time.
    target.trackView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
    // apointmentTimeView and sn reuse the CompanyNameView type that companyNameView uses. Each
    // must keep its own id for its data to land in the right place.
    target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
    target.inquiryView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
    target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
    target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
    target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
    target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
    // The switch's container and the switch itself are two separate fields, each found by its own
    // id. Both ids must exist in the layout.
    target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_btn, "field 'switchButton'", SwitchButton.class);
    target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
    target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoCusView.class);
    target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
    target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_product, "field 'productView'", ProductView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_sn, "field 'sn'", CompanyNameView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_device, "field 'deviceView'", DeviceView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_remark, "field 'remarkView'", RemarkView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cost, "field 'costView'", CostView.class);
    target.payCode = Utils.findRequiredViewAsType(source, R.id.f_order_deal_pay_code, "field 'payCode'", BBSView.class);
    target.checkOrderInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);
    target.arraignmentListView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_arraigment, "field 'arraignmentListView'", ArraignmentListView.class);
    target.stopListView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_stop, "field 'stopListView'", StopListView.class);
    // service_pic and service_video are both MediaDetailView. Only their ids decide which one
    // shows pictures and which shows video.
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
    target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
    // evaluatedView and cueEvaluatedView share the EvaluatedView type. Their ids use the f_report
    // prefix, so the detail layout must contain those report ids as well.
    target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_evaluated, "field 'evaluatedView'", EvaluatedView.class);
    target.cueEvaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_cus_evaluated, "field 'cueEvaluatedView'", EvaluatedView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
    // moneyLy, moneyTitle and money are bound separately. Code that hides the LinearLayout still
    // holds references to the two TextViews.
    target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
    target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetaileFragment2 target = this.target;
    // For example, calling unbind twice leaves this.target null after the first call, so the
    // second call throws here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must name the same fields as the constructor. A field bound there but left out
    // here would keep its view after unbind.
    target.from = null;
    target.fromNum = null;
    target.fromTime = null;
    target.cost = null;
    target.tv_appointment_time_user_name = null;
    target.transferInView = null;
    target.companyInfoView = null;
    target.describeView = null;
    target.mediaView = null;
    target.companyNameView = null;
    target.trackView = null;
    target.apointmentTimeView = null;
    target.inquiryView = null;
    target.bbsView = null;
    target.complainView = null;
    target.videoCallView = null;
    target.orderTagView = null;
    target.switchButtonLy = null;
    target.switchButton = null;
    target.hangInfoView = null;
    target.logisticsInfoViewCus = null;
    target.logisticsInfoView = null;
    target.faultTypeView = null;
    target.productView = null;
    target.sn = null;
    target.deviceView = null;
    target.remarkView = null;
    target.partsView = null;
    target.costView = null;
    target.payCode = null;
    target.checkOrderInfoView = null;
    target.arraignmentListView = null;
    target.stopListView = null;
    target.service_pic = null;
    target.service_video = null;
    target.evaluatedView = null;
    target.cueEvaluatedView = null;
    target.addInfoView = null;
    target.moneyLy = null;
    target.moneyTitle = null;
    target.money = null;
    target.ll_appointment_time = null;
    target.tv_appointment_time = null;
  }
}
