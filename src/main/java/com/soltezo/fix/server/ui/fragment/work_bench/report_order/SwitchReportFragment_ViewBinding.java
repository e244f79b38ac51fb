/*
 * Binds a SwitchReportFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view by id, casts it to the declared type and stores it on the fragment's fields.
 * It sends clicks on both buttons to the fragment's single onClick method. unbind must be called
 * once after construction: it clears every view field and detaches both click listeners, and a
 * second call throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SwitchReportFragment_ViewBinding implements Unbinder {
  private SwitchReportFragment target;

  /**
   * Kept only so unbind can remove the click listener from the first button; bt2View does the same
   * for the second.
   */
  private View bt1View;

  private View bt2View;

  public SwitchReportFragment_ViewBinding(final SwitchReportFragment target, View source) {
    this.target = target;

    View view;
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_layout_logo, "field 'companyLogo'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_layout_company_name, "field 'companyName'", TextView.class);
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.f_switch_report_title, "field 'titleBg'", LinearLayout.class);
    // One lookup serves both the bt1 field and the click listener, so the view is fetched untyped
    // first and cast afterwards. The description string names both uses so a missing id reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.f_switch_report_bt1, "field 'bt1' and method 'onClick'");
    target.bt1 = Utils.castView(view, R.id.f_switch_report_bt1, "field 'bt1'", TextView.class);
    bt1View = view;
    // Both buttons call the same onClick, so the fragment must tell them apart by the clicked
    // view's id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bt1Logo = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt1_logo, "field 'bt1Logo'", ImageView.class);
    target.bt1LogoColor = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt1_logo_color, "field 'bt1LogoColor'", TextView.class);
    target.bt1Text = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt1_text, "field 'bt1Text'", TextView.class);
    target.bt1Tip1 = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt1_tip, "field 'bt1Tip1'", TextView.class);
    target.bt1Tip2 = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt1_tip2, "field 'bt1Tip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_switch_report_bt2, "field 'bt2' and method 'onClick'");
    target.bt2 = Utils.castView(view, R.id.f_switch_report_bt2, "field 'bt2'", TextView.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bt2Logo = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt2_logo, "field 'bt2Logo'", ImageView.class);
    target.bt2LogoColor = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt2_logo_color, "field 'bt2LogoColor'", TextView.class);
    target.bt2Text = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt2_text, "field 'bt2Text'", TextView.class);
    // Unlike the first button, only a second tip is bound here; there is no bt2Tip1 field.
    target.bt2Tip2 = Utils.findRequiredViewAsType(source, R.id.f_switch_report_bt2_tip2, "field 'bt2Tip2'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchReportFragment target = this.target;
    // Clearing this.target first makes a repeated unbind fail right away instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyLogo = null;
    target.companyName = null;
    target.titleBg = null;
    target.bt1 = null;
    target.bt1Logo = null;
    target.bt1LogoColor = null;
    target.bt1Text = null;
    target.bt1Tip1 = null;
    target.bt1Tip2 = null;
    target.bt2 = null;
    target.bt2Logo = null;
    target.bt2LogoColor = null;
    target.bt2Text = null;
    target.bt2Tip2 = null;

    // The listeners are reached through the views stored here, not through the fragment's fields,
    // so they can still be removed after those fields were nulled above.
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
  }
}
