/*
 * Butter Knife binder for AddNameAndMobileInfoFragment. The constructor looks up each view by id
 * in the inflated source view and assigns it, cast to the declared type, to the matching fragment
 * field. unbind clears every one of those fields so the fragment stops holding views.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class AddNameAndMobileInfoFragment_ViewBinding implements Unbinder {
  private AddNameAndMobileInfoFragment target;

  /**
   * findRequiredViewAsType fails with an exception naming the field if an id is missing from the
   * layout or has the wrong view type.
   */
  public AddNameAndMobileInfoFragment_ViewBinding(AddNameAndMobileInfoFragment target,
      View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.f_add_info_tip_ly, "field 'tip'", LinearLayout.class);
    target.nameLy = Utils.findRequiredViewAsType(source, R.id.f_add_info_name_ly, "field 'nameLy'", LinearLayout.class);
    target.ct_name = Utils.findRequiredViewAsType(source, R.id.f_add_info_name, "field 'ct_name'", ClearEditText.class);
    target.phoneLy = Utils.findRequiredViewAsType(source, R.id.f_add_info_phone_ly, "field 'phoneLy'", LinearLayout.class);
    target.ct_mobile = Utils.findRequiredViewAsType(source, R.id.f_add_info_phone, "field 'ct_mobile'", ClearEditText.class);
    target.codeLy = Utils.findRequiredViewAsType(source, R.id.f_add_info_code_ly, "field 'codeLy'", LinearLayout.class);
    target.ct_code = Utils.findRequiredViewAsType(source, R.id.f_add_info_code, "field 'ct_code'", ClearEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.f_add_info_send, "field 'tv_send'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.f_add_info_btn, "field 'btn'", TextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.f_add_info_logout, "field 'logout'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNameAndMobileInfoFragment target = this.target;
    // A second unbind call finds target already cleared and throws, so each binder can be unbound
    // once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.nameLy = null;
    target.ct_name = null;
    target.phoneLy = null;
    target.ct_mobile = null;
    target.codeLy = null;
    target.ct_code = null;
    target.tv_send = null;
    target.btn = null;
    target.logout = null;
  }
}
