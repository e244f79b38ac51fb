/*
 * ButterKnife binding that fills a ReportOrederListAdapter row holder's single ServiceOrderItem
 * field from the row view and clears it again in unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.service_order_item.ServiceOrderItem;

public class ReportOrederListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private ReportOrederListAdapter.ViewHoder target;

  public ReportOrederListAdapter$ViewHoder_ViewBinding(ReportOrederListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.serviceOrderItem = Utils.findRequiredViewAsType(source, R.id.i_service_order_item, "field 'serviceOrderItem'", ServiceOrderItem.class);
  }

  @Override
  public void unbind() {
    ReportOrederListAdapter.ViewHoder target = this.target;
    // Clearing target below makes a second unbind call throw here; the required lookup in the
    // constructor likewise throws when the id is missing from the row.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceOrderItem = null;
  }
}
