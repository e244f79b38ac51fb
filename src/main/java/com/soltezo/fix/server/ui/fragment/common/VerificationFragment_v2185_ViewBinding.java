/*
 * Binds four views with the f_forget_pwd ids to VerificationFragment_v2185's fields: two
 * ClearEditText inputs and two TextViews. findRequiredViewAsType fails with the quoted field name
 * when a view is missing or of another type. unbind nulls each field and the target.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class VerificationFragment_v2185_ViewBinding implements Unbinder {
  private VerificationFragment_v2185 target;

  public VerificationFragment_v2185_ViewBinding(VerificationFragment_v2185 target, View source) {
    this.target = target;

    target.ct_mobile = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_mobile, "field 'ct_mobile'", ClearEditText.class);
    target.ct_code = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_mobile_code, "field 'ct_code'", ClearEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_mobile_send, "field 'tv_send'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_btn_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationFragment_v2185 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes the check above reject a second call
    // with IllegalStateException.
    this.target = null;

    target.ct_mobile = null;
    target.ct_code = null;
    target.tv_send = null;
    target.tv_next = null;
  }
}
