/*
 * Connects an InspectionCheckSelectAdapter.MyViewHoder to its row layout. The constructor finds
 * the event name, name and text views by id and assigns them. Unbind clears target before nulling
 * the fields, so a repeated unbind throws instead of running again.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class InspectionCheckSelectAdapter$MyViewHoder_ViewBinding implements Unbinder {
  private InspectionCheckSelectAdapter.MyViewHoder target;

  public InspectionCheckSelectAdapter$MyViewHoder_ViewBinding(
      InspectionCheckSelectAdapter.MyViewHoder target, View source) {
    this.target = target;

    // Holder construction stops with an exception if the row layout lacks any of these ids.
    target.event_name = Utils.findRequiredViewAsType(source, R.id.i_inspection_event_name, "field 'event_name'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_inspection_name, "field 'name'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.i_inspection_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionCheckSelectAdapter.MyViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.event_name = null;
    target.name = null;
    target.text = null;
  }
}
