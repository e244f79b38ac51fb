/*
 * Attaches the check and time text views of a SelectTimeLeftAdapter.ViewHolder to views found by
 * ID in the row, throwing if either is absent or not a TextView. unbind detaches both views.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectTimeLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTimeLeftAdapter.ViewHolder target;

  public SelectTimeLeftAdapter$ViewHolder_ViewBinding(SelectTimeLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_time_left_check, "field 'check'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.i_select_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTimeLeftAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target became null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.time = null;
  }
}
