/*
 * Attaches a MyViewHoder to its item layout by finding the title row and nested list views by id,
 * and later releases them; findRequiredViewAsType fails when an id is absent or its view has
 * another type.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

public class InspectionEventSelectAdapter$MyViewHoder_ViewBinding implements Unbinder {
  private InspectionEventSelectAdapter.MyViewHoder target;

  public InspectionEventSelectAdapter$MyViewHoder_ViewBinding(InspectionEventSelectAdapter.MyViewHoder target, View source) {
    this.target = target;

    target.rowViewTitle = Utils.findRequiredViewAsType(source, R.id.i_polling_check_event_title, "field 'rowViewTitle'", RowViewTitle2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.i_polling_check_event_recycler, "field 'recyclerView'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionEventSelectAdapter.MyViewHoder target = this.target;
    // The target reference is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowViewTitle = null;
    target.recyclerView = null;
  }
}
