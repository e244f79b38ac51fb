/*
 * Binds the fragment's two ClearEditText fields by resource id and nulls them again on unbind.
 * findRequiredViewAsType makes a missing or wrongly typed view fail at bind time, not at first
 * use.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class ModifyNameFragment_ViewBinding implements Unbinder {
  private ModifyNameFragment target;

  public ModifyNameFragment_ViewBinding(ModifyNameFragment target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.f_modify_name, "field 'editText'", ClearEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.f_modify_pwd, "field 'pwd'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ModifyNameFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.pwd = null;
  }
}
