/*
 * Binds the views of a layout to the fields of a ReportOrderDealFragment and sends clicks on its
 * left and right buttons to the fragment's onClick. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. It also keeps the two clickable
 * views so that unbind can detach their listeners later. unbind clears every bound field and both
 * listeners, and may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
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
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class ReportOrderDealFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound until unbind. Null afterwards, which is how a second unbind is
   * detected.
   */
  private ReportOrderDealFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view; the target's leftBtn
   * field is cleared separately.
   */
  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public ReportOrderDealFragment_ViewBinding(final ReportOrderDealFragment target, View source) {
    this.target = target;
    // Butterknife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given class, and names the field in the message, so a layout missing any of these
    // ids fails here rather than later with a null field.
    target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_report_deal_repaircompany_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_deal_company_info, "field 'companyInfoView'", CompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
    target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoView.class);
    target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
    target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_product, "field 'productView'", ProductView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_device, "field 'deviceView'", DeviceView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_remark, "field 'remarkView'", RemarkView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_cost, "field 'costView'", CostView.class);
    // The service-picture area reuses the DescribeView type, so it is bound and cast exactly like
    // describeView, only under a different id.
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_describe_service_pic, "field 'service_pic'", DescribeView.class);
    target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_evaluated, "field 'evaluatedView'", EvaluatedView.class);
    target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_money, "field 'money'", TextView.class);
    View view;
    // The view is fetched untyped first because it is needed twice: cast into the target's field
    // and given a click listener. The description string names both uses so a missing id reports
    // each of them.
    view = Utils.findRequiredView(source, R.id.f_report_order_deal_left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.f_report_order_deal_left_btn, "field 'leftBtn'", TextView.class);
    this.leftBtnView = view;
    // Butterknife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so quick double taps, or taps on both buttons at once, reach onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        // Both buttons call the same target.onClick, so the fragment has to tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_report_order_deal_right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.f_report_order_deal_right_btn, "field 'rightBtn'", TextView.class);
    this.rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bottomBtn is bound as a field only; no click listener is attached, so its clicks must be
    // wired elsewhere.
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_bottom_btn, "field 'bottomBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled first; the remaining lines still reach the
    // fragment through the local.
    ReportOrderDealFragment target = this.target;
    // A second unbind call fails here instead of silently running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.repairCompanyInfo = null;
    target.companyInfoView = null;
    target.describeView = null;
    target.hangInfoView = null;
    target.logisticsInfoViewCus = null;
    target.logisticsInfoView = null;
    target.faultTypeView = null;
    target.productView = null;
    target.deviceView = null;
    target.remarkView = null;
    target.partsView = null;
    target.costView = null;
    target.service_pic = null;
    target.evaluatedView = null;
    target.moneyLy = null;
    target.moneyTitle = null;
    target.money = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.bottomBtn = null;
    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes after unbinding.
    this.leftBtnView.setOnClickListener(null);
    this.leftBtnView = null;
    this.rightBtnView.setOnClickListener(null);
    this.rightBtnView = null;
  }
}
