/*
 * Butter Knife view binding for InquiryFragment. The constructor looks up each required view by id
 * in the inflated layout and assigns it to the fragment's matching field, failing if a view is
 * missing or of the wrong type. unbind nulls those fields and works only once.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.LinePathView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;

public class InquiryFragment_ViewBinding implements Unbinder {
  private InquiryFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, so a layout without one of these ids, or with a
   * different view class, fails at bind time instead of leaving a null field.
   */
  public InquiryFragment_ViewBinding(InquiryFragment target, View source) {
    this.target = target;

    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_inquiry_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_inquiry_cost, "field 'costView'", CostView.class);
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_inquiry_service_pic, "field 'service_pic'", DescribeView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.f_inquiry_hide, "field 'linearLayout'", LinearLayout.class);
    target.linePathView = Utils.findRequiredViewAsType(source, R.id.f_inquiry_sing_view, "field 'linePathView'", LinePathView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_inquiry_btn, "field 'bottomButton'", BottomButton.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.f_inquiry_reset, "field 'reset'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.f_inquiry_scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    InquiryFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partsView = null;
    target.costView = null;
    target.service_pic = null;
    target.linearLayout = null;
    target.linePathView = null;
    target.bottomButton = null;
    target.reset = null;
    target.scrollView = null;
  }
}
