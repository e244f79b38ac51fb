/*
 * Binds an OrderDetaileForTransferFragment2 to its layout. The constructor looks up each required
 * view by id, casts it and writes it into the fragment's fields, and unbind later clears those
 * fields. No click listeners are attached, so the binding keeps no view references of its own;
 * target is its only state. The constructor must run on the UI thread against an inflated layout,
 * and unbind may be called only once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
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
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

public class OrderDetaileForTransferFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where its null check makes a second unbind throw.
   */
  private OrderDetaileForTransferFragment2 target;

  /**
   * If any id is missing from source, or its view is not of the named class, Utils throws an
   * IllegalStateException quoting the field description, so the layout must contain every one of
   * these ids with the matching type.
   */
  @UiThread
  public OrderDetaileForTransferFragment2_ViewBinding(OrderDetaileForTransferFragment2 target,
      View source) {
    this.target = target;

    target.topTip = Utils.findRequiredViewAsType(source, R.id.f_order_deal_titl_tip, "field 'topTip'", TextView.class);
    target.transferInView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
    target.trackView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
    // Filled from f_order_deal_appointment_time, whereas OrderDealForTransferFragment's binding
    // fills the same field from f_order_deal_cus_appointment_time.
    target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
    target.inquiryView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
    target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
    target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
    target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
    target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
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
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
    target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
    // evaluatedView and cueEvaluatedView share the EvaluatedView type and differ only by id:
    // f_report_order_deal_evaluated versus f_report_order_deal_cus_evaluated.
    target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_evaluated, "field 'evaluatedView'", EvaluatedView.class);
    target.cueEvaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_cus_evaluated, "field 'cueEvaluatedView'", EvaluatedView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
    // The money row fields are bound as in the deal binding, but the button row, the action rows
    // and the appointment next-arrow are not bound here.
    target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
    target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
    // tv_appointment_time is bound as a plain TextView with no listener, so taps on it reach no
    // handler through this binding.
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetaileForTransferFragment2 target = this.target;
    // The first call nulled this.target, so a repeated unbind fails loudly here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 35 fields set in the constructor are cleared in the same order; a new binding in the
    // constructor needs a matching line here, or the fragment keeps that view alive.
    target.topTip = null;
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
    target.service_pic = null;
    target.service_video = null;
    target.evaluatedView = null;
    target.cueEvaluatedView = null;
    target.addInfoView = null;
    target.moneyLy = null;
    target.moneyTitle = null;
    target.money = null;
    target.ll_appointment_time = null;
    // No listeners were set in the constructor, so clearing fields is all that is needed. A click
    // binding added later would also need its view stored and its listener removed here, as the
    // deal binding does.
    target.tv_appointment_time = null;
  }
}
