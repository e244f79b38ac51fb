/*
 * Fills the annotated view fields of TaskOrderDetaileFragment from a root view and clears them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType and stores the result
 * in the matching field. unbind nulls the same fields, and a second call fails because target is
 * cleared on the first call.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

public class TaskOrderDetaileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private TaskOrderDetaileFragment target;

  @UiThread
  public TaskOrderDetaileFragment_ViewBinding(TaskOrderDetaileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, and the quoted field name goes into that error message.
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
    target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_btn, "field 'switchButton'", SwitchButton.class);
    target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
    target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoView.class);
    target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
    target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_product, "field 'productView'", ProductView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_device, "field 'deviceView'", DeviceView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_remark, "field 'remarkView'", RemarkView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cost, "field 'costView'", CostView.class);
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", DescribeView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskOrderDetaileFragment target = this.target;
    // A second unbind throws instead of silently running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call hits the check
    // above even if clearing is interrupted.
    this.target = null;

    // Every field set in the constructor is set back to null here, so the fragment holds no views
    // after unbinding.
    target.companyInfoView = null;
    target.describeView = null;
    target.companyNameView = null;
    target.switchButtonLy = null;
    target.switchButton = null;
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
    target.addInfoView = null;
  }
}
