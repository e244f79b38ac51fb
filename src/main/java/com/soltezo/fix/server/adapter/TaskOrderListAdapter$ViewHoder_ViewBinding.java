/*
 * Binds the single TaskOrderItem of an order row to a TaskOrderListAdapter.ViewHoder, and clears
 * that reference again in unbind().
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.task_order_item.TaskOrderItem;

public class TaskOrderListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private TaskOrderListAdapter.ViewHoder target;

  public TaskOrderListAdapter$ViewHoder_ViewBinding(TaskOrderListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.taskOrderItem = Utils.findRequiredViewAsType(source, R.id.i_task_order_item, "field 'taskOrderItem'", TaskOrderItem.class);
  }

  @Override
  public void unbind() {
    TaskOrderListAdapter.ViewHoder target = this.target;
    // A second unbind() on the same binding throws IllegalStateException, because target was
    // nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskOrderItem = null;
  }
}
