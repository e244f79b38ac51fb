/*
 * Finds the name TextView of a SelectFaultTypeAdapter2302.MyViewHolder by id in its item view and
 * clears it on unbind. The lookup fails if the id is missing or the view is not a TextView.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectFaultTypeAdapter2302$MyViewHolder_ViewBinding implements Unbinder {
  private SelectFaultTypeAdapter2302.MyViewHolder target;

  public SelectFaultTypeAdapter2302$MyViewHolder_ViewBinding(
      SelectFaultTypeAdapter2302.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_fault_type_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectFaultTypeAdapter2302.MyViewHolder target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
