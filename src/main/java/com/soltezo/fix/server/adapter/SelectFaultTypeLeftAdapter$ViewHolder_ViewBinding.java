/*
 * Finds the check and name TextViews of a SelectFaultTypeLeftAdapter.ViewHolder by id in its item
 * view and nulls both on unbind. A missing id, or a view of another class, makes the constructor
 * fail.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectFaultTypeLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectFaultTypeLeftAdapter.ViewHolder target;

  public SelectFaultTypeLeftAdapter$ViewHolder_ViewBinding(
      SelectFaultTypeLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_left_fault_type_check, "field 'check'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_left_fault_type_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectFaultTypeLeftAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
  }
}
