/*
 * Fills AddCustomerById's edit text and button fields from the layout and nulls them again in
 * unbind. Like the other binding, calling unbind a second time throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class AddCustomerById_ViewBinding implements Unbinder {
  private AddCustomerById target;

  public AddCustomerById_ViewBinding(AddCustomerById target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.f_scan_top_edit, "field 'editText'", ClearEditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.f_scan_top_btn, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCustomerById target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of acting
    // on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.button = null;
  }
}
