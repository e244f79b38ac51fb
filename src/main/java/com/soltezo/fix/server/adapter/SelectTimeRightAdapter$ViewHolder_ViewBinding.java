/*
 * Binds the one time text view of a SelectTimeRightAdapter.ViewHolder by ID, throwing if it is
 * missing or of another type, and nulls it on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectTimeRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTimeRightAdapter.ViewHolder target;

  public SelectTimeRightAdapter$ViewHolder_ViewBinding(SelectTimeRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.i_select_time_right, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTimeRightAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
  }
}
