/*
 * Connects the views of an order detail layout to the fields of an OrderAllDetailFragment2 and
 * later clears them. The constructor finds each view by resource id inside the source view, checks
 * its class and stores it on the fragment. unbind sets all those fields back to null and drops the
 * fragment reference. The object must be built before the fragment uses any bound field, and
 * unbind may run only once, because a second call throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.order_all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.company_user_info.CompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class OrderAllDetailFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled in unbind, and
   * that null is the only sign that the bindings have been cleared.
   */
  private OrderAllDetailFragment2 target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws if the id is absent from
   * source or the view cannot be cast to the given class, and the quoted field text is used in
   * that error message. So a layout missing any of these ids fails here rather than later.
   */
  @UiThread
  public OrderAllDetailFragment2_ViewBinding(OrderAllDetailFragment2 target, View source) {
    this.target = target;

    target.repairCompanyInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_deal_repaircompany_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
    target.companyInfoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_deal_company_info, "field 'companyInfoView'", CompanyInfoView.class);
    target.describeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.bbsView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
    target.complainView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
    target.trackView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
    // Two appointment-time fields of the same class bind two separate ids, so changing one never
    // affects the other.
    target.apointmentTimeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
    target.apointmentTimeView2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time2, "field 'apointmentTimeView2'", CompanyNameView.class);
    target.videoCallView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
    target.orderTagView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
    target.hangInfoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_hang, "field 'hangInfoView'", HangInfoView.class);
    // logisticsInfoViewCus and logisticsInfoView share a class but bind distinct ids, so both
    // views must exist in the layout.
    target.logisticsInfoViewCus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoView.class);
    target.logisticsInfoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
    target.faultTypeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_fault_type, "field 'faultTypeView'", FaultTypeView.class);
    target.productView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_product, "field 'productView'", ProductView.class);
    target.sn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_sn, "field 'sn'", CompanyNameView.class);
    target.deviceView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_device, "field 'deviceView'", DeviceView.class);
    target.remarkView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_remark, "field 'remarkView'", RemarkView.class);
    target.partsView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_parts, "field 'partsView'", PartsView.class);
    target.costView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_cost, "field 'costView'", CostView.class);
    target.checkOrderInfoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);
    // The service picture and video fields both use MediaDetailView. Only their ids tell them
    // apart.
    target.service_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
    target.service_video = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_service_video, "field 'service_video'", MediaDetailView.class);
    target.evaluatedView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_evaluated, "field 'evaluatedView'", EvaluatedView.class);
    // The money row is bound as plain Android widgets: its container, its title and its value
    // text.
    target.moneyLy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money_title, "field 'moneyTitle'", TextView.class);
    target.money = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and the field cleared before any view is released. A second call
    // then sees null and throws "Bindings already cleared." instead of repeating the work.
    OrderAllDetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled by the constructor is nulled here so the fragment stops holding views of
    // a destroyed layout. A field added to the constructor must also be added to this list.
    target.repairCompanyInfo = null;
    target.companyInfoView = null;
    target.describeView = null;
    target.mediaView = null;
    target.bbsView = null;
    target.complainView = null;
    target.trackView = null;
    target.apointmentTimeView = null;
    target.apointmentTimeView2 = null;
    target.videoCallView = null;
    target.orderTagView = null;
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
    target.checkOrderInfoView = null;
    target.service_pic = null;
    target.service_video = null;
    target.evaluatedView = null;
    target.moneyLy = null;
    target.moneyTitle = null;
    target.money = null;
  }
}
