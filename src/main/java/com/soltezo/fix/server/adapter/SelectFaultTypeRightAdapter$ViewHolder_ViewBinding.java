/*
 * Finds the check ImageView and the name TextView of a SelectFaultTypeRightAdapter.ViewHolder by
 * id in its item view, and nulls them on unbind. The lookups fail if an id is absent or the view
 * has another class.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectFaultTypeRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectFaultTypeRightAdapter.ViewHolder target;

  public SelectFaultTypeRightAdapter$ViewHolder_ViewBinding(
      SelectFaultTypeRightAdapter.ViewHolder target, View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_right_fault_type_check, "field 'check'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_right_fault_type_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectFaultTypeRightAdapter.ViewHolder target = this.target;
    // The first unbind leaves target null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
  }
}
