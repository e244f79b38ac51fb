/*
 * Binds the fields of an inspection order-handling fragment to views in its layout. Eleven display
 * components, from company info to remarks, are found by id and stored on the fragment with no
 * listeners. Four clickable views (self, assign, left and right) get debounced listeners that all
 * forward to the fragment's onClick with the clicked view. unbind, allowed only once, nulls all
 * sixteen fragment fields and removes the four listeners.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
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

/**
 * target is non-null only while the binding is live; unbind relies on that to reject a second
 * call.
 */
public class InspectionOrderDeal2_ViewBinding implements Unbinder {
  private InspectionOrderDeal2 target;

  /**
   * These four fields exist only to let unbind detach listeners from the same view instances the
   * constructor wired.
   */
  private View viewSelf;

  private View viewAssign;

  private View viewLeft;

  private View viewRight;

  /**
   * Must be called on the main thread with source holding the inflated layout; each required
   * lookup throws IllegalStateException if its id is missing or the view has the wrong class.
   */
  @UiThread
  public InspectionOrderDeal2_ViewBinding(final InspectionOrderDeal2 target, View source) {
    this.target = target;

    View view;
    // These lookups only store views; none of these components get a click listener, so unbind
    // just nulls them.
    target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_repair_company_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.inspectionView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_inspection, "field 'inspectionView'", InspectionView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_device, "field 'deviceView'", DeviceView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_cost, "field 'costView'", CostView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_remark, "field 'remarkView'", RemarkView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_deal_add_info, "field 'addInfoView'", AddInfoView.class);
    target.dealLy = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_ly, "field 'dealLy'", LinearLayout.class);
    // self and assign are LinearLayouts rather than buttons, yet each gets a click listener, so a
    // tap anywhere inside the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.f_inspection_order_deal_self, "field 'self' and method 'onClick'");
    target.self = Utils.castView(view, R.id.f_inspection_order_deal_self, "field 'self'", LinearLayout.class);
    viewSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found untyped first so the same object can be used both as the listener host and, after the
    // cast, as the fragment's assign field.
    view = Utils.findRequiredView(source, R.id.f_inspection_order_deal_assign, "field 'assign' and method 'onClick'");
    target.assign = Utils.castView(view, R.id.f_inspection_order_deal_assign, "field 'assign'", LinearLayout.class);
    viewAssign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnLy is stored without a listener; only the left and right texts inside the bottom row get
    // listeners.
    target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_btn_ly, "field 'btnLy'", LinearLayout.class);
    // left and right share one handler with self and assign; the clicked view passed to onClick is
    // what tells them apart.
    view = Utils.findRequiredView(source, R.id.f_inspection_order_left_btn, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.f_inspection_order_left_btn, "field 'left'", TextView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each anonymous listener captures target, so the fragment stays reachable from these views
    // until unbind removes them.
    view = Utils.findRequiredView(source, R.id.f_inspection_order_right_btn, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.f_inspection_order_right_btn, "field 'right'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionOrderDeal2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any later unbind fail at the check above instead of
    // clearing views again.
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
    target.dealLy = null;
    target.self = null;
    target.assign = null;
    target.btnLy = null;
    target.left = null;
    target.right = null;

    // Listeners are detached from the saved view references, since the fragment's own self,
    // assign, left and right fields were already nulled above.
    viewSelf.setOnClickListener(null);
    viewSelf = null;
    viewAssign.setOnClickListener(null);
    viewAssign = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
