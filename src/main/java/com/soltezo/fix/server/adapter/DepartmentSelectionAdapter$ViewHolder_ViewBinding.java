/*
 * Attaches a DepartmentSelectionAdapter.ViewHolder's check and name text views to its row by id,
 * and nulls them in unbind(). A lookup fails with an error naming the quoted field if the row
 * lacks that id.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class DepartmentSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepartmentSelectionAdapter.ViewHolder target;

  public DepartmentSelectionAdapter$ViewHolder_ViewBinding(
      DepartmentSelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_check, "field 'check'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentSelectionAdapter.ViewHolder target = this.target;
    // A second call to unbind() throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
  }
}
