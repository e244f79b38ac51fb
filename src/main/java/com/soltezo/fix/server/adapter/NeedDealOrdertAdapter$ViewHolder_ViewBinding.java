/*
 * Connects the single ServiceOrderItem field of a NeedDealOrdertAdapter.ViewHolder to the
 * i_need_dealt_order_item view of its row, throwing when that view is absent or is not a
 * ServiceOrderItem. unbind nulls the field and the stored holder, and a second call throws
 * IllegalStateException.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.service_order_item.ServiceOrderItem;

public class NeedDealOrdertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NeedDealOrdertAdapter.ViewHolder target;

  public NeedDealOrdertAdapter$ViewHolder_ViewBinding(NeedDealOrdertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.serviceOrderItem = Utils.findRequiredViewAsType(source, R.id.i_need_dealt_order_item, "field 'serviceOrderItem'", ServiceOrderItem.class);
  }

  @Override
  public void unbind() {
    NeedDealOrdertAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceOrderItem = null;
  }
}
