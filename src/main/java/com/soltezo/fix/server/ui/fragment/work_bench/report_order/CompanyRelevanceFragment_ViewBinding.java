/*
 * Connects CompanyRelevanceFragment's annotated fields and click handler to the views of its
 * inflated layout, and later detaches them. The constructor finds each view by id, and the
 * ButterKnife helpers throw a descriptive exception if a view is missing or has the wrong type. It
 * sends clicks from both clickable views to the fragment's single onClick. unbind clears every
 * field and listener, so the fragment keeps no view references once its layout is gone.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class CompanyRelevanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what marks the bindings as cleared.
   */
  private CompanyRelevanceFragment target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view7f090091;

  /**
   * Kept so that unbind can remove the click listener from the cancel view.
   */
  private View view7f090090;

  public CompanyRelevanceFragment_ViewBinding(final CompanyRelevanceFragment target, View source) {
    this.target = target;

    View view;
    target.company_name = Utils.findRequiredViewAsType(source, R.id.f_customer_company_name, "field 'company_name'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.add_customer_tip, "field 'tip'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_name, "field 'userName'", TextView.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_mobile, "field 'userMobile'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_phone, "field 'userPhone'", TextView.class);
    // The confirm button is both a field and a click source. It is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.f_customer_btn, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.f_customer_btn, "field 'button'", Button.class);
    view7f090091 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap
    // does not send two join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.server_company_name = Utils.findRequiredViewAsType(source, R.id.f_server_company_name, "field 'server_company_name'", TextView.class);
    target.server_userName = Utils.findRequiredViewAsType(source, R.id.f_server_company_user_name, "field 'server_userName'", TextView.class);
    target.server_userMobile = Utils.findRequiredViewAsType(source, R.id.f_server_company_user_mobile, "field 'server_userMobile'", TextView.class);
    target.server_userPhone = Utils.findRequiredViewAsType(source, R.id.f_server_company_user_phone, "field 'server_userPhone'", TextView.class);
    target.customer_ly = Utils.findRequiredViewAsType(source, R.id.customer_ly, "field 'customer_ly'", LinearLayout.class);
    target.server_ly = Utils.findRequiredViewAsType(source, R.id.server_ly, "field 'server_ly'", LinearLayout.class);
    // The cancel view has no field of its own, only the click handler.
    view = Utils.findRequiredView(source, R.id.f_customer_cancle, "method 'onClick'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyRelevanceFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_name = null;
    target.tip = null;
    target.userName = null;
    target.userMobile = null;
    target.userPhone = null;
    target.button = null;
    target.server_company_name = null;
    target.server_userName = null;
    target.server_userMobile = null;
    target.server_userPhone = null;
    target.customer_ly = null;
    target.server_ly = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
