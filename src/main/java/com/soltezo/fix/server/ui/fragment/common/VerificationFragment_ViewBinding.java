/*
 * Binds the four views with the f_verification ids to VerificationFragment's fields;
 * findRequiredViewAsType fails, naming the field, when a view is missing or of another type.
 * unbind clears the fields and drops the target.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class VerificationFragment_ViewBinding implements Unbinder {
  private VerificationFragment target;

  public VerificationFragment_ViewBinding(VerificationFragment target, View source) {
    this.target = target;

    target.mobile = Utils.findRequiredViewAsType(source, R.id.f_verification_mobile, "field 'mobile'", EditText.class);
    target.mobileLine = Utils.findRequiredViewAsType(source, R.id.f_verification_mobile_line, "field 'mobileLine'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.f_verification_code, "field 'code'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.f_verification_send, "field 'send'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationFragment target = this.target;
    // A null target means the bindings were already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.mobileLine = null;
    target.code = null;
    target.send = null;
  }
}
