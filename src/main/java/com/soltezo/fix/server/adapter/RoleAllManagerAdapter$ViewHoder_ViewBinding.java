/*
 * ButterKnife binding for a RoleAllManagerAdapter row holder: it fills the checkbox and two text
 * fields from the row view and clears them on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class RoleAllManagerAdapter$ViewHoder_ViewBinding implements Unbinder {
  private RoleAllManagerAdapter.ViewHoder target;

  public RoleAllManagerAdapter$ViewHoder_ViewBinding(RoleAllManagerAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it, throwing if the id is absent; the
    // quoted name appears in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_role_all_check, "field 'checkBox'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_role_all_name, "field 'name'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.i_role_all_user, "field 'user'", TextView.class);
  }

  @Override
  public void unbind() {
    RoleAllManagerAdapter.ViewHoder target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.name = null;
    target.user = null;
  }
}
