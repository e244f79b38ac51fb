/*
 * Finds the check marker and name label of one SelectPersonLeftAdapter row by resource id and
 * stores them in the holder. unbind clears both fields.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectPersonLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPersonLeftAdapter.ViewHolder target;

  public SelectPersonLeftAdapter$ViewHolder_ViewBinding(SelectPersonLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The check marker is looked up as a TextView, matching the holder's field type; a view of
    // another class or a missing id makes this throw.
    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_check, "field 'check'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPersonLeftAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
  }
}
