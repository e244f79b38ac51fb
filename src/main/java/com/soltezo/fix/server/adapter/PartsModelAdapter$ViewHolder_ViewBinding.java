/*
 * Binds the name, completed and used TextViews of a parts-model row into
 * PartsModelAdapter.ViewHolder, using the same ids as the PartsAdapter binding. unbind nulls all
 * three, and a second unbind throws because the target is already cleared.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class PartsModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartsModelAdapter.ViewHolder target;

  public PartsModelAdapter$ViewHolder_ViewBinding(PartsModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_board_fault_type_name, "field 'name'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.i_board_fault_type_complete_order, "field 'complete'", TextView.class);
    target.used = Utils.findRequiredViewAsType(source, R.id.i_board_fault_type_number, "field 'used'", TextView.class);
  }

  @Override
  public void unbind() {
    PartsModelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated unbind trips the check above.
    this.target = null;

    target.name = null;
    target.complete = null;
    target.used = null;
  }
}
