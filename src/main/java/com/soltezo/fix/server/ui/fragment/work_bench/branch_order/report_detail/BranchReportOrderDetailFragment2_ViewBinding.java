/*
 * Connects each view field of BranchReportOrderDetailFragment2 to its widget in the inflated
 * layout, and later releases them. The constructor looks up every field by its layout id in the
 * source view and assigns it directly onto the target fragment, so those fields must be reachable
 * from this package. unbind undoes every assignment and may run only once per binding object. The
 * binding must be built after the layout exists and unbound before the views are discarded; until
 * then the fragment's fields keep pointing at those views.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.branch_order.report_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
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
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class BranchReportOrderDetailFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value marks that unbinding has
   * already happened.
   */
  private BranchReportOrderDetailFragment2 target;

  /**
   * source must contain all 24 ids used below. Each lookup throws IllegalStateException when an id
   * is absent or its view is of another class, and the message uses the field description passed
   * as the third argument. A layout change that drops or retypes one of these widgets therefore
   * fails here, when the screen is bound, rather than later.
   */
  public BranchReportOrderDetailFragment2_ViewBinding(BranchReportOrderDetailFragment2 target,
      View source) {
    this.target = target;

    target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_report_deal_repaircompany_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_deal_company_info, "field 'companyInfoView'", CompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    // The next four fields share the BBSView class and differ only by layout id. Swapping ids
    // among them would still pass the type check and silently bind the wrong section.
    target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
    target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
    target.trackView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
    target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
    target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_hang, "field 'hangInfoView'", HangInfoView.class);
    target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoCusView.class);
    target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
    target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_fault_type, "field 'faultTypeView'", FaultTypeView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_product, "field 'productView'", ProductView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_device, "field 'deviceView'", DeviceView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_remark, "field 'remarkView'", RemarkView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_cost, "field 'costView'", CostView.class);
    target.checkOrderInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);
    // service_pic and service_video are both MediaDetailView, so the same caution about matching
    // ids applies to this pair.
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
    target.service_video = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_service_video, "field 'service_video'", MediaDetailView.class);
    target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_evaluated, "field 'evaluatedView'", EvaluatedView.class);
    target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any view is cleared. A second
    // call then throws instead of doing nothing.
    BranchReportOrderDetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added above must also be
    // added here, or the fragment keeps that view after unbind.
    target.repairCompanyInfo = null;
    target.companyInfoView = null;
    target.describeView = null;
    target.mediaView = null;
    target.bbsView = null;
    target.complainView = null;
    target.trackView = null;
    target.videoCallView = null;
    target.hangInfoView = null;
    target.logisticsInfoViewCus = null;
    target.logisticsInfoView = null;
    target.faultTypeView = null;
    target.productView = null;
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
