/*
 * Binds the single ServiceOrderItem view of a customer history row holder by id and clears it on
 * unbind. The lookup throws if the layout lacks that view.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.service_order_item.ServiceOrderItem;

public class CustomerHistoryListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private CustomerHistoryListAdapter.ViewHoder target;

  public CustomerHistoryListAdapter$ViewHoder_ViewBinding(
      CustomerHistoryListAdapter.ViewHoder target, View source) {
    this.target = target;

    target.serviceOrderItem = Utils.findRequiredViewAsType(source, R.id.i_service_order_item, "field 'serviceOrderItem'", ServiceOrderItem.class);
  }

  @Override
  public void unbind() {
    CustomerHistoryListAdapter.ViewHoder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceOrderItem = null;
  }
}
