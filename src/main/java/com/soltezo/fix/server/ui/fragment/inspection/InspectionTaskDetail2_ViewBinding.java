/*
 * Binds the annotated view fields of InspectionTaskDetail2 for ButterKnife. The constructor looks
 * up each field's id in the inflated root and casts the result to the field's type, and unbind
 * sets those same fields back to null.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.inspection.InspectionView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class InspectionTaskDetail2_ViewBinding implements Unbinder {
  private InspectionTaskDetail2 target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has the wrong type. The
   * quoted field name is used only in that error message.
   */
  @UiThread
  public InspectionTaskDetail2_ViewBinding(InspectionTaskDetail2 target, View source) {
    this.target = target;

    // Each id here must match the one in the field's @BindView annotation, or the two files will
    // bind different views.
    target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_repair_company_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.inspectionView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_inspection, "field 'inspectionView'", InspectionView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_device, "field 'deviceView'", DeviceView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_cost, "field 'costView'", CostView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_remark, "field 'remarkView'", RemarkView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_detail_add_info, "field 'addInfoView'", AddInfoView.class);
  }

  /**
   * The target is cleared first so that a second call throws IllegalStateException. The local copy
   * keeps it reachable for nulling the fields, and all ten bound fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InspectionTaskDetail2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairCompanyInfo = null;
    target.companyInfoView = null;
    target.describeView = null;
    target.mediaView = null;
    target.inspectionView = null;
    target.deviceView = null;
    target.partsView = null;
    target.costView = null;
    target.remarkView = null;
    target.addInfoView = null;
  }
}
