/*
 * Butter Knife binder that finds the name field and submit button by id in the inflated view and
 * assigns them to AddNameInfoFragment; unbind clears them again.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class AddNameInfoFragment_ViewBinding implements Unbinder {
  private AddNameInfoFragment target;

  /**
   * A missing id or a wrong view type makes the lookup throw, naming the field.
   */
  public AddNameInfoFragment_ViewBinding(AddNameInfoFragment target, View source) {
    this.target = target;

    target.ct_name = Utils.findRequiredViewAsType(source, R.id.f_add_name_info_name, "field 'ct_name'", ClearEditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.f_add_name_info_btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNameInfoFragment target = this.target;
    // A second unbind call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ct_name = null;
    target.btn = null;
  }
}
