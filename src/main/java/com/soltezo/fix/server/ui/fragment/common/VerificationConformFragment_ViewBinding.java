/*
 * Binds the fragment's three views from a root view by id, and fails if any view is missing or has
 * the wrong type. unbind later clears them.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class VerificationConformFragment_ViewBinding implements Unbinder {
  private VerificationConformFragment target;

  public VerificationConformFragment_ViewBinding(VerificationConformFragment target, View source) {
    this.target = target;

    target.ct_pwd = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_comform_pwd, "field 'ct_pwd'", ClearEditText.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_conform_btn_finish, "field 'tv_finish'", TextView.class);
    target.pwd_toggle = Utils.findRequiredViewAsType(source, R.id.f_login_pwd_check_box, "field 'pwd_toggle'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerificationConformFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.ct_pwd = null;
    target.tv_finish = null;
    target.pwd_toggle = null;
  }
}
