/*
 * Binds the four labelled text views of a repair-history row holder (time, order number, customer,
 * description) by id under the source view. On unbind it clears its own reference and nulls each
 * field.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;

public class FixHistoryAdapter$ViewHoder_ViewBinding implements Unbinder {
  private FixHistoryAdapter.ViewHoder target;

  public FixHistoryAdapter$ViewHoder_ViewBinding(FixHistoryAdapter.ViewHoder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a ConfirmedInfoTextView.
    target.time = Utils.findRequiredViewAsType(source, R.id.i_fix_history_time, "field 'time'", ConfirmedInfoTextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.i_fix_history_order_number, "field 'orderNumber'", ConfirmedInfoTextView.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.i_fix_history_customer, "field 'customer'", ConfirmedInfoTextView.class);
    target.dis = Utils.findRequiredViewAsType(source, R.id.i_fix_history_dis, "field 'dis'", ConfirmedInfoTextView.class);
  }

  @Override
  public void unbind() {
    FixHistoryAdapter.ViewHoder target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.orderNumber = null;
    target.customer = null;
    target.dis = null;
  }
}
