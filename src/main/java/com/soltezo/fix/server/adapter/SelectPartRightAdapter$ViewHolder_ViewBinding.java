/*
 * Finds the check box and name label of one SelectPartRightAdapter row by resource id and stores
 * them in the holder's fields. unbind clears them again.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectPartRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPartRightAdapter.ViewHolder target;

  public SelectPartRightAdapter$ViewHolder_ViewBinding(SelectPartRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_right_part_check, "field 'check'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_right_part_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPartRightAdapter.ViewHolder target = this.target;
    // Each binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
  }
}
