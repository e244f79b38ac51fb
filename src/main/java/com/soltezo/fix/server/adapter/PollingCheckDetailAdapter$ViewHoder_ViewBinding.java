/*
 * Attaches the group title row and the nested list of an outer inspection-point row to its
 * ViewHoder fields, and detaches them again in unbind, which may be called just once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

public class PollingCheckDetailAdapter$ViewHoder_ViewBinding implements Unbinder {
  private PollingCheckDetailAdapter.ViewHoder target;

  public PollingCheckDetailAdapter$ViewHoder_ViewBinding(PollingCheckDetailAdapter.ViewHoder target, View source) {
    this.target = target;

    target.rowViewTitle = Utils.findRequiredViewAsType(source, R.id.i_polling_check_event_title, "field 'rowViewTitle'", RowViewTitle2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.i_polling_check_event_recycler, "field 'recyclerView'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    PollingCheckDetailAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so a repeated unbind is rejected instead
    // of clearing a holder twice.
    this.target = null;

    target.rowViewTitle = null;
    target.recyclerView = null;
  }
}
