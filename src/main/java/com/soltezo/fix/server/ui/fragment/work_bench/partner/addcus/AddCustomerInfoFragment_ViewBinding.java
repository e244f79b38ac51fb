/*
 * Connects AddCustomerInfoFragment to its layout: it looks up the four text views and the confirm
 * button into the fragment's fields. It wires both the confirm and the cancel views to the
 * fragment's single onClick method. unbind reverses all of this and may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AddCustomerInfoFragment_ViewBinding implements Unbinder {
  private AddCustomerInfoFragment target;

  private View buttonView;

  private View cancelView;

  public AddCustomerInfoFragment_ViewBinding(final AddCustomerInfoFragment target,
      View source) {
    this.target = target;

    target.company_name = Utils.findRequiredViewAsType(source, R.id.f_customer_company_name, "field 'company_name'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_name, "field 'userName'", TextView.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_mobile, "field 'userMobile'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_phone, "field 'userPhone'", TextView.class);
    View view;
    // The confirm view is both stored in the button field and given a click listener, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.f_customer_btn, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.f_customer_btn, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send the add
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view has no field on the fragment; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.f_customer_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCustomerInfoFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_name = null;
    target.userName = null;
    target.userMobile = null;
    target.userPhone = null;
    target.button = null;

    // Detaching the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    buttonView.setOnClickListener(null);
    buttonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
