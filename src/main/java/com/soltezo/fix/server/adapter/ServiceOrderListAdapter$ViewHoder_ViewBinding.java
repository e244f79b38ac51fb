/*
 * Looks up the single order item view inside a ViewHoder's row and stores it in the holder's
 * field, failing if that view is missing, then clears the field on unbind so the holder no longer
 * holds the view.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.service_order_item.ServiceOrderItem;

public class ServiceOrderListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private ServiceOrderListAdapter.ViewHoder target;

  public ServiceOrderListAdapter$ViewHoder_ViewBinding(ServiceOrderListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.serviceOrderItem = Utils.findRequiredViewAsType(source, R.id.i_service_order_item, "field 'serviceOrderItem'", ServiceOrderItem.class);
  }

  @Override
  public void unbind() {
    ServiceOrderListAdapter.ViewHoder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceOrderItem = null;
  }
}
