/*
 * Binds the TaskOrderItem field of a NeedDealTaskAdapter.ViewHoder to the i_need_dealt_task_item
 * view in its row, throwing if the view is missing or has another type. unbind clears that field
 * once and throws IllegalStateException on a repeat call.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.task_order_item.TaskOrderItem;

public class NeedDealTaskAdapter$ViewHoder_ViewBinding implements Unbinder {
  private NeedDealTaskAdapter.ViewHoder target;

  public NeedDealTaskAdapter$ViewHoder_ViewBinding(NeedDealTaskAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.taskOrderItem = Utils.findRequiredViewAsType(source, R.id.i_need_dealt_task_item, "field 'taskOrderItem'", TaskOrderItem.class);
  }

  @Override
  public void unbind() {
    NeedDealTaskAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskOrderItem = null;
  }
}
