/*
 * Binds the day fragment's seven RowView fields to views found in an inflated view, and releases
 * them again. The constructor looks up each id in source and assigns it to the matching field.
 * unbind nulls the same seven fields and may run only once for each binding object.
 */
package com.soltezo.fix.server.ui.fragment.board.kpi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class EnginnerKpiDetailDayFragment_ViewBinding implements Unbinder {
  private EnginnerKpiDetailDayFragment target;

  public EnginnerKpiDetailDayFragment_ViewBinding(EnginnerKpiDetailDayFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field if the id is absent
    // or the view is not a RowView, so every one of these ids must exist in the layout.
    target.bonus_order_count = Utils.findRequiredViewAsType(source, R.id.bonus_order_count, "field 'bonus_order_count'", RowView.class);
    target.bonus_order_amount_unit = Utils.findRequiredViewAsType(source, R.id.bonus_order_amount_unit, "field 'bonus_order_amount_unit'", RowView.class);
    target.bonus_order_amount = Utils.findRequiredViewAsType(source, R.id.bonus_order_amount, "field 'bonus_order_amount'", RowView.class);
    target.fine_order_count = Utils.findRequiredViewAsType(source, R.id.fine_order_count, "field 'fine_order_count'", RowView.class);
    target.fine_order_amount_unit = Utils.findRequiredViewAsType(source, R.id.fine_order_amount_unit, "field 'fine_order_amount_unit'", RowView.class);
    target.fine_order_amount = Utils.findRequiredViewAsType(source, R.id.fine_order_amount, "field 'fine_order_amount'", RowView.class);
    target.all_amount = Utils.findRequiredViewAsType(source, R.id.all_amount, "field 'all_amount'", RowView.class);
  }

  @Override
  public void unbind() {
    EnginnerKpiDetailDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind call hit the check above and
    // throw.
    this.target = null;

    target.bonus_order_count = null;
    target.bonus_order_amount_unit = null;
    target.bonus_order_amount = null;
    target.fine_order_count = null;
    target.fine_order_amount_unit = null;
    target.fine_order_amount = null;
    target.all_amount = null;
  }
}
